/*
 * Plays the closing epilogue: four messages, then the story is marked as finished. Any landing
 * while this step is active opens the first message in a fade-to-black popup, with no system or
 * planet check. ModalCallback shows messages 1 to 3 with portraits and sets dontClearModal on
 * each. Before the last message it grants 250000 credits and saves the state. It then detaches
 * itself, resets the cursor, clears the modal, activates story 60 and calls
 * setPlayerFinishedStory.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission59 extends StoryMissionBase
{
	final static int StoryId = 59;

	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = new String[]
			{
				"The crowd cheers as you arrive, even as you hear of large SS mobilisation along the border...",
				"The Chancellor had already pulled some strings. To everybody, it again seemed as though you had saved the day. The SS force lead by the Telk went rouge, of course.",
				"In secret you knew what you had done... did it bother you? Maybe.\nBut... the Republic needs somebody strong leading it. It needs decisive action. It needs the war, and you have ensured the war will never end...",
				"... You are a hero."
			};
	
	/**
	 * Portrait indices for each message; message 0 is drawn without an image, so its -1 is never
	 * used as an index.
	 */
	int[] DialogPortraits = new int[]
			{
				-1,
				14,
				15,
				16
			};
	
	public StoryMission59()
	{
		super(StoryId);
	}
	
	/**
	 * Always returns true, because this step claims the first landing that happens after it is
	 * activated.
	 */
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean pHandled = false;
		SetChanged(this);
		
		RenderScene scene = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
		planetState.addModalPopupFadeToBlack(scene, this);
		ModalDialogNumber++;
		pHandled = true;
	
		return pHandled;
	}
	
	public void serializeToDataString()
	{
		Data = "";
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}
	
	public void loadFromDataString()
	{
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	/**
	 * Trace: the landing leaves the cursor at 1. Callbacks at 1, 2 and 3 each show the matching
	 * message and increment it, and the call at 4 ends the mission and returns false.
	 */
	public boolean ModalCallback(OnPlanetGameState planetState, int selection)
	{
		boolean stillHandled = true;
		
		if(ModalDialogNumber == 1)
		{
			RenderScene scene = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0, 1.0f);
			planetState.addModalPopup(scene, this);
			planetState.dontClearModal = true;
			ModalDialogNumber++;
		}
		else if(ModalDialogNumber == 2)
		{
			RenderScene scene = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0, 1.0f);
			planetState.addModalPopup(scene, this);
			planetState.dontClearModal = true;
			ModalDialogNumber++;
		}
		else if(ModalDialogNumber == 3)
		{
			// The credits are added and saved when the cursor is at 3, before the last popup is
			// shown.
			_State.CurrentState.Credits += 250000;
			_State.saveCurrentState();
			
			RenderScene scene = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0, 1.0f);
			planetState.addModalPopupFadeToBlack(scene, this);
			planetState.dontClearModal = true;
			ModalDialogNumber++;
		}
		else
		{
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			// Puts the cursor back to its starting value after deactivation, so a later run of
			// this object begins at message 0.
			ModalDialogNumber = 0;
			
			// The earlier popups set dontClearModal, so the modal is cleared explicitly here
			// before story 60 is activated.
			planetState.clearModal();
			Activate(StoryMissionMap.get(60), _State);
			
			// Marks the main story as complete through a static call on GalacticGameState.
			GalacticGameState.setPlayerFinishedStory(true);
			
			stillHandled = false;
		}
		
		return stillHandled;
	}

	public void MissionCallback(MissionBase pMission)
	{
		_State.removeMission(pMission);
	}
	
	static 
	{
		StoryMissionBase.StoryMissionsToAdd.add
		(
            new Runnable() { public void run() 
            {
                StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission59());  } 
            }
		);
	}
}
