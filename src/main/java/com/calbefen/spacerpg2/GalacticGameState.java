/*
 * Runs the in-flight part of the game: it loads the current solar system from the Database into a
 * RenderScene, creates the player ship, escorts, mercenaries, AI ships, asteroids and UI nodes,
 * and then drives collisions, AI, the player's input state, all game objects and the camera on
 * every frame. Objects enter and leave through pending lists that updateGameObjects applies only
 * after every object has been updated. Most methods share SolarSystem, CurrentState,
 * MapInformation and the static ShipFactories, and init must run first because it builds the UI
 * nodes, the player ship and the map that the rest relies on. Changes to systems, factions,
 * owned-system stats, command history, missions and events are queued and written by saveStuff. A
 * modal popup halts the simulation until a touch dismisses it, and a few flags persist in
 * SharedPreferences through static helpers.
 */
package com.calbefen.spacerpg2;

import android.content.SharedPreferences;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.calbefen.game.GameObject;
import com.calbefen.game.GameState;
import com.calbefen.game.IListener;
import com.calbefen.game.IUpdatable;
import com.calbefen.game.SoundManager;
import com.calbefen.game.TextureArrayAnimator;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.AttackMission;
import com.calbefen.game.missions.BringBackTheGoodsMission;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectSmugglerMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.ExplorationMission;
import com.calbefen.game.missions.FollowShipsMission;
import com.calbefen.game.missions.IndirectTransportMission;
import com.calbefen.game.missions.MeetAndAcquireGoodsMission;
import com.calbefen.game.missions.MeetAndAcquirePassengerMission;
import com.calbefen.game.missions.MeetAndEscortMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.PirateMission;
import com.calbefen.game.missions.ReinforcementMission;
import com.calbefen.game.missions.StartFactionMission;
import com.calbefen.game.missions.Story18AttackChertMission;
import com.calbefen.game.missions.Story22DirectTransportMission;
import com.calbefen.game.missions.Story27DirectPeopleTransportMission;
import com.calbefen.game.missions.Story28AttackMoraUlkMission;
import com.calbefen.game.missions.Story29AttackMoraAsaMission;
import com.calbefen.game.missions.Story31AttackMoratiaMission;
import com.calbefen.game.missions.Story38FollowPiratesMission;
import com.calbefen.game.missions.Story43EscortMission;
import com.calbefen.game.missions.Story52DisableShipMission;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerp2.events.EventBase;
import com.calbefen.spacerp2.events.PriceFluctuationEvent;
import com.calbefen.spacerp2.factions.AntiInheritor;
import com.calbefen.spacerp2.factions.FactionBase;
import com.calbefen.spacerp2.factions.Independent;
import com.calbefen.spacerp2.factions.Inheritors;
import com.calbefen.spacerp2.factions.InnerInheritors;
import com.calbefen.spacerp2.factions.MoraSovereignStates;
import com.calbefen.spacerp2.factions.Pirate;
import com.calbefen.spacerp2.factions.Player;
import com.calbefen.spacerp2.factions.Republic;
import com.calbefen.spacerp2.factions.SovereignStates;
import com.calbefen.spacerp2.factions.Vaku;
import com.calbefen.spacerpg2.AI.AIManager;
import com.calbefen.spacerpg2.AI.EscapeAIState;
import com.calbefen.spacerpg2.models.ApplicationSettings;
import com.calbefen.spacerpg2.models.CommandHistory;
import com.calbefen.spacerpg2.models.CurrentState;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Event;
import com.calbefen.spacerpg2.models.Faction;
import com.calbefen.spacerpg2.models.Mission;
import com.calbefen.spacerpg2.models.OwnedSystemStats;
import com.calbefen.spacerpg2.models.Planet;
import com.calbefen.spacerpg2.models.SolarSystem;
import com.calbefen.spacerpg2.models.Subsystem;
import com.calbefen.spacerpg2.objects.Asteroid;
import com.calbefen.spacerpg2.objects.EffectObject;
import com.calbefen.spacerpg2.objects.IMissile;
import com.calbefen.spacerpg2.objects.PickupObject;
import com.calbefen.spacerpg2.objects.Projectile;
import com.calbefen.spacerpg2.objects.Ship;
import com.calbefen.spacerpg2.objects.Weapon;
import com.calbefen.spacerpg2.storymissions.StoryMissionBase;
import com.calbefen.spacerpg2.weapons.WeaponFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * The lifecycle hooks shutdown, pause, resume and resize are empty, so all setup happens in the
 * constructor and init, and all teardown of a system happens in CleanSystem.
 */
public class GalacticGameState extends GameState {
	
	/**
	 * Strategy for the current player control mode; update and doTouch forward every frame and
	 * every touch to it once no modal window is open. init installs a PlayerNormalGameState.
	 */
	public interface IPlayerGameState {
		void update(long timeSinceLastUpdate);
		boolean doTouch(MotionEvent event, float touchx, float touchy);
	}

	/**
	 * Loaded from the database in init; the code here reads and edits its credits, ship template,
	 * planet, system, weapons string, items string, escorts and mercenaries, and saveCurrentState
	 * writes it back.
	 */
	public CurrentState CurrentState;
	public SolarSystem SolarSystem;
	public Ship _PlayerShip;
	public Ship CameraLockShip;
	public StartFactionMission _StartFactionMission;
	public boolean FirstTime=false;

	
	/**
	 * Joystick radius choices indexed by the JoystickSize application setting, so that setting
	 * must be 0, 1 or 2; the default here picks 90.
	 */
	int[] JOYSTICK_SIZES = { 70,90,120 };
	int JOYSTICK_SIZE = JOYSTICK_SIZES[1];

	/**
	 * Cap on live price events; handleEvents only considers adding one while fewer than this many
	 * exist.
	 */
	public final int MAX_EVENTS = 6;

	boolean _FloatingJoystick = false;
	
	public float _JoystickDirX = 0.0f;
	public float _JoystickDirY = 0.0f;
	/**
	 * Touch ids start at -5, a value no Android pointer id takes, so nothing matches them until a
	 * pointer is recorded.
	 */
	public int _JoystickTouchID = -5;
	public boolean _JoystickGO = false;
	public boolean _Firing = false;
	public int _FiringTouchID = -5;
	
	RenderNode _NavArrow;
	RenderNode _TargetArrow;
	RenderNode _JoystickBase;
	RenderNode _JoystickTop;
	RenderNode _FireButton;
	public RenderNode ReverseButton;    
	public RenderNode ViewTargetButton;
	public RenderNode LandButton;
	public RenderNode MissilesButton;
    public RenderNode _StationDeployButton;
	public RenderNode _ConquerButton;
	public Ship testShip;
	public boolean PlayerCurrentlyLanding;
	public RenderNode _Background;
	boolean _JoystickActive = false;
	/**
	 * Raised by callForHelp for faction 4 and set to 100 on entering a system that is on the hate
	 * list; once above 3, newly spawned ships of the system's own faction are made hostile to the
	 * player.
	 */
	public int isPirateInSystem = 0;
	
	PointF _TouchStart;

	public RenderNode wormhole;
	private RenderNode wormholeR;

	private RenderNode wormholeR2;

	public int[] MercenariesForSystem;
	/**
	 * One row per planet node of the current system, allocated in loadCurrentSystem and
	 * addPlayerStation once the planet list is built; the rows themselves stay null here.
	 */
	public MissionBase[][] MissionsForPlanetInSystem;

	/**
	 * Pending writes: systems, factions, owned-system stats and command history collect here and
	 * are flushed and cleared by saveStuff.
	 */
	public ArrayList<SolarSystem> _SolarSystemsToUpdate = new ArrayList<SolarSystem>();
	ArrayList<Faction> _FactionsToUpdate = new ArrayList<Faction>();
	public ArrayList<CommandHistory> _CommandHistoryToSave = new ArrayList<CommandHistory>();

	public ArrayList<OwnedSystemStats> _SystemStatsToSave;
	

	
	public boolean HateCurrentSystem = false;
	/**
	 * Ids wrapped in semicolons with a leading and trailing one, for example ";4;17;", so
	 * indexOf(";"+id+";") matches whole ids only: ";1;" is not found inside ";17;".
	 */
	public String SystemsThatHatePlayer=";";
	
	public RenderNode HoverPlanet = null;
	/**
	 * Indexed by system PKID minus one throughout, so MapInformation[id-1] is the node for system
	 * id; built once by generateMapInformation.
	 */
	public MapNode[] MapInformation = null;

	/**
	 * When true handleCameraLock snaps the camera straight to the ship instead of easing it; init
	 * sets it around the first camera update only.
	 */
	public boolean InstantCameraLock = true;

	/**
	 * Counted by generateMapInformation and lowered when a system is lost;
	 * checkOwnedSystemUpdateCycle does nothing while it is zero.
	 */
	public int PlayerOwnedSystems=0;
	public boolean PlayerHasConquerLevelStation;
	/**
	 * Milliseconds until the one pirate roll for this system; loadCurrentSystem sets a random
	 * value below 7000, and a negative value means the roll is done.
	 */
	private int systemPirateCheck = 100000;
	public String CurrentNotification = "";
	public FontRenderNode NotificationNode;
	/**
	 * Where the player left hyperspace; escorts created after a jump are deployed here instead of
	 * at the player ship.
	 */
	public float _LastHyperSpaceX=-1;
	public float _LastHyperSpaceY=-1;
	public boolean missionsChecked=false;
	public boolean PatrolShip=false;
	public float recordedPiratePercent = 0;

	public boolean Conquering=false;
	public boolean DefenceFleetDone=false;
	
	/**
	 * One shared generator for all spawning, placement and chance rolls in this class.
	 */
	public static Random Random = new Random();
	private int NumMinutesPerUpdateCycle=2;
	/**
	 * Countdown in milliseconds to the next payout from owned systems: 60000 times 2 minutes gives
	 * 120000.
	 */
	public long OwnedSystemUpdateCycle = 60000*NumMinutesPerUpdateCycle;
	public boolean SystemJumpedSinceLastUpdateCycle=false;
	private int FirstTimeHelpState=0;
	private int debugcount=0;


	private ApplicationSettings _AppSettings;
	public boolean addInPlayerStation;
	

	/**
	 * Builds only objects that do not depend on the save game: lists, managers, the FPS text and
	 * the torpedo HUD; everything tied to the current system waits for init.
	 */
	public GalacticGameState(GameRenderer renderer,boolean firsttime) {
		super(renderer);
		_AppSettings = Database.Instance.getApplicationSettings();
		// The joystick size is read from settings here, and JoystickPosition 2 selects the
		// floating joystick.
		JOYSTICK_SIZE = JOYSTICK_SIZES[_AppSettings.JoystickSize];
		_FloatingJoystick = _AppSettings.JoystickPosition == 2;
		_Asteroids = new ArrayList<Asteroid>();
		_BackgroundStars1 = new ArrayList<RenderNode>();
		_BackgroundStars2 = new ArrayList<RenderNode>();
	    _BackgroundStars3 = new ArrayList<RenderNode>();
	    _Planets = new ArrayList<RenderNode>();
	    _PlanetMap = new HashMap<RenderNode, Planet>();
	    _GameObjects = new ArrayList<GameObject>();
	    // 31 is only the initial capacity; the lists still grow as needed.
	    _GameObjectsToAdd = new ArrayList<GameObject>(31);
	    _GameObjectsToDelete = new ArrayList<GameObject>(31);
	    _Ships = new ArrayList<Ship>();
	    _Missions = new ArrayList<MissionBase>();
	    _Events = new ArrayList<EventBase>();
	    _Missiles = new ArrayList<IMissile>();
	    _PickupObjects = new ArrayList<PickupObject>();
	    _UpdateTasks = new ArrayList<IUpdatable>();
	    _SystemStatsToSave = new ArrayList<OwnedSystemStats>();
	    CollisionManager = new CollisionManager();
	    AIManager = new AIManager();
	    _FPSNode = new FontRenderNode();
	    _FPSNode.getPosition().x = 10;
		_FPSNode.getPosition().y = 40;
		_FPSNode.setTextureID(0, TextureStore.font_lettergothicstd);
		_FPSNode.setScale(10);
		_FPSNode._Kerning = 10;
		_FPSNode.IsUIComponent = true;
		
    	TorpedoIcon = new RenderNode();
	    TorpedoIcon.setTextureID(0, TextureStore.torpedo_icon);
	    // The torpedo icon and count are placed from the renderer's width and height, so they
	    // follow the screen size captured at construction.
	    TorpedoIcon.getPosition().x = _Renderer.mWidth - 48;
	    TorpedoIcon.getPosition().y = _Renderer.mHeight - 90;
	    TorpedoIcon.setScale(32);
	    TorpedoIcon.Depth = UI_DEPTH;
	    TorpedoIcon.IsUIComponent = true;
	    TorpedoIcon.Visible = false;
	    
	    TorpedoCount = new FontRenderNode();
	    TorpedoCount.getPosition().x = _Renderer.mWidth - 35;
	    TorpedoCount.getPosition().y = _Renderer.mHeight - 90;
	    TorpedoCount.setTextureID(0, TextureStore.font_lettergothicstd);
	    TorpedoCount.setScale(9);
	    TorpedoCount._CenterWidth = true;
	    TorpedoCount._Width = 24;
	    TorpedoCount._Kerning = 10;
	    TorpedoCount.Depth = UI_DEPTH+50;
	    TorpedoCount.IsUIComponent = true;
	    TorpedoCount.Visible = false;
	    
		FirstTime=firsttime;

	
	}
	
