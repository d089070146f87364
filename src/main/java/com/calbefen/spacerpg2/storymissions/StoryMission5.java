/*
 * Story step 5 plays a four-message dialog when the player lands on planet 24, then activates step
 * 6 and deactivates itself. OnPlanetLanding queues message 0 with this object registered alongside
 * it, and ModalCallback walks through the rest by ModalDialogNumber. No state is saved:
 * serializeToDataString writes an empty Data string and loadFromDataString restores nothing.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission5 extends StoryMissionBase {
	
	static final int StoryId = 5;
	
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] {
			"\"Thank you, I can't say it enough. That was certain death for me back there and your bravery and willingness to help has saved my life and reputation, and brought us back to a real civilisation. You will not regret it, I promise.\n\nNow... I owe you an explanation.\"",
			"\"I am, or was, an undercover agent for the Tel Kingdom, part of the Sovereign States Alliance. As you probably know all too well, the Republic was terrible at keeping order, still is for the most part, and does not care well for its citizens. The Mora Kingdom decided it was tired of suffering incidents as a result, and started the war.\"",
			"\"My job was to assess the situation for the Tel Kingdom. We were obligated to support the Mora Kingdom, but were not totally committed to the cause. Was this a just reason for war, and should the Tel and Gla Kingdoms take a more active role? Well, that is classified info for my superiors, but that is why I was there. I am sorry I mislead you, but comes with the job.\"",
			"\"Now, I have to get to debriefing, but actually this is the start of some amazing possibilities for you. Feel free to explore SS territory a bit, but come back here soon. There are some important people you should meet...\""
	};
	/**
	 * Left at Java's default zeros, so every message uses story_portraits[0].
	 */
	int[] DialogPortraits = new int[4];

	static {
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){ public void run() { StoryMissionBase.StoryMissionMap.put(StoryId, new StoryMission5()); } });
	}
	
	public StoryMission5() {
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState PS) {
		boolean ret = false;
		// Matches on the planet id alone, without checking the solar system or faction.
		if (_State.CurrentState.PlanetId == 24) {
			SetChanged(this);

			//do modal msg
			RenderScene modalpop = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], //portrait
					DialogMessages[0], //first message 
					this._State._Renderer,
					0
					);
			
			PS.addModalPopup(modalpop, this);
			// The counter becomes 1, so the first callback shows message 1.
			ModalDialogNumber ++; //we have used up our first modal
			ret = true;
		}
		return ret;
	}

	@Override
	public void serializeToDataString() {
		Data = "";
	}
	
	@Override
	public void loadFromDataString() {
		// The split result is not stored, since this step keeps no fields to restore.
		Data.split(";");
	}
	
	@Override 
	public boolean ModalCallback(OnPlanetGameState PS, int result)
	{
		boolean ret = true;

		// After the landing popup the counter is 1, so callbacks show messages 1, 2 and 3, and the
		// fourth callback, with the counter at 4, finishes.
		if (ModalDialogNumber <= 3)
		{
			RenderScene modalpop = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], //portrait
					DialogMessages[ModalDialogNumber], //next message 
					this._State._Renderer,
					0
					);
			PS.addModalPopup(modalpop, this);
			ModalDialogNumber ++;
		}
		else
		{
			//unlock mission 6
			StoryMissionBase.Activate(StoryMissionBase.StoryMissionMap.get(6), _State);
			
			// Step 6 has already been activated above; this step adds no mission before clearing
			// the callback and deactivating itself.
			PS.StoryMissionCallback = null;
			Deactivate(this);
			ret = false;
		}

		return ret;
	}

	@Override
	public void MissionCallback(MissionBase actualMission) {
		// This step adds no missions itself, so this only removes whatever finished mission is
		// passed in.
		_State.removeMission(actualMission); //get rid of completed mission
	}

};
