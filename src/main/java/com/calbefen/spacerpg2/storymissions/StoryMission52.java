/*
 * Gives the frigate assignment in two portrait messages and then turns it into a
 * Story52DisableShipMission. OnPlanetLanding counts landings in faction 2 systems and, from the
 * second counted landing on, shows message 0 when the system PKID is 4. Each ModalCallback shows
 * the next message until the counter passes 1, then deactivates this step and adds the mission.
 * When that mission reports back through MissionCallback, story mission 53 is activated.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.Story52DisableShipMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipPropertyStore;

public class StoryMission52 extends StoryMissionBase{
	static final int StoryId = 52;
	
	static {StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){public void run(){
		   StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission52());
       }});}
	
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = {
"\"My agents have identified an SS ship that was nearby when the attack happened. It regularly patrols around the Chert system and would probably have been made aware of anything unusual or been used as a relay for emergency messages if pirates really did attack. I want you to take it out.\"",		
"\"It is an SS frigate in the Chert system, and I have identified weak spots for your targetting computers - you need to bring it down to within an inch of its life to disable it. Do not destroy it. Disable it, board it, and retrieve it's logs and sensor info. Good luck.\"",
};
	int[] DialogPortraits = {14,14};
	
	public StoryMission52(){super(StoryId);}
	
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		boolean handled = false;
		if( _State.SolarSystem.Faction.PKID == 2){
			SetChanged(this);
			// A landing counts only when the planet differs from the previous one: landing on
			// planet 3, again on 3, then on 5 gives counts 1, 1, 2.
			if(_LastPlanetId != _State.CurrentState.PlanetId)_PlanetLandings++;
			_LastPlanetId = _State.CurrentState.PlanetId;		
			// Counting happens first, so the landing that reaches 2 can trigger the message itself
			// if it is in system 4; earlier faction 2 landings elsewhere only add to the count.
			if(_PlanetLandings >= 2 && _State.SolarSystem.PKID == 4){
				RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[0], _State._Renderer, 0);
				planetState.addModalPopup(modal,this);
				ModalDialogNumber++;
				handled = true;		
			}
		}
		return handled;
	}
	
	public void  serializeToDataString(){
		
		Data = "";
		Data += String.valueOf(_PlanetLandings) + ";";
		Data += String.valueOf(_LastPlanetId) + ";";
	}
	
	public void loadFromDataString(){
		
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	public boolean ModalCallback(OnPlanetGameState planetState,int result){
		boolean handled = true;
		// After the landing popup the counter is 1, so this shows message 1 and raises it to 2;
		// the next call takes the else branch.
		if(ModalDialogNumber <= 1){
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal,this);
			ModalDialogNumber++;
		}
		else{
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			
			// Tagged with StoryId so its completion comes back to this step; it targets system 28
			// planet 4 with system 4 as the second target, and pays 50000 credits.
			Story52DisableShipMission m = new Story52DisableShipMission(_State);
			m.NumberOfShips = 2;
			m.ShipTypeId = ShipPropertyStore.SS_Frigate.TemplateID;
			m.StoryId = StoryId;
			m.CreditReward = 50000;
			m.TargetSystemId = 28;
			m.TargetPlanetId = 4;
			m.SecondTargetSystemId = 4;
			m.Title = "Disable SS Frigate at Chert";
			m.Description = "The Chancellor has identified weak spots for your targetting computers on a frigate in the chert system that should have the information we need - you need to bring it down to within an inch of its life to disable it. Do not destroy it. Disable it, board it, and retrieve it's logs and sensor info.";
			m.SuccessMessage = "An aid congratulates you, and hands you a 50,000 credit chip. They will analyse the data and it will be ready shortly...";
			_State.addMission(m);
			
			handled = false;
		}
		return handled;
	}
	
	public void MissionCallback(MissionBase mission){
		//Will get called when the mission is complete.
		_State.removeMission(mission);
		
		// StoryId + 1 is 53, the analysts' report.
		Activate(StoryMissionMap.get(StoryId + 1),_State);
	}
}
