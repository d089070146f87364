/*
 * Runs a story step that waits for the player to come back to planet 10, plays a short dialogue
 * there and branches the story on a yes/no choice. OnPlanetLanding counts landings on distinct
 * planets. After at least two it opens the first popup at planet 10, and once six are reached
 * elsewhere it shows a reminder. ModalCallback is called back as each story popup closes and walks
 * ModalDialogNumber through the messages. The choice popup's answer then decides which transport
 * mission is added, how one faction's relations change and which story step runs next. The landing
 * counters survive saves through the semicolon-separated Data string.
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
import com.calbefen.spacerpg2.models.Faction;

public class StoryMission4  extends StoryMissionBase
{
	/**
	 * Key under which the static block registers the instance in StoryMissionMap; it is also
	 * stamped on the missions created in ModalCallback.
	 */
	static final int StoryId = 4;
	/**
	 * The instance is not built here: a Runnable is queued in StoryMissionsToAdd, and only when it
	 * runs is a new instance put into StoryMissionMap.
	 */
	static
	{
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable(){ public void run()
		{ StoryMissionBase.StoryMissionMap.put(new Integer(StoryId), new StoryMission4());}});
	}
	
	public StoryMission4()
	{
		super(StoryId);
	}

	/**
	 * Counts landings on a planet different from the previous one, so landing twice in a row on
	 * the same planet counts once.
	 */
	int _PlanetLandings = 0;
	/**
	 * Planet of the previous landing, compared on each landing to decide whether to count it.
	 */
	int _LastPlanetId = -1;
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean handled = true;
		// Called on every landing, before any branch, because the counters below change even when
		// no popup is shown.
		StoryMissionBase.SetChanged(this);
		if(_LastPlanetId!=_State.CurrentState.PlanetId)
			_PlanetLandings++;

		_LastPlanetId = _State.CurrentState.PlanetId;
		
		// The planet 10 check comes first. Once two distinct landings are counted, arriving at
		// planet 10 starts the dialogue however high the count is.
		if(_PlanetLandings>=2 && _State.CurrentState.PlanetId==10)
		{
			// Shows DialogMessages[0] and sets ModalDialogNumber to 1, so the first ModalCallback
			// continues with message 1.
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[0], DialogMessages[0], _State._Renderer,0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
		}
		else if(_PlanetLandings>=6 && _State.CurrentState.PlanetId!=10)
		{
			// reminder
			_PlanetLandings = 2;
			// The count was just reset to 2, so the next reminder needs four more distinct
			// landings: 6 becomes 2, then 3, 4, 5, and at 6 it reminds again. The popup is added
			// without passing this, unlike the story popups.
			RenderScene modal = Utilities.constructSmallModalMessage("Reminder","Emily Reyna is probably expecting you back in the Dunridge system...",_State._Renderer);
			planetState.addModalPopup(modal);
		}
		else
			handled = false;

		// Reports whether either popup was queued.
		return handled;
	}

	@Override
	public void serializeToDataString()
	{
		// Rebuilds Data from scratch as "landings;lastPlanet;", for example "3;10;".
		// loadFromDataString reads the fields back by position, so the order must match in both
		// methods.
		Data = "";
		Data+=_PlanetLandings+";";
		Data+=_LastPlanetId+";";
	}

	@Override
	public void loadFromDataString()
	{
		// Needs at least two numeric fields, or the index or Integer.parseInt throws.
		// ModalDialogNumber is not part of the string, so it starts at 0 after loading.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	/**
	 * Index of the next message, shared between OnPlanetLanding and ModalCallback.
	 */
	int ModalDialogNumber = 0;
	String[] DialogMessages = 
	{
	 "Strolling away from your ship in the star port, at first you are too busy day-dreaming of epic starships to notice the distant sounds of blaster fire. Suddenly Reyna comes sprinting out of side passage, bounces off some poor mechanic, and gaps it toward your spaceship yelling \"GO GO GO\". Your confusion is broken by the site of 10 or so armed guards chasing after her and you scramble back onto your ship as well.",
	 "\"As you can see, I haven't been entirely honest with you\" Reyna says sadly, \"The truth is, I am a spy for the Sovereign States and unfortunately my cover has been blown at this rather inopportune time. We will soon be surrounded by Republic soldiers and I will be.... detained.\nMy life is in your hands, I know it is a lot to ask for you to turn against the Republic, but will you help me?",
	 "\"Thank you, I am deeply in your debt. The Republic at large won't have caught on yet, we should be able to make it to Cadas I in the Tel Tunda system.\n\nLets get out of here!\"",
	 "Armed guards escort Emily Reyna off your ship, and she does not look back. The lead officer nods once at you respectfully, and hands you an official document.\nYou have been summoned to Earth."
	};
	
	/**
	 * Called after each popup that was given this as its callback. The result argument is not
	 * read; the branch comes from the inherited Choice field.
	 */
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		boolean handled = false;

		// At 1 this shows message 1 as a choice popup and moves to 2, so the next callback takes
		// the branch below.
		if(ModalDialogNumber <= 1)
		{
			RenderScene modal = Utilities.constructStoryChoiceModalMessage(TextureStore.story_portraits[0], DialogMessages[ModalDialogNumber], _State._Renderer);
			planetState.addModalChoicePopup(modal, this);
			ModalDialogNumber++;
			handled = true;
		}	
		else if(ModalDialogNumber == 2)
		{
			// Choice, a base-class field, selects between taking Reyna to Cadas I (true) and the
			// summons to Earth (false).
			if(Choice)
			{
				RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[0], DialogMessages[2], _State._Renderer,0);
				planetState.addModalPopup(modal, this);
				ModalDialogNumber++;
				
				// mission
		        {
		        	// People transport to planet 24 in system 42, carrying one item 62 with no
		        	// credit reward.
		        	DirectTransportMission mission = new DirectPeopleTransportMission(_State);
		        	mission.StoryId = StoryId;
		        	mission.ItemId = 62;
		        	mission.CreditReward = 0;
		        	mission.NumberOfItems = 1;
		        	mission.TargetSystemId = 42;
		        	mission.TargetPlanetId = 24;
		        	mission.SuccessMessage = "You are starting to realise just how huge a step you have taken, and it is making you lightheaded...";
		        	mission.FailMessage = "";
		        	mission.Title = "Transport Emily Reyna to Cadas I";
		        	mission.Description = "You have decided to save Emily Reyna's life, an act that will likely see you exiled from the Republic. You need to get to Cadas I in the Tel Tunda system.";
		            mission.CargoManifest = "Emily Reyna";
		
		        	_State.addMission(mission);
		        	
		        	// Relation changes apply to the faction of ShipFactories[2] and are saved
		        	// before generateMapInformation runs.
		        	Faction faction;
					faction = GalacticGameState.ShipFactories[2].Faction;
					faction.becomeEnemiesWith(2);
		        	faction.becomeFriendsWith(1);			
		        	faction.becomeFriendsWith(6);			
		            Database.Instance.saveFaction(faction);
		            
		            _State.generateMapInformation();
		            // Hands the story on to step 5.
		            StoryMissionBase.Activate(StoryMissionMap.get(5), _State);
				}
			}
			else
			{
				RenderScene modal = Utilities.constructSmallModalMessage("", DialogMessages[3], _State._Renderer,10);
				planetState.addModalPopup(modal, this);
				ModalDialogNumber++;

				// mission
		        {
		        	// A mission with no cargo (item -1, zero items) that only needs the player to
		        	// reach planet 1 in system 1.
		        	DirectTransportMission mission = new DirectPeopleTransportMission(_State);
		        	mission.StoryId = StoryId;
		        	mission.ItemId = -1;
		        	mission.CreditReward = 0;
		        	mission.NumberOfItems = 0;
		        	mission.TargetSystemId = 1;
		        	mission.TargetPlanetId = 1;
		        	mission.SuccessMessage = "";
		        	mission.FailMessage = "";
		        	mission.Title = "Obey the summons to Earth";
		        	mission.Description = "Following your decision to stay true to the Republic, you have been summoned to Earth in the Sol system.";
		
		        	_State.addMission(mission);		
		            
					// Reverses the other branch's changes for the ShipFactories[2] faction. The
					// factions of factories 0 and 5 also turn against 3, and each faction is saved
					// after its change.
					Faction faction;
					faction = GalacticGameState.ShipFactories[2].Faction;
					faction.becomeEnemiesWith(1);
		        	faction.becomeFriendsWith(2);			
		        	faction.becomeEnemiesWith(6);			
		            Database.Instance.saveFaction(faction);
		            
					faction = GalacticGameState.ShipFactories[0].Faction;
					faction.becomeEnemiesWith(3);			
		            Database.Instance.saveFaction(faction);
		            
					faction = GalacticGameState.ShipFactories[5].Faction;
					faction.becomeEnemiesWith(3);			
		            Database.Instance.saveFaction(faction);
		            
		            // Continues the story at step 33.
		            StoryMissionBase.Activate(StoryMissionMap.get(33), _State);
		        }	
			}

			// Runs after either branch: it detaches this step from the planet state's story
			// callback and deactivates it.
			planetState.StoryMissionCallback = null;
			StoryMissionBase.Deactivate(this);
			handled = true;
		}	

		return handled;
	}	
	
    @Override
    public void MissionCallback(MissionBase mission)
    {
    	// Removes a mission reported back to this step from the game state, with no further story
    	// effect.
    	_State.removeMission(mission);
    }
}
