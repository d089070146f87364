/*
 * Shows a single portrait message on landing at planet 24 and, on any dismissal, advances the
 * story. OnPlanetLanding queues the popup. ModalCallback ignores the selection: it clears the
 * planet's story callback, deactivates this mission, activates story 10 and lifts purchase
 * restrictions on ships 3, 4 and 5. Nothing is persisted, so Data is always empty.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission9 extends StoryMissionBase {
	static final int StoryId = 9;
	
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = new String[] {
			
			"Commander Kuefer welcomes you back with a quiet summons to the briefing room.\n\"Engineers are already removing the sensor data from your ship, we should have the information we need out soon. In the mean time I am opening up access to our fighters, corvettes and frigates for you to purchase. Enjoy...\"",
	};
	
	int[] DialogPortraits = new int[] {
			2
	};
	
	static {
		StoryMissionsToAdd.add(new Runnable() { public void run() { StoryMissionMap.put(new Integer(StoryId), new StoryMission9()); } });
	}
	
	public StoryMission9() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		boolean HaveSetModal = false;
		// This mission is activated by story 8, so it only fires once that chain has reached it.
		if (_State.CurrentState.PlanetId == 24) {
			SetChanged(this);
			RenderScene StoryMessageScene = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer,0);
			planetState.addModalPopup(StoryMessageScene, this);
			ModalDialogNumber++;
			HaveSetModal = true;
		}
		
		return HaveSetModal;
	}

	@Override
	public void MissionCallback(MissionBase mission) {
		_State.removeMission(mission);
	}

	@Override
	public void serializeToDataString() {
		Data = "";
	}

	@Override
	public void loadFromDataString() {
		String[] parts = Data.split(";");
	}

	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int selection) {
		boolean HaveSetModal = false;
		// The first callback finishes the mission outright, because there is only one message.
		planetState.StoryMissionCallback = null;
		Deactivate(this);
		// Activation is skipped if story 10's id is already in the previously-active list.
		Activate(StoryMissionMap.get(10), _State);
		// These are static calls on GalacticGameState, so they do not depend on the _State
		// instance.
		GalacticGameState.setShipUnrestricted(3);
		GalacticGameState.setShipUnrestricted(4);
		GalacticGameState.setShipUnrestricted(5);
		return HaveSetModal;
	}
	
}
