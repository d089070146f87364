package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

/**
 * Story step 12. Landing on planet 24 plays three messages. It then adds the transport mission to
 * Telessa and hands over to step 13.
 */
public class StoryMission12 extends StoryMissionBase
{
	final static int StoryId = 12;
	
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = { "You explain the outcome of your audience with the Morak to Admiral Kuefer, who isn't pleased.\n" +
			"\"Bah, I often wish we had a single reasonable King like the Telk instead of three. Don't let anybody important hear you say that though, " +
			"especially the Telk. He frowns heavily upon such talk. The Three Kings alliance has done the Sovereign States well.\"",
			
			"\"The Telk would be the first to 'expound the virtues' of the system, you want to stay clear if he ever starts up. LONG lecture. Unfortunately for us though " +
			"it means the Morak may well be justifiably upset. We will almost certainly need to give more support to the Mora Navy...\"",
			
			"\"The Morak told you to deliver your message to the Telk directly, so.... what are you waiting for. You do indeed need to head to Telessa. "+
			"I will send a priority message at once to let them know you are coming.\"",
			
	};
	
	/**
	 * Portrait index for each message. This array must be as long as DialogMessages, because both
	 * are indexed by ModalDialogNumber.
	 */
	int[] DialogPortraits = { 2, 2, 2 };
	
	static {
		// Registration is deferred. The instance enters StoryMissionMap only when this Runnable is
		// run.
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionBase.StoryMissionMap.put(StoryId, new StoryMission12());
			};
		});
	}
	
	public StoryMission12() {
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		// Only planet 24 starts the dialogue. Any other landing returns false and leaves this step
		// waiting.
		if (_State.CurrentState.PlanetId == 24) {		
			// At Cadas, show mission completed dialogue.
			StoryMissionBase.SetChanged(this);
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);  // 'this' allows the modal to get callback events to this story mission class.
			ModalDialogNumber++;
			return true;
		}
		return false;
	}

	@Override
	public void serializeToDataString() {
		// Nothing is saved, so ModalDialogNumber is not part of the saved data.
		Data = "";
	}
	
	@Override
	public void loadFromDataString() {
		Data.split(";");
		// No data.
	}
	
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		// With 3 messages, the callbacks at counter 1 and 2 show messages 1 and 2. The callback at
		// counter 3 completes the step.
		if (ModalDialogNumber <= 2) {
			// Continue with modal dialogues.
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);  // 'this' allows the modal to get callback events to this story mission class.
			ModalDialogNumber++;
			return true;
		} else {
			// Mission Complete.
			StoryMissionBase.Activate(StoryMissionBase.StoryMissionMap.get(StoryMission13.StoryId), _State);
			
	    	// Step 13 is activated just above, before this mission exists, so its planet 26
	    	// landing check is in place when the player arrives.
	    	DirectTransportMission m = new DirectPeopleTransportMission(_State);  // Do NOT reward straight away. need to talk to Telk first, then get credits.
			m.StoryId = StoryMission12.StoryId;
			m.ItemId = -1;
			// This matches the 50,000 credits that the last message of StoryMission13 says were
			// wired.
			m.CreditReward = 50000;
			m.NumberOfItems = 0;
			m.TargetSystemId = 43;
			m.TargetPlanetId = 26;  // Telessa (Meeting led by Telk)
			m.SuccessMessage = "";
			m.FailMessage = "";
			m.Title = "Report to the Telk";
			m.Description = "Deliver the Morak's message personally to the Telk, as asked.";
			m.CargoManifest = "";
			_State.addMission(m);
			
			// Next, report to the Telk.
	        planetState.StoryMissionCallback = null;  // Clear it, done with this.
	        StoryMissionBase.Deactivate(this);   // Deregister for events
			
			return false;  // Have closed the modal so return false.
		}
	}
	
	public void MissionCallback(MissionBase mission)
	{
		// Only removes the finished mission. The next step was already activated when the dialogue
		// ended.
		_State.removeMission(mission);
	}

}
