package com.calbefen.spacerpg2;

import static com.calbefen.spacerpg2.GameHost.*;
import static com.calbefen.spacerpg2.PlanetJobsTest.*;
import static org.junit.Assert.*;

import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Mission;
import com.calbefen.spacerpg2.models.Planet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Rules the planet services and the mercenaries rest on, run as PlanetJobsTest runs the jobs. */
@RunWith(RobolectricTestRunner.class)
public class PlanetRulesTest
{
	@After
	public void tearDown()
	{
		stop();
	}

	@Test
	public void missionCargoStaysWhenShoppingAfterwards()
	{
		missionHq(s -> {});
		tap(446, 440);
		frames(5);
		assertEquals("61,1", galaxy.CurrentState.Items);
		press(48, 368);
		framesUntil(CommerceGameState.class);
		tap(575, 64);
		frames(5);
		tap(208, 432);
		frames(5);
		assertEquals("61,1;3,1", galaxy.CurrentState.Items);
	}

	@Test
	public void shipyardLeavesUpgradesOutOfTheSpaceNeeded()
	{
		// 100 tons of PD DroneTech (cleared on purchase) and 50 tons of food: the 100 ton Tug fits
		land(s -> { s.ShipTemplateId = 23; s.Items = "35,1;50,5"; });
		press(700, 127);
		framesUntil(ShipyardGameState.class);
		tap(690, 448);
		frames(5);
		tap(218, 448);
		frames(5);
		tap(500, 275);
		framesUntil(OnPlanetGameState.class);
		assertEquals(15, galaxy.CurrentState.ShipTemplateId);
		assertEquals("50,5", galaxy.CurrentState.Items);
	}

	@Test
	public void tradeRowsSelectTheCommodityDrawnThere()
	{
		// metal at 0.1, as price events can push it: drawn in row 1
		land(s -> {
			Planet marlow = Database.Instance.getPlanetsForSolarSystemId(5)[0];
			marlow.CommodityPrices[1] = 0.1f;
			Database.Instance.savePlanet(marlow);
		});
		press(700, 277);
		framesUntil(TradeCenterGameState.class);
		tap(690, 120);
		frames(5);
		tap(218, 432);
		frames(5);
		assertEquals("51,1", galaxy.CurrentState.Items);
		assertEquals(13800, galaxy.CurrentState.Credits);
	}

	@Test
	public void tradeCostAndBuyFollowThePlanetsPrice()
	{
		// food is $10,000, at Marlow's 0.7 $7,000: 8,000 buys one
		land(s -> s.Credits = 8000);
		press(700, 277);
		framesUntil(TradeCenterGameState.class);
		tap(690, 40);
		frames(5);
		assertTrue(show().contains("Cost: $7,000"));
		tap(218, 432);
		frames(5);
		assertEquals("50,1", galaxy.CurrentState.Items);
		assertEquals(1000, galaxy.CurrentState.Credits);
	}

	@Test
	public void refitTakesItsFirstTap()
	{
		// opened by a quick tap, whose lift the planet menu gets
		land(s -> {});
		tap(400, 277);
		framesUntil(RefitShipGameState.class);
		frames(5);
		tap(690, 60);
		tap(340, 448);
		tap(690, 48);
		tap(440, 432);
		frames(5);
		assertEquals("3", galaxy.CurrentState.Weapons);
	}

	@Test
	public void aPickupMissionFailedBeforeThePickupLeavesThePlayersCargo()
	{
		// two tons of blankets of the player's own, and a pickup at planet 999 with five landings counted
		land(s -> {
			s.Items = "60,2";
			Mission m = new Mission();
			m.PKID = -1;
			m.Title = "Pick up blankets";
			m.Description = "";
			m.Type = 1;
			m.StoryId = -1;
			m.Data = "60;1000;2;999;5;Failed;Done;7;998;Loaded;";
			m.CargoManifest = "Blankets";
			m.SolarSystemId = 16;
			Database.Instance.saveMission(m);
		});
		frames(30);
		assertTrue(show().contains("Mission Failed"));
		assertEquals("60,2", galaxy.CurrentState.Items);
	}

	@Test
	public void mercenariesFollowAJumpAndArePaid()
	{
		// a hired Pirate Raider, in planetless Caldwell (9) next to Marlow (5)
		newGame(s -> { s.SolarSystemId = 9; s.Mercenaries = new String[] { "36" }; });
		int credits = galaxy.CurrentState.Credits;
		tap(75, 60);
		framesUntil(HyperspaceMapSelectorGameState.class);
		frames(40);
		tap(336, 130);
		frames(10);
		tap(700, 450);
		framesUntil(GalacticGameState.class);
		for (int i = 0; i < 3600 && !(galaxy._PlayerGameState instanceof PlayerNormalGameState); i++)
			frames(1);
		assertEquals(5, galaxy.CurrentState.SolarSystemId);
		assertEquals((int) (credits - ShipPropertyStore.Pirate_Raider.Price / 160f), galaxy.CurrentState.Credits);
		assertEquals(1, galaxy._Ships.stream().filter(x -> x.IsMercenary).count());
	}
}
