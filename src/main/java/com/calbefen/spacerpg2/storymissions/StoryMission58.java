/*
 * Narrates four messages on landing in system 2, then stages a timed ambush in which the player
 * must destroy the Telk's ship. When the last message closes, it locks hyperspace and ship spawns,
 * flags the current system, and makes faction 3 an enemy of the first ship factory's faction. It
 * then queues an update task that spawns hostile SS ships and Republic ships after a delay. It
 * registers itself as the Telk ship's death listener, and its trigger method lifts the lockdown
 * and activates story 59. The inProgress flag stops the narration from replaying on later
 * landings, but it is not part of the data string.
 */
package com.calbefen.spacerpg2.storymissions;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.IUpdatable;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Faction;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Random;

public class StoryMission58 extends StoryMissionBase implements IListener
{
	final static int StoryId = 58;

	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	/**
	 * Set once the ambush is armed; it keeps OnPlanetLanding from restarting the dialog while the
	 * fight is pending.
	 */
	boolean inProgress = false;
	
	/**
	 * Next message index; the landing shows 0, and the callbacks show 1 through 3.
	 */
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = new String[]
			{
				"You head straight to the bar and order a hard drink. Your journey to this point has felt good, you have made a positive difference to the Republic. You keep telling yourself that this next move is the same.",
				"The Chancellor has impressed upon you the importance of your mission. He trusts you implicitly, and you find that you trust him as well. He has brought good things to the Republic, he genuinely cares for the Republic.",
				"If he knows that a state of war will be better for the Republic, then so be it. You get an alert from your ship - the Telk is about to arrive. You head back to your ship ready to ensure the Chancellor can keep his emergency powers...",
				"... You must assassinate the Telk."
			};
	
	int[] DialogPortraits = new int[]
			{
				14,
				14,
				14,
				14
			};
	
	public StoryMission58()
	{
		super(StoryId);
	}
	
	/**
	 * Returns true only for a first landing in system 2 before the ambush is armed; every other
	 * landing is left to other handlers.
	 */
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean pHandled = false;
		SetChanged(this);
		
		if(_State.SolarSystem.PKID == 2)
		{
			if(!inProgress)
			{
				RenderScene scene = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
				planetState.addModalPopup(scene, this);
				ModalDialogNumber++;
				pHandled = true;
			}
		}
	
