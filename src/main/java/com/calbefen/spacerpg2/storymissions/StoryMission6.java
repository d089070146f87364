/*
 * Runs the story step in which landing on planet 24 plays a four-page recruitment dialog and then
 * hands the player a transport job. OnPlanetLanding shows the first page and registers this object
 * as the popup's callback. Each dismissal enters ModalCallback, which shows the next page until
 * the counter passes 3, then queues an IndirectTransportMission and deactivates. That mission
 * reports back through MissionDidSomethingCallback, which turns a faction hostile, spawns a
 * gunship and activates story 7, and through MissionCallback, which only removes it.
 */
package com.calbefen.spacerpg2.storymissions;

import android.graphics.PointF;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.IndirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Faction;
import com.calbefen.spacerpg2.objects.Ship;

public class StoryMission6 extends StoryMissionBase{
	static {
		StoryMissionsToAdd.add(new Runnable() { @Override public void run(){ StoryMissionMap.put(StoryId, new StoryMission6()); } });
	}
	
	static final int StoryId = 6;
	
	public StoryMission6() {
		super(StoryId);
	}

	/**
	 * Index of the next page to show; it is not written into Data, so after a reload it starts
	 * again at 0.
	 */
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] { 
		"\"Hey! Glad you came back\" you hear Reyna say, and are surprised to see her in full SS uniform.\n" +
		"\"Let me introduce you to my superior, Admiral Kuefer. He is keen to get you active and taking part in things, making you feel at home.\"",

		"\"Yes! Nice to meet you. I have to tell you that your presence here is actually a huge morale boost to everybody. We want to bring better conditions to the people of the Republic, but we know the Republic will be casting us in a very negative light. The fact that you have come here willingly is a great sign. It shows we can make this work.\"",

		"\"It was brave to come here, now I want to reward that. I would like to employ you in the SS Navy. I think your heart is in the right place, but we do need to send you out on a trial mission first. Something that will prove you are with us. I need you to rescue another agent from Republic space.\"",
		 
		"\"Head to Hope in the Hopestan system and retrieve them. The Republic probably won't mind you entering yet, but when they realise what you are doing they may be less civil. Good luck, I hope to see you back here soon...\"",
	};
	/**
	 * Portrait index for each page, read in step with DialogMessages through ModalDialogNumber.
	 */
	int[] DialogPortraits = new int[] { 1, 2, 2, 2 };

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState){
		boolean handled = false;
		// Any other planet returns false, which leaves the landing to other handlers and leaves
		// the dialog state untouched.
		if (_State.CurrentState.PlanetId != 24) return false;
		SetChanged(this);
		RenderScene modal = Utilities.constructStoryModalMessage(
				TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
				DialogMessages[0],
				_State._Renderer,
				0);
		planetState.addModalPopup(modal, this);
		// After the first page the counter is 1, so the first ModalCallback shows page 1.
		ModalDialogNumber++;
		handled = true;
		return handled;
	}

	@Override
	public void serializeToDataString() {
		Data = "";
	}

	@Override
	public void loadFromDataString() {
		String[] bits = Data.split(";");
	}
	
	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result){
		// Pages 1 to 3 are shown here; the counter reaches 4 after the third page, and the next
		// dismissal falls through to the mission setup.
		if (ModalDialogNumber <= 3){
			RenderScene modal = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber],
					_State._Renderer,
					0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
		} else {

			IndirectTransportMission m = new IndirectTransportMission(this._State);
			m.StoryId = StoryId;
			m.CreditReward = 25000;
			m.ItemId = 62;
			m.NumberOfItems = 1;
			// Pickup is planet 7 in system 8 and drop-off is planet 24 in system 42, the same
			// planet that starts this dialog.
			m.TargetSystemId = 8;
			m.TargetPlanetId = 7;
			m.SecondTargetPlanetId = 24;
			m.SecondTargetSystemId = 42;
			m.LoadingMessage = "You broadcast the secret code you were given and within seconds a guy in a business suit walks calmy up your boarding ramp... then the alarms sound";
			m.SuccessMessage = "As Admiral Kuefer walks away, he tosses you a credit chip - 25000 credits reward.\n\"Welcome to the Navy, Ensign\"";
			m.FailMessage = "";
			m.Title = "Rescue agent from Hopestan";
			m.Description = "Admiral Kuefer has asked you to rescue another Agent from the Hopestan system in order to be sure of your new loyalties.";
			m.CargoManifest = "SS Agent";
			_State.addMission(m);
			
			// Clearing the callback before returning false stops the planet screen from routing
			// further popups here, and Deactivate ends this step.
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			return false;
		}
		return true;
	}
	
	@Override
	public void MissionCallback(MissionBase mission){
		// On completion the finished mission is only removed, because story 7 was already
		// activated from MissionDidSomethingCallback.
		_State.removeMission(mission);
	}

	@Override
	public void MissionDidSomethingCallback(MissionBase mission){

		// the Republic turns hostile and sends a gunship after the player
		Faction faction = GalacticGameState.ShipFactories[1].Faction;
		faction.becomeEnemiesWith(3);
		// Saving the faction through the database keeps the new hostility beyond the in-memory
		// object.
		Database.Instance.saveFaction(faction);

		Ship ship = ShipFactory.createShip(_State, ShipPropertyStore.Republic_Gunship.TemplateID);
		// The same point is passed as both position arguments of deployShip.
		PointF pos = new PointF(400, 100);
		ShipFactory.deployShip(ship, _State, pos, pos, true, 300);
		// The ship's faction is set after deployment to the faction object that has just turned
		// hostile, and the player ship is added to its hostiles.
		ship.Faction = GalacticGameState.ShipFactories[1].Faction;
		ship.addHostile(_State._PlayerShip);
		_State.annouceNewShipInSystem(ship);
		
		// Story 7 is activated here rather than in MissionCallback, so it starts while the
		// transport mission is still running.
		Activate(StoryMissionMap.get(7), _State);
	}

}
