/*
 * Plays a four-message briefing when the player lands on planet 26, then unlocks ship 0 for
 * purchase, activates story mission 29 and adds an attack mission that targets system 41, finishes
 * in system 36 and names planet 20. OnPlanetLanding shows message 0 and moves ModalDialogNumber to
 * 1. Each ModalCallback shows the message at that index and advances it until it reaches 4, which
 * ends the briefing. When the attack mission reports back, MissionCallback removes it and clears
 * the hyperspace and ship-spawn disable flags.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.Story28AttackMoraUlkMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission28 extends StoryMissionBase
{
	final static int StoryId = 28;
	
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	int ModalDialogNumber = 0;
	
	String DialogMessages[] = {
			"You are rushed under guard to the Telk's personal command bunker.\n\"I am glad you made it down here alive, the Morak must have intercepted or suspected something because he has changed his colours and is attacking us already! I presume the Glak must have supported his removal?\"",
			"After you relay the Glak's thoughts, the Telk seems to change persona immediately, slipping into master and commander mode effortlessly.\n\"The Morak has already committed too many resources to this failed attack, and to painting his bloody ships red!\"",
			"\"The Republic are still a threat from below, he will be expecting us to try take advantage of that and hit directly at Mora Ulk. I will hit Mora Han instead, and when he brings ships down to face me, you and my reserve fleet will hit Mora Ulk right afterwards!\"",
			"\"In one swoop we will cut off both Mora Gul and Mora Asa from the other Mora systems. I have unlocked the SS Battleship for your purchase. Meet my reserve fleet in the Nalieu system when you are ready.\""
	};
	
	/**
	 * All four entries are the same index, so the portrait is the same whether it is read with the
	 * cursor at 0 on landing or at 1 to 3 in the callbacks.
	 */
	int[] DialogPortraits = new int[] {
			4,
			4,
			4,
			4
	}; 
	
	public StoryMission28()
	{
		super(StoryId);
	}
	
	static
	{
		StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionMap.put(StoryId, new StoryMission28());
			}
		});
	}
	
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean handled = false;
		if ( _State.CurrentState.PlanetId == 26 ) {
			SetChanged(this);
			// On the first landing the cursor is 0, so message 0 gets portrait entry 0.
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
			handled = true;
		}
		return handled;
	}
	
	/**
	 * Writes the same two-field "landings;lastPlanet;" format that loadFromDataString splits back.
	 */
	public void serializeToDataString() {
		Data = "";
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}
	
	public void loadFromDataString() {
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		boolean keepOpen = true;
		// Trace: landing leaves 1, the callbacks show messages 1, 2 and 3 and leave 4, and the
		// next callback takes the else branch.
		if ( ModalDialogNumber <= 3 ) {
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
		}
		else {
			
			// Activate next mission
			Activate(StoryMissionMap.get(29), _State);
			
			// Lift the purchase restriction on ship 0
			GalacticGameState.setShipUnrestricted(0);
			
			Story28AttackMoraUlkMission attackMission = new Story28AttackMoraUlkMission(_State);
			attackMission.StoryId = StoryId;
			attackMission.CreditReward = 0;
			attackMission.SuccessMessage = "";
			attackMission.FailMessage = "";
			attackMission.TargetSystemId = 41;
			attackMission.FinalSystemId = 36;
			// Planet 20 is the planet whose landing StoryMission29 reacts to.
			attackMission.TargetPlanetId = 20;
			// SystemIds holds the target system as a string array with one entry, "41".
			attackMission.SystemIds = new String[] { "41" };
			attackMission.Title = "Attack Mora Ulk";
			attackMission.Description = "While the Telk leads a battlegroup down to Mora Han, you need to rendezvous with the Tel reserve fleet at Nalieu and then attack Mora Ulk as they scramble to stop an attack on two fronts.";
			_State.addMission(attackMission);
			
			// Detaches from the planet state's story callback and returns false, so no further
			// popup is kept open by this mission.
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			keepOpen = false;
		}
		return keepOpen;
	}
	
	public void MissionCallback(MissionBase mission)
	{
		_State.removeMission(mission);
		
		// Both flags are static on GalacticGameState, so clearing them here affects every reader
		// of that class, not just this mission.
		GalacticGameState.DisableHyperSpace = false;
		GalacticGameState.DisableShipSpawns = false;
	}
}
