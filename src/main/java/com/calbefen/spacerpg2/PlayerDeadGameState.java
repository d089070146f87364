/*
 * Runs the player's side of the galaxy state after the player ship is destroyed. On its first
 * update, it gives the wreck to an AI, clears the player ship reference, and hides every control,
 * subsystem indicator, mission and event. It then counts time. After two seconds it shows a
 * respawn prompt and accepts a tap. The tap only sets a flag. The next update cleans the system
 * and re-runs the galaxy state's init.
 */
package com.calbefen.spacerpg2;

import android.view.MotionEvent;

import com.calbefen.game.SoundManager;
import com.calbefen.spacerpg2.AI.AI;
import com.calbefen.spacerpg2.objects.Ship;

public class PlayerDeadGameState implements GalacticGameState.IPlayerGameState {
	
	public PlayerDeadGameState(GalacticGameState state){
		_State = state;
	}
	
	boolean viewTarget = false;
	int viewTargetTouchId=-1;
	boolean fullReverse = false;
	int reverseTouchId=-1;
	/**
	 * Guards the teardown so it runs once, even if a player ship reference is set again before
	 * respawn.
	 */
	private boolean _PlayerDeath=false;
	private long RespawnTime=0;
	private boolean RespawnPlease=false;
	
	@Override
	public void update(long timeSinceLastUpdate) {
		
		// The respawn is deferred from doTouch to update so that the system rebuild runs in the
		// update cycle rather than in touch handling.
		if(RespawnPlease)
		{
			RespawnPlease=false;
			// Cleans before init, so the rebuilt system does not stack on the old objects.
			_State.CleanSystem();
			_State.init();
			
		}
		else{
			Ship _PlayerShip = _State._PlayerShip;
			if(_PlayerShip!=null)
			{
				if(!_PlayerDeath)
				{
					
					SoundManager.getInstance().pauseHyper();
					_PlayerDeath=true;
					_State.SetNotification("Your ship has been destroyed");
					// The destroyed ship stays in the scene under AI control and is queued rather
					// than added directly to the live AI list.
					AI playerAI = new AI(_State, _PlayerShip);
					_State.AIManager._AIsToAdd.add(playerAI);
					_State._PlayerShip = null;	
			
					_State._JoystickTop.Visible=false;
					_State._JoystickBase.Visible=false;
					_State.TorpedoIcon.Visible=false;
					_State.TorpedoCount.Visible=false;
					_State._FireButton.Visible=false;
					_State.CameraLockShip = null;
					_State.ReverseButton.Visible=false;
					_State.ViewTargetButton.Visible=false;
					_State._SwapTargetButton.Visible=false;
					_State._SwapTargetFeedback.Visible=false;
					_State.MissilesButton.Visible=false;
					_State.FTLButton.Visible=false;
					_State._ConquerButton.Visible=false;
					_State._StationDeployButton.Visible=false;
					_State.StatusButton.Visible=false;
					_State._NavArrow.Visible=false;
					_State._TargetArrow.Visible=false;
					_State._JoystickActive=false;
					_State._JoystickGO=false;
					
					// Stops solar system updates and drops the map information until init rebuilds
					// them.
					_State._SolarSystemsToUpdate.clear();


					_State.MapInformation=null;

					// Six damaged subsystem indicators, each with a background and a foreground
					// node.
					for(int j=0;j<6;j++)
					{
						_State.DamagedSubsystemBackgrounds[j].Visible=false;
						_State.DamagedSubsystemForegrounds[j].Visible=false;
						
					}
				
					
					_State._Missions.clear();
					_State._Events.clear();
					
				}
			}	
	
			// Keeps counting during the teardown update, so the 2000 ms delay starts from the
			// first update in this state.
			RespawnTime+=timeSinceLastUpdate;
			// Repeated on every update past the threshold until a tap resets the timer.
			if(RespawnTime>2000)
				_State.SetNotification("<Tap to respawn at last planet>");
			

			
		}
	}
	@Override
	public boolean doTouch(MotionEvent event, float xScale, float yScale) {
		if(RespawnTime>2000){
			int TouchAction = event.getAction() & MotionEvent.ACTION_MASK;
			
			switch(TouchAction)
			{
				case MotionEvent.ACTION_DOWN:
					RespawnPlease=true;
					// Resets the timer, so a second tap before the rebuild does nothing.
					RespawnTime=0;
					break;
			}
		}
		
		
		// Returns false even after handling a tap.
		return false;
	}
	
	GalacticGameState _State;



}
