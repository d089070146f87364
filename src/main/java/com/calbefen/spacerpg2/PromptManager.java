/*
 * Keeps one process-wide table of display text keyed by lookup names, filled by loadEnglish and
 * read by getPrompt. All callers share the static map, so a load affects every later lookup
 * anywhere in the program. Until loadEnglish has run, every lookup finds nothing and getPrompt
 * hands back the key string itself. Calling loadEnglish again empties the table before refilling
 * it, so only the keys put in that call remain.
 */
package com.calbefen.spacerpg2;

import java.util.HashMap;

public class PromptManager 
{
	/**
	 * Keys are case-sensitive, so "CommodityFood" and "commodityLabelFood" are separate entries.
	 * Every value put here is a non-null literal, so a null from get always means the key is
	 * absent. HashMap allows a null key, so getPrompt(null) finds no entry and returns null.
	 */
	private static HashMap<String, String> _Prompts = new HashMap<String, String>();
	
	/**
	 * Looks the key up once and falls back to the key itself, so a caller never receives null for
	 * a non-null key. For example, getPrompt("cost") returns "Cost: ", while
	 * getPrompt("unknownKey") returns "unknownKey". A missing entry therefore shows up on screen
	 * as its raw key rather than failing.
	 */
	public static String getPrompt(final String key)
	{
		String prompt = _Prompts.get(key); 
		if (prompt != null)
		{
			// a prompt exists
			return prompt; 
		} else
		{
			// no prompt, just return the key
			return key;
		}
	}
	
