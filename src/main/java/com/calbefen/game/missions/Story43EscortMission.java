/*
 * Runs a two-stage escort story mission. On entering TargetSystemId, action queues a task that
 * spawns two hostile raiders aimed at the escort, but only while SecondTargetSystemId is set.
 * handlePossibleEscort claims the matching escort ship, hooks its death to escortDied and, in the
 * target system, gives it a scanner-deploy AI state. triggerFromSensorShipAI moves the target to
 * the second system and clears SecondTargetSystemId. That lets a landing on TargetPlanetId pay the
 * reward and finish the mission. Losing the escort during a story fails the mission by destroying
 * the player's ship, and state is persisted as a semicolon-separated string.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.IUpdatable;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.AI.DistractedAttackerAIState;
import com.calbefen.spacerpg2.AI.Story43DeployScannerAIState;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Random;

public class Story43EscortMission extends MissionBase {

	
	public int TargetPlanetId;
	
	
	public int SecondTargetSystemId;
	public int SecondTargetPlanetId;
	
	public int AttackSystemCount = 2;
	public int AttackType = -1;
	public int AttackCount = 1;
	
	public int EscortType = -1;
	public boolean EscortAdded = false;
	public boolean EscortReAdded = false;
	
	public int CreditReward = 0;
	
	public String FailMessage = ""; // TODO: display message if they let escort die.
	public String SuccessMessage = "You succeeded.";
	public String FindMessage = "";
	
	/**
	 * At most one of these is set at a time: each checkConditions hook sets its own and nulls the
	 * other, and action branches on which one is non-null.
	 */
	OnPlanetGameState planetState = null;
	GalacticGameState gameState = null;
	Ship Escort = null;
	
	
	public Story43EscortMission(GalacticGameState state) {
		super(state);
		Type = MT_STORY43;
		
		EscortAdded = true;
	}
	
	@Override
	public boolean checkConditions_OnEnterSystem(GalacticGameState state) {
		gameState = state;
		planetState = null;
		
		EscortAdded = true;
		
		// Returning true lets action run on system entry, but it only spawns attackers while
		// SecondTargetSystemId is still set.
		if (_State.CurrentState.SolarSystemId == TargetSystemId)
		{
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState pState) {
		planetState = pState;
		gameState = null;
		
		// Completion needs SecondTargetSystemId to be -1, which only triggerFromSensorShipAI sets
		// here, so landing on the planet earlier does nothing.
		if (_State.CurrentState.PlanetId == TargetPlanetId && EscortAdded && SecondTargetSystemId == -1)
		{
			return true;
		}
		
		return false;
	}
	
	@Override
	public void action() {
		if (gameState != null && gameState._PlayerShip != null)
		{
			if (EscortAdded)
			{
				if (SecondTargetSystemId != -1) // Don't do anything for scanner tasks.
				{
					// Spawn the attackers.
					GalacticGameState.DisableShipSpawns = true;
					// The task sums elapsed time and fires once, 7000 ms after it is queued;
					// Finished keeps later updates from spawning again.
					gameState._UpdateTasks.add(new IUpdatable() {
						GalacticGameState _State = gameState;
						
						long timeSinceStart = 0;
						boolean Finished = false;
						@Override
						public void update(long timeSinceLastUpdate) {
							if (!Finished)
							{
								timeSinceStart += timeSinceLastUpdate;

								if (timeSinceStart >= 7000)
								{
									// Delay spawn.
									Random _Random = GalacticGameState.Random;
									float distance = 0;
									int locX = 0;
									int locY = 0;
									// Picks coordinates in [-5000, 4999] on each axis until the
									// squared distance from the origin exceeds 9,000,000, that is,
									// more than 3000 units out; for example (2000, 2500) gives
									// 10,250,000 and is accepted.
									do {
										locX = _Random.nextInt(10000) - 5000;
										locY = _Random.nextInt(10000) - 5000;
										
										distance = locX * locX + locY * locY;
									}
									while (distance <= 9000 * 1000);
									
									// This is an incredibly dirty and evil hack, but it does get the job done for deploying a number ships...
									for (int i = 0; i < 2; i++)
									{
										Ship attacker;
										if (i == 0)
										{
											attacker = ShipFactory.createShip(gameState, ShipPropertyStore.Pirate_Raider.TemplateID);
										}
										else
										{
											attacker = ShipFactory.createShip(gameState, ShipPropertyStore.Pirate_Raider.TemplateID);
										}
										attacker.Faction = GalacticGameState.ShipFactories[6].Faction;
										
										// Shifting x by 40 before each deploy places the pair at
										// locX+40 and locX+80 so they do not overlap.
										locX += 40;
										ShipFactory.deployShip(attacker, _State, new PointF(locX, locY), new PointF(locX, locY), true, 300, false);
										// Escort is whichever ship handlePossibleEscort or
										// emergencyReAddEscort last bound.
										attacker.Hostiles.add(Escort);
										
										attacker.AI.addStateBeforeHyperInState(new DistractedAttackerAIState(attacker.AI));
									}
									// End disgusting hack.
									
									Finished = true;
								}
							}
						}
					});
				}
			}
		}
		else if (planetState != null)
		{
			// Calls removeEscortFromCurrentState with EscortType once for each entry in the
			// Escorts array, before the reward is added and the state saved.
			for (int i = 0; i < _State.CurrentState.Escorts.length; i++)
				_State.removeEscortFromCurrentState(EscortType);

			_State.CurrentState.Credits += CreditReward;
			_State.saveCurrentState();
			
			if (SuccessMessage != null && SuccessMessage.length() > 0)
			{
				RenderScene modal = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, _State._Renderer);
				planetState.addModalPopup(modal);
			}
			
			super.action();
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
		// Fields are joined with ';' in a fixed order that loadFromDataString reads back by index,
		// so both methods must change together.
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
		Data += FindMessage + ";"; // find message is last
	}
	
	@Override
	protected void loadFromDataString()
	{
		String[] stuff = Data.split(";");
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
		
		// String.split drops trailing empty strings, so an empty FindMessage leaves only 11 parts
		// and the length check keeps the current value.
		if (stuff != null && stuff.length > 11)
		{
			FindMessage = stuff[11]; // find message is last
		}
	}
	
	@Override
	public boolean handlePossibleEscort(Ship escort)
	{
		boolean returnVal = true;
		
		// Claims only the first matching ship since the last bind; EscortReAdded blocks rebinding
		// until escortDied clears it, and false tells the caller the ship was not claimed.
		if (EscortAdded && !EscortReAdded && escort.Properties.TemplateID == EscortType)
		{
			addDeathListener(escort);
			
			if (SecondTargetSystemId != -1) // Don't do anything for scanner tasks.
			{
				// Add the custom AI state.
				if (_State.SolarSystem.PKID == TargetSystemId)
					escort.AI.addStateBeforeHyperInState(new Story43DeployScannerAIState(escort.AI, this));
			}
			
			EscortReAdded = true;
			
			Escort = escort;
		}
		else
		{
			returnVal = false;
		}
		
		
		return returnVal;
	}
	
	public void escortDied()
	{
		// Outside a story (StoryId of -1) an escort death is ignored.
		if (StoryId != -1) // Only do this if we are in a story.
		{
			// You failed :(
			EscortReAdded = false;
			
			if (_State != null && _State._PlayerShip != null)
			{
				if (_State._PlayerShip.IsAlive) // Only if the player isn't dead already lol
				{
					RenderScene modal = Utilities.constructSmallModalMessage("Mission Failed", "Your escort has died...", _State._Renderer);
					_State.addModalPopup(modal);
					
					// Kill the players ship.
					_State._PlayerShip.Hull = -1;
					_State._PlayerShip.Shields = -10;
					_State._PlayerShip.damage(10, 10);
				}
			}
		
		}
	
	}
	
	private void addDeathListener(Ship escort)
	{
		// The listener keeps a reference to this mission and forwards each trigger to escortDied.
		escort._DeathListeners.add(new IListener() {
			Story43EscortMission _Mission;
			{
				_Mission = Story43EscortMission.this;
			}

			@Override
			public void trigger() {
				_Mission.escortDied();
			}
		});
	}
	
	/**
	 * Spawns a new escort at the origin, records it in the current state and binds it directly,
	 * setting both flags so handlePossibleEscort will not claim another. It uses gameState, so
	 * checkConditions_OnEnterSystem must have run since the last landing.
	 */
	public void emergencyReAddEscort()
	{
		Escort = null;
		
		// Add the escort.
		Ship escort = ShipFactory.createShip(gameState, EscortType);
		escort.Faction = GalacticGameState.ShipFactories[escort.FactionId].Faction;
		escort.IsEscort = true;
		escort.NotOffensive = true;
		
		ShipFactory.deployShip(escort, _State, new PointF(0,0), new PointF(0,0), false, 0, false);
		_State.addEscortToCurrentState(EscortType);
		
		addDeathListener(escort);
		Escort = escort;
		
		EscortAdded = true;
		EscortReAdded = true;
		
		// Change the target to where the escort should go now.
		TargetSystemId = SecondTargetSystemId;
		
		// TODO: Add dialog that the remaining escort group was re-acquired?
	}
	
	public void triggerFromSensorShipAI()
	{
		// Change the target to where the escort should go now.
		TargetSystemId = SecondTargetSystemId;
		// With -1, action stops spawning attackers and checkConditions_OnPlanetLanding can
		// succeed.
		SecondTargetSystemId = -1;
	}

}
