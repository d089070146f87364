package com.calbefen.game;

import com.calbefen.game.renderer.RenderNode;

/**
 * This is an animator for nodes who's textures are stored in a texture atlas. The texture
 * coordinates of the target node are changed every frame and "hey presto" you have
 * yourself an animation.
 */
public class TextureAtlasAnimator implements ITextureAnimator  {
	public RenderNode _Node;
	int _TextureID;
	int _AtlasWidth;
	int _TextureWidth;
	int _StartHeight;
	int _StartWidth;
	long _TimePerFrame;
	long _TimeCount;
	
	float[] _Coords = new float[8];
	int _CurrentID = 0;
	int _RepeatFrom = 0;
	int _NumberOfItems = 0;
	
	boolean _Repeat;
	boolean _Done = false;
	
	/**
	 * Creates an animator using a texture atlas using simple contiguous parts of the texture atlas.
	 * 
	 * @param n The node to change
	 * @param textureid The ID of the texture
	 * @param atlaswidth The width of the ENTIRE texture atlas
	 * @param textureW The width of a single small texture
	 * @param startH The top of the texture on the atlas, in pixels, from the top of the atlas 
	 * @param startW The left most of the texture on the atlas, in pixels, from the left of the atlas
	 * @param number The number of each part in the atlas
	 * @param framerate How long in milliseconds each part should be displayed for
	 * @param repeat Whether the animation should repeat itself
	 * @param repeatFrom The part # to start repeating a contiguous animation (E.g. for explosions 
	 * 		  which have a first part (which will be repeated) which cascades before an end part (which
	 * 		  will not be repeated.
	 */
	public TextureAtlasAnimator(
			RenderNode n,
			int textureid,
			int atlaswidth,
			int textureW,
			int startH,
			int startW,
			int number,
			long framerate,
			boolean repeat,
			int repeatFrom)
	{
		_Node = n;
		_TextureID = textureid;
		_TimePerFrame = framerate;
		_Repeat = repeat;
		_RepeatFrom = repeatFrom;
		_AtlasWidth = atlaswidth;
		_TextureWidth = textureW;
		_StartHeight = startH;
		_StartWidth = startW;
		_NumberOfItems = number;
		
		Restart();
	}
	
	public void ReInit(
			int textureid,
			int atlaswidth,
			int textureW,
			int startH,
			int startW,
			int number,
			long framerate,
			boolean repeat,
			int repeatFrom)
	{
		_TextureID = textureid;
		_TimePerFrame = framerate;
		_Repeat = repeat;
		_RepeatFrom = repeatFrom;
		_AtlasWidth = atlaswidth;
		_TextureWidth = textureW;
		_StartHeight = startH;
		_StartWidth = startW;
		_NumberOfItems = number;
		
		Restart();
		
	}
	
	@Override
	public void Restart() {
		_CurrentID = 0;
		_Done = false;
		_TimeCount = 0;
		
		_Node.setTextureID(0,_TextureID);
		// Frame 0 is shown immediately, with no wait.
		_Node.resetTextureCoordinates(getCoordsFor(_CurrentID));
	}
	
	public float[] getCoordsFor(int pos)
	{
		// The atlas is divided into equal square parts, laid out row by row
		final int numPerRow = (_AtlasWidth - _StartWidth) / _TextureWidth;
		
		final int column = pos % numPerRow;
		final int row = pos / numPerRow;
		
		// The start offsets apply to every row, so a wrapped row begins at startW, not at the
		// atlas edge.
		final int textureleft = (_TextureWidth * column) + _StartWidth;
		final int texturetop = (_TextureWidth * row) + _StartHeight;
		
		// Both axes are divided by the atlas width, so the atlas and each part are taken as
		// square. Example: left 128 on a 512 atlas gives 0.25.
		final float txl = ((float)textureleft / (float)_AtlasWidth);
		final float txt = ((float)texturetop / (float)_AtlasWidth);
		final float txwidth = (float)_TextureWidth / (float)_AtlasWidth;
		
		// Corners in order: top-left, bottom-left, bottom-right, top-right.
		_Coords[0] = txl;
		_Coords[1] = txt;
		_Coords[2] = txl;
		_Coords[3] = txt + txwidth;
		_Coords[4] = txl + txwidth;
		_Coords[5] = txt + txwidth;
		_Coords[6] = txl + txwidth;
		_Coords[7] = txt;
		
		// The same array is reused on every call; callers that keep coordinates must copy them.
		return _Coords;
	}
	
	@Override
	public void update(long timeSinceLastUpdate) {
		if (_Done)
			return;
		
		_TimeCount += timeSinceLastUpdate;
		
		if (_TimeCount >= _TimePerFrame) {
			_TimeCount -= _TimePerFrame;
			// As in Restart, frame 0 appears on both the restart and the first tick.
			_Node.resetTextureCoordinates(getCoordsFor(_CurrentID++));
			
			// number counts frames from startW and startH; repeatFrom indexes into them.
			if (_CurrentID >= _NumberOfItems) {
				_Done = !_Repeat;
				_CurrentID = _RepeatFrom;
			}
		}
	}
	
	@Override
	public boolean isDone() {
		return _Done;
	}
}
