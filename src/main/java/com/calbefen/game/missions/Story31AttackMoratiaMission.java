/*
 * Runs a two-stage story mission: entering the target system starts a battle, and landing later on
 * the target planet pays the reward and ends the mission. Both checks lead into the shared action
 * method, which tells the stages apart by planetState: system entry sets it to null, and every
 * landing check sets it. The battle stage blocks hyperspace and random ship spawns, places three
 * defender ships, queues timed reinforcements as update tasks and warps in a fleet allied to the
 * player. The landing stage lifts those blocks. DefenceFleetWave counts the defenders down through
 * trigger, and the mission fields persist as a semicolon-separated string.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.IUpdatable;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.AI.HyperInAIState;
import com.calbefen.spacerpg2.AI.StayInCenterAIState;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.objects.Ship;

public class Story31AttackMoratiaMission extends MissionBase implements IListener {
	public int CreditReward = 0;
	public int TargetPlanetId;
	/**
	 * Set when the battle starts. Landing on the target planet completes the mission only once
	 * this is true, and the flag is saved with the mission data.
	 */
	public boolean Done = false;
	public String FailMessage = "";
	public String SuccessMessage = "";
	
	/**
	 * Landing context stored by checkConditions_OnPlanetLanding and cleared on system entry.
	 * action uses its null state to choose between starting the battle and paying the reward.
	 */
	OnPlanetGameState planetState = null;
	
	public Story31AttackMoratiaMission(GalacticGameState state)
	{
		super(state);		
		this.Type = MT_STORY31;
	}
	
	@Override
	public boolean checkConditions_OnEnterSystem(GalacticGameState state)
	{
		if(this._State.CurrentState.SolarSystemId == this.TargetSystemId)
		{			
			// Cleared so that an action call made after this check takes the battle branch, even
			// if a landing was checked earlier.
			planetState = null;			
			return true;
		}
		else
			return false;
	}	
	
	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState pState)
	{		
		// Stored before the planet test, so every landing check leaves a non-null state, not only
		// a landing on the target planet.
		planetState = pState;		
		if(this._State.CurrentState.PlanetId == TargetPlanetId && this.Done)
			return true;
		else
			return false;
	}
	
	@Override
	public void action()
	{
		if(planetState == null)
		{
			// Defender spawning sets the hyperspace and spawn blocks and HateCurrentSystem before
			// the allied fleet is queued. Done then lets a later landing on the target planet
			// finish the mission.
			this.MakeDefenceFleets();
			MakeFleetWarpInAttackMode();
			alertDidSomething();
			this.Done = true;
		}
		else
		{		
			// Undoes the blocks set by MakeDefenceFleets before the reward is saved.
			GalacticGameState.DisableHyperSpace = false;
			GalacticGameState.DisableShipSpawns = false;
			
			this._State.CurrentState.Credits += this.CreditReward;
			this._State.saveCurrentState();
	
			RenderScene modal;
			
			// A null or empty SuccessMessage pays the reward with no popup.
			if(SuccessMessage != null && SuccessMessage.length() > 0)
			{				
				modal = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, this._State._Renderer);
				planetState.addModalPopup(modal);
			}
			
			this.Finished = true;
			super.action();
			
		}
	}
	
	/**
	 * Starts at 22: the three initial defenders plus 19 reinforcements. The reinforcement task
	 * adds one more if its last spawn overshoots to 20.
	 */
	public int DefenceFleetWave = 22;
	
	/**
	 * Each call lowers DefenceFleetWave by one and clears HateCurrentSystem when it reaches zero;
	 * once it is already zero, a further call clears HateCurrentSystem instead.
	 */
	public void trigger()
	{		
		if(this.DefenceFleetWave <= 0)
		{
			this._State.HateCurrentSystem = false;
		}
		else
		{
			DefenceFleetWave--;
			// Shows the count after decrementing, so the first call from 22 shows "21 ships left".
			this._State.SetNotification(DefenceFleetWave + " ships left");
			if(this.DefenceFleetWave <= 0)
				this._State.HateCurrentSystem = false;
		}
	}
	
	public int getSpaceUsedByMission()
	{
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
		// Field order must match the indices read in loadFromDataString: reward, planet id, fail
		// message, success message, then the done flag.
		this.Data = "";
		this.Data += this.CreditReward + ";";		
		this.Data += this.TargetPlanetId + ";";
		this.Data += this.FailMessage + ";";
		this.Data += this.SuccessMessage + ";";
		
		if(this.Done)
		{
			this.Data += "true" + ";";
		}
		else
		{
			this.Data += "false" + ";";
		}
		
		this.Data += "end;";
	}
	
	@Override 
	protected void loadFromDataString()
	{
		// Splitting on ';' keeps interior empty fields, so empty messages still occupy indices 2
		// and 3. Each message must not contain ';', since it is expected to fill exactly one
		// field.
		String[] stuff = Data.split(";");
		
		this.CreditReward = Integer.parseInt(stuff[0]);
		this.TargetPlanetId = Integer.parseInt(stuff[1]);
		this.FailMessage = stuff[2];
		this.SuccessMessage = stuff[3];
		// parseBoolean returns true only for "true" (ignoring case), which matches the literal
		// written by serializeToDataString.
		this.Done = Boolean.parseBoolean(stuff[4]);
	}
	
	private void MakeFleetWarpIn()
	{
		final GalacticGameState gameState = _State;
		_State._UpdateTasks.add(new IUpdatable(){
			GalacticGameState _State = gameState;
			long TimeToTrigger = 3000;
			long SecondaryTime = 200;
			int count = 0;
			int toggle = 1;
			boolean Finished = false;
			
			public void update(long timeSinceLastUpdate)
			{ 
				if(!Finished)
				{
					TimeToTrigger -= timeSinceLastUpdate;
					
					if(TimeToTrigger < 0)
					{
						SecondaryTime -= timeSinceLastUpdate;
						
						if(SecondaryTime <= 0)
						{
							count++;
							
							int distcount = count;
							
							SecondaryTime = 200;
							
							int hyperstop = -500;
							
							if(count > 6)
							{
								hyperstop = -490;
								distcount -= 6;
							}
							
							Ship ship = ShipFactory.createShip(_State, GalacticGameState.Random.nextInt(5));
							PointF pos = new PointF(4000, 4000);
							ShipFactory.deployShip(ship, _State, pos, pos, true, hyperstop);
							
							ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;
	
							_State.annouceNewShipInSystem(ship);
	
							ship.AI.enterState(new StayInCenterAIState(ship.AI));
							
							ship.AI.enterState(new HyperInAIState(ship.AI, hyperstop));
	
							// Offset ships to stop them piling on top of each other
							ship.Graphic.getPosition().x -= distcount * 50 * toggle;
							ship.Graphic.getPosition().y += distcount * 50 * toggle;
							ship.OldPositionX -= distcount * 50 * toggle;
							ship.OldPositionY += distcount * 50 * toggle;
							
							toggle = - toggle;
						}
						
						// Stop after 12
						if(count > 12)
							Finished = true;
					}
				}
			} 
		});	
	}
	

	private void MakeFleetChilling()
	{
		for(int i = 0; i < 12; i++)
		{
			Ship ship = ShipFactory.createShip(_State, GalacticGameState.Random.nextInt(5));							
			PointF pos = new PointF(GalacticGameState.Random.nextInt(800) - 400, GalacticGameState.Random.nextInt(800) - 400);
			ShipFactory.deployShip(ship, _State, pos, pos, false, 0);
			
			ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;

			_State.annouceNewShipInSystem(ship);
			
			ship.AI.enterState(new StayInCenterAIState(ship.AI));
		}
	}
	
	/**
	 * Places three defenders (templates 39, 41 and 42), registers this mission as each one's death
	 * listener, and queues a task that spawns reinforcements from templates 39 to 43 until it has
	 * produced 19 or 20 ships.
	 */
	private void MakeDefenceFleets()
	{
		final GalacticGameState gameState = _State;
		
		{
			// These flags are static on GalacticGameState, so they stay set across systems until
			// the landing branch of action clears them.
			GalacticGameState.DisableHyperSpace = true;
			GalacticGameState.DisableShipSpawns = true;
			
			this._State.HateCurrentSystem = true;
			
			int[] shipids = {39,41,42};
			
			for(int i = 0; i < shipids.length; i++)
			{	
				
				Ship ship = ShipFactory.createShip(_State, shipids[i]);
	        	// nextInt(5000) - 2500 gives coordinates from -2500 to 2499 on each axis.
	        	PointF pos = new PointF(GalacticGameState.Random.nextInt(5000) - 2500, GalacticGameState.Random.nextInt(5000) - 2500);
	        	ShipFactory.deployShip(ship, _State, pos, pos, false, 0);
	        	
	        	ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;
	    		
	        	_State.annouceNewShipInSystem(ship);
	    		
	    		ship.AI.enterState(new StayInCenterAIState(ship.AI));
							
	    		
	    		ship.registerDeathListener(this);
			}
		}
	
		// Captured so the anonymous task can register death listeners on this mission and adjust
		// its DefenceFleetWave.
		final Story31AttackMoratiaMission mission = this;
		// Reinforcements that keep arriving over time
		_State._UpdateTasks.add(new IUpdatable(){
			GalacticGameState _State = gameState;
			// Both timers start at 12000 ms, so the first reinforcement arrives about 24 s after
			// the battle starts, and later ones follow every 12 s.
			long TimeToTrigger = 12000;
			long SecondaryTime = 12000;
			int count = 0;
			int toggle = 1;
			boolean Finished = false;		
			boolean SecondWait = false;
			
			public void update(long timeSinceLastUpdate)
			{ 
				if(!Finished)
				{
					TimeToTrigger -= timeSinceLastUpdate;
				
					if(TimeToTrigger < 0)
					{
						SecondaryTime -= timeSinceLastUpdate;
						
						if(SecondaryTime <= 0)
						{
							count++;
							
							SecondaryTime = 12000;
							
							int hyperstop = 300;
							
							// Once count passes 5, TimeToTrigger is re-armed and SecondaryTime
							// stops counting down until it expires again. This gives a pause of
							// about 30 s plus the 12 s interval before the next spawn. SecondWait
							// limits this pause to a single use.
							if(count > 5 && !SecondWait)
							{
								TimeToTrigger = 30000;
								SecondWait = true;	
							}
							
							// Picks a template from 39 to 43.
							int id = GalacticGameState.Random.nextInt(5) + 39;
							
							Ship ship = ShipFactory.createShip(_State, id);
							
							PointF pos = null;
														
							do { // pick a point at least 2000 away from the centre
								// Draws from a square spanning -4000 to 3999 and redraws points
								// inside radius 2000, so each spawn lands between 2000 and about
								// 5657 from the origin.
								pos = new PointF(GalacticGameState.Random.nextInt(8000) - 4000, GalacticGameState.Random.nextInt(8000) - 4000);
							} while(pos.length() < 2000);
							
							ShipFactory.deployShip(ship, _State, pos, pos, false, hyperstop);
							ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;
			
							_State.annouceNewShipInSystem(ship);
			
							ship.AI.enterState(new StayInCenterAIState(ship.AI));
							
							ship.registerDeathListener(mission);
	
							// Sometimes spawn a second ship alongside
							if(GalacticGameState.Random.nextBoolean())
							{
								// The paired ship counts toward the total, so count can rise by
								// two in one spawn and finish at 20.
								count++;
								
								// Shifts the same point by (200, 200) for the second ship, whose
								// template is 41 to 43.
								pos.x += 200;
								pos.y += 200;
								
								int id2 = GalacticGameState.Random.nextInt(3) + 41;								
								ship = ShipFactory.createShip(_State, id2);								
								ShipFactory.deployShip(ship, _State, pos, pos, false, hyperstop);
								
								ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;
		
								_State.annouceNewShipInSystem(ship);
		
								ship.AI.enterState(new StayInCenterAIState(ship.AI));
								
								ship.registerDeathListener(mission);
							}
							
							
							toggle = - toggle;
						}
						
						// Stop once 19 ships have been spawned; an extra ship on the last spawn
						// makes 23 defenders.
						if(count >= 19)
						{
							if(count > 19)
								mission.DefenceFleetWave++;
							Finished = true;
						}
					}
				}				
			} 
		});
	
	}

	/**
	 * Queues a task that, after 3 s, hyper-jumps nine ships in from (4000, -100), with the player
	 * ship set as their Ally. The first four arrive 200 ms apart and the other five every 4 s.
	 */
	private void MakeFleetWarpInAttackMode()
	{
		final GalacticGameState gameState = _State;
		_State._UpdateTasks.add(new IUpdatable(){
			GalacticGameState _State = gameState;
			long TimeToTrigger = 3000;
			long SecondaryTime = 200;
			int count = 0;
			int toggle = 1;
			boolean Finished = false;			
			
			// Indexed by count after it is incremented, so only entries 1 to 9 are used, giving
			// templates 0, 0, 1, 1, 3, 3, 3, 4, 4.
			final int[] ids = {0, 0, 0, 1, 1, 3, 3, 3, // 0-7
							   4, 4, 4, 4, 4, 4, 4, 4, // 8-15
							   4, 4}; // 16-17
			
			public void update(long timeSinceLastUpdate)
			{ 
				if(!Finished)
				{
					TimeToTrigger -= timeSinceLastUpdate;
				
					if(TimeToTrigger < 0)
					{
						SecondaryTime -= timeSinceLastUpdate;
						
						if(SecondaryTime <= 0)
						{
							count++;
							
							int distcount = count;
							
							SecondaryTime = 200;
							
							int hyperstop = 300;
							
							// From the fourth ship on, distcount becomes count - 6. The fourth
							// ship is therefore moved 100 on each axis, and the sixth gets no
							// offset at all.
							if(count > 3)
							{
								SecondaryTime = 4000;
								hyperstop = 300;
								distcount -= 6;
							}
							
							Ship ship = ShipFactory.createShip(_State, ids[count]);							
							PointF pos = new PointF(4000, -100);
							ShipFactory.deployShip(ship, _State, pos, pos, true, hyperstop);
							
							ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;
	
							_State.annouceNewShipInSystem(ship);
	
							ship.AI.enterState(new StayInCenterAIState(ship.AI));
							ship.AI.enterState(new HyperInAIState(ship.AI, hyperstop));
							
							ship.Ally = _State._PlayerShip;
							
							// Offset ships to stop them piling on top of each other
							ship.Graphic.getPosition().x -= distcount * 50 * toggle;
							ship.Graphic.getPosition().y += distcount * 50 * toggle;
							ship.OldPositionX -= distcount * 50 * toggle;
							ship.OldPositionY += distcount * 50 * toggle;
							
							// The alternating sign puts consecutive ships on opposite sides of the
							// same diagonal. The first ship moves by (-50, +50) and the second by
							// (+100, -100).
							toggle = - toggle;
						}
						
						// Stop after 8
						if(count > 8)
							Finished = true;
					}
				}				
			} 
		});
	}
}
