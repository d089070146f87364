/*
 * Holds a game event that is stored as an Event database model and copied field by field in both
 * directions. setupFromDatabaseModel copies the model's columns and then calls loadFromDataString
 * so that subclasses can parse Data. getModel creates a model on first use, copies the fields back
 * and calls serializeToDataString before copying Data. The onEventStart, onEventEnd and
 * onEnterSystem hooks are empty here.
 */
package com.calbefen.spacerp2.events;

import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.models.Event;

public abstract class EventBase {
	public int Type;
	public int SolarSystemId;
	public String NewsItemDescription;
	public boolean HiddenFromMenu;
	public int LandingsRemaining;
	public boolean PlayerRelated = false;
	
	public String Data;
	public Event EventModel;
	
	public EventBase() {
	}
	
	public void setupFromDatabaseModel(Event item) {
		EventModel = item;
		SolarSystemId = EventModel.SolarSystemId;
		NewsItemDescription = EventModel.NewsItemDescription;
		Type = EventModel.Type;
		Data = EventModel.Data;
		HiddenFromMenu = EventModel.HiddenFromMenu;
		LandingsRemaining = EventModel.LandingsRemaining;
		PlayerRelated = EventModel.PlayerRelated;
		// Runs last so that Data is already set when the subclass parses it.
		loadFromDataString();
	}
	
	public Event getModel() {
		if (EventModel == null) {
			EventModel = new Event();
			// PKID -1 marks a model that was created here rather than loaded.
			EventModel.PKID = -1;
		}
		
		EventModel.SolarSystemId = SolarSystemId;
		EventModel.NewsItemDescription = NewsItemDescription;
		EventModel.Type = Type;
		EventModel.HiddenFromMenu = HiddenFromMenu;
		EventModel.LandingsRemaining = LandingsRemaining;
		EventModel.PlayerRelated = PlayerRelated;
		// Must come before Data is copied, or the model would keep the previous string.
		serializeToDataString();
		EventModel.Data = Data;
		
		return EventModel;
	}
	
	public void onEventStart(GalacticGameState gamestate) {
		
	}
	
	public void onEventEnd(GalacticGameState gamestate) {
		
	}
	
	public void onEnterSystem(GalacticGameState gamestate) {
		
	}
	
	protected void serializeToDataString() {
		//here the event should store all information that is specific for the event in Data
	}
	
	protected void loadFromDataString() {
		//here the event should restore all information that is specific for the event from Data
	}
	
	
}
