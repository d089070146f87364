package com.calbefen.spacerpg2.objects;

import android.graphics.PointF;
import android.opengl.Matrix;

import com.calbefen.game.ITextureAnimator;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ShipPropertyStore;

/**
 * Base for all ship weapons. Subclasses supply fireIfPossible. update() must run every frame so
 * the shot timer, the muzzle graphics, turret rotation and onTarget stay current.
 */
public abstract class Weapon
{
	// Static constants
	public static final int WEAPONTYPE_PROJECTILE = 1;
	public static final int WEAPONTYPE_MISSILE = 2;
	public static final int WEAPONTYPE_BEAM = 3;
	public static final int WEAPONTYPE_POINTDEFENCE = 4;
	
	// Fire graphics.
	public RenderNode FireGraphic = null;
	public ITextureAnimator FireGraphicAnimator = null;
	public RenderNode CoolDownGraphic = null;
	
	public float FireGraphicYOffset = 0f;
	
	
	// Properties for sub classes
	protected Ship _Ship;
	public RenderNode Graphic;
	
	protected PointF _Position;
	protected int _Ammo = -1;
	protected long _TimeToWait = 1000;
	public float Range = 300f;
	/**
	 * Starts well above _TimeToWait and timeForFlames, so a new weapon can fire at once and shows
	 * no muzzle flash.
	 */
	protected long _TimeSinceLastShot = 10000;
	public int Type;
	public boolean ForwardFiring = false;
	public boolean RequiresTarget = false;
	
	public float CenterArc = 0f;
	public float Arc = 0f;
	public float DefaultRotation = 0f;
	public float TurnSpeed;
	public int Size = 0;
	
	float[] mmatrix;
	protected float[] positionAfterMatrixMultiplication = { 0f, 0f, 0f, 0f };
	protected PointF absolutePosition = new PointF(0, 0);
	float[] posvector = { 0f, 0f, 0f, 0f };
	
	public boolean onTarget = false;
	public boolean Tracking = true;
	
	public int timeForFlames = 80;
	
	public boolean resetAnimator = true;
	
	// Methods
	public Weapon(Ship ship, PointF position, int texture, float scale, float rotation, float centerArc, float arc, float turnSpeed)
	{
		// Set properties.
		_Ship = ship;
		_Position = position;
		CenterArc = centerArc;
		Arc = arc;
		DefaultRotation = rotation;
		TurnSpeed = turnSpeed;
		
		// Set up the weapon graphic.
		Graphic = new RenderNode();
		Graphic.setTextureID(0, texture);
		Graphic.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		// Graphic is a child of the ship graphic, so the ship's scale multiplies it again. For
		// example, scale 2 on a ship of scale 4 is stored as 0.5 and draws at 2.
		Graphic.setScale(scale / _Ship.Graphic.getScale());
		Graphic.setPosition(new PointF(position.x / _Ship.Graphic.getScale(), position.y / _Ship.Graphic.getScale()));
		Graphic.Depth = 1.01f;
		Graphic.Alpha = 1f;
		Graphic.setRotation(rotation);
		
		// The weapon graphic is only attached to the ship outside FPS boost mode.
		if(!GalacticGameState.FPS_BOOST_MODE)
			_Ship.Graphic.addChild(Graphic);
	}
	
