/*
 * Runs the planet trade screen for six commodities. init builds a static backdrop, a scrollable
 * list on the right with one 80-pixel row for each commodity whose price ratio exceeds 0.02, and a
 * detail panel whose nodes start hidden. Touches go through doTouch, which scrolls the list on
 * drag, maps a tap to a commodity slot, or hits the max checkbox, buy and sell buttons. Buying and
 * selling change inventory and credits, save the state and rebuild _PlayerCommodities, then set
 * updateTime so the next update call refreshes the panel. _SelectedIndex, _Max and
 * _SelectItemPlayerOwnedCount are shared between touch handling, the panel refresh and the trade
 * methods.
 */
package com.calbefen.spacerpg2;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.models.Planet;

public class TradeCenterGameState extends TabBarBaseGameState
{
	
	/**
	 * Scroll offset of _ItemsButtonParent captured at touch down; drag moves and the tap row
	 * lookup are both measured from it.
	 */
	private float _ButtonStartY;
	
	/**
	 * Set once a touch moves more than 5 pixels inside the list strip; while set, the release is
	 * not treated as a tap.
	 */
	private boolean _Dragging;
	
	/**
	 * Indexed by commodity slot, which is template ID minus 50; a slot is null when the player
	 * holds none of that commodity.
	 */
	public ItemPropertyStore.InventoryItem _PlayerCommodities[];
	
	/**
	 * Both arrays use the same slot order as _PlayerCommodities and CommodityPrices, with template
	 * IDs 50 to 55 filling slots 0 to 5.
	 */
	public String commodityNames[];
	public ItemPropertyStore.ItemProperties commodityTemplates[];
	
	/**
	 * Parent of every list row node, so moving its y scrolls the whole list at once.
	 */
	RenderNode _ItemsButtonParent = new RenderNode();
	
	/**
	 * Touch-down position scaled into renderer units, with y measured from the top of the screen
	 * as MotionEvent reports it.
	 */
	private float _StartX, _StartY;
	
	/**
	 * Grows by 80 for each visible row in constructCommodityScrollerContainer and is used to clamp
	 * scrolling.
	 */
	int _TotalButtonHeight = 0;

	/**
	 * Set by a tap or a trade so that update refreshes the detail panel on the next frame rather
	 * than inside the touch handler.
	 */
	boolean updateTime = false;

	private FontRenderNode _HelpMessage;
	RenderNode[] _WeaponSlotIcons = new RenderNode[0];
	
	public TradeCenterGameState(GameRenderer renderer, GalacticGameState parent, Planet planet, OnPlanetGameState planetState)
	{
		super(renderer, parent, planet, planetState);
		TabItemSelected = 5;
	}

