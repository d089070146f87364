/*
 * Plays a four-message briefing on landing at planet 1, then queues a Story38FollowPiratesMission.
 * That mission starts with system 18 as its target, is given three system ids in SystemIds, and
 * has system 1 and planet 1 as its final target. Story 39 is activated neither at the end of the
 * briefing nor on mission completion, but from MissionDidSomethingCallback. MissionCallback only
 * removes the mission.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.Story38FollowPiratesMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission38 extends StoryMissionBase {

	final static int StoryId = 38; 
	
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] { "You are flagged on your way to the bar and pulled into a meeting room. The Minister appears on a telescreen.\n\"The agent has come back negative. We are cancelling the raid on Kiaran.\"",
												 
											 "\"They found plenty of evidence of piracy and pirate sympathisers. The economy relies on it unfortunately, but the nature of the operations there seem to be dealing goods and services. After 6 months he still hasn't found a pirate ship for sale, under construction, or even being repaired.\"",

											 "\"It is hard to believe, but combined with the Stuli system evidence it seems as though the pirates have a base further south. To our knowledge there is nothing down there, but we clearly need to re-evaluate that position.\"",
											 
											 "\"I want you to stalk a pirate convoy from Kiaran south, and see where it goes. Just follow the direction they go until you reach their hideout... somehow don't get shot.... and then report back here. Good luck.\""
	  				};
	
	/**
	 * All four messages use portrait 12.
	 */
	int [] DialogPortraits = new int[] {12,12,12,12};
	
	public StoryMission38() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) 
	{
		boolean didCallback = false;
		// Fires on planet 1, the delivery planet of the story 37 mission whose callback activated
		// this step.
		if ( _State.CurrentState.PlanetId == 1)
		{
			// When you visit Earth
			StoryMissionBase.SetChanged(this);
			RenderScene modalPopup = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modalPopup, this);
			ModalDialogNumber++;
			didCallback = true;
		}
		
		return didCallback;
	}
	
	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int index) {

		boolean didCallback = true; 
		
		// Same four-message pattern as the earlier briefings: the counter reaches 4 after message
		// 3 is dismissed, and the else branch runs.
		if(ModalDialogNumber <= 3)
		{
			RenderScene modalPopup = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modalPopup, this);
			ModalDialogNumber++;
		}
		else
		{			
			Story38FollowPiratesMission missionToAdd = new Story38FollowPiratesMission(_State);
			missionToAdd.StoryId = StoryId;
			missionToAdd.CreditReward = 0;
			missionToAdd.SuccessMessage = "";
			missionToAdd.FailMessage = "";
			missionToAdd.TargetSystemId = 18; //Kiaran
			missionToAdd.FinalSystemId = 1; // Sol
			missionToAdd.TargetPlanetId = 1; //Earth planet
			// TargetSystemId 18 matches the first entry of SystemIds, and CurrentTargetSystemId
			// starts at 0.
			missionToAdd.CurrentTargetSystemId = 0;
			missionToAdd.SystemIds = new String[] {"18", "19", "23"}; // One system for each stage of the mission
			missionToAdd.Title = "Follow Pirate Convoy";
			missionToAdd.Description = "Follow the pirate convoy ships to their destination to track down the secret pirate base...";
					
			_State.addMission(missionToAdd);
						
			// No next step is activated here; that is left to MissionDidSomethingCallback.
			planetState.StoryMissionCallback = null;
			StoryMissionBase.Deactivate(this);
			didCallback = false;
		}
		
		return didCallback;
	}

	@Override
	public void MissionCallback(MissionBase mission) {
		// Completion only removes the mission, because story 39 depends on
		// MissionDidSomethingCallback instead.
		_State.removeMission(mission);
	}
	
	/**
	 * StoryId+1 is 39, the key StoryMission39 registers under.
	 */
	@Override
	public void MissionDidSomethingCallback(MissionBase mission) {
		// Just activate next mission
		StoryMissionBase.Activate(StoryMissionMap.get(StoryId+1), _State);
	}
	
	static
	{
		// Queues the factory for key 38, the key StoryMission37 activates from its
		// MissionCallback.
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() { StoryMissionMap.put(new Integer(StoryId), new StoryMission38()); } });
	}

	

	@Override
	public void loadFromDataString() {
		
		String[] string = Data.split(";"); 
		
		// Not required
		
	}

	@Override
	public void serializeToDataString() {
		
		// Writes empty Data, so nothing in this step is saved.
		Data = "";
		
		// Not required!
		
	}

}
