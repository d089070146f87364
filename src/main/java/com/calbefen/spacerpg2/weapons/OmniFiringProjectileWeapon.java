/*
 * Fires Projectile objects from a turning weapon through a private Fire step, which spawns each
 * projectile along the weapon-plus-ship rotation with optional Gaussian spread, registers it with
 * the game state and scene, and plays a sound picked from the template ID. fireIfPossible gates
 * shots on canFire, an optional range check and whether a target is given. update drives two
 * optional modes: delayedFire holds a shot for just over 100 of update time while the fire graphic
 * fades in, and numTilCooldown caps shots per burst until cooldownTime passes without a shot.
 */
package com.calbefen.spacerpg2.weapons;

import android.graphics.PointF;

import com.calbefen.game.SoundManager;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.objects.Projectile;
import com.calbefen.spacerpg2.objects.Ship;
import com.calbefen.spacerpg2.objects.Weapon;

import java.util.Random;

public class OmniFiringProjectileWeapon extends Weapon {
	static Random _Random = new Random();
	GalacticGameState _GameState = null;
	Projectile.PropertiesTemplate _ProjectileType;
	/**
	 * Standard deviation, in rotation units, of the Gaussian spread added to each shot's
	 * direction.
	 */
	public int randomness = 0;
	public int laserwaittime = 100;
	public boolean doubleShot, delayedFire = false;
	public int doubleShotDistance;
	public long delayedFireTime = 0;
	/**
	 * With numTilCooldown 0 bursts are unlimited; otherwise numShots counts shots and is cleared
	 * once cooldown, restarted at each shot, runs out.
	 */
	public int numTilCooldown = 0;
	public long cooldownTime = 0;
	private int numShots = 0;
	private long cooldown = 0;
	public int projectileRot = 0;
	public boolean AsteroidKiller = false;
	
	/**
	 * Stays -1 for template IDs the switch does not list.
	 */
	int soundId = -1;
	
	public OmniFiringProjectileWeapon(int ResourceID, float InitialScale, float InitialRotation, float InitialDefaultRotation, 
			float InitialArc, float InitialTurnSpeed,
			GalacticGameState gameState, Ship ship, PointF fireOffset, Projectile.PropertiesTemplate projectileType, 
			long timeBetweenShots) {
		super(ship, fireOffset, ResourceID, InitialScale, InitialRotation, InitialDefaultRotation, InitialArc, InitialTurnSpeed);
		
		Type = WEAPONTYPE_PROJECTILE;
		
		_GameState = gameState;
		_TimeToWait = timeBetweenShots;
		_ProjectileType = projectileType;
		
		Range = projectileType.AIRange;
		
		ForwardFiring = false;
		
		switch (projectileType.TemplateID)
		{
		case 1:
		case 7:
		case 9:
			soundId = SoundManager.SFX_LASER_2;
			break;
		case 2:
		case 3:
			soundId = SoundManager.SFX_LASER_13;
			break;
		case 10:
			soundId = SoundManager.SFX_LASER_6;
			break;
		case 4:
		case 19:
		case 13:
			soundId = SoundManager.SFX_LASER_3;
			break;
		case 5:
		case 6:
		case 8:
		case 11:
			soundId = SoundManager.SFX_LASER_5;
			break;
		case 12:
			soundId = SoundManager.SFX_LASER_7;
			break;
		case 14:
			soundId = SoundManager.SFX_CANNON;
			break;
		case 15:
			soundId = SoundManager.SFX_LASER_11;
			break;
		case 18:
			soundId = SoundManager.SFX_LASER_9;
			break;
		}
	}
	
	@Override
	public void update(long timeSinceLastUpdate, Ship Target) {
		// delayedFireTime is 1 right after fireIfPossible, grows by frame time while pending, and
		// becomes -1 once the held shot fires; alpha climbs from 0.05 by 0.1 per update.
		if (delayedFire && delayedFireTime > 0) {
			timeForFlames = 100;
			delayedFireTime += timeSinceLastUpdate;
			
			if (FireGraphic != null && FireGraphic.Alpha < 0.95f) 
				FireGraphic.Alpha += 0.1f;
			
			if (delayedFireTime > 100) {
				delayedFireTime = -1;
				if (FireGraphic != null)
					FireGraphic.Alpha = 1;
				Fire();
				_TimeSinceLastShot = 0;
			}
			
		}
		// Example: numTilCooldown 3, cooldownTime 1000: after the third shot canFire stays false
		// until 1000 passes with no shot, then numShots returns to 0. With numTilCooldown 0,
		// cooldown stays 0 and numShots is cleared every update.
		if (cooldown > 0) cooldown -= timeSinceLastUpdate;
		else numShots = 0;
		super.update(timeSinceLastUpdate, Target);
	}
		
	@Override 
	public boolean fireIfPossible(Ship Target) {
		if (canFire()) {
			boolean inRange = true;
			// Range check only for weapons with a firing arc
			if (Target != null && Arc > 0) {
				float dx = Target.Graphic.getPosition().x - absolutePosition.x;
				float dy = Target.Graphic.getPosition().y - absolutePosition.y;
				// The 50-unit slack adds 2500 to Range squared; Range 300 gives 92500, so targets
				// up to about 304 away count as in range.
				inRange = dx*dx+dy*dy < Range*Range+50*50;
			}
			// Without a target, it fires only when DefaultRotation is not 180.
			if ((Target != null || DefaultRotation != 180) && inRange) {
				_TimeSinceLastShot = 0;
				// A delayed shot only starts the wind-up here; update calls Fire later.
				if (delayedFire) {
					delayedFireTime = 1;
					
					if (FireGraphic != null)
						FireGraphic.Alpha = 0.05f;
				} else {
					Fire();
				}
			}
		}
		return false;
	}
	
	private void Fire() {
		numShots++;
		if (numTilCooldown != 0) cooldown = cooldownTime;
		float rotation = Graphic.getRotation() + _Ship.Graphic.getRotation();
		float extrarot = (float) (GalacticGameState.Random.nextGaussian() * randomness);
		rotation += extrarot;
		Projectile p = new Projectile(_Ship,_ProjectileType, absolutePosition, rotation);
		p.AsteroidKiller = this.AsteroidKiller;
		if (projectileRot != 0) p.rotSpeed = projectileRot;
		_GameState.addGameObject(p);
		// Additive-blended projectiles go to scene layer 0, all others to layer 1.
		_GameState.Scene.addNode(p.Graphic, _ProjectileType.Blend == GameRenderer.BlendMode.ADDITIVE ? 0 : 1);
		SoundManager.getInstance().play(soundId);
	}

	@Override
	public boolean canFire() {
		return (_TimeSinceLastShot > _TimeToWait && onTarget && (numTilCooldown == 0 || numShots < numTilCooldown));
	}

}
