/*
 * A direct transport mission that differs only by reporting the tourist mission type.
 */
package com.calbefen.game.missions;

import com.calbefen.spacerpg2.GalacticGameState;

public class DirectPeopleTransportMission extends DirectTransportMission {

	public DirectPeopleTransportMission(GalacticGameState gameState)
	{
		super(gameState);
		Type = MT_TOURIST;
	}
}
