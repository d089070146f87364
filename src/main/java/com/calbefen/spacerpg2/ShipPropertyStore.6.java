package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship.PropertiesTemplate;

/**
 * Holds one shared template per independent ship. Each field stays null until its private load
 * method runs and assigns it.
 */
public class ShipPropertyStore
{

	/**
	 * Every template here is a single shared object, so a change made through one reference is
	 * seen by every reader of that field.
	 */
	public static PropertiesTemplate Independent_Aggressor			= null;
	public static PropertiesTemplate Independent_Nova				= null;
	public static PropertiesTemplate Independent_SkyHawk			= null;
	public static PropertiesTemplate Independent_MediumFreighter	= null; 
	
	/**
	 * Builds a fresh template and replaces any earlier one, so calling it again drops changes made
	 * to the old object.
	 */
	private static void loadIndependentAggressor()
	{
		Independent_Aggressor = 			new PropertiesTemplate();
		Independent_Aggressor.Title =		"AD. Aggressor";
		Independent_Aggressor.Description =	"The 'Aggressor' is the award winning torpedo corvette from Ares Dynamics. Compact and dangerous, aggressive in style and in function, this ship is the pride and joy of many freelance rouges and adventurers.";
		Independent_Aggressor.HiringDescription = "This looks slightly more promising than what you usually see here. Aggressors are sturdy, and an extra torpedo launcher in the fleet is never a bad thing.";
		Independent_Aggressor.TemplateID = 	20;
		Independent_Aggressor.SizeIndicator = 2;
		Independent_Aggressor.Price = 		230000;
		Independent_Aggressor.Class = 		"Torpedo Corvette";
		Independent_Aggressor.Hull = 		100.0f;
		Independent_Aggressor.Shields =		210.0f;
		Independent_Aggressor.Accel = 		0.002f;
		Independent_Aggressor.Turn = 		2.3f;
		Independent_Aggressor.Space =		50.0f;
		Independent_Aggressor.Mass =		100.0f;
		Independent_Aggressor.MaxVel = 		1.7f;
		Independent_Aggressor.TextureID =	TextureStore.independentShip9Aggressor;
		Independent_Aggressor.InitialScale =	32.0f;
		Independent_Aggressor.ShipyardMenuScale =28.0f;
		Independent_Aggressor.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Independent_Aggressor.ExhaustTextureStartHeight =256;
		Independent_Aggressor.ExhaustTextureWidth = 	128;
		Independent_Aggressor.NumExhaustTextures = 6;
		// Five floats per exhaust, so 20 floats give four exhausts. The first two values of each
		// block are negative and positive in turn across blocks, and the third and fourth are
		// always equal.
		Independent_Aggressor.ExhaustData = new float[20];
			Independent_Aggressor.ExhaustData [0] = -0.53f;
			Independent_Aggressor.ExhaustData [1] = -1.2f;
			Independent_Aggressor.ExhaustData [2] = 1.1f;
			Independent_Aggressor.ExhaustData [3] = 1.1f;
			Independent_Aggressor.ExhaustData [4] = 0.0f;
			Independent_Aggressor.ExhaustData [5] = -0.35f;
			Independent_Aggressor.ExhaustData [6] = -1.2f;
			Independent_Aggressor.ExhaustData [7] = 1.3f;
			Independent_Aggressor.ExhaustData [8] = 1.3f;
			Independent_Aggressor.ExhaustData [9] = 0.0f;
			Independent_Aggressor.ExhaustData [10] = 0.56f;
			Independent_Aggressor.ExhaustData [11] = -1.2f;
			Independent_Aggressor.ExhaustData [12] = 1.1f;
			Independent_Aggressor.ExhaustData [13] = 1.1f;
			Independent_Aggressor.ExhaustData [14] = 0.0f;
			Independent_Aggressor.ExhaustData [15] = 0.38f;
			Independent_Aggressor.ExhaustData [16] = -1.2f;
			Independent_Aggressor.ExhaustData [17] = 1.3f;
			Independent_Aggressor.ExhaustData [18] = 1.3f;
			Independent_Aggressor.ExhaustData [19] = 0.0f;
		
		// Three floats per circle, so six floats give two circles. The length must stay a multiple
		// of three.
		Independent_Aggressor.CollisionCircles = new float[] {10, 0, 15,-10, 0, 15};
		Independent_Aggressor.DeathTime = 1600;
		Independent_Aggressor.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_Aggressor.DeathTextureStartHeight = 0;
		Independent_Aggressor.DeathNumberOfTextures = 6;
		Independent_Aggressor.DeathExplosionScale = 12.0f;
		Independent_Aggressor.DeathBigExplosionType = 0;
			
		// Three weapon entries. WeaponSlots below has one six-float block per entry, in the same
		// order.
		Independent_Aggressor.Weapons = new int[] {
				3, 3, 42 };
		// The length is 6 × Weapons.length, which is 6 × 3 = 18. Adding a weapon means adding both
		// an entry and a block.
		Independent_Aggressor.WeaponSlots = new float[18];
		Independent_Aggressor.WeaponSlots[0] = 0.0f;
		Independent_Aggressor.WeaponSlots[1] = -28.0f;
		Independent_Aggressor.WeaponSlots[2] = -5.0f;
		Independent_Aggressor.WeaponSlots[3] = 0.0f;
		Independent_Aggressor.WeaponSlots[4] = 0.0f;
		Independent_Aggressor.WeaponSlots[5] = 0.0f;
		Independent_Aggressor.WeaponSlots[6] = 0.0f;
		Independent_Aggressor.WeaponSlots[7] = 29.0f;
		Independent_Aggressor.WeaponSlots[8] = -5.0f;
		Independent_Aggressor.WeaponSlots[9] = 0.0f;
		Independent_Aggressor.WeaponSlots[10] = 0.0f;
		Independent_Aggressor.WeaponSlots[11] = 0.0f;
		Independent_Aggressor.WeaponSlots[12] = 4.0f;
		Independent_Aggressor.WeaponSlots[13] = -8.0f;
		Independent_Aggressor.WeaponSlots[14] = 5.0f;
		Independent_Aggressor.WeaponSlots[15] = 0.0f;
		Independent_Aggressor.WeaponSlots[16] = 0.0f;
		Independent_Aggressor.WeaponSlots[17] = 0.0f;	
		
		// No hulk textures are set for any independent template in this class.
		Independent_Aggressor.HulkTextures = null;
		
		Independent_Aggressor.RequiresFullGame = false;
	}
	
