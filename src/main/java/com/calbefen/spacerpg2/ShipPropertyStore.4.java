package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

/**
 * Fills in the ship templates for the Republic and Independent factions,
 * one loader method per ship.
 */
public class ShipPropertyStore
{
    /**
     * Each template field stays null until its load method runs. Every loader assigns a newly
     * created template, so code holding a reference from an earlier load keeps the old object.
     */
    public static Ship.PropertiesTemplate Republic_Gunship;
		public static Ship.PropertiesTemplate Republic_Corvette;
		public static Ship.PropertiesTemplate Republic_Bomber;
    
    public static Ship.PropertiesTemplate Independent_Crate;
    public static Ship.PropertiesTemplate Independent_Rapier;
		public static Ship.PropertiesTemplate Independent_Courier;
  
    
    /**
     * Gives Republic_Gunship a new template. It is the only loader that fills OtherWeapons and
     * RareWeapons.
     */
    private static void loadRepublicGunship()
    {
        Republic_Gunship = new Ship.PropertiesTemplate();
        Republic_Gunship.Title = "R. Gunship";
        Republic_Gunship.Description = "The Republic has a tendency to try cram as many heavy weapons as possible onto their ships, and the Gunship is no exception.";
        // TemplateIDs in this class run 9 through 14, one per template.
        Republic_Gunship.TemplateID = 9;
        Republic_Gunship.SizeIndicator = 3;
        Republic_Gunship.Price = 410000;
        Republic_Gunship.Class = "Frigate";
        Republic_Gunship.Hull = 250;
        Republic_Gunship.Shields = 350;
        Republic_Gunship.Accel = 0.001f;
        Republic_Gunship.Turn = 1.5f;
        Republic_Gunship.Space = 100;
        Republic_Gunship.Mass = 80;
        Republic_Gunship.MaxVel = 2.2f;
        Republic_Gunship.TextureID = TextureStore.faction2AttackFrigate;
        Republic_Gunship.InitialScale = 64.0f;
        
        // All six templates share this exhaust atlas, start height 256, width 128 and six
        // textures. Only ExhaustData varies between ships.
        Republic_Gunship.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        Republic_Gunship.ExhaustTextureStartHeight = 256;
        Republic_Gunship.ExhaustTextureWidth = 128;
        Republic_Gunship.NumExhaustTextures = 6;
        // ExhaustData holds five floats per exhaust, so its length must stay a multiple of five.
        // Fifteen floats give three exhausts here, and the second and third mirror each other on
        // their first value (0.1 and -0.1).
        Republic_Gunship.ExhaustData = new float[15];
        Republic_Gunship.ExhaustData[0] = 0.0f;
        Republic_Gunship.ExhaustData[1] = -0.9f;
        Republic_Gunship.ExhaustData[2] = 0.9f;
        Republic_Gunship.ExhaustData[3] = 0.95f;
        Republic_Gunship.ExhaustData[4] = 0.0f;
        Republic_Gunship.ExhaustData[5] = 0.1f;
        Republic_Gunship.ExhaustData[6] = -0.8f;
        Republic_Gunship.ExhaustData[7] = 0.7f;
        Republic_Gunship.ExhaustData[8] = 0.7f;
        Republic_Gunship.ExhaustData[9] = 0.0f;
        
        Republic_Gunship.ExhaustData[10] = -0.1f;
        Republic_Gunship.ExhaustData[11] = -0.8f;
        Republic_Gunship.ExhaustData[12] = 0.7f;
        Republic_Gunship.ExhaustData[13] = 0.7f;
        Republic_Gunship.ExhaustData[14] = 0.0f;
        
        // CollisionCircles is read in triples. Nine floats give three circles at -15, 0 and 15 on
        // the first value, and the middle circle has the largest third value (30 against 20).
        Republic_Gunship.CollisionCircles = new float[]{ -15.0f,0,20.0f,
                                                        0.0f,0,30.0f,
                                                        15.0f,0,20.0f};
        
        // Every template uses the same explosion atlas, start height 0 and six textures. Only
        // DeathTime, DeathExplosionScale and DeathBigExplosionType vary.
        Republic_Gunship.DeathTime = 2000;
        Republic_Gunship.DeathExplosionTextures = TextureStore.explosionAtlas;
        Republic_Gunship.DeathTextureStartHeight = 0;
        Republic_Gunship.DeathNumberOfTextures = 6;
        Republic_Gunship.DeathExplosionScale = 16.0f;
        // The Gunship is the only template here with DeathBigExplosionType 2; the others use 0.
        Republic_Gunship.DeathBigExplosionType = 2;
        
        // Weapons, OtherWeapons and RareWeapons each hold three entries, the same count as the
        // slots in WeaponSlots. The three arrays differ only in their first entry.
        Republic_Gunship.Weapons = new int[]{2,3,3};
        Republic_Gunship.OtherWeapons = new int[]{0,3,3};
        Republic_Gunship.RareWeapons = new int[]{19,3,3};
        
        // WeaponSlots holds six floats per slot. Eighteen floats make three slots, one for each
        // entry in Weapons. The last two slots mirror each other on their second value (-20 and
        // 20) and fifth value (90 and -90).
        Republic_Gunship.WeaponSlots = new float[18];
        Republic_Gunship.WeaponSlots[0] = 2.0f;
        Republic_Gunship.WeaponSlots[1] = 0.0f;
        Republic_Gunship.WeaponSlots[2] = 0.0f;
        Republic_Gunship.WeaponSlots[3] = 0.0f;
        Republic_Gunship.WeaponSlots[4] = 0.0f;
        Republic_Gunship.WeaponSlots[5] = 270.0f;
        
        Republic_Gunship.WeaponSlots[6] = 0.0f;
        Republic_Gunship.WeaponSlots[7] = -20.0f;
        Republic_Gunship.WeaponSlots[8] = 15.0f;
        Republic_Gunship.WeaponSlots[9] = 0.0f;
        Republic_Gunship.WeaponSlots[10] = 90.0f;
        Republic_Gunship.WeaponSlots[11] = 210.0f;
        
        Republic_Gunship.WeaponSlots[12] = 0.0f;
        Republic_Gunship.WeaponSlots[13] = 20.0f;
        Republic_Gunship.WeaponSlots[14] = 15.0f;
        Republic_Gunship.WeaponSlots[15] = 0.0f;
        Republic_Gunship.WeaponSlots[16] = -90.0f;
        Republic_Gunship.WeaponSlots[17] = 210.0f;
        
        // HulkTextures is set explicitly to null on every template in this class.
        Republic_Gunship.HulkTextures = null;
        
        // The three Republic templates set RequiresFullGame to true, and the three Independent
        // templates set it to false.
        Republic_Gunship.RequiresFullGame = true;
				
    }
    
