/*
 * Runs the ship refit screen, where the player picks one of the ship's weapon slots, browses the
 * weapons that fit it from the ship's cargo and the planet's shop, and then fits, buys or detaches
 * a weapon. Two modes share one scene: a slot list and a scrollable weapon list, swapped by moving
 * _SlotsParent and _WeaponsParent on or off screen. init builds the fixed nodes, and doTouch
 * drives every state change. update turns a press-and-hold into a chained stats popup. Mass and
 * credits are kept as running totals while browsing and are written to the parent state, as a
 * comma-separated Weapons string plus credits, only when a weapon is confirmed or detached.
 */
package com.calbefen.spacerpg2;

import static com.calbefen.spacerpg2.ItemPropertyStore.ItemByTemplateID;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.calbefen.game.GameObject;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.ItemPropertyStore.InventoryItem;
import com.calbefen.spacerpg2.ItemPropertyStore.ItemProperties;
import com.calbefen.spacerpg2.ItemPropertyStore.Rate;
import com.calbefen.spacerpg2.models.Planet;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.ArrayList;

/**
 * Two coordinate spaces meet here: node positions are y-up, so a touch y from MotionEvent is
 * flipped with mHeight - y before it is compared with them. Weapon row indices instead come from
 * the unflipped, top-down y plus the list's scroll offset.
 */
public class RefitShipGameState extends TabBarBaseGameState
{
	RenderNode _SelectionArrow;
	RenderNode _SelectionColour;
	RenderNode _DetailViewShipImage;
	/**
	 * X centre of the area left of the 230-pixel right-hand panel. For a width of 800 it is (800 -
	 * 230 + 110) / 2 = 340. The helper text, edit button and action buttons are laid out from it.
	 */
	float _CenterDetailViewX;
	RenderNode _ConfirmButton;
	RenderNode _CancelButton;
	private RenderNode _EditButton;
	RenderNode _BuyButton;
	RenderNode _DetachButton;
	/**
	 * One overlay on the ship image per weapon slot, showing the fitted or currently previewed
	 * weapon at that slot's offset; indexed like _SlotBackgrounds.
	 */
	RenderNode[] _Slots;
	RenderNode _WeaponSelectionCircle;
	RenderNode _LeftAngleLine;
	RenderNode _RightAngleLine;
	RenderNode _CenterLine;
	/**
	 * Arc sprites that draw the selected slot's firing cone; the old ones are disposed of and the
	 * array is rebuilt on each slot selection.
	 */
	RenderNode[] _Arcs;
	FontRenderNode _HelperText ;
	FontRenderNode _CreditsLabelText ;
	FontRenderNode _CreditsText ;
	FontRenderNode _MassLabelText ;
	FontRenderNode _MassText ;
	RenderScene _DescriptionScene;
	RenderNode _DescriptionContainer;
	FontRenderNode _DescriptionFireRate;
	FontRenderNode _DescriptionRange;
	FontRenderNode _DescriptionShieldDamage;
	FontRenderNode _DescriptionHullDamage;
	FontRenderNode _DescriptionTurnRate;
	FontRenderNode _DescriptionTitle;
	FontRenderNode _Description;
	/**
	 * Position of the last ACTION_DOWN in renderer pixels, with y measured from the top. Every hit
	 * test on release uses this down position, not the point where the finger lifts.
	 */
	private float _StartX;
	private float _StartY;
	/**
	 * _WeaponsParent y offset captured at ACTION_DOWN; it is the base for both drag scrolling and
	 * the row-index maths.
	 */
	private float _ButtonStartY;
	/**
	 * Row backgrounds of the slot list, one per six-float slot record, re-textured to mark which
	 * slot is selected.
	 */
	private RenderNode[] _SlotBackgrounds;
	private RenderNode[] _WeaponBackgrounds;
	/**
	 * Count labels for the weapon rows, index-aligned with _CurrentWeaponList so a tap can refresh
	 * them.
	 */
	private FontRenderNode[] _WeaponCounts;
	/**
	 * Number of leading rows, the active weapon plus cargo weapons, that come before the shop
	 * rows; the last of these gets a thicker divider.
	 */
	private int _NumOwned;
	/**
	 * Set once a move in weapon mode goes past 5 pixels. It suppresses the tap and hold actions
	 * until the next ACTION_UP clears it.
	 */
	private boolean _Dragging;
	/**
	 * Player ship properties. WeaponSlots holds six floats per slot: element 0 is the slot type, 1
	 * and 2 the offset from the ship image, 3 the overlay rotation, 4 the firing cone's centre
	 * angle and 5 its total arc width.
	 */
	Ship.PropertiesTemplate _Template;
	/**
	 * Parent of the slot list nodes; moved to x = -5000 in weapon mode and back to 0 by
	 * activateSlotMode.
	 */
	RenderNode _SlotsParent = new RenderNode();
	/**
	 * Parent of every weapon list row. Its x hides or shows the list, and its y is the scroll
	 * offset.
	 */
	RenderNode _WeaponsParent = new RenderNode();
	/**
	 * Combined height of all weapon rows, 96 pixels each. Drag scrolling only happens when it
	 * exceeds mHeight - 80.
	 */
	int _TotalButtonHeight = 0;

	/**
	 * Both budgets are read from the parent once here; cancel and detach later reload them from
	 * the same sources.
	 */
	public RefitShipGameState(GameRenderer renderer, GalacticGameState parent,
			Planet planet, OnPlanetGameState planetState)
	{
		super(renderer, parent, planet, planetState);
		_AvailableMass = parent.calculateAvailableMass();
		_AvailableCredits = parent.CurrentState.Credits;
		TabItemSelected = 3;
	}

