/*
 * Implements a smuggling mission: accepting it loads the contraband into the player's hold, and
 * landing on the target planet pays the reward and removes the cargo. The two condition checks
 * record whether the player last entered a system or landed, and action() branches on that. In
 * space it may spawn a patrol corvette and queues a watcher task that turns ships of the avoided
 * faction hostile once they stay close to the player. Too many landings elsewhere fail the
 * mission, and the cargo is still removed.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import java.util.HashMap;

import com.calbefen.game.IUpdatable;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ItemManagement;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

public class DirectSmugglerMission extends MissionBase
{
	public int ItemId =-1;
	public int CreditReward=0;
	public int NumberOfItems;
	private int NumberOfLandings=0;
	private int LastLandedId=-1;
	private boolean FedUp=false;

	public String FailMessage="";
	public String SuccessMessage="";
	public int TargetPlanetId;

	public int FactionPkidToAvoid=1;
	public DirectSmugglerMission(GalacticGameState gameState)
	{
		super(gameState);
		Type = MT_SMUGGLE;
	}

	@Override
	public int getSpaceUsedByMission()
	{
		if (ItemId==-1)
			return 0;
		// Cargo space is item mass times count, e.g. mass 2 and 10 items reserve 20.
		return ItemPropertyStore.ItemByTemplateID[ItemId].Mass*NumberOfItems;
	}

	@Override
	public boolean checkConditions_OnEnterSystem(GalacticGameState gameState)
	{
		// Always true, so action() runs on every system entry; clearing planetState sends it down
		// the space branch.
		planetState=null;
		ggstate=gameState;
		return true;
	}
	
	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState gameState)
	{
		planetState=gameState;
		// Clearing ggstate marks the landing as the latest event for action().
		ggstate=null;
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
	GalacticGameState ggstate=null;

	@Override
	public void action()
	{
		if (planetState==null)
		{
			if (ggstate==null)
				return;
			// nextInt(10) returning 8 or 9 gives a 2-in-10 chance per system entry.
			if (GalacticGameState.Random.nextInt(10)>7)
			{
				// occasionally spawn a corvette of the system's faction
				int shipTemplate = ShipPropertyStore.SS_Corvette.TemplateID;
				if (ggstate.SolarSystem.Faction.PKID==1)
					shipTemplate=ShipPropertyStore.SS_Corvette.TemplateID;
				else if (ggstate.SolarSystem.Faction.PKID==2)
					shipTemplate=ShipPropertyStore.Republic_Corvette.TemplateID;
				else
					shipTemplate=ShipPropertyStore.SS_Corvette_Mora.TemplateID;

				Ship s=ShipFactory.createShip(ggstate, shipTemplate);
				s.Faction=GalacticGameState.ShipFactories[s.FactionId].Faction;
				ShipFactory.deployShip(s, ggstate, new PointF(0, 0), new PointF(0, 0), false, 0);
				ggstate.annouceNewShipInSystem(s);
			}
			final DirectSmugglerMission mission=this;
			// A new watcher is queued on every system entry; each one stops once it sees the
			// mission finished.
			_State._UpdateTasks.add(new IUpdatable()
			{
				boolean _Finished=false;
				HashMap<Ship,Integer> scantimes=new HashMap<Ship,Integer>();
				DirectSmugglerMission missionCopy=mission;

				@Override
				public void update(long timeSinceLastUpdate)
				{
					if (_Finished)
						return;
					if (mission==null || mission.Finished)
						_Finished=true;

					// Skips this update, without ending the task, while the player ship is dead or
					// has no graphic.
					if (_State==null || _State._PlayerShip==null || !_State._PlayerShip.IsAlive || _State._PlayerShip.Graphic==null)
						return;
					// ships of the avoided faction that stay near the player long enough turn hostile
					for (int i=0;i<_State._Ships.size();i++)
					{
						Ship ship=_State._Ships.get(i);
						if (ship==_State._PlayerShip)
							continue;
						if (ship.Faction.PKID!=FactionPkidToAvoid)
							continue;
						if (!ship.IsAlive)
							continue;
						if (ship.Graphic==null)
							continue;
						float dx= ship.Graphic.getPosition().x-_State._PlayerShip.Graphic.getPosition().x;
						float dy= ship.Graphic.getPosition().y-_State._PlayerShip.Graphic.getPosition().y;

						float limit=200;
						// Squared distances avoid a square root: within 200 units means
						// dx*dx+dy*dy below 40000.
						if (dx*dx+dy*dy<(limit*limit))
						{
							// Each ship keeps its own time in range, reset when it leaves. Once it
							// passes 500, that ship turns hostile.
							Integer prev=scantimes.get(ship);
							int scantime=(prev==null ? 0 : prev)+(int)timeSinceLastUpdate;
							scantimes.put(ship, scantime);
							// The contains check keeps the warning from repeating for a ship that
							// is already hostile.
							if (scantime>500 && !ship.Hostiles.contains(_State._PlayerShip))
							{
								_State.SetNotification("Stop right there Smuggler!");
								ship.Hostiles.add(_State._PlayerShip);
							}
						}
						else
							scantimes.remove(ship);

					}

				}
			});
		}
		else
		{
			// Failing pays nothing, but the cargo is still removed below.
			if (FedUp)
			{
				RenderScene rs = Utilities.constructSmallModalMessage("Failed Mission", FailMessage, _State._Renderer);
				planetState.addModalPopup(rs);
			}
			else
			{
				alertDidSomething();
				_State.CurrentState.Credits += CreditReward;
				_State.saveCurrentState();
				if (SuccessMessage!=null && SuccessMessage.length()>0)
				{
					RenderScene rs = Utilities.constructSmallModalMessage("Mission Success",SuccessMessage, _State._Renderer);
					planetState.addModalPopup(rs);
				}
			}

			//remove items from player
			if (ItemId!=-1)
			{
				ItemPropertyStore.ItemProperties item= ItemPropertyStore.ItemByTemplateID[ItemId];
				// Removes NumberOfItems units, matching what accepted() loaded.
				for (int i=0;i<NumberOfItems;i++)
					ItemManagement.removeItemFromPlayer(item,_State);
			}
			Finished=true;
			super.action();
		}
	}

	@Override
	public void accepted()
	{
		super.accepted();
		if (ItemId!=-1)
		{
			//load items into player
			ItemPropertyStore.ItemProperties item= ItemPropertyStore.ItemByTemplateID[ItemId];
			for (int i=0;i<NumberOfItems;i++)
			{
				ItemManagement.addItemToPlayer(item,_State);
			}
		}
	}

	@Override
	protected void serializeToDataString()
	{
		// Seven fields in the same layout as BringBackTheGoodsMission; FactionPkidToAvoid,
		// LastLandedId and FedUp are not stored, so FactionPkidToAvoid is 1 again after a load.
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
		if (stuff.length>5)
			FailMessage=stuff[5];
		if (stuff.length>6)
			SuccessMessage=stuff[6];
	}
}
