package com.calbefen.game;

import android.view.MotionEvent;

import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderScene;

// A generic class for representing the various states the game can be in, such
// as a menu, the actual game, end of game etc...
public abstract class GameState {
	/**
	 * Delivered through Game.handleActivityMessage to the current state only.
	 */
	public enum ActivityMessage {
		PURCHASE_FAILED,
		PURCHASE_SUCCESS
	}
	
	public RenderScene Scene = new RenderScene();
	public GameRenderer _Renderer = null;
	
	public GameState(GameRenderer Renderer)
	{
		_Renderer = Renderer;
	};
	
	/**
	 * Game calls init on push, pause when covered by pushCurrentState, resume when uncovered by a
	 * pop, and shutdown when popped.
	 */
	public abstract void init();
	public abstract void resize(int width, int height);
	public abstract void resume();
	public abstract void shutdown();
	public abstract void pause();
	
	public abstract boolean doTouch(MotionEvent event, float xScale, float yScale);
	/**
	 * Milliseconds since the previous Game.update.
	 */
	public abstract void update(long timeSinceLastUpdate);

	/**
	 * Ignores all messages unless overridden.
	 */
	public void handleActivityMessage(ActivityMessage type, Object data) {};
	
	/**
	 * Returns if a game state can be popped from this state. The default implementation always returns true
	 * @return If from this state you can push back to the previous state
	 */
	public boolean canPop() { return true; }
}
