/*
 * Starts a passenger transport story step. A landing counts only when its planet differs from the
 * previous one. Once the count reaches 2, a landing on planet 4 plays a two-message scene, after
 * which a transport paying 30,000 credits to planet 10 in system 11 is added. Elsewhere, a count
 * of 6 shows a reminder and rewinds the count to 2. OnPlanetLanding and ModalCallback share
 * ModalDialogNumber, and the landing counters are persisted through Data so the count survives a
 * save. Completing the transport activates story mission 4.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission3 extends StoryMissionBase
{
	final static int StoryId = 3;
	
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	int ModalDialogNumber = 0;
	
	String DialogMessages[] = {
			"You have barely lowered the boarding ramp to get out when Emily Reyna unexpectedly power walks up the ramp, flashing you a somewhat cheeky smile on the way in.\n\"Sorry for short notice, I will pay 30,000 credits to make up for it! I'm heading to Reduran in the Dunridge system to tie up some loose ends, get this whole thing wrapped up\". She is quickly seated in her usual spot and gets straight into what looks like a fancy spreadsheet...",
			"Again, Reduran seems a strange place to be conducting business related to asteroid mining, but this deal must be big if all these business meetings have to be in person. Regardless of the oddity of the job, it is big money for easy work, and maybe you can try get in on the deal somehow?"
	};
	
	public StoryMission3()
	{
		super(StoryId);
	}
	
	static
	{
		StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionMap.put(StoryId, new StoryMission3());
			}
		});
	}
	
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean handled = true;
		// Marked changed on every landing because the counters below may change.
		SetChanged(this);
		// Repeated landings on the same planet count once; the first landing always counts because
		// _LastPlanetId starts at -1.
		if ( _LastPlanetId != _State.CurrentState.PlanetId ) {
			_PlanetLandings++;
		}
		_LastPlanetId = _State.CurrentState.PlanetId;
		// Example: landing on some other planet and then on planet 4 gives a count of 2 and starts
		// the scene; planet 4 as the very first landing gives 1 and does not.
		if ( _PlanetLandings >= 2 && _State.CurrentState.PlanetId == 4 ) {
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[0], DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
		}
		else if ( _PlanetLandings >= 6 && _State.CurrentState.PlanetId != 4 ) {
			// Resetting to 2 rather than 0 keeps the planet-4 trigger armed and puts the next
			// reminder four counted landings later.
			_PlanetLandings = 2;
			RenderScene modal = Utilities.constructSmallModalMessage("Reminder", "Emily Reyna is probably expecting you back in the Skythorpe system...", _State._Renderer);
			planetState.addModalPopup(modal);
		}
		else {
			handled = false;
		}
		return handled;
	}
	
	/**
	 * Only the two counters are written; ModalDialogNumber is not, so it restarts at 0 after a
	 * load.
	 */
	public void serializeToDataString() {
		Data = "";
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}
	
	public void loadFromDataString() {
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		boolean keepOpen = true;
		// Landing leaves the cursor at 1, so the first callback shows message 1 and the second
		// sets up the transport.
		if ( ModalDialogNumber <= 1 ) {
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[0], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
		}
		else {
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			DirectTransportMission transport = new DirectPeopleTransportMission(_State);
			transport.StoryId = StoryId;
			transport.ItemId = 62;
			transport.CreditReward = 30000;
			transport.NumberOfItems = 1;
			transport.TargetSystemId = 11;
			transport.TargetPlanetId = 10;
			// CreditReward is assigned before this text is built, so the formatted amount reflects
			// 30,000.
			transport.SuccessMessage = "Emily Reyna once again thanks you profusely and strolls out with a purpose. You have been paid " + Utilities.FormatCurrency(transport.CreditReward) + " credits.";
			transport.FailMessage = "";
			transport.Title = "Transport Emily Reyna to Reduran";
			transport.Description = "Emily Reyna wants to get to Reduran in the Dunridge system for yet another business meeting, this is getting ridiculous but at least she is willing to pay " + Utilities.FormatCurrency(transport.CreditReward) + " credits for your services...";
			transport.CargoManifest = "Emily Reyna";
			_State
			.addMission(transport);
			keepOpen = false;
		}
		return keepOpen;
	}
	
	public void MissionCallback(MissionBase mission)
	{
		// Finishing the transport removes it and hands the story on to mission 4.
		_State.removeMission(mission);
		Activate(StoryMissionMap.get(4), _State);
	}
}
