/*
 * Plain data holder linking a story id to its data string and active flag.
 */
package com.calbefen.spacerpg2.models;

public class StoryMission 
{
	public int PKID;
	public int StoryId;
	public String Data;
	public boolean Active;
	
}
