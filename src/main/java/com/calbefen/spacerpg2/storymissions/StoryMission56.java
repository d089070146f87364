/*
 * Plays a short dialog scene when the player lands on planet 26 in system 43, then hands the story
 * on to mission 57. OnPlanetLanding opens the first popup with this object as its callback.
 * ModalCallback then steps through the remaining messages, using ModalDialogNumber as a shared
 * cursor into DialogMessages and DialogPortraits. After the last message it detaches itself,
 * deactivates, queues a passenger-transport mission to system 4, planet 4, and activates story 57.
 * Only the two landing counters go into the data string; the dialog cursor does not.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission56 extends StoryMissionBase
{
	/**
	 * Key under which the static initializer registers this class in StoryMissionMap; it is also
	 * stamped onto the follow-up transport mission.
	 */
	final static int StoryId = 56;

	/**
	 * Saved and restored through the data string; nothing else in this class reads or changes
	 * these two counters.
	 */
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	/**
	 * Index of the message the next ModalCallback will show; each popup shown moves it on by one.
	 */
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = new String[]
			{
				"You are led to a small cosy room and the meet the Telk, who seems genuinely concerned.\n\"We have had our suspicions, and your intel confirms it. The Morak has done the unthinkable and put the SS Alliance in jeopardy. I think that sadly an internal conflict is inevitable.\"",
				"\"This war with the Republic is being fought for the wrong reasons. I would like to ask that we put aside our differences, and form a truce between the true SS alliance and the Republic. The Mora Kingdom has soured our relationship, but we can return back to what we had.\"",
				"The Telk enthusiastically outlines a grand plan for peace in the Galaxy, and pledges swift action against the Mora Kingdom for their treachery. \"If you would side with us, and keep the pressure on the Mora while we engage them fully, that would help immensely.\"",
				"You need to take this information back to the Chancellor immediately. A Sovereign States civil war is imminent, and the war with the Republic may finally be over!"
			};
	
	/**
	 * Indices into TextureStore.story_portraits, parallel to DialogMessages; the last message is
	 * drawn without an image, so its -1 entry is not used as an index.
	 */
	int[] DialogPortraits = new int[]
			{
				4,
				4,
				4,
				-1
			};
	
	public StoryMission56()
	{
		super(StoryId);
	}
	
	/**
	 * SetChanged runs on every landing, but only the target planet starts the dialog and makes
	 * this return true.
	 */
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean pHandled = false;
		SetChanged(this);
		
		if(_State.SolarSystem.PKID == 43 && planetState._Planet.PKID == 26)
		{
			RenderScene scene = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(scene, this);
			ModalDialogNumber++;
			pHandled = true;
		}
	
		return pHandled;
	}
	
	/**
	 * Writes the counters as "landings;lastPlanet;", so the defaults give "0;-1;".
	 */
	public void serializeToDataString()
	{
		Data = "";
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}
	
	public void loadFromDataString()
	{
		// String.split drops the trailing empty field, so "0;-1;" yields exactly two entries;
		// fewer fields or a non-number makes the parse throw.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	/**
	 * Trace: the landing shows message 0 and sets the cursor to 1. Callbacks then show 1 and 2
	 * with portraits, show 3 without an image, and end the mission at cursor 4. The method returns
	 * true while a popup is still queued.
	 */
	public boolean ModalCallback(OnPlanetGameState planetState, int selection)
	{
		boolean stillHandled = true;
		
		if(ModalDialogNumber <= 2)
		{
			RenderScene scene = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(scene, this);
			ModalDialogNumber++;
		}
		else if(ModalDialogNumber == 3)
		{
			RenderScene scene = Utilities.constructStoryModalMessageNoImage(DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(scene, this);
			ModalDialogNumber++;
		}
		else
		{
			// Detaches this mission from the planet state before deactivating, so no later popup
			// calls back here.
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			
			// The follow-up mission carries people to system 4, planet 4, with no credits or
			// items; the StoryId tags it as belonging to this story.
			DirectTransportMission mission = new DirectPeopleTransportMission(_State);
			mission.StoryId = StoryId;
			mission.ItemId = -1;
			mission.CreditReward = 0;
			mission.NumberOfItems = 0;
			
			mission.TargetSystemId = 4;
			mission.TargetPlanetId = 4;
			
			mission.SuccessMessage = "";
			mission.FailMessage = "";
			
			mission.Title = "Inform the Chancellor of the Telk's plan for peace.";
			mission.Description = "The Telk thinks the days of war with the Republic are over, and that we should all turn our attention to the Mora State. "
					+ "You need to inform the Chancellor immediately.";
			
			_State.addMission(mission);

			// Story 57 starts its own dialog on landing in system 4, the same system this
			// transport mission targets.
			Activate(StoryMissionMap.get(57), _State);
			
			// Returning false tells the caller that this mission has no more popups.
			stillHandled = false;
		}
		
		return stillHandled;
	}

	public void MissionCallback(MissionBase pMission)
	{
		_State.removeMission(pMission);
	}
	
	/**
	 * Registration is deferred: the Runnable only puts the instance into StoryMissionMap when the
	 * StoryMissionsToAdd list is run.
	 */
	static 
	{
		StoryMissionBase.StoryMissionsToAdd.add
		(
            new Runnable() { public void run() 
            {
                StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission56());  } 
            }
		);
	}
}
