/*
 * Generates independent traffic in two stages. First it may spawn a mining ship when the model
 * holds more than two asteroids; otherwise it rolls a weighted table of sixteen templates. The
 * chosen ship is deployed through ShipFactory.deployShip and tagged with this generator's Faction.
 * Fighters use the SS_Bomber template, and defence fleet requests reuse the random path.
 */
package com.calbefen.spacerp2.factions;

import android.graphics.PointF;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

//Independents faction extends FactionBase class
public class Independent extends FactionBase {

    @Override
    public Ship generateRandomShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int stopDistance) {
        Ship ship = null;

        //do we need to try to deploy a mining ship ?
        if (model._Asteroids != null && model._Asteroids.size() > 2) {
            // The roll is 0 to 79, so a miner appears with chance min(size, 80) out of 80; 20
            // asteroids give 20 in 80, and 80 or more always give a miner.
            int minerChance = GalacticGameState.Random.nextInt(80);

            //more asteroids make a miner more likely
            if (model._Asteroids.size() > minerChance) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_MiningShip.TemplateID);
            }
        }

        //no miner was created, pick a random ship type
        if (ship == null) {
            // The roll is 0 to 109 and each band's width out of 110 is its weight; for example 85
            // to 89 is Constellation at 5 in 110, and 48 to 51 is Aggressor at 4 in 110.
            int chance = GalacticGameState.Random.nextInt(110);

            if (chance < 12) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Crate.TemplateID);
            } else if (chance < 15) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Rapier.TemplateID);
            } else if (chance < 20) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Courier.TemplateID);
            } else if (chance < 25) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Tug.TemplateID);
            } else if (chance < 28) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Stinger.TemplateID);
            } else if (chance < 32) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Horizons.TemplateID);
            } else if (chance < 35) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Tusks.TemplateID);
            } else if (chance < 48) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_LightFreighter.TemplateID);
            } else if (chance < 52) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Aggressor.TemplateID);
            } else if (chance < 58) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Nova.TemplateID);
            } else if (chance < 70) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_SkyHawk.TemplateID);
            } else if (chance < 85) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_MediumFreighter.TemplateID);
            } else if (chance < 90) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Constellation.TemplateID);
            } else if (chance < 95) {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_HeavyFreighter.TemplateID);
            } else if (chance < 100) {
                // Miners can also come from the table at 5 in 110, on top of the asteroid-driven
                // chance above.
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_MiningShip.TemplateID);
            } else if (chance < 110) {
                // Rolls 100 to 109 give the OrdoFrigate, 10 in 110.
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_OrdoFrigate.TemplateID);
            } else {
                ship = ShipFactory.createShip(model, ShipPropertyStore.Independent_Crate.TemplateID);
            }
        }

        ShipFactory.deployShip(ship, model, position, oldPosition, hasInitialMotion, stopDistance);
        ship.Faction = this.Faction;

        return ship;
    }

    @Override
    public Ship generateFighter(GalacticGameState model, Ship shipParent, PointF position, PointF oldPosition) {
        Ship ship = null;

        // Fighters for this faction use the SS_Bomber template whatever the parent ship's type.
        ship = ShipFactory.createShip(model, ShipPropertyStore.SS_Bomber.TemplateID);
        ShipFactory.deployFighter(ship, model, shipParent, position, oldPosition);
        ship.Faction = this.Faction;

        return ship;
    }

    @Override
    public Ship generateDefenceFleetShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance) {
        // Defence fleets share the random odds, including the asteroid-driven miner chance.
        return generateRandomShip(model, position, oldPosition, hasInitialMotion, StopDistance);
    }
}
