/*
 * Runs the chapter that follows the Inheritor lead. A landing anywhere in system 0x4d opens a
 * chain of four story dialogs. Dismissing the last one activates StoryMission23 and adds a
 * transport mission to the first planet of system 0x48. OnPlanetLanding shows message 0 and
 * ModalCallback shows messages 1 to 3, and both move ModalDialogNumber forward as a shared cursor.
 * Only the landing counters go into Data, so the cursor is not saved.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.Story22DirectTransportMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;

public class StoryMission22 extends StoryMissionBase {
	final static int StoryId = 22;
	int _PlanetLandings = 0, _LastPlanetId = -1;
	int ModalDialogNumber = 0;

	String[] DialogMessages = { "You walk around this strangely deserted place for a while, before somebody, dressed a bit strangely you thought, appears out of thin air beside you and announces \"Lets go for a walk shall we\".\nYou don't bother mentioning that you are already talking just such a walk, as this could be your lead!",
			"\"I am growing tired of people showing up with exotic matter hoping to get some kind of spiritual orgasm by 'communing' with an Inheritor. You strike me as the most sane of these people to arrive lately, so I am asking you to take the message back to whereever you came from - we don't care about your exotic matter!\"",
			"You interrupt, politely of course, to explain the situation, and the tone of the conversation shifts dramatically...\n\"Inheritor weapons within SS space?! That sounds like a disaster, we would never authorise such a thing, surely! This needs to be addressed by more important people than I...\"",
			"\"Head to the Vision system, an Inheritor High Battleship will be waiting to talk to you. This is quite unusual, and an extreme honour, so don't do anything stupid, just let them know the situation. Good luck, and don't forget to tell people to stop coming here with exotic matter!\"" };

	/**
	 * Entry 0 is -1 because message 0 is shown without a portrait, and the landing moves the
	 * cursor to 1 before ModalCallback reads this array.
	 */
	int[] DialogPortraits = { -1, 6, 6, 6 };

	static {
		// The Runnable is only queued here; when run, it stores a new instance in StoryMissionMap
		// under StoryId, the key other chapters pass to StoryMissionMap.get when they call
		// Activate.
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission22());
			}
		});
	}

	public StoryMission22() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		boolean handled = false;

		if (_State.CurrentState.SolarSystemId == 0x4d) {
			SetChanged(this);

			RenderScene modal = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
			handled = true;
		}
		return handled;
	}

	@Override
	public void serializeToDataString() {
		// Builds "<landings>;<lastPlanet>;", so a fresh instance writes "0;-1;".
		Data = "";
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}

	@Override
	public void loadFromDataString() {
		// split drops the empty field after the final ';', which leaves the two integers that
		// serializeToDataString wrote; fewer fields or a non-integer field makes this throw.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}

	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result) {
		boolean handled = false;

		// Trace: the landing leaves the cursor at 1, so the callbacks show messages 1, 2 and 3 and
		// move it to 4, and the fourth callback takes the hand-over branch.
		if (ModalDialogNumber <= 3) {
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
			handled = true;
		} else {
			Activate(StoryMissionBase.StoryMissionMap.get(StoryMission23.StoryId), _State);

			// The destination is the first planet listed for system 0x48; an empty list would
			// throw here.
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
			mission.Title = "Meet Important Inheritor";
			mission.Description = "Meet a 'more important' Inheritor in the Vision system, so you can let them know about the Inheritor weapons problem in SS space.";
			mission.CargoManifest = "";

			_State.addMission(mission);
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			handled = false;
		}

		return handled;
	}

	@Override
	public void MissionCallback(MissionBase mission) {
		_State.removeMission(mission);
	}
}
