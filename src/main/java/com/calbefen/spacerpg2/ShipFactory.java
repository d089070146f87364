/*
 * Builds ships from templates and puts them into a running game. createShip maps a numeric ship
 * type to a property template and a faction id, and advances the shared NextShipDepth counter. The
 * deploy methods then place the ship, add its graphics to the scene at fixed layers, register it
 * with the game state and arm it. Except for deployShipNoAI, they also build an AI, enter a series
 * of AI states chosen from the ship's template and flags, and queue that AI on the AI manager.
 * generateWeapons reads the template's weapon ids alongside WeaponSlots, six entries per
 * hardpoint, and creates each weapon with its scene nodes; generateWeaponsMainMenu does the same
 * for the menu screen.
 */
package com.calbefen.spacerpg2;

import android.graphics.PointF;
import android.util.Log;

import com.calbefen.spacerpg2.AI.AI;
import com.calbefen.spacerpg2.AI.AttackingAIState;
import com.calbefen.spacerpg2.AI.CorvetteAIState;
import com.calbefen.spacerpg2.AI.DroneDefaultAIState;
import com.calbefen.spacerpg2.AI.EscortDefaultAIState;
import com.calbefen.spacerpg2.AI.FighterDefaultAIState;
import com.calbefen.spacerpg2.AI.FormationAIState;
import com.calbefen.spacerpg2.AI.HyperInAIState;
import com.calbefen.spacerpg2.AI.MiningAIState;
import com.calbefen.spacerpg2.AI.PirateAIState;
import com.calbefen.spacerpg2.objects.Ship;
import com.calbefen.spacerpg2.objects.Weapon;
import com.calbefen.spacerpg2.weapons.WeaponFactory;

/**
 * Holds no state of its own; every member is static and works on the ship and state it is given.
 */
public class ShipFactory {
	/**
	 * Places and arms a ship exactly as deployShip does, but creates no AI, so nothing is queued
	 * on AIManager. The weapon override is always off here.
	 */
	public static void deployShipNoAI(Ship ship, GalacticGameState state, PointF pos, PointF oldpos) {
		ship.Graphic.setPosition(pos);
		// The old position comes from a separate argument instead of being copied from pos, so the
		// caller decides the ship's starting previous position.
		ship.OldPositionX = oldpos.x;
		ship.OldPositionY = oldpos.y;
		// nextInt(360) gives a random whole value from 0 to 359, so each deployed ship starts at a
		// different heading.
		ship.Graphic.setRotation(GalacticGameState.Random.nextInt(360));
		// Hull and health bar go on layer 3 and exhaust on layer 0; weapons from generateWeapons
		// go on layer 2, between them.
		state.Scene.addNode(ship.Graphic, 3);
		state.Scene.addNode(ship.ExhaustGraphics, 0);
		state.Scene.addNode(ship.HealthBarGraphics, 3);
		state.addGameObject(ship);
		generateWeapons(ship, ship.Properties, state, false);
	}
	
	/**
	 * Same as the full overload with InheritorWeaponOverride set to false.
	 */
	public static void deployShip(Ship ship, GalacticGameState state, PointF pos, PointF oldpos, boolean HyperIn, int HyperStopDistance) {
		deployShip(ship, state, pos, oldpos, HyperIn, HyperStopDistance, false);
	}
	
