/*
 * Point-defence beam turret that shoots down hostile missiles rather than ships. Each update
 * lazily builds three additive sprites (beam, strike and start), picks the first hostile missile
 * within _MaxDist when it has no valid one, and turns the turret toward it in handleRotation. When
 * canFire allows, fireIfPossibleAtTorpedo stretches the beam from the muzzle to the missile,
 * damages it and sets firing. update then consumes firing in the same pass to scroll the beam
 * texture; a pass without a shot hides the sprites and stops the beam sound. _TimeSinceLastShot
 * drives both the wait before a burst and the burst length _Duration.
 */
package com.calbefen.spacerpg2.weapons;

import android.graphics.PointF;

import com.calbefen.game.GameObject;
import com.calbefen.game.SoundManager;
import com.calbefen.game.TextureArrayAnimator;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.IMissile;
import com.calbefen.spacerpg2.objects.Ship;
import com.calbefen.spacerpg2.objects.Weapon;

import java.util.Random;

public class PDBeamWeapon extends Weapon {

	/**
	 * Range is copied before the Drone_PD bonus below, so only _MaxDist, which the targeting and
	 * range checks use, grows; e.g. range 400 gives Range 400 and _MaxDist 540.
	 */
	public PDBeamWeapon(int TextureID, float Scale,	float DefaultRotation, float CenterArc, float Arc, float TurnSpeed, GalacticGameState GameState, Ship ship, PointF position, float range, long duration, long timetowait, float damage, boolean red)
	{
		super(ship,position, TextureID, Scale, DefaultRotation, CenterArc, Arc, TurnSpeed);
		_GameState = GameState;
		
		
		_TimeToWait = timetowait;
		_Duration = duration;
		_MaxDist = range;
		// Damage is stored per update and multiplied by FPSMulti at each hit; e.g. damage 90 gives
		// 1.5 per update at FPSMulti 1.
		_Damage = (damage / 60f);
		this.Range = range;
		
		// Sprites are not built here; update calls firstTimeLoad until it succeeds.
		firstLoadDone = false;
		ForwardFiring = false;
		RequiresTarget = true;
		this.Tracking = false;
		Red = red;
		this.Type= WEAPONTYPE_POINTDEFENCE;
		if (_Ship.Properties == ShipPropertyStore.Drone_PD) _MaxDist *= 1.35f;
	}
	
	
	/**
	 * Creates the three sprites and adds each to scene layer 2, all hidden and offset 500 in depth
	 * from the turret graphic. While _GameState is null it does nothing and leaves firstLoadDone
	 * false, so update retries on the next pass.
	 */
	public void firstTimeLoad()
	{
		if (_GameState != null)
		{
			BeamGraphic = new RenderNode(false,RenderNode.halfvertices);
			BeamGraphic.setTextureID(0 ,Red ? TextureStore.red_beam_texture : TextureStore.green_beam_texture);
			BeamGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
			// The beam's Y scale is its length; fireIfPossibleAtTorpedo overwrites it on each shot
			// with the muzzle-to-target distance.
			BeamGraphic.setScaleX(16f);
			BeamGraphic.setScaleY(256f);
			BeamGraphic.Depth = Graphic.Depth + 500f;
			BeamGraphic.setPosition(new PointF(300,300));
			BeamGraphic.Visible = false;
			_GameState.Scene.addNode(BeamGraphic, 2);
			
			
			StrikeGraphic = new RenderNode();
			StrikeGraphic.setTextureID(0,Red ? TextureStore.red_beam_end : TextureStore.green_beam_end);
			StrikeGraphic.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
			StrikeGraphic.setScale(8f); 
			StrikeGraphic.Depth = Graphic.Depth + 500f;
			StrikeGraphic.Visible = false;
			_GameState.Scene.addNode(StrikeGraphic, 2);
			
			StartGraphic = new RenderNode();
			StartGraphic.setTextureID(0,Red ? TextureStore.red_beam_start : TextureStore.green_beam_start);
			StartGraphic.BlendMode_2 = GameRenderer.BlendMode.SCREEN;
			StartGraphic.Depth = Graphic.Depth + 500f;	
			StartGraphic.setScale(6f);
			StartGraphic.Visible = false;
			_GameState.Scene.addNode(StartGraphic, 2);
			firstLoadDone = true;
		}
	}
	
	
	/**
	 * Re-registers the three sprites with the new scene and clears the counter to 0, so the turret
	 * must sit out a full wait before firing again. The sprites must already exist, so
	 * firstTimeLoad has to have succeeded first.
	 */
	@Override
	public void handleSceneChange() {
	
		_GameState.Scene.addNode(BeamGraphic, 2);
		_GameState.Scene.addNode(StrikeGraphic, 2);
		_GameState.Scene.addNode(StartGraphic, 2);
		_Target = null;
		_TimeSinceLastShot = 0;
	}
	
	
	@Override
	public void update(long msSinceLastUpdate, Ship Target)
	{
		super.update(msSinceLastUpdate,Target);
		// Lazy sprite creation must happen before anything below touches BeamGraphic.
		if (firstLoadDone == false) firstTimeLoad();
		
		//If we don't have a target, cycle through possibilities
		if ((TorpedoTarget == null) || (TorpedoTarget.notTargetable()))
		{
			// Without a game state on the ship there is no missile list to search, so the update
			// ends before turning or firing.
			if (_Ship.GameState == null) return;
			for (int zz=0; zz < _Ship.GameState._Missiles.size(); zz++)
			{
				IMissile obj = _Ship.GameState._Missiles.get(zz); 
				
				
				// A missile already claimed by another point-defence turret is always skipped by
				// Drone_PD ships and skipped on a coin flip by SS_Telkship ships; other ships may
				// double up on it.
				if (obj.getIsTargeted())
				{
					  if ((_Ship.Properties == ShipPropertyStore.Drone_PD) || 
					    (_Ship.Properties == ShipPropertyStore.SS_Telkship && _Random.nextBoolean())) continue;
				}
				
				// Own missiles are ignored; others count as hostile if the factions are enemies or
				// either ship lists the other in Hostiles.
				if (obj.getParent() == _Ship) continue;
				if ((obj.getParent().Faction.enemyWith(_Ship.Faction)) || (obj.getParent().Hostiles.contains(_Ship)) || (_Ship.Hostiles.contains(obj.getParent())))
				{


					// The loop stops at the first hit, so the first hostile in-range missile in the
					// list becomes the target.
					PointF position = ((GameObject)obj).Graphic.getPosition();
					
					float dx = position.x - absolutePosition.x;
					float dy = position.y - absolutePosition.y;
					
					// Squared distances avoid a square root; e.g. _MaxDist 500 accepts dist2 below
					// 250000.
					float dist2 = dx * dx + dy * dy;
					if (dist2 < _MaxDist*_MaxDist)
					{
						// The targetable test comes after the range test, and a failing missile
						// lets the loop go on to the next one.
						if (obj.notTargetable()) continue;
						TorpedoTarget = obj;
						// Claiming the missile lets other turrets' check above avoid it; Drone_PD
						// turrets never claim, so several drones can share one target.
						if (_Ship.Properties != ShipPropertyStore.Drone_PD) TorpedoTarget.setIsTargeted(true);
						SoundManager.getInstance().play(SoundManager.SFX_PDD);
						break;
					}
					

				}
			}
			
			
		}
	
		// The turret turns even with no target, in which case handleRotation steers back toward
		// DefaultRotation.
		handleRotation(this.TorpedoTarget);
		// A target that has left range or become untargetable is dropped here, so the next update
		// searches again.
		if (checkTargetValidTorpedo(this.TorpedoTarget))
		{
			fireIfPossibleAtTorpedo(this.TorpedoTarget);
		}
		else TorpedoTarget = null;
		
		// firing is true only when fireIfPossibleAtTorpedo fired in this same pass; clearing it
		// afterwards sends a pass without a shot to the else branch, which hides the beam.
		if ((checkTargetValidTorpedo(this.TorpedoTarget)) && (firing))
		{			
			// Advancing the V coordinate of all four vertices by 0.02 per frame scrolls the beam
			// texture along its length.
			beamTextureCoords[1] += 0.02f * GalacticGameState.FPSMulti;
			beamTextureCoords[3] += 0.02f * GalacticGameState.FPSMulti;
			beamTextureCoords[5] += 0.02f * GalacticGameState.FPSMulti;
			beamTextureCoords[7] += 0.02f * GalacticGameState.FPSMulti;
			this.BeamGraphic.resetTextureCoordinates(beamTextureCoords);
			firing = false;
			
		}
		else
		{
			// Ending a burst resets the counter to 0, so the full _TimeToWait must pass before the
			// next burst; the looping beam sound is stopped once.
			if (wasFiring)
			{
				
				_TimeSinceLastShot = 0;
				wasFiring = false;
				SoundManager.getInstance().stopBeam();
			}
			
			BeamGraphic.Visible = false;
			StrikeGraphic.Visible = false;
			StartGraphic.Visible = false;
			_Target = null;
			// While idle with a partly used burst window, the counter is pulled down at twice the
			// frame time but clamped to _TimeToWait + 1; e.g. wait 1000, counter 1500 and a 16 ms
			// frame give 1468, while 1010 gives 1001. canFire stays true, and the reset at
			// _TimeToWait + _Duration moves further off, lengthening the next burst.
			if (_TimeSinceLastShot > _TimeToWait + 2)
			{
				_TimeSinceLastShot -= 2*msSinceLastUpdate;
				if (_TimeSinceLastShot < _TimeToWait) _TimeSinceLastShot = _TimeToWait + 1;
			}
		}
	}
	
