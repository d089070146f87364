/*
 * Runs a story step that, on landing in solar system 1, plays a two-message briefing and then
 * starts an escort job. OnPlanetLanding shows message 0 and makes this object the popup's
 * callback. ModalCallback shows message 1, and on the next call it adds the light freighter as an
 * escort, spawns it, adds a Story43EscortMission and deactivates the step. MissionCallback later
 * removes the escort, saves, adds a pirate-base hyper-path, rebuilds the map data and activates
 * story 44.
 */
package com.calbefen.spacerpg2.storymissions;

import android.graphics.PointF;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.Story43EscortMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.objects.Ship;

public class StoryMission43 extends StoryMissionBase
{	
	static {
		// The Runnable only puts an instance into StoryMissionMap when StoryMissionsToAdd is run,
		// so any lookup by id depends on that having happened.
		StoryMissionsToAdd.add(new Runnable()
		{
			@Override public void run() {
				StoryMissionMap.put(new Integer(StoryId), new StoryMission43());
			}
		});
	}
	
	// STATE VARS
	final static int StoryId = 43;
	
	/**
	 * Nothing in this class changes this field or _LastPlanetId; both are only carried through
	 * Data, so a fresh instance serializes as "0;-1;".
	 */
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	// DIALOG
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] {
			"\"I have read the scientists report. Good work. His recommendation is a bit ridiculous but the overall idea is right - the pirates may detect what we are doing and seek to stop it. I am going to put you in charge of defending the sensor-ship.\"",
			"\"The sensor-ship, a light freighter, is going to need to sit in one spot for an extended period of time while they run the sensor package. You must protected them and return them safely here when they are done. Good luck!\"" };
	int[] DialogPortraits = new int[] { 12, 12 };
	
	
	public StoryMission43() {
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean handled = true;

		if (_State.SolarSystem.PKID == 1) {
			RenderScene modal = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[0],
					_State._Renderer, 0);
			
			planetState.addModalPopup(modal, this);
			
			// Moves the counter to 1 so the first ModalCallback shows DialogMessages[1] rather
			// than repeating message 0.
			ModalDialogNumber++;
		} else {
			handled = false;;
		}

		return handled;
	}
	
	@Override
	public void serializeToDataString()
	{
		Data = "";
		Data += _PlanetLandings + ";"; 
		Data += _LastPlanetId + ";";
	}
	@Override
	public void loadFromDataString()
	{
		// split drops the trailing empty piece, so "0;-1;" gives exactly two parts; a Data string
		// with fewer parts or non-numeric text throws here.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int response) {
		// Trace: landing leaves the counter at 1, so the first callback shows message 1, raises
		// the counter to 2 and keeps the dialog open; the next callback takes the else branch.
		boolean keepOpen = false;
		// Show modal messages
		if (ModalDialogNumber <= 1) {
			RenderScene modal = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber],
					_State._Renderer, 0);
			
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
			keepOpen = true;
		} else {
			// Add the ship
			_State.addEscortToCurrentState(ShipPropertyStore.Independent_LightFreighter.TemplateID);
			_State.saveCurrentState();
			Ship s = ShipFactory.createShip(_State, ShipPropertyStore.Independent_LightFreighter.TemplateID);
			s.FactionId = 2;
			s.Faction = GalacticGameState.ShipFactories[s.FactionId].Faction;
			s.IsEscort = true;
			ShipFactory.deployShip(s, _State, new PointF(0,0), new PointF(0,0), false, 0);
			
			Story43EscortMission mission = new Story43EscortMission(_State);
			mission.Accepted = true;
			mission.CreditReward = 50000;
			mission.EscortAdded = true;
			mission.EscortType = ShipPropertyStore.Independent_LightFreighter.TemplateID;
			mission.TargetSystemId = 23;
			mission.SecondTargetSystemId = 1;
			mission.TargetPlanetId = 1;
			mission.StoryId = StoryId;
			mission.AttackType = 11;
			mission.AttackCount = 2;
			mission.AttackSystemCount = 99;
			mission.SuccessMessage = "The captain of the sensor-ship thanks you for your help, tosses you a 50,000 credit chip like it was nothing, and walks away like a boss...";			
			mission.Title = "Defend the sensor ship";
			mission.Description = "Escort the sensor ship, light freighter class, to Stuli and defend it at all costs while it engages the sensor system. It will need to sit still for an extended period of time...";
			mission.FindMessage = "";
			_State.addMission(mission);
			
			// Clearing the planet's story callback and deactivating the step keep it from firing
			// again, and returning false lets the popup close.
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			keepOpen = false;
		}
		
		return keepOpen;
	}
	
	@Override
	public void MissionCallback(MissionBase mission) {
		// The escort is removed before saveCurrentState so the save no longer holds it, and
		// generateMapInformation runs after addPirateBaseHyperPath so the map is rebuilt with the
		// new path already added.
		_State.removeMission(mission);
		_State.removeEscortFromCurrentState(ShipPropertyStore.Independent_LightFreighter.TemplateID);
		_State.saveCurrentState();
		Database.Instance.addPirateBaseHyperPath();
		_State.generateMapInformation();
		Activate(StoryMissionMap.get(44), _State);
	}
	
}
