/*
 * Sets up the second pirate interception. After three counted landings in faction-2 systems it
 * shows one transmission, then creates a rewarded attack on five pirate raiders in system 25 and
 * two hidden reinforcement missions for one Republic frigate and two corvettes there. The landing
 * count and the last planet id live in this instance's own fields and are persisted through Data.
 * The step deactivates itself once the missions are created, and MissionCallback removes the
 * mission passed in and activates story 47.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.AttackMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.ReinforcementMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipPropertyStore;

public class StoryMission46 extends StoryMissionBase
{	
	static {
		StoryMissionsToAdd.add(new Runnable()
		{
			@Override public void run() {
				StoryMissionMap.put(new Integer(StoryId), new StoryMission46());
			}
		});
	}
	
	// STATE VARS
	final static int StoryId = 46;
	
	/**
	 * These fields are separate from story 45's, so this step counts its own landings from its own
	 * values.
	 */
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	// DIALOG
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] {
			"A transmission arrives as soon as you touch down.\n\"Another pirate fleet has been detected, looks like they are trying to get to Kanworth the southern way. Intercept them in the Sil system. As before, we are sending a fleet to aid you. Good luck, return to Earth for payment when you are finished...\""
	};
	int[] DialogPortraits = new int[] { 12 };
	
	public StoryMission46() {
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean handled = false;

		if (_State.SolarSystem.Faction.PKID == 2) {
			SetChanged(this); // Mark story state as changed
			// The rule is the same as in story 45, so repeated landings on one planet count once.
			// Example: planets 2, 5, 5, 9 give counts 1, 2, 2, 3, and the transmission shows on
			// planet 9.
			if (_LastPlanetId != _State.CurrentState.PlanetId)
				_PlanetLandings++;
			_LastPlanetId = _State.CurrentState.PlanetId;
			
			if (_PlanetLandings >= 3) {
				RenderScene modal = Utilities.constructStoryModalMessage(
						TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
						DialogMessages[0],
						_State._Renderer, 0);
				
				planetState.addModalPopup(modal, this);
				
				// Advances the counter to 1, so the next callback goes straight to creating the
				// missions.
				ModalDialogNumber++;
				handled = true;
			}
		}

		return handled;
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
	public boolean ModalCallback(OnPlanetGameState planetState, int response) {
		// The if branch runs only while the counter is still 0, and it uses addModalChoicePopup
		// rather than addModalPopup.
		boolean keepOpen = true;
		// Show modal messages
		if (ModalDialogNumber <= 0) {
			RenderScene modal = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber],
					_State._Renderer, 0);
			
			planetState.addModalChoicePopup(modal, this);
			ModalDialogNumber++;
		} else {
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			keepOpen = false;
			
			// Create mission to intercept
			AttackMission am = new AttackMission(_State);
			// Unlike story 45 there is no hidden marauder mission; only the five raiders are
			// listed, with the reward and a return to system 1.
			am.DelayedAttack = false;
			am.NumberOfShips = 5;
			am.ShipTypeId = ShipPropertyStore.Pirate_Raider.TemplateID;
			am.StoryId = StoryId;
			am.CreditReward = 50000;
			am.TargetSystemId = 25;
			am.TargetPlanetId = 1;
			am.SecondTargetSystemId = 1; // Return to earth.
			am.Title = "Engage Pirate Fleet at Sil";
			am.Description = "The sensor net deployed at Stuli has detected a small pirate fleet leaving the pirate stronghold. Head to the Sil system and take them out, then return to Earth.";
			am.SuccessMessage = "An aid congratulates you, and hands you a 50,000 credit chip. Your deeds are starting to become well-known, and get many nods of approval in the starport.";
			am.AttackPlayerImmediately = true;
			_State.addMission(am);
			
			// Create mission to meet up with fleet
			ReinforcementMission rm = new ReinforcementMission(_State);
			// The reinforcements follow the same pattern as in story 45 but target system 25, with
			// one frigate and then two corvettes.
			rm.NumberOfShips = 1;
			rm.ShipTypeId = ShipPropertyStore.Republic_Frigate.TemplateID;
			rm.TargetPlanetId = 1;
			rm.TargetSystemId = 25;
			rm.Title = "";
			rm.Description = "";
			rm.SuccessMessage = "";
			rm.HiddenFromMenu = true;
			_State.addMission(rm);

			// Create mission to meet up with fleet
			rm = new ReinforcementMission(_State);
			rm.NumberOfShips = 2;
			rm.ShipTypeId = ShipPropertyStore.Republic_Corvette.TemplateID;
			rm.TargetPlanetId = 1;
			rm.TargetSystemId = 25;
			rm.Title = "";
			rm.Description = "";
			rm.SuccessMessage = "";
			rm.HiddenFromMenu = true;
			_State.addMission(rm);
		}
		
		return keepOpen;
	}
	
	@Override
	public void MissionCallback(MissionBase mission) {
		_State.removeMission(mission);
		// Hands the chain on to story 47, which must already be registered in StoryMissionMap for
		// get to find it.
		Activate(StoryMissionMap.get(47), _State);
	}
	
}
