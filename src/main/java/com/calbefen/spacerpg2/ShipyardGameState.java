/*
 * Runs the shipyard tab of a planet screen: a scrollable column on the right lists the ships the
 * planet sells, a tapped row fills a stats panel on the left, and a buy button leads through a
 * confirmation popup to the purchase. init builds the static backdrop, then
 * constructShipScrollerContainer, constructDetailView and constructAreYouSureScene create every
 * node once, hiding those that depend on a selection. doTouch records the selection and raises
 * updateTime, and the next update call lays the panel out again through updateDetailView.
 * Confirming calls actuallyBuyShip, which rewrites the player's saved state and pops this state
 * off the game.
 */
package com.calbefen.spacerpg2;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.calbefen.game.GameObject;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.models.Planet;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.ArrayList;

/**
 * Screen state for the shipyard tab; it works through the inherited _ParentState, _Renderer,
 * Scene, _Planet and _PlanetState and keeps its own selection, scroll and popup state in the
 * fields below.
 */
public class ShipyardGameState extends TabBarBaseGameState
{
	/**
	 * Buy button node; it is visible only once a ship is selected and both the credit and space
	 * checks in updateDetailView pass, and doTouch opens the popup only while it is visible.
	 */
	private RenderNode _BuyButton;
	/**
	 * Y position of _ShipButtonParent captured on ACTION_DOWN; both the scroll clamp and the row
	 * hit test measure from it.
	 */
	private float _ButtonStartY;
	
	/**
	 * Set once an ACTION_MOVE goes past the 5 px slop, so that the following ACTION_UP ends a
	 * scroll instead of acting as a tap; cleared on every ACTION_UP.
	 */
	private boolean _Dragging;
	/**
	 * Template IDs, as strings, of the ships left after filtering; index i is the i-th 128 px row
	 * of the list, and when nothing survives the filter it holds a single null entry.
	 */
	private String[] _Ships;
	/**
	 * Touch-down position scaled into renderer units, with Y measured from the top of the screen
	 * as MotionEvent gives it; code that compares it against node positions flips it with mHeight
	 * - _StartY.
	 */
	private float _StartX;
	private float _StartY;
	private FontRenderNode _HelpMessage;
	private FontRenderNode _TradeInMessage;
	/**
	 * Number of rows actually built; it stays 0 when the planet sells nothing usable, which swaps
	 * the help text.
	 */
	int availableShipCount = 0;
	
	/**
	 * Parent of every row node plus the selection highlight and arrow, so that scrolling only
	 * needs to change this node's Y.
	 */
	RenderNode _ShipButtonParent = new RenderNode();
	
	/**
	 * Sum of row heights, 128 per built row; used to decide whether the list scrolls at all and to
	 * bound the scroll.
	 */
	int _TotalButtonHeight = 0;
	
	/**
	 * Detail panel nodes, all created hidden in constructDetailView and then filled, shown and
	 * repositioned by updateDetailView.
	 */
	RenderNode _DetailViewShipImage;
	FontRenderNode _DetailViewLeftHeaderSpace;
	FontRenderNode _DetailViewTitle;
	FontRenderNode _DetailViewSpaceWarning;
	FontRenderNode _DetailViewDescription;
	FontRenderNode _DetailViewLeftWeapons;
	FontRenderNode _DetailViewLeftHeaderWeapons;
	FontRenderNode _DetailViewLeftSpace;
	FontRenderNode _DetailViewLeftMass;
	FontRenderNode _DetailViewLeftHeaderMass;
	FontRenderNode _DetailViewLeftShields;
	FontRenderNode _DetailViewLeftHeaderShields;
	FontRenderNode _DetailViewLeftHull;
	FontRenderNode _DetailViewLeftHeaderHull;
	FontRenderNode _DetailViewLeftTurn;
	FontRenderNode _DetailViewLeftHeaderTurn;
	FontRenderNode _DetailViewLeftAcceleration;
	FontRenderNode _DetailViewLeftHeaderAcceleration;
	FontRenderNode _DetailViewLeftVelocity;
	FontRenderNode _DetailViewLeftHeaderVelocity;
	FontRenderNode _DetailViewCost;
	FontRenderNode _DetailViewCreditsAvailable;
	/**
	 * Highlight bar and arrow drawn over the selected row; both are children of _ShipButtonParent,
	 * so they scroll with the list.
	 */
	RenderNode _SelectionColour;
	RenderNode _SelectionArrow;
	RenderNode _DetailViewCostLine;
	/**
	 * Semicolon-delimited template IDs the player may not buy, matched as ";id;" when the shipyard
	 * list is filtered.
	 */
	String _RestrictedShips;
	/**
	 * Row index of the last tapped ship; doTouch writes it together with _SelectedTemplate.
	 */
	int _SelectedIndex;
	/**
	 * Template of the selected ship, null until the first row is tapped; updateDetailView and
	 * actuallyBuyShip both read it, and the purchase path cannot be reached earlier because the
	 * buy button starts hidden.
	 */
	Ship.PropertiesTemplate _SelectedTemplate;
	
	/**
	 * Set by doTouch when a row is tapped and consumed by update, so updateDetailView runs from
	 * the update loop and not inside the touch handler.
	 */
	boolean updateTime = false;
	/**
	 * Weapon slot markers drawn over the ship image for the current selection; on each selection
	 * the old nodes are passed to GameObject.cleanUpGraphic and the whole array is replaced.
	 */
	RenderNode[] _WeaponSlotIcons = new RenderNode[0];
	
	/**
	 * Confirmation overlay, attached by setting Scene.Chain to it; _AreYouSureMode records whether
	 * it is attached and, while true, sends every tap to its two buttons.
	 */
	RenderScene _AreYouSureScene = new RenderScene();
	boolean _AreYouSureMode = false;
	
	/**
	 * Passes the galaxy state, planet and planet screen to the base class and sets the inherited
	 * TabItemSelected to 2; no nodes are built until init.
	 */
	public ShipyardGameState(GameRenderer renderer, GalacticGameState parent, Planet planet, OnPlanetGameState planetState)
	{
		super(renderer, parent, planet, planetState);
		
		TabItemSelected = 2;
	}
	
