package com.calbefen.spacerpg2;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.calbefen.game.GameState;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.models.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * The start: plays the host's part for MeisterActivity under Robolectric, which gives no GL
 * surface. It builds the activity, waits for the database, then acts as the surface, drawing
 * frames in real time. Run a script with
 * mvn test -Dtest=GameHost -Dscript=FILE
 * Script lines: frames N, tap X Y, down X Y, move X Y, up X Y, back, show.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost
{
	public static final int WIDTH = 800, HEIGHT = 480;

	static ActivityController<MeisterActivity> controller;
	static MeisterActivity activity;
	static GameRenderer renderer;

	public static void start()
	{
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		controller = Robolectric.buildActivity(MeisterActivity.class).setup();
		activity = controller.get();
		while (Database.Instance == null)
			pause(10);
		renderer = activity._View.mRenderer;
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, WIDTH, HEIGHT);
	}

	public static void stop()
	{
		controller.pause().stop().destroy();
		while (Database.Instance != null)
			pause(10);
	}

	public static void frames(int n)
	{
		for (int i = 0; i < n; i++)
		{
			renderer.onDrawFrame(null);
			pause(16);
		}
	}

	public static GameState state()
	{
		return renderer._Game.getCurrentState();
	}

	/** Draws frames until the current state is of the given class, at most a minute of them. */
	public static GameState framesUntil(Class<?> type)
	{
		for (int i = 0; i < 3600 && !type.isInstance(state()); i++)
			frames(1);
		return state();
	}

	/** New Game on the menu, the two story pages, then the three first-time popups dismissed. */
	public static GalacticGameState newGame()
	{
		start();
		framesUntil(MainMenuState.class);
		tap(128, 100);
		for (int page = 0; page < 2; page++)
		{
			framesUntil(NewGameStoryState.class);
			for (int i = 0; i < 1200 && !show().contains("<Tap to continue>"); i++)
				frames(1);
			tap(400, 240);
			frames(2);
		}
		GalacticGameState g = (GalacticGameState) framesUntil(GalacticGameState.class);
		for (int popup = 0; popup < 3; popup++)
		{
			frames(40);
			assertNotNull(g.Scene.Chain);
			tap(400, 240);
		}
		frames(2);
		assertNull(g.Scene.Chain);
		return g;
	}

	/** Continue from the menu. */
	public static GalacticGameState cont()
	{
		tap(128, 260);
		GalacticGameState g = (GalacticGameState) framesUntil(GalacticGameState.class);
		frames(5);
		return g;
	}

	public static void touch(int action, float x, float y)
	{
		long t = SystemClock.uptimeMillis();
		activity._View.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	public static void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** The Back key's down and up, as a device sends them; Android finishes an activity on the up. */
	public static void back()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The current state's class, then the text of each visible text node, chained scenes included. */
	public static String show()
	{
		GameState state = state();
		StringBuilder out = new StringBuilder(state == null ? "none" : state.getClass().getSimpleName());
		for (RenderScene scene = state == null ? null : state.Scene; scene != null; scene = scene.Chain)
			for (int i = RenderScene._MaxDepths - 1; i >= 0; i--)
				for (RenderNode n = scene.getQueue(i); n != null && n.SLNNext != null; )
				{
					n = n.SLNNext;
					if (n instanceof FontRenderNode && n.Visible && n.Alpha > 0)
						out.append('\n').append(((FontRenderNode) n)._Text);
				}
		return out.toString();
	}

	static void pause(long ms)
	{
		ShadowLooper.idleMainLooper();
		try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
	}

	@Test
	public void run() throws Exception
	{
		start();
		BufferedReader in = new BufferedReader(new FileReader(System.getProperty("script")));
		for (String line; (line = in.readLine()) != null; )
		{
			String[] w = line.trim().split("\\s+");
			if (w[0].equals("frames")) frames(Integer.parseInt(w[1]));
			else if (w[0].equals("tap")) tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			else if (w[0].equals("down")) touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			else if (w[0].equals("move")) touch(MotionEvent.ACTION_MOVE, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			else if (w[0].equals("up")) touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			else if (w[0].equals("back")) back();
			else if (w[0].equals("show")) System.out.println(show());
		}
		in.close();
	}
}
