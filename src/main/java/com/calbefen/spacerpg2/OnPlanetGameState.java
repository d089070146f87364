/*
 * Runs the screen shown while the player is landed on a planet. init restores lost drones, saves
 * the game state, and builds a backdrop, a scrolling news line of same-faction events and a grid
 * of up to six service buttons. It then gives story missions, then ordinary missions, a chance to
 * act. Missions show popups through the addModal* methods, which chain a RenderScene onto Scene
 * and switch doTouch into modal mode. Dismissing a popup sets flags that update consumes on the
 * next frame (mission recheck, subview push, fade to black). The shop helpers keep _PlanetItems
 * and the planet's Commerce string in step and save the planet through Database.
 */
package com.calbefen.spacerpg2;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import com.calbefen.game.GameState;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.GameRenderer.BlendMode;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerp2.events.EventBase;
import com.calbefen.spacerpg2.ItemPropertyStore.InventoryItem;
import com.calbefen.spacerpg2.ItemPropertyStore.ItemProperties;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Planet;
import com.calbefen.spacerpg2.storymissions.StoryMissionBase;

import java.util.HashSet;
import java.util.List;

public class OnPlanetGameState extends GameState {
	public Planet _Planet;
	/**
	 * Parsed from the planet's item data, and rewritten into _Planet.Commerce by the two shop
	 * helpers at the end of the class.
	 */
	public List<InventoryItem> _PlanetItems;
	/**
	 * Parsed from CurrentState.Items and parsed again in init, in resume and after a mission
	 * recheck, because other states change that string.
	 */
	public List<InventoryItem> _PlayerItems;
	private GalacticGameState _ParentState;
	public StoryMissionBase StoryMissionCallback;
	private FontRenderNode _MarqueeNewsText;
	private float _StartX;
	private float _StartY;
	RenderNode BackButton;
	/**
	 * Index i opens subview i in loadPlanetSubview: 0 mission HQ, 1 maintenance, 2 shipyard, 3
	 * refit, 4 commerce, 5 trade center.
	 */
	RenderNode[] Buttons = new RenderNode[6];

	/**
	 * createPhoneMenu clears these flags when the planet lacks the matching service.
	 */
	public boolean isShipyardEnabled = true;
	public boolean isCommrceEnabled = true;
	public boolean isRefitEnabled = true;
	public boolean isMaintenanceEnabled = true;
	public boolean isTradingEnabled = true;
	public int numberOfEnabledTabs = 5;
	
	/**
	 * While true, canPop refuses and doTouch only handles popup dismissal.
	 */
	private boolean _ModalWindow = false;
	/**
	 * Milliseconds left before a popup accepts touches; each popup sets 300, and update counts it
	 * down.
	 */
	private long _ModalTime = -1;
	private long _RealModalTime;
	private boolean _ModalChoice;
	private MissionBase ActiveMission = null;
	private long _StateStartTime;
	private int lastModalResult;
	/**
	 * Set by a button touch and consumed by the next update; -1 means nothing is pending.
	 */
	private int _SubviewToLoad = -1;
	private boolean recheckMissions = false;

	/**
	 * Set by addModalPopupFadeToBlack; while it is on with a node present, update only ramps the
	 * black overlay, and touches are ignored.
	 */
	private boolean BlackFade = false;
	private long BlackFadeTime = 0;
	private RenderNode BlackFadeNode;
	public boolean dontClearModal = false;

	public OnPlanetGameState(GameRenderer r, GalacticGameState parentState, Planet planetToShow) {
		super(r);
		_ParentState = parentState;

		_Planet = planetToShow;
		_PlanetItems = _Planet.getItems();
		_PlayerItems = Utilities.getItemsFromString(_ParentState.CurrentState.Items);
		
		// For the solar system with PKID 105, every button and the news line are hidden and only a
		// "nothing here" label is shown.
		everythingDisabled = (parentState.SolarSystem.PKID == 105);
		
		alreadyChecked = new HashSet<MissionBase>();
	}

	@Override
	public boolean canPop()
	{
		return !_ModalWindow;
	}
	
	private float _DescriptionTextSize = 15;
	private float _MarqueeWidth = 0;

