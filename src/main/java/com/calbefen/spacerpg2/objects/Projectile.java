/*
 * Moves a shot, or a stationary mine, through the game world one frame at a time, tests its point
 * against ships, and on a hit applies damage and spawns pooled explosion effects. The constructor
 * builds a render node from a PropertiesTemplate and turns Vel and the launch rotation into a
 * fixed per-frame velocity. Then update advances the position, runs the hit test while _TimeLived
 * is at most LifeTime, and fades the sprite before setting IsDeadObject. A hit, or a missing
 * parent when WorkWithNullParent is false, ends flight early by pushing _TimeLived to twice
 * LifeTime, which stops movement and starts the fade on the next frame. The static getters build
 * each template on first request and return that same object to every caller, and getCoordsFor
 * supplies their atlas texture coordinates.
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

/**
 * Graphic and IsDeadObject are not declared here, so they come from GameObject; this class drives
 * both: it positions and fades the node and sets the flag once the fade ends.
 */
public class Projectile extends GameObject {

	/**
	 * One static generator serves every projectile, so the random values given to all spawned hit
	 * effects come from a single shared sequence.
	 */
	public static Random _Random = new Random();
	/**
	 * The firing ship: it supplies GameState and render depth in the constructor, goes to the
	 * collision query with each point test, and is credited through registerWeaponHit on a hit.
	 * When it is null, update ends the shot unless WorkWithNullParent is set.
	 */
	Ship _Parent;
	/**
	 * Copied from the parent in the constructor and left null when there is no parent; it is
	 * public, so a parentless shot with WorkWithNullParent set must be given one before its first
	 * update, because the collision query reads GameState.CollisionManager.
	 */
	public GalacticGameState GameState;

	/**
	 * Held by reference, so a later change to the shared template is seen by this shot too.
	 */
	PropertiesTemplate _Properties;

	/**
	 * When true, both early-ending checks in update are skipped and the collision query runs even
	 * with a null parent.
	 */
	public boolean WorkWithNullParent = false;

	/**
	 * Velocity is worked out once here and never changes afterwards, so rotSpeed only spins the
	 * sprite and does not steer it.
	 */
	public Projectile(Ship Parent, PropertiesTemplate Properties,
			PointF Position, float rotation) {
		_Parent = Parent;
		if (_Parent != null) {
			GameState = _Parent.GameState;
		}

		_Properties = Properties;
		// The constructor builds the node but does not add it to any scene; only the hit effects
		// in update are added to GameState.Scene in this class.
		this.Graphic = new RenderNode();
		this.Graphic.setTextureID(0, _Properties.TextureID);
		this.Graphic.setScale(_Properties.InitialScale);
		this.Graphic.BlendMode_2 = _Properties.Blend;
		this._Rotation = rotation;
		this.Graphic.setRotation(rotation);
		this.Graphic.setPosition(Position);
		if (Parent != null) {
			// Drawn four depth units from the firing ship; a shot without a parent uses a fixed
			// depth of 100.
			this.Graphic.Depth = Parent.Depth + 4;
		} else {
			this.Graphic.Depth = 100;
		}

		// Only the atlas-based templates set Coords; when it is null the node keeps the
		// coordinates RenderNode starts with.
		if (Properties.Coords != null) {
			Graphic.resetTextureCoordinates(Properties.Coords);
		}

		// When the converted angle is 0, sin is 0 and cos is 1, so VelX is 0 and VelY is -Vel;
		// because update subtracts the velocity, the shot then gains Vel in y each frame at
		// FPSMulti 1. A template with Vel 0, such as the mine, gives 0 on both axes and never
		// moves.
		_VelocityX = (float) (_Properties.Vel * Math.sin(Utilities
				.toRadians(rotation)));
		_VelocityY = -(float) (_Properties.Vel * Math.cos(Utilities
				.toRadians(rotation)));

		// start a few frames back along the flight path
		pos = Graphic.getPosition();
		// Subtracting three times the velocity has the same sign as the step in update, so this
		// offset equals three update steps at FPSMulti 1; with Vel 7 at angle 0, VelY is -7 and y
		// grows by 21.
		pos.x = pos.x - (_VelocityX * 3);
		pos.y = pos.y - (_VelocityY * 3);
	}

	/**
	 * Accumulated frame time in the units of timeLastFrame; it is compared with LifeTime and with
	 * twice LifeTime, and it is forced to twice LifeTime to end a shot early.
	 */
	long _TimeLived = 0;
	float _Rotation = 0;

	/**
	 * Per-frame step before FPSMulti scaling; update subtracts these from pos rather than adding
	 * them.
	 */
	float _VelocityX = 0;
	float _VelocityY = 0;

	/**
	 * Added to the node's rotation on every frame, the fade included.
	 */
	public float rotSpeed;

	/**
	 * Passed unchanged to collidePointAgainstShips with each point test.
	 */
	public boolean AsteroidKiller = false;

	/**
	 * Point read from Graphic.getPosition at each movement step; the collision query and nothing
	 * else in update reads its x and y.
	 */
	PointF pos;

