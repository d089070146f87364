/*
 * Runs a delivery job. Accepting it loads NumberOfItems copies of one item template into the
 * player's hold, and landing on TargetPlanetId pays CreditReward and shows the success text. Each
 * landing check stores the planet state that action() needs and counts landings elsewhere, so a
 * non-story mission gives up with the fail text after too many detours. Either ending removes the
 * cargo and marks the mission Finished. Its settings and landing count are saved as a
 * semicolon-separated Data string.
 */
package com.calbefen.game.missions;

import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ItemManagement;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class DirectTransportMission extends MissionBase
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
	//constructor
	public DirectTransportMission(GalacticGameState state)
	{
		super(state);
		Type = MT_TRANSPORT_DIRECT;
	}

	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState state)
	{
		planetState = state;
		// A landing counts only when its planet differs from the last one checked, so relanding at
		// the same place adds nothing. With StoryId -1, the sixth counted landing away from the
		// target sets FedUp and returns true, so action() takes the failure path.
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
	
	@Override
	public void action()
	{
		// planetState is set only by the landing check, so action() does nothing until a landing
		// has been checked.
		if ( planetState != null )
		{
			if ( FedUp == false )
			{
				alertDidSomething();
				this._State.CurrentState.Credits += CreditReward;
				this._State.saveCurrentState();
				//show success modal message
				if ( SuccessMessage != null && SuccessMessage.length() > 0 )
				{
					RenderScene modal = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, _State._Renderer); 
					planetState.addModalPopup(modal);
				}
			}
			else 
			{
				//show failed mission modal message
				RenderScene modal = Utilities.constructSmallModalMessage("Failed Mission", FailMessage, _State._Renderer);
				planetState.addModalPopup(modal);
			}
			
			// Cargo is taken back on success and on failure alike, with one removal per item copy.
			if ( ItemId != -1 )
			{
				ItemPropertyStore.ItemProperties item = ItemPropertyStore.ItemByTemplateID[ItemId];
				//remove components that were up for delivery
				for ( int i=0;i<NumberOfItems;i++)
				{
					ItemManagement.removeItemFromPlayer(item, _State);
				}
			}
			Finished = true;
			super.action();
		}
	}

	@Override
	public int getSpaceUsedByMission()
	{
		if ( NumberOfItems != -1 && ItemId != -1 )
		{
			// For example, a template Mass of 5 and 4 items reserve 20 units.
			return ItemPropertyStore.ItemByTemplateID[ItemId].Mass * NumberOfItems; 	
		}
		return 0;
	}
	
	@Override
	public void accepted()
	{
		super.accepted();
		if ( ItemId != -1 )
		{
			ItemPropertyStore.ItemProperties item = ItemPropertyStore.ItemByTemplateID[ItemId];
			//give the player the mission components
			for ( int i=0;i<NumberOfItems;i++)
			{	
				ItemManagement.addItemToPlayer(item, _State);
			}
		}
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
	}

	@Override
	protected void loadFromDataString()
	{
		// Fields are read back in the order serializeToDataString writes them. String.split drops
		// trailing empty strings, so empty messages shorten the array, and the length checks then
		// keep the current values.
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
	}

}
