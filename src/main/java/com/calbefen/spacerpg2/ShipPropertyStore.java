package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

/**
 * Holds one static property template per ship type, filled by load().
 */
public class ShipPropertyStore {


	/**
	 * Each field is written by its own load method, and again by reference in ShipsByTemplateID.
	 */
	public static Ship.PropertiesTemplate SS_Battleship, SS_Cruiser, SS_BlockadeRunner, SS_Frigate, SS_Corvette, SS_Bomber, SS_Dreadnought_Mora,  SS_Battleship_Mora, SS_Cruiser_Mora, SS_BlockadeRunner_Mora, SS_Frigate_Mora, SS_Corvette_Mora, SS_Bomber_Mora, SS_Telkship; // SS. ships
	public static Ship.PropertiesTemplate Republic_Battleship, Republic_Cruiser, Republic_Frigate, Republic_Gunship, Republic_Corvette, Republic_Bomber; // Republic ships
	public static Ship.PropertiesTemplate Independent_Crate, Independent_Rapier, Independent_Courier, Independent_Tug, Independent_Stinger, Independent_Horizons, Independent_Tusks, Independent_LightFreighter, Independent_Aggressor;
	public static Ship.PropertiesTemplate Independent_Nova, Independent_SkyHawk, Independent_MediumFreighter, Independent_Constellation, Independent_Dreadnought, Independent_DreadnoughtMV, Independent_Nightbird, Independent_Nightblade, Independent_HeavyFreighter, Independent_MiningShip, Independent_OrdoFrigate;
	public static Ship.PropertiesTemplate Inheritor_Bomber, Inheritor_Corvette, Inheritor_Frigate, Inheritor_LightCruiser, Inheritor_HeavyCruiser, Inheritor_HighBattleship;
	public static Ship.PropertiesTemplate Pirate_Raider, Pirate_Marauder;
	public static Ship.PropertiesTemplate Drone_PD, Drone_Shields, Drone_Repair;
	public static Ship.PropertiesTemplate PlayerFaction_Battleship, PlayerFaction_Frigate, PlayerFaction_Fighter;
	public static Ship.PropertiesTemplate Vaku_Barge, Vaku_Cruiser;


	// Templates in the order of their TemplateID.
	public static Ship.PropertiesTemplate [] ShipsByTemplateID;

	public static final int numShips = 2;
	
	/**
	 * Builds every template, then the ID index. Until this runs, all template fields and
	 * ShipsByTemplateID are null. Each loader assigns only its own field, so call order here does
	 * not matter. Calling it again replaces every template with a new object, so references taken
	 * earlier keep the old ones.
	 */
	public static void load() {
		loadSSBattleship();
		loadSSCruiser();
		loadSSBlockadeRunner();
		loadSSFrigate();
		loadSSCorvette();
		loadSSBomber();

		loadSSDreadnought_Mora();
		loadSSBattleship_Mora();
		loadSSCruiser_Mora();
		loadSSBlockadeRunner_Mora();
		loadSSFrigate_Mora();
		loadSSCorvette_Mora();
		loadSSBomber_Mora();

		loadRepublicBattleship();
		loadRepublicCruiser();
		loadRepublicFrigate();
		loadRepublicGunship();
		loadRepublicCorvette();
		loadRepublicBomber();

		loadIndependentCrate();
		loadIndependentRapier();
		loadIndependentCourier();
		loadIndependentTug();
		loadIndependentStinger();
		loadIndependentHorizons();
		loadIndependentTusks();
		loadIndependentLightFreighter();

		loadIndependentAggressor();
		loadIndependentNova();
		loadIndependentSkyHawk();
		loadIndependentMediumFreighter();
		loadIndependentConstellation();

		loadIndependentDreadnought();
		loadIndependentDreadnoughtMV();
		loadIndependentNightbird();
		loadIndependentNightblade();
		loadIndependentHeavyFreighter();
		loadIndependentMiningShip();
		loadIndependentOrdoFrigate();

		loadInheritorBomber();
		loadInheritorCorvette();
		loadInheritorFrigate();
		loadInheritorLightCruiser();
		loadInheritorHeavyCruiser();
		loadInheritorHighBattleship();

		loadPirateRaider();
		loadPirateMarauder();

		loadDronePD();
		loadDroneShields();
		loadDroneRepair();

		loadSSTelkship();
		
		loadPlayerFactionBattleship();
		loadPlayerFactionFrigate();
		loadPlayerFactionFighter();

		loadVakuBarge();
		loadVakuCruiser();
		
		// Array index must equal each template's TemplateID, so entries go in TemplateID order,
		// not load order. SS_Battleship sits at 0 and SS_Cruiser at 1, matching their TemplateID
		// values. A new ship is appended with the next free ID, and moving an entry breaks lookups
		// by ID.
		ShipsByTemplateID = new Ship.PropertiesTemplate [] {
		SS_Battleship, SS_Cruiser, SS_BlockadeRunner, SS_Frigate, SS_Corvette, SS_Bomber,
		Republic_Battleship, Republic_Cruiser, Republic_Frigate, Republic_Gunship, Republic_Corvette, Republic_Bomber,
		Independent_Crate, Independent_Rapier, Independent_Courier, Independent_Tug, Independent_Stinger, Independent_Horizons, Independent_Tusks, Independent_LightFreighter,
		Independent_Aggressor, Independent_Nova, Independent_SkyHawk, Independent_MediumFreighter, Independent_Constellation,
		Inheritor_Bomber, Inheritor_Corvette, Inheritor_Frigate, Inheritor_LightCruiser, Inheritor_HeavyCruiser, Inheritor_HighBattleship,
		Independent_Dreadnought, Independent_DreadnoughtMV, Independent_Nightbird, Independent_Nightblade, Independent_HeavyFreighter,
		Pirate_Raider, Pirate_Marauder, Independent_MiningShip,
		SS_Battleship_Mora, SS_Cruiser_Mora, SS_BlockadeRunner_Mora, SS_Frigate_Mora, SS_Corvette_Mora, SS_Bomber_Mora, SS_Dreadnought_Mora,
		Drone_PD, Drone_Shields, Drone_Repair,
		SS_Telkship,
		Independent_OrdoFrigate,
		PlayerFaction_Battleship, PlayerFaction_Frigate, PlayerFaction_Fighter,
		Vaku_Barge, Vaku_Cruiser};
	
	
	}
	
