/*
 * Runs a fight to recover cargo. When the player enters TargetSystemId while ships and items
 * remain, action spawns NumberOfShips ships of ShipTypeId, either at once near the system origin
 * or, with DelayedAttack, after DelayedAttackTime milliseconds far outside it. Each ship drops a
 * cargo box of ItemId when it dies, and picking a box up calls trigger, which lowers the item and
 * ship counts and raises the carried count. Once NumItems reaches zero the target becomes
 * SecondTargetSystemId, and landing on TargetPlanetId makes action pay CreditReward, remove the
 * carried items, save and show SuccessMessage. Progress persists through the semicolon-separated
 * Data string.
 */
package com.calbefen.game.missions;

import android.graphics.PointF;

import com.calbefen.game.IListener;
import com.calbefen.game.IUpdatable;
import com.calbefen.game.TextureArrayAnimator;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.game.renderer.RenderScene;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ItemManagement;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.OnPlanetGameState;
import com.calbefen.spacerpg2.ShipFactory;
import com.calbefen.spacerpg2.objects.PickupObject;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.Random;

public class PirateMission extends MissionBase implements IListener {

	public int ShipTypeId;
	public int NumberOfShips = 0;
	public int CreditReward = 0;
	private int NumberOfLandings = 0;// Number of planets you have landed on.
	private int LastLandedId = -1;
	private boolean FedUp = false;
	public boolean DelayedAttack = false;
	public long DelayedAttackTime = 3000;
	public String FailMessage = "";
	public String SuccessMessage = "";
	public int ItemId;
	public int NumItems = 0;
	/**
	 * Counts the boxes collected so far. Each one uses 10 units of space in getSpaceUsedByMission,
	 * and each is removed from the player when the mission completes.
	 */
	public int CarriedNumItems=0;
	public int TargetPlanetId;
	public int SecondTargetSystemId;
	public String ItemDescription="some cargo.";

	public PirateMission(GalacticGameState gameState) {
		super(gameState);
		Type = MT_PIRATE;
	}

	public boolean onPlanet = false;
	OnPlanetGameState planetState = null;

	public boolean checkConditions_OnEnterSystem(GalacticGameState gameState) {
		// Fires only while both ships and items remain, so a fight that is over does not respawn.
		// It clears onPlanet so that action takes the spawning branch.
		if (_State.CurrentState.SolarSystemId == TargetSystemId
				&& NumberOfShips > 0 && this.NumItems>0) {
			onPlanet=false;
			return true;
		}
		return false;
	}

