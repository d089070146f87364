/*
 * Builds Inheritor warships from a weighted roll, deploys them, and tags each with the faction, a
 * FactionId one below the faction's PKID, and the Inheritor engine flag. Fighters use the
 * Inheritor bomber template and get only the faction, not the FactionId or the engine flag.
 */
package com.calbefen.spacerp2.factions;

import android.graphics.PointF;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

//Inheritor faction extends FactionBase class
public class Inheritors extends FactionBase {

    @Override
    public Ship generateRandomShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance) {
        Ship ship = null;

        // The roll is 0 to 93, so the bands are Bomber 25, Corvette 20, Frigate 15, LightCruiser
        // 20 and HeavyCruiser 14 out of 94; the last test, against 95, catches every remaining
        // roll.
        int chance = GalacticGameState.Random.nextInt(94);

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
        }

        ShipFactory.deployShip(ship, model, position, oldPosition, hasInitialMotion, StopDistance);
        ship.Faction = this.Faction;
        // PKID is read from the Faction field, so that field must be set before this method is
        // called.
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
        return generateRandomShip(model, position, oldPosition, hasInitialMotion, StopDistance);
    }
}
