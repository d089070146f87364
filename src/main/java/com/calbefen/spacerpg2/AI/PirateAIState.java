/*
 * Makes a pirate pick ships in the system, close in on each one, scan it, and roll whether to make
 * it hostile. update picks a target, steers toward a point offset from it, and within 180 units
 * backs off while adding to scantime. Once scantime is past 1000 it rolls a chance to call
 * addHostile, stores the ship as _LastTarget and clears _Target. Hostiles, whether seen in update
 * or reported through newHostileAdded, hand control to AttackingAIState; after five targets the
 * state exits.
 */
package com.calbefen.spacerpg2.AI;

import android.graphics.PointF;

import com.calbefen.game.Utilities;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.List;

public class PirateAIState extends AIState {
	
	Ship _LastTarget = null;
	Ship _Target;
	
	int hitsByOthers = 0;
	
	int logcount = 1000;
	
	float rotdif = 0, rotAmount = 0, xOffset = 0, yOffset = 0, MaxRange, lastDistanceToTarget = 0, missileRatio;
	boolean shipHasMissiles = false;
	int blocked = 0, xmod = 1, ymod = -1;
	int numTargets = 0;
	
	boolean announcedScan = false;
	private long scantime = 0;
	
	public PirateAIState(AI ai) {
		super(ai);
	}

	@Override
	public void init() {
		rotAmount = _AI.Ship.Turn;
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		if(_Target == null) {	
			// Select Target
			int num = _AI.GameState._Ships.size();
			
			// The pirate behaviour ends when the ship list holds only one ship or when five
			// targets have already been taken.
			if(num == 1 || numTargets >= 5) {
				_AI.exitState();
				return;
			}

			_Target = _AI.GameState._Ships.get(GalacticGameState.Random.nextInt(num));

			// The player overrides the random pick unless the player was the ship just scanned.
			// Offsets run from -150 to 149 on each axis.
			if(_AI.GameState.recordedPiratePercent >= 10 && _LastTarget != _AI.GameState._PlayerShip)
				_Target = _AI.GameState._PlayerShip;
			
			xOffset = GalacticGameState.Random.nextInt(300) - 150;
			yOffset = GalacticGameState.Random.nextInt(300) - 150;
			
			numTargets++;
		} 
		
		// A dead target, one of the pirate's own faction, or the ship scanned last falls to the
		// else branch. That branch clears _Target so a new one is drawn on the next update.
		if(_Target != null && _Target.IsAlive && _Target.Faction.PKID != _AI.Ship.Faction.PKID && _Target != _LastTarget) {


			// A target with a NaN or infinite coordinate is marked dead and dropped.
			if(Float.isNaN(_Target.Graphic.getPosition().x) || Float.isNaN(_Target.Graphic.getPosition().y) || Float.isInfinite(_Target.Graphic.getPosition().x) || Float.isInfinite(_Target.Graphic.getPosition().y))
			{
				_Target.IsAlive = false;
				_Target = null;
				return;
			}
			
			if(_AI.Ship.Hostiles.size() != 0) {
				AttackingAIState newstate = new AttackingAIState(_AI);
				_AI.enterState(newstate);
				return;
			}
			
			float dx = _AI.Ship.Graphic.getPosition().x - (_Target.Graphic.getPosition().x + xOffset);
			float dy = _AI.Ship.Graphic.getPosition().y - (_Target.Graphic.getPosition().y + yOffset);
			float distanceToTarget = (float) Math.sqrt(dx*dx + dy*dy);
			
			float x = dx / distanceToTarget;
			float y = dy / distanceToTarget;
			
			float shipRot = _AI.Ship.Graphic.getRotation();
			
			_AI.Ship.hideExhaust();
			
			float rot = Utilities.GetRotationOfVector(dx, dy);
			rotdif = Utilities.GetRotationDifference(rot, shipRot);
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
				// Inside 180 units the pirate reverses every update while scan time accumulates.
				int targetdist = 180;
				if(distanceToTarget > targetdist) { 
					_AI.Ship.accelerate();
					_AI.Ship.showExhaust();
				}else {
					
					_AI.Ship.reverse();
					_AI.Ship.showExhaust();	
					
					if(!announcedScan) {
						announcedScan = true;
					}
					
					scantime += timeSinceLastUpdate;
				}
			}
			
			_AI.Ship.Graphic.setRotation(shipRot);
			
			lastDistanceToTarget = distanceToTarget;
			
			if(scantime > 1000) {
				if(_Target == _AI.GameState._PlayerShip) {
					float piratePercent = 10f;
					List<ItemPropertyStore.InventoryItem> playerItems = Utilities.getItemsFromString(_AI.GameState.CurrentState.Items);
					for(int i=0;i<playerItems.size();i++) {
						ItemPropertyStore.InventoryItem pitem = playerItems.get(i);
						if(pitem.Item.Type == ItemPropertyStore.ItemType.Commodity) {
							// Commodities are indexed by TemplateID minus 50, skipping 0 and 5,
							// and each unit adds 1.5 times 2^index. For example, 3 units at index
							// 2 add 4*1.5*3 = 18, giving 28 and a 56% roll; with no cargo the roll
							// is 20%, and the cap of 40 limits it to 80%.
							int index = pitem.Item.TemplateID - 50;
							if(index == 5 || index == 0)
								continue;
							int amount = 1 << index;
							piratePercent += ((float)amount*1.5)*(float)pitem.Count;
						}
					}
					if(piratePercent > 40)
						piratePercent = 40;
					
					if(GalacticGameState.Random.nextInt(100) < piratePercent*2) {
						_AI.Ship.addHostile(_Target);
					}
				} else {
					// Non-player targets become hostile one time in three.
					if(GalacticGameState.Random.nextInt(3) == 0) {
						_AI.Ship.addHostile(_Target);
					}
				}
				_LastTarget = _Target;
				_Target = null; 
				announcedScan = false;
				scantime = 0;
			}
			
		}
		else {
			_Target = null;
			announcedScan = false;
			scantime = 0;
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
		AttackingAIState newstate = new AttackingAIState(_AI);
		_AI.enterState(newstate);
	}
	
