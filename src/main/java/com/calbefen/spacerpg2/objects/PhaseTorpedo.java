/*
 * Drives a torpedo fired from a Ship through timed stages in update: a 300 ms drift away from the
 * launcher, a steering and slowing stage until DelayTime, an accelerating run, then a phase jump.
 * During the jump it hides, waits a random time and reappears 250 units from Target, heading at
 * it. The phase-in effect leads to trigger, which shows the torpedo again and lets collisions
 * resume. Contact with another ship, or health reaching zero via damage, calls detonate, which
 * spawns pooled effect objects and starts a short timer before the object is marked dead.
 */
package com.calbefen.spacerpg2.objects;

import android.graphics.PointF;

import com.calbefen.game.GameObject;
import com.calbefen.game.IListener;
import com.calbefen.game.SoundManager;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.EffectObjectPool;
import com.calbefen.spacerpg2.GalacticGameState;

import java.util.Random;

public class PhaseTorpedo extends GameObject implements IMissile,IListener {
	/**
	 * Shared by every torpedo; it only picks effect rotations and durations in detonate.
	 */
	public static Random _Random = new Random();
	/**
	 * Milliseconds of accumulated update time; it selects the flight stage in update.
	 */
	long _TimeLived = 0;
	float _Rotation = 0.0f;
	/**
	 * Velocity is applied by subtracting it from the position, so the torpedo moves opposite to
	 * the (sin, -cos) vector stored here.
	 */
	float _VelocityX = 0.0f;
	float _VelocityY = 0.0f;
	float _Speed = 0.0f;

	public Ship Target;// if the weapon is self guiding it should have a target
	boolean explosionMode = false;
	/**
	 * Milliseconds since detonation, counted only while explosionMode is set.
	 */
	long explosion2Time = 0;
	/**
	 * Ship struck by the collision test; detonate reads its Shields to pick hull glow or shield
	 * glow, and it is still null when detonation comes from damage.
	 */
	Ship _hitsomething = null;
	/**
	 * Milliseconds of acceleration after DelayTime before the jump starts; it keeps counting below
	 * zero afterwards with no further effect.
	 */
	long beforePhaseTime = 450;
	boolean phaseMode = false;
	long phaseTime = 1500; // the time it can appear at the location of the
							// target
	EffectObject _Animation = null;
	/**
	 * Set by trigger, so the jump happens at most once per torpedo.
	 */
	boolean finishedPhase = false;
	/**
	 * Point-defense hit points; for example, four hits of 5 detonate it.
	 */
	float health = 20;

	/**
	 * Always reports not targeted, and the setter ignores its argument.
	 */
	@Override
	public boolean getIsTargeted() {
		return false;
	}

	@Override
	public void setIsTargeted(boolean b) {
	}

	@Override
	public Ship getParent() {
		return _Parent;
	}

	public PhaseTorpedo(Ship parent, Torpedo.PropertiesTemplate properties, PointF position, float rotation, float moverot) {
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
		ExhaustGraphic.Depth = 1 / _Properties.InitialScale;
		Graphic.addChild(ExhaustGraphic);
		// Launch speed is 2 along moverot; e.g. moverot 90 gives (2, 0), which moves the torpedo
		// toward negative x because update subtracts velocity.
		_VelocityX = (float) (2 * Math.sin(Utilities.toRadians(moverot)));
		_VelocityY = -(float) (2 * Math.cos(Utilities.toRadians(moverot)));

		// The parent's last-frame displacement is subtracted so that, after update's subtraction,
		// the torpedo carries the parent's motion.
		float parentvelx = parent.Graphic.getPosition().x - parent.OldPositionX;
		float parentvely = parent.Graphic.getPosition().y - parent.OldPositionY;
		_VelocityX -= parentvelx;
		_VelocityY -= parentvely;
		pos = Graphic.getPosition();
		// Offsets the start by InitialScale units in the same direction the torpedo will travel.
		pos.x -= _Properties.InitialScale * Math.sin(Utilities.toRadians(moverot));
		pos.y -= -_Properties.InitialScale * Math.cos(Utilities.toRadians(moverot));
		// 1250 to 2499 ms, so torpedoes fired together reappear at different moments.
		phaseTime = GalacticGameState.Random.nextInt(1250) + 1250;
		// Grows 4% per accelerating frame toward _Properties.Vel.
		_Speed = 1.8f;
	}

