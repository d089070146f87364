/*
 * Runs the game's main menu: init builds a static scene of background, grid, planet, title,
 * buttons and settings icon, while update flies one randomly chosen ship at a time across the
 * screen and acts on flags set by doTouch. Touch handling never switches state itself; it only
 * sets launchSettings, continueGame or newGame, and the next update pushes the matching state,
 * with settings taking precedence. Starting a new game over an existing save first shows a
 * confirmation popup through Scene.Chain. The menu music player is static so the activity can
 * release it on pause, and resume restarts it except right after the settings screen.
 */
package com.calbefen.spacerpg2;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.calbefen.game.GameState;
import com.calbefen.game.SoundManager;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.models.ApplicationData;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Random;

public class MainMenuState extends GameState
{
	/**
	 * Must be assigned before init runs, because init reads four flags from it with no null check;
	 * the activity sets it in onCreate.
	 */
	public static SharedPreferences Settings = null;
	
	/**
	 * Buttons are scaled to half this width and centred at half of it, so each spans x 0 to 256,
	 * the same span the touch hit tests use.
	 */
	public float _ButtonWidth = 256;
	
	RenderNode _NewGameButton;
	RenderNode _Planet;
	public RenderNode _ContinueGameButton;
	public FontRenderNode _ContinueGameText;
	
	PointF _Position;
	PointF _TargetPosition;
	
	long animationTime = 0;
	
	Ship _Ship =null;
	Ship[] _Fighters = null;
	int fighterNum = 0;
	long fighterTime = 500;
	
	RenderNode _Background;
	
	Random _Random = new Random();
	
	boolean continueGame = false;
	boolean newGame = false;
	boolean acceptNewGame = false;
	
	static RenderNode _FullGameButton = null;
	static FontRenderNode _FullGameText = null;
	
	protected static boolean ComIssue = false;
	protected static String exceptionMessage = null;
	protected static int exceptionCode = -1;

	RenderNode _SettingsButton = null;
	
	// TODO: Don't access this before it is created, write a getApplicationData() method that
	// encapsulates the while (Database.WORKING) ... logic.
	public ApplicationData appData = null; 
	
	private boolean launchSettings = false;
	private boolean cameFromSettings = false;	
	
	/**
	 * Each spawned ship takes a depth 5 higher than the last (5, 10, 15, ...); init resets it to
	 * 0.
	 */
	private int NextShipDepth = 0;
	
