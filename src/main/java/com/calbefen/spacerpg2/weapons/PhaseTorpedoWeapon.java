/*
 * Launcher that fires one PhaseTorpedo per shot. update shows the full texture whenever canFire
 * holds. fireIfPossible spawns the projectile, registers it with the game state and scene,
 * switches back to the empty texture and takes one round of ammo. canFire needs the launcher's own
 * wait to have passed, the ship-wide _MissileWaitTime to be spent, and ammo left in the pool that
 * applies to this ship.
 */
package com.calbefen.spacerpg2.weapons;

import android.graphics.PointF;

import com.calbefen.game.SoundManager;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.objects.PhaseTorpedo;
import com.calbefen.spacerpg2.objects.Ship;
import com.calbefen.spacerpg2.objects.Torpedo;
import com.calbefen.spacerpg2.objects.Weapon;

public class PhaseTorpedoWeapon extends Weapon implements ITorpedoWeapon {
        float[] mmatrix;
        float[] posvector = {0,0,0,0};
        float[] fin = {0,0,0,0};

        Torpedo.PropertiesTemplate _TorpedoType;
        
        GalacticGameState _GameState = null;

	private int textureFull;

	private int textureEmpty;

        public PhaseTorpedoWeapon(GalacticGameState GameState, Ship ship, PointF position, int texturefull, int textureempty, float size, float rotation, Torpedo.PropertiesTemplate torpedotype, long timetowait)
        {
        	// Zero arc and turn speed leave the launcher fixed; it starts on the empty texture
        	// until update finds it ready.
        	super(ship, position, textureempty, size, rotation, 0, 0, 0);
        	
                Type = WEAPONTYPE_MISSILE;
                _GameState = GameState;
                _TimeToWait = timetowait;
                _TorpedoType = torpedotype;
                // Range is taken from the torpedo template's AIRange.
                Range = torpedotype.AIRange;
                
                ForwardFiring = false;
                
                textureFull  = texturefull;
                textureEmpty = textureempty;
        }

        @Override
        public void update(long msSinceLastUpdate, Ship Target)
        {
        	super.update(msSinceLastUpdate, Target);
        	
        	if (canFire())
        	{
        		Graphic.setTextureID(0 , textureFull);
        	}
        }

	@Override
	public boolean fireIfPossible(Ship target)
        {
            if (canFire())
            {
                 _TimeSinceLastShot = 0;

                 // Spawn direction and heading both use the ship's rotation plus the launcher's,
                 // so the torpedo leaves straight with no spread.
                 PhaseTorpedo p = new PhaseTorpedo(_Ship, _TorpedoType, absolutePosition,
                 _Ship.Graphic.getRotation() + Graphic.getRotation(),
                 _Ship.Graphic.getRotation() + Graphic.getRotation());
                 _GameState.addGameObject(p);
                 _GameState.Scene.addNode(p.Graphic, 5);
                 _GameState.Scene.addNode(p.ExhaustGraphic, 0);


                    p.Target = target;
                    
                    Graphic.setTextureID(0 , textureEmpty);
                    
                    // Lets make sure only one missile is launched
                   _Ship._MissileWaitTime = 500;

                    SoundManager.getInstance().play(SoundManager.SFX_LAUNCH_1);
                    
                    // AI ships draw from one shared count; player ships spend from the
                    // per-template array indexed by TemplateID.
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
            // The ammo source checked here matches the one decremented in fireIfPossible.
            return ((_TimeSinceLastShot > _TimeToWait) && (_Ship._MissileWaitTime <= 0) && (_Ship.IsAIControlled ? _Ship.AITorpedoAmmo > 0 :  _Ship.TorpedoAmmo[_TorpedoType.TemplateID] > 0));
        }

        @Override
        public Torpedo.PropertiesTemplate getTorpedoTemplate() {
                return _TorpedoType;
        }
}
