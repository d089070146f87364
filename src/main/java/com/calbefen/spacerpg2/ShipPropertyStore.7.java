package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.objects.Ship;

// Static templates for independent ships and the private loaders that fill in their stats,
// exhaust, collision, death, weapon and hulk data.
public class ShipPropertyStore {
    /**
     * Builds the Constellation template and publishes it in Independent_Constellation only as its
     * last step.
     */
    private static void loadIndependentConstellation(){
        Ship.PropertiesTemplate p = new Ship.PropertiesTemplate();
        p.Title="ASI. Constellation"; p.Description="Atlas Space Industries proudly present their flagship product, the Constellation. A relatively light cruiser, it boasts great shields for its price point, as well as good speed and maneuverability.";
        p.TemplateID=24; p.SizeIndicator=4; p.Price=644000; p.Class="Cruiser";
        p.Hull=250; p.Shields=700; p.Accel=0.003f; p.Turn=1.6f;
        p.Space=140; p.Mass=150; p.MaxVel=2.2f;
        p.TextureID=TextureStore.independentShip13Constellation; p.InitialScale=128; p.ShipyardMenuScale=64;
        p.ExhaustTexturesAtlas=TextureStore.exhaustTextureAtlas1; p.ExhaustTextureStartHeight=0; p.ExhaustTextureWidth=128; p.NumExhaustTextures=6;
        // ExhaustData is read as four groups of five floats, 20 = 4 × 5. Each group starts at
        // index 0, 5, 10 and 15 and ends with 0. Resizing the array means keeping that stride.
        p.ExhaustData = new float[20];
        p.ExhaustData[0]=-0.14f;  p.ExhaustData[1]=-0.70f; p.ExhaustData[2]=0.3f;  p.ExhaustData[3]=0.3f;  p.ExhaustData[4]=0;   p.ExhaustData[5]=-0.1f;
        p.ExhaustData[6]=-0.72f;  p.ExhaustData[7]=0.4f;  p.ExhaustData[8]=0.4f;  p.ExhaustData[9]=0;  p.ExhaustData[10]=0.15f;
        p.ExhaustData[11]=-0.7f;  p.ExhaustData[12]=0.3f; p.ExhaustData[13]=0.3f; p.ExhaustData[14]=0; p.ExhaustData[15]=0.11f;
        p.ExhaustData[16]=-0.72f; p.ExhaustData[17]=0.4f; p.ExhaustData[18]=0.4f; p.ExhaustData[19]=0;
        // Groups of three values, so this gives four circles. The array length must stay a
        // multiple of three.
        p.CollisionCircles=new float[] {0,30,15, 0,15,20, 0,0,30, 0,-30,20 };
        p.DeathTime=1600; p.DeathExplosionTextures=TextureStore.explosionAtlas; p.DeathTextureStartHeight=0; p.DeathNumberOfTextures=6; p.DeathExplosionScale=18f; p.DeathBigExplosionType=2;
        p.Weapons = new int[] {6, 6, 40, 3, 3};
        // WeaponSlots holds six values per slot, 30 = 5 × 6. Its row count must match the length
        // of Weapons, which is also five here.
        p.WeaponSlots = new float[30];
        p.WeaponSlots[0]=1; p.WeaponSlots[1]=-22;p.WeaponSlots[2]=-25; p.WeaponSlots[3]=0.0f; p.WeaponSlots[4]=30; p.WeaponSlots[5]=300;
        p.WeaponSlots[6]=1; p.WeaponSlots[7]=23;p.WeaponSlots[8]=-25; p.WeaponSlots[9]=0.0f; p.WeaponSlots[10]=-30; p.WeaponSlots[11]=300;
        p.WeaponSlots[12]=4; p.WeaponSlots[13]=0;p.WeaponSlots[14]=58; p.WeaponSlots[15]=0; p.WeaponSlots[16]=0; p.WeaponSlots[17]=0;
        p.WeaponSlots[18]=0; p.WeaponSlots[19]=0;p.WeaponSlots[20]=10; p.WeaponSlots[21]=0; p.WeaponSlots[22]=0; p.WeaponSlots[23]=210;
        p.WeaponSlots[24]=0; p.WeaponSlots[25]=0;p.WeaponSlots[26]=-40; p.WeaponSlots[27]=180; p.WeaponSlots[28]=180; p.WeaponSlots[29]=210;
        p.HulkTextures=null;
        p.RequiresFullGame=false;
        Independent_Constellation=p;
    }

