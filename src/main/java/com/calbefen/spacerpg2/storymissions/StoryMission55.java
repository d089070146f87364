/*
 * Sends the player to meet the Telk: landing in a system whose PKID is 1 shows one portrait
 * message. Dismissing it adds a people-transport mission to system 43 planet 26, makes the first
 * ship factory's faction friends with faction 3, saves that faction and activates story mission
 * 56. The next step is activated at once rather than on mission completion, so MissionCallback
 * only removes the finished mission.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Faction;

public class StoryMission55 extends StoryMissionBase{
	static final int StoryId = 55;
	
	static {StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){public void run(){
		   StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission55());
       }});}
	
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = {
"\"The Senate have contacted the Telk, King of the central Tel State, and informed him of our discovery. Surprisingly he seems very level-headed, and wants a representative to meet with him. Head to their capital, the Telessa system, and see what he has to say. Stay clear of Mora territory....\"",
};
	int[] DialogPortraits = {14};
	
	public StoryMission55(){super(StoryId);}
	
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		// Starts true and is reset to false in the else branch, so true means a popup was queued.
		boolean handled = true;
		SetChanged(this);
		
		if( _State.SolarSystem.PKID == 1){
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal,this);
			ModalDialogNumber++;
		}
		else{handled = false;}
		return handled;
	}
	
	public void  serializeToDataString(){
		
		Data = "";
		Data += String.valueOf(_PlanetLandings) + ";";
		Data += String.valueOf(_LastPlanetId) + ";";
	}
	
	public void loadFromDataString(){
		
		// Same two-field format as the other story steps; fewer than two fields makes the second
		// read throw.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	public boolean ModalCallback(OnPlanetGameState planetState,int result){
		boolean handled;
		// The landing popup has already raised the counter to 1, so the first callback closes the
		// step.
		if(ModalDialogNumber <= 0){
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal,this);
			ModalDialogNumber++;
			handled = true;
		}
		else{
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			
			// Declared as DirectTransportMission but built as the people variant; the cargo fields
			// are set to -1 and 0, and the reward and message texts are empty.
			DirectTransportMission m = new DirectPeopleTransportMission(_State);
			m.StoryId = StoryId;
			m.ItemId = -1;
			m.CreditReward = 0;
			m.NumberOfItems = 0;
			m.TargetSystemId = 43;
			m.TargetPlanetId = 26;
			m.SuccessMessage ="";
			m.FailMessage ="";
			m.Title = "Meet the Telk to discuss the situation";
			m.Description ="The Senate contacted the Telk, King of the Tel State, regarding the Mora State's treacherous way to start the war, and the Telk wants to discuss things with a representative. Head to Telessa to see what he has to say...";
			_State.addMission(m);
			
			// The faction is reached through the first entry of GalacticGameState.ShipFactories,
			// changed in memory, then written with Database.Instance.saveFaction.
			Faction faction = GalacticGameState.ShipFactories[0].Faction;
			faction.becomeFriendsWith(3);
			Database.Instance.saveFaction(faction);
			
			// StoryId + 1 is 56, activated in the same call that adds the transport mission.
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
