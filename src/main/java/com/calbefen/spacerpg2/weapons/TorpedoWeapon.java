/*
 * Launcher that fires Torpedo projectiles, optionally as clusters and with an overheat mode.
 * update lights the full texture when canFire holds. fireIfPossible spawns, registers and aims the
 * torpedo, then takes one round of ammo. canFire checks the launcher wait, the ship-wide
 * _MissileWaitTime and the ammo. Any Overheat other than -9999 switches to rapid fire: a shorter
 * ship wait, a random spread, and heat that builds with each shot and decays in update.
 */
package com.calbefen.spacerpg2.weapons;

import android.graphics.PointF;

import com.calbefen.game.SoundManager;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.objects.Ship;
import com.calbefen.spacerpg2.objects.Torpedo;
import com.calbefen.spacerpg2.objects.Weapon;

public class TorpedoWeapon extends Weapon implements ITorpedoWeapon {
        float[] mmatrix;
        float[] posvector = {0,0,0,0};
        float[] fin = {0,0,0,0};

        Torpedo.PropertiesTemplate _TorpedoType;
        
        GalacticGameState _GameState = null;

	private int textureFull;

	private int textureEmpty;

        public TorpedoWeapon(GalacticGameState GameState, Ship ship, PointF position, int texturefull, int textureempty, float size, float rotation, Torpedo.PropertiesTemplate torpedotype, long timetowait)
        {
        	super(ship, position, textureempty, size, rotation, 0, 0, 0);
        	
                Type = WEAPONTYPE_MISSILE;
                _GameState = GameState;
                _TimeToWait = timetowait;
                _TorpedoType = torpedotype;
                Range = torpedotype.AIRange;
                
                ForwardFiring = false;
                
                textureFull  = texturefull;
                textureEmpty = textureempty;
        }

        // -9999 disables overheating; -1 marks an overheated launcher
        public int Overheat = -9999;

        public boolean Cluster = false;

        @Override
        public void update(long msSinceLastUpdate, Ship Target)
        {
        	super.update(msSinceLastUpdate, Target);
        	
        	if (canFire())
        	{
        		Graphic.setTextureID(0 , textureFull);
        	}
        	// Heat decays only while non-negative, so at -1 it stays put. A frame can also take it
        	// below zero, where it stops until the next shot adds 1000.
        	if (Overheat >= 0) Overheat -= msSinceLastUpdate;
        }

	@Override
	public boolean fireIfPossible(Ship target)
	{
            if (canFire())
            {
                 _TimeSinceLastShot = 0;

                 int rotdif = 0;
                 // In overheat mode the heading gets a random spread from -9 to 9 degrees.
                 if (Overheat != -9999)
                	 rotdif = GalacticGameState.Random.nextInt(19) - 9;
                 Torpedo p = new Torpedo(_Ship, _TorpedoType, absolutePosition,
                 _Ship.Graphic.getRotation() + Graphic.getRotation(),
                 _Ship.Graphic.getRotation() + Graphic.getRotation() + rotdif);
                 _GameState.addGameObject(p);
                 _GameState.Scene.addNode(p.Graphic, 5);
                 _GameState.Scene.addNode(p.ExhaustGraphic, 0);

                 int missilewaittime =  500;
                 // Each rapid shot allows the next after 125 ms and adds 1000 heat. Starting from
                 // 0 with no decay, the fifth shot reaches 5000 and trips the lockout: Overheat
                 // becomes -1 and the counter drops to -5000, 5000 below its usual reset of 0.
                 if (Overheat != -9999)
                 {
                	 missilewaittime = 125;
                	 Overheat += 1000;
                	 if (Overheat > 4000)
                	 {
                		 Overheat = -1;
                		 _TimeSinceLastShot = -5000;
                	 }
                 }
                    p.Target = target;
                    // The Cluster setting is passed on to each torpedo.
                    p.Cluster = Cluster;
                    Graphic.setTextureID(0 , textureEmpty);
                    
                    // Lets make sure only one missile is launched
                   _Ship._MissileWaitTime = missilewaittime;

                    SoundManager.getInstance().play(SoundManager.SFX_LAUNCH_1);
                    
                    // AI ships spend the shared AITorpedoAmmo; player ships spend the slot for
                    // this template's TemplateID.
                    if (_Ship.IsAIControlled)
                    {
                        _Ship.AITorpedoAmmo--;
                    }
                    else
                    {
                        _Ship.TorpedoAmmo[_TorpedoType.TemplateID]--;
                    }
            }

            // Always returns false, even after a launch.
            return false;
        }

        @Override
        public boolean canFire()
        {
            return ((_TimeSinceLastShot > _TimeToWait) && (_Ship._MissileWaitTime <= 0) && (_Ship.IsAIControlled ? _Ship.AITorpedoAmmo > 0 :  _Ship.TorpedoAmmo[_TorpedoType.TemplateID] > 0));
        }

        @Override
        public Torpedo.PropertiesTemplate getTorpedoTemplate() {
                return _TorpedoType;
        }
}
