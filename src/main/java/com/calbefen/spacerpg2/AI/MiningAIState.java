/*
 * Drives a ship that mines a random asteroid and then leaves by hyperspace. While _Target is set,
 * update holds the ship near projectile AI range and fires inside 400 units. Without a target it
 * flies away from the origin, then multiplies Velocity by 1.2 per update until the ship is past
 * 5000 units and faster than 200, when DEATHTOMEEEE removes it.
 */
package com.calbefen.spacerpg2.AI;

import com.calbefen.game.Utilities;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.objects.Asteroid;
import com.calbefen.spacerpg2.objects.Projectile;
import com.calbefen.spacerpg2.objects.Ship;

public class MiningAIState extends AIState {
	
	boolean _Landed = false;
	boolean _EntryStage = false;
	boolean _ExitStage = true;
	boolean _HyperStage = false;
	
	Asteroid _Target;

	int logcount = 1000;
	
	private float MaxRange, rotdif, rotAmount;
	
	float lastDistanceToTarget = 0;
	public int lastTargetHealth = 200;
	
	public MiningAIState(AI ai) {
		super(ai);
	}

	@Override
	public void init() {
		rotAmount = _AI.Ship.Turn;
		MaxRange = Projectile.getProjectileType16Template().AIRange;
		
		// With a null or empty asteroid list _Target stays null, so the first update goes straight
		// to leaving.
		if(_AI.GameState._Asteroids != null && _AI.GameState._Asteroids.size() > 0) {
			int x = GalacticGameState.Random.nextInt(_AI.GameState._Asteroids.size());
			_Target = _AI.GameState._Asteroids.get(x);
		}
		
		_EntryStage = false;
		_ExitStage = true;
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		if(_AI.Ship == null)
			return;
		
		if(_Target != null) {	
			if(_AI.Ship.Hostiles.size() != 0) {
				_Target = null;
				return;
			}
			
			// If the target's health is above the value recorded on the previous update, the
			// target is dropped; one time in three the ship then leaves instead of picking another
			// asteroid.
			if(lastTargetHealth < _Target.health) {
				_Target = null;	
				
				if(GalacticGameState.Random.nextInt(3) == 0)
					return;

				if(_AI.GameState._Asteroids != null && _AI.GameState._Asteroids.size() > 0)
				{
					int x = GalacticGameState.Random.nextInt(_AI.GameState._Asteroids.size());
					_Target = _AI.GameState._Asteroids.get(x);	
				}
			}
			
			if(_Target == null)
				return;
			
			lastTargetHealth = _Target.health;
			
			float dx = _AI.Ship.Graphic.getPosition().x - _Target.Graphic.getPosition().x;
			float dy = _AI.Ship.Graphic.getPosition().y - _Target.Graphic.getPosition().y;
			float distanceToTarget = (float) Math.sqrt(dx*dx + dy*dy);
		
			float shipRot = _AI.Ship.Graphic.getRotation();
		
			_AI.Ship.hideExhaust();
			
			boolean linedUp = false;
			float rot = Utilities.GetRotationOfVector(dx, dy);
			rotdif = Utilities.GetRotationDifference(rot, shipRot);
			// More than 5 degrees off, the ship turns by the full Turn and zeroes Velocity so it
			// rotates in place; within 5 degrees it makes half-size corrections past 0.5 degrees
			// and manages range.
			if(rotdif <= -5) {
				shipRot -= rotAmount;
				_AI.Ship.Velocity = 0;
			} else if(rotdif >= 5) {
				shipRot += rotAmount;
				_AI.Ship.Velocity = 0;
			} else {
				if(rotdif <= -.5) {
					shipRot -= rotAmount/2;
				} else if(rotdif >= .5) {
					shipRot += rotAmount/2;
				}
				
				float distdif = lastDistanceToTarget - distanceToTarget;
				
				int targetdist = (int)MaxRange;
				// Outside MaxRange, or with SizeIndicator 2 or less, the ship closes in. Inside
				// range it backs off when nearer than half range or when it closed by more than 1
				// unit since the last update, pushes forward when it drifted away by more than
				// 0.15, and otherwise holds still.
				if(distanceToTarget > targetdist || _AI.Ship.Properties.SizeIndicator <= 2) { 
					_AI.Ship.accelerate();
					_AI.Ship.showExhaust();
				} else {
					
					if(distanceToTarget < targetdist * .5f) {
						_AI.Ship.reverse();
						_AI.Ship.showExhaust();
						
					} else if(distdif > 1) {
						_AI.Ship.reverse();
						_AI.Ship.showExhaust();
					} else if(distdif < -.15f) {
						_AI.Ship.accelerate();
						_AI.Ship.showExhaust();
					} else {
						_AI.Ship.Velocity = 0;
					}
					
				}
				linedUp = true;
			}
			
			_AI.Ship.Graphic.setRotation(shipRot);
			
			lastDistanceToTarget = distanceToTarget;
			
			// fireWeaponsIfAble does not read its arguments; it calls fireIfPossible(null) on each
			// weapon.
			if(distanceToTarget < 400)
				fireWeaponsIfAble(linedUp, distanceToTarget);
			
		} else {
			float dx = _AI.Ship.Graphic.getPosition().x;
			float dy = _AI.Ship.Graphic.getPosition().y;
			float distanceToTarget = (float) Math.sqrt(dx*dx + dy*dy);
			
			_AI.Ship.CurrentHostile = null;

			
			if(_HyperStage && _ExitStage) {
				_AI.Ship.Velocity *= 1.2f;
				_AI.Ship.HyperSpaceGO = true;
				
				// Multiplying leaves 0 at 0, so Velocity is bumped to 1; from 1 it passes 200
				// after 30 updates (1.2^30 is about 237).
				if(_AI.Ship.Velocity == 0)
					_AI.Ship.Velocity = 1;
				
				if(distanceToTarget > 5000 && _AI.Ship.Velocity > 200) {
					_AI.Ship.IsAlive = false;
					_AI.Ship.IsLeavingViaHyper = true;
					_AI.DEATHTOMEEEE();
				}
				
				return;
			}
			
			// Flipping the distance to 1500 minus itself and turning the heading by 180 sends the
			// ship away from the origin. The hyper stage starts once the ship is 1200 or more out
			// and within 8 degrees of that heading.
			if(_ExitStage)	
				distanceToTarget = 1500 - distanceToTarget;
			
			float speed = 0;
			float rot = Utilities.GetRotationOfVector(dx, dy);
			if(_ExitStage)
				rot -= 180;
			if(distanceToTarget < 300 && !_ExitStage) {
				dx =  _AI.Ship.OldPositionX - _AI.Ship.Graphic.getPosition().x;
				dy =  _AI.Ship.OldPositionY - _AI.Ship.Graphic.getPosition().y; 
				speed = (float) Math.sqrt(dx*dx + dy*dy);
				rot = Utilities.GetRotationOfVector(dx, dy);
				rot  -= 180;
			}
			float shipRot = _AI.Ship.Graphic.getRotation();
			float rotdif = Utilities.GetRotationDifference(rot, shipRot);
			// This local shadows the field: the leaving branch scales Turn by FPSMulti, while the
			// targeting branch uses Turn as captured in init.
			float rotAmount = _AI.Ship.Turn * GalacticGameState.FPSMulti;
			
			_AI.Ship.hideExhaust();
			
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
				_ExitStage = true;
				_HyperStage = true;
				_EntryStage = false;
					
			}
			
			_AI.Ship.Graphic.setRotation(shipRot);
			
			return;
		}
	}

	private void fireWeaponsIfAble(boolean linedUp, float dist) {
		for(int i=0;i<_AI.Ship.Weapons.length;i++) {
			_AI.Ship.Weapons[i].fireIfPossible(null);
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
		_Target = null;
	}

	@Override
	public void hitByHostileWeapon(Ship parent) { }

	@Override
	public void target(Ship ship) { }

}
