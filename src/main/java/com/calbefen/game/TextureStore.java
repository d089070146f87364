/*
 * Loads the game's drawables into renderer textures and keeps the resulting handles in public
 * static int fields and arrays that other code reads directly. The work is split into stages. Each
 * call to load runs only the stage picked by _LoadStatus, passes that stage's drawables to
 * GameRenderer.loadTexture with the renderer's opt value and the given Context, raises _LoadStatus
 * to the next threshold and returns. Starting from 1, seven calls move it through 5, 10, 20, 40,
 * 60, 80 and 100, and later calls do nothing. A caller keeps calling load until loadStatus reads
 * 100. Until then, any field whose stage has not run still holds the Java default of 0, or null
 * for the arrays.
 */
package com.calbefen.game;

import android.content.Context;

import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.spacerpg2.R;

/**
 * Nothing in the class is per instance: every field and both methods are static. The handles are
 * therefore shared by all code that reads them, and load and loadStatus are called without
 * creating an object.
 */
public class TextureStore
{
    /**
     * uiSelectionColour is filled in the stage that ends at 60. uiSelectionArrow on the next line
     * waits until the stage that ends at 80, so for one call the colour is set while the arrow is
     * still 0.
     */
    public static int uiSelectionColour;
    public static int uiSelectionArrow;
    /**
     * These are plain colour textures. orange is loaded in the stage that ends at 80, while white
     * and black are loaded only in the final stage that ends at 100. Drawing that uses white or
     * black before the last call gets handle 0.
     */
    public static int orange;
    public static int white;
    public static int black;
    /**
     * loadingbar_background is assigned in the stage that ends at 40. loadingbar_blue and
     * loadingbar_orange come in the stage that ends at 60, and loadingbar_orange is read from the
     * loadingbar_rust drawable. None of the three is set during the first three calls.
     */
    public static int loadingbar_background;
    public static int loadingbar_blue;
    public static int loadingbar_orange;
    /**
     * font_lettergothicstd_large_white is loaded in the stage that ends at 10. The plain, grey,
     * red, green and blue variants of the same font come one call later, in the stage that ends at
     * 20.
     */
    public static int font_lettergothicstd_large_white;
    public static int font_lettergothicstd_red;
    public static int font_lettergothicstd_green;
    public static int font_lettergothicstd_blue;
    public static int font_lettergothicstd_grey;
    public static int font_lettergothicstd;
    /**
     * transparent is set only in the last stage (ending at 100), together with black and white.
     */
    public static int transparent;
    /**
     * Both checkbox states are loaded in the stage that ends at 80, from ui_checkbox_unchecked and
     * ui_checkbox_checked.
     */
    public static int uiCheckboxOff;
    public static int uiCheckboxOn;
    /**
     * greyArc is read from the arc30 drawable and whiteGlow from ship_death_glow. Both are loaded
     * in the stage that ends at 20.
     */
    public static int greyArc;
    public static int whiteGlow;
    public static int blueGlow;
    /**
     * redRing is read from the plain ring drawable. blueRingTexture, a few lines down, is read
     * from bluering. Both are loaded in the stage that ends at 20.
     */
    public static int redRing;
    /**
     * darkGrey comes in the stage that ends at 60. navArrow (from arrow), uiSectionWall,
     * targetArrow (from current_target_arrow) and shieldGlow all come in the stage that ends at
     * 40.
     */
    public static int darkGrey;
    public static int navArrow;
    public static int uiSectionWall;
    public static int blueRingTexture;
    public static int targetArrow;
    public static int shieldGlow;
    
    /**
     * The player battleship and frigate are loaded in the stage that ends at 20.
     * playerFactionShipFighter is not loaded until the stage that ends at 80.
     */
    public static int playerFactionShipFrigate;
    public static int playerFactionShipBattleship;
    public static int playerFactionShipFighter;

    /**
     * The six backgrounds are loaded together as the first step of the stage that ends at 60.
     */
    public static int background1;
    public static int background2;
    public static int background3;
    public static int background4;
    public static int background5;
    public static int background6;

    /**
     * Each numbered torpedo is split across stages. Its exhaust frames and full and empty launcher
     * images are loaded in the stage that ends at 60, and the torpedo body and torpedo_icon in the
     * stage that ends at 80. For one call, a launcher handle is set while the matching body is
     * still 0.
     */
    public static int torpedo;
    public static int torpedo_icon;
    public static int torpedo_launcher_full;
    public static int torpedo_launcher_empty;
    public static int torpedo_exhaust1;
    public static int torpedo_exhaust2;

    public static int torpedo2;
    public static int torpedo2_launcher_full;
    public static int torpedo2_launcher_empty;
    public static int torpedo2_exhaust1;
    public static int torpedo2_exhaust2;

    public static int torpedo3;
    public static int torpedo3_launcher_full;
    public static int torpedo3_launcher_empty;
    public static int torpedo3_exhaust1;
    public static int torpedo3_exhaust2;

    public static int torpedo4;
    public static int torpedo4_launcher_full;
    public static int torpedo4_launcher_empty;
    public static int torpedo4_exhaust1;
    public static int torpedo4_exhaust2;

    /**
     * For torpedo6, the launcher images come from the weapon_missile_6_full_inheritor and
     * weapon_missile_6_empty_inheritor drawables. Its exhaust frames follow the same
     * torpedoN_flame1/2 pattern as torpedoes 1 to 5.
     */
    public static int torpedo5;
    public static int torpedo5_launcher_full;
    public static int torpedo5_launcher_empty;
    public static int torpedo5_exhaust1;
    public static int torpedo5_exhaust2;

    public static int torpedo6;
    public static int torpedo6_launcher_full;
    public static int torpedo6_launcher_empty;
    public static int torpedo6_exhaust1;
    public static int torpedo6_exhaust2;

    /**
     * torpedo7mini is read from the torpedo7 drawable. Its two exhaust fields come from
     * torpedo7_flame2 and torpedo7_flame3, and there is no flame1 field for this torpedo. The
     * launcher pair is loaded in the stage that ends at 60; the body and exhausts are loaded in
     * the stage that ends at 80.
     */
    public static int torpedo7mini;
    public static int torpedo7mini_exhaust2;
    public static int torpedo7mini_exhaust3;
    public static int torpedo7_launcher_full;
    public static int torpedo7_launcher_empty;

    /**
     * mine is loaded in the stage that ends at 80, next to torpedo7mini.
     */
    public static int mine;

    /**
     * The projectiles are split between two stages. projectile2 and projectile6 are loaded in the
     * stage that ends at 60, and projectile1, 3, 4 and 5 in the stage that ends at 80.
     */
    public static int projectile1;
    public static int projectile2;
    public static int projectile3;
    public static int projectile4;
    public static int projectile5;
    public static int projectile6;

    /**
     * The three combat buttons are loaded together in the stage that ends at 40, from
     * ui_button_missiles, ui_button_reverse and ui_button_viewtarget.
     */
    public static int missilesButton;
    public static int reverseButton;
    public static int viewTargetButton;

    /**
     * explosionAtlas is the first texture loaded by any stage, at the start of the stage that ends
     * at 10. projectile_atlas waits until the stage that ends at 40.
     */
    public static int explosionAtlas;
    public static int projectile_atlas;

    /**
     * The three button atlases are loaded in the stage that ends at 20, and
     * uiMaintenanceButtonAtlas one stage earlier in the stage that ends at 10. The individual
     * uiButton fields below are spread across stages.
     */
    public static int uiButtonAtlas;
    public static int uiButtonAtlas2;
    public static int uiButtonAtlas3;
    public static int uiMaintenanceButtonAtlas;
    /**
     * The Land, FTL, Status, Next, Hire, Deploy, Conquer, Upgrade, Info and Map buttons and
     * uiButton_Settings are loaded in the stage that ends at 40. uiButtonMap is read from
     * ui_button_viewmap. uiButtonMainMenu is loaded earlier, in the stage that ends at 20, from
     * button_mainmenu.
     */
    public static int uiButtonLand;
    public static int uiButtonFTL;
    public static int uiButtonStatus;
    public static int uiButtonNext;
    public static int uiButtonHire;
    public static int uiButton_Settings;
    public static int uiButtonDeploy;
    public static int uiButtonConquer;
    public static int uiButtonUpgrade;
    public static int uiButtonInfo;
    public static int uiButtonMap;
    public static int uiButtonMainMenu;
    /**
     * The three asteroid map textures are loaded in the stage that ends at 20. starShape is loaded
     * much later, in the stage that ends at 80.
     */
    public static int asteroidMap80;
    public static int asteroidMap80Red1;
    public static int asteroidMap80Red2;
    public static int starShape;

    /**
     * The independent ships are spread across four stages. Ships 12, 13, 14, 16 and 17 and the 14
     * and 17 hulks are loaded in the stage that ends at 20. Ships 6, 8, 10, 11, 15 and 19 are
     * loaded in the stage that ends at 40. Ships 2, 3, 4, 5, 7, 9 and 18 are loaded in the stage
     * that ends at 60, and ship 1 in the stage that ends at 80. independentShip6Horizons reads
     * ship_independent_6_horizon, and independentShip18MiningShip reads ship_independent_18_miner.
     */
    public static int independentShip1Crate;
    public static int independentShip2Rapier;
    public static int independentShip3Courier;
    public static int independentShip4Tug;
    public static int independentShip5Stinger;
    public static int independentShip6Horizons;
    public static int independentShip7Fangs;
    public static int independentShip8LightFreighter;
    public static int independentShip9Aggressor;
    public static int independentShip10Nova;
    public static int independentShip11SkyHawk;
    public static int independentShip12MediumFreighter;
    public static int independentShip13Constellation;
    public static int independentShip14Dreadnought;
    public static int independentShip14Dreadnought_Hulk;
    public static int independentShip15Nightbird;
    public static int independentShip16Nightblade;
    public static int independentShip17HeavyFreighter;
    public static int independentShip17HeavyFreighter_Hulk;
    public static int independentShip18MiningShip;
    public static int independentShip19OrdoFrigate;

