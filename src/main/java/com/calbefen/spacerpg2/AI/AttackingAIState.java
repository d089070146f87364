/*
 * Drives a ship in combat. init sizes the engagement range and the missile share from the ship's
 * weapon slots. Each update then picks or keeps a target, turns toward it, holds a distance band,
 * launches fighters on a countdown, probes for non-enemy ships in the way and fires. The target is
 * mirrored into the ship's CurrentHostile and Hostiles, and newHostileAdded, hitByHostileWeapon
 * and target can clear or replace _Target between updates. init must run before update, since
 * MaxRange, missileRatio and rotAmount start at zero.
 */
package com.calbefen.spacerpg2.AI;

import android.graphics.PointF;

import com.calbefen.game.Utilities;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Iterator;
import com.calbefen.spacerpg2.objects.Weapon;

public class AttackingAIState extends AIState {
	
	/**
	 * Current target; null makes the next update choose one from Hostiles.
	 */
	Ship _Target;
	/**
	 * Counts hits from ships other than CurrentHostile since the last hit from it; above 3 the
	 * attacker becomes the target.
	 */
	int hitsByOthers = 0;
	int logcount = 1000;
	float rotdif = 0;
	/**
	 * Rotation step per update when far off heading, copied from the ship's Turn in init; half of
	 * it is used for fine adjustment.
	 */
	float rotAmount= 0;
	/**
	 * Shifts the point steered toward away from the target's position; nonzero only for large
	 * escorts and mercenaries.
	 */
	float xOffset = 0;
	float yOffset = 0;
	float lastDistanceToTarget = 0;
	/**
	 * Longest range among weapons that are neither missile nor point-defence type, capped at the
	 * renderer height; the distance the ship tries to hold.
	 */
	float MaxRange;
	/**
	 * Missile slots divided by all slots, null slots included in the count.
	 */
	float missileRatio;
	boolean shipHasMissiles = false;
	
	/**
	 * Remaining avoidance time, counted down by timeSinceLastUpdate; while positive, steering is
	 * deflected and weapons hold fire.
	 */
	int blocked = 0;
	int xmod = 1;
	int ymod = -1;
	
	public AttackingAIState(AI ai) {
		super(ai);
	}

