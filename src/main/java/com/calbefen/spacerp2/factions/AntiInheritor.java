/*
 * Picks a random ship template from a weighted table, builds it with ShipFactory.createShip,
 * places it with ShipFactory.deployShip and stamps it with the faction held in the inherited
 * Faction field. Fighters are always built from the SS_Bomber template and deployed beside a
 * parent ship. Defence fleet ships come from the same random table.
 */
package com.calbefen.spacerp2.factions;

import android.graphics.PointF;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

//AntiInheritor faction extends FactionBase class
public class AntiInheritor extends FactionBase {

    @Override
    public Ship generateRandomShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance) {
        Ship ship;

        // The roll runs 0 to 75, so each band's width out of 76 is its weight; for example a roll
        // of 30 falls in 28 to 41 and gives a Tusks.
        int chance = GalacticGameState.Random.nextInt(76);

        //pick the ship type
        if (chance < 12) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Crate.TemplateID);
        } else if (chance < 18) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Courier.TemplateID);
        } else if (chance < 28) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Stinger.TemplateID);
        } else if (chance < 42) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Tusks.TemplateID);
        } else if (chance < 52) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Aggressor.TemplateID);
        } else if (chance < 58) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Nova.TemplateID);
        } else if (chance < 64) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Constellation.TemplateID);
        } else {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Crate.TemplateID);
        }

        ShipFactory.deployShip(ship, model, position, oldPosition, hasInitialMotion, StopDistance);
        // The faction is set only after deployShip returns, so it is not on the ship while
        // deployment runs.
        ship.Faction = this.Faction;

        return ship;
    }

    @Override
    public Ship generateFighter(GalacticGameState model, Ship shipParent, PointF position, PointF oldPosition) {
        Ship ship = null;

        ship = ShipFactory.createShip(model, ShipPropertyStore.SS_Bomber.TemplateID);
        ShipFactory.deployFighter(ship, model, shipParent, position, oldPosition);
        ship.Faction = this.Faction;

        return ship;
    }

    @Override
    public Ship generateDefenceFleetShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance) {
        // Defence fleets use the same odds as random traffic.
        return generateRandomShip(model, position, oldPosition, hasInitialMotion, StopDistance);
    }
}
