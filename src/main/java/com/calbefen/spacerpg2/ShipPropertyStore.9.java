package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

// Static templates for the Inheritor line of ships (Frigate, Light Cruiser, Heavy Cruiser)
// and the loader methods that fill them in.
public class ShipPropertyStore {

    /**
     * These fields are null until the matching private loader has run.
     */
    public static Ship.PropertiesTemplate Inheritor_Frigate;
    public static Ship.PropertiesTemplate Inheritor_LightCruiser;
    public static Ship.PropertiesTemplate Inheritor_HeavyCruiser;

    private static void loadInheritorFrigate() {
        // Load inheritor frigate attributes
        Inheritor_Frigate = new Ship.PropertiesTemplate();
        Inheritor_Frigate.Title = "I. Frigate";
        Inheritor_Frigate.Description = "...";
        // The three Inheritor templates use the consecutive IDs 27, 28 and 29.
        Inheritor_Frigate.TemplateID = 27;
        Inheritor_Frigate.SizeIndicator = 2;
        Inheritor_Frigate.Price = 400000;
        Inheritor_Frigate.Class = "Frigate";
        // Hull and Shields rise by 100 per step across the line: 200/380, 300/480 and 400/580.
        Inheritor_Frigate.Hull = 200;
        Inheritor_Frigate.Shields = 380;
        Inheritor_Frigate.Accel = 0.005f;
        Inheritor_Frigate.Turn = 2.1f;
        Inheritor_Frigate.Space = 100.0f;
        Inheritor_Frigate.Mass = 20.0f;
        Inheritor_Frigate.MaxVel = 2.8f;
        // TextureStore fields are read when this loader runs, so they must already hold their
        // final values. A later reassignment of a TextureStore field does not reach the template.
        Inheritor_Frigate.TextureID = TextureStore.inheritorFrigate;
        Inheritor_Frigate.InitialScale = 64;
        Inheritor_Frigate.ShipyardMenuScale = 64;
        Inheritor_Frigate.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
        Inheritor_Frigate.ExhaustTextureStartHeight = 256;
        Inheritor_Frigate.ExhaustTextureWidth = 128;
        Inheritor_Frigate.NumExhaustTextures = 6;
        // ExhaustData is written as groups of five floats, with three groups here (15 = 3 × 5).
        // Any index left unassigned after a resize stays 0.0f, the default for a new float array.
        Inheritor_Frigate.ExhaustData = new float[15];
        // The first two groups differ only in the sign of their first value (0.13 and -0.13).
        // Changing one side without its mirror breaks the symmetry.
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
        Inheritor_Frigate.CollisionCircles = new float[] {0,10,25, 0,-15,35 };
        Inheritor_Frigate.DeathTime = 1200;
        Inheritor_Frigate.DeathExplosionTextures = TextureStore.explosionAtlas;
        Inheritor_Frigate.DeathTextureStartHeight = 128;
        Inheritor_Frigate.DeathNumberOfTextures = 6;
        Inheritor_Frigate.DeathExplosionScale = 16;
        Inheritor_Frigate.DeathBigExplosionType = 3;
        Inheritor_Frigate.Weapons = new int[] { 11, 11, 9 };
        // WeaponSlots holds six floats per weapon, in the same order as Weapons. There are three
        // weapons here, so 18 = 3 × 6. Adding a weapon means adding an entry to Weapons and six
        // values here, or the two arrays fall out of step.
        Inheritor_Frigate.WeaponSlots = new float[18];
        // Slots 0 and 1 mirror each other: their second values are 22 and -22, and their fifth
        // values are -60 and 60.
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
        // HulkTextures is left null for the frigate and the light cruiser, while the heavy cruiser
        // sets a one-element array. Code reading this field therefore sees both forms.
        Inheritor_Frigate.HulkTextures = null;
        Inheritor_Frigate.RequiresFullGame = true;
    }

    private static void loadInheritorLightCruiser() {
        // Load inheritor light cruiser attributes
        Inheritor_LightCruiser = new Ship.PropertiesTemplate();
        Inheritor_LightCruiser.Title = "I. Light Cruiser";
        Inheritor_LightCruiser.Description = "...";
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
        // InitialScale is 128 here, but ShipyardMenuScale stays at 64. The frigate uses 64 for
        // both.
        Inheritor_LightCruiser.InitialScale = 128;
        Inheritor_LightCruiser.ShipyardMenuScale = 64;
        Inheritor_LightCruiser.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
        Inheritor_LightCruiser.ExhaustTextureStartHeight = 256;
        Inheritor_LightCruiser.ExhaustTextureWidth = 128;
        Inheritor_LightCruiser.NumExhaustTextures = 6;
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
        Inheritor_LightCruiser.CollisionCircles = new float[] {0,25,20, 0,-15,30 };
        Inheritor_LightCruiser.DeathTime = 1200;
        Inheritor_LightCruiser.DeathExplosionTextures = TextureStore.explosionAtlas;
        Inheritor_LightCruiser.DeathTextureStartHeight = 128;
        Inheritor_LightCruiser.DeathNumberOfTextures = 6;
        Inheritor_LightCruiser.DeathExplosionScale = 16;
        Inheritor_LightCruiser.DeathBigExplosionType = 5;
        Inheritor_LightCruiser.Weapons = new int[] { 16, 11, 10, 10 };
        // OtherWeapons has the same length as Weapons and differs only in its last entry, which is
        // 12 instead of 10. The frigate never assigns OtherWeapons.
        Inheritor_LightCruiser.OtherWeapons = new int[] { 16, 11, 10, 12 };
        // There are four weapons, so 24 = 4 × 6 slot values. Weapons and OtherWeapons both have
        // four entries to match.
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

    private static void loadInheritorHeavyCruiser() {
        // Load inheritor heavy cruiser attributes
        Inheritor_HeavyCruiser = new Ship.PropertiesTemplate();
        Inheritor_HeavyCruiser.Title = "I. Heavy Cruiser";
        Inheritor_HeavyCruiser.Description = "...";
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
        // There are five exhaust groups, so 25 = 5 × 5. The last two groups repeat the first two,
        // except that the first value is ±0.12 and the fourth is 0.55.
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
        Inheritor_HeavyCruiser.CollisionCircles = new float[] {0,25,20, 0,-15,35 };
        // The heavy cruiser's DeathTime is 2000, against 1200 for the two smaller ships. Its
        // DeathExplosionScale is also doubled, from 16 to 32.
        Inheritor_HeavyCruiser.DeathTime = 2000;
        Inheritor_HeavyCruiser.DeathExplosionTextures = TextureStore.explosionAtlas;
        Inheritor_HeavyCruiser.DeathTextureStartHeight = 128;
        Inheritor_HeavyCruiser.DeathNumberOfTextures = 6;
        Inheritor_HeavyCruiser.DeathExplosionScale = 32;
        Inheritor_HeavyCruiser.DeathBigExplosionType = 5;
        Inheritor_HeavyCruiser.Weapons = new int[] { 11, 11, 11, 11, 10, 12, 12, 45 };
        // This differs from Weapons only at positions 0 and 2, which hold 16 instead of 11. Both
        // arrays have eight entries.
        Inheritor_HeavyCruiser.OtherWeapons = new int[] { 16, 11, 16, 11, 10, 12, 12, 45 };
        // There are eight weapons, so 48 = 8 × 6 slot values. The last group starts at index 42 =
        // 7 × 6.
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
        Inheritor_HeavyCruiser.HulkTextures = new int[] { TextureStore.inheritorHeavyCruiser_Hulk };
        Inheritor_HeavyCruiser.RequiresFullGame = true;
    }

}
