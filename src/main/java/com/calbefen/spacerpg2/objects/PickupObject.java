/*
 * A drifting, spinning pickup sprite: each update adds the constructor's fixed deltas to the
 * graphic's position and rotation and advances an optional texture animation.
 */
package com.calbefen.spacerpg2.objects;

import com.calbefen.game.GameObject;
import com.calbefen.game.IListener;
import com.calbefen.game.TextureArrayAnimator;

import java.util.ArrayList;

public class PickupObject extends GameObject {
	
	float _Dx, _Dy, _Rot;

	public TextureArrayAnimator TextureAnimator;
	public int NumItems;
	public int ItemId;
	
	public boolean PlaySound = true;
	public String Description = "some cargo.";
	
	public ArrayList<IListener> PickUpListeners = new ArrayList<IListener>();

	
	public PickupObject(float dx,float dy,float rotspeed)
	{
		_Dx = dx;
		_Dy = dy;
		_Rot = rotspeed;
	}
	
	/**
	 * Movement is per frame, not scaled by elapsed time; nothing happens until Graphic is
	 * assigned.
	 */
	@Override
	public void update(long timeSinceLastUpdate) {

		if (Graphic != null) {
			Graphic.getPosition().x += _Dx;
			Graphic.getPosition().y += _Dy;

			Graphic.setRotation(Graphic.getRotation() + _Rot);
			
			if (TextureAnimator != null) {
				TextureAnimator.update(timeSinceLastUpdate);
			}
		}
	}
}
