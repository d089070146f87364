/*
 * Plays the analysts' report as three portrait messages when landing in a system whose PKID is 4,
 * then lifts the restriction on ships 6 and 7 and activates story mission 54 without adding a
 * mission of its own. The landing shows message 0 and sets the counter to 1; ModalCallback shows
 * messages 1 and 2, and the call after that closes the step.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission53 extends StoryMissionBase{
	static final int StoryId = 53;
	
	static {StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){public void run(){
		   StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission53());
       }});}
	
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = {
"\"My analysts have investigated. There were no urgent help requests. There were no messages or warnings of any kind. Pirates can't attack that quick and SS ships always alert other nearby ships when there is danger or they may require assistance, especially an important diplomatic ship!\"",
"\"The fact that there was no communication at all seems to suggest one thing. The ship blew up instantly without warning... it was almost certainly an inside job, and an explosion from inside the ship. It looks as though the Mora Kingdom needed an excuse to start the war!\"",
"\"I need to head to Earth to discuss this with the senate, it is unfortunately too important to keep to myself. I will contact you again when I require you. In the mean time I am unlocking the highest tier of Republic warships for you to purchase.\"",
};
	/**
	 * One portrait index per message, matched by position into TextureStore.story_portraits.
	 */
	int[] DialogPortraits = {14,14,14};
	
	public StoryMission53(){super(StoryId);}
	
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		boolean handled = false;	
		SetChanged(this);
		
		if( _State.SolarSystem.PKID == 4){
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal,this);
			ModalDialogNumber++;
			handled = true;		
		}
		return handled;
	}
	
	public void  serializeToDataString(){
		
		Data = "";
		Data += String.valueOf(_PlanetLandings) + ";";
		Data += String.valueOf(_LastPlanetId) + ";";
	}
	
	public void loadFromDataString(){
		
		// Needs at least two numeric fields; Integer.parseInt throws on anything else.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	public boolean ModalCallback(OnPlanetGameState planetState,int result){
		boolean handled = true;
		// Counter values 1 and 2 show those messages and at 3 the else branch runs, so this bound
		// must stay in step with the three entries of DialogMessages and DialogPortraits.
		if(ModalDialogNumber <= 2){
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal,this);
			ModalDialogNumber++;
		}
		else{
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			
			// Both unlocks go through GalacticGameState statically, before the next step is
			// activated.
			GalacticGameState.setShipUnrestricted(6);
			GalacticGameState.setShipUnrestricted(7);
			
			// Activation is immediate here, so MissionCallback only removes a mission and does not
			// move the story on.
			Activate(StoryMissionMap.get(StoryId + 1),_State);
			handled = false;
		}
		return handled;
	}
	
	public void MissionCallback(MissionBase mission){
		//Will get called when the mission is complete.
		_State.removeMission(mission);
	}
}
