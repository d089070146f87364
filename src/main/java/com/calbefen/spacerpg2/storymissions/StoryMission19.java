/*
 * Plays a three-page dialogue when the player lands on planet 26, then activates story 20 and
 * deactivates itself. It registers itself through the same queued-Runnable pattern under id 19.
 * OnPlanetLanding shows page 0 with this object as the callback, and ModalCallback advances
 * through the rest. It creates no mission of its own, and MissionCallback only removes whatever
 * mission it is given.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission19 extends StoryMissionBase
{
	static final int StoryId=19;
	/**
	 * Next page index, also used to select the matching entry of DialogPortraits.
	 */
	int ModalDialogNumber=0;
	String[] DialogMessages=new String[]
	{
		"Guards guide you and Reyna to the Telk's little room, and he greets you warmly.\n\"I hear it was a successful mission! The Morak has sent his regards already, thanking us for our help. I am glad to see you both back here safely, I trust it all went smoothly?\"",
		"\"Actually...\" Reyna says, \"It went too smoothly. We barely had to do anything. I was suspicious and went back over the sensor logs, and found something quite alarming. The Mora Navy is fielding Inheritor weapon systems! Here, take a look.\"",
		"\"My god! Just small weapons and point defence beams by the looks of it, but doing this behind our backs is a clear breach of the terms of our alliance. I need to contact the Glak immediately to see if he knows anything about this... I will need you both back here shortly. Dismissed!\""
	};
	int[] DialogPortraits=new int[]{4,1,4};
	
	static
	{
		StoryMissionsToAdd.add(new Runnable()
		{
			
			@Override
			public void run() 
			{
				StoryMissionMap.put(StoryId, new StoryMission19());				
			}
		});
	}
	
	public StoryMission19()
	{
		super(StoryId);		
	}
	
	public boolean OnPlanetLanding(OnPlanetGameState state)
	{
		boolean handled=false;
		
		// Only planet 26 triggers the dialogue. The first page is read through ModalDialogNumber,
		// which is 0 on a fresh instance.
		if(_State.CurrentState.PlanetId==26)
		{
			SetChanged(this);
			
			RenderScene modal=Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			state.addModalPopup(modal, this);
			ModalDialogNumber++;
			
			handled=true;
		}
		
		return handled;
	}	
	
	public void serializeToDataString()
	{
		// No progress is persisted, so a reload restarts the dialogue from page 0.
		Data="";
	}
	
	public void loadFromDataString()
	{
		String[] stuff=Data.split(";");
	}
	
	public boolean ModalCallback(OnPlanetGameState state,int result)
	{
		boolean handled=false;
		
		// Pages 1 and 2 are shown here. Once the counter reaches 3, the else branch runs.
		if(ModalDialogNumber<=2)
		{
			RenderScene modal=Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			state.addModalPopup(modal, this);
			ModalDialogNumber++;
			handled=true;
		}
		else
		{
			// Story 20 is activated before this story deactivates, and the method returns false
			// because no popup was queued.
			Activate(StoryMissionMap.get(20),_State);
			
			state.StoryMissionCallback=null;
			Deactivate(this);
		}
		
		return handled;
	}
	
	public void MissionCallback(MissionBase mission)
	{
		_State.removeMission(mission);
	}	
}
