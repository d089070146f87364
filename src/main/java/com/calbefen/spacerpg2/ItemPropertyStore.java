/*
 * Builds a fixed catalogue of every item the game can sell, equip, carry or fire, holding each one
 * as a static ItemProperties record with one static field per item. load() runs one loader per
 * item, and most loaders create exactly one new record. Each loader fills in price, text, mass,
 * category, mounting slot, combat numbers and texture. The gun and torpedo loaders copy range and
 * damage from the Projectile and Torpedo templates, while the three beam weapons use literal
 * numbers. After every loader has run, load() packs the same record references into
 * ItemByTemplateID so that each array index equals the TemplateID of the record stored there.
 * Every static field starts as null, so nothing here can be read meaningfully before load() has
 * run.
 */
package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Projectile;
import com.calbefen.spacerpg2.objects.Torpedo;

/**
 * Static-only holder: nothing here creates an instance of this class, and all state lives in the
 * static fields below, which every caller in the process shares.
 */
public class ItemPropertyStore
{
    /**
     * Broad category of an item. Upgrade, Commodity and Special records never assign the weapon
     * fields, so code reading damage, range or slot data should check this category first.
     */
    public static enum ItemType
    {
        Weapon,
        Commodity,
        Upgrade,
        Special,
        Ammo
    }

    /**
     * Qualitative speed labels for FireRate and TurretTurnSpeed, declared from slowest to fastest
     * with NA last. ordinal() therefore runs from 0 for VerySlow up to 4 for VeryFast, and NA is
     * 5, so any ordinal comparison ranks NA above VeryFast. Inserting a constant shifts the
     * ordinals of every constant after it.
     */
    public static enum Rate
    {
        VerySlow,
        Slow,
        Average,
        Fast,
        VeryFast,
        NA
    }

    /**
     * Plain mutable record describing one kind of item. Each loader creates one per item, so every
     * holder of the catalogue reference sees the same object, and writing to a field changes it
     * for all of them.
     */
    public static class ItemProperties
    {
        /**
         * Equals the index at which load() places this record in ItemByTemplateID. For example,
         * the Ghost launcher has ID 45 and sits at index 45. A new item needs an unused ID whose
         * array slot is filled with it.
         */
        public int TemplateID;
        /**
         * Whole-number price. The three mission-cargo records set it to 0, and ammo ranges from
         * 250 to 1500 against launcher prices of 45000 to 110000.
         */
        public int Price;
        public String Title;
        public String Description;
        public ItemType Type;
        /**
         * Whole-number mass. Tourists and Agent set 0, ammo uses 1 to 4, and each DroneTech
         * upgrade uses 100.
         */
        public int Mass;

        /**
         * Mounting class chosen by the loaders: 0 for small turrets, 1 for medium, 2 for large and
         * 4 for torpedo launchers. Records that never assign it, such as upgrades, commodities and
         * mission cargo, keep 0, the same value small turrets use, so SlotType alone can't tell
         * them apart.
         */
        public int SlotType = 0;
        /**
         * The damage fields hold numbers copied once at load time. Upgrade, commodity and
         * mission-cargo records leave both at 0.0.
         */
        public float ShieldDamage;
        public float HullDamage;
        /**
         * For template-based weapons this is the template's AIRange narrowed to int. The beam
         * weapons set literal values, and non-weapons keep 0.
         */
        public int Range;
        /**
         * Both Rate fields stay null on any record whose loader doesn't assign them, which
         * includes every upgrade, commodity and mission-cargo record, so readers must handle null
         * as well as NA.
         */
        public Rate TurretTurnSpeed;
        public Rate FireRate;

        /**
         * Copied from a TextureStore value when the loader runs, so a later change to that
         * TextureStore field does not reach this record.
         */
        public int TextureID ;
        /**
         * Loaders here use 8, 16, 32 or 64. Records whose loader doesn't assign a scale, such as
         * upgrades and commodities, keep 16.
         */
        public float TextureScale = 16; //not all textures are same size, so need to know what they have been scaled by to draw properly
        /**
         * No loader in this class changes this value, so every record built here keeps -1.
         */
        public int MaxNumberOfItem = -1;

        /// If false, this item can be used on free version. If true, requires full game
        public boolean RequiresFullGame = false;
    }
    /**
     * Pairs an ItemProperties with per-holder counts and an ownership flag. This class declares
     * the fields but never creates, fills or reads an InventoryItem.
     */
    public static class InventoryItem
    {
        /**
         * Holds a reference, not a value. When it is set to a catalogue record, an edit made
         * through Item changes that shared record for every holder.
         */
        public ItemProperties Item;
        public int Count;
        public int TempCount;
        /**
         * Starts false on every new InventoryItem until something sets it.
         */
        public boolean PlayerOwned = false;
    }

    /**
     * Gun records with template IDs 0 to 20. Each field is null until its loader runs. Calling a
     * loader again puts a fresh record in the field, but ItemByTemplateID keeps the old object
     * until load() rebuilds the array.
     */
    public static ItemProperties HeavyCannon;
    public static ItemProperties Devastator;
    public static ItemProperties Type4SDamper;
    public static ItemProperties FangProjector;
    public static ItemProperties LightBlaster;
    public static ItemProperties SpudGun;
    public static ItemProperties MediumCannon;
    public static ItemProperties MediumBlaster;
    public static ItemProperties Mortar;
    public static ItemProperties InheritorSoothspeaker;
    public static ItemProperties InheritorPulseCannon;
    public static ItemProperties InheritorDoaBlaster;
    public static ItemProperties InheritorTyrBeam;
    public static ItemProperties FlakBurster;
    public static ItemProperties GuardianCannon;
    public static ItemProperties CycloneRepeater;
    public static ItemProperties InheritorPDBeam;
    public static ItemProperties StandardPDBeam;
    public static ItemProperties MiningBlaster;
    public static ItemProperties FerioCannon;
    public static ItemProperties Mauler;

    /**
     * DroneTech upgrade records, template IDs 35 to 37.
     */
    public static ItemProperties PDDroneTech;
    public static ItemProperties ShieldRechargeDroneTech;
    public static ItemProperties RepairDroneTech;

    /**
     * Torpedo launcher records, template IDs 40 to 46. Each launcher reads the same missile
     * template as the ammo field with the matching prefix below, so their range and damage agree.
     */
    public static ItemProperties TalonTorpedoLauncher;
    public static ItemProperties LanceTorpedoLauncher;
    public static ItemProperties PredatorTorpedoLauncher;
    public static ItemProperties ArrowTorpedoLauncher;
    public static ItemProperties ClusterTorpedoLauncher;
    public static ItemProperties PhaseTorpedoLauncher;
    public static ItemProperties VakuTorpedoLauncher;

    /**
     * Trade-good records, template IDs 50 to 55. Their textures come from TextureStore.commodities
     * at indices 0 to 5, in the order the fields are declared.
     */
    public static ItemProperties CommodityFood;
    public static ItemProperties CommodityMetal;
    public static ItemProperties CommodityEquipment;
    public static ItemProperties CommodityMedical;
    public static ItemProperties CommodityLuxury;
    public static ItemProperties CommodityExotic;

    /**
     * Mission-cargo records, template IDs 60 to 62. All three are built by the single call to
     * loadSpecialItem.
     */
    public static ItemProperties Special;
    public static ItemProperties Tourists;
    public static ItemProperties Agent;

    /**
     * Ammo records, template IDs 65 to 71. Each ID is its launcher's ID plus 25 for every pair in
     * this class; for example, Talon is 40 and 65, and Vaku is 46 and 71.
     */
    public static ItemProperties TalonTorpedo;
    public static ItemProperties LanceTorpedo;
    public static ItemProperties PredatorTorpedo;
    public static ItemProperties ArrowTorpedo;
    public static ItemProperties ClusterTorpedo;
    public static ItemProperties PhaseTorpedo;
    public static ItemProperties VakuTorpedo;

    /**
     * Lookup table from template ID to record, 72 entries with indices 0 to 71. The gaps, such as
     * 21 to 34, 38 to 39, 47 to 49, 56 to 59 and 63 to 64, hold null. An ID below 0 or above 71
     * throws ArrayIndexOutOfBoundsException. The table stays null until load() finishes.
     */
    public static ItemProperties[] ItemByTemplateID;