	@Override
	public void init()
	{
		super.init();
		// Parks the weapon list off screen until the edit button switches to weapon mode.
		_WeaponsParent.getPosition().x = 10000;
		_Template = _ParentState._PlayerShip.Properties;
		// Equals the ship image x set in constructDetailView, so the two expressions must change
		// together.
		_CenterDetailViewX = (_Renderer.mWidth - 230f + 110f) / 2.0f;

		RenderNode gridBackground = new RenderNode();
		gridBackground.setScale(_ParentState._Renderer.mWidth / 2.0f);
		gridBackground.setPosition(new PointF(_ParentState._Renderer.mWidth / 2.0f,
				_ParentState._Renderer.mHeight / 2.0f));
		gridBackground.Depth = -990f;
		gridBackground.BlendMode_2 = GameRenderer.BlendMode.ADDITIVE;
		gridBackground.IsUIComponent = true;
		gridBackground.setTextureID(0, TextureStore.uiGridBackgroundBlack);
		gridBackground.Visible = true;
		gridBackground.Alpha = 1.0f;
		float fw = _ParentState._Renderer.mWidth;
		// Texture coordinates repeat the grid once per 128 pixels of screen width in both
		// directions, for example 6.25 times across an 800-pixel screen.
		float[] tex = { 0.0f, 0.0f, 0.0f, fw / 128.0f, fw / 128.0f,
				fw / 128.0f, fw / 128.0f, 0.0f };
		gridBackground.resetTextureCoordinates(tex);
		Scene.addNode(gridBackground, 5);

		// Solid strip behind the right-hand list panel, centred 64 pixels in from the right edge
		// and as tall as the screen.
		RenderNode rightSizeBlack = new RenderNode();
		rightSizeBlack.Depth = 2500.0f;
		rightSizeBlack.IsUIComponent = true;
		rightSizeBlack.setTextureID(0, TextureStore.black);
		rightSizeBlack.setScaleX(64);
		rightSizeBlack.setScaleY(_Renderer.mHeight / 2.0f);
		rightSizeBlack.getPosition().x = _Renderer.mWidth - 64;
		rightSizeBlack.getPosition().y = _Renderer.mHeight / 2.0f;
		Scene.addNode(rightSizeBlack, 5);

		RenderNode sectionBackground = new RenderNode();
		sectionBackground.Depth = 2500.0f;
		sectionBackground.IsUIComponent = true;
		sectionBackground.setScaleX(-64);
		sectionBackground.setScaleY(_Renderer.mHeight / 2.0f);
		sectionBackground.setTextureID(0, TextureStore.uiSectionWall);
		sectionBackground.getPosition().x = _Renderer.mWidth - 170;
		sectionBackground.getPosition().y = _Renderer.mHeight / 2.0f;
		// fw is reused as a horizontal repeat of 1, while fh / 128 tiles the wall texture down the
		// full screen height.
		fw = 1.0f;
		float fh = _Renderer.mHeight;
		float[] tex2 = { 0.0f, 0.0f, 0.0f, fh / 128.0f, fw, fh / 128.0f, fw,
				0.0f };
		sectionBackground.resetTextureCoordinates(tex2);
		Scene.addNode(sectionBackground, 5);

		FontRenderNode titleText = new FontRenderNode();
		titleText.setScale(10);
		// Kerning is the per-character advance, here 10 * 1.2 = 12. The labels below also take
		// their kerning from titleText's scale, so their advance is 12 even at scale 8.
		titleText._Kerning = titleText.getScale() * 1.2f;
		titleText._Text = PromptManager.getPrompt("planetMenuRefitTitle");
		titleText.setPosition(new PointF(128, _Renderer.mHeight - 16));
		titleText.Depth = 2500.0f;
		titleText.setTextureID(0, TextureStore.font_lettergothicstd);
		titleText.IsUIComponent = true;
		Scene.addNode(titleText, 1);
		// Rotating marker drawn over the selected slot on the ship image. update spins it, and
		// updateSelectedSlot places, rotates and sizes it.
		_WeaponSelectionCircle = new RenderNode();
		_WeaponSelectionCircle.Depth = 2600.0f;
		_WeaponSelectionCircle.IsUIComponent = true;
		_WeaponSelectionCircle
				.setTextureID(0, TextureStore.uiPlanetMenu_selectionCircle);
		_WeaponSelectionCircle.setScale(32);
		_WeaponSelectionCircle.getPosition().x = _Renderer.mWidth - 64;
		_WeaponSelectionCircle.getPosition().y = _Renderer.mHeight / 2.0f;
		_WeaponSelectionCircle.Visible = false;
		Scene.addNode(_WeaponSelectionCircle, 1);

		// Left and right edges of the selected slot's firing cone, rotated by updateSelectedSlot.
		// They stay hidden unless a slot of type 0 to 3 is chosen.
		_LeftAngleLine = new RenderNode();
		_LeftAngleLine.Depth = 2590.0f;
		_LeftAngleLine.IsUIComponent = true;
		_LeftAngleLine.setTextureID(0, TextureStore.uiPlanetMenu_AngleLine);
		_LeftAngleLine.setScaleX(8);
		_LeftAngleLine.setScaleY(128);
		_LeftAngleLine.getPosition().x = _Renderer.mWidth - 64;
		_LeftAngleLine.getPosition().y = _Renderer.mHeight / 2.0f;
		_LeftAngleLine.Visible = false;
		Scene.addNode(_LeftAngleLine, 1);

		_RightAngleLine = new RenderNode();
		_RightAngleLine.Depth = 2590.0f;
		_RightAngleLine.IsUIComponent = true;
		_RightAngleLine.setTextureID(0, TextureStore.uiPlanetMenu_AngleLine);
		_RightAngleLine.setScaleX(8);
		_RightAngleLine.setScaleY(128);
		_RightAngleLine.getPosition().x = _Renderer.mWidth - 64;
		_RightAngleLine.getPosition().y = _Renderer.mHeight / 2.0f;
		_RightAngleLine.Visible = false;
		Scene.addNode(_RightAngleLine, 1);

		// Centre line of the firing cone; unlike the edge lines, it is shown for every slot type.
		_CenterLine = new RenderNode();
		_CenterLine.Depth = 2590.0f;
		_CenterLine.IsUIComponent = true;
		_CenterLine.setTextureID(0, TextureStore.uiPlanetMenu_AngleLine);
		_CenterLine.Alpha = 0.75f;
		_CenterLine.setScaleX(8);
		_CenterLine.setScaleY(32);
		_CenterLine.getPosition().x = _Renderer.mWidth - 64;
		_CenterLine.getPosition().y = _Renderer.mHeight / 2.0f;
		_CenterLine.Visible = false;
		Scene.addNode(_CenterLine, 1);

		// Prompt shown under the ship until a slot is picked, at which point the edit button
		// replaces it.
		_HelperText = new FontRenderNode();
		_HelperText.setScale(8);
		_HelperText._CenterWidth = true;
		_HelperText._Width = 400;
		_HelperText._Kerning = titleText.getScale() * 1.2f;
		_HelperText._Text = PromptManager
				.getPrompt("planetMenuRefitSlotHelperText");
		_HelperText.setPosition(new PointF(_CenterDetailViewX, 32));
		_HelperText.Depth = 2500.0f;
		_HelperText.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_HelperText.IsUIComponent = true;
		Scene.addNode(_HelperText, 1);
		
		_CreditsLabelText = new FontRenderNode();
		_CreditsLabelText.setScale(8);
		_CreditsLabelText._Kerning = titleText.getScale() * 1.2f;
		_CreditsLabelText._Text = PromptManager.getPrompt("CreditsLabel");
		_CreditsLabelText.setPosition(new PointF(128, _Renderer.mHeight - 48));
		_CreditsLabelText.Depth = 2500.0f;
		_CreditsLabelText.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_CreditsLabelText.IsUIComponent = true;
		Scene.addNode(_CreditsLabelText, 1);

		_CreditsText = new FontRenderNode();
		_CreditsText.setScale(8);
		_CreditsText._Kerning = titleText.getScale() * 1.2f;
		_CreditsText._Text = Utilities.FormatCurrency(_AvailableCredits);
		// The value is placed right after its label: x = 128 + label length * 12, so a
		// 10-character label puts it at 248.
		_CreditsText.setPosition(new PointF(128 + _CreditsLabelText._Text.length() * _CreditsLabelText._Kerning, _Renderer.mHeight - 48));
		_CreditsText.Depth = 2500.0f;
		_CreditsText.setTextureID(0, TextureStore.font_lettergothicstd);
		_CreditsText.IsUIComponent = true;
		Scene.addNode(_CreditsText, 1);

		
		_MassLabelText = new FontRenderNode();
		_MassLabelText.setScale(8);
		_MassLabelText._Kerning = titleText.getScale() * 1.2f;
		// The trailing space adds one advance to the label length, which also shifts the mass
		// value placed after it.
		_MassLabelText._Text = PromptManager.getPrompt("massTitle") + " ";
		_MassLabelText.setPosition(new PointF(128, _Renderer.mHeight - 68));
		_MassLabelText.Depth = 2500.0f;
		_MassLabelText.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		_MassLabelText.IsUIComponent = true;
		Scene.addNode(_MassLabelText, 1);

		_MassText = new FontRenderNode();
		_MassText.setScale(8);
		_MassText._Kerning = titleText.getScale() * 1.2f;
		// Mass is shown truncated to whole tons.
		_MassText._Text = (int)_AvailableMass  + " " + PromptManager.getPrompt("tons");
		_MassText.setPosition(new PointF(128 + _MassLabelText._Text.length() * _MassLabelText._Kerning, _Renderer.mHeight - 68));
		_MassText.Depth = 2500.0f;
		_MassText.setTextureID(0, TextureStore.font_lettergothicstd);
		_MassText.IsUIComponent = true;
		Scene.addNode(_MassText, 1);

		
		// Edit button, made visible once a slot is selected; tapping it in slot mode opens the
		// weapon list for that slot.
		_EditButton = new RenderNode();
		_EditButton.setScaleX(128);
		_EditButton.setScaleY(32);
		_EditButton.getPosition().x = _CenterDetailViewX;
		_EditButton.getPosition().y = 32;
		_EditButton.Depth = 2610.0f;
		_EditButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_EditButton.IsUIComponent = true;
		_EditButton.setTextureID(0, TextureStore.uiButtonAtlas2);
		_EditButton.Visible = false;
		// Picks the top quarter band, v 0 to 0.25, of the second button atlas.
		float[] coord = new float[] { 
		          0, 0.0f,  //Upper left
		          0, 0.25f,    //Lower left
		          1.0f, 0.25f,  //Lower right
		          1.0f, 0.0f};
		
		_EditButton.resetTextureCoordinates(coord);
		Scene.addNode(_EditButton, 2);
		
		// The first two builders read _Template, so they must run after it is assigned. The detail
		// view also creates the cancel, confirm, buy and detach buttons and the _Slots overlays
		// that doTouch and generateWeaponList use.
		constructSlotSelectionContainer();
		constructDetailView();
		constructDescriptionScene();
		constructErrorScene();
	}

	/**
	 * True while the no-space error popup is chained. doTouch then ignores everything except a
	 * release on its dismiss button.
	 */
	private boolean _ErrorMode = false;
	RenderScene _ErrorScene;

	@Override
	public void update(long timeSinceLastUpdate)
	{
		super.update(timeSinceLastUpdate);
		// Spins the slot marker by 0.5 degrees per frame, scaled by FPSMulti.
		_WeaponSelectionCircle.setRotation(_WeaponSelectionCircle.getRotation()
				+ 0.5f * GalacticGameState.FPSMulti);
		if (updateTime)
		{
			updateTime = false;
		}
		// A press counts as a hold after 450 ms without dragging, and only inside the list panel
		// in weapon mode. Clearing touchStartTime makes it fire once per press.
		if (_SlotMode == false && touchStartTime > 0 && !_Dragging
				&& _StartX > _Renderer.mWidth - 230)
		{
			// _StartY is measured from the top and _ButtonStartY is the scroll offset at press
			// time, so (y + offset) / 96 is the pressed row. For example, y 200 with offset 100
			// gives 3.125, which is row 3.
			long now = System.currentTimeMillis();
			if (now - touchStartTime > 450)
			{
				// Do holding down functionality here
				touchStartTime = -1;
				// Marks the press as held, so the ACTION_UP that ends it does not also select the
				// row.
				_HeldInProgress = true;
				float fstartY = _StartY;
				fstartY = (fstartY + _ButtonStartY) / 96f;
				int buttonIndex = (int) fstartY;
				// A press below the last row falls outside the list and shows nothing.
				if (buttonIndex < _CurrentWeaponList.size())
				{
					InventoryItem heldWeapon = _CurrentWeaponList
							.get((int) fstartY);
					// Passes the row centre in y-up coordinates without the scroll offset;
					// updateDescriptionScene adds that offset back.
					updateDescriptionScene(heldWeapon, _Renderer.mHeight-(buttonIndex * 96 + 48));
					// Chaining the popup scene draws it over this one until a release or a drag
					// sets Chain back to null.
					Scene.Chain = _DescriptionScene;
				}
			}
		}
	}

	@Override
	public void shutdown()
	{
		// Revert ship to pre-modification state - I.e unsaved
		_ParentState.regenPlayerShip();
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}
	boolean updateTime = false;
	/**
	 * Tons still free with the currently previewed weapon. A negative value means over the limit
	 * and turns the mass text red.
	 */
	private float _AvailableMass;
	/**
	 * Credits left after any pending purchase in the weapon list; written to CurrentState.Credits
	 * only on confirm.
	 */
	private int _AvailableCredits;

	/**
	 * Index of the chosen slot into the slot arrays, -1 until the first slot tap. Weapon mode and
	 * every slot-indexed access assume it has been set.
	 */
	private int _SelectedSlotIndex = -1;
	/**
	 * X of the popup's stats column, set by constructDescriptionScene and used to right-align stat
	 * values.
	 */
	float _StatTextXStart = 0;

