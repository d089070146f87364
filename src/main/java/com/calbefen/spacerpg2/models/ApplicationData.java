/*
 * Plain data holder for an integer key, a PaidCache value and a BrandNew flag.
 */
package com.calbefen.spacerpg2.models;

public class ApplicationData 
{
	public int PKID;
	public int PaidCache;
	public boolean BrandNew;
}