    /**
     * Builds every record and then the lookup table. Each loader only creates and fills its own
     * record or records and reads templates, so their order relative to each other has no effect.
     * For example, the Vaku launcher is loaded before the Ghost launcher, yet Ghost still lands at
     * index 45 and Vaku at 46. The table must come last because the array captures the references
     * the fields hold at that moment. Calling load() again creates new records and a new table,
     * and references taken earlier keep pointing at the old records.
     */
    public static void load()
    {
        // Gun loaders read Projectile templates, so those templates must be ready before load() is
        // called. The beam loaders read no template at all.
        loadHeavyCannon();
        loadDevastator();
        loadType4SDamper();
        loadFangProjector();
        loadLightBlaster();
        loadSpudGun();
        loadMediumCannon();
        loadMediumBlaster();
        loadMortar();
        loadInheritorSoothspeaker();
        loadInheritorPulseCannon();
        loadInheritorDoaBlaster();
        loadInheritorTyrBeam();
        loadFlakBurster();
        loadGuardianCannon();
        loadCycloneRepeater();
        loadInheritorPDBeam();
        loadStandardPDBeam();
        loadMiningBlaster();
        loadFerioCannon();
        loadMauler();

        // Launcher loaders read Torpedo missile templates 1 to 6 and 8.
        loadTalonTorpedoLauncher();
        loadLanceTorpedoLauncher();
        loadPredatorTorpedoLauncher();
        loadArrowTorpedoLauncher();
        loadClusterTorpedoLauncher();
        loadVakuTorpedoLauncher();
        loadPhaseTorpedoLauncher();

        // Upgrade loaders read only TextureStore and need no projectile or missile templates.
        loadPDDroneTech();
        loadShieldRechargeDroneTech();
        loadRepairDroneTech();

        // The commodity loaders read TextureStore.commodities at indices 0 to 5. That array must
        // already exist with at least six entries; if it is null, a NullPointerException is
        // thrown, and if it is shorter, an ArrayIndexOutOfBoundsException.
        loadCommodityFood();
        loadCommodityMetal();
        loadCommodityEquipment();
        loadCommodityMedical();
        loadCommodityLuxury();
        loadCommodityExotic();
        // A single call fills Special, Tourists and Agent together.
        loadSpecialItem();

        // Ammo loaders read the same missile templates as the launchers, so each ammo record's
        // range and damage match its launcher's as of this call.
        loadTalonTorpedo();
        loadLanceTorpedo();
        loadPredatorTorpedo();
        loadArrowTorpedo();
        loadClusterTorpedo();
        loadPhaseTorpedo();
        loadVakuTorpedo();

        //NOTE: also initialise 'ItemByTemplateID
        ItemByTemplateID = new ItemProperties[]
        {
                HeavyCannon,Devastator,Type4SDamper,FangProjector,LightBlaster,SpudGun,MediumCannon,MediumBlaster,Mortar,InheritorSoothspeaker,InheritorPulseCannon,InheritorDoaBlaster,InheritorTyrBeam,FlakBurster,GuardianCannon,CycloneRepeater,InheritorPDBeam,StandardPDBeam,MiningBlaster,FerioCannon,Mauler,null,null,null,null,null,null,null,null,null,null,
                null,null,null,null,PDDroneTech,ShieldRechargeDroneTech,RepairDroneTech,null,null,TalonTorpedoLauncher,LanceTorpedoLauncher,PredatorTorpedoLauncher,ArrowTorpedoLauncher,ClusterTorpedoLauncher,PhaseTorpedoLauncher,VakuTorpedoLauncher,null,null,null,CommodityFood,CommodityMetal,CommodityEquipment,CommodityMedical,CommodityLuxury,CommodityExotic,null,null,null,null,Special,Tourists,Agent,null,null,TalonTorpedo,LanceTorpedo,PredatorTorpedo,
                ArrowTorpedo,ClusterTorpedo,PhaseTorpedo,VakuTorpedo
        };
    }

    /**
     * Builds the large-slot Heavy Cannon from projectile template 1. Each combat number comes from
     * a separate getProjectileType1Template() call and is copied, so the record holds the
     * template's values as they were when this method ran and does not follow later template
     * changes.
     */
    public static void loadHeavyCannon()
    {
        HeavyCannon = new ItemProperties();
        HeavyCannon.TemplateID = 0;
        HeavyCannon.Price = 62000;
        HeavyCannon.Title = "Heavy Cannon";
        HeavyCannon.Description = "A popular choice, at a popular price. The explosive shells give it great performance against hull, while being not too shabby against shields. It also has great range.";

        HeavyCannon.Mass = 55;
        HeavyCannon.Type = ItemType.Weapon;

        // 2 marks a large mount. The loaders that set 2 also use textures named
        // weapon_large_turret, at scale 32 or 64.
        HeavyCannon.SlotType = 2;
        // The cast narrows AIRange to int and drops any fraction: an AIRange of 812.7 would be
        // stored as 812.
        HeavyCannon.Range = (int) Projectile.getProjectileType1Template().AIRange;
        HeavyCannon.FireRate = Rate.Slow;
        HeavyCannon.TurretTurnSpeed = Rate.Slow;
        HeavyCannon.ShieldDamage = Projectile.getProjectileType1Template().ShieldDamage;
        HeavyCannon.HullDamage = Projectile.getProjectileType1Template().HullDamage;

        HeavyCannon.TextureID = TextureStore.weapon_large_turret_1;
        HeavyCannon.TextureScale = 32;

        // This is the first of the four records marked as full-game only.
        HeavyCannon.RequiresFullGame = true;
    }

    /**
     * Builds the large-slot Devastator from projectile template 2 and marks it as full-game only.
     * Its fire rate is Slow and its turn speed Average, where the Heavy Cannon is Slow on both.
     */
    public static void loadDevastator()
    {
        Devastator = new ItemProperties();
        Devastator.TemplateID = 1;
        Devastator.Price = 92000;
        Devastator.Title = "Devastator";
        Devastator.Description = "Most people don't understand the physics behind this energy weapon, but everybody knows the 'physics' that occurs when you shoot something with it. What it lacks in range it makes up for with destructive power.";
        Devastator.Mass = 65;
        Devastator.Type = ItemType.Weapon;

        Devastator.SlotType = 2;
        Devastator.Range = (int) Projectile.getProjectileType2Template().AIRange;
        Devastator.FireRate = Rate.Slow;
        Devastator.TurretTurnSpeed = Rate.Average;
        Devastator.ShieldDamage = Projectile.getProjectileType2Template().ShieldDamage;
        Devastator.HullDamage = Projectile.getProjectileType2Template().HullDamage;

        Devastator.TextureID = TextureStore.weapon_large_turret_2;
        Devastator.TextureScale = 32;

        Devastator.RequiresFullGame = true;
    }

    /**
     * Builds the large-slot Type4 S-Damper from projectile template 3 and marks it as full-game
     * only. It is VerySlow on both rates, as is the Guardian Cannon.
     */
    public static void loadType4SDamper()
    {
        Type4SDamper = new ItemProperties();
        Type4SDamper.TemplateID = 2;
        Type4SDamper.Price = 71000;
        Type4SDamper.Title = "Type4 S-Damper";
        Type4SDamper.Description = "The Type4 was designed for one thing only; to bring down shields. It does immense shield damage, but is hampered by a slow turn rate and slow rate of fire.";
        Type4SDamper.Mass = 60;
        Type4SDamper.Type = ItemType.Weapon;

        Type4SDamper.SlotType = 2;
        Type4SDamper.Range = (int) Projectile.getProjectileType3Template().AIRange;
        Type4SDamper.FireRate = Rate.VerySlow;
        Type4SDamper.TurretTurnSpeed = Rate.VerySlow;
        Type4SDamper.ShieldDamage = Projectile.getProjectileType3Template().ShieldDamage;
        Type4SDamper.HullDamage = Projectile.getProjectileType3Template().HullDamage;

        Type4SDamper.TextureID = TextureStore.weapon_large_turret_3;
        Type4SDamper.TextureScale = 32;

        Type4SDamper.RequiresFullGame = true;
    }

    /**
     * Builds the small-slot Fang Projector from projectile template 4. It leaves RequiresFullGame
     * false and assigns 16 to TextureScale, which equals the default.
     */
    public static void loadFangProjector()
    {
        FangProjector = new ItemProperties();
        FangProjector.TemplateID = 3;
        FangProjector.Price = 8000;
        FangProjector.Title = "Fang Projector";
        FangProjector.Description = "A popular weapon... but mostly due to its price. The Fang Projector does terrible damage but does have a very fast turn rate, making this a surpisingly common choice for capital ship captains wanting cheap fighter-protection.";
        FangProjector.Mass = 8;
        FangProjector.Type = ItemType.Weapon;

        // 0 is also the field's default, so this assignment keeps the value rather than changing
        // it.
        FangProjector.SlotType = 0;
        FangProjector.Range = (int) Projectile.getProjectileType4Template().AIRange;
        FangProjector.FireRate = Rate.Fast;
        FangProjector.TurretTurnSpeed = Rate.VeryFast;
        FangProjector.ShieldDamage = Projectile.getProjectileType4Template().ShieldDamage;
        FangProjector.HullDamage = Projectile.getProjectileType4Template().HullDamage;

        FangProjector.TextureID = TextureStore.weapon_small_turret_1;
        FangProjector.TextureScale = 16;
    }

