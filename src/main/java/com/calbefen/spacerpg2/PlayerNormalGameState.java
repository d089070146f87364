/*
 * Runs the player's ship during normal flight. Each update reads the ship from the shared
 * GalacticGameState, refreshes HUD buttons and indicators, and handles targeting, drones, pickups,
 * landing, hyperspace and weapons, then runs the state's queued update tasks. doTouch handles
 * input separately. It stores most of it as flags and pointer ids on this object and on the shared
 * state (joystick, firing, reverse, view target, wormhole jump), which the next update acts on,
 * and it pushes other game states for the hyperspace, land and status buttons. The helpers run
 * from update in a fixed order, because later ones read what earlier ones set. When the ship is
 * missing or dead, control passes to PlayerDeadGameState.
 */
package com.calbefen.spacerpg2;

import android.graphics.PointF;
import android.os.AsyncTask;
import android.view.MotionEvent;

import com.calbefen.game.IListener;
import com.calbefen.game.IUpdatable;
import com.calbefen.game.SoundManager;
import com.calbefen.game.TextureStore;
import com.calbefen.game.Utilities;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.models.Database;
import com.calbefen.spacerpg2.models.Planet;
import com.calbefen.spacerpg2.objects.PickupObject;
import com.calbefen.spacerpg2.objects.Ship;
import com.calbefen.spacerpg2.weapons.ITorpedoWeapon;

import java.util.List;
import com.calbefen.spacerpg2.objects.Weapon;

public class PlayerNormalGameState implements GalacticGameState.IPlayerGameState{
	/**
	 * Clears both firing flags, so no weapon fires until a new fire or missile press is seen.
	 */
	public PlayerNormalGameState(GalacticGameState state)
	{
		_State = state;
		_State._Firing = false;
		firingMissiles = false;
	}
	@Override
	public void update(long timeSinceLastUpdate) {
	// The ship is re-read each update and cached in _PlayerShip; every helper below and doTouch
	// use this cached copy.
	_PlayerShip = _State._PlayerShip;
		if (_PlayerShip != null && _PlayerShip.IsAlive)
		{
			_State._JoystickBase.Visible = true;
			
			// The view-target button is offered only while a living hostile is selected.
			if (_PlayerShip.CurrentHostile != null && _PlayerShip.CurrentHostile.IsAlive)
			{
				_State.ViewTargetButton.Visible = true;
				
			}
			else
			{
				_State.ViewTargetButton.Visible = false;
				
			}
			
			// While the view-target button is held, the camera follows the hostile with a
			// non-instant lock, or follows the player if no hostile is set; otherwise it snaps
			// back to the player.
			if (viewTarget)
			{
				_State.InstantCameraLock = false;
				_State.CameraLockShip = _PlayerShip.CurrentHostile != null ? _PlayerShip.CurrentHostile : _PlayerShip;
			}
			else
			{
				_State.CameraLockShip = _PlayerShip;
				_State.InstantCameraLock = true;
			}
			
			// Picks the first element of Hostiles when nothing is targeted and starts the target
			// marker at scale 256, which handleTarget begins fading in this same update.
			if (_PlayerShip.Hostiles.size() > 0 && _PlayerShip.CurrentHostile == null)
			{
				_PlayerShip.CurrentHostile = (Ship)_PlayerShip.Hostiles.toArray()[0];
				_State._SwapTargetFeedback.overwritePosition(_PlayerShip.CurrentHostile.Graphic.getPosition());
				_State._SwapTargetFeedback.Visible = true;
				_State._SwapTargetFeedback.Alpha = 1.0f;
				_State._SwapTargetFeedback.setScale(256.0f);
			}
			
			// Order matters: showButtons sets TorpedoSum and missile button visibility, which
			// handleTorpedoCounts reads, and checkPlanetLanding sets LandButton visibility, which
			// checkFTLDistance reads.
			handleTarget(timeSinceLastUpdate);
			
            showButtons();
            
			checkPlanetLanding();
			
			checkSubsystems();
			
			checkPickupObjects();
			
			handleTorpedoCounts();
			
			checkFTLDistance();
			
			obeyJoystick();
			
			checkFireControls();
			
			// Set by the station deploy press in doTouch after the database record is written; the
			// station is then added here, inside the update.
			if (_State.addInPlayerStation)
			{
				_State.addPlayerStation();
			}
			
			for (IUpdatable task : _State._UpdateTasks)
			{
				task.update(timeSinceLastUpdate);
			}
			
			
			// The wormhole press only sets this flag. Here the system is cleaned and reloaded, the
			// player's ship is added back to the scene (exhaust on layer 0, the rest on layer 3)
			// and to the object and ship lists, and its weapons are rebuilt from its properties.
			if (wormholeJump)
			{
				wormholeJump = false;
				// Drones not back aboard are left behind, so they count as dead as in an FTL jump.
				_PlayerShip.DeadPDDrones = _PlayerShip.MaxPDDrones - _PlayerShip.NumPDDrones;
				_PlayerShip.DeadShieldDrones = _PlayerShip.MaxShieldDrones - _PlayerShip.NumShieldDrones;
				_PlayerShip.DeadRepairDrones = _PlayerShip.MaxRepairDrones - _PlayerShip.NumRepairDrones;
				_State.CleanSystem();
				_State.loadCurrentSystem(false);
				// Clears the guard set by the land press, so the land button works again in the
				// new system.
				_State.PlayerCurrentlyLanding = false;
				if (_PlayerShip.OtherGraphics != null)
				_State.Scene.addNode(_PlayerShip.OtherGraphics, 3);
				_State.Scene.addNode(_PlayerShip.Graphic, 3);
				_State.Scene.addNode(_PlayerShip.ExhaustGraphics, 0);
				_State.Scene.addNode(_PlayerShip.HealthBarGraphics, 3);
				
				
				_State._GameObjects.add(_PlayerShip);
				_State._Ships.add(_PlayerShip);
				
				_State.regenPlayerWeapons(_PlayerShip.Properties);
			}
		}
		else
		{
			// A missing or dead ship hands control to PlayerDeadGameState, and nothing else runs
			// this update.
			_State._PlayerGameState = new PlayerDeadGameState(_State);
		}
	}
	/**
	 * Relies on showButtons having already run this update, which sets MissilesButton.Visible and
	 * TorpedoSum.
	 */
	private void handleTorpedoCounts()
	{
		if (_State.MissilesButton.Visible)
		{
			_State.TorpedoIcon.Visible = true;
				_State.TorpedoCount._Text = TorpedoSum+"";
				_State.TorpedoCount.Visible = true;
		}
		else
		{
			_State.TorpedoIcon.Visible = false;
			_State.TorpedoCount.Visible = false;
		}
	}
	/**
	 * Shows damaged subsystems from the first six as icons packed into slots 0..j-1 and hides the
	 * remaining slots. Each subsystem's cap is a quarter of the hull. With Hull 400 the cap is
	 * 100, so health below 30 shows red, below 60 shows orange, and 60 or more shows nothing.
	 */
	private void checkSubsystems()
	{
		int j = 0;
		int maxsubsystemhealth = (int)(_PlayerShip.Properties.Hull / 4f);
		for (int i = 0; i < _PlayerShip.Subsystems.length;i++)
		{
			if (i >= 6)
				break;
			int damagetexture = -1;
			if (_PlayerShip.Subsystems[i].Health < (int)(maxsubsystemhealth * 0.3f))
				damagetexture = TextureStore.subsystemBackgroundRed;
			else if (_PlayerShip.Subsystems[i].Health < (int)(maxsubsystemhealth * 0.6f))
				damagetexture = TextureStore.subsystemBackgroundOrange;
			
			if (damagetexture != -1)
			{
				_State.DamagedSubsystemBackgrounds[j].setTextureID(0, damagetexture);
				_State.DamagedSubsystemBackgrounds[j].Visible = true;
				
				_State.DamagedSubsystemForegrounds[j].setTextureID(0, TextureStore.subsystemIcons[i]);
				_State.DamagedSubsystemForegrounds[j].Visible = true;
				j++;
			}
		}
		for (int i = j; i < 6; i++)
		{
			_State.DamagedSubsystemBackgrounds[i].Visible = false;
			
			_State.DamagedSubsystemForegrounds[i].Visible = false;
		}
		
		// Moves the row left by 18 for each icon shown beyond the first. On a 1280-wide screen,
		// three icons put it at 640 - 36 = 604, and none at 658.
		_State.DamagedSubsystemContainer.getPosition().x = (_State._Renderer.mWidth/2.0f) - ((j - 1) * 18);
	}
	
