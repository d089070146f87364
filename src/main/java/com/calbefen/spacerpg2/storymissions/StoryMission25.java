/*
 * Runs the chapter at the cargo ships' landing site. Each landing is marked changed, and a landing
 * in system 0x21 shows a single dialog without a portrait. Any callback then activates
 * StoryMission26, adds a passenger transport mission to planet 0x1a in system 0x2b, and
 * deactivates this chapter, so there is no dialog cursor to move.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission25 extends StoryMissionBase {
	final static int StoryId = 25;
	int _PlanetLandings = 0, _LastPlanetId = -1;
	int ModalDialogNumber = 0;

	String[] DialogMessages = { "You land near where the cargo ships landed and see a lot of unusually shaped storage containers covered in drapes. A quick focused scan later and it is obvious. " +
			"You need to report back to the Telk immediately with what you have learned." };

	int[] DialogPortraits = { -1 };

	static {
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission25());
			}
		});
	}

	public StoryMission25() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		boolean handled = false;

		// Runs before the system check, so a landing anywhere marks this chapter changed even when
		// it shows nothing.
		SetChanged(this);

		if (_State.CurrentState.SolarSystemId == 0x21) {
			RenderScene modal = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			handled = true;
		}
		return handled;
	}

	@Override
	public void serializeToDataString() {
		Data = "";
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}

	@Override
	public void loadFromDataString() {
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}

	/**
	 * There is no cursor check here: the single dialog's callback goes straight to the hand-over
	 * and always returns false.
	 */
	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result) {
		Activate(StoryMissionBase.StoryMissionMap.get(StoryMission26.StoryId), _State);

		DirectTransportMission mission = new DirectPeopleTransportMission(_State);
		mission.StoryId = StoryId;
		mission.ItemId = -1;
		mission.CreditReward = 0;
		mission.NumberOfItems = 0;
		mission.TargetSystemId = 0x2b;
		// The planet id is a fixed value rather than a database lookup, and StoryMission26 waits
		// for a landing on this same id.
		mission.TargetPlanetId = 0x1a;
		mission.SuccessMessage = "";
		mission.FailMessage = "";
		mission.Title = "Report back to the Telk";
		mission.Description = "You need to report back to the Telk with all the information you have gathered regarding the Inheritor weapons in SS space.";
		mission.CargoManifest = "";
		_State.addMission(mission);

		planetState.StoryMissionCallback = null;
		Deactivate(this);
		return false;
	}

	@Override
	public void MissionCallback(MissionBase mission) {
		_State.removeMission(mission);
	}
}
