package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

// Loaders that build the Mora-faction ship templates (Corvette, Bomber and Dreadnought)
// and store them in static fields.
public class ShipPropertyStore {
	/**
	 * The three templates stay null until their private loader runs. Each loader assigns a new
	 * PropertiesTemplate to its field instead of editing the existing one.
	 */
	public static Ship.PropertiesTemplate SS_Bomber_Mora;

	public static Ship.PropertiesTemplate SS_Corvette_Mora;
	public static Ship.PropertiesTemplate SS_Dreadnought_Mora;

	/**
	 * Array layouts shared by all three loaders: ExhaustData holds five floats per exhaust, so
	 * four exhausts need 20. CollisionCircles holds three floats per circle, with two circles
	 * here, both at x = 0. WeaponSlots holds six floats for each entry in Weapons.
	 */
	private static void loadSSCorvette_Mora(){
		SS_Corvette_Mora = new Ship.PropertiesTemplate();
		// Base properties
		SS_Corvette_Mora.Title = "SS. Corvette";
		SS_Corvette_Mora.Description = 	"The primary patrol and law enforcement vessel used by the SS Navy, " +
				"these Corvettes are a common sight. A typical Corvette - fast, but lightly armed.";
		SS_Corvette_Mora.TemplateID = 43;
		SS_Corvette_Mora.SizeIndicator = 3;
		SS_Corvette_Mora.Price = 170000;
		SS_Corvette_Mora.Class = "Corvette"; 

		// Ship Stats
		SS_Corvette_Mora.Hull = 125;
		SS_Corvette_Mora.Shields = 160;				
		SS_Corvette_Mora.Accel = 0.001f;
		SS_Corvette_Mora.Turn = 2.8f;
		SS_Corvette_Mora.Space = 60;
		SS_Corvette_Mora.Mass = 30;
		SS_Corvette_Mora.MaxVel = 2.85f;

		SS_Corvette_Mora.TextureID = TextureStore.faction1CorvetteMora;
		
		SS_Corvette_Mora.InitialScale = 64.0f;

		// Exhaust
		SS_Corvette_Mora.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		SS_Corvette_Mora.ExhaustTextureStartHeight = 0;
		SS_Corvette_Mora.ExhaustTextureWidth = 128;
		SS_Corvette_Mora.NumExhaustTextures = 6;
		
		// Exhaust Data
		SS_Corvette_Mora.ExhaustData = new float[20];
		// Exhaust 1
		SS_Corvette_Mora.ExhaustData[0] = -0.15f;
		// The four exhausts form two pairs that share their second value (-0.65 for exhausts 1 and
		// 2, -0.73 for 3 and 4). Within each pair the first values sit on either side of zero.
		SS_Corvette_Mora.ExhaustData[1] = -0.65f;
		SS_Corvette_Mora.ExhaustData[2] = 0.6f;
		SS_Corvette_Mora.ExhaustData[3] = 0.6f;
		SS_Corvette_Mora.ExhaustData[4] = 0.0f;
			// Exhaust 2
		SS_Corvette_Mora.ExhaustData[5] = 0.165f;
		SS_Corvette_Mora.ExhaustData[6] = -0.65f;
		SS_Corvette_Mora.ExhaustData[7] = 0.6f;
		SS_Corvette_Mora.ExhaustData[8] = 0.6f;		
		SS_Corvette_Mora.ExhaustData[9] = 0.0f;		
			// Exhaust 3
		SS_Corvette_Mora.ExhaustData[10] = -0.06f;
		SS_Corvette_Mora.ExhaustData[11] = -0.73f;
		SS_Corvette_Mora.ExhaustData[12] = 0.6f;
		SS_Corvette_Mora.ExhaustData[13] = 0.6f;
		SS_Corvette_Mora.ExhaustData[14] = 0.0f;
			// Exhaust 4
		SS_Corvette_Mora.ExhaustData[15] = 0.08f;
		SS_Corvette_Mora.ExhaustData[16] = -0.73f;
		SS_Corvette_Mora.ExhaustData[17] = 0.6f;
		SS_Corvette_Mora.ExhaustData[18] = 0.6f;
		SS_Corvette_Mora.ExhaustData[19] = 0.0f;	
		

		// Collision Circles
		SS_Corvette_Mora.CollisionCircles = new float[]{
			0.0f, -10.0f, 15.0f,
			0.0f, 10.0f, 15.0f
		};

		// Death
		SS_Corvette_Mora.DeathTime = 2000;
		SS_Corvette_Mora.DeathExplosionTextures = TextureStore.explosionAtlas;
		SS_Corvette_Mora.DeathTextureStartHeight = 0;
		SS_Corvette_Mora.DeathNumberOfTextures = 6;
		SS_Corvette_Mora.DeathExplosionScale = 16.0f;
		SS_Corvette_Mora.DeathBigExplosionType = 2;
		
		// Weapons
		SS_Corvette_Mora.Weapons = new int[] {
			3,3
		};		
		// 12 = 6 × 2 weapons. The first weapon reads [0..5] and the second reads [6..11]. The two
		// slots differ only in the sign of their second value (10 and -10).
		SS_Corvette_Mora.WeaponSlots = new float[12];
		SS_Corvette_Mora.WeaponSlots[0] = 0.0f;
		SS_Corvette_Mora.WeaponSlots[1] = 10.0f;
		SS_Corvette_Mora.WeaponSlots[2] = -13.0f;
		SS_Corvette_Mora.WeaponSlots[3] = 0.0f;
		SS_Corvette_Mora.WeaponSlots[4] = 0.0f;
		SS_Corvette_Mora.WeaponSlots[5] = 0.0f;
		SS_Corvette_Mora.WeaponSlots[6] = 0.0f;
		SS_Corvette_Mora.WeaponSlots[7] = -10.0f;
		SS_Corvette_Mora.WeaponSlots[8] = -13.0f;
		SS_Corvette_Mora.WeaponSlots[9] = 0.0f;
		SS_Corvette_Mora.WeaponSlots[10] = 0.0f;
		SS_Corvette_Mora.WeaponSlots[11] = 0.0f;
		
		// Hulk Textures
		SS_Corvette_Mora.HulkTextures = null;
		
		// Full game only
		SS_Corvette_Mora.RequiresFullGame = true;
	}
	
