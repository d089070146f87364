package com.calbefen.spacerpg2;

import static com.calbefen.spacerpg2.GameHost.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.calbefen.game.Utilities;
import com.calbefen.spacerpg2.models.CurrentState;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Mission;
import com.calbefen.spacerpg2.models.Subsystem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;
import java.util.function.Consumer;

/**
 * The planet services and the status screen, each run through MeisterActivity as GameHost drives
 * it, from a saved game on the start planet Marlow (system 5, planet 5).
 */
@RunWith(RobolectricTestRunner.class)
public class PlanetJobsTest
{
	static GalacticGameState galaxy;

	@After
	public void tearDown()
	{
		stop();
	}

	/** A new game, then play(edit) from its save. */
	static GalacticGameState newGame(Consumer<CurrentState> edit)
	{
		GameHost.newGame();
		return play(edit);
	}

	/** A restart with the saved state changed by edit, as a longer play would have saved it, then Continue. */
	static GalacticGameState play(Consumer<CurrentState> edit)
	{
		stop();
		start();
		CurrentState s = Database.Instance.getCurrentState();
		edit.accept(s);
		Database.Instance.saveCurrentState(s);
		framesUntil(MainMenuState.class);
		galaxy = cont();
		frames(35);
		return galaxy;
	}

	/** newGame(edit), then a landing on the saved planet. */
	static OnPlanetGameState land(Consumer<CurrentState> edit)
	{
		newGame(edit);
		tap(75, 60);
		return (OnPlanetGameState) framesUntil(OnPlanetGameState.class);
	}

