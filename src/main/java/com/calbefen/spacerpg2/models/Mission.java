/*
 * Plain data holder for a mission listing: title, description, type, story link, data and cargo
 * strings, and its solar system.
 */
package com.calbefen.spacerpg2.models;

public class Mission 
{
	public int PKID;	
	public String Title;
	public String Description;
	public int Type;
	public int StoryId;
	
	public String Data;
	public String CargoManifest;
	public boolean HiddenFromMenu;
	public int SolarSystemId;
}
