package com.calbefen.spacerpg2;

import static org.junit.Assert.*;

import android.content.Context;

import com.calbefen.game.missions.MissionBase;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.StoryMission;
import com.calbefen.spacerpg2.storymissions.StoryMissionBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The rules the story rests on: its 70 steps, their saved Data, PASM and the hand-ons. */
@RunWith(RobolectricTestRunner.class)
public class StoryRulesTest
{
	boolean hosted;

	@After
	public void tearDown()
	{
		if (hosted)
			GameHost.stop();
		else
		{
			Database.Instance.close();
			Database.Instance = null;
		}
	}

	/** Loads the 70 steps as GalacticGameState.init does, each from its saved row if any. */
	static Map<Integer, StoryMissionBase> load() throws Exception
	{
		for (int i = 1; i <= StoryMissionBase.NUM_MISSIONS; i++)
			Class.forName("com.calbefen.spacerpg2.storymissions.StoryMission" + i);
		StoryMissionBase.LoadStoryMissionClasses(null);
		return StoryMissionBase.StoryMissionMap;
	}

	@Test
	public void everyStepLoadsAndItsDataSurvivesASave() throws Exception
	{
		Database.Instance = new Database(RuntimeEnvironment.getApplication());
		MainMenuState.Settings = RuntimeEnvironment.getApplication().getSharedPreferences("SpaceRPG2SharedPreferences", Context.MODE_PRIVATE);
		Map<Integer, StoryMissionBase> map = load();
		assertEquals(70, map.size());
		String[] saved = new String[71];
		for (int id = 1; id <= 70; id++)
		{
			assertEquals(id, map.get(id).StoryId);
			assertEquals(id == 1 || id == 61 || id == 67 || id == 69, map.get(id).Active);
			// each step's own Data with other numbers in it, saved as the game saves it
			StoryMission m = map.get(id).getModel();
			m.Data = saved[id] = m.Data.replace("-1", "7").replace("0", "3");
			m.Active = id % 2 == 0;
			Database.Instance.saveStoryMission(m);
		}
		map = load();
		for (int id = 1; id <= 70; id++)
		{
			assertEquals("story " + id, saved[id], map.get(id).getModel().Data);
			assertEquals(id % 2 == 0, StoryMissionBase.ActiveStoryMissions.contains(map.get(id)));
		}

		// PASM lists the steps once active, ";7;" apart from ";70;"; a listed step is not activated again
		GalacticGameState.setPreviouslyActiveStoryMissions(71);
		GalacticGameState.setPreviouslyActiveStoryMissions(3);
		GalacticGameState.setPreviouslyActiveStoryMissions(71);
		assertEquals(";71;3;", GalacticGameState.getPreviouslyActiveStoryMissions());
		StoryMissionBase.Activate(map.get(7), null);
		StoryMissionBase.Activate(map.get(3), null);
		assertTrue(map.get(7).Active);
		assertFalse(map.get(3).Active);
	}

	@Test
	public void eachStepHandsOnToTheNext()
	{
		hosted = true;
		GalacticGameState g = GameHost.newGame();
		Map<Integer, StoryMissionBase> map = StoryMissionBase.StoryMissionMap;
		// the step whose mission reports back, then the step it hands on to
		int[][] missionDone = { {1, 2}, {2, 3}, {3, 4}, {14, 15}, {15, 16}, {29, 30}, {30, 31}, {37, 38},
				{45, 46}, {46, 47}, {47, 48}, {52, 53}, {54, 55} };
		int[][] missionProgress = { {8, 9}, {18, 19}, {33, 34}, {35, 36}, {38, 39}, {41, 42} };
		for (int[] step : missionDone)
		{
			map.get(step[0]).MissionCallback(new MissionBase(g));
			assertTrue("story " + step[0], map.get(step[1]).Active);
		}
		for (int[] step : missionProgress)
		{
			map.get(step[0]).MissionDidSomethingCallback(new MissionBase(g));
			assertTrue("story " + step[0], map.get(step[1]).Active);
		}
	}
}
