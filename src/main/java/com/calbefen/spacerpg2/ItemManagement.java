/*
 * Keeps the player's inventory, which is stored as one string in the game state, by decoding it
 * into a list of inventory items, reading or changing that list, and encoding it back. Sale values
 * and total mass of upgrades or ammo are summed from the decoded list, and free cargo space
 * subtracts the mass of every item from the ship's capacity. Each method that changes items writes
 * the string back afterwards. Adding or removing a commodity also moves a per-system counter of
 * player purchases; once it passes twenty either way it is reset and a price change event with a
 * news line is queued.
 */
package com.calbefen.spacerpg2;

import com.calbefen.game.Utilities;
import com.calbefen.spacerp2.events.PriceFluctuationEvent;
import com.calbefen.spacerpg2.ItemPropertyStore.InventoryItem;
import com.calbefen.spacerpg2.ItemPropertyStore.ItemProperties;
import com.calbefen.spacerpg2.ItemPropertyStore.ItemType;

import java.util.ArrayList;
import java.util.List;

public class ItemManagement
{

	/**
	 * Each upgrade stack adds 60% of price times count, truncated per stack, e.g. price 250 and
	 * count 3 give 450.
	 */
	public static int getUpgradesValue( GalacticGameState _ParentState )
	{
		int value = 0;
		
		List<InventoryItem> _PlayerItems = Utilities.getItemsFromString( _ParentState.CurrentState.Items );
		
		for( int i = 0; i < _PlayerItems.size(); ++i )
		{
			if( _PlayerItems.get(i).Item.Type == ItemType.Upgrade )
			{
				int count = _PlayerItems.get(i).Count;
				// Truncating per stack drops fractions separately, so price 7 and count 1 add 4,
				// not 4.2.
				value += (int)( _PlayerItems.get(i).Item.Price * count * 0.6f );
			}
		}
		
		
		return value;
	}
	
	
	
	
	
	
	/**
	 * Sums mass times count over upgrade stacks only, the same measure that
	 * getAvailablePlayerSpace subtracts from the ship's space.
	 */
	public static int getUpgradesSpace( GalacticGameState _ParentState )
	{
		int value = 0;
		
		List<InventoryItem> _PlayerItems = Utilities.getItemsFromString( _ParentState.CurrentState.Items );
		
		for( int i = 0; i < _PlayerItems.size(); ++i )
		{
			if( _PlayerItems.get(i).Item.Type == ItemType.Upgrade )
			{
				int count = _PlayerItems.get(i).Count;				
				value += _PlayerItems.get(i).Item.Mass * count;
			}
		}
		
		
		return value;		
	}	
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Rebuilds the list from every non-upgrade stack, keeping their relative order, and stores it
	 * as the new inventory string.
	 */
	public static void clearUpgrades( GalacticGameState _ParentState )
	{
		List<InventoryItem> _PlayerItems = Utilities.getItemsFromString( _ParentState.CurrentState.Items );
		
		List<InventoryItem> KeepItems = new ArrayList<InventoryItem>();
		
		for( int i = 0; i < _PlayerItems.size(); ++i )
		{
			if( _PlayerItems.get(i).Item.Type != ItemType.Upgrade )
			{
				KeepItems.add( _PlayerItems.get(i) );
			}
		}
		
		_ParentState.CurrentState.Items = Utilities.putItemsIntoString( KeepItems );		
	}	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	

	/**
	 * Same filtering as clearUpgrades, but drops ammo stacks instead.
	 */
	public static void clearAmmo( GalacticGameState _ParentState )
	{
		List<InventoryItem> _PlayerItems = Utilities.getItemsFromString( _ParentState.CurrentState.Items );
		
		List<InventoryItem> KeepItems = new ArrayList<InventoryItem>();
		
		for( int i = 0; i < _PlayerItems.size(); ++i )
		{
			if( _PlayerItems.get(i).Item.Type != ItemType.Ammo )
			{
				KeepItems.add( _PlayerItems.get(i) );
			}
		}
		
		_ParentState.CurrentState.Items = Utilities.putItemsIntoString( KeepItems );		
	}
	
	
	
	
	
	/**
	 * Uses the same 60% sale valuation as getUpgradesValue, applied to ammo stacks.
	 */
	public static int getAmmoValue( GalacticGameState _ParentState )
	{
		int value = 0;
		
		List<InventoryItem> _PlayerItems = Utilities.getItemsFromString( _ParentState.CurrentState.Items );
		
		for( int i = 0; i < _PlayerItems.size(); ++i )
		{
			if( _PlayerItems.get(i).Item.Type == ItemType.Ammo )
			{
				int count = _PlayerItems.get(i).Count;
				value += (int)( _PlayerItems.get(i).Item.Price * count * 0.6f );
			}
		}
		
		
		return value;
	}
	
	
	
	
	/**
	 * Decodes the stored string and hands the list to the overload below, which mutates it and
	 * writes it back.
	 */
	public static void addItemToPlayer( ItemProperties newItem, GalacticGameState _ParentState )
	{
		List<InventoryItem> _PlayerItems = Utilities.getItemsFromString( _ParentState.CurrentState.Items );	
		
		addItemToPlayer( newItem, _PlayerItems, _ParentState );			
	}	
	
	
	
