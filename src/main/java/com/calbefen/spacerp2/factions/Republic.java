/*
 * Spawns Republic warships from a weighted roll, deploys them through ShipFactory and tags them
 * with the faction. Fighters are always Republic bombers, and defence fleets use the random odds.
 */
package com.calbefen.spacerp2.factions;

import android.graphics.PointF;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

//Republic faction extends FactionBase class
public class Republic extends FactionBase {

    @Override
    public Ship generateRandomShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance) {
        Ship ship = null;

        // Weights out of 100 are Bomber 25, Corvette 25, Frigate 20, Gunship 12, Cruiser 10 and
        // Battleship 8; for example 75 falls in 70 to 81 and gives a Gunship.
        int chance = GalacticGameState.Random.nextInt(100);

        if (chance < 25) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Republic_Bomber.TemplateID);
        } else if (chance < 50) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Republic_Corvette.TemplateID);
        } else if (chance < 70) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Republic_Frigate.TemplateID);
        } else if (chance < 82) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Republic_Gunship.TemplateID);
        } else if (chance < 92) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Republic_Cruiser.TemplateID);
        } else if (chance < 100) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Republic_Battleship.TemplateID);
        }

        ShipFactory.deployShip(ship, model, position, oldPosition, hasInitialMotion, StopDistance);
        // The faction is set after deployment, so it is not on the ship while deployShip runs.
        ship.Faction = this.Faction;

        return ship;
    }

    @Override
    public Ship generateFighter(GalacticGameState model, Ship shipParent, PointF position, PointF oldPosition) {
        Ship ship = null;

        // Fighters are placed beside the parent ship through deployFighter, not through deployShip
        // with a stop distance.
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