	/**
	 * Handles touches the tab bar base did not consume, and every touch while the error popup is
	 * up. It returns true in every case except a move during error mode.
	 */
	@Override
	public boolean doTouch(MotionEvent event, float sx, float sy)
	{
		if (_ErrorMode || !super.doTouch(event, sx, sy))
		{
			switch ((event.getAction() & MotionEvent.ACTION_MASK))
			{
			case MotionEvent.ACTION_DOWN:
				// Scales raw touch coordinates into renderer pixels; y stays measured from the
				// top.
				_StartX = event.getX() * sx;
				_StartY = event.getY() * sy;
				_ButtonStartY = _WeaponsParent.getPosition().y;
				// The hold timer is not started in error mode, so holding there never opens the
				// stats popup.
				if (!_ErrorMode)
				{
					touchStartTime = System.currentTimeMillis();
				}
				break;
			case MotionEvent.ACTION_UP:
				// Flips the down y into the y-up space used by node positions.
				float startY = _Renderer.mHeight - _StartY;
				// Clearing the timer stops a hold from firing after release.
				touchStartTime = -1;
				if (_ErrorMode)
				{
					// Hit box around the dismiss button, which sits 35 pixels below centre. The
					// box is 220 pixels wide and runs from 85 below to 20 above the screen centre.
					if (startY > (_Renderer.mHeight/2.0f -85) &&
						 startY < (_Renderer.mHeight/2.0f + 20) &&
						 _StartX < (_Renderer.mWidth/2.0f + 110) && 
						 _StartX > (_Renderer.mWidth/2.0f - 110))
					{
						Scene.Chain = null;
						_ErrorMode = false;
					}
					// Every release in error mode is consumed, dismissed or not. It returns before
					// the gesture flags are reset, but both are already false here because error
					// mode is only entered on a release that was neither a drag nor a hold.
					return true;
				}
				else
				{
					// Any release closes the stats popup.
					Scene.Chain = null;
					// A drag, or a hold that has just shown the popup, ends without a tap action.
					if ((!_Dragging) && !_HeldInProgress)
					{
						// The right 230 pixels hold the slot or weapon list; taps elsewhere can
						// only hit the buttons under the ship.
						if (_StartX > _Renderer.mWidth - 230)
						{
							startY = _Renderer.mHeight - _StartY;
							if (_SlotMode == true)
							{
								for (int i = 0; i < _SlotBackgrounds.length; i++)
								{
									float y = _SlotBackgrounds[i].getPosition().y;
									// Slot rows are 55 pixels apart with backgrounds 24 pixels
									// tall on each side of centre, so a ±27 window catches each
									// row without overlapping the next.
									if (startY > y-27 && startY < y+27)
									{
										// Restores the previous slot's grey background before
										// highlighting the new one.
										if (_SelectedSlotIndex != -1)
										{
											_SlotBackgrounds[_SelectedSlotIndex]
													.setTextureID(0,
															TextureStore.darkGrey);
										}
										_SelectedSlotIndex = i;
										_SlotBackgrounds[i].setTextureID(0,
												TextureStore.uiSelectionColour);
										_HelperText.Visible = false;
										_EditButton.Visible = true;
										// Loads the slot's fitted weapon and draws its firing cone
										// on the ship image.
										updateSelectedSlot();
									}
								}
							}
							else
							{
								// Same row maths as the hold in update: (top-down y + scroll
								// offset) / 96.
								float ffullY = _StartY;
								ffullY = (ffullY + _ButtonStartY) / 96f;
								int buttonIndex = (int) ffullY;
								if (buttonIndex < _CurrentWeaponList.size())
								{
									InventoryItem tempItem = _CurrentWeaponList
											.get((int) ffullY);
									// A count of 0 only arises when this row is the current pick
									// and its last unit has been taken, so tapping it again does
									// nothing.
									if (tempItem.Count == 0)
									{
										return true;
									}
								}
								else
								{
									// Taps below the last row are ignored.
									return true;
								}
								// Undoes the previous pick before applying the new one: its mass
								// is returned and its unit goes back to its row, with the price
								// refunded for a shop row. The active row, with Count -999, has no
								// count to restore.
								if (_SelectedWeapon != null)
								{
									_AvailableMass += _SelectedWeapon.Item.Mass;
									if (_SelectedWeapon.Count != -999)
									{
										if (_SelectedWeapon.PlayerOwned)
										{
											// Cargo rows store negative counts, so decrementing
											// returns the unit: -1 goes back to -2, which shows as
											// x2 again.
											_SelectedWeapon.Count--;
										}
										else
										{
											_AvailableCredits += _SelectedWeapon.Item.Price;
											_SelectedWeapon.Count++;
										}
									}
								}
								_SelectedWeapon = _CurrentWeaponList
										.get((int) ffullY);
								// Mass is charged for every pick, including the active row.
								_AvailableMass -= _SelectedWeapon.Item.Mass;

								// Shop rows have positive counts, so the price is taken and one
								// unit leaves the row, for example 3 becomes 2. Cargo rows have
								// negative counts, so Count++ moves -2 to -1, one fewer left in
								// cargo.
								if (_SelectedWeapon.Count > 0)
								{
									_AvailableCredits -= _SelectedWeapon.Item.Price;
									_SelectedWeapon.PlayerOwned = false;
									_SelectedWeapon.Count--;
								}
								else if (_SelectedWeapon.Count != -999)
								{
									_SelectedWeapon.PlayerOwned = true;
									_SelectedWeapon.Count++;
								}
								// Update the counts
								for (int i = 0; i < _WeaponCounts.length; i++)
								{
									// Shows the magnitude, so cargo and shop rows both read as
									// positive numbers; the active row keeps its empty label.
									if (_CurrentWeaponList.get(i).Count != -999)
									{
										_WeaponCounts[i]._Text = "x"
												+ Math.abs(_CurrentWeaponList
														.get(i).Count);
									}
								}

								// Update credits and mass UI
								_MassText._Text = (int)_AvailableMass + " "+ PromptManager.getPrompt("tons");
								// A negative budget only colours the figures red and hides confirm
								// and buy below; browsing continues.
								if (_AvailableMass < 0)
								{
									_MassText.setTextureID(0, TextureStore.font_lettergothicstd_red);
								}
								else
								{
									_MassText.setTextureID(0, TextureStore.font_lettergothicstd);
								}
								_CreditsText._Text = Utilities.FormatCurrency(_AvailableCredits);
								if (_AvailableCredits < 0)
								{
									_CreditsText.setTextureID(0, TextureStore.font_lettergothicstd_red);
								}
								else
								{
									_CreditsText.setTextureID(0, TextureStore.font_lettergothicstd);
								}

								// Update the button visibility for the new selection
								if (_SelectedWeapon.Count != -999)
								{
									_DetachButton.Visible = false;
									// Confirm and buy stay hidden when credits or mass are over
									// budget, or when the pick has the same template as the fitted
									// weapon, so a refit that changes nothing cannot be saved.
									if (_AvailableCredits < 0
											|| _AvailableMass < 0
											|| (_CurrentlyEquipedWeapon != null
											&& _CurrentlyEquipedWeapon.TemplateID == _SelectedWeapon.Item.TemplateID))
									{
										_ConfirmButton.Visible = false;
										_BuyButton.Visible = false;
									}
									else
									{
										_CancelButton.Visible = true;
										// PlayerOwned, set above for cargo picks, chooses between
										// confirm for cargo and buy for shop rows; both buttons
										// share one position.
										if (_SelectedWeapon.PlayerOwned)
										{
											_ConfirmButton.Visible = true;
											_BuyButton.Visible = false;
										}
										else
										{
											_ConfirmButton.Visible = false;
											_BuyButton.Visible = true;
										}
									}
								}
								else
								{
									// Can never buy active weapon or confirm it
									// - its active now
									_CancelButton.Visible = true;
									_ConfirmButton.Visible = false;
									_BuyButton.Visible = false;
									_DetachButton.Visible = true;
								}
								// Enable weapon selection arrow
								_SelectionColour.Visible = true;
								// Row centres follow the layout in generateWeaponList, mHeight -
								// (index * 96 + 48); for example, row 2 on a 480-pixel screen is
								// at 240. Both markers are children of _WeaponsParent, so they
								// scroll with the rows.
								_SelectionColour.getPosition().y = _Renderer.mHeight
										- (buttonIndex * 96 + 48);
								_SelectionArrow.Visible = true;
								_SelectionArrow.getPosition().y = _Renderer.mHeight
										- (buttonIndex * 96 + 48);
								// Previews the pick on the ship image in the selected slot; cancel
								// puts the fitted weapon back.
								_Slots[_SelectedSlotIndex].setTextureID(0,
										_SelectedWeapon.Item.TextureID);
								_Slots[_SelectedSlotIndex]
										.setScale(_SelectedWeapon.Item.TextureScale);
								_Slots[_SelectedSlotIndex].Visible = true;
							}

						}
						else if (_SlotMode)
						{
							// Check if the edit button was hit
							if (_EditButton.Visible
									&& _StartX > _EditButton.getPosition().x - 90
									&& _StartX < _EditButton.getPosition().x + 90
									&& startY > _EditButton.getPosition().y - 30
									&& startY < _EditButton.getPosition().y + 30)
							{
								// Entering weapon mode resets the scroll and moves the slot list
								// off screen. It then builds the list for _SelectedSlotIndex
								// before sliding it into view at mWidth - 220.
								_WeaponsParent.getPosition().y = 0;
								_SlotMode = false;
								_SlotsParent.getPosition().x = -5000;
								_EditButton.Visible = false;
								generateWeaponList();
								_WeaponsParent.getPosition().x = _Renderer.mWidth - 220;
							}
						}
						else
						{
							// The buttons are checked in turn rather than exclusively. Cancel and
							// detach both end in activateSlotMode, which hides the buttons checked
							// after them, so one release triggers at most one action.
							if (_CancelButton.Visible
									&& _StartX > _CancelButton.getPosition().x - 90
									&& _StartX < _CancelButton.getPosition().x + 90
									&& startY > _CancelButton.getPosition().y - 30
									&& startY < _CancelButton.getPosition().y + 30)
							{
								// Cancel button upon the ship
								_AvailableMass = _ParentState.calculateAvailableMass();
								// Discards pending purchases by reloading both budgets from the
								// saved state.
								_AvailableCredits = _ParentState.CurrentState.Credits;
								_CreditsText._Text = Utilities.FormatCurrency(_AvailableCredits);
								_MassText._Text = (int)_AvailableMass  + " " + PromptManager.getPrompt("tons");
								_MassText.setTextureID(0,
										TextureStore.font_lettergothicstd);
								_CreditsText.setTextureID(0,
										TextureStore.font_lettergothicstd);
								// Restores the slot overlay to the fitted weapon, or hides it if
								// the slot is empty.
								if (_CurrentlyEquipedWeapon != null)
								{									
									_Slots[_SelectedSlotIndex]
										.setTextureID(0, _CurrentlyEquipedWeapon.TextureID);
									_Slots[_SelectedSlotIndex]
											.setScale(_CurrentlyEquipedWeapon.TextureScale);
								}
								else
								{
									_Slots[_SelectedSlotIndex]
										.Visible = false;
								}
								_SelectedWeapon = null;
								activateSlotMode();
							}
							if (_DetachButton.Visible
									&& _StartX > _DetachButton.getPosition().x - 90
									&& _StartX < _DetachButton.getPosition().x + 90
									&& startY > _DetachButton.getPosition().y - 30
									&& startY < _DetachButton.getPosition().y + 30)
							{
								// Detaching moves the fitted weapon into cargo, so cargo needs
								// room first. Without room, the no-space popup is chained and
								// nothing is changed.
								if (!_PlanetState.doesPlayerHaveEnoughSpaceForItem(_CurrentlyEquipedWeapon))
								{
									_ErrorMode = true;
									Scene.Chain = _ErrorScene;
									return true;
								}
								// Update actual weapon selection to be blank space
								String[] weps = _ParentState.CurrentState.Weapons.split(",");
								// Rebuilds the comma list with "-" in this slot, the entry that
								// the slot readers treat as empty; for example, "3,7,5" with slot
								// 1 becomes "3,-,5".
								String newWeps = "";
								for (int i = 0; i < weps.length; i++){
									if (i == _SelectedSlotIndex)
									{
										newWeps += "-";
									}
									else
									{
										newWeps+=weps[i];
									}
									if (i != weps.length - 1)
									{
										newWeps+=",";
									}
								}
								
								_ParentState.CurrentState.Weapons = newWeps;
								
								_Slots[_SelectedSlotIndex]
										.Visible = false;
								// The weapon goes back to cargo and the state is saved before the
								// selection fields are cleared.
								_PlanetState.addItemToPlayer(_CurrentlyEquipedWeapon);
								_ParentState.saveCurrentState();
								activateSlotMode();
								_CurrentlyEquipedWeapon = null;
								_SelectedWeapon = null;
								// Mass is recomputed from the saved state; credits are not touched
								// on this path.
								_AvailableMass = _ParentState.calculateAvailableMass();
								_MassText._Text = (int)_AvailableMass + " "+ PromptManager.getPrompt("tons");
								_MassText.setTextureID(0,
										TextureStore.font_lettergothicstd);
							}
							// Confirm and buy share a position, so one hit box, measured on
							// _ConfirmButton, serves both.
							if ((_ConfirmButton.Visible || _BuyButton.Visible)
									&& _StartX > _ConfirmButton.getPosition().x - 90
									&& _StartX < _ConfirmButton.getPosition().x + 90
									&& startY > _ConfirmButton.getPosition().y - 30
									&& startY < _ConfirmButton.getPosition().y + 30)
							{
								// The weapon being replaced goes to cargo first. Without space,
								// the popup is shown before anything is written.
								if (_CurrentlyEquipedWeapon != null)
								{
									if (!_PlanetState.doesPlayerHaveEnoughSpaceForItem(_CurrentlyEquipedWeapon))
									{
										_ErrorMode = true;
										Scene.Chain = _ErrorScene;
										return true;
									}
									_PlanetState.addItemToPlayer(_CurrentlyEquipedWeapon);
								}
								// Confirm button on the ship
								_ParentState.CurrentState.Credits = _AvailableCredits;
								
								// Update actual weapon selection to be the item selected
								String[] weps = _ParentState.CurrentState.Weapons.split(",");
								// Same rebuild as detach, but writing the chosen template ID into
								// this slot.
								String newWeps = "";
								for (int i = 0; i < weps.length; i++){
									if (i == _SelectedSlotIndex)
									{
										newWeps+=_SelectedWeapon.Item.TemplateID;
									}
									else
									{
										newWeps+=weps[i];
									}
									if (i != weps.length - 1)
									{
										newWeps+=",";
									}
								}
								_ParentState.CurrentState.Weapons = newWeps;
								// A cargo pick is removed from the player's cargo; a shop pick is
								// removed through removeItemFromShopAndSave.
								if (_SelectedWeapon.PlayerOwned)
								{
									_PlanetState.removeItemFromPlayer(_SelectedWeapon.Item);
								}
								else
								{
									_PlanetState.removeItemFromShopAndSave(_SelectedWeapon.Item);
								}
								// Saves after both inventories have changed, then returns to slot
								// mode with the new weapon recorded as fitted.
								_ParentState.saveCurrentState();
								activateSlotMode();
								_CurrentlyEquipedWeapon = _SelectedWeapon.Item;
								_SelectedWeapon = null;
							}
						}
					}
				}
				// Resets the gesture flags for the next touch; every release outside error mode
				// reaches this point.
				_Dragging = false;
				_HeldInProgress = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (_ErrorMode)
				{
					return false;
				}
				if (_StartX > _Renderer.mWidth - 230)
				{
					float stepX = event.getX() * sx - _StartX;
					float stepY = event.getY() * sy - _StartY;

					float dist = stepX * stepX + stepY * stepY;
					// A move further than 5 pixels (25 when squared) counts as a drag only in
					// weapon mode. It cancels any pending hold and closes the popup.
					if (dist > 25f && (_SlotMode == false))
					{
						touchStartTime = -1;
						_HeldInProgress = false;
						Scene.Chain = null;
						_Dragging = true;
						// Scrolls only when the rows overflow mHeight - 80. The new offset is
						// _ButtonStartY - stepY, clamped to 0 .. _TotalButtonHeight - 128; 10 rows
						// give 960, so at most 832. A finger moving up the screen gives a negative
						// stepY and a larger offset.
						if (_TotalButtonHeight > _Renderer.mHeight - 80)
						{
							if (_ButtonStartY - stepY >= 0)
							{
								if (_ButtonStartY - stepY < _TotalButtonHeight - 128)
								{
									this._WeaponsParent.getPosition().y = _ButtonStartY
											- stepY;
								}
								else
								{
									this._WeaponsParent.getPosition().y = _TotalButtonHeight - 128;
								}
							}
							else
							{
								this._WeaponsParent.getPosition().y = 0;
							}
						}
					}
				}
				break;

			}
			return true;
		}
		return true;
	}

