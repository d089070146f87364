/*
 * Simulates a launched torpedo as a game object that moves through timed phases and then explodes,
 * and supplies eight cached property templates that set each torpedo kind's look, speed, turning
 * and damage. The constructor places the sprite and an exhaust child and sets a launch velocity
 * that includes the parent ship's motion. Each update advances _TimeLived and moves the sprite in
 * one of several phases. These are an unsteered coast, then a damped drift while turning toward
 * Target, then powered flight that can home through trackTarget, test collisions and fade out
 * after LifeTime. A hit or enough damage calls detonate, which spawns pooled effects and starts a
 * short countdown, after which the object is marked dead.
 */
package com.calbefen.spacerpg2.objects;

import android.graphics.PointF;

import com.calbefen.game.GameObject;
import com.calbefen.game.SoundManager;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.EffectObjectPool;
import com.calbefen.spacerpg2.GalacticGameState;

import java.util.Random;

public class Torpedo extends GameObject implements IMissile {

	/**
	 * Shared by all torpedoes; detonate uses it to pick effect rotations from 0 to 359 and effect
	 * durations from 800 to 1299 ms.
	 */
	public static Random _Random = new Random();
	/**
	 * Each template is built on the first call to its getter and then reused by every torpedo of
	 * that kind, so editing a field of a returned template changes all of them.
	 */
	static PropertiesTemplate _Type1PropertiesTemplate = null;
	static PropertiesTemplate _Type2PropertiesTemplate = null;
	static PropertiesTemplate _Type3PropertiesTemplate = null;
	static PropertiesTemplate _Type4PropertiesTemplate = null;
	static PropertiesTemplate _Type5PropertiesTemplate = null;
	static PropertiesTemplate _Type6PropertiesTemplate = null;
	static PropertiesTemplate _Type7PropertiesTemplate = null;
	static PropertiesTemplate _Type8PropertiesTemplate = null;

	/**
	 * Milliseconds since launch, summed from update's elapsed time; it selects the flight phase
	 * and gates targeting, the cluster burst and fading.
	 */
	long _TimeLived = 0;

	/**
	 * Velocity is subtracted from the position each update, so a velocity of (0, -2) moves the
	 * sprite 2 * FPSMulti units toward larger y. _Speed is the powered-flight speed and grows
	 * toward the template's Vel.
	 */
	float _Rotation = 0, _VelocityX = 0, _VelocityY = 0, _Speed = 0;
	/**
	 * Set by detonate; once true, update skips powered flight in favour of the post-explosion
	 * countdown, and notTargetable reports true.
	 */
	boolean explosionMode = false;
	/**
	 * Milliseconds since detonation, counted only in update's explosion branch.
	 */
	long explosion2Time = 0;
	/**
	 * Ship struck by the last collision, read by detonate to choose the shield glow over the plain
	 * glow; stays null when detonation comes from damage.
	 */
	Ship _hitsomething = null;
	/**
	 * A cluster torpedo never tests collisions itself; trackTarget bursts it near the target, and
	 * update then releases eight mini torpedoes.
	 */
	public boolean Cluster = false;
	/**
	 * Guards the mini launch so it happens at most once per torpedo.
	 */
	private boolean LaunchedMinis = false;
	
	/**
	 * Hit points against incoming fire; damage detonates the torpedo once this reaches zero or
	 * less.
	 */
	float health = 20;

	/**
	 * Countdown of updates during which getIsTargeted reports true; setIsTargeted adds 20 and
	 * update removes one per call.
	 */
	int numTargeting = 0;
	
	// Targeting
	public Ship Target;
	/**
	 * Burst effect created by trackTarget for cluster torpedoes; a non-null value tells update to
	 * move it along and launch the minis.
	 */
	private EffectObject _Animation;

	public Ship getParent() {
		return _Parent;
	}
	
	/**
	 * Exhaust sprite attached as a child of Graphic; its texture switches from ExhaustTexture1 to
	 * ExhaustTexture2 when powered flight begins.
	 */
	public RenderNode ExhaustGraphic;
	
	/**
	 * Owning ship; its GameState supplies the scene, the collision manager and the object list,
	 * and update retires the torpedo if either is missing.
	 */
	Ship _Parent;
	/**
	 * The shared template, assigned rather than copied, so per-torpedo changes must not be written
	 * into it.
	 */
	PropertiesTemplate _Properties;

	/**
	 * Per-kind settings, filled once by the static getters. Times are in milliseconds compared
	 * against _TimeLived. Vel caps the growth of _Speed, TurnSpeed steers before DelayTime, and
	 * GuidedTurnSpeed steers after it when Guided is set.
	 */
	public static class PropertiesTemplate {
		public int TextureID;
		/**
		 * DelayTime ends the drift phase and starts powered flight; kinds that keep the 1250
		 * default power up later than those that lower it.
		 */
		public long LifeTime, DelayTime = 1250;
		public float Vel, TurnSpeed, ShieldDamage, HullDamage, InitialScale;
		public int TemplateID;
		public int ExplosionTextures;
		public int TextureStartHeight;
		public int NumberOfTextures;
		public float ExplosionScale;
		public int GlowTextures;
		public int GlowTextureStartHeight;
		public int GlowTextureStartWidth;
		public int GlowNumberOfTextures;
		public float GlowTextureScale;
		public int GlowAtlasWidth;
		public int RingTexture;
		public float AIRange;
		public int ExhaustTexture1;
		public int ExhaustTexture2;
		public float ExhaustX, ExhaustY;
		public boolean Guided = false;
		public float GuidedTurnSpeed = 1;
		/**
		 * Speed of the launch impulse along moverot, before the parent's motion is added.
		 */
		public float LaunchSpeed = 2;
	}

