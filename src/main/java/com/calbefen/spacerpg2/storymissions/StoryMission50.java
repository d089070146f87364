/*
 * Story step 50 plays a three-message, portrait-free dialog on any landing in system 8, the
 * destination of step 49's transport. It then activates step 51 and adds a transport back to
 * system 4, planet 4. OnPlanetLanding queues message 0 and ModalCallback queues messages 1 and 2,
 * all through constructStoryModalMessageNoImage, before clearing the callback and deactivating
 * this step. Two landing counters round-trip through Data but are not changed by the landing logic
 * here.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission50 extends StoryMissionBase {

	static final int StoryId = 50;

	int _PlanetLandings = 0;
	int _LastPlanetId = -1;

	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] {
			"You arrive with a purpose, keen to start this investigation with a bang and impress the Chancellor. Unfortunately, nobody at the bar seems to oblige you. They are happy to talk, hell, they talk too much; they just don't have anything decent to talk about, certainly not regarding the day the war started...",
			"They remember the day well enough, and seem to remember pirates, but do not remember where they came from, where they went afterwards, numbers of ships, or even the types. You have a sneaking suspicion that they have been convinced by the media.",
			"The only answer is to find some sensor evidence. Your clearance level gets you where you need to go, but the planetary sensor net has no records from that day! When you ask around, they are apparently 'corrupted'. The Chancellor will want to hear about this, it is definitely fishy..."
	};
	int[] DialogPortraits = new int[] {
			-1, -1, -1
	};

	static {
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){ public void run() { StoryMissionBase.StoryMissionMap.put(StoryId, new StoryMission50()); } });
	}

	public StoryMission50() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState PS) {
		boolean ret = false;

		// Marked changed on every landing, even outside system 8.
		SetChanged(this);
			
		// Checks the system id, so any planet in system 8 starts the dialog.
		if (_State.SolarSystem.PKID == 8)
		{
			RenderScene modalpop = Utilities.constructStoryModalMessageNoImage(
					DialogMessages[0], //first message 
					this._State._Renderer,
					0
					);
			PS.addModalPopup(modalpop, this);
			// The counter becomes 1, so the first callback continues with message 1.
			ModalDialogNumber ++;
			ret = true;
		}
		
		return ret;
	}
	
	@Override
	public void serializeToDataString() {
		Data = "";
		Data += this._PlanetLandings + ";";
		Data += this._LastPlanetId + ";";
	}
	
	@Override
	public void loadFromDataString() {
		// Expects "count;lastPlanet;" as written by serializeToDataString; split drops the
		// trailing empty field, and fewer than two fields or non-numeric text throws.
		String[] stuff = Data.split(";");
		this._PlanetLandings = Integer.parseInt(stuff[0]);
		this._LastPlanetId = Integer.parseInt(stuff[1]);
	}


	@Override
	public boolean ModalCallback(OnPlanetGameState PS, int result) {
		boolean ret = true;
		// The counter is 1 after landing; callbacks at 1 and 2 show messages 1 and 2, and the
		// callback at 3 finishes.
		if (ModalDialogNumber <= 2)
		{
			RenderScene modalpop = Utilities.constructStoryModalMessageNoImage(
					DialogMessages[ModalDialogNumber], //next message 
					this._State._Renderer,
					0
					);
			PS.addModalPopup(modalpop, this);
			ModalDialogNumber ++;
		}
		else //we're done
		{
			//remove callback
			PS.StoryMissionCallback = null;
			
			//disable this mission
			Deactivate(this);

			//enable next story mission
			Activate(StoryMissionMap.get(51), _State);

			//add TRANSPORT MISSION
			DirectTransportMission missionA = new DirectPeopleTransportMission(_State);
			// Targets system 4, planet 4, the same destination as step 48's transport, returning
			// the player to the system where step 49's dialog ran.
			missionA.StoryId = StoryId;
			missionA.ItemId = -1;
			missionA.CreditReward = 0;
			missionA.NumberOfItems = 0;
			missionA.TargetSystemId = 4;
			missionA.TargetPlanetId = 4;
			missionA.SuccessMessage = "";
			missionA.FailMessage = "";
			missionA.Title = "Inform the Chancellor of the corrupted data";
			missionA.Description = "You can't find any evidence of pirates in Hopestan at the time of the attack, and their sensor records are corrupted. Very suspicious...";
			missionA.CargoManifest = "";
			
			_State.addMission(missionA);

			ret = false;
		}
		return ret;
	}

	@Override
	public void MissionCallback(MissionBase actualMission) {
		// Only removes the finished transport; step 51 was already activated in ModalCallback.
		_State.removeMission(actualMission); //get rid of completed transport mission
	}

}