	/**
	 * Collects at most one pickup per update: the first one in reach ends the loop, and its entry
	 * is removed by index after the loop. Reach is 0.85 of the ship's InitialScale, and the
	 * squared-distance test decides a hit.
	 */
	private void checkPickupObjects()
	{
		int toRemove = -1;
		
		for (int i = 0; i <  _State._PickupObjects.size(); i++)
		{
			PickupObject pObj =  _State._PickupObjects.get(i);
			float dx = pObj.Graphic.getPosition().x - _PlayerShip.Graphic.getPosition().x;
			int distance = (int)(_PlayerShip.Properties.InitialScale * 0.85f);
			if (dx < distance)
			{
				float dy = pObj.Graphic.getPosition().y - _PlayerShip.Graphic.getPosition().y;
				if (dy < distance)
				{
					if (dx * dx + dy * dy < distance * distance)
					{
						//pickup item;
						if (getRemainingSpace() >= 10)
						{
							SoundManager.getInstance().play(SoundManager.SFX_PICKUP);
							int num = pObj.NumItems;
							if (num > getRemainingSpace()/10)
							{
								num = getRemainingSpace()/10;
							}
							// nextInt(100) above 90 means 91..99, so nine in a hundred pickups may
							// become one random item from template IDs 0..19. This is skipped for
							// the five excluded templates or if the item is too heavy. The pickup
							// itself is rewritten, so the notice names the new item.
							if (GalacticGameState.Random.nextInt(100) > 90)
							{
								ItemPropertyStore.ItemProperties item = ItemPropertyStore.ItemByTemplateID[GalacticGameState.Random.nextInt(20)];
								if (item.TemplateID != ItemPropertyStore.InheritorDoaBlaster.TemplateID
								&& item.TemplateID != ItemPropertyStore.InheritorPDBeam.TemplateID
								&& item.TemplateID != ItemPropertyStore.InheritorPulseCannon.TemplateID
								&& item.TemplateID != ItemPropertyStore.InheritorSoothspeaker.TemplateID
								&& item.TemplateID != ItemPropertyStore.InheritorTyrBeam.TemplateID)
								{
									if (getRemainingSpace() >= item.Mass)
									{
										num = 1;
										pObj.NumItems = 1;
										pObj.Description = "a "+ item.Title;
										pObj.ItemId = item.TemplateID;
									}
								}
							}
							// The inventory is parsed once, and the same list and _State are
							// passed to every addItemToPlayer call.
							List<ItemPropertyStore.InventoryItem> _PlayerItems = Utilities.getItemsFromString(_State.CurrentState.Items);
							while (num > 0)
							{
								num--;
								ItemManagement.addItemToPlayer(ItemPropertyStore.ItemByTemplateID[pObj.ItemId], _PlayerItems,_State);
							}
							_State.SetNotification("You have picked up " + pObj.Description);
							// The object is flagged dead and its listeners fire before the break,
							// so each listener fires once for this pickup.
							pObj.IsDeadObject = true;
							toRemove = i;
							for (int j = 0; j < pObj.PickUpListeners.size(); j++)
							{
								pObj.PickUpListeners.get(j).trigger();
							}
							break;
						}
						else
						{
							_State.SetNotification("No space left for pickup");
							break;
						}
					}
				}
			}
		}
		if (toRemove != -1)
			_State._PickupObjects.remove(toRemove);
	}
	
