/*
 * Indexes ships in a coarse spatial grid and answers point-hit queries against asteroids and
 * ships. updateCollisionGrid must run before any query: it stores the asteroid list and puts each
 * ship into a 20 by 20 grid of 100-unit cells spanning -1000 to 1000 on both axes. Each ship is
 * also copied into its four orthogonal neighbour cells, and ships outside that square go to a
 * separate outer list. collidePointAgainstShips checks asteroids first, then the point's home cell
 * and one random neighbour, and returns the first ship whose hit test passes.
 */
package com.calbefen.spacerpg2;

import com.calbefen.spacerpg2.objects.Asteroid;
import com.calbefen.spacerpg2.objects.Ship;

import java.util.ArrayList;

public class CollisionManager 
{
	/**
	 * Shared sentinel returned for asteroid hits, so callers can tell them apart from ship hits by
	 * reference.
	 */
	public static Ship FakeShipAsteroid = new Ship(true);
	
	public int collisionGridOuterCount = 0;
	/**
	 * Indexed [cellX][cellY][slot]; each cell holds up to 30 ships, filled from slot 0 with no
	 * gaps, so readers stop at the first null.
	 */
	public Ship[][][] collisionGrid = new Ship[20][][];
	public int[][] collisionGridCounts = new int[20][];
	/**
	 * Ships outside the grid square go here; once 30 are stored, further ones are not recorded for
	 * that update.
	 */
	Ship[] collisionGridOuter = new Ship[30];

	/**
	 * Set only by updateCollisionGrid, and read by queries that have a shooter, so the grid must
	 * be updated before the first such query.
	 */
	ArrayList<Asteroid> _Asteroids;
	
	public CollisionManager()
	{
		//Used for collision detection
		for(int x=0; x < 20; x++)
		{
			collisionGrid[x] = new Ship[20][];
			collisionGridCounts[x] = new int[20];
			
			for(int y=0; y < 20; y++)
			{
				collisionGrid[x][y] = new Ship[30];
				collisionGridCounts[x][y] = 0;
			}
		}
	}
	
	public void updateCollisionGrid(ArrayList<Ship> _Ships, ArrayList<Asteroid> asteroids)
	{
		_Asteroids = asteroids;
		
		collisionGridOuterCount = 0;
		
		//Reset grid contents and counts
		for(int ax=0; ax<20; ax++)
		{
			for(int ay=0; ay<20; ay++)
			{
				for(int az=0; az<20; az++)
				{
					collisionGridOuter[az] = null;
					collisionGrid[ax][ay][az] = null;
				}
			
				collisionGridCounts[ax][ay] = 0;
			}
		}
		
		for(Ship s : _Ships)
		{
			// Adding 1000 maps the world square -1000..1000 onto 0..2000; for example, x = 250.7
			// gives 1250, which is cell 12. The cast truncates toward zero, so x = -1000.5 still
			// gives 0 and lands in cell 0.
			int posX = (int)(s.Graphic.getPosition().x+1000);
			int posY = (int)(s.Graphic.getPosition().y+1000);
			
			if(posX < 0 || posY < 0 || posX >= 2000 || posY >= 2000)
			{
				if(collisionGridOuterCount < collisionGridOuter.length)
					collisionGridOuter[collisionGridOuterCount++] = s;
				continue;
			}
			
			posX = posX / 100;
			posY = posY / 100;
			
			//Add ship to its cell and the neighbouring cells
			if(collisionGridCounts[posX][posY] < collisionGrid[posX][posY].length)
				collisionGrid[posX][posY][collisionGridCounts[posX][posY]++] = s;
			
			// A neighbour gets a copy only while its count is under 15, keeping room for ships
			// whose home cell it is. The home-cell write above is capped only at the cell size.
			if(posX+1 < 20 && collisionGridCounts[posX+1][posY] < 15)
				collisionGrid[posX+1][posY][collisionGridCounts[posX+1][posY]++]	= s;
			if(posX-1 >= 0 && collisionGridCounts[posX-1][posY] < 15)
				collisionGrid[posX-1][posY][collisionGridCounts[posX-1][posY]++]	= s;
			
			if(posY+1 < 20 && collisionGridCounts[posX][posY+1] < 15)
				collisionGrid[posX][posY+1][collisionGridCounts[posX][posY+1]++]	= s;
			if(posY-1 >= 0 && collisionGridCounts[posX][posY-1] < 15)
				collisionGrid[posX][posY-1][collisionGridCounts[posX][posY-1]++]	= s;
		}
	}
	
	public Ship collidePointAgainstShips(float x, float y, Ship self, boolean astoidkiller)
	{
		return collidePointAgainstShips(x, y, self, astoidkiller, false);
	}
	
