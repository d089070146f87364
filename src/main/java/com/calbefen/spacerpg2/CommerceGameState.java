/*
 * Runs the commerce tab of a planet screen, where the player buys and sells weapons, upgrades and
 * ammo. init builds a fixed backdrop, a scrolling two-column grid of item tiles on the right
 * (constructItemScrollerContainer) and a detail panel parked off screen
 * (constructDescriptionView). doTouch turns taps into a selection, a purchase or a sale and
 * scrolls the grid on drags; it only sets updateTime, and the next update call runs
 * updateDetailView to show the panel and refresh its text, colours and button visibility. The grid
 * entries in _Items, the tile nodes in _ItemButtons and _SelectedIndex share one index, which the
 * selection and buy/sell code relies on.
 */
package com.calbefen.spacerpg2;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.GameRenderer.BlendMode;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.ItemPropertyStore.InventoryItem;
import com.calbefen.spacerpg2.ItemPropertyStore.ItemType;
import com.calbefen.spacerpg2.ItemPropertyStore.Rate;
import com.calbefen.spacerpg2.models.Planet;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * A tab state whose selected tab index is set to 4 in the constructor; all scene nodes are created
 * in init, so the touch and update paths need init to have run first.
 */
public class CommerceGameState extends TabBarBaseGameState {
	
	/**
	 * Parent node for the whole detail panel; its x is 5000 until updateDetailView sets it to 0,
	 * so every child sits off screen until an item is picked.
	 */
	RenderNode _DescriptionContainer;
	FontRenderNode _DescriptionTitle;
	private FontRenderNode _DescriptionInStock;
	FontRenderNode _Description;
	FontRenderNode _DescriptionRange;
	FontRenderNode _DescriptionTurnRate;
	FontRenderNode _DescriptionFireRate;
	FontRenderNode _DescriptionShieldDamage;
	FontRenderNode _DescriptionHullDamage;
	FontRenderNode _DescriptionSpace;
	private RenderNode _BuyButton;
	private FontRenderNode _DescriptionRangeHeader;
	private FontRenderNode _DescriptionTurnRateHeader;
	private FontRenderNode _DescriptionFireRateHeader;
	private FontRenderNode _DescriptionShieldDamageHeader;
	private FontRenderNode _DescriptionHullDamageHeader;
	private FontRenderNode _DescriptionSpaceHeader;
	FontRenderNode _DetailViewCost;
	FontRenderNode _DetailViewCreditsAvailable;
	private FontRenderNode _HelpMessage;
	private RenderNode _SellButton;
	RenderNode _SelectionArrow;
	
	/**
	 * Parent of every grid tile, the selection highlight and the arrow; doTouch changes its y to
	 * scroll them all at once.
	 */
	RenderNode _ItemButtonParent = new RenderNode();
	/**
	 * Grows by 128 for each completed row of two tiles, so a lone tile in a last row adds nothing;
	 * doTouch uses it to decide whether the grid scrolls and how far.
	 */
	int _TotalButtonHeight = 0;
	/**
	 * Set by doTouch and cleared by update, so the detail panel is rebuilt at most once per frame
	 * and outside the touch handler.
	 */
	boolean updateTime = false;
	boolean _AreYouSureMode = false;
	
	public CommerceGameState(GameRenderer renderer, GalacticGameState parentState, Planet planetInformation, OnPlanetGameState planetState) {
		super(renderer, parentState, planetInformation, planetState);
		TabItemSelected = 4;
	}
	
	public void actuallyBuyShip() {
		
	}
	
	@Override
	public void update(long timespan)
	{
		// The base update runs before the detail refresh.
		super.update(timespan);
		if(updateTime) {
			updateTime = false;
			// Needs _SelectedTemplate to be set, which is true because only doTouch raises the
			// flag, and only after a selection.
			updateDetailView();
		}
	}
	
	@Override
	public void init()
	{
		super.init();
		
		// Horizontal centre for the help text, midway between the left area and the scroller; for
		// a width of 800 it is (800 - 300 + 115) / 2 = 307.5.
		float centerDetailX = (_Renderer.mWidth - 300 + 115f) / 2f;
		
		//Background Grid
		RenderNode background = new RenderNode();
		// Scale is a half-extent here, so half the screen width makes the grid cover the full
		// width, centred on the screen.
		background.setScale(_ParentState._Renderer.mWidth / 2f);
		background.setPosition(new PointF(_ParentState._Renderer.mWidth / 2f, _ParentState._Renderer.mHeight / 2f));
		background.Depth = -990;
		background.BlendMode_2 = BlendMode.ADDITIVE;
		background.IsUIComponent = true;
		background.setTextureID(0, TextureStore.uiGridBackgroundBlack);
		background.Visible = true;
		background.Alpha = 1.0f;
		float width = _ParentState._Renderer.mWidth;
		// Texture coordinates above 1 tile the grid image once per 128 pixels; a width of 800
		// gives 6.25 repeats across.
		float[] backgroundCoords = { 0, 0, 0, width / 128f, width / 128f, width / 128f, width / 128f, 0};
		background.resetTextureCoordinates(backgroundCoords);
		Scene.addNode(background,5);
		
		// Opaque strip behind the scroller column, 128 half-wide and centred 64 pixels in from the
		// right edge.
		RenderNode rightSizeBlack = new RenderNode();
		rightSizeBlack.Depth = 2500f;
		rightSizeBlack.IsUIComponent = true;
		rightSizeBlack.setTextureID(0, TextureStore.black);
		rightSizeBlack.setScaleX(128f);
		rightSizeBlack.setScaleY(_Renderer.mHeight / 2f);
		rightSizeBlack.getPosition().x = _Renderer.mWidth - 64f;
		rightSizeBlack.getPosition().y = _Renderer.mHeight / 2f;
		Scene.addNode(rightSizeBlack,5);
		
		RenderNode textureRight = new RenderNode();
		textureRight.Depth = 2500f;
		textureRight.IsUIComponent = true;
		// The negative x scale mirrors the wall texture horizontally.
		textureRight.setScaleX(-64);
		textureRight.setScaleY(_Renderer.mHeight / 2f);
		textureRight.setTextureID(0, TextureStore.uiSectionWall);
		textureRight.getPosition().x = _Renderer.mWidth - 240;
		textureRight.getPosition().y = _Renderer.mHeight / 2f;
		// Vertical repeat count so the wall texture tiles every 128 pixels of screen height.
		float height = (_Renderer.mHeight) / 128f;
		float[] coords = new float[] { 
				0, 0, 
				0, height,
				1, height,
				1, 0};
		textureRight.resetTextureCoordinates(coords);
		Scene.addNode(textureRight,5);
		
		//Title Font Render Node
		FontRenderNode titleMessage = new FontRenderNode();
		titleMessage.setScale(10);
		titleMessage._Kerning = titleMessage.getScale() * 1.2f;
		titleMessage._Text = PromptManager.getPrompt("planetMenuCommerceTitle");
		titleMessage.setPosition(new PointF(128, _Renderer.mHeight - 16));
		titleMessage.Depth = 2500;
		titleMessage.setTextureID(0, TextureStore.font_lettergothicstd);
		titleMessage.IsUIComponent = true;
		Scene.addNode(titleMessage, 1);
		
		//Help message
		_HelpMessage = new FontRenderNode();
		_HelpMessage.setScale(8);
		// Kerning comes from the title's scale (10 * 1.2 = 12) rather than this node's own scale
		// of 8.
		_HelpMessage._Kerning = titleMessage.getScale() * 1.2f;
		_HelpMessage._Text =  PromptManager.getPrompt("commerceHelp");
		_HelpMessage._CenterWidth = true;
		_HelpMessage._Width = 300;
		// Shown until the first selection, when updateDetailView hides it.
		_HelpMessage.setPosition(new PointF(centerDetailX, _Renderer.mHeight / 2f));
		_HelpMessage.Depth = 2500;
		_HelpMessage.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_HelpMessage.IsUIComponent = true;
		Scene.addNode(_HelpMessage, 1);
		
		// Order matters: the grid creates _Items, _ItemButtons and the selection nodes, and the
		// description view creates the buy and sell buttons that doTouch tests.
		constructItemScrollerContainer();
		constructDescriptionView();
	}