	/**
	 * rotation sets the sprite's heading, while moverot sets the direction of the launch impulse
	 * and of the spawn offset, so the two can differ, as they do for the cluster minis.
	 */
	public Torpedo(Ship parent, PropertiesTemplate properties, PointF position, float rotation, float moverot) {
		explosion2Time = 0;
		_Parent = parent;
		_Properties = properties;

		Graphic = new RenderNode();
		Graphic.setTextureID(0, _Properties.TextureID);
		Graphic.setScale(_Properties.InitialScale);
		_Rotation = rotation;
		Graphic.setRotation(rotation);
		Graphic.setPosition(position);
		Graphic.Depth = parent.Depth + 4;
		
		ExhaustGraphic = new RenderNode();
		ExhaustGraphic.setTextureID(0, _Properties.ExhaustTexture1);
		ExhaustGraphic.setPosition(new PointF(_Properties.ExhaustX, _Properties.ExhaustY));
		ExhaustGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
		ExhaustGraphic.setScale(2);
		ExhaustGraphic.Depth = 1/_Properties.InitialScale; // Depth relative to the projectile's scale
		Graphic.addChild(ExhaustGraphic);

		// On launch we use the launch speed and direction to determine our initial velocity 
		// To that we add an initial factor based on the parent ship's motion
		_VelocityX = (float) (properties.LaunchSpeed * (Math.sin(Utilities.toRadians(moverot))));
		// Example: LaunchSpeed 2 and moverot 90 give a velocity of about (2, 0), which update
		// turns into a move of -2 * FPSMulti in x per update.
		_VelocityY = -(float) (properties.LaunchSpeed * (Math.cos(Utilities.toRadians(moverot))));

		// The parent's displacement over its last update: its current position minus its stored
		// old one.
		float parentvelx = (parent.Graphic.getPosition().x - parent.OldPositionX);
		float parentvely = (parent.Graphic.getPosition().y - parent.OldPositionY);
		
		// Because update subtracts velocity from the position, subtracting the parent's
		// displacement here adds that displacement to the torpedo's motion, so it starts out
		// moving with the ship.
		_VelocityX -=parentvelx;
		_VelocityY -=parentvely;
		
		// The sprite is shifted by editing the point getPosition returns, the same way update
		// moves it. The shift is InitialScale units along the launch direction, for example 16
		// units toward larger y for moverot 0.
		pos = Graphic.getPosition();
		pos.x -= (_Properties.InitialScale * (Math.sin(Utilities.toRadians(moverot))));
		pos.y -= -(_Properties.InitialScale * (Math.cos(Utilities.toRadians(moverot))));
		
		// Starting speed for powered flight; update multiplies it by 1.04 each update until it
		// reaches Vel.
		_Speed = 1.8f;
	}

	/**
	 * Hides the torpedo and its exhaust and spawns three pooled effects at its position: an
	 * explosion, then either a shield glow or a plain glow, then an expanding ring. It then plays
	 * an explosion sound. Each effect is added both to the game's objects and to a scene layer.
	 * The glow choice reads _hitsomething, so a collision must assign it before calling this.
	 */
	public void detonate() {
		explosionMode = true;
		
		Graphic.Alpha = 0.0f;
		ExhaustGraphic.Alpha = 0.0f;

		EffectObject fo = EffectObjectPool.getInstance().GetNextObject();
		fo.ReInit(_Properties.ExplosionTextures, 512, 64, _Properties.TextureStartHeight, 0,
				_Properties.NumberOfTextures, _Properties.ExplosionScale, _Random.nextInt(360), 40,
				_Random.nextInt(500) + 800, GameRenderer.BlendMode.ADDITIVE);
		fo.Graphic.setPosition(Graphic.getPosition());
		_Parent.GameState.addGameObject(fo);
		_Parent.GameState.Scene.addNode(fo.Graphic, 2);
		
		// Shields is read after hitSomething has applied damage, so the shield glow appears only
		// if more than 1 point of shield is left after the hit.
		if (_hitsomething != null && _hitsomething.Shields > 1) {
			fo = EffectObjectPool.getInstance().GetNextObject();
			fo.ReInit(TextureStore.shieldGlow, 128, 128, 0, 0,
					1, _Properties.ExplosionScale, _Random.nextInt(360), 40, 800,
					GameRenderer.BlendMode.ALPHA);
			fo.Graphic.Alpha = 0.5f;
			fo.fadeRate = 0.04f;
			fo.Graphic.setPosition(Graphic.getPosition());
			_Parent.GameState.addGameObject(fo);
			_Parent.GameState.Scene.addNode(fo.Graphic, 2);
		}
		else {
			fo = EffectObjectPool.getInstance().GetNextObject();
			fo.ReInit(_Properties.GlowTextures, _Properties.GlowAtlasWidth, 256,
					_Properties.GlowTextureStartHeight, _Properties.GlowTextureStartWidth, _Properties.GlowNumberOfTextures,
					_Properties.ExplosionScale, _Random.nextInt(360), 40, _Random.nextInt(500) + 800,
					GameRenderer.BlendMode.ADDITIVE);
			fo.Graphic.setPosition(Graphic.getPosition());
			_Parent.GameState.addGameObject(fo);
			// The plain glow goes on layer 1, while the explosion and the shield glow use layer 2.
			_Parent.GameState.Scene.addNode(fo.Graphic, 1);
		}

		fo = EffectObjectPool.getInstance().GetNextObject();
		fo.ReInit(_Properties.RingTexture, 256, 256, 0, 0,
				1, 8, _Random.nextInt(360), 40, 1500,
				GameRenderer.BlendMode.ADDITIVE);
		// Only the ring both grows and fades, with expandRate 8 and fadeRate 0.04.
		fo.expandRate = 8;
		fo.fadeRate = 0.04f;
		fo.Graphic.setPosition(Graphic.getPosition());
		_Parent.GameState.addGameObject(fo);
		_Parent.GameState.Scene.addNode(fo.Graphic, 1);

		SoundManager.getInstance().play(SoundManager.SFX_EXPLOSION_5);
	}