	public MainMenuState(GameRenderer r)
	{
		super(r);
		
		// this ensures that database has finished loading.
		// TODO: think about making this a queueing process so if any thread tries to access the db before it is
		// ready, it gets in a queue until it is.
		while(Database.WORKING);
		
		// If reading fails, the database is recreated and appData stays null; init loads it again
		// after waiting for the database.
		try
		{
			appData = Database.Instance.getApplicationData();	
		}
		catch (SQLiteException exception)	
		{	
				Database.Instance.emergencyReCreate();
		}		
	}
	
	
	@Override
	public void init() 
	{
		System.gc();
		
		if(Database.Instance == null)
			Database.Instance = new Database(_Renderer.getContext());
		
		NextShipDepth = 0;

		// Polls every 10 ms until the database reports that no work is in progress.
		while(Database.WORKING)
		{
			try {Thread.sleep(10);} catch (InterruptedException e) {e.printStackTrace();}
		}
		 
		appData = Database.Instance.getApplicationData();
		
		// No stored record yet: defaults with BrandNew set, which later hides the Continue button.
		if(appData == null)
		{
			appData = new ApplicationData();
			appData.BrandNew = true;
			appData.PaidCache = -1;
			appData.PKID = 1;
		}
			
		SoundManager.SoundDisabled = Settings.getBoolean("SoundDisabled", false);
		GalacticGameState.DO_FRIENDLY_FIRE = Settings.getBoolean("FFOn", true);
		GalacticGameState.FPS_BOOST_MODE = Settings.getBoolean("FPSBoost", false);
		GalacticGameState.SCALE_LESS_MODE = Settings.getBoolean("ScaleLessMode", false);
		
		backgroundMusicPlayer = MediaPlayer.create(_Renderer.getContext(), R.raw.menumusic);
		if(backgroundMusicPlayer != null)
		{
			backgroundMusicPlayer.setVolume(0.7f, 0.7f);
			backgroundMusicPlayer.setLooping(true);
			
			backgroundMusicPlayer.start();
		}

		// set up background
		RenderNode background = new RenderNode();
		
		float bgscale = 0.0f;
		
		// Covers the longer screen side with a floor of 512: 1280x720 gives 640, 800x480 gives
		// 400, which is raised to 512.
		if(_Renderer.mWidth > _Renderer.mHeight)
		{
			bgscale = _Renderer.mWidth / 2.0f;
		}
		else
		{
			bgscale = _Renderer.mHeight / 2.0f;
		}

		if(bgscale < 512.0f)
			bgscale = 512.0f;
		
		background.setScale(bgscale);
		background.Alpha = 0.7f;
		background.Depth = -1000.0f;
		
		background.setPosition(new PointF(_Renderer.mWidth / 2.0f , _Renderer.mHeight / 2.0f));
		background.IsUIComponent = true;
		background.setTextureID(0,TextureStore.background3);

		_Background = background;
			
		Scene.addNode(_Background, 7);
		
		RenderNode backgroundGrid = new RenderNode();
		backgroundGrid.setScale(_Renderer.mWidth / 2.0f);
		backgroundGrid.setPosition(new PointF(_Renderer.mWidth / 2.0f, _Renderer.mHeight / 2.0f));
		backgroundGrid.Depth = -990.0f;
		backgroundGrid.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
		backgroundGrid.IsUIComponent = true;
		backgroundGrid.setTextureID(0,TextureStore.uiGridBackgroundBlack);
		backgroundGrid.Visible = true;
		backgroundGrid.Alpha = 0.3f;
		
		float fullWidth = _Renderer.mWidth;
		
		// tile the grid texture once per 128 pixels of screen width
		float[] backgroundTextureCoords = new float[]{0.0f , 0.0f , 0.0f , fullWidth / 128.0f, fullWidth / 128.0f, fullWidth / 128.0f,
				fullWidth / 128.0f, 0.0f };
		
		// At 1280 pixels wide the coordinates run to 10, so the grid repeats ten times each way.
		backgroundGrid.resetTextureCoordinates(backgroundTextureCoords);
			
		Scene.addNode(backgroundGrid, 6);
		
		// set up planet
		_Planet = new RenderNode();
		
		_Planet.setPosition(background.getPosition());
		_Planet.IsUIComponent = true;
		_Planet.setScale(256.0f);
		_Planet.Depth = -100.0f;
		_Planet.setScaleX(-_Planet.getScale());
		_Planet.setTextureID(0, TextureStore.planets[6]);
		   
		Scene.addNode(_Planet, 6);
		
		
		// Buttons are placed with y counted up from the bottom, so the first sits 100 below the
		// top: at height 720 it is at y 620.
		float ypos = _Renderer.mHeight - 100.0f;
		
		// set up new game button
		_NewGameButton = new RenderNode();
		
		_NewGameButton.setTextureID(0, TextureStore.uiButtonMainMenu);
		
		_NewGameButton.IsUIComponent = true;
		_NewGameButton.Depth = 1000.0f;
		_NewGameButton.setScale(_ButtonWidth / 2);
		
		_NewGameButton.setPosition(new PointF(_ButtonWidth / 2, ypos));
		

		Scene.addNode(_NewGameButton, 2);

		FontRenderNode ButtonFont = new FontRenderNode();
		
		ButtonFont.setTextureID(0,TextureStore.font_lettergothicstd);
		
		ButtonFont.IsUIComponent = true;
		ButtonFont.setScale(10);
		
		ButtonFont.Depth = 1200.0f;
		ButtonFont._Kerning = ButtonFont.getScale() * 1.1f;
		ButtonFont._CenterHeight = true;
		
		ButtonFont._Text = "New Game";
		
		// Right-aligns the label inside the 256-wide button: kerning is 10 * 1.1 = 11, and "New
		// Game" has 8 characters, so x = 256 - 10 * 11 = 146.
		ButtonFont.setPosition(new PointF(_ButtonWidth - (ButtonFont._Text.length() + 2) * ButtonFont._Kerning, ypos));
		
		Scene.addNode(ButtonFont, 1);
	
		// set up continue game button
		ypos -= 160.0f;
		
		_ContinueGameButton = new RenderNode();
		
		_ContinueGameButton.setTextureID(0, TextureStore.uiButtonMainMenu);
		
		_ContinueGameButton.IsUIComponent = true;
		_ContinueGameButton.Depth = 1000.0f;
		_ContinueGameButton.setScale(_ButtonWidth / 2);
		
		// At height 720 this button sits at y 460, and its label starts at 256 - 15 * 11 = 91.
		_ContinueGameButton.setPosition(new PointF(_ButtonWidth / 2, ypos));
		

		Scene.addNode(_ContinueGameButton, 2);

		FontRenderNode continueFont = new FontRenderNode();
		
		continueFont.setTextureID(0,TextureStore.font_lettergothicstd);
		
		continueFont.IsUIComponent = true;
		continueFont.setScale(10);
		
		continueFont.Depth = 1200.0f;
		continueFont._Kerning = continueFont.getScale() * 1.1f;
		continueFont._CenterHeight = true;
		
		continueFont._Text = "Continue Game";
		
		_ContinueGameText = continueFont;
			
		continueFont.setPosition(new PointF(_ButtonWidth - (continueFont._Text.length() + 2) * continueFont._Kerning, ypos));
		
		Scene.addNode(continueFont, 1);
		
		if(Database.Instance == null)
			Database.Instance = new Database(_Renderer.getContext());
		
		while(Database.WORKING)
		{
			try {Thread.sleep(10);} catch (InterruptedException e) {e.printStackTrace();}
		}
		
		// no saved game yet, so there is nothing to continue
		if(Database.Instance._FirstTime || (appData != null && appData.BrandNew == true))
		{
			_ContinueGameButton.Visible = false;
			continueFont.Visible = false;
		}
		
		
		FontRenderNode title = new FontRenderNode();
		title.setTextureID(0,TextureStore.font_lettergothicstd);
		
		title.IsUIComponent = true;
		title.setScale(10);
		title._Kerning = title.getScale() * 1.1f;
		
		title.Depth = 1000.0f;
		title._CenterHeight = true;
		
		title._Text = "Space RPG 2";
		
		// Same right-alignment rule against the screen width, 25 below the top edge; the version
		// line below sits 45 below it.
		title.setPosition(new PointF(
				_Renderer.mWidth - (title._Text.length() + 2) * title._Kerning,
				_Renderer.mHeight - 25.0f));
		
		Scene.addNode(title, 1);
		
		FontRenderNode version = new FontRenderNode();
		version.setTextureID(0,TextureStore.font_lettergothicstd);
		
		version.IsUIComponent = true;
		version.Depth = 1000.0f;

		version.setScale(10);
		version._Kerning = version.getScale() * 1.1f;
		version._CenterHeight = true;
		
		version._Text = new StringBuilder("v").append("0.9.7").toString();
			
		version.setPosition(new PointF(
				_Renderer.mWidth - (version._Text.length() + 2) * version._Kerning,
				_Renderer.mHeight - 45.0f));
			
		Scene.addNode(version, 1);
		
		_SettingsButton = new RenderNode();
		
		_SettingsButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_SettingsButton.IsUIComponent = true;
		_SettingsButton.setTextureID(0, TextureStore.uiButton_Settings);
		// Bottom-right corner in scene coordinates; doTouch treats the 115-pixel square in that
		// corner as this button.
		_SettingsButton.setPosition(new PointF(_Renderer.mWidth - 64, 64));
		_SettingsButton.setScale(64.0f);
		_SettingsButton.Alpha = 0.9f;
		_SettingsButton.Visible = true;
		
		Scene.addNode(_SettingsButton, 1);
	}

