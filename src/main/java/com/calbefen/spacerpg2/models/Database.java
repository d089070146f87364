/*
 * Stores the whole game in one SQLite file through the Android open helper: a fixed schema of
 * fourteen tables, readers that turn rows into model objects, and writers that update, insert or
 * upsert by key. The constructor opens the file at once, so onCreate runs then if the file is new;
 * it makes the schema and the two application rows but no world. recreateEverything later wipes
 * the game tables and fills them from WorldSeed in one transaction. Some readers call other
 * readers under the same lock. List fields are packed into delimited text on write and split back
 * into arrays on read.
 */
package com.calbefen.spacerpg2.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

/**
 * Game storage. Every public method is synchronized because the GL thread and the AsyncTask
 * thread both call in. WORKING is true while the instance opens, recreates or is rebuilt.
 */
public class Database extends SQLiteOpenHelper
{
	public static Database Instance;
	/**
	 * Mirrors busy > 0. It is volatile so that a thread polling it sees a change made under the
	 * class lock by another thread.
	 */
	public static volatile boolean WORKING = false;
	
	/**
	 * True when onCreate ran for this instance, that is the file was just made.
	 */
	public boolean _FirstTime;
	
	private static final String NAME = "game.db";
	private static final int VERSION = 1;
	
	// the pirate base path, from Stuli to the pirate base
	private static final int PIRATE_PATH_FROM = 23;
	private static final int PIRATE_PATH_TO = 38;
	
	/**
	 * addPlayerStation inserts this name and setStation looks it up, so the station is found by
	 * name within its system rather than by PKID. Changing the name in only one of those places
	 * would leave the upgrades matching no row.
	 */
	private static final String HOME_STATION = "Home Station";
	
	/**
	 * onCreate runs these in order. Tables with AUTOINCREMENT get their keys from SQLite when none
	 * is given. The others take keys from the writer, as WorldSeed does for Faction and
	 * SolarSystem and addApplicationRows does for row 1. The UNIQUE columns back the
	 * update-then-insert writers below.
	 */
	private static final String[] CREATE =
	{
		"CREATE TABLE Faction(PKID INTEGER PRIMARY KEY, Name TEXT, FactionHateList TEXT, AllowLandingRegardless INTEGER)",
		"CREATE TABLE SolarSystem(PKID INTEGER PRIMARY KEY, Name TEXT, MapCoords TEXT, FactionId INTEGER, NumAsteroids INTEGER, " +
				"AverageNumberOfShips INTEGER, Discovered INTEGER, BackgroundImage INTEGER)",
		"CREATE TABLE Planet(PKID INTEGER PRIMARY KEY AUTOINCREMENT, SolarSystemId INTEGER, MapCoords TEXT, Image INTEGER, Name TEXT, " +
				"Scale INTEGER, Blend INTEGER, Shipyard TEXT, Commerce TEXT, Description TEXT, CommerceReplenish TEXT, " +
				"CommodityPrices TEXT, Landable INTEGER)",
		"CREATE TABLE HyperPath(PKID INTEGER PRIMARY KEY AUTOINCREMENT, SolarSystemId1 INTEGER, SolarSystemId2 INTEGER)",
		"CREATE TABLE FactionChance(PKID INTEGER PRIMARY KEY AUTOINCREMENT, SolarSystemId INTEGER, FactionId INTEGER, Chance INTEGER, " +
				"UNIQUE(SolarSystemId, FactionId))",
		"CREATE TABLE CurrentState(PKID INTEGER PRIMARY KEY, SolarSystemId INTEGER, PlanetId INTEGER, Credits INTEGER, " +
				"ShipTemplateId INTEGER, Weapons TEXT, Items TEXT, Escorts TEXT, SoleMission TEXT, Mercenaries TEXT, " +
				"SystemsThatHatePlayer TEXT)",
		"CREATE TABLE Subsystem(PKID INTEGER PRIMARY KEY, Type INTEGER, Health INTEGER, Quality INTEGER)",
		"CREATE TABLE OwnedSystemStats(PKID INTEGER PRIMARY KEY AUTOINCREMENT, SolarSystemId INTEGER UNIQUE, DefenceFleetLevel INTEGER, " +
				"IncomeLevel INTEGER)",
		"CREATE TABLE CommandHistory(PKID INTEGER PRIMARY KEY AUTOINCREMENT, SolarSystemId INTEGER, Type INTEGER, Message TEXT)",
		"CREATE TABLE Mission(PKID INTEGER PRIMARY KEY AUTOINCREMENT, Title TEXT, Description TEXT, Type INTEGER, StoryId INTEGER, " +
				"Data TEXT, CargoManifest TEXT, HiddenFromMenu INTEGER, SolarSystemId INTEGER)",
		"CREATE TABLE Event(PKID INTEGER PRIMARY KEY AUTOINCREMENT, Type INTEGER, SolarSystemId INTEGER, Data TEXT, " +
				"HiddenFromMenu INTEGER, PlayerRelated INTEGER, LandingsRemaining INTEGER, NewsItemDescription TEXT)",
		"CREATE TABLE StoryMission(PKID INTEGER PRIMARY KEY AUTOINCREMENT, StoryId INTEGER UNIQUE, Data TEXT, Active INTEGER)",
		"CREATE TABLE ApplicationData(PKID INTEGER PRIMARY KEY, PaidCache INTEGER, BrandNew INTEGER)",
		"CREATE TABLE ApplicationSettings(PKID INTEGER PRIMARY KEY, JoystickSize INTEGER, JoystickPosition INTEGER)",
	};
	