	/**
	 * Returns to the slot list: shows it, parks the weapon list at x 50000, leaves only the edit
	 * button visible and disposes of the list graphics. The selected slot and its highlight are
	 * kept.
	 */
	private void activateSlotMode()
	{
		_SlotMode = true;
		_SlotsParent.getPosition().x = 0;
		_WeaponsParent.getPosition().x = 50000;
		_EditButton.Visible = true;
		_CancelButton.Visible = false;
		_ConfirmButton.Visible = false;
		_BuyButton.Visible = false;
		_DetachButton.Visible = false;
		
		// Time to clean up the currently generated weapon list
		cleanUpWeaponList();		
	}

	/**
	 * Weapon rows in display order. Entries are copies, so count changes while browsing never
	 * alter _PlayerItems or _PlanetItems. Count encodes the row kind: -999 for the active weapon,
	 * negative for cargo, positive for shop stock.
	 */
	ArrayList<InventoryItem> _CurrentWeaponList = new ArrayList<InventoryItem>();
	/**
	 * Row currently previewed in the selected slot, or null.
	 */
	public InventoryItem _SelectedWeapon;
	/**
	 * Weapon fitted in the selected slot according to the saved Weapons string, or null for an
	 * empty slot.
	 */
	public ItemProperties _CurrentlyEquipedWeapon;

	/**
	 * Disposes of each child of _WeaponsParent, including the selection highlight and arrow, then
	 * empties the child list so the next generateWeaponList starts fresh.
	 */
	private void cleanUpWeaponList()
	{
		for (int i = 0; i < _WeaponsParent._Children.size(); i++)
		{
			GameObject.cleanUpGraphic(_WeaponsParent._Children.get(i));
		}
		_WeaponsParent._Children.clear();
	}

