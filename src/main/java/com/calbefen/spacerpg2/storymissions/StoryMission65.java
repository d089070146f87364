/*
 * Runs one story step that asks the player to destroy a single Inheritor Heavy Cruiser and bring
 * back its wreckage. Landing at the home station, when the first planet has the expected texture,
 * leads to one of two outcomes. If the main storyline is unfinished, a one-time hint is shown.
 * Otherwise a two-page dialog is chained through ModalCallback. That callback finally adds a
 * PirateMission and deactivates this step. MissionDidSomethingCallback then hands over to story
 * 66. The values systemNumber and hint persist across saves.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.PirateMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.models.Database;

//---------------------------------------------------------------------------------
// Acquire special wreckage for the station upgrade
//---------------------------------------------------------------------------------
public class StoryMission65 extends StoryMissionBase 
{
	static {
		// Registration is deferred: the Runnable is queued in StoryMissionsToAdd, and the instance
		// is only built and keyed under StoryId when that Runnable runs.
		StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionMap.put(new Integer(StoryId), new StoryMission65());
			}
		});
	}
	public StoryMission65() {
		super(StoryId);
	}
	final static int StoryId = 65;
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
		"You are surprised to see Taf himself on your station as you land.\n\"I wouldn't have guessed it, but it turns out I am a mad genius!!! I reckon I can get you some sweet battleships, but we are going to need something...\"",
		"\"Yeap, you guessed it, Inheritor Warship parts! Not that common. In fact, you are going to need to kill a specific ship to get what I want. Head to the Vega system and destroy the Inheritor Heavy Cruiser that usually patrols there.\""
	};
	/**
	 * Indexed by ModalDialogNumber. Only indices 0 and 1 are ever read here, because ModalCallback
	 * stops paging once the counter passes 1.
	 */
	int[] DialogPortraits = new int[]{ 18, 18, 18, 18};
	//---------------------------------------------------------------------------------
	public boolean hint = false;
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState state) {
		if(!state._Planet.Name.equals("Home Station")) return false;
		// The step only continues when the first entry of _State._Planets carries texture
		// TextureStore.planets[50].
		if(_State._Planets.get(0).getTextureID(0) != TextureStore.planets[50]) return false;
		if(!GalacticGameState.getPlayerFinishedStory()) {
			// Once the hint has been shown and saved, later landings before the storyline is
			// finished return false and show nothing.
			if(!hint) {
				
			} else return false;
			SetChanged(this);
			// The hint popup is added without this mission as its callback, unlike the story
			// dialog below.
			RenderScene modalMessage = Utilities.constructStoryModalMessageNoImage("To upgrade your station further you must complete your main storyline...",
					_State._Renderer, 0);
			state.addModalPopup(modalMessage);
			this.ModalDialogNumber++;
			hint = true;

			return true;
		} 
		SetChanged(this);
		// The hint path may already have incremented the counter, so it is reset here. Otherwise
		// the portrait index and the paging in ModalCallback would start past page 0.
		this.ModalDialogNumber = 0;
		RenderScene modalMessage = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], 
				DialogMessages[0], _State._Renderer, 0);
		// Passing this makes the popup report back to ModalCallback, which shows the next page.
		state.addModalPopup(modalMessage, this);
		this.ModalDialogNumber++;
		return true;
	}
	@Override
	public void serializeToDataString() {
		// Saved as "systemNumber;hint", for example "12;true".
		Data = "" + systemNumber;
		Data += ";" + hint;
	}
	@Override
	public void loadFromDataString() {
		String[] stuff = Data.split(";");
		systemNumber = Integer.parseInt(stuff[0]);
		// Data holding only the system number leaves hint at its current value, which is false on
		// a fresh instance.
		if(stuff.length > 1) {
			hint = Boolean.parseBoolean(stuff[1]);
		}
	}
	@Override
	public boolean ModalCallback(OnPlanetGameState state, int ModalStage) {
		// Trace: landing shows page 0 and sets the counter to 1. The first callback shows page 1
		// and sets it to 2. The second callback falls to the else branch and creates the mission.
		if(ModalDialogNumber <= 1) {
			RenderScene modalMessage = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], 
					DialogMessages[this.ModalDialogNumber], _State._Renderer, 0);
			state.addModalPopup(modalMessage, this);
			this.ModalDialogNumber++;
			return true;
		} else {
			PirateMission mission = new PirateMission(_State);
			// The current system, the home station's, becomes SecondTargetSystemId. Its first
			// planet becomes the target planet.
			systemNumber = _State.SolarSystem.PKID;
			// Indexing [0] requires the system to have at least one planet. An empty array throws
			// ArrayIndexOutOfBoundsException.
			int PlanetId = Database.Instance.getPlanetsForSolarSystemId(systemNumber)[0].PKID;
			mission.CreditReward = 0;
			mission.NumberOfShips = 1;
			mission.ShipTypeId = ShipPropertyStore.Inheritor_HeavyCruiser.TemplateID;
			mission.SecondTargetSystemId = systemNumber;
			mission.TargetPlanetId = PlanetId;
			mission.TargetSystemId = 71;
			mission.StoryId = StoryId;
			mission.DelayedAttack = true;
			mission.ItemId = ItemPropertyStore.Special.TemplateID;
			mission.ItemDescription = "Special Wreckage";
			mission.CargoManifest = mission.ItemDescription;
			mission.NumItems = 1;
			mission.Title = "Acquire Special Wreckage.";
			mission.Description = "Taf apparently needs special wreckage from an Inheritor Heavy Cruiser that likes to patrol the Vega system... destroy the ship and bring the wreckage back to your station.";
			mission.SuccessMessage ="";
			_State.addMission(mission);
			// The modal callback is cleared and this step is deactivated. Further popups and
			// landings then no longer reach this step.
			state.StoryMissionCallback = null;
			Deactivate(this);
			return false;
		}
	}
	public void MissionCallback(MissionBase mission) {
		// The finished or failed mission is dropped from the game state's mission list.
		_State.removeMission(mission);
	}
	@Override
	public void MissionDidSomethingCallback(MissionBase mission) {
		// Key 66 is autoboxed to an Integer, which equals the new Integer(66) key stored by
		// StoryMission66's registration.
		Activate(StoryMissionBase.StoryMissionMap.get(66), _State);
	}
}