	public static void deployShip(Ship ship, GalacticGameState state, PointF pos, PointF oldpos, boolean HyperIn, int HyperStopDistance, boolean InheritorWeaponOverride) {
		ship.Graphic.setPosition(pos);
		ship.OldPositionX = oldpos.x;
		ship.OldPositionY = oldpos.y;
		ship.Graphic.setRotation(GalacticGameState.Random.nextInt(360));
		state.Scene.addNode(ship.Graphic, 3);
		state.Scene.addNode(ship.ExhaustGraphics, 0);
		state.Scene.addNode(ship.HealthBarGraphics, 3);
		state.addGameObject(ship);
		// With InheritorWeaponOverride true, weapon ids 17 and 3 are rewritten to 16 and 11 before
		// arming.
		generateWeapons(ship, ship.Properties, state, InheritorWeaponOverride);
		
		AI ai = new AI(state, ship);
		// The corvette state is skipped when state.PatrolShip is set. The match is by TemplateID,
		// so any template sharing either corvette's id also qualifies.
		if (!state.PatrolShip && (ship.Properties.TemplateID == ShipPropertyStore.SS_Corvette.TemplateID || ship.Properties.TemplateID == ShipPropertyStore.Republic_Corvette.TemplateID)) {
			CorvetteAIState cstate = new CorvetteAIState(ai);
			ai.enterState(cstate);
		}
		
		// This check compares the template object itself, unlike the TemplateID checks around it.
		// A different template object that carries the mining ship's id does not match.
		if (ship.Properties == ShipPropertyStore.Independent_MiningShip) {
			MiningAIState mstate = new MiningAIState(ai);
			ai.enterState(mstate);
		}
		
		if (ship.Properties.TemplateID == ShipPropertyStore.Pirate_Raider.TemplateID || ship.Properties.TemplateID == ShipPropertyStore.Pirate_Marauder.TemplateID) {
			PirateAIState pstate = new PirateAIState(ai);
			ai.enterState(pstate);
		}
		
		// If EscortShip is set, the AI escorts that ship and then also enters the formation state.
		// If only IsEscort is set, it escorts state._PlayerShip and gets no formation state.
		if (ship.IsEscort || ship.EscortShip != null) {
			EscortDefaultAIState fstate = new EscortDefaultAIState(ai, ship.EscortShip != null ? ship.EscortShip : state._PlayerShip);
			ai.enterState(fstate);
			
			if (ship.EscortShip != null) {
				FormationAIState astate = new FormationAIState(ai);
				ai.enterState(astate);
			}
		}
		// The hyper-in state is entered last, after every other state chosen above.
		// HyperStopDistance is passed to it unchanged.
		if (HyperIn) {
			HyperInAIState hstate = new HyperInAIState(ai, HyperStopDistance);
			ai.enterState(hstate);
		}
		// The AI is only appended to AIManager._AIsToAdd; this line is what hands it to the
		// manager.
		state.AIManager._AIsToAdd.add(ai);
	}
	
	/**
	 * Same as the full overload with InheritorWeaponOverride set to false.
	 */
	public static void deployFighter(Ship ship, GalacticGameState state, Ship parentShip, PointF pos, PointF oldpos) {
		deployFighter(ship, state, parentShip, pos, oldpos, false);
	}
	
	public static void deployFighter(Ship ship, GalacticGameState state, Ship parentShip, PointF pos, PointF oldpos, boolean InheritorWeaponOverride) {
		ship.Graphic.setPosition(pos);
		ship.OldPositionX = oldpos.x;
		ship.OldPositionY = oldpos.y;
		ship.Graphic.setRotation(GalacticGameState.Random.nextInt(360));
		state.Scene.addNode(ship.Graphic, 3);
		state.Scene.addNode(ship.ExhaustGraphics, 0);
		state.Scene.addNode(ship.HealthBarGraphics, 3);
		state.addGameObject(ship);
		// The fighter takes its parent's Hostiles value before weapons are generated and its AI is
		// built.
		ship.Hostiles = parentShip.Hostiles;
		generateWeapons(ship, ship.Properties, state, InheritorWeaponOverride);
		
		AI ai = new AI(state, ship);
		// The fighter default state, tied to parentShip, is entered first and the attacking state
		// second.
		FighterDefaultAIState fstate = new FighterDefaultAIState(ai, parentShip);
		ai.enterState(fstate);
		AttackingAIState astate = new AttackingAIState(ai);
		ai.enterState(astate);
		
		state.AIManager._AIsToAdd.add(ai);
	}
	