	/**
	 * Builds the rows for the selected slot. The fitted weapon comes first with Count -999 and is
	 * preselected, then cargo weapons as negative counts, then shop weapons as positive counts.
	 * Only weapons whose SlotType equals the slot's type and whose count is above zero are listed.
	 */
	private void generateWeaponList()
	{
		_CurrentWeaponList.clear();
		_TotalButtonHeight = 0;
		int slotType = (int) _Template.WeaponSlots[_SelectedSlotIndex * 6];
		boolean haveCurrent = false;
		// Weapons holds one comma-separated entry per slot, either a template ID or "-" for an
		// empty slot.
		String[] activeWeapons = _ParentState.CurrentState.Weapons.split(",");
		if (activeWeapons[_SelectedSlotIndex] != null
				&& activeWeapons[_SelectedSlotIndex].length() != 0
				&& !activeWeapons[_SelectedSlotIndex].equals("-"))
		{
			InventoryItem activeItem = new InventoryItem();
			int templateID = Integer
					.parseInt(activeWeapons[_SelectedSlotIndex]);
			activeItem.Item = ItemByTemplateID[templateID];
			activeItem.Count = -999;
			_CurrentWeaponList.add(activeItem);
			// It is preselected without touching the budgets. So the first tap on another row adds
			// the fitted weapon's mass back before charging the new one's.
			_SelectedWeapon = activeItem;
			haveCurrent = true;
		}
		for (int i = 0; i < _PlanetState._PlayerItems.size(); i++)
		{
			InventoryItem item = _PlanetState._PlayerItems.get(i);
			if (item.Item.Type == ItemPropertyStore.ItemType.Weapon
					&& item.Item.SlotType == slotType && item.Count > 0)
			{
				InventoryItem copy = new InventoryItem();
				copy.Item = item.Item;
				// A negative count marks a cargo row; the label still shows the absolute value.
				copy.Count = -item.Count;
				_CurrentWeaponList.add(copy);
			}
		}
		// Counts the active and cargo rows; shop rows follow them.
		_NumOwned = _CurrentWeaponList.size();
		for (int i = 0; i < _PlanetState._PlanetItems.size(); i++)
		{
			InventoryItem item = _PlanetState._PlanetItems.get(i);
			if (item.Item.Type == ItemPropertyStore.ItemType.Weapon
					&& item.Item.SlotType == slotType && item.Count > 0)
			{
				InventoryItem copy = new InventoryItem();
				copy.Item = item.Item;
				copy.Count = item.Count;
				copy.PlayerOwned = false;
				_CurrentWeaponList.add(copy);
			}
		}
		// The first row centre is 48 pixels below the top, and each row is 96 pixels tall.
		float y = _Renderer.mHeight - 48f;

		_SelectionColour = new RenderNode();
		_SelectionColour.Depth = 2502.0f;
		_SelectionColour.IsUIComponent = true;
		_SelectionColour.setScaleX(110);
		_SelectionColour.setScaleY(48);
		_SelectionColour.Alpha = 0.6f;
		_SelectionColour.getPosition().x = 100;
		_SelectionColour.getPosition().y = y;
		_SelectionColour.setTextureID(0, TextureStore.uiSelectionColour);
		// The highlight and arrow start on row 0 and are visible only when that row is the fitted
		// weapon.
		_SelectionColour.Visible = haveCurrent;
		Scene.addNode(_SelectionColour, 4);
		this._WeaponsParent.addChild(_SelectionColour);

		_SelectionArrow = new RenderNode();
		_SelectionArrow.Depth = 2550.0f;
		_SelectionArrow.IsUIComponent = true;
		_SelectionArrow.setScale(16);
		_SelectionArrow.getPosition().x = -10;
		_SelectionArrow.getPosition().y = y;
		_SelectionArrow.setTextureID(0, TextureStore.uiSelectionArrow);
		_SelectionArrow.Visible = haveCurrent;
		Scene.addNode(_SelectionArrow, 2);
		this._WeaponsParent.addChild(_SelectionArrow);
		
		_WeaponBackgrounds = new RenderNode[_CurrentWeaponList.size()];
		_WeaponCounts = new FontRenderNode[_CurrentWeaponList.size()]; 
		
		for (int i = 0; i < _WeaponBackgrounds.length; i++)
		{
			InventoryItem item = _CurrentWeaponList.get(i);
			RenderNode item1 = new RenderNode();
			item1.Depth = 2505.0f;
			item1.IsUIComponent = true;
			item1.setScale(item.Item.TextureScale);
			item1.getPosition().x = 25;
			item1.getPosition().y = y;
			item1.setTextureID(0, item.Item.TextureID);
			Scene.addNode(item1, 3);
			this._WeaponsParent.addChild(item1);
			RenderNode item2 = new RenderNode();
			item2.setScaleX(110);
			item2.setScaleY(0.5f);
			item2.Alpha = 0.35f;
			// A thicker, brighter divider under the last owned row separates the cargo rows from
			// the shop rows.
			if (i == (_NumOwned - 1))
			{
				item2.setScaleY(1);
				item2.Alpha = 0.75f;
			}
			item2.setTextureID(0, TextureStore.white);
			item2.getPosition().x = 100;
			item2.getPosition().y = item1.getPosition().y - 48;
			item2.Depth = 2505.0f;
			item2.IsUIComponent = true;
			Scene.addNode(item2, 2);
			this._WeaponsParent.addChild(item2);
			// Orange edge marker on every negative-count row, which covers both cargo rows and the
			// active row at -999.
			if (item.Count < 0)
			{
				RenderNode item3 = new RenderNode();
				item3.setScaleX(0.5f);
				item3.setScaleY(48);
				item3.setTextureID(0, TextureStore.orange);
				item3.getPosition().x = -10;
				item3.getPosition().y = y;
				item3.Depth = 2600.0f;
				item3.IsUIComponent = true;
				Scene.addNode(item3, 2);
				this._WeaponsParent.addChild(item3);

			}
			FontRenderNode text = new FontRenderNode();
			text.setTextureID(0, TextureStore.font_lettergothicstd);
			text.IsUIComponent = true;
			text.setScale(7);
			text.Depth = 2505.0f;
			text._Kerning = text.getScale()*1.2f;
			text._AutoNewLineOnSpace = true;
			text.getPosition().x = 64;
			text.getPosition().y = 31 + y;
			text._Text = item.Item.Title;
			Scene.addNode(text, 2);
			this._WeaponsParent.addChild(text);

			text = new FontRenderNode();
			text.setTextureID(0, TextureStore.font_lettergothicstd);
			text.IsUIComponent = true;
			text.setScale(7);
			text.Depth = 2505.0f;
			text._Kerning = text.getScale()*1.2f;
			text._AutoNewLineOnSpace = true;
			text.getPosition().x = 64;
			text.getPosition().y = 8 + y;
			// The second line states the row kind: active, in cargo, or the shop price.
			if (item.Count == -999)
			{
				text._Text = PromptManager.getPrompt("activeItem");
			}
			else if (item.Count < 0)
			{
				text._Text = PromptManager.getPrompt("inCargo");
			}
			else
			{
				text._Text = Utilities.FormatCurrency(item.Item.Price);
			}
			Scene.addNode(text, 2);
			this._WeaponsParent.addChild(text);

			text = new FontRenderNode();
			text.setTextureID(0, TextureStore.font_lettergothicstd);
			text.IsUIComponent = true;
			text.setScale(7);
			text.Depth = 2505.0f;
			text._Kerning = text.getScale()*1.2f;
			text._AutoNewLineOnSpace = true;
			text.getPosition().x = 64;
			text.getPosition().y = y-8;
			text._Text = item.Item.Mass + " " + PromptManager.getPrompt("tons");
			Scene.addNode(text, 2);
			this._WeaponsParent.addChild(text);
	
			text = new FontRenderNode();
			text.setTextureID(0, TextureStore.font_lettergothicstd);
			text.IsUIComponent = true;
			text.setScale(7);
			text._CenterWidth = true;
			text._Width = 32;
			text.Depth = 2505.0f;
			text._Kerning = text.getScale()*1.2f;
			text._AutoNewLineOnSpace = true;
			text.getPosition().x = item1.getPosition().x;
			text.getPosition().y = y-30;
			// The active row's count label stays empty, and doTouch also skips it when refreshing
			// counts.
			if (item.Count != -999)
			{
				text._Text = "x" + Math.abs(item.Count);
			}
			Scene.addNode(text, 2);
			this._WeaponsParent.addChild(text);
			// Kept so doTouch can refresh this row's count after each pick.
			_WeaponCounts[i] = text;
			
			text = new FontRenderNode();
			text.setTextureID(0, TextureStore.font_lettergothicstd_grey);
			text.IsUIComponent = true;
			text.setScale(7);
			text.Depth = 2505.0f;
			text._Kerning = text.getScale()*1.2f;
			text._AutoNewLineOnSpace = true;
			text.getPosition().x = 64;
			text.getPosition().y = y-35;
			text.Alpha = 0.8f;
			text._Text = PromptManager.getPrompt("holdForDetails");
			Scene.addNode(text, 2);
			this._WeaponsParent.addChild(text);


			// Steps one row down; _TotalButtonHeight grows by the same 96 to set the scroll
			// limits.
			y -= 96;
			_TotalButtonHeight += 96;
		}
		// Cancel is always offered in weapon mode; detach only when the slot has a fitted weapon.
		_CancelButton.Visible = true;
		if (haveCurrent == true)
		{
			_DetachButton.Visible = true;
		}
	}

	/**
	 * Loads the selected slot's fitted weapon into _CurrentlyEquipedWeapon and draws its firing
	 * cone over the ship. The marker, edge lines, centre line and arcs are all placed at the ship
	 * image position plus the slot's offset.
	 */
	private void updateSelectedSlot()
	{
		int slotType = (int) _Template.WeaponSlots[_SelectedSlotIndex * 6];
		String[] weapons = _ParentState.CurrentState.Weapons.split(",");
		_CurrentlyEquipedWeapon = null;
		if (weapons[_SelectedSlotIndex] != null
				&& weapons[_SelectedSlotIndex].length() != 0
				&& !weapons[_SelectedSlotIndex].equals("-"))
		{
			_CurrentlyEquipedWeapon = ItemByTemplateID[Integer
					.parseInt(weapons[_SelectedSlotIndex])];
		}
		_WeaponSelectionCircle.getPosition().x = _DetailViewShipImage
				.getPosition().x
				+ _Template.WeaponSlots[_SelectedSlotIndex * 6 + 1];
		_WeaponSelectionCircle.getPosition().y = _DetailViewShipImage
				.getPosition().y
				+ _Template.WeaponSlots[_SelectedSlotIndex * 6 + 2];
		_WeaponSelectionCircle
				.setRotation(GalacticGameState.Random.nextInt(360));
		// Marker size is looked up by slot type in a six-entry table, so slot types must be 0 to
		// 5.
		_WeaponSelectionCircle
				.setScale(new int[] { 24, 30, 35, 30, 34, 30 }[slotType]);
		_WeaponSelectionCircle.Visible = true;

		_LeftAngleLine.getPosition().x = _DetailViewShipImage.getPosition().x
				+ _Template.WeaponSlots[_SelectedSlotIndex * 6 + 1];
		_LeftAngleLine.getPosition().y = _DetailViewShipImage.getPosition().y
				+ _Template.WeaponSlots[_SelectedSlotIndex * 6 + 2];
		_LeftAngleLine.Visible = false;
		// Cone edges are shown only for slot types 0 to 3.
		if (slotType <= 3)
		{
			_LeftAngleLine.Visible = true;
		}

		_RightAngleLine.getPosition().x = _DetailViewShipImage.getPosition().x
				+ _Template.WeaponSlots[_SelectedSlotIndex * 6 + 1];
		_RightAngleLine.getPosition().y = _DetailViewShipImage.getPosition().y
				+ _Template.WeaponSlots[_SelectedSlotIndex * 6 + 2];
		_RightAngleLine.Visible = false;
		if (slotType <= 3)
		{
			_RightAngleLine.Visible = true;
		}

		_CenterLine.getPosition().x = _DetailViewShipImage.getPosition().x
				+ _Template.WeaponSlots[_SelectedSlotIndex * 6 + 1];
		_CenterLine.getPosition().y = _DetailViewShipImage.getPosition().y
				+ _Template.WeaponSlots[_SelectedSlotIndex * 6 + 2];
		_CenterLine.Visible = true;

		// Rotate the lines into position
		_CenterLine.setRotation(_Template.WeaponSlots[_SelectedSlotIndex * 6 + 4]);
		// The edges sit half the arc width on either side of the centre angle; for example, centre
		// 90 and width 120 give 30 and 150.
		float startangle = _Template.WeaponSlots[_SelectedSlotIndex * 6 + 4]
				- _Template.WeaponSlots[_SelectedSlotIndex * 6 + 5] / 2;
		_LeftAngleLine.setRotation(startangle);
		_RightAngleLine.setRotation(_Template.WeaponSlots[_SelectedSlotIndex * 6 + 4]
				+ _Template.WeaponSlots[_SelectedSlotIndex * 6 + 5] / 2);
		// One arc per full 30 degrees of width: 120 gives 4, 50 gives 1, and anything under 30
		// gives none.
		int numNodes = (int) (_Template.WeaponSlots[_SelectedSlotIndex * 6 + 5] / 30);

		// Disposes of the previous slot's arcs before the array is replaced.
		if (_Arcs != null)
		{
			for (int i = 0; i < _Arcs.length; i++)
			{
				GameObject.cleanUpGraphic(_Arcs[i]);
			}
		}

		_Arcs = new RenderNode[numNodes];
		float arcAngle = startangle + 15; // First one bisects from start angle
											// + 15
		for (int i = 0; i < _Arcs.length; i++)
		{
			_Arcs[i] = new RenderNode();
			_Arcs[i].IsUIComponent = true;
			_Arcs[i].Depth = _RightAngleLine.Depth;
			_Arcs[i].setTextureID(0, TextureStore.greyArc);
			_Arcs[i].setScale(128);
			_Arcs[i].BlendMode_2 = GameRenderer.BlendMode.ALPHA;
			_Arcs[i].setRotation(arcAngle);
			// Arcs are added straight to the scene rather than to a parent, so only this method
			// disposes of them.
			_Arcs[i].getPosition().x = _RightAngleLine.getPosition().x;
			_Arcs[i].getPosition().y = _RightAngleLine.getPosition().y;
			// Each step of 30 centres the next arc in its own sector; with a start angle of 30 the
			// arcs sit at 45, 75, 105 and 135.
			arcAngle += 30.0f;
			Scene.addNode(_Arcs[i], 1);
		}

	}

