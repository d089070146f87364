/*
 * Keeps a ship in formation with its EscortShip by copying the leader's velocity, rotation and
 * exhaust visibility on each update. The ship follows the leader into hyperspace or breaks off to
 * attack when hostiles appear. init needs EscortShip to be set.
 */
package com.calbefen.spacerpg2.AI;

import android.graphics.PointF;

import com.calbefen.spacerpg2.objects.Ship;

public class FormationAIState extends AIState {
	
	public PointF _TargetPosition;
	
	public FormationAIState(AI ai) {
		
		super(ai);
	}
	
	
	@Override
	public void init() {
		
		// This assigns the leader's hostile list itself, so hostiles added to the leader are also
		// seen here.
		_AI.Ship.Hostiles = _AI.Ship.EscortShip.Hostiles;
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		
		if(_AI.Ship != null){
			
			if(_HyperStage){
				
				_AI.Ship.Velocity *= 1.2f;
				_AI.Ship.HyperSpaceGO = true;
				
				// Zero multiplied by 1.2 stays zero, so a stopped ship is bumped to 1 to let the
				// speed-up begin.
				if(_AI.Ship.Velocity == 0)
					_AI.Ship.Velocity = 1;
				
				// The 5000 check measures distance from the world origin, not from a target.
				if(_AI.Ship.Graphic.getPosition().length() > 5000 && _AI.Ship.Velocity > 200){				
					_AI.Ship.IsAlive = false;
					_AI.Ship.IsLeavingViaHyper = true;
					
					_AI.DEATHTOMEEEE();
				}	
				return;
			}else{
			
				if(_AI.Ship.EscortShip == null || _AI.Ship.EscortShip.IsAlive == false){
					
					_AI.exitState();

				}else{

					if(_AI.Ship.EscortShip.HyperSpaceGO)	//while we are following, our leader may enter hyper
						_HyperStage = true;					//so we follow into hyper too
					else if(_AI.Ship.Hostiles.size() != 0){	//see if we should chase them
							
						_AI.exitState();
						AttackingAIState newstate = new AttackingAIState(_AI);
						_AI.enterState(newstate);
					} 
					else{ 
					
						_AI.Ship.Velocity = _AI.Ship.EscortShip.Velocity;
						
						// Exhaust mirrors the visibility of the leader's first exhaust graphic. A
						// missing or empty exhaust array hides this ship's exhaust.
						if(_AI.Ship.EscortShip.ExhaustGraphics != null && _AI.Ship.EscortShip.ExhaustGraphics.length >= 1 && _AI.Ship.EscortShip.ExhaustGraphics[0].Visible)
							_AI.Ship.showExhaust();
						else
							_AI.Ship.hideExhaust();
						
						_AI.Ship.Graphic.setRotation(_AI.Ship.EscortShip.Graphic.getRotation());
					}
				}
			}
		}
	}
	

	public void pause() {}
	@Override
	public void resume() {}
	@Override
	public void end() {}

	@Override
	public void newHostileAdded(Ship hostile) {
		
		if(_AI.Ship.Weapons.length > 0){	//if we have weapons
			
			AttackingAIState newstate = new AttackingAIState(_AI);
			_AI.enterState(newstate);
		}	
		else{
			
			_EntryStage = false;
			_ExitStage = true;
		}
		
	}

	@Override
	public void hitByHostileWeapon(com.calbefen.spacerpg2.objects.Ship parent) {
		
	}

	@Override
	public void target(com.calbefen.spacerpg2.objects.Ship ship) {

	}

	
	long _TimeSinceLanded = 0;
	public long _TimeToStay = 10000;
	boolean _Landed = false;
	boolean _EntryStage = true;
	boolean _ExitStage = false;
	boolean _HyperStage = false;
	
	int logcount = 1000;
}
