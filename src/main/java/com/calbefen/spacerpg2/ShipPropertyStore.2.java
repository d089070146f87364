package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

// Static templates for the Sovereign State ships, and the private methods that fill in each
// one's properties, including hull, movement, exhaust, collision, death and weapon data.
public class ShipPropertyStore
{
    /**
     * Each template stays null until its load method below runs, so code reading these fields must
     * not touch them before loading.
     */
    public static Ship.PropertiesTemplate SS_BlockadeRunner;
    public static Ship.PropertiesTemplate SS_Bomber;
    public static Ship.PropertiesTemplate SS_Corvette;
    public static Ship.PropertiesTemplate SS_Frigate;
    /**
     * Builds SS_BlockadeRunner from scratch. Calling it again replaces the field with a fresh
     * template rather than changing the old one.
     */
    private static void loadSSBlockadeRunner()
    {
        SS_BlockadeRunner = new Ship.PropertiesTemplate();
        SS_BlockadeRunner.Title = "SS. Blockade Runner";
        SS_BlockadeRunner.Description = "This unusual ship is actually a common sight in Sovereign State territory, as its large cargo hold and good speed open up many opportunities. It definitely isn't designed to go toe-to-toe with a significant enemy though.";
        // TemplateID values in this file run from 2 to 5, one per ship.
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
        SS_BlockadeRunner.Mass = 100f;
        SS_BlockadeRunner.MaxVel = 2.8f;
        // TextureStore values are read once, here. Reassigning a TextureStore field afterwards
        // does not change this template.
        SS_BlockadeRunner.TextureID = TextureStore.faction1BlockadeRunner;
        SS_BlockadeRunner.InitialScale = 128f;
        SS_BlockadeRunner.ShipyardMenuScale = 48f;

        //ExhaustSources values
        SS_BlockadeRunner.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        SS_BlockadeRunner.ExhaustTextureStartHeight = 0;
        SS_BlockadeRunner.ExhaustTextureWidth = 128;
        SS_BlockadeRunner.NumExhaustTextures = 6;
        // ExhaustData holds five floats per exhaust source, so 5*7 gives seven sources at offsets
        // 0, 5, 10 and so on up to 30. Adding a source means growing this size, because writing
        // index 35 into a length-35 array throws ArrayIndexOutOfBoundsException.
        SS_BlockadeRunner.ExhaustData = new float[5*7];
        // First source, values 0 to 4. The fifth value is 0 in every source in this file.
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
        // CollisionCircles takes three floats per circle, so 5*3 gives five circles. The first
        // value stays 0 while the second steps from 60 down to -50.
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
        SS_BlockadeRunner.DeathBigExplosionType = 2;

        //Weapons
        SS_BlockadeRunner.Weapons = new int[2*2];
        // Four weapon entries. In every ship here, WeaponSlots is six times as long as Weapons
        // (8*3 = 24 = 4*6).
        SS_BlockadeRunner.Weapons[0] = 6;
        SS_BlockadeRunner.Weapons[1] = 6;
        SS_BlockadeRunner.Weapons[2] = 3;
        SS_BlockadeRunner.Weapons[3] = 3;

        //WeaponSlots
        SS_BlockadeRunner.WeaponSlots = new float[8*3];
        // Indexes must stay below 24. Adding a weapon needs both arrays grown together.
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
        // The hulk texture value is copied into the array when this runs, so TextureStore must
        // already hold its final value. Later changes there don't reach this array.
        SS_BlockadeRunner.HulkTextures[0] = TextureStore.faction1BlockadeRunner_Hulk;
        SS_BlockadeRunner.RequiresFullGame = true;
    }
    private static void loadSSFrigate()
    {
        SS_Frigate = new Ship.PropertiesTemplate();
        SS_Frigate.Title = "SS. Frigate";
        SS_Frigate.Description = "The Frigate is a backbone of the SS Navy but fulfills more of a support role, with its impressive dual torpedo launchers giving great long range power for its size.";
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
        // Frigate sets no ShipyardMenuScale, unlike Blockade Runner and Bomber, so it keeps
        // whatever value PropertiesTemplate gives it.
        SS_Frigate.InitialScale = 64f;

        //ExhaustSources values
        SS_Frigate.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        SS_Frigate.ExhaustTextureStartHeight = 0;
        SS_Frigate.ExhaustTextureWidth = 128;
        SS_Frigate.NumExhaustTextures = 6;
        // Six sources of five floats each, at offsets 0 to 25.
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

        // A single circle of three floats, so the size is 1*3.
        SS_Frigate.CollisionCircles[0] = 0;
        SS_Frigate.CollisionCircles[1] = 0;
        SS_Frigate.CollisionCircles[2] = 34;


        //DeathExplosion
        SS_Frigate.DeathTime = 2000;
        SS_Frigate.DeathExplosionTextures = TextureStore.explosionAtlas;
        SS_Frigate.DeathTextureStartHeight = 0;
        SS_Frigate.DeathNumberOfTextures = 6;
        SS_Frigate.DeathExplosionScale = 16f;
        SS_Frigate.DeathBigExplosionType = 2;

        //Weapons
        SS_Frigate.Weapons = new int[2*2];
        SS_Frigate.Weapons[0] = 3;
        SS_Frigate.Weapons[1] = 3;
        SS_Frigate.Weapons[2] = 42;
        SS_Frigate.Weapons[3] = 42;

        //WeaponSlots
        SS_Frigate.WeaponSlots = new float[8*3];
        // Same six-floats-per-weapon ratio: four entries, 24 floats. Count by index rather than by
        // the blank-line groups below, which hold 5, 6, 6 and 7 values.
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
        // HulkTextures is null for Frigate, Corvette and Bomber but a one-element array for the
        // Blockade Runner. Readers of this field have to accept both.
        SS_Frigate.RequiresFullGame = true;
    }
    private static void loadSSCorvette()
    {
        SS_Corvette = new Ship.PropertiesTemplate();
        SS_Corvette.Title = "SS. Corvette";
        SS_Corvette.Description = "The primary patrol and law enforcement vessel used by the SS Navy, these corvettes are a common sight. A typical corvette - fast, but lightly armed.";
        SS_Corvette.TemplateID = 4;
        SS_Corvette.SizeIndicator = 3;
        SS_Corvette.Price = 170000;
        SS_Corvette.Class = "Corvette";

        //BaseShip values
        SS_Corvette.Hull = 125f;
        SS_Corvette.Shields = 160f;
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
        // Four sources, offsets 0 to 15.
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

        // Two circles, the first value 0 in both and the second at -10 and 10.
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
        SS_Corvette.DeathBigExplosionType = 2;

        //Weapons
        SS_Corvette.Weapons = new int[1*2];
        // Two weapon entries, matched by twelve WeaponSlots floats (4*3 = 2*6).
        SS_Corvette.Weapons[0] = 3;
        SS_Corvette.Weapons[1] = 3;

        //WeaponSlots
        SS_Corvette.WeaponSlots = new float[4*3];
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
    private static void loadSSBomber()
    {
        SS_Bomber = new Ship.PropertiesTemplate();
        SS_Bomber.Title = "SS. Bomber";
        SS_Bomber.Description = "A relatively sturdy fighter, the SS Bomber has a good reputation. You do find your eyes drifting over to larger ships though...";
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
        SS_Bomber.InitialScale = 16f;
        SS_Bomber.ShipyardMenuScale = 16f;

        //ExhaustSources values
        SS_Bomber.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        SS_Bomber.ExhaustTextureStartHeight = 0;
        SS_Bomber.ExhaustTextureWidth = 128;
        SS_Bomber.NumExhaustTextures = 6;
        // Two sources. The second mirrors the first across zero in its first value (-0.2 and 0.2).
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
        SS_Bomber.CollisionCircles[0] = 0;
        SS_Bomber.CollisionCircles[1] = 0;
        SS_Bomber.CollisionCircles[2] = 20;


        //DeathExplosion
        SS_Bomber.DeathTime = 1000;
        SS_Bomber.DeathExplosionTextures = TextureStore.explosionAtlas;
        SS_Bomber.DeathTextureStartHeight = 0;
        SS_Bomber.DeathNumberOfTextures = 6;
        SS_Bomber.DeathExplosionScale = 12f;
        // Bomber is the only ship here with DeathTime 1000 and DeathBigExplosionType 0. The others
        // use 2000 and 2.
        SS_Bomber.DeathBigExplosionType = 0;

        //Weapons
        SS_Bomber.Weapons = new int[1];
        // A single weapon entry. WeaponSlots below gives it six floats (2*3), all zero.
        SS_Bomber.Weapons[0] = 3;

        //WeaponSlots
        SS_Bomber.WeaponSlots = new float[2*3];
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
}
