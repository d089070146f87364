package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

/**
 * Holds one shared Ship.PropertiesTemplate per ship type in public static fields that are not
 * final. Any code can reassign them or change their contents, and that change is seen by every
 * later reader.
 */
public class ShipPropertyStore
{
	/**
	 * Each field stays null until its private load method has run, so reading one earlier gives
	 * null.
	 */
	public static Ship.PropertiesTemplate Independent_MiningShip;
	public static Ship.PropertiesTemplate Pirate_Marauder;
	public static Ship.PropertiesTemplate Pirate_Raider;
	public static Ship.PropertiesTemplate SS_Battleship_Mora;

	private static void loadPirateRaider()
	{
		// A new template replaces the old one on every call, so code still holding the earlier
		// object keeps its values.
		Pirate_Raider = new Ship.PropertiesTemplate();
		Pirate_Raider.Title = "Pirate Raider";
		Pirate_Raider.Description = "The fast strike craft of the Pirate Armada, the Raider is a sight no trader wants to see. Difficult to outrun, it has an impressive reputation tarnished only by its performance against military vessels.";
		Pirate_Raider.HiringDescription = "The captain looks like a rough sort, but a fast Raider ship in the fleet could be a good acquisition, especially at this price.";
		Pirate_Raider.TemplateID = 36;
		Pirate_Raider.SizeIndicator = 2;
		Pirate_Raider.Price = 125000;
		Pirate_Raider.Class = "Light Attack";
		Pirate_Raider.Hull = 80;
		Pirate_Raider.Shields = 150;
		Pirate_Raider.Accel = 0.004f;
		Pirate_Raider.Turn = 2.6f;
		Pirate_Raider.Space = 40;
		Pirate_Raider.Mass = 30;
		Pirate_Raider.MaxVel = 2.6f;
		Pirate_Raider.TextureID = TextureStore.pirateRaider;
		Pirate_Raider.InitialScale = 64;
		Pirate_Raider.ShipyardMenuScale = 64;
		Pirate_Raider.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Pirate_Raider.ExhaustTextureStartHeight = 256;
		Pirate_Raider.ExhaustTextureWidth = 128;
		Pirate_Raider.NumExhaustTextures = 6;
		// ExhaustData is laid out in records of five floats. Ten values hold two records, and the
		// length must stay a multiple of five.
		Pirate_Raider.ExhaustData = new float[10];
		Pirate_Raider.ExhaustData[0] = -0.23f;
		Pirate_Raider.ExhaustData[1] = -0.8f;
		Pirate_Raider.ExhaustData[2] = 1.0f;
		Pirate_Raider.ExhaustData[3] = 1.0f;
		Pirate_Raider.ExhaustData[4] = 0.0f;
		Pirate_Raider.ExhaustData[5] = 0.25f;
		Pirate_Raider.ExhaustData[6] = -0.8f;
		Pirate_Raider.ExhaustData[7] = 1.0f;
		Pirate_Raider.ExhaustData[8] = 1.0f;
		Pirate_Raider.ExhaustData[9] = 0.0f;
		// Groups of three floats, so these six values make two circles.
		Pirate_Raider.CollisionCircles = new float[]{10, 0, 15, -10, 0, 15};
		Pirate_Raider.DeathTime = 1000;
		Pirate_Raider.DeathExplosionTextures = TextureStore.explosionAtlas;
		Pirate_Raider.DeathTextureStartHeight = 0;
		Pirate_Raider.DeathNumberOfTextures = 6;
		Pirate_Raider.DeathExplosionScale = 12.0f;
		Pirate_Raider.DeathBigExplosionType = 0;
		// Across these templates, WeaponSlots always holds six floats for each Weapons entry. Here
		// that is 2 entries and 12 floats. Keep the two arrays in step when adding or removing a
		// weapon.
		Pirate_Raider.Weapons = new int[]{6, 3};
		// Six-float records, one per Weapons entry: slots 0-5 go with the first entry and slots
		// 6-11 with the second.
		Pirate_Raider.WeaponSlots = new float[12];
		Pirate_Raider.WeaponSlots[0] = 1.0f;
		Pirate_Raider.WeaponSlots[1] = -15;
		Pirate_Raider.WeaponSlots[2] = -4;
		Pirate_Raider.WeaponSlots[3] = 0;
		Pirate_Raider.WeaponSlots[4] = 0;
		Pirate_Raider.WeaponSlots[5] = 0;
		Pirate_Raider.WeaponSlots[6] = 0;
		Pirate_Raider.WeaponSlots[7] = 15;
		Pirate_Raider.WeaponSlots[8] = 0;
		Pirate_Raider.WeaponSlots[9] = 0;
		Pirate_Raider.WeaponSlots[10] = 0;
		Pirate_Raider.WeaponSlots[11] = 0;
		Pirate_Raider.HulkTextures = null;
		Pirate_Raider.RequiresFullGame = false;
	}
	