    /**
     * Builds the small-slot Light Blaster from projectile template 5, Fast on both rates and drawn
     * at scale 16.
     */
    public static void loadLightBlaster()
    {
        LightBlaster = new ItemProperties();
        LightBlaster.TemplateID = 4;
        LightBlaster.Price = 12000;
        LightBlaster.Title = "Light Blaster";
        LightBlaster.Description = "The Light Blaster fires fast moving bolts of plasma, helping reduce target-movement related misses. It is slightly better vs hull than shields, and is overall a reasonable 'small' weapon.";
        LightBlaster.Mass = 10;
        LightBlaster.Type = ItemType.Weapon;

        LightBlaster.SlotType = 0;
        LightBlaster.Range = (int) Projectile.getProjectileType5Template().AIRange;
        LightBlaster.FireRate = Rate.Fast;
        LightBlaster.TurretTurnSpeed = Rate.Fast;
        LightBlaster.ShieldDamage = Projectile.getProjectileType5Template().ShieldDamage;
        LightBlaster.HullDamage = Projectile.getProjectileType5Template().HullDamage;

        LightBlaster.TextureID = TextureStore.weapon_small_turret_2;
        LightBlaster.TextureScale = 16;
    }

    /**
     * Builds the small-slot Spud Gun from projectile template 6, Average on both rates.
     */
    public static void loadSpudGun()
    {
        SpudGun = new ItemProperties();
        SpudGun.TemplateID = 5;
        SpudGun.Price = 11000;
        SpudGun.Title = "Spud Gun";
        SpudGun.Description = "The Spud Gun... You suspect it must have a more official name, but even the sales-man isn't using it. The Spud Gun apparently has terrible range and is slow firing for a small weapon, but with much higher than usual damage.";
        SpudGun.Mass = 10;
        SpudGun.Type = ItemType.Weapon;

        SpudGun.SlotType = 0;
        SpudGun.Range = (int) Projectile.getProjectileType6Template().AIRange;
        SpudGun.FireRate = Rate.Average;
        SpudGun.TurretTurnSpeed = Rate.Average;
        SpudGun.ShieldDamage = Projectile.getProjectileType6Template().ShieldDamage;
        SpudGun.HullDamage = Projectile.getProjectileType6Template().HullDamage;

        SpudGun.TextureID = TextureStore.weapon_small_turret_3;
        SpudGun.TextureScale = 16;
    }

    /**
     * Builds the medium-slot Medium Cannon from projectile template 7. Like most medium turrets
     * here, it is drawn at scale 32.
     */
    public static void loadMediumCannon()
    {
        MediumCannon = new ItemProperties();
        MediumCannon.TemplateID = 6;
        MediumCannon.Price = 28000;
        MediumCannon.Title = "Medium Cannon";
        MediumCannon.Description = "A long range naval bombardment weapon, the smaller sibling of the heavy cannon.  Explosive shells give it great performance against hull, while remaining reasonable against shields.";
        MediumCannon.Mass = 25;
        MediumCannon.Type = ItemType.Weapon;

        // 1 marks a medium mount, used with the textures named weapon_medium_turret.
        MediumCannon.SlotType = 1;
        MediumCannon.Range = (int) Projectile.getProjectileType7Template().AIRange;
        MediumCannon.FireRate = Rate.Slow;
        MediumCannon.TurretTurnSpeed = Rate.Slow;
        MediumCannon.ShieldDamage = Projectile.getProjectileType7Template().ShieldDamage;
        MediumCannon.HullDamage = Projectile.getProjectileType7Template().HullDamage;

        MediumCannon.TextureID = TextureStore.weapon_medium_turret_1;
        MediumCannon.TextureScale = 32;
    }

    /**
     * Builds the medium-slot Medium Blaster from projectile template 8, Average on both rates.
     */
    public static void loadMediumBlaster()
    {
        MediumBlaster = new ItemProperties();
        MediumBlaster.TemplateID = 7;
        MediumBlaster.Price = 26000;
        MediumBlaster.Title = "Medium Blaster";
        MediumBlaster.Description = "The Medium Blaster fires fast moving bolts of plasma. It is slightly better vs hull than shields, and has reasonable turning speed and fire rate for a medium weapon.";
        MediumBlaster.Mass = 20;
        MediumBlaster.Type = ItemType.Weapon;

        MediumBlaster.SlotType = 1;
        MediumBlaster.Range = (int) Projectile.getProjectileType8Template().AIRange;
        MediumBlaster.FireRate = Rate.Average;
        MediumBlaster.TurretTurnSpeed = Rate.Average;
        MediumBlaster.ShieldDamage = Projectile.getProjectileType8Template().ShieldDamage;
        MediumBlaster.HullDamage = Projectile.getProjectileType8Template().HullDamage;

        MediumBlaster.TextureID = TextureStore.weapon_medium_turret_2;
        MediumBlaster.TextureScale = 32;
    }

    /**
     * Builds the medium-slot Mortar from projectile template 9, VerySlow on both fire rate and
     * turn speed.
     */
    public static void loadMortar()
    {
        Mortar = new ItemProperties();
        Mortar.TemplateID = 8;
        Mortar.Price = 34000;
        Mortar.Title = "Mortar";
        Mortar.Description = "Slow turning, slow firing, short range, super heavy damage weapon. The Mortar does damage way above its medium class.";
        Mortar.Mass = 35;
        Mortar.Type = ItemType.Weapon;

        Mortar.SlotType = 1;
        Mortar.Range = (int) Projectile.getProjectileType9Template().AIRange;
        Mortar.FireRate = Rate.VerySlow;
        Mortar.TurretTurnSpeed = Rate.VerySlow;
        Mortar.ShieldDamage = Projectile.getProjectileType9Template().ShieldDamage;
        Mortar.HullDamage = Projectile.getProjectileType9Template().HullDamage;

        Mortar.TextureID = TextureStore.weapon_medium_turret_3;
        Mortar.TextureScale = 32;
    }

    /**
     * Builds the medium-slot Soothspeaker with TemplateID 9 but reads projectile template 12.
     * Template IDs and projectile template numbers are independent sequences here, so a TemplateID
     * cannot be used to pick a projectile template.
     */
    public static void loadInheritorSoothspeaker()
    {
        InheritorSoothspeaker = new ItemProperties();
        InheritorSoothspeaker.TemplateID = 9;
        InheritorSoothspeaker.Price = 32000;
        InheritorSoothspeaker.Title = "Soothspeaker";
        InheritorSoothspeaker.Description = "A slow turning, high powered weapon, the Soothspeaker does serious shield damage if you can bring it to bear on a target.";
        InheritorSoothspeaker.Mass = 30;
        InheritorSoothspeaker.Type = ItemType.Weapon;

        InheritorSoothspeaker.SlotType = 1;
        InheritorSoothspeaker.Range = (int) Projectile.getProjectileType12Template().AIRange;
        InheritorSoothspeaker.FireRate = Rate.Slow;
        InheritorSoothspeaker.TurretTurnSpeed = Rate.VerySlow;
        InheritorSoothspeaker.ShieldDamage = Projectile.getProjectileType12Template().ShieldDamage;
        InheritorSoothspeaker.HullDamage = Projectile.getProjectileType12Template().HullDamage;

        InheritorSoothspeaker.TextureID = TextureStore.weapon_medium_turret_4;
        InheritorSoothspeaker.TextureScale = 32;
    }

