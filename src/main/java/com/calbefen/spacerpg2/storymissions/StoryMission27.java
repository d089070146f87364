/*
 * Runs a five-message dialogue when the player lands on planet 35, then advances the story: it
 * activates story mission 28, turns on ship colouring, sets several faction hostilities and queues
 * a transport mission to planet 26 in system 43. OnPlanetLanding shows message 0, and
 * ModalCallback runs after each popup closes to show the next message until the cursor passes the
 * last index. ModalDialogNumber is the cursor shared by the two methods, so a landing must happen
 * before any callback. The landing counter and last planet id round-trip through Data via
 * serializeToDataString and loadFromDataString.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.Story27DirectPeopleTransportMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Faction;

public class StoryMission27 extends StoryMissionBase
{
	/**
	 * StoryId keys this mission in StoryMissionMap and is stamped on the transport mission created
	 * when the dialogue ends.
	 */
	final static int StoryId = 27;
	
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	/**
	 * Index of the next message to show; it is not written to Data, so it starts at 0 again after
	 * a load.
	 */
	int ModalDialogNumber = 0;
	
	String DialogMessages[] = {
			"The Telk must have phoned ahead, as you are escorted quickly through the starport city to a giant complex. You end up in a throne room of reasonable extravagance, not as big as the Morak's but still very elegant. The Glak dismisses his retinue, and beckons you forward...",
			"\"Well met, traveller. I am told you have news on a certain problem I have been made loosely aware of.\"\nThe tale is not that long to recount.",
			"\"To think... he probably destroyed his own ship to justify a war that we didn't need... and this Inheritor business! The Morak has put us all at risk. We have been raised from birth to be better than this, he clearly no longer has a place amongst the monarchs of the Sovereign States!\"",
			"\"It will be hard to remove him. All three sovereigns have done well for their people, the Morak is no exception. They will rally beside him, we almost certainly have a civil war on our hands. History will not be kind to us for the actions we are about to take...\"",
			"\"But a civil war is undoubtedly better than a war with the Inheritors! If they have been provoked at all... we must show them that we are dealing appropriately with the problem. You can tell the Telk he has my support. I hope he is prepared, it is his territories that will be in the firing zone...\""
	};
	
	/**
	 * Portrait index for each message; entry 0 is -1 because message 0 is built with the no-image
	 * constructor, and the callbacks only read indices 1 to 4.
	 */
	int[] DialogPortraits = new int[] {
			-1,
			8,
			8,
			8,
			8
	}; 
	
	public StoryMission27()
	{
		super(StoryId);
	}
	
	/**
	 * Construction is deferred: the runnable is queued in StoryMissionsToAdd and, when run,
	 * registers a fresh instance under StoryId.
	 */
	static
	{
		StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionMap.put(StoryId, new StoryMission27());
			}
		});
	}
	
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean handled = false;
		if ( _State.CurrentState.PlanetId == 35 ) {
			SetChanged(this);
			RenderScene modal = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			// Moving the cursor to 1 makes the first callback show message 1 instead of repeating
			// message 0.
			ModalDialogNumber++;
			handled = true;
		}
		return handled;
	}
	
	public void serializeToDataString() {
		Data = "";
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}
	
	public void loadFromDataString() {
		// Expects the "landings;lastPlanet;" form written above; split drops the trailing empty
		// field, and fewer than two numeric fields make the indexing or parseInt throw.
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		boolean keepOpen = true;
		// Trace: landing leaves 1, the callbacks show messages 1 to 4 and leave 5, and the next
		// callback takes the else branch.
		if ( ModalDialogNumber <= 4 ) {
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
		}
		else {
			
			// Activate next mission
			Activate(StoryMissionMap.get(28), _State);
			
			// Enable change of colours
			GalacticGameState.setMoraShipColoured(true);
			
			// Declare war with Mora and do a mission to take a message back to the Telk
			Faction faction = GalacticGameState.ShipFactories[0].Faction;
			// Each faction is saved right after its hostilities change; factory 5's faction gains
			// two enemies, 1 and 3, before its single save.
			faction.becomeEnemiesWith(6);
			Database.Instance.saveFaction(faction);
			faction = GalacticGameState.ShipFactories[5].Faction;
			faction.becomeEnemiesWith(1);
			faction.becomeEnemiesWith(3);
			Database.Instance.saveFaction(faction);
			faction = GalacticGameState.ShipFactories[2].Faction;
			faction.becomeEnemiesWith(6);
			Database.Instance.saveFaction(faction);
			
			DirectTransportMission transport = new Story27DirectPeopleTransportMission(_State);
			transport.StoryId = StoryId;
			transport.ItemId = -1;
			transport.CreditReward = 0;
			transport.NumberOfItems = 0;
			transport.TargetSystemId = 43;
			// Planet 26 is the planet whose landing StoryMission28 reacts to.
			transport.TargetPlanetId = 26;
			transport.SuccessMessage = "";
			transport.FailMessage = "";
			transport.Title = "Report back to the Telk";
			transport.Description = "The Glak supports the removal of the Morak from power, inform the Telk to prepare for civil war.";
			transport.CargoManifest = "";
			_State
			.addMission(transport);
			
			// Detaches this mission from the planet state's story callback before deactivating,
			// and returns false so no further popup is kept open.
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			keepOpen = false;
		}
		return keepOpen;
	}
	
	public void MissionCallback(MissionBase mission)
	{
		// Only removes the finished transport, because mission 28 was already activated when the
		// dialogue ended.
		_State.removeMission(mission);
	}
}