	/**
	 * Ship targets are never engaged; this weapon fires only at missiles, from update.
	 */
	@Override
	public boolean fireIfPossible(Ship target)
	{
		return false;
	}

	float [] posvector = {0,0,0,0};
	float [] fin = {0,0,0,0};
	float[] mmatrix;
	float[] tempvector = {0,0,0,0};
	float[] resultvector = {0,0,0,0};
	/**
	 * Ready once the counter has passed _TimeToWait and handleRotation has found the turret within
	 * 10 degrees of the missile.
	 */
	@Override
	public boolean canFire()
	{
		return((_TimeSinceLastShot > _TimeToWait) &&  onTargetTorpedo);
	}
	
	
	
	
	/**
	 * Once past the wait, the beam stays on until the counter exceeds _TimeToWait + _Duration,
	 * where it wraps to 0 and canFire turns false until the wait passes again. Each shot places
	 * the sprites, sets firing for update to consume and damages the missile. Always returns
	 * false.
	 */
	private boolean fireIfPossibleAtTorpedo(IMissile TorpedoTarget)
	{
		if (TorpedoTarget != null)
		{
	               GameObject GOTarget = (GameObject)TorpedoTarget;
					if (canFire())
					{
	
					    if (_TimeSinceLastShot > _TimeToWait + _Duration)
						{
						    _TimeSinceLastShot = 0;
						}
						
						// wasFiring marks an ongoing burst, so the beam sound starts once per
						// burst rather than every frame.
						if (wasFiring == false) SoundManager.getInstance().playBeam();
						firing = true;
						wasFiring = true;
		
			            float nx = absolutePosition.x;
						float ny = absolutePosition.y;
						
						// The muzzle is moved FireGraphicYOffset along the turret's absolute
						// heading, which is its own rotation plus the ship's.
						float absrot= Graphic.getRotation() + _Ship.Graphic.getRotation();
						
						nx += -FireGraphicYOffset * Math.sin(Utilities.toRadians(absrot));
						ny -= -FireGraphicYOffset * Math.cos(Utilities.toRadians(absrot));
						
						// The vector points from the target back to the muzzle, the same direction
						// convention handleRotation uses; its length becomes the beam's Y scale,
						// e.g. dx 30 and dy 40 give 50.
						float dx = nx -  (GOTarget.Graphic.getPosition().x + _TargetXOffset);
						float dy = ny -  (GOTarget.Graphic.getPosition().y + _TargetYOffset);
					    float rot = Utilities.GetRotationOfVector(dx, dy);
		
						
						BeamGraphic.setRotation(rot);
						float dist = (float)Math.sqrt (dx*dx + dy*dy);
						BeamGraphic.setScaleY(dist);
						
						BeamGraphic.Visible = true;
						BeamGraphic.getPosition().x = nx;
						BeamGraphic.getPosition().y = ny;
		
						StrikeGraphic.getPosition().x = GOTarget.Graphic.getPosition().x + _TargetXOffset;
						StrikeGraphic.getPosition().y = GOTarget.Graphic.getPosition().y + _TargetYOffset;
						StrikeGraphic.Visible = true;
						// A fresh random angle each frame makes the impact sprite flicker.
						StrikeGraphic.setRotation(_Random.nextInt(360));
						StartGraphic.Visible = true;
						StartGraphic.setRotation(rot);
						
						StartGraphic.getPosition().x = nx;
						StartGraphic.getPosition().y = ny;
						// Per-update damage is multiplied by FPSMulti, the same factor that scales
						// turning and texture scrolling.
						TorpedoTarget.damage(_Damage * GalacticGameState.FPSMulti);
				}
				
			}	
		
		
		return false;
		
	}
	
