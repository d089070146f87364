/*
 * Plays the ending after the player lands on Moratia, planet 18: five messages with fades, a
 * reward, and the switch back to peace. OnPlanetLanding shows message 0, and each later
 * ModalCallback handles the current ModalDialogNumber in its own branch. The branch for 4 turns
 * off Mora ship colouring and Inheritor weapons and makes friends of the faction pairs that
 * StoryMission31 made enemies. It also regenerates map information and marks the story finished.
 * One more callback resets the counter, clears the modal and deactivates the step.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Faction;

public class StoryMission32 extends StoryMissionBase
{
	static final int StoryId = 32;
	
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;

	
	
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[]
			{
	"You lead a company of soldiers through the complex towards the Morak's throne room. The place is completely deserted, despite being untouched by the fight in the skies above. Something doesn't feel right at all.",
	"You gasp as you enter the main throne room and see the Morak, dead. He looks surprised. He also looks a little rotten - he must have been dead well over a week.\nThe Tel soldiers around you waste no time, and immediately poor petrol everywhere to set the place alight...",
	"\"...You didn't see anything unusual here...\"",
	"In his little room, carefully crafted to seem modest, the Telk signed a decree allowing his scientists to reverse engineer the seized Inheritor weapons.\nHe then signs another, agreeing to act as ruler of the Mora Kingdom until the new King comes of age...\n\nThe Telk permits himself a smile.",
	"Everything was going according to plan."
			
			};
	/**
	 * Portrait per message; the -1 for message 0 is unused because that message goes through the
	 * no-image builder.
	 */
	int[] DialogPortraits = new int[]	{	-1, 					9, 							11, 										4,										10  };

	static
	{		
		StoryMissionsToAdd.add(new Runnable() { @Override public void run() { StoryMissionMap.put(StoryId, new StoryMission32()); } } );
	}

	
	public StoryMission32()
	{
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState gs)
	{
		// Moratia
		if (_State.CurrentState.PlanetId == 18)
		{
			SetChanged(this);
			
			RenderScene modal = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
			gs.addModalPopup(modal, this);
			// dontClearModal is set after every popup added with addModalPopup; the two
			// fade-to-black popups leave it untouched.
			gs.dontClearModal = true;
			ModalDialogNumber++;

		}
		else
		{
			return false;
		}
		
		return true;
	}

	@Override
	public void serializeToDataString()
	{
		Data = "";
		
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}

	@Override
	public void loadFromDataString()
	{
		String[] stuff = Data.split(";");
		
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}

	@Override
	public boolean ModalCallback(OnPlanetGameState gs, int id)
	{
		if (ModalDialogNumber == 1)
		{
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			gs.addModalPopup(modal, this);
			gs.dontClearModal = true;
			ModalDialogNumber++;
		}
		else if (ModalDialogNumber == 2)
		{
			// The 250,000 credit reward is saved before message 2 is shown with a fade to black.
			_State.CurrentState.Credits += 250000;
			_State.saveCurrentState();
			
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			gs.addModalPopupFadeToBlack(modal, this);
			ModalDialogNumber++;
		}
		else if (ModalDialogNumber == 3)
		{
			// Messages 3 and 4 pass an extra 1.0f to the builder, unlike messages 0 to 2.
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber], _State._Renderer, 0, 1.0f);
			gs.addModalPopup(modal, this);
			gs.dontClearModal = true;
			ModalDialogNumber++;
		}
		else if (ModalDialogNumber == 4)
		{
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber], _State._Renderer, 0, 1.0f);
			gs.addModalPopupFadeToBlack(modal, this);
			ModalDialogNumber++;
			
			
			// Mora ships no longer spawn coloured or with Inheritor weapons
			GalacticGameState.setMoraShipColoured(false);
			GalacticGameState.setMoraShipInheritorWeapons(false);
			
			
			// Each becomeFriendsWith call matches a becomeEnemiesWith call in StoryMission31, and
			// every faction is saved after its change.
			Faction f = GalacticGameState.ShipFactories[0].Faction;
			f.becomeFriendsWith(6);
			Database.Instance.saveFaction(f);
			
			f = GalacticGameState.ShipFactories[5].Faction;
			f.becomeFriendsWith(1);
			f.becomeFriendsWith(3);
			Database.Instance.saveFaction(f);
			
			f = GalacticGameState.ShipFactories[2].Faction;
			f.becomeFriendsWith(6);
			Database.Instance.saveFaction(f);
			
			
			// Regenerate map information after the faction changes
			
			_State.generateMapInformation();
			
			
			// Sets the story-finished flag only after the factions and map information are
			// updated.
			GalacticGameState.setPlayerFinishedStory(true);
			
			// Second increment in this branch, so the counter goes from 4 to 6. Any value outside
			// 1 to 4 falls into the closing branch, so the next callback ends the chain.
			ModalDialogNumber++;
		}
		else
		{
			// The counter returns to 0 and the modal is cleared explicitly before the step
			// deactivates and returns false.
			ModalDialogNumber = 0;
			gs.clearModal();
			gs.StoryMissionCallback = null;
			Deactivate(this);
			return false;
		}
		
		return true;
	}

	@Override
	public void MissionCallback(MissionBase mission)
	{
		// This step posts no mission of its own; the callback only removes whatever mission it
		// receives.
		_State.removeMission(mission);
	}
}