	/**
	 * A torpedo cannot be targeted during its first 1400 ms, after LifeTime, or once it explodes
	 * or is marked dead; with LifeTime 10000 the targetable window is 1400 to 10000 ms.
	 */
	public boolean notTargetable() {
		return explosionMode || IsDeadObject || _TimeLived > _Properties.LifeTime || _TimeLived < 1400;
	}

	/**
	 * Scratch reference to the sprite's position, refreshed from Graphic at each step that moves
	 * the torpedo.
	 */
	PointF pos;

	/**
	 * Advances the torpedo by one frame. timeSinceLastUpdate, in ms, drives the phase, and all
	 * movement is scaled by GalacticGameState.FPSMulti. Phases are checked in order, so the
	 * explosion countdown runs only once _TimeLived has also passed DelayTime.
	 */
	public void update(long timeSinceLastUpdate) {
		// Without a parent game state the torpedo cannot add effects or test collisions, so it is
		// simply marked dead.
		if (_Parent == null || _Parent.GameState == null) {
			this.IsDeadObject = true;
			return;
		}
		
		// Lets the targeted flag lapse one update at a time.
		if (numTargeting>0)
			numTargeting--;

		_TimeLived += timeSinceLastUpdate;
		pos = Graphic.getPosition();

		// First 300 ms: coast on the launch velocity with no steering or damping.
		if (_TimeLived < 300) {
			pos.x -= (_VelocityX * GalacticGameState.FPSMulti);
			pos.y -= (_VelocityY * GalacticGameState.FPSMulti);
		}
		else if (_TimeLived < _Properties.DelayTime) {
			if (Target != null && Target.Graphic != null) {
				PointF targetpos = Target.Graphic.getPosition();
				float rotToTarget = Utilities.GetRotationOfVector(pos.x - targetpos.x, pos.y - targetpos.y); 
				float rotdif = Utilities.GetRotationDifference(rotToTarget, _Rotation);
				float rotAmount = _Properties.TurnSpeed * GalacticGameState.FPSMulti;
				
				// A dead band of one unit on either side leaves the heading alone once it is
				// nearly aligned; otherwise it turns by rotAmount, for example 2.5 * FPSMulti for
				// the type 1 template.
				if (rotdif <= -1) {
					_Rotation -= rotAmount;
					Graphic.setRotation(_Rotation);
				}
				else if (rotdif >= 1) {
					_Rotation += rotAmount;
					Graphic.setRotation(_Rotation);
				}
			}
			// Each update keeps 97% of the velocity, so after 30 updates about 40% of it is left
			// (0.97^30 ≈ 0.40).
			_VelocityX *= 0.97f;
			_VelocityY *= 0.97f;
			pos.x -= (_VelocityX * GalacticGameState.FPSMulti);
			pos.y -= (_VelocityY * GalacticGameState.FPSMulti);
		}
		else if (!explosionMode) {
			// With LifeTime 10000 this bound is 50000 ms, so thrust and steering continue while
			// the torpedo fades after LifeTime.
			if (_TimeLived < _Properties.LifeTime * 5) {
				ExhaustGraphic.setTextureID(0, _Properties.ExhaustTexture2);

				// Growth is geometric and can overshoot Vel slightly: from 1.8 with Vel 6.5 it
				// takes 33 updates and ends near 6.57.
				if (_Speed < _Properties.Vel) {
					_Speed *= 1.04f;
				}
				// Guided kinds steer toward Target here and can trigger the cluster burst.
				if (_Properties.Guided) {
					trackTarget();
				}
				// Velocity is rebuilt from the heading and _Speed on every update, so the drift
				// velocity left over from launch no longer counts.
				_VelocityX = (float) (_Speed * Math.sin(Utilities.toRadians(_Rotation)));
				_VelocityY = -(float) (_Speed * Math.cos(Utilities.toRadians(_Rotation)));

				pos.x -= (_VelocityX * GalacticGameState.FPSMulti);
				pos.y -= (_VelocityY * GalacticGameState.FPSMulti);
				
				// _Animation is set only by trackTarget's cluster burst; the effect is then moved
				// to the torpedo's new position on each update.
				if (_Animation != null && _Animation.Graphic != null) {
					_Animation.Graphic.setPosition(pos);
					if (!LaunchedMinis) {
						LaunchedMinis = true;
						
						// Releases eight type 7 minis from the burst point. Each one faces the
						// torpedo's rotation plus -90 to 89, launches along its rotation plus -135
						// to 134, and shares the torpedo's Target.
						for (int i = 0; i < 8; i++) {
							Torpedo p = new Torpedo(_Parent, Torpedo.getMissileType7Template(), pos,
								Graphic.getRotation() + (GalacticGameState.Random.nextInt(180)) - 90,
									Graphic.getRotation() + (GalacticGameState.Random.nextInt(270)) - 135
							);
							_Parent.GameState.addGameObject(p);
							_Parent.GameState.Scene.addNode(p.Graphic, 5);
							_Parent.GameState.Scene.addNode(p.ExhaustGraphic, 0);
							p.Target = Target;
						}
					}
				}
			}
			
			// After LifeTime each update removes 0.1 alpha; once alpha is at or below zero it is
			// clamped to zero and the torpedo is marked dead.
			if (_TimeLived > _Properties.LifeTime) {
				if (Graphic != null) {
					if (Graphic.Alpha > 0.0f)
						Graphic.Alpha -= 0.1f;
					else {
						Graphic.Alpha = 0.0f;
						this.IsDeadObject = true;
					}
				}
			}
			else if (!Cluster) {
				Ship hitsomething = _Parent.GameState.CollisionManager.collidePointAgainstShips(pos.x, pos.y,
						_Parent, false);
				// On a hit, damage is applied first, then the ship is recorded so that detonate
				// picks its glow from the shields left over.
				if (hitsomething != null) {
					hitSomething(hitsomething);
					_hitsomething = hitsomething;
					detonate();
				}
			}
		} else {
			explosion2Time += timeSinceLastUpdate;

			// Each step fires only once: the first because the time is then pushed past its window
			// (201), the second because it marks the object dead, roughly 300 ms after detonation.
			if (explosion2Time > 100 && explosion2Time <200) {
				pos = Graphic.getPosition();

				// The two nudges together shift the position by twice the last velocity on each
				// axis: back by 4 and 5 times, then forward by 6 and 7 times.
				pos.x -= _VelocityX * 4;
				pos.y -= _VelocityY * 5;
				explosion2Time = 201;
			}

			if (explosion2Time > 300 && !IsDeadObject) {
				pos = Graphic.getPosition();
				
				pos.x += _VelocityX * 6;
				pos.y += _VelocityY * 7;
				explosion2Time = 401;
				
				this.IsDeadObject = true;
			}
		}
	}
	
