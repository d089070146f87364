/*
 * Builds and runs a settings screen: init reads the stored application settings and lays out a
 * right-hand column of toggle buttons, two three-way joystick pickers and a scrolling tip line.
 * doTouch maps each press onto those controls by fixed screen bands, and update scrolls the tip
 * and carries out a deferred save. Toggle buttons flip static flags on SoundManager and
 * GalacticGameState at once and swap their own texture to match, while the joystick pickers write
 * into the ApplicationSettings held in _AppSettings. Nothing is persisted until the tick button
 * sets saveAndQuit; the next update then writes the joystick values through Database and the four
 * flags into MainMenuState.Settings, and pops this state. init must run before doTouch, which
 * dereferences nodes that init creates.
 */
package com.calbefen.spacerpg2;

import android.content.SharedPreferences;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.calbefen.game.GameState;
import com.calbefen.game.SoundManager;
import com.calbefen.game.TextureStore;
import com.calbefen.game.renderer.FontRenderNode;
import com.calbefen.game.renderer.GameGLSurfaceView;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.models.ApplicationSettings;
import com.calbefen.spacerpg2.models.Database;

import java.util.Random;

public class SettingsMenuState extends GameState {

	long animationTime = 0;
	Random _Random = new Random();
	private RenderNode _JoystickPositionSelectorLine;
	RenderNode _JoystickSizeSelectorLine;
	private RenderNode _JoystickPositionContainer;
	RenderNode _JoystickSizeContainer;
	// x offsets of the three selectable options, indexed by the setting value
	private int[] _Widths = new int[] {-140,0,140};
	private RenderNode _FFButton;
	private RenderNode _FPSBoostButton;
	private RenderNode _ScaleButton;
	private FontRenderNode _MarqueeNewsText; 
	private float _MarqueeWidth;
	/**
	 * Set by a tick-button press in doTouch and acted on by the next update, so the save and the
	 * state pop happen in update rather than during touch handling.
	 */
	private boolean saveAndQuit = false;
	RenderNode _Background;
	/**
	 * Loaded in init; JoystickSize and JoystickPosition are used as indexes into _Widths, so they
	 * must stay 0, 1 or 2.
	 */
	public ApplicationSettings _AppSettings = null;
	private RenderNode _TickButton;
	private RenderNode _SoundButton;

	public SettingsMenuState(GameRenderer renderer) {
		super(renderer);
	}

