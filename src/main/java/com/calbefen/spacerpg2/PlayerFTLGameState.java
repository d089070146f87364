/*
 * Drives the player ship through a hyperspace jump as the galaxy state's player mode. Each update,
 * while the ship is alive, has three phases. First it turns toward the required heading and waits
 * for all drones. Then it accelerates out until far enough and fast enough. Then it loads the next
 * system, places the ship on the opposite side, and slows it to normal speed before switching to
 * PlayerNormalGameState. All player controls are hidden throughout, and a dead ship switches to
 * PlayerDeadGameState.
 */
package com.calbefen.spacerpg2;

import android.view.MotionEvent;

import com.calbefen.game.SoundManager;
import com.calbefen.game.Utilities;
import com.calbefen.spacerpg2.objects.Ship;

public class PlayerFTLGameState  implements GalacticGameState.IPlayerGameState {
	
	public PlayerFTLGameState(GalacticGameState state,float hyperspaceRequiredRotation){
		_State = state;
		
		_HyperspaceRequiredRotation = hyperspaceRequiredRotation;


		// Saved at the start of the jump, so the counts exist before regenPlayerWeapons runs on
		// arrival.
		state.savePlayerAmmoCounts();
		
		
		
	}
	
	
	int viewTargetTouchId=-1;

	int reverseTouchId=-1;

