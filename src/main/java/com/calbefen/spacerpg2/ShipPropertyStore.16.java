package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

/**
 * Holds the ship templates as static fields. Each field stays null until its loader runs, and
 * rerunning a loader replaces the template rather than editing it.
 */
public class ShipPropertyStore {
    public static Ship.PropertiesTemplate Vaku_Barge;
    public static Ship.PropertiesTemplate Vaku_Cruiser;

    /**
     * Copies the current TextureStore fields into the template when it runs, so TextureStore must
     * be set up first. Later changes to those fields do not reach this template.
     */
    private static void loadVakuBarge() {
        Vaku_Barge = new Ship.PropertiesTemplate();
        Vaku_Barge.Title = "Vaku Barge";
        Vaku_Barge.Description = "As befits a peaceful people, Vaku starships are not geared out for " +
                "war, but for trading. The barge, while slow, is an excellent " +
                "ship for bulk traders.";
        Vaku_Barge.TemplateID = 54;
        Vaku_Barge.SizeIndicator = 3;
        Vaku_Barge.Price = 390000;
        Vaku_Barge.Class = "Medium Cargo";
        Vaku_Barge.Hull = 300;
        Vaku_Barge.Shields = 400;
        Vaku_Barge.Accel = 0.001f;
        Vaku_Barge.Turn = 1.2f;
        Vaku_Barge.Space = 450;
        Vaku_Barge.Mass = 10;
        Vaku_Barge.MaxVel = 1.4f;
        Vaku_Barge.TextureID = TextureStore.vakuBarge;
        Vaku_Barge.InitialScale = 64;
        Vaku_Barge.ShipyardMenuScale = 32;
        Vaku_Barge.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas3;
        Vaku_Barge.ExhaustTextureStartHeight = 0;
        Vaku_Barge.ExhaustTextureWidth = 128;
        Vaku_Barge.NumExhaustTextures = 6;
        // Each exhaust entry is five floats, so these 30 values make six entries. The entries come
        // in mirrored pairs whose first value differs only in sign.
        Vaku_Barge.ExhaustData = new float[]{-0.18f,-0.78f,0.9f,0.7f,0,
                                             0.18f,-0.78f,0.9f,0.7f,0,
                                             -0.33f,-0.7f,0.8f,0.5f,0,
                                             0.33f,-0.7f,0.8f,0.5f,0,
                                             -0.06f,-0.73f,0.8f,0.5f,0,
                                             0.06f,-0.73f,0.8f,0.5f,0
        };
        // Each collision circle is three floats, so this is a single circle.
        Vaku_Barge.CollisionCircles = new float[]{0,0,45};
        Vaku_Barge.DeathTime = 1600;
        Vaku_Barge.DeathExplosionTextures = TextureStore.explosionAtlas;
        Vaku_Barge.DeathTextureStartHeight = 0;
        Vaku_Barge.DeathNumberOfTextures = 6;
        Vaku_Barge.DeathExplosionScale = 12f;
        Vaku_Barge.DeathBigExplosionType = 2;
        Vaku_Barge.Weapons = new int[]{4};
        // Each weapon takes six floats here. One entry in Weapons means six values, and the length
        // must stay six times the Weapons length.
        Vaku_Barge.WeaponSlots = new float[]{0,-1, -5, 0, 0, 330};
        Vaku_Barge.HulkTextures = null;
        Vaku_Barge.RequiresFullGame = false;
    }

    private static void loadVakuCruiser() {
        Vaku_Cruiser = new Ship.PropertiesTemplate();
        Vaku_Cruiser.Title = "Vaku Cruiser";
        Vaku_Cruiser.Description = "As befits a peaceful people, Vaku starships are not generally geared out for " +
                "war, but for trading. The Cruiser does have a small armament however, " +
                "in addition to its collosal space.";
        Vaku_Cruiser.TemplateID = 55;
        Vaku_Cruiser.SizeIndicator = 5;
        Vaku_Cruiser.Price = 1300000;
        Vaku_Cruiser.Class = "Cargo Cruiser";
        Vaku_Cruiser.Hull = 400;
        Vaku_Cruiser.Shields = 700;
        Vaku_Cruiser.Accel = 0.0005f;
        Vaku_Cruiser.Turn =0.9f;
        Vaku_Cruiser.Space = 1000;
        Vaku_Cruiser.Mass = 200;
        Vaku_Cruiser.MaxVel = 1.1f;
        Vaku_Cruiser.TextureID = TextureStore.vakuCruiser;
        Vaku_Cruiser.InitialScale = 128;
        Vaku_Cruiser.ShipyardMenuScale = 32;
        Vaku_Cruiser.ExhaustTexturesAtlas = TextureStore.exhaustTextureAtlas3;
        Vaku_Cruiser.ExhaustTextureStartHeight = 0;
        Vaku_Cruiser.ExhaustTextureWidth = 128;
        Vaku_Cruiser.NumExhaustTextures = 6;
        // 70 values make fourteen five-float entries, again in sign-mirrored pairs.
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
        // 21 values make seven three-float circles. Apart from the first, each circle with a
        // negative first value has a matching positive one.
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
        Vaku_Cruiser.DeathBigExplosionType = 4;
        Vaku_Cruiser.Weapons = new int[]{15, 46, 46};
        // Three Weapons entries need eighteen values, as three groups of six.
        Vaku_Cruiser.WeaponSlots = new float[]{2, 0, -12, 0,0,330, 4, -70, -4, 0,0,0, 4,70, -4, 0,0,0};
        Vaku_Cruiser.HulkTextures = null;
        Vaku_Cruiser.RequiresFullGame = false;
    }

}
