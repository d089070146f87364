package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

/**
 * Holds the three player-faction ship templates as static fields. Each field stays null until its
 * loader below has run, and each loader replaces the whole template, so calling one twice gives a
 * fresh object.
 */
public class ShipPropertyStore
{
	/**
	 * Stays null until loadPlayerFactionBattleship runs; the other two fields likewise depend on
	 * their own loaders.
	 */
	public static Ship.PropertiesTemplate PlayerFaction_Battleship;
	public static Ship.PropertiesTemplate PlayerFaction_Fighter;
	public static Ship.PropertiesTemplate PlayerFaction_Frigate;
	
	/**
	 * Builds the battleship template. TemplateIDs 51, 52 and 53 are distinct across the three
	 * loaders.
	 */
	private static void loadPlayerFactionBattleship()
	{
		PlayerFaction_Battleship = new Ship.PropertiesTemplate();
		
		PlayerFaction_Battleship.Title = "Allied Battleship";
		PlayerFaction_Battleship.Description = "Designed and built exclusively for your faction, these warships are both resplendent and dangerous. They are also discounted for you.";
		PlayerFaction_Battleship.HiringDescription = "Ships from your own faction are offered at a discount to you. This battleship is a powerful mercenary to have, especially for this price.";
		PlayerFaction_Battleship.TemplateID = 51;
		PlayerFaction_Battleship.SizeIndicator = 5;
		// Int products: 600000 * 3 = 1,800,000, well within int range. Hull gets 750, Shields 900
		// and Space 300.
		PlayerFaction_Battleship.Price = 600000 * 3;
		PlayerFaction_Battleship.Class = "Battleship";
		PlayerFaction_Battleship.Hull = 250 * 3;
		PlayerFaction_Battleship.Shields = 300 * 3;
		// Works out to Accel 0.0008 and, below, MaxVel 1.5.
		PlayerFaction_Battleship.Accel = 0.0004f * 2;
		PlayerFaction_Battleship.Turn = 1.1f;
		PlayerFaction_Battleship.Space = 100 * 3;
		PlayerFaction_Battleship.Mass = 500.0f;
		PlayerFaction_Battleship.MaxVel = 0.75f * 2.0f;
		
		// Copies the TextureStore values current at call time. A later reassignment of those
		// fields is not seen here, so this runs correctly only after they are set.
		PlayerFaction_Battleship.TextureID = TextureStore.playerFactionShipBattleship;
		PlayerFaction_Battleship.InitialScale = 128;
		PlayerFaction_Battleship.ShipyardMenuScale = 48;
		
		PlayerFaction_Battleship.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
		PlayerFaction_Battleship.ExhaustTextureStartHeight = 0;
		PlayerFaction_Battleship.ExhaustTextureWidth = 128;
		PlayerFaction_Battleship.NumExhaustTextures = 6;
		//Five values per exhaust.
		PlayerFaction_Battleship.ExhaustData = new float[5 * 10];
		// Ten exhausts of five values fill indices 0 to 49 exactly. Adding an exhaust means
		// growing the 5 * 10 size, or the next index throws. Entries come in pairs sharing the
		// second, third and fourth values.
		PlayerFaction_Battleship.ExhaustData[0] = -0.05f;
		PlayerFaction_Battleship.ExhaustData[1] = -1.1f;
		PlayerFaction_Battleship.ExhaustData[2] = 0.4f;
		PlayerFaction_Battleship.ExhaustData[3] = 0.4f;
		PlayerFaction_Battleship.ExhaustData[4] = 0.0f;
		PlayerFaction_Battleship.ExhaustData[5] = 0.06f;
		PlayerFaction_Battleship.ExhaustData[6] = -1.1f;
		PlayerFaction_Battleship.ExhaustData[7] = 0.4f;
		PlayerFaction_Battleship.ExhaustData[8] = 0.4f;
		PlayerFaction_Battleship.ExhaustData[9] = 0.0f;
		PlayerFaction_Battleship.ExhaustData[10] = -0.09f;
		PlayerFaction_Battleship.ExhaustData[11] = -1.15f;
		PlayerFaction_Battleship.ExhaustData[12] = 0.45f;
		PlayerFaction_Battleship.ExhaustData[13] = 0.45f;
		PlayerFaction_Battleship.ExhaustData[14] = 0.0f;
		PlayerFaction_Battleship.ExhaustData[15] = 0.11f;
		PlayerFaction_Battleship.ExhaustData[16] = -1.15f;
		PlayerFaction_Battleship.ExhaustData[17] = 0.45f;
		PlayerFaction_Battleship.ExhaustData[18] = 0.45f;
		PlayerFaction_Battleship.ExhaustData[19] = 0.0f;
		PlayerFaction_Battleship.ExhaustData[20] = -0.14f;
		PlayerFaction_Battleship.ExhaustData[21] = -1.08f;
		PlayerFaction_Battleship.ExhaustData[22] = 0.4f;
		PlayerFaction_Battleship.ExhaustData[23] = 0.4f;
		PlayerFaction_Battleship.ExhaustData[24] = 0.0f;
		PlayerFaction_Battleship.ExhaustData[25] = 0.16f;
		PlayerFaction_Battleship.ExhaustData[26] = -1.08f;
		PlayerFaction_Battleship.ExhaustData[27] = 0.4f;
		PlayerFaction_Battleship.ExhaustData[28] = 0.4f;
		PlayerFaction_Battleship.ExhaustData[29] = 0.0f;
		PlayerFaction_Battleship.ExhaustData[30] = -0.18f;
		PlayerFaction_Battleship.ExhaustData[31] = -1.02f;
		PlayerFaction_Battleship.ExhaustData[32] = 0.3f;
		PlayerFaction_Battleship.ExhaustData[33] = 0.3f;
		PlayerFaction_Battleship.ExhaustData[34] = 0.0f;
		PlayerFaction_Battleship.ExhaustData[35] = 0.2f;
		PlayerFaction_Battleship.ExhaustData[36] = -1.02f;
		PlayerFaction_Battleship.ExhaustData[37] = 0.3f;
		PlayerFaction_Battleship.ExhaustData[38] = 0.3f;
		PlayerFaction_Battleship.ExhaustData[39] = 0.0f;
		PlayerFaction_Battleship.ExhaustData[40] = -0.205f;
		PlayerFaction_Battleship.ExhaustData[41] = -0.97f;
		PlayerFaction_Battleship.ExhaustData[42] = 0.3f;
		PlayerFaction_Battleship.ExhaustData[43] = 0.3f;
		PlayerFaction_Battleship.ExhaustData[44] = 0.0f;
		PlayerFaction_Battleship.ExhaustData[45] = 0.225f;
		PlayerFaction_Battleship.ExhaustData[46] = -0.97f;
		PlayerFaction_Battleship.ExhaustData[47] = 0.3f;
		PlayerFaction_Battleship.ExhaustData[48] = 0.3f;
		PlayerFaction_Battleship.ExhaustData[49] = 0.0f;
		
		// Three values per circle, seven circles here. A length that isn't a multiple of three
		// would leave a partial entry.
		PlayerFaction_Battleship.CollisionCircles = new float[] {
			0.0f, 90.0f, 30.0f,
			0.0f, 60.0f, 30.0f,
			0.0f, 30.0f, 30.0f,
			0.0f, 0.0f, 30.0f,
			0.0f, -30.0f, 30.0f,
			0.0f, -60.0f, 30.0f,
			0.0f, -100.0f, 30.0f };
		
		PlayerFaction_Battleship.DeathTime = 2500;
		PlayerFaction_Battleship.DeathExplosionTextures = TextureStore.explosionAtlas;
		PlayerFaction_Battleship.DeathTextureStartHeight = 0;
		PlayerFaction_Battleship.DeathNumberOfTextures = 6;
		PlayerFaction_Battleship.DeathExplosionScale = 32.0f;
		PlayerFaction_Battleship.DeathBigExplosionType = 4;
		
		
		// Eight weapon IDs and, below, eight six-value slot rows, so the counts match. Most slot
		// rows come in pairs that differ only by sign.
		PlayerFaction_Battleship.Weapons = new int[] { 15, 15,
		6, 6,
		16, 16,
		43, 43 };
		
		//Six values per weapon slot.
		PlayerFaction_Battleship.WeaponSlots = new float[] {
			2.0f, 25.0f, -60.0f, 0.0f, -60.0f, 120.0f,
			2.0f, -25.0f, -60.0f, 0.0f, 60.0f, 120.0f,
			1.0f, 0.0f, 70.0f, 0.0f, 0.0f, 210.0f,
			1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 210.0f,
			0.0f, 30.0f, -10.0f, 0.0f, -30.0f, 210.0f,
			0.0f, -30.0f, -10.0f, 0.0f, 30.0f, 210.0f,
			4.0f, 30.0f, -90.0f, -90.0f, -90.0f, 0.0f,
			4.0f, -30.0f, -90.0f, 90.0f, 90.0f, 0.0f };
		
		PlayerFaction_Battleship.HulkTextures = null;
		PlayerFaction_Battleship.RequiresFullGame = true;
	}
	
