/*
 * Spawns a group of ships of ShipTypeId when the player enters TargetSystemId, and tells the
 * linked story. The mission is hidden from the menu. checkConditions_OnEnterSystem stores the game
 * state that action later needs. action deploys NumberOfShips ships, announces each one at once
 * and again 500 ms later, and sets Done. Each ship's death calls trigger, which lowers
 * NumberOfShips, and the first planet landing after Done marks the mission finished.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.IUpdatable;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.objects.Ship;

public class ReinforcementMission extends MissionBase implements IListener {
	public int ShipTypeId;
	public int NumberOfShips = 0;
	private boolean FedUp = false;
	public int TargetPlanetId;
	private boolean Done = false;
	public String FailMessage = "";
	public String SuccessMessage = "";

	public ReinforcementMission(GalacticGameState gameState) {
		super(gameState);
		this.HiddenFromMenu = true;
		Type = MT_REINFORCE;
	}

	public boolean onPlanet = false;
	OnPlanetGameState planetState = null;
	GalacticGameState gameState = null;

	public boolean checkConditions_OnEnterSystem(GalacticGameState gameState) {
		if (_State.CurrentState.SolarSystemId == TargetSystemId
				&& NumberOfShips > 0) {
			// Stored here because action schedules its follow-up announcements on this state, so
			// this check must run before action.
			this.gameState = gameState;
			return true;
		}
		return false;
	}

	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState pState) {
		// A landing never leads to action here. It only marks the mission finished once the ships
		// have been sent.
		if (Done == true) {
			Finished = true;
		}
		return false;
	}

	public void action() {
		if (FedUp == false) {
			// With zero ships left, nothing spawns and Done keeps its previous value.
			if (NumberOfShips > 0) {
				// Get the attention of the story system, but keep going.
				alertDidSomething();
				for (int i = 0; i < NumberOfShips; i++) {
					final Ship s = ShipFactory.createShip(_State, ShipTypeId);
					PointF poss = new PointF(
							GalacticGameState.Random.nextInt(360),
							GalacticGameState.Random.nextInt(360));
					ShipFactory.deployShip(s, _State, poss, poss, true,
							300);
					s.Faction = GalacticGameState.ShipFactories[s.FactionId].Faction;
					_State.annouceNewShipInSystem(s);
					// The mission itself is the death listener, so every destroyed ship lowers
					// NumberOfShips through trigger.
					s.registerDeathListener(this);
					// Announce the ship again shortly after it arrives.
					gameState._UpdateTasks.add(new IUpdatable() {
		                GalacticGameState _State = gameState;
		                // The second announcement fires on the first update after 500 ms have
		                // passed, and the task then stays idle.
		                long TimeToTrigger = 500;
		                boolean Finished = false;

						@Override
						public void update(long timeSinceLastUpdate) {
							if (!Finished)
			                {
			                	TimeToTrigger -= timeSinceLastUpdate;
			                	if (TimeToTrigger < 0)
			                	{
			                		gameState.annouceNewShipInSystem(s);
			                		Finished = true;
			                	}
			                }
						}
						
		            });
				}	
				// Set after all ships are deployed. It is persisted, so after a reload the next
				// landing still finishes the mission.
				Done = true;
			}
		} else {
			RenderScene modal = Utilities.constructSmallModalMessage(
					"Mission Failure", FailMessage, _State._Renderer);
			planetState.addModalPopup(modal);
			Finished = true;
			super.action();
		}	
	}

	public int getSpaceUsedByMission() {
		return 0;
	}

	public void accepted() {
		super.accepted();
	}

	@Override
	protected void serializeToDataString() {
		// Writes six fields followed by an "end" marker. loadFromDataString reads the six fields
		// back by position and does not read the marker.
		Data = "";
		Data += ShipTypeId + ";";
		Data += NumberOfShips + ";";
		Data += TargetPlanetId + ";";
		Data += FailMessage + ";";
		Data += SuccessMessage + ";";
		Data += Done + ";";
		Data += "end;";
	}

	@Override
	protected void loadFromDataString() {
		String[] stuff = Data.split(";");
		ShipTypeId = Integer.parseInt(stuff[0]);
		NumberOfShips = Integer.parseInt(stuff[1]);
		TargetPlanetId = Integer.parseInt(stuff[2]);
		FailMessage = stuff[3];
		SuccessMessage = stuff[4];
		Done = Boolean.parseBoolean(stuff[5]);
	}

	/**
	 * A destroyed ship lowers the count. Re-entering the system spawns the remaining number, so 3
	 * ships with 1 destroyed spawn 2.
	 */
	public void trigger() {
		NumberOfShips--;

	}

}