    /**
     * Builds the large-slot Pulse Cannon from projectile template 10. The damage fields hold that
     * template's single-projectile values as copied, with no multiplication for the three-warhead
     * burst its description mentions.
     */
    public static void loadInheritorPulseCannon()
    {
        InheritorPulseCannon = new ItemProperties();
        InheritorPulseCannon.TemplateID = 10;
        InheritorPulseCannon.Price = 98000;
        InheritorPulseCannon.Title = "Pulse Cannon";
        InheritorPulseCannon.Description = "A first class citizen of the Inheritor navy, the pulse cannon fires bursts of 3 devastating warheads. ";
        InheritorPulseCannon.Mass = 50;
        InheritorPulseCannon.Type = ItemType.Weapon;

        InheritorPulseCannon.SlotType = 2;
        InheritorPulseCannon.Range = (int) Projectile.getProjectileType10Template().AIRange;
        InheritorPulseCannon.FireRate = Rate.Fast;
        InheritorPulseCannon.TurretTurnSpeed = Rate.Slow;
        InheritorPulseCannon.ShieldDamage = Projectile.getProjectileType10Template().ShieldDamage;
        InheritorPulseCannon.HullDamage = Projectile.getProjectileType10Template().HullDamage;

        InheritorPulseCannon.TextureID = TextureStore.weapon_large_turret_4;
        InheritorPulseCannon.TextureScale = 32;
    }

    /**
     * Builds the small-slot Doa Blaster from projectile template 11. It pairs a Fast fire rate
     * with a Slow turn speed.
     */
    public static void loadInheritorDoaBlaster()
    {
        InheritorDoaBlaster = new ItemProperties();
        InheritorDoaBlaster.TemplateID = 11;
        InheritorDoaBlaster.Price = 18000;
        InheritorDoaBlaster.Title = "'Doa' Blaster";
        InheritorDoaBlaster.Description = "The 'Doa' blaster is a very effective light weapon with good range, named after Dr. Jason Doa who designed the pressurised core out of lightweight crystal, keeping mass down.";
        InheritorDoaBlaster.Mass = 8;
        InheritorDoaBlaster.Type = ItemType.Weapon;

        InheritorDoaBlaster.SlotType = 0;
        InheritorDoaBlaster.Range = (int) Projectile.getProjectileType11Template().AIRange;
        InheritorDoaBlaster.FireRate = Rate.Fast;
        InheritorDoaBlaster.TurretTurnSpeed = Rate.Slow;
        InheritorDoaBlaster.ShieldDamage = Projectile.getProjectileType11Template().ShieldDamage;
        InheritorDoaBlaster.HullDamage = Projectile.getProjectileType11Template().HullDamage;

        InheritorDoaBlaster.TextureID = TextureStore.weapon_small_turret_4;
        InheritorDoaBlaster.TextureScale = 16;
    }

    /**
     * Builds the large-slot Tyr beam without reading any template. Its range of 1000 and its 30
     * shield and 30 hull damage are literals written here, so they must be edited here. Its
     * FireRate is NA, which makes it the only record in this class with NA fire rate.
     */
    public static void loadInheritorTyrBeam()
    {
        InheritorTyrBeam = new ItemProperties();
        InheritorTyrBeam.TemplateID = 12;
        InheritorTyrBeam.Price = 110000;
        InheritorTyrBeam.Title = "Tyr Laser Lance";
        InheritorTyrBeam.Description = "The pride of the Inheritor Navy, the Tyr is a long range, high damage beam weapon. We are talking good turret turn speed, instant guaranteed hits";
        InheritorTyrBeam.Mass = 48;
        InheritorTyrBeam.Type = ItemType.Weapon;

        InheritorTyrBeam.SlotType = 2;
        // This is a literal range rather than a narrowed AIRange, so no cast is needed.
        InheritorTyrBeam.Range = 1000;
        InheritorTyrBeam.FireRate = Rate.NA;
        InheritorTyrBeam.TurretTurnSpeed = Rate.Fast;
        InheritorTyrBeam.ShieldDamage = 30;
        InheritorTyrBeam.HullDamage = 30;

        InheritorTyrBeam.TextureID = TextureStore.weapon_large_turret_5;
        InheritorTyrBeam.TextureScale = 32;
    }

    /**
     * Builds the medium-slot Flak Burster from projectile template 13. It is drawn at scale 16,
     * like the Mining Blaster, while the other medium turrets use 32.
     */
    public static void loadFlakBurster()
    {
        FlakBurster = new ItemProperties();
        FlakBurster.TemplateID = 13;
        FlakBurster.Price = 24000;
        FlakBurster.Title = "Flak Burster";
        FlakBurster.Description = "Firing bursts of small shots over an arc, the flak burster is great against small or fast opponents that your weapons might otherwise miss, and does alright against larger targets where multiple shots will connect.";
        FlakBurster.Mass = 20;
        FlakBurster.Type = ItemType.Weapon;

        FlakBurster.SlotType = 1;
        FlakBurster.Range = (int) Projectile.getProjectileType13Template().AIRange;
        FlakBurster.FireRate = Rate.Slow;
        FlakBurster.TurretTurnSpeed = Rate.VeryFast;
        FlakBurster.ShieldDamage = Projectile.getProjectileType13Template().ShieldDamage;
        FlakBurster.HullDamage = Projectile.getProjectileType13Template().HullDamage;

        FlakBurster.TextureID = TextureStore.weapon_medium_turret_5;
        FlakBurster.TextureScale = 16;
    }

    /**
     * Builds the large-slot Guardian Cannon from projectile template 14. Its TextureScale of 64 is
     * the largest scale assigned anywhere in this class.
     */
    public static void loadGuardianCannon()
    {
        GuardianCannon = new ItemProperties();
        GuardianCannon.TemplateID = 14;
        GuardianCannon.Price = 78000;
        GuardianCannon.Title = "Guardian Cannon";
        GuardianCannon.Description = "A slow firing, slow turning heavy cannon that fires a relatively slow moving shell. The Guardian... is slow. But it makes up for it with huge damage vs hull.";
        GuardianCannon.Mass = 70;
        GuardianCannon.Type = ItemType.Weapon;

        GuardianCannon.SlotType = 2;
        GuardianCannon.Range = (int) Projectile.getProjectileType14Template().AIRange;
        GuardianCannon.FireRate = Rate.VerySlow;
        GuardianCannon.TurretTurnSpeed = Rate.VerySlow;
        GuardianCannon.ShieldDamage = Projectile.getProjectileType14Template().ShieldDamage;
        GuardianCannon.HullDamage = Projectile.getProjectileType14Template().HullDamage;

        GuardianCannon.TextureID = TextureStore.weapon_large_turret_6;
        GuardianCannon.TextureScale = 64;
    }

    /**
     * Builds the large-slot Cyclone Repeater from projectile template 15. The stored damage is the
     * template's per-shot value and is not multiplied by the four shots its description mentions.
     */
    public static void loadCycloneRepeater()
    {
        CycloneRepeater = new ItemProperties();
        CycloneRepeater.TemplateID = 15;
        CycloneRepeater.Price = 80000;
        CycloneRepeater.Title = "Cyclone Repeater";
        CycloneRepeater.Description = "Firing multiple shots in quick succession, the Cyclone Repeater favours quantity over quality. Damage output per shot is more in line with a medium weapon than a heavy one, but the greater number of shots grants a higher chance of hitting your target, and if all 4 shots connect then you dealing some significant damage...";
        CycloneRepeater.Mass = 60;
        CycloneRepeater.Type = ItemType.Weapon;

        CycloneRepeater.SlotType = 2;
        CycloneRepeater.Range = (int) Projectile.getProjectileType15Template().AIRange;
        CycloneRepeater.FireRate = Rate.Fast;
        CycloneRepeater.TurretTurnSpeed = Rate.Average;
        CycloneRepeater.ShieldDamage = Projectile.getProjectileType15Template().ShieldDamage;
        CycloneRepeater.HullDamage = Projectile.getProjectileType15Template().HullDamage;

        CycloneRepeater.TextureID = TextureStore.weapon_large_turret_7;
        CycloneRepeater.TextureScale = 32;
    }

    /**
     * Builds the small-slot Warden point-defence beam from literal numbers, not a template: range
     * 450 and 20 damage on both shields and hull. The turn speed is VeryFast and the fire rate
     * Slow.
     */
    public static void loadInheritorPDBeam()
    {
        InheritorPDBeam = new ItemProperties();
        InheritorPDBeam.TemplateID = 16;
        InheritorPDBeam.Price = 25000;
        InheritorPDBeam.Title = "Warden PD";
        InheritorPDBeam.Description = "The Inheritors high level tech is once again demonstrated by their point defence solution, the Warden PD beam. Easily able to defeat a torpedo single handedly, and with a fast recharge time, this is a powerful defensive option.";
        InheritorPDBeam.Mass = 12;
        InheritorPDBeam.Type = ItemType.Weapon;

        //WEAPON STATS
        InheritorPDBeam.SlotType = 0;
        // Compared with the standard PD Turret, this beam reaches 125 further (450 versus 325) and
        // deals 5 more damage on each track (20 versus 15).
        InheritorPDBeam.Range = 450;
        InheritorPDBeam.FireRate = Rate.Slow;
        InheritorPDBeam.TurretTurnSpeed = Rate.VeryFast;
        InheritorPDBeam.ShieldDamage = 20;
        InheritorPDBeam.HullDamage = 20;

        InheritorPDBeam.TextureID = TextureStore.weapon_small_turret_5_pd;
        InheritorPDBeam.TextureScale = 16;
    }