	/**
	 * Turns the heading toward Target by GuidedTurnSpeed per update, with the same one-unit dead
	 * band as the drift phase, and recomputes the velocity from Vel whenever it turns. With no
	 * target, it points the velocity along the sprite's current rotation. It also holds the
	 * cluster burst check, so that check runs only for templates with Guided set.
	 */
	public void trackTarget() {
		pos = Graphic.getPosition();
		if (Target != null && Target.Graphic != null) {
			PointF targetpos = Target.Graphic.getPosition();
			float rotToTarget = Utilities.GetRotationOfVector(pos.x - targetpos.x, pos.y - targetpos.y); 
			float rotdif = Utilities.GetRotationDifference(rotToTarget, _Rotation);
			float rotAmount = _Properties.GuidedTurnSpeed * GalacticGameState.FPSMulti;
			
			if (rotdif <= -1) {
				_Rotation -= rotAmount;
				Graphic.setRotation(_Rotation);
				_VelocityX = (float) (_Properties.Vel * Math.sin(Utilities.toRadians(_Rotation)));
				_VelocityY = -(float) (_Properties.Vel * Math.cos(Utilities.toRadians(_Rotation)));
			}
			else if (rotdif >= 1) {
				_Rotation += rotAmount;
				Graphic.setRotation(_Rotation);
				_VelocityX = (float) (_Properties.Vel * Math.sin(Utilities.toRadians(_Rotation)));
				_VelocityY = -(float) (_Properties.Vel * Math.cos(Utilities.toRadians(_Rotation)));
			}
			
			// Cluster torpedoes burst into an animation within a distance band of the target
			if (Cluster && _Animation == null && _TimeLived > 2500) {
				float dx = pos.x - targetpos.x;
				float dy = pos.y - targetpos.y;
				
				// Squared distance avoids a square root: 62500 is 250 squared and 10000 is 100
				// squared, so the burst happens between 100 and 250 units from the target.
				float dist = (dx * dx) + (dy * dy); 
				
				if (dist < 62500 && dist > 10000) {
					// The torpedo is hidden and marked dead here, but update carries on in the
					// same call and launches the minis, because _Animation is now set.
					IsDeadObject = true;
					Graphic.Alpha = 0.0f;
					ExhaustGraphic.Alpha = 0.0f;
					
					EffectObject fo = EffectObjectPool.getInstance().GetNextObject();
					fo.ReInit(TextureStore.torpedo6_animation_atlas, 256, 128, 0, 0,
							4, 64, Graphic.getRotation(), 30, 800,
							GameRenderer.BlendMode.ADDITIVE);
					fo.Graphic.setPosition(Graphic.getPosition());
					_Parent.GameState.addGameObject(fo);
					_Parent.GameState.Scene.addNode(fo.Graphic, 2);
					
					_Animation = fo;

				}
			}

		}
		else {
			// Without a target the torpedo keeps flying straight at full Vel along its sprite
			// rotation.
			_VelocityX = (float) (_Properties.Vel * Math.sin(Utilities.toRadians(Graphic.getRotation())));
			_VelocityY = -(float) (_Properties.Vel * Math.cos(Utilities.toRadians(Graphic.getRotation())));
		}
	}

