/*
 * Spawns Inheritor warships like the Inheritors generator, but with a full 0 to 99 roll that adds
 * a High Battleship band. Each random ship is deployed and then given the faction, a FactionId of
 * the faction's PKID minus one, and the Inheritor engine flag. Fighters are Inheritor bombers with
 * only the faction set.
 */
package com.calbefen.spacerp2.factions;

import android.graphics.PointF;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

//Inner Inheritor faction extends FactionBase class
public class InnerInheritors extends FactionBase {

    @Override
    public Ship generateRandomShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance) {
        Ship ship = null;

        // Weights out of 100 are Bomber 25, Corvette 20, Frigate 15, LightCruiser 20, HeavyCruiser
        // 15 and HighBattleship 5; a roll of 97 gives the High Battleship.
        int chance = GalacticGameState.Random.nextInt(100);

        if (chance < 25) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Inheritor_Bomber.TemplateID);
        } else if (chance < 45) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Inheritor_Corvette.TemplateID);
        } else if (chance < 60) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Inheritor_Frigate.TemplateID);
        } else if (chance < 80) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Inheritor_LightCruiser.TemplateID);
        } else if (chance < 95) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Inheritor_HeavyCruiser.TemplateID);
        } else if (chance < 100) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Inheritor_HighBattleship.TemplateID);
        }

        ShipFactory.deployShip(ship, model, position, oldPosition, hasInitialMotion, StopDistance);
        ship.Faction = this.Faction;
        // The Faction field must be set beforehand, since its PKID is read here.
        ship.FactionId = Faction.PKID - 1;
        ship.HasInheritorEngines = true;

        return ship;
    }

    @Override
    public Ship generateFighter(GalacticGameState model, Ship shipParent, PointF position, PointF oldPosition) {
        Ship ship = null;

        ship = ShipFactory.createShip(model, ShipPropertyStore.Inheritor_Bomber.TemplateID);
        ShipFactory.deployFighter(ship, model, shipParent, position, oldPosition);
        ship.Faction = this.Faction;

        return ship;
    }

    @Override
    public Ship generateDefenceFleetShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance) {
        // Defence fleets use the same odds, including the 5 in 100 High Battleship.
        return generateRandomShip(model, position, oldPosition, hasInitialMotion, StopDistance);
    }
}