	public void acquireTarget()
	{
		
	}

	/**
	 * Zeroes the aim offsets so the beam and strike sprite land on the centre of the target
	 * graphic.
	 */
	public void lockTarget()
	{
		 this._TargetXOffset = 0;
	     this._TargetYOffset = 0;
	}
	
	
	/**
	 * True only for a non-null, targetable missile strictly inside _MaxDist of the turret,
	 * compared as squared distances.
	 */
	private boolean checkTargetValidTorpedo(IMissile target)
	{
		if ((target == null) || (target.notTargetable())) return false;
		
		PointF position = ((GameObject)target).Graphic.getPosition();
		float dx = position.x - absolutePosition.x;
		float dy = position.y - absolutePosition.y;
		float maxdist = _MaxDist * _MaxDist;
		float dist = dx*dx+dy*dy;
		if (dist < maxdist) return true;
		return false;
	}
	
	/**
	 * Turns the turret, whose Graphic rotation is relative to the ship, toward the missile within
	 * its firing arc. Sets onTargetTorpedo when the absolute heading is within 10 degrees of the
	 * desired one.
	 */
	private void handleRotation(IMissile target)
	{
		// First we need to calc. the visual rotation
		float desiredRotation = DefaultRotation + _Ship.Graphic.getRotation();
		if (target != null)
		{
			float tx = absolutePosition.x - ((GameObject)target).Graphic.getPosition().x;
			float ty = absolutePosition.y - ((GameObject)target).Graphic.getPosition().y;
			
			desiredRotation = Utilities.GetRotationOfVector(tx, ty);
		}
		
		// Normalise the arc centre into [-180, 180]
		float cr = CenterArc;
		while (cr < -180) cr += 360;
		while (cr > 180) cr -= 360;
		
		
		// left and right are the arc edges in absolute degrees; e.g. a ship at 90 with CenterArc 0
		// and Arc 120 gives edges at 150 and 30.
		float left = _Ship.Graphic.getRotation() + cr + (Arc / 2f);
		float right = _Ship.Graphic.getRotation() + cr - (Arc / 2f);
		
		// Turn step per update; e.g. TurnSpeed 3 at FPSMulti 2 turns 6 degrees.
		float rotAmount = TurnSpeed * GalacticGameState.FPSMulti;
		
		float rotation = Graphic.getRotation();
		float leftrotdif = Utilities.GetRotationDifference(desiredRotation, left);
		float rightrotdif = Utilities.GetRotationDifference(desiredRotation, right);
		
		// Cleared on every pass so that only this update's geometry can set it.
		onTargetTorpedo = false; 
        
       
        
        float rotdif;
        
        
        // The desired heading counts as inside the arc when its signed difference to either edge
        // points inward and is smaller than Arc.
        boolean leftgood = (leftrotdif < 0) && (leftrotdif > -Arc);
        boolean rightgood = (rightrotdif > 0) && (rightrotdif < Arc);
        
        
                    if (leftgood || rightgood)
                    {
                        rotation = Graphic.getRotation();
                        
                        float actualCurrentRotation = Graphic.getRotation() + _Ship.Graphic.getRotation(); 
                         rotdif = Utilities.GetRotationDifference(desiredRotation, actualCurrentRotation); 

                         // Drone_PD turrets snap straight to the target heading; others step by
                         // rotAmount and hold still when within 1 degree.
                         if (_Ship.Properties == ShipPropertyStore.Drone_PD)
                         {
                             rotation += rotdif;
                         }
                         else
                         {
                             if (rotdif <= -1f)
                             	{
                            	 rotation -= rotAmount;
                             	}
	                         else if (rotdif >= 1f)
	                         {
	                             rotation += rotAmount; 
	                         }
                         }
                         
                         if (Math.abs(rotdif) < 10) onTargetTorpedo = true;
                         
                         // The local rotation is clamped to the arc around the normalised centre,
                         // cr plus or minus Arc / 2.
                         if (rotation >  Arc / 2f + cr) rotation =  Arc / 2f + cr;
                         if (rotation <  -Arc / 2f + cr) rotation = -Arc / 2f + cr;
                    }
                    else
                    {
                    	// When the target is outside the arc, the turret turns toward whichever
                    	// edge is nearer the desired heading and is clamped there. The error is
                    	// then measured from that clamped heading.
                    	float aleftrotdif = Math.abs(leftrotdif);
                    	float arightrotdif = Math.abs(rightrotdif);
                    	
                        if (aleftrotdif < arightrotdif) rotation = Graphic.getRotation() + rotAmount;
                        else rotation = Graphic.getRotation() - rotAmount;

                        if (rotation > (Arc / 2f) + cr) rotation = (Arc / 2f) + cr;
                        if (rotation < (Arc / -2f) + cr) rotation = (Arc / -2f) + cr;
                        
                        {
	    					float actualCurrentRotation = rotation + _Ship.Graphic.getRotation(); 
	    					rotdif = Utilities.GetRotationDifference(desiredRotation, actualCurrentRotation);
                        }
                    }
                   
              

                // A target outside the arc can still count as on target if the clamped heading
                // ends up within 10 degrees of it.
                if (Math.abs(rotdif) < 10) onTargetTorpedo = true;
                
                Graphic.setRotation(rotation);
	}
	
	
	private boolean onTargetTorpedo;
	
	
	/**
	 * Ship-based check: measures the centre-to-centre distance from the ship and then defers to
	 * the inherited onTarget flag, which handleRotation does not set.
	 */
	public boolean checkTargetValid(Ship target)
	{
		if ((target == null) || (target.IsAlive == false)) return false;
		
		float dx = target.Graphic.getPosition().x - _Ship.Graphic.getPosition().x;
		float dy = target.Graphic.getPosition().y - _Ship.Graphic.getPosition().y;
		float dist = (float) Math.sqrt (dx*dx + dy*dy);
		if (dist > _MaxDist) return false;
		return onTarget;
	}

