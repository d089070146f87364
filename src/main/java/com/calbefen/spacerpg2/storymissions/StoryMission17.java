/*
 * Delivers the admiral's briefing about the diplomat's claims on landing at planet 24, then
 * reassigns the player to Telessa. Landing opens the first of four portrait messages. Each closed
 * modal calls ModalCallback, which shows the next message while ModalDialogNumber is at most 3.
 * After the fourth, it activates story mission 18, adds a people transport mission to planet 26 in
 * system 43, then clears the planet's story callback and deactivates itself.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission17 extends StoryMissionBase
{
	final static int StoryId = 17;
	
	/**
	 * Starts at 0 for the landing message and is 1 after landing. The four messages leave it at 4,
	 * which selects the completion branch.
	 */
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = { "Admiral Kuefer is quick to get to the point once you arrive.\n" +
			"\"Uncomfortable questions have been raised by the recent diplomat. They claim the destruction of " +
			"the Mora Kingdom's diplomatic starship was an inside job, perpetrated by the Morak himself as a " +
			"justification for the war!\"",
			
			"\"It is hard to believe, his own nephew was killed... but the Republic is adamant. They apparently " +
			"had sensor data to back up the claim, but it mysteriously became corrupted. The Republic have gone " +
			"so far as to ask for the Morak to be forcibly removed from office!\"",
			
			"\"The Telk, by nature of ruling the central SS territory, is thought by many to be the unnofficial " +
			"primary ruler of the SS, but he will be the first to tell you he is not, and it is a ridiculous thing " +
			"to ask of him; the Morak is the ruler of the Mora Kingdom, he can't just be stood down, and without " +
			"any proof?! Still, it is troubling...\"",
			
			"\"As such, I have been told to transfer you immediately to the office of the Telk, as he needs advisers " +
			"on the Republic immediately to try sort out this mess. You lucky bastard, I only served with the Telk " +
			"for a short time but he more than earned my respect. Don't let him down!\n" +
			"Dismissed!\"",
			
	};
	
	/**
	 * Holds one portrait index per message. Both arrays are read with the same counter, so they
	 * must stay the same length.
	 */
	int[] DialogPortraits = { 2, 2, 2, 2 };
	
	static {
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionBase.StoryMissionMap.put(StoryId, new StoryMission17());
			};
		});
	}
	
	public StoryMission17() {
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		// Only the planet id is compared, so this fires at planet 24 whatever the current system.
		if (_State.CurrentState.PlanetId == 24) {		
			// At Cadas, show mission completed dialogue.
			StoryMissionBase.SetChanged(this);
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);  // 'this' allows the modal to get callback events to this story mission class.
			ModalDialogNumber++;
			return true;
		}
		return false;
	}

	@Override
	public void serializeToDataString() {
		Data = "";
	}
	
	@Override
	public void loadFromDataString() {
		Data.split(";");
		// No data.
	}
	
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		// Trace: landing sets the counter to 1, and callbacks at 1, 2 and 3 show messages 1 to 3
		// and leave it at 4. The callback at 4 completes the step.
		if (ModalDialogNumber <= 3) {
			// Continue with modal dialogues.
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);  // 'this' allows the modal to get callback events to this story mission class.
			ModalDialogNumber++;
			return true;
		} else {
			// Mission Complete.
			StoryMissionBase.Activate(StoryMissionBase.StoryMissionMap.get(18), _State);
			
			// Head to Telessa to serve the Telk.
	    	DirectTransportMission m = new DirectPeopleTransportMission(_State);
			// The transport is tagged with this story's id and pays nothing. MissionCallback only
			// removes it when it is handed back.
			m.StoryId = StoryMission17.StoryId;
			m.ItemId = -1;
			m.CreditReward = 0;
			m.NumberOfItems = 0;
			m.TargetSystemId = 43;
			m.TargetPlanetId = 26;
			m.SuccessMessage = "";
			m.FailMessage = "";
			m.Title = "Report to Telessa";
			m.Description = "You have been ordered to Telessa to serve the Telk directly.";
			m.CargoManifest = "";
			_State.addMission(m);
			
	        planetState.StoryMissionCallback = null;  // Clear it, done with this.
	        StoryMissionBase.Deactivate(this);   // Deregister for events
			
			return false;  // Have closed the modal so return false.  
		}
	}
	
	public void MissionCallback(MissionBase mission)
	{
		_State.removeMission(mission);
	}

}
