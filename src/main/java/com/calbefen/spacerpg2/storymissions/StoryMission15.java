/*
 * Starts the diplomat pickup step. The first landing on any planet other than 24, in a system
 * whose faction PKID is 1, opens a two-message transmission from the admiral. When the second
 * message is closed, ModalCallback adds a passenger mission that picks up a diplomat from a
 * courier and carries them to Telessa, then clears the planet's story callback and deactivates
 * this mission. Story mission 16 is activated only from MissionCallback, after the passenger
 * mission is handed back and removed.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MeetAndAcquirePassengerMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipPropertyStore;

public class StoryMission15 extends StoryMissionBase
{
	final static int StoryId = 15;
	
	/**
	 * Cursor into the dialog arrays: 0 before landing, 1 after the first message, 2 after the
	 * second.
	 */
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = { "You have barely landed when you receive a coded transmission from Admiral Kuefer..\n" +
			"\"That latest attack has got their attention, the Republic now want to send a diplomat to talk to the Telk! " +
			"They consider it urgent, and already have an independent ship waiting in the crossroads system...\"",
			
			"\"It is a simple Courier class ship, no threat. Doesn't want to provoke anybody. I need you to go there, " +
			"rendezvous with the Courier and take the diplomat to Telessa to see the Telk. He can buy his own way back...\"",
			
			
	};
	
	int[] DialogPortraits = { 2, 2 };
	
	static {
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionBase.StoryMissionMap.put(StoryId, new StoryMission15());
			};
		});
	}
	
	public StoryMission15() {
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		// Both conditions must hold. Landing on planet 24, or in a system of another faction,
		// leaves the mission waiting for a later landing.
		if (_State.CurrentState.PlanetId != 24 && _State.SolarSystem.Faction.PKID == 1) {		
			// Landed anywhere but Cadas in faction 1 territory, show the transmission.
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
		// Called with the counter at 1, this shows message 1 and sets the counter to 2, so the
		// following call takes the else branch.
		if (ModalDialogNumber <= 1) {
			// Continue with modal dialogues.
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);  // 'this' allows the modal to get callback events to this story mission class.
			ModalDialogNumber++;
			return true;
		} else {
			// Mission Complete.
			MeetAndAcquirePassengerMission m = new MeetAndAcquirePassengerMission(_State);
	        m.ShipType = ShipPropertyStore.Independent_Courier.TemplateID;
	        m.CargoManifest = "Diplomat";
	        m.CreditReward = 30000;
	        m.LoadingMessage = "The Republic diplomat transfers aboard, ready to be taken to Telessa";
	        m.SuccessMessage = "The diplomat disembarks, straight into the waiting arms of 10 soldiers. Presumably they will actually take him to the Telk...";
	        // The first target pair is the rendezvous in system 63. The second target pair is the
	        // drop-off at planet 26 in system 43.
	        m.TargetPlanetId = 26;
	        m.TargetSystemId = 63;
	        m.SecondTargetPlanetId = 26;  // Telessa
	        m.SecondTargetSystemId = 43;
	        m.Description = "Rendezvous with Republic diplomat and take them to the capital, Telessa";
	        m.Title = "Pick up Diplomat";
	        m.StoryId = StoryMission15.StoryId;
			_State.addMission(m);
			
			// Deregister for events
			planetState.StoryMissionCallback = null;
			StoryMissionBase.Deactivate(this);
			
			return false;  // Have closed the modal so return false.
		}
	}
	
	/**
	 * Removes the given mission before activating story 16, so the next story step starts only
	 * after this callback runs.
	 */
	public void MissionCallback(MissionBase mission)
	{
		_State.removeMission(mission);
		StoryMissionBase.Activate(StoryMissionBase.StoryMissionMap.get(StoryMission16.StoryId), _State);
	}

}
