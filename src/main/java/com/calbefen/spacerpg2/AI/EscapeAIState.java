/*
 * Makes a ship flee: it flies to a random spot, waits there, then flies away and jumps out through
 * hyperspace. The flags _EntryStage, _ExitStage and _HyperStage advance in that order. The entry
 * stage ends once the landed time passes _TimeToStay, and the exit stage hands over to hyper once
 * the ship is far enough away. update depends on init having set _TargetPosition.
 */
package com.calbefen.spacerpg2.AI;

import android.graphics.PointF;

import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Random;

public class EscapeAIState extends AIState {
	
	PointF _TargetPosition;
	
	public EscapeAIState(AI ai) {
		
		super(ai);
	}
	
	
	@Override
	public void init() {
		Random r = new Random();
		
		// With no planets, the target lies in [-500, 499] on each axis. Otherwise it is a new
		// PointF copied from a random planet position, so adding the [-200, 199] offset leaves the
		// planet itself unchanged.
		if(_AI.GameState.getPlanets().size() == 0){	//if we dont have planets
			//pick a random position 
			_TargetPosition = new PointF(r.nextInt(1000) - 500, r.nextInt(1000) - 500);
			
			// 50000 already exceeds the default _TimeToStay of 10000, so the first full stop ends
			// the entry stage.
			_TimeSinceLanded = 50000;	//skips straight through the landing process
		}else{
			RenderNode pNode = _AI.GameState.getPlanets().get(r.nextInt(_AI.GameState.getPlanets().size()));
			PointF pos = pNode.getPosition();
			_TargetPosition = new PointF(pos.x, pos.y);
			_TargetPosition.x+=r.nextInt(400) - 200;
			_TargetPosition.y+=r.nextInt(400) - 200;
			
			_TimeSinceLanded = 0;
			// The stay lasts from 7000 to 11999.
			_TimeToStay =r.nextInt(5000) + 7000;
		}
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		
		if(_AI.Ship != null){
			
			float dx = (_AI.Ship.Graphic.getPosition().x - _TargetPosition.x);
			float dy = (_AI.Ship.Graphic.getPosition().y - _TargetPosition.y);
			float distanceToTarget = (float) Math.sqrt((dx*dx + dy*dy));
			
			// CurrentHostile is cleared on every update while the ship flees.
			_AI.Ship.CurrentHostile = null;

			
			// Velocity grows by 20% per update: starting from 10, it first exceeds 200 after 17
			// updates. The ship leaves once it is also more than 5000 from the target.
			if(_HyperStage && _ExitStage){
				
				_AI.Ship.Velocity *= 1.2f;
				_AI.Ship.HyperSpaceGO = true;
				
				
				if(distanceToTarget > 5000 && _AI.Ship.Velocity > 200){				
					_AI.Ship.IsAlive = false;
					_AI.Ship.IsLeavingViaHyper = true;
					
					_AI.DEATHTOMEEEE();
				}	
				return;
			}
			else{
				
				// While exiting, distance is mirrored about 1500. The ship keeps accelerating
				// until it is 1200 or more from the target, where the value falls to 300 or below
				// and the final branch starts hyper.
				if(_ExitStage)
					distanceToTarget = 1500 - distanceToTarget;
				
				float speed = 0;
				
				float rot = Utilities.GetRotationOfVector(dx, dy);
				
				// This points the heading away from the target instead of toward it.
				if(_ExitStage)
					rot-=180;
				
				// Near the target, the heading follows motion since OldPositionX/Y, reversed, and
				// speed is the length of that displacement.
				if(distanceToTarget < 300 && !_ExitStage)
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
				else if(distanceToTarget > 300)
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
				else if(!_ExitStage){
					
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
						
						// Standing still counts toward the stay only during the entry stage.
						if(_EntryStage == true){
							//we have landed, increase landed time
							_Landed = true;
							_TimeSinceLanded += timeSinceLastUpdate;
							
							if(_TimeSinceLanded > _TimeToStay){
								_EntryStage = false;
		
								_ExitStage = true;
							}	
						}
					}
				}
				else{	//far enough away, jump to hyper
					
					_ExitStage = true;
					_HyperStage = true;
					_EntryStage = false;
					_TimeSinceLanded = 0;
				}	
				
				_AI.Ship.Graphic.setRotation(shipRot);
			}
		}
	}
	

	public void pause() {}
	@Override
	public void resume() {}
	@Override
	public void end() {}

	@Override
	public void newHostileAdded(com.calbefen.spacerpg2.objects.Ship hostile) {
		
	}

	@Override
	public void hitByHostileWeapon(com.calbefen.spacerpg2.objects.Ship parent) {
		
	}

	@Override
	public void target(com.calbefen.spacerpg2.objects.Ship ship) {

	}

	
	long _TimeSinceLanded = 0;
	long _TimeToStay = 10000;
	boolean _Landed = false;
	boolean _EntryStage = true;
	boolean _ExitStage = false;
	boolean _HyperStage = false;
	
	int logcount = 1000;
}