	/**
	 * Stacks are matched by TemplateID, so a held item gains one unit and an unheld one becomes a
	 * new stack of 1. No cargo space check is made here, and the passed list itself is changed.
	 */
	public static void addItemToPlayer( ItemProperties newItem, List<InventoryItem> _PlayerItems, GalacticGameState _ParentState )
	{
		boolean doneUpHere = false;
		
		// If the item exists already, just increase its quantity
		for( int i = 0; i < _PlayerItems.size(); ++i )
		{
			if( _PlayerItems.get(i).Item.TemplateID == newItem.TemplateID )
			{
				_PlayerItems.get(i).Count++;
				doneUpHere = true;
				break;
			}
		}
		if( doneUpHere == false )
		{
			InventoryItem item = new InventoryItem();
			item.Item = newItem;
			item.Count = 1;			
			_PlayerItems.add( item );		
		}
	
		
		
		
		// The inventory is saved before the commodity logic, so the item is stored even when
		// MapInformation is null.
		_ParentState.CurrentState.Items = Utilities.putItemsIntoString( _PlayerItems );
		
			
		
		/********************************************** Handle Commodity Trading Mechanics *****************************************************/
		
		
		if( newItem.Type == ItemType.Commodity )
		{
			// Commodity template IDs start at 50
			int CommodityId = ( newItem.TemplateID - 50 );
			
			if( _ParentState.MapInformation != null )
			{
				// Solar system ids are used 1-based here, hence the -1; the counter is kept per
				// system and per commodity index, e.g. TemplateID 52 uses index 2.
				_ParentState.MapInformation[ _ParentState.CurrentState.SolarSystemId - 1 ].numCommoditiesBoughtByPlayer[CommodityId]++;
					
				// Effect of commodity trading mechanic : If the player buys above a limit, the price rises for the next 5 landings
				if( _ParentState.MapInformation[ _ParentState.CurrentState.SolarSystemId - 1 ].numCommoditiesBoughtByPlayer[CommodityId] > 20 )
				{
					// Starting from 0, the 21st net purchase trips the check; resetting means
					// another 21 are needed for the next event.
					_ParentState.MapInformation[ _ParentState.CurrentState.SolarSystemId - 1 ].numCommoditiesBoughtByPlayer[CommodityId] = 0;
					
					PriceFluctuationEvent e = new PriceFluctuationEvent();
					e.LandingsRemaining = 5;
					e.CommodityIndex = CommodityId;
					e.HiddenFromMenu = false;
					e.PriceDifference = 0.2f;
					e.PlayerRelated = true;
					e.SolarSystemId = _ParentState.CurrentState.SolarSystemId;	
					// Labels are listed in commodity index order 0 to 5, so CommodityId picks the
					// matching name.
					String[] commodityNames = new String[] {
					PromptManager.getPrompt( "commodityLabelFood" ),
					PromptManager.getPrompt( "commodityLabelMetal" ),
					PromptManager.getPrompt( "commodityLabelEquipment" ),
					PromptManager.getPrompt( "commodityLabelMedical" ),
					PromptManager.getPrompt( "commodityLabelLuxury" ),
					PromptManager.getPrompt( "commodityLabelExotic" )
					};					
					e.NewsItemDescription = "The activity of an anonymous trader has increased the price of " + commodityNames[ CommodityId ] + " in the " + _ParentState.MapInformation[ _ParentState.CurrentState.SolarSystemId - 1 ].System.Name + " system";
					
					_ParentState.addEvent( e );
								
				}
			}
			
		}		
		
	}
	
	
	
	
	public static void removeItemFromPlayer( ItemProperties itemToRemove, GalacticGameState _ParentState )
	{
		List<InventoryItem> _PlayerItems = Utilities.getItemsFromString( _ParentState.CurrentState.Items );		
		
		removeItemFromPlayer( itemToRemove, _PlayerItems, _ParentState );			
	}
	
	
	
	
	
