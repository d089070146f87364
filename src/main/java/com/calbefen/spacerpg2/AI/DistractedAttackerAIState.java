/*
 * Combat behaviour that spreads attention across the ship's Hostiles instead of holding one
 * target. update picks a random hostile when it has none and drops dead or non-finite targets. It
 * gives up on the player after 8 s of attack, launches fighters on a 600 ms countdown, then steers
 * to hold weapon range and fires through fireWeaponsIfAble. A probe of points stepped out from the
 * ship detects friendly or neutral ships; for 2500 ms afterwards the ship steers sideways and
 * holds fire. With no hostiles left it calls exitState; hits from others, a new offensive hostile
 * or target() can change the target.
 */
package com.calbefen.spacerpg2.AI;

import android.graphics.PointF;

import com.calbefen.game.Utilities;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Iterator;
import com.calbefen.spacerpg2.objects.Weapon;

public class DistractedAttackerAIState extends AIState 
{
	
	public DistractedAttackerAIState(AI ai) 
	{
		super(ai);
	}

	private long _PlayerAttackTimer;
	Ship _Target;
	
	int hitsByOthers = 0;
	
	
	int logcount = 1000;
	@Override
	public void init() 
	{
		rotAmount = _AI.Ship.Turn;
		if (_AI.Ship.Weapons != null)
		{
			float numMissiles = 0;
			for (int i = 0; i < _AI.Ship.Weapons.length; i++)
			{
				if (_AI.Ship.Weapons[i].isMissileType() == true)
				{
					shipHasMissiles = true;
					numMissiles++;
				}
				
				// MaxRange is the longest range among weapons that are neither missile nor point defence,
				// capped below at the renderer height.
				if (_AI.Ship.Weapons[i].Range > MaxRange && _AI.Ship.Weapons[i].Type != Weapon.WEAPONTYPE_MISSILE && _AI.Ship.Weapons[i].Type != Weapon.WEAPONTYPE_POINTDEFENCE)
					MaxRange = _AI.Ship.Weapons[i].Range;
			}
			
			// With an empty Weapons array this is 0 / 0, so missileRatio is NaN and the
			// missileRatio > 0.35 test in fireWeaponsIfAble is false.
			missileRatio = numMissiles / 	((float)_AI.Ship.Weapons.length);
		}
		
		if (MaxRange > _AI.GameState._Renderer.mHeight)
			MaxRange = _AI.GameState._Renderer.mHeight;
		
		
		// Escorts and mercenaries of size 3 or more aim at a random point up to 150 units off the
		// target on each axis instead of its centre.
		if ((_AI.Ship.IsEscort == true || _AI.Ship.IsMercenary ==true) && _AI.Ship.Properties.SizeIndicator >= 3)
		{
			xOffset = GalacticGameState.Random.nextInt(300) - 150;
			yOffset = GalacticGameState.Random.nextInt(300) - 150;
		}
	}
	
