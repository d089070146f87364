/*
 * Plays a four-message follow-up briefing on landing in solar system 1 and then activates story 45
 * without creating any mission. OnPlanetLanding shows message 0 and registers this object as the
 * popup's callback. Each ModalCallback shows the next message while ModalDialogNumber is at most
 * 3. The callback after the last message activates story 45, clears the planet's story callback
 * and deactivates this step.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission44 extends StoryMissionBase
{	
	static {
		StoryMissionsToAdd.add(new Runnable()
		{
			@Override public void run() {
				StoryMissionMap.put(new Integer(StoryId), new StoryMission44());
			}
		});
	}
	
	// STATE VARS
	final static int StoryId = 44;
	
	/**
	 * Nothing in this class changes this field or _LastPlanetId; both are only persisted through
	 * Data.
	 */
	int _PlanetLandings = 0;
	int _LastPlanetId = -1;
	
	// DIALOG
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] {
			"\"The Chancellor is very pleased with the outcome of the sensor deployment mission. We finally understand what the pirates are doing! A probe has already been sent down the new hyper-path and has uncovered a stronghold.\"", 
			"\"Unfortunately, the truth is we are not equipped to take out the pirate base while fighting a war with the Sovereign States. We can't afford to commit the number of ships required to win against the pirate stronghold, based upon our scans it is too well defended.\"",
			"\"Instead, now that we understand our enemy better, we will scatter listening-devices around Stuli and detect when pirate fleets are leaving. We will focus on pro-active engagement of pirate fleets. The Chancellor wants a series of public victories to boost morale across the Republic.\"",
			"\"You have done well for us so far, and have a good history about you. This is the start of something big, and we glad to have you with us. We want you in on the missions and will contact you when required.\"" };
	/**
	 * There are five portraits for four messages; ModalDialogNumber only indexes this array while
	 * it is between 0 and 3.
	 */
	int[] DialogPortraits = new int[] { 12, 12, 12, 12, 12 };
	
	
	public StoryMission44() {
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState)
	{
		boolean handled = true;

		// Any other system returns false, leaving the landing unhandled by this step.
		if (_State.SolarSystem.PKID == 1) {
			RenderScene modal = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[0],
					_State._Renderer, 0);
			
			planetState.addModalPopup(modal, this);
			
			ModalDialogNumber++;
		} else {
			handled = false;;
		}

		return handled;
	}
	
	@Override
	public void serializeToDataString()
	{
		Data = "";
		Data += _PlanetLandings + ";"; 
		Data += _LastPlanetId + ";";
	}
	@Override
	public void loadFromDataString()
	{
		String[] stuff = Data.split(";");
		_PlanetLandings = Integer.parseInt(stuff[0]);
		_LastPlanetId = Integer.parseInt(stuff[1]);
	}
	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int response) {
		// Trace: landing leaves the counter at 1, and the next three callbacks show messages 1, 2
		// and 3, raising it to 4; the callback after that finds 4 and ends the step.
		boolean keepOpen = false;
		// Show modal messages
		if (ModalDialogNumber <= 3) {
			RenderScene modal = Utilities.constructStoryModalMessage(
					TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],
					DialogMessages[ModalDialogNumber],
					_State._Renderer, 0);
			
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
			keepOpen = true;
		} else {
			// Story 45 is activated before this step deactivates itself, so the next step is
			// active as soon as this one ends.
			Activate(StoryMissionMap.get(45), _State);
			planetState.StoryMissionCallback = null;
			Deactivate(this);
			keepOpen = false;
		}
		
		return keepOpen;
	}
	
	@Override
	public void MissionCallback(MissionBase mission) {
		// This step creates no mission, so this only removes the mission that is passed in.
		_State.removeMission(mission);
	}
	
}
