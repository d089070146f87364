/*
 * Plain data holder for a system and planet location, credits, ship template id, and
 * string-encoded equipment, escorts, mission and mercenaries.
 */
package com.calbefen.spacerpg2.models;

public class CurrentState 
{
	public int PKID;
	public int SolarSystemId;
	public int PlanetId;
	public int Credits;
	public int ShipTemplateId;
	
	public String Weapons;
	public String Items;
	
	public String[] Escorts;
	public String SoleMission;
	public String[] Mercenaries;
	
}
