/*
 * Runs a three-part story dialog when the player lands in solar system 105, then retires itself.
 * OnPlanetLanding records the system, flags the mission as changed and queues the first modal
 * popup. Each ModalCallback queues the next message until all three have been shown, and the
 * callback after that clears the planet's story callback and deactivates the mission. The only
 * persisted state is the system number, written to and read from the Data string.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission70 extends StoryMissionBase  {
	/**
	 * Set from the landed system's PKID and round-tripped through Data as a decimal string.
	 */
	public int systemNumber;
	static final int StoryId = 70;
	
	/**
	 * Index of the next message to show; it is not saved in Data, so a freshly built instance
	 * starts again at 0.
	 */
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = new String[] {
			
			"You descend into the scorching heat shaking your head. Your stupid, enthusiastic passenger looks positively ecstatic and ignores your attempts to point out the fire literally everywhere, or where your last adventurer met her end.",
		    "You land heavily, demand payment, and then watch hopelessly as your brave, stupid passenger thanks you profusely, starts the camera, announces the event (with many mentions of his sponsor), and disappears out your door - planning to be back within the 7 seconds that will land him the record.",
			"... The moment your clock hits 8 seconds you gun your engines and wonder how many other foolish people are going to fall for this.",
			
			
	};
	
	
	
	
	static {
		// Registration is deferred: the Runnable puts a fresh instance into the map each time
		// LoadStoryMissionClasses replays the list.
		StoryMissionsToAdd.add(new Runnable() { public void run() { StoryMissionMap.put(new Integer(StoryId), new StoryMission70()); } });
	}

	public StoryMission70() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		boolean HaveSetModal = false;
		if (this._State.SolarSystem.PKID == 105) {
			systemNumber = _State.SolarSystem.PKID;
			SetChanged(this);
			RenderScene StoryMessageScene = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer,0);
			planetState.addModalPopup(StoryMessageScene, this);
			// After this the counter is 1, so the first ModalCallback continues with message 1.
			ModalDialogNumber++;
			HaveSetModal = true;
		}
		return HaveSetModal;
	}

	@Override
	public void serializeToDataString() {
		this.Data = "" + systemNumber;
		
	}

	@Override
	public void loadFromDataString() {
		// A Data value that is not a decimal integer, including null, makes parseInt throw
		// NumberFormatException.
		systemNumber = Integer.parseInt(this.Data);
		
	}

	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int selection) {
		boolean HaveSetModal = false;
		// Trace: callbacks with the counter at 1 and 2 show messages 1 and 2, and the third
		// callback (counter 3) takes the else branch.
		if (ModalDialogNumber<=2) {
			RenderScene StoryMessageScene = Utilities.constructStoryModalMessageNoImage(DialogMessages[ModalDialogNumber], _State._Renderer,0);
			planetState.addModalPopup(StoryMessageScene, this);
			ModalDialogNumber++;
			HaveSetModal = true;
		}
		else {
			// Clearing the callback first means the planet state stops routing modal results to
			// this mission.
			planetState.StoryMissionCallback = null;
			Deactivate(this);
		}
		return HaveSetModal;
	}

	@Override
	public void MissionCallback(MissionBase mission) {
		_State.removeMission(mission);
		
	}

}
