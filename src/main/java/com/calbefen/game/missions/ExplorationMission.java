/*
 * Guides the player through a list of systems in order, then to a final landing. While the list
 * lasts, each entry into the current TargetSystemId clears planetState, and action() moves the
 * index CurrentTargetSystemId on to the next id in SystemIds. After the last id it sets Done and
 * retargets FinalSystemId. A landing on TargetPlanetId once Done pays CreditReward, shows the
 * success text and finishes the mission.
 */
package com.calbefen.game.missions;

import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class ExplorationMission extends MissionBase
{
	public int CreditReward = 0;
	public int CurrentTargetSystemId;
	public String [] SystemIds;
	public int FinalSystemId;
	public boolean Done = false;
	public int TargetPlanetId;
	public String FailMessage = "";
	public String SuccessMessage = "";
	
	public ExplorationMission(GalacticGameState state)
	{
		super(state);
		Type = MT_EXPLORE;
	}

	@Override
	public boolean checkConditions_OnEnterSystem(GalacticGameState state)
	{
		// The index bound stops this check from firing again once the list is used up.
		if ( this._State.CurrentState.SolarSystemId == this.TargetSystemId && CurrentTargetSystemId < SystemIds.length )
		{
			planetState = null;
			return true;
		}
		return false;
	}


	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState state)
	{
		planetState = state;
		return (this._State.CurrentState.PlanetId == TargetPlanetId && Done == true);
	}

	OnPlanetGameState planetState = null;
	
	@Override
	public void action()
	{
		// A null planetState means the enter-system check fired. For example, with SystemIds
		// {"4","9"} and index 0, arriving in 4 moves to index 1 and target 9. Arriving in 9 makes
		// the index 2, so Done is set and the target becomes FinalSystemId.
		if ( planetState == null )
		{
			CurrentTargetSystemId++;
			if ( CurrentTargetSystemId < SystemIds.length )
			{
				this.TargetSystemId = Integer.parseInt(SystemIds[CurrentTargetSystemId]);
			}
			else
			{
				alertDidSomething();
				Done = true;
				this.TargetSystemId = FinalSystemId;
			}
		}
		else
		{
			this._State.CurrentState.Credits += CreditReward;
			this._State.saveCurrentState();
			//show success modal message
			if ( SuccessMessage != null && SuccessMessage.length() > 0 )
			{
				RenderScene modal = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, _State._Renderer); 
				planetState.addModalPopup(modal);
			}
			
			Finished = true;
			super.action();
		}
	}

	@Override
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
		Data = "";
		Data += CreditReward + ";";
		Data += TargetPlanetId + ";";
		Data += FailMessage + ";";
		Data += SuccessMessage + ";";
		String systemids = "";
		for ( int i=0;i<SystemIds.length;i++)
		{
			if ( systemids.length() != 0 )
				systemids += ",";
			systemids += SystemIds[i];
		}
		Data += systemids + ";";
		Data += CurrentTargetSystemId + ";";
		Data += FinalSystemId + ";";
		Data += Done + ";";
		// Because of the trailing "end" entry, no field at the end is empty, so split returns all
		// eight positions that loadFromDataString reads by index.
		Data += "end;";
	}

	@Override
	protected void loadFromDataString()
	{
		String[] stuff = Data.split(";");
		CreditReward = Integer.parseInt(stuff[0]);
		TargetPlanetId = Integer.parseInt(stuff[1]);
		FailMessage = stuff[2];
		SuccessMessage = stuff[3];
		SystemIds = stuff[4].split(",");
		CurrentTargetSystemId = Integer.parseInt(stuff[5]);
		FinalSystemId = Integer.parseInt(stuff[6]);
		Done = Boolean.parseBoolean(stuff[7]);
	}
}