    private static void loadRepublicCorvette()
    {
        Republic_Corvette = new Ship.PropertiesTemplate();
        Republic_Corvette.Title = "R. Corvette";
        Republic_Corvette.Description = "Corvettes are lightly armed, fast ships, and the Republic Corvette is no exception. It plays a scouting role in the Republic Navy and is a stepping stone for ambitious captains.";
        Republic_Corvette.TemplateID = 10;
        Republic_Corvette.SizeIndicator = 2;
        Republic_Corvette.Price = 100000;
        Republic_Corvette.Class = "Corvette";
        Republic_Corvette.Hull = 150;
        Republic_Corvette.Shields = 150;
        Republic_Corvette.Accel = 0.002f;
        Republic_Corvette.Turn = 2.6f;
        Republic_Corvette.Space = 100;
        Republic_Corvette.Mass = 30;
        Republic_Corvette.MaxVel = 3.0f;
        Republic_Corvette.TextureID = TextureStore.faction2Corvette;
        Republic_Corvette.InitialScale = 32.0f;
        
        Republic_Corvette.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        Republic_Corvette.ExhaustTextureStartHeight = 256;
        Republic_Corvette.ExhaustTextureWidth = 128;
        Republic_Corvette.NumExhaustTextures = 6;
        // Twenty floats give four exhausts of five floats each. They sit symmetrically on the
        // first value at 0.35, 0.15, -0.15 and -0.35, and the other four values are the same in
        // every group.
        Republic_Corvette.ExhaustData = new float[20];
        Republic_Corvette.ExhaustData[0] = 0.35f;
        Republic_Corvette.ExhaustData[1] = -1.2f;
        Republic_Corvette.ExhaustData[2] = 1.1f;
        Republic_Corvette.ExhaustData[3] = 1.1f;
        Republic_Corvette.ExhaustData[4] = 0.0f;
        Republic_Corvette.ExhaustData[5] = 0.15f;
        Republic_Corvette.ExhaustData[6] = -1.2f;
        Republic_Corvette.ExhaustData[7] = 1.1f;
        Republic_Corvette.ExhaustData[8] = 1.1f;
        Republic_Corvette.ExhaustData[9] = 0.0f;
        
        Republic_Corvette.ExhaustData[10] = -0.15f;
        Republic_Corvette.ExhaustData[11] = -1.2f;
        Republic_Corvette.ExhaustData[12] = 1.1f;
        Republic_Corvette.ExhaustData[13] = 1.1f;
        Republic_Corvette.ExhaustData[14] = 0.0f;
        
        Republic_Corvette.ExhaustData[15] = -0.35f;
        Republic_Corvette.ExhaustData[16] = -1.2f;
        Republic_Corvette.ExhaustData[17] = 1.1f;
        Republic_Corvette.ExhaustData[18] = 1.1f;
        Republic_Corvette.ExhaustData[19] = 0.0f;
        
        Republic_Corvette.CollisionCircles = new float[]{ -15.0f,0,20.0f,
														        0.0f,0,30.0f,
														        15.0f,0,20.0f};
        
        Republic_Corvette.DeathTime = 2000;
        Republic_Corvette.DeathExplosionTextures = TextureStore.explosionAtlas;
        Republic_Corvette.DeathTextureStartHeight = 0;
        Republic_Corvette.DeathNumberOfTextures = 6;
        Republic_Corvette.DeathExplosionScale = 16.0f;
        Republic_Corvette.DeathBigExplosionType = 0;
        
        Republic_Corvette.Weapons = new int[]{3,3};
        
        // Twelve floats give two six-float slots, one per entry in Weapons. The two slots mirror
        // each other on the second value (-7 and 7).
        Republic_Corvette.WeaponSlots = new float[12];
        Republic_Corvette.WeaponSlots[0] = 0.0f;
        Republic_Corvette.WeaponSlots[1] = -7.0f;
        Republic_Corvette.WeaponSlots[2] = 10.0f;
        Republic_Corvette.WeaponSlots[3] = 0.0f;
        Republic_Corvette.WeaponSlots[4] = 0.0f;
        Republic_Corvette.WeaponSlots[5] = 0.0f;
        
        Republic_Corvette.WeaponSlots[6] = 0.0f;
        Republic_Corvette.WeaponSlots[7] = 7.0f;
        Republic_Corvette.WeaponSlots[8] = 10.0f;
        Republic_Corvette.WeaponSlots[9] = 0.0f;
        Republic_Corvette.WeaponSlots[10] = 0.0f;
        Republic_Corvette.WeaponSlots[11] = 0.0f;
        
		
        Republic_Corvette.HulkTextures = null;
		
        Republic_Corvette.RequiresFullGame = true;
    }
    
