package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

/**
 * Holds one Ship.PropertiesTemplate per independent ship. Each static field keeps Java's default
 * null until its private load method below assigns it. Code that reads a field before then gets
 * null. Collision circles take three values each, so one circle is 3 floats and two circles are 6.
 */
public class ShipPropertyStore {
	
	//Independent
	public static Ship.PropertiesTemplate Independent_Tug, Independent_Stinger, Independent_Horizons, Independent_Tusks, Independent_LightFreighter;	
	
	/**
	 * The Tug
	 */
	
	private static void loadIndependentTug()
	{
		// Each call creates a new template. Calling the method again replaces the field with a new
		// object instead of changing the old one.
		Independent_Tug = new Ship.PropertiesTemplate();
		
		//Meta data
		Independent_Tug.Title = "The Tug";
		Independent_Tug.Description = "The Tug has significant cargo space but is unfortunately a common target for pirates due to its poor maneuverability. The original design didn't feature any weapons, and also didn't last long. The new assymetrical design has been described as a 'mild improvement'.";
		// TemplateIDs in this file run from 15 to 19, and no two templates here share one.
		Independent_Tug.TemplateID = 15;
		// All five templates in this file use SizeIndicator 2.
		Independent_Tug.SizeIndicator = 2;
		Independent_Tug.Price = 76000;
		
		//Stats	
		Independent_Tug.Class = "Light Cargo";
		Independent_Tug.Hull = 80;
		Independent_Tug.Shields = 80;
		Independent_Tug.Accel = 0.0005f;
		Independent_Tug.Turn = 1.3f;
		Independent_Tug.Space = 100;
		Independent_Tug.Mass = 10;
		Independent_Tug.MaxVel = 1.1f;
		
		//Texture
		Independent_Tug.TextureID = TextureStore.independentShip4Tug;
		// InitialScale and ShipyardMenuScale are equal in every template here. They are 32 for the
		// Tug, Stinger and Tusks, and 64 for the Horizons and Light Freighter.
		Independent_Tug.InitialScale = 32;
		Independent_Tug.ShipyardMenuScale = 32;			
		
		//Exhaust effects
		Independent_Tug.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		// The start height selects where reading begins in exhaustTextureAtlas1. The Tug, Horizons
		// and Light Freighter start at 256, and the Stinger and Tusks start at 0. All five read
		// six textures 128 wide.
		Independent_Tug.ExhaustTextureStartHeight = 256;
		Independent_Tug.ExhaustTextureWidth = 128;
		Independent_Tug.NumExhaustTextures = 6;		
		// The ten values form two blocks of five, one block per exhaust. The second block repeats
		// the first except for its leading value, which is -0.18 in one and 0.18 in the other.
		Independent_Tug.ExhaustData = new float[10];			
		Independent_Tug.ExhaustData[0] = -0.18f;
		Independent_Tug.ExhaustData[1] = -1.4f;
		Independent_Tug.ExhaustData[2] = 1.4f;
		Independent_Tug.ExhaustData[3] = 1.4f;
		Independent_Tug.ExhaustData[4] = 0;
		Independent_Tug.ExhaustData[5] = 0.18f;
		Independent_Tug.ExhaustData[6] = -1.4f;
		Independent_Tug.ExhaustData[7] = 1.4f;
		Independent_Tug.ExhaustData[8] = 1.4f;
		Independent_Tug.ExhaustData[9] = 0;
		
		
		//Collision Circles
		Independent_Tug.CollisionCircles = new float[]{
				0, 0, 25
		};		
		
		//Death Effect
		Independent_Tug.DeathTime = 800;
		// All five templates use explosionAtlas with start height 0, six textures and scale 12.
		// Only DeathTime differs between them: 800, 1500 or 1600.
		Independent_Tug.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_Tug.DeathTextureStartHeight = 0;
		Independent_Tug.DeathNumberOfTextures = 6;
		Independent_Tug.DeathExplosionScale = 12;		
		Independent_Tug.DeathBigExplosionType = 0;
		
		//Weapons
		Independent_Tug.Weapons = new int[]{3};
		// WeaponSlots holds six values for each entry in Weapons, so its length is 6 ×
		// Weapons.length. One weapon here gives 6 values.
		Independent_Tug.WeaponSlots = new float[6];
		Independent_Tug.WeaponSlots[0] = 0;
		Independent_Tug.WeaponSlots[1] = 10;
		Independent_Tug.WeaponSlots[2] = 5;		
		Independent_Tug.WeaponSlots[3] = 0;
		Independent_Tug.WeaponSlots[4] = 40;
		Independent_Tug.WeaponSlots[5] = 120;
		
		//Hulks
		Independent_Tug.HulkTextures = null;
		
		//IAP
		Independent_Tug.RequiresFullGame = false;
	}
	
