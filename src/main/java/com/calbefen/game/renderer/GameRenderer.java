/*
 * Runs an OpenGL ES 2.0 render loop for a 2D game through the GLSurfaceView.Renderer callbacks.
 * onSurfaceCreated builds two shader programs and the blend state, and onSurfaceChanged records
 * the surface size and an orthographic pixel projection. onDrawFrame moves through three phases
 * across frames: building a splash and loading bar, then loading textures step by step with a
 * progress bar, then running game updates and drawing the current state's chained scenes. The
 * camera position and UniverseScale feed a view matrix rebuilt every frame, which getViewMatrix
 * combines with model matrices in shared scratch arrays, so a returned matrix must be used before
 * the next call.
 */
package com.calbefen.game.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.MotionEvent;

import com.calbefen.game.Game;
import com.calbefen.game.GameState;
import com.calbefen.game.SoundManager;
import com.calbefen.game.TextureStore;
import com.calbefen.spacerpg2.EffectObjectPool;
import com.calbefen.spacerpg2.ItemPropertyStore;
import com.calbefen.spacerpg2.MainMenuState;
import com.calbefen.spacerpg2.PromptManager;
import com.calbefen.spacerpg2.R;
import com.calbefen.spacerpg2.ShipPropertyStore;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer
{
		/**
		 * Selects the glBlendFunc that setBlendMode applies; in onDrawFrame ALPHA nodes are drawn
		 * with the standard shader, while SCREEN and ADDITIVE nodes both use the additive shader.
		 */
		public enum BlendMode { ALPHA, SCREEN, ADDITIVE };
		
		/**
		 * Last blend mode sent to GL, letting setBlendMode skip repeated glBlendFunc calls;
		 * onSurfaceCreated resets it to ALPHA together with the matching blend function so the
		 * cache matches the new context.
		 */
		BlendMode mMode = BlendMode.ALPHA;

        public double ScreenInches = 4.0;

        /**
         * Assigned at the end of the constructor, so it is null until a renderer exists and then
         * holds the most recently constructed one.
         */
        public static GameRenderer _Instance;

        public GameGLSurfaceView Surface;
        public Game _Game;
        private boolean _SurfaceChanged;
        
        public static GameRenderer getInstance()
        {
                return _Instance;
        }
        
        /**
         * Copies the coordinates into the existing mCameraPos instead of replacing it, so
         * references obtained from getCameraPositionVariable keep tracking the camera.
         */
        public void setCameraPosition(PointF camerapos)
        {
                mCameraPos.x = camerapos.x;
                mCameraPos.y = camerapos.y;
        }

        /**
         * Returns a snapshot; changing it does not move the camera.
         */
        public PointF getCameraPosition()
        {
                return new PointF(mCameraPos.x, mCameraPos.y);
        }

        /**
         * Returns the live camera point; writing to it moves the camera on the next frame, because
         * onDrawFrame reads mCameraPos every frame.
         */
        public PointF getCameraPositionVariable()
        {
                return mCameraPos;
        }

        Context mContext;
        
        public Context getContext()
        {
                return mContext;
        }
        
        /**
         * Lets the game decide whether it consumed the back press; reports false when no game
         * exists.
         */
        public boolean handleBackButtonPressed()
        {
                if (_Game != null) {
                        return _Game.handleBackButtonPressed();
                }
                else {
                        return false;
                }
        }

        private final String standard_vertexShaderCode;
        public final String standard_fragmentShaderCode;

       
        public final String additive_fragmentShaderCode;
        private final String additive_vertexShaderCode;

        
        /**
         * Only builds shader source strings and the Game here; compiling them needs a current GL
         * context, so it waits until onSurfaceCreated.
         */
        public GameRenderer(Context context, GameGLSurfaceView surface, double screeninches) {

                super();

                // Both vertex shaders transform vPosition by uMVPMatrix and pass the texture
                // coordinate through unchanged for the fragment stage.
                standard_vertexShaderCode =
                                        "uniform mat4 uMVPMatrix;   \n" +
                                        "attribute vec2 a_texCoord;   \n" +
                                        "varying vec2 v_texCoord;     \n" +
                                        "attribute vec4 vPosition;  \n" +
                                        "void main(){               \n" +
                                        " gl_Position = uMVPMatrix * vPosition; \n" + 
                                        "   v_texCoord = a_texCoord;  \n" +
                                        "}  \n";


                                        // The fragment shader.
                                        // Defines the final color of every fragment based on
                                        // the current texture.
                                standard_fragmentShaderCode =
                                                        "precision mediump float;                            \n"
                                                        + "varying vec2 v_texCoord;                            \n"
                                                        + "uniform sampler2D s_texture;                        \n"
                                                        + "uniform sampler2D s_texture2;                       \n"
                                                        + "uniform float alpha;                       \n"
                                                        + "void main()                                         \n"
                                                        + "{                                                   \n"

                                                        + " gl_FragColor = vec4(texture2D(s_texture, v_texCoord).rgb, texture2D(s_texture, v_texCoord).a*alpha); if (gl_FragColor.a==0.0) {     discard; }"
                                                       

                                                        + "}";


                // The additive fragment shader below multiplies the colour channels by alpha but
                // keeps the texture alpha and has no discard, so transparent texels still reach
                // the depth buffer when depth writes are on, unlike the standard shader, which
                // discards fragments whose final alpha is zero.
                additive_vertexShaderCode =
                                        "uniform mat4 uMVPMatrix;   \n" +
                                        "attribute vec2 a_texCoord;   \n" +
                                        "varying vec2 v_texCoord;     \n" +
                                        "attribute vec4 vPosition;  \n" +
                                        "void main(){               \n" +
                                        " gl_Position = uMVPMatrix * vPosition; \n" + 
                                        "   v_texCoord = a_texCoord;  \n" +
                                        "}  \n";


                                        // The fragment shader.
                                        // Defines the final color of every fragment based on
                                        // the current texture, with the colour scaled by alpha.
                                additive_fragmentShaderCode =
                                                        "precision mediump float;                            \n"
                                                        + "varying vec2 v_texCoord;                            \n"
                                                        + "uniform sampler2D s_texture;                        \n"
                                                        + "uniform sampler2D s_texture2;                       \n"
                                                        + "uniform float alpha;                       \n"
                                                        + "void main()                                         \n"
                                                        + "{                                                   \n"

                                                        + " gl_FragColor = vec4(texture2D(s_texture, v_texCoord).r*alpha, texture2D(s_texture, v_texCoord).g*alpha, texture2D(s_texture, v_texCoord).b*alpha, texture2D(s_texture, v_texCoord).a);"
                                                       

                                                        + "}";

                mContext = context;

                ScreenInches = screeninches;
                Surface = surface;
                // _Instance is assigned only after Game is constructed, so getInstance called
                // during the Game constructor still returns the previous value, null on the first
                // run.
                _Game = new Game(this, surface);
                        _Instance = this;

        }

        /**
         * Zoom factor applied to world coordinates in the view matrix; onSurfaceChanged resets it
         * to 1.
         */
        public float UniverseScale = 1.0f;
        /**
         * Default surface size in pixels until onSurfaceChanged reports the real one.
         */
        public int mWidth=480, mHeight=320;
        /**
         * Near plane used only by the perspective frustum built in onSurfaceChanged.
         */
        float mNearClip = 3.0f;
        PointF mCameraPos = new PointF(0.0f, 0.0f);

        /**
         * Store the model matrix. This matrix is used to move models from object
         * space (where each model can be thought of being located at the center of
         * the universe) to world space.
         */
        private float[] mRotMatrix = new float[16];
        /**
         * These scratch matrices are overwritten by every call to getViewMatrix or
         * buildModelMatrix.
         */
        private float[] mScaleMatrix = new float[16];
        private float[] mTransMatrix = new float[16];
        private float[] mMMatrix = new float[16];
        private float[] mTempMatrix = new float[16];

        /**
         * Filled with the identity in onSurfaceCreated and all zeros before that.
         */
        public float[] mIdentityMatrix = new float[16];

        /**
         * Store the view matrix. This can be thought of as our camera. This matrix
         * transforms world space to eye space; it positions things relative to our
         * eye.
         */
        private float[] mVMatrix = new float[16];

        /** Store the projection matrices. */
        private float[] mProjMatrix = new float[16];
        /**
         * Maps pixels 0..width and 0..height, origin bottom left, with depth from -5000 to 5000
         * into clip space; every draw path here uses it.
         */
        private float[] mOrthoProjMatrix = new float[16];
        public float[] mUniversalScaleMatrix = new float[16];

        /**
         * The same array is returned by both getViewMatrix overloads and rewritten on each call.
         */
        private float[] mMVPMatrix = new float[16];
        
        private long dt;
        private long startTime;
        private long endTime;

        /**
         * Builds model = T·R·S, so a vertex is scaled, then rotated about Z by mRotation degrees,
         * then translated; world nodes also get the camera view, while HUD nodes skip it and stay
         * fixed in screen pixels. Example with scale 2, rotation 90, x 100, y 50: vertex (1,0)
         * becomes (2,0), then (0,2), then (100,52), which for a HUD node lands at pixel (100,52).
         */
        public float[] getViewMatrix(float scale, float mRotation, float x, float y, boolean hud)
        {
                Matrix.setIdentityM(mRotMatrix, 0);
                Matrix.setIdentityM(mScaleMatrix, 0);
                Matrix.setIdentityM(mTransMatrix, 0);
                Matrix.setIdentityM(mMVPMatrix, 0);

                Matrix.scaleM(mScaleMatrix, 0, scale, scale, 1);
                Matrix.setRotateM(mRotMatrix, 0, mRotation, 0, 0, 1);
                Matrix.translateM(mTransMatrix, 0, x, y, 0);

                Matrix.multiplyMM(mTempMatrix, 0, mRotMatrix, 0, mScaleMatrix, 0);
                Matrix.multiplyMM(mMMatrix, 0, mTransMatrix, 0, mTempMatrix, 0);

                if (!hud) {
                        Matrix.multiplyMM(mTempMatrix, 0, mVMatrix, 0, mMMatrix, 0);
                                        
                        Matrix.multiplyMM(mMVPMatrix, 0, mOrthoProjMatrix, 0, mTempMatrix, 0);

                        return mMVPMatrix;

                }
                else {
                        Matrix.multiplyMM(mMVPMatrix, 0, mOrthoProjMatrix, 0, mMMatrix, 0);
                        return mMVPMatrix;
                }

        }


		
        /**
         * Same T·R·S order as getViewMatrix but with separate x and y scales and a z offset,
         * written into the caller's array; z passes through the view matrix unchanged, so it must
         * stay between -5000 and 5000 to avoid being clipped by the orthographic projection.
         */
        public void buildModelMatrix(float scalex, float scaley, float mRotation, float x, float y, float z, float[] aMMatrix)
        {
                        Matrix.setIdentityM(mRotMatrix, 0);
                        Matrix.setIdentityM(mScaleMatrix, 0);
                        Matrix.setIdentityM(mTransMatrix, 0);

                        Matrix.scaleM(mScaleMatrix, 0, scalex, scaley, 1);
                        Matrix.setRotateM(mRotMatrix, 0, mRotation, 0, 0, 1);
                        Matrix.translateM(mTransMatrix, 0, x, y, z);

                        Matrix.multiplyMM(mTempMatrix, 0, mRotMatrix, 0, mScaleMatrix, 0);
                        Matrix.multiplyMM(aMMatrix, 0, mTransMatrix, 0, mTempMatrix, 0);                                
        }

        /**
         * Counterpart of the first overload for a model matrix built earlier, for example by
         * buildModelMatrix, so the matrix need not be rebuilt for each draw.
         */
        public float[] getViewMatrix(float[] MMatrix, boolean hud)
        {
                Matrix.setIdentityM(mMVPMatrix, 0);
                if (!hud) {
                        Matrix.multiplyMM(mTempMatrix, 0, mVMatrix, 0, MMatrix, 0);
                        Matrix.multiplyMM(mMVPMatrix, 0, mOrthoProjMatrix, 0, mTempMatrix, 0);
                        return mMVPMatrix;
                }
                else {
                        Matrix.multiplyMM(mMVPMatrix, 0, mOrthoProjMatrix, 0, MMatrix, 0);
                        return mMVPMatrix;
                }
        }

        /**
         * Binding framebuffer 0 and resetting the full viewport restores drawing to the screen
         * after another framebuffer was bound.
         */
        public void setupDefaultRenderTarget()
        {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glViewport(0, 0, mWidth, mHeight);
        }
        
        /**
         * Treats the camera as the centre of a mWidth by mHeight window in world units, with
         * UniverseScale not applied and the edges counted as on screen. Example: camera (0,0) on a
         * 480x320 surface accepts x from -240 to 240 and y from -160 to 160, so (250,0) returns
         * false.
         */
        public boolean isPositionOnScreen(float px, float py)
        {
        	float screenxleft = mCameraPos.x - mWidth/2.0f;
        	float screenxright = mCameraPos.x + mWidth/2.0f;
        	
        	float screenytop = mCameraPos.y - mHeight/2.0f;
        	float screenybottom = mCameraPos.y + mHeight/2.0f;
        	
        	if (py > screenybottom || py < screenytop || px > screenxright || px < screenxleft)
        	{
        		return false;
        	}
        	
        	return true;
        }
             
        
        boolean someOtherBoolean = false;

        int count = 0;
        
        Shader standard;
        Shader additive;
        public Shader CurrentlyActiveShader = null;
        
        /**
         * Cleared in onSurfaceCreated so the one-time framebuffer and depth setup in onDrawFrame
         * runs again on a new context.
         */
        boolean boundDefaultFrameBuffer = false;
        
        /**
         * Loading-screen nodes, built on the first frame and drawn only while textures load.
         */
        RenderNode _SplashImage;
        RenderNode _LoadingBarBackground;
        RenderNode _LoadingBar;
        RenderNode _LoadingBar2;
        
        /**
         * Shared decode options; loadTexture overwrites their config and scaling fields on each
         * call.
         */
        public static BitmapFactory.Options opt = new BitmapFactory.Options();
        
        /**
         * Phase flags: splash built, then textures loaded, then main menu pushed. Nothing here
         * resets them, so a new surface does not run loading again.
         */
        boolean _SplashScreenDrawn = false;
        boolean _GameInitialised = false;
        boolean _TexturesLoaded = false;
        
        @Override
        public void onDrawFrame(GL10 unused)
        {
	        	if (_SplashScreenDrawn && _TexturesLoaded) {
		        	// Pushes the main menu exactly once, on the first frame after loading has
		        	// finished.
		        	if (!_GameInitialised) {
		        		_GameInitialised = true;

		        		GameState gamestate = new MainMenuState(this);
		        		_Game.pushCurrentState(gamestate);
		        	}
		        	
		        	// The update runs before the view matrix is rebuilt, so camera moves made
		        	// during the update show in this same frame.
		        	_Game.update();
	        	}
	        	
                Matrix.setIdentityM(mVMatrix, 0);
                // With M = T·S, a world point p lands at p·scale − cam·scale + half the screen,
                // which puts the camera at the screen centre. Example: camera (100,50), scale 2,
                // surface 480x320 gives (200,100) + (40,60) = (240,160), the centre.
                Matrix.translateM(mVMatrix, 0, -mCameraPos.x*UniverseScale + mWidth / 2.0f, -mCameraPos.y*UniverseScale + mHeight/2.0f, 0); 
                Matrix.scaleM(mVMatrix, 0, UniverseScale, UniverseScale, 1);
                
                // The default framebuffer, the black clear colour and the depth test are set only
                // on the first frame after each surface creation, which clears the flag. This
                // replaces the red clear colour from onSurfaceCreated.
                if (boundDefaultFrameBuffer == false) {
	                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	                GLES20.glViewport(0, 0, mWidth, mHeight);
	                
	                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
	                boundDefaultFrameBuffer = true;
	                
	                GLES20.glEnable(GLES20.GL_DEPTH_TEST);
                    GLES20.glDepthFunc(GLES20.GL_LEQUAL);
                }

        	// Culling bounds in world units at a scale of 1; UniverseScale is not applied here.
        	float screenxleft = mCameraPos.x - mWidth/2.0f;
        	float screenxright = mCameraPos.x + mWidth/2.0f;       	
        	float screenytop = mCameraPos.y - mHeight/2.0f;
        	float screenybottom = mCameraPos.y + mHeight/2.0f;

                
                // glClear respects the depth write mask, so depth writes are switched on first, or
                // a mask left false by the last queue of the previous frame would keep the depth
                // buffer from clearing.
                GLES20.glDepthMask(true);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

                if (_SplashScreenDrawn && _TexturesLoaded) {
		                GameState gamestate = _Game.getCurrentState(); 
		                
		                if (gamestate != null) {
			                RenderScene scene = gamestate.Scene;
			                
			                // Scenes linked through Chain are drawn one after another into the
			                // same depth buffer.
			                while (scene != null)
			                {
					                // Queues run from 8 down to 0, so higher-numbered queues are
					                // drawn first.
					                for (int i=8;i>=0;i--)
					                 {
					                         RenderNode n = scene.getQueue(i);
					                         
					                         // only the upper queues write to the depth buffer
					                         if (i > 2) {
					                                 GLES20.glDepthMask(true);
					                         }
					                         else {
					                                 GLES20.glDepthMask(false);
					                         }
					
					                         // The loop advances before drawing, so the node
					                         // returned by getQueue is never drawn itself; only
					                         // the nodes after it in the SLNNext chain are.
					                         while ((n != null) && (n.SLNNext != null))
					                         {

							                         n = n.SLNNext;
					                                 
					                                 // UI components and font nodes skip the visibility
					                                 // test and are always drawn.
					                                 if (!n.IsUIComponent && !(n instanceof FontRenderNode)) {
					                                 
							                                 float tx = n.getPosition().x;
							                                 float ty = n.getPosition().y;                         
							                                 // The vertical test below uses _ScaleY as the half
							                                 // extent and the horizontal test uses _ScaleX.
							                                 float w = n._ScaleY; //half the length
							                                 float h = n._ScaleX; //half the width
							                                 
							                                 // A child is tested at its parent's position with
							                                 // its extent grown to parent scale × (1 + child
							                                 // scale); for example, a parent _ScaleX of 10 and a
							                                 // child _ScaleX of 0.5 give 15.
							                                 if (n._Parent != null) {
							                                	 
							                                	 tx = n._Parent.getPosition().x;
							                                	 ty = n._Parent.getPosition().y;
							                                	 
							                                	 h = n._Parent._ScaleX + n._Parent._ScaleX*h;
							                                	 w = n._Parent._ScaleY + n._Parent._ScaleY*w;
							                                 }
																							                         
							                                 // Nodes with an extent above 256 on either axis are
							                                 // never culled and always fall through to drawing.
							                                 if (w > 256 || h > 256 ) { //quad bigger than a texture
							                                	 
							                                 }
							                                 else
							                                 {
								                                 // skip nodes that lie entirely off screen
								                                 if (ty - w > screenybottom || ty + w < screenytop || tx - h > screenxright || tx + h < screenxleft)
								                                 {
								                                         continue;
								                                 }
							                                 }
					
					                                 } 
					                                 			                                 
					                                 // The node's blend mode picks the shader; the node's
					                                 // own draw receives the renderer and may apply the
					                                 // matching blend function through setBlendMode.
					                                 switch(n.BlendMode_2) {
					                                 
						                                 case ALPHA: {
						                                         n.draw(standard, this);
						                                 } break;
						                                 
						                                 case SCREEN: 
						                                 case ADDITIVE: {
						                                         n.draw(additive, this);
						                                 } break;
					                                 }
	                                 } //for each piece of rendernode
				                }//for each rendering queue
                            
                            scene = scene.Chain;
                    }//while chain

            	}
            }
	                
	        else if (_SplashScreenDrawn) {
                // After a size change the loading nodes are moved to match the new width and
                // height, using the same offsets as when they were built.
                if (_SurfaceChanged) {
                        _LoadingBarBackground.setPosition(new PointF(mWidth/2.0f, 30.0f));
                        float xpos = 133.59375f;
                        _LoadingBar.setPosition(new PointF(mWidth/2.0f - xpos + 10.0f, 30.0f));
                        _LoadingBar2.setPosition(new PointF(mWidth/2.0f - xpos, 30.0f));
                        _SplashImage.setPosition(new PointF(mWidth/2.0f, mHeight/2.0f) );
                }

	        	
        		// TextureStore.load is called at most once per frame while loadStatus is below
        		// 100, so the progress bar is redrawn between calls.
        		if (TextureStore.loadStatus() < 100) {
        			TextureStore.load(this, mContext);
        			
        			if ((TextureStore.loadStatus() != 100)) {
		                // The bar width grows linearly with progress: at 50 percent _ScaleX
		                // becomes 132.5.
		                _LoadingBar.setScaleX((TextureStore.loadStatus())*2.65f);
		                // Below 10 percent nothing is drawn, leaving only the cleared black frame.
		                if ( TextureStore.loadStatus() >= 10) {
		                        _SplashImage.draw(standard, this);
		                        _LoadingBarBackground.draw(standard, this);
		                        _LoadingBar.draw(standard, this);
		                        _LoadingBar2.draw(standard, this);
		                }
        			}
        		}
        		else {
        			
        			//create sound manager
        			SoundManager soundmangler = new SoundManager();
        			// Runs once, on the frame where loading reaches 100: sound, English prompts,
        			// property stores and the effect pool are set up, and no scene is drawn until
        			// the next frame.
        			soundmangler.init(mContext);

        			PromptManager.loadEnglish();

        			
        			
        			ShipPropertyStore.load();
        			ItemPropertyStore.load();
        			
        			EffectObjectPool.getInstance();
        			
        			_TexturesLoaded = true;
        		}

                       
	        }
	        else {
                // First frame: textures and nodes for the loading screen are created, but only the
                // clear is shown this frame.
                int id = loadTexture( R.drawable.splash,opt, mContext );

                RenderNode n = new RenderNode();
                n.setScale(256);
                n.IsUIComponent = true;
                n.setTextureID(0, id);
                n.setPosition(new PointF(mWidth/2.0f, mHeight/2.0f));

                _SplashImage = n;

                _SplashScreenDrawn = true;

		        float xpos = mWidth/2.0f;
		        float ypos = 30.0f;
		        
                int id2  = loadTexture( R.drawable.loadingbar_background ,opt, mContext);
                
                n = new RenderNode();
                n.setScale(12);
                n.setScaleX(150);
                n.setPosition(new PointF(xpos, ypos) );
                n.setTextureID(0, id2);
                n.IsUIComponent = true;

                _LoadingBarBackground = n;
                
                id  = loadTexture( R.drawable.loadingbar_blue,opt, mContext );

                n = new RenderNode();
                n.setScale(8);
                // The blue bar starts one unit wide and is widened later from the load progress.
                n.setScaleX(1);
                n.IsUIComponent = true;
                float pos_ = 133.59375f;
                n.setPosition(new PointF(xpos - pos_ + 10.0f, ypos) );
                n.setTextureID(0, id);

                _LoadingBar = n;
                
                // _LoadingBar2 reuses the blue texture already loaded for _LoadingBar.
                n = new RenderNode();

                n.setScale(8);
                n.setScaleX(20);
                pos_ = 133.59375f;
                n.setPosition(new PointF(xpos  - pos_, ypos ) );
                n.setTextureID(0, id);

               _LoadingBar2 = n;

                n.IsUIComponent = true;
	        }

            // Cleared at the end of every frame, so the loading nodes are repositioned only on the
            // first frame after a size change.
            _SurfaceChanged = false;

                    // Blocks until every queued GL command for the frame has finished.
                    GLES20.glFinish();

        }//end ondraw

        @Override
        public void onSurfaceChanged(GL10 unused, int width, int height)
        {

                // Makes the next onDrawFrame reposition the loading-screen nodes for the new size.
                _SurfaceChanged = true;
                // Adjust the viewport based on geometry changes,
                // such as screen rotation
                GLES20.glViewport(0, 0, width, height);

                mWidth = width;
                mHeight = height;

                // The game is told the new size before the projection matrices are rebuilt.
                _Game.resize(mWidth, mHeight);

                float ratio = (float) width / height;

                Matrix.frustumM(mProjMatrix, 0, -ratio, ratio, -1, 1, mNearClip, 13000);

                // Example: on a 480x320 surface, pixel (240,160) maps to clip coordinates (0,0).
                Matrix.orthoM(mOrthoProjMatrix, 0, 0, width, 0, height, -5000, 5000);
                
                // Every surface change resets the zoom to 1.
                UniverseScale = 1.0f;
	
        }


        /**
         * Calls glBlendFunc only when the mode differs from the cached one. SCREEN weights by
         * source colour, and ADDITIVE adds alpha-weighted source onto the destination without
         * darkening it.
         */
        public void setBlendMode(BlendMode mode)
        {
        	if (mode != mMode) {
        		mMode = mode;
        		
        		switch(mode)
        		{
        		case ALPHA:
        			GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        			break;
				case SCREEN:
        			GLES20.glBlendFunc(GLES20.GL_SRC_COLOR, GLES20.GL_ONE_MINUS_SRC_COLOR);
        			break;
				case ADDITIVE:
        			GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        			break;
        		}
        		

        	}
        }

        /**
         * True once the first surface has been created; nothing here sets it back to false.
         */
        public boolean GLReady()
        {
                return mGLReady;
        }


        private boolean mGLReady = false;

        /**
         * Runs for each new GL context, so shaders and blend state are rebuilt because objects
         * from an earlier context cannot be reused.
         */
        @Override
        public void onSurfaceCreated(GL10 unused, EGLConfig config)
        {
		// Set the clear color to red.
                GLES20.glClearColor(0.9f, 0.0f, 0.0f, 1.0f);

                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                
                Matrix.setIdentityM(mIdentityMatrix, 0);

                standard = new Shader(standard_vertexShaderCode, standard_fragmentShaderCode, true, 1);
                additive = new Shader(additive_vertexShaderCode, additive_fragmentShaderCode, true, 1);

                mGLReady = true;
                boundDefaultFrameBuffer = false;
                mMode = BlendMode.ALPHA;
                
	        // Every new context also puts the camera back at the origin.
	        setCameraPosition(new PointF(0,0));
        } //end of oncreated

        private int loadShader(int type, String shaderCode)
        {
                int shader = GLES20.glCreateShader(type);
                GLES20.glShaderSource(shader, shaderCode);
                GLES20.glCompileShader(shader);

                return shader;
        }

        /**
         * Decodes the resource unscaled as ARGB_8888 so the texture has the file's pixel size,
         * repacks it into RGBA bytes, uploads it to a new texture with linear filtering and repeat
         * wrapping, and returns the texture name. It must run on the GL thread with a current
         * context.
         */
        public int loadTexture( final int resourceId , BitmapFactory.Options opt, Context mContext){
        	///-----LOAD THE RESOURCE INTO A BITMAP
        	opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        	opt.inScaled = false;
 
        	int[] textureId = new int[1];
        	textureId[0] = -1;
        	Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), resourceId, opt);
        	///-----WE NEED TO CHANGE THE BITMAP INTO A BYTE BUFFER
        	int[] data = new int[bmp.getWidth() * bmp.getHeight()];
        	bmp.getPixels(data, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        	byte[] bytes = new byte[data.length * 4];
 
        	int bcnt = 0;
        	// Android pixels are packed as ARGB ints; masking each byte reorders them, for example
        	// 0x80FF4020 becomes bytes FF, 40, 20, 80, and the masks also remove any sign
        	// extension from the long.
        	for(int i = 0; i < data.length; i++)
        	{
        		//-- ANDROID GIVES US ARGB, GL_RGBA NEEDS RGBA
        		long color = data[i];
        		bytes[bcnt++] = (byte)((color >> 16) & 0xFF);                     //-- RED
        		bytes[bcnt++] = (byte)((color >> 8) & 0xFF);                      //-- GREEN
        		bytes[bcnt++] = (byte)(color & 0xFF);                             //-- BLUE
        		bytes[bcnt++] = (byte)((color >> 24) & 0xFF);             //-- ALPHA
        	}
 
        	ByteBuffer bb = ByteBuffer.wrap(bytes);
        	bmp.recycle();
        	bb.position(0);
 
        	///-----GENERATE THE TEXTURE - BARE BONES
        	GLES20.glGenTextures(1, textureId, 0);
        	GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0]);
        	GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bmp.getWidth(), bmp.getHeight(), 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, bb);
 
        	GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        	GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR);
        	GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
        	GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);

        	return textureId[0];
        }

	/**
	 * Forwards touches with the caller's scale factors; reports the event as handled when no game
	 * exists.
	 */
	public boolean doTouch(MotionEvent event, float xScale, float yScale) {
		if (_Game != null) {
			return _Game.doTouch(event, xScale, yScale);
		
		}
		
		return true;
	}

}
