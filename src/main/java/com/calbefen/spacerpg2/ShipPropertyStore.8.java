package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

// Loaders that fill in the property templates for several independent and Inheritor ships.
public class ShipPropertyStore {

	// Independent Nightbird
	public static Ship.PropertiesTemplate Independent_Nightbird = null;
	/**
	 * This fills Independent_Nightbird with a fresh template. The field stays null until this
	 * runs, and a second call replaces the earlier object instead of editing it.
	 */
	private static void loadIndependentNightbird() {
		Independent_Nightbird = new Ship.PropertiesTemplate();

		//Data
		Independent_Nightbird.Title = "Excelsior Nightbird";
		// The trailing space in the first literal is what separates "one." from "Fast" once the
		// two parts are joined.
		Independent_Nightbird.Description = "The Excelsior Nightbird is a luxury independent vessel, and you want one. " +
				"Fast and heavily armed for its size, the salesman only nods at you. He knows the ship itself speaks louder than any words.";
		Independent_Nightbird.HiringDescription = "The captain is confident. He doesn't need to say much, the ship speaks for itself. As always though, it is a question of cost...";
		// TemplateID values in this file are 33, 34, 25 and 26, and none repeats. A new ship here
		// should take a number that is not already listed.
		Independent_Nightbird.TemplateID = 33; //CHANGE AS NEEDED
		Independent_Nightbird.SizeIndicator = 3;
		Independent_Nightbird.Price = 600000;

		//Properties
		Independent_Nightbird.Class = "Luxury Frigate";
		Independent_Nightbird.Hull = 230;
		Independent_Nightbird.Shields = 400;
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

		// Each exhaust is five floats, so the length is five times the exhaust count: 20 gives
		// four, one per line below. To change the count, resize the array and add or drop a whole
		// line.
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
		// This is a fixed value, unlike Nightblade and Bomber, so it does not follow InitialScale
		// if that is changed.
		Independent_Nightbird.DeathExplosionScale = 12.0f;
		Independent_Nightbird.DeathBigExplosionType = 2;

		//Weapons
		Independent_Nightbird.Weapons = new int[] {6, 6, 6, 3, 3}; //CHANGE AS NEEDED

		// There are six floats per slot and one slot per entry in Weapons: 30 floats for the five
		// weapons listed above. Add or remove a whole row of six together with its Weapons entry.
		Independent_Nightbird.WeaponSlots = new float[30];
		Independent_Nightbird.WeaponSlots[0] = 1; Independent_Nightbird.WeaponSlots[1] = 0; Independent_Nightbird.WeaponSlots[2] = 0; Independent_Nightbird.WeaponSlots[3] = 0; Independent_Nightbird.WeaponSlots[4] = 0; Independent_Nightbird.WeaponSlots[5] = 30;
		// This row and the next mirror each other: the second and fifth values differ only in
		// sign. Editing one side usually means the opposite sign on the other.
		Independent_Nightbird.WeaponSlots[6] = 1; Independent_Nightbird.WeaponSlots[7] = 30; Independent_Nightbird.WeaponSlots[8] = -23; Independent_Nightbird.WeaponSlots[9] = 0; Independent_Nightbird.WeaponSlots[10] = -30; Independent_Nightbird.WeaponSlots[11] = 120;
		Independent_Nightbird.WeaponSlots[12] = 1; Independent_Nightbird.WeaponSlots[13] = -30; Independent_Nightbird.WeaponSlots[14] = -23; Independent_Nightbird.WeaponSlots[15] = 0; Independent_Nightbird.WeaponSlots[16] = 30; Independent_Nightbird.WeaponSlots[17] = 120;
		Independent_Nightbird.WeaponSlots[18] = 0; Independent_Nightbird.WeaponSlots[19] = 15; Independent_Nightbird.WeaponSlots[20] = -15; Independent_Nightbird.WeaponSlots[21] = 0; Independent_Nightbird.WeaponSlots[22] = -90; Independent_Nightbird.WeaponSlots[23] = 210;
		Independent_Nightbird.WeaponSlots[24] = 0; Independent_Nightbird.WeaponSlots[25] = -15; Independent_Nightbird.WeaponSlots[26] = -15; Independent_Nightbird.WeaponSlots[27] = 0; Independent_Nightbird.WeaponSlots[28] = 90; Independent_Nightbird.WeaponSlots[29] = 210;

		// HulkTextures is set to null explicitly, as in the other three loaders.
		Independent_Nightbird.HulkTextures = null;
		//Menu flags
		Independent_Nightbird.RequiresFullGame = true; //CHANGE AS NEEDED
	}

