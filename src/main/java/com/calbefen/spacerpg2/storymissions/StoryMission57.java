/*
 * Plays a three-message dialog on any landing in system 4, then queues a transport mission to
 * system 2, planet 2, and activates story 58. The mission works like the previous step:
 * OnPlanetLanding shows message 0 with this object as the popup callback, and ModalCallback
 * advances ModalDialogNumber through the rest. When the cursor runs past the messages, it clears
 * the planet state's callback, deactivates itself and adds the follow-up mission. The static
 * initializer queues registration under id 57, and only the landing counters are serialized.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission57 extends StoryMissionBase
{
	final static int StoryId = 57;

	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	/**
	 * Cursor into DialogMessages and DialogPortraits; it is not saved, so it restarts at 0 on a
	 * fresh instance.
	 */
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = new String[]
			{
				"The Chancellor listens as you tell him everything, and looks pensive. He is less jubilant than you expected.\n\"This is great news... I will have the senate prepare a formal document, a statement of our new alliance.\"",
				"\"The Telk will have to come here to sign it... he seems very genuine about his desire for peace, so I don't suppose that will be a problem. Once he is here, we can sort this out once and for all! He will have to pass through New Dinas on his way to Earth, I want you stationed there ASAP.\"",
				"\"Make sure you are ready for battle...\""
			};
	
	int[] DialogPortraits = new int[]
			{
				14,
				14,
				14,
				14
			};
	
	public StoryMission57()
	{
		super(StoryId);
	}
	
	/**
	 * Unlike story 56, this checks only the solar system, so landing on any planet in system 4
	 * starts the dialog.
	 */
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean pHandled = false;
		SetChanged(this);
		
		if(_State.SolarSystem.PKID == 4)
		{
			RenderScene scene = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(scene, this);
			ModalDialogNumber++;
			pHandled = true;
		}
	
		return pHandled;
	}
	
	public void serializeToDataString()
	{
		Data = "";
		Data += _PlanetLandings + ";";
		// Uses the same "landings;lastPlanet;" format as the other story steps, for example
		// "0;-1;".
		Data += _LastPlanetId + ";";
	}
	
	public void loadFromDataString()
	{
		// Expects at least two numeric fields; a shorter or non-numeric string makes this throw.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	/**
	 * Trace: the landing leaves the cursor at 1, callbacks show messages 1 and 2, and the call
	 * that finds the cursor at 3 ends the mission. stillHandled starts false and is only set true
	 * when another popup is queued.
	 */
	public boolean ModalCallback(OnPlanetGameState planetState, int selection)
	{
		boolean stillHandled = false;
		
		if(ModalDialogNumber <= 2)
		{
			RenderScene scene = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(scene, this);
			ModalDialogNumber++;
			stillHandled = true;
		}
		else
		{
			// Clears the planet state's story callback before deactivating, so no later popup
			// calls back into this mission.
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			
			DirectTransportMission mission = new DirectPeopleTransportMission(_State);
			mission.StoryId = StoryId;
			mission.ItemId = -1;
			mission.CreditReward = 0;
			mission.NumberOfItems = 0;
			
			// System 2 is where story 58 waits for the player to land.
			mission.TargetSystemId = 2;
			mission.TargetPlanetId = 2;
			
			mission.SuccessMessage = "";
			mission.FailMessage = "";
			
			mission.Title = "Head to New Dinas, ready for battle";
			mission.Description = "The Telk will be coming to Earth to sign the new treaty. You have been told to go to New Dinas, fully prepared for battle.";
			
			_State.addMission(mission);

			// Story 58 is activated only after the transport mission has been added to the state.
			Activate(StoryMissionMap.get(58), _State);
		}
		
		return stillHandled;
	}

	public void MissionCallback(MissionBase pMission)
	{
		_State.removeMission(pMission);
	}
	
	/**
	 * Queues a Runnable that puts a new instance into StoryMissionMap under id 57 when the queued
	 * tasks are run.
	 */
	static 
	{
		StoryMissionBase.StoryMissionsToAdd.add
		(
            new Runnable() { public void run() 
            {
                StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission57());  } 
            }
		);
	}
}
