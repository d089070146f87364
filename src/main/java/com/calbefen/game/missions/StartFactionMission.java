/*
 * Shows the station deploy button in a system with no planets, except two excluded system ids.
 * Entering such a system makes action add a per-frame task. The task shows the button whenever the
 * player ship is within 300 units of the system origin and nearly still, and hides it otherwise.
 * While the button is shown, the game state also points at this mission through
 * _StartFactionMission. itsDone sets shutDownGameTask, and the task then stops on its next update,
 * leaving the button as it last set it.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.IUpdatable;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StartFactionMission extends MissionBase {
	public String FailMessage = "";
	public String SuccessMessage = "You succeeded.";
	
	public StartFactionMission(GalacticGameState gameState) {
		super(gameState);
		Type = MT_STARTFACTION;
	}

	OnPlanetGameState planetState = null;
	GalacticGameState gameState = null;
	public boolean shutDownGameTask = false;
	
	public boolean checkConditions_OnEnterSystem(GalacticGameState gameState) {
		this.gameState = gameState;
		this.planetState = null;
		// A null planet array counts the same as an empty one.
		if ((this._State.SolarSystem.Planets == null || this._State.SolarSystem.Planets.length==0) 
				&& this._State.SolarSystem.PKID!=116 && this._State.SolarSystem.PKID!=54	)
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState pState) {
		return false;
	}

	public void action() {
		// Relies on the gameState stored by checkConditions_OnEnterSystem, so that check must run
		// first.
		this.gameState._UpdateTasks.add(new IUpdatable() {
		    	GalacticGameState _State = gameState;
		    	StartFactionMission _Mission = StartFactionMission.this;
		    	PointF playerpos = new PointF(0,0);
		    	boolean Finished = false;
		    	
				@Override
				public void update(long timeSinceLastUpdate) {
					if (!Finished)
			    	{
						if (StartFactionMission.this.shutDownGameTask == true)
							Finished = true;
						else
						{
			    			playerpos.x = _State._PlayerShip.Graphic.getPosition().x;
			    			playerpos.y = _State._PlayerShip.Graphic.getPosition().y;
			    			
			    			// Speed is the distance moved since the ship's previously recorded
			    			// position. For example, a move of (0.6, 0.8) gives 1.0, which is
			    			// under the 1.2 limit.
			    			float velx = _State._PlayerShip.Graphic.getPosition().x-_State._PlayerShip.OldPositionX;
		    				float vely = _State._PlayerShip.Graphic.getPosition().y-_State._PlayerShip.OldPositionY;		    		
		    				float realVel = (float)Math.sqrt(velx*velx+vely*vely);
			    			
			    			// Offer the station deploy button near the system centre when almost stopped.
			    			if (playerpos.length() < 300 && realVel <= 1.2f)
			    			{
			    				_State._StartFactionMission=_Mission;
			    				_State._StationDeployButton.Visible = true;
			    				
			    			}
			    			else 
			    			{
			    				_State._StationDeployButton.Visible = false;
			    			}
						}
			    		
		    		}
				}
				
		    });
	}

	public int getSpaceUsedByMission() {
		return 0;
	}

	public void accepted() {
		super.accepted();
	}

	@Override
	protected void serializeToDataString() {
		Data = "";
		// Writes two text fields and an END marker. The marker stops split from dropping an empty
		// SuccessMessage, so stuff[1] still exists when loading.
		Data += FailMessage + ";";
		Data += SuccessMessage + ";";
		Data += "END;";
	}

	@Override
	protected void loadFromDataString() {
		String[] stuff = Data.split(";");
		FailMessage = stuff[0];
		SuccessMessage = stuff[1];
	}
	
	/**
	 * Stops the task added by action on its next update; the button's visibility is not reset
	 * here.
	 */
	public void itsDone(int systemId)
	{
		shutDownGameTask = true;
	}

}
