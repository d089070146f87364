/*
 * Runs a two-stage story battle followed by a landing payout. Entering TargetSystemId while
 * SecondTargetSystemId is not -1 sets NumberOfShips to 5, and action() then spawns a republic
 * group whose deaths call trigger() on this mission, along with an opposing group that is not
 * counted. When the count reaches zero, trigger() moves TargetSystemId to SecondTargetSystemId and
 * clears the latter to -1. A landing on TargetPlanetId in that second stage sets onPlanet, and
 * action() pays CreditReward and finishes. A claimed SS_Frigate escort is watched separately, and
 * its death fails the player.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.objects.Ship;

public class Story18AttackChertMission  extends MissionBase implements IListener
{

	public Story18AttackChertMission(GalacticGameState gameState)
	{
		super(gameState);
		// Type is assigned after super(gameState) returns, so MT_STORY18 is the value the object
		// ends up with.
		Type = MT_STORY18;
	}
	/**
	 * Count of republic ships still alive in the first stage. It is set to 5 on entry, lowered in
	 * trigger(), and must be zero or below for the landing check to pass.
	 */
	public int NumberOfShips = 0;
	public int CreditReward = 0;
	public int TargetPlanetId;
	private int LastLandedId = - 1;
	public String FailMessage = "";
	public String SuccessMessage = "";
	/**
	 * -1 means the second stage is active; any other value is the system the mission switches to
	 * once the republic group is gone.
	 */
	public int SecondTargetSystemId;
	
	
	public int ShipTypeId;
	
	/**
	 * Set only by a passing landing check; it selects the payout branch of action().
	 */
	public boolean onPlanet = false;
	OnPlanetGameState planetState = null;
	
	@Override
	public boolean checkConditions_OnEnterSystem(GalacticGameState gameState)
	{
		if(_State.CurrentState.SolarSystemId == TargetSystemId) // this is the target destination
		{
			// Once trigger() has cleared SecondTargetSystemId to -1, entering the new target
			// system returns false here, so the fleet is not set up again.
			if (SecondTargetSystemId != -1)
			{
				// 5 matches the five republic ships that action() registers this mission on: two
				// battleships, one cruiser and two frigates. The four faction-5 ships are not
				// counted.
				NumberOfShips = 5;
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState pState) 
	{
		// Kept so action() can attach its success popup; it is stored on every landing check,
		// whether or not the check passes.
		planetState = pState;
		// All three conditions must hold: the count is spent, the current planet is the target,
		// and stage two has been reached. A landing on the target planet while ships remain goes
		// to the else branch.
		if(NumberOfShips <= 0 && _State.CurrentState.PlanetId == TargetPlanetId && SecondTargetSystemId == -1)
		{
			
			onPlanet = true;
			return true;
		}
		else
		{
			LastLandedId = _State.CurrentState.PlanetId;
		}
			
		return false;
	}

	
	
	@Override
	public void action()
	{
		if (NumberOfShips > 0)
		{
			// Each republic ship is created from its template, gets its Faction from FactionId +
			// 1, is deployed with the same start and target point, is announced, and then gets
			// this mission as its death listener.
			Ship republic = ShipFactory.createShip(_State, ShipPropertyStore.Republic_Battleship.TemplateID);
			republic.Faction = Database.Instance.getFactionById(republic.FactionId + 1);
			PointF pos = new PointF(-300,-500);
			ShipFactory.deployShip(republic, _State, pos, pos, false, 300);
			_State.annouceNewShipInSystem(republic);
			republic.registerDeathListener(Story18AttackChertMission.this);

				republic = ShipFactory.createShip(_State, ShipPropertyStore.Republic_Battleship.TemplateID);
				republic.Faction = Database.Instance.getFactionById(republic.FactionId + 1);
				pos = new PointF(300,-2500);
				ShipFactory.deployShip(republic, _State, pos, pos, false, 300);
				_State.annouceNewShipInSystem(republic);
				republic.registerDeathListener(Story18AttackChertMission.this);

		republic = ShipFactory.createShip(_State, ShipPropertyStore.Republic_Cruiser.TemplateID);
	republic.Faction = Database.Instance.getFactionById(republic.FactionId + 1);
	pos = new PointF(0,-800);
	ShipFactory.deployShip(republic, _State, pos, pos, false, 300);
	_State.annouceNewShipInSystem(republic);
	republic.registerDeathListener(Story18AttackChertMission.this);

	republic = ShipFactory.createShip(_State, ShipPropertyStore.Republic_Frigate.TemplateID);
republic.Faction = Database.Instance.getFactionById(republic.FactionId + 1);
pos = new PointF(-100,-1000);
ShipFactory.deployShip(republic, _State, pos, pos, false, 300);
_State.annouceNewShipInSystem(republic);
republic.registerDeathListener(Story18AttackChertMission.this);

	republic = ShipFactory.createShip(_State, ShipPropertyStore.Republic_Frigate.TemplateID);
republic.Faction = Database.Instance.getFactionById(republic.FactionId + 1);
pos = new PointF(100,-1500);
ShipFactory.deployShip(republic, _State, pos, pos, false, 300);
_State.annouceNewShipInSystem(republic);
republic.registerDeathListener(Story18AttackChertMission.this);




// FactionId is forced to 5 before the lookup, so Faction comes from id 6. These ships use the
// extra true deploy argument, setRotation(180), and positive y, facing the republic group that
// sits between -500 and -2500. They have no death listener, so their losses never change
// NumberOfShips.
republic = ShipFactory.createShip(_State, ShipPropertyStore.SS_Battleship.TemplateID);
republic.FactionId = 5;
republic.Faction = Database.Instance.getFactionById(republic.FactionId + 1);
pos = new PointF(200,1500);
ShipFactory.deployShip(republic, _State, pos, pos, false, 300, true);
republic.Graphic.setRotation(180);
_State.annouceNewShipInSystem(republic);

	republic = ShipFactory.createShip(_State, ShipPropertyStore.SS_Battleship.TemplateID);
republic.FactionId = 5;
republic.Faction = Database.Instance.getFactionById(republic.FactionId + 1);
pos = new PointF(0,2500);
ShipFactory.deployShip(republic, _State, pos, pos, false, 300, true);
republic.Graphic.setRotation(180);
_State.annouceNewShipInSystem(republic);

republic = ShipFactory.createShip(_State, ShipPropertyStore.SS_Cruiser.TemplateID);
republic.FactionId = 5;
republic.Faction = Database.Instance.getFactionById(republic.FactionId + 1);
pos = new PointF(300,800);
ShipFactory.deployShip(republic, _State, pos, pos, false, 300, true);
republic.Graphic.setRotation(180);
_State.annouceNewShipInSystem(republic);

	republic = ShipFactory.createShip(_State, ShipPropertyStore.SS_Cruiser.TemplateID);
republic.FactionId = 5;
republic.Faction = Database.Instance.getFactionById(republic.FactionId + 1);
pos = new PointF(-300,1200);
ShipFactory.deployShip(republic, _State, pos, pos, false, 300, true);
republic.Graphic.setRotation(180);
_State.annouceNewShipInSystem(republic);
		}
		else if(onPlanet)
		{
			// Credits are added and saved before the popup and before the mission is marked
			// finished.
			_State.CurrentState.Credits += CreditReward;
			_State.saveCurrentState();
			
			// An empty SuccessMessage skips the dialog, but the reward and finishing still happen.
			if(SuccessMessage.length() > 0)
			{
				RenderScene msgDialog = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, _State._Renderer);
				planetState.addModalPopup(msgDialog);			
			}

			
			// Finished is set first so that the base action() runs with the mission already marked
			// done.
			Finished = true;
			super.action();
		}

		
		
	}

	@Override
	public int getSpaceUsedByMission() {
		return 0;
	}
	@Override
	public void accepted()
	{
		super.accepted();
		
	}
	@Override
	protected void serializeToDataString()
	{

		// Seven ';'-terminated fields, in the same order loadFromDataString reads them:
		// ShipTypeId, CreditReward, NumberOfShips, TargetPlanetId, FailMessage, SuccessMessage,
		// SecondTargetSystemId.
		Data = "";
		Data += ShipTypeId + ";";
		Data += CreditReward + ";";
		Data += NumberOfShips + ";";
		Data += TargetPlanetId+ ";";
		Data += FailMessage + ";";	

		Data += SuccessMessage + ";";		
		Data += SecondTargetSystemId + ";";			
			
		
	}

	@Override
	protected void loadFromDataString()
	{
		// Needs all seven fields. Empty message fields survive because split keeps empty fields
		// that sit between separators, and the last field is an int. onPlanet and EscortReAdded
		// are not stored and start at their defaults.
		String[] stuff = Data.split(";");
		ShipTypeId = Integer.parseInt(stuff[0]);
		CreditReward = Integer.parseInt(stuff[1]);
		NumberOfShips = Integer.parseInt(stuff[2]);	
		TargetPlanetId = Integer.parseInt(stuff[3]);	
		FailMessage = stuff[4];		
		SuccessMessage = stuff[5];			
		SecondTargetSystemId = Integer.parseInt(stuff[6]);	
	}
	@Override
	public void trigger() {
	
		// Reached through each republic ship's death listener. Five deaths take the count from 5
		// to 0, and the fifth starts stage two. Later calls drive it negative with no effect,
		// because SecondTargetSystemId is already -1.
		NumberOfShips--;
		if (NumberOfShips <= 0)
		{
			if (SecondTargetSystemId != -1)
			{
				_State.SetNotification("Republic Fleet Destroyed");
				// Second Stage
				TargetSystemId = SecondTargetSystemId;
				SecondTargetSystemId = -1;	
				alertDidSomething();
			}
		}
		
	}

	private Ship Escort;
	@Override
	public boolean handlePossibleEscort(Ship ship) 
	{
		// While no escort is attached, only a ship with the SS_Frigate template is claimed and
		// true is returned. Every other ship, and any second frigate, gets false.
		if (!EscortReAdded &&  ship.Properties.TemplateID == ShipPropertyStore.SS_Frigate.TemplateID)
		{
			addDeathListener(ship);
			EscortReAdded = true;
			Escort = ship;
			return true;
		}
		return false;
	}
	private boolean EscortReAdded = false;
	public void escortDied()
	{
		// Cleared first so a later SS_Frigate can be claimed again by handlePossibleEscort.
		EscortReAdded = false;
		if (_State != null && _State._PlayerShip != null && _State._PlayerShip.IsAlive)
		{
			RenderScene dead = Utilities.constructSmallModalMessage("Mission Failure", "Reyna's ship has been destroyed, you are not able to continue...", _State._Renderer);
			_State.addModalPopup(dead);	
			
			// Hull and Shields are pushed below zero before damage(10,10) is applied, so the
			// damage call lands on a ship that has nothing left.
			_State._PlayerShip.Hull = -1;
			_State._PlayerShip.Shields = -10;
			_State._PlayerShip.damage(10,10); 
		}
		
	}

	private void addDeathListener(Ship ship) 
	{
		// This anonymous listener routes the escort's death to escortDied(). It is separate from
		// trigger(), which only counts republic losses.
		ship._DeathListeners.add(new IListener()
		{
			Story18AttackChertMission _Mission = Story18AttackChertMission.this;
			@Override
			public void trigger() {
				_Mission.escortDied();
			}
		
		});
	}
}
