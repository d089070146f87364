/*
 * Static helpers for a game: angle arithmetic in degrees, money formatting, conversion between
 * inventory item lists and a compact text encoding, and builders for modal message overlays. Each
 * modal builder creates a fresh RenderScene and places every node relative to the renderer's
 * mWidth and mHeight, so the renderer must already have its size when a builder is called. The
 * scene holds a full-screen dark backdrop, a popup panel and text nodes. The choice builder reuses
 * the portrait story builder and adds two button nodes. Apart from the shared Random, the only
 * static state is modalTextSize, which every label reads at build time.
 */
package com.calbefen.game;

import android.graphics.PointF;

import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.ItemPropertyStore;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Utilities
{
	// Static
	static public final float pi = 3.1415927f;
	static public Random Random = new Random();
	/**
	 * Labels use half of this value as scale and 1.1 times that as kerning. With 16 that gives
	 * scale 8 and kerning 8.8. Changing it affects only scenes built afterwards.
	 */
	static public int modalTextSize = 16;
	
	/**
	 * Converts atan's -90..90 degree result into a full-circle angle, then subtracts 90, so
	 * results fall between -90 and 270. Trace (1,0): atan 0, x>0 adds 180, minus 90 gives 90.
	 * Trace (-1,1): atan -45, plus 360, minus 90 gives 225. Trace (-1,0): no branch applies, so
	 * the result is -90.
	 */
	static public float GetRotationOfVector(float x, float y)
	{
		// When x is 0, y/x is an infinity and atan returns plus or minus 90 degrees. For (0,1)
		// that yields 0. When x and y are both 0 the division is NaN, and NaN is returned.
		float rot = 180 / pi * (float)Math.atan(y / x);
		if(x > 0)
			rot += 180;
		else if (x < 0 && y > 0)
			rot += 360;
		return rot - 90;
	}
	
	/**
	 * Returns rot1 minus rot2 as a signed turn within -180..180. Example: 350 and 10 become -10
	 * and 10, giving -20 rather than 340.
	 */
	static public float GetRotationDifference(float rot1, float rot2) {
		//This transforms them to a range of -180 to 180
		while(rot1 > 180)
			rot1 -= 360;
		while(rot1 < -180)
			rot1 += 360;
		
		while(rot2 > 180)
			rot2 -= 360;
		while(rot2 < -180)
			rot2 += 360;
		
		// Both inputs now lie in -180..180, so the difference lies in -360..360. Each loop below
		// therefore runs at most once.
		float rotdif = rot1 - rot2;
		
		while(rotdif > 180)
			rotdif -= 360;
		while(rotdif < -180)
			rotdif += 360;
		return rotdif;
	}
	
	/**
	 * Uses the float pi above, so 180 maps to that float value of pi.
	 */
	static public float toRadians(float degrees) {
		return (pi / 180) * degrees;
	}
	
	/**
	 * Amounts of one million or more are shown in millions with two decimals, e.g. 2,500,000
	 * becomes "$2.50M". Smaller amounts, including negatives, use the default locale's currency
	 * format without fractions, so the symbol and grouping follow the device locale.
	 */
	static public String FormatCurrency(int amount)
	{
		String s;
		if (amount >= 1000000)
		{
			s = String.format("$%.2fM", amount / 1000000f);
		}
		else
		{
			NumberFormat nf = NumberFormat.getCurrencyInstance();
			nf.setMaximumFractionDigits(0);
			s = nf.format(amount);
		}
		return s;
	}
	
	/* Item string is a list of items separated by semicolons.
	 * Within each item is a pair of integers separated by a comma,
	 * the first one being the TemplateID, the second being the amount.
	 * This returns an ArrayList of InventoryItems.
	 */
	static public List<ItemPropertyStore.InventoryItem> getItemsFromString(String item_string)
	{
		// The result is never null; a null string yields an empty list.
		List<ItemPropertyStore.InventoryItem> list = new ArrayList<ItemPropertyStore.InventoryItem>();
		if (item_string != null)
		{
			// Example "3,5;7,1" gives two items: template 3 with count 5, and template 7 with
			// count 1. Empty entries, such as between ";;", are skipped by the length check below.
			String[] itemPairs = item_string.split(";");
			for (int i=0; i<itemPairs.length; i++)
			{
				if ((itemPairs[i] != null) && (itemPairs[i].length() != 0))
				{
					// Each entry needs at least two numeric parts; any parts after the second are
					// ignored. A missing count throws ArrayIndexOutOfBoundsException. Spaces or
					// non-digits throw NumberFormatException. A template id outside
					// ItemByTemplateID throws an index exception.
					String[] bits = itemPairs[i].split(",");
					int templateId = Integer.parseInt(bits[0]);
					ItemPropertyStore.InventoryItem p = new ItemPropertyStore.InventoryItem();
					p.Item = ItemPropertyStore.ItemByTemplateID[templateId];
					p.Count = Integer.parseInt(bits[1]);
					list.add(p);
				}
			}
		}
		return list;
	}
	
	/* Returns an item_string from the given Items.
	 */
	static public String putItemsIntoString(List<ItemPropertyStore.InventoryItem> Items)
	{
		// Produces the format getItemsFromString reads, with no trailing semicolon. Every item's
		// Item must be non-null because its TemplateID is read. An empty list gives "", and a null
		// list gives null; both parse back to an empty list.
		if(Items != null)
		{
			StringBuilder sb = new StringBuilder();
			for (int i=0; i<Items.size(); i++)
			{
				ItemPropertyStore.InventoryItem p = Items.get(i);
				sb.append(p.Item.TemplateID);
				sb.append(",");
				sb.append(p.Count);
				if (i != Items.size() - 1)
					sb.append(";");
			}
			return sb.toString();
		}
		return null;
	}
	
	/**
	 * Same modal with the body text at the screen centre, i.e. a height offset of 0.
	 */
	public static RenderScene constructSmallModalMessage(String title, String message, GameRenderer renderer)
	{
		return constructSmallModalMessage(title, message, renderer, 0);
	}
	
	/**
	 * Builds a dimmed backdrop, a 256-scale small popup panel, an optional title and a body label.
	 * Depth rises from backdrop (3000) to panel (3300) to text (3400). Meanwhile the addNode level
	 * falls from 7 to 6 to 5.
	 */
	public static RenderScene constructSmallModalMessage(String title, String message, GameRenderer renderer, int heightOffset)
	{
		RenderScene scene = new RenderScene();
		
		RenderNode backgroundSquare = new RenderNode();
		backgroundSquare.setPosition(new PointF(renderer.mWidth / 2, renderer.mHeight / 2));
		backgroundSquare.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		backgroundSquare.Alpha = 0.8f;
		backgroundSquare.Depth = 3000f;
		backgroundSquare.IsUIComponent = true;
		// Uses the larger screen dimension so the same scale works in portrait and landscape.
		backgroundSquare.setScale(renderer.mWidth > renderer.mHeight ? renderer.mWidth : renderer.mHeight);
		backgroundSquare.setTextureID(0, TextureStore.black);

		// Modal Background
		RenderNode modalBackground = new RenderNode();
		modalBackground.setPosition(new PointF(renderer.mWidth / 2, renderer.mHeight / 2));
		modalBackground.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		modalBackground.Alpha = 0.8f;
		modalBackground.Depth = 3300f;
		modalBackground.IsUIComponent = true;
		modalBackground.setScale(256);
		modalBackground.setTextureID(0, TextureStore.uiPopupSmall);
		
		// Modal Title
		FontRenderNode titleLabel = new FontRenderNode();
		// The title node is configured and added only for a non-empty title. Otherwise the scene
		// holds just the backdrop, panel and body. The title sits 60 units from centre in y,
		// regardless of heightOffset.
		if((title != null) && (title.length() != 0))
		{
			titleLabel.setTextureID(0, TextureStore.font_lettergothicstd);
			titleLabel.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
			titleLabel.IsUIComponent = true;
			titleLabel._AutoNewLineOnSpace = true;
			titleLabel._CenterHeight = true;
			titleLabel.Depth = 3400f;
			titleLabel._CenterWidth = true;
			titleLabel.setScale(modalTextSize / 2f);
			titleLabel.Visible = true;
			titleLabel._Kerning = (modalTextSize / 2f) * 1.1f;
			titleLabel._Width = 256;
			titleLabel._Text = title;
			titleLabel.setPosition(new PointF(renderer.mWidth / 2, renderer.mHeight / 2 + 60));
			scene.addNode(titleLabel, 5);
		}

		// Modal Body Text
		FontRenderNode bodyLabel = new FontRenderNode();
		bodyLabel.setTextureID(0, TextureStore.font_lettergothicstd_grey);
		bodyLabel.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		bodyLabel.IsUIComponent = true;
		bodyLabel._AutoNewLineOnSpace = true;
		bodyLabel._CenterHeight = true;
		bodyLabel.Depth = 3400f;
		bodyLabel._CenterWidth = true;
		bodyLabel.setScale(modalTextSize / 2f);
		bodyLabel.Visible = true;
		bodyLabel._Kerning = (modalTextSize / 2f) * 1.1f;
		bodyLabel._Width = 320;
		bodyLabel._Text = message;
		// heightOffset moves only the body text; the panel and title stay fixed.
		bodyLabel.setPosition(new PointF(renderer.mWidth / 2, renderer.mHeight / 2 + heightOffset));
		
		scene.addNode(backgroundSquare, 7);
		scene.addNode(modalBackground, 6);
		scene.addNode(bodyLabel, 5);
		return scene;
	}
	
	public static RenderScene constructStoryModalMessage(int portrait_texture, String message, GameRenderer renderer, int heightOffset)
	{
		return constructStoryModalMessage(portrait_texture, message, renderer, heightOffset, 0.8f);
	}
	
	/**
	 * alpha applies only to the backdrop; the panel halves and portrait keep 0.8.
	 */
	public static RenderScene constructStoryModalMessage(int portrait_texture, String message, GameRenderer renderer, int heightOffset, float alpha)
	{
		RenderScene scene = new RenderScene();
		
		RenderNode backgroundSquare = new RenderNode();
		backgroundSquare.setPosition(new PointF(renderer.mWidth / 2, renderer.mHeight / 2));
		backgroundSquare.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		backgroundSquare.Alpha = alpha;
		backgroundSquare.Depth = 3000f;
		backgroundSquare.IsUIComponent = true;
		backgroundSquare.setScale(renderer.mWidth > renderer.mHeight ? renderer.mWidth : renderer.mHeight);
		backgroundSquare.setTextureID(0, TextureStore.black);
		scene.addNode(backgroundSquare, 7);
		
		// Modal Background
		RenderNode modalBackground = new RenderNode();
		modalBackground.setPosition(new PointF(renderer.mWidth / 2, renderer.mHeight / 2));
		modalBackground.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		modalBackground.Alpha = 0.8f;
		modalBackground.Depth = 3300f;
		modalBackground.IsUIComponent = true;
		modalBackground.setScale(256);
		modalBackground.setTextureID(0, TextureStore.uiPopupStory);
		// The panel is two copies of uiPopupStory, this one shifted 128 right of centre.
		modalBackground.getPosition().x += 128;
		scene.addNode(modalBackground, 6);
		
		RenderNode modalBackground_right = new RenderNode();
		modalBackground_right.setPosition(new PointF(renderer.mWidth / 2, renderer.mHeight / 2));
		modalBackground_right.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		modalBackground_right.Alpha = 0.8f;
		modalBackground_right.Depth = 3301f;
		modalBackground_right.IsUIComponent = true;
		modalBackground_right.setScale(256);
		// A negative x scale mirrors this copy, which sits 128 left of centre. Its depth of 3301
		// keeps it distinct from the other half at 3300.
		modalBackground_right.setScaleX(-256);
		modalBackground_right.setTextureID(0, TextureStore.uiPopupStory);
		modalBackground_right.getPosition().x -= 128;
		scene.addNode(modalBackground_right, 6);
		
		FontRenderNode titleLabel = new FontRenderNode();

		// Modal Body Text
		FontRenderNode bodyLabel = new FontRenderNode();
		bodyLabel.setTextureID(0, TextureStore.font_lettergothicstd);
		bodyLabel.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		bodyLabel.IsUIComponent = true;
		bodyLabel._AutoNewLineOnSpace = true;
		bodyLabel.Depth = 3400f;
		bodyLabel.setScale(modalTextSize / 2f);
		bodyLabel.Visible = true;
		bodyLabel._Kerning = (modalTextSize / 2f) * 1.1f;
		bodyLabel._Width = 480;
		bodyLabel._Text = message;
		bodyLabel._CenterHeight = true;
		// Body text is 480 wide, placed 128 left of centre and 8 up in y plus heightOffset. Unlike
		// the small modal, width centring is not set here.
		bodyLabel.setPosition(new PointF(renderer.mWidth / 2 - 128, renderer.mHeight / 2 + 8 + heightOffset));
		scene.addNode(bodyLabel, 5);
		
		RenderNode portrait = new RenderNode();
		portrait.setPosition(new PointF(renderer.mWidth / 2, renderer.mHeight / 2 + 8));
		portrait.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		portrait.Alpha = 0.8f;
		portrait.Depth = 3400f;
		portrait.IsUIComponent = true;
		portrait.setScale(64);
		portrait.setTextureID(0, portrait_texture);
		// The 64-scale portrait sits 256 left of centre and 8 up in y. heightOffset does not move
		// it.
		portrait.getPosition().x -= 256;
		scene.addNode(portrait, 5);
		
		return scene;
	}
	
	/**
	 * Reuses the story modal with a height offset of 30 for the text. It then adds two 128x32
	 * buttons at depth 3410, above the text. Both buttons sit 95 below centre in y, one 200 right
	 * of centre and the other 40 left.
	 */
	public static RenderScene constructStoryChoiceModalMessage(int portrait_texture, String message, GameRenderer renderer)
	{
		RenderScene scene = constructStoryModalMessage(portrait_texture, message, renderer, 30);
		
		RenderNode yesButton = new RenderNode();
		yesButton.setScaleX(128);
		yesButton.setScaleY(32);
		yesButton.getPosition().x = renderer.mWidth/2 + 200;
		yesButton.getPosition().y = renderer.mHeight/2 - 95;
		yesButton.Depth = 3410;
		yesButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		yesButton.IsUIComponent = true;
		yesButton.setTextureID(0, TextureStore.uiButtonAtlas3);
		yesButton.Visible = true;
		yesButton.Alpha = 1;
		// Four (u,v) pairs select the 0.25–0.5 vertical band of the button atlas. The second
		// button uses the 0.5–0.75 band.
		yesButton.resetTextureCoordinates(new float[]{0, 0.25f, 0, 0.5f, 1, 0.5f, 1, 0.25f});
		scene.addNode(yesButton, 2);
		
		RenderNode noButton = new RenderNode();
		noButton.setScaleX(128);
		noButton.setScaleY(32);
		noButton.getPosition().x = renderer.mWidth/2 - 40;
		noButton.getPosition().y = renderer.mHeight/2 - 95;
		noButton.Depth = 3410;
		noButton.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		noButton.IsUIComponent = true;
		noButton.setTextureID(0, TextureStore.uiButtonAtlas3);
		noButton.Visible = true;
		noButton.Alpha = 1;
		noButton.resetTextureCoordinates(new float[]{0, 0.5f, 0, 0.75f, 1, 0.75f, 1, 0.5f});
		scene.addNode(noButton, 2);
		
		return scene;
	}
	
	public static RenderScene constructStoryModalMessageNoImage(String message, GameRenderer renderer, int heightOffset)
	{
		// By default the body text is centred vertically.
		return constructStoryModalMessageNoImage(message, renderer, heightOffset, true);
	}
	
	/**
	 * Same mirrored story panel without a portrait, with each half offset only 32 from centre. The
	 * body text is 512 wide and starts 256 left of centre. heightCenter toggles vertical centring
	 * of the text, and the backdrop alpha is fixed at 0.8.
	 */
	public static RenderScene constructStoryModalMessageNoImage(String message, GameRenderer renderer, int heightOffset, boolean heightCenter)
	{
		RenderScene scene = new RenderScene();
		
		RenderNode backgroundSquare = new RenderNode();
		backgroundSquare.setPosition(new PointF(renderer.mWidth / 2, renderer.mHeight / 2));
		backgroundSquare.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		backgroundSquare.Alpha = 0.8f;
		backgroundSquare.Depth = 3000f;
		backgroundSquare.IsUIComponent = true;
		backgroundSquare.setScale(renderer.mWidth > renderer.mHeight ? renderer.mWidth : renderer.mHeight);
		backgroundSquare.setTextureID(0, TextureStore.black);
		scene.addNode(backgroundSquare, 7);
		
		// Modal Background
		RenderNode modalBackground = new RenderNode();
		modalBackground.setPosition(new PointF(renderer.mWidth / 2, renderer.mHeight / 2));
		modalBackground.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		modalBackground.Alpha = 0.8f;
		modalBackground.Depth = 3300f;
		modalBackground.IsUIComponent = true;
		modalBackground.setScale(256);
		modalBackground.setTextureID(0, TextureStore.uiPopupStory);
		modalBackground.getPosition().x += 32;
		scene.addNode(modalBackground, 6);
		
		RenderNode modalBackground_right = new RenderNode();
		modalBackground_right.setPosition(new PointF(renderer.mWidth / 2, renderer.mHeight / 2));
		modalBackground_right.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		modalBackground_right.Alpha = 0.8f;
		modalBackground_right.Depth = 3301f;
		modalBackground_right.IsUIComponent = true;
		modalBackground_right.setScale(256);
		modalBackground_right.setScaleX(-256);
		modalBackground_right.setTextureID(0, TextureStore.uiPopupStory);
		modalBackground_right.getPosition().x -= 32;
		scene.addNode(modalBackground_right, 6);
		
		FontRenderNode titleLabel = new FontRenderNode();

		// Modal Body Text
		FontRenderNode bodyLabel = new FontRenderNode();
		bodyLabel.setTextureID(0, TextureStore.font_lettergothicstd);
		bodyLabel.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
		bodyLabel.IsUIComponent = true;
		bodyLabel._AutoNewLineOnSpace = true;
		bodyLabel.Depth = 3400f;
		bodyLabel.setScale(modalTextSize / 2f);
		bodyLabel.Visible = true;
		bodyLabel._Kerning = (modalTextSize / 2f) * 1.1f;
		bodyLabel._Width = 512;
		bodyLabel._Text = message;
		bodyLabel._CenterHeight = heightCenter;
		bodyLabel.setPosition(new PointF(renderer.mWidth / 2 - 256, renderer.mHeight / 2 + 8 + heightOffset));
		scene.addNode(bodyLabel, 5);

		return scene;
	}
}
