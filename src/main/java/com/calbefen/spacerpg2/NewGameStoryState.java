/*
 * Plays the two-screen intro story for a new game, then hands control to the galaxy view. init()
 * builds a dimmed background and two text nodes, and it wipes the saved settings. update()
 * advances a fade state machine: fade in, wait for a tap, fade out, then pause before showing the
 * second screen or leave. doTouch() only moves the machine from waiting to fading out. After the
 * second screen, the app data is marked as no longer brand new, this state is popped, and a new
 * GalacticGameState is pushed.
 */
package com.calbefen.spacerpg2;

import android.content.SharedPreferences;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.calbefen.game.GameState;
import com.calbefen.game.TextureStore;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.models.ApplicationData;
import com.calbefen.spacerpg2.models.Database;

import java.util.Random;

public class NewGameStoryState extends GameState {
	
	/**
	 * Milliseconds spent in fadeState 3 after the first screen; the second text appears once this
	 * passes 200.
	 */
	long animationTime = 0;
	
	public NewGameStoryState(GameRenderer renderer,MainMenuState state) {
		super(renderer);
		_MenuState = state;
	}
	
	RenderNode _Background;
	FontRenderNode _StoryTextNode;
	FontRenderNode _ContinueTextNode;
	/**
	 * 0 = fading text in, 1 = waiting for a tap, 2 = fading out, 3 = pausing or leaving.
	 */
	int fadeState = 0;
	Random _Random = new Random();
	/**
	 * Set when the second story text is shown; fadeState 3 then exits instead of pausing.
	 */
	boolean SecondScreenDone = false;
	// database is rebuilt only once, when the first story text has fully faded in
	boolean DBGO = true;
	
	@Override
	public void init() {
		
        // Takes half of the larger screen side, e.g. 1920x1080 gives 960; smaller results are
        // raised to 512 on the next line.
        float scaleSize = _Renderer.mWidth> _Renderer.mHeight?  _Renderer.mWidth/2f: _Renderer.mHeight/2f;
        scaleSize = scaleSize<512?512:scaleSize;
        
		_Background = new RenderNode();
		_Background.setScale(scaleSize);
		_Background.Alpha=.5f;
		_Background.BlendMode_2= GameRenderer.BlendMode.ALPHA;
		_Background.setPosition(new PointF(_Renderer.mWidth/2f,_Renderer.mHeight/2f));
		_Background.IsUIComponent=true;
		_Background.setTextureID(0,TextureStore.background3);
		_Background.Visible=true;
		
		Scene.addNode(_Background, 2);
		
		_StoryTextNode = new FontRenderNode();
		_StoryTextNode.setTextureID(0,TextureStore.font_lettergothicstd); 
		_StoryTextNode.IsUIComponent=true;
		_StoryTextNode.setScale(8f);
		_StoryTextNode.BlendMode_2=GameRenderer.BlendMode.ALPHA;
		_StoryTextNode._Kerning = _StoryTextNode.getScale()*1.1f;
		_StoryTextNode._AutoNewLineOnSpace=true;
		
		// Starts partly visible at 0.2, so fadeState 0 needs about 20 steps of 0.04 to reach full
		// alpha.
		_StoryTextNode._Text = PromptManager.getPrompt("mainStory1");
		
		_StoryTextNode.Alpha=.2f;
		_StoryTextNode._Width = _Renderer.mWidth-100;
		
		_StoryTextNode.setPosition(new PointF(50,_Renderer.mHeight-75));
		Scene.addNode(_StoryTextNode, 1);
		
		_ContinueTextNode = new FontRenderNode();
		_ContinueTextNode.setTextureID(0,TextureStore.font_lettergothicstd); 
		_ContinueTextNode.IsUIComponent=true;
		_ContinueTextNode.setScale(8f);
		_ContinueTextNode.BlendMode_2=GameRenderer.BlendMode.ALPHA;
		_ContinueTextNode._Kerning = _ContinueTextNode.getScale()*1.1f;
		// Shown while the first text fades in, covering the database rebuild that follows.
		_ContinueTextNode._Text = "loading initial state";
		_ContinueTextNode.Alpha=.4f;
		_ContinueTextNode.Visible=false;
		_ContinueTextNode.setPosition(new PointF(_Renderer.mWidth-200,30));
		Scene.addNode(_ContinueTextNode, 1);
		
		
		// Clears every stored setting, so a new game starts with no leftover preferences.
		SharedPreferences.Editor settingsEditor = MainMenuState.Settings.edit();

		settingsEditor.clear();
        settingsEditor.apply();
		
		
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		if(fadeState==0)
		{
			// On the first screen, the loading text stays visible during the fade-in; on the
			// second screen it is hidden.
			_ContinueTextNode.Visible=!SecondScreenDone;
			if(_StoryTextNode.Alpha<1)
				_StoryTextNode.Alpha+=.04f;
			else{
				if(DBGO){
					DBGO=false;
					Database.Instance.recreateEverything();	
				}
				
				// Reached only once alpha is at least 1, so the tap prompt never appears before
				// the text is fully shown.
				fadeState=1;
			}
			
		}
		else if(fadeState==1)
		{
			_ContinueTextNode.Alpha=1;
			_ContinueTextNode._Text = "<Tap to continue>";
			_ContinueTextNode.Visible=true;
		}
		else if (fadeState==2)
		{
			_ContinueTextNode.Visible=false;
			// The background fades only on the second screen, so the scene stays lit between the
			// two texts.
			if(_StoryTextNode.Alpha>0)
			{
				
				_StoryTextNode.Alpha-=.04f;
				if(SecondScreenDone)
					_Background.Alpha-=.03f;
			}
			else
				fadeState=3;
		}
		else if (fadeState==3)
		{
			
			if(SecondScreenDone)
			{

				ApplicationData appData = Database.Instance.getApplicationData();
				// Marked before saving, so the main menu now offers Continue.
				appData.BrandNew=false;
				
				_MenuState._ContinueGameButton.Visible=true;
				_MenuState._ContinueGameText.Visible=true;
				Database.Instance.saveApplicationData(appData);
				
				// Pops the story state before pushing, so the galaxy state replaces it on the
				// stack instead of sitting above it.
				_Renderer._Game.popCurrentState();
				GalacticGameState galacticState = new GalacticGameState(_Renderer,true);
				_Renderer._Game.pushCurrentState(galacticState);
				
				
			}
			else
			{
				// Time keeps building from the first pause; the branch runs until it passes 200 ms
				// and SecondScreenDone is set.
				animationTime += timeSinceLastUpdate;
				if(animationTime>200){
					fadeState=0;
					_StoryTextNode._Text = PromptManager.getPrompt("mainStory2");
				SecondScreenDone=true;
				}
				
			}
		}
		
	}

	@Override
	public void shutdown() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public boolean doTouch(MotionEvent event, float xScale, float yScale) { 
		
		int Action = event.getAction();
		
		int TouchAction = Action & MotionEvent.ACTION_MASK;
		
		switch(TouchAction)
		{
		case MotionEvent.ACTION_DOWN:
			
			// Taps in any other fade state are ignored, so the fades cannot be skipped.
			if(fadeState==1)
				fadeState=2;
			
			break;
		}
			
		// Always reports the touch as handled.
		return true;
	}
	MainMenuState _MenuState;

}
