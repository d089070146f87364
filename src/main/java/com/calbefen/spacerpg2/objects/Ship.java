/*
 * Simulates one ship: its movement with inertia, shields, hull and subsystem damage, hostility
 * between ships, and the render nodes that draw it with its exhaust and health bar. A
 * PropertiesTemplate supplies the base stats; the main constructor copies them, builds the
 * subsystems and then the render nodes, in that order. Each frame update runs verlet movement,
 * shield regeneration, the health bar, weapon timers and pruning of the hostile set. After death
 * it fires the death listeners once, hides the graphics, reports the death and may spawn cargo
 * pickups. damage drains shields before hull and passes the overflow to random subsystems, whose
 * health then caps speed, turning, shields, hull and firing rates.
 */
package com.calbefen.spacerpg2.objects;

import android.graphics.PointF;

import com.calbefen.game.GameObject;
import com.calbefen.game.IListener;
import com.calbefen.game.Matrix22;
import com.calbefen.game.TextureArrayAnimator;
import com.calbefen.game.TextureAtlasAnimator;
import com.calbefen.game.TextureStore;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.AI.AI;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.HostilityListener;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.models.Faction;
import com.calbefen.spacerpg2.models.Subsystem;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class Ship extends GameObject {

    /**
     * Signed speed along the facing direction. accelerate raises it toward MaxVel, reverse lowers
     * it to at most a quarter of MaxVel backwards, and verlet turns it into movement each frame.
     */
    public float Velocity;
    public float MaxVel;

    public float Shields;
    /**
     * Copied from the template, then scaled by subsystem quality and cut by subsystem damage;
     * update uses it both as the recharge cap and as the full width of the shield bar.
     */
    public float MaxShields;

    public float Hull;
    public float MaxHull;

    public float Turn;
    public float ShieldRechargeRate;

    public int Depth;
    /**
     * Cached graphic scale that testCollisionPoint uses as the half-width of its bounding square;
     * it is -1 until generateRenderNodes sets it.
     */
    private float Scale;

    /**
     * One point handed to all three health bar nodes; update writes its x and y in place each
     * frame to move the bar above the ship.
     */
    public PointF _HealthBarPos;
    /**
     * Index 0 is the base, 1 the shield bar and 2 the hull bar; an X scale of 32 on bars 1 and 2
     * stands for a full bar.
     */
    public RenderNode[] HealthBarGraphics;
    public PropertiesTemplate Properties;
    public boolean IsAlive;
    public boolean IsAIControlled;
    public boolean IsEscort;
    public boolean IsMercenary;
    public boolean IsDrone;
    public int NumFighters;
    public long LaunchCountdown;
    public long DroneLaunchCountdown;

    public int NumPDDrones;
    public int MaxPDDrones;
    public int DeadPDDrones;
    public int NumShieldDrones;
    public int MaxShieldDrones;
    public int DeadShieldDrones;
    public int NumRepairDrones;
    public int MaxRepairDrones;
    public int DeadRepairDrones;

    /**
     * Makes the dead branch of update run once per life, so listeners, the shipDied report and
     * cargo drops are not repeated on later frames; regenShip clears it.
     */
    private boolean triggeredDeathListeners;

    public RenderNode[] ExhaustGraphics;
    /**
     * One animator per exhaust node, in the same order as ExhaustGraphics.
     */
    TextureAtlasAnimator[] _ContrailAnimators;

    public RenderNode[] OtherGraphics;
    public TextureArrayAnimator[] _OtherAnimators;

    public AI AI;

    public int FactionId;
    public Faction Faction;

    public Ship CurrentHostile;
    /**
     * Insertion-ordered set of ships this one treats as enemies; while alive, update removes at
     * most one dead or null entry per frame.
     */
    public LinkedHashSet<Ship> Hostiles;
    ArrayList<HostilityListener> _HostilityListeners;
    public ArrayList<IListener> _DeathListeners;

    /**
     * Cleared at the start of each update, so testCollisionPoint rebuilds rotationMatrix from the
     * graphic's rotation at that time.
     */
    boolean rotationMatrixBuilt;
    public Matrix22 rotationMatrix;
    /**
     * Scratch arrays for rotating collision-circle offsets in testCollisionPoint.
     */
    float[] tempvector = new float[4];
    float[] resultvector = new float[4];

    public GalacticGameState GameState;

    /**
     * Stays -1 until damage kills the ship, then holds the wall-clock time of death in
     * milliseconds.
     */
    public long DeathTime;

    public long _MissileWaitTime;
    public long _MissileWaitTime2;
    public long _LaserWaitTime;
    /**
     * Time since the last damage; the bar shows only while this is at most 1000, so the starting
     * value of 2000 keeps it hidden at spawn.
     */
    public long HealthBarCounter;
    public float WeaponFiringSpeedRatio;
    public float HeavyWeaponFiringSpeedRatio;
    /**
     * Shields start recharging only once this exceeds 5000.
     */
    public long TimeSinceLastDamaged;
    public boolean IsHulk;
    public boolean IsLeavingViaHyper;
    public float HulKRot;
    /**
     * Number of cargo drop attempts made at death; each attempt spawns a pickup with probability
     * one half.
     */
    public int CanDropCargo;
    public boolean scanned;

    public Ship Ally;
    /**
     * Net hit score: +1 for each hit from a ship that is not AI-controlled, -2 for each hit from
     * an AI-controlled one. Above 4 it can call for help, and above 1 at death it allows cargo
     * drops.
     */
    public int PlayerShotsCounter;

    /**
     * Cooldown between calls for help; registerWeaponHit sets it to 2000 after each call, and
     * update counts it down.
     */
    public long CallForHelpCountdown;

    public Weapon[] Weapons;
    public boolean NotOffensive;
    /**
     * While set, accelerate and reverse leave Velocity unclamped and verlet moves the ship without
     * the FPSMulti factor.
     */
    public boolean HyperSpaceGO;
    public boolean Escort;

    public Ship EscortShip;

    /**
     * Graphic position at the start of the previous verlet call; its difference from the current
     * position is the motion carried into the next frame.
     */
    public float OldPositionX;
    public float OldPositionY;

    /**
     * Displacement measured by the last verlet call, before it was clamped.
     */
    public float LastDx;
    public float LastDy;

    /**
     * Per-type stats read by the constructor, generateRenderNodes and the subsystem code. Ships
     * given the same template hold the same instance, so changing a field affects all of them.
     * CollisionCircles holds triples of x, y and radius; ExhaustData holds groups of five values:
     * x, y, scale, Y scale and rotation.
     */
    public static class PropertiesTemplate {
        public float Shields;
        public float Hull;
        public float MaxVel;
        public float Accel;
        public float Turn;
        public float Mass;
        public float Space;
        public float[] CollisionCircles;
        public float[] ExhaustData;
        public long DeathTime;
        public int DeathExplosionTextures;
        public float DeathExplosionScale;
        public int DeathNumberOfTextures;
        public int DeathTextureStartHeight;
        public int DeathBigExplosionType;
        public int SizeIndicator;
        public int TextureID;
        public float InitialScale;
        public String Title;
        public String Description;
        public String Class;
        public int TemplateID;
        public int Price;
        public String HiringDescription = "";
        public int[] Weapons;
        public float[] WeaponSlots;

        /**
         * Amount added to Shields on each recharging frame, after multiplying by FPSMulti.
         */
        public float ShieldRechargeRate = 5.0f/3.0f;
        public float ShipyardMenuScale = 32;

        public int ExhaustTexturesAtlas;
        public int ExhaustTextureStartHeight;
        public int ExhaustTextureWidth;
        public int NumExhaustTextures = 6;
        public boolean ExhaustBehindShip = false;

        public int[] OtherWeapons = null;
        public int[] RareWeapons = null;
        public int MaxNumFighters = 0;
        public int FighterTemplateId = 0;

        public int[] HulkTextures = null;
        public boolean RequiresFullGame = false;
    }

    /**
     * Builds a ship with no template, graphics or subsystems: a hulk that is not alive, has no
     * shields and has a very large hull.
     */
    public Ship(boolean fake) {
        Hostiles = new LinkedHashSet<Ship>();
        _HostilityListeners = new ArrayList<HostilityListener>();
        _DeathListeners = new ArrayList<IListener>();
        FactionId = -1;
        Scale = -1;
        rotationMatrix = new Matrix22(1,0,0,1);
        DeathTime = -1;
        HealthBarCounter = 2000;
        WeaponFiringSpeedRatio = 1f;
        HeavyWeaponFiringSpeedRatio = 1f;
        AITorpedoAmmo = 5;
        Shields = 0;
        Hull = 1000000;
        IsAIControlled = true;
        IsAlive = true;
        IsHulk = true;
        IsAlive = false;
    }

    /**
     * Properties must be stored before generateSubsystems and generateRenderNodes run, because
     * both read the template. Quality multipliers are not applied here;
     * doSubsystemPropertyModification applies them.
     */
    public Ship(GalacticGameState gamestate, PropertiesTemplate properties, int depth) {
        Hostiles = new LinkedHashSet<Ship>();
        _HostilityListeners = new ArrayList<HostilityListener>();
        _DeathListeners = new ArrayList<IListener>();
        FactionId = -1;
        Depth = depth;
        CurrentHostile = null;
        DeathTime = -1;
        TimeSinceLastDamaged = 0;
        HealthBarCounter = 2000;
        _MissileWaitTime = 0;
        _MissileWaitTime2 = 0;
        _LaserWaitTime = 0;
        CallForHelpCountdown = 0;
        NumFighters = 0;
        WeaponFiringSpeedRatio = 1f;
        HeavyWeaponFiringSpeedRatio = 1f;
        IsHulk = false;
        HulKRot = 0;
        CanDropCargo = 0;
        EscortShip = null;
        NotOffensive = false;
        HyperSpaceGO = false;
        Escort = false;
        scanned = false;
        PlayerShotsCounter = 0;
        IsEscort = false;
        IsMercenary = false;
        IsDrone = false;
        IsLeavingViaHyper = false;
        LaunchCountdown = 0;
        DroneLaunchCountdown = 0;

        NumPDDrones = 0;
        MaxPDDrones = 0;
        DeadPDDrones = 0;
        NumShieldDrones = 0;
        MaxShieldDrones = 0;
        DeadShieldDrones = 0;
        NumRepairDrones = 0;
        MaxRepairDrones = 0;
        DeadRepairDrones = 0;

        triggeredDeathListeners = false;

        OtherGraphics = null;

        _OtherAnimators = null;
        Properties = properties;
        Shields = properties.Shields;
        MaxShields = Shields;
        Hull = properties.Hull;
        MaxHull = Hull;
        MaxVel = properties.MaxVel;
        Turn = properties.Turn;
        ShieldRechargeRate = properties.ShieldRechargeRate;
        Velocity = 0;
        IsAlive = true;
        IsAIControlled = true;
        GameState = gamestate;
        NumFighters = 0;
        Ally = null;
        PlayerShotsCounter = 0;
        Weapons = null;
        // Four torpedoes per size step, e.g. SizeIndicator 3 gives 12.
        AITorpedoAmmo = properties.SizeIndicator * 4;

        // Each subsystem's health is a quarter of Properties.Hull, so the template has to be in
        // place first.
        generateSubsystems();

        rotationMatrixBuilt = false;
        // Starts as the identity matrix until testCollisionPoint rebuilds it from the graphic's
        // rotation.
        rotationMatrix = new Matrix22(1,0,0,1);

        generateRenderNodes();
    }

    @Override
    public void cleanAfterObjectDeath() {
        super.cleanAfterObjectDeath();

        // Weapon graphics and health bar nodes are passed to cleanUpGraphic before their arrays
        // are dropped below, because once the arrays are null this object holds no other reference
        // to those nodes.
        Graphic = null;
		if (Weapons != null) {
			for (int i = 0; i < Weapons.length; i++) {
				if (Weapons[i] != null) {
					if (Weapons[i].CoolDownGraphic != null) {
						cleanUpGraphic(Weapons[i].CoolDownGraphic);
					}
					if (Weapons[i].FireGraphic != null) {
						cleanUpGraphic(Weapons[i].FireGraphic);
					}
					Weapons[i] = null;
				}
			}
		}
        if (HealthBarGraphics != null) {
            if (HealthBarGraphics[0] != null) {
                cleanUpGraphic(HealthBarGraphics[0]);
            }
            if (HealthBarGraphics[1] != null) {
                cleanUpGraphic(HealthBarGraphics[1]);
            }
            if (HealthBarGraphics[2] != null) {
                cleanUpGraphic(HealthBarGraphics[2]);
            }
        }

        Weapons = null;
        AI = null;
        ExhaustGraphics = null;
        HealthBarGraphics = null;
        OtherGraphics = null;
    }

    /**
     * Reuses the object for a new template: it releases the current graphics, reloads Shields and
     * Hull, and rebuilds the render nodes. MaxShields, MaxHull, MaxVel, Turn, the subsystems,
     * IsAlive and DeathTime keep their current values.
     */
    public void regenShip(PropertiesTemplate properties) {
        cleanAfterObjectDeath();

        Properties = properties;
        Shields = properties.Shields;
        Hull = properties.Hull;
        triggeredDeathListeners = false;

        generateRenderNodes();
    }

    /**
     * Builds the ship node with the template texture and scale, one hidden additive child node and
     * animator per exhaust entry, and the three health bar nodes. It then empties the weapon list
     * and caches Scale.
     */
    public void generateRenderNodes(){
        Graphic = new RenderNode();
        Graphic.setTextureID(0, Properties.TextureID);
        Graphic.Depth = Depth;
        Graphic.setScale(Properties.InitialScale);

        // ExhaustData is read in groups of five, so values past the last full group are ignored;
        // an array of 12 values gives 2 exhaust nodes.
        ExhaustGraphics = new RenderNode[Properties.ExhaustData.length / 5];
        _ContrailAnimators = new TextureAtlasAnimator[Properties.ExhaustData.length / 5];
        for (int i = 0; i < (Properties.ExhaustData.length / 5); i++) {

            int j = i * 5;
            RenderNode r = new RenderNode();
            r.setPosition(new PointF(Properties.ExhaustData[j + 0], Properties.ExhaustData[j + 1]));
            r.setScale(Properties.ExhaustData[j + 2]);
            r.setScaleY(Properties.ExhaustData[j + 3]);
            r.setRotation(Properties.ExhaustData[j + 4]);
            // Exhaust is drawn one depth level above the ship, or one below when the template sets
            // ExhaustBehindShip.
            r.Depth = Depth + 1;
            if (Properties.ExhaustBehindShip)
                r.Depth = Depth -1;
            Graphic.addChild(r);
            // With HasInheritorEngines, a fixed alternate atlas is used instead of the template's
            // exhaust textures; setInheritorEngines switches between the two later.
            if (this.HasInheritorEngines) {
                this._ContrailAnimators[i] = new TextureAtlasAnimator(r,
                        TextureStore.exhaustTextureAtlas2, 512, 128, 256, 0, 6, 50, true, 1);
            } else {
                this._ContrailAnimators[i] = new TextureAtlasAnimator(r,
                        Properties.ExhaustTexturesAtlas, 512, Properties.ExhaustTextureWidth,
                        Properties.ExhaustTextureStartHeight, 0, Properties.NumExhaustTextures, 50, true, 1);
            }

            r.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
            // Stays hidden until showExhaust is called.
            r.Visible = false;
            ExhaustGraphics[i] = r;

        }

        this._HealthBarPos = new PointF(0, 0);

        this.HealthBarGraphics = new RenderNode[3];
        this.HealthBarGraphics[0] = new RenderNode();
        this.HealthBarGraphics[0].BlendMode_2 = GameRenderer.BlendMode.ALPHA;
        this.HealthBarGraphics[0].Depth = 2500;
        this.HealthBarGraphics[0].setTextureID(0, TextureStore.healthBarBase);
        // All three bars share _HealthBarPos, so update moves them together by editing that one
        // point.
        this.HealthBarGraphics[0].overwritePosition(_HealthBarPos);
        this.HealthBarGraphics[0].setScale(8);
        this.HealthBarGraphics[0].Visible = false;

        this.HealthBarGraphics[1] = new RenderNode();
        this.HealthBarGraphics[1].BlendMode_2 = GameRenderer.BlendMode.ALPHA;
        this.HealthBarGraphics[1].setTextureID(0, TextureStore.healthBarBlue);
        this.HealthBarGraphics[1].overwritePosition(_HealthBarPos);
        this.HealthBarGraphics[1].setScale(8);
        // A width of 32 is a full bar, matching the Shields / MaxShields * 32 scaling in update.
        this.HealthBarGraphics[1].setScaleX(32);
        this.HealthBarGraphics[1].Depth = 2500;
        this.HealthBarGraphics[1].Visible = false;

        this.HealthBarGraphics[2] = new RenderNode();
        this.HealthBarGraphics[2].BlendMode_2 = GameRenderer.BlendMode.ALPHA;
        this.HealthBarGraphics[2].setTextureID(0, TextureStore.healthBarRed);
        this.HealthBarGraphics[2].overwritePosition(_HealthBarPos);
        this.HealthBarGraphics[2].setScale(8);
        this.HealthBarGraphics[2].setScaleX(32);
        this.HealthBarGraphics[2].Depth = 2500;
        this.HealthBarGraphics[2].Visible = false;

        // Starts empty, so the weapon loops do nothing until a caller installs weapons.
        Weapons = new Weapon[0];

        // Cached after the template scale is applied, for the bounding test in testCollisionPoint.
        Scale = Graphic.getScale();
    }

    public int AITorpedoAmmo;

    /**
     * Hulks ignore damage. If shields are up, only shieldamount is applied and any excess spills
     * into the hull. hullamount is used only when shields were already empty at the time of the
     * call. Either way, the hull loss is also sent to potentiallyDamageSubsystem.
     */
    public void damage(float shieldamount, float hullamount) {
        if (!IsHulk) {
            this.TimeSinceLastDamaged = 0;
            this.HealthBarCounter = 0;
            if (Shields > 0) {
                Shields -= shieldamount;
                if (Shields < 0) {
                    // Shields is negative here, so adding it removes the overflow from the hull.
                    // For example, 10 shields hit for 30 leave Shields at -20, reduce Hull by 20
                    // and send 20 to the subsystems before Shields is reset to 0.
                    this.Hull += Shields;
                    potentiallyDamageSubsystem(-Shields);
                    Shields = 0;
                }
            } else {
                Hull -= hullamount;
                potentiallyDamageSubsystem(hullamount);
            }
            // Death needs Hull below zero. Hull is clamped to 0, weapons shut down, the exhaust is
            // hidden, the ship stops and DeathTime is stamped. Listeners and other death effects
            // run in the next update.
            if (Hull < 0) {
                Hull = 0;
                IsAlive = false;
                for (int i = 0; i < Weapons.length; i++) {
                    if (Weapons[i] != null)
                        Weapons[i].shutDown();
                }
                this.hideExhaust();
                Velocity = 0;
                this.DeathTime = System.currentTimeMillis();

            }
        }
    }

    /**
     * Damage is split into chunks of at most 25, and each chunk hits a randomly picked subsystem.
     * For example, 60 becomes 25, 25 and 10. Drones are skipped. Afterwards the ship's stats are
     * recomputed from the new subsystem health.
     */
    public void potentiallyDamageSubsystem(float amount) {
        if (!this.IsDrone) {
            while (amount > 0) {
                float amount_ = amount;
                if (amount_ > 25) {
                    amount_ = 25;
                    amount -= 25;
                } else {
                    amount = 0;
                }

                // Picks any of the array slots, so Subsystems must already be built.
                int index = GalacticGameState.Random.nextInt(Subsystems.length);
                if (Subsystems[index] != null) {
                    // A quality 2 subsystem absorbs 2 points of each chunk larger than 2; a chunk
                    // of 25 deals 23.
                    if (Subsystems[index].Quality == 2 && amount_ > 2) {
                        amount_ -= 2;
                    }

                    Subsystems[index].Health -= Math.round(amount_);
                    if (Subsystems[index].Health < 0) {
                        Subsystems[index].Health = 0;

                        switch (this.Properties.SizeIndicator) {
                            case 0:
                                break;
                            case 1:
                                break;
                            case 2:
                                break;
                            case 3:
                                break;
                            case 4:
                                break;
                        }
                    }
                }
            }
            // Runs once after all chunks have landed, so MaxVel, Turn, shield and weapon limits
            // follow the new subsystem health.
            doSubsystemPropertyModificationDueToHealth();
        }
    }

    public void hideExhaust() {
        for (int i = 0; i < this.ExhaustGraphics.length; i++) {
            ExhaustGraphics[i].Visible = false;
        }
    }

    /**
     * In FPS_BOOST_MODE the exhaust stays hidden even while moving.
     */
    public void showExhaust() {
        for (int i = 0; i < this.ExhaustGraphics.length; i++) {
            ExhaustGraphics[i].Visible = !GalacticGameState.FPS_BOOST_MODE;
        }
    }

    /**
     * Starting from rest restarts the exhaust animations. Inheritor engines add 20% more
     * acceleration. The MaxVel cap does not apply during HyperSpaceGO.
     */
    public void accelerate() {
        if (Velocity == 0)
            for (int i = 0; i < _ContrailAnimators.length; i++) {
                this._ContrailAnimators[i].Restart();
            }
        Velocity += this.HasInheritorEngines ? Properties.Accel * 1.2f : Properties.Accel;
        if (Velocity > MaxVel && ! HyperSpaceGO)
            Velocity = MaxVel;
    }

    /**
     * Reverse uses half the acceleration and is capped at a quarter of MaxVel backwards; MaxVel 8
     * stops Velocity at -2.
     */
    public void reverse() {
        if (Velocity == 0)
            for (int i = 0; i < _ContrailAnimators.length; i++) {
                this._ContrailAnimators[i].Restart();
            }
        Velocity -= 0.5f * Properties.Accel;
        if (Velocity < -MaxVel * 0.25f && ! HyperSpaceGO)
            Velocity = -MaxVel * 0.25f;
    }


    @Override
    public void update(long timeSinceLastUpdate) {
        // Timers advance whether the ship is alive or dead; the alive and dead branches below read
        // them.
        this.HealthBarCounter += timeSinceLastUpdate;
        this.TimeSinceLastDamaged += timeSinceLastUpdate;
        if (this.CallForHelpCountdown > 0) {
            this.CallForHelpCountdown -= timeSinceLastUpdate;
        }

        // Forces testCollisionPoint to rebuild the rotation matrix, since the rotation may have
        // changed this frame.
        rotationMatrixBuilt = false;

        // Runs for dead ships too. verlet adds thrust only while alive, but it still applies the
        // carried-over motion, so a wreck keeps drifting.
        verlet();

        if (IsAlive) {
            if (_OtherAnimators != null){
                for (int i = 0; i < _OtherAnimators.length; i++) {
                    _OtherAnimators[i].update(timeSinceLastUpdate);
                }
            }
            // shields
            if (this.Shields < this.MaxShields) {
                if (TimeSinceLastDamaged > 5000) {
                    // Setting 999 after this frame's increment keeps the bar visible through the
                    // test below for as long as shields are recharging.
                    this.HealthBarCounter = 999;

                    this.Shields += ShieldRechargeRate * GalacticGameState.FPSMulti;
                    if (this.Shields > this.MaxShields) {
                        this.Shields = this.MaxShields;
                    }
                }
            }

            // update health bar
            float ydif = Graphic.getScale() - Graphic.getScale() / 4.0f;
            // The bar sits three quarters of the ship's scale below its centre, but never closer
            // than 32; scale 64 gives 48, and scale 40 gives 30, which is raised to 32.
            if (ydif < 32) {
                ydif = 32;
            }

            this._HealthBarPos.x = Graphic.getPosition().x - 16;
            this._HealthBarPos.y = Graphic.getPosition().y - ydif;
            // Bar width is the fraction times 32; 50 of 100 shields gives a width of 16.
            float shields = Shields / MaxShields * 32;
            float health = Hull / MaxHull * 32;
            if (health < 0) {
                health = 0;
            }

            this.HealthBarGraphics[1].setScaleX(shields);
            this.HealthBarGraphics[2].setScaleX(health);

            if (HealthBarCounter > 1000) {
                this.HealthBarGraphics[0].Visible = false;
                this.HealthBarGraphics[1].Visible = false;
                this.HealthBarGraphics[2].Visible = false;
            } else {
                this.HealthBarGraphics[0].Visible = true;
                this.HealthBarGraphics[1].Visible = true;
                this.HealthBarGraphics[2].Visible = true;
            }
            // Resets a long-idle counter to 1001, which keeps the bar hidden and stops the value
            // from growing without limit.
            if (HealthBarCounter > 50000) {
                HealthBarCounter = 1001;
            }

            // A target that has died is dropped, so weapons receive null instead of a dead ship.
            if (CurrentHostile != null)
                if (!CurrentHostile.IsAlive)
                    CurrentHostile = null;

            if (_MissileWaitTime > 0) {
                _MissileWaitTime -= timeSinceLastUpdate;
            }
            if (_MissileWaitTime2 > 0) {
                _MissileWaitTime2 -= timeSinceLastUpdate;
            }
            if (_LaserWaitTime > 0) {
                _LaserWaitTime -= timeSinceLastUpdate;
            }

            if (Velocity != 0) {
                boolean reset = false;

                // a destroyed engine makes the exhaust sputter
                if (Subsystems[SUBSYSTEM_ENGINE].Health <= 0 && GalacticGameState.Random.nextInt(10) <= 1) {
                    // With the engine destroyed, nextInt(10) <= 1 gives a 2 in 10 chance each
                    // moving frame to blank the exhaust.
                    reset = true;
                }
                for (int i = 0; i < this._ContrailAnimators.length; i++) {
                    if (! GalacticGameState.FPS_BOOST_MODE)
                        this._ContrailAnimators[i].update(timeSinceLastUpdate);

                    if (reset) {
                        this._ContrailAnimators[i].Restart();
                        // The animator restarts on a black texture, which makes the exhaust
                        // flicker until the animation advances again.
                        this._ContrailAnimators[i]._Node.setTextureID(0, TextureStore.black);
                    }
                }
            }


            // weapons update
            for (int i = 0; i < Weapons.length; i++) {
                if (Weapons[i] != null) {
                    long editedtime = timeSinceLastUpdate;
                    // The compound assignment truncates back to a long; a 16 ms frame with a ratio
                    // of 0.7 gives 11. Missiles use the heavy weapon ratio and all other types use
                    // the normal ratio.
                    editedtime *= Weapons[i].Type == Weapon.WEAPONTYPE_MISSILE ? HeavyWeaponFiringSpeedRatio : WeaponFiringSpeedRatio;
                    Weapons[i].update(editedtime, CurrentHostile);
                }
            }

            // The loop stops at the first dead or null hostile, or else ends on the last one. If
            // that ship is alive, nothing needs pruning. Otherwise the dead one found is removed,
            // so at most one is removed per frame.
            if (Hostiles.size() > 0) {
                Ship d = null;
                for (Ship s : Hostiles) {
                    d = s;
                    if (d == null || !d.IsAlive) {
                        break;
                    }
                }
                if (d != null && d.IsAlive) {
                    return;
                }
                Hostiles.remove(d);
            }
        } else {
            // Runs once per life. A ship leaving via hyperspace is not alive, but it skips
            // listeners, the death report and cargo.
            if (!triggeredDeathListeners && !IsLeavingViaHyper) {
                triggeredDeathListeners = true;

                for (int i = 0; i < _DeathListeners.size(); i++) {
                    _DeathListeners.get(i).trigger();
                }

                HealthBarGraphics[0].Visible = false;
                HealthBarGraphics[1].Visible = false;
                HealthBarGraphics[2].Visible = false;
                if (OtherGraphics != null) {
                    for (int i = 0; i < OtherGraphics.length; i++) {
                        OtherGraphics[i].Visible = false;
                    }
                }

                for (int i = 0; i < Weapons.length; i++) {
                    if (Weapons[i] != null) {
                        if (Weapons[i].FireGraphic != null) {
                            Weapons[i].FireGraphic.Visible = false;
                        }
						if (Weapons[i].CoolDownGraphic != null) {
							Weapons[i].CoolDownGraphic.Visible = false;
						}
					}
                }
                if (this.PlayerShotsCounter > 1) {
                }
                if (GameState != null) {
                    // The faction id is passed shifted up by one, so the default FactionId of -1
                    // becomes 0.
                    GameState.shipDied(this.FactionId + 1);
                }

                // Cargo needs a positive PlayerShotsCounter above 1, meaning non-AI ships scored
                // most of the hits.
                if (this.CanDropCargo > 0 && this.PlayerShotsCounter > 1) {
                    // The post-decrement makes one attempt per unit of CanDropCargo and leaves the
                    // field at -1.
                    while (this.CanDropCargo-- > 0) {
                        if (GameState != null && GalacticGameState.Random.nextBoolean()) {
                            float velx = GalacticGameState.Random.nextFloat() * (GalacticGameState.Random.nextBoolean() ? 1 : -1);
                            float vely = GalacticGameState.Random.nextFloat() * (GalacticGameState.Random.nextBoolean() ? 1 : -1);
                            // Each velocity component lies between -1 and 1; the third argument is
                            // a signed value with magnitude between 0.5 and 2.5.
                            PickupObject p = new PickupObject(velx, vely,
                                    (GalacticGameState.Random.nextBoolean() ? 1 : -1) * 2f *
                                            (GalacticGameState.Random.nextFloat() + 0.25f));
                            p.Graphic = new RenderNode();
                            p.Graphic.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
                            p.Graphic.setPosition(Graphic.getPosition());
                            p.Graphic.setScale(16);

                            // Item ids fall in 50 to 54 and counts in 2 to 3; the title is looked
                            // up by the same id.
                            p.ItemId = GalacticGameState.Random.nextInt(5) + 50;
                            p.NumItems = GalacticGameState.Random.nextInt(2) + 1 + 1;
                            p.Description = ItemPropertyStore.ItemByTemplateID[p.ItemId].Title;

                            p.TextureAnimator = new TextureArrayAnimator(p.Graphic, TextureStore.cargoboxTextures, 500, true, 0);
                            GameState._PickupObjects.add(p);

                            GameState.addGameObject(p);
                            GameState.Scene.addNode(p.Graphic, 3);
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the ship along its facing by Velocity, then adds last frame's displacement as inertia.
     * That displacement is clamped per axis to MaxVel projected onto the direction of travel. The
     * next call measures the total displacement against OldPosition.
     */
    public void verlet() {
        float currentPosX = Graphic.getPosition().x;
        float currentPosY = Graphic.getPosition().y;
        float dx = currentPosX - OldPositionX;
        float dy = currentPosY - OldPositionY;
        OldPositionX = currentPosX;
        OldPositionY = currentPosY;

        float pi = 3.1415927f;

        PointF p = Graphic.getPosition();
        // Rotation is in degrees. A rotation of 0 moves toward +y, and positive Velocity moves
        // toward -x as the angle grows.
        float rot = Graphic.getRotation() * (pi / 180f);
        if (IsAlive) {
            // In hyperspace, movement ignores FPSMulti, so the step per frame is the raw Velocity.
            if (HyperSpaceGO) {
                p.x = (float) (p.x - Velocity * Math.sin(rot));
                p.y = ((float) (p.y + Velocity * Math.cos(rot)));
            } else {
                p.x = (float) (p.x - ((Velocity * GalacticGameState.FPSMulti) * Math.sin(rot)));
                p.y = ((float) (p.y + ((Velocity * GalacticGameState.FPSMulti) * Math.cos(rot))));
            }
        }
        LastDx = dx;
        LastDy = dy;
        // Direction of travel from dx and dy. When dx is 0 and dy is not, the float division is
        // infinite and atan gives 90 degrees. When both are 0 the result is NaN; every comparison
        // below then fails, and dx and dy stay 0.
        rot = (float) Math.atan(dy / dx);
        rot *= 180f / pi;
        if (dx > 0) {
            rot += 180;
        }
        if (dx < 0 && dy > 0) {
            rot += 360;
        }

        // limit the carried-over movement to the max velocity along the direction of travel
        rot -= 90;
        if (rot > 360) {
            rot -= 360;
        }
        if (rot < 0) {
            rot += 360;
        }
        rot = (rot * (pi / 180f));
        float max_x_vel = (float) Math.abs((MaxVel * GalacticGameState.FPSMulti) * Math.sin(rot));
        float max_y_vel = (float) Math.abs((MaxVel * GalacticGameState.FPSMulti) * Math.cos(rot));
        if (dx > max_x_vel) {
            dx = max_x_vel;
        }
        if (dx < -max_x_vel) {
            dx = -max_x_vel;
        }
        if (dy > max_y_vel) {
            dy = max_y_vel;
        }
        if (dy < -max_y_vel) {
            dy = -max_y_vel;
        }

        // The clamped carry-over is added on top of this frame's thrust before the position is
        // written back.
        p.x += dx;
        p.y += dy;
        Graphic.setPosition(p);
    }

    public boolean testCollisionPoint(float px, float py) {
        return testCollisionPoint(px, py, false);
    }

    /**
     * Rejects points outside a square of half-width Scale around the ship. With basic set, any
     * point inside the square counts as a hit. Otherwise the point must fall inside one of the
     * template's rotated collision circles. A template without circles counts every point inside
     * the square as a hit.
     */
    public boolean testCollisionPoint(float px, float py, boolean basic) {

        // A hulk that has faded below half alpha can no longer be hit.
        if (IsHulk && Graphic.Alpha < 0.5f) {
            return false;
        }
        // is px and py within this ships bounds?
        float dx = px - Graphic.getPosition().x;
        if (Math.abs(dx) > Scale) {
            return false;
        }
        float dy = py - Graphic.getPosition().y;
        if (Math.abs(dy) > Scale) {
            return false;
        }

        if (basic)
            return true;

        // Circle offsets are in ship space, so each one is rotated by the ship's rotation before
        // the distance test.
        if (Properties.CollisionCircles != null) { // circle (complex check)

            if (!rotationMatrixBuilt) {
                rotationMatrix = Matrix22.CreateRotationMatrixDegrees(Graphic.getRotation());
            }

            // Reads complete triples only; a trailing partial triple is skipped.
            for (int i = 0; i + 2 < Properties.CollisionCircles.length; i += 3) {
                // With more than 5 shields, each circle's radius doubles, so shielded ships are
                // hit at a wider range.
                float r = Properties.CollisionCircles[i + 2] * ((this.Shields > 5) ? 2.0f : 1.0f);

                // rotate the circle offset by the ship's rotation
                tempvector = new float[]{Properties.CollisionCircles[i], Properties.CollisionCircles[i + 1]};

                // resultvector receives the circle centre rotated into world orientation relative
                // to the ship.
                rotationMatrix.mult(resultvector, tempvector);

                float ndx = dx - resultvector[0];
                float ndy = dy - resultvector[1];
                float square = (ndx * ndx) + (ndy * ndy);
                // Compares squared distance with squared radius, which avoids a square root.
                if (square <= r * r) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public void registerNewShipInSystem(Ship newship) {
        registerNewShipInSystem(newship, false);
    }

    /**
     * Decides whether newship is an enemy and, if so, adds it to Hostiles unless this ship is
     * NotOffensive. Drones take no part.
     */
    public void registerNewShipInSystem(Ship newship, boolean dontRepeat) {
        if (!IsDrone) {
            boolean enemy = false;
            // An AI-controlled ship outside faction PKID 5 asks its own faction. Any other ship
            // asks the newcomer's faction whether it is hostile to this one.
            if (this.IsAIControlled && this.Faction.PKID != 5) {
                if (this.Faction.enemyWith(newship.Faction)) {
                    enemy = true;
                }
            } else {
                if (newship.Faction.enemyWith(this.Faction)) {
                    enemy = true;
                }
            }
            if (enemy) {
                if (!this.NotOffensive)
                    addHostile(newship);
                // The reverse registration passes dontRepeat = true, so the two ships do not call
                // each other back and forth forever.
                if (!dontRepeat && newship.IsAIControlled && !newship.Hostiles.contains(this)) {
                    newship.registerNewShipInSystem(this, true);
                }
            }
        }
    }

    /**
     * Updates the hit score and the hostility links when another ship's weapon hits this living
     * ship.
     */
    public void registerWeaponHit(Ship offendingship) {
        if (this.IsAlive) {
            int size;
            int i;
            if (offendingship.IsAIControlled) {
                // AI hits lower the score by 2 and hits from ships that are not AI-controlled
                // raise it by 1; five such hits with no AI hits bring it to 5 and call for help.
                this.PlayerShotsCounter -= 2;
            } else {
                this.PlayerShotsCounter++;
                if (this.PlayerShotsCounter > 4) {
                    if (this.CallForHelpCountdown <= 0 && GameState != null) {
                        GameState.callForHelp(this.Faction);
                        this.CallForHelpCountdown = 2000;
                    }
                }
            }
            // A new AI attacker becomes hostile only if it is targeting this ship. A new attacker
            // that is not AI-controlled becomes hostile unless it shares this ship's faction.
            if (!this.Hostiles.contains(offendingship)) {
                if (offendingship.Faction != this.Faction || offendingship.IsAIControlled) {
                    if (offendingship.IsAIControlled) {
                        if (offendingship.CurrentHostile == this)
                            this.addHostile(offendingship);
                    } else {
                        this.addHostile(offendingship);
                    }
                }
            } else {
                if (!offendingship.IsAIControlled) {
                    if (!offendingship.Hostiles.contains(this)) {
                        offendingship.addHostile(this);
                    }
                }
                // Listeners hear about the hit only when the attacker was already hostile; a first
                // hit reaches them through addHostile's newHostileAdded instead.
                size = this._HostilityListeners.size();
                for (i = 0; i < size; i++) {
                    this._HostilityListeners.get(i).hitByHostileWeapon(offendingship);
                }
            }
        }
    }

    public boolean hasWeakShields() {
        return Shields < (MaxShields * 0.1f);
    }

    public void addHostile(Ship offendingship) {
        // Drones, null, the Ally and drone attackers are ignored.
        if (!IsDrone && offendingship != null && offendingship != Ally && !offendingship.IsDrone) {
            this.Hostiles.add(offendingship);
            // Hostility with ships that are not AI-controlled is made mutual. The contains check
            // stops the two ships from calling each other endlessly.
            if (!offendingship.IsAIControlled) {
                if (!offendingship.Hostiles.contains(this)) {
                    offendingship.addHostile(this);
                }
            }
            // Listeners are notified even when the ship was already in the set, because adding a
            // duplicate to the set is ignored silently.
            int size = _HostilityListeners.size();
            for (int i = 0; i < size; i++) {
                this._HostilityListeners.get(i).newHostileAdded(offendingship);
            }
        }
    }

    /**
     * Accepts an AI object, which is stored as a HostilityListener and gets newHostileAdded and
     * hitByHostileWeapon calls.
     */
    public void registerHostilityListener(AI ai) {
        _HostilityListeners.add(ai);
    }


    /**
     * Registered listeners are triggered once in update, on the first frame after death.
     */
    public void registerDeathListener(IListener l) {
        _DeathListeners.add(l);
    }

    public static final int DEATH_TYPE_SMALL_RED = 0;
    public static final int DEATH_TYPE_SMALL_BLUE = 1;
    public static final int DEATH_TYPE_MEDIUM_RED = 2;
    public static final int DEATH_TYPE_MEDIUM_BLUE = 3;
    public static final int DEATH_TYPE_LARGE_RED = 4;
    public static final int DEATH_TYPE_LARGE_BLUE = 5;

    /**
     * Indexed by the SUBSYSTEM_ constants, because generateSubsystems sets each entry's Type to
     * its index.
     */
    public Subsystem[] Subsystems;
    /**
     * ships have the following subsystems
     * shields
     * hull
     * engine
     * thrusters
     * weapons
     * heavy weapons
     */
    public static final int SUBSYSTEM_SHIELDS = 0;
    /**
     * These values serve both as Subsystem.Type and as indexes into Subsystems, as update does
     * with SUBSYSTEM_ENGINE.
     */
    public static final int SUBSYSTEM_HULL = 1;
    public static final int SUBSYSTEM_ENGINE = 2;
    public static final int SUBSYSTEM_THRUSTERS = 3;
    public static final int SUBSYSTEM_WEAPONS = 4;
    public static final int SUBSYSTEM_HWEAPONS = 5;

    /**
     * Each of the six subsystems starts at quality 1 with a quarter of the template hull as
     * health; Hull 400 gives 100 each.
     */
    public void generateSubsystems() {
        Subsystems = new Subsystem[6];
        for (int i = 0; i < Subsystems.length; i++) {
            Subsystems[i] = new Subsystem();
            Subsystems[i].PKID = -1;
            Subsystems[i].Health = (int) (this.Properties.Hull / 4f);
            Subsystems[i].Quality = 1;
            Subsystems[i].Type = i;
        }
    }

    /**
     * Applies quality bonuses to the current maxima and then the health limits. The bonuses
     * multiply the current values, so calling this twice compounds them.
     */
    public void doSubsystemPropertyModification() {
        for (int i = 0; i < Subsystems.length; i++) {
            if (Subsystems[i] != null) {
                // Quality 1 gives a ratio of 1 and quality 2 gives 1.2; MaxShields 100 with
                // quality 2 shields becomes 120.
                float ratio = (1 + (0.2f * (Subsystems[i].Quality - 1)));
                switch (Subsystems[i].Type) {
                    case SUBSYSTEM_SHIELDS:
                        MaxShields *= ratio;
                        break;
                    case SUBSYSTEM_HULL:
                        MaxHull *= ratio;
                        break;
                    case SUBSYSTEM_ENGINE:
                        MaxVel *= ratio;
                        // A quality 2 engine also adds a flat 0.2 to MaxVel after the multiplier.
                        if (Subsystems[i].Quality == 2) {
                            MaxVel += 0.2f;
                        }
                        break;
                    case SUBSYSTEM_THRUSTERS:
                        Turn *= ratio;
                        break;
                    case SUBSYSTEM_WEAPONS:
                        WeaponFiringSpeedRatio = ratio;
                        break;
                    case SUBSYSTEM_HWEAPONS:
                        HeavyWeaponFiringSpeedRatio = ratio;
                        break;
                }
            }
        }
        // Health limits are applied last, so a damaged subsystem can override the quality bonus
        // just set.
        doSubsystemPropertyModificationDueToHealth();
    }

    /**
     * Sets stat limits from each subsystem's health against the full health, a quarter of the
     * template hull. Healthy subsystems leave the stats as they are. Damaged ones overwrite the
     * stats from template values, so quality bonuses are lost once health drops below a threshold.
     */
    public void doSubsystemPropertyModificationDueToHealth() {
        // Integer full health, e.g. Hull 400 gives 100; the thresholds below are half, a third and
        // a quarter of it.
        int maxSubsystemHealth = (int) (Properties.Hull / 4f);
        for (int i = 0; i < Subsystems.length; i++) {
            if (Subsystems[i] != null) {
                switch (Subsystems[i].Type) {
                    case Ship.SUBSYSTEM_SHIELDS:
                        if (Subsystems[i].Health == 0) {
                            this.MaxShields = 10;
                            this.Shields = 0;
                            this.ShieldRechargeRate = 0;
                        } else {
                            // Below half health, shields above two thirds of max are cut to two
                            // thirds and recharge stops. Shields already below that cap keep
                            // recharging.
                            if (Subsystems[i].Health < maxSubsystemHealth / 2.0f) {

                                if (this.Shields > this.MaxShields * 0.66f) {
                                    this.Shields = this.MaxShields * 0.66f;
                                    this.ShieldRechargeRate = 0;
                                }
                            }
                        }
                        break;
                    case Ship.SUBSYSTEM_HULL:
                        // A destroyed hull subsystem caps MaxHull at 10 and Hull at 1, so the next
                        // hull damage can kill the ship.
                        if (Subsystems[i].Health == 0) {
                            MaxHull = 10;
                            if (this.Hull > 1) {
                                this.Hull = 1;
                            }
                        } else {
                            if (Subsystems[i].Health < maxSubsystemHealth / 2.0f){
                                if (this.Hull > this.MaxHull * 0.66f) {
                                    this.Hull = this.MaxHull * 0.66f;
                                }
                            }
                        }
                        break;
                    case Ship.SUBSYSTEM_ENGINE:
                        // Engine tiers with full health 100: 0 gives 20% of template speed, below
                        // 25 gives 50%, below 33.3 gives 70%, below 50 gives 90%. Health 30
                        // therefore gives 70%.
                        if (Subsystems[i].Health == 0) {
                            MaxVel = Properties.MaxVel * 0.2f;
                        } else {
                            if (Subsystems[i].Health < (maxSubsystemHealth / 4.0f)) {
                                MaxVel = Properties.MaxVel * 0.5f;
                            } else if (Subsystems[i].Health < (maxSubsystemHealth / 3.0f)) {
                                MaxVel = Properties.MaxVel * 0.7f;
                            } else if (Subsystems[i].Health < (maxSubsystemHealth / 2.0f)) {
                                MaxVel = Properties.MaxVel * 0.9f;
                            }
                        }
                        break;
                    case Ship.SUBSYSTEM_THRUSTERS:
                        if (Subsystems[i].Health == 0) {
                            Turn = Properties.Turn * 0.2f;
                        } else {
                            if (Subsystems[i].Health < (maxSubsystemHealth / 4.0f)) {
                                Turn = Properties.Turn * 0.5f;
                            } else if (Subsystems[i].Health < (maxSubsystemHealth / 3.0f)) {
                                Turn = Properties.Turn * 0.7f;
                            } else if (Subsystems[i].Health < (maxSubsystemHealth / 2.0f)) {
                                Turn = Properties.Turn * 0.9f;
                            }
                        }
                        break;
                    case Ship.SUBSYSTEM_WEAPONS:
                        // Weapons have no half-health tier: destroyed gives 0.5, below a quarter
                        // gives 0.7, and below a third gives 0.8 of normal firing time progress.
                        if (Subsystems[i].Health == 0) {
                            WeaponFiringSpeedRatio = 0.5f;
                        } else {
                            if (Subsystems[i].Health < (maxSubsystemHealth / 4.0f)) {
                                WeaponFiringSpeedRatio = 0.7f;
                            } else if (Subsystems[i].Health < (maxSubsystemHealth / 3.0f)) {
                                WeaponFiringSpeedRatio = 0.8f;
                            }
                        }
                        break;
                    case Ship.SUBSYSTEM_HWEAPONS:
                        if (Subsystems[i].Health == 0) {
                            HeavyWeaponFiringSpeedRatio = 0.5f;
                        } else {
                            if (Subsystems[i].Health < (maxSubsystemHealth / 4.0f)) {
                                HeavyWeaponFiringSpeedRatio = 0.7f;
                            } else if (Subsystems[i].Health < (maxSubsystemHealth / 3.0f)) {
                                HeavyWeaponFiringSpeedRatio = 0.8f;
                            }
                        }
                        break;
                }
            }
        }
    }

    public boolean HasInheritorEngines;

    /**
     * Swaps every exhaust animator between the fixed alternate atlas and the template atlas. It
     * needs generateRenderNodes to have built the animators first.
     */
    public void setInheritorEngines(boolean b) {
        for (int i = 0; i < (Properties.ExhaustData.length / 5); i++) {
            if (b)
                this._ContrailAnimators[i].ReInit(TextureStore.exhaustTextureAtlas2, 512, 128, 256, 0, 6, 50, true, 1);
            else
                this._ContrailAnimators[i].ReInit(Properties.ExhaustTexturesAtlas, 512, Properties.ExhaustTextureWidth,
                    Properties.ExhaustTextureStartHeight, 0, Properties.NumExhaustTextures, 50, true, 1);
        }
        // accelerate reads this flag for the 20% boost, and generateRenderNodes reads it to pick
        // the atlas when nodes are rebuilt.
        HasInheritorEngines = b;
    }

    public int[] TorpedoAmmo;

}