	@Override
	public void init() {
		// With no ship, or a dead one, nothing is built, so the screen stays empty.
		if (_ParentState._PlayerShip==null || _ParentState._PlayerShip.IsAlive==false)
			return;
		
		// Destroyed drones are restored on landing, e.g. 3 live and 2 dead PD drones become 5 live
		// and 0 dead.
		_ParentState._PlayerShip.NumPDDrones += _ParentState._PlayerShip.DeadPDDrones;
		_ParentState._PlayerShip.DeadPDDrones = 0;
		
		_ParentState._PlayerShip.NumShieldDrones += _ParentState._PlayerShip.DeadShieldDrones;
		_ParentState._PlayerShip.DeadShieldDrones = 0;

		_ParentState._PlayerShip.NumRepairDrones += _ParentState._PlayerShip.DeadRepairDrones;
		_ParentState._PlayerShip.DeadRepairDrones = 0;
		
		// The ammo counts and the landed planet id are saved first, and the item list is then
		// parsed from the saved state.
		_ParentState.savePlayerAmmoCounts();
		_ParentState.CurrentState.PlanetId = _Planet.PKID;
		Database.Instance.saveCurrentState(_ParentState.CurrentState);
		_PlayerItems = Utilities.getItemsFromString(_ParentState.CurrentState.Items);
		
		// Measured from init; doTouch ignores the back corner until 500 ms have passed.
		_StateStartTime = 0;
		
		RenderNode r = new RenderNode();
		r.setScale(_ParentState._Renderer.mWidth/2);
		r.setPosition( new PointF(_ParentState._Renderer.mWidth/2, _ParentState._Renderer.mHeight/2) );
		r.Depth = -990;
		r.BlendMode_2 = BlendMode.ADDITIVE;
		r.IsUIComponent = true;
		r.setTextureID(0, TextureStore.uiGridBackgroundBlack );
		r.Visible = true;
		r.Alpha = 0.5f;
		float afl = _ParentState._Renderer.mWidth;
		float modAmount = 128.0f;
		// Texture coordinates run from 0 to width/128 on both axes, e.g. 0 to 10 at a width of
		// 1280, so the grid tile is drawn at a fixed size whatever the screen width.
		float[] mTriangleTextureBuffer2 = { 0,0, 0,afl/modAmount, afl/modAmount,afl/modAmount,afl/modAmount,0 };
		r.resetTextureCoordinates(mTriangleTextureBuffer2);
		this.Scene.addNode( r, 5 );
		
		r = new RenderNode();
		// Half the larger screen side, raised to at least 512; at 800x480 this gives 400, raised
		// to 512.
		float scaleDev = (_Renderer.mWidth>_Renderer.mHeight) ? (_Renderer.mWidth/2) : (_Renderer.mHeight/2);
		if (scaleDev < 512) scaleDev = 512;
		r.setScale(scaleDev);
		r.setPosition( new PointF( _Renderer.mWidth/2, _Renderer.mHeight/2) );
		r.Alpha = 0.4f;
		r.Depth = -1000;
		r.IsUIComponent = true;
		r.setTextureID(0, _ParentState._Background.getTextureID(0));
		this.Scene.addNode( r, 6 );
		
		if (_ParentState._Events.size() > 0) {
			_MarqueeNewsText = new FontRenderNode();
			// Starts just off the right edge, so the text scrolls in.
			_MarqueeNewsText.setPosition( new PointF( _Renderer.mWidth + 100, 12f) );
			_MarqueeNewsText.setScale( _DescriptionTextSize / 2 );
			_MarqueeNewsText._Kerning = (_DescriptionTextSize/2) * 1.1f;
			_MarqueeNewsText._AutoNewLineOnSpace = false;
			_MarqueeNewsText.IsUIComponent = true;
			_MarqueeNewsText.Depth = 2510;
			_MarqueeNewsText.setTextureID(0, TextureStore.font_lettergothicstd);

			String completeString = "";
			for (int i=0; i<_ParentState._Events.size(); i++) {
				EventBase e = _ParentState._Events.get(i);
				// MapInformation is indexed by SolarSystemId - 1. Only events whose system shares
				// the current system's faction are included.
				if (_ParentState.MapInformation[e.SolarSystemId-1].System.Faction.PKID==_ParentState.SolarSystem.Faction.PKID) {
					completeString += _ParentState._Events.get(i).NewsItemDescription;
					// A separator is added only when a later event also matches the faction.
					if (i != _ParentState._Events.size()-1) {
						for (int j=i+1; j<_ParentState._Events.size(); j++) {
							EventBase eNext = _ParentState._Events.get(j);
							if (_ParentState.MapInformation[eNext.SolarSystemId-1].System.Faction.PKID==_ParentState.SolarSystem.Faction.PKID) {
								completeString += "   /   ";
								break;
							}
						}
					}
				}				
			}
			_MarqueeNewsText._Text = completeString;
			// Approximate pixel width used to decide when the text has fully left the screen, e.g.
			// 100 characters at kerning 8.25 (15/2*1.1) gives 825.
			_MarqueeWidth = (_MarqueeNewsText._Text.length() * _MarqueeNewsText._Kerning);

			this.Scene.addNode( _MarqueeNewsText, 1 );
		} else {
			_MarqueeNewsText = null;
		}
		
		createPhoneMenu();
		
		if (everythingDisabled) {
			if (_MarqueeNewsText != null) _MarqueeNewsText.Visible = false;
			for (int i=0; i<Buttons.length; i++) if (Buttons[i] != null) Buttons[i].Visible = false;
		}

		// Ordinary missions are checked only when no story mission took the landing.
		if (!checkStoryMissions())
			checkMissions();
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		_StateStartTime += timeSinceLastUpdate;
		
		// framesCounter is reset on every frame, so FPS is just this frame's rate, e.g. 16 ms
		// gives 62. FPSMulti = 60/62 ≈ 0.97 scales per-frame movement to a 60 fps pace.
		int fps = (int )(1000f / timeSinceLastUpdate);
		{
			_ParentState.fpsCount += fps;
			_ParentState.framesCounter++;
			if (_ParentState.framesCounter == 1) {
				_ParentState.framesCounter = 0;
				_ParentState.fpsCount /= 1;
				_ParentState.FPS = _ParentState.fpsCount;
				_ParentState.FPSMulti = (float )60 / (float )_ParentState.FPS;
				_ParentState.fpsCount = 0;
			}
		}
		
		// Alpha climbs 0.05 per frame, so it is opaque after about 20 frames. The fade phase ends
		// after 2000 ms, and all other update work waits until then.
		if (BlackFade && BlackFadeNode != null) {
			if (BlackFadeNode.Alpha < 1.0f) BlackFadeNode.Alpha += 0.05f;
			BlackFadeTime += timeSinceLastUpdate;
			if (BlackFadeTime > 2000) BlackFade = false;
		} else {
			// The story callback is cleared before it is called, so a callback that opens a new
			// popup can register itself again. If it reports handling the result, ordinary
			// missions are skipped this time.
			if (recheckMissions) {
				Log.e("TOMAS", "Rechecking Missions!");
				recheckMissions = false;
				if (StoryMissionCallback != null) {
					StoryMissionBase temp = StoryMissionCallback;
					StoryMissionCallback = null;
					if (temp.ModalCallback(this, lastModalResult)) return;
				}
				checkMissions();
				// Reload the player's items after the missions have run.
				_PlayerItems = Utilities.getItemsFromString(_ParentState.CurrentState.Items);
			}
			
			// The subview is pushed here rather than in doTouch, one frame after the touch.
			if (_SubviewToLoad != -1) {
				loadPlanetSubview(_SubviewToLoad);
				_SubviewToLoad = -1;
			}

			if (_ModalTime > 0) {
				_ModalTime -= timeSinceLastUpdate;
			}
	
			// The text moves about 2 px per frame at 60 fps. It wraps back to the right once its
			// estimated right end passes x = -200.
			if (_MarqueeNewsText != null) {
				_MarqueeNewsText.getPosition().x -= 2 * _ParentState.FPSMulti;
				if (_MarqueeNewsText.getPosition().x < -200-_MarqueeWidth) {
					_MarqueeNewsText.getPosition().x = _Renderer.mWidth + 200;
				}
			}
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		// A subview may have changed CurrentState.Items (an accepted mission, a new ship).
		_PlayerItems = Utilities.getItemsFromString(_ParentState.CurrentState.Items);
	}

	@Override
	public void shutdown() {
		// Reverts the ship's properties, then saves the state and the other player data before the
		// screen closes.
		if (_ParentState!=null) {
			_ParentState.resetPlayerShipProperties(_ParentState._PlayerShip.Properties);
			_ParentState.saveCurrentState();
			_ParentState.saveStuff();
		}
	}

	@Override
	public boolean doTouch(MotionEvent event, float scaleX, float scaleY) {
		// Popup mode. Every touch is consumed (returns true) except during an active fade, which
		// returns false.
		if (_ModalWindow) {
			if (BlackFade && BlackFadeNode != null) return false;
			
			if (_ModalTime <= 0) {
				boolean go = true;
				// A choice popup closes only on ACTION_DOWN inside one of two boxes. Y is flipped
				// to a bottom-origin value. Both boxes span heights h/2-150 to h/2-30, e.g. 90 to
				// 210 when h = 480. The right box (w/2+120 to w/2+280) means yes, and the centre
				// box (±80) means no.
				if (_ModalChoice)
				{
					go = false;
					switch (event.getAction() & MotionEvent.ACTION_MASK) 
					{
			            case MotionEvent.ACTION_DOWN:
			            {
			            	float x = event.getX() * scaleX;
							float y = _Renderer.mHeight-(event.getY() * scaleY);
							if (y > (_Renderer.mHeight/2) - 150 && y < (_Renderer.mHeight/2) - 30) {
								if (x < (_Renderer.mWidth/2) + 280 && x > (_Renderer.mWidth/2) + 120) {
									StoryMissionCallback.Choice = true;
									go = true;
								} else if (x > (_Renderer.mWidth/2) - 80 && x < (_Renderer.mWidth/2) + 80) {
									StoryMissionCallback.Choice = false;
									go = true;
								}
							}
			            	break;
			            }
					}
				}
				
				if (go) {
					// The first accepted tap on a fade-to-black popup keeps the popup open. It
					// chains a second scene holding a transparent black quad, which update ramps
					// up, and schedules the recheck. After the 2000 ms fade, the next tap takes
					// the normal path below, and clearModal drops the overlay.
					if (BlackFade && BlackFadeNode == null)
					{
						Scene.Chain.Chain = new RenderScene();

						RenderNode blackFadeNode = new RenderNode();
						blackFadeNode.setPosition( new PointF( _Renderer.mWidth/2, _Renderer.mHeight/2) );
						blackFadeNode.BlendMode_2 = BlendMode.ALPHA;
						blackFadeNode.Alpha = 0.0f;
						blackFadeNode.Depth = 3500f;
						blackFadeNode.IsUIComponent = true;
						blackFadeNode.setScale((_Renderer.mWidth>_Renderer.mHeight)?_Renderer.mWidth:_Renderer.mHeight);
						blackFadeNode.setTextureID(0, TextureStore.black );
						BlackFadeNode = blackFadeNode;
						Scene.Chain.Chain.addNode(BlackFadeNode,2);
						
						recheckMissions = true;
						
						return true;
					}

					// A normal dismissal schedules a mission recheck for update. A callback can
					// set dontClearModal to keep the popup for one dismissal, and the flag resets
					// here. A finished ActiveMission is dropped from the parent's list.
					recheckMissions = true;
					if (!dontClearModal)
						clearModal();
					dontClearModal = false;
	
					if (ActiveMission != null) {
						if (ActiveMission.Finished)
							_ParentState.removeMission(ActiveMission);
					}
					ActiveMission = null;
				}
			}
			return true;
		} else {
			// Touch x and y here are top-origin screen coordinates.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				_StartX = event.getX() * scaleX;
				_StartY = event.getY() * scaleY;

				// The back icon occupies the top-left 64x64 corner. It only works after the state
				// has run 500 ms.
				if (_StartX < 64 && _StartY < 64 && _StateStartTime > 500) {
					_Renderer._Game.popCurrentState();
					return true;
				}
				
				// Button y is bottom-origin, so it is converted with mHeight - y before comparing;
				// the hit box is ±64 around the centre. Only visible buttons count, and on overlap
				// the highest index wins.
				for (int i=0; i<Buttons.length; i++) {
					if (Buttons[i] != null && Buttons[i].Visible && _StartX > Buttons[i].getPosition().x - 64 && _StartX < Buttons[i].getPosition().x + 64 && 
							_StartY < _Renderer.mHeight-(Buttons[i].getPosition().y - 64) && _StartY > _Renderer.mHeight-(Buttons[i].getPosition().y + 64)) {
						_SubviewToLoad = i;
					}
				}
							
				break;
			}
			}
		}
		return false;
	}
	
	/**
	 * Each subview receives this state so it can call the shop and item helpers. Indices outside
	 * 0..5 do nothing.
	 */
	public void loadPlanetSubview(int i) {
		switch (i) {
		case 0:
			MissionHQGameState hqstate = new MissionHQGameState(_Renderer, _ParentState, _Planet, this);					
			_Renderer._Game.pushCurrentState(hqstate);
			break;
		case 1:
			MaintenanceGameState mstate = new MaintenanceGameState(_Renderer, _ParentState, _Planet, this);					
			_Renderer._Game.pushCurrentState(mstate);
			break;
		case 2:
			ShipyardGameState state = new ShipyardGameState(_Renderer, _ParentState, _Planet, this);					
			_Renderer._Game.pushCurrentState(state);
			break;
		case 3:
			RefitShipGameState refitState = new RefitShipGameState(_Renderer, _ParentState, _Planet, this);					
			_Renderer._Game.pushCurrentState(refitState);
			break;
		case 4:
			CommerceGameState commerceState = new CommerceGameState(_Renderer, _ParentState, _Planet, this);					
			_Renderer._Game.pushCurrentState(commerceState);
			break;
		case 5:
			TradeCenterGameState tradeState = new TradeCenterGameState(_Renderer, _ParentState, _Planet, this);					
			_Renderer._Game.pushCurrentState(tradeState);
			break;
		}
		
	}

	@Override
	public void resize(int width, int height) {
	}

	boolean everythingDisabled = false;
	/**
	 * Lays out a 3x2 grid with 150 px spacing. The top row sits at the screen centre x and
	 * h/2+113, and the bottom row 150 px lower.
	 */
	private void createPhoneMenu() {
		BackButton = new RenderNode();
		BackButton.setScale(16);
		BackButton.setTextureID(0, TextureStore.uiPlanetMenu_IconBack);
		BackButton.IsUIComponent = true;
		BackButton.Depth = 2500;
		BackButton.getPosition().x = 32;
		BackButton.getPosition().y = _Renderer.mHeight - 32;
		BackButton.Alpha = 0.75f;
		this.Scene.addNode(BackButton, 2);
		
		FontRenderNode titleMessage = new FontRenderNode();
		titleMessage._CenterWidth = true;
		titleMessage.setScale( 10 );
		titleMessage._Kerning = titleMessage.getScale() * 1.2f;
		titleMessage._Text = PromptManager.getPrompt("planetMenuLandedOnNotification") + _Planet.Name;
		titleMessage.setPosition( new PointF( _Renderer.mWidth/2, _Renderer.mHeight/2 + 210));
		titleMessage.Depth = 2500;
		titleMessage.setTextureID(0, TextureStore.font_lettergothicstd);
		titleMessage.IsUIComponent = true;
		this.Scene.addNode(titleMessage, 3);
		
		RenderNode planetWindow = new RenderNode();
		planetWindow.setScale(128);
		planetWindow.setTextureID(0, TextureStore.uiPlanetWindow);
		planetWindow.Depth = 2500;
		planetWindow.BlendMode_2 = BlendMode.ALPHA;
		planetWindow.IsUIComponent = true;
		planetWindow.setPosition( new PointF( _Renderer.mWidth/2 - 225, _Renderer.mHeight/2 + 60));
		this.Scene.addNode(planetWindow, 3);
		
		RenderNode planet = new RenderNode();
		planet.setScale(80);
		planet.Depth = 2510;
		planet.BlendMode_2 = BlendMode.ALPHA;
		planet.IsUIComponent = true;
		planet.setPosition( planetWindow.getPosition() );
		planet.getPosition().y += 20;
		planet.setTextureID(0, TextureStore.planets[_Planet.Image]);
		this.Scene.addNode(planet, 2);
		
		FontRenderNode titleMessage1 = new FontRenderNode();
		titleMessage1._CenterWidth = true;
		titleMessage1.setScale( 12 );
		titleMessage1._Kerning = titleMessage1.getScale() * 1.2f;
		titleMessage1._Text = _Planet.Name;
		titleMessage1.setPosition( planetWindow.getPosition() );
		titleMessage1.getPosition().y -= 85;
		titleMessage1.Depth = 2520;
		titleMessage1.setTextureID(0, TextureStore.font_lettergothicstd);
		titleMessage1.IsUIComponent = true;
		this.Scene.addNode(titleMessage1, 2);
		
		FontRenderNode descriptionMessage = new FontRenderNode();
		descriptionMessage._AutoNewLineOnSpace = true;
		descriptionMessage._Width = 280;
		descriptionMessage.setScale( 7 );
		descriptionMessage._Kerning = descriptionMessage.getScale() * 1.2f;
		descriptionMessage._Text = _Planet.Description;
		descriptionMessage.setPosition( planetWindow.getPosition() );
		descriptionMessage.getPosition().x -= 132;
		descriptionMessage.getPosition().y -= 140;
		descriptionMessage.Depth = 2500;
		descriptionMessage.setTextureID(0, TextureStore.font_lettergothicstd);
		descriptionMessage.IsUIComponent = true;
		this.Scene.addNode(descriptionMessage, 2);
		
		Buttons[0] = new RenderNode();
		Buttons[0].setScale(64);
		Buttons[0].setTextureID(0, TextureStore.uiPlanetMenuButton);
		Buttons[0].Depth = 2490;
		Buttons[0].IsUIComponent = true;
		Buttons[0].getPosition().x = _Renderer.mWidth/2;
		Buttons[0].getPosition().y = _Renderer.mHeight/2 + 113;
		this.Scene.addNode(Buttons[0], 3);

		Buttons[1] = new RenderNode();
		Buttons[1].setScale(64);
		Buttons[1].setTextureID(0, TextureStore.uiPlanetMenuButton);
		Buttons[1].Depth = 2490;
		Buttons[1].IsUIComponent = true;
		Buttons[1].getPosition().x = Buttons[0].getPosition().x + 150;
		Buttons[1].getPosition().y = Buttons[0].getPosition().y;
		this.Scene.addNode(Buttons[1], 3);

		Buttons[2] = new RenderNode();
		Buttons[2].setScale(64);
		Buttons[2].setTextureID(0, TextureStore.uiPlanetMenuButton);
		Buttons[2].Depth = 2490;
		Buttons[2].IsUIComponent = true;
		Buttons[2].getPosition().x = Buttons[1].getPosition().x + 150;
		Buttons[2].getPosition().y = Buttons[1].getPosition().y;
		this.Scene.addNode(Buttons[2], 3);

		Buttons[3] = new RenderNode();
		Buttons[3].setScale(64);
		Buttons[3].setTextureID(0, TextureStore.uiPlanetMenuButton);
		Buttons[3].Depth = 2490;
		Buttons[3].IsUIComponent = true;
		Buttons[3].getPosition().x = Buttons[0].getPosition().x;
		Buttons[3].getPosition().y = Buttons[0].getPosition().y - 150;
		this.Scene.addNode(Buttons[3], 3);

		Buttons[4] = new RenderNode();
		Buttons[4].setScale(64);
		Buttons[4].setTextureID(0, TextureStore.uiPlanetMenuButton);
		Buttons[4].Depth = 2490;
		Buttons[4].IsUIComponent = true;
		Buttons[4].getPosition().x = Buttons[0].getPosition().x + 150;
		Buttons[4].getPosition().y = Buttons[0].getPosition().y - 150;
		this.Scene.addNode(Buttons[4], 3);

		Buttons[5] = new RenderNode();
		Buttons[5].setScale(64);
		Buttons[5].setTextureID(0, TextureStore.uiPlanetMenuButton);
		Buttons[5].Depth = 2490;
		Buttons[5].IsUIComponent = true;
		Buttons[5].getPosition().x = Buttons[0].getPosition().x + 300;
		Buttons[5].getPosition().y = Buttons[0].getPosition().y - 150;
		this.Scene.addNode(Buttons[5], 3);

		// With no shipyard, button 2 is hidden and buttons 3 to 5 each take the previous slot.
		// Shifting starts from the end so that each button copies a position before that position
		// moves.
		if (_Planet.Shipyard == null || _Planet.Shipyard.length() == 0) {
			Buttons[2].Visible = false;
			Buttons[5].setPosition(Buttons[4].getPosition());
			Buttons[4].setPosition(Buttons[3].getPosition());
			Buttons[3].setPosition(Buttons[2].getPosition());
			isShipyardEnabled = false;
		}
		
		// With no commerce, refit and commerce are hidden. Trade center takes commerce's slot,
		// e.g. with a shipyard it ends at the bottom row's middle.
		if ( _Planet.Commerce == null || _Planet.Commerce.length() == 0) {
			Buttons[3].Visible = false;
			Buttons[4].Visible = false;
			Buttons[5].setPosition(Buttons[4].getPosition());
			Buttons[4].setPosition(Buttons[3].getPosition());
			isRefitEnabled = false;
			isCommrceEnabled = false;
		}

		// Trading is on if any commodity price exceeds 0.2. An empty price array leaves it off.
		isTradingEnabled = false;
		for (int i=0; i<_Planet.CommodityPrices.length; i++) {
			if (_Planet.CommodityPrices[i] > 0.2f) isTradingEnabled = true;
		}
		if (isTradingEnabled == false) {
			Buttons[5].Visible = false;
		}

		if (everythingDisabled) {
			for (int i=0; i<Buttons.length; i++) if (Buttons[i] != null) Buttons[i].Visible = false;
		}
		
		int[] _Textures = new int[] {
				TextureStore.uiPlanetMenu_IconMissionHQ,
				TextureStore.uiPlanetMenu_IconMaintenance,
				TextureStore.uiPlanetMenu_IconShipyard,
				TextureStore.uiPlanetMenu_IconRefitShip,
				TextureStore.uiPlanetMenu_IconCommerce,
				TextureStore.uiPlanetMenu_IconTradeCenter
		};
		
		String[] titleNames = {
			PromptManager.getPrompt("planetMenuMissionHQTitle"),
			PromptManager.getPrompt("planetMenuMaintenanceTitle"),
			PromptManager.getPrompt("planetMenuShipyardTitle"),
			PromptManager.getPrompt("planetMenuRefitTitle"),
			PromptManager.getPrompt("planetMenuCommerceTitle"),
			PromptManager.getPrompt("planetMenuTradeCenterTitle"),
		};
		
		// Runs after all visibility changes, so only shown buttons get an icon (10 px up) and a
		// label (40 px down), placed at their final positions.
		for (int i=0; i<_Textures.length; i++) {
			if (Buttons[i].Visible) {
				RenderNode icon = new RenderNode();
				icon.setScale(32);
				icon.setTextureID(0, _Textures[i]);
				icon.IsUIComponent = true;
				icon.Depth = 2500;
				icon.setPosition( Buttons[i].getPosition() );
				icon.getPosition().y += 10;
				this.Scene.addNode(icon, 2);
				
				FontRenderNode label = new FontRenderNode();
				label._CenterWidth = true;
				label.setScale( 8 );
				label._Kerning = label.getScale() * 1.2f;
				label._Text = titleNames[i];
				label.setPosition( Buttons[i].getPosition() );
				label.getPosition().y -= 40;
				label.Depth = 2520;
				label.setTextureID(0, TextureStore.font_lettergothicstd);
				label.IsUIComponent = true;
				this.Scene.addNode(label, 2);
			}
		}
		
		// Button 0 still exists while hidden, so its position anchors this label.
		if (everythingDisabled) {
			FontRenderNode label = new FontRenderNode();
			label.setScale( 8 );
			label._Kerning = label.getScale() * 1.2f;
			label._Text = "There is nothing here...";
			label.setPosition( Buttons[0].getPosition() );
			label.Depth = 2520;
			label.setTextureID(0, TextureStore.font_lettergothicstd);
			label.IsUIComponent = true;
			this.Scene.addNode(label, 2);
		}
	}

	/**
	 * Both item helpers pass this state's _PlayerItems, so the list the screens read is the one
	 * ItemManagement changes.
	 */
	public void addItemToPlayer(ItemProperties newItem) {
		ItemManagement.addItemToPlayer(newItem, _PlayerItems, _ParentState);
	}

	public void removeItemFromPlayer(ItemProperties itemToRemove) {
		ItemManagement.removeItemFromPlayer(itemToRemove, _PlayerItems, _ParentState);
	}

	/**
	 * Removes one unit of the first entry with the same TemplateID and drops the entry at zero.
	 * The list is then written back into Commerce and saved, even when no entry matched.
	 */
	public void removeItemFromShopAndSave(ItemProperties itemToRemove) {
		int i;
		for (i=0; i<_PlanetItems.size(); i++) {
			if (_PlanetItems.get(i).Item.TemplateID == itemToRemove.TemplateID) {
				_PlanetItems.get(i).Count--;
				if (_PlanetItems.get(i).Count == 0)
					_PlanetItems.remove(i);
				break;
			}				
		}
		_Planet.Commerce = Utilities.putItemsIntoString(_PlanetItems);
		Database.Instance.savePlanet(_Planet);
	}
	
	/**
	 * Adds to the count of a matching TemplateID, or appends a new entry with count 1, then saves
	 * as above.
	 */
	public void addItemToShopAndSave(ItemProperties item) {
		boolean sorted = false;
		for (int i=0; i<_PlanetItems.size(); i++) {
			if (_PlanetItems.get(i).Item.TemplateID == item.TemplateID) {
				_PlanetItems.get(i).Count++;
				sorted = true;
				break;
			}
		}
		if (!sorted) {
			InventoryItem nitem = new InventoryItem();
			nitem.Item = item;
			nitem.Count = 1;
			_PlanetItems.add(nitem);
		}
		_Planet.Commerce = Utilities.putItemsIntoString(_PlanetItems);
		Database.Instance.savePlanet(_Planet);
	}

	/**
	 * True when free space equals or exceeds the item's Mass, e.g. 10 free and mass 10 passes.
	 */
	public boolean doesPlayerHaveEnoughSpaceForItem(ItemProperties _CurrentlyEquipedWeapon) {	
		return getAvailablePlayerSpace() >= _CurrentlyEquipedWeapon.Mass;
	}

	public int getAvailablePlayerSpace() {
		return ItemManagement.getAvailablePlayerSpace(_ParentState);
	}
	
	/**
	 * All popup variants chain the scene, set the 300 ms guard and drop any old black node. They
	 * differ only in the choice flag, the callback and the fade.
	 */
	public void addModalPopup(RenderScene scene) {		
		_ModalWindow = true;
		Scene.Chain = scene;
		_ModalTime = 300;
		_ModalChoice = false;
		BlackFadeNode = null;
	}
	
	public void addModalPopup(RenderScene scene, StoryMissionBase _CurrentStoryMissionActive) {
		_ModalWindow = true;
		Scene.Chain = scene;
		_ModalTime = 300;
		_ModalChoice = false;
		StoryMissionCallback = _CurrentStoryMissionActive;
		BlackFadeNode = null;
	}
	
	public void addModalChoicePopup(RenderScene scene, StoryMissionBase _CurrentStoryMissionActive) {		
		_ModalWindow = true;
		Scene.Chain = scene;
		_ModalTime = 300;
		_ModalChoice = true;
		StoryMissionCallback = _CurrentStoryMissionActive;
		BlackFadeNode = null;
	}
	
	public void addModalPopupFadeToBlack(RenderScene scene, StoryMissionBase _CurrentStoryMissionActive) {		
		_ModalWindow = true;
		Scene.Chain = scene;
		_ModalTime = 300;
		_ModalChoice = false;
		StoryMissionCallback = _CurrentStoryMissionActive;
		BlackFade = true;
		BlackFadeTime = 0;
		BlackFadeNode = null;
	}

	/**
	 * _ModalTime is set back to 300 so the next popup starts guarded.
	 */
	public void clearModal() {
		_ModalWindow = false;
		_ModalChoice = false;
		_ModalTime = 300;
		Scene.Chain = null;		
		BlackFadeNode = null;
	}

	/**
	 * Story missions are initialised lazily against the parent state. The first active one whose
	 * landing hook returns true ends the scan and blocks ordinary missions.
	 */
	public boolean checkStoryMissions() {
		ActiveMission = null;
		for (StoryMissionBase _CurrentStoryMissionActive : StoryMissionBase.ActiveStoryMissions) {
			if (!_CurrentStoryMissionActive.Initialised) {
				_CurrentStoryMissionActive.Init(_ParentState);
			}
			if (_CurrentStoryMissionActive.Active) {
				if (_CurrentStoryMissionActive.OnPlanetLanding(this))
					return true;
			}
		}
		return false;
	}

	/**
	 * With a SoleMission set, only the mission with that PKID is considered. alreadyChecked lets
	 * each mission fire at most once per visit. The scan stops at the first mission that fires,
	 * before any finished mission is removed.
	 */
	public boolean checkMissions() {
		MissionBase toDelete = null;
		for (MissionBase mission : _ParentState._Missions) {
			if (_ParentState.CurrentState.SoleMission.length()!=0 && _ParentState.CurrentState.SoleMission.equals(""+mission.getModel().PKID)==false) continue;
			if (mission.Finished==false && mission.checkConditions_OnPlanetLanding(this)) {
				if (alreadyChecked.contains(mission)==false) {
					alreadyChecked.add(mission);
					ActiveMission = mission;
					mission.action();
					return true;
				}
			}
			if (mission.Finished) {
				if (mission.StoryId==-1) {
					toDelete = mission;
				}
			}
		}
		// toDelete keeps only the last finished non-story mission seen, so at most one is removed
		// per call.
		if (toDelete!=null) _ParentState.removeMission(toDelete);
		return false;
	}

	/**
	 * Missions that have already fired during this landing. It persists across rechecks until the
	 * state is recreated.
	 */
	private HashSet<MissionBase> alreadyChecked;
}