    private static void loadRepublicBomber()
    {
        Republic_Bomber = new Ship.PropertiesTemplate();
        Republic_Bomber.Title = "R. Fighter";
        Republic_Bomber.Description = "Small and speedy, the Republic Fighter is a dangerous ship to fly into battle. Dangerous to its pilot, that is; The Republic Fighter is relatively frail.";
        Republic_Bomber.TemplateID = 11;
        Republic_Bomber.SizeIndicator = 1;
        Republic_Bomber.Price = 26000;
        Republic_Bomber.Class = "Fighter";
        Republic_Bomber.Hull = 50;
        Republic_Bomber.Shields = 80;
        Republic_Bomber.Accel = 0.003f;
        Republic_Bomber.Turn = 2.4f;
        Republic_Bomber.Space = 100;
        Republic_Bomber.Mass = 20.0f;
        Republic_Bomber.MaxVel = 3.2f;
        Republic_Bomber.TextureID = TextureStore.faction2Bomber;
        Republic_Bomber.InitialScale = 16.0f;
		// Only the three single-collision-circle Independent ships and this one set
		// ShipyardMenuScale, and each sets it equal to its InitialScale.
		Republic_Bomber.ShipyardMenuScale = 16.0f;
        
        Republic_Bomber.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        Republic_Bomber.ExhaustTextureStartHeight = 256;
        Republic_Bomber.ExhaustTextureWidth = 128;
        Republic_Bomber.NumExhaustTextures = 6;
        // Five floats describe a single exhaust.
        Republic_Bomber.ExhaustData = new float[5];
        Republic_Bomber.ExhaustData[0] = 0.0f;
        Republic_Bomber.ExhaustData[1] = -1.8f;
        Republic_Bomber.ExhaustData[2] = 2.0f;
        Republic_Bomber.ExhaustData[3] = 2.5f;
        Republic_Bomber.ExhaustData[4] = 0.0f;
        
        // A single triple, so one collision circle.
        Republic_Bomber.CollisionCircles = new float[]{0.0f,0,20.0f};
        
        Republic_Bomber.DeathTime = 1000;
        Republic_Bomber.DeathExplosionTextures = TextureStore.explosionAtlas;
        Republic_Bomber.DeathTextureStartHeight = 0;
        Republic_Bomber.DeathNumberOfTextures = 6;
        Republic_Bomber.DeathExplosionScale = 12.0f;
        Republic_Bomber.DeathBigExplosionType = 0;
        
        Republic_Bomber.Weapons = new int[]{3};
        
        Republic_Bomber.WeaponSlots = new float[6];
        Republic_Bomber.WeaponSlots[0] = 0.0f;
        Republic_Bomber.WeaponSlots[1] = 5.0f;
        Republic_Bomber.WeaponSlots[2] = 0.0f;
        Republic_Bomber.WeaponSlots[3] = 0.0f;
        Republic_Bomber.WeaponSlots[4] = 0.0f;
        Republic_Bomber.WeaponSlots[5] = 0.0f;
        
        Republic_Bomber.HulkTextures = null;
        
        Republic_Bomber.RequiresFullGame = true;
    }
    
