/*
 * Animated effect sprite with a fixed lifetime, reusable through ReInit instead of being rebuilt.
 * Each update counts TimeLeft down by the elapsed time, advances the animator, optionally grows
 * the sprite, fires a one-shot listener when the animation finishes and then fades the sprite out.
 * Once TimeLeft is zero or below, the object marks itself dead.
 */
package com.calbefen.spacerpg2.objects;

import com.calbefen.game.GameObject;
import com.calbefen.game.IListener;
import com.calbefen.game.ITextureAnimator;
import com.calbefen.game.TextureArrayAnimator;
import com.calbefen.game.TextureAtlasAnimator;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.GalacticGameState;

public class EffectObject extends GameObject
{

	public boolean InUse = false;
	/**
	 * At -1 there is no growth; any positive value is added to the scale on each update.
	 */
	public float expandRate = -1f;
	/**
	 * A negative value means unset and becomes 0.02 once the animation finishes. A positive value
	 * fades from the start, and 0 never fades.
	 */
	public float fadeRate = -1f;
	
	public EffectObject(int textureid, int atlasWidth, int textureWidth, int startHeight, int startwidth, int number,
			float scale, float rotation, long timeperframe, long timeTillDeath, GameRenderer.BlendMode bm)
	{
		TimeLeft = timeTillDeath;
		Graphic = new RenderNode();
        Graphic.BlendMode_2 = bm;
		Graphic.Depth = GalacticGameState.EXPL_DEPTH;
		Graphic.setScale(scale);
        Graphic.setRotation(rotation);
        Graphic.IsUIComponent = false;
		_Animator = new TextureAtlasAnimator(
				Graphic, textureid, atlasWidth, textureWidth, startHeight, startwidth, number, timeperframe, false, 0);
	}
	
	/**
	 * Resets state for reuse with a list of textures. The animator is reinitialised only if it is
	 * a TextureArrayAnimator; otherwise it is left as it is.
	 */
	public void ReInit(int[] textureids, float scale, float rotation, long timeperframe, long timeTillDeath, GameRenderer.BlendMode bm)
	{
        IsDeadObject = false;
		expandRate = -1f;
		fadeRate = -1f;
		TimeLeft = timeTillDeath;
		Graphic.Depth = GalacticGameState.EXPL_DEPTH;
		Graphic.Alpha = 1.0f;
        Graphic.BlendMode_2 = bm;
		Graphic.setScale(scale);
        Graphic.setRotation(rotation);
        Graphic.IsUIComponent = false;
		if(_Animator instanceof TextureArrayAnimator)
			((TextureArrayAnimator)_Animator).ReInit(textureids, timeperframe, false, 0);
	}
	
	/**
	 * Same reset for atlas animation. The new frames apply only when the animator is a
	 * TextureAtlasAnimator.
	 */
	public void ReInit(int textureid, int atlasWidth, int textureWidth, int startHeight, int startwidth, int number,
			float scale, float rotation, long timeperframe, long timeTillDeath, GameRenderer.BlendMode bm)
	{
        IsDeadObject = false;
        expandRate = -1f;
		fadeRate = -1f;
		TimeLeft = timeTillDeath;
		Graphic.Depth = GalacticGameState.EXPL_DEPTH;
		Graphic.Alpha = 1.0f;
        Graphic.BlendMode_2 = bm;
		Graphic.setScale(scale);
        Graphic.setRotation(rotation);
        Graphic.IsUIComponent = false;
		if(_Animator instanceof TextureAtlasAnimator)
			((TextureAtlasAnimator) _Animator).ReInit(textureid, atlasWidth, textureWidth, startHeight, startwidth, number, timeperframe, false, 0);
	}

	IListener _FinishedAnimatingListener = null;
	
	ITextureAnimator _Animator;
	long TimeLeft;
	
	@Override
	public void update(long timeSinceLastUpdate)
	{
		if(TimeLeft > 0)
		{
			TimeLeft -= timeSinceLastUpdate;
			_Animator.update(timeSinceLastUpdate);
			
			if(expandRate > 0)
				Graphic.setScale(Graphic.getScale() + expandRate);
			
			// The listener is cleared after it fires, so each assigned listener runs once.
			if(_Animator.isDone() && _FinishedAnimatingListener != null)
			{
				_FinishedAnimatingListener.trigger();
				_FinishedAnimatingListener = null;
			}
			
			if(_Animator.isDone() && fadeRate < 0)
			{
				fadeRate = 0.02f;
			}
			
			// At 0.02 per update, alpha falls from 1.0 to zero in about 50 updates. It may step
			// just below zero before being clamped to 0 on the next update.
			if(fadeRate > 0)
			{
				if(Graphic.Alpha > 0f)
					Graphic.Alpha -= fadeRate;
				else
					Graphic.Alpha = 0f;
			}
		}
		else
		{
			IsDeadObject = true;
		}
	}

}