	/**
	 * Everything a new game wipes: all tables but ApplicationData and ApplicationSettings.
	 */
	private static final String[] GAME_TABLES =
	{
		"Faction", "SolarSystem", "Planet", "HyperPath", "FactionChance", "CurrentState", "Subsystem",
		"OwnedSystemStats", "CommandHistory", "Mission", "Event", "StoryMission",
	};
	
	/**
	 * Counts open, recreate and rebuild calls in progress on any instance. It is a count rather
	 * than a flag, so one call finishing does not clear WORKING while another is still running.
	 */
	private static int busy = 0;
	
	/**
	 * Opens the file immediately instead of on the first query, so onCreate, and with it
	 * _FirstTime, is settled before the constructor returns.
	 */
	public Database(Context context)
	{
		super(context, NAME, null, VERSION);
		
		// two instances may open at once (activity task and GL thread), only one may run onCreate
		synchronized(Database.class)
		{
			// This call is paired with working(-1) in the finally block, so the count drops again
			// even when opening throws.
			working(1);
			try
			{
				getWritableDatabase();
			}
			finally
			{
				working(-1);
			}
		}
	}
	
	/**
	 * Changes the shared count and recomputes WORKING under the class lock, which the constructor
	 * already holds, so the call from there re-enters it. Example: the constructor adds 1, then
	 * recreateEverything adds 1, giving busy 2. The first -1 leaves busy at 1 and WORKING true.
	 */
	private static synchronized void working(int change)
	{
		busy += change;
		WORKING = busy > 0;
	}
	
	/**
	 * The helper calls this only when the file has no schema yet, and emergencyReCreate calls it
	 * directly after its drops. It makes the tables and the row 1 defaults but seeds no world, so
	 * the game tables stay empty until recreateEverything runs.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		for(String sql : CREATE)
			db.execSQL(sql);
		addApplicationRows(db);
		_FirstTime = true;
	}
	
	/**
	 * With VERSION fixed at 1 the helper never calls this. Raising VERSION without filling this in
	 * would leave the schema as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{}
	
	/**
	 * CONFLICT_IGNORE keeps an existing row 1. recreateEverything does not empty these two tables,
	 * so it keeps the stored PaidCache and joystick choice. Only after emergencyReCreate drops the
	 * tables do the defaults here come back.
	 */
	private static void addApplicationRows(SQLiteDatabase db)
	{
		ContentValues v = new ContentValues();
		v.put("PKID", 1);
		v.put("PaidCache", -1);
		v.put("BrandNew", 1);
		db.insertWithOnConflict("ApplicationData", null, v, SQLiteDatabase.CONFLICT_IGNORE);
		
		// JoystickSize 1 is the middle of GalacticGameState.JOYSTICK_SIZES, position 0 is fixed
		v = new ContentValues();
		v.put("PKID", 1);
		v.put("JoystickSize", 1);
		v.put("JoystickPosition", 0);
		db.insertWithOnConflict("ApplicationSettings", null, v, SQLiteDatabase.CONFLICT_IGNORE);
	}
	
	/**
	 * Synchronized so that closing waits for any query or write running on this instance to
	 * finish.
	 */
	@Override
	public synchronized void close()
	{
		super.close();
	}
	