    /**
     * This is the only template here with an empty Weapons array and a Space of 10, the lowest
     * price and the lowest Hull.
     */
    private static void loadIndependentCrate()
    {
        Independent_Crate = new Ship.PropertiesTemplate();
        Independent_Crate.Title = "ED. Shuttle";
        Independent_Crate.Description = "The Expansive Designs Shuttle, ubiquitous across the Galaxy. The cheapest mass produced starship ever made, everybody, even the salesperson, calls it the Crate. This thing barely flies, but its absurdly low price has guaranteed its rapid adoption amongst yet to be successful traders.";
        Independent_Crate.TemplateID = 12;
        Independent_Crate.SizeIndicator = 1;
        Independent_Crate.Price = 10000;
        Independent_Crate.Class = "Flying Crate";
        Independent_Crate.Hull = 20;
        Independent_Crate.Shields = 60;
        Independent_Crate.Accel = 0.001f;
        Independent_Crate.Turn = 2.2f;
        Independent_Crate.Space = 10;
        Independent_Crate.Mass = 10.0f;
        Independent_Crate.MaxVel = 2.7f;
        Independent_Crate.TextureID = TextureStore.independentShip1Crate;
        Independent_Crate.InitialScale = 16.0f;
		Independent_Crate.ShipyardMenuScale = 16.0f;
        
        
        Independent_Crate.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        Independent_Crate.ExhaustTextureStartHeight = 256;
        Independent_Crate.ExhaustTextureWidth = 128;
        Independent_Crate.NumExhaustTextures = 6;
        Independent_Crate.ExhaustData = new float[5];
        Independent_Crate.ExhaustData[0] = 0.0f;
        Independent_Crate.ExhaustData[1] = -1.6f;
        Independent_Crate.ExhaustData[2] = 2.5f;
        Independent_Crate.ExhaustData[3] = 2.5f;
        Independent_Crate.ExhaustData[4] = 0.0f;
        
        Independent_Crate.CollisionCircles = new float[]{0.0f,0,12.0f};
        
        Independent_Crate.DeathTime = 1000;
        Independent_Crate.DeathExplosionTextures = TextureStore.explosionAtlas;
        Independent_Crate.DeathTextureStartHeight = 0;
        Independent_Crate.DeathNumberOfTextures = 6;
        Independent_Crate.DeathExplosionScale = 12.0f;
        Independent_Crate.DeathBigExplosionType = 0;
        
        // Weapons is empty, yet WeaponSlots below still holds one six-float slot of zeros. The
        // slot array is therefore never empty, even for a ship with no weapons.
        Independent_Crate.Weapons = new int[]{};
        
        Independent_Crate.WeaponSlots = new float[6];
        Independent_Crate.WeaponSlots[0] = 0.0f;
        Independent_Crate.WeaponSlots[1] = 0.0f;
        Independent_Crate.WeaponSlots[2] = 0.0f;
        Independent_Crate.WeaponSlots[3] = 0.0f;
        Independent_Crate.WeaponSlots[4] = 0.0f;
        Independent_Crate.WeaponSlots[5] = 0.0f;
        
        Independent_Crate.HulkTextures = null;
        
        Independent_Crate.RequiresFullGame = false;
    }
    