	@Override
	public boolean checkConditions_OnPlanetLanding(OnPlanetGameState pState) {
		// Kept so that action can add the success popup to this planet state.
		planetState = pState;
		// Accepts a landing only after every item is collected, and only on TargetPlanetId.
		if (this.NumItems<=0 && _State.CurrentState.PlanetId == TargetPlanetId) {
			onPlanet=true;
			return true;
		} else
			LastLandedId = _State.CurrentState.PlanetId;
			return false;
	}

		
	public void action() {
		if (NumberOfShips > 0 && !onPlanet) {
			if (DelayedAttack == true) {
				// The anonymous classes below capture this mission so that dropped boxes report
				// back to it.
				final PirateMission mission = this;
				_State._UpdateTasks.add(new IUpdatable() {
					// Counts down in milliseconds, and the ships spawn on the first update where
					// the remainder drops below zero. For example, 3000 with 16 ms frames leaves 8
					// after 187 updates and fires on the 188th.
					long timeToGo = DelayedAttackTime;
					boolean Finished = false;

					@Override
					public void update(long timeSinceLastUpdate) {
						if (Finished == false) {
							timeToGo -= timeSinceLastUpdate;
							if (timeToGo < 0) {
								// Set first so the ships spawn only once, even though the task
								// stays in the update list.
								Finished = true;
								// Create pirate ships somewhere outside the
								// system, a long way off.
								int x, y;
								Random r = GalacticGameState.Random;
								// Draws x and y from -5000 to 4999 and keeps them only when x²+y²
								// exceeds 9,000,000, so the point lies more than 3000 units from
								// the origin. For example, (2000, 2500) gives 10,250,000 and is
								// accepted.
								while (true) {
									x = r.nextInt(10000) - 5000;
									y = r.nextInt(10000) - 5000;
									if (x * x + y * y > 9000 * 1000)
										break;
								}
								// Now we have some x and y, that's where
								// we're
								// headed.
								PointF pos = new PointF(x, y);
								// Each ship is offset by 0 to 359 units on each axis from the
								// shared point, so the group stays clustered.
								for (int i = 0; i < NumberOfShips; i++) {
									Ship s = ShipFactory.createShip(_State,
											ShipTypeId);
									// Copies the faction object from the factory indexed by the
									// ship's FactionId.
									s.Faction = GalacticGameState.ShipFactories[s.FactionId].Faction;
									PointF poss = new PointF(
											GalacticGameState.Random
													.nextInt(360) + pos.x,
											GalacticGameState.Random
													.nextInt(360) + pos.y);
									ShipFactory
											.deployShip(s, _State, poss, poss,
													true,
													300);
									s.CanDropCargo = 0;
									s.registerDeathListener(new IListener() {

										public void trigger() {
											// Drop a cargo box where the
											// ship died.
											float velx = GalacticGameState.Random
													.nextFloat()
													* (GalacticGameState.Random
															.nextBoolean() ? 1
															: -1);
											float vely = GalacticGameState.Random
													.nextFloat()
													* (GalacticGameState.Random
															.nextBoolean() ? 1
															: -1);
											// Each velocity component is a random magnitude below
											// 1 with a random sign. The third constructor value is
											// ±2 times a number from 0.25 to 1.25, so its
											// magnitude lies between 0.5 and 2.5.
											PickupObject p = new PickupObject(
													velx,
													vely,
													2
															* (GalacticGameState.Random
																	.nextBoolean() ? 1
																	: -1)
															* (GalacticGameState.Random
																	.nextFloat() + .25f));
											p.Graphic = new RenderNode();
											p.Graphic.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
											p.Graphic
													.setPosition(s.Graphic
															.getPosition());
											p.Graphic.setScale(16);
											// Each box carries exactly one unit of the mission's
											// item, so NumItems boxes must be collected.
											p.ItemId = mission.ItemId;
											p.NumItems = 1;
											p.Description = ItemDescription;
											p.TextureAnimator = new TextureArrayAnimator(
													p.Graphic,
													TextureStore.cargoboxTextures,
													500, true, 0);
											// With the mission registered as a pickup listener,
											// collecting the box calls trigger.
											p.PickUpListeners.add(mission);
											_State._PickupObjects.add(p);
											_State.addGameObject(p);
											_State.Scene.addNode(
													p.Graphic,
													3);
										}

									});
									s.NotOffensive = true;// They will only
															// become
															// hostile when
															// attacked.
								}
							}
						}
					}
				});
			} else {
				// In an immediate attack, ships appear 0 to 359 units from the origin on each axis
				// rather than far outside the system.
				for (int i = 0; i < NumberOfShips; i++) {
					Ship s = ShipFactory.createShip(_State, ShipTypeId);
					PointF poss = new PointF(
							GalacticGameState.Random.nextInt(360),
							GalacticGameState.Random.nextInt(360));
					ShipFactory.deployShip(s, _State, poss, poss, false,
							300);
					s.CanDropCargo = 0;
					s.registerDeathListener(new IListener() {

						public void trigger() {
							// Drop a cargo box where the ship died.
							float velx = GalacticGameState.Random.nextFloat()
									* (GalacticGameState.Random.nextBoolean() ? 1
											: -1);
							float vely = GalacticGameState.Random.nextFloat()
									* (GalacticGameState.Random.nextBoolean() ? 1
											: -1);
							// Uses the same random velocity and third value as the delayed branch,
							// whose magnitude ranges from 0.5 to 2.5.
							PickupObject p = new PickupObject(velx, vely, 2
									* (GalacticGameState.Random.nextBoolean() ? 1
											: -1)
									* (GalacticGameState.Random.nextFloat() + .25f));
							p.Graphic = new RenderNode();
							p.Graphic.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
							p.Graphic.setPosition(s.Graphic.getPosition());
							p.Graphic.setScale(16);
							p.ItemId = ItemId;
							p.NumItems = 1;
							p.Description = ItemDescription;
							p.TextureAnimator = new TextureArrayAnimator(
									p.Graphic, TextureStore.cargoboxTextures,
									500, true, 0);
							p.PickUpListeners.add(PirateMission.this);
							_State._PickupObjects.add(p);
							_State.addGameObject(p);
							_State.Scene.addNode(p.Graphic, 3);
						}

					});
					s.NotOffensive = true;// They will only become hostile when
											// attacked.
				}
			}
		} else if (onPlanet && NumItems<=0) {
			_State.CurrentState.Credits += CreditReward;// Add your reward.
			// Removes one item per unit carried, using the template for ItemId. For example, a
			// CarriedNumItems of 3 removes three.
			for (int x=0;x<CarriedNumItems;x++)
				ItemManagement.removeItemFromPlayer(ItemPropertyStore.ItemByTemplateID[ItemId],_State);
				
			// Saving after the reward and the item removal stores both changes together.
			_State.saveCurrentState();
			if (SuccessMessage.length() > 0) {
				RenderScene modal = Utilities.constructSmallModalMessage(
						"Mission Success", SuccessMessage, _State._Renderer);
				planetState.addModalPopup(modal);
			}
			// Marks the mission finished before super.action reports it to the story, if there is
			// one.
			Finished = true;
			super.action();
		}
	}
	
