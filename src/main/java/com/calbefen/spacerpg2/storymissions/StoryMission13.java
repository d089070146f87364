/*
 * Runs the story step where the player meets the Telk on planet 26. Landing there opens the first
 * of five messages, and each closed modal calls ModalCallback, which shows the next message until
 * all five are seen. After the last one it activates story mission 14 and adds a transport mission
 * back to Cadas I. ModalDialogNumber is the cursor shared by DialogMessages and DialogPortraits,
 * and it must move forward after each popup so the next callback shows the next entry. The static
 * block only queues a factory, and the instance is put in StoryMissionMap once that queued
 * Runnable is run.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.DirectPeopleTransportMission;
import com.calbefen.game.missions.DirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission13 extends StoryMissionBase
{
	final static int StoryId = 13;
	
	/**
	 * Index of the next message to show. OnPlanetLanding moves it from 0 to 1, and each dialog
	 * callback adds one until it reaches 5.
	 */
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = { "A stark contrast to the desert of the Mora capital, Tel Prime is an ice water world and the air " +
			"is crisp and fresh. Rather than a huge hall, you are led to a small room. Part library, part cosy lounge, " +
			"the Telk is waiting for you, and instructs his guards to wait outside.",
			
			"\"You must be our Republic defector\" he says, smiling. \"Please, sit!\".\nYou feel quite at home, and explain" +
			" both the intel on the state of the Republic, and the words of the Morak.\nThe Telk sighs audibly. \"The Morak" +
			" has gotten rather hot-headed of late hasn't he.\"",
			
			"\"It is a complex situation. We are obligated to help them and without a doubt we will, for now at least. " +
			"The alliance isn't just some arbitrary label with no substance. If we do not support the Mora Kingdom now, " +
			"then how can we call ourselves brothers! But... a most unfortunate business, fighting a war, isn't it.\"",
			
			"\"I think now more than ever we will need people like you to balance any fervour in the ranks. We must remain " +
			"rational and try to do what is best for both the Sovereign States, and the Republic. I will draft up orders " +
			"for Admiral Kuefer for you to deliver, and I am hereby promoting you to Lieutenant.\"",
			
			"You are guided out quickly, and are pleased to find 50,000 credits have been wired to your account following your promotion." };
	
	/**
	 * The -1 entries sit at indexes 0 and 4. Those steps are shown through the no-image builder,
	 * so they are never used to index story_portraits. Routing those steps through
	 * constructStoryModalMessage would index the array with -1 and throw.
	 */
	int[] DialogPortraits = { -1, 4, 4, 4, -1 };
	
	static {
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionBase.StoryMissionMap.put(StoryId, new StoryMission13());
			};
		});
	}
	
	public StoryMission13() {
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
		// Only the planet id is checked, so any landing on planet 26 starts the dialog, whatever
		// the current system.
		if (_State.CurrentState.PlanetId == 26) {		
			// At Telessa, show the meeting with the Telk.
			StoryMissionBase.SetChanged(this);
			RenderScene modal = Utilities.constructStoryModalMessageNoImage(DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);  // 'this' allows the modal to get callback events to this story mission class.
			ModalDialogNumber++;
			return true;
		}
		return false;
	}

	@Override
	public void serializeToDataString() {
		Data = "";
	}
	
	@Override
	public void loadFromDataString() {
		Data.split(";");
		// No data.
	}
	
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		// With the counter at 1, 2 or 3, this shows messages 1 to 3 with portrait 4 and leaves the
		// counter at 4.
		if (ModalDialogNumber <= 3) {
			// Continue with modal dialogues.
			RenderScene modal = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]], DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);  // 'this' allows the modal to get callback events to this story mission class.
			ModalDialogNumber++;
			return true;
		} else if (ModalDialogNumber == 4) {
			RenderScene modal = Utilities.constructStoryModalMessageNoImage(DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modal, this);
			ModalDialogNumber++;
			return true;
		} else {
			// Mission Complete.
			StoryMissionBase.Activate(StoryMissionBase.StoryMissionMap.get(StoryMission14.StoryId), _State);
			
			// The next story step is activated before this transport mission is added. The
			// transport carries StoryId 13 and no credits, and MissionCallback here only removes
			// the mission it is given.
			DirectTransportMission m = new DirectPeopleTransportMission(_State);  // Do NOT reward straight away.
			m.StoryId = StoryMission13.StoryId;
			m.ItemId = -1;
			m.CreditReward = 0;
			m.NumberOfItems = 0;
			m.TargetSystemId = 42;
			m.TargetPlanetId = 24;  // Cadas I in the Tel Tunda system
			m.SuccessMessage = "";
			m.FailMessage = "";
			m.Title = "Deliver orders to Admiral Kuefer";
			m.Description = "Head to Cadas I in the Tel Tunda system to deliver the Telk's orders to Admiral Kuefer";
			m.CargoManifest = "";
			_State.addMission(m);
			
			// Deregister for events
			planetState.StoryMissionCallback = null;
			StoryMissionBase.Deactivate(this);
			
			return false;  // Have closed the modal so return false.
		}
	}
	
	public void MissionCallback(MissionBase mission)
	{
		_State.removeMission(mission);
	}

}
