/*
 * Shows a pannable map of the solar systems held by the parent GalacticGameState. Tapping a
 * visible system fills a right-hand panel with its details, and when that system is linked to the
 * current one it shows a button that starts a hyperspace jump. init borrows the parent's map nodes
 * and places them under one parent node, so dragging moves them all together. It also adds
 * decoration, arrows and the panel, then centres the view on the current system. doTouch routes
 * each touch to the back corner, the jump button, a drag or a map tap. A jump sets a flag, and the
 * next update loads the new system from Database and pops this state.
 */
package com.calbefen.spacerpg2;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.calbefen.game.GameState;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.GameRenderer.BlendMode;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.SolarSystem;

public class HyperspaceMapSelectorGameState extends GameState
{
	public static final float MissionKeyTextSize = 14.0f;
	
	/**
	 * Static nodes are created only on the first init and reused by every later instance. Each
	 * init adds them to the new scene and to _MapParent again.
	 */
	static RenderNode _Background = null;
	static RenderNode _CurrentSystemArrow = null;
	static RenderNode _SelectedSystemArrow = null;
	static RenderNode _GoButton = null;
	static FontRenderNode _TitleText = null;
	
	/**
	 * Supplies MapInformation, missions and CurrentState, which this state reads and changes. It
	 * is the state the map returns to when popCurrentState runs.
	 */
	GalacticGameState _ParentState;
	
	/**
	 * All map content hangs under this node, so a pan only changes its position. Tap coordinates
	 * are turned into map space by removing this offset.
	 */
	RenderNode _MapParent; 
	/**
	 * Milliseconds added up by update since init. doTouch ignores every touch before 250 ms and
	 * the back corner before 500 ms.
	 */
	long _StateStartTime = 0;
	
	/**
	 * Touch-down position, already multiplied by the xScale and yScale passed to doTouch.
	 */
	float _StartX;
	float _StartY;
	long _DragStartTime;
	/**
	 * Map offset captured at touch-down; ACTION_MOVE adds the finger's total movement to it
	 * instead of adding up small steps.
	 */
	float _MapStartX, _MapStartY;
	/**
	 * Set once a move passes the drag threshold, so that the ACTION_UP ending a drag is not also
	 * taken as a map tap.
	 */
	boolean _Dragging = false;
	
	/**
	 * Container for every panel element. It starts at x = mWidth, off the right edge, and update
	 * slides it in after the first selection.
	 */
	RenderNode _RightPanel;
	private RenderNode _SystemsDiscoveredPanel;
	private FontRenderNode _SystemsDiscoveredText;
	/**
	 * Number of map nodes that were visible during init, shown in the discovered-systems text.
	 */
	private int _NumSystemsDiscovered;
	private RenderNode _RightPanelFactionEmblem;
	private FontRenderNode _RightPanelFactionLabel;
	private FontRenderNode _RightPanelTradesText;
	private FontRenderNode _RightPanelSystemFeatures;
	private FontRenderNode _RightPanelSystemTitle;
	private RenderNode _BackButton;
	
	/**
	 * Index into MapInformation of the tapped system, or -1 before any tap. System ids are this
	 * index plus one, as the SolarSystemId - 1 lookups show.
	 */
	int _SelectedSystemIndex = -1;
	/**
	 * Pathway currently drawn blue; clearOldSelection turns it back to grey.
	 */
	MapNode.MapPath _SelectedPath = null;
	
	/**
	 * When false, no selection ever shows the jump button, so the map can only be browsed.
	 */
	public boolean allowHyper = true;
	
	public HyperspaceMapSelectorGameState(GameRenderer renderer, GalacticGameState parent)
	{
		super(renderer);
		_ParentState = parent;
	}
	
	RenderNode[] Icons = null;
	
