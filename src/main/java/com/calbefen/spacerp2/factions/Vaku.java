/*
 * Builds ships for this faction. Random and defence-fleet ships are barges or cruisers chosen by a
 * weighted roll, deployed through ShipFactory, tagged with the faction and flagged with inheritor
 * engines. Fighters are always built from the inheritor bomber template and deployed next to a
 * parent ship.
 */
package com.calbefen.spacerp2.factions;

import android.graphics.PointF;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

public class Vaku extends FactionBase
{
	@Override
    public Ship generateRandomShip(GalacticGameState _State, PointF spawnPoint,
                            PointF hyperFrom, boolean isJumpin, int dist)
	{
		Ship toGen = null;
		
		// nextInt(94) gives 0 to 93, so 75 of the 94 values (about 80 percent) yield a barge and
		// the other 19 (about 20 percent) a cruiser; for example, a roll of 80 picks a cruiser.
		int chance = GalacticGameState.Random.nextInt(94);
		if(chance < 75)
		{
			toGen  = ShipFactory.createShip(_State, ShipPropertyStore.Vaku_Barge.TemplateID);
		}
        else
        {
            toGen = ShipFactory.createShip(_State, ShipPropertyStore.Vaku_Cruiser.TemplateID);
            // Only cruisers get the torpedo ammo value of 40; barges keep whatever createShip set.
            toGen.AITorpedoAmmo = 40;
        }
		
		ShipFactory.deployShip(toGen, _State, spawnPoint, hyperFrom, isJumpin, dist);

        toGen.Faction = Faction;
        toGen.FactionId = Faction.PKID -1;
        // Set after deployment on every random ship, whichever type it is.
        toGen.HasInheritorEngines = true;

		return toGen;
	}

    @Override
    public Ship generateFighter(GalacticGameState state, Ship parent, PointF spawnPoint,
                                PointF oldPosition)
    {
        Ship toGen = ShipFactory.createShip(state, ShipPropertyStore.Inheritor_Bomber.TemplateID);

        ShipFactory.deployFighter(toGen, state, parent, spawnPoint, oldPosition);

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