	/**
	 * Parses the saved inventory string on every call, so the result includes items added since
	 * the last call.
	 */
	private int getRemainingSpace()
	{
		List<ItemPropertyStore.InventoryItem> _PlayerItems = Utilities.getItemsFromString(_State.CurrentState.Items);
		return ItemManagement.getAvailablePlayerSpace(_PlayerItems,_State);
	}
	
	
	/**
	 * True after a target is lost, so the next living target sounds the alarm once. Starts false,
	 * and manual target swaps clear it without sounding the alarm.
	 */
	private boolean hadNoTarget;
	
	/**
	 * Fades the swap marker and keeps the arrow pointing at a living target; a dead target is
	 * dropped with one notification. Drones launch only from here, so only while a living target
	 * is held.
	 */
	private void handleTarget(long timeSinceLastUpdate)
	{
		if (_State._SwapTargetFeedback.Visible)
		{
			// Counted per update, not per elapsed time. From 256 the marker hides after 41
			// updates, when 256 × 0.95^41 ≈ 31 falls below 32.
			_State._SwapTargetFeedback.Alpha *= 0.98f;
			float newscale = _State._SwapTargetFeedback.getScale() * 0.95f;
			if (newscale < 32.0f)
			{
				_State._SwapTargetFeedback.Visible = false;
			}
			_State._SwapTargetFeedback.setScale(newscale);
		}
		if (_PlayerShip.CurrentHostile != null)
		{
			
			if (_PlayerShip.CurrentHostile.IsAlive)
			{
				if (hadNoTarget)
				{
					hadNoTarget = false;
					SoundManager.getInstance().play(SoundManager.SFX_ALARM);
				}
				handleDrones(timeSinceLastUpdate);
				_TargetDeadNotified = false;
				
				// dx and dy point from the target to the ship. The normalised vector moves the
				// arrow from screen centre by the ship scale (at least 64), toward the target. A
				// target due right gives dx/dist = -1, so the arrow sits scale units right of
				// centre.
				float dx = _PlayerShip.Graphic.getPosition().x - _PlayerShip.CurrentHostile.Graphic.getPosition().x;
				float dy = _PlayerShip.Graphic.getPosition().y - _PlayerShip.CurrentHostile.Graphic.getPosition().y;
				
				float dist = (float)Math.sqrt(dx*dx + dy*dy);
				float camerarot = Utilities.GetRotationOfVector(dx, dy);
				_State._TargetArrow.setRotation(camerarot);
				dx /= dist;
				dy /= dist;
				PointF arrowpos = new PointF(_State._Renderer.mWidth / 2.0f, _State._Renderer.mHeight / 2.0f);
				float scale = _PlayerShip.Graphic.getScale();
				if (scale < 64)
				{
					scale = 64;
				}
				arrowpos.x -= (dx * scale);
				arrowpos.y -= (dy * scale);
				_State._TargetArrow.setPosition(arrowpos);
				_State._TargetArrow.Visible = true;
				
			}
			else
			{
				// _TargetDeadNotified limits the message to once per lost target; it is reset
				// whenever a living target is handled. IsLeavingViaHyper chooses the wording.
				if (!_TargetDeadNotified)
				{
					_State.SetNotification(_PlayerShip.CurrentHostile.IsLeavingViaHyper ? "Target lost" : "Target has been destroyed");
					_TargetDeadNotified = true;
				}
				_PlayerShip.CurrentHostile = null;
				hadNoTarget = true;
				_State._TargetArrow.Visible = false;
				
			}
		}
		else
		{
			_State._TargetArrow.Visible = false;
		}
	}
	/**
	 * One countdown is shared by all drone types and reset to 600 after each launch. So at most
	 * one drone launches per update, in the order PD, shield, repair, and the countdown only runs
	 * down while a living target exists.
	 */
	private void handleDrones(long timeSinceLastUpdate)
	{
		if (_PlayerShip.DroneLaunchCountdown > 0)
		{
			_PlayerShip.DroneLaunchCountdown -= timeSinceLastUpdate;
		}
		if (_PlayerShip.NumPDDrones > 0)
		{
			if (_PlayerShip.DroneLaunchCountdown <= 0)
			{
				LaunchDrone(ShipPropertyStore.Drone_PD.TemplateID);
				_PlayerShip.DroneLaunchCountdown = 600;
				_PlayerShip.NumPDDrones--;
			}
		}

		if (_PlayerShip.NumShieldDrones > 0)
		{
			if (_PlayerShip.DroneLaunchCountdown <= 0)
			{
				LaunchDrone(ShipPropertyStore.Drone_Shields.TemplateID);
				_PlayerShip.DroneLaunchCountdown = 600;
				_PlayerShip.NumShieldDrones--;
			}
		}
		if (_PlayerShip.NumRepairDrones > 0)
		{
			if (_PlayerShip.DroneLaunchCountdown <= 0)
			{
				LaunchDrone(ShipPropertyStore.Drone_Repair.TemplateID);
				_PlayerShip.DroneLaunchCountdown = 600;
				_PlayerShip.NumRepairDrones--;
			}
		}
		
	}
	
	
	/**
	 * Guards the lost-target notice; handleTarget sets and resets it.
	 */
	private boolean _TargetDeadNotified;
	

    
	/**
	 * Recomputed every update. TorpedoSum restarts at zero, the missile button shows if any
	 * missile weapon exists, and the fire button shows for any weapon that is neither missile nor
	 * point defence. The swap-target button follows the fire button, so ships with only missiles
	 * or point defence cannot swap targets by button.
	 */
	public void showButtons()
	{
		TorpedoSum = 0;
		
			_State.ReverseButton.Visible = true;
		_State._FireButton.Visible = false;
		_State.MissilesButton.Visible = false;
        if (_PlayerShip.Weapons != null && _PlayerShip.Weapons.length > 0)
        {
        	for (int i = 0; i < _PlayerShip.Weapons.length; i++)
            {
        		if (_PlayerShip.Weapons[i] != null)
        		{
        			// type 2: torpedo launcher, type 4: never uses the fire button
        			if (_PlayerShip.Weapons[i].Type == Weapon.WEAPONTYPE_MISSILE)
        			{
        				addToTorpedoSum((ITorpedoWeapon)_PlayerShip.Weapons[i]);
        				_State.MissilesButton.Visible = true;
        			}
        			else if (_PlayerShip.Weapons[i].Type != Weapon.WEAPONTYPE_POINTDEFENCE)
        			{
        				_State._FireButton.Visible = true;
        			}
        		}
            }
        	
        }

        _State._SwapTargetButton.Visible = _State._FireButton.Visible;
        
	}
	/**
	 * Torpedo total across all missile weapons, rebuilt by showButtons and shown by
	 * handleTorpedoCounts.
	 */
	private int TorpedoSum;
	private void addToTorpedoSum(ITorpedoWeapon weapon)
	{
		// With no ammo array this launcher adds nothing, so the count can read 0 while the missile
		// button still shows.
		if (_PlayerShip.TorpedoAmmo == null)
		{
			return;
		}
		// Indexed by the launcher's torpedo template ID; each launcher adds the stock for its own
		// template.
		TorpedoSum += _PlayerShip.TorpedoAmmo[weapon.getTorpedoTemplate().TemplateID];
	}
	/**
	 * firingMissiles keeps the two fire modes apart: the fire press fires every non-missile
	 * weapon, and the missile press fires every missile weapon. CurrentHostile is passed as is,
	 * even when null, and the fire texture turns on only for normal fire.
	 */
	public void checkFireControls()
	{
		if (_State._Firing && !firingMissiles)
		{
			_State._FireButton.setTextureID(0, TextureStore.joystickFireOn);
			for (int i = 0; i < _PlayerShip.Weapons.length; i++)
			{
				if (_PlayerShip.Weapons[i] != null)
				{
					if (!_PlayerShip.Weapons[i].isMissileType())
					{
						_PlayerShip.Weapons[i].fireIfPossible(_PlayerShip.CurrentHostile);
					}
				}
			}
		}
		else
		{
			_State._FireButton.setTextureID(0, TextureStore.joystickFireOff);
		}
		if (_State._Firing && firingMissiles)
		{
			for (int i = 0; i < _PlayerShip.Weapons.length; i++)
			{
				if (_PlayerShip.Weapons[i] != null)
				{
					if (_PlayerShip.Weapons[i].isMissileType())
					{
						_PlayerShip.Weapons[i].fireIfPossible(_PlayerShip.CurrentHostile);
					}
				}
			}
		}
	}
	/**
	 * An active joystick cancels full reverse. The ship turns toward the joystick heading by Turn
	 * × FPSMulti per update and stops while turning. Only within 8 of that heading does a push
	 * past the GO threshold accelerate it; otherwise the ship halts.
	 */
	public void obeyJoystick()
	{
		if (_State._JoystickActive)
		{
			fullReverse = false;
			reverseTouchId = -1;
			
			float rot = Utilities.GetRotationOfVector(_State._JoystickDirX, _State._JoystickDirY);
			float shipRot = _PlayerShip.Graphic.getRotation();
			float rotdif = Utilities.GetRotationDifference(rot, shipRot);
			
			float rotAmount = _PlayerShip.Turn * GalacticGameState.FPSMulti;
			_PlayerShip.hideExhaust();
			if (rotdif <= -8)
			{
				//rotate right
				shipRot -= rotAmount;
				_PlayerShip.Velocity = 0;
			}
			else if (rotdif >= 8)
			{
				
				//rotate left
				shipRot += rotAmount;
				_PlayerShip.Velocity = 0;
			}
			else if (_State._JoystickGO)
			{
				//accelerate
				_PlayerShip.accelerate();
				_PlayerShip.showExhaust();
			}
			else
			{
				
				_PlayerShip.Velocity = 0;
			}
			_PlayerShip.Graphic.setRotation(shipRot);
		}
		else
		{
			
			// Without the joystick the ship reverses only while the reverse button is held;
			// otherwise Velocity is zeroed at once.
			if (fullReverse)
			{
				_PlayerShip.reverse();
				_PlayerShip.showExhaust();
			}
			else
			{
				_PlayerShip.Velocity = 0;
				_PlayerShip.hideExhaust();
			}
		}
	}
	
