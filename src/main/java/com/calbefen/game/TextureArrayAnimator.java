package com.calbefen.game;

import com.calbefen.game.renderer.RenderNode;

/**
 * This is a simple class that animates a sequence of textures that are NOT
 * loaded in a texture atlas. It is initialised with a list of texture ids.
 */
public class TextureArrayAnimator implements ITextureAnimator  {
	public RenderNode _Node;
	int[] _TextureIDs;
	long _TimePerFrame;
	long _TimeCount;
	
	int _CurrentID = 0;
	int _RepeatFrom = 0;
	boolean _Repeat;
	boolean _Done = false;
	
	/**
	 * textures must not be empty; Restart shows element 0 at once.
	 */
	public TextureArrayAnimator(RenderNode node, int[] textures, long timePerFrame, boolean repeat, int repeatFrom)
	{
		_Node = node;
		_TextureIDs = textures;
		_TimePerFrame = timePerFrame;
		_Repeat = repeat;
		_RepeatFrom = repeatFrom;
		
		Restart();
	}
	
	public void ReInit(int[] textures, long timePerFrame, boolean repeat, int repeatFrom) {
		_TextureIDs = textures;
		_TimePerFrame = timePerFrame;
		_Repeat = repeat;
		_RepeatFrom = repeatFrom;
		
		Restart();
	}
	
	@Override
	public void Restart() {
		_CurrentID = 0;
		_Done = false;
		_TimeCount = 0;
		
		_Node.setTextureID(0, _TextureIDs[_CurrentID]);
	}
	
	@Override
	public void update(long timeSinceLastUpdate) {
		if (_Done)
			return;
		
		_TimeCount += timeSinceLastUpdate;
		
		// At most one frame advances per update; the leftover time carries over to the next calls.
		if (_TimeCount >= _TimePerFrame) {
			_TimeCount -= _TimePerFrame;
			// Restart already shows frame 0, so the first tick shows it again. With 3 frames at
			// 100 ms: 0 at 0 ms and 100 ms, 1 at 200 ms, 2 at 300 ms.
			_Node.setTextureID(0, _TextureIDs[_CurrentID++]);
			
			if (_CurrentID >= _TextureIDs.length) {
				// A non-repeating animation stops with its last frame showing; otherwise it
				// continues from _RepeatFrom.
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
