/*
 * Runs the opening story step, in which a passenger asks to be flown to another system.
 * OnPlanetLanding counts landings in faction 2 space and, from the fifth, opens the first dialog
 * page. ModalCallback then shows the second page and, once that is dismissed, posts a paid
 * transport mission and deactivates this step. MissionCallback clears that mission when it ends
 * and activates story step 2. Only the landing count and the last planet id are saved.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission1  extends StoryMissionBase
{
	/**
	 * Key for this step in StoryMissionMap; it is also stamped on the created mission.
	 */
	static final int StoryId = 1;
	/**
	 * Counts a landing only when the planet differs from the previous one, so landing on 3, 3,
	 * then 4 gives 2.
	 */
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	/**
	 * Number of dialog pages shown so far: 1 after the landing popup, 2 once both have been shown,
	 * which the callback treats as done.
	 */
	int ModalDialogNumber = 0;
	String[] DialogMessages =
	{
			"As you descend from your ship, ready to hit the town, you are surprised to find a young woman waiting for you, smiling a little uncertainly. \n\"Hi there, are you the captain? I hear you are quite capable and may be open to travelling around a bit. Let me introduce myself, my name is Emily Reyna and I need to get to Kaoe in the Kanworth system for a business meeting with the Caprizon Asteroid Mining Group...\"",
			"\"Asteroid mining is pretty big business, I will almost certainly have some follow-up work for you after this trip as well. I can budget a payment of 20,000 credits for the journey, you just have to make sure I get there in one piece!\n\nWhen do we leave?\""
	};
	
	public StoryMission1()
	{
		super(StoryId);
		// Marked active on construction instead of waiting for an Activate call from an earlier
		// step.
		Active = true;
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		// Only check if in faction 2 space.
		boolean modalAdded = false;
		if(_State.SolarSystem.Faction.PKID == 2)
		{
			SetChanged(this);
			// Landing twice in a row on the same planet does not advance the count.
			if(_LastPlanetId !=  _State.CurrentState.PlanetId)
				_PlanetLandings++;
			
			_LastPlanetId = _State.CurrentState.PlanetId;
		
			// If mission needs to start.
			if(_PlanetLandings >= 5 &&  _State.CurrentState.PlanetId != 9)
			{
				// Opens the first page from the fifth counted landing on, except on planet 9,
				// which is the mission's own destination.
				RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[0], DialogMessages[0], _State._Renderer, 0);
				planetState.addModalPopup(modal, this);
				ModalDialogNumber++;		
				modalAdded = true;				
			}
		}
		return modalAdded;
	}
	
	@Override
	public void serializeToDataString()
	{
		Data = "";
		// For example, 5 landings with last planet 7 gives "5;7;".
		Data += this._PlanetLandings + ";";
		Data += this._LastPlanetId + ";";
	}

	@Override
	public void loadFromDataString()
	{
		// split drops the trailing empty field, leaving exactly the two saved values.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	static
	{
		// The instance is created when this Runnable is run, not when the class loads.
		StoryMissionsToAdd.add(new Runnable()
		{
			@Override
			public void run()
			{
				StoryMissionMap.put(StoryId, new StoryMission1());
			}
		});
	}

	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		boolean modalAdded = true;
		
		// With ModalDialogNumber at 1 this shows page 1 and moves it to 2; the next callback then
		// takes the else branch.
		if(ModalDialogNumber <= 1)
		{
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[0], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);			
			ModalDialogNumber++;
		}
		else
		{
			// Finally, add the mission and make it available. 
			planetState.StoryMissionCallback = null;
			// Clears the callback and deactivates before the mission is added, so no further pages
			// open.
			Deactivate(this);
			modalAdded = false;
			
			DirectTransportMission m = new DirectPeopleTransportMission(_State);
			m.StoryId = StoryId;
			m.ItemId = 62;
			m.CreditReward = 20000;
			m.NumberOfItems = 1;
			m.TargetSystemId = 10;
			m.TargetPlanetId = 9;
			
			m.SuccessMessage = "Emily Reyna thanks you profusely and strolls out with a purpose. You have been paid " + Utilities.FormatCurrency(m.CreditReward) + " credits.";
			m.FailMessage = "";
			m.Title = "Transport Emily Reyna to Kaoe";
			m.Description = "Emily Reyna wants to get to Kaoe, the smaller planet in the Kanworth system, for a business meeting, and she is willing to pay " + Utilities.FormatCurrency(m.CreditReward) + " credits for your services.";
			m.CargoManifest = "Emily Reyna";
			
			this._State.addMission(m);
		}

		return modalAdded;
	}

	@Override
	public void MissionCallback(MissionBase mission)
	{
		// Remove from mission board and activate next mission.
		_State.removeMission(mission); 
		
		// Story step 2 starts only after this transport mission has ended.
		Activate(StoryMissionMap.get(2), _State);
	}
}