	@Override
	public void init() {
		super.init();
		
		// Init commodities names list
		commodityNames = new String[6];
		commodityNames[0] = PromptManager.getPrompt("commodityLabelFood");
		commodityNames[1] = PromptManager.getPrompt("commodityLabelMetal");
		commodityNames[2] = PromptManager.getPrompt("commodityLabelEquipment");
		commodityNames[3] = PromptManager.getPrompt("commodityLabelMedical");
		commodityNames[4] = PromptManager.getPrompt("commodityLabelLuxury");
		commodityNames[5] = PromptManager.getPrompt("commodityLabelExotic");
		
		// Init commodities template list
		commodityTemplates = new ItemPropertyStore.ItemProperties[6];
		commodityTemplates[0] = ItemPropertyStore.ItemByTemplateID[50];
		commodityTemplates[1] = ItemPropertyStore.ItemByTemplateID[51];
		commodityTemplates[2] = ItemPropertyStore.ItemByTemplateID[52];
		commodityTemplates[3] = ItemPropertyStore.ItemByTemplateID[53];
		commodityTemplates[4] = ItemPropertyStore.ItemByTemplateID[54];
		commodityTemplates[5] = ItemPropertyStore.ItemByTemplateID[55];
		
		RenderNode planetBackground = new RenderNode();
		planetBackground.setScale(_ParentState._Renderer.mWidth / 2.0f);
		planetBackground.setPosition(new PointF(_ParentState._Renderer.mWidth / 2.0f, _ParentState._Renderer.mHeight / 2.0f));
		planetBackground.Depth = -990;
		planetBackground.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
		planetBackground.IsUIComponent = true;
		planetBackground.setTextureID(0, TextureStore.uiGridBackgroundBlack);
		planetBackground.Visible = true;
		planetBackground.Alpha = 1.0f;
		// Texture coordinates run from 0 to width/128 on both axes, so the grid repeats once per
		// 128 pixels of screen width instead of being drawn once across the node.
		float wR = ((float)_ParentState._Renderer.mWidth) / 128.0f;
		float[] planetBackgroundTextures = new float[]
	    	{
	    		0.0f, 0.0f,//0
	    		0.0f, wR,//1
	    		wR, wR,//2
	    		wR, 0.0f,//3
	    	};
		planetBackground.resetTextureCoordinates(planetBackgroundTextures);
		Scene.addNode(planetBackground, 5);
		
		RenderNode blackRenderNode = new RenderNode();
		blackRenderNode.Depth = 2500;
		blackRenderNode.IsUIComponent = true;
		blackRenderNode.setTextureID(0, TextureStore.black);
		blackRenderNode.setScaleX(64.0f);
		blackRenderNode.setScaleY(_Renderer.mHeight / 2.0f);
		blackRenderNode.getPosition().x = _Renderer.mWidth - 64.0f;
		blackRenderNode.getPosition().y = _Renderer.mHeight / 2.0f;
		Scene.addNode(blackRenderNode, 5);
		
		RenderNode rightSideWall = new RenderNode();
		rightSideWall.Depth = 2500;
		rightSideWall.IsUIComponent = true;
		// The negative x scale mirrors the wall texture horizontally.
		rightSideWall.setScaleX(-64.0f);
		rightSideWall.setScaleY(_Renderer.mHeight / 2.0f);
		rightSideWall.setTextureID(0, TextureStore.uiSectionWall);
		rightSideWall.getPosition().x = _Renderer.mWidth - 170.0f;
		rightSideWall.getPosition().y = _Renderer.mHeight / 2.0f;
		wR = 1.0f;
		// Only the vertical coordinate is scaled, so the wall repeats once per 128 pixels of
		// height while the width shows the texture once.
		float hR = ((float)_Renderer.mHeight) / 128.0f;		
		float[] rightSideWallTextures = new float[]
	  			{
	  				0.0f, 0.0f,//0
	  				0.0f, hR,//1
	  				wR, hR,//2
	  				wR, 0.0f,//3
	  			};
		rightSideWall.resetTextureCoordinates(rightSideWallTextures);
		Scene.addNode(rightSideWall, 5);
		
		//-------------------------------------------------------------------
		// Construct Screen Message
		//-------------------------------------------------------------------
		FontRenderNode titleMessage = new FontRenderNode();
		titleMessage.setScale(10.0f);
		titleMessage._Kerning = titleMessage.getScale() * 1.2f;
		titleMessage._Text = PromptManager.getPrompt("planetMenuTradeCenterTitle");
		titleMessage.setPosition(new PointF(128, _Renderer.mHeight - 16));
		titleMessage.Depth = 2500;
		titleMessage.setTextureID(0, TextureStore.font_lettergothicstd);
		titleMessage.IsUIComponent = true;
		Scene.addNode(titleMessage, 1);
		
		_HelpMessage = new FontRenderNode();
		_HelpMessage.setScale(8.0f);
		_HelpMessage._Kerning = titleMessage.getScale() * 1.2f;
		_HelpMessage._Text = PromptManager.getPrompt("tradeCenterHelp");
		_HelpMessage._CenterWidth = true;
		_HelpMessage._Width = 300;
		_HelpMessage.setPosition(new PointF(_Renderer.mWidth / 2.0f - 64, _Renderer.mHeight / 2.0f));
		_HelpMessage.Depth = 2500;
		_HelpMessage.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_HelpMessage.IsUIComponent = true;
		Scene.addNode(_HelpMessage, 1);

		// Must run before constructCommodityScrollerContainer, which reads _PlayerCommodities for
		// the quantity labels; constructDetailView must finish before any tap, because
		// updateDetailView and doTouch use its nodes.
		buildCommodityCount();
		
		constructCommodityScrollerContainer();
		constructDetailView();
		
	}
	
