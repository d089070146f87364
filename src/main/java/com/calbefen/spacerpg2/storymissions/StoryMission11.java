/*
 * Runs the audience with the Morak, triggered by landing on planet 18. The landing shows a first
 * narration page with no portrait. ModalCallback then steps through five more pages with
 * portraits. After the last page it activates story step 12, posts a mission to report back at
 * planet 24 in system 42, and deactivates this step. No fields are saved, so the serialized data
 * is always empty.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission11 extends StoryMissionBase
{
	static final int StoryId = 11;
	/**
	 * Number of pages shown so far; the landing popup sets it to 1, and it reaches 6 after the
	 * last of the six pages.
	 */
	int ModalDialogNumber = 0;
	
	String[] DialogMessages =
	{
			"Upon landing you are greeted by a small diplomatic honour guard and escorted to a special MagLev train, the air conditioned interior is a godsend, and the train powers you across the desert to the Kings huge estate. You end up waiting a long time in various different rooms, before you are finally guided into the great hall, lined with administrators, honour guards, and with a great throne at the far end.",
			"\"Greetings traveller\" the Morak proclaims, and his voice carries easily around the great hall. \"You are here as the representative of the Tel Navy, yes? Lets get straight down to business...\"\nThe Morak quickly recounts the tale of the destruction of their diplomatic mission to the asteroid belt in the Republic, where his own nephew and many retainers were killed.",
			"\"Pirates? A weak excuse. The Republic was incredibly complacent, criminally negligent to allow this to happen. Many suspected it may have been orchestrated on purpose! Either way, we learned something that day. The Republic can not safeguard its own territory and the growing unrest within it was a threat to all its neighbours. We had to act. We still do...\"",
			"\"Tell me, why does the Tel Navy stand by idly while Mora ships take the brunt of the assault?\" the Morak says icily.\nYou take a minute to explain your recent findings, that the Republic appears to have strengthened itself considerably and that if left alone may be able to direct its new-found focus to improving citizens quality of life rather than war... but the Morak isn't having any of it.",
			"\"You bloody COWARDS!\" he roars. \"The Republic has insulted us too long, it is too late for reformations. Their foolish democracy will result in the same stagnation and danger once the threat of war is over. We WILL defeat them now, and their own citizens will rejoice when we do.\"",
			"It has been too long since I have spoken with the Telk, he seems to be forgetting some of the promises he has made. Take this message back to him directly...\n\nI expect the terms of our alliance to be upheld.\""
	};
	
	/**
	 * Entry 0 is -1 and is never used as an index, because page 0 is built by the no-image
	 * constructor. The callback only reads entries 1 to 5, all portrait 3.
	 */
	int[] DialogPortraits = new int[] { -1, 3, 3, 3, 3, 3 };
	
	public StoryMission11()
	{
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean modalAdded = false;
		// If landed on the mission's target planet.
		if(_State.CurrentState.PlanetId == 18)
		{
			SetChanged(this);
			// The first page is narration only, so it is built without a portrait.
			RenderScene modal = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
			
			modalAdded = true;
		}
		
		return modalAdded;
	}
	
	@Override
	public void serializeToDataString()
	{
		// Nothing needs saving, so the stored data string is empty.
		Data = "";
	}

	@Override
	public void loadFromDataString()
	{
		// The split result is discarded, so loading restores no fields.
		Data.split(";");
	}
	
	static
	{
		StoryMissionsToAdd.add(new Runnable()
		{
			@Override
			public void run()
			{
				StoryMissionMap.put(StoryId, new StoryMission11());
			}
		});
	}

	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		boolean modalAdded = true;
		
		// Shows pages 1 to 5 in order, one per dismissal. When the counter reaches 6, the next
		// dismissal finishes the step.
		if(ModalDialogNumber <= 5)
		{
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber] ], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);			
			ModalDialogNumber++;
		}
		else
		{
			// Activate next mission.
			Activate(StoryMissionMap.get(12), _State);
						
			// Make trip mission to report back to Admiral Kuefer
			DirectTransportMission m = new DirectPeopleTransportMission(_State);
			m.StoryId = StoryId;
			m.ItemId = -1;
			m.CreditReward = 0;
			m.NumberOfItems = 0;
			// The report mission targets planet 24 in system 42 and carries no cargo and no
			// reward.
			m.TargetSystemId = 42;
			m.TargetPlanetId = 24;
			
			m.SuccessMessage = "";
			m.FailMessage = "";
			m.Title = "Report back to Admiral Kuefer";
			m.Description = "Return to Cadas I with your report following your meeting with the Morak";
			m.CargoManifest = "";
			_State.addMission(m);
			
			// finish this one
			planetState.StoryMissionCallback = null;
			// After deactivation, landing on planet 18 again does not replay the audience.
			Deactivate(this);
			
			modalAdded = false;
		}

		return modalAdded;
	}

	@Override
	public void MissionCallback(MissionBase mission)
	{
		// Remove from mission board.
		_State.removeMission(mission); 
	}
}