	/**
	 * The KT Stinger
	 */
	
	private static void loadIndependentStinger()
	{
		Independent_Stinger = new Ship.PropertiesTemplate();
		
		//Meta data
		Independent_Stinger.Title = "KT. Stinger";
		Independent_Stinger.Description = "Tired of getting shot at? With piracy and galactic violence on the rise, Komodo-Tech have set out to empower you with the tools you need to fight back. Presenting the Stinger, the only purpose built independent attack ship of its size range.";
		// Only the Stinger and Tusks set HiringDescription in this file. The other three keep
		// whatever default PropertiesTemplate gives it.
		Independent_Stinger.HiringDescription = "The captain is a young man, and he doesn't look very tough. This ship is better than a Crate but mercenary wise you are not sure he is really going to be pulling his weight. He is cheap though.";
		Independent_Stinger.TemplateID = 16;
		Independent_Stinger.SizeIndicator = 2;
		Independent_Stinger.Price = 90000;
		
		//Stats	
		Independent_Stinger.Class = "Light Attack";
		Independent_Stinger.Hull = 60;
		Independent_Stinger.Shields = 130;
		Independent_Stinger.Accel = 0.003f;
		Independent_Stinger.Turn = 3.0f;
		Independent_Stinger.Space = 10;
		Independent_Stinger.Mass = 30;
		Independent_Stinger.MaxVel = 2.4f;
		
		//Texture
		Independent_Stinger.TextureID = TextureStore.independentShip5Stinger;
		Independent_Stinger.InitialScale = 32;
		Independent_Stinger.ShipyardMenuScale = 32;			
		
		//Exhaust effects
		Independent_Stinger.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		// This uses the same atlas as the Tug but starts at height 0 instead of 256.
		Independent_Stinger.ExhaustTextureStartHeight = 0;
		Independent_Stinger.ExhaustTextureWidth = 128;
		Independent_Stinger.NumExhaustTextures = 6;		
		Independent_Stinger.ExhaustData = new float[10];			
		// The leading values of the two exhaust blocks are -0.23 and 0.25, so they do not match in
		// size the way the Tug's ±0.18 do.
		Independent_Stinger.ExhaustData[0] = -0.23f;
		Independent_Stinger.ExhaustData[1] = -0.95f;
		Independent_Stinger.ExhaustData[2] = 1.4f;
		Independent_Stinger.ExhaustData[3] = 1.4f;
		Independent_Stinger.ExhaustData[4] = 0;
		Independent_Stinger.ExhaustData[5] = 0.25f;
		Independent_Stinger.ExhaustData[6] = -0.95f;
		Independent_Stinger.ExhaustData[7] = 1.4f;
		Independent_Stinger.ExhaustData[8] = 1.4f;
		Independent_Stinger.ExhaustData[9] = 0;
		
		
		//Collision Circles
		Independent_Stinger.CollisionCircles = new float[]{
				10, 0, 15,
				-10, 0, 15
		};		
		
		//Death Effect
		Independent_Stinger.DeathTime = 800;
		Independent_Stinger.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_Stinger.DeathTextureStartHeight = 0;
		Independent_Stinger.DeathNumberOfTextures = 6;
		Independent_Stinger.DeathExplosionScale = 12;		
		Independent_Stinger.DeathBigExplosionType = 0;
		
		//Weapons
		Independent_Stinger.Weapons = new int[]{4, 4};
		// Two entries in Weapons need 2 × 6 = 12 values. The two blocks differ only in their
		// second value: -15 in the first and 15 in the second.
		Independent_Stinger.WeaponSlots = new float[12];
		Independent_Stinger.WeaponSlots[0] = 0;
		Independent_Stinger.WeaponSlots[1] = -15;
		Independent_Stinger.WeaponSlots[2] = 12;		
		Independent_Stinger.WeaponSlots[3] = 0;
		Independent_Stinger.WeaponSlots[4] = 0;
		Independent_Stinger.WeaponSlots[5] = 60;
		Independent_Stinger.WeaponSlots[6] = 0;
		Independent_Stinger.WeaponSlots[7] = 15;
		Independent_Stinger.WeaponSlots[8] = 12;		
		Independent_Stinger.WeaponSlots[9] = 0;
		Independent_Stinger.WeaponSlots[10] = 0;
		Independent_Stinger.WeaponSlots[11] = 60;
		
		//Hulks
		Independent_Stinger.HulkTextures = null;	
		
		//IAP
		Independent_Stinger.RequiresFullGame = false;
	}	
	
