/*
 * Delivers cargo to TargetPlanetId, or gives up after too many other landings. accepted() hands
 * the player NumberOfItems copies of ItemId, and a landing on the target planet passes the check.
 * For StoryId == -1, the sixth counted landing elsewhere sets FedUp and passes too. action() pays
 * and shows SuccessMessage, or shows FailMessage when FedUp, and in both cases takes the items
 * back and finishes. Entering system 72 also spawns a battleship held by StayInCenterAIState.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.AI.StayInCenterAIState;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ItemManagement;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.objects.Ship;

public class Story22DirectTransportMission extends MissionBase
{
	public int  ItemId = -1;
	public int CreditReward = 0;
	public int NumberOfItems;
	public int TargetPlanetId; 
	/**
	 * Counts landings only where the planet differs from the previous one, and is kept in the
	 * saved string.
	 */
	private int NumberOfLandings = 0;
	private int LastLandedId = - 1;
	 
	public String FailMessage = "";
	public String SuccessMessage = "";
	
	/**
	 * Not saved by serializeToDataString, so it starts as false after a load.
	 */
	private boolean FedUp = false;
	
	public Story22DirectTransportMission(GalacticGameState gameState)
	{
		super(gameState);
		Type = MT_STORY22;
	}
	
	
	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState pState) 
	{
		planetState = pState;
		if(_State.CurrentState.PlanetId == TargetPlanetId)
		{			
			
			return true;
		}
		else
		{
			// Landings A, A, B give 2, because the repeated A matches LastLandedId. The sixth
			// counted landing gives 6 > 5.
			if (LastLandedId != _State.CurrentState.PlanetId)
			{
				NumberOfLandings++;
				if (NumberOfLandings > 5 && StoryId == -1)
				{
					FedUp = true;
					
					
					return true;
				}
			}

			LastLandedId = _State.CurrentState.PlanetId;
		}
			
		return false;

	}

	@Override
	public boolean checkConditions_OnEnterSystem(GalacticGameState gameState) 
	{
		// Returns false whatever happens and keeps no flag, so each entry into system 72 adds
		// another battleship.
		if (gameState.SolarSystem.PKID == 72)
		{
			Ship tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.Inheritor_HighBattleship.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			PointF pos = new PointF(-150,50);
			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0);
			_State.annouceNewShipInSystem(tH5Battleship);
			tH5Battleship.AI.enterState(new StayInCenterAIState(tH5Battleship.AI));
			
		}
		return false;
	}
	
	
	OnPlanetGameState planetState = null;
	
	public void action()
	{
		// planetState stays null until a landing check has run, so action() does nothing before
		// the first landing.
		if (planetState != null)
		{
			if (!FedUp)
			{
				this.alertDidSomething();
				_State.CurrentState.Credits += CreditReward;
				_State.saveCurrentState();
				
				
				
				if(SuccessMessage != null && SuccessMessage.length() > 0)
				{
					RenderScene msgDialog = Utilities.constructSmallModalMessage("Mission Success", SuccessMessage, _State._Renderer);
					planetState.addModalPopup(msgDialog);			
				}
			}
			else
			{
				RenderScene msgDialog = Utilities.constructSmallModalMessage("Failed Mission", FailMessage, _State._Renderer);
				planetState.addModalPopup(msgDialog);	
			}
			

			
			// Items are taken back in both outcomes, one removeItemFromPlayer call per item,
			// mirroring accepted().
			if (ItemId != -1)
			{
				ItemPropertyStore.ItemProperties resource = ItemPropertyStore.ItemByTemplateID[ItemId];
				for(int n = 0; n < NumberOfItems; ++n)
					ItemManagement.removeItemFromPlayer(resource, _State);
			}
			
			
			Finished = true;
			super.action();
		}
		
	}
	@Override
	public int getSpaceUsedByMission() {

		return 0;
	}
	@Override
	public void accepted()
	{
		super.accepted();
	
		if (ItemId != -1)
		{
			ItemPropertyStore.ItemProperties resource = ItemPropertyStore.ItemByTemplateID[ItemId];
			for(int n = 0; n < NumberOfItems; ++n)
				ItemManagement.addItemToPlayer(resource, _State);
		}
	}
	@Override
	protected void serializeToDataString()
	{

		Data = "";
		Data += ItemId + ";";
		Data += CreditReward + ";";
		Data += NumberOfItems + ";";
		Data += TargetPlanetId+ ";";
		Data += NumberOfLandings + ";";
		Data += FailMessage + ";";	

		Data += SuccessMessage + ";";			
			
		
	}

	@Override
	protected void loadFromDataString()
	{
		// split drops trailing empty strings. For example, "4;100;3;9;2;;;" yields five fields, so
		// the length checks keep the current messages instead of failing.
		String[] stuff = Data.split(";");
		ItemId = Integer.parseInt(stuff[0]);
		CreditReward = Integer.parseInt(stuff[1]);
		NumberOfItems = Integer.parseInt(stuff[2]);	
		TargetPlanetId = Integer.parseInt(stuff[3]);	
		NumberOfLandings = Integer.parseInt(stuff[4]);
		if (stuff.length > 5)
			FailMessage = stuff[5];
	
		if (stuff.length > 6)
			SuccessMessage = stuff[6];
	}

}
