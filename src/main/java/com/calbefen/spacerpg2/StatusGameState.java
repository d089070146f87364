/*
 * Drives a status screen opened from a GalacticGameState parent. A column of tab icons on the left
 * switches among four views: an overview of the player's ship and cargo, a scrolling mission log,
 * a scrolling list of hired mercenaries and, when the player station level is 4, a draggable
 * command map with a right-hand panel for buying per-system upgrades. init builds the shared
 * chrome and the hidden list containers, then loadStatusScene fills Scene.Chain for the current
 * tab. doTouch only records a tab tap in _SubviewToLoad, and the next update performs the switch.
 * Pop-ups hang on Scene.Chain or Scene.Chain.Chain and block touches through ModalWindowTime,
 * ModalWindowCount and _AreYouSureMode.
 */
package com.calbefen.spacerpg2;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.calbefen.game.GameState;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.models.CommandHistory;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.OwnedSystemStats;
import com.calbefen.spacerpg2.models.SolarSystem;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public class StatusGameState extends GameState
{
	/**
	 * Galactic state that owns the data read and changed here: credits, ship, missions,
	 * mercenaries, map nodes and per-system stats. Upgrades and releases are written back through
	 * its methods.
	 */
	protected GalacticGameState _ParentState;
	protected RenderNode[] _TabIcons;
	/**
	 * Index of the active tab: 0 overview, 1 mission log, 2 mercenaries, 3 command map. It also
	 * decides which touch branches in doTouch apply, and it starts at 0, so init highlights the
	 * first icon.
	 */
	protected int TabItemSelected = 0;
	/**
	 * Highlight strip drawn behind the selected tab icon. It is created once in init, and update
	 * only moves its y to the newly chosen icon.
	 */
	protected RenderNode _TabItemColorNode;
	protected RenderNode _BackIcon;
	/**
	 * Set when an ACTION_DOWN hits a tab icon and cleared on every ACTION_DOWN, so the ACTION_UP
	 * ending that tap is not also taken as a tap on the command map.
	 */
	private boolean tabLoad;
		
	/**
	 * Touch position at ACTION_DOWN after scaling, with y growing downward as the event reports
	 * it. Hit tests compare mHeight - _StartY against node y values, which grow upward.
	 */
	private float _StartX;
	private float _StartY;
	
	private float _DescriptionTextSize = 16;
	
	private RenderNode _DefenceFleetInfoButton;
	private RenderNode _DefenceFleetUpgradeButton;
	private FontRenderNode _DefenceFleetLabel;
	private FontRenderNode _DefenceFleetNote;
	/**
	 * Price of the next defence fleet level for SelectedSystem. selectStarSystem recomputes it,
	 * and the upgrade button branch in doTouch charges it.
	 */
	private int DFCost;
	
	private RenderNode _IncomeInfoButton;
	private RenderNode _IncomeUpgradeButton;
	private FontRenderNode _IncomeLabel;
	/**
	 * Price of the next income level for SelectedSystem, set in selectStarSystem together with the
	 * income label.
	 */
	private int IncomeCost;
	private FontRenderNode _IncomeNote;
	/**
	 * Income for the current income level of SelectedSystem; here it only feeds the label text.
	 */
	private float IncomeGen;
	
	/**
	 * Parent node of the command tab's side panel, placed at mWidth - 256. Child button positions
	 * are relative to it, which is why doTouch adds its x before testing a hit.
	 */
	private RenderNode _RightPanel;
	private FontRenderNode _RightPanelSystemTitle;

	/**
	 * System whose details fill the right panel. After a purchase the upgrade branches pass it
	 * back to selectStarSystem so labels and prices refresh.
	 */
	private SolarSystem SelectedSystem;
	/**
	 * Stats of SelectedSystem, loaded only when that system passes the faction check in
	 * selectStarSystem. The upgrade branches raise a level on it and hand it to the parent for
	 * saving.
	 */
	private OwnedSystemStats SystemStats;
	
	private RenderNode _Background;
	
	/**
	 * True only when the mission log holds more than one entry. While false, ACTION_MOVE leaves
	 * the log where it is.
	 */
	private boolean AllowScroll;
	/**
	 * Same rule as AllowScroll, for the mercenary list: true only with more than one hired
	 * mercenary.
	 */
	private boolean AllowMercenaryScroll;
	/**
	 * Holder for every mission log node. Moving its y scrolls them all, and its Visible flag
	 * routes ACTION_MOVE to this list rather than the mercenary list.
	 */
	private RenderNode _MissionLogSceneContainer;
	private RenderNode _MercenariesSceneContainer;
	/**
	 * Screen grid built in init; loadStatusScene shows it on every tab except the command map,
	 * whose scene adds its own grid.
	 */
	private RenderNode backgroundGrid;
	private RenderNode _SystemsDiscoveredPanel;
	private FontRenderNode _SystemsDiscoveredText;
	
    /**
     * Set once a map drag moves more than 5 pixels, so the ACTION_UP ending a drag does not also
     * select a system. Every ACTION_UP clears it.
     */
    private boolean _Dragging;
    /**
     * Container y values captured on ACTION_DOWN and re-based when a scroll hits a limit.
     * ACTION_MOVE adds the finger's travel to this fixed origin instead of accumulating per event.
     */
    private float _ContainerStartY;
    private float _MercContainerStartY;
    /**
     * Map button of the overview tab. It is created once and reused by every overview scene, so
     * the hit test in doTouch always checks the same node.
     */
    private RenderNode _MapButton;
    
	/**
	 * Parent of every map node in the command scene, so moving it pans the whole map. It stays
	 * null until the command tab first opens, which is why the touch code checks it.
	 */
	private RenderNode _MapParent;
	private RenderNode missionSectionLine;
    
    /**
     * Per-slot nodes of the mercenary list, indexed like CurrentState.Mercenaries. Empty slots
     * still get invisible nodes, so an index picked in doTouch lines up across all four arrays.
     */
    private RenderNode[] _MercenariesSceneText;
    private RenderNode[] _MercenariesSceneShips;
    private RenderNode[] _MercenariesSceneButton;
    private RenderNode[] _MercenariesSceneDividor;
    
    /**
     * Slot chosen for release while the confirmation dialog is up. The confirm branch also uses it
     * as the loop counter when it shifts rows, so it does not keep its value after a release.
     */
    private int mercenaryToRelease;
	
	
	/**
	 * Map parent position at ACTION_DOWN. Drag moves are applied as offsets from it.
	 */
	private float _MapStartX;
	private float _MapStartY;
	/**
	 * Scroll range of the mission log in pixels. The container may sit between mHeight - 100 and
	 * mHeight - 100 plus this value.
	 */
	private int _TotalMissionLogHeight;	
	private long _DragStartTime;
	/**
	 * Tab requested by a touch, or -1 when none. update applies it, so the scene swap happens
	 * outside the touch handler.
	 */
	private int _SubviewToLoad = -1;
	
	/**
	 * Scroll range of the mercenary list: 80 pixels per hired mercenary, less 100 when scrolling
	 * is enabled.
	 */
	private int _TotalMercenariesHeight;
	
	/**
	 * Template id of the mercenary in each slot, passed to clearMercenaryWithTemplateId on
	 * release. Slots that were empty keep 0.
	 */
	private int[] mercenaryIndexToTemplateIds;
	
	/**
	 * Confirmation dialog for releasing a mercenary. It is built once in init and hung on
	 * Scene.Chain while _AreYouSureMode is set.
	 */
	RenderScene _AreYouSureScene = new RenderScene();
	/**
	 * While true, every ACTION_DOWN goes to the dialog's buttons and nothing behind the dialog
	 * reacts.
	 */
	private boolean _AreYouSureMode;
	
	/**
	 * Marker over the selected system. It is created once and re-added to each new command scene.
	 */
	RenderNode _SelectedSystemArrow = null;
	
	/**
	 * Only stores the parent and asks it to save the player's ammo counts. Every scene node is
	 * built later, in init.
	 */
	public StatusGameState(GameRenderer renderer, GalacticGameState parent)
	{
		super(renderer);
		_ParentState = parent;
		parent.savePlayerAmmoCounts();		
	}

	/**
	 * Builds the left-hand chrome (wall, grid, back icon and tab icons), then the hidden mission
	 * and mercenary lists and the release dialog, and only then loads the current tab.
	 * loadStatusScene repositions and toggles both list containers, so they must exist first.
	 */
	@Override
	public void init()
	{
		RenderNode background = new RenderNode ();
		background.Depth = 2510;
		background.IsUIComponent = true;
		// The wall is 128 pixels wide and as tall as the screen. The texture coordinates below
		// repeat its texture once per 128 pixels of height, e.g. 4.5 times on a 576-pixel screen.
		background.setScaleX(64);
		background.setScaleY(_Renderer.mHeight / 2f);
		background.setTextureID(0, TextureStore.uiSectionWall);
		background.getPosition().x = 32;
		background.getPosition().y = _Renderer.mHeight / 2f;
		
		float fullWidth = _Renderer.mHeight;
		float[] backgroundTextureCoords = new float[] { 0, 0,   0, fullWidth / 128,   1, fullWidth / 128,   1, 0 };
		background.resetTextureCoordinates(backgroundTextureCoords);		
		
		Scene.addNode(background, 5);		
		
		backgroundGrid = new RenderNode();
		backgroundGrid.setScale(_Renderer.mWidth / 2f);
		backgroundGrid.setPosition(new PointF(_Renderer.mWidth / 2f, _Renderer.mHeight / 2f));
		backgroundGrid.Depth = -990;
		backgroundGrid.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
		backgroundGrid.IsUIComponent = true;
		backgroundGrid.setTextureID(0, TextureStore.uiGridBackground);
		backgroundGrid.Visible = true;
		backgroundGrid.Alpha = 0.8f;
		// The grid covers the whole screen and tiles every 128 pixels. Because the node is square,
		// the width is used for both axes, so the cells stay square.
		fullWidth = (_Renderer.mWidth );
		backgroundTextureCoords = new float[] { 0, 0,   0, fullWidth / 128,   fullWidth / 128, fullWidth / 128,   fullWidth / 128, 0 };
		backgroundGrid.resetTextureCoordinates(backgroundTextureCoords);
		Scene.addNode(backgroundGrid, 6);
		
		// Back icon centred 32 pixels below the top edge. doTouch takes any tap left of x 92
		// within the top 64 pixels as back.
		_BackIcon = new RenderNode ();
		_BackIcon.setScale(16);
		_BackIcon.setTextureID(0, TextureStore.uiPlanetMenu_IconBack);
		_BackIcon.IsUIComponent = true;
		_BackIcon.Depth = 2520;
		_BackIcon.getPosition().x = 48;
		_BackIcon.getPosition().y = _Renderer.mHeight - 32;
		_BackIcon.Alpha = 0.75f;
		Scene.addNode(_BackIcon, 2);
				
		RenderNode line = new RenderNode ();
		line.setScaleX(30);
		line.setScaleY(0.5f);
		line.setTextureID(0, TextureStore.white);
		line.getPosition().x = 48;
		line.getPosition().y = _BackIcon.getPosition().y - 32;
		line.Depth = 2520;
		line.IsUIComponent = true;
		line.Alpha = 0.75f;
		Scene.addNode(line, 2);
		
		
		// load the tab items; the command tab needs a fully upgraded station
		_TabIcons = new RenderNode[4];
		// Parallel arrays giving each of the four tabs its texture, whether it is shown and its
		// icon scale. The fourth tab is shown only at station level 4.
		int[] textures = new int[] { TextureStore.uiStatusMenu_IconOverview, TextureStore.uiPlanetMenu_IconMissionHQ, TextureStore.uiStatusMenu_IconMercenaries, TextureStore.uiStatusMenu_IconCommand };		
		boolean[] tabflag = new boolean[] { true, true, true, GalacticGameState.getPlayerStationLevel() == 4 };
		int[] textureScales = new int[]{ 20, 20, 20, 24 };
		if (_Renderer.mHeight > 480)		
		{
		}
		
		// Icons sit 74 pixels apart, centred as a group. With the command tab on a 480-pixel
		// screen, startY is 240 + 3 * 37 = 351, giving icons at 351, 277, 203 and 129; without it
		// startY is 314. If the top icon would come within 37 pixels of the 64-pixel back area,
		// the column drops by a quarter step.
		float distBetween = 74;
		float startY = (_Renderer.mHeight / 2f) + ((tabflag[3] ? 3 : 2) * (distBetween / 2f));
		if (startY > (_Renderer.mHeight - 64) - (distBetween/2))
			startY -= (distBetween/4);
			
		// Hidden tabs are still allocated, so _TabIcons always has four entries for doTouch. They
		// take no slot in the column and are not added to the scene.
		for (int i = 0; i < 4; i++) 
		{
			_TabIcons[i] = new RenderNode();
			_TabIcons[i].Visible = tabflag[i];
			if (tabflag[i]) 
			{
				_TabIcons[i].getPosition().y = startY;
				_TabIcons[i].getPosition().x = 48;
				_TabIcons[i].setScale(textureScales[i]);			
				_TabIcons[i].setTextureID(0, textures[i]);
				_TabIcons[i].Depth = 2520;
				_TabIcons[i].IsUIComponent = true;			
				Scene.addNode(_TabIcons[i], 2);
				startY -= distBetween;
				// Only the tab selected at init time gets the highlight strip; later selections
				// move this same node.
				if (TabItemSelected == i)
				{
					RenderNode n = new RenderNode ();
					n.setScaleX(64);
					n.setScaleY(32);
					n.setTextureID(0, TextureStore.uiSelectionColour);
					n.Depth = 2515;
					n.IsUIComponent = true;
					n.Alpha = 0.7f;
					n.getPosition().x = 30;
					n.getPosition().y = _TabIcons[i].getPosition().y;
					_TabItemColorNode = n;
					Scene.addNode(n, 3);
				}
					
			}
		}		
		
		generateMissionLogScene();
		generateMercenariesScene();		
		constructAreYouSureScene();
		loadStatusScene();
	}
	
	/**
	 * Time left before a touch may dismiss the current pop-up. It is set to 300 when a pop-up
	 * opens and reduced in update by timeSinceLastUpdate.
	 */
	public int ModalWindowCount = 0;
	/**
	 * True while a pop-up hangs on Scene.Chain.Chain. doTouch swallows touches until
	 * ModalWindowCount reaches 0, and the first touch after that removes the pop-up.
	 */
	public boolean ModalWindowTime = false;
	
	/**
	 * Applies a pending tab change and counts down the pop-up delay. The count may drop below 0,
	 * which doTouch treats the same as 0.
	 */
	@Override
	public void update(long timeSinceLastUpdate) 
	{
		if (_SubviewToLoad != -1)
		{
			// The highlight moves to the chosen icon and the scene is rebuilt before the request
			// is cleared, so one tap switches tabs once.
			TabItemSelected = _SubviewToLoad;
			_TabItemColorNode.getPosition().y = _TabIcons[_SubviewToLoad].getPosition().y;
			loadStatusScene();		
			_SubviewToLoad = -1;
		}
		
		if (ModalWindowCount > 0)
		{
			ModalWindowCount -= timeSinceLastUpdate;
		}
		
	}

	@Override
	public void shutdown() { }

	@Override
	public void pause() { }

	@Override
	public void resume() { }

	/**
	 * Works in three phases. ACTION_DOWN records the start point and runs every hit test,
	 * ACTION_MOVE drags the command map or scrolls the visible list, and ACTION_UP selects a map
	 * system if the touch was a tap. Coordinates are event values times the scalars. The method
	 * returns false only while a pop-up is up.
	 */
	@Override
	public boolean doTouch(MotionEvent event, float scalarX, float scalarY) 
	{
		if (ModalWindowTime)
		{
			// The dismissing touch is itself consumed. Clearing only the link below Scene.Chain
			// removes the pop-up and leaves the tab scene in place.
			if (ModalWindowCount <= 0)
			{
				ModalWindowTime = false;		
				
				Scene.Chain.Chain = null;
				return false;
			}
			else
				return false;						
		}
		
		switch (event.getAction() & MotionEvent.ACTION_MASK) 
		{
			case MotionEvent.ACTION_DOWN:

				// Start offsets are captured on every down, so a later move scrolls from wherever
				// the list currently is.
				if (_MissionLogSceneContainer != null)
					_ContainerStartY = _MissionLogSceneContainer.getPosition().y;
				
				if (_MercenariesSceneContainer != null)
					_MercContainerStartY = _MercenariesSceneContainer.getPosition().y;
				
				tabLoad = false;
				float x = event.getX() * scalarX;
				float y = event.getY() * scalarY;								
				_StartX = x;
				_StartY =  y;
				
				// Command tab only. The map position is saved for dragging, and the right panel's
				// buttons are tested when the touch starts inside the panel's 256-pixel strip.
				if (TabItemSelected == 3 && _MapParent != null)
				{					
					_MapStartX = _MapParent.getPosition().x;
					_MapStartY = _MapParent.getPosition().y;
					_DragStartTime = System.currentTimeMillis();					

					float rpx = _RightPanel.getPosition().x;
					// Button x values are relative to the right panel, so rpx is added. Button y
					// values are compared with mHeight - _StartY because nodes use an upward y
					// axis.
					if (_StartX > _Renderer.mWidth - 256  )
					{
						if (_DefenceFleetInfoButton.Visible)
						{
							// An info button's hit area is everything right of its centre, from
							// its y up to 64 pixels above it. The income info area also reaches 30
							// pixels below its y.
							if (_StartX > _DefenceFleetInfoButton.getPosition().x + rpx)
							{
								float screenY = _Renderer.mHeight - _StartY;
								if (screenY < _DefenceFleetInfoButton.getPosition().y + 64 && screenY > _DefenceFleetInfoButton.getPosition().y)
								{
									// Opening a help pop-up arms the 300 delay, so the tap that
									// opened it cannot also close it.
									ModalWindowTime = true;
									ModalWindowCount = 300;
									// show help info
									Scene.Chain.Chain = Utilities.constructSmallModalMessage("Defence Fleet", PromptManager.getPrompt("commandMenu_DefenceFleetHelp"), _Renderer);
									return true;
								}
							}
						}
						
						if (_IncomeInfoButton.Visible)
						{
							if (_StartX > _IncomeInfoButton.getPosition().x + rpx)
							{
								float screenY = _Renderer.mHeight - _StartY;
								if (screenY < _IncomeInfoButton.getPosition().y + 64 && screenY > _IncomeInfoButton.getPosition().y - 30)
								{
									ModalWindowTime = true;
									ModalWindowCount = 300;
									// show help info
									Scene.Chain.Chain = Utilities.constructSmallModalMessage("Income", PromptManager.getPrompt("commandMenu_IncomeHelp"), _Renderer);
									return true;
								}
							}
						}
						
						
						if (_DefenceFleetUpgradeButton.Visible)
						{
							// Upgrade buttons accept taps within 50 pixels either side of their
							// centre and from their y up to 64 pixels above it.
							if (_StartX < _DefenceFleetUpgradeButton.getPosition().x + rpx + 50 && _StartX > _DefenceFleetUpgradeButton.getPosition().x + rpx - 50)
							{
								float screenY = _Renderer.mHeight - _StartY;
								if (screenY < _DefenceFleetUpgradeButton.getPosition().y + 64 && screenY > _DefenceFleetUpgradeButton.getPosition().y)
								{
									// click up upgrade for defence fleet																	
									if (_ParentState.CurrentState.Credits > DFCost)
									{
										// Credits must exceed the cost strictly; with exactly
										// DFCost credits nothing is bought, but the tap is still
										// consumed. After a purchase the stats are queued for
										// saving, and selectStarSystem refreshes the labels and
										// the next level's price.
										_ParentState.CurrentState.Credits -= DFCost;
										SystemStats.DefenceFleetLevel++;
									
										_ParentState.addSystemStatsForSaving(SystemStats);
										selectStarSystem(SelectedSystem);
									}
									return true;
								}
							}
						}

						if (_IncomeUpgradeButton.Visible)
						{
							if (_StartX < _IncomeUpgradeButton.getPosition().x + rpx + 50 && _StartX > _IncomeUpgradeButton.getPosition().x + rpx - 50)
							{
								float screenY = _Renderer.mHeight - _StartY;
								if (screenY < _IncomeUpgradeButton.getPosition().y + 64 && screenY > _IncomeUpgradeButton.getPosition().y)
								{
									// click up upgrade for income																	
									if (_ParentState.CurrentState.Credits > IncomeCost)
									{
										// Same rule as the defence fleet upgrade. IncomeCost
										// doubles with each level, e.g. 30000 at level 0 and 60000
										// at level 1, and the purchase is refused unless credits
										// exceed it.
										_ParentState.CurrentState.Credits -= IncomeCost;
										SystemStats.IncomeLevel++;																		
										_ParentState.addSystemStatsForSaving(SystemStats);
										selectStarSystem(SelectedSystem);
									}
									return true;
								}
							}
						}
				
						
					}					
				}				
				
				// While the release dialog is up, every down touch is consumed here. Only taps in
				// the button band, from 85 pixels below to 20 pixels above screen centre, act.
				if (_AreYouSureMode)
				{
					float screenY = _Renderer.mHeight - _StartY;
					if (screenY > (_Renderer.mHeight / 2f) - 85 && screenY < (_Renderer.mHeight / 2f) + 20)
					{
						// A tap in the left half, within 220 pixels of centre, is cancel and only
						// closes the dialog.
						if (_StartX < _Renderer.mWidth / 2f && _StartX > _Renderer.mWidth / 2f - 220)
						{
							Scene.Chain = null;
							_AreYouSureMode = false;
						}
						// A tap in the right half is confirm. The mercenary is removed from the
						// parent state and its row made fully transparent, which also keeps its
						// button from matching again. The loop then moves the rows from this slot
						// onward up by the 80-pixel row height.
						if (_StartX > _Renderer.mWidth / 2f && _StartX < _Renderer.mWidth / 2f + 220)
						{
							Scene.Chain = null;
							_AreYouSureMode = false;
							
							_ParentState.clearMercenaryWithTemplateId(mercenaryIndexToTemplateIds[mercenaryToRelease]);
							_MercenariesSceneButton[mercenaryToRelease].Alpha = 0;
							_MercenariesSceneShips[mercenaryToRelease].Alpha = 0;
							_MercenariesSceneText[mercenaryToRelease].Alpha = 0;
							_MercenariesSceneDividor[mercenaryToRelease].Alpha = 0;
							
							for (;mercenaryToRelease < _MercenariesSceneButton.length; mercenaryToRelease++)
							{
								_MercenariesSceneButton[mercenaryToRelease].getPosition().y += 80;
								_MercenariesSceneShips[mercenaryToRelease].getPosition().y += 80;
								_MercenariesSceneText[mercenaryToRelease].getPosition().y += 80;
								_MercenariesSceneDividor[mercenaryToRelease].getPosition().y += 80;
							}
						}
					}
					
					return true;
				}
				
				// Everything left of x 92 is the tab column. The back icon area, the top 64
				// pixels, pops this state; otherwise a tab is hit when the touch is within 32
				// pixels of its icon's y.
				if (x < 92)
				{
					// back button
					if (_BackIcon.Visible)
					{
						if (_Renderer.mHeight - y > (_BackIcon.getPosition().y - 32))
						{
							_Renderer._Game.popCurrentState();
							return true;
						}
					}
					
					// tabs
					for (int i = 0; i < _TabIcons.length; i++)
					{
						// Hidden tabs have no position set, so they are skipped.
						if (_TabIcons[i].Visible)
						{
							if (_Renderer.mHeight - y < (_TabIcons[i].getPosition().y + 32))
							{
								if (_Renderer.mHeight - y > (_TabIcons[i].getPosition().y - 32))
								{
									// The switch is left to update, and tabLoad stops ACTION_UP
									// from treating this tap as a map tap.
									_SubviewToLoad = i;
									tabLoad = true;
									
									return true;
								}
							}
						}
					}
				}

				
				// check the buttons to shitcan some mercs					
				if (_StartX > (_Renderer.mWidth) - 80 && _MercenariesSceneContainer.Visible)
				{
					// Release checkboxes sit in the rightmost 80 pixels. Button y values are
					// relative to the scrolled container, so its offset is added, and a hit lies
					// within 30 pixels of a button's centre. Only the first match opens the
					// dialog.
					float containerOffset =  _MercenariesSceneContainer.getPosition().y;
					for (int i = 0; i < _MercenariesSceneButton.length; i++)
					{					
						if (_MercenariesSceneButton[i].Visible)
						{
							if (_MercenariesSceneButton[i].Alpha != 0)
							{							
								if (_Renderer.mHeight - _StartY > _MercenariesSceneButton[i].getPosition().y + containerOffset - 30 &&
										_Renderer.mHeight - _StartY < _MercenariesSceneButton[i].getPosition().y + containerOffset + 30)
								{
									Scene.Chain = _AreYouSureScene;
									_AreYouSureMode = true;
									mercenaryToRelease = i;
									break;
								}	
							}
						}
					}	
				}

				// Overview tab only. A touch in the bottom-right corner (the last 155 pixels
				// across and the last 100 pixels down) opens the hyperspace map state with
				// allowHyper cleared.
				if (TabItemSelected == 0)
				{
					if (_MapButton != null && _MapButton.Visible)
					{
						if (_StartX > (_Renderer.mWidth - 155) && _StartY > _Renderer.mHeight - 100 )
						{
							HyperspaceMapSelectorGameState state = new HyperspaceMapSelectorGameState(_Renderer, _ParentState);
							state.allowHyper = false;
							_Renderer._Game.pushCurrentState(state);
							return true;
						}
					}
				}
				
				break;				

			case MotionEvent.ACTION_MOVE:

				// A move counts as a drag only past 5 pixels, a squared distance of 25. The map
				// then follows the finger from its down position; dy is subtracted because screen
				// y grows downward while node y grows upward.
				if (TabItemSelected == 3)
				{
					if (_RightPanel != null && _MapParent != null)
					{
						// Drags start only left of the right panel, so touches on the panel never
						// pan the map.
						if (_StartX < _RightPanel.getPosition().x)
						{
							float dx = (event.getX() * scalarX) -_StartX;
							float dy = (event.getY() * scalarY) -_StartY;
							float dist = dx * dx + dy * dy;
							if (dist > 25)
							{							
								_Dragging = true;
								_MapParent.getPosition().x = _MapStartX + dx;
								_MapParent.getPosition().y = _MapStartY - dy;
							}
						}
					}
				}
				
				// Only one list is visible at a time. The list follows the finger: a swipe up of
				// 50 pixels raises the container by 50. It is clamped between mHeight - 100 and
				// that plus the list height, and at a limit the origin is re-based so reversing
				// direction moves the list at once.
				if (_MissionLogSceneContainer.Visible)
				{
					if (AllowScroll)
					{
						float diff = _StartY - event.getY() * scalarY;
						_MissionLogSceneContainer.getPosition().y = _ContainerStartY + diff;
						if (_MissionLogSceneContainer.getPosition().y < _Renderer.mHeight - 100)
						{
							_MissionLogSceneContainer.getPosition().y = _Renderer.mHeight - 100;
							_ContainerStartY = _MissionLogSceneContainer.getPosition().y;
							_StartY = event.getY() * scalarY; 							
						}
						else if (_MissionLogSceneContainer.getPosition().y > _Renderer.mHeight - 100 + _TotalMissionLogHeight)
						{
							_MissionLogSceneContainer.getPosition().y = _Renderer.mHeight - 100 + _TotalMissionLogHeight;
							_ContainerStartY = _MissionLogSceneContainer.getPosition().y;
							_StartY = event.getY() * scalarY; 							
						}
					}
					
				}
				else if (_MercenariesSceneContainer.Visible)
				{
					if (AllowMercenaryScroll)
					{
						float diff = _StartY - event.getY() * scalarY;
						_MercenariesSceneContainer.getPosition().y = _MercContainerStartY + diff;
						if (_MercenariesSceneContainer.getPosition().y < _Renderer.mHeight - 100)
						{
							_MercenariesSceneContainer.getPosition().y = _Renderer.mHeight - 100;
							_MercContainerStartY = _MercenariesSceneContainer.getPosition().y;
							_StartY = event.getY() * scalarY; 							
						}
						else if (_MercenariesSceneContainer.getPosition().y > _Renderer.mHeight - 100 + _TotalMercenariesHeight)
						{
							_MercenariesSceneContainer.getPosition().y = _Renderer.mHeight - 100 + _TotalMercenariesHeight;
							_MercContainerStartY = _MercenariesSceneContainer.getPosition().y;
							_StartY = event.getY() * scalarY; 							
						}
					} 
				}
				break;
			case MotionEvent.ACTION_UP:		

				// A map tap that did not become a drag selects the system under it. The touch
				// point is turned into map-local coordinates by removing the map parent's offset
				// and flipping y.
				if (!tabLoad && _RightPanel != null)
				{
					if (TabItemSelected == 3)
					{
						if (_MapParent != null)
						{
							if (_StartX < _RightPanel.getPosition().x)
							{
								if (!_Dragging)
								{
									float shiftedx = ( event.getX() * scalarX) - _MapParent.getPosition().x;
									float shiftedy = ( event.getY() * scalarY) + _MapParent.getPosition().y;
			
									// shiftedy held touchY + mapY, so this yields (mHeight -
									// touchY) - mapY, the upward-y position relative to the map
									// parent.
									shiftedy = _Renderer.mHeight - shiftedy;
			
									selectSystemAtCoords(shiftedx, shiftedy);
								}												
							}
						}
					}
				}
				
				_Dragging = false;
				break;
		}

		return true;
	}

	@Override
	public void resize(int width, int height) { }

	/**
	 * Rebuilds the chained scene for TabItemSelected and shows one list container or neither. Each
	 * child's Visible flag is also set, because the children were added to the main scene on their
	 * own and are not hidden through the container.
	 */
	private void loadStatusScene() 
	{
		boolean missionLogVis = false;
		boolean mercenaryVis = false;
		backgroundGrid.Visible = true;
		
		switch(TabItemSelected) 
		{
			case 0:
				Scene.Chain = generateShipStatus();
				break;
			case 1:
				Scene.Chain = null;
				// Switching to a list always puts it back at the top scroll position.
				_MissionLogSceneContainer.getPosition().y = _Renderer.mHeight - 100;
				missionLogVis = true;
				break;
			case 2:
				_MercenariesSceneContainer.getPosition().y = _Renderer.mHeight - 100;
				Scene.Chain = null;				
				missionLogVis = false;
				mercenaryVis = true;
				break;				
			case 3:
				// Command tab. The screen grid is hidden because the map scene adds its own. The
				// current system is selected and the map shifted so that system sits 64 pixels
				// left of screen centre: with mWidth 800, a system at x 600 moves the map 600 -
				// 336 = 264 pixels left.
				backgroundGrid.Visible = false;
				Scene.Chain = generateCommandScene();
				
				selectStarSystem(_ParentState.SolarSystem);
				
				// Map entries are indexed by system id minus 1.
				PointF pos = _ParentState.MapInformation[_ParentState.CurrentState.SolarSystemId - 1].Node.getPosition();
				float dx = pos.x - ((_Renderer.mWidth / 2f) - 64);
				float dy = pos.y - (_Renderer.mHeight / 2f);
								
				_MapParent.getPosition().x -= dx;
				_MapParent.getPosition().y -= dy;
				
				// Stored and pending command history appear once in a story pop-up. Both are then
				// cleared, so the next visit does not show them again.
				CommandHistory[] h = Database.Instance.getCommandHistoryList();
				if (h.length != 0 || _ParentState._CommandHistoryToSave.size() != 0)
				{
					ModalWindowTime = true;
					ModalWindowCount = 300;
					Scene.Chain.Chain = Utilities.constructStoryModalMessageNoImage(buildCommandHistoryMessage(h, _ParentState._CommandHistoryToSave), _Renderer, 105, false);				
				}
				
				Database.Instance.clearCommandHistory();				
				_ParentState._CommandHistoryToSave.clear();
				break;
		}
		
		_MissionLogSceneContainer.Visible = missionLogVis;
		for (RenderNode r : _MissionLogSceneContainer._Children) r.Visible = missionLogVis;

		_MercenariesSceneContainer.Visible = mercenaryVis;
		for (RenderNode r : _MercenariesSceneContainer._Children) r.Visible = mercenaryVis;
	}
	
	/**
	 * Lists at most the last ten events, stored entries first and pending ones after. With 8
	 * stored and 5 pending, stored 3..7 print (5 lines); then 5 + 5 is not over 10, so all pending
	 * print, 10 lines in all. With 12 stored and 3 pending, stored 5..11 print, then all 3
	 * pending.
	 */
	private String buildCommandHistoryMessage(CommandHistory[] h, ArrayList<CommandHistory> _CommandHistoryToSave)
	{
		String message = "Recent System Events\n\n";
		
		int maxNumMessages = 10;
		int start = 0;
		if (h.length + _CommandHistoryToSave.size() > maxNumMessages)
			start =  h.length + _CommandHistoryToSave.size() - maxNumMessages;

		int numberDone = 0;
		for (int i = start; i < h.length; i++)
		{
			message += "- " + h[i].Message + "\n";
			numberDone++;
		}
		
		start = 0;
		if (_CommandHistoryToSave.size() + numberDone > maxNumMessages)
			start =  _CommandHistoryToSave.size() + numberDone - maxNumMessages;
			
		for (int i = start; i < _CommandHistoryToSave.size(); i++)
		{
			message += "- " + _CommandHistoryToSave.get(i).Message + "\n";
		}
		
		return message;
	}
	
	/**
	 * Builds a new overview scene on each call. Its map button is the one node shared between
	 * calls. Lines are laid out from fixed pixel positions and the current parent state, so the
	 * figures are current whenever the tab is reopened.
	 */
	public RenderScene generateShipStatus()
	{		
		RenderScene _StatusScene = new RenderScene();
		// Rows start 90 pixels below the top and step down 65 pixels; each value sits 20 pixels
		// under its grey label, and the two columns are 180 pixels apart.
		float currentheight = _Renderer.mHeight - 90;
		float lineHeight = 28;
		int currentx = 128;
		
		FontRenderNode title = new FontRenderNode();
		title.setTextureID(0, TextureStore.font_lettergothicstd);
		title.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title.IsUIComponent = true;
		title._AutoNewLineOnSpace = true;
		title.setScale((_DescriptionTextSize + 4) / 2);
		title.Visible = true;
		title._Kerning = (_DescriptionTextSize + 4) / 2 * 1.1f;
		title.setPosition(new PointF(130, _Renderer.mHeight - 40));
		title._Text = "Overview";		
		_StatusScene.addNode(title, 3);
		
		// draw a thin white line
		RenderNode node = new RenderNode();
		node.setTextureID(0, TextureStore.white);
		node.IsUIComponent = true;
		node.Depth = 0;
		node.setScale(0.5f); 	
		node.setScaleX(128);
		node.getPosition().x = 250;
		node.getPosition().y = title.getPosition().y - 24;		
		_StatusScene.addNode(node, 3);
		
		FontRenderNode title1 = new FontRenderNode();
		title1.setTextureID(0, TextureStore.font_lettergothicstd_large_white);
		title1.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title1.IsUIComponent = true;
		title1._AutoNewLineOnSpace = true;
		title1.setScale((_DescriptionTextSize + 6) / 2);
		title1.Visible = true;
		title1._Kerning = (_DescriptionTextSize + 6) / 2 * 1.1f;
		// Credits are right-aligned 32 pixels from the edge using the measured text width. The
		// grey label is then shifted left by that same 32 + width, so it sits before the value.
		title1._Text = Utilities.FormatCurrency(_ParentState.CurrentState.Credits);
		float width = title1.getWidthOfLine(0);
		title1.setPosition(new PointF(_Renderer.mWidth - (32 + width), _Renderer.mHeight - 40));		
		_StatusScene.addNode(title1, 3);
		
		float creditx = 32 + width;
		
		FontRenderNode title2 = new FontRenderNode();
		title2.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		title2.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title2.IsUIComponent = true;
		title2._AutoNewLineOnSpace = true;
		title2.setScale(_DescriptionTextSize / 2);
		title2.Visible = true;
		title2._Kerning = _DescriptionTextSize / 2 * 1.1f;
		title2._Text = "Credits:";
		width = title2.getWidthOfLine(0);
		title2.setPosition(new PointF(_Renderer.mWidth - (18 + width), _Renderer.mHeight - 40));		
		
		title2.getPosition().x -= creditx;
		_StatusScene.addNode(title2, 3);
		
		FontRenderNode title3 = new FontRenderNode();
		title3.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		title3.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title3.IsUIComponent = true;
		title3._AutoNewLineOnSpace = true;
		title3.setScale(_DescriptionTextSize / 2);
		title3.Visible = true;
		title3._Kerning = _DescriptionTextSize / 2 * 1.1f;
		title3.setPosition(new PointF(currentx, currentheight));
		title3._Text = "Ship Type:";
		_StatusScene.addNode(title3, 3);
		
		FontRenderNode title4 = new FontRenderNode();
		title4.setTextureID(0, TextureStore.font_lettergothicstd);
		title4.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title4.IsUIComponent = true;
		title4._AutoNewLineOnSpace = true;
		title4.setScale(_DescriptionTextSize / 2);
		title4.Visible = true;
		title4._Kerning = _DescriptionTextSize / 2 * 1.1f;
		title4.setPosition(new PointF(currentx, currentheight - 20));
		title4._Text = _ParentState._PlayerShip.Properties.Title;
		_StatusScene.addNode(title4, 3);
		
		currentx += 180;
		
		FontRenderNode title5 = new FontRenderNode();
		title5.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		title5.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title5.IsUIComponent = true;
		title5._AutoNewLineOnSpace = true;
		title5.setScale(_DescriptionTextSize / 2);
		title5.Visible = true;
		title5._Kerning = _DescriptionTextSize / 2 * 1.1f;
		title5.setPosition(new PointF(currentx, currentheight));
		title5._Text = "Trade-in-Value:";
		_StatusScene.addNode(title5, 3);
		
		FontRenderNode title6 = new FontRenderNode();
		title6.setTextureID(0, TextureStore.font_lettergothicstd);
		title6.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title6.IsUIComponent = true;
		title6._AutoNewLineOnSpace = true;
		title6.setScale(_DescriptionTextSize / 2);
		title6.Visible = true;
		title6._Kerning = _DescriptionTextSize / 2 * 1.1f;
		title6.setPosition(new PointF(currentx, currentheight - 20));
		title6._Text = Utilities.FormatCurrency(_ParentState.calculateTradeInValue());
		_StatusScene.addNode(title6, 3);
		
		currentheight -= 65;
		currentx -= 180;
		
		FontRenderNode title7 = new FontRenderNode();
		title7.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		title7.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title7.IsUIComponent = true;
		title7._AutoNewLineOnSpace = true;
		title7.setScale(_DescriptionTextSize / 2);
		title7.Visible = true;
		title7._Kerning = _DescriptionTextSize / 2 * 1.1f;
		title7.setPosition(new PointF(currentx, currentheight));
		title7._Text = "Space:";
		_StatusScene.addNode(title7, 3);
		
		// Free space is read once and reused for the cargo total below.
		int availableSpace = ItemManagement.getAvailablePlayerSpace(_ParentState);
		
		FontRenderNode title8 = new FontRenderNode();
		title8.setTextureID(0, TextureStore.font_lettergothicstd);
		title8.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title8.IsUIComponent = true;
		title8._AutoNewLineOnSpace = true;
		title8.setScale(_DescriptionTextSize / 2);
		title8.Visible = true;
		title8._Kerning = _DescriptionTextSize / 2 * 1.1f;					
		title8.setPosition(new PointF(currentx, currentheight - 20));
		title8._Text = "" + availableSpace;
		_StatusScene.addNode(title8, 3);
		
		currentx += 180;
		
		FontRenderNode title9 = new FontRenderNode();
		title9.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		title9.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title9.IsUIComponent = true;
		title9._AutoNewLineOnSpace = true;
		title9.setScale(_DescriptionTextSize / 2);
		title9.Visible = true;
		title9._Kerning = _DescriptionTextSize / 2 * 1.1f;					
		title9.setPosition(new PointF(currentx, currentheight));
		title9._Text = "Mass:";
		_StatusScene.addNode(title9, 3);
		
		FontRenderNode title10 = new FontRenderNode();
		title10.setTextureID(0, TextureStore.font_lettergothicstd);
		title10.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title10.IsUIComponent = true;
		title10._AutoNewLineOnSpace = true;
		title10.setScale(_DescriptionTextSize / 2);
		title10.Visible = true;
		title10._Kerning = _DescriptionTextSize / 2 * 1.1f;					
		title10.setPosition(new PointF(currentx, currentheight - 20));
		// Mass is truncated to an int for display.
		title10._Text = "" + (int)_ParentState.calculateAvailableMass();
		_StatusScene.addNode(title10, 3);
		
		currentx = 128;
		currentheight -= 65;
		
		FontRenderNode title11 = new FontRenderNode();
		title11.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		title11.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title11.IsUIComponent = true;
		title11._AutoNewLineOnSpace = true;
		title11.setScale(_DescriptionTextSize / 2);
		title11.Visible = true;
		title11._Kerning = _DescriptionTextSize / 2 * 1.1f;					
		title11.setPosition(new PointF(currentx, currentheight));
		title11._Text = "Shields:";
		_StatusScene.addNode(title11, 3);
		
		// The bar background is 150 wide at x 350. The fill's x scale is 150 * 114/128 * 2 times
		// the ratio, e.g. 133.6 at half shields, and no fill is drawn at 1 percent or less. Above
		// 5 percent a second 20-wide segment is drawn at the fill's start.
		float shields = _ParentState._PlayerShip.Shields;
		float maxshields = _ParentState._PlayerShip.MaxShields;
		float shieldratio = shields / maxshields;
		
		float barWidthRatio = 114f/128f; 	
		float desiredWidth = 150f;
		float desiredXPosition = 350f;
		
		RenderNode n = new RenderNode();
		n.IsUIComponent = true;
		n.setScale(12);
		n.setScaleX(desiredWidth);
		n.setPosition(new PointF(desiredXPosition, currentheight));
		n.setTextureID(0, TextureStore.loadingbar_background);
		_StatusScene.addNode(n, 4);
		
		if (shieldratio > 0.01)
		{
			RenderNode n1 = new RenderNode();
			n1.IsUIComponent = true;
			n1.setScale(8);
			n1.setScaleX((desiredWidth * barWidthRatio) * 2 * shieldratio);
			float xpos = ((desiredWidth * barWidthRatio));
			n1.setPosition(new PointF(desiredXPosition - xpos, currentheight));
			n1.setTextureID(0, TextureStore.loadingbar_blue);
			_StatusScene.addNode(n1, 3);
			
			if (shieldratio > 0.05)
			{
				n = new RenderNode();
				n.IsUIComponent = true;
				n.setScale(8);
				n.setScaleX(20);				
				n.setPosition(new PointF(desiredXPosition - xpos, currentheight));
				n.setTextureID(0, TextureStore.loadingbar_blue);
				_StatusScene.addNode(n, 3);
			}
		}
		
		currentheight -= lineHeight;
		
		FontRenderNode title12 = new FontRenderNode();
		title12.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		title12.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title12.IsUIComponent = true;
		title12._AutoNewLineOnSpace = true;
		title12.setScale(_DescriptionTextSize / 2);
		title12.Visible = true;
		title12._Kerning = _DescriptionTextSize / 2 * 1.1f;					
		title12.setPosition(new PointF(currentx, currentheight));
		title12._Text = "Hull:";
		_StatusScene.addNode(title12, 3);
	
		// The hull bar follows the same rules as the shield bar, in orange.
		float hull = _ParentState._PlayerShip.Hull;
		float maxhull = _ParentState._PlayerShip.MaxHull;
		float hullratio = hull / maxhull;
		
		n = new RenderNode();
		n.IsUIComponent = true;
		n.setScale(12);
		n.setScaleX(desiredWidth);
		n.setPosition(new PointF(desiredXPosition, currentheight));
		n.setTextureID(0, TextureStore.loadingbar_background);
		_StatusScene.addNode(n, 4);
		
		if (hullratio > 0.01)
		{				
			n = new RenderNode();
			n.IsUIComponent = true;
			n.setScale(8);
			n.setScaleX((desiredWidth * barWidthRatio) * 2 * hullratio);
			float xpos = ((desiredWidth * barWidthRatio));
			n.setPosition(new PointF(desiredXPosition - xpos, currentheight));
			n.setTextureID(0, TextureStore.loadingbar_orange);
			_StatusScene.addNode(n, 3);
			
			if (hullratio > 0.05)
			{
				n = new RenderNode();
				n.IsUIComponent = true;
				n.setScale(8);
				n.setScaleX(20);				
				n.setPosition(new PointF(desiredXPosition - xpos, currentheight));
				n.setTextureID(0, TextureStore.loadingbar_orange);
				_StatusScene.addNode(n, 3);
			}
		}
				
		
		
		FontRenderNode _DescriptionText = new FontRenderNode ();
		_DescriptionText.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DescriptionText.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_DescriptionText.IsUIComponent = true;
		_DescriptionText._AutoNewLineOnSpace = true;
		_DescriptionText.setScale(_DescriptionTextSize / 2);
		_DescriptionText.Visible = true;
		_DescriptionText._Kerning = _DescriptionTextSize / 2 * 1.1f;
		_DescriptionText._ExtraLineGap = 5;		
		_DescriptionText.setPosition(new PointF(520, _Renderer.mHeight - 90));
		// Cargo carried is ship space minus free space. At 0 the text ends with "no cargo." and no
		// item or mission lines are added.
		int cargoTotal = (int)(_ParentState._PlayerShip.Properties.Space - availableSpace);
		_DescriptionText._Text = "You are carrying " + ((cargoTotal > 0) ? cargoTotal + " tons of cargo in total.\n\n" : "no cargo.");
		
		if (cargoTotal > 0) 
		{
			// Each commodity gets its own line, by mass (count times item mass); weapons and ammo
			// are each summed into one line.
			List<ItemPropertyStore.InventoryItem> items = Utilities.getItemsFromString(_ParentState.CurrentState.Items);

			// first draw in how much of each commodity
			int weaponsSpace = 0;
			int ammoSpace = 0;
			for (int i = 0; i < items.size(); i++)
			{
				ItemPropertyStore.InventoryItem item = items.get(i);
				if (item != null)
				{
					if (item.Item.Type == ItemPropertyStore.ItemType.Commodity)
					{
						_DescriptionText._Text += "-" + (item.Count * item.Item.Mass) + " tons of " + item.Item.Title + "\n";						
					}
					else if (item.Item.Type == ItemPropertyStore.ItemType.Weapon)
					{
						weaponsSpace += (item.Item.Mass) * item.Count;
					}
					else if (item.Item.Type == ItemPropertyStore.ItemType.Ammo)
					{
						ammoSpace += (item.Item.Mass) * item.Count;
					}
				}

			}

			if (weaponsSpace > 0)			
				_DescriptionText._Text += "-" + weaponsSpace + " tons of weapons\n";

			if (ammoSpace > 0)			
				_DescriptionText._Text += "-" + ammoSpace + " tons of torpedoes\n";

			// now draw in cargo
			
			Hashtable<String, Integer> hashy = new Hashtable<String, Integer>();
			// Mission cargo with the same CargoManifest text is merged into one line by summing
			// the space used. When a sole mission is set, only that mission counts. Lines come out
			// in Hashtable key order, not mission order.
			for (int i = 0; i < _ParentState._Missions.size(); i++)
			{								
				MissionBase m = _ParentState._Missions.get(i);
				if (_ParentState.CurrentState.SoleMission.length() == 0 || // if no sole mission
						_ParentState.CurrentState.SoleMission.equals(_ParentState._Missions.get(i).getModel().PKID + ""))	// or this is the sole mission
				{	
					if (m.getSpaceUsedByMission() > 0)
					{												
						if (m.CargoManifest != null && m.CargoManifest.length() != 0)						
						{
							Integer inty = 0; 
							if (hashy.containsKey(m.CargoManifest))
								inty = hashy.get(m.CargoManifest);
							inty += m.getSpaceUsedByMission();
							hashy.put(m.CargoManifest, inty);
						}
					}	
				}
			}
			
			Set<String> keys = hashy.keySet();
			for(String key: keys)
			{
				if (hashy.get(key) == 0)
					_DescriptionText._Text += "- one " + key + "\n";
				else
					_DescriptionText._Text += "-" + hashy.get(key) + " tons of " + key + "\n";
			}
		}
						
		_DescriptionText.Visible = true;
		_StatusScene.addNode(_DescriptionText, 3);
		
		if (_MapButton == null)
		{		
			_MapButton = new RenderNode();
			_MapButton.setTextureID(0, TextureStore.uiButtonMap);
			_MapButton.IsUIComponent = true;
			_MapButton.setScale(64);		
		}		
		_MapButton.setPosition(new PointF(_Renderer.mWidth - 80, 18));
		_MapButton.Visible = true;
		_StatusScene.addNode(_MapButton, 1);
		
		return _StatusScene;
	}
	
	

	/**
	 * Each mission log node is added to the main scene hidden and also made a child of the
	 * container, so loadStatusScene can show them and scrolling the container moves them.
	 * Positions are relative to the container and run downward from 0 as blocks are added.
	 */
	public void generateMissionLogScene()
	{
		_MissionLogSceneContainer = new RenderNode();
		_MissionLogSceneContainer.Visible = false;
		_MissionLogSceneContainer.setPosition(new PointF(0, _Renderer.mHeight - 100));
		_MissionLogSceneContainer.IsUIComponent = true;
		_MissionLogSceneContainer.setScale(1);
		int currenty = 0;
		int currentx = 128;
		_TotalMissionLogHeight = 0;
		AllowScroll = false;
		
		FontRenderNode title = new FontRenderNode();
		title.setTextureID(0, TextureStore.font_lettergothicstd);
		title.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title.IsUIComponent = true;
		title._AutoNewLineOnSpace = true;
		title.setScale((_DescriptionTextSize + 4) / 2);
		title.Visible = false;
		title._Kerning = (_DescriptionTextSize + 4) / 2 * 1.1f;
		title.setPosition(new PointF(130, 60));		
		_MissionLogSceneContainer.addChild(title);		
		title._Text = "Mission Log";
		Scene.addNode(title, 3);
		
		// draw a thin white line
		RenderNode node = new RenderNode();
		node.setTextureID(0, TextureStore.white);
		node.IsUIComponent = true;
		node.Depth = 0;
		node.Visible = false;
		node.setScale(0.5f); 	
		node.setScaleX(128);
		node.getPosition().x = 250;
		node.getPosition().y = title.getPosition().y - 24;		
		_MissionLogSceneContainer.addChild(node);
		Scene.addNode(node, 3);
		
		// generate the missions
		int i = 0;
		for (MissionBase mission : _ParentState._Missions)
		{					
			// With a sole mission set, every other mission is left out. Missions flagged
			// HiddenFromMenu are skipped as well and not counted in i.
			if (_ParentState.CurrentState.SoleMission.length() != 0 && // if there is a sole mission and this isn't it
					!_ParentState.CurrentState.SoleMission.equals(mission.getModel().PKID + ""))
				continue;
			
			if (!mission.HiddenFromMenu)
			{
				i++;
				
				RenderNode headerbackground = new RenderNode();
				headerbackground.IsUIComponent = true;
				headerbackground.setPosition(new PointF(578, currenty));
				headerbackground.setTextureID(0, TextureStore.missionlog_textheader_background);
				headerbackground.setScale(14);							
				headerbackground.setScaleX(460);
				headerbackground.Visible = false;
				_MissionLogSceneContainer.addChild(headerbackground);
				Scene.addNode(headerbackground, 4);				
				
				RenderNode _MissionIcon = new RenderNode();
				_MissionIcon.setTextureID(0, TextureStore.mission_type_atlas);
				_MissionIcon.setScale(32);
				_MissionIcon.IsUIComponent = true;
				_MissionIcon.Depth = 150;
				// Story missions use atlas cell 15; others use the cell given by their type, in a
				// 256-wide atlas of 64-pixel cells.
				_MissionIcon.resetTextureCoordinates(getCoordsFor(mission.StoryId != -1 ? 15 : mission.Type, 256, 64));
				_MissionIcon.getPosition().x = currentx;
				_MissionIcon.getPosition().y = currenty;
				_MissionLogSceneContainer.addChild(_MissionIcon);
				Scene.addNode(_MissionIcon, 3);
				
				FontRenderNode header = new FontRenderNode();
				header.setTextureID(0, TextureStore.font_lettergothicstd);
				header.IsUIComponent = true;
				header.setScale(10);
				header._Kerning = header.getScale() * 1.1f;
				header._CenterHeight = true;
				header._AutoNewLineOnSpace = true;
				header._Text = mission.Title;
				header.setPosition(new PointF(192, currenty));
				header.Visible = false;
				
				// The header's measured height decides below whether the title wrapped.
				int h = header.findEstimatedHeight(_Renderer);
				
				_MissionLogSceneContainer.addChild(header);
				Scene.addNode(header, 3);
								
				// The description starts 30 pixels under the header, or 54 when the header wraps.
				currenty -= 30;
				
				// a header spanning more than one line gets a taller box and pushes the description down
				if (h > 10)	// because there are two lines
				{
					// enlarge the background rect for this header			
					headerbackground.setScale(24);							
					headerbackground.setScaleX(460);
					headerbackground.getPosition().y -= 12;
					currenty -= 24;
				}
								
				FontRenderNode description = new FontRenderNode();
				description.setTextureID(0, TextureStore.font_lettergothicstd_grey);
				description.IsUIComponent = true;
				description.setScale(8);
				description._Kerning = description.getScale() * 1.1f;
				description._AutoNewLineOnSpace = true;
				description._Text = mission.Description;
				description.setPosition(new PointF(currentx, currenty));
				description.Visible = false;				
				_MissionLogSceneContainer.addChild(description);
				Scene.addNode(description, 3);
				
				// Each block takes the description's estimated height plus the header height plus
				// 65 pixels, and the sum sets the scroll range. For example, two blocks of 150
				// make 300, which the step below cuts to 200, so the log can scroll up by 200.
				int blockheight = description.findEstimatedHeight(_Renderer) + h + 65;				
				_TotalMissionLogHeight += blockheight;
				currenty -= blockheight;
			}
		}
		
		// With two or more missions, the range loses 100 pixels and scrolling is enabled; a single
		// mission never scrolls.
		if (i > 1)
		{
			_TotalMissionLogHeight -= 100;
			AllowScroll = true;
		}
		
		if (i == 0)
		{
			FontRenderNode description = new FontRenderNode();
			description.setTextureID(0, TextureStore.font_lettergothicstd);
			description.IsUIComponent = true;
			description.setScale(8);
			description._Kerning = description.getScale() * 1.1f;
			description._AutoNewLineOnSpace = true;
			description._Text = "You have no active missions.";
			description.setPosition(new PointF(currentx, currenty));
			description.Visible = false;				
			_MissionLogSceneContainer.addChild(description);
			Scene.addNode(description, 3);
		}
		
	}
	
	/**
	 * Returns the four UV corners of a square cell, counting cells left to right, then top to
	 * bottom, in the same corner order as the other coordinate arrays here. Both axes divide by
	 * the atlas width, so the atlas must be square. With atlas 256 and cell 64 there are 4 per
	 * row, so pos 15 is column 3, row 3, spanning 0.75 to 1.0 on both axes.
	 */
	public float[] getCoordsFor(int pos, int _AtlasWidth, int _TextureWidth)
	{
		int numPerRow = _AtlasWidth / _TextureWidth;
		
		// first identify the row	
		int column = pos % numPerRow;
		int row = pos / numPerRow;
		
		int textureleft = _TextureWidth * column;
		int texturetop = _TextureWidth * row;
		
		float txl = (float)textureleft / ((float)_AtlasWidth);
		float txt = (float)texturetop  / ((float)_AtlasWidth);
		float txwidth = ((float) _TextureWidth / (float)_AtlasWidth);
		
		float[] _Coords = new float[] { txl,  txt,
				 txl,   txt + txwidth,
				 txl + txwidth,  txt + txwidth,
				 txl + txwidth, txt };
		
		return _Coords;
		
	}
	
	
	/**
	 * Builds one 80-pixel row per hired mercenary: ship sprite, name and per-jump price, release
	 * checkbox and divider. Like the mission log, the rows are hidden and made children of the
	 * scroll container.
	 */
	public void generateMercenariesScene()
	{
		_MercenariesSceneContainer = new RenderNode();
		_MercenariesSceneContainer.Visible = false;
		_MercenariesSceneContainer.IsUIComponent = true;
		_MercenariesSceneContainer.setScale(1);
		int currenty = 0;
		int currentx = 128;		
		
		FontRenderNode title = new FontRenderNode();
		title.setTextureID(0, TextureStore.font_lettergothicstd);
		title.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		title.IsUIComponent = true;
		title._AutoNewLineOnSpace = true;
		title.setScale((_DescriptionTextSize + 4) / 2);
		title.Visible = false;
		title._Kerning = (_DescriptionTextSize + 4) / 2 * 1.1f;
		title.setPosition(new PointF(130, 60));		
		_MercenariesSceneContainer.addChild(title);		
		title._Text = "Mercenaries";
		Scene.addNode(title, 3);
		
		// draw a thin white line
		RenderNode node = new RenderNode();
		node.setTextureID(0, TextureStore.white);
		node.IsUIComponent = true;
		node.Depth = 0;
		node.Visible = false;
		node.setScale(0.5f); 	
		node.setScaleX(128);
		node.getPosition().x = 250;
		node.getPosition().y = title.getPosition().y - 24;		
		_MercenariesSceneContainer.addChild(node);
		Scene.addNode(node, 3);
		
		AllowMercenaryScroll = false;
		
		int numMercenaries = _ParentState.CurrentState.Mercenaries.length;
		_MercenariesSceneShips = new RenderNode[numMercenaries];
		_MercenariesSceneText = new RenderNode[numMercenaries];
		_MercenariesSceneButton = new RenderNode[numMercenaries];
		_MercenariesSceneDividor = new RenderNode[numMercenaries];
		
		int actualNumMercenaries = 0;

		mercenaryIndexToTemplateIds = new int[numMercenaries];
				
		int i=0;
		for (; i < numMercenaries; i++)
		{
			_MercenariesSceneShips[i] = new RenderNode();
			_MercenariesSceneText[i] = new FontRenderNode();
			_MercenariesSceneButton[i] = new RenderNode();
			_MercenariesSceneDividor[i] = new RenderNode();
			
			_MercenariesSceneShips[i].Visible = false;
			_MercenariesSceneText[i].Visible = false;
			_MercenariesSceneButton[i].Visible = false;
			_MercenariesSceneDividor[i].Visible = false;
			
			// Null, "-1" and empty slots count as unhired. Their nodes stay invisible and
			// unplaced, and later rows take the next 80-pixel slot, so a row's position and its
			// slot index can differ.
			if (_ParentState.CurrentState.Mercenaries[i] == null || 
					_ParentState.CurrentState.Mercenaries[i].equals("-1") ||
					_ParentState.CurrentState.Mercenaries[i].length() == 0)
				continue;
			
			actualNumMercenaries++;
						
			// __MERCENARY SHIP TYPE__
			int templateId = Integer.parseInt(_ParentState.CurrentState.Mercenaries[i]);
			mercenaryIndexToTemplateIds[i] = templateId;
			Ship.PropertiesTemplate template = ShipPropertyStore.ShipsByTemplateID[templateId];
									
			_MercenariesSceneShips[i].setScale(template.InitialScale > 32 ? 32 : template.InitialScale);
			_MercenariesSceneShips[i].setPosition(new PointF(192, currenty));
			_MercenariesSceneShips[i].setTextureID(0, template.TextureID);
			
			_MercenariesSceneShips[i].IsUIComponent = true;
			Scene.addNode(_MercenariesSceneShips[i], 3);
			_MercenariesSceneContainer.addChild(_MercenariesSceneShips[i]);

			// __DESCRIPTION__
			FontRenderNode text = (FontRenderNode)_MercenariesSceneText[i];			
			text.setScale(_DescriptionTextSize / 2);
			text.setTextureID(0, TextureStore.font_lettergothicstd);
			text.setPosition(new PointF(292, currenty + 8));
			// The price shown is the template price divided by MERCENARY_PER_SYSTEM_DIVIDER,
			// truncated to int.
			text._Text = template.Title + "\n" + Utilities.FormatCurrency((int)(template.Price / GalacticGameState.MERCENARY_PER_SYSTEM_DIVIDER)) + " per FTL jump";
			text._Width = 300;
			text._AutoNewLineOnSpace = true;
			text._Kerning = text.getScale() * 1.1f;
			text.IsUIComponent = true;
			Scene.addNode(_MercenariesSceneText[i], 3);
			_MercenariesSceneContainer.addChild(_MercenariesSceneText[i]);			

			// __BUTTON__
			_MercenariesSceneButton[i].setScale(16);
			// The checkbox sits at mWidth - 50, inside the 80-pixel strip that doTouch tests for
			// release taps.
			_MercenariesSceneButton[i].setPosition(new PointF(_Renderer.mWidth - 50, currenty));
			_MercenariesSceneButton[i].setTextureID(0, TextureStore.uiCheckboxOn);
			_MercenariesSceneButton[i].IsUIComponent = true;
			
			Scene.addNode(_MercenariesSceneButton[i], 3);
			_MercenariesSceneContainer.addChild(_MercenariesSceneButton[i]);

			// __DIVIDOR__
			_MercenariesSceneDividor[i].setScale(1);
			_MercenariesSceneDividor[i].setScaleX(800);
			_MercenariesSceneDividor[i].setPosition(new PointF(928, currenty - 45));
			_MercenariesSceneDividor[i].setTextureID(0, TextureStore.white);
			_MercenariesSceneDividor[i].Alpha = 0.5f;
			_MercenariesSceneDividor[i].IsUIComponent = true;
			
			Scene.addNode(_MercenariesSceneDividor[i], 3);
			_MercenariesSceneContainer.addChild(_MercenariesSceneDividor[i]);

			// Rows step down 80 pixels, the same amount the release code moves later rows up.
			currenty -= 80;
			_TotalMercenariesHeight += 80;
		}
		
		// This counts hired mercenaries, and reduces the scroll range by 100.
		if (actualNumMercenaries > 1)
		{
			_TotalMercenariesHeight -= 100;
			AllowMercenaryScroll = true;
		}
		
		if (actualNumMercenaries == 0)
		{
			FontRenderNode text = new FontRenderNode();			
			text.setScale(_DescriptionTextSize / 2);
			text.setTextureID(0, TextureStore.font_lettergothicstd);
			text.setPosition(new PointF(currentx, currenty));
			text._Text = "You have not hired any mercenaries";
			text._CenterHeight = true;
			text._Width = 300;
			text._AutoNewLineOnSpace = true;
			text._Kerning = text.getScale() * 1.1f;
			text.IsUIComponent = true;
			text.Visible = false;
			Scene.addNode(text, 2);
			_MercenariesSceneContainer.addChild(text);
		}
	}
	
	

	/**
	 * Builds the release dialog once: a dimmed full-screen backdrop, the pop-up, prompt and note
	 * text, and cancel and confirm buttons placed 100 pixels either side of centre and 35 below
	 * it. The hit band in doTouch is placed around these buttons.
	 */
	public void constructAreYouSureScene()
	{		
		RenderNode background = new RenderNode ();
		background.setScale(_ParentState._Renderer.mWidth / 2f);
		background.setPosition(new PointF(_ParentState._Renderer.mWidth / 2f, _ParentState._Renderer.mHeight / 2f));
		background.Depth = 2600;
		background.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		background.IsUIComponent = true;
		background.setTextureID(0, TextureStore.black);
		background.Visible = true;
		background.Alpha = 0.75f;
		
		_AreYouSureScene.addNode(background, 6);
		
		RenderNode popup = new RenderNode();
		popup.setScale(256);
		popup.setPosition(new PointF(_ParentState._Renderer.mWidth / 2f, _ParentState._Renderer.mHeight / 2f));
		popup.Depth = 2605;
		popup.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		popup.IsUIComponent = true;
		popup.setTextureID(0, TextureStore.uiPopupSmall);
		popup.Visible = true;
		_AreYouSureScene.addNode(popup, 5);
		
			
		FontRenderNode maintext = new FontRenderNode();
		maintext.setTextureID(0, TextureStore.font_lettergothicstd);
		maintext.IsUIComponent = true;
		maintext.setScale(8);
		maintext.Depth = 2610;
		maintext._Kerning = maintext.getScale() * 1.2f;
		maintext._AutoNewLineOnSpace = true;
		maintext._CenterWidth = true;
		maintext._Width = 400;		
		maintext.getPosition().x = _Renderer.mWidth / 2f;
		maintext.getPosition().y = _Renderer.mHeight / 2f + 58;
		maintext._Text =  PromptManager.getPrompt("areYouSure");
		maintext.Visible = true;
		_AreYouSureScene.addNode(maintext, 2);
		
		
		FontRenderNode note = new FontRenderNode();
		note.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		note.IsUIComponent = true;
		note.setScale(7);
		note.Depth = 2610;
		note._Kerning = note.getScale() * 1.2f;
		note._AutoNewLineOnSpace = true;
		note._CenterWidth = true;
		note._Width = 400;
		note.getPosition().x = _Renderer.mWidth / 2f;
		note.getPosition().y = _Renderer.mHeight / 2f + 26;
		note._Text =  "This will release this mercenary from service, are you sure?";
		note.Visible = true;
		_AreYouSureScene.addNode(note, 2);
		
		// BUTTONS
		RenderNode cancelButton = new RenderNode();
		cancelButton.setScaleX(128);
		cancelButton.setScaleY(32);
		cancelButton.getPosition().x = _Renderer.mWidth / 2f - 100;
		cancelButton.getPosition().y = _Renderer.mHeight / 2f - 35;
		cancelButton.Depth = 2610;
		cancelButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		cancelButton.IsUIComponent = true;
		cancelButton.setTextureID(0, TextureStore.uiButtonAtlas);
		cancelButton.Visible = true;
		cancelButton.Alpha = 1f;
		// Cancel uses the second quarter of the button atlas (v 0.25 to 0.5); confirm uses the
		// first (v 0 to 0.25).
		cancelButton.resetTextureCoordinates(new float[] { 0, 0.25f,   0, 0.5f,  1,  0.5f,   1,  0.25f });
		_AreYouSureScene.addNode(cancelButton, 2);
		
		RenderNode confirmButton = new RenderNode();
		confirmButton.setScaleX(128);
		confirmButton.setScaleY(32);
		confirmButton.getPosition().x = _Renderer.mWidth / 2f + 100;
		confirmButton.getPosition().y = _Renderer.mHeight / 2f - 35;
		confirmButton.Depth = 2610;
		confirmButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		confirmButton.IsUIComponent = true;
		confirmButton.setTextureID(0, TextureStore.uiButtonAtlas);
		confirmButton.Visible = true;
		confirmButton.Alpha = 1f;
		confirmButton.resetTextureCoordinates(new float[] { 0, 0,   0, 0.25f,  1,  0.25f,   1,  0 });
		_AreYouSureScene.addNode(confirmButton, 2);		
		
	}
	
	
	/**
	 * Builds the command map scene. The local Scene shadows the field, so every addNode here goes
	 * into the returned scene. The parent's map nodes are regrouped under a new _MapParent, so one
	 * position change pans the map. Each call replaces _MapParent, so the pan starts at 0,0 before
	 * loadStatusScene centres it.
	 */
	public RenderScene generateCommandScene()
	{
		RenderScene Scene = new RenderScene();
		
		// The parent adds its map nodes to this scene first; below they are also made children of
		// _MapParent.
		_ParentState.addMapToScene(Scene);		
				
		_MapParent = new RenderNode ();
		_MapParent.overwritePosition(new PointF(0, 0));
		_MapParent.Visible = false;
		
		boolean addAsteroids1 = false;
		boolean addAsteroids2 = false;
		boolean addAsteroids3 = false;
		
		for (int i = 0; i < _ParentState.MapInformation.length; i++)
		{
			_MapParent.addChild(_ParentState.MapInformation[i].Node);
			_MapParent.addChild(_ParentState.MapInformation[i].Text);
			
			for (int j = 0; j < _ParentState.MapInformation[i].Pathways.size(); j++)
			{
				MapNode.MapPath mp = _ParentState.MapInformation[i].Pathways.get(j);
				// Pathways flagged Duplicate are not added, so each path line is parented once.
				if (!mp.Duplicate)
				{
					_MapParent.addChild(mp.Node);					
				}
			}
			
			// Each asteroid group is added when any system in its list is discovered.
			if ((_ParentState.MapInformation[i].System.PKID == 19 ||
					_ParentState.MapInformation[i].System.PKID == 22 ||
					_ParentState.MapInformation[i].System.PKID == 23 ||
					_ParentState.MapInformation[i].System.PKID == 18 ||
					_ParentState.MapInformation[i].System.PKID == 16 ||
					_ParentState.MapInformation[i].System.PKID == 38) && _ParentState.MapInformation[i].System.Discovered)
				addAsteroids1 = true;
			
			if ((_ParentState.MapInformation[i].System.PKID == 10 ||
					_ParentState.MapInformation[i].System.PKID == 8 ||
					_ParentState.MapInformation[i].System.PKID == 29 ||
					_ParentState.MapInformation[i].System.PKID == 65 ||
					_ParentState.MapInformation[i].System.PKID == 66 ||
					_ParentState.MapInformation[i].System.PKID == 67 ||
					_ParentState.MapInformation[i].System.PKID == 28 ||
					_ParentState.MapInformation[i].System.PKID == 64) && _ParentState.MapInformation[i].System.Discovered)
				addAsteroids2 = true;
			
			if ((_ParentState.MapInformation[i].System.PKID == 117 ||
					_ParentState.MapInformation[i].System.PKID == 118 ||
					_ParentState.MapInformation[i].System.PKID == 119 ||
					_ParentState.MapInformation[i].System.PKID == 112 ||
					_ParentState.MapInformation[i].System.PKID == 109 ||
					_ParentState.MapInformation[i].System.PKID == 116) && _ParentState.MapInformation[i].System.Discovered)
				addAsteroids3 = true;
					
		}
		
		
		if (addAsteroids1)
		{
			RenderNode asteroids = new RenderNode ();
			asteroids.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
			asteroids.setScale(80);
			asteroids.setPosition(new PointF(410, 40));
			asteroids.setTextureID(0, TextureStore.mapAsteroids);
			asteroids.IsUIComponent = true;
			asteroids.Visible = true;
			asteroids.Depth = -800;		
			_MapParent.addChild(asteroids);
			Scene.addNode(asteroids, 5);		
			
			RenderNode asteroids1 = new RenderNode ();
			asteroids1.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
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
			RenderNode asteroids = new RenderNode ();
			asteroids.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
			asteroids.setScale(80);
			asteroids.setPosition(new PointF(10, 510));
			asteroids.setTextureID(0, TextureStore.mapAsteroids);
			asteroids.IsUIComponent = true;
			asteroids.Visible = true;
			asteroids.Depth = -800;		
			_MapParent.addChild(asteroids);
			Scene.addNode(asteroids, 5);	
			
			RenderNode asteroids1 = new RenderNode ();
			asteroids1.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
			asteroids1.setScale(80);
			asteroids1.setPosition(new PointF(-15, 450));
			asteroids1.setTextureID(0, TextureStore.mapAsteroids);
			asteroids1.IsUIComponent = true;
			asteroids1.setRotation(-90);
			asteroids1.Visible = true;
			asteroids1.Depth = -800;		
			_MapParent.addChild(asteroids1);
			Scene.addNode(asteroids1, 5);	
			
			RenderNode asteroids2 = new RenderNode ();
			asteroids2.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
			asteroids2.setScale(80);
			asteroids2.setPosition(new PointF(-50, 380));
			asteroids2.setTextureID(0, TextureStore.mapAsteroids);
			asteroids2.IsUIComponent = true;
			asteroids2.setRotation(150);
			asteroids2.Visible = true;
			asteroids2.Depth = -800;		
			_MapParent.addChild(asteroids2);
			Scene.addNode(asteroids2, 5);	
			
			RenderNode asteroids3 = new RenderNode ();
			asteroids3.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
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
			RenderNode asteroids = new RenderNode ();
			asteroids.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
			asteroids.setScale(80);
			asteroids.setPosition(new PointF(-440, 40));
			asteroids.setTextureID(0, TextureStore.mapAsteroids);
			asteroids.IsUIComponent = true;
			asteroids.Visible = true;
			asteroids.Depth = -800;		
			_MapParent.addChild(asteroids);
			Scene.addNode(asteroids, 5);	
			
			RenderNode asteroids1 = new RenderNode ();
			asteroids1.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
			asteroids1.setScale(80);
			asteroids1.setPosition(new PointF(-520, 10));
			asteroids1.setTextureID(0, TextureStore.mapAsteroids);
			asteroids1.IsUIComponent = true;
			asteroids1.setRotation(-150);
			asteroids1.Visible = true;
			asteroids1.Depth = -800;		
			_MapParent.addChild(asteroids1);
			Scene.addNode(asteroids1, 5);	
			
			RenderNode asteroids2 = new RenderNode ();
			asteroids2.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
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
		
		// Created once and reused. It is scaled to 5 screen widths and its UVs span 10 screen
		// widths at one repeat per 128 pixels, so the grid extends well past the screen as the map
		// pans; with mWidth 800 that is 62.5 repeats over 8000 pixels.
		if (_Background == null)
		{
			_Background = new RenderNode ();
			_Background.setScale(_ParentState._Renderer.mWidth * 5);
			_Background.setPosition(new PointF(_ParentState._Renderer.mWidth / 2f, _ParentState._Renderer.mHeight / 2f));
			_Background.Depth = -990;
			_Background.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
			_Background.IsUIComponent = true;
			_Background.setTextureID(0, TextureStore.uiGridBackgroundBlack);
			_Background.Visible = true;
			_Background.Alpha = 0.6f;
		
			float fullWidth = (_ParentState._Renderer.mWidth * 10);
			float[] backgroundTextureCoords = new float[] { 0, 0,   0, fullWidth / 128,   fullWidth / 128, fullWidth / 128,   fullWidth / 128, 0 };
			_Background.resetTextureCoordinates(backgroundTextureCoords);
		}
		_MapParent.addChild(_Background);
		Scene.addNode(_Background, 6);
		
		RenderNode background = new RenderNode ();
		float f;
		if (_Renderer.mWidth > _Renderer.mHeight)
			f = _Renderer.mWidth / 2f;
		else
			f = _Renderer.mHeight / 2f;
		
		// The backdrop is scaled to half the larger screen side, but never below 512.
		background.setScale(f < 512 ? 512 : f);
		background.setPosition(new PointF(_Renderer.mWidth / 2f, _Renderer.mHeight / 2f));
		background.Alpha = 0.4f;	
		background.Depth = -995;
		background.IsUIComponent = true;
		background.setTextureID(0, _ParentState._Background.getTextureID(0));
		Scene.addNode(background, 7);	
		
		// arrow marking the selected system
		if (_SelectedSystemArrow == null)
		{
			_SelectedSystemArrow = new RenderNode ();
			_SelectedSystemArrow.setTextureID(0, TextureStore.mapSelectedArrow);
			_SelectedSystemArrow.IsUIComponent = true;
			_SelectedSystemArrow.setScale(16);
			_SelectedSystemArrow.Visible = false;
		}
		// Hidden until selectStarSystem places it.
		_SelectedSystemArrow.Visible = false;
		_MapParent.addChild(_SelectedSystemArrow);
		Scene.addNode(_SelectedSystemArrow, 3);
		
		buildRightPanel(Scene);

		return Scene;
		
	}



	/**
	 * Refreshes the credit line and places the arrow 25 pixels below and 1 left of the system's
	 * map node. Systems whose faction PKID is 3 load their stats and show prices and upgrade
	 * buttons. Any other system shows a not-owned notice and hides the buttons, which also turns
	 * off their hit tests in doTouch.
	 */
	private void selectStarSystem(SolarSystem s)
	{
		_SystemsDiscoveredText._Text = "Credits: " + Utilities.FormatCurrency(_ParentState.CurrentState.Credits);
		
		SelectedSystem = s;
		
		_SelectedSystemArrow.Visible = true;
		_SelectedSystemArrow.setPosition(_ParentState.MapInformation[s.PKID-1].Node.getPosition());
		_SelectedSystemArrow.getPosition().y -= 25;
		_SelectedSystemArrow.getPosition().x -= 1;
		
		
		if (s.Faction.PKID == 3)
		{
			_RightPanelSystemTitle._Text = s.Name;
	
	
			// load up the information for this system			
			SystemStats = _ParentState.getSystemStatsForSystemId(s.PKID);
					
			_DefenceFleetLabel._Text = PromptManager.getPrompt("commandMenu_DefenceFleetLabel") + SystemStats.DefenceFleetLevel;
			_DefenceFleetLabel.setScale(10);
			// Prices grow with the level. Defence fleet costs 2^level * 2500 + 25000: 27500 at
			// level 0, 35000 at level 2. Income shown is 2^level * 1000: 1000 at level 0, 8000 at
			// level 3. The income upgrade costs 2^level * 30000.
			DFCost = ((1 << SystemStats.DefenceFleetLevel) * 2500) + 25000;
			_DefenceFleetNote._Text = PromptManager.getPrompt("commandMenu_DefenceFleetNote") + Utilities.FormatCurrency(DFCost);
			
			IncomeGen = ((1 << SystemStats.IncomeLevel) / 2f) * 2000;
			_IncomeLabel._Text = PromptManager.getPrompt("commandMenu_IncomeLabel") +  Utilities.FormatCurrency((int)IncomeGen);
			IncomeCost =  (1 << SystemStats.IncomeLevel) * 30000;
			_IncomeNote._Text = PromptManager.getPrompt("commandMenu_IncomeNote") + Utilities.FormatCurrency(IncomeCost);
			missionSectionLine.Visible = true;
			_DefenceFleetUpgradeButton.Visible = true;
			_DefenceFleetInfoButton.Visible = true;
			_IncomeUpgradeButton.Visible = true;
			_IncomeInfoButton.Visible = true;			
		}
		else
		{
			_RightPanelSystemTitle._Text = s.Name;
			
			_DefenceFleetLabel._Text = "You do not own this system.";
			_DefenceFleetLabel.setScale(8);
			_DefenceFleetNote._Text = "";
			_IncomeLabel._Text = "";
			_IncomeNote._Text = "";
			missionSectionLine.Visible = false;
			_DefenceFleetUpgradeButton.Visible = false;
			_DefenceFleetInfoButton.Visible = false;
			_IncomeUpgradeButton.Visible = false;
			_IncomeInfoButton.Visible = false;						
		}
	}
	

	/**
	 * Creates the right panel's nodes as children of _RightPanel, with x relative to it, laid out
	 * top down. Most nodes are placed relative to the one above them. The starting texts are
	 * replaced by selectStarSystem, which loadStatusScene calls right after this scene is built.
	 */
	private void buildRightPanel(RenderScene Scene)
	{
		_RightPanel = new RenderNode ();
		_RightPanel.getPosition().x = _RightPanel.getPosition().x = _Renderer.mWidth - 256;
		_RightPanel.Depth = 2500;
		_RightPanel.IsUIComponent = true;
		
		_SystemsDiscoveredPanel = new RenderNode ();
		_SystemsDiscoveredPanel.IsUIComponent = true;
		_SystemsDiscoveredPanel.Depth = 10;
		_SystemsDiscoveredPanel.setTextureID(0, TextureStore.uiPopupSmall);
		_SystemsDiscoveredPanel.setScale(256);
		_SystemsDiscoveredPanel.getPosition().x = -16;
		// The pop-up backing the credit line is centred 32 pixels above the top edge.
		_SystemsDiscoveredPanel.getPosition().y = _Renderer.mHeight + 32;
		
		_RightPanel.addChild(_SystemsDiscoveredPanel);
		Scene.addNode(_SystemsDiscoveredPanel, 3);
		
		_SystemsDiscoveredText = new FontRenderNode();
		_SystemsDiscoveredText.setScale(8);
		_SystemsDiscoveredText._Kerning = _SystemsDiscoveredText.getScale() * 1.1f;
		_SystemsDiscoveredText._Text = "Credits: " + Utilities.FormatCurrency(_ParentState.CurrentState.Credits);
		_SystemsDiscoveredText.getPosition().x = -190;
		_SystemsDiscoveredText.getPosition().y = _Renderer.mHeight - 24;
		_SystemsDiscoveredText.Depth = 15;
		_SystemsDiscoveredText.setTextureID(0, TextureStore.font_lettergothicstd);
		_SystemsDiscoveredText.IsUIComponent = true;
		
		_RightPanel.addChild(_SystemsDiscoveredText);
		Scene.addNode(_SystemsDiscoveredText, 2);
		
		
		RenderNode wall = new RenderNode ();
		wall.IsUIComponent = true;
		wall.Depth = 20;
		wall.setTextureID(0, TextureStore.mapRightPanelWall);
		wall.setScale(16);
		wall.setScaleY(_Renderer.mHeight / 2f);
		wall.getPosition().x = -7;
		wall.getPosition().y =  _Renderer.mHeight / 2f;		
		_RightPanel.addChild(wall);
		Scene.addNode(wall, 2);
		
		RenderNode wallBackground = new RenderNode ();
		wallBackground.IsUIComponent = true;
		wallBackground.Depth = 20;
		wallBackground.setTextureID(0, TextureStore.mapRightPanelBackground);
		wallBackground.setScale(128);
		wallBackground.setScaleY(_Renderer.mHeight / 2f);
		wallBackground.getPosition().x = 137;
		wallBackground.getPosition().y =  _Renderer.mHeight / 2f;		
		_RightPanel.addChild(wallBackground);
		Scene.addNode(wallBackground, 2);
		
		FontRenderNode headerLabel = new FontRenderNode ();
		headerLabel.setScale(10);
		headerLabel._Kerning = headerLabel.getScale() * 1.1f;
		headerLabel._Text = PromptManager.getPrompt("commandCenterTitle");
		headerLabel.getPosition().x = 25;
		headerLabel.getPosition().y = _Renderer.mHeight - 20;
		headerLabel.Depth = 30;
		headerLabel.setTextureID(0, TextureStore.font_lettergothicstd);
		headerLabel.IsUIComponent = true;
		
		_RightPanel.addChild(headerLabel);
		Scene.addNode(headerLabel, 1);
		
		FontRenderNode headerLabel1 = new FontRenderNode ();
		headerLabel1.setScale(8);
		headerLabel1._Kerning = headerLabel1.getScale() * 1.1f;
		headerLabel1._Text = PromptManager.getPrompt("hyperspaceMenuHeaderLabel");
		headerLabel1.getPosition().x = 25;
		headerLabel1.getPosition().y = _Renderer.mHeight - 70;
		headerLabel1.Depth = 30;
		headerLabel1.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		headerLabel1.IsUIComponent = true;
		
		_RightPanel.addChild(headerLabel1);
		Scene.addNode(headerLabel1, 1);
		
		_RightPanelSystemTitle = new FontRenderNode ();
		_RightPanelSystemTitle.setScale(10);
		_RightPanelSystemTitle._Kerning = _RightPanelSystemTitle.getScale() * 1.1f;
		_RightPanelSystemTitle._Text = "Soseyvala";
		_RightPanelSystemTitle.getPosition().x = 26;
		_RightPanelSystemTitle.getPosition().y = _Renderer.mHeight - 96;
		_RightPanelSystemTitle.Depth = 30;
		_RightPanelSystemTitle.setTextureID(0, TextureStore.font_lettergothicstd);
		_RightPanelSystemTitle.IsUIComponent = true;
		
		_RightPanel.addChild(_RightPanelSystemTitle);
		Scene.addNode(_RightPanelSystemTitle, 1);
		
		RenderNode tradesSectionLine = new RenderNode ();
		tradesSectionLine.IsUIComponent = true;
		tradesSectionLine.Depth = 30;
		tradesSectionLine.setTextureID(0, TextureStore.mapLineGrey);
		tradesSectionLine.setScale(32);
		tradesSectionLine.setScaleY(128);
		tradesSectionLine.setRotation(90);
		tradesSectionLine.Alpha = 0.5f;
		tradesSectionLine.getPosition().x = 134;
		tradesSectionLine.getPosition().y =  _Renderer.mHeight - 120;		
		_RightPanel.addChild(tradesSectionLine);
		Scene.addNode(tradesSectionLine, 1);
		
		

		_DefenceFleetLabel = new FontRenderNode ();
		_DefenceFleetLabel.setScale(10);
		_DefenceFleetLabel._AutoNewLineOnSpace = true;
		_DefenceFleetLabel._Width = 256;
		_DefenceFleetLabel._Kerning = _DefenceFleetLabel.getScale() * 1.1f;
		_DefenceFleetLabel._Text = PromptManager.getPrompt("commandMenu_DefenceFleetLabel") + "0";
		_DefenceFleetLabel.getPosition().x = 25;
		// Each following node is positioned from the one above it, so moving this divider shifts
		// everything below.
		_DefenceFleetLabel.getPosition().y = tradesSectionLine.getPosition().y - 30;
		_DefenceFleetLabel.Depth = 30;
		_DefenceFleetLabel.setTextureID(0, TextureStore.font_lettergothicstd);
		_DefenceFleetLabel.IsUIComponent = true;
		
		_RightPanel.addChild(_DefenceFleetLabel);
		Scene.addNode(_DefenceFleetLabel, 1);
		
		_DefenceFleetNote = new FontRenderNode ();
		_DefenceFleetNote.setScale(7);
		_DefenceFleetNote._Kerning = _DefenceFleetNote.getScale() * 1.1f;
		_DefenceFleetNote._Text = PromptManager.getPrompt("commandMenu_DefenceFleetNote") + "$25,000";
		_DefenceFleetNote.getPosition().x = 25;
		_DefenceFleetNote.getPosition().y = _DefenceFleetLabel.getPosition().y - 24;
		_DefenceFleetNote.Depth = 30;
		_DefenceFleetNote.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DefenceFleetNote.IsUIComponent = true;
		
		_RightPanel.addChild(_DefenceFleetNote);
		Scene.addNode(_DefenceFleetNote, 1);
		
		_DefenceFleetUpgradeButton = new RenderNode ();		
		_DefenceFleetUpgradeButton.setTextureID(0, TextureStore.uiButtonUpgrade);
		_DefenceFleetUpgradeButton.IsUIComponent = true;
		_DefenceFleetUpgradeButton.setScale(64);		
		// Upgrade and info buttons sit at panel x 80 and 172, 80 pixels below their note. The hit
		// areas in doTouch are built around these positions.
		_DefenceFleetUpgradeButton.setPosition(new PointF(80, _DefenceFleetNote.getPosition().y - 80));
		_DefenceFleetUpgradeButton.Visible = true;
		Scene.addNode(_DefenceFleetUpgradeButton, 1);
		_RightPanel.addChild(_DefenceFleetUpgradeButton);
		
		_DefenceFleetInfoButton = new RenderNode ();		
		_DefenceFleetInfoButton.setTextureID(0, TextureStore.uiButtonInfo);
		_DefenceFleetInfoButton.IsUIComponent = true;
		_DefenceFleetInfoButton.setScale(64);		
		_DefenceFleetInfoButton.setPosition(new PointF(172, _DefenceFleetNote.getPosition().y - 80));
		_DefenceFleetInfoButton.Visible = true;
		Scene.addNode(_DefenceFleetInfoButton, 1);
		_RightPanel.addChild(_DefenceFleetInfoButton);
		
		
		missionSectionLine = new RenderNode ();
		missionSectionLine.IsUIComponent = true;
		missionSectionLine.Depth = 30;
		missionSectionLine.setTextureID(0, TextureStore.mapLineGrey);
		missionSectionLine.setScale(32);
		missionSectionLine.setScaleY(128);
		missionSectionLine.setRotation(90);
		missionSectionLine.Alpha = 0.5f;
		missionSectionLine.getPosition().x = 134;
		// This divider is shown only for systems that get the upgrade controls.
		missionSectionLine.getPosition().y =  _DefenceFleetInfoButton.getPosition().y - 20;		
		_RightPanel.addChild(missionSectionLine);
		Scene.addNode(missionSectionLine, 1);
		
		

		_IncomeLabel = new FontRenderNode ();
		_IncomeLabel.setScale(10);
		_IncomeLabel._Kerning = _IncomeLabel.getScale() * 1.1f;
		_IncomeLabel._Text = PromptManager.getPrompt("commandMenu_IncomeLabel") + "0";
		_IncomeLabel.getPosition().x = 25;
		_IncomeLabel.getPosition().y = missionSectionLine.getPosition().y - 30;
		_IncomeLabel.Depth = 30;
		_IncomeLabel.setTextureID(0, TextureStore.font_lettergothicstd);
		_IncomeLabel.IsUIComponent = true;
		
		_RightPanel.addChild(_IncomeLabel);
		Scene.addNode(_IncomeLabel, 1);
		
		_IncomeNote = new FontRenderNode ();
		_IncomeNote.setScale(7);
		_IncomeNote._Kerning = _IncomeNote.getScale() * 1.1f;
		_IncomeNote._Text = PromptManager.getPrompt("commandMenu_IncomeNote") + "$25,000";
		_IncomeNote.getPosition().x = 25;
		_IncomeNote.getPosition().y = _IncomeLabel.getPosition().y - 24;
		_IncomeNote.Depth = 30;
		_IncomeNote.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_IncomeNote.IsUIComponent = true;
		
		_RightPanel.addChild(_IncomeNote);
		Scene.addNode(_IncomeNote, 1);
		
		_IncomeUpgradeButton = new RenderNode ();		
		_IncomeUpgradeButton.setTextureID(0, TextureStore.uiButtonUpgrade);
		_IncomeUpgradeButton.IsUIComponent = true;
		_IncomeUpgradeButton.setScale(64);		
		_IncomeUpgradeButton.setPosition(new PointF(80, _IncomeNote.getPosition().y - 80));
		_IncomeUpgradeButton.Visible = true;
		Scene.addNode(_IncomeUpgradeButton, 1);
		_RightPanel.addChild(_IncomeUpgradeButton);
		
		
		_IncomeInfoButton = new RenderNode ();		
		_IncomeInfoButton.setTextureID(0, TextureStore.uiButtonInfo);
		_IncomeInfoButton.IsUIComponent = true;
		_IncomeInfoButton.setScale(64);		
		_IncomeInfoButton.setPosition(new PointF(172, _IncomeNote.getPosition().y - 80));
		_IncomeInfoButton.Visible = true;
		Scene.addNode(_IncomeInfoButton, 1);
		_RightPanel.addChild(_IncomeInfoButton);
		
		
	}
	
	/**
	 * Selects every visible system whose node lies within 30 pixels of the point on both axes.
	 * When nodes are that close, the last one in MapInformation order wins, and a tap on empty map
	 * changes nothing.
	 */
	private void selectSystemAtCoords(float cx, float cy)
	{
		for (int i = 0; i < _ParentState.MapInformation.length; i++)
		{
			if (_ParentState.MapInformation[i].Node.Visible)
			{			
				int id = i;
	
				int bounds = 30;
				
				if (_ParentState.MapInformation[id].Node.getPosition().x < bounds + cx && _ParentState.MapInformation[id].Node.getPosition().x > cx - bounds
					&& _ParentState.MapInformation[id].Node.getPosition().y < bounds + cy && _ParentState.MapInformation[id].Node.getPosition().y > cy - bounds)
				{
					selectStarSystem(_ParentState.MapInformation[id].System);			
				}
			}
		}
	}

}
