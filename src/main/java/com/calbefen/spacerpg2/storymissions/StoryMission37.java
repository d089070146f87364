/*
 * Plays a four-message briefing on landing at planet 1. It then queues an indirect transport
 * mission to collect item 62 from planet 14 in system 18 and deliver it to planet 1 in system 1
 * for 25000 credits, and it lifts restrictions on ships 9, 10 and 11. Unlike the steps before it,
 * this step activates story 38 from MissionCallback, so the next briefing only becomes available
 * after the transport mission calls back. ModalDialogNumber tracks the message position across the
 * landing and each ModalCallback.
 */
package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.IndirectTransportMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.OnPlanetGameState;

public class StoryMission37 extends StoryMissionBase {

	final static int StoryId = 37; 
	
	int ModalDialogNumber = 0;
	String[] DialogMessages = new String[] { "The Minister is also surprised by your findings. \"Nothing obvious in Sagarth Major but a fleet in Stuli? There is nothing down there, except maybe heading to Haven which is hard to believe. Even the pirates treat Haven with respect.\"",
												 
											 "\"They could have been chased down there by Republic forces, but I do not think we had much of a fleet down there at the time. I will need to check. Until we get to the bottom of this, Kiaran is definitely seeming like our prime target.\"",

											 "\"We have had an undercover agent there for a while. I want you to go and pick him up and bring him back so he can confirm. If he gives the all clear we will launch a significant raid on Kiaran soon... \"",
											 
											 "\"I am going to open up access for you to the lower tier Republic warships, if the raid does go ahead I want you properly armed. Now get to Kiaran and bring back our Agent! Good luck, dismissed.\""
	  				};
	
	/**
	 * Four entries of portrait 12, one per message, indexed by ModalDialogNumber.
	 */
	int [] DialogPortraits = new int[] {12,12,12,12};
	
	public StoryMission37() {
		super(StoryId);
	}

	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) 
	{
		boolean didCallback = false;
		// Returns true only on planet 1, where the first message is queued.
		if ( _State.CurrentState.PlanetId == 1)
		{
			// When you visit Earth
			StoryMissionBase.SetChanged(this);
			RenderScene modalPopup = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[0], _State._Renderer, 0);
			planetState.addModalPopup(modalPopup, this);
			ModalDialogNumber++;
			didCallback = true;
		}
		
		return didCallback;
	}
	
	@Override
	public boolean ModalCallback(OnPlanetGameState planetState, int index) {

		boolean didCallback = true; 
		
		// The counter runs from 1 to 3 through the callbacks; the fourth callback sees 4 and ends
		// the briefing.
		if(ModalDialogNumber <= 3)
		{
			RenderScene modalPopup = Utilities.constructStoryModalMessage(TextureStore.story_portraits[DialogPortraits[ModalDialogNumber]],DialogMessages[ModalDialogNumber], _State._Renderer, 0);
			planetState.addModalPopup(modalPopup, this);
			ModalDialogNumber++;
		}
		else
		{			
			IndirectTransportMission missionToAdd = new IndirectTransportMission(_State);
			missionToAdd.StoryId = StoryId;
			// The reward of 25000 matches the figure quoted in SuccessMessage.
			missionToAdd.CreditReward = 25000;
			missionToAdd.ItemId = 62; // Republic Agent
			missionToAdd.NumberOfItems = 1;
			missionToAdd.TargetSystemId = 18; //Kiaran
			missionToAdd.TargetPlanetId = 14; // Mariis
			// The Second fields give the delivery end: pick up at planet 14 in system 18, drop off
			// at planet 1 in system 1.
			missionToAdd.SecondTargetPlanetId = 1; // Earth planet
			missionToAdd.SecondTargetSystemId = 1; // Sol
			missionToAdd.LoadingMessage = "You broadcast the secret code you were given and within seconds a guy in a rouge pirate outfit walks calmy up your boarding ramp...";
			missionToAdd.SuccessMessage = "As the Agent departs to give his report, he tosses you a credit chip - 25,000 credits reward.\n\"Keep up the good work\"";
			missionToAdd.FailMessage = "";
			missionToAdd.Title = "Pick up Agent from Kiaran";
			missionToAdd.Description = "The Minister of Internal Affairs wants an agent picked up from Kiaran who will be able to report on the pirate situation there. Bring him back to Earth.";
			missionToAdd.CargoManifest = "Republic Agent";
					
			_State.addMission(missionToAdd);
			
			// Unlock the lower tier Republic warships
			GalacticGameState.setShipUnrestricted(11); 
			GalacticGameState.setShipUnrestricted(10);
			GalacticGameState.setShipUnrestricted(9);
			
			// Ships are unlocked and the mission added before the step detaches and deactivates
			// itself.
			planetState.StoryMissionCallback = null;
			StoryMissionBase.Deactivate(this);
			didCallback = false;
		}
		
		return didCallback;
	}

	@Override
	public void MissionCallback(MissionBase mission) 
	{
		// Activation happens before the mission is removed. StoryId+1 is 38, so the planet 1
		// briefing of StoryMission38 becomes the next step.
		StoryMissionBase.Activate(StoryMissionMap.get(StoryId+1), _State);
		
		_State.removeMission(mission);
	}
	
	static
	{
		// Queues the factory for key 37, the key StoryMission36 activates.
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() { StoryMissionMap.put(new Integer(StoryId), new StoryMission37()); } });
	}

	

	@Override
	public void loadFromDataString() {
		
		String[] string = Data.split(";"); 
		
		// Not required
		
	}

	@Override
	public void serializeToDataString() {
		
		// Writes empty Data, so the position in the briefing is not saved.
		Data = "";
		
		// Not required!
		
	}
}
