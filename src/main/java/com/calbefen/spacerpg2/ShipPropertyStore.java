/*
 * Builds the game's fixed catalogue of ship templates: each private loader allocates a new
 * Ship.PropertiesTemplate, fills it from literals and TextureStore values, and stores it in one
 * public static field, and load() runs every loader and then gathers those fields into
 * ShipsByTemplateID. All of these fields are null until load() has run, so it must come before
 * anything reads them, and TextureStore must already hold its values, because the ints placed in
 * HulkTextures are copied at that moment. ShipsByTemplateID is ordered so that each template's
 * index equals its TemplateID, 0 to 55, while the loaders themselves run in a different order that
 * has no effect. Grouped data sits in flat arrays: ExhaustData in runs of five floats,
 * CollisionCircles in triples, and WeaponSlots in runs of six. In most templates Weapons, and
 * OtherWeapons or RareWeapons where they are set, hold as many ints as WeaponSlots has six-value
 * runs.
 */
package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;
import com.calbefen.spacerpg2.objects.Ship.PropertiesTemplate;

public class ShipPropertyStore {


	/**
	 * Each field holds one template and is written only by its matching loader. Every call to
	 * load() replaces it with a new object, so a reference taken before a reload keeps pointing at
	 * the old template. The SS fields are not in TemplateID order: the six plain SS templates are
	 * IDs 0 to 5, the Mora templates 39 to 45 (Dreadnought_Mora is 45 although it is declared
	 * first of them), and SS_Telkship is 49.
	 */
	public static Ship.PropertiesTemplate SS_Battleship, SS_Cruiser, SS_BlockadeRunner, SS_Frigate, SS_Corvette, SS_Bomber, SS_Dreadnought_Mora,  SS_Battleship_Mora, SS_Cruiser_Mora, SS_BlockadeRunner_Mora, SS_Frigate_Mora, SS_Corvette_Mora, SS_Bomber_Mora, SS_Telkship; // SS. ships
	/**
	 * The Republic templates carry TemplateIDs 6 to 11 in this declaration order, so they fill
	 * indices 6 to 11 of ShipsByTemplateID.
	 */
	public static Ship.PropertiesTemplate Republic_Battleship, Republic_Cruiser, Republic_Frigate, Republic_Gunship, Republic_Corvette, Republic_Bomber; // Republic ships
	/**
	 * Crate through Aggressor carry TemplateIDs 12 to 20, one after another in the order declared
	 * here.
	 */
	public static Ship.PropertiesTemplate Independent_Crate, Independent_Rapier, Independent_Courier, Independent_Tug, Independent_Stinger, Independent_Horizons, Independent_Tusks, Independent_LightFreighter, Independent_Aggressor;
	/**
	 * This list does not follow ID order: Nova to Constellation are 21 to 24, Dreadnought to
	 * HeavyFreighter are 31 to 35, MiningShip is 38 and OrdoFrigate is 50, with other groups
	 * filling the gaps.
	 */
	public static Ship.PropertiesTemplate Independent_Nova, Independent_SkyHawk, Independent_MediumFreighter, Independent_Constellation, Independent_Dreadnought, Independent_DreadnoughtMV, Independent_Nightbird, Independent_Nightblade, Independent_HeavyFreighter, Independent_MiningShip, Independent_OrdoFrigate;
	/**
	 * The Inheritor templates are IDs 25 to 30, which places them between
	 * Independent_Constellation (24) and Independent_Dreadnought (31) in ShipsByTemplateID.
	 */
	public static Ship.PropertiesTemplate Inheritor_Bomber, Inheritor_Corvette, Inheritor_Frigate, Inheritor_LightCruiser, Inheritor_HeavyCruiser, Inheritor_HighBattleship;
	/**
	 * Raider is 36 and Marauder is 37; Independent_MiningShip (38) comes directly after them in
	 * the array.
	 */
	public static Ship.PropertiesTemplate Pirate_Raider, Pirate_Marauder;
	/**
	 * The drones are IDs 46 to 48, directly after the Mora block, which ends at 45.
	 */
	public static Ship.PropertiesTemplate Drone_PD, Drone_Shields, Drone_Repair;
	/**
	 * The allied templates are IDs 51 to 53, between Independent_OrdoFrigate (50) and the Vaku
	 * templates.
	 */
	public static Ship.PropertiesTemplate PlayerFaction_Battleship, PlayerFaction_Frigate, PlayerFaction_Fighter;
	/**
	 * Vaku_Barge (54) and Vaku_Cruiser (55) have the highest IDs and form the last two entries of
	 * ShipsByTemplateID.
	 */
	public static Ship.PropertiesTemplate Vaku_Barge, Vaku_Cruiser;


	// Templates in the order of their TemplateID.
	public static Ship.PropertiesTemplate [] ShipsByTemplateID;

	public static final int numShips = 2;
	
