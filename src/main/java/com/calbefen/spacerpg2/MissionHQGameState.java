/*
 * Runs the mission headquarters screen for one planet. It builds a pannable galactic map in its
 * own scene, which is chained in front of the screen's base scene. Missions are generated once per
 * planet and cached in the parent galactic state. Each mission gets an icon on its target system,
 * and the player can cycle through them, read the details and accept one if there is cargo space.
 * Touch handling only records taps, drags and a deferred selection flag, while update() eases the
 * map towards the selected system. init() must run first, because every handler dereferences the
 * nodes it creates.
 */
package com.calbefen.spacerpg2;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.AttackMission;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectSmugglerMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.IndirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Planet;
import com.calbefen.spacerpg2.models.SolarSystem;

import java.util.ArrayList;
import java.util.Random;

public class MissionHQGameState extends TabBarBaseGameState {

	private RenderNode _Background;

	/**
	 * Invisible parent of every map element. Moving its position pans all of them together;
	 * dragging, the per-frame easing and the initial centring all write to it.
	 */
	private RenderNode _MapParent;
	private RenderNode _CurrentSystemArrow;

	/**
	 * Touch-down point, scaled to game pixels, with y still measured from the top of the screen as
	 * MotionEvent reports it.
	 */
	private float _StartX, _StartY;

	/**
	 * Map offset captured at touch-down, so a drag sets the offset as start plus finger delta
	 * instead of accumulating per move event.
	 */
	private float _MapStartX, _MapStartY;

	/**
	 * Set once a move passes the drag threshold; it stops the following ACTION_UP from being
	 * treated as a button tap.
	 */
	private boolean _Dragging;

	private boolean readyForEvents;

	private long _DragStartTime;

	private int _NumSystemsDiscovered;

	private RenderNode _NextButton;
	private RenderNode _PrevButton;
	private RenderNode _DetailSection;
	private RenderNode _AcceptButton;
	private RenderNode HireButton;
	private FontRenderNode _DetailSectionTitle;
	private FontRenderNode _DetailSectionDescription;
	private FontRenderNode _DetailSectionNoSpace;
	/**
	 * Index into both _MissionIcons and this planet's mission array, or -1 when no visible mission
	 * remains.
	 */
	public int _SelectedMissionIndex;
	/**
	 * One icon per mission, parallel to the planet's entry in MissionsForPlanetInSystem; an icon's
	 * Visible flag doubles as "still available".
	 */
	private RenderNode[] _MissionIcons;
	private RenderNode _SelectedIndicator;
	/**
	 * Map node the easing in update() moves towards. AreWeThereYet is cleared whenever a new
	 * target is set and becomes true once the map is within range.
	 */
	private MapNode _SelectedMapNode;
	private boolean AreWeThereYet;
	/**
	 * Set by the next/prev taps so that selectMission() runs on the next update() instead of
	 * inside the touch handler.
	 */
	private boolean updateTime = false;
	/**
	 * Position of this planet in the parent's planet list; it picks the row of
	 * MissionsForPlanetInSystem used everywhere below.
	 */
	private int _PlanetNumber;

	/**
	 * Keeps the scene created by the base class. Scene is replaced by mapScene at the end of
	 * init(), so later additions meant for the base scene go through this reference.
	 */
	RenderScene originalScene;
	RenderScene mapScene;

	public MissionHQGameState(GameRenderer r, GalacticGameState parent,
			Planet p, OnPlanetGameState OPS) {
		super(r, parent, p, OPS);
		this.TabItemSelected = 0;
	}

