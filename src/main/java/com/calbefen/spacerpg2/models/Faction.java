/*
 * Faction record whose hostility is a string with one character per faction id, where 'Y' at index
 * n marks faction n as an enemy. Equality and hashing use only PKID.
 */
package com.calbefen.spacerpg2.models;

public class Faction  
{
	public int PKID;
	public String Name;
	public String FactionHateList;
	public boolean AllowLandingRegardless;
	
	/**
	 * Any character other than 'Y' counts as friendly; a PKID beyond the string's length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public boolean enemyWith(Faction f)
	{
		char[] enemy = FactionHateList.toCharArray();
		
		if(enemy[f.PKID] == 'Y')
			return true;
			
		return false;
	}
	
	/**
	 * The string's length never changes, so f must already be a valid index.
	 */
	public void becomeEnemiesWith(int f)
	{
		char[] enemy = FactionHateList.toCharArray();		
		enemy[f] = 'Y';	
		FactionHateList = String.copyValueOf(enemy);
	}
	
	public void becomeFriendsWith(int f)
	{
		char[] enemy = FactionHateList.toCharArray();		
		enemy[f] = 'N';
		FactionHateList = String.copyValueOf(enemy);			
	}
	
	@Override
	public boolean equals(Object o)
	{
		if(o instanceof Faction)
		{
			if(((Faction)o).PKID == PKID)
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