	@Override
	public void init()
	{
		// Blocks doTouch while the scene is still being built; it is set back to true at the end
		// of init.
		readyForEvents = false;
		
		_StateStartTime = 0;
		
		_ParentState.addMapToScene(Scene);
		
		_MapParent = new RenderNode();
		_MapParent.overwritePosition(new PointF(0,0));
		_MapParent.Visible = false;
		
		// Each flag becomes true when any discovered system belongs to one fixed group of PKIDs.
		// Each group then adds its own cluster of asteroid sprites at fixed map coordinates.
		boolean addAsteroids1 = false;
		boolean addAsteroids2 = false;
		boolean addAsteroids3 = false;
		
		_NumSystemsDiscovered = 0;
		// For every entry this counts visible nodes and moves the node and its label under
		// _MapParent. It also parents each pathway node that is not flagged Duplicate.
		for (int i = 0; i < _ParentState.MapInformation.length; i++)
		{
			if (_ParentState.MapInformation[i].Node.Visible)
				_NumSystemsDiscovered++;
			
			_MapParent.addChild(_ParentState.MapInformation[i].Node);
			_MapParent.addChild(_ParentState.MapInformation[i].Text);
			
			for (int j = 0; j < _ParentState.MapInformation[i].Pathways.size(); j++)
				{
				MapNode.MapPath mp = _ParentState.MapInformation[i].Pathways.get(j);
				if (!mp.Duplicate) _MapParent.addChild(mp.Node);
			}
			
			if ((_ParentState.MapInformation[i].System.PKID == 19 || 
				_ParentState.MapInformation[i].System.PKID == 22 || 
				_ParentState.MapInformation[i].System.PKID == 23 || 
				_ParentState.MapInformation[i].System.PKID == 18 || 
				_ParentState.MapInformation[i].System.PKID == 16 || 
				_ParentState.MapInformation[i].System.PKID == 38) && _ParentState.MapInformation[i].System.Discovered)
			{
				addAsteroids1 = true;
			}
			if ((_ParentState.MapInformation[i].System.PKID == 10 || 
				_ParentState.MapInformation[i].System.PKID == 8 || 
				_ParentState.MapInformation[i].System.PKID == 29 || 
				_ParentState.MapInformation[i].System.PKID == 65 || 
				_ParentState.MapInformation[i].System.PKID == 66 || 
				_ParentState.MapInformation[i].System.PKID == 67 || 
				_ParentState.MapInformation[i].System.PKID == 28 || 
				_ParentState.MapInformation[i].System.PKID == 64) && _ParentState.MapInformation[i].System.Discovered)
			{
				addAsteroids2 = true;
			}
			if ((_ParentState.MapInformation[i].System.PKID == 117 || 
				_ParentState.MapInformation[i].System.PKID == 118 || 
				_ParentState.MapInformation[i].System.PKID == 119 || 
				_ParentState.MapInformation[i].System.PKID == 112 || 
				_ParentState.MapInformation[i].System.PKID == 109 || 
				_ParentState.MapInformation[i].System.PKID == 116) && _ParentState.MapInformation[i].System.Discovered)
			{
				addAsteroids3 = true;
			}
		}

		// Every asteroid sprite goes under _MapParent so it pans with the map, and into scene
		// layer 5. Each uses depth -800, compared with -990 for the grid and -1000 for the
		// backdrop.
		if (addAsteroids1)
		{
			RenderNode asteroids = new RenderNode();
			asteroids.BlendMode_2 = BlendMode.ALPHA;
			asteroids.setScale(80);
			asteroids.setPosition(new PointF(410, 40));
			asteroids.setTextureID(0, TextureStore.mapAsteroids);
			asteroids.IsUIComponent = true;
			asteroids.Visible = true;
			asteroids.Depth = -800;
			_MapParent.addChild(asteroids);
			Scene.addNode(asteroids, 5);
			RenderNode asteroids1 = new RenderNode();
			asteroids1.BlendMode_2 = BlendMode.ALPHA;
			asteroids1.setScale(80);
			asteroids1.setPosition(new PointF(320, 10));
			asteroids1.setTextureID(0, TextureStore.mapAsteroids);
			asteroids1.IsUIComponent = true;
			asteroids1.Visible = true;
			asteroids1.Depth = -800;
			_MapParent.addChild(asteroids1);
			Scene.addNode(asteroids1, 5);
		}

		if (addAsteroids2)
		{
			RenderNode asteroids = new RenderNode();
			asteroids.BlendMode_2 = BlendMode.ALPHA;
			asteroids.setScale(80);
			asteroids.setPosition(new PointF(10, 510));
			asteroids.setTextureID(0, TextureStore.mapAsteroids);
			asteroids.IsUIComponent = true;
			asteroids.Visible = true;
			asteroids.Depth = -800;
			_MapParent.addChild(asteroids);
			Scene.addNode(asteroids, 5);
			
			RenderNode asteroids1 = new RenderNode();
			asteroids1.BlendMode_2 = BlendMode.ALPHA;
			asteroids1.setScale(80);
			asteroids1.setPosition(new PointF(-15, 450));
			asteroids1.setTextureID(0, TextureStore.mapAsteroids);
			asteroids1.IsUIComponent = true;
			asteroids1.setRotation(-90);
			asteroids1.Visible = true;
			asteroids1.Depth = -800;
			_MapParent.addChild(asteroids1);
			Scene.addNode(asteroids1, 5);
			
			RenderNode asteroids2 = new RenderNode();
			asteroids2.BlendMode_2 = BlendMode.ALPHA;
			asteroids2.setScale(80);
			asteroids2.setPosition(new PointF(-50, 380));
			asteroids2.setTextureID(0, TextureStore.mapAsteroids);
			asteroids2.IsUIComponent = true;
			asteroids2.setRotation(150);
			asteroids2.Visible = true;
			asteroids2.Depth = -800;
			_MapParent.addChild(asteroids2);
			Scene.addNode(asteroids2, 5);
			
			RenderNode asteroids3 = new RenderNode();
			asteroids3.BlendMode_2 = BlendMode.ALPHA;
			asteroids3.setScale(80);
			asteroids3.setPosition(new PointF(-90, 310));
			asteroids3.setTextureID(0, TextureStore.mapAsteroids);
			asteroids3.IsUIComponent = true;
			asteroids3.setRotation(-40);
			asteroids3.Visible = true;
			asteroids3.Depth = -800;
			_MapParent.addChild(asteroids3);
			Scene.addNode(asteroids3, 5);
		}
		
		if (addAsteroids3)
		{
			RenderNode asteroids = new RenderNode();
			asteroids.BlendMode_2 = BlendMode.ALPHA;
			asteroids.setScale(80);
			asteroids.setPosition(new PointF(-440, 40));
			asteroids.setTextureID(0, TextureStore.mapAsteroids);
			asteroids.IsUIComponent = true;
			asteroids.Visible = true;
			asteroids.Depth = -800;
			_MapParent.addChild(asteroids);
			Scene.addNode(asteroids, 5);
			
			RenderNode asteroids1 = new RenderNode();
			asteroids1.BlendMode_2 = BlendMode.ALPHA;
			asteroids1.setScale(80);
			asteroids1.setPosition(new PointF(-520, 10));
			asteroids1.setTextureID(0, TextureStore.mapAsteroids);
			asteroids1.IsUIComponent = true;
			asteroids1.setRotation(-150);
			asteroids1.Visible = true;
			asteroids1.Depth = -800;
			_MapParent.addChild(asteroids1);
			Scene.addNode(asteroids1, 5);
			
			RenderNode asteroids2 = new RenderNode();
			asteroids2.BlendMode_2 = BlendMode.ALPHA;
			asteroids2.setScale(80);
			asteroids2.setPosition(new PointF(-440, -50));
			asteroids2.setRotation(90);
			asteroids2.setTextureID(0, TextureStore.mapAsteroids);
			asteroids2.IsUIComponent = true;
			asteroids2.Visible = true;
			asteroids2.Depth = -800;
			_MapParent.addChild(asteroids2);
			Scene.addNode(asteroids2, 5);
		}
		
		// Node y runs upward while touch y runs downward, as the flip in ACTION_UP shows. y =
		// mHeight - 27 with x = 32 therefore puts the icon inside the top-left 64 by 64 touch area
		// that doTouch treats as back.
		_BackButton = new RenderNode();
		_BackButton.setScale(16);
		_BackButton.setTextureID(0, TextureStore.uiPlanetMenu_IconBack);
		_BackButton.IsUIComponent = true;
		_BackButton.Depth = 2500;
		_BackButton.getPosition().x = 32;
		_BackButton.getPosition().y = _Renderer.mHeight - 27;
		_BackButton.Alpha = 0.75f;
		Scene.addNode(_BackButton, 2);
				
		// The grid quad's texture coordinates repeat the texture fullWidth/128 times on each axis.
		// For example, mWidth 800 gives fullWidth 8000 and 62.5 repeats. The values come from the
		// width seen on first creation, because the node is static.
		if (_Background == null)
		{
			_Background = new RenderNode();
			_Background.setScale(_ParentState._Renderer.mWidth * 5);
			_Background.setPosition(new PointF(_ParentState._Renderer.mWidth / 2.0f, _ParentState._Renderer.mHeight / 2.0f));
			_Background.Depth = -990;
			_Background.BlendMode_2 = BlendMode.ADDITIVE;
			_Background.IsUIComponent = true;
			_Background.setTextureID(0, TextureStore.uiGridBackgroundBlack);
			_Background.Visible = true;
			_Background.Alpha = 0.6f;
			
			float fullWidth = _ParentState._Renderer.mWidth * 10;
			float[] backgroundTextureCoords = new float[] {0, 0, 
					0,  fullWidth/128,
					fullWidth/128,  fullWidth/128,
					fullWidth/128, 0};
			
			_Background.resetTextureCoordinates(backgroundTextureCoords);
		}
		
		// Parented to the map, so the grid scrolls during a drag.
		_MapParent.addChild(_Background);
		Scene.addNode(_Background, 6);
		
		// This backdrop is not parented to _MapParent, so it stays fixed while the map pans. It
		// reuses the parent state's background texture.
		RenderNode background = new RenderNode();
		
		float bgscale;
		// Scale is half the larger screen side, with a floor of 512. For example, 1280x720 gives
		// 640, while 800x480 gives 400, which is raised to 512.
		if (_Renderer.mWidth > _Renderer.mHeight)
		{
			bgscale = _Renderer.mWidth / 2.0f;
		} 
		else
		{
			bgscale = _Renderer.mHeight / 2.0f;
		}
		if (bgscale < 512) bgscale = 512;
		background.setScale(bgscale);
		background.setPosition(new PointF(_Renderer.mWidth / 2.0f, _Renderer.mHeight / 2.0f));
		background.Alpha = 0.4f;
		background.Depth = -1000.0f;
		background.IsUIComponent = true;
		
		background.setTextureID(0, _ParentState._Background.getTextureID(0));
		Scene.addNode(background, 7);
		
		// Marker above the current system, placed 25 units lower in y and 1 unit left of that
		// system's node position.
		if (_CurrentSystemArrow == null)
		{
			_CurrentSystemArrow = new RenderNode();
			_CurrentSystemArrow.setTextureID(0, TextureStore.mapCurrentArrow);
			_CurrentSystemArrow.IsUIComponent = true;
			_CurrentSystemArrow.setScale(32);
			_CurrentSystemArrow.Visible = true;
		}
		_MapParent.addChild(_CurrentSystemArrow);
		// SolarSystemId is 1-based, so 1 is subtracted to index MapInformation.
		_CurrentSystemArrow.setPosition(_ParentState.MapInformation[_ParentState.CurrentState.SolarSystemId - 1].Node.getPosition());
		_CurrentSystemArrow.getPosition().y -=25;
		_CurrentSystemArrow.getPosition().x -=1;
		
		Scene.addNode(_CurrentSystemArrow, 3);
		
		if (_SelectedSystemArrow == null)
		{
			_SelectedSystemArrow = new RenderNode();
			_SelectedSystemArrow.setTextureID(0, TextureStore.mapSelectedArrow);
			_SelectedSystemArrow.IsUIComponent = true;
			_SelectedSystemArrow.setScale(16);
			_SelectedSystemArrow.Visible = false;
		}
		// Hidden again on every init, even when reused, until a system is tapped.
		_SelectedSystemArrow.Visible = false;
		_MapParent.addChild(_SelectedSystemArrow);
		Scene.addNode(_SelectedSystemArrow, 3);
		
		// Must run after _NumSystemsDiscovered is counted, because the panel text uses it. It also
		// creates _GoButton, which doTouch and selectSystemAtCoords use.
		buildRightPanel();
		
		// Adds an arrow 25 units right of each mission's target system. When SoleMission is empty
		// every mission qualifies; otherwise only the one whose PKID matches does. Missions hidden
		// from the menu or with target -1 are skipped.
		for (int i = 0; i < _ParentState._Missions.size(); i++)
		{
			if (_ParentState.CurrentState.SoleMission.length() == 0 || 
				_ParentState.CurrentState.SoleMission.equals("" + _ParentState._Missions.get(i).getModel().PKID))
			{
				if (_ParentState._Missions.get(i).HiddenFromMenu == false && _ParentState._Missions.get(i).TargetSystemId != -1)
				{
					RenderNode missionArrow = new RenderNode();
					missionArrow.IsUIComponent = true;
					missionArrow.setTextureID(0, TextureStore.mapMissionArrow);
					missionArrow.setScale(8);
					missionArrow.setPosition(_ParentState.MapInformation[_ParentState._Missions.get(i).TargetSystemId - 1].Node.getPosition());
					missionArrow.getPosition().x += 25;
					_MapParent.addChild(missionArrow);
					Scene.addNode(missionArrow, 3);
				}
			}
		}
		
		// Moves _MapParent so the current system sits at (mWidth/2 - 64, mHeight/2). For example,
		// with an 800x480 screen and the node at (300, 500): dx = 300 - 336 = -36 and dy = 500 -
		// 240 = 260, so the parent moves to x 36 and y -260.
		PointF pos = _ParentState.MapInformation[_ParentState.CurrentState.SolarSystemId - 1].Node.getPosition();
		
		float dx = pos.x - (((_Renderer.mWidth / 2.0f) - 64));
		float dy = pos.y - (_Renderer.mHeight / 2.0f);
		
		_MapParent.getPosition().x -= dx;
		_MapParent.getPosition().y -= dy;
	
		readyForEvents = true;
	}
	
