/*
 * Peaceful default behaviour: init picks a random landable planet and a point near it, and update
 * flies there, stops, waits, then leaves and jumps out. Progress is held in the stage flags. While
 * _EntryStage is set the ship approaches and brakes, counting stopped time until _TimeToStay
 * passes; _ExitStage then steers away to 1500 units out. _HyperStage accelerates until the ship is
 * over 5000 units away and faster than 200, when the AI ends. A hostile switches an armed ship to
 * AttackingAIState, while an unarmed one starts leaving.
 */
package com.calbefen.spacerpg2.AI;

import android.graphics.PointF;

import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.models.Planet;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.ArrayList;
import java.util.Random;

public class DefaultAIState extends AIState 
{
	public DefaultAIState(AI ai) 
	{
		super(ai);
	}
	
	public PointF _TargetPosition;
	public long _TimeSinceLanded = 0;
	public long _TimeToStay = 10000;
	boolean _Landed = false;
	boolean _EntryStage = true;
	boolean _ExitStage = false;
	boolean _HyperStage = false;
	int logcount = 1000;
	
	@Override	
	public void init() 
	{
		Random r = new Random();
		// With no planets, aim at a random point in -500..499 and preset landed time to 50000.
		// That exceeds the default _TimeToStay of 10000, so the ship leaves on its first stopped
		// update.
		if (_AI.GameState.getPlanets().size() == 0)
		{
			_TargetPosition = new PointF(r.nextInt(1000) - 500, r.nextInt(1000) - 500);
			_TimeSinceLanded = 50000;
			return;
		}
		
		ArrayList<RenderNode> list = new ArrayList<RenderNode>();
		
		for (int i = 0; i < _AI.GameState.getPlanets().size(); i++)		
		{
			RenderNode planet = _AI.GameState.getPlanets().get(i);
			// Planets are mapped to their models through _PlanetMap; only Landable ones are
			// candidates.
			Planet planetModel = _AI.GameState._PlanetMap.get(planet);
			if (planetModel.Landable == true)
			{
				list.add(planet);
			}
		}
		
		if (list.size() == 0)
		{
			_TargetPosition = new PointF(r.nextInt(1000) - 500, r.nextInt(1000) - 500);
			_TimeSinceLanded = 50000;
			return;
		}
		
		RenderNode planet = list.get(r.nextInt(list.size()));
		
		
		
		PointF pos = planet.getPosition();
		_TargetPosition = new PointF(pos.x, pos.y);
		// Offset of -200..199 per axis; _TimeToStay becomes 7000..11999 ms.
		_TargetPosition.x += r.nextInt(400) - 200;
		_TargetPosition.y += r.nextInt(400) - 200;
		_TimeSinceLanded = 0;
		_TimeToStay = r.nextInt(5000) + 7000;
	}
		
