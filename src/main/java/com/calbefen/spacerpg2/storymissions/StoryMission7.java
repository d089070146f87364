/*
 * Plays a single-page debrief when the player lands on planet id 24, showing portrait 2. The popup
 * is registered with this step. Its one callback activates story 8, clears the callback and
 * deactivates this step. No story state is persisted, and the trigger depends only on the current
 * planet id.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

//---------------------------------------------------------------------------------
// Return Special Cargo
//---------------------------------------------------------------------------------
public class StoryMission7 extends StoryMissionBase 
{
	
	static {
		// The instance is created and stored under key 7 when the queued Runnable runs.
		StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionMap.put(new Integer(StoryId), new StoryMission7());
			}
		});
	}
	public StoryMission7() {
		super(StoryId);
	}
	final static int StoryId = 7;
	//--------------------------------------
	// Missions
	//--------------------------------------
	// Specific Story Variables
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[]{
		"\"Excellent work!\" says Admiral Kuefer as your special cargo nods to him and marches off.\n\"That agent has valuable intel on the situation. You did well, we will definitely be seeing more of each other soon...\""
	};
	/**
	 * Single entry read at index ModalDialogNumber, which is 0 on the first qualifying landing.
	 */
	int[] DialogPortraits = new int[]{ 2 };
	//---------------------------------------------------------------------------------
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState state) {
		// Check to see what planet the player is landing on
		if(_State.CurrentState.PlanetId == 24) {
			// Marked changed only when the debrief actually fires. Landings elsewhere leave the
			// step untouched.
			SetChanged(this);
			RenderScene modalMessage = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], 
					DialogMessages[0], _State._Renderer, 0);
			state.addModalPopup(modalMessage, this);
			this.ModalDialogNumber++;
			return true;
		} else {
			return false;
		}
	}
	@Override
	public void serializeToDataString() {
		// Nothing needs saving, since the trigger uses only the fixed planet id.
		Data = "";
	}
	@Override
	public void loadFromDataString() {
		String[] stuff = Data.split(";");
	}
	@Override
	public boolean ModalCallback(OnPlanetGameState state, int ModalStage) {
			// There is only one page, so the first callback always finishes the step. Story 8 is
			// activated before this step clears the modal callback and deactivates itself.
			Activate(StoryMissionBase.StoryMissionMap.get(8), _State);
			state.StoryMissionCallback = null;
			Deactivate(this);
			return false;
	}
	/**
	 * Drops the given mission from the game state.
	 */
	public void MissionCallback(MissionBase mission) {
		_State.removeMission(mission);
	}
}