	/**
	 * Marks the ship as an escort and a drone and gives it the faction found at
	 * ShipFactories[FactionId]. FactionId must therefore already be set, as createShip does. The
	 * drone copies the parent's rotation instead of a random one. It gets no exhaust node, and its
	 * two scene nodes are added with the extra true flag. The same ship object is returned.
	 */
	public static Ship deployDrone(Ship ship, GalacticGameState state, Ship parentShip, PointF pos, PointF oldpos) {
		ship.IsEscort = true;
		ship.IsDrone = true;
		ship.Faction = GalacticGameState.ShipFactories[ship.FactionId].Faction;
		ship.Graphic.setPosition(pos);
		ship.OldPositionX = oldpos.x;
		ship.OldPositionY = oldpos.y;
		ship.Hostiles = parentShip.Hostiles;
		ship.Graphic.setRotation(parentShip.Graphic.getRotation());
		state.Scene.addNode(ship.Graphic, 3, true);
		state.Scene.addNode(ship.HealthBarGraphics, 3, true);
		state.addGameObject(ship);
		generateWeapons(ship, ship.Properties, state, false);
		
		AI ai = new AI(state, ship);
		DroneDefaultAIState fstate = new DroneDefaultAIState(ai, parentShip);
		ai.enterState(fstate);
		
		state.AIManager._AIsToAdd.add(ai);
		
		return ship;
	}
	
	/**
	 * Ids of -1 mark empty hardpoints: their ship.Weapons entry stays null, but the slot offset
	 * still moves on. The alternate arrays are read against the same WeaponSlots, so index i
	 * always maps to hardpoint i.
	 */
	public static void generateWeapons(Ship ship, Ship.PropertiesTemplate type, GalacticGameState state, boolean InheritorWeaponOverride) {
		int hardpointnum = 0;
		int[] Weapons = type.Weapons;
		
		// The rewrite goes into a copy of the template's Weapons array, so only this ship is
		// affected and later ships built from the same template keep their own weapons.
		if (InheritorWeaponOverride) {
			Weapons = Weapons.clone();
			for (int i = 0; i < Weapons.length; i++) {
					if (Weapons[i] == 17) {
						Weapons[i] = 16;
					}
					if (Weapons[i] == 3) {
						Weapons[i] = 11;
					}
			}
		}
		// Picks OtherWeapons one time in three. This replaces the whole array, so an override
		// rewrite made above is dropped whenever an alternate list is picked.
		if (type.OtherWeapons != null && GalacticGameState.Random.nextInt(3) == 0)
		{
			Weapons = type.OtherWeapons;
		}
		
		// This is checked after OtherWeapons and wins if both rolls hit. RareWeapons is picked one
		// time in six, whatever the first roll gave.
		if (type.RareWeapons != null && GalacticGameState.Random.nextInt(6) == 0)
		{
			Weapons = type.RareWeapons;
		}
		
		// Each hardpoint takes six entries in WeaponSlots
		ship.Weapons = new Weapon[Weapons.length];
		for (int i = 0; i < Weapons.length; i++) {
			if (Weapons[i] == -1) {
				hardpointnum += 6;
				continue;
			}
			
			int weapon = Weapons[i];
			// Per hardpoint, offsets 1 and 2 give the mount position and offsets 3, 4 and 5 are
			// passed through; offset 0 is not read here. Example: the third entry, with no empty
			// slots before it, has hardpointnum 12 and reads slots 13 to 17.
			ship.Weapons[i] = WeaponFactory.GetWeaponForShip(state, ship, new PointF(type.WeaponSlots[hardpointnum + 1], type.WeaponSlots[hardpointnum + 2]), type.WeaponSlots[hardpointnum + 3], type.WeaponSlots[hardpointnum + 4], type.WeaponSlots[hardpointnum + 5], weapon);
			if (ship.Weapons[i] == null)
				Log.e("ORIN", "weapon type '" + weapon + "' was null for ship " + type.TemplateID);
			
			if (state.Scene == null)
				Log.e("ORIN", "STATE SCENE WAS NULL");
			
			if (ship.Weapons.length <= i)
				Log.e("ORIN", "index is larger than weapon length:" + i + " for weapon length " + ship.Weapons.length + " for ship " + type.TemplateID);
			// Fire and cooldown graphics are added only when FPS_BOOST_MODE is off; in boost mode
			// only the weapon's main graphic goes into the scene.
			state.Scene.addNode(ship.Weapons[i].Graphic, 2);
			if (ship.Weapons[i].FireGraphic != null && !GalacticGameState.FPS_BOOST_MODE) {
				state.Scene.addNode(ship.Weapons[i].FireGraphic, 0);
			}
			if (ship.Weapons[i].CoolDownGraphic != null && !GalacticGameState.FPS_BOOST_MODE) {
				state.Scene.addNode(ship.Weapons[i].CoolDownGraphic, 0);
			}
			
			// The offset grows by 6 for each array index, used or empty. WeaponSlots needs at
			// least 6 × (i + 1) entries for the last non-empty index i.
			hardpointnum += 6;
		}
	}
	