	@Override
	public void update(long timeSinceLastUpdate) 
	{
		if (_AI.Ship == null)
			return;
		
		float dx = _AI.Ship.Graphic.getPosition().x - _TargetPosition.x;
		float dy = _AI.Ship.Graphic.getPosition().y - _TargetPosition.y;
		
		
		float distanceToTarget = (float)Math.sqrt(dx*dx + dy*dy);
		
		
		// This state keeps no current hostile, so it is cleared on every update.
		_AI.Ship.CurrentHostile = null;
		
				
		if (_HyperStage == true && _ExitStage == true)
		{	
			// Velocity grows 20% per update. A velocity of 0 would stay 0 under multiplication, so
			// it is bumped to 1 and then compounds 1, 1.2, 1.44 and so on.
			_AI.Ship.Velocity *= 1.2f;
			_AI.Ship.HyperSpaceGO = true;
			if (_AI.Ship.Velocity == 0)
				_AI.Ship.Velocity = 1;
		
			if (distanceToTarget > 5000 && _AI.Ship.Velocity > 200)
			{
				_AI.Ship.IsAlive = false;
				_AI.Ship.IsLeavingViaHyper = true;					
				
				_AI.DEATHTOMEEEE();
			}
			
			
		}
				
		else if (_AI.Ship.Hostiles.size() != 0 && _AI.Ship.Weapons.length > 0)
		{
			AttackingAIState newstate = new AttackingAIState(_AI);
			_AI.enterState(newstate);
		}		
		
		else
		{
			if (_ExitStage == true)
			{
				// While leaving, the distance becomes what remains of a 1500-unit radius around
				// the target. At 1300 out it becomes 200, which is below 300, so with _ExitStage
				// set the final else starts the hyper stage. Past 1500 it turns negative and does
				// the same.
				distanceToTarget = 1500f - distanceToTarget;
			}
			
			float distDif = 0;
			float rot = 0;
			if (distanceToTarget < 300 && _ExitStage == false)
			{
				// Near the target: steer against the current drift to come to a stop
				dx = _AI.Ship.OldPositionX - _AI.Ship.Graphic.getPosition().x;
				dy = _AI.Ship.OldPositionY - _AI.Ship.Graphic.getPosition().y;
				distDif = (float)Math.sqrt(dx*dx + dy*dy);
				rot = Utilities.GetRotationOfVector(dx, dy) - 180;
			}
			
			else
				rot = Utilities.GetRotationOfVector(dx, dy);
			
			if (_ExitStage == true)
			{
				// Turning the heading by 180 degrees makes the ship face away from the target
				// instead of toward it.
				rot -= 180;
			}
			float shipRot = _AI.Ship.Graphic.getRotation();
	
		
			float rotdif = Utilities.GetRotationDifference(rot,  shipRot);
			
			float rotAmount =  _AI.Ship.Turn * GalacticGameState.FPSMulti;
			
			_AI.Ship.hideExhaust();
			
			
			
			
			// Beyond 8 degrees the ship pivots with velocity zero. From 4 to 8 degrees it turns
			// while thrusting, and below 4 it only thrusts.
			if (rotdif <= -8)
			{
				shipRot -= rotAmount;
				_AI.Ship.Velocity = 0;
			}
			
			else if (rotdif >= 8)
			{
				shipRot += rotAmount;		
				_AI.Ship.Velocity = 0;
			}
			
			else if (distanceToTarget > 300)
			{
				if (rotdif <= -4)
					shipRot -= rotAmount;
				
				else if (rotdif >= 4)
					shipRot += rotAmount;
				
				_AI.Ship.accelerate();
				_AI.Ship.showExhaust();
			}
			
			
			else if (_ExitStage == false)
			{
				// Thrust continues until the drift since OldPositionX/Y is at most 0.1.
				if (distDif > 0.1)
				{
					_AI.Ship.accelerate();
					_AI.Ship.showExhaust();
				}
				
				else
				{
					// Once stopped, the position is recorded so the next update's drift is
					// measured from here, and stopped time is added.
					_AI.Ship.OldPositionX = _AI.Ship.Graphic.getPosition().x;
					_AI.Ship.OldPositionY = _AI.Ship.Graphic.getPosition().y;
					_AI.Ship.Velocity = 0;
					
					if (_EntryStage == true)
					{
						_Landed = true;				
						_TimeSinceLanded += timeSinceLastUpdate;
						if (_TimeSinceLanded > _TimeToStay)
						{
							_EntryStage = false;
							_ExitStage = true;
						}
					}
				}
			}
			
			else
			{
				// Reached only in the exit stage once within 300 of the 1500 radius and roughly
				// facing away; the next update takes the hyper branch.
				_ExitStage = true;
				_HyperStage = true;
				_EntryStage = false;
				_TimeSinceLanded = 0;
								
				
			}
			
			_AI.Ship.Graphic.setRotation(shipRot);	
		}
	}

	@Override
	public void pause() 
	{
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public void end() 
	{
		
	}

	@Override
	public void newHostileAdded(Ship hostile) 
	{
		// An armed ship fights; an unarmed one abandons its stop and heads out.
		if (_AI.Ship.Weapons.length > 0)
		{
			AttackingAIState newstate = new AttackingAIState(_AI);
			_AI.enterState(newstate);
		}
		
		else
		{
			this._EntryStage = false;
			_ExitStage = true;
		}
	}

	@Override
	public void hitByHostileWeapon(Ship parent) 
	{
		
	}

	@Override
	public void target(Ship ship) 
	{
		
	}

}