	private static void loadPirateMarauder()
	{
		Pirate_Marauder = new Ship.PropertiesTemplate();
		Pirate_Marauder.Title = "Pirate Marauder";
		Pirate_Marauder.Description = "A surprisingly successful weapons platform, given its origins. Only the most successful pirates can 'acquire' the funds for a Marauder, but it is well worth the cost - statistically it can almost triple a pirates lifespan!";
		Pirate_Marauder.HiringDescription = "You probably can't do much better than this. The ship has clearly seen a lot of action, and has the guns and the grunt to keep you protected out there.";
		Pirate_Marauder.TemplateID = 37;
		Pirate_Marauder.SizeIndicator = 4;
		Pirate_Marauder.Price = 9750000;
		Pirate_Marauder.Class = "Cruiser";
		Pirate_Marauder.Hull = 225;
		Pirate_Marauder.Shields = 600;
		Pirate_Marauder.Accel = 0.003f;
		Pirate_Marauder.Turn = 1.5f;
		Pirate_Marauder.Space = 250;
		Pirate_Marauder.Mass = 210;
		Pirate_Marauder.MaxVel = 2.3f;
		Pirate_Marauder.TextureID = TextureStore.pirateMarauder;
		Pirate_Marauder.InitialScale = 128;
		Pirate_Marauder.ShipyardMenuScale = 64;
		Pirate_Marauder.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Pirate_Marauder.ExhaustTextureStartHeight = 256;
		Pirate_Marauder.ExhaustTextureWidth = 128;
		Pirate_Marauder.NumExhaustTextures = 6;
		// 20 = 4 exhaust records of 5 floats.
		Pirate_Marauder.ExhaustData = new float[20];
		Pirate_Marauder.ExhaustData[0] = -0.18f;
		Pirate_Marauder.ExhaustData[1] = -0.35f;
		Pirate_Marauder.ExhaustData[2] = 0.35f;
		Pirate_Marauder.ExhaustData[3] = 0.35f;
		Pirate_Marauder.ExhaustData[4] = 0.0f;
		Pirate_Marauder.ExhaustData[5] = -0.14f;
		Pirate_Marauder.ExhaustData[6] = -0.4f;
		Pirate_Marauder.ExhaustData[7] = 0.45f;
		Pirate_Marauder.ExhaustData[8] = 0.45f;
		Pirate_Marauder.ExhaustData[9] = 0.0f;
		Pirate_Marauder.ExhaustData[10] = 0.19f;
		Pirate_Marauder.ExhaustData[11] = -0.35f;
		Pirate_Marauder.ExhaustData[12] = 0.35f;
		Pirate_Marauder.ExhaustData[13] = 0.35f;
		Pirate_Marauder.ExhaustData[14] = 0.0f;
		Pirate_Marauder.ExhaustData[15] = 0.15f;
		Pirate_Marauder.ExhaustData[16] = -0.4f;
		Pirate_Marauder.ExhaustData[17] = 0.45f;
		Pirate_Marauder.ExhaustData[18] = 0.45f;
		Pirate_Marauder.ExhaustData[19] = 0.0f;
		// Nine values give three circle triples.
		Pirate_Marauder.CollisionCircles = new float[]{0, 0, 35, -45, 60, 15, -45, 80, 15};
		Pirate_Marauder.DeathTime = 1600;
		Pirate_Marauder.DeathExplosionTextures = TextureStore.explosionAtlas;
		Pirate_Marauder.DeathTextureStartHeight = 0;
		Pirate_Marauder.DeathNumberOfTextures = 6;
		Pirate_Marauder.DeathExplosionScale = 12.0f;
		Pirate_Marauder.DeathBigExplosionType = 2;
		// OtherWeapons and RareWeapons below have the same length as Weapons: five entries to
		// match the five slot records.
		Pirate_Marauder.Weapons = new int[]{6, 6, 43, 14, 3};
		Pirate_Marauder.OtherWeapons = new int[]{8, 8, 42, 14, 4};
		Pirate_Marauder.RareWeapons = new int[]{6, 6, 44, 14, 3};
		// 30 = 5 weapons × 6 floats per slot record.
		Pirate_Marauder.WeaponSlots = new float[30];
	    Pirate_Marauder.WeaponSlots[0] = 1.0f;
	    Pirate_Marauder.WeaponSlots[1] = 26.0f;
	    Pirate_Marauder.WeaponSlots[2] = 15.0f;
	    Pirate_Marauder.WeaponSlots[3] = 0.0f;
	    Pirate_Marauder.WeaponSlots[4] = 0.0f;
	    Pirate_Marauder.WeaponSlots[5] = 0.0f;
	    Pirate_Marauder.WeaponSlots[6] = 1.0f;
	    Pirate_Marauder.WeaponSlots[7] = 40.0f;
	    Pirate_Marauder.WeaponSlots[8] = 0.0f;
	    Pirate_Marauder.WeaponSlots[9] = 0.0f;
	    Pirate_Marauder.WeaponSlots[10] = 0.0f;
	    Pirate_Marauder.WeaponSlots[11] = 0.0f;
	    Pirate_Marauder.WeaponSlots[12] = 4.0f;
	    Pirate_Marauder.WeaponSlots[13] = 0.0f;
	    Pirate_Marauder.WeaponSlots[14] = 0.0f;
	    Pirate_Marauder.WeaponSlots[15] = 0.0f;
	    Pirate_Marauder.WeaponSlots[16] = 0.0f;
	    Pirate_Marauder.WeaponSlots[17] = 0.0f;
	    Pirate_Marauder.WeaponSlots[18] = 2.0f;
	    Pirate_Marauder.WeaponSlots[19] = -35.0f;
	    Pirate_Marauder.WeaponSlots[20] = 5.0f;
	    Pirate_Marauder.WeaponSlots[21] = 0.0f;
	    Pirate_Marauder.WeaponSlots[22] = 0.0f;
	    Pirate_Marauder.WeaponSlots[23] = 0.0f;
	    Pirate_Marauder.WeaponSlots[24] = 0.0f;
	    Pirate_Marauder.WeaponSlots[25] = -35.0f;
	    Pirate_Marauder.WeaponSlots[26] = -20.0f;
	    Pirate_Marauder.WeaponSlots[27] = 180.0f;
	    Pirate_Marauder.WeaponSlots[28] = 150.0f;
	    Pirate_Marauder.WeaponSlots[29] = 150.0f;
		Pirate_Marauder.HulkTextures = null;
		Pirate_Marauder.RequiresFullGame = false;
	}

