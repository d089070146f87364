/*
 * Holds the shared registry and lifecycle for story missions, plus the abstract hooks each story
 * implements. Each subclass's static block adds a factory Runnable to StoryMissionsToAdd, and
 * LoadStoryMissionClasses replays those to rebuild StoryMissionMap with fresh instances,
 * initialises each and collects the active ones. Activate, Deactivate and SetChanged mutate shared
 * static lists, so every story sees the same active and changed sets. Persistence goes through a
 * StoryMission database model: setupFromDatabaseModel loads fields and calls loadFromDataString,
 * and getModel calls serializeToDataString before copying Data back.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.missions.MissionBase;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.StoryMission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public abstract class StoryMissionBase {
	
	public static ArrayList<Runnable> StoryMissionsToAdd = new ArrayList<Runnable>();
	public static ArrayList<StoryMissionBase> ActiveStoryMissions = new ArrayList<StoryMissionBase>();
	/**
	 * Stories whose state must be written back, kept free of duplicates by the contains checks in
	 * SetChanged, Deactivate and Activate.
	 */
	public static ArrayList<StoryMissionBase> ChangedStoryMissions = new ArrayList<StoryMissionBase>();
	public static HashMap<Integer,StoryMissionBase> StoryMissionMap = new HashMap<Integer,StoryMissionBase>();
	
	public static int NUM_MISSIONS = 70;
	
	public static void LoadStoryMissionClasses(GalacticGameState gamestate) {
		// All three collections are cleared first, so reloading replaces every instance rather
		// than merging with old ones.
		StoryMissionMap.clear();
		ActiveStoryMissions.clear();
		ChangedStoryMissions.clear();
		for(Runnable r : StoryMissionsToAdd) r.run();
		Set<Integer> keys = StoryMissionMap.keySet();
		for(Iterator<Integer> i = keys.iterator(); i.hasNext();) {
			StoryMissionBase b = StoryMissionMap.get(i.next());
			b.Init(gamestate);
			// Init may load Active from the database, so this check must come after it.
			if (b.Active) ActiveStoryMissions.add(b);
		}
	}
	
	/**
	 * Returns true when a modal popup was queued; ModalCallback returns whether another popup
	 * follows.
	 */
	public abstract boolean OnPlanetLanding(OnPlanetGameState planetState);
	public abstract boolean ModalCallback(OnPlanetGameState planetState, int selection);
	public abstract void MissionCallback(MissionBase mission);
	public void MissionDidSomethingCallback(MissionBase mission) {
		
	};
	
	public boolean Active = false;
	public boolean Choice = false;
	public int StoryId;
	public String Data;
	public boolean Initialised = false;
	public boolean HasChanged = false;
	
	private StoryMission MissionModel;
	
	public StoryMissionBase(int storyid) {
		StoryId = storyid;
	}
	
	public void Init(GalacticGameState gamestate) {
		Initialised = true;
		_State = gamestate;
		// If the database returns null, MissionModel stays null and the next Init queries again.
		if (MissionModel == null) {
			setupFromDatabaseModel(Database.Instance.getStoryMissionByStoryId(StoryId));
		}
	}
	
	public static void SetChanged(StoryMissionBase story) {
		story.HasChanged = true;
		if (!ChangedStoryMissions.contains(story)) ChangedStoryMissions.add(story);
	}
	
	public static StoryMissionBase Deactivate(StoryMissionBase story) {
		story.Active = false;
		story.HasChanged = true;
		if (!ChangedStoryMissions.contains(story)) ChangedStoryMissions.add(story);
		return story;
	}
	
	public static StoryMissionBase Activate(StoryMissionBase story, GalacticGameState gamestate) {
		story.Init(gamestate);
		String pasm = GalacticGameState.getPreviouslyActiveStoryMissions();
		// The id is wrapped in semicolons so that, for example, story 9 does not match inside
		// ";19;" but does match ";8;9;".
		if (pasm.indexOf(";"+story.StoryId+";") == -1) {
			story.Active = true;
			story.HasChanged = true;
			ActiveStoryMissions.add(story);
			if (!ChangedStoryMissions.contains(story)) ChangedStoryMissions.add(story);
		}
		return story;
	}
	
	public abstract void loadFromDataString();
	public abstract void serializeToDataString();
	
	GalacticGameState _State;
	
	public void setupFromDatabaseModel(StoryMission model) {
		if (model != null) {
			MissionModel = model;
			// StoryId, Active and Data are taken from the model, so database state overrides
			// constructor defaults before the subclass parses Data.
			StoryId = MissionModel.StoryId;
			Active = MissionModel.Active;
			Data = MissionModel.Data;
			loadFromDataString();
		}
	}
	
	public StoryMission getModel() {
		if (MissionModel == null) {
			MissionModel = new StoryMission();
			// PKID -1 marks a model that has no database row yet, and HasChanged ensures it gets
			// written.
			MissionModel.PKID = -1;
			HasChanged = true;
		}
		MissionModel.StoryId = StoryId;
		MissionModel.Active = Active;
		// Must run before Data is copied, so the model receives the subclass's current state.
		serializeToDataString();
		MissionModel.Data = Data;
		return MissionModel;
	}
	
}
