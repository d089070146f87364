/*
 * Raises or lowers one commodity's price on every planet of a solar system, reverting the change
 * when the event ends. The commodity index and price difference are saved in Data as
 * "index;difference;". generateNewEvent picks the commodity from the first planet's prices, draws
 * a random signed amount and writes a matching news line.
 */
package com.calbefen.spacerp2.events;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Planet;
import com.calbefen.spacerpg2.models.SolarSystem;

public class PriceFluctuationEvent extends EventBase {
	public int CommodityIndex;
	public float PriceDifference;
	
	public PriceFluctuationEvent() {
		CommodityIndex = 0;
		PriceDifference = 0.0f;
		// Type 1 identifies this event kind in the stored model.
		Type = 1;
	}
	
	@Override
	public void onEventStart(GalacticGameState gamestate) {
		// Start and end apply the same PriceDifference with opposite signs, so prices return to
		// their old values only if the field is unchanged in between; each planet is saved after
		// its update.
		Planet[] planets = Database.Instance.getPlanetsForSolarSystemId(SolarSystemId);
		for (int i = 0; i < planets.length; i++) {
			planets[i].CommodityPrices[CommodityIndex] += PriceDifference;
			Database.Instance.savePlanet(planets[i]);
		}
	}
	
	@Override
	public void onEventEnd(GalacticGameState gamestate) {
		Planet[] planets = Database.Instance.getPlanetsForSolarSystemId(SolarSystemId);
		for (int i = 0; i < planets.length; i++) {
			planets[i].CommodityPrices[CommodityIndex] -= PriceDifference;
			Database.Instance.savePlanet(planets[i]);
		}
	}
	
	@Override
	protected void serializeToDataString() {
		// For CommodityIndex 2 and PriceDifference -0.25 this gives "2;-0.25;".
		Data = "";
		Data += CommodityIndex + ";";
		Data += PriceDifference + ";";
	}
	
	@Override
	protected void loadFromDataString() {
		// split drops the trailing empty piece, so "2;-0.25;" yields ["2", "-0.25"]; a null or
		// malformed Data throws.
		String[] stuff = Data.split(";");
		CommodityIndex = Integer.parseInt(stuff[0]);
		PriceDifference = Float.parseFloat(stuff[1]);
	}
	