	/**
	 * Same layout as the Aggressor. TemplateID is 21, next after the Aggressor's 20.
	 */
	private static void loadIndependentNova()
	{
		Independent_Nova = 				new PropertiesTemplate();
		Independent_Nova.Title = 		"ASI. Nova";
		Independent_Nova.Description =	"Atlas Space Industries, relatively new on the scene, proudly present the Nova, a high tech frigate with a focus on speed, shields, and good turret arcs.";
		Independent_Nova.HiringDescription = "The captain is quick to point out his ship has good shields, speed, and turret arcs. Good bang for your buck?";
		Independent_Nova.TemplateID = 		21;
		Independent_Nova.SizeIndicator = 	3;
		Independent_Nova.Price = 			312000;
		Independent_Nova.Class = 			"Frigate";
		Independent_Nova.Hull = 			150;
		Independent_Nova.Shields =			400;
		Independent_Nova.Accel = 			0.003f;
		Independent_Nova.Turn = 			2.2f;
		Independent_Nova.Space =			80;
		Independent_Nova.Mass =				100;
		Independent_Nova.MaxVel = 			2.7f;
		Independent_Nova.TextureID =		TextureStore.independentShip10Nova;
		Independent_Nova.InitialScale =			64.0f;
		Independent_Nova.ShipyardMenuScale =	48.0f;
		Independent_Nova.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		// This ship starts at 0 in the shared exhaust atlas, while the other three templates here
		// start at 256.
		Independent_Nova.ExhaustTextureStartHeight =0;
		Independent_Nova.ExhaustTextureWidth = 	128;
		Independent_Nova.NumExhaustTextures = 6;
		// Four five-float exhaust blocks.
		Independent_Nova.ExhaustData = new float[20];
			Independent_Nova.ExhaustData [0] = -0.28f;
			Independent_Nova.ExhaustData [1] = -0.75f;
			Independent_Nova.ExhaustData [2] = 0.6f;
			Independent_Nova.ExhaustData [3] = 0.6f;
			Independent_Nova.ExhaustData [4] = 0.0f;
			Independent_Nova.ExhaustData [5] = -0.2f;
			Independent_Nova.ExhaustData [6] = -0.77f;
			Independent_Nova.ExhaustData [7] = 0.7f;
			Independent_Nova.ExhaustData [8] = 0.7f;
			Independent_Nova.ExhaustData [9] = 0.0f;
			Independent_Nova.ExhaustData [10] = 0.31f;
			Independent_Nova.ExhaustData [11] = -0.75f;
			Independent_Nova.ExhaustData [12] = 0.6f;
			Independent_Nova.ExhaustData [13] = 0.6f;
			Independent_Nova.ExhaustData [14] = 0.0f;
			Independent_Nova.ExhaustData [15] = 0.23f;
			Independent_Nova.ExhaustData [16] = -0.77f;
			Independent_Nova.ExhaustData [17] = 0.7f;
			Independent_Nova.ExhaustData [18] = 0.7f;
			Independent_Nova.ExhaustData [19] = 0.0f;
		
		// Two circles, three floats each.
		Independent_Nova.CollisionCircles = new float[] {	0,	10, 10,
														 	0, -10, 20	};
		Independent_Nova.DeathTime = 1600;
		Independent_Nova.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_Nova.DeathTextureStartHeight = 0;
		Independent_Nova.DeathNumberOfTextures = 6;
		Independent_Nova.DeathExplosionScale = 12.0f;
		Independent_Nova.DeathBigExplosionType = 0;
			
		// Same weapon list as the Aggressor, so this also needs 18 slot floats.
		Independent_Nova.Weapons = new int[] {
				3, 3, 42 };
		// Unlike the Aggressor, the first two blocks have nonzero fifth and sixth values (±30 and
		// 300).
		Independent_Nova.WeaponSlots = new float[18];
		Independent_Nova.WeaponSlots[0] = 0.0f;
		Independent_Nova.WeaponSlots[1] = -18.0f;
		Independent_Nova.WeaponSlots[2] = -8.0f;
		Independent_Nova.WeaponSlots[3] = 0.0f;
		Independent_Nova.WeaponSlots[4] = 30.0f;
		Independent_Nova.WeaponSlots[5] = 300.0f;
		Independent_Nova.WeaponSlots[6] = 0.0f;
		Independent_Nova.WeaponSlots[7] = 19.0f;
		Independent_Nova.WeaponSlots[8] = -8.0f;
		Independent_Nova.WeaponSlots[9] = 0.0f;
		Independent_Nova.WeaponSlots[10] = -30.0f;
		Independent_Nova.WeaponSlots[11] = 300.0f;
		Independent_Nova.WeaponSlots[12] = 4.0f;
		Independent_Nova.WeaponSlots[13] = 0.0f;
		Independent_Nova.WeaponSlots[14] = 18.0f;
		Independent_Nova.WeaponSlots[15] = 0.0f;
		Independent_Nova.WeaponSlots[16] = 0.0f;
		Independent_Nova.WeaponSlots[17] = 0.0f;	
		
		Independent_Nova.HulkTextures = null;
		
		Independent_Nova.RequiresFullGame = false;
	}
	
