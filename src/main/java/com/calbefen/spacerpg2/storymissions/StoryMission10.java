/*
 * Runs a story step that sends the player as an envoy to a distant system. After three counted
 * landings in any system other than 33, a two-page dialog opens. Closing the last page pays 20,000
 * credits straight away and posts an unpaid travel mission to planet 18 in system 33. It then
 * activates story step 11 and deactivates this step. The landing count and the last planet id are
 * saved, in the same format as step 1.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission10 extends StoryMissionBase
{
	static final int StoryId = 10;
	int ModalDialogNumber = 0;
	/**
	 * Advances only on a landing on a planet other than the previous one.
	 */
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	String[] DialogMessages =
	{
			"As you attempt to make a beeline straight for the bar, you are interrupted by a transmission from Admiral Kuefer.\n\"We have processed the scan data you managed to retrieve, and combined with the information Lieutenant Reyna managed to gather, we think an all out war now would do far more damage than good.\"",
			"\"We should be trying to disengage for the benefit of both sides, but the Morak, King of the Mora Kingdom, has requested an envoy visit him to explain our lack of support. Due to your extensive knowledge of the Republic, we are sending you. Head west to Moratia, lets see what he has to say. I will transfer you 20,000 credits for the trip.\""
	};
	
	/**
	 * Portrait index for each page; both pages use portrait 2.
	 */
	int[] DialogPortraits = new int[] { 2, 2 };
	
	public StoryMission10()
	{
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		// Marks the step as changed on every landing, because the counters may have moved.
		SetChanged(this);
		boolean modalAdded = false;
		if(_LastPlanetId !=  _State.CurrentState.PlanetId)
			_PlanetLandings++;
		
		_LastPlanetId = _State.CurrentState.PlanetId;
			
		// If mission needs to start.
		if(_PlanetLandings >= 3 &&  _State.SolarSystem.PKID != 33)
		{
				SetChanged(this);
								
				// ModalDialogNumber is 0 here on the first trigger, so this shows page 0 with its
				// portrait.
				RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[ DialogPortraits[ModalDialogNumber] ], DialogMessages[0], _State._Renderer, 0);
						
				planetState.addModalPopup(modal, this);
				ModalDialogNumber++;		
				
				modalAdded = true;				
			}
		
		return modalAdded;
	}
	
	@Override
	public void serializeToDataString()
	{
		Data = "";
		Data += this._PlanetLandings + ";";
		Data += this._LastPlanetId + ";";
	}

	@Override
	public void loadFromDataString()
	{
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	static
	{
		StoryMissionsToAdd.add(new Runnable()
		{
			@Override
			public void run()
			{
				StoryMissionMap.put(StoryId, new StoryMission10());
			}
		});
	}

	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		boolean modalAdded = true;		
				
		if(ModalDialogNumber <= 1)
		{
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber] ], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);			
			ModalDialogNumber++;
		}
		else
		{
			// The payment is given here, up front, which is why the mission below has a
			// CreditReward of 0.
			_State.CurrentState.Credits += 20000;
			// The state is saved right after the credits are added.
			_State.saveCurrentState();
			// Finally, add the mission and make it available. 
			// Make trip mission to seek audience with the Morak.
			DirectTransportMission m = new DirectPeopleTransportMission(_State);
			m.StoryId = StoryId;
			// An ItemId of -1 and NumberOfItems of 0 make this a trip with no cargo.
			m.ItemId = -1;
			m.CreditReward = 0;
			m.NumberOfItems = 0;
			// This is system 33, the same one excluded from the trigger, so the popup does not
			// open once the player has arrived there.
			m.TargetSystemId = 33;
			m.TargetPlanetId = 18;
			
			m.SuccessMessage = "";
			m.FailMessage = "";
			m.Title = "Seek an audience with the Morak";
			m.Description = "Head to the Moratia system and seek an audience with the Morak regarding the war.";
			m.CargoManifest = "";
			_State.addMission(m);
			
			// Activate next mission.
			Activate(StoryMissionMap.get(11), _State);
			
			// finish this one
			planetState.StoryMissionCallback = null;
			// Deactivates after step 11 is activated, so the next step is already live when this
			// one ends.
			Deactivate(this);
			
			modalAdded = false;
		}

		return modalAdded;
	}

	@Override
	public void MissionCallback(MissionBase mission)
	{
		// Remove from mission board.
		_State.removeMission(mission); 
	}
}
