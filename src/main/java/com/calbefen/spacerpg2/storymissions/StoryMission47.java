/*
 * Story step 47 waits for the player's second distinct landing in faction 2 space, shows one
 * portrait dialog, then spawns a battle at system 17 and later hands off to step 48.
 * OnPlanetLanding counts the landings and queues the first popup with this object registered
 * alongside it, and ModalCallback decides what follows each popup. Once the dialog is exhausted,
 * ModalCallback clears the callback, deactivates this step and adds two attack missions and two
 * reinforcement missions. MissionCallback removes a finished mission and activates story 48. The
 * landing counters persist through the Data string.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.AttackMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.ReinforcementMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipPropertyStore;

public class StoryMission47 extends StoryMissionBase {

	/**
	 * Key under which the static block registers the instance in StoryMissionMap; it is also the
	 * StoryId stamped on both attack missions.
	 */
	static final int StoryId = 47;

	/**
	 * Counts landings in faction 2 systems, adding one only when the planet differs from the
	 * previous landing; reaching 2 triggers the dialog.
	 */
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;

	/**
	 * Index of the next message; OnPlanetLanding leaves it at 1 after showing message 0, and
	 * ModalCallback compares it against the last index.
	 */
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] {
			"An urgent transmission breaks up the monotony of your post-landing checklist.\n\"We have detected a large pirate fleet leaving the stronghold, they are heading directly towards Bradford. This must be a retaliation strike, intercept them at Sureway immediately!\""
	};
	int[] DialogPortraits = new int[] {
			12
	};

	static {
		// Registration is deferred: the Runnable is only queued, and the instance is created and
		// put into StoryMissionMap when the queued runnables are run.
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){ public void run() { StoryMissionBase.StoryMissionMap.put(StoryId, new StoryMission47()); } });
	}

	public StoryMission47() {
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
			
			// The method returns true only when this branch queues a popup.
			if (this._PlanetLandings >= 2) {
				RenderScene modalpop = Utilities.constructStoryModalMessage(
						TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], //portrait
						DialogMessages[0], //first message 
						this._State._Renderer,
						0
						);
				
				PS.addModalPopup(modalpop, this);
				// Moves past message 0, so the counter reads 1 when ModalCallback first runs.
				ModalDialogNumber ++;
				ret = true;
			}
		}
		return ret;
	}
	
	@Override
	public void serializeToDataString() {
		// Writes "count;lastPlanet;", e.g. "2;5;" after landings on planets 3 and 5.
		Data = "";
		Data += this._PlanetLandings + ";";
		Data += this._LastPlanetId + ";";
	}
	
	@Override
	public void loadFromDataString() {
		// String.split drops the trailing empty field, so "2;5;" yields two entries; Data with
		// fewer than two fields or non-numeric text throws here.
		String[] stuff = Data.split(";");
		this._PlanetLandings = Integer.parseInt(stuff[0]);
		this._LastPlanetId = Integer.parseInt(stuff[1]);
	}


	@Override
	public boolean ModalCallback(OnPlanetGameState PS, int result) {
		boolean ret = true;
		// With a single message the counter is already 1 after the landing popup, so this branch
		// is skipped and the first callback goes straight to the finishing branch.
		if (ModalDialogNumber <= 0)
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

			//add ATTACKING PIRATE FLEET mission 1
			AttackMission missionA = new AttackMission(_State);
			// Both attack missions target system 17, planet 1 with SecondTargetSystemId 1; only
			// missionA carries the 50000 credit reward and a visible title, while missionB's five
			// raiders are hidden from the menu.
			missionA.DelayedAttack = false;
			missionA.NumberOfShips = 2;
			missionA.ShipTypeId = ShipPropertyStore.Pirate_Marauder.TemplateID;
			//
			missionA.StoryId = StoryId;
			missionA.CreditReward = 50000;
			//
			missionA.TargetSystemId = 17;
			missionA.TargetPlanetId = 1;
			missionA.SecondTargetSystemId = 1;
			//
			missionA.Title = "Engage Pirate Fleet at Sureway";
			missionA.Description = "The sensor net deployed at Stuli has detected a large pirate fleet leaving the pirate stronghold. Head to the Sureway system and take them out, then return to Earth.";
			missionA.SuccessMessage = "An aid congratulates you, and hands you a 50,000 credit chip. People throughout the starport cheer and hoot, and you feel like you could get used to this...";
			missionA.AttackPlayerImmediately = true; //attack player fleet immediately
			_State.addMission(missionA);
			
			//add ATTACKING PIRATE FLEET mission 2
			AttackMission missionB = new AttackMission(_State);
			missionB.DelayedAttack = false;
			missionB.NumberOfShips = 5;
			missionB.ShipTypeId = ShipPropertyStore.Pirate_Raider.TemplateID;
			//
			missionB.StoryId = StoryId;
			missionB.CreditReward = 0;
			//
			missionB.TargetSystemId = 17;
			missionB.TargetPlanetId = 1;
			missionB.SecondTargetSystemId = 1;
			//
			missionB.Title = "";
			missionB.Description = "";
			missionB.HiddenFromMenu = true; //hide from menu
			_State.addMission(missionB);

			//add REINFORCEMENT MISSION 1
			ReinforcementMission missionC = new ReinforcementMission(_State);
			// The two hidden reinforcement missions add one cruiser and two gunships at the same
			// system 17, planet 1 as the attack.
			missionC.NumberOfShips = 1; //1 cruiser

			missionC.ShipTypeId = ShipPropertyStore.Republic_Cruiser.TemplateID;

			missionC.TargetPlanetId = 1;
			missionC.TargetSystemId = 17;
			missionC.Title = "";
			missionC.Description = "";
			missionC.SuccessMessage = "";
			missionC.HiddenFromMenu = true; //hide from menu
			
			_State.addMission(missionC);

			//add REINFORCEMENT MISSION 2
			ReinforcementMission missionD = new ReinforcementMission(_State);
			missionD.NumberOfShips = 2; //2 gunships
			missionD.ShipTypeId = ShipPropertyStore.Republic_Gunship.TemplateID;

			missionD.TargetPlanetId = 1;
			missionD.TargetSystemId = 17;
			missionD.Title = "";
			missionD.Description = "";
			missionD.SuccessMessage = "";
			missionD.HiddenFromMenu = true; //hide from menu
			
			_State.addMission(missionD);

			// Returns false here, unlike the true returned after each queued message, because no
			// further popup is queued.
			ret = false;
		}
		return ret;
	}

	@Override
	public void MissionCallback(MissionBase actualMission) {
		// Step 48 is activated from this completion callback, not from the dialog.
		_State.removeMission(actualMission); //get rid of completed mission
		Activate(StoryMissionMap.get(48), _State);
	}

}
