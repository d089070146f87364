/*
 * Fires a fanned burst of projectiles by stepping the weapon's own rotation between shots.
 * fireIfPossible starts a burst only when none is running; the first shot turns the weapon by
 * -RotStart and switches Tracking off. Each shot fires along the current weapon-plus-ship
 * rotation, then turns the weapon by -RotPerShot, and update fires the next shot whenever
 * cooldownTime has run out. After numTilCooldown shots Tracking is switched back on and numShots
 * returns to zero.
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

public class OmniPatternFiringProjectileWeapon extends Weapon {
	static Random _Random = new Random();
	GalacticGameState _GameState = null;
	Projectile.PropertiesTemplate _ProjectileType;
	/**
	 * Standard deviation of the Gaussian spread added to each shot's direction.
	 */
	public int randomness = 0;
	public int laserwaittime = 100;
	public boolean doubleShot;
	public int doubleShotDistance;
	public int numTilCooldown = 0;
	public long cooldownTime = 0;
	private int numShots = 0;
	private long cooldown = 0;
	public int projectileRot = 0;
	
	/**
	 * RotStart is subtracted from the weapon's rotation before the first shot of a burst,
	 * RotPerShot after every shot.
	 */
	public float RotStart, RotPerShot;
	
	/**
	 * Left at 0 for template IDs the switch does not list.
	 */
	public int soundId;
	
	public OmniPatternFiringProjectileWeapon(int ResourceID, float InitialScale, float InitialRotation, float InitialDefaultRotation, 
			float InitialArc, float InitialTurnSpeed,
			GalacticGameState gameState, Ship ship, PointF fireOffset, Projectile.PropertiesTemplate projectileType, 
			long timeBetweenShots, float RotStart, float RotPerShot) {
		super(ship, fireOffset, ResourceID, InitialScale, InitialRotation, InitialDefaultRotation, InitialArc, InitialTurnSpeed);
		
		Type = WEAPONTYPE_PROJECTILE;
		
		_GameState = gameState;
		_TimeToWait = timeBetweenShots;
		_ProjectileType = projectileType;
		
		Range = projectileType.AIRange;
		
		ForwardFiring = false;
		
		this.RotStart = RotStart;
		this.RotPerShot = RotPerShot;
		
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
		// keep firing the rest of the pattern once a burst has started
		if (cooldown > 0) cooldown -= timeSinceLastUpdate;
		else if (numShots != 0) Fire();
		super.update(timeSinceLastUpdate, Target);
	}
		
	@Override 
	public boolean fireIfPossible(Ship Target) {
		if (canFire()) {
			Fire();
		}
		return false;
	}
	
	private void Fire() {
		
		// Example: RotStart -30, RotPerShot 15, numTilCooldown 5, weapon at 0 and not turning
		// between shots: shots leave at 30, 15, 0, -15 and -30 relative to the ship, and the
		// weapon ends at -45.
		if (numShots == 0) {
			Graphic.setRotation(Graphic.getRotation()-RotStart);
			Tracking = false;
		}
		numShots++;
		// With numTilCooldown 0 or 1 every call is a single shot and the burst ends at once.
		if (numShots >= numTilCooldown) {
			Tracking = true;
			numShots = 0;
		}
		_TimeSinceLastShot = 0;
		cooldown = cooldownTime;
		// The direction is read before the RotPerShot step, so each shot uses the rotation the
		// previous step left.
		float rotation = Graphic.getRotation() + _Ship.Graphic.getRotation();
		float extrarot = (float) (GalacticGameState.Random.nextGaussian() * randomness);
		rotation += extrarot;
		Graphic.setRotation(Graphic.getRotation()-RotPerShot);
		Projectile p = new Projectile(_Ship, _ProjectileType, absolutePosition, rotation);
		if (projectileRot != 0) p.rotSpeed = projectileRot;
		_GameState.addGameObject(p);
		_GameState.Scene.addNode(p.Graphic, _ProjectileType.Blend == GameRenderer.BlendMode.ADDITIVE ? 0 : 1);
		SoundManager.getInstance().play(soundId);
	}

	@Override
	public boolean canFire() {
		// numShots == 0 means no burst is running; since the timer resets at every shot, a new
		// burst waits _TimeToWait after the last one.
		return (_TimeSinceLastShot > _TimeToWait && onTarget && numShots == 0);	
	}

}
