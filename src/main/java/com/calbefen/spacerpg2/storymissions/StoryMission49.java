/*
 * Story step 49 plays an eight-message dialog on any landing in system 4, which is the destination
 * of step 48's transport mission. It then activates step 50 and adds a transport to system 8,
 * planet 7. OnPlanetLanding builds the first message without a portrait, and ModalCallback shows
 * the remaining seven with portrait 14 before clearing the callback and deactivating this step.
 * Unlike steps 47 and 48, the landing check ignores faction and landing counts, though the two
 * counters are still written to and read from Data.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission49 extends StoryMissionBase {

	static final int StoryId = 49;

	int _PlanetLandings = 0;
	int _LastPlanetId = -1;

	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] {
			"An aid meets you in the starport and guides you through the complex, past numerous guards, into a quaint little apartment. The Chancellor rests upon a couch, observing a large holographic display that takes up the majority of the space available. He invites you to join him...",
			"\"Welcome to my somewhat humble abode! I try to operate out of here most of the time. It is technically a fancy operations center and war bunker all rolled into one, so its not a bad place to stay, and it keeps me away from Earth...\"",
			"\"Let me tell you something. I was already Chancellor before the war. Luckily for all, despite the odds, somebody who genuinely cared and wanted to make things better was in 'power'. However, every motion I wanted to pass got drowned out in months, sometimes years of bickering in the senate.\"",
			"\"It was not power at all. When the war started, I was given emergency powers almost without opposition - the senate itself knew it was useless. Now, I finally have had the chance to do good. We have made many important strides since then, but the bickering is sadly returning...\"",
			"\"They say I have done my part, I got the warships out, we stand a chance. They don't care about my other initiatives... they don't really care about the Republic, other than that it continues to exist so they can keep their positions.\"",
			"\"Unfortunately for them, I do care. The war is still going, and we have many things to accomplish. I will not be relinquishing my powers anytime soon....\nSo, down to business. Why have I brought you here?\"",
			"\"This whole war started when an SS ship was destroyed in Republic space, in the Hopestan system. The King of the Mora State lost a nephew, and blamed the Republic for not keeping pirates in check. However, there is no other record of pirate attacks that day, and provoking a war just isn't in their best interests. It feels fishy...\"",
			"\"I want you to head to Hopestan and lead an investigation into the start of this war. If the pirates were involved they may have another way to enter and exit that area without detection, perhaps another secret hyperspace route. Good luck!\""
	};
	/**
	 * ModalCallback reads this array by ModalDialogNumber at indexes 1 to 7 only; entry 0 is not
	 * read because message 0 is built without an image.
	 */
	int[] DialogPortraits = new int[] {
			-1, 14, 14, 14, 14, 14, 14, 14, 14
	};

	static {
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){ public void run() { StoryMissionBase.StoryMissionMap.put(StoryId, new StoryMission49()); } });
	}

	public StoryMission49() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState PS) {
		boolean ret = false;

		// SetChanged runs on every landing, before the system check, unlike the faction-gated
		// calls in steps 47 and 48.
		SetChanged(this);
			
		// Compares the solar system's own PKID, not the planet, so landing on any planet in system
		// 4 triggers the dialog.
		if (_State.SolarSystem.PKID == 4) 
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
		String[] stuff = Data.split(";");
		this._PlanetLandings = Integer.parseInt(stuff[0]);
		this._LastPlanetId = Integer.parseInt(stuff[1]);
	}


	@Override
	public boolean ModalCallback(OnPlanetGameState PS, int result) {
		boolean ret = true;
		// Trace: callbacks with the counter at 1 through 7 show messages 1 to 7 and leave it at 8;
		// the next callback, with 8 > 7, finishes.
		if (ModalDialogNumber <= 7)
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
			Activate(StoryMissionMap.get(50), _State);

			//add TRANSPORT MISSION
			DirectTransportMission missionA = new DirectPeopleTransportMission(_State);
			// System 8 is where step 50's landing check fires, so this transport leads the player
			// to that step's dialog.
			missionA.StoryId = StoryId;
			missionA.ItemId = -1;
			missionA.CreditReward = 0;
			missionA.NumberOfItems = 0;
			missionA.TargetSystemId = 8;
			missionA.TargetPlanetId = 7;
			missionA.SuccessMessage = "";
			missionA.FailMessage = "";
			missionA.Title = "Head to Hopestan";
			missionA.Description = "The Chancellor is suspicious about the nature of the war's beginnings. Head to Hopestan to begin your investigation on this matter.";
			missionA.CargoManifest = "";
			
			_State.addMission(missionA);

			ret = false;
		}
		return ret;
	}

	@Override
	public void MissionCallback(MissionBase actualMission) {
		// Only removes the finished transport; step 50 is already active.
		_State.removeMission(actualMission); //get rid of completed transport mission
	}

}