    /**
     * Builds the small-slot PD Turret from literal numbers: range 325 and 15 damage on shields and
     * hull. It shares VeryFast turn speed with the Warden but fires VerySlow instead of Slow.
     */
    public static void loadStandardPDBeam()
    {
        StandardPDBeam = new ItemProperties();
        StandardPDBeam.TemplateID = 17;
        StandardPDBeam.Price = 20000;
        StandardPDBeam.Title = "PD Turret";
        StandardPDBeam.Description = "The Point Defence Turret trades potential offence for potential defence against incoming Torpedoes, though their effectiveness has been debated. Everybody agrees you want a few working together to truly be safe.";
        StandardPDBeam.Mass = 12;
        StandardPDBeam.Type = ItemType.Weapon;

        //WEAPON STATS
        StandardPDBeam.SlotType = 0;
        StandardPDBeam.Range = 325;
        StandardPDBeam.FireRate = Rate.VerySlow;
        StandardPDBeam.TurretTurnSpeed = Rate.VeryFast;
        StandardPDBeam.ShieldDamage = 15;
        StandardPDBeam.HullDamage = 15;

        StandardPDBeam.TextureID = TextureStore.weapon_small_turret_6_pd;
        StandardPDBeam.TextureScale = 16;
    }

    /**
     * Builds the medium-slot Mining Blaster from projectile template 16. It turns VerySlow and is
     * drawn at scale 16.
     */
    public static void loadMiningBlaster()
    {
        MiningBlaster = new ItemProperties();
        MiningBlaster.TemplateID = 18;
        MiningBlaster.Price = 25000;
        MiningBlaster.Title = "Mining Blaster";
        MiningBlaster.Description = "The mining blaster is custom designed to yield salvagable metal from asteroid impacts, though it takes a few shots. It does subpar damage to ships however.";
        MiningBlaster.Mass = 20;
        MiningBlaster.Type = ItemType.Weapon;

        //WEAPON STATS
        MiningBlaster.SlotType = 1;
        MiningBlaster.Range = (int) Projectile.getProjectileType16Template().AIRange;
        MiningBlaster.FireRate = Rate.Slow;
        MiningBlaster.TurretTurnSpeed = Rate.VerySlow;
        MiningBlaster.ShieldDamage = Projectile.getProjectileType16Template().ShieldDamage;
        MiningBlaster.HullDamage = Projectile.getProjectileType16Template().HullDamage;

        MiningBlaster.TextureID = TextureStore.weapon_medium_turret_6;
        MiningBlaster.TextureScale = 16;
    }

    /**
     * Builds the large-slot Ferio Cannon from projectile template 18 and marks it as full-game
     * only, the last of the four such records.
     */
    public static void loadFerioCannon()
    {
        FerioCannon = new ItemProperties();
        FerioCannon.TemplateID = 19;
        FerioCannon.Price = 84000;
        FerioCannon.Title = "Ferio Cannon";
        FerioCannon.Description = "Firing very fast moving projectiles the Ferio Cannon is very difficult to dodge, and with good damage many a rouge knows to beware if they spot a Ferio on the hull of a ship...";
        FerioCannon.Mass = 70;
        FerioCannon.Type = ItemType.Weapon;

        FerioCannon.SlotType = 2;
        FerioCannon.Range = (int) Projectile.getProjectileType18Template().AIRange;
        FerioCannon.FireRate = Rate.VerySlow;
        FerioCannon.TurretTurnSpeed = Rate.Slow;
        FerioCannon.ShieldDamage = Projectile.getProjectileType18Template().ShieldDamage;
        FerioCannon.HullDamage = Projectile.getProjectileType18Template().HullDamage;

        FerioCannon.TextureID = TextureStore.weapon_large_turret_8;
        FerioCannon.TextureScale = 32;

        FerioCannon.RequiresFullGame = true;
    }

    /**
     * Builds the medium-slot Mauler from projectile template 19. It fires VerySlow but turns
     * VeryFast, and its damage fields hold the template's per-shot numbers without multiplying by
     * the burst length.
     */
    public static void loadMauler()
    {
        Mauler = new ItemProperties();
        Mauler.TemplateID = 20;
        Mauler.Price = 36000;
        Mauler.Title = "Mauler";
        Mauler.Description = "The Mauler can fire a prolonged burst of up to 8 shots, but does require a large cooldown period. It is popular for dealing significant damage per second at the moment you need it. ";
        Mauler.Mass = 30;
        Mauler.Type = ItemType.Weapon;

        Mauler.SlotType = 1;
        Mauler.Range = (int) Projectile.getProjectileType19Template().AIRange;
        Mauler.FireRate = Rate.VerySlow;
        Mauler.TurretTurnSpeed = Rate.VeryFast;
        Mauler.ShieldDamage = Projectile.getProjectileType19Template().ShieldDamage;
        Mauler.HullDamage = Projectile.getProjectileType19Template().HullDamage;

        Mauler.TextureID = TextureStore.weapon_medium_turret_7;
        Mauler.TextureScale = 32;
    }

    /**
     * Builds an Upgrade record that sets only price, text, mass, type and texture. Its weapon
     * fields keep their defaults: 0 damage and range, null rates, SlotType 0 and TextureScale 16.
     */
    public static void loadPDDroneTech()
    {
        PDDroneTech = new ItemProperties();
        PDDroneTech.TemplateID = 35;
        PDDroneTech.Price = 235000;
        PDDroneTech.Title = "PD DroneTech";
        PDDroneTech.Description = "DroneTech modules deploy drones when you enter combat, this one providing 2 extra point defence weapons against torpedoes. Drones can be destroyed but replenish automatically when you next land.";
        PDDroneTech.Mass = 100;
        PDDroneTech.Type = ItemType.Upgrade;

        PDDroneTech.TextureID = TextureStore.item_upgrade_dronetech_pd;
    }

    /**
     * Builds the Shield DroneTech upgrade, ID 36, in the same shape as the other DroneTech
     * records, with no weapon fields assigned.
     */
    public static void loadShieldRechargeDroneTech()
    {
        ShieldRechargeDroneTech = new ItemProperties();
        ShieldRechargeDroneTech.TemplateID = 36;
        ShieldRechargeDroneTech.Price = 350000;
        ShieldRechargeDroneTech.Title = "Shield DroneTech";
        ShieldRechargeDroneTech.Description = "This DroneTech modules deploys 2 drones in combat that allow slight shield recharging at all times, and decrease the time required out of combat before shields can start their primary recharge cycle. Drones can be destroyed but replenish automatically when you next land.";
        ShieldRechargeDroneTech.Mass = 100;
        ShieldRechargeDroneTech.Type = ItemType.Upgrade;

        ShieldRechargeDroneTech.TextureID = TextureStore.item_upgrade_dronetech_shields;
    }

    /**
     * Builds the Repair DroneTech upgrade, ID 37. All three DroneTech records have mass 100; their
     * prices rise from 235000 to 350000 to 400000.
     */
    public static void loadRepairDroneTech()
    {
        RepairDroneTech = new ItemProperties();
        RepairDroneTech.TemplateID = 37;
        RepairDroneTech.Price = 400000;
        RepairDroneTech.Title = "Repair DroneTech";
        RepairDroneTech.Description = "DroneTech modules deploy drones when you enter combat, this one providing 2 drones that repair damaged hull. Drones can be destroyed but replenish automatically when you next land.";
        RepairDroneTech.Mass = 100;
        RepairDroneTech.Type = ItemType.Upgrade;

        RepairDroneTech.TextureID = TextureStore.item_upgrade_dronetech_repair;
    }

