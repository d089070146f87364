/*
 * Implements a delivery mission: landings elsewhere count toward giving up, while landing on the
 * target planet makes action() take as many of the requested items from the player as they own.
 * Partial deliveries lower the remaining count and show progress; once nothing is owed, the player
 * is paid and the mission finishes. Progress persists through a semicolon-separated data string.
 */
package com.calbefen.game.missions;

import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ItemManagement;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class BringBackTheGoodsMission extends MissionBase
{
	public int ItemId =-1;
	public int TargetPlanetId;
	public int NumberOfItems;
	public int CreditReward=0;
	private int NumberOfLandings=0;
	private int LastLandedId=-1;
	private boolean FedUp=false;

	public String FailMessage="";
	public String SuccessMessage="";

	public BringBackTheGoodsMission(GalacticGameState gameState)
	{
		super(gameState);
		Type = MT_BRINGGOODS;
	}

	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState gameState)
	{
		planetState=gameState;
		// Every landing on the target returns true, so a delivery can be spread over several
		// visits.
		if (_State.CurrentState.PlanetId!=TargetPlanetId)
		{
			if (LastLandedId != _State.CurrentState.PlanetId)
			{
				NumberOfLandings++;
				if (NumberOfLandings > 5)
					if (StoryId == -1)
					{
						FedUp = true;
						return true;
					}
			}
			LastLandedId = _State.CurrentState.PlanetId;
			return false;
		}
		return true;
	}
	
	OnPlanetGameState planetState=null;

	@Override
	public void action()
	{
		// Nothing to do until a landing has supplied planetState.
		if (planetState==null)
			return;
		if (FedUp)
		{
			RenderScene rs = Utilities.constructSmallModalMessage("Mission Failed", FailMessage, _State._Renderer);
			planetState.addModalPopup(rs);
			Finished = true;
			super.action();
			return;
		}

		int numPlayerHas=ItemManagement.getNumberOfItemsOwned(ItemPropertyStore.ItemByTemplateID[ItemId], _State);
		// Caps removal at what is still owed: need 5, own 8, so 5 are removed.
		if (numPlayerHas>NumberOfItems)
			numPlayerHas=NumberOfItems;
		ItemPropertyStore.ItemProperties item= ItemPropertyStore.ItemByTemplateID[ItemId];
		for (int i=0;i<(numPlayerHas);i++)
		{
			NumberOfItems--;
			ItemManagement.removeItemFromPlayer(item,_State);
		}

		if (NumberOfItems<=0)
		{
			alertDidSomething();
			_State.CurrentState.Credits += CreditReward;
			_State.saveCurrentState();
			if (SuccessMessage!=null && SuccessMessage.length()>0)
			{
				RenderScene rs = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, _State._Renderer);
				planetState.addModalPopup(rs);
			}
			Finished = true;
			super.action();
		}
		else if (numPlayerHas>0)
		{
			// Each item counts as 10 tons: need 5, own 3 leaves 2, shown as 30 tons removed and 20
			// more needed.
			RenderScene rs = Utilities.constructSmallModalMessage("Mission Activity", "" + (numPlayerHas * 10) + " tons of "+item.Title+" were removed, you still need " + (NumberOfItems * 10) + " more", _State._Renderer);
			planetState.addModalPopup(rs);
		}

	}

	@Override
	protected void serializeToDataString()
	{
		Data="";
		Data+=ItemId+";";
		Data+=CreditReward+";";
		Data+=NumberOfItems+";";
		Data+=TargetPlanetId+";";
		Data+=NumberOfLandings+";";
		Data+=FailMessage+";";
		Data+=SuccessMessage+";";
	}

	@Override
	protected void loadFromDataString()
	{
		String[] stuff = Data.split(";");
		ItemId = Integer.parseInt(stuff[0]);
		CreditReward = Integer.parseInt(stuff[1]);
		NumberOfItems = Integer.parseInt(stuff[2]);
		TargetPlanetId = Integer.parseInt(stuff[3]);
		NumberOfLandings = Integer.parseInt(stuff[4]);
		// split drops trailing empty strings, so with both messages empty, data like
		// 3;100;5;7;0;;; yields only five parts and the defaults stay.
		if (stuff.length>5)
			FailMessage=stuff[5];
		if (stuff.length>6)
			SuccessMessage=stuff[6];
	}
}
