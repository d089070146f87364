/*
 * Runs MeisterActivity through GameHost: each test starts it, draws frames and taps the screen,
 * then checks the game state or the shown text. The tearDown's stop waits until Database.Instance
 * is null, so the next start waits for a new one.
 */
package com.calbefen.spacerpg2;

import static com.calbefen.spacerpg2.GameHost.*;
import static org.junit.Assert.*;

import com.calbefen.spacerpg2.models.Database;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each player job, run through MeisterActivity as GameHost drives it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
	@After
	public void tearDown()
	{
		stop();
	}

	@Test
	public void startsToTheMainMenu()
	{
		start();
		assertTrue(framesUntil(MainMenuState.class) instanceof MainMenuState);
		assertTrue(show().contains("New Game"));
	}

	@Test
	public void settingsAreStored()
	{
		start();
		framesUntil(MainMenuState.class);
		tap(780, 460);
		framesUntil(SettingsMenuState.class);
		tap(500, 150);
		tap(780, 460);
		framesUntil(MainMenuState.class);
		// Restarting brings up a new Database.Instance, so the assert below reads the stored value
		// rather than one kept in memory.
		stop();
		start();
		assertEquals(2, Database.Instance.getApplicationSettings().JoystickSize);
	}
}
