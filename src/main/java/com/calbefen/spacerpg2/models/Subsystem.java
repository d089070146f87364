/*
 * Ship subsystem record with a type, health and quality, plus shared display text. The label and
 * description tables list six subsystems in matching order, and getHealthTexture picks a
 * background colour from the health value.
 */
package com.calbefen.spacerpg2.models;

import com.calbefen.game.TextureStore;

public class Subsystem 
{
	/**
	 * LABELS and DESCRIPTIONS are parallel: entry i of each describes the same subsystem, so both
	 * must grow together.
	 */
	public static final String[] LABELS =
	{
		"Shields",
		"Hull",
		"Engines",
		"Thrusters",
		"Weapons",
		"Heavy Weapons",
	};
	
	public static final String[] DESCRIPTIONS =
	{
		"The Shield subsystem is your first line of defence. A superior system will increase your shield power beyond the normal rating for your ship. A damaged " +
				"or mediocre system will have the opposite effect.",
		"The Hull subsystem is the backbone of your ship. Superior systems will give you a sturdier ship than normal, while damaged or mediocre hull systems " +
				"mean your shields had better be working...",
		"You skip over the introductory text - you already know what engines are. Skim reading the rest confirms your suspicions - superior is faster, mediocre or " +
				"damaged means slower.",
		"The Thruster subsystem lets you maneuver. Superior systems let you turn a bit faster than is usual for your ship. Damaged or mediocre systems are going to " +
				"make landing MUCH harder...",
		"This subsystem hooks up all your normal weapons. A superior weapon system is going to let you shoot slightly faster. Damaged or mediocre systems " +
				"are going to be a lot less effective.",
		"This subsystem governs your heavy weapons. A superior heavy weapon system will increase your fire rate slightly, while damaged or mediocre systems have " +
				"the opposite effect.",
	};
	
	public int PKID;
	public int Type;
	public int Health;
	public int Quality;
	
	/**
	 * Thresholds are cut to int before comparing: with maxHealth 100, health up to 29 is red, 30
	 * to 59 orange, and 60 and up green; with maxHealth 0, any health of zero or more is green.
	 */
	public int getHealthTexture(int maxHealth)
	{
		int texture = TextureStore.subsystemBackgroundGreen;
	
		if(Health < (int) (maxHealth * 0.3f))
			texture = TextureStore.subsystemBackgroundRed;
		else
			if(Health < (int) (maxHealth * 0.6f))
				texture = TextureStore.subsystemBackgroundOrange;
		
		return texture;
	}
}