	@Override
	public void detonate() {

		// Later updates go to the post-explosion timer branch with no collision tests; the
		// graphics are hidden by alpha, not removed.
		explosionMode = true;

		Graphic.Alpha = 0;
		ExhaustGraphic.Alpha = 0;

		// explosion
		EffectObject fo = EffectObjectPool.getInstance().GetNextObject();
		fo.ReInit(_Properties.ExplosionTextures, 512, 64, _Properties.TextureStartHeight, 0,
				_Properties.NumberOfTextures, _Properties.ExplosionScale, _Random.nextInt(360), 50,
				_Random.nextInt(500) + 800, GameRenderer.BlendMode.ADDITIVE);
		fo.Graphic.setPosition(Graphic.getPosition());
		_Parent.GameState.addGameObject(fo);
		_Parent.GameState.Scene.addNode(fo.Graphic, 2);

		// Detonation via damage leaves _hitsomething null and so also takes the hull-glow path.
		if (_hitsomething == null || _hitsomething.Shields <= 1.0f) {
			// the shields on the other ship are gone
			fo = EffectObjectPool.getInstance().GetNextObject(); // hull plating
																	// glows
																	// (surface
																	// of
																	// ship
																	// lights
																	// up where
																	// we hit
																	// it)
			fo.ReInit(_Properties.GlowTextures, _Properties.GlowAtlasWidth, 256, _Properties.GlowTextureStartHeight,
					_Properties.GlowTextureStartWidth, _Properties.GlowNumberOfTextures, _Properties.ExplosionScale,
					_Random.nextInt(360), 40, _Random.nextInt(500) + 800, GameRenderer.BlendMode.ADDITIVE);
			fo.Graphic.setPosition(Graphic.getPosition());
			_Parent.GameState.addGameObject(fo);
			_Parent.GameState.Scene.addNode(fo.Graphic, 1);
		} else {

			// shield hit

			fo = EffectObjectPool.getInstance().GetNextObject();
			fo.ReInit(TextureStore.shieldGlow, 128, 128, 0, 0, 1, _Properties.ExplosionScale,
					_Random.nextInt(360), 40, 800, GameRenderer.BlendMode.ALPHA);
			fo.Graphic.Alpha = .5f;
			fo.fadeRate = .04f;
			fo.Graphic.setPosition(Graphic.getPosition());
			_Parent.GameState.addGameObject(fo);
			_Parent.GameState.Scene.addNode(fo.Graphic, 2);
		}

		fo = EffectObjectPool.getInstance().GetNextObject(); // big ring
		fo.ReInit(_Properties.RingTexture, 256, 256, 0, 0, 1, 8f, _Random.nextInt(360), 40, 1500, GameRenderer.BlendMode.ADDITIVE);
		fo.expandRate = 8.0f;
		fo.fadeRate = .04f;
		fo.Graphic.setPosition(Graphic.getPosition());
		_Parent.GameState.addGameObject(fo);
		_Parent.GameState.Scene.addNode(fo.Graphic, 1);

		SoundManager.getInstance().play(SoundManager.SFX_EXPLOSION_5);
	}

	@Override
	public boolean notTargetable() {
		return true;
	}

