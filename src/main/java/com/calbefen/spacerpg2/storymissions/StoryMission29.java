/*
 * Handles a landing on planet 20. It gives the current system and system 35 the faction of
 * ShipFactories[0], saves both, syncs the in-memory update list, repaints both map icons blue and
 * then plays a two-message briefing. When the briefing ends it pays 100,000 credits, activates
 * story mission 30 and adds an attack mission on planet 21 in system 37. MissionCallback, run when
 * that attack reports back, removes it and applies the same hand-over to system 37. Each hand-over
 * follows the same order: chance-map calls, faction change, save, list sync, map icon.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.Story29AttackMoraAsaMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.SolarSystem;

public class StoryMission29 extends StoryMissionBase
{
	final static int StoryId = 29;
	
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	int ModalDialogNumber = 0;
	
	String DialogMessages[] = {
			"Admiral Kuefer is already on planet with new orders for you.\n\"Congratulations, we have done it. The Telk has authorised a 100,000 credit transfer to you, and given you a very special role due to your consistent performance. You are going to take on Mora Asa alone.\"",
			"\"Intelligence suggests it has an incredibly weak defence fleet. Committing a chunk of the fleet there would only weaken us where we need to be strong. Your actions will allow us to keep a strong backbone in our newly conquered systems. Good luck, move out when you are ready...\""
	};
	
	int[] DialogPortraits = new int[] {
			2,
			2
	}; 
	
	public StoryMission29()
	{
		super(StoryId);
	}
	
	static
	{
		StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionMap.put(StoryId, new StoryMission29());
			}
		});
	}
	
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		if ( _State.CurrentState.PlanetId == 20 ) {
			SetChanged(this);
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
			Database.Instance.setFactionChanceMapForSolarSystemId(36, 6, 20);
			Database.Instance.setFactionChanceMapForSolarSystemId(36, 1, 60);
			// The current system is updated through _State.SolarSystem, while system 35 is fetched
			// by id below; each is saved after its faction is set.
			_State.SolarSystem.Faction = GalacticGameState.ShipFactories[0].Faction;
			Database.Instance.saveSolarSystem(_State.SolarSystem);
			Database.Instance.setFactionChanceMapForSolarSystemId(35, 6, 10);
			Database.Instance.setFactionChanceMapForSolarSystemId(35, 1, 70);
			SolarSystem system = Database.Instance.getSolarSystemById(35);
			system.Faction = GalacticGameState.ShipFactories[0].Faction;
			Database.Instance.saveSolarSystem(system);
			
			// Entries in _SolarSystemsToUpdate are matched by PKID and given the new faction, so
			// the list agrees with what was just saved even when its entries are not the saved
			// objects.
			for (int i = 0; i < _State._SolarSystemsToUpdate.size(); i++) {
				if ( _State._SolarSystemsToUpdate.get(i).PKID == system.PKID ) {
					_State._SolarSystemsToUpdate.get(i).Faction = system.Faction;
				}
				if ( _State._SolarSystemsToUpdate.get(i).PKID == _State.SolarSystem.PKID ) {
					_State._SolarSystemsToUpdate.get(i).Faction = _State.SolarSystem.Faction;
				}
			}
			// MapInformation is indexed by PKID minus one, so for system 35 the icon sits in slot
			// 34.
			_State.MapInformation[_State.SolarSystem.PKID - 1].Node.setTextureID(0, TextureStore.mapSystemIconBlue);
			_State.MapInformation[system.PKID - 1].Node.setTextureID(0, TextureStore.mapSystemIconBlue);
			return true;
		}
		return false;
	}
	
	/**
	 * The two landing fields are the only persisted state here; ModalDialogNumber restarts at 0
	 * after a load.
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
		// Landing leaves the cursor at 1, so one callback shows message 1 and the next one ends
		// the briefing.
		if ( ModalDialogNumber <= 1 ) {
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
		}
		else {
			
			// Activate next mission
			Activate(StoryMissionMap.get(30), _State);
			
			// These 100,000 credits are added and saved at once, separately from the attack
			// mission's own 100,000 CreditReward, which its success message describes as a further
			// transfer.
			_State.CurrentState.Credits += 100000;
			_State.saveCurrentState();
			
			Story29AttackMoraAsaMission attackMission = new Story29AttackMoraAsaMission(_State);
			attackMission.StoryId = StoryId;
			attackMission.CreditReward = 100000;
			attackMission.SuccessMessage = "You signal your success to the fleet, and are pleased to find another 100,000 credits have been transferred. The Telk requests your presence in the Mora Han system.";
			attackMission.FailMessage = "";
			attackMission.TargetSystemId = 37;
			attackMission.TargetPlanetId = 21;
			attackMission.Title = "Attack Mora Asa";
			attackMission.Description = "You have been given the 'honour' of taking on the weakly defended Mora Asa all on your own, so that the fleet can maintain its defensive positions over the newly captured systems. Good luck!";
			_State.addMission(attackMission);
			
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			keepOpen = false;
		}
		return keepOpen;
	}
	
	public void MissionCallback(MissionBase mission)
	{
		_State.removeMission(mission);
		Activate(StoryMissionMap.get(30), _State);
		// Same hand-over as on landing, applied to system 37 only.
		Database.Instance.setFactionChanceMapForSolarSystemId(37, 6, 1);
		Database.Instance.setFactionChanceMapForSolarSystemId(37, 1, 69);
		SolarSystem system = Database.Instance.getSolarSystemById(37);
		system.Faction = GalacticGameState.ShipFactories[0].Faction;
		Database.Instance.saveSolarSystem(system);
		
		for (int i = 0; i < _State._SolarSystemsToUpdate.size(); i++) {
			if ( _State._SolarSystemsToUpdate.get(i).PKID == system.PKID ) {
				_State._SolarSystemsToUpdate.get(i).Faction = system.Faction;
			}
		}
		// Slot 36 is system 37 under the PKID-minus-one indexing used on landing.
		_State.MapInformation[36].Node.setTextureID(0, TextureStore.mapSystemIconBlue);
	}
}