	@Override
	public void init() {
		
		_AppSettings = Database.Instance.getApplicationSettings();
		
		RenderNode background = new RenderNode();
		// Background scale is half of the larger screen side, floored at 512; e.g. 1280x720 gives
		// 640, while 800x480 gives 400 and is raised to 512.
		float bgscale = (_Renderer.mWidth > _Renderer.mHeight ? _Renderer.mWidth/2f : _Renderer.mHeight/2f);
		if(bgscale < 512f)bgscale = 512f;
		background.setScale(bgscale);
		background.Alpha = 0.7f;
		background.setPosition(new PointF(_Renderer.mWidth/2f,_Renderer.mHeight/2f));
		background.IsUIComponent=true;
		background.setTextureID(0,TextureStore.background3);
		_Background = background;
		Scene.addNode(_Background,7);

		_TickButton = new RenderNode();
		_TickButton.IsUIComponent=true;
		_TickButton.setTextureID(0,TextureStore.button_tick);
		// Buttons stack up the right edge 100 units apart (y 64, 164, 264, 364, 464), matching the
		// 100-unit touch bands tested in doTouch.
		_TickButton.setPosition(new PointF(_Renderer.mWidth-64,64));
		_TickButton.setScale(64);
		_TickButton.Alpha=0.9f;
		Scene.addNode(_TickButton,1);

		_SoundButton = new RenderNode();
		_SoundButton.IsUIComponent=true;
		// Each toggle picks its initial texture from the current static flag, so the icon matches
		// the flag's value when the screen opens.
		_SoundButton.setTextureID(0,SoundManager.SoundDisabled? TextureStore.button_sound_off : TextureStore.button_sound);
		_SoundButton.setPosition(new PointF(_Renderer.mWidth-64,164));
		_SoundButton.setScale(64);
		_SoundButton.Alpha=0.9f;
		Scene.addNode(_SoundButton,1);

		_FFButton = new RenderNode();
		_FFButton.IsUIComponent=true;
		_FFButton.setTextureID(0,GalacticGameState.DO_FRIENDLY_FIRE ? TextureStore.button_ff : TextureStore.button_ff_off);
		_FFButton.setPosition(new PointF(_Renderer.mWidth-64,264));
		_FFButton.setScale(64);
		_FFButton.Alpha=1f;
		Scene.addNode(_FFButton,1);

		_FPSBoostButton = new RenderNode();
		_FPSBoostButton.IsUIComponent=true;
		_FPSBoostButton.setTextureID(0,GalacticGameState.FPS_BOOST_MODE ? TextureStore.button_fpsboost : TextureStore.button_fpsboost_off);
		_FPSBoostButton.setPosition(new PointF(_Renderer.mWidth-64,364));
		_FPSBoostButton.setScale(64);
		_FPSBoostButton.Alpha=1f;
		Scene.addNode(_FPSBoostButton,1);


		_ScaleButton = new RenderNode();
		_ScaleButton.IsUIComponent=true;
		_ScaleButton.setTextureID(0,GalacticGameState.SCALE_LESS_MODE? TextureStore.button_scale_more : TextureStore.button_scale_less);
		_ScaleButton.setPosition(new PointF(_Renderer.mWidth-64,464));
		_ScaleButton.setScale(64);
		_ScaleButton.Alpha=1f;
		// On phones the scale button is never added to the scene and is marked invisible; doTouch
		// checks Visible, so its touch band does nothing there.
		if(GameGLSurfaceView.DeviceType != GameGLSurfaceView.DEVICE_TYPE.Phone)
		Scene.addNode(_ScaleButton,1);
		else
		_ScaleButton.Visible=false;

		// The container only groups and places its children: each child is added both to Scene and
		// to the container, with offsets such as (-140,-64) measured from the container, which
		// sits 160 above the screen centre.
		_JoystickSizeContainer = new RenderNode();
		_JoystickSizeContainer.Visible=false;
		_JoystickSizeContainer.setPosition(new PointF(_Renderer.mWidth/2f,_Renderer.mHeight/2f + 160));

		FontRenderNode joystickSizeLabel = new FontRenderNode();
		joystickSizeLabel.setTextureID(0, TextureStore.font_lettergothicstd);
		joystickSizeLabel.IsUIComponent=true;
		joystickSizeLabel.setScale(10);
		// Kerning is 1.1 times the font scale, so at scale 10 each character advances 11 units.
		joystickSizeLabel._Kerning = 1.1f * joystickSizeLabel.getScale();
		joystickSizeLabel._CenterHeight=true;
		joystickSizeLabel._CenterWidth=true;
		joystickSizeLabel._Text = "Joystick Size";
		joystickSizeLabel.setPosition(new PointF(0,0));
		Scene.addNode(joystickSizeLabel,1);
		_JoystickSizeContainer.addChild(joystickSizeLabel);

		RenderNode joystickSizeSelectionLine = new RenderNode();
		joystickSizeSelectionLine.IsUIComponent=true;
		joystickSizeSelectionLine.setTextureID(0,TextureStore.white);
		joystickSizeSelectionLine.setScale(200);
		joystickSizeSelectionLine.setScaleY(1);
		joystickSizeSelectionLine.Alpha = 0.5f;
		joystickSizeSelectionLine.setPosition(new PointF(0,-128));
		Scene.addNode(joystickSizeSelectionLine,2);
		_JoystickSizeContainer.addChild(joystickSizeSelectionLine);

		// The short, thick selector bar slides along the thin 200-wide track below it; its x comes
		// from _Widths for the current setting, so a value of 2 puts it at +140 under the
		// right-hand image.
		_JoystickSizeSelectorLine = new RenderNode();
		_JoystickSizeSelectorLine.IsUIComponent=true;
		_JoystickSizeSelectorLine.setTextureID(0,TextureStore.white);
		_JoystickSizeSelectorLine.setScale(50);
		_JoystickSizeSelectorLine.setScaleY(2);
		_JoystickSizeSelectorLine.setPosition(new PointF(_Widths[_AppSettings.JoystickSize],-128));
		Scene.addNode(_JoystickSizeSelectorLine,1);
		_JoystickSizeContainer.addChild(_JoystickSizeSelectorLine);

		// Three preview images at scales 24, 32 and 48 show the choices, placed at the same x
		// offsets as _Widths.
		RenderNode c1 = new RenderNode();
		c1.IsUIComponent=true;
		c1.setTextureID(0,TextureStore.settings_joystick_image);
		c1.setScale(24);
		c1.setPosition(new PointF(-140,-64));
		Scene.addNode(c1,2);
		_JoystickSizeContainer.addChild(c1);

		RenderNode c2 = new RenderNode();
		c2.IsUIComponent=true;
		c2.setTextureID(0,TextureStore.settings_joystick_image);
		c2.setScale(32);
		c2.setPosition(new PointF(0f,-64));
		Scene.addNode(c2,2);
		_JoystickSizeContainer.addChild(c2);

		RenderNode c3 = new RenderNode();
		c3.IsUIComponent=true;
		c3.setTextureID(0,TextureStore.settings_joystick_image);
		c3.setScale(48);
		c3.setPosition(new PointF(140,-64));
		Scene.addNode(c3,2);
		_JoystickSizeContainer.addChild(c3);

		_JoystickPositionContainer = new RenderNode();
		_JoystickPositionContainer.Visible=false;
		// The position picker sits 50 below the screen centre, 210 below the size picker, so their
		// 128-high touch bands in doTouch never overlap.
		_JoystickPositionContainer.setPosition(new PointF(_Renderer.mWidth/2f,_Renderer.mHeight/2f - 50));

		FontRenderNode joystickPositionLabel = new FontRenderNode();
		joystickPositionLabel.setTextureID(0, TextureStore.font_lettergothicstd);
		joystickPositionLabel.IsUIComponent=true;
		joystickPositionLabel.setScale(10);
		joystickPositionLabel._Kerning = 1.1f * joystickPositionLabel.getScale();
		joystickPositionLabel._CenterHeight=true;
		joystickPositionLabel._CenterWidth=true;
		joystickPositionLabel._Text = "Joystick Position";
		joystickPositionLabel.setPosition(new PointF(0,0));
		Scene.addNode(joystickPositionLabel,1);
		_JoystickPositionContainer.addChild(joystickPositionLabel);

		RenderNode joystickPositionSelectionLine = new RenderNode();
		joystickPositionSelectionLine.IsUIComponent=true;
		joystickPositionSelectionLine.setTextureID(0,TextureStore.white);
		joystickPositionSelectionLine.setScale(200);
		joystickPositionSelectionLine.setScaleY(1);
		joystickPositionSelectionLine.Alpha = 0.5f;
		joystickPositionSelectionLine.setPosition(new PointF(0,-128));
		Scene.addNode(joystickPositionSelectionLine,2);
		_JoystickPositionContainer.addChild(joystickPositionSelectionLine);

		_JoystickPositionSelectorLine = new RenderNode();
		_JoystickPositionSelectorLine.IsUIComponent=true;
		_JoystickPositionSelectorLine.setTextureID(0,TextureStore.white);
		_JoystickPositionSelectorLine.setScale(50);
		_JoystickPositionSelectorLine.setScaleY(2);
		_JoystickPositionSelectorLine.setPosition(new PointF(_Widths[_AppSettings.JoystickPosition],-128));
		Scene.addNode(_JoystickPositionSelectorLine,1);
		_JoystickPositionContainer.addChild(_JoystickPositionSelectorLine);

		RenderNode jpc1 = new RenderNode();
		jpc1.IsUIComponent=true;
		jpc1.setTextureID(0,TextureStore.button_joystick_position1);
		jpc1.setScale(32);
		jpc1.setPosition(new PointF(-140,-64));
		Scene.addNode(jpc1,2);
		_JoystickPositionContainer.addChild(jpc1);

		RenderNode jpc2 = new RenderNode();
		jpc2.IsUIComponent=true;
		jpc2.setTextureID(0,TextureStore.button_joystick_position2);
		jpc2.setScale(32);
		jpc2.setPosition(new PointF(0f,-64));
		Scene.addNode(jpc2,2);
		_JoystickPositionContainer.addChild(jpc2);

		RenderNode jpc3 = new RenderNode();
		jpc3.IsUIComponent=true;
		jpc3.setTextureID(0,TextureStore.button_joystick_position3);
		jpc3.setScale(32);
		jpc3.setPosition(new PointF(140,-64));
		Scene.addNode(jpc3,2);
		_JoystickPositionContainer.addChild(jpc3);

		// Tip text starts just off the right edge and is scrolled by update; _MarqueeWidth
		// estimates its length as character count times kerning, e.g. 60 characters at 7.7 gives
		// 462 units.
		_MarqueeNewsText = new FontRenderNode(); 
		_MarqueeNewsText.setPosition(new PointF(_Renderer.mWidth+100,_Renderer.mHeight-16));
		_MarqueeNewsText.setScale(7);
		_MarqueeNewsText._Kerning = 1.1f * 7f;
		_MarqueeNewsText._AutoNewLineOnSpace=false;
		_MarqueeNewsText.IsUIComponent=true;
		_MarqueeNewsText.Depth=2510f;
		_MarqueeNewsText.setTextureID(0, TextureStore.font_lettergothicstd);
		_MarqueeNewsText._Text = GameGLSurfaceView.DeviceType == GameGLSurfaceView.DEVICE_TYPE.Phone ? PromptManager.getPrompt("settingsperformancetipphone") : PromptManager.getPrompt("settingsperformancetip");
		Scene.addNode(_MarqueeNewsText,2);
		_MarqueeWidth = _MarqueeNewsText._Text.length() * _MarqueeNewsText._Kerning;
	}