	/**
	 * Texture handles are read from TextureStore at the moment this runs, so TextureStore must
	 * already hold them.
	 */
	private static void loadSSBattleship() {
		SS_Battleship = new Ship.PropertiesTemplate();

		SS_Battleship.Title = "SS. Battleship";
		SS_Battleship.Description = "The ace card in the SS Navy, the Battleship is awe inspiring and deadly. This fact is not lost on the salesman, who asks a high price.";
		// Must match this template's position in ShipsByTemplateID.
		SS_Battleship.TemplateID = 0;

		SS_Battleship.SizeIndicator = 5;
		SS_Battleship.Price = 3500000;
		SS_Battleship.Class = "Battleship";

		SS_Battleship.Hull = 650.0f;
		SS_Battleship.Shields = 950.0f;
		SS_Battleship.Accel = 0.0008f;
		SS_Battleship.Turn = 1.1f;
		SS_Battleship.Space = 300.0f;
		SS_Battleship.Mass = 500.0f;
		SS_Battleship.MaxVel = 1.5f;

		SS_Battleship.TextureID = TextureStore.faction1Battleship;
		SS_Battleship.InitialScale = 128;
		SS_Battleship.ShipyardMenuScale = 48;
		SS_Battleship.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		SS_Battleship.ExhaustTextureStartHeight = 0;
		SS_Battleship.ExhaustTextureWidth = 128;
		SS_Battleship.NumExhaustTextures = 6;
		// Entries repeat in groups of five, so the length is five per exhaust. There are six
		// groups here, 6 × 5 = 30. NumExhaustTextures is a separate count: the cruiser has four
		// groups but also sets it to 6.
		SS_Battleship.ExhaustData = new float[30];
		SS_Battleship.ExhaustData[0] = -0.05f; SS_Battleship.ExhaustData[1] = -1.0f; SS_Battleship.ExhaustData[2] = 0.4f; SS_Battleship.ExhaustData[3] = 0.4f; SS_Battleship.ExhaustData[4] = 0.0f; SS_Battleship.ExhaustData[5] = 0.07f;
		SS_Battleship.ExhaustData[6] = -1.0f; SS_Battleship.ExhaustData[7] = 0.4f; SS_Battleship.ExhaustData[8] = 0.4f; SS_Battleship.ExhaustData[9] = 0.0f; SS_Battleship.ExhaustData[10] = -0.12f; SS_Battleship.ExhaustData[11] = -0.98f;
		SS_Battleship.ExhaustData[12] = 0.4f; SS_Battleship.ExhaustData[13] = 0.4f; SS_Battleship.ExhaustData[14] = 0.0f; SS_Battleship.ExhaustData[15] = 0.14f; SS_Battleship.ExhaustData[16] = -0.98f;
		SS_Battleship.ExhaustData[17] = 0.4f; SS_Battleship.ExhaustData[18] = 0.4f; SS_Battleship.ExhaustData[19] = 0.0f;
		SS_Battleship.ExhaustData[20] = -0.19f; SS_Battleship.ExhaustData[21] = -0.96f; SS_Battleship.ExhaustData[22] = 0.4f; SS_Battleship.ExhaustData[23] = 0.4f; SS_Battleship.ExhaustData[24] = 0.0f; SS_Battleship.ExhaustData[25] = 0.21f; SS_Battleship.ExhaustData[26] = -0.96f;
		SS_Battleship.ExhaustData[27] = 0.4f; SS_Battleship.ExhaustData[28] = 0.4f; SS_Battleship.ExhaustData[29] = 0.0f;

		// Three floats per circle, five circles here. The second value runs from the front (70) to
		// the back (-60) of the ship.
		SS_Battleship.CollisionCircles = new float[] {
		0.0f, 70.0f, 35.0f,
		0.0f, 35.0f, 30.0f,
		0.0f, 0.0f, 20.0f,
		0.0f, -35.0f, 40.0f,
		0.0f, -60.0f, 30.0f };

		SS_Battleship.DeathTime = 2500;
		SS_Battleship.DeathExplosionTextures = TextureStore.explosionAtlas;
		SS_Battleship.DeathTextureStartHeight = 0;
		SS_Battleship.DeathNumberOfTextures = 6;
		SS_Battleship.DeathExplosionScale = 32f;
		SS_Battleship.DeathBigExplosionType = 4;

		// Weapon i uses slot i in WeaponSlots, so this length sets the slot count: 8 weapons need
		// 8 × 6 = 48 slot floats.
		SS_Battleship.Weapons = new int[8];
		SS_Battleship.Weapons[0] = 0;
		SS_Battleship.Weapons[1] = 0;
		SS_Battleship.Weapons[2] = 6;
		SS_Battleship.Weapons[3] = 6;
		SS_Battleship.Weapons[4] = 17;
		SS_Battleship.Weapons[5] = 17;
		SS_Battleship.Weapons[6] = 40;
		SS_Battleship.Weapons[7] = 40;

		// Same length and layout as Weapons; it differs only in the first two entries.
		SS_Battleship.OtherWeapons = new int[8];
		SS_Battleship.OtherWeapons[0] = 1;
		SS_Battleship.OtherWeapons[1] = 1;
		SS_Battleship.OtherWeapons[2] = 6;
		SS_Battleship.OtherWeapons[3] = 6;
		SS_Battleship.OtherWeapons[4] = 17;
		SS_Battleship.OtherWeapons[5] = 17;
		SS_Battleship.OtherWeapons[6] = 40;
		SS_Battleship.OtherWeapons[7] = 40;

		// Six floats per slot, one slot per weapon. Slots come in mirrored pairs: the second and
		// fifth values flip sign and the rest match, e.g. 45/-80 against -45/80. Changing one side
		// of a pair without the other makes the ship asymmetric.
		SS_Battleship.WeaponSlots = new float[8*6];
		SS_Battleship.WeaponSlots[0] = 2; SS_Battleship.WeaponSlots[1] = 45; SS_Battleship.WeaponSlots[2] = -35; SS_Battleship.WeaponSlots[3] = 0; SS_Battleship.WeaponSlots[4] = -80; SS_Battleship.WeaponSlots[5] = 180;
		SS_Battleship.WeaponSlots[6] = 2; SS_Battleship.WeaponSlots[7] = -45; SS_Battleship.WeaponSlots[8] = -35; SS_Battleship.WeaponSlots[9] = 0; SS_Battleship.WeaponSlots[10] = 80; SS_Battleship.WeaponSlots[11] = 180;
		SS_Battleship.WeaponSlots[12] = 1; SS_Battleship.WeaponSlots[13] = 40; SS_Battleship.WeaponSlots[14] = 75; SS_Battleship.WeaponSlots[15] = 0; SS_Battleship.WeaponSlots[16] = -70; SS_Battleship.WeaponSlots[17] = 180;
		SS_Battleship.WeaponSlots[18] = 1; SS_Battleship.WeaponSlots[19] = -40; SS_Battleship.WeaponSlots[20] = 75; SS_Battleship.WeaponSlots[21] = 0; SS_Battleship.WeaponSlots[22] = 70; SS_Battleship.WeaponSlots[23] = 180;
		SS_Battleship.WeaponSlots[24] = 0; SS_Battleship.WeaponSlots[25] = 20; SS_Battleship.WeaponSlots[26] = 107; SS_Battleship.WeaponSlots[27] = 0; SS_Battleship.WeaponSlots[28] = -30; SS_Battleship.WeaponSlots[29] = 210;
		SS_Battleship.WeaponSlots[30] = 0; SS_Battleship.WeaponSlots[31] = -20; SS_Battleship.WeaponSlots[32] = 107; SS_Battleship.WeaponSlots[33] = 0; SS_Battleship.WeaponSlots[34] = 30; SS_Battleship.WeaponSlots[35] = 210;
		SS_Battleship.WeaponSlots[36] = 4; SS_Battleship.WeaponSlots[37] = 30; SS_Battleship.WeaponSlots[38] = 16; SS_Battleship.WeaponSlots[39] = -45; SS_Battleship.WeaponSlots[40] = -45; SS_Battleship.WeaponSlots[41] = 0;
		SS_Battleship.WeaponSlots[42] = 4; SS_Battleship.WeaponSlots[43] = -30; SS_Battleship.WeaponSlots[44] = 16; SS_Battleship.WeaponSlots[45] = 45; SS_Battleship.WeaponSlots[46] = 45; SS_Battleship.WeaponSlots[47] = 0;

		// Battleship has two hulk textures; the cruiser lists one, so code reading this must
		// accept any length.
		SS_Battleship.HulkTextures = new int [] {TextureStore.faction1Battleship_Hulk1, TextureStore.faction1Battleship_Hulk2};
		
		SS_Battleship.RequiresFullGame = true;

	}

