/*
 * Spawns Mora Sovereign States warships from one of two parallel template sets, chosen by a global
 * coloured-ship setting. It deploys them with a global Inheritor weapons flag passed to
 * ShipFactory. Random ships get the faction and a FactionId of the faction's PKID minus one.
 * Fighters pick the plain or coloured bomber by the same setting and receive the same weapons
 * flag.
 */
package com.calbefen.spacerp2.factions;

import android.graphics.PointF;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

//Mora Sovereign States faction extends FactionBase class
public class MoraSovereignStates extends FactionBase {

    @Override
    public Ship generateRandomShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance) {
        Ship ship;
        // Plain rolls are 0 to 99; adding 200 moves them to 200 to 299, where the bands repeat
        // with the same widths. Both sets therefore share the weights Bomber 25, Corvette 25,
        // Frigate 20, BlockadeRunner 10, Cruiser 12 and Battleship 8.
        int chance = GalacticGameState.Random.nextInt(100);

        //shift into the range of the coloured Mora variants
        if (GalacticGameState.getMoraShipColoured())
            chance += 200;

        if (chance < 25) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.SS_Bomber.TemplateID);
        } else if (chance < 50) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.SS_Corvette.TemplateID);
        } else if (chance < 70) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.SS_Frigate.TemplateID);
        } else if (chance < 80) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.SS_BlockadeRunner.TemplateID);
        } else if (chance < 92) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.SS_Cruiser.TemplateID);
        } else if (chance < 100) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.SS_Battleship.TemplateID);
        } else if (chance < 225) {
            // The coloured range starts here; a roll of 47 becomes 247 and falls through to the
            // coloured Corvette at 250.
            ship = ShipFactory.createShip(model, ShipPropertyStore.SS_Bomber_Mora.TemplateID);
        } else if (chance < 250) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.SS_Corvette_Mora.TemplateID);
        } else if (chance < 270) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.SS_Frigate_Mora.TemplateID);
        } else if (chance < 280) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.SS_BlockadeRunner_Mora.TemplateID);
        } else if (chance < 292) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.SS_Cruiser_Mora.TemplateID);
        } else if (chance < 300) {
            ship = ShipFactory.createShip(model, ShipPropertyStore.SS_Battleship_Mora.TemplateID);
        } else {
            ship = null;
        }

        // The extra argument passes the global Inheritor weapons setting into deployment, which
        // the other factions' deployShip calls do not pass.
        ShipFactory.deployShip(ship, model, position, oldPosition, hasInitialMotion, StopDistance, GalacticGameState.getMoraShipInheritorWeapons());
        ship.Faction = this.Faction;
        ship.FactionId = (Faction.PKID - 1);

        return ship;
    }

    @Override
    public Ship generateFighter(GalacticGameState model, Ship shipParent, PointF position, PointF oldPosition) {
        Ship ship;

        // Starts from the plain bomber and switches to the coloured one when the setting used for
        // random ships is on, so fighters come from the same template set as random ships.
        int templateId = ShipPropertyStore.SS_Bomber.TemplateID;
        if (GalacticGameState.getMoraShipColoured())
            templateId = ShipPropertyStore.SS_Bomber_Mora.TemplateID;

        ship = ShipFactory.createShip(model, templateId);
        ShipFactory.deployFighter(ship, model, shipParent, position, oldPosition, GalacticGameState.getMoraShipInheritorWeapons());
        ship.Faction = this.Faction;

        return ship;
    }

    @Override
    public Ship generateDefenceFleetShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance) {
        return generateRandomShip(model, position, oldPosition, hasInitialMotion, StopDistance);
    }
}