	@Override
	public void init()
	{
		super.init();
		
		_RestrictedShips = GalacticGameState.getRestrictedShipPurchases();
		
		RenderNode backgroundGrid = new RenderNode();
		backgroundGrid.setScale(_ParentState._Renderer.mWidth/2);
		backgroundGrid.setPosition(new PointF(_ParentState._Renderer.mWidth/2, _ParentState._Renderer.mHeight/2));
		backgroundGrid.Depth = -990;
		backgroundGrid.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
		backgroundGrid.IsUIComponent = true;
		backgroundGrid.setTextureID(0, TextureStore.uiGridBackgroundBlack);
		backgroundGrid.Visible = true;
		backgroundGrid.Alpha = 1f;
		// Texture coordinates above 1 repeat the grid once per 128 px of screen width, for example
		// 10 times on a 1280 px wide screen; the same count serves both axes because the quad is
		// square, with half-size mWidth/2.
		float fullWidth = _ParentState._Renderer.mWidth;
		float[] backgroundTextureCoords = new float[]{
								0, 0,
								0, fullWidth / 128,
								fullWidth / 128, fullWidth / 128,  
								fullWidth / 128, 0};
		backgroundGrid.resetTextureCoordinates(backgroundTextureCoords);
		Scene.addNode(backgroundGrid, 5);
		
		// Black strip of half-width 64 centred 64 px from the right edge, so it covers the last
		// 128 px of the screen behind the ship list.
		RenderNode rightSizeBlack = new RenderNode();
		rightSizeBlack.Depth = 2500;
		rightSizeBlack.IsUIComponent = true;
		rightSizeBlack.setTextureID(0, TextureStore.black);
		rightSizeBlack.setScaleX(64);
		rightSizeBlack.setScaleY(_Renderer.mHeight / 2);
		rightSizeBlack.getPosition().x = _Renderer.mWidth-64;
		rightSizeBlack.getPosition().y = _Renderer.mHeight / 2;
		Scene.addNode(rightSizeBlack, 5);
		
		// The wall texture is drawn with a negative X scale, which mirrors it horizontally, and
		// sits at mWidth-170, just left of the black strip.
		RenderNode background = new RenderNode();
		background.Depth = 2500;
		background.IsUIComponent = true;
		background.setScaleX(-64);
		background.setScaleY(_Renderer.mHeight / 2);
		background.setTextureID(0, TextureStore.uiSectionWall);
		background.getPosition().x = _Renderer.mWidth-170;
		background.getPosition().y = _Renderer.mHeight / 2;
		// fullWidth is reused to hold the screen height, so the wall texture repeats vertically
		// once per 128 px while spanning its width exactly once.
		fullWidth = _Renderer.mHeight;
		float[] rightSizeBackgroundTextureCoords = new float[]{
								0, 0,
								0, fullWidth / 128,
								1f, fullWidth / 128,  
								1f, 0};
		background.resetTextureCoordinates(rightSizeBackgroundTextureCoords);
		Scene.addNode(background, 5);
			
		
		FontRenderNode titleMessage = new FontRenderNode();
		titleMessage.setScale(10);
		titleMessage._Kerning = titleMessage.getScale() * 1.2f;
		titleMessage._Text = PromptManager.getPrompt("planetMenuShipyardTitle");
		titleMessage.setPosition(new PointF(128, _Renderer.mHeight - 16));
		titleMessage.Depth = 2500;
		titleMessage.setTextureID(0, TextureStore.font_lettergothicstd);
		titleMessage.IsUIComponent = true;
		Scene.addNode(titleMessage, 1);
		
		_HelpMessage = new FontRenderNode();
		_HelpMessage.setScale(8);
		_HelpMessage._AutoNewLineOnSpace = true;
		_HelpMessage._Kerning = titleMessage.getScale() * 1.2f;
		_HelpMessage._Text = PromptManager.getPrompt("shipyardHelp");
		_HelpMessage._CenterWidth = true;
		_HelpMessage._Width = 300;
		_HelpMessage.setPosition(new PointF(_Renderer.mWidth / 2 - 64, _Renderer.mHeight / 2));
		_HelpMessage.Depth = 2500;
		_HelpMessage.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_HelpMessage.IsUIComponent = true;
		Scene.addNode(_HelpMessage, 1);
		
		_TradeInMessage = new FontRenderNode();
		_TradeInMessage.setScale(7);
		_TradeInMessage._AutoNewLineOnSpace = true;
		_TradeInMessage._Kerning = _TradeInMessage.getScale() * 1.1f;
		_TradeInMessage._Text = PromptManager.getPrompt("tradeinvalue") + " " + Utilities.FormatCurrency(_ParentState.calculateTradeInValue());
		_TradeInMessage._CenterWidth = true;
		_TradeInMessage._Width = 300;
		_TradeInMessage.setPosition(new PointF(128, _Renderer.mHeight - 16));
		_TradeInMessage.Depth = 2500;
		_TradeInMessage.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_TradeInMessage.IsUIComponent = true;
		Scene.addNode(_TradeInMessage, 1);
		
		// Shifts the message left by the measured width of its first line, from a point 136 px
		// inside the right edge, so that it ends before the list strip.
		float width = _TradeInMessage.getWidthOfLine(0);
		_TradeInMessage.getPosition().x = _Renderer.mWidth - 136 - width;
		
		// Order matters: the list creates _SelectionColour and _SelectionArrow, the detail view
		// creates _BuyButton and the panel nodes, and doTouch uses all of them, so these calls
		// must finish before touches are handled.
		constructShipScrollerContainer();
		constructDetailView();
		
		constructAreYouSureScene();
	}
	
	@Override
	public void update(long timeSinceLastUpdate)
	{
		// Runs the base update, then does at most one deferred panel rebuild per call, clearing
		// the flag before rebuilding.
		super.update(timeSinceLastUpdate);
		
		if (updateTime)
		{
			updateTime = false;
			updateDetailView();
		}
	}
	