	/**
	 * Applies the template's shield and hull damage to the ship and credits the hit to the parent
	 * ship.
	 */
	public void hitSomething(Ship ship) {
		ship.damage(_Properties.ShieldDamage, _Properties.HullDamage);
		ship.registerWeaponHit(_Parent);
	}

	/**
	 * Unguided kind: it steers only before its default 1250 ms DelayTime and then flies straight.
	 * AIRange is Vel * 60 * seconds of LifeTime, here 6.5 * 60 * 10 = 3900.
	 */
	public static PropertiesTemplate getMissileType1Template() {
		if (_Type1PropertiesTemplate == null) {
			_Type1PropertiesTemplate = new PropertiesTemplate();
			_Type1PropertiesTemplate.TextureID = TextureStore.torpedo;
			_Type1PropertiesTemplate.LifeTime = 10000;
			_Type1PropertiesTemplate.Vel = 6.5f;
			_Type1PropertiesTemplate.TurnSpeed = 2.5f;
			_Type1PropertiesTemplate.TemplateID = 1;
			_Type1PropertiesTemplate.ShieldDamage = 115.0f;
			_Type1PropertiesTemplate.HullDamage = 200.0f;
			_Type1PropertiesTemplate.InitialScale = 16.0f;
			_Type1PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type1PropertiesTemplate.TextureStartHeight = 128;
			_Type1PropertiesTemplate.NumberOfTextures = 6;
			_Type1PropertiesTemplate.ExplosionScale = 48.0f;
			_Type1PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type1PropertiesTemplate.GlowTextureStartHeight = 0;
			_Type1PropertiesTemplate.GlowTextureStartWidth = 0;
			_Type1PropertiesTemplate.GlowNumberOfTextures = 1;
			_Type1PropertiesTemplate.GlowTextureScale = 128.0f;
			_Type1PropertiesTemplate.GlowAtlasWidth = 256;
			_Type1PropertiesTemplate.RingTexture = TextureStore.blueRingTexture;
			_Type1PropertiesTemplate.ExhaustTexture1 = TextureStore.torpedo_exhaust1;
			_Type1PropertiesTemplate.ExhaustTexture2 = TextureStore.torpedo_exhaust2;
			_Type1PropertiesTemplate.ExhaustX = 0.1f;
			_Type1PropertiesTemplate.ExhaustY = -1.3f;
			_Type1PropertiesTemplate.AIRange = _Type1PropertiesTemplate.Vel * 60.0f * (_Type1PropertiesTemplate.LifeTime / 1000.0f);
		}
		return _Type1PropertiesTemplate;
	}
	
	/**
	 * Fastest unguided kind at Vel 9, with lighter hits; AIRange is 9 * 60 * 10 = 5400.
	 */
	public static PropertiesTemplate getMissileType2Template() {
		if (_Type2PropertiesTemplate == null) {
			_Type2PropertiesTemplate = new PropertiesTemplate();
			_Type2PropertiesTemplate.TextureID = TextureStore.torpedo2;
			_Type2PropertiesTemplate.LifeTime = 10000;
			_Type2PropertiesTemplate.Vel = 9.0f;
			_Type2PropertiesTemplate.TurnSpeed = 2.9f;
			_Type2PropertiesTemplate.TemplateID = 2;
			_Type2PropertiesTemplate.ShieldDamage = 90.0f;
			_Type2PropertiesTemplate.HullDamage = 140.0f;
			_Type2PropertiesTemplate.InitialScale = 16.0f;
			_Type2PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type2PropertiesTemplate.TextureStartHeight = 0;
			_Type2PropertiesTemplate.NumberOfTextures = 6;
			_Type2PropertiesTemplate.ExplosionScale = 48.0f;
			_Type2PropertiesTemplate.GlowTextures = TextureStore.explosionAtlas;
			_Type2PropertiesTemplate.GlowTextureStartHeight = 256;
			_Type2PropertiesTemplate.GlowTextureStartWidth = 0;
			_Type2PropertiesTemplate.GlowNumberOfTextures = 1;
			_Type2PropertiesTemplate.GlowTextureScale = 128.0f;
			_Type2PropertiesTemplate.GlowAtlasWidth = 512;
			_Type2PropertiesTemplate.RingTexture = TextureStore.redRing;
			_Type2PropertiesTemplate.ExhaustTexture1 = TextureStore.torpedo2_exhaust1;
			_Type2PropertiesTemplate.ExhaustTexture2 = TextureStore.torpedo2_exhaust2;
			_Type2PropertiesTemplate.ExhaustX = 0.1f;
			_Type2PropertiesTemplate.ExhaustY = -1.3f;
			_Type2PropertiesTemplate.AIRange = _Type2PropertiesTemplate.Vel * 60.0f * (_Type2PropertiesTemplate.LifeTime / 1000.0f);
		}
		return _Type2PropertiesTemplate;
	}
	