    /**
     * Both scanner textures are loaded in the stage that ends at 40. disabled_border, below, is
     * loaded in the stage that ends at 20.
     */
    public static int scanner1;
    public static int scanner2;

    public static int disabled_border;

    /**
     * vakuCruiser and pirateMarauder are loaded in the stage that ends at 20, and pirateMarauder
     * reads ship_pirate_cruiser. vakuBarge and pirateRaider are loaded in the stage that ends at
     * 40, and pirateRaider reads ship_pirate_corvette.
     */
    public static int vakuCruiser;
    public static int vakuBarge;
    public static int pirateMarauder;
    public static int pirateRaider;

    /**
     * joystickBase reads ui_circle_big and is loaded in the stage that ends at 20. joystickTop
     * (ui_circle_small) and the two fire-button states (ui_firebutton_off and ui_firebutton_on)
     * are loaded in the stage that ends at 40.
     */
    public static int joystickBase;
    public static int joystickTop;
    public static int joystickFireOff;
    public static int joystickFireOn;

    /**
     * The planets array is created with 53 slots in the stage that ends at 10, and all 53 (indices
     * 0 to 52) are assigned there. It stays null until that stage runs.
     */
    public static int[] planets;

    /**
     * uiPlanetWindow is loaded from ui_planetwindow in the stage that ends at 20.
     */
    public static int uiPlanetWindow;
    
    /**
     * The settings toggles are loaded as on/off pairs in the stage that ends at 60. button_ff and
     * button_ff_off read button_friendlyfire_on and button_friendlyfire_off; button_fpsboost and
     * button_sound pair up the same way. settings_joystick_image is loaded earlier, in the stage
     * that ends at 40.
     */
    public static int button_scale_more;
    public static int button_scale_less;
    public static int button_ff;
    public static int button_ff_off;
    public static int button_fpsboost;
    public static int button_fpsboost_off;
    public static int button_sound_off;
    public static int button_sound;
    public static int button_tick;
    public static int button_joystick_position1;
    public static int button_joystick_position2;
    public static int button_joystick_position3;
    public static int settings_joystick_image;
    
    /**
     * Each beam uses three textures loaded in two stages. The beam body is loaded in the stage
     * that ends at 20. The start and end images are loaded in the stage that ends at 60, and the
     * end images are read from greenexplosion_2 and redexplosion_2.
     */
    public static int green_beam_texture;
    public static int green_beam_start;
    public static int green_beam_end;
    public static int red_beam_texture;
    public static int red_beam_start;
    public static int red_beam_end;
    
    /**
     * Medium turret textures are spread out. The bases of turrets 1, 2, 3, 4 and 7 are loaded in
     * the stage that ends at 60. The base of turret 5 and the mining-blaster base of turret 6 are
     * loaded in the stage that ends at 80. The fire and cooldown images of turret 4 come at 60,
     * and those of turrets 1, 5, 6 and 7 at 80.
     */
    public static int weapon_medium_turret_1;
    public static int weapon_medium_turret_1_fire;
    public static int weapon_medium_turret_1_cooldown;
    public static int weapon_medium_turret_2;
    public static int weapon_medium_turret_3;
    public static int weapon_medium_turret_4;
    public static int weapon_medium_turret_4_fire;
    public static int weapon_medium_turret_4_cooldown;
    public static int weapon_medium_turret_5;
    public static int weapon_medium_turret_5_fire1;
    public static int weapon_medium_turret_5_fire2;
    public static int weapon_medium_turret_5_fire3;
    public static int weapon_medium_turret_6;
    public static int weapon_medium_turret_6_fire;
    public static int weapon_medium_turret_6_cooldown;
    public static int weapon_medium_turret_7;
    public static int weapon_medium_turret_7_fire1;
    public static int weapon_medium_turret_7_fire2;
    /**
     * Large turret 1 has its base loaded in the stage that ends at 60, but its fire and cooldown
     * images only in the stage that ends at 80. The small turrets 1 to 6 are all loaded in the
     * stage that ends at 80, and the bases of small turrets 4 and 5 read _inheritor drawables.
     */
    public static int weapon_large_turret_1;
    public static int weapon_large_turret_1_fire;
    public static int weapon_small_turret_1;
    public static int weapon_small_turret_2;
    public static int weapon_small_turret_3;
    public static int weapon_small_turret_4;
    public static int weapon_small_turret_5_pd;
    public static int weapon_small_turret_6_pd;
    public static int weapon_large_turret_1_cooldown;
    
    public static int weapon_large_turret_2;
    public static int weapon_large_turret_2_cooldown;
    public static int weapon_large_turret_2_fire;
    public static int weapon_large_turret_3;
    public static int weapon_large_turret_3_fire;
    public static int weapon_large_turret_3_cooldown;
    public static int weapon_large_turret_4;
    public static int weapon_large_turret_4_fire;
    public static int weapon_large_turret_4_cooldown;
    /**
     * The base of large turret 5 comes from weapon_large_turret5_inheritor. Its fire and cooldown
     * fields are loaded from the same weapon_large_turret4_flames and
     * weapon_large_turret4_cooldown drawables as turret 4, through separate loadTexture calls.
     */
    public static int weapon_large_turret_5;
    public static int weapon_large_turret_5_fire;
    public static int weapon_large_turret_5_cooldown;
    /**
     * The base of large turret 6 is loaded in the stage that ends at 40 and its three fire frames
     * in the stage that ends at 60. Turret 7 has four fire frames and turret 8 has two, all loaded
     * in the stage that ends at 60.
     */
    public static int weapon_large_turret_6;
    public static int weapon_large_turret_6_fire1;
    public static int weapon_large_turret_6_fire2;
    public static int weapon_large_turret_6_fire3;
    public static int weapon_large_turret_7;
    public static int weapon_large_turret_7_fire1;
    public static int weapon_large_turret_7_fire2;
    public static int weapon_large_turret_7_fire3;
    public static int weapon_large_turret_7_fire4;
    public static int weapon_large_turret_8;
    public static int weapon_large_turret_8_fire1;
    public static int weapon_large_turret_8_fire2;
    /**
     * faction1Telkship is loaded in the first loading stage, the one that ends at 10, together
     * with the faction2 battleship and its hulk.
     */
    public static int faction1Telkship;

    /**
     * Most faction1 hulls and hulks, including the Mora variants, are loaded in the stage that
     * ends at 20. faction1Frigate and faction1Corvette are loaded in the stage that ends at 40.
     * faction2Cruiser and its hulk come at 20, faction2Frigate and faction2AttackFrigate at 40,
     * and faction2Corvette at 60.
     */
    public static int faction1Battleship;
    public static int faction1Battleship_Hulk1;
    public static int faction1Battleship_Hulk2;
    public static int faction1Cruiser;
    public static int faction1Cruiser_Hulk;
    public static int faction1Frigate;
    public static int faction1Corvette;
    public static int faction2Cruiser;
    public static int faction2Cruiser_Hulk;
    public static int faction2Frigate;
    public static int faction2AttackFrigate;
    public static int faction2Corvette;
    public static int faction2Battleship;
    public static int faction2Battleship_Hulk;
    /**
     * Every inheritor field is read from a ship_faction5_* drawable. The light cruiser, heavy
     * cruiser and battleship, with their hulks, are loaded in the stage that ends at 20. The
     * frigate is loaded at 40, the corvette at 60, and inheritorScout (ship_faction5_fighter) at
     * 80.
     */
    public static int inheritorFrigate;
    public static int inheritorCorvette;
    public static int inheritorLightCruiser;
    public static int inheritorScout;
    /**
     * targetLock is loaded in the stage that ends at 20. swapTargetButton reads
     * ui_targetbutton_off and is loaded in the stage that ends at 40.
     */
    public static int targetLock;
    public static int swapTargetButton;
    /**
     * The wormhole base and rotator are loaded together in the stage that ends at 40.
     */
    public static int wormholeBase;
    public static int wormholeRotator;
    /**
     * The three exhaust atlases and phaseTorpedoTextures (phase_torpedo_atlas) are loaded in the
     * stage that ends at 10. The spark atlases and both grid backgrounds follow in the stage that
     * ends at 40.
     */
    public static int exhaustTextureAtlas1;
    public static int exhaustTextureAtlas2;
    public static int exhaustTextureAtlas3;
    public static int phaseTorpedoTextures;
    public static int sparkAtlas;
    public static int sparkAtlasBlue;
    public static int uiGridBackground;
    public static int uiGridBackgroundBlack;
    /**
     * The three planet-menu pieces are loaded in different stages: uiPlanetMenuButton at 40,
     * uiPlanetMenu_selectionCircle at 60 and uiPlanetMenu_AngleLine at 80.
     */
    public static int uiPlanetMenu_selectionCircle;
    public static int uiPlanetMenuButton;
    public static int uiPlanetMenu_AngleLine;

    /**
     * story_portraits is created with 20 slots in the stage that ends at 40, and indices 0 to 19
     * are each assigned there. Code reading it must use those fixed positions, and it is null
     * before that stage.
     */
    public static int[] story_portraits;

    /**
     * The three dronetech upgrade items, the two drone textures and
     * missionlog_textheader_background (read from missionlog_textbackground) are loaded in the
     * stage that ends at 80.
     */
    public static int item_upgrade_dronetech_pd;
    public static int item_upgrade_dronetech_shields;
    public static int item_upgrade_dronetech_repair;

    /**
     * The three subsystem backgrounds and the six-slot subsystemIcons array are filled in the
     * stage that ends at 80. The icon slots run shields 0, hull 1, engines 2, thrusters 3, weapons
     * 4 and heavyweapons 5.
     */
    public static int subsystemBackgroundGreen;
    public static int subsystemBackgroundOrange;
    public static int subsystemBackgroundRed;
    public static int[] subsystemIcons;

    /**
     * cargoboxTextures has two slots, filled from pickup_cargobox_1 and pickup_cargobox_2 in the
     * stage that ends at 80. commodities has six slots filled in the stage that ends at 60, in the
     * order food, metal, equipment, medical, luxury and exotic.
     */
    public static int[] cargoboxTextures;
    public static int[] commodities;

