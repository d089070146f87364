/*
 * Runs a story mission that walks the player through a list of systems, spawns ships on each entry
 * and pays CreditReward on landing once the list is used up. The framework runs
 * checkConditions_OnEnterSystem or checkConditions_OnPlanetLanding before action(), and the
 * planetState left by the last check picks action()'s branch. On system 41, the first entry queues
 * a timed warp-in group and later entries spawn a static group. On any other target, defence ships
 * that report deaths to trigger() are spawned, along with a warp-in group whose Ally is the player
 * ship. Progress is kept in the semicolon-separated Data string.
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

public class Story28AttackMoraUlkMission
extends MissionBase 
implements IListener{
	
	public int CreditReward = 0;
	public int TargetPlanetId;
	public boolean Done = false;
	
	/**
	 * Ids are stored as strings and parsed only when they become the target. CurrentTargetSystemId
	 * is an index into this array, not a system id.
	 */
	public String[] SystemIds;
	public int CurrentTargetSystemId;
	public int FinalSystemId;
	/**
	 * Set after the first warp-in at system 41, so later entries there call MakeFleetChilling
	 * instead. It is saved in Data, so a reload does not repeat the warp-in.
	 */
	public boolean FleetWarpedIn = false;
	
	/**
	 * trigger() decrements this counter. defenceFleetWaveSize holds its starting value, where -1
	 * means not captured yet, so each defence spawn can reset the count.
	 */
	public int DefenceFleetWave = 11;
	private int defenceFleetWaveSize = -1;
	
	public String FailMessage = "";
	public String SuccessMessage = "";
	
	public Story28AttackMoraUlkMission(GalacticGameState state)
	{
		super(state);
		
		Type = MT_STORY28;
	}
	
	/**
	 * Set by the landing check even when it returns false, and cleared by an entry check that
	 * returns true. action() must therefore follow the check that accepted it.
	 */
	OnPlanetGameState planetState = null;
	public boolean checkConditions_OnEnterSystem(GalacticGameState state)
	{
		// System 41 is accepted in addition to the current target, whatever index the list is at.
		if (_State.CurrentState.SolarSystemId == this.TargetSystemId || _State.CurrentState.SolarSystemId == 41)
		{
			planetState = null;
			return true;
		}
		
		return false;
	}
	
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState pState)
	{
		planetState = pState;
		
		if (_State.CurrentState.PlanetId == TargetPlanetId && Done)
		{		
			return true;
		}
		
		return false;
	}
	
	public void action()
	{		
		if (planetState == null)
		{
			if (_State.CurrentState.SolarSystemId == 41)
			{
				if (!FleetWarpedIn)
				{
					MakeFleetWarpIn();
					FleetWarpedIn = true;
				}
				else
				{
					MakeFleetChilling();
				}
			}
			else
			{			
				MakeDefenceFleets();
				MakeFleetWarpInAttackMode();
			}
			
			// The index advances after either branch above, including a system-41 entry. Example:
			// with SystemIds {"5","7"} at index 0, one entry moves to index 1 and targets 7. The
			// next moves to 2, which is past the end, so Done is set and the target becomes
			// FinalSystemId.
			CurrentTargetSystemId++;
			if (CurrentTargetSystemId < SystemIds.length)
			{
				this.TargetSystemId = Integer.parseInt(SystemIds[CurrentTargetSystemId]);
			}
			else
			{
				alertDidSomething();
						
				Done = true;
				this.TargetSystemId = FinalSystemId;
			}
		}
		else
		{
			// Resets the static flags set by MakeDefenceFleets, and saves only after the credits
			// are added so the reward persists.
			GalacticGameState.DisableHyperSpace = false;
			GalacticGameState.DisableShipSpawns = false;
			
			_State.CurrentState.Credits += CreditReward;
			_State.saveCurrentState();
		
			if (SuccessMessage != null && SuccessMessage.length() > 0)
			{
				RenderScene modal = Utilities.constructSmallModalMessage("Mission Success",SuccessMessage,_State._Renderer);			
				planetState.addModalPopup(modal);
			}
				
			this.Finished = true;		
			super.action();	
		}
	}
	
	public int getSpaceUsedByMission()
	{
		return 0;
	}
	
	public void accepted()
	{
		super.accepted();
	}
	
	protected void serializeToDataString()
	{
		Data = "";
		
		// Field order must match the indices read in loadFromDataString. SystemIds is joined with
		// commas so it fits in one ';' field.
		Data += this.CreditReward + ";";
		Data += this.TargetPlanetId + ";";		
		Data += this.FailMessage + ";";
		Data += this.SuccessMessage + ";";
		String systemids = "";
		for(int i = 0; i < SystemIds.length;i++)
		{
			if (systemids.length() != 0)
				systemids += ",";
			systemids += SystemIds[i];
		}
		Data += systemids + ";";
		Data += CurrentTargetSystemId + ";";
		Data += this.FinalSystemId + ";";
		Data += this.Done + ";";
		Data += this.FleetWarpedIn + ";";
		
		Data += "end;";
	}
	
	protected void loadFromDataString()
	{
		// split keeps empty inner fields, so an empty message still holds its own index. stuff[9]
		// is the "end" marker and is not read, and TargetSystemId, DefenceFleetWave and
		// defenceFleetWaveSize are not restored here.
		String[] stuff = Data.split(";");
		
		CreditReward = Integer.parseInt(stuff[0]);
		TargetPlanetId = Integer.parseInt(stuff[1]);		
		FailMessage = (stuff[2]);
		SuccessMessage = (stuff[3]);
		SystemIds = stuff[4].split(",");
		CurrentTargetSystemId = Integer.parseInt(stuff[5]);
		FinalSystemId = Integer.parseInt(stuff[6]);
		Done = Boolean.parseBoolean(stuff[7]);
		FleetWarpedIn = Boolean.parseBoolean(stuff[8]);
	}
	
	
	/**
	 * Queues a task that waits 3000 ms, then spawns a ship of random template 0-4 at (4000,4000)
	 * with hyper-in AI every 200 ms until count passes 12, which makes 13 ships.
	 */
	private void MakeFleetWarpIn()
	{
		final GalacticGameState gameState = _State;
		
		gameState._UpdateTasks.add(new IUpdatable()
		{
			GalacticGameState _State = gameState;
			long TimeToTrigger = 3000;
			long SecondaryTime = 200;
			int count = 0;
			int toggle = 1;
			
			boolean Finished = false;
			
			public void update(long timeSinceLastUpdate)
			{
				if (Finished)
					return;
				
				TimeToTrigger -= timeSinceLastUpdate;
				if (TimeToTrigger < 0)
				{
					SecondaryTime-= timeSinceLastUpdate;
					if (SecondaryTime <= 0)
					{
						count++;
						int distcount = count;
						SecondaryTime = 200;
						// Ships 1-6 use hyperstop -500. From the 7th, distcount restarts at 1 and
						// hyperstop is -490, which forms a second row, so ship 13 gets distcount
						// 7.
						int hyperstop = -500;
						if (count > 6)
						{
							hyperstop = -490;
							distcount -= 6;
						}
						
						Ship ship = ShipFactory.createShip(_State, _State.Random.nextInt(5));						
						PointF pos = new PointF(4000,4000);
						ShipFactory.deployShip(ship, _State, pos, pos, true, hyperstop);
						
						ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;
						_State.annouceNewShipInSystem(ship);
						ship.AI.enterState(new StayInCenterAIState(ship.AI));
						ship.AI.enterState(new HyperInAIState(ship.AI, hyperstop));
						
						// toggle flips after each ship, so the offsets alternate sides: ship 1
						// moves by (-50,+50), ship 2 by (+100,-100) and ship 3 by (-150,+150).
						ship.Graphic.getPosition().x -= distcount*50*toggle;
						ship.Graphic.getPosition().y += distcount*50*toggle;
						
						// OldPosition gets the same shift, so it stays in step with the moved
						// graphic position.
						ship.OldPositionX -= distcount*50*toggle;
						ship.OldPositionY += distcount*50*toggle;
						
						toggle = -toggle;
					}
					
					// This is checked after the spawn, so the 13th ship is still created before
					// the task stops.
					if (count > 12)
					{						
						Finished = true;
					}
				}
			}
		});
	}
	
	/**
	 * Spawns 12 ships of random template 0-4 straight into -400..399 of the origin, with no delay.
	 */
	private void MakeFleetChilling()
	{		
		for(int i = 0; i < 12; i++)
		{
			Ship ship = ShipFactory.createShip(_State, _State.Random.nextInt(5));
			
			PointF pos = new PointF(_State.Random.nextInt(800) - 400,_State.Random.nextInt(800) - 400);
			ShipFactory.deployShip(ship, _State, pos, pos, false, 0);
			
			ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;
			_State.annouceNewShipInSystem(ship);			
			
			ship.AI.enterState(new StayInCenterAIState(ship.AI));			
		}
	}
	
	private void MakeDefenceFleets()
	{	
		// These flags are static, so they apply game-wide until the landing branch of action()
		// clears them.
		GalacticGameState.DisableHyperSpace = true;
		GalacticGameState.DisableShipSpawns = true;
		_State.HateCurrentSystem = true;
		// The first call captures the start value, and later calls restore DefenceFleetWave to it.
		// Each defended system therefore counts 11 deaths afresh, even if the last one left the
		// counter at zero or below.
		if (defenceFleetWaveSize < 0)
			defenceFleetWaveSize = DefenceFleetWave;
		DefenceFleetWave = defenceFleetWaveSize;
		
		// Three listener ships appear at once, before the timed reinforcements start.
		int[] shipids = {39,40,40};
		for(int i = 0; i < 3;i++)
		{						
			Ship ship = ShipFactory.createShip(_State, shipids[i]);
			
			PointF pos = new PointF(_State.Random.nextInt(800) - 400,_State.Random.nextInt(800) - 400);
			ShipFactory.deployShip(ship, _State, pos, pos, false, 0);
			
			ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;
			_State.annouceNewShipInSystem(ship);			
			
			ship.AI.enterState(new StayInCenterAIState(ship.AI));
			ship.registerDeathListener(this);
		}
		
		final GalacticGameState gameState = _State;
		final Story28AttackMoraUlkMission mission = this;
		
		gameState._UpdateTasks.add(new IUpdatable()
		{
			GalacticGameState _State = gameState;
			long TimeToTrigger = 30000;
			long SecondaryTime = 200;
			int count = 0;
			int toggle = 1;
			int battleships = 0;
			
			boolean Finished = false;
			boolean SecondWait = false;
			
			public void update(long timeSinceLastUpdate)
			{
				if (Finished)
					return;
				
				TimeToTrigger -= timeSinceLastUpdate;
				if (TimeToTrigger < 0)
				{
					SecondaryTime-= timeSinceLastUpdate;
					if (SecondaryTime <= 0)
					{
						count++;
						int distcount = count;
						SecondaryTime = 4000; 
						int hyperstop =300;
						// After the 5th ship, one extra 30000 ms pause runs before spawning
						// resumes. Ships 6 to 8 follow, and the task ends at count 8. With the
						// first 3 that makes 11 listeners, against a counter of 11.
						if (count > 4 && !SecondWait)
						{
							// The 4000 ms gap set above only counts down after this pause ends, so
							// the 6th ship arrives about 34000 ms after the 5th.
							TimeToTrigger = 30000; 
							SecondWait = true; 
							hyperstop =300;
							// Only the 5th ship gets distcount -1, since SecondWait blocks this
							// branch afterwards. Ships 6-8 use distcount 6-8.
							distcount -= 6;
						}
						
						// Template ids 39 to 43, picked as an offset from 39.
						int id = _State.Random.nextInt(5);
						
						// The battleships counter counts rolls of 0, and from the second such roll
						// the id becomes 3, so this task yields template 39 at most once. Example:
						// rolls 0, 2, 0 give templates 39, 41 and 42.
						if (id == 0)
						{
							battleships++;							
						}
						
						if (battleships >= 2 && id == 0)
							id = 3;
						id += 39;
						
						Ship ship = ShipFactory.createShip(_State, id);						
						PointF pos = new PointF(-4000,2000);
						ShipFactory.deployShip(ship, _State, pos, pos, true, hyperstop);
						
						ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;
						_State.annouceNewShipInSystem(ship);
						ship.AI.enterState(new StayInCenterAIState(ship.AI));
						ship.AI.enterState(new HyperInAIState(ship.AI, hyperstop));
						ship.registerDeathListener(mission);
						
						ship.Graphic.getPosition().x -= distcount*50*toggle;
						ship.Graphic.getPosition().y += distcount*50*toggle;
						
						ship.OldPositionX -= distcount*50*toggle;
						ship.OldPositionY += distcount*50*toggle;
						
						toggle = -toggle;
					}
					
					if (count > 7)
					{
						Finished = true;
					}
				}
			}
		});
	}
	
	/**
	 * Queues a task that waits 3000 ms, then warps in ships of random template 0-4 from
	 * (4000,-100) with Ally set to the player ship. They register no death listener, so they do
	 * not change DefenceFleetWave.
	 */
	private void MakeFleetWarpInAttackMode()
	{
		final GalacticGameState gameState = _State;
		
		gameState._UpdateTasks.add(new IUpdatable()
		{
			GalacticGameState _State = gameState;
			long TimeToTrigger = 3000;
			long SecondaryTime = 200;
			int count = 0;
			int toggle = 1;
			
			boolean Finished = false;
			
			public void update(long timeSinceLastUpdate)
			{
				if (Finished)
					return;
				
				TimeToTrigger -= timeSinceLastUpdate;
				if (TimeToTrigger < 0)
				{
					SecondaryTime-= timeSinceLastUpdate;
					if (SecondaryTime <= 0)
					{
						count++;
						int distcount = count;
						
						SecondaryTime = 200;
						int hyperstop = 300;
						
						// Ships 1-3 arrive 200 ms apart and later ones 4000 ms apart. From the
						// 4th, distcount starts at -2, so ship 4, with toggle -1, shifts by
						// (-100,+100).
						if (count > 3)
						{
							SecondaryTime = 4000;
							hyperstop = 300;
							distcount -= 6;
						}
						
						Ship ship = ShipFactory.createShip(_State, _State.Random.nextInt(5));						
						PointF pos = new PointF(4000,-100);
						ShipFactory.deployShip(ship, _State, pos, pos, true, hyperstop);
						
						ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;
						_State.annouceNewShipInSystem(ship);
						ship.AI.enterState(new StayInCenterAIState(ship.AI));
						ship.AI.enterState(new HyperInAIState(ship.AI, hyperstop));
						ship.Ally = _State._PlayerShip;
						
						ship.Graphic.getPosition().x -= distcount*50*toggle;
						ship.Graphic.getPosition().y += distcount*50*toggle;
						
						ship.OldPositionX -= distcount*50*toggle;
						ship.OldPositionY += distcount*50*toggle;
						
						toggle = -toggle;
					}
					
					// Ends after the 9th ship.
					if (count > 8)
					{						
						Finished = true;
					}
				}
			}
		});
	}
	
	/**
	 * Runs once per registered ship death. Hostility clears at the 11th death, while hyperspace
	 * and spawns stay disabled until landing.
	 */
	public void trigger()
	{
		DefenceFleetWave--;
		// Using <= keeps the flag cleared if more deaths arrive than the starting count.
		if (DefenceFleetWave <= 0)
		{
			_State.HateCurrentSystem = false;
		}
	}
}