	/**
	 * Takes one unit off the first stack with a matching TemplateID and drops the stack at zero.
	 * If the item is not held, the list is unchanged but still re-encoded, and the commodity
	 * counter below is still decremented.
	 */
	public static void removeItemFromPlayer( ItemProperties itemToRemove, List<InventoryItem> _PlayerItems, GalacticGameState _ParentState )
	{
				
		for( int i = 0; i < _PlayerItems.size(); ++i )
		{
			if( _PlayerItems.get(i).Item.TemplateID == itemToRemove.TemplateID )
			{
				_PlayerItems.get(i).Count--;
				
				if( _PlayerItems.get(i).Count == 0 )
				{
					// Removing at i is fine because the loop breaks right after.
					_PlayerItems.remove(i);
				}
				break;
			}
		}
		
		_ParentState.CurrentState.Items = Utilities.putItemsIntoString( _PlayerItems );
		
		
		/********************************************** Handle Commodity Trading Mechanics *****************************************************/
		
		
		if( itemToRemove.Type == ItemType.Commodity )
		{
			// Commodity template IDs start at 50
			int CommodityId = ( itemToRemove.TemplateID - 50 );
			
			if( _ParentState.MapInformation != null )
			{
				// Net sales drive the counter negative; 21 net sales from 0 bring it to -21 and
				// trigger the price drop event.
				_ParentState.MapInformation[ _ParentState.CurrentState.SolarSystemId - 1 ].numCommoditiesBoughtByPlayer[CommodityId]--;
					
				// Effect of commodity trading mechanic : If the player sells above a limit, the price drops for the next 5 landings
				if( _ParentState.MapInformation[ _ParentState.CurrentState.SolarSystemId - 1 ].numCommoditiesBoughtByPlayer[CommodityId] < -20 )
				{
					_ParentState.MapInformation[ _ParentState.CurrentState.SolarSystemId - 1 ].numCommoditiesBoughtByPlayer[CommodityId] = 0;
					
					PriceFluctuationEvent e = new PriceFluctuationEvent();
					e.LandingsRemaining = 5;
					e.CommodityIndex = CommodityId;
					e.HiddenFromMenu = false;
					e.PriceDifference = -0.2f;
					e.PlayerRelated = true;
					e.SolarSystemId = _ParentState.CurrentState.SolarSystemId;	
					String[] commodityNames = new String[] {
					PromptManager.getPrompt( "commodityLabelFood" ),
					PromptManager.getPrompt( "commodityLabelMetal" ),
					PromptManager.getPrompt( "commodityLabelEquipment" ),
					PromptManager.getPrompt( "commodityLabelMedical" ),
					PromptManager.getPrompt( "commodityLabelLuxury" ),
					PromptManager.getPrompt( "commodityLabelExotic" )
					};					
					e.NewsItemDescription = "Significant activity of an anonymous trader has decreased the price of " + commodityNames[ CommodityId ] + " in the " + _ParentState.MapInformation[ _ParentState.CurrentState.SolarSystemId - 1 ].System.Name + " system";
					
					_ParentState.addEvent( e );
					
				}			
			}
		}	
		
	}
	
	
	
	
	/**
	 * Decodes the stored string and delegates to the list overload.
	 */
	public static int getAvailablePlayerSpace( GalacticGameState _ParentState )
	{
		List<InventoryItem> _PlayerItems = Utilities.getItemsFromString( _ParentState.CurrentState.Items );
		
		return getAvailablePlayerSpace( _PlayerItems, _ParentState );
	}
	
	
	
	
	
	/**
	 * Free space is ship Space minus count times mass over all stacks, upgrades included, e.g.
	 * Space 100 with 3×10 and 2×15 gives 40. It goes negative when the hold is overloaded.
	 */
	public static int getAvailablePlayerSpace( List<InventoryItem> _PlayerItems, GalacticGameState _ParentState )
	{
		int space = 0;
	
		for( int i = 0; i < _PlayerItems.size(); ++i )
		{
			int mass = _PlayerItems.get(i).Item.Mass;				
			space += _PlayerItems.get(i).Count * mass;
		}
		
		return (int)( _ParentState._PlayerShip.Properties.Space - space );
	}	

	
	
	/**
	 * Returns the count of the first stack whose TemplateID matches, or 0 when none does.
	 */
	public static int getNumberOfItemsOwned( ItemProperties item, GalacticGameState _ParentState )
	{
		List<InventoryItem> _PlayerItems = Utilities.getItemsFromString( _ParentState.CurrentState.Items );
	
		for( int index = 0; index < _PlayerItems.size(); ++index )
		{
			if( _PlayerItems.get(index).Item.TemplateID == item.TemplateID )
			{
				 return _PlayerItems.get(index).Count;
			}
		}
		
		return 0;			
	}

	
	
	
	/**
	 * Overwrites the count of a matching stack and removes it when the new count is 0. An unheld
	 * item gets a new stack only when number is above 0. Unlike add and remove, this leaves the
	 * commodity counters untouched.
	 */
	public static void setNumberOfItemsOwned( int number, ItemProperties item, GalacticGameState _ParentState )
	{
		List<InventoryItem> _PlayerItems = Utilities.getItemsFromString( _ParentState.CurrentState.Items );		
		
		boolean found = false;
		
		for( int i = 0; i < _PlayerItems.size(); ++i )
		{
			if( _PlayerItems.get(i).Item.TemplateID == item.TemplateID )
			{
				found = true;
				_PlayerItems.get(i).Count = number;
				
				// Only exactly 0 removes the stack; a negative number is stored as given.
				if( _PlayerItems.get(i).Count == 0 )
				{
					_PlayerItems.remove(i);
				}
				break;
			}
		}
		
		if( found == false && number > 0 )
		{
			InventoryItem nitem = new InventoryItem();
			nitem.Item = item;
			nitem.Count = number;
			_PlayerItems.add( nitem );
		}
		
		_ParentState.CurrentState.Items = Utilities.putItemsIntoString( _PlayerItems );					
	}		
	
}
