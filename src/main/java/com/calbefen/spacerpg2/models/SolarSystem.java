/*
 * Solar system record holding its map position, faction, planets and spawn settings. Equality and
 * hashing use only PKID.
 */
package com.calbefen.spacerpg2.models;

import android.graphics.PointF;

public class SolarSystem
{
	public int PKID;
	public String Name;
	
	public PointF MapPosition;
	public Faction Faction;
	
	public int NumAsteroids;
	public int AverageNumberOfShips;
	

	public Planet[] Planets;
	public boolean Discovered;
	public int BackgroundImage;
	
	public int[] FactionChanceInSystem;
	private String coords;
	
	/**
	 * Keeps the raw string so getMapCoords returns exactly what was passed in, unlike Planet,
	 * which rebuilds it from floats.
	 */
	public void setPosition(String coords)
	{
		this.coords = coords;
		String[] both = coords.split(",");
		MapPosition = new PointF(Float.parseFloat(both[0]), Float.parseFloat(both[1]));
	}
	
	public String getMapCoords()
	{
		return coords;
	}
	
	@Override
	public boolean equals(Object o)
	{
		
		if(o instanceof SolarSystem)
		{
			if(((SolarSystem)o).PKID == PKID)
				return true;
			return false;
		}
		return false;
	}
	
	@Override
	public int hashCode()
	{
		return PKID;
	}
}