	private void buildCommodityCount()
	{
		// A fresh array is built on each call, so a commodity the player no longer holds goes back
		// to null; if two inventory entries share a template, the later one fills the slot.
		_PlayerCommodities = new ItemPropertyStore.InventoryItem[6];
		for(int i = 0; i < this._PlanetState._PlayerItems.size(); i++)
		{
			ItemPropertyStore.InventoryItem pitem = _PlanetState._PlayerItems.get(i);
			
			if (pitem.Item.Type == ItemPropertyStore.ItemType.Commodity)
			{
				// Template ID 52, for example, lands in slot 2, matching commodityNames and
				// commodityTemplates.
				_PlayerCommodities[pitem.Item.TemplateID - 50] = pitem;
			}
		}
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		super.update(timeSinceLastUpdate);
		if (updateTime)
		{
			updateTime = false;
			updateDetailView();
		}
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
	public boolean doTouch(MotionEvent event, float xScale, float yScale)
	{
		// Touches that the inherited tab bar consumes are not processed here; either way the event
		// is reported as handled.
		if(!super.doTouch(event, xScale, yScale))
		{
		
			switch(event.getAction() & MotionEvent.ACTION_MASK)
			{
			case MotionEvent.ACTION_DOWN:
			{
				_StartX = event.getX() * xScale;
				_StartY = event.getY() * yScale;
				// Records where the list was, so ACTION_MOVE offsets from this value rather than
				// from the live position.
				_ButtonStartY = _ItemsButtonParent.getPosition().y;
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				if (!_Dragging)
				{
					// Taps to the right of width minus 230 fall on the commodity list; all others
					// go to the detail panel.
					if (_StartX > _Renderer.mWidth - 230)
					{
						// Adding the scroll offset turns the top-down touch y into a row count
						// from the top of the list. With the list scrolled by 100, a tap at y 90
						// gives (90 + 100) / 80 = row 2, the third visible row.
						int buttonIndex = (int)((_StartY + _ButtonStartY) / 80.0f);
						
						int oldindex = _SelectedIndex;
						
						_SelectedIndex = buttonIndex;
						boolean set = false;
						// Maps the visible row to a commodity index by counting down through
						// commodities with a price ratio above 0.02, the rows that are drawn. If
						// the row lies past the last counted one, set stays false and the previous
						// selection is kept.
						for(int i = 0; i < _Planet.CommodityPrices.length; i++)
						{
							// Skip unavailble commodities
							if(_Planet.CommodityPrices[i] > 0.02f)
							{
								_SelectedIndex--;
							}
							
							if(_SelectedIndex == -1)
							{
								_SelectedIndex = i;
								set = true;
								break;
							}
						}
						
						if(!set)
						{
							_SelectedIndex = oldindex;
						} else {
							_SelectionColour.Visible = true;
							// In the parent's space, row centres lie at mHeight minus 40 minus 80
							// per row, the same spacing the list builder uses, so the highlight
							// and arrow move with the list when it scrolls.
							_SelectionColour.getPosition().y = _Renderer.mHeight - ((buttonIndex * 80) + 40);
							
							_SelectionArrow.Visible = true;
							_SelectionArrow.getPosition().y = _Renderer.mHeight - ((buttonIndex * 80) + 40);								
							
							updateTime = true;
						}
					} else {
						// Check the detail view buttons
						boolean actionDone = BUSY;
						// Flips the touch y so it matches the bottom-up node positions of the
						// buttons.
						float testY = _Renderer.mHeight - _StartY;
						
						// The hit box reaches 80 to the left of the checkbox, so a tap on its
						// label, placed 50 to the left, toggles it too.
						if(_MaxButton.Visible &&
								!actionDone &&
								_StartX > _MaxButton.getPosition().x - 80 &&
						   		_StartX < _MaxButton.getPosition().x + 30 &&
						   		testY > _MaxButton.getPosition().y - 20 &&
						   		testY < _MaxButton.getPosition().y + 30)
						{
							_Max = !_Max;
							actionDone = true;
							_MaxButton.setTextureID(0, _Max ? TextureStore.uiCheckboxOn : TextureStore.uiCheckboxOff);
						}
						
						if(_BuyButton.Visible &&
								!actionDone &&
								_StartX > _BuyButton.getPosition().x - 80 &&
						   		_StartX < _BuyButton.getPosition().x + 80 &&
						   		testY > _BuyButton.getPosition().y - 80 &&
						   		testY < _BuyButton.getPosition().y + 80)
						{
							actuallyBuyItem();
							actionDone = true;
						}
						
						if(_SellButton.Visible &&
								!actionDone &&
								_StartX > _SellButton.getPosition().x - 80 &&
						   		_StartX < _SellButton.getPosition().x + 80 &&
						   		testY > _SellButton.getPosition().y - 80 &&
						   		testY < _SellButton.getPosition().y + 80)
						{
							actuallySellItem();
						}
					}
					
					// The top-of-screen band between width minus 360 and width minus 230 covers
					// the map button drawn at width minus 310; this check runs after the list and
					// panel branches, whatever they did.
					if(_MapButton != null &&
							_MapButton.Visible == true &&
							_StartX > _Renderer.mWidth - 360 &&
							_StartX < _Renderer.mWidth - 230 &&
							_StartY < 100
							)
					{
						// Moves the stored touch position off every hit area before the map
						// selector state is pushed.
						_StartX = -100;
						_StartY = -100;
						HyperspaceMapSelectorGameState selectorState = new HyperspaceMapSelectorGameState(_Renderer, _ParentState);
						selectorState.allowHyper = false;
						_Renderer._Game.pushCurrentState(selectorState);
						// Leaves the case early, so _Dragging is not reset here; on this path it
						// is already false.
						break;
					}
				}
				
				_Dragging = false;
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				// Only drags that began in the list strip scroll it.
				if (_StartX > _Renderer.mWidth - 230)
				{
					float dX = (event.getX() * xScale) - _StartX;
					float dY = (event.getY() * yScale) - _StartY;
					
					// If we are moving more than X pixels, then lets start dragging.
					if (dX*dX + dY*dY > (5*5)) // 5 Pixels radius
					{
						_Dragging = true;
						
						// Only scroll when the list is taller than the screen
						if (_TotalButtonHeight > _Renderer.mHeight - 80)
						{
							// The new offset is clamped between 0 and _TotalButtonHeight minus
							// 128. Six visible rows give 480, so the list scrolls by at most 352.
							// Dragging the finger up makes dY negative and raises the list.
							if (_ButtonStartY - dY >= 0)
							{
								if (_ButtonStartY - dY < _TotalButtonHeight - 48 - 80)
								{
									// Shift down screen
									_ItemsButtonParent.getPosition().y =  _ButtonStartY - dY;
								} else
									_ItemsButtonParent.getPosition().y =  _TotalButtonHeight - 128;
							} else
								_ItemsButtonParent.getPosition().y = 0;
						}
					}
				}
				break;
			}
			}
		}
    	return true;
	}
	
	RenderNode _SelectionArrow;
	RenderNode _SelectionColour;

	/**
	 * Once a tap resolves it, this holds a commodity slot, not a row number.
	 */
	int _SelectedIndex;
	
	/**
	 * Quantity labels are kept per slot so updateItemButton can rewrite them after trades.
	 */
	FontRenderNode[] quantityNodes;
	
	/**
	 * Builds nodes for every commodity, but only visible rows advance yIndex, so a hidden
	 * commodity's nodes share the position of the next row and stay hidden. Every node is attached
	 * to _ItemsButtonParent so that scrolling moves them together.
	 */
	public void constructCommodityScrollerContainer()
	{
		_ItemsButtonParent.getPosition().x = _Renderer.mWidth - 220;
		
		_TotalButtonHeight = 0;
    	
    	_SelectionColour = new RenderNode();
		_SelectionColour.Depth = 2502;
		_SelectionColour.IsUIComponent = true;
		_SelectionColour.setScaleX(110.0f);
		_SelectionColour.setScaleY(40.0f);
		_SelectionColour.Alpha = 0.6f;
		_SelectionColour.getPosition().x = 100;
		_SelectionColour.getPosition().y = 0;
		_SelectionColour.setTextureID(0, TextureStore.uiSelectionColour);
		_SelectionColour.Visible = false;
		Scene.addNode(_SelectionColour, 4);
		_ItemsButtonParent.addChild(_SelectionColour);
		
    	_SelectionArrow = new RenderNode();
		_SelectionArrow.Depth = 2550;
		_SelectionArrow.IsUIComponent = true;
		_SelectionArrow.setScale(16.0f);
		_SelectionArrow.getPosition().x = -10;
		_SelectionArrow.getPosition().y = 0;
		_SelectionArrow.setTextureID(0, TextureStore.uiSelectionArrow);
		_SelectionArrow.Visible = false;
		Scene.addNode(_SelectionArrow, 2);
		_ItemsButtonParent.addChild(_SelectionArrow);
		
		float yIndex = _Renderer.mHeight - 40;
		
		
		this.quantityNodes = new FontRenderNode[6];
		
    	// Each slot i reads CommodityPrices, commodityTemplates, TextureStore.commodities and
    	// _PlayerCommodities at the same index, so all four must follow the same commodity order.
    	for(int i = 0; i < _Planet.CommodityPrices.length; i++)
    	{
    		float priceratio = _Planet.CommodityPrices[i];
    		float price = this.commodityTemplates[i].Price * priceratio;
    		
    		// Later checks overwrite earlier ones, so the strongest matching label wins. A ratio
    		// of 1.3 passes the first two tests and shows Very High, and a ratio of 0.8 ends as
    		// Very Low. Ratios strictly between 0.95 and 1.05 keep the empty label.
    		String comparator = "";
    		if(priceratio >= 1.05f)
    		{
    			comparator = "(High)";
    		}
    		if(priceratio >= 1.2f)
    		{
    			comparator = "(Very High)";
    		}
    		if(priceratio >= 1.4f)
    		{
    			comparator = "(Crazy High)";
    		}
    		if(priceratio <= 0.95f)
    		{
    			comparator = "(Low)";
    		}
    		if(priceratio <= 0.85f)
    		{
    			comparator = "(Very Low)";
    		}
    		if(priceratio <= 0.7f)
    		{
    			comparator = "(Crazy Low)";
    		}
    		
    		boolean visible = false;
    		// Ratios at or below 0.02 mark an unavailable commodity; doTouch uses the same
    		// threshold when it maps taps to slots.
    		if(priceratio > 0.02f)
    		{
    			visible = true;
    		}
    		
    		// Item Icon
    		RenderNode shipRenderNode = new RenderNode();
    		shipRenderNode.Depth = 2505;
    		shipRenderNode.IsUIComponent = true;
    		shipRenderNode.setScale(16.0f);
    		shipRenderNode.getPosition().x = 14;
    		shipRenderNode.getPosition().y = yIndex;
    		shipRenderNode.setTextureID(0, TextureStore.commodities[i]);
    		shipRenderNode.Visible = visible;
    		Scene.addNode(shipRenderNode, 3);
    		_ItemsButtonParent.addChild(shipRenderNode);
    		
    		// Line
    		RenderNode gridlineRenderNode = new RenderNode();
    		gridlineRenderNode.setScaleX(110.0f);
    		gridlineRenderNode.setScaleY(0.5f);
    		gridlineRenderNode.setTextureID(0, TextureStore.white);
    		gridlineRenderNode.getPosition().x = 100;
    		gridlineRenderNode.getPosition().y = yIndex - 40;
    		gridlineRenderNode.Depth = 2505;
    		gridlineRenderNode.IsUIComponent = true;
    		gridlineRenderNode.Alpha = 0.35f;
    		gridlineRenderNode.Visible = visible;
    		Scene.addNode(gridlineRenderNode, 2);
    		_ItemsButtonParent.addChild(gridlineRenderNode);
    		
    		// Title
    		FontRenderNode shipTitleFontRenderNode = new FontRenderNode();
    		shipTitleFontRenderNode.setTextureID(0, TextureStore.font_lettergothicstd);
    		shipTitleFontRenderNode.IsUIComponent = true;
    		shipTitleFontRenderNode.setScale(7.0f);
    		shipTitleFontRenderNode.Depth = 2505;
    		shipTitleFontRenderNode._Kerning = shipTitleFontRenderNode.getScale() * 1.2f;
    		shipTitleFontRenderNode._AutoNewLineOnSpace = true;
    		shipTitleFontRenderNode.getPosition().x = 44;
    		shipTitleFontRenderNode.getPosition().y = 12 + yIndex;
    		shipTitleFontRenderNode._Text = this.commodityNames[i];
    		shipTitleFontRenderNode.Visible = visible;
    		Scene.addNode(shipTitleFontRenderNode, 2);
    		_ItemsButtonParent.addChild(shipTitleFontRenderNode);
    		
    		// Cost
    		FontRenderNode costFontRenderNode = new FontRenderNode();
    		costFontRenderNode.setTextureID(0, TextureStore.font_lettergothicstd);
    		costFontRenderNode.IsUIComponent = true;
    		costFontRenderNode.setScale(7.0f);
    		costFontRenderNode.Depth = 2505;
    		costFontRenderNode._Kerning = shipTitleFontRenderNode.getScale() * 1.2f;
    		costFontRenderNode._AutoNewLineOnSpace = true;
    		costFontRenderNode.getPosition().x = 44;
    		costFontRenderNode.getPosition().y = yIndex - 12;
    		costFontRenderNode._Text = Utilities.FormatCurrency((int)price);
    		costFontRenderNode.Visible = visible;
    		Scene.addNode(costFontRenderNode, 2);
    		_ItemsButtonParent.addChild(costFontRenderNode);
    		
    		// High/Low
    		FontRenderNode highLowFontRenderNode = new FontRenderNode();
    		highLowFontRenderNode.setTextureID(0, TextureStore.font_lettergothicstd_grey);
    		highLowFontRenderNode.IsUIComponent = true;
    		highLowFontRenderNode.setScale(7.0f);
    		highLowFontRenderNode.Depth = 2505;
    		highLowFontRenderNode._Kerning = shipTitleFontRenderNode.getScale() * 1.2f;
    		highLowFontRenderNode._AutoNewLineOnSpace = true;
    		highLowFontRenderNode.getPosition().x = 109;
    		highLowFontRenderNode.getPosition().y = yIndex - 12;
    		highLowFontRenderNode._Text = comparator;
    		highLowFontRenderNode.Visible = visible;
    		Scene.addNode(highLowFontRenderNode, 2);
    		_ItemsButtonParent.addChild(highLowFontRenderNode);
    		
    		// Player Quantity
    		FontRenderNode playerQuantityFontRenderNode = new FontRenderNode();
    		playerQuantityFontRenderNode.setTextureID(0, TextureStore.font_lettergothicstd_green);
    		playerQuantityFontRenderNode.IsUIComponent = true;
    		playerQuantityFontRenderNode.setScale(7.0f);
    		playerQuantityFontRenderNode.Depth = 2505;
    		playerQuantityFontRenderNode._Kerning = shipTitleFontRenderNode.getScale() * 1.2f;
    		playerQuantityFontRenderNode._AutoNewLineOnSpace = true;
    		// Empty when the player owns none; otherwise the concatenation turns the count into
    		// text.
    		playerQuantityFontRenderNode._Text = "" + ( _PlayerCommodities[i] != null ? _PlayerCommodities[i].Count : "");
    		// Right-aligns the label near x 200. With kerning of 7 times 1.2 = 8.4, a two-digit
    		// count starts at 200 - 8.4 = 191.6.
    		float xpos = 200 - ((playerQuantityFontRenderNode._Text.length() - 1) * playerQuantityFontRenderNode._Kerning);
    		playerQuantityFontRenderNode.getPosition().x = xpos;
    		playerQuantityFontRenderNode.getPosition().y = 18 + yIndex;
    		playerQuantityFontRenderNode.Visible = visible;
    		Scene.addNode(playerQuantityFontRenderNode, 2);
    		_ItemsButtonParent.addChild(playerQuantityFontRenderNode);
    		
    		quantityNodes[i] = playerQuantityFontRenderNode;
    		
    		if(visible)
    		{
    			yIndex -= 80;
        		_TotalButtonHeight += 80;
    		}
    	}
	}
	
    /**
     * Applies the same text and alignment rule as the list builder after a trade changes the
     * count; it depends on buildCommodityCount having run first.
     */
    private void updateItemButton(int i) {
		quantityNodes[i]._Text = "" + ( _PlayerCommodities[i] != null ? _PlayerCommodities[i].Count : "");
		float xpos = 200 - ((quantityNodes[i]._Text.length() - 1) * quantityNodes[i]._Kerning);
		quantityNodes[i].getPosition().x = xpos;
	}

	FontRenderNode _DetailViewTitle;
	FontRenderNode _DetailViewDescription;	
	FontRenderNode _DetailViewCost;	
	FontRenderNode _DetailViewCreditsAvailable;
	FontRenderNode _DetailViewSpaceAvailable;
	RenderNode _DetailViewCostLine;
	
	
	/**
	 * Reads _SelectedIndex, which must already be a valid slot, and refreshes every detail node.
	 * It also resets the max checkbox, so each new selection or trade starts with single-unit
	 * trading.
	 */
	public void updateDetailView()
	{
		_SelectItemPlayerOwnedCount = _PlayerCommodities[_SelectedIndex] != null ? _PlayerCommodities[_SelectedIndex].Count : 0;
		
		_HelpMessage.Visible = false;
		
		_DetailViewTitle._Text = this.commodityNames[_SelectedIndex];
		_DetailViewTitle.Visible = true;
		
		_DetailViewDescription._Text = this.commodityTemplates[_SelectedIndex].Description;
		_DetailViewDescription.Visible = true;
   		
   		int descheight = _DetailViewDescription.findEstimatedHeight(_Renderer);
   		
   		// Stacks cost, credits and space 30 and then 18 pixels below the description, whose height
   		// changes with its text.
   		_DetailViewCost.getPosition().y = _DetailViewDescription.getPosition().y - descheight - 30;
   		float price = this.commodityTemplates[_SelectedIndex].Price * _Planet.CommodityPrices[_SelectedIndex];
   		_DetailViewCost._Text = PromptManager.getPrompt("cost") + Utilities.FormatCurrency((int)price);
   		_DetailViewCost.Visible = true;
   		
   		_DetailViewCreditsAvailable.getPosition().y = _DetailViewCost.getPosition().y - 18;
   		_DetailViewCreditsAvailable._Text = PromptManager.getPrompt("totalCreditsAvailable") + Utilities.FormatCurrency(_ParentState.CurrentState.Credits);
   		_DetailViewCreditsAvailable.Visible = true;
   		
   		_DetailViewSpaceAvailable.getPosition().y = _DetailViewCreditsAvailable.getPosition().y - 18;
   		_DetailViewSpaceAvailable._Text = PromptManager.getPrompt("totalSpaceAvailable") + _PlanetState.getAvailablePlayerSpace() + " " + PromptManager.getPrompt("tons");
   		_DetailViewSpaceAvailable.Visible = true;
   		
   		boolean canbuy = true;
   		// Fewer than 10 free units block buying and turn the space line red; 10 is also the
   		// divisor actuallyBuyItem uses for max purchases.
   		if(_PlanetState.getAvailablePlayerSpace() < 10)
   		{
   			canbuy = false;
   			_DetailViewSpaceAvailable.setTextureID(0, TextureStore.font_lettergothicstd_red);
   		} else {
   			_DetailViewSpaceAvailable.setTextureID(0, TextureStore.font_lettergothicstd);
   		}
   		
   		// Buy shows only when one unit is affordable and space allows, sell only when at least one
   		// unit is owned, and the checkbox only when either of them shows.
   		if(price <= _ParentState.CurrentState.Credits && canbuy)
   		{
   			_BuyButton.Visible = true;
   		} else {
   			_BuyButton.Visible = false;
   		}
   		
   		if(_SelectItemPlayerOwnedCount > 0)
   		{
   			_SellButton.Visible = true;
   		} else {
   			_SellButton.Visible = false;
   		}
   		
   		_MaxButton.setTextureID(0, TextureStore.uiCheckboxOff);
   		_Max = false;
   		_MaxButton.Visible = _SellButton.Visible || _BuyButton.Visible;
   		_MaxText.Visible = _MaxButton.Visible;
		
	}
	
	private FontRenderNode _MaxText;
	private RenderNode _MaxButton;
	private RenderNode _BuyButton;
	private RenderNode _SellButton;
	/**
	 * Owned count for the selected slot, cached by updateDetailView and used as the quantity for a
	 * max sell.
	 */
	private int _SelectItemPlayerOwnedCount = 0;
	/**
	 * Toggled by the checkbox; when true, buy and sell repeat for as many units as space or
	 * holdings allow.
	 */
	private boolean _Max = false;
	private RenderNode _MapButton;
	
	
	/**
	 * Creates the detail nodes hidden; updateDetailView later fills in their text and most
	 * positions.
	 */
	public void constructDetailView()
	{
		//--------------------------------------------------------------------------------------------------
		// Title
		//--------------------------------------------------------------------------------------------------
		_DetailViewTitle = new FontRenderNode();
		_DetailViewTitle.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewTitle.IsUIComponent = true;
		_DetailViewTitle.setScale(8.0f);
		_DetailViewTitle.Depth = 2490;
		_DetailViewTitle._Kerning = _DetailViewTitle.getScale() * 1.2f;
		_DetailViewTitle._AutoNewLineOnSpace = true;
		_DetailViewTitle.getPosition().x = 128;
		_DetailViewTitle.getPosition().y = _Renderer.mHeight - 58;
		_DetailViewTitle._Text = "Title";
		_DetailViewTitle.Visible = false;
		Scene.addNode(_DetailViewTitle, 2);
		
		_DetailViewDescription = new FontRenderNode();
		_DetailViewDescription.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DetailViewDescription.IsUIComponent = true;
		_DetailViewDescription.setScale(7.0f);
		_DetailViewDescription._Width = _Renderer.mWidth - 128 - 240;
		_DetailViewDescription.Depth = 2490;
		_DetailViewDescription._Kerning = _DetailViewDescription.getScale() * 1.2f;
		_DetailViewDescription._AutoNewLineOnSpace = true;
		_DetailViewDescription.getPosition().x = 128;
		_DetailViewDescription.getPosition().y = _Renderer.mHeight - 90;
		// The description measured here sets the initial stacking of the lines below;
		// updateDetailView overwrites the text and re-measures it before the panel is shown.
		_DetailViewDescription._Text = ShipPropertyStore.SS_Battleship.Description; 
		_DetailViewDescription.Visible = false;
		Scene.addNode(_DetailViewDescription, 2);
		
		float lineheight = 18;
		
		int descheight = _DetailViewDescription.findEstimatedHeight(_Renderer);
		
		_DetailViewCost = new FontRenderNode();
		_DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewCost.IsUIComponent = true;
		_DetailViewCost.setScale(7.0f);
		_DetailViewCost.Depth = 2490;
		_DetailViewCost._Kerning = _DetailViewCost.getScale() * 1.2f;
		_DetailViewCost._AutoNewLineOnSpace = true;
		_DetailViewCost.getPosition().x = 128;
		_DetailViewCost.getPosition().y = _DetailViewDescription.getPosition().y - descheight - 30;
		_DetailViewCost.Visible = false;
		Scene.addNode(_DetailViewCost, 2);
		
		_DetailViewCreditsAvailable = new FontRenderNode();
		_DetailViewCreditsAvailable.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewCreditsAvailable.IsUIComponent = true;
		_DetailViewCreditsAvailable.setScale(7.0f);
		_DetailViewCreditsAvailable.Depth = 2490;
		_DetailViewCreditsAvailable._Kerning = _DetailViewCreditsAvailable.getScale() * 1.2f;
		_DetailViewCreditsAvailable._AutoNewLineOnSpace = true;
		_DetailViewCreditsAvailable.getPosition().x = 128;
		_DetailViewCreditsAvailable.getPosition().y = _DetailViewCost.getPosition().y - lineheight;
		_DetailViewCreditsAvailable.Visible = false;
		Scene.addNode(_DetailViewCreditsAvailable, 2);
		
		_DetailViewSpaceAvailable = new FontRenderNode();
		_DetailViewSpaceAvailable.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewSpaceAvailable.IsUIComponent = true;
		_DetailViewSpaceAvailable.setScale(7.0f);
		_DetailViewSpaceAvailable.Depth = 2490;
		_DetailViewSpaceAvailable._Kerning = _DetailViewSpaceAvailable.getScale() * 1.2f;
		_DetailViewSpaceAvailable._AutoNewLineOnSpace = true;
		_DetailViewSpaceAvailable.getPosition().x = 128;
		_DetailViewSpaceAvailable.getPosition().y = _DetailViewCreditsAvailable.getPosition().y - lineheight;
		_DetailViewSpaceAvailable.Visible = false;
		Scene.addNode(_DetailViewSpaceAvailable, 2);
		
		int buttonscale = 128;
		int pos1 = 90;
		int pos2 = 210;
		
		_BuyButton = new RenderNode();
		_BuyButton.setScaleX(buttonscale);
		_BuyButton.setScaleY(32.0f);
		_BuyButton.getPosition().x = 128 + pos1;
		_BuyButton.getPosition().y = 48;
		_BuyButton.Depth = 2490;
		_BuyButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_BuyButton.IsUIComponent = true;
		_BuyButton.setTextureID(0, TextureStore.uiButtonAtlas);
		_BuyButton.Visible = false;
		_BuyButton.Alpha = 1.0f;
		// Selects the band from 0.5 to 0.75 of the atlas height; the sell button uses the band
		// from 0.75 to 1.0.
		float[] buytexs = new float[]{
				0.0f, 0.5f,
				0.0f, 0.75f,
				1.0f, 0.75f,
				1.0f, 0.5f
		};
		_BuyButton.resetTextureCoordinates(buytexs);
		Scene.addNode(_BuyButton, 2);
		
		
		_SellButton = new RenderNode();
		_SellButton.setScaleX(buttonscale);
		_SellButton.setScaleY(32.0f);
		_SellButton.getPosition().x = 128 + pos1 + pos2;
		_SellButton.getPosition().y = 48;
		_SellButton.Depth = 2490;
		_SellButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_SellButton.IsUIComponent = true;
		_SellButton.setTextureID(0, TextureStore.uiButtonAtlas);
		_SellButton.Visible = false;
		_SellButton.Alpha = 1.0f;
		float[] sellcoords = new float[]{
				0.0f, 0.75f,
				0.0f, 1.0f,
				1.0f, 1.0f,
				1.0f, 0.75f
		};
		_SellButton.resetTextureCoordinates(sellcoords);
		Scene.addNode(_SellButton, 2);
		
		
		_MaxButton = new RenderNode();
		_MaxButton.setScale(16.0f);
		_MaxButton.getPosition().x = 128 + 64;
		_MaxButton.getPosition().y = 118;
		_MaxButton.Depth = 2490;
		_MaxButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_MaxButton.IsUIComponent = true;
		_MaxButton.setTextureID(0, TextureStore.uiCheckboxOff);
		_MaxButton.Visible = false;
		_MaxButton.Alpha = 1.0f;
		Scene.addNode(_MaxButton, 2);

		_MaxText = new FontRenderNode();
		_MaxText.setTextureID(0, TextureStore.font_lettergothicstd);
		_MaxText.IsUIComponent = true;
		_MaxText.setScale(7.0f);
		_MaxText.Depth = 2490;
		_MaxText._Kerning = _MaxText.getScale() * 1.2f;
		_MaxText._AutoNewLineOnSpace = true;
		_MaxText.getPosition().x = _MaxButton.getPosition().x - 50;
		_MaxText.getPosition().y = _MaxButton.getPosition().y;
		_MaxText._Text = PromptManager.getPrompt("max");
		_MaxText.Visible = false;
		Scene.addNode(_MaxText, 2);
		
		// The node is created only once, so a repeated call reuses it and just places it again.
		if (_MapButton == null)
		{
			_MapButton = new RenderNode();
	    	_MapButton.setTextureID(0, TextureStore.uiButtonMap);
	    	_MapButton.IsUIComponent = true;
	    	_MapButton.setScale(64.0f);

		}
		_MapButton.setPosition(new PointF(_Renderer.mWidth - 310, _Renderer.mHeight - 68));
		_MapButton.Visible = true;
		Scene.addNode(_MapButton, 1);
		
	}
		
	

	boolean _AreYouSureMode = false;
	RenderScene _AreYouSureScene = new RenderScene();
	
	
	private boolean BUSY = false;
	
	/**
	 * Each pass buys one unit only if credits still cover the price, so a max buy without enough
	 * money stops adding items but does not leave the loop early. With 45 free space, loops = 45 /
	 * 10 = 4 attempts.
	 */
	public void actuallyBuyItem()
	{
		// While BUSY is set, doTouch starts with actionDone true.
		BUSY = true;
		
		int loops = 1;
		if(this._Max)
		{
			// Buy as many as fit into the free cargo space
			loops = _PlanetState.getAvailablePlayerSpace();
			loops /= 10;
		}
		
		float priceratio = _Planet.CommodityPrices[_SelectedIndex];
		float price = this.commodityTemplates[_SelectedIndex].Price * priceratio;
		while (loops > 0)
		{
			loops--;
			if(_ParentState.CurrentState.Credits-price >= 0)
			{
				_PlanetState.addItemToPlayer(ItemPropertyStore.ItemByTemplateID[_SelectedIndex + 50]);
				_ParentState.CurrentState.Credits -= price;
		   		// Saves after every unit, not once at the end.
		   		_ParentState.saveCurrentState();
		   		
		   		// Recounting after each add lets updateItemButton see a slot that was null before
		   		// the first purchase.
		   		this.buildCommodityCount();
		   		this.updateItemButton(_SelectedIndex);
			}
		}
   		
		// The panel refresh, including button visibility, waits for the next update.
		updateTime = true;

		BUSY = false;
	}


	/**
	 * Sells one unit, or the count cached by updateDetailView when max is set. Zeroing the cache
	 * keeps it from being reused until the refresh that updateTime triggers recomputes it.
	 */
	public void actuallySellItem()
	{
		BUSY = true;
		
		int loops = 1;
		if(this._Max)
		{
			loops = _SelectItemPlayerOwnedCount;
			_SelectItemPlayerOwnedCount = 0;
		}
		
		while (loops > 0)
		{
			loops--;
			// Relies on updateDetailView having shown the sell button only when at least one unit
			// is owned.
			_PlanetState.removeItemFromPlayer(ItemPropertyStore.ItemByTemplateID[_SelectedIndex + 50]);
	   		
	   		// The price comes from the current planet ratio on each pass, so every unit sells at
	   		// the same listed price.
	   		float priceratio = _Planet.CommodityPrices[_SelectedIndex];
	   		float price = this.commodityTemplates[_SelectedIndex].Price * priceratio;
	   		
	   		_ParentState.CurrentState.Credits += price;
	   		_ParentState.saveCurrentState();

	   		this.buildCommodityCount();
	   		this.updateItemButton(_SelectedIndex);
		}
   		
		updateTime = true;
		BUSY = false;
	}
		


}
