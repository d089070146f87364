/*
 * Holds the state every mission shares (target system, texts, type code, story link and flags) and
 * converts it to and from a persisted Mission record. setupFromDatabaseModel copies the record's
 * fields in and then lets a subclass parse its own Data string. getModel does the reverse, asking
 * the subclass to rebuild Data before copying it out. The condition hooks, initialAction and the
 * space and escort queries are defaults that do nothing or answer false or zero, and subclasses
 * override them. A mission tied to a story forwards its events to the story object registered
 * under StoryId.
 */
package com.calbefen.game.missions;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Mission;
import com.calbefen.spacerpg2.objects.Ship;
import com.calbefen.spacerpg2.storymissions.StoryMissionBase;

public class MissionBase {
	/**
	 * Type codes are stored in Type and written to the record, and each subclass constructor
	 * assigns its own. Saved records hold these numbers, so the values must stay stable.
	 */
	public static final int MT_SMUGGLE = 4;
	public static final int MT_STORY22 = 12;	
	public static final int MT_STORY18 = 9;	
	public static final int MT_STORY31 = 17;
	public static final int MT_STORY28 = 15;	
	public static final int MT_MEETGOODS = 8;	
	public static final int MT_STORY38 = 18;	
	public static final int MT_STORY29 = 16;
	public static final int MT_MEETPASSENGER = 7;	
	public static final int MT_FOLLOW = 13;	
	public static final int MT_BRINGGOODS = 11;	
	public static final int MT_EXPLORE = 10;	
	public static final int MT_TOURIST = 5;	
	public static final int MT_REINFORCE = 6;
	public static final int MT_TRANSPORT_INDIRECT = 1;
	public static final int MT_TRANSPORT_DIRECT = 0;
	public static final int MT_STORY27 = 14;	
	public static final int MT_ATTACK = 2;
	public static final int MT_BOUNTY = 3;
	public static final int MT_MEETESCORT = 19;
	public static final int MT_PIRATE = 20;
	public static final int MT_STORY43 = 21;
	public static final int MT_STORY52 = 22;
	public static final int MT_STARTFACTION = 23;
		
	public int TargetSystemId;
	public String Description;
	public String Title;
	public int Type;
	public String Data;
	public String CargoManifest="";
	public boolean HiddenFromMenu=false;
	/**
	 * -1 means the mission belongs to no story, in which case action and alertDidSomething do
	 * nothing.
	 */
	public int StoryId = -1;
	public boolean Finished = false;
	public boolean Accepted = false;
	
	/**
	 * The record this mission was loaded from or last saved into. It stays null until
	 * setupFromDatabaseModel or getModel runs.
	 */
	private Mission MissionModel;
	
	GalacticGameState _State;
		
	public MissionBase(GalacticGameState gameState)
	{
		_State = gameState;
		// -1 marks an instance whose type no subclass constructor has set.
		Type = -1;
	}
	
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState planetState)
	{
		return false;
	}
	
	public boolean checkConditions_OnEnterSystem(GalacticGameState gameState)
	{
		return false;
	}
	
	public boolean checkConditions_OnExitSystem(GalacticGameState gameState)
	{
		return false;
	}
	
	/**
	 * When linked to a story, looks the story up by StoryId, initialises it with this game state
	 * on first use and reports this mission through MissionCallback. The shown subclasses call
	 * this after setting Finished.
	 */
	public void action()
	{
		if (StoryId != -1)
		{
			StoryMissionBase story= StoryMissionBase.StoryMissionMap.get(StoryId);
			if (!story.Initialised)
				story.Init(_State);
			story.MissionCallback(this);
		}
	}
	
	/**
	 * Uses the same lookup and lazy initialisation as action, but reports through
	 * MissionDidSomethingCallback. Subclasses call it to report progress while the mission is
	 * still running.
	 */
	public void alertDidSomething()
	{
		if (StoryId != -1)
		{
			StoryMissionBase story= StoryMissionBase.StoryMissionMap.get(StoryId);
			if (!story.Initialised)
				story.Init(_State);
			story.MissionDidSomethingCallback(this);
		}
	}
	
	public void initialAction(OnPlanetGameState planetState)
	{
		
	}
	
	public void setupFromDatabaseModel(Mission db)
	{
		MissionModel = db;
		TargetSystemId = MissionModel.SolarSystemId;
		Title = MissionModel.Title;
		Description = MissionModel.Description;
		Type = MissionModel.Type;
		Data = MissionModel.Data;
		HiddenFromMenu = MissionModel.HiddenFromMenu;
		StoryId = MissionModel.StoryId;
		CargoManifest=MissionModel.CargoManifest;
		// Runs last, so the subclass parser sees the Data just copied from the record.
		loadFromDataString();
	}
	
	public boolean handlePossibleEscort(Ship escort)
	{
		return false;
	}
	
	public int getSpaceUsedByMission()
	{
		return 0;
	}
	
	public void accepted()
	{
		Accepted = true;
	}
	
	public Mission getModel()
	{
		// A mission that was never saved gets a fresh record with PKID -1.
		if (MissionModel == null)
		{
			MissionModel = new Mission();
			MissionModel.PKID = -1;
		}
		MissionModel.SolarSystemId = TargetSystemId;
		MissionModel.Title = Title;
		MissionModel.Description = Description;
		MissionModel.Type = Type;
		MissionModel.StoryId = StoryId;
		MissionModel.HiddenFromMenu = HiddenFromMenu;
		MissionModel.CargoManifest = CargoManifest;
		// Subclasses rebuild Data from their fields here, so this must run before Data is copied
		// into the record.
		serializeToDataString();
		MissionModel.Data = Data;
		return MissionModel;
	}
	
	protected void serializeToDataString()
	{
		
	}
	
	protected void loadFromDataString()
	{
		
	}
	
	
}