	public void LaunchFighter() {
		// vel is drawn from -2 to 1 and moved away from zero by 1.5, giving -3.5, -2.5, 0 or 2.5.
		// oldpos is pos offset by vel along the ship's rotation minus 90 degrees, and the factory
		// is chosen by faction PKID minus 1.
		float vel = Utilities.Random.nextInt(4) - 2;
		vel += 1.5f * Math.signum(vel);
		float rot = Utilities.toRadians(_AI.Ship.Graphic.getRotation() - 90);
		PointF pos = new PointF(_AI.Ship.Graphic.getPosition().x, _AI.Ship.Graphic.getPosition().y);
		PointF oldpos = new PointF(_AI.Ship.Graphic.getPosition().x - (float) Math.sin(rot)*vel, _AI.Ship.Graphic.getPosition().y + (float) Math.cos(rot)*vel);
		
		GalacticGameState.ShipFactories[_AI.Ship.Faction.PKID-1].generateFighter(_AI.GameState, _AI.Ship, pos, oldpos);
		_AI.Ship.NumFighters--;
	}

	@Override
	public void hitByHostileWeapon(Ship parent) {
		// Counts hits from ships other than CurrentHostile. The fourth such hit since the last
		// reset makes the shooter both CurrentHostile and _Target, and a hit from CurrentHostile
		// resets the count.
		if(parent != _AI.Ship.CurrentHostile) {
			hitsByOthers++;
			if(hitsByOthers > 3) {
				_AI.Ship.CurrentHostile = parent;
				_Target = parent;
				hitsByOthers = 0;
			}
		} else 
			hitsByOthers = 0;
	}

	@Override
	public void target(Ship ship) {
		_Target = ship;
	}

}