	/**
	 * The Horizons Corvette
	 */
	
	private static void loadIndependentHorizons()
	{
		Independent_Horizons = new Ship.PropertiesTemplate();
		
		//Meta data
		Independent_Horizons.Title = "Horizons Corvette";
		Independent_Horizons.Description = "The Horizons Corvette is a popular general purpose starship amongst independent traders who find the Courier slightly too small, or slightly underarmed. The lack of weapon arcs keeps the corvette from being truly outstanding, or expensive.";
		Independent_Horizons.TemplateID = 17;
		Independent_Horizons.SizeIndicator = 2;
		Independent_Horizons.Price = 125000;
		
		//Stats	
		Independent_Horizons.Class = "Corvette";
		Independent_Horizons.Hull = 90;
		Independent_Horizons.Shields = 150;
		Independent_Horizons.Accel = 0.0014f;
		Independent_Horizons.Turn = 2.0f;
		Independent_Horizons.Space = 70;
		Independent_Horizons.Mass = 20;
		Independent_Horizons.MaxVel = 1.9f;
		
		//Texture
		Independent_Horizons.TextureID = TextureStore.independentShip6Horizons;
		Independent_Horizons.InitialScale = 64;
		Independent_Horizons.ShipyardMenuScale = 64;			
		
		//Exhaust effects
		Independent_Horizons.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Independent_Horizons.ExhaustTextureStartHeight = 256;
		Independent_Horizons.ExhaustTextureWidth = 128;
		Independent_Horizons.NumExhaustTextures = 6;		
		Independent_Horizons.ExhaustData = new float[10];			
		Independent_Horizons.ExhaustData[0] = -0.13f;
		Independent_Horizons.ExhaustData[1] = -0.75f;
		Independent_Horizons.ExhaustData[2] = 0.7f;
		Independent_Horizons.ExhaustData[3] = 0.7f;
		Independent_Horizons.ExhaustData[4] = 0;
		Independent_Horizons.ExhaustData[5] = 0.15f;
		Independent_Horizons.ExhaustData[6] = -0.75f;
		Independent_Horizons.ExhaustData[7] = 0.7f;
		Independent_Horizons.ExhaustData[8] = 0.7f;
		Independent_Horizons.ExhaustData[9] = 0;
		
		
		//Collision Circles
		Independent_Horizons.CollisionCircles = new float[]{
				0, 10, 15,
				0, -10, 15
		};		
		
		//Death Effect
		Independent_Horizons.DeathTime = 1500;
		Independent_Horizons.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_Horizons.DeathTextureStartHeight = 0;
		Independent_Horizons.DeathNumberOfTextures = 6;
		Independent_Horizons.DeathExplosionScale = 12;		
		Independent_Horizons.DeathBigExplosionType = 0;
		
		//Weapons
		Independent_Horizons.Weapons = new int[]{3, 3};
		// Two weapons again give 12 values. As with the Stinger, the blocks differ only in their
		// second value: -13 and 13.
		Independent_Horizons.WeaponSlots = new float[12];
		Independent_Horizons.WeaponSlots[0] = 0;
		Independent_Horizons.WeaponSlots[1] = -13;
		Independent_Horizons.WeaponSlots[2] = -3;		
		Independent_Horizons.WeaponSlots[3] = 0;
		Independent_Horizons.WeaponSlots[4] = 0;
		Independent_Horizons.WeaponSlots[5] = 0;
		Independent_Horizons.WeaponSlots[6] = 0;
		Independent_Horizons.WeaponSlots[7] = 13;
		Independent_Horizons.WeaponSlots[8] = -3;		
		Independent_Horizons.WeaponSlots[9] = 0;
		Independent_Horizons.WeaponSlots[10] = 0;
		Independent_Horizons.WeaponSlots[11] = 0;
		
		//Hulks
		Independent_Horizons.HulkTextures = null;		
		
		//IAP
		Independent_Horizons.RequiresFullGame = false;
	}
	
