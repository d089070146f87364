/*
 * Waits until the player has landed on enough different planets in systems whose faction has PKID
 * 2, then shows one transmission and sets up a pirate interception at system 19. OnPlanetLanding
 * counts the landings and persists the count through Data. The popup's ModalCallback deactivates
 * this step and adds four missions: a visible attack on three raiders that carries the reward, a
 * hidden attack on a single marauder, and two hidden reinforcement missions for Republic frigates
 * and a gunship at the same system. MissionCallback removes the mission passed in and activates
 * story 46.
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

public class StoryMission45 extends StoryMissionBase
{	
	static {
		StoryMissionsToAdd.add(new Runnable()
		{
			@Override public void run() {
				StoryMissionMap.put(new Integer(StoryId), new StoryMission45());
			}
		});
	}
	
	// STATE VARS
	final static int StoryId = 45;
	
	/**
	 * Unlike in the briefing steps, these fields are updated on landing and saved, so the count
	 * survives a reload.
	 */
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	// DIALOG
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] {
			"As you descend to land you receive a transmission...\n\"The sensor net we deployed has detected a small pirate fleet leaving the pirate stronghold. We are sending ships to intercept them and want you in on the mission. Head to the Southbound system and take them out, then return to Earth.\""
	};
	int[] DialogPortraits = new int[] { 12 };
	
	public StoryMission45() {
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean handled = false;

		// The test is on the system's faction, not the system itself, so any planet in a faction-2
		// system qualifies.
		if (_State.SolarSystem.Faction.PKID == 2) {
			SetChanged(this); // Mark story state as changed
			// A landing counts only when its planet differs from the previous qualifying landing.
			// _LastPlanetId starts at -1, so the first landing counts. Example: planets 4, 4, 7
			// give counts 1, 1, 2, and the popup appears on planet 7.
			if (_LastPlanetId != _State.CurrentState.PlanetId)
				_PlanetLandings++;
			_LastPlanetId = _State.CurrentState.PlanetId;
			
			// Once the count reaches 2, every later qualifying landing shows the popup again until
			// the step is deactivated.
			if (_PlanetLandings >= 2) {
				RenderScene modal = Utilities.constructStoryModalMessage(
						TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
						DialogMessages[0],
						_State._Renderer, 0);
				
				planetState.addModalPopup(modal, this);
				
				// Leaves the counter at 1, so the callback that follows goes straight to the else
				// branch.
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
		boolean keepOpen = true;
		
		// Show modal messages
		if (ModalDialogNumber <= 0) {
			RenderScene modal = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber],
					_State._Renderer, 0);
			
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
		} else {
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			keepOpen = false;
			
			// Create mission to intercept
			AttackMission am = new AttackMission(_State);
			// Only this visible attack has the 50,000 reward, a description and a success message;
			// both attack missions target system 19 planet 1 and name system 1 as the return
			// point.
			am.DelayedAttack = false;
			am.NumberOfShips = 3;
			am.ShipTypeId = ShipPropertyStore.Pirate_Raider.TemplateID;
			am.StoryId = StoryId;
			am.CreditReward = 50000;
			am.TargetSystemId = 19;
			am.TargetPlanetId = 1;
			am.SecondTargetSystemId = 1; // Return to earth.
			am.Title = "Engage Pirate Fleet at Southbound";
			am.Description = "The sensor net deployed at Stuli has detected a small pirate fleet leaving the pirate stronghold. Head to the Southbound system and take them out, then return to Earth.";
			am.SuccessMessage = "An aid congratulates you, and hands you a 50,000 credit chip following your successful mission.";
			am.AttackPlayerImmediately = true;
			_State.addMission(am);
			
			// The marauder
			am = new AttackMission(_State);
			// The variable is reused for a second attack mission with no reward and an empty
			// description, kept off the menu by HiddenFromMenu.
			am.DelayedAttack = false;
			am.NumberOfShips = 1;
			am.ShipTypeId = ShipPropertyStore.Pirate_Marauder.TemplateID;
			am.StoryId = StoryId;
			am.CreditReward = 0;
			am.TargetSystemId = 19;
			am.TargetPlanetId = 1;
			am.SecondTargetSystemId = 1; // Return to earth.
			am.Title = "Engage Pirate Fleet at Southbound";
			am.Description = "";
			am.HiddenFromMenu = true;
			_State.addMission(am);
			
			// Create mission to meet up with fleet
			ReinforcementMission rm = new ReinforcementMission(_State);
			// Neither reinforcement mission sets StoryId, and both are hidden; together they ask
			// for two frigates and one gunship at system 19 planet 1.
			rm.NumberOfShips = 2;
			rm.ShipTypeId = ShipPropertyStore.Republic_Frigate.TemplateID;
			rm.TargetPlanetId = 1;
			rm.TargetSystemId = 19;
			rm.Title = "";
			rm.Description = "";
			rm.SuccessMessage = "";
			rm.HiddenFromMenu = true;
			_State.addMission(rm);

			// Create mission to meet up with fleet
			rm = new ReinforcementMission(_State);
			rm.NumberOfShips = 1;
			rm.ShipTypeId = ShipPropertyStore.Republic_Gunship.TemplateID;
			rm.TargetPlanetId = 1;
			rm.TargetSystemId = 19;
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
		Activate(StoryMissionMap.get(46), _State);
	}
	
}
