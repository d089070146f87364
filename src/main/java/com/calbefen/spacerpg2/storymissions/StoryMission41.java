/*
 * Plays a four-message scene with the scientists on any landing in system 69, then hands out a
 * pirate mission against two Inheritor corvettes. OnPlanetLanding shows the first message, and
 * ModalCallback shows the rest as each popup closes, then creates the mission and deactivates this
 * step. Step 42 is activated from MissionDidSomethingCallback, not at the end of the dialogue, so
 * the story moves on only when the mission calls back. The landing counters are written to and
 * read from Data but are not changed in this class.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.PirateMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.models.Database;

public class StoryMission41 extends StoryMissionBase
{
	static final int StoryId = 41;
	static
	{
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){ public void run()
		{ StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission41());}});
	}
	
	public StoryMission41()
	{
		super(StoryId);
	}

	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean handled = false;
		// Only system 69 matters. Any landing there, on any planet, starts the dialogue from
		// message 0.
		if(_State.SolarSystem.PKID!=69)
			return false;

		// No landing count is checked, so this fires on every landing in system 69 while the step
		// is active.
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
		// Expects two numeric fields, in the order serializeToDataString writes them.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	int ModalDialogNumber = 0;
	String[] DialogMessages = 
	{
	 "You follow the instructions to a quiet, average looking building, and find the scientists inside trying to look casual.\n\"Ah hello. Yes. We hate Inheritors. Yes. Just scientists doing anti-Inheritor research and all that...\"",
	 "When you explain your intentions they drop the facade, if you could even call their pitiful attempts such a thing.\n\"Look, we have to be careful. Everybody around here hates the Inheritors. If they found out we study them, even admire them, we would be slaughtered!\"",
	 "\"We have been trying to collect and use Inheritor tech for research, but unfortunately the device isn't ready. We need more data. For all their talk, these people rarely seem to win a fight against the Inheritors and so we get precious little wreckage to work off! If you could bring us back some though...\"",
	 "\"No no, don't worry. We have our eyes on two smaller ships, not the big ones, jeez! Just two corvettes - they have been patrolling around the Sabik system lately. If you can destroy them and bring us back the goods, we can probably sort you out!\""
	};
	int[] DialogPortraits =
	{
	13, 13, 13, 13	
	};
	
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		boolean handled = true;

		// Messages 1 to 3 come from callbacks; with the counter at 4 the else branch builds the
		// mission.
		if(ModalDialogNumber <= 3)
		{
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer,0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
		}	
		else
		{
	        PirateMission mission = new PirateMission(_State);

			// First planet of system 69, used as the mission's TargetPlanetId next to
			// SecondTargetSystemId 69.
			int	PlanetId = Database.Instance.getPlanetsForSolarSystemId(69)[0].PKID;

			mission.CreditReward = 0;
			// Two corvettes to be fought in system 74, with two Special items as cargo. The
			// wreckage goes back to system 69.
			mission.NumberOfShips = 2;
			mission.ShipTypeId = ShipPropertyStore.Inheritor_Corvette.TemplateID;
			mission.SecondTargetSystemId = 69;
			mission.TargetPlanetId = PlanetId;
			mission.TargetSystemId = 74;
			mission.StoryId = StoryId;
			mission.DelayedAttack = true;
			mission.ItemId = ItemPropertyStore.Special.TemplateID;
			mission.ItemDescription = "Special Wreckage";
			mission.CargoManifest = mission.ItemDescription;
			mission.NumItems = 2;
			mission.Title = "Acquire Special Wreckage.";
			mission.Description = "Two Inheritor Corvettes have been scouting out the Sabik system and the Scientists want their wreckage... destroy them and return the wreckage to the scientists in the Staid system.";
			mission.SuccessMessage = "";
			
			_State.addMission(mission);
			
			planetState.StoryMissionCallback = null;
			StoryMissionBase.Deactivate(this);
			// Returns false after finishing, as the final branch in StoryMission40 does.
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

    @Override
    public void MissionDidSomethingCallback(MissionBase mission)
    {
   	    // Each call activates step 42, so the story advances through the pirate mission's callback
   	    // rather than through a landing.
   	    StoryMissionBase.Activate(StoryMissionMap.get(42), _State);
    }
}
