/*
 * Turns a numeric weapon id into a configured Weapon mounted on a given ship. The one static
 * method switches on the id and builds one of several weapon classes: OmniFiringProjectileWeapon,
 * OmniPatternFiringProjectileWeapon, OmniBeamWeapon, PDBeamWeapon, TorpedoWeapon or
 * PhaseTorpedoWeapon. Each is built from the caller's placement values plus constants fixed per
 * id, then subclass fields are tuned and render nodes may be attached for a fire graphic and a
 * cooldown graphic. Those nodes sit three depth steps above the ship and start hidden; nothing
 * here makes them visible.
 */
package com.calbefen.spacerpg2.weapons;

import android.graphics.PointF;

import com.calbefen.game.TextureArrayAnimator;
import com.calbefen.game.TextureStore;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.objects.Projectile;
import com.calbefen.spacerpg2.objects.Ship;
import com.calbefen.spacerpg2.objects.Torpedo;
import com.calbefen.spacerpg2.objects.Weapon;

// Builds the weapon for a ship slot from its weapon id; unknown ids give null.
public class WeaponFactory {

    /**
     * The caller's state, ship, pos and rotation go unchanged into every constructor, and
     * centerArc and arc go to every case below id 40, but the launcher cases 40 to 46 take neither
     * arc value. The ship is read directly for its Depth in ids 0 to 2, 6 to 10, 13 to 15 and 18
     * to 20, so a null ship throws there before any weapon is returned. Every call builds new
     * objects; nothing is cached or shared between ships or between calls.
     */
    public static Weapon GetWeaponForShip (GalacticGameState state, Ship ship, PointF pos, float rotation, float centerArc, float arc, int weaponID)
    {
        // Stays null unless a case assigns it, so any id without a case returns null: negative
        // ids, 21 through 39, and anything above 46.
        Weapon newWeapon = null;
        // Ids 0 to 20 are turrets and beams configured inline, and ids 40 to 46 are torpedo
        // launchers. Within a family, cases differ only in the textures, numeric constants and
        // template passed in, plus a few field tweaks after construction.
        switch (weaponID)
        {
            // Id 0 is a large turret with body size 32, the first projectile template and the
            // constant 800. It gets both a fire graphic and a cooldown graphic.
            case 0:
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_large_turret_1, 32,
                        rotation, centerArc, arc, 1.0f, state, ship, pos,
                        Projectile.getProjectileType1Template(), 800);
                // A new RenderNode is made per weapon, so each weapon owns its own fire graphic
                // node and changing one weapon's node never affects another's.
                newWeapon.FireGraphic = new RenderNode();
                // The depth is copied once from the ship at build time. A ship at Depth 10 gives
                // the node 13, and later changes to the ship's Depth do not move this node.
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                // Only BlendMode_2 is set here, to ADDITIVE; other blend settings keep whatever
                // RenderNode starts with.
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_large_turret_1_fire);
                newWeapon.FireGraphic.setScale(16);
                // The fire graphic starts hidden. This factory never turns it on, so showing it
                // depends on the Weapon code.
                newWeapon.FireGraphic.Visible = false;
                // The offset is chosen per turret: 32 here, 18 for ids 1 and 2, 29 for id 6, and
                // different values again further down.
                newWeapon.FireGraphicYOffset = 32;

                // The cooldown node gets the same depth and blend mode as the fire node, so both
                // sit on the same layer relative to the ship.
                newWeapon.CoolDownGraphic = new RenderNode();
                newWeapon.CoolDownGraphic.Depth = ship.Depth + 3;
                newWeapon.CoolDownGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.CoolDownGraphic.setTextureID(0, TextureStore.weapon_large_turret_1_cooldown);
                newWeapon.CoolDownGraphic.setScale(32);
                // Alpha is zeroed and Visible cleared, so the cooldown graphic starts fully off in
                // both respects.
                newWeapon.CoolDownGraphic.Alpha = 0;
                newWeapon.CoolDownGraphic.Visible = false;
                break;

