/*
 * Keeps a ship loitering: it flies to a point near a random landable planet, brakes to a halt
 * there and counts time landed. init picks the point and a stay time, or a random point near the
 * origin if no planet is landable. update steers toward _TargetPosition unless the ship has
 * hostiles, in which case it enters AttackingAIState. newHostileAdded sends armed ships to attack
 * and switches unarmed ones to the exit stage, where they fly away from the point.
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

public class StayInCenterAIState extends AIState {
	
	boolean _Landed = false;
	boolean _EntryStage = true;
	boolean _ExitStage = false;
	boolean _HyperStage = false;
	
	PointF _TargetPosition;
	long _TimeSinceLanded = 0;
	long _TimeToStay = 10000;

	int logcount = 1000;
	
	public StayInCenterAIState(AI ai) {
		super(ai);
	}

	@Override
	public void init() {
		Random random = new Random();
		
		// Get random landable planet to target
		if(_AI.GameState.getPlanets().size() != 0) {

			ArrayList<RenderNode> okPlanets = new ArrayList<RenderNode>();
			for(int i=0;i<_AI.GameState.getPlanets().size();i++) {
				RenderNode planet = _AI.GameState.getPlanets().get(i);
				Planet planetModel = _AI.GameState._PlanetMap.get(planet);
				
				// Only planets whose model in _PlanetMap is Landable are candidates.
				if(planetModel.Landable) 
					okPlanets.add(planet);
			}
			
			// Without a landable planet the point is random in -500 to 499 on each axis, and
			// _TimeSinceLanded starts at 50000. That is above any _TimeToStay this class sets:
			// 10000 by default, otherwise 7000 to 11999.
			if(okPlanets.size() == 0) {
				_TargetPosition = new PointF(random.nextInt(1000) - 500, random.nextInt(1000) - 500);
				_TimeSinceLanded = 50000;
				return;
			}
		
			RenderNode planet = okPlanets.get(random.nextInt(okPlanets.size()));
			PointF pos = planet.getPosition();
			_TargetPosition = new PointF(pos.x, pos.y);
			
			// The planet position is jittered by -200 to 199 on each axis.
			_TargetPosition.x += random.nextInt(400) - 200;
			_TargetPosition.y += random.nextInt(400) - 200;
			
			_TimeSinceLanded = 0;
			_TimeToStay = random.nextInt(5000) + 7000;
			
		} else {
			_TargetPosition = new PointF(random.nextInt(1000) - 500, random.nextInt(1000) - 500);
			_TimeSinceLanded = 50000;
		}
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		if(_AI.Ship == null)
			return;
			
		float dx = _AI.Ship.Graphic.getPosition().x - _TargetPosition.x;
		float dy = _AI.Ship.Graphic.getPosition().y - _TargetPosition.y;
		float distanceToTarget = (float) Math.sqrt(dx*dx + dy*dy);
		
		_AI.Ship.CurrentHostile = null;
		
		// Hostiles are checked before any steering, so AttackingAIState is entered on every update
		// that finds one.
		if(_AI.Ship.Hostiles.size() != 0) {	
				AttackingAIState newstate = new AttackingAIState(_AI);
				_AI.enterState(newstate);
		} else {
		
			if(_ExitStage)	
				distanceToTarget = 1500 - distanceToTarget;
			
			float speed = 0;
			float rot = Utilities.GetRotationOfVector(dx, dy);
			if(_ExitStage)
				rot -= 180;
			// Within 300 units while not exiting, the heading comes from the last movement (from
			// OldPosition to the current position) turned by 180 degrees, and speed is that
			// movement's length.
			if(distanceToTarget < 300 && !_ExitStage) {
				dx =  _AI.Ship.OldPositionX - _AI.Ship.Graphic.getPosition().x;
				dy =  _AI.Ship.OldPositionY - _AI.Ship.Graphic.getPosition().y; 
				speed = (float) Math.sqrt(dx*dx + dy*dy);
				rot = Utilities.GetRotationOfVector(dx, dy);
				rot  -= 180;
			}
			float shipRot = _AI.Ship.Graphic.getRotation();
			float rotdif = Utilities.GetRotationDifference(rot, shipRot);
			float rotAmount = _AI.Ship.Turn * GalacticGameState.FPSMulti;
			
			_AI.Ship.hideExhaust();
			
			// At 8 degrees or more off, the ship turns in place with Velocity 0. Beyond 300 units
			// it also turns past 4 degrees while thrusting.
			if(rotdif <= -8) {
				shipRot -= rotAmount;
				_AI.Ship.Velocity = 0;
			} else if(rotdif >= 8) {
				shipRot += rotAmount;
				_AI.Ship.Velocity = 0;
			} else if(distanceToTarget > 300) {
				if(rotdif <= -4) {
					shipRot -= rotAmount;
				} else if(rotdif >= 4) {
					shipRot += rotAmount;
				}
				_AI.Ship.accelerate();
				_AI.Ship.showExhaust();
			} else {
				if(!_ExitStage) {
					// The ship thrusts on the movement-derived heading until its per-update
					// movement is 0.1 or less. Then it pins OldPosition to its position and stops;
					// only in the entry stage does that count as landed time.
					if(speed > .1) {
						_AI.Ship.accelerate();
						_AI.Ship.showExhaust();
						
					} else {
						_AI.Ship.OldPositionX = _AI.Ship.Graphic.getPosition().x;
						_AI.Ship.OldPositionY = _AI.Ship.Graphic.getPosition().y;
						_AI.Ship.Velocity = 0;
						if(_EntryStage) {
							_Landed = true;
							_TimeSinceLanded += timeSinceLastUpdate;
						}
					}
				} else {
					// In the exit stage the distance was flipped to 1500 minus itself, so this
					// runs once the ship is 1200 or more from _TargetPosition; for example, at
					// 1250 the flipped value is 250.
					_ExitStage = true;
					_HyperStage = true;
					_EntryStage = false;
					_TimeSinceLanded = 0;
								
				}
			}
			
			_AI.Ship.Graphic.setRotation(shipRot);
		}
	}

	@Override
	public void pause() { }

	@Override
	public void resume() { }

	@Override
	public void end() {}

	@Override
	public void newHostileAdded(Ship hostile) {
		if(_AI.Ship.Weapons.length > 0) {
			AttackingAIState newstate = new AttackingAIState(_AI);
			_AI.enterState(newstate);
		} else {
			_EntryStage = false;
			_ExitStage = true;
		}
	}

	@Override
	public void hitByHostileWeapon(Ship parent) { }

	@Override
	public void target(Ship ship) { }

}
