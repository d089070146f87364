/*
 * Starts the Hopestan defence: after the second counted landing in faction 2 territory outside
 * system PKID 4, one portrait message is shown. Dismissing it deactivates this step and queues
 * three enemy AttackMissions and three Republic ReinforcementMissions, all aimed at system 8
 * planet 1. Only the battleship attack carries a title, description and reward; the others are
 * marked HiddenFromMenu. MissionCallback removes each finished mission it is given and activates
 * story mission 55.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.AttackMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.ReinforcementMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipPropertyStore;

public class StoryMission54 extends StoryMissionBase{
	static final int StoryId = 54;
	
	static {StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){public void run(){
		   StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission54());
       }});}
	
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = {
"You receive a transmission from the Chancellor himself.\n\"Looks like the Mora are forming a retaliatory strike against us, in response to your disabling of their scout ship. Get to Hopestan immediately and defend it at all costs!\"",
	};
	int[] DialogPortraits = {14,14};
	
	public StoryMission54(){super(StoryId);}

	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		boolean handled = false;
		if( _State.SolarSystem.Faction.PKID == 2){
			SetChanged(this);
			// Repeat landings on the same planet are not counted, as in step 52.
			if(_LastPlanetId != _State.CurrentState.PlanetId)_PlanetLandings++;
			_LastPlanetId = _State.CurrentState.PlanetId;		
			// Unlike step 52 the system must not be PKID 4; landings on planets 2 and then 6 of
			// other faction 2 systems give a count of 2 and show the message on the second.
			if(_PlanetLandings >= 2 && _State.SolarSystem.PKID != 4){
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
		
		// Reads back the two fields in the order serializeToDataString writes them.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	public boolean ModalCallback(OnPlanetGameState planetState,int result){
		boolean handled = true;
		// OnPlanetLanding leaves the counter at 1, so the first callback already takes the else
		// branch.
		if(ModalDialogNumber <= 0){
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal,this);
			ModalDialogNumber++;
		}
		else{
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			
			// First enemy wave: three battleships with no delay that attack the player at once,
			// tagged with StoryId and paying 50000 credits.
			AttackMission m = new AttackMission(_State);
			m.DelayedAttack = false;
			m.NumberOfShips = 3;
			m.ShipTypeId = ShipPropertyStore.SS_Battleship.TemplateID;
			m.StoryId = StoryId;
			m.CreditReward = 50000;
			m.TargetSystemId = 8;
			m.TargetPlanetId = 1;
			m.SecondTargetSystemId = 1;
			m.Title = "Defend Hopestan from the Mora attack";
			m.Description = "The Mora state is mounting an attack on Hopestan in response to your disabling of their ship. Defend Hopestan immediately and then return to Earth.";
			m.SuccessMessage = "An aid congratulates you, and hands you a 50,000 credit chip. People beam at you throughout the starport. You feel like a hero...";
			m.AttackPlayerImmediately = true;
			_State.addMission(m);
			
			// The cruiser and frigate waves share the same target and StoryId but give no reward
			// and no menu entry.
			AttackMission m1 = new AttackMission(_State);
			m1.DelayedAttack = false;
			m1.NumberOfShips = 3;
			m1.ShipTypeId = ShipPropertyStore.SS_Cruiser.TemplateID;
			m1.StoryId = StoryId;
			m1.CreditReward = 0;
			m1.TargetSystemId = 8;
			m1.TargetPlanetId = 1;
			m1.SecondTargetSystemId = 1;
			m1.Title = ""; 
			m1.Description = "";
			m1.HiddenFromMenu = true;
			_State.addMission(m1);
			
			AttackMission m2 = new AttackMission(_State);
			m2.DelayedAttack = false;
			m2.NumberOfShips = 2;
			m2.ShipTypeId = ShipPropertyStore.SS_Frigate.TemplateID;
			m2.StoryId = StoryId;
			m2.CreditReward =0;
			m2.TargetSystemId =8;
			m2.TargetPlanetId = 1;
			m2.SecondTargetSystemId = 1;
			m2.Title = "";
			m2.Description = "";
			m2.HiddenFromMenu = true;
			_State.addMission(m2);
			
			// Allied support at the same planet: two cruisers, two gunships and one battleship,
			// split over three hidden missions with empty texts.
			ReinforcementMission rmission = new ReinforcementMission(_State); 
			rmission.NumberOfShips = 2;
			rmission.ShipTypeId = ShipPropertyStore.Republic_Cruiser.TemplateID; 
			rmission.TargetPlanetId = 1;
			rmission.TargetSystemId = 8; 
			rmission.Title = "";
			rmission.Description = ""; 
			rmission.SuccessMessage = ""; 
			rmission.HiddenFromMenu = true;
			_State.addMission(rmission);
			
			ReinforcementMission rmission1 = new ReinforcementMission(_State); 
			rmission1.NumberOfShips = 2;
			rmission1.ShipTypeId = ShipPropertyStore.Republic_Gunship.TemplateID; 
			rmission1.TargetPlanetId = 1;
			rmission1.TargetSystemId = 8; 
			rmission1.Title = "";
			rmission1.Description = ""; 
			rmission1.SuccessMessage = ""; 
			rmission1.HiddenFromMenu = true;
			_State.addMission(rmission1);
			
			ReinforcementMission rmission2 = new ReinforcementMission(_State); 
			rmission2.NumberOfShips = 1;
			rmission2.ShipTypeId = ShipPropertyStore.Republic_Battleship.TemplateID; 
			rmission2.TargetPlanetId = 1;
			rmission2.TargetSystemId = 8; 
			rmission2.Title = "";
			rmission2.Description = ""; 
			rmission2.SuccessMessage = ""; 
			rmission2.HiddenFromMenu = true;
			_State.addMission(rmission2);
			
			// Returns false so the caller knows no further popup was queued.
			handled = false;
		}
		return handled;
	}
	
	public void MissionCallback(MissionBase mission){
		//Will get called when the mission is complete.
		_State.removeMission(mission);
		
		// StoryId + 1 is 55, the Telk meeting.
		Activate(StoryMissionMap.get(StoryId + 1),_State);
	}
}
