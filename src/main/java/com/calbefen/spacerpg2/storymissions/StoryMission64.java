/*
 * Continues the station story once the player reaches system 104: a two-page dialog ends by
 * queuing a mission to deliver 10 of item 52 to the first planet of the player's home system.
 * Story 63 writes systemNumber before this step runs; it supplies that target and is persisted as
 * Data. Completing the delivery raises the station to level 3, raises the home system's ship count
 * to 4, updates the station record and activates story 65.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.BringBackTheGoodsMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;

public class StoryMission64 extends StoryMissionBase {
	static {
		StoryMissionsToAdd.add(new Runnable() { @Override public void run(){ StoryMissionMap.put(StoryId, new StoryMission64()); } });
	}
	
	static final int StoryId = 64;
	
	public StoryMission64() {
		super(StoryId);
	}

	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] { 
		"\"HAHA! Its you again! Great to see you, great to see you. The station is pretty radical right? Not actually finished yet though. I have big plans!\"", 
		"\"For starters your faction is going to need bigger ships! I have a few ideas, but we need more equipment on your station. Take 100 tons of equipment there and we will see what I can manage...\"", 
    };
	int[] DialogPortraits = new int[] { 
		18, 
		18, 
		18, 
		18, 
    };
	/**
	 * Public because story 63 assigns it directly when it activates this step.
	 */
	public int systemNumber;

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState){
		boolean handled = false;
		// Any landing inside system 104 opens the dialog, whichever of its planets it is.
		if (_State.SolarSystem.PKID != 104){
			handled = false;
		} else {
			SetChanged(this);
			
			RenderScene modal = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[0],
					_State._Renderer,
					0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
			
			handled = true;
		}
		return handled;
	}

	@Override
	public void serializeToDataString() {
		Data = ""+systemNumber;
	}

	@Override
	public void loadFromDataString() {
		systemNumber = Integer.parseInt(Data);
	}
	
	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result){
		// With two messages this shows page 1 once (counter 1 to 2), and the following dismissal
		// creates the delivery mission.
		if (ModalDialogNumber <= DialogMessages.length-1) {
			RenderScene modal = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber],
					_State._Renderer,
					0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;

			return true;
		} else {
			BringBackTheGoodsMission m = new BringBackTheGoodsMission(_State);
			m.CreditReward = 0;
			m.ItemId = 52;
			m.NumberOfItems = 10;
			m.TargetSystemId = systemNumber;
			// The delivery goes to the first planet the database lists for the home system, not to
			// a planet recorded earlier.
			m.TargetPlanetId = Database.Instance.getPlanetsForSolarSystemId(systemNumber)[0].PKID;

			m.StoryId = StoryId;

			m.SuccessMessage = "";
			m.FailMessage = "Mission Failed.";
			m.SuccessMessage = "Thats all of the equipment delivered. Now lets see what Taf can accomplish...";			
			m.Title = "Bring Equipment back to your Station";
			m.Description = "You need another 100 tons of equipment to get your station upgraded to the next level. Bring it back to your station!";
			m.CargoManifest = "Equipment";

			_State.addMission(m);

			planetState.StoryMissionCallback = null;
			Deactivate(this);
			return false;
		}
	}

	@Override
	public void MissionCallback(MissionBase mission){
		_State.removeMission(mission);
		
		GalacticGameState.setPlayerStationLevel(3);
		
		// increase the number of fighters occasionally encountered
		_State.MapInformation[systemNumber - 1].System.AverageNumberOfShips = 4;
		Database.Instance.saveSolarSystem(_State.MapInformation[systemNumber - 1].System);
		
		// make sure we know its our system
		Database.Instance.updatePlayerStation2(systemNumber);

		if (_State.PlayerOwnedSystems == 0) _State.PlayerOwnedSystems = 1;
		
		Activate(StoryMissionMap.get(65), _State);
	}

}