	/**
	 * Builds the ship image in the detail area, the four action buttons below it and one weapon
	 * overlay per slot, filled in from the saved Weapons string.
	 */
	public void constructDetailView()
	{
		_DetailViewShipImage = new RenderNode();
		_DetailViewShipImage.Depth = 2500.0f;
		_DetailViewShipImage.IsUIComponent = true;
		_DetailViewShipImage.getPosition().x = (_Renderer.mWidth - 230f + 110f) / 2.0f;
		_DetailViewShipImage.getPosition().y = _Renderer.mHeight / 2.0f;
		_DetailViewShipImage.setTextureID(0, _Template.TextureID);
		_DetailViewShipImage.setScale(_Template.InitialScale);
		_DetailViewShipImage.Visible = true;
		Scene.addNode(_DetailViewShipImage, 2);
		
		_CancelButton = new RenderNode();
		_CancelButton.setScaleX(128);
		_CancelButton.setScaleY(32);
		// Cancel sits 100 pixels left of the detail centre. Confirm, buy and detach share the spot
		// 100 to the right, and doTouch keeps at most one of those three visible.
		_CancelButton.getPosition().x = _CenterDetailViewX - 100;
		_CancelButton.getPosition().y = 48;
		_CancelButton.Depth = 2610.0f;
		_CancelButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_CancelButton.IsUIComponent = true;
		_CancelButton.setTextureID(0, TextureStore.uiButtonAtlas);
		_CancelButton.Visible = false;
		_CancelButton.Alpha = 1;
		// Each button shows a quarter-height band of its atlas: cancel uses v 0.25 to 0.5, confirm
		// 0 to 0.25, buy 0.5 to 0.75, and detach 0.25 to 0.5 of the second atlas.
		float[] coord = new float[] { 
		          0, 0.25f,  //Upper left
		          0, 0.5f,    //Lower left
		          1.0f, 0.5f,  //Lower right
		          1.0f, 0.25f};
		_CancelButton.resetTextureCoordinates(coord);
		Scene.addNode(_CancelButton, 2);
		
		_ConfirmButton = new RenderNode();
		_ConfirmButton.setScaleX(128);
		_ConfirmButton.setScaleY(32);
		_ConfirmButton.getPosition().x = _CenterDetailViewX + 100;
		_ConfirmButton.getPosition().y = 48;
		_ConfirmButton.Depth = 2610.0f;
		_ConfirmButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_ConfirmButton.IsUIComponent = true;
		_ConfirmButton.setTextureID(0, TextureStore.uiButtonAtlas);
		_ConfirmButton.Visible = false;
		_ConfirmButton.Alpha = 1;
		coord = new float[] { 
		          0, 0.0f,  //Upper left
		          0, 0.25f,    //Lower left
		          1.0f, 0.25f,  //Lower right
		          1.0f, 0.0f};
		_ConfirmButton.resetTextureCoordinates(coord);
		Scene.addNode(_ConfirmButton, 2);
		
		
		_BuyButton = new RenderNode();
		_BuyButton.setScaleX(128);
		_BuyButton.setScaleY(32);
		_BuyButton.getPosition().x = _CenterDetailViewX + 100;
		_BuyButton.getPosition().y = 48;
		_BuyButton.Depth = 2610.0f;
		_BuyButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_BuyButton.IsUIComponent = true;
		_BuyButton.setTextureID(0, TextureStore.uiButtonAtlas);
		_BuyButton.Visible = false;
		_BuyButton.Alpha = 1;
		coord = new float[] { 
		          0, 0.5f,  //Upper left
		          0, 0.75f,    //Lower left
		          1.0f, 0.75f,  //Lower right
		          1.0f, 0.5f};
		
		_BuyButton.resetTextureCoordinates(coord);
		Scene.addNode(_BuyButton, 2);
		
		_DetachButton = new RenderNode();
		_DetachButton.setScaleX(128);
		_DetachButton.setScaleY(32);
		_DetachButton.getPosition().x = _CenterDetailViewX + 100;
		_DetachButton.getPosition().y = 48;
		_DetachButton.Depth = 2610.0f;
		_DetachButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		_DetachButton.IsUIComponent = true;
		_DetachButton.setTextureID(0, TextureStore.uiButtonAtlas2);
		_DetachButton.Visible = false;
		_DetachButton.Alpha = 1;
		coord = new float[] { 
		          0, 0.25f,  //Upper left
		          0, 0.5f,    //Lower left
		          1.0f, 0.5f,  //Lower right
		          1.0f, 0.25f};
		_DetachButton.resetTextureCoordinates(coord);
		Scene.addNode(_DetachButton, 2);

		// The slot count is the WeaponSlots length divided by its six floats per slot. weapons[i]
		// is read for every slot, so the Weapons string needs an entry for each.
		_Slots = new RenderNode[_Template.WeaponSlots.length / 6];
		String[] weapons = _ParentState.CurrentState.Weapons.split(",");
		for (int i = 0; i < _Slots.length; i++)
		{
			_Slots[i] = new RenderNode();
			_Slots[i].Depth = 2505.0f;
			_Slots[i].getPosition().x = _DetailViewShipImage.getPosition().x
					+ _Template.WeaponSlots[i * 6 + 1];
			_Slots[i].getPosition().y = _DetailViewShipImage.getPosition().y
					+ _Template.WeaponSlots[i * 6 + 2];
			// Overlays take the slot's own rotation from element 3, separate from the cone's
			// centre angle in element 4.
			_Slots[i].setRotation(_Template.WeaponSlots[i * 6 + 3]);
			_Slots[i].IsUIComponent = true;
			_Slots[i].Visible = false;
			// An empty entry or "-" leaves the overlay hidden; any other entry is parsed as a
			// template ID.
			if (weapons[i] != null && weapons[i].length() != 0
					&& !weapons[i].equals("-"))
			{
				// A weapon has been set
				// Time to fill in that weapon entry
				int templateID = Integer.parseInt(weapons[i]);
				ItemProperties item = ItemByTemplateID[templateID];
				_Slots[i].setTextureID(0, item.TextureID);
				_Slots[i].setScale(item.TextureScale);
				_Slots[i].Visible = true;
			}
			Scene.addNode(_Slots[i], 1);
		}
	}

	/**
	 * Builds the slot list under _SlotsParent: a heading, then one grey row per slot with its type
	 * label, 55 pixels apart from mHeight - 60 downward.
	 */
	public void constructSlotSelectionContainer()
	{
		FontRenderNode titleText = new FontRenderNode();
		titleText.setScale(8);
		titleText._Kerning = titleText.getScale() * 1.2f;
		titleText._Text = PromptManager
				.getPrompt("planetMenuRefitSlotTitle");
		titleText.setPosition(new PointF(_Renderer.mWidth - 215,
				_Renderer.mHeight - 16));
		titleText.Depth = 2510.0f;
		titleText.setTextureID(0, TextureStore.font_lettergothicstd);
		titleText.IsUIComponent = true;
		_SlotsParent.addChild(titleText);
		Scene.addNode(titleText, 1);

		// Go through and create entries for all available weapon slots
		float currentY = _Renderer.mHeight - 60;
		// Sized like _Slots, one row per six-float slot record.
		_SlotBackgrounds = new RenderNode[_Template.WeaponSlots.length / 6];
		
		// Indexed by the slot type in element 0 of each slot record, so this order decides which
		// label each type number gets.
		String[] slotTypes = new String[] {PromptManager
				.getPrompt("smallWeaponSlot"), PromptManager
				.getPrompt("mediumWeaponSlot"), PromptManager
				.getPrompt("largeWeaponSlot"), PromptManager
				.getPrompt("universalWeaponSlot"), PromptManager
				.getPrompt("largeMissileWeaponSlot"), PromptManager
				.getPrompt("smallMissileWeaponSlot")};
		
		for (int i = 0; i < _SlotBackgrounds.length; i++)
		{
			_SlotBackgrounds[i] = new RenderNode();
			_SlotBackgrounds[i].Depth = 2510.0f;
			_SlotBackgrounds[i].IsUIComponent = true;
			_SlotBackgrounds[i].getPosition().x = _Renderer.mWidth - 120;
			_SlotBackgrounds[i].getPosition().y = currentY;
			_SlotBackgrounds[i].setTextureID(0, TextureStore.darkGrey);
			_SlotBackgrounds[i].setScaleX(110);
			_SlotBackgrounds[i].setScaleY(24);
			Scene.addNode(_SlotBackgrounds[i], 2);
			_SlotsParent.addChild(_SlotBackgrounds[i]);
			titleText = new FontRenderNode();
			titleText.setScale(8);
			titleText._Kerning = titleText.getScale() * 1.2f;
			titleText._Text = slotTypes[(int) _Template.WeaponSlots[i * 6]];

			titleText.setPosition(new PointF(_Renderer.mWidth - 215, currentY));
			titleText.Depth = 2520.0f;
			titleText.setTextureID(0, TextureStore.font_lettergothicstd);
			titleText.IsUIComponent = true;
			_SlotsParent.addChild(titleText);
			Scene.addNode(titleText, 1);
			currentY -= 55f;
		}
	}