	/**
	 * Takes the movement since the old position as true speed, and checks planets only when it is
	 * under 0.9, i.e. the ship has nearly stopped. Each planet's hit area is a square of ±0.75 ×
	 * its scale around its centre.
	 */
	public void checkPlanetLanding()
	{
		float dx = _PlayerShip.Graphic.getPosition().x - _PlayerShip.OldPositionX;
		float dy = _PlayerShip.Graphic.getPosition().y - _PlayerShip.OldPositionY;
		float realVel = (float)Math.sqrt(dx*dx + dy*dy);

		boolean wasOnPlanet = onPlanet;
		onPlanet = false;
		boolean overPlanet = false;
		if (realVel < 0.9f)
		{

			for (int i = 0; i < _State._Planets.size(); i++)
			{
				
				RenderNode planet = _State._Planets.get(i);
				if (_PlayerShip.Graphic.getPosition().x < planet.getPosition().x + (planet.getScale() * 0.75))
				{
					if (_PlayerShip.Graphic.getPosition().x > planet.getPosition().x - (planet.getScale() * 0.75))
					{
						if (_PlayerShip.Graphic.getPosition().y < planet.getPosition().y + (planet.getScale() * 0.75))
						{
							if (_PlayerShip.Graphic.getPosition().y > planet.getPosition().y - (planet.getScale() * 0.75))
							{
								overPlanet = true;
								// Landing on a landable planet is refused if the system is hated
								// and its faction does not allow landing anyway, or if ';id;'
								// appears in SystemsThatHatePlayer. A refusal is lifted when no
								// conquest is running and an unfinished mission targets this
								// system; otherwise 'Landing denied.' is shown every update while
								// stopped over the planet.
								if (_State._PlanetMap.get(planet).Landable)
								{
									if (!_State.HateCurrentSystem || _State.SolarSystem.Faction.AllowLandingRegardless)
									{
										if (_State.SystemsThatHatePlayer.indexOf(";" + _State.SolarSystem.PKID + ";") == -1)
										{
									// The sound plays only on the update the ship first settles
									// over a planet it may land on.
									if (!wasOnPlanet)
									{
										SoundManager.getInstance().play(SoundManager.SFX_NOTIFICATION);
									}
									onPlanet = true;
									_State.HoverPlanet = planet;
									break;
										}
									}
									boolean notDenied = false;
									if (!_State.Conquering)
									{
									for (int t = 0; t < _State._Missions.size();t++)
									{
										if (_State._Missions.get(t).TargetSystemId == _State.SolarSystem.PKID && !_State._Missions.get(t).Finished)
										{
											if (!wasOnPlanet)
											{
												SoundManager.getInstance().play(SoundManager.SFX_NOTIFICATION);
											}
											onPlanet = true;
											_State.HoverPlanet = planet;
											notDenied = true;
											break;
										}
									}
									if (notDenied)
									{
										break;
									}
									}
									
									_State.SetNotification("Landing denied.");

								}
								
							}
						}
					}
				}
			}
		}
		_State.LandButton.Visible = onPlanet;
		// The conquer button shows over any planet the ship has stopped over, if faction id is not
		// 3, station level is 4, and either no conquest is running or its defence fleet is done.
		// Otherwise its visibility is left unchanged.
		if (_State.SolarSystem.Faction.PKID != 3 && (!_State.Conquering || _State.DefenceFleetDone))
		{
			if (GalacticGameState.getPlayerStationLevel() == 4)
			{
				_State._ConquerButton.Visible = overPlanet;
			}
		}
		// The wormhole uses the same ±0.75 × scale square without the speed check, and only when
		// no planet landing is offered. HoverPlanet is set to it, so the land press can tell it
		// apart.
		if (!onPlanet && _State.wormhole != null)
		{
			if (_PlayerShip.Graphic.getPosition().x < _State.wormhole.getPosition().x + (_State.wormhole.getScale() * 0.75))
			{
				if (_PlayerShip.Graphic.getPosition().x > _State.wormhole.getPosition().x - (_State.wormhole.getScale() * 0.75))
				{
					if (_PlayerShip.Graphic.getPosition().y < _State.wormhole.getPosition().y + (_State.wormhole.getScale() * 0.75))
					{
						if (_PlayerShip.Graphic.getPosition().y > _State.wormhole.getPosition().y - (_State.wormhole.getScale() * 0.75))
						{
							_State.LandButton.Visible = true;
							_State.HoverPlanet = _State.wormhole;
						}
					}
				}
			}
		}
	}
	
