/*
 * Follows the exploration route but makes the player trail cargo ships. Each arrival in the
 * current target system advances through SystemIds and spawns three freighters that fly toward a
 * set point; after the last listed system the target becomes FinalSystemId. Landing on
 * TargetPlanetId once Done pays the reward. The mission registers itself as the death listener of
 * those freighters, so destroying one calls trigger(), which punishes the player's ship.
 * planetState picks the path action() takes: the enter-system check clears it and the landing
 * check sets it.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.AI.DefaultAIState;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.objects.Ship;

public class FollowShipsMission extends MissionBase implements IListener
{
	public int CreditReward = 0;
	public int CurrentTargetSystemId;
	public String [] SystemIds;
	public int FinalSystemId;
	public boolean Done = false;
	public int TargetPlanetId;
	public String FailMessage = "";
	public String SuccessMessage = "";
	
	public FollowShipsMission(GalacticGameState state)
	{
		super(state);
		Type = MT_FOLLOW;
	}

	@Override
	public boolean checkConditions_OnEnterSystem(GalacticGameState state)
	{
		// Unlike the exploration check, this has no index bound. Arriving in FinalSystemId after
		// Done fires it again and reaches the last spawn branch in action().
		if ( this._State.CurrentState.SolarSystemId == this.TargetSystemId  )
		{
			planetState = null;
			return true;
		}
		return false;
	}


	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState state)
	{
		planetState = state;
		return (this._State.CurrentState.PlanetId == TargetPlanetId && Done == true);
	}

	OnPlanetGameState planetState = null;
	
	@Override
	public void action()
	{
		if ( planetState == null )
		{
			CurrentTargetSystemId++;
			if ( CurrentTargetSystemId < SystemIds.length )
			{
				this.TargetSystemId = Integer.parseInt(SystemIds[CurrentTargetSystemId]);
				// The three freighters start at x = -100, -60 and -20 with y = 0, 10 and 20. Each
				// gets the faction whose id is one above its template faction, heads for (-200,
				// 30) with a stay time of 500, and reports its death to this mission.
				for ( int i=0;i<3;i++)
				{
					Ship ship = ShipFactory.createShip(_State, ShipPropertyStore.Independent_MediumFreighter.TemplateID);
					ship.Faction = Database.Instance.getFactionById(ship.FactionId+1);
					PointF pos;
					pos = new PointF(i*40-100, i*10);
					ShipFactory.deployShip(ship, _State, pos,pos,false, 0);
					_State.annouceNewShipInSystem(ship);
					DefaultAIState state = new DefaultAIState(ship.AI);
					ship.AI.enterState(state);
					state._TargetPosition = new PointF(-200,30);
					state._TimeToStay = 500;
					ship.registerDeathListener(this);
					
				}
			}
			else
			{	
				// Runs once, when the list is exhausted; later arrivals find Done set
				// and take the else branch.
				if ( !Done )
				{	
					alertDidSomething();
					Done = true;
					this.TargetSystemId = FinalSystemId;
					for ( int i=0;i<3;i++)
					{
						Ship ship = ShipFactory.createShip(_State, ShipPropertyStore.Independent_MediumFreighter.TemplateID);
						ship.Faction = Database.Instance.getFactionById(ship.FactionId+1);
						PointF pos;
						pos = new PointF(i*40-100,i*10);
						ShipFactory.deployShip(ship, _State, pos,pos,false,0);
						_State.annouceNewShipInSystem(ship);
						DefaultAIState state = new DefaultAIState(ship.AI);
						ship.AI.enterState(state);
						state._TargetPosition = new PointF(-200, 30);
						state._TimeToStay = 500;
						ship.registerDeathListener(this);
					}
				}
				else
				{
					// These freighters start at x = 0, 40 and 80. They get no target position, a
					// stay time of 50000 and no death listener, so destroying them does not call
					// trigger().
					for ( int i=0;i<3;i++)
					{
						Ship ship = ShipFactory.createShip(_State, ShipPropertyStore.Independent_MediumFreighter.TemplateID);
						ship.Faction = Database.Instance.getFactionById(ship.FactionId+1);
						PointF pos;
						pos = new PointF(i*40,i*10);
						ShipFactory.deployShip(ship, _State, pos,pos,false,0);
						_State.annouceNewShipInSystem(ship);
						DefaultAIState state = new DefaultAIState(ship.AI);
						ship.AI.enterState(state);
						state._TimeToStay = 50000;
					}
				}
			}
		}
		else
		{
			this._State.CurrentState.Credits += CreditReward;
			this._State.saveCurrentState();
			//show success modal message
			if ( SuccessMessage != null && SuccessMessage.length() > 0 )
			{
				RenderScene modal = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, _State._Renderer); 
				planetState.addModalPopup(modal);
			}
			
			Finished = true;
			super.action();
		}
	}

	@Override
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
		// Uses the same layout as the exploration mission: reward, planet, messages, comma-joined
		// SystemIds, index, final system and Done, read back by position.
		Data = "";
		Data += CreditReward + ";";
		Data += TargetPlanetId + ";";
		Data += FailMessage + ";";
		Data += SuccessMessage + ";";
		String systemids = "";
		for ( int i=0;i<SystemIds.length;i++)
		{
			if ( systemids.length() != 0 )
				systemids += ",";
			systemids += SystemIds[i];
		}
		Data += systemids + ";";
		Data += CurrentTargetSystemId + ";";
		Data += FinalSystemId + ";";
		Data += Done + ";";
		Data += "end;";
	}

	@Override
	protected void loadFromDataString()
	{
		String[] stuff = Data.split(";");
		CreditReward = Integer.parseInt(stuff[0]);
		TargetPlanetId = Integer.parseInt(stuff[1]);
		FailMessage = stuff[2];
		SuccessMessage = stuff[3];
		SystemIds = stuff[4].split(",");
		CurrentTargetSystemId = Integer.parseInt(stuff[5]);
		FinalSystemId = Integer.parseInt(stuff[6]);
		Done = Boolean.parseBoolean(stuff[7]);
	}

	@Override
	public void trigger()
	{
		// Only a live player ship is punished. Hull and shields are forced below zero before
		// damage(10, 10) is applied.
		if ( _State != null && _State._PlayerShip != null && _State._PlayerShip.IsAlive )
		{
			_State.addModalPopup(Utilities.constructSmallModalMessage("Mission Failure", "You are suppose to follow the cargo ships, not destroy them!", _State._Renderer));
			_State._PlayerShip.Hull = -1;
			_State._PlayerShip.Shields = -10;
			_State._PlayerShip.damage(10, 10);
		}
		
	}
}