    /**
     * Builds the Talon launcher from missile template 1 with SlotType 4. TurretTurnSpeed is set
     * explicitly to NA rather than left null, and this holds for every launcher here.
     */
    public static void loadTalonTorpedoLauncher()
    {
        TalonTorpedoLauncher = new ItemProperties();
        TalonTorpedoLauncher.TemplateID = 40;
        TalonTorpedoLauncher.Price = 65000;
        TalonTorpedoLauncher.Title = "Talon Launcher";
        // The description embeds "\n\n", which puts an empty line before its final sentence when
        // the text is drawn with line breaks honoured.
        TalonTorpedoLauncher.Description = "Launching system for the Talon, a medium speed, high payload, semi-guided torpedo. It is devastating to un-shielded opponents and often used as a finishing weapon.\n\nTorpedoes sold separately.";
        TalonTorpedoLauncher.Mass = 60;
        TalonTorpedoLauncher.Type = ItemType.Weapon;

        //WEAPON STATS
        TalonTorpedoLauncher.SlotType = 4;
        TalonTorpedoLauncher.Range = (int) Torpedo.getMissileType1Template().AIRange;
        TalonTorpedoLauncher.FireRate = Rate.VerySlow;
        TalonTorpedoLauncher.TurretTurnSpeed = Rate.NA;
        TalonTorpedoLauncher.ShieldDamage = Torpedo.getMissileType1Template().ShieldDamage;
        TalonTorpedoLauncher.HullDamage = Torpedo.getMissileType1Template().HullDamage;

        TalonTorpedoLauncher.TextureID = TextureStore.torpedo_launcher_full;
        TalonTorpedoLauncher.TextureScale = 32;
    }

    /**
     * Builds the Lance launcher from missile template 2. It has the same mass of 60 as the Talon
     * launcher and a price 5000 lower.
     */
    public static void loadLanceTorpedoLauncher()
    {
        LanceTorpedoLauncher = new ItemProperties();
        LanceTorpedoLauncher.TemplateID = 41;
        LanceTorpedoLauncher.Price = 60000;
        LanceTorpedoLauncher.Title = "Lance Launcher";
        LanceTorpedoLauncher.Description = "Launching system for the Lance, a very fast semi-guided torpedo. Not as powerful as a Talon but the faster speed improves chances of a hit.\n\nTorpedoes sold separately.";
        LanceTorpedoLauncher.Mass = 60;
        LanceTorpedoLauncher.Type = ItemType.Weapon;

        //WEAPON STATS
        LanceTorpedoLauncher.SlotType = 4;
        LanceTorpedoLauncher.Range = (int) Torpedo.getMissileType2Template().AIRange;
        LanceTorpedoLauncher.FireRate = Rate.VerySlow;
        LanceTorpedoLauncher.TurretTurnSpeed = Rate.NA;
        LanceTorpedoLauncher.ShieldDamage = Torpedo.getMissileType2Template().ShieldDamage;
        LanceTorpedoLauncher.HullDamage = Torpedo.getMissileType2Template().HullDamage;

        LanceTorpedoLauncher.TextureID = TextureStore.torpedo2_launcher_full;
        LanceTorpedoLauncher.TextureScale = 32;
    }

    /**
     * Builds the Predator launcher from missile template 3. At 45000 it is the cheapest launcher
     * here, with mass 50.
     */
    public static void loadPredatorTorpedoLauncher()
    {
        PredatorTorpedoLauncher = new ItemProperties();
        PredatorTorpedoLauncher.TemplateID = 42;
        PredatorTorpedoLauncher.Price = 45000;
        PredatorTorpedoLauncher.Title = "Predator Launcher";
        PredatorTorpedoLauncher.Description = "Launching system for the Predator, a slow, fully-guided torpedo with a reasonable turn rate. The payload of a Predator is less than semi-guided alternatives to make room for the full guidance systems.\n\nTorpedoes sold separately.";
        PredatorTorpedoLauncher.Mass = 50;
        PredatorTorpedoLauncher.Type = ItemType.Weapon;

        //WEAPON STATS
        PredatorTorpedoLauncher.SlotType = 4;
        PredatorTorpedoLauncher.Range = (int) Torpedo.getMissileType3Template().AIRange;
        PredatorTorpedoLauncher.FireRate = Rate.VerySlow;
        PredatorTorpedoLauncher.TurretTurnSpeed = Rate.NA;
        PredatorTorpedoLauncher.ShieldDamage = Torpedo.getMissileType3Template().ShieldDamage;
        PredatorTorpedoLauncher.HullDamage = Torpedo.getMissileType3Template().HullDamage;

        PredatorTorpedoLauncher.TextureID = TextureStore.torpedo3_launcher_full;
        PredatorTorpedoLauncher.TextureScale = 32;
    }

    /**
     * Builds the Arrow launcher from missile template 4, with mass 50 and a VerySlow fire rate.
     */
    public static void loadArrowTorpedoLauncher()
    {
        ArrowTorpedoLauncher = new ItemProperties();
        ArrowTorpedoLauncher.TemplateID = 43;
        ArrowTorpedoLauncher.Price = 55000;
        ArrowTorpedoLauncher.Title = "Arrow Launcher";
        ArrowTorpedoLauncher.Description = "Launching system for the Arrow, a medium speed, fully-guided torpedo with a slow turn rate. The explosive charge is shaped to deal maximum damage to shields, hull performance dropping as a result.\n\nTorpedoes sold separately.";
        ArrowTorpedoLauncher.Mass = 50;
        ArrowTorpedoLauncher.Type = ItemType.Weapon;

        //WEAPON STATS
        ArrowTorpedoLauncher.SlotType = 4;
        ArrowTorpedoLauncher.Range = (int) Torpedo.getMissileType4Template().AIRange;
        ArrowTorpedoLauncher.FireRate = Rate.VerySlow;
        ArrowTorpedoLauncher.TurretTurnSpeed = Rate.NA;
        ArrowTorpedoLauncher.ShieldDamage = Torpedo.getMissileType4Template().ShieldDamage;
        ArrowTorpedoLauncher.HullDamage = Torpedo.getMissileType4Template().HullDamage;

        ArrowTorpedoLauncher.TextureID = TextureStore.torpedo4_launcher_full;
        ArrowTorpedoLauncher.TextureScale = 32;
    }

    /**
     * Builds the launcher titled Storm from missile template 5. At 110000 and mass 80 it has the
     * highest price and mass of the launchers.
     */
    public static void loadClusterTorpedoLauncher()
    {
        ClusterTorpedoLauncher = new ItemProperties();
        ClusterTorpedoLauncher.TemplateID = 44;
        ClusterTorpedoLauncher.Price = 110000;
        ClusterTorpedoLauncher.Title = "Storm Launcher";
        ClusterTorpedoLauncher.Description = "Launching system for the Storm, a slow, fully-guided cluster torpedo with a very slow turn rate. These giant torpedoes split into multiple smaller warheads when approaching their target.\n\nTorpedoes sold separately.";
        ClusterTorpedoLauncher.Mass = 80;
        ClusterTorpedoLauncher.Type = ItemType.Weapon;

        //WEAPON STATS
        ClusterTorpedoLauncher.SlotType = 4;
        ClusterTorpedoLauncher.Range = (int) Torpedo.getMissileType5Template().AIRange;
        ClusterTorpedoLauncher.FireRate = Rate.VerySlow;
        ClusterTorpedoLauncher.TurretTurnSpeed = Rate.NA;
        ClusterTorpedoLauncher.ShieldDamage = Torpedo.getMissileType5Template().ShieldDamage;
        ClusterTorpedoLauncher.HullDamage = Torpedo.getMissileType5Template().HullDamage;

        ClusterTorpedoLauncher.TextureID = TextureStore.torpedo5_launcher_full;
        ClusterTorpedoLauncher.TextureScale = 32;
    }

    /**
     * Builds the launcher titled Ghost from missile template 6. It gets ID 45, placing it before
     * Vaku in the table even though load() calls it after the Vaku loader.
     */
    public static void loadPhaseTorpedoLauncher()
    {
        PhaseTorpedoLauncher = new ItemProperties();
        PhaseTorpedoLauncher.TemplateID = 45;
        PhaseTorpedoLauncher.Price = 105000;
        PhaseTorpedoLauncher.Title = "Ghost Launcher";
        PhaseTorpedoLauncher.Description = "Launching system for the Ghost, a phase torpedo. No guidance neccessary, these torpedoes slip into the void and re-appear right beside your target, avoiding any chance of counter-measures.\n\nTorpedoes sold separately.";
        PhaseTorpedoLauncher.Mass = 60;
        PhaseTorpedoLauncher.Type = ItemType.Weapon;

        //WEAPON STATS
        PhaseTorpedoLauncher.SlotType = 4;
        PhaseTorpedoLauncher.Range = (int) Torpedo.getMissileType6Template().AIRange;
        PhaseTorpedoLauncher.FireRate = Rate.VerySlow;
        PhaseTorpedoLauncher.TurretTurnSpeed = Rate.NA;
        PhaseTorpedoLauncher.ShieldDamage = Torpedo.getMissileType6Template().ShieldDamage;
        PhaseTorpedoLauncher.HullDamage = Torpedo.getMissileType6Template().HullDamage;

        PhaseTorpedoLauncher.TextureID = TextureStore.torpedo6_launcher_full;
        PhaseTorpedoLauncher.TextureScale = 32;
    }