	/**
	 * The FTL button shows beyond 1000 from the origin and plays a sound when it first appears. It
	 * also shows in systems with no planets unless the land button is up. With hyperspace disabled
	 * the button is left untouched.
	 */
	public void checkFTLDistance()
	{
		if (!GalacticGameState.DisableHyperSpace)
		{
			if (_PlayerShip.Graphic.getPosition().length() > 1000)
			{
				if (!_State.FTLButton.Visible)
				{
					SoundManager.getInstance().play(SoundManager.SFX_NOTIFICATION);
				}
				_State.FTLButton.Visible= true;
			}
			else
			{
				_State.FTLButton.Visible = false;
			}
			if (_State._Planets.size() == 0 && !_State.LandButton.Visible)
			{
				_State.FTLButton.Visible= true;
			}
		}
	}

	/**
	 * Returns true unless an early return gives false. Touches are scaled by xScale and yScale,
	 * and most tests flip y as mHeight - y × yScale to match button positions. The FTL, land,
	 * status, station and conquer tests read the first pointer through getX() and getY(); the
	 * others read the pointer at index.
	 */
	@Override
	public boolean doTouch(MotionEvent event, float xScale, float yScale)
	{
		boolean output = true;
        int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				
				// only the first two pointers are handled
				if (index >= 2 || index < 0)
				{
					return false;
				}
				
				if (index  > event.getPointerCount() - 1)
				{
					return false;
				}
				
				
        switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_DOWN:
            {
            	if (_State.FTLButton.Visible)
    			{
    			// Rearranged, the y test is mHeight - y × yScale > button y - 50. So the hit area
    			// is left of button x + 70 and above button y - 50 in flipped coordinates; the
    			// land test has the same shape.
    			if (event.getX() * xScale < (_State.FTLButton.getPosition().x + 70) && (event.getY()  * yScale < _State._Renderer.mHeight- (_State.FTLButton.getPosition().y - 50)))
    			{
    				HyperspaceMapSelectorGameState state = new HyperspaceMapSelectorGameState(_State._Renderer,_State);
					_State._Renderer._Game.pushCurrentState(state);
    			}
    			}
    			if (_State.LandButton.Visible)
    			{
                	if (event.getX() * xScale < (_State.LandButton.getPosition().x + 70) && (event.getY()  * yScale < _State._Renderer.mHeight - (_State.LandButton.getPosition().y - 50)))
    				{
                    	// Blocks a second press from starting another landing or jump; update
                    	// clears the flag after a wormhole jump, and the background task clears it
                    	// after landing.
                    	if (!_State.PlayerCurrentlyLanding)
                    	{
                    		_State.PlayerCurrentlyLanding = true;
                    		if (_State.HoverPlanet == _State.wormhole)
    						{
                    			// the wormhole links systems 54 and 116
    							if (_State.SolarSystem.PKID == 116)
    							{
    								_State.CurrentState.SolarSystemId = 54;
    							}
    							else
    							{
    								_State.CurrentState.SolarSystemId = 116;
    							}
    							SoundManager.getInstance().play(SoundManager.SFX_PHASE_OUT);
    							SoundManager.getInstance().play(SoundManager.SFX_BIG_EXPLOSION_3);
    							
    							// Returns at once; the next update performs the jump.
    							wormholeJump = true;
    							return false;
    							
    						}
                    		final Planet p = _State._PlanetMap.get(_State.HoverPlanet);
    						final GalacticGameState parent = _State;
    						if (p != null)
    						{
    							_State.SetNotification("Saving...");
    					         // The planet state is built, the game saved and the state pushed
    					         // on an AsyncTask background thread, while 'Saving...' is shown.
    					         new AsyncTask<Void, Void, Void>() {
    					             protected Void doInBackground(Void... none) {
    						OnPlanetGameState state = new OnPlanetGameState(_State._Renderer, parent, p);
    					    parent.saveStuff();
    						_State._Renderer._Game.pushCurrentState(state);
    					    parent.PlayerCurrentlyLanding = false;
    					             return null; 
    					         }
    					        }.execute();
    					         
    						}
                    	}
                		
    					
    				}
    			}

    			
    			if (_State.StatusButton.Visible)
    			{
                	// The status and station tests use raw screen coordinates in the top 160
                	// pixels: the right-most 160 for status, and x 175 to 300 for the station.
                	if (event.getX() * xScale > _State._Renderer.mWidth - 160 && (event.getY()  * yScale < 160))
    				{
                		StatusGameState state = new StatusGameState(_State._Renderer,_State);
    					_State._Renderer._Game.pushCurrentState(state);
    				}
    			}
    			if (_State._StationDeployButton.Visible)
    			{
                	if (event.getX() * xScale > 175 && (event.getX() *xScale) < 300 && (event.getY()  * yScale < 160))
    				{
                		// Records the station, flags update to add it, finishes and removes the
                		// start mission, then clears the reference and hides the button so the
                		// press cannot repeat.
                		Database.Instance.addPlayerStation(_State.SolarSystem.PKID);
                		_State.addInPlayerStation = true;
                		_State._StartFactionMission.itsDone(_State.SolarSystem.PKID);
                		_State.removeMission(_State._StartFactionMission);
                		_State._StartFactionMission = null;
                		_State._StationDeployButton.Visible = false;
    				}
    			}
            	
            	
            	// The reverse hit box is ±50 around the button in flipped y. The break ends
            	// handling of this press, so it cannot also grab the joystick or fire.
            	if (_State.ReverseButton.Visible && (event.getX(index)* xScale) > (_State.ReverseButton.getPosition().x - 50) && ((event.getX(index))* xScale) < (_State.ReverseButton.getPosition().x + 50) && (_State._Renderer.mHeight - (event.getY(index) * yScale)) > _State.ReverseButton.getPosition().y - 50 && (_State._Renderer.mHeight - (event.getY(index)* yScale)) < _State.ReverseButton.getPosition().y + 50)
            	{
            		
            		fullReverse = true;
            		reverseTouchId = event.getPointerId(index);
            		
            		break;
            	}
            	
            	
            	if (_State._ConquerButton.Visible)
            	{
            		if (_State.SolarSystem.Faction.PKID != 3)
            		{
	            		// Hit area: x from width - 300 to width - 175, within the top 160 pixels.
	            		if (event.getX() * xScale < _State._Renderer.mWidth - 175 && (event.getX() * xScale) > _State._Renderer.mWidth - 300 && (event.getY() * yScale) < 160)
	        			{
	            			// Once the defence fleet is done, the handover runs on a background
	            			// task. Before that, the press taunts, queues the conquest task and
	            			// hides the button; checkPlanetLanding shows it again once
	            			// DefenceFleetDone is set.
	            			if (_State.DefenceFleetDone)
	            			{
	            				_State.addModalPopup(Utilities.constructSmallModalMessage("What a legend...", "The system unconditionally surrenders, it is yours", _State._Renderer));
	            				 new AsyncTask<Void, Void, Void>() {
	            					 @Override
	            					protected Void doInBackground(Void... params) {
		            				// hand the system over to the player's faction
		            				_State.isPirateInSystem = 0;
		            				int oldfaction = _State.SolarSystem.Faction.PKID;
		            				_State.SolarSystem.Faction = GalacticGameState.ShipFactories[2].Faction;
		            				Database.Instance.saveSolarSystem(_State.SolarSystem);
		            				Database.Instance.setFactionChanceMapForSolarSystemId(_State.SolarSystem.PKID, 3, 80);
		            				Database.Instance.setFactionChanceMapForSolarSystemId(_State.SolarSystem.PKID, oldfaction, 20);
		            				// MapInformation is indexed by PKID - 1, so system ids start
		            				// at 1.
		            				_State.MapInformation[_State.SolarSystem.PKID - 1].System = _State.SolarSystem;
		            				_State.MapInformation[_State.SolarSystem.PKID - 1].Node.setTextureID(0, TextureStore.mapSystemIconGreen);
		            				// Replacing ';id;' with ';' keeps neighbours delimited:
		            				// removing 7 from ';4;7;9;' leaves ';4;9;'.
		            				_State.SystemsThatHatePlayer = _State.SystemsThatHatePlayer.replace(";" + _State.SolarSystem.PKID + ";", ";");
		            				_State.PlayerOwnedSystems++;
		            				_State.HateCurrentSystem = false;
		            				_State.DefenceFleetDone = false;
		            				_State.Conquering = false;
		            				_State._ConquerButton.Visible = false;
		            				return null;
	            					}
	            					}.execute();
	            				
	            			}
	            			else
	            			{
	            				String[] s = new String[]
	            				{
	            						"\"Oh, think you are so tough?! Wait till our defence fleet gets a hold of you!\"",
	            						"\"You won't be speaking like that when you see our defence fleet!\"",
	            						"\"On the contrary, I think you will find it is you that must surrender... launch the defence fleet!\"",
	            						"You don't get a verbal response... but you do notice a lot of angry ships heading your way",
	            						"\"Good luck beating our defence fleet, you arrogant pirate\"",
	            						"\"I don't think so pal... you have to go through our defence fleet first.\""
	            				};
	            				
	            				_State.addModalPopup(Utilities.constructSmallModalMessage("", s[GalacticGameState.Random.nextInt(s.length)], _State._Renderer));
	            				_State.addConquerSystemGameTask();
	            				//and the fight begins!
	            				_State._ConquerButton.Visible = false;
	            				_State.Conquering = true;
	            			}
	        			}
            		}

            	}
            	
            	
            	// The joystick starts on a press in the bottom-left 300 × 300 screen area. A
            	// floating joystick moves its base under the finger, while a fixed one keeps its
            	// base as the start. GO stays false until ACTION_MOVE drags past the threshold.
            	if (!_State._JoystickActive && (event.getX(index) * xScale) < 300 && (event.getY(index)  * yScale) > (_State._Renderer.mHeight - 300))
				{
					_State._JoystickGO = false;
					_State._JoystickActive = true;
					if (_State._FloatingJoystick)
					{
						_State._TouchStart = new PointF(event.getX(index) * xScale, _State._Renderer.mHeight - (event.getY(index) * yScale));
					}
					else
					{
						_State._TouchStart = _State._JoystickBase.getPosition();
					}
					
					_State._JoystickBase.setPosition(_State._TouchStart);
					_State._JoystickTop.Visible = true;
					_State._JoystickTop.setPosition(new PointF((event.getX(index) * xScale), (_State._Renderer.mHeight- (event.getY(index) * yScale))));
					_State._JoystickTouchID = event.getPointerId(index);
				}
            	else if (!_State._Firing)
            	{
            		// Fire box: within 64 of x = width - 150 and flipped y 46 to 174; the swap box
            		// sits above it at 186 to 314. There is no break, so the same press still
            		// reaches the view-target and swap tests.
            		if ((event.getX(index) * xScale) > (_State._Renderer.mWidth - 150 - 64) && ((event.getX(index))* xScale) < (_State._Renderer.mWidth - 150 + 64) && (_State._Renderer.mHeight - (event.getY(index) * yScale)) > 46 && (_State._Renderer.mHeight - (event.getY(index)* yScale)) < 174 )
                	{
                		_State._Firing = true;
                		_State._FiringTouchID = event.getPointerId(index);
                		
                	}
            		if (event.getX(index) * xScale > _State.MissilesButton.getPosition().x - 50 && ((event.getX(index)* xScale)) <  _State.MissilesButton.getPosition().x + 50 && (_State._Renderer.mHeight - ((event.getY(index) * yScale))) > _State.MissilesButton.getPosition().y - 50 && (_State._Renderer.mHeight - (event.getY(index)* yScale)) < _State.MissilesButton.getPosition().y + 50 )
                	{
                		_State._Firing = true;
                		firingMissiles = true;
                		_State._FiringTouchID = event.getPointerId(index);
                		// The break skips the view-target and swap tests for a missile press.
                		break;
                		
                	}
            	}
            	if (_State.ViewTargetButton.Visible)
            	{
            		
                	// Held rather than toggled: the pointer id is stored, and its ACTION_UP clears
                	// viewTarget.
                	if (event.getX(index) * xScale > (_State._Renderer.mWidth /2.0f) - 64 && ((event.getX(index))* xScale) < (_State._Renderer.mWidth /2.0f) + 64 && (_State._Renderer.mHeight - (event.getY(index) * yScale)) > 16 && (_State._Renderer.mHeight - (event.getY(index)* yScale)) < 144 )
                	{
                		viewTarget = true;
                		viewTargetTouchId = event.getPointerId(index);
                	}
            		
            	}
            	if (_State._SwapTargetButton.Visible)
            	{
            		if ((event.getX(index) * xScale) > (_State._Renderer.mWidth - 150 - 64) && ((event.getX(index))* xScale) < (_State._Renderer.mWidth - 150 + 64) && (_State._Renderer.mHeight - (event.getY(index) * yScale)) > 186 && (_State._Renderer.mHeight - (event.getY(index)* yScale)) < 314)
                	{
            			
            			boolean start = false;
            			// With no hostiles, the state targets a ship ahead. The marker shows only
            			// if a target with a graphic was found; otherwise the target is cleared.
            			if (_PlayerShip.Hostiles.isEmpty())
            			{
            				_State.targetShipDeadAhead();
            				
            				if (_PlayerShip.CurrentHostile != null && _PlayerShip.CurrentHostile.Graphic != null)
            				{
	            				hadNoTarget = false;
	            				SoundManager.getInstance().play(SoundManager.SFX_TARGETCHANGE);
	            				_State._SwapTargetFeedback.overwritePosition(_PlayerShip.CurrentHostile.Graphic.getPosition());
	            				_State._SwapTargetFeedback.Visible = true;
	            				_State._SwapTargetFeedback.Alpha = 1.0f;
	            				_State._SwapTargetFeedback.setScale(256.0f);
            				}
            				else
            				{
            					_PlayerShip.CurrentHostile = null;
            				}
            				break;
            			}
            			// pick the next living hostile after the current one
            			Ship curr = _PlayerShip.CurrentHostile;
            			// Example: with hostiles A, B, C and B current, A is skipped, B sets start
            			// and is skipped as well, so C is chosen if it is alive.
            			for (Ship s : _PlayerShip.Hostiles)
            			{
            				if (!start)
            				{
            					if (s == _PlayerShip.CurrentHostile)
            					start = true;
            					continue;
            				}
            				if (s.IsAlive)
            				{
            				_PlayerShip.CurrentHostile = s;
                			break;
            				}
            			}
            			// otherwise wrap around to the first living hostile
            			if (!start || curr == _PlayerShip.CurrentHostile)
            			{
            				// With C current nothing follows it, and with no current target start
            				// is never set. Both cases fall through to the first living entry,
            				// which may be the same ship again.
            				for (Ship s : _PlayerShip.Hostiles)
                			{
            					if (s.IsAlive)
                				{
                					_PlayerShip.CurrentHostile = s;
                        			break;
                				}
                			}
            			}
            		// Sound and marker play only on an actual change; hadNoTarget is cleared so
            		// handleTarget does not also sound the alarm.
            		if (curr != _PlayerShip.CurrentHostile)
	            			{
	            				hadNoTarget = false;
                			SoundManager.getInstance().play(SoundManager.SFX_TARGETCHANGE);
                			_State._SwapTargetFeedback.overwritePosition(_PlayerShip.CurrentHostile.Graphic.getPosition());
                			_State._SwapTargetFeedback.Visible = true;
                			_State._SwapTargetFeedback.Alpha = 1.0f;
                			_State._SwapTargetFeedback.setScale(256.0f);
	            			}
                	}

            		
            	}
                break;
            }
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:
            {
				// A lifted pointer releases only the first control whose stored id it matches.
				// Cleared ids are -1, and findPointerIndex(-1) returns -1, which never equals an
				// index of 0 or 1.
				if (index == event.findPointerIndex(_State._JoystickTouchID))
				{
					_State._JoystickActive = false;
					_State._JoystickTop.Visible = false;
					_State._JoystickTouchID = -1;
				}
				else if (index == event.findPointerIndex(_State._FiringTouchID))
				{
					_State._Firing = false;
					// Lifting the fire pointer ends both normal and missile fire.
					firingMissiles = false;
					_State._FiringTouchID = -1;
				}
				else if (index == event.findPointerIndex(viewTargetTouchId))
				{
					viewTarget = false;
					viewTargetTouchId = -1;
				}
				else if (index == event.findPointerIndex(reverseTouchId))
				{
					fullReverse = false;
					reverseTouchId = -1;
				}
				break;
            }


			case MotionEvent.ACTION_MOVE:
			{
				if (_State._JoystickActive)
				{
					// MOVE reports every pointer, so the joystick pointer is looked up by its
					// stored id.
					index = event.findPointerIndex(_State._JoystickTouchID);
					if (index == -1)
					{
						return false;
					}
						// Offset from the start to the finger in flipped coordinates. Drags beyond
						// 1.5 × JOYSTICK_SIZE are ignored, keeping the last direction and knob
						// position; beyond the size, the knob is clamped to the edge. With a size
						// of 100, a drag of 130 is clamped to 100 and sets GO (over 80), while a
						// drag of 70 leaves GO false.
						float dx = _State._TouchStart.x - (event.getX(index) * xScale);
						float dy = _State._TouchStart.y - (_State._Renderer.mHeight- (event.getY(index) * yScale));
						float dist = (float)Math.sqrt(dx*dx + dy*dy);
						if (dist < _State.JOYSTICK_SIZE * 1.5f)
						{
							
							_State._JoystickDirX = dx / dist;
							_State._JoystickDirY = dy / dist;
							if (dist > _State.JOYSTICK_SIZE )
							{
								dx = _State._JoystickDirX * _State.JOYSTICK_SIZE;
								dy = _State._JoystickDirY * _State.JOYSTICK_SIZE;
								
							}
							if (dist > _State.JOYSTICK_SIZE- 20)
							{
								_State._JoystickGO = true;
							}
							else
							{
								_State._JoystickGO = false;
							}
							_State._JoystickTop.setPosition(new PointF(_State._TouchStart.x - dx, _State._TouchStart.y - dy));
						}
				}
				break;
			}
		}
        return output;
	}
	/**
	 * Speed starts at nextInt(4) - 2 and is pushed 1.5 away from zero: -2 gives -3.5, -1 gives
	 * -2.5, and 1 gives 2.5. For 0, the division gives NaN, which the loop below replaces with
	 * 0.5.
	 */
	private void LaunchDrone(int type)
	{
		float vel = Utilities.Random.nextInt(4) - 2;
		vel += vel / Math.abs(vel) * 1.5f;
		float rot = Utilities.toRadians(_PlayerShip.Graphic.getRotation() - 90);
		PointF pos = new PointF(_PlayerShip.Graphic.getPosition().x, _PlayerShip.Graphic.getPosition().y);
		PointF oldpos;
		// Each pass adds 0.1 to the angle and 0.01 to the speed, then places oldpos vel away from
		// the ship at that angle. It repeats until oldpos has no NaN, and deployDrone receives
		// both pos and oldpos.
		do
		{
			rot += 0.1f;
			vel += 0.01f;
			
			if (Float.isNaN(rot))
			{
				rot = 0;
			}
			if (Float.isNaN(vel))
			{
				vel = 0.5f;
			}
			oldpos = new PointF(_PlayerShip.Graphic.getPosition().x - (float)Math.sin(rot) * vel, _PlayerShip.Graphic.getPosition().y + (float)Math.cos(rot) * vel);
		}
		while(Float.isNaN(oldpos.x) || Float.isNaN(oldpos.y));
		Ship s = ShipFactory.createShip(_State,type);
		s.FactionId = 2;
		ShipFactory.deployDrone(s, _State, _PlayerShip,pos, oldpos);
		// Each drone type's death listener increments the matching Dead counter on the current
		// player ship; the wormhole jump in update overwrites those counters with Max - Num.
		if (type == ShipPropertyStore.Drone_PD.TemplateID)
		{
			s.registerDeathListener(new IListener()
			{

				@Override
				public void trigger() {
					_State._PlayerShip.DeadPDDrones++;
				}
				
			});
		}
		if (type == ShipPropertyStore.Drone_Shields.TemplateID)
		{
			s.registerDeathListener(new IListener()
			{

				@Override
				public void trigger() {
					_State._PlayerShip.DeadShieldDrones++;
				}
				
			});
		}
		if (type == ShipPropertyStore.Drone_Repair.TemplateID)
		{
			s.registerDeathListener(new IListener()
			{

				@Override
				public void trigger() {
					_State._PlayerShip.DeadRepairDrones++;
				}
				
			});
		}
	}

	
	
	 /**
	  * Refreshed at the start of each update; doTouch reads whatever the last update stored.
	  */
	 Ship _PlayerShip;
	 GalacticGameState _State;
	
	/**
	 * Camera-follow request from the view-target button, released on that pointer's ACTION_UP.
	 */
	boolean viewTarget = false;
	int viewTargetTouchId = -1;
	/**
	 * Held by the reverse pointer; cancelled by joystick use or by lifting that pointer.
	 */
	boolean fullReverse = false;
	int reverseTouchId = -1;
	/**
	 * Set by the missile button and read by checkFireControls; cleared together with _Firing when
	 * the fire pointer lifts.
	 */
	public boolean firingMissiles= false;
	/**
	 * Whether the last update allowed a planet landing, so the arrival sound plays only once.
	 */
	private boolean onPlanet;
	/**
	 * Set by the wormhole press; the next update consumes and clears it.
	 */
	private boolean wormholeJump = false;
}
