/*
 * Handles the return to the player's station after its first upgrade. Landing on "Home Station"
 * records the current system id, queues a passenger mission to the first planet of system 104 and
 * shows one message. Dismissing that message activates story 64, hands it the recorded system id
 * and deactivates this step. A home-station landing is ignored when texture 0 of the first loaded
 * planet equals planets[48].
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;

public class StoryMission63 extends StoryMissionBase {
	static {
		StoryMissionsToAdd.add(new Runnable() { @Override public void run(){ StoryMissionMap.put(StoryId, new StoryMission63()); } });
	}
	
	static final int StoryId = 63;
	
	public StoryMission63() {
		super(StoryId);
	}

	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] { 
		"You are impressed at what the crazy old man has managed to do for you here. He even has a shipyard with your own custom fighters in here! You wonder if he could design you even bigger ships? You had beter go talk to him again...", 
    };
	private int systemNumber;

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState){
		boolean handled = false;
		if (!planetState._Planet.Name.equals("Home Station")){
			handled = false;
		} else if (_State._Planets.get(0).getTextureID(0) == TextureStore.planets[48]){
			handled = false;	
			
		} else {
			SetChanged(this);
			systemNumber = _State.SolarSystem.PKID;

			DirectTransportMission m = new DirectPeopleTransportMission(_State);
			m.StoryId = StoryId;
			m.ItemId = -1;
			m.CreditReward = 0;
			m.NumberOfItems = 0;
			m.TargetSystemId = 104;
			m.TargetPlanetId = Database.Instance.getPlanetsForSolarSystemId(104)[0].PKID;
			m.SuccessMessage = "";
			m.FailMessage = "";
			m.Title = "Talk to Taf again";
			m.Description = "Taf has done a better job than you thought with your station so far, you figure you should meet him again and see if there is anything else he can do for you.";
			_State.addMission(m);

			RenderScene modal = Utilities.constructStoryModalMessageNoImage(
					DialogMessages[ModalDialogNumber],
					_State._Renderer,
					0);
			planetState.addModalPopup(modal, this);
			planetState.dontClearModal = true;
			ModalDialogNumber++;

			handled = true;
		}
		return handled;
	}

	@Override
	public void serializeToDataString() {
		// systemNumber is the only persisted value and makes up the whole of Data.
		Data = ""+systemNumber;
	}

	@Override
	public void loadFromDataString() {
		systemNumber = Integer.parseInt(Data);
	}
	
	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result){
		// Story 64 targets its delivery at the home system, so the id is written into that object
		// right after activation, and SetChanged is then called on 64 as well as on this step.
		Activate(StoryMissionMap.get(64), _State);
		((StoryMission64)StoryMissionMap.get(64)).systemNumber = systemNumber;
		SetChanged(StoryMissionMap.get(64));
		Deactivate(this);
		planetState.StoryMissionCallback = null;
		return false;
	}

	@Override
	public void MissionCallback(MissionBase mission){
		_State.removeMission(mission);
	}

}