	/**
	 * Set by the jump button; the loading and pop happen in the next update rather than inside the
	 * touch handler.
	 */
	private boolean HyperSpaceLoad = false;

	@Override
	public void update(long timeSinceLastUpdate)
	{
		_StateStartTime += timeSinceLastUpdate;
		
		if (HyperSpaceLoad)
		{
			// By now SolarSystemId already holds the chosen system, set in doTouch. Its system
			// record, planets and faction-chance map are loaded into the parent before control
			// returns to it.
			_ParentState.SolarSystem = Database.Instance.getSolarSystemById(_ParentState.CurrentState.SolarSystemId);	
			SolarSystem system = _ParentState.SolarSystem;
			_ParentState.SolarSystem.Planets = Database.Instance.getPlanetsForSolarSystemId(_ParentState.CurrentState.SolarSystemId);
						
			_ParentState.SolarSystem.FactionChanceInSystem = Database.Instance.getFactionChanceMapForSolarSystemId(_ParentState.CurrentState.SolarSystemId);
			
			_Renderer._Game.popCurrentState();
		}
		else
		{
			// While a system is selected, the panel moves left by 48 * FPSMulti per update and
			// snaps to mWidth - 256 on arrival. For example, with mWidth 800 and FPSMulti 1 it
			// goes 800, 752, ..., 560, then 512, which is below the target of 545, so it is set to
			// 544.
			if (_RightPanel != null)
			{
				if (_SelectedSystemIndex != -1)
				{
					if (_RightPanel.getPosition().x > _Renderer.mWidth - 255)
					{
						_RightPanel.getPosition().x -= 48 * GalacticGameState.FPSMulti;
						
						if (_RightPanel.getPosition().x <= _Renderer.mWidth - 255)
						{
							_RightPanel.getPosition().x = _Renderer.mWidth - 256;
						}
					}
				}
			}
		}
	}

