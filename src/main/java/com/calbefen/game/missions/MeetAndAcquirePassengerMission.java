/*
 * Runs a passenger pickup mission: entering the target system places a non-offensive,
 * escort-flagged ship at the origin. The passenger boards once the player is within 200 units of
 * it and almost stationary. Boarding gives the player the Agent item, shows LoadingMessage, hands
 * the ship to an AI and redirects the mission to the second system. It marks that phase done by
 * setting SecondTargetSystemId to -1. Landing on TargetPlanetId afterwards removes the Agent item,
 * pays CreditReward, saves and shows SuccessMessage. Each checkConditions call leaves exactly one
 * of gameState and planetState set, and action() branches on that.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.IUpdatable;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.AI.AI;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ItemManagement;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.objects.Ship;

public class MeetAndAcquirePassengerMission extends MissionBase implements IListener {
	
	public int ShipType = -1;
	/**
	 * True once the passenger is aboard; saved, and paired with SecondTargetSystemId == -1 as the
	 * marker of the delivery stage.
	 */
	public boolean GoodsAdded = false;
	public boolean EscortReAdded = false;
	public int CreditReward = 0;
	public int TargetPlanetId;
	public int SecondTargetSystemId;
	public int SecondTargetPlanetId;
	public String FailMessage = "";
	public String SuccessMessage = "";
	public String LoadingMessage = "";

	public MeetAndAcquirePassengerMission(GalacticGameState state) {
		super(state);
		Type = MT_MEETPASSENGER;
	}

	public boolean checkConditions_OnEnterSystem(GalacticGameState state) {
		gameState = state;
		planetState = null;
		// Requires SecondTargetSystemId not yet cleared to -1, so once the passenger has boarded,
		// entering a system never starts another pickup.
		return gameState._PlayerShip != null && _State.CurrentState.SolarSystemId == TargetSystemId && GoodsAdded == false && SecondTargetSystemId != -1;
	}
	
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState pState) {
		planetState = pState;
		gameState = null;
		// Both GoodsAdded and the -1 sentinel must hold; either alone does not count as carrying
		// the passenger.
		return _State.CurrentState.PlanetId == TargetPlanetId && GoodsAdded == true && SecondTargetSystemId == -1;
	}
	
	OnPlanetGameState planetState = null;
	GalacticGameState gameState = null;
	Ship Escort = null;
	
	public void action() {
		if (gameState == null || gameState._PlayerShip == null) {
			if (GoodsAdded) {
				// Takes back the Agent item handed over at boarding.
				ItemManagement.removeItemFromPlayer(ItemPropertyStore.Agent, _State);
			}
			this._State.CurrentState.Credits += CreditReward;
			this._State.saveCurrentState();
			if (SuccessMessage != null && SuccessMessage.length() > 0) {		
				RenderScene modal = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, _State._Renderer);
				planetState.addModalPopup(modal);
			}
			super.action();
			return;
		}
		
		if (GoodsAdded == false) {
			Escort = null;
			// The ship waits at the origin with no AI until the passenger boards.
			Ship escort = ShipFactory.createShip(gameState, ShipType);
			escort.Faction = GalacticGameState.ShipFactories[escort.FactionId].Faction;
			escort.IsEscort = true;
			escort.NotOffensive = true;
			escort.Graphic.setPosition(new PointF(0, 0));
			_State.Scene.addNode(escort.Graphic, 3);
			_State.Scene.addNode(escort.ExhaustGraphics, 3);
			_State.Scene.addNode(escort.HealthBarGraphics, 3);
			_State.addGameObject(escort);
			Escort = escort;
			
			gameState._UpdateTasks.add(new IUpdatable() {
				
				GalacticGameState _State = gameState;
				Ship _Escort = Escort;
				MeetAndAcquirePassengerMission _Mission = MeetAndAcquirePassengerMission.this;
				boolean Finished = false;
				
				@Override
				public void update(long timeSinceLastUpdate) {
					if (Finished == false) {
						PointF playerpos = _State._PlayerShip.Graphic.getPosition();
						PointF escortpos = _Escort.Graphic.getPosition();
						float dx = playerpos.x - escortpos.x;
						float dy = playerpos.y - escortpos.y;
						// Squared-distance test against 200*200 = 40000; an offset of (150, 120)
						// gives 36900 and passes.
						if (dx*dx+dy*dy < 200*200) {
							// dx and dy are reused for the player's displacement since the
							// previous frame, taken from OldPositionX/Y.
							dx = _State._PlayerShip.Graphic.getPosition().x - _State._PlayerShip.OldPositionX;
							dy = _State._PlayerShip.Graphic.getPosition().y - _State._PlayerShip.OldPositionY;
							float dist = (float)Math.sqrt(dx*dx+dy*dy);
							// the player has to come nearly to a stop next to the ship
							if (dist < 0.9f) {
								alertDidSomething();
								// LoadingMessage is the mission's field, read through the
								// enclosing instance.
								RenderScene scene = Utilities.constructSmallModalMessage("All aboard!", LoadingMessage, _State._Renderer);
								ItemManagement.addItemToPlayer(ItemPropertyStore.Agent, _State);
								_State.addModalPopup(scene);
								AI ai = new AI(_State, _Escort);
								_State.AIManager._AIsToAdd.add(ai);
								// Same state change as trigger(): GoodsAdded opens the landing
								// check and the -1 sentinel closes the pickup stage.
								_Mission.GoodsAdded = true;
								_Mission.TargetSystemId = _Mission.SecondTargetSystemId;
								_Mission.SecondTargetSystemId = -1;
								Finished = true;
							}
						}
					}
				}
			});
		}
	}

	@Override
	public int getSpaceUsedByMission() {
		// The passenger takes no cargo space.
		return 0;
	}

	@Override
	public void accepted() {
		super.accepted();
	}

	@Override
	protected void serializeToDataString() {
		// Layout matches the indices in loadFromDataString; the trailing "end" keeps split(";")
		// from discarding an empty LoadingMessage or SuccessMessage, and a ';' inside any message
		// would shift later fields.
		Data = "";
		Data += ShipType + ";";
		Data += GoodsAdded + ";";
		Data += CreditReward + ";";
		Data += TargetPlanetId + ";";
		Data += SecondTargetSystemId + ";";
		Data += SecondTargetPlanetId + ";";
		Data += FailMessage + ";";
		Data += SuccessMessage + ";";
		Data += LoadingMessage + ";";
		Data += "end;";
	}

	@Override
	protected void loadFromDataString() {
		String[] stuff = Data.split(";");
		ShipType = Integer.parseInt(stuff[0]);
		GoodsAdded = stuff[1].equalsIgnoreCase("true");
		CreditReward = Integer.parseInt(stuff[2]);
		TargetPlanetId = Integer.parseInt(stuff[3]);
		SecondTargetSystemId = Integer.parseInt(stuff[4]);
		SecondTargetPlanetId = Integer.parseInt(stuff[5]);
		FailMessage = stuff[6];
		SuccessMessage = stuff[7];
		LoadingMessage = stuff[8];
	}

	@Override
	public void trigger() {
		// SecondTargetSystemId is read before it is cleared, so these two lines must stay in this
		// order.
		this.TargetSystemId = SecondTargetSystemId;
		SecondTargetSystemId = -1;
		GoodsAdded = true;
	}
}