    private static void loadIndependentRapier()
    {
        Independent_Rapier = new Ship.PropertiesTemplate();
        Independent_Rapier.Title = "Sirius Rapier";
        Independent_Rapier.Description = "Sirius Inc presents... The Rapier. Promoted as luxury travel for traders on the go, it is somewhat flimsy and not well armed, but amongst the faster starships out there. In todays hectic and often dangerous trading scene the element of speed can pay serious dividends.";
        Independent_Rapier.TemplateID = 13;
        Independent_Rapier.SizeIndicator = 2;
        Independent_Rapier.Price = 64000;
        Independent_Rapier.Class = "Light Corvette";
        Independent_Rapier.Hull = 35;
        Independent_Rapier.Shields = 100;
        Independent_Rapier.Accel = 0.003f;
        Independent_Rapier.Turn = 3.1f;
        Independent_Rapier.Space = 20;
        Independent_Rapier.Mass = 10.0f;
        Independent_Rapier.MaxVel = 3.0f;
        Independent_Rapier.TextureID = TextureStore.independentShip2Rapier;
        Independent_Rapier.InitialScale = 32.0f;
		Independent_Rapier.ShipyardMenuScale = 32.0f;
        
        
        Independent_Rapier.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        Independent_Rapier.ExhaustTextureStartHeight = 256;
        Independent_Rapier.ExhaustTextureWidth = 128;
        Independent_Rapier.NumExhaustTextures = 6;
        Independent_Rapier.ExhaustData = new float[5];
        Independent_Rapier.ExhaustData[0] = 0.0f;
        Independent_Rapier.ExhaustData[1] = -1.4f;
        Independent_Rapier.ExhaustData[2] = 1.7f;
        Independent_Rapier.ExhaustData[3] = 1.8f;
        Independent_Rapier.ExhaustData[4] = 0.0f;
        
        Independent_Rapier.CollisionCircles = new float[]{0.0f,0,20.0f};
        
        Independent_Rapier.DeathTime = 800;
        Independent_Rapier.DeathExplosionTextures = TextureStore.explosionAtlas;
        Independent_Rapier.DeathTextureStartHeight = 0;
        Independent_Rapier.DeathNumberOfTextures = 6;
        Independent_Rapier.DeathExplosionScale = 12.0f;
        Independent_Rapier.DeathBigExplosionType = 0;
        
        Independent_Rapier.Weapons = new int[]{3};
        
        Independent_Rapier.WeaponSlots = new float[6];
        Independent_Rapier.WeaponSlots[0] = 0.0f;
        Independent_Rapier.WeaponSlots[1] = 0.0f;
        Independent_Rapier.WeaponSlots[2] = -10.0f;
        Independent_Rapier.WeaponSlots[3] = 0.0f;
        Independent_Rapier.WeaponSlots[4] = 0.0f;
        Independent_Rapier.WeaponSlots[5] = 0.0f;
        
        Independent_Rapier.HulkTextures = null;
        
        Independent_Rapier.RequiresFullGame = false;
    }
	
