/*
 * Runs a two-stage smuggling mission in which a carrier ship drops cargo and the player then
 * delivers it. When the target system is entered, action() places a carrier ship at the system
 * origin, flagged as an escort and not offensive. Flying within 300 units of it drops a cargo
 * pickup of item template 40, gives the carrier an AI and moves the mission's target to the second
 * system. The mission listens on that pickup, and its trigger() marks the goods as taken. Landing
 * on TargetPlanetId with the goods then removes the item, pays CreditReward, saves and shows
 * SuccessMessage. Each checkConditions method sets one of gameState and planetState and nulls the
 * other, and action() picks its stage from which one is set.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.IUpdatable;
import com.calbefen.game.TextureArrayAnimator;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.AI.AI;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ItemManagement;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.objects.PickupObject;
import com.calbefen.spacerpg2.objects.Ship;

public class MeetAndAcquireGoodsMission extends MissionBase implements IListener {
	
	/**
	 * Template id passed to ShipFactory.createShip for the carrier; -1 until assigned.
	 */
	public int ShipType = -1;
	/**
	 * Set by trigger() once the cargo is collected and saved in the data string; it gates both
	 * checkConditions methods, so it decides the mission's stage after a reload.
	 */
	public boolean GoodsAdded = false;
	public boolean EscortReAdded = false;
	public int CreditReward = 0;
	public int TargetPlanetId;
	public int SecondTargetSystemId;
	public int SecondTargetPlanetId;
	public String FailMessage = "";
	public String SuccessMessage = "You succeeded.";

	public MeetAndAcquireGoodsMission(GalacticGameState state) {
		super(state);
		Type = MT_MEETGOODS;
	}

	public boolean checkConditions_OnEnterSystem(GalacticGameState state) {
		gameState = state;
		planetState = null;
		// Only holds while the goods are still outstanding, so entering the target system after
		// pickup spawns no second carrier.
		return gameState._PlayerShip != null && _State.CurrentState.SolarSystemId == TargetSystemId && GoodsAdded == false;
	}
	
	/**
	 * Escort is not written by serializeToDataString, so this check relies on GoodsAdded, which
	 * is saved.
	 */
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState pState) {
		planetState = pState;
		gameState = null;
		return _State.CurrentState.PlanetId == TargetPlanetId && GoodsAdded == true;
	}
	
	OnPlanetGameState planetState = null;
	GalacticGameState gameState = null;
	Ship Escort = null;
	
	/**
	 * Chooses its branch from the state left by the last checkConditions call: with no galactic
	 * state (a landing) it completes the mission; otherwise it spawns the carrier while the goods
	 * are outstanding.
	 */
	public void action() {
		if (gameState == null || gameState._PlayerShip == null) {
			if (GoodsAdded) {
				// Template 40 is the id the dropped pickup carries, so this takes the delivered
				// cargo back out of the hold.
				ItemPropertyStore.ItemProperties item = ItemPropertyStore.ItemByTemplateID[40];
				ItemManagement.removeItemFromPlayer(item, _State);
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
			alertDidSomething();
			Escort = null;
			// The carrier sits at the origin on scene layer 3 as a registered game object, with no
			// AI until the player reaches it.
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
			
			// The task holds its own references to the state, carrier and mission for use from the
			// frame loop; Finished makes its body act once, as nothing here removes it from
			// _UpdateTasks.
			gameState._UpdateTasks.add(new IUpdatable() {
				
				GalacticGameState _State = gameState;
				Ship _Escort = Escort;
				MeetAndAcquireGoodsMission _Mission = MeetAndAcquireGoodsMission.this;
				boolean Finished = false;
				
				@Override
				public void update(long timeSinceLastUpdate) {
					if (Finished == false) {
						PointF playerpos = _State._PlayerShip.Graphic.getPosition();
						PointF escortpos = _Escort.Graphic.getPosition();
						float dx = playerpos.x - escortpos.x;
						float dy = playerpos.y - escortpos.y;
						// Squared distance against 300*300 = 90000 avoids a square root; an offset
						// of (200, 200) gives 80000, close enough to drop the cargo.
						if (dx*dx+dy*dy < 300*300) {
							// Each velocity component is uniform in (-1, 1); the third pickup
							// argument has magnitude from 0.5 to 2.5 with a random sign, e.g. 2 *
							// -1 * (0.5 + 0.25) = -1.5.
							float velx = GalacticGameState.Random.nextFloat() * (GalacticGameState.Random.nextBoolean() ? 1 : -1);
							float vely = GalacticGameState.Random.nextFloat() * (GalacticGameState.Random.nextBoolean() ? 1 : -1);
							PickupObject p = new PickupObject(velx, vely, 2 * (GalacticGameState.Random.nextBoolean() ? 1 : -1) * (GalacticGameState.Random.nextFloat() + 0.25f));
							p.Graphic = new RenderNode();
							p.Graphic.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
							p.Graphic.setPosition(escortpos);
							p.Graphic.setScale(16);
							p.ItemId = 40;
							p.NumItems = 1;
							p.Description = "Smuggled Tech";
							p.TextureAnimator = new TextureArrayAnimator(p.Graphic, TextureStore.cargoboxTextures, 500L, true, 0);	
							
							// Registering the mission on the pickup is what links collecting the
							// box to this mission's trigger().
							p.PickUpListeners.add(_Mission);
							
							_State._PickupObjects.add(p);
							_State.addGameObject(p);
							_State.Scene.addNode(p.Graphic, 3);
							
							AI ai = new AI(_State, _Escort);
							_State.AIManager._AIsToAdd.add(ai);
							
							// trigger() sets the same target; doing it here moves the objective on
							// as soon as the box is dropped, before it is collected.
							_Mission.TargetSystemId = _Mission.SecondTargetSystemId;
							Finished = true;
						}
					}
				}
			});
		}
	}

	@Override
	public int getSpaceUsedByMission() {
		// The cargo takes 10 units of space only once it is aboard.
		return GoodsAdded ? 10 : 0; 
	}

	@Override
	public void accepted() {
		super.accepted();
	}

	@Override
	protected void serializeToDataString() {
		// Fields are written ';'-separated in the order loadFromDataString reads them, so a
		// message containing ';' would shift every later field. The closing "end" keeps split(";")
		// from dropping empty trailing messages, since it only removes trailing empty strings.
		Data = "";
		Data += ShipType + ";";
		Data += GoodsAdded + ";";
		Data += CreditReward + ";";
		Data += TargetPlanetId + ";";
		Data += SecondTargetSystemId + ";";
		Data += SecondTargetPlanetId + ";";
		Data += FailMessage + ";";
		Data += SuccessMessage + ";";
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
	}
	
	@Override
	public void trigger() {
		// IListener callback reached through the pickup's listener list; it switches the mission
		// to its delivery stage.
		this.TargetSystemId = SecondTargetSystemId;
		GoodsAdded = true;
	}
}
