/*
 * Counts planet changes, and once at least two have happened it waits for a landing on planet 9 to
 * play a two-page dialogue. After the dialogue it offers a passenger transport mission, and when
 * that mission calls back, story 3 is activated. While the player keeps landing elsewhere, a
 * reminder popup appears periodically. The counters survive saves through Data in the form
 * "landings;lastPlanet;".
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission2 extends StoryMissionBase
{
	/**
	 * Counts changes of planet rather than landings: landing twice in a row on the same planet
	 * counts once.
	 */
	int _PlanetLandings=0;
	/**
	 * Starts at -1 so that the first landing always counts.
	 */
	int _LastPlanetId=-1;
	static final int StoryId=2;
	int ModalDialogNumber=0;
	String[] DialogMessages=new String[]
	{
		"You get a signal from Reyna not long after you start your descent. \"I am glad you showed up!\" she says with a smile, \"I am all done here and need to get to Skythorpe Prime\". You don't see how anything in the Skythorpe system could relate to any asteroid mining business but Reyna apparently needs some help from a special contact...",
		"\"The Caprizon CEO is a hard man, difficult to negotiate with and not going to budge unless I pull some other strings. My contact has something brewing on Skythorpe Prime that could make all the difference. As before I am happy to pay 20,000 credits for the trip.\n\nWhen do we leave?\""
	};
	
	static
	{
		StoryMissionsToAdd.add(new Runnable()
		{
			
			@Override
			public void run() 
			{
				StoryMissionMap.put(StoryId, new StoryMission2());				
			}
		});
	}
	
	public StoryMission2()
	{
		super(StoryId);
	}
	
	public boolean OnPlanetLanding(OnPlanetGameState state)
	{
		boolean handled=false;
		
		SetChanged(this);
		// Example: landings on planets 5, 5, 7 give a count of 2.
		if(_LastPlanetId!=_State.CurrentState.PlanetId)
			_PlanetLandings++;
		_LastPlanetId=_State.CurrentState.PlanetId;
		
		if(_PlanetLandings>=2&&_State.CurrentState.PlanetId==9) // in the Kanworth system
		{
			RenderScene modal=Utilities.constructStoryModalMessage(TextureStore.story_portraits[0], DialogMessages[0], _State._Renderer, 0);
			state.addModalPopup(modal, this);
			ModalDialogNumber++;
			handled=true;
		}
		else if(_PlanetLandings>=6&&_State.CurrentState.PlanetId!=9)
		{
			// Resetting to 2 means the next reminder comes after four more counted landings away
			// from planet 9 (counts 3, 4, 5, 6).
			_PlanetLandings=2;
			RenderScene modal=Utilities.constructSmallModalMessage("Reminder", "Emily Reyna is probably expecting you back in the Kanworth system...", _State._Renderer);
			// This popup is added without this object as a callback, unlike the story pages.
			state.addModalPopup(modal);
			handled=true;
		}
		
		return handled;
	}
	
	public void serializeToDataString()
	{
		Data="";
		// Example: 3 landings with the last planet 7 give "3;7;".
		Data=Data+_PlanetLandings+";";
		Data=Data+_LastPlanetId+";";
	}
	
	public void loadFromDataString()
	{
		String[] stuff=Data.split(";");
		// Reads the two fields in the order serializeToDataString wrote them. The trailing empty
		// field after the final ';' is dropped by split.
		_PlanetLandings=Integer.parseInt(stuff[0]);
		_LastPlanetId=Integer.parseInt(stuff[1]);
	}
	
	public boolean ModalCallback(OnPlanetGameState state,int result)
	{
		// Starts as true here, so the method reports handled while pages remain and returns false
		// only when it creates the mission.
		boolean handled=true;
		
		// The landing shows page 0 and sets the counter to 1. Page 1 is shown here, and the next
		// callback, with the counter at 2, creates the mission.
		if(ModalDialogNumber<=1)
		{
			RenderScene modal=Utilities.constructStoryModalMessage(TextureStore.story_portraits[0], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			state.addModalPopup(modal, this);
			ModalDialogNumber++;
		}
		else
		{
			state.StoryMissionCallback=null;
			Deactivate(this);
			// The mission is created after this story has deactivated.
			DirectTransportMission m=new DirectPeopleTransportMission(_State);
			m.StoryId=StoryId;
			m.ItemId=62;
			m.CreditReward=20000;
			m.NumberOfItems=1;
			m.TargetSystemId=4;
			m.TargetPlanetId=4;
			// The reward is formatted into both messages, so changing CreditReward keeps the text
			// consistent.
			m.SuccessMessage="Emily Reyna once again thanks you profusely and strolls out with a purpose. You have been paid "+Utilities.FormatCurrency(m.CreditReward)+" credits.";
			m.FailMessage="";
			m.Title="Transport Emily Reyna to Skythorpe";
			m.Description="Emily Reyna wants to get to Skythorpe Prime in the Skythorpe system for another business meeting, and she is willing to pay "+Utilities.FormatCurrency(m.CreditReward)+" credits for your services.";
			m.CargoManifest="Emily Reyna";
			_State.addMission(m);
			handled=false;
		}
		
		return handled;
	}
	
	public void MissionCallback(MissionBase mission)
	{
		_State.removeMission(mission);
		// Completing the transport mission is what advances the story to id 3.
		Activate(StoryMissionMap.get(3),_State);
	}
}
