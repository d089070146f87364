/*
 * Lets a weapon report its Torpedo.PropertiesTemplate through one getter.
 */
package com.calbefen.spacerpg2.weapons;

import com.calbefen.spacerpg2.objects.Torpedo;

public interface ITorpedoWeapon {
	Torpedo.PropertiesTemplate getTorpedoTemplate();
}