	// Independent Nightblade
	public static Ship.PropertiesTemplate Independent_Nightblade = null;
	/**
	 * This loads Independent_Nightblade the same way: the field is null until the call, and each
	 * call assigns a new template.
	 */
	private static void loadIndependentNightblade() {
		Independent_Nightblade = new Ship.PropertiesTemplate();

		//Data
		Independent_Nightblade.Title = "Excelsior Nightblade";
		// The trailing space keeps "luxury" and "independent" apart after concatenation.
		Independent_Nightblade.Description = "The Excelsior Nightblade is the premier luxury " +
				"independent vessel. Fast, heavily armed, elegant. The salesman himself can't stop looking at the ship.";
		// The trailing space after "nods." is needed because the second literal starts straight
		// with "He".
		Independent_Nightblade.HiringDescription = "A real beauty of a ship, the captain only nods. "
				+ "He doesn't need to speak, a Nightblade must nearly be the perfect mercenary to hire... if you can afford one.";
		Independent_Nightblade.TemplateID = 34; //CHANGE AS NEEDED
		Independent_Nightblade.SizeIndicator = 4;
		Independent_Nightblade.Price = 929000;

		//Properties
		Independent_Nightblade.Class = "Luxury Cruiser";
		Independent_Nightblade.Hull = 290;
		Independent_Nightblade.Shields = 700;
		Independent_Nightblade.Accel = 0.005f;
		Independent_Nightblade.Turn = 1.7f;
		Independent_Nightblade.Space = 160;
		Independent_Nightblade.Mass = 200;
		Independent_Nightblade.MaxVel = 2.7f;

		//Render
		Independent_Nightblade.TextureID = TextureStore.independentShip16Nightblade; //CHANGE AS NEEDED
		Independent_Nightblade.InitialScale = 128;
		Independent_Nightblade.ShipyardMenuScale = 80;
		Independent_Nightblade.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
		Independent_Nightblade.ExhaustTextureStartHeight = 256;
		Independent_Nightblade.ExhaustTextureWidth = 128;
		Independent_Nightblade.NumExhaustTextures = 6;

		// These 30 floats are six exhausts of five values each. The last two lines sit at -0.6
		// rather than -0.69 in their second value.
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
		// This reads InitialScale set above, so it must stay after that assignment: 128 * 0.125
		// gives 16. Changing InitialScale also changes the explosion size.
		Independent_Nightblade.DeathExplosionScale = Independent_Nightblade.InitialScale * 0.125f;
		Independent_Nightblade.DeathBigExplosionType = 3;

		//Weapons
		Independent_Nightblade.Weapons = new int[] {1, 6, 6, 3, 3}; //CHANGE AS NEEDED

		// As with Nightbird, 30 floats give five six-value slots, one for each of the five entries
		// in Weapons.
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
	public static Ship.PropertiesTemplate Inheritor_Bomber = null;
	/**
	 * This loads Inheritor_Bomber, which is null before the call and is replaced by a new template
	 * on every call.
	 */
	private static void loadInheritorBomber() {
		Inheritor_Bomber = new Ship.PropertiesTemplate();

		//Data
		Inheritor_Bomber.Title = "I. Scout";
		Inheritor_Bomber.Description = "...";
		Inheritor_Bomber.TemplateID = 25; //CHANGE AS NEEDED
		Inheritor_Bomber.SizeIndicator = 1;
		Inheritor_Bomber.Price = 36000;

		//Properties
		Inheritor_Bomber.Class = "Fighter";
		Inheritor_Bomber.Hull = 70;
		Inheritor_Bomber.Shields = 110;
		Inheritor_Bomber.Accel = 0.005f;
		Inheritor_Bomber.Turn = 3;
		Inheritor_Bomber.Space = 100;
		Inheritor_Bomber.Mass = 20;
		Inheritor_Bomber.MaxVel = 3.5f;

		//Render
		Inheritor_Bomber.TextureID = TextureStore.inheritorScout; //CHANGE AS NEEDED
		Inheritor_Bomber.InitialScale = 16;
		Inheritor_Bomber.ShipyardMenuScale = 16;
		Inheritor_Bomber.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
		Inheritor_Bomber.ExhaustTextureStartHeight = 256;
		Inheritor_Bomber.ExhaustTextureWidth = 128;
		Inheritor_Bomber.NumExhaustTextures = 6;

		// These ten floats are two exhausts that differ only in the sign of the first value, which
		// keeps them mirrored.
		Inheritor_Bomber.ExhaustData = new float[10];
		Inheritor_Bomber.ExhaustData[0] = 0.2f; Inheritor_Bomber.ExhaustData[1] = -1.8f; Inheritor_Bomber.ExhaustData[2] = 2.0f; Inheritor_Bomber.ExhaustData[3] = 2.5f; Inheritor_Bomber.ExhaustData[4] = 0.0f;
		Inheritor_Bomber.ExhaustData[5] = -0.2f; Inheritor_Bomber.ExhaustData[6] = -1.8f; Inheritor_Bomber.ExhaustData[7] = 2.0f; Inheritor_Bomber.ExhaustData[8] = 2.5f; Inheritor_Bomber.ExhaustData[9] = 0.0f;

		//Collision
		Inheritor_Bomber.CollisionCircles = new float[] { 0, 0, 15 };

		//Death
		Inheritor_Bomber.DeathTime = 1000;
		Inheritor_Bomber.DeathExplosionTextures = TextureStore.explosionAtlas;
		Inheritor_Bomber.DeathTextureStartHeight = 128;
		Inheritor_Bomber.DeathNumberOfTextures = 6;
		// This is derived from InitialScale and must stay after it: 16 * 0.75 gives 12, the figure
		// Nightbird and Corvette write as a literal.
		Inheritor_Bomber.DeathExplosionScale = Inheritor_Bomber.InitialScale * 0.75f;
		Inheritor_Bomber.DeathBigExplosionType = 1; 

		//Weapons
		Inheritor_Bomber.Weapons = new int[] {11}; //CHANGE AS NEEDED

		// The single entry in Weapons gets a single six-float slot, and every value in it is zero
		// here.
		Inheritor_Bomber.WeaponSlots = new float[6];
		Inheritor_Bomber.WeaponSlots[0] = 0; Inheritor_Bomber.WeaponSlots[1] = 0; Inheritor_Bomber.WeaponSlots[2] = 0; Inheritor_Bomber.WeaponSlots[3] = 0; Inheritor_Bomber.WeaponSlots[4] = 0; Inheritor_Bomber.WeaponSlots[5] = 0;

		Inheritor_Bomber.HulkTextures = null;
		//Menu flags
		Inheritor_Bomber.RequiresFullGame = true; //CHANGE AS NEEDED
	}

	// Inheritor Corvette
	public static Ship.PropertiesTemplate Inheritor_Corvette = null;
	/**
	 * This loads Inheritor_Corvette, which is null before the call and is replaced by a new
	 * template on every call.
	 */
	private static void loadInheritorCorvette() {
		Inheritor_Corvette = new Ship.PropertiesTemplate();

		//Data
		Inheritor_Corvette.Title = "I. Corvette";
		Inheritor_Corvette.Description = "...";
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
		Inheritor_Corvette.InitialScale = 32;
		Inheritor_Corvette.ShipyardMenuScale = 32;
		Inheritor_Corvette.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
		Inheritor_Corvette.ExhaustTextureStartHeight = 256;
		Inheritor_Corvette.ExhaustTextureWidth = 128;
		Inheritor_Corvette.NumExhaustTextures = 6;

		// This is the same two-exhaust layout as the Bomber, mirrored at plus and minus 0.3.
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
		// This is a literal 12.0f and is not tied to the InitialScale of 32 above.
		Inheritor_Corvette.DeathExplosionScale = 12.0f;
		Inheritor_Corvette.DeathBigExplosionType = 1; 

		//Weapons
		Inheritor_Corvette.Weapons = new int[] {11}; //CHANGE AS NEEDED

		// This is one six-float slot for the one weapon listed. Only the third and sixth values
		// are non-zero.
		Inheritor_Corvette.WeaponSlots = new float[6];
		Inheritor_Corvette.WeaponSlots[0] = 0; Inheritor_Corvette.WeaponSlots[1] = 0; Inheritor_Corvette.WeaponSlots[2] = -10; Inheritor_Corvette.WeaponSlots[3] = 0; Inheritor_Corvette.WeaponSlots[4] = 0; Inheritor_Corvette.WeaponSlots[5] = 300;

		Inheritor_Corvette.HulkTextures = null;
		//Menu flags
		Inheritor_Corvette.RequiresFullGame = true; //CHANGE AS NEEDED
	}

}