	/**
	 * Guided kind that starts powered flight at 400 ms; AIRange is 4 * 60 * 10 = 2400.
	 */
	public static PropertiesTemplate getMissileType3Template() {
		if (_Type3PropertiesTemplate == null) {
			_Type3PropertiesTemplate = new PropertiesTemplate();
			_Type3PropertiesTemplate.TextureID = TextureStore.torpedo3;
			_Type3PropertiesTemplate.LifeTime = 10000;
			_Type3PropertiesTemplate.Vel = 4.0f;
			_Type3PropertiesTemplate.TurnSpeed = 2.0f;
			_Type3PropertiesTemplate.TemplateID = 3;
			_Type3PropertiesTemplate.ShieldDamage = 70.0f;
			_Type3PropertiesTemplate.HullDamage = 110.0f;
			_Type3PropertiesTemplate.InitialScale = 16.0f;
			_Type3PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type3PropertiesTemplate.TextureStartHeight = 0;
			_Type3PropertiesTemplate.NumberOfTextures = 6;
			_Type3PropertiesTemplate.ExplosionScale = 48.0f;
			_Type3PropertiesTemplate.GlowTextures = TextureStore.explosionAtlas;
			_Type3PropertiesTemplate.GlowTextureStartHeight = 256;
			_Type3PropertiesTemplate.GlowTextureStartWidth = 0;
			_Type3PropertiesTemplate.GlowNumberOfTextures = 1;
			_Type3PropertiesTemplate.GlowTextureScale = 128.0f;
			_Type3PropertiesTemplate.GlowAtlasWidth = 512;
			_Type3PropertiesTemplate.RingTexture = TextureStore.redRing;
			_Type3PropertiesTemplate.ExhaustTexture1 = TextureStore.torpedo3_exhaust1;
			_Type3PropertiesTemplate.ExhaustTexture2 = TextureStore.torpedo3_exhaust2;
			_Type3PropertiesTemplate.ExhaustX = 0.1f;
			_Type3PropertiesTemplate.ExhaustY = -1.3f;
			_Type3PropertiesTemplate.AIRange = _Type3PropertiesTemplate.Vel * 60.0f * (_Type3PropertiesTemplate.LifeTime / 1000.0f);
			_Type3PropertiesTemplate.Guided = true;
			_Type3PropertiesTemplate.GuidedTurnSpeed = 2.0f;
			_Type3PropertiesTemplate.DelayTime = 400;
		}
		return _Type3PropertiesTemplate;
	}
	
	/**
	 * Guided kind whose shield damage of 130 far exceeds its hull damage of 52; AIRange is set to
	 * 2500 instead of being derived.
	 */
	public static PropertiesTemplate getMissileType4Template() {
		if (_Type4PropertiesTemplate == null) {
			_Type4PropertiesTemplate = new PropertiesTemplate();
			_Type4PropertiesTemplate.TextureID = TextureStore.torpedo4;
			_Type4PropertiesTemplate.LifeTime = 10000;
			_Type4PropertiesTemplate.Vel = 5.5f;
			_Type4PropertiesTemplate.TurnSpeed = 1.5f;
			_Type4PropertiesTemplate.TemplateID = 4;
			_Type4PropertiesTemplate.ShieldDamage = 130.0f;
			_Type4PropertiesTemplate.HullDamage = 52.0f;
			_Type4PropertiesTemplate.InitialScale = 16.0f;
			_Type4PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type4PropertiesTemplate.TextureStartHeight = 0;
			_Type4PropertiesTemplate.NumberOfTextures = 6;
			_Type4PropertiesTemplate.ExplosionScale = 48.0f;
			_Type4PropertiesTemplate.GlowTextures = TextureStore.explosionAtlas;
			_Type4PropertiesTemplate.GlowTextureStartHeight = 256;
			_Type4PropertiesTemplate.GlowTextureStartWidth = 0;
			_Type4PropertiesTemplate.GlowNumberOfTextures = 1;
			_Type4PropertiesTemplate.GlowTextureScale = 128.0f;
			_Type4PropertiesTemplate.GlowAtlasWidth = 512;
			_Type4PropertiesTemplate.RingTexture = TextureStore.redRing;
			_Type4PropertiesTemplate.ExhaustTexture1 = TextureStore.torpedo4_exhaust1;
			_Type4PropertiesTemplate.ExhaustTexture2 = TextureStore.torpedo4_exhaust2;
			_Type4PropertiesTemplate.ExhaustX = 0.1f;
			_Type4PropertiesTemplate.ExhaustY = -1.3f;
			_Type4PropertiesTemplate.AIRange = 2500;
			_Type4PropertiesTemplate.Guided = true;
			_Type4PropertiesTemplate.GuidedTurnSpeed = 1.0f;
			_Type4PropertiesTemplate.DelayTime = 800;
		}
		return _Type4PropertiesTemplate;
	}
	
