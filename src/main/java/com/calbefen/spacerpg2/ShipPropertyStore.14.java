package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

/**
 * Holds five ship templates as public static fields. Each stays null until its private load method
 * runs, and running a load method again replaces the field with a new template.
 */
public class ShipPropertyStore {

	public static Ship.PropertiesTemplate Drone_PD;
	public static Ship.PropertiesTemplate Drone_Shields;
	public static Ship.PropertiesTemplate Drone_Repair;
	public static Ship.PropertiesTemplate Independent_OrdoFrigate;
	public static Ship.PropertiesTemplate SS_Telkship;
	
	private static void loadDronePD() {
		Drone_PD = new Ship.PropertiesTemplate();
		
		Drone_PD.Title = "Drone PD";
		Drone_PD.Description = "";
		// Template IDs in this class run from 46 to 50, one per template.
		Drone_PD.TemplateID = 46;
		
		Drone_PD.SizeIndicator = 1;
		Drone_PD.Price = 50000;
		Drone_PD.Class = "Drone";
		
		Drone_PD.Hull = 50;
		Drone_PD.Shields = 10;
		Drone_PD.Accel = 0.004f;
		Drone_PD.Turn = 2.5f;
		Drone_PD.Space = 0f;
		Drone_PD.Mass = 50;
		Drone_PD.MaxVel = 2.4f;
		
		// This drone uses the transparent texture and a scale of 8, half that of the other two
		// drones.
		Drone_PD.TextureID = TextureStore.transparent;
		Drone_PD.InitialScale = 8f;
		Drone_PD.ShipyardMenuScale = 8f;
		
		Drone_PD.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Drone_PD.ExhaustTextureStartHeight = 256;
		Drone_PD.ExhaustTextureWidth = 128;
		Drone_PD.NumExhaustTextures = 6;
		
		// A zero-length array gives this drone no exhaust entries, even though the exhaust atlas
		// fields above are still set.
		Drone_PD.ExhaustData = new float[0];
		
		// One circle of three floats. All three drones use the same values.
		Drone_PD.CollisionCircles = new float[] {0f,0f,15f};
		
		Drone_PD.DeathTime = 500;
		Drone_PD.DeathExplosionTextures = TextureStore.explosionAtlas;
		Drone_PD.DeathTextureStartHeight = 0;
		Drone_PD.DeathNumberOfTextures = 6;
		Drone_PD.DeathExplosionScale = 12;
		Drone_PD.DeathBigExplosionType = 0;
		
		Drone_PD.Weapons = new int[] {
				17,
		};
			
		// Six values per weapon slot
		Drone_PD.WeaponSlots = new float[] {
				2, 0, 0, 0, 0, 360,
				0, 0, 0, 0, 0, 0,
		};
		
		Drone_PD.HulkTextures = null;
		
		Drone_PD.RequiresFullGame = false;
	}
	
	private static void loadDroneShields() {
		Drone_Shields = new Ship.PropertiesTemplate();
		
		Drone_Shields.Title = "Drone Shields";
		Drone_Shields.Description = "";
		Drone_Shields.TemplateID = 47;
		
		Drone_Shields.SizeIndicator = 1;
		Drone_Shields.Price = 50000;
		Drone_Shields.Class = "Drone";
		
		Drone_Shields.Hull = 40;
		Drone_Shields.Shields = 20;
		Drone_Shields.Accel = 0.004f;
		Drone_Shields.Turn = 2.5f;
		Drone_Shields.Space = 0f;
		Drone_Shields.Mass = 50;
		Drone_Shields.MaxVel = 2.4f;
		
		Drone_Shields.TextureID = TextureStore.drone_shields;
		Drone_Shields.InitialScale = 16f;
		Drone_Shields.ShipyardMenuScale = 16f;
		
		Drone_Shields.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Drone_Shields.ExhaustTextureStartHeight = 256;
		Drone_Shields.ExhaustTextureWidth = 128;
		Drone_Shields.NumExhaustTextures = 6;
		
		// A zero-length array gives this drone no exhaust entries.
		Drone_Shields.ExhaustData = new float[0];
		
		Drone_Shields.CollisionCircles = new float[] {0f,0f,15f};
		
		Drone_Shields.DeathTime = 500;
		Drone_Shields.DeathExplosionTextures = TextureStore.explosionAtlas;
		Drone_Shields.DeathTextureStartHeight = 0;
		Drone_Shields.DeathNumberOfTextures = 6;
		Drone_Shields.DeathExplosionScale = 12;
		Drone_Shields.DeathBigExplosionType = 0;
		
		// Both the weapon list and the slot array are empty, so this drone carries no weapons.
		Drone_Shields.Weapons = new int[] {};
			
		Drone_Shields.WeaponSlots = new float[] {
		};
		
		Drone_Shields.HulkTextures = null;
		
		Drone_Shields.RequiresFullGame = false;
	}
	
