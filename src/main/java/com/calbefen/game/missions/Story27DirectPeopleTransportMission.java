/*
 * Spawns two fleets when the player enters the delivery system and otherwise inherits
 * DirectTransportMission unchanged. Each entry into TargetSystemId deploys thirteen ships. Seven
 * Mora-template ships are deployed with the extra true argument: four battleships, one cruiser and
 * two frigates. Six plain SS ships sit near the origin: two battleships and four bombers. The
 * check always returns false, so the spawn is only a side effect of entering the system.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.objects.Ship;

public class Story27DirectPeopleTransportMission extends DirectTransportMission
{
	

	public Story27DirectPeopleTransportMission(GalacticGameState gameState)
	{
		super(gameState);
		// Type is assigned after the parent constructor, so MT_STORY27 replaces whatever value
		// DirectTransportMission stored.
		Type = MT_STORY27;
	}
	
	
	@Override
	public boolean checkConditions_OnEnterSystem(GalacticGameState gameState)
	{
		// Nothing here records that the fleet was spawned, so every entry into the target system
		// adds thirteen more ships.
		if (gameState.SolarSystem.PKID == this.TargetSystemId)
		{
			
			
			Ship tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Battleship_Mora.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			// x is the draw minus 500 and y is the draw minus 1000. A draw of 0 places the ship at
			// (-500, -1000), and a draw of 1999 places it at (1499, 999).
			PointF pos = new PointF(GalacticGameState.Random.nextInt(2000) - 500, GalacticGameState.Random.nextInt(2000) - 1000);
			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0, true);
			_State.annouceNewShipInSystem(tH5Battleship);

			
			
			tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Battleship_Mora.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			pos = new PointF(GalacticGameState.Random.nextInt(2000) - 500, GalacticGameState.Random.nextInt(2000) - 1000);
			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0, true);
			_State.annouceNewShipInSystem(tH5Battleship);
			
			tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Battleship_Mora.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			// These two battleships have fixed points at x = -5000, y = ±2000, well outside the
			// random spread used for the others.
			pos = new PointF(-5000, -2000);
			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0, true);
			_State.annouceNewShipInSystem(tH5Battleship);
			
			tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Battleship_Mora.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			pos = new PointF(-5000, 2000);
			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0, true);
			_State.annouceNewShipInSystem(tH5Battleship);
			
			
			// The cruiser uses the same random spread as the first two battleships.
			tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Cruiser_Mora.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			pos = new PointF(GalacticGameState.Random.nextInt(2000) - 500, GalacticGameState.Random.nextInt(2000) - 1000);
			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0, true);
			_State.annouceNewShipInSystem(tH5Battleship);
			
			
			tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Frigate_Mora.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			// Frigates subtract 1000 from x as well, so a draw of 0 gives -1000 and 1999 gives
			// 999, centring them horizontally on 0.
			pos = new PointF(GalacticGameState.Random.nextInt(2000) - 1000, GalacticGameState.Random.nextInt(2000) - 1000);

			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0, true);
			_State.annouceNewShipInSystem(tH5Battleship);
			
			tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Frigate_Mora.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			pos = new PointF(GalacticGameState.Random.nextInt(2000) - 1000, GalacticGameState.Random.nextInt(2000) - 1000);

			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0, true);
			_State.annouceNewShipInSystem(tH5Battleship);
			
			
			
			// The plain SS ships are deployed without the extra true argument, at fixed points.
			// The two battleships sit at (250, 250) and (-250, -250).
			tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Battleship.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			pos = new PointF(250, 250);
			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0);
			_State.annouceNewShipInSystem(tH5Battleship);
		

			
			tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Battleship.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			pos = new PointF(-250, -250);
			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0);
			_State.annouceNewShipInSystem(tH5Battleship);
			
			// The four bombers are clustered within 50 of the origin, at (50,50), (25,25), (0,0)
			// and (-25,25).
			tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Bomber.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			pos = new PointF(50, 50);
			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0);
			_State.annouceNewShipInSystem(tH5Battleship);
			
			tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Bomber.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			pos = new PointF(25, 25);
			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0);
			_State.annouceNewShipInSystem(tH5Battleship);
			
			tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Bomber.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			pos = new PointF(0, 0);
			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0);
			_State.annouceNewShipInSystem(tH5Battleship);
		
			
			tH5Battleship = ShipFactory.createShip(_State, ShipPropertyStore.SS_Bomber.TemplateID);
			tH5Battleship.Faction = Database.Instance.getFactionById(tH5Battleship.FactionId + 1);
			pos = new PointF(-25, 25);
			ShipFactory.deployShip(tH5Battleship, _State, pos, pos, false, 0);
			_State.annouceNewShipInSystem(tH5Battleship);
			
		}
		// Always false, so entering the system never reports this condition as met.
		return false;
	}
	
	

}