	/**
	 * No HiringDescription is set here, so it keeps whatever value PropertiesTemplate gives it by
	 * default.
	 */
	private static void loadIndependentSkyHawk()
	{
		Independent_SkyHawk = 			new PropertiesTemplate();
		Independent_SkyHawk.Title = 	"The SkyHawk";
		Independent_SkyHawk.Description = "The definition of rugged, the durable SkyHawk transport is purpose built to fly through a warzone and come out looking better on the other side. While part of that can be attributed to its poor looks to begin with, and the other part to marketing hype, this is widely regarded as a great ship.";
		Independent_SkyHawk.TemplateID =22;
		Independent_SkyHawk.SizeIndicator =3;
		Independent_SkyHawk.Price =		312000;
		Independent_SkyHawk.Class = 	"Frigate";
		Independent_SkyHawk.Hull = 		400;
		Independent_SkyHawk.Shields =	300;
		Independent_SkyHawk.Accel = 	0.003f;
		Independent_SkyHawk.Turn = 		1.9f;
		Independent_SkyHawk.Space =		160;
		Independent_SkyHawk.Mass =		50;
		Independent_SkyHawk.MaxVel = 	2.7f;
		Independent_SkyHawk.TextureID =	TextureStore.independentShip11SkyHawk;
		Independent_SkyHawk.InitialScale =			64.0f;
		Independent_SkyHawk.ShipyardMenuScale =		32.0f;
		Independent_SkyHawk.ExhaustTexturesAtlas =		TextureStore.exhaustTextureAtlas1;
		Independent_SkyHawk.ExhaustTextureStartHeight = 	256;
		Independent_SkyHawk.ExhaustTextureWidth = 		128;
		Independent_SkyHawk.NumExhaustTextures = 		6;
		// Thirty floats, so six five-float exhaust blocks.
		Independent_SkyHawk.ExhaustData = new float[30];
			Independent_SkyHawk.ExhaustData [0] = -0.67f;
			Independent_SkyHawk.ExhaustData [1] = -0.77f;
			Independent_SkyHawk.ExhaustData [2] = 0.7f;
			Independent_SkyHawk.ExhaustData [3] = 0.7f;
			Independent_SkyHawk.ExhaustData [4] = 0.0f;
			Independent_SkyHawk.ExhaustData [5] = -0.6f;
			Independent_SkyHawk.ExhaustData [6] = -0.77f;
			Independent_SkyHawk.ExhaustData [7] = 0.7f;
			Independent_SkyHawk.ExhaustData [8] = 0.7f;
			Independent_SkyHawk.ExhaustData [9] = 0.0f;
			Independent_SkyHawk.ExhaustData [10] = 0.67f;
			Independent_SkyHawk.ExhaustData [11] = -0.77f;
			Independent_SkyHawk.ExhaustData [12] = 0.7f;
			Independent_SkyHawk.ExhaustData [13] = 0.7f;
			Independent_SkyHawk.ExhaustData [14] = 0.0f;
			Independent_SkyHawk.ExhaustData [15] = 0.6f;
			Independent_SkyHawk.ExhaustData [16] = -0.77f;
			Independent_SkyHawk.ExhaustData [17] = 0.7f;
			Independent_SkyHawk.ExhaustData [18] = 0.7f;
			Independent_SkyHawk.ExhaustData [19] = 0.0f;
			Independent_SkyHawk.ExhaustData [20] = 0.47f;
			Independent_SkyHawk.ExhaustData [21] = -0.73f;
			Independent_SkyHawk.ExhaustData [22] = 0.63f;
			Independent_SkyHawk.ExhaustData [23] = 0.63f;
			Independent_SkyHawk.ExhaustData [24] = 0.0f;
			Independent_SkyHawk.ExhaustData [25] = -0.47f;
			Independent_SkyHawk.ExhaustData [26] = -0.73f;
			Independent_SkyHawk.ExhaustData [27] = 0.63f;
			Independent_SkyHawk.ExhaustData [28] = 0.63f;
			Independent_SkyHawk.ExhaustData [29] = 0.0f;
		
		// Eighteen floats, so six circles of three.
		Independent_SkyHawk.CollisionCircles = new float[] {0, 20,  5,
														 	0, 15,  5,
															0, -5, 20,
															20, -5, 15,
														  -20, -5, 15,
														    0,-20, 10};
		Independent_SkyHawk.DeathTime = 1600;
		Independent_SkyHawk.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_SkyHawk.DeathTextureStartHeight = 0;
		Independent_SkyHawk.DeathNumberOfTextures = 6;
		Independent_SkyHawk.DeathExplosionScale = 12.0f;
		Independent_SkyHawk.DeathBigExplosionType = 0;
			
		// Four weapon entries, so WeaponSlots needs 6 × 4 = 24 floats.
		Independent_SkyHawk.Weapons = new int[] {
				6, 6, 
				3, 3};
		// The first value in the first two blocks is 1, and in the last two it is 0. Each block
		// lines up with the Weapons entry at the same position.
		Independent_SkyHawk.WeaponSlots = new float[24];
		Independent_SkyHawk.WeaponSlots[0] = 1.0f;
		Independent_SkyHawk.WeaponSlots[1] = -36.0f;
		Independent_SkyHawk.WeaponSlots[2] = -5.0f;
		Independent_SkyHawk.WeaponSlots[3] = 0.0f;
		Independent_SkyHawk.WeaponSlots[4] = 0.0f;
		Independent_SkyHawk.WeaponSlots[5] = 90.0f;
		Independent_SkyHawk.WeaponSlots[6] = 1.0f;
		Independent_SkyHawk.WeaponSlots[7] = 37.0f;
		Independent_SkyHawk.WeaponSlots[8] = -5.0f;
		Independent_SkyHawk.WeaponSlots[9] = 0.0f;
		Independent_SkyHawk.WeaponSlots[10] = 0.0f;
		Independent_SkyHawk.WeaponSlots[11] = 90.0f;
		Independent_SkyHawk.WeaponSlots[12] = 0.0f;
		Independent_SkyHawk.WeaponSlots[13] = -16.0f;
		Independent_SkyHawk.WeaponSlots[14] = -24.0f;
		Independent_SkyHawk.WeaponSlots[15] = 0.0f;
		Independent_SkyHawk.WeaponSlots[16] = 90.0f;
		Independent_SkyHawk.WeaponSlots[17] = 180.0f;
		Independent_SkyHawk.WeaponSlots[18] = 0.0f;
		Independent_SkyHawk.WeaponSlots[19] = 17.0f;
		Independent_SkyHawk.WeaponSlots[20] = -24.0f;
		Independent_SkyHawk.WeaponSlots[21] = 0.0f;
		Independent_SkyHawk.WeaponSlots[22] = -90.0f;
		Independent_SkyHawk.WeaponSlots[23] = 180.0f;
		
		Independent_SkyHawk.HulkTextures = null;
		
		Independent_SkyHawk.RequiresFullGame = false;
	}
	
