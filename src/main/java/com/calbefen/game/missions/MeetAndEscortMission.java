/*
 * Runs an escort mission in three parts. Entering TargetSystemId spawns a friendly ship at the
 * origin, and coming within 300 units of it adds the ship to the player's escorts, with an AI that
 * follows the player and a death listener. After that each system entry counts AttackSystemCount
 * down. The entry that brings it to exactly 0 spawns AttackCount attackers far from the origin
 * that also target the escort. Landing on TargetPlanetId with the escort removes it from the saved
 * escorts, pays CreditReward and shows SuccessMessage. If the escort dies, escortDied() reports
 * failure and drives the player's hull and shields below zero. handlePossibleEscort() and
 * emergencyReAddEscort() reattach or recreate the escort, because the Ship reference is not saved.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.IUpdatable;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.AI.AI;
import com.calbefen.spacerpg2.AI.EscortDefaultAIState;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Random;

public class MeetAndEscortMission extends MissionBase {
	
	public int EscortType = -1;
	/**
	 * Saved; true from the moment the player meets the escort, and gates both the landing check
	 * and the attack countdown.
	 */
	public boolean EscortAdded = false;
	/**
	 * Not saved, so after a reload it stays false until handlePossibleEscort or
	 * emergencyReAddEscort attaches a ship again.
	 */
	public boolean EscortReAdded = false;
	public int CreditReward = 0;
	public int TargetPlanetId;       // planet we land on in order to complete mission
	public int SecondTargetSystemId; // system we go to in order to complete mission
	public int SecondTargetPlanetId;
	/**
	 * System entries after the escort joins until the ambush; decremented on every entry, so it
	 * keeps falling below 0 afterwards and the ambush fires only once.
	 */
	public int AttackSystemCount = 2;
	public int AttackType = -1;
	public int AttackCount = 1;
	public String FailMessage = "";
	public String SuccessMessage = "You succeeded.";
	public String FindMessage = "";

	public MeetAndEscortMission(GalacticGameState state) {
		super(state);
		Type = MT_MEETESCORT;
	}

	public boolean checkConditions_OnEnterSystem(GalacticGameState state) {
		gameState = state;
		planetState = null;
		// With AttackSystemCount = 2, the first entry after meeting the escort makes it 1 and
		// falls through to the target check; the second makes it 0 and returns true, so action()
		// spawns the attackers.
		if (EscortAdded) {
			AttackSystemCount--;
			if (AttackSystemCount == 0) {
				return true;
			}
		}
		return _State.CurrentState.SolarSystemId == TargetSystemId;
	}
	
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState pState) {
		planetState = pState;
		gameState = null;
		return _State.CurrentState.PlanetId == TargetPlanetId && EscortAdded == true;
	}
	
	OnPlanetGameState planetState = null;
	GalacticGameState gameState = null;
	Ship Escort = null;
	
	public void action() {
		if (gameState == null || gameState._PlayerShip == null) {
			// The planetState test means a galactic state without a player ship returns without
			// completing the mission.
			if (planetState != null) {
				// Escorts.length is re-read on each pass, and every pass removes the same
				// template.
				for (int i = 0; i < _State.CurrentState.Escorts.length; i++) {
					_State.removeEscortFromCurrentState(EscortType);
				}
				this._State.CurrentState.Credits += CreditReward;
				this._State.saveCurrentState();
				if (SuccessMessage != null && SuccessMessage.length() > 0) {		
					RenderScene modal = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, _State._Renderer);
					planetState.addModalPopup(modal);
				}
				super.action();
			}
			return;
		}
		
		if (EscortAdded == false) {
			Escort = null;
			Ship escort = ShipFactory.createShip(gameState, EscortType);
			escort.Faction = GalacticGameState.ShipFactories[escort.FactionId].Faction;
			escort.IsEscort = true;
			// The escort gets the player's own Hostiles object, not a copy, so changes to one show
			// in the other.
			escort.Hostiles = _State._PlayerShip.Hostiles;
			// Deployed at the origin without an AI; the AI is created only when the player meets
			// it.
			ShipFactory.deployShipNoAI(escort, _State, new PointF(0, 0), new PointF(0, 0));
			Escort = escort;
			
			gameState._UpdateTasks.add(new IUpdatable() {
				
				GalacticGameState _State = gameState;
				Ship _Escort = Escort;
				MeetAndEscortMission _Mission = MeetAndEscortMission.this;
				boolean Finished = false;
				
				@Override
				public void update(long timeSinceLastUpdate) {
					if (Finished == false) {
						PointF playerpos = _State._PlayerShip.Graphic.getPosition();
						PointF escortpos = _Escort.Graphic.getPosition();
						float dx = playerpos.x - escortpos.x;
						float dy = playerpos.y - escortpos.y;
						// 300*300 = 90000 squared units; an offset of (250, 150) gives 85000 and
						// counts as a meeting.
						if (dx*dx+dy*dy < 300*300) {
							_Mission.alertDidSomething();
							if (FindMessage != null && FindMessage.length() != 0) {
								_State.addModalPopup(Utilities.constructSmallModalMessage("Escort Added", FindMessage, _State._Renderer));
							}
							
							_State.SetNotification("An escort has been added");
							// Records the escort in the current state so that landing can remove
							// it again.
							_State.addEscortToCurrentState(EscortType);
							AI ai = new AI(_State, _Escort);
							// The escort's AI starts in EscortDefaultAIState, bound to the player
							// ship.
							EscortDefaultAIState escortState = new EscortDefaultAIState(ai, _State._PlayerShip);
							ai.enterState(escortState);
							_State.AIManager._AIsToAdd.add(ai);
							_Mission.addDeathListener(_Escort);
							_Mission.EscortAdded = true;
							_Mission.EscortReAdded = true;
							
							_Mission.TargetSystemId = _Mission.SecondTargetSystemId;
							Finished = true;
						}
					}
				}
			});
		}
		else if (AttackSystemCount == 0) // spawn attackers away from the centre that also go after the escort
		{
			// Reached only on the entry that brought AttackSystemCount to exactly 0.
			Random _Random = GalacticGameState.Random;
			int escx;
			int escy;
			// Coordinates are uniform in [-5000, 4999] and redrawn until the point lies more than
			// 3000 from the origin: (2000, 2000) gives 8,000,000, not above 9,000,000, so it is
			// redrawn, while (2500, 2000) gives 10,250,000 and is kept. The largest square sum,
			// 50,000,000, fits in an int.
			do {
				escx = _Random.nextInt(10000)-5000;
				escy = _Random.nextInt(10000)-5000;
			} while (escx*escx+escy*escy <= 3000*3000);
			for (int i = 0; i < AttackCount; i++) {
				Ship s = ShipFactory.createShip(gameState, AttackType);
				s.Faction = GalacticGameState.ShipFactories[6].Faction;
				// Each attacker sits 40 units further along x than the previous one, so the first
				// is at escx + 40.
				escx += 40;
				ShipFactory.deployShip(s, _State, new PointF(escx, escy), new PointF(escx, escy), true, 300, false);
	        	// Escort is the Ship attached in this session; each attacker gets it added to its
	        	// Hostiles.
	        	s.Hostiles.add(Escort);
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
	protected void serializeToDataString() {
		// Field order must match the indices in loadFromDataString, with AttackCount and
		// FindMessage after the messages; no terminator is written, so the reader splits with
		// limit -1.
		Data = "";
		Data += EscortType + ";";
		Data += EscortAdded + ";";
		Data += CreditReward + ";";
		Data += TargetPlanetId + ";";
		Data += SecondTargetSystemId + ";";
		Data += SecondTargetPlanetId + ";";
		Data += AttackSystemCount + ";";
		Data += AttackType + ";";
		Data += FailMessage + ";";
		Data += SuccessMessage + ";";
		Data += AttackCount + ";";
		Data += FindMessage + ";";
	}

	@Override
	protected void loadFromDataString() {
		// The -1 limit keeps trailing empty strings, so an empty FindMessage still yields index
		// 11: data ending "...;3;;" splits into ..., "3", "", "".
		String[] stuff = Data.split(";", -1);
		EscortType = Integer.parseInt(stuff[0]);
		EscortAdded = stuff[1].equalsIgnoreCase("true");
		CreditReward = Integer.parseInt(stuff[2]);
		TargetPlanetId = Integer.parseInt(stuff[3]);
		SecondTargetSystemId = Integer.parseInt(stuff[4]);
		SecondTargetPlanetId = Integer.parseInt(stuff[5]);
		AttackSystemCount = Integer.parseInt(stuff[6]);
		AttackType = Integer.parseInt(stuff[7]);
		FailMessage = stuff[8];
		SuccessMessage = stuff[9];
		AttackCount = Integer.parseInt(stuff[10]);
		FindMessage = stuff[11];
	}
	
	/**
	 * Attaches a ship when the escort was met but none has been attached since load or since the
	 * last death; its template must equal EscortType. Returns true only when it takes the ship.
	 */
	public boolean handlePossibleEscort(Ship escort) {
		if (EscortAdded && EscortReAdded == false && escort.Properties.TemplateID == EscortType) {
			addDeathListener(escort);
			EscortReAdded = true;
			Escort = escort;
			return true;
		}
		return false;
	}
	
	public void escortDied() {
		// A StoryId of -1 makes this return with no effect. Otherwise EscortReAdded is cleared so
		// that handlePossibleEscort can attach another ship.
		if (StoryId == -1) {
			return;
		}
		EscortReAdded = false;
		if (_State != null && _State._PlayerShip != null && _State._PlayerShip.IsAlive) {
			_State.addModalPopup(Utilities.constructSmallModalMessage("Mission Failed", "Your escort has died...", _State._Renderer));
			// Hull and shields are set below zero before damage(10, 10) is applied.
			_State._PlayerShip.Hull = -1;
			_State._PlayerShip.Shields = -10;
			_State._PlayerShip.damage(10, 10);
		}
	}
	
	/**
	 * The listener keeps a reference to the mission and calls escortDied() when the ship's death
	 * listeners fire.
	 */
	private void addDeathListener(Ship escort) {
		escort._DeathListeners.add(new IListener() {
			
			MeetAndEscortMission _Mission = MeetAndEscortMission.this;

			@Override
			public void trigger() {
				_Mission.escortDied();
			}
		});
	}
	
	/**
	 * Creates and deploys a new escort at the origin without waiting for a meeting, records it in
	 * the current state, attaches the death listener and moves straight to the second target
	 * system; it uses the gameState from the last checkConditions call.
	 */
	public void emergencyReAddEscort() {
		Escort = null;
		Ship escort = ShipFactory.createShip(gameState, EscortType);
		escort.Faction = GalacticGameState.ShipFactories[escort.FactionId].Faction;
		escort.IsEscort = true;
		escort.NotOffensive = true;
		ShipFactory.deployShip(escort, _State, new PointF(0, 0), new PointF(0, 0), false, 0, false);
		_State.addEscortToCurrentState(EscortType);
		addDeathListener(escort);
		Escort = escort;
		EscortAdded = true;
		EscortReAdded = true;
		this.TargetSystemId = SecondTargetSystemId;
	}
}
