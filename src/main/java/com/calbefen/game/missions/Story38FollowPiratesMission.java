/*
 * Runs a chase mission in which pirate raiders are followed through a list of systems and then a
 * final system, after which the player lands on a target planet for a reward. The system-entry and
 * landing checks share action, which tells them apart by planetState. Each entry into the current
 * target advances CurrentTargetSystemId, retargets the mission and spawns three raiders, and the
 * last step sets Done. Each raider is registered with this mission as its death listener, and
 * trigger applies a failure penalty to the player's ship. The fields persist as a
 * semicolon-separated string that includes the comma-joined system list.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.AI.DefaultAIState;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.objects.Ship;

public class Story38FollowPiratesMission extends MissionBase implements IListener {
	public int CreditReward = 0;
	/**
	 * Index into SystemIds of the current target. action increments it before reading, so action
	 * never targets entry 0.
	 */
	public int CurrentTargetSystemId = 0;
	public int TargetPlanetId;
	public int FinalSystemId;
	public boolean Done = false;
	public String FailMessage = "";
	public String SuccessMessage = "";
	/**
	 * Raw system id strings, parsed only when action advances to them.
	 */
	public String[] SystemIds;
	
	OnPlanetGameState planetState = null;
	
	public Story38FollowPiratesMission(GalacticGameState state)
	{
		super(state);		
		this.Type = MT_STORY38;
	}
	
	
	@Override
	public boolean checkConditions_OnEnterSystem(GalacticGameState state)
	{
		if(this._State.CurrentState.SolarSystemId == this.TargetSystemId)
		{			
			planetState = null;		
			
			return true;
		}
		else
			return false;
	}	
	
	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState pState)
	{			
		// Stored before the planet test, so every landing check leaves planetState non-null.
		planetState = pState;		
		
		if(this._State.CurrentState.PlanetId == TargetPlanetId && this.Done)
			return true;
		else
			return false;
	}
	
	@Override
	public void action()
	{
		if(planetState == null)
		{
			CurrentTargetSystemId++;
			
			// Go to each system once first
			if(CurrentTargetSystemId < SystemIds.length)
			{
				this.TargetSystemId = Integer.parseInt(SystemIds[CurrentTargetSystemId]); 
				// Raiders head for (-200, 30) at index 1, (30, 200) at index 2, and (-200, -30)
				// from index 3 on.
				PointF tpos = new PointF(-200,30);
				if(CurrentTargetSystemId == 2)
					tpos = new PointF(30,200);
				
				if(CurrentTargetSystemId > 2)
					tpos = new PointF(-200,-30);
				
	    		for(int i = 0; i < 3; i++)
				{
	    			Ship ship = ShipFactory.createShip(_State, ShipPropertyStore.Pirate_Raider.TemplateID);			
					// The faction is looked up one id above the ship's own FactionId.
					ship.Faction = Database.Instance.getFactionById(ship.FactionId + 1);
	    			// Spawn points for i = 0, 1 and 2 are (-100, 0), (-60, 10) and (-20, 20).
	    			PointF pos = new PointF((i * 40) - 100, (i * 10));	    			
					ShipFactory.deployShip(ship, _State, pos, pos, false, 0);
					_State.annouceNewShipInSystem(ship);
		
					// Force moving into position now
					DefaultAIState state = new DefaultAIState(ship.AI);
					ship.AI.enterState(state);
					// The target and a 3500 ms stay are set on the state object that was just
					// entered.
					state._TargetPosition = tpos;
					state._TimeSinceLanded = 0;
					state._TimeToStay = 3500;
					
					ship.registerDeathListener(this);
				}
			}
			else if(!this.Done) // go to the final system
			{				
				// Reached once the index passes the list; setting Done below makes this branch
				// run only once.
				this.alertDidSomething();
				this.Done = true;
				// From here on the mission matches entry only to FinalSystemId. Later entries
				// still advance the index but take neither branch, because Done is set.
				this.TargetSystemId = this.FinalSystemId;
				
				PointF tpos = new PointF(-200,30);
				// Here the index equals SystemIds.length, so with three or more entries the
				// raiders use (-200, -30).
				if(CurrentTargetSystemId == 2)
					tpos = new PointF(30,200);
				
				if(CurrentTargetSystemId > 2)
					tpos = new PointF(-200,-30);
				
				for(int i = 0; i < 3; i++)
				{
	    			Ship ship = ShipFactory.createShip(_State, ShipPropertyStore.Pirate_Raider.TemplateID);			
					ship.Faction = Database.Instance.getFactionById(ship.FactionId + 1);
	    			PointF pos = new PointF((i * 40) - 100, (i * 10));			
					ShipFactory.deployShip(ship, _State, pos, pos, false, 0);
					_State.annouceNewShipInSystem(ship);
		
					// Force moving into position now
					DefaultAIState state = new DefaultAIState(ship.AI);
					ship.AI.enterState(state);
					state._TargetPosition = tpos;
					state._TimeSinceLanded = 0;
					state._TimeToStay = 3500;
					
					ship.registerDeathListener(this);
				}
			}
		}
		else
		{			
			// The reward is added and saved before the popup is shown.
			this._State.CurrentState.Credits += this.CreditReward;
	
			this._State.saveCurrentState();
	
			RenderScene modal;
			
			if(SuccessMessage != null && SuccessMessage.length() > 0)
			{				
				modal = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, this._State._Renderer);
				planetState.addModalPopup(modal);
			}
			
			this.Finished = true;
			super.action();
			
		}
	}
	
	public int getSpaceUsedByMission()
	{
		return 0;
	}
	
	@Override
	public void accepted()
	{
		super.accepted();		
	}
	
	@Override
	protected void serializeToDataString()
	{
		this.Data = "";
		this.Data += this.CreditReward + ";";		
		this.Data += this.TargetPlanetId + ";";
		this.Data += this.FailMessage + ";";
		this.Data += this.SuccessMessage + ";";
		
		// Comma-joined so the whole list fits in one semicolon field, which is read back with
		// split(",") at index 4. Ids must not contain ';' or ','.
		String systemids = "";
		
		for(int i = 0; i < this.SystemIds.length; i++)
		{
			if(systemids.length() != 0)
				systemids += ",";
			systemids += this.SystemIds[i];
		}		
		
		this.Data += systemids + ";";	
		this.Data += this.CurrentTargetSystemId + ";";	
		this.Data += this.FinalSystemId + ";";
		
		if(this.Done)
		{
			this.Data += "true" + ";";
		}
		else
		{
			this.Data += "false" + ";";
		}
		
		this.Data += "end;";		
	}
	
	@Override 
	protected void loadFromDataString()
	{
		// Indices are 0 reward, 1 planet, 2 fail text, 3 success text, 4 system list, 5 index, 6
		// final system and 7 done flag. The trailing "end" sits at index 8 and is not read.
		String[] stuff = Data.split(";");
		
		this.CreditReward = Integer.parseInt(stuff[0]);
		this.TargetPlanetId = Integer.parseInt(stuff[1]);
		this.FailMessage = stuff[2];
		this.SuccessMessage = stuff[3];
		this.SystemIds = stuff[4].split(",");
		this.CurrentTargetSystemId = Integer.parseInt(stuff[5]);
		this.FinalSystemId = Integer.parseInt(stuff[6]);
		this.Done = Boolean.parseBoolean(stuff[7]);						
	}
	
	public void trigger()
	{		
		// The penalty applies only while the player ship exists and is alive.
		if(this._State != null && this._State._PlayerShip != null && this._State._PlayerShip.IsAlive)
		{
			this._State.addModalPopup(Utilities.constructSmallModalMessage("Mission Failure", "You are suppose to follow the pirate ships, not destroy them!", this._State._Renderer));
			
			// Hull is set to -1 and shields to -10 before a damage call of 10 and 10 is applied.
			this._State._PlayerShip.Hull = -1;
			this._State._PlayerShip.Shields = -10;
			this._State._PlayerShip.damage(10.0f, 10.0f);
		}
	}
}
