/*
 * Draws a continuous beam from a weapon to one locked ship and applies its damage. fireIfPossible
 * must succeed between updates for the beam to stay on: it checks range and aim, places and
 * stretches three render nodes (beam, start, impact) between the muzzle and the target, deals one
 * share of damage and sets firing. update then consumes that flag: it scrolls the beam texture and
 * clears firing. An update that finds firing false or the target invalid hides the nodes, stops
 * the beam sound and drops the target. The nodes are created lazily on the first update and
 * re-added to the scene by handleSceneChange.
 */
package com.calbefen.spacerpg2.weapons;

import android.graphics.PointF;

import com.calbefen.game.SoundManager;
import com.calbefen.game.TextureArrayAnimator;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.objects.Ship;
import com.calbefen.spacerpg2.objects.Weapon;

import java.util.Random;

public class OmniBeamWeapon extends Weapon {
	static Random _Random = new Random();
	
	GalacticGameState _GameState = null;

	/**
	 * Greatest distance between ship centre and target centre that checkTargetValid accepts; the
	 * constructor also copies it into Range.
	 */
	float _MaxDist;
	
	TextureArrayAnimator _StrikeAnimator;
	Ship _Target;
	/**
	 * Added to the target's position to get the impact point; lockTarget sets both to zero, so the
	 * beam ends at the target's centre.
	 */
	float _TargetXOffset;
	float _TargetYOffset;

	float[] posvector = {0,0,0,0};
	float[] fin = {0,0,0,0};
	float[] mmatrix;
	float[] tempvector = {0,0,0,0};
	float[] resultvector = {0,0,0,0};
	
	long _Duration;
	float _Damage;
	
	RenderNode BeamGraphic = null;
	RenderNode StrikeGraphic = null;
	RenderNode StartGraphic = null;
	
	/**
	 * firing is set by a successful fireIfPossible and cleared by the next update; wasFiring
	 * records that the beam sound is playing, so playBeam and stopBeam are each called once per
	 * burst.
	 */
	boolean firing = false;
	boolean wasFiring = false;
	
	boolean firstLoadDone = false;
	
	public OmniBeamWeapon(int ResourceID, float InitialScale, float InitialRotation, float InitialDefaultRotation, 
			float InitialArc, float InitialTurnSpeed,
			GalacticGameState gameState, Ship ship, PointF fireOffset, float maxDist, 
			long duration, long timeToWait, float damagePerSecond) {
		super(ship, fireOffset, ResourceID, InitialScale, InitialRotation, InitialDefaultRotation, InitialArc, InitialTurnSpeed);
		
		_GameState = gameState;
		_TimeToWait = timeToWait;
		_Duration = duration;
		_MaxDist = maxDist;
		// damage is applied once per frame at 60 frames per second
		_Damage = damagePerSecond / 60.0f;
		
		Range = _MaxDist;
		
		firstLoadDone = false;
		
		ForwardFiring = false;
		RequiresTarget = true;
		
		Type = WEAPONTYPE_BEAM;
	}
	
	/**
	 * Creates the beam, impact and start nodes at Graphic.Depth + 500 and adds them to scene layer
	 * 2; with a null _GameState nothing is created and firstLoadDone stays false, so the next
	 * update tries again.
	 */
	public void firstTimeLoad() {
		if (_GameState != null) {
			BeamGraphic = new RenderNode(false, RenderNode.halfvertices);
			BeamGraphic.setTextureID(0,TextureStore.green_beam_texture);
			BeamGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
			BeamGraphic.setScaleX(25);
			BeamGraphic.setScaleY(256);
			BeamGraphic.Depth = Graphic.Depth + 500;
			BeamGraphic.setPosition(new PointF(300,300));
			BeamGraphic.Visible = false;
			_GameState.Scene.addNode(BeamGraphic,2);
					
			StrikeGraphic = new RenderNode();
			StrikeGraphic.setTextureID(0,TextureStore.green_beam_end);
			StrikeGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
			StrikeGraphic.setScale(14);		
			StrikeGraphic.Depth = Graphic.Depth + 500;
			StrikeGraphic.Visible = false;
			
			_GameState.Scene.addNode(StrikeGraphic,2);
			
			StartGraphic = new RenderNode();
			StartGraphic.setTextureID(0,TextureStore.green_beam_start);
			StartGraphic.BlendMode_2 = GameRenderer.BlendMode.SCREEN;
			StartGraphic.Depth = Graphic.Depth + 500;
			StartGraphic.setScale(10);
			StartGraphic.Visible = false;
			
			_GameState.Scene.addNode(StartGraphic,2);
		
			firstLoadDone = true;
		}
	}
		
	@Override
	public void handleSceneChange() {
		// The three nodes must already exist from firstTimeLoad; clearing the target and shot
		// timer keeps a beam from carrying over into the new scene.
		_GameState.Scene.addNode(BeamGraphic,2);
		_GameState.Scene.addNode(StrikeGraphic,2);
		_GameState.Scene.addNode(StartGraphic,2);
	
		_Target = null;
		_TimeSinceLastShot = 0;

	}
	
	/**
	 * Four u,v corner pairs; update advances only the v entries at odd indices, by FPSMulti times
	 * 0.02 per update.
	 */
	float[] beamTextureCoords = new float[] { 0, 0, 0, 0.5f, 1, 0.5f, 1, 0 };
	
