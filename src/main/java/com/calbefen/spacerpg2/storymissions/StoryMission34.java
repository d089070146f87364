/*
 * Plays a four-message briefing when the player lands on planet 1, then activates story 35 and
 * queues a people-transport mission to planet 13 in system 16. OnPlanetLanding shows the first
 * message and each ModalCallback shows the next, with ModalDialogNumber carrying the position
 * between calls. Once past the last message, the step adds the mission and deactivates itself. The
 * static block queues a factory that puts an instance in StoryMissionMap under key 34.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission34 extends StoryMissionBase {

	final static int StoryId = 34; 
	
	/**
	 * Index of the next message to show. serializeToDataString does not write it.
	 */
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] { "You are not sure what to expect, but the aid returns and once again guides you to 'the room'.\n" +
							  				 "\"Brilliant work!\" The Minister of Internal Affairs returns and thanks you profusely for your actions, leaving you feeling oddly good.",
							  				 
							  				 "\"I don't know if it was skill, or just incredibly lucky timing, but we got some great data, better than all our prior attempts. It is clear from your scans the pirates must be based out of Kiaran or perhaps Sagarth Major.\"",
							  				 
							  				 "\"The pirate presence in Kanworth looks to be more predatory. We have known Mariis in the Kiaran system has been sympathetic to pirates for a long time now, but we didn't think they were actually based there. Previous raids found nothing.\"",
							  				 
							  				 "\"We do not want to commit to another big raid until we are more sure. I want you to head to Toil in the Sagarth Major system and lie low in the bar for a while. Just keep your ears open, see what you can find. Report back here when you are done.\""
								 									  				
							  				};
	
	int [] DialogPortraits = new int[] {12,12,12,12};
	
	public StoryMission34() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) 
	{
		// True only when a popup was queued, which happens only on planet 1.
		boolean didCallback = false;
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
		
		// The bound of 3 matches the four messages. Landing shows message 0 and sets the counter
		// to 1, callbacks show messages 1, 2 and 3, and the callback after message 3 finds 4 and
		// takes the else branch.
		if(ModalDialogNumber <= 3)
		{
			RenderScene modalPopup = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modalPopup, this);
			ModalDialogNumber++;
		}
		else
		{
			// StoryId+1 is 35, the key that StoryMission35 registers under.
			StoryMissionBase.Activate(StoryMissionMap.get(StoryId+1), _State);
			
			DirectTransportMission missionToAdd = new DirectPeopleTransportMission(_State);
			missionToAdd.StoryId = StoryId;
			
			missionToAdd.ItemId = -1;
			missionToAdd.CreditReward = 0;
			missionToAdd.NumberOfItems = 0;
			missionToAdd.TargetSystemId = 16; //Sagarth Major
			missionToAdd.TargetPlanetId = 13; // Toil planet
			missionToAdd.SuccessMessage = "";
			missionToAdd.FailMessage = "";
			missionToAdd.Title = "Snoop around Toil";
			missionToAdd.Description = "The Minister wants you to snoop around Toil in the Sagarth Major system to see if you can spot any significant pirate presence based there.";
					
			_State.addMission(missionToAdd);
			
			// Clearing the callback and deactivating stop further popups from reaching this step;
			// returning false reports that no popup was queued.
			planetState.StoryMissionCallback = null;
			StoryMissionBase.Deactivate(this);
			didCallback = false;
		}
		
		
		return didCallback;
	}

	@Override
	public void MissionCallback(MissionBase mission) {
		// Removes the finished mission only; story 35 was already activated when the mission was
		// created.
		_State.removeMission(mission);
	}
	
	static
	{
		// Only queues the Runnable; the instance reaches StoryMissionMap under key 34 when the
		// queued Runnables are run.
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() { StoryMissionMap.put(new Integer(StoryId), new StoryMission34()); } });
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
