/*
 * Spawns a defence fleet of a fixed number of ships in timed groups and reports when all of it has
 * been destroyed. update runs each tick with the elapsed time and counts spawned ships up as it
 * creates them. trigger is registered as each ship's death listener and counts them back down.
 * When nothing is left to spawn and the live count reaches zero, it announces completion, sets
 * DefenceFleetDone, clears Conquering and then ignores further updates.
 */
package com.calbefen.spacerpg2;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.IUpdatable;
import com.calbefen.game.Utilities;
import com.calbefen.spacerp2.factions.FactionBase;
import com.calbefen.spacerpg2.objects.Ship;

public class ConquerSystemTask implements IUpdatable, IListener
{
	int _NumShipsLeft;
	/**
	 * Milliseconds until the next group: the first group waits 4000, later ones 3000.
	 */
	long _SpawnGroupTime = 4000;
	
	GalacticGameState _State;
	FactionBase _Faction;
	
	int numShipsCurrentlySpawned = 0;
	
	boolean Finished = false;
	
	public ConquerSystemTask(GalacticGameState state, int numShips, FactionBase faction)
	{
		_State = state;
		_NumShipsLeft = numShips;
		_Faction = faction;
	}
	
	@Override
	public void update(long timeSinceLastUpdate)
	{
		if(Finished)
			return;
		
		if(_NumShipsLeft <= 0)
		{
			if(numShipsCurrentlySpawned <= 0)
			{
                _State.SetNotification("Defence fleet finished! Ready to conquer...");
                _State.addModalPopup(Utilities.constructSmallModalMessage("", "Defence fleet finished! Ready to conquer...", _State._Renderer));
				_State.DefenceFleetDone = true;
				_State.Conquering = false;
				Finished = true;
				return;
			}
		}
		else
		{
			// With four or more ships alive, nothing spawns and the timer pauses, because the
			// countdown below is skipped. The check comes before a whole group spawns, so the live
			// count can go above four: 3 alive plus a group of 5 makes 8.
			if(numShipsCurrentlySpawned > 3)
				return;
			
			if(_SpawnGroupTime > 0)
				_SpawnGroupTime -= timeSinceLastUpdate;
			
			if(_SpawnGroupTime <= 0)
			{
				// Group size is 2 to 5, capped by how many ships remain; for example, with 3 left
				// and a roll of 5, only 3 spawn.
				int numToSpawn = GalacticGameState.Random.nextInt(4) + 2;
				
				if(_NumShipsLeft < numToSpawn)
					numToSpawn = _NumShipsLeft;
				
				_SpawnGroupTime = 3000;
				
				PointF p = new PointF(0, 0);
				
				for(int i=0; i<numToSpawn; i++)
				{
					// Each ship is offset by -200 to 199 on each axis from a randomly chosen
					// planet; there must be at least one planet, because nextInt(0) throws.
					p.x = GalacticGameState.Random.nextInt(400) - 200;
					p.y = GalacticGameState.Random.nextInt(400) - 200;
					
					//Offset from a random planet
					int p2 = GalacticGameState.Random.nextInt(_State._Planets.size());
					p.x += _State._Planets.get(p2).getPosition().x;
					p.y += _State._Planets.get(p2).getPosition().y;
					
					Ship s = _Faction.generateDefenceFleetShip(_State, p, p, false, 200);
					
					// Every defence ship starts out hostile to the player.
					s.Hostiles.add(_State._PlayerShip);
					
					_State.annouceNewShipInSystem(s);
					//Listen for when this ship dies
					s._DeathListeners.add(this);
					numShipsCurrentlySpawned++;
					_NumShipsLeft--;
				}
			}
		}
	}

	@Override
	public void trigger()
	{
		// Reached through each spawned ship's death listener list; the finish check in update
		// depends on this count.
		numShipsCurrentlySpawned--;
	}
}