    /**
     * healthBarBase, healthBarBlue and healthBarRed are loaded together in the stage that ends at
     * 80.
     */
    public static int healthBarBase;
    public static int healthBarBlue;
    public static int healthBarRed;

    public static int drone_shields;
    public static int drone_repair;

    public static int missionlog_textheader_background;

    /**
     * uiPlanetMenu_IconBack is loaded in the stage that ends at 80. The other planet-menu and
     * status-menu icons are loaded in the stage that ends at 60, and uiPlanetMenu_IconRefitShip
     * reads ui_planetmenu_icon_outfit.
     */
    public static int uiPlanetMenu_IconBack;
    public static int uiPlanetMenu_IconMissionHQ;
    public static int uiPlanetMenu_IconShipyard;
    public static int uiPlanetMenu_IconMaintenance;
    public static int uiPlanetMenu_IconRefitShip;
    public static int uiPlanetMenu_IconCommerce;
    public static int uiPlanetMenu_IconTradeCenter;
    public static int uiStatusMenu_IconOverview;
    public static int uiStatusMenu_IconMercenaries;
    public static int uiStatusMenu_IconCommand;

    /**
     * _LoadStatus is the stage cursor. It starts at 1, and load only ever writes 5, 10, 20, 40,
     * 60, 80 or 100 to it. It is public, so outside code that writes a lower value makes the
     * matching stage run again. That rerun reloads the stage's fields and replaces any arrays it
     * creates.
     */
    public static int _LoadStatus = 1;
    /**
     * shieldExplosionAtlas is loaded in the stage that ends at 20. The faction1 Mora hulls and
     * hulks and the blockade runner set come in the same stage, except faction1FrigateMora and
     * faction1CorvetteMora, which come at 40.
     */
    public static int shieldExplosionAtlas;
    public static int faction1BattleshipMora;
    public static int faction1CruiserMora;
    public static int faction1DreadnoughtMora;
    public static int faction1BlockadeRunner;
    public static int faction1BlockadeRunnerMora;
    public static int faction1BlockadeRunner_Hulk;
    public static int faction1BattleshipMora_Hulk1;
    public static int faction1CruiserMora_Hulk;
    /**
     * All three bombers (faction1Bomber, faction1BomberMora and faction2Bomber) are loaded in the
     * stage that ends at 80.
     */
    public static int faction1Bomber;
    public static int faction1BomberMora;
    public static int faction2Bomber;
    public static int faction1FrigateMora;
    public static int faction1CorvetteMora;
    /**
     * Every map texture is loaded in the final stage that ends at 100, along with backgroundStar
     * and backgroundStar2. mapRightPanelWall reads ui_section_map_wall_edge and
     * mapRightPanelBackground reads ui_section_map_wall_colour.
     */
    public static int mapLineGrey;
    public static int mapLineBlue;
    public static int mapSystemIconGrey;
    public static int mapSystemIconBlue;
    public static int mapSystemIconGreen;
    public static int mapSystemIconRed;
    public static int backgroundStar;
    public static int backgroundStar2;
    public static int mapCurrentArrow;
    public static int mapSelectedArrow;
    public static int mapRightPanelWall;
    public static int mapRightPanelBackground;
    public static int mapAsteroids;
    public static int mapMissionArrow;
    /**
     * faction_emblems is created with 20 slots in the final stage. It stays null until the call
     * that moves _LoadStatus to 100.
     */
    public static int[] faction_emblems;
    /**
     * mission_type_atlas is loaded in the stage that ends at 20.
     */
    public static int mission_type_atlas;
    /**
     * The weapon slot icons are read from ui_planetmenu_weaponicon_* drawables in the stage that
     * ends at 80. uiWeaponIconMediumUniversal reads the universal variant.
     */
    public static int uiWeaponIconSmall;
    public static int uiWeaponIconMedium;
    public static int uiWeaponIconLarge;
    public static int uiWeaponIconSmallMissile;
    public static int uiWeaponIconLargeMissile;
    public static int inheritorHeavyCruiser;
    public static int inheritorHeavyCruiser_Hulk;
    public static int inheritorBattleship;
    public static int inheritorBattleship_Hulk;
    public static int uiWeaponIconMediumUniversal;
    /**
     * torpedo6_animation_atlas reads clustermissile_atlas and is loaded in the stage that ends at
     * 20, two stages before the torpedo6 body it is named after.
     */
    public static int torpedo6_animation_atlas;
    /**
     * The five popup frames are loaded in the stage that ends at 10, so they are ready after the
     * second call. uiPopupSmallError reads ui_popup_small_red.
     */
    public static int uiPopupSmall;
    public static int uiPopupSmallError;
    public static int uiPopupMedium;
    public static int uiPopupLarge;
    public static int uiPopupStory;
    /**
     * loadStatus does no loading itself. It reports the cursor that load advances, so a caller can
     * alternate load and loadStatus until the value reaches 100. For example, it returns 1 before
     * any call, 5 after the first call and 20 after the third.
     */
    public static int loadStatus()
    {
        return _LoadStatus;
    }
    