	// Updates what weapons do when updated.
	public void update(long timeSinceLastUpdate, Ship Target)
	{
		// Update time since last shot.
		_TimeSinceLastShot += timeSinceLastUpdate;
		
		// If we shouldn't still be firing, remove graphic and play cool down.
		if(_TimeSinceLastShot > timeForFlames)
		{
			// Reset the fire animation.
			if(FireGraphicAnimator != null && resetAnimator)
				FireGraphicAnimator.Restart();
			
			// Update fire gun graphic if applicable.
			if(FireGraphic!= null && FireGraphic.Visible)
			{
				FireGraphic.Visible = false;
				
				if(CoolDownGraphic != null)
				{
					CoolDownGraphic.Alpha = 1f;
					CoolDownGraphic.Visible = true;
				}
			}
			
			// Dissipate cool down if available.
			if(CoolDownGraphic != null)
			{
				// Update alpha.
				if(CoolDownGraphic.Alpha > 0f)
				{
					// The fade is per update, not per millisecond. Alpha goes from 1 to 0 in about
					// 20 updates whatever the frame time.
					CoolDownGraphic.Alpha -= 0.05f;
					float rotation = Graphic.getRotation() + _Ship.Graphic.getRotation();
					
					CoolDownGraphic.setPosition(absolutePosition);
					// This places the graphic FireGraphicYOffset along the weapon's facing. At
					// rotation 0 only y grows by the offset; at 90 degrees x shrinks by it.
					CoolDownGraphic.getPosition().x += -FireGraphicYOffset * Math.sin(Utilities.toRadians(rotation));
					CoolDownGraphic.getPosition().y -= -FireGraphicYOffset * Math.cos(Utilities.toRadians(rotation));
					CoolDownGraphic.setRotation(rotation);
					
				}
				else
				{
					CoolDownGraphic.Alpha = 0f;
					CoolDownGraphic.Visible = false;
				}
			}
		}
		else // If the normal firing graphic should be displayed.
		{
			if(FireGraphic != null)
			{
				// Update gun fire graphic if applicable.
				float rotation = Graphic.getRotation() + _Ship.Graphic.getRotation();
				FireGraphic.setPosition(absolutePosition);
				FireGraphic.getPosition().x += -FireGraphicYOffset * Math.sin(Utilities.toRadians(rotation));
				FireGraphic.getPosition().y -= -FireGraphicYOffset * Math.cos(Utilities.toRadians(rotation));
				FireGraphic.setRotation(rotation);
				FireGraphic.Visible = true;
				if(FireGraphicAnimator != null)
					FireGraphicAnimator.update(timeSinceLastUpdate);
			}
		}
		
		// Calculate position on ship.
		posvector[0] = _Position.x / _Ship.Graphic.getScale();
		posvector[1] = _Position.y / _Ship.Graphic.getScale();
		posvector[2] = 0f;
		posvector[3] = 0f;
		
		// Without a model matrix the previous result is kept. Before the first render that is
		// zeros, which puts the weapon at the ship's centre.
		mmatrix = _Ship.Graphic.getLastModelMatrix();
		if(mmatrix != null)
			Matrix.multiplyMV(positionAfterMatrixMultiplication, 0, mmatrix, 0, posvector, 0);
		
		// This is computed after the muzzle graphics were placed, so those graphics use last
		// update's position.
		absolutePosition.x = positionAfterMatrixMultiplication[0] + _Ship.Graphic.getPosition().x;
		absolutePosition.y = positionAfterMatrixMultiplication[1] + _Ship.Graphic.getPosition().y;
		
		// Turn gun to target if it's rotatable. Set OnTarget if it's ready to fire.
		if(Arc != 0)
		{
			// If the gun tracks, rotate it towards the target within its arc.
			if(Tracking == true)
			{
				// Set rotation to default.
				float rotX = DefaultRotation + _Ship.Graphic.getRotation();
				
				// Overwrite rotation with rotation to target.
				if(Target != null)
				{
				// Figure rotation to enemy.
				float x = absolutePosition.x - Target.Graphic.getPosition().x;
				float y = absolutePosition.y - Target.Graphic.getPosition().y;
				rotX = Utilities.GetRotationOfVector(x, y);
				}
				
				// Get the arc edges.
				float arcCenter = CenterArc;
				
				// Normalize arcCenter.
				while(arcCenter < -180)
					arcCenter += 360;
				while(arcCenter > 180)
					arcCenter -= 360;
				
				// Get left and right of arc, adjusted by ship rotation.
				float leftX = _Ship.Graphic.getRotation() + arcCenter + Arc / 2f;
				float rightX = _Ship.Graphic.getRotation() + arcCenter - Arc / 2f;
				
				// Figure rotation difference between arc edges and rotation to target.
				float rotAmount = TurnSpeed * GalacticGameState.FPSMulti;
				float clampedRot = Graphic.getRotation();
				float leftRotDif = Utilities.GetRotationDifference(rotX, leftX);
				float rightRotDif = Utilities.GetRotationDifference(rotX, rightX);
				
				// Calculate if left and right of arc allows rotation to target.
				onTarget = false;
				// The target lies inside the arc only if it sits on the inner side of an edge and
				// within Arc degrees of it.
				boolean isLeftGood = leftRotDif < 0 && leftRotDif > -Arc;
				boolean isRightGood = rightRotDif > 0 && rightRotDif < Arc;
				float rotDif;
				
				// If current arc doesn't allow rotation to position directly, then move in closest allowed turn direction.
				if(!isLeftGood && !isRightGood)
				{
					// If rotating left brings you closer to rot target, try turning left.
					float aleftRotDif = Math.abs(leftRotDif);
					float arightRotDif = Math.abs(rightRotDif);
					if(aleftRotDif < arightRotDif)
						clampedRot = Graphic.getRotation() + rotAmount;
					else // Else try turning right.
						clampedRot = Graphic.getRotation() - rotAmount;
					
					// Make sure the gun doesn't surpass its left or right arc edges.
					if(clampedRot > (Arc / 2f) + arcCenter)
						clampedRot = (Arc / 2f) + arcCenter;
					
					if(clampedRot < arcCenter - (Arc / 2f))
						clampedRot = arcCenter - (Arc / 2f);
					
					// Difference between rotation to target and the new gun rotation.
					float newArcCenterRot = clampedRot + _Ship.Graphic.getRotation();
					rotDif = Utilities.GetRotationDifference(rotX, newArcCenterRot);
				}
				
				else // In this case, rotating directly to rot target is just fine.
				{
					float newArcCenterRot = Graphic.getRotation() + _Ship.Graphic.getRotation();
					rotDif = Utilities.GetRotationDifference(rotX, newArcCenterRot);
					
					// Differences under 1 degree leave the rotation unchanged.
					if(rotDif <= -1)
					{
						clampedRot -= rotAmount;
					}
					else
					if(rotDif >= 1)
					{
						clampedRot += rotAmount;
					}
					
					if(Math.abs(rotDif) < 15)
						onTarget = true;
					
					// Make sure the gun doesn't surpass its left or right arc edges.
					if(clampedRot > (Arc / 2f) + arcCenter)
						clampedRot = (Arc / 2f) + arcCenter;
					
					if(clampedRot < arcCenter - (Arc / 2f))
						clampedRot = arcCenter - (Arc / 2f);
				}
				
				// If rotation is close, account for this.
				if(Math.abs(rotDif) < 22)
					onTarget = true;
				
				// Set rotation.
				Graphic.setRotation(clampedRot);
				
			}
			else
				onTarget = true; // Target doesn't matter as there is no rotation logic, so always report being on target.
			
		}
		else // This weapon is on a fixed direction.
			if(_Ship.IsAIControlled)
			{
				onTarget = false;
				// Automatically on target for mining ships.
				if(_Ship.Properties == ShipPropertyStore.Independent_MiningShip)
					onTarget = true;
				
				// On target if AI is pointing towards target.
				if(Target != null)
				{
					float x = absolutePosition.x - Target.Graphic.getPosition().x;
					float y = absolutePosition.y - Target.Graphic.getPosition().y;
					float rotX = Utilities.GetRotationOfVector(x, y);
					float newArcCenterRot = Graphic.getRotation() + _Ship.Graphic.getRotation();
					float rotDif = Utilities.GetRotationDifference(rotX, newArcCenterRot);
						
					if(Math.abs(rotDif) < 22)
						onTarget = true;
				}
			}
			else
				onTarget = true; // Fixed guns on player ships are always on target.						
	}
	
	public boolean isMissileType()
	{
		return Type == WEAPONTYPE_MISSILE;
	}
	
	public boolean canFire()
	{
		// Strictly greater, so a gap of exactly _TimeToWait still blocks firing.
		return _TimeSinceLastShot > _TimeToWait;
	}
	
	public abstract boolean fireIfPossible(Ship Target);
	
	public void shutDown()
	{
	}
	
	public void handleSceneChange()
	{
		
	}
}
