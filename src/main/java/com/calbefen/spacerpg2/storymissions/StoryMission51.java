/*
 * Runs one story step: landing in a system whose PKID is 4 queues one portrait message, and
 * dismissing it closes the step and activates story mission 52. The static block adds a Runnable
 * to StoryMissionsToAdd that, when run, puts a fresh instance into StoryMissionMap under StoryId.
 * OnPlanetLanding leaves ModalDialogNumber at 1, so the first ModalCallback goes straight to the
 * closing branch.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission51 extends StoryMissionBase{
	static final int StoryId = 51;
	
	static {StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){public void run(){
		   StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission51());
    }});}
		
	/**
	 * These two fields are written and read by the data-string methods but not changed in this
	 * class; ModalDialogNumber is not part of the saved string.
	 */
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = {
"The Chancellor is also not impressed by the lack of sensor data.\n\"There is no way pirates would bother with something like that. There is something wrong here. We need data straight from the source. Give me a few days to gather the intel we need, then return here. I have a special mission for you...\"",
};
	int[] DialogPortraits = {14};
	
	public StoryMission51(){super(StoryId);}
	
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		boolean handled = false;
		// Called on every landing, before the system check.
		SetChanged(this);
		
		if( _State.SolarSystem.PKID == 4){
			// Always shows message 0, with the portrait picked by the current counter, which is 0
			// on a first landing.
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal,this);
			ModalDialogNumber++;
			handled = true;		
		}
		return handled;
	}
	
	public void  serializeToDataString(){
		
		Data = "";
		Data += String.valueOf(_PlanetLandings) + ";";
		Data += String.valueOf(_LastPlanetId) + ";";
	}
	
	public void loadFromDataString(){
		
		// Expects at least two numeric fields, as serializeToDataString writes them; split drops
		// the empty text after the trailing ';', so "0;-1;" gives two elements.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	public boolean ModalCallback(OnPlanetGameState planetState,int result){
		boolean handled = true;
		if(ModalDialogNumber <= 0){
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal,this);
			ModalDialogNumber++;
		}
		else{
			// Clears the callback hook before handing over, and the method then returns false
			// because no further popup was queued.
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			Activate(StoryMissionMap.get(52),_State);
			
			handled = false;
		}
		return handled;
	}
	
	public void MissionCallback(MissionBase mission){
		//Will get called when the mission is complete.
		_State.removeMission(mission);
	}
}