	/**
	 * Starts a new game: wipes every game table and seeds the starting world.
	 */
	public synchronized void recreateEverything()
	{
		working(1);
		SQLiteDatabase db = getWritableDatabase();
		// The deletes and the seed share one transaction. If WorldSeed.seed throws, endTransaction
		// rolls everything back and the previous game is kept. The tables are emptied first
		// because seed inserts fixed PKIDs that would clash with old rows.
		db.beginTransaction();
		try
		{
			for(String table : GAME_TABLES)
				db.delete(table, null, null);
			addApplicationRows(db);
			WorldSeed.seed(db);
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
			working(-1);
		}
	}
	
	/**
	 * For a file that cannot be read: drops every table whatever its shape and starts as a fresh
	 * install.
	 */
	public synchronized void emergencyReCreate()
	{
		// DROP rather than DELETE, so a table of any shape is rebuilt from CREATE. The onCreate
		// call sets _FirstTime and restores the application defaults, but no world is seeded here.
		working(1);
		try
		{
			SQLiteDatabase db = getWritableDatabase();
			for(String table : GAME_TABLES)
				db.execSQL("DROP TABLE IF EXISTS " + table);
			db.execSQL("DROP TABLE IF EXISTS ApplicationData");
			db.execSQL("DROP TABLE IF EXISTS ApplicationSettings");
			onCreate(db);
		}
		finally
		{
			working(-1);
		}
	}
	
	private Cursor query(String sql, int... args)
	{
		// Binds each int as its decimal string to the ? placeholders, in order. With no ints the
		// array is empty, which suits the queries that have no placeholders.
		String[] s = new String[args.length];
		for(int i = 0; i < args.length; i++)
			s[i] = String.valueOf(args[i]);
		return getWritableDatabase().rawQuery(sql, s);
	}
	
	/**
	 * A one-element selection argument for the "PKID = ?" style where clauses.
	 */
	private static String[] id(int id)
	{
		return new String[] { String.valueOf(id) };
	}
	
	/**
	 * Turns SQL NULL into "", so string fields read through this are never null.
	 */
	private static String text(Cursor c, int column)
	{
		return c.isNull(column) ? "" : c.getString(column);
	}
	
	/**
	 * Null or "" gives an empty array. The -1 limit keeps empty fields, so "a,,b," gives four
	 * items. This is paired with TextUtils.join in saveCurrentState, except that an array holding
	 * one "" element joins to "" and reads back as empty.
	 */
	private static String[] split(String s)
	{
		if(s == null || s.length() == 0)
			return new String[0];
		return s.split(",", -1);
	}
	
	// ---- settings and app data
	
	public synchronized ApplicationData getApplicationData()
	{
		// Reads the row with the lowest PKID, and returns null when the table has no row.
		Cursor c = query("SELECT PKID, PaidCache, BrandNew FROM ApplicationData ORDER BY PKID LIMIT 1");
		ApplicationData d = null;
		if(c.moveToFirst())
		{
			d = new ApplicationData();
			d.PKID = c.getInt(0);
			d.PaidCache = c.getInt(1);
			d.BrandNew = c.getInt(2) != 0;
		}
		c.close();
		return d;
	}
	