		return pHandled;
	}
	
	public void serializeToDataString()
	{
		Data = "";
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}
	
	public void loadFromDataString()
	{
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	/**
	 * Trace: the cursor goes from 1 to 4 as messages 1 to 3 are shown, and the call that finds it
	 * at 4 arms the ambush and returns false.
	 */
	public boolean ModalCallback(OnPlanetGameState planetState, int selection)
	{
		boolean stillHandled = true;
		
		if(ModalDialogNumber <= 3)
		{
			RenderScene scene = Utilities.constructStoryModalMessageNoImage(DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(scene, this);
			ModalDialogNumber++;
		}
		else
		{
			planetState.StoryMissionCallback = null;
			inProgress = true;
			
			// These are static flags, so they stay set across states until trigger clears them.
			GalacticGameState.DisableHyperSpace= true;
			GalacticGameState.DisableShipSpawns = true;
			_State.HateCurrentSystem = true;
			
			Faction faction = GalacticGameState.ShipFactories[0].Faction;
			// Turns faction 3 into an enemy of the first factory's faction and saves the change to
			// the database, so it outlasts this mission.
			faction.becomeEnemiesWith(3);
			Database.Instance.saveFaction(faction);
			
			// Inside the anonymous IUpdatable, this would refer to the task, so the mission is
			// captured here for registerDeathListener.
			final StoryMission58 mission = this;
			
			_State._UpdateTasks.add(new IUpdatable() {
				// Countdown in the same units as timeSinceLastUpdate; the spawn fires on the first
				// update that pushes it below zero.
				long timeToGo = 5000;
				// Latches after the spawn so later updates do nothing, even though the task itself
				// stays in _UpdateTasks.
				boolean _Finished = false;

				public void update(long timeSinceLastUpdate)
				{
					if(!_Finished)
					{
						timeToGo -= timeSinceLastUpdate;
						
						if(timeToGo < 0)
						{
							_Finished = true;
							
							Random _Random = GalacticGameState.Random;
							

							// Decide on a location to spawn ships, more than 3000 away from the origin of the system
							PointF pos = null;
							
							int x = 0;
							int y = 0;
							
							do
							{
								// Picks from the square from -5000 to 4999 and rejects any point
								// within 3000 of the origin. For example, (2000, 2000) gives
								// 8,000,000 ≤ 9,000,000 and is retried, while (2500, 2000) gives
								// 10,250,000 and is kept. The largest sum, 50,000,000, fits in an
								// int.
								x = _Random.nextInt(10000) - 5000;
								y = _Random.nextInt(10000) - 5000;
							}
							while((x*x + y*y) <= (3000 * 3000));
							
							pos = new PointF(x, y);

							Ship telkship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Telkship.TemplateID);
							telkship.Faction = Database.Instance.getFactionById(telkship.FactionId + 1);

							ShipFactory.deployShip(telkship, _State, pos, pos, true, 300);
							_State.annouceNewShipInSystem(telkship);
							
							// Only the Telk ship reports its death to this mission; the escorts
							// and defenders have no listener.
							telkship.registerDeathListener(mission);
							telkship.addHostile(_State._PlayerShip);
							
							// With the spawn point at (x, y), the escorts go to (x+150, y+150) and
							// (x−150, y+150).
							pos.x += 150;
							pos.y += 150;
							
							Ship escort = ShipFactory.createShip(_State, ShipPropertyStore.SS_Cruiser.TemplateID);
							escort.Faction = Database.Instance.getFactionById(escort.FactionId + 1);

							ShipFactory.deployShip(escort, _State, pos, pos, true, 300);
							_State.annouceNewShipInSystem(escort);
							
							escort.addHostile(_State._PlayerShip);
							
							pos.x -= 300;
							
							escort = ShipFactory.createShip(_State, ShipPropertyStore.SS_Cruiser.TemplateID);
							escort.Faction = Database.Instance.getFactionById(escort.FactionId + 1);

							ShipFactory.deployShip(escort, _State, pos, pos, true, 300);
							_State.annouceNewShipInSystem(escort);
							
							escort.addHostile(_State._PlayerShip);
							
							// Mirrors the last escort position through the origin, putting the
							// Republic cruiser at (150−x, −y−150) and the frigates 100 and 200
							// further along x.
							pos.x = -pos.x;
							pos.y = -pos.y;
							
							Ship defender = ShipFactory.createShip(_State, ShipPropertyStore.Republic_Cruiser.TemplateID);
							defender.Faction = Database.Instance.getFactionById(defender.FactionId + 1);

							ShipFactory.deployShip(defender, _State, pos, pos, true, 300);
							_State.annouceNewShipInSystem(defender);
							
							pos.x += 100;
							
							defender = ShipFactory.createShip(_State, ShipPropertyStore.Republic_Frigate.TemplateID);
							defender.Faction = Database.Instance.getFactionById(defender.FactionId + 1);

							ShipFactory.deployShip(defender, _State, pos, pos, true, 300);
							_State.annouceNewShipInSystem(defender);
							
							pos.x += 100;
							
							defender = ShipFactory.createShip(_State, ShipPropertyStore.Republic_Frigate.TemplateID);
							defender.Faction = Database.Instance.getFactionById(defender.FactionId + 1);

							ShipFactory.deployShip(defender, _State, pos, pos, true, 300);
							_State.annouceNewShipInSystem(defender);
						}
					}
				}
			});

			stillHandled = false;
		}
		
		return stillHandled;
	}

	public void MissionCallback(MissionBase pMission)
	{
		_State.removeMission(pMission);
	}
	
	/**
	 * Undoes the lockdown set in ModalCallback and moves the story on to 59; the faction hostility
	 * set there is left in place.
	 */
	public void trigger()
	{
		_State.SetNotification("The Telk's ship is destroyed!");
		
		GalacticGameState.DisableHyperSpace= false;
		GalacticGameState.DisableShipSpawns = false;
		_State.HateCurrentSystem = false;
		
		Deactivate(this);
		Activate(StoryMissionMap.get(59), _State);
	}
	
	static 
	{
		StoryMissionBase.StoryMissionsToAdd.add
		(
            new Runnable() { public void run() 
            {
                StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission58());  } 
            }
		);
	}
}