	/**
	 * The KT Tusks
	 */
	
	private static void loadIndependentTusks()
	{
		Independent_Tusks = new Ship.PropertiesTemplate();
		
		//Meta data
		Independent_Tusks.Title = "KT. 'Tusks'";
		Independent_Tusks.Description = "Galaxy treating you rough? The 'Tusks' Attack Corvette by Komodo-Tech will pick your spirits right up. With its good shielding and massive-arc medium weapon turret, your 'Tusks' can take a hit, and dish them too.";
		Independent_Tusks.HiringDescription = "A reasonable ship you suppose, you think this would help keep some guys off your back in a fight... well a small fight anyways.";
		Independent_Tusks.TemplateID = 18;
		Independent_Tusks.SizeIndicator = 2;
		Independent_Tusks.Price = 170000;
		
		//Stats	
		Independent_Tusks.Class = "Attack Corvette";
		Independent_Tusks.Hull = 100;
		Independent_Tusks.Shields = 200;
		Independent_Tusks.Accel = 0.002f;
		Independent_Tusks.Turn = 2.2f;
		Independent_Tusks.Space = 30;
		Independent_Tusks.Mass = 40;
		Independent_Tusks.MaxVel = 1.9f;
		
		//Texture
		Independent_Tusks.TextureID = TextureStore.independentShip7Fangs;
		Independent_Tusks.InitialScale = 32;
		Independent_Tusks.ShipyardMenuScale = 32;			
		
		//Exhaust effects
		Independent_Tusks.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Independent_Tusks.ExhaustTextureStartHeight = 0;
		Independent_Tusks.ExhaustTextureWidth = 128;
		Independent_Tusks.NumExhaustTextures = 6;		
		Independent_Tusks.ExhaustData = new float[10];			
		Independent_Tusks.ExhaustData[0] = -0.13f;
		Independent_Tusks.ExhaustData[1] = -1.25f;
		Independent_Tusks.ExhaustData[2] = 1.4f;
		Independent_Tusks.ExhaustData[3] = 1.4f;
		Independent_Tusks.ExhaustData[4] = 0;
		Independent_Tusks.ExhaustData[5] = 0.15f;
		Independent_Tusks.ExhaustData[6] = -1.25f;
		Independent_Tusks.ExhaustData[7] = 1.4f;
		Independent_Tusks.ExhaustData[8] = 1.4f;
		Independent_Tusks.ExhaustData[9] = 0;
		
		
		//Collision Circles
		Independent_Tusks.CollisionCircles = new float[]{
				0, 10, 15,
				0, -10, 15
		};		
		
		//Death Effect
		Independent_Tusks.DeathTime = 1600;
		Independent_Tusks.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_Tusks.DeathTextureStartHeight = 0;
		Independent_Tusks.DeathNumberOfTextures = 6;
		Independent_Tusks.DeathExplosionScale = 12;		
		Independent_Tusks.DeathBigExplosionType = 0;
		
		//Weapons
		Independent_Tusks.Weapons = new int[]{7};
		Independent_Tusks.WeaponSlots = new float[6];
		// This is the only weapon block in this file whose leading value is 1 rather than 0. Its
		// last value, 300, is also the largest of any block here.
		Independent_Tusks.WeaponSlots[0] = 1;
		Independent_Tusks.WeaponSlots[1] = 0;
		Independent_Tusks.WeaponSlots[2] = 0;		
		Independent_Tusks.WeaponSlots[3] = 0;
		Independent_Tusks.WeaponSlots[4] = 0;
		Independent_Tusks.WeaponSlots[5] = 300;
		
		//Hulks
		Independent_Tusks.HulkTextures = null;	
		
		//IAP
		Independent_Tusks.RequiresFullGame = false;
	}	
	
