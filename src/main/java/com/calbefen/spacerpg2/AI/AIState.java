/*
 * Base for the behaviours on an AI's state stack: AI calls init on push, pause and resume as
 * states stack above it, and forwards updates and events only to the top.
 */
package com.calbefen.spacerpg2.AI;

import com.calbefen.spacerpg2.objects.Ship;

public abstract class AIState {
    protected AI _AI;

    public AIState(AI ai){
        _AI = ai;
    }

    public abstract void init();

    public abstract void pause();

    public abstract void resume();

    public abstract void end();

    public abstract void target(Ship ship);

    public abstract void update(long timeSinceLastUpdate);

    public abstract void newHostileAdded(Ship ship);

    public abstract void hitByHostileWeapon(Ship parent);

}
