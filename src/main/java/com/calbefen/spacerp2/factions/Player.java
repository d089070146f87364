/*
 * Spawns player-faction ships whose mix depends on the global player station level, then deploys
 * them and tags them with the faction. Fighters use the Republic bomber template, and defence
 * fleets reuse the random path.
 */
package com.calbefen.spacerp2.factions;

import android.graphics.PointF;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

//Player faction extends FactionBase class
public class Player extends FactionBase {

    @Override
    public Ship generateRandomShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance) {
        Ship ship;

        int playerStationLevel = GalacticGameState.getPlayerStationLevel();

        // With a roll of 0 to 99, level 2 always gives a Fighter, and level 3 gives a Fighter
        // below 40 and a Frigate otherwise. Any other level gives Fighter 40, Frigate 35 and
        // Battleship 25 out of 100, so a roll of 80 at level 1 gives a Battleship.
        int chance = GalacticGameState.Random.nextInt(100);

        //station level 2 only gives fighters, level 3 gives no battleships
        if (chance >= 40 && playerStationLevel != 2) {
            if (chance >= 75 && playerStationLevel != 3) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.PlayerFaction_Battleship.TemplateID);
            } else {
                ship = ShipFactory.createShip(model, ShipPropertyStore.PlayerFaction_Frigate.TemplateID);
            }
        } else {
            ship = ShipFactory.createShip(model, ShipPropertyStore.PlayerFaction_Fighter.TemplateID);
        }

        ShipFactory.deployShip(ship, model, position, oldPosition, hasInitialMotion, StopDistance);
        ship.Faction = this.Faction;

        return ship;
    }

    @Override
    public Ship generateFighter(GalacticGameState model, Ship shipParent, PointF position, PointF oldPosition) {
        Ship ship = null;

        // Player fighters borrow the Republic bomber template.
        ship = ShipFactory.createShip(model, ShipPropertyStore.Republic_Bomber.TemplateID);
        ShipFactory.deployFighter(ship, model, shipParent, position, oldPosition);
        ship.Faction = this.Faction;

        return ship;
    }

    @Override
    public Ship generateDefenceFleetShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance) {
        return generateRandomShip(model, position, oldPosition, hasInitialMotion, StopDistance);
    }
}
