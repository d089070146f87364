/*
 * Runs the briefing before the final assault: a landing on planet 19 starts four messages, and the
 * last dismissal sets up the battle. The closing branch of ModalCallback pays 100,000 credits and
 * activates step 32. It then makes three factions enemies of others, saving each, posts an attack
 * mission on system 33 and deactivates this step. MissionCallback later removes that mission and
 * clears the two GalacticGameState flags for disabled hyperspace and ship spawns.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.Story31AttackMoratiaMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Faction;

public class StoryMission31 extends StoryMissionBase
{
	static final int StoryId = 31;
	
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;

	
	
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[]
			{
	"The Telk welcomes you back warmly. \"Excellent work! You handled the situation perfectly. Everything is going according to plan. I have set up a council to elect the new King, all we need now is to take out the Morak. Admiral Kuefer will explain the plan.\"",
	"It is a simple one, as the Morak has been backed into a tight corner. Soon his unjust reign will be over and we can start to rebuild and try to make peace with the Republic.\nThe Morak has set up a large defence, but we are going to string it out.\"",
	"\"Our fleet will arrive in two parts, the first part will consist of faster ships and will draw out his defence forces over a wide area. Our main force will then engage and try to stick together, taking out his ships one by one as they regroup.\"",
	"\"We will be part of the main force, and this will be an endurance test. Kit out as best you can for defence, and prepare to move out!  Dismissed!\""
			
			};
	/**
	 * Every message here has a portrait: 4 for message 0, shown on landing, and 2 for the rest.
	 */
	int[] DialogPortraits = new int[]	{				4, 					2, 							2, 										2 };

	static
	{		
		StoryMissionsToAdd.add(new Runnable() { @Override public void run() { StoryMissionMap.put(StoryId, new StoryMission31()); } } );
	}

	
	public StoryMission31()
	{
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState gs)
	{
		if (_State.CurrentState.PlanetId == 19)
		{
			SetChanged(this);
			
			// ModalDialogNumber is still 0 here, so this picks portrait 4 for message 0 before the
			// counter moves to 1.
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[0], _State._Renderer, 0);
			gs.addModalPopup(modal, this);
			ModalDialogNumber++;
			
			return true;

		}
		
		return false;
	}

	@Override
	public void serializeToDataString()
	{
		Data = "";
		
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}

	@Override
	public void loadFromDataString()
	{
		String[] stuff = Data.split(";");
		
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}

	@Override
	public boolean ModalCallback(OnPlanetGameState gs, int id)
	{
		// Only four messages exist, so the limit is 3. The landing leaves the counter at 1,
		// callbacks show messages 1 to 3, and a counter of 4 takes the closing branch.
		if (ModalDialogNumber <= 3)
		{
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			gs.addModalPopup(modal, this);			
			ModalDialogNumber++;
		}
		else
		{
			_State.CurrentState.Credits += 100000;
			_State.saveCurrentState();
			
			
			// Step 32 is activated before the Moratia mission is even posted.
			Activate(StoryMissionMap.get(32), _State);
			
			// The faction of ShipFactories[0] turns against 6, that of [5] against 1 and 3, and
			// that of [2] against 6, each saved after its changes. StoryMission32 reverses exactly
			// these pairs with becomeFriendsWith.
			Faction f = GalacticGameState.ShipFactories[0].Faction;
			f.becomeEnemiesWith(6);
			Database.Instance.saveFaction(f);
			
			f = GalacticGameState.ShipFactories[5].Faction;
			f.becomeEnemiesWith(1);
			f.becomeEnemiesWith(3);
			Database.Instance.saveFaction(f);
			
			f = GalacticGameState.ShipFactories[2].Faction;
			f.becomeEnemiesWith(6);	
			Database.Instance.saveFaction(f);
			
			
			// Unlike the attack mission in step 30, no ship type or count is set. The mission gets
			// system 33, planet 18 and a 100,000 credit reward.
			Story31AttackMoratiaMission m = new Story31AttackMoratiaMission(_State);
			m.StoryId = StoryId;
			m.CreditReward = 100000;
			m.SuccessMessage = "";
			m.FailMessage = "";
			m.TargetSystemId = 33;
			m.TargetPlanetId = 18;
			m.Title = "Attack Moratia";
			m.Description = "The final battle is at hand. A fast attack fleet has already dispersed the Mora defence fleet, you are going in with the main fleet to end the Morak's reign.";
			_State.addMission(m);
			
			
			gs.StoryMissionCallback = null;
			Deactivate(this);
			return false;
		}
		
		return true;
	}

	@Override
	public void MissionCallback(MissionBase mission)
	{
		_State.removeMission(mission);
		
		// Both flags are cleared whatever the mission's outcome, since the callback does not
		// inspect the mission.
		GalacticGameState.DisableHyperSpace = false;
		GalacticGameState.DisableShipSpawns = false;
	}
}