    /**
     * Builds the Vaku launcher from missile template 8. Its texture is torpedo7_launcher_full, so
     * texture numbers and template numbers differ here. A Fast fire rate makes it the only
     * launcher not set to VerySlow.
     */
    public static void loadVakuTorpedoLauncher()
    {
        VakuTorpedoLauncher = new ItemProperties();
        VakuTorpedoLauncher.TemplateID = 46;
        VakuTorpedoLauncher.Price = 85000;
        VakuTorpedoLauncher.Title = "Vaku Launcher";
        VakuTorpedoLauncher.Description = "Launching system for the Vaku Torpedo, the only in-house weapon the Vaku utilise. A medium speed, fully-guided, relatively small torpedo, the Vaku is deadly due to its high rate of fire rather than big damage.\n\nTorpedoes sold separately.";
        VakuTorpedoLauncher.Mass = 70;
        VakuTorpedoLauncher.Type = ItemType.Weapon;

        //WEAPON STATS
        VakuTorpedoLauncher.SlotType = 4;
        VakuTorpedoLauncher.Range = (int) Torpedo.getMissileType8Template().AIRange;
        VakuTorpedoLauncher.FireRate = Rate.Fast;
        VakuTorpedoLauncher.TurretTurnSpeed = Rate.NA;
        VakuTorpedoLauncher.ShieldDamage = Torpedo.getMissileType8Template().ShieldDamage;
        VakuTorpedoLauncher.HullDamage = Torpedo.getMissileType8Template().HullDamage;

        VakuTorpedoLauncher.TextureID = TextureStore.torpedo7_launcher_full;
        VakuTorpedoLauncher.TextureScale = 32;
    }

    /**
     * Builds a Commodity record with only price, text, mass 10, type and texture. TextureScale
     * stays 16 and every weapon field keeps its default.
     */
    public static void loadCommodityFood()
    {
        CommodityFood = new ItemProperties();
        CommodityFood.TemplateID = 50;
        CommodityFood.Price = 10000;
        CommodityFood.Title = "Food";
        CommodityFood.Description= "Not the exciting piece of cargo you were looking for, but without a doubt the safest commodity to be trading in. Very few pirates will bother for the amount of profit food gives...";
        CommodityFood.Mass = 10;
        CommodityFood.Type = ItemType.Commodity;

        // Reads element 0 of TextureStore.commodities at load time. The three mission-cargo
        // records reuse this same element.
        CommodityFood.TextureID = TextureStore.commodities[0];
    }

    /**
     * Builds the Metal commodity, ID 51, with texture element 1 and mass 10 like every commodity.
     */
    public static void loadCommodityMetal()
    {
        CommodityMetal = new ItemProperties();
        CommodityMetal.TemplateID = 51;
        CommodityMetal.Price = 12000;
        CommodityMetal.Title = "Metal";
        CommodityMetal.Description= "Metal is one of the most highly traded commodoties, it is ubiquitous in modern society, almost nothing is made that metal isn't a part of or needed for in some way or another.";
        CommodityMetal.Mass = 10;
        CommodityMetal.Type = ItemType.Commodity;

        CommodityMetal.TextureID = TextureStore.commodities[1];
    }

    /**
     * Builds the Equipment commodity, ID 52, priced at 14000.
     */
    public static void loadCommodityEquipment()
    {
        CommodityEquipment = new ItemProperties();
        CommodityEquipment.TemplateID = 52;
        CommodityEquipment.Price = 14000;
        CommodityEquipment.Title = "Equipment";
        // The single "\n" splits the description into two paragraphs when drawn with line breaks
        // honoured.
        CommodityEquipment.Description= "The trader is quite persuasive. Everybody who is anybody needs equipment, right?\nThe trader doesn't say it, but pirates also love equipment, and trading it definitely puts you more at risk than food or metal.";
        CommodityEquipment.Mass = 10;
        CommodityEquipment.Type= ItemType.Commodity;

        CommodityEquipment.TextureID = TextureStore.commodities[2];
    }

    /**
     * Builds the Medical commodity, ID 53, priced at 18000 with texture element 3.
     */
    public static void loadCommodityMedical()
    {
        CommodityMedical = new ItemProperties();
        CommodityMedical.TemplateID = 53;
        CommodityMedical.Price = 18000;
        CommodityMedical.Title = "Medical";
        CommodityMedical.Description= "War is really driving up the cost of medical supplies. You are pretty confident you can find some poor souls who need some... for a good price.\nDue to its desirability this commodity is a prime target for rouges and pirates.";
        CommodityMedical.Mass = 10;
        CommodityMedical.Type= ItemType.Commodity;

        CommodityMedical.TextureID = TextureStore.commodities[3];
    }

    /**
     * Builds the Luxury Goods commodity, ID 54. Commodity prices rise by ID: 10000, 12000, 14000,
     * 18000, 24000 and 32000.
     */
    public static void loadCommodityLuxury()
    {
        CommodityLuxury = new ItemProperties();
        CommodityLuxury.TemplateID = 54;
        CommodityLuxury.Price = 24000;
        CommodityLuxury.Title = "Luxury Goods";
        CommodityLuxury.Description= "So elegant and shiny! Maybe you should keep one or two items instead of selling it all...\nAs a high end commodity, this can fetch great margins, but is a beacon to pirates. Traders are advised to have an escort, or be heavily armed.";
        CommodityLuxury.Mass = 10;
        CommodityLuxury.Type= ItemType.Commodity;

        CommodityLuxury.TextureID = TextureStore.commodities[4];
    }

    /**
     * Builds the Exotic Matter commodity, ID 55, the most expensive at 32000. It uses element 5,
     * the highest index read from TextureStore.commodities.
     */
    public static void loadCommodityExotic()
    {
        CommodityExotic = new ItemProperties();
        CommodityExotic.TemplateID = 55;
        CommodityExotic.Price = 32000;
        CommodityExotic.Title = "Exotic Matter";
        CommodityExotic.Description= "You don't see this every day, but you are sure this could be a very lucrative trade if you can find the right buyer. Somebody must want this stuff, right?";
        CommodityExotic.Mass = 10;
        CommodityExotic.Type= ItemType.Commodity;

        CommodityExotic.TextureID = TextureStore.commodities[5];
    }

    /**
     * Builds all three mission-cargo records in one call, so none can be rebuilt alone through a
     * loader. Each is priced at 0 and drawn with commodity texture 0. Special has mass 10, while
     * Tourists and Agent have mass 0.
     */
    public static void loadSpecialItem()
    {
        Special = new ItemProperties();
        Special.TemplateID = 60;
        Special.Price = 0;
        Special.Title = "Special";
        Special.Description= "This special cargo is related to a mission you are doing.";
        Special.Mass = 10;
        Special.Type= ItemType.Special;

        Special.TextureID = TextureStore.commodities[0];

        // Replaces any earlier Tourists record in the same call that rebuilds Special.
        Tourists = new ItemProperties();
        Tourists.TemplateID = 61;
        Tourists.Price = 0;
        Tourists.Title = "Tourists";
        Tourists.Description= "This rowdy crowd is related to a mission you are doing.";
        Tourists.Mass = 0;
        Tourists.Type= ItemType.Special;

        Tourists.TextureID = TextureStore.commodities[0];


        // Agent is titled Passenger. Like Tourists, it sets mass 0.
        Agent = new ItemProperties();
        Agent.TemplateID = 62;
        Agent.Price = 0;
        Agent.Title = "Passenger";
        Agent.Description= "This special passenger is related to a mission you are doing.";
        Agent.Mass = 0;
        Agent.Type= ItemType.Special;

        Agent.TextureID = TextureStore.commodities[0];
    }

    /**
     * Builds the Talon ammo from missile template 1. Among the weapon fields it sets only range
     * and damage, so SlotType stays 0 and both Rate fields remain null.
     */
    public static void loadTalonTorpedo()
    {
        TalonTorpedo = new ItemProperties();
        TalonTorpedo.TemplateID = 65;
        TalonTorpedo.Price = 700;
        TalonTorpedo.Title = "Talon Torpedo";
        TalonTorpedo.Description = "The Talon, a medium speed, high payload, semi-guided torpedo. It is devastating to un-shielded opponents and often used as a finishing weapon.";
        TalonTorpedo.Mass = 2;
        TalonTorpedo.Type = ItemType.Ammo;

        //WEAPON STATS
        TalonTorpedo.Range = (int) Torpedo.getMissileType1Template().AIRange;
        TalonTorpedo.ShieldDamage = Torpedo.getMissileType1Template().ShieldDamage;
        TalonTorpedo.HullDamage = Torpedo.getMissileType1Template().HullDamage;

        TalonTorpedo.TextureID = TextureStore.torpedo;
        TalonTorpedo.TextureScale = 16;
    }