	@Override
	public void init() {
		super.init();

		// The map scene must exist before buildMap() and buildMissionStuff(), which add their
		// nodes to it directly.
		mapScene = new RenderScene();
		originalScene = Scene;

		// buildMap() has to run before buildMissionStuff(), because it creates _MapParent and
		// _SelectedIndicator, both of which the mission code uses.
		buildMap();

		_DetailSection = new RenderNode();
		_DetailSection.setTextureID(0, TextureStore.uiPopupSmall);
		_DetailSection.setScale(256.0f);
		// The detail panel sits 46 pixels right of the screen centre. The buttons and text nodes
		// below are all placed relative to this same x.
		_DetailSection.getPosition().x = (_Renderer.mWidth / 2.0f) + 46.0f;
		_DetailSection.getPosition().y = 96.0f;
		_DetailSection.Depth = 2480;
		_DetailSection.IsUIComponent = true;
		Scene.addNode(_DetailSection, 2);

		_NextButton = new RenderNode();
		_NextButton.setTextureID(0, TextureStore.uiButtonNext);
		_NextButton.setScale(64.0f);
		_NextButton.getPosition().x = (_Renderer.mWidth / 2.0f) + 46.0f + 270;
		_NextButton.getPosition().y = 96.0f;
		_NextButton.Depth = 2480;
		_NextButton.IsUIComponent = true;
		Scene.addNode(_NextButton, 2);

		_PrevButton = new RenderNode();
		_PrevButton.setTextureID(0, TextureStore.uiButtonNext);
		_PrevButton.setScale(64.0f);
		// A negative x scale mirrors the "next" texture, so the previous button reuses it as a
		// left-pointing arrow 270 pixels left of the panel.
		_PrevButton.setScaleX(-64.0f);
		_PrevButton.getPosition().x = (_Renderer.mWidth / 2.0f) + 46.0f - 270;
		_PrevButton.getPosition().y = 96.0f;
		_PrevButton.Depth = 2480;
		_PrevButton.IsUIComponent = true;
		Scene.addNode(_PrevButton, 2);

		_AcceptButton = new RenderNode();
		_AcceptButton.setTextureID(0, TextureStore.uiButtonAtlas3);
		_AcceptButton.setScaleX(128.0f);
		_AcceptButton.setScaleY(32.0f);
		_AcceptButton.getPosition().x = (_Renderer.mWidth / 2.0f) + 46.0f;
		_AcceptButton.getPosition().y = 40.0f;
		_AcceptButton.Depth = 2500;
		_AcceptButton.Visible = false;
		_AcceptButton.IsUIComponent = true;
		// Maps the button onto the top quarter (v from 0 to 0.25) of the button atlas.
		_AcceptButton.resetTextureCoordinates(new float[] { 0.0f, 0.0f, 0.0f,
				0.25f, 1.0f, 0.25f, 1.0f, 0.0f });
		Scene.addNode(_AcceptButton, 1);

		_DetailSectionTitle = new FontRenderNode();
		_DetailSectionTitle.setScale(7.0f);
		_DetailSectionTitle._Kerning = _DetailSectionTitle.getScale() * 1.2f;
		_DetailSectionTitle._Text = "";
		_DetailSectionTitle.getPosition().x = _DetailSection.getPosition().x - 190;
		_DetailSectionTitle.getPosition().y = _DetailSection.getPosition().y + 65;
		// Text wraps at 395 pixels on spaces. The title, description and no-space message all
		// share this width and the x 190 left of the panel centre.
		_DetailSectionTitle._Width = 256 + 139;
		_DetailSectionTitle._AutoNewLineOnSpace = true;
		_DetailSectionTitle.Depth = 2500;
		_DetailSectionTitle
				.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailSectionTitle.IsUIComponent = true;
		Scene.addNode(_DetailSectionTitle, 1);

		_DetailSectionDescription = new FontRenderNode();
		_DetailSectionDescription.setScale(7.0f);
		_DetailSectionDescription._Kerning = _DetailSectionDescription
				.getScale() * 1.2f;
		_DetailSectionDescription._Text = "";
		_DetailSectionDescription.getPosition().x = _DetailSection
				.getPosition().x - 190;
		_DetailSectionDescription.getPosition().y = _DetailSection
				.getPosition().y + 35;
		_DetailSectionDescription._Width = 256 + 139;
		_DetailSectionDescription._AutoNewLineOnSpace = true;
		_DetailSectionDescription.Depth = 2500;
		_DetailSectionDescription.setTextureID(0,
				TextureStore.font_lettergothicstd_grey);
		_DetailSectionDescription.IsUIComponent = true;
		Scene.addNode(_DetailSectionDescription, 1);

		_DetailSectionNoSpace = new FontRenderNode();
		_DetailSectionNoSpace.setScale(7.0f);
		_DetailSectionNoSpace._Kerning = _DetailSectionNoSpace.getScale() * 1.2f;
		// Hidden until selectMission() finds the mission needs more space than the player has; it
		// then replaces the accept button.
		_DetailSectionNoSpace._Text = "You do not have enough space left!";
		_DetailSectionNoSpace.getPosition().x = _DetailSection.getPosition().x - 190;
		_DetailSectionNoSpace.getPosition().y = _DetailSection.getPosition().y - 60;
		_DetailSectionNoSpace._Width = 256 + 139;
		_DetailSectionNoSpace._AutoNewLineOnSpace = true;
		_DetailSectionNoSpace.Depth = 2500;
		_DetailSectionNoSpace.setTextureID(0, TextureStore.font_lettergothicstd_red);
		_DetailSectionNoSpace.IsUIComponent = true;
		_DetailSectionNoSpace.Visible = false;
		Scene.addNode(_DetailSectionNoSpace, 1);

		HireButton = new RenderNode();
		HireButton.setTextureID(0, TextureStore.uiButtonHire);
		HireButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		HireButton.setScale(64);
		// With y measured upwards (see realY in doTouch), this places the hire button 80 pixels
		// from the right edge and 72 below the top.
		HireButton.setPosition(new PointF(_Renderer.mWidth - 80,
				_Renderer.mHeight - 72.0f));
		HireButton.IsUIComponent = true;
		HireButton.Depth = 3000;
		HireButton.Visible = true;
		Scene.addNode(HireButton, 1);
		
		// For faction PKID 4 the hire button is hidden, and buildMissionStuff() also generates
		// zero missions for the same faction.
		if(_ParentState.SolarSystem.Faction.PKID == 4)
			HireButton.Visible = false;

		// Must come after all detail nodes exist, because it ends in hideOrShowStuff() and
		// selectMission(), which write to them.
		buildMissionStuff(mapScene);

		readyForEvents = true;

		// Chain the map scene in front of the main scene so the map renders on top
		//
		mapScene.Chain = Scene;
		// From here on, Scene refers to the map scene, with the original scene reached through the
		// chain and through originalScene.
		Scene = mapScene;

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
	public void update(long timeSinceLastUpdate) {
		super.update(timeSinceLastUpdate);

		// Consumes the flag set by the next/prev buttons, so the selection change happens once, on
		// the frame after the tap.
		if (updateTime){
			updateTime = false;
			selectMission();
		}
		
		// Ease the map towards the selected system
		//
		if (_SelectedMapNode != null && !AreWeThereYet) {

			PointF pos = _SelectedMapNode.Node.getPosition();

			// The target offset places the selected system at (width/2 + 50, height/2 + 50), the
			// same formula buildMap() uses to centre on the current system.
			float headX = -(pos.x - ((_Renderer.mWidth / 2.0f) + 50.0f));
			float headY = -(pos.y - _Renderer.mHeight / 2.0f - 50.0f);

			float dx = _MapParent.getPosition().x - headX;
			float dy = _MapParent.getPosition().y - headY;

			// This is the squared distance, so the threshold of 10 means roughly 3.2 pixels of
			// remaining travel.
			float dist = (dx * dx) + (dy * dy);

			// Each frame halves the remaining gap: a 100-pixel x gap becomes 50, 25, 12.5 and so
			// on, until the squared distance drops to 10 or below and AreWeThereYet stops the
			// easing.
			if (dist > 10) {
				_MapParent.getPosition().x -= (dx / 2.0f);
				_MapParent.getPosition().y -= (dy / 2.0f);
			}

			else {
				AreWeThereYet = true;
			}

		}

	}

	@Override
	public boolean doTouch(MotionEvent ev, float xscale, float yscale) {

		// Anything the tab bar base class handles is not seen by the map or the buttons below.
		boolean handled = super.doTouch(ev, xscale, yscale);

		if (!handled) {

			switch (ev.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_DOWN:
				// Raw touch coordinates are scaled into the renderer's pixel space, matching the
				// node positions used in the hit tests.
				_StartX = ev.getX() * xscale;
				_StartY = ev.getY() * yscale;
				_MapStartX = this._MapParent.getPosition().x;
				_MapStartY = this._MapParent.getPosition().y;
				_DragStartTime = System.currentTimeMillis();
				break;

			case MotionEvent.ACTION_MOVE:

				// Touches that start within the leftmost 128 pixels never pan the map.
				if (_StartX > 128) {
					float dx = (ev.getX() * xscale) - _StartX;
					float dy = (ev.getY() * yscale) - _StartY;

					float dist = (dx * dx) + (dy * dy);

					// A squared distance above 25 means the finger moved more than 5 pixels, which
					// separates a drag from a tap.
					if (dist > 25) {
						_Dragging = true;
						_MapParent.getPosition().x = _MapStartX + dx;
						// Screen y grows downwards while map y grows upwards, so the vertical
						// delta is subtracted.
						_MapParent.getPosition().y = _MapStartY - dy;
					}
				}

				break;

			case MotionEvent.ACTION_UP:
				// The button hit tests run only for taps. A drag that ended here is cleared at the
				// bottom of the case.
				if (!_Dragging) {

					// Converts the touch y into the renderer's upward y, so it can be compared
					// with node positions.
					float realY = _Renderer.mHeight - _StartY;

					// RenderNode to check for touches
					//
					if (HireButton.Visible == true) {
						// The hire hit box is asymmetric: 70 pixels to the left of the button
						// centre, 60 to the right, and 68 above and below.
						if ((HireButton.getPosition().x + 60) > _StartX
								&& (HireButton.getPosition().x - 70) < _StartX
								&& (HireButton.getPosition().y + 68) > realY
								&& (HireButton.getPosition().y - 68) < realY) {

							// Moves the stored start far off screen, so a stray move event before
							// the next touch-down fails the x > 128 drag check.
							_StartX = -500;
							_StartY = -500;

							HireMercenariesGameState HireMercs = new HireMercenariesGameState(_Renderer,
									_ParentState, _Planet,
									_PlanetState);
							_Renderer._Game
									.pushCurrentState(HireMercs);

							// Leaves the switch at once, so no other button reacts to the same
							// tap. _Dragging is already false on this path.
							break;
						}
					}
					
					if (_NextButton.Visible == true) {
						if ((_NextButton.getPosition().x + 40) > _StartX
								&& (_NextButton.getPosition().x - 40) < _StartX
								&& (_NextButton.getPosition().y + 60) > realY
								&& (_NextButton.getPosition().y - 60) < realY) {

							// Steps forward with wrap-around until it lands on a visible icon. For
							// example, with icons 0 to 3 where 2 is hidden and the index is 1, it
							// moves to 3. The buttons are hidden once one or fewer missions remain
							// visible.
							do {
								_SelectedMissionIndex++;

								if (_SelectedMissionIndex >= _MissionIcons.length)
									_SelectedMissionIndex = 0;

							} while (!(_MissionIcons[_SelectedMissionIndex].Visible == true));

							// The actual selection is deferred to update(). See updateTime.
							updateTime = true;
						}
					}

					if (_PrevButton.Visible == true) {
						if ((_PrevButton.getPosition().x + 40) > _StartX
								&& (_PrevButton.getPosition().x - 40) < _StartX
								&& (_PrevButton.getPosition().y + 60) > realY
								&& (_PrevButton.getPosition().y - 60) < realY) {

							// Same search as the next button but backwards: from index 0 it wraps
							// to the last icon and keeps stepping down past hidden ones.
							do {
								_SelectedMissionIndex--;

								if (_SelectedMissionIndex < 0)
									_SelectedMissionIndex = _MissionIcons.length - 1;

							} while (!(_MissionIcons[_SelectedMissionIndex].Visible == true));

							updateTime = true;
						}
					}

					if (_AcceptButton.Visible == true) {
						if ((_AcceptButton.getPosition().x + 80) > _StartX
								&& (_AcceptButton.getPosition().x - 80) < _StartX
								&& (_AcceptButton.getPosition().y + 30) > realY
								&& (_AcceptButton.getPosition().y - 30) < realY) {
							//
							// Add mission to mission list.
							// Hide icon on map.

							_ParentState
									.addMission(_ParentState.MissionsForPlanetInSystem[_PlanetNumber][_SelectedMissionIndex]);

							_MissionIcons[_SelectedMissionIndex].Visible = false;

							// Recounts the visible icons and picks the first visible one as the
							// new selection, or -1 if none is left. This is the same pass that
							// ends buildMissionStuff().
							int numMissions = _MissionIcons.length;

							_SelectedMissionIndex = -1;

							for (int i = 0; i < _MissionIcons.length; i++) {
								if (_MissionIcons[i].Visible == false) {
									numMissions--;
									continue;
								}
								if (_SelectedMissionIndex == -1)
									_SelectedMissionIndex = i;
							}

							hideOrShowStuff(numMissions);
						}
					}

				}
				// Every ACTION_UP ends the gesture, so the next touch starts out as a potential
				// tap.
				_Dragging = false;

				break;
			}
		}

		// The event is always reported as consumed, whether or not anything reacted to it.
		return true;
	}

	private void buildMap() {

		// The parent state's galactic map nodes go into this screen's scene; the loop below also
		// parents them under _MapParent so they pan together.
		_ParentState.addMapToScene(mapScene);

		_MapParent = new RenderNode();
		_MapParent.overwritePosition(new PointF(0, 0));
		_MapParent.Visible = false;

		_NumSystemsDiscovered = 0;

		boolean addAsteroids1 = false;
		boolean addAsteroids2 = false;
		boolean addAsteroids3 = false;
		
		// Attach the systems and their pathways to the map parent,
		// and work out which asteroid fields to show
		//
		for (int i = 0; i < _ParentState.MapInformation.length; i++) {

			// Counts how many system nodes are currently visible on the map.
			if (_ParentState.MapInformation[i].Node.Visible)
				_NumSystemsDiscovered++;

			_MapParent.addChild(_ParentState.MapInformation[i].Node);

			_MapParent.addChild(_ParentState.MapInformation[i].Text);

			for (int j = 0; j < _ParentState.MapInformation[i].Pathways.size(); j++) {
				MapNode.MapPath mp = _ParentState.MapInformation[i].Pathways
						.get(j);

				// Pathways flagged as duplicates are skipped, so each path node is attached only
				// once even when two systems list it.
				if (mp.Duplicate)
					continue;

				_MapParent.addChild(mp.Node);
			}
			
			// Each asteroid field is shown once any system in its listed group of PKIDs has been
			// discovered.
			if((_ParentState.MapInformation[i].System.PKID == 19 ||
                _ParentState.MapInformation[i].System.PKID == 22 ||
                _ParentState.MapInformation[i].System.PKID == 23 ||
                _ParentState.MapInformation[i].System.PKID == 18 ||
                _ParentState.MapInformation[i].System.PKID == 16 ||
                _ParentState.MapInformation[i].System.PKID == 38) && _ParentState.MapInformation[i].System.Discovered)
                    addAsteroids1 = true;
            
            if((_ParentState.MapInformation[i].System.PKID == 10 ||
                _ParentState.MapInformation[i].System.PKID == 8 ||
                _ParentState.MapInformation[i].System.PKID == 29 ||
                _ParentState.MapInformation[i].System.PKID == 65 ||
                _ParentState.MapInformation[i].System.PKID == 66 ||
                _ParentState.MapInformation[i].System.PKID == 67 ||
                _ParentState.MapInformation[i].System.PKID == 28 ||
                _ParentState.MapInformation[i].System.PKID == 64) && _ParentState.MapInformation[i].System.Discovered)
                    addAsteroids2 = true;
            
            if((_ParentState.MapInformation[i].System.PKID == 117 ||
                _ParentState.MapInformation[i].System.PKID == 118 ||
                _ParentState.MapInformation[i].System.PKID == 119 ||
                _ParentState.MapInformation[i].System.PKID == 112 ||
                _ParentState.MapInformation[i].System.PKID == 109 ||
                _ParentState.MapInformation[i].System.PKID == 116) && _ParentState.MapInformation[i].System.Discovered)
                    addAsteroids3 = true;
		}
		
		// Asteroid nodes are children of _MapParent, so they pan with the map, and they are also
		// added to the scene to be drawn. Their positions are map coordinates.
		if(addAsteroids1){
		
		    	RenderNode asteroids = new RenderNode();
                asteroids.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
                asteroids.setScale(80);
                asteroids.setPosition(new PointF(410,40));
                asteroids.setTextureID(0, TextureStore.mapAsteroids);
                asteroids.IsUIComponent = true;
                asteroids.Visible = true;
                asteroids.Depth = -800f;
                _MapParent.addChild(asteroids);
                mapScene.addNode(asteroids, 5);
                
                RenderNode asteroids1 = new RenderNode();
                asteroids1.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
                asteroids1.setScale(80);
                asteroids1.setPosition(new PointF(320,10));
                asteroids1.setTextureID(0, TextureStore.mapAsteroids);
                asteroids1.IsUIComponent = true;
                asteroids1.Visible = true;
                asteroids1.Depth = -800f;
                _MapParent.addChild(asteroids1);
                mapScene.addNode(asteroids1, 5);
		}
		
		if(addAsteroids2){
		
		        RenderNode asteroids = new RenderNode();
                asteroids.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
                asteroids.setScale(80);
                asteroids.setPosition(new PointF(10,510));
                asteroids.setTextureID(0, TextureStore.mapAsteroids);
                asteroids.IsUIComponent = true;
                asteroids.Visible = true;
                asteroids.Depth = -800f;
                _MapParent.addChild(asteroids);
                mapScene.addNode(asteroids, 5);
                
                
                RenderNode asteroids1 = new RenderNode();
                asteroids1.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
                asteroids1.setScale(80);
                asteroids1.setPosition(new PointF(-15,450));
                asteroids1.setTextureID(0, TextureStore.mapAsteroids);
                asteroids1.IsUIComponent = true;
                asteroids1.setRotation(-90);
                asteroids1.Visible = true;
                asteroids1.Depth = -800f;
                _MapParent.addChild(asteroids1);
                mapScene.addNode(asteroids1, 5);
                
                RenderNode asteroids2 = new RenderNode();
                asteroids2.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
                asteroids2.setScale(80);
                asteroids2.setPosition(new PointF(-50,380));
                asteroids2.setTextureID(0, TextureStore.mapAsteroids);
                asteroids2.IsUIComponent = true;
                asteroids2.setRotation(150);
                asteroids2.Visible = true;
                asteroids2.Depth = -800f;
                _MapParent.addChild(asteroids2);
                mapScene.addNode(asteroids2, 5);
                
                RenderNode asteroids3 = new RenderNode();
                asteroids3.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
                asteroids3.setScale(80);
                asteroids3.setPosition(new PointF(-90,310));
                asteroids3.setTextureID(0, TextureStore.mapAsteroids);
                asteroids3.IsUIComponent = true;
                asteroids3.setRotation(-40);
                asteroids3.Visible = true;
                asteroids3.Depth = -800f;
                _MapParent.addChild(asteroids3);
                mapScene.addNode(asteroids3, 5);

		}
		
	    if(addAsteroids3){
            
                RenderNode asteroids = new RenderNode();
                asteroids.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
                asteroids.setScale(80);
                asteroids.setPosition(new PointF(-440,40));
                asteroids.setTextureID(0, TextureStore.mapAsteroids);
                asteroids.IsUIComponent = true;
                asteroids.Visible = true;
                asteroids.Depth = -800f;
                _MapParent.addChild(asteroids);
                mapScene.addNode(asteroids, 5);
                
                RenderNode asteroids1 = new RenderNode();
                asteroids1.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
                asteroids1.setScale(80);
                asteroids1.setPosition(new PointF(-520,10));
                asteroids1.setTextureID(0, TextureStore.mapAsteroids);
                asteroids1.IsUIComponent = true;
                asteroids1.setRotation(-150);
                asteroids1.Visible = true;
                asteroids1.Depth = -800f;
                _MapParent.addChild(asteroids1);
                mapScene.addNode(asteroids1, 5);
                
                RenderNode asteroids2 = new RenderNode();
                asteroids2.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
                asteroids2.setScale(80);
                asteroids2.setPosition(new PointF(-440,-50));
                asteroids2.setRotation(90);
                asteroids2.setTextureID(0, TextureStore.mapAsteroids);
                asteroids2.IsUIComponent = true;
                asteroids2.Visible = true;
                asteroids2.Depth = -800f;
                _MapParent.addChild(asteroids2);
                mapScene.addNode(asteroids2, 5);
            
        }

		// Add background
		//
		if (_Background == null) {
			_Background = new RenderNode();
			// The grid is five screen-widths wide, so it still covers the view while the map is
			// panned.
			_Background.setScale(_ParentState._Renderer.mWidth * 5);
			_Background.setPosition(new PointF(_ParentState._Renderer.mWidth / 2.0f,
					_ParentState._Renderer.mHeight / 2.0f));
			_Background.Depth = -990.0f;
			_Background.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
			_Background.IsUIComponent = true;
			_Background.setTextureID(0, TextureStore.uiGridBackgroundBlack);
			_Background.Visible = true;
			_Background.Alpha = 0.6f;

			// The grid texture repeats once per 128 rendered pixels across ten screen widths. For
			// a width of 800, texRatio is 8000 / 128 = 62.5 repeats along each axis.
			float pxgrid = 128.0f;
			float renderedPxGrid = _ParentState._Renderer.mWidth * 10;
			float texRatio = renderedPxGrid / pxgrid;

			float backgroundTextureCoords[] = { 0.0f, 0, 0.0f, texRatio,
					texRatio, texRatio, texRatio, 0.0f };

			_Background.resetTextureCoordinates(backgroundTextureCoords);
		}

		_MapParent.addChild(_Background);
		mapScene.addNode(_Background, 6);

		// And now the background from the galactic map screen itself.
		//
		RenderNode background = new RenderNode();
		// Uses half the larger screen dimension, but never less than 512. For example, 1280x720
		// gives 640, while 800x480 gives 400, which is raised to 512.
		float bgWidth = (_Renderer.mWidth > _Renderer.mHeight) ? _Renderer.mWidth / 2.0f : _Renderer.mHeight / 2.0f;
		background.setScale(bgWidth < 512f ? 512f : bgWidth);
		background.setPosition(new PointF(_Renderer.mWidth / 2.0f,
				_Renderer.mHeight / 2.0f));
		background.Alpha = 0.4f;
		background.Depth = -1000.0f;
		background.IsUIComponent = true;
		background.setTextureID(0, _ParentState._Background.getTextureID(0));
		mapScene.addNode(background, 7);

		// Current system arrow display
		//
		if (_CurrentSystemArrow == null) {
			_CurrentSystemArrow = new RenderNode();
			_CurrentSystemArrow.setTextureID(0, TextureStore.mapCurrentArrow);
			_CurrentSystemArrow.IsUIComponent = true;
			_CurrentSystemArrow.setScale(32);
			_CurrentSystemArrow.Visible = true;
		}

		_MapParent.addChild(_CurrentSystemArrow);

		// Move the current system map icon
		//
		_CurrentSystemArrow
				.setPosition(_ParentState.MapInformation[_ParentState.CurrentState.SolarSystemId - 1].Node
						.getPosition());

		// Places the arrow 25 pixels below the current system node and 1 pixel to its left.
		_CurrentSystemArrow.getPosition().y -= 25;
		_CurrentSystemArrow.getPosition().x -= 1;

		mapScene.addNode(_CurrentSystemArrow, 3);

		// Alpha nodes for display purposes
		//
		RenderNode background1 = new RenderNode();
		background1.setScale(_ParentState._Renderer.mWidth);
		background1.setPosition(new PointF(_ParentState._Renderer.mWidth / 2.0f,
				_ParentState._Renderer.mHeight / 2.0f));
		background1.Depth = 100.0f;
		background1.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		background1.IsUIComponent = true;
		background1.setTextureID(0, TextureStore.black);
		background1.Visible = true;
		background1.Alpha = 0.2f;
		mapScene.addNode(background1, 2);

		// Add system selected indicator
		//
		_SelectedIndicator = new RenderNode();
		_SelectedIndicator.setTextureID(0, TextureStore.targetLock);
		_SelectedIndicator.setScale(80);
		_SelectedIndicator.setScaleX(80);
		_SelectedIndicator.getPosition().x = (_Renderer.mWidth / 2.0f) + 46.0f - 270.0f;
		_SelectedIndicator.getPosition().y = 96f;
		_SelectedIndicator.Depth = 2400;
		_SelectedIndicator.IsUIComponent = true;
		_SelectedIndicator.Visible = false;
		_MapParent.addChild(_SelectedIndicator);
		mapScene.addNode(_SelectedIndicator, 3);

		// Centres the current system at (width/2 + 50, height/2 + 50). With an 800x480 screen and
		// the system at (600, 300), the offset becomes (-150, -10).
		PointF pos = _ParentState.MapInformation[_ParentState.CurrentState.SolarSystemId - 1].Node
				.getPosition();

		float dx = pos.x - ((_Renderer.mWidth / 2.0f) + 50.0f);
		float dy = pos.y - _Renderer.mHeight / 2.0f - 50.0f;

		_MapParent.getPosition().x = -dx;
		_MapParent.getPosition().y = -dy;

	}

	private void buildMissionStuff(RenderScene mapScene) {

		// Walks the parent's planet list until it finds this screen's planet, matching on PKID.
		// The planet must be in that list, otherwise the index runs past the end.
		_PlanetNumber = 0;

		for (RenderNode r : _ParentState._Planets) {

			if (_ParentState._PlanetMap.get(r).PKID == _Planet.PKID)
				break;

			_PlanetNumber++;

		}

		// Missions are generated only the first time a planet's HQ is opened. Later visits reuse
		// the cached array, with accepted missions hidden.
		if (_ParentState.MissionsForPlanetInSystem[_PlanetNumber] == null) {

			if (_ParentState.MapInformation == null)
				_ParentState.generateMapInformation();

			ArrayList<SolarSystem> systems = new ArrayList<SolarSystem>();

			// Candidate targets are systems other than the current one, belonging to the current
			// system's faction, with at least one planet.
			for (int i = 0; i < _ParentState.MapInformation.length; i++) {

				if (_ParentState.MapInformation[i].System.PKID == _ParentState.CurrentState.SolarSystemId)
					continue;

				if (_ParentState.MapInformation[i].System.Faction.PKID != _ParentState.SolarSystem.Faction.PKID)
					continue;

				if (_ParentState.MapInformation[i].System.Planets == null
						|| _ParentState.MapInformation[i].System.Planets.length <= 0)
					continue;

				systems.add(_ParentState.MapInformation[i].System);

			}

			// Between 0 and 4 missions are generated. The count is forced to 0 when there are two
			// or fewer candidate systems, so GenerateMission() never picks from an empty list.
			int num = GalacticGameState.Random.nextInt(5);

			if (systems.size() <= 2)
				num = 0;
			
			if(_ParentState.SolarSystem.Faction.PKID == 4)
				num = 0;

			// Stored in the parent state, so the list survives leaving and re-entering this
			// screen.
			_ParentState.MissionsForPlanetInSystem[_PlanetNumber] = new MissionBase[num];

			for (int i = 0; i < num; i++)
				_ParentState.MissionsForPlanetInSystem[_PlanetNumber][i] = GenerateMission(systems);

		}

		_MissionIcons = new RenderNode[_ParentState.MissionsForPlanetInSystem[_PlanetNumber].length];

		for (int i = 0; i < _MissionIcons.length; i++) {

			// Each icon starts on its mission's target system node, using the same id - 1 indexing
			// as MapInformation elsewhere.
			MapNode node = _ParentState.MapInformation[_ParentState.MissionsForPlanetInSystem[_PlanetNumber][i].TargetSystemId - 1];

			_MissionIcons[i] = new RenderNode();
			_MissionIcons[i].setTextureID(0, TextureStore.mission_type_atlas);
			_MissionIcons[i].setScale(32.0f);
			_MissionIcons[i].IsUIComponent = true;
			_MissionIcons[i].Depth = 150.0f;
			
			// The mission type picks a 64-pixel cell in the 256-pixel icon atlas, which holds four
			// cells per row.
			_MissionIcons[i].resetTextureCoordinates(getCoordsFor(_ParentState.MissionsForPlanetInSystem[_PlanetNumber][i].Type, 256, 64));

			_MissionIcons[i].getPosition().x = node.Node.getPosition().x;
			_MissionIcons[i].getPosition().y = node.Node.getPosition().y;
			
			// Offset icons that share a position with an earlier one
			//
			for(int j = 0; j < i; j++){
				
				if(i == 0)
					break;
				
				if(_MissionIcons[j].getPosition().x == _MissionIcons[i].getPosition().x &&
					_MissionIcons[j].getPosition().y == _MissionIcons[i].getPosition().y){
					
					_MissionIcons[i].getPosition().x += 6;
					_MissionIcons[i].getPosition().y -= 6;
					
				}
				
			}

			// Accepted missions keep their slot in the array but their icon is hidden, so index
			// alignment with the mission array is preserved.
			if (_ParentState.MissionsForPlanetInSystem[_PlanetNumber][i].Accepted)
				_MissionIcons[i].Visible = false;

			_MapParent.addChild(_MissionIcons[i]);
			mapScene.addNode(_MissionIcons[i], 1);

		}

		// Counts the visible icons and selects the first visible one. The index stays -1 when all
		// are hidden.
		int numMissions = _MissionIcons.length;

		_SelectedMissionIndex = -1;

		for (int i = 0; i < _MissionIcons.length; i++) {
			if (_MissionIcons[i].Visible == false) {
				numMissions--;
				continue;
			}
			if (_SelectedMissionIndex == -1)
				_SelectedMissionIndex = i;
		}

		hideOrShowStuff(numMissions);

	}

	/**
	 * Resets the accept button, detail texts, no-space notice and indicator, then shows whatever
	 * suits the remaining count and selection.
	 */
	private void hideOrShowStuff(int numMissions){

		_AcceptButton.Visible = false;
		_DetailSectionTitle._Text = "";
		_DetailSectionDescription._Text = "";
		_DetailSectionNoSpace.Visible = false;
		_SelectedIndicator.Visible = false;

		// With one or no visible missions there is nothing to cycle through, so both arrows are
		// hidden and stay hidden for the rest of the screen.
		if (numMissions <= 1) {
			_NextButton.Visible = false;
			_PrevButton.Visible = false;

			// No missions left, so show a notice and centre on the current system
			//
			if (numMissions <= 0) {

				_SelectedMissionIndex = -1;
				
                // The notice text comes from PromptManager. It is centred on the detail panel, 7
                // pixels above its centre.
                FontRenderNode sorry = new FontRenderNode();
                sorry.setScale(7.0f);
                sorry._Kerning = sorry.getScale() * 1.2f;
                sorry._Text = com.calbefen.spacerpg2.PromptManager.getPrompt("missionHQNoMissionsAvailable");
                sorry.getPosition().x = _DetailSection.getPosition().x;
                sorry.getPosition().y = _DetailSection.getPosition().y + 7f;
                sorry._CenterWidth = true;
                sorry._Width = 256 + 144f;
                sorry._AutoNewLineOnSpace = true;
                sorry.Depth = 2500;
                sorry.setTextureID(0, TextureStore.font_lettergothicstd);
                sorry.IsUIComponent = true;
                // Goes into the base scene saved in init(), not into mapScene.
                originalScene.addNode(sorry, 1);
                
				// With nothing to select, the map eases back to the player's current system
				// instead.
				_SelectedMapNode = _ParentState.MapInformation[_ParentState.CurrentState.SolarSystemId - 1];
				AreWeThereYet = false;

			}

		}

		// The guard keeps selectMission() from indexing with -1.
		if (_SelectedMissionIndex != -1)
			selectMission();
		
		
	}
	
	/**
	 * Requires _SelectedMissionIndex to point at a valid mission. It retargets the map easing,
	 * moves the indicator and fills the detail texts from that mission.
	 */
	public void selectMission(){
		
	    MissionBase mission = _ParentState.MissionsForPlanetInSystem[_PlanetNumber][_SelectedMissionIndex]; 
				
		_SelectedMapNode = _ParentState.MapInformation[mission.TargetSystemId - 1];
		AreWeThereYet = false;
		// The indicator takes the icon's position, including any duplicate offset, so it marks the
		// exact icon.
		_SelectedIndicator.setPosition(_MissionIcons[_SelectedMissionIndex].getPosition());
        _SelectedIndicator.Visible = true;
        _DetailSectionTitle._Text = mission.Title;
        _DetailSectionDescription._Text = mission.Description;
        
        // The accept button is offered only if the mission's space requirement fits into
        // ItemManagement's available space for the player. Otherwise the red no-space text takes
        // its place.
        if(mission.getSpaceUsedByMission() <= ItemManagement.getAvailablePlayerSpace(_ParentState)){
            _AcceptButton.Visible = true;
            _DetailSectionNoSpace.Visible = false;
        }
        else{
            _AcceptButton.Visible = false;
            _DetailSectionNoSpace.Visible = true;
        }		
	}
	
	/**
	 * Returns UVs for cell number pos in an atlas of equal square cells. For pos 5, atlas 256 and
	 * cell 64: 4 per row, column 1, row 1, so the left and top are both 0.25 and the size is 0.25.
	 */
	public float[] getCoordsFor(int pos, int _AtlasWidth, int _TextureWidth){
		
		int numPerRow = _AtlasWidth / _TextureWidth;

		int column = pos % numPerRow;
		int row = pos / numPerRow;

		int textureleft = _TextureWidth * column;
		int texturetop = _TextureWidth * row;

		float txl = (float) textureleft / (float) _AtlasWidth;
		// The vertical coordinate is also divided by the atlas width, so the atlas is assumed to
		// be square.
		float txt = (float) texturetop / (float) _AtlasWidth;

		float txwidth = (float) _TextureWidth / (float) _AtlasWidth;

		// Corners in the order top-left, bottom-left, bottom-right, top-right, matching the order
		// of the other resetTextureCoordinates calls in this file.
		float _Coords[] = { txl, txt, txl, txt + txwidth, txl + txwidth,
				txt + txwidth, txl + txwidth, txt };
		
		return _Coords;
		
	}

	/**
	 * Expects a non-empty systems list and returns one randomly built mission whose target is a
	 * landable planet in one of those systems.
	 */
	public MissionBase GenerateMission(ArrayList<SolarSystem> systems) {

		SolarSystem system;
		Planet planet;
		boolean loop = true;

		// First find a solar system with at least 1 landable planet
		//
		while (true) {

			// Keeps drawing random systems until one has a landable planet. The flag stays true
			// across retries until such a planet is found.
			int SolarSystemId = GalacticGameState.Random.nextInt(systems.size());

			system = systems.get(SolarSystemId);

			// Planets are reloaded from the Database on every draw, and the result replaces the
			// system's Planets array.
			system.Planets = Database.Instance
					.getPlanetsForSolarSystemId(system.PKID);

			if (system.Planets.length == 0) {
				continue;
			}

			for (int i = 0; i < system.Planets.length; i++) {
				if (system.Planets[i].Landable) {
					loop = false;
					break;
				}
			}

			if (loop)
				continue;

			break;

		}

		// The first loop guarantees at least one landable planet, so this random retry eventually
		// picks one.
		while (true) {

			int PlanetId = GalacticGameState.Random.nextInt(system.Planets.length);

			planet = system.Planets[PlanetId];

			if (!planet.Landable)
				continue;

			break;

		}

		// x in 0 to 99 selects the type. Below 25 gives indirect transport. From 25 to 49 gives an
		// attack if the ship's SizeIndicator is at least 2. Then 60 and above gives direct
		// transport, but in system 18 it needs 75 and above. Every other value gives smuggling;
		// for example, x = 30 with SizeIndicator 1 becomes smuggling.
		int x = GalacticGameState.Random.nextInt(100);

		return x < 25 ? buildIndirectTransportMission(system, planet)
				: x < 50 &&_ParentState._PlayerShip.Properties.SizeIndicator >= 2 ? buildAttackMission(system)
						: (x >= 60 && (_ParentState.SolarSystem.PKID != 18 || x >= 75)) ? buildDirectTransportMission(
								system, planet) : buildSmugglerMission(system,
								planet);

	}

	/**
	 * Builds a smuggling job to the chosen planet, with a random item name used in the title,
	 * description and messages.
	 */
	private MissionBase buildSmugglerMission(SolarSystem system, Planet planet) {
		
		DirectSmugglerMission m = new DirectSmugglerMission(_ParentState);

		String[] stuffToTransport = { "counterfeit cat food",
				"counterfeit fuel", "counterfeit beachballs",
				"counterfeit laxatives", "counterfeit newspapers",
				"counterfeit wood", "illegal equipment",
				"counterfeit floppy disks", "counterfeit saxophones",
				"illegally obtained grass clippings", "assorted pets", "robots",
				"counterfeit megaphones", "illegally obtained lawnmowers",
				"counterfeit books", "fake plumbing equipment", "explosives",
				"endangered fish", "scaffolding", "counterfeit shoes",
				"unusual smelling fertilizer",
				"illegally obtained fertile soil", "high risk pants",
				"high risk furniture", "internet history records",
				"high risk blankets", "high risk towels", "junk mail",
				"counterfeit frisbees", "killer bees", "fake deoderant",
				"valuable printer ink" };

		String stuff = stuffToTransport[GalacticGameState.Random
				.nextInt(stuffToTransport.length)];

		// The reward runs from 12000 to 17500 credits in steps of 500, since nextInt(12) gives 0
		// to 11.
		m.CreditReward = (GalacticGameState.Random.nextInt(12) * 500) + 12000;
		m.ItemId = 60;
		m.NumberOfItems = 1;

		m.TargetSystemId = system.PKID;
		m.TargetPlanetId = planet.PKID;
		m.SuccessMessage = "10 tons of "
				+ stuff
				+ " were covertly unloaded, and you have been paid "
				+ Utilities.FormatCurrency(m.CreditReward)
				+ " credits.";

		m.FailMessage = "Your 'shipment' of 10 tons of " + stuff + " to the "
				+ system.Name
				+ " system has taken too long to be delivered and the operation has been cancelled.";
		// Records the current system's faction as the one to keep away from, in line with the
		// description's warning about the authorities.
		m.FactionPkidToAvoid = _ParentState.SolarSystem.Faction.PKID;

		m.Title = "Smuggle " + stuff + " to " + planet.Name;
		m.Description = "It has been quietly suggested that if you transport 10 tons of "
				+ stuff
				+ " to "
				+ planet.Name
				+ " in the "
				+ system.Name
				+ " system without travelling too close to the authorities, you could be well rewarded...";

		// Turns the item name into title case for the cargo manifest, e.g. "killer bees" becomes
		// "Killer Bees".
		m.CargoManifest = Capitalise(stuff);

		return m;
	}

	/**
	 * Builds a pick-up job: cargo is collected from the chosen planet and then brought back to the
	 * player's current location, which is stored as the second target.
	 */
	private MissionBase buildIndirectTransportMission(SolarSystem system,
			Planet planet) {

		IndirectTransportMission m = new IndirectTransportMission(_ParentState);

		String[] stuffToTransport = { "cat food", "fuel", "beachballs",
				"laxatives", "power cells", "newspapers", "erotic novels",
				"wood", "sports equipment", "floppy disks", "saxophones",
				"complex circuitry", "grass clippings", "assorted pets",
				"robots", "megaphones", "lawnmowers", "books", "engine parts",
				"plumbing equipment", "explosives", "fish", "scaffolding",
				"shoes", "textile products", "fertilizer", "fertile soil",
				"radon gas", "pants", "furniture",
				"industrial strength superglue", "parcels",
				"handwritten letters", "blankets", "towels", "junk mail",
				"lab coats", "marble", "rubber", "frisbees", "killer bees",
				"deoderant", "oil", "cooking utensils", "printers",
				"glow in the dark paint", "coca-cola" };

		String stuff = stuffToTransport[GalacticGameState.Random
				.nextInt(stuffToTransport.length)];

		boolean cargo = true;
		int numItems;

		// One or two items of 10 tons each. The reward is nextInt(12) * 1000 plus 3500 per item,
		// so one item pays 3500 to 14500 and two pay 7000 to 18000.
		numItems = GalacticGameState.Random.nextInt(2) + 1; // 1 to 2
																// items

		m.CreditReward = (GalacticGameState.Random.nextInt(12) * 1000)
				+ (3500 * numItems);

		m.ItemId = cargo ? 60 : 61;
		m.NumberOfItems = numItems;

		m.TargetSystemId = system.PKID;
		m.TargetPlanetId = planet.PKID;

		// The cargo is brought back to the player's current planet and system.
		//
		m.SecondTargetPlanetId = _ParentState.CurrentState.PlanetId;
		m.SecondTargetSystemId = _ParentState.CurrentState.SolarSystemId;

		// Item counts are shown as tons at 10 per item, and the return destination is named from
		// the planet state's planet.
		m.LoadingMessage = "Workers quickly load "
				+ numItems
				* 10
				+ " tons of "
				+ stuff
				+ " onto your ship, ready for the journey back to "
				+ this._PlanetState._Planet.Name
				+ " in the "
				+ _ParentState.SolarSystem.Name + " system.";

		m.SuccessMessage = (numItems * 10)
				+ " tons of "
				+ stuff
				+ " were successfully delivered, you have been paid "
				+ Utilities.FormatCurrency(m.CreditReward)
				+ " credits.";
		m.FailMessage = "Your shipment of "
				+ numItems * 10
				+ " tons of "
				+ stuff
				+ " to the "
				+ system.Name
				+ " system has taken too long to be delivered and has been cancelled without payment.";

		m.Title = "Pick up " + stuff + " from " + planet.Name;
		m.Description = "We are looking for somebody to pick up our cargo of "
				+ numItems * 10 + " tons of " + stuff + " from " + planet.Name
				+ " in the " + system.Name
				+ " system and bring it back here for "
				+ Utilities.FormatCurrency(m.CreditReward)
				+ " credits - upon a timely delivery of course.";

		m.CargoManifest = Capitalise(stuff);

		return m;

	}

	/**
	 * Builds either a cargo delivery or a tourist transport to the chosen planet, with heavier
	 * cargo paying more per item.
	 */
	private MissionBase buildDirectTransportMission(SolarSystem system,
			Planet planet) {

		// Two chances in three of cargo; otherwise a DirectPeopleTransportMission, which can be
		// held in the DirectTransportMission variable as a subtype.
		boolean cargo = GalacticGameState.Random.nextInt(3) == 0 ? false : true;
		boolean heavyLoad = false;
		int numberOfItems = 1;

		DirectTransportMission m;

		if (cargo) {
			m = new DirectTransportMission(_ParentState);

			// One cargo job in four is heavy, and only heavy loads carry 1 to 3 items; every other
			// job carries one.
			heavyLoad = GalacticGameState.Random.nextInt(4) == 1 ? true : false;
			if (heavyLoad)
				numberOfItems = GalacticGameState.Random.nextInt(3) + 1;
		} else
			m = new DirectPeopleTransportMission(_ParentState);

		String[] stuffToTransport = { "cat food", "fuel", "beachballs",
				"laxatives", "newspapers", "erotic novels",

				"wood", "sports equipment", "floppy disks", "saxophones",
				"complex circuitry", "grass clippings", "assorted pets",
				"robots", "megaphones", "lawnmowers", "books",

				"plumbing equipment", "explosives", "fish", "scaffolding",
				"shoes", "textile products", "fertilizer", "radon gas",
				"pants", "furniture", "industrial strength superglue",
				"parcels", "handwritten letters", "blankets", "towels",
				"junk mail", "lab coats", "marble", "rubber", "frisbees",
				"killer bees", "deoderant", "oil", "cooking utensils",
				"printers", "glow in the dark paint", "coca-cola" };

		String[] heavyStuffToTransport = { "engine parts", "livestock",
				"fertile soil", "power cells", "manure", "anchors", "coffee",
				"marble statues", "toilet paper", "water", "whale", "elephants",
				"medical journals", "strong disinfectant", "marshmellows",
				"polystyrene", "bubble wrap", "trumpets", "scones", "uranium",
				"liquid oxygen" };

		// A heavy load draws its name from the heavy list, otherwise from the normal list.
		String stuff = heavyLoad ? heavyStuffToTransport[GalacticGameState.Random
				.nextInt(heavyStuffToTransport.length)]
				: stuffToTransport[GalacticGameState.Random
						.nextInt(stuffToTransport.length)];

		// Cargo pays 3000 to 10000 and tourists pay 2000 to 6000, both in steps of 1000.
		m.CreditReward = cargo ? (GalacticGameState.Random.nextInt(8) * 1000) + 3000
				: (GalacticGameState.Random.nextInt(5) * 1000) + 2000;

		if (heavyLoad) {
			// Heavy loads scale the reward by 1.1 per item. For example, 5000 with 3 items becomes
			// 5000 * 3.3 = 16500, and even a single heavy item gets 10% extra.
			m.CreditReward *= numberOfItems * 1.1f;
		}

		m.ItemId = cargo ? 60 : 61;
		m.NumberOfItems = numberOfItems;

		m.TargetSystemId = system.PKID;
		m.TargetPlanetId = planet.PKID;

		// The tonnage is again 10 per item, so heavy jobs read as 10, 20 or 30 tons.
		if (cargo) {
			String tons = "" + numberOfItems * 10;

			m.SuccessMessage = tons
					+ " tons of "
					+ stuff
					+ " were successfully delivered, you have been paid "
					+ Utilities.FormatCurrency(m.CreditReward)
					+ " credits.";
			m.FailMessage = "Your shipment of " + tons + " tons of " + stuff
					+ " to the " + system.Name
					+ " system has taken too long to be delivered and has been cancelled without payment.";

			m.Title = "Deliver " + stuff + " to " + planet.Name;
			m.Description = "We are looking for somebody to take " + tons
					+ " tons of " + stuff + " to " + planet.Name + " in the "
					+ system.Name
					+ " system.\nYou will be paid "
					+ Utilities.FormatCurrency(m.CreditReward)
					+ " credits upon a timely delivery.";

			m.CargoManifest = Capitalise(stuff);
		} else {
			m.SuccessMessage = "Tourists have congratulated you on a fine trip, and disembarked. You have been paid "
					+ Utilities.FormatCurrency(m.CreditReward) + " credits.";

			m.FailMessage = "The tourists trying to get to the " + system.Name
					+ " system are fed up with you and have disembarked without paying.";

			m.Title = "Transport tourists to " + planet.Name;
			m.Description = "These people want to get to " + planet.Name
					+ " in the " + system.Name + " system.\nThey are willing to pay "
					+ Utilities.FormatCurrency(m.CreditReward) + " credits for your services.";
			
			m.CargoManifest = "Tourists";			
		}

		return m;

	}

	/**
	 * Builds a defence job against pirates in the chosen system, sized from the player's ship. It
	 * is only called when SizeIndicator is at least 2.
	 */
	private MissionBase buildAttackMission(SolarSystem system) {

		Random r = GalacticGameState.Random;

		AttackMission m = new AttackMission(_ParentState);
		m.ShipTypeId = ShipPropertyStore.Pirate_Raider.TemplateID;
		// SizeIndicator minus 0 or 1 ships, so a size-2 ship faces 1 or 2 raiders.
		m.NumberOfShips = _ParentState._PlayerShip.Properties.SizeIndicator
				- r.nextInt(2);

		// The reward is computed before the cap below. Four ships pay 32000 and five pay 38000,
		// even though they are then replaced by a single marauder.
		m.CreditReward = (m.NumberOfShips * 6000) + 8000;
		
		// More than three raiders become one ship of the marauder template instead.
		if (m.NumberOfShips > 3) {
			m.NumberOfShips = 1;
			m.ShipTypeId = ShipPropertyStore.Pirate_Marauder.TemplateID;
		}

		m.DelayedAttack = true;
		m.DelayedAttackTime = 2000;
		m.TargetSystemId = system.PKID;
		// The mission's planet target is the player's current planet, and its second system target
		// is the current system.
		m.TargetPlanetId = _ParentState.CurrentState.PlanetId;
		m.SecondTargetSystemId = _ParentState.CurrentState.SolarSystemId;

		m.FailMessage = "The pirates in the "
				+ system.Name
				+ " system have long since escaped, you have failed your mission.";
		m.SuccessMessage = "Congratulations on handling the pirates in the "
				+ system.Name + " system. You have been wired "
				+ Utilities.FormatCurrency(m.CreditReward)
				+ " credits.";

		m.Title = "Protect " + system.Name;
		m.Description = "Pirates have been spotted heading to the "
				+ system.Name + " system. We will pay anybody who can help fight the pirates "
				+ Utilities.FormatCurrency(m.CreditReward)
				+ " credits to get their ass over there and protect those citizens!";

		return m;

	}

	/**
	 * Upper-cases the first letter of each space-separated word. Every piece must be non-empty,
	 * since substring(0, 1) needs at least one character, so the input may not hold leading or
	 * doubled spaces.
	 */
	public String Capitalise(String stuff) {

		String[] bits = stuff.split(" ");
		String toReturn = "";

		for (int i = 0; i < bits.length; i++)
			toReturn += bits[i].substring(0, 1).toUpperCase()
					+ bits[i].substring(1) + " ";

		// Removes the trailing space added after the last word.
		return toReturn.trim();

	}

}
