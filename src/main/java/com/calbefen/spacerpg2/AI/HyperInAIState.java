/*
 * Brings a ship out of hyperspace so it coasts to a stop near _StopDist from the origin. init
 * picks a starting Velocity from a geometric series, and update divides Velocity by 1.2 each call
 * to retrace that series. When Velocity reaches 2 or less, update clears HyperSpaceGO, exits the
 * state and announces the ship.
 */
package com.calbefen.spacerpg2.AI;

import com.calbefen.game.Utilities;
import com.calbefen.spacerpg2.objects.Ship;

public class HyperInAIState extends AIState {

	int _StopDist = 400;
	
	public HyperInAIState(AI ai, int stopDist) {
		super(ai);
		
		_StopDist = stopDist;
	}

	@Override
	public void init() {
		_AI.Ship.HyperSpaceGO = true;
		
		// Calculate speed we'll need to stop at our desired location
		float distance = _AI.Ship.Graphic.getPosition().length();
		float nx = _AI.Ship.Graphic.getPosition().x / distance;
		float ny = _AI.Ship.Graphic.getPosition().y / distance;
		float rot = Utilities.GetRotationOfVector(_AI.Ship.Graphic.getPosition().x, _AI.Ship.Graphic.getPosition().y) - 180;
		float dx = nx * _StopDist;
		float dy = ny * _StopDist;
		
		double xmath, ymath;
		float vel = 1;
		int i = 0;
		// Grows vel by 1.2 per step (1.2, 1.44, 1.728) and adds each step to an offset that starts
		// _StopDist along the position's direction, until the offset is longer than the distance
		// to the origin. At the origin distance is 0 and nx is NaN, so the test never passes and
		// the 1000-step cap sets 91.
		while(true) {
			i++;
			if(i > 1000) {
				vel = 91;
				break;
			}
			vel *= 1.2f;	
			xmath = Math.sin(rot * (Math.PI / 180));
            ymath = Math.cos(rot * (Math.PI / 180));
			dx -= vel*xmath;
			dy += vel*ymath;
			if(distance < (float) Math.sqrt((dx)*(dx) + (dy)*(dy)))
				break;
		}
			
		_AI.Ship.Velocity = vel;
		
		float rota = Utilities.GetRotationOfVector(_AI.Ship.Graphic.getPosition().x, _AI.Ship.Graphic.getPosition().y);
		_AI.Ship.Graphic.setRotation(rota);
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		// Dividing by the same 1.2 that init multiplied by makes the slowdown repeat init's steps
		// in reverse.
		_AI.Ship.Velocity /= 1.2f;
		
		if(_AI.Ship.Velocity <= 2)
		{
			_AI.Ship.HyperSpaceGO = false;
			_AI.exitState();
			_AI.GameState.annouceNewShipInSystem(_AI.Ship);
		}
	}

	@Override
	public void pause() { }

	@Override
	public void resume() { }

	@Override
	public void end() {}

	@Override
	public void newHostileAdded(Ship hostile) { }

	@Override
	public void hitByHostileWeapon(Ship parent) { }

	@Override
	public void target(Ship ship) { }

}