	/**
	 * Follows the same layout as the battleship with smaller values. It sets no OtherWeapons.
	 */
	private static void loadSSCruiser() {
		SS_Cruiser = new Ship.PropertiesTemplate();

		SS_Cruiser.Title = "SS. Cruiser";
		SS_Cruiser.Description = "The Sovereign States Cruiser is an all-round good warship, significantly cheaper than a full battleship but designed for less serious conditions...";
		// Must match this template's position in ShipsByTemplateID, which is 1.
		SS_Cruiser.TemplateID = 1;

		SS_Cruiser.SizeIndicator = 4;
		SS_Cruiser.Price = 1200000;
		SS_Cruiser.Class = "Cruiser";

		SS_Cruiser.Hull = 450.0f;
		SS_Cruiser.Shields = 650.0f;
		SS_Cruiser.Accel = 0.0008f;
		SS_Cruiser.Turn = 1.3f;
		SS_Cruiser.Space = 175.0f;
		SS_Cruiser.Mass = 350.0f;
		SS_Cruiser.MaxVel = 1.8f;

		SS_Cruiser.TextureID = TextureStore.faction1Cruiser;
		SS_Cruiser.InitialScale = 128;
		SS_Cruiser.ShipyardMenuScale = 48;
		SS_Cruiser.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		SS_Cruiser.ExhaustTextureStartHeight = 0;
		SS_Cruiser.ExhaustTextureWidth = 128;
		SS_Cruiser.NumExhaustTextures = 6;
		// Four exhausts of five floats each, 4 × 5 = 20.
		SS_Cruiser.ExhaustData = new float[20];
		SS_Cruiser.ExhaustData[0] = -0.04f; SS_Cruiser.ExhaustData[1] = -0.75f; SS_Cruiser.ExhaustData[2] = 0.4f; SS_Cruiser.ExhaustData[3] = 0.4f; SS_Cruiser.ExhaustData[4] = 0.0f; SS_Cruiser.ExhaustData[5] = 0.06f;
		SS_Cruiser.ExhaustData[6] = -0.75f; SS_Cruiser.ExhaustData[7] = 0.4f; SS_Cruiser.ExhaustData[8] = 0.4f; SS_Cruiser.ExhaustData[9] = 0.0f; SS_Cruiser.ExhaustData[10] = -0.11f; SS_Cruiser.ExhaustData[11] = -0.75f;
		SS_Cruiser.ExhaustData[12] = 0.4f; SS_Cruiser.ExhaustData[13] = 0.5f; SS_Cruiser.ExhaustData[14] = 0.0f; SS_Cruiser.ExhaustData[15] = 0.13f; SS_Cruiser.ExhaustData[16] = -0.75f;
		SS_Cruiser.ExhaustData[17] = 0.4f; SS_Cruiser.ExhaustData[18] = 0.5f; SS_Cruiser.ExhaustData[19] = 0.0f;

		SS_Cruiser.CollisionCircles = new float[] {
				0, 50, 25,
				0f, 25f, 25f,
				0f, 0f, 25f,
				0f, -25f, 35f,
				0f, -50f, 20f };

		SS_Cruiser.DeathTime = 2000;
		SS_Cruiser.DeathExplosionTextures = TextureStore.explosionAtlas;
		SS_Cruiser.DeathTextureStartHeight = 0;
		SS_Cruiser.DeathNumberOfTextures = 6;
		SS_Cruiser.DeathExplosionScale = 32f;
		SS_Cruiser.DeathBigExplosionType = 2;

		// Seven weapons, so WeaponSlots below needs 7 × 6 = 42 floats.
		SS_Cruiser.Weapons = new int[7];
		SS_Cruiser.Weapons[0] = 6;
		SS_Cruiser.Weapons[1] = 6;
		SS_Cruiser.Weapons[2] = 6;
		SS_Cruiser.Weapons[3] = 3;
		SS_Cruiser.Weapons[4] = 3;
		SS_Cruiser.Weapons[5] = 42;
		SS_Cruiser.Weapons[6] = 42;

		// The third slot sits on the centre line with 0 as its second value, so it has no mirrored
		// partner. The other six form three pairs.
		SS_Cruiser.WeaponSlots = new float[7*6];
		SS_Cruiser.WeaponSlots[0] = 1; SS_Cruiser.WeaponSlots[1] = 40; SS_Cruiser.WeaponSlots[2] = -25; SS_Cruiser.WeaponSlots[3] = 0; SS_Cruiser.WeaponSlots[4] = -90; SS_Cruiser.WeaponSlots[5] = 180;
		SS_Cruiser.WeaponSlots[6] = 1; SS_Cruiser.WeaponSlots[7] = -40; SS_Cruiser.WeaponSlots[8] = -25; SS_Cruiser.WeaponSlots[9] = 0; SS_Cruiser.WeaponSlots[10] = 90; SS_Cruiser.WeaponSlots[11] = 180;
		SS_Cruiser.WeaponSlots[12] = 1; SS_Cruiser.WeaponSlots[13] = 0; SS_Cruiser.WeaponSlots[14] = 65; SS_Cruiser.WeaponSlots[15] = 0; SS_Cruiser.WeaponSlots[16] = 0; SS_Cruiser.WeaponSlots[17] = 150;
		SS_Cruiser.WeaponSlots[18] = 0; SS_Cruiser.WeaponSlots[19] = 20; SS_Cruiser.WeaponSlots[20] = 75; SS_Cruiser.WeaponSlots[21] = 0; SS_Cruiser.WeaponSlots[22] = -30; SS_Cruiser.WeaponSlots[23] = 210;
		SS_Cruiser.WeaponSlots[24] = 0; SS_Cruiser.WeaponSlots[25] = -20; SS_Cruiser.WeaponSlots[26] = 75; SS_Cruiser.WeaponSlots[27] = 0; SS_Cruiser.WeaponSlots[28] = 30; SS_Cruiser.WeaponSlots[29] = 210;
		SS_Cruiser.WeaponSlots[30] = 4; SS_Cruiser.WeaponSlots[31] = -20; SS_Cruiser.WeaponSlots[32] = 12; SS_Cruiser.WeaponSlots[33] = 45; SS_Cruiser.WeaponSlots[34] = 45; SS_Cruiser.WeaponSlots[35] = 0;
		SS_Cruiser.WeaponSlots[36] = 4; SS_Cruiser.WeaponSlots[37] = 20; SS_Cruiser.WeaponSlots[38] = 12; SS_Cruiser.WeaponSlots[39] = -45; SS_Cruiser.WeaponSlots[40] = -45; SS_Cruiser.WeaponSlots[41] = 0;

		SS_Cruiser.HulkTextures = new int [] {TextureStore.faction1Cruiser_Hulk};
		
		SS_Cruiser.RequiresFullGame = true;

	}
	
}
