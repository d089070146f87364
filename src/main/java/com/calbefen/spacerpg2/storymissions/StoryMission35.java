/*
 * Plays a two-message scene on landing at planet 13, then queues an already accepted
 * meet-and-escort mission paying 10000 credits. Its first target is system 23, and system 16 with
 * planet 13 is its second. The first message is shown without a portrait and the second with one.
 * Unlike the step before it, this step does not activate its successor when the briefing ends:
 * story 36 is only activated when MissionDidSomethingCallback is invoked.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MeetAndEscortMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission35 extends StoryMissionBase {

	final static int StoryId = 35; 
	
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] { "You head to the bar as instructed and listen out for info, but the only thing you hear all night is somebody worried about pirates much further south. His brother was supposed to arrive here from the Haven system but saw a ton of pirates in the Stuli system and got scared.",
							  				 
							  				 "The guy is begging for somebody to escort his brother home. It isn't glamorous work but it is currently your only lead, so you decide to head to the Stuli system to help him out and see what info he might have..."
		
							  				};
	
	int [] DialogPortraits = new int[] {12,12,12,12};
	
	public StoryMission35() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) 
	{
		boolean didCallback = false;
		if ( _State.CurrentState.PlanetId == 13)
		{
			// When you visit Toil
			StoryMissionBase.SetChanged(this);
			// Message 0 uses the no-image builder, so DialogPortraits is only read from message 1
			// on.
			RenderScene modalPopup = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modalPopup, this);
			ModalDialogNumber++;
			didCallback = true;
		}
		
		return didCallback;
	}
	
	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int index) {

		boolean didCallback = true; 
		
		// The bound of 1 matches the two messages. Landing sets the counter to 1, the first
		// callback shows message 1 and sets 2, and the next callback takes the else branch.
		if(ModalDialogNumber <= 1)
		{
			RenderScene modalPopup = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modalPopup, this);
			ModalDialogNumber++;
		}
		else
		{
			MeetAndEscortMission missionToAdd = new MeetAndEscortMission(_State);
			
			// The mission is added already accepted, and its reward of 10000 matches the figure in
			// SuccessMessage.
			missionToAdd.Accepted = true;
			missionToAdd.CreditReward = 10000;
			missionToAdd.EscortAdded = false;
			missionToAdd.EscortType = 20;
			missionToAdd.TargetSystemId = 23; //Stuli
			missionToAdd.SecondTargetSystemId = 16; // Sagarth Major
			missionToAdd.TargetPlanetId = 13; // Toil planet
			missionToAdd.StoryId = StoryId;
			missionToAdd.AttackType = 11;
			missionToAdd.AttackCount = 2;
			missionToAdd.AttackSystemCount = 20;
			missionToAdd.SuccessMessage = "The overjoyed brothers pay you 10,000 credits for your help reuniting them.";
			missionToAdd.Title = "Help a brother out";
			missionToAdd.Description = "Escort a poor lost soul back to Sagarth Major in exchange for his sensor data, which may shed light on pirate movements.";
			missionToAdd.FindMessage = "The dude seems petrified on the radio but promises to follow you back to Sagarth Major in exchange for his sensor data.";
					
			_State.addMission(missionToAdd);
			
			// Detaches and deactivates this step so no further callbacks reach it; story 36 is not
			// activated here.
			planetState.StoryMissionCallback = null;
			StoryMissionBase.Deactivate(this);
			didCallback = false;
		}
		
		return didCallback;
	}

	@Override
	public void MissionCallback(MissionBase mission) {
		// Finishing the escort only removes it, because activating story 36 is left to
		// MissionDidSomethingCallback.
		_State.removeMission(mission);
	}
	
	@Override
	public void MissionDidSomethingCallback(MissionBase mission) {
		// Just activate next mission
		StoryMissionBase.Activate(StoryMissionMap.get(StoryId+1), _State);
	}	
	
	static
	{
		// Queues the factory for key 35, the key StoryMission34 looks up when it hands over.
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() { StoryMissionMap.put(new Integer(StoryId), new StoryMission35()); } });
	}

	

	@Override
	public void loadFromDataString() {
		
		String[] string = Data.split(";"); 
		
		// Not required
		
	}

	@Override
	public void serializeToDataString() {
		
		// Writes empty Data, so ModalDialogNumber is not saved.
		Data = "";
		
		// Not required!
		
	}
}
