package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

/**
 * Holds one static Ship.PropertiesTemplate per ship model. Each field stays null until its private
 * load method runs, and each call to that method replaces the field with a new template.
 */
public class ShipPropertyStore {


    //ship models
    public static Ship.PropertiesTemplate Independent_HeavyFreighter;
    public static Ship.PropertiesTemplate Inheritor_HighBattleship;

    /**
     * Fills the battleship template. The array sizes must agree with the data written into them.
     * ExhaustData holds 10 groups of 5 floats. CollisionCircles holds 4 groups of 3: two of width
     * 64 at (32, -20) and (-32, -20), and two of width 10 at (-64, 64) and (64, 64). WeaponSlots
     * holds 13 groups of 6, one per Weapons entry.
     */
    private static void loadInheritorHighBattleship() {
        Inheritor_HighBattleship = new Ship.PropertiesTemplate();
        Inheritor_HighBattleship.Title = "I. Battleship";
        Inheritor_HighBattleship.Description = "...";
        Inheritor_HighBattleship.TemplateID = 30;
        Inheritor_HighBattleship.SizeIndicator = 4;
        Inheritor_HighBattleship.Price = 1200000;
        Inheritor_HighBattleship.Class = "High Battleship";
        Inheritor_HighBattleship.Hull = 700;
        Inheritor_HighBattleship.Shields = 1380;
        Inheritor_HighBattleship.Accel = 0.003f;
        Inheritor_HighBattleship.Turn = 1.2f;
        Inheritor_HighBattleship.Space = 100;
        Inheritor_HighBattleship.Mass = 20;
        Inheritor_HighBattleship.MaxVel = 1.8f;
        Inheritor_HighBattleship.TextureID = TextureStore.inheritorBattleship;
        // 2 * 64 = 128, twice the ShipyardMenuScale of 64 set on the next line.
        Inheritor_HighBattleship.InitialScale = 2 * 64;
        Inheritor_HighBattleship.ShipyardMenuScale = 64;
        Inheritor_HighBattleship.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas2;
        Inheritor_HighBattleship.ExhaustTextureStartHeight = 256;
        Inheritor_HighBattleship.ExhaustTextureWidth = 128;
        Inheritor_HighBattleship.NumExhaustTextures = 6;
        // ExhaustBehindShip is set only in this template; the freighter leaves it at the
        // template's default.
        Inheritor_HighBattleship.ExhaustBehindShip = true;
        // Ten exhausts of five floats give 50 entries, indices 0 to 49. Adding an exhaust means
        // growing this size too, or the write past 49 throws ArrayIndexOutOfBoundsException.
        Inheritor_HighBattleship.ExhaustData = new float[10 * 5];//5 floats per exhaust
        // Exhausts come in mirror pairs. The first value of one is the negation of another's (0.37
        // here and -0.37 at index 30), and the other four values match. Move both members of a
        // pair together.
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
        // The fourth value is 0.55 for the 0.18 and 0.42 pairs and 0.45 for every other exhaust.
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

        Inheritor_HighBattleship.DeathTime = 2500;
        Inheritor_HighBattleship.DeathExplosionTextures = TextureStore.explosionAtlas;
        Inheritor_HighBattleship.DeathTextureStartHeight = 128;
        Inheritor_HighBattleship.DeathNumberOfTextures = 6;
        Inheritor_HighBattleship.DeathExplosionScale = 32;
        Inheritor_HighBattleship.DeathBigExplosionType = 5;

        // Thirteen entries, runs of equal values sized 2, 4, 2, 3 and 2. WeaponSlots below is
        // sized for exactly this count, so adding or removing an entry means resizing and
        // refilling it.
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

        // 13 * 6 = 78 floats, indices 0 to 77. The value written at the start of each slot is 0
        // for the first six slots, 2 for the next five and 4 for the last two.
        Inheritor_HighBattleship.WeaponSlots = new float[13 * 6];
        //X		Y		firingAngle		restAngle (where it returns to)		absoluteRestingAngle		firingArc

        //X
        Inheritor_HighBattleship.WeaponSlots[0] = 0;
        // Slots come in mirror pairs: the second float flips sign (-58 here, 58 in the next slot),
        // and so does a nonzero fifth float (-90 and 90, 30 and -30). The remaining floats match
        // within the pair.
        Inheritor_HighBattleship.WeaponSlots[1] = -58;
        Inheritor_HighBattleship.WeaponSlots[2] = 75.0f;
        // The fourth float is 0 in every slot of both templates.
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
        // This slot has a second value of 0 and no mirrored partner.
        Inheritor_HighBattleship.WeaponSlots[49] = 0;
        Inheritor_HighBattleship.WeaponSlots[50] = -64;
        Inheritor_HighBattleship.WeaponSlots[51] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[52] = 0;
        Inheritor_HighBattleship.WeaponSlots[53] = 150; //turret firing arc
        //X
        Inheritor_HighBattleship.WeaponSlots[54] = 2;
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
        Inheritor_HighBattleship.WeaponSlots[67] = 53;
        Inheritor_HighBattleship.WeaponSlots[68] = 10;
        Inheritor_HighBattleship.WeaponSlots[69] = 0; //restHeading
        Inheritor_HighBattleship.WeaponSlots[70] = 0; //absolute resting heading
        // Only the last two slots have a final value of 0; every other slot in this template has
        // 120 or more.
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

        // True here and false for the freighter.
        Inheritor_HighBattleship.RequiresFullGame = true;
    }