	/**
	 * Order each frame: move if under twice LifeTime, spin, then either fade (past LifeTime) or
	 * run the parent checks and hit test. The move test uses the time before this frame is added,
	 * so a shot still moves on the frame its total crosses a limit.
	 */
	@Override
	public void update(long timeLastFrame) {

		// Movement lasts until _TimeLived reaches twice LifeTime, so a shot that simply expires
		// keeps drifting while it fades; setting it to exactly twice LifeTime fails this strict
		// test and freezes the shot where it stopped. Example: with LifeTime 1400 the shot moves
		// until 2800 has built up.
		if (_TimeLived < _Properties.LifeTime * 2) {
			_TimeLived += timeLastFrame;
			pos = Graphic.getPosition();
			// Scaled by the shared GalacticGameState.FPSMulti; at 1 the shot moves exactly Vel
			// units per frame.
			pos.x -= _VelocityX * GalacticGameState.FPSMulti;
			pos.y -= _VelocityY * GalacticGameState.FPSMulti;
		}

		if (Graphic != null) {
			Graphic.setRotation(Graphic.getRotation() + rotSpeed);
		}
		// Strictly greater, so a shot whose _TimeLived equals LifeTime still gets a hit test that
		// frame.
		if (_TimeLived > _Properties.LifeTime) {

			// fade out, then mark as dead
			if (Graphic != null) {
				// Each frame removes 0.1 of alpha, so from 1 the fade takes about ten frames; the
				// first frame that finds Alpha at or below 0 pins it to 0 and marks the object
				// dead.
				if (Graphic.Alpha > 0) {
					Graphic.Alpha -= 0.1f;
				} else {

					Graphic.Alpha = 0f;
					IsDeadObject = true;
				}
			}

		} else {

			// With neither a parent nor WorkWithNullParent there is no ship to credit and no
			// GameState for the query, so the shot ends with no hit test: twice LifeTime blocks
			// movement and leads to the fade next frame.
			if (_Parent == null && !WorkWithNullParent) {

				_TimeLived = _Properties.LifeTime * 2;
			} else if (!WorkWithNullParent && _Parent.GameState == null) {
				// The same early end when the parent has no GameState. While WorkWithNullParent is
				// false this branch is reached only with a non-null parent, since the first test
				// caught the null case, and when it is true the check short-circuits before
				// reading _Parent.
				_TimeLived = _Properties.LifeTime * 2;
			} else {

				// Only the shot's current point is tested, along with its parent and
				// AsteroidKiller; the query returns the ship struck or null.
				Ship hitsomething = GameState.CollisionManager
						.collidePointAgainstShips(pos.x, pos.y, _Parent,
								AsteroidKiller);
				if (hitsomething != null) {
					hitSomething(hitsomething);
					// Ends the shot after one hit: from the next frame _TimeLived exceeds
					// LifeTime, so update only fades and never hit-tests again, and the shot stays
					// where it struck.
					_TimeLived = _Properties.LifeTime * 2;
					// Shields is read after hitSomething has run, so the choice uses the ship's
					// value after this shot's damage; above 2 gives the two shield effects and
					// SFX_EXPLOSION_1, otherwise the template's explosion and SFX_EXPLOSION_3.
					if (hitsomething.Shields > 2) {
						// shield hit effect
						EffectObject fo = EffectObjectPool.getInstance()
								.GetNextObject();
						// Scale here is twice ExplosionScale, 96 for a template with 48, and the
						// random argument spans 0 to 359.
						fo.ReInit(TextureStore.shieldExplosionAtlas, 256, 128,
								0, 0, 4, _Properties.ExplosionScale * 2f,
								_Random.nextInt(360), 40, 160,
								GameRenderer.BlendMode.ADDITIVE);

						// Each effect is placed at the projectile's point, where the hit was
						// found.
						fo.Graphic.setPosition(this.Graphic.getPosition());

						// Each effect is registered both with GameState's object list and with the
						// scene: this one on layer 1, the glow below on layer 2.
						GameState.addGameObject(fo);
						GameState.Scene.addNode(fo.Graphic, 1);

						fo = EffectObjectPool.getInstance().GetNextObject();
						// Second shield effect at 1.5 times ExplosionScale, 72 for a template with
						// 48; its Alpha and fadeRate are set after ReInit, so they override
						// whatever ReInit left there.
						fo.ReInit(TextureStore.shieldGlow, 128, 128, 0, 0, 1,
								_Properties.ExplosionScale * 1.5f,
								_Random.nextInt(360), 40, 800,
								GameRenderer.BlendMode.ALPHA);

						fo.Graphic.Alpha = 0.5f;
						fo.fadeRate = 0.04f;
						fo.Graphic.setPosition(this.Graphic.getPosition());
						GameState.addGameObject(fo);
						GameState.Scene.addNode(fo.Graphic, 2);
						SoundManager.getInstance().play(
								SoundManager.SFX_EXPLOSION_1);
					} else {

						// Spawn explosion
						EffectObject fo = EffectObjectPool.getInstance()
								.GetNextObject();
						// Takes atlas, start height, frame count and scale from the template, and
						// the random argument spans 800 to 1299; the only template difference in
						// this call is TextureStartHeight, 64 for types 10 to 12 and 0 for the
						// rest.
						fo.ReInit(
								_Properties.ExplosionTextures,
								512,
								64,
								_Properties.TextureStartHeight,
								0,
								_Properties.NumberOfTextures,
								_Properties.ExplosionScale,
								_Random.nextInt(360),
								40,
								_Random.nextInt(500) + 800,
								GameRenderer.BlendMode.ADDITIVE);

						fo.Graphic.setPosition(this.Graphic.getPosition());

						GameState.addGameObject(fo);
						// A plain hit adds a single effect on layer 1 and no glow.
						GameState.Scene.addNode(fo.Graphic, 1);
						SoundManager.getInstance().play(
								SoundManager.SFX_EXPLOSION_3);
					}
				}

			}

		}

	}

