/*
 * Plain data holder for the defence fleet and income levels of one solar system.
 */
package com.calbefen.spacerpg2.models;

public class OwnedSystemStats 
{
	public int PKID;
	public int SolarSystemId;
	public int DefenceFleetLevel;
	public int IncomeLevel;
}