	@Override
	public void shutdown()
	{
	}

	@Override
	public void pause()
	{
		//unused
	}

	@Override
	public void resume()
	{
		//unused		
	}
	
	boolean readyForEvents = false;
	

	@Override
	public boolean doTouch(MotionEvent event, float xScale, float yScale)
	{
		// Returning false reports the touch as unhandled during the first 250 ms and while init is
		// still building.
		if (_StateStartTime < 250) return false;
		if (readyForEvents == false) return false;
		
		// ACTION_MASK removes the pointer-index bits, so only the action type is compared.
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
			{
				_StartX = event.getX() * xScale;
				_StartY = event.getY() * yScale;
				
				// The jump area is the bottom 80 rows of the rightmost 256 columns in touch
				// coordinates. It is the same spot as _GoButton, which sits at the bottom centre
				// of the 256-wide panel. It only responds when a system is selected and the button
				// is visible.
				if (_StartX > _Renderer.mWidth - 256 && _StartY > _Renderer.mHeight - 80 && _SelectedSystemIndex != -1 && _GoButton.Visible)
				{
					// Plan Course
					
					clearOldSelection();
					
					// The offset from the current system to the selected one must be read before
					// SolarSystemId is overwritten below. The current node is found through that
					// id. The negated vector sets the heading handed to PlayerFTLGameState.
					float dx = _ParentState.MapInformation[_SelectedSystemIndex].Node.getPosition().x - _ParentState.MapInformation[_ParentState.CurrentState.SolarSystemId - 1].Node.getPosition().x;
					float dy = _ParentState.MapInformation[_SelectedSystemIndex].Node.getPosition().y - _ParentState.MapInformation[_ParentState.CurrentState.SolarSystemId - 1].Node.getPosition().y;
					
					_ParentState.CurrentState.SolarSystemId = _SelectedSystemIndex + 1;
					_ParentState._PlayerGameState = new PlayerFTLGameState(_ParentState, Utilities.GetRotationOfVector(-dx, -dy));		
					
					HyperSpaceLoad = true;
				}
				else if (_StartX < 64 && _StartY < 64 && _StateStartTime > 500)
				{
					clearOldSelection();
					_Renderer._Game.popCurrentState();
					return true;
				}
				else
				{
					// Any other touch-down may start a drag, so the map offset at this moment is
					// saved.
					_MapStartX = _MapParent.getPosition().x;
					_MapStartY = _MapParent.getPosition().y;
					
					_DragStartTime = System.currentTimeMillis();
				}
			} break;
			case MotionEvent.ACTION_UP:
				// Only touches that began left of the panel's current x count. Before the panel
				// slides in, that x is mWidth, which covers the whole screen.
				if (_RightPanel != null && _StartX < _RightPanel.getPosition().x)
				{
					if (!_Dragging)
					{
						// Converts to map space. x loses the parent offset. y becomes (mHeight -
						// touchY) - parentY. For example, mHeight 480, touch y 100 and parent y
						// -260 give 480 - (100 - 260) = 640.
						float shiftedx = (event.getX() * xScale) - _MapParent.getPosition().x;
						float shiftedy = (event.getY() * yScale) + _MapParent.getPosition().y;
						shiftedy = _Renderer.mHeight - shiftedy;
						// Map Click
						selectSystemAtCoords(shiftedx, shiftedy);
					}
				}
				_Dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
			{
				// A drag counts only after the finger moves more than 5 pixels, since 25 is the
				// squared distance. y is subtracted because touch y grows downward while map y
				// grows upward.
				if (_StartX < _RightPanel.getPosition().x)
				{
					float dx = (event.getX() * xScale) - _StartX;
					float dy = (event.getY() * yScale) - _StartY;
					
					if ((dx * dx) + (dy * dy) > 25)
					{
						_Dragging = true;
						_MapParent.getPosition().x = _MapStartX + dx;
						_MapParent.getPosition().y = _MapStartY - dy;
					}
				}
			} break;
		}
		