	/**
	 * Slowest guided kind, powering up at 1500 ms, with AIRange set to 2500.
	 */
	public static PropertiesTemplate getMissileType5Template() {
		if (_Type5PropertiesTemplate == null) {
			_Type5PropertiesTemplate = new PropertiesTemplate();
			_Type5PropertiesTemplate.TextureID = TextureStore.torpedo5;
			_Type5PropertiesTemplate.LifeTime = 10000;
			_Type5PropertiesTemplate.Vel = 3.0f;
			_Type5PropertiesTemplate.TurnSpeed = 1.0f;
			_Type5PropertiesTemplate.TemplateID = 5;
			_Type5PropertiesTemplate.ShieldDamage = 40.0f;
			_Type5PropertiesTemplate.HullDamage = 50.0f;
			_Type5PropertiesTemplate.InitialScale = 16.0f;
			_Type5PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type5PropertiesTemplate.TextureStartHeight = 128;
			_Type5PropertiesTemplate.NumberOfTextures = 6;
			_Type5PropertiesTemplate.ExplosionScale = 48.0f;
			_Type5PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type5PropertiesTemplate.GlowTextureStartHeight = 0;
			_Type5PropertiesTemplate.GlowTextureStartWidth = 0;
			_Type5PropertiesTemplate.GlowNumberOfTextures = 1;
			_Type5PropertiesTemplate.GlowTextureScale = 128.0f;
			_Type5PropertiesTemplate.GlowAtlasWidth = 256;
			_Type5PropertiesTemplate.RingTexture = TextureStore.blueRingTexture;
			_Type5PropertiesTemplate.ExhaustTexture1 = TextureStore.torpedo5_exhaust1;
			_Type5PropertiesTemplate.ExhaustTexture2 = TextureStore.torpedo5_exhaust2;
			_Type5PropertiesTemplate.ExhaustX = 0.1f;
			_Type5PropertiesTemplate.ExhaustY = -1.3f;
			_Type5PropertiesTemplate.AIRange = 2500;
			_Type5PropertiesTemplate.Guided = true;
			_Type5PropertiesTemplate.GuidedTurnSpeed = 1.5f;
			_Type5PropertiesTemplate.DelayTime = 1500;
		}
		return _Type5PropertiesTemplate;
	}
	
	/**
	 * Unguided, like type 1 but living 20000 ms with DelayTime 900; AIRange is 6.5 * 60 * 20 =
	 * 7800.
	 */
	public static PropertiesTemplate getMissileType6Template() {
		if (_Type6PropertiesTemplate == null) {
			_Type6PropertiesTemplate = new PropertiesTemplate();
			_Type6PropertiesTemplate.TextureID = TextureStore.torpedo6;
			_Type6PropertiesTemplate.LifeTime = 20000;
			_Type6PropertiesTemplate.Vel = 6.5f;
			_Type6PropertiesTemplate.TurnSpeed = 2.5f;
			_Type6PropertiesTemplate.TemplateID = 6;
			_Type6PropertiesTemplate.ShieldDamage = 105.0f;
			_Type6PropertiesTemplate.HullDamage = 190.0f;
			_Type6PropertiesTemplate.InitialScale = 16.0f;
			_Type6PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type6PropertiesTemplate.TextureStartHeight = 128;
			_Type6PropertiesTemplate.NumberOfTextures = 6;
			_Type6PropertiesTemplate.ExplosionScale = 48.0f;
			_Type6PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type6PropertiesTemplate.GlowTextureStartHeight = 0;
			_Type6PropertiesTemplate.GlowTextureStartWidth = 0;
			_Type6PropertiesTemplate.GlowNumberOfTextures = 1;
			_Type6PropertiesTemplate.GlowTextureScale = 128.0f;
			_Type6PropertiesTemplate.GlowAtlasWidth = 256;
			_Type6PropertiesTemplate.RingTexture = TextureStore.blueRingTexture;
			_Type6PropertiesTemplate.ExhaustTexture1 = TextureStore.torpedo_exhaust1;
			_Type6PropertiesTemplate.ExhaustTexture2 = TextureStore.torpedo_exhaust2;
			_Type6PropertiesTemplate.ExhaustX = 0.1f;
			_Type6PropertiesTemplate.ExhaustY = -1.3f;
			_Type6PropertiesTemplate.AIRange = _Type6PropertiesTemplate.Vel * 60.0f * (_Type6PropertiesTemplate.LifeTime / 1000.0f);
			_Type6PropertiesTemplate.DelayTime = 900;
		}
		return _Type6PropertiesTemplate;
	}
	
