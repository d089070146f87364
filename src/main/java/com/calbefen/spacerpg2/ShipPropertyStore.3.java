package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship.PropertiesTemplate;

/**
 * Static holders for the three Republic ship templates. Each field stays null until its private
 * load method runs. Each load method assigns a fresh PropertiesTemplate, so code that kept the
 * earlier object keeps the old values. The packed arrays use fixed strides: ExhaustData has five
 * floats per exhaust, CollisionCircles three per circle and WeaponSlots six per slot. Every length
 * must stay a multiple of its stride.
 */
public class ShipPropertyStore
{
	//**************************************************
	// MEMBER VARIABLES
	//**************************************************
	
	public static PropertiesTemplate Republic_Frigate;
	public static PropertiesTemplate Republic_Cruiser;
	public static PropertiesTemplate Republic_Battleship;
	
	//**************************************************
	// PRIVATE METHODS
	//**************************************************
	
	private static void loadRepublicBattleship()
	{
		Republic_Battleship = new PropertiesTemplate();
		
		Republic_Battleship.Title = "R. Battleship";
		Republic_Battleship.Description = "Bigger and stronger than the Heavy Cruiser, and with the advantage that these heavy turrets actually have an arc!";
		// TemplateID is 6, 7 and 8 across the three templates here, one value per template.
		Republic_Battleship.TemplateID = 6;
		Republic_Battleship.SizeIndicator = 5;
		Republic_Battleship.Price = 3400000;
		Republic_Battleship.Class = "Battleship";
		
		// Base Stats
		Republic_Battleship.Hull = 650.0f;
		Republic_Battleship.Shields = 950.0f;
		Republic_Battleship.Accel = 0.0008f;
		Republic_Battleship.Turn = 1.1f;
		Republic_Battleship.Space = 300;
		Republic_Battleship.Mass = 500.0f;
		Republic_Battleship.MaxVel = 1.5f;
		
		// Textures
		Republic_Battleship.TextureID = TextureStore.faction2Battleship;
		Republic_Battleship.InitialScale = 256.0f;
		Republic_Battleship.ShipyardMenuScale = 80;
		
		// Exhaust
		Republic_Battleship.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Republic_Battleship.ExhaustTextureStartHeight = 256;
		Republic_Battleship.ExhaustTextureWidth = 128;
		Republic_Battleship.NumExhaustTextures = 6;
		// 40 floats hold eight exhaust groups of five values, and each group here ends in 0.0f.
		// Adding an exhaust means growing this size by 5. Otherwise the extra writes go past index
		// 39 and throw.
		Republic_Battleship.ExhaustData = new float[40];
		Republic_Battleship.ExhaustData[ 0] = -0.060f; Republic_Battleship.ExhaustData[ 1] = -0.620f; Republic_Battleship.ExhaustData[ 2] = 0.25f; Republic_Battleship.ExhaustData[ 3] = 0.25f; Republic_Battleship.ExhaustData[ 4] = 0.0f; Republic_Battleship.ExhaustData[ 5] = 0.070f;
		Republic_Battleship.ExhaustData[ 6] = -0.620f; Republic_Battleship.ExhaustData[ 7] = 0.25f; Republic_Battleship.ExhaustData[ 8] = 0.25f; Republic_Battleship.ExhaustData[ 9] = 0.0f; Republic_Battleship.ExhaustData[10] = -0.035f; Republic_Battleship.ExhaustData[11] = -0.605f;
		Republic_Battleship.ExhaustData[12] = 0.25f; Republic_Battleship.ExhaustData[13] = 0.25f; Republic_Battleship.ExhaustData[14] = 0.0f; Republic_Battleship.ExhaustData[15] =  0.045f; Republic_Battleship.ExhaustData[16] = -0.605f; Republic_Battleship.ExhaustData[17] =  0.25f; Republic_Battleship.ExhaustData[18] =  0.25f;
		Republic_Battleship.ExhaustData[19] =  0.0f; Republic_Battleship.ExhaustData[20] = -0.090f; Republic_Battleship.ExhaustData[21] = -0.630f; Republic_Battleship.ExhaustData[22] = 0.25f; Republic_Battleship.ExhaustData[23] = 0.25f; Republic_Battleship.ExhaustData[24] = 0.0f; Republic_Battleship.ExhaustData[25] = 0.100f;
		Republic_Battleship.ExhaustData[26] = -0.630f; Republic_Battleship.ExhaustData[27] = 0.25f; Republic_Battleship.ExhaustData[28] = 0.25f; Republic_Battleship.ExhaustData[29] = 0.0f; Republic_Battleship.ExhaustData[30] = -0.125f; Republic_Battleship.ExhaustData[31] = -0.6f;
		Republic_Battleship.ExhaustData[32] = 0.25f; Republic_Battleship.ExhaustData[33] = 0.25f; Republic_Battleship.ExhaustData[34] = 0.0f; Republic_Battleship.ExhaustData[35] =  0.135f; Republic_Battleship.ExhaustData[36] = -0.6f; Republic_Battleship.ExhaustData[37] =  0.25f; Republic_Battleship.ExhaustData[38] =  0.25f;
		Republic_Battleship.ExhaustData[39] =  0.0f;
		
		// Collision Circles
		Republic_Battleship.CollisionCircles = new float[] {0.0f,  90.0f, 30.0f, 0.0f,  60.0f, 30.0f, 0.0f,  30.0f, 30.0f, 0.0f,   0.0f, 30.0f, 0.0f, -30.0f, 30.0f, 0.0f, -60.0f, 30.0f, 0.0f, -100.0f, 30.0f};
		
		// Death Info
		Republic_Battleship.DeathTime = 2500;
		Republic_Battleship.DeathExplosionTextures = TextureStore.explosionAtlas;
		Republic_Battleship.DeathTextureStartHeight = 0;
		Republic_Battleship.DeathNumberOfTextures = 6;
		Republic_Battleship.DeathExplosionScale= 32.0f;
		Republic_Battleship.DeathBigExplosionType = 4;
		
		// Weapons
		Republic_Battleship.Weapons = new int[] {0, 0, 2, 3, 3, 41, 41};
		// The three loadouts share their last four entries and differ only in the first three: 0,
		// 0, 2 against 14, 14, 2 and 0, 0, 19. The first float of each WeaponSlots group below
		// reads 2, 2, 2, 0, 0, 4, 4, beside the weapon ids 0, 0, 2, 3, 3, 41, 41. Changing one
		// list's length or order without the others breaks that index-by-index match.
		Republic_Battleship.OtherWeapons = new int[] {14, 14, 2, 3, 3, 41, 41};
		Republic_Battleship.RareWeapons = new int[] {0, 0, 19, 3, 3, 41, 41};
		
		// Weapon Slots
		Republic_Battleship.WeaponSlots = new float[] {2.0f, 40.0f, -75.0f, 0.0f, -90.0f, 180.0f, 2.0f, -40.0f, -75.0f, 0.0f, 90.0f, 180.0f, 2.0f, 0.0f, 102.0f, 0.0f, 0.0f, 150.0f, 0, 20.0f, 50.0f, 0.0f, -30.0f, 210.0f, 0, -20.0f, 50.0f, 0.0f, 30.0f, 210.0f, 4.0f, 34.0f, 2.0f, -45.0f, -45.0f, 0.0f, 4.0f, -34.0f, 2.0f, 45.0f, 45.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
		
		// Hulks
		Republic_Battleship.HulkTextures = new int[] {TextureStore.faction2Battleship_Hulk};
		
		// Requirements
		Republic_Battleship.RequiresFullGame = true;
	}
	
	/**
	 * The field is named Cruiser, but Title and Class both say Heavy Cruiser. Its 15 collision
	 * floats make five circles, and the fourth has radius value 35 against 25 elsewhere.
	 */
	private static void loadRepublicCruiser()
	{
		Republic_Cruiser = new PropertiesTemplate();
		
		Republic_Cruiser.Title = "R. Heavy Cruiser";
		Republic_Cruiser.Description = "This ship packs a huge punch. Not a very flexible ship, but even without good turret arcs this is firepower well above its class.";
		Republic_Cruiser.TemplateID = 7;
		Republic_Cruiser.SizeIndicator = 4;
		Republic_Cruiser.Price = 1750000;
		Republic_Cruiser.Class = "Heavy Cruiser";
		
		// Base Stats
		Republic_Cruiser.Hull = 650.0f;
		Republic_Cruiser.Shields = 650.0f;
		Republic_Cruiser.Accel = 0.0005f;
		Republic_Cruiser.Turn = 0.7f;
		Republic_Cruiser.Space = 300;
		Republic_Cruiser.Mass = 450.0f;
		Republic_Cruiser.MaxVel = 1.7f;
		
		// Textures
		Republic_Cruiser.TextureID = TextureStore.faction2Cruiser;
		Republic_Cruiser.InitialScale = 128.0f;
		Republic_Cruiser.ShipyardMenuScale = 48;
		
		// Exhaust
		Republic_Cruiser.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Republic_Cruiser.ExhaustTextureStartHeight = 256;
		Republic_Cruiser.ExhaustTextureWidth = 128;
		Republic_Cruiser.NumExhaustTextures = 6;
		// 30 floats hold six exhaust groups of five. The sizes in these three methods are 8, 6 and
		// 4 groups.
		Republic_Cruiser.ExhaustData = new float[30];
		Republic_Cruiser.ExhaustData[ 0] = -0.210f; Republic_Cruiser.ExhaustData[ 1] = -0.690f; Republic_Cruiser.ExhaustData[ 2] = 0.4f; Republic_Cruiser.ExhaustData[ 3] = 0.4f; Republic_Cruiser.ExhaustData[ 4] = 0.0f; Republic_Cruiser.ExhaustData[ 5] = 0.220f;
		Republic_Cruiser.ExhaustData[ 6] = -0.690f; Republic_Cruiser.ExhaustData[ 7] = 0.4f; Republic_Cruiser.ExhaustData[ 8] = 0.4f; Republic_Cruiser.ExhaustData[ 9] = 0.0f; Republic_Cruiser.ExhaustData[10] = -0.270f; Republic_Cruiser.ExhaustData[11] = -0.685f;
		Republic_Cruiser.ExhaustData[12] = 0.4f; Republic_Cruiser.ExhaustData[13] = 0.5f; Republic_Cruiser.ExhaustData[14] = 0.0f; Republic_Cruiser.ExhaustData[15] =  0.280f; Republic_Cruiser.ExhaustData[16] = -0.685f; Republic_Cruiser.ExhaustData[17] =  0.4f; Republic_Cruiser.ExhaustData[18] =  0.5f;
		Republic_Cruiser.ExhaustData[19] =  0.0f; Republic_Cruiser.ExhaustData[20] = -0.330f; Republic_Cruiser.ExhaustData[21] = -0.680f; Republic_Cruiser.ExhaustData[22] = 0.4f; Republic_Cruiser.ExhaustData[23] = 0.5f; Republic_Cruiser.ExhaustData[24] = 0.0f; Republic_Cruiser.ExhaustData[25] = 0.340f;
		Republic_Cruiser.ExhaustData[26] = -0.680f; Republic_Cruiser.ExhaustData[27] = 0.4f; Republic_Cruiser.ExhaustData[28] = 0.5f; Republic_Cruiser.ExhaustData[29] = 0.0f;
		
		// Collision Circles
		Republic_Cruiser.CollisionCircles = new float[] {0.0f, 50.0f, 25.0f, 0.0f,  25.0f, 25.0f, 0.0f, 0.0f, 25.0f, 0.0f, -25.0f, 35.0f, 0.0f, -50.0f, 20.0f};
		
		// Death Info
		Republic_Cruiser.DeathTime = 2000;
		Republic_Cruiser.DeathExplosionTextures = TextureStore.explosionAtlas;
		Republic_Cruiser.DeathTextureStartHeight = 0;
		Republic_Cruiser.DeathNumberOfTextures = 6;
		Republic_Cruiser.DeathExplosionScale = 32.0f;
		Republic_Cruiser.DeathBigExplosionType = 2;
		
		// Weapons
		Republic_Cruiser.Weapons = new int[] {0, 0, 14, 3, 3, 42, 42};
		// As with the battleship, only the first three entries vary between Weapons, OtherWeapons
		// and RareWeapons, and all three end with 3, 3, 42, 42. WeaponSlots below holds seven
		// six-float groups (42 floats), one per entry here.
		Republic_Cruiser.OtherWeapons = new int[] {14, 14, 0, 3, 3, 42, 42};
		Republic_Cruiser.RareWeapons = new int[] {0, 0, 19, 3, 3, 42, 42};
		
		// Weapon Slots
		Republic_Cruiser.WeaponSlots = new float[] {2.0f, 30.0f, 35.0f, 0.0f, 0.0f, 0.0f, 2.0f, -30.0f, 35.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 35.0f, 0.0f, 0.0f, 0.0f, 0, 50.0f, -35.0f, 180.0f, -160.0f, 210.0f, 0, -50.0f, -35.0f, 180.0f, 160.0f, 210.0f, 4.0f, -30.0f, 0.0f, 90.0f, 90.0f, 0.0f, 4.0f, 30.0f, 0.0f, -90.0f, -90.0f, 0.0f};
		
		// Hulks
		Republic_Cruiser.HulkTextures = new int[] {TextureStore.faction2Cruiser_Hulk};
		
		// Requirements
		Republic_Cruiser.RequiresFullGame = true;
	}
	
	/**
	 * This method sets neither ShipyardMenuScale, OtherWeapons nor RareWeapons, so those keep
	 * whatever a new PropertiesTemplate starts with. HulkTextures is set to null rather than to an
	 * array, so readers of it must accept null. The four Weapons entries line up with four
	 * six-float groups (24 floats) in WeaponSlots. Its two collision circles differ in their first
	 * value (-20 and 20), while the larger hulls vary the second value.
	 */
	private static void loadRepublicFrigate()
	{	
		Republic_Frigate = new PropertiesTemplate();
		
		// Descriptions
		Republic_Frigate.Title = "R. Patrol Boat";
		Republic_Frigate.Description = "A very heavy and well armed 'patrol boat', you suspect its 'patrolling' is more along the lines of 'intimidating'...";
		Republic_Frigate.TemplateID = 8;
		Republic_Frigate.SizeIndicator = 3;
		Republic_Frigate.Price = 420000;
		Republic_Frigate.Class = "Frigate";
		
		// Base Stats
		Republic_Frigate.Hull = 250.0f;
		Republic_Frigate.Shields = 350.0f;
		Republic_Frigate.Accel = 0.0010f;
		Republic_Frigate.Turn = 1.5f;
		Republic_Frigate.Space = 125;
		Republic_Frigate.Mass = 125.0f;
		Republic_Frigate.MaxVel = 2.2f;
		
		// Textures
		Republic_Frigate.TextureID = TextureStore.faction2Frigate;
		Republic_Frigate.InitialScale = 64.0f;
		
		// Exhaust
		Republic_Frigate.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Republic_Frigate.ExhaustTextureStartHeight = 256;
		Republic_Frigate.ExhaustTextureWidth = 128;
		Republic_Frigate.NumExhaustTextures = 6;
		// 20 floats hold four exhaust groups of five.
		Republic_Frigate.ExhaustData = new float[20];
		Republic_Frigate.ExhaustData[ 0] = -0.370f; Republic_Frigate.ExhaustData[ 1] = -0.600f; Republic_Frigate.ExhaustData[ 2] = 0.75f; Republic_Frigate.ExhaustData[ 3] = 0.75f; Republic_Frigate.ExhaustData[ 4] = 0.0f; Republic_Frigate.ExhaustData[ 5] = 0.365f;
		Republic_Frigate.ExhaustData[ 6] = -0.600f; Republic_Frigate.ExhaustData[ 7] = 0.75f; Republic_Frigate.ExhaustData[ 8] = 0.75f; Republic_Frigate.ExhaustData[ 9] = 0.0f; Republic_Frigate.ExhaustData[10] = -0.450f; Republic_Frigate.ExhaustData[11] = -0.660f;
		Republic_Frigate.ExhaustData[12] = 0.75f; Republic_Frigate.ExhaustData[13] = 0.75f; Republic_Frigate.ExhaustData[14] = 0.0f; Republic_Frigate.ExhaustData[15] =  0.450f; Republic_Frigate.ExhaustData[16] = -0.660f; Republic_Frigate.ExhaustData[17] =  0.75f; Republic_Frigate.ExhaustData[18] =  0.75f; Republic_Frigate.ExhaustData[19] =  0.0f;
		
		// Collision Circles
		Republic_Frigate.CollisionCircles = new float[] {-20.0f, 0.0f, 25.0f,  20.0f, 0.0f, 25.0f};
		
		// Death Info
		Republic_Frigate.DeathTime = 2000;
		Republic_Frigate.DeathExplosionTextures = TextureStore.explosionAtlas;
		Republic_Frigate.DeathTextureStartHeight = 0;
		Republic_Frigate.DeathNumberOfTextures = 6;
		Republic_Frigate.DeathExplosionScale = 16.0f;
		Republic_Frigate.DeathBigExplosionType = 2;
		
		// Weapons
		Republic_Frigate.Weapons = new int[] {6, 6, 42, 3};
		
		// Weapon Slots
		Republic_Frigate.WeaponSlots = new float[] {1.0f, 40.0f, 0.0f, 0.0f, 0.0f, 60.0f, 1.0f, -42.0f, 0.0f, 0.0f, 0.0f, 60.0f, 4.0f, -13.0f, 20.0f, 0.0f, 0.0f, 0.0f, 0.0f, 10.0f, 30.0f, 0.0f, 0.0f, 90.0f};
		
		// Hulks
		Republic_Frigate.HulkTextures = null;
		
		// Requirements
		Republic_Frigate.RequiresFullGame = true;
	}
}