	/**
	 * Applies the template's shield then hull damage to the struck ship; the firing ship is
	 * credited only when one exists, so a parentless shot still deals damage.
	 */
	public void hitSomething(Ship otherShip) {
		otherShip.damage(_Properties.ShieldDamage, _Properties.HullDamage);
		if (_Parent != null)
			otherShip.registerWeaponHit(_Parent);
	}

	/**
	 * Maps a cell index to eight texture coordinates in an atlas of square cells, counting left to
	 * right, then top to bottom. textureWidth must be positive and no larger than atlasWidth, or a
	 * division by zero throws ArithmeticException.
	 */
	public static float[] getCoordsFor(int pos, int atlasWidth,
			int textureWidth) {
		// Example: 128 / 32 gives 4 cells per row, so index 9 falls in column 1, row 2, at left 32
		// and top 64, which become 0.25 and 0.5 below.
		int numPerRow = atlasWidth / textureWidth;
		int column = pos % numPerRow;
		int row = pos / numPerRow;
		int textureleft = (textureWidth * column);
		int texturetop = (textureWidth * row);
		float txl = textureleft / (float) atlasWidth;
		// The row offset is also divided by atlasWidth, which treats the atlas as being as tall as
		// it is wide.
		float txt = texturetop / (float) atlasWidth;
		float txwidth = textureWidth / (float) atlasWidth;
		// Corner order is left-top, left-bottom, right-bottom, right-top; for index 2 in a 128
		// atlas of 32 cells this is 0.5,0, 0.5,0.25, 0.75,0.25, 0.75,0. Each call builds a new
		// array.
		final float coords[] = { txl, // left
				txt,// top
				txl, // left
				txt + txwidth,// bottom
				txl + txwidth,// right,
				txt + txwidth,// bottom
				txl + txwidth,// right,
				txt// top
		};

		return coords;
	}

	/**
	 * Filled by the getter below on its first call and returned as the same object on every later
	 * call.
	 */
	static PropertiesTemplate _Type1PropertiesTemplate = null;

