/*
 * Plays a three-page scene the first time the player lands anywhere in system 105 after story 67
 * has activated it. Landing there records the system, shows page 0 and registers this step for
 * modal callbacks. Each callback shows the next page until all three have been seen. The step then
 * clears the callback, deactivates itself and activates story 69. Only systemNumber is saved, as a
 * plain integer.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission68 extends StoryMissionBase 
{
	
	static {
		// The instance is created and stored under key 68 when the queued Runnable runs. Story 67
		// activates it from that map.
		StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionMap.put(new Integer(StoryId), new StoryMission68());
			}
		});
	}
	public StoryMission68() {
		super(StoryId);
	}
	final static int StoryId = 68;
	//--------------------------------------
	// Member Variables
	//--------------------------------------
	// Story Info
	public int systemNumber;

	//--------------------------------------
	// Missions
	//--------------------------------------
	// Specific Story Variables
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[]{
		"You descend into the scorching heat with some trepidation. This place is a ruined world, a furnace from hell. Your enthusiastic passenger looks positively ecstatic and mentions the momentousness of the occasional multiple times.",
		"You land heavily, alarms going off already. Your brave, or silly passenger, eyes beaming, thanks you profusely, starts her camera, announces the event (with many mentions of her sponsor), and disappears out your door - planning to be back within the 7 seconds that will land her the record.",
		"... sadly, after 30 seconds, you know its all over, and you realise you should have asked for payment up front. You can't help but wonder at the supposed glory of it all, and if the record would really be worth it. Mind you, with a trillion people in the galaxy records really are hard to come by these days."
	};

	//---------------------------------------------------------------------------------
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState state) {
		boolean eventHappened = false;
		// Any planet in system 105 triggers the scene. No carried mission or cargo is checked
		// here.
		if(_State.SolarSystem.PKID == 105) {
			systemNumber = _State.SolarSystem.PKID;
			SetChanged(this);
			RenderScene modalMessage = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
			state.addModalPopup(modalMessage, this);
			this.ModalDialogNumber++;
			eventHappened = true;
		}
		return eventHappened;
	}
	@Override
	public void serializeToDataString() {
		// Stored as the bare number, for example "105". loadFromDataString depends on that exact
		// form.
		Data = "" + systemNumber;
	}
	@Override
	public void loadFromDataString() {
		// A non-numeric Data value makes parseInt throw NumberFormatException.
		systemNumber = Integer.parseInt(Data);
	}
	@Override
	public boolean ModalCallback(OnPlanetGameState state, int ModalStage) {
		// Trace: landing shows page 0 (counter 1). Callbacks show pages 1 and 2 (counter 3). The
		// third callback runs the else branch.
		if(ModalDialogNumber <= 2) {
			RenderScene modalMessage = Utilities.constructStoryModalMessageNoImage(DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			state.addModalPopup(modalMessage, this);
			this.ModalDialogNumber++;
			return true;
		} else {
			state.StoryMissionCallback = null;
			Deactivate(this);
			// Handing over to 69 restarts the landing-count gate for the next passenger, since
			// that step has its own counter starting at 0.
			Activate(StoryMissionBase.StoryMissionMap.get(69), _State);
			return false;
		}
	}
	/**
	 * Drops the given mission from the game state.
	 */
	public void MissionCallback(MissionBase mission) {
		_State.removeMission(mission);
	}
}
