package com.calbefen.spacerpg2.storymissions;

import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.missions.AttackMission;
import com.calbefen.game.missions.MissionBase;
import com.calbefen.game.missions.ReinforcementMission;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipPropertyStore;

/**
 * Story step 14 shows one message on planet 24, which sets up the fight in system 12. Step 15
 * starts only through MissionCallback, not when the dialogue closes.
 */
public class StoryMission14 extends StoryMissionBase
{
	final static int StoryId = 14;
	
	int ModalDialogNumber = 0;
	
	String[] DialogMessages = { "You deliver the orders to Admiral Kuefer personally, and he quickly decrypts " +
			"them, reads them, and gives you orders in return.\n" +
			"\"Head to the Irongate system immediately to join with other SS ships to destroy the small Republic " +
			"task force currently positioned there. This will help ease pressure on the Mora Kingdom. Get to it!\"",
			
			
	};
	
	/**
	 * There is one message, so landing leaves the counter at 1 and no further dialogue follows.
	 */
	int[] DialogPortraits = { 2 };
	
	static {
		StoryMissionBase.StoryMissionsToAdd.add(new Runnable() {
			public void run() {
				StoryMissionBase.StoryMissionMap.put(StoryId, new StoryMission14());
			};
		});
	}
	
	public StoryMission14() {
		super(StoryId);
	}
	
	@Override
	public boolean OnPlanetLanding(OnPlanetGameState planetState) {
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
		Data = "";
	}
	
	@Override
	public void loadFromDataString() {
		Data.split(";");
		// No data.
	}
	
	/**
	 * There is no counter check. With a single message, the first callback always completes the
	 * step.
	 */
	public boolean ModalCallback(OnPlanetGameState planetState, int result)
	{
		// Mission Complete.
		
		// Setup an attack mission to attack the Republic ships and relieve pressure from the Morak	
	    AttackMission m = new AttackMission(_State);
        m.DelayedAttack = false;
        m.NumberOfShips = 3;
        // The visible task is 3 Republic frigates in system 12. Its 50,000 reward matches the
        // amount in SuccessMessage.
        m.ShipTypeId = ShipPropertyStore.Republic_Frigate.TemplateID;
        m.StoryId = StoryId;
        m.CreditReward = 50000;
        m.TargetSystemId = 12;
        m.TargetPlanetId = 24;  // Cadas from which to depart afterwards
        // After the enemy is destroyed, the ships are taken back to system 42. Departure is from
        // planet 24.
        m.SecondTargetSystemId = 42;   // System to take back all the ships once enemy is destroyed
        m.Title = "Engage Republic Fleet at Irongate";
        m.Description = "Join other ships from the Tel fleet at Irongate to engage and destroy the Republic fleet there, to relieve pressure on the Mora Navy.";
        m.SuccessMessage = "An aid reports that Admiral Kuefer is busy, but he has authorised you a 50,000 credit transfer following your success.";
        _State.addMission(m);
        
        // Add some cruiser attacks.
        AttackMission attackCruiser = new AttackMission(_State);
        // A second attack mission adds one Republic cruiser at the same target. It is hidden, so
        // the menu lists only the frigate task.
        attackCruiser.DelayedAttack = false;
        attackCruiser.NumberOfShips = 1;
        attackCruiser.ShipTypeId = ShipPropertyStore.Republic_Cruiser.TemplateID;
        attackCruiser.StoryId = 13;
        // No reward on the hidden cruiser mission. The visible mission carries the credits.
        attackCruiser.CreditReward = 0;
        attackCruiser.TargetSystemId = 12;
        attackCruiser.TargetPlanetId = 24;  // Cadas from which to depart afterwards
        attackCruiser.SecondTargetSystemId = 42;   // System to take back all the ships once enemy is destroyed
        attackCruiser.Title = "Engage Republic Fleet at Irongate";
        attackCruiser.Description = "Join other ships from the Tel fleet at Irongate to engage and destroy the Republic fleet there, to relieve pressure on the Mora Navy.";
        attackCruiser.HiddenFromMenu = true;
        _State.addMission(attackCruiser);

        
        // Friendly reinforcements to help in the fight.
        ReinforcementMission rmission = new ReinforcementMission(_State);
        rmission.StoryId = 13;
        // Friendly side: two SS frigates here and two SS cruisers below, both in system 12. They
        // are hidden and untitled, so neither appears as a task.
        rmission.NumberOfShips = 2;
        rmission.ShipTypeId = ShipPropertyStore.SS_Frigate.TemplateID;
        rmission.TargetPlanetId = 0;
        rmission.TargetSystemId = 12;
        rmission.Title = "";
        rmission.Description = "";  // Should not show - just the destroy enemy tasks should show.
        rmission.SuccessMessage = "";
        rmission.HiddenFromMenu = true;
        _State.addMission(rmission);
        
        ReinforcementMission rmissionCruisers = new ReinforcementMission(_State);
        rmissionCruisers.StoryId = 13;
        rmissionCruisers.NumberOfShips = 2;
        rmissionCruisers.ShipTypeId = ShipPropertyStore.SS_Cruiser.TemplateID;
        rmissionCruisers.TargetPlanetId = 0;
        rmissionCruisers.TargetSystemId = 12;
        rmissionCruisers.Title = "";
        rmissionCruisers.Description = "";  // Should not show - just the destroy enemy tasks should show.
        rmissionCruisers.SuccessMessage = "";
        rmissionCruisers.HiddenFromMenu = true;
        _State.addMission(rmissionCruisers);
			
		// Deregister for events
		planetState.StoryMissionCallback = null;
		StoryMissionBase.Deactivate(this);
		
		return false;  // Have closed the modal so return false.
	}
	
	public void MissionCallback(MissionBase mission)
	{
		_State.removeMission(mission);
		// Unlike steps 12 and 13, the next step is activated here on mission callback, after the
		// finished mission is removed.
		StoryMissionBase.Activate(StoryMissionBase.StoryMissionMap.get(StoryMission15.StoryId), _State);
	}

}