	public static PriceFluctuationEvent generateNewEvent(GalacticGameState gamestate, SolarSystem system) {
		// Starting min at 2.0 and max at 0.0 with strict comparisons, zero prices are skipped and
		// ties keep the lower index; for prices [0, 0.8, 1.3, 0.5], minId is 3 and maxId is 2.
		float min = 2.0f;
		float max = 0.0f;
		int minId = 0;
		int maxId = 0;
		
		for (int i = 0; i < system.Planets[0].CommodityPrices.length; i++) {
			if (system.Planets[0].CommodityPrices[i] == 0.0f)
				continue;
			if (system.Planets[0].CommodityPrices[i] < min) {
				min = system.Planets[0].CommodityPrices[i];
				minId = i;
			}
			if (system.Planets[0].CommodityPrices[i] > max) {
				max = system.Planets[0].CommodityPrices[i];
				maxId = i;
			}
		}
		
		// Amount lies in [0.1, 0.4333).
		float amount = GalacticGameState.Random.nextFloat() / 3.0f + 0.1f;
		int index = 0;
		
		// One chance in three widens the spread by pushing an extreme further; otherwise the
		// chosen extreme moves toward the middle.
		if (GalacticGameState.Random.nextInt(3) == 1) { //push the highest price up or the lowest price down
			if (GalacticGameState.Random.nextBoolean()) { //positive
				index = maxId;
			} else { //negative
				index = minId;
				amount = -amount;
			}
		} else { //bring the highest price down or the lowest price up
			if (GalacticGameState.Random.nextBoolean()) { //highest
				index = maxId;
				amount = -amount;
			} else {
				index = minId;
			}
		}
		
		//write news item
		String[] commodityNames = { "Food", "Metal", "Equipment", "Medical Supplies", "Luxury Goods", "Exotic Matter" };
		
		String[] increaseEventBegin = { 
				"A strike in the area has led to ", 
				"Economic sanctions have caused ", 
				"Rumours of increased military activity have caused ", 
				"An inadvertent button press has resulted in ", 
				"A badly timed news announcement has led to ", 
				"A technical blunder has resulted in ", 
				"Logistics problems have created ",
				"Reports are coming in of ", 
				"Demonstrations have caused ", 
				"Out of control teenagers are causing ", 
				"A greater than usual number of tourists have pushed up demand, causing ", 
				"Failure to attract enough traders has resulted in ", 
				"Doomsday horoscopes have led to ", 
				"The loss of the system's lucky mascot has caused ", 
				"Talk in the traders dens is of ", 
				"Bulk buying by the infamous 'Trader Joe' has led to ", 
				"An important business acquisition has resulted in ", 
				"Has science gone too far? Scientists have engineered ", 
				"A foiled terrorist plot has caused ", 
				"A heist has caused ", 
				"Hundreds of missing shipping containers have resulted in ", 
				"A system wide existential crisis has caused ", 
				"Politicians cry foul as poorly thought out law inadvertently causes "
				, "'Trading for dummies' chart topping success has analysts predicting " };

		String[] increaseEventMiddles = {"a higher than usual price of ", "a significant jump in the price of ", "radical increases in the price of ", 
				"never before seen highs in the price of " };
		
		String[] decreaseEventBegin = { 
				"A surplus of goods has led to ", 
				"A lack of tourists is causing ", 
				"New tax laws for local businesses are driving ", 
				"A price war amongst locals has caused ", 
				"A technical blunder has resulted in ", 
				"Reports are coming in of ",
				"A massive social experiment has caused ",
				"A new drug designed to improve productivity is causing ", 
				"A shipping company error has led to ", 
				"A wildly unsuccessful marketing campaign has caused ", 
				"A safety scare has caused ",
				"A non-materialist movement has caused ",
				"Bulk selling by the infamous 'Trader Joe' has led to ",
				"A stimulis package designed to attract more traders has created ", 
				"Advanced 3D-printers haved lowered demand, causing ", 
				"Two teenagers and their dog have somehow caused ", 
				"The local universities economics department is predicting ", 
				"Locals ignoring intergalactic news has resulted in ",
				"Industry advances have led to ",
				"Industrial growth has led to "};
		
		String[] decreaseEventMiddles = { "a lower than usual price of ", "a significant drop in the price of " , "a plummet in the price of "
				, "all time lows in the price of " };
		
		// Magnitude tiers are below 0.2 → 0, [0.2, 0.3) → 1, [0.3, 0.4) → 2 and 0.4 or more → 3;
		// amount -0.35 picks "a plummet in the price of ".
		float tempAmount = Math.abs(amount);
		int cutoff_begin = 0;
		
		if (tempAmount >= 0.2 && tempAmount < 0.3) 
			cutoff_begin = 1;
		if (tempAmount >= 0.3 && tempAmount < 0.4)
			cutoff_begin = 2;
		if (tempAmount >= 0.4)
			cutoff_begin = 3;
				
		String desc = "";
		if (amount < 0) {
			desc = decreaseEventBegin[GalacticGameState.Random.nextInt(decreaseEventBegin.length)] + decreaseEventMiddles[cutoff_begin];
		} else {
			desc = increaseEventBegin[GalacticGameState.Random.nextInt(increaseEventBegin.length)] + increaseEventMiddles[cutoff_begin];
		}
				
		// commodityNames has six entries, so the chosen index must be below 6.
		desc += commodityNames[index] + " in the " + system.Name + " system";
		
		PriceFluctuationEvent newEvent = new PriceFluctuationEvent();
		newEvent.CommodityIndex = index;
		newEvent.PriceDifference = amount;
		newEvent.HiddenFromMenu = false;
		// Lasts 3 to 6 landings inclusive.
		newEvent.LandingsRemaining = GalacticGameState.Random.nextInt(4) + 3;
		newEvent.NewsItemDescription = desc;
		newEvent.SolarSystemId = system.PKID;
		
		return newEvent;
	}
	
}
