/*
 * Keeps a stack of game states, with the newest at the front of a linked list, and forwards frame
 * updates, touches, back presses and activity messages to the current state on top. Pushing calls
 * init on the new state and, unless the no-pause variant is used, pauses the old top first.
 * Popping shuts down the top and resumes the state beneath it. Resizes go to every stacked state.
 */
package com.calbefen.game;

import android.view.MotionEvent;

import com.calbefen.game.renderer.GameGLSurfaceView;
import com.calbefen.game.renderer.GameRenderer;

import java.util.LinkedList;

// A class for handling multiple states. The current and previous ones are stored
// on a stack and can be handled appropriately 
public class Game {
	GameGLSurfaceView _Surface;
	GameState _CurrentState;
	LinkedList<GameState> _GameStateStack;
	long _LastTime = 0;
	GameRenderer _Renderer;
	
	public Game(GameRenderer renderer, GameGLSurfaceView surface)
	{
		_Renderer = renderer;
		_Surface = surface;
		// Seeding the clock here means the first update measures from construction.
		_LastTime = System.currentTimeMillis();
		
		_GameStateStack = new LinkedList<GameState>();
	}
	
	public void resize(int width, int height)
	{
		// States below the top also get the new size, not only the current one.
		for (GameState state: _GameStateStack) {
			state.resize(width, height);
		}
	}
	
	public void update() {
		// For example, a last time of 1000 ms and a now of 1016 gives update(16). The clock
		// advances even with no state, so idle time is never handed to a later state.
		final long now = System.currentTimeMillis();
		
		if (_CurrentState != null)
			_CurrentState.update(now - _LastTime);
		
		_LastTime = now;
	}
	
	public GameState getCurrentState()
	{
		return _CurrentState;
	}
	
	public void pushCurrentState(GameState state)
	{
		if (state != null) {
			if (_CurrentState != null)
				_CurrentState.pause();
			_GameStateStack.addFirst(state);
			state.init();
			_CurrentState = state;
		}
	}
	
	public void pushCurrentStateWithoutPause(GameState state)
	{
		if (state != null) {
			_GameStateStack.addFirst(state);
			state.init();
			_CurrentState = state;
		}
	}
	
	public void popCurrentState()
	{
		// poll gives null on an empty stack, so popping with nothing pushed only clears the
		// current state.
		GameState fini = _GameStateStack.poll();

		if (fini != null) {
			fini.shutdown();
		}
		
		if (_GameStateStack.size() > 0) {
			_CurrentState = _GameStateStack.getFirst();
			_CurrentState.resume();
		}
		else {
			_CurrentState = null;
		}
	}
	
	public boolean doTouch(MotionEvent event, float xScale, float yScale) { 
		if (_CurrentState != null) {
			return _CurrentState.doTouch(event, xScale, yScale);
		}
		else {
			return true;
		}
	};
	
	public boolean handleBackButtonPressed() {
		// With two or more states the press is always consumed, even when canPop refuses; with one
		// or none, false lets the caller handle it.
		if (_GameStateStack.size() > 1) {
			if (_CurrentState != null && _CurrentState.canPop()) {
				popCurrentState();
			}
			return true;
		}
		
		return false;
	}
	
	public void handleActivityMessage(GameState.ActivityMessage type, Object data) {
		if (_CurrentState != null) {
			_CurrentState.handleActivityMessage(type, data);
		}
	}
}
