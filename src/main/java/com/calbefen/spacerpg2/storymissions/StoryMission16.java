/*
 * Sends the player back to Cadas I. On the first landing away from planet 24 inside faction 1
 * territory, a single transmission is shown. Closing it activates story mission 17 at once, adds a
 * no-reward people transport mission to planet 24 in system 42, then clears the planet's story
 * callback and deactivates this mission.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission16 extends StoryMissionBase
{
	final static int StoryId = 16;
	
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = { "You receive a coded transmission from Admiral Kuefer requesting your immediate presence back on Cadas I in the Tel Tunda system.",
	};
	
	int[] DialogPortraits = { 2 };
	
	static {
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionBase.StoryMissionMap.put(StoryId, new StoryMission16());
			};
		});
	}
	
	public StoryMission16() {
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		// Landing on planet 24 does not trigger this step, since the transport added below targets
		// that planet.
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
	
	/**
	 * Only one message exists, so the first callback completes the step without checking
	 * ModalDialogNumber.
	 */
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		// Story 17 is active as soon as this dialog closes, without waiting for the transport
		// mission to be handed back.
		StoryMissionBase.Activate(StoryMissionBase.StoryMissionMap.get(StoryMission17.StoryId), _State);
		
		// Return immediately to Cadas I as asked.
    	DirectTransportMission m = new DirectPeopleTransportMission(_State);
		m.StoryId = StoryMission16.StoryId;
		m.ItemId = -1;
		m.CreditReward = 0;
		m.NumberOfItems = 0;
		m.TargetSystemId = 42;
		m.TargetPlanetId = 24;  // Cadas.
		m.SuccessMessage = "";
		m.FailMessage = "";
		m.Title = "Return immediately to Cadas I";
		m.Description = "Admiral Kuefer has sent a coded transmission requesting your immediate presence back on Cadas I in the Tel Tunda system.";
		m.CargoManifest = "";
		_State.addMission(m);
		
		// Deregister for events
		planetState.StoryMissionCallback = null;
		StoryMissionBase.Deactivate(this);
		
		return false;  // Have closed the modal so return false.
	}
	
	/**
	 * Removes the mission it is given and starts nothing, because story 17 was already activated
	 * in ModalCallback.
	 */
	public void MissionCallback(MissionBase mission)
	{
		_State.removeMission(mission);
	}

}