	/**
	 * Hides the sprites and clears firing so the next update neither scrolls nor shows the beam;
	 * the counter and the missile target are kept.
	 */
	@Override
	public void shutDown()
	{
		BeamGraphic.Visible = false;
		StrikeGraphic.Visible = false;
		StartGraphic.Visible = false;
		_Target = null;
		firing = false;
	}
	
	
	GalacticGameState _GameState = null;
	Ship _Target;
	long _Duration;
	float _Damage;
	float _TargetXOffset;
	float _TargetYOffset;
	
	/**
	 * Shared by all instances, both for the SS_Telkship coin flip and for the strike sprite's
	 * rotation.
	 */
	static Random _Random = new Random();
	
	float _MaxDist = 0f;
	
	RenderNode BeamGraphic = null;
	RenderNode StrikeGraphic = null;
	RenderNode StartGraphic = null;
	TextureArrayAnimator _StrikeAnimator;
	
	boolean firing = false;
	boolean wasFiring = false;
	
	
	boolean firstLoadDone = false;

	/**
	 * Missile currently engaged; update drops it when checkTargetValidTorpedo fails.
	 */
	public IMissile TorpedoTarget  = null;
	
	/**
	 * Four (u, v) pairs for the beam quad; update scrolls the V values at odd indices while
	 * firing.
	 */
	float[] beamTextureCoords = {0f,    0f,   
									0f,    0.5f, 
									1f,    0.5f,
									1f,    0f             };
	private boolean Red = false;
}