	private static void loadSSBomber_Mora(){
		SS_Bomber_Mora = new Ship.PropertiesTemplate();
		// Base Properties
		SS_Bomber_Mora.Title = "SS. Bomber";
		SS_Bomber_Mora.Description = 	"A relatively sturdy fighter, the SS Bomber has a good reputation. " +
				"You do find your eyes drifting over to larger ships though...";
		// The Dreadnought's FighterTemplateId also uses 44, so change both values together.
		SS_Bomber_Mora.TemplateID = 44;
		SS_Bomber_Mora.SizeIndicator = 1;
		SS_Bomber_Mora.Price = 35000;
		SS_Bomber_Mora.Class = "Fighter"; 

		// Ship Stats
		SS_Bomber_Mora.Hull = 75;
		SS_Bomber_Mora.Shields = 90;				
		SS_Bomber_Mora.Accel = 0.003f;
		SS_Bomber_Mora.Turn = 2.4f;
		SS_Bomber_Mora.Space = 10;
		SS_Bomber_Mora.Mass = 20;
		SS_Bomber_Mora.MaxVel = 3.0f;

		SS_Bomber_Mora.TextureID = TextureStore.faction1BomberMora;
		
		SS_Bomber_Mora.InitialScale = 16.0f; 
		SS_Bomber_Mora.ShipyardMenuScale = 16.0f; 
		
		// Exhaust
		SS_Bomber_Mora.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		SS_Bomber_Mora.ExhaustTextureStartHeight = 0;
		SS_Bomber_Mora.ExhaustTextureWidth = 128;
		SS_Bomber_Mora.NumExhaustTextures = 6;
		
		// Exhaust Data
		SS_Bomber_Mora.ExhaustData = new float[10];
		// Exhaust 1
		SS_Bomber_Mora.ExhaustData[0] = -0.2f;
		// 10 floats = two exhausts. They mirror each other at ±0.2 and share every other value.
		SS_Bomber_Mora.ExhaustData[1] = -1.6f;
		SS_Bomber_Mora.ExhaustData[2] = 2.5f;
		SS_Bomber_Mora.ExhaustData[3] = 2.5f;
		SS_Bomber_Mora.ExhaustData[4] = 0.0f;
			// Exhaust 2
		SS_Bomber_Mora.ExhaustData[5] = 0.2f;
		SS_Bomber_Mora.ExhaustData[6] = -1.6f;
		SS_Bomber_Mora.ExhaustData[7] = 2.5f;
		SS_Bomber_Mora.ExhaustData[8] = 2.5f;		
		SS_Bomber_Mora.ExhaustData[9] = 0.0f;		

		// Collision Circles
		SS_Bomber_Mora.CollisionCircles = new float[]{
			0.0f, 0.0f, 20.0f
		};

		// Death
		SS_Bomber_Mora.DeathTime = 1000;
		SS_Bomber_Mora.DeathExplosionTextures = TextureStore.explosionAtlas;
		SS_Bomber_Mora.DeathTextureStartHeight = 0;
		SS_Bomber_Mora.DeathNumberOfTextures = 6;
		SS_Bomber_Mora.DeathExplosionScale = 12.0f;
		SS_Bomber_Mora.DeathBigExplosionType = 0;

		// Weapons
		SS_Bomber_Mora.Weapons = new int[] {
			3
		};		
		// Weapons has one entry, so this is a single six-float slot with every value at zero.
		SS_Bomber_Mora.WeaponSlots = new float[6];
		SS_Bomber_Mora.WeaponSlots[0] = 0.0f;
		SS_Bomber_Mora.WeaponSlots[1] = 0.0f;
		SS_Bomber_Mora.WeaponSlots[2] = 0.0f;
		SS_Bomber_Mora.WeaponSlots[3] = 0.0f;
		SS_Bomber_Mora.WeaponSlots[4] = 0.0f;
		SS_Bomber_Mora.WeaponSlots[5] = 0.0f;
		
		// Hulk Textures
		SS_Bomber_Mora.HulkTextures = null;
		
		// Full game only
		SS_Bomber_Mora.RequiresFullGame = true;
	}
	
