/*
 * Runs the investigation chapter in two phases, kept apart by _PlanetLandings. Below 1000, each
 * landing on a different planet raises the count, and from the second such landing outside system
 * 0x48 a transmission appears; dismissing it adds a report-back mission to 0x48 and sets the count
 * to 1000. After that, a landing in 0x48 starts three portrait dialogs, and the final callback
 * activates StoryMission25 and adds a ship-following mission. The count is saved in Data, so the
 * phase survives a reload; the dialog cursor does not.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.FollowShipsMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.Story22DirectTransportMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;

public class StoryMission24 extends StoryMissionBase {
	final static int StoryId = 24;
	/**
	 * _LastPlanetId starts at -1, so the first landing after activation normally counts as new.
	 */
	int _PlanetLandings = 0, _LastPlanetId = -1;
	int ModalDialogNumber = 0;

	String[] DialogMessages = { "\"I am sorry to report that I have indeed uncovered some strange behaviour. Somebody has gone to great trouble to cover up what is going on, but eye witness reports saw SS branded freighter ships departing one of our worlds. Unfortunately, despite the cover up, there IS evidence of SS ships having landed in off-limit locations as far back as 2 earth-years ago.\"",
			"\"When we approached our prime suspect, they immediately took a cyanide pill and died. It is difficult to imagine why an Inheritor would do this, it is completely against our creed. I fear some sort of infiltration has occurred... they will be hunted down and executed quickly, if they do not kill themselves first.\"",
			"\"As for your next move - if the reports were correct, the most recent convoy of ships would be near the Suolocin system by now. If you head there quickly you may be able to follow them to their destination and confirm everything. Good luck, I trust the remainder of the SS alliance will act to punish those responsible. You wouldn't want the Inheritors getting involved...\"" };

	int[] DialogPortraits = { 7, 7, 7 };

	static {
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission24());
			}
		});
	}

	public StoryMission24() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		boolean handled = true;

		// Called on every landing, not just matching ones, since the counter and last planet below
		// change on each call.
		SetChanged(this);

		// Only a move to a different planet counts, so two landings in a row on one planet leave
		// the count unchanged; past 1000 the count keeps rising but stays in the second phase.
		if (_LastPlanetId != _State.CurrentState.PlanetId)
			_PlanetLandings++;
		_LastPlanetId = _State.CurrentState.PlanetId;

		// Tested first, so any landing outside 0x48 with the count from 2 up to below 1000 takes this branch.
		if (_PlanetLandings >= 2 && _PlanetLandings < 1000 && _State.CurrentState.SolarSystemId != 0x48) {
			RenderScene modal = Utilities.constructSmallModalMessage("Incoming Transmission", "The investigation is done, the Inheritor High Admiral is ready to see you in the Vision system", _State._Renderer);
			planetState.addModalPopup(modal, this);
		} else if (_PlanetLandings >= 1000 && _State.CurrentState.SolarSystemId == 0x48) {
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			// Assigned rather than incremented, so each qualifying landing restarts the dialogs
			// from message 1 on the next callback.
			ModalDialogNumber = 1;
		} else
			handled = false;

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

	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result) {
		boolean handled = false;

		// In the first phase, the only dialog is the transmission, and its callback returns false
		// and leaves the cursor untouched.
		if (_PlanetLandings < 1000) {
			int PlanetId = Database.Instance.getPlanetsForSolarSystemId(0x48)[0].PKID;
			Story22DirectTransportMission mission = new Story22DirectTransportMission(_State);
			mission.StoryId = StoryId;
			mission.ItemId = -1;
			mission.CreditReward = 0;
			mission.NumberOfItems = 0;
			mission.TargetSystemId = 0x48;
			mission.TargetPlanetId = PlanetId;
			mission.SuccessMessage = "";
			mission.FailMessage = "";
			mission.Title = "Report back to Vision";
			mission.Description = "The Inheritor High Admiral is ready to see you again in the Vision system.";
			mission.CargoManifest = "";

			_State.addMission(mission);
			// 1000 marks that the report-back mission has been handed out
			_PlanetLandings = 1000;
		} else if (ModalDialogNumber <= 2) {
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
			handled = true;
		} else {
			Activate(StoryMissionBase.StoryMissionMap.get(StoryMission25.StoryId), _State);

			// The destination is the first planet listed for system 0x21, the system FinalSystemId
			// also names, while TargetSystemId points at 0x4c; the SystemIds strings are passed on
			// as given.
			int PlanetId = Database.Instance.getPlanetsForSolarSystemId(0x21)[0].PKID;
			FollowShipsMission mission = new FollowShipsMission(_State);
			mission.StoryId = StoryId;
			mission.CreditReward = 0;
			mission.SuccessMessage = "";
			mission.FailMessage = "";
			mission.TargetSystemId = 0x4c;
			mission.FinalSystemId = 0x21;
			mission.TargetPlanetId = PlanetId;
			mission.SystemIds = new String[] { "76", "31", "32" };
			mission.Title = "Follow Cargo Ships";
			mission.Description = "Follow the cargo ships out of Inheritor space to see where they land, and what they are carrying...";

			_State.addMission(mission);
			planetState.StoryMissionCallback = null;
			Deactivate(this);
		}

		return handled;
	}

	@Override
	public void MissionCallback(MissionBase mission) {
		_State.removeMission(mission);
	}
}