	/** A touch held over a few frames, so its lift reaches the screen it opened, as on a device. */
	static void press(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(3);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** From a service back to the planet menu, then after its 500 ms back into flight (which saves). */
	static void takeOff()
	{
		tap(30, 30);
		framesUntil(OnPlanetGameState.class);
		frames(40);
		tap(30, 30);
		framesUntil(GalacticGameState.class);
	}

	/** land(edit), then Mission HQ opened with the offers that GalacticGameState.Random seeded 2 draws. */
	static void missionHq(Consumer<CurrentState> edit)
	{
		land(edit);
		GalacticGameState.Random = new Random(2);
		tap(400, 127);
		framesUntil(MissionHQGameState.class);
		frames(5);
	}

	static String shop()
	{
		return Database.Instance.getPlanetsForSolarSystemId(5)[0].Commerce;
	}

	@Test
	public void missionHqOffersAcceptsAndPaysOnTheTarget()
	{
		// the offers: tourists to Reduran, 20 tons to Brackley, 10 tons to Toil
		missionHq(s -> {});
		assertTrue(show().contains("Transport tourists to Reduran"));
		tap(176, 384);
		frames(5);
		assertTrue(show().contains("Deliver blankets to Toil"));
		tap(176, 384);
		frames(5);
		assertTrue(show().contains("Deliver power cells to Brackley"));
		assertTrue(show().contains("You do not have enough space left!"));
		tap(446, 440);
		frames(5);
		assertEquals(0, Database.Instance.getMissions().length);
		tap(716, 384);
		frames(5);
		tap(446, 440);
		frames(5);
		assertEquals("60,1", galaxy.CurrentState.Items);
		assertEquals("Deliver blankets to Toil", Database.Instance.getMissions()[0].Title);
		takeOff();
		// the saved game has flown to Toil (system 16, planet 13)
		play(s -> { s.SolarSystemId = 16; s.PlanetId = 13; });
		tap(75, 60);
		framesUntil(OnPlanetGameState.class);
		frames(30);
		assertTrue(show().contains("Mission Success"));
		assertEquals(18000, galaxy.CurrentState.Credits);
		assertEquals("", galaxy.CurrentState.Items);
		tap(400, 300);
		frames(5);
		assertEquals(0, Database.Instance.getMissions().length);
	}

	@Test
	public void hireMercenaries()
	{
		// offers: AD. Aggressor $28,750, ASI. Nova $39,000, Pirate Raider
		missionHq(s -> { s.Credits = 40000; s.Mercenaries = new String[] { "36", "36", "36", "36" }; });
		tap(715, 72);
		framesUntil(HireMercenariesGameState.class);
		frames(5);
		int credits = galaxy.CurrentState.Credits;
		tap(690, 192);
		frames(5);
		tap(218, 296);
		frames(5);
		assertFalse(((HireMercenariesGameState) state())._AreYouSureMode);
		tap(690, 64);
		frames(5);
		tap(218, 310);
		frames(5);
		tap(500, 275);
		framesUntil(MissionHQGameState.class);
		assertEquals(credits - 28750, galaxy.CurrentState.Credits);
		assertEquals("20", Database.Instance.getCurrentState().Mercenaries[4]);
		tap(715, 72);
		framesUntil(HireMercenariesGameState.class);
		frames(5);
		tap(690, 64);
		frames(5);
		assertTrue(show().contains("You have reached the max number of mercenaries allowed"));
		tap(30, 30);
		framesUntil(MissionHQGameState.class);
		takeOff();
		frames(5);
		assertEquals(5, galaxy._Ships.stream().filter(x -> x.IsMercenary).count());
	}

	@Test
	public void maintenanceRepairsAndUpgrades()
	{
		land(s -> {
			Subsystem[] ss = Database.Instance.getSubsystems();
			ss[1].Health = 1;
			Database.Instance.saveSubsystems(ss);
		});
		press(550, 127);
		framesUntil(MaintenanceGameState.class);
		tap(690, 170);
		frames(5);
		// the Crate's hull subsystem has 5 points at most: 4 points at 840 each
		assertTrue(show().contains("Cost: $3,360 to repair"));
		tap(218, 432);
		frames(5);
		assertEquals(11640, galaxy.CurrentState.Credits);
		tap(280, 301);
		frames(5);
		tap(218, 432);
		frames(5);
		assertEquals(3240, galaxy.CurrentState.Credits);
		// standard quality costs 6,000: the button is gone
		tap(280, 241);
		frames(5);
		tap(218, 432);
		frames(5);
		assertEquals(3240, galaxy.CurrentState.Credits);
		takeOff();
		Subsystem hull = Database.Instance.getSubsystems()[1];
		assertEquals(5, hull.Health);
		assertEquals(2, hull.Quality);
		assertEquals(3240, Database.Instance.getCurrentState().Credits);
	}

	@Test
	public void shipyardSellsAShipForTheTradeIn()
	{
		// a Courier (trade-in $51,000 plus $8,000 for its Fang Projector) with 30 tons of food
		land(s -> { s.Credits = 20000; s.ShipTemplateId = 14; s.Weapons = "3"; s.Items = "50,3"; });
		press(700, 127);
		framesUntil(ShipyardGameState.class);
		// the Rapier is affordable but too small; the Courier costs $26,000 net; each Buy is hidden
		tap(690, 192);
		frames(5);
		assertTrue(show().contains("Your current stuff won't fit on this ship!"));
		tap(218, 448);
		tap(690, 320);
		frames(5);
		tap(218, 410);
		tap(690, 448);
		frames(5);
		tap(218, 448);
		frames(5);
		tap(500, 275);
		framesUntil(OnPlanetGameState.class);
		CurrentState s = Database.Instance.getCurrentState();
		assertEquals(15, s.ShipTemplateId);
		assertEquals("-", s.Weapons);
		assertEquals("50,3", s.Items);
		assertEquals(3000, s.Credits);
		assertTrue(shop().startsWith("3,4;"));
	}

	@Test
	public void refitBuysDetachesAndFitsAWeapon()
	{
		land(s -> {});
		press(400, 277);
		framesUntil(RefitShipGameState.class);
		tap(690, 60);
		tap(340, 448);
		tap(690, 48);
		tap(440, 432);
		frames(5);
		assertEquals("3", galaxy.CurrentState.Weapons);
		assertEquals(7000, galaxy.CurrentState.Credits);
		assertTrue(shop().startsWith("3,2;"));
		tap(340, 448);
		tap(690, 48);
		tap(440, 432);
		frames(5);
		assertEquals("-", galaxy.CurrentState.Weapons);
		assertEquals("3,1", galaxy.CurrentState.Items);
		tap(340, 448);
		tap(690, 48);
		tap(440, 432);
		frames(5);
		CurrentState s = Database.Instance.getCurrentState();
		assertEquals("3", s.Weapons);
		assertEquals("", s.Items);
	}

	@Test
	public void commerceBuysAndSellsWeaponsAndAmmo()
	{
		land(s -> {});
		press(550, 277);
		framesUntil(CommerceGameState.class);
		tap(575, 64);
		frames(5);
		tap(208, 432);
		frames(5);
		assertEquals(7000, galaxy.CurrentState.Credits);
		assertEquals("3,1", galaxy.CurrentState.Items);
		assertTrue(shop().startsWith("3,2;"));
		tap(388, 432);
		frames(5);
		assertEquals(15000, galaxy.CurrentState.Credits);
		assertTrue(shop().startsWith("3,3;"));
		// a Predator Torpedo, $700, sells back at 60%
		tap(725, 320);
		frames(5);
		tap(208, 432);
		frames(5);
		assertEquals("67,1", galaxy.CurrentState.Items);
		tap(388, 432);
		frames(5);
		CurrentState s = Database.Instance.getCurrentState();
		assertEquals(14720, s.Credits);
		assertEquals("", s.Items);
	}

	@Test
	public void tradeCenterTradesAndMovesThePrice()
	{
		// a Medium Freighter holds 350 tons
		land(s -> { s.ShipTemplateId = 23; s.Credits = 500000; });
		press(700, 277);
		framesUntil(TradeCenterGameState.class);
		// the landing's save may have started a random event of its own
		int events = Database.Instance.getEvents().length;
		// food at 0.7: $7,000 a unit; Max buys 35 units
		tap(690, 40);
		frames(5);
		tap(192, 362);
		tap(218, 432);
		frames(5);
		assertEquals("50,35", galaxy.CurrentState.Items);
		assertEquals(255000, galaxy.CurrentState.Credits);
		assertEquals(events + 1, Database.Instance.getEvents().length);
		tap(428, 432);
		frames(5);
		assertEquals("50,34", Database.Instance.getCurrentState().Items);
		assertEquals(262000, Database.Instance.getCurrentState().Credits);
		takeOff();
		frames(30);
		tap(75, 60);
		framesUntil(OnPlanetGameState.class);
		frames(5);
		assertTrue(show().contains("The activity of an anonymous trader has increased the price of Food in the Marlow system"));
	}

	@Test
	public void statusShowsShipMissionsAndMercenaries()
	{
		newGame(s -> {
			s.Mercenaries = new String[] { "36", "20" };
			s.Items = "60,1";
			Mission m = new Mission();
			m.PKID = -1;
			m.Title = "Deliver blankets to Toil";
			m.Description = "";
			m.StoryId = -1;
			m.Data = "60;3000;1;13;0";
			m.CargoManifest = "Blankets";
			m.SolarSystemId = 16;
			Database.Instance.saveMission(m);
		});
		tap(720, 80);
		framesUntil(StatusGameState.class);
		frames(10);
		assertTrue(show().contains(Utilities.FormatCurrency(galaxy.CurrentState.Credits)));
		tap(48, 240);
		frames(10);
		assertTrue(show().contains("Deliver blankets to Toil"));
		tap(48, 314);
		frames(10);
		assertTrue(show().contains("AD. Aggressor"));
		tap(770, 100);
		frames(5);
		tap(500, 275);
		frames(5);
		assertArrayEquals(new String[] { "20" }, galaxy.CurrentState.Mercenaries);
		tap(48, 166);
		frames(10);
		tap(720, 450);
		HyperspaceMapSelectorGameState map = (HyperspaceMapSelectorGameState) framesUntil(HyperspaceMapSelectorGameState.class);
		assertFalse(map.allowHyper);
		frames(40);
		tap(30, 30);
		framesUntil(StatusGameState.class);
		assertEquals(5, galaxy.CurrentState.SolarSystemId);
	}
}
