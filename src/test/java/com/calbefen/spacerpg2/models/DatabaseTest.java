/*
 * Exercises the Database class against a Robolectric application context by seeding rows with raw
 * SQL through the helpers below, then reading them back and saving them again through Database's
 * own getters and savers. Each test builds its own Database in setUp, and the raw inserts go
 * through the same writable connection the getters read from. Beyond plain round trips, the tests
 * pin down ordering of results, insert-or-update behaviour keyed on PKID -1, what empty columns
 * turn into, and how the two rebuild routines leave the data.
 */
package com.calbefen.spacerpg2.models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the Database's callers rest on. Each test starts from a fresh database file.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest
{
	/**
	 * Replaced in setUp before each test, so no test sees another's instance.
	 */
	Database db;
	
	@Before
	public void setUp()
	{
		db = new Database(RuntimeEnvironment.getApplication());
	}
	
	/**
	 * Runs a raw statement with bound arguments on the writable connection, letting tests seed
	 * rows the Database API offers no insert for.
	 */
	private void sql(String sql, Object... args)
	{
		db.getWritableDatabase().execSQL(sql, args);
	}
	
	private void addSystem(int id, int faction)
	{
		// Fills only the columns the getters need: the name is "S" plus the id and the map coords
		// are the id then 5, so system 1 reads back as "1,5" later.
		sql("INSERT INTO SolarSystem(PKID, Name, MapCoords, FactionId, NumAsteroids, AverageNumberOfShips, Discovered, BackgroundImage) " +
				"VALUES(?, ?, ?, ?, 0, 2, 0, 1)", id, "S" + id, id + ",5", faction);
	}
	
	@Test
	public void freshFileIsSeededAndAppRowsRoundTrip()
	{
		// _FirstTime is true because setUp opened a fresh file, and WORKING must be back to false
		// once the constructor returns.
		assertTrue(db._FirstTime);
		assertFalse(Database.WORKING);
		ApplicationData d = db.getApplicationData();
		assertTrue(d.BrandNew);
		assertEquals(-1, d.PaidCache);
		ApplicationSettings s = db.getApplicationSettings();
		// Only the range 0 to 2 is checked, so the seeded value can change without breaking this
		// test.
		assertTrue(s.JoystickSize >= 0 && s.JoystickSize <= 2);
		
		d.BrandNew = false;
		db.saveApplicationData(d);
		s.JoystickSize = 2;
		s.JoystickPosition = 2;
		db.saveApplicationSettings(s);
		// Fresh getter calls confirm the saves reached the stored rows, not just the objects held
		// here.
		assertFalse(db.getApplicationData().BrandNew);
		assertEquals(2, db.getApplicationSettings().JoystickSize);
		assertEquals(2, db.getApplicationSettings().JoystickPosition);
		
		// a second open of the same file is not a first time
		assertFalse(new Database(RuntimeEnvironment.getApplication())._FirstTime);
	}
	
	@Test
	public void systemsFactionsAndPlanetsRoundTrip()
	{
		sql("INSERT INTO Faction(PKID, Name, FactionHateList, AllowLandingRegardless) VALUES(1, 'A', 'NNNNNNNNNNN', 0)");
		sql("INSERT INTO Faction(PKID, Name, FactionHateList, AllowLandingRegardless) VALUES(2, 'B', 'NNNNNNNNNNN', 1)");
		// Systems go in out of order, id 2 first, so the next assertions show getAllSolarSystems
		// returns them sorted by PKID.
		addSystem(2, 2);
		addSystem(1, 1);
		sql("INSERT INTO Planet(SolarSystemId, MapCoords, Image, Name, Scale, Blend, Landable) VALUES(1, '10,20', 3, 'P', 100, 0, 1)");
		
		SolarSystem[] all = db.getAllSolarSystems();
		assertEquals(1, all[0].PKID);
		assertEquals(2, all[1].PKID);
		// System 2 belongs to faction 2, whose AllowLandingRegardless of 1 must come back as true
		// on the attached Faction object.
		assertTrue(all[1].Faction.AllowLandingRegardless);
		// A missing id gives null, while a system with no planets gives an empty array.
		assertNull(db.getSolarSystemById(3));
		assertEquals(0, db.getPlanetsForSolarSystemId(2).length);
		
		Faction f = db.getFactionById(1);
		// Both factions are reloaded after the save, so this checks that saveFaction stored the
		// changed hate list.
		f.becomeEnemiesWith(2);
		db.saveFaction(f);
		assertTrue(db.getFactionById(1).enemyWith(db.getFactionById(2)));
		
		SolarSystem s = db.getSolarSystemById(1);
		s.Faction = db.getFactionById(2);
		s.Discovered = true;
		db.saveSolarSystem(s);
		s = db.getSolarSystemById(1);
		assertEquals(2, s.Faction.PKID);
		assertTrue(s.Discovered);
		// Saving the system must leave MapCoords as addSystem wrote them.
		assertEquals("1,5", s.getMapCoords());
		
		Planet p = db.getPlanetsForSolarSystemId(1)[0];
		// The planet row set no Shipyard or prices, so these come back as an empty string and a
		// zero-length array, and saving it in that state must not fail.
		assertEquals("", p.Shipyard);
		assertEquals(0, p.CommodityPrices.length);
		db.savePlanet(p);
		// The six prices are compared with a delta of 0, so the stored form must give back exactly
		// the same float values.
		p.CommodityPrices = new float[] { 1f, 0.5f, 0f, 0f, 0f, 1.2f };
		p.Commerce = "0,1;50,2";
		db.savePlanet(p);
		p = db.getPlanetsForSolarSystemId(1)[0];
		assertArrayEquals(new float[] { 1f, 0.5f, 0f, 0f, 0f, 1.2f }, p.CommodityPrices, 0f);
		assertEquals("0,1;50,2", p.Commerce);
		// Position.x comes from the first part of MapCoords "10,20".
		assertEquals(10f, p.Position.x, 0f);
	}
	
	@Test
	public void hyperPathsAnswerBothWays()
	{
		// A single row links 1 and 2, and the getter must report it from either end.
		sql("INSERT INTO HyperPath(SolarSystemId1, SolarSystemId2) VALUES(?, ?)", 1, 2);
		assertArrayEquals(new int[] { 2 }, db.getHyperPathsForSystemId(1));
		assertArrayEquals(new int[] { 1 }, db.getHyperPathsForSystemId(2));
		
		// Calling twice still leaves a single link between 23 and 38, so the call must not add a
		// duplicate.
		db.addPirateBaseHyperPath();
		db.addPirateBaseHyperPath();
		assertArrayEquals(new int[] { 23 }, db.getHyperPathsForSystemId(38));
		assertArrayEquals(new int[] { 38 }, db.getHyperPathsForSystemId(23));
	}
	
	@Test
	public void factionChanceIsUpsertedPerSystemAndFaction()
	{
		// The pair (5, 6) is set twice, and the second call must overwrite 60 with 1 rather than
		// add a row, while system 4's row stays out of system 5's map. Each entry packs the
		// faction id above bit 8 and the percent in the low byte: faction 6 at 1 gives 1537, and
		// faction 1 at 20 gives 276. The expected order, 6 then 1, matches the order in which the
		// pairs were first set.
		db.setFactionChanceMapForSolarSystemId(5, 6, 60);
		db.setFactionChanceMapForSolarSystemId(5, 1, 20);
		db.setFactionChanceMapForSolarSystemId(5, 6, 1);
		db.setFactionChanceMapForSolarSystemId(4, 6, 90);
		assertArrayEquals(new int[] { (6 << 8) | 1, (1 << 8) | 20 }, db.getFactionChanceMapForSolarSystemId(5));
		assertEquals(0, db.getFactionChanceMapForSolarSystemId(7).length);
	}
	
	@Test
	public void playerStationStepsThroughImages()
	{
		// Each update call must move the image up by one, 49, 50 and 51, on the same planet rather
		// than adding planets.
		db.addPlayerStation(9);
		Planet p = db.getPlanetsForSolarSystemId(9)[0];
		assertEquals(48, p.Image);
		assertEquals("Home Station", p.Name);
		assertTrue(p.Landable);
		assertEquals(6, p.CommodityPrices.length);
		
		db.updatePlayerStation(9);
		assertEquals(49, db.getPlanetsForSolarSystemId(9)[0].Image);
		db.updatePlayerStation2(9);
		assertEquals(50, db.getPlanetsForSolarSystemId(9)[0].Image);
		db.updatePlayerStation3(9);
		assertEquals(51, db.getPlanetsForSolarSystemId(9)[0].Image);
		assertEquals(1, db.getPlanetsForSolarSystemId(9).length);
	}
	
	@Test
	public void currentStateAndHateListRoundTrip()
	{
		// Weapons is "-" and the list columns are empty strings, which the getter must turn into
		// zero-length arrays. The hate list ";" matches the seeded start state checked in
		// WorldSeedTest.
		sql("INSERT INTO CurrentState(PKID, SolarSystemId, PlanetId, Credits, ShipTemplateId, Weapons, Items, Escorts, SoleMission, " +
				"Mercenaries, SystemsThatHatePlayer) VALUES(1, 2, 3, 100, 12, ?, ?, ?, ?, ?, ?)", "-", "", "", "", "", ";");
		CurrentState s = db.getCurrentState();
		assertEquals(0, s.Escorts.length);
		assertEquals(0, s.Mercenaries.length);
		assertEquals("", s.SoleMission);
		assertEquals(";", db.getSystemsThatHatePlayer());
		
		s.Credits = 5;
		// Escort entries are kept as strings, including "-1", and must come back in order.
		s.Escorts = new String[] { "12", "-1" };
		s.Mercenaries = new String[] { "7" };
		db.saveCurrentState(s);
		db.saveSystemsThatHatePlayer(";4;9;");
		s = db.getCurrentState();
		assertEquals(5, s.Credits);
		assertArrayEquals(new String[] { "12", "-1" }, s.Escorts);
		assertArrayEquals(new String[] { "7" }, s.Mercenaries);
		assertEquals(";4;9;", db.getSystemsThatHatePlayer());
	}
	
	@Test
	public void savingFiveSubsystemsKeepsTheSixth()
	{
		// Six subsystems with PKIDs 1 to 6, Types 0 to 5 and Health -1.
		for(int i = 0; i < 6; i++)
			sql("INSERT INTO Subsystem(PKID, Type, Health, Quality) VALUES(?, ?, -1, 1)", i + 1, i);
		Subsystem[] all = db.getSubsystems();
		Subsystem[] five = new Subsystem[5];
		System.arraycopy(all, 0, five, 0, 5);
		five[2].Quality = 2;
		five[0].Health = 30;
		// Only the first five are passed, yet six rows remain and the sixth keeps Health -1, so
		// saveSubsystems must update only the rows it is given.
		db.saveSubsystems(five);
		
		all = db.getSubsystems();
		assertEquals(6, all.length);
		for(int i = 0; i < 6; i++)
			assertEquals(i, all[i].Type);
		assertEquals(2, all[2].Quality);
		assertEquals(30, all[0].Health);
		assertEquals(-1, all[5].Health);
	}
	
	@Test
	public void missionsEventsAndStoriesInsertOnceAndWriteBackPkid()
	{
		Mission m = new Mission();
		// PKID -1 marks an unsaved mission. The first save inserts and writes the new key back
		// into the object, and the second updates that row, leaving one mission.
		m.PKID = -1;
		m.Title = "T";
		m.Data = "a";
		m.HiddenFromMenu = true;
		m.SolarSystemId = 4;
		db.saveMission(m);
		assertTrue(m.PKID > 0);
		m.Data = "b";
		db.saveMission(m);
		Mission[] missions = db.getMissions();
		assertEquals(1, missions.length);
		assertEquals(m.PKID, missions[0].PKID);
		assertEquals("b", missions[0].Data);
		assertTrue(missions[0].HiddenFromMenu);
		db.removeMission(m);
		assertEquals(0, db.getMissions().length);
		
		Event e = new Event();
		// Events follow the same pattern: the key is written back on the first save, and the
		// second save updates LandingsRemaining in place.
		e.PKID = -1;
		e.Data = "1;0.2;";
		e.LandingsRemaining = 5;
		db.saveEvent(e);
		assertTrue(e.PKID > 0);
		e.LandingsRemaining = 4;
		db.saveEvent(e);
		Event[] events = db.getEvents();
		assertEquals(1, events.length);
		assertEquals(4, events[0].LandingsRemaining);
		db.removeEvent(e);
		assertEquals(0, db.getEvents().length);
		
		// With no story row yet, the lookup gives null. After two saves, lookup by StoryId finds
		// the single row, with the key from the first save and Active from the second.
		assertNull(db.getStoryMissionByStoryId(7));
		StoryMission s = new StoryMission();
		s.PKID = -1;
		s.StoryId = 7;
		s.Data = "0;-1;";
		s.Active = true;
		db.saveStoryMission(s);
		s.Active = false;
		db.saveStoryMission(s);
		StoryMission read = db.getStoryMissionByStoryId(7);
		assertEquals(s.PKID, read.PKID);
		assertFalse(read.Active);
	}
	
	@Test
	public void ownedSystemStatsDefaultThenUpsert()
	{
		// A system with no stats row still gets an object with PKID -1, the requested system id
		// and zero levels. The first save inserts, the second updates that same row, and system 13
		// stays at its defaults.
		OwnedSystemStats s = db.getOwnedSystemStats(12);
		assertNotNull(s);
		assertEquals(-1, s.PKID);
		assertEquals(12, s.SolarSystemId);
		assertEquals(0, s.IncomeLevel);
		
		s.IncomeLevel = 2;
		db.saveOwnedSystemStats(s);
		s.DefenceFleetLevel = 3;
		db.saveOwnedSystemStats(s);
		s = db.getOwnedSystemStats(12);
		assertEquals(2, s.IncomeLevel);
		assertEquals(3, s.DefenceFleetLevel);
		assertEquals(0, db.getOwnedSystemStats(13).IncomeLevel);
	}
	
	@Test
	public void commandHistoryIsOldestFirstAndClears()
	{
		// The first arguments are 3 then 1, yet the list comes back in save order.
		db.saveCommandHistory(new CommandHistory(3, CommandHistory.SYSTEM_ATTACKED, "first"));
		db.saveCommandHistory(new CommandHistory(1, CommandHistory.SYSTEM_LOST, "second"));
		CommandHistory[] h = db.getCommandHistoryList();
		assertEquals("first", h[0].Message);
		assertEquals(CommandHistory.SYSTEM_ATTACKED, h[0].Type);
		assertEquals("second", h[1].Message);
		db.clearCommandHistory();
		assertEquals(0, db.getCommandHistoryList().length);
	}
	
	@Test
	public void recreateEverythingWipesGameButKeepsAppRows()
	{
		// Game data is added and the ApplicationSettings row is deleted before the rebuild.
		Mission m = new Mission();
		m.PKID = -1;
		db.saveMission(m);
		db.addPirateBaseHyperPath();
		sql("DELETE FROM ApplicationSettings");
		
		// After the rebuild, the mission and the pirate base link are gone, WORKING is false
		// again, and both app rows can be read, including the settings deleted above.
		db.recreateEverything();
		assertFalse(Database.WORKING);
		assertEquals(0, db.getMissions().length);
		assertEquals(0, db.getHyperPathsForSystemId(38).length);
		assertNotNull(db.getApplicationData());
		assertNotNull(db.getApplicationSettings());
	}
	
	@Test
	public void emergencyReCreateRepairsABrokenSchema()
	{
		// BrandNew is set to false first, so seeing true afterwards shows ApplicationData was
		// rebuilt from the seed.
		ApplicationData d = db.getApplicationData();
		d.BrandNew = false;
		db.saveApplicationData(d);
		// With two tables dropped, reads throw SQLiteException until emergencyReCreate rebuilds
		// the schema.
		sql("DROP TABLE ApplicationData");
		sql("DROP TABLE Mission");
		try
		{
			db.getApplicationData();
			fail();
		}
		catch(SQLiteException e)
		{}
		
		db.emergencyReCreate();
		assertTrue(db.getApplicationData().BrandNew);
		assertEquals(0, db.getMissions().length);
		assertNotNull(db.getApplicationSettings());
	}
}