	/**
	 * Array sizes follow the same per-entry widths as the other loaders: 6 exhausts × 5 = 30
	 * floats, 5 collision circles × 3 = 15 floats, and 13 weapons × 6 = 78 slot floats.
	 */
	private static void loadSSDreadnought_Mora(){
		SS_Dreadnought_Mora = new Ship.PropertiesTemplate();
		// Base properties
		SS_Dreadnought_Mora.Title = "SS. Dreadnought";
		SS_Dreadnought_Mora.Description = 	"An abomination, the Dreadnought is not a ship you want to mess with.";
		SS_Dreadnought_Mora.TemplateID = 45;
		SS_Dreadnought_Mora.SizeIndicator = 5;
		SS_Dreadnought_Mora.Price = 4500000;
		SS_Dreadnought_Mora.Class = "Dreadnought"; 

		// Ship Stats
		SS_Dreadnought_Mora.Hull = 1900;
		SS_Dreadnought_Mora.Shields = 1550;				
		SS_Dreadnought_Mora.Accel = 0.0002f;
		SS_Dreadnought_Mora.Turn = 0.2f;
		SS_Dreadnought_Mora.Space = 300;
		SS_Dreadnought_Mora.Mass = 700;
		SS_Dreadnought_Mora.MaxVel = 1.0f;

		SS_Dreadnought_Mora.TextureID = TextureStore.faction1DreadnoughtMora;
		
		SS_Dreadnought_Mora.InitialScale = 128.0f;
		SS_Dreadnought_Mora.ShipyardMenuScale = 48.0f; 

		// Exhaust
		SS_Dreadnought_Mora.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		SS_Dreadnought_Mora.ExhaustTextureStartHeight = 0;
		SS_Dreadnought_Mora.ExhaustTextureWidth = 128;
		SS_Dreadnought_Mora.NumExhaustTextures = 6;
		
		// Exhaust Data
		SS_Dreadnought_Mora.ExhaustData = new float[30];
		// Exhaust 1
		SS_Dreadnought_Mora.ExhaustData[0] = -0.05f;
		// Each exhaust pair shares its second value (-1.1, -1.08, -1.06). The first values widen
		// outward pair by pair: about 0.06, 0.13 and 0.20 from zero.
		SS_Dreadnought_Mora.ExhaustData[1] = -1.1f;
		SS_Dreadnought_Mora.ExhaustData[2] = 0.4f;
		SS_Dreadnought_Mora.ExhaustData[3] = 0.4f;
		SS_Dreadnought_Mora.ExhaustData[4] = 0.0f;
			// Exhaust 2
		SS_Dreadnought_Mora.ExhaustData[5] = 0.07f;
		SS_Dreadnought_Mora.ExhaustData[6] = -1.1f;
		SS_Dreadnought_Mora.ExhaustData[7] = 0.4f;
		SS_Dreadnought_Mora.ExhaustData[8] = 0.4f;		
		SS_Dreadnought_Mora.ExhaustData[9] = 0.0f;		
			// Exhaust 3
		SS_Dreadnought_Mora.ExhaustData[10] = -0.12f;
		SS_Dreadnought_Mora.ExhaustData[11] = -1.08f;
		SS_Dreadnought_Mora.ExhaustData[12] = 0.4f;
		SS_Dreadnought_Mora.ExhaustData[13] = 0.4f;
		SS_Dreadnought_Mora.ExhaustData[14] = 0.0f;
			// Exhaust 4
		SS_Dreadnought_Mora.ExhaustData[15] = 0.14f;
		SS_Dreadnought_Mora.ExhaustData[16] = -1.08f;
		SS_Dreadnought_Mora.ExhaustData[17] = 0.4f;
		SS_Dreadnought_Mora.ExhaustData[18] = 0.4f;
		SS_Dreadnought_Mora.ExhaustData[19] = 0.0f;		
			// Exhaust 5
		SS_Dreadnought_Mora.ExhaustData[20] = -0.19f;
		SS_Dreadnought_Mora.ExhaustData[21] = -1.06f;
		SS_Dreadnought_Mora.ExhaustData[22] = 0.4f;
		SS_Dreadnought_Mora.ExhaustData[23] = 0.4f;
		SS_Dreadnought_Mora.ExhaustData[24] = 0.0f;
			// Exhaust 6
		SS_Dreadnought_Mora.ExhaustData[25] = 0.21f;
		SS_Dreadnought_Mora.ExhaustData[26] = -1.06f;
		SS_Dreadnought_Mora.ExhaustData[27] = 0.4f;
		SS_Dreadnought_Mora.ExhaustData[28] = 0.4f;
		SS_Dreadnought_Mora.ExhaustData[29] = 0.0f;	
		

		// Collision Circles
		SS_Dreadnought_Mora.CollisionCircles = new float[]{
				0.0f, 70.0f, 30.0f,
				0.0f, 35.0f, 35.0f, 
				0.0f, 0.0f, 50.0f,
				0.0f, -35.0f, 40.0f, 
				0.0f, -60.0f, 45.0f
		};

		// Death
		SS_Dreadnought_Mora.DeathTime = 3200;
		SS_Dreadnought_Mora.DeathExplosionTextures = TextureStore.explosionAtlas;
		SS_Dreadnought_Mora.DeathTextureStartHeight = 0;
		SS_Dreadnought_Mora.DeathNumberOfTextures = 6;
		SS_Dreadnought_Mora.DeathExplosionScale = 32.0f;
		SS_Dreadnought_Mora.DeathBigExplosionType = 4;
		
		// Weapons
		SS_Dreadnought_Mora.Weapons = new int[] {
			1,  1, 0,
			0,  0, 16, 16, 
			11, 11, 11, 11, 11, 11
		};
		
		// This array has the same 13 entries as Weapons, in the same order. The two are separate
		// arrays, so editing one leaves the other unchanged.
		SS_Dreadnought_Mora.OtherWeapons = new int[] {
			1,  1, 0,
			0,  0, 16, 16, 
			11, 11, 11, 11, 11, 11
		};
		
		// 78 = 6 × 13 entries in Weapons. Weapon i reads WeaponSlots[6i..6i+5]. For example, the
		// first 16 in Weapons is at index 5 and uses [30..35].
		SS_Dreadnought_Mora.WeaponSlots = new float[78];
		// Most slots come in mirrored pairs. Slots 0 and 1 swap the signs of their second and
		// fifth values (45/-45 and -45/45). Slots 5 and 6 carry -20 and 20 with all other values
		// equal.
		SS_Dreadnought_Mora.WeaponSlots[0] = 2.0f;
		SS_Dreadnought_Mora.WeaponSlots[1] = 45.0f;
		SS_Dreadnought_Mora.WeaponSlots[2] = -60.0f;
		SS_Dreadnought_Mora.WeaponSlots[3] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[4] = -45.0f;
		SS_Dreadnought_Mora.WeaponSlots[5] = 90.0f;
		SS_Dreadnought_Mora.WeaponSlots[6] = 2.0f;
		SS_Dreadnought_Mora.WeaponSlots[7] = -45.0f;
		SS_Dreadnought_Mora.WeaponSlots[8] = -60.0f;
		SS_Dreadnought_Mora.WeaponSlots[9] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[10] = 45.0f;
		SS_Dreadnought_Mora.WeaponSlots[11] = 90.0f;
		SS_Dreadnought_Mora.WeaponSlots[12] = 2.0f;
		SS_Dreadnought_Mora.WeaponSlots[13] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[14] = -30.0f;
		SS_Dreadnought_Mora.WeaponSlots[15] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[16] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[17] = 120.0f;
		SS_Dreadnought_Mora.WeaponSlots[18] = 2.0f;
		SS_Dreadnought_Mora.WeaponSlots[19] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[20] = 20.0f;
		SS_Dreadnought_Mora.WeaponSlots[21] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[22] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[23] = 120.0f;
		SS_Dreadnought_Mora.WeaponSlots[24] = 2.0f;
		SS_Dreadnought_Mora.WeaponSlots[25] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[26] = 70.0f;
		SS_Dreadnought_Mora.WeaponSlots[27] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[28] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[29] = 120.0f;
		SS_Dreadnought_Mora.WeaponSlots[30] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[31] = -20.0f;
		SS_Dreadnought_Mora.WeaponSlots[32] = 115.0f;
		SS_Dreadnought_Mora.WeaponSlots[33] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[34] = 30.0f;
		SS_Dreadnought_Mora.WeaponSlots[35] = 210.0f;
		SS_Dreadnought_Mora.WeaponSlots[36] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[37] = 20.0f;
		SS_Dreadnought_Mora.WeaponSlots[38] = 115.0f;
		SS_Dreadnought_Mora.WeaponSlots[39] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[40] = -30.0f;
		SS_Dreadnought_Mora.WeaponSlots[41] = 210.0f;
		SS_Dreadnought_Mora.WeaponSlots[42] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[43] = 40.0f;
		SS_Dreadnought_Mora.WeaponSlots[44] = 75.0f;
		SS_Dreadnought_Mora.WeaponSlots[45] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[46] = -60.0f;
		SS_Dreadnought_Mora.WeaponSlots[47] = 120.0f;
		SS_Dreadnought_Mora.WeaponSlots[48] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[49] = -40.0f;
		SS_Dreadnought_Mora.WeaponSlots[50] = 75.0f;
		SS_Dreadnought_Mora.WeaponSlots[51] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[52] = 60.0f;
		SS_Dreadnought_Mora.WeaponSlots[53] = 120.0f;
		SS_Dreadnought_Mora.WeaponSlots[54] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[55] = 48.0f;
		SS_Dreadnought_Mora.WeaponSlots[56] = 30.0f;
		SS_Dreadnought_Mora.WeaponSlots[57] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[58] = -60.0f;
		SS_Dreadnought_Mora.WeaponSlots[59] = 120.0f;
		SS_Dreadnought_Mora.WeaponSlots[60] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[61] = -48.0f;
		SS_Dreadnought_Mora.WeaponSlots[62] = 30.0f;
		SS_Dreadnought_Mora.WeaponSlots[63] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[64] = 60.0f;
		SS_Dreadnought_Mora.WeaponSlots[65] = 120.0f;
		SS_Dreadnought_Mora.WeaponSlots[66] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[67] = 60.0f;
		SS_Dreadnought_Mora.WeaponSlots[68] = -10.0f;
		SS_Dreadnought_Mora.WeaponSlots[69] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[70] = -60.0f;
		SS_Dreadnought_Mora.WeaponSlots[71] = 120.0f;
		SS_Dreadnought_Mora.WeaponSlots[72] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[73] = -60.0f;
		SS_Dreadnought_Mora.WeaponSlots[74] = -10.0f;
		SS_Dreadnought_Mora.WeaponSlots[75] = 0.0f;
		SS_Dreadnought_Mora.WeaponSlots[76] = 60.0f;
		SS_Dreadnought_Mora.WeaponSlots[77] = 120.0f;
		
		// Hulk Textures
		SS_Dreadnought_Mora.HulkTextures = new int[] {
			TextureStore.faction1BattleshipMora_Hulk1
		};
		// This must match SS_Bomber_Mora.TemplateID, which is 44.
		SS_Dreadnought_Mora.FighterTemplateId = 44;
		SS_Dreadnought_Mora.MaxNumFighters = 2;	
		
		// Full game only
		SS_Dreadnought_Mora.RequiresFullGame = true;
	}
}
