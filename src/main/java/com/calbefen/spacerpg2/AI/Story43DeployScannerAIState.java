/*
 * Drives a ship to the fixed point (500, 0), brings it to rest there and plays a timed scanner
 * animation before notifying the mission. Three flags pick the phase: entry (approach and scan),
 * exit (fly straight away) and hyper (accelerate until far enough to remove the ship). Finishing
 * the scan sets the exit flags, triggers the mission and calls _AI.exitState.
 */
package com.calbefen.spacerpg2.AI;

import android.graphics.PointF;

import com.calbefen.game.TextureArrayAnimator;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.Story43EscortMission;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Random;

public class Story43DeployScannerAIState extends AIState
{
	public PointF _TargetPosition;		
	long _TimeSinceLanded = 0;
	/**
	 * Scan time before leaving, compared against the summed timeSinceLastUpdate values; init
	 * replaces this default with 60000.
	 */
	public long _TimeToStay = 10000;
	boolean _Landed = false;
	boolean _EntryStage = true;
	boolean _ExitStage = false;
	boolean _HyperStage = false;
	Story43EscortMission _Mission;
	private TextureArrayAnimator Animator;
	int logcount = 1000;
	private RenderNode AnimationNode;
	
	public Story43DeployScannerAIState(AI ai, Story43EscortMission mission)
	{
		super(ai);
		_Mission = mission;
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void end()
	{
	}

	@Override
	public void init()
	{
		new Random();
		_TargetPosition = new PointF(500, 0);
		_TimeSinceLanded = 0;
		_TimeToStay = 60000;
	}

	@Override
	public void update(long timeSinceLastUpdate)
	{
		if (_AI.Ship == null)
			return;
				
		float x = _AI.Ship.Graphic.getPosition().x - _TargetPosition.x;
		float y = _AI.Ship.Graphic.getPosition().y - _TargetPosition.y;
		float dist =  (float) Math.sqrt(x * x + y * y);
		
		_AI.Ship.CurrentHostile = null;
		
		if(_HyperStage && _ExitStage)
		{
			// Speed grows 20% per update; zero is bumped to 1 so it can grow, and from 1 it passes
			// 200 after about 30 updates.
			_AI.Ship.Velocity *= 1.2f;
			_AI.Ship.HyperSpaceGO = true;
					
			if(_AI.Ship.Velocity == 0)
				_AI.Ship.Velocity = 1;
				
			if(dist > 5000 && _AI.Ship.Velocity > 200)
			{
				_AI.Ship.IsAlive = false;
				_AI.Ship.IsLeavingViaHyper = true;
				_AI.DEATHTOMEEEE();
			}						
		}
		else
		{					
			// When leaving, head away from the target until 1500 units out
			if(_ExitStage)
				dist = 1500 - dist;
			float velocity = 0;
			float angle = Utilities.GetRotationOfVector(x, y);
			if(_ExitStage)																	
				angle -= 180;
			// Near the target on approach, speed is the distance moved since the stored old
			// position, and the heading is that displacement turned 180 degrees.
			if(dist < 300 && !_ExitStage)
			{
				x = _AI.Ship.OldPositionX - _AI.Ship.Graphic.getPosition().x;
				y = _AI.Ship.OldPositionY - _AI.Ship.Graphic.getPosition().y;
				velocity = (float) Math.sqrt(x * x + y * y);
				angle = Utilities.GetRotationOfVector(x, y) - 180;						
			}
			float myAngle = _AI.Ship.Graphic.getRotation();
	
			float match = Utilities.GetRotationDifference(angle, myAngle);
			float turn = _AI.Ship.Turn * GalacticGameState.FPSMulti;
					
			_AI.Ship.hideExhaust();
			
			// More than 8 degrees off: stop and turn in place, so the ship never thrusts while
			// badly misaligned.
			if (match <= -8)
			{
				myAngle -= turn;
				_AI.Ship.Velocity = 0;
			}
			else if (match >= 8)
			{
				_AI.Ship.Velocity = 0;
				myAngle += turn;															
			}
			else 
			if(dist > 300)																				
			{
				if (match <= -4)
					myAngle -= turn;
				else if (match >= 4)
					myAngle += turn;	
				_AI.Ship.accelerate();		
				_AI.Ship.showExhaust();																	
			}
			else								
				if(!_ExitStage)
				{
					// Thrust continues while the ship still moves more than 0.1 per update; below
					// that, the position is stored and the landed timer runs.
					if(velocity > 0.1)
					{
						_AI.Ship.accelerate();																				
						_AI.Ship.showExhaust();		
					}
					else								
					{
						_AI.Ship.OldPositionX = _AI.Ship.Graphic.getPosition().x;
						_AI.Ship.OldPositionY = _AI.Ship.Graphic.getPosition().y;
				
						_AI.Ship.Velocity = 0;
										
						if(_EntryStage)
						{
							_Landed = true;
							_TimeSinceLanded += timeSinceLastUpdate;
							// Built once at the stopped ship's position, drawn above it and
							// attached to the ship's OtherGraphics.
							if(AnimationNode == null)
							{
								AnimationNode = new RenderNode();	
								AnimationNode.setScale(64);
								AnimationNode.Depth = _AI.Ship.Depth + 5;
								AnimationNode.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
								
								AnimationNode.setPosition(_AI.Ship.Graphic.getPosition());
								
								_AI.GameState.Scene.addNode(AnimationNode, 1);
								_AI.Ship.OtherGraphics = new RenderNode[]{AnimationNode};
								Animator = new TextureArrayAnimator(AnimationNode, new int[]{TextureStore.scanner1, TextureStore.scanner2}, 80, true, 0);
								
								
							}
							
							if(Animator != null)
								Animator.update(timeSinceLastUpdate);
							
							if(_TimeSinceLanded > _TimeToStay)
							{
								_AI.GameState.SetNotification("Sensor sweep all done, lets get out of here");
								if(AnimationNode != null)
									AnimationNode.Visible = false;
						
								_Mission.triggerFromSensorShipAI();
							
								_EntryStage = false;
								_ExitStage = true;
								
								_AI.exitState();
							
								return;
							}
						}
							
					}
								
				}
				else
				{
					// Exit-stage dist of 300 or less means at least 1200 units from the target, so
					// the hyper stage starts.
					_ExitStage = true;
					_HyperStage = true;
					_EntryStage = false;
					_TimeSinceLanded = 0;
				}
					
			_AI.Ship.Graphic.setRotation(myAngle);
			}			
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void newHostileAdded(Ship hostile)
	{
	}

	@Override
	public void target(Ship ship)
	{
	}
	
	@Override
	public void hitByHostileWeapon(Ship parent)
	{
	}
	
}
