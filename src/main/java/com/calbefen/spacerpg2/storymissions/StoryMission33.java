/*
 * Starts a new investigation thread when the player lands on planet 1: five messages, then an
 * exploration mission over five systems. OnPlanetLanding shows message 0 without a portrait. Each
 * ModalCallback shows the next message until the counter passes 4, when the mission is posted and
 * the step deactivates. MissionDidSomethingCallback activates step 34, while MissionCallback only
 * removes the finished mission. No fields are kept in Data.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.ExplorationMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission33 extends StoryMissionBase
{
	static final int StoryId = 33;
	
	
	
	/**
	 * Set to 1 by the landing; callbacks show messages 1 to 4, and a value of 5 takes the closing
	 * branch.
	 */
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[]
			{
	"Upon landing you are clearly identified by something, as an administrative aid appears and guides you to a small dark room and tells you to wait. The room is bare bones, like a prison cell, and you are starting to freak out slightly when the door re-opens and the Minister of Internal Affairs walks in...",
	"Before you can announce that you recognise him from TV, he speaks solemnly\n\"I have been briefed on what happened over at Reduran. The officer in charge did the right thing sending you here. The sad truth is, not many these days would have made the choice you did.\"",
	"\"The Republic has been lost, stagnating. Bickering internally. Most of it still is, but ever since the newly elected Chancellor was granted emergency powers, things are improving. I side with him, and I want to help him make a difference. I know from your actions that you feel the same.\"",
	"\"Our first target is piracy. It has decreased since the new navy warships were created, but our efforts hit a wall recently. There is something fishy going on, and with your non-military and non-political background you are the perfect person to mount an investigation.\"",
	"\"To start with, please perform detailed scans of all the southern Republic systems and return here. The pirates go after commodities so I would travel light if you want to play it safe.\"\nThe minister wishes you luck and departs, leaving you to ponder how you were not really offered a choice..."};
	/**
	 * The -1 at index 0 is never used, since message 0 has no portrait; the other four messages
	 * use portrait 12.
	 */
	int[] DialogPortraits = new int[]	{	-1, 						12, 							12, 									12, 										12  };

	static
	{		
		StoryMissionsToAdd.add(new Runnable() { @Override public void run() { StoryMissionMap.put(StoryId, new StoryMission33()); } } );
	}

	
	public StoryMission33()
	{
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState gs)
	{
		if (_State.CurrentState.PlanetId == 1)
		{
			SetChanged(this);
			
			RenderScene modal = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
			gs.addModalPopup(modal, this);
			ModalDialogNumber++;

		}		
		else
		{
			return false;
		}
		
		return true;
	}

	@Override
	public void serializeToDataString()
	{
		// This step keeps no saved fields, so Data is always written empty.
		Data = "";
		
	}

	@Override
	public void loadFromDataString()
	{
		// Nothing is restored; the split result is not stored.
		Data.split(";");
		
	}

	@Override
	public boolean ModalCallback(OnPlanetGameState gs, int id)
	{
		if (ModalDialogNumber <= 4)
		{
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			gs.addModalPopup(modal, this);			
			ModalDialogNumber++;
		}
		else
		{
			// The exploration mission lists systems 10, 27, 20, 18 and 16 as string ids. It has
			// target system 10, final system 1 and target planet 1, and pays 20,000 credits.
			ExplorationMission m = new ExplorationMission(_State);
			m.StoryId = StoryId;
			m.CreditReward = 20000;
			m.SuccessMessage = "";
			m.FailMessage = "";
			m.TargetSystemId = 10;
			m.FinalSystemId = 1;
			m.TargetPlanetId = 1;
			m.SystemIds = new String[] {"10","27","20","18","16"};
			m.Title = "Scout Republic space";
			m.Description = "The Minister of Internal Affairs has asked you to scout the southern Republic systems to help gather intel on pirate movements.";
			_State.addMission(m);
			
			
			// Clearing the callback and deactivating ends the chain; this is the only path that
			// returns false.
			gs.StoryMissionCallback = null;
			Deactivate(this);
			return false;
		}
		
		return true;
	}

	@Override
	public void MissionCallback(MissionBase mission)
	{
		_State.removeMission(mission);
	}

	@Override
	public void MissionDidSomethingCallback(MissionBase mission)
	{
		// Step 34 is activated from the mission's progress callback, not from MissionCallback,
		// which runs on completion.
		Activate(StoryMissionMap.get(34), _State);
	}
}
