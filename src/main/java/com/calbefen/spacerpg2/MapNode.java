/*
 * Plain data holder linking a SolarSystem to its map graphic and label, its pathways to other
 * systems, and six counters of commodities bought by the player.
 */
package com.calbefen.spacerpg2;

import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.models.SolarSystem;

import java.util.ArrayList;

public class MapNode
{
	public SolarSystem System;
	public RenderNode Node;
	public FontRenderNode Text;
	
	public ArrayList<MapPath> Pathways = new ArrayList<MapPath>();
	
	public int[] numCommoditiesBoughtByPlayer = new int[6];

	class MapPath
	{
		public RenderNode Node;
		public int ParentSolarSystemId;
		public int SolarSystemId;
		public boolean Duplicate = false;
	}
}