	@Override
	public void shutdown() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}
	
	/**
	 * Touch-down position in scaled screen units, measured from the top, kept for the whole
	 * gesture.
	 */
	private float _StartX, _StartY;
	/**
	 * Grid parent's y at touch-down, used as the base for drag scrolling and for turning a tap
	 * into a row.
	 */
	private float _ButtonStartY;
	/**
	 * Set once a move passes the drag threshold, so releasing after a drag is not treated as a
	 * tap; cleared on every release.
	 */
	private boolean _Dragging;
	/**
	 * Merged list of what the grid shows: player-owned items first, then items only the planet
	 * sells.
	 */
	private List<InventoryItem> _Items;
	
	@Override
	public boolean doTouch(MotionEvent event, float xScale, float yScale) {
		
		// Taps consumed by the base tab bar never reach the grid or the buttons.
		if(super.doTouch(event, xScale, yScale)) {
			return true;
		}
		
		// Masking the action drops the pointer index bits so multi-touch events still match these
		// cases.
		switch(event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			_StartX = event.getX() * xScale;
			_StartY = event.getY() * yScale;
			// Stored so drag scrolling is measured from where the grid was when the finger went
			// down.
			_ButtonStartY = _ItemButtonParent.getPosition().y;
			break;
		case MotionEvent.ACTION_UP:
			// A release counts as a tap only if no drag was detected during the gesture.
			if(_Dragging == false) {
				
				// Taps to the right of width - 300 land in the grid; the left area holds the buy
				// and sell buttons.
				if(_StartX > _Renderer.mWidth - 300) {
					// Adds the scroll offset to the top-down tap y and divides by the 128-pixel
					// row height; tap y 200 with offset 60 gives row 260 / 128 = 2, and the left
					// index 4.
					int line = (int)((_StartY + _ButtonStartY) / 128);
					int index = line * 2;
					
					// The right half of the grid, past width - 150, selects the second tile of the
					// row; with 5 items, a tap on row 2's right side makes index 5 and is ignored.
					if(_StartX > _Renderer.mWidth - 150) {//Right
						index++;
						if(index >= _Items.size()) {
							return false;
						}
						// Highlight and arrow x values match the tile centres 75 and 225 used when
						// the grid was built, relative to the grid parent.
						_SelectionColour.getPosition().x = 225;
						_SelectionArrow.getPosition().x = 150;
					} else {
						if(index >= _Items.size()) {
							return false;
						}
						_SelectionColour.getPosition().x = 75;
						_SelectionArrow.getPosition().x = 0;
					}
					
					// Index and item are kept together because updateItemButton reads
					// _SelectedTemplate but is handed the group at _SelectedIndex.
					_SelectedIndex = index;
					_SelectedTemplate = _Items.get(index);
					_SelectionColour.Visible = true;
					
					// Converts the row back to the parent's bottom-up space; row 2 gives height -
					// 320, the same midY that tile row got when built.
					_SelectionColour.getPosition().y = _Renderer.mHeight - (line * 128 + 64);
					_SelectionArrow.Visible = true;
					
					_SelectionArrow.getPosition().y = _Renderer.mHeight - (line * 128 + 64);
					updateTime = true;
				} else {
					if(_BuyButton.Visible == true) {
						// Flips the top-down touch y to the bottom-up coordinates the buttons use;
						// the panel's x is 0 when the buttons are shown, so their positions are
						// screen positions.
						float y = _Renderer.mHeight - _StartY;
						// Hit box reaches 80 pixels either side of the button centre on both axes.
						if(_StartX > _BuyButton.getPosition().x - 80 && _StartX < _BuyButton.getPosition().x + 80 && 
							y > _BuyButton.getPosition().y - 80 && y < _BuyButton.getPosition().y + 80) {
							
							// A purchase moves one unit from shop stock (Count) to the player's
							// count (TempCount) and takes the full price.
							_SelectedTemplate.Count--;
							_SelectedTemplate.TempCount++;
							_ParentState.CurrentState.Credits -= _SelectedTemplate.Item.Price;
							// Refreshes the tile's counts at once; the detail panel follows on the
							// next update.
							updateItemButton(_ItemButtons.get(_SelectedIndex));
							// The player's stored items and shop stock are each changed and saved,
							// and the game state is saved between them.
							_PlanetState.addItemToPlayer(_SelectedTemplate.Item);
							_ParentState.saveCurrentState();
							_PlanetState.removeItemFromShopAndSave(_SelectedTemplate.Item);
							// Marks the entry as owned so updateDetailView can show the sell
							// button.
							_SelectedTemplate.PlayerOwned = true;
							updateTime = true;
						}
					}
					
					if(_SellButton.Visible == true) {
						float y = _Renderer.mHeight - _StartY;
						if(_StartX > _SellButton.getPosition().x - 80 && _StartX < _SellButton.getPosition().x + 80 && 
							y > _SellButton.getPosition().y - 80 && y < _SellButton.getPosition().y + 80) {
							
							// A sale reverses the purchase counts; ownership is cleared once the
							// player count reaches zero.
							_SelectedTemplate.Count++;
							_SelectedTemplate.TempCount--;
							if(_SelectedTemplate.TempCount <= 0) _SelectedTemplate.PlayerOwned = false;
							// Upgrades and ammo refund 60% of the price, cut to an int: 250
							// refunds 150, 99 refunds (int)59.4 = 59. Other types refund the full
							// price.
							if(_SelectedTemplate.Item.Type == ItemType.Upgrade ||  _SelectedTemplate.Item.Type == ItemType.Ammo) {
								//Reduce Price
								_ParentState.CurrentState.Credits += (int)(_SelectedTemplate.Item.Price * 0.6f);	
							} else {
								_ParentState.CurrentState.Credits += _SelectedTemplate.Item.Price;
							}
							
							updateItemButton(_ItemButtons.get(_SelectedIndex));
							_PlanetState.removeItemFromPlayer(_SelectedTemplate.Item);
							_ParentState.saveCurrentState();
							_PlanetState.addItemToShopAndSave(_SelectedTemplate.Item);
							updateTime = true;
						}
					}
					
				}
			}
			
			// Every release ends the gesture, so the next touch starts as a possible tap.
			_Dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Drags start only past width - 230, a narrower band than the 300-pixel tap area.
			if(_StartX > _Renderer.mWidth - 230) {
				float dX = event.getX() * xScale - _StartX;
				float dY = event.getY() * yScale - _StartY;
				
				// Squared distance; above 25 means the finger moved more than 5 units, the point
				// at which a tap becomes a drag.
				float dist = dX * dX + dY *dY;
				
				if(dist > 25) {
					_Dragging = true;
					// The grid scrolls only if its rows are taller than the screen less 80 pixels.
					if(_TotalButtonHeight > _Renderer.mHeight - 80) {
						// The offset is the start offset less the finger's y change, kept between
						// 0 and _TotalButtonHeight - 128; with 1024 of rows the offset stays
						// within 0 to 896.
						if(_ButtonStartY - dY < 0) {
							_ItemButtonParent.getPosition().y = 0;
						} else if(_ButtonStartY - dY < _TotalButtonHeight - 128) {
							_ItemButtonParent.getPosition().y = _ButtonStartY - dY;
						} else {
							_ItemButtonParent.getPosition().y = _TotalButtonHeight - 128;
						}
					}
				}
			}
			break;
		}
		
		// Any touch that reaches this state is reported as handled, apart from the taps on missing
		// tiles above.
		return true;
	}

	/**
	 * Rewrites a tile's shop and player counts from _SelectedTemplate, so it must be called with
	 * the group at _SelectedIndex. Counts are right-aligned by moving left one kerning step (7 *
	 * 1.2 = 8.4) per extra digit.
	 */
	private void updateItemButton(ItemButtonGroup itemButtonGroup) {
		
		float textX = itemButtonGroup.Image.getPosition().x;
		textX += 65;
		// The offset is worked out from the text held before the new count is written two lines
		// below. A two-digit string puts the text at image x + 65 - 8.4.
		textX = textX - (itemButtonGroup.PlanetQuantity._Text.length() - 1) * itemButtonGroup.PlanetQuantity._Kerning;
		itemButtonGroup.PlanetQuantity.getPosition().x = textX;
		itemButtonGroup.PlanetQuantity._Text = "" + _SelectedTemplate.Count;
		itemButtonGroup.PlayerQuantity._Text = "" + _SelectedTemplate.TempCount;
		// The divider sits 13 left of the shop count, and the player count ends 26 left of it.
		itemButtonGroup.QuantityLine.getPosition().x = textX - 13;
		textX -= 26;
		
		//Move Player Quenity
		textX -= (itemButtonGroup.PlayerQuantity._Text.length() - 1) * itemButtonGroup.PlayerQuantity._Kerning;
		itemButtonGroup.PlayerQuantity.getPosition().x = textX;
		
		//VIsibility
		itemButtonGroup.PlayerQuantity.Visible = false;
		itemButtonGroup.QuantityLine.Visible = false;
		if(_SelectedTemplate.TempCount > 0) {
			itemButtonGroup.PlayerQuantity.Visible = true;
			itemButtonGroup.QuantityLine.Visible = true;
		}
	}
	
	/**
	 * Index into both _Items and _ItemButtons of the selected tile.
	 */
	int _SelectedIndex;
	/**
	 * Grid entry that buy, sell and the detail panel act on; it is a merged copy, not the player
	 * or planet list entry itself.
	 */
	InventoryItem _SelectedTemplate;
	RenderNode _SelectionColour;

	private List<ItemButtonGroup> _ItemButtons;
	
	/**
	 * Fills the detail panel from _SelectedTemplate and lays out its stat block under the wrapped
	 * description, whose height is measured first. Weapons show a left column (range, turn rate,
	 * fire rate) and a right one (shield, hull, space); other items show only space, moved to the
	 * left column. It then decides which of the buy and sell buttons are shown.
	 */
	public void updateDetailView()
	{
		_HelpMessage.Visible = false;
		// Brings the panel on screen from its parked x of 5000.
		_DescriptionContainer.getPosition().x = 0;
		
		_DescriptionTitle._Text = _SelectedTemplate.Item.Title;
		// The "-" in the prompt is replaced by the shop count.
		_DescriptionInStock._Text = PromptManager.getPrompt("commerceTitleInStock").replace("-", "" + _SelectedTemplate.Count);
		// Puts the stock text 10 pixels after the title's width; a 5-letter title at kerning 9.6
		// gives 128 + 48 + 10 = 186.
		_DescriptionInStock.getPosition().x = 128 + (_DescriptionTitle._Text.length() * _DescriptionTitle._Kerning) + 10;
		_Description._Text = _SelectedTemplate.Item.Description;
	
		// The stats are placed under the description as it wraps for this item, so a longer text
		// pushes them down.
		int estimatedHeight = _Description.findEstimatedHeight(_Renderer);
		if(_SelectedTemplate.Item.Type == ItemType.Weapon) {
			//Show all weapon items
			_DescriptionRangeHeader.Visible = true;
			_DescriptionRange.Visible = true;
			_DescriptionTurnRateHeader.Visible = true;
			_DescriptionTurnRate.Visible = true;
			_DescriptionFireRateHeader.Visible = true;
			_DescriptionFireRate.Visible = true;
			_DescriptionShieldDamageHeader.Visible = true;
			_DescriptionShieldDamage.Visible = true;
			_DescriptionHullDamageHeader.Visible = true;
			_DescriptionHullDamage.Visible = true;
			
			// Each header sits 20 above its value, and each value sits 30 above the next header.
			_DescriptionRangeHeader.getPosition().y = _Description.getPosition().y - estimatedHeight - 40;
			_DescriptionRange.getPosition().y = _DescriptionRangeHeader.getPosition().y - 20;
			_DescriptionRange._Text = "" + _SelectedTemplate.Item.Range;
			
			_DescriptionTurnRateHeader.getPosition().y = _DescriptionRange.getPosition().y - 30;
			_DescriptionTurnRate.getPosition().y = _DescriptionTurnRateHeader.getPosition().y - 20;
			_DescriptionTurnRate._Text = getTextForRate(_SelectedTemplate.Item.TurretTurnSpeed);
			
			_DescriptionFireRateHeader.getPosition().y =  _DescriptionTurnRate.getPosition().y - 30;
			_DescriptionFireRate.getPosition().y = _DescriptionFireRateHeader.getPosition().y - 20;
			_DescriptionFireRate._Text = getTextForRate(_SelectedTemplate.Item.FireRate);
			
			// The right column starts at the same height as the left one.
			_DescriptionShieldDamageHeader.getPosition().y = _Description.getPosition().y - estimatedHeight - 40;
			_DescriptionShieldDamage.getPosition().y = _DescriptionShieldDamageHeader.getPosition().y - 20;
			_DescriptionShieldDamage._Text = "" + (int)_SelectedTemplate.Item.ShieldDamage;
			
			_DescriptionHullDamageHeader.getPosition().y = _DescriptionShieldDamage.getPosition().y - 30;
			_DescriptionHullDamage.getPosition().y = _DescriptionHullDamageHeader.getPosition().y - 20;
			_DescriptionHullDamage._Text = "" + (int)_SelectedTemplate.Item.HullDamage;
			
			// The space entry goes below hull damage in the right column for weapons; the
			// non-weapon branch moves it back to the left column.
			_DescriptionSpaceHeader.getPosition().x = _DescriptionHullDamage.getPosition().x;
			_DescriptionSpace.getPosition().x = _DescriptionHullDamage.getPosition().x;
			
			_DescriptionSpaceHeader.getPosition().y = _DescriptionHullDamage.getPosition().y - 30;
			_DescriptionSpace.getPosition().y = _DescriptionSpaceHeader.getPosition().y - 20;
			
			// Shows the item's mass and, in brackets, the player's free space.
			_DescriptionSpace._Text = _SelectedTemplate.Item.Mass + " (" + _PlanetState.getAvailablePlayerSpace() + " " + PromptManager.getPrompt("remaining") + ")";
			
			// Cost and credits follow the left column, which ends with fire rate.
			_DetailViewCost.getPosition().y = _DescriptionFireRate.getPosition().y - 40;
			_DetailViewCreditsAvailable.getPosition().y = _DetailViewCost.getPosition().y - 20;
		} else {//Not a weapon
			//Remove that which is not needed
			_DescriptionRangeHeader.Visible = false;
			_DescriptionRange.Visible = false;
			_DescriptionTurnRateHeader.Visible = false;
			_DescriptionTurnRate.Visible = false;
			_DescriptionFireRateHeader.Visible = false;
			_DescriptionFireRate.Visible = false;
			
			_DescriptionShieldDamageHeader.Visible = false;
			_DescriptionShieldDamage.Visible = false;
			_DescriptionHullDamageHeader.Visible = false;
			_DescriptionHullDamage.Visible = false;

			// The fire rate node is hidden but its x (128, the left column) is still used to place
			// the space entry.
			_DescriptionSpaceHeader.getPosition().x = _DescriptionFireRate.getPosition().x;
			_DescriptionSpace.getPosition().x = _DescriptionFireRate.getPosition().x;
			
			_DescriptionSpaceHeader.getPosition().y = _Description.getPosition().y - estimatedHeight - 40;
			_DescriptionSpace.getPosition().y = _DescriptionSpaceHeader.getPosition().y - 20;
			
			_DescriptionSpace._Text = _SelectedTemplate.Item.Mass + " (" + _PlanetState.getAvailablePlayerSpace() + " " + PromptManager.getPrompt("remaining") + ")";
			
			// Without the weapon stats, cost and credits go straight below the space entry.
			_DetailViewCost.getPosition().y = _DescriptionSpace.getPosition().y - 40;
			_DetailViewCreditsAvailable.getPosition().y = _DetailViewCost.getPosition().y - 20;
		}

		_DetailViewCost._Text = PromptManager.getPrompt("cost") + Utilities.FormatCurrency(_SelectedTemplate.Item.Price);
		_DetailViewCreditsAvailable._Text = PromptManager.getPrompt("totalCreditsAvailable") + Utilities.FormatCurrency(_ParentState.CurrentState.Credits);

		// Red text warns that the item won't fit, red cost warns that credits are short.
		if(_PlanetState.doesPlayerHaveEnoughSpaceForItem(_SelectedTemplate.Item) == false) _DescriptionSpace.setTextureID(0, TextureStore.font_lettergothicstd_red);
		else _DescriptionSpace.setTextureID(0, TextureStore.font_lettergothicstd);
		
		if(_SelectedTemplate.Item.Price > _ParentState.CurrentState.Credits) _DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd_red);
		else _DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd);
		
		// Buying needs enough credits, at least one unit in stock and room for the item; all three
		// are checked again here after each trade.
		if(_SelectedTemplate.Item.Price <= _ParentState.CurrentState.Credits && _SelectedTemplate.Count > 0 && _PlanetState.doesPlayerHaveEnoughSpaceForItem(_SelectedTemplate.Item)) _BuyButton.Visible= true;
		else _BuyButton.Visible = false;
		
		// Selling needs the owned flag and a positive player count.
		if(_SelectedTemplate.PlayerOwned == true && _SelectedTemplate.TempCount > 0) _SellButton.Visible = true;
		else _SellButton.Visible = false;
		
		
	}

	/**
	 * Maps a rate to its prompt text; a Rate not matched by a case gets the rateNA prompt, and a
	 * null rate makes the switch throw NullPointerException.
	 */
	private String getTextForRate(Rate rate) {
		
		switch(rate) {
		case VerySlow:
			return PromptManager.getPrompt("rateVerySlow");
		case Slow:
			return PromptManager.getPrompt("rateSlow");
		case Average:
			return PromptManager.getPrompt("rateAverage");
		case Fast:
			return PromptManager.getPrompt("rateFast");
		case VeryFast:
			return PromptManager.getPrompt("rateVeryFast");
		}
		
		return PromptManager.getPrompt("rateNA");
	}

	/**
	 * Merges the player's and the planet's weapons, upgrades and ammo into _Items and builds one
	 * tile per entry in a two-column grid, left to right and top to bottom, with rows of 128. Each
	 * tile gets an image, title, price, mass and count texts, stored in an ItemButtonGroup under
	 * the same index. Rebuilding resets the lists and the height count, but nodes from an earlier
	 * build are not removed from the scene.
	 */
	public void constructItemScrollerContainer() {
		
		_Items = new ArrayList<InventoryItem>();
		
		_ItemButtons = new ArrayList<ItemButtonGroup>();
		
		// Tile x values below are relative to this parent, 300 pixels in from the right edge.
		_ItemButtonParent.getPosition().x = _Renderer.mWidth - 300;
		
		_TotalButtonHeight = 0;
		
		// Selection nodes start hidden and are added to the scene and as children of the grid
		// parent, so they scroll with the tiles.
		_SelectionColour = new RenderNode();
		_SelectionColour.Depth = 2502;
		_SelectionColour.IsUIComponent = true;
		_SelectionColour.setScaleX(75);
		_SelectionColour.setScaleY(64);
		_SelectionColour.Alpha = 0.6f;
		_SelectionColour.getPosition().x = 100;
		_SelectionColour.getPosition().y = 0;
		_SelectionColour.setTextureID(0, TextureStore.uiSelectionColour);
		_SelectionColour.Visible = false;
		
		Scene.addNode(_SelectionColour, 4);
		_ItemButtonParent.addChild(_SelectionColour);
		
		_SelectionArrow = new RenderNode();
		_SelectionArrow.Depth = 2550;
		_SelectionArrow.IsUIComponent = true;
		_SelectionArrow.setScale(16);
		_SelectionArrow.getPosition().x = -10;
		_SelectionArrow.getPosition().y = 0;
		_SelectionArrow.setTextureID(0, TextureStore.uiSelectionArrow);
		_SelectionArrow.Visible = false;
		
		Scene.addNode(_SelectionArrow, 2);
		_ItemButtonParent.addChild(_SelectionArrow);
		
		float titleSize = 7;
		float quantitySize = 7;
		float costSize = 7;
		float spaceSize = 7;
		
		// Tile centres: rows begin 64 below the top and step down by 128; columns sit at 75 and
		// 225, split by a line at 150.
		float midY = _Renderer.mHeight - 64;
		float midX = 75;
		float centerlineX = 150;
		boolean right = false; //By default we are on the left side, otherwise we are on the right side
		
		// Maps a template ID to its entry's index in _Items, so a planet item the player also has
		// updates that entry instead of adding a second one; if the player has two items with one
		// template, the later index wins.
		Hashtable<Integer, Integer> playerItems = new Hashtable<Integer, Integer>();
		
		int pSize = _PlanetState._PlayerItems.size();
		for(int p = 0; p < pSize; ++p) {
			InventoryItem pitem = _PlanetState._PlayerItems.get(p);
			if(pitem.Item.Type == ItemType.Weapon || pitem.Item.Type == ItemType.Upgrade || pitem.Item.Type == ItemType.Ammo) {
				// A new entry is made, not the player's own record: TempCount holds the player's
				// count, Count stays at its default until a planet item matches.
				InventoryItem nitem = new InventoryItem();
				nitem.Item = pitem.Item;
				nitem.PlayerOwned = true;
				nitem.TempCount = pitem.Count;
				playerItems.put(pitem.Item.TemplateID, _Items.size());
				_Items.add(nitem);
			}
		}
		
		int pSize2 = _PlanetState._PlanetItems.size();
		for(int p = 0; p < pSize2; ++p) {
			InventoryItem pitem = _PlanetState._PlanetItems.get(p);
			if(pitem.Item.Type == ItemType.Ammo) {
				// Ammo stock is set to 99 on the planet's own record on each build, whatever was
				// stored before.
				pitem.Count = 99;
			}
			
			if(pitem.Item.Type == ItemType.Weapon || pitem.Item.Type == ItemType.Upgrade || pitem.Item.Type == ItemType.Ammo) {
				// Items only the planet has are added after all player items, with no player
				// units.
				if(playerItems.containsKey(pitem.Item.TemplateID) == false) {
					InventoryItem nitem = new InventoryItem();
					nitem.Item = pitem.Item;
					nitem.Count = pitem.Count;
					nitem.PlayerOwned = false;
					nitem.TempCount = 0;
					_Items.add(nitem);
				} else {
					int ID = playerItems.get(pitem.Item.TemplateID);
					InventoryItem nitem = _Items.get(ID);
					nitem.Count = pitem.Count;
				}
			}
		}

		// _Items is complete here; each pass of this loop adds one group to _ItemButtons, so both
		// lists keep the same indices.
		int length = _Items.size();
		for(int i = 0; i < length; ++i) {
			
			InventoryItem item = _Items.get(i);
			
			ItemButtonGroup buttonGroup = new ItemButtonGroup();
			_ItemButtons.add(buttonGroup);
			
			int playerItemQuantity = item.TempCount;
			int planetItemQuantity = item.Count;
			
			//Image
			RenderNode image = new RenderNode();
			image.Depth = 2505;
			image.IsUIComponent = true;
			image.setScale(item.Item.TextureScale); //Size of image
			image.getPosition().x = midX; // Position on the left side, otherwise on the right side
			image.getPosition().y = midY + 10;
			image.setTextureID(0, item.Item.TextureID);
			
			Scene.addNode(image, 3);
			_ItemButtonParent.addChild(image);
			
			buttonGroup.Image = image;
			
			//Center line
			if(right == false) {
				RenderNode centreLine = new RenderNode();
				//center line only needs to be completed when we are on the left
				centreLine.setScaleX(150);
				centreLine.setScaleY(0.5f);
				centreLine.setTextureID(0, TextureStore.white);
				centreLine.getPosition().x = centerlineX;
				centreLine.getPosition().y = midY - 64;
				centreLine.Depth = 2505;
				centreLine.IsUIComponent = true;
				centreLine.Alpha = 0.35f;
				Scene.addNode(centreLine, 2);
				_ItemButtonParent.addChild(centreLine);
				
				RenderNode centreLine2 = new RenderNode();
				//center line only needs to be completed when we are on the left
				centreLine2.setScaleX(0.5f);
				centreLine2.setScaleY(64);
				centreLine2.setTextureID(0, TextureStore.white);
				centreLine2.getPosition().x = centerlineX;
				centreLine2.getPosition().y = midY;
				centreLine2.Depth = 2505;
				centreLine2.IsUIComponent = true;
				centreLine2.Alpha = 0.35f;
				Scene.addNode(centreLine2, 2);
				_ItemButtonParent.addChild(centreLine2);
			}

			//Title (truncated with "..." when too long)
			FontRenderNode title = new FontRenderNode();
			title.setTextureID(0, TextureStore.font_lettergothicstd);
			title.IsUIComponent = true;
			title.setScale(titleSize);
			title._CenterWidth = true;
			title._Width = 148;
			title.Depth = 2505;
			title._Kerning = title.getScale() * 1.2f;
			title.getPosition().x = midX;
			title.getPosition().y = midY - 25;
			title._Text = item.Item.Title;
			
			// Characters that fit the 148-pixel width at kerning 8.4: (int)17.6 = 17. A longer
			// title keeps 14 characters plus "...", 17 in all.
			int max = (int)(title._Width / title._Kerning);
			if(title._Text.length() > max) {
				title._Text = title._Text.substring(0, max - 3) + "...";
			}
			
			Scene.addNode(title, 2);
			_ItemButtonParent.addChild(title);
			buttonGroup.Title = title;
			
			//Price
			FontRenderNode cost = new FontRenderNode();
			cost.setTextureID(0, TextureStore.font_lettergothicstd);
			cost.IsUIComponent = true;
			cost.setScale(costSize);
			cost._CenterWidth = true;
			cost._Width = 148;
			cost.Depth = 2505;
			// The price, mass and count texts take their kerning from the title, 7 * 1.2 = 8.4,
			// which equals their own scale of 7.
			cost._Kerning = title.getScale() * 1.2f;

			cost._AutoNewLineOnSpace = true;
			cost.getPosition().x = midX;
			cost.getPosition().y = midY - 42;
			cost._Text = Utilities.FormatCurrency(item.Item.Price);
			
			Scene.addNode(cost, 2);
			_ItemButtonParent.addChild(cost);
			buttonGroup.Cost = cost;
			
			//Space Taken up
			FontRenderNode space = new FontRenderNode();
			space.setTextureID(0, TextureStore.font_lettergothicstd_grey);
			space.IsUIComponent = true;
			space.setScale(spaceSize);
			space.Depth = 2505;
			space._Kerning = title.getScale() * 1.2f;

			space._AutoNewLineOnSpace = true;
			space.getPosition().x = midX - 65;
			space.getPosition().y = midY + 53;
			space._Text = item.Item.Mass + " " + PromptManager.getPrompt("tons");
			
			Scene.addNode(space, 2);
			_ItemButtonParent.addChild(space);
			buttonGroup.Space = space;
			
			//Planet quantity
			FontRenderNode planetQuantity = new FontRenderNode();
			planetQuantity.setTextureID(0, TextureStore.font_lettergothicstd_grey);
			planetQuantity.IsUIComponent = true;
			planetQuantity.setScale(quantitySize);
			planetQuantity.Depth = 2505;
			planetQuantity._Kerning = title.getScale() * 1.2f;

			planetQuantity._AutoNewLineOnSpace = true;
			planetQuantity._Text = "" + planetItemQuantity;
			
			// Right-aligns the shop count at midX + 65, one kerning step left per extra digit;
			// updateItemButton repeats this after trades.
			float textX = midX;
			textX += 65;
			textX = textX - (planetQuantity._Text.length() - 1) * planetQuantity._Kerning;
			planetQuantity.getPosition().x = textX;
			planetQuantity.getPosition().y = midY + 53;
			
			Scene.addNode(planetQuantity, 2);
			_ItemButtonParent.addChild(planetQuantity);
			buttonGroup.PlanetQuantity = planetQuantity;
			
			//Line
			RenderNode line = new RenderNode();
			line.setScaleX(0.5f);
			line.setScaleY(5);
			line.setTextureID(0, TextureStore.white);
			line.getPosition().x = textX - 13;
			line.getPosition().y = midY + 53;
			line.Depth = 2505;
			line.IsUIComponent = true;
			line.Alpha = 0.35f;
			Scene.addNode(line, 2);
			_ItemButtonParent.addChild(line);
			
			buttonGroup.QuantityLine = line;
			
			//Player Quanity
			FontRenderNode playerQuantity = new FontRenderNode();
			playerQuantity.setTextureID(0, TextureStore.font_lettergothicstd_green);
			playerQuantity.IsUIComponent = true;
			playerQuantity.setScale(quantitySize);
			playerQuantity.Depth = 2505;
			playerQuantity._Kerning = title.getScale() * 1.2f;

			playerQuantity._AutoNewLineOnSpace = true;
			playerQuantity._Text = "" + playerItemQuantity;
			
			//Move Player Quenity
			textX -= 26;
			textX -= (playerQuantity._Text.length() - 1) * playerQuantity._Kerning;
			playerQuantity.getPosition().x = textX;
			playerQuantity.getPosition().y = midY + 53;
			
			Scene.addNode(playerQuantity, 2);
			_ItemButtonParent.addChild(playerQuantity);
			buttonGroup.PlayerQuantity = playerQuantity;
			
			//VIsibility
			if(playerItemQuantity > 0) {
				line.Visible = true;
				playerQuantity.Visible = true;
			} else {
				line.Visible = false;
				playerQuantity.Visible = false;
			}
			
			
			
			//Lets now workout the next layout positioning for the next item
			
			if(right) {
				right = false;
				midY -= 128;
				_TotalButtonHeight += 128;
				midX = 75;
			} else {
				midX += 150;
				right = true;
			}
		}
		
		
		
	}
	
	/**
	 * Builds every detail panel node once as a child of _DescriptionContainer, with sample text
	 * that updateDetailView replaces before the panel is shown. The layout is the weapon one, a
	 * left column at 128 and a right one at 300, stacked under the description.
	 */
	private void constructDescriptionView() {
	
		_DescriptionContainer = new RenderNode();
		_DescriptionContainer.getPosition().x = 5000;//We stick the whole block of description code to 5000 on the x plane, and we will only move it in when its needed
		
		int descriptionStartX = 128;//Left Hand side of Description Field
		int descriptionStartRightX = 300;//Right column of Description Field
		
		//Title
		_DescriptionTitle = new FontRenderNode();
		_DescriptionTitle.setScale(8);
		_DescriptionTitle._Kerning = _DescriptionTitle.getScale() * 1.2f;
		_DescriptionTitle._Text = "Weapon Title";
		_DescriptionTitle.setPosition(new PointF(128, _Renderer.mHeight - 58));
		_DescriptionTitle.Depth = 2500 + 210;
		_DescriptionTitle.setTextureID(0, TextureStore.font_lettergothicstd);
		_DescriptionTitle.IsUIComponent = true;
		Scene.addNode(_DescriptionTitle, 3);
		_DescriptionContainer.addChild(_DescriptionTitle);
		
		//In Stock: X
		_DescriptionInStock = new FontRenderNode();
		_DescriptionInStock.setScale(8);
		_DescriptionInStock._Kerning = _DescriptionInStock.getScale() * 1.2f;
		_DescriptionInStock._Text = PromptManager.getPrompt("commerceTitleInStock");
		_DescriptionInStock.setPosition(new PointF((128 + _DescriptionTitle._Text.length() * _DescriptionTitle._Kerning) + 10, _Renderer.mHeight - 58));
		_DescriptionInStock.Depth = 2500 + 210;
		_DescriptionInStock.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DescriptionInStock.IsUIComponent = true;
		Scene.addNode(_DescriptionInStock, 3);
		_DescriptionContainer.addChild(_DescriptionInStock);
		
		//Description
		_Description = new FontRenderNode();
		_Description.setScale(7);
		_Description._Kerning = _Description.getScale() * 1.2f;
		_Description._Text = "A popular weapon... but mostly due to its price. The Fang Projector does terrible damage but does have a very fast turn rate, making this a surpisingly common choice for capital ship captains wanting cheap fighter-protection.";
		_Description.setPosition(new PointF(descriptionStartX, _Renderer.mHeight - 80));
		_Description.Depth = 2500 + 210;
		_Description.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_Description.IsUIComponent = true;
		_Description._AutoNewLineOnSpace = true;
		// Wraps the description between the left edge at 128 and the 320-pixel strip kept for the
		// scroller.
		_Description._Width = _Renderer.mWidth - 128 - 320;
		//From Left To "Available Modules" (Wrapping)
		Scene.addNode(_Description, 3);
		_DescriptionContainer.addChild(_Description);
		
		// Height of the sample description; updateDetailView measures again for the real one.
		int estimatedHeight = _Description.findEstimatedHeight(_Renderer);
		
		//Range Header
		_DescriptionRangeHeader = new FontRenderNode();
		_DescriptionRangeHeader.setScale(7);
		_DescriptionRangeHeader._Kerning = _DescriptionRangeHeader.getScale() * 1.2f;
		_DescriptionRangeHeader._Text = PromptManager.getPrompt("weaponDescRange");
		
		// A width of 12 characters minus each text's length is worked out for each field below,
		// but nothing in the layout reads the results.
		int max = 12; 
		int r = max - _DescriptionRangeHeader._Text.length();
		_DescriptionRangeHeader.setPosition(new PointF(descriptionStartX, _Description.getPosition().y - estimatedHeight - 40));
		_DescriptionRangeHeader.Depth = 2500 + 210;
		_DescriptionRangeHeader.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DescriptionRangeHeader.IsUIComponent = true;
		Scene.addNode(_DescriptionRangeHeader, 3);
		_DescriptionContainer.addChild(_DescriptionRangeHeader);
		
		//Range
		_DescriptionRange = new FontRenderNode();
		_DescriptionRange.setScale(7);
		_DescriptionRange._Kerning = _DescriptionRangeHeader.getScale() * 1.2f;
		_DescriptionRange._Text = "300";
		int r2 = max - _DescriptionRange._Text.length();
		_DescriptionRange.setPosition(new PointF(descriptionStartX, _DescriptionRangeHeader.getPosition().y - 20));
		_DescriptionRange.Depth = 2500 + 210;
		_DescriptionRange.setTextureID(0, TextureStore.font_lettergothicstd);
		_DescriptionRange.IsUIComponent = true;
		Scene.addNode(_DescriptionRange, 3);
		_DescriptionContainer.addChild(_DescriptionRange);
		
		//Turn Rate
		_DescriptionTurnRateHeader = new FontRenderNode();
		_DescriptionTurnRateHeader.setScale(7);
		_DescriptionTurnRateHeader._Kerning = _DescriptionRangeHeader.getScale() * 1.2f;
		_DescriptionTurnRateHeader._Text = PromptManager.getPrompt("weaponDescTurnRate");
		
		int r3 = max - _DescriptionTurnRateHeader._Text.length();
		
		_DescriptionTurnRateHeader.setPosition(new PointF(descriptionStartX, _DescriptionRange.getPosition().y - 30));
		_DescriptionTurnRateHeader.Depth = 2500 + 210;
		_DescriptionTurnRateHeader.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DescriptionTurnRateHeader.IsUIComponent = true;
		Scene.addNode(_DescriptionTurnRateHeader, 3);
		_DescriptionContainer.addChild(_DescriptionTurnRateHeader);
		
		//Turn Rate
		_DescriptionTurnRate = new FontRenderNode();
		_DescriptionTurnRate.setScale(7);
		_DescriptionTurnRate._Kerning = _DescriptionRangeHeader.getScale() * 1.2f;
		_DescriptionTurnRate._Text = "Slow";
		int r4 = max - _DescriptionTurnRate._Text.length();
		_DescriptionTurnRate.setPosition(new PointF(descriptionStartX, _DescriptionTurnRateHeader.getPosition().y - 20));
		_DescriptionTurnRate.Depth = 2500 + 210;
		_DescriptionTurnRate.setTextureID(0, TextureStore.font_lettergothicstd);
		_DescriptionTurnRate.IsUIComponent = true;
		Scene.addNode(_DescriptionTurnRate, 3);
		_DescriptionContainer.addChild(_DescriptionTurnRate);
		
		//Fire Rate Header
		_DescriptionFireRateHeader = new FontRenderNode();
		_DescriptionFireRateHeader.setScale(7);
		_DescriptionFireRateHeader._Kerning = _DescriptionFireRateHeader.getScale() * 1.2f;
		_DescriptionFireRateHeader._Text = PromptManager.getPrompt("weaponDescFireRate");
		int r5 = max - _DescriptionTurnRateHeader._Text.length();
		_DescriptionFireRateHeader.setPosition(new PointF(descriptionStartX, _DescriptionTurnRate.getPosition().y - 30));
		_DescriptionFireRateHeader.Depth = 2500 + 210;
		_DescriptionFireRateHeader.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DescriptionFireRateHeader.IsUIComponent = true;
		Scene.addNode(_DescriptionFireRateHeader, 3);
		_DescriptionContainer.addChild(_DescriptionFireRateHeader);
		
		//Fire Rate
		_DescriptionFireRate = new FontRenderNode();
		_DescriptionFireRate.setScale(7);
		_DescriptionFireRate._Kerning = _DescriptionRangeHeader.getScale() * 1.2f;
		_DescriptionFireRate._Text = "Very Fast";
		int r6 = max - _DescriptionFireRate._Text.length();
		_DescriptionFireRate.setPosition(new PointF(descriptionStartX, _DescriptionFireRateHeader.getPosition().y - 20));
		_DescriptionFireRate.Depth = 2500 + 210;
		_DescriptionFireRate.setTextureID(0, TextureStore.font_lettergothicstd);
		_DescriptionFireRate.IsUIComponent = true;
		Scene.addNode(_DescriptionFireRate, 3);
		_DescriptionContainer.addChild(_DescriptionFireRate);
		
		//Shield Damage Header
		_DescriptionShieldDamageHeader = new FontRenderNode();
		_DescriptionShieldDamageHeader.setScale(7);
		_DescriptionShieldDamageHeader._Kerning = _DescriptionFireRateHeader.getScale() * 1.2f;
		_DescriptionShieldDamageHeader._Text = PromptManager.getPrompt("weaponDescShieldDamage");
		int r7 = max - _DescriptionShieldDamageHeader._Text.length();
		_DescriptionShieldDamageHeader.setPosition(new PointF(descriptionStartRightX, _Description.getPosition().y - estimatedHeight - 40));
		_DescriptionShieldDamageHeader.Depth = 2500 + 210;
		_DescriptionShieldDamageHeader.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DescriptionShieldDamageHeader.IsUIComponent = true;
		Scene.addNode(_DescriptionShieldDamageHeader, 3);
		_DescriptionContainer.addChild(_DescriptionShieldDamageHeader);
		
		//Shield Damage
		_DescriptionShieldDamage = new FontRenderNode();
		_DescriptionShieldDamage.setScale(7);
		_DescriptionShieldDamage._Kerning = _DescriptionRangeHeader.getScale() * 1.2f;
		_DescriptionShieldDamage._Text = "30";
		int r8 = max - _DescriptionShieldDamage._Text.length();
		_DescriptionShieldDamage.setPosition(new PointF(descriptionStartRightX, _DescriptionShieldDamageHeader.getPosition().y - 20));
		_DescriptionShieldDamage.Depth = 2500 + 210;
		_DescriptionShieldDamage.setTextureID(0, TextureStore.font_lettergothicstd);
		_DescriptionShieldDamage.IsUIComponent = true;
		Scene.addNode(_DescriptionShieldDamage, 3);
		_DescriptionContainer.addChild(_DescriptionShieldDamage);
		
		//Hull Damage Header
		_DescriptionHullDamageHeader = new FontRenderNode();
		_DescriptionHullDamageHeader.setScale(7);
		_DescriptionHullDamageHeader._Kerning = _DescriptionFireRateHeader.getScale() * 1.2f;
		_DescriptionHullDamageHeader._Text = PromptManager.getPrompt("weaponDescHullDamage");
		int r9 = max - _DescriptionHullDamageHeader._Text.length();
		_DescriptionHullDamageHeader.setPosition(new PointF(descriptionStartRightX, _DescriptionShieldDamage.getPosition().y - 30));
		_DescriptionHullDamageHeader.Depth = 2500 + 210;
		_DescriptionHullDamageHeader.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DescriptionHullDamageHeader.IsUIComponent = true;
		Scene.addNode(_DescriptionHullDamageHeader, 3);
		_DescriptionContainer.addChild(_DescriptionHullDamageHeader);
		
		//Hull Damage
		_DescriptionHullDamage = new FontRenderNode();
		_DescriptionHullDamage.setScale(7);
		_DescriptionHullDamage._Kerning = _DescriptionRangeHeader.getScale() * 1.2f;
		_DescriptionHullDamage._Text = "25";
		int r10 = max - _DescriptionHullDamage._Text.length();
		_DescriptionHullDamage.setPosition(new PointF(descriptionStartRightX, _DescriptionHullDamageHeader.getPosition().y - 20));
		_DescriptionHullDamage.Depth = 2500 + 210;
		_DescriptionHullDamage.setTextureID(0, TextureStore.font_lettergothicstd);
		_DescriptionHullDamage.IsUIComponent = true;
		Scene.addNode(_DescriptionHullDamage, 3);
		_DescriptionContainer.addChild(_DescriptionHullDamage);
		
		//Space Header 
		_DescriptionSpaceHeader = new FontRenderNode();
		_DescriptionSpaceHeader.setScale(7);
		_DescriptionSpaceHeader._Kerning = _DescriptionFireRateHeader.getScale() * 1.2f;
		_DescriptionSpaceHeader._Text = PromptManager.getPrompt("weaponDescSpace");
		int r11 = max - _DescriptionSpaceHeader._Text.length();
		_DescriptionSpaceHeader.setPosition(new PointF(descriptionStartRightX, _DescriptionHullDamage.getPosition().y - 30));
		_DescriptionSpaceHeader.Depth = 2500 + 210;
		_DescriptionSpaceHeader.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DescriptionSpaceHeader.IsUIComponent = true;
		Scene.addNode(_DescriptionSpaceHeader, 3);
		_DescriptionContainer.addChild(_DescriptionSpaceHeader);
		
		//Space Rate
		_DescriptionSpace = new FontRenderNode();
		_DescriptionSpace.setScale(7);
		_DescriptionSpace._Kerning = _DescriptionRangeHeader.getScale() * 1.2f;
		_DescriptionSpace._Text = "25";
		int r12 = max - _DescriptionSpace._Text.length();
		_DescriptionSpace.setPosition(new PointF(descriptionStartRightX, _DescriptionSpaceHeader.getPosition().y - 20));
		_DescriptionSpace.Depth = 2500 + 210;
		_DescriptionSpace.setTextureID(0, TextureStore.font_lettergothicstd);
		_DescriptionSpace.IsUIComponent = true;
		Scene.addNode(_DescriptionSpace, 3);
		_DescriptionContainer.addChild(_DescriptionSpace);
		
		//Cost
		_DetailViewCost = new FontRenderNode();
		_DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewCost.IsUIComponent = true;
		_DetailViewCost.setScale(7);
		_DetailViewCost.Depth = 2490;
		_DetailViewCost._Kerning = _DetailViewCost.getScale() * 1.2f;
		_DetailViewCost._AutoNewLineOnSpace = true;
		_DetailViewCost.getPosition().x = 128;
		// Starts below the fire rate like the weapon layout; updateDetailView moves it per item.
		_DetailViewCost.getPosition().y = _DescriptionFireRate.getPosition().y - 40;
		Scene.addNode(_DetailViewCost, 2);
		_DescriptionContainer.addChild(_DetailViewCost);
		
		//Credits
		_DetailViewCreditsAvailable = new FontRenderNode();
		_DetailViewCreditsAvailable.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewCreditsAvailable.IsUIComponent = true;
		_DetailViewCreditsAvailable.setScale(7);
		_DetailViewCreditsAvailable.Depth = 2490;
		_DetailViewCreditsAvailable._Kerning = _DetailViewCreditsAvailable.getScale() * 1.2f;
		_DetailViewCreditsAvailable._AutoNewLineOnSpace = true;
		_DetailViewCreditsAvailable.getPosition().x = 128;
		_DetailViewCreditsAvailable.getPosition().y = _DetailViewCost.getPosition().y - 18;
		Scene.addNode(_DetailViewCreditsAvailable, 2);
		_DescriptionContainer.addChild(_DetailViewCreditsAvailable);
		
		
		
		//Buy and sell buttons
		int width = 128;
		int x = 90;
		int x2 = 200;
		if(_Renderer.mWidth <= 820) {
			width = 120;
			x = 80;
			x2 = 180;
		}
		
		_BuyButton = new RenderNode();
		_BuyButton.setScaleX(width);
		_BuyButton.setScaleY(32);
		_BuyButton.getPosition().x = 128 + x;
		_BuyButton.getPosition().y = 48;
		_BuyButton.Depth = 2490;
		_BuyButton.BlendMode_2 = BlendMode.ALPHA;
		_BuyButton.IsUIComponent = true;
		_BuyButton.setTextureID(0, TextureStore.uiButtonAtlas);
		_BuyButton.Visible = false;
		_BuyButton.Alpha = 1;
		
		// Picks the band of the button atlas from v 0.5 to 0.75 for the buy button; the sell
		// button below uses 0.75 to 1.0.
		float[] coords2 = new float[] {
				0.0f, 0.5f,
				0.0f, 0.75f,
				1f, 0.75f,
				1f, 0.5f
			};
		
		_BuyButton.resetTextureCoordinates(coords2);
		
		Scene.addNode(_BuyButton, 2);
		_DescriptionContainer.addChild(_BuyButton);
		
		// Both buttons start hidden; only updateDetailView shows them, and doTouch checks their
		// visibility before any trade.
		_SellButton = new RenderNode();
		_SellButton.setScaleX(width);
		_SellButton.setScaleY(32);
		_SellButton.getPosition().x = 128 + x + x2;
		_SellButton.getPosition().y = 48;
		_SellButton.Depth = 2490;
		_SellButton.BlendMode_2 = BlendMode.ALPHA;
		_SellButton.IsUIComponent = true;
		_SellButton.setTextureID(0, TextureStore.uiButtonAtlas);
		_SellButton.Visible = false;
		_SellButton.Alpha = 1;
		
		float[] coords3 = new float[] {
				0.0f, 0.75f,
				0.0f, 1.0f,
				1f, 1f,
				1f, 0.75f
			};
		
		_SellButton.resetTextureCoordinates(coords3);
		
		Scene.addNode(_SellButton, 2);
		_DescriptionContainer.addChild(_SellButton);
		
	}

	/**
	 * The nodes of one grid tile, kept so that updateItemButton can rewrite and move its counts
	 * after a trade; its index in _ItemButtons matches its item in _Items.
	 */
	private static class ItemButtonGroup {
		public RenderNode Image;
		public FontRenderNode Title;
		public FontRenderNode Cost;
		public FontRenderNode Space;
		/**
		 * Right-aligned against the tile's right side; its x changes with the number of digits.
		 */
		public FontRenderNode PlanetQuantity;
		public FontRenderNode PlayerQuantity;
		/**
		 * Divider between the player and shop counts, shown only while the player holds units.
		 */
		public RenderNode QuantityLine;
	}
	




}
