/*
 * Plain data holder for a key plus joystick size and position settings.
 */
package com.calbefen.spacerpg2.models;

public class ApplicationSettings 
{
	public int PKID;
	public int JoystickSize;
	public int JoystickPosition;
}
