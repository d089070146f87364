/*
 * Plays a four-message briefing on landing at planet 1. Once the last message is dismissed, it
 * activates the story step keyed 40 and deactivates itself without adding any mission.
 * StoryMission38 activates this step through its MissionDidSomethingCallback. This step's own
 * MissionDidSomethingCallback is overridden to do nothing.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission39 extends StoryMissionBase {

	final static int StoryId = 39; 
	
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] { "You exit your ship and walk right into the Minister of Internal Affairs and a bunch his advisers. He can't believe what you messaged ahead. As soon as you make it to the briefing room he roars aloud \"They disappeared?!\"",
												 
											 "\"I know you are not incompetent, but if you hadn't also sent your damn sensor data I wouldn't have believed you. They took off in completely the wrong direction, clearly NOT taking a normal hyper-route. This is an incredible find...\"",

											 "\"Hell, I have to give the pirates some credit. No wonder we stopped being able to push them back. Some crazy bastard must have mapped out a new secret route through the asteroid field where they can all go to regroup and repair.\"",
											 
											 "\"This needs to be discussed at higher levels, the Chancellor needs to be informed and we need to come up with an approach to tackle this thing. We will contact you when we need you again.\""
	  				};
	
	/**
	 * All four messages use portrait 12.
	 */
	int [] DialogPortraits = new int[] {12,12,12,12};
	
	public StoryMission39() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) 
	{
		boolean didCallback = false;
		// True only on planet 1, when the first message is queued.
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
		
		// The counter is 1 after landing; callbacks show messages 1 to 3, and the callback that
		// finds 4 ends the step.
		if(ModalDialogNumber <= 3)
		{
			RenderScene modalPopup = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modalPopup, this);
			ModalDialogNumber++;
		}
		else
		{			
			// Just activate next mission
			StoryMissionBase.Activate(StoryMissionMap.get(StoryId+1), _State);
				
			// Unlike steps 34 to 38, no mission is created here; the step hands over directly and
			// detaches.
			planetState.StoryMissionCallback = null;
			StoryMissionBase.Deactivate(this);
			didCallback = false;
		}
		
		return didCallback;
	}

	@Override
	public void MissionCallback(MissionBase mission) {
		_State.removeMission(mission);
	}
	
	/**
	 * Left empty, so nothing happens when a mission invokes it on this step.
	 */
	@Override
	public void MissionDidSomethingCallback(MissionBase mission) {

	}
	
	static
	{
		// Queues the factory for key 39, the key StoryMission38 activates.
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() { StoryMissionMap.put(new Integer(StoryId), new StoryMission39()); } });
	}

	

	@Override
	public void loadFromDataString() {
		
		String[] string = Data.split(";"); 
		
		// Not required
		
	}

	@Override
	public void serializeToDataString() {
		
		// Writes empty Data, so the briefing position is not saved.
		Data = "";
		
		// Not required!
		
	}

}
