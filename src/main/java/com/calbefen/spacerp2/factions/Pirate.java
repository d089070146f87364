/*
 * Spawns pirate ships as a lone Raider, a Raider with one or two Raider escorts, or a lone
 * Marauder. In the group case the leader and each escort are deployed with the same given
 * position. Each escort is then linked to the leader through EscortShip and shifted by a random
 * offset. Fighters are Raiders deployed beside a parent ship.
 */
package com.calbefen.spacerp2.factions;

import android.graphics.PointF;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

//Pirate faction extends FactionBase class
public class Pirate extends FactionBase {

    @Override
    public Ship generateRandomShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance) {
        Ship ship = null;
        // The bands out of 100 are 0 to 19 for a lone Raider, 20 to 64 for an escorted group and
        // 65 to 99 for a Marauder.
        int chance = GalacticGameState.Random.nextInt(100);

        if (chance < 20) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Pirate_Raider.TemplateID);
        } else if (chance < 65) {
            //deploy a raider with 1 (maybe 2) escorts
            int distance = 60 + GalacticGameState.Random.nextInt(60);
            // distance is 60 to 119 and is used for the graphic offset; the old position always
            // moves by a fixed 120 instead.
            ship = ShipFactory.createShip(model, ShipPropertyStore.Pirate_Raider.TemplateID);
            ShipFactory.deployShip(ship, model, position, oldPosition, hasInitialMotion, StopDistance);
            ship.Faction = this.Faction;

            Ship escort = null;
            escort = ShipFactory.createShip(model, ShipPropertyStore.Pirate_Raider.TemplateID);
            escort.EscortShip = ship;
            ShipFactory.deployShip(escort, model, position, oldPosition, hasInitialMotion, StopDistance);
            escort.Faction = this.Faction;

            // These offsets run after deployShip, shifting whatever graphic position it set by
            // minus distance in x and plus distance in y; with distance 75, a point at (500, 300)
            // moves to (425, 375).
            escort.Graphic.getPosition().x -= distance;
            escort.Graphic.getPosition().y += distance;
            escort.OldPositionX -= 120;
            escort.OldPositionY += 120;


            // Half the time a second escort is added, with the y offset negated so it lies on the
            // opposite side of the first.
            if (GalacticGameState.Random.nextBoolean()) {
                Ship escort2 = null;
                escort2 = ShipFactory.createShip(model, ShipPropertyStore.Pirate_Raider.TemplateID);
                escort2.EscortShip = ship;
                ShipFactory.deployShip(escort2, model, position, oldPosition, hasInitialMotion, StopDistance);
                escort2.Faction = this.Faction;

                escort2.Graphic.getPosition().x -= distance;
                escort2.Graphic.getPosition().y += -distance;
                escort2.OldPositionX -= 120;
                escort2.OldPositionY += -120;
            }

            // Returns early because the leader is already deployed and tagged, and falling through
            // would deploy it again; only the leader is returned, not the escorts.
            return ship;
        } else {
            ship = ShipFactory.createShip(model, ShipPropertyStore.Pirate_Marauder.TemplateID);
        }

        ShipFactory.deployShip(ship, model, position, oldPosition, hasInitialMotion, StopDistance);
        ship.Faction = this.Faction;

        return ship;
    }

    @Override
    public Ship generateFighter(GalacticGameState model, Ship shipParent, PointF position, PointF oldPosition) {
        Ship ship;

        ship = ShipFactory.createShip(model, ShipPropertyStore.Pirate_Raider.TemplateID);
        ShipFactory.deployFighter(ship, model, shipParent, position, oldPosition);
        ship.Faction = this.Faction;

        return ship;
    }

    @Override
    public Ship generateDefenceFleetShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance) {
        return generateRandomShip(model, position, oldPosition, hasInitialMotion, StopDistance);
    }
}
