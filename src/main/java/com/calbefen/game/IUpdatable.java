/*
 * Anything advanced by the time elapsed since its previous update.
 */
package com.calbefen.game;

public interface IUpdatable {
	public abstract void update(long timeSinceLastUpdate);
}