    /**
     * Builds the Dreadnought template. Unlike the Constellation, it has a hulk texture and needs
     * the full game.
     */
    private static void loadIndependentDreadnought(){
        Ship.PropertiesTemplate p = new Ship.PropertiesTemplate();
        p.Title="AD. Dreadnought"; p.Description="The Dreadnought is Ares Dynamics big brother to the award winning Aggressor, and continues their militaristic style and function with a ridiculous weapons loadout for an independent civilian ship. If you need concentrated firepower, this could be your ship.";
        p.TemplateID=31; p.SizeIndicator=4; p.Price=800000; p.Class="Heavy Cruiser";
        p.Hull=350; p.Shields=600; p.Accel=0.003f; p.Turn=1.3f;
        p.Space=120; p.Mass=200; p.MaxVel=1.7f;
        p.TextureID=TextureStore.independentShip14Dreadnought; p.InitialScale=128; p.ShipyardMenuScale=64;
        p.ExhaustTexturesAtlas=TextureStore.exhaustTextureAtlas1; p.ExhaustTextureStartHeight=256; p.ExhaustTextureWidth=128; p.NumExhaustTextures=6;
        p.ExhaustData = new float[20];
        p.ExhaustData[0]=-0.1f; p.ExhaustData[1]=-0.92f; p.ExhaustData[2]=0.4f; p.ExhaustData[3]=0.4f; p.ExhaustData[4]=0; p.ExhaustData[5]=-0.018f;
        p.ExhaustData[6]=-0.92f; p.ExhaustData[7]=0.4f; p.ExhaustData[8]=0.4f; p.ExhaustData[9]=0; p.ExhaustData[10]=0.11f;
        p.ExhaustData[11]=-0.92f; p.ExhaustData[12]=0.4f; p.ExhaustData[13]=0.4f; p.ExhaustData[14]=0; p.ExhaustData[15]=0.025f;
        p.ExhaustData[16]=-0.92f; p.ExhaustData[17]=0.4f; p.ExhaustData[18]=0.4f; p.ExhaustData[19]=0;
        // Five three-value groups, 15 = 5 × 3.
        p.CollisionCircles=new float[]{0,70,25, 0,20,20, 0,0,20, 0,-25,20, 0,-60,30};
        p.DeathTime=2000; p.DeathExplosionTextures=TextureStore.explosionAtlas; p.DeathTextureStartHeight=0; p.DeathNumberOfTextures=6; p.DeathExplosionScale=18f; p.DeathBigExplosionType=4;
        p.Weapons = new int[] {3, 0, 0, 0};
        // Four six-value slot rows, 24 = 4 × 6, matching the four entries in Weapons.
        p.WeaponSlots = new float[24];
        p.WeaponSlots[0]=0; p.WeaponSlots[1]=0; p.WeaponSlots[2]=86; p.WeaponSlots[3]=-90; p.WeaponSlots[4]=0; p.WeaponSlots[5]=270;
        p.WeaponSlots[6]=2; p.WeaponSlots[7]=0; p.WeaponSlots[8]=55; p.WeaponSlots[9]=-90; p.WeaponSlots[10]=-90; p.WeaponSlots[11]=30;
        p.WeaponSlots[12]=2; p.WeaponSlots[13]=0; p.WeaponSlots[14]=25; p.WeaponSlots[15]=-90; p.WeaponSlots[16]=-90; p.WeaponSlots[17]=30;
        p.WeaponSlots[18]=2; p.WeaponSlots[19]=0; p.WeaponSlots[20]=-5; p.WeaponSlots[21]=-90; p.WeaponSlots[22]=-90; p.WeaponSlots[23]=30;
        p.HulkTextures=new int[] {TextureStore.independentShip14Dreadnought_Hulk};
        p.RequiresFullGame=true;
        Independent_Dreadnought=p;
    }
    /**
     * Torpedo variant of the Dreadnought. Stats, texture, exhaust, collision, death and hulk data
     * are identical to loadIndependentDreadnought. Only the title, descriptions, TemplateID,
     * Class, Weapons entries 1 to 3 and the first two values of slot rows 1 to 3 differ, so shared
     * values must be edited in both loaders.
     */
    private static void loadIndependentDreadnoughtMV(){
        Ship.PropertiesTemplate p = new Ship.PropertiesTemplate();
        p.Title="Dreadnought TV"; p.Description="The Dreadnought TV is a variant on the Ares Dynamics Dreadnought that trades the 3 large weapons for 3 torpedo launchers, for devastating long range barrages of too many torpedoes to counter.";
        p.HiringDescription="A support ship rather than an in-your-face mercenary, the Torpedo Variant Dreadnought will overwhelm your opponents with torpedoes... if the captain is to be believed.";
        p.TemplateID=32; p.SizeIndicator=4; p.Price=800000; p.Class="Support Cruiser";
        p.Hull=350; p.Shields=600; p.Accel=0.003f; p.Turn=1.3f;
        p.Space=120; p.Mass=200; p.MaxVel=1.7f;
        p.TextureID=TextureStore.independentShip14Dreadnought; p.InitialScale=128; p.ShipyardMenuScale=64;
        p.ExhaustTexturesAtlas=TextureStore.exhaustTextureAtlas1; p.ExhaustTextureStartHeight=256; p.ExhaustTextureWidth=128; p.NumExhaustTextures=6;
        p.ExhaustData = new float[20];
        p.ExhaustData[0]=-0.1f; p.ExhaustData[1]=-0.92f; p.ExhaustData[2]=0.4f; p.ExhaustData[3]=0.4f; p.ExhaustData[4]=0; p.ExhaustData[5]=-0.018f;
        p.ExhaustData[6]=-0.92f; p.ExhaustData[7]=0.4f; p.ExhaustData[8]=0.4f; p.ExhaustData[9]=0; p.ExhaustData[10]=0.11f;
        p.ExhaustData[11]=-0.92f; p.ExhaustData[12]=0.4f; p.ExhaustData[13]=0.4f; p.ExhaustData[14]=0; p.ExhaustData[15]=0.025f;
        p.ExhaustData[16]=-0.92f; p.ExhaustData[17]=0.4f; p.ExhaustData[18]=0.4f; p.ExhaustData[19]=0;
        p.CollisionCircles=new float[]{0,70,25, 0,20,20, 0,0,20, 0,-25,20, 0,-60,30};
        p.DeathTime=2000; p.DeathExplosionTextures=TextureStore.explosionAtlas; p.DeathTextureStartHeight=0; p.DeathNumberOfTextures=6; p.DeathExplosionScale=18f; p.DeathBigExplosionType=4;
        // Entries 1 to 3 line up with the three slot rows below whose first value is 4.
        p.Weapons = new int[] {3, 43, 43, 43};
        p.WeaponSlots = new float[24];
        p.WeaponSlots[0]=0; p.WeaponSlots[1]=0; p.WeaponSlots[2]=86; p.WeaponSlots[3]=-90; p.WeaponSlots[4]=0; p.WeaponSlots[5]=270;
        p.WeaponSlots[6]=4; p.WeaponSlots[7]=15; p.WeaponSlots[8]=55; p.WeaponSlots[9]=-90; p.WeaponSlots[10]=-90; p.WeaponSlots[11]=30;
        p.WeaponSlots[12]=4; p.WeaponSlots[13]=15; p.WeaponSlots[14]=25; p.WeaponSlots[15]=-90; p.WeaponSlots[16]=-90; p.WeaponSlots[17]=30;
        p.WeaponSlots[18]=4; p.WeaponSlots[19]=15; p.WeaponSlots[20]=-5; p.WeaponSlots[21]=-90; p.WeaponSlots[22]=-90; p.WeaponSlots[23]=30;
        p.HulkTextures=new int[] {TextureStore.independentShip14Dreadnought_Hulk};
        p.RequiresFullGame=true;
        Independent_DreadnoughtMV=p;
    }

    /**
     * These hold null until the matching load method has run, since nothing else assigns them.
     */
    public static Ship.PropertiesTemplate Independent_Constellation;
    public static Ship.PropertiesTemplate Independent_Dreadnought;
    public static Ship.PropertiesTemplate Independent_DreadnoughtMV;
}
