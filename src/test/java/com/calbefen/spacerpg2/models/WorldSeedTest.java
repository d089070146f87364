/*
 * Checks the world that recreateEverything seeds by reading it back through the Database getters.
 * setUp rebuilds the whole game before each test, and tearDown closes the connection. The tests
 * walk every system for consistent ids, factions, two-way hyper paths, chance maps and planets,
 * pin story planets to their systems, and check that the player's starting place, ship, subsystems
 * and hate list are usable.
 */
package com.calbefen.spacerpg2.models;

import static org.junit.Assert.*;

import com.calbefen.spacerpg2.ShipPropertyStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the code puts on the starting world, read back from a freshly seeded database. */
@RunWith(RobolectricTestRunner.class)
public class WorldSeedTest
{
	Database db;

	@Before
	public void setUp()
	{
		db = new Database(RuntimeEnvironment.getApplication());
		// Rebuilding first means each test reads the seeded world rather than whatever the file
		// already held.
		db.recreateEverything();
	}

	@After
	public void tearDown()
	{
		db.close();
	}

	@Test
	public void systemsPathsAndPlanetsHoldTogether()
	{
		SolarSystem[] all = db.getAllSolarSystems();
		// There must be at least 119 systems, with PKIDs running 1 to n without gaps in the
		// returned order and every faction id from 1 to 10.
		assertTrue(all.length >= 119);
		for (int i = 0; i < all.length; i++)
		{
			SolarSystem s = all[i];
			assertEquals(i + 1, s.PKID);
			assertNotNull(s.Name);
			assertNotNull(s.MapPosition);
			assertTrue(s.Faction.PKID >= 1 && s.Faction.PKID <= 10);
			for (int other : db.getHyperPathsForSystemId(s.PKID))
			{
				// Each neighbour must be an existing system other than this one and must list this
				// system back.
				assertTrue(other >= 1 && other <= all.length && other != s.PKID);
				boolean back = false;
				for (int x : db.getHyperPathsForSystemId(other))
					back |= x == s.PKID;
				assertTrue("path " + s.PKID + "-" + other + " one way", back);
			}
			// a non-empty map whose percents are all 0 spins ShipPopulator forever
			int[] chances = db.getFactionChanceMapForSolarSystemId(s.PKID);
			// An empty map passes; a non-empty one needs at least one entry whose low byte, the
			// percent, is above zero.
			boolean some = chances.length == 0;
			for (int c : chances)
			{
				assertTrue((c >> 8) >= 1 && (c >> 8) <= 10);
				some |= (c & 0xFF) > 0;
			}
			assertTrue("all-zero chances in " + s.PKID, some);
			Planet[] planets = db.getPlanetsForSolarSystemId(s.PKID);
			// A system with no planets passes; otherwise at least one of its planets must be
			// landable.
			boolean landable = planets.length == 0;
			for (Planet p : planets)
			{
				assertEquals(p.Name, 6, p.CommodityPrices.length);
				assertTrue(p.Scale > 0);
				assertNotNull(p.Description);
				landable |= p.Landable;
			}
			// Mission HQ loops forever on a system with planets but none landable
			assertTrue("nothing landable in " + s.PKID, landable);
		}
	}

	@Test
	public void storyPlanetsAreLandableInTheirSystems()
	{
		// Each pair holds a planet PKID and the system id it must appear in as a landable planet.
		int[][] planetInSystem = { {1, 1}, {2, 2}, {4, 4}, {7, 8}, {9, 10}, {10, 11}, {13, 16}, {14, 18}, {17, 31},
				{18, 33}, {19, 35}, {20, 36}, {21, 37}, {24, 42}, {26, 43}, {35, 55} };
		for (int[] ps : planetInSystem)
		{
			Planet found = null;
			for (Planet p : db.getPlanetsForSolarSystemId(ps[1]))
				if (p.PKID == ps[0])
					found = p;
			assertNotNull("planet " + ps[0] + " in " + ps[1], found);
			assertTrue(found.Landable);
		}
		// Systems 33 and 55 must list these story planets first, and system 105's first planet
		// must be named Agma.
		assertEquals(18, db.getPlanetsForSolarSystemId(33)[0].PKID);
		assertEquals(35, db.getPlanetsForSolarSystemId(55)[0].PKID);
		assertEquals("Agma", db.getPlanetsForSolarSystemId(105)[0].Name);
		// Kaoe (9) is "the smaller planet" of Kanworth
		Planet kaoe = null, larger = null;
		for (Planet p : db.getPlanetsForSolarSystemId(10))
			if (p.PKID == 9)
				kaoe = p;
			else if (larger == null || p.Scale > larger.Scale)
				larger = p;
		assertTrue(kaoe.Scale < larger.Scale);
	}

	@Test
	public void startStateIsPlayable()
	{
		// The start system must exist and be discovered, and the start planet must be in it and
		// landable.
		CurrentState s = db.getCurrentState();
		SolarSystem start = db.getSolarSystemById(s.SolarSystemId);
		assertNotNull(start);
		assertTrue(start.Discovered);
		Planet at = null;
		for (Planet p : db.getPlanetsForSolarSystemId(s.SolarSystemId))
			if (p.PKID == s.PlanetId)
				at = p;
		assertNotNull(at);
		assertTrue(at.Landable);
		// load() fills ShipsByTemplateID, which is then indexed by the start template id 12.
		ShipPropertyStore.load();
		assertNotNull(ShipPropertyStore.ShipsByTemplateID[s.ShipTemplateId]);
		assertEquals(12, s.ShipTemplateId);
		// The seed must hold six subsystems with Types 0 to 5 in order.
		Subsystem[] subsystems = db.getSubsystems();
		assertEquals(6, subsystems.length);
		for (int i = 0; i < 6; i++)
			assertEquals(i, subsystems[i].Type);
		assertEquals(";", db.getSystemsThatHatePlayer());
	}
}
