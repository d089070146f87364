/*
 * Base type that each faction generator extends: it holds the Faction record stamped onto
 * generated ships and declares the random-ship and defence-fleet factories every subclass must
 * supply.
 */
package com.calbefen.spacerp2.factions;

import android.graphics.PointF;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.models.Faction;
import com.calbefen.spacerpg2.objects.Ship;

//generic base class for all faction classes
public abstract class FactionBase {
    //faction assigned to the ships this class generates
    public Faction Faction;
    public int HateCounter = 0;
    public int systemDeathCounter = 0;

    /**
     * The default gives no fighter, so callers must accept null from factions that do not override
     * it.
     */
    public Ship generateFighter(GalacticGameState model, Ship shipParent, PointF position, PointF oldPosition) {
        return null;
    }

    public abstract Ship generateDefenceFleetShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance);

    public abstract Ship generateRandomShip(GalacticGameState model, PointF position, PointF oldPosition, boolean hasInitialMotion, int StopDistance);


}
