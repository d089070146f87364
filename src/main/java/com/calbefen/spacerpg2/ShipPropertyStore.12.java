package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

/**
 * Holds one static template per ship. Each field stays null until its private load method runs.
 * Several arrays in a template have to stay in step with each other. WeaponSlots needs six floats
 * for each entry in Weapons. ExhaustData needs five floats per exhaust, and CollisionCircles needs
 * three per circle.
 */
public class ShipPropertyStore
{
    // Each template contains all of the information we need to load a particular ship
    public static Ship.PropertiesTemplate SS_Cruiser_Mora;
    public static Ship.PropertiesTemplate SS_BlockadeRunner_Mora;
    public static Ship.PropertiesTemplate SS_Frigate_Mora;

    /**
     * Builds the cruiser template. It has four exhausts, five collision circles and seven weapon
     * slots.
     */
    private static void loadSSCruiser_Mora()
    {
        // Each call makes a new object, so calling this again replaces the template. Code that
        // kept the old reference still sees the old values.
        SS_Cruiser_Mora = new Ship.PropertiesTemplate ();

        SS_Cruiser_Mora.Title = "SS. Cruiser";
        SS_Cruiser_Mora.Description = "The Sovereign States Cruiser is an all-round good warship, significantly cheaper than a full battleship but designed for less serious conditions...";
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
        // The 20 floats hold four exhausts. Exhaust k starts at index 5k, so the fourth one starts
        // at index 15. Adding an exhaust means growing the array by 5.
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

        // The collision array above has 15 floats, giving five circles along the centre line. At
        // scale 1 their outer edges reach y = 50 + 25 = 75 at one end and y = -50 - 20 = -70 at
        // the other.
        SS_Cruiser_Mora.DeathTime = 2000;
        SS_Cruiser_Mora.DeathExplosionTextures = TextureStore.explosionAtlas;
        SS_Cruiser_Mora.DeathTextureStartHeight = 0;
        SS_Cruiser_Mora.DeathNumberOfTextures = 6;
        SS_Cruiser_Mora.DeathExplosionScale = 32;
        SS_Cruiser_Mora.DeathBigExplosionType = 2;

        // Weapon types the ship takes, one per weapon slot, in slot order
        SS_Cruiser_Mora.Weapons = new int[]{  6, 6, 6,
                                      3, 3,
                                      42, 42 };
        // Six values per weapon slot
        SS_Cruiser_Mora.WeaponSlots = new float[21 * 2];

        // Weapons has seven entries, so this array needs 7 × 6 = 42 floats, written as 21 * 2.
        // Slot i uses indices 6i to 6i + 5. For example, the third entry (type 6) uses indices 12
        // to 17, and the first 42 uses indices 30 to 35. Adding or removing a weapon means
        // changing both arrays together.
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

        // This copies the int held in the TextureStore field at the moment this method runs.
        SS_Cruiser_Mora.HulkTextures = new int[] { TextureStore.faction1CruiserMora_Hulk };

        // Is it available to the free game or only the paid one?
        SS_Cruiser_Mora.RequiresFullGame = true;
    }

    /**
     * Builds the blockade runner template. It has seven exhausts, five collision circles and four
     * weapon slots.
     */
    private static void loadSSBlockadeRunner_Mora()
    {
        // This is a new object on every call, as with the cruiser.
        SS_BlockadeRunner_Mora = new Ship.PropertiesTemplate ();

        SS_BlockadeRunner_Mora.Title = "SS. Blockade Runner";
        SS_BlockadeRunner_Mora.Description = "This unusual ship is actually a common sight in Sovereign State territory, as its large cargo hold and good speed open up many opportunities. It definitely isn't designed to go toe-to-toe with a significant enemy though.";
        SS_BlockadeRunner_Mora.TemplateID = 41;
        SS_BlockadeRunner_Mora.SizeIndicator = 4;
        SS_BlockadeRunner_Mora.Price = 900000;
        SS_BlockadeRunner_Mora.Class = "Fast Cruiser";
        SS_BlockadeRunner_Mora.Hull = 450;
        SS_BlockadeRunner_Mora.Shields = 650;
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
        // The 35 floats hold seven exhausts, five values each. The seventh exhaust starts at index
        // 30.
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

        // The five circles above reach the same extremes as the cruiser's, y = 60 + 15 = 75 and y
        // = -50 - 20 = -70. Their radii are only 15 to 20 instead of 20 to 35.
        SS_BlockadeRunner_Mora.DeathTime = 2000;
        SS_BlockadeRunner_Mora.DeathExplosionTextures = TextureStore.explosionAtlas;
        SS_BlockadeRunner_Mora.DeathTextureStartHeight = 0;
        SS_BlockadeRunner_Mora.DeathNumberOfTextures = 6;
        SS_BlockadeRunner_Mora.DeathExplosionScale = 32;
        SS_BlockadeRunner_Mora.DeathBigExplosionType = 2;

        // Weapon types the ship takes, one per weapon slot, in slot order
        SS_BlockadeRunner_Mora.Weapons = new int[]{  6, 6,
                                         3, 3};
        // Six values per weapon slot
        SS_BlockadeRunner_Mora.WeaponSlots = new float[12 * 2];

        // Weapons has four entries, so this array needs 4 × 6 = 24 floats, written as 12 * 2. The
        // two type 3 weapons take the slots that start at indices 12 and 18.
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

        SS_BlockadeRunner_Mora.HulkTextures = new int[] { TextureStore.faction1BlockadeRunner_Hulk };

        // Is it available to the free game or only the paid one?
        SS_BlockadeRunner_Mora.RequiresFullGame = true;
    }

    /**
     * Builds the frigate template. It has six exhausts, one collision circle and four weapon
     * slots.
     */
    private static void loadSSFrigate_Mora()
    {
        SS_Frigate_Mora = new Ship.PropertiesTemplate ();

        SS_Frigate_Mora.Title = "SS. Frigate";
        SS_Frigate_Mora.Description = "The Frigate is a backbone of the SS Navy but fulfills more of a support role, with its impressive dual torpedo launchers giving great long range power for its size.";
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
        // The 30 floats hold six exhausts, five values each. The sixth exhaust starts at index 25.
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

        // The single circle above has radius 34 and sits at the centre. At scale 1 the whole ship
        // therefore collides as a disc 68 units across.
        SS_Frigate_Mora.DeathTime = 2000;
        SS_Frigate_Mora.DeathExplosionTextures = TextureStore.explosionAtlas;
        SS_Frigate_Mora.DeathTextureStartHeight = 0;
        SS_Frigate_Mora.DeathNumberOfTextures = 6;
        SS_Frigate_Mora.DeathExplosionScale = 16;
        SS_Frigate_Mora.DeathBigExplosionType = 2;

        // Weapon types the ship takes, one per weapon slot, in slot order
        SS_Frigate_Mora.Weapons = new int[]{  3, 3,
                                  42, 42 };
        // Six values per weapon slot
        SS_Frigate_Mora.WeaponSlots = new float[12 * 2];

        // Weapons has four entries, so this array needs 4 × 6 = 24 floats. The two type 42 weapons
        // match the slots starting at indices 12 and 18, and the two type 3 weapons match the
        // slots starting at 0 and 6.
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


        // This is null, where the other two templates get a one-element array. Anything that reads
        // HulkTextures for this ship has to handle null.
        SS_Frigate_Mora.HulkTextures = null;

        // Is it available to the free game or only the paid one?
        SS_Frigate_Mora.RequiresFullGame = true;
    }
}
