/*
 * Counts planet changes, and once at least two have happened a landing on planet 26 plays a
 * four-page dialogue. When it ends, story 21 is activated, 50,000 credits are added and saved,
 * ship types 2 and 1 are unrestricted, and an investigation mission is added. The landing counters
 * persist through Data as "landings;lastPlanet;". Unlike story 2, landings elsewhere only increase
 * the count and show no reminder.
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

public class StoryMission20 extends StoryMissionBase
{
	/**
	 * Counts only changes of planet, so repeated landings on one planet count once.
	 */
	int _PlanetLandings=0;
	/**
	 * -1 makes the first landing always count.
	 */
	int _LastPlanetId=-1;	
	static final int StoryId=20;
	int ModalDialogNumber=0;
	String[] DialogMessages=new String[]
	{
		"The Telk and assorted guards meet you outside your ship.\n\"I have been in contact with the Glak, and he also has had no knowledge of the Inheritor weapons. I am afraid to say the Morak has gone too far, and this underhand acquisition of weapons puts him in especially bad light given the earlier accusations against him.\"",
		"\"The Inheritors are notoriously difficult to deal with and usually want nothing to do with outsiders. To set this up must have taken a great deal of effort, over a long period of time.... too long. The Glak shares my concerns - we need to know more about how this came to be.\"",
		"\"I have asked Reyna to stay here and analyse the battle scans for additional clues. I need you to head to Inheritor space and try discover what you can, as secretly as you can. I will transfer you 50,000 credits for the trip, and I am unlocking the Blockade Runner and Cruiser ship types for you to purchase.\"",
		"\"Be warned, the Inheritors don't like trespassers, I would stay on the outskirts if I were you...\n\nGood luck.\""
	};
	int[] DialogPortraits=new int[]{4,4,4,4};
	
	static
	{
		StoryMissionsToAdd.add(new Runnable()
		{
			
			@Override
			public void run() 
			{
				StoryMissionMap.put(StoryId, new StoryMission20());				
			}
		});
	}
	
	public StoryMission20()
	{
		super(StoryId);		
	}
	
	public boolean OnPlanetLanding(OnPlanetGameState state)
	{
		boolean handled=false;
		
		SetChanged(this);
		if(_LastPlanetId!=_State.CurrentState.PlanetId)
			_PlanetLandings++;
		_LastPlanetId=_State.CurrentState.PlanetId;
		
		// Example: landing on planet 26 as the first counted landing does nothing. Landing there
		// again after visiting another planet, making the count 2, starts the dialogue.
		if(_PlanetLandings>=2&&_State.CurrentState.PlanetId==26)
		{
			// Shows page 0 and sets the counter to 1, so the callbacks continue from page 1.
			RenderScene modal=Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer, 0);
			state.addModalPopup(modal, this);
			ModalDialogNumber++;
			handled=true;
		}
		
		return handled;
	}	
	
	public void serializeToDataString()
	{
		Data="";
		Data=Data+_PlanetLandings+";";
		Data=Data+_LastPlanetId+";";
	}
	
	public void loadFromDataString()
	{
		String[] stuff=Data.split(";");
		_PlanetLandings=Integer.parseInt(stuff[0]);
		_LastPlanetId=Integer.parseInt(stuff[1]);
	}
	
	public boolean ModalCallback(OnPlanetGameState state,int result)
	{
		boolean handled=false;
		
		// Pages 1 to 3 are shown here, and dismissing page 3 (counter 4) finishes the story.
		if(ModalDialogNumber<=3)
		{
			RenderScene modal=Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			state.addModalPopup(modal, this);
			ModalDialogNumber++;
			handled=true;
		}
		else
		{
			Activate(StoryMissionMap.get(21),_State);
			// The credits are added directly to the current state and saved at once.
			_State.CurrentState.Credits+=50000;
			_State.saveCurrentState();
			
			// unlock the Blockade Runner and Cruiser ship types
			GalacticGameState.setShipUnrestricted(2);
			GalacticGameState.setShipUnrestricted(1);
			
			DirectTransportMission m=new DirectPeopleTransportMission(_State);
			m.StoryId=StoryId;
			m.ItemId=-1;
			// No item, count or reward. The mission's only content is its target, system 31 and
			// planet 17, the planet on which story 21 starts its dialogue.
			m.CreditReward=0;
			m.NumberOfItems=0;
			m.TargetSystemId=31;
			m.TargetPlanetId=17;
			m.SuccessMessage="";
			m.FailMessage="";
			m.Title="Investigate Inheritors";
			m.Description="You need to find a way to make contact with the Inheritors, and you suspect Frontier in the Mora Iln system, on the edge of SS space, may be a good place to quietly ask around...";
			m.CargoManifest="";
			_State.addMission(m);
			
			// Ends the dialogue chain and deactivates this story. The method returns false because
			// no further popup was queued.
			state.StoryMissionCallback=null;
			Deactivate(this);
			
			handled=false;
		}
		
		return handled;
	}
	
	public void MissionCallback(MissionBase mission)
	{
		// The mission added above gives no further story effect here; it is only removed.
		_State.removeMission(mission);
	}	
}
