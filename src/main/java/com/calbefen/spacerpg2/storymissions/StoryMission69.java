/*
 * Repeats the passenger job from story 67 with a higher threshold and a paid reward. The step is
 * active from construction and counts landings on planets that differ from the previous one. After
 * 50 such landings, with at least 10 free cargo space and outside system 105, a two-page dialog
 * runs. The closing callback adds a transport mission to the first planet of system 105 paying
 * 100000. It then deactivates this step and activates story 70. The counters persist across saves
 * in the same "landings;last;" form as story 67.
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
public class StoryMission69 extends StoryMissionBase 
{
	static {
		// The instance is created and stored under key 69 when the queued Runnable runs. Story 68
		// activates it from that map.
		StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionMap.put(new Integer(StoryId), new StoryMission69());
			}
		});
	}
	public StoryMission69() {
		super(StoryId);
		// Active from construction, so landings are counted even before story 68 activates it.
		Active = true;
	}
	final static int StoryId = 69;
	//--------------------------------------
	// Member Variables
	//--------------------------------------
	// Story Info
	int _PlanetLandings = 0;
	/**
	 * -1 ensures the first landing seen is counted as a new planet.
	 */
	int _LastPlanetId = -1;

	//--------------------------------------
	// Missions
	//--------------------------------------
	// Specific Story Variables
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[]{
		"You are sitting at the bar trying to enjoy your drink when an enthusiastic young man comes up to you.\n\"Hi! I hear you do odd jobs, may be interested in a bit of cash? I have been funded to attempt a GALAXY RECORD in the name of Enercorp, makers of the galaxy's leading energy drink!\"",
		"NOT AGAIN!! You try desperately to talk the guy out of it, but he isn't having a word of it.\n\"Look man I just need to get to Agma in the HD-4119 system, I hear you have been there before. You are the perfect guy! I am willing to pay 100,000 credits!!\"\nYou sigh, shake your head, and ask to be paid in full upon arrival..."
	};
	//---------------------------------------------------------------------------------
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState state) {
		boolean eventHappened = false;
		
		SetChanged(this);
		
		// Only a change of planet increments the count. For example, A, B, B, C adds 3.
		if(_LastPlanetId != _State.CurrentState.PlanetId) {
			_PlanetLandings++;
		}
		_LastPlanetId = _State.CurrentState.PlanetId;
		
		// The threshold is twice story 67's. The dialog reappears on every qualifying landing
		// until the step is deactivated.
		if(_PlanetLandings >= 50 && ItemManagement.getAvailablePlayerSpace(_State) >= 10  && _State.SolarSystem.PKID != 105) {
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
		// Trailing separator: split discards the final empty field, leaving indices 0 and 1.
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}
	@Override
	public void loadFromDataString() {
		// Data must have two numeric fields. A missing second field throws
		// ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	@Override
	public boolean ModalCallback(OnPlanetGameState state, int ModalStage) {
		// Trace: landing shows page 0 (counter 1). The first callback shows page 1 (counter 2).
		// The second callback creates the mission.
		if(ModalDialogNumber <= 1) {
			RenderScene modalMessage = Utilities.constructStoryModalMessageNoImage(DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			state.addModalPopup(modalMessage, this);
			this.ModalDialogNumber++;
			return true;
		} else {
			state.StoryMissionCallback = null;
			Deactivate(this);
			DirectTransportMission m = new DirectPeopleTransportMission(_State);
			// 69 minus 2 gives 67, so this mission carries the same story id as the one story 67
			// creates.
			m.StoryId = StoryId - 2;
			m.ItemId = 61;
			m.CreditReward = 100000;
			m.NumberOfItems = 1;
			m.TargetSystemId = 105;
			// Index 104 is system 105 under the PKID-minus-one mapping. The passenger goes to that
			// system's first planet.
			m.TargetPlanetId = _State.MapInformation[104].System.Planets[0].PKID;
			m.SuccessMessage = "";
			m.FailMessage = "";
			m.Title = "Transport stupid young man to HD-4119";
			// FormatCurrency receives the 100000 set above, since the reward is assigned first.
			m.Description = "This stupid young man wants to be taken to Agma in the HD-4119 system to beat a GALAXY RECORD, and will pay " + Utilities.FormatCurrency(m.CreditReward) + " credits for your services... BEFORE he steps off your ship!";
			m.CargoManifest = "Stupid man";
			_State.addMission(m);
			// Story 70 is activated as soon as the mission is added.
			Activate(StoryMissionBase.StoryMissionMap.get(70), _State);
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
