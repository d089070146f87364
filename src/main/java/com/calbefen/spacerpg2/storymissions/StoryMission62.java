/*
 * Starts the first station upgrade: landing on a planet named "Home Station" queues a mission to
 * bring item 51 back to that planet and shows one message, and dismissing that message deactivates
 * this step. When the mission completes, MissionCallback raises the station to level 2, resets the
 * system's faction chances to faction 3, raises its ship count and records the station. It then
 * activates story 63. The home system id is kept in systemNumber and persisted as the whole Data
 * string, because completion can come after a reload.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.Utilities;
import com.calbefen.game.missions.BringBackTheGoodsMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;

public class StoryMission62 extends StoryMissionBase {
	static {
		StoryMissionsToAdd.add(new Runnable() { @Override public void run(){ StoryMissionMap.put(StoryId, new StoryMission62()); } });
	}
	
	static final int StoryId = 62;
	
	public StoryMission62() {
		super(StoryId);
	}

	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] { 
		"You take a deep breath, and smile. The station is looking good already. As it stands though it is a bit incomplete, before you can really advance your own personal faction you are going to need to upgrade the station. It is going to need more metal. A lot more.", 
    };
	/**
	 * Set on landing and needed again on completion, which is why it is the only value serialized.
	 */
	private int systemNumber;

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState){
		boolean handled = false;
		// The check matches the exact planet name rather than an id, so any planet named "Home
		// Station" qualifies.
		if (!planetState._Planet.Name.equals("Home Station")){
			return false;
		} else {
			SetChanged(this);
			BringBackTheGoodsMission m = new BringBackTheGoodsMission(_State);
			int PlanetId = planetState._Planet.PKID;
			systemNumber = _State.SolarSystem.PKID;
			m.CreditReward = 0;
			m.ItemId = 51;
			m.NumberOfItems = 1;
			m.TargetSystemId = systemNumber;
			m.TargetPlanetId = PlanetId;

			m.StoryId = StoryId;

			m.SuccessMessage = "";
			m.FailMessage = "Mission Failed.";
			m.SuccessMessage = "You have a few denizens in the station already, many freely volunteer and you are told construction on the upgrade will start immediately!";			
			m.Title = "Bring Metal back to your Station";
			m.Description = "You need another 150 tons of metal to get your station upgraded. Bring it back to your station!";
			m.CargoManifest = "Metal";

			_State.addMission(m);

			RenderScene modal = Utilities.constructStoryModalMessageNoImage(
					DialogMessages[ModalDialogNumber],
					_State._Renderer,
					0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;

			handled = true;
		}
		return handled;
	}

	@Override
	public void serializeToDataString() {
		Data = ""+systemNumber;
	}

	@Override
	public void loadFromDataString() {
		systemNumber = Integer.parseInt(Data);
	}
	
	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result){
		// The intro message is the only popup this step shows, so its first dismissal ends the
		// step, with HasChanged set directly as well.
		Deactivate(this);
		planetState.StoryMissionCallback = null;
		HasChanged = true;
		return false;
	}

	@Override
	public void MissionCallback(MissionBase mission){
		_State.removeMission(mission);
		
		GalacticGameState.setPlayerStationLevel(2);
		
		// reset faction
		Database.Instance.setFactionChanceMapForSolarSystemId(systemNumber, 3, 100);
		
		// increase the number of fighters occasionally encountered
		_State.MapInformation[systemNumber - 1].System.AverageNumberOfShips = 3;
		Database.Instance.saveSolarSystem(_State.MapInformation[systemNumber - 1].System);
		
		// make sure we know its our system
		Database.Instance.updatePlayerStation(systemNumber);

		// A zero count is raised to one, and an existing count is left alone.
		if (_State.PlayerOwnedSystems == 0) _State.PlayerOwnedSystems = 1;
		
		Activate(StoryMissionMap.get(63), _State);
	}

}