	@Override
	public void update(long timeSinceLastUpdate) {

		// Every effect spawn goes through _Parent.GameState, so without it the torpedo ends at
		// once.
		if (_Parent == null || _Parent.GameState == null) {
			IsDeadObject = true;
			return;
		}

		_TimeLived += timeSinceLastUpdate;
		pos = Graphic.getPosition();

		if (_TimeLived < 300) {
			// it takes time for the missile to run away from the parent ship
			pos.x -= _VelocityX * GalacticGameState.FPSMulti;
			pos.y -= _VelocityY * GalacticGameState.FPSMulti;
		} else if (_TimeLived < _Properties.DelayTime) {

			// Only the sprite rotation turns here; the velocity keeps its launch direction until
			// the accelerating stage rebuilds it from _Rotation. Differences between -1 and 1
			// degrees leave the rotation unchanged.
			if (Target != null && Target.Graphic != null) {
				PointF targetpos = Target.Graphic.getPosition();
				float rotToTarget = Utilities.GetRotationOfVector(pos.x - targetpos.x, pos.y - targetpos.y);
				float rotdif = Utilities.GetRotationDifference(rotToTarget, _Rotation);
				float rotAmount = _Properties.TurnSpeed * GalacticGameState.FPSMulti;
				if (rotdif <= -1) {
					_Rotation -= rotAmount;
					Graphic.setRotation(_Rotation);
				} else if (rotdif >= 1) {
					_Rotation += rotAmount;
					Graphic.setRotation(_Rotation);
				}
			}

			// Loses 3% per frame, e.g. 2.0 becomes 1.94.
			_VelocityX = _VelocityX * .97f;
			_VelocityY = _VelocityY * .97f;
			pos.x -= _VelocityX * GalacticGameState.FPSMulti;
			pos.y -= _VelocityY * GalacticGameState.FPSMulti;
		} else if (!explosionMode) {
			// Movement stops after five lifetimes, but the fade and collision tests below run
			// regardless of this check.
			if (_TimeLived < _Properties.LifeTime * 5) {
				// The jump starts once the acceleration window is used up, and only with a target
				// and no completed jump.
				if (beforePhaseTime <= 0 && Target != null && !finishedPhase) {

					if (!phaseMode) {
						// needs to be set invisible until it appears next to
						// target
						phaseMode = true;
						EffectObject fo = EffectObjectPool.getInstance().GetNextObject();
						fo.ReInit(TextureStore.phaseTorpedoTextures, 512, 128, 0, 0, 7, 64f, Graphic.getRotation(), 40, 800,
								GameRenderer.BlendMode.ADDITIVE);
						fo.Graphic.setPosition(Graphic.getPosition());
						_Parent.GameState.addGameObject(fo);
						_Parent.GameState.Scene.addNode(fo.Graphic, 2);
						_Animation = fo;
						// Hidden, but it keeps moving with its current velocity and drags the
						// phase-out effect along.
						Graphic.Visible = false;
						ExhaustGraphic.Visible = false;
						SoundManager.getInstance().play(SoundManager.SFX_PHASE_OUT);
					} else {
						if (_Animation != null) {
							_Animation.Graphic.getPosition().x -= _VelocityX * GalacticGameState.FPSMulti;
							_Animation.Graphic.getPosition().y -= _VelocityY * GalacticGameState.FPSMulti;
							pos.x -= _VelocityX * GalacticGameState.FPSMulti;
							pos.y -= _VelocityY * GalacticGameState.FPSMulti;
						}
						phaseTime -= timeSinceLastUpdate;
						// Adding 100000 keeps phaseTime positive, so the reappearance runs once
						// while phaseMode stays set until trigger.
						if (phaseTime < 0) {
							phaseTime += 100000;

							EffectObject fo;

							if (Target != null && Target.Graphic != null) {
								// Example: rot 0 places it 250 units at +y from the target with
								// rotation 180, giving velocity (0, Vel), so subtracting it moves
								// straight back toward the target.
								float rot = GalacticGameState.Random.nextInt(360);
								pos.x = (float) (Target.Graphic.getPosition().x - (250 * Math.sin(Utilities.toRadians(rot))));
								pos.y = (float) (Target.Graphic.getPosition().y - (-250 * Math.cos(Utilities.toRadians(rot))));
								Graphic.setRotation(180 + rot);
								SoundManager.getInstance().play(SoundManager.SFX_PHASE_IN);
							}

							fo = EffectObjectPool.getInstance().GetNextObject();
							fo.ReInit(TextureStore.phaseTorpedoTextures, 512, 128, 256, 0, 7, 64f, Graphic.getRotation(),
									50, 800, GameRenderer.BlendMode.ADDITIVE);
							fo.Graphic.setPosition(pos);
							// The effect is given this torpedo as its finished-animating listener;
							// trigger is what clears phaseMode and re-shows the graphics.
							fo._FinishedAnimatingListener = this;
							_Parent.GameState.addGameObject(fo);
							_Parent.GameState.Scene.addNode(fo.Graphic, 2);
							_Animation = fo;
							_Rotation = Graphic.getRotation();
							_VelocityX = (float) (_Properties.Vel * Math.sin(Utilities.toRadians(_Rotation)));
							_VelocityY = -(float) (_Properties.Vel * Math.cos(Utilities.toRadians(_Rotation)));
							pos.x -= _VelocityX * GalacticGameState.FPSMulti;
							pos.y -= _VelocityY * GalacticGameState.FPSMulti;
						}
					}
				} else {
					// Accelerating stage, also used after the jump because finishedPhase blocks
					// the branch above.
					beforePhaseTime -= timeSinceLastUpdate;

					ExhaustGraphic.setTextureID(0, _Properties.ExhaustTexture2);

					// Growth is multiplicative and can overshoot Vel; with Vel 3, 14 frames take
					// it from 1.8 to about 3.12.
					if (_Speed < _Properties.Vel) {
						_Speed = _Speed * 1.04f;
					}
					// Velocity is rebuilt from _Rotation each frame, so turning from the steering
					// stage takes effect here.
					_VelocityX = (float) (_Speed * Math.sin(Utilities.toRadians(_Rotation)));
					_VelocityY = -(float) (_Speed * Math.cos(Utilities.toRadians(_Rotation)));
					pos.x -= _VelocityX * GalacticGameState.FPSMulti;
					pos.y -= _VelocityY * GalacticGameState.FPSMulti;
				}
			}

			// Fades by 0.1 alpha per frame, about ten frames, then is marked dead; no collisions
			// are tested meanwhile.
			if (_TimeLived > _Properties.LifeTime) {

				// attack is finished

				if (Graphic != null) {
					if (Graphic.Alpha > 0) {
						Graphic.Alpha -= 0.1f;
					} else {
						Graphic.Alpha = 0;
						IsDeadObject = true;
					}
				}
			} else {
				// test for proximity of objects
				if (!this.phaseMode) {
					Ship hitsomething = _Parent.GameState.CollisionManager.collidePointAgainstShips(pos.x, pos.y, _Parent,
							false);
					if (hitsomething != null) {

						// Damage is applied before _hitsomething is stored, so detonate sees the
						// target's shields after this hit.
						hitSomething(hitsomething);
						_hitsomething = hitsomething;
						detonate();
					}
				}
			}

		} else {

			explosion2Time += timeSinceLastUpdate;
			// Each step runs once: the first sets the timer past its window, and the second marks
			// the object dead. A frame longer than 100 ms can skip the first step.
			if (explosion2Time > 100 && explosion2Time < 200) {
				pos = Graphic.getPosition();
				pos.x -= _VelocityX * 4;
				pos.y -= _VelocityY * 5;
				explosion2Time = 201;
			}

			if (explosion2Time > 300 && !IsDeadObject) {
				pos = Graphic.getPosition();
				pos.x += _VelocityX * 6;
				pos.y += _VelocityY * 7;

				explosion2Time = 401;
				IsDeadObject = true;
			}
		}
	}

