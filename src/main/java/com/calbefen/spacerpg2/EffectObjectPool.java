/*
 * A lazily created shared pool of 40 pre-built additive explosion effects, handed out in
 * round-robin order. When the cursor comes back to an object still in use, that object is cleaned
 * and reused, so there are at most 40 effects at once and the oldest is taken over first.
 */
package com.calbefen.spacerpg2;

import com.calbefen.game.TextureStore;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.spacerpg2.objects.EffectObject;

public class EffectObjectPool
{
	final int MAX_OBJECTS = 40;
	EffectObject[] _Objects = new EffectObject[MAX_OBJECTS];
	/**
	 * Starts at -1 so the first GetNextObject returns index 0; after index 39 it wraps back to 0.
	 */
	int _LastObject = -1;

    private static EffectObjectPool _Instance;

	private EffectObjectPool()
	{

	}

    public static EffectObjectPool getInstance()
    {
        if(_Instance == null)
        {
            _Instance = new EffectObjectPool();
            _Instance.Initialise();
        }

        return _Instance;
    }

	void Initialise()
	{
		_Objects = new EffectObject[MAX_OBJECTS];

		for(int i=0; i<_Objects.length; i++)
		{
			_Objects[i] = new EffectObject(TextureStore.explosionAtlas, 512, 64, 0, 0, 6,
                    32.0f, 0, 500, 500, GameRenderer.BlendMode.ADDITIVE);
		}
	}

	public EffectObject GetNextObject()
	{
		_LastObject++;

		if (_LastObject > MAX_OBJECTS - 1)
			_LastObject = 0;

		if (_Objects[_LastObject].InUse)
			_Objects[_LastObject].cleanAfterObjectDeath();

		_Objects[_LastObject].InUse = true;

		return _Objects[_LastObject];
	}
}