	/**
	 * Like generateWeapons, but without the RareWeapons roll or the weapon override. It passes no
	 * game state to WeaponFactory and marks each added graphic as a UI component before adding it
	 * to the menu scene.
	 */
	public static void generateWeaponsMainMenu(Ship ship, Ship.PropertiesTemplate type, MainMenuState state) {
		int hardpointnum = 0;
		int[] Weapons = type.Weapons;
		
		if (type.OtherWeapons != null && GalacticGameState.Random.nextInt(3) == 0)
		{
			Weapons = type.OtherWeapons;
		}
		
		ship.Weapons = new Weapon[Weapons.length];
		for (int i = 0; i < Weapons.length; i++) {
			if (Weapons[i] == -1) {
				hardpointnum += 6;
				continue;
			}
			
			int weapon = Weapons[i];
			// A null game state is passed here because the menu has no GalacticGameState.
			ship.Weapons[i] = WeaponFactory.GetWeaponForShip(null, ship, new PointF(type.WeaponSlots[hardpointnum + 1], type.WeaponSlots[hardpointnum + 2]), type.WeaponSlots[hardpointnum + 3], type.WeaponSlots[hardpointnum + 4], type.WeaponSlots[hardpointnum + 5], weapon);
			if (ship.Weapons[i] == null)
				Log.e("ORIN", "weapon type '" + weapon + "' was null for ship " + type.TemplateID);
			
			if (state.Scene == null)
				Log.e("ORIN", "STATE SCENE WAS NULL");
			
			if (ship.Weapons.length <= i)
				Log.e("ORIN", "index is larger than weapon length:" + i + " for weapon length " + ship.Weapons.length + " for ship " + type.TemplateID);
			// The IsUIComponent flag is set before addNode, on the weapon graphic and on each fire
			// and cooldown graphic added below.
			ship.Weapons[i].Graphic.IsUIComponent = true;
			state.Scene.addNode(ship.Weapons[i].Graphic, 2);
			if (ship.Weapons[i].FireGraphic != null && !GalacticGameState.FPS_BOOST_MODE) {
				ship.Weapons[i].FireGraphic.IsUIComponent = true;
				state.Scene.addNode(ship.Weapons[i].FireGraphic, 0);
			}
			if (ship.Weapons[i].CoolDownGraphic != null && !GalacticGameState.FPS_BOOST_MODE) {
				ship.Weapons[i].CoolDownGraphic.IsUIComponent = true;
				state.Scene.addNode(ship.Weapons[i].CoolDownGraphic, 0);
			}
			
			hardpointnum += 6;
		}
	}
	