	@Override
	public void resize(int width, int height) {
		
	}
	
	/**
	 * Set by addModalPopup: while _ModalTime is above zero, doTouch ignores touches so a popup
	 * can't be dismissed by the same tap that opened it.
	 */
	private boolean _ModalWindow;
	private int _ModalTime;

	@Override
	public void update(long timeSinceLastUpdate) {
		
		// Counts down by the time update receives; doTouch checks it.
		if(_ModalWindow)
			_ModalTime -= timeSinceLastUpdate;
		
		if(_Ship == null)
		{
			// fly a random ship across the screen, from above or below it to the opposite side
			int startFactor = _Random.nextBoolean() ? 1 : -1;
			
			// Spawns far outside the screen: at height 720 with startFactor 1, start y = 1152 +
			// 360 = 1512 and target y = -1152 + 360 = -792.
			_Position = new PointF(_Random.nextInt(_Renderer.mWidth), (_Renderer.mHeight * 1.60f * startFactor) + (_Renderer.mHeight / 2.0f));
 			_TargetPosition = new PointF(_Random.nextInt(_Renderer.mWidth), (_Renderer.mHeight * 1.60f * -startFactor) + (_Renderer.mHeight / 2.0f));

 			// When start and target x are within 30, the start moves 200 to the right, so the
 			// horizontal offset becomes 170 to 230 and the path is not nearly vertical.
 			if(Math.abs(_Position.x - _TargetPosition.x) < 30)
 				_Position.x += 200;
 			
			// Points the sprite along the flight path before it is added to the scene.
			float rot = Utilities.GetRotationOfVector(_Position.x - _TargetPosition.x, _Position.y - _TargetPosition.y);
			
			
			int shipID = _Random.nextInt(ShipPropertyStore.ShipsByTemplateID.length);
			
			// Draws again until the index is below 39, the limit isValidId sets.
			while(!isValidId(shipID))
			{
				shipID = _Random.nextInt(ShipPropertyStore.ShipsByTemplateID.length);
			}
			
			
			_Ship = new Ship(null, ShipPropertyStore.ShipsByTemplateID[shipID], (NextShipDepth += 5));
			
			ShipFactory.generateWeaponsMainMenu(_Ship, _Ship.Properties, this);
			
			// Only template 10 is given three fighters.
			if(_Ship.Properties.TemplateID == 10)
			{
				_Ship.NumFighters = 3;
			}
			
			_Ship.Graphic.setPosition(_Position);
			_Ship.Graphic.IsUIComponent = true;
			
			for(int i = 0; i < _Ship.ExhaustGraphics.length; i++)
			{
				_Ship.ExhaustGraphics[i].IsUIComponent = true;
			}
			
			_Ship.OldPositionX = _Position.x;
			_Ship.OldPositionY = _Position.y;

			_Ship.Graphic.setRotation(rot);
			
			Scene.addNode(_Ship.Graphic, 3);
			Scene.addNode(_Ship.ExhaustGraphics, 0);
		}
		
		else
		{
			// Each frame the ship shows exhaust, accelerates and moves by the elapsed time;
			// fighters get the same steps.
			_Ship.showExhaust();
			_Ship.accelerate();
			_Ship.update(timeSinceLastUpdate);
			
			if(_Ship.Properties.TemplateID == 10)
			{
				if(_Fighters != null)
				{
					for(int i = 0; i < _Fighters.length; i++)
					{
						if(_Fighters[i] != null)
						{
							_Fighters[i].showExhaust();
							_Fighters[i].accelerate();
							_Fighters[i].update(timeSinceLastUpdate);
						}
					}
				}
			}
			

			float dx = _Ship.Graphic.getPosition().x - _TargetPosition.x;
			float dy = _Ship.Graphic.getPosition().y - _TargetPosition.y;

			// Squared distance, compared with 625 = 25 squared to avoid a square root.
			float dz = (dx * dx) + (dy * dy);

			// ship is within 25 units of its target: remove it so a new one gets spawned
			if(dz < 625.0f)
			{
				if(_Fighters != null)
				{
					for(int i = 0; i < _Fighters.length; i++)
					{
						if(_Fighters[i] != null)
						{
							Scene.removeNode(_Fighters[i].Graphic);
							
							for(int si = 0; si < _Fighters[i].ExhaustGraphics.length; si++)
							{
								Scene.removeNode(_Fighters[i].ExhaustGraphics[si]);
							}
							
							_Fighters[i] = null;
						}
					}
				}
				
				// Clears the fighter state so the next ship starts with none; the next update sees
				// _Ship as null and spawns a replacement.
				_Fighters = null;
				
				fighterNum = 0;
				fighterTime = 500;
					
				Scene.removeNode(_Ship.Graphic);
				
				for(int i = 0; i < _Ship.ExhaustGraphics.length; i++)
				{
					Scene.removeNode(_Ship.ExhaustGraphics[i]);
				}
				
				_Ship = null;
			}
		}
		
		
		// Settings takes precedence: continueGame or newGame set in the same frame waits until a
		// later update.
		if(launchSettings)
		{
			launchSettings = false;
			// Tells resume that the return comes from settings, so the music is not rewound.
			cameFromSettings = true;
			
			SettingsMenuState settings = new SettingsMenuState(_Renderer);
			
			_Renderer._Game.pushCurrentStateWithoutPause(settings);
			
		}
		else
		{
			if(continueGame)
			{
				continueGame = false;
				
				if(Database.Instance == null)
					Database.Instance = new Database(_Renderer.getContext());
				
				GalacticGameState g = new GalacticGameState(_Renderer,false);
				_Renderer._Game.pushCurrentState(g);
			}
			
			if(newGame)
			{
				// Drops any chained popup scene, such as the new-game confirmation, before the
				// story state is pushed.
				Scene.Chain = null;
				newGame = false;
				
				if(Database.Instance == null)
					Database.Instance = new Database(_Renderer.getContext());
				
				NewGameStoryState story = new NewGameStoryState(_Renderer, this);
				
				_Renderer._Game.pushCurrentState(story);
			}
		}
		
		
	}

