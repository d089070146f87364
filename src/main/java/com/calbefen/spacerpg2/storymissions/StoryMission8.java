/*
 * Drives a three-message briefing, shown with portraits on landing at planet 24, that ends by
 * handing the player a scouting mission. OnPlanetLanding shows the first message, and each
 * ModalCallback advances the shared ModalDialogNumber. Once the messages run out, it builds and
 * registers an ExplorationMission tagged with this StoryId, then deactivates itself. When that
 * mission reports progress, MissionDidSomethingCallback activates story 9, chaining the story
 * forward. No state is persisted, so Data is always empty.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.ExplorationMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission8 extends StoryMissionBase {
	
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = new String[] {
			
			"Admiral Kuefer meets you at your boarding ramp and guides you to a briefing room.\n\"The Sovereign States are at war with the Republic, but as you may know, only the Mora Kingdom is fully committed at this stage. Initially we thought we would not need to be involved at all, but the Republic surprised us...\"",
			"\"The war galvanised the Republic. The complacency that had bogged them down has lifted. Their new focus, and their new warships, are going to draw out the war considerably. We must support our allies, but the conditions that started this war, our call to arms, have changed. Only the Mora Kingdom is resolute.\"",
			"\"We can bring a far better quality of life for many in the Republic, but at what cost? We must decide upon a proper course of action, which means we need more intel. We need you to do a scouting pass around Republic space. Visit Irongate, Redberg, Sagarth Major, and Kaul, and then report back here with your scan data. Dismissed!\""
	};
	
	/**
	 * Parallel to DialogMessages: entry i indexes TextureStore.story_portraits for message i.
	 */
	int[] DialogPortraits = new int[] {
			2,2,2
	};
	
	static final int StoryId = 8;
	
	static {
		StoryMissionsToAdd.add(new Runnable() { public void run() { StoryMissionMap.put(new Integer(StoryId), new StoryMission8()); } });
	}
	
	public StoryMission8() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		boolean HaveSetModal = false;
		if (_State.CurrentState.PlanetId == 24) {
			SetChanged(this);
			// The counter is 0 on first landing, so portrait index and message index both pick
			// entry 0.
			RenderScene StoryMessageScene = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer,0);
			planetState.addModalPopup(StoryMessageScene, this);
			ModalDialogNumber++;
			HaveSetModal = true;
		}
		return HaveSetModal;
	}

	@Override
	public void MissionCallback(MissionBase mission) {
		_State.removeMission(mission);
	}

	@Override
	public void MissionDidSomethingCallback(MissionBase mission) {
		// Activate skips story 9 if its id already appears in the previously-active list, so
		// repeated progress reports do not re-enable a finished story.
		Activate(StoryMissionMap.get(9), _State);
	}

	@Override
	public void serializeToDataString() {
		Data = "";
	}

	@Override
	public void loadFromDataString() {
		String[] parts = Data.split(";");
	}

	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int selection) {
		boolean HaveSetModal = false;
		// With three messages, callbacks at counters 1 and 2 show the rest, and the callback at 3
		// falls through to creating the mission.
		if (ModalDialogNumber<=2) {
			RenderScene StoryMessageScene = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer,0);
			planetState.addModalPopup(StoryMessageScene, this);
			ModalDialogNumber++;
			HaveSetModal = true;
		}
		else {
			ExplorationMission m = new ExplorationMission(_State);
			// Tagging the mission with this StoryId links it back to this story.
			m.StoryId = StoryId;
			m.CreditReward = 0;
			m.SuccessMessage = "";
			m.FailMessage = "";
			
			m.TargetSystemId = 12;
			m.FinalSystemId = 42;
			m.TargetPlanetId = 24;
			
			// The four system ids are passed as strings, unlike the int target fields above.
			m.SystemIds = new String[] { "12", "14", "16", "22"};
			m.Title = "Scout Republic space";
			m.Description = "Admiral Kuefer has asked you to scout the eastern edge of Republic space, then report back to Cadas I";
			_State.addMission(m);
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			// Returning false tells the caller that no further popup was queued.
			HaveSetModal = false;
		}
		return HaveSetModal;
	}
	
}