	/**
	 * Builds the frigate template. Only this one of the three sets RequiresFullGame to false.
	 */
	private static void loadPlayerFactionFrigate()
	{
		PlayerFaction_Frigate = new Ship.PropertiesTemplate();
		
		PlayerFaction_Frigate.Title = "Allied Frigate";
		PlayerFaction_Frigate.Description = "A mid-range ship designed exclusively for your faction, it is also discounted for you!";
		PlayerFaction_Frigate.HiringDescription = "Ships from your own faction are offered at a discount to you. This frigate is definitely a good choice at this price.";
		PlayerFaction_Frigate.TemplateID = 52;
		PlayerFaction_Frigate.SizeIndicator = 3;
		// 50000 * 3 = 150,000. Hull gets 200, Shields 300, Accel 0.002, Space 100 and MaxVel 2.7.
		PlayerFaction_Frigate.Price = 50000 * 3;
		PlayerFaction_Frigate.Class = "Frigate";
		PlayerFaction_Frigate.Hull = 100 * 2;
		PlayerFaction_Frigate.Shields = 150 * 2;
		PlayerFaction_Frigate.Accel = 0.001f * 2;
		PlayerFaction_Frigate.Turn = 1.8f;
		PlayerFaction_Frigate.Space = 50 * 2;
		PlayerFaction_Frigate.Mass = 100.0f;
		PlayerFaction_Frigate.MaxVel = 1.35f * 2.0f;
		
		PlayerFaction_Frigate.TextureID = TextureStore.playerFactionShipFrigate;
		PlayerFaction_Frigate.InitialScale = 128;
		PlayerFaction_Frigate.ShipyardMenuScale = 80.0f;
		
		PlayerFaction_Frigate.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
		PlayerFaction_Frigate.ExhaustTextureStartHeight = 0;
		PlayerFaction_Frigate.ExhaustTextureWidth = 128;
		PlayerFaction_Frigate.NumExhaustTextures = 6;
		// Three exhausts of five values each, indices 0 to 14.
		PlayerFaction_Frigate.ExhaustData = new float[3 * 5];
		PlayerFaction_Frigate.ExhaustData[0] = -0.05f;
		PlayerFaction_Frigate.ExhaustData[1] = -0.62f;
		PlayerFaction_Frigate.ExhaustData[2] = 0.3f;
		PlayerFaction_Frigate.ExhaustData[3] = 0.3f;
		PlayerFaction_Frigate.ExhaustData[4] = 0.0f;
		PlayerFaction_Frigate.ExhaustData[5] = 0.06f;
		PlayerFaction_Frigate.ExhaustData[6] = -0.62f;
		PlayerFaction_Frigate.ExhaustData[7] = 0.3f;
		PlayerFaction_Frigate.ExhaustData[8] = 0.3f;
		PlayerFaction_Frigate.ExhaustData[9] = 0.0f;
		PlayerFaction_Frigate.ExhaustData[10] = 0.005f;
		PlayerFaction_Frigate.ExhaustData[11] = -0.655f;
		PlayerFaction_Frigate.ExhaustData[12] = 0.4f;
		PlayerFaction_Frigate.ExhaustData[13] = 0.4f;
		PlayerFaction_Frigate.ExhaustData[14] = 0.0f;
		
		// Three circles of three values each.
		PlayerFaction_Frigate.CollisionCircles = new float[] {
			0.0f, 30.0f, 20.0f,
			0.0f, 0.0f, 20.0f,
			0.0f, -25.0f, 28.0f };
		
		PlayerFaction_Frigate.DeathTime = 1600;
		PlayerFaction_Frigate.DeathExplosionTextures = TextureStore.explosionAtlas;
		PlayerFaction_Frigate.DeathTextureStartHeight = 0;
		PlayerFaction_Frigate.DeathNumberOfTextures = 6;
		PlayerFaction_Frigate.DeathExplosionScale = 12.0f;
		PlayerFaction_Frigate.DeathBigExplosionType = 0;
		
		// Four weapon IDs against four six-value slot rows.
		PlayerFaction_Frigate.Weapons = new int[] { 6, 6,
		3, 3 };
		
		PlayerFaction_Frigate.WeaponSlots = new float[] {
			1.0f, 10.0f, -25.0f, 0.0f, -40.0f, 120.0f,
			1.0f, -10.0f, -25.0f, 0.0f, 40.0f, 120.0f,
			0.0f, 0.0f, 40.0f, 0.0f, 0.0f, 210.0f,
			0.0f, 0.0f, 5.0f, 0.0f, 0.0f, 210.0f };
		
		PlayerFaction_Frigate.HulkTextures = null;
		PlayerFaction_Frigate.RequiresFullGame = false;
	}
	