		private static void loadIndependentCourier()
    {
        Independent_Courier = new Ship.PropertiesTemplate();
        Independent_Courier.Title = "Courier";
        Independent_Courier.Description = "A well rounded ship for its weight class, the Courier has reasonable space, reasonable maneuverability, reasonable defense, and a reasonable turret arc. You do pay for it though.";
        Independent_Courier.TemplateID = 14;
        Independent_Courier.SizeIndicator = 2;
        Independent_Courier.Price = 85000;
        Independent_Courier.Class = "Light Corvette";
        Independent_Courier.Hull = 60;
        Independent_Courier.Shields = 100;
        Independent_Courier.Accel = 0.0015f;
        Independent_Courier.Turn = 2.5f;
        Independent_Courier.Space = 40;
        Independent_Courier.Mass = 20.0f;
        Independent_Courier.MaxVel = 2.0f;
        Independent_Courier.TextureID = TextureStore.independentShip3Courier;
        Independent_Courier.InitialScale = 32.0f;
		Independent_Courier.ShipyardMenuScale = 32.0f;
        
        
        Independent_Courier.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        Independent_Courier.ExhaustTextureStartHeight = 256;
        Independent_Courier.ExhaustTextureWidth = 128;
        Independent_Courier.NumExhaustTextures = 6;
        Independent_Courier.ExhaustData = new float[5];
        Independent_Courier.ExhaustData[0] = 0.0f;
        Independent_Courier.ExhaustData[1] = -1.2f;
        Independent_Courier.ExhaustData[2] = 1.7f;
        Independent_Courier.ExhaustData[3] = 1.8f;
        Independent_Courier.ExhaustData[4] = 0.0f;
        
        Independent_Courier.CollisionCircles = new float[]{0.0f,0,20.0f};
        
        Independent_Courier.DeathTime = 800;
        Independent_Courier.DeathExplosionTextures = TextureStore.explosionAtlas;
        Independent_Courier.DeathTextureStartHeight = 0;
        Independent_Courier.DeathNumberOfTextures = 6;
        Independent_Courier.DeathExplosionScale = 12.0f;
        Independent_Courier.DeathBigExplosionType = 0;
        
        Independent_Courier.Weapons = new int[]{3};
        
        Independent_Courier.WeaponSlots = new float[6];
        Independent_Courier.WeaponSlots[0] = 0.0f;
        Independent_Courier.WeaponSlots[1] = 0.0f;
        Independent_Courier.WeaponSlots[2] = 0.0f;
        Independent_Courier.WeaponSlots[3] = 0.0f;
        Independent_Courier.WeaponSlots[4] = 0.0f;
        // This ship's single slot is all zeros except for the sixth value, while the Rapier's slot
        // differs from zero only in the third value.
        Independent_Courier.WeaponSlots[5] = 120.0f;
        
        Independent_Courier.HulkTextures = null;
        
        Independent_Courier.RequiresFullGame = false;
    }
}