	private static void loadIndependentMiningShip()
	{
		Independent_MiningShip = new Ship.PropertiesTemplate();
		Independent_MiningShip.Title = "Asteroid Miner";
		Independent_MiningShip.Description = "Specifically built to handle mining operations, this ship has a medium weapon slot, unusual for its size. Think twice before putting anything other than a mining blaster there though, as this ship is NOT designed for combat...";
		// HiringDescription is never set for this ship, so it keeps whatever the template starts
		// with. The same holds for the battleship below.
		Independent_MiningShip.TemplateID = 38;
		Independent_MiningShip.SizeIndicator = 2;
		Independent_MiningShip.Price = 110000;
		Independent_MiningShip.Class = "Mining Vessel";
		Independent_MiningShip.Hull = 40;
		Independent_MiningShip.Shields = 80;
		Independent_MiningShip.Accel = 0.0002f;
		Independent_MiningShip.Turn = 2.5f;
		Independent_MiningShip.Space = 50;
		Independent_MiningShip.Mass = 25;
		Independent_MiningShip.MaxVel = 2f;
		Independent_MiningShip.TextureID = TextureStore.independentShip18MiningShip;
		Independent_MiningShip.InitialScale = 32;
		Independent_MiningShip.ShipyardMenuScale = 32;
		Independent_MiningShip.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Independent_MiningShip.ExhaustTextureStartHeight = 256;
		Independent_MiningShip.ExhaustTextureWidth = 128;
		Independent_MiningShip.NumExhaustTextures = 6;
		// A single five-float exhaust record.
		Independent_MiningShip.ExhaustData = new float[5];
		Independent_MiningShip.ExhaustData[0] = 0.0f;
		Independent_MiningShip.ExhaustData[1] = -1.2f;
		Independent_MiningShip.ExhaustData[2] = 1.7f;
		Independent_MiningShip.ExhaustData[3] = 1.8f;
		Independent_MiningShip.ExhaustData[4] = 0.0f;
		// One triple, so a single circle.
		Independent_MiningShip.CollisionCircles = new float[]{0, 0, 24};
		Independent_MiningShip.DeathTime = 800;
		Independent_MiningShip.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_MiningShip.DeathTextureStartHeight = 0;
		Independent_MiningShip.DeathNumberOfTextures = 6;
		Independent_MiningShip.DeathExplosionScale = 12.0f;
		Independent_MiningShip.DeathBigExplosionType = 0;
		Independent_MiningShip.Weapons = new int[]{18};
		// One six-float record for the single Weapons entry.
		Independent_MiningShip.WeaponSlots = new float[6];
	    Independent_MiningShip.WeaponSlots[0] = 1;
	    Independent_MiningShip.WeaponSlots[1] = 0;
	    Independent_MiningShip.WeaponSlots[2] = 0;
	    Independent_MiningShip.WeaponSlots[3] = 0;
	    Independent_MiningShip.WeaponSlots[4] = 0;
	    Independent_MiningShip.WeaponSlots[5] = 0;
		Independent_MiningShip.HulkTextures = null;
		Independent_MiningShip.RequiresFullGame = false;
	}
	
