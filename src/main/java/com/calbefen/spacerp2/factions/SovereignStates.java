/*
 * Builds ships for this faction. Random ships are picked from six templates by a weighted roll,
 * deployed through ShipFactory and then tagged with the faction. Fighters are always built from
 * the bomber template and deployed next to a parent ship. Defence-fleet ships reuse the random
 * roll, so a defence fleet has the same mix.
 */
package com.calbefen.spacerp2.factions;

import android.graphics.PointF;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

public class SovereignStates extends FactionBase {

    @Override
    public Ship generateRandomShip(GalacticGameState _State, PointF spawnPoint,
                            PointF hyperFrom, boolean isJumpin, int dist)
    {
        Ship toGen = null;

        // nextInt(100) gives 0 to 99, split into bands of 25, 25, 20, 10, 10 and 10 percent; for
        // example, 72 falls in 70 to 79 and yields a blockade runner.
        int chance = GalacticGameState.Random.nextInt(100);
        if(chance < 25)
        {
            toGen = ShipFactory.createShip(_State, ShipPropertyStore.SS_Bomber.TemplateID);
        }
        else if(chance < 50)
        {
            toGen = ShipFactory.createShip(_State, ShipPropertyStore.SS_Corvette.TemplateID);
        }
        else if(chance < 70)
        {
            toGen = ShipFactory.createShip(_State, ShipPropertyStore.SS_Frigate.TemplateID);
        }
        else if(chance < 80)
        {
            toGen = ShipFactory.createShip(_State, ShipPropertyStore.SS_BlockadeRunner.TemplateID);
        }
        else if(chance < 90)
        {
            toGen = ShipFactory.createShip(_State, ShipPropertyStore.SS_Cruiser.TemplateID);
        }
        else if(chance < 100)
        {
            toGen = ShipFactory.createShip(_State, ShipPropertyStore.SS_Battleship.TemplateID);
        }

        // Every roll from 0 to 99 matches one band, so toGen is non-null by the time it is
        // deployed.
        ShipFactory.deployShip(toGen, _State, spawnPoint, hyperFrom, isJumpin, dist);

        // Faction is assigned after deployment, and FactionId is the faction's PKID minus one.
        toGen.Faction = Faction;
        toGen.FactionId = Faction.PKID -1;

        return toGen;
    }

    @Override
    public Ship generateFighter(GalacticGameState state, Ship parent, PointF spawnPoint,
                                PointF oldPosition)
    {
        Ship toGen = ShipFactory.createShip(state, ShipPropertyStore.SS_Bomber.TemplateID);

        ShipFactory.deployFighter(toGen, state, parent, spawnPoint, oldPosition);

        // Fighters get only Faction here; FactionId is left as ShipFactory produced it.
        toGen.Faction = Faction;

        return toGen;
    }

    @Override
    public Ship generateDefenceFleetShip(GalacticGameState state, PointF spawnPoint, PointF hyperFrom,
                                  boolean isJumpin, int dist)
    {
        return generateRandomShip(state, spawnPoint, hyperFrom, isJumpin, dist);
    }
}