    /**
     * Fills the freighter template with the same layout. It has 6 exhausts, 5 collision circles
     * along X = 0 from Y = 70 to Y = -60, and 3 weapon slots.
     */
    private static void loadIndependentHeavyFreighter() {
        Independent_HeavyFreighter = new Ship.PropertiesTemplate();
        Independent_HeavyFreighter.Title = "SFS. H Freighter";
        Independent_HeavyFreighter.Description = "The Star Freight System's Heavy Freighter is the mother of all trading vessels. It is pricy, but can carry huge volume, and has a large turret for defence.";
        Independent_HeavyFreighter.TemplateID = 35;
        Independent_HeavyFreighter.SizeIndicator = 5;
        Independent_HeavyFreighter.Price = 1100000;
        Independent_HeavyFreighter.Class = "Heavy Cargo";
        Independent_HeavyFreighter.Hull = 400;
        Independent_HeavyFreighter.Shields = 600;
        Independent_HeavyFreighter.Accel = 0.0005f;
        Independent_HeavyFreighter.Turn = 0.8f;
        Independent_HeavyFreighter.Space = 1000;
        Independent_HeavyFreighter.Mass = 100;
        Independent_HeavyFreighter.MaxVel = 1.3f;
        Independent_HeavyFreighter.TextureID = TextureStore.independentShip17HeavyFreighter;
        Independent_HeavyFreighter.InitialScale = 2 * 64;
        // 4 * 16 = 64, the same menu scale as the battleship.
        Independent_HeavyFreighter.ShipyardMenuScale = 4 * 16;
        // Uses exhaustTextureAtlas1, while the battleship uses exhaustTextureAtlas2 with the same
        // start height, width and count.
        Independent_HeavyFreighter.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas1;
        Independent_HeavyFreighter.ExhaustTextureStartHeight = 256;
        Independent_HeavyFreighter.ExhaustTextureWidth = 128;
        Independent_HeavyFreighter.NumExhaustTextures = 6;
        // Six exhausts of five floats give 30 entries, indices 0 to 29.
        Independent_HeavyFreighter.ExhaustData = new float[6 * 5];//5 floats per exhaust
        // Exhausts are paired by the sign of the first value, with offsets -0.16 and 0.18, -0.22
        // and 0.24, and -0.1 and 0.11. Flipping the sign of one value does not reproduce its
        // partner. The last pair uses 0.35 for the fourth value instead of 0.4.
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

        Independent_HeavyFreighter.DeathTime = 2600;
        Independent_HeavyFreighter.DeathExplosionTextures = TextureStore.explosionAtlas;
        // Starts at 0 in the same explosion atlas where the battleship starts at 128; both use 6
        // textures.
        Independent_HeavyFreighter.DeathTextureStartHeight = 0;
        Independent_HeavyFreighter.DeathNumberOfTextures = 6;
        Independent_HeavyFreighter.DeathExplosionScale = 18;
        Independent_HeavyFreighter.DeathBigExplosionType = 0;

        // Three entries, one per 6-float slot in WeaponSlots below (6 * 3 = 18 floats, indices 0
        // to 17).
        Independent_HeavyFreighter.Weapons = new int[] {
                0,
                3,
                3
        };

        Independent_HeavyFreighter.WeaponSlots = new float[6 * 3];
        //X		Y		firingAngle		restAngle (where it returns to)		absoluteRestingAngle		firingArc

        //X
        Independent_HeavyFreighter.WeaponSlots[0] = 2;
        // The first slot has a starting value of 2 and a second value of 2. The other two start
        // with 0 and mirror each other on the second value (27 and -27), with fifth values -90 and
        // 90.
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

}
