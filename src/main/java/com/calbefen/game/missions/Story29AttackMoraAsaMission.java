/*
 * Runs a story mission with one target system and one target planet. Entering the system spawns a
 * defence force and marks the mission done, and a later landing on TargetPlanetId pays
 * CreditReward and shows SuccessMessage. The last check method to run sets planetState, and that
 * picks action()'s branch. Every defence ship registers this mission as its death listener, and
 * trigger() counts DefenceFleetWave down to clear HateCurrentSystem. Only the reward, planet,
 * messages and Done are kept in Data.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.IUpdatable;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.AI.StayInCenterAIState;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

public class Story29AttackMoraAsaMission
extends MissionBase 
implements IListener{
	
	public int CreditReward = 0;
	public int TargetPlanetId;
	public boolean Done = false;

	/**
	 * One decrement per registered death: 4 initial ships plus 9 timed ones. The value is not in
	 * Data, so it is 13 again after the mission is rebuilt.
	 */
	public int DefenceFleetWave = 13;
	
	public String FailMessage = "";
	public String SuccessMessage = "";		
	
	public Story29AttackMoraAsaMission(GalacticGameState state)
	{
		super(state);
		
		Type = MT_STORY29;
	}
	
	/**
	 * Set by the landing check even when it returns false, and cleared by an accepting entry
	 * check. action() branches on it.
	 */
	OnPlanetGameState planetState = null;
	public boolean checkConditions_OnEnterSystem(GalacticGameState state)
	{
		if (_State.CurrentState.SolarSystemId == this.TargetSystemId)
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
			MakeDefenceFleets();			
					
			alertDidSomething();
				
			// Done is set as soon as the ships are spawned, not when they die, so a landing on the
			// target planet is accepted from then on.
			Done = true;
		}
		else
		{
			// Clears the static flags set by MakeDefenceFleets, then saves after adding the reward
			// so the credits persist.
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
		
		// Field order must match the indices read in loadFromDataString.
		Data += this.CreditReward + ";";
		Data += this.TargetPlanetId + ";";		
		Data += this.FailMessage + ";";
		Data += this.SuccessMessage + ";";		
		
		Data += this.Done + ";";
		
		Data += "end;";
	}
	
	protected void loadFromDataString()
	{
		// stuff[5] is the "end" marker and is not read. An empty message still takes its own index
		// because split keeps empty inner fields.
		String[] stuff = Data.split(";");
		
		CreditReward = Integer.parseInt(stuff[0]);
		TargetPlanetId = Integer.parseInt(stuff[1]);		
		FailMessage = (stuff[2]);
		SuccessMessage = (stuff[3]);
		
		Done = Boolean.parseBoolean(stuff[4]);
	}
	
	private void MakeDefenceFleets()
	{	
		// These flags are static and stay set until the landing branch of action() resets them.
		GalacticGameState.DisableHyperSpace = true;
		GalacticGameState.DisableShipSpawns = true;
		_State.HateCurrentSystem = true;
		
		// Four ships of the SS_Bomber_Mora template go to random points within -400..399 of the
		// origin, and each counts toward DefenceFleetWave.
		for(int i = 0; i < 4;i++)
		{						
			Ship ship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Bomber_Mora.TemplateID);
			
			PointF pos = new PointF(_State.Random.nextInt(800) - 400,_State.Random.nextInt(800) - 400);
			ShipFactory.deployShip(ship, _State, pos, pos, false, 0, true);
			
			ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;
			_State.annouceNewShipInSystem(ship);			
			
			ship.AI.enterState(new StayInCenterAIState(ship.AI));
			ship.registerDeathListener(this);
		}
		
		final GalacticGameState gameState = _State;
		final Story29AttackMoraAsaMission mission = this;
		
		// After 20000 ms, one bomber every 4000 ms within -100..99 of the centre. A second 20000
		// ms pause follows the 5th. The task ends at count 9, giving 13 listeners against a
		// counter of 13.
		gameState._UpdateTasks.add(new IUpdatable()
		{
			GalacticGameState _State = gameState;
			long TimeToTrigger = 20000;
			long SecondaryTime = 200;
			int count = 0;
			int toggle = 1;			
			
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
						int hyperstop =50;
						if (count > 4 && !SecondWait)
						{
							TimeToTrigger = 20000; 
							SecondWait = true; 
							distcount -= 6;
						}	
						
						
						
						Ship ship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Bomber_Mora.TemplateID);						
						// The position is rolled again for each ship, within -100..99 on each
						// axis.
						PointF pos = new PointF(_State.Random.nextInt(200) - 100,_State.Random.nextInt(200) - 100);
						ShipFactory.deployShip(ship, _State, pos, pos, false, hyperstop,true);
						
						ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;
						_State.annouceNewShipInSystem(ship);
						ship.AI.enterState(new StayInCenterAIState(ship.AI));
						ship.registerDeathListener(mission);
						
						toggle = -toggle;
					}
					
					if (count > 8)
					{
						Finished = true;
					}
				}
			}
		});
	}
	
	/**
	 * Called per registered death. Hostility clears at the 13th.
	 */
	public void trigger()
	{
		DefenceFleetWave--;
		if (DefenceFleetWave <= 0)
		{
			_State.HateCurrentSystem = false;
		}
	}
}
