/*
 * Holds story step 60, which on each landing only flags itself as changed and returns false, so
 * other handlers take the landing. Its persisted state is two counters written as
 * "landings;lastPlanetId;" and read back by splitting on semicolons. ModalCallback declines every
 * popup, and MissionCallback just removes the mission it is given.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.missions.MissionBase;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission60 extends StoryMissionBase {
	static {
		StoryMissionsToAdd.add(new Runnable() { @Override public void run(){ StoryMissionMap.put(StoryId, new StoryMission60()); } });
	}
	
	static final int StoryId = 60;

	public StoryMission60() {
		super(StoryId);
	}

	int _PlanetLandings = 0;
	int _LastPlanetId = -1;

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState){
		SetChanged(this);
		return false;
	}

	@Override
	public void serializeToDataString() {
		Data = "";
		Data += _PlanetLandings+";";
		Data += _LastPlanetId+";";
	}

	@Override
	public void loadFromDataString() {
		String[] bits = Data.split(";");
		// Data needs at least two fields; "0;-1;" splits into "0" and "-1", because split drops
		// the trailing empty string.
		_PlanetLandings = Integer.parseInt(bits[0]);
		_LastPlanetId = Integer.parseInt(bits[1]);
	}

	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] { 
		"The crowd cheers as you arrive, even as you hear of large SS mobilisation along the border...", 
		
		"The Chancellor pulled some strings, to everybody it again seemed as though you had saved the day from the Telk going rouge.", 
		
		"In secret you knew what you had done... did it bother you? Maybe.\n" + 
		"But the Republic needs somebody strong leading it. It needs decisive action. It needs the war, and you have ensured the war will never end.", 
		
		"You are a hero.", };
	int[] DialogPortraits = new int[] { 
		-1,
		14,
		15,
		16, };

	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result){
		return false;	
	}

	@Override
	public void MissionCallback(MissionBase mission){
		_State.removeMission(mission);
	}

}