    // Loads one batch of textures per call and advances _LoadStatus until it reaches 100.
    public static void load(GameRenderer renderer, Context context)
    {
        // On the first call from the starting value 1, this branch only moves the cursor to 5 and
        // returns without loading anything. The branches are tested in ascending order, so each
        // call runs exactly one branch: the first threshold above the current value.
        if (_LoadStatus < 5)
        {
            _LoadStatus = 5;
            return;
        }
        else if (_LoadStatus < 10)
        {
            // The stage that ends at 10 begins here. It also runs for any value from 5 to 9, but
            // load itself only ever leaves the cursor at 5 before this stage.
            explosionAtlas = renderer.loadTexture(R.drawable.explosion_effect_atlas, renderer.opt, context);
            // A new array is created each time this stage runs. Any handles held in an earlier
            // planets array are no longer referenced by this field after a rerun.
            planets = new int[53];
            planets[0] = renderer.loadTexture(R.drawable.planet0, renderer.opt, context);
            planets[1] = renderer.loadTexture(R.drawable.planet1, renderer.opt, context);
            planets[2] = renderer.loadTexture(R.drawable.planet2, renderer.opt, context);
            planets[3] = renderer.loadTexture(R.drawable.planet3, renderer.opt, context);
            planets[4]  = renderer.loadTexture(R.drawable.planet4, renderer.opt, context);
            planets[5]  = renderer.loadTexture(R.drawable.planet5, renderer.opt, context);
            planets[6]  = renderer.loadTexture(R.drawable.planet6, renderer.opt, context);
            planets[7]  = renderer.loadTexture(R.drawable.planet7, renderer.opt, context);
            planets[8]  = renderer.loadTexture(R.drawable.planet8, renderer.opt, context);
            planets[9]  = renderer.loadTexture(R.drawable.planet9, renderer.opt, context);
            planets[10]  = renderer.loadTexture(R.drawable.planet10, renderer.opt, context);
            planets[11]  = renderer.loadTexture(R.drawable.planet11, renderer.opt, context);
            planets[12]  = renderer.loadTexture(R.drawable.planet12, renderer.opt, context);
            planets[13]  = renderer.loadTexture(R.drawable.planet13, renderer.opt, context);
            planets[14]  = renderer.loadTexture(R.drawable.planet14, renderer.opt, context);
            // Indices 15 and 29 hold the ringed drawables (planet15_rings and planet29_rings). The
            // other slots up to 47 map to the planet drawable with the same number.
            planets[15]  = renderer.loadTexture(R.drawable.planet15_rings, renderer.opt, context);
            planets[16]  = renderer.loadTexture(R.drawable.planet16, renderer.opt, context);
            planets[17]  = renderer.loadTexture(R.drawable.planet17, renderer.opt, context);
            planets[18]  = renderer.loadTexture(R.drawable.planet18, renderer.opt, context);
            planets[19]  = renderer.loadTexture(R.drawable.planet19, renderer.opt, context);
            planets[20]  = renderer.loadTexture(R.drawable.planet20, renderer.opt, context);
            planets[21]  = renderer.loadTexture(R.drawable.planet21, renderer.opt, context);
            planets[22]  = renderer.loadTexture(R.drawable.planet22, renderer.opt, context);
            planets[23]  = renderer.loadTexture(R.drawable.planet23, renderer.opt, context);
            planets[24]  = renderer.loadTexture(R.drawable.planet24, renderer.opt, context);
            planets[25]  = renderer.loadTexture(R.drawable.planet25, renderer.opt, context);
            planets[26]  = renderer.loadTexture(R.drawable.planet26, renderer.opt, context);
            planets[27]  = renderer.loadTexture(R.drawable.planet27, renderer.opt, context);
            planets[28]  = renderer.loadTexture(R.drawable.planet28, renderer.opt, context);
            planets[29]  = renderer.loadTexture(R.drawable.planet29_rings, renderer.opt, context);
            planets[30]  = renderer.loadTexture(R.drawable.planet30, renderer.opt, context);
            planets[31]  = renderer.loadTexture(R.drawable.planet31, renderer.opt, context);
            planets[32]  = renderer.loadTexture(R.drawable.planet32, renderer.opt, context);
            planets[33]  = renderer.loadTexture(R.drawable.planet33, renderer.opt, context);
            planets[34]  = renderer.loadTexture(R.drawable.planet34, renderer.opt, context);
            planets[35]  = renderer.loadTexture(R.drawable.planet35, renderer.opt, context);
            planets[36]  = renderer.loadTexture(R.drawable.planet36, renderer.opt, context);
            planets[37]  = renderer.loadTexture(R.drawable.planet37, renderer.opt, context);
            planets[38]  = renderer.loadTexture(R.drawable.planet38, renderer.opt, context);
            planets[39]  = renderer.loadTexture(R.drawable.planet39, renderer.opt, context);
            planets[40]  = renderer.loadTexture(R.drawable.planet40, renderer.opt, context);
            planets[41]  = renderer.loadTexture(R.drawable.planet41, renderer.opt, context);
            planets[42]  = renderer.loadTexture(R.drawable.planet42, renderer.opt, context);
            planets[43]  = renderer.loadTexture(R.drawable.planet43, renderer.opt, context);
            planets[44]  = renderer.loadTexture(R.drawable.planet44, renderer.opt, context);
            planets[45]  = renderer.loadTexture(R.drawable.planet45, renderer.opt, context);
            planets[46]  = renderer.loadTexture(R.drawable.planet46, renderer.opt, context);
            planets[47]  = renderer.loadTexture(R.drawable.planet47, renderer.opt, context);
            // From index 48 the array index and the drawable number diverge. Indices 48 to 51 hold
            // the four planet48_station parts, and index 52 holds planet49_station_prototype.
            planets[48]  = renderer.loadTexture(R.drawable.planet48_station_part1, renderer.opt, context);
            planets[49]  = renderer.loadTexture(R.drawable.planet48_station_part2, renderer.opt, context);
            planets[50]  = renderer.loadTexture(R.drawable.planet48_station_part3, renderer.opt, context);
            planets[51]  = renderer.loadTexture(R.drawable.planet48_station_part4, renderer.opt, context);
            planets[52]  = renderer.loadTexture(R.drawable.planet49_station_prototype, renderer.opt, context);
            // These three exhaust atlases are shared sprite sheets, loaded here rather than with
            // the individual ships that use them.
            exhaustTextureAtlas1 = renderer.loadTexture(R.drawable.exhaust_atlas1, renderer.opt, context);
            exhaustTextureAtlas2 = renderer.loadTexture(R.drawable.exhaust_atlas2, renderer.opt, context);
            exhaustTextureAtlas3 = renderer.loadTexture(R.drawable.exhaust_atlas3, renderer.opt, context);
            phaseTorpedoTextures = renderer.loadTexture(R.drawable.phase_torpedo_atlas, renderer.opt, context);
            faction1Telkship = renderer.loadTexture(R.drawable.ship_faction1_telkship, renderer.opt, context);
            faction2Battleship = renderer.loadTexture(R.drawable.ship_faction2_battleship, renderer.opt, context);
            faction2Battleship_Hulk = renderer.loadTexture(R.drawable.ship_faction2_battleship_hulk, renderer.opt, context);

            // The popups are loaded early in this stage, before the maintenance atlas and the
            // large white font.
            uiPopupSmall = renderer.loadTexture(R.drawable.ui_popup_small, renderer.opt, context);
            uiPopupSmallError = renderer.loadTexture(R.drawable.ui_popup_small_red, renderer.opt, context);
            uiPopupMedium = renderer.loadTexture(R.drawable.ui_popup_medium, renderer.opt, context);
            uiPopupLarge = renderer.loadTexture(R.drawable.ui_popup_large, renderer.opt, context);
            uiPopupStory = renderer.loadTexture(R.drawable.ui_popup_story, renderer.opt, context);

            uiMaintenanceButtonAtlas = renderer.loadTexture(R.drawable.maintenance_button_atlas, renderer.opt, context);

            font_lettergothicstd_large_white = renderer.loadTexture(R.drawable.font_lettergothicstd_large_white, renderer.opt, context);

            // The cursor is raised only after every load in this stage has returned. If
            // loadTexture throws partway through, _LoadStatus stays below 10, and the next call
            // repeats the whole stage from explosionAtlas.
            _LoadStatus = 10;
            return;
        }
        else if (_LoadStatus < 20)
        {
            // The stage that ends at 20 mostly loads larger ship hulls, fonts and UI atlases.
            disabled_border = renderer.loadTexture(R.drawable.disabled_border, renderer.opt, context);
            mission_type_atlas = renderer.loadTexture(R.drawable.mission_type_atlas, renderer.opt, context);

            greyArc = renderer.loadTexture(R.drawable.arc30, renderer.opt, context);
            blueGlow = renderer.loadTexture(R.drawable.blueglow, renderer.opt, context);
            blueRingTexture = renderer.loadTexture(R.drawable.bluering, renderer.opt, context);
            redRing = renderer.loadTexture(R.drawable.ring, renderer.opt, context);
            shieldExplosionAtlas = renderer.loadTexture(R.drawable.shield_explosion_atlas, renderer.opt, context);
            whiteGlow = renderer.loadTexture(R.drawable.ship_death_glow, renderer.opt, context);
            joystickBase = renderer.loadTexture(R.drawable.ui_circle_big, renderer.opt, context);
            targetLock = renderer.loadTexture(R.drawable.target_lock, renderer.opt, context);

            // faction1DreadnoughtMora exists only in a Mora form; it has no non-Mora counterpart
            // field. Each hulk texture is loaded next to its intact hull.
            faction1DreadnoughtMora = renderer.loadTexture(R.drawable.ship_faction1_dreadnought_mora, renderer.opt, context);
            faction1Battleship = renderer.loadTexture(R.drawable.ship_faction1_battleship, renderer.opt, context);
            faction1Battleship_Hulk1 = renderer.loadTexture(R.drawable.ship_faction1_battleship_hulk1, renderer.opt, context);
            faction1BattleshipMora_Hulk1 = renderer.loadTexture(R.drawable.ship_faction1_battleship_mora_hulk1, renderer.opt, context);
            faction1Battleship_Hulk2 = renderer.loadTexture(R.drawable.ship_faction1_battleship_hulk2, renderer.opt, context);
            faction1Cruiser = renderer.loadTexture(R.drawable.ship_faction1_cruiser, renderer.opt, context);
            faction1Cruiser_Hulk = renderer.loadTexture(R.drawable.ship_faction1_cruiser_hulk, renderer.opt, context);
            faction1CruiserMora_Hulk = renderer.loadTexture(R.drawable.ship_faction1_cruiser_mora_hulk, renderer.opt, context);
            faction1BlockadeRunner = renderer.loadTexture(R.drawable.ship_faction1_blockaderunner, renderer.opt, context);
            faction1BlockadeRunner_Hulk = renderer.loadTexture(R.drawable.ship_faction1_blockaderunner_hulk, renderer.opt, context);
            faction1BattleshipMora = renderer.loadTexture(R.drawable.ship_faction1_battleship_mora, renderer.opt, context);
            faction1CruiserMora = renderer.loadTexture(R.drawable.ship_faction1_cruiser_mora, renderer.opt, context);
            faction1BlockadeRunnerMora = renderer.loadTexture(R.drawable.ship_faction1_blockaderunner_mora, renderer.opt, context);

            // The faction2 cruiser and its hulk join the independent ships 12 to 17 here. The
            // smaller independent ships come in later stages.
            faction2Cruiser = renderer.loadTexture(R.drawable.ship_faction2_cruiser, renderer.opt, context);
            faction2Cruiser_Hulk = renderer.loadTexture(R.drawable.ship_faction2_cruiser_hulk, renderer.opt, context);
            independentShip12MediumFreighter = renderer.loadTexture(R.drawable.ship_independent_12_freighter, renderer.opt, context);
            independentShip13Constellation = renderer.loadTexture(R.drawable.ship_independent_13_constellation, renderer.opt, context);
            independentShip14Dreadnought = renderer.loadTexture(R.drawable.ship_independent_14_dreadnought, renderer.opt, context);
            independentShip14Dreadnought_Hulk = renderer.loadTexture(R.drawable.ship_independent_14_dreadnought_hulk, renderer.opt, context);
            independentShip16Nightblade = renderer.loadTexture(R.drawable.ship_independent_16_nightblade, renderer.opt, context);
            independentShip17HeavyFreighter = renderer.loadTexture(R.drawable.ship_independent_17_heavyfreighter, renderer.opt, context);
            independentShip17HeavyFreighter_Hulk = renderer.loadTexture(R.drawable.ship_independent_17_heavyfreighter_hulk, renderer.opt, context);

            vakuCruiser = renderer.loadTexture(R.drawable.ship_vaku_cruiser, renderer.opt, context);
            pirateMarauder = renderer.loadTexture(R.drawable.ship_pirate_cruiser, renderer.opt, context);

            // The inheritor hulls in this stage are the larger ones, each loaded with its hulk.
            inheritorLightCruiser = renderer.loadTexture(R.drawable.ship_faction5_lightcruiser, renderer.opt, context);
            inheritorHeavyCruiser = renderer.loadTexture(R.drawable.ship_faction5_heavycruiser, renderer.opt, context);
            inheritorHeavyCruiser_Hulk = renderer.loadTexture(R.drawable.ship_faction5_heavycruiser_hulk, renderer.opt, context);
            inheritorBattleship = renderer.loadTexture(R.drawable.ship_faction5_battleship, renderer.opt, context);
            inheritorBattleship_Hulk = renderer.loadTexture(R.drawable.ship_faction5_battleship_hulk, renderer.opt, context);

            playerFactionShipBattleship = renderer.loadTexture(R.drawable.ship_player_battleship, renderer.opt, context);
            playerFactionShipFrigate = renderer.loadTexture(R.drawable.ship_player_frigate, renderer.opt, context); 
                
            // The remaining five colours of the lettergothicstd font are loaded here. Only the
            // large white variant was loaded in the previous stage.
            font_lettergothicstd = renderer.loadTexture(R.drawable.font_lettergothicstd, renderer.opt, context);
            font_lettergothicstd_grey = renderer.loadTexture(R.drawable.font_lettergothicstd_grey, renderer.opt, context);
            font_lettergothicstd_red = renderer.loadTexture(R.drawable.font_lettergothicstd_red, renderer.opt, context);
            font_lettergothicstd_green = renderer.loadTexture(R.drawable.font_lettergothicstd_green, renderer.opt, context);
            font_lettergothicstd_blue = renderer.loadTexture(R.drawable.font_lettergothicstd_blue, renderer.opt, context);
            uiPlanetWindow = renderer.loadTexture(R.drawable.ui_planetwindow, renderer.opt, context);

            // The three button atlases and the asteroid map textures follow the window frame in
            // this stage.
            uiButtonAtlas = renderer.loadTexture(R.drawable.ui_buttons_atlas, renderer.opt, context);
            uiButtonAtlas2 = renderer.loadTexture(R.drawable.ui_buttons_atlas2, renderer.opt, context);
            uiButtonAtlas3 = renderer.loadTexture(R.drawable.ui_buttons_atlas3, renderer.opt, context);
            asteroidMap80 = renderer.loadTexture(R.drawable.asteroidmap80, renderer.opt, context);
            asteroidMap80Red1 = renderer.loadTexture(R.drawable.asteroidmap80red1, renderer.opt, context);
            asteroidMap80Red2 = renderer.loadTexture(R.drawable.asteroidmap80red2, renderer.opt, context);
            // Only the beam bodies are loaded here. Their start and end images wait for the stage
            // that ends at 60, so the three parts of a beam are not all set until four calls have
            // run.
            green_beam_texture = renderer.loadTexture(R.drawable.greenbeam, renderer.opt, context);
            red_beam_texture = renderer.loadTexture(R.drawable.redbeam, renderer.opt, context);
            torpedo6_animation_atlas = renderer.loadTexture(R.drawable.clustermissile_atlas, renderer.opt, context);
            uiButtonMainMenu = renderer.loadTexture(R.drawable.button_mainmenu, renderer.opt, context);
            // The cursor moves straight from 20 to 40, so this stage and the next one cover a
            // wider step of the progress value than the earlier stages.
            _LoadStatus = 20;
            return;
        }
        else if (_LoadStatus < 40)
        {
            // The stage that ends at 40 begins with the 20-slot portrait array. Every index from 0
            // to 19 is assigned in order below.
            story_portraits = new int[20];
            story_portraits[0] = renderer.loadTexture(R.drawable.portrait_reyna_1, renderer.opt, context);
            story_portraits[1] = renderer.loadTexture(R.drawable.portrait_reyna_2, renderer.opt, context);
            story_portraits[2] = renderer.loadTexture(R.drawable.portrait_kuefer, renderer.opt, context);
            story_portraits[3] = renderer.loadTexture(R.drawable.portrait_morak, renderer.opt, context);
            story_portraits[4] = renderer.loadTexture(R.drawable.portrait_telk, renderer.opt, context);
            story_portraits[5] = renderer.loadTexture(R.drawable.portrait_bartender, renderer.opt, context);
            story_portraits[6] = renderer.loadTexture(R.drawable.portrait_inheritor_randomdude, renderer.opt, context);
            story_portraits[7] = renderer.loadTexture(R.drawable.portrait_inheritor_fleetadmiral, renderer.opt, context);
            story_portraits[8] = renderer.loadTexture(R.drawable.portrait_glak, renderer.opt, context);
            story_portraits[9] = renderer.loadTexture(R.drawable.portrait_morak_endgame, renderer.opt, context);
            story_portraits[10] = renderer.loadTexture(R.drawable.portrait_telk_evil, renderer.opt, context);
            story_portraits[11] = renderer.loadTexture(R.drawable.portrait_morak_endgame2, renderer.opt, context);
            story_portraits[12] = renderer.loadTexture(R.drawable.portrait_minister, renderer.opt, context);
            story_portraits[13] = renderer.loadTexture(R.drawable.portrait_scientist, renderer.opt, context);
            story_portraits[14] = renderer.loadTexture(R.drawable.portrait_chancellor, renderer.opt, context);
            story_portraits[15] = renderer.loadTexture(R.drawable.portrait_telkship_death, renderer.opt, context);
            story_portraits[16] = renderer.loadTexture(R.drawable.portrait_republic_hero, renderer.opt, context);
            story_portraits[17] = renderer.loadTexture(R.drawable.portrait_builder_normal, renderer.opt, context);
            story_portraits[18] = renderer.loadTexture(R.drawable.portrait_builder_crazy2, renderer.opt, context);
            story_portraits[19] = renderer.loadTexture(R.drawable.portrait_tutorial_captain, renderer.opt, context);

            // The wormhole pair, scanners, loading bar background and joystick parts follow the
            // portraits in this stage.
            wormholeBase = renderer.loadTexture(R.drawable.wormhole_base, renderer.opt, context);
            wormholeRotator = renderer.loadTexture(R.drawable.wormhole_rotator, renderer.opt, context);
                
            scanner1 = renderer.loadTexture(R.drawable.scanner1, renderer.opt, context);
            scanner2 = renderer.loadTexture(R.drawable.scanner2, renderer.opt, context);
            // The loading bar background arrives in this stage, but its blue and orange fills only
            // arrive in the next one.
            loadingbar_background = renderer.loadTexture(R.drawable.loadingbar_background, renderer.opt, context);
            // joystickTop, joystickFireOff and joystickFireOn complete the joystick set.
            // joystickBase was loaded in the previous stage.
            joystickTop = renderer.loadTexture(R.drawable.ui_circle_small, renderer.opt, context);
            joystickFireOff = renderer.loadTexture(R.drawable.ui_firebutton_off, renderer.opt, context);
            joystickFireOn = renderer.loadTexture(R.drawable.ui_firebutton_on, renderer.opt, context);

            viewTargetButton = renderer.loadTexture(R.drawable.ui_button_viewtarget, renderer.opt, context);
            reverseButton = renderer.loadTexture(R.drawable.ui_button_reverse, renderer.opt, context);
            missilesButton = renderer.loadTexture(R.drawable.ui_button_missiles, renderer.opt, context);

            navArrow = renderer.loadTexture(R.drawable.arrow, renderer.opt, context);
            targetArrow = renderer.loadTexture(R.drawable.current_target_arrow, renderer.opt, context);
            swapTargetButton = renderer.loadTexture(R.drawable.ui_targetbutton_off, renderer.opt, context);

            // The faction1 frigate and corvette, with their Mora forms, and the two faction2
            // frigates are loaded here. Their larger sister hulls were loaded in the previous
            // stage.
            faction1Frigate = renderer.loadTexture(R.drawable.ship_faction1_frigate, renderer.opt, context);
            faction1Corvette = renderer.loadTexture(R.drawable.ship_faction1_corvette, renderer.opt, context);
            faction1FrigateMora = renderer.loadTexture(R.drawable.ship_faction1_frigate_mora, renderer.opt, context);
            faction1CorvetteMora = renderer.loadTexture(R.drawable.ship_faction1_corvette_mora, renderer.opt, context);
            faction2Frigate = renderer.loadTexture(R.drawable.ship_faction2_frigate, renderer.opt, context);
            faction2AttackFrigate = renderer.loadTexture(R.drawable.ship_faction2_attackfrigate, renderer.opt, context);

            // projectile_atlas, shieldGlow, the two spark atlases and both grid backgrounds are
            // grouped in this stage.
            projectile_atlas = renderer.loadTexture(R.drawable.projectile_atlas, renderer.opt, context);
            shieldGlow = renderer.loadTexture(R.drawable.shield_glow, renderer.opt, context);
            sparkAtlas = renderer.loadTexture(R.drawable.spark_atlas, renderer.opt, context);
            sparkAtlasBlue = renderer.loadTexture(R.drawable.spark_atlas_blue, renderer.opt, context);
            uiGridBackground =  renderer.loadTexture(R.drawable.ui_grid_background, renderer.opt, context);
            uiGridBackgroundBlack = renderer.loadTexture(R.drawable.ui_grid_background_black, renderer.opt, context);
            uiPlanetMenuButton = renderer.loadTexture(R.drawable.ui_planetmenu_button, renderer.opt, context);

            // These are the single-purpose screen buttons. The shared button atlases were loaded
            // in the stage that ends at 20.
            uiButtonNext = renderer.loadTexture(R.drawable.ui_button_next, renderer.opt, context);
            uiButtonLand = renderer.loadTexture(R.drawable.ui_button_land, renderer.opt, context);
            uiButtonFTL = renderer.loadTexture(R.drawable.ui_button_ftl, renderer.opt, context);
            uiButtonStatus = renderer.loadTexture(R.drawable.ui_button_status, renderer.opt, context);
            uiButtonHire = renderer.loadTexture(R.drawable.ui_button_hire, renderer.opt, context);
            uiButtonDeploy = renderer.loadTexture(R.drawable.ui_button_deploy, renderer.opt, context);
            uiButtonConquer = renderer.loadTexture(R.drawable.ui_button_conquer, renderer.opt, context);
            uiButtonUpgrade = renderer.loadTexture(R.drawable.ui_button_upgrade, renderer.opt, context);
            uiButtonInfo = renderer.loadTexture(R.drawable.ui_button_info, renderer.opt, context);
            uiButtonMap= renderer.loadTexture(R.drawable.ui_button_viewmap, renderer.opt, context);
            uiSectionWall = renderer.loadTexture(R.drawable.ui_section_wall, renderer.opt, context);

            // Independent ships 10, 11, 6, 8, 15 and 19 are loaded in that order here, so the
            // numbering does not match load order.
            independentShip10Nova = renderer.loadTexture(R.drawable.ship_independent_10_nova, renderer.opt, context);
            independentShip11SkyHawk = renderer.loadTexture(R.drawable.ship_independent_11_skyhawk, renderer.opt, context);
            independentShip6Horizons = renderer.loadTexture(R.drawable.ship_independent_6_horizon, renderer.opt, context);
            independentShip8LightFreighter = renderer.loadTexture(R.drawable.ship_independent_8_lightfreighter, renderer.opt, context);
            independentShip15Nightbird = renderer.loadTexture(R.drawable.ship_independent_15_nightbird, renderer.opt, context);
            independentShip19OrdoFrigate = renderer.loadTexture(R.drawable.ship_independent_19_ordofrigate, renderer.opt, context);

            vakuBarge = renderer.loadTexture(R.drawable.ship_vaku_barge, renderer.opt, context);

            inheritorFrigate = renderer.loadTexture(R.drawable.ship_faction5_frigate, renderer.opt, context);

            pirateRaider = renderer.loadTexture(R.drawable.ship_pirate_corvette, renderer.opt, context);

            // Only the base of large turret 6 is loaded here. Its three fire frames come in the
            // next stage.
            weapon_large_turret_6 = renderer.loadTexture(R.drawable.weapon_large_turret6, renderer.opt, context);

            uiButton_Settings = renderer.loadTexture(R.drawable.button_settings, renderer.opt, context);
            settings_joystick_image = renderer.loadTexture(R.drawable.settings_joystick_image, renderer.opt, context);

            // After this the cursor is 40, so the next call runs the stage that ends at 60.
            _LoadStatus = 40;
            return;
        }
        else if (_LoadStatus < 60)
        {
            // The stage that ends at 60 begins with the six backgrounds and the loading bar fills.
            background1 = renderer.loadTexture(R.drawable.background1, renderer.opt, context);
            background2 = renderer.loadTexture(R.drawable.background2, renderer.opt, context);
            background3 = renderer.loadTexture(R.drawable.background3, renderer.opt, context);
            background4 = renderer.loadTexture(R.drawable.background4, renderer.opt, context);
            background5 = renderer.loadTexture(R.drawable.background5, renderer.opt, context);
            background6 = renderer.loadTexture(R.drawable.background6, renderer.opt, context);

            loadingbar_blue = renderer.loadTexture(R.drawable.loadingbar_blue, renderer.opt, context);
            loadingbar_orange = renderer.loadTexture(R.drawable.loadingbar_rust, renderer.opt, context);

            // The settings buttons are loaded in on/off pairs so that both states of each toggle
            // are set in the same call.
            button_scale_more = renderer.loadTexture(R.drawable.button_scale_more, renderer.opt, context);
            button_scale_less = renderer.loadTexture(R.drawable.button_scale_less, renderer.opt, context);
            button_ff = renderer.loadTexture(R.drawable.button_friendlyfire_on, renderer.opt, context);
            button_ff_off = renderer.loadTexture(R.drawable.button_friendlyfire_off, renderer.opt, context);
            button_fpsboost = renderer.loadTexture(R.drawable.button_fpsboost_on, renderer.opt, context);
            button_fpsboost_off = renderer.loadTexture(R.drawable.button_fpsboost_off, renderer.opt, context);
            button_sound_off = renderer.loadTexture(R.drawable.button_sound_off, renderer.opt, context);
            button_sound = renderer.loadTexture(R.drawable.button_sound, renderer.opt, context);
            button_tick = renderer.loadTexture(R.drawable.button_tick, renderer.opt, context);

            button_joystick_position1 = renderer.loadTexture(R.drawable.button_joystick_position1, renderer.opt, context);
            button_joystick_position2 = renderer.loadTexture(R.drawable.button_joystick_position2, renderer.opt, context);
            button_joystick_position3 = renderer.loadTexture(R.drawable.button_joystick_position3, renderer.opt, context);

            // Each beam start is paired with an explosion image as its end. The beam bodies were
            // loaded two stages earlier.
            green_beam_start = renderer.loadTexture(R.drawable.greenbeam_start, renderer.opt, context);
            green_beam_end = renderer.loadTexture(R.drawable.greenexplosion_2, renderer.opt, context);
            red_beam_start = renderer.loadTexture(R.drawable.redbeam_start, renderer.opt, context);
            red_beam_end = renderer.loadTexture(R.drawable.redexplosion_2, renderer.opt, context);
           
            darkGrey = renderer.loadTexture(R.drawable.darkgrey, renderer.opt, context);
            uiPlanetMenu_selectionCircle = renderer.loadTexture(R.drawable.ui_planetmenu_selectioncircle, renderer.opt, context);

            faction2Corvette = renderer.loadTexture(R.drawable.ship_faction2_corvette, renderer.opt, context);

            independentShip18MiningShip = renderer.loadTexture(R.drawable.ship_independent_18_miner, renderer.opt, context);

            // Torpedoes 1 to 5 each get two exhaust frames and a full/empty launcher pair in this
            // stage. Their bodies follow in the stage that ends at 80.
            torpedo_exhaust1 = renderer.loadTexture(R.drawable.torpedo_flame1, renderer.opt, context);
            torpedo_exhaust2 = renderer.loadTexture(R.drawable.torpedo_flame2, renderer.opt, context);
            torpedo_launcher_full = renderer.loadTexture(R.drawable.weapon_missile_1_full, renderer.opt, context);
            torpedo_launcher_empty = renderer.loadTexture(R.drawable.weapon_missile_1_empty, renderer.opt, context);

            torpedo2_exhaust1 = renderer.loadTexture(R.drawable.torpedo2_flame1, renderer.opt, context);
            torpedo2_exhaust2 = renderer.loadTexture(R.drawable.torpedo2_flame2, renderer.opt, context);
            torpedo2_launcher_full = renderer.loadTexture(R.drawable.weapon_missile_2_full, renderer.opt, context);
            torpedo2_launcher_empty = renderer.loadTexture(R.drawable.weapon_missile_2_empty, renderer.opt, context);

            torpedo3_exhaust1 = renderer.loadTexture(R.drawable.torpedo3_flame1, renderer.opt, context);
            torpedo3_exhaust2 = renderer.loadTexture(R.drawable.torpedo3_flame2, renderer.opt, context);
            torpedo3_launcher_full = renderer.loadTexture(R.drawable.weapon_missile_3_full, renderer.opt, context);
            torpedo3_launcher_empty = renderer.loadTexture(R.drawable.weapon_missile_3_empty, renderer.opt, context);

            torpedo4_exhaust1 = renderer.loadTexture(R.drawable.torpedo4_flame1, renderer.opt, context);
            torpedo4_exhaust2 = renderer.loadTexture(R.drawable.torpedo4_flame2, renderer.opt, context);
            torpedo4_launcher_full = renderer.loadTexture(R.drawable.weapon_missile_4_full, renderer.opt, context);
            torpedo4_launcher_empty = renderer.loadTexture(R.drawable.weapon_missile_4_empty, renderer.opt, context);

            torpedo5_exhaust1 = renderer.loadTexture(R.drawable.torpedo5_flame1, renderer.opt, context);
            torpedo5_exhaust2 = renderer.loadTexture(R.drawable.torpedo5_flame2, renderer.opt, context);
            torpedo5_launcher_full = renderer.loadTexture(R.drawable.weapon_missile_5_full, renderer.opt, context);
            torpedo5_launcher_empty = renderer.loadTexture(R.drawable.weapon_missile_5_empty, renderer.opt, context);

            torpedo6_exhaust1 = renderer.loadTexture(R.drawable.torpedo6_flame1, renderer.opt, context);
            torpedo6_exhaust2 = renderer.loadTexture(R.drawable.torpedo6_flame2, renderer.opt, context);
            // Torpedo6 reads the _inheritor launcher drawables, unlike torpedoes 1 to 5.
            torpedo6_launcher_full = renderer.loadTexture(R.drawable.weapon_missile_6_full_inheritor, renderer.opt, context);
            torpedo6_launcher_empty = renderer.loadTexture(R.drawable.weapon_missile_6_empty_inheritor, renderer.opt, context);
            
            // Torpedo7 has only its launcher pair loaded here. Its body and exhausts come later as
            // torpedo7mini.
            torpedo7_launcher_full = renderer.loadTexture(R.drawable.weapon_missile_7_full, renderer.opt, context);
            torpedo7_launcher_empty = renderer.loadTexture(R.drawable.weapon_missile_7_empty, renderer.opt, context);
            
            // The large turret bases 1 to 5, 7 and 8 are loaded here. Bases 4 and 5 read
            // _inheritor drawables, and base 6 was loaded in the previous stage.
            weapon_large_turret_1 = renderer.loadTexture(R.drawable.weapon_large_turret1, renderer.opt, context);
            weapon_large_turret_2 = renderer.loadTexture(R.drawable.weapon_large_turret2, renderer.opt, context);
            weapon_large_turret_3 = renderer.loadTexture(R.drawable.weapon_large_turret3, renderer.opt, context);
            weapon_large_turret_4 = renderer.loadTexture(R.drawable.weapon_large_turret4_inheritor, renderer.opt, context);
            weapon_large_turret_5 = renderer.loadTexture(R.drawable.weapon_large_turret5_inheritor, renderer.opt, context);
            weapon_large_turret_7 = renderer.loadTexture(R.drawable.weapon_large_turret7, renderer.opt, context);
            weapon_large_turret_8 = renderer.loadTexture(R.drawable.weapon_large_turret8, renderer.opt, context);
            weapon_medium_turret_1 = renderer.loadTexture(R.drawable.weapon_medium_turret1, renderer.opt, context);
            weapon_medium_turret_2 = renderer.loadTexture(R.drawable.weapon_medium_turret2, renderer.opt, context);
            weapon_medium_turret_3  = renderer.loadTexture(R.drawable.weapon_medium_turret3, renderer.opt, context);

            // Large turrets 2, 3 and 4 each get one fire image and one cooldown image here.
            weapon_large_turret_2_fire = renderer.loadTexture(R.drawable.weapon_large_turret2_flames, renderer.opt, context);
            weapon_large_turret_2_cooldown = renderer.loadTexture(R.drawable.weapon_large_turret2_cooldown, renderer.opt, context);
            weapon_large_turret_3_fire = renderer.loadTexture(R.drawable.weapon_large_turret3_flames, renderer.opt, context);
            weapon_large_turret_3_cooldown = renderer.loadTexture(R.drawable.weapon_large_turret3_cooldown, renderer.opt, context);
            weapon_large_turret_4_fire = renderer.loadTexture(R.drawable.weapon_large_turret4_flames, renderer.opt, context); 
            weapon_large_turret_4_cooldown = renderer.loadTexture(R.drawable.weapon_large_turret4_cooldown, renderer.opt, context);
            // Turret 5 reads the same two turret-4 drawables as the lines above, through two
            // further loadTexture calls.
            weapon_large_turret_5_fire = renderer.loadTexture(R.drawable.weapon_large_turret4_flames, renderer.opt, context);
            weapon_large_turret_5_cooldown = renderer.loadTexture(R.drawable.weapon_large_turret4_cooldown, renderer.opt, context);
            // Large turrets 6, 7 and 8 use multi-frame fire images: three, four and two frames
            // respectively.
            weapon_large_turret_6_fire1 = renderer.loadTexture(R.drawable.weapon_large_turret6_flames1, renderer.opt, context);
            weapon_large_turret_6_fire2 = renderer.loadTexture(R.drawable.weapon_large_turret6_flames2, renderer.opt, context);
            weapon_large_turret_6_fire3 = renderer.loadTexture(R.drawable.weapon_large_turret6_flames3, renderer.opt, context);

            weapon_large_turret_7_fire1 = renderer.loadTexture(R.drawable.weapon_large_turret7_flames1, renderer.opt, context);
            weapon_large_turret_7_fire2 = renderer.loadTexture(R.drawable.weapon_large_turret7_flames2, renderer.opt, context);
            weapon_large_turret_7_fire3 = renderer.loadTexture(R.drawable.weapon_large_turret7_flames3, renderer.opt, context);
            weapon_large_turret_7_fire4 = renderer.loadTexture(R.drawable.weapon_large_turret7_flames4, renderer.opt, context);

            weapon_large_turret_8_fire1 = renderer.loadTexture(R.drawable.weapon_large_turret8_flames1, renderer.opt, context);
            weapon_large_turret_8_fire2 = renderer.loadTexture(R.drawable.weapon_large_turret8_flames2, renderer.opt, context);

            // Medium turret 4 gets its base, fire and cooldown here. Its base reads
            // weapon_medium_turret4_inheritor.
            weapon_medium_turret_4 = renderer.loadTexture(R.drawable.weapon_medium_turret4_inheritor, renderer.opt, context);
            weapon_medium_turret_4_fire = renderer.loadTexture(R.drawable.weapon_medium_turret4_flames, renderer.opt, context);
            weapon_medium_turret_4_cooldown = renderer.loadTexture(R.drawable.weapon_medium_turret4_cooldown, renderer.opt, context);
            weapon_medium_turret_7 = renderer.loadTexture(R.drawable.weapon_medium_turret7, renderer.opt, context);

            // Only projectile2 and projectile6 are loaded in this stage. The remaining projectiles
            // come in the next stage.
            projectile2 = renderer.loadTexture(R.drawable.projectile2, renderer.opt, context);
            projectile6 = renderer.loadTexture(R.drawable.projectile6, renderer.opt, context);

            // The planet-menu and status-menu icons are loaded together here. The back icon waits
            // for the next stage.
            uiPlanetMenu_IconMissionHQ = renderer.loadTexture(R.drawable.ui_planetmenu_icon_missionhq, renderer.opt, context);
            uiPlanetMenu_IconShipyard = renderer.loadTexture(R.drawable.ui_planetmenu_icon_shipyard, renderer.opt, context);
            uiPlanetMenu_IconMaintenance = renderer.loadTexture(R.drawable.ui_planetmenu_icon_maintenance, renderer.opt, context);
            uiPlanetMenu_IconRefitShip = renderer.loadTexture(R.drawable.ui_planetmenu_icon_outfit, renderer.opt, context);
            uiPlanetMenu_IconCommerce = renderer.loadTexture(R.drawable.ui_planetmenu_icon_commerce, renderer.opt, context);
            uiPlanetMenu_IconTradeCenter = renderer.loadTexture(R.drawable.ui_planetmenu_icon_tradecenter, renderer.opt, context);
            uiStatusMenu_IconOverview = renderer.loadTexture(R.drawable.ui_statusmenu_icon_overview, renderer.opt, context);
            uiStatusMenu_IconMercenaries = renderer.loadTexture(R.drawable.ui_statusmenu_icon_mercenaries, renderer.opt, context);
            uiStatusMenu_IconCommand = renderer.loadTexture(R.drawable.ui_statusmenu_icon_command, renderer.opt, context);

            uiSelectionColour = renderer.loadTexture(R.drawable.ui_selection_colour, renderer.opt, context);

            independentShip2Rapier = renderer.loadTexture(R.drawable.ship_independent_2_rapier, renderer.opt, context);
            independentShip3Courier = renderer.loadTexture(R.drawable.ship_independent_3_courier, renderer.opt, context);
            independentShip4Tug = renderer.loadTexture(R.drawable.ship_independent_4_tug, renderer.opt, context);
            independentShip5Stinger = renderer.loadTexture(R.drawable.ship_independent_5_stinger, renderer.opt, context);
            independentShip7Fangs = renderer.loadTexture(R.drawable.ship_independent_7_fangs, renderer.opt, context);
            independentShip9Aggressor = renderer.loadTexture(R.drawable.ship_independent_9_aggressor, renderer.opt, context);

            inheritorCorvette = renderer.loadTexture(R.drawable.ship_faction5_corvette, renderer.opt, context);

            // The six commodity slots are filled in the fixed order food, metal, equipment,
            // medical, luxury and exotic. Code indexing commodities relies on those positions.
            commodities = new int[6];
            commodities[0] = renderer.loadTexture(R.drawable.commodity_food, renderer.opt, context);
            commodities[1] = renderer.loadTexture(R.drawable.commodity_metal, renderer.opt, context);
            commodities[2] = renderer.loadTexture(R.drawable.commodity_equipment, renderer.opt, context);
            commodities[3] = renderer.loadTexture(R.drawable.commodity_medical, renderer.opt, context);
            commodities[4] = renderer.loadTexture(R.drawable.commodity_luxury, renderer.opt, context);
            commodities[5] = renderer.loadTexture(R.drawable.commodity_exotic, renderer.opt, context);

            // The cursor moves to 60, so the following call runs the stage that ends at 80.
            _LoadStatus = 60;
            return;
        }
        else if (_LoadStatus < 80)
        {
            // The stage that ends at 80 begins with the torpedo icon, the mission log header, the
            // drones and the drone upgrade items.
            torpedo_icon = renderer.loadTexture(R.drawable.torpedo_icon, renderer.opt, context);

            missionlog_textheader_background = renderer.loadTexture(R.drawable.missionlog_textbackground, renderer.opt, context);

            drone_shields = renderer.loadTexture(R.drawable.drone_shields, renderer.opt, context);
            drone_repair = renderer.loadTexture(R.drawable.drone_repair, renderer.opt, context);

            item_upgrade_dronetech_pd = renderer.loadTexture(R.drawable.item_upgrade_dronetech_pd, renderer.opt, context);
            item_upgrade_dronetech_shields = renderer.loadTexture(R.drawable.item_upgrade_dronetech_shields, renderer.opt, context);
            item_upgrade_dronetech_repair = renderer.loadTexture(R.drawable.item_upgrade_dronetech_repair, renderer.opt, context);

            starShape= renderer.loadTexture(R.drawable.star_shape, renderer.opt, context);

            // The cargobox array holds exactly two slots, 0 and 1.
            cargoboxTextures = new int[2];
            cargoboxTextures[0]= renderer.loadTexture(R.drawable.pickup_cargobox_1, renderer.opt, context);
            cargoboxTextures[1] = renderer.loadTexture(R.drawable.pickup_cargobox_2, renderer.opt, context);

            // Medium turret 5 has no cooldown field, only three fire frames.
            weapon_medium_turret_5 = renderer.loadTexture(R.drawable.weapon_medium_turret5, renderer.opt, context);
            weapon_medium_turret_5_fire1 = renderer.loadTexture(R.drawable.weapon_medium_turret5_flames1, renderer.opt, context);
            weapon_medium_turret_5_fire2 = renderer.loadTexture(R.drawable.weapon_medium_turret5_flames2, renderer.opt, context);
            weapon_medium_turret_5_fire3 = renderer.loadTexture(R.drawable.weapon_medium_turret5_flames3, renderer.opt, context);
            
            // Medium turret 6 reads the miningblaster drawable for its base. It has one fire image
            // and one cooldown image.
            weapon_medium_turret_6 = renderer.loadTexture(R.drawable.weapon_medium_turret6_miningblaster, renderer.opt, context);
            weapon_medium_turret_6_fire = renderer.loadTexture(R.drawable.weapon_medium_turret6_flames, renderer.opt, context);
            weapon_medium_turret_6_cooldown = renderer.loadTexture(R.drawable.weapon_medium_turret6_cooldown, renderer.opt, context);
            weapon_medium_turret_7_fire1 = renderer.loadTexture(R.drawable.weapon_medium_turret7_flames1, renderer.opt, context);
            weapon_medium_turret_7_fire2 = renderer.loadTexture(R.drawable.weapon_medium_turret7_flames2, renderer.opt, context);
            
            // independentShip1Crate is the only independent ship loaded in this stage.
            independentShip1Crate = renderer.loadTexture(R.drawable.ship_independent_1_crate, renderer.opt, context);

            inheritorScout = renderer.loadTexture(R.drawable.ship_faction5_fighter, renderer.opt, context);

            uiSelectionArrow = renderer.loadTexture(R.drawable.ui_selection_arrow, renderer.opt, context);

            uiPlanetMenu_IconBack = renderer.loadTexture(R.drawable.ui_planetmenu_icon_back, renderer.opt, context);
            // The six weapon slot icons are loaded here, after the planet menu back icon.
            uiWeaponIconSmall = renderer.loadTexture(R.drawable.ui_planetmenu_weaponicon_small, renderer.opt, context);
            uiWeaponIconMedium = renderer.loadTexture(R.drawable.ui_planetmenu_weaponicon_medium, renderer.opt, context);
            uiWeaponIconLarge = renderer.loadTexture(R.drawable.ui_planetmenu_weaponicon_large, renderer.opt, context);
            uiWeaponIconSmallMissile = renderer.loadTexture(R.drawable.ui_planetmenu_weaponicon_smallmissile, renderer.opt, context);
            uiWeaponIconLargeMissile = renderer.loadTexture(R.drawable.ui_planetmenu_weaponicon_largemissile, renderer.opt, context);
            uiWeaponIconMediumUniversal = renderer.loadTexture(R.drawable.ui_planetmenu_weaponicon_universal, renderer.opt, context);

            // The torpedo bodies 1 to 6 are loaded here. Their launchers and exhausts were loaded
            // one stage earlier.
            torpedo = renderer.loadTexture(R.drawable.torpedo, renderer.opt, context);
            torpedo2 = renderer.loadTexture(R.drawable.torpedo2, renderer.opt, context);
            torpedo3 = renderer.loadTexture(R.drawable.torpedo3, renderer.opt, context);
            torpedo4 = renderer.loadTexture(R.drawable.torpedo4, renderer.opt, context);
            torpedo5 = renderer.loadTexture(R.drawable.torpedo5, renderer.opt, context);
            torpedo6 = renderer.loadTexture(R.drawable.torpedo6, renderer.opt, context);

            // Large turret 1 gets its fire and cooldown images here, one stage after its base.
            weapon_large_turret_1_fire = renderer.loadTexture(R.drawable.weapon_large_turret1_flames, renderer.opt, context);
            weapon_large_turret_1_cooldown = renderer.loadTexture(R.drawable.weapon_large_turret1_cooldown, renderer.opt, context);

            weapon_medium_turret_1_fire = renderer.loadTexture(R.drawable.weapon_medium_turret1_flames, renderer.opt, context);
            weapon_medium_turret_1_cooldown  = renderer.loadTexture(R.drawable.weapon_medium_turret1_cooldown, renderer.opt, context);

            // The six small turrets are all loaded in this stage. Small turrets 4 and 5 read
            // _inheritor drawables, and 5 and 6 are the _pd variants.
            weapon_small_turret_1= renderer.loadTexture(R.drawable.weapon_small_turret1, renderer.opt, context);
            weapon_small_turret_2= renderer.loadTexture(R.drawable.weapon_small_turret2, renderer.opt, context);
            weapon_small_turret_3= renderer.loadTexture(R.drawable.weapon_small_turret3, renderer.opt, context);
            weapon_small_turret_4 = renderer.loadTexture(R.drawable.weapon_small_turret4_inheritor, renderer.opt, context);
            weapon_small_turret_5_pd = renderer.loadTexture(R.drawable.weapon_small_turret5_inheritor_pd, renderer.opt, context);
            weapon_small_turret_6_pd = renderer.loadTexture(R.drawable.weapon_small_turret6_pd, renderer.opt, context);

            // The three bombers are loaded together with the player fighter.
            faction2Bomber = renderer.loadTexture(R.drawable.ship_faction2_bomber, renderer.opt, context);
            faction1Bomber = renderer.loadTexture(R.drawable.ship_faction1_bomber, renderer.opt, context);
            faction1BomberMora = renderer.loadTexture(R.drawable.ship_faction1_bomber_mora, renderer.opt, context);
            playerFactionShipFighter = renderer.loadTexture(R.drawable.ship_player_fighter, renderer.opt, context);

            subsystemBackgroundOrange = renderer.loadTexture(R.drawable.subsystem_background_orange, renderer.opt, context);
            subsystemBackgroundRed = renderer.loadTexture(R.drawable.subsystem_background_red, renderer.opt, context);
            subsystemBackgroundGreen = renderer.loadTexture(R.drawable.subsystem_background_green, renderer.opt, context);

            // The six subsystem icons take indices 0 to 5 in the order shown below.
            subsystemIcons = new int[6];
            subsystemIcons[0] = renderer.loadTexture(R.drawable.subsystem_icon_shields, renderer.opt, context);
            subsystemIcons[1] = renderer.loadTexture(R.drawable.subsystem_icon_hull, renderer.opt, context);
            subsystemIcons[2] = renderer.loadTexture(R.drawable.subsystem_icon_engines, renderer.opt, context);
            subsystemIcons[3] = renderer.loadTexture(R.drawable.subsystem_icon_thrusters, renderer.opt, context);
            subsystemIcons[4] = renderer.loadTexture(R.drawable.subsystem_icon_weapons, renderer.opt, context);
            subsystemIcons[5] = renderer.loadTexture(R.drawable.subsystem_icon_heavyweapons, renderer.opt, context);

            // projectile1, 3, 4 and 5 complete the projectile set begun in the previous stage.
            projectile1 = renderer.loadTexture(R.drawable.projectile1, renderer.opt, context);
            projectile3 = renderer.loadTexture(R.drawable.projectile3, renderer.opt, context);
            projectile4 = renderer.loadTexture(R.drawable.projectile4, renderer.opt, context);
            projectile5 = renderer.loadTexture(R.drawable.projectile5, renderer.opt, context);

            orange = renderer.loadTexture(R.drawable.orange, renderer.opt, context);

            // The torpedo7 exhausts read the flame2 and flame3 drawables and are stored as the
            // mini torpedo's exhaust2 and exhaust3.
            torpedo7mini_exhaust2 = renderer.loadTexture(R.drawable.torpedo7_flame2, renderer.opt, context);
            torpedo7mini_exhaust3= renderer.loadTexture(R.drawable.torpedo7_flame3, renderer.opt, context);
            
            uiCheckboxOff = renderer.loadTexture(R.drawable.ui_checkbox_unchecked, renderer.opt, context);
            uiCheckboxOn= renderer.loadTexture(R.drawable.ui_checkbox_checked, renderer.opt, context);

            // The health bar base and its blue and red fills are loaded together here.
            healthBarBase = renderer.loadTexture(R.drawable.healthbarbase, renderer.opt, context);
            healthBarBlue = renderer.loadTexture(R.drawable.healthbarblue, renderer.opt, context);
            healthBarRed = renderer.loadTexture(R.drawable.healthbarred, renderer.opt, context);

            uiPlanetMenu_AngleLine = renderer.loadTexture(R.drawable.ui_planetmenu_angleline, renderer.opt, context);

            // torpedo7mini and mine are the last two loads before the cursor moves to 80.
            torpedo7mini = renderer.loadTexture(R.drawable.torpedo7, renderer.opt, context);
            mine = renderer.loadTexture(R.drawable.mine, renderer.opt, context);
            
            _LoadStatus = 80;
            return;
        }
        else if (_LoadStatus < 100)
        {
            // The final stage begins with the plain transparent, black and white textures.
            // Anything drawn with them before this call gets handle 0.
            transparent = renderer.loadTexture(R.drawable.transparent, renderer.opt, context);
            black = renderer.loadTexture(R.drawable.black, renderer.opt, context);
            white = renderer.loadTexture(R.drawable.white, renderer.opt, context);

            backgroundStar = renderer.loadTexture(R.drawable.background_star, renderer.opt, context);
            backgroundStar2 = renderer.loadTexture(R.drawable.background_star2, renderer.opt, context);

            // The map textures are loaded here: system circles in four colours, the two line
            // colours, the three arrows, the right panel pieces and the asteroid marker.
            mapSystemIconGrey = renderer.loadTexture(R.drawable.map_grey_system_circle, renderer.opt, context);
            mapSystemIconBlue = renderer.loadTexture(R.drawable.map_blue_system_circle, renderer.opt, context);
            mapSystemIconGreen = renderer.loadTexture(R.drawable.map_green_system_circle, renderer.opt, context);
            mapSystemIconRed = renderer.loadTexture(R.drawable.map_red_system_circle, renderer.opt, context);
            mapLineGrey = renderer.loadTexture(R.drawable.map_grey_line, renderer.opt, context);
            mapLineBlue = renderer.loadTexture(R.drawable.map_blue_line, renderer.opt, context);
            mapCurrentArrow = renderer.loadTexture(R.drawable.map_current_arrow, renderer.opt, context);
            mapMissionArrow = renderer.loadTexture(R.drawable.map_mission_arrow, renderer.opt, context);
            mapSelectedArrow = renderer.loadTexture(R.drawable.map_selection_arrow, renderer.opt, context);
            mapRightPanelWall = renderer.loadTexture(R.drawable.ui_section_map_wall_edge, renderer.opt, context);
            mapRightPanelBackground = renderer.loadTexture(R.drawable.ui_section_map_wall_colour, renderer.opt, context);
            mapAsteroids = renderer.loadTexture(R.drawable.map_asteroids, renderer.opt, context);

            // Slot 0 is loaded first because the loop below copies its handle into every slot.
            faction_emblems = new int[20];
            faction_emblems[0] = renderer.loadTexture(R.drawable.faction_emblem_unknown, renderer.opt, context);
            // The loop runs from index 0, so slot 0 is copied onto itself first. When it finishes,
            // all 20 slots hold the slot 0 handle.
            for (int i = 0; i < faction_emblems.length; i++)
            {
                faction_emblems[i] = faction_emblems[0];
            }
            //every slot defaults to the unknown emblem; known factions override theirs.
            faction_emblems[1] = renderer.loadTexture(R.drawable.faction_emblem_1, renderer.opt, context);
            // Only slots 1, 2 and 5 to 10 are overridden, which is 8 slots. Slots 0, 3, 4 and 11
            // to 19, 12 of the 20, keep the unknown emblem.
            faction_emblems[2] = renderer.loadTexture(R.drawable.faction_emblem_2, renderer.opt, context);
            // Slots 5 and 9 both read faction_emblem_3, and slots 1 and 6 both read
            // faction_emblem_1. Each of these is a separate loadTexture call.
            faction_emblems[5] = renderer.loadTexture(R.drawable.faction_emblem_3, renderer.opt, context);
            faction_emblems[6] = renderer.loadTexture(R.drawable.faction_emblem_1, renderer.opt, context);
            faction_emblems[7] = renderer.loadTexture(R.drawable.faction_emblem_7, renderer.opt, context);
            faction_emblems[8] = renderer.loadTexture(R.drawable.faction_emblem_8, renderer.opt, context);
            faction_emblems[9] = renderer.loadTexture(R.drawable.faction_emblem_3, renderer.opt, context);
            faction_emblems[10] = renderer.loadTexture(R.drawable.faction_emblem_10, renderer.opt, context);
            
            // At 100 no branch matches any more, so every later call to load returns without
            // loading anything.
            _LoadStatus = 100;
            return;
        }
    }
}