            // Id 1 builds the same way as id 0 but passes 1.5f and the second template, and then
            // sets delayedFire. That field needs a cast because newWeapon is declared as Weapon.
            // The cast cannot fail here, since the object was just built as
            // OmniFiringProjectileWeapon.
            case 1:
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_large_turret_2, 32,
                        rotation, centerArc, arc, 1.5f, state, ship, pos,
                        Projectile.getProjectileType2Template(), 800);
                ((OmniFiringProjectileWeapon) (newWeapon)).delayedFire = true;
                // The fire scale is 32 here, against 16 for id 0, while the cooldown scale stays
                // 32.
                newWeapon.FireGraphic = new RenderNode();
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_large_turret_2_fire);
                newWeapon.FireGraphic.setScale(32);
                newWeapon.FireGraphic.Visible = false;
                newWeapon.FireGraphicYOffset = 18;

                newWeapon.CoolDownGraphic = new RenderNode();
                newWeapon.CoolDownGraphic.Depth = ship.Depth + 3;
                newWeapon.CoolDownGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.CoolDownGraphic.setTextureID(0, TextureStore.weapon_large_turret_2_cooldown);
                newWeapon.CoolDownGraphic.setScale(32);
                newWeapon.CoolDownGraphic.Alpha = 0;
                newWeapon.CoolDownGraphic.Visible = false;
                break;

            // Id 2 matches id 1's setup, including delayedFire, but passes 0.6f, the third
            // template and 1100 in place of 800.
            case 2:
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_large_turret_3, 32,
                        rotation, centerArc, arc, 0.6f, state, ship, pos,
                        Projectile.getProjectileType3Template(), 1100);
                ((OmniFiringProjectileWeapon) (newWeapon)).delayedFire = true;
                newWeapon.FireGraphic = new RenderNode();
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_large_turret_3_fire);
                newWeapon.FireGraphic.setScale(32);
                newWeapon.FireGraphic.Visible = false;
                newWeapon.FireGraphicYOffset = 18;

                newWeapon.CoolDownGraphic = new RenderNode();
                newWeapon.CoolDownGraphic.Depth = ship.Depth + 3;
                newWeapon.CoolDownGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.CoolDownGraphic.setTextureID(0, TextureStore.weapon_large_turret_3_cooldown);
                newWeapon.CoolDownGraphic.setScale(32);
                newWeapon.CoolDownGraphic.Alpha = 0;
                newWeapon.CoolDownGraphic.Visible = false;
                break;

            // The small turrets (ids 3, 4, 5 and 11) pass size 16 and get no fire or cooldown
            // graphic here, so those fields keep whatever the constructor leaves in them. Id 3
            // sets randomness to 2.
            case 3:
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_small_turret_1, 16,
                        rotation, centerArc, arc, 5.5f, state, ship, pos,
                        Projectile.getProjectileType4Template(), 500);
                ((OmniFiringProjectileWeapon) (newWeapon)).randomness = 2;

                break;

            case 4:

                // Id 4 matches id 3's shape but passes 4.0f, the fifth template and randomness 1.
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_small_turret_2, 16,
                        rotation, centerArc, arc, 4.0f, state, ship, pos,
                        Projectile.getProjectileType5Template(), 500);
                ((OmniFiringProjectileWeapon) (newWeapon)).randomness = 1;

                break;

            case 5:
                // Id 5 leaves randomness at the constructor's value and passes 2.0f, the sixth
                // template and 700.
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_small_turret_3, 16,
                        rotation, centerArc, arc, 2.0f, state, ship, pos,
                        Projectile.getProjectileType6Template(), 700);
                break;

            case 6:
                // Id 6 is the first medium turret. Its cooldown graphic uses scale 24 where the
                // large turrets use 32.
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_medium_turret_1, 32,
                        rotation, centerArc, arc, 1.0f, state, ship, pos,
                        Projectile.getProjectileType7Template(), 800);
                newWeapon.FireGraphic = new RenderNode();
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_medium_turret_1_fire);
                newWeapon.FireGraphic.setScale(16);
                newWeapon.FireGraphic.Visible = false;
                newWeapon.FireGraphicYOffset = 29;

                newWeapon.CoolDownGraphic = new RenderNode();
                newWeapon.CoolDownGraphic.Depth = ship.Depth + 3;
                newWeapon.CoolDownGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.CoolDownGraphic.setTextureID(0, TextureStore.weapon_medium_turret_1_cooldown);
                newWeapon.CoolDownGraphic.setScale(24);
                newWeapon.CoolDownGraphic.Alpha = 0;
                newWeapon.CoolDownGraphic.Visible = false;
                break;

            case 7:
                // Id 7 builds a medium_turret_2 body but fills both graphics from the
                // medium_turret_1 fire and cooldown textures, with a fire offset of 12.
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_medium_turret_2, 32,
                        rotation, centerArc, arc, 2.0f, state, ship, pos,
                        Projectile.getProjectileType8Template(), 700);
                newWeapon.FireGraphic = new RenderNode();
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_medium_turret_1_fire);
                newWeapon.FireGraphic.setScale(16);
                newWeapon.FireGraphic.Visible = false;
                newWeapon.FireGraphicYOffset = 12;

                newWeapon.CoolDownGraphic = new RenderNode();
                newWeapon.CoolDownGraphic.Depth = ship.Depth + 3;
                newWeapon.CoolDownGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.CoolDownGraphic.setTextureID(0, TextureStore.weapon_medium_turret_1_cooldown);
                newWeapon.CoolDownGraphic.setScale(24);
                newWeapon.CoolDownGraphic.Alpha = 0;
                newWeapon.CoolDownGraphic.Visible = false;
                break;

            case 8:
                // Id 8 also takes its graphics from the medium_turret_1 textures, with 0.6f, the
                // ninth template, 1000 and a fire offset of 20.
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_medium_turret_3, 32,
                        rotation, centerArc, arc, 0.6f, state, ship, pos,
                        Projectile.getProjectileType9Template(), 1000);
                newWeapon.FireGraphic = new RenderNode();
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_medium_turret_1_fire);
                newWeapon.FireGraphic.setScale(16);
                newWeapon.FireGraphic.Visible = false;
                newWeapon.FireGraphicYOffset = 20;

                newWeapon.CoolDownGraphic = new RenderNode();
                newWeapon.CoolDownGraphic.Depth = ship.Depth + 3;
                newWeapon.CoolDownGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.CoolDownGraphic.setTextureID(0, TextureStore.weapon_medium_turret_1_cooldown);
                newWeapon.CoolDownGraphic.setScale(24);
                newWeapon.CoolDownGraphic.Alpha = 0;
                newWeapon.CoolDownGraphic.Visible = false;
                break;

            case 9:
                // Id 9 uses its own medium_turret_4 textures and the twelfth template. Its fire
                // and cooldown graphics are both at scale 32.
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_medium_turret_4, 32,
                        rotation, centerArc, arc, 0.6f, state, ship, pos,
                        Projectile.getProjectileType12Template(), 800);
                newWeapon.FireGraphic = new RenderNode();
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_medium_turret_4_fire);
                newWeapon.FireGraphic.setScale(32);
                newWeapon.FireGraphic.Visible = false;
                newWeapon.FireGraphicYOffset = 20;

                newWeapon.CoolDownGraphic = new RenderNode();
                newWeapon.CoolDownGraphic.Depth = ship.Depth + 3;
                newWeapon.CoolDownGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.CoolDownGraphic.setTextureID(0, TextureStore.weapon_medium_turret_4_cooldown);
                newWeapon.CoolDownGraphic.setScale(32);
                newWeapon.CoolDownGraphic.Alpha = 0;
                newWeapon.CoolDownGraphic.Visible = false;
                break;

            case 10:
                // Java scopes OFW to the whole switch block, so ids 15 and 20 assign it again
                // without redeclaring it. Wrapping this case in braces or moving the declaration
                // would stop those cases compiling. Id 10 passes 200 to the constructor, then sets
                // numTilCooldown to 3, cooldownTime to 1500 and projectileRot to 10.
                OmniFiringProjectileWeapon OFW = new OmniFiringProjectileWeapon(TextureStore.weapon_large_turret_4, 32,
                        rotation, centerArc, arc, 1.0f, state, ship, pos,
                        Projectile.getProjectileType10Template(), 200);
                OFW.numTilCooldown = 3;
                OFW.cooldownTime = 1500;
                OFW.projectileRot = 10;
                // OFW and newWeapon point at the same object, so the graphics set through
                // newWeapon below land on this configured turret.
                newWeapon = OFW;
                newWeapon.FireGraphic = new RenderNode();
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_large_turret_4_fire);
                newWeapon.FireGraphic.setScale(32);
                newWeapon.FireGraphic.Visible = false;
                newWeapon.FireGraphicYOffset = 20;

                newWeapon.CoolDownGraphic = new RenderNode();
                newWeapon.CoolDownGraphic.Depth = ship.Depth + 3;
                newWeapon.CoolDownGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.CoolDownGraphic.setTextureID(0, TextureStore.weapon_large_turret_4_cooldown);
                newWeapon.CoolDownGraphic.setScale(32);
                newWeapon.CoolDownGraphic.Alpha = 0;
                newWeapon.CoolDownGraphic.Visible = false;
                break;

            case 11:

                // Id 11 is a small turret with the eleventh template and 600, configured no
                // further.
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_small_turret_4, 16,
                        rotation, centerArc, arc, 5.5f, state, ship, pos,
                        Projectile.getProjectileType11Template(), 600);
                break;

            case 12:
                // Id 12 builds an OmniBeamWeapon, which takes four trailing numbers and no
                // projectile template. It sets only FireGraphicYOffset, with no fire or cooldown
                // node assigned here.
                newWeapon = new OmniBeamWeapon(TextureStore.weapon_large_turret_5, 32,
                        rotation, centerArc, arc, 3.5f, state, ship, pos, 1000,
                        1000l, 2000, 30);
                newWeapon.FireGraphicYOffset = 28;
                break;

            case 13:
                // OPFW is an OmniPatternFiringProjectileWeapon. It takes two extra floats, -21.0f
                // and 6.0f, after the template and 2500, and then gets numTilCooldown 7 and
                // cooldownTime 30. It has a fire graphic but no cooldown graphic.
                OmniPatternFiringProjectileWeapon OPFW = new OmniPatternFiringProjectileWeapon(TextureStore.weapon_medium_turret_5, 16,
                        rotation, centerArc, arc, 5.5f, state, ship, pos,
                        Projectile.getProjectileType13Template(), 2500, -21.0f, 6.0f);
                OPFW.numTilCooldown = 7;
                OPFW.cooldownTime = 30;
                newWeapon = OPFW;

                newWeapon.FireGraphic = new RenderNode();
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_medium_turret_5_fire1);
                newWeapon.FireGraphic.setScale(16);
                newWeapon.FireGraphic.Visible = false;
                newWeapon.FireGraphicYOffset = 15;
                // The animator is bound to the same FireGraphic node and cycles three texture ids.
                // Its first frame matches the texture set at construction, so the first frame
                // drawn is the same image whether or not the animator has advanced yet.
                newWeapon.FireGraphicAnimator = new TextureArrayAnimator(newWeapon.FireGraphic,
                        new int[]{TextureStore.weapon_medium_turret_5_fire1,
                                TextureStore.weapon_medium_turret_5_fire2,
                                TextureStore.weapon_medium_turret_5_fire3}, 40l, true, 0);
                break;
            case 14:
                // Id 14 is the only case that passes body size 64. It sets timeForFlames to 150
                // and uses a fire offset of 58 and a three-frame animator at 50l.
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_large_turret_6, 64,
                        rotation, centerArc, arc, 0.6f, state, ship, pos,
                        Projectile.getProjectileType14Template(), 1200);
                newWeapon.timeForFlames = 150;
                newWeapon.FireGraphic = new RenderNode();
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_large_turret_6_fire1);
                newWeapon.FireGraphic.setScale(32);
                newWeapon.FireGraphic.Visible = false;
                newWeapon.FireGraphicYOffset = 58;
                newWeapon.FireGraphicAnimator = new TextureArrayAnimator(newWeapon.FireGraphic,
                        new int[]{TextureStore.weapon_large_turret_6_fire1,
                                TextureStore.weapon_large_turret_6_fire2,
                                TextureStore.weapon_large_turret_6_fire3}, 50l, true, 0);
                break;

            case 15:
                // Id 15 reuses OFW from id 10's declaration. It passes 100, then sets
                // numTilCooldown 4, cooldownTime 1500, randomness 2 and resetAnimator false before
                // the graphics are attached.
                OFW = new OmniFiringProjectileWeapon(TextureStore.weapon_large_turret_7, 32,
                        rotation, centerArc, arc, 1.5f, state, ship, pos,
                        Projectile.getProjectileType15Template(), 100);
                OFW.numTilCooldown = 4;
                OFW.cooldownTime = 1500;
                OFW.randomness = 2;
                OFW.resetAnimator = false;
                newWeapon = OFW;
                newWeapon.timeForFlames = 100;
                newWeapon.FireGraphic = new RenderNode();
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_large_turret_7_fire1);
                newWeapon.FireGraphic.setScale(32);
                newWeapon.FireGraphic.Visible = false;
                newWeapon.FireGraphicYOffset = 32;
                // This animator holds four frames, so the frame array's length varies by case
                // (three here for ids 13 and 14, two for id 19). TextureArrayAnimator takes the
                // array as given.
                newWeapon.FireGraphicAnimator = new TextureArrayAnimator(newWeapon.FireGraphic,
                        new int[]{TextureStore.weapon_large_turret_7_fire1,
                                TextureStore.weapon_large_turret_7_fire2,
                                TextureStore.weapon_large_turret_7_fire3,
                                TextureStore.weapon_large_turret_7_fire4}, 50l, true, 0);
                break;

            case 16:
                // PDW is declared here and, like OFW, is reused by the next case through
                // switch-block scope. The two PDBeamWeapon cases differ in texture, numbers and
                // the final boolean, which is false here.
                PDBeamWeapon PDW = new PDBeamWeapon(TextureStore.weapon_small_turret_5_pd, 16,
                        rotation, centerArc, arc, 7.0f, state, ship, pos, 470,
                        2000l, 1200, 25, false);
                PDW.FireGraphicYOffset = 12;
                newWeapon = PDW;
                break;


            case 17:
                // Id 17 passes true as the final boolean, with 400, 2500 and 20 in place of 470,
                // 1200 and 25, and a fire offset of 10.
                PDW = new PDBeamWeapon(TextureStore.weapon_small_turret_6_pd, 16,
                        rotation, centerArc, arc, 5.0f, state, ship, pos, 400,
                        2000l, 2500, 20, true);
                PDW.FireGraphicYOffset = 10;
                newWeapon = PDW;
                break;

            case 18:
                // Id 18 passes body size 16 with a medium texture and sets AsteroidKiller through
                // a cast, since newWeapon is typed as Weapon. Its fire and cooldown graphics are
                // both at scale 16.
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_medium_turret_6, 16,
                        rotation, centerArc, arc, 0.8f, state, ship, pos,
                        Projectile.getProjectileType16Template(), 1200);
                ((OmniFiringProjectileWeapon) (newWeapon)).AsteroidKiller = true;
                newWeapon.FireGraphic = new RenderNode();
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_medium_turret_6_fire);
                newWeapon.FireGraphic.setScale(16);
                newWeapon.FireGraphic.Visible = false;
                newWeapon.FireGraphicYOffset = 12;

                newWeapon.CoolDownGraphic = new RenderNode();
                newWeapon.CoolDownGraphic.Depth = ship.Depth + 3;
                newWeapon.CoolDownGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.CoolDownGraphic.setTextureID(0, TextureStore.weapon_medium_turret_6_cooldown);
                newWeapon.CoolDownGraphic.setScale(16);
                newWeapon.CoolDownGraphic.Alpha = 0;
                newWeapon.CoolDownGraphic.Visible = false;
                break;

            case 19:
                // Id 19 gets a two-frame animator. Its timeForFlames is set after the animator;
                // the order does not matter because the two assignments touch separate fields.
                newWeapon = new OmniFiringProjectileWeapon(TextureStore.weapon_large_turret_8, 32,
                        rotation, centerArc, arc, 0.8f, state, ship, pos,
                        Projectile.getProjectileType18Template(), 1200);
                newWeapon.FireGraphic = new RenderNode();
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_large_turret_8_fire1);
                newWeapon.FireGraphic.setScale(32);
                newWeapon.FireGraphic.Visible = false;
                newWeapon.FireGraphicYOffset = 56;
                newWeapon.FireGraphicAnimator = new TextureArrayAnimator(newWeapon.FireGraphic,
                        new int[]{TextureStore.weapon_large_turret_8_fire1,
                                TextureStore.weapon_large_turret_8_fire2}, 50l, true, 0);
                newWeapon.timeForFlames = 100;
                break;

            case 20:
                // Id 20 reuses OFW with numTilCooldown 8, cooldownTime 4000, randomness 2 and
                // resetAnimator false. Its four-frame animator alternates medium_turret_7 frames
                // with TextureStore.black.
                OFW = new OmniFiringProjectileWeapon(TextureStore.weapon_medium_turret_7, 32,
                        rotation, centerArc, arc, 1.5f, state, ship, pos,
                        Projectile.getProjectileType19Template(), 100);
                OFW.numTilCooldown = 8;
                OFW.cooldownTime = 4000;
                OFW.randomness = 2;
                OFW.resetAnimator = false;
                newWeapon = OFW;
                newWeapon.timeForFlames = 100;
                newWeapon.FireGraphic = new RenderNode();
                newWeapon.FireGraphic.Depth = ship.Depth + 3;
                newWeapon.FireGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
                newWeapon.FireGraphic.setTextureID(0, TextureStore.weapon_medium_turret_5_fire1);
                newWeapon.FireGraphic.setScale(16);
                newWeapon.FireGraphic.Visible = false;
                newWeapon.FireGraphicYOffset = 25;
                newWeapon.FireGraphicAnimator = new TextureArrayAnimator(newWeapon.FireGraphic,
                        new int[]{TextureStore.weapon_medium_turret_7_fire1,
                                TextureStore.black,
                                TextureStore.weapon_medium_turret_7_fire2,
                                TextureStore.black}, 50l, true, 0);
                break;


            case 40:
                // TW is declared here and reassigned by ids 41 to 44 and 46 through switch-block
                // scope. TorpedoWeapon takes state, ship and pos first, then a full and an empty
                // launcher texture, size 32, rotation, a Torpedo template and a number.
                TorpedoWeapon TW = new TorpedoWeapon(state, ship, pos, TextureStore.torpedo_launcher_full,
                        TextureStore.torpedo_launcher_empty, 32, rotation,
                        Torpedo.getMissileType1Template(), 4000);
                newWeapon = TW;
                break;

            case 41:
                // Id 41 differs from id 40 only in launcher textures and the second missile
                // template. The trailing 4000 is the same.
                TW = new TorpedoWeapon(state, ship, pos, TextureStore.torpedo2_launcher_full,
                        TextureStore.torpedo2_launcher_empty, 32, rotation,
                        Torpedo.getMissileType2Template(), 4000);
                newWeapon = TW;
                break;

            case 42:
                // Id 42 uses the third launcher textures and the third missile template, again
                // with 4000.
                TW = new TorpedoWeapon(state, ship, pos, TextureStore.torpedo3_launcher_full,
                        TextureStore.torpedo3_launcher_empty, 32, rotation,
                        Torpedo.getMissileType3Template(), 4000);
                newWeapon = TW;
                break;

            case 43:
                // Id 43 uses the fourth launcher textures and the fourth missile template, again
                // with 4000.
                TW = new TorpedoWeapon(state, ship, pos, TextureStore.torpedo4_launcher_full,
                        TextureStore.torpedo4_launcher_empty, 32, rotation,
                        Torpedo.getMissileType4Template(), 4000);
                newWeapon = TW;
                break;

            case 44:
                TW = new TorpedoWeapon(state, ship, pos, TextureStore.torpedo5_launcher_full,
                        TextureStore.torpedo5_launcher_empty, 32, rotation,
                        Torpedo.getMissileType5Template(), 6000);
                // Id 44 alone sets Cluster, and it passes 6000 instead of 4000.
                TW.Cluster = true;
                newWeapon = TW;
                break;
            case 45:
                // Id 45 builds a PhaseTorpedoWeapon straight into newWeapon, so TW is left as it
                // was. It uses the sixth missile template and 5000.
                newWeapon = new PhaseTorpedoWeapon(state, ship, pos, TextureStore.torpedo6_launcher_full,
                        TextureStore.torpedo6_launcher_empty, 32, rotation,
                        Torpedo.getMissileType6Template(), 5000);
                break;

            case 46:
                TW = new TorpedoWeapon(state, ship, pos, TextureStore.torpedo7_launcher_full,
                        TextureStore.torpedo7_launcher_empty, 32, rotation,
                        Torpedo.getMissileType8Template(), 250);
                // Overheat is set to -1 on this launcher only; the other TorpedoWeapon cases leave
                // it at the constructor's value.
                TW.Overheat = -1;
                newWeapon = TW;
                break;

        }

        // The result is either the weapon built by the matched case or null for an id with no
        // case, so callers must handle null.
        return newWeapon;

    }


}
