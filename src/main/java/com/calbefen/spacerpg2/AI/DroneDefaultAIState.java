/*
 * Drives a support drone that stays by its parent ship and then rejoins it. Each update first
 * checks that the parent is alive, then does support work chosen by the drone's template: a shield
 * drone recharges the parent's shields, and a repair drone restores hull and subsystems. It then
 * steers toward _TargetPosition, which init takes from the parent's position. Once the drone is at
 * the parent, it despawns when nothing is left to do. Early returns skip the closing setRotation.
 */
package com.calbefen.spacerpg2.AI;

import android.graphics.PointF;

import com.calbefen.game.Utilities;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Random;

public class DroneDefaultAIState extends AIState {
	
	PointF _TargetPosition;
	
	public Ship Parent;
	
	public DroneDefaultAIState(AI ai, Ship parent) {
		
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
			
			// With no living parent, the IsAlive guard makes the drone kill itself only once, and
			// the state is exited in either case.
			if(Parent == null || Parent.IsAlive == false){

				if(_AI.Ship.IsAlive){	
					Parent = null;

					_AI.Ship.IsAlive = false;
					_AI.DEATHTOMEEEE();
				}

				_AI.exitState();
				
				return;
			}
			
			
			// Any unfinished support work below clears this flag, and the drone may go home only
			// while it stays true.
			boolean OkToGoHome = true;
			if(_AI.Ship.Properties.TemplateID == ShipPropertyStore.Drone_Shields.TemplateID){
				
				Parent.TimeSinceLastDamaged+=timeSinceLastUpdate;
				
				if(Parent.Shields < Parent.MaxShields){
					OkToGoHome = false;
					
					// Each update adds a fifteenth of the parent's recharge rate, scaled by
					// FPSMulti, and then clamps to MaxShields. For example, rate 30 at FPSMulti 1
					// gives 2 shield points.
					Parent.Shields += (Parent.ShieldRechargeRate / 15.0f) * GalacticGameState.FPSMulti;
	
					
					if(Parent.Shields > Parent.MaxShields)
						Parent.Shields = Parent.MaxShields;
				}
			}
			
			
			// This counter grows for every drone type, but only the repair branch reads it.
			repairCounter += timeSinceLastUpdate;
			if(_AI.Ship.Properties.TemplateID == ShipPropertyStore.Drone_Repair.TemplateID){

				if(Parent.Hull < Parent.MaxHull){
					OkToGoHome = false;
					
					// hull repair is driven by the parent's shield recharge rate
					Parent.Hull += (Parent.ShieldRechargeRate / 10.0f) * GalacticGameState.FPSMulti;
	
					
					if(Parent.Hull > Parent.MaxHull)
						Parent.Hull = Parent.MaxHull;
					
					Parent.HealthBarCounter = 800;
				}
				
				// Subsystems are repaired only up to a quarter of the template hull. For example,
				// hull 200 caps each subsystem at 50, and any subsystem below that keeps the drone
				// from going home.
				int maxSubsystemHealth = (int)(Parent.Properties.Hull / 4.0f);
				for(int i=0;i<Parent.Subsystems.length;i++){
					if(Parent.Subsystems[i].Health < maxSubsystemHealth)
						OkToGoHome = false;
				}
				
				// When repairCounter passes 1000, the first damaged subsystem gains 5 health.
				// Reaching the cap clamps it and recomputes the parent's health-driven subsystem
				// properties.
				if(repairCounter > 1000){
					
					
					repairCounter = 0;
					// repair one damaged subsystem per tick
					for(int i=0;i<Parent.Subsystems.length;i++){
						
						if(Parent.Subsystems[i].Health < maxSubsystemHealth){
							OkToGoHome = false;
							
							Parent.Subsystems[i].Health += 5;
	
							if(Parent.Subsystems[i].Health >= maxSubsystemHealth){
								Parent.Subsystems[i].Health = maxSubsystemHealth;

								Parent.doSubsystemPropertyModificationDueToHealth();
							}

							break;
						}
					}
				}
			}
			

			float x = _AI.Ship.Graphic.getPosition().x;
			float y = _AI.Ship.Graphic.getPosition().y;
			// dx and dy point from the target to the drone, and rot is the heading derived from
			// that vector.
			float dx = (_AI.Ship.Graphic.getPosition().x - _TargetPosition.x);
			float dy = (_AI.Ship.Graphic.getPosition().y - _TargetPosition.y);
			float distanceToTarget = (float) Math.sqrt((dx*dx + dy*dy));
			float speed = 0;
			
			float rot = Utilities.GetRotationOfVector(dx, dy);
			
			// Within 100 of the target, the heading follows the drone's own motion since
			// OldPositionX/Y, turned by 180, and speed is the length of that displacement.
			if(distanceToTarget < 100)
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
			
			// When the heading is off by 8 or more, the drone turns in place with Velocity zeroed.
			// While travelling it trims at 4. This state calls hideExhaust but never showExhaust.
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
			else if(distanceToTarget > 100)
			{
				if(rotdif <= -4)
				{
					shipRot-= rotAmount;
				}
				else if(rotdif >= 4)
				{
					shipRot+= rotAmount;
				}
				
				// Inside 225 the drone brakes with reverse while Velocity exceeds 1, so it slows
				// before reaching the 100 radius.
				if(distanceToTarget < 225)
				{
					if(_AI.Ship.Velocity > 1)
						_AI.Ship.reverse();
					else
						_AI.Ship.accelerate();
				}
				else
					_AI.Ship.accelerate();
			}
			else if(!(distanceToTarget < 100) && Parent.HyperSpaceGO == false)
			{
				if(speed > 0.1)
				{
					_AI.Ship.accelerate();
				}
				else
				{
					_AI.Ship.OldPositionX = _AI.Ship.Graphic.getPosition().x;
					_AI.Ship.OldPositionY = _AI.Ship.Graphic.getPosition().y;
					
					_AI.Ship.Velocity = 0;
				}
			}
			else{	//reached the parent
				
				// To despawn, the drone increments the parent's counter for its own template, with
				// Properties compared by reference. Death listeners are cleared before the ship is
				// marked dead.
				if((Parent.Hostiles.size() == 0 && OkToGoHome == true) || Parent.HyperSpaceGO == true){	//no more hostiles, go home!
					
					if(_AI.Ship.Properties == ShipPropertyStore.Drone_PD)
						Parent.NumPDDrones++;
					if(_AI.Ship.Properties == ShipPropertyStore.Drone_Shields)
						Parent.NumShieldDrones++;
					if(_AI.Ship.Properties == ShipPropertyStore.Drone_Repair)
						Parent.NumRepairDrones++;
					
					Parent = null;
					_AI.Ship._DeathListeners.clear();
					_AI.Ship.IsAlive = false;
					_AI.DEATHTOMEEEE();
					
					return;
				}
				else{
					// While hostiles remain or work is unfinished, the drone reverses to hold near
					// the parent.
					_AI.Ship.reverse();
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
		
	}

	@Override
	public void hitByHostileWeapon(com.calbefen.spacerpg2.objects.Ship parent) {
		
	}

	@Override
	public void target(com.calbefen.spacerpg2.objects.Ship ship) {

	}

	private long repairCounter = 0;
}
