/*
 * Drives a ship that roams among the game's ships, flies up to one of another faction and scans it
 * before moving on. update picks a random entry of GameState._Ships and a random aim offset, then
 * steers toward that point. Within 180 units it backs off while adding to scantime, and after 2000
 * ms it stores the ship as _LastTarget and clears _Target so the next update picks again. The
 * state exits after five picks, and hands over to AttackingAIState when the ship has hostiles or a
 * new one is added.
 */
package com.calbefen.spacerpg2.AI;

import android.graphics.PointF;

import com.calbefen.game.Utilities;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.objects.Ship;

public class CorvetteAIState extends AIState 
{	
	public CorvetteAIState(AI ai) 
	{
		super(ai);
	}

	Ship _Target;
	/**
	 * The last ship whose scan finished; update rejects it as the next target, so the same ship is
	 * not scanned twice in a row.
	 */
	Ship _LastTarget = null;
	int hitsByOthers = 0;
	
	
	int logcount = 1000;
	@Override
	public void init() 
	{
		rotAmount = _AI.Ship.Turn;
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
	/**
	 * Counts every pick in update, including picks later rejected. It is never reset, so one state
	 * instance tries at most five targets before exiting.
	 */
	int numTargets = 0;
	boolean announcedScan = false;
	private long scantime = 0;
	@Override
	public void update(long timeSinceLastUpdate) 
	{
		if (_Target == null)
		{
			int num = _AI.GameState._Ships.size();
			// With one ship listed or five picks made, control goes back through exitState.
			if (num == 1 || numTargets >= 5)
			{
				_AI.exitState();
				return;
			}
			_Target = _AI.GameState._Ships.get(GalacticGameState.Random.nextInt(num));
			// nextInt(300) - 150 gives -150..149 on each axis, so the ship aims at a point beside
			// the target rather than at its centre.
			xOffset = GalacticGameState.Random.nextInt(300) - 150;
			yOffset = GalacticGameState.Random.nextInt(300) - 150;
			numTargets++;
			// An already scanned ship is dropped; the return leaves the next pick to the following
			// update, and this pick still counts toward the five.
			if (_Target != null && _Target.scanned == true) {
				_Target=null;
				announcedScan = false;
				scantime = 0;
				return;
			}
		}
			// Dead ships, ships of the own faction and the last scanned ship all fall to the final
			// else, which clears the target.
			if (_Target.IsAlive == true && _Target.Faction.PKID != _AI.Ship.Faction.PKID && _Target != _LastTarget ) {
	
				
				
				// A non-finite position would make the distance and heading maths non-finite too,
				// so the target is marked dead and dropped.
				if (Float.isNaN(_Target.Graphic.getPosition().x) ==true || Float.isNaN(_Target.Graphic.getPosition().y) ==true ||Float.isInfinite(_Target.Graphic.getPosition().x) == true || Float.isInfinite(_Target.Graphic.getPosition().y) ==true ) {
					
					_Target.IsAlive = false;
					
					_Target = null;
					
					
					return;
				}
				
				if (_AI.Ship.Hostiles.size() != 0)
				{
					AttackingAIState newstate = new AttackingAIState(_AI);
					_AI.enterState(newstate);
				}
				
				else
				{
					
					float dx = _AI.Ship.Graphic.getPosition().x - (_Target.Graphic.getPosition().x + xOffset);
					float dy = _AI.Ship.Graphic.getPosition().y - (_Target.Graphic.getPosition().y + yOffset);
					
					
					float distanceToTarget = (float)Math.sqrt(dx*dx + dy*dy);
					float nx = dx/distanceToTarget;
					float ny = dy/distanceToTarget;
	
					float shipRot = _AI.Ship.Graphic.getRotation();
					
					_AI.Ship.hideExhaust();
					
					float rot = Utilities.GetRotationOfVector(dx, dy);
					
					
					rotdif = Utilities.GetRotationDifference(rot,  shipRot);
					
					
					// More than 5 degrees off course, the ship turns at the full Turn rate with
					// velocity zero, pivoting in place. Within 5 degrees it trims by half steps
					// and manages distance.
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
						
	
							int targetdist = 180;
							if (distanceToTarget > targetdist )
							{
								_AI.Ship.accelerate();								
								_AI.Ship.showExhaust();
								
							}
							
							
							else
							{
								// Close enough: hold position and scan the target
								_AI.Ship.reverse();
								_AI.Ship.showExhaust();
								if (announcedScan == false) {
									announcedScan = true;
									if (_Target == _AI.GameState._PlayerShip)
									{
										_AI.GameState.SetNotification("Corvette: Routine scan, stand by...");
									}
									// scanned is set when the scan starts, so the check after
									// picking skips this ship on any later pick.
									_Target.scanned = true;								
								}
								
								scantime += timeSinceLastUpdate;
								
							}
							
			
	
					}
				
					_AI.Ship.Graphic.setRotation(shipRot);	
					
					lastDistanceToTarget = distanceToTarget;
					
					// scantime only grows while within 180 units, so this fires once more than
					// 2000 ms have been spent close in, over any number of updates.
					if (scantime > 2000) {
						if (_Target == _AI.GameState._PlayerShip)
						{
							_AI.GameState.SetNotification("Corvette: All clear! Have a great day");
						}
						_LastTarget = _Target;
						_Target = null;
						announcedScan = false;
						scantime = 0;
					}
			
						
						
				}
				
			}
			
			else {
				_Target = null;
				announcedScan = false;
				scantime = 0;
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
			AttackingAIState newstate = new AttackingAIState(_AI);
			_AI.enterState(newstate);
	}
	
	
	public void LaunchFighter()
	{
		// nextInt(4) - 2 gives -2..1, and adding 1.5 times its sign maps these to -3.5, -2.5, 0
		// and 2.5. For 0, oldpos equals pos.
		float randvel = Utilities.Random.nextInt(4)  - 2.0f;
		
		randvel += 1.5f* Math.signum(randvel);
		
		// The ship's rotation less 90 degrees, in radians. oldpos is pos shifted by randvel along
		// (-sin, cos) of it, and the pair goes to the faction's factory, indexed by PKID - 1.
		float returnrot = Utilities.toRadians(_AI.Ship.Graphic.getRotation() - 90);
	
		
		PointF pos = new PointF(_AI.Ship.Graphic.getPosition().x, _AI.Ship.Graphic.getPosition().y);		
		PointF oldpos = new PointF(_AI.Ship.Graphic.getPosition().x - (float)Math.sin(returnrot) * randvel, _AI.Ship.Graphic.getPosition().y + (float)Math.cos(returnrot) * randvel);
		
		GalacticGameState.ShipFactories[_AI.Ship.Faction.PKID-1].generateFighter(_AI.GameState, _AI.Ship, pos, oldpos);
		
		
		
		
		_AI.Ship.NumFighters--;
	}

	@Override
	public void hitByHostileWeapon(Ship parent)
	{
		// A hit from the current hostile resets the count. The fourth hit from other ships without
		// one from it in between makes the shooter both CurrentHostile and the target.
		if (parent == _AI.Ship.CurrentHostile)
		{
			hitsByOthers = 0;
			return;
		}
		
		hitsByOthers++;
		
		if (hitsByOthers > 3)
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
