/*
 * Offers the player their own station once they hold at least 1,000,000 credits and fly a ship
 * whose SizeIndicator is above 2. A landing outside system 104 then shows a one-time hint and
 * queues a passenger mission to the first planet of system 104. Landing in system 104 after that
 * hint starts a dialog whose third page is a yes/no choice. Answering yes charges 1,000,000
 * credits and adds a StartFactionMission, while answering no resets the dialog so that the next
 * landing there starts it over.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.StartFactionMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;

public class StoryMission61 extends StoryMissionBase {
	static {
		StoryMissionsToAdd.add(new Runnable() { @Override public void run(){ StoryMissionMap.put(StoryId, new StoryMission61()); } });
	}
	
	static final int StoryId = 61;

	public StoryMission61() {
		super(StoryId);
		// This step is active from construction instead of waiting for Activate from an earlier
		// step.
		Active = true;
	}

	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	/**
	 * Set once the hint popup and the meet-up mission have been issued; it stops the hint from
	 * repeating and gates the dialog in system 104.
	 */
	private boolean hint;

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState){
		boolean handled = true;
		SetChanged(this);
		
		// Both requirements must hold, so 999,999 credits or a ship of size 2 returns false before
		// anything else is checked.
		if (_State.CurrentState.Credits < 1000000 || _State._PlayerShip.Properties.SizeIndicator <= 2){
			return false;
		}
		
		if (_State.SolarSystem.PKID != 104){
			if (!hint){
				hint = true;
				RenderScene modal = Utilities.constructStoryModalMessage(
						TextureStore.story_portraits[17],
						"\"Psssst, ever wanted to have your own space station? Your own faction?! You've caught my eye recently, and you are rich! I think we can help each other out. Meet me at my system, 'Taf', bottom right of the map...\"",
						_State._Renderer,
						0);
				// This popup is added without this object as callback, so dismissing it does not
				// enter ModalCallback.
				planetState.addModalPopup(modal);
				DirectTransportMission m = new DirectPeopleTransportMission(_State);
				m.StoryId = StoryId;
				m.ItemId = -1;
				m.CreditReward = 0;
				m.NumberOfItems = 0;
				m.TargetSystemId = 104;
				// The meet-up target is whichever planet the database lists first for system 104.
				m.TargetPlanetId = Database.Instance.getPlanetsForSolarSystemId(104)[0].PKID;
				m.SuccessMessage = "";
				m.FailMessage = "";
				m.Title = "Meet mysterious man";
				m.Description = "You were approached by a mysterious man, who appears to be offering you a chance to have your own faction. You should meet him in the Taf system, bottom right corner of the map, with at least 1 million credits if you are interested...";
				_State.addMission(m);
				handled = true;
			} else {
				// Once the hint has been given, landings elsewhere are left to other handlers.
				return false;
			}	
			
		} else if (_State.SolarSystem.PKID != 104 || !hint){
			return false;
		} else {
			// This branch is reached only in system 104 with hint set; page 0 opens the dialog and
			// leaves ModalDialogNumber at 1.
			RenderScene modal = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[0],
					_State._Renderer,
					0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
		}

		return handled;
	}

	@Override
	public void serializeToDataString() {
		Data = "";
		Data += _PlanetLandings+";";
		Data += _LastPlanetId+";";
		// hint is stored as "true" or "false" and read back with Boolean.parseBoolean as the third
		// field.
		Data += hint+";";
	}

	@Override
	public void loadFromDataString() {
		String[] bits = Data.split(";");
		_PlanetLandings = Integer.parseInt(bits[0]);
		_LastPlanetId = Integer.parseInt(bits[1]);
		hint = Boolean.parseBoolean(bits[2]);
	}

	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] { 
		// 0
		"\"Great! You made it!\" some crazy old man says after ambushing you as you landed. You realise this IS the mysterious man you were supposed to meet... oh dear.\n" + 
		"\"How do you like my station?! Its great right! A work in progress to be sure, but GREAT!\"", 
		
		// 1
		"\"I can build you one too you know, maybe not quite as cool as this one, or maybe better, but I can! If you give me funds, say, 1 million credits, I will help you build your own space station in any empty system! COOL RIGHT?!\"", 
		
		// 2
		"\"So, do you wanna?\"", 
		
		// 3
		"\"GREAT! I will give you my station deployment kit. Find an empty system, slow to a stop in the middle of it, and deploy away!\"", };
	
	/**
	 * There are six entries for four messages, and only indexes 0 to 3 are read.
	 */
	int[] DialogPortraits = new int[] { 
		18, 
		18, 
		18, 
		18, 
		18, 
		18, 
	};

	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result){
		// Trace: the landing leaves the counter at 1, the first dismissal shows page 1 (counter
		// 2), the second shows the choice page 2 (counter 3), and the third acts on Choice.
		if (ModalDialogNumber < 2) {
			RenderScene modal = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber],
					_State._Renderer,
					0);
			planetState.addModalPopup(modal, this);
			planetState.dontClearModal = true;
			ModalDialogNumber++;
			return true;
		} else if (ModalDialogNumber == 2) {
		    RenderScene modal = Utilities.constructStoryChoiceModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber],
					_State._Renderer);

			planetState.addModalChoicePopup(modal, this);
			
			ModalDialogNumber++;
			return true;
		} else if (ModalDialogNumber == 3){
			// Choice holds the answer from the yes/no popup and is read only once the counter is
			// 3.
			if (Choice){

				RenderScene modal = Utilities.constructStoryModalMessage(
						TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
						DialogMessages[ModalDialogNumber],
						_State._Renderer,
						0);
				planetState.addModalPopup(modal, this);
				ModalDialogNumber++;

				// Take the cash
				StartFactionMission m = new StartFactionMission(_State);
				m.Title = "New Construction Options";
				m.Description = "You have a space station ready to deploy. Find an empty star system and slow to a stop near the center.";
				m.SuccessMessage = "Station Deployed";
				m.FailMessage = "What are you even up to mate";
				m.HiddenFromMenu = false;
				
				// The new mission is filed under story id 46 rather than this one, with no fixed
				// target system (-1), since any empty system is accepted.
				m.StoryId = 46;
				m.TargetSystemId = -1;
				
				_State.addMission(m);
				// The 1,000,000 charge equals the minimum balance OnPlanetLanding requires before
				// the dialog can start, and the state is saved right after the deduction.
				_State.CurrentState.Credits -= 1000000;
				_State.saveCurrentState();
				return true;

			} else {
				// Declining rewinds to page 0 and returns false, so the next landing in system 104
				// replays the dialog from the start.
				ModalDialogNumber = 0;
				return false;
			}

		} else {
			// Reached on the dismissal after the acceptance page (counter 4), and it ends this
			// story step.
			Deactivate(this);
			planetState.StoryMissionCallback = null;
			return false;	
		}

	}

	@Override
	public void MissionCallback(MissionBase mission){
		_State.removeMission(mission);
	}

}