	@Override
	public void init() {
		rotAmount= _AI.Ship.Turn;
		if (_AI.Ship.Weapons != null) {
			float numMissiles = 0;
			for (int i=0; i< _AI.Ship.Weapons.length;i++) {
				if (_AI.Ship.Weapons[i]==null) { continue;}
				if (_AI.Ship.Weapons[i].isMissileType()) { 
					shipHasMissiles = true;
					numMissiles++;
				}
				// missile and point-defence weapons don't count towards the engagement range
				if (_AI.Ship.Weapons[i].Range > MaxRange && _AI.Ship.Weapons[i].Type!=Weapon.WEAPONTYPE_MISSILE && _AI.Ship.Weapons[i].Type!=Weapon.WEAPONTYPE_POINTDEFENCE) {
					MaxRange = _AI.Ship.Weapons[i].Range;
				}
			}
			// Example: 3 slots with one missile gives about 0.33, which is not above 0.35, so only
			// the range and weak-shield rules launch missiles.
			missileRatio = numMissiles / (float) _AI.Ship.Weapons.length;
		}
		if (MaxRange > _AI.GameState._Renderer.mHeight) { MaxRange = _AI.GameState._Renderer.mHeight; }
		if (_AI.Ship.IsEscort || _AI.Ship.IsMercenary) {
			if (_AI.Ship.Properties.SizeIndicator >= 3) {
				// nextInt(300)-150 yields -150 to 149 on each axis.
				xOffset = (_AI.GameState.Random.nextInt(300)-150);
				yOffset = (_AI.GameState.Random.nextInt(300)-150);
			}
		}
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		
		//pick target
		if (_Target == null) { 
			// With no hostiles left, control goes back to the AI and nothing else runs this
			// update.
			if (_AI.Ship.Hostiles.size() == 0) {
				_AI.exitState();
				return;
			}
			Iterator<Ship> it = _AI.Ship.Hostiles.iterator();
			// Cycles the hostile list, restarting at its end. A non-offensive ship is kept only
			// when it is last in the iteration, and each offensive ship is kept with a 0.25 chance
			// per visit.
			while (true) {
				if (!it.hasNext()) { 
					it = _AI.Ship.Hostiles.iterator();
				}
				_Target = it.next();
				if (_Target.NotOffensive) {
					if (!it.hasNext()) { break; }
				} else {
					if (_AI.GameState.Random.nextDouble() < 0.25) { break; }
				}
			}
		}
		
		// A dead target is removed from Hostiles and this update ends; the next update picks
		// again.
		if (_Target.IsAlive == false) {
			_AI.Ship.CurrentHostile = null;
			_AI.Ship.Hostiles.remove(_Target); 
			_Target = null;
			return;
		} else {
			_AI.Ship.CurrentHostile = _Target;
		}
		
		//Launch fighters?
		if (_AI.Ship.NumFighters > 0) {
			// One fighter leaves each time the countdown runs out, then the countdown restarts at
			// 600 and shrinks by elapsed time.
			if (_AI.Ship.LaunchCountdown <= 0) {
				LaunchFighter();
				_AI.Ship.LaunchCountdown = 600;
			} else {
				_AI.Ship.LaunchCountdown -= timeSinceLastUpdate;
			}
		}
		
		//move toward target
		if (Float.isNaN(_Target.Graphic.getPosition().x)|| Float.isNaN(_Target.Graphic.getPosition().y)) {
			_Target.IsAlive = false;
			_AI.Ship.CurrentHostile = null;
			_AI.Ship.Hostiles.remove(_Target);
			_Target = null;
			return;
		}
		
		if (Float.isInfinite(_Target.Graphic.getPosition().x) || Float.isInfinite(_Target.Graphic.getPosition().y)) {
			_Target.IsAlive = false;
			_AI.Ship.CurrentHostile = null;
			_AI.Ship.Hostiles.remove(_Target);
			_Target = null;
			return;
		}
		
		// Vector from the aim point (target plus offset) to this ship.
		float dx = _AI.Ship.Graphic.getPosition().x - (_Target.Graphic.getPosition().x+xOffset);
		float dy = _AI.Ship.Graphic.getPosition().y - (_Target.Graphic.getPosition().y+yOffset);
		
		//keep from ramming something if possible
		float distanceToTarget = (float) Math.sqrt(dx * dx + dy * dy);
		// Unit direction taken before any avoidance swap and used by the collision probe; a zero
		// distance makes these NaN.
		float nx = dx / distanceToTarget;
		float ny = dy / distanceToTarget;
		// While blocked, the steering vector becomes (dy*ymod, dx*xmod); with xmod 1 and ymod -1
		// that is the original turned by 90 degrees, so the ship steers off the direct line.
		if (blocked > 0) {
			float temp = dy;
			dy = dx * xmod;
			dx = temp * ymod;
		}
		
		float rotation = _AI.Ship.Graphic.getRotation();
		_AI.Ship.hideExhaust();
		boolean linedUp = false;
		
		// only move toward the target if we are facing it
		float targetRotation = Utilities.GetRotationOfVector(dx, dy);
		this.rotdif = Utilities.GetRotationDifference(targetRotation, rotation);
		// Off by 5 or more, the ship stops and turns a full step. Within that, it turns a half
		// step if still 0.5 or more off, counts as lined up and manages distance.
		if (rotdif <= -5.0) { // turn right
			rotation -= rotAmount;
			_AI.Ship.Velocity = 0;
		} else if (rotdif >= 5.0) { // turn left
			rotation += rotAmount;
			_AI.Ship.Velocity = 0;
		} else {
			if (rotdif <= -0.5) { // turn right
				rotation -= (rotAmount/2f);
			} else if (rotdif >= 0.5) { // turn left
				rotation += (rotAmount/2f);
			}
			linedUp = true;
			
			// accelerate if further away from the target than the weapon range
			float distdif = lastDistanceToTarget - distanceToTarget;
			
			int targetdist = (int) MaxRange;
			// Against a target below 10% of its maximum shields, the ship closes to 200 instead of
			// its weapon range.
			if (_Target.Shields < (0.1f * _Target.MaxShields)) {
				targetdist = 200;
			}
			// Example with targetdist 600: beyond 600 accelerate, under 300 reverse. Between them,
			// reverse if the gap shrank by more than 1 since last update, accelerate if it grew by
			// more than 0.15, else stop. Size 2 or smaller always accelerates.
			if (distanceToTarget > targetdist || _AI.Ship.Properties.SizeIndicator <= 2) { //the other ship is out of range or we're a small fighter, accelerate toward target
				_AI.Ship.accelerate();
				_AI.Ship.showExhaust();
			} else if (distanceToTarget < (targetdist * .5f)) {
				_AI.Ship.reverse();
				_AI.Ship.showExhaust();
			} else {
				if (distdif > 1) {
					_AI.Ship.reverse();
					_AI.Ship.showExhaust();
				} else if (distdif < -0.15f) {
					_AI.Ship.accelerate();
					_AI.Ship.showExhaust();
				} else {
					_AI.Ship.Velocity = 0;
				}
			}
		}
		
		

		// actually perform the turn
		_AI.Ship.Graphic.setRotation(rotation);
		
		//save the distance to the target, for next time's use
		lastDistanceToTarget = distanceToTarget;
		
		//do things based on target ships in the way
		if (blocked > 0) { blocked -= timeSinceLastUpdate;}
		
		if (blocked <= 0) {
			//do collision checks in front of this ship
			float collidex, collidey;
			collidex = _AI.Ship.Graphic.getPosition().x;
			collidey = _AI.Ship.Graphic.getPosition().y;
			// Probe points step along (nx, ny) at cumulative distances 40, 120, 240 and so on,
			// reaching 7600 at i=19; the first ship hit ends the scan.
			for (int i=1;i<20;i++) {
				collidex += 40 * i * nx;
				collidey += 40 * i * ny;
				Ship s = _AI.GameState.CollisionManager.collidePointAgainstShips(collidex, collidey, _AI.Ship, false);
				if (s != null) {
					// Only a ship that is neither the target nor of an enemy faction starts 2500
					// of avoidance, with fresh random signs.
					if (s != _Target) { 
						if (s.Faction != null) {
							if (!_AI.Ship.Faction.enemyWith(s.Faction)) { 
								blocked = 2500; 
								xmod = (_AI.GameState.Random.nextBoolean()) ? 1 : -1;
								ymod = (_AI.GameState.Random.nextBoolean()) ? 1 : -1;
							}
						}
					}
					break;
				}
			}
		}
		
		//fire weapons
		if (blocked <= 0) {
			fireWeaponsIfAble(linedUp, distanceToTarget);
		}
		
	}

