/*
 * End-to-end tests of flight on the starting world: each test starts or resumes a game through
 * GameHost's static helpers, advances it frame by frame with taps, touches and back presses, and
 * then checks the live GalacticGameState, the screen text from show() and the rows in
 * Database.Instance. A test that needs a different start edits the saved CurrentState, and
 * continueWith turns that edited save into the running game. Waits are bounded loops of single
 * frames, so a broken behaviour fails an assertion rather than hanging. Coordinates are screen
 * points on the game's layout; the same point 75,60 is used for jump, land and wormhole.
 */
package com.calbefen.spacerpg2;

import static com.calbefen.spacerpg2.GameHost.*;
import static org.junit.Assert.*;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.calbefen.spacerpg2.models.CurrentState;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.objects.Ship;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs on the starting world, run through MeisterActivity as GameHost drives it: new game,
 * flight and fight, jumps, the map, landing, continue, death and quitting.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldJobsTest
{
	@After
	public void tearDown()
	{
		// JUnit runs this after every test, including ones whose assertions failed, so stop()
		// tears down the game each test drove.
		stop();
	}

	/**
	 * Polls for at most 1200 frames, then asserts with the text as the message, so a timeout
	 * reports which text never appeared.
	 */
	static void until(String text)
	{
		for (int i = 0; i < 1200 && !show().contains(text); i++)
			frames(1);
		assertTrue(text, show().contains(text));
	}

	/** Saves the state as a landing would, quits to the menu and continues. */
	static GalacticGameState continueWith(CurrentState s)
	{
		// The save must come before back(), since backing out of flight quits without saving (see
		// the last test); cont() then loads this row.
		Database.Instance.saveCurrentState(s);
		back();
		framesUntil(MainMenuState.class);
		frames(5);
		return cont();
	}

	@Test
	public void newGameFliesInTheStartSystem()
	{
		GalacticGameState g = newGame();
		assertTrue(g._PlayerGameState instanceof PlayerNormalGameState);
		assertTrue(g._PlayerShip.IsAlive);
		assertEquals(Database.Instance.getCurrentState().SolarSystemId, g.SolarSystem.PKID);
		assertFalse(Database.Instance.getApplicationData().BrandNew);
	}

	@Test
	public void fliesAndFights()
	{
		newGame();
		CurrentState s = Database.Instance.getCurrentState();
		s.Weapons = "0";
		// One weapon entry, id 0, so the fire touch at 650,370 has something to shoot with.
		GalacticGameState g = continueWith(s);
		Ship me = g._PlayerShip;
		float y = me.Graphic.getPosition().y;
		// the stick pulled down turns the ship about, then thrusts it
		touch(MotionEvent.ACTION_DOWN, 140, 340);
		touch(MotionEvent.ACTION_MOVE, 141, 440);
		frames(120);
		touch(MotionEvent.ACTION_UP, 141, 440);
		// The abs and the 10 degree tolerance accept either +180 or -180 after the turn.
		assertEquals(180, Math.abs(me.Graphic.getRotation()), 10);
		assertTrue(me.Graphic.getPosition().y < y - 5);

		// Marlow's chance map brings Republic (2) and Independent (4) ships; pirates (7) come on their own
		for (int i = 0; i < 1200 && g._Ships.size() < 2; i++)
			frames(1);
		assertTrue(g._Ships.size() > 1);
		for (Ship ship : g._Ships)
			assertTrue(ship == me || ship.Faction.PKID == 2 || ship.Faction.PKID == 4 || ship.Faction.PKID == 7);

		// a pirate comes in just ahead, as checkPirateSpawning brings one, and is taken as target
		double r = Math.toRadians(me.Graphic.getRotation());
		// A point 80 units along the heading: at rotation 180, sin is 0 and cos is -1, so at = (x,
		// y - 80), the same direction as the thrust that lowered y.
		PointF at = new PointF(me.Graphic.getPosition().x - 80 * (float) Math.sin(r), me.Graphic.getPosition().y + 80 * (float) Math.cos(r));
		Ship pirate = GalacticGameState.ShipFactories[6].generateRandomShip(g, at, at, false, 0);
		g.annouceNewShipInSystem(pirate);
		float health = pirate.Shields + pirate.Hull;
		frames(2);
		assertNotNull(me.CurrentHostile);
		touch(MotionEvent.ACTION_DOWN, 650, 370);
		// The loop ends on the first frame the summed shields and hull drop, or after 120 frames.
		for (int i = 0; i < 120 && pirate.Shields + pirate.Hull == health; i++)
			frames(1);
		touch(MotionEvent.ACTION_UP, 650, 370);
		assertTrue(pirate.Shields + pirate.Hull < health);
	}

	@Test
	public void moreShipsFarOutThanTheOuterListHoldsKeepTheGameRunning()
	{
		// a conquest's defence fleet can bring over 30 ships outside the collision grid
		GalacticGameState g = newGame();
		PointF at = new PointF(5000, 5000);
		// 31 ships placed together at (5000, 5000), one more than the 30 the comment above names.
		for (int i = 0; i < 31; i++)
			g.annouceNewShipInSystem(GalacticGameState.ShipFactories[6].generateRandomShip(g, at, at, false, 0));
		frames(5);
		assertTrue(g._PlayerShip.IsAlive);
	}

	@Test
	public void jumpsToANeighbour()
	{
		GalacticGameState g = newGame();
		touch(MotionEvent.ACTION_DOWN, 140, 340);
		touch(MotionEvent.ACTION_MOVE, 141, 240);
		// The stick stays held until the FTL button shows; the next assert checks the ship is then
		// over 1000 units from the origin.
		for (int i = 0; i < 900 && !g.FTLButton.Visible; i++)
			frames(1);
		touch(MotionEvent.ACTION_UP, 141, 240);
		assertTrue(g._PlayerShip.Graphic.getPosition().length() > 1000);
		tap(75, 60);
		framesUntil(HyperspaceMapSelectorGameState.class);
		frames(20);
		// Sol (1) lies at (+110, -80) on the map from Marlow (5)
		tap(446, 320);
		frames(2);
		assertTrue(HyperspaceMapSelectorGameState._GoButton.Visible);
		tap(672, 448);
		framesUntil(GalacticGameState.class);
		assertTrue(g._PlayerGameState instanceof PlayerFTLGameState);
		for (int i = 0; i < 1500 && !(g._PlayerGameState instanceof PlayerNormalGameState); i++)
			frames(1);
		assertTrue(g._PlayerGameState instanceof PlayerNormalGameState);
		assertEquals(1, g.SolarSystem.PKID);
		assertEquals("Earth", g._PlanetMap.get(g._Planets.get(0)).Name);
		assertTrue(g.SolarSystem.Discovered);
		assertTrue(show().contains("New hyper-paths discovered"));
		// the landing's save writes the discovery
		g.saveStuff();
		assertTrue(Database.Instance.getSolarSystemById(1).Discovered);
	}

	@Test
	public void mapIsViewedFromStatusWithoutGo()
	{
		newGame();
		tap(720, 80);
		framesUntil(StatusGameState.class);
		frames(20);
		// The map is opened from Status here, so selecting Sol shows its name but no Go button is
		// offered.
		tap(720, 440);
		framesUntil(HyperspaceMapSelectorGameState.class);
		frames(20);
		tap(446, 320);
		frames(2);
		assertTrue(show().contains("Sol"));
		assertFalse(HyperspaceMapSelectorGameState._GoButton.Visible);
	}

	@Test
	public void wormholeJoins54And116()
	{
		newGame();
		CurrentState s = Database.Instance.getCurrentState();
		s.SolarSystemId = 54;
		s.PlanetId = 0;
		GalacticGameState g = continueWith(s);
		assertEquals(54, g.SolarSystem.PKID);
		assertTrue(g.LandButton.Visible);
		// In system 54, with the land button showing, this tap moves the ship to 116 within five
		// frames and leaves a wormhole object set.
		tap(75, 60);
		frames(5);
		assertEquals(116, g.SolarSystem.PKID);
		assertNotNull(g.wormhole);
	}

	@Test
	public void dronesLostInTheWormholeDoNotHoldTheNextJump()
	{
		newGame();
		CurrentState s = Database.Instance.getCurrentState();
		s.SolarSystemId = 54;
		s.PlanetId = 0;
		// One of item 35, which this test expects to give two point-defence drones.
		s.Items = "35,1";
		GalacticGameState g = continueWith(s);
		Ship me = g._PlayerShip;
		assertEquals(2, me.MaxPDDrones);
		// a target launches the point-defence drones
		PointF at = new PointF(0, 300);
		g.annouceNewShipInSystem(GalacticGameState.ShipFactories[6].generateRandomShip(g, at, at, false, 0));
		for (int i = 0; i < 120 && me.NumPDDrones > 0; i++)
			frames(1);
		assertEquals(0, me.NumPDDrones);
		tap(75, 60);
		frames(5);
		assertEquals(116, g.SolarSystem.PKID);
		// off the wormhole, then to Flint (117), at (-10, +100) on the map from Far Gate (116)
		touch(MotionEvent.ACTION_DOWN, 140, 340);
		touch(MotionEvent.ACTION_MOVE, 141, 240);
		for (int i = 0; i < 300 && !g.FTLButton.Visible; i++)
			frames(1);
		touch(MotionEvent.ACTION_UP, 141, 240);
		tap(75, 60);
		framesUntil(HyperspaceMapSelectorGameState.class);
		frames(20);
		tap(326, 140);
		frames(2);
		tap(672, 448);
		framesUntil(GalacticGameState.class);
		// the FTL turns, waits for the drones, then speeds up
		for (int i = 0; i < 400 && me.Velocity < 10; i++)
			frames(1);
		assertTrue(g._PlayerGameState instanceof PlayerFTLGameState);
		assertTrue(me.Velocity >= 10);
	}

	@Test
	public void landsOnThePlanetAndLeaves()
	{
		GalacticGameState g = newGame();
		// Added only in memory; the 15777 read back from the database (15000 plus 777) shows that
		// landing saved the state.
		g.CurrentState.Credits += 777;
		frames(5);
		assertTrue(g.LandButton.Visible);
		tap(75, 60);
		framesUntil(OnPlanetGameState.class);
		frames(40);
		String screen = show();
		assertTrue(screen.contains("You have landed on Marlow"));
		assertTrue(screen.contains("second hand ships"));
		for (String button : new String[] { "Mission HQ", "Maintenance", "Shipyard", "Refit Ship", "Commerce", "Trade Center" })
			assertTrue(button, screen.contains(button));
		assertEquals(15777, Database.Instance.getCurrentState().Credits);
		tap(30, 30);
		framesUntil(GalacticGameState.class);
		frames(5);
		assertTrue(g._PlayerGameState instanceof PlayerNormalGameState);
	}

	@Test
	public void continueResumesTheSavedGame()
	{
		newGame();
		CurrentState s = Database.Instance.getCurrentState();
		s.SolarSystemId = 1;
		s.PlanetId = 1;
		s.Credits = 4321;
		GalacticGameState g = continueWith(s);
		assertEquals(1, g.SolarSystem.PKID);
		assertEquals(4321, g.CurrentState.Credits);
		// at Earth
		assertEquals(300, g._PlayerShip.Graphic.getPosition().x, 1);
		assertEquals(-250, g._PlayerShip.Graphic.getPosition().y, 1);
	}

	@Test
	public void diesAndRespawnsAtTheLastLanding()
	{
		GalacticGameState g = newGame();
		// The 500 is never saved, so respawning from the last landing's save brings credits back
		// to 15000.
		g.CurrentState.Credits += 500;
		g._PlayerShip.damage(100000, 100000);
		frames(2);
		assertTrue(g._PlayerGameState instanceof PlayerDeadGameState);
		until("<Tap to respawn at last planet>");
		tap(400, 240);
		frames(5);
		assertTrue(g._PlayerGameState instanceof PlayerNormalGameState);
		assertTrue(g._PlayerShip.IsAlive);
		assertEquals(15000, g.CurrentState.Credits);
	}

	@Test
	public void backInFlightQuitsToTheMenuWithoutSavingAndOnTheMenuLeaves()
	{
		GalacticGameState g = newGame();
		// Unsaved again: after quitting, the database still holds 15000, and a second back on the
		// menu finishes the activity.
		g.CurrentState.Credits += 500;
		back();
		framesUntil(MainMenuState.class);
		frames(5);
		assertTrue(show().contains("Continue Game"));
		assertEquals(15000, Database.Instance.getCurrentState().Credits);
		back();
		assertTrue(activity.isFinishing());
	}
}