    /**
     * Builds the Lance ammo from missile template 2. It sets both Rate fields but not SlotType, so
     * SlotType stays 0. Its price of 600 is a hundredth of the launcher's 60000.
     */
    public static void loadLanceTorpedo()
    {
        LanceTorpedo = new ItemProperties();
        LanceTorpedo.TemplateID = 66;
        LanceTorpedo.Price = 600;
        LanceTorpedo.Title = "Lance Torpedo";
        LanceTorpedo.Description = "The Lance, a very fast semi-guided torpedo. Not as powerful as a Talon but the faster speed improves chances of a hit.";
        LanceTorpedo.Mass = 2;
        LanceTorpedo.Type = ItemType.Ammo;

        //WEAPON STATS
        LanceTorpedo.Range = (int) Torpedo.getMissileType2Template().AIRange;
        LanceTorpedo.FireRate = Rate.VerySlow;
        LanceTorpedo.TurretTurnSpeed = Rate.NA;
        LanceTorpedo.ShieldDamage = Torpedo.getMissileType2Template().ShieldDamage;
        LanceTorpedo.HullDamage = Torpedo.getMissileType2Template().HullDamage;

        LanceTorpedo.TextureID = TextureStore.torpedo2;
        LanceTorpedo.TextureScale = 16;
    }

    /**
     * Builds the Predator ammo from missile template 3. SlotType 4 and its rates match its
     * launcher's.
     */
    public static void loadPredatorTorpedo()
    {
        PredatorTorpedo = new ItemProperties();
        PredatorTorpedo.TemplateID = 67;
        PredatorTorpedo.Price = 700;
        PredatorTorpedo.Title = "Predator Torpedo";
        PredatorTorpedo.Description = "The Predator, a slow, fully-guided torpedo with a reasonable turn rate. The payload of a Predator is less than semi-guided alternatives to make room for the full guidance systems.";
        PredatorTorpedo.Mass = 2;
        PredatorTorpedo.Type = ItemType.Ammo;

        //WEAPON STATS
        PredatorTorpedo.SlotType = 4;
        PredatorTorpedo.Range = (int) Torpedo.getMissileType3Template().AIRange;
        PredatorTorpedo.FireRate = Rate.VerySlow;
        PredatorTorpedo.TurretTurnSpeed = Rate.NA;
        PredatorTorpedo.ShieldDamage = Torpedo.getMissileType3Template().ShieldDamage;
        PredatorTorpedo.HullDamage = Torpedo.getMissileType3Template().HullDamage;

        PredatorTorpedo.TextureID = TextureStore.torpedo3;
        PredatorTorpedo.TextureScale = 16;
    }

    /**
     * Builds the Arrow ammo from missile template 4 at price 800, with rates and slot copied the
     * same way as its launcher.
     */
    public static void loadArrowTorpedo()
    {
        ArrowTorpedo = new ItemProperties();
        ArrowTorpedo.TemplateID = 68;
        ArrowTorpedo.Price = 800;
        ArrowTorpedo.Title = "Arrow Torpedo";
        ArrowTorpedo.Description = "The Arrow, a medium speed, fully-guided torpedo with a slow turn rate. The explosive charge is shaped to deal maximum damage to shields, hull performance dropping as a result.";
        ArrowTorpedo.Mass = 2;
        ArrowTorpedo.Type = ItemType.Ammo;

        //WEAPON STATS
        ArrowTorpedo.SlotType = 4;
        ArrowTorpedo.Range = (int) Torpedo.getMissileType4Template().AIRange;
        ArrowTorpedo.FireRate = Rate.VerySlow;
        ArrowTorpedo.TurretTurnSpeed = Rate.NA;
        ArrowTorpedo.ShieldDamage = Torpedo.getMissileType4Template().ShieldDamage;
        ArrowTorpedo.HullDamage = Torpedo.getMissileType4Template().HullDamage;

        ArrowTorpedo.TextureID = TextureStore.torpedo4;
        ArrowTorpedo.TextureScale = 16;
    }

    /**
     * Builds the Storm cluster ammo from missile template 5. Its mass of 4 is double that of the
     * other torpedoes except Vaku.
     */
    public static void loadClusterTorpedo()
    {
        ClusterTorpedo = new ItemProperties();
        ClusterTorpedo.TemplateID = 69;
        ClusterTorpedo.Price = 1250;
        ClusterTorpedo.Title = "Storm Torpedo";
        ClusterTorpedo.Description = "The Storm, a slow, fully-guided cluster torpedo with a very slow turn rate. These giant torpedoes split into multiple smaller warheads when approaching their target.";
        ClusterTorpedo.Mass = 4;
        ClusterTorpedo.Type = ItemType.Ammo;

        //WEAPON STATS
        ClusterTorpedo.SlotType = 4;
        ClusterTorpedo.Range = (int) Torpedo.getMissileType5Template().AIRange;
        ClusterTorpedo.FireRate = Rate.VerySlow;
        ClusterTorpedo.TurretTurnSpeed = Rate.NA;
        ClusterTorpedo.ShieldDamage = Torpedo.getMissileType5Template().ShieldDamage;
        ClusterTorpedo.HullDamage = Torpedo.getMissileType5Template().HullDamage;

        ClusterTorpedo.TextureID = TextureStore.torpedo5;
        ClusterTorpedo.TextureScale = 16;
    }

    /**
     * Builds the Ghost ammo from missile template 6. At 1500 it is the highest-priced ammo here.
     */
    public static void loadPhaseTorpedo()
    {
        PhaseTorpedo = new ItemProperties();
        PhaseTorpedo.TemplateID = 70;
        PhaseTorpedo.Price = 1500;
        PhaseTorpedo.Title = "Ghost Torpedo";
        PhaseTorpedo.Description = "The Ghost, a phase torpedo. No guidance neccessary, these torpedoes slip into the void and re-appear right beside your target, avoiding any chance of counter-measures.";
        PhaseTorpedo.Mass = 2;
        PhaseTorpedo.Type = ItemType.Ammo;

        //WEAPON STATS
        PhaseTorpedo.SlotType = 4;
        PhaseTorpedo.Range = (int) Torpedo.getMissileType6Template().AIRange;
        PhaseTorpedo.FireRate = Rate.VerySlow;
        PhaseTorpedo.TurretTurnSpeed = Rate.NA;
        PhaseTorpedo.ShieldDamage = Torpedo.getMissileType6Template().ShieldDamage;
        PhaseTorpedo.HullDamage = Torpedo.getMissileType6Template().HullDamage;

        PhaseTorpedo.TextureID = TextureStore.torpedo6;
        PhaseTorpedo.TextureScale = 16;
    }

    /**
     * Builds the Vaku ammo from missile template 8, the same template its launcher reads. It is
     * the cheapest ammo at 250 and the lightest at mass 1, and its Fast fire rate matches the
     * launcher's.
     */
    public static void loadVakuTorpedo()
    {
        VakuTorpedo = new ItemProperties();
        VakuTorpedo.TemplateID = 71;
        VakuTorpedo.Price = 250;
        VakuTorpedo.Title = "Vaku Torpedo";
        VakuTorpedo.Description = "The Vaku Torpedo, the only in-house weapon the Vaku utilise. A medium speed, fully-guided, relatively small torpedo, the Vaku is deadly due to its high rate of fire rather than big damage.";
        VakuTorpedo.Mass = 1;
        VakuTorpedo.Type = ItemType.Ammo;

        //WEAPON STATS
        VakuTorpedo.SlotType = 4;
        VakuTorpedo.Range = (int) Torpedo.getMissileType8Template().AIRange;
        VakuTorpedo.FireRate = Rate.Fast;
        VakuTorpedo.TurretTurnSpeed = Rate.NA;
        VakuTorpedo.ShieldDamage = Torpedo.getMissileType8Template().ShieldDamage;
        VakuTorpedo.HullDamage = Torpedo.getMissileType8Template().HullDamage;

        // torpedo7mini at scale 8 makes this the only record drawn at scale 8; the other ammo
        // records use 16.
        VakuTorpedo.TextureID = TextureStore.torpedo7mini;
        VakuTorpedo.TextureScale = 8;
    }
}