	@Override
	public void shutdown()
	{

	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resume()
	{

	}
	
	/**
	 * Gives the base tab bar first claim on the event and handles it here only when the base
	 * returns false. Taps are resolved on ACTION_UP from the ACTION_DOWN position: a tap in the
	 * right 230 px selects a row, a tap elsewhere may hit the buy button, and while the popup is
	 * up only its two buttons respond. Returns false only when a tap lands where no row exists.
	 */
	@Override
	public boolean doTouch(MotionEvent event, float xScale, float yScale)
	{
		boolean doneTouch = true;
		if (super.doTouch(event, xScale, yScale) == false)
		{
			switch (event.getAction() & MotionEvent.ACTION_MASK)
			{
				case MotionEvent.ACTION_DOWN:
					// Touch coordinates are scaled into renderer units once here; the ACTION_UP
					// branches use only these start values, not the release point.
					_StartX = event.getX() * xScale;
					_StartY = event.getY() * yScale;
					_ButtonStartY = _ShipButtonParent.getPosition().y;
					break;
					
				case MotionEvent.ACTION_UP:
					if (_Dragging == false)
					{
						//If the confirmation pop up is displayed check for button touch
						if (_AreYouSureMode)
						{
							// Converts the top-origin touch Y to the renderer's bottom-origin Y.
							// The band from mHeight/2 - 85 to mHeight/2 + 20 covers both buttons,
							// which sit at mHeight/2 - 35; on a 720 px high screen that is Y 275
							// to 380.
							float y = _Renderer.mHeight - _StartY;
							if (y > _Renderer.mHeight/2 - 85 &&
								y < _Renderer.mHeight/2 + 20)
							{
								// The left side, up to 220 px left of centre, is cancel: detaching
								// the chained scene hides the popup and leaves the selection
								// unchanged.
								if (_StartX < _Renderer.mWidth/2 &&
									_StartX > _Renderer.mWidth/2 - 220)
								{
									Scene.Chain = null;
									_AreYouSureMode = false;
								}
								
								// The right side, up to 220 px right of centre, is confirm;
								// actuallyBuyShip ends by popping this state.
								if (_StartX > _Renderer.mWidth/2 &&
									_StartX < _Renderer.mWidth/2 + 220)
								{
									actuallyBuyShip();
								}
							}
							
							// Every tap while the popup is up stops here, so taps outside its
							// buttons neither dismiss it nor reach the list.
							break;
						}
						
						// The list strip is the right 230 px of the screen, the same bound
						// ACTION_MOVE uses to decide whether a drag scrolls.
						if (_StartX > _Renderer.mWidth-230)
						{
							// The row lookup adds the scroll offset to the top-origin tap Y and
							// divides by the 128 px row height. Example: a tap 200 px from the top
							// with the list scrolled by 256 gives 456 / 128, which is row 3.
							float Y_Touched = _StartY + _ButtonStartY;
							int buttonIndex = (int)(Y_Touched / 128);
							// Rows past the end of the list, and the single null entry left when
							// no ship is available, report the touch as unhandled.
							if (buttonIndex >= _Ships.length
									|| _Ships[buttonIndex] == null
									|| _Ships[buttonIndex].length() == 0)
							{
								doneTouch = false;
								break;
							}
							
							// Each entry comes from the planet's shipyard string and must be a
							// decimal index into ShipPropertyStore.ShipsByTemplateID.
							int TemplateId = Integer.parseInt(_Ships[buttonIndex]);
							_SelectedIndex = buttonIndex;
							_SelectedTemplate = ShipPropertyStore.ShipsByTemplateID[TemplateId];
							_SelectionColour.Visible = true;
							// Same Y formula the row builder uses (mHeight - 64 - 128 * i), in the
							// parent's coordinates, so the highlight lines up with the row at any
							// scroll position.
							_SelectionColour.getPosition().y = _Renderer.mHeight - (buttonIndex * 128 + 64);
							
							_SelectionArrow.Visible = true;
							_SelectionArrow.getPosition().y = _Renderer.mHeight - (buttonIndex * 128 + 64);
							// Only raises the flag; updateDetailView runs on the next update call.
							updateTime = true;
						}
						else
						{
							// Outside the list only the buy button reacts, through a 160 by 160 px
							// hit box centred on its position.
							if (_BuyButton.Visible == true && _AreYouSureMode == false)
							{
								float y = _Renderer.mHeight - _StartY;
								if (_StartX > (_BuyButton.getPosition().x - 80) &&
									_StartX < (_BuyButton.getPosition().x + 80) &&
									y > (_BuyButton.getPosition().y - 80) &&
									y < (_BuyButton.getPosition().y + 80))
								{
									// Chaining the popup scene draws it over the current scene;
									// from here on the popup branch above handles every tap.
									Scene.Chain = _AreYouSureScene;
									_AreYouSureMode = true;
								}
							}
						}
					}
					// Reset after every release, so the next gesture starts as a tap until it
					// moves past the slop.
					_Dragging = false;
					break;
					
				case MotionEvent.ACTION_MOVE:
					// Drags that start in the list strip scroll it; drags that start elsewhere are
					// ignored.
					if (_StartX > _Renderer.mWidth-230)
					{
						float changeX = (event.getX() * xScale) - _StartX;
						float changeY = (event.getY() * yScale) - _StartY;
						
						//Allow for some slop in detecting if we are scrolling or not
						float diff = (changeX * changeX) + (changeY * changeY);
						
						// The squared distance is compared with 25, so a move of more than 5 px
						// counts as a drag without taking a square root.
						if (diff > 25)
						{
							_Dragging = true;
	
							// The list scrolls only when its rows are taller than the screen less
							// 80 px. The new offset is the start offset minus the finger's Y
							// change, clamped to 0 through total - 128, which lets the last row
							// reach the top. Example: eight rows give 1024; dragging 300 px upward
							// from offset 100 yields 400, inside 0 to 896.
							if (_TotalButtonHeight > _Renderer.mHeight-80)
							{
								//Clamp the scroll position to the button list
								if ((_ButtonStartY - changeY) < 0)
									_ShipButtonParent.getPosition().y = 0;
								else if ((_ButtonStartY - changeY) < _TotalButtonHeight - 128)
									_ShipButtonParent.getPosition().y = _ButtonStartY - changeY;
								else
									_ShipButtonParent.getPosition().y = _TotalButtonHeight - 128;
							}
						}
					}
					break;
			}
		}
		
		return doneTouch;
	}
	
	/**
	 * Shows the panel for _SelectedTemplate, which callers must set first because it is read
	 * without a null check. It replaces the weapon icons, rewrites every stat text, lays out the
	 * left column again from the measured description height, and finally decides from credits and
	 * free space whether the buy button shows.
	 */
	public void updateDetailView()
	{
		// The help message sits in the centre of the screen, where the panel now draws, and
		// nothing in this class shows it again once a ship is chosen.
		_HelpMessage.Visible = false;
		// The warning is cleared on each selection and shown again only by the space check at the
		// end.
		_DetailViewSpaceWarning.Visible = false;
		_DetailViewLeftHeaderWeapons.Visible = true;
		_DetailViewLeftHeaderSpace.Visible = true;
		_DetailViewLeftHeaderMass.Visible = true;
		_DetailViewLeftHeaderShields.Visible = true;
		_DetailViewLeftHeaderHull.Visible = true;
		_DetailViewLeftHeaderTurn.Visible = true;
		_DetailViewLeftHeaderAcceleration.Visible = true;
		_DetailViewLeftHeaderVelocity.Visible = true;
		
		_DetailViewShipImage.setTextureID(0, _SelectedTemplate.TextureID);
		_DetailViewShipImage.setScale(_SelectedTemplate.InitialScale);
		
		_DetailViewShipImage.Visible = true;
		
		// Old slot icons are released before the array is replaced, so markers from the previously
		// selected ship do not stay in the scene.
		for (int i = 0; i < _WeaponSlotIcons.length; i++)
		{
			GameObject.cleanUpGraphic(_WeaponSlotIcons[i]);
		}
		
		// WeaponSlots is a flat float array with six values per slot; this code reads value 0 as
		// the slot type (0 to 5), value 1 as the X offset and value 2 as the Y offset from the
		// ship image. A 12-value array gives two slots, and integer division ignores any remainder
		// below six.
		int numSlots = _SelectedTemplate.WeaponSlots.length / 6;
		_WeaponSlotIcons = new RenderNode[numSlots];
		
		// One counter per slot type, in the same order as textureIds and the labels below.
		int[] counts = new int[6];
		
		int[] textureIds = new int[]{
				TextureStore.uiWeaponIconSmall,
				TextureStore.uiWeaponIconMedium,
				TextureStore.uiWeaponIconLarge,
				TextureStore.uiWeaponIconMediumUniversal,
				TextureStore.uiWeaponIconLargeMissile,
				TextureStore.uiWeaponIconSmallMissile};
		for (int i = 0; i < numSlots; i++)
		{
			int x;

			_WeaponSlotIcons[i] = new RenderNode();
			_WeaponSlotIcons[i].setScale(16);
			_WeaponSlotIcons[i].IsUIComponent = true;
			_WeaponSlotIcons[i].Depth = 2505;
			// The type value is truncated to int and picks the icon; a type outside 0 to 5 would
			// throw ArrayIndexOutOfBoundsException.
			x = (int)_SelectedTemplate.WeaponSlots[i*6 + 0];
			_WeaponSlotIcons[i].setTextureID(0, textureIds[x]);
			counts[(int)_SelectedTemplate.WeaponSlots[i*6 + 0]]++;
			
			// Offsets are added to the ship image centre, so the markers follow wherever
			// constructDetailView placed the image.
			_WeaponSlotIcons[i].getPosition().x = _DetailViewShipImage.getPosition().x + _SelectedTemplate.WeaponSlots[i*6 + 1];
			_WeaponSlotIcons[i].getPosition().y = _DetailViewShipImage.getPosition().y + _SelectedTemplate.WeaponSlots[i*6 + 2];
			
			Scene.addNode(_WeaponSlotIcons[i], 1);
		}
		
		_DetailViewTitle._Text = _SelectedTemplate.Title;
		_DetailViewTitle.Visible = true;
		_DetailViewDescription._Text = _SelectedTemplate.Description;
		_DetailViewDescription.Visible = true;
		
		// The description height decides where both stat columns start; both headers sit 30 px
		// below the description's bottom, where constructDetailView used 40.
		int descriptionHeight = _DetailViewDescription.findEstimatedHeight(_Renderer); 
		_DetailViewLeftHeaderWeapons.getPosition().y = _DetailViewDescription.getPosition().y - descriptionHeight - 30;
		_DetailViewLeftWeapons.getPosition().y = _DetailViewLeftHeaderWeapons.getPosition().y - 20;
		_DetailViewLeftHeaderTurn.getPosition().y = _DetailViewDescription.getPosition().y - descriptionHeight - 30;
				
		_DetailViewLeftWeapons._Text = "";
		// Fixed labels indexed by slot type. Example: types 0, 0 and 1 give counts {2,1,0,0,0,0}
		// and the text "2x Small\n1x Medium" once the trailing newline is removed.
		String[] label = new String[]{"Small", "Medium", "Large", "Universal", "Torpedo", "S. Torpedo"};
		for (int i = 0; i < counts.length; i++)
		{
			if (counts[i] > 0)
				_DetailViewLeftWeapons._Text += counts[i] + "x " + label[i] + "\n";
		}
		// The length check stops substring from failing on a ship with no slots, which leaves the
		// text empty.
		if (_DetailViewLeftWeapons._Text.length() > 0)
			_DetailViewLeftWeapons._Text = _DetailViewLeftWeapons._Text.substring(0, _DetailViewLeftWeapons._Text.length() - 1); //remove trailing new line
		_DetailViewLeftWeapons.Visible = true;
		
		//Dynamically resize left side based on how many text lines are drawn in the weapons segment
		int estimatedHeight = _DetailViewLeftWeapons.findEstimatedHeight(_Renderer);
		// Left column chain: each value sits 20 px under its header and each next header 30 px
		// under the previous value, so a longer weapons list pushes Space, Mass, Shields, the cost
		// lines and the buy button down together.
		_DetailViewLeftHeaderSpace.getPosition().y = _DetailViewLeftWeapons.getPosition().y - estimatedHeight - 30;
		_DetailViewLeftSpace.getPosition().y = _DetailViewLeftHeaderSpace.getPosition().y - 20;
		_DetailViewLeftHeaderMass.getPosition().y = _DetailViewLeftSpace.getPosition().y - 30;
		_DetailViewLeftMass.getPosition().y = _DetailViewLeftHeaderMass.getPosition().y - 20;
		_DetailViewLeftHeaderShields.getPosition().y = _DetailViewLeftMass.getPosition().y - 30;
		_DetailViewLeftShields.getPosition().y = _DetailViewLeftHeaderShields.getPosition().y - 20;
		
		// The cost and credits lines hang below shields, 32 px and then 18 px lower.
		_DetailViewCost.getPosition().y = _DetailViewLeftShields.getPosition().y - 32;
		_DetailViewCreditsAvailable.getPosition().y = _DetailViewCost.getPosition().y - 18;
		
		// The buy button goes 48 px under the credits line, but if that would put it below Y 48 it
		// is pinned at 32 so it stays on screen.
		_BuyButton.getPosition().y = _DetailViewCreditsAvailable.getPosition().y - 48;
		if (_BuyButton.getPosition().y < 48)
			_BuyButton.getPosition().y = 32;
		
		// The right column at X 250 follows the same 20/30 px spacing from the Turn header set
		// above, whatever the height of the weapons list.
		_DetailViewLeftTurn.getPosition().y = _DetailViewLeftHeaderTurn.getPosition().y - 20;
		_DetailViewLeftHeaderAcceleration.getPosition().y = _DetailViewLeftTurn.getPosition().y - 30;
		_DetailViewLeftAcceleration.getPosition().y = _DetailViewLeftHeaderAcceleration.getPosition().y - 20;
		_DetailViewLeftHeaderVelocity.getPosition().y = _DetailViewLeftAcceleration.getPosition().y - 30;
		_DetailViewLeftVelocity.getPosition().y = _DetailViewLeftHeaderVelocity.getPosition().y - 20;
		_DetailViewLeftHeaderHull.getPosition().y = _DetailViewLeftVelocity.getPosition().y - 30;
		_DetailViewLeftHull.getPosition().y = _DetailViewLeftHeaderHull.getPosition().y - 20;
				
		// Space, mass, shields and hull are truncated to whole numbers, not rounded.
		_DetailViewLeftSpace._Text = (int)_SelectedTemplate.Space + " tons";
		_DetailViewLeftSpace.Visible = true;
		_DetailViewLeftMass._Text = (int)_SelectedTemplate.Mass + " tons";
		_DetailViewLeftMass.Visible = true;
		_DetailViewLeftShields._Text = (int)_SelectedTemplate.Shields + "";
		_DetailViewLeftShields.Visible = true;
		_DetailViewLeftHull._Text = (int)_SelectedTemplate.Hull + "";
		_DetailViewLeftHull.Visible = true;
				
		_DetailViewLeftTurn._Text = String.format("%.3f", _SelectedTemplate.Turn) + "";
		_DetailViewLeftTurn.Visible = true;
		// Accel is scaled by 1000 for display; for example 0.00035 shows as "0.35".
		_DetailViewLeftAcceleration._Text = String.format("%.2f", (_SelectedTemplate.Accel * 1000f)) + "";
		_DetailViewLeftAcceleration.Visible = true;
		_DetailViewLeftVelocity._Text = String.format("%.2f", _SelectedTemplate.MaxVel) + "";
		_DetailViewLeftVelocity.Visible = true;
		
		// Net cost is price minus the current ship's trade-in value, for example 50,000 − 12,000 =
		// 38,000; when the trade-in exceeds the price the figure is negative.
		_DetailViewCost._Text = PromptManager.getPrompt("netcost") + Utilities.FormatCurrency(_SelectedTemplate.Price - _ParentState.calculateTradeInValue());
		_DetailViewCost.Visible = true;
		_DetailViewCreditsAvailable._Text = PromptManager.getPrompt("totalCreditsAvailable") + Utilities.FormatCurrency(_ParentState.CurrentState.Credits);
		_DetailViewCreditsAvailable.Visible = true;
		_BuyButton.Visible = true;
		
		// The purchase is allowed only when net cost is strictly below current credits; otherwise
		// the cost turns red and the buy button is hidden.
		if (_SelectedTemplate.Price - _ParentState.calculateTradeInValue() < _ParentState.CurrentState.Credits)
			_DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd);
		else
		{
			_BuyButton.Visible = false;
			_DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd_red);
		}
		
