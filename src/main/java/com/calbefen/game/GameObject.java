package com.calbefen.game;

import com.calbefen.game.renderer.RenderNode;

public abstract class GameObject implements IUpdatable {
	// The graphic to render
	public RenderNode Graphic;
	public boolean IsDeadObject = false;
	
	// This method should be overridden (but you should make sure to call super)
	public void cleanAfterObjectDeath()
	{
		// Unlink the graphic and its children from the render list
		if (Graphic != null) {
			cleanUpGraphic(Graphic);
		}
	}
	
	/**
	 * Unlinks the node from the doubly linked render list by joining its neighbours, then does the
	 * same for every child. Graphic must not be null.
	 */
	public static void cleanUpGraphic(RenderNode Graphic) {
		if (Graphic.SLNPrev != null) {
			Graphic.SLNPrev.SLNNext = Graphic.SLNNext;
		}
		
		if (Graphic.SLNNext != null) {
			Graphic.SLNNext.SLNPrev = Graphic.SLNPrev;
		}
		
		// Clearing both links makes a repeated call leave the list untouched.
		Graphic.SLNNext = null;
		Graphic.SLNPrev = null;
		
		for (int i = 0; i < Graphic._Children.size(); i++) {
			cleanUpGraphic(Graphic._Children.get(i));
		}
	}
}
