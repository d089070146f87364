/*
 * Runs the meeting with the Inheritor admiral: a landing anywhere in system 0x48 shows two
 * portrait dialogs in turn, then the story passes to StoryMission24. OnPlanetLanding starts
 * ModalDialogNumber as a cursor and ModalCallback moves it forward; only the landing counters go
 * into Data.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission23 extends StoryMissionBase {
	final static int StoryId = 23;
	int _PlanetLandings = 0, _LastPlanetId = -1;
	int ModalDialogNumber = 0;

	String[] DialogMessages = { "An Inheritor Officer wearing a crisp naval uniform decorated with an ornate backpiece is waiting for you when you landed. She introduces herself as an Inheritor Fleet Admiral. 'Nice Ship' you tell her.\n\"Greetings. I have been told you have information for me of the utmost importance.\" she says with a rather monotone voice.",
			"You get straight down to business as requested, and you can see the shock in the Admiral's eyes.\n\"If true, this would be outrageous news. I will depart and investigate this immediately. I am sorry, this will be an internal investigation only. I will alert you when done.\"" };

	int[] DialogPortraits = { 7, 7 };

	static {
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission23());
			}
		});
	}

	public StoryMission23() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		boolean handled = false;

		if (_State.CurrentState.SolarSystemId == 0x48) {
			SetChanged(this);

			// The cursor picks the portrait while the text stays fixed at message 0, so a first
			// landing uses index 0 for both.
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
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
		// Reads back the two fields written by serializeToDataString; the dialog cursor is not
		// among them.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}

	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result) {
		// Starts true, so the dialog branch reports handled without setting it; only the hand-over
		// branch returns false.
		boolean handled = true;

		// Trace: the landing leaves the cursor at 1, the first callback shows message 1 and moves
		// it to 2, and the second callback hands over.
		if (ModalDialogNumber <= 1) {
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
		} else {
			// The next chapter is activated before this one is deactivated and the planet state's
			// story callback is cleared.
			Activate(StoryMissionBase.StoryMissionMap.get(StoryMission24.StoryId), _State);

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