	/**
	 * Replaces the whole table with the English set, so it must run before any screen reads text.
	 */
	public static void loadEnglish()
	{
		// Clearing first drops entries from any earlier load. Without it, a key only present in a
		// previous set would still resolve after this call.
		_Prompts.clear();
		
		// main story
		_Prompts.put("mainStory1", "The invention of FTL travel sparked a technological boom the likes of which had never been seen before. Humanity was united as it looked to the stars, and a new age of exploration was born.\n\nUnfortunately it was short lived, as the democratic Republic quickly became bogged down, with increasingly larger corporations, and increasingly powerful individuals, skilfully manipulating things from the background to their own ends.\n\nStagnation and a declining quality of life for most was the tipping point for two large breakaway movements; The Three King Alliance of the Sovereign States, and the other... lost for the longest time, only to reappear more recently as the enigmatic Inheritors.");
		// Both story texts split paragraphs with "\n\n", and this one ends with several newlines
		// before the sign-off, so whatever draws it has to honour line breaks.
		_Prompts.put("mainStory2", "In the time that has followed, the Republic has struggled on. Piracy has been on the rise, and the prospering Sovereign States within viewing distance has only fuelled greater discontent.\n\nYou enter this scene as the ambitious owner of a second hand 'Crate', the only starship you could afford. A series of border incidents have recently seen the Sovereign States declare war on the Republic, and the Republic has been forced to act, rolling out new warships to counter the threat.\n\nIn these rough times, there are lucrative deals, trade routes, and adventures awaiting out there for anyone who dares. It is a dangerous, yet exciting time to own a starship.\n\n\n\nGood luck....  Captain.");
		
		// general messages
		_Prompts.put("settingsperformancetip","You can often gain extra performance by turning sounds off and scaling more, in addition to the performance option.");
		// Same tip as the entry above minus the advice about scaling, so a lookup chooses one key
		// or the other.
		_Prompts.put("settingsperformancetipphone","You can often gain extra performance by turning sounds off, in addition to the performance option.");
		_Prompts.put("noAvailableShips","The only ships available here are currently restricted");
		_Prompts.put("missionHQNoMissionsAvailable", "No missions are currently available, please try again later...");
		// Labels such as this one end in ": " with a trailing space, so a caller can append a
		// number straight after the looked-up text.
		_Prompts.put("perFTLCost", "Per FTL Cost: ");
		
		// command center menu
		_Prompts.put("commandCenterTitle", "Command Center");
		_Prompts.put("commandMenu_DefenceFleetLabel", "Defence Fleet: ");
		// The fleet and income notes hold identical text but are separate keys, so editing one
		// leaves the other unchanged.
		_Prompts.put("commandMenu_DefenceFleetNote", "Cost to upgrade: ");
		_Prompts.put("commandMenu_DefenceFleetHelp", "Larger fleets will help prevent conquered systems being recaptured. This value may diminish over time as the system gets attacked.");
		_Prompts.put("commandMenu_IncomeLabel", "Income: ");
		_Prompts.put("commandMenu_IncomeNote", "Cost to upgrade: ");
		_Prompts.put("commandMenu_IncomeHelp", "Conquered systems generate income. Investing in this system will cause this system to generate more income for you over time.");
		
		// planet/space station menu
		_Prompts.put("planetMenuShipyardTitle","Shipyard");
		_Prompts.put("planetMenuMaintenanceTitle","Maintenance");
		_Prompts.put("planetMenuMissionHQTitle","Mission HQ");
		_Prompts.put("planetMenuRefitTitle","Refit Ship");
		_Prompts.put("planetMenuCommerceTitle","Commerce");
		_Prompts.put("planetMenuTradeCenterTitle","Trade Center");
		_Prompts.put("planetMenuHireMercenariesTitle","Hire Mercenaries");
		
		// hire mercenaries
		_Prompts.put("remaining","remaining");
		_Prompts.put("toomanymercenaries","You have reached the max number of mercenaries allowed");
		_Prompts.put("mercenariescostnote","Mercenaries cost you money every FTL jump, are you sure you want to hire this one?");
		
		// generic space menu
		_Prompts.put("commodityLabelFood","Food");
		_Prompts.put("commodityLabelMetal","Metal");
		_Prompts.put("commodityLabelEquipment","Equipment");
		_Prompts.put("commodityLabelMedical","Medical");
		_Prompts.put("commodityLabelLuxury","Luxury");
		_Prompts.put("commodityLabelExotic","Exotic");
		_Prompts.put("subsystemShields","Shields");
		_Prompts.put("subsystemHull","Hull");
		_Prompts.put("subsystemEngine","Engine");
		_Prompts.put("subsystemThrusters","Thrusters");
		_Prompts.put("subsystemWeapons","Weapons");
		_Prompts.put("subsystemTorpedoes","Torpedoes");
		// The description entries repeat the label text word for word; they are still distinct
		// keys that can diverge.
		_Prompts.put("commodityDescriptionFood","Food");
		_Prompts.put("commodityDescriptionMetal","Metal");
		_Prompts.put("commodityDescriptionEquipment","Equipment");
		_Prompts.put("commodityDescriptionMedical","Medical");
		_Prompts.put("commodityDescriptionLuxury","Luxury");
		_Prompts.put("commodityDescriptionExotic","Exotic");
		
		// hyperspace menu
		_Prompts.put("hyperspaceMenuSystemsDiscovered", "systems discovered");
		_Prompts.put("hyperspaceMenuHeaderLabel", "Target:");
		_Prompts.put("hyperspaceMenuTradesLabel", "Trades:");
		_Prompts.put("hyperspaceMenuMissionsLabel", "Missions:");
		
		// subsystem qualities
		_Prompts.put("subsystemQualityShields_Mediocre", "Magnetic");
		_Prompts.put("subsystemQualityShields_Standard", "Standard Inverter");
		_Prompts.put("subsystemQualityShields_Superior", "Multiphasic");
		_Prompts.put("subsystemQualityHull_Mediocre", "Duct-tape");
		_Prompts.put("subsystemQualityHull_Standard", "Composite Alloy");
		_Prompts.put("subsystemQualityHull_Superior", "Reinforced Laminate");
		_Prompts.put("subsystemQualityEngines_Mediocre", "Pre-Loved");
		_Prompts.put("subsystemQualityEngines_Standard", "Standard Fusion");
		_Prompts.put("subsystemQualityEngines_Superior", "Inheritor");
		_Prompts.put("subsystemQualityThrusters_Mediocre", "Blow-Torch");
		_Prompts.put("subsystemQualityThrusters_Standard", "Ion Thruster");
		_Prompts.put("subsystemQualityThrusters_Superior", "Magnetoplasma");
		_Prompts.put("subsystemQualityWeapons_Mediocre", "Rusty");
		_Prompts.put("subsystemQualityWeapons_Standard", "Standard");
		_Prompts.put("subsystemQualityWeapons_Superior", "Streamtech (tm)");
		_Prompts.put("subsystemQualityTorpedoes_Mediocre", "Loaded Manually");
		_Prompts.put("subsystemQualityTorpedoes_Standard", "Pneumatic");
		_Prompts.put("subsystemQualityTorpedoes_Superior", "Lev-Loader (tm)");
		
		// planet menu
		_Prompts.put("max","Max?");
		_Prompts.put("planetMenuLandedOnNotification","You have landed on ");
		_Prompts.put("planetMenuRefitSlotTitle","Weapon Slots");
		_Prompts.put("space","Space");
		_Prompts.put("mass","Mass");
		_Prompts.put("tons","tons");
		_Prompts.put("classTitle","Class:");
		_Prompts.put("weaponsTitle","Weapons:");
		_Prompts.put("spaceTitle","Space:");
		_Prompts.put("massTitle","Mass:");
		_Prompts.put("shieldsTitle","Shields:");
		_Prompts.put("hullTitle","Hull:");
		_Prompts.put("turnTitle","Turn Rate:");
		_Prompts.put("accelTitle","Accel:");
		_Prompts.put("velTitle","Max Vel:");
		_Prompts.put("shipyardHelp","Select a starship");
		_Prompts.put("tradeCenterHelp","Select a commodity");
		_Prompts.put("commerceHelp","Select an item");
		_Prompts.put("maintenanceHelp","Select a subsystem");
		_Prompts.put("hireMercenariesHelp","Select a Mercenary");
		
		// cost stuff
		_Prompts.put("cost","Cost: ");
		_Prompts.put("netcost","Net Cost: ");
		_Prompts.put("tradeinvalue","Current Trade-In Value: ");
		_Prompts.put("totalCreditsAvailable","Credits available: ");
		_Prompts.put("totalSpaceAvailable","Space available: ");
		_Prompts.put("CreditsLabel","Credits: ");
		_Prompts.put("areYouSure","Are you sure?");
		
		// commerce menu stuff
		_Prompts.put("commerceTitleInStock","(- in stock)");
		_Prompts.put("areYouSureWeaponsNote","Your current weapons will be sold with your ship.");
		_Prompts.put("noSpace","Not enough space!");
		_Prompts.put("noSpaceWeaponsNote","There isn't enough cargo space left to store your currently equiped weapon.");
		
		// shipyard menu stuff
		_Prompts.put("shipyardSpaceWarning","Your current stuff won't fit on this ship!");
		
		// weapon slots
		_Prompts.put("smallWeaponSlot","Small");
		_Prompts.put("mediumWeaponSlot","Medium");
		_Prompts.put("largeWeaponSlot","Large");
		_Prompts.put("universalWeaponSlot","Universal");
		// The large and small missile slots both display as "Torpedo", so the slot size cannot be
		// told apart from this text alone.
		_Prompts.put("largeMissileWeaponSlot","Torpedo");
		_Prompts.put("smallMissileWeaponSlot","Torpedo");
		_Prompts.put("planetMenuRefitSlotHelperText","Select a slot");
		
		// generic ship menu stuff
		_Prompts.put("holdForDetails","HOLD FOR DETAILS");
		_Prompts.put("inCargo","** In Cargo Hold");
		_Prompts.put("activeItem","** Equiped");
		_Prompts.put("weaponDescRange","Range");
		_Prompts.put("weaponDescTurnRate","Turn Rate");
		_Prompts.put("weaponDescFireRate","Fire Rate");
		_Prompts.put("weaponDescShieldDamage","Shield Dmg");
		_Prompts.put("weaponDescHullDamage","Hull Dmg");
		_Prompts.put("weaponDescSpace","Space Required");
		// These weapon speed words duplicate the generic rate set below under different keys. A
		// change to one group does not carry over to the other.
		_Prompts.put("weaponDescVerySlow","Very Slow");
		_Prompts.put("weaponDescSlow", "Slow");
		_Prompts.put("weaponDescAverage", "Average");
		_Prompts.put("weaponDescFast", "Fast");
		_Prompts.put("weaponDescVeryFast", "Very Fast");
		
		// generic rates
		_Prompts.put("rateVerySlow","Very Slow");
		_Prompts.put("rateSlow","Slow");
		_Prompts.put("rateAverage","Average");
		_Prompts.put("rateFast","Fast");
		_Prompts.put("rateVeryFast","Very Fast");
		// The not-applicable rate shows a single dash instead of a word.
		_Prompts.put("rateNA","-");
		
		// planet commodities
		_Prompts.put("CommodityFood", "Food");
		_Prompts.put("CommodityMetal", "Metal");
		_Prompts.put("CommodityEquipment", "Equipment");
		_Prompts.put("CommodityMedical", "Medical");
		_Prompts.put("CommodityLuxury", "Luxury");
		_Prompts.put("CommodityExotic", "Exotic");
		
	}
}