	public synchronized void saveApplicationData(ApplicationData d)
	{
		ContentValues v = new ContentValues();
		v.put("PKID", 1);
		v.put("PaidCache", d.PaidCache);
		v.put("BrandNew", d.BrandNew ? 1 : 0);
		// CONFLICT_REPLACE on PKID 1 either overwrites the row or makes it if it is gone. The
		// d.PKID field is not used.
		getWritableDatabase().insertWithOnConflict("ApplicationData", null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}
	
	public synchronized ApplicationSettings getApplicationSettings()
	{
		Cursor c = query("SELECT PKID, JoystickSize, JoystickPosition FROM ApplicationSettings WHERE PKID = 1");
		c.moveToFirst();
		ApplicationSettings s = new ApplicationSettings();
		s.PKID = c.getInt(0);
		s.JoystickSize = c.getInt(1);
		s.JoystickPosition = c.getInt(2);
		c.close();
		return s;
	}
	
	public synchronized void saveApplicationSettings(ApplicationSettings s)
	{
		ContentValues v = new ContentValues();
		v.put("JoystickSize", s.JoystickSize);
		v.put("JoystickPosition", s.JoystickPosition);
		// This is an update only: if row 1 is missing it matches nothing and nothing is stored.
		getWritableDatabase().update("ApplicationSettings", v, "PKID = 1", null);
	}
	
	// ---- factions and systems
	
	public synchronized Faction getFactionById(int factionId)
	{
		// Returns null when no faction has that id.
		Cursor c = query("SELECT PKID, Name, FactionHateList, AllowLandingRegardless FROM Faction WHERE PKID = ?", factionId);
		Faction f = null;
		if(c.moveToFirst())
		{
			f = new Faction();
			f.PKID = c.getInt(0);
			f.Name = c.getString(1);
			f.FactionHateList = c.getString(2);
			f.AllowLandingRegardless = c.getInt(3) != 0;
		}
		c.close();
		return f;
	}
	
	public synchronized void saveFaction(Faction f)
	{
		ContentValues v = new ContentValues();
		v.put("Name", f.Name);
		v.put("FactionHateList", f.FactionHateList);
		v.put("AllowLandingRegardless", f.AllowLandingRegardless ? 1 : 0);
		// Updates by PKID only, so a faction that has no row is never created here.
		getWritableDatabase().update("Faction", v, "PKID = ?", id(f.PKID));
	}
	
	private static final String SYSTEM_COLUMNS =
			"SELECT PKID, Name, MapCoords, FactionId, NumAsteroids, AverageNumberOfShips, Discovered, BackgroundImage FROM SolarSystem ";
	
	/**
	 * Reads one row in the SYSTEM_COLUMNS shape. Its getFactionById call re-enters the caller's
	 * lock and opens a second cursor while the caller's cursor is still open. Faction ends up null
	 * when FactionId matches no faction row.
	 */
	private SolarSystem readSolarSystem(Cursor c)
	{
		SolarSystem s = new SolarSystem();
		s.PKID = c.getInt(0);
		s.Name = c.getString(1);
		s.setPosition(c.getString(2));
		s.Faction = getFactionById(c.getInt(3));
		s.NumAsteroids = c.getInt(4);
		s.AverageNumberOfShips = c.getInt(5);
		s.Discovered = c.getInt(6) != 0;
		s.BackgroundImage = c.getInt(7);
		return s;
	}
	
	/**
	 * Planets and FactionChanceInSystem are left null, the callers load them.
	 */
	public synchronized SolarSystem getSolarSystemById(int systemId)
	{
		Cursor c = query(SYSTEM_COLUMNS + "WHERE PKID = ?", systemId);
		SolarSystem s = null;
		if(c.moveToFirst())
			s = readSolarSystem(c);
		c.close();
		return s;
	}
	
	/**
	 * Ordered by PKID, so slot i holds system i+1.
	 */
	public synchronized SolarSystem[] getAllSolarSystems()
	{
		Cursor c = query(SYSTEM_COLUMNS + "ORDER BY PKID");
		// The array is sized from getCount before the rows are read. Each system also costs one
		// faction query, so the 119 seeded systems take 120 queries.
		SolarSystem[] systems = new SolarSystem[c.getCount()];
		for(int i = 0; c.moveToNext(); i++)
			systems[i] = readSolarSystem(c);
		c.close();
		return systems;
	}
	
	/**
	 * Writes the system row only, never its planets or faction chances.
	 */
	public synchronized void saveSolarSystem(SolarSystem s)
	{
		ContentValues v = new ContentValues();
		v.put("Name", s.Name);
		v.put("MapCoords", s.getMapCoords());
		// s.Faction must be set here. The faction row itself is written separately, by
		// saveFaction.
		v.put("FactionId", s.Faction.PKID);
		v.put("NumAsteroids", s.NumAsteroids);
		v.put("AverageNumberOfShips", s.AverageNumberOfShips);
		v.put("Discovered", s.Discovered ? 1 : 0);
		v.put("BackgroundImage", s.BackgroundImage);
		getWritableDatabase().update("SolarSystem", v, "PKID = ?", id(s.PKID));
	}
	
	// ---- planets
	
	/**
	 * Ordered by PKID, empty for a system without planets.
	 */
	public synchronized Planet[] getPlanetsForSolarSystemId(int systemId)
	{
		// Text columns go through text(), so a NULL Shipyard or Description reads as "".
		Cursor c = query("SELECT PKID, MapCoords, Image, Name, Scale, Blend, Shipyard, Commerce, Description, CommerceReplenish, " +
				"CommodityPrices, Landable FROM Planet WHERE SolarSystemId = ? ORDER BY PKID", systemId);
		Planet[] planets = new Planet[c.getCount()];
		for(int i = 0; c.moveToNext(); i++)
		{
			Planet p = new Planet();
			p.PKID = c.getInt(0);
			p.setPosition(c.getString(1));
			p.Image = c.getInt(2);
			p.Name = text(c, 3);
			p.Scale = c.getInt(4);
			p.Blend = c.getInt(5) != 0;
			p.Shipyard = text(c, 6);
			p.Commerce = text(c, 7);
			p.Description = text(c, 8);
			p.CommerceReplenish = text(c, 9);
			String prices = text(c, 10);
			// Prices are ';'-separated floats: "1.3;1.2;0.8;0.9;0.7;0" gives six values, and ""
			// gives an empty array. split without a limit drops trailing empty parts. A part that
			// is not a number makes parseFloat throw.
			String[] parts = prices.length() == 0 ? new String[0] : prices.split(";");
			p.CommodityPrices = new float[parts.length];
			for(int j = 0; j < parts.length; j++)
				p.CommodityPrices[j] = Float.parseFloat(parts[j]);
			p.Landable = c.getInt(11) != 0;
			planets[i] = p;
		}
		c.close();
		return planets;
	}
	
	public synchronized void savePlanet(Planet p)
	{
		ContentValues v = new ContentValues();
		v.put("MapCoords", p.getMapCoords());
		v.put("Image", p.Image);
		v.put("Name", p.Name);
		v.put("Scale", p.Scale);
		v.put("Blend", p.Blend ? 1 : 0);
		v.put("Shipyard", p.Shipyard);
		v.put("Commerce", p.Commerce);
		v.put("Description", p.Description);
		v.put("CommerceReplenish", p.CommerceReplenish);
		// An empty array is stored as "", so the reader above rebuilds it as an empty array.
		v.put("CommodityPrices", p.CommodityPrices.length == 0 ? "" : p.getCommodityPrices());
		v.put("Landable", p.Landable ? 1 : 0);
		getWritableDatabase().update("Planet", v, "PKID = ?", id(p.PKID));
	}
	
	// ---- hyper paths
	
	/**
	 * Each path is one row, answered from both ends.
	 */
	public synchronized int[] getHyperPathsForSystemId(int systemId)
	{
		// Each pair is stored once, so both columns are searched. UNION also removes duplicates,
		// so a pair stored in both directions still yields one id. Example from the seed: system 5
		// has the rows 1-5, 5-8 and 5-9, giving the ids 1, 8 and 9.
		Cursor c = query("SELECT SolarSystemId2 FROM HyperPath WHERE SolarSystemId1 = ? " +
				"UNION SELECT SolarSystemId1 FROM HyperPath WHERE SolarSystemId2 = ?", systemId, systemId);
		int[] ids = new int[c.getCount()];
		for(int i = 0; c.moveToNext(); i++)
			ids[i] = c.getInt(0);
		c.close();
		return ids;
	}
	
	public synchronized void addPirateBaseHyperPath()
	{
		// Checks only from the 23 end, which is enough because getHyperPathsForSystemId covers
		// both storage orders. Repeated calls therefore add the path only once.
		for(int i : getHyperPathsForSystemId(PIRATE_PATH_FROM))
			if(i == PIRATE_PATH_TO)
				return;
		ContentValues v = new ContentValues();
		v.put("SolarSystemId1", PIRATE_PATH_FROM);
		v.put("SolarSystemId2", PIRATE_PATH_TO);
		getWritableDatabase().insert("HyperPath", null, v);
	}
	
	// ---- faction chances
	
	/**
	 * Each entry is (FactionId << 8) | Chance, in the order the rows were made.
	 */
	public synchronized int[] getFactionChanceMapForSolarSystemId(int systemId)
	{
		Cursor c = query("SELECT FactionId, Chance FROM FactionChance WHERE SolarSystemId = ? ORDER BY PKID", systemId);
		int[] map = new int[c.getCount()];
		for(int i = 0; c.moveToNext(); i++)
			map[i] = (c.getInt(0) << 8) | (c.getInt(1) & 0xFF);
		c.close();
		return map;
	}
	
	/**
	 * Sets one faction's chance in one system, leaving the others as they are.
	 */
	public synchronized void setFactionChanceMapForSolarSystemId(int systemId, int factionId, int chance)
	{
		ContentValues v = new ContentValues();
		v.put("Chance", chance);
		SQLiteDatabase db = getWritableDatabase();
		// Updates first and inserts the pair only when no row matched. UNIQUE(SolarSystemId,
		// FactionId) keeps one row per pair.
		if(db.update("FactionChance", v, "SolarSystemId = ? AND FactionId = ?",
				new String[] { String.valueOf(systemId), String.valueOf(factionId) }) == 0)
		{
			v.put("SolarSystemId", systemId);
			v.put("FactionId", factionId);
			db.insert("FactionChance", null, v);
		}
	}
	
	// ---- player station
	
	/**
	 * Puts a level one station (image 48) in a system without planets.
	 */
	public synchronized void addPlayerStation(int systemId)
	{
		// Inserts without checking for an existing station, so each call adds another row. The
		// fixed name is what setStation later matches. The six zero prices read back as six 0.0
		// values.
		ContentValues v = new ContentValues();
		v.put("SolarSystemId", systemId);
		v.put("MapCoords", "0,0");
		v.put("Image", 48);
		v.put("Name", HOME_STATION);
		v.put("Scale", 256);
		v.put("Blend", 0);
		v.put("Shipyard", "");
		v.put("Commerce", "");
		v.put("Description", "Your own station.");
		v.put("CommerceReplenish", "");
		v.put("CommodityPrices", "0;0;0;0;0;0");
		v.put("Landable", 1);
		getWritableDatabase().insert("Planet", null, v);
	}
	
	/**
	 * Level two: image 49, the shipyard sells the player's fighter.
	 */
	public synchronized void updatePlayerStation(int systemId)
	{
		setStation(systemId, 49, "53");
	}
	
	/**
	 * Level three: image 50, the shipyard adds the frigate.
	 */
	public synchronized void updatePlayerStation2(int systemId)
	{
		setStation(systemId, 50, "53;52");
	}
	
	/**
	 * Level four: image 51, the shipyard adds the battleship.
	 */
	public synchronized void updatePlayerStation3(int systemId)
	{
		setStation(systemId, 51, "53;52;51");
	}
	
	/**
	 * Changes every row named HOME_STATION in that system; when there is none, the update matches
	 * nothing and the call has no effect. Each level writes the whole shipyard list, not just the
	 * added entry. This method is not synchronized itself; every caller holds the lock.
	 */
	private void setStation(int systemId, int image, String shipyard)
	{
		ContentValues v = new ContentValues();
		v.put("Image", image);
		v.put("Shipyard", shipyard);
		getWritableDatabase().update("Planet", v, "SolarSystemId = ? AND Name = ?",
				new String[] { String.valueOf(systemId), HOME_STATION });
	}
	
	// ---- player state
	
	public synchronized CurrentState getCurrentState()
	{
		// SystemsThatHatePlayer is left out here and has its own getter. The result is null when
		// row 1 is missing.
		Cursor c = query("SELECT PKID, SolarSystemId, PlanetId, Credits, ShipTemplateId, Weapons, Items, Escorts, SoleMission, " +
				"Mercenaries FROM CurrentState WHERE PKID = 1");
		CurrentState s = null;
		if(c.moveToFirst())
		{
			s = new CurrentState();
			s.PKID = c.getInt(0);
			s.SolarSystemId = c.getInt(1);
			s.PlanetId = c.getInt(2);
			s.Credits = c.getInt(3);
			s.ShipTemplateId = c.getInt(4);
			s.Weapons = text(c, 5);
			s.Items = text(c, 6);
			// Escorts and Mercenaries are stored as comma lists and turned into arrays by split.
			s.Escorts = split(c.getString(7));
			s.SoleMission = text(c, 8);
			s.Mercenaries = split(c.getString(9));
		}
		c.close();
		return s;
	}
	
	public synchronized void saveCurrentState(CurrentState s)
	{
		ContentValues v = new ContentValues();
		v.put("SolarSystemId", s.SolarSystemId);
		v.put("PlanetId", s.PlanetId);
		v.put("Credits", s.Credits);
		v.put("ShipTemplateId", s.ShipTemplateId);
		v.put("Weapons", s.Weapons);
		v.put("Items", s.Items);
		v.put("Escorts", TextUtils.join(",", s.Escorts));
		v.put("SoleMission", s.SoleMission);
		v.put("Mercenaries", TextUtils.join(",", s.Mercenaries));
		// SystemsThatHatePlayer is not among these values, so saving the state never touches it.
		getWritableDatabase().update("CurrentState", v, "PKID = 1", null);
	}
	
	public synchronized String getSystemsThatHatePlayer()
	{
		Cursor c = query("SELECT SystemsThatHatePlayer FROM CurrentState WHERE PKID = 1");
		c.moveToFirst();
		String s = c.getString(0);
		c.close();
		return s;
	}
	
	public synchronized void saveSystemsThatHatePlayer(String systems)
	{
		ContentValues v = new ContentValues();
		v.put("SystemsThatHatePlayer", systems);
		getWritableDatabase().update("CurrentState", v, "PKID = 1", null);
	}
	
	/**
	 * One per Type, ordered by Type so the index is the Type.
	 */
	public synchronized Subsystem[] getSubsystems()
	{
		Cursor c = query("SELECT PKID, Type, Health, Quality FROM Subsystem ORDER BY Type");
		Subsystem[] subsystems = new Subsystem[c.getCount()];
		for(int i = 0; c.moveToNext(); i++)
		{
			Subsystem s = new Subsystem();
			s.PKID = c.getInt(0);
			s.Type = c.getInt(1);
			s.Health = c.getInt(2);
			s.Quality = c.getInt(3);
			subsystems[i] = s;
		}
		c.close();
		return subsystems;
	}
	
	/**
	 * Updates the given rows only; rows left out of the array (Type 5 on ships without torpedoes)
	 * are kept.
	 */
	public synchronized void saveSubsystems(Subsystem[] subsystems)
	{
		// Rows are matched by PKID, so each Subsystem must come from getSubsystems or carry an
		// existing PKID. Type is rewritten along with Health and Quality.
		SQLiteDatabase db = getWritableDatabase();
		for(Subsystem s : subsystems)
		{
			ContentValues v = new ContentValues();
			v.put("Type", s.Type);
			v.put("Health", s.Health);
			v.put("Quality", s.Quality);
			db.update("Subsystem", v, "PKID = ?", id(s.PKID));
		}
	}
	
	// ---- missions, events, story
	
	public synchronized Mission[] getMissions()
	{
		Cursor c = query("SELECT PKID, Title, Description, Type, StoryId, Data, CargoManifest, HiddenFromMenu, SolarSystemId " +
				"FROM Mission ORDER BY PKID");
		Mission[] missions = new Mission[c.getCount()];
		for(int i = 0; c.moveToNext(); i++)
		{
			Mission m = new Mission();
			m.PKID = c.getInt(0);
			m.Title = c.getString(1);
			m.Description = c.getString(2);
			m.Type = c.getInt(3);
			m.StoryId = c.getInt(4);
			m.Data = c.getString(5);
			m.CargoManifest = c.getString(6);
			m.HiddenFromMenu = c.getInt(7) != 0;
			m.SolarSystemId = c.getInt(8);
			missions[i] = m;
		}
		c.close();
		return missions;
	}
	
	/**
	 * PKID <= 0 inserts and writes the new id back into the model, otherwise updates.
	 */
	public synchronized void saveMission(Mission m)
	{
		ContentValues v = new ContentValues();
		v.put("Title", m.Title);
		v.put("Description", m.Description);
		v.put("Type", m.Type);
		v.put("StoryId", m.StoryId);
		v.put("Data", m.Data);
		v.put("CargoManifest", m.CargoManifest);
		v.put("HiddenFromMenu", m.HiddenFromMenu ? 1 : 0);
		v.put("SolarSystemId", m.SolarSystemId);
		// SQLiteDatabase.insert returns -1 on failure. That leaves PKID <= 0, so a later save
		// tries the insert again.
		if(m.PKID <= 0)
			m.PKID = (int) getWritableDatabase().insert("Mission", null, v);
		else
			getWritableDatabase().update("Mission", v, "PKID = ?", id(m.PKID));
	}
	
	public synchronized void removeMission(Mission m)
	{
		// A model that was never saved (PKID <= 0) matches no row, so nothing is deleted.
		getWritableDatabase().delete("Mission", "PKID = ?", id(m.PKID));
	}
	
	public synchronized Event[] getEvents()
	{
		Cursor c = query("SELECT PKID, Type, SolarSystemId, Data, HiddenFromMenu, PlayerRelated, LandingsRemaining, " +
				"NewsItemDescription FROM Event ORDER BY PKID");
		Event[] events = new Event[c.getCount()];
		for(int i = 0; c.moveToNext(); i++)
		{
			Event e = new Event();
			e.PKID = c.getInt(0);
			e.Type = c.getInt(1);
			e.SolarSystemId = c.getInt(2);
			e.Data = c.getString(3);
			e.HiddenFromMenu = c.getInt(4) != 0;
			e.PlayerRelated = c.getInt(5) != 0;
			e.LandingsRemaining = c.getInt(6);
			e.NewsItemDescription = c.getString(7);
			events[i] = e;
		}
		c.close();
		return events;
	}
	
	/**
	 * PKID <= 0 inserts and writes the new id back into the model, otherwise updates.
	 */
	public synchronized void saveEvent(Event e)
	{
		ContentValues v = new ContentValues();
		v.put("Type", e.Type);
		v.put("SolarSystemId", e.SolarSystemId);
		v.put("Data", e.Data);
		v.put("HiddenFromMenu", e.HiddenFromMenu ? 1 : 0);
		v.put("PlayerRelated", e.PlayerRelated ? 1 : 0);
		v.put("LandingsRemaining", e.LandingsRemaining);
		v.put("NewsItemDescription", e.NewsItemDescription);
		if(e.PKID <= 0)
			e.PKID = (int) getWritableDatabase().insert("Event", null, v);
		else
			getWritableDatabase().update("Event", v, "PKID = ?", id(e.PKID));
	}
	
	public synchronized void removeEvent(Event e)
	{
		getWritableDatabase().delete("Event", "PKID = ?", id(e.PKID));
	}
	
	/**
	 * null when the story has never been saved.
	 */
	public synchronized StoryMission getStoryMissionByStoryId(int storyId)
	{
		Cursor c = query("SELECT PKID, StoryId, Data, Active FROM StoryMission WHERE StoryId = ?", storyId);
		StoryMission m = null;
		if(c.moveToFirst())
		{
			m = new StoryMission();
			m.PKID = c.getInt(0);
			m.StoryId = c.getInt(1);
			m.Data = c.getString(2);
			m.Active = c.getInt(3) != 0;
		}
		c.close();
		return m;
	}
	
	/**
	 * One row per StoryId; a new row's id is written back into the model.
	 */
	public synchronized void saveStoryMission(StoryMission m)
	{
		ContentValues v = new ContentValues();
		v.put("Data", m.Data);
		v.put("Active", m.Active ? 1 : 0);
		SQLiteDatabase db = getWritableDatabase();
		// StoryId is UNIQUE, so the row is updated by StoryId and a new one is inserted only when
		// nothing matched. When the row already exists, m.PKID is not refreshed from it.
		if(db.update("StoryMission", v, "StoryId = ?", id(m.StoryId)) == 0)
		{
			v.put("StoryId", m.StoryId);
			m.PKID = (int) db.insert("StoryMission", null, v);
		}
	}
	
	// ---- owned systems, command history
	
	/**
	 * Never null: a system without a row gets PKID -1 and levels 0.
	 */
	public synchronized OwnedSystemStats getOwnedSystemStats(int systemId)
	{
		Cursor c = query("SELECT PKID, DefenceFleetLevel, IncomeLevel FROM OwnedSystemStats WHERE SolarSystemId = ?", systemId);
		OwnedSystemStats s = new OwnedSystemStats();
		s.PKID = -1;
		s.SolarSystemId = systemId;
		if(c.moveToFirst())
		{
			s.PKID = c.getInt(0);
			s.DefenceFleetLevel = c.getInt(1);
			s.IncomeLevel = c.getInt(2);
		}
		c.close();
		return s;
	}
	
	/**
	 * One row per system; a new row's id is written back into the model.
	 */
	public synchronized void saveOwnedSystemStats(OwnedSystemStats s)
	{
		ContentValues v = new ContentValues();
		v.put("DefenceFleetLevel", s.DefenceFleetLevel);
		v.put("IncomeLevel", s.IncomeLevel);
		SQLiteDatabase db = getWritableDatabase();
		// SolarSystemId is UNIQUE and the same update-then-insert pattern applies. The PKID -1
		// that getOwnedSystemStats gives a system without a row is replaced by the new id on its
		// first save.
		if(db.update("OwnedSystemStats", v, "SolarSystemId = ?", id(s.SolarSystemId)) == 0)
		{
			v.put("SolarSystemId", s.SolarSystemId);
			s.PKID = (int) db.insert("OwnedSystemStats", null, v);
		}
	}
	
	/**
	 * Oldest first.
	 */
	public synchronized CommandHistory[] getCommandHistoryList()
	{
		// PKID is not read; each model is built from the system, type and message only.
		Cursor c = query("SELECT SolarSystemId, Type, Message FROM CommandHistory ORDER BY PKID");
		CommandHistory[] history = new CommandHistory[c.getCount()];
		for(int i = 0; c.moveToNext(); i++)
			history[i] = new CommandHistory(c.getInt(0), c.getInt(1), c.getString(2));
		c.close();
		return history;
	}
	
	public synchronized void saveCommandHistory(CommandHistory h)
	{
		ContentValues v = new ContentValues();
		v.put("SolarSystemId", h.SolarSystemId);
		v.put("Type", h.Type);
		v.put("Message", h.Message);
		// Each call appends a row. The history only shrinks through clearCommandHistory.
		getWritableDatabase().insert("CommandHistory", null, v);
	}
	
	public synchronized void clearCommandHistory()
	{
		getWritableDatabase().delete("CommandHistory", null, null);
	}
}