	private static void loadDroneRepair() {
		Drone_Repair = new Ship.PropertiesTemplate();
		
		Drone_Repair.Title = "Drone Repair";
		Drone_Repair.Description = "";
		Drone_Repair.TemplateID = 48;
		
		Drone_Repair.SizeIndicator = 1;
		Drone_Repair.Price = 50000;
		Drone_Repair.Class = "Drone";
		
		Drone_Repair.Hull = 30;
		Drone_Repair.Shields = 30;
		Drone_Repair.Accel = 0.004f;
		Drone_Repair.Turn = 2.5f;
		Drone_Repair.Space = 0f;
		Drone_Repair.Mass = 50;
		Drone_Repair.MaxVel = 2.4f;
		
		Drone_Repair.TextureID = TextureStore.drone_repair;
		Drone_Repair.InitialScale = 16f;
		Drone_Repair.ShipyardMenuScale = 16f;
		
		Drone_Repair.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Drone_Repair.ExhaustTextureStartHeight = 256;
		Drone_Repair.ExhaustTextureWidth = 128;
		Drone_Repair.NumExhaustTextures = 6;
		
		// A zero-length array gives this drone no exhaust entries.
		Drone_Repair.ExhaustData = new float[0];
		
		Drone_Repair.CollisionCircles = new float[] {0f,0f,15f};
		
		Drone_Repair.DeathTime = 500;
		Drone_Repair.DeathExplosionTextures = TextureStore.explosionAtlas;
		Drone_Repair.DeathTextureStartHeight = 0;
		Drone_Repair.DeathNumberOfTextures = 6;
		Drone_Repair.DeathExplosionScale = 12;
		Drone_Repair.DeathBigExplosionType = 0;
		
		// Both the weapon list and the slot array are empty, so this drone carries no weapons.
		Drone_Repair.Weapons = new int[] {};
			
		Drone_Repair.WeaponSlots = new float[] {
		};
		
		Drone_Repair.HulkTextures = null;
		
		Drone_Repair.RequiresFullGame = false;
	}
	
