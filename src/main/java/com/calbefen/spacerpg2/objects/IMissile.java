/*
 * Contract for a missile: a targeting flag, damage, detonation and its parent Ship.
 */
package com.calbefen.spacerpg2.objects;

public interface IMissile {

	public boolean getIsTargeted();

	public void setIsTargeted(boolean IsTargeted);

	public void damage(float amount);

	public boolean notTargetable();

	public Ship getParent();

	public void detonate();
}
