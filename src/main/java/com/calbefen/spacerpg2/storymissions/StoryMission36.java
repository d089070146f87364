/*
 * Shows a single message without a portrait when the player lands on planet 13. When that message
 * is dismissed, the step activates story 37 and queues a people-transport mission back to planet 1
 * in system 1. ModalCallback performs this handover on any callback, without checking
 * ModalDialogNumber or index, so the step ends after one popup.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission36 extends StoryMissionBase {

	final static int StoryId = 36; 
	
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] { "You investigate the scan data and are surprised to see a significant pirate fleet passing through the system. Stuli is closer to Kiaran than Sagarth Major, but it is weird that they were so far south. You need to take this information back to Earth."
		
							  				};
	
	int [] DialogPortraits = new int[] {12,12,12,12};
	
	public StoryMission36() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) 
	{
		boolean didCallback = false;
		// Fires on planet 13, the planet that story 35 sets as its escort mission's target planet.
		if ( _State.CurrentState.PlanetId == 13)
		{
			// When you visit Toil
			StoryMissionBase.SetChanged(this);
			RenderScene modalPopup = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modalPopup, this);
			ModalDialogNumber++;
			didCallback = true;
		}
		
		return didCallback;
	}
	
	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int index) {

		// Starts false because this callback always ends the step rather than queuing another
		// popup.
		boolean didCallback = false; 

		// Just activate next mission
		StoryMissionBase.Activate(StoryMissionMap.get(StoryId+1), _State);
		
		DirectTransportMission missionToAdd = new DirectPeopleTransportMission(_State);
		missionToAdd.StoryId = StoryId;
		
		// The mission carries no items and pays nothing; what it sets up is the destination below.
		missionToAdd.ItemId = -1;
		missionToAdd.CreditReward = 0;
		missionToAdd.NumberOfItems = 0;
		missionToAdd.TargetSystemId = 1; //Sol
		missionToAdd.TargetPlanetId = 1; // Earth planet
		missionToAdd.SuccessMessage = "";
		missionToAdd.FailMessage = "";
		missionToAdd.Title = "Take intel back to Sol";
		missionToAdd.Description = "You saw some interesting pirate movements in the scan data from the ship you escorted out of Stuli, the Minister probably wants to see it...";
		missionToAdd.CargoManifest = "";
				
		_State.addMission(missionToAdd);
		
		// Detaching and deactivating after adding the mission leave this step unable to receive
		// further callbacks.
		planetState.StoryMissionCallback = null;
		StoryMissionBase.Deactivate(this);
		
		return didCallback;
	}

	@Override
	public void MissionCallback(MissionBase mission) {
		// Completion only removes the mission, because story 37 was already activated in
		// ModalCallback.
		_State.removeMission(mission);
	}
	
	static
	{
		// Queues the factory for key 36, the key StoryMission35 activates.
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() { StoryMissionMap.put(new Integer(StoryId), new StoryMission36()); } });
	}

	

	@Override
	public void loadFromDataString() {
		
		String[] string = Data.split(";"); 
		
		// Not required
		
	}

	@Override
	public void serializeToDataString() {
		
		Data = "";
		
		// Not required!
		
	}
}
