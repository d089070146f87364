/*
 * Concludes the wreckage chain at the home station with a three-page dialog. The final callback
 * then raises the player station to level 4. It sets the home system's average ship count to 5 and
 * writes that system and the station record to the database. It also makes PlayerOwnedSystems at
 * least 1. systemNumber is captured at landing and saved as a plain integer, so the final step can
 * still index MapInformation after a reload.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;

//---------------------------------------------------------------------------------
// Return Special Wreckage
//---------------------------------------------------------------------------------
public class StoryMission66 extends StoryMissionBase 
{
	
	static {
		// The instance is only created and stored under key 66 when the queued Runnable runs.
		// StoryMission65 later activates it from that map.
		StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionMap.put(new Integer(StoryId), new StoryMission66());
			}
		});
	}
	public StoryMission66() {
		super(StoryId);
	}
	final static int StoryId = 66;
	//--------------------------------------
	// Member Variables
	//--------------------------------------
	// Story Info
	public int systemNumber;

	//--------------------------------------
	// Missions
	//--------------------------------------
	// Specific Story Variables
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[]{
		"You hand off the special cargo to Taf, who is very pleased.\n\"WOW, THIS IS AWESOME. BE RIGHT BACK\"",
		"You end up waiting over an hour before he returns, but Taf has good news.\n\"I will start upgrading your station right now, which will gain you access to my awesome battleship design. More-so, this will unlock your ability to conquer star systems...\"",
		"\"Attempting to conquer a star system will not win you any friends, so be careful...\nGood luck! Have fun, and thanks for playing ;)\""
	};
	/**
	 * Indices 0 to 2 are read, one per dialog page. The fourth entry is never reached.
	 */
	int[] DialogPortraits = new int[]{ 18, 18, 18, 18};
	//---------------------------------------------------------------------------------
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState state) {
		if(!state._Planet.Name.equals("Home Station")) return false;
		// As in story 65, only the home station whose system's first planet has texture
		// planets[50] triggers the dialog.
		if(_State._Planets.get(0).getTextureID(0) != TextureStore.planets[50]) return false;
		// Captured here, so the final callback updates the system the player actually landed in.
		systemNumber = _State.SolarSystem.PKID;
		SetChanged(this);
		RenderScene modalMessage = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], 
				DialogMessages[0], _State._Renderer, 0);
		state.addModalPopup(modalMessage, this);
		this.ModalDialogNumber++;
		return true;
	}
	@Override
	public void serializeToDataString() {
		Data = "" + systemNumber;
	}
	@Override
	public void loadFromDataString() {
		// Data must be a plain integer, as written by serializeToDataString. Otherwise parseInt
		// throws NumberFormatException.
		systemNumber = Integer.parseInt(Data);
	}
	@Override
	public boolean ModalCallback(OnPlanetGameState state, int ModalStage) {
		// Trace: landing shows page 0 (counter 1). Callbacks show pages 1 and 2 (counter 3). The
		// third callback runs the else branch.
		if(ModalDialogNumber <= 2) {
			RenderScene modalMessage = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], 
					DialogMessages[this.ModalDialogNumber], _State._Renderer, 0);
			state.addModalPopup(modalMessage, this);
			this.ModalDialogNumber++;
			return true;
		} else {
			GalacticGameState.setPlayerStationLevel(4);
			// MapInformation is indexed by PKID minus one, so systemNumber must be between 1 and
			// the array length. For example, system 1 maps to index 0.
			_State.MapInformation[systemNumber - 1].System.AverageNumberOfShips = 5;
			// The average-ship change only reaches the database through this save, so it must
			// follow the assignment above.
			Database.Instance.saveSolarSystem(_State.MapInformation[systemNumber - 1].System);
			Database.Instance.updatePlayerStation3(systemNumber);
			// Only a count of 0 is raised to 1. Any higher count is kept.
			if(_State.PlayerOwnedSystems == 0) {
				_State.PlayerOwnedSystems = 1;
			}
			state.StoryMissionCallback = null;
			Deactivate(this);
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
