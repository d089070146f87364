/*
 * Runs a transport job that may have a pickup stop before delivery. While SecondTargetSystemId is
 * not -1, landing on TargetPlanetId loads the cargo if the hold has room, then moves the targets
 * to the second system and planet. Landing there pays CreditReward, removes the cargo and finishes
 * the mission. As in the direct transport, counted landings elsewhere make a non-story mission
 * fail. The landing check stores planetState for action(), and entering a system resets the
 * one-time lack-of-space warning.
 */
package com.calbefen.game.missions;

import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ItemManagement;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class IndirectTransportMission extends MissionBase
{
	//itemId
	public int ItemId = -1;
	//creditreward
	public int CreditReward = 0;
	//number of items
	public int NumberOfItems;

	public int TargetPlanetId;

	//instance values
	private int NumberOfLandings = 0;
	private int LastLandedId = -1;
	private boolean FedUp = false;
	
	public String FailMessage = "";
	public String SuccessMessage = "";
	public String LoadingMessage = "";
	public int SecondTargetPlanetId;
	public int SecondTargetSystemId;
	
	//constructor
	public IndirectTransportMission(GalacticGameState state)
	{
		super(state);
		Type = MT_TRANSPORT_INDIRECT;
	}

	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState state)
	{
		// Uses the same landing count as the direct transport: only moves between different
		// planets count, and with StoryId -1 the sixth counted landing away from the target fails
		// the mission.
		planetState = state;
		if ( this._State.CurrentState.PlanetId != TargetPlanetId )
		{
			if ( LastLandedId != this._State.CurrentState.PlanetId )
			{
				NumberOfLandings++;
				if ( NumberOfLandings > 5 && this.StoryId == -1)
				{
					FedUp = true;
					return true;
				}
			}
			LastLandedId = this._State.CurrentState.PlanetId;
			return false;
		}
		else return true;
	}

	OnPlanetGameState planetState = null;
	
	boolean alreadySignalled = false;
	@Override
	public boolean checkConditions_OnEnterSystem(GalacticGameState state)
	{
		// This check never triggers action(). It only re-arms the space warning, so the warning
		// can show once per system visit.
		alreadySignalled = false;
		return false;
	}
	
	@Override
	public void action()
	{
		if ( planetState != null )
		{
			// The space check uses 10 units per item rather than the template Mass; for example, 3
			// items need at least 30 free. While space is short, action() returns without
			// finishing and the warning shows once.
			if ( this._State.CurrentState.PlanetId == this.TargetPlanetId && this.SecondTargetSystemId != -1 && 
					ItemManagement.getAvailablePlayerSpace(_State) < (NumberOfItems * 10) )
			{
				//notify player that there isn't enough space
				if ( !alreadySignalled )
				{
					RenderScene modal = Utilities.constructSmallModalMessage("Not enough space", "A mission requires you to have more space to proceed", _State._Renderer); 
					planetState.addModalPopup(modal);
					alreadySignalled = true;
				}
			}
			else //ok all is good do rest of mission.
			{
				// actuallyFinish is set only on the paths that end the mission.
				boolean actuallyFinish = false;
				if ( FedUp == false ) //completing mission
				{
				
					if ( this.SecondTargetSystemId != -1 ) //special case for having 2 parts to the mission
					{
						alertDidSomething();
						//give items to player.
						if ( ItemId != -1 )
						{
							ItemPropertyStore.ItemProperties item = ItemPropertyStore.ItemByTemplateID[ItemId];
							for ( int i=0;i<NumberOfItems;i++)
							{
								ItemManagement.addItemToPlayer(item, _State);
							}
						}
						//show loading message
						if ( LoadingMessage != null && LoadingMessage.length() > 0 )
						{
							RenderScene modal = Utilities.constructSmallModalMessage("Mission Activity", LoadingMessage, _State._Renderer); 
							planetState.addModalPopup(modal);
						}
						//set next target and change status
						this.TargetSystemId = SecondTargetSystemId;
						this.TargetPlanetId = SecondTargetPlanetId;
						// Clearing the second ids to -1 turns the next landing at the new
						// TargetPlanetId into the delivery and makes getSpaceUsedByMission count
						// the cargo. The early return skips super.action() because the mission
						// goes on.
						this.SecondTargetSystemId = -1;
						this.SecondTargetPlanetId = -1;
						return;
					}
					else
					{
						this._State.CurrentState.Credits += CreditReward;
						this._State.saveCurrentState();
						//show success modal message
						if ( SuccessMessage != null && SuccessMessage.length() > 0)
						{
							RenderScene modal = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, _State._Renderer); 
							planetState.addModalPopup(modal);
						}
						actuallyFinish = true;
						Finished = true; //YAY!
					}
				}
				else //failing mission
				{
					//show Failed mission message
					RenderScene modal = Utilities.constructSmallModalMessage("Mission Failed", this.FailMessage, _State._Renderer); 
					planetState.addModalPopup(modal);
					actuallyFinish = true;
					Finished = true; //oh noes!
				}
			
				//remove items from inventory
				if ( ItemId != -1 && actuallyFinish && this.SecondTargetSystemId == -1 )
				{
					// This runs only once the second leg is cleared, so a mission that fails
					// before pickup removes nothing it never gave.
					ItemPropertyStore.ItemProperties item = ItemPropertyStore.ItemByTemplateID[ItemId];
					//remove components that were up for delivery
					for ( int i=0;i<NumberOfItems;i++)
					{
						ItemManagement.removeItemFromPlayer(item, _State);
					}
				}
				super.action();
			}
			
		}
	}

	@Override
	public int getSpaceUsedByMission()
	{
		// For example, before pickup this reports 0; after it, a Mass of 2 and 5 items report 10.
		if ( this.SecondTargetSystemId == -1 ) //only counts once the items have been loaded
		{
			if ( ItemId != -1 )
			{
				return ItemPropertyStore.ItemByTemplateID[ItemId].Mass * NumberOfItems; 	
			}
		}
		return 0;
	}
	
	@Override
	public void accepted()
	{
		super.accepted();
		//do nothing
	}

	@Override
	protected void serializeToDataString()
	{
		Data = "";
		Data += ItemId + ";";
		Data += CreditReward + ";";
		Data += NumberOfItems + ";";
		Data += TargetPlanetId + ";";
		Data += NumberOfLandings + ";";
		Data += FailMessage + ";";
		Data += SuccessMessage + ";";
		Data += SecondTargetSystemId + ";";
		Data += SecondTargetPlanetId + ";";
		Data += LoadingMessage + ";";
	}

	@Override
	protected void loadFromDataString()
	{
		// Each optional field is guarded by the array length, since String.split drops trailing
		// empty strings such as an empty LoadingMessage.
		String[] stuff = Data.split(";");
		
		ItemId = Integer.parseInt(stuff[0]);
		CreditReward = Integer.parseInt(stuff[1]);
		NumberOfItems = Integer.parseInt(stuff[2]);
		TargetPlanetId = Integer.parseInt(stuff[3]);
		NumberOfLandings = Integer.parseInt(stuff[4]);
		if ( stuff.length > 5 )
			FailMessage = stuff[5];
		if ( stuff.length > 6 )
			SuccessMessage = stuff[6];
		if ( stuff.length > 7 )
			SecondTargetSystemId = Integer.parseInt(stuff[7]);
		if ( stuff.length > 8 )
			SecondTargetPlanetId = Integer.parseInt(stuff[8]);
		if ( stuff.length > 9 )
			LoadingMessage = stuff[9];
	}
}