	/**
	 * Builds the stats popup as a separate scene that update chains on a hold. Every node is also
	 * a child of _DescriptionContainer, so changing the container's y moves the whole popup.
	 */
	private void constructDescriptionScene()
	{
		_DescriptionScene = new RenderScene();
		_DescriptionContainer = new RenderNode();

		// Construct the background of the popup
		RenderNode popup = new RenderNode();
		popup.Depth = 2700.0f;
		popup.IsUIComponent = true;
		// The popup sits left of the 230-pixel list panel.
		popup.getPosition().x = _Renderer.mWidth - 231 - 227;
		popup.getPosition().y = 0;
		popup.setTextureID(0, TextureStore.uiPopupMedium);
		popup.setScale(256);
		popup.setScaleY(280);
		popup.Visible = true;
		_DescriptionScene.addNode(popup, 6);
		_DescriptionContainer.addChild(popup);

		RenderNode spaceLine = new RenderNode();
		spaceLine.Depth = 2710.0f;
		spaceLine.IsUIComponent = true;
		spaceLine.getPosition().x = popup.getPosition().x + 75;
		spaceLine.getPosition().y = 0;
		spaceLine.setTextureID(0, TextureStore.white);
		spaceLine.setScaleX(0.5f);
		spaceLine.setScaleY(85);
		spaceLine.Alpha = 0.3f;
		spaceLine.Visible = true;
		_DescriptionScene.addNode(spaceLine, 5);
		_DescriptionContainer.addChild(spaceLine);

		_DescriptionTitle = new FontRenderNode();
		_DescriptionTitle.setScale(7);
		_DescriptionTitle._Kerning = _DescriptionTitle.getScale() * 1.2f;
		_DescriptionTitle._Text = "Weapon Title";
		_DescriptionTitle.setPosition(new PointF(popup.getPosition().x - 210,
				90));
		_DescriptionTitle.Depth = 2710.0f;
		_DescriptionTitle.setTextureID(0, TextureStore.font_lettergothicstd);
		_DescriptionTitle.IsUIComponent = true;
		_DescriptionScene.addNode(_DescriptionTitle, 3);
		_DescriptionContainer.addChild(_DescriptionTitle);

		_Description = new FontRenderNode();
		_Description.setScale(7);
		_Description._Kerning = _Description.getScale() * 1.2f;
		_Description._Text = "A popular weapon... but mostly due to its price. The Fang Projector does terrible damage but does have a very fast turn rate, making this a surpisingly common choice for capital ship captains wanting cheap fighter-protection.";
		_Description.setPosition(new PointF(popup.getPosition().x - 210, 60));
		_Description.Depth = 2710.0f;
		_Description.setTextureID(0, TextureStore.font_lettergothicstd);
		_Description.IsUIComponent = true;
		_Description._AutoNewLineOnSpace = true;
		_Description._Width = 260;
		_DescriptionScene.addNode(_Description, 3);
		_DescriptionContainer.addChild(_Description);

		// The stats column starts 95 pixels right of the popup's x.
		int statsWidthModifier = 95;
		
		FontRenderNode descriptionRangeHeader =new FontRenderNode();
		descriptionRangeHeader.setScale(7);
		descriptionRangeHeader._Kerning = descriptionRangeHeader.getScale() * 1.2f;
		descriptionRangeHeader._Text = PromptManager.getPrompt("weaponDescRange");
		// Headers and values are right-aligned in a 12-character column: x = start + (12 - length)
		// * kerning. With kerning 7 * 1.2 = 8.4, a three-character value is shifted by 9 * 8.4 =
		// 75.6.
		int desiredWidth = 12;
		int dif = desiredWidth - descriptionRangeHeader._Text.length();
		
		descriptionRangeHeader.setPosition(new PointF(popup.getPosition().x +statsWidthModifier + dif*descriptionRangeHeader._Kerning, 87));
		descriptionRangeHeader.Depth = 2710.0f;
		descriptionRangeHeader.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		descriptionRangeHeader.IsUIComponent = true;
		_DescriptionScene.addNode(descriptionRangeHeader, 3);
		_DescriptionContainer.addChild(descriptionRangeHeader);
		
		_DescriptionRange = new FontRenderNode();
		_DescriptionRange.setScale(7);
		_DescriptionRange._Kerning = descriptionRangeHeader.getScale () * 1.2f;
		_DescriptionRange._Text = "300";
		dif = desiredWidth - _DescriptionRange._Text.length();
		_DescriptionRange.setPosition(new PointF(popup.getPosition().x + statsWidthModifier + dif*descriptionRangeHeader._Kerning, 72));
		_DescriptionRange.Depth = 2710.0f;
		_DescriptionRange.setTextureID(0, TextureStore.font_lettergothicstd);
		_DescriptionRange.IsUIComponent = true;
		_DescriptionScene.addNode(_DescriptionRange, 3);
		_DescriptionContainer.addChild(_DescriptionRange);

		
		FontRenderNode descriptionTurnRateHeader =new FontRenderNode();
		descriptionTurnRateHeader.setScale(7);
		descriptionTurnRateHeader._Kerning = descriptionRangeHeader.getScale() * 1.2f;
		descriptionTurnRateHeader._Text = PromptManager.getPrompt("weaponDescTurnRate");
		dif = desiredWidth - descriptionTurnRateHeader._Text.length();
		
		descriptionTurnRateHeader.setPosition(new PointF(popup.getPosition().x + statsWidthModifier + dif*descriptionRangeHeader._Kerning, 50));
		descriptionTurnRateHeader.Depth = 2710.0f;
		descriptionTurnRateHeader.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		descriptionTurnRateHeader.IsUIComponent = true;
		_DescriptionScene.addNode(descriptionTurnRateHeader, 3);
		_DescriptionContainer.addChild(descriptionTurnRateHeader);
		
		_DescriptionTurnRate = new FontRenderNode();
		_DescriptionTurnRate.setScale(7);
		_DescriptionTurnRate._Kerning = descriptionRangeHeader.getScale () * 1.2f;
		_DescriptionTurnRate._Text = "Slow";
		dif = desiredWidth - _DescriptionTurnRate._Text.length();
		_DescriptionTurnRate.setPosition(new PointF(popup.getPosition().x + statsWidthModifier + dif*descriptionRangeHeader._Kerning, 35));
		_DescriptionTurnRate.Depth = 2710.0f;
		_DescriptionTurnRate.setTextureID(0, TextureStore.font_lettergothicstd);
		_DescriptionTurnRate.IsUIComponent = true;
		_DescriptionScene.addNode(_DescriptionTurnRate, 3);
		_DescriptionContainer.addChild(_DescriptionTurnRate);
		
		FontRenderNode descriptionFireRateHeader =new FontRenderNode();
		descriptionFireRateHeader.setScale(7);
		descriptionFireRateHeader._Kerning = descriptionFireRateHeader.getScale() * 1.2f;
		descriptionFireRateHeader._Text = PromptManager.getPrompt("weaponDescFireRate");
		dif = desiredWidth - descriptionFireRateHeader._Text.length();
		
		descriptionFireRateHeader.setPosition(new PointF(popup.getPosition().x + statsWidthModifier + dif*descriptionFireRateHeader._Kerning, 13));
		descriptionFireRateHeader.Depth = 2710.0f;
		descriptionFireRateHeader.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		descriptionFireRateHeader.IsUIComponent = true;
		_DescriptionScene.addNode(descriptionFireRateHeader, 3);
		_DescriptionContainer.addChild(descriptionFireRateHeader);
		
		_DescriptionFireRate = new FontRenderNode();
		_DescriptionFireRate.setScale(7);
		_DescriptionFireRate._Kerning = descriptionRangeHeader.getScale () * 1.2f;
		_DescriptionFireRate._Text = "Very Fast";
		dif = desiredWidth - _DescriptionFireRate._Text.length();
		_DescriptionFireRate.setPosition(new PointF(popup.getPosition().x + statsWidthModifier + dif*_DescriptionFireRate._Kerning, -2));
		_DescriptionFireRate.Depth = 2710.0f;
		_DescriptionFireRate.setTextureID(0, TextureStore.font_lettergothicstd);
		_DescriptionFireRate.IsUIComponent = true;
		_DescriptionScene.addNode(_DescriptionFireRate, 3);
		_DescriptionContainer.addChild(_DescriptionFireRate);
		
		FontRenderNode descriptionShieldDamage =new FontRenderNode();
		descriptionShieldDamage.setScale(7);
		descriptionShieldDamage._Kerning = descriptionFireRateHeader.getScale() * 1.2f;
		descriptionShieldDamage._Text = PromptManager.getPrompt("weaponDescShieldDamage");
		dif = desiredWidth - descriptionShieldDamage._Text.length();
		
		descriptionShieldDamage.setPosition(new PointF(popup.getPosition().x + statsWidthModifier + dif*descriptionShieldDamage._Kerning, -24));
		descriptionShieldDamage.Depth = 2710.0f;
		descriptionShieldDamage.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		descriptionShieldDamage.IsUIComponent = true;
		_DescriptionScene.addNode(descriptionShieldDamage, 3);
		_DescriptionContainer.addChild(descriptionShieldDamage);
		
		_DescriptionShieldDamage = new FontRenderNode();
		_DescriptionShieldDamage.setScale(7);
		_DescriptionShieldDamage._Kerning = descriptionRangeHeader.getScale () * 1.2f;
		_DescriptionShieldDamage._Text = "30";
		dif = desiredWidth - _DescriptionShieldDamage._Text.length();
		_DescriptionShieldDamage.setPosition(new PointF(popup.getPosition().x + statsWidthModifier + dif*_DescriptionShieldDamage._Kerning, -39));
		_DescriptionShieldDamage.Depth = 2710.0f;
		_DescriptionShieldDamage.setTextureID(0, TextureStore.font_lettergothicstd);
		_DescriptionShieldDamage.IsUIComponent = true;
		_DescriptionScene.addNode(_DescriptionShieldDamage, 3);
		_DescriptionContainer.addChild(_DescriptionShieldDamage);
		
		FontRenderNode descriptionHullDamage =new FontRenderNode();
		descriptionHullDamage.setScale(7);
		descriptionHullDamage._Kerning = descriptionFireRateHeader.getScale() * 1.2f;
		descriptionHullDamage._Text = PromptManager.getPrompt("weaponDescHullDamage");
		dif = desiredWidth - descriptionHullDamage._Text.length();
		
		descriptionHullDamage.setPosition(new PointF(popup.getPosition().x + statsWidthModifier + dif*descriptionHullDamage._Kerning, -61));
		descriptionHullDamage.Depth = 2710.0f;
		descriptionHullDamage.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		descriptionHullDamage.IsUIComponent = true;
		_DescriptionScene.addNode(descriptionHullDamage, 3);
		_DescriptionContainer.addChild(descriptionHullDamage);
		
		_DescriptionHullDamage = new FontRenderNode();
		_DescriptionHullDamage.setScale(7);
		_DescriptionHullDamage._Kerning = descriptionRangeHeader.getScale () * 1.2f;
		_DescriptionHullDamage._Text = "25";
		dif = desiredWidth - _DescriptionHullDamage._Text.length();
		_DescriptionHullDamage.setPosition(new PointF(popup.getPosition().x + statsWidthModifier + dif*_DescriptionHullDamage._Kerning, -76));
		_DescriptionHullDamage.Depth = 2710.0f;
		_DescriptionHullDamage.setTextureID(0, TextureStore.font_lettergothicstd);
		_DescriptionHullDamage.IsUIComponent = true;
		_DescriptionScene.addNode(_DescriptionHullDamage, 3);
		_DescriptionContainer.addChild(_DescriptionHullDamage);
		
		// Saved so updateDescriptionScene can right-align new values against the same column.
		_StatTextXStart = popup.getPosition().x + statsWidthModifier;
	}

