/*
 * Drives one story step that starts when the player lands on planet 19: a five-part dialog, a
 * change of owner for solar system 3, and finally a cruiser escort plus an attack mission.
 * OnPlanetLanding shows message 0 without a portrait and rewrites system 3's faction data. After
 * that, each dismissal of a popup calls ModalCallback, which shows the next message until the
 * counter passes 4. The last callback pays credits, adds and deploys the escort, registers the
 * mission and deactivates this step. When that mission calls back, MissionCallback removes it and
 * activates step 31.
 */
package com.calbefen.spacerpg2.storymissions;

import android.graphics.PointF;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.AttackMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.ShipPropertyStore;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.SolarSystem;
import com.calbefen.spacerpg2.objects.Ship;

public class StoryMission30 extends StoryMissionBase
{
	/**
	 * Key this step is stored under in StoryMissionMap; it is also copied onto the attack mission
	 * this step posts.
	 */
	static final int StoryId = 30;
	
	/**
	 * Both landing fields are only written to and read back from Data; nothing else in this class
	 * changes them.
	 */
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;

	
	
	/**
	 * Position in the dialog chain. The landing shows message 0 and sets this to 1, and each
	 * ModalCallback shows the message at this index and adds one. After message 4 it reads 5, and
	 * the next callback takes the closing branch. It is not part of Data.
	 */
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[]
			{
	"You are guided to the Telk's forward operating base, and while waiting outside his room you hear an envoy of the Glak expressing great concern over the unexpected power of the Tel fleet. The envoy is apparently put out by the quick series of successes the Telk has achieved and storms out. You are allowed in.",
	"\"Good to see a friendly face! Even the Glak is hassling me now. He is surprised the Tel Kingdom, risking all on the front lines, is the one capturing the territory! I didn't realise the Glak would quickly become the jealous type, most unfortunate.\"",
	"\"I get the strong sense he wants a share of the Mora systems. Here I was thinking we were going to crown a new King and give them all back! This wasn't supposed to be a campaign of conquest. I may need you to have a talk to the Glak and sort this out, but first we have a war to win...\"",
	"\"The Morak has suffered great losses and withdrawn the majority of his fleet to Moratia, as expected. However a scout has discovered a new type of warship hiding in the Emya system, obviously the Morak intends for it to swoop in and catch us by surprise if we attack Moratia.\"",
	"\"I want you to take a small task force and destroy it. We don't know how well it is protected or what it is capable of, so I am assigning you a cruiser escort. Head to Emya, take it out, and report back here. Good luck.\""
			
			};
	/**
	 * Portrait index for the message at the same position. The -1 for message 0 is never looked
	 * up, because that message uses the no-image builder.
	 */
	int[] DialogPortraits = new int[]	{		-1,							4,							4,							4,										4  };

	/**
	 * Registration is deferred: the Runnable only puts a new instance into StoryMissionMap when
	 * something runs the entries of StoryMissionsToAdd.
	 */
	static
	{		
		StoryMissionsToAdd.add(new Runnable() { @Override public void run() { StoryMissionMap.put(StoryId, new StoryMission30()); } } );
	}

	
	public StoryMission30()
	{
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState gs)
	{
		if (_State.CurrentState.PlanetId == 19)
		{
			SetChanged(this);
			
			RenderScene modal = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
			gs.addModalPopup(modal, this);
			ModalDialogNumber++;
			
			// Rewrites two entries of solar system 3's faction chance map in the database, then
			// hands the system itself to the faction of ShipFactories[0].
			Database.Instance.setFactionChanceMapForSolarSystemId(3, 6, 1);
			Database.Instance.setFactionChanceMapForSolarSystemId(3, 1, 69);
			
			SolarSystem s = Database.Instance.getSolarSystemById(3);
			s.Faction = GalacticGameState.ShipFactories[0].Faction;
			Database.Instance.saveSolarSystem(s);
			
			// Swaps map node 2 to the blue system icon here, without calling
			// generateMapInformation.
			_State.MapInformation[2].Node.setTextureID(0, TextureStore.mapSystemIconBlue);
			
			// Any entry of _SolarSystemsToUpdate with the same PKID gets the new faction, so that
			// list agrees with the record just saved.
			for (int i = 0; i < _State._SolarSystemsToUpdate.size(); i++)
			{
				if (_State._SolarSystemsToUpdate.get(i).PKID == s.PKID)
				{
					_State._SolarSystemsToUpdate.get(i).Faction = s.Faction;
				}
			}
			
			return true;
		}
		
		return false;
	}