	@Override
	public int getSpaceUsedByMission()
	{
		// Ten units of space per carried item, so 4 items use 40.
		return CarriedNumItems*10;
	}
	public void accepted()
	{
		
		super.accepted();
	}
	
	@Override
	protected void serializeToDataString() {
		// Writes fourteen fields in a fixed order, each followed by ';'. loadFromDataString reads
		// them back by position, so the two lists must change together, and text fields must not
		// contain ';'.
		Data = "";
		Data += ShipTypeId + ";";
		Data += CreditReward + ";";
		Data += NumberOfShips + ";";
		Data += TargetPlanetId + ";";
		Data += NumberOfLandings + ";";
		Data += FailMessage + ";";
		Data += SuccessMessage + ";";
		Data += SecondTargetSystemId + ";";
		Data += DelayedAttack + ";";
		Data += DelayedAttackTime + ";";
		Data += ItemId + ";";
		Data += NumItems + ";";
		Data += ItemDescription + ";";
		Data += CarriedNumItems + ";";
	}

	@Override
	protected void loadFromDataString() {
		// String.split drops trailing empty strings, but the last field written is a number and so
		// is never empty. All fourteen indices therefore exist for data written by
		// serializeToDataString.
		String[] stuff = Data.split(";");
		ShipTypeId = Integer.parseInt(stuff[0]);
		CreditReward = Integer.parseInt(stuff[1]);
		NumberOfShips = Integer.parseInt(stuff[2]);
		TargetPlanetId = Integer.parseInt(stuff[3]);
		NumberOfLandings = Integer.parseInt(stuff[4]);
		FailMessage = stuff[5];
		SuccessMessage = stuff[6];
		SecondTargetSystemId = Integer.parseInt(stuff[7]);
		DelayedAttack = Boolean.parseBoolean(stuff[8]);
		DelayedAttackTime = Long.parseLong(stuff[9]);
		ItemId = Integer.parseInt(stuff[10]);
		NumItems = Integer.parseInt(stuff[11]);
		ItemDescription = stuff[12];
		CarriedNumItems=Integer.parseInt(stuff[13]);
	}

	/**
	 * Called once per cargo box picked up. Each box comes from a destroyed ship, so the item count
	 * and ship count both drop by one. Either count reaching zero stops
	 * checkConditions_OnEnterSystem from spawning again.
	 */
	public void trigger() {
		NumItems--;
		NumberOfShips--;
		CarriedNumItems++;
		if (NumItems<=0)
		{
			_State.SetNotification("You now have enough "+this.CargoManifest);
			// Points the mission at the delivery system. Because NumItems is now zero, the
			// enter-system check no longer fires there.
			TargetSystemId = SecondTargetSystemId;
			alertDidSomething();
		}
	}

}