	/**
	 * Order matters: the system must load before createPlayerShip, which looks up the player's
	 * planet in SolarSystem.Planets, and the player ship must exist before generateMapInformation,
	 * which compares every system's faction with the player's.
	 */
	@Override
	public void init() {
		CurrentState = Database.Instance.getCurrentState();
		Conquering=false;
		DefenceFleetDone=false;
		// These two flags are cached in statics so later reads avoid SharedPreferences; the static
		// setters keep the cache and the stored value in step.
		MoraShipInheritorWeapons = MainMenuState.Settings.getBoolean("MoraShipInheritorWeapons",false);
		MoraShipColoured = MainMenuState.Settings.getBoolean("MoraShipColoured",false);
		_BackgroundStars1.clear();
		_BackgroundStars2.clear();
	    _BackgroundStars3.clear();
		createUIRenderNodes();
		_SystemStatsToSave.clear();
		
		// Factory i receives the faction whose PKID is i+1, which is why the rest of the class
		// indexes ShipFactories with PKID-1.
		for(int i=0;i<ShipFactories.length;i++){
			ShipFactories[i].Faction = Database.Instance.getFactionById(i+1);
		}
		SystemsThatHatePlayer = Database.Instance.getSystemsThatHatePlayer();
		createBackgroundRenderNodes();
		
		missionsChecked=false;
		
		// On this first load the player ship does not exist yet, so loadCurrentSystem skips hate
		// checks, ship announcements and mission checks and leaves missionsChecked false.
		loadCurrentSystem(false);
		createPlayerShip();
		// Index 2 is the Player factory, which holds faction PKID 3, the id used elsewhere to mark
		// player-owned systems.
		_PlayerShip.Faction = ShipFactories[2].Faction;
		regenPlayerWeapons(_PlayerShip.Properties);
		
		// The player ship is put straight into the live lists instead of going through
		// addGameObject, so it takes part in the very first update.
		_GameObjects.add(_PlayerShip);
		_Ships.add(_PlayerShip);
		loadPlayerSubsystems();
		
		// Missions are cleared before loading so that calling init again does not duplicate them.
		_Missions.clear();
		loadMissions();
		loadEvents();
		//load each story mission class so its static initializer runs
		for(int i=1;i<=StoryMissionBase.NUM_MISSIONS;i++){
			try {
				Class.forName("com.calbefen.spacerpg2.storymissions.StoryMission"+i);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Runs after every StoryMission class has been loaded by the loop above.
		StoryMissionBase.LoadStoryMissionClasses(this);
		
		_PlayerGameState = new PlayerNormalGameState(this);
		CameraLockShip=_PlayerShip;
		// The first camera update snaps to the player; the flag is cleared right after so later
		// movement eases in.
		InstantCameraLock=true;
		if(MapInformation==null)
			generateMapInformation();
		createEscorts(false);
		handleCameraLock();
		InstantCameraLock=false;
		// Because loadCurrentSystem skipped mission checks while the player ship was missing, they
		// run here after missions have been loaded.
		if(!missionsChecked)
			checkMissions_OnEnterSystem();
		// Run last so shields, hull and drones are computed from the finished ship, its subsystems
		// and the player's items.
		resetPlayerShipProperties(_PlayerShip.Properties);
	}
	
	int fpsCount = 0;
	int framesCounter=0;

	/**
	 * While a modal window is open only its timer advances and the world is frozen; otherwise this
	 * runs one simulation step in a fixed order: pirate timer, collision grid, AI, player control,
	 * objects, camera, owned-system payout.
	 */
	@Override
	public void update(long timeSinceLastUpdate) {
		
		// timeSinceLastUpdate is in milliseconds: a 16 ms frame gives 62 FPS and FPSMulti 60/62,
		// about 0.97, which scales per-frame speeds back to a 60 FPS baseline.
		int framesPerSecond = (int) (1000.0f / timeSinceLastUpdate);
		fpsCount += framesPerSecond;
		framesCounter++;
		// With smooth at 1 the average covers a single frame, so FPS is refreshed on every update.
		int smooth=1;
		if(framesCounter==smooth){
			framesCounter=0;
			fpsCount /= smooth;
			// Frames longer than one second round down to 0 FPS; 30 is used instead, which keeps
			// FPSMulti finite.
			if (fpsCount == 0) fpsCount = 30;
			FPS = fpsCount;
			FPSMulti = 60.0f/FPS;
			fpsCount=0;
			_FPSNode.Visible = false;
		}
		if(_ModalWindow){
			_ModalTime+=timeSinceLastUpdate;
		}
		else{				
			// The three help messages are queued one per unpaused frame: each popup freezes the
			// game until dismissed, and the next one is shown on the first update after that.
			if(FirstTime){					
				if(FirstTimeHelpState==0){
					FirstTimeHelpState=1;
					final RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[19], "Welcome Captain, I am here to help you get started..." +
									"\nYour ship is always in the middle of the screen. Use the red joystick circle on the left to turn and move, the circle on the right is for weapons - be careful, nobody likes being shot at..."
									, _Renderer,0);
					addModalPopup(modal);
				}	
				else if(FirstTimeHelpState==1){
					FirstTimeHelpState=2;
					final RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[19], "You are in a 'solar system', and many systems have planets which you can land on to buy/sell things. If you travel very slowly " +
							"or stop over a planet, the land button will appear in the top left. Landing also saves the game!\nTo move between systems, you need to hyperspace jump. You will need to fly far away from the center of the system to do this."
							, _Renderer,0);
					addModalPopup(modal);			
				}
				else if(FirstTimeHelpState==2){
					FirstTimeHelpState=3;
					final RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[19], "That is it from me! There are lots of different ways to play this game, so just have fun doing what you want! " +
							"The game has a storyline which you will stumble onto shortly I expect... \n\nGood luck!"
							, _Renderer,0);
					addModalPopup(modal);			
					FirstTime=false;
				}
			}
			// Collisions are rebuilt before AI and player control so both see this frame's
			// positions, and the camera follows after objects have moved.
			checkPirateSpawning(timeSinceLastUpdate);		
			CollisionManager.updateCollisionGrid(_Ships,_Asteroids);
			AIManager.updateAIs(timeSinceLastUpdate);
			_PlayerGameState.update(timeSinceLastUpdate);
			updateGameObjects(timeSinceLastUpdate);			
			handleCameraLock();
			checkOwnedSystemUpdateCycle(timeSinceLastUpdate);
			// The two rotator layers spin at 1 and 3 degrees per baseline frame, scaled by
			// FPSMulti so their speed does not depend on frame rate.
			if(wormhole!=null){				
				float rot = wormholeR.getRotation();
				rot+=1.0f*FPSMulti;
				wormholeR.setRotation(rot);
				rot = wormholeR2.getRotation();
				rot+=3.0f*FPSMulti;
				wormholeR2.setRotation(rot);
			}	
			// About a 2% chance per frame to bring one more ship in from hyperspace, stopping 250
			// to 599 units in, when the ship count is below the average plus a jitter in [-avg/2,
			// avg/2); the AverageNumberOfShips>0 check comes first so nextInt never gets zero.
			if(Random.nextDouble()>0.98 && !Conquering && !DefenceFleetDone && !DisableShipSpawns && SolarSystem.AverageNumberOfShips>0 && 
					_Ships.size()<SolarSystem.AverageNumberOfShips+(Random.nextInt(SolarSystem.AverageNumberOfShips)-SolarSystem.AverageNumberOfShips/2)){				
					ShipPopulator(1,true,Random.nextInt(350)+250);
			}
			// Alpha drops by 0.005 a frame, so a fresh notification at 1 fades out over 200 frames
			// and is then hidden.
			if(NotificationNode.Alpha>0)
				NotificationNode.Alpha = (float)(NotificationNode.Alpha-(0.005));
			else
				NotificationNode.Visible = false;			
			
		}	
		
	}
	
	/**
	 * Pays income from player-owned systems once per cycle and, at station level 4, rolls attacks
	 * on them from hostile neighbours. The countdown only runs while the player ship is alive and
	 * owns at least one system.
	 */
	private void checkOwnedSystemUpdateCycle(long timeSinceLastUpdate) {
		
		if(_PlayerShip!=null && _PlayerShip.IsAlive && PlayerOwnedSystems!=0){
			if(OwnedSystemUpdateCycle>0){
				OwnedSystemUpdateCycle-=timeSinceLastUpdate;							
			}
			else{
				// An elapsed cycle pays out only after at least one system jump; until then the
				// counter stays at or below zero and the payout waits.
				if(SystemJumpedSinceLastUpdateCycle){
					OwnedSystemUpdateCycle = 60000*NumMinutesPerUpdateCycle;
					SystemJumpedSinceLastUpdateCycle=false;
					int totalAdded=0;
					boolean SystemLost=false;
					for(int i=0;i<MapInformation.length;i++){
						// Faction PKID 3 is the player's faction, the same one assigned through
						// ShipFactories[2] in init.
						if(MapInformation[i].System.Faction.PKID==3){
							OwnedSystemStats SystemStats = getSystemStatsForSystemId(MapInformation[i].System.PKID);
							// Income doubles with each level: level 0 gives (1/2)*2000 = 1000
							// credits, level 1 gives 2000, level 2 gives 4000.
							float IncomeGen = ((1<<SystemStats.IncomeLevel)/2f)*2000;
							CurrentState.Credits+=IncomeGen;
							totalAdded+=IncomeGen;
							// Attacks are only rolled when the stored player station level is 4.
							if(getPlayerStationLevel()==4){
								int ncount=0;
								Faction f=null;
								for(int j=0;j<MapInformation[i].Pathways.size();j++){
									SolarSystem System = MapInformation[MapInformation[i].Pathways.get(j).SolarSystemId-1].System;
									// A neighbour that is an enemy or on the hate list counts 2 if
									// it has planets and records its faction as the attacker; a
									// hostile neighbour without planets passes the threat on, and
									// each hostile system with planets one more jump away counts
									// 1.
									if(_PlayerShip.Faction.enemyWith(System.Faction) || SystemsThatHatePlayer.indexOf(";"+System.PKID+";")!=-1){
										if(System.Planets!=null && System.Planets.length>0){
											f=System.Faction;
											ncount+=2;
										}
										else
											for(int k=0;k<MapInformation[System.PKID-1].Pathways.size();k++){
												SolarSystem System2 = MapInformation[MapInformation[System.PKID-1].Pathways.get(k).SolarSystemId-1].System;
												// Skips the path leading back to the owned system
												// itself, whose PKID is i+1.
												if(System2.PKID!=i+1)
													if(_PlayerShip.Faction.enemyWith(System2.Faction) || SystemsThatHatePlayer.indexOf(";"+System2.PKID+";")!=-1)
														if(System2.Planets!=null && System2.Planets.length>0){
															f=System2.Faction;
															ncount++;
														}											
											}
									}
								}
								// These systems gain one extra threat point with a fixed attacking
								// faction, which overrides any attacker found among the
								// neighbours.
								if(MapInformation[i].System.PKID==1){
									ncount++;
									f=ShipFactories[1].Faction;
								}
								else if(MapInformation[i].System.PKID==33){
									ncount++;
									f=ShipFactories[5].Faction;
								}
								else if(MapInformation[i].System.PKID==43 || MapInformation[i].System.PKID==55){
									ncount++;
									f=ShipFactories[0].Faction;
								}
								else if(MapInformation[i].System.PKID>=72 && MapInformation[i].System.PKID<=93){
									ncount++;
									f=ShipFactories[8].Faction;
								}									
								// The system the player is currently in is never attacked during
								// the cycle.
								if(ncount>0 && f!=null && MapInformation[i].System.PKID!=SolarSystem.PKID){
									// Threat becomes a percentage: ncount 2 gives (int)(2*1.5)+7 =
									// 10, and the roll Random.nextInt(100)<=10 succeeds on 11 of
									// 100 values.
									ncount=((int)(ncount*1.5f))+7;

									if(Random.nextInt(100)<=ncount){												
										// Each successful attack costs one defence fleet level;
										// the system only falls when the level drops below zero.
										SystemStats.DefenceFleetLevel--;
										if(SystemStats.DefenceFleetLevel<0){
											SetNotification("The "+MapInformation[i].System.Name+" system has been lost");																							
											SystemLost=true;
											// Ownership passes to the attacking faction, whose
											// spawn chance in that system is set to 80 while the
											// player's drops to 1, and the system joins the hate
											// list.
											MapInformation[i].System.Faction = ShipFactories[f.PKID-1].Faction;
											Database.Instance.saveSolarSystem(MapInformation[i].System);
											Database.Instance.setFactionChanceMapForSolarSystemId(MapInformation[i].System.PKID,f.PKID,80);
											Database.Instance.setFactionChanceMapForSolarSystemId(MapInformation[i].System.PKID,3,1);
											MapInformation[i].Node.setTextureID(0,com.calbefen.game.TextureStore.mapSystemIconRed);
											SystemsThatHatePlayer+=MapInformation[i].System.PKID+";";
											PlayerOwnedSystems--;
											SystemStats.IncomeLevel=0;
											SystemStats.DefenceFleetLevel=0;
											_CommandHistoryToSave.add(new CommandHistory(MapInformation[i].System.PKID, CommandHistory.SYSTEM_LOST,"Control of the "+MapInformation[i].System.Name+" system has been lost"));
										}
										else{
											_CommandHistoryToSave.add(new CommandHistory(MapInformation[i].System.PKID, CommandHistory.SYSTEM_ATTACKED,MapInformation[i].System.Name+" has been attacked"));
										}
										addSystemStatsForSaving(SystemStats);
									}
								}
							}
						}
					}
					// The income notice is skipped when a system was lost so the loss message
					// stays on screen.
					if(!SystemLost)
						SetNotification("Your star-systems have paid you "+Utilities.FormatCurrency(totalAdded));
				}
			}
		}	
	}
	
	/**
	 * Keeps at most one pending entry per system id: a match gets the fence and income levels
	 * copied in, otherwise the object itself is queued.
	 */
	public void addSystemStatsForSaving(OwnedSystemStats systemStats) {
		for(int i=0;i<_SystemStatsToSave.size();i++){
			if(_SystemStatsToSave.get(i).SolarSystemId == systemStats.SolarSystemId){
				_SystemStatsToSave.get(i).DefenceFleetLevel = systemStats.DefenceFleetLevel;
				_SystemStatsToSave.get(i).IncomeLevel = systemStats.IncomeLevel;
				return;
			}
		}
		_SystemStatsToSave.add(systemStats);
	}
	
	/**
	 * Checks the pending list first so values changed but not yet saved win over the database
	 * copy.
	 */
	public OwnedSystemStats getSystemStatsForSystemId(int systemid){		
		for(int i=0;i<_SystemStatsToSave.size();i++){
			if(_SystemStatsToSave.get(i).SolarSystemId == systemid){
				return _SystemStatsToSave.get(i);
			}
		}		
		return Database.Instance.getOwnedSystemStats(systemid);
	}
	
	@Override
	public void shutdown() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void resize(int width, int height) {

	}
	
	/**
	 * The sound only plays when the previous notification has faded below half alpha, so a burst
	 * of notices does not repeat it; each call restarts the fade at full alpha.
	 */
	public void SetNotification(String text){
		if(NotificationNode.Alpha<0.5f)
			SoundManager.getInstance().play(SoundManager.SFX_NOTIFICATION);
		NotificationNode._Text = text;
		NotificationNode.Visible = true;
		NotificationNode.Alpha = 1;
		
	}
	
	/**
	 * While _ModalWindow is set, update only accumulates _ModalTime in milliseconds, and doTouch
	 * uses it to ignore touches for the first 500 ms.
	 */
	private boolean _ModalWindow;
	private int _ModalTime;
	
	/**
	 * During a modal window a new finger down after the first 500 ms closes it, other actions are
	 * swallowed, and nothing reaches the player control state; the return value is then false.
	 */
	@Override
	public boolean doTouch(MotionEvent event,float touchx,float touchy) {
		boolean raw = false;
		if(_ModalWindow){			
			// Touches from a third or later pointer (pointer index 2 or higher) are ignored while
			// a modal is shown.
			if(_ModalTime<=500 || (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT>=2)
				return raw;
			switch(event.getAction() & MotionEvent.ACTION_MASK){
				case MotionEvent.ACTION_DOWN:				
				case MotionEvent.ACTION_POINTER_DOWN:
					clearModal();
					return raw;
				default:
					break;
			}
		}
		return _PlayerGameState.doTouch(event, touchx, touchy);
	}

	/**
	 * Moves the camera toward CameraLockShip, updates the arrow that points back to the system
	 * centre, and scrolls the three star layers by the camera's movement for parallax. If the
	 * locked ship is dead or has no graphic, the lock is dropped.
	 */
	public void handleCameraLock(){
		
		if(CameraLockShip!=null){
			if(CameraLockShip.IsAlive && CameraLockShip.Graphic!=null){
				PointF pos = CameraLockShip.Graphic.getPosition();//Get position of ship			
				PointF camerapos = _Renderer.getCameraPositionVariable();//Get position of camera			
				float dx = pos.x - camerapos.x;//difference in x position
				float dy = pos.y - camerapos.y;//difference in y position
				float dist = (float)(Math.sqrt(dx*dx+dy*dy));//Get distance of camera from ship
				// The camera moves at most 100 units per baseline frame, scaled by FPSMulti.
				float amount = 100*FPSMulti;//multiplying the camera speed by fps
			
				// Further away than one step, the camera moves exactly one step along the
				// normalised offset, and dx, dy become that step; otherwise it snaps and dx, dy
				// stay the full offset, so the stars below always shift by the camera's real
				// movement.
				if(dist>amount && !InstantCameraLock){ //camera is further from ship than max speed and not instant camera lock
    				float nx=dx/dist;//normalised x
    				float ny=dy/dist;//normalised y
    				dx=nx*amount;//newx
    				dy=ny*amount;//newy
    				camerapos.x+=dx;
    				camerapos.y+=dy;
      			}
      			else{
      				camerapos.x = pos.x;
      				camerapos.y = pos.y;
      			}
				if(_PlayerShip!=null && _PlayerShip.IsAlive){					
					float cdist = pos.length();
					// The arrow appears once the ship is more than 1000 units from the system
					// origin and is rotated to the ship's position vector.
					if(cdist>1000){//Far enough from 0,0 to display navigation arrow to center of system
						float camerarot=Utilities.GetRotationOfVector(pos.x, pos.y);
						_NavArrow.setRotation(camerarot);
						float nx=pos.x/cdist;//normalised x
						float ny=pos.y/cdist;//normalised y
						// Placed 100 pixels from the screen centre on the side facing the origin,
						// because the normalised position is subtracted.
						PointF arrowpos = new PointF(_Renderer.mWidth/2f,_Renderer.mHeight/2f);
						arrowpos.x-=100*nx;
						arrowpos.y-=100*ny;
						_NavArrow.setPosition(arrowpos);
						_NavArrow.Visible = true;
					}
					else
						_NavArrow.Visible = false;	
				}
				else
					_NavArrow.Visible = false;	
				// Nearer layers move more: layer 1 shifts by movement/1.2, layer 2 by /1.8, layer
				// 3 by /3.
				for(RenderNode star : _BackgroundStars1){
					PointF p = star.getPosition();
					p.x-=dx/1.2f;
					p.y-=dy/1.2f;
					// Stars wrap inside a band 100 pixels wider than the screen on every side by
					// jumping width+200 or height+200, so a star leaving at x = -101 reappears at
					// mWidth+99.
					if(p.x<-100)
						p.x+=(_Renderer.mWidth+200);
					if(p.y<-100)
						p.y+=(_Renderer.mHeight+200);
					if(p.x>_Renderer.mWidth+100)
						p.x-=(_Renderer.mWidth+200);
					if(p.y>_Renderer.mHeight+100)
						p.y-=(_Renderer.mHeight+200);
					star.setPosition(p);
				}
				
				for(RenderNode star : _BackgroundStars2){
					PointF p = star.getPosition();
					p.x-=dx/1.8f;
					p.y-=dy/1.8f;
					if(p.x<-100)
						p.x+=(_Renderer.mWidth+200);
					if(p.y<-100)
						p.y+=(_Renderer.mHeight+200);
					if(p.x>_Renderer.mWidth+100)
						p.x-=(_Renderer.mWidth+200);
					if(p.y>_Renderer.mHeight+100)
						p.y-=(_Renderer.mHeight+200);
					star.setPosition(p);
				}
				
				// Layer 3 is never scrolled in FPS boost mode, matching
				// addUIControlsAndPersistentStuffToScene, which does not add it to the scene then.
				if(!FPS_BOOST_MODE)
					for(RenderNode star : _BackgroundStars3){
						PointF p = star.getPosition();
						p.x-=dx/3;
						p.y-=dy/3;
						if(p.x<-100)
							p.x+=(_Renderer.mWidth+200);
						if(p.y<-100)
							p.y+=(_Renderer.mHeight+200);
						if(p.x>_Renderer.mWidth+100)
							p.x-=(_Renderer.mWidth+200);
						if(p.y>_Renderer.mHeight+100)
							p.y-=(_Renderer.mHeight+200);
						star.setPosition(p);
					}
				
			}
			else
				CameraLockShip=null;
		}
	}
	/**
	 * Rebuilds the player ship in place after CurrentState.ShipTemplateId changes: every old
	 * render node is removed from the scene, the ship is regenerated from the new template at the
	 * same position, and its nodes, fighters, weapons and properties are re-added.
	 */
	public void regenPlayerShip() {
		if(_PlayerShip!=null){
			// The position is kept and copied into OldPositionX/Y so the rebuilt ship does not
			// jump.
			PointF pos = _PlayerShip.Graphic.getPosition();
			Scene.removeNode(_PlayerShip.Graphic);
			for(int i=0;i<_PlayerShip.Weapons.length;i++){
				if(_PlayerShip.Weapons[i]==null)
					continue;
				Scene.removeNode(_PlayerShip.Weapons[i].Graphic);
				if(_PlayerShip.Weapons[i].FireGraphic!=null)
					Scene.removeNode(_PlayerShip.Weapons[i].FireGraphic);
				if(_PlayerShip.Weapons[i].CoolDownGraphic!=null)
					Scene.removeNode(_PlayerShip.Weapons[i].CoolDownGraphic);
			}
			for(int i=0;i<_PlayerShip.ExhaustGraphics.length;i++)
				Scene.removeNode(_PlayerShip.ExhaustGraphics[i]);
			for(int i=0;i<_PlayerShip.HealthBarGraphics.length;i++)
				Scene.removeNode(_PlayerShip.HealthBarGraphics[i]);
			// Template ids index ShipPropertyStore.ShipsByTemplateID directly.
			Ship.PropertiesTemplate type = ShipPropertyStore.ShipsByTemplateID[CurrentState.ShipTemplateId];	
			_PlayerShip.regenShip(type);
			_PlayerShip.Depth = NextShipDepth;
			_PlayerShip.Graphic.Depth = NextShipDepth;
			_PlayerShip.Graphic.setPosition(pos);			
			_PlayerShip.OldPositionX = pos.x;
			_PlayerShip.OldPositionY = pos.y;			
			_PlayerShip.IsAIControlled=false;			
			Scene.addNode(_PlayerShip.Graphic,RENDER_QUEUE_SHIPS);
			Scene.addNode(_PlayerShip.ExhaustGraphics,RENDER_QUEUE_EXHAUSTS);
			Scene.addNode(_PlayerShip.HealthBarGraphics,RENDER_QUEUE_SHIPS);
			_PlayerShip.NumFighters = _PlayerShip.Properties.MaxNumFighters;
			regenPlayerWeapons(type);
			resetPlayerShipProperties(_PlayerShip.Properties);
		}
		
	}
	
	/**
	 * Places a new player ship on the planet whose PKID matches CurrentState.PlanetId, or at the
	 * origin if none matches, and adds its hull, exhaust and health bar nodes.
	 */
	public void createPlayerShip(){
		Ship.PropertiesTemplate type = ShipPropertyStore.ShipsByTemplateID[CurrentState.ShipTemplateId];		
		PointF planetpos = new PointF(0,0);
		for(int i=0;i<SolarSystem.Planets.length;i++){
			if(SolarSystem.Planets[i].PKID==CurrentState.PlanetId){
				planetpos.x = SolarSystem.Planets[i].Position.x;
				planetpos.y = SolarSystem.Planets[i].Position.y;
				break;
			}
		}
		// Each ship takes a draw depth and advances the shared counter by 5.
		_PlayerShip = new Ship(this,type,NextShipDepth);
		NextShipDepth+=5;
		_PlayerShip.IsAIControlled=false;
		_PlayerShip.Graphic.setPosition(planetpos);
		_PlayerShip.OldPositionX = planetpos.x;
		_PlayerShip.OldPositionY = planetpos.y;
		Scene.addNode(_PlayerShip.Graphic,RENDER_QUEUE_SHIPS);
		Scene.addNode(_PlayerShip.ExhaustGraphics,RENDER_QUEUE_EXHAUSTS);
		Scene.addNode(_PlayerShip.HealthBarGraphics,RENDER_QUEUE_SHIPS);
	    _PlayerShip.TorpedoAmmo = new int[10];
	}
	/**
	 * Builds one Weapon per comma-separated template id in CurrentState.Weapons, mounting entry i
	 * on hardpoint i. WeaponSlots holds 6 values per hardpoint, and values 1 to 5 of each group
	 * give position and three further mount arguments.
	 */
	public void regenPlayerWeapons(Ship.PropertiesTemplate type){	
		String[] WeaponsArray = CurrentState.Weapons.split(",");
		// "".split(",") returns a single empty string, so an empty weapons string becomes zero
		// weapons instead of one blank slot.
		if(WeaponsArray.length==1 && WeaponsArray[0].length()==0)
			WeaponsArray = new String[0];
		_PlayerShip.Weapons = new Weapon[WeaponsArray.length];
		int hardpointnum = 0;
		for(int i=0;i<WeaponsArray.length;i++){
			// An empty or "-" entry leaves a null in Weapons but still consumes a hardpoint: for
			// "12,-,7" the third weapon uses slot values 13 to 17.
			if(WeaponsArray[i].length()==0 || WeaponsArray[i].equals("-")){				
				hardpointnum+=6;
				continue;
			}
			int weapon = Integer.parseInt(WeaponsArray[i]);
			_PlayerShip.Weapons[i] = WeaponFactory.GetWeaponForShip(this,_PlayerShip, new PointF(type.WeaponSlots[hardpointnum+1],type.WeaponSlots[hardpointnum+2]), 
					type.WeaponSlots[hardpointnum+3], type.WeaponSlots[hardpointnum+4], type.WeaponSlots[hardpointnum+5],weapon);
			Scene.addNode(_PlayerShip.Weapons[i].Graphic,RENDER_QUEUE_WEAPONS);
			if(_PlayerShip.Weapons[i].FireGraphic!=null)
				Scene.addNode(_PlayerShip.Weapons[i].FireGraphic,RENDER_QUEUE_EXHAUSTS);
			if(_PlayerShip.Weapons[i].CoolDownGraphic!=null)
				Scene.addNode(_PlayerShip.Weapons[i].CoolDownGraphic,RENDER_QUEUE_EXHAUSTS);
			hardpointnum+=6;
		}
		// Ammo counts are refreshed after the weapons are rebuilt.
		resetPlayerAmmoCounts();
	}
	
	/**
	 * Torpedo ammo is indexed by torpedo kind 1 to 7 and filled from the items the player owns;
	 * indices 0, 8 and 9 stay 0.
	 */
	public void resetPlayerAmmoCounts() {
		_PlayerShip.TorpedoAmmo = new int[10];
		_PlayerShip.TorpedoAmmo[1] = ItemManagement.getNumberOfItemsOwned(ItemPropertyStore.TalonTorpedo,this);
		_PlayerShip.TorpedoAmmo[2] = ItemManagement.getNumberOfItemsOwned(ItemPropertyStore.LanceTorpedo,this);
		_PlayerShip.TorpedoAmmo[3] = ItemManagement.getNumberOfItemsOwned(ItemPropertyStore.PredatorTorpedo,this);
		_PlayerShip.TorpedoAmmo[4] = ItemManagement.getNumberOfItemsOwned(ItemPropertyStore.ArrowTorpedo,this);
		_PlayerShip.TorpedoAmmo[5] = ItemManagement.getNumberOfItemsOwned(ItemPropertyStore.ClusterTorpedo,this);
		_PlayerShip.TorpedoAmmo[6] = ItemManagement.getNumberOfItemsOwned(ItemPropertyStore.PhaseTorpedo,this);
		_PlayerShip.TorpedoAmmo[7] = ItemManagement.getNumberOfItemsOwned(ItemPropertyStore.VakuTorpedo,this);
	
	}

	/**
	 * Mirror of resetPlayerAmmoCounts: writes each index back to the matching owned-item count.
	 */
	public void savePlayerAmmoCounts() {
		ItemManagement.setNumberOfItemsOwned(_PlayerShip.TorpedoAmmo[1],ItemPropertyStore.TalonTorpedo,this);
		ItemManagement.setNumberOfItemsOwned(_PlayerShip.TorpedoAmmo[2],ItemPropertyStore.LanceTorpedo,this);
		ItemManagement.setNumberOfItemsOwned(_PlayerShip.TorpedoAmmo[3],ItemPropertyStore.PredatorTorpedo,this);
		ItemManagement.setNumberOfItemsOwned(_PlayerShip.TorpedoAmmo[4],ItemPropertyStore.ArrowTorpedo,this);
		ItemManagement.setNumberOfItemsOwned(_PlayerShip.TorpedoAmmo[5],ItemPropertyStore.ClusterTorpedo,this);
		ItemManagement.setNumberOfItemsOwned(_PlayerShip.TorpedoAmmo[6],ItemPropertyStore.PhaseTorpedo,this);
		ItemManagement.setNumberOfItemsOwned(_PlayerShip.TorpedoAmmo[7],ItemPropertyStore.VakuTorpedo,this);
		
	}

	/**
	 * Trade-in value is 60% of the hull price plus the full price of each mounted weapon, the
	 * upgrades and the ammo; a 10000 hull with one 500 weapon and nothing else gives 6500.
	 */
	public int calculateTradeInValue(){
		int value = (int) (0.6f*_PlayerShip.Properties.Price);//base hull price		
		String[] stuff = CurrentState.Weapons.split(",");//weapons array
		for(int i=0;i<stuff.length;i++){
			if(stuff[i]==null || stuff[i].length()==0 || stuff[i].equals("-"))				
				continue;				
			int templateId = Integer.parseInt(stuff[i]);
			value+=ItemPropertyStore.ItemByTemplateID[templateId].Price;				
		}
		value+=ItemManagement.getUpgradesValue(this); //add upgrades value
		value+=ItemManagement.getAmmoValue(this); //add ammo value
		return value;
	}
	
	/**
	 * Hull mass capacity minus the mass of every mounted weapon; a negative result means the
	 * weapons exceed it.
	 */
	public float calculateAvailableMass(){
		String[] stuff = CurrentState.Weapons.split(",");//weapons array
		int totalMass=0;
		for(int i=0;i<stuff.length;i++){
			if(stuff[i]==null || stuff[i].length()==0 || stuff[i].equals("-"))				
				continue;				
			int templateId = Integer.parseInt(stuff[i]);
			totalMass+=ItemPropertyStore.ItemByTemplateID[templateId].Mass;				
		}	
		return _PlayerShip.Properties.Mass-totalMass;
		
	}
	
	/**
	 * Replaces the saved subsystems with fresh ones at quality 1 and a quarter of hull each, drops
	 * the heavy-weapons subsystem when the hull has no torpedo hardpoint, turns inheritor engines
	 * off and saves.
	 */
	public void resetPlayerSubsystems(){
		boolean hasTorpedoes=false;
		// Hardpoint type is the first of every 6 WeaponSlots values; type 2 is taken as a torpedo
		// mount here.
		for(int i=0;i<_PlayerShip.Properties.WeaponSlots.length;i+=6){
			if(_PlayerShip.Properties.WeaponSlots[i]==2){
				hasTorpedoes=true;
				break;
			}
		}
		_PlayerShip.Subsystems = Database.Instance.getSubsystems();
		for(int i=0;i<_PlayerShip.Subsystems.length;i++){
			_PlayerShip.Subsystems[i].Quality = 1;
			_PlayerShip.Subsystems[i].Health =(int)(_PlayerShip.Properties.Hull/4f);
		}
		if(!hasTorpedoes){
			Subsystem[] t = _PlayerShip.Subsystems;
			// The new array is one shorter, so the list must contain exactly one heavy-weapons
			// entry when the ship has no torpedo hardpoint.
			_PlayerShip.Subsystems = new Subsystem[t.length-1];
			for(int i=0,j=0;i<t.length;i++){
				if(t[i].Type==Ship.SUBSYSTEM_HWEAPONS)
					continue;
				else{
					_PlayerShip.Subsystems[j++]=t[i];
				}
			}
		}
		_PlayerShip.setInheritorEngines(false);
		Database.Instance.saveSubsystems(_PlayerShip.Subsystems);
	}
	/**
	 * Loads the saved subsystems for the current hull; it edits only the in-memory copy and saves
	 * nothing.
	 */
	public void loadPlayerSubsystems(){
		boolean hasTorpedoes=false;
		for(int i=0;i<_PlayerShip.Properties.WeaponSlots.length;i+=6){
			if(_PlayerShip.Properties.WeaponSlots[i]==2){
				hasTorpedoes=true;
				break;
			}
		}
		_PlayerShip.Subsystems = Database.Instance.getSubsystems();
		for(int i=0;i<_PlayerShip.Subsystems.length;i++){		
			// A stored health of -1 is replaced by a quarter of the hull.
			if(_PlayerShip.Subsystems[i].Health==-1 )
				_PlayerShip.Subsystems[i].Health =(int)(_PlayerShip.Properties.Hull/4f);
			// An engine subsystem at quality 2 switches the ship to inheritor engines.
			if(_PlayerShip.Subsystems[i].Type == Ship.SUBSYSTEM_ENGINE && _PlayerShip.Subsystems[i].Quality==2)
				_PlayerShip.setInheritorEngines(true);
		}
		// Same rule as resetPlayerSubsystems: without a torpedo mount, the list must hold exactly
		// one heavy-weapons subsystem, which is left out of an array one shorter.
		if(!hasTorpedoes){
			Subsystem[] t = _PlayerShip.Subsystems;
			_PlayerShip.Subsystems = new Subsystem[t.length-1];
			for(int i=0,j=0;i<t.length;i++){
				if(t[i].Type==Ship.SUBSYSTEM_HWEAPONS)
					continue;
				else{
					_PlayerShip.Subsystems[j++]=t[i];
				}
			}
		}
	}
	/**
	 * Resets combat stats to the given template, rebuilds drone counts from owned upgrades, then
	 * applies subsystem modifiers and fills hull and shields to the modified maxima.
	 */
	public void resetPlayerShipProperties(Ship.PropertiesTemplate type) {
		if(_PlayerShip!=null){
			_PlayerShip.Shields = type.Shields;
			_PlayerShip.Hull = type.Hull;
			_PlayerShip.MaxVel = type.MaxVel;
			_PlayerShip.Turn = type.Turn;
			_PlayerShip.ShieldRechargeRate = type.ShieldRechargeRate;
			_PlayerShip.NumFighters = _PlayerShip.Properties.MaxNumFighters;
			// Drones are zeroed first so a player who sold a drone upgrade keeps none.
			_PlayerShip.DeadPDDrones = _PlayerShip.NumPDDrones = _PlayerShip.MaxPDDrones = 0;
			_PlayerShip.DeadShieldDrones = _PlayerShip.NumShieldDrones = _PlayerShip.MaxShieldDrones = 0;
			_PlayerShip.DeadRepairDrones = _PlayerShip.NumRepairDrones = _PlayerShip.MaxRepairDrones = 0;
			
			resetPlayerAmmoCounts();
			List<ItemPropertyStore.InventoryItem> _PlayerItems = Utilities.getItemsFromString(CurrentState.Items);
			for(int i=0;i<_PlayerItems.size();i++){
				ItemPropertyStore.InventoryItem item = _PlayerItems.get(i);
				
				// Upgrades 35, 36 and 37 give two point-defence, shield or repair drones per owned
				// item; 3 items give 6 drones and a maximum of 6.
				if(item.Item.Type == ItemPropertyStore.ItemType.Upgrade)
				switch (item.Item.TemplateID){
					case 35://PD
						_PlayerShip.NumPDDrones = item.Count*2;
						_PlayerShip.MaxPDDrones = _PlayerShip.NumPDDrones;
						break;
					case 36://Shield
						_PlayerShip.NumShieldDrones = item.Count*2;
						_PlayerShip.MaxShieldDrones = _PlayerShip.NumShieldDrones;
						break;
					case 37://Repair		
						_PlayerShip.NumRepairDrones = item.Count*2;
						_PlayerShip.MaxRepairDrones = _PlayerShip.NumRepairDrones;
						break;
					default:
						break;
				}				
			}		
			// The maxima are taken from the template values before
			// doSubsystemPropertyModification, which presumably adjusts them; hull and shields are
			// then refilled to whatever maxima it leaves.
			_PlayerShip.MaxShields = _PlayerShip.Shields;
			_PlayerShip.MaxHull = _PlayerShip.Hull;
			_PlayerShip.doSubsystemPropertyModification();
			_PlayerShip.Hull = _PlayerShip.MaxHull;
			_PlayerShip.Shields = _PlayerShip.MaxShields;
		}		
		
	
	}
	
	public void saveCurrentState(){
		Database.Instance.saveCurrentState(CurrentState);
	}
	
	/**
	 * Draw depths: UI at 2500, background at -1000, explosions at 2400 between them.
	 */
	public static final int UI_DEPTH=2500;
	public static final int BACKGROUND_DEPTH=-1000;
	public static final int EXPL_DEPTH = UI_DEPTH-100;//between ui and background
	public static final float MERCENARY_INITIAL_COST_DIVIDER = 8.0f;
	public static final int MERCENARY_MAX_NUMBER = 5;
	/**
	 * A mercenary charges its hull price divided by this on every system entry, in
	 * createMercenaries.
	 */
	public static final float MERCENARY_PER_SYSTEM_DIVIDER = 160.0f;

	/**
	 * Static switches that other code can flip: no hyperspace, no random spawns, friendly fire on;
	 * loadCurrentSystem turns the first two back off on each system load.
	 */
	public static boolean DisableHyperSpace=false;
	public static boolean DisableShipSpawns=false;
	public static boolean DO_FRIENDLY_FIRE=true;

	
	/**
	 * Frame-rate state shared with every object: update rewrites FPS and FPSMulti each frame, and
	 * boost mode draws fewer stars.
	 */
	public static boolean FPS_BOOST_MODE = false;
	public static int FPS=60;
	public static float FPSMulti = 1;
	/**
	 * One factory per faction, indexed by faction PKID minus one; init assigns each its Faction
	 * from the database.
	 */
	public static FactionBase[] ShipFactories;
	
	static{		
		ShipFactories=new FactionBase[]{
				new SovereignStates(),//0
				new Republic(),	//1
				new Player(),		//2
				new Independent(),	//3
				new Inheritors(),	//4
				new MoraSovereignStates(),	//5
				new Pirate(),	//6
				new AntiInheritor(),	//7
				new InnerInheritors(),	//8
				new Vaku(),		//9
		};
	}
	
	
	public static boolean SCALE_LESS_MODE = false;
	
	public RenderNode FTLButton;
	public RenderNode StatusButton;
	RenderNode _SwapTargetButton;
	RenderNode _SwapTargetFeedback;
	/**
	 * Render queue ids passed to Scene.addNode; exhausts and animations share queue 0.
	 */
	private static final int RENDER_QUEUE_EXHAUSTS = 0;
	private static final int RENDER_QUEUE_WEAPONS = 2;
	private static final int RENDER_QUEUE_SHIPS = 3;
	private static final int RENDER_QUEUE_ASTEROIDS = 5;
	private static final int RENDER_QUEUE_ENV = 6;
	private static final int RENDER_QUEUE_UI = 1;
	private static final int RENDER_QUEUE_ANIMATIONS = 0;

	/**
	 * Static and reset to 0 by every loadCurrentSystem.
	 */
	public static int NextShipDepth=0;
	
	/**
	 * Holds six icon pairs, background and foreground, one per subsystem icon, laid out 36 pixels
	 * apart.
	 */
	public RenderNode DamagedSubsystemContainer;

	public RenderNode[] DamagedSubsystemBackgrounds;

	public RenderNode[] DamagedSubsystemForegrounds;
	
	ArrayList<GameObject> _GameObjects;
	ArrayList<GameObject> _GameObjectsToAdd;
	ArrayList<GameObject> _GameObjectsToDelete;
	public ArrayList<Ship> _Ships;
	public ArrayList<MissionBase> _Missions;
	public ArrayList<IMissile> _Missiles;
	public ArrayList<PickupObject> _PickupObjects;
	public ArrayList<IUpdatable> _UpdateTasks;
	
	public CollisionManager CollisionManager;
	public AIManager AIManager;
	public FontRenderNode _FPSNode;
	IPlayerGameState _PlayerGameState;
	public RenderNode TorpedoIcon;
	public FontRenderNode TorpedoCount;	

	/**
	 * Creates every HUD node once per init. Positions depend on the renderer size and the joystick
	 * settings, so they are not updated when the screen changes.
	 */
	private void createUIRenderNodes() {		
		
		_NavArrow = new RenderNode();
		_NavArrow.setTextureID(0,TextureStore.navArrow);
		_NavArrow.setScale(16f);
		_NavArrow.setPosition(new PointF(100,100));
		_NavArrow.Depth=UI_DEPTH;
		_NavArrow.Visible = false;
		_NavArrow.IsUIComponent=true;
		_NavArrow.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
		
		_TargetArrow = new RenderNode();
		_TargetArrow.setTextureID(0,TextureStore.targetArrow);
		_TargetArrow.setScale(16f);
		_TargetArrow.setPosition(new PointF(100,100));
		_TargetArrow.Visible = false;
		_TargetArrow.Depth=UI_DEPTH;
		_TargetArrow.IsUIComponent=true;

		// Margin that grows with the joystick position setting: 0, 50, or 25 for the floating
		// joystick (position 2).
		int extra = 50*_AppSettings.JoystickPosition;
		if(_AppSettings.JoystickPosition==2)
			extra = 25;
		
		_JoystickBase = new RenderNode();
		_JoystickBase.setTextureID(0,TextureStore.joystickBase);
		_JoystickBase.BlendMode_2 = GameRenderer.BlendMode.SCREEN;
		_JoystickBase.setScale(JOYSTICK_SIZE);
		// With JoystickPosition 1 and size 90 the base sits at (50+50+90, 50+50+90) = (190, 190).
		_JoystickBase.setPosition(new PointF(extra+50+JOYSTICK_SIZE,extra+50+JOYSTICK_SIZE));
		_JoystickBase.Depth=UI_DEPTH;
		_JoystickBase.IsUIComponent=true;
		
		
		_JoystickTop = new RenderNode();
		_JoystickTop.setTextureID(0,TextureStore.joystickTop);
		_JoystickTop.BlendMode_2 = GameRenderer.BlendMode.SCREEN;
		_JoystickTop.setScale(JOYSTICK_SIZE/2f);
		_JoystickTop.setPosition(new PointF(JOYSTICK_SIZE+50,JOYSTICK_SIZE+50));
		_JoystickTop.IsUIComponent=true;
		_JoystickTop.Depth=UI_DEPTH;
		_JoystickTop.Visible = false;
		
		_FireButton = new RenderNode();
		_FireButton.setTextureID(0,TextureStore.joystickFireOff);
		_FireButton.BlendMode_2 = GameRenderer.BlendMode.SCREEN;
		_FireButton.setScale(60f);
		_FireButton.setPosition(new PointF(_Renderer.mWidth-(extra+50+90),10+extra+90));
		_FireButton.IsUIComponent=true;
		_FireButton.Depth=UI_DEPTH;
		
		ViewTargetButton = new RenderNode();
		ViewTargetButton.setTextureID(0,TextureStore.viewTargetButton);
		ViewTargetButton.BlendMode_2 = GameRenderer.BlendMode.SCREEN;
		ViewTargetButton.setScale(60f);
		ViewTargetButton.setPosition(new PointF(_Renderer.mWidth/2f,10+extra+60));
		ViewTargetButton.IsUIComponent=true;
		ViewTargetButton.Depth=UI_DEPTH;
		ViewTargetButton.Visible = false;
	
		ReverseButton = new RenderNode();
		ReverseButton.setTextureID(0,TextureStore.reverseButton);
		ReverseButton.BlendMode_2 = GameRenderer.BlendMode.SCREEN;
		ReverseButton.setScale(45f);
		ReverseButton.setPosition(new PointF(extra+50+JOYSTICK_SIZE+130,60));
		ReverseButton.IsUIComponent=true;
		ReverseButton.Depth=UI_DEPTH;
		ReverseButton.Visible = true;
		
		MissilesButton = new RenderNode();
		MissilesButton.setTextureID(0,TextureStore.missilesButton);
		MissilesButton.BlendMode_2 = GameRenderer.BlendMode.SCREEN;
		MissilesButton.setScale(45f);
		MissilesButton.setPosition(new PointF(_FireButton.getPosition().x-130,60));
		MissilesButton.IsUIComponent=true;
		MissilesButton.Depth=UI_DEPTH;
		MissilesButton.Visible = true;
		
		LandButton = new RenderNode();
		LandButton.setTextureID(0,TextureStore.uiButtonLand);
		LandButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		LandButton.setScale(64f);
		LandButton.setPosition(new PointF(80,_Renderer.mHeight-72));
		LandButton.IsUIComponent=true;
		LandButton.Depth=UI_DEPTH;
		LandButton.Visible = false;

		FTLButton = new RenderNode();
		FTLButton.setTextureID(0,TextureStore.uiButtonFTL);
		FTLButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		FTLButton.setScale(64f);
		FTLButton.setPosition(new PointF(80,_Renderer.mHeight-72));		
		FTLButton.IsUIComponent=true;
		FTLButton.Depth=UI_DEPTH;
		FTLButton.Visible = false;
		

		_StationDeployButton = new RenderNode();
		_StationDeployButton.setTextureID(0,TextureStore.uiButtonDeploy);
		_StationDeployButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_StationDeployButton.setScale(64f);
		_StationDeployButton.setPosition(new PointF(225,_Renderer.mHeight-72));		
		_StationDeployButton.IsUIComponent=true;
		_StationDeployButton.Depth=UI_DEPTH;
		_StationDeployButton.Visible = false;
				
		
		_ConquerButton = new RenderNode();
		_ConquerButton.setTextureID(0,TextureStore.uiButtonConquer);
		_ConquerButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_ConquerButton.setScale(64f);
		_ConquerButton.setPosition(new PointF(_Renderer.mWidth-90-135,_Renderer.mHeight-72));
		
		_ConquerButton.IsUIComponent=true;
		_ConquerButton.Depth=UI_DEPTH;
		_ConquerButton.Visible = false;
		
		StatusButton = new RenderNode();
		StatusButton.setTextureID(0,TextureStore.uiButtonStatus);
		StatusButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		StatusButton.setScale(64f);
		StatusButton.setPosition(new PointF(_Renderer.mWidth-80,_Renderer.mHeight-72));
		StatusButton.IsUIComponent=true;
		StatusButton.Depth=UI_DEPTH;
		StatusButton.Visible = true;
		
		_SwapTargetButton = new RenderNode();
		_SwapTargetButton.setTextureID(0,TextureStore.swapTargetButton);
		_SwapTargetButton.BlendMode_2 = GameRenderer.BlendMode.SCREEN;
		_SwapTargetButton.setScale(60f);
		_SwapTargetButton.setPosition(new PointF(_Renderer.mWidth-(extra+50+90),extra+50+180));
		_SwapTargetButton.IsUIComponent=true;
		_SwapTargetButton.Depth=UI_DEPTH;
		_SwapTargetButton.Visible = false;

		_SwapTargetFeedback = new RenderNode();
		_SwapTargetFeedback.setTextureID(0,TextureStore.targetLock);
		_SwapTargetFeedback.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_SwapTargetFeedback.Alpha = 100;
		_SwapTargetFeedback.Depth=UI_DEPTH;
		_SwapTargetFeedback.setScale(256);
		_SwapTargetFeedback.Visible = false;
		_SwapTargetFeedback.setPosition(new PointF(_Renderer.mWidth-140,230));
		

		NotificationNode = new FontRenderNode();		
		NotificationNode.setTextureID(0, TextureStore.font_lettergothicstd);
		NotificationNode.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		NotificationNode.IsUIComponent=true;
		NotificationNode._AutoNewLineOnSpace = true;
		NotificationNode.setScale(10f);
		NotificationNode.Depth=UI_DEPTH;
		NotificationNode._CenterWidth = true;
		NotificationNode._Kerning = 11;
		NotificationNode.setPosition(new PointF(_Renderer.mWidth/2f,_Renderer.mHeight-50));
		NotificationNode.Visible = false;
		
		// Children are offset i*36 along x, so the six icons span 180 pixels, and the container is
		// shifted left by 90 to centre them.
		DamagedSubsystemContainer = new RenderNode();		
		DamagedSubsystemContainer.setPosition(new PointF(_Renderer.mWidth/2f-90, _Renderer.mHeight ));
		DamagedSubsystemBackgrounds = new RenderNode[6];
		DamagedSubsystemForegrounds = new RenderNode[6];
		
		for(int i=0;i<6;i++){			
			DamagedSubsystemBackgrounds[i] = new RenderNode();
			DamagedSubsystemBackgrounds[i].setPosition(new PointF(i*36,-20));
			DamagedSubsystemBackgrounds[i].setScale(16);
			DamagedSubsystemBackgrounds[i].Visible = false;
			DamagedSubsystemBackgrounds[i].setTextureID(0, TextureStore.subsystemBackgroundGreen);
			DamagedSubsystemBackgrounds[i].IsUIComponent = true;
			DamagedSubsystemBackgrounds[i].Depth = UI_DEPTH;
			DamagedSubsystemContainer.addChild(DamagedSubsystemBackgrounds[i]);
			
			DamagedSubsystemForegrounds[i] = new RenderNode();
			DamagedSubsystemForegrounds[i].setPosition(new PointF(i*36,-20));
			DamagedSubsystemForegrounds[i].setScale(16);
			DamagedSubsystemForegrounds[i].Visible = false;
			DamagedSubsystemForegrounds[i].setTextureID(0, TextureStore.subsystemIcons[i]);
			DamagedSubsystemForegrounds[i].IsUIComponent = true;
			DamagedSubsystemForegrounds[i].Depth = UI_DEPTH+100;
			DamagedSubsystemContainer.addChild(DamagedSubsystemForegrounds[i]);
		}
	}



	List<RenderNode> _BackgroundStars1;
	List<RenderNode> _BackgroundStars2;
	List<RenderNode> _BackgroundStars3;
	public List<RenderNode> _Planets;

	public HashMap<RenderNode,Planet> _PlanetMap;
	

	/**
	 * Creates the star field for all three parallax layers and the full-screen background node;
	 * the background texture is chosen later per system.
	 */
	public void createBackgroundRenderNodes(){		
		int number;
		if(FPS_BOOST_MODE)
			number=25;
		else
			number = 60;
		for(int i=0;i<number;i++){					
			RenderNode star = new RenderNode();
			star.setTextureID(0, TextureStore.backgroundStar);
			star.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
			int scale = Random.nextInt(5)+2;
			star.setScale(scale);
			star.IsUIComponent=true;
			star.Depth = BACKGROUND_DEPTH+1;
			// Alpha ranges over [0.25, 1.25) and is clamped to 1, so about a quarter of the stars
			// are fully opaque.
			star.Alpha = Random.nextFloat()+0.25f;
			if(star.Alpha>1) star.Alpha = 1;
			
			// Positions cover the same band that handleCameraLock wraps, up to 200 pixels beyond
			// the screen size.
			star.setPosition(new PointF(Random.nextInt(_Renderer.mWidth+200) - Random.nextFloat()*5, Random.nextInt(_Renderer.mHeight+200) - Random.nextFloat()*5));
			// Two coin flips split the stars: both true gives layer 1 (25%), only b gives layer 2
			// (25%), neither gives layer 3 (50%); in boost mode every non-layer-1 star goes to
			// layer 2 because layer 3 is not drawn.
			boolean b = Random.nextBoolean();
			boolean c = Random.nextBoolean();
			if(b && c)
				_BackgroundStars1.add(star);
			else{
				if(b || FPS_BOOST_MODE)
					_BackgroundStars2.add(star);
				else
					_BackgroundStars3.add(star);
			}
		}
		// Scaled to half the longer screen side, at least 512, so it covers the screen in either
		// orientation.
		_Background = new RenderNode();
		float f;
		if(_Renderer.mWidth > _Renderer.mHeight)
			f=_Renderer.mWidth/2f;
		else
			f=_Renderer.mHeight/2f;
		if(f<512)
			f=512;
		_Background.setScale(f);
		_Background.setPosition(new PointF(_Renderer.mWidth/2f, _Renderer.mHeight/2f));		
		_Background.Alpha = 0.4f;
		_Background.Depth = BACKGROUND_DEPTH;
		_Background.IsUIComponent=true;
	}
		
	/**
	 * Resets per-system state and builds the system's scene: background, planets, asteroids,
	 * wormhole, HUD nodes and the first ships. It expects CleanSystem to have cleared the previous
	 * system's objects and planet nodes, and fromHyperspaceJump is not read here.
	 */
	public void loadCurrentSystem(boolean fromHyperspaceJump) {
		NextShipDepth=0;
		DisableShipSpawns=false;
		DisableHyperSpace=false;
		HateCurrentSystem = false;
		recordedPiratePercent=0;
		handledEventsOnceForSystem=false;
		MercenariesForSystem = null;
		PatrolShip=false;
		_UpdateTasks.clear();
		DefenceFleetDone=false;
		isPirateInSystem=0;
		// The loaded SolarSystem is reused when the id matches; otherwise it and its planets and
		// faction spawn chances come from the database, and an unknown id leaves the state reset
		// but no scene built.
		if(SolarSystem==null || SolarSystem.PKID!=CurrentState.SolarSystemId){
			SolarSystem = Database.Instance.getSolarSystemById(CurrentState.SolarSystemId);
			if(SolarSystem==null)
				return;
			SolarSystem.Planets = Database.Instance.getPlanetsForSolarSystemId(CurrentState.SolarSystemId);
			SolarSystem.FactionChanceInSystem = Database.Instance.getFactionChanceMapForSolarSystemId(CurrentState.SolarSystemId);	
		}
		
		// Backgrounds 1 to 6 map to their own texture at alpha 0.4; 7 reuses background 5 at 0.25,
		// and any other value shows black.
		switch(SolarSystem.BackgroundImage){
		case 1:
			_Background.setTextureID(0,TextureStore.background1);
			_Background.Alpha = 0.4f;
			break;
		case 2:
			_Background.setTextureID(0,TextureStore.background2);
			_Background.Alpha = 0.4f;
			break;
		case 3:
			_Background.setTextureID(0,TextureStore.background3);
			_Background.Alpha = 0.4f;
			break;
		case 4:
			_Background.setTextureID(0,TextureStore.background4);
			_Background.Alpha = 0.4f;
			break;
		case 5:
			_Background.setTextureID(0,TextureStore.background5);
			_Background.Alpha = 0.4f;
			break;
		case 6:
			_Background.setTextureID(0,TextureStore.background6);
			_Background.Alpha = 0.4f;
			break;
		case 7:
			_Background.setTextureID(0,TextureStore.background5);
			_Background.Alpha = 0.25f;
			break;
			default:
				_Background.setTextureID(0,TextureStore.black);
				break;
		}
		
		Scene.addNode(_Background,7);
			// Each planet gets a render node mapped back to its Planet in _PlanetMap; planets with
			// Blend use additive blending in the animation queue.
			for(Planet p : SolarSystem.Planets){
				RenderNode planet = new RenderNode();
				planet.setScale(p.Scale);
				planet.setPosition(p.Position);
				planet.IsUIComponent = false;
				planet.Depth = BACKGROUND_DEPTH+100;
				planet.setTextureID(0,TextureStore.planets[p.Image]);
				int renderQueue=RENDER_QUEUE_ENV;
				if(p.Blend){
					planet.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
					renderQueue=RENDER_QUEUE_ANIMATIONS;
				}
				_Planets.add(planet);
				_PlanetMap.put(planet, p);
				Scene.addNode(planet, renderQueue);
			}
		_Asteroids.clear();
		boolean asteroids=true;
		if(asteroids){
			// Asteroids are scattered uniformly within two screen widths and heights of the
			// origin.
			for(int i=0;i<SolarSystem.NumAsteroids;i++){
				float x = (Random.nextInt(_Renderer.mWidth*4)-_Renderer.mWidth*2);
				float y = (Random.nextInt(_Renderer.mHeight*4)-_Renderer.mHeight*2);
				Asteroid a = new Asteroid(this,x,y,i-8*100,false,i);
				addGameObject(a);
				_Asteroids.add(a);
				Scene.addNode(a.Graphic,RENDER_QUEUE_ASTEROIDS);			
			}
		}	
		wormhole = null;
		wormholeR=null;
		wormholeR2=null;
		// Systems 116 and 54 show a wormhole at the origin, or 356 units to the right when the
		// system has planets; its two rotators are turned each frame in update.
		if(SolarSystem.PKID==116 || SolarSystem.PKID==54){			
			wormhole = new RenderNode();
			wormhole.setTextureID(0, TextureStore.wormholeBase);
			wormhole.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
			wormhole.Depth = BACKGROUND_DEPTH+400;
			wormhole.setScale(64);
			Scene.addNode(wormhole, 6);
			wormholeR = new RenderNode();
			wormholeR.setTextureID(0, TextureStore.wormholeRotator);
			wormholeR.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
			wormholeR.Depth = BACKGROUND_DEPTH+500;
			wormholeR.setScale(64);
			Scene.addNode(wormholeR, 5);			
			wormholeR2 = new RenderNode();
			wormholeR2.setTextureID(0, TextureStore.wormholeRotator);
			wormholeR2.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
			wormholeR2.Depth = BACKGROUND_DEPTH+550;
			wormholeR2.setScale(40);
			wormholeR2.getPosition().x+=10;
			Scene.addNode(wormholeR2, 5);
			
			if(_Planets!=null && _Planets.size()>0){
				wormhole.getPosition().x+=356;
				wormholeR.getPosition().x+=356;
				wormholeR2.getPosition().x+=356;
			}
			
		}
		// First entry marks the system discovered, queues it for saving and, once the map exists,
		// reveals every hyper-path from it and the systems at both ends.
		if(!SolarSystem.Discovered && !_SolarSystemsToUpdate.contains(SolarSystem)){
			SolarSystem.Discovered=true;			
			if(MapInformation!=null)
				MapInformation[SolarSystem.PKID-1].System.Discovered=true;
			_SolarSystemsToUpdate.add(SolarSystem);
			if(MapInformation!=null){
				for(int i=0;i<MapInformation[SolarSystem.PKID-1].Pathways.size();i++){
					MapInformation[SolarSystem.PKID-1].Pathways.get(i).Node.Visible = true;
					int otherid = MapInformation[SolarSystem.PKID-1].Pathways.get(i).SolarSystemId;
					int otherid2 = MapInformation[SolarSystem.PKID-1].Pathways.get(i).ParentSolarSystemId;
					MapInformation[otherid-1].Node.Visible = true;
					MapInformation[otherid-1].Text.Visible = true;
					MapInformation[otherid2-1].Node.Visible = true;
					MapInformation[otherid2-1].Text.Visible = true;
					// The notification is set once per path, but only its last call is seen.
					SetNotification("New hyper-paths discovered");
				}
			}
		}
		
		// Allocated after the planets are known so there is one row per planet node.
		MissionsForPlanetInSystem = new MissionBase[_Planets.size()][];
		addUIControlsAndPersistentStuffToScene();
		
		// The system counts as hostile if its faction is an enemy of the player's or it is on the
		// hate list; the hate list alone also sets isPirateInSystem to 100.
		if(_PlayerShip!=null){
			HateCurrentSystem = _PlayerShip.Faction.enemyWith(SolarSystem.Faction);			
			boolean hatedByList = (SystemsThatHatePlayer.indexOf(";"+SolarSystem.PKID+";")!=-1);
			HateCurrentSystem |= hatedByList;
			if(hatedByList)
				isPirateInSystem=100;
		
			annouceNewShipInSystem(_PlayerShip);
		}
		// Initial population is a random count from avg/2 up to avg + avg/2 - 1: average 6 gives 3
		// to 8 attempts, and ShipPopulator may place fewer.
		if(SolarSystem.AverageNumberOfShips>0){
			int numShips = Random.nextInt(SolarSystem.AverageNumberOfShips) + SolarSystem.AverageNumberOfShips/2;
			ShipPopulator(numShips,false,0);
		}
		systemPirateCheck=Random.nextInt(7000);				
		if(_PlayerShip!=null){
			_PlayerShip.scanned=false;
			// With a player ship present, missions are checked here and the flag stops init from
			// checking them a second time.
			missionsChecked=true;
			checkMissions_OnEnterSystem();
		}
		// System 75 also gets the minefield and its loot.
		if(SolarSystem.PKID==75){
			addRanaMinefield();
		}
	}

	/**
	 * Each unfinished mission whose enter-system conditions hold has its action run.
	 */
	public void checkMissions_OnEnterSystem(){
		for(MissionBase mission : _Missions){
			if(!mission.Finished && mission.checkConditions_OnEnterSystem(this)){
				mission.action();
			}
		}
	}
	
	/**
	 * Counts down a random delay once per system and then rolls a single time for a pirate
	 * arrival, with the chance driven by the commodities the player carries.
	 */
	public void checkPirateSpawning(long timeSinceLastUpdate){
		if(_PlayerShip==null || systemPirateCheck<0)
			return;
		systemPirateCheck -= timeSinceLastUpdate;
		if(systemPirateCheck<=0){			
			// Setting -1 makes the early return above skip every later call until the next system
			// load.
			systemPirateCheck=-1;
			float piratePercent = 0;
			int[] systemsToIncrease = {18,19,23,38,22,16,63,51,62,59,60,10,21,33,34,32};
			int[] systemsToDecrease = {1,4,43,46,47,48,55,53,50};
			List<ItemPropertyStore.InventoryItem> playerItems = Utilities.getItemsFromString(CurrentState.Items);
			for(int i=0;i<playerItems.size();i++){
				ItemPropertyStore.InventoryItem pitem = playerItems.get(i);
				if(pitem.Item.Type == ItemPropertyStore.ItemType.Commodity){
					// Commodity weight grows with its index past template 50 (indexes 0 and 5 are
					// skipped): index 3 adds 2^3/2 = 4 per unit, so 5 units add 20.
					int index = pitem.Item.TemplateID-50;
					if(index==5 || index==0)
						continue;	
					int amount = 1<<index;//=2^index
					piratePercent+=(amount/2f)*pitem.Count;
				}
			}			
			recordedPiratePercent=piratePercent;
			// recordedPiratePercent keeps the raw cargo value; the chance itself is capped at 40,
			// then 10 is added as a base.
			if(piratePercent>40)
				piratePercent=40;
			piratePercent+=10;
			// Systems owned by faction 5 are never rolled; listed systems get +20 or -15, for
			// example a loaded ship at the cap in a +20 system has a 70% chance.
			if(SolarSystem.Faction.PKID!=5){
				for(int i=0;i<systemsToIncrease.length;i++){
					if(systemsToIncrease[i]==SolarSystem.PKID){
						piratePercent+=20;
						break;
					}				
				}		
				for(int i=0;i<systemsToDecrease.length;i++){
					if(systemsToDecrease[i]==SolarSystem.PKID){
						piratePercent+=-15;
						break;
					}				
				}
				if(Random.nextInt(100)<piratePercent){
					int x,y;
					// Rejection sampling in the square from -5000 to 4999 until the point is
					// outside radius 3000.
					do{						
						x = Random.nextInt(10000)-5000;
						y = Random.nextInt(10000)-5000;
						
					}
					while(x*x+y*y<=9000000);//only spawn more than 3000 away
					PointF pos = new PointF(x,y);
					pos.x+=Random.nextInt(100)+50;
					pos.y+=Random.nextInt(100);				
					// Factory 6 is the Pirate factory.
					Ship ship = ShipFactories[6].generateRandomShip(this,pos,pos,true,300);
					annouceNewShipInSystem(ship);
				}
			}	
		}
		
	}
	
	
	/**
	 * Builds MapInformation from every solar system: an icon whose colour shows ownership and
	 * hostility, a name label and one render node per hyper-path, and recounts PlayerOwnedSystems.
	 * System i is assumed to have PKID i+1, matching the planet lookup below.
	 */
	public void generateMapInformation(){
		SolarSystem[] systems = Database.Instance.getAllSolarSystems();
		MapInformation = new MapNode[systems.length];
		PlayerOwnedSystems=0;		
		for(int i=0;i<systems.length;i++){
			if(systems[i].Planets==null)
				systems[i].Planets = Database.Instance.getPlanetsForSolarSystemId(i+1);
			// A first planet with image 48, 49 or 50 forces the system to the player's faction,
			// saves it, and removes it from the hate list.
			if(systems[i].Planets != null && systems[i].Planets.length>=1 && (systems[i].Planets[0].Image==48 || systems[i].Planets[0].Image==49
					|| systems[i].Planets[0].Image==50)){
				if(systems[i].Faction.PKID!=_PlayerShip.Faction.PKID){
					systems[i].Faction = _PlayerShip.Faction;
					Database.Instance.saveSolarSystem(systems[i]);
				}
				SystemsThatHatePlayer = SystemsThatHatePlayer.replace(";"+systems[i].PKID+";",";");
			}
			// Owned systems are counted unless their first planet uses image 48; image 51 marks
			// the conquer-level station.
			if(systems[i].Faction.PKID==_PlayerShip.Faction.PKID && systems[i].Planets!=null && systems[i].Planets.length>=1 && systems[i].Planets[0].Image!=48){
				PlayerOwnedSystems++;
				if(systems[i].Planets[0].Image == 51)
					PlayerHasConquerLevelStation=true;
			}
			
			MapInformation[i] = new MapNode();	
			MapInformation[i].System = systems[i];
			
			MapInformation[i].Node = new RenderNode();					
			
			// Grey means no planets, red hostile, blue otherwise; green for the player's own
			// faction is applied afterward and overrides the others.
			boolean hate = _PlayerShip.Faction.enemyWith(systems[i].Faction);
			hate |= SystemsThatHatePlayer.indexOf(";"+(i+1)+";")!=-1;
			boolean empty = (systems[i].Planets.length==0);
			MapInformation[i].Node.setTextureID(0, empty?com.calbefen.game.TextureStore.mapSystemIconGrey : (hate ? com.calbefen.game.TextureStore.mapSystemIconRed :com.calbefen.game.TextureStore.mapSystemIconBlue) );
				
			if(systems[i].Faction.PKID==_PlayerShip.Faction.PKID)
				MapInformation[i].Node.setTextureID(0, com.calbefen.game.TextureStore.mapSystemIconGreen);								
			MapInformation[i].Node.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
			MapInformation[i].Node.setScale(13);
			MapInformation[i].Node.setPosition(systems[i].MapPosition);
			MapInformation[i].Node.IsUIComponent = true;
			MapInformation[i].Node.Visible = systems[i].Discovered;
			
			
			MapInformation[i].Text = new FontRenderNode();
			MapInformation[i].Text.setTextureID(0, com.calbefen.game.TextureStore.font_lettergothicstd);
			MapInformation[i].Text.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
			MapInformation[i].Text.setScale(7);
			MapInformation[i].Text._CenterWidth = true;
			MapInformation[i].Text.setPosition(systems[i].MapPosition);
			MapInformation[i].Text.IsUIComponent = true;
			MapInformation[i].Text._Text = systems[i].Name;
			MapInformation[i].Text.getPosition().y+=25;
			MapInformation[i].Text.getPosition().x+=8;
			MapInformation[i].Text.Visible = systems[i].Discovered;
			
			// Each hyper-path is stored on both end systems, but only the lower-id system creates
			// its render node.
			int[] solarIds = Database.Instance.getHyperPathsForSystemId(systems[i].PKID);		
			for(int j=0;j<solarIds.length;j++){
				MapNode.MapPath mp = MapInformation[i].new MapPath();
				mp.SolarSystemId = solarIds[j];
				mp.ParentSolarSystemId = systems[i].PKID;
				if(solarIds[j]<systems[i].PKID){//other system already created, borrow its path node
					// Discovery spreads both ways: a discovered system reveals the lower-id
					// neighbour, and a discovered neighbour reveals this one.
					if(systems[i].Discovered){
						MapInformation[solarIds[j]-1].Text.Visible = true;
						MapInformation[solarIds[j]-1].Node.Visible = true;
					}
					else if(systems[solarIds[j]-1].Discovered){
						MapInformation[i].Text.Visible = true;
						MapInformation[i].Node.Visible = true;
					}
					for(int k=0;k<MapInformation[solarIds[j]-1].Pathways.size();k++){
						if(MapInformation[solarIds[j]-1].Pathways.get(k).SolarSystemId==systems[i].PKID){
							mp.Node = MapInformation[solarIds[j]-1].Pathways.get(k).Node;
							mp.Duplicate=true;		
							if(!mp.Node.Visible)
								mp.Node.Visible = systems[i].Discovered;
						}
					}
					
				}
				else{//make path									
					// The line node is stretched to half the distance along Y, rotated toward the
					// other system and centred halfway between them.
					float dx = systems[i].MapPosition.x - systems[solarIds[j]-1].MapPosition.x;
					float dy = systems[i].MapPosition.y - systems[solarIds[j]-1].MapPosition.y;					
					float dist = (float)(Math.sqrt(dx*dx+dy*dy));					
					float rot	= Utilities.GetRotationOfVector(dx,dy);
					mp.Node = new RenderNode();					
					mp.Node.setTextureID(0, com.calbefen.game.TextureStore.mapLineGrey);
					mp.Node.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
					mp.Node.setScale(32);
					mp.Node.setScaleX(32);
					mp.Node.setScaleY(dist/2);
					mp.Node.setRotation(rot);
					mp.Node.setPosition(systems[i].MapPosition);
					mp.Node.getPosition().x-=dx/2;
					mp.Node.getPosition().y-=dy/2;					
					mp.Node.IsUIComponent = true;
					mp.Node.Visible = systems[i].Discovered;
					
				}				
				MapInformation[i].Pathways.add(mp);				
			}			
			
			
		}
		
	}

	/**
	 * Recolours every system icon from current factions and the hate list, with the same rules as
	 * generateMapInformation.
	 */
	public void updateMapNodes(){
		for(int i=0;i<MapInformation.length;i++){
			boolean hate = _PlayerShip.Faction.enemyWith(MapInformation[i].System.Faction);
			hate |= SystemsThatHatePlayer.indexOf(";"+(i+1)+";")!=-1;
			boolean empty = (MapInformation[i].System.Planets.length==0);
			MapInformation[i].Node.setTextureID(0, empty?com.calbefen.game.TextureStore.mapSystemIconGrey : (hate ? com.calbefen.game.TextureStore.mapSystemIconRed :com.calbefen.game.TextureStore.mapSystemIconBlue) );
				
			if(MapInformation[i].System.Faction.PKID==_PlayerShip.Faction.PKID)
				MapInformation[i].Node.setTextureID(0, com.calbefen.game.TextureStore.mapSystemIconGreen);			
		}
	}
	
	/**
	 * Builds the map on first use and adds it to the given scene; shared path nodes marked
	 * Duplicate are skipped so each line is added once.
	 */
	public void addMapToScene(RenderScene scene){
		if(MapInformation==null)
			generateMapInformation();
		for(int i=0;i<MapInformation.length;i++){
			scene.addNode(MapInformation[i].Node,RENDER_QUEUE_ASTEROIDS);
			scene.addNode(MapInformation[i].Text,4);
			for(int j=0;j<MapInformation[i].Pathways.size();j++){
				MapNode.MapPath mp = MapInformation[i].Pathways.get(j);
				if(!mp.Duplicate){
					scene.addNode(mp.Node,RENDER_QUEUE_ENV);
				}
			}
		}
	}
	
	/**
	 * HUD nodes and stars have to be re-added after each system load because CleanSystem replaces
	 * Scene with an empty one.
	 */
	public void addUIControlsAndPersistentStuffToScene(){
		Scene.addNode(_FPSNode,RENDER_QUEUE_ANIMATIONS);
		Scene.addNode(TorpedoIcon,RENDER_QUEUE_UI);
		Scene.addNode(TorpedoCount,RENDER_QUEUE_ANIMATIONS);
		Scene.addNode(_NavArrow,RENDER_QUEUE_ANIMATIONS);
		Scene.addNode(_TargetArrow,RENDER_QUEUE_ANIMATIONS);
		Scene.addNode(_JoystickBase,RENDER_QUEUE_ANIMATIONS);
		Scene.addNode(_JoystickTop,RENDER_QUEUE_ANIMATIONS);	
		Scene.addNode(_FireButton,RENDER_QUEUE_ANIMATIONS);
		Scene.addNode(ViewTargetButton,RENDER_QUEUE_ANIMATIONS);
		Scene.addNode(ReverseButton,RENDER_QUEUE_ANIMATIONS);
		Scene.addNode(MissilesButton,RENDER_QUEUE_ANIMATIONS);
		Scene.addNode(LandButton,RENDER_QUEUE_UI);
		Scene.addNode(FTLButton,RENDER_QUEUE_UI);
		Scene.addNode(StatusButton,RENDER_QUEUE_UI);
		Scene.addNode(_SwapTargetButton,RENDER_QUEUE_ANIMATIONS);
		Scene.addNode(_SwapTargetFeedback,RENDER_QUEUE_ANIMATIONS);
		Scene.addNode(NotificationNode,RENDER_QUEUE_ANIMATIONS);
		Scene.addNode(_StationDeployButton,RENDER_QUEUE_ANIMATIONS);
		Scene.addNode(_ConquerButton,RENDER_QUEUE_ANIMATIONS);
		
		for(RenderNode star : _BackgroundStars1){
			Scene.addNode(star,RENDER_QUEUE_ENV);
		}
		for(RenderNode star : _BackgroundStars2){
			Scene.addNode(star,RENDER_QUEUE_ENV);
		}
		if(!FPS_BOOST_MODE)
			for(RenderNode star : _BackgroundStars3){
				Scene.addNode(star,RENDER_QUEUE_ENV);
			}
		
		for(int i=0;i<6;i++){
			Scene.addNode(DamagedSubsystemBackgrounds[i],RENDER_QUEUE_UI);
			Scene.addNode(DamagedSubsystemForegrounds[i],RENDER_QUEUE_ANIMATIONS);
		}
		
		
	}
	
	public ArrayList<Asteroid> _Asteroids = new ArrayList<Asteroid>();
	
	/**
	 * Removes every game object from the lists and releases all but the player ship, then replaces
	 * the scene, resets the renderer's cached shader and geometry state, and scatters the stars
	 * again for the next system.
	 */
	public void CleanSystem(){		
		_GameObjectsToAdd.clear();
		_PickupObjects.clear();
		int size = _GameObjects.size();
		for(int i=0;i<size;i++){
			GameObject obj = _GameObjects.get(i);			
			_GameObjectsToDelete.add(obj);			
		}				
		size = _GameObjectsToDelete.size();
		for(int i=0;i<size;i++){
			GameObject obj = _GameObjectsToDelete.get(i);	
			_GameObjects.remove(obj);
			if(obj instanceof Ship)
				_Ships.remove(obj);
			if(obj instanceof IMissile)
				_Missiles.remove(obj);
			// The player ship is taken out of the lists but not released, so it can be re-added in
			// the next system.
			if(obj!=_PlayerShip)
				obj.cleanAfterObjectDeath();
		}		
		_GameObjectsToDelete.clear();
		_GameObjects.clear();
		AIManager.clear();
		_Planets.clear();
		_PlanetMap.clear();
		_Missiles.clear();
		if(_PlayerShip!=null){			
			_PlayerShip.Hostiles.clear();
			_PlayerShip.CurrentHostile=null;
		}
		
		Scene = new RenderScene();	
		_Renderer.CurrentlyActiveShader=null;
		
		// The static last-bound buffers and texture are cleared so the first draw in the new scene
		// does not assume old GL state.
		RenderNode._LastVertices = null;
		RenderNode._LastTexCoords = null;
		RenderNode.lastTextureBound=-1;
		for(int i=0;i<_BackgroundStars1.size();i++){
			RenderNode star = _BackgroundStars1.get(i);			
			star.setPosition(new PointF(Random.nextInt(_Renderer.mWidth+200) - Random.nextFloat()*5, Random.nextInt(_Renderer.mHeight+200) - Random.nextFloat()*5));
		}
		for(int i=0;i<_BackgroundStars2.size();i++){
			RenderNode star = _BackgroundStars2.get(i);			
			star.setPosition(new PointF(Random.nextInt(_Renderer.mWidth+200) - Random.nextFloat()*5, Random.nextInt(_Renderer.mHeight+200) - Random.nextFloat()*5));
		}
		if(!FPS_BOOST_MODE)
			for(int i=0;i<_BackgroundStars3.size();i++){
				RenderNode star = _BackgroundStars3.get(i);			
				star.setPosition(new PointF(Random.nextInt(_Renderer.mWidth+200) - Random.nextFloat()*5, Random.nextInt(_Renderer.mHeight+200) - Random.nextFloat()*5));
			}
		
		System.gc();
	}
	/**
	 * Spawns up to numShips ships, either jumping in from far out or near a planet. Each attempt
	 * walks the spawn table and uses the first faction whose roll succeeds.
	 */
	public void ShipPopulator(int numShips,boolean hyperIn,int hyperStopDist){
		if(SolarSystem.FactionChanceInSystem.length==0)
			 return;
		
		while(numShips>0){			
			for(int i=0;i<SolarSystem.FactionChanceInSystem.length;i++){	
				// Each table entry packs a percent in the low 8 bits and a faction PKID above it:
				// (2<<8)|40 means faction 2 with rolls 0 to 40 succeeding, 41 in 100.
				int percent = (SolarSystem.FactionChanceInSystem[i]&0xFF);
				if(percent!=0 && Random.nextInt(100)<=percent){
					int faction = SolarSystem.FactionChanceInSystem[i]>>8;
					// In a system owned by faction 3 with a conquer-level station, one spawn in
					// three becomes faction 3.
					if(SolarSystem.Faction.PKID==3 && PlayerHasConquerLevelStation)
						if(Random.nextInt(3)==0)
							faction=3;
					PointF pos;
					if(hyperIn){					
						int x,y;
						do{						
							x = Random.nextInt(10000)-5000;
							y = Random.nextInt(10000)-5000;
							
						}
						while(x*x+y*y<=9000000);//only spawn more than 3000 away
						pos = new PointF(x,y);
					}
					else{
						if(Random.nextBoolean() && Random.nextBoolean()){ //only a quarter of the attempts spawn near a planet
							// With no planets a near-planet attempt uses up one count without
							// spawning.
							if(_Planets.size()<=0){
								numShips--;
								break;
							}
							PointF planetpos = _Planets.get(Random.nextInt(_Planets.size())).getPosition();
							pos = new PointF(planetpos.x+Random.nextInt(400)-200,planetpos.y+Random.nextInt(400)-200);
						}
						else{
							numShips--;
							break;
						}
					}
					// The faction PKID minus one selects its factory.
					Ship ship = ShipFactories[faction-1].generateRandomShip(this,pos,pos,hyperIn,hyperStopDist);
					annouceNewShipInSystem(ship);
					numShips--;
					// In a system flagged for pirates, new ships of the owning faction start
					// hostile to the player unless that faction is 5.
					if(_PlayerShip!=null && faction == SolarSystem.Faction.PKID && isPirateInSystem>3 && faction != 5)//system has pirates
						ship.addHostile(_PlayerShip);
					break;
				}			
			}		
		}	
	}
	
	/**
	 * Turns each stored Mission into its MissionBase subclass by type; unknown types stay plain
	 * MissionBase objects, and each is filled from its database model.
	 */
	public void loadMissions(){
		Mission[] missions = Database.Instance.getMissions();
		for(Mission mission : missions){			
			MissionBase m = new MissionBase(this);
			switch(mission.Type){
			case MissionBase.MT_TRANSPORT_DIRECT:
				m = new DirectTransportMission(this);
				break;
			case MissionBase.MT_TRANSPORT_INDIRECT:
				m = new IndirectTransportMission(this);
				break;
			case MissionBase.MT_ATTACK:
				m = new AttackMission(this);
				break;
			case MissionBase.MT_SMUGGLE:
				m = new DirectSmugglerMission(this);
				break;
			case MissionBase.MT_TOURIST:
				m = new DirectPeopleTransportMission(this);
				break;
			case MissionBase.MT_REINFORCE:
				m = new ReinforcementMission(this);
				break;	
			case MissionBase.MT_MEETPASSENGER:
				m = new MeetAndAcquirePassengerMission(this);
				break;
			case MissionBase.MT_MEETGOODS:
				m = new MeetAndAcquireGoodsMission(this);
				break;
			case MissionBase.MT_STORY18:
				m = new Story18AttackChertMission(this);
				break;
			case MissionBase.MT_EXPLORE:
				m = new ExplorationMission(this);
				break;
			case MissionBase.MT_BRINGGOODS:
				m = new BringBackTheGoodsMission(this);
				break;
			case MissionBase.MT_STORY22:
				m = new Story22DirectTransportMission(this);
				break;
			case MissionBase.MT_FOLLOW:
				m = new FollowShipsMission(this);
				break;
			case MissionBase.MT_STORY27:
				m = new Story27DirectPeopleTransportMission(this);
				break;
			case MissionBase.MT_STORY28:
				m = new Story28AttackMoraUlkMission(this);
				break;
			case MissionBase.MT_STORY29:
				m = new Story29AttackMoraAsaMission(this);
				break;
			case MissionBase.MT_STORY31:
				m = new Story31AttackMoratiaMission(this);
				break;
			case MissionBase.MT_STORY38:
				m = new Story38FollowPiratesMission(this);
				break;
			case MissionBase.MT_MEETESCORT:
				m = new MeetAndEscortMission(this);
				break;
			case MissionBase.MT_PIRATE:
				m = new PirateMission(this);
				break;
			case MissionBase.MT_STORY43:
				m = new Story43EscortMission(this);
				break;
			case MissionBase.MT_STORY52:
				m = new Story52DisableShipMission(this);
				break;
			case MissionBase.MT_STARTFACTION:
				m = new StartFactionMission(this);
				break;
			default:
				break;
			}
			m.setupFromDatabaseModel(mission);
			_Missions.add(m);
		}
	}
	
	/**
	 * Runs the mission's acceptance before saving so the saved model includes whatever accepted()
	 * sets.
	 */
	public void addMission(MissionBase mission){
		_Missions.add(mission);
		mission.accepted();
		Mission missionModel = mission.getModel();
		Database.Instance.saveMission(missionModel);
	}
	
	public void removeMission(MissionBase mission){

		_Missions.remove(mission);
		Mission missionModel = mission.getModel();
		Database.Instance.removeMission(missionModel);
	}
	
	/**
	 * Saves all missions and the story missions marked changed, records every active story mission
	 * id in preferences, then clears the changed set.
	 */
	public void saveMissions(){
		for(MissionBase mission : _Missions){			
			Database.Instance.saveMission(mission.getModel());
		}
		for(StoryMissionBase mission : StoryMissionBase.ChangedStoryMissions){			
			Database.Instance.saveStoryMission(mission.getModel());
		} 
		for(StoryMissionBase mission : StoryMissionBase.ActiveStoryMissions){			
			setPreviouslyActiveStoryMissions(mission.StoryId);
		}		 
		StoryMissionBase.ChangedStoryMissions.clear();
	}
	/**
	 * Updates every live object, then applies pending additions and removals. Additions made
	 * during updates land in _GameObjectsToAdd, so the loop above never sees the list change and
	 * new objects are first updated next frame.
	 */
	private void updateGameObjects(long timeSinceLastUpdate) {
		
		int size = _GameObjects.size();
		for(int i=0;i<size;i++){
			GameObject obj = _GameObjects.get(i);			
			obj.update(timeSinceLastUpdate);			
			if(obj.IsDeadObject)
				_GameObjectsToDelete.add(obj);
		}
		
		size = _GameObjectsToAdd.size();
		for(int i=0;i<size;i++){
			GameObject obj = _GameObjectsToAdd.get(i);			
			_GameObjects.add(obj);
			if(obj instanceof Ship)
				_Ships.add((Ship)obj);
			if(obj instanceof IMissile)
				_Missiles.add((IMissile)obj);
		}
		_GameObjectsToAdd.clear();
		// Dead objects leave the type lists too; an EffectObject is only flagged as not in use.
		size = _GameObjectsToDelete.size();
		for(int i=0;i<size;i++){
			GameObject obj = _GameObjectsToDelete.get(i);	
			_GameObjects.remove(obj);
			if(obj instanceof Ship)
				_Ships.remove(obj);
			else if(obj instanceof EffectObject)
				((EffectObject)obj).InUse=false;
			else if(obj instanceof IMissile)
				_Missiles.remove(obj);
			obj.cleanAfterObjectDeath();
		}		
		_GameObjectsToDelete.clear();
	}
	
	/**
	 * Adds are deferred to the next updateGameObjects; a pickup plays the drop sound when its
	 * PlaySound flag is set.
	 */
	public void addGameObject(GameObject gameobj){
		if(gameobj instanceof PickupObject)
			if(((PickupObject)gameobj).PlaySound)
				SoundManager.getInstance().play(SoundManager.SFX_DROP);
		_GameObjectsToAdd.add(gameobj);
	}

	/**
	 * Queues the ship for removal and detaches it from this state at once.
	 */
	public void removeShip(Ship s) {

		_GameObjectsToDelete.add(s);
		s.GameState=null;
		
	}

	public List<RenderNode> getPlanets() {		
		return _Planets;
	}

	/**
	 * Every other ship, including ones still pending addition, is told about the newcomer so ships
	 * spawned in the same frame also learn of it.
	 */
	public void annouceNewShipInSystem(Ship ship) {
		int i;
		for(i=0;i<_Ships.size();i++){
			Ship s = _Ships.get(i);
			if(s!=ship)
				s.registerNewShipInSystem(ship);
		}
		for(i=0;i<_GameObjectsToAdd.size();i++){
			GameObject o = _GameObjectsToAdd.get(i);
			if(o instanceof Ship){
				Ship s = (Ship) o;
				if(s!=ship)
					s.registerNewShipInSystem(ship);
			}
		}
	}
	/**
	 * Targets the ship within 500 units (squared 250000) whose direction differs least from the
	 * player's rotation, up to 60; mercenaries, escorts and dead ships are ignored, and with no
	 * match the target becomes null.
	 */
	public void targetShipDeadAhead() {
		float bestAbsRot=60;
		Ship best = null;
		int i=0;
		for(i=0;i<_Ships.size();i++){
			Ship s = _Ships.get(i);
			if(s!=_PlayerShip && s.IsAlive && !s.IsMercenary && !s.IsEscort){
				float dx = _PlayerShip.Graphic.getPosition().x - s.Graphic.getPosition().x;
				float dy = _PlayerShip.Graphic.getPosition().y - s.Graphic.getPosition().y;
				if(dx*dx+dy*dy<250000){
					float r = Utilities.GetRotationOfVector(dx,dy);
					r = Utilities.GetRotationDifference(r, _PlayerShip.Graphic.getRotation());
					if(Math.abs(r)<bestAbsRot){
						best = s;
						bestAbsRot = Math.abs(r);
					}
				}
			}
		}
		_PlayerShip.CurrentHostile=best;
	}
	
	/**
	 * Turns ships against the player. For faction 4, ships of the system's own faction join in and
	 * each one has an even chance to end the loop; for any other faction, all its offensive ships
	 * become hostile.
	 */
	public void callForHelp(Faction f) {
		int i;
		if(f.PKID == 4)
			isPirateInSystem+=1;
		for(i=0;i<_Ships.size();i++){
			Ship s = _Ships.get(i);		
			
			if(f.PKID == 4){
				if(SolarSystem.Faction.PKID==s.Faction.PKID){
					s.addHostile(_PlayerShip);
					SetNotification("\"Stop right there pirate!\"");
					if(Random.nextBoolean())
						break;
				}
			}
			else if(s.Faction.PKID==f.PKID && !s.NotOffensive){
				s.addHostile(_PlayerShip);
			}
			
			
		}		
	}
	
	/**
	 * Mercenaries come first because createMercenaries also collects their upkeep. Escort missions
	 * are then marked not re-added before the stored escorts are rebuilt, so each can claim its
	 * escort again.
	 */
	public void createEscorts(boolean fromHyperspaceJump){
		createMercenaries(fromHyperspaceJump);
		for(MissionBase m : _Missions){
			if(m instanceof MeetAndEscortMission){
				((MeetAndEscortMission)m).EscortReAdded=false;
			}
			else if(m instanceof Story43EscortMission){
				((Story43EscortMission)m).EscortReAdded=false;
			}
		}
		createEscortsFromArray(CurrentState.Escorts,fromHyperspaceJump,false);
	}
	
	/**
	 * Creates and deploys a ship for every template id in escorts, skipping "-1" and empty slots,
	 * and gives it a death listener that clears its slot from CurrentState. Mercenaries join the
	 * player's faction.
	 */
	public void createEscortsFromArray(String[] escorts,boolean fromHyperspaceJump,boolean isMercenary) {
		int i=1;	
		for(String s : escorts){
			if(s.equals("-1"))
				continue;
			if(s.length()==0)
				continue;
			Ship escort = ShipFactory.createShip(this,Integer.parseInt(s));
			escort.IsEscort=true;
			// After a jump escorts appear at the exit point, otherwise at the player ship.
			ShipFactory.deployShip(escort, this, fromHyperspaceJump?new PointF(_LastHyperSpaceX,_LastHyperSpaceY):_PlayerShip.Graphic.getPosition(), fromHyperspaceJump ? new PointF(_LastHyperSpaceX,_LastHyperSpaceY) : _PlayerShip.Graphic.getPosition(), fromHyperspaceJump, 0);	
			if(escort.FactionId==6)//pirate
				escort.FactionId=3;//become independent
			if(isMercenary)//mercenary				
				escort.FactionId=2;//become player
			escort.IsMercenary=isMercenary;
			escort.Faction = ShipFactories[escort.FactionId].Faction;
			if(fromHyperspaceJump)
			{
				escort.Graphic.getPosition().x=_LastHyperSpaceX;
				escort.Graphic.getPosition().y=_LastHyperSpaceY;
			}
					
			// The nth escort lands within n*100 units on each axis, so they fan out instead of
			// stacking.
			int dx = i*100;
			escort.Graphic.getPosition().x+=Random.nextInt(dx*2)-dx;
			escort.Graphic.getPosition().y-=Random.nextInt(dx*2)-dx;
			escort.OldPositionX = escort.Graphic.getPosition().x;
    		escort.OldPositionY = escort.Graphic.getPosition().y;		
			escort.Graphic.setRotation(_PlayerShip.Graphic.getRotation());			
			escort.Escort=true;
			// Escorts share the player's hostile list object, so they fight whatever the player is
			// fighting.
			escort.Hostiles = _PlayerShip.Hostiles;
			i++;
			final int id = escort.Properties.TemplateID;
			// The first mission that claims the escort stops the search; the standard death
			// listener is added either way.
			if(!isMercenary){
				for(MissionBase m : _Missions){
					if(m.handlePossibleEscort(escort))
						break;
				}					
				addStandardDeathListenerToEscort(escort);
			}
			else
				escort._DeathListeners.add(new IListener() {
					int type = id;
					@Override
					public void trigger() {
						// Marks every mercenary slot holding this template as "-1" when the ship
						// dies.
						for(int i=0;i<CurrentState.Mercenaries.length;i++){
							if(CurrentState.Mercenaries[i].equals(""+type)){
								CurrentState.Mercenaries[i]="-1";														
							}
						}					
					}
				});
		}
	}
	
	/**
	 * On death the escort's first matching slot in CurrentState.Escorts becomes "-1".
	 */
	public void addStandardDeathListenerToEscort(Ship escort){

		final int id = escort.Properties.TemplateID;
		escort._DeathListeners.add(new IListener(){
			int type = id;
			@Override
			public void trigger() {						
				removeEscortFromCurrentState(type);				
			}												
		});
		
	}
	/**
	 * Appends one template id to the escort array; the state is not saved here.
	 */
	public void addEscortToCurrentState(int EscortType){
		String[] t = CurrentState.Escorts;
		String[] n = new String[t.length+1];
		for(int i=0;i<t.length;i++)
			n[i]=t[i];
		n[t.length]=""+EscortType;
		CurrentState.Escorts = n;
	}
	
	/**
	 * Marks only the first match as "-1" instead of shrinking the array, so other indexes keep
	 * their places.
	 */
	public void removeEscortFromCurrentState(int EscortType){															
		for(int i=0;i<CurrentState.Escorts.length;i++){
			if(CurrentState.Escorts[i].equals(""+EscortType)){
				CurrentState.Escorts[i]="-1";
				break;
			}
		}
	}
	
	/**
	 * Charges upkeep for each mercenary before spawning them; one the player cannot afford is set
	 * to "-1" and is not created.
	 */
	public void createMercenaries(boolean fromHyperspaceJump){
		for(int i=0;i<CurrentState.Mercenaries.length;i++){
			String id = CurrentState.Mercenaries[i];			
			if(id.equals("-1") || id.length()==0)
				continue;
			Ship.PropertiesTemplate template = ShipPropertyStore.ShipsByTemplateID[Integer.parseInt(id)];
			// A hull priced 80000 costs 80000/160 = 500 credits per system entry.
			float charge = template.Price/MERCENARY_PER_SYSTEM_DIVIDER;			
			if(CurrentState.Credits<charge){
				CurrentState.Mercenaries[i]="-1";
				SetNotification("You couldn't afford to keep paying a Mercenary...");				
			}
			else
				CurrentState.Credits-=charge;
		}
		createEscortsFromArray(CurrentState.Mercenaries,fromHyperspaceJump,true);	
	}
		
	public void addMercenaryToCurrentState(int templateId){
		String[] t = CurrentState.Mercenaries;
		String[] n = new String[t.length+1];
		for(int i=0;i<t.length;i++)
			n[i]=t[i];
		n[t.length]=""+templateId;
		CurrentState.Mercenaries = n;
		saveCurrentState();
	}
	
	/**
	 * Removes the first slot with this template from an array one shorter, so the id must be
	 * present. The first matching live mercenary stops escorting and its AI leaves its current
	 * state.
	 */
	public void clearMercenaryWithTemplateId(int templateId){
		String[] t = CurrentState.Mercenaries;
		String[] n = new String[t.length-1];
		int j=0;
		boolean doit=false;
		for(int i=0;i<t.length;i++){		
			if(t[i].equals(""+templateId) && !doit){
				doit=true;
			}
			else
			n[j++]=t[i];
		}
		CurrentState.Mercenaries = n;
		for(int i=0;i<_Ships.size();i++){
			if(_Ships.get(i).IsMercenary)
				if(_Ships.get(i).Properties.TemplateID==templateId){
					_Ships.get(i).IsMercenary=false;					
					_Ships.get(i).IsEscort=false;	
					_Ships.get(i).AI.exitState();
					break;
				}				
		}
	}
	
	/**
	 * Flushes every pending write to the database, then clears the pending system and faction
	 * lists.
	 */
	public void saveStuff(){
		for(SolarSystem system:_SolarSystemsToUpdate)
			Database.Instance.saveSolarSystem(system);
		for(Faction f:_FactionsToUpdate)
			Database.Instance.saveFaction(f);
		for(int i=0;i<_SystemStatsToSave.size();i++)
			Database.Instance.saveOwnedSystemStats(_SystemStatsToSave.get(i));		
		_SystemStatsToSave.clear();
		for(int i=0;i<_CommandHistoryToSave.size();i++)
			Database.Instance.saveCommandHistory(_CommandHistoryToSave.get(i));	
		_CommandHistoryToSave.clear();
		Database.Instance.saveSystemsThatHatePlayer(SystemsThatHatePlayer);
		saveMissions();
		Database.Instance.saveSubsystems(_PlayerShip.Subsystems);	
		// handleEvents runs before saveEvents so the lowered landing counts and any new event get
		// saved.
		handleEvents();	
		saveEvents();
		_SolarSystemsToUpdate.clear();
		_FactionsToUpdate.clear();
	}
	
	
	/**
	 * Stored in the main menu SharedPreferences, so it outlives a single game state.
	 */
	public static boolean getPlayerFinishedStory(){
		return MainMenuState.Settings.getBoolean("hasPlayerFinishedMainStory",false);		
	}
	public static void setPlayerFinishedStory(boolean i){
		SharedPreferences.Editor e = MainMenuState.Settings.edit();
		e.putBoolean("hasPlayerFinishedMainStory",i);
		e.apply();
	}
	/**
	 * Defaults to level 1 when never set.
	 */
	public static int getPlayerStationLevel(){
		return MainMenuState.Settings.getInt("PlayerStationLevel",1);		
	}
	
	public static void setPlayerStationLevel(int i){
		SharedPreferences.Editor e = MainMenuState.Settings.edit();
		e.putInt("PlayerStationLevel",i);
		e.apply();
	}
	
	/**
	 * Restricted ship ids in the same semicolon-wrapped format as the hate list.
	 */
	public static String getRestrictedShipPurchases(){		
		return MainMenuState.Settings.getString("RestrictedShips",";0;1;2;3;4;5;6;7;8;9;10;11;25;26;27;28;29;30;");	
	}
	
	/**
	 * Drops one ";id;" and keeps the semicolons on both sides, for example ";3;4;5;" with id 4
	 * becomes ";3;5;".
	 */
	public static void setShipUnrestricted(int id){
		String s = getRestrictedShipPurchases();
		s=s.replaceFirst(";"+id+";", ";");
		SharedPreferences.Editor e = MainMenuState.Settings.edit();
		e.putString("RestrictedShips",s);
		e.apply();
	}
	
	public static String getPreviouslyActiveStoryMissions(){		
		return MainMenuState.Settings.getString("PASM",";");	
	}
	
	/**
	 * Adds the id once, keeping the ";id;" format so a later check matches whole ids only.
	 */
	public static void setPreviouslyActiveStoryMissions(int id){
		String s = getPreviouslyActiveStoryMissions();
		int i = s.indexOf(";"+id+";");
		if(i==-1){
			s+=""+id+";";
			SharedPreferences.Editor e = MainMenuState.Settings.edit();
			e.putString("PASM",s);
			e.apply();
		}
	}
	public static boolean MoraShipInheritorWeapons=false;
	public static boolean MoraShipColoured=false;
	
	public static boolean getMoraShipInheritorWeapons(){		
		return MoraShipInheritorWeapons;	
	}
	
	/**
	 * apply() writes asynchronously, so the static field is updated as well for immediate reads.
	 */
	public static void setMoraShipInheritorWeapons(boolean flag){
		SharedPreferences.Editor e = MainMenuState.Settings.edit();
		e.putBoolean("MoraShipInheritorWeapons",flag);
		e.apply();
		MoraShipInheritorWeapons=flag;
	}
	
	public static boolean getMoraShipColoured(){		
		return MoraShipColoured;	
	}
	
	public static void setMoraShipColoured(boolean flag){
		SharedPreferences.Editor e = MainMenuState.Settings.edit();
		e.putBoolean("MoraShipColoured",flag);
		e.apply();
		MoraShipColoured=flag;
	}
	
	/**
	 * Chains the popup scene onto the main scene and pauses the simulation; _ModalTime restarts so
	 * the next 500 ms of touches are ignored.
	 */
	public void addModalPopup(RenderScene scene){
		
		_ModalWindow=true;	
		Scene.Chain = scene;		
		_ModalTime=0;
	}
	public void clearModal(){
		_ModalWindow=false;
		_ModalTime=-300;
		Scene.Chain = null;
	}

	/**
	 * Fills system 75 with three mine fields and five pickups. pos holds 100 x,y pairs read two at
	 * a time; each pass places a mine on every pair with its own shift.
	 */
	public void addRanaMinefield() {
		double[] pos = {-510,493,-864,474,-311,-311,-52,-520,-1152,103,-183,102,-477,-419,-1036,-384,-1085,316,-856,568,-168,443,-1179,356,-131,488,-267,424,-593,298,-942,-421,-1091,326,-675,-458,-84,-95,-844,91,-383,-410,-390,1,-912,-489,-670,-332,-760,363,-733,-169,-438,274,-607,-417,-845,-93,-382,-381,-840,-313,-109,-2,-1079,-421,-1173,352,-415,308,-652,451,-1150,-572,-197,399,-62,-244,-916,424,-1056,-178,-383,515,-1006,157,-394,423,-396,-68,-211,-528,-747,162,-338,-182,-175,-412,-1131,-366,-129,-13,-984,-545,-1008,-200,-1150,30,-909,-600,-571,168,-206,87,-94,-342,-551,-570,-280,412,-331,573,-583,501,-457,287,-958,-265,-120,314,-362,-202,-1007,-350,-211,-180,-459,590,-247,-468,-595,382,-792,-212,-1149,370,-759,-324,-209,534,-680,-486,-1144,-329,-714,299,-613,76,-742,217,-1184,-78,-1046,23,-1171,532,-686,-166,-264,-177,-298,-588,-347,-159,-267,330,-769,35,-828,-271,-631,-360,-41,99,-725,-395,-1012,-161,-422,-244,-199,43,-370,38,-238,360,-223,-363,-1190,390};
		// The first pass shifts x by -100 and the second by -1300.
		for(int i=0;i<200;i+=2){
			float xpos=(float)pos[i]-100;
			float ypos=(float)pos[i+1];
			Projectile p = new Projectile(null,Projectile.getProjectileType17TemplateMine(),new PointF(xpos,ypos),Random.nextInt(360));
			p.GameState=this;
			p.WorkWithNullParent=true;
			p.AsteroidKiller=false;
			p.rotSpeed=(float)(Random.nextGaussian()/2f);
			addGameObject(p);		
			Scene.addNode(p.Graphic,1);
		}
		for(int i=0;i<200;i+=2){
			float xpos=(float)pos[i]-1300;
			float ypos=(float)pos[i+1];
			Projectile p = new Projectile(null,Projectile.getProjectileType17TemplateMine(),new PointF(xpos,ypos),Random.nextInt(360));
			p.GameState=this;
			p.WorkWithNullParent=true;
			p.AsteroidKiller=false;
			p.rotSpeed=(float)(Random.nextGaussian()/2f);
			addGameObject(p);		
			Scene.addNode(p.Graphic,1);
		}
		// The third pass shifts x by -600 and moves the first 50 pairs up 1200 and the rest down
		// 1200.
		for(int i=0;i<200;i+=2){
			float xpos=(float)pos[i]-600;
			float ypos;
			if(i<100)
				ypos=(float)pos[i+1]+1200;
			else
				ypos=(float)pos[i+1]-1200;
			Projectile p = new Projectile(null,Projectile.getProjectileType17TemplateMine(),new PointF(xpos,ypos),Random.nextInt(360));
			p.GameState=this;
			p.WorkWithNullParent=true;
			p.AsteroidKiller=false;
			p.rotSpeed=(float)(Random.nextGaussian()/2f);
			addGameObject(p);		
			Scene.addNode(p.Graphic,1);
		}
		// Two exotic commodity boxes sit at fixed points, silent when they appear.
		PickupObject p = new PickupObject(0,0,(Random.nextBoolean()?1:-1)*2*(Random.nextFloat()+0.25f));
		p.Graphic = new RenderNode();			
		p.Graphic.BlendMode_2 = GameRenderer.BlendMode.ALPHA;				
		p.Graphic.setPosition(new PointF(-800, 200));
		p.Graphic.setScale(16);
		p.ItemId=ItemPropertyStore.CommodityExotic.TemplateID;
		p.NumItems=1;		
		p.PlaySound=false;
		p.Description=ItemPropertyStore.ItemByTemplateID[p.ItemId].Title;
		p.TextureAnimator = new TextureArrayAnimator(p.Graphic, com.calbefen.game.TextureStore.cargoboxTextures, 500,true,0);			
		
		_PickupObjects.add(p);
		addGameObject(p);		
		Scene.addNode(p.Graphic,RENDER_QUEUE_SHIPS);
		p = new PickupObject(0,0,(Random.nextBoolean()?1:-1)*2*(Random.nextFloat()+0.25f));
		p.Graphic = new RenderNode();			
		p.Graphic.BlendMode_2 = GameRenderer.BlendMode.ALPHA;				
		p.Graphic.setPosition(new PointF(-1200, -200));
		p.Graphic.setScale(16);
		p.ItemId=ItemPropertyStore.CommodityExotic.TemplateID;
		p.NumItems=1;		
		p.PlaySound=false;
		p.Description=ItemPropertyStore.ItemByTemplateID[p.ItemId].Title;
		p.TextureAnimator = new TextureArrayAnimator(p.Graphic, com.calbefen.game.TextureStore.cargoboxTextures, 500,true,0);			
		
		_PickupObjects.add(p);
		addGameObject(p);		
		Scene.addNode(p.Graphic,RENDER_QUEUE_SHIPS);
		
		// Three metal boxes land at random inside x from -1600 to -601 and y from -400 to 399.
		for(int i=0;i<3;i++){
			p = new PickupObject(0,0,(Random.nextBoolean()?1:-1)*2*(Random.nextFloat()+0.25f));

			p.Graphic = new RenderNode();			
			p.Graphic.BlendMode_2 = GameRenderer.BlendMode.ALPHA;				
			p.Graphic.setPosition(new PointF(Random.nextInt(1000)-1600, Random.nextInt(800)-400));
			p.Graphic.setScale(16);
			p.ItemId=ItemPropertyStore.CommodityMetal.TemplateID;
			p.NumItems=1;		
			p.PlaySound=false;
			p.Description=ItemPropertyStore.ItemByTemplateID[p.ItemId].Title;
			p.TextureAnimator = new TextureArrayAnimator(p.Graphic, com.calbefen.game.TextureStore.cargoboxTextures, 500,true,0);			
			
			_PickupObjects.add(p);
			addGameObject(p);		
			Scene.addNode(p.Graphic,RENDER_QUEUE_SHIPS);
		}
	}
	
	public ArrayList<EventBase> _Events;
	/**
	 * Lets handleEvents run only once per system visit; loadCurrentSystem clears it.
	 */
	private boolean handledEventsOnceForSystem;
	
	/**
	 * Starts the event before saving so the saved model reflects its start.
	 */
	public void addEvent(EventBase event){
		_Events.add(event);
		event.onEventStart(this);
		Event eventModel = event.getModel();
		Database.Instance.saveEvent(eventModel);
	}
	
	public void removeEvent(EventBase event){
		_Events.remove(event);
		event.onEventEnd(this);
		Event model = event.getModel();
		Database.Instance.removeEvent(model);
	}
	
	/**
	 * Every stored event is rebuilt as a PriceFluctuationEvent, the only event type created here.
	 */
	public void loadEvents(){
		Event[] events = Database.Instance.getEvents();
		for(Event event : events){			
			EventBase e = new PriceFluctuationEvent();
			e.setupFromDatabaseModel(event);
			_Events.add(e);
		}
	}
	
	public void checkEvents_OnEnterSystem(){
		for(int i=0;i<_Events.size();i++){
			_Events.get(i).onEnterSystem(this);
		}
		
	}
	
	public void saveEvents(){
		for(EventBase event : _Events){
			Database.Instance.saveEvent(event.getModel());
		}
		
	}
	
	/**
	 * Counts down each event's landings and removes it at zero, then may start one new price event
	 * elsewhere. Repeat calls in the same system do nothing.
	 */
	public void handleEvents(){
		if(handledEventsOnceForSystem)
			 return;
		handledEventsOnceForSystem=true;
		int i;
		// Walks backward because removeEvent deletes from _Events during the loop.
		for(i=_Events.size()-1;i>=0;i--){			
			EventBase e = _Events.get(i);
			e.LandingsRemaining--;
			if(e.LandingsRemaining==0)
				removeEvent(e);
		}
		// When fewer than 6 events exist, one new event starts with a 1 in 6 chance.
		if(_Events.size()<MAX_EVENTS){
			if(Random.nextInt(MAX_EVENTS)==1){//add another event
				ArrayList<SolarSystem> systems = new ArrayList<SolarSystem>();
				for(i=0;i<MapInformation.length;i++){
					if(MapInformation[i].System.PKID!=CurrentState.SolarSystemId)
					if(MapInformation[i].System.Faction.PKID==1 || MapInformation[i].System.Faction.PKID==2 || MapInformation[i].System.Faction.PKID==6 ){
						if(MapInformation[i].System.Planets.length!=0)
							systems.add(MapInformation[i].System);
					}
				}
				// Candidates must be another system owned by faction 1, 2 or 6 with planets, and
				// at least two must exist.
				if(systems.size()>1){
					SolarSystem system = null;
					// Up to 100 random picks look for a system without an event; if all fail, the
					// last pick is still used.
					for(i=0;i<100;i++){
						system = systems.get(Random.nextInt(systems.size()));
						boolean endLoop=true;
						for(int j=0;j<_Events.size();j++)
							if(_Events.get(j).SolarSystemId == system.PKID){
								endLoop=false;
								break;
							}
						if(endLoop)
							break;
					}
					if(system!=null){
						PriceFluctuationEvent e = PriceFluctuationEvent.generateNewEvent(this,system);
						addEvent(e);
					}
				}
			}
		}
	}
	
	/**
	 * Turns the current system into the player's: sets the station level, starts story mission 62,
	 * flushes pending saves, reloads the system from the database with its new planets, and saves
	 * it under faction 3.
	 */
	public void addPlayerStation(){
		setPlayerStationLevel(1);
		StoryMissionBase.Activate(StoryMissionBase.StoryMissionMap.get(62), this);
		saveStuff();
		addInPlayerStation=false;
		_StationDeployButton.Visible = false;
		SolarSystem = Database.Instance.getSolarSystemById(CurrentState.SolarSystemId);
		SolarSystem.Planets = Database.Instance.getPlanetsForSolarSystemId(CurrentState.SolarSystemId);
		SolarSystem.FactionChanceInSystem = Database.Instance.getFactionChanceMapForSolarSystemId(CurrentState.SolarSystemId);	
		SolarSystem.AverageNumberOfShips=5;
		for(Planet p : SolarSystem.Planets){
			RenderNode planet = new RenderNode();
			planet.setScale(p.Scale);
			planet.setPosition(p.Position);
			planet.IsUIComponent = false;
			planet.Depth = BACKGROUND_DEPTH+100;
			planet.setTextureID(0,TextureStore.planets[p.Image]);
			int renderQueue=RENDER_QUEUE_ENV;
			if(p.Blend){
				planet.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
				renderQueue=RENDER_QUEUE_ANIMATIONS;
			}
			_Planets.add(planet);
			_PlanetMap.put(planet, p);
			Scene.addNode(planet, renderQueue);
		}
		MissionsForPlanetInSystem = new MissionBase[_Planets.size()][];
		MapInformation[SolarSystem.PKID-1].Node.setTextureID(0, com.calbefen.game.TextureStore.mapSystemIconGreen);	
		SolarSystem.Faction = Database.Instance.getFactionById(3);
		MapInformation[SolarSystem.PKID-1].System.Faction=SolarSystem.Faction;
		Database.Instance.saveSolarSystem(SolarSystem);
	}
	
	/**
	 * Tracks deaths per faction in this system; faction 4 deaths count 3 and others 2, and each
	 * enemy faction's counter drops by 1. Above 12 a reinforcement fleet arrives and every counter
	 * resets.
	 */
	public void shipDied(int factionid){
		int increment;
		if(factionid==4)
			increment=3;
		else increment=2;
		// Faction ids outside the factory range are ignored.
		if((factionid-1)>=0 && (factionid-1)<ShipFactories.length){
			ShipFactories[factionid-1].systemDeathCounter+=increment;
		Faction f = ShipFactories[factionid-1].Faction;
		for(int i=0;i<ShipFactories.length;i++){
			if(i!=factionid-1)
				if(ShipFactories[i].Faction.enemyWith(f)) 
					ShipFactories[i].systemDeathCounter--; 
		}
		
		// With no enemy losses, 7 deaths of a faction other than 4 reach 14 and trigger it, or 5
		// deaths of faction 4 reach 15; for faction 4 the system's owner sends the fleet.
		if(ShipFactories[factionid-1].systemDeathCounter>12 && !Conquering){
			if(factionid == 4)//pirates so send police
				factionid = SolarSystem.Faction.PKID;
			SetNotification(ShipFactories[factionid-1].Faction.Name+" reinforcement fleet inbound.");
			for(int i=0;i<ShipFactories.length;i++){
				ShipFactories[i].systemDeathCounter=0;
			}
			// Three to six ships jump in within 360 units of one spot more than 3000 from the
			// centre.
			int NumberOfShips = Random.nextInt(4)+3;
			int x,y;
			do{						
				x = Random.nextInt(10000)-5000;
				y = Random.nextInt(10000)-5000;
				
			}
			while(x*x+y*y<=9000000);//only spawn more than 3000 away
			PointF pos = new PointF(x,y);
			for(int i=0;i<NumberOfShips;i++){
				PointF p = new PointF(Random.nextInt(360)+pos.x,Random.nextInt(360)+pos.y);
				Ship s = ShipFactories[factionid-1].generateRandomShip(this,p,p,true,-300);
				annouceNewShipInSystem(s);
				if(_PlayerShip!=null && factionid == SolarSystem.Faction.PKID 
						&& isPirateInSystem>3 && factionid != 3)//system has pirates
					s.addHostile(_PlayerShip);
			}
		}
		}
	}

	/**
	 * Adds each listed system owned by f to the hate list and returns true only if none had to be
	 * added, meaning every one of them already hated the player.
	 */
	public boolean makeSystemsHate(String systemIds,Faction f) {
		boolean allHate=true;
		String[] ids = systemIds.split(";");
		for(int i=0;i<ids.length;i++){
			if(ids[i]==null || ids[i].length()==0)
				continue;
			int id = Integer.parseInt(ids[i]);
			if(MapInformation[id-1].System.Faction.PKID==f.PKID)
				if(SystemsThatHatePlayer!=null && SystemsThatHatePlayer.indexOf(";"+id+";")==-1){					
					SystemsThatHatePlayer+=id+";";
					allHate=false;
				}
		}
		return allHate;
	}
	
	/**
	 * Starts a conquest of the current system: the owner's ships turn hostile, faction 1 ships
	 * flee, and a ConquerSystemTask with a tier-based fleet size is queued. It may also make the
	 * owning faction a full enemy and marks the system hostile on the map.
	 */
	public void addConquerSystemGameTask(){
		FactionBase f = ShipFactories[SolarSystem.Faction.PKID-1];
		for(int i=0;i<_Ships.size();i++){
			Ship s = _Ships.get(i);		
			if(s==_PlayerShip || s==null || s.IsEscort || s.IsMercenary)
				 continue;
			if(s.Faction.PKID==f.Faction.PKID)
				s.Hostiles.add(_PlayerShip);			
			else if(s.Faction.PKID==1)
				s.AI.enterState(new EscapeAIState(s.AI));
		}
		// Fleet size by tier: 7 low, 12 medium, 24 high, 36 max, plus 0 to 4 more; system 104 gets
		// one ship.
		int MEDIUM_NUM_SHIPS = 12;
		int LOW_NUM_SHIPS = 7;
		int HIGH_NUM_SHIPS = 24;
		int MAX_NUM_SHIPS = 36;
		int numShips = MEDIUM_NUM_SHIPS;
		String lowTier =";69;70;";
		String highTier = ";6;38;5;4;11;84;81;90;86;31;42;46;53;59;";
		String maxTier = ";1;33;43;55;";
		String id=";"+SolarSystem.PKID+";";
		if(lowTier.indexOf(id)!=-1)
			numShips=LOW_NUM_SHIPS;
		if(highTier.indexOf(id)!=-1)
			numShips=HIGH_NUM_SHIPS;
		if(maxTier.indexOf(id)!=-1)
			numShips=MAX_NUM_SHIPS;
		int nnumShips = numShips + Random.nextInt(5);
		if(SolarSystem.PKID==104)
			nnumShips = 1;
		ConquerSystemTask task = new ConquerSystemTask(this,nnumShips,f);
		_UpdateTasks.add(task);
		// Low-tier systems and system 38 never cause faction-wide war; max-tier systems always do.
		if(lowTier.indexOf(id)==-1 && SolarSystem.PKID!=38){
			boolean totalHate=false;
			if(maxTier.indexOf(id)!=-1)
				totalHate=true;
			else if(numShips==MEDIUM_NUM_SHIPS || numShips==HIGH_NUM_SHIPS){
				// Medium and high systems cause war only when both lists already hated the player;
				// because of short-circuiting, the high list is only marked once the max list was
				// fully hostile.
				if(makeSystemsHate(maxTier,f.Faction)){
					if(makeSystemsHate(highTier,f.Faction)){
						totalHate=true;
					}
				}
			}
			if(totalHate){
					f.Faction.becomeEnemiesWith(3);
					f.Faction.AllowLandingRegardless=false;
					if(!_FactionsToUpdate.contains(f.Faction))
						_FactionsToUpdate.add(f.Faction);
					ShipFactories[2].Faction.becomeEnemiesWith(f.Faction.PKID);
					_PlayerShip.Faction = ShipFactories[2].Faction;
					if(!_FactionsToUpdate.contains(ShipFactories[2].Faction))
						_FactionsToUpdate.add(ShipFactories[2].Faction);					
				}		
		}	
		// Map colours are refreshed for the new enmity, and the conquered system is then forced
		// red and added to the hate list.
		updateMapNodes();
		MapInformation[SolarSystem.PKID-1].Node.setTextureID(0, com.calbefen.game.TextureStore.mapSystemIconRed);
		if(SystemsThatHatePlayer.indexOf(";"+SolarSystem.PKID+";")==-1)
			SystemsThatHatePlayer+=SolarSystem.PKID+";";
	}
	
}