	private static void loadSSBattleship_Mora()
	{
		SS_Battleship_Mora = new Ship.PropertiesTemplate();
		SS_Battleship_Mora.Title = "SS. Battleship";
		SS_Battleship_Mora.Description = "The ace card in the SS Navy, the Battleship is awe inspiring and deadly. This fact is not lost on the salesman, who asks a high price.";
		SS_Battleship_Mora.TemplateID = 39;
		SS_Battleship_Mora.SizeIndicator = 5;
		SS_Battleship_Mora.Price = 3500000;
		SS_Battleship_Mora.Class = "Battleship";
		SS_Battleship_Mora.Hull = 650;
		SS_Battleship_Mora.Shields = 950;
		SS_Battleship_Mora.Accel = 0.0008f;
		SS_Battleship_Mora.Turn = 1.1f;
		SS_Battleship_Mora.Space = 300;
		SS_Battleship_Mora.Mass = 500;
		SS_Battleship_Mora.MaxVel = 1.5f;
		SS_Battleship_Mora.TextureID = TextureStore.faction1BattleshipMora;
		SS_Battleship_Mora.InitialScale = 128;
		SS_Battleship_Mora.ShipyardMenuScale = 48;
		SS_Battleship_Mora.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		SS_Battleship_Mora.ExhaustTextureStartHeight = 0;
		SS_Battleship_Mora.ExhaustTextureWidth = 128;
		SS_Battleship_Mora.NumExhaustTextures = 6;
		// 30 = 6 exhaust records of 5 floats. The records come in left/right pairs, with x offsets
		// that mirror each other around the centre.
		SS_Battleship_Mora.ExhaustData = new float[30];
		SS_Battleship_Mora.ExhaustData[0] = -0.05f;
		SS_Battleship_Mora.ExhaustData[1] = -1.0f;
		SS_Battleship_Mora.ExhaustData[2] = 0.4f;
		SS_Battleship_Mora.ExhaustData[3] = 0.4f;
		SS_Battleship_Mora.ExhaustData[4] = 0.0f;
		SS_Battleship_Mora.ExhaustData[5] = 0.07f;
		SS_Battleship_Mora.ExhaustData[6] = -1.0f;
		SS_Battleship_Mora.ExhaustData[7] = 0.4f;
		SS_Battleship_Mora.ExhaustData[8] = 0.4f;
		SS_Battleship_Mora.ExhaustData[9] = 0.0f;
		SS_Battleship_Mora.ExhaustData[10] = -0.12f;
		SS_Battleship_Mora.ExhaustData[11] = -0.98f;
		SS_Battleship_Mora.ExhaustData[12] = 0.4f;
		SS_Battleship_Mora.ExhaustData[13] = 0.4f;
		SS_Battleship_Mora.ExhaustData[14] = 0.0f;
		SS_Battleship_Mora.ExhaustData[15] = 0.14f;
		SS_Battleship_Mora.ExhaustData[16] = -0.98f;
		SS_Battleship_Mora.ExhaustData[17] = 0.4f;
		SS_Battleship_Mora.ExhaustData[18] = 0.4f;
		SS_Battleship_Mora.ExhaustData[19] = 0.0f;
		SS_Battleship_Mora.ExhaustData[20] = -0.19f;
		SS_Battleship_Mora.ExhaustData[21] = -0.96f;
		SS_Battleship_Mora.ExhaustData[22] = 0.4f;
		SS_Battleship_Mora.ExhaustData[23] = 0.4f;
		SS_Battleship_Mora.ExhaustData[24] = 0.0f;
		SS_Battleship_Mora.ExhaustData[25] = 0.21f;
		SS_Battleship_Mora.ExhaustData[26] = -0.96f;
		SS_Battleship_Mora.ExhaustData[27] = 0.4f;
		SS_Battleship_Mora.ExhaustData[28] = 0.4f;
		SS_Battleship_Mora.ExhaustData[29] = 0.0f;
		// Fifteen values give five circle triples along the ship's length.
		SS_Battleship_Mora.CollisionCircles = new float[]{0, 70, 35, 0, 35, 30, 0, 0, 20, 0, -35, 40, 0, -60, 30};
		SS_Battleship_Mora.DeathTime = 2500;
		SS_Battleship_Mora.DeathExplosionTextures = TextureStore.explosionAtlas;
		SS_Battleship_Mora.DeathTextureStartHeight = 0;
		SS_Battleship_Mora.DeathNumberOfTextures = 6;
		SS_Battleship_Mora.DeathExplosionScale = 32.0f;
		SS_Battleship_Mora.DeathBigExplosionType = 4;
		// Eight entries, matched by the 48-float WeaponSlots array (8 × 6). OtherWeapons differs
		// only in its first two entries and must keep the same length.
		SS_Battleship_Mora.Weapons = new int[]{0, 0, 6, 6, 17, 17, 40, 40};
		SS_Battleship_Mora.OtherWeapons = new int[]{1, 1, 6, 6, 17, 17, 40, 40};
		// 48 = 8 weapons × 6 floats.
		SS_Battleship_Mora.WeaponSlots = new float[48];
		SS_Battleship_Mora.WeaponSlots[0] = 2.0f;
		SS_Battleship_Mora.WeaponSlots[1] = 45.0f;
		SS_Battleship_Mora.WeaponSlots[2] = -35.0f;
		SS_Battleship_Mora.WeaponSlots[3] = 0.0f;
		SS_Battleship_Mora.WeaponSlots[4] = -90.0f;
		SS_Battleship_Mora.WeaponSlots[5] = 180.0f;
		SS_Battleship_Mora.WeaponSlots[6] = 2.0f;
		SS_Battleship_Mora.WeaponSlots[7] = -45.0f;
		SS_Battleship_Mora.WeaponSlots[8] = -35.0f;
		SS_Battleship_Mora.WeaponSlots[9] = 0.0f;
		SS_Battleship_Mora.WeaponSlots[10] = 90.0f;
		SS_Battleship_Mora.WeaponSlots[11] = 180.0f;
		SS_Battleship_Mora.WeaponSlots[12] = 1.0f;
		SS_Battleship_Mora.WeaponSlots[13] = 40.0f;
		SS_Battleship_Mora.WeaponSlots[14] = 75.0f;
		SS_Battleship_Mora.WeaponSlots[15] = 0.0f;
		SS_Battleship_Mora.WeaponSlots[16] = -70.0f;
		SS_Battleship_Mora.WeaponSlots[17] = 180.0f;
		SS_Battleship_Mora.WeaponSlots[18] = 1.0f;
		SS_Battleship_Mora.WeaponSlots[19] = -40.0f;
		SS_Battleship_Mora.WeaponSlots[20] = 75.0f;
		SS_Battleship_Mora.WeaponSlots[21] = 0.0f;
		SS_Battleship_Mora.WeaponSlots[22] = 70.0f;
		SS_Battleship_Mora.WeaponSlots[23] = 180.0f;
		SS_Battleship_Mora.WeaponSlots[24] = 0.0f;
		SS_Battleship_Mora.WeaponSlots[25] = 20.0f;
		SS_Battleship_Mora.WeaponSlots[26] = 107.0f;
		SS_Battleship_Mora.WeaponSlots[27] = 0.0f;
		SS_Battleship_Mora.WeaponSlots[28] = -30.0f;
		SS_Battleship_Mora.WeaponSlots[29] = 210.0f;
		SS_Battleship_Mora.WeaponSlots[30] = 0.0f;
		SS_Battleship_Mora.WeaponSlots[31] = -20.0f;
		SS_Battleship_Mora.WeaponSlots[32] = 107.0f;
		SS_Battleship_Mora.WeaponSlots[33] = 0.0f;
		SS_Battleship_Mora.WeaponSlots[34] = 30.0f;
		SS_Battleship_Mora.WeaponSlots[35] = 210.0f;
		SS_Battleship_Mora.WeaponSlots[36] = 4.0f;
		SS_Battleship_Mora.WeaponSlots[37] = 30.0f;
		SS_Battleship_Mora.WeaponSlots[38] = 16.0f;
		SS_Battleship_Mora.WeaponSlots[39] = -45.0f;
		SS_Battleship_Mora.WeaponSlots[40] = -45.0f;
		SS_Battleship_Mora.WeaponSlots[41] = 0.0f;
		SS_Battleship_Mora.WeaponSlots[42] = 4.0f;
		SS_Battleship_Mora.WeaponSlots[43] = -30.0f;
		SS_Battleship_Mora.WeaponSlots[44] = 16.0f;
		SS_Battleship_Mora.WeaponSlots[45] = 45.0f;
		SS_Battleship_Mora.WeaponSlots[46] = 45.0f;
		SS_Battleship_Mora.WeaponSlots[47] = 0.0f;
		// The texture value is copied into the array when this method runs. TextureStore must
		// already hold the hulk texture by then, or the array keeps the older value. The other
		// templates leave HulkTextures null, and code reading it has to allow for that.
		SS_Battleship_Mora.HulkTextures = new int[]{TextureStore.faction1BattleshipMora_Hulk1};
		// This is the only template in this class that sets RequiresFullGame to true.
		SS_Battleship_Mora.RequiresFullGame = true;
	}

}
