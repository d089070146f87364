/*
 * Runs the Telk debriefing. A landing on planet 0x1a, the destination of StoryMission25's
 * report-back mission, opens four portrait dialogs. Dismissing the last dialog adds a passenger
 * mission to system 0x37 and activates chapter 27. OnPlanetLanding shows message 0 and
 * ModalCallback shows messages 1 to 3, and both use ModalDialogNumber as a cursor; only the
 * landing counters pass through Data.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;

public class StoryMission26 extends StoryMissionBase {
	final static int StoryId = 26;
	int _PlanetLandings = 0, _LastPlanetId = -1;
	int ModalDialogNumber = 0;

	String[] DialogMessages = { "You head to the Telk's small room yourself, and spend over an hour informing him of what you have learned.\n\"They have evidence going back over 2 earth-years? That would place this before the war with the Republic even started!\"",
			"The Telk runs his hands through his hair, looking exasperated. \"The alliance, all we stand for. So easily it can be ruined! The weakest part of a Monarchy is always the leader, but if you can ensure strong benevolent leadership, the rewards are huge. We groom potential monarchs from birth. The Glak, myself.... and the Morak!\"",
			"\"To have been organising this before the war even started is a dark shadow cast upon him. The accusations from the Republic suddenly seem far more plausible. Stealing Inheritor weapons alone, jeopardising us all, is bad enough. If the Inheritors attacked we would all be doomed.\"",
			"\"Take this information to the Glak on Glastia. I will send Reyna to inform the Republic. I am afraid we have no choice but to attempt to remove the Morak from power...\"" };

	int[] DialogPortraits = { 4, 4, 4, 4 };

	static {
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission26());
			}
		});
	}

	public StoryMission26() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		boolean handled = false;

		// Matched by planet id alone, whereas StoryMission22, 23 and 25 check the solar system.
		if (_State.CurrentState.PlanetId == 0x1a) {
			SetChanged(this);

			// On a first landing the cursor is 0, so this uses portrait 0 with message 0.
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
			handled = true;
		}
		return handled;
	}

	@Override
	public void serializeToDataString() {
		Data = "";
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}

	@Override
	public void loadFromDataString() {
		// Data must hold at least two integer fields separated by ';', as serializeToDataString
		// writes them.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}

	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result) {
		boolean handled = false;

		// Trace: the landing leaves the cursor at 1, the callbacks show messages 1, 2 and 3 and
		// move it to 4, and the fourth callback takes the hand-over branch.
		if (ModalDialogNumber <= 3) {
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
			handled = true;
		} else {
			// Looked up by the literal key 27; the registration Runnables store each instance
			// under its StoryId, so this must equal the next chapter's StoryId.
			Activate(StoryMissionBase.StoryMissionMap.get(27), _State);

			// The destination is the first planet listed for system 0x37; an empty list would
			// throw here.
			int PlanetId = Database.Instance.getPlanetsForSolarSystemId(0x37)[0].PKID;
			DirectTransportMission mission = new DirectPeopleTransportMission(_State);
			mission.StoryId = StoryId;
			mission.ItemId = -1;
			mission.CreditReward = 0;
			mission.NumberOfItems = 0;
			mission.TargetSystemId = 0x37;
			mission.TargetPlanetId = PlanetId;
			mission.SuccessMessage = "";
			mission.FailMessage = "";
			mission.Title = "Inform the Glak of the Morka's treachery";
			mission.Description = "The Telk believes we are the on the verge of civil war. Inform the Glak of the Morak's treachery and see what he has to say.";
			mission.CargoManifest = "";
			_State.addMission(mission);

			planetState.StoryMissionCallback = null;
			Deactivate(this);
			handled = false;
		}

		return handled;
	}

	@Override
	public void MissionCallback(MissionBase mission) {
		_State.removeMission(mission);
	}
}