	/**
	 * The Light Freighter
	 */
	
	private static void loadIndependentLightFreighter()
	{
		Independent_LightFreighter = new Ship.PropertiesTemplate();
		
		//Meta data
		Independent_LightFreighter.Title = "SFS. L Freighter";
		Independent_LightFreighter.Description = "Star Freight System's smallest ship, the very popular Light Freighter. Built from a bastardised engine module from their medium freighter offering, the Light Freighter actually ends up being very maneuverable for a cargo ship.";
		Independent_LightFreighter.TemplateID = 19;
		Independent_LightFreighter.SizeIndicator = 2;
		Independent_LightFreighter.Price = 156000;
		
		//Stats	
		Independent_LightFreighter.Class = "Light Cargo";
		Independent_LightFreighter.Hull = 100;
		Independent_LightFreighter.Shields = 150;
		Independent_LightFreighter.Accel = 0.002f;
		Independent_LightFreighter.Turn = 1.9f;
		Independent_LightFreighter.Space = 160;
		Independent_LightFreighter.Mass = 10;
		Independent_LightFreighter.MaxVel = 1.8f;
		
		//Texture
		Independent_LightFreighter.TextureID = TextureStore.independentShip8LightFreighter;
		Independent_LightFreighter.InitialScale = 64;
		Independent_LightFreighter.ShipyardMenuScale = 64;			
		
		//Exhaust effects
		Independent_LightFreighter.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Independent_LightFreighter.ExhaustTextureStartHeight = 256;
		Independent_LightFreighter.ExhaustTextureWidth = 128;
		Independent_LightFreighter.NumExhaustTextures = 6;		
		Independent_LightFreighter.ExhaustData = new float[10];			
		Independent_LightFreighter.ExhaustData[0] = -0.33f;
		Independent_LightFreighter.ExhaustData[1] = -0.8f;
		Independent_LightFreighter.ExhaustData[2] = 0.8f;
		Independent_LightFreighter.ExhaustData[3] = 0.8f;
		Independent_LightFreighter.ExhaustData[4] = 0;
		Independent_LightFreighter.ExhaustData[5] = 0.35f;
		Independent_LightFreighter.ExhaustData[6] = -0.8f;
		Independent_LightFreighter.ExhaustData[7] = 0.8f;
		Independent_LightFreighter.ExhaustData[8] = 0.8f;
		Independent_LightFreighter.ExhaustData[9] = 0;
		
		
		//Collision Circles
		Independent_LightFreighter.CollisionCircles = new float[]{
				0, 10, 10,
				0, -10, 20
		};		
		
		//Death Effect
		Independent_LightFreighter.DeathTime = 1600;
		Independent_LightFreighter.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_LightFreighter.DeathTextureStartHeight = 0;
		Independent_LightFreighter.DeathNumberOfTextures = 6;
		Independent_LightFreighter.DeathExplosionScale = 12;		
		Independent_LightFreighter.DeathBigExplosionType = 0;
		
		//Weapons
		Independent_LightFreighter.Weapons = new int[]{3};
		Independent_LightFreighter.WeaponSlots = new float[6];
		Independent_LightFreighter.WeaponSlots[0] = 0;
		Independent_LightFreighter.WeaponSlots[1] = 8;
		Independent_LightFreighter.WeaponSlots[2] = 10;		
		Independent_LightFreighter.WeaponSlots[3] = 0;
		Independent_LightFreighter.WeaponSlots[4] = -60;
		Independent_LightFreighter.WeaponSlots[5] = 120;
		
		//Hulks
		Independent_LightFreighter.HulkTextures = null;
		
		//IAP
		Independent_LightFreighter.RequiresFullGame = false;
	}	
}