	/**
	 * True during turning and acceleration; false once the new system is loaded and the ship is
	 * slowing down.
	 */
	private boolean _ExitSystemMode=true;
	private boolean _AcceleratingMode=false;
	private float _LastHyperVelocity;
	private float _HyperSpaceStartX;
	private float _HyperSpaceStartY;
	private boolean escortsCreated;
	private float _HyperspaceRequiredRotation;
	private boolean DisableHyperSpace;
	Ship _PlayerShip;
	@Override
	public void update(long timeSinceLastUpdate) {
		_PlayerShip = _State._PlayerShip;
		if(_PlayerShip !=null && _PlayerShip.IsAlive ){
			
		
			// Done every update, so no target is held during the jump.
			_PlayerShip.Hostiles.clear();
			_PlayerShip.CurrentHostile=null;
			_PlayerShip.HyperSpaceGO=true;
			
			for(int j=0;j<6;j++)
			{
				_State.DamagedSubsystemBackgrounds[j].Visible=false;
				_State.DamagedSubsystemForegrounds[j].Visible=false;
				
			}
						
			
			_State.InstantCameraLock=true;
			_PlayerShip.hideExhaust();
		
		if(_ExitSystemMode)
		{
			if(!_AcceleratingMode){
				
				float rotdif = Utilities.GetRotationDifference(_HyperspaceRequiredRotation,_PlayerShip.Graphic.getRotation());
				float rotAmount = _PlayerShip.Turn*GalacticGameState.FPSMulti;
				float rotation = _PlayerShip.Graphic.getRotation();
				// Turns by Turn*FPSMulti per update until the heading is within 10 of the required
				// rotation.
				if(rotdif<=-10){

					rotation-=rotAmount;	
				}
				else if(rotdif>=10){

					rotation+=rotAmount;

				}
				else
				{
					
					// wait until all drones are back aboard before jumping
					if(_PlayerShip.MaxPDDrones!= _PlayerShip.NumPDDrones+_PlayerShip.DeadPDDrones || _PlayerShip.MaxShieldDrones != _PlayerShip.NumShieldDrones+_PlayerShip.DeadShieldDrones || _PlayerShip.MaxRepairDrones!= _PlayerShip.NumRepairDrones+_PlayerShip.DeadRepairDrones)
					{
						// Returns before setRotation and before the controls are hidden below; the
						// ship holds its heading until max equals aboard plus dead for each drone
						// type.
						return;
					}
					
					else{
						_AcceleratingMode=true;
						SoundManager.getInstance().playHyperspaceOut();
						_HyperSpaceStartX = _PlayerShip.Graphic.getPosition().x;
					_HyperSpaceStartY= _PlayerShip.Graphic.getPosition().y;
					// Acceleration starts from 0.5; at 1.03 per update it takes about 203 updates
					// to pass 200.
					_PlayerShip.Velocity = .5f;
					}
				}
				
				_PlayerShip.Graphic.setRotation(rotation);
			}
			else
			{	
				
				// Both conditions must hold: at least 7000 from the origin and speed of at least
				// 200.
				if(!(_PlayerShip.Graphic.getPosition().length()<7000) && !(_PlayerShip.Velocity <200))
				{
					
					
					// Any drone not aboard at arrival is counted as dead, which keeps the drone
					// check above consistent on the next jump.
					_PlayerShip.DeadPDDrones= _PlayerShip.MaxPDDrones-_PlayerShip.NumPDDrones;
					_PlayerShip.DeadShieldDrones= _PlayerShip.MaxShieldDrones-_PlayerShip.NumShieldDrones;
					_PlayerShip.DeadRepairDrones= _PlayerShip.MaxRepairDrones-_PlayerShip.NumRepairDrones;
					
					SoundManager.getInstance().playHyperspaceIn();
					
					// Mirrors the position through the start point: start (100,0) and position
					// (7100,0) give (-7000,0).
					_PlayerShip.Graphic.getPosition().x = 0f-_PlayerShip.Graphic.getPosition().x + _HyperSpaceStartX;
					_PlayerShip.Graphic.getPosition().y = 0f-_PlayerShip.Graphic.getPosition().y + _HyperSpaceStartY;
					
					float distance = _PlayerShip.Graphic.getPosition().length();
					float vx = _PlayerShip.Graphic.getPosition().x/distance;
					float vy = _PlayerShip.Graphic.getPosition().y/distance;
					// Pushes the ship 350 further out from the origin along its new direction,
					// e.g. (-7000,0) becomes (-7350,0).
					_PlayerShip.Graphic.getPosition().x += vx*350;
					_PlayerShip.Graphic.getPosition().y += vy*350;

					_State._LastHyperSpaceX = _PlayerShip.Graphic.getPosition().x;
					_State._LastHyperSpaceY = _PlayerShip.Graphic.getPosition().y;
					
					_ExitSystemMode=false;
					escortsCreated=false;
					_PlayerShip.CurrentHostile=null;
					// Cleans the old system before loading, then adds the ship's nodes and list
					// entries back, because the cleanup removes them.
					_State.CleanSystem();
					
					SoundManager.getInstance().resetBeams();
					_State.loadCurrentSystem(true);
					
					if(_PlayerShip.OtherGraphics!=null)
						_State.Scene.addNode(_PlayerShip.OtherGraphics, 3);
					_State.Scene.addNode(_PlayerShip.Graphic, 3);
					_State.Scene.addNode(_PlayerShip.ExhaustGraphics, 0);
					_State.Scene.addNode(_PlayerShip.HealthBarGraphics, 3);
					_State._GameObjects.add(_PlayerShip);
					_State._Ships.add(_PlayerShip);
					
					_State.regenPlayerWeapons(_PlayerShip.Properties);
					
				}
				else
				{
					_PlayerShip.Velocity *=1.03f;
					_LastHyperVelocity=_PlayerShip.Velocity;
				}
			}
			
		}
		else
		{

				// The exit check runs before slowing, so the ship leaves this phase on the first
				// update that starts at or below MaxVel.
				if(!(_PlayerShip.Velocity > _PlayerShip.Properties.MaxVel)){
					_State.SystemJumpedSinceLastUpdateCycle = true;
					_State.InstantCameraLock=false;
					_PlayerShip.HyperSpaceGO=false;
					// Shown just before the return, which skips the hiding below, so the button
					// stays visible in normal mode.
					_State.StatusButton.Visible=true;
					
					_State._PlayerGameState = new PlayerNormalGameState(_State);
					return;
				}
					_PlayerShip.Velocity /=1.03f;
					
				// Escorts are created at most once per arrival, only if the current state has
				// escorts or mercenaries.
				if(_PlayerShip.Velocity<7&&!escortsCreated){
					
					escortsCreated=true;
					
					if(_State.CurrentState.Escorts.length>0 || _State.CurrentState.Mercenaries.length>0)
						_State.createEscorts(true);
						
				}
	
		}
		}
		else if(_State._PlayerShip!=null && !_State._PlayerShip.IsAlive ){
			_State._PlayerGameState = new PlayerDeadGameState(_State);
		}
		
		
		// Reapplied every update that reaches here, so no control reappears mid-jump.
		_State.FTLButton.Visible=false;
		_State.TorpedoIcon.Visible=false;
		_State.TorpedoCount.Visible=false;
		_State._JoystickBase.Visible=false;
		_State._JoystickTop.Visible=false;
		_State._FireButton.Visible=false;
		_State._SwapTargetButton.Visible=false;
		_State._SwapTargetFeedback.Visible=false;
		_State.LandButton.Visible=false;
		_State.ViewTargetButton.Visible=false;
		_State._ConquerButton.Visible=false;
		_State._StationDeployButton.Visible=false;
		_State.StatusButton.Visible=false;
		_State._NavArrow.Visible=false;
		_State._TargetArrow.Visible=false;
		_State.ReverseButton.Visible=false;
		_State.MissilesButton.Visible=false;
		
	}
	

	
	@Override
	public boolean doTouch(MotionEvent event, float xScale, float yScale) {

		// All touch input is swallowed during the jump.
		return true;
	}
	
	GalacticGameState _State;
	



}