	@Override
	public void serializeToDataString()
	{
		// Rebuilds the string from scratch with each field followed by ';', e.g. "0;-1;" for the
		// initial values.
		Data = "";
		
		Data += _PlanetLandings + ";";
		Data += _LastPlanetId + ";";
	}

	@Override
	public void loadFromDataString()
	{
		// Reads the fields in the order serializeToDataString writes them. The trailing ';' adds
		// no element because split drops trailing empty strings, so "0;-1;" gives {"0","-1"}.
		// Fewer than two fields, or a non-numeric one, throws.
		String[] stuff = Data.split(";");
		
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}

	@Override
	public boolean ModalCallback(OnPlanetGameState gs, int id)
	{
		// Counter values 1 to 4 show the next message with its portrait and return true to keep
		// the chain going; 5 means all five messages have been shown.
		if (ModalDialogNumber <= 4)
		{
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			gs.addModalPopup(modal, this);			
			ModalDialogNumber++;
		}
		else
		{
			// Credits and the escort are each saved right after being changed, so the saved state
			// holds both before the live ship is built.
			_State.CurrentState.Credits += 100000;
			_State.saveCurrentState();

			_State.addEscortToCurrentState(ShipPropertyStore.SS_Cruiser.TemplateID);
			_State.saveCurrentState();
			
			// Besides the saved escort record, a live cruiser is created, set to faction 0 to
			// match ShipFactories[0], flagged as an escort and deployed at (30, -100).
			Ship s = ShipFactory.createShip(_State, ShipPropertyStore.SS_Cruiser.TemplateID);			

			s.FactionId = 0;
			s.Faction = GalacticGameState.ShipFactories[s.FactionId].Faction;
			
			s.IsEscort = true;
					
			ShipFactory.deployShip(s, _State, new PointF(30, -100), new PointF(30, -100), false, 0);

			
			// The attack mission asks for one Mora dreadnought, lists systems 32 and 35 as targets
			// and planet 19 as target planet, and pays 100,000 credits.
			AttackMission m = new AttackMission(_State);
			m.StoryId = StoryId;
			m.ShipTypeId = ShipPropertyStore.SS_Dreadnought_Mora.TemplateID;
			m.NumberOfShips = 1;
			m.CreditReward = 100000;
			m.SuccessMessage = "An aid congratulates you on your success, transfers you 100,000 credits reward for your services, and asks you to report back soon.";
			m.FailMessage = "";
			m.TargetSystemId = 32;
			m.SecondTargetSystemId = 35;
			m.TargetPlanetId = 19;
			m.Title = "Destroy New Mora Ship at Emya";
			m.Description = "The Telk has uncovered intel of a new type of Mora ship lurking in the Emya system. " +
					"Take your task force and destroy it.";
			_State.addMission(m);
			
			
			// Clearing the callback and deactivating ends the dialog chain; this is the only path
			// that returns false.
			gs.StoryMissionCallback = null;
			Deactivate(this);
			return false;
		}
		
		return true;
	}

	@Override
	public void MissionCallback(MissionBase mission)
	{
		// Runs when the attack mission reports back: the mission leaves the state's list and step
		// 31, which waits for a landing on planet 19, is activated.
		_State.removeMission(mission);
		Activate(StoryMissionMap.get(31), _State);
	}
}