	/**
	 * Maps shipType to a template and FactionId, and for some types sets CanDropCargo or
	 * NumFighters. Types not set here keep whatever the Ship constructor gave them.
	 */
	public static Ship createShip(GalacticGameState state, int shipType) {
		Ship ship;
		switch (shipType) {
		case 0:
			ship = new Ship(state, ShipPropertyStore.SS_Battleship, GalacticGameState.NextShipDepth);
			ship.FactionId = 0;
			break;
		case 1:
			ship = new Ship(state, ShipPropertyStore.SS_Cruiser, GalacticGameState.NextShipDepth);
			ship.FactionId = 0;
			break;
		case 2:
			ship = new Ship(state, ShipPropertyStore.SS_BlockadeRunner, GalacticGameState.NextShipDepth);
			ship.FactionId = 0;
			break;
		case 3:
			ship = new Ship(state, ShipPropertyStore.SS_Frigate, GalacticGameState.NextShipDepth);
			ship.FactionId = 0;
			break;
		case 4:
			ship = new Ship(state, ShipPropertyStore.SS_Corvette, GalacticGameState.NextShipDepth);
			ship.FactionId = 0;
			break;
		case 5:
			ship = new Ship(state, ShipPropertyStore.SS_Bomber, GalacticGameState.NextShipDepth);
			ship.FactionId = 0;
			break;
		case 6:
			ship = new Ship(state, ShipPropertyStore.Republic_Battleship, GalacticGameState.NextShipDepth);
			ship.FactionId = 1;
			break;
		case 7:
			ship = new Ship(state, ShipPropertyStore.Republic_Cruiser, GalacticGameState.NextShipDepth);
			ship.FactionId = 1;
			break;
		case 8:
			ship = new Ship(state, ShipPropertyStore.Republic_Frigate, GalacticGameState.NextShipDepth);
			ship.FactionId = 1;
			break;
		case 9:
			ship = new Ship(state, ShipPropertyStore.Republic_Gunship, GalacticGameState.NextShipDepth);
			ship.FactionId = 1;
			break;
		case 10:
			ship = new Ship(state, ShipPropertyStore.Republic_Corvette, GalacticGameState.NextShipDepth);
			ship.FactionId = 1;
			break;
		case 11:
			ship = new Ship(state, ShipPropertyStore.Republic_Bomber, GalacticGameState.NextShipDepth);
			ship.FactionId = 1;
			break;
		case 12:
			ship = new Ship(state, ShipPropertyStore.Independent_Crate, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			break;
		case 13:
			ship = new Ship(state, ShipPropertyStore.Independent_Rapier, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			break;
		case 14:
			ship = new Ship(state, ShipPropertyStore.Independent_Courier, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			// CanDropCargo is set per type, from 1 up to 6 for the heavy freighter.
			ship.CanDropCargo = 1;
			break;
		case 15:
			ship = new Ship(state, ShipPropertyStore.Independent_Tug, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			ship.CanDropCargo = 1;
			break;
		case 16:
			ship = new Ship(state, ShipPropertyStore.Independent_Stinger, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			break;
		case 17:
			ship = new Ship(state, ShipPropertyStore.Independent_Horizons, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			ship.CanDropCargo = 1;
			break;
		case 18:
			ship = new Ship(state, ShipPropertyStore.Independent_Tusks, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			break;
		case 19:
			ship = new Ship(state, ShipPropertyStore.Independent_LightFreighter, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			ship.CanDropCargo = 2;
			break;
		case 20:
			ship = new Ship(state, ShipPropertyStore.Independent_Aggressor, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			ship.CanDropCargo = 1;
			break;
		case 21:
			ship = new Ship(state, ShipPropertyStore.Independent_Nova, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			ship.CanDropCargo = 1;
			break;
		case 22:
			ship = new Ship(state, ShipPropertyStore.Independent_SkyHawk, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			ship.CanDropCargo = 2;
			break;
		case 23:
			ship = new Ship(state, ShipPropertyStore.Independent_MediumFreighter, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			ship.CanDropCargo = 3;
			break;
		case 24:
			ship = new Ship(state, ShipPropertyStore.Independent_Constellation, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			ship.CanDropCargo = 2;
			break;
		case 25:
			ship = new Ship(state, ShipPropertyStore.Inheritor_Bomber, GalacticGameState.NextShipDepth);
			ship.FactionId = 4;
			break;
		case 26:
			ship = new Ship(state, ShipPropertyStore.Inheritor_Corvette, GalacticGameState.NextShipDepth);
			ship.FactionId = 4;
			break;
		case 27:
			ship = new Ship(state, ShipPropertyStore.Inheritor_Frigate, GalacticGameState.NextShipDepth);
			ship.FactionId = 4;
			break;
		case 28:
			ship = new Ship(state, ShipPropertyStore.Inheritor_LightCruiser, GalacticGameState.NextShipDepth);
			ship.FactionId = 4;
			break;
		case 29:
			ship = new Ship(state, ShipPropertyStore.Inheritor_HeavyCruiser, GalacticGameState.NextShipDepth);
			ship.FactionId = 4;
			break;
		case 30:
			ship = new Ship(state, ShipPropertyStore.Inheritor_HighBattleship, GalacticGameState.NextShipDepth);
			ship.FactionId = 4;
			break;
		case 31:
			ship = new Ship(state, ShipPropertyStore.Independent_Dreadnought, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			ship.CanDropCargo = 1;
			break;
		case 32:
			ship = new Ship(state, ShipPropertyStore.Independent_DreadnoughtMV, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			ship.CanDropCargo = 1;
			break;
		case 33:
			ship = new Ship(state, ShipPropertyStore.Independent_Nightbird, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			ship.CanDropCargo = 1;
			break;
		case 34:
			ship = new Ship(state, ShipPropertyStore.Independent_Nightblade, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			ship.CanDropCargo = 1;
			break;
		case 35:
			ship = new Ship(state, ShipPropertyStore.Independent_HeavyFreighter, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			ship.CanDropCargo = 6;
			break;
		case 36:
		    ship = new Ship(state, ShipPropertyStore.Pirate_Raider, GalacticGameState.NextShipDepth);
		    ship.FactionId = 6;
		    ship.CanDropCargo = 1;
		    break;
		case 37:
		    ship = new Ship(state, ShipPropertyStore.Pirate_Marauder, GalacticGameState.NextShipDepth);
		    ship.FactionId = 6;
		    ship.CanDropCargo = 2;
		    break;
		case 38:
			ship = new Ship(state, ShipPropertyStore.Independent_MiningShip, GalacticGameState.NextShipDepth);
		    ship.FactionId = 3;
		    ship.CanDropCargo = 1;
		    break;
		case 39:
			ship = new Ship(state, ShipPropertyStore.SS_Battleship_Mora, GalacticGameState.NextShipDepth);
			ship.FactionId = 5;
			break;
		case 40:
			ship = new Ship(state, ShipPropertyStore.SS_Cruiser_Mora, GalacticGameState.NextShipDepth);
			ship.FactionId = 5;
			break;
		case 41:
			ship = new Ship(state, ShipPropertyStore.SS_BlockadeRunner_Mora, GalacticGameState.NextShipDepth);
			ship.FactionId = 5;
			break;
		case 42:
			ship = new Ship(state, ShipPropertyStore.SS_Frigate_Mora, GalacticGameState.NextShipDepth);
			ship.FactionId = 5;
			break;
		case 43:
			ship = new Ship(state, ShipPropertyStore.SS_Corvette_Mora, GalacticGameState.NextShipDepth);
			ship.FactionId = 5;
			break;
		case 44:
			ship = new Ship(state, ShipPropertyStore.SS_Bomber_Mora, GalacticGameState.NextShipDepth);
			ship.FactionId = 5;
			break;
		case 45:
			ship = new Ship(state, ShipPropertyStore.SS_Dreadnought_Mora, GalacticGameState.NextShipDepth);
			ship.FactionId = 5;
			// This is the only type whose NumFighters is set in this factory.
			ship.NumFighters = 2;
			break;
		case 49:
			ship = new Ship(state, ShipPropertyStore.SS_Telkship, GalacticGameState.NextShipDepth);
			ship.FactionId = 0;
			break;
		case 50:
			ship = new Ship(state, ShipPropertyStore.Independent_OrdoFrigate, GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			break;
		case 51:
			ship = new Ship(state, ShipPropertyStore.PlayerFaction_Battleship, GalacticGameState.NextShipDepth);
			ship.FactionId = 2;
			break;
		case 52:
			ship = new Ship(state, ShipPropertyStore.PlayerFaction_Frigate, GalacticGameState.NextShipDepth);
			ship.FactionId = 2;
			break;
		case 53:
			ship = new Ship(state, ShipPropertyStore.PlayerFaction_Fighter, GalacticGameState.NextShipDepth);
			ship.FactionId = 2;
			break;
		default:
			// Every value without a case, including 46 to 48 and anything above 53, is read from
			// ShipsByTemplateID with faction 3. The value must be a valid index into that table.
			ship = new Ship(state, ShipPropertyStore.ShipsByTemplateID[shipType], GalacticGameState.NextShipDepth);
			ship.FactionId = 3;
			break;
		}
		
		// The constructor receives the depth before this increment. If NextShipDepth is 100, this
		// ship gets 100 and the next one gets 105. The counter is static, so all game states share
		// it.
		GalacticGameState.NextShipDepth += 5;
		return ship;
	}
}
