/*
 * Drifting, spinning asteroid that switches to two red textures as its health falls. When health
 * reaches zero it resets itself, and if the player has hit it more than four times it drops one to
 * three cargo pickups into the game state. Each update moves it by a fixed velocity. Unless the
 * player ship is moving faster than 10, an asteroid that drifts more than one and a half screens
 * from the player is wrapped to the player's opposite side.
 */
package com.calbefen.spacerpg2.objects;

import com.calbefen.game.GameObject;
import com.calbefen.game.TextureArrayAnimator;
import com.calbefen.game.TextureStore;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.GalacticGameState;
import com.calbefen.spacerpg2.ItemPropertyStore;

public class Asteroid extends GameObject
{
	float[] _Coords = new float[8];
	/**
	 * Starts at 200. Update changes the texture at 150 and at 75, and resets health to 200 once it
	 * drops to zero or below.
	 */
	public int health = 200;
	private float xvel = 0;
	private float yvel = 0;
	GalacticGameState _State;

	/**
	 * Fallback player position, used for wrapping when the ship or its graphic is null.
	 */
	float lastKnownPlayerX = 0, lastKnownPlayerY = 0;
	/**
	 * Compared with 4 when health hits zero and then cleared, so a drop needs at least five
	 * counted hits in each health cycle.
	 */
	public int playerShots = 0;
	
	private float rotAmount;
	
	int index;
	public Asteroid(GalacticGameState gamestate, float x, float y, int depth, boolean small, int aindex)
    {
		_State = gamestate;
		index = aindex;
		
		// Small asteroids always use tile 9 at scale 32; large ones pick a tile from 0 to 7 at
		// scale 40.
		int scale = small ? 32 : 40;
		int tileIndex = small ? 9 : GalacticGameState.Random.nextInt(8);
		
		rotAmount = (float)GalacticGameState.Random.nextGaussian();
		
		// Each axis gets a constant speed in [-2, 2). It is added once per update and, unlike
		// rotation, is not scaled by FPSMulti.
		xvel = (GalacticGameState.Random.nextFloat() * 4.0f) - 2.0f;
		yvel = (GalacticGameState.Random.nextFloat() * 4.0f) - 2.0f;
		        
        Graphic = new RenderNode();
        Graphic.setTextureID(0, TextureStore.asteroidMap80);
        Graphic.Depth = depth;
        Graphic.setScale(scale);
        Graphic.resetTextureCoordinates(getCoordsFor(tileIndex));
        Graphic.getPosition().x = x;
        Graphic.getPosition().y = y;
    }