		float availablePlayerSpace = ItemManagement.getAvailablePlayerSpace(_ParentState);
		// requiredPlayerSpace is the current ship's space less free space and upgrade space, that
		// is, the space in use other than upgrades. Example: Space 200 with 50 free and 30 in
		// upgrades gives 120, so the new ship needs at least 120.
		float requiredPlayerSpace = _ParentState._PlayerShip.Properties.Space - (availablePlayerSpace + ItemManagement.getUpgradesSpace(_ParentState));
		
		// A failed space check hides the buy button even when credits suffice and shows the
		// warning; both checks can fail at once.
		if (_SelectedTemplate.Space >= requiredPlayerSpace)
			_DetailViewLeftSpace.setTextureID(0, TextureStore.font_lettergothicstd);
		else
		{
			_BuyButton.Visible = false;
			_DetailViewSpaceWarning.Visible = true;
			_DetailViewLeftSpace.setTextureID(0, TextureStore.font_lettergothicstd_red);
		}
	}
	
	/**
	 * Builds the confirmation overlay once; it is drawn only after doTouch sets Scene.Chain to it.
	 * Depths from 2600 upward place every node above the shipyard nodes, which go up to 2550.
	 */
	public void constructAreYouSureScene()
	{
		// Full-screen black at 75% alpha dims the shipyard behind the popup.
		RenderNode background = new RenderNode();
		background.setScale(_ParentState._Renderer.mWidth/2);
		background.setPosition(new PointF(_ParentState._Renderer.mWidth/2, _ParentState._Renderer.mHeight/2));
		background.Depth = 2600;
		background.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		background.IsUIComponent = true;
		background.setTextureID(0, TextureStore.black);
		background.Visible = true;
		background.Alpha = 0.75f;
		_AreYouSureScene.addNode(background, 6);
		
		RenderNode popup = new RenderNode();
		popup.setScale(256);
		popup.setPosition(new PointF(_ParentState._Renderer.mWidth/2, _ParentState._Renderer.mHeight/2));
		popup.Depth = 2605;
		popup.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		popup.IsUIComponent = true;
		popup.setTextureID(0, TextureStore.uiPopupSmall);
		popup.Visible = true;
		_AreYouSureScene.addNode(popup, 5);
		
		// The question sits 58 px above centre and the weapons note 26 px above centre, both
		// wrapped to 400 px.
		FontRenderNode maintext = new FontRenderNode();
		maintext.setTextureID(0, TextureStore.font_lettergothicstd);
		maintext.IsUIComponent = true;
		maintext.setScale(8);
		maintext.Depth = 2610;
		maintext._Kerning = maintext.getScale() * 1.2f;
		maintext._AutoNewLineOnSpace = true;
		maintext._CenterWidth = true;
		maintext._Width = 400;
		maintext.getPosition().x = _Renderer.mWidth/2;
		maintext.getPosition().y = _Renderer.mHeight/2 + 58;
		maintext._Text = PromptManager.getPrompt("areYouSure");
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
		note.getPosition().x = _Renderer.mWidth/2;
		note.getPosition().y = _Renderer.mHeight/2 + 26;
		note._Text = PromptManager.getPrompt("areYouSureWeaponsNote");
		note.Visible = true;
		_AreYouSureScene.addNode(note, 2);
		
		// Cancel and confirm sit 100 px either side of centre and 35 px below it; doTouch's hit
		// bands (up to 220 px each side, Y from -85 to +20 around centre) must be kept in step if
		// these move.
		RenderNode cancelButton = new RenderNode();
		cancelButton.setScaleX(128);
		cancelButton.setScaleY(32);
		cancelButton.getPosition().x = _Renderer.mWidth/2 - 100;
		cancelButton.getPosition().y = _Renderer.mHeight/2 - 35;
		cancelButton.Depth = 2610;
		cancelButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		cancelButton.IsUIComponent = true;
		cancelButton.setTextureID(0, TextureStore.uiButtonAtlas);
		cancelButton.Visible = true;
		cancelButton.Alpha = 1f;
		// Each button shows one quarter-height band of uiButtonAtlas: cancel uses 0.25 to 0.5,
		// confirm 0 to 0.25, and the buy button in constructDetailView 0.5 to 0.75.
		float[] cancelButtonTexCoords = new float[]{
								0, 0.25f,
								0, 0.5f,
								1f, 0.5f,  
								1f, 0.25f};
		cancelButton.resetTextureCoordinates(cancelButtonTexCoords);
		_AreYouSureScene.addNode(cancelButton, 2);
		
		RenderNode confirmButton = new RenderNode();
		confirmButton.setScaleX(128);
		confirmButton.setScaleY(32);
		confirmButton.getPosition().x = _Renderer.mWidth/2 + 100;
		confirmButton.getPosition().y = _Renderer.mHeight/2 - 35;
		confirmButton.Depth = 2610;
		confirmButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		confirmButton.IsUIComponent = true;
		confirmButton.setTextureID(0, TextureStore.uiButtonAtlas);
		confirmButton.Visible = true;
		confirmButton.Alpha = 1f;
		float[] yesButtonTexCoords = new float[]{
								0, 0,
								0, 0.25f,
								1f, 0.25f,  
								1f, 0};
		confirmButton.resetTextureCoordinates(yesButtonTexCoords);
		_AreYouSureScene.addNode(confirmButton, 2);
	}
	
	/**
	 * Creates every panel node hidden; updateDetailView sets their text and shows them once a ship
	 * is chosen. Starting positions are chained from the description height measured with the
	 * battleship description, and updateDetailView recomputes them for the chosen ship.
	 */
	public void constructDetailView()
	{
		// Ship image X is the larger of 450 and screen centre minus 64; for example a 1280 px wide
		// screen gives 576, while an 800 px wide screen keeps 450.
		float shipPos = 450;
		
		float centerScreen = _Renderer.mWidth / 2 - 64;
		if (centerScreen > shipPos)
			shipPos = centerScreen;
		
		_DetailViewShipImage = new RenderNode();
		_DetailViewShipImage.Depth = 2500;
		_DetailViewShipImage.IsUIComponent = true;
		_DetailViewShipImage.getPosition().x = shipPos;
		_DetailViewShipImage.getPosition().y = (_Renderer.mHeight / 2) - 32;
		_DetailViewShipImage.setTextureID(0, TextureStore.faction1Battleship);
		_DetailViewShipImage.setScale(128);
		_DetailViewShipImage.Visible = false;
		
		Scene.addNode(_DetailViewShipImage, 2);
		
		_DetailViewTitle = new FontRenderNode();
		_DetailViewTitle.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewTitle.IsUIComponent = true;
		_DetailViewTitle.setScale(8);
		_DetailViewTitle.Depth = 2490;
		_DetailViewTitle._Kerning = _DetailViewTitle.getScale() * 1.2f;
		_DetailViewTitle._AutoNewLineOnSpace = true;
		_DetailViewTitle.getPosition().x = 128;
		_DetailViewTitle.getPosition().y = _Renderer.mHeight - 48;
		_DetailViewTitle._Text = "Title";
		_DetailViewTitle.Visible = false;
		Scene.addNode(_DetailViewTitle, 2);
		
		_DetailViewDescription = new FontRenderNode();
		_DetailViewDescription.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DetailViewDescription.IsUIComponent = true;
		_DetailViewDescription.setScale(7);
		// The description wraps within the width between the 128 px left margin and the 230 px
		// list strip.
		_DetailViewDescription._Width = _Renderer.mWidth - 128 - 230;
		_DetailViewDescription.Depth = 2490;
		_DetailViewDescription._Kerning = _DetailViewDescription.getScale() * 1.2f;
		_DetailViewDescription._AutoNewLineOnSpace = true;
		_DetailViewDescription.getPosition().x = 128;
		_DetailViewDescription.getPosition().y = _Renderer.mHeight - 70;
		_DetailViewDescription._Text = ShipPropertyStore.SS_Battleship.Description;
		_DetailViewDescription.Visible = false;
		Scene.addNode(_DetailViewDescription, 2);
		
		// Measured once from the initial text, only to lay out the starting positions below it.
		int descriptionHeight = _DetailViewDescription.findEstimatedHeight(_Renderer); 
		
		// Left column at X 128 holds weapons, space, mass, shields, then cost, credits and buy;
		// the right column at X 250 holds turn, acceleration, velocity and hull.
		_DetailViewLeftHeaderWeapons = new FontRenderNode();
		_DetailViewLeftHeaderWeapons.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DetailViewLeftHeaderWeapons.IsUIComponent = true;
		_DetailViewLeftHeaderWeapons.setScale(7);
		_DetailViewLeftHeaderWeapons.Depth = 2490;
		_DetailViewLeftHeaderWeapons._Kerning = _DetailViewLeftHeaderWeapons.getScale() * 1.2f;
		_DetailViewLeftHeaderWeapons._AutoNewLineOnSpace = true;
		_DetailViewLeftHeaderWeapons.getPosition().x = 128;
		// Headers start 40 px below the description here; updateDetailView uses 30.
		_DetailViewLeftHeaderWeapons.getPosition().y = _DetailViewDescription.getPosition().y - descriptionHeight - 40;
		_DetailViewLeftHeaderWeapons._Text = PromptManager.getPrompt("weaponsTitle");
		_DetailViewLeftHeaderWeapons.Visible = false;
		Scene.addNode(_DetailViewLeftHeaderWeapons, 2);
		
		_DetailViewLeftWeapons = new FontRenderNode();
		_DetailViewLeftWeapons.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewLeftWeapons.IsUIComponent = true;
		_DetailViewLeftWeapons.setScale(7);
		_DetailViewLeftWeapons.Depth = 2490;
		_DetailViewLeftWeapons._Kerning = _DetailViewLeftWeapons.getScale() * 1.2f;
		_DetailViewLeftWeapons._AutoNewLineOnSpace = true;
		_DetailViewLeftWeapons._ExtraLineGap = 2;
		_DetailViewLeftWeapons.getPosition().x = 128;
		_DetailViewLeftWeapons.getPosition().y = _DetailViewLeftHeaderWeapons.getPosition().y - 20;
		_DetailViewLeftWeapons._Text = "2x Small\n" +
								"3x Medium";
		_DetailViewLeftWeapons.Visible = false;
		Scene.addNode(_DetailViewLeftWeapons, 2);
		
		_DetailViewLeftHeaderSpace = new FontRenderNode();
		_DetailViewLeftHeaderSpace.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DetailViewLeftHeaderSpace.IsUIComponent = true;
		_DetailViewLeftHeaderSpace.setScale(7);
		_DetailViewLeftHeaderSpace.Depth = 2490;
		_DetailViewLeftHeaderSpace._Kerning = _DetailViewLeftHeaderSpace.getScale() * 1.2f;
		_DetailViewLeftHeaderSpace._AutoNewLineOnSpace = true;
		_DetailViewLeftHeaderSpace.getPosition().x = 128;
		_DetailViewLeftHeaderSpace.getPosition().y = _DetailViewLeftWeapons.getPosition().y - 50;
		_DetailViewLeftHeaderSpace._Text = PromptManager.getPrompt("spaceTitle");
		_DetailViewLeftHeaderSpace.Visible = false;
		Scene.addNode(_DetailViewLeftHeaderSpace, 2);
		
		_DetailViewLeftSpace = new FontRenderNode();
		_DetailViewLeftSpace.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewLeftSpace.IsUIComponent = true;
		_DetailViewLeftSpace.setScale(7);
		_DetailViewLeftSpace.Depth = 2490;
		_DetailViewLeftSpace._Kerning = _DetailViewLeftSpace.getScale() * 1.2f;
		_DetailViewLeftSpace._AutoNewLineOnSpace = true;
		_DetailViewLeftSpace.getPosition().x = 128;
		_DetailViewLeftSpace.getPosition().y = _DetailViewLeftHeaderSpace.getPosition().y - 20;
		_DetailViewLeftSpace._Text = "200 tons";
		_DetailViewLeftSpace.Visible = false;
		Scene.addNode(_DetailViewLeftSpace, 2);
		
		_DetailViewLeftHeaderMass = new FontRenderNode();
		_DetailViewLeftHeaderMass.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DetailViewLeftHeaderMass.IsUIComponent = true;
		_DetailViewLeftHeaderMass.setScale(7);
		_DetailViewLeftHeaderMass.Depth = 2490;
		_DetailViewLeftHeaderMass._Kerning = _DetailViewLeftHeaderMass.getScale() * 1.2f;
		_DetailViewLeftHeaderMass._AutoNewLineOnSpace = true;
		_DetailViewLeftHeaderMass.getPosition().x = 128;
		_DetailViewLeftHeaderMass.getPosition().y = _DetailViewLeftSpace.getPosition().y - 30;
		_DetailViewLeftHeaderMass._Text = PromptManager.getPrompt("massTitle");
		_DetailViewLeftHeaderMass.Visible = false;
		Scene.addNode(_DetailViewLeftHeaderMass, 2);
		
		_DetailViewLeftMass = new FontRenderNode();
		_DetailViewLeftMass.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewLeftMass.IsUIComponent = true;
		_DetailViewLeftMass.setScale(7);
		_DetailViewLeftMass.Depth = 2490;
		_DetailViewLeftMass._Kerning = _DetailViewLeftMass.getScale() * 1.2f;
		_DetailViewLeftMass._AutoNewLineOnSpace = true;
		_DetailViewLeftMass.getPosition().x = 128;
		_DetailViewLeftMass.getPosition().y = _DetailViewLeftHeaderMass.getPosition().y - 20;
		_DetailViewLeftMass._Text = "150 tons";
		_DetailViewLeftMass.Visible = false;
		Scene.addNode(_DetailViewLeftMass, 2);
		
		_DetailViewLeftHeaderShields = new FontRenderNode();
		_DetailViewLeftHeaderShields.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DetailViewLeftHeaderShields.IsUIComponent = true;
		_DetailViewLeftHeaderShields.setScale(7);
		_DetailViewLeftHeaderShields.Depth = 2490;
		_DetailViewLeftHeaderShields._Kerning = _DetailViewLeftHeaderShields.getScale() * 1.2f;
		_DetailViewLeftHeaderShields._AutoNewLineOnSpace = true;
		_DetailViewLeftHeaderShields.getPosition().x = 128;
		_DetailViewLeftHeaderShields.getPosition().y = _DetailViewLeftMass.getPosition().y - 30;
		_DetailViewLeftHeaderShields._Text = PromptManager.getPrompt("shieldsTitle");
		_DetailViewLeftHeaderShields.Visible = false;
		Scene.addNode(_DetailViewLeftHeaderShields, 2);
		
		_DetailViewLeftShields = new FontRenderNode();
		_DetailViewLeftShields.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewLeftShields.IsUIComponent = true;
		_DetailViewLeftShields.setScale(7);
		_DetailViewLeftShields.Depth = 2490;
		_DetailViewLeftShields._Kerning = _DetailViewLeftShields.getScale() * 1.2f;
		_DetailViewLeftShields._AutoNewLineOnSpace = true;
		_DetailViewLeftShields.getPosition().x = 128;
		_DetailViewLeftShields.getPosition().y = _DetailViewLeftHeaderShields.getPosition().y - 20;
		_DetailViewLeftShields._Text = "220 (+20)";
		_DetailViewLeftShields.Visible = false;
		Scene.addNode(_DetailViewLeftShields, 2);
		
		// Cost and credits get no text until updateDetailView sets them.
		_DetailViewCost = new FontRenderNode();
		_DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewCost.IsUIComponent = true;
		_DetailViewCost.setScale(7);
		_DetailViewCost.Depth = 2490;
		_DetailViewCost._Kerning = _DetailViewLeftShields.getScale() * 1.2f;
		_DetailViewCost._AutoNewLineOnSpace = true;
		_DetailViewCost.getPosition().x = 128;
		_DetailViewCost.getPosition().y = _DetailViewLeftShields.getPosition().y - 40;
		_DetailViewCost.Visible = false;
		Scene.addNode(_DetailViewCost, 2);
		
		_DetailViewCreditsAvailable = new FontRenderNode();
		_DetailViewCreditsAvailable.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewCreditsAvailable.IsUIComponent = true;
		_DetailViewCreditsAvailable.setScale(7);
		_DetailViewCreditsAvailable.Depth = 2490;
		_DetailViewCreditsAvailable._Kerning = _DetailViewLeftShields.getScale() * 1.2f;
		_DetailViewCreditsAvailable._AutoNewLineOnSpace = true;
		_DetailViewCreditsAvailable.getPosition().x = 128;
		_DetailViewCreditsAvailable.getPosition().y = _DetailViewCost.getPosition().y - 18;
		_DetailViewCreditsAvailable.Visible = false;
		Scene.addNode(_DetailViewCreditsAvailable, 2);
		
		_DetailViewLeftHeaderTurn = new FontRenderNode();
		_DetailViewLeftHeaderTurn.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DetailViewLeftHeaderTurn.IsUIComponent = true;
		_DetailViewLeftHeaderTurn.setScale(7);
		_DetailViewLeftHeaderTurn.Depth = 2490;
		_DetailViewLeftHeaderTurn._Kerning = _DetailViewLeftHeaderTurn.getScale() * 1.2f;
		_DetailViewLeftHeaderTurn._AutoNewLineOnSpace = true;
		_DetailViewLeftHeaderTurn.getPosition().x = 250;
		_DetailViewLeftHeaderTurn.getPosition().y = _DetailViewDescription.getPosition().y - descriptionHeight - 40;
		_DetailViewLeftHeaderTurn._Text = PromptManager.getPrompt("turnTitle");
		_DetailViewLeftHeaderTurn.Visible = false;
		Scene.addNode(_DetailViewLeftHeaderTurn, 2);
		
		_DetailViewLeftTurn = new FontRenderNode();
		_DetailViewLeftTurn.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewLeftTurn.IsUIComponent = true;
		_DetailViewLeftTurn.setScale(7);
		_DetailViewLeftTurn.Depth = 2490;
		_DetailViewLeftTurn._Kerning = _DetailViewLeftTurn.getScale() * 1.2f;
		_DetailViewLeftTurn._AutoNewLineOnSpace = true;
		_DetailViewLeftTurn.getPosition().x = 250;
		_DetailViewLeftTurn.getPosition().y = _DetailViewLeftHeaderTurn.getPosition().y - 20;
		_DetailViewLeftTurn._Text = "1.6 (+0.4)";
		_DetailViewLeftTurn.Visible = false;
		Scene.addNode(_DetailViewLeftTurn, 2);
		
		_DetailViewLeftHeaderAcceleration = new FontRenderNode();
		_DetailViewLeftHeaderAcceleration.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DetailViewLeftHeaderAcceleration.IsUIComponent = true;
		_DetailViewLeftHeaderAcceleration.setScale(7);
		_DetailViewLeftHeaderAcceleration.Depth = 2490;
		_DetailViewLeftHeaderAcceleration._Kerning = _DetailViewLeftHeaderAcceleration.getScale() * 1.2f;
		_DetailViewLeftHeaderAcceleration._AutoNewLineOnSpace = true;
		_DetailViewLeftHeaderAcceleration.getPosition().x = 250;
		_DetailViewLeftHeaderAcceleration.getPosition().y = _DetailViewLeftTurn.getPosition().y - 30;
		_DetailViewLeftHeaderAcceleration._Text = PromptManager.getPrompt("accelTitle");
		_DetailViewLeftHeaderAcceleration.Visible = false;
		Scene.addNode(_DetailViewLeftHeaderAcceleration, 2);
		
		_DetailViewLeftAcceleration = new FontRenderNode();
		_DetailViewLeftAcceleration.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewLeftAcceleration.IsUIComponent = true;
		_DetailViewLeftAcceleration.setScale(7);
		_DetailViewLeftAcceleration.Depth = 2490;
		_DetailViewLeftAcceleration._Kerning = _DetailViewLeftAcceleration.getScale() * 1.2f;
		_DetailViewLeftAcceleration._AutoNewLineOnSpace = true;
		_DetailViewLeftAcceleration.getPosition().x = 250;
		_DetailViewLeftAcceleration.getPosition().y = _DetailViewLeftHeaderAcceleration.getPosition().y - 20;
		_DetailViewLeftAcceleration._Text = "0.35 (+0.02)";
		_DetailViewLeftAcceleration.Visible = false;
		Scene.addNode(_DetailViewLeftAcceleration, 2);
		
		_DetailViewLeftHeaderVelocity = new FontRenderNode();
		_DetailViewLeftHeaderVelocity.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DetailViewLeftHeaderVelocity.IsUIComponent = true;
		_DetailViewLeftHeaderVelocity.setScale(7);
		_DetailViewLeftHeaderVelocity.Depth = 2490;
		_DetailViewLeftHeaderVelocity._Kerning = _DetailViewLeftHeaderVelocity.getScale() * 1.2f;
		_DetailViewLeftHeaderVelocity._AutoNewLineOnSpace = true;
		_DetailViewLeftHeaderVelocity.getPosition().x = 250;
		_DetailViewLeftHeaderVelocity.getPosition().y = _DetailViewLeftAcceleration.getPosition().y - 30;
		_DetailViewLeftHeaderVelocity._Text = PromptManager.getPrompt("velTitle");
		_DetailViewLeftHeaderVelocity.Visible = false;
		Scene.addNode(_DetailViewLeftHeaderVelocity, 2);
		
		_DetailViewLeftVelocity = new FontRenderNode();
		_DetailViewLeftVelocity.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewLeftVelocity.IsUIComponent = true;
		_DetailViewLeftVelocity.setScale(7);
		_DetailViewLeftVelocity.Depth = 2490;
		_DetailViewLeftVelocity._Kerning = _DetailViewLeftVelocity.getScale() * 1.2f;
		_DetailViewLeftVelocity._AutoNewLineOnSpace = true;
		_DetailViewLeftVelocity.getPosition().x = 250;
		_DetailViewLeftVelocity.getPosition().y = _DetailViewLeftHeaderVelocity.getPosition().y - 20;
		_DetailViewLeftVelocity._Text = "2.4 (+0.5)";
		_DetailViewLeftVelocity.Visible = false;
		Scene.addNode(_DetailViewLeftVelocity, 2);
		
		_DetailViewLeftHeaderHull = new FontRenderNode();
		_DetailViewLeftHeaderHull.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DetailViewLeftHeaderHull.IsUIComponent = true;
		_DetailViewLeftHeaderHull.setScale(7);
		_DetailViewLeftHeaderHull.Depth = 2490;
		_DetailViewLeftHeaderHull._Kerning = _DetailViewLeftHeaderHull.getScale() * 1.2f;
		_DetailViewLeftHeaderHull._AutoNewLineOnSpace = true;
		_DetailViewLeftHeaderHull.getPosition().x = 250;
		_DetailViewLeftHeaderHull.getPosition().y = _DetailViewLeftVelocity.getPosition().y - 30;
		_DetailViewLeftHeaderHull._Text = PromptManager.getPrompt("hullTitle");
		_DetailViewLeftHeaderHull.Visible = false;
		Scene.addNode(_DetailViewLeftHeaderHull, 2);
		
		_DetailViewLeftHull = new FontRenderNode();
		_DetailViewLeftHull.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewLeftHull.IsUIComponent = true;
		_DetailViewLeftHull.setScale(7);
		_DetailViewLeftHull.Depth = 2490;
		_DetailViewLeftHull._Kerning = _DetailViewLeftHull.getScale() * 1.2f;
		_DetailViewLeftHull._AutoNewLineOnSpace = true;
		_DetailViewLeftHull.getPosition().x = 250;
		_DetailViewLeftHull.getPosition().y = _DetailViewLeftHeaderHull.getPosition().y - 20;
		_DetailViewLeftHull._Text = "120 (+30)";
		_DetailViewLeftHull.Visible = false;
		Scene.addNode(_DetailViewLeftHull, 2);
		
		// The buy button starts hidden, so no tap can reach the popup before a ship, and with it
		// _SelectedTemplate, is chosen.
		_BuyButton = new RenderNode();
		_BuyButton.setScaleX(128);
		_BuyButton.setScaleY(32);
		_BuyButton.getPosition().x = 128 + 90;
		_BuyButton.getPosition().y = _DetailViewCreditsAvailable.getPosition().y - 48;
		_BuyButton.Depth = 2490;
		_BuyButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_BuyButton.IsUIComponent = true;
		_BuyButton.setTextureID(0, TextureStore.uiButtonAtlas);
		_BuyButton.Visible = false;
		_BuyButton.Alpha = 1f;
		float[] BuyButtonTexCoords = new float[]{
								0, 0.5f,
								0, 0.75f,
								1f, 0.75f,  
								1f, 0.5f};
		_BuyButton.resetTextureCoordinates(BuyButtonTexCoords);
		
		Scene.addNode(_BuyButton, 2);
		
		_DetailViewSpaceWarning = new FontRenderNode();
		_DetailViewSpaceWarning.setTextureID(0, TextureStore.font_lettergothicstd_red);
		_DetailViewSpaceWarning.IsUIComponent = true;
		_DetailViewSpaceWarning.setScale(7);
		_DetailViewSpaceWarning.Depth = 2490;
		_DetailViewSpaceWarning._Kerning = _DetailViewSpaceWarning.getScale() * 1.2f;
		_DetailViewSpaceWarning._AutoNewLineOnSpace = true;
		_DetailViewSpaceWarning._Width = 300;
		_DetailViewSpaceWarning.getPosition().x = 128;
		// Starts at the buy button's initial position; updateDetailView shows it only in the same
		// branch that hides the button.
		_DetailViewSpaceWarning.getPosition().y = _DetailViewCreditsAvailable.getPosition().y - 48;
		_DetailViewSpaceWarning._Text = PromptManager.getPrompt("shipyardSpaceWarning");
		_DetailViewSpaceWarning.Visible = false;
		Scene.addNode(_DetailViewSpaceWarning, 2);
	}
	
	/**
	 * Reads the planet's semicolon-separated shipyard list, drops empty and restricted entries,
	 * and builds one 128 px row per remaining ship under _ShipButtonParent. It also creates the
	 * selection highlight and arrow, sets _TotalButtonHeight for scrolling, and swaps the help
	 * text when no ship is left. It must run after _RestrictedShips is loaded and _HelpMessage
	 * exists.
	 */
	public void constructShipScrollerContainer()
	{
		_Ships = _Planet.Shipyard.split(";");
		
		ArrayList<String> availableShips = new ArrayList<String>();
		for (int i = 0; i < _Ships.length; i++)
		{
			// Restricted IDs are matched with a semicolon on each side, so ";3;7;" excludes "3"
			// but not "13"; an ID at either end of _RestrictedShips matches only if that string
			// also starts or ends with a semicolon.
			if (_Ships[i].length() > 0 && !(_RestrictedShips.indexOf(";" + _Ships[i] + ";") != -1))
			{
				availableShips.add(_Ships[i]);
			}
		}
		
		// When the list is empty, toArray reuses the given one-element array and sets its element
		// to null, leaving _Ships as {null}; every later loop over _Ships skips null entries.
		_Ships = availableShips.toArray(new String[1]);
		
		// The list strip starts 220 px from the right edge, and row children are placed at small X
		// offsets from there.
		_ShipButtonParent.getPosition().x = _Renderer.mWidth - 220;
        _TotalButtonHeight = 0;
        
        // The highlight and arrow are created before the rows at Y 0 and get their Y only when a
        // row is tapped.
        _SelectionColour = new RenderNode();
		_SelectionColour.Depth = 2502;
		_SelectionColour.IsUIComponent = true;
		_SelectionColour.setScaleX(115);
		_SelectionColour.setScaleY(64);
		_SelectionColour.Alpha = 0.6f;
		_SelectionColour.getPosition().x = 105;
		_SelectionColour.getPosition().y = 0;
		_SelectionColour.setTextureID(0, TextureStore.uiSelectionColour);
		_SelectionColour.Visible = false;
		Scene.addNode(_SelectionColour, 4);
		_ShipButtonParent.addChild(_SelectionColour);
		
		_SelectionArrow = new RenderNode();
		_SelectionArrow.Depth = 2550;
		_SelectionArrow.IsUIComponent = true;
		_SelectionArrow.setScale(16);
		_SelectionArrow.getPosition().x = -10;
		_SelectionArrow.getPosition().y = 0;
		_SelectionArrow.setTextureID(0, TextureStore.uiSelectionArrow);
		_SelectionArrow.Visible = false;
		Scene.addNode(_SelectionArrow, 2);
		_ShipButtonParent.addChild(_SelectionArrow);
        
		// Row i is centred at mHeight - 64 - 128·i in parent coordinates, the formula doTouch
		// repeats for the highlight; on a 720 px high screen rows centre at 656, 528, 400 and so
		// on.
		float midY = _Renderer.mHeight - 64;
		for (int i = 0; i < _Ships.length; i++)
		{
			if (_Ships[i] == null || _Ships[i].length() == 0)
				continue;
			availableShipCount++;
			// Entries must be decimal template IDs; parseInt throws NumberFormatException on
			// anything else.
			int TemplateId = Integer.parseInt(_Ships[i]);
			Ship.PropertiesTemplate template = ShipPropertyStore.ShipsByTemplateID[TemplateId];
			
			RenderNode image = new RenderNode();
			image.Depth = 2505;
			image.IsUIComponent = true;
			image.setScale(template.ShipyardMenuScale);
			image.getPosition().x = 28;
			image.getPosition().y = midY;
			image.setTextureID(0, template.TextureID);
			Scene.addNode(image, 3);
			_ShipButtonParent.addChild(image);
			
			// Thin translucent divider 64 px below the row centre, along the row's bottom edge.
			RenderNode line = new RenderNode();
			line.setScaleX(115);
			line.setScaleY(0.5f);
			line.setTextureID(0, TextureStore.white);
			line.getPosition().x = 105;
			line.getPosition().y = image.getPosition().y - 64;
			line.Depth = 2505;
			line.IsUIComponent = true;
			line.Alpha = 0.35f;
			Scene.addNode(line, 2);
			_ShipButtonParent.addChild(line);
			
			// Text lines stack at 48, 30, 8 and −10 px from the row centre: title, class, price,
			// then space and mass on two lines.
			FontRenderNode title = new FontRenderNode();
			title.setTextureID(0, TextureStore.font_lettergothicstd);
			title.IsUIComponent = true;
			title.setScale(7);
			title.Depth = 2505;
			title._Kerning = title.getScale() * 1.2f;
			title._AutoNewLineOnSpace = true;
			title.getPosition().x = 64;
			title.getPosition().y = 48 + midY;
			title._Text = template.Title;
			Scene.addNode(title, 2);
			_ShipButtonParent.addChild(title);
			
			FontRenderNode classtext = new FontRenderNode();
			classtext.setTextureID(0, TextureStore.font_lettergothicstd_grey);
			classtext.IsUIComponent = true;
			classtext.setScale(7);
			classtext.Depth = 2505;
			classtext._Kerning = title.getScale() * 1.2f;
			classtext._AutoNewLineOnSpace = true;
			classtext.getPosition().x = 64;
			classtext.getPosition().y = 30 + midY;
			classtext._Text = template.Class;
			Scene.addNode(classtext, 2);
			_ShipButtonParent.addChild(classtext);
			
			FontRenderNode cost = new FontRenderNode();
			cost.setTextureID(0, TextureStore.font_lettergothicstd);
			cost.IsUIComponent = true;
			cost.setScale(7);
			cost.Depth = 2505;
			cost._Kerning = title.getScale() * 1.2f;
			cost._AutoNewLineOnSpace = true;
			cost.getPosition().x = 64;
			cost.getPosition().y = 8 + midY;
			cost._Text = Utilities.FormatCurrency(template.Price);
			Scene.addNode(cost, 2);
			_ShipButtonParent.addChild(cost);
			
			FontRenderNode space = new FontRenderNode();
			space.setTextureID(0, TextureStore.font_lettergothicstd);
			space.IsUIComponent = true;
			space.setScale(7);
			space.Depth = 2505;
			space._Kerning = title.getScale() * 1.2f;
			space._AutoNewLineOnSpace = true;
			space.getPosition().x = 64;
			space.getPosition().y = midY - 10;
			space._Text = (int)template.Space + " " + PromptManager.getPrompt("space") + "\n" + (int)template.Mass + " " + PromptManager.getPrompt("mass");
			Scene.addNode(space, 2);
			_ShipButtonParent.addChild(space);
			
			// Moves to the next row; _TotalButtonHeight grows by the same 128 px, so it ends at
			// 128 times availableShipCount.
			midY -= 128;
	        _TotalButtonHeight += 128;
		}
		
		// With nothing to sell, the help message says so, and the list stays empty because the
		// only _Ships entry is null.
		if (availableShipCount == 0)
		{
			_HelpMessage._Text = PromptManager.getPrompt("noAvailableShips");
		}
	}
	
	/**
	 * Completes a confirmed purchase: returns every equipped weapon to the planet shop, deducts
	 * the net cost (price minus trade-in, for example 50,000 − 12,000 = 38,000) unless the price
	 * is zero, switches the ship template, empties all its weapon slots, rebuilds the player ship,
	 * clears upgrades and ammo, saves and pops this state. The deduction runs before
	 * ShipTemplateId changes, so calculateTradeInValue still reads the old CurrentState.
	 */
	public void actuallyBuyShip()
	{
		//Store off previous weapons
		String[] activeWeapons = _ParentState.CurrentState.Weapons.split(",");
		// Weapons is a comma-separated list with "-" marking an empty slot; each other entry is a
		// decimal index into ItemPropertyStore.ItemByTemplateID.
		for (int i = 0; i < activeWeapons.length; i++)
		{
			if (activeWeapons[i].equals("-") || activeWeapons[i].length() == 0)
				continue;
			
			int templateId = Integer.parseInt(activeWeapons[i]);
			_PlanetState.addItemToShopAndSave(ItemPropertyStore.ItemByTemplateID[templateId]);
		}
		
		//Subtract cost of ship less the trade-in value
		if (_SelectedTemplate.Price != 0)
			_ParentState.CurrentState.Credits -= _SelectedTemplate.Price - _ParentState.calculateTradeInValue();
		
		//Update new ship and remove all weapons from active slots
		_ParentState.CurrentState.ShipTemplateId = _SelectedTemplate.TemplateID;
		// Slot count uses the same six-values-per-slot layout as updateDetailView; the float
		// division then the cast truncates exactly as integer division would for a non-negative
		// length.
		int numSlots = (int)(_SelectedTemplate.WeaponSlots.length / 6f);
		_ParentState.CurrentState.Weapons = "";
		
		// Builds one "-" per slot joined by commas, so three slots give "-,-,-" and a ship with no
		// slots gets an empty string.
		for (int i = 0; i < numSlots; i++)
		{
			_ParentState.CurrentState.Weapons += "-";
			if (i < numSlots - 1)
				_ParentState.CurrentState.Weapons += ",";
		}
		
		// Runs only after ShipTemplateId and Weapons are rewritten, so the rebuild works from the
		// updated state.
		_ParentState.regenPlayerShip();
		_ParentState.resetPlayerSubsystems();
		
		ItemManagement.clearUpgrades(_ParentState);
		ItemManagement.clearAmmo(_ParentState);
		
		// Saving comes last so that the stored state includes the credit, ship, weapon, upgrade
		// and ammo changes made above.
		_ParentState.saveCurrentState();
		
		// Closes the shipyard screen once the purchase is saved.
		_Renderer._Game.popCurrentState();
	}
}