	/**
	 * Guidance using GuidedTurnSpeed: each turn also resets velocity to full Vel along the new
	 * rotation, and with no target the velocity is realigned to the sprite's current rotation.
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
			} else if (rotdif >= 1) {
				_Rotation += rotAmount;
				Graphic.setRotation(_Rotation);
				_VelocityX = (float) (_Properties.Vel * Math.sin(Utilities.toRadians(_Rotation)));
				_VelocityY = -(float) (_Properties.Vel * Math.cos(Utilities.toRadians(_Rotation)));
			}
		} else {
			_VelocityX = (float) (_Properties.Vel * Math.sin(Utilities.toRadians(Graphic.getRotation())));
			_VelocityY = -(float) (_Properties.Vel * Math.cos(Utilities.toRadians(Graphic.getRotation())));
		}
	}

	/**
	 * Applies the template's shield and hull damage, then registers the hit against the launching
	 * ship.
	 */
	public void hitSomething(Ship ship) {
		ship.damage(_Properties.ShieldDamage, _Properties.HullDamage);
		ship.registerWeaponHit(this._Parent);
	}

	Ship _Parent;
	Torpedo.PropertiesTemplate _Properties;

	public RenderNode ExhaustGraphic;
	/**
	 * update edits these fields directly and never calls setPosition afterwards.
	 */
	PointF pos;

	/**
	 * Ends the jump: graphics become visible, phaseMode clears so collisions resume, and
	 * finishedPhase keeps update from starting another jump.
	 */
	@Override
	public void trigger() {
		if (Graphic != null) {
			Graphic.Visible = true;
			ExhaustGraphic.Visible = true;
		}
		finishedPhase = true;
		phaseMode = false;
	}

	@Override
	public void damage(float x) {
		// torpedo takes hits from point defense weapons
		health -= x;
		// Any later hit that still leaves health at or below zero calls detonate again.
		if (health <= 0) {
			detonate();
		}
	}
}
