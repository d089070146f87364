package com.calbefen.game.renderer;

/**
 * One doubly linked list per depth 0..8. Each list is headed by a fake RenderNode, created on
 * first add.
 */
public class RenderScene {
	public static final int _MaxDepths = 9;
	
	RenderNode[] _Queues = new RenderNode[_MaxDepths];
	
	public RenderScene Chain = null;
	
	/**
	 * Adds an object into the render queue with a given depth
	 * @param obj Object to be added
	 * @param depth Depth to be added to
	 * @return True if successful, false if invalid depth
	 */
	public boolean addNode(RenderNode obj, int depth) {
		return addNode(obj, depth, false);
	}
	
	/**
	 * Adds an object into the render queue with a given depth
	 * @param obj Object to be added
	 * @param depth Depth to be added to
	 * @param addToEnd If true, object will be added to list tail
	 * @return True if successful, false if invalid depth
	 */
	public boolean addNode(RenderNode obj, int depth, boolean addToEnd) {
		// Links are cleared before insertion, so adding a node that is still in a list without
		// removeNode corrupts that list.
		boolean successful = false;
		obj.SLNPrev = null;
		obj.SLNNext = null;
		
		if (depth >= 0 && depth < _MaxDepths) {
			successful = true;
			if (_Queues[depth] == null)
				_Queues[depth] = new RenderNode(true);
			
			if (addToEnd)
				addToListEnd(obj, depth);
			else
				addToList(obj, depth);
		}
		
		return successful;
	}
	
	/**
	 * Walks the whole list, so each append costs O(n).
	 */
	private void addToListEnd(RenderNode obj, int depth) {
		RenderNode current = _Queues[depth];
		while (current.SLNNext != null)
			current = current.SLNNext;
		obj.SLNPrev = current;
		current.SLNNext = obj;
	}
	
	/**
	 * Inserts right after the head, so the newest node comes first.
	 */
	private void addToList(RenderNode obj, int depth) {
		if (_Queues[depth].SLNNext != null) {
			_Queues[depth].SLNNext.SLNPrev = obj;
			obj.SLNNext = _Queues[depth].SLNNext;
		}
				
		obj.SLNPrev = _Queues[depth];
		_Queues[depth].SLNNext = obj;
	}
	
	public boolean addNode(RenderNode[] obj, int depth) {
		return addNode(obj, depth, false);
	}
	
	/**
	 * Adds objects into the render queue with a given depth
	 * @param obj Objects to be added
	 * @param depth Depth to be added to
	 * @param addToEnd If true, object will be added to list tail
	 * @return Always true; objects are skipped if the depth is invalid
	 */
	public boolean addNode(RenderNode[] obj, int depth, boolean addToEnd) {
		// An invalid depth skips every element but still returns true. A null element throws.
		for (int i = 0; i < obj.length; i++)
		{
			if (depth >= 0 && depth < _MaxDepths) {
				if (_Queues[depth] == null)
					_Queues[depth] = new RenderNode(true);
				obj[i].SLNPrev = null;
				obj[i].SLNNext = null;
				
				if (addToEnd)
					addToListEnd(obj[i], depth);
				else
					addToList(obj[i], depth);
			}
		}
		return true;
	}
	
	/**
	 * Works without knowing the depth because a head always precedes a listed node. An unlinked
	 * node is left as is.
	 */
	public boolean removeNode(RenderNode obj) {
		if (obj.SLNNext != null)
			obj.SLNNext.SLNPrev = obj.SLNPrev;
		
		if (obj.SLNPrev != null)
			obj.SLNPrev.SLNNext = obj.SLNNext;
		
		obj.SLNPrev = null;
		obj.SLNNext = null;
		
		return true;
	}

	/**
	 * Null if nothing was ever added at this depth. Out-of-range depths throw.
	 */
	public RenderNode getQueue(int depth) {
		return _Queues[depth];
	}
}