	public Ship collidePointAgainstShips(float x, float y, Ship self, boolean astoidkiller, boolean cheap)
	{
		// Asteroids are checked only when a shooter is given, and they come first: the first
		// asteroid whose radius (its graphic scale) contains the point ends the search.
		if(self != null)
		{
			for(int i=0; i<_Asteroids.size(); i++)
			{
				Asteroid a = _Asteroids.get(i);
				float acx = a.Graphic.getPosition().x - x;
				float acy = a.Graphic.getPosition().y - y;
				
				// Compares squared distance with squared scale; a point 3 off in x and 4 off in y
				// hits an asteroid of scale 6 because 25 < 36.
				if(acx*acx + acy*acy < a.Graphic.getScale() * a.Graphic.getScale())
				{
					if(astoidkiller)
						a.health -= 25;
					
					// playerShots goes up for hits by the player's ship and down for hits by any
					// other shooter.
					if(self == self.GameState._PlayerShip)
						a.playerShots++;
					else
						a.playerShots--;
					
					return FakeShipAsteroid;
				}
			}
		}
		
		int posX = (int)(x+1000);
		int posY = (int)(y+1000);
		
		// Points outside the grid square search only the outer list, and gridArray2 stays null for
		// them.
		Ship[] gridArray = collisionGridOuter;
		Ship[] gridArray2 = null;
		
		if(!(posX < 0 || posY < 0 || posX >= 2000 || posY >= 2000))
		{
			posX = posX / 100;
			posY = posY / 100;
			
			gridArray = collisionGrid[posX][posY];
			
			//Pick one random existing neighbouring cell to also check
			boolean got = false;
			// Retries until the random direction has an in-range neighbour; every cell has at
			// least two, so the loop ends. At cell (0, 0) only +x and +y qualify, so draws of 1 or
			// 3 are rejected.
			while(!got)
			{
				int i = GalacticGameState.Random.nextInt(4);
				if(i == 0 && posX+1 < 20)
				{
					got = true;
					gridArray2 = collisionGrid[posX+1][posY];
				}
				else if(i == 1 && posX-1 >= 0)
				{
					got = true;
					gridArray2 = collisionGrid[posX-1][posY];
				}
				else if(i == 2 && posY+1 < 20)
				{
					got = true;
					gridArray2 = collisionGrid[posX][posY+1];
				}
				else if(i == 3 && posY-1 >= 0)
				{
					got = true;
					gridArray2 = collisionGrid[posX][posY-1];
				}
			}
		}
		
		Ship s;

		// Reads at most the first 20 slots and stops at the first empty one.
		for(int i=0; i<20; i++)
		{
			s = gridArray[i];
			
			if(s == null)
			{
				s = null;
				break;
			}
			
			if(self == null) 
			{
				if(s.testCollisionPoint(x, y))
					return s;
			}
			else if(s != self && s != null && (!s.IsAIControlled || s.IsAIControlled || self.IsEscort) && 
					(self.IsAIControlled  || !s.IsEscort) && (!self.IsEscort || s.IsAIControlled) )
			{
				// Candidates exclude the shooter itself, escort targets when the shooter is not
				// AI-controlled, and non-AI targets when the shooter is an escort. The
				// friendly-fire skip below applies only to non-AI shooters while the global flag
				// is off.
				if(!GalacticGameState.DO_FRIENDLY_FIRE && !self.IsAIControlled)
				{
					if(!s.Faction.enemyWith(self.Faction))
					{
						boolean hostilesGood = false;

						for(Ship hShip : self.Hostiles)
						{
							if(hShip != null && hShip.IsAlive)
							{
								hostilesGood = true;
								break;
							}
						}

						//While the player has live hostiles, friendly ships that are not
						//hostile to the player can't be hit
						if(hostilesGood && !s.Hostiles.contains(self)) {
							continue;
						}
					}
				}
				
				// Only queries that have a shooter pass the cheap flag to the ship's hit test.
				if(s.testCollisionPoint(x, y, cheap))
					return s;
			}
		}
		
		if(gridArray2 != null)
		{
			for(int i=0; i<20; i++)
			{
				s = gridArray2[i];
				
				// An empty slot in the neighbour cell ends the whole query with no hit.
				if(s == null)
					return null;
				if(self == null)
				{
					if(s.testCollisionPoint(x, y))
						return s;
				}
				else if(s != self && s != null && (!s.IsAIControlled || s.IsAIControlled || self.IsEscort) && 
						(self.IsAIControlled  || !s.IsEscort) && (!self.IsEscort || s.IsAIControlled) )
				{
					if(!GalacticGameState.DO_FRIENDLY_FIRE && !self.IsAIControlled)
					{
						if(!s.Faction.enemyWith(self.Faction))
						{
							boolean hostilesGood = false;

							for(Ship hShip : self.Hostiles)
							{
								if(hShip != null && hShip.IsAlive)
								{
									hostilesGood = true;
									break;
								}
							}

							if(hostilesGood && !s.Hostiles.contains(self)) {
								continue;
							}
						}
					}
					
					if(s.testCollisionPoint(x, y, cheap))
						return s;
				}
			}
		}

		return null;
	}
}