	/**
	 * Builds the fighter template.
	 */
	private static void loadPlayerFactionFighter()
	{
		PlayerFaction_Fighter = new Ship.PropertiesTemplate();
		
		PlayerFaction_Fighter.Title = "Allied Fighter";
		PlayerFaction_Fighter.Description = "A fighter designed exclusively for your faction.";
		PlayerFaction_Fighter.HiringDescription = "Ships from your own faction are offered at a discount to you. This fighter is absurdly cheap!";
		PlayerFaction_Fighter.TemplateID = 53;
		PlayerFaction_Fighter.SizeIndicator = 1;
		// Unlike the other two, Price and Hull here have no multiplier.
		PlayerFaction_Fighter.Price = 10000;
		PlayerFaction_Fighter.Class = "Fighter";
		PlayerFaction_Fighter.Hull = 60.0f;
		PlayerFaction_Fighter.Shields = 100.0f;
		// Gives Accel 0.003 and, below, MaxVel 3.2.
		PlayerFaction_Fighter.Accel = 0.0015f * 2.0f;
		PlayerFaction_Fighter.Turn = 2.6f;
		PlayerFaction_Fighter.Space = 10.0f;
		PlayerFaction_Fighter.Mass = 20.0f;
		PlayerFaction_Fighter.MaxVel = 1.6f * 2.0f;
		
		PlayerFaction_Fighter.TextureID = TextureStore.playerFactionShipFighter;
		PlayerFaction_Fighter.InitialScale = 16;
		PlayerFaction_Fighter.ShipyardMenuScale = 16;
		
		PlayerFaction_Fighter.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
		PlayerFaction_Fighter.ExhaustTextureStartHeight = 0;
		PlayerFaction_Fighter.ExhaustTextureWidth = 128;
		PlayerFaction_Fighter.NumExhaustTextures = 6;
		// A single five-value exhaust.
		PlayerFaction_Fighter.ExhaustData = new float[1 * 5];
		PlayerFaction_Fighter.ExhaustData[0] = 0.0f;
		PlayerFaction_Fighter.ExhaustData[1] = -1.6f;
		PlayerFaction_Fighter.ExhaustData[2] = 2.5f;
		PlayerFaction_Fighter.ExhaustData[3] = 2.5f;
		PlayerFaction_Fighter.ExhaustData[4] = 0.0f;
		
		PlayerFaction_Fighter.CollisionCircles = new float[] {
			0.0f, 0.0f, 20.0f };
		
		PlayerFaction_Fighter.DeathTime = 1000;
		PlayerFaction_Fighter.DeathExplosionTextures = TextureStore.explosionAtlas;
		PlayerFaction_Fighter.DeathTextureStartHeight = 0;
		PlayerFaction_Fighter.DeathNumberOfTextures = 6;
		PlayerFaction_Fighter.DeathExplosionScale = 12.0f;
		PlayerFaction_Fighter.DeathBigExplosionType = 0;
		
		// One weapon ID with one six-value slot row, all zeros.
		PlayerFaction_Fighter.Weapons = new int[] { 3 };
		
		PlayerFaction_Fighter.WeaponSlots = new float[] {
			0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f };
		
		PlayerFaction_Fighter.HulkTextures = null;
		PlayerFaction_Fighter.RequiresFullGame = true;
	}
}
