/*
 * Plays a two-page dialogue on landing at planet 17, the target of story 20's mission. It then
 * activates story 22 and adds a mission to bring one unit of exotic matter to the first planet of
 * solar system 77. It registers itself under id 21 through the queued-Runnable pattern. The
 * landing fields are written to and read from Data in the same "landings;lastPlanet;" form as the
 * earlier stories.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.BringBackTheGoodsMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;

public class StoryMission21 extends StoryMissionBase
{
	int _PlanetLandings=0;
	int _LastPlanetId=-1;	
	static final int StoryId=21;
	int ModalDialogNumber=0;
	String[] DialogMessages=new String[]
	{
		"After 7 hours of trying to stealthily talk to patrons at the bar regarding the Inheritors, you are finally kicked out by the bartender. \"Look mate, the Inheritors tend to keep to themselves. Pursuit of knowledge and all that. If you show up with exotic matter you might catch somebodies attention but otherwise you are shit out of luck...\"",
		"\"Its hard stuff to get a hold of, but I hear things from time to time in my line of work. There is rumoured to be some lost within the minefield at Rana, but if you ain't up for that I heard of a strange mining operation going down in Gla space somewhere...\""
	};
	int[] DialogPortraits=new int[]{5,5};
	
	static
	{
		StoryMissionsToAdd.add(new Runnable()
		{
			
			@Override
			public void run() 
			{
				StoryMissionMap.put(StoryId, new StoryMission21());				
			}
		});
	}
	
	public StoryMission21()
	{
		super(StoryId);		
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState state) 
	{
		boolean handled=false;
		
		// Only planet 17 matters; no landing count is needed before the dialogue starts.
		if(_State.CurrentState.PlanetId==17)
		{
			SetChanged(this);
			
			// The page text is fixed at 0, and the portrait comes from the counter, which is 0 on
			// a fresh instance.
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
		// Expects the two-field form that serializeToDataString writes.
		_PlanetLandings=Integer.parseInt(stuff[0]);
		_LastPlanetId=Integer.parseInt(stuff[1]);
	}	

	public boolean ModalCallback(OnPlanetGameState state,int result)
	{
		boolean handled=false;
		
		// The landing shows page 0, the callback with the counter at 1 shows page 1, and the next
		// callback, with the counter at 2, creates the mission.
		if(ModalDialogNumber<=1)
		{
			RenderScene modal=Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			state.addModalPopup(modal, this);
			ModalDialogNumber++;
			handled=true;
		}
		else
		{
			// Story 22 is activated before the mission is built and this story deactivates.
			Activate(StoryMissionMap.get(22),_State);

			BringBackTheGoodsMission m=new BringBackTheGoodsMission(_State);
			// Uses the first planet returned for solar system 77, so that system must have at
			// least one planet or indexing element 0 throws.
			int PlanetId=Database.Instance.getPlanetsForSolarSystemId(77)[0].PKID;
			m.CreditReward=0;
			m.ItemId=ItemPropertyStore.CommodityExotic.TemplateID;
			m.NumberOfItems=1;
			m.TargetSystemId=77;
			m.TargetPlanetId=PlanetId;
			m.StoryId=StoryId;
			m.SuccessMessage="";
			// This mission carries a fail message, while its success message is empty.
			m.FailMessage="Mission Failed.";
			m.Title="Take exotic matter to Inheritors";
			m.Description="The bartender thought you might have a better chance catching the Inheritors attention if you were carrying exotic matter. He has heard there might be some at the minefield at Rana, or at a secretive mine in Gla space...";
			m.CargoManifest="Exotic Matter";
			_State.addMission(m);
			
			state.StoryMissionCallback=null;
			Deactivate(this);
			
			handled=false;
		}
		
		return handled;
	}
	
	public void MissionCallback(MissionBase mission)
	{
		// Removing the finished mission is the only effect here. Story 22 was already activated
		// when the dialogue ended.
		_State.removeMission(mission);
	}		
}