	@Override
	public void update(long timeSinceLastUpdate, Ship Target) {
		super.update(timeSinceLastUpdate, Target);
		
		if (!firstLoadDone) firstTimeLoad();
		
		// The beam stays on only if fireIfPossible set firing since the last update and the locked
		// target is still alive, in range and aimed at.
		if (!checkTargetValid(_Target) || firing == false) {
			if (wasFiring) {
				wasFiring = false;
				SoundManager.getInstance().stopBeam();
			}
			if (BeamGraphic != null) {
				BeamGraphic.Visible = false;
				StrikeGraphic.Visible = false;
				StartGraphic.Visible = false;
				
				_Target = null;
				
				// While idle, the shot timer is pulled down by twice the frame time but never
				// below _TimeToWait + 1. Example: _TimeToWait 1000, timer 1010, frame 16: 1010 -
				// 32 = 978 is below 1000, so it becomes 1001.
				if (_TimeSinceLastShot > _TimeToWait + 2) {
					_TimeSinceLastShot -= 2*timeSinceLastUpdate;
					if (_TimeSinceLastShot < _TimeToWait) {
						_TimeSinceLastShot = _TimeToWait+1;
					}
				}
			}
				
			return;
		} else {
			// scroll the beam texture along its length
			beamTextureCoords[1] += GalacticGameState.FPSMulti * 0.02f;
			beamTextureCoords[3] += GalacticGameState.FPSMulti * 0.02f;
			beamTextureCoords[5] += GalacticGameState.FPSMulti * 0.02f;
			beamTextureCoords[7] += GalacticGameState.FPSMulti * 0.02f;
			BeamGraphic.resetTextureCoordinates(beamTextureCoords);
			
			
			// Cleared so the next update hides the beam unless fireIfPossible fires again first.
			firing = false;
		}
	}
		
	@Override
	public boolean fireIfPossible(Ship Target) {
		if (canFire()) {
			// Once the timer exceeds the wait plus the beam duration it restarts from zero; with
			// _TimeToWait 2000 and _Duration 3000 that happens past 5000.
			if (_TimeSinceLastShot > _TimeToWait + _Duration) {
				_TimeSinceLastShot = 0;
			}
			// A new target is taken only when none is locked or the locked one became invalid; a
			// null argument then leaves the beam off for this call.
			if (_Target == null || !checkTargetValid(_Target)) {
				if (Target == null) {
					acquireTarget();
					return false;
				}
				_Target = Target;
				lockTarget();
			}
			//Test for angle and range
			if (checkTargetValid(_Target)) {
				if (!wasFiring) SoundManager.getInstance().playBeam();
				firing = true;
				wasFiring = true;
			    
				// npos refers to absolutePosition, but nx and ny are float copies, so shifting
				// them does not move the weapon.
				PointF npos = absolutePosition;
				float nx = npos.x;
				float ny = npos.y;
				float absrot = Graphic.getRotation() + _Ship.Graphic.getRotation();
				// Moves the start point by FireGraphicYOffset along the combined weapon and ship
				// rotation; at absrot 0, nx is unchanged and ny grows by FireGraphicYOffset.
				nx += -FireGraphicYOffset * Math.sin(Utilities.toRadians(absrot));
				ny -= -FireGraphicYOffset * Math.cos(Utilities.toRadians(absrot));

				
				//get vector from nx-ny to targetpos
				float dx,dy;
				// dx, dy run from the impact point to the muzzle; their angle orients the beam and
				// their length becomes its Y scale, so the beam spans exactly that gap.
				dx = nx - (_Target.Graphic.getPosition().x + _TargetXOffset);
				dy = ny - (_Target.Graphic.getPosition().y + _TargetYOffset);
				float dist;
				
				// get angle
				float rot = Utilities.GetRotationOfVector(dx,dy);
				
				BeamGraphic.setRotation(rot);
				
				//get distance, setscaley
				dist = (float) Math.sqrt(dx*dx + dy*dy);
				BeamGraphic.setScaleY(dist);
				
				BeamGraphic.Visible = true;
				BeamGraphic.getPosition().x = nx;
				BeamGraphic.getPosition().y = ny;
				
				StrikeGraphic.getPosition().x = _Target.Graphic.getPosition().x + _TargetXOffset;
				StrikeGraphic.getPosition().y = _Target.Graphic.getPosition().y + _TargetYOffset;
				StrikeGraphic.Visible = true;
				// The impact node gets a new random rotation from 0 to 359 on each call.
				StrikeGraphic.setRotation(_Random.nextInt(360));
				
				StartGraphic.Visible = true;
				StartGraphic.setRotation(rot);
				StartGraphic.getPosition().x = nx;
				StartGraphic.getPosition().y = ny;
				
				// Damage lands on every call that passes the checks, so the total grows with how
				// often fireIfPossible is called.
				_Target.damage(_Damage,_Damage);
				_Target.registerWeaponHit(_Ship);
			}
		}
		
		return false;
	}
	
	public void acquireTarget() {
		
	}
	
	public void lockTarget() {
		_TargetXOffset = 0;
		_TargetYOffset = 0;
	}

	/**
	 * Valid means alive, centre within _MaxDist of the ship's centre rather than the muzzle, and
	 * the weapon currently onTarget.
	 */
	public boolean checkTargetValid(Ship target) {
		if (target == null || !target.IsAlive) {
			return false;
		}
		float dx = target.Graphic.getPosition().x - _Ship.Graphic.getPosition().x;
		float dy = target.Graphic.getPosition().y - _Ship.Graphic.getPosition().y;
		float dist = (float) Math.sqrt(dx*dx + dy*dy);
		if (dist > _MaxDist) {
			return false;
		}
		if (onTarget) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void shutDown() {
		// wasFiring is left set, so the next update, seeing firing false, still calls stopBeam.
		BeamGraphic.Visible = false;
		StrikeGraphic.Visible = false;
		StartGraphic.Visible = false;
		_Target = null;
		firing = false;
	}
}
