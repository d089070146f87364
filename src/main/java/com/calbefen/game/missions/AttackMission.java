/*
 * Runs a two-stage combat mission: entering the target system spawns a wave of ships, each
 * registered with this mission as its death listener, and once all are destroyed the target moves
 * to a second system and the mission waits for a landing on the target planet to pay the reward.
 * Landing checks also count visits to other planets and can fail the mission. action() acts on
 * whichever state the condition checks left behind, and the fields round-trip through a
 * semicolon-separated data string.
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
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Random;

public class AttackMission extends MissionBase implements IListener
{
	public int TargetPlanetId;
	public int ShipTypeId;
	public int NumberOfShips=0;
	public int CreditReward=0;
	private int NumberOfLandings=0;
	private int LastLandedId=-1;
	private boolean FedUp=false;
	/**
	 * -1 means the wave stage is over: the landing check requires it and the system-entry check
	 * rejects it.
	 */
	public int SecondTargetSystemId;
	public boolean DelayedAttack=false;
	public long DelayedAttackTime=3000;
	public boolean AttackPlayerImmediately=false;

	public String FailMessage="";
	public String SuccessMessage="";
	public boolean onPlanet=false;
	
	/**
	 * Each call counts one ship down; at zero the target switches to the second system and
	 * SecondTargetSystemId becomes -1, so the landing check can then succeed.
	 */
	@Override
	public void trigger()
	{
		NumberOfShips--;
		if (NumberOfShips<=0 && SecondTargetSystemId!=-1)
		{
			_State.DisableShipSpawns=false;
			TargetSystemId=SecondTargetSystemId;
			SecondTargetSystemId=-1;
		}
	}
	OnPlanetGameState planetState=null;
	public AttackMission(GalacticGameState gameState)
	{
		super(gameState);
		this.Type = MT_ATTACK;
	}

	@Override
	public boolean checkConditions_OnEnterSystem(GalacticGameState gameState)
	{
		// Fires only during the wave stage: in the target system, ships still left, and a second
		// system still pending.
		if (_State.CurrentState.SolarSystemId == TargetSystemId && NumberOfShips>0 && SecondTargetSystemId!=-1)
			return true;
		return false;
	}
	
	
	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState gameState)
	{
		planetState=gameState;
		// Success stage: wave cleared, target already switched, and the player lands on the target
		// planet.
		if (NumberOfShips<=0 && _State.CurrentState.PlanetId==TargetPlanetId && SecondTargetSystemId==-1)
		{
			onPlanet=true;
			return true;
		}

		// Landing on the same planet twice in a row is not counted; with StoryId -1 the sixth
		// counted landing sets FedUp.
		if (StoryId==-1 && LastLandedId != _State.CurrentState.PlanetId)
		{
			NumberOfLandings++;
			if (NumberOfLandings > 5)
			{
				FedUp = true;
				return true;
			}
		}
		LastLandedId = _State.CurrentState.PlanetId;
		return false;
	}

	@Override
	public void action()
	{
		// FedUp is set only by the landing check, so planetState has been assigned here.
		if (FedUp)
		{
			RenderScene rs=Utilities.constructSmallModalMessage("Mission Failed", FailMessage, _State._Renderer);
			planetState.addModalPopup(rs);
			if (_State.CurrentState.SolarSystemId == TargetSystemId)
				_State.DisableShipSpawns=false;
			Finished=true;
			super.action();
		}
		else if (NumberOfShips>0)
		{
			alertDidSomething();
			// Stays off until trigger() sees the last ship die, or the mission fails here.
			_State.DisableShipSpawns=true;
			if (DelayedAttack)
			{
				// Needed because this, inside the anonymous task, would refer to the task rather
				// than the mission.
				final AttackMission s = this;
				_State._UpdateTasks.add(new IUpdatable() {

					long timeToGo=DelayedAttackTime;
					boolean _Finished=false;
					@Override
					public void update(long timeSinceLastUpdate)
					{
						if (_Finished)
							return;
						timeToGo-=timeSinceLastUpdate;
						// Fires the first update after the countdown drops below zero; _Finished
						// stops later updates from spawning again.
						if (timeToGo<0)
						{
							_Finished=true;
							Random _Random=GalacticGameState.Random;
							int x=0;
							int y=0;
							// pick a spawn point outside a radius of 3000 around the centre
							do
							{
								// Coordinates fall in -5000..4999, and the whole wave deploys at
								// this one point.
								x = _Random.nextInt(10000) - 5000;
								y = _Random.nextInt(10000) - 5000;
							}
							while (x*x+y*y<=9000*1000);
							PointF pos=new PointF(x,y);
							for (int i = 0; i < NumberOfShips; i++)
							{
								Ship npc = ShipFactory.createShip(_State, ShipTypeId);
								npc.Faction=Database.Instance.getFactionById(npc.FactionId+1);
								ShipFactory.deployShip(npc, _State, pos, pos, true, 300);
								_State.annouceNewShipInSystem(npc);
								npc.registerDeathListener(s);
								// A lone ship always attacks; larger waves attack at once only
								// with AttackPlayerImmediately.
								if (NumberOfShips == 1 || AttackPlayerImmediately)
									npc.addHostile(_State._PlayerShip);
							}
						}
					}
				});
			}
			else
			{
				for (int i = 0; i < NumberOfShips; i++)
				{
					Ship npc = ShipFactory.createShip(_State, ShipTypeId);
					npc.Faction=Database.Instance.getFactionById(npc.FactionId+1);
					// Without a delay each ship gets its own spot, both coordinates in 0..359.
					PointF pos = new PointF(GalacticGameState.Random.nextInt(360), GalacticGameState.Random.nextInt(360));
					ShipFactory.deployShip(npc, _State, pos, pos, false, 300);
					_State.annouceNewShipInSystem(npc);
					npc.registerDeathListener(this);
					if (NumberOfShips == 1 || AttackPlayerImmediately)
						npc.addHostile(_State._PlayerShip);
				}
			}
		}
		else if (onPlanet)
		{
			_State.CurrentState.Credits += CreditReward;
			_State.saveCurrentState();
			if (SuccessMessage.length()>0)
			{
				RenderScene rs = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, _State._Renderer);
				planetState.addModalPopup(rs);
			}
			Finished = true;
			super.action();
		}
	}
	@Override
	public int getSpaceUsedByMission()  {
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
		// Eleven fields in a fixed order that loadFromDataString reads by index; LastLandedId,
		// FedUp and onPlanet are not stored and return to their defaults after a load.
		Data="";
		Data+=ShipTypeId+";";
		Data+=CreditReward+";";
		Data+=NumberOfShips+";";
		Data+=TargetPlanetId+";";
		Data+=NumberOfLandings+";";
		Data+=FailMessage+";";
		Data+=SuccessMessage+";";
		Data+=SecondTargetSystemId+";";
		Data+=DelayedAttack+";";
		Data+=DelayedAttackTime+";";
		Data+=AttackPlayerImmediately+";";
	}

	@Override
	protected void loadFromDataString()
	{
		String[] stuff = Data.split(";");
		ShipTypeId = Integer.parseInt(stuff[0]);
		CreditReward = Integer.parseInt(stuff[1]);
		NumberOfShips = Integer.parseInt(stuff[2]);
		TargetPlanetId = Integer.parseInt(stuff[3]);
		NumberOfLandings = Integer.parseInt(stuff[4]);
		FailMessage = stuff[5];
		SuccessMessage = stuff[6];
		SecondTargetSystemId = Integer.parseInt(stuff[7]);
		DelayedAttack = Boolean.parseBoolean(stuff[8]);
		DelayedAttackTime = Long.parseLong(stuff[9]);
		AttackPlayerImmediately = Boolean.parseBoolean(stuff[10]);
	}
}
