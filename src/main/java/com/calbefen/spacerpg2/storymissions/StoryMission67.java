/*
 * Offers a passenger job once the player has landed on enough distinct planets in a row. The step
 * is active from construction and counts a landing only when the planet differs from the previous
 * one. After 25 such landings, with at least 10 free cargo space and outside system 105, it opens
 * a two-page bar dialog. The closing callback adds a DirectPeopleTransportMission to the first
 * planet of system 105. It then deactivates this step and activates story 68. The landing count
 * and last planet id persist across saves.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.ItemManagement;
import com.calbefen.spacerpg2.OnPlanetGameState;

//---------------------------------------------------------------------------------
// Transport person to HD-4119
//---------------------------------------------------------------------------------
public class StoryMission67 extends StoryMissionBase 
{
	static {
		// Deferred registration under key 67. The instance is created when the queued Runnable
		// runs.
		StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionMap.put(new Integer(StoryId), new StoryMission67());
			}
		});
	}
	public StoryMission67() {
		super(StoryId);
		// Setting Active here makes this step live as soon as it is built, without an Activate
		// call from an earlier story.
		Active = true;
	}
	final static int StoryId = 67;
	//--------------------------------------
	// Member Variables
	//--------------------------------------
	// Story Info
	int _PlanetLandings = 0;
	/**
	 * Starts at -1 so that the first landing always differs from it and is counted.
	 */
	int _LastPlanetId = -1;

	//--------------------------------------
	// Missions
	//--------------------------------------
	// Specific Story Variables
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[]{
		"You are sitting at the bar trying to enjoy your drink when an enthusiastic young woman comes up to you.\n\"Hi! I hear you do odd jobs, may be interested in a bit of cash? I have been funded to attempt a GALAXY RECORD in the name of Enercorp, makers of the galaxy's leading energy drink!\"",
		"You nod for her to continue...\n\"I just need to get to Agma in the HD-4119 system, I am going to spend a record amount of time on the rugged inhospitable terrain! I am willing to pay 50,000 credits just for you to take me and my equipment there, and bring me back!\nKeen? I know you are!\""
	};
	//---------------------------------------------------------------------------------
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState state) {
		boolean eventHappened = false;
		
		// Marked changed on every landing, because the landing counters below can change each
		// time.
		SetChanged(this);
		
		// Repeated landings on the same planet are not counted. For example, landing on A, A, B, A
		// counts 3.
		if(_LastPlanetId != _State.CurrentState.PlanetId) {
			_PlanetLandings++;
		}
		_LastPlanetId = _State.CurrentState.PlanetId;
		
		// Once the count reaches 25, every qualifying landing opens the dialog until the step is
		// deactivated. Both the space check and the system check are re-evaluated each time.
		if(_PlanetLandings >= 25 && ItemManagement.getAvailablePlayerSpace(_State) >= 10 && _State.SolarSystem.PKID != 105) {
			RenderScene modalMessage = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
			state.addModalPopup(modalMessage, this);
			this.ModalDialogNumber++;
			eventHappened = true;
		}
		
		return eventHappened;
	}
	
	@Override
	public void serializeToDataString() {
		Data = "";
		// Written as "landings;last;". String.split drops the trailing empty field, so loading
		// sees exactly two values.
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}
	@Override
	public void loadFromDataString() {
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	@Override
	public boolean ModalCallback(OnPlanetGameState state, int ModalStage) {
		// Trace: landing shows page 0 (counter 1). The first callback shows page 1 (counter 2).
		// The second callback builds the mission.
		if(ModalDialogNumber <= 1) {
			RenderScene modalMessage = Utilities.constructStoryModalMessageNoImage(DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			state.addModalPopup(modalMessage, this);
			this.ModalDialogNumber++;
			return true;
		} else {
			state.StoryMissionCallback = null;
			Deactivate(this);
			DirectTransportMission m = new DirectPeopleTransportMission(_State);
			m.StoryId = StoryId;
			m.ItemId = 61;
			// The description below is built after this assignment, so FormatCurrency formats 0.
			m.CreditReward = 0;
			m.NumberOfItems = 1;
			m.TargetSystemId = 105;
			// Index 104 is system 105 under the PKID-minus-one mapping used for MapInformation.
			// The target is that system's first planet.
			m.TargetPlanetId = _State.MapInformation[104].System.Planets[0].PKID;
			m.SuccessMessage = "";
			m.FailMessage = "";
			m.Title = "Transport enterprising young woman to HD-4119";
			m.Description = "This enterprising young woman needs to be taken to Agma in the HD-4119 system to beat a GALAXY RECORD, and will pay " + Utilities.FormatCurrency(m.CreditReward) + " credits for your services.";
			m.CargoManifest = "Record Breaker";
			_State.addMission(m);
			// Story 68 is activated immediately and reacts on the next landing in system 105.
			Activate(StoryMissionBase.StoryMissionMap.get(68), _State);
			return false;
		}
	}
	/**
	 * Drops the given mission from the game state.
	 */
	public void MissionCallback(MissionBase mission) {
		_State.removeMission(mission);
	}
}
