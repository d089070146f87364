/*
 * Runs a ship's combat loop but first checks whether the ship is disabled. With hull above 0 and
 * at most 12, the ship drops its shields, stops, shows a border graphic once and skips all
 * targeting, steering and firing. While disabled, a living player ship that moves in step with it
 * within 75 units completes a boarding action once through missionCallback. Otherwise each update
 * picks or keeps a target, turns toward it, holds a distance band, launches fighters, probes for
 * non-enemy ships in the way and fires. Callbacks can clear or replace _Target between updates,
 * and init must run before update.
 */
package com.calbefen.spacerpg2.AI;

import android.graphics.PointF;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.Story52DisableShipMission;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Iterator;
import com.calbefen.spacerpg2.objects.Weapon;

public class AttackingCanBeDisabledAIState extends AIState {
	
	/**
	 * Must be set before the hull enters the disabled range, because the boarding check calls it
	 * without a null test.
	 */
	public Story52DisableShipMission missionCallback;
	
	/**
	 * Current target; null makes the next update choose one from Hostiles.
	 */
	Ship _Target;
	/**
	 * Hits from ships other than CurrentHostile since its last hit; above 3 the attacker becomes
	 * the target.
	 */
	int hitsByOthers = 0;
	int logcount = 1000;
	float rotdif = 0;
	float rotAmount= 0;
	float xOffset = 0;
	float yOffset = 0;
	float lastDistanceToTarget = 0;
	/**
	 * Longest non-missile, non-point-defence weapon range, capped at the renderer height; the
	 * distance the ship tries to hold.
	 */
	float MaxRange;
	float missileRatio;
	boolean shipHasMissiles = false;
	
	/**
	 * Remaining avoidance time, reduced by timeSinceLastUpdate; while positive, steering is
	 * deflected and weapons hold fire.
	 */
	int blocked = 0;
	int xmod = 1;
	int ymod = -1;
	
	/**
	 * Keeps the notification and border node from being added more than once.
	 */
	boolean AddedDisabledGraphic = false;
	/**
	 * Set after boarding so the popup and callback happen only once.
	 */
	boolean missionDone = false;
	
	public AttackingCanBeDisabledAIState(AI ai) {
		super(ai);
	}

