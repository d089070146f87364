/*
 * Flies a fighter back to its parent ship and docks it by incrementing the parent's NumFighters
 * and ending the fighter. init takes the parent's position as the target. update leaves the state
 * if the parent is gone; otherwise it turns in place when the heading is off by 8 or more and
 * thrusts toward the target.
 */
package com.calbefen.spacerpg2.AI;

import android.graphics.PointF;

import com.calbefen.game.Utilities;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Random;

public class FighterDefaultAIState extends AIState {
	
	PointF _TargetPosition;
	
	public Ship Parent;
	
	public FighterDefaultAIState(AI ai, Ship parent) {
		
		super(ai);
		
		Parent = parent;
	}
	
	@Override
	public void init() {
		
		Random r = new Random();

		_TargetPosition = Parent.Graphic.getPosition();
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		
		if(_AI.Ship != null){
			
			if(Parent == null || Parent.IsAlive == false){

				_AI.exitState();
				
				return;
			}
			
			
			float dx = (_AI.Ship.Graphic.getPosition().x - _TargetPosition.x);
			float dy = (_AI.Ship.Graphic.getPosition().y - _TargetPosition.y);
			float distanceToTarget = (float) Math.sqrt((dx*dx + dy*dy));
			float speed = 0;
			
			float rot = Utilities.GetRotationOfVector(dx, dy);
			
			// Inside 125, the heading follows motion since OldPositionX/Y, reversed by 180.
			if(distanceToTarget < 125)
			{
				dx = (_AI.Ship.OldPositionX - _AI.Ship.Graphic.getPosition().x);
				dy = (_AI.Ship.OldPositionY - _AI.Ship.Graphic.getPosition().y);
				speed = (float) Math.sqrt((dx*dx + dy*dy));
				rot = Utilities.GetRotationOfVector(dx, dy)-180;
			}
			
			float shipRot = _AI.Ship.Graphic.getRotation();
			
			float rotdif = Utilities.GetRotationDifference(rot, shipRot);

			float rotAmount = (_AI.Ship.Turn * GalacticGameState.FPSMulti);
			
	    	_AI.Ship.hideExhaust();
			
			// Turning in place comes first, so the fighter docks only once it is within 125 and
			// faces within 8 of the heading.
			if(rotdif <= -8)
			{
				shipRot-= rotAmount;
				_AI.Ship.Velocity = 0;
			}
			else if(rotdif >= 8)
			{
				shipRot+= rotAmount;
				_AI.Ship.Velocity =0;
			}
			else if(distanceToTarget > 125)
			{
				if(rotdif <= -4)
				{
					shipRot-= rotAmount;
				}
				else if(rotdif >= 4)
				{
					shipRot+= rotAmount;
				}
				
				_AI.Ship.accelerate();			
		    	_AI.Ship.showExhaust();
			}
			else //reached the parent
			{
				// Docking adds the fighter back to the parent's count, drops the Parent reference
				// and returns before setRotation.
				if(distanceToTarget < 125){
					Parent.NumFighters ++;
					Parent = null;
					_AI.Ship.IsAlive = false;
					_AI.DEATHTOMEEEE();
					
					return;
				}
				
				if(speed > 0.1)
				{
					_AI.Ship.accelerate();
					_AI.Ship.showExhaust();
				}
				else
				{
					_AI.Ship.OldPositionX = _AI.Ship.Graphic.getPosition().x;
					_AI.Ship.OldPositionY = _AI.Ship.Graphic.getPosition().y;
					
					_AI.Ship.Velocity = 0;
				} 
			}	
			
			_AI.Ship.Graphic.setRotation(shipRot);
		}
	}
	

	public void pause() {}
	@Override
	public void resume() {}
	@Override
	public void end() {}

	@Override
	public void newHostileAdded(com.calbefen.spacerpg2.objects.Ship hostile) {
		// An armed fighter switches to attacking, and an unarmed one keeps heading home.
		if(_AI.Ship.Weapons.length > 0){	//if we have weapons
			
			AttackingAIState newstate = new AttackingAIState(_AI);
			_AI.enterState(newstate);
		}	
		else
			return;
		
	}

	@Override
	public void hitByHostileWeapon(com.calbefen.spacerpg2.objects.Ship parent) {
		
	}

	@Override
	public void target(com.calbefen.spacerpg2.objects.Ship ship) {

	}


}