	/**
	 * TemplateID 23 continues the run from 20 used by the three templates above.
	 */
	private static void loadIndependentMediumFreighter()
	{
		Independent_MediumFreighter = 				new PropertiesTemplate();
		Independent_MediumFreighter.Title = 		"SFS. M Freighter";
		Independent_MediumFreighter.Description =	"The Star Freight System's Medium Freighter is a common site in the stars, its cargo space to price ratio is second to none. An obvious choice for any significant trading volumes.";
		Independent_MediumFreighter.TemplateID = 		23;
		Independent_MediumFreighter.SizeIndicator =	3;
		Independent_MediumFreighter.Price = 			320000;
		Independent_MediumFreighter.Class = 			"Medium Cargo";
		Independent_MediumFreighter.Hull = 				300;
		Independent_MediumFreighter.Shields =			350;
		Independent_MediumFreighter.Accel = 			0.001f;
		Independent_MediumFreighter.Turn = 				1.4f; 
		Independent_MediumFreighter.Space =				350;
		Independent_MediumFreighter.Mass =				10;
		Independent_MediumFreighter.MaxVel = 			1.6f;
		Independent_MediumFreighter.TextureID =			TextureStore.independentShip12MediumFreighter;
		Independent_MediumFreighter.InitialScale =			128.0f;
		Independent_MediumFreighter.ShipyardMenuScale =		80.0f;
		Independent_MediumFreighter.ExhaustTexturesAtlas = 		TextureStore.exhaustTextureAtlas1;
		Independent_MediumFreighter.ExhaustTextureStartHeight = 	256;
		Independent_MediumFreighter.ExhaustTextureWidth = 			128;
		Independent_MediumFreighter.NumExhaustTextures = 			6;
		// Ten floats, so only two exhaust blocks.
		Independent_MediumFreighter.ExhaustData = new float[10];
			Independent_MediumFreighter.ExhaustData [0] = -0.14f;
			Independent_MediumFreighter.ExhaustData [1] = -0.75f;
			Independent_MediumFreighter.ExhaustData [2] = 0.4f;
			Independent_MediumFreighter.ExhaustData [3] = 0.4f;
			Independent_MediumFreighter.ExhaustData [4] = 0.0f;
			Independent_MediumFreighter.ExhaustData [5] = 0.16f;
			Independent_MediumFreighter.ExhaustData [6] = -0.75f;
			Independent_MediumFreighter.ExhaustData [7] = 0.4f;
			Independent_MediumFreighter.ExhaustData [8] = 0.4f;
			Independent_MediumFreighter.ExhaustData [9] = 0.0f;
		// Twelve floats, so four circles, with all x values at 0.
		Independent_MediumFreighter.CollisionCircles = new float[] {	0, 30, 15,
															   			0, 15, 15,
															   			0,  0, 15,
															   			0,-15, 20};
		Independent_MediumFreighter.DeathTime = 1600;
		Independent_MediumFreighter.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_MediumFreighter.DeathTextureStartHeight = 0;
		Independent_MediumFreighter.DeathNumberOfTextures = 6;
		Independent_MediumFreighter.DeathExplosionScale = 12.0f;
		// Only this template uses 2 here. The other three use 0.
		Independent_MediumFreighter.DeathBigExplosionType = 2;
		// A single entry, so WeaponSlots below is one six-float block.
		Independent_MediumFreighter.Weapons = new int[] {
				3};
		Independent_MediumFreighter.WeaponSlots = new float[6];
		Independent_MediumFreighter.WeaponSlots[0] = 0.0f;
		Independent_MediumFreighter.WeaponSlots[1] = 27.0f;
		Independent_MediumFreighter.WeaponSlots[2] = -13.0f;
		Independent_MediumFreighter.WeaponSlots[3] = 0.0f;
		Independent_MediumFreighter.WeaponSlots[4] = -75.0f;
		Independent_MediumFreighter.WeaponSlots[5] = 150.0f;
		
		Independent_MediumFreighter.HulkTextures = null;
		
		Independent_MediumFreighter.RequiresFullGame = false;
	}
}