	/**
	 * Runs every loader once, then packs the filled fields into ShipsByTemplateID. Each loader
	 * writes only its own field and reads no other template's field, so the calls could run in any
	 * order; the only order that matters is that the array is built after all of them. Calling
	 * load() again builds fresh objects and a fresh array, and leaves the old ones to whoever
	 * still holds them.
	 */
	public static void load() {
		// These six calls fill TemplateIDs 0 to 5, the same order in which their fields open
		// ShipsByTemplateID, so the first six array entries follow the order of these calls.
		loadSSBattleship();
		loadSSCruiser();
		loadSSBlockadeRunner();
		loadSSFrigate();
		loadSSCorvette();
		loadSSBomber();

		// The Mora loaders run here, ahead of the Republic ones, but their IDs are 39 to 45 and
		// they sit near the end of the array. The dreadnought is called first, yet its ID, 45, is
		// the highest of the group.
		loadSSDreadnought_Mora();
		loadSSBattleship_Mora();
		loadSSCruiser_Mora();
		loadSSBlockadeRunner_Mora();
		loadSSFrigate_Mora();
		loadSSCorvette_Mora();
		loadSSBomber_Mora();

		// Republic IDs 6 to 11, called in ascending ID order.
		loadRepublicBattleship();
		loadRepublicCruiser();
		loadRepublicFrigate();
		loadRepublicGunship();
		loadRepublicCorvette();
		loadRepublicBomber();

		// IDs 12 to 19, called in ascending ID order. These templates set RequiresFullGame to
		// false, unlike the SS and Republic templates loaded above.
		loadIndependentCrate();
		loadIndependentRapier();
		loadIndependentCourier();
		loadIndependentTug();
		loadIndependentStinger();
		loadIndependentHorizons();
		loadIndependentTusks();
		loadIndependentLightFreighter();

		// Aggressor through Constellation are IDs 20 to 24, the last independent run before the
		// Inheritor range.
		loadIndependentAggressor();
		loadIndependentNova();
		loadIndependentSkyHawk();
		loadIndependentMediumFreighter();
		loadIndependentConstellation();

		// Dreadnought through HeavyFreighter are IDs 31 to 35. MiningShip (38) and OrdoFrigate
		// (50) are loaded in the same batch, but each takes its own place in the array.
		loadIndependentDreadnought();
		loadIndependentDreadnoughtMV();
		loadIndependentNightbird();
		loadIndependentNightblade();
		loadIndependentHeavyFreighter();
		loadIndependentMiningShip();
		loadIndependentOrdoFrigate();

		// The Inheritor loaders run after the 31 to 35 group, but their IDs, 25 to 30, put them
		// before that group in ShipsByTemplateID.
		loadInheritorBomber();
		loadInheritorCorvette();
		loadInheritorFrigate();
		loadInheritorLightCruiser();
		loadInheritorHeavyCruiser();
		loadInheritorHighBattleship();

		// IDs 36 and 37. In the array they are followed by Independent_MiningShip and then by the
		// Mora block.
		loadPirateRaider();
		loadPirateMarauder();

		// IDs 46 to 48. None of these three sets a hulk texture, and two of them end up with no
		// weapon data at all.
		loadDronePD();
		loadDroneShields();
		loadDroneRepair();

		// The Telkship is loaded apart from the other SS loaders. Its ID is 49, which places it
		// between the drones and Independent_OrdoFrigate.
		loadSSTelkship();
		
		// IDs 51 to 53. Their stats are written as products of constants, which the compiler folds
		// at build time.
		loadPlayerFactionBattleship();
		loadPlayerFactionFrigate();
		loadPlayerFactionFighter();

		// The last two IDs, 54 and 55; they are also the only templates that use
		// exhaustTextureAtlas3.
		loadVakuBarge();
		loadVakuCruiser();
		
		// The array literal copies the references the fields hold right now, so it must stay after
		// every loader call; if it were moved earlier it would capture nulls, or the objects from
		// the previous load(). Its 56 entries are arranged so that the index equals TemplateID:
		// for example Independent_OrdoFrigate (ID 50) is at index 50 and Vaku_Cruiser (ID 55) at
		// index 55. Nothing in this class checks that alignment, so a new ship must get the next
		// ID and be appended here at that position.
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
	 * Builds TemplateID 0 directly in the static field. Every value is a literal or a TextureStore
	 * value, and nothing is derived from another field.
	 */
	private static void loadSSBattleship() {
		// A new object is made on every call, so a template handed out by an earlier load() is
		// never changed by a later one.
		SS_Battleship = new Ship.PropertiesTemplate();

		SS_Battleship.Title = "SS. Battleship";
		SS_Battleship.Description = "The ace card in the SS Navy, the Battleship is awe inspiring and deadly. This fact is not lost on the salesman, who asks a high price.";
		// 0 must equal this template's index in ShipsByTemplateID, where SS_Battleship is the
		// first element of the literal.
		SS_Battleship.TemplateID = 0;

		SS_Battleship.SizeIndicator = 5;
		SS_Battleship.Price = 3500000;
		SS_Battleship.Class = "Battleship";

		// Hull 650, Shields 950, Accel 0.0008, Turn 1.1 and MaxVel 1.5 are repeated exactly in
		// loadSSBattleship_Mora and loadRepublicBattleship. An edit here changes only this
		// template, not those copies.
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
		// Start height 0 in exhaustTextureAtlas1 is shared by all the SS loaders; the Republic
		// loaders use 256 in the same atlas.
		SS_Battleship.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		SS_Battleship.ExhaustTextureStartHeight = 0;
		SS_Battleship.ExhaustTextureWidth = 128;
		SS_Battleship.NumExhaustTextures = 6;
		// 30 floats make six groups of five. The lines below wrap every six values, so the group
		// starts fall mid-line: group 1 starts at index 5 (0.07, -1.0) and group 5 at index 25
		// (0.21, -0.96). The first values pair up as -0.05/0.07, -0.12/0.14 and -0.19/0.21, and
		// the fifth value of every group is 0.
		SS_Battleship.ExhaustData = new float[30];
		SS_Battleship.ExhaustData[0] = -0.05f; SS_Battleship.ExhaustData[1] = -1.0f; SS_Battleship.ExhaustData[2] = 0.4f; SS_Battleship.ExhaustData[3] = 0.4f; SS_Battleship.ExhaustData[4] = 0.0f; SS_Battleship.ExhaustData[5] = 0.07f;
		SS_Battleship.ExhaustData[6] = -1.0f; SS_Battleship.ExhaustData[7] = 0.4f; SS_Battleship.ExhaustData[8] = 0.4f; SS_Battleship.ExhaustData[9] = 0.0f; SS_Battleship.ExhaustData[10] = -0.12f; SS_Battleship.ExhaustData[11] = -0.98f;
		SS_Battleship.ExhaustData[12] = 0.4f; SS_Battleship.ExhaustData[13] = 0.4f; SS_Battleship.ExhaustData[14] = 0.0f; SS_Battleship.ExhaustData[15] = 0.14f; SS_Battleship.ExhaustData[16] = -0.98f;
		SS_Battleship.ExhaustData[17] = 0.4f; SS_Battleship.ExhaustData[18] = 0.4f; SS_Battleship.ExhaustData[19] = 0.0f;
		SS_Battleship.ExhaustData[20] = -0.19f; SS_Battleship.ExhaustData[21] = -0.96f; SS_Battleship.ExhaustData[22] = 0.4f; SS_Battleship.ExhaustData[23] = 0.4f; SS_Battleship.ExhaustData[24] = 0.0f; SS_Battleship.ExhaustData[25] = 0.21f; SS_Battleship.ExhaustData[26] = -0.96f;
		SS_Battleship.ExhaustData[27] = 0.4f; SS_Battleship.ExhaustData[28] = 0.4f; SS_Battleship.ExhaustData[29] = 0.0f;

		// Five triples. The first value is 0 in each, the second steps 70, 35, 0, -35, -60, and
		// the third is 35, 30, 20, 40, 30, which gives a single column of circles of differing
		// size.
		SS_Battleship.CollisionCircles = new float[] {
		0.0f, 70.0f, 35.0f,
		0.0f, 35.0f, 30.0f,
		0.0f, 0.0f, 20.0f,
		0.0f, -35.0f, 40.0f,
		0.0f, -60.0f, 30.0f };

		// 2500, the value also used by the Republic, Mora and allied battleships. Smaller SS hulls
		// use 2000 or 1000.
		SS_Battleship.DeathTime = 2500;
		SS_Battleship.DeathExplosionTextures = TextureStore.explosionAtlas;
		SS_Battleship.DeathTextureStartHeight = 0;
		SS_Battleship.DeathNumberOfTextures = 6;
		SS_Battleship.DeathExplosionScale = 32f;
		SS_Battleship.DeathBigExplosionType = Ship.DEATH_TYPE_LARGE_RED;

		// The eight entries line up by index with the eight six-value groups in WeaponSlots: the
		// two 0s with the groups whose first value is 2, the 6s with the 1-groups, the 17s with
		// the 0-groups, and the 40s with the 4-groups.
		SS_Battleship.Weapons = new int[8];
		SS_Battleship.Weapons[0] = 0;
		SS_Battleship.Weapons[1] = 0;
		SS_Battleship.Weapons[2] = 6;
		SS_Battleship.Weapons[3] = 6;
		SS_Battleship.Weapons[4] = 17;
		SS_Battleship.Weapons[5] = 17;
		SS_Battleship.Weapons[6] = 40;
		SS_Battleship.Weapons[7] = 40;

		// OtherWeapons has the same length and order as Weapons and differs only in its first two
		// entries, 1 instead of 0.
		SS_Battleship.OtherWeapons = new int[8];
		SS_Battleship.OtherWeapons[0] = 1;
		SS_Battleship.OtherWeapons[1] = 1;
		SS_Battleship.OtherWeapons[2] = 6;
		SS_Battleship.OtherWeapons[3] = 6;
		SS_Battleship.OtherWeapons[4] = 17;
		SS_Battleship.OtherWeapons[5] = 17;
		SS_Battleship.OtherWeapons[6] = 40;
		SS_Battleship.OtherWeapons[7] = 40;

		// 8*6 = 48 floats, eight groups of six, written as one group per line. The groups come in
		// mirrored pairs: the second value flips sign (45/-45, 40/-40, 20/-20, 30/-30) and so does
		// the fifth (-80/80, -70/70, -30/30, -45/45).
		SS_Battleship.WeaponSlots = new float[8*6];
		SS_Battleship.WeaponSlots[0] = 2; SS_Battleship.WeaponSlots[1] = 45; SS_Battleship.WeaponSlots[2] = -35; SS_Battleship.WeaponSlots[3] = 0; SS_Battleship.WeaponSlots[4] = -80; SS_Battleship.WeaponSlots[5] = 180;
		SS_Battleship.WeaponSlots[6] = 2; SS_Battleship.WeaponSlots[7] = -45; SS_Battleship.WeaponSlots[8] = -35; SS_Battleship.WeaponSlots[9] = 0; SS_Battleship.WeaponSlots[10] = 80; SS_Battleship.WeaponSlots[11] = 180;
		SS_Battleship.WeaponSlots[12] = 1; SS_Battleship.WeaponSlots[13] = 40; SS_Battleship.WeaponSlots[14] = 75; SS_Battleship.WeaponSlots[15] = 0; SS_Battleship.WeaponSlots[16] = -70; SS_Battleship.WeaponSlots[17] = 180;
		SS_Battleship.WeaponSlots[18] = 1; SS_Battleship.WeaponSlots[19] = -40; SS_Battleship.WeaponSlots[20] = 75; SS_Battleship.WeaponSlots[21] = 0; SS_Battleship.WeaponSlots[22] = 70; SS_Battleship.WeaponSlots[23] = 180;
		SS_Battleship.WeaponSlots[24] = 0; SS_Battleship.WeaponSlots[25] = 20; SS_Battleship.WeaponSlots[26] = 107; SS_Battleship.WeaponSlots[27] = 0; SS_Battleship.WeaponSlots[28] = -30; SS_Battleship.WeaponSlots[29] = 210;
		SS_Battleship.WeaponSlots[30] = 0; SS_Battleship.WeaponSlots[31] = -20; SS_Battleship.WeaponSlots[32] = 107; SS_Battleship.WeaponSlots[33] = 0; SS_Battleship.WeaponSlots[34] = 30; SS_Battleship.WeaponSlots[35] = 210;
		SS_Battleship.WeaponSlots[36] = 4; SS_Battleship.WeaponSlots[37] = 30; SS_Battleship.WeaponSlots[38] = 16; SS_Battleship.WeaponSlots[39] = -45; SS_Battleship.WeaponSlots[40] = -45; SS_Battleship.WeaponSlots[41] = 0;
		SS_Battleship.WeaponSlots[42] = 4; SS_Battleship.WeaponSlots[43] = -30; SS_Battleship.WeaponSlots[44] = 16; SS_Battleship.WeaponSlots[45] = 45; SS_Battleship.WeaponSlots[46] = 45; SS_Battleship.WeaponSlots[47] = 0;

		// Two hulk texture numbers. The other SS templates list at most one or leave HulkTextures
		// null.
		SS_Battleship.HulkTextures = new int [] {TextureStore.faction1Battleship_Hulk1, TextureStore.faction1Battleship_Hulk2};
		
		// true for every SS and Republic template in this file; the first template set to false is
		// Independent_Crate.
		SS_Battleship.RequiresFullGame = true;

	}

	/**
	 * Builds TemplateID 1 with the same layout as the battleship loader, sized down to five
	 * collision triples, seven weapons and seven slot groups.
	 */
	private static void loadSSCruiser() {
		SS_Cruiser = new Ship.PropertiesTemplate();

		SS_Cruiser.Title = "SS. Cruiser";
		SS_Cruiser.Description = "The Sovereign States Cruiser is an all-round good warship, significantly cheaper than a full battleship but designed for less serious conditions...";
		// Index 1 of ShipsByTemplateID, directly after SS_Battleship.
		SS_Cruiser.TemplateID = 1;

		SS_Cruiser.SizeIndicator = 4;
		SS_Cruiser.Price = 1200000;
		SS_Cruiser.Class = "Cruiser";

		// Hull 450 and Shields 650 are also used by the blockade runner loaders, which change
		// mainly Space, Mass and MaxVel.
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
		// 20 floats, four groups. The writes wrap at six per line as in the battleship loader, so
		// group 2 starts at index 10 (-0.11, -0.75) and group 3 at index 15 (0.13). The first two
		// groups use 0.4 as their fourth value and the last two use 0.5.
		SS_Cruiser.ExhaustData = new float[20];
		SS_Cruiser.ExhaustData[0] = -0.04f; SS_Cruiser.ExhaustData[1] = -0.75f; SS_Cruiser.ExhaustData[2] = 0.4f; SS_Cruiser.ExhaustData[3] = 0.4f; SS_Cruiser.ExhaustData[4] = 0.0f; SS_Cruiser.ExhaustData[5] = 0.06f;
		SS_Cruiser.ExhaustData[6] = -0.75f; SS_Cruiser.ExhaustData[7] = 0.4f; SS_Cruiser.ExhaustData[8] = 0.4f; SS_Cruiser.ExhaustData[9] = 0.0f; SS_Cruiser.ExhaustData[10] = -0.11f; SS_Cruiser.ExhaustData[11] = -0.75f;
		SS_Cruiser.ExhaustData[12] = 0.4f; SS_Cruiser.ExhaustData[13] = 0.5f; SS_Cruiser.ExhaustData[14] = 0.0f; SS_Cruiser.ExhaustData[15] = 0.13f; SS_Cruiser.ExhaustData[16] = -0.75f;
		SS_Cruiser.ExhaustData[17] = 0.4f; SS_Cruiser.ExhaustData[18] = 0.5f; SS_Cruiser.ExhaustData[19] = 0.0f;

		// This mixes int and float literals; the ints widen to float, so 0, 50, 25 stores the same
		// values as 0f, 50f, 25f.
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
		// MEDIUM_RED, where the battleship above uses LARGE_RED; the explosion scale of 32 and the
		// six textures stay the same.
		SS_Cruiser.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;

		// Seven entries for seven slot groups: the three 6s pair with the three 1-groups, the 3s
		// with the 0-groups and the 42s with the 4-groups. Unlike the battleship, this template
		// sets no OtherWeapons.
		SS_Cruiser.Weapons = new int[7];
		SS_Cruiser.Weapons[0] = 6;
		SS_Cruiser.Weapons[1] = 6;
		SS_Cruiser.Weapons[2] = 6;
		SS_Cruiser.Weapons[3] = 3;
		SS_Cruiser.Weapons[4] = 3;
		SS_Cruiser.Weapons[5] = 42;
		SS_Cruiser.Weapons[6] = 42;

		// 7*6 = 42 floats. The 1-groups at indices 0 and 6 mirror on the second value (40/-40) and
		// the fifth (-90/90), the 1-group at index 12 is centred, the 0-groups at 18 and 24 mirror
		// 20/-20, and the 4-groups at 30 and 36 mirror on the second, fourth and fifth values.
		SS_Cruiser.WeaponSlots = new float[7*6];
		SS_Cruiser.WeaponSlots[0] = 1; SS_Cruiser.WeaponSlots[1] = 40; SS_Cruiser.WeaponSlots[2] = -25; SS_Cruiser.WeaponSlots[3] = 0; SS_Cruiser.WeaponSlots[4] = -90; SS_Cruiser.WeaponSlots[5] = 180;
		SS_Cruiser.WeaponSlots[6] = 1; SS_Cruiser.WeaponSlots[7] = -40; SS_Cruiser.WeaponSlots[8] = -25; SS_Cruiser.WeaponSlots[9] = 0; SS_Cruiser.WeaponSlots[10] = 90; SS_Cruiser.WeaponSlots[11] = 180;
		SS_Cruiser.WeaponSlots[12] = 1; SS_Cruiser.WeaponSlots[13] = 0; SS_Cruiser.WeaponSlots[14] = 65; SS_Cruiser.WeaponSlots[15] = 0; SS_Cruiser.WeaponSlots[16] = 0; SS_Cruiser.WeaponSlots[17] = 150;
		SS_Cruiser.WeaponSlots[18] = 0; SS_Cruiser.WeaponSlots[19] = 20; SS_Cruiser.WeaponSlots[20] = 75; SS_Cruiser.WeaponSlots[21] = 0; SS_Cruiser.WeaponSlots[22] = -30; SS_Cruiser.WeaponSlots[23] = 210;
		SS_Cruiser.WeaponSlots[24] = 0; SS_Cruiser.WeaponSlots[25] = -20; SS_Cruiser.WeaponSlots[26] = 75; SS_Cruiser.WeaponSlots[27] = 0; SS_Cruiser.WeaponSlots[28] = 30; SS_Cruiser.WeaponSlots[29] = 210;
		SS_Cruiser.WeaponSlots[30] = 4; SS_Cruiser.WeaponSlots[31] = -20; SS_Cruiser.WeaponSlots[32] = 12; SS_Cruiser.WeaponSlots[33] = 45; SS_Cruiser.WeaponSlots[34] = 45; SS_Cruiser.WeaponSlots[35] = 0;
		SS_Cruiser.WeaponSlots[36] = 4; SS_Cruiser.WeaponSlots[37] = 20; SS_Cruiser.WeaponSlots[38] = 12; SS_Cruiser.WeaponSlots[39] = -45; SS_Cruiser.WeaponSlots[40] = -45; SS_Cruiser.WeaponSlots[41] = 0;

		// A one-element literal, where the battleship's array has two entries.
		SS_Cruiser.HulkTextures = new int [] {TextureStore.faction1Cruiser_Hulk};
		
		SS_Cruiser.RequiresFullGame = true;

	}
	

    /**
     * Builds TemplateID 2 and writes every array element on its own line, so the group boundaries
     * are easy to see.
     */
    private static void loadSSBlockadeRunner()
    {
        SS_BlockadeRunner = new Ship.PropertiesTemplate();
        SS_BlockadeRunner.Title = "SS. Blockade Runner";
        SS_BlockadeRunner.Description = "This unusual ship is actually a common sight in Sovereign State territory, as its large cargo hold and good speed open up many opportunities. It definitely isn't designed to go toe-to-toe with a significant enemy though.";
        // Index 2 of ShipsByTemplateID.
        SS_BlockadeRunner.TemplateID = 2;
        SS_BlockadeRunner.SizeIndicator = 4;
        SS_BlockadeRunner.Price = 900000;
        SS_BlockadeRunner.Class = "Fast Cruiser";

        //BaseShip values
        SS_BlockadeRunner.Hull = 450f;
        SS_BlockadeRunner.Shields = 650f;
        SS_BlockadeRunner.Accel = 0.001f;
        SS_BlockadeRunner.Turn = 1.3f;
        SS_BlockadeRunner.Space = 300f;
        // Mass 100 against the cruiser's 350, with the same Hull and Shields, together with MaxVel
        // 2.8 and Space 300.
        SS_BlockadeRunner.Mass = 100f;
        SS_BlockadeRunner.MaxVel = 2.8f;
        SS_BlockadeRunner.TextureID = TextureStore.faction1BlockadeRunner;
        SS_BlockadeRunner.InitialScale = 128f;
        SS_BlockadeRunner.ShipyardMenuScale = 48f;

        //ExhaustSources values
        SS_BlockadeRunner.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        SS_BlockadeRunner.ExhaustTextureStartHeight = 0;
        SS_BlockadeRunner.ExhaustTextureWidth = 128;
        SS_BlockadeRunner.NumExhaustTextures = 6;
        // 5*7 = 35 floats, seven groups starting at 0, 5, 10, 15, 20, 25 and 30. The first values,
        // -0.13, 0.16, -0.16, 0.19, 0.08, -0.04 and 0.017, do not form clean mirrored pairs.
        SS_BlockadeRunner.ExhaustData = new float[5*7];
        SS_BlockadeRunner.ExhaustData[0] = -0.13f;
        SS_BlockadeRunner.ExhaustData[1] = -0.9f;
        SS_BlockadeRunner.ExhaustData[2] = 0.4f;
        SS_BlockadeRunner.ExhaustData[3] = 0.45f;
        SS_BlockadeRunner.ExhaustData[4] = 0;

        SS_BlockadeRunner.ExhaustData[5] = 0.16f;
        SS_BlockadeRunner.ExhaustData[6] = -0.9f;
        SS_BlockadeRunner.ExhaustData[7] = 0.4f;
        SS_BlockadeRunner.ExhaustData[8] = 0.45f;
        SS_BlockadeRunner.ExhaustData[9] = 0;

        SS_BlockadeRunner.ExhaustData[10] = -0.16f;
        SS_BlockadeRunner.ExhaustData[11] = -0.93f;
        SS_BlockadeRunner.ExhaustData[12] = 0.4f;
        SS_BlockadeRunner.ExhaustData[13] = 0.53f;
        SS_BlockadeRunner.ExhaustData[14] = 0;

        SS_BlockadeRunner.ExhaustData[15] = 0.19f;
        SS_BlockadeRunner.ExhaustData[16] = -0.95f;
        SS_BlockadeRunner.ExhaustData[17] = 0.4f;
        SS_BlockadeRunner.ExhaustData[18] = 0.53f;
        SS_BlockadeRunner.ExhaustData[19] = 0;

        SS_BlockadeRunner.ExhaustData[20] = 0.08f;
        SS_BlockadeRunner.ExhaustData[21] = -0.85f;
        SS_BlockadeRunner.ExhaustData[22] = 0.35f;
        SS_BlockadeRunner.ExhaustData[23] = 0.35f;
        SS_BlockadeRunner.ExhaustData[24] = 0;

        SS_BlockadeRunner.ExhaustData[25] = -0.04f;
        SS_BlockadeRunner.ExhaustData[26] = -0.85f;
        SS_BlockadeRunner.ExhaustData[27] = 0.35f;
        SS_BlockadeRunner.ExhaustData[28] = 0.35f;
        SS_BlockadeRunner.ExhaustData[29] = 0;

        SS_BlockadeRunner.ExhaustData[30] = 0.017f;
        SS_BlockadeRunner.ExhaustData[31] = -0.89f;
        SS_BlockadeRunner.ExhaustData[32] = 0.35f;
        SS_BlockadeRunner.ExhaustData[33] = 0.4f;
        SS_BlockadeRunner.ExhaustData[34] = 0;

        //CollisionCircles
        SS_BlockadeRunner.CollisionCircles = new float[5*3];
        // The array above is 5*3 = 15 floats, five triples at indices 0-2, 3-5, ... 12-14. The
        // middle values run 60, 25, 0, -25, -50 as in the other SS chains, with third values of
        // only 15 or 20.
        SS_BlockadeRunner.CollisionCircles[0] = 0;
        SS_BlockadeRunner.CollisionCircles[1] = 60f;
        SS_BlockadeRunner.CollisionCircles[2] = 15f;

        SS_BlockadeRunner.CollisionCircles[3] = 0;
        SS_BlockadeRunner.CollisionCircles[4] = 25f;
        SS_BlockadeRunner.CollisionCircles[5] = 15f;

        SS_BlockadeRunner.CollisionCircles[6] = 0;
        SS_BlockadeRunner.CollisionCircles[7] = 0;
        SS_BlockadeRunner.CollisionCircles[8] = 15f;

        SS_BlockadeRunner.CollisionCircles[9] = 0;
        SS_BlockadeRunner.CollisionCircles[10] = -25f;
        SS_BlockadeRunner.CollisionCircles[11] = 20f;

        SS_BlockadeRunner.CollisionCircles[12] = 0;
        SS_BlockadeRunner.CollisionCircles[13] = -50f;
        SS_BlockadeRunner.CollisionCircles[14] = 20f;

        //DeathExplosion
        SS_BlockadeRunner.DeathTime = 2000;
        SS_BlockadeRunner.DeathExplosionTextures = TextureStore.explosionAtlas;
        SS_BlockadeRunner.DeathTextureStartHeight = 0;
        SS_BlockadeRunner.DeathNumberOfTextures = 6;
        SS_BlockadeRunner.DeathExplosionScale = 32f;
        SS_BlockadeRunner.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;

        //Weapons
        SS_BlockadeRunner.Weapons = new int[2*2];
        // The array above is 2*2 = 4 entries: two 6s for the two 1-groups and two 3s for the two
        // 0-groups written below.
        SS_BlockadeRunner.Weapons[0] = 6;
        SS_BlockadeRunner.Weapons[1] = 6;
        SS_BlockadeRunner.Weapons[2] = 3;
        SS_BlockadeRunner.Weapons[3] = 3;

        //WeaponSlots
        SS_BlockadeRunner.WeaponSlots = new float[8*3];
        // The array above is 8*3 = 24 floats, which is four six-value groups starting at indices
        // 0, 6, 12 and 18, not eight triples. The first two groups have first value 1 and second
        // value 3; the last two have first value 0 and mirror on the second value (-25/25) and on
        // the fourth and fifth values (120/-120).
        SS_BlockadeRunner.WeaponSlots[0] = 1f;
        SS_BlockadeRunner.WeaponSlots[1] = 3f;
        SS_BlockadeRunner.WeaponSlots[2] = 50f;
        SS_BlockadeRunner.WeaponSlots[3] = 0f;
        SS_BlockadeRunner.WeaponSlots[4] = 0f;
        SS_BlockadeRunner.WeaponSlots[5] = 180f;

        SS_BlockadeRunner.WeaponSlots[6] = 1f;
        SS_BlockadeRunner.WeaponSlots[7] = 3f;
        SS_BlockadeRunner.WeaponSlots[8] = 20f;
        SS_BlockadeRunner.WeaponSlots[9] = 180f;
        SS_BlockadeRunner.WeaponSlots[10] = 180f;
        SS_BlockadeRunner.WeaponSlots[11] = 180f;

        SS_BlockadeRunner.WeaponSlots[12] = 0f;
        SS_BlockadeRunner.WeaponSlots[13] = -25f;
        SS_BlockadeRunner.WeaponSlots[14] = -70f;
        SS_BlockadeRunner.WeaponSlots[15] = 120f;
        SS_BlockadeRunner.WeaponSlots[16] = 120f;
        SS_BlockadeRunner.WeaponSlots[17] = 120f;

        SS_BlockadeRunner.WeaponSlots[18] = 0f;
        SS_BlockadeRunner.WeaponSlots[19] = 25f;
        SS_BlockadeRunner.WeaponSlots[20] = -70;
        SS_BlockadeRunner.WeaponSlots[21] = -120f;
        SS_BlockadeRunner.WeaponSlots[22] = -120f;
        SS_BlockadeRunner.WeaponSlots[23] = 120f;

        //Hulks
        SS_BlockadeRunner.HulkTextures = new int[1];
        // A one-element array filled by index, which gives the same result as the one-item literal
        // the other loaders use.
        SS_BlockadeRunner.HulkTextures[0] = TextureStore.faction1BlockadeRunner_Hulk;
        SS_BlockadeRunner.RequiresFullGame = true;
    }
    /**
     * Builds TemplateID 3. Unlike most loaders it never assigns ShipyardMenuScale, so that field
     * keeps whatever value a new PropertiesTemplate starts with.
     */
    private static void loadSSFrigate()
    {
        SS_Frigate = new Ship.PropertiesTemplate();
        SS_Frigate.Title = "SS. Frigate";
        SS_Frigate.Description = "The Frigate is a backbone of the SS Navy but fulfills more of a support role, with its impressive dual torpedo launchers giving great long range power for its size.";
        // Index 3; loadSSFrigate_Mora builds a near copy under ID 42.
        SS_Frigate.TemplateID = 3;
        SS_Frigate.SizeIndicator = 3;
        SS_Frigate.Price = 450000;
        SS_Frigate.Class = "Torpedo Frigate";

        //BaseShip values
        SS_Frigate.Hull = 250f;
        SS_Frigate.Shields = 350f;
        SS_Frigate.Accel = 0.001f;
        SS_Frigate.Turn = 1.5f;
        SS_Frigate.Space = 100f;
        SS_Frigate.Mass = 140f;
        SS_Frigate.MaxVel = 2.2f;
        SS_Frigate.TextureID = TextureStore.faction1Frigate;
        SS_Frigate.InitialScale = 64f;

        //ExhaustSources values
        SS_Frigate.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        SS_Frigate.ExhaustTextureStartHeight = 0;
        SS_Frigate.ExhaustTextureWidth = 128;
        SS_Frigate.NumExhaustTextures = 6;
        // 5*6 = 30 floats, six groups. The first values pair up as -0.4/0.435, -0.31/0.35 and
        // -0.2/0.25, and every group uses 0.6 for its third and fourth values.
        SS_Frigate.ExhaustData = new float[5*6];

        SS_Frigate.ExhaustData[0] = -0.4f;
        SS_Frigate.ExhaustData[1] = -0.65f;
        SS_Frigate.ExhaustData[2] = 0.6f;
        SS_Frigate.ExhaustData[3] = 0.6f;
        SS_Frigate.ExhaustData[4] = 0;

        SS_Frigate.ExhaustData[5] = 0.435f;
        SS_Frigate.ExhaustData[6] = -0.65f;
        SS_Frigate.ExhaustData[7] = 0.6f;
        SS_Frigate.ExhaustData[8] = 0.6f;
        SS_Frigate.ExhaustData[9] = 0;

        SS_Frigate.ExhaustData[10] = -0.31f;
        SS_Frigate.ExhaustData[11] = -0.73f;
        SS_Frigate.ExhaustData[12] = 0.6f;
        SS_Frigate.ExhaustData[13] = 0.6f;
        SS_Frigate.ExhaustData[14] = 0;

        SS_Frigate.ExhaustData[15] = 0.35f;
        SS_Frigate.ExhaustData[16] = -0.73f;
        SS_Frigate.ExhaustData[17] = 0.6f;
        SS_Frigate.ExhaustData[18] = 0.6f;
        SS_Frigate.ExhaustData[19] = 0;

        SS_Frigate.ExhaustData[20] = -0.2f;
        SS_Frigate.ExhaustData[21] = -0.8f;
        SS_Frigate.ExhaustData[22] = 0.6f;
        SS_Frigate.ExhaustData[23] = 0.6f;
        SS_Frigate.ExhaustData[24] = 0;

        SS_Frigate.ExhaustData[25] = 0.25f;
        SS_Frigate.ExhaustData[26] = -0.8f;
        SS_Frigate.ExhaustData[27] = 0.6f;
        SS_Frigate.ExhaustData[28] = 0.6f;
        SS_Frigate.ExhaustData[29] = 0;

        //CollisionCircles
        SS_Frigate.CollisionCircles = new float[1*3];

        // The array above holds one triple, so a single circle (0, 0, 34) covers the whole hull.
        SS_Frigate.CollisionCircles[0] = 0;
        SS_Frigate.CollisionCircles[1] = 0;
        SS_Frigate.CollisionCircles[2] = 34;


        //DeathExplosion
        SS_Frigate.DeathTime = 2000;
        SS_Frigate.DeathExplosionTextures = TextureStore.explosionAtlas;
        SS_Frigate.DeathTextureStartHeight = 0;
        SS_Frigate.DeathNumberOfTextures = 6;
        // 16, half the 32 used by the battleship and cruiser loaders, while DeathTime is the same
        // 2000 as the cruiser.
        SS_Frigate.DeathExplosionScale = 16f;
        SS_Frigate.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;

        //Weapons
        SS_Frigate.Weapons = new int[2*2];
        // The array above has four entries: 3, 3 for the two 0-groups and 42, 42 for the two
        // 4-groups.
        SS_Frigate.Weapons[0] = 3;
        SS_Frigate.Weapons[1] = 3;
        SS_Frigate.Weapons[2] = 42;
        SS_Frigate.Weapons[3] = 42;

        //WeaponSlots
        SS_Frigate.WeaponSlots = new float[8*3];
        // The array above is 8*3 = 24 floats, four six-value groups. The blank lines below break
        // after indices 4, 10 and 16, not at the real group starts 0, 6, 12 and 18. By index the
        // groups are (0,10,30,0,0,0), (0,-10,30,0,0,0), (4,-25,0,0,0,0) and (4,25,0,0,0,0).
        SS_Frigate.WeaponSlots[0] = 0;
        SS_Frigate.WeaponSlots[1] = 10;
        SS_Frigate.WeaponSlots[2] = 30;
        SS_Frigate.WeaponSlots[3] = 0;
        SS_Frigate.WeaponSlots[4] = 0;

        SS_Frigate.WeaponSlots[5] = 0;
        SS_Frigate.WeaponSlots[6] = 0;
        SS_Frigate.WeaponSlots[7] = -10;
        SS_Frigate.WeaponSlots[8] = 30;
        SS_Frigate.WeaponSlots[9] = 0;
        SS_Frigate.WeaponSlots[10] = 0;

        SS_Frigate.WeaponSlots[11] = 0;
        SS_Frigate.WeaponSlots[12] = 4;
        SS_Frigate.WeaponSlots[13] = -25;
        SS_Frigate.WeaponSlots[14] = 0;
        SS_Frigate.WeaponSlots[15] = 0;
        SS_Frigate.WeaponSlots[16] = 0;

        SS_Frigate.WeaponSlots[17] = 0;
        SS_Frigate.WeaponSlots[18] = 4;
        SS_Frigate.WeaponSlots[19] = 25;
        SS_Frigate.WeaponSlots[20] = 0;
        SS_Frigate.WeaponSlots[21] = 0;
        SS_Frigate.WeaponSlots[22] = 0;
        SS_Frigate.WeaponSlots[23] = 0;

        //Hulks
        SS_Frigate.HulkTextures = null;
        // HulkTextures was left null just above, not set to an empty array, so any code that takes
        // its length or loops over it needs a null check first.
        SS_Frigate.RequiresFullGame = true;
    }
    /**
     * Builds TemplateID 4. Like the frigate, it leaves ShipyardMenuScale unassigned.
     */
    private static void loadSSCorvette()
    {
        SS_Corvette = new Ship.PropertiesTemplate();
        SS_Corvette.Title = "SS. Corvette";
        SS_Corvette.Description = "The primary patrol and law enforcement vessel used by the SS Navy, these corvettes are a common sight. A typical corvette - fast, but lightly armed.";
        // Index 4; the Mora copy is ID 43.
        SS_Corvette.TemplateID = 4;
        SS_Corvette.SizeIndicator = 3;
        SS_Corvette.Price = 170000;
        SS_Corvette.Class = "Corvette";

        //BaseShip values
        SS_Corvette.Hull = 125f;
        SS_Corvette.Shields = 160f;
        // Accel 0.0017 and MaxVel 3.2 (below) are the two stats that differ from
        // loadSSCorvette_Mora, which uses 0.001 and 2.85 and copies the rest of this block.
        SS_Corvette.Accel = 0.0017f;
        SS_Corvette.Turn = 2.8f;
        SS_Corvette.Space = 60f;
        SS_Corvette.Mass = 30f;
        SS_Corvette.MaxVel = 3.2f;
        SS_Corvette.TextureID = TextureStore.faction1Corvette;
        SS_Corvette.InitialScale = 64f;

        //ExhaustSources values
        SS_Corvette.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        SS_Corvette.ExhaustTextureStartHeight = 0;
        SS_Corvette.ExhaustTextureWidth = 128;
        SS_Corvette.NumExhaustTextures = 6;
        // 5*4 = 20 floats, four groups. The first values are -0.15/0.165 and -0.06/0.08, and every
        // group uses 0.6 for its third and fourth values.
        SS_Corvette.ExhaustData = new float[5*4];

        SS_Corvette.ExhaustData[0] = -0.15f;
        SS_Corvette.ExhaustData[1] = -0.65f;
        SS_Corvette.ExhaustData[2] = 0.6f;
        SS_Corvette.ExhaustData[3] = 0.6f;
        SS_Corvette.ExhaustData[4] = 0;

        SS_Corvette.ExhaustData[5] = 0.165f;
        SS_Corvette.ExhaustData[6] = -0.65f;
        SS_Corvette.ExhaustData[7] = 0.6f;
        SS_Corvette.ExhaustData[8] = 0.6f;
        SS_Corvette.ExhaustData[9] = 0;

        SS_Corvette.ExhaustData[10] = -0.06f;
        SS_Corvette.ExhaustData[11] = -0.73f;
        SS_Corvette.ExhaustData[12] = 0.6f;
        SS_Corvette.ExhaustData[13] = 0.6f;
        SS_Corvette.ExhaustData[14] = 0;

        SS_Corvette.ExhaustData[15] = 0.08f;
        SS_Corvette.ExhaustData[16] = -0.73f;
        SS_Corvette.ExhaustData[17] = 0.6f;
        SS_Corvette.ExhaustData[18] = 0.6f;
        SS_Corvette.ExhaustData[19] = 0;

        //CollisionCircles
        SS_Corvette.CollisionCircles = new float[2*3];

        // The array above is 2*3 = 6 floats: two circles with third value 15, at middle values -10
        // and 10.
        SS_Corvette.CollisionCircles[0] = 0;
        SS_Corvette.CollisionCircles[1] = -10;
        SS_Corvette.CollisionCircles[2] = 15;

        SS_Corvette.CollisionCircles[3] = 0;
        SS_Corvette.CollisionCircles[4] = 10;
        SS_Corvette.CollisionCircles[5] = 15;


        //DeathExplosion
        SS_Corvette.DeathTime = 2000;
        SS_Corvette.DeathExplosionTextures = TextureStore.explosionAtlas;
        SS_Corvette.DeathTextureStartHeight = 0;
        SS_Corvette.DeathNumberOfTextures = 6;
        SS_Corvette.DeathExplosionScale = 16f;
        SS_Corvette.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;

        //Weapons
        SS_Corvette.Weapons = new int[1*2];
        // The array above is 1*2 = 2 entries, both 3, for the two 0-groups in WeaponSlots.
        SS_Corvette.Weapons[0] = 3;
        SS_Corvette.Weapons[1] = 3;

        //WeaponSlots
        SS_Corvette.WeaponSlots = new float[4*3];
        // The array above is 4*3 = 12 floats, which is two six-value groups. They mirror on the
        // second value (10/-10), both have third value -13, and the rest is zeros.
        SS_Corvette.WeaponSlots[0] = 0;
        SS_Corvette.WeaponSlots[1] = 10;
        SS_Corvette.WeaponSlots[2] = -13;
        SS_Corvette.WeaponSlots[3] = 0;
        SS_Corvette.WeaponSlots[4] = 0;
        SS_Corvette.WeaponSlots[5] = 0;

        SS_Corvette.WeaponSlots[6] = 0;
        SS_Corvette.WeaponSlots[7] = -10;
        SS_Corvette.WeaponSlots[8] = -13;
        SS_Corvette.WeaponSlots[9] = 0;
        SS_Corvette.WeaponSlots[10] = 0;
        SS_Corvette.WeaponSlots[11] = 0;

        //Hulks
        SS_Corvette.HulkTextures = null;
        SS_Corvette.RequiresFullGame = true;
    }
    /**
     * Builds TemplateID 5, the smallest SS template here, with two exhausts, one circle and one
     * weapon.
     */
    private static void loadSSBomber()
    {
        SS_Bomber = new Ship.PropertiesTemplate();
        SS_Bomber.Title = "SS. Bomber";
        SS_Bomber.Description = "A relatively sturdy fighter, the SS Bomber has a good reputation. You do find your eyes drifting over to larger ships though...";
        // Index 5, the last of the opening SS block. The Mora bomber (ID 44) is a separate
        // template.
        SS_Bomber.TemplateID = 5;
        SS_Bomber.SizeIndicator = 1;
        SS_Bomber.Price = 35000;
        SS_Bomber.Class = "Fighter";

        //BaseShip values
        SS_Bomber.Hull = 75f;
        SS_Bomber.Shields = 90f;
        SS_Bomber.Accel = 0.003f;
        SS_Bomber.Turn = 2.4f;
        SS_Bomber.Space = 10f;
        SS_Bomber.Mass = 20f;
        SS_Bomber.MaxVel = 3f;
        SS_Bomber.TextureID = TextureStore.faction1Bomber;
        // InitialScale and ShipyardMenuScale are both 16, so the shipyard view and the starting
        // scale use the same size.
        SS_Bomber.InitialScale = 16f;
        SS_Bomber.ShipyardMenuScale = 16f;

        //ExhaustSources values
        SS_Bomber.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        SS_Bomber.ExhaustTextureStartHeight = 0;
        SS_Bomber.ExhaustTextureWidth = 128;
        SS_Bomber.NumExhaustTextures = 6;
        // 5*2 = 10 floats, two groups at first values -0.2 and 0.2. Across the SS loaders the
        // third and fourth values grow as InitialScale shrinks: 0.4 at 128, 0.6 at 64 and 2.5 here
        // at 16.
        SS_Bomber.ExhaustData = new float[5*2];

        SS_Bomber.ExhaustData[0] = -0.2f;
        SS_Bomber.ExhaustData[1] = -1.6f;
        SS_Bomber.ExhaustData[2] = 2.5f;
        SS_Bomber.ExhaustData[3] = 2.5f;
        SS_Bomber.ExhaustData[4] = 0;

        SS_Bomber.ExhaustData[5] = 0.2f;
        SS_Bomber.ExhaustData[6] = -1.6f;
        SS_Bomber.ExhaustData[7] = 2.5f;
        SS_Bomber.ExhaustData[8] = 2.5f;
        SS_Bomber.ExhaustData[9] = 0;

        //CollisionCircles
        SS_Bomber.CollisionCircles = new float[1*3];
        // The array above is 1*3 = 3 floats: one circle with third value 20 at (0, 0).
        SS_Bomber.CollisionCircles[0] = 0;
        SS_Bomber.CollisionCircles[1] = 0;
        SS_Bomber.CollisionCircles[2] = 20;


        //DeathExplosion
        SS_Bomber.DeathTime = 1000;
        SS_Bomber.DeathExplosionTextures = TextureStore.explosionAtlas;
        SS_Bomber.DeathTextureStartHeight = 0;
        SS_Bomber.DeathNumberOfTextures = 6;
        SS_Bomber.DeathExplosionScale = 12f;
        SS_Bomber.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;

        //Weapons
        SS_Bomber.Weapons = new int[1];
        // One entry, paired with the single six-value group below.
        SS_Bomber.Weapons[0] = 3;

        //WeaponSlots
        SS_Bomber.WeaponSlots = new float[2*3];
        // The array above is 2*3 = 6 floats, one group that is all zeros.
        SS_Bomber.WeaponSlots[0] = 0;
        SS_Bomber.WeaponSlots[1] = 0;
        SS_Bomber.WeaponSlots[2] = 0;
        SS_Bomber.WeaponSlots[3] = 0;
        SS_Bomber.WeaponSlots[4] = 0;
        SS_Bomber.WeaponSlots[5] = 0;

        //Hulks
        SS_Bomber.HulkTextures = null;
        SS_Bomber.RequiresFullGame = true;
    }

	//**************************************************
	// MEMBER VARIABLES
	//**************************************************
	
	
	//**************************************************
	// PRIVATE METHODS
	//**************************************************
	
	private static void loadRepublicBattleship()
	{
		// PropertiesTemplate here is the imported nested type, the same as Ship.PropertiesTemplate
		// elsewhere. This loader builds TemplateID 6 mostly with array literals instead of
		// per-index writes.
		Republic_Battleship = new PropertiesTemplate();
		
		Republic_Battleship.Title = "R. Battleship";
		Republic_Battleship.Description = "Bigger and stronger than the Heavy Cruiser, and with the advantage that these heavy turrets actually have an arc!";
		// Index 6, the first Republic entry in ShipsByTemplateID.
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
		// InitialScale 256 is double the SS battleship's 128, although Hull, Shields, Accel, Turn
		// and MaxVel above match it exactly.
		Republic_Battleship.InitialScale = 256.0f;
		Republic_Battleship.ShipyardMenuScale = 80;
		
		// Exhaust
		Republic_Battleship.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		// 256 rather than the SS loaders' 0. Every Republic loader uses start height 256 in
		// exhaustTextureAtlas1.
		Republic_Battleship.ExhaustTextureStartHeight = 256;
		Republic_Battleship.ExhaustTextureWidth = 128;
		Republic_Battleship.NumExhaustTextures = 6;
		// 40 floats, eight groups of five. The writes wrap at six or seven per line, so groups
		// start mid-line: group 4 starts at index 20 (-0.09, -0.63) and group 7 at index 35
		// (0.135, -0.6). Every group uses 0.25 for its third and fourth values.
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
		// The death settings that follow match the SS battleship's exactly: 2500, explosionAtlas
		// from height 0, six textures, scale 32, LARGE_RED.
		Republic_Battleship.DeathExplosionTextures = TextureStore.explosionAtlas;
		Republic_Battleship.DeathTextureStartHeight = 0;
		Republic_Battleship.DeathNumberOfTextures = 6;
		Republic_Battleship.DeathExplosionScale= 32.0f;
		Republic_Battleship.DeathBigExplosionType = Ship.DEATH_TYPE_LARGE_RED;
		
		// Weapons
		Republic_Battleship.Weapons = new int[] {0, 0, 2, 3, 3, 41, 41};
		// OtherWeapons keeps the seven-entry layout of Weapons (set just above) and changes only
		// its first two entries, from 0 to 14.
		Republic_Battleship.OtherWeapons = new int[] {14, 14, 2, 3, 3, 41, 41};
		// RareWeapons matches Weapons except at index 2, which holds 19 instead of 2.
		Republic_Battleship.RareWeapons = new int[] {0, 0, 19, 3, 3, 41, 41};
		
		// Weapon Slots
		Republic_Battleship.WeaponSlots = new float[] {2.0f, 40.0f, -75.0f, 0.0f, -90.0f, 180.0f, 2.0f, -40.0f, -75.0f, 0.0f, 90.0f, 180.0f, 2.0f, 0.0f, 102.0f, 0.0f, 0.0f, 150.0f, 0, 20.0f, 50.0f, 0.0f, -30.0f, 210.0f, 0, -20.0f, 50.0f, 0.0f, 30.0f, 210.0f, 4.0f, 34.0f, 2.0f, -45.0f, -45.0f, 0.0f, 4.0f, -34.0f, 2.0f, 45.0f, 45.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
		
		// Hulks
		Republic_Battleship.HulkTextures = new int[] {TextureStore.faction2Battleship_Hulk};
		
		// Requirements
		Republic_Battleship.RequiresFullGame = true;
	}
	
	/**
	 * Builds TemplateID 7 in the same literal-array style as the Republic battleship.
	 */
	private static void loadRepublicCruiser()
	{
		Republic_Cruiser = new PropertiesTemplate();
		
		// The Title reads Heavy Cruiser while the field and loader say Cruiser; only the strings
		// set here go into the template.
		Republic_Cruiser.Title = "R. Heavy Cruiser";
		Republic_Cruiser.Description = "This ship packs a huge punch. Not a very flexible ship, but even without good turret arcs this is firepower well above its class.";
		// Index 7 in ShipsByTemplateID.
		Republic_Cruiser.TemplateID = 7;
		Republic_Cruiser.SizeIndicator = 4;
		Republic_Cruiser.Price = 1750000;
		Republic_Cruiser.Class = "Heavy Cruiser";
		
		// Base Stats
		Republic_Cruiser.Hull = 650.0f;
		Republic_Cruiser.Shields = 650.0f;
		// Accel 0.0005 and Turn 0.7 are the lowest of the Republic loaders, while Hull 650 equals
		// the Republic battleship's.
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
		// 30 floats, six groups starting at 0, 5, 10, 15, 20 and 25 despite the six-per-line
		// wrapping. The first values pair up as -0.21/0.22, -0.27/0.28 and -0.33/0.34, and the
		// fourth value is 0.4 for the first pair and 0.5 for the other two.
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
		// The five collision triples set on the line above are the same values as loadSSCruiser's.
		Republic_Cruiser.DeathExplosionTextures = TextureStore.explosionAtlas;
		Republic_Cruiser.DeathTextureStartHeight = 0;
		Republic_Cruiser.DeathNumberOfTextures = 6;
		Republic_Cruiser.DeathExplosionScale = 32.0f;
		Republic_Cruiser.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;
		
		// Weapons
		Republic_Cruiser.Weapons = new int[] {0, 0, 14, 3, 3, 42, 42};
		// OtherWeapons moves the 14 from index 2 to indices 0 and 1 and puts 0 at index 2; the
		// last four entries of Weapons are unchanged.
		Republic_Cruiser.OtherWeapons = new int[] {14, 14, 0, 3, 3, 42, 42};
		// RareWeapons matches Weapons except at index 2, which holds 19 instead of 14.
		Republic_Cruiser.RareWeapons = new int[] {0, 0, 19, 3, 3, 42, 42};
		
		// Weapon Slots
		Republic_Cruiser.WeaponSlots = new float[] {2.0f, 30.0f, 35.0f, 0.0f, 0.0f, 0.0f, 2.0f, -30.0f, 35.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 35.0f, 0.0f, 0.0f, 0.0f, 0, 50.0f, -35.0f, 180.0f, -160.0f, 210.0f, 0, -50.0f, -35.0f, 180.0f, 160.0f, 210.0f, 4.0f, -30.0f, 0.0f, 90.0f, 90.0f, 0.0f, 4.0f, 30.0f, 0.0f, -90.0f, -90.0f, 0.0f};
		
		// Hulks
		Republic_Cruiser.HulkTextures = new int[] {TextureStore.faction2Cruiser_Hulk};
		
		// Requirements
		Republic_Cruiser.RequiresFullGame = true;
	}
	
	/**
	 * Builds TemplateID 8. It sets no ShipyardMenuScale and no OtherWeapons or RareWeapons.
	 */
	private static void loadRepublicFrigate()
	{	
		Republic_Frigate = new PropertiesTemplate();
		
		// Descriptions
		Republic_Frigate.Title = "R. Patrol Boat";
		Republic_Frigate.Description = "A very heavy and well armed 'patrol boat', you suspect its 'patrolling' is more along the lines of 'intimidating'...";
		// Index 8; the Title says Patrol Boat while the field is named Frigate.
		Republic_Frigate.TemplateID = 8;
		Republic_Frigate.SizeIndicator = 3;
		Republic_Frigate.Price = 420000;
		Republic_Frigate.Class = "Frigate";
		
		// Base Stats
		Republic_Frigate.Hull = 250.0f;
		Republic_Frigate.Shields = 350.0f;
		Republic_Frigate.Accel = 0.0010f;
		Republic_Frigate.Turn = 1.5f;
		// Space 125 where the SS frigate has 100, with the same Hull, Shields, Accel, Turn and
		// MaxVel.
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
		// 20 floats, four groups. The first values are -0.37/0.365 and -0.45/0.45, and every group
		// uses 0.75 for its third and fourth values.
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
		// MEDIUM_RED with scale 16, matching the SS frigate's death settings.
		Republic_Frigate.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;
		
		// Weapons
		Republic_Frigate.Weapons = new int[] {6, 6, 42, 3};
		
		// Weapon Slots
		Republic_Frigate.WeaponSlots = new float[] {1.0f, 40.0f, 0.0f, 0.0f, 0.0f, 60.0f, 1.0f, -42.0f, 0.0f, 0.0f, 0.0f, 60.0f, 4.0f, -13.0f, 20.0f, 0.0f, 0.0f, 0.0f, 0.0f, 10.0f, 30.0f, 0.0f, 0.0f, 90.0f};
		
		// Hulks
		Republic_Frigate.HulkTextures = null;
		
		// Requirements
		Republic_Frigate.RequiresFullGame = true;
	}

    
  
    
    /**
     * Builds TemplateID 9, using literals for CollisionCircles and the weapon lists and per-index
     * writes for ExhaustData and WeaponSlots.
     */
    private static void loadRepublicGunship()
    {
        Republic_Gunship = new Ship.PropertiesTemplate();
        Republic_Gunship.Title = "R. Gunship";
        Republic_Gunship.Description = "The Republic has a tendency to try cram as many heavy weapons as possible onto their ships, and the Gunship is no exception.";
        // Index 9; the loader writes straight into Republic_Gunship as it goes.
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
        // The texture number is taken from TextureStore.faction2AttackFrigate. The name differs
        // from the field name, but only the value is copied.
        Republic_Gunship.TextureID = TextureStore.faction2AttackFrigate;
        Republic_Gunship.InitialScale = 64.0f;
        
        Republic_Gunship.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        Republic_Gunship.ExhaustTextureStartHeight = 256;
        Republic_Gunship.ExhaustTextureWidth = 128;
        Republic_Gunship.NumExhaustTextures = 6;
        // 15 floats, three groups: a centred group (first value 0) sized 0.9 by 0.95, and a pair
        // at ±0.1 sized 0.7 by 0.7.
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
        
        // Three triples side by side: first values -15, 0 and 15, second value 0 throughout, and a
        // larger middle circle (30 against 20). The circles lie across the first axis rather than
        // down the second as in the SS chains.
        Republic_Gunship.CollisionCircles = new float[]{ -15.0f,0,20.0f,
                                                        0.0f,0,30.0f,
                                                        15.0f,0,20.0f};
        
        Republic_Gunship.DeathTime = 2000;
        Republic_Gunship.DeathExplosionTextures = TextureStore.explosionAtlas;
        Republic_Gunship.DeathTextureStartHeight = 0;
        Republic_Gunship.DeathNumberOfTextures = 6;
        Republic_Gunship.DeathExplosionScale = 16.0f;
        Republic_Gunship.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;
        
        // Three entries for three slot groups. OtherWeapons and RareWeapons on the next two lines
        // change only index 0 (2 becomes 0 or 19) and keep both 3s.
        Republic_Gunship.Weapons = new int[]{2,3,3};
        Republic_Gunship.OtherWeapons = new int[]{0,3,3};
        Republic_Gunship.RareWeapons = new int[]{19,3,3};
        
        // 18 floats, three groups: a 2-group at the origin with sixth value 270, then two 0-groups
        // mirrored on the second value (-20/20) and the fifth (90/-90), both with sixth value 210.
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
        
        Republic_Gunship.HulkTextures = null;
        
        Republic_Gunship.RequiresFullGame = true;
				
    }
    
    /**
     * Builds TemplateID 10. SizeIndicator is 2, one below the SS corvette's 3.
     */
    private static void loadRepublicCorvette()
    {
        Republic_Corvette = new Ship.PropertiesTemplate();
        Republic_Corvette.Title = "R. Corvette";
        Republic_Corvette.Description = "Corvettes are lightly armed, fast ships, and the Republic Corvette is no exception. It plays a scouting role in the Republic Navy and is a stepping stone for ambitious captains.";
        // Index 10 in ShipsByTemplateID.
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
        // 20 floats, four groups with first values 0.35, 0.15, -0.15 and -0.35, evenly spaced 0.2
        // apart, all at second value -1.2 and sized 1.1.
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
        
        // The same three-circle row as the gunship: -15, 0 and 15 with third values 20, 30 and 20.
        Republic_Corvette.CollisionCircles = new float[]{ -15.0f,0,20.0f,
														        0.0f,0,30.0f,
														        15.0f,0,20.0f};
        
        Republic_Corvette.DeathTime = 2000;
        Republic_Corvette.DeathExplosionTextures = TextureStore.explosionAtlas;
        Republic_Corvette.DeathTextureStartHeight = 0;
        Republic_Corvette.DeathNumberOfTextures = 6;
        Republic_Corvette.DeathExplosionScale = 16.0f;
        // SMALL_RED, while the gunship uses MEDIUM_RED with the same scale of 16.
        Republic_Corvette.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
        
        // Two 3s for the two 0-groups below.
        Republic_Corvette.Weapons = new int[]{3,3};
        
        // 12 floats, two groups mirrored on the second value (-7/7). The third value is 10 in both
        // and everything else is 0.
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
    
    /**
     * Builds TemplateID 11. The field is named Republic_Bomber but the Title and Class say
     * Fighter.
     */
    private static void loadRepublicBomber()
    {
        Republic_Bomber = new Ship.PropertiesTemplate();
        Republic_Bomber.Title = "R. Fighter";
        Republic_Bomber.Description = "Small and speedy, the Republic Fighter is a dangerous ship to fly into battle. Dangerous to its pilot, that is; The Republic Fighter is relatively frail.";
        // Index 11, the last Republic entry before the independent range.
        Republic_Bomber.TemplateID = 11;
        Republic_Bomber.SizeIndicator = 1;
        Republic_Bomber.Price = 26000;
        Republic_Bomber.Class = "Fighter";
        Republic_Bomber.Hull = 50;
        Republic_Bomber.Shields = 80;
        Republic_Bomber.Accel = 0.003f;
        Republic_Bomber.Turn = 2.4f;
        // Space 100 is ten times the SS bomber's 10.
        Republic_Bomber.Space = 100;
        Republic_Bomber.Mass = 20.0f;
        Republic_Bomber.MaxVel = 3.2f;
        Republic_Bomber.TextureID = TextureStore.faction2Bomber;
        Republic_Bomber.InitialScale = 16.0f;
		Republic_Bomber.ShipyardMenuScale = 16.0f;
        
        Republic_Bomber.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        Republic_Bomber.ExhaustTextureStartHeight = 256;
        Republic_Bomber.ExhaustTextureWidth = 128;
        Republic_Bomber.NumExhaustTextures = 6;
        // 5 floats, a single centred exhaust (first value 0) sized 2.0 by 2.5.
        Republic_Bomber.ExhaustData = new float[5];
        Republic_Bomber.ExhaustData[0] = 0.0f;
        Republic_Bomber.ExhaustData[1] = -1.8f;
        Republic_Bomber.ExhaustData[2] = 2.0f;
        Republic_Bomber.ExhaustData[3] = 2.5f;
        Republic_Bomber.ExhaustData[4] = 0.0f;
        
        // One circle with third value 20.
        Republic_Bomber.CollisionCircles = new float[]{0.0f,0,20.0f};
        
        Republic_Bomber.DeathTime = 1000;
        Republic_Bomber.DeathExplosionTextures = TextureStore.explosionAtlas;
        Republic_Bomber.DeathTextureStartHeight = 0;
        Republic_Bomber.DeathNumberOfTextures = 6;
        Republic_Bomber.DeathExplosionScale = 12.0f;
        Republic_Bomber.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
        
        // A single 3, paired with the one six-value group.
        Republic_Bomber.Weapons = new int[]{3};
        
        // 6 floats, one group whose only non-zero value is the second, 5.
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
     * Builds TemplateID 12, the first template in the file with RequiresFullGame false.
     */
    private static void loadIndependentCrate()
    {
        Independent_Crate = new Ship.PropertiesTemplate();
        Independent_Crate.Title = "ED. Shuttle";
        Independent_Crate.Description = "The Expansive Designs Shuttle, ubiquitous across the Galaxy. The cheapest mass produced starship ever made, everybody, even the salesperson, calls it the Crate. This thing barely flies, but its absurdly low price has guaranteed its rapid adoption amongst yet to be successful traders.";
        // Index 12, the first independent entry in ShipsByTemplateID.
        Independent_Crate.TemplateID = 12;
        Independent_Crate.SizeIndicator = 1;
        // 10000 is the lowest price here, equal to the allied fighter's.
        Independent_Crate.Price = 10000;
        Independent_Crate.Class = "Flying Crate";
        // Hull 20 is the lowest Hull in the file.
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
        // 5 floats: one centred exhaust sized 2.5 by 2.5, the same size as each SS bomber exhaust.
        Independent_Crate.ExhaustData = new float[5];
        Independent_Crate.ExhaustData[0] = 0.0f;
        Independent_Crate.ExhaustData[1] = -1.6f;
        Independent_Crate.ExhaustData[2] = 2.5f;
        Independent_Crate.ExhaustData[3] = 2.5f;
        Independent_Crate.ExhaustData[4] = 0.0f;
        
        // One circle with third value 12, smaller than any other ship's in this file.
        Independent_Crate.CollisionCircles = new float[]{0.0f,0,12.0f};
        
        Independent_Crate.DeathTime = 1000;
        Independent_Crate.DeathExplosionTextures = TextureStore.explosionAtlas;
        Independent_Crate.DeathTextureStartHeight = 0;
        Independent_Crate.DeathNumberOfTextures = 6;
        Independent_Crate.DeathExplosionScale = 12.0f;
        Independent_Crate.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
        
        // An empty array rather than null, so its length is 0.
        Independent_Crate.Weapons = new int[]{};
        
        // Six zeros: one six-value group with no non-zero value, written out even though the
        // weapon list is empty.
        Independent_Crate.WeaponSlots = new float[6];
        Independent_Crate.WeaponSlots[0] = 0.0f;
        Independent_Crate.WeaponSlots[1] = 0.0f;
        Independent_Crate.WeaponSlots[2] = 0.0f;
        Independent_Crate.WeaponSlots[3] = 0.0f;
        Independent_Crate.WeaponSlots[4] = 0.0f;
        Independent_Crate.WeaponSlots[5] = 0.0f;
        
        Independent_Crate.HulkTextures = null;
        
        // false, as in every independent template up to Constellation; Independent_Dreadnought is
        // the first independent template set to true.
        Independent_Crate.RequiresFullGame = false;
    }
    
    /**
     * Builds TemplateID 13, with one exhaust, one circle and one weapon.
     */
    private static void loadIndependentRapier()
    {
        Independent_Rapier = new Ship.PropertiesTemplate();
        Independent_Rapier.Title = "Sirius Rapier";
        Independent_Rapier.Description = "Sirius Inc presents... The Rapier. Promoted as luxury travel for traders on the go, it is somewhat flimsy and not well armed, but amongst the faster starships out there. In todays hectic and often dangerous trading scene the element of speed can pay serious dividends.";
        // Index 13 in ShipsByTemplateID.
        Independent_Rapier.TemplateID = 13;
        Independent_Rapier.SizeIndicator = 2;
        Independent_Rapier.Price = 64000;
        Independent_Rapier.Class = "Light Corvette";
        Independent_Rapier.Hull = 35;
        Independent_Rapier.Shields = 100;
        Independent_Rapier.Accel = 0.003f;
        // Turn 3.1 is the highest Turn value in the file.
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
        // One centred exhaust sized 1.7 by 1.8 at second value -1.4.
        Independent_Rapier.ExhaustData = new float[5];
        Independent_Rapier.ExhaustData[0] = 0.0f;
        Independent_Rapier.ExhaustData[1] = -1.4f;
        Independent_Rapier.ExhaustData[2] = 1.7f;
        Independent_Rapier.ExhaustData[3] = 1.8f;
        Independent_Rapier.ExhaustData[4] = 0.0f;
        
        Independent_Rapier.CollisionCircles = new float[]{0.0f,0,20.0f};
        
        // 800, the shortest DeathTime among the crewed ships here; only the drones, at 500, are
        // shorter.
        Independent_Rapier.DeathTime = 800;
        Independent_Rapier.DeathExplosionTextures = TextureStore.explosionAtlas;
        Independent_Rapier.DeathTextureStartHeight = 0;
        Independent_Rapier.DeathNumberOfTextures = 6;
        Independent_Rapier.DeathExplosionScale = 12.0f;
        Independent_Rapier.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
        
        // A single 3 for the single group below.
        Independent_Rapier.Weapons = new int[]{3};
        
        // One group whose only non-zero value is the third, -10.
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
	
		/**
		 * Builds TemplateID 14, one step above the Rapier, with the same exhaust size and death
		 * settings.
		 */
		private static void loadIndependentCourier()
    {
        Independent_Courier = new Ship.PropertiesTemplate();
        Independent_Courier.Title = "Courier";
        Independent_Courier.Description = "A well rounded ship for its weight class, the Courier has reasonable space, reasonable maneuverability, reasonable defense, and a reasonable turret arc. You do pay for it though.";
        // Index 14 in ShipsByTemplateID.
        Independent_Courier.TemplateID = 14;
        Independent_Courier.SizeIndicator = 2;
        Independent_Courier.Price = 85000;
        Independent_Courier.Class = "Light Corvette";
        Independent_Courier.Hull = 60;
        Independent_Courier.Shields = 100;
        Independent_Courier.Accel = 0.0015f;
        Independent_Courier.Turn = 2.5f;
        // Space 40, double the Rapier's 20, at Mass 20 instead of 10.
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
        // The same exhaust size as the Rapier (1.7 by 1.8), but at second value -1.2 instead of
        // -1.4.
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
        Independent_Courier.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
        
        Independent_Courier.Weapons = new int[]{3};
        
        // One group, zeros except for its sixth value of 120, where the Rapier's group is all
        // zeros apart from the third value.
        Independent_Courier.WeaponSlots = new float[6];
        Independent_Courier.WeaponSlots[0] = 0.0f;
        Independent_Courier.WeaponSlots[1] = 0.0f;
        Independent_Courier.WeaponSlots[2] = 0.0f;
        Independent_Courier.WeaponSlots[3] = 0.0f;
        Independent_Courier.WeaponSlots[4] = 0.0f;
        Independent_Courier.WeaponSlots[5] = 120.0f;
        
        Independent_Courier.HulkTextures = null;
        
        Independent_Courier.RequiresFullGame = false;
    }

	
	//Independent
	
	/**
	 * The Tug
	 */
	
	private static void loadIndependentTug()
	{
		// Builds TemplateID 15, writing each value straight into the field.
		Independent_Tug = new Ship.PropertiesTemplate();
		
		//Meta data
		Independent_Tug.Title = "The Tug";
		Independent_Tug.Description = "The Tug has significant cargo space but is unfortunately a common target for pirates due to its poor maneuverability. The original design didn't feature any weapons, and also didn't last long. The new assymetrical design has been described as a 'mild improvement'.";
		// Index 15 in ShipsByTemplateID.
		Independent_Tug.TemplateID = 15;
		Independent_Tug.SizeIndicator = 2;
		Independent_Tug.Price = 76000;
		
		//Stats	
		Independent_Tug.Class = "Light Cargo";
		Independent_Tug.Hull = 80;
		Independent_Tug.Shields = 80;
		// Accel 0.0005, Turn 1.3 and MaxVel 1.1; 1.1 is the lowest MaxVel among the independent
		// templates.
		Independent_Tug.Accel = 0.0005f;
		Independent_Tug.Turn = 1.3f;
		// Space 100 at Mass 10.
		Independent_Tug.Space = 100;
		Independent_Tug.Mass = 10;
		Independent_Tug.MaxVel = 1.1f;
		
		//Texture
		Independent_Tug.TextureID = TextureStore.independentShip4Tug;
		Independent_Tug.InitialScale = 32;
		Independent_Tug.ShipyardMenuScale = 32;			
		
		//Exhaust effects
		Independent_Tug.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Independent_Tug.ExhaustTextureStartHeight = 256;
		Independent_Tug.ExhaustTextureWidth = 128;
		Independent_Tug.NumExhaustTextures = 6;		
		// 10 floats, two groups mirrored at ±0.18, both sized 1.4.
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
		Independent_Tug.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_Tug.DeathTextureStartHeight = 0;
		Independent_Tug.DeathNumberOfTextures = 6;
		// The int 12 widens to the float 12.0.
		Independent_Tug.DeathExplosionScale = 12;		
		Independent_Tug.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
		
		//Weapons
		Independent_Tug.Weapons = new int[]{3};
		// Six floats for the single weapon: second value 10, third 5, fifth 40, sixth 120. No
		// second group mirrors them.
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
		// Builds TemplateID 16. It is the first template in this file to set HiringDescription.
		Independent_Stinger = new Ship.PropertiesTemplate();
		
		//Meta data
		Independent_Stinger.Title = "KT. Stinger";
		Independent_Stinger.Description = "Tired of getting shot at? With piracy and galactic violence on the rise, Komodo-Tech have set out to empower you with the tools you need to fight back. Presenting the Stinger, the only purpose built independent attack ship of its size range.";
		// HiringDescription is assigned only on some templates; the others leave it at whatever a
		// new PropertiesTemplate holds.
		Independent_Stinger.HiringDescription = "The captain is a young man, and he doesn't look very tough. This ship is better than a Crate but mercenary wise you are not sure he is really going to be pulling his weight. He is cheap though.";
		// Index 16 in ShipsByTemplateID.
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
		// Start height 0, where the independent templates before it use 256 in the same atlas.
		Independent_Stinger.ExhaustTextureStartHeight = 0;
		Independent_Stinger.ExhaustTextureWidth = 128;
		Independent_Stinger.NumExhaustTextures = 6;		
		// 10 floats, two groups at -0.23 and 0.25, both sized 1.4.
		Independent_Stinger.ExhaustData = new float[10];			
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
		// The death settings (800, height 0, six textures, scale 12, SMALL_RED) match the Tug's.
		Independent_Stinger.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_Stinger.DeathTextureStartHeight = 0;
		Independent_Stinger.DeathNumberOfTextures = 6;
		Independent_Stinger.DeathExplosionScale = 12;		
		Independent_Stinger.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
		
		//Weapons
		Independent_Stinger.Weapons = new int[]{4, 4};
		// 12 floats, two groups mirrored on the second value (-15/15), both with third value 12
		// and sixth value 60, paired with the two 4s in Weapons.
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
		// Builds TemplateID 17, with two exhausts, two circles and two weapons.
		Independent_Horizons = new Ship.PropertiesTemplate();
		
		//Meta data
		Independent_Horizons.Title = "Horizons Corvette";
		Independent_Horizons.Description = "The Horizons Corvette is a popular general purpose starship amongst independent traders who find the Courier slightly too small, or slightly underarmed. The lack of weapon arcs keeps the corvette from being truly outstanding, or expensive.";
		// Index 17 in ShipsByTemplateID.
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
		// InitialScale and ShipyardMenuScale are both 64.
		Independent_Horizons.InitialScale = 64;
		Independent_Horizons.ShipyardMenuScale = 64;			
		
		//Exhaust effects
		Independent_Horizons.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Independent_Horizons.ExhaustTextureStartHeight = 256;
		Independent_Horizons.ExhaustTextureWidth = 128;
		Independent_Horizons.NumExhaustTextures = 6;		
		// 10 floats, two groups at -0.13 and 0.15, sized 0.7.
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
		// DeathTime 1500, longer than the 800 of the smaller independents.
		Independent_Horizons.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_Horizons.DeathTextureStartHeight = 0;
		Independent_Horizons.DeathNumberOfTextures = 6;
		Independent_Horizons.DeathExplosionScale = 12;		
		Independent_Horizons.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
		
		//Weapons
		Independent_Horizons.Weapons = new int[]{3, 3};
		// 12 floats, two groups mirrored at ±13 with third value -3, and the last three values of
		// each group all zero.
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
		// Builds TemplateID 18 and also sets a HiringDescription.
		Independent_Tusks = new Ship.PropertiesTemplate();
		
		//Meta data
		Independent_Tusks.Title = "KT. 'Tusks'";
		Independent_Tusks.Description = "Galaxy treating you rough? The 'Tusks' Attack Corvette by Komodo-Tech will pick your spirits right up. With its good shielding and massive-arc medium weapon turret, your 'Tusks' can take a hit, and dish them too.";
		Independent_Tusks.HiringDescription = "A reasonable ship you suppose, you think this would help keep some guys off your back in a fight... well a small fight anyways.";
		// Index 18 in ShipsByTemplateID.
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
		// The texture comes from TextureStore.independentShip7Fangs; the name differs from the
		// field name, but only the value is copied.
		Independent_Tusks.InitialScale = 32;
		Independent_Tusks.ShipyardMenuScale = 32;			
		
		//Exhaust effects
		Independent_Tusks.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Independent_Tusks.ExhaustTextureStartHeight = 0;
		Independent_Tusks.ExhaustTextureWidth = 128;
		Independent_Tusks.NumExhaustTextures = 6;		
		// 10 floats, two groups at -0.13 and 0.15, sized 1.4, at second value -1.25.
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
		Independent_Tusks.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
		
		//Weapons
		Independent_Tusks.Weapons = new int[]{7};
		// One group whose first value is 1 and sixth value is 300, paired with the single weapon
		// 7.
		Independent_Tusks.WeaponSlots = new float[6];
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
		// Builds TemplateID 19, the last of the first independent run.
		Independent_LightFreighter = new Ship.PropertiesTemplate();
		
		//Meta data
		Independent_LightFreighter.Title = "SFS. L Freighter";
		Independent_LightFreighter.Description = "Star Freight System's smallest ship, the very popular Light Freighter. Built from a bastardised engine module from their medium freighter offering, the Light Freighter actually ends up being very maneuverable for a cargo ship.";
		// Index 19 in ShipsByTemplateID.
		Independent_LightFreighter.TemplateID = 19;
		Independent_LightFreighter.SizeIndicator = 2;
		Independent_LightFreighter.Price = 156000;
		
		//Stats	
		Independent_LightFreighter.Class = "Light Cargo";
		Independent_LightFreighter.Hull = 100;
		Independent_LightFreighter.Shields = 150;
		Independent_LightFreighter.Accel = 0.002f;
		Independent_LightFreighter.Turn = 1.9f;
		// Space 160 at Mass 10.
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
		// 10 floats, two groups at -0.33 and 0.35, sized 0.8.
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
		Independent_LightFreighter.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
		
		//Weapons
		Independent_LightFreighter.Weapons = new int[]{3};
		// One group: second value 8, third 10, fifth -60, sixth 120.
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


	
	/**
	 * Builds TemplateID 20. The values are tab-aligned, which has no effect on behaviour.
	 */
	private static void loadIndependentAggressor()
	{
		Independent_Aggressor = 			new PropertiesTemplate();
		Independent_Aggressor.Title =		"AD. Aggressor";
		Independent_Aggressor.Description =	"The 'Aggressor' is the award winning torpedo corvette from Ares Dynamics. Compact and dangerous, aggressive in style and in function, this ship is the pride and joy of many freelance rouges and adventurers.";
		Independent_Aggressor.HiringDescription = "This looks slightly more promising than what you usually see here. Aggressors are sturdy, and an extra torpedo launcher in the fleet is never a bad thing.";
		// Index 20, directly after the Light Freighter.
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
		// 20 floats, four groups: an outer pair at -0.53/0.56 sized 1.1 and an inner pair at
		// -0.35/0.38 sized 1.3. The indented writes go in plain index order.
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
		
		// Two triples at first values 10 and -10, each with third value 15.
		Independent_Aggressor.CollisionCircles = new float[] {10, 0, 15,-10, 0, 15};
		Independent_Aggressor.DeathTime = 1600;
		Independent_Aggressor.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_Aggressor.DeathTextureStartHeight = 0;
		Independent_Aggressor.DeathNumberOfTextures = 6;
		Independent_Aggressor.DeathExplosionScale = 12.0f;
		Independent_Aggressor.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
			
		// 3, 3 and 42 line up with the three groups below; the 42 pairs with the group whose first
		// value is 4.
		Independent_Aggressor.Weapons = new int[] {
				3, 3, 42 };
		// 18 floats, three groups: two 0-groups at second values -28 and 29 with third value -5,
		// and a 4-group at -8, 5. The last three values of every group are zero.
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
		
		Independent_Aggressor.HulkTextures = null;
		
		Independent_Aggressor.RequiresFullGame = false;
	}
	
	/**
	 * Builds TemplateID 21, with the same weapon list as the Aggressor.
	 */
	private static void loadIndependentNova()
	{
		Independent_Nova = 				new PropertiesTemplate();
		Independent_Nova.Title = 		"ASI. Nova";
		Independent_Nova.Description =	"Atlas Space Industries, relatively new on the scene, proudly present the Nova, a high tech frigate with a focus on speed, shields, and good turret arcs.";
		Independent_Nova.HiringDescription = "The captain is quick to point out his ship has good shields, speed, and turret arcs. Good bang for your buck?";
		// Index 21 in ShipsByTemplateID.
		Independent_Nova.TemplateID = 		21;
		Independent_Nova.SizeIndicator = 	3;
		Independent_Nova.Price = 			312000;
		Independent_Nova.Class = 			"Frigate";
		Independent_Nova.Hull = 			150;
		Independent_Nova.Shields =			400;
		// Accel 0.003 with MaxVel 2.7.
		Independent_Nova.Accel = 			0.003f;
		Independent_Nova.Turn = 			2.2f;
		Independent_Nova.Space =			80;
		Independent_Nova.Mass =				100;
		Independent_Nova.MaxVel = 			2.7f;
		Independent_Nova.TextureID =		TextureStore.independentShip10Nova;
		Independent_Nova.InitialScale =			64.0f;
		Independent_Nova.ShipyardMenuScale =	48.0f;
		Independent_Nova.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Independent_Nova.ExhaustTextureStartHeight =0;
		Independent_Nova.ExhaustTextureWidth = 	128;
		Independent_Nova.NumExhaustTextures = 6;
		// 20 floats, four groups: -0.28/0.31 sized 0.6 and -0.2/0.23 sized 0.7.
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
		
		// Two triples: third value 10 at second value 10, and 20 at -10.
		Independent_Nova.CollisionCircles = new float[] {	0,	10, 10,
														 	0, -10, 20	};
		Independent_Nova.DeathTime = 1600;
		Independent_Nova.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_Nova.DeathTextureStartHeight = 0;
		Independent_Nova.DeathNumberOfTextures = 6;
		Independent_Nova.DeathExplosionScale = 12.0f;
		Independent_Nova.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
			
		// The same 3, 3, 42 as the Aggressor; only the slot positions differ.
		Independent_Nova.Weapons = new int[] {
				3, 3, 42 };
		// 18 floats: two 0-groups mirrored at -18 and 19 with fifth values 30 and -30 and sixth
		// value 300, then a 4-group at third value 18.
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
	 * Builds TemplateID 22, which has six exhausts and six circles.
	 */
	private static void loadIndependentSkyHawk()
	{
		Independent_SkyHawk = 			new PropertiesTemplate();
		Independent_SkyHawk.Title = 	"The SkyHawk";
		Independent_SkyHawk.Description = "The definition of rugged, the durable SkyHawk transport is purpose built to fly through a warzone and come out looking better on the other side. While part of that can be attributed to its poor looks to begin with, and the other part to marketing hype, this is widely regarded as a great ship.";
		// Index 22 in ShipsByTemplateID.
		Independent_SkyHawk.TemplateID =22;
		Independent_SkyHawk.SizeIndicator =3;
		Independent_SkyHawk.Price =		312000;
		Independent_SkyHawk.Class = 	"Frigate";
		// Hull 400 is above Shields 300; only a few templates in this file have a Hull larger than
		// their Shields.
		Independent_SkyHawk.Hull = 		400;
		Independent_SkyHawk.Shields =	300;
		Independent_SkyHawk.Accel = 	0.003f;
		Independent_SkyHawk.Turn = 		1.9f;
		// Space 160 at Mass 50.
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
		// 30 floats, six groups in three mirrored pairs: ±0.67 and ±0.6 sized 0.7, and ±0.47 sized
		// 0.63.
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
		
		// Six triples: two small ones (third value 5) at second values 20 and 15, a 20 at (0, -5)
		// flanked by 15s at first values ±20, and a 10 at second value -20.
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
		Independent_SkyHawk.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
			
		// 6, 6 for the two 1-groups, then 3, 3 for the two 0-groups.
		Independent_SkyHawk.Weapons = new int[] {
				6, 6, 
				3, 3};
		// 24 floats: two 1-groups at -36 and 37 with sixth value 90, then two 0-groups at -16 and
		// 17 with fifth values 90 and -90 and sixth value 180.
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
	 * Builds TemplateID 23, the last template in the file before the local-variable style.
	 */
	private static void loadIndependentMediumFreighter()
	{
		Independent_MediumFreighter = 				new PropertiesTemplate();
		Independent_MediumFreighter.Title = 		"SFS. M Freighter";
		Independent_MediumFreighter.Description =	"The Star Freight System's Medium Freighter is a common site in the stars, its cargo space to price ratio is second to none. An obvious choice for any significant trading volumes.";
		// Index 23 in ShipsByTemplateID.
		Independent_MediumFreighter.TemplateID = 		23;
		Independent_MediumFreighter.SizeIndicator =	3;
		Independent_MediumFreighter.Price = 			320000;
		Independent_MediumFreighter.Class = 			"Medium Cargo";
		Independent_MediumFreighter.Hull = 				300;
		Independent_MediumFreighter.Shields =			350;
		Independent_MediumFreighter.Accel = 			0.001f;
		Independent_MediumFreighter.Turn = 				1.4f; 
		// Space 350 at Mass 10.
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
		// 10 floats, two groups at -0.14 and 0.16, sized 0.4.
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
		// Four triples along the second axis at 30, 15, 0 and -15, with third values 15, 15, 15
		// and 20.
		Independent_MediumFreighter.CollisionCircles = new float[] {	0, 30, 15,
															   			0, 15, 15,
															   			0,  0, 15,
															   			0,-15, 20};
		Independent_MediumFreighter.DeathTime = 1600;
		Independent_MediumFreighter.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_MediumFreighter.DeathTextureStartHeight = 0;
		Independent_MediumFreighter.DeathNumberOfTextures = 6;
		Independent_MediumFreighter.DeathExplosionScale = 12.0f;
		// MEDIUM_RED with scale 12.
		Independent_MediumFreighter.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;
		// A single 3 for the single group below.
		Independent_MediumFreighter.Weapons = new int[] {
				3};
		// One group: second value 27, third -13, fifth -75, sixth 150.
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

    /**
     * Builds TemplateID 24 in the local variable p and stores it in Independent_Constellation only
     * on the last line. Until then the field keeps its previous value, and if any line threw it
     * would not change.
     */
    private static void loadIndependentConstellation(){
        Ship.PropertiesTemplate p = new Ship.PropertiesTemplate();
        p.Title="ASI. Constellation"; p.Description="Atlas Space Industries proudly present their flagship product, the Constellation. A relatively light cruiser, it boasts great shields for its price point, as well as good speed and maneuverability.";
        // ID 24, SizeIndicator 4 and Price 644000 share one line; index 24 is the last independent
        // entry before the Inheritor block.
        p.TemplateID=24; p.SizeIndicator=4; p.Price=644000; p.Class="Cruiser";
        // Shields 700 against Hull 250.
        p.Hull=250; p.Shields=700; p.Accel=0.003f; p.Turn=1.6f;
        p.Space=140; p.Mass=150; p.MaxVel=2.2f;
        p.TextureID=TextureStore.independentShip13Constellation; p.InitialScale=128; p.ShipyardMenuScale=64;
        p.ExhaustTexturesAtlas=TextureStore.exhaustTextureAtlas1; p.ExhaustTextureStartHeight=0; p.ExhaustTextureWidth=128; p.NumExhaustTextures=6;
        // 20 floats. The groups start at indices 0, 5, 10 and 15, which fall mid-line below: -0.14
        // and 0.15 sized 0.3, and -0.1 and 0.11 sized 0.4.
        p.ExhaustData = new float[20];
        p.ExhaustData[0]=-0.14f;  p.ExhaustData[1]=-0.70f; p.ExhaustData[2]=0.3f;  p.ExhaustData[3]=0.3f;  p.ExhaustData[4]=0;   p.ExhaustData[5]=-0.1f;
        p.ExhaustData[6]=-0.72f;  p.ExhaustData[7]=0.4f;  p.ExhaustData[8]=0.4f;  p.ExhaustData[9]=0;  p.ExhaustData[10]=0.15f;
        p.ExhaustData[11]=-0.7f;  p.ExhaustData[12]=0.3f; p.ExhaustData[13]=0.3f; p.ExhaustData[14]=0; p.ExhaustData[15]=0.11f;
        p.ExhaustData[16]=-0.72f; p.ExhaustData[17]=0.4f; p.ExhaustData[18]=0.4f; p.ExhaustData[19]=0;
        // Four triples along the second axis at 30, 15, 0 and -30, with the largest (30) at the
        // middle.
        p.CollisionCircles=new float[] {0,30,15, 0,15,20, 0,0,30, 0,-30,20 };
        // Scale 18, between the 12 of the small independents and the 32 of the SS capital ships.
        p.DeathTime=1600; p.DeathExplosionTextures=TextureStore.explosionAtlas; p.DeathTextureStartHeight=0; p.DeathNumberOfTextures=6; p.DeathExplosionScale=18f; p.DeathBigExplosionType=Ship.DEATH_TYPE_MEDIUM_RED;
        // Five entries, 6, 6, 40, 3, 3, matching the five groups written next.
        p.Weapons = new int[] {6, 6, 40, 3, 3};
        // 30 floats: two 1-groups mirrored (-22/23, fifth values 30/-30, sixth 300), a 4-group at
        // third value 58, and two 0-groups at third values 10 and -40; the last has fourth and
        // fifth values of 180.
        p.WeaponSlots = new float[30];
        p.WeaponSlots[0]=1; p.WeaponSlots[1]=-22;p.WeaponSlots[2]=-25; p.WeaponSlots[3]=0.0f; p.WeaponSlots[4]=30; p.WeaponSlots[5]=300;
        p.WeaponSlots[6]=1; p.WeaponSlots[7]=23;p.WeaponSlots[8]=-25; p.WeaponSlots[9]=0.0f; p.WeaponSlots[10]=-30; p.WeaponSlots[11]=300;
        p.WeaponSlots[12]=4; p.WeaponSlots[13]=0;p.WeaponSlots[14]=58; p.WeaponSlots[15]=0; p.WeaponSlots[16]=0; p.WeaponSlots[17]=0;
        p.WeaponSlots[18]=0; p.WeaponSlots[19]=0;p.WeaponSlots[20]=10; p.WeaponSlots[21]=0; p.WeaponSlots[22]=0; p.WeaponSlots[23]=210;
        p.WeaponSlots[24]=0; p.WeaponSlots[25]=0;p.WeaponSlots[26]=-40; p.WeaponSlots[27]=180; p.WeaponSlots[28]=180; p.WeaponSlots[29]=210;
        p.HulkTextures=null;
        p.RequiresFullGame=false;
        // This publishes the finished template; before this line, code reading the field sees the
        // old value or null.
        Independent_Constellation=p;
    }

    /**
     * Builds TemplateID 31 with the same local-variable pattern. loadIndependentDreadnoughtMV
     * below repeats most of these lines unchanged.
     */
    private static void loadIndependentDreadnought(){
        Ship.PropertiesTemplate p = new Ship.PropertiesTemplate();
        p.Title="AD. Dreadnought"; p.Description="The Dreadnought is Ares Dynamics big brother to the award winning Aggressor, and continues their militaristic style and function with a ridiculous weapons loadout for an independent civilian ship. If you need concentrated firepower, this could be your ship.";
        // ID 31 follows 24 in the independent range because 25 to 30 belong to the Inheritor
        // templates.
        p.TemplateID=31; p.SizeIndicator=4; p.Price=800000; p.Class="Heavy Cruiser";
        p.Hull=350; p.Shields=600; p.Accel=0.003f; p.Turn=1.3f;
        p.Space=120; p.Mass=200; p.MaxVel=1.7f;
        p.TextureID=TextureStore.independentShip14Dreadnought; p.InitialScale=128; p.ShipyardMenuScale=64;
        p.ExhaustTexturesAtlas=TextureStore.exhaustTextureAtlas1; p.ExhaustTextureStartHeight=256; p.ExhaustTextureWidth=128; p.NumExhaustTextures=6;
        // 20 floats, four groups at first values -0.1, -0.018, 0.11 and 0.025, all sized 0.4 and
        // at second value -0.92.
        p.ExhaustData = new float[20];
        p.ExhaustData[0]=-0.1f; p.ExhaustData[1]=-0.92f; p.ExhaustData[2]=0.4f; p.ExhaustData[3]=0.4f; p.ExhaustData[4]=0; p.ExhaustData[5]=-0.018f;
        p.ExhaustData[6]=-0.92f; p.ExhaustData[7]=0.4f; p.ExhaustData[8]=0.4f; p.ExhaustData[9]=0; p.ExhaustData[10]=0.11f;
        p.ExhaustData[11]=-0.92f; p.ExhaustData[12]=0.4f; p.ExhaustData[13]=0.4f; p.ExhaustData[14]=0; p.ExhaustData[15]=0.025f;
        p.ExhaustData[16]=-0.92f; p.ExhaustData[17]=0.4f; p.ExhaustData[18]=0.4f; p.ExhaustData[19]=0;
        // Five triples along the second axis at 70, 20, 0, -25 and -60, the largest (30) at the
        // rear.
        p.CollisionCircles=new float[]{0,70,25, 0,20,20, 0,0,20, 0,-25,20, 0,-60,30};
        p.DeathTime=2000; p.DeathExplosionTextures=TextureStore.explosionAtlas; p.DeathTextureStartHeight=0; p.DeathNumberOfTextures=6; p.DeathExplosionScale=18f; p.DeathBigExplosionType=Ship.DEATH_TYPE_LARGE_RED;
        // 3 then three 0s: the 3 pairs with the first group (first value 0), and the three 0s with
        // the three groups whose first value is 2.
        p.Weapons = new int[] {3, 0, 0, 0};
        // 24 floats: one 0-group at third value 86 with fourth value -90 and sixth value 270, then
        // three 2-groups at third values 55, 25 and -5, each with fourth and fifth values -90 and
        // sixth value 30.
        p.WeaponSlots = new float[24];
        p.WeaponSlots[0]=0; p.WeaponSlots[1]=0; p.WeaponSlots[2]=86; p.WeaponSlots[3]=-90; p.WeaponSlots[4]=0; p.WeaponSlots[5]=270;
        p.WeaponSlots[6]=2; p.WeaponSlots[7]=0; p.WeaponSlots[8]=55; p.WeaponSlots[9]=-90; p.WeaponSlots[10]=-90; p.WeaponSlots[11]=30;
        p.WeaponSlots[12]=2; p.WeaponSlots[13]=0; p.WeaponSlots[14]=25; p.WeaponSlots[15]=-90; p.WeaponSlots[16]=-90; p.WeaponSlots[17]=30;
        p.WeaponSlots[18]=2; p.WeaponSlots[19]=0; p.WeaponSlots[20]=-5; p.WeaponSlots[21]=-90; p.WeaponSlots[22]=-90; p.WeaponSlots[23]=30;
        // The same hulk texture is used by the DreadnoughtMV template.
        p.HulkTextures=new int[] {TextureStore.independentShip14Dreadnought_Hulk};
        // true, the first independent template set that way; every independent before it is false.
        p.RequiresFullGame=true;
        Independent_Dreadnought=p;
    }
    /**
     * Builds TemplateID 32. It shares the texture, stats, exhausts, circles and hulk of ID 31 and
     * differs in Title, HiringDescription, Class, Weapons and the last three slot groups.
     */
    private static void loadIndependentDreadnoughtMV(){
        Ship.PropertiesTemplate p = new Ship.PropertiesTemplate();
        p.Title="Dreadnought TV"; p.Description="The Dreadnought TV is a variant on the Ares Dynamics Dreadnought that trades the 3 large weapons for 3 torpedo launchers, for devastating long range barrages of too many torpedoes to counter.";
        p.HiringDescription="A support ship rather than an in-your-face mercenary, the Torpedo Variant Dreadnought will overwhelm your opponents with torpedoes... if the captain is to be believed.";
        // ID 32 takes index 32, right after the base Dreadnought.
        p.TemplateID=32; p.SizeIndicator=4; p.Price=800000; p.Class="Support Cruiser";
        p.Hull=350; p.Shields=600; p.Accel=0.003f; p.Turn=1.3f;
        p.Space=120; p.Mass=200; p.MaxVel=1.7f;
        p.TextureID=TextureStore.independentShip14Dreadnought; p.InitialScale=128; p.ShipyardMenuScale=64;
        p.ExhaustTexturesAtlas=TextureStore.exhaustTextureAtlas1; p.ExhaustTextureStartHeight=256; p.ExhaustTextureWidth=128; p.NumExhaustTextures=6;
        p.ExhaustData = new float[20];
        p.ExhaustData[0]=-0.1f; p.ExhaustData[1]=-0.92f; p.ExhaustData[2]=0.4f; p.ExhaustData[3]=0.4f; p.ExhaustData[4]=0; p.ExhaustData[5]=-0.018f;
        p.ExhaustData[6]=-0.92f; p.ExhaustData[7]=0.4f; p.ExhaustData[8]=0.4f; p.ExhaustData[9]=0; p.ExhaustData[10]=0.11f;
        p.ExhaustData[11]=-0.92f; p.ExhaustData[12]=0.4f; p.ExhaustData[13]=0.4f; p.ExhaustData[14]=0; p.ExhaustData[15]=0.025f;
        p.ExhaustData[16]=-0.92f; p.ExhaustData[17]=0.4f; p.ExhaustData[18]=0.4f; p.ExhaustData[19]=0;
        p.CollisionCircles=new float[]{0,70,25, 0,20,20, 0,0,20, 0,-25,20, 0,-60,30};
        p.DeathTime=2000; p.DeathExplosionTextures=TextureStore.explosionAtlas; p.DeathTextureStartHeight=0; p.DeathNumberOfTextures=6; p.DeathExplosionScale=18f; p.DeathBigExplosionType=Ship.DEATH_TYPE_LARGE_RED;
        // 3 followed by three 43s, where the base template has three 0s.
        p.Weapons = new int[] {3, 43, 43, 43};
        p.WeaponSlots = new float[24];
        p.WeaponSlots[0]=0; p.WeaponSlots[1]=0; p.WeaponSlots[2]=86; p.WeaponSlots[3]=-90; p.WeaponSlots[4]=0; p.WeaponSlots[5]=270;
        // These three groups use first value 4 instead of 2 and second value 15 instead of 0; the
        // third values 55, 25, -5 and the last three values are the same as in the base template.
        p.WeaponSlots[6]=4; p.WeaponSlots[7]=15; p.WeaponSlots[8]=55; p.WeaponSlots[9]=-90; p.WeaponSlots[10]=-90; p.WeaponSlots[11]=30;
        p.WeaponSlots[12]=4; p.WeaponSlots[13]=15; p.WeaponSlots[14]=25; p.WeaponSlots[15]=-90; p.WeaponSlots[16]=-90; p.WeaponSlots[17]=30;
        p.WeaponSlots[18]=4; p.WeaponSlots[19]=15; p.WeaponSlots[20]=-5; p.WeaponSlots[21]=-90; p.WeaponSlots[22]=-90; p.WeaponSlots[23]=30;
        p.HulkTextures=new int[] {TextureStore.independentShip14Dreadnought_Hulk};
        p.RequiresFullGame=true;
        Independent_DreadnoughtMV=p;
    }



	// Independent Nightbird
	private static void loadIndependentNightbird() {
		// Builds TemplateID 33, writing straight into the field.
		Independent_Nightbird = new Ship.PropertiesTemplate();

		//Data
		Independent_Nightbird.Title = "Excelsior Nightbird";
		Independent_Nightbird.Description = "The Excelsior Nightbird is a luxury independent vessel, and you want one. " +
				"Fast and heavily armed for its size, the salesman only nods at you. He knows the ship itself speaks louder than any words.";
		Independent_Nightbird.HiringDescription = "The captain is confident. He doesn't need to say much, the ship speaks for itself. As always though, it is a question of cost...";
		// The inline note invites changing this ID. Doing so would also require moving
		// Independent_Nightbird in ShipsByTemplateID, which currently holds it at index 33.
		Independent_Nightbird.TemplateID = 33; //CHANGE AS NEEDED
		Independent_Nightbird.SizeIndicator = 3;
		Independent_Nightbird.Price = 600000;

		//Properties
		Independent_Nightbird.Class = "Luxury Frigate";
		Independent_Nightbird.Hull = 230;
		Independent_Nightbird.Shields = 400;
		// Accel 0.007 is the highest Accel in the file.
		Independent_Nightbird.Accel = 0.007f;
		Independent_Nightbird.Turn = 2;
		Independent_Nightbird.Space = 80;
		Independent_Nightbird.Mass = 100;
		Independent_Nightbird.MaxVel = 2.8f;

		//Render
		Independent_Nightbird.TextureID = TextureStore.independentShip15Nightbird; //CHANGE AS NEEDED
		Independent_Nightbird.InitialScale = 64;
		Independent_Nightbird.ShipyardMenuScale = 48;
		Independent_Nightbird.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Independent_Nightbird.ExhaustTextureStartHeight = 256;
		Independent_Nightbird.ExhaustTextureWidth = 128;
		Independent_Nightbird.NumExhaustTextures = 6;

		// 20 floats, one group per line: -0.3/0.31 and -0.18/0.2, all sized 0.8.
		Independent_Nightbird.ExhaustData = new float[20];
		Independent_Nightbird.ExhaustData[0] = -0.3f; Independent_Nightbird.ExhaustData[1] = -0.98f; Independent_Nightbird.ExhaustData[2] = 0.8f; Independent_Nightbird.ExhaustData[3] = 0.8f; Independent_Nightbird.ExhaustData[4] = 0.0f;
		Independent_Nightbird.ExhaustData[5] = -0.18f; Independent_Nightbird.ExhaustData[6] = -0.98f; Independent_Nightbird.ExhaustData[7] = 0.8f; Independent_Nightbird.ExhaustData[8] = 0.8f; Independent_Nightbird.ExhaustData[9] = 0.0f;
		Independent_Nightbird.ExhaustData[10] = 0.31f; Independent_Nightbird.ExhaustData[11] = -0.98f; Independent_Nightbird.ExhaustData[12] = 0.8f; Independent_Nightbird.ExhaustData[13] = 0.8f; Independent_Nightbird.ExhaustData[14] = 0.0f;
		Independent_Nightbird.ExhaustData[15] = 0.2f; Independent_Nightbird.ExhaustData[16] = -0.98f; Independent_Nightbird.ExhaustData[17] = 0.8f; Independent_Nightbird.ExhaustData[18] = 0.8f; Independent_Nightbird.ExhaustData[19] = 0.0f;

		//Collision
		Independent_Nightbird.CollisionCircles = new float[] { 0, -10, 35, 0, 10, 15 };

		//Death
		Independent_Nightbird.DeathTime = 1200;
		Independent_Nightbird.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_Nightbird.DeathTextureStartHeight = 0;
		Independent_Nightbird.DeathNumberOfTextures = 6;
		Independent_Nightbird.DeathExplosionScale = 12.0f;
		// MEDIUM_RED, where the Nightblade below uses MEDIUM_BLUE.
		Independent_Nightbird.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;

		//Weapons
		Independent_Nightbird.Weapons = new int[] {6, 6, 6, 3, 3}; //CHANGE AS NEEDED

		// 30 floats for the five weapons 6, 6, 6, 3, 3: three 1-groups (one at the origin with
		// sixth value 30, two mirrored at ±30, -23 with sixth value 120), then two 0-groups
		// mirrored at ±15 with fifth values -90 and 90.
		Independent_Nightbird.WeaponSlots = new float[30];
		Independent_Nightbird.WeaponSlots[0] = 1; Independent_Nightbird.WeaponSlots[1] = 0; Independent_Nightbird.WeaponSlots[2] = 0; Independent_Nightbird.WeaponSlots[3] = 0; Independent_Nightbird.WeaponSlots[4] = 0; Independent_Nightbird.WeaponSlots[5] = 30;
		Independent_Nightbird.WeaponSlots[6] = 1; Independent_Nightbird.WeaponSlots[7] = 30; Independent_Nightbird.WeaponSlots[8] = -23; Independent_Nightbird.WeaponSlots[9] = 0; Independent_Nightbird.WeaponSlots[10] = -30; Independent_Nightbird.WeaponSlots[11] = 120;
		Independent_Nightbird.WeaponSlots[12] = 1; Independent_Nightbird.WeaponSlots[13] = -30; Independent_Nightbird.WeaponSlots[14] = -23; Independent_Nightbird.WeaponSlots[15] = 0; Independent_Nightbird.WeaponSlots[16] = 30; Independent_Nightbird.WeaponSlots[17] = 120;
		Independent_Nightbird.WeaponSlots[18] = 0; Independent_Nightbird.WeaponSlots[19] = 15; Independent_Nightbird.WeaponSlots[20] = -15; Independent_Nightbird.WeaponSlots[21] = 0; Independent_Nightbird.WeaponSlots[22] = -90; Independent_Nightbird.WeaponSlots[23] = 210;
		Independent_Nightbird.WeaponSlots[24] = 0; Independent_Nightbird.WeaponSlots[25] = -15; Independent_Nightbird.WeaponSlots[26] = -15; Independent_Nightbird.WeaponSlots[27] = 0; Independent_Nightbird.WeaponSlots[28] = 90; Independent_Nightbird.WeaponSlots[29] = 210;

		Independent_Nightbird.HulkTextures = null;
		//Menu flags
		Independent_Nightbird.RequiresFullGame = true; //CHANGE AS NEEDED
	}

	// Independent Nightblade
	private static void loadIndependentNightblade() {
		// Builds TemplateID 34, the larger sibling of the Nightbird.
		Independent_Nightblade = new Ship.PropertiesTemplate();

		//Data
		Independent_Nightblade.Title = "Excelsior Nightblade";
		Independent_Nightblade.Description = "The Excelsior Nightblade is the premier luxury " +
				"independent vessel. Fast, heavily armed, elegant. The salesman himself can't stop looking at the ship.";
		Independent_Nightblade.HiringDescription = "A real beauty of a ship, the captain only nods. "
				+ "He doesn't need to speak, a Nightblade must nearly be the perfect mercenary to hire... if you can afford one.";
		// As with the Nightbird, changing this ID would also require moving the entry, now at
		// index 34, in ShipsByTemplateID.
		Independent_Nightblade.TemplateID = 34; //CHANGE AS NEEDED
		Independent_Nightblade.SizeIndicator = 4;
		Independent_Nightblade.Price = 929000;

		//Properties
		Independent_Nightblade.Class = "Luxury Cruiser";
		Independent_Nightblade.Hull = 290;
		// Shields 700 with Hull 290.
		Independent_Nightblade.Shields = 700;
		Independent_Nightblade.Accel = 0.005f;
		Independent_Nightblade.Turn = 1.7f;
		Independent_Nightblade.Space = 160;
		Independent_Nightblade.Mass = 200;
		Independent_Nightblade.MaxVel = 2.7f;

		//Render
		Independent_Nightblade.TextureID = TextureStore.independentShip16Nightblade; //CHANGE AS NEEDED
		// InitialScale is read back below to compute DeathExplosionScale.
		Independent_Nightblade.InitialScale = 128;
		Independent_Nightblade.ShipyardMenuScale = 80;
		Independent_Nightblade.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Independent_Nightblade.ExhaustTextureStartHeight = 256;
		Independent_Nightblade.ExhaustTextureWidth = 128;
		Independent_Nightblade.NumExhaustTextures = 6;

		// 30 floats, six groups: pairs at -0.18/0.185 and -0.12/0.13, and a near-centre pair at
		// 0.03/-0.025 set forward at second value -0.6.
		Independent_Nightblade.ExhaustData = new float[30];
		Independent_Nightblade.ExhaustData[0] = -0.18f; Independent_Nightblade.ExhaustData[1] = -0.69f; Independent_Nightblade.ExhaustData[2] = 0.4f; Independent_Nightblade.ExhaustData[3] = 0.4f; Independent_Nightblade.ExhaustData[4] = 0.0f;
		Independent_Nightblade.ExhaustData[5] = -0.12f; Independent_Nightblade.ExhaustData[6] = -0.69f; Independent_Nightblade.ExhaustData[7] = 0.4f; Independent_Nightblade.ExhaustData[8] = 0.4f; Independent_Nightblade.ExhaustData[9] = 0.0f;
		Independent_Nightblade.ExhaustData[10] = 0.185f; Independent_Nightblade.ExhaustData[11] = -0.69f; Independent_Nightblade.ExhaustData[12] = 0.4f; Independent_Nightblade.ExhaustData[13] = 0.4f; Independent_Nightblade.ExhaustData[14] = 0.0f;
		Independent_Nightblade.ExhaustData[15] = 0.13f; Independent_Nightblade.ExhaustData[16] = -0.69f; Independent_Nightblade.ExhaustData[17] = 0.4f; Independent_Nightblade.ExhaustData[18] = 0.4f; Independent_Nightblade.ExhaustData[19] = 0.0f;
		Independent_Nightblade.ExhaustData[20] = 0.03f; Independent_Nightblade.ExhaustData[21] = -0.6f; Independent_Nightblade.ExhaustData[22] = 0.4f; Independent_Nightblade.ExhaustData[23] = 0.4f; Independent_Nightblade.ExhaustData[24] = 0.0f;
		Independent_Nightblade.ExhaustData[25] = -0.025f; Independent_Nightblade.ExhaustData[26] = -0.6f; Independent_Nightblade.ExhaustData[27] = 0.4f; Independent_Nightblade.ExhaustData[28] = 0.4f; Independent_Nightblade.ExhaustData[29] = 0.0f;

		//Collision
		Independent_Nightblade.CollisionCircles = new float[] { 0, -10, 35, 0, 10, 15, 0, 25, 10, 0, -25, 40 };

		//Death
		Independent_Nightblade.DeathTime = 1200;
		Independent_Nightblade.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_Nightblade.DeathTextureStartHeight = 0;
		Independent_Nightblade.DeathNumberOfTextures = 6;
		// Derived from the InitialScale set above: 128 * 0.125 = 16. It reads the field, so it
		// must stay after that assignment; if moved earlier it would use the value a new template
		// starts with.
		Independent_Nightblade.DeathExplosionScale = Independent_Nightblade.InitialScale * 0.125f;
		// MEDIUM_BLUE is the first blue death type in the order of this file.
		Independent_Nightblade.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_BLUE;

		//Weapons
		Independent_Nightblade.Weapons = new int[] {1, 6, 6, 3, 3}; //CHANGE AS NEEDED

		// 30 floats for Weapons {1, 6, 6, 3, 3}: a 2-group at third value 15 with sixth value 180,
		// two 1-groups at ±30, -33 with fifth values -60/60 and sixth 210, and the same two
		// 0-groups as the Nightbird.
		Independent_Nightblade.WeaponSlots = new float[30];
		Independent_Nightblade.WeaponSlots[0] = 2; Independent_Nightblade.WeaponSlots[1] = 0; Independent_Nightblade.WeaponSlots[2] = 15; Independent_Nightblade.WeaponSlots[3] = 0; Independent_Nightblade.WeaponSlots[4] = 0; Independent_Nightblade.WeaponSlots[5] = 180;
		Independent_Nightblade.WeaponSlots[6] = 1; Independent_Nightblade.WeaponSlots[7] = 30; Independent_Nightblade.WeaponSlots[8] = -33; Independent_Nightblade.WeaponSlots[9] = 0; Independent_Nightblade.WeaponSlots[10] = -60; Independent_Nightblade.WeaponSlots[11] = 210;
		Independent_Nightblade.WeaponSlots[12] = 1; Independent_Nightblade.WeaponSlots[13] = -30; Independent_Nightblade.WeaponSlots[14] = -33; Independent_Nightblade.WeaponSlots[15] = 0; Independent_Nightblade.WeaponSlots[16] = 60; Independent_Nightblade.WeaponSlots[17] = 210;
		Independent_Nightblade.WeaponSlots[18] = 0; Independent_Nightblade.WeaponSlots[19] = 15; Independent_Nightblade.WeaponSlots[20] = -15; Independent_Nightblade.WeaponSlots[21] = 0; Independent_Nightblade.WeaponSlots[22] = -90; Independent_Nightblade.WeaponSlots[23] = 210;
		Independent_Nightblade.WeaponSlots[24] = 0; Independent_Nightblade.WeaponSlots[25] = -15; Independent_Nightblade.WeaponSlots[26] = -15; Independent_Nightblade.WeaponSlots[27] = 0; Independent_Nightblade.WeaponSlots[28] = 90; Independent_Nightblade.WeaponSlots[29] = 210;

		Independent_Nightblade.HulkTextures = null;
		//Menu flags
		Independent_Nightblade.RequiresFullGame = true; //CHANGE AS NEEDED
	}

	// Inheritor Bomber
	private static void loadInheritorBomber() {
		// Builds TemplateID 25, the first of the Inheritor templates, titled I. Scout.
		Inheritor_Bomber = new Ship.PropertiesTemplate();

		//Data
		Inheritor_Bomber.Title = "I. Scout";
		Inheritor_Bomber.Description = "...";
		// Index 25 in ShipsByTemplateID, directly after Independent_Constellation.
		Inheritor_Bomber.TemplateID = 25; //CHANGE AS NEEDED
		Inheritor_Bomber.SizeIndicator = 1;
		Inheritor_Bomber.Price = 36000;

		//Properties
		Inheritor_Bomber.Class = "Fighter";
		Inheritor_Bomber.Hull = 70;
		Inheritor_Bomber.Shields = 110;
		Inheritor_Bomber.Accel = 0.005f;
		// The int 3 widens to 3.0.
		Inheritor_Bomber.Turn = 3;
		Inheritor_Bomber.Space = 100;
		Inheritor_Bomber.Mass = 20;
		// MaxVel 3.5 is the highest in the file.
		Inheritor_Bomber.MaxVel = 3.5f;

		//Render
		Inheritor_Bomber.TextureID = TextureStore.inheritorScout; //CHANGE AS NEEDED
		// InitialScale 16 is read below to compute DeathExplosionScale.
		Inheritor_Bomber.InitialScale = 16;
		Inheritor_Bomber.ShipyardMenuScale = 16;
		// exhaustTextureAtlas2 at height 256; every Inheritor loader uses this pair.
		Inheritor_Bomber.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
		Inheritor_Bomber.ExhaustTextureStartHeight = 256;
		Inheritor_Bomber.ExhaustTextureWidth = 128;
		Inheritor_Bomber.NumExhaustTextures = 6;

		// 10 floats, two groups at ±0.2, sized 2.0 by 2.5.
		Inheritor_Bomber.ExhaustData = new float[10];
		Inheritor_Bomber.ExhaustData[0] = 0.2f; Inheritor_Bomber.ExhaustData[1] = -1.8f; Inheritor_Bomber.ExhaustData[2] = 2.0f; Inheritor_Bomber.ExhaustData[3] = 2.5f; Inheritor_Bomber.ExhaustData[4] = 0.0f;
		Inheritor_Bomber.ExhaustData[5] = -0.2f; Inheritor_Bomber.ExhaustData[6] = -1.8f; Inheritor_Bomber.ExhaustData[7] = 2.0f; Inheritor_Bomber.ExhaustData[8] = 2.5f; Inheritor_Bomber.ExhaustData[9] = 0.0f;

		//Collision
		Inheritor_Bomber.CollisionCircles = new float[] { 0, 0, 15 };

		//Death
		Inheritor_Bomber.DeathTime = 1000;
		Inheritor_Bomber.DeathExplosionTextures = TextureStore.explosionAtlas;
		// 128 rather than 0; every Inheritor loader uses start height 128 in explosionAtlas, and
		// every other loader uses 0.
		Inheritor_Bomber.DeathTextureStartHeight = 128;
		Inheritor_Bomber.DeathNumberOfTextures = 6;
		// 16 * 0.75 = 12, the same value loadInheritorCorvette writes as the literal 12. It must
		// stay after InitialScale is set.
		Inheritor_Bomber.DeathExplosionScale = Inheritor_Bomber.InitialScale * 0.75f;
		// SMALL_BLUE, matching the corvette below.
		Inheritor_Bomber.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_BLUE; 

		//Weapons
		Inheritor_Bomber.Weapons = new int[] {11}; //CHANGE AS NEEDED

		// One all-zero group for the single 11.
		Inheritor_Bomber.WeaponSlots = new float[6];
		Inheritor_Bomber.WeaponSlots[0] = 0; Inheritor_Bomber.WeaponSlots[1] = 0; Inheritor_Bomber.WeaponSlots[2] = 0; Inheritor_Bomber.WeaponSlots[3] = 0; Inheritor_Bomber.WeaponSlots[4] = 0; Inheritor_Bomber.WeaponSlots[5] = 0;

		Inheritor_Bomber.HulkTextures = null;
		//Menu flags
		Inheritor_Bomber.RequiresFullGame = true; //CHANGE AS NEEDED
	}

	// Inheritor Corvette
	private static void loadInheritorCorvette() {
		// Builds TemplateID 26.
		Inheritor_Corvette = new Ship.PropertiesTemplate();

		//Data
		Inheritor_Corvette.Title = "I. Corvette";
		Inheritor_Corvette.Description = "...";
		// Index 26 in ShipsByTemplateID.
		Inheritor_Corvette.TemplateID = 26; //CHANGE AS NEEDED
		Inheritor_Corvette.SizeIndicator = 2;
		Inheritor_Corvette.Price = 200000;

		//Properties
		Inheritor_Corvette.Class = "Corvette";
		Inheritor_Corvette.Hull = 130;
		Inheritor_Corvette.Shields = 180;
		Inheritor_Corvette.Accel = 0.005f;
		Inheritor_Corvette.Turn = 2.6f;
		Inheritor_Corvette.Space = 100;
		Inheritor_Corvette.Mass = 20;
		Inheritor_Corvette.MaxVel = 3.3f;

		//Render
		Inheritor_Corvette.TextureID = TextureStore.inheritorCorvette; //CHANGE AS NEEDED
		// InitialScale 32, twice the scout's 16.
		Inheritor_Corvette.InitialScale = 32;
		Inheritor_Corvette.ShipyardMenuScale = 32;
		Inheritor_Corvette.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
		Inheritor_Corvette.ExhaustTextureStartHeight = 256;
		Inheritor_Corvette.ExhaustTextureWidth = 128;
		Inheritor_Corvette.NumExhaustTextures = 6;

		// 10 floats, two groups at ±0.3, sized 1.1 by 1.6.
		Inheritor_Corvette.ExhaustData = new float[10];
		Inheritor_Corvette.ExhaustData[0] = 0.3f; Inheritor_Corvette.ExhaustData[1] = -1.1f; Inheritor_Corvette.ExhaustData[2] = 1.1f; Inheritor_Corvette.ExhaustData[3] = 1.6f; Inheritor_Corvette.ExhaustData[4] = 0.0f;
		Inheritor_Corvette.ExhaustData[5] = -0.3f; Inheritor_Corvette.ExhaustData[6] = -1.1f; Inheritor_Corvette.ExhaustData[7] = 1.1f; Inheritor_Corvette.ExhaustData[8] = 1.6f; Inheritor_Corvette.ExhaustData[9] = 0.0f;

		//Collision
		Inheritor_Corvette.CollisionCircles = new float[] { 0, 0, 25 };

		//Death
		Inheritor_Corvette.DeathTime = 1000;
		Inheritor_Corvette.DeathExplosionTextures = TextureStore.explosionAtlas;
		Inheritor_Corvette.DeathTextureStartHeight = 128;
		Inheritor_Corvette.DeathNumberOfTextures = 6;
		// The literal 12.0 here is not derived from InitialScale as it is in the scout loader.
		Inheritor_Corvette.DeathExplosionScale = 12.0f;
		Inheritor_Corvette.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_BLUE; 

		//Weapons
		Inheritor_Corvette.Weapons = new int[] {11}; //CHANGE AS NEEDED

		// One group: third value -10, sixth value 300.
		Inheritor_Corvette.WeaponSlots = new float[6];
		Inheritor_Corvette.WeaponSlots[0] = 0; Inheritor_Corvette.WeaponSlots[1] = 0; Inheritor_Corvette.WeaponSlots[2] = -10; Inheritor_Corvette.WeaponSlots[3] = 0; Inheritor_Corvette.WeaponSlots[4] = 0; Inheritor_Corvette.WeaponSlots[5] = 300;

		Inheritor_Corvette.HulkTextures = null;
		//Menu flags
		Inheritor_Corvette.RequiresFullGame = true; //CHANGE AS NEEDED
	}




    /**
     * Builds TemplateID 27 with per-index writes.
     */
    private static void loadInheritorFrigate() {
        // Load inheritor frigate attributes
        Inheritor_Frigate = new Ship.PropertiesTemplate();
        Inheritor_Frigate.Title = "I. Frigate";
        Inheritor_Frigate.Description = "...";
        // Index 27 in ShipsByTemplateID.
        Inheritor_Frigate.TemplateID = 27;
        Inheritor_Frigate.SizeIndicator = 2;
        Inheritor_Frigate.Price = 400000;
        Inheritor_Frigate.Class = "Frigate";
        Inheritor_Frigate.Hull = 200;
        Inheritor_Frigate.Shields = 380;
        Inheritor_Frigate.Accel = 0.005f;
        Inheritor_Frigate.Turn = 2.1f;
        Inheritor_Frigate.Space = 100.0f;
        Inheritor_Frigate.Mass = 20.0f;
        Inheritor_Frigate.MaxVel = 2.8f;
        Inheritor_Frigate.TextureID = TextureStore.inheritorFrigate;
        Inheritor_Frigate.InitialScale = 64;
        Inheritor_Frigate.ShipyardMenuScale = 64;
        Inheritor_Frigate.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
        Inheritor_Frigate.ExhaustTextureStartHeight = 256;
        Inheritor_Frigate.ExhaustTextureWidth = 128;
        Inheritor_Frigate.NumExhaustTextures = 6;
        // 15 floats, three groups: ±0.13 and a centred group at second value -0.79, all sized 0.6
        // by 0.7.
        Inheritor_Frigate.ExhaustData = new float[15];
        Inheritor_Frigate.ExhaustData[0] = 0.13f;
        Inheritor_Frigate.ExhaustData[1] = -0.75f;
        Inheritor_Frigate.ExhaustData[2] = 0.6f;
        Inheritor_Frigate.ExhaustData[3] = 0.7f;
        Inheritor_Frigate.ExhaustData[4] = 0.0f;
        Inheritor_Frigate.ExhaustData[5] = -0.13f;
        Inheritor_Frigate.ExhaustData[6] = -0.75f;
        Inheritor_Frigate.ExhaustData[7] = 0.6f;
        Inheritor_Frigate.ExhaustData[8] = 0.7f;
        Inheritor_Frigate.ExhaustData[9] = 0.0f;
        Inheritor_Frigate.ExhaustData[10] = 0.0f;
        Inheritor_Frigate.ExhaustData[11] = -0.79f;
        Inheritor_Frigate.ExhaustData[12] = 0.6f;
        Inheritor_Frigate.ExhaustData[13] = 0.7f;
        Inheritor_Frigate.ExhaustData[14] = 0.0f;
        // Two triples: 25 at second value 10 and 35 at -15.
        Inheritor_Frigate.CollisionCircles = new float[] {0,10,25, 0,-15,35 };
        Inheritor_Frigate.DeathTime = 1200;
        Inheritor_Frigate.DeathExplosionTextures = TextureStore.explosionAtlas;
        Inheritor_Frigate.DeathTextureStartHeight = 128;
        Inheritor_Frigate.DeathNumberOfTextures = 6;
        Inheritor_Frigate.DeathExplosionScale = 16;
        // MEDIUM_BLUE with scale 16.
        Inheritor_Frigate.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_BLUE;
        // 11, 11, 9: the two 11s pair with the two 0-groups and the 9 with the 1-group at index
        // 12.
        Inheritor_Frigate.Weapons = new int[] { 11, 11, 9 };
        // 18 floats: two 0-groups mirrored at ±22 with fifth values -60/60 and sixth value 300,
        // then a 1-group at third value -15 with sixth value 120.
        Inheritor_Frigate.WeaponSlots = new float[18];
        Inheritor_Frigate.WeaponSlots[0] = 0.0f;
        Inheritor_Frigate.WeaponSlots[1] = 22.0f;
        Inheritor_Frigate.WeaponSlots[2] = -5.0f;
        Inheritor_Frigate.WeaponSlots[3] = 0.0f;
        Inheritor_Frigate.WeaponSlots[4] = -60.0f;
        Inheritor_Frigate.WeaponSlots[5] = 300.0f;
        Inheritor_Frigate.WeaponSlots[6] = 0.0f;
        Inheritor_Frigate.WeaponSlots[7] = -22.0f;
        Inheritor_Frigate.WeaponSlots[8] = -5.0f;
        Inheritor_Frigate.WeaponSlots[9] = 0.0f;
        Inheritor_Frigate.WeaponSlots[10] = 60.0f;
        Inheritor_Frigate.WeaponSlots[11] = 300.0f;
        Inheritor_Frigate.WeaponSlots[12] = 1.0f;
        Inheritor_Frigate.WeaponSlots[13] = 0.0f;
        Inheritor_Frigate.WeaponSlots[14] = -15.0f;
        Inheritor_Frigate.WeaponSlots[15] = 0.0f;
        Inheritor_Frigate.WeaponSlots[16] = 0.0f;
        Inheritor_Frigate.WeaponSlots[17] = 120.0f;
        Inheritor_Frigate.HulkTextures = null;
        Inheritor_Frigate.RequiresFullGame = true;
    }

    /**
     * Builds TemplateID 28.
     */
    private static void loadInheritorLightCruiser() {
        // Load inheritor light cruiser attributes
        Inheritor_LightCruiser = new Ship.PropertiesTemplate();
        Inheritor_LightCruiser.Title = "I. Light Cruiser";
        Inheritor_LightCruiser.Description = "...";
        // Index 28 in ShipsByTemplateID.
        Inheritor_LightCruiser.TemplateID = 28;
        Inheritor_LightCruiser.SizeIndicator = 3;
        Inheritor_LightCruiser.Price = 700000;
        Inheritor_LightCruiser.Class = "Light Cruiser";
        Inheritor_LightCruiser.Hull = 300;
        Inheritor_LightCruiser.Shields = 480;
        Inheritor_LightCruiser.Accel = 0.005f;
        Inheritor_LightCruiser.Turn = 1.9f;
        Inheritor_LightCruiser.Space = 100.0f;
        Inheritor_LightCruiser.Mass = 20.0f;
        Inheritor_LightCruiser.MaxVel = 2.5f;
        Inheritor_LightCruiser.TextureID = TextureStore.inheritorLightCruiser;
        Inheritor_LightCruiser.InitialScale = 128;
        Inheritor_LightCruiser.ShipyardMenuScale = 64;
        Inheritor_LightCruiser.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
        Inheritor_LightCruiser.ExhaustTextureStartHeight = 256;
        Inheritor_LightCruiser.ExhaustTextureWidth = 128;
        Inheritor_LightCruiser.NumExhaustTextures = 6;
        // 15 floats, three groups: ±0.07 and a centred group at second value -0.6, all sized 0.4
        // by 0.45.
        Inheritor_LightCruiser.ExhaustData = new float[15];
        Inheritor_LightCruiser.ExhaustData[0] = 0.07f;
        Inheritor_LightCruiser.ExhaustData[1] = -0.65f;
        Inheritor_LightCruiser.ExhaustData[2] = 0.4f;
        Inheritor_LightCruiser.ExhaustData[3] = 0.45f;
        Inheritor_LightCruiser.ExhaustData[4] = 0.0f;
        Inheritor_LightCruiser.ExhaustData[5] = -0.07f;
        Inheritor_LightCruiser.ExhaustData[6] = -0.65f;
        Inheritor_LightCruiser.ExhaustData[7] = 0.4f;
        Inheritor_LightCruiser.ExhaustData[8] = 0.45f;
        Inheritor_LightCruiser.ExhaustData[9] = 0.0f;
        Inheritor_LightCruiser.ExhaustData[10] = 0.0f;
        Inheritor_LightCruiser.ExhaustData[11] = -0.60f;
        Inheritor_LightCruiser.ExhaustData[12] = 0.4f;
        Inheritor_LightCruiser.ExhaustData[13] = 0.45f;
        Inheritor_LightCruiser.ExhaustData[14] = 0.0f;
        // Two triples: 20 at second value 25 and 30 at -15.
        Inheritor_LightCruiser.CollisionCircles = new float[] {0,25,20, 0,-15,30 };
        Inheritor_LightCruiser.DeathTime = 1200;
        Inheritor_LightCruiser.DeathExplosionTextures = TextureStore.explosionAtlas;
        Inheritor_LightCruiser.DeathTextureStartHeight = 128;
        Inheritor_LightCruiser.DeathNumberOfTextures = 6;
        Inheritor_LightCruiser.DeathExplosionScale = 16;
        // LARGE_BLUE with scale 16.
        Inheritor_LightCruiser.DeathBigExplosionType = Ship.DEATH_TYPE_LARGE_BLUE;
        // Four entries for four slot groups; OtherWeapons on the next line differs only in the
        // last entry, 12 instead of 10.
        Inheritor_LightCruiser.Weapons = new int[] { 16, 11, 10, 10 };
        Inheritor_LightCruiser.OtherWeapons = new int[] { 16, 11, 10, 12 };
        // 24 floats: two 0-groups (second values -5 and 8, sixth 300 and 270), then two 2-groups
        // (second values -17 and 15, sixth 210 and 120). Unlike most loaders, these pairs are not
        // mirror images.
        Inheritor_LightCruiser.WeaponSlots = new float[24];
        Inheritor_LightCruiser.WeaponSlots[0] = 0.0f;
        Inheritor_LightCruiser.WeaponSlots[1] = -5.0f;
        Inheritor_LightCruiser.WeaponSlots[2] = 30.0f;
        Inheritor_LightCruiser.WeaponSlots[3] = 0.0f;
        Inheritor_LightCruiser.WeaponSlots[4] = 0.0f;
        Inheritor_LightCruiser.WeaponSlots[5] = 300.0f;
        Inheritor_LightCruiser.WeaponSlots[6] = 0.0f;
        Inheritor_LightCruiser.WeaponSlots[7] = 8.0f;
        Inheritor_LightCruiser.WeaponSlots[8] = -35.0f;
        Inheritor_LightCruiser.WeaponSlots[9] = 0.0f;
        Inheritor_LightCruiser.WeaponSlots[10] = -120.0f;
        Inheritor_LightCruiser.WeaponSlots[11] = 270.0f;
        Inheritor_LightCruiser.WeaponSlots[12] = 2.0f;
        Inheritor_LightCruiser.WeaponSlots[13] = -17.0f;
        Inheritor_LightCruiser.WeaponSlots[14] = -25.0f;
        Inheritor_LightCruiser.WeaponSlots[15] = 0.0f;
        Inheritor_LightCruiser.WeaponSlots[16] = 90.0f;
        Inheritor_LightCruiser.WeaponSlots[17] = 210.0f;
        Inheritor_LightCruiser.WeaponSlots[18] = 2.0f;
        Inheritor_LightCruiser.WeaponSlots[19] = 15.0f;
        Inheritor_LightCruiser.WeaponSlots[20] = -5.0f;
        Inheritor_LightCruiser.WeaponSlots[21] = 0.0f;
        Inheritor_LightCruiser.WeaponSlots[22] = -30.0f;
        Inheritor_LightCruiser.WeaponSlots[23] = 120.0f;
        Inheritor_LightCruiser.HulkTextures = null;
        Inheritor_LightCruiser.RequiresFullGame = true;
    }

    /**
     * Builds TemplateID 29.
     */
    private static void loadInheritorHeavyCruiser() {
        // Load inheritor heavy cruiser attributes
        Inheritor_HeavyCruiser = new Ship.PropertiesTemplate();
        Inheritor_HeavyCruiser.Title = "I. Heavy Cruiser";
        Inheritor_HeavyCruiser.Description = "...";
        // Index 29 in ShipsByTemplateID.
        Inheritor_HeavyCruiser.TemplateID = 29;
        Inheritor_HeavyCruiser.SizeIndicator = 4;
        Inheritor_HeavyCruiser.Price = 1200000;
        Inheritor_HeavyCruiser.Class = "Heavy Cruiser";
        Inheritor_HeavyCruiser.Hull = 400;
        Inheritor_HeavyCruiser.Shields = 580;
        Inheritor_HeavyCruiser.Accel = 0.005f;
        Inheritor_HeavyCruiser.Turn = 1.9f;
        Inheritor_HeavyCruiser.Space = 100.0f;
        Inheritor_HeavyCruiser.Mass = 20.0f;
        Inheritor_HeavyCruiser.MaxVel = 2.5f;
        Inheritor_HeavyCruiser.TextureID = TextureStore.inheritorHeavyCruiser;
        Inheritor_HeavyCruiser.InitialScale = 128;
        Inheritor_HeavyCruiser.ShipyardMenuScale = 64;
        Inheritor_HeavyCruiser.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
        Inheritor_HeavyCruiser.ExhaustTextureStartHeight = 256;
        Inheritor_HeavyCruiser.ExhaustTextureWidth = 128;
        Inheritor_HeavyCruiser.NumExhaustTextures = 6;
        // 25 floats, five groups: ±0.07, a centred group at second value -0.68, and ±0.12 with
        // fourth value 0.55.
        Inheritor_HeavyCruiser.ExhaustData = new float[25];
        Inheritor_HeavyCruiser.ExhaustData[0] = 0.07f;
        Inheritor_HeavyCruiser.ExhaustData[1] = -0.64f;
        Inheritor_HeavyCruiser.ExhaustData[2] = 0.4f;
        Inheritor_HeavyCruiser.ExhaustData[3] = 0.45f;
        Inheritor_HeavyCruiser.ExhaustData[4] = 0.0f;
        Inheritor_HeavyCruiser.ExhaustData[5] = -0.07f;
        Inheritor_HeavyCruiser.ExhaustData[6] = -0.64f;
        Inheritor_HeavyCruiser.ExhaustData[7] = 0.4f;
        Inheritor_HeavyCruiser.ExhaustData[8] = 0.45f;
        Inheritor_HeavyCruiser.ExhaustData[9] = 0.0f;
        Inheritor_HeavyCruiser.ExhaustData[10] = 0.0f;
        Inheritor_HeavyCruiser.ExhaustData[11] = -0.68f;
        Inheritor_HeavyCruiser.ExhaustData[12] = 0.4f;
        Inheritor_HeavyCruiser.ExhaustData[13] = 0.45f;
        Inheritor_HeavyCruiser.ExhaustData[14] = 0.0f;
        Inheritor_HeavyCruiser.ExhaustData[15] = -0.12f;
        Inheritor_HeavyCruiser.ExhaustData[16] = -0.64f;
        Inheritor_HeavyCruiser.ExhaustData[17] = 0.4f;
        Inheritor_HeavyCruiser.ExhaustData[18] = 0.55f;
        Inheritor_HeavyCruiser.ExhaustData[19] = 0.0f;
        Inheritor_HeavyCruiser.ExhaustData[20] = 0.12f;
        Inheritor_HeavyCruiser.ExhaustData[21] = -0.64f;
        Inheritor_HeavyCruiser.ExhaustData[22] = 0.4f;
        Inheritor_HeavyCruiser.ExhaustData[23] = 0.55f;
        Inheritor_HeavyCruiser.ExhaustData[24] = 0.0f;
        // Two triples: 20 at second value 25 and 35 at -15.
        Inheritor_HeavyCruiser.CollisionCircles = new float[] {0,25,20, 0,-15,35 };
        Inheritor_HeavyCruiser.DeathTime = 2000;
        Inheritor_HeavyCruiser.DeathExplosionTextures = TextureStore.explosionAtlas;
        Inheritor_HeavyCruiser.DeathTextureStartHeight = 128;
        Inheritor_HeavyCruiser.DeathNumberOfTextures = 6;
        Inheritor_HeavyCruiser.DeathExplosionScale = 32;
        Inheritor_HeavyCruiser.DeathBigExplosionType = Ship.DEATH_TYPE_LARGE_BLUE;
        // Eight entries. OtherWeapons on the next line changes indices 0 and 2 from 11 to 16 and
        // keeps the rest.
        Inheritor_HeavyCruiser.Weapons = new int[] { 11, 11, 11, 11, 10, 12, 12, 45 };
        Inheritor_HeavyCruiser.OtherWeapons = new int[] { 16, 11, 16, 11, 10, 12, 12, 45 };
        // 48 floats, eight groups: four 0-groups at (∓16, 32) and (∓23, -38) with sixth value 300,
        // three 2-groups (one centred at third value -25, two at ±25, -5), and a 4-group at third
        // value 15 with zeros after.
        Inheritor_HeavyCruiser.WeaponSlots = new float[48];
        Inheritor_HeavyCruiser.WeaponSlots[0] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[1] = -16.0f;
        Inheritor_HeavyCruiser.WeaponSlots[2] = 32.0f;
        Inheritor_HeavyCruiser.WeaponSlots[3] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[4] = -90.0f;
        Inheritor_HeavyCruiser.WeaponSlots[5] = 300.0f;
        Inheritor_HeavyCruiser.WeaponSlots[6] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[7] = -23.0f;
        Inheritor_HeavyCruiser.WeaponSlots[8] = -38.0f;
        Inheritor_HeavyCruiser.WeaponSlots[9] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[10] = 90.0f;
        Inheritor_HeavyCruiser.WeaponSlots[11] = 300.0f;
        Inheritor_HeavyCruiser.WeaponSlots[12] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[13] = 16.0f;
        Inheritor_HeavyCruiser.WeaponSlots[14] = 32.0f;
        Inheritor_HeavyCruiser.WeaponSlots[15] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[16] = 90.0f;
        Inheritor_HeavyCruiser.WeaponSlots[17] = 300.0f;
        Inheritor_HeavyCruiser.WeaponSlots[18] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[19] = 23.0f;
        Inheritor_HeavyCruiser.WeaponSlots[20] = -38.0f;
        Inheritor_HeavyCruiser.WeaponSlots[21] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[22] = -90.0f;
        Inheritor_HeavyCruiser.WeaponSlots[23] = 300.0f;
        Inheritor_HeavyCruiser.WeaponSlots[24] = 2.0f;
        Inheritor_HeavyCruiser.WeaponSlots[25] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[26] = -25.0f;
        Inheritor_HeavyCruiser.WeaponSlots[27] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[28] = 90.0f;
        Inheritor_HeavyCruiser.WeaponSlots[29] = 210.0f;
        Inheritor_HeavyCruiser.WeaponSlots[30] = 2.0f;
        Inheritor_HeavyCruiser.WeaponSlots[31] = 25.0f;
        Inheritor_HeavyCruiser.WeaponSlots[32] = -5.0f;
        Inheritor_HeavyCruiser.WeaponSlots[33] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[34] = -30.0f;
        Inheritor_HeavyCruiser.WeaponSlots[35] = 120.0f;
        Inheritor_HeavyCruiser.WeaponSlots[36] = 2.0f;
        Inheritor_HeavyCruiser.WeaponSlots[37] = -25.0f;
        Inheritor_HeavyCruiser.WeaponSlots[38] = -5.0f;
        Inheritor_HeavyCruiser.WeaponSlots[39] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[40] = -30.0f;
        Inheritor_HeavyCruiser.WeaponSlots[41] = 120.0f;
        Inheritor_HeavyCruiser.WeaponSlots[42] = 4.0f;
        Inheritor_HeavyCruiser.WeaponSlots[43] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[44] = 15.0f;
        Inheritor_HeavyCruiser.WeaponSlots[45] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[46] = 0.0f;
        Inheritor_HeavyCruiser.WeaponSlots[47] = 0.0f;
        // A single hulk texture; the lighter Inheritor templates above leave HulkTextures null.
        Inheritor_HeavyCruiser.HulkTextures = new int[] { TextureStore.inheritorHeavyCruiser_Hulk };
        Inheritor_HeavyCruiser.RequiresFullGame = true;
    }




    //ship models

    private static void loadInheritorHighBattleship() {
        // Builds TemplateID 30, the Inheritor template with the most weapons, thirteen.
        Inheritor_HighBattleship = new Ship.PropertiesTemplate();
        Inheritor_HighBattleship.Title = "I. Battleship";
        Inheritor_HighBattleship.Description = "...";
        // Index 30, the last Inheritor entry before Independent_Dreadnought.
        Inheritor_HighBattleship.TemplateID = 30;
        // SizeIndicator 4 and Price 1200000, the same as the heavy cruiser.
        Inheritor_HighBattleship.SizeIndicator = 4;
        Inheritor_HighBattleship.Price = 1200000;
        Inheritor_HighBattleship.Class = "High Battleship";
        Inheritor_HighBattleship.Hull = 700;
        // Shields 1380, the highest of the Inheritor templates, with Hull 700.
        Inheritor_HighBattleship.Shields = 1380;
        Inheritor_HighBattleship.Accel = 0.003f;
        Inheritor_HighBattleship.Turn = 1.2f;
        Inheritor_HighBattleship.Space = 100;
        Inheritor_HighBattleship.Mass = 20;
        Inheritor_HighBattleship.MaxVel = 1.8f;
        Inheritor_HighBattleship.TextureID = TextureStore.inheritorBattleship;
        // 2 * 64 = 128.
        Inheritor_HighBattleship.InitialScale = 2 * 64;
        Inheritor_HighBattleship.ShipyardMenuScale = 64;
        Inheritor_HighBattleship.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
        Inheritor_HighBattleship.ExhaustTextureStartHeight = 256;
        Inheritor_HighBattleship.ExhaustTextureWidth = 128;
        Inheritor_HighBattleship.NumExhaustTextures = 6;
        // ExhaustBehindShip is assigned only in this loader; every other template keeps the value
        // a new PropertiesTemplate starts with.
        Inheritor_HighBattleship.ExhaustBehindShip = true;
        // 10 * 5 = 50 floats, ten groups. Groups 0 to 4 have first values 0.37, 0.23, 0.3, 0.18
        // and 0.42, and groups 5 to 9 mirror them as -0.42, -0.37, -0.23, -0.3 and -0.18.
        Inheritor_HighBattleship.ExhaustData = new float[10 * 5];//5 floats per exhaust
        Inheritor_HighBattleship.ExhaustData[0] = 0.37f;
        Inheritor_HighBattleship.ExhaustData[1] = -0.74f;
        Inheritor_HighBattleship.ExhaustData[2] = 0.4f;
        Inheritor_HighBattleship.ExhaustData[3] = 0.45f;
        Inheritor_HighBattleship.ExhaustData[4] = 0;

        Inheritor_HighBattleship.ExhaustData[5] = 0.23f;
        Inheritor_HighBattleship.ExhaustData[6] = -0.74f;
        Inheritor_HighBattleship.ExhaustData[7] = 0.4f;
        Inheritor_HighBattleship.ExhaustData[8] = 0.45f;
        Inheritor_HighBattleship.ExhaustData[9] = 0;

        Inheritor_HighBattleship.ExhaustData[10] = 0.3f;
        Inheritor_HighBattleship.ExhaustData[11] = -0.78f;
        Inheritor_HighBattleship.ExhaustData[12] = 0.4f;
        Inheritor_HighBattleship.ExhaustData[13] = 0.45f;
        Inheritor_HighBattleship.ExhaustData[14] = 0;

        Inheritor_HighBattleship.ExhaustData[15] = 0.18f;
        Inheritor_HighBattleship.ExhaustData[16] = -0.74f;
        Inheritor_HighBattleship.ExhaustData[17] = 0.4f;
        Inheritor_HighBattleship.ExhaustData[18] = 0.55f;
        Inheritor_HighBattleship.ExhaustData[19] = 0;

        Inheritor_HighBattleship.ExhaustData[20] = 0.42f;
        Inheritor_HighBattleship.ExhaustData[21] = -0.74f;
        Inheritor_HighBattleship.ExhaustData[22] = 0.4f;
        Inheritor_HighBattleship.ExhaustData[23] = 0.55f;
        Inheritor_HighBattleship.ExhaustData[24] = 0;

        Inheritor_HighBattleship.ExhaustData[25] = -0.42f;
        Inheritor_HighBattleship.ExhaustData[26] = -0.74f;
        Inheritor_HighBattleship.ExhaustData[27] = 0.4f;
        Inheritor_HighBattleship.ExhaustData[28] = 0.55f;
        Inheritor_HighBattleship.ExhaustData[29] = 0;

        Inheritor_HighBattleship.ExhaustData[30] = -0.37f;
        Inheritor_HighBattleship.ExhaustData[31] = -0.74f;
        Inheritor_HighBattleship.ExhaustData[32] = 0.4f;
        Inheritor_HighBattleship.ExhaustData[33] = 0.45f;
        Inheritor_HighBattleship.ExhaustData[34] = 0;

        Inheritor_HighBattleship.ExhaustData[35] = -0.23f;
        Inheritor_HighBattleship.ExhaustData[36] = -0.74f;
        Inheritor_HighBattleship.ExhaustData[37] = 0.4f;
        Inheritor_HighBattleship.ExhaustData[38] = 0.45f;
        Inheritor_HighBattleship.ExhaustData[39] = 0;

        Inheritor_HighBattleship.ExhaustData[40] = -0.3f;
        Inheritor_HighBattleship.ExhaustData[41] = -0.78f;
        Inheritor_HighBattleship.ExhaustData[42] = 0.4f;
        Inheritor_HighBattleship.ExhaustData[43] = 0.45f;
        Inheritor_HighBattleship.ExhaustData[44] = 0;

        Inheritor_HighBattleship.ExhaustData[45] = -0.18f;
        Inheritor_HighBattleship.ExhaustData[46] = -0.74f;
        Inheritor_HighBattleship.ExhaustData[47] = 0.4f;
        Inheritor_HighBattleship.ExhaustData[48] = 0.55f;
        Inheritor_HighBattleship.ExhaustData[49] = 0;

        //4 collision circles:
        Inheritor_HighBattleship.CollisionCircles = new float[] {
                //X		Y		width  ;...
                32.0f, -20.0f, 64.0f,
                -32.0f, -20.0f, 64.0f,
                -64.0f, 64.0f, 10.0f,
                64.0f, 64.0f, 10.0f
        };

        // 2500 with LARGE_BLUE, the same length as the SS and Republic battleships.
        Inheritor_HighBattleship.DeathTime = 2500;
        Inheritor_HighBattleship.DeathExplosionTextures = TextureStore.explosionAtlas;
        Inheritor_HighBattleship.DeathTextureStartHeight = 128;
        Inheritor_HighBattleship.DeathNumberOfTextures = 6;
        Inheritor_HighBattleship.DeathExplosionScale = 32;
        Inheritor_HighBattleship.DeathBigExplosionType = Ship.DEATH_TYPE_LARGE_BLUE;

        // 13 entries: 16 twice, 11 four times, 10 twice, 12 three times and 45 twice, matching the
        // thirteen groups below.
        Inheritor_HighBattleship.Weapons = new int[] {
                16,
                16,

                11,
                11,
                11,
                11,

                10,
                10,

                12,
                12,
                12,

                45,
                45
        };

        // 13 * 6 = 78 floats. The first value of each group is 0, 2 or 4: six 0-groups at indices
        // 0 to 35 (for the 16s and 11s), five 2-groups at 36 to 65 (for the 10s and 12s) and two
        // 4-groups at 66 to 77 (for the 45s).
        Inheritor_HighBattleship.WeaponSlots = new float[13 * 6];
        //X		Y		firingAngle		restAngle (where it returns to)		absoluteRestingAngle		firingArc

        //X
        Inheritor_HighBattleship.WeaponSlots[0] = 0;
        // The first two groups mirror at -58 and 58 with third value 75 and sixth value 330.
        Inheritor_HighBattleship.WeaponSlots[1] = -58;
        Inheritor_HighBattleship.WeaponSlots[2] = 75.0f;
        Inheritor_HighBattleship.WeaponSlots[3] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[4] = 0;
        Inheritor_HighBattleship.WeaponSlots[5] = 330; //turret firing arc
        //X
        Inheritor_HighBattleship.WeaponSlots[6] = 0;
        Inheritor_HighBattleship.WeaponSlots[7] = 58;
        Inheritor_HighBattleship.WeaponSlots[8] = 75.0f;
        Inheritor_HighBattleship.WeaponSlots[9] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[10] = 0;
        Inheritor_HighBattleship.WeaponSlots[11] = 330; //turret firing arc
        //X
        Inheritor_HighBattleship.WeaponSlots[12] = 0;
        // Groups 2 and 3 mirror at 66/-66 with third value -50 and fifth values -90/90.
        Inheritor_HighBattleship.WeaponSlots[13] = 66;
        Inheritor_HighBattleship.WeaponSlots[14] = -50.0f;
        Inheritor_HighBattleship.WeaponSlots[15] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[16] = -90;
        Inheritor_HighBattleship.WeaponSlots[17] = 300; //turret firing arc
        //X
        Inheritor_HighBattleship.WeaponSlots[18] = 0;
        Inheritor_HighBattleship.WeaponSlots[19] = -66;
        Inheritor_HighBattleship.WeaponSlots[20] = -50.0f;
        Inheritor_HighBattleship.WeaponSlots[21] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[22] = 90;
        Inheritor_HighBattleship.WeaponSlots[23] = 300; //turret firing arc
        //X
        Inheritor_HighBattleship.WeaponSlots[24] = 0;
        // Groups 4 and 5 mirror at 32/-32 with third value -70 and fifth values -90/90.
        Inheritor_HighBattleship.WeaponSlots[25] = 32;
        Inheritor_HighBattleship.WeaponSlots[26] = -70.0f;
        Inheritor_HighBattleship.WeaponSlots[27] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[28] = -90;
        Inheritor_HighBattleship.WeaponSlots[29] = 300; //turret firing arc
        //X
        Inheritor_HighBattleship.WeaponSlots[30] = 0;
        Inheritor_HighBattleship.WeaponSlots[31] = -32;
        Inheritor_HighBattleship.WeaponSlots[32] = -70.0f;
        Inheritor_HighBattleship.WeaponSlots[33] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[34] = 90;
        Inheritor_HighBattleship.WeaponSlots[35] = 300; //turret firing arc

        //X
        Inheritor_HighBattleship.WeaponSlots[36] = 2;
        // The 2-groups at 36 and 42 mirror at 45/-45, third value -35, sixth value 120.
        Inheritor_HighBattleship.WeaponSlots[37] = 45;
        Inheritor_HighBattleship.WeaponSlots[38] = -35;
        Inheritor_HighBattleship.WeaponSlots[39] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[40] = 0;
        Inheritor_HighBattleship.WeaponSlots[41] = 120; //turret firing arc
        //X
        Inheritor_HighBattleship.WeaponSlots[42] = 2;
        Inheritor_HighBattleship.WeaponSlots[43] = -45;
        Inheritor_HighBattleship.WeaponSlots[44] = -35;
        Inheritor_HighBattleship.WeaponSlots[45] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[46] = 0;
        Inheritor_HighBattleship.WeaponSlots[47] = 120; //turret firing arc
        //X
        Inheritor_HighBattleship.WeaponSlots[48] = 2;
        // A centred 2-group at third value -64 with sixth value 150.
        Inheritor_HighBattleship.WeaponSlots[49] = 0;
        Inheritor_HighBattleship.WeaponSlots[50] = -64;
        Inheritor_HighBattleship.WeaponSlots[51] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[52] = 0;
        Inheritor_HighBattleship.WeaponSlots[53] = 150; //turret firing arc
        //X
        Inheritor_HighBattleship.WeaponSlots[54] = 2;
        // The 2-groups at 54 and 60 mirror at -76/76, third value -20, fifth values 30/-30.
        Inheritor_HighBattleship.WeaponSlots[55] = -76;
        Inheritor_HighBattleship.WeaponSlots[56] = -20;
        Inheritor_HighBattleship.WeaponSlots[57] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[58] = 30;
        Inheritor_HighBattleship.WeaponSlots[59] = 120; //turret firing arc
        //X
        Inheritor_HighBattleship.WeaponSlots[60] = 2;
        Inheritor_HighBattleship.WeaponSlots[61] = 76;
        Inheritor_HighBattleship.WeaponSlots[62] = -20;
        Inheritor_HighBattleship.WeaponSlots[63] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[64] = -30;
        Inheritor_HighBattleship.WeaponSlots[65] = 120; //turret firing arc

        //X
        Inheritor_HighBattleship.WeaponSlots[66] = 4;
        // The two 4-groups mirror at 53/-53 with third value 10 and zeros after.
        Inheritor_HighBattleship.WeaponSlots[67] = 53;
        Inheritor_HighBattleship.WeaponSlots[68] = 10;
        Inheritor_HighBattleship.WeaponSlots[69] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[70] = 0; //absolute resting heading
        Inheritor_HighBattleship.WeaponSlots[71] = 0; //turret firing arc
        //X
        Inheritor_HighBattleship.WeaponSlots[72] = 4;
        Inheritor_HighBattleship.WeaponSlots[73] = -53;
        Inheritor_HighBattleship.WeaponSlots[74] = 10;
        Inheritor_HighBattleship.WeaponSlots[75] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[76] = 0; //absolute resting heading
        Inheritor_HighBattleship.WeaponSlots[77] = 0; //turret firing arc

        //hulk textures
        Inheritor_HighBattleship.HulkTextures = new int[] {TextureStore.inheritorBattleship_Hulk};

        Inheritor_HighBattleship.RequiresFullGame = true;
    }

    /**
     * Builds TemplateID 35, the largest independent cargo template.
     */
    private static void loadIndependentHeavyFreighter() {
        Independent_HeavyFreighter = new Ship.PropertiesTemplate();
        Independent_HeavyFreighter.Title = "SFS. H Freighter";
        Independent_HeavyFreighter.Description = "The Star Freight System's Heavy Freighter is the mother of all trading vessels. It is pricy, but can carry huge volume, and has a large turret for defence.";
        // Index 35 in ShipsByTemplateID.
        Independent_HeavyFreighter.TemplateID = 35;
        Independent_HeavyFreighter.SizeIndicator = 5;
        Independent_HeavyFreighter.Price = 1100000;
        Independent_HeavyFreighter.Class = "Heavy Cargo";
        Independent_HeavyFreighter.Hull = 400;
        Independent_HeavyFreighter.Shields = 600;
        Independent_HeavyFreighter.Accel = 0.0005f;
        Independent_HeavyFreighter.Turn = 0.8f;
        // Space 1000, equal to the Vaku cruiser's and the largest in the file.
        Independent_HeavyFreighter.Space = 1000;
        Independent_HeavyFreighter.Mass = 100;
        Independent_HeavyFreighter.MaxVel = 1.3f;
        Independent_HeavyFreighter.TextureID = TextureStore.independentShip17HeavyFreighter;
        // 2 * 64 = 128 for InitialScale and, on the next line, 4 * 16 = 64 for ShipyardMenuScale.
        Independent_HeavyFreighter.InitialScale = 2 * 64;
        Independent_HeavyFreighter.ShipyardMenuScale = 4 * 16;
        Independent_HeavyFreighter.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        Independent_HeavyFreighter.ExhaustTextureStartHeight = 256;
        Independent_HeavyFreighter.ExhaustTextureWidth = 128;
        Independent_HeavyFreighter.NumExhaustTextures = 6;
        // 6 * 5 = 30 floats, three mirrored pairs: -0.16/0.18, -0.22/0.24 and -0.1/0.11. The last
        // pair uses 0.35 as its fourth value instead of 0.4.
        Independent_HeavyFreighter.ExhaustData = new float[6 * 5];//5 floats per exhaust
        Independent_HeavyFreighter.ExhaustData[0] = -0.16f;
        Independent_HeavyFreighter.ExhaustData[1] = -0.99f;
        Independent_HeavyFreighter.ExhaustData[2] = 0.4f;
        Independent_HeavyFreighter.ExhaustData[3] = 0.4f;
        Independent_HeavyFreighter.ExhaustData[4] = 0;

        Independent_HeavyFreighter.ExhaustData[5] = 0.18f;
        Independent_HeavyFreighter.ExhaustData[6] = -0.99f;
        Independent_HeavyFreighter.ExhaustData[7] = 0.4f;
        Independent_HeavyFreighter.ExhaustData[8] = 0.4f;
        Independent_HeavyFreighter.ExhaustData[9] = 0;

        Independent_HeavyFreighter.ExhaustData[10] = -0.22f;
        Independent_HeavyFreighter.ExhaustData[11] = -0.97f;
        Independent_HeavyFreighter.ExhaustData[12] = 0.4f;
        Independent_HeavyFreighter.ExhaustData[13] = 0.4f;
        Independent_HeavyFreighter.ExhaustData[14] = 0;

        Independent_HeavyFreighter.ExhaustData[15] = 0.24f;
        Independent_HeavyFreighter.ExhaustData[16] = -0.97f;
        Independent_HeavyFreighter.ExhaustData[17] = 0.4f;
        Independent_HeavyFreighter.ExhaustData[18] = 0.4f;
        Independent_HeavyFreighter.ExhaustData[19] = 0;

        Independent_HeavyFreighter.ExhaustData[20] = -0.1f;
        Independent_HeavyFreighter.ExhaustData[21] = -0.99f;
        Independent_HeavyFreighter.ExhaustData[22] = 0.4f;
        Independent_HeavyFreighter.ExhaustData[23] = 0.35f;
        Independent_HeavyFreighter.ExhaustData[24] = 0;

        Independent_HeavyFreighter.ExhaustData[25] = 0.11f;
        Independent_HeavyFreighter.ExhaustData[26] = -0.99f;
        Independent_HeavyFreighter.ExhaustData[27] = 0.4f;
        Independent_HeavyFreighter.ExhaustData[28] = 0.35f;
        Independent_HeavyFreighter.ExhaustData[29] = 0;

        //5 collision circles:
        Independent_HeavyFreighter.CollisionCircles = new float[] {
                //X		Y		width  ;...
                0, 70, 27.0f,// front
                0, 35, 27.0f,
                0, 0, 27.0f, //center
                0, -35, 30.0f,
                0, -60, 30.0f
        };

        // DeathTime 2600 with scale 18.
        Independent_HeavyFreighter.DeathTime = 2600;
        Independent_HeavyFreighter.DeathExplosionTextures = TextureStore.explosionAtlas;
        Independent_HeavyFreighter.DeathTextureStartHeight = 0;
        Independent_HeavyFreighter.DeathNumberOfTextures = 6;
        Independent_HeavyFreighter.DeathExplosionScale = 18;
        Independent_HeavyFreighter.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;

        // 0 for the 2-group, then two 3s for the two 0-groups.
        Independent_HeavyFreighter.Weapons = new int[] {
                0,
                3,
                3
        };

        // 6 * 3 = 18 floats, which is three six-value groups: a 2-group near the origin at third
        // value 54 with sixth value 240, then two 0-groups mirrored at ±27, -83 with fifth values
        // -90/90 and sixth value 180.
        Independent_HeavyFreighter.WeaponSlots = new float[6 * 3];
        //X		Y		firingAngle		restAngle (where it returns to)		absoluteRestingAngle		firingArc

        //X
        Independent_HeavyFreighter.WeaponSlots[0] = 2;
        Independent_HeavyFreighter.WeaponSlots[1] = 2;
        Independent_HeavyFreighter.WeaponSlots[2] = 54.0f;
        Independent_HeavyFreighter.WeaponSlots[3] = 0; //restHeading
        Independent_HeavyFreighter.WeaponSlots[4] = 0;
        Independent_HeavyFreighter.WeaponSlots[5] = 240; //turret firing arc
        //X
        Independent_HeavyFreighter.WeaponSlots[6] = 0;
        Independent_HeavyFreighter.WeaponSlots[7] = 27;
        Independent_HeavyFreighter.WeaponSlots[8] = -83.0f;
        Independent_HeavyFreighter.WeaponSlots[9] = 0; //restHeading
        Independent_HeavyFreighter.WeaponSlots[10] = -90;
        Independent_HeavyFreighter.WeaponSlots[11] = 180; //turret firing arc
        //X
        Independent_HeavyFreighter.WeaponSlots[12] = 0;
        Independent_HeavyFreighter.WeaponSlots[13] = -27;
        Independent_HeavyFreighter.WeaponSlots[14] = -83.0f;
        Independent_HeavyFreighter.WeaponSlots[15] = 0; //restHeading
        Independent_HeavyFreighter.WeaponSlots[16] = 90;
        Independent_HeavyFreighter.WeaponSlots[17] = 180; //turret firing arc


        //hulk textures
        Independent_HeavyFreighter.HulkTextures = new int[] {TextureStore.independentShip17HeavyFreighter_Hulk};

        Independent_HeavyFreighter.RequiresFullGame = false;
    }



	/**
	 * Builds TemplateID 36.
	 */
	private static void loadPirateRaider()
	{
		Pirate_Raider = new Ship.PropertiesTemplate();
		Pirate_Raider.Title = "Pirate Raider";
		Pirate_Raider.Description = "The fast strike craft of the Pirate Armada, the Raider is a sight no trader wants to see. Difficult to outrun, it has an impressive reputation tarnished only by its performance against military vessels.";
		Pirate_Raider.HiringDescription = "The captain looks like a rough sort, but a fast Raider ship in the fleet could be a good acquisition, especially at this price.";
		// Index 36, directly after the Heavy Freighter.
		Pirate_Raider.TemplateID = 36;
		Pirate_Raider.SizeIndicator = 2;
		Pirate_Raider.Price = 125000;
		Pirate_Raider.Class = "Light Attack";
		Pirate_Raider.Hull = 80;
		Pirate_Raider.Shields = 150;
		// Accel 0.004 with MaxVel 2.6.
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
		// 10 floats, two groups at -0.23 and 0.25, sized 1.0.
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
		// Two triples at first values 10 and -10, each with third value 15.
		Pirate_Raider.CollisionCircles = new float[]{10, 0, 15, -10, 0, 15};
		Pirate_Raider.DeathTime = 1000;
		Pirate_Raider.DeathExplosionTextures = TextureStore.explosionAtlas;
		Pirate_Raider.DeathTextureStartHeight = 0;
		Pirate_Raider.DeathNumberOfTextures = 6;
		Pirate_Raider.DeathExplosionScale = 12.0f;
		Pirate_Raider.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
		// 6 for the 1-group, 3 for the 0-group.
		Pirate_Raider.Weapons = new int[]{6, 3};
		// 12 floats: a 1-group at -15, -4 and a 0-group at 15, 0; every later value in both groups
		// is zero.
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
	
	/**
	 * Builds TemplateID 37, with three weapon lists.
	 */
	private static void loadPirateMarauder()
	{
		Pirate_Marauder = new Ship.PropertiesTemplate();
		Pirate_Marauder.Title = "Pirate Marauder";
		Pirate_Marauder.Description = "A surprisingly successful weapons platform, given its origins. Only the most successful pirates can 'acquire' the funds for a Marauder, but it is well worth the cost - statistically it can almost triple a pirates lifespan!";
		Pirate_Marauder.HiringDescription = "You probably can't do much better than this. The ship has clearly seen a lot of action, and has the guns and the grunt to keep you protected out there.";
		// Index 37 in ShipsByTemplateID.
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
		// 20 floats, four groups: -0.18/0.19 sized 0.35 at second value -0.35, and -0.14/0.15
		// sized 0.45 at second value -0.4.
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
		// Three triples not in a row: a 35 at the origin and two 15s at first value -45, second
		// values 60 and 80.
		Pirate_Marauder.CollisionCircles = new float[]{0, 0, 35, -45, 60, 15, -45, 80, 15};
		Pirate_Marauder.DeathTime = 1600;
		Pirate_Marauder.DeathExplosionTextures = TextureStore.explosionAtlas;
		Pirate_Marauder.DeathTextureStartHeight = 0;
		Pirate_Marauder.DeathNumberOfTextures = 6;
		Pirate_Marauder.DeathExplosionScale = 12.0f;
		Pirate_Marauder.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;
		// Five entries. OtherWeapons keeps the 14 at index 3 and changes the other four (8, 8, 42,
		// 4); RareWeapons changes only index 2, to 44.
		Pirate_Marauder.Weapons = new int[]{6, 6, 43, 14, 3};
		Pirate_Marauder.OtherWeapons = new int[]{8, 8, 42, 14, 4};
		Pirate_Marauder.RareWeapons = new int[]{6, 6, 44, 14, 3};
		// 30 floats: two 1-groups (second values 26 and 40), a 4-group at the origin, a 2-group at
		// -35, 5, and a 0-group at -35, -20 with fourth value 180 and fifth and sixth values 150.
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

	/**
	 * Builds TemplateID 38.
	 */
	private static void loadIndependentMiningShip()
	{
		Independent_MiningShip = new Ship.PropertiesTemplate();
		Independent_MiningShip.Title = "Asteroid Miner";
		Independent_MiningShip.Description = "Specifically built to handle mining operations, this ship has a medium weapon slot, unusual for its size. Think twice before putting anything other than a mining blaster there though, as this ship is NOT designed for combat...";
		// Index 38, the last entry before the Mora block.
		Independent_MiningShip.TemplateID = 38;
		Independent_MiningShip.SizeIndicator = 2;
		Independent_MiningShip.Price = 110000;
		Independent_MiningShip.Class = "Mining Vessel";
		Independent_MiningShip.Hull = 40;
		Independent_MiningShip.Shields = 80;
		// Accel 0.0002, equal to the SS Dreadnought's and the lowest in the file.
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
		// 5 floats, one centred exhaust sized 1.7 by 1.8, the same as the Courier's.
		Independent_MiningShip.ExhaustData = new float[5];
		Independent_MiningShip.ExhaustData[0] = 0.0f;
		Independent_MiningShip.ExhaustData[1] = -1.2f;
		Independent_MiningShip.ExhaustData[2] = 1.7f;
		Independent_MiningShip.ExhaustData[3] = 1.8f;
		Independent_MiningShip.ExhaustData[4] = 0.0f;
		// One circle with third value 24.
		Independent_MiningShip.CollisionCircles = new float[]{0, 0, 24};
		Independent_MiningShip.DeathTime = 800;
		Independent_MiningShip.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_MiningShip.DeathTextureStartHeight = 0;
		Independent_MiningShip.DeathNumberOfTextures = 6;
		Independent_MiningShip.DeathExplosionScale = 12.0f;
		Independent_MiningShip.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
		// A single 18 for the single 1-group.
		Independent_MiningShip.Weapons = new int[]{18};
		// One 1-group whose other five values are zero.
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
	
	/**
	 * Builds TemplateID 39 from the same values as loadSSBattleship, with the Mora texture, one
	 * hulk, and two changed slot angles.
	 */
	private static void loadSSBattleship_Mora()
	{
		SS_Battleship_Mora = new Ship.PropertiesTemplate();
		SS_Battleship_Mora.Title = "SS. Battleship";
		SS_Battleship_Mora.Description = "The ace card in the SS Navy, the Battleship is awe inspiring and deadly. This fact is not lost on the salesman, who asks a high price.";
		// ID 39 opens the Mora range 39 to 45, which follows Independent_MiningShip (38) in
		// ShipsByTemplateID.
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
		// The same 30 values as loadSSBattleship, written one per line, so each block of five
		// writes is one group.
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
		// The same five triples as the base battleship.
		SS_Battleship_Mora.CollisionCircles = new float[]{0, 70, 35, 0, 35, 30, 0, 0, 20, 0, -35, 40, 0, -60, 30};
		SS_Battleship_Mora.DeathTime = 2500;
		SS_Battleship_Mora.DeathExplosionTextures = TextureStore.explosionAtlas;
		SS_Battleship_Mora.DeathTextureStartHeight = 0;
		SS_Battleship_Mora.DeathNumberOfTextures = 6;
		SS_Battleship_Mora.DeathExplosionScale = 32.0f;
		SS_Battleship_Mora.DeathBigExplosionType = Ship.DEATH_TYPE_LARGE_RED;
		// Weapons and OtherWeapons equal the base battleship's lists.
		SS_Battleship_Mora.Weapons = new int[]{0, 0, 6, 6, 17, 17, 40, 40};
		SS_Battleship_Mora.OtherWeapons = new int[]{1, 1, 6, 6, 17, 17, 40, 40};
		// 48 floats, the same groups as the base template except for the fifth values of the first
		// two groups: -90 and 90 instead of -80 and 80.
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
		// One hulk texture, where the base battleship has two.
		SS_Battleship_Mora.HulkTextures = new int[]{TextureStore.faction1BattleshipMora_Hulk1};
		SS_Battleship_Mora.RequiresFullGame = true;
	}


    // Each template contains all of the information we need to load a particular ship

    private static void loadSSCruiser_Mora()
    {
        // Builds TemplateID 40 with loadSSCruiser's stats and arrays, but the Mora texture and
        // hulk.
        SS_Cruiser_Mora = new Ship.PropertiesTemplate ();

        SS_Cruiser_Mora.Title = "SS. Cruiser";
        SS_Cruiser_Mora.Description = "The Sovereign States Cruiser is an all-round good warship, significantly cheaper than a full battleship but designed for less serious conditions...";
        // Index 40 in ShipsByTemplateID.
        SS_Cruiser_Mora.TemplateID = 40;
        SS_Cruiser_Mora.SizeIndicator = 4;
        SS_Cruiser_Mora.Price = 1200000;
        SS_Cruiser_Mora.Class = "Cruiser";
        SS_Cruiser_Mora.Hull = 450;
        SS_Cruiser_Mora.Shields = 650;
        SS_Cruiser_Mora.Accel = 0.0008f;
        SS_Cruiser_Mora.Turn = 1.3f;
        SS_Cruiser_Mora.Space = 175;
        SS_Cruiser_Mora.Mass = 350;
        SS_Cruiser_Mora.MaxVel = 1.8f;
        SS_Cruiser_Mora.TextureID = TextureStore.faction1CruiserMora;
        SS_Cruiser_Mora.InitialScale = 128;
        SS_Cruiser_Mora.ShipyardMenuScale = 48;
        SS_Cruiser_Mora.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        SS_Cruiser_Mora.ExhaustTextureStartHeight = 0;
        SS_Cruiser_Mora.ExhaustTextureWidth = 128;
        SS_Cruiser_Mora.NumExhaustTextures = 6;
        // Five values per exhaust: x, y, width and height as a proportion of the ship, then angle
        SS_Cruiser_Mora.ExhaustData = new float[20];
        // These match loadSSCruiser group for group: -0.04/0.06 sized 0.4, then -0.11/0.13 with
        // fourth value 0.5.
        SS_Cruiser_Mora.ExhaustData[0] = -0.04f;
        SS_Cruiser_Mora.ExhaustData[1] = -0.75f;
        SS_Cruiser_Mora.ExhaustData[2] = 0.4f;
        SS_Cruiser_Mora.ExhaustData[3] = 0.4f;
        SS_Cruiser_Mora.ExhaustData[4] = 0;

        SS_Cruiser_Mora.ExhaustData[5] = 0.06f;
        SS_Cruiser_Mora.ExhaustData[6] = -0.75f;
        SS_Cruiser_Mora.ExhaustData[7] = 0.4f;
        SS_Cruiser_Mora.ExhaustData[8] = 0.4f;
        SS_Cruiser_Mora.ExhaustData[9] = 0;

        SS_Cruiser_Mora.ExhaustData[10] = -0.11f;
        SS_Cruiser_Mora.ExhaustData[11] = -0.75f;
        SS_Cruiser_Mora.ExhaustData[12] = 0.4f;
        SS_Cruiser_Mora.ExhaustData[13] = 0.5f;
        SS_Cruiser_Mora.ExhaustData[14] = 0;

        SS_Cruiser_Mora.ExhaustData[15] = 0.13f;
        SS_Cruiser_Mora.ExhaustData[16] = -0.75f;
        SS_Cruiser_Mora.ExhaustData[17] = 0.4f;
        SS_Cruiser_Mora.ExhaustData[18] = 0.5f;
        SS_Cruiser_Mora.ExhaustData[19] = 0;

        // Collision circles at scale 1: x, y and radius for each circle
        SS_Cruiser_Mora.CollisionCircles = new float[]{  0.0f,  50.0f,  25.0f,
                                                0.0f,  25.0f,  25.0f,
                                                0.0f,   0.0f,  25.0f,
                                                0.0f, -25.0f,  35.0f,
                                                0.0f, -50.0f,  20.0f};

        SS_Cruiser_Mora.DeathTime = 2000;
        SS_Cruiser_Mora.DeathExplosionTextures = TextureStore.explosionAtlas;
        SS_Cruiser_Mora.DeathTextureStartHeight = 0;
        SS_Cruiser_Mora.DeathNumberOfTextures = 6;
        SS_Cruiser_Mora.DeathExplosionScale = 32;
        SS_Cruiser_Mora.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;

        // Weapon types the ship takes, one per weapon slot, in slot order
        SS_Cruiser_Mora.Weapons = new int[]{  6, 6, 6,
                                      3, 3,
                                      42, 42 };
        // Six values per weapon slot
        SS_Cruiser_Mora.WeaponSlots = new float[21 * 2];

        // The array above is 21 * 2 = 42 floats, the same as 7 * 6: seven groups for seven
        // weapons. Only the product matters.
        SS_Cruiser_Mora.WeaponSlots[0] = 1.0f;
        SS_Cruiser_Mora.WeaponSlots[1] = 40.0f;
        SS_Cruiser_Mora.WeaponSlots[2] = -25.0f;
        SS_Cruiser_Mora.WeaponSlots[3] = 0.0f;
        SS_Cruiser_Mora.WeaponSlots[4] = -90.0f;
        SS_Cruiser_Mora.WeaponSlots[5] = 180.0f;

        SS_Cruiser_Mora.WeaponSlots[6] = 1.0f;
        SS_Cruiser_Mora.WeaponSlots[7] = -40.0f;
        SS_Cruiser_Mora.WeaponSlots[8] = -25.0f;
        SS_Cruiser_Mora.WeaponSlots[9] = 0.0f;
        SS_Cruiser_Mora.WeaponSlots[10] = 90.0f;
        SS_Cruiser_Mora.WeaponSlots[11] = 180.0f;


        SS_Cruiser_Mora.WeaponSlots[12] = 1.0f;
        SS_Cruiser_Mora.WeaponSlots[13] = 0.0f;
        SS_Cruiser_Mora.WeaponSlots[14] = 65.0f;
        SS_Cruiser_Mora.WeaponSlots[15] = 0.0f;
        SS_Cruiser_Mora.WeaponSlots[16] = 0.0f;
        SS_Cruiser_Mora.WeaponSlots[17] = 150.0f;

        SS_Cruiser_Mora.WeaponSlots[18] = 0.0f;
        SS_Cruiser_Mora.WeaponSlots[19] = 20.0f;
        SS_Cruiser_Mora.WeaponSlots[20] = 75.0f;
        SS_Cruiser_Mora.WeaponSlots[21] = 0.0f;
        SS_Cruiser_Mora.WeaponSlots[22] = -30.0f;
        SS_Cruiser_Mora.WeaponSlots[23] = 210.0f;

        SS_Cruiser_Mora.WeaponSlots[24] = 0.0f;
        SS_Cruiser_Mora.WeaponSlots[25] = -20.0f;
        SS_Cruiser_Mora.WeaponSlots[26] = 75.0f;
        SS_Cruiser_Mora.WeaponSlots[27] = 0.0f;
        SS_Cruiser_Mora.WeaponSlots[28] = 30.0f;
        SS_Cruiser_Mora.WeaponSlots[29] = 210.0f;

        // The two 4-groups mirror on the second value (-20/20) and on the fourth and fifth values
        // (45/-45).
        SS_Cruiser_Mora.WeaponSlots[30] = 4.0f;
        SS_Cruiser_Mora.WeaponSlots[31] = -20.0f;
        SS_Cruiser_Mora.WeaponSlots[32] = 12.0f;
        SS_Cruiser_Mora.WeaponSlots[33] = 45.0f;
        SS_Cruiser_Mora.WeaponSlots[34] = 45.0f;
        SS_Cruiser_Mora.WeaponSlots[35] = 0.0f;

        SS_Cruiser_Mora.WeaponSlots[36] = 4.0f;
        SS_Cruiser_Mora.WeaponSlots[37] = 20.0f;
        SS_Cruiser_Mora.WeaponSlots[38] = 12.0f;
        SS_Cruiser_Mora.WeaponSlots[39] = -45.0f;
        SS_Cruiser_Mora.WeaponSlots[40] = -45.0f;
        SS_Cruiser_Mora.WeaponSlots[41] = 0.0f;

        // The Mora cruiser hulk, where the base cruiser uses faction1Cruiser_Hulk.
        SS_Cruiser_Mora.HulkTextures = new int[] { TextureStore.faction1CruiserMora_Hulk };

        // Is it available to the free game or only the paid one?
        SS_Cruiser_Mora.RequiresFullGame = true;
    }

    private static void loadSSBlockadeRunner_Mora()
    {
        // Builds TemplateID 41, repeating loadSSBlockadeRunner with the Mora texture.
        SS_BlockadeRunner_Mora = new Ship.PropertiesTemplate ();

        SS_BlockadeRunner_Mora.Title = "SS. Blockade Runner";
        SS_BlockadeRunner_Mora.Description = "This unusual ship is actually a common sight in Sovereign State territory, as its large cargo hold and good speed open up many opportunities. It definitely isn't designed to go toe-to-toe with a significant enemy though.";
        // Index 41 in ShipsByTemplateID.
        SS_BlockadeRunner_Mora.TemplateID = 41;
        SS_BlockadeRunner_Mora.SizeIndicator = 4;
        SS_BlockadeRunner_Mora.Price = 900000;
        SS_BlockadeRunner_Mora.Class = "Fast Cruiser";
        SS_BlockadeRunner_Mora.Hull = 450;
        SS_BlockadeRunner_Mora.Shields = 650;
        // .001f is the same float as 0.001f.
        SS_BlockadeRunner_Mora.Accel = .001f;
        SS_BlockadeRunner_Mora.Turn = 1.3f;
        SS_BlockadeRunner_Mora.Space = 300;
        SS_BlockadeRunner_Mora.Mass = 100;
        SS_BlockadeRunner_Mora.MaxVel = 2.8f;
        SS_BlockadeRunner_Mora.TextureID = TextureStore.faction1BlockadeRunnerMora;
        SS_BlockadeRunner_Mora.InitialScale = 128;
        SS_BlockadeRunner_Mora.ShipyardMenuScale = 48;
        SS_BlockadeRunner_Mora.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        SS_BlockadeRunner_Mora.ExhaustTextureStartHeight = 0;
        SS_BlockadeRunner_Mora.ExhaustTextureWidth = 128;
        SS_BlockadeRunner_Mora.NumExhaustTextures = 6;
        // Five values per exhaust: x, y, width and height as a proportion of the ship, then angle
        SS_BlockadeRunner_Mora.ExhaustData = new float[35];
        // The same seven groups as loadSSBlockadeRunner; -0.040 and 0.40 below equal -0.04 and 0.4
        // there.
        SS_BlockadeRunner_Mora.ExhaustData[0] = -0.13f;
        SS_BlockadeRunner_Mora.ExhaustData[1] = -0.90f;
        SS_BlockadeRunner_Mora.ExhaustData[2] = 0.4f;
        SS_BlockadeRunner_Mora.ExhaustData[3] = 0.45f;
        SS_BlockadeRunner_Mora.ExhaustData[4] = 0;

        SS_BlockadeRunner_Mora.ExhaustData[5] = 0.16f;
        SS_BlockadeRunner_Mora.ExhaustData[6] = -0.90f;
        SS_BlockadeRunner_Mora.ExhaustData[7] = 0.4f;
        SS_BlockadeRunner_Mora.ExhaustData[8] = 0.45f;
        SS_BlockadeRunner_Mora.ExhaustData[9] = 0;

        SS_BlockadeRunner_Mora.ExhaustData[10] = -0.16f;
        SS_BlockadeRunner_Mora.ExhaustData[11] = -0.93f;
        SS_BlockadeRunner_Mora.ExhaustData[12] = 0.4f;
        SS_BlockadeRunner_Mora.ExhaustData[13] = 0.53f;
        SS_BlockadeRunner_Mora.ExhaustData[14] = 0;

        SS_BlockadeRunner_Mora.ExhaustData[15] = 0.19f;
        SS_BlockadeRunner_Mora.ExhaustData[16] = -0.95f;
        SS_BlockadeRunner_Mora.ExhaustData[17] = 0.4f;
        SS_BlockadeRunner_Mora.ExhaustData[18] = 0.53f;
        SS_BlockadeRunner_Mora.ExhaustData[19] = 0;

        SS_BlockadeRunner_Mora.ExhaustData[20] = 0.08f;
        SS_BlockadeRunner_Mora.ExhaustData[21] = -0.85f;
        SS_BlockadeRunner_Mora.ExhaustData[22] = 0.35f;
        SS_BlockadeRunner_Mora.ExhaustData[23] = 0.35f;
        SS_BlockadeRunner_Mora.ExhaustData[24] = 0;

        SS_BlockadeRunner_Mora.ExhaustData[25] = -0.040f;
        SS_BlockadeRunner_Mora.ExhaustData[26] = -0.85f;
        SS_BlockadeRunner_Mora.ExhaustData[27] = 0.35f;
        SS_BlockadeRunner_Mora.ExhaustData[28] = 0.35f;
        SS_BlockadeRunner_Mora.ExhaustData[29] = 0;

        SS_BlockadeRunner_Mora.ExhaustData[30] = 0.017f;
        SS_BlockadeRunner_Mora.ExhaustData[31] = -0.89f;
        SS_BlockadeRunner_Mora.ExhaustData[32] = 0.35f;
        SS_BlockadeRunner_Mora.ExhaustData[33] = 0.40f;
        SS_BlockadeRunner_Mora.ExhaustData[34] = 0;

        // Collision circles at scale 1: x, y and radius for each circle
        SS_BlockadeRunner_Mora.CollisionCircles = new float[]{  0.0f,  60.0f,  15.0f,
                                                0.0f,  25.0f,  15.0f,
                                                0.0f,   0.0f,  15.0f,
                                                0.0f, -25.0f,  20.0f,
                                                0.0f, -50.0f,  20.0f};

        SS_BlockadeRunner_Mora.DeathTime = 2000;
        SS_BlockadeRunner_Mora.DeathExplosionTextures = TextureStore.explosionAtlas;
        SS_BlockadeRunner_Mora.DeathTextureStartHeight = 0;
        SS_BlockadeRunner_Mora.DeathNumberOfTextures = 6;
        SS_BlockadeRunner_Mora.DeathExplosionScale = 32;
        SS_BlockadeRunner_Mora.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;

        // Weapon types the ship takes, one per weapon slot, in slot order
        SS_BlockadeRunner_Mora.Weapons = new int[]{  6, 6,
                                         3, 3};
        // Six values per weapon slot
        SS_BlockadeRunner_Mora.WeaponSlots = new float[12 * 2];

        // The array above is 12 * 2 = 24 floats, four groups with the same values as the base
        // template.
        SS_BlockadeRunner_Mora.WeaponSlots[0] = 1.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[1] = 3.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[2] = 50.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[3] = 0.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[4] = 0.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[5] = 180.0f;

        SS_BlockadeRunner_Mora.WeaponSlots[6] = 1.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[7] = 3.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[8] = 20.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[9] = 180.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[10] = 180.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[11] = 180.0f;

        SS_BlockadeRunner_Mora.WeaponSlots[12] = 0.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[13] = -25.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[14] = -70.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[15] = 120.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[16] = 120.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[17] = 120.0f;

        SS_BlockadeRunner_Mora.WeaponSlots[18] = 0.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[19] = 25.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[20] = -70.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[21] = -120.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[22] = -120.0f;
        SS_BlockadeRunner_Mora.WeaponSlots[23] = 120.0f;

        // This uses faction1BlockadeRunner_Hulk, the same hulk as the base template, while the
        // Mora cruiser and battleship loaders use Mora hulk textures.
        SS_BlockadeRunner_Mora.HulkTextures = new int[] { TextureStore.faction1BlockadeRunner_Hulk };

        // Is it available to the free game or only the paid one?
        SS_BlockadeRunner_Mora.RequiresFullGame = true;
    }

    private static void loadSSFrigate_Mora()
    {
        // Builds TemplateID 42 from loadSSFrigate's values and, like that loader, sets no
        // ShipyardMenuScale.
        SS_Frigate_Mora = new Ship.PropertiesTemplate ();

        SS_Frigate_Mora.Title = "SS. Frigate";
        SS_Frigate_Mora.Description = "The Frigate is a backbone of the SS Navy but fulfills more of a support role, with its impressive dual torpedo launchers giving great long range power for its size.";
        // Index 42 in ShipsByTemplateID.
        SS_Frigate_Mora.TemplateID = 42;
        SS_Frigate_Mora.SizeIndicator = 3;
        SS_Frigate_Mora.Price = 450000;
        SS_Frigate_Mora.Class = "Torpedo Frigate";
        SS_Frigate_Mora.Hull = 250;
        SS_Frigate_Mora.Shields = 350;
        SS_Frigate_Mora.Accel = 0.001f;
        SS_Frigate_Mora.Turn = 1.5f;
        SS_Frigate_Mora.Space = 100;
        SS_Frigate_Mora.Mass = 140;
        SS_Frigate_Mora.MaxVel = 2.2f;
        SS_Frigate_Mora.TextureID = TextureStore.faction1FrigateMora;
        SS_Frigate_Mora.InitialScale = 64;
        SS_Frigate_Mora.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        SS_Frigate_Mora.ExhaustTextureStartHeight = 0;
        SS_Frigate_Mora.ExhaustTextureWidth = 128;
        SS_Frigate_Mora.NumExhaustTextures = 6;
        // Five values per exhaust: x, y, width and height as a proportion of the ship, then angle
        SS_Frigate_Mora.ExhaustData = new float[30];
        // The same six groups as the base frigate; -0.310 below equals -0.31.
        SS_Frigate_Mora.ExhaustData[0] = -0.4f;
        SS_Frigate_Mora.ExhaustData[1] = -0.65f;
        SS_Frigate_Mora.ExhaustData[2] = 0.6f;
        SS_Frigate_Mora.ExhaustData[3] = 0.6f;
        SS_Frigate_Mora.ExhaustData[4] = 0;

        SS_Frigate_Mora.ExhaustData[5] = 0.435f;
        SS_Frigate_Mora.ExhaustData[6] = -0.65f;
        SS_Frigate_Mora.ExhaustData[7] = 0.6f;
        SS_Frigate_Mora.ExhaustData[8] = 0.6f;
        SS_Frigate_Mora.ExhaustData[9] = 0;

        SS_Frigate_Mora.ExhaustData[10] = -0.310f;
        SS_Frigate_Mora.ExhaustData[11] = -0.73f;
        SS_Frigate_Mora.ExhaustData[12] = 0.6f;
        SS_Frigate_Mora.ExhaustData[13] = 0.6f;
        SS_Frigate_Mora.ExhaustData[14] = 0;

        SS_Frigate_Mora.ExhaustData[15] = 0.35f;
        SS_Frigate_Mora.ExhaustData[16] = -0.73f;
        SS_Frigate_Mora.ExhaustData[17] = 0.6f;
        SS_Frigate_Mora.ExhaustData[18] = 0.6f;
        SS_Frigate_Mora.ExhaustData[19] = 0;

        SS_Frigate_Mora.ExhaustData[20] = -0.2f;
        SS_Frigate_Mora.ExhaustData[21] = -0.8f;
        SS_Frigate_Mora.ExhaustData[22] = 0.6f;
        SS_Frigate_Mora.ExhaustData[23] = 0.6f;
        SS_Frigate_Mora.ExhaustData[24] = 0;

        SS_Frigate_Mora.ExhaustData[25] = 0.25f;
        SS_Frigate_Mora.ExhaustData[26] = -0.8f;
        SS_Frigate_Mora.ExhaustData[27] = 0.6f;
        SS_Frigate_Mora.ExhaustData[28] = 0.6f;
        SS_Frigate_Mora.ExhaustData[29] = 0;

        // Collision circles at scale 1: x, y and radius for each circle
        SS_Frigate_Mora.CollisionCircles = new float[]{  0.0f,   0.0f,  34.0f};

        SS_Frigate_Mora.DeathTime = 2000;
        SS_Frigate_Mora.DeathExplosionTextures = TextureStore.explosionAtlas;
        SS_Frigate_Mora.DeathTextureStartHeight = 0;
        SS_Frigate_Mora.DeathNumberOfTextures = 6;
        SS_Frigate_Mora.DeathExplosionScale = 16;
        SS_Frigate_Mora.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;

        // Weapon types the ship takes, one per weapon slot, in slot order
        SS_Frigate_Mora.Weapons = new int[]{  3, 3,
                                  42, 42 };
        // Six values per weapon slot
        SS_Frigate_Mora.WeaponSlots = new float[12 * 2];

        // 24 floats written with blank lines at the real group starts (0, 6, 12, 18), unlike the
        // base loader's offset spacing. The values are the same.
        SS_Frigate_Mora.WeaponSlots[0] = 0.0f;
        SS_Frigate_Mora.WeaponSlots[1] = 10.0f;
        SS_Frigate_Mora.WeaponSlots[2] = 30.0f;
        SS_Frigate_Mora.WeaponSlots[3] = 0.0f;
        SS_Frigate_Mora.WeaponSlots[4] = 0.0f;
        SS_Frigate_Mora.WeaponSlots[5] = 0.0f;

        SS_Frigate_Mora.WeaponSlots[6] = 0.0f;
        SS_Frigate_Mora.WeaponSlots[7] = -10.0f;
        SS_Frigate_Mora.WeaponSlots[8] = 30.0f;
        SS_Frigate_Mora.WeaponSlots[9] = 0.0f;
        SS_Frigate_Mora.WeaponSlots[10] = 0.0f;
        SS_Frigate_Mora.WeaponSlots[11] = 0.0f;

        SS_Frigate_Mora.WeaponSlots[12] = 4.0f;
        SS_Frigate_Mora.WeaponSlots[13] = -25.0f;
        SS_Frigate_Mora.WeaponSlots[14] = 0.0f;
        SS_Frigate_Mora.WeaponSlots[15] = 0.0f;
        SS_Frigate_Mora.WeaponSlots[16] = 0.0f;
        SS_Frigate_Mora.WeaponSlots[17] = 0.0f;

        SS_Frigate_Mora.WeaponSlots[18] = 4.0f;
        SS_Frigate_Mora.WeaponSlots[19] = 25.0f;
        SS_Frigate_Mora.WeaponSlots[20] = 0.0f;
        SS_Frigate_Mora.WeaponSlots[21] = 0.0f;
        SS_Frigate_Mora.WeaponSlots[22] = 0.0f;
        SS_Frigate_Mora.WeaponSlots[23] = 0.0f;


        // Null, as in the base frigate.
        SS_Frigate_Mora.HulkTextures = null;

        // Is it available to the free game or only the paid one?
        SS_Frigate_Mora.RequiresFullGame = true;
    }



	/**
	 * Builds TemplateID 43. It copies loadSSCorvette except for Accel and MaxVel.
	 */
	private static void loadSSCorvette_Mora(){
		SS_Corvette_Mora = new Ship.PropertiesTemplate();
		// Base properties
		SS_Corvette_Mora.Title = "SS. Corvette";
		SS_Corvette_Mora.Description = 	"The primary patrol and law enforcement vessel used by the SS Navy, " +
				"these Corvettes are a common sight. A typical Corvette - fast, but lightly armed.";
		// Index 43 in ShipsByTemplateID.
		SS_Corvette_Mora.TemplateID = 43;
		SS_Corvette_Mora.SizeIndicator = 3;
		SS_Corvette_Mora.Price = 170000;
		SS_Corvette_Mora.Class = "Corvette"; 

		// Ship Stats
		SS_Corvette_Mora.Hull = 125;
		SS_Corvette_Mora.Shields = 160;				
		// Accel 0.001, where the base corvette has 0.0017.
		SS_Corvette_Mora.Accel = 0.001f;
		SS_Corvette_Mora.Turn = 2.8f;
		SS_Corvette_Mora.Space = 60;
		SS_Corvette_Mora.Mass = 30;
		// MaxVel 2.85, where the base corvette has 3.2.
		SS_Corvette_Mora.MaxVel = 2.85f;

		SS_Corvette_Mora.TextureID = TextureStore.faction1CorvetteMora;
		
		// InitialScale 64 with no ShipyardMenuScale, as in the base corvette.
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
		SS_Corvette_Mora.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;
		
		// Weapons
		SS_Corvette_Mora.Weapons = new int[] {
			3,3
		};		
		// 12 floats, the same two groups as the base corvette: ±10 at -13.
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
	
	/**
	 * Builds TemplateID 44, a copy of loadSSBomber with the Mora texture.
	 */
	private static void loadSSBomber_Mora(){
		SS_Bomber_Mora = new Ship.PropertiesTemplate();
		// Base Properties
		SS_Bomber_Mora.Title = "SS. Bomber";
		SS_Bomber_Mora.Description = 	"A relatively sturdy fighter, the SS Bomber has a good reputation. " +
				"You do find your eyes drifting over to larger ships though...";
		// The SS Dreadnought template stores 44 as its FighterTemplateId, so renumbering this
		// template would mean changing that value with it.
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
		
		// Both scales are 16, as in the base bomber.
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
		// The array above holds two groups at ±0.2, sized 2.5, the same as the base bomber.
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
		SS_Bomber_Mora.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;

		// Weapons
		SS_Bomber_Mora.Weapons = new int[] {
			3
		};		
		// One all-zero group for the single 3.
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
	 * Builds TemplateID 45, with the highest Hull in the file (1900) and thirteen weapon groups,
	 * the most of any template alongside the Inheritor battleship.
	 */
	private static void loadSSDreadnought_Mora(){
		SS_Dreadnought_Mora = new Ship.PropertiesTemplate();
		// Base properties
		SS_Dreadnought_Mora.Title = "SS. Dreadnought";
		SS_Dreadnought_Mora.Description = 	"An abomination, the Dreadnought is not a ship you want to mess with.";
		// ID 45 is the last of the Mora range, although load() calls this loader first.
		SS_Dreadnought_Mora.TemplateID = 45;
		SS_Dreadnought_Mora.SizeIndicator = 5;
		// Price 4500000, below only the Telkship and the Pirate Marauder.
		SS_Dreadnought_Mora.Price = 4500000;
		SS_Dreadnought_Mora.Class = "Dreadnought"; 

		// Ship Stats
		SS_Dreadnought_Mora.Hull = 1900;
		SS_Dreadnought_Mora.Shields = 1550;				
		// Accel 0.0002 and Turn 0.2 (next line); 0.2 is the lowest Turn in the file.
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
		// The same first values as the Mora battleship's exhausts, moved back by 0.1 in the second
		// value: -1.1, -1.08, -1.06 instead of -1.0, -0.98, -0.96.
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
		// DeathTime 3200 is the longest in the file.
		SS_Dreadnought_Mora.DeathExplosionTextures = TextureStore.explosionAtlas;
		SS_Dreadnought_Mora.DeathTextureStartHeight = 0;
		SS_Dreadnought_Mora.DeathNumberOfTextures = 6;
		SS_Dreadnought_Mora.DeathExplosionScale = 32.0f;
		SS_Dreadnought_Mora.DeathBigExplosionType = Ship.DEATH_TYPE_LARGE_RED;
		
		// Weapons
		SS_Dreadnought_Mora.Weapons = new int[] {
			1,  1, 0,
			0,  0, 16, 16, 
			11, 11, 11, 11, 11, 11
		};
		
		// OtherWeapons is identical to the 13-entry Weapons list, so either list gives the same
		// loadout.
		SS_Dreadnought_Mora.OtherWeapons = new int[] {
			1,  1, 0,
			0,  0, 16, 16, 
			11, 11, 11, 11, 11, 11
		};
		
		// 78 = 13 * 6 floats, one group per Weapons entry: five 2-groups (indices 0 to 29) for 1,
		// 1, 0, 0, 0, then eight 0-groups (indices 30 to 77) for 16, 16 and the six 11s.
		SS_Dreadnought_Mora.WeaponSlots = new float[78];
		// The first two groups mirror at 45/-45, third value -60, fifth values -45/45, sixth value
		// 90.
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
		// Three centred 2-groups follow at third values -30, 20 and 70, each with sixth value 120.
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
		// The 0-groups at 30 and 36 mirror at -20/20, third value 115, sixth value 210.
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
		// Six 0-groups in mirrored pairs, (±40, 75), (±48, 30) and (±60, -10), with fifth values
		// -60/60 and sixth value 120.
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
		// 44 is SS_Bomber_Mora's TemplateID and its index in ShipsByTemplateID; nothing here
		// checks that they still agree. This is the only template that sets FighterTemplateId.
		SS_Dreadnought_Mora.FighterTemplateId = 44;
		// MaxNumFighters is also set only on this template.
		SS_Dreadnought_Mora.MaxNumFighters = 2;	
		
		// Full game only
		SS_Dreadnought_Mora.RequiresFullGame = true;
	}


	
	/**
	 * Builds TemplateID 46.
	 */
	private static void loadDronePD() {
		Drone_PD = new Ship.PropertiesTemplate();
		
		Drone_PD.Title = "Drone PD";
		Drone_PD.Description = "";
		// Index 46, the first drone entry, right after the SS Dreadnought.
		Drone_PD.TemplateID = 46;
		
		Drone_PD.SizeIndicator = 1;
		Drone_PD.Price = 50000;
		Drone_PD.Class = "Drone";
		
		Drone_PD.Hull = 50;
		// Shields 10 against Hull 50.
		Drone_PD.Shields = 10;
		Drone_PD.Accel = 0.004f;
		Drone_PD.Turn = 2.5f;
		// Space 0, as in the other two drones.
		Drone_PD.Space = 0f;
		Drone_PD.Mass = 50;
		Drone_PD.MaxVel = 2.4f;
		
		Drone_PD.TextureID = TextureStore.transparent;
		Drone_PD.InitialScale = 8f;
		Drone_PD.ShipyardMenuScale = 8f;
		
		Drone_PD.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Drone_PD.ExhaustTextureStartHeight = 256;
		Drone_PD.ExhaustTextureWidth = 128;
		Drone_PD.NumExhaustTextures = 6;
		
		// A zero-length array, so there are no exhaust groups and any loop over it in fives runs
		// zero times.
		Drone_PD.ExhaustData = new float[0];
		
		// One circle with third value 15, the same in all three drones.
		Drone_PD.CollisionCircles = new float[] {0f,0f,15f};
		
		// 500, the shortest DeathTime in the file.
		Drone_PD.DeathTime = 500;
		Drone_PD.DeathExplosionTextures = TextureStore.explosionAtlas;
		Drone_PD.DeathTextureStartHeight = 0;
		Drone_PD.DeathNumberOfTextures = 6;
		Drone_PD.DeathExplosionScale = 12;
		Drone_PD.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
		
		// The trailing comma inside the braces is legal Java and adds no element, so this array
		// has one entry, 17.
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
	
	/**
	 * Builds TemplateID 47.
	 */
	private static void loadDroneShields() {
		Drone_Shields = new Ship.PropertiesTemplate();
		
		Drone_Shields.Title = "Drone Shields";
		Drone_Shields.Description = "";
		// Index 47 in ShipsByTemplateID.
		Drone_Shields.TemplateID = 47;
		
		Drone_Shields.SizeIndicator = 1;
		Drone_Shields.Price = 50000;
		Drone_Shields.Class = "Drone";
		
		Drone_Shields.Hull = 40;
		// Shields 20 against Hull 40.
		Drone_Shields.Shields = 20;
		Drone_Shields.Accel = 0.004f;
		Drone_Shields.Turn = 2.5f;
		Drone_Shields.Space = 0f;
		Drone_Shields.Mass = 50;
		Drone_Shields.MaxVel = 2.4f;
		
		// drone_shields for the texture, with both scales at 16 rather than 8 as in the PD drone.
		Drone_Shields.TextureID = TextureStore.drone_shields;
		Drone_Shields.InitialScale = 16f;
		Drone_Shields.ShipyardMenuScale = 16f;
		
		Drone_Shields.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Drone_Shields.ExhaustTextureStartHeight = 256;
		Drone_Shields.ExhaustTextureWidth = 128;
		Drone_Shields.NumExhaustTextures = 6;
		
		// No exhaust groups.
		Drone_Shields.ExhaustData = new float[0];
		
		Drone_Shields.CollisionCircles = new float[] {0f,0f,15f};
		
		Drone_Shields.DeathTime = 500;
		Drone_Shields.DeathExplosionTextures = TextureStore.explosionAtlas;
		Drone_Shields.DeathTextureStartHeight = 0;
		Drone_Shields.DeathNumberOfTextures = 6;
		Drone_Shields.DeathExplosionScale = 12;
		Drone_Shields.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
		
		// An empty Weapons array and, on the next line, an empty WeaponSlots array: no groups at
		// all, unlike Independent_Crate's single all-zero group.
		Drone_Shields.Weapons = new int[] {};
			
		Drone_Shields.WeaponSlots = new float[] {
		};
		
		Drone_Shields.HulkTextures = null;
		
		Drone_Shields.RequiresFullGame = false;
	}
	
	/**
	 * Builds TemplateID 48.
	 */
	private static void loadDroneRepair() {
		Drone_Repair = new Ship.PropertiesTemplate();
		
		Drone_Repair.Title = "Drone Repair";
		Drone_Repair.Description = "";
		// Index 48, the last drone entry before the Telkship.
		Drone_Repair.TemplateID = 48;
		
		Drone_Repair.SizeIndicator = 1;
		Drone_Repair.Price = 50000;
		Drone_Repair.Class = "Drone";
		
		// Hull and Shields both 30.
		Drone_Repair.Hull = 30;
		Drone_Repair.Shields = 30;
		Drone_Repair.Accel = 0.004f;
		Drone_Repair.Turn = 2.5f;
		Drone_Repair.Space = 0f;
		Drone_Repair.Mass = 50;
		Drone_Repair.MaxVel = 2.4f;
		
		// drone_repair for the texture, with both scales at 16.
		Drone_Repair.TextureID = TextureStore.drone_repair;
		Drone_Repair.InitialScale = 16f;
		Drone_Repair.ShipyardMenuScale = 16f;
		
		Drone_Repair.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Drone_Repair.ExhaustTextureStartHeight = 256;
		Drone_Repair.ExhaustTextureWidth = 128;
		Drone_Repair.NumExhaustTextures = 6;
		
		Drone_Repair.ExhaustData = new float[0];
		
		Drone_Repair.CollisionCircles = new float[] {0f,0f,15f};
		
		Drone_Repair.DeathTime = 500;
		Drone_Repair.DeathExplosionTextures = TextureStore.explosionAtlas;
		Drone_Repair.DeathTextureStartHeight = 0;
		Drone_Repair.DeathNumberOfTextures = 6;
		Drone_Repair.DeathExplosionScale = 12;
		Drone_Repair.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
		
		// Empty weapon lists, as in the shield drone.
		Drone_Repair.Weapons = new int[] {};
			
		Drone_Repair.WeaponSlots = new float[] {
		};
		
		Drone_Repair.HulkTextures = null;
		
		Drone_Repair.RequiresFullGame = false;
	}
	
	/**
	 * Builds TemplateID 49.
	 */
	private static void loadSSTelkship() {
		SS_Telkship = new Ship.PropertiesTemplate();
		
		SS_Telkship.Title = "SS. Telkship";
		SS_Telkship.Description = "Custom designed for the Telk, this ship is an all-purpose super-capital flagship.";
		// Index 49 in ShipsByTemplateID.
		SS_Telkship.TemplateID = 49;
		
		SS_Telkship.SizeIndicator = 5;
		// Price 5000000, second only to the Pirate Marauder in this file.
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
		// InitialScale 256 with ShipyardMenuScale 90.
		SS_Telkship.InitialScale = 256f;
		SS_Telkship.ShipyardMenuScale = 90;
		
		SS_Telkship.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		SS_Telkship.ExhaustTextureStartHeight = 0;
		SS_Telkship.ExhaustTextureWidth = 128;
		SS_Telkship.NumExhaustTextures = 6;
		
		// 30 floats, one group per line: three mirrored pairs at ±0.03, ±0.065 and ±0.1, all sized
		// 0.2 by 0.2.
		SS_Telkship.ExhaustData = new float[30];
		SS_Telkship.ExhaustData[0] = -0.03f; SS_Telkship.ExhaustData[1] = -0.64f; SS_Telkship.ExhaustData[2] = 0.2f; SS_Telkship.ExhaustData[3] = 0.2f; SS_Telkship.ExhaustData[4] = 0f;
		SS_Telkship.ExhaustData[5] = 0.03f; SS_Telkship.ExhaustData[6] = -0.64f; SS_Telkship.ExhaustData[7] = 0.2f; SS_Telkship.ExhaustData[8] = 0.2f; SS_Telkship.ExhaustData[9] = 0f;
		SS_Telkship.ExhaustData[10] = -0.065f; SS_Telkship.ExhaustData[11] = -0.62f; SS_Telkship.ExhaustData[12] = 0.2f; SS_Telkship.ExhaustData[13] = 0.2f; SS_Telkship.ExhaustData[14] = 0f;
		SS_Telkship.ExhaustData[15] = 0.065f; SS_Telkship.ExhaustData[16] = -0.62f; SS_Telkship.ExhaustData[17] = 0.2f; SS_Telkship.ExhaustData[18] = 0.2f; SS_Telkship.ExhaustData[19] = 0f;
		SS_Telkship.ExhaustData[20] = -0.1f; SS_Telkship.ExhaustData[21] = -0.6f; SS_Telkship.ExhaustData[22] = 0.2f; SS_Telkship.ExhaustData[23] = 0.2f; SS_Telkship.ExhaustData[24] = 0f;
		SS_Telkship.ExhaustData[25] = 0.1f; SS_Telkship.ExhaustData[26] = -0.6f; SS_Telkship.ExhaustData[27] = 0.2f; SS_Telkship.ExhaustData[28] = 0.2f; SS_Telkship.ExhaustData[29] = 0f;
		
		// Seven triples along the second axis at 70, 35, 0, -35, -60, -80 and 100 (listed out of
		// order, with 100 last), with third values from 30 to 40.
		SS_Telkship.CollisionCircles = new float[] {0f,70f,35f, 0f,35f,30f, 0f,0f,40f, 0f,-35f,40f, 0f,-60f,40f, 0f,-80f,30f, 0f,100f,30f};
		
		SS_Telkship.DeathTime = 3000;
		SS_Telkship.DeathExplosionTextures = TextureStore.explosionAtlas;
		SS_Telkship.DeathTextureStartHeight = 0;
		SS_Telkship.DeathNumberOfTextures = 6;
		SS_Telkship.DeathExplosionScale = 32;
		SS_Telkship.DeathBigExplosionType = Ship.DEATH_TYPE_LARGE_RED;
		
		// Eleven entries (the trailing comma adds nothing) for the eleven groups below. The 1 at
		// index 8 pairs with the centred 2-group.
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
		
		SS_Telkship.RequiresFullGame = true;
	}

	
	/**
	 * Builds TemplateID 50.
	 */
	private static void loadIndependentOrdoFrigate() {
		Independent_OrdoFrigate = new Ship.PropertiesTemplate();
		
		Independent_OrdoFrigate.Title = "Ordo Frigate";
		Independent_OrdoFrigate.Description = "An interesting asymmetrical design, the Ordo Frigate is known for not being much to look at, but can pack a punch if needed.";
		// Index 50, between the Telkship and the allied templates.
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
		
		// 15 floats, three groups: -0.1 and 0.14 sized 0.6, and 0.02 sized 0.8, so they are not
		// mirrored.
		Independent_OrdoFrigate.ExhaustData = new float[15];
		Independent_OrdoFrigate.ExhaustData[0] = -0.1f; Independent_OrdoFrigate.ExhaustData[1] = -0.78f; Independent_OrdoFrigate.ExhaustData[2] = 0.6f; Independent_OrdoFrigate.ExhaustData[3] = 0.6f; Independent_OrdoFrigate.ExhaustData[4] = 0f;
		Independent_OrdoFrigate.ExhaustData[5] = 0.14f; Independent_OrdoFrigate.ExhaustData[6] = -0.78f; Independent_OrdoFrigate.ExhaustData[7] = 0.6f; Independent_OrdoFrigate.ExhaustData[8] = 0.6f; Independent_OrdoFrigate.ExhaustData[9] = 0f;
		Independent_OrdoFrigate.ExhaustData[10] = 0.02f; Independent_OrdoFrigate.ExhaustData[11] = -0.82f; Independent_OrdoFrigate.ExhaustData[12] = 0.8f; Independent_OrdoFrigate.ExhaustData[13] = 0.8f; Independent_OrdoFrigate.ExhaustData[14] = 0f;
		
		// Two triples at second values 20 and -20, each with third value 20.
		Independent_OrdoFrigate.CollisionCircles = new float[] {0f,20f,20f, 0f,-20f,20f};
		
		Independent_OrdoFrigate.DeathTime = 1600;
		Independent_OrdoFrigate.DeathExplosionTextures = TextureStore.explosionAtlas;
		Independent_OrdoFrigate.DeathTextureStartHeight = 0;
		Independent_OrdoFrigate.DeathNumberOfTextures = 6;
		Independent_OrdoFrigate.DeathExplosionScale = 12;
		Independent_OrdoFrigate.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
		
		// 20 and 42, one for each group below; the trailing comma adds nothing.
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


	
	/**
	 * Builds TemplateID 51, writing several stats as products of constants.
	 */
	private static void loadPlayerFactionBattleship()
	{
		PlayerFaction_Battleship = new Ship.PropertiesTemplate();
		
		PlayerFaction_Battleship.Title = "Allied Battleship";
		PlayerFaction_Battleship.Description = "Designed and built exclusively for your faction, these warships are both resplendent and dangerous. They are also discounted for you.";
		PlayerFaction_Battleship.HiringDescription = "Ships from your own faction are offered at a discount to you. This battleship is a powerful mercenary to have, especially for this price.";
		// Index 51 in ShipsByTemplateID.
		PlayerFaction_Battleship.TemplateID = 51;
		PlayerFaction_Battleship.SizeIndicator = 5;
		// 600000 * 3 = 1800000, an int constant well inside int range.
		PlayerFaction_Battleship.Price = 600000 * 3;
		PlayerFaction_Battleship.Class = "Battleship";
		// 250 * 3 = 750 is computed in int and then widened to float, and Shields (next line) is
		// 300 * 3 = 900.
		PlayerFaction_Battleship.Hull = 250 * 3;
		PlayerFaction_Battleship.Shields = 300 * 3;
		// 0.0004f * 2 = 0.0008, the SS battleship's Accel.
		PlayerFaction_Battleship.Accel = 0.0004f * 2;
		PlayerFaction_Battleship.Turn = 1.1f;
		PlayerFaction_Battleship.Space = 100 * 3;
		PlayerFaction_Battleship.Mass = 500.0f;
		// 0.75f * 2.0f = 1.5, the SS battleship's MaxVel; Space above is 100 * 3 = 300.
		PlayerFaction_Battleship.MaxVel = 0.75f * 2.0f;
		
		PlayerFaction_Battleship.TextureID = TextureStore.playerFactionShipBattleship;
		PlayerFaction_Battleship.InitialScale = 128;
		PlayerFaction_Battleship.ShipyardMenuScale = 48;
		
		// exhaustTextureAtlas2 from height 0, where the Inheritor templates use 256.
		PlayerFaction_Battleship.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
		PlayerFaction_Battleship.ExhaustTextureStartHeight = 0;
		PlayerFaction_Battleship.ExhaustTextureWidth = 128;
		PlayerFaction_Battleship.NumExhaustTextures = 6;
		//Five values per exhaust.
		PlayerFaction_Battleship.ExhaustData = new float[5 * 10];
		// The array above is 5 * 10 = 50 floats, five mirrored pairs: -0.05/0.06 and -0.14/0.16
		// sized 0.4, -0.09/0.11 sized 0.45, and -0.18/0.2 and -0.205/0.225 sized 0.3.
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
		
		// Seven triples, the same values as the Republic battleship's.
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
		PlayerFaction_Battleship.DeathBigExplosionType = Ship.DEATH_TYPE_LARGE_RED;
		
		
		// Eight entries, 15, 15, 6, 6, 16, 16, 43, 43, pairing in order with the 2-, 1-, 0- and
		// 4-groups below.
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
	
	private static void loadPlayerFactionFrigate()
	{
		// Builds TemplateID 52.
		PlayerFaction_Frigate = new Ship.PropertiesTemplate();
		
		PlayerFaction_Frigate.Title = "Allied Frigate";
		PlayerFaction_Frigate.Description = "A mid-range ship designed exclusively for your faction, it is also discounted for you!";
		PlayerFaction_Frigate.HiringDescription = "Ships from your own faction are offered at a discount to you. This frigate is definitely a good choice at this price.";
		// Index 52 in ShipsByTemplateID.
		PlayerFaction_Frigate.TemplateID = 52;
		PlayerFaction_Frigate.SizeIndicator = 3;
		// 50000 * 3 = 150000.
		PlayerFaction_Frigate.Price = 50000 * 3;
		PlayerFaction_Frigate.Class = "Frigate";
		// Hull 100 * 2 = 200, Shields 300, Accel 0.002, Space 100, all folded at compile time.
		PlayerFaction_Frigate.Hull = 100 * 2;
		PlayerFaction_Frigate.Shields = 150 * 2;
		PlayerFaction_Frigate.Accel = 0.001f * 2;
		PlayerFaction_Frigate.Turn = 1.8f;
		PlayerFaction_Frigate.Space = 50 * 2;
		PlayerFaction_Frigate.Mass = 100.0f;
		// 1.35f * 2.0f = 2.7.
		PlayerFaction_Frigate.MaxVel = 1.35f * 2.0f;
		
		PlayerFaction_Frigate.TextureID = TextureStore.playerFactionShipFrigate;
		// InitialScale 128 with ShipyardMenuScale 80.
		PlayerFaction_Frigate.InitialScale = 128;
		PlayerFaction_Frigate.ShipyardMenuScale = 80.0f;
		
		PlayerFaction_Frigate.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
		PlayerFaction_Frigate.ExhaustTextureStartHeight = 0;
		PlayerFaction_Frigate.ExhaustTextureWidth = 128;
		PlayerFaction_Frigate.NumExhaustTextures = 6;
		// 3 * 5 = 15 floats: a pair at -0.05/0.06 sized 0.3 and a near-centre group at 0.005 sized
		// 0.4.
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
		
		// Three triples along the second axis at 30, 0 and -25.
		PlayerFaction_Frigate.CollisionCircles = new float[] {
			0.0f, 30.0f, 20.0f,
			0.0f, 0.0f, 20.0f,
			0.0f, -25.0f, 28.0f };
		
		PlayerFaction_Frigate.DeathTime = 1600;
		PlayerFaction_Frigate.DeathExplosionTextures = TextureStore.explosionAtlas;
		PlayerFaction_Frigate.DeathTextureStartHeight = 0;
		PlayerFaction_Frigate.DeathNumberOfTextures = 6;
		PlayerFaction_Frigate.DeathExplosionScale = 12.0f;
		PlayerFaction_Frigate.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
		
		// 6, 6 for the two 1-groups, then 3, 3 for the two 0-groups.
		PlayerFaction_Frigate.Weapons = new int[] { 6, 6,
		3, 3 };
		
		// Four groups: 1-groups mirrored at ±10, -25 with fifth values -40/40 and sixth value 120,
		// and two centred 0-groups at third values 40 and 5 with sixth value 210.
		PlayerFaction_Frigate.WeaponSlots = new float[] {
			1.0f, 10.0f, -25.0f, 0.0f, -40.0f, 120.0f,
			1.0f, -10.0f, -25.0f, 0.0f, 40.0f, 120.0f,
			0.0f, 0.0f, 40.0f, 0.0f, 0.0f, 210.0f,
			0.0f, 0.0f, 5.0f, 0.0f, 0.0f, 210.0f };
		
		PlayerFaction_Frigate.HulkTextures = null;
		// false, while the allied battleship and fighter are true.
		PlayerFaction_Frigate.RequiresFullGame = false;
	}
	
	private static void loadPlayerFactionFighter()
	{
		// Builds TemplateID 53.
		PlayerFaction_Fighter = new Ship.PropertiesTemplate();
		
		PlayerFaction_Fighter.Title = "Allied Fighter";
		PlayerFaction_Fighter.Description = "A fighter designed exclusively for your faction.";
		PlayerFaction_Fighter.HiringDescription = "Ships from your own faction are offered at a discount to you. This fighter is absurdly cheap!";
		// Index 53 in ShipsByTemplateID.
		PlayerFaction_Fighter.TemplateID = 53;
		PlayerFaction_Fighter.SizeIndicator = 1;
		// A plain 10000 rather than a product, equal to the Crate's price.
		PlayerFaction_Fighter.Price = 10000;
		PlayerFaction_Fighter.Class = "Fighter";
		PlayerFaction_Fighter.Hull = 60.0f;
		PlayerFaction_Fighter.Shields = 100.0f;
		// 0.0015f * 2.0f = 0.003, and MaxVel below is 1.6f * 2.0f = 3.2.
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
		// 1 * 5 = 5 floats, one centred group sized 2.5 by 2.5.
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
		PlayerFaction_Fighter.DeathBigExplosionType = Ship.DEATH_TYPE_SMALL_RED;
		
		// A single 3 for the single group.
		PlayerFaction_Fighter.Weapons = new int[] { 3 };
		
		// One all-zero group.
		PlayerFaction_Fighter.WeaponSlots = new float[] {
			0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f };
		
		PlayerFaction_Fighter.HulkTextures = null;
		PlayerFaction_Fighter.RequiresFullGame = true;
	}


    /**
     * Builds TemplateID 54.
     */
    private static void loadVakuBarge() {
        Vaku_Barge = new Ship.PropertiesTemplate();
        Vaku_Barge.Title = "Vaku Barge";
        Vaku_Barge.Description = "As befits a peaceful people, Vaku starships are not geared out for " +
                "war, but for trading. The barge, while slow, is an excellent " +
                "ship for bulk traders.";
        // Index 54 in ShipsByTemplateID.
        Vaku_Barge.TemplateID = 54;
        Vaku_Barge.SizeIndicator = 3;
        Vaku_Barge.Price = 390000;
        Vaku_Barge.Class = "Medium Cargo";
        Vaku_Barge.Hull = 300;
        Vaku_Barge.Shields = 400;
        Vaku_Barge.Accel = 0.001f;
        Vaku_Barge.Turn = 1.2f;
        // Space 450 at Mass 10.
        Vaku_Barge.Space = 450;
        Vaku_Barge.Mass = 10;
        Vaku_Barge.MaxVel = 1.4f;
        Vaku_Barge.TextureID = TextureStore.vakuBarge;
        Vaku_Barge.InitialScale = 64;
        Vaku_Barge.ShipyardMenuScale = 32;
        // exhaustTextureAtlas3 is used only by the two Vaku templates.
        Vaku_Barge.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas3;
        Vaku_Barge.ExhaustTextureStartHeight = 0;
        Vaku_Barge.ExhaustTextureWidth = 128;
        Vaku_Barge.NumExhaustTextures = 6;
        // 30 values in six rows of five, each row one group: pairs at ±0.18, ±0.33 and ±0.06, with
        // third values 0.9 or 0.8 and fourth values 0.7 or 0.5.
        Vaku_Barge.ExhaustData = new float[]{-0.18f,-0.78f,0.9f,0.7f,0,
                                             0.18f,-0.78f,0.9f,0.7f,0,
                                             -0.33f,-0.7f,0.8f,0.5f,0,
                                             0.33f,-0.7f,0.8f,0.5f,0,
                                             -0.06f,-0.73f,0.8f,0.5f,0,
                                             0.06f,-0.73f,0.8f,0.5f,0
        };
        // One circle with third value 45.
        Vaku_Barge.CollisionCircles = new float[]{0,0,45};
        Vaku_Barge.DeathTime = 1600;
        Vaku_Barge.DeathExplosionTextures = TextureStore.explosionAtlas;
        Vaku_Barge.DeathTextureStartHeight = 0;
        Vaku_Barge.DeathNumberOfTextures = 6;
        Vaku_Barge.DeathExplosionScale = 12f;
        Vaku_Barge.DeathBigExplosionType = Ship.DEATH_TYPE_MEDIUM_RED;
        // A single 4 for the single group.
        Vaku_Barge.Weapons = new int[]{4};
        // One group: second value -1, third -5, sixth 330.
        Vaku_Barge.WeaponSlots = new float[]{0,-1, -5, 0, 0, 330};
        Vaku_Barge.HulkTextures = null;
        Vaku_Barge.RequiresFullGame = false;
    }

    /**
     * Builds TemplateID 55, the last entry in ShipsByTemplateID.
     */
    private static void loadVakuCruiser() {
        Vaku_Cruiser = new Ship.PropertiesTemplate();
        Vaku_Cruiser.Title = "Vaku Cruiser";
        Vaku_Cruiser.Description = "As befits a peaceful people, Vaku starships are not generally geared out for " +
                "war, but for trading. The Cruiser does have a small armament however, " +
                "in addition to its collosal space.";
        // Index 55; a new template would take ID 56 and be appended after this one.
        Vaku_Cruiser.TemplateID = 55;
        Vaku_Cruiser.SizeIndicator = 5;
        Vaku_Cruiser.Price = 1300000;
        Vaku_Cruiser.Class = "Cargo Cruiser";
        Vaku_Cruiser.Hull = 400;
        Vaku_Cruiser.Shields = 700;
        Vaku_Cruiser.Accel = 0.0005f;
        Vaku_Cruiser.Turn =0.9f;
        // Space 1000, equal to the Heavy Freighter's.
        Vaku_Cruiser.Space = 1000;
        Vaku_Cruiser.Mass = 200;
        Vaku_Cruiser.MaxVel = 1.1f;
        Vaku_Cruiser.TextureID = TextureStore.vakuCruiser;
        Vaku_Cruiser.InitialScale = 128;
        // InitialScale 128 with ShipyardMenuScale only 32.
        Vaku_Cruiser.ShipyardMenuScale = 32;
        Vaku_Cruiser.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas3;
        Vaku_Cruiser.ExhaustTextureStartHeight = 0;
        Vaku_Cruiser.ExhaustTextureWidth = 128;
        Vaku_Cruiser.NumExhaustTextures = 6;
        // 70 floats, fourteen groups in seven mirrored pairs with first values from ±0.29 out to
        // ±0.71; this is the largest exhaust table in the file.
        Vaku_Cruiser.ExhaustData = new float[]{-0.29f, -0.45f, 0.45f, 0.35f, 0,
                                               0.29f, -0.45f, 0.45f, 0.35f, 0,
                                               -0.36f, -0.4f, 0.4f, 0.3f, 0,
                                               0.36f, -0.4f, 0.4f, 0.3f, 0,
                                               -0.43f, -0.32f, 0.4f, 0.25f, 0,
                                               0.43f, -0.32f, 0.4f, 0.25f, 0,
                                               -0.5f, -0.27f, 0.3f, 0.2f, 0,
                                               0.5f, -0.27f, 0.3f, 0.2f, 0,
                                               -0.57f, -0.27f, 0.3f, 0.2f,0,
                                               0.57f, -0.27f, 0.3f, 0.2f,0,
                                               -0.63f, -0.315f, 0.45f, 0.3f,0,
                                               0.63f, -0.315f, 0.45f, 0.3f,0,
                                               -0.71f, -0.27f, 0.4f, 0.25f,0,
                                               0.71f, -0.27f, 0.4f, 0.25f,0};
        // Seven triples in a row across the first axis at 0, ±30, ±60 and ±80, second value 0
        // throughout; third values fall from 40 at the centre to 15 at the ends.
        Vaku_Cruiser.CollisionCircles = new float[]{0,0,40,
                                                    -30,0,30,
                                                    30,0,30,
                                                    -60,0,30,
                                                    60,0,30,
                                                    -80,0,15,
                                                    80,0,15};
        Vaku_Cruiser.DeathTime = 1600;
        Vaku_Cruiser.DeathExplosionTextures = TextureStore.explosionAtlas;
        Vaku_Cruiser.DeathTextureStartHeight = 0;
        Vaku_Cruiser.DeathNumberOfTextures = 6;
        Vaku_Cruiser.DeathExplosionScale = 12f;
        // LARGE_RED with scale 12.
        Vaku_Cruiser.DeathBigExplosionType = Ship.DEATH_TYPE_LARGE_RED;
        // 15 for the 2-group, 46 and 46 for the two 4-groups.
        Vaku_Cruiser.Weapons = new int[]{15, 46, 46};
        // 18 floats: a 2-group at third value -12 with sixth value 330, then two 4-groups mirrored
        // at ±70 with third value -4.
        Vaku_Cruiser.WeaponSlots = new float[]{2, 0, -12, 0,0,330, 4, -70, -4, 0,0,0, 4,70, -4, 0,0,0};
        Vaku_Cruiser.HulkTextures = null;
        Vaku_Cruiser.RequiresFullGame = false;
    }

}