	@Override
	public void init() {
		rotAmount= _AI.Ship.Turn;
		if (_AI.Ship.Weapons != null) {
			float numMissiles = 0;
			for (int i=0; i< _AI.Ship.Weapons.length;i++) {
				// Every weapon slot must be non-null, here and in fireWeaponsIfAble, as slots are
				// used without a null test.
				if (_AI.Ship.Weapons[i].isMissileType()) { 
					shipHasMissiles = true;
					numMissiles++;
				}
				// missile and point-defence weapons don't count towards the engagement range
				if (_AI.Ship.Weapons[i].Range > MaxRange && _AI.Ship.Weapons[i].Type!=Weapon.WEAPONTYPE_MISSILE && _AI.Ship.Weapons[i].Type!=Weapon.WEAPONTYPE_POINTDEFENCE) {
					MaxRange = _AI.Ship.Weapons[i].Range;
				}
			}
			missileRatio = numMissiles / (float) _AI.Ship.Weapons.length;
		}
		if (MaxRange > _AI.GameState._Renderer.mHeight) { MaxRange = _AI.GameState._Renderer.mHeight; }
		if (_AI.Ship.IsEscort || _AI.Ship.IsMercenary) {
			if (_AI.Ship.Properties.SizeIndicator >= 3) {
				// nextInt(300)-150 gives an aim offset of -150 to 149 per axis for large escorts
				// and mercenaries.
				xOffset = (_AI.GameState.Random.nextInt(300)-150);
				yOffset = (_AI.GameState.Random.nextInt(300)-150);
			}
		}
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		// a ship with almost no hull left counts as disabled and can be boarded
		if (_AI.Ship.Hull <= 12  && _AI.Ship.Hull > 0) {
			_AI.Ship.Shields = 0;
			
			_AI.Ship.Velocity = 0;
			_AI.Ship.hideExhaust();
			
			if (!AddedDisabledGraphic) {	
				_AI.GameState.SetNotification("The ship is now disabled");
				AddedDisabledGraphic = true;
				RenderNode t = new RenderNode(); 
				t.setTextureID(0, TextureStore.disabled_border);
				t.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
				t.setScale(2f);
				t.Depth = 1.1f;
				_AI.Ship.Graphic.addChild(t);
				// Replaces any existing OtherGraphics with the border node, which is also attached
				// to the ship graphic and added to the scene.
				_AI.Ship.OtherGraphics = new RenderNode[] {t};
				_AI.GameState.Scene.addNode(t, 2);
			}
			if (_AI.GameState._PlayerShip!=null && _AI.GameState._PlayerShip.IsAlive) {
				if (!missionDone) {
					// Per-update displacement of each ship (position minus old position); the two
					// count as moving together only when these match within 0.2 on both axes.
					float dx1 = _AI.GameState._PlayerShip.Graphic.getPosition().x - _AI.GameState._PlayerShip.OldPositionX;
					float dy1 = _AI.GameState._PlayerShip.Graphic.getPosition().y - _AI.GameState._PlayerShip.OldPositionY;
					float dx2 = _AI.Ship.Graphic.getPosition().x - _AI.Ship.OldPositionX;
					float dy2 = _AI.Ship.Graphic.getPosition().y - _AI.Ship.OldPositionY;
					if (Math.abs(dx1 - dx2) < .2f && Math.abs(dy1 - dy2) < .2f) {
						//check closeness
						dx1 = _AI.GameState._PlayerShip.Graphic.getPosition().x - _AI.Ship.Graphic.getPosition().x;
						dy1 = _AI.GameState._PlayerShip.Graphic.getPosition().y - _AI.Ship.Graphic.getPosition().y;
						// Squared comparison avoids a square root: the player must be closer than
						// 75 units.
						if (dx1*dx1+dy1*dy1 < (75f*75f) ) {
							_AI.GameState.addModalPopup(Utilities.constructSmallModalMessage("Boarding action", "You board the stricken ship and acquire the data you need... the Chancellor will be pleased.", _AI.GameState._Renderer));
							missionCallback.boardingActionDone();
							missionDone = true;
						}
					} 
				}
			}
			// A disabled ship returns here every update, so it never targets, moves or fires.
			return;
		}
		
		//pick target
		if (_Target == null) { 
			if (_AI.Ship.Hostiles.size() == 0) {
				_AI.exitState();
				return;
			}
			Iterator<Ship> it = _AI.Ship.Hostiles.iterator();
			// Cycles the hostile list, restarting at its end: a non-offensive ship is kept only
			// when last in the iteration, each offensive one with a 0.25 chance per visit.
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
		
		// A dead target is removed and this update ends; the next update picks again.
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
			// Launches one fighter whenever the countdown runs out, then restarts it at 600.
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
		
		float dx = _AI.Ship.Graphic.getPosition().x - (_Target.Graphic.getPosition().x+xOffset);
		float dy = _AI.Ship.Graphic.getPosition().y - (_Target.Graphic.getPosition().y+yOffset);
		
		//keep from ramming something if possible
		float distanceToTarget = (float) Math.sqrt(dx * dx + dy * dy);
		// Unit direction taken before any avoidance swap, used by the collision probe.
		float nx = dx / distanceToTarget;
		float ny = dy / distanceToTarget;
		// While blocked, steering uses (dy*ymod, dx*xmod); with xmod 1 and ymod -1 this is the
		// original turned by 90 degrees.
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
		// Off by 5 or more, the ship stops and turns a full step. Otherwise it turns a half step
		// if 0.5 or more off, counts as lined up and manages distance.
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
			// A target below 10% of maximum shields is approached to 200 instead of weapon range.
			if (_Target.Shields < (0.1f * _Target.MaxShields)) {
				targetdist = 200;
			}
			// Example with targetdist 600: beyond 600 accelerate, under 300 reverse. Between them,
			// reverse if the gap shrank by more than 1, accelerate if it grew by more than 0.15,
			// else stop. Size 2 or smaller always accelerates.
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
			// Probe points lie along (nx, ny) at cumulative distances 40, 120, 240 and so on, up
			// to 7600; the first ship hit ends the scan.
			for (int i=1;i<20;i++) {
				collidex += 40 * i * nx;
				collidey += 40 * i * ny;
				Ship s = _AI.GameState.CollisionManager.collidePointAgainstShips(collidex, collidey, _AI.Ship, false);
				if (s != null) {
					// Only a non-target ship of a non-enemy faction starts 2500 of avoidance with
					// new random signs.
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
	 * Missiles fire beyond MaxRange but under 4000, at weak-shielded targets, or when missiles
	 * exceed 35% of slots, and ships above size 2 use them only on targets above size 2.
	 * Forward-firing weapons also need the ship lined up, and all non-missile weapons need the
	 * target within their own range.
	 */
	private void fireWeaponsIfAble(boolean linedUp, float distanceToTarget) {
		for (int i=0; i< _AI.Ship.Weapons.length;i++) {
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
	 * An offensive newcomer clears _Target when the current hostile is non-offensive, forcing a
	 * re-pick next update.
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
		// xrand becomes -3.5, -2.5, 0 or 2.5. oldpos is pos shifted by that along (-sin, cos) of
		// the rotation minus 90 degrees, and the faction's factory at PKID-1 builds the fighter.
		float xrand = (float) Utilities.Random.nextInt(4)-2;
		xrand += (1.5f) * Math.signum(xrand);
		float rot = Utilities.toRadians(_AI.Ship.Graphic.getRotation()-90);			
		PointF pos = new PointF(_AI.Ship.Graphic.getPosition().x,_AI.Ship.Graphic.getPosition().y);
		PointF oldpos = new PointF(_AI.Ship.Graphic.getPosition().x-((float)Math.sin(rot)*xrand),_AI.Ship.Graphic.getPosition().y+((float)Math.cos(rot)*xrand ));
		_AI.GameState.ShipFactories[_AI.Ship.Faction.PKID-1].generateFighter(_AI.GameState, _AI.Ship, pos, oldpos);
		_AI.Ship.NumFighters--;
	}	

	/**
	 * Four hits from other ships without one from CurrentHostile in between switch both
	 * CurrentHostile and _Target to the latest attacker; a hit from CurrentHostile resets the
	 * count.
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
		// Used from the next update unless the ship is dead or has a bad position.
		_Target = ship;
	}

}