		return true;
	}
	
	/**
	 * Hit test: the first visible node, in array order, lying strictly within 30 units of the
	 * point on both axes is selected, and the method returns. A tap that hits nothing leaves the
	 * previous selection and panel unchanged.
	 */
	private void selectSystemAtCoords(float cx, float cy)
	{
		int bounds = 30;
		for (int i = 0; i < _ParentState.MapInformation.length; i++)
		{
			if (_ParentState.MapInformation[i].Node.Visible == false) continue;
			
			int id = i;
			
			if (_ParentState.MapInformation[id].Node.getPosition().x < (cx + bounds) && _ParentState.MapInformation[id].Node.getPosition().x > (cx - bounds))
			{
				if (_ParentState.MapInformation[id].Node.getPosition().y < (cy + bounds) && _ParentState.MapInformation[id].Node.getPosition().y > (cy - bounds))
				{
					// Hit!
					
					clearOldSelection();
					
					_SelectedSystemIndex = id;
					
					// Looks for a pathway from the tapped system back to the current system. After
					// the break, j still holds that pathway's index, which is used below to
					// highlight it.
					boolean neighbour = false;
					int j;
					for (j = 0; j < _ParentState.MapInformation[i].Pathways.size(); j++)
					{
						if (_ParentState.MapInformation[i].Pathways.get(j).SolarSystemId == _ParentState.CurrentState.SolarSystemId) { neighbour = true; break; }
					}
					
					// The jump button appears only for direct neighbours, and only when allowHyper
					// is true.
					_GoButton.Visible = allowHyper && neighbour;
					_SelectedSystemArrow.Visible = true;
					_SelectedSystemArrow.setPosition(_ParentState.MapInformation[id].Node.getPosition());
					_SelectedSystemArrow.getPosition().y -=25;
					_SelectedSystemArrow.getPosition().x -=1;
					
					if (allowHyper && neighbour)
					{
						_SelectedPath = _ParentState.MapInformation[i].Pathways.get(j);
						_SelectedPath.Node.setTextureID(0, TextureStore.mapLineBlue);
					}
					
					_RightPanelSystemTitle._Text = _ParentState.MapInformation[id].System.Name;
					setSelectedSystemFaction(_ParentState.MapInformation[id].System);
					_RightPanelSystemFeatures._Text = buildSystemFeaturesText(_ParentState.MapInformation[id].System);
					
					// One flag per commodity, in the same order as CommodityNames. A flag is set
					// when any landable planet prices that commodity at 0.01 or more.
					boolean[] stuff = new boolean[6];
					if (_ParentState.MapInformation[id].System.Planets.length > 0)
					{
						for (int h = 0; h < _ParentState.MapInformation[id].System.Planets.length; h++)
						{
							if (_ParentState.MapInformation[id].System.Planets[h].Landable)
							{
								for (int t = 0; t < _ParentState.MapInformation[id].System.Planets[h].CommodityPrices.length; t++)
								{
									stuff[t] |= _ParentState.MapInformation[id].System.Planets[h].CommodityPrices[t] >= 0.01f;
								}
							}
						}
					}
					
					String[] CommodityNames = new String[] {
							PromptManager.getPrompt("CommodityFood"),
							PromptManager.getPrompt("CommodityMetal"),
							PromptManager.getPrompt("CommodityEquipment"),
							PromptManager.getPrompt("CommodityMedical"),
							PromptManager.getPrompt("CommodityLuxury"),
							PromptManager.getPrompt("CommodityExotic")};
					// Builds a comma-separated list of the flagged commodity names. For example,
					// flags 0 and 4 give the food and luxury prompts joined by ", ". The node's
					// 210 width and wrap-on-space settings split long lists over several lines.
					_RightPanelTradesText._Text = "";
					
					boolean first = true;
					for (int t = 0; t < stuff.length; t++)
					{
						if (stuff[t])
						{
							if (!first) _RightPanelTradesText._Text += ", ";
							first = false;
							_RightPanelTradesText._Text += CommodityNames[t];
						}
					}
					
					return;
				}
			}
		}
	}
	
	/**
	 * Returns the highlighted pathway to grey. It is called before a new hit, a jump and a back
	 * action.
	 */
	private void clearOldSelection()
	{
		if (_SelectedPath != null)
		{
			_SelectedPath.Node.setTextureID(0, TextureStore.mapLineGrey);
		}
	}

	@Override
	public void resize(int width, int height)
	{
		//unused
	}
	
	/**
	 * Every element is a child of _RightPanel, with x relative to the panel, so one position
	 * change slides the whole panel. y values count down from mHeight, so rows stack from the top.
	 */
	private void buildRightPanel()
	{
		_RightPanel = new RenderNode();
		_RightPanel.getPosition().x = _Renderer.mWidth + 0;
		_RightPanel.Depth = 2500;
		_RightPanel.IsUIComponent = true;
		
		_SystemsDiscoveredPanel = new RenderNode();
		_SystemsDiscoveredPanel.IsUIComponent = true;
		_SystemsDiscoveredPanel.Depth = 10;
		_SystemsDiscoveredPanel.setTextureID(0, TextureStore.uiPopupSmall);
		_SystemsDiscoveredPanel.setScale(256);
		_SystemsDiscoveredPanel.getPosition().x = -16;
		_SystemsDiscoveredPanel.getPosition().y = _Renderer.mHeight + 32;
		_RightPanel.addChild(_SystemsDiscoveredPanel);
		Scene.addNode(_SystemsDiscoveredPanel, 3);
		
		_SystemsDiscoveredText = new FontRenderNode();
		_SystemsDiscoveredText.setScale(8);
		_SystemsDiscoveredText._Kerning = _SystemsDiscoveredText.getScale() * 1.1f;
		_SystemsDiscoveredText._Text = _NumSystemsDiscovered + " " + PromptManager.getPrompt("hyperspaceMenuSystemsDiscovered");
		_SystemsDiscoveredText.getPosition().x = -190;
		_SystemsDiscoveredText.getPosition().y = _Renderer.mHeight - 24;
		_SystemsDiscoveredText.Depth = 15;
		_SystemsDiscoveredText.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_SystemsDiscoveredText.IsUIComponent = true;
		_RightPanel.addChild(_SystemsDiscoveredText);
		Scene.addNode(_SystemsDiscoveredText, 2);
		
		RenderNode wall = new RenderNode();
		wall.IsUIComponent = true;
		wall.Depth = 20;
		wall.setTextureID(0, TextureStore.mapRightPanelWall);
		wall.setScale(16);
		// Centred at half the height with a y scale of half the height, so the wall strip covers
		// the full column.
		wall.setScaleY(_Renderer.mHeight / 2.0f);
		wall.getPosition().x = - 7;
		wall.getPosition().y = _Renderer.mHeight / 2.0f;
		_RightPanel.addChild(wall);
		Scene.addNode(wall, 2);
		
		RenderNode wallBackground = new RenderNode();
		wallBackground.IsUIComponent = true;
		wallBackground.Depth = 20;
		wallBackground.setTextureID(0, TextureStore.mapRightPanelBackground);
		wallBackground.setScale(128);
		wallBackground.setScaleY(_Renderer.mHeight / 2.0f);
		wallBackground.getPosition().x = 9 + 128;
		wallBackground.getPosition().y = _Renderer.mHeight / 2.0f;
		_RightPanel.addChild(wallBackground);	
		Scene.addNode(wallBackground, 2);
		
		FontRenderNode headerLabel = new FontRenderNode();
		headerLabel.setScale(8);
		headerLabel._Kerning = headerLabel.getScale() * 1.1f;
		headerLabel._Text = PromptManager.getPrompt("hyperspaceMenuHeaderLabel");
		headerLabel.getPosition().x = 25;
		headerLabel.getPosition().y = _Renderer.mHeight - 20;
		headerLabel.Depth = 30;
		headerLabel.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		headerLabel.IsUIComponent = true;
		_RightPanel.addChild(headerLabel);
		Scene.addNode(headerLabel, 1);
		
		_RightPanelSystemTitle = new FontRenderNode();
		_RightPanelSystemTitle.setScale(10);
		_RightPanelSystemTitle._Kerning = _RightPanelSystemTitle.getScale() * 1.1f;
		// Placeholder; selectSystemAtCoords replaces it, and the panel stays off screen until
		// then.
		_RightPanelSystemTitle._Text = "Soseyvala";
		_RightPanelSystemTitle.getPosition().x = 26;
		_RightPanelSystemTitle.getPosition().y = _Renderer.mHeight - 46;
		_RightPanelSystemTitle.Depth = 30;
		_RightPanelSystemTitle.setTextureID(0, TextureStore.font_lettergothicstd);
		_RightPanelSystemTitle.IsUIComponent = true;
		_RightPanel.addChild(_RightPanelSystemTitle);
		Scene.addNode(_RightPanelSystemTitle, 1);
		
		_RightPanelSystemFeatures = new FontRenderNode();
		_RightPanelSystemFeatures.setScale(8);
		_RightPanelSystemFeatures._Kerning = _RightPanelSystemFeatures.getScale() * 1.1f;
		_RightPanelSystemFeatures._Text = "";
		_RightPanelSystemFeatures.getPosition().x = 32;
		_RightPanelSystemFeatures.getPosition().y = _Renderer.mHeight - 46 - 28;
		_RightPanelSystemFeatures.Depth = 30;
		_RightPanelSystemFeatures.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_RightPanelSystemFeatures.IsUIComponent = true;
		_RightPanel.addChild(_RightPanelSystemFeatures);
		Scene.addNode(_RightPanelSystemFeatures, 1);
		
		_RightPanelFactionEmblem = new RenderNode();
		_RightPanelFactionEmblem.IsUIComponent = true;
		_RightPanelFactionEmblem.Depth = 30;
		_RightPanelFactionEmblem.setTextureID(0, TextureStore.faction_emblems[0]);
		_RightPanelFactionEmblem.setScale(32);
		_RightPanelFactionEmblem.getPosition().x = 192 + 32;
		_RightPanelFactionEmblem.getPosition().y = _Renderer.mHeight - 32;
		_RightPanel.addChild(_RightPanelFactionEmblem);
		Scene.addNode(_RightPanelFactionEmblem, 1);
		
		_RightPanelFactionLabel = new FontRenderNode();
		_RightPanelFactionLabel._CenterWidth = true;
		_RightPanelFactionLabel.setScale(8);
		_RightPanelFactionLabel._Kerning = _RightPanelFactionLabel.getScale() * 1.1f;
		_RightPanelFactionLabel._Text = "";
		_RightPanelFactionLabel.getPosition().x = 192 + 35;
		_RightPanelFactionLabel.getPosition().y = _Renderer.mHeight - 32 - 32;
		_RightPanelFactionLabel.Depth = 30;
		_RightPanelFactionLabel.setTextureID(0, TextureStore.font_lettergothicstd);
		_RightPanelFactionLabel.IsUIComponent = true;
		_RightPanel.addChild(_RightPanelFactionLabel);
		Scene.addNode(_RightPanelFactionLabel, 1);
		
		RenderNode tradesSectionLine = new RenderNode();
		tradesSectionLine.IsUIComponent = true;
		tradesSectionLine.Depth = 30;
		tradesSectionLine.setTextureID(0, TextureStore.mapLineGrey);
		tradesSectionLine.setScale(32);
		tradesSectionLine.setScaleY(128);
		tradesSectionLine.setRotation(90);
		tradesSectionLine.Alpha = 0.5f;
		tradesSectionLine.getPosition().x = 9 + 125;
		// The rows below are each placed relative to the one above. With mHeight 480 they fall at
		// 340 (trades line), 320, 294, 244 (mission line), 224, and then the first mission at 204.
		tradesSectionLine.getPosition().y = _Renderer.mHeight - 130 - 10;
		_RightPanel.addChild(tradesSectionLine);
		Scene.addNode(tradesSectionLine, 1);
		
		FontRenderNode tradesLabel = new FontRenderNode();
		tradesLabel.setScale(8);
		tradesLabel._Kerning = tradesLabel.getScale() * 1.1f;
		tradesLabel._Text = PromptManager.getPrompt("hyperspaceMenuTradesLabel");
		tradesLabel.getPosition().x = 25;
		tradesLabel.getPosition().y = tradesSectionLine.getPosition().y - 20;
		tradesLabel.Depth = 30;
		tradesLabel.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		tradesLabel.IsUIComponent = true;
		_RightPanel.addChild(tradesLabel);
		Scene.addNode(tradesLabel, 1);
		
		_RightPanelTradesText = new FontRenderNode();
		_RightPanelTradesText.setScale(8);
		_RightPanelTradesText._AutoNewLineOnSpace = true;
		_RightPanelTradesText._Width = 210;
		_RightPanelTradesText._Kerning = _RightPanelTradesText.getScale() * 1.1f;
		_RightPanelTradesText._Text = "";
		_RightPanelTradesText.getPosition().x = 25;
		_RightPanelTradesText.getPosition().y = tradesLabel.getPosition().y - 26;
		_RightPanelTradesText.Depth = 30;
		_RightPanelTradesText.setTextureID(0, TextureStore.font_lettergothicstd);
		_RightPanelTradesText.IsUIComponent = true;
		_RightPanel.addChild(_RightPanelTradesText);
		Scene.addNode(_RightPanelTradesText, 1);
		
		RenderNode missionSectionLine = new RenderNode();
		missionSectionLine.IsUIComponent = true;
		missionSectionLine.Depth = 30;
		missionSectionLine.setTextureID(0, TextureStore.mapLineGrey);
		missionSectionLine.setScale(32);
		missionSectionLine.setScaleY(128);
		missionSectionLine.setRotation(90);
		missionSectionLine.Alpha = 0.5f;
		missionSectionLine.getPosition().x = 9 + 125;
		missionSectionLine.getPosition().y = _RightPanelTradesText.getPosition().y - 50;
		_RightPanel.addChild(missionSectionLine);
		Scene.addNode(missionSectionLine, 1);
		
		FontRenderNode missionLabel = new FontRenderNode();
		missionLabel.setScale(8);
		missionLabel._Kerning = missionLabel.getScale() * 1.1f;
		missionLabel._Text = PromptManager.getPrompt("hyperspaceMenuMissionsLabel");
		missionLabel.getPosition().x = 25;
		missionLabel.getPosition().y = missionSectionLine.getPosition().y - 20;
		missionLabel.Depth = 30;
		missionLabel.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		missionLabel.IsUIComponent = true;
		_RightPanel.addChild(missionLabel);
		Scene.addNode(missionLabel, 1);
		
		// Each listed mission lowers starty by 20 plus its estimated wrapped height. Once starty
		// reaches 110 or less, a "..." line is added and the list stops, keeping it above the jump
		// button area.
		int starty = (int)(missionLabel.getPosition().y - 20);
		
		for (int i = 0; i < _ParentState._Missions.size(); i++)
		{
			if (_ParentState._Missions.get(i).HiddenFromMenu == false && _ParentState.CurrentState.SoleMission.length() == 0
				|| _ParentState.CurrentState.SoleMission.equals("" + _ParentState._Missions.get(i).getModel().PKID))
			{
				FontRenderNode mission = new FontRenderNode();
				mission.setScale(6);
				mission._Kerning = mission.getScale() * 1.1f;
				mission._NewLineIndent = mission._Kerning * 2;
				mission._Text = "- " + _ParentState._Missions.get(i).Title;
				mission._AutoNewLineOnSpace = true;
				mission._Width = 220;
				mission.getPosition().x = 25;
				mission.getPosition().y = starty;
				mission.Depth = 30;
				mission.setTextureID(0, TextureStore.font_lettergothicstd);
				mission.IsUIComponent = true;
				_RightPanel.addChild(mission);
				Scene.addNode(mission, 1);
				
				starty -= (20 + mission.findEstimatedHeight(_Renderer));
				if (starty <= 110)
				{
					FontRenderNode mission1 = new FontRenderNode();
					mission1.setScale(6);
					mission1._Kerning = mission1.getScale() * 1.1f;
					mission1._Text = "...";
					mission1._AutoNewLineOnSpace = true;
					mission1.getPosition().x = 25;
					mission1.getPosition().y = starty;
					mission1.Depth = 30;
					mission1.setTextureID(0, TextureStore.font_lettergothicstd);
					mission1.IsUIComponent = true;
					_RightPanel.addChild(mission1);
					Scene.addNode(mission1, 1);
					
					break;
				}
			}
		}
		
		// _GoButton is static and created only once. It is hidden on every build, and its position
		// of (128, 0) in panel space puts it at the panel's bottom centre.
		if (_GoButton == null)
		{
			_GoButton = new RenderNode();
			_GoButton.setTextureID(0, TextureStore.uiButtonFTL);
			_GoButton.IsUIComponent = true;
			_GoButton.setScale(64);
			_GoButton.setPosition(new PointF(128, 0));			
		}
		_GoButton.Visible = false;
		_RightPanel.addChild(_GoButton);
		Scene.addNode(_GoButton, 1);	
	}

	private void setSelectedSystemFaction(SolarSystem s)
	{
		// An id outside the emblem array falls back to 0, and an id of 10 or more falls back to 0
		// for the labels. For example, a faction PKID of 3, if within the emblem array, shows
		// emblem 3 and the label "You".
		int factionId = s.Faction.PKID;
		if (s.Faction.PKID >= TextureStore.faction_emblems.length) factionId = 0;
		
		_RightPanelFactionEmblem.setTextureID(0, TextureStore.faction_emblems[factionId]);
		
		String[] labels = new String[] {"-", "SS", "Rep", "You", "-", "Inh", "SS", "-", "-", "Inh"};	
		if (factionId >= labels.length) factionId = 0;
		
		_RightPanelFactionLabel._Text = labels[factionId];		
	}
		
	/**
	 * Returns "" when Planets is null or empty. Otherwise one shipyard line comes first if any
	 * planet has a non-empty Shipyard, then the refit and commerce lines if any planet has a
	 * non-empty Commerce. With both present the result is "- Shipyard\n- Refit\n- Commerce".
	 */
	private String buildSystemFeaturesText(SolarSystem system)
	{
		boolean shipyard = false;
		boolean commerce = false;
		
		if (system.Planets == null || system.Planets.length == 0) return "";
		
		for (int i = 0; i < system.Planets.length; i++)
		{
			if (system.Planets[i].Commerce != null && system.Planets[i].Commerce.length() > 0) commerce = true;
			if (system.Planets[i].Shipyard != null && system.Planets[i].Shipyard.length() > 0) shipyard = true;
		}
		
		String s = "";
		if (shipyard) 
			s += "- Shipyard\n";
	
		if (commerce)
			s += "- Refit\n- Commerce";
		
		return s;	
	}
}