	@Override
	public void update(long timeSinceLastUpdate) {
		
		if(saveAndQuit){
			
			// Joystick choices go to the Database, while the four static toggles go to
			// SharedPreferences under fixed keys; commit writes synchronously before the state is
			// popped.
			Database.Instance.saveApplicationSettings(_AppSettings);
			
			SharedPreferences.Editor editor = MainMenuState.Settings.edit();
			editor.putBoolean("SoundDisabled",SoundManager.SoundDisabled);
			editor.putBoolean("FFOn",GalacticGameState.DO_FRIENDLY_FIRE);
			editor.putBoolean("FPSBoost",GalacticGameState.FPS_BOOST_MODE);
			editor.putBoolean("ScaleLessMode",GalacticGameState.SCALE_LESS_MODE);
			editor.commit();
			
			// The toggles already took effect globally when pressed, so only persistence waits for
			// this point.
			_Renderer._Game.popCurrentState();
		}	
		
		// scroll the tip text leftwards and wrap it around once it leaves the screen
		if(_MarqueeNewsText!=null){
			// The step is multiplied by GalacticGameState.FPSMulti; with a width of 462 the text
			// wraps once x drops below -662 and restarts 1000 units past the right edge.
			_MarqueeNewsText.getPosition().x -= 1.5f*GalacticGameState.FPSMulti;
			if(_MarqueeNewsText.getPosition().x < -200 - _MarqueeWidth){
				_MarqueeNewsText.getPosition().x = _Renderer.mWidth+1000;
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
	public boolean doTouch(MotionEvent e,float sx,float sy)
	{
		// Masking removes the pointer index bits, leaving only the action code; only ACTION_DOWN
		// does any work.
		switch (e.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:

			// button column on the right edge; touch y is measured from the top, node y from the bottom
			if(e.getX() * sx > _Renderer.mWidth - 115 && e.getY() * sy > _Renderer.mHeight - 115){
				
				SoundManager.getInstance().play(SoundManager.SFX_NOTIFICATION);
				saveAndQuit=true;
				break;
				
			}else if(e.getX() * sx > _Renderer.mWidth - 115 && e.getY() * sy > _Renderer.mHeight - 215){
				
				SoundManager.SoundDisabled=!SoundManager.SoundDisabled;
				_SoundButton.setTextureID(0,SoundManager.SoundDisabled? TextureStore.button_sound_off : TextureStore.button_sound);
				break;
				
			}else if(e.getX() * sx > _Renderer.mWidth - 115 && e.getY() * sy > _Renderer.mHeight - 315){
				
				GalacticGameState.DO_FRIENDLY_FIRE=!GalacticGameState.DO_FRIENDLY_FIRE;
				_FFButton.setTextureID(0,GalacticGameState.DO_FRIENDLY_FIRE ? TextureStore.button_ff : TextureStore.button_ff_off);
				break;
				
			}else if(e.getX() * sx > _Renderer.mWidth - 115 && e.getY() * sy > _Renderer.mHeight - 415){
				
				GalacticGameState.FPS_BOOST_MODE=!GalacticGameState.FPS_BOOST_MODE;
				_FPSBoostButton.setTextureID(0,GalacticGameState.FPS_BOOST_MODE ? TextureStore.button_fpsboost : TextureStore.button_fpsboost_off);
				break;
				
			}else if(e.getX() * sx > _Renderer.mWidth - 115 && e.getY() * sy > _Renderer.mHeight - 515 && _ScaleButton.Visible){
				
				// Reached only when the button is visible; on phones a touch in this band falls
				// through to the joystick tests below instead.
				GalacticGameState.SCALE_LESS_MODE=!GalacticGameState.SCALE_LESS_MODE;
				_ScaleButton.setTextureID(0,GalacticGameState.SCALE_LESS_MODE ? TextureStore.button_scale_more : TextureStore.button_scale_less);
				break;
				
			}
			// The picker band spans from the container's y down 128 units, converted to top-origin
			// touch coordinates: with mHeight 720 the position container sits at y 310, so scaled
			// touch y must lie strictly between 410 and 538. The test uses the container's
			// position only, not its Visible flag.
			if(e.getY() * sy > _Renderer.mHeight - _JoystickPositionContainer.getPosition().y 
							&&
					e.getY() * sy < _Renderer.mHeight - (_JoystickPositionContainer.getPosition().y - 128)){

				// Three 120-wide columns around the screen centre select values 0, 1 and 2; with
				// mWidth 1280 they span 460-580, 580-700 and 700-820, so x 650 selects 1. The
				// comparisons are strict, so x exactly 580 or 700 selects nothing.
				if(e.getX() * sx > _Renderer.mWidth / 2f - 180 && e.getX() * sx < _Renderer.mWidth / 2f - 60){
					_AppSettings.JoystickPosition = 0;
					_JoystickPositionSelectorLine.setPosition(new PointF(_Widths[_AppSettings.JoystickPosition],-128));
				
					SoundManager.getInstance().play(SoundManager.SFX_TARGETCHANGE);
				
				}
				else if(e.getX() * sx > _Renderer.mWidth / 2f - 60 && e.getX() * sx < _Renderer.mWidth / 2f + 60){
					_AppSettings.JoystickPosition = 1;
					_JoystickPositionSelectorLine.setPosition(new PointF(_Widths[_AppSettings.JoystickPosition],-128));
				
					SoundManager.getInstance().play(SoundManager.SFX_TARGETCHANGE);
				
				}
				else if(e.getX() * sx > _Renderer.mWidth / 2f + 60 && e.getX() * sx < _Renderer.mWidth / 2f + 180){
					_AppSettings.JoystickPosition = 2;
					_JoystickPositionSelectorLine.setPosition(new PointF(_Widths[_AppSettings.JoystickPosition],-128));
					
					SoundManager.getInstance().play(SoundManager.SFX_TARGETCHANGE);
				
				}
								
				
			}
			// Same band test for the size picker; its container at mHeight/2 + 160 (520 when
			// mHeight is 720) gives scaled touch y strictly between 200 and 328.
			if(e.getY() * sy > _Renderer.mHeight - _JoystickSizeContainer.getPosition().y 
						&&
				e.getY() * sy < _Renderer.mHeight - (_JoystickSizeContainer.getPosition().y - 128)){

			
			if(e.getX() * sx > _Renderer.mWidth / 2f - 180 && e.getX() * sx < _Renderer.mWidth / 2f - 60){
				_AppSettings.JoystickSize = 0;
				_JoystickSizeSelectorLine.setPosition(new PointF(_Widths[_AppSettings.JoystickSize],-128));
			
				SoundManager.getInstance().play(SoundManager.SFX_TARGETCHANGE);
			
			}
			else if(e.getX() * sx > _Renderer.mWidth / 2f - 60 && e.getX() * sx < _Renderer.mWidth / 2f + 60){
				_AppSettings.JoystickSize = 1;
				_JoystickSizeSelectorLine.setPosition(new PointF(_Widths[_AppSettings.JoystickSize],-128));
			
				SoundManager.getInstance().play(SoundManager.SFX_TARGETCHANGE);
			
			}
			else if(e.getX() * sx > _Renderer.mWidth / 2f + 60 && e.getX() * sx < _Renderer.mWidth / 2f + 180){
				_AppSettings.JoystickSize = 2;
				_JoystickSizeSelectorLine.setPosition(new PointF(_Widths[_AppSettings.JoystickSize],-128));
				
				SoundManager.getInstance().play(SoundManager.SFX_TARGETCHANGE);
			
			}
			}
			break;
		case MotionEvent.ACTION_UP:

			break;
		}
		// Every event is reported as consumed, including ACTION_UP and actions that do nothing
		// here.
		return true;
	}

}
