/*
 * Runs a story mission in which a frigate must be disabled rather than destroyed. Entering
 * TargetSystemId while SecondTargetSystemId is set makes action deploy one hostile frigate whose
 * AI state can be disabled and is handed this mission. boardingActionDone then sends the mission
 * to the second system, clears SecondTargetSystemId and zeroes NumberOfShips. After that, landing
 * on TargetPlanetId pays CreditReward and finishes the mission. If the frigate is destroyed before
 * boarding, trigger fails the mission by destroying the player's ship.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.AI.AttackingCanBeDisabledAIState;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.objects.Ship;

public class Story52DisableShipMission extends MissionBase  implements IListener {
	
	public int ShipTypeId;
	public int SecondTargetSystemId;
	public int NumberOfShips = 0;
	public int TargetPlanetId;
	public int CreditReward = 0;
	private int LastLandedId = -1;
	
	public String FailMessage = "";
	public String SuccessMessage = "";
	
	/**
	 * Only a successful landing check sets this, so action pays out only after a qualifying
	 * landing and never on a system entry with no ships left.
	 */
	public boolean onPlanet = false;
	
	private Ship Escort;
	private boolean EscortReAdded;
	
	OnPlanetGameState planetState = null;

	public Story52DisableShipMission(GalacticGameState state) {
		super(state);
		Type = MT_STORY52;
	}
	
	@Override
	public boolean checkConditions_OnEnterSystem(GalacticGameState state) {
		
		if (_State.CurrentState.SolarSystemId == TargetSystemId)
		{
			if (SecondTargetSystemId != -1)
			{
				// Any positive count makes action spawn a frigate; each call of action deploys
				// exactly one ship whatever the value.
				NumberOfShips = 5;
				return true;
			}
		}
		
		return false;
	}

	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState pState) {
		planetState = pState;
		
		// Landing completes only after boardingActionDone has zeroed NumberOfShips and set
		// SecondTargetSystemId to -1.
		if (NumberOfShips <= 0)
		{
			if (_State.CurrentState.PlanetId == TargetPlanetId)
			{
				if (SecondTargetSystemId == -1)
				{
					onPlanet = true;
					return true;
				}
			}
		}
		
		LastLandedId = _State.CurrentState.PlanetId;
		return false;
	}

	@Override
	public void action() {
		if (NumberOfShips > 0)
		{
			GalacticGameState.DisableShipSpawns = true;
			
			Ship ship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Frigate.TemplateID);
			ship.Faction = Database.Instance.getFactionById(ship.FactionId + 1);
			
			PointF pos = new PointF(-300, -500);
			
			ShipFactory.deployShip(ship, _State, pos, pos, false, 300);
			ship.addHostile(_State._PlayerShip);
			_State.annouceNewShipInSystem(ship);
			
			// The mission is the frigate's death listener, so destroying it calls trigger.
			ship.registerDeathListener(this);
			
			AttackingCanBeDisabledAIState aistate = new AttackingCanBeDisabledAIState(ship.AI);
			// The AI state gets a reference to this mission so it can call back into it.
			aistate.missionCallback = this;
			ship.AI.enterState(aistate);
		}
		else
		{
			if (onPlanet)
			{
				_State.CurrentState.Credits += CreditReward;
				_State.saveCurrentState();
				
				if (SuccessMessage.length() > 0)
				{
					RenderScene modal = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, _State._Renderer);
					planetState.addModalPopup(modal);
				}

				// Finished is set before the base-class completion runs.
				Finished = true;
				super.action();
			}
		}
	}

	@Override
	public int getSpaceUsedByMission() {
		return 0;
	}
	
	

	@Override
	public void accepted() {
		super.accepted();
	}
	
	@Override
	protected void serializeToDataString()
	{
		// Fields are written in the order loadFromDataString reads them by index, so both methods
		// must change together.
		Data = "";
		
		Data += ShipTypeId + ";";
		Data += CreditReward + ";";
		Data += NumberOfShips + ";";
		Data += TargetPlanetId + ";";
		Data += FailMessage + ";";
		Data += SuccessMessage + ";";
		Data += SecondTargetSystemId + ";";
	}
	
	@Override
	protected void loadFromDataString()
	{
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
		// Failure for killing the ship
		
		// You failed :(
		if (_State != null && _State._PlayerShip != null && _State._PlayerShip.IsAlive && SecondTargetSystemId != -1)
		{
			RenderScene modal = Utilities.constructSmallModalMessage("Mission Failure", "Go easy! You needed to disable the ship, not destroy it...", _State._Renderer);
			_State.addModalPopup(modal);
			
			// Kill the players ship.
			_State._PlayerShip.Hull = -1;
			_State._PlayerShip.Shields = -10;
			_State._PlayerShip.damage(10, 10);
		}
	}
	
	public void boardingActionDone()
	{
		// Once this runs, no further frigates spawn and a landing on TargetPlanetId can finish the
		// mission.
		TargetSystemId = SecondTargetSystemId;
		SecondTargetSystemId = -1;
		NumberOfShips = 0;
		
		alertDidSomething();
	}

	public void escortDied() {
	
	}

	@Override
	public boolean handlePossibleEscort(Ship escort) {
		return false;
	}

}
