/*
 * Summons the player back to Earth, where a three-message briefing unlocks a ship and sends them
 * to the Staid system. Landings only count while the current solar system's faction has PKID 2.
 * After two distinct landings, landing on planet 1 starts the dialogue, while landing elsewhere
 * once adds a reminder and a "Report to Earth" mission. ModalCallback advances through the
 * messages as each popup closes, then adds the transport mission to system 69, activates step 41
 * and deactivates itself. The counters and the reminder flag are saved in Data.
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

public class StoryMission40  extends StoryMissionBase
{
	static final int StoryId = 40;
	static
	{
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){ public void run()
		{ StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission40());}});
	}
	
	public StoryMission40()
	{
		super(StoryId);
	}

	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	int _ReminderDone = 0;
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean handled = false;
		// Outside systems of faction 2 nothing is counted or shown, and false is returned.
		if(_State.SolarSystem.Faction.PKID==2)
		{
			StoryMissionBase.SetChanged(this);
			if(_LastPlanetId!=_State.CurrentState.PlanetId)
				_PlanetLandings++;
			
			_LastPlanetId = _State.CurrentState.PlanetId;
			// Planet 1 is checked before the reminder, so if the count first reaches 2 on planet 1
			// the dialogue starts and the reminder is skipped.
			if(_PlanetLandings>=2 && _State.CurrentState.PlanetId==1)
			{
				// The portrait index uses ModalDialogNumber before it is incremented, so it
				// matches message 0 here.
				RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer,0);
				planetState.addModalPopup(modal, this);
				ModalDialogNumber++;
				handled = true;
			}
			else if(_PlanetLandings>=2 && _ReminderDone==0)
			{
				// reminder
				_ReminderDone = 1;
				// _ReminderDone was set to 1 just above, so this popup and the mission below are
				// added at most once, and the flag is saved with the counters.
				RenderScene modal = Utilities.constructSmallModalMessage("", "You have received a message from the Minister requesting your presence back on Earth", _State._Renderer,0);
				planetState.addModalPopup(modal);
				
		        // Points to planet 1 of system 1, the same planet that triggers the dialogue
		        // above.
		        DirectTransportMission mission = new DirectPeopleTransportMission(_State);
		        mission.StoryId = StoryId;
		        mission.ItemId = -1;
		        mission.CreditReward = 0;
		        mission.NumberOfItems = 0;
		        mission.TargetSystemId = 1;
		        mission.TargetPlanetId = 1;
		        mission.SuccessMessage = "";
		        mission.FailMessage = "";
		        mission.Title = "Report to Earth";
		        mission.Description = "You have received a message from the Minister requesting your presence back on Earth";
		
		        _State.addMission(mission);
			}
		}
		
		return handled;
	}

	@Override
	public void serializeToDataString()
	{
		// Three fields in the order landings, last planet, reminder flag, for example "4;7;1;".
		// loadFromDataString depends on this order.
		Data = "";
		Data+=_PlanetLandings+";";
		Data+=_LastPlanetId+";";
		Data+=_ReminderDone+";";
	}

	@Override
	public void loadFromDataString()
	{
		// Needs all three fields; a Data string with fewer throws on the index.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
		_ReminderDone = Integer.parseInt(stuff[2]);
	}
	
	int ModalDialogNumber = 0;
	String[] DialogMessages = 
	{
	 "The Minister of Internal Affairs is waiting for you.\n\"The Chancellor has given the go ahead and pointed us in a useful direction. There are a group of scientists working in the Staid system on a new sensor package.\"",
	 "\"We should be able to deploy such a thing in the Stuli system and hopefully detect the hyper-path. We would like you to go there and acquire the sensor package. You can find Staid on the far side of the Kanworth asteroid belt.\"",
	 "\"I am unlocking the Republic Frigate for you in case anything comes up. Good luck\""
	};
	/**
	 * Portrait index for each message, read at the same position as DialogMessages.
	 */
	int[] DialogPortraits =
	{
	12, 12, 12	
	};
	
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		boolean handled;

		// Landing shows message 0 and sets the counter to 1. Callbacks then show messages 1 and 2,
		// and at 3 the else branch finishes the step.
		if(ModalDialogNumber <= 2)
		{
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer,0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
			handled = true;
		}	
		else
		{
			// ship
			GalacticGameState.setShipUnrestricted(8);

			// The target is the first planet returned for system 69; an empty result would throw
			// here.
			int	PlanetId = Database.Instance.getPlanetsForSolarSystemId(69)[0].PKID;
			
			DirectTransportMission mission = new DirectPeopleTransportMission(_State);
	        mission.StoryId = StoryId;
	        mission.ItemId = -1;
	        mission.CreditReward = 0;
	        mission.NumberOfItems = 0;
	        mission.TargetSystemId = 69;
	        mission.TargetPlanetId = PlanetId;
	        mission.SuccessMessage = "";
	        mission.FailMessage = "";
	        mission.Title = "Meet Scientists at Staid";
	        mission.Description = "You are supposed to find the Scientists in the Staid system, on the far side of the Kanworth asteroid belt, and acquire a new type of sensor package to help find the pirate base. What a trip, you should have asked for fuel money...";
	        mission.CargoManifest = "";

	        _State.addMission(mission);

	        StoryMissionBase.Activate(StoryMissionMap.get(41), _State);

			planetState.StoryMissionCallback = null;
			StoryMissionBase.Deactivate(this);
			// Returns false after finishing, unlike the popup branch, which returns true.
			handled = false;
		}	

		return handled;
	}	
	
    @Override
    public void MissionCallback(MissionBase mission)
    {
    	// Removes a mission reported back to this step from the game state.
    	_State.removeMission(mission);
    }
}
