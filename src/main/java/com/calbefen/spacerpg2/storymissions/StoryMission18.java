/*
 * Plays a four-page story dialogue when the player lands on planet 26. When the last page is
 * dismissed, it starts an attack mission with a frigate escort, and a later event from that
 * mission activates story 19. The static block queues a Runnable that registers an instance under
 * id 18. OnPlanetLanding shows the first page and passes this object as the popup's callback. Each
 * ModalCallback then shows the next page until ModalDialogNumber passes 3. MissionCallback removes
 * the mission and the escort again.
 */
package com.calbefen.spacerpg2.storymissions;

import android.graphics.PointF;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.Story18AttackChertMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.objects.Ship;

public class StoryMission18 extends StoryMissionBase
{
	static final int StoryId=18;
	/**
	 * Index of the next page to show. It also picks the portrait from DialogPortraits, so both
	 * arrays must keep the same length of 4.
	 */
	int ModalDialogNumber=0;
	String[] DialogMessages=new String[]
	{
		"You are guided to the Telk's special office and are surprised to find Lieutenant Reyna!\n\"Don't worry, I don't need you to take me on any business trips this time, I have been requested to report here due to my knowledge of the Republic as well.\"",
		"\"It is great to have you both here, but unfortunately the first mission I have to give you is not the one I wanted you here for. Our scouts have reported that the Republic are massing a fleet at Chert. They must be planning an attack on Mora territory, and we can't let that happen.\"",
		"\"We will investigate the allegations against the Morak, however without any proof I suspect the Republic may just be trying to divert our attention. We must put the protection of our citizens first, and uphold our alliance.\"",
		"\"I would ask you both to head to Chert and support the Mora navy. Destroy the Republic fleet, and ensure you both get back here safely.\n\nGood luck.\""
	};
	/**
	 * Indices into TextureStore.story_portraits, one for each entry of DialogMessages.
	 */
	int[] DialogPortraits=new int[]{1,4,4,4};
	
	static
	{
		// The instance is created only when this queued Runnable runs, not when the class loads.
		StoryMissionsToAdd.add(new Runnable()
		{
			
			@Override
			public void run() 
			{
				StoryMissionMap.put(StoryId, new StoryMission18());				
			}
		});
	}
	
	public StoryMission18()
	{
		super(StoryId);
	}
	
	public boolean OnPlanetLanding(OnPlanetGameState state)
	{
		boolean handled=false;
		
		// Any other planet returns false and leaves this story unchanged.
		if(_State.CurrentState.PlanetId==26)
		{
			SetChanged(this);
			
			// The text is always page 0, while the portrait is chosen by ModalDialogNumber. Both
			// are 0 on a fresh instance.
			RenderScene modal=Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer, 0);
			state.addModalPopup(modal, this);
			ModalDialogNumber++;
			
			handled=true;
		}
		
		return handled;
	}
	
	public void serializeToDataString()
	{
		// Nothing is saved, so after a reload ModalDialogNumber starts again at its initial 0.
		Data="";
	}
	
	public void loadFromDataString()
	{
		String[] stuff=Data.split(";");
	}	
	
	public boolean ModalCallback(OnPlanetGameState state,int result)
	{
		boolean handled=false;
		
		// The landing shows page 0 and sets the counter to 1. Callbacks then show pages 1 to 3.
		// Dismissing page 3 leaves the counter at 4, which takes the else branch.
		if(ModalDialogNumber<=3)
		{
			RenderScene modal=Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			state.addModalPopup(modal, this);
			ModalDialogNumber++;
			handled=true;
		}
		else
		{
			GalacticGameState.setMoraShipInheritorWeapons(true);
			// The escort is recorded in the saved state before the ship object is built and
			// deployed.
			_State.addEscortToCurrentState(ShipPropertyStore.SS_Frigate.TemplateID);
			_State.saveCurrentState();
			final Ship escort=ShipFactory.createShip(_State, ShipPropertyStore.SS_Frigate.TemplateID);
			escort.FactionId=0;
			// The ship's Faction is taken from the factory entry for faction 0.
			escort.Faction=GalacticGameState.ShipFactories[escort.FactionId].Faction;
			escort.IsEscort=true;
			ShipFactory.deployShip(escort,_State, new PointF(0,0), new PointF(0,0), false, 0);
			
			Story18AttackChertMission m=new Story18AttackChertMission(_State);
			m.StoryId=StoryId;
			m.CreditReward=50000;
			m.TargetSystemId=28;
			m.SecondTargetSystemId=43;
			m.TargetPlanetId=26;
			m.NumberOfShips=5;
			m.ShipTypeId=0;
			m.SuccessMessage="";
			m.FailMessage="";
			m.Title="Engage Republic Fleet at Chert";
			m.Description="The Republic is massing a fleet in the Chert system, preparing to attack Mora territory. Head to Chert immediately and support the Mora Navy.";
			m.CargoManifest="";
			_State.addMission(m);			
			// The escort is handed to the mission only after the mission has been added to the
			// state.
			m.handlePossibleEscort(escort);
			
			// Clearing the callback and deactivating end the dialogue chain, and returning false
			// reports that no further popup was queued.
			state.StoryMissionCallback=null;
			Deactivate(this);
			
			handled=false;
		}
		
		return handled;
	}
	
	public void MissionCallback(MissionBase mission)
	{
		_State.removeMission(mission);
		// Undoes the escort that was added when the mission started, then saves.
		_State.removeEscortFromCurrentState(ShipPropertyStore.SS_Frigate.TemplateID);
		_State.saveCurrentState();
	}	
	
	@Override
	public void MissionDidSomethingCallback(MissionBase mission) 
	{
		// Story 19 is activated on this notification, separately from MissionCallback.
		Activate(StoryMissionMap.get(19),_State);		
	}
}