	/**
	 * Time of the last ACTION_DOWN in milliseconds, or -1 when no hold is pending. It is set only
	 * outside error mode and cleared on release, on a drag, or once the hold fires.
	 */
	private long touchStartTime = -1;
	/**
	 * True while the slot list is shown, false while the weapon list for _SelectedSlotIndex is
	 * shown.
	 */
	boolean _SlotMode = true;
	/**
	 * True from the moment a hold opens the stats popup until the release, which then does not
	 * select the row.
	 */
	boolean _HeldInProgress = false;


	/**
	 * Builds the no-space popup scene: a black overlay at 0.75 alpha over the whole screen, the
	 * popup with its message and note, and a button 35 pixels below centre whose area doTouch
	 * tests in error mode.
	 */
	public void constructErrorScene()
	{
		_ErrorScene = new RenderScene();
		RenderNode gridBackground = new RenderNode();
		gridBackground.setScale(_ParentState._Renderer.mWidth / 2.0f);
		gridBackground.setPosition(new PointF(
				_ParentState._Renderer.mWidth / 2.0f,
				_ParentState._Renderer.mHeight / 2.0f));
		gridBackground.Depth = 2800.0f;
		gridBackground.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		gridBackground.IsUIComponent = true;
		gridBackground.setTextureID(0, TextureStore.black);
		gridBackground.Visible = true;
		gridBackground.Alpha = 0.75f;
		_ErrorScene.addNode(gridBackground, 6);

		// Construct the background of the popup
		RenderNode popup = new RenderNode();
		popup.setScale(256);
		popup.setPosition(new PointF(_ParentState._Renderer.mWidth / 2.0f,
				_ParentState._Renderer.mHeight / 2.0f));
		popup.Depth = 2805.0f;
		popup.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		popup.IsUIComponent = true;
		popup.setTextureID(0, TextureStore.uiPopupSmallError);
		popup.Visible = true;
		_ErrorScene.addNode(popup, 5);

		FontRenderNode maintext = new FontRenderNode();
		maintext.setTextureID(0, TextureStore.font_lettergothicstd);
		maintext.IsUIComponent = true;
		maintext.setScale(8);
		maintext.Depth = 2810.0f;
		maintext._Kerning = maintext.getScale() * 1.2f;
		maintext._AutoNewLineOnSpace = true;
		maintext._CenterWidth = true;
		maintext._Width = 400;
		maintext.getPosition().x = _Renderer.mWidth / 2.0f;
		maintext.getPosition().y = _Renderer.mHeight / 2.0f + 58;
		maintext._Text = PromptManager.getPrompt("noSpace");
		maintext.Visible = true;
		_ErrorScene.addNode(maintext, 2);

		FontRenderNode note = new FontRenderNode();
		note.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		note.IsUIComponent = true;
		note.setScale(7);
		note.Depth = 2810.0f;
		note._Kerning = note.getScale() * 1.2f;
		note._AutoNewLineOnSpace = true;
		note._CenterWidth = true;
		note._Width = 400;
		note.getPosition().x = _Renderer.mWidth / 2.0f;
		note.getPosition().y = _Renderer.mHeight / 2.0f + 26;
		note._Text = PromptManager.getPrompt("noSpaceWeaponsNote");
		note.Visible = true;
		_ErrorScene.addNode(note, 2);
		
		RenderNode cancelButton = new RenderNode();
		cancelButton.setScaleX(128);
		cancelButton.setScaleY(32);
		cancelButton.getPosition().x = _Renderer.mWidth/2.0f;
		cancelButton.getPosition().y = _Renderer.mHeight/2.0f - 35;
		cancelButton.Depth = 2810.0f;
		cancelButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		cancelButton.IsUIComponent = true;
		cancelButton.setTextureID(0, TextureStore.uiButtonAtlas);
		cancelButton.Visible = true;
		cancelButton.Alpha = 1;
		float[] coord = new float[] { 
		          0, 0.25f,  //Upper left
		          0, 0.5f,    //Lower left
		          1.0f, 0.5f,  //Lower right
		          1.0f, 0.25f};
		cancelButton.resetTextureCoordinates(coord);
		_ErrorScene.addNode(cancelButton, 2);
		
		
	}

	/**
	 * Fills the popup with the held weapon's stats and moves it beside the pressed row. height is
	 * the row centre without scroll, so adding the _WeaponsParent y gives its on-screen y, which
	 * is then kept at least 112 pixels from both screen edges; for row 0 on a 480-pixel screen,
	 * 432 is clamped to 368.
	 */
	private void updateDescriptionScene(InventoryItem heldWeapon, int height)
	{
		_DescriptionContainer.getPosition().y = height + _WeaponsParent.getPosition().y;
		
		if (_DescriptionContainer.getPosition().y - 112 < 0)
		{
			_DescriptionContainer.getPosition().y = 112;
		}
		if (_DescriptionContainer.getPosition().y + 112 > _Renderer.mHeight)
		{
			_DescriptionContainer.getPosition().y = _Renderer.mHeight - 112;
		}
		int desiredWidth = 12;

		// Damage values are truncated to whole numbers; each value is right-aligned against
		// _StatTextXStart, as in constructDescriptionScene.
		_DescriptionHullDamage._Text = ""+(int)heldWeapon.Item.HullDamage;
		int dif = desiredWidth - _DescriptionHullDamage._Text.length();
		_DescriptionHullDamage.getPosition().x = _StatTextXStart + dif*_DescriptionHullDamage._Kerning;
		
		_DescriptionShieldDamage._Text = ""+(int)heldWeapon.Item.ShieldDamage;
		dif = desiredWidth - _DescriptionShieldDamage._Text.length();
		_DescriptionShieldDamage.getPosition().x = _StatTextXStart + dif*_DescriptionShieldDamage._Kerning;
		
		// The same rate-to-text mapping serves both fire rate and turret turn speed.
		_DescriptionFireRate._Text = getTextForRate(heldWeapon.Item.FireRate);
		dif = desiredWidth - _DescriptionFireRate._Text.length();
		_DescriptionFireRate.getPosition().x = _StatTextXStart + dif*_DescriptionFireRate._Kerning;
		
		_DescriptionTurnRate._Text = getTextForRate(heldWeapon.Item.TurretTurnSpeed);
		dif = desiredWidth - _DescriptionTurnRate._Text.length();
		_DescriptionTurnRate.getPosition().x = _StatTextXStart + dif*_DescriptionTurnRate._Kerning;
		
		// Range is concatenated as is, without a cast.
		_DescriptionRange._Text = ""+heldWeapon.Item.Range;
		dif = desiredWidth - _DescriptionRange._Text.length();
		_DescriptionRange.getPosition().x = _StatTextXStart + dif*_DescriptionRange._Kerning;
		
		_Description._Text = heldWeapon.Item.Description;
		_DescriptionTitle._Text = heldWeapon.Item.Title;
	}

	/**
	 * Maps a Rate to its display prompt; any constant without its own case here shows the rateNA
	 * prompt.
	 */
	private String getTextForRate(Rate fireRate)
	{
		switch (fireRate)
		{
		case Average:
			return PromptManager.getPrompt("rateAverage");
		case Fast:
			return PromptManager.getPrompt("rateFast");
		case Slow:
			return PromptManager.getPrompt("rateSlow");
		case VeryFast:
			return PromptManager.getPrompt("rateVeryFast");
		case VerySlow:
			return PromptManager.getPrompt("rateVerySlow");
		default:
			return PromptManager.getPrompt("rateNA");
		}

	}
}
