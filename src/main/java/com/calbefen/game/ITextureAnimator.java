/*
 * Updatable animation that can be restarted and reports when finished.
 */
package com.calbefen.game;

public interface ITextureAnimator extends IUpdatable {
	public void Restart();
	public boolean isDone();
}