	/**
	 * Missiles fire when the target is beyond MaxRange but nearer than 4000, has weak shields, or
	 * missiles exceed 35% of slots; ships above size 2 launch them only at targets above size 2.
	 * Forward-firing weapons need the ship lined up and the target within their own range, while
	 * other weapons fire whenever in range.
	 */
	private void fireWeaponsIfAble(boolean linedUp, float distanceToTarget) {
		for (int i=0; i< _AI.Ship.Weapons.length;i++) {
			if (_AI.Ship.Weapons[i]==null) { continue;}
			if (_AI.Ship.Weapons[i].isMissileType()) {
				if (_AI.Ship.Properties.SizeIndicator <= 2) { // small ships always fire missiles
					if (distanceToTarget > MaxRange && distanceToTarget < 4000) {
						_AI.Ship.Weapons[i].fireIfPossible(_Target);
					} else if ((_Target!=null && _Target.hasWeakShields()) || (missileRatio > 0.35f)) {
						_AI.Ship.Weapons[i].fireIfPossible(_Target);
					}
				} else if (_Target == null || _Target.Properties.SizeIndicator > 2) { // bigger ships only fire them at big ships
					if (distanceToTarget > MaxRange && distanceToTarget < 4000) {
						_AI.Ship.Weapons[i].fireIfPossible(_Target);
					} else if ((_Target!=null && _Target.hasWeakShields()) || (missileRatio > 0.35f)) {
						_AI.Ship.Weapons[i].fireIfPossible(_Target);
					}
				}
			} else if (_AI.Ship.Weapons[i].ForwardFiring && linedUp) {
				if (_AI.Ship.Weapons[i].Range > distanceToTarget) {
					_AI.Ship.Weapons[i].fireIfPossible(_Target);
				}
			} else if (!_AI.Ship.Weapons[i].ForwardFiring) {
				if (_AI.Ship.Weapons[i].Range > distanceToTarget) {
					_AI.Ship.Weapons[i].fireIfPossible(_Target);
				}
			}
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void end() {
	}

	/**
	 * Clearing _Target makes the next update re-pick when an offensive ship appears while the
	 * current hostile is non-offensive.
	 */
	@Override
	public void newHostileAdded(Ship hostile) { 
		//retarget for more important targets?
		if (_AI!=null && _AI.Ship!=null){ 
			if (_AI.Ship.CurrentHostile!= null) {
				if (_AI.Ship.CurrentHostile.NotOffensive) {
					if (!hostile.NotOffensive) {
						_Target = null; //retarget
					}
				}
			}
		}
	}

	public void LaunchFighter() {
		// xrand is one of -2, -1, 0 or 1 and is pushed away from zero to -3.5, -2.5, 0 or 2.5.
		// oldpos is pos shifted by xrand along (-sin, cos) of the rotation minus 90 degrees, and
		// the faction's factory at PKID-1 builds the fighter.
		float xrand = (float) Utilities.Random.nextInt(4)-2;
		xrand += (1.5f) * Math.signum(xrand);
		float rot = Utilities.toRadians(_AI.Ship.Graphic.getRotation()-90);			
		PointF pos = new PointF(_AI.Ship.Graphic.getPosition().x,_AI.Ship.Graphic.getPosition().y);
		PointF oldpos = new PointF(_AI.Ship.Graphic.getPosition().x-((float)Math.sin(rot)*xrand),_AI.Ship.Graphic.getPosition().y+((float)Math.cos(rot)*xrand ));
		_AI.GameState.ShipFactories[_AI.Ship.Faction.PKID-1].generateFighter(_AI.GameState, _AI.Ship, pos, oldpos);
		_AI.Ship.NumFighters--;
	}	

	/**
	 * Example: four hits from ships other than CurrentHostile, with none from it in between,
	 * switch both CurrentHostile and _Target to the fourth attacker.
	 */
	@Override
	public void hitByHostileWeapon(Ship parent) {
		// if ship is not equal to target, consider retargeting to them if we have many hits
		if (parent != _AI.Ship.CurrentHostile) {
			hitsByOthers++;
			if (hitsByOthers > 3) { 
				// retarget if lots of hits from elsewhere
				_AI.Ship.CurrentHostile = parent;
				_Target = parent;
				hitsByOthers = 0;
			}
		} else {
			hitsByOthers = 0;
		}
	}

	@Override
	public void target(Ship ship) {
		// The given ship is used from the next update unless it is dead or has a bad position.
		_Target = ship;
	}

}
