/*
 * Plain data holder for an event tied to a solar system, with type, data string and news text.
 */
package com.calbefen.spacerpg2.models;

public class Event 
{
	public int PKID;
	public int Type;
	public int SolarSystemId;
	public String Data;
	public boolean HiddenFromMenu;
	public boolean PlayerRelated;
	public int LandingsRemaining;
	public String NewsItemDescription;
}
