package com.calbefen.spacerpg2;

import static com.calbefen.spacerpg2.GameHost.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.calbefen.game.missions.Story43EscortMission;
import com.calbefen.spacerpg2.models.CurrentState;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Event;
import com.calbefen.spacerpg2.models.Planet;
import com.calbefen.spacerpg2.models.StoryMission;
import com.calbefen.spacerpg2.objects.Ship;
import com.calbefen.spacerpg2.storymissions.StoryMissionBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The story, the player station, conquest, world events and the pirate base, run from the start through
 * MeisterActivity. Long stretches of play are stood in for by the saves a player would have,
 * written with the game's own save calls, then Continue.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryJobsTest
{
	@After
	public void tearDown()
	{
		stop();
	}

	/** A touch down alone, as modals and the HUD act on it. */
	static void down(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	/** Back to the menu; leaving a planet saves the game. */
	static void menu()
	{
		for (int i = 0; i < 10 && !(state() instanceof MainMenuState); i++)
		{
			back();
			frames(5);
		}
	}

	/** Lands on the planet the ship sits over. */
	static OnPlanetGameState land(GalacticGameState g)
	{
		for (int i = 0; i < 300 && !g.LandButton.Visible; i++)
			frames(1);
		down(75, 60);
		return (OnPlanetGameState) framesUntil(OnPlanetGameState.class);
	}

	/** Advances a planet modal: a touch down after its 300 ms. */
	static String next()
	{
		frames(25);
		String text = show();
		down(790, 470);
		frames(2);
		return text;
	}

	static void at(int system, int planet)
	{
		CurrentState s = Database.Instance.getCurrentState();
		s.SolarSystemId = system;
		s.PlanetId = planet;
		Database.Instance.saveCurrentState(s);
	}

	static void ship(int credits, int template, String items)
	{
		CurrentState s = Database.Instance.getCurrentState();
		s.Credits = credits;
		s.ShipTemplateId = template;
		s.Weapons = "";
		s.Items = items;
		Database.Instance.saveCurrentState(s);
	}

	static Planet firstPlanet(int system)
	{
		return Database.Instance.getPlanetsForSolarSystemId(system)[0];
	}

	static void story(int id, String data, boolean active)
	{
		StoryMission m = new StoryMission();
		m.StoryId = id;
		m.Data = data;
		m.Active = active;
		Database.Instance.saveStoryMission(m);
	}

	static boolean active(int id)
	{
		StoryMission m = Database.Instance.getStoryMissionByStoryId(id);
		return m != null && m.Active;
	}

	@Test
	public void theStoryRunsFromTheStart()
	{
		newGame();
		for (int id = 1; id <= 70; id++)
			assertEquals("story " + id, id == 1 || id == 61 || id == 67 || id == 69, StoryMissionBase.StoryMissionMap.get(id).Active);

		// step 1: the fifth landing in Republic space, two pages, then the transport to Kaoe
		menu();
		story(1, "4;4;", true);
		land(cont());
		assertTrue(next().contains("Emily Reyna"));
		next();
		menu();
		at(10, 9);
		land(cont());
		assertTrue(next().contains("Mission Success"));
		menu();
		assertTrue(active(2));
		assertFalse(active(1));

		// step 2: a landing elsewhere, then Kaoe again; the transport to Skythorpe Prime
		story(2, "1;8;", true);
		land(cont());
		assertTrue(next().contains("Skythorpe Prime"));
		next();
		menu();
		at(4, 4);
		land(cont());
		assertTrue(next().contains("Mission Success"));
		menu();
		assertTrue(active(3));

		// step 3: Skythorpe Prime again; the transport to Reduran
		story(3, "1;1;", true);
		land(cont());
		next();
		next();
		menu();
		at(11, 10);
		land(cont());
		assertTrue(next().contains("Mission Success"));
		menu();
		assertTrue(active(4));

		// step 4 at Reduran: Yes joins the Sovereign States (5 on)
		story(4, "1;1;", true);
		land(cont());
		next();
		frames(25);
		assertTrue(show().contains("will you help me?"));
		down(600, 330);
		frames(2);
		assertTrue(next().contains("Cadas I"));
		menu();
		assertTrue(active(5));
		assertFalse(active(4));

		// and No keeps to the Republic (33 on)
		story(4, "1;1;", true);
		land(cont());
		next();
		frames(25);
		down(400, 330);
		frames(2);
		assertTrue(next().contains("You have been summoned to Earth"));
		menu();
		assertTrue(active(33));
		assertFalse(active(4));

		// the Republic arc's end: 56 at Tel Prime hands on to 57 at Skythorpe, then 58 at New Dinas
		story(56, "0;-1;", true);
		at(43, 26);
		land(cont());
		for (int i = 0; i < 4; i++)
			next();
		menu();
		assertTrue(active(57));
		at(4, 4);
		land(cont());
		for (int i = 0; i < 3; i++)
			next();
		menu();
		assertTrue(active(58));
		at(2, 2);
		GalacticGameState g = cont();
		land(g);
		for (int i = 0; i < 5; i++)
			next();

		// the Telk's ship comes 5 s after take-off; its end hands on to 59
		back();
		frames(400);
		for (Ship s : g._Ships)
			if (s.Properties.TemplateID == 49)
				s.damage(1e6f, 1e6f);
		frames(10);
		assertTrue(StoryMissionBase.StoryMissionMap.get(59).Active);

		// 59's pages, two of them fading to black, hand on to 60
		land(g);
		for (int i = 0; i < 8 && !StoryMissionBase.StoryMissionMap.get(60).Active; i++)
		{
			frames(140);
			down(790, 470);
		}
		assertTrue(StoryMissionBase.StoryMissionMap.get(60).Active);
		assertTrue(GalacticGameState.getPlayerFinishedStory());
	}

	@Test
	public void step24CallsToVisionOnceAndPlaysItsPagesInOrder()
	{
		// the report-back mission is already handed out: a landing elsewhere hears nothing more
		newGame();
		menu();
		story(24, "1000;5;", true);
		land(cont());
		frames(25);
		assertFalse(show().contains("Incoming Transmission"));
		menu();
		at(0x48, firstPlanet(0x48).PKID);
		land(cont());
		assertTrue(next().contains("I am sorry to report"));
		assertTrue(next().contains("cyanide"));
	}

	@Test
	public void aPlayerStationIsFoundedAndRaised()
	{
		// rich, in a medium freighter (size 3), landing at Taf with the hint already given
		newGame();
		menu();
		ship(1100000, 23, "");
		at(104, 78);
		story(61, "0;-1;true;", true);
		land(cont());
		next();
		next();
		frames(25);
		assertTrue(show().contains("So, do you wanna?"));
		down(600, 330);
		frames(2);
		assertTrue(next().contains("station deployment kit"));
		menu();
		assertEquals(100000, Database.Instance.getCurrentState().Credits);

		// at rest in the centre of the planetless Caldwell (9): Deploy
		at(9, 0);
		GalacticGameState g = cont();
		for (int i = 0; i < 100 && !g._StationDeployButton.Visible; i++)
			frames(1);
		down(237, 60);
		frames(5);
		assertEquals("Home Station", firstPlanet(9).Name);
		assertEquals(48, firstPlanet(9).Image);
		assertEquals(3, Database.Instance.getSolarSystemById(9).Faction.PKID);

		// 62 asks for metal; bringing it raises the station
		land(g);
		assertTrue(next().contains("more metal"));
		menu();
		ship(100000, 23, "51,1");
		at(9, firstPlanet(9).PKID);
		land(cont());
		assertTrue(next().contains("Mission Success"));
		menu();
		assertEquals(49, firstPlanet(9).Image);
		assertEquals(2, GalacticGameState.getPlayerStationLevel());
		int[] chances = Database.Instance.getFactionChanceMapForSolarSystemId(9);
		assertEquals(3 << 8 | 100, chances[chances.length - 1]);

		// 63 sends the player back to Taf, where 64 asks for equipment
		land(cont());
		next();
		next();
		menu();
		at(104, 78);
		land(cont());
		next();
		assertTrue(next().contains("100 tons of equipment"));
		menu();
		ship(100000, 23, "52,10");
		at(9, firstPlanet(9).PKID);
		land(cont());
		assertTrue(next().contains("Mission Success"));
		menu();
		assertEquals(50, firstPlanet(9).Image);
		assertEquals(3, GalacticGameState.getPlayerStationLevel());

		// 65 ends once the Vega wreckage is reported, which hands on to 66
		story(65, "9;false", false);
		story(66, "9", true);
		land(cont());
		next();
		next();
		next();
		assertEquals(51, firstPlanet(9).Image);
		assertEquals(4, GalacticGameState.getPlayerStationLevel());

		// the owned-systems tab of Status
		back();
		frames(5);
		down(760, 60);
		framesUntil(StatusGameState.class);
		frames(5);
		down(46, 351);
		frames(5);
		assertTrue(show().contains("Command Center"));
	}

	@Test
	public void aSystemIsConqueredPaysAndIsLost()
	{
		// station level 4, in a battleship without weapons, at rest over Taf's Station (104)
		newGame();
		menu();
		GalacticGameState.setPlayerStationLevel(4);
		ship(100000, 51, "");
		at(104, 78);
		GalacticGameState g = cont();
		for (int i = 0; i < 100 && !g._ConquerButton.Visible; i++)
			frames(1);
		down(562, 60);
		frames(40);
		assertTrue(g.Conquering);
		assertNotNull(g.Scene.Chain);
		down(400, 240);

		// Taf's defence fleet is one ship, here shot down at once
		frames(300);
		for (Ship s : g._Ships)
			if (s != g._PlayerShip && s.Hostiles.contains(g._PlayerShip))
				s.damage(1e6f, 1e6f);
		frames(40);
		assertTrue(show().contains("Defence fleet finished!"));
		down(400, 240);
		for (int i = 0; i < 100 && !g._ConquerButton.Visible; i++)
			frames(1);
		down(562, 60);
		frames(40);
		assertTrue(show().contains("The system unconditionally surrenders"));
		down(400, 240);
		assertEquals(3, Database.Instance.getSolarSystemById(104).Faction.PKID);
		int[] chances = Database.Instance.getFactionChanceMapForSolarSystemId(104);
		assertEquals(4 << 8 | 20, chances[0]);
		assertEquals(3 << 8 | 80, chances[1]);

		// each cycle (two minutes after a jump) pays 1000 for the system
		frames(5);
		int credits = g.CurrentState.Credits;
		g.OwnedSystemUpdateCycle = 0;
		g.SystemJumpedSinceLastUpdateCycle = true;
		frames(2);
		assertEquals(credits + 1000, g.CurrentState.Credits);

		// landing saves the war the conquest began; away in Ibo (103), the Independents take Taf back
		land(g);
		menu();
		at(103, 77);
		g = cont();
		for (int i = 0; i < 300 && !g.NotificationNode._Text.contains("lost"); i++)
		{
			g.OwnedSystemUpdateCycle = 0;
			g.SystemJumpedSinceLastUpdateCycle = true;
			frames(1);
		}
		assertEquals("The Taf system has been lost", g.NotificationNode._Text);
		assertEquals(4, Database.Instance.getSolarSystemById(104).Faction.PKID);
		down(760, 60);
		framesUntil(StatusGameState.class);
		frames(5);
		down(46, 351);
		frames(5);
		assertTrue(show().contains("Control of the Taf system has been lost"));
	}

	@Test
	public void aPriceEventStartsShowsAndEnds()
	{
		newGame();
		menu();
		float[][] before = new float[120][];
		for (int id = 1; id < 120; id++)
			if (Database.Instance.getPlanetsForSolarSystemId(id).length > 0)
				before[id] = firstPlanet(id).CommodityPrices;

		// each visit's first save has a one in six chance to start an event
		int tries = 0;
		while (Database.Instance.getEvents().length == 0 && tries++ < 60)
		{
			land(cont());
			menu();
		}
		assertTrue(tries <= 60);
		Event e = Database.Instance.getEvents()[0];
		String[] data = e.Data.split(";");
		int index = Integer.parseInt(data[0]);
		float diff = Float.parseFloat(data[1]);
		Planet p = firstPlanet(e.SolarSystemId);
		assertEquals(before[e.SolarSystemId][index] + diff, p.CommodityPrices[index], 1e-4f);

		// the news of a system's faction shows on its planets; each visit's landing counts one down
		at(e.SolarSystemId, p.PKID);
		land(cont());
		assertTrue(show().contains(e.NewsItemDescription));
		for (int i = 1; i < e.LandingsRemaining; i++)
		{
			assertTrue(has(e.PKID));
			menu();
			land(cont());
		}
		assertFalse(has(e.PKID));
		assertEquals(before[e.SolarSystemId][index], firstPlanet(e.SolarSystemId).CommodityPrices[index], 1e-4f);
	}

	static boolean has(int eventId)
	{
		for (Event e : Database.Instance.getEvents())
			if (e.PKID == eventId)
				return true;
		return false;
	}

	@Test
	public void thePirateBasePathOpens()
	{
		// step 43 at Earth hands out the sensor ship's escort; nothing is paid before the scan
		newGame();
		menu();
		story(43, "0;-1;", true);
		at(1, 1);
		GalacticGameState g = cont();
		land(g);
		next();
		next();
		frames(25);
		assertTrue(g._Missions.get(0) instanceof Story43EscortMission);
		assertEquals(15000, g.CurrentState.Credits);
		assertEquals("" + ShipPropertyStore.Independent_LightFreighter.TemplateID, g.CurrentState.Escorts[0]);
		assertFalse(g.MapInformation[37].Node.Visible);

		// at Stuli the sensor ship lands, runs its scan and turns for home; the pirates sent at it
		// are shot down as they come
		menu();
		at(23, 0);
		g = cont();
		Story43EscortMission m = (Story43EscortMission) g._Missions.get(0);
		for (int i = 0; i < 6000 && m.SecondTargetSystemId != -1; i++)
		{
			frames(1);
			for (Ship s : g._Ships)
				if (s.Hostiles.contains(g._PlayerShip) && !s.IsEscort)
					s.damage(1e6f, 1e6f);
		}
		assertEquals(1, m.TargetSystemId);
		assertEquals(-1, m.SecondTargetSystemId);
		g.saveStuff(); // as the next landing on the way home saves

		// the next landing on Earth pays and opens the path
		menu();
		at(1, 1);
		land(cont());
		assertTrue(next().contains("50,000"));
		menu();
		assertEquals(65000, Database.Instance.getCurrentState().Credits);
		assertTrue(active(44));
		assertEquals(23, Database.Instance.getHyperPathsForSystemId(38)[0]);

		// from Stuli the base shows on the map, and the jump is made
		at(23, 0);
		g = cont();
		assertTrue(g.MapInformation[37].Node.Visible);
		frames(10);
		down(75, 60);
		framesUntil(HyperspaceMapSelectorGameState.class);
		frames(20);
		tap(436, 330);
		frames(2);
		down(700, 450);
		for (int i = 0; i < 1500 && g.SolarSystem.PKID != 38; i++)
			frames(1);
		assertEquals(38, g.SolarSystem.PKID);
	}
}
