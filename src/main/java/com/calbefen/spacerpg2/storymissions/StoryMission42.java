/*
 * Ends the scientists' arc: a landing anywhere in system 69 shows two messages, then gives a paid
 * transport mission back to Earth. OnPlanetLanding opens message 0, and ModalCallback opens
 * message 1 when that popup closes. On the next call it adds the mission, activates step 43 and
 * deactivates this step. The landing counters go through Data as in the other steps but are not
 * changed here.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission42 extends StoryMissionBase
{
	static final int StoryId = 42;
	static
	{
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){ public void run()
		{ StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission42());}});
	}
	
	public StoryMission42()
	{
		super(StoryId);
	}

	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean handled = false;
		// Only system 69 triggers. Every landing there while the step is active starts the
		// dialogue again at message 0.
		if(_State.SolarSystem.PKID!=69)
			return false;

		// Sets ModalDialogNumber to 1, so the first callback shows message 1 and the second
		// reaches the else branch.
		RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer,0);
		planetState.addModalPopup(modal, this);
		ModalDialogNumber++;
		handled = true;
		
		return handled;
	}

	@Override
	public void serializeToDataString()
	{
		Data = "";
		Data+=_PlanetLandings+";";
		Data+=_LastPlanetId+";";
	}

	@Override
	public void loadFromDataString()
	{
		// Expects two numeric fields; fewer, or a non-numeric one, throws.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	int ModalDialogNumber = 0;
	String[] DialogMessages = 
	{
	 "\"Great work, you survived! And with the goods! You are doing a damn well better job than these other fools operating out of here!\". The scientist entertains you with stories of how countless fools have died trying to fight Inheritor battleships while the other scientists finish the sensor package.",
	 "\"Ok, here it is. Setting it up in the system might take a while, I would recommend having one ship deploy it and say, 40 ships defending it. Its priceless tech after all, and those pirates are a nasty bunch. Good luck!\""
	};
	int[] DialogPortraits =
	{
	13, 13	
	};
	
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		boolean handled = true;

		// The counter is 1 on the first callback and 2 on the second, which falls through to
		// mission creation.
		if(ModalDialogNumber <= 1)
		{
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer,0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
		}	
		else
		{
	        // Carries one item 62 to planet 1 of system 1 and pays 30000 credits.
	        DirectTransportMission mission = new DirectPeopleTransportMission(_State);
	        mission.StoryId = 1;
	        mission.ItemId = 62;
	        mission.CreditReward = 30000;
	        mission.NumberOfItems = 1;
	        mission.TargetSystemId = 1;
	        mission.TargetPlanetId = 1;
	        mission.SuccessMessage = "";
	        mission.FailMessage = "";
	        mission.Title = "Report back to Earth";
	        mission.Description = "You have acquired the sensor package, report back to Earth to find out what the plan is.";
	        mission.CargoManifest = "Special Sensor Package";

			_State.addMission(mission);
			
	        // Step 43 is activated before this step detaches and deactivates itself.
	        StoryMissionBase.Activate(StoryMissionMap.get(43), _State);

			planetState.StoryMissionCallback = null;
			StoryMissionBase.Deactivate(this);
			// Returns false after finishing, like the final branches of steps 40 and 41.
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