	@Override
	public void shutdown() {
		if(backgroundMusicPlayer != null)
		{
			backgroundMusicPlayer.stop();
			backgroundMusicPlayer.release();
			backgroundMusicPlayer = null;
		}
	}

	@Override
	public void pause() 
	{
		if(backgroundMusicPlayer != null && backgroundMusicPlayer.isPlaying())
		{
			backgroundMusicPlayer.pause();
		}
	}

	@Override
	public void resume() 
	{
		// Returning from settings leaves the music as it was; any other return rewinds it to the
		// start.
		if(this.cameFromSettings)
		{
			cameFromSettings = false;
			return;
		}
		
		if(backgroundMusicPlayer != null)
		{
			try
			{
				if(backgroundMusicPlayer.isPlaying())
					backgroundMusicPlayer.pause();
				
				backgroundMusicPlayer.seekTo(0);
				backgroundMusicPlayer.start();
			}
			catch(Exception e)
			{
				// If any call on the player fails, the reference is dropped; later calls then skip
				// music.
				backgroundMusicPlayer = null;
			}
		}
	}
	
	@Override
	public boolean doTouch(MotionEvent event, float SCALE_X, float SCALE_Y) 
	{	
		// The first touch after the countdown ends dismisses the popup and is then handled as a
		// normal touch.
		if(_ModalWindow)
		{
			if(_ModalTime > 0)
				return false;
			
			_ModalWindow = false;
			
			Scene.Chain = null;
		}
		
		int action = event.getAction();
		
		switch(action & MotionEvent.ACTION_MASK) 
		{	
			case MotionEvent.ACTION_DOWN:

				// Touch coordinates are multiplied by the scale factors to reach screen pixels,
				// and touch y counts from the top, so this is the bottom-right 115-pixel square.
				if(event.getX() * SCALE_X > _Renderer.mWidth - 115 && event.getY() * SCALE_Y > _Renderer.mHeight - 115)
				{	
					launchSettings = true;
					return true;
				}
				
				// While the confirmation is shown, a touch in the top-left 64-pixel square cancels
				// it, and one in the box around the screen centre confirms.
				if(acceptNewGame)
				{
					if(event.getX() * SCALE_X < 64 && event.getY() * SCALE_Y < 64)
					{
						acceptNewGame = false;
						Scene.Chain = null;
						return true;
					}
					else if(event.getX() * SCALE_X > (_Renderer.mWidth / 2.0f) - 64 && 
							event.getX()* SCALE_X < (_Renderer.mWidth / 2.0f) + 64 &&
							 event.getY() * SCALE_Y > (_Renderer.mHeight / 2.0f) - 30 && 
							 event.getY()* SCALE_Y < (_Renderer.mHeight / 2.0f) + 64)
					{
						newGame = true;
						acceptNewGame = false;
						
						return true;
					}
				}
				
				if(_ContinueGameButton.Visible)
				{
					// Touch y is mirrored against the height to match the bottom-based button y:
					// at height 720 the button at y 460 takes touches from y 190 to 330, ±70
					// around 260.
					if (event.getX() * SCALE_X < _ButtonWidth &&
						 event.getX() * SCALE_X > 0 &&
						 event.getY() * SCALE_Y < _Renderer.mHeight - _ContinueGameButton.getPosition().y + 70 &&
						 event.getY()* SCALE_Y > _Renderer.mHeight - _ContinueGameButton.getPosition().y - 70)
					{
						continueGame = true;
					}
				}
				
	
				// Same test for the New Game button, skipped while a confirmation is pending or a
				// new game is already queued; at height 720 it takes touch y 30 to 170.
				if(!acceptNewGame && !newGame && event.getX() * SCALE_X < _ButtonWidth &&
					 event.getX() * SCALE_X > 0 &&
					 event.getY() * SCALE_Y < _Renderer.mHeight - _NewGameButton.getPosition().y + 70 &&
					 event.getY()* SCALE_Y > _Renderer.mHeight - _NewGameButton.getPosition().y - 70)
				 {
					 // an existing save would be overwritten, so ask for confirmation first
					 if(_ContinueGameButton.Visible)
					 {
						 acceptNewGame = true;
						
						 RenderScene scene;				
						 
						 // Builds the confirmation popup, adds a back icon and a confirm button to
						 // it, then chains it to the menu scene.
						 scene = Utilities.constructSmallModalMessage("Are you sure?", 
									"Creating a new game will erase your existing saved game, are you sure you want to continue?",
									_Renderer,
									14);
							
							
							new RenderNode();
							 
							new RenderNode();

							 
							 RenderNode cancel3 = new RenderNode();
							 cancel3.setTextureID(0, TextureStore.uiPlanetMenu_IconBack);
							
							 cancel3.IsUIComponent = true;
							 cancel3.Depth = 3400.0f;
							 cancel3.setScale(16);
							 
							 // Scene y near the top, which matches the top-left touch square that
							 // cancels.
							 cancel3.setPosition(new PointF(32.0f, _Renderer.mHeight - 32.0f));
							 
							 scene.addNode(cancel3, 3);
							 
							 new RenderNode();
							 
							 
							 RenderNode go3 = new RenderNode();
							 go3.setTextureID(0, TextureStore.uiButtonAtlas2);
							
							 go3.IsUIComponent = true;
							 go3.Depth = 3400.0f;
							 go3.setScale(128.0f);
							 go3.setScaleY(32.0f);
							 
				
							 // Fifty above the screen centre in scene coordinates, which is 50
							 // below it in touch coordinates, inside the confirm box (-30 to +64
							 // around the centre).
							 go3.setPosition(new PointF(_Renderer.mWidth / 2.0f, _Renderer.mHeight / 2.0f - 50.0f));
							
							 float u1 = 0.0f;
							 float u2 = 1.0f;
							 
							 float v1 = 0.75f;
							 float v2 = 1.0f;
							 
							 float[] btc = { 	u1, v1,
												u1, v2, 
												u2, v2, 
												u2, v1};
						
							 // Uses the full u range and the v range 0.75 to 1.0 of the atlas; the
							 // 128 by 32 scale has the same 4:1 ratio as that 1.0 by 0.25 region.
							 go3.resetTextureCoordinates(btc);
							
							 scene.addNode(go3, 1);
							 
							Scene.Chain = scene;
							 
							return true;
					 }
					 
					 // With no saved game to lose, the new game starts without asking.
					 newGame = true;
				 }
				 break;	 
		}
		return true;
	}
	
	public boolean isValidId(int id)
	{
		// Only template indices below 39 are picked for the menu fly-by.
		return id < 39;
	}
	
	
	/**
	 * Static so that the activity's onPause can stop and release it when no menu instance is at
	 * hand.
	 */
	public static MediaPlayer backgroundMusicPlayer = null;
	
	
	/**
	 * Chains the given scene as a popup and blocks touches until update has counted down 200 of
	 * its time units.
	 */
	public void addModalPopup(RenderScene scene)
	{
		_ModalWindow = true;
		
		Scene.Chain = scene;
		
		_ModalTime = 200;
	}
}