	float missileRatio;
	float MaxRange;
	float rotdif =0;
	float rotAmount = 0;
	float xOffset =0;
	float yOffset = 0;
	float lastDistanceToTarget = 0f;
	boolean shipHasMissiles = false;
	int blocked =0;
	int xmod = 1;
	int ymod = -1;
	@Override
	public void update(long timeSinceLastUpdate) 
	{
		if (_Target == null)
		{
			if (_AI.Ship.Hostiles.size() == 0)
			{
				_AI.exitState();				
				return;
			}
			// Cycle through the hostiles, picking each with a 25% chance
			Iterator<Ship> it = _AI.Ship.Hostiles.iterator();
			// The iterator restarts when exhausted, so the loop always ends on some hostile. A
			// lone hostile is always taken, and each step succeeds with probability 0.25, about
			// four steps on average.
			do
			{
				if (it.hasNext() == false)
					it = _AI.Ship.Hostiles.iterator();
				_Target = it.next();
			}
			while (!(GalacticGameState.Random.nextDouble() < 0.25));
		}
			
			if (_Target.IsAlive == false)
			{
				
				_AI.Ship.CurrentHostile = null;
				_AI.Ship.Hostiles.remove(_Target);
				_Target = null;	
				return;
			}
			
			_AI.Ship.CurrentHostile = _Target;
						
			if (_Target == _AI.GameState._PlayerShip)
			{
				// The timer runs only while the player is the target and resets only on expiry, so
				// the 8000 ms add up over separate engagements. The player is then removed from
				// Hostiles.
				_PlayerAttackTimer += timeSinceLastUpdate;
				if (_PlayerAttackTimer > 8000)
				{
					_PlayerAttackTimer = 0;
					
					_AI.Ship.CurrentHostile = null;
					_AI.Ship.Hostiles.remove(_Target);
					_Target = null;	
			
					return;
					
				}
			}
			
			if (_AI.Ship.NumFighters > 0)
			{
				// After a launch, the next comes once updates have counted 600 ms down.
				// LaunchFighter decrements NumFighters, so launches stop at zero.
				if (_AI.Ship.LaunchCountdown <= 0)
				{					
					LaunchFighter();
					_AI.Ship.LaunchCountdown = 600;					
				}
				
				else
				{
					_AI.Ship.LaunchCountdown -= timeSinceLastUpdate;
				}
			}
			
			if (_Target == null || _Target.Graphic == null)
			{
				return;
			}
			
			if (Float.isNaN(_Target.Graphic.getPosition().x) ==true || Float.isNaN(_Target.Graphic.getPosition().y) ==true ||Float.isInfinite(_Target.Graphic.getPosition().x) == true || Float.isInfinite(_Target.Graphic.getPosition().y) ==true ) {
				
				_Target.IsAlive = false;
				_AI.Ship.CurrentHostile = null;
				_AI.Ship.Hostiles.remove(_Target);
				
				_Target = null;
				
				
				return;
			}
			
			
			float dx = _AI.Ship.Graphic.getPosition().x - (_Target.Graphic.getPosition().x + xOffset);
			float dy = _AI.Ship.Graphic.getPosition().y - (_Target.Graphic.getPosition().y + yOffset);
			
			
			float distanceToTarget = (float)Math.sqrt(dx*dx + dy*dy);
			// (nx, ny) is the unit offset from the target to the ship. It is taken before the
			// blocked swap, so the obstacle probe ignores the detour.
			float nx = dx/distanceToTarget;
			float ny = dy/distanceToTarget;

			if (blocked > 0)
			{
				// Steer sideways around the obstacle
				float swap = dy;
				// (dx, dy) becomes (dy * ymod, dx * xmod). With xmod 1 and ymod -1, (3, 4) becomes
				// (-4, 3), a quarter turn.
				dy = dx * xmod;
				dx = swap * ymod;
				
			}
			
			float shipRot = _AI.Ship.Graphic.getRotation();

			boolean linedUp = false;
			
			_AI.Ship.hideExhaust();
			
			float rot = Utilities.GetRotationOfVector(dx, dy);
			
			
			rotdif = Utilities.GetRotationDifference(rot,  shipRot);
			
			
			// Beyond 5 degrees the ship pivots in place. Only within 5 degrees does it trim, move
			// and count as linedUp for forward guns.
			if (rotdif <= -5)
			{
				shipRot -= rotAmount;
				_AI.Ship.Velocity = 0;
			}
			
			else if (rotdif >= 5)
			{
				shipRot += rotAmount;		
				_AI.Ship.Velocity = 0;
			}
			
			else
			{
				if (rotdif <= -0.5)
					shipRot -= rotAmount/2;
				
				else if (rotdif >= 0.5)
					shipRot += rotAmount/2;
				
				
				
				float distdif = lastDistanceToTarget - distanceToTarget;
				
				
				// The standoff is the best gun range, or 200 when target shields are below 10% of
				// maximum, for example 9 of 100.
				int targetdist = (int) MaxRange;
				if (_Target.Shields < _Target.MaxShields * 0.1f)
				{
					targetdist = 200;
				}
				
				// Ships of size 2 or less always accelerate and never hold off.
				if (distanceToTarget > targetdist || _AI.Ship.Properties.SizeIndicator <= 2)
				{
					_AI.Ship.accelerate();
				
					
					_AI.Ship.showExhaust();
				}
				
				
				else
				{
					// Closer than half the standoff the ship backs off. Between half and full
					// range it holds station by distdif, the change in distance since the last
					// update: closing by more than 1 reverses, opening by more than 0.15
					// accelerates, otherwise it stops.
					if (distanceToTarget < targetdist * 0.5f)
					{
						_AI.Ship.reverse();								
						_AI.Ship.showExhaust();
					}
					
					else
					{						
						if (distdif > 1)
						{
							_AI.Ship.reverse();								
							_AI.Ship.showExhaust();
						}
						
						else if (distdif < -0.15f)
						{
							_AI.Ship.accelerate();								
							_AI.Ship.showExhaust();
						}
						
						else
						{
							_AI.Ship.Velocity = 0f;	 
						}
					}
				}
				
				linedUp = true;

			}
		
			_AI.Ship.Graphic.setRotation(shipRot);	
			
			lastDistanceToTarget = distanceToTarget;
			
			//Check if there's an obstacle between us and the target. Only check for things that aren't the target, and that aren't our enemies
			if (blocked > 0)
				blocked -= timeSinceLastUpdate;
			
			// blocked counts milliseconds down as an int; a new probe runs only after it expires.
			if (blocked <= 0)
			{
				float px = _AI.Ship.Graphic.getPosition().x;
				float py = _AI.Ship.Graphic.getPosition().y;
				
				for (int i = 1; i < 20; i++)
				{
					// Steps grow by 40 * i, so the probe points lie 40, 120, 240 and so on out,
					// reaching 7600 at i = 19. The first ship hit ends the probe. Only a ship that
					// is not the target, has a faction and is not an enemy starts a 2500 ms detour
					// with fresh random signs.
					px += 40 * i * nx;
					py += 40 * i * ny;
					
					Ship s = _AI.GameState.CollisionManager.collidePointAgainstShips(px, py, _AI.Ship, false);
					if (s != null)
					{
						if (s != _Target && s.Faction != null &&  _AI.Ship.Faction.enemyWith(s.Faction) == false )							
						{
							blocked = 2500;
							xmod = (GalacticGameState.Random.nextBoolean()) ? 1 : -1;
							ymod = (GalacticGameState.Random.nextBoolean()) ? 1 : -1; 
						}							
						break;					
					}
				}
			}
	
			// Weapons stay silent during a detour.
			if (blocked <= 0)
				fireWeaponsIfAble(linedUp, distanceToTarget);
		
			
	}
	
