/*
 * Argument-less callback whose single action is trigger().
 */
package com.calbefen.game;

public interface IListener {
	public void trigger();
}
