/*
 * Hosts the game: onCreate sets up a full-screen window that keeps the screen on, stores the
 * shared preferences for the menu, and shows an OpenGL ES 2 surface view sized by the screen's
 * diagonal in inches. onResume opens the Database on a background task if none exists, and onPause
 * closes it and releases the menu music, also on a background task. The back key is offered to the
 * renderer first.
 */
package com.calbefen.spacerpg2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.calbefen.game.TextureStore;
import com.calbefen.game.renderer.GameGLSurfaceView;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.spacerpg2.models.Database;

public class MeisterActivity extends Activity 
{
	GameGLSurfaceView _View;
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
               
        // Remove the title bar from the window.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set the window view to full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // screen diagonal in inches
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixels divided by dots per inch gives inches per side, and the diagonal follows from
        // Pythagoras: 1280/320 = 4 and 720/320 = 2.25 give about 4.59 inches.
        double x = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y = Math.pow(dm.heightPixels/dm.ydpi,2);
        double screenInches = Math.sqrt(x+y);
        
        SharedPreferences settings = this.getSharedPreferences("SpaceRPG2SharedPreferences", Context.MODE_PRIVATE);
        // Must happen before MainMenuState.init, which reads its settings from this static field
        // without a null check.
        MainMenuState.Settings = settings;
        
        //Creates an instance of the view desired by this.
        GameGLSurfaceView view = new GameGLSurfaceView(this, screenInches);
        
        
        // Requests an OpenGL ES 2.0 context; it is set before init and before the view is shown.
        view.setEGLContextClientVersion(2);
        view.setEGLConfigChooser(true);
        view.init(this);
        
        //Displays the view to this.
        setContentView(view);
        _View = view;
        
        
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
    
    
    @Override
    protected void onResume()
    {
    	final Context c = this.getApplicationContext();
    	
    	final AsyncTask<Void, Void, Void> SaveDataTask = new AsyncTask<Void, Void, Void>()
    	{
    		@Override
    		protected Void doInBackground(Void... params) 
    		{
    			if(Database.Instance == null)
    				Database.Instance = new Database(c);
    			
    			
    	        return null;
    		}
    	};
    	
    	// Runs asynchronously, so a state may start before the database exists; MainMenuState.init
    	// creates one itself when it finds none.
    	SaveDataTask.execute();
    	
    	
    	super.onResume();
    }

    @Override
    protected void onPause()
    {
    	final AsyncTask<Void, Void, Void> SaveDataTask = new AsyncTask<Void, Void, Void>()
    	{
    		@Override
    		protected Void doInBackground(Void... params) 
    	    {
    	        if(Database.Instance != null)
    	        {
    	        	while(Database.WORKING);
    	        	
    	        	Database.Instance.close();
    	    		Database.Instance = null;
    	        }    	       
    	        
    	        // The menu music is released here so it does not keep playing while paused;
    	        // MainMenuState.resume then finds the player null and skips it.
    	        if(MainMenuState.backgroundMusicPlayer != null)
        		{
        			MainMenuState.backgroundMusicPlayer.stop();
        			MainMenuState.backgroundMusicPlayer.release();
        			MainMenuState.backgroundMusicPlayer = null;
        		}
    	        
    	        
    	        return null;
    	        
    	    } 	
    	};
    	
    	SaveDataTask.execute();
    	
    	super.onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }
    
    @Override
    public void onDestroy()
    {
    	TextureStore._LoadStatus = 0;
    	super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
    	// if the user presses the back button
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			// If the renderer handles the back key, the event is consumed; otherwise the default
			// Activity handling runs, which finishes the activity.
			if(_View != null && _View.mRenderer.handleBackButtonPressed())
			{
				return true;
			}
			
		}
		// pass on to super
		return super.onKeyDown(keyCode, event);
	}
}
