package com.calbefen.spacerpg2;

import com.calbefen.spacerpg2.objects.Ship;

/**
 * Notified by ships about new hostiles and hits from hostile weapons.
 */
public interface HostilityListener {
    /**
     * Called when a ship gains a new hostile.
     */
    void newHostileAdded(Ship newHostile);
    /**
     * Called with the ship whose weapon scored the hit.
     */
    void hitByHostileWeapon(Ship hostile);
}
