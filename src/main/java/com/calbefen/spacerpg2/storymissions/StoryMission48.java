/*
 * Story step 48 plays a three-message dialog on the second distinct landing in faction 2 space,
 * when that landing is on planet 1. It then activates step 49 and adds a transport mission to
 * system 4, planet 4. OnPlanetLanding tracks the landing count and queues message 0 with this
 * object registered alongside it, and ModalCallback queues messages 1 and 2 before finishing. The
 * landing counters persist through Data as "count;lastPlanet;".
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission48 extends StoryMissionBase {

	static final int StoryId = 48;

	int _PlanetLandings = 0;
	int _LastPlanetId = -1;

	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] {
			"The Minister of Internal Affairs meets you in the starport, reaches out, and shakes your hand.\n\"You are moving up in the world! The hero of the Republic, the captain that makes a stand against the pirates! You are becoming well known...\"",
			"\"The Chancellor has guided your actions from a distance for a while now. Now he has requested you work for him directly, as I do. He has a vision for a better Republic, and we have been acting upon it. You have done well so far, proven yourself well. Keep it up.\"",
			"\"You will find the Chancellor in the Skythorpe system. He resides there most of the time to try to distance himself from the bickering senate here on Earth. As I understand it, he has a mystery for you to solve. Good luck\""
	};
	int[] DialogPortraits = new int[] {
			12, 12, 12
	};

	static {
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){ public void run() { StoryMissionBase.StoryMissionMap.put(StoryId, new StoryMission48()); } });
	}

	public StoryMission48() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState PS) {
		boolean ret = false;
		if (_State.SolarSystem.Faction.PKID == 2)
		{
			SetChanged(this);
			
			//track planet landings
			if (this._LastPlanetId != this._State.CurrentState.PlanetId) {
				this._PlanetLandings ++;
			}
			this._LastPlanetId = this._State.CurrentState.PlanetId;
			
			// Both conditions must hold together. Landing on 3 then 1 fires on the second landing.
			// Landing on 1 then 3 does not fire; it fires only on a later landing back on 1, with
			// the count at 3.
			if (this._PlanetLandings >= 2 && this._LastPlanetId == 1) {
				RenderScene modalpop = Utilities.constructStoryModalMessage(
						TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], //portrait
						DialogMessages[0], //first message 
						this._State._Renderer,
						0
						);
				
				PS.addModalPopup(modalpop, this);
				ModalDialogNumber ++;
				ret = true;
			}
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
		// String.split drops the trailing empty field, so "2;1;" yields two entries; fewer than
		// two fields or non-numeric text throws here.
		String[] stuff = Data.split(";");
		this._PlanetLandings = Integer.parseInt(stuff[0]);
		this._LastPlanetId = Integer.parseInt(stuff[1]);
	}


	@Override
	public boolean ModalCallback(OnPlanetGameState PS, int result) {
		boolean ret = true;
		// The counter is 1 after the landing, so callbacks show messages 1 and 2 (counter 2, then
		// 3), and the third callback, with the counter at 3, finishes.
		if (ModalDialogNumber <= 2)
		{
			RenderScene modalpop = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], //portrait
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
			Activate(StoryMissionMap.get(49), _State);

			//add TRANSPORT MISSION
			DirectTransportMission missionA = new DirectPeopleTransportMission(_State);
			// Step 49 is activated before this transport is added; the transport carries no items,
			// cargo, credits or messages, and only its title and description are set.
			missionA.StoryId = StoryId;
			missionA.ItemId = -1;
			missionA.CreditReward = 0;
			missionA.NumberOfItems = 0;
			missionA.TargetSystemId = 4;
			missionA.TargetPlanetId = 4;
			missionA.SuccessMessage = "";
			missionA.FailMessage = "";
			missionA.Title = "Head to Skythorpe to meet the Chancellor";
			missionA.Description = "The Chancellor has requested your presence in the Skythorpe system, apparently he has a mystery for you to solve...";
			missionA.CargoManifest = "";
			
			_State.addMission(missionA);

			ret = false;
		}
		return ret;
	}

	@Override
	public void MissionCallback(MissionBase actualMission) {
		// Only removes the finished transport; step 49 was already activated in ModalCallback.
		_State.removeMission(actualMission); //get rid of completed transport mission
	}

}