	@Override
	public void update(long timeSinceLastUpdate)
	{
		Graphic.setRotation(Graphic.getRotation() + (rotAmount * GalacticGameState.FPSMulti));
		
		if(health <= 150)
		{
			if(health <= 0)
			{
				health = 200;
				if(playerShots > 4)
				{
					// Spawns one to three pickups. Each gets a per-axis speed in (-1, 1) and a
					// signed third value with magnitude from 0.5 to under 2.5.
					int num = GalacticGameState.Random.nextInt(3) + 1;
					for(int i = 0; i < num; i++)
					{
						float velx = GalacticGameState.Random.nextFloat() * (GalacticGameState.Random.nextBoolean() ? 1 : -1);
						float vely = GalacticGameState.Random.nextFloat() * (GalacticGameState.Random.nextBoolean() ? 1 : -1);
						PickupObject p = new PickupObject(velx, vely, (GalacticGameState.Random.nextBoolean() ? 1 : -1) * 2.0f * (GalacticGameState.Random.nextFloat() + 0.25f));
						p.Graphic = new RenderNode();
						p.Graphic.BlendMode_2 = GameRenderer.BlendMode.ALPHA;
						p.Graphic.setPosition(Graphic.getPosition());
				        p.Graphic.setScale(16);
				        p.ItemId = 51;
						p.NumItems = 1;
						p.Description = ItemPropertyStore.ItemByTemplateID[p.ItemId].Title;
						p.TextureAnimator = new TextureArrayAnimator(p.Graphic, TextureStore.cargoboxTextures, 500, true, 0);
						// Each pickup is registered in three places: the pickup list, the update
						// loop and scene layer 3.
						_State._PickupObjects.add(p);
						_State.addGameObject(p);
						_State.Scene.addNode(p.Graphic, 3);
					}
				}
				playerShots = 0;
				Graphic.setTextureID(0, TextureStore.asteroidMap80);
			}
			if(health <= 75)
				Graphic.setTextureID(0, TextureStore.asteroidMap80Red2);
			else
				Graphic.setTextureID(0, TextureStore.asteroidMap80Red1);
		}
		else
		{
			Graphic.setTextureID(0, TextureStore.asteroidMap80);
		}
		
		Graphic.getPosition().x += xvel;
		Graphic.getPosition().y += yvel;
		
		float playerx = lastKnownPlayerX;
		float playery = lastKnownPlayerY;
		if(_State._PlayerShip != null)
		{
			// Returning before the wrap checks also leaves the last known position unchanged,
			// while the rotation, texture and movement above still apply.
			if(_State._PlayerShip.Velocity > 10.0f)
			{
				//If the player ship is moving too fast, don't reposition the asteroid
				return;
			}
			
			if(_State._PlayerShip.Graphic != null)
			{
				playerx = _State._PlayerShip.Graphic.getPosition().x;
				lastKnownPlayerX = playerx;
				playery = _State._PlayerShip.Graphic.getPosition().y;
				lastKnownPlayerY = playery;
			}
		}
		
		float xdif = Graphic.getPosition().x - playerx;
		float ydif = Graphic.getPosition().y - playery;
		
		// Example with mWidth 800 and the player at x 0: an asteroid at 1300 gives xdif 1300,
		// which exceeds 1200. It is moved onto the player's x and then 1120 to the left,
		// reappearing at -1120.
		if(xdif > (_State._Renderer.mWidth * 1.5f))
		{
			Graphic.getPosition().x -= xdif;
			Graphic.getPosition().x -= (_State._Renderer.mWidth * 1.4f);
		}
		
		if(xdif < -(_State._Renderer.mWidth * 1.5f))
		{
			Graphic.getPosition().x -= xdif;
			Graphic.getPosition().x += (_State._Renderer.mWidth * 1.4f);
		}
		
		if(ydif > (_State._Renderer.mHeight * 1.5f))
		{
			Graphic.getPosition().y -= ydif;
			Graphic.getPosition().y -= (_State._Renderer.mHeight * 1.4f);
		}
		
		if(ydif < -(_State._Renderer.mHeight * 1.5f))
		{
			Graphic.getPosition().y -= ydif;
			Graphic.getPosition().y += (_State._Renderer.mHeight * 1.4f);
		}
	}
	
	/**
	 * Maps a tile index into an atlas of 80-pixel tiles, three per row, on a 256-wide texture.
	 * Tile 4 gives column 1 and row 1, so left and top are both 80/256 = 0.3125, with a span of
	 * 0.3125. The corners are written in the order (left, top), (left, top+span), (left+span,
	 * top+span), (left+span, top) into the instance's _Coords array, so each call overwrites the
	 * previous result.
	 */
	public float[] getCoordsFor(int pos)
    {
    	int _TextureWidth = 80;
        int _StartWidth = 0;
        int _StartHeight = 0;
        int _AtlasWidth = 256;
        int numPerRow = 3;
        
        int column = pos % numPerRow;
        int row = pos / numPerRow;
        
    	int textureleft = _TextureWidth *column + _StartWidth;
    	int texturetop = _TextureWidth *row + _StartHeight;
    	float txl = (float)textureleft / (float)_AtlasWidth;
    	float txt = (float)texturetop / (float)_AtlasWidth;
    	float txwidth = (float)(_TextureWidth) / (float)_AtlasWidth;        	
    	
    	_Coords[0] = txl;
    	_Coords[1] = txt;
    	
    	_Coords[2] = txl;
    	_Coords[3] = txt + txwidth;
    	
    	_Coords[4] = txl + txwidth;
    	_Coords[5] = txt + txwidth;
    	
    	_Coords[6] = txl + txwidth;
    	_Coords[7] = txt;
    	
    	return _Coords;
    }
	
}
