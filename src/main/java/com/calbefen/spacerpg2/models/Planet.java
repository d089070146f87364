/*
 * Planet record whose position, commodity prices and shop inventory convert to and from strings:
 * coordinates as "x,y", prices joined by ';', and items through Utilities.
 */
package com.calbefen.spacerpg2.models;

import android.graphics.PointF;

import com.calbefen.game.Utilities;
import com.calbefen.spacerpg2.ItemPropertyStore;

import java.util.List;

public class Planet 
{
	public int PKID;
	public PointF Position;
		
	public int Image;
	public String Name;
	
	public int Scale = 0;
	public boolean Blend;
	
	public String Shipyard = "";
	public String Commerce = "";
	
	public String Description;
	
	public String CommerceReplenish = "";
	
	public float[] CommodityPrices; 
	
	public boolean Landable = true;
	
	/**
	 * Expects "x,y"; for example "12.5,-3" gives (12.5, -3), and any parts after the second are
	 * ignored.
	 */
	public void setPosition(String coords)
	{
		String[] both = coords.split(",");
		Position = new PointF(Float.parseFloat(both[0]), Float.parseFloat(both[1]));
	}
	
	public String getMapCoords()
	{
		return String.valueOf(Position.x) + ("," +  Position.y);
	}
	
	/**
	 * Needs at least one price; {1.0, 2.5} gives "1.0;2.5".
	 */
	public String getCommodityPrices()
	{
		String result = "" + CommodityPrices[0];
		for(int i = 1; i < CommodityPrices.length; i++)
			result += (";" + CommodityPrices[i]);
		return result;
	}
	
	public List<ItemPropertyStore.InventoryItem> getItems()
	{
		return Utilities.getItemsFromString(Commerce);
	}
	
	public void setItems(List<ItemPropertyStore.InventoryItem> items)
	{
		Commerce = Utilities.putItemsIntoString(items);
	}
}