	/**
	 * Every caller gets the one cached instance, so a field changed on it changes for every
	 * projectile built from it; the later getters follow the same pattern.
	 */
	public static PropertiesTemplate getProjectileType1Template() {

		if (_Type1PropertiesTemplate == null) {

			_Type1PropertiesTemplate = new PropertiesTemplate();
			_Type1PropertiesTemplate.TextureID = TextureStore.projectile1;
			_Type1PropertiesTemplate.LifeTime = 3500;
			_Type1PropertiesTemplate.Vel = 7f;
			_Type1PropertiesTemplate.TemplateID = 1;
			_Type1PropertiesTemplate.ShieldDamage = 15f;
			_Type1PropertiesTemplate.HullDamage = 26f;
			_Type1PropertiesTemplate.InitialScale = 16f;
			_Type1PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type1PropertiesTemplate.TextureStartHeight = 0;
			_Type1PropertiesTemplate.NumberOfTextures = 6;
			_Type1PropertiesTemplate.ExplosionScale = 48f;
			_Type1PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type1PropertiesTemplate.GlowTextureScale = 48f;
			// 60 × 7 × 3500 / 1000 = 1470; LifeTime is divided as a float, so 3500 gives 3.5, not
			// 3.
			_Type1PropertiesTemplate.AIRange = 60f * _Type1PropertiesTemplate.Vel
					* (_Type1PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type1PropertiesTemplate;
	}

	static PropertiesTemplate _Type2PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType2Template() {

		if (_Type2PropertiesTemplate == null) {

			_Type2PropertiesTemplate = new PropertiesTemplate();
			_Type2PropertiesTemplate.TextureID = TextureStore.projectile2;
			_Type2PropertiesTemplate.LifeTime = 1500;
			_Type2PropertiesTemplate.Vel = 8f;
			_Type2PropertiesTemplate.TemplateID = 2;
			_Type2PropertiesTemplate.ShieldDamage = 28f;
			_Type2PropertiesTemplate.HullDamage = 24f;
			_Type2PropertiesTemplate.InitialScale = 32f;
			_Type2PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type2PropertiesTemplate.TextureStartHeight = 0;
			_Type2PropertiesTemplate.NumberOfTextures = 6;
			_Type2PropertiesTemplate.ExplosionScale = 48f;
			_Type2PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type2PropertiesTemplate.GlowTextureScale = 48f;
			// 60 × 8 × 1.5 = 720.
			_Type2PropertiesTemplate.AIRange = 60f * _Type2PropertiesTemplate.Vel
					* (_Type2PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type2PropertiesTemplate;
	}

	static PropertiesTemplate _Type3PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType3Template() {
		if (_Type3PropertiesTemplate == null) {
			_Type3PropertiesTemplate = new PropertiesTemplate();
			// The whole projectile3 texture is used, since no Coords are set; AIRange works out to
			// 60 × 8 × 2.2 = 1056.
			_Type3PropertiesTemplate.TextureID = TextureStore.projectile3;
			_Type3PropertiesTemplate.LifeTime = 2200;
			_Type3PropertiesTemplate.Vel = 8f;
			_Type3PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type3PropertiesTemplate.TemplateID = 3;
			_Type3PropertiesTemplate.ShieldDamage = 45f;
			_Type3PropertiesTemplate.HullDamage = 8f;
			_Type3PropertiesTemplate.InitialScale = 16f;
			_Type3PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type3PropertiesTemplate.TextureStartHeight = 0;
			_Type3PropertiesTemplate.NumberOfTextures = 6;
			_Type3PropertiesTemplate.ExplosionScale = 48f;
			_Type3PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type3PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type3PropertiesTemplate.AIRange = 60f * _Type3PropertiesTemplate.Vel
					* (_Type3PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type3PropertiesTemplate;
	}

	static PropertiesTemplate _Type4PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType4Template() {
		if (_Type4PropertiesTemplate == null) {
			_Type4PropertiesTemplate = new PropertiesTemplate();
			_Type4PropertiesTemplate.TextureID = TextureStore.projectile_atlas;
			// Cell 2 of a 4-per-row grid is column 2, row 0, spanning u 0.5 to 0.75 and v 0 to
			// 0.25; AIRange is 60 × 5 × 1.4 = 420.
			_Type4PropertiesTemplate.Coords = getCoordsFor(2, 128, 32);
			_Type4PropertiesTemplate.LifeTime = 1400;
			_Type4PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type4PropertiesTemplate.Vel = 5f;
			_Type4PropertiesTemplate.TemplateID = 4;
			_Type4PropertiesTemplate.ShieldDamage = 5f;
			_Type4PropertiesTemplate.HullDamage = 4f;
			_Type4PropertiesTemplate.InitialScale = 16f;
			_Type4PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type4PropertiesTemplate.TextureStartHeight = 0;
			_Type4PropertiesTemplate.NumberOfTextures = 6;
			_Type4PropertiesTemplate.ExplosionScale = 32f;
			_Type4PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type4PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type4PropertiesTemplate.AIRange = 60f * _Type4PropertiesTemplate.Vel
					* (_Type4PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type4PropertiesTemplate;
	}

	static PropertiesTemplate _Type5PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType5Template() {
		if (_Type5PropertiesTemplate == null) {
			_Type5PropertiesTemplate = new PropertiesTemplate();
			_Type5PropertiesTemplate.TextureID = TextureStore.projectile_atlas;
			// Cell 0 is the top-left square, u and v from 0 to 0.25; AIRange is 60 × 8 × 1.4 =
			// 672.
			_Type5PropertiesTemplate.Coords = getCoordsFor(0, 128, 32);
			_Type5PropertiesTemplate.LifeTime = 1400;
			_Type5PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type5PropertiesTemplate.Vel = 8f;
			_Type5PropertiesTemplate.TemplateID = 5;
			_Type5PropertiesTemplate.ShieldDamage = 6f;
			_Type5PropertiesTemplate.HullDamage = 7f;
			_Type5PropertiesTemplate.InitialScale = 16f;
			_Type5PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type5PropertiesTemplate.TextureStartHeight = 0;
			_Type5PropertiesTemplate.NumberOfTextures = 6;
			_Type5PropertiesTemplate.ExplosionScale = 32f;
			_Type5PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type5PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type5PropertiesTemplate.AIRange = 60f * _Type5PropertiesTemplate.Vel
					* (_Type5PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type5PropertiesTemplate;
	}

	static PropertiesTemplate _Type6PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType6Template() {
		if (_Type6PropertiesTemplate == null) {
			_Type6PropertiesTemplate = new PropertiesTemplate();
			_Type6PropertiesTemplate.TextureID = TextureStore.projectile_atlas;
			// Cell 6 is column 2, row 1, so u 0.5 to 0.75 and v 0.25 to 0.5; AIRange is 60 × 5 ×
			// 1.1 = 330.
			_Type6PropertiesTemplate.Coords = getCoordsFor(6, 128, 32);
			_Type6PropertiesTemplate.LifeTime = 1100;
			_Type6PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type6PropertiesTemplate.Vel = 5f;
			_Type6PropertiesTemplate.TemplateID = 6;
			_Type6PropertiesTemplate.ShieldDamage = 13f;
			_Type6PropertiesTemplate.HullDamage = 13f;
			_Type6PropertiesTemplate.InitialScale = 16f;
			_Type6PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type6PropertiesTemplate.TextureStartHeight = 0;
			_Type6PropertiesTemplate.NumberOfTextures = 6;
			_Type6PropertiesTemplate.ExplosionScale = 32f;
			_Type6PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type6PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type6PropertiesTemplate.AIRange = 60f * _Type6PropertiesTemplate.Vel
					* (_Type6PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type6PropertiesTemplate;
	}

	static PropertiesTemplate _Type7PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType7Template() {
		if (_Type7PropertiesTemplate == null) {
			_Type7PropertiesTemplate = new PropertiesTemplate();
			_Type7PropertiesTemplate.TextureID = TextureStore.projectile_atlas;
			// Cell 9 is column 1, row 2, so u 0.25 to 0.5 and v 0.5 to 0.75; AIRange is 60 × 7 ×
			// 2.7 = 1134.
			_Type7PropertiesTemplate.Coords = getCoordsFor(9, 128, 32);
			_Type7PropertiesTemplate.LifeTime = 2700;
			_Type7PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type7PropertiesTemplate.Vel = 7f;
			_Type7PropertiesTemplate.TemplateID = 7;
			_Type7PropertiesTemplate.ShieldDamage = 10f;
			_Type7PropertiesTemplate.HullDamage = 16f;
			_Type7PropertiesTemplate.InitialScale = 16f;
			_Type7PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type7PropertiesTemplate.TextureStartHeight = 0;
			_Type7PropertiesTemplate.NumberOfTextures = 6;
			_Type7PropertiesTemplate.ExplosionScale = 32f;
			_Type7PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type7PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type7PropertiesTemplate.AIRange = 60f * _Type7PropertiesTemplate.Vel
					* (_Type7PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type7PropertiesTemplate;
	}

	static PropertiesTemplate _Type8PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType8Template() {
		if (_Type8PropertiesTemplate == null) {
			_Type8PropertiesTemplate = new PropertiesTemplate();
			_Type8PropertiesTemplate.TextureID = TextureStore.projectile_atlas;
			// Cell 1 is column 1, row 0, so u 0.25 to 0.5 and v 0 to 0.25; AIRange is 60 × 8 × 1.7
			// = 816.
			_Type8PropertiesTemplate.Coords = getCoordsFor(1, 128, 32);
			_Type8PropertiesTemplate.LifeTime = 1700;
			_Type8PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type8PropertiesTemplate.Vel = 8f;
			_Type8PropertiesTemplate.TemplateID = 8;
			_Type8PropertiesTemplate.ShieldDamage = 14f;
			_Type8PropertiesTemplate.HullDamage = 15f;
			_Type8PropertiesTemplate.InitialScale = 16f;
			_Type8PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type8PropertiesTemplate.TextureStartHeight = 0;
			_Type8PropertiesTemplate.NumberOfTextures = 6;
			_Type8PropertiesTemplate.ExplosionScale = 32f;
			_Type8PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type8PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type8PropertiesTemplate.AIRange = 60f * _Type8PropertiesTemplate.Vel
					* (_Type8PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type8PropertiesTemplate;
	}

	static PropertiesTemplate _Type9PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType9Template() {
		if (_Type9PropertiesTemplate == null) {
			_Type9PropertiesTemplate = new PropertiesTemplate();
			_Type9PropertiesTemplate.TextureID = TextureStore.projectile_atlas;
			// Cell 8 is column 0, row 2, so u 0 to 0.25 and v 0.5 to 0.75; AIRange is 60 × 6 × 1.2
			// = 432.
			_Type9PropertiesTemplate.Coords = getCoordsFor(8, 128, 32);
			_Type9PropertiesTemplate.LifeTime = 1200;
			_Type9PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type9PropertiesTemplate.Vel = 6f;
			_Type9PropertiesTemplate.TemplateID = 9;
			_Type9PropertiesTemplate.ShieldDamage = 25f;
			_Type9PropertiesTemplate.HullDamage = 30f;
			_Type9PropertiesTemplate.InitialScale = 18f;
			_Type9PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type9PropertiesTemplate.TextureStartHeight = 0;
			_Type9PropertiesTemplate.NumberOfTextures = 6;
			_Type9PropertiesTemplate.ExplosionScale = 32f;
			_Type9PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type9PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type9PropertiesTemplate.AIRange = 60f * _Type9PropertiesTemplate.Vel
					* (_Type9PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type9PropertiesTemplate;
	}

	static PropertiesTemplate _Type10PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType10Template() {
		if (_Type10PropertiesTemplate == null) {
			_Type10PropertiesTemplate = new PropertiesTemplate();
			_Type10PropertiesTemplate.TextureID = TextureStore.projectile_atlas;
			// Cell 10 is column 2, row 2, so u and v both 0.5 to 0.75; AIRange is 60 × 7 × 2.7 =
			// 1134.
			_Type10PropertiesTemplate.Coords = getCoordsFor(10, 128, 32);
			_Type10PropertiesTemplate.LifeTime = 2700;
			_Type10PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type10PropertiesTemplate.Vel = 7f;
			_Type10PropertiesTemplate.TemplateID = 10;
			_Type10PropertiesTemplate.ShieldDamage = 30f;
			_Type10PropertiesTemplate.HullDamage = 30f;
			_Type10PropertiesTemplate.InitialScale = 16f;
			_Type10PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			// Passed to the plain explosion's ReInit instead of 0, the same for types 11 and 12.
			_Type10PropertiesTemplate.TextureStartHeight = 64;
			_Type10PropertiesTemplate.NumberOfTextures = 6;
			_Type10PropertiesTemplate.ExplosionScale = 32f;
			_Type10PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type10PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type10PropertiesTemplate.AIRange = 60f
					* _Type10PropertiesTemplate.Vel
					* (_Type10PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type10PropertiesTemplate;
	}

	static PropertiesTemplate _Type11PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType11Template() {
		if (_Type11PropertiesTemplate == null) {
			_Type11PropertiesTemplate = new PropertiesTemplate();
			_Type11PropertiesTemplate.TextureID = TextureStore.projectile_atlas;
			// Cell 11 is column 3, row 2, so u 0.75 to 1 and v 0.5 to 0.75; AIRange is 60 × 7 ×
			// 1.7 = 714.
			_Type11PropertiesTemplate.Coords = getCoordsFor(11, 128, 32);
			_Type11PropertiesTemplate.LifeTime = 1700;
			_Type11PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type11PropertiesTemplate.Vel = 7f;
			_Type11PropertiesTemplate.TemplateID = 11;
			_Type11PropertiesTemplate.ShieldDamage = 9f;
			_Type11PropertiesTemplate.HullDamage = 7f;
			_Type11PropertiesTemplate.InitialScale = 16f;
			_Type11PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type11PropertiesTemplate.TextureStartHeight = 64;
			_Type11PropertiesTemplate.NumberOfTextures = 6;
			_Type11PropertiesTemplate.ExplosionScale = 32f;
			_Type11PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type11PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type11PropertiesTemplate.AIRange = 60f
					* _Type11PropertiesTemplate.Vel
					* (_Type11PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type11PropertiesTemplate;
	}

	static PropertiesTemplate _Type12PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType12Template() {
		if (_Type12PropertiesTemplate == null) {
			_Type12PropertiesTemplate = new PropertiesTemplate();
			_Type12PropertiesTemplate.TextureID = TextureStore.projectile_atlas;
			// Cell 12 is column 0, row 3, so u 0 to 0.25 and v 0.75 to 1; AIRange is 60 × 6.5 × 2
			// = 780.
			_Type12PropertiesTemplate.Coords = getCoordsFor(12, 128, 32);
			_Type12PropertiesTemplate.LifeTime = 2000;
			_Type12PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type12PropertiesTemplate.Vel = 6.5f;
			_Type12PropertiesTemplate.TemplateID = 12;
			_Type12PropertiesTemplate.ShieldDamage = 30f;
			_Type12PropertiesTemplate.HullDamage = 15f;
			_Type12PropertiesTemplate.InitialScale = 16f;
			_Type12PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type12PropertiesTemplate.TextureStartHeight = 64;
			_Type12PropertiesTemplate.NumberOfTextures = 6;
			_Type12PropertiesTemplate.ExplosionScale = 32f;
			_Type12PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type12PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type12PropertiesTemplate.AIRange = 60f
					* _Type12PropertiesTemplate.Vel
					* (_Type12PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type12PropertiesTemplate;
	}

	static PropertiesTemplate _Type13PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType13Template() {
		if (_Type13PropertiesTemplate == null) {
			_Type13PropertiesTemplate = new PropertiesTemplate();
			_Type13PropertiesTemplate.TextureID = TextureStore.projectile_atlas;
			// Cell 13 is column 1, row 3, so u 0.25 to 0.5 and v 0.75 to 1; with LifeTime 700,
			// AIRange is 60 × 6 × 0.7 = 252, the shortest of any template whose Vel is above 0.
			_Type13PropertiesTemplate.Coords = getCoordsFor(13, 128, 32);
			_Type13PropertiesTemplate.LifeTime = 700;
			_Type13PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type13PropertiesTemplate.Vel = 6f;
			_Type13PropertiesTemplate.TemplateID = 4;
			_Type13PropertiesTemplate.ShieldDamage = 5f;
			_Type13PropertiesTemplate.HullDamage = 4f;
			_Type13PropertiesTemplate.InitialScale = 16f;
			_Type13PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type13PropertiesTemplate.TextureStartHeight = 0;
			_Type13PropertiesTemplate.NumberOfTextures = 6;
			_Type13PropertiesTemplate.ExplosionScale = 32f;
			_Type13PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type13PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type13PropertiesTemplate.AIRange = 60f
					* _Type13PropertiesTemplate.Vel
					* (_Type13PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type13PropertiesTemplate;
	}

	static PropertiesTemplate _Type14PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType14Template() {
		if (_Type14PropertiesTemplate == null) {
			_Type14PropertiesTemplate = new PropertiesTemplate();
			// The whole projectile4 texture with the default ALPHA blend; its HullDamage of 45 is
			// the highest outside the mine, and AIRange is 60 × 6 × 4 = 1440.
			_Type14PropertiesTemplate.TextureID = TextureStore.projectile4;
			_Type14PropertiesTemplate.LifeTime = 4000;
			_Type14PropertiesTemplate.Vel = 6f;
			_Type14PropertiesTemplate.TemplateID = 14;
			_Type14PropertiesTemplate.ShieldDamage = 15f;
			_Type14PropertiesTemplate.HullDamage = 45f;
			_Type14PropertiesTemplate.InitialScale = 20f;
			_Type14PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type14PropertiesTemplate.TextureStartHeight = 0;
			_Type14PropertiesTemplate.NumberOfTextures = 6;
			_Type14PropertiesTemplate.ExplosionScale = 48f;
			_Type14PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type14PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type14PropertiesTemplate.AIRange = 60f
					* _Type14PropertiesTemplate.Vel
					* (_Type14PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type14PropertiesTemplate;
	}

	static PropertiesTemplate _Type15PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType15Template() {
		if (_Type15PropertiesTemplate == null) {
			_Type15PropertiesTemplate = new PropertiesTemplate();
			_Type15PropertiesTemplate.TextureID = TextureStore.projectile_atlas;
			// Cell 14 is column 2, row 3, so u 0.5 to 0.75 and v 0.75 to 1; AIRange is 60 × 7 ×
			// 1.4 = 588.
			_Type15PropertiesTemplate.Coords = getCoordsFor(14, 128, 32);
			_Type15PropertiesTemplate.LifeTime = 1400;
			_Type15PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type15PropertiesTemplate.Vel = 7f;
			_Type15PropertiesTemplate.TemplateID = 4;
			_Type15PropertiesTemplate.ShieldDamage = 14f;
			_Type15PropertiesTemplate.HullDamage = 14f;
			_Type15PropertiesTemplate.InitialScale = 16f;
			_Type15PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type15PropertiesTemplate.TextureStartHeight = 0;
			_Type15PropertiesTemplate.NumberOfTextures = 6;
			_Type15PropertiesTemplate.ExplosionScale = 32f;
			_Type15PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type15PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type15PropertiesTemplate.AIRange = 60f
					* _Type15PropertiesTemplate.Vel
					* (_Type15PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type15PropertiesTemplate;
	}

	static PropertiesTemplate _Type16PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType16Template() {
		if (_Type16PropertiesTemplate == null) {
			_Type16PropertiesTemplate = new PropertiesTemplate();
			// AIRange is 60 × 4 × 1.4 = 336; with ExplosionScale 8 a shield hit spawns its effects
			// at scales 16 and 12.
			_Type16PropertiesTemplate.TextureID = TextureStore.projectile5;
			_Type16PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type16PropertiesTemplate.LifeTime = 1400;
			_Type16PropertiesTemplate.Vel = 4f;
			_Type16PropertiesTemplate.TemplateID = 16;
			_Type16PropertiesTemplate.ShieldDamage = 4f;
			_Type16PropertiesTemplate.HullDamage = 8f;
			_Type16PropertiesTemplate.InitialScale = 20f;
			_Type16PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type16PropertiesTemplate.TextureStartHeight = 0;
			_Type16PropertiesTemplate.NumberOfTextures = 6;
			_Type16PropertiesTemplate.ExplosionScale = 8f;
			_Type16PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type16PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type16PropertiesTemplate.AIRange = 60f
					* _Type16PropertiesTemplate.Vel
					* (_Type16PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type16PropertiesTemplate;
	}

	static PropertiesTemplate _Type17PropertiesTemplateMine = null;

	/**
	 * Vel 0 gives zero velocity, so the shot stays where it is placed, and AIRange comes out 0.
	 * Doubling LifeTime 9999999 gives 19999998, well within long range; like any shot it still
	 * needs a parent or WorkWithNullParent to be hit-tested.
	 */
	public static PropertiesTemplate getProjectileType17TemplateMine() {
		if (_Type17PropertiesTemplateMine == null) {
			_Type17PropertiesTemplateMine = new PropertiesTemplate();
			_Type17PropertiesTemplateMine.TextureID = TextureStore.mine;
			_Type17PropertiesTemplateMine.Blend = GameRenderer.BlendMode.ALPHA;
			_Type17PropertiesTemplateMine.LifeTime = 9999999;
			_Type17PropertiesTemplateMine.Vel = 0f;
			_Type17PropertiesTemplateMine.TemplateID = 17;
			_Type17PropertiesTemplateMine.ShieldDamage = 400f;
			_Type17PropertiesTemplateMine.HullDamage = 400f;
			_Type17PropertiesTemplateMine.InitialScale = 8f;
			_Type17PropertiesTemplateMine.ExplosionTextures = TextureStore.explosionAtlas;
			_Type17PropertiesTemplateMine.TextureStartHeight = 0;
			_Type17PropertiesTemplateMine.NumberOfTextures = 6;
			_Type17PropertiesTemplateMine.ExplosionScale = 24f;
			_Type17PropertiesTemplateMine.GlowTextures = TextureStore.blueGlow;
			_Type17PropertiesTemplateMine.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type17PropertiesTemplateMine.AIRange = 60f
					* _Type17PropertiesTemplateMine.Vel
					* (_Type17PropertiesTemplateMine.LifeTime / 1000f);
		}
		return _Type17PropertiesTemplateMine;
	}

	static PropertiesTemplate _Type18PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType18Template() {
		if (_Type18PropertiesTemplate == null) {
			_Type18PropertiesTemplate = new PropertiesTemplate();
			// Vel 10 is the fastest of any template; AIRange is 60 × 10 × 1.5 = 900.
			_Type18PropertiesTemplate.TextureID = TextureStore.projectile6;
			_Type18PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type18PropertiesTemplate.LifeTime = 1500;
			_Type18PropertiesTemplate.Vel = 10f;
			_Type18PropertiesTemplate.TemplateID = 18;
			_Type18PropertiesTemplate.ShieldDamage = 25f;
			_Type18PropertiesTemplate.HullDamage = 25f;
			_Type18PropertiesTemplate.InitialScale = 32f;
			_Type18PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type18PropertiesTemplate.TextureStartHeight = 0;
			_Type18PropertiesTemplate.NumberOfTextures = 6;
			_Type18PropertiesTemplate.ExplosionScale = 48f;
			_Type18PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type18PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type18PropertiesTemplate.AIRange = 60f
					* _Type18PropertiesTemplate.Vel
					* (_Type18PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type18PropertiesTemplate;
	}

	static PropertiesTemplate _Type19PropertiesTemplate = null;

	public static PropertiesTemplate getProjectileType19Template() {
		if (_Type19PropertiesTemplate == null) {
			_Type19PropertiesTemplate = new PropertiesTemplate();
			_Type19PropertiesTemplate.TextureID = TextureStore.projectile_atlas;
			// Cell 3 is column 3, row 0, so u 0.75 to 1 and v 0 to 0.25; AIRange is 60 × 7 × 1.8 =
			// 756.
			_Type19PropertiesTemplate.Coords = getCoordsFor(3, 128, 32);
			_Type19PropertiesTemplate.LifeTime = 1800;
			_Type19PropertiesTemplate.Blend = GameRenderer.BlendMode.ADDITIVE;
			_Type19PropertiesTemplate.Vel = 7f;
			_Type19PropertiesTemplate.TemplateID = 19;
			_Type19PropertiesTemplate.ShieldDamage = 9f;
			_Type19PropertiesTemplate.HullDamage = 6f;
			_Type19PropertiesTemplate.InitialScale = 16f;
			_Type19PropertiesTemplate.ExplosionTextures = TextureStore.explosionAtlas;
			_Type19PropertiesTemplate.TextureStartHeight = 0;
			_Type19PropertiesTemplate.NumberOfTextures = 6;
			_Type19PropertiesTemplate.ExplosionScale = 32f;
			_Type19PropertiesTemplate.GlowTextures = TextureStore.blueGlow;
			_Type19PropertiesTemplate.GlowTextureScale = 48f;
			// AIRange = max velocity * max rate optimization factor * lifetime
			_Type19PropertiesTemplate.AIRange = 60f
					* _Type19PropertiesTemplate.Vel
					* (_Type19PropertiesTemplate.LifeTime / 1000f);
		}
		return _Type19PropertiesTemplate;
	}

	/**
	 * Per-type settings read by the constructor (texture, scale, blend, Coords, Vel), by update
	 * (LifeTime and the explosion fields) and by hitSomething (damage); every field starts at zero
	 * or null except Blend.
	 */
	public static class PropertiesTemplate {

		public int TextureID;
		/**
		 * Templates that never assign Blend, types 1, 2 and 14, keep this ALPHA default.
		 */
		public GameRenderer.BlendMode Blend = GameRenderer.BlendMode.ALPHA;
		/**
		 * Compared with _TimeLived, so it uses the units of the frame time given to update: the
		 * shot is hit-tested up to LifeTime and moves until twice LifeTime.
		 */
		public long LifeTime;
		/**
		 * Distance per frame before FPSMulti, split by the constructor into sin and cos parts.
		 */
		public float Vel;
		public int TemplateID;
		/**
		 * Eight floats in getCoordsFor's corner order, or null to leave the node's coordinates as
		 * they are.
		 */
		public float[] Coords = null;
		/**
		 * ShieldDamage and HullDamage are passed to Ship.damage as its first and second arguments.
		 */
		public float ShieldDamage;
		public float HullDamage;
		public float InitialScale;

		// Determine the max range for this projectile
		public float AIRange; // max velocity * max rate optimization factor *
								// lifetime

		public int ExplosionTextures;// explosion texture atlas

		/**
		 * Passed to the plain explosion's ReInit right after the fixed 512 and 64 arguments.
		 */
		public int TextureStartHeight;
		/**
		 * Passed to the same ReInit after a 0; every template sets 6.
		 */
		public int NumberOfTextures;
		/**
		 * Used as is for a plain explosion and multiplied by 2 and 1.5 for the two shield effects,
		 * so 32 becomes 64 and 48.
		 */
		public float ExplosionScale;
		public float GlowTextureScale;
		public int GlowTextures;
	}

}
