/*
 * Runs a planet-side screen where the player picks a mercenary ship from a scrolling list on the
 * right edge, reads its details and costs, and confirms the hire in a modal overlay. init first
 * makes sure the parent holds an offer for the system, counts the player's current mercenaries,
 * and then builds the backdrop, the scroller, the detail panel and the confirmation scene, in that
 * order. On a tap, doTouch stores the selection in _SelectedTemplate and _SelectedIndex and sets a
 * flag. The next update then rebuilds the detail panel from that template. Confirming the hire
 * removes the chosen entry from the parent's offer, charges the initial cost, adds the mercenary
 * as an escort and pops this state.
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

public class HireMercenariesGameState extends TabBarBaseGameState {

	public HireMercenariesGameState(GameRenderer renderer, GalacticGameState parent,
			Planet planet, OnPlanetGameState planetState) {
		super(renderer, parent, planet, planetState);
		// Starts on the first tab of the base tab bar.
		TabItemSelected = 0;
	}

	/**
	 * Set once a move goes more than 5 units from the touch-down point; while it is set, the next
	 * up does no tap action, and that up clears it.
	 */
	private boolean _Dragging;
	/**
	 * Touch-down point scaled into renderer units, with y measured from the top. Both drag deltas
	 * and every tap hit-test use it, so a tap acts where the finger went down, not where it
	 * lifted.
	 */
	private float _StartX, _StartY;
	/**
	 * Scroller offset captured at touch-down, so each move sets the offset relative to it rather
	 * than adding up deltas.
	 */
	private float _ButtonStartY;
	/**
	 * Ship template IDs on offer, taken by reference from the parent; -1 marks an empty entry.
	 */
	private int[] _Ships;
	int availableShipCount = 0;
	/**
	 * Parent node of every scroller row and of the selection markers; changing its y scrolls them
	 * all together.
	 */
	RenderNode _ShipButtonParent = new RenderNode();
	private FontRenderNode _HelpMessage;
	/**
	 * Grows by 128 for each listed ship; doTouch uses it to decide whether scrolling is allowed
	 * and to clamp the offset.
	 */
	int _TotalButtonHeight = 0;
	RenderNode _DetailViewShipImage, _SelectionColour, _SelectionArrow, _DetailViewCostLine;
	FontRenderNode _DetailViewTitle, _DetailViewDescription, _DetailViewCost, _DetailViewFTLCost, _DetailViewCreditsAvailable, _TooMany;
	/**
	 * Raised by doTouch and consumed by update, so the detail panel is rebuilt on the update pass
	 * rather than inside touch handling.
	 */
	boolean updateTime = false;
	/**
	 * Icons for the current selection; they are cleaned up before each rebuild, and the array
	 * starts empty so the first cleanup does nothing.
	 */
	RenderNode[] _WeaponSlotIcons = new RenderNode[0];
	private RenderNode _BuyButton;
	
	/**
	 * Confirmation overlay, chained onto Scene while _AreYouSureMode is true; in that mode taps
	 * reach only its cancel and buy regions.
	 */
	RenderScene _AreYouSureScene = new RenderScene();
	boolean _AreYouSureMode = false;
	
	Ship.PropertiesTemplate _SelectedTemplate;
	int _SelectedIndex;
	
	public void init() {
		super.init();
		
		// The offer is generated only while the parent has none; otherwise the existing offer is
		// reused.
		if(_ParentState.MercenariesForSystem == null) {
			GenerateMercenariesForSystem();
		}
		
		// Counts saved mercenary entries other than the string "-1"; updateDetailView checks this
		// count against the hiring limit.
		PlayerMercenariesCount = 0;
		for (int i = 0; i < _ParentState.CurrentState.Mercenaries.length; i++) {
			if (!"-1".equals(_ParentState.CurrentState.Mercenaries[i])) {
				PlayerMercenariesCount++;
			}
		}
		
		RenderNode backgroundGrid = new RenderNode();
		// The node is centred at half the width, so a scale of half the width makes it span the
		// full screen width.
		backgroundGrid.setScale(_ParentState._Renderer.mWidth/2.0f);
		backgroundGrid.setPosition(new PointF(_ParentState._Renderer.mWidth/2.0f, (float)_ParentState._Renderer.mHeight/2));
		backgroundGrid.Depth = -990.0f;
		backgroundGrid.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
		backgroundGrid.IsUIComponent = true;
		backgroundGrid.setTextureID(0, TextureStore.uiGridBackgroundBlack);
		backgroundGrid.Visible = true;
		backgroundGrid.Alpha = 1.0f;
		float fullWidth = _ParentState._Renderer.mWidth;
		// Texture coordinates run from 0 to width/128 on both axes, so the grid tile repeats every
		// 128 units. For example, a width of 1280 gives 10 repeats.
		float[] backgroundTextureCoords = new float[] {
			0.0f, 0.0f,
			0.0f, fullWidth/128.0f,
			fullWidth/128.0f, fullWidth/128.0f,
			fullWidth/128.0f, 0.0f			
		};
		backgroundGrid.resetTextureCoordinates(backgroundTextureCoords);
		Scene.addNode(backgroundGrid, 5);
		
		// Black strip at the right edge: scale 64 centred at width-64 covers the last 128 units,
		// over the full height.
		RenderNode rightSizeBlack = new RenderNode();
		rightSizeBlack.Depth = 2500.0f;
		rightSizeBlack.IsUIComponent = true;		
		rightSizeBlack.setTextureID(0, TextureStore.black);
		rightSizeBlack.setScaleX(64.0f);
		rightSizeBlack.setScaleY(_Renderer.mHeight/2.0f);
		rightSizeBlack.getPosition().x = _Renderer.mWidth-64;
		rightSizeBlack.getPosition().y = _Renderer.mHeight/2.0f;
		Scene.addNode(rightSizeBlack, 5);

		RenderNode background = new RenderNode();
		background.Depth = 2500.0f;
		background.IsUIComponent = true;
		// The negative x scale mirrors the wall texture, and the strip is centred at width-170,
		// just left of the black strip.
		background.setScaleX(-64.0f);
		background.setScaleY(_Renderer.mHeight/2.0f);		
		background.setTextureID(0, TextureStore.uiSectionWall);
		background.getPosition().x = _Renderer.mWidth-170;
		background.getPosition().y = _Renderer.mHeight/2.0f;
		float fullHeight = _Renderer.mHeight;
		// u spans 0 to 1, so the wall appears once across its width, while v repeats once per 128
		// units of height.
		float[] rightSizeBackgroundTextureCoords = new float[] {
			0.0f, 0.0f,
			0.0f, fullHeight/128.0f,
			1.0f, fullHeight/128.0f,
			1.0f, 0.0f			
		};
		background.resetTextureCoordinates(rightSizeBackgroundTextureCoords);
		Scene.addNode(background, 5);
		
		FontRenderNode titleMessage = new FontRenderNode();
		titleMessage.setScale(10.0f);		
		titleMessage._Kerning = titleMessage.getScale()*1.2f;
		titleMessage._Text = PromptManager.getPrompt("planetMenuHireMercenariesTitle");
		titleMessage.setPosition(new PointF(128.0f, _Renderer.mHeight-16.0f));
		titleMessage.Depth = 2500.0f;
		titleMessage.setTextureID(0, TextureStore.font_lettergothicstd);
		titleMessage.IsUIComponent = true;
		Scene.addNode(titleMessage, 1);
		
		_HelpMessage = new FontRenderNode();
		_HelpMessage.setScale(8.0f);
		_HelpMessage._AutoNewLineOnSpace = true;	
		_HelpMessage._Kerning = titleMessage.getScale()*1.2f;
		_HelpMessage._Text = PromptManager.getPrompt("hireMercenariesHelp");
		_HelpMessage._CenterWidth = true;
		_HelpMessage._Width = 300.0f;
		// Centred 64 units left of the screen centre, in the area the detail panel later fills;
		// updateDetailView hides it.
		_HelpMessage.setPosition(new PointF((_Renderer.mWidth/2.0f)-64.0f, _Renderer.mHeight/2.0f));
		_HelpMessage.Depth = 2500.0f;
		_HelpMessage.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_HelpMessage.IsUIComponent = true;
		Scene.addNode(_HelpMessage, 1);
	
		// _HelpMessage must exist before this call, because the scroller replaces its text when no
		// ships are on offer.
		constructShipScrollerContainer();
		
		constructDetailView();
		
		constructAreYouSureScene();
	}
	
	public void update(long timeSinceLastUpdate) {
		super.update(timeSinceLastUpdate);
		
		if (updateTime) {
			// The flag is cleared before the rebuild, so one selection leads to exactly one
			// rebuild.
			updateTime = false;
			updateDetailView();
		}
		
	}

	public void shutdown() {
	}

	public void pause() {

	}

	public void resume() {

	}
	
	public boolean doTouch(MotionEvent event, float xScale, float yScale) {
		// The base tab bar gets the first claim on every touch.
		if(super.doTouch(event, xScale, yScale)) {
			return true;
		}
		
		// Masking strips the pointer-index bits, so multi-touch variants of an action match the
		// plain cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) 
		{
			case MotionEvent.ACTION_DOWN:
			{			
					_StartX = event.getX() * xScale;
					_StartY = event.getY() * yScale;
					_ButtonStartY = _ShipButtonParent.getPosition().y;							
				break;
			} 
			case MotionEvent.ACTION_MOVE: {
				// Only drags that start in the right 230 units, where the scroller sits, can
				// scroll.
				if (_StartX > _Renderer.mWidth - 230) {
					float dx = event.getX() * xScale - _StartX;
					float dy = event.getY() * yScale - _StartY;
					// Compares squared distance with 25, a 5-unit threshold, without needing a
					// square root.
					if (dx * dx + dy * dy > 25) // only move the scroll if the user has moved a minimum distance
					{
						_Dragging = true;
						// The list scrolls only when it is taller than the screen height minus 80.
						// With a height of 720, six ships (768) scroll and five (640) do not.
						if (_TotalButtonHeight > _Renderer.mHeight - 80) {
							// The offset is clamped to the range 0 to total-128; with 768 units of
							// rows the maximum is 640. Subtracting dy makes the rows follow the
							// finger, because touch y grows downward while node y grows upward.
							if (_ButtonStartY - dy >= 0) {
								if (_ButtonStartY - dy < _TotalButtonHeight - 128) {
									_ShipButtonParent.getPosition().y = _ButtonStartY - dy;
								}
								else {
									_ShipButtonParent.getPosition().y =  _TotalButtonHeight - 128;
								}
							} else {
								_ShipButtonParent.getPosition().y = 0;
							}
						} 
					}
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			{				
					if (!_Dragging) {
						
						// While the overlay is up, only its two button regions react, and the
						// break keeps the list and the buy button from seeing the tap.
						if (_AreYouSureMode) {
							// Flips the touch y into bottom-up render coordinates; the accepted
							// band runs from 85 below to 20 above the screen centre.
							float screenY = _Renderer.mHeight - _StartY;
							if(screenY > (_Renderer.mHeight/2.0f) - 85) {
								if(screenY < (_Renderer.mHeight/2.0f) + 20) {
									// Cancel accepts x from 220 left of centre up to centre; it
									// must match where constructAreYouSureScene places the cancel
									// button.
									if(_StartX < _Renderer.mWidth/2.0f && _StartX > _Renderer.mWidth/2.0f - 220) {
										//cancel
										Scene.Chain = null;
										_AreYouSureMode = false;
									}
									if(_StartX > _Renderer.mWidth/2.0f && _StartX < _Renderer.mWidth/2.0f + 220) {
										// BUY - actually buy the ship
										actuallyBuyShip();
									}
								}
							}
							break;
						}
						
						// A tap in the scroller strip selects a row.
						if (_StartX > _Renderer.mWidth - 230) {
							float screenY = _StartY;														
							// The row index comes from the top-down touch y plus the scroll
							// offset, with 128 units per row. For example, y 300 with offset 128
							// gives 428/128 = 3.
							int buttonIndex = (int) ((screenY + _ButtonStartY)/128);
							// A tap below the last row returns without claiming the event.
							if (buttonIndex >= _Ships.length) {
								return false;
							}
							int TemplateId = _Ships[buttonIndex];
							
							// Show the detail for this ship.
							
							// select the panel for this ship in the scroll and display the buy buttons
							_SelectedIndex = buttonIndex;
							_SelectedTemplate = ShipPropertyStore.ShipsByTemplateID[TemplateId];
							
							_SelectionColour.Visible = true;
							// Places the overlay at the row centre in the parent's local
							// coordinates; row 2 gives mHeight-320, which is the y of that row's
							// image.
							_SelectionColour.getPosition().y =  _Renderer.mHeight - (buttonIndex * 128 + 64);						
							_SelectionArrow.Visible = true;
							_SelectionArrow.getPosition().y =  _Renderer.mHeight - (buttonIndex * 128 + 64);
								
							updateTime = true;
						} else if (_BuyButton.Visible && !_AreYouSureMode) {
							float screenY = _Renderer.mHeight - _StartY;
							
							// The buy hit box extends 80 units each way from the button's centre,
							// tested in bottom-up coordinates.
							if(_StartX > _BuyButton.getPosition().x - 80) {
								if(_StartX < _BuyButton.getPosition().x + 80) {
									if(screenY > _BuyButton.getPosition().y - 80) {
										if(screenY < _BuyButton.getPosition().y + 80) {
											// Chaining the confirmation scene shows it; setting
											// Chain back to null on cancel hides it.
											Scene.Chain = _AreYouSureScene;
											_AreYouSureMode = true;
											break;
										}
									}
								}
							}
						}
						
					}
					// Every up that reaches this point ends any drag, so the next gesture starts
					// fresh.
					_Dragging = false;
				break;
			}		
		}
		
		// Once the switch runs, the event is claimed, except for the early return on an
		// out-of-range row.
		return true;
	}
	
	/**
	 * Requires _SelectedTemplate to be set, which doTouch does before it raises updateTime.
	 */
	public void updateDetailView() {
		_HelpMessage.Visible = false;
		
		_DetailViewShipImage.setTextureID(0, _SelectedTemplate.TextureID);
		_DetailViewShipImage.setScale(_SelectedTemplate.InitialScale);
		_DetailViewShipImage.Visible = true;
		
		// Clears the previous selection's icons so icons do not pile up across selections.
		for (int i = 0; i < _WeaponSlotIcons.length; i++) {
			GameObject.cleanUpGraphic(_WeaponSlotIcons[i]);
		}
		
		// WeaponSlots holds six values per slot: entries 1 and 2 are the x and y offsets from the
		// ship image centre, and entry 3 is the rotation. For example, 18 values give 3 slots.
		int numSlots = _SelectedTemplate.WeaponSlots.length / 6;
		_WeaponSlotIcons = new RenderNode[numSlots];
		for( int i =0; i < numSlots; i++) {
			_WeaponSlotIcons[i] = new RenderNode();
			_WeaponSlotIcons[i].setScale(16.0f);
			_WeaponSlotIcons[i].IsUIComponent = true;
			_WeaponSlotIcons[i].Depth = 2505.0f;
			// Weapons[i] is the item template ID for slot i; its texture and scale come from
			// ItemPropertyStore.
			int weaponId = _SelectedTemplate.Weapons[i];
			int textureid = ItemPropertyStore.ItemByTemplateID[weaponId].TextureID;
			_WeaponSlotIcons[i].setTextureID(0, textureid);
			_WeaponSlotIcons[i].setRotation(_SelectedTemplate.WeaponSlots[i*6+3]);
			_WeaponSlotIcons[i].setScale(ItemPropertyStore.ItemByTemplateID[weaponId].TextureScale);
			_WeaponSlotIcons[i].getPosition().x =  _DetailViewShipImage.getPosition().x + _SelectedTemplate.WeaponSlots[i*6+1]; 
			_WeaponSlotIcons[i].getPosition().y = _DetailViewShipImage.getPosition().y + _SelectedTemplate.WeaponSlots[i*6+2];		
			Scene.addNode(_WeaponSlotIcons[i], 1); 
		}
		
		_DetailViewTitle._Text = _SelectedTemplate.Title;
		_DetailViewTitle.Visible = true;
		
		_DetailViewDescription._Text = _SelectedTemplate.HiringDescription + "\n\n* Mercenaries can be hired to help protect you and fight your enemies. They have an initial cost and will also take a fee for every FTL jump you do. If you can't afford to keep paying them, they will leave your service automatically.";
		_DetailViewDescription.Visible = true;
		
		// The lines below are stacked under the wrapped description. With the description at H-70
		// and a height of 200, cost sits at H-300, the FTL cost at H-318, credits at H-336 and the
		// buy button at H-384.
		int descriptionHeight = _DetailViewDescription.findEstimatedHeight(_Renderer);
		
		_DetailViewCost.getPosition().y =_DetailViewDescription.getPosition().y - descriptionHeight - 30;
		
		_DetailViewFTLCost.getPosition().y = _DetailViewCost.getPosition().y - 18;
		
		_DetailViewCreditsAvailable.getPosition().y = _DetailViewFTLCost.getPosition().y - 18;
		_BuyButton.getPosition().y = _DetailViewCreditsAvailable.getPosition().y - 48;
		// Keeps the buy button on screen when a long description would push it below 48.
		if (_BuyButton.getPosition().y < 48) {
			_BuyButton.getPosition().y =32;
		}
		
		// The initial fee is the price divided by one divider and the per-jump fee the price
		// divided by another, both truncated to int for display.
		_DetailViewCost._Text = PromptManager.getPrompt("cost") + Utilities.FormatCurrency((int) (_SelectedTemplate.Price / GalacticGameState.MERCENARY_INITIAL_COST_DIVIDER));
		_DetailViewFTLCost._Text = PromptManager.getPrompt("perFTLCost") + Utilities.FormatCurrency((int) (_SelectedTemplate.Price / GalacticGameState.MERCENARY_PER_SYSTEM_DIVIDER));
		_DetailViewCost.Visible = true;
		_DetailViewFTLCost.Visible = true;
	
		_DetailViewCreditsAvailable._Text = PromptManager.getPrompt("totalCreditsAvailable") + Utilities.FormatCurrency(_ParentState.CurrentState.Credits);
		_DetailViewCreditsAvailable.Visible = true;
		_BuyButton.Visible = true;
		// Credits must exceed the initial fee; an exact match shows the cost in red and hides the
		// buy button.
		if (_SelectedTemplate.Price / GalacticGameState.MERCENARY_INITIAL_COST_DIVIDER < _ParentState.CurrentState.Credits) {
			_DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd);
		} else {
			_BuyButton.Visible = false;
			_DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd_red);
		}
		
		// At the hiring limit the buy button is hidden even when affordable, and the warning takes
		// its place.
		if (PlayerMercenariesCount >= GalacticGameState.MERCENARY_MAX_NUMBER) {
			_BuyButton.Visible = false;
			_TooMany.Visible = true;
			_TooMany.getPosition().y = _BuyButton.getPosition().y;
		} else {
			_TooMany.Visible = false;
		}
	}
	
	public void constructAreYouSureScene()
	{
		// A full-screen black layer at 75% alpha dims the screen; depths from 2600 up draw above
		// the 2500-range nodes.
		RenderNode background = new RenderNode();
		background.setScale(_ParentState._Renderer.mWidth/2.0f);
		background.setPosition(new PointF(_ParentState._Renderer.mWidth/2.0f, (float)_ParentState._Renderer.mHeight/2));
		background.Depth = 2600.0f;
		background.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		background.IsUIComponent = true;
		background.setTextureID(0, TextureStore.black);
		background.Visible = true;
		background.Alpha = 0.75f;
		_AreYouSureScene.addNode(background, 6);
		
		RenderNode popup = new RenderNode();
		popup.setScale(256.0f);
		popup.setPosition(new PointF(_ParentState._Renderer.mWidth/2.0f, (float)_ParentState._Renderer.mHeight/2));
		popup.Depth = 2605.0f;
		popup.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		popup.IsUIComponent = true;
		popup.setTextureID(0, TextureStore.uiPopupSmall);
		popup.Visible = true;
		_AreYouSureScene.addNode(popup, 5);
		
		FontRenderNode mainnote = new FontRenderNode();
		mainnote.setTextureID(0, TextureStore.font_lettergothicstd);
		mainnote.IsUIComponent = true;
		mainnote.setScale(8.0f);
		mainnote.Depth = 2610.0f;
		mainnote._Kerning = mainnote.getScale()*1.2f;			
		mainnote._AutoNewLineOnSpace = true;
		mainnote._CenterWidth = true;
		mainnote._Width = 400.0f;
		mainnote.getPosition().x = _Renderer.mWidth/2.0f;
		mainnote.getPosition().y = _Renderer.mHeight/2.0f + 58.0f;
		mainnote._Text = PromptManager.getPrompt("areYouSure");
		mainnote.Visible = true;
		_AreYouSureScene.addNode(mainnote, 2);
		
		FontRenderNode note = new FontRenderNode();
		note.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		note.IsUIComponent = true;
		note.setScale(7.0f);
		note.Depth = 2610.0f;
		note._Kerning = note.getScale()*1.2f;			
		note._AutoNewLineOnSpace = true;
		note._CenterWidth = true;
		note._Width = 400.0f;
		note.getPosition().x = _Renderer.mWidth/2.0f;
		note.getPosition().y = _Renderer.mHeight/2.0f + 26.0f;
		note._Text = PromptManager.getPrompt("mercenariescostnote");
		note.Visible = true;
		_AreYouSureScene.addNode(note, 2);
		
		RenderNode cancelButton = new RenderNode();
		cancelButton.setScaleX(128.0f);
		cancelButton.setScaleY(32.0f);
		// Cancel sits 100 left of centre and 35 below it, inside doTouch's cancel region.
		cancelButton.getPosition().x = _Renderer.mWidth/2.0f - 100;
		cancelButton.getPosition().y = _Renderer.mHeight/2.0f - 35;
		cancelButton.Depth = 2610.0f;
		cancelButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		cancelButton.IsUIComponent = true;
		cancelButton.setTextureID(0, TextureStore.uiButtonAtlas);
		cancelButton.Visible = true;
		cancelButton.Alpha = 1.0f;
		// Each button takes a different quarter-height band of the button atlas: cancel uses
		// 0.25-0.5, confirm 0-0.25, and the buy button 0.5-0.75.
		float[] cbc = new float[] {
			0.0f, 0.25f,
			0.0f, 0.5f,
			1.0f, 0.5f,
			1.0f, 0.25f			
		};
		cancelButton.resetTextureCoordinates(cbc);
		_AreYouSureScene.addNode(cancelButton, 2);
		
		
		RenderNode confirmButton = new RenderNode();
		confirmButton.setScaleX(128.0f);
		confirmButton.setScaleY(32.0f);
		confirmButton.getPosition().x = _Renderer.mWidth/2.0f + 100;
		confirmButton.getPosition().y = _Renderer.mHeight/2.0f - 35;
		confirmButton.Depth = 2610.0f;
		confirmButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		confirmButton.IsUIComponent = true;
		confirmButton.setTextureID(0, TextureStore.uiButtonAtlas);
		confirmButton.Visible = true;
		confirmButton.Alpha = 1.0f;
		float[] cbc2 = new float[] {
			0.0f, 0.0f,
			0.0f, 0.25f,
			1.0f, 0.25f,
			1.0f, 0.0f			
		};
		confirmButton.resetTextureCoordinates(cbc2);
		_AreYouSureScene.addNode(confirmButton, 2);
	}
	
	public void constructDetailView() {
		// Display a ship image
		float shipPos = 450.0f;
		// The ship image sits at x 450, or at centre-64 on wider screens; a width of 1280 gives
		// 576.
		float centerScreen =  _Renderer.mWidth/2.0f - 64;
		if(centerScreen > 450.0f) {
			shipPos = centerScreen;
		}
		_DetailViewShipImage = new RenderNode();
		_DetailViewShipImage.Depth = 2500.0f;
		_DetailViewShipImage.IsUIComponent = true;		
		_DetailViewShipImage.getPosition().x = shipPos;
		_DetailViewShipImage.getPosition().y = _Renderer.mHeight/2.0f - 64;
		_DetailViewShipImage.setTextureID(0, TextureStore.faction1Battleship);
		_DetailViewShipImage.setScale(128.0f);
		_DetailViewShipImage.Visible = false;		
		Scene.addNode(_DetailViewShipImage, 2);
		
		
		// Set the Item title
		_DetailViewTitle = new FontRenderNode();
		_DetailViewTitle.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewTitle.IsUIComponent = true;
		_DetailViewTitle.setScale(8.0f);
		_DetailViewTitle.Depth = 2490.0f;
		_DetailViewTitle._Kerning = _DetailViewTitle.getScale()*1.2f;			
		_DetailViewTitle._AutoNewLineOnSpace = true;
		_DetailViewTitle.getPosition().x = 128.0f;
		_DetailViewTitle.getPosition().y = _Renderer.mHeight - 48.0f;
		_DetailViewTitle._Text = "Title";
		_DetailViewTitle.Visible = false;
		Scene.addNode(_DetailViewTitle, 2);
		
		_DetailViewDescription = new FontRenderNode();
		_DetailViewDescription.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_DetailViewDescription.IsUIComponent = true;
		_DetailViewDescription.setScale(7.0f);
		// The text width leaves the 128-unit left margin and the 240 units taken by the right-hand
		// strip.
		_DetailViewDescription._Width = _Renderer.mWidth - 128 - 240;
		_DetailViewDescription.Depth = 2490.0f;
		_DetailViewDescription._Kerning = _DetailViewDescription.getScale()*1.2f;			
		_DetailViewDescription._AutoNewLineOnSpace = true;
		_DetailViewDescription.getPosition().x = 128.0f;
		_DetailViewDescription.getPosition().y = _Renderer.mHeight - 70.0f;
		// Placeholder text used only for the first height estimate; updateDetailView replaces it
		// and recomputes every position below.
		_DetailViewDescription._Text = ShipPropertyStore.SS_Battleship.Description;
		_DetailViewDescription.Visible = false;
		Scene.addNode(_DetailViewDescription, 2);
		
		int descriptionHeight = _DetailViewDescription.findEstimatedHeight(_Renderer);
		
		_DetailViewCost = new FontRenderNode();
		_DetailViewCost.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewCost.IsUIComponent = true;
		_DetailViewCost.setScale(7.0f);
		_DetailViewCost.Depth = 2490.0f;
		_DetailViewCost._Kerning = _DetailViewCost.getScale()*1.2f;			
		_DetailViewCost._AutoNewLineOnSpace = true;
		_DetailViewCost.getPosition().x = 128.0f;
		// Starting positions only; on the first selection updateDetailView restacks these lines
		// with its own spacing.
		_DetailViewCost.getPosition().y =_DetailViewDescription.getPosition().y - descriptionHeight - 40;
		_DetailViewCost.Visible = false;
		Scene.addNode(_DetailViewCost, 2);
		
		_DetailViewFTLCost = new FontRenderNode();
		_DetailViewFTLCost.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewFTLCost.IsUIComponent = true;
		_DetailViewFTLCost.setScale(7.0f);
		_DetailViewFTLCost.Depth = 2490.0f;
		_DetailViewFTLCost._Kerning = _DetailViewCost.getScale()*1.2f;			
		_DetailViewFTLCost._AutoNewLineOnSpace = true;
		_DetailViewFTLCost.getPosition().x = 128.0f;
		_DetailViewFTLCost.getPosition().y = _DetailViewCost.getPosition().y - 40;
		_DetailViewFTLCost.Visible = false;
		Scene.addNode(_DetailViewFTLCost, 2);
		
		_DetailViewCreditsAvailable = new FontRenderNode();
		_DetailViewCreditsAvailable.setTextureID(0, TextureStore.font_lettergothicstd);
		_DetailViewCreditsAvailable.IsUIComponent = true;
		_DetailViewCreditsAvailable.setScale(7.0f);
		_DetailViewCreditsAvailable.Depth = 2490.0f;
		_DetailViewCreditsAvailable._Kerning = _DetailViewCreditsAvailable.getScale()*1.2f;			
		_DetailViewCreditsAvailable._AutoNewLineOnSpace = true;
		_DetailViewCreditsAvailable.getPosition().x = 128.0f;
		_DetailViewCreditsAvailable.getPosition().y = _DetailViewFTLCost.getPosition().y - 18;
		_DetailViewCreditsAvailable.Visible = false;
		Scene.addNode(_DetailViewCreditsAvailable, 2);
		
		_BuyButton = new RenderNode();
		_BuyButton.setScaleX(128.0f);
		_BuyButton.setScaleY(32.0f);
		_BuyButton.getPosition().x = 218;
		_BuyButton.getPosition().y = _DetailViewCreditsAvailable.getPosition().y - 48;
		_BuyButton.Depth = 2490.0f;
		_BuyButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_BuyButton.IsUIComponent = true;
		_BuyButton.setTextureID(0, TextureStore.uiButtonAtlas);
		_BuyButton.Visible = false;
		_BuyButton.Alpha = 1.0f;
		float[] bbc = new float[] {
			0.0f, 0.5f,
			0.0f, 0.75f,
			1.0f, 0.75f,
			1.0f, 0.5f			
		};
		_BuyButton.resetTextureCoordinates(bbc);
		Scene.addNode(_BuyButton, 2);
		
		_TooMany = new FontRenderNode();
		_TooMany.setTextureID(0, TextureStore.font_lettergothicstd_red);
		_TooMany.IsUIComponent = true;
		_TooMany.setScale(7.0f);
		_TooMany.Depth = 2490.0f;
		_TooMany._Kerning = _TooMany.getScale()*1.2f;			
		_TooMany._AutoNewLineOnSpace = true;
		_TooMany.getPosition().x = 128.0f;
		// Shares the buy button's position, so the warning appears where the button would be.
		_TooMany.getPosition().y = _BuyButton.getPosition().y;
		_TooMany._Text = PromptManager.getPrompt("toomanymercenaries");
		_TooMany.Visible = false;
		Scene.addNode(_TooMany, 2);
		
	}
	
	public void constructShipScrollerContainer() {		
		// Keeps a reference to the parent's array, so this state reads the offer that
		// actuallyBuyShip later replaces in the parent.
		_Ships = _ParentState.MercenariesForSystem;
		
		// Build the slider of ships in the top right of the screen
		_ShipButtonParent.getPosition().x = _Renderer.mWidth - 220;
		
		// create an overlay we will use to select which ship we are managing.
		_TotalButtonHeight=0;
		_SelectionColour = new RenderNode();
		_SelectionColour.Depth = 2502.0f;
		_SelectionColour.IsUIComponent = true;	
		_SelectionColour.setScaleX(110.0f);
		_SelectionColour.setScaleY(64.0f);
		_SelectionColour.Alpha = 0.6f;
		_SelectionColour.getPosition().x = 100;
		_SelectionColour.getPosition().y = 0.0f;
		_SelectionColour.setTextureID(0, TextureStore.uiSelectionColour);
		_SelectionColour.Visible = false;		
		Scene.addNode(_SelectionColour, 4);
		// The selection markers are children of the scroll parent, so they move with the rows.
		_ShipButtonParent.addChild(_SelectionColour);
		
		_SelectionArrow = new RenderNode();
		_SelectionArrow.Depth = 2550.0f;
		_SelectionArrow.IsUIComponent = true;		
		_SelectionArrow.setScale(16.0f);
		_SelectionArrow.getPosition().x = -10;
		_SelectionArrow.getPosition().y = 0;
		_SelectionArrow.setTextureID(0, TextureStore.uiSelectionArrow);
		_SelectionArrow.Visible = false;
		Scene.addNode(_SelectionArrow, 2);
		_ShipButtonParent.addChild(_SelectionArrow);
		
		// The first row is centred 64 below the top; each later row is 128 lower.
		float midY = _Renderer.mHeight - 64;					
		for (int i = 0; i < _Ships.length; i++) {
			// -1 entries are skipped without using a row slot.
			if(_Ships[i] != -1) {
				availableShipCount++;
				int TemplateId = _Ships[i];
					Ship.PropertiesTemplate template = ShipPropertyStore.ShipsByTemplateID[TemplateId];
					RenderNode image = new RenderNode();
					image.Depth = 2505.0f;
					image.IsUIComponent = true;				
					image.setScale(template.ShipyardMenuScale);
					image.getPosition().x = 28;
					image.getPosition().y = midY;
					image.setTextureID(0, template.TextureID);
					Scene.addNode(image, 3);
					_ShipButtonParent.addChild(image);
					
					RenderNode line = new RenderNode();
					line.setScaleX(110);
					line.setScaleY(0.5f);
					line.setTextureID(0, TextureStore.white);
					line.getPosition().x = 100;
					// The divider sits at the bottom edge of the row, 64 below its centre.
					line.getPosition().y = image.getPosition().y - 64;
					line.Depth = 2505.0f;
					line.IsUIComponent = true;
					line.Alpha = 0.35f;
					Scene.addNode(line, 2);				
					_ShipButtonParent.addChild(line);
					
					FontRenderNode title = new FontRenderNode();
					title.setTextureID(0, TextureStore.font_lettergothicstd);
					title.IsUIComponent = true;
					title.setScale(7.0f);
					title.Depth = 2505.0f;
					title._Kerning = title.getScale()*1.2f;			
					title._AutoNewLineOnSpace = true;
					title.getPosition().x = 64.0f;
					// Four text lines sit 48, 30, 2 and -16 units from the row centre: title,
					// class, initial fee and per-jump fee.
					title.getPosition().y = 48.0f + midY;
					title._Text = template.Title;
					Scene.addNode(title, 2);			
					_ShipButtonParent.addChild(title);
					
					FontRenderNode classtext = new FontRenderNode();
					classtext.setTextureID(0, TextureStore.font_lettergothicstd_grey);
					classtext.IsUIComponent = true;
					classtext.setScale(7.0f);
					classtext.Depth = 2505.0f;
					classtext._Kerning = title.getScale()*1.2f;			
					classtext._AutoNewLineOnSpace = true;
					classtext.getPosition().x = 64.0f;
					classtext.getPosition().y = 30.0f + midY;
					classtext._Text = template.Class;
					Scene.addNode(classtext, 2);			
					_ShipButtonParent.addChild(classtext);			
					
					FontRenderNode cost = new FontRenderNode();
					cost.setTextureID(0, TextureStore.font_lettergothicstd);
					cost.IsUIComponent = true;
					cost.setScale(7.0f);
					cost.Depth = 2505.0f;
					cost._Kerning = title.getScale()*1.2f;			
					cost._AutoNewLineOnSpace = true;
					cost.getPosition().x = 64.0f;
					cost.getPosition().y = 2.0f + midY;
					cost._Text = Utilities.FormatCurrency((int) (template.Price / GalacticGameState.MERCENARY_INITIAL_COST_DIVIDER));
					Scene.addNode(cost, 2);			
					_ShipButtonParent.addChild(cost);
					
					FontRenderNode space = new FontRenderNode();
					space.setTextureID(0, TextureStore.font_lettergothicstd);
					space.IsUIComponent = true;
					space.setScale(7.0f);
					space.Depth = 2505.0f;
					space._Kerning = title.getScale()*1.2f;			
					space._AutoNewLineOnSpace = true;
					space.getPosition().x = 64.0f;
					space.getPosition().y = midY - 16.0f;
					space._Text = Utilities.FormatCurrency((int)(template.Price / GalacticGameState.MERCENARY_PER_SYSTEM_DIVIDER)) + " Per FTL";
					Scene.addNode(space, 2);
					_ShipButtonParent.addChild(space);
								
					
					midY -= 128;
					_TotalButtonHeight += 128;
			}
		}
		
		// With nothing on offer, the help text switches to the no-ships prompt.
		if(availableShipCount == 0) {
			_HelpMessage._Text = PromptManager.getPrompt("noAvailableShips");
		}
	}

	/**
	 * Recomputed from the saved mercenary list on every init.
	 */
	private int PlayerMercenariesCount = 0;
	
	public void actuallyBuyShip() {
		// _SelectedIndex is the row index from doTouch and is used directly as an index into the
		// parent's offer.
		int TemplateId = _ParentState.MercenariesForSystem[_SelectedIndex];
		// Marks the entry as -1, then copies the remaining entries into an array one shorter. For
		// example, [16,20,33] with index 1 becomes [16,33].
		_ParentState.MercenariesForSystem[_SelectedIndex] = -1;
						
		int[] nl = new int[_ParentState.MercenariesForSystem.length - 1];
		int j = 0;
		
		for(int i = 0; i < _ParentState.MercenariesForSystem.length; i++) {
			if(_ParentState.MercenariesForSystem[i] != -1) {
				nl[j] = _ParentState.MercenariesForSystem[i];
				j++;
			}
		}
		
		_ParentState.MercenariesForSystem = nl;
		
		// The initial fee is deducted only when the ship has a non-zero price.
		if (ShipPropertyStore.ShipsByTemplateID[TemplateId].Price != 0)
		{
			_ParentState.CurrentState.Credits -= ShipPropertyStore.ShipsByTemplateID[TemplateId].Price / GalacticGameState.MERCENARY_INITIAL_COST_DIVIDER;
		}						
		_ParentState.addMercenaryToCurrentState(TemplateId);
		
		String[] mcs = {""+TemplateId};
		// Spawns the escort from a one-element array holding the template ID as a string.
		_ParentState.createEscortsFromArray(mcs, false, true);
		
		// Leaving the state closes the overlay and the list, so the state is never left in
		// confirmation mode.
		_Renderer._Game.popCurrentState();
	}
	
	public void GenerateMercenariesForSystem() {
		// ship template ids of the mercenaries that can be offered
		int[] mercenaryShipsToPickFrom = new int[] { 16, 20, 18, 21, 36, 33, 32, 34, 37 };
		// Offers 1 to 3 ships.
		_ParentState.MercenariesForSystem = new int[GalacticGameState.Random.nextInt(3)+1];
		// The start index is 0 or 1 and each step adds 1 to 3, so the highest index reached is
		// 1+3+3 = 7, inside the 9-entry table. For example, start 1 with steps 2 and 3 picks
		// indices 1, 3 and 6, which are 20, 21 and 32.
		int j = GalacticGameState.Random.nextInt(2);
		for(int i = 0; i < _ParentState.MercenariesForSystem.length; i++) {
			_ParentState.MercenariesForSystem[i] = mercenaryShipsToPickFrom[j];
			j += GalacticGameState.Random.nextInt(3)+1;
		}
		
		// the player's faction offers better mercenaries as the player station level rises
		if(_ParentState.SolarSystem.Faction.PKID == 3) {
			// Each level threshold overrides one slot, and only if that slot exists: level 2 or
			// more sets slot 0 to 53, level 3 or more sets slot 1 to 52, and level 4 or more sets
			// slot 2 to 51.
			int level = GalacticGameState.getPlayerStationLevel();
			if(level >= 2 && _ParentState.MercenariesForSystem.length > 0) {
				_ParentState.MercenariesForSystem[0] = 53;
			}
			if(level >= 3 && _ParentState.MercenariesForSystem.length > 1) {
				_ParentState.MercenariesForSystem[1] = 52;
			}
			if(level >= 4 && _ParentState.MercenariesForSystem.length > 2) {
				_ParentState.MercenariesForSystem[2] = 51;
			}
		}
	}
}
