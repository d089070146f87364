/*
 * Record tying a message to a solar system and a type, where the type holds one of the SYSTEM_
 * constants.
 */
package com.calbefen.spacerpg2.models;

public class CommandHistory 
{
	public int SolarSystemId;
	public int Type;
	
	public String Message;
	
	public static final int SYSTEM_LOST = 0;
	public static final int SYSTEM_ATTACKED = 1;
	
	
	/**
	 * Leaves both ids zero and Message null.
	 */
	public CommandHistory()
	{}
	
	public CommandHistory(int solarsystemid, int type, String message)
	{
		SolarSystemId = solarsystemid;
		Type = type;
		Message = message;
	}
}