	private static void loadSSTelkship() {
		SS_Telkship = new Ship.PropertiesTemplate();
		
		SS_Telkship.Title = "SS. Telkship";
		SS_Telkship.Description = "Custom designed for the Telk, this ship is an all-purpose super-capital flagship.";
		SS_Telkship.TemplateID = 49;
		
		SS_Telkship.SizeIndicator = 5;
		SS_Telkship.Price = 5000000;
		SS_Telkship.Class = "Telkship";
		
		SS_Telkship.Hull = 850;
		SS_Telkship.Shields = 1250;
		SS_Telkship.Accel = 0.0008f;
		SS_Telkship.Turn = 0.9f;
		SS_Telkship.Space = 300f;
		SS_Telkship.Mass = 500;
		SS_Telkship.MaxVel = 1.3f;
		
		SS_Telkship.TextureID = TextureStore.faction1Telkship;
		SS_Telkship.InitialScale = 256f;
		// The int literal 90 widens to float. It is well below the in-game scale of 256, just as
		// the Ordo Frigate uses 48 against 64.
		SS_Telkship.ShipyardMenuScale = 90;
		
		SS_Telkship.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		SS_Telkship.ExhaustTextureStartHeight = 0;
		SS_Telkship.ExhaustTextureWidth = 128;
		SS_Telkship.NumExhaustTextures = 6;
		
		// Five floats per exhaust, so 30 floats give six exhausts. The rows come in pairs whose
		// first values differ only in sign, for example -0.03 and 0.03.
		SS_Telkship.ExhaustData = new float[30];
		SS_Telkship.ExhaustData[0] = -0.03f; SS_Telkship.ExhaustData[1] = -0.64f; SS_Telkship.ExhaustData[2] = 0.2f; SS_Telkship.ExhaustData[3] = 0.2f; SS_Telkship.ExhaustData[4] = 0f;
		SS_Telkship.ExhaustData[5] = 0.03f; SS_Telkship.ExhaustData[6] = -0.64f; SS_Telkship.ExhaustData[7] = 0.2f; SS_Telkship.ExhaustData[8] = 0.2f; SS_Telkship.ExhaustData[9] = 0f;
		SS_Telkship.ExhaustData[10] = -0.065f; SS_Telkship.ExhaustData[11] = -0.62f; SS_Telkship.ExhaustData[12] = 0.2f; SS_Telkship.ExhaustData[13] = 0.2f; SS_Telkship.ExhaustData[14] = 0f;
		SS_Telkship.ExhaustData[15] = 0.065f; SS_Telkship.ExhaustData[16] = -0.62f; SS_Telkship.ExhaustData[17] = 0.2f; SS_Telkship.ExhaustData[18] = 0.2f; SS_Telkship.ExhaustData[19] = 0f;
		SS_Telkship.ExhaustData[20] = -0.1f; SS_Telkship.ExhaustData[21] = -0.6f; SS_Telkship.ExhaustData[22] = 0.2f; SS_Telkship.ExhaustData[23] = 0.2f; SS_Telkship.ExhaustData[24] = 0f;
		SS_Telkship.ExhaustData[25] = 0.1f; SS_Telkship.ExhaustData[26] = -0.6f; SS_Telkship.ExhaustData[27] = 0.2f; SS_Telkship.ExhaustData[28] = 0.2f; SS_Telkship.ExhaustData[29] = 0f;
		
		// Three floats per circle, so these 21 floats give seven circles, each with a first value
		// of 0.
		SS_Telkship.CollisionCircles = new float[] {0f,70f,35f, 0f,35f,30f, 0f,0f,40f, 0f,-35f,40f, 0f,-60f,40f, 0f,-80f,30f, 0f,100f,30f};
		
		SS_Telkship.DeathTime = 3000;
		SS_Telkship.DeathExplosionTextures = TextureStore.explosionAtlas;
		SS_Telkship.DeathTextureStartHeight = 0;
		SS_Telkship.DeathNumberOfTextures = 6;
		SS_Telkship.DeathExplosionScale = 32;
		SS_Telkship.DeathBigExplosionType = 4;
		
		// Eleven weapon IDs here, and eleven six-value slots below (11 × 6 = 66 floats). In the
		// paired slots, the second and fifth values (and the fourth where nonzero) flip sign.
		SS_Telkship.Weapons = new int[] {
				15,
				15,
				20,
				20,
				17,
				17,
				17,
				17,
				1,
				17,
				17,
		};
			
		// Six values per weapon slot
		SS_Telkship.WeaponSlots = new float[] {
				2, 50, -68, 0, -80, 180,
				
				2, -50, -68, 0, 80, 180,
				
				1, 40, 100, 0, -70, 180,
				
				1, -40, 100, 0, 70, 180,
				
				0, 20, 133, 0, -30, 210,
				
				0, -20, 133, 0, 30, 210,
				
				0, 30, 40, -90, -90, 210,
				
				0, -30, 40, 90, 90, 210,
				
				2, 0, 0, 0, 0, 240,
				
				0, 50, -10, -90, -90, 240,
				
				0, -50, -10, 90, 90, 240,
				
		};
		
		SS_Telkship.HulkTextures = null;
		
		// Among these five templates, only the Telkship requires the full game.
		SS_Telkship.RequiresFullGame = true;
	}

	
	private static void loadIndependentOrdoFrigate() {
		Independent_OrdoFrigate = new Ship.PropertiesTemplate();
		
		Independent_OrdoFrigate.Title = "Ordo Frigate";
		Independent_OrdoFrigate.Description = "An interesting asymmetrical design, the Ordo Frigate is known for not being much to look at, but can pack a punch if needed.";
		Independent_OrdoFrigate.TemplateID = 50;
		
		Independent_OrdoFrigate.SizeIndicator = 3;
		Independent_OrdoFrigate.Price = 310000;
		Independent_OrdoFrigate.Class = "Frigate";
		
		Independent_OrdoFrigate.Hull = 200;
		Independent_OrdoFrigate.Shields = 300;
		Independent_OrdoFrigate.Accel = 0.002f;
		Independent_OrdoFrigate.Turn = 1.8f;
		Independent_OrdoFrigate.Space = 100f;
		Independent_OrdoFrigate.Mass = 100;
		Independent_OrdoFrigate.MaxVel = 2.7f;
		
		Independent_OrdoFrigate.TextureID = TextureStore.independentShip19OrdoFrigate;
		Independent_OrdoFrigate.InitialScale = 64f;
		Independent_OrdoFrigate.ShipyardMenuScale = 48f;
		
		Independent_OrdoFrigate.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Independent_OrdoFrigate.ExhaustTextureStartHeight = 0;
		Independent_OrdoFrigate.ExhaustTextureWidth = 128;
		Independent_OrdoFrigate.NumExhaustTextures = 6;
		
		// Five floats per exhaust, so 15 floats give three exhausts. Unlike the Telkship rows,
		// these are not mirrored pairs.
		Independent_OrdoFrigate.ExhaustData = new float[15];
		Independent_OrdoFrigate.ExhaustData[0] = -0.1f; Independent_OrdoFrigate.ExhaustData[1] = -0.78f; Independent_OrdoFrigate.ExhaustData[2] = 0.6f; Independent_OrdoFrigate.ExhaustData[3] = 0.6f; Independent_OrdoFrigate.ExhaustData[4] = 0f;
		Independent_OrdoFrigate.ExhaustData[5] = 0.14f; Independent_OrdoFrigate.ExhaustData[6] = -0.78f; Independent_OrdoFrigate.ExhaustData[7] = 0.6f; Independent_OrdoFrigate.ExhaustData[8] = 0.6f; Independent_OrdoFrigate.ExhaustData[9] = 0f;
		Independent_OrdoFrigate.ExhaustData[10] = 0.02f; Independent_OrdoFrigate.ExhaustData[11] = -0.82f; Independent_OrdoFrigate.ExhaustData[12] = 0.8f; Independent_OrdoFrigate.ExhaustData[13] = 0.8f; Independent_OrdoFrigate.ExhaustData[14] = 0f;
		
		// Two circles of three floats each, six floats in all.
		Independent_OrdoFrigate.CollisionCircles = new float[] {0f,20f,20f, 0f,-20f,20f};
		
		Independent_OrdoFrigate.DeathTime = 1600;
		Independent_OrdoFrigate.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_OrdoFrigate.DeathTextureStartHeight = 0;
		Independent_OrdoFrigate.DeathNumberOfTextures = 6;
		Independent_OrdoFrigate.DeathExplosionScale = 12;
		Independent_OrdoFrigate.DeathBigExplosionType = 0;
		
		// Two weapon IDs here, and two six-value slots below (12 floats).
		Independent_OrdoFrigate.Weapons = new int[] {
				20,
				42,
		};
			
		// Six values per weapon slot
		Independent_OrdoFrigate.WeaponSlots = new float[] {
				1, 11, 25, 0, -60, 120,
				
				4, -10, 20, 0, 0, 0,
		};
		
		Independent_OrdoFrigate.HulkTextures = null;
		
		Independent_OrdoFrigate.RequiresFullGame = false;
	}

}
