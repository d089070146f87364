/*
 * Keeps an escort hovering at a random offset around its parent and switches to AttackingAIState
 * when hostiles exist and the escort has weapons. init fixes the offset and takes the parent's
 * position as the target. update leaves the state when the parent is gone and otherwise steers
 * toward the offset point, turning in place when the heading is off by 8 or more.
 */
package com.calbefen.spacerpg2.AI;

import android.graphics.PointF;

import com.calbefen.game.Utilities;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Random;

public class EscortDefaultAIState extends AIState {
	
	PointF _TargetPosition;
	
	public Ship Parent;
	
	public EscortDefaultAIState(AI ai, Ship parent) {
		
		super(ai);
		
		Parent = parent;
	}
	
	
	@Override
	public void init() {
		Random r = new Random();

		_TargetPosition = Parent.Graphic.getPosition();
		
		// Each offset lies in [-100, 99], which spreads several escorts around the parent.
		xOffset = r.nextInt(200) - 100;
		yOffset = r.nextInt(200) - 100;
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		
		if(_AI.Ship != null){
			
			if(Parent == null || Parent.IsAlive == false){
				
				_AI.exitState();		//we lost our parent, so go back to default
				
				return;
			}
			
			// The attack state is entered without a return, so the rest of this update still
			// steers the ship.
			if(_AI.Ship.Hostiles.size() > 0 && _AI.Ship.Weapons.length > 0){	//if we have weapons
				
				AttackingAIState newstate = new AttackingAIState(_AI);
				_AI.enterState(newstate);
			}	
			
			
			float dx = (_AI.Ship.Graphic.getPosition().x - (_TargetPosition.x + xOffset));
			float dy = (_AI.Ship.Graphic.getPosition().y - (_TargetPosition.y + yOffset));
			float distanceToTarget = (float) Math.sqrt((dx*dx + dy*dy));
			float speed = 0;
			
			float rot = Utilities.GetRotationOfVector(dx, dy);
			
			// Within 125, the escort reads its drift since OldPositionX/Y and re-aims along it
			// only when it moved more than 1. Below that, the heading still points at the target
			// point.
			if(distanceToTarget < 125)
			{
				dx = (_AI.Ship.OldPositionX - _AI.Ship.Graphic.getPosition().x);
				dy = (_AI.Ship.OldPositionY - _AI.Ship.Graphic.getPosition().y);
				speed = (float) Math.sqrt((dx*dx + dy*dy));
				
				if(speed > 1)
					rot = Utilities.GetRotationOfVector(dx, dy)-180;
			}
			
			float shipRot = _AI.Ship.Graphic.getRotation();
			
			float rotdif = Utilities.GetRotationDifference(rot, shipRot);

			float rotAmount = (_AI.Ship.Turn * GalacticGameState.FPSMulti);
			
	    	_AI.Ship.hideExhaust();
			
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
			else if(distanceToTarget < 125)
			{
				
				// Inside the radius the escort thrusts only while its drift exceeds 0.2, then
				// returns before setRotation; shipRot is unchanged on this path.
				if(speed > 0.2)
				{
					_AI.Ship.accelerate();
					_AI.Ship.showExhaust();
				}
				
				return;
			}	
			else{	//reached the parent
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
		// An unarmed escort ignores new hostiles and keeps following.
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

	int xOffset,yOffset;


}