	/**
	 * Mini torpedo released by the cluster burst: half the scale, LifeTime 4000 and
	 * GuidedTurnSpeed 3; AIRange is 3.5 * 60 * 4 = 840.
	 */
	public static PropertiesTemplate getMissileType7Template() {
		if (_Type7PropertiesTemplate == null) {
			_Type7PropertiesTemplate = new PropertiesTemplate();
			_Type7PropertiesTemplate.TextureID = TextureStore.torpedo7mini;
			_Type7PropertiesTemplate.LifeTime = 4000;
			_Type7PropertiesTemplate.Vel = 3.5f;
			_Type7PropertiesTemplate.TurnSpeed = 0.5f;
			_Type7PropertiesTemplate.TemplateID = 8;
			_Type7PropertiesTemplate.ShieldDamage = 40.0f;
			_Type7PropertiesTemplate.HullDamage = 50.0f;
			_Type7PropertiesTemplate.InitialScale = 8.0f;
			_Type7PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type7PropertiesTemplate.TextureStartHeight = 0;
			_Type7PropertiesTemplate.NumberOfTextures = 6;
			_Type7PropertiesTemplate.ExplosionScale = 32.0f;
			_Type7PropertiesTemplate.GlowTextures = TextureStore.explosionAtlas;
			_Type7PropertiesTemplate.GlowTextureStartHeight = 256;
			_Type7PropertiesTemplate.GlowTextureStartWidth = 0;
			_Type7PropertiesTemplate.GlowNumberOfTextures = 1;
			_Type7PropertiesTemplate.GlowTextureScale = 64.0f;
			_Type7PropertiesTemplate.GlowAtlasWidth = 512;
			_Type7PropertiesTemplate.RingTexture = TextureStore.redRing;
			_Type7PropertiesTemplate.ExhaustTexture1 = TextureStore.black;
			_Type7PropertiesTemplate.ExhaustTexture2 = TextureStore.torpedo7mini_exhaust2;
			_Type7PropertiesTemplate.ExhaustX = 0.1f;
			_Type7PropertiesTemplate.ExhaustY = -1.3f;
			_Type7PropertiesTemplate.AIRange = _Type7PropertiesTemplate.Vel * 60.0f * (_Type7PropertiesTemplate.LifeTime / 1000.0f);
			_Type7PropertiesTemplate.Guided = true;
			_Type7PropertiesTemplate.GuidedTurnSpeed = 3.0f;
			_Type7PropertiesTemplate.DelayTime = 800;
		}
		return _Type7PropertiesTemplate;
	}
	
	/**
	 * Same small sprite as type 7, but it lives 30000 ms, launches at speed 3 and powers up at
	 * 1000 ms; AIRange is 3.5 * 60 * 30 = 6300.
	 */
	public static PropertiesTemplate getMissileType8Template() {
		if (_Type8PropertiesTemplate == null) {
			_Type8PropertiesTemplate = new PropertiesTemplate();
			_Type8PropertiesTemplate.TextureID = TextureStore.torpedo7mini;
			_Type8PropertiesTemplate.LifeTime = 30000;
			_Type8PropertiesTemplate.Vel = 3.5f;
			_Type8PropertiesTemplate.TurnSpeed = 0.5f;
			_Type8PropertiesTemplate.TemplateID = 7;
			_Type8PropertiesTemplate.ShieldDamage = 40.0f;
			_Type8PropertiesTemplate.HullDamage = 50.0f;
			_Type8PropertiesTemplate.InitialScale = 8.0f;
			_Type8PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type8PropertiesTemplate.TextureStartHeight = 0;
			_Type8PropertiesTemplate.NumberOfTextures = 6;
			_Type8PropertiesTemplate.ExplosionScale = 32.0f;
			_Type8PropertiesTemplate.GlowTextures = TextureStore.explosionAtlas;
			_Type8PropertiesTemplate.GlowTextureStartHeight = 256;
			_Type8PropertiesTemplate.GlowTextureStartWidth = 0;
			_Type8PropertiesTemplate.GlowNumberOfTextures = 1;
			_Type8PropertiesTemplate.GlowTextureScale = 64.0f;
			_Type8PropertiesTemplate.GlowAtlasWidth = 512;
			_Type8PropertiesTemplate.RingTexture = TextureStore.redRing;
			_Type8PropertiesTemplate.ExhaustTexture1 = TextureStore.black;
			_Type8PropertiesTemplate.ExhaustTexture2 = TextureStore.torpedo7mini_exhaust3;
			_Type8PropertiesTemplate.ExhaustX = 0.1f;
			_Type8PropertiesTemplate.ExhaustY = -1.3f;
			_Type8PropertiesTemplate.AIRange = _Type8PropertiesTemplate.Vel * 60.0f * (_Type8PropertiesTemplate.LifeTime / 1000.0f);
			_Type8PropertiesTemplate.Guided = true;
			_Type8PropertiesTemplate.GuidedTurnSpeed = 3.0f;
			_Type8PropertiesTemplate.DelayTime = 1000;
			_Type8PropertiesTemplate.LaunchSpeed = 3;
		}
		return _Type8PropertiesTemplate;
	}

	/**
	 * Subtracts incoming damage from health, which starts at 20, and detonates once it reaches
	 * zero or less; two hits of 10 are enough.
	 */
	@Override
	public void damage(float x) {
		health -= x;
		
		if (health <= 0)
			detonate();
	}

	/**
	 * True for as long as the countdown built up by setIsTargeted has not run out.
	 */
	@Override
	public boolean getIsTargeted() {
		return numTargeting > 0;
	}

	/**
	 * Each call adds 20 updates to the countdown whatever the flag, so calls stack: three calls
	 * keep the torpedo marked for 60 updates if no further calls arrive.
	 */
	@Override
	public void setIsTargeted(boolean flag) {
		numTargeting += 20;
	}
}