	/**
	 * Ships above size 2 never fire missiles at targets of size 2 or less. Missiles fire freely
	 * beyond MaxRange but under 4000; inside MaxRange they fire only at weak shields or when
	 * missiles exceed 35% of the loadout. Forward-firing guns need linedUp and range, and the rest
	 * need only range.
	 */
	private void fireWeaponsIfAble(boolean linedUp, float distanceToTarget)
	{
		for (int i=0; i < _AI.Ship.Weapons.length; i++)
		{
			if (_AI.Ship.Weapons[i].isMissileType() == true)
			{
				
				if (_AI.Ship.Properties.SizeIndicator > 2 && _Target != null && _Target.Properties.SizeIndicator <= 2)									
				{
					continue;
				}
				
				if (distanceToTarget > MaxRange && distanceToTarget < 4000)
					_AI.Ship.Weapons[i].fireIfPossible(_Target);

				else if ((_Target != null &&  _Target.hasWeakShields() ) || this.missileRatio > 0.35f)
				{					
					_AI.Ship.Weapons[i].fireIfPossible(_Target);
				}
			}
			
			else if (_AI.Ship.Weapons[i].ForwardFiring == true && linedUp == true)
			{
				if (_AI.Ship.Weapons[i].Range > distanceToTarget)			
					_AI.Ship.Weapons[i].fireIfPossible(_Target);
			}
			
			else if (_AI.Ship.Weapons[i].ForwardFiring == false)
			{
				if (_AI.Ship.Weapons[i].Range > distanceToTarget)			
					_AI.Ship.Weapons[i].fireIfPossible(_Target);
			}						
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
		// When the current hostile is NotOffensive and an offensive one appears, clearing _Target
		// makes the next update re-pick from all Hostiles.
		if (_AI != null && _AI.Ship != null && _AI.Ship.CurrentHostile != null && _AI.Ship.CurrentHostile.NotOffensive == true && hostile.NotOffensive == false)
		{
			//We don't care anymore because they're just not that offensive
			_Target = null;
		}
	}
	
	public void LaunchFighter()
	{
		// Same spawn as CorvetteAIState.LaunchFighter: randvel ends as -3.5, -2.5, 0 or 2.5, and
		// oldpos lies that far from pos along the heading turned back 90 degrees.
		float randvel = Utilities.Random.nextInt(4)  - 2;
		
		randvel += 1.5f* Math.signum(randvel);
		
		float returnrot = Utilities.toRadians(_AI.Ship.Graphic.getRotation() - 90);
	
		PointF pos = new PointF(_AI.Ship.Graphic.getPosition().x, _AI.Ship.Graphic.getPosition().y);		
		PointF oldpos = new PointF(_AI.Ship.Graphic.getPosition().x - (float)Math.sin(returnrot) * randvel, _AI.Ship.Graphic.getPosition().y + (float)Math.cos(returnrot) * randvel);
		
		GalacticGameState.ShipFactories[_AI.Ship.Faction.PKID-1].generateFighter(_AI.GameState, _AI.Ship, pos, oldpos);
		
		_AI.Ship.NumFighters--;
	}

	@Override
	public void hitByHostileWeapon(Ship parent) 
	{
		if (parent == _AI.Ship.CurrentHostile)
		{
			hitsByOthers = 0;
			return;
		}
		
		hitsByOthers++;
		
		// The target switches on the second hit from other ships without a hit from CurrentHostile
		// in between.
		if (hitsByOthers > 1)
		{
			_AI.Ship.CurrentHostile = parent;
			_Target = parent;
			hitsByOthers = 0;
		}
	}

	@Override
	public void target(Ship ship) 
	{
		_Target = ship;
		
	}
}
