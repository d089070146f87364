/*
 * Creates the GameRenderer and installs it, forwards every touch to it along with x and y scale
 * factors, and on surface creation caps the drawing buffer size by screen-size category. resize
 * sets the scale factors and DeviceType that the rest relies on, and init must run before any
 * touch arrives because onTouchEvent calls mRenderer directly.
 */
package com.calbefen.game.renderer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.calbefen.spacerpg2.MainMenuState;

public class GameGLSurfaceView extends GLSurfaceView 
{
	public static enum DEVICE_TYPE
	{
		Phone,
		SmallTablet,
		LargeTablet
	}
	double _ScreenInches = 4.0;
	/**
	 * Static, so the most recent resize of any instance sets it for all readers.
	 */
	public static DEVICE_TYPE DeviceType;
	
    public GameRenderer mRenderer;
    
    public GameGLSurfaceView(Context context, double screeninches ) {
        super(context);
        _ScreenInches = screeninches;
	}
    
	/**
	 * Buffer size divided by view size, 1 when no shrinking happened; handed to the renderer with
	 * each touch.
	 */
	float xScale = 1;
	float yScale = 1;

	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		return mRenderer.doTouch(e, xScale, yScale);
	}
	
    public void init(Context context)
    {
        mRenderer = new GameRenderer(context, this, _ScreenInches);
                  
        setRenderer(mRenderer);
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) 
    {
    	super.surfaceCreated(holder);
    	 
    	resize();
    	 
    }
    
    public void resize()
    {
    	boolean scalelessmode = MainMenuState.Settings.getBoolean("ScaleLessMode", false);
    	
    	 SurfaceHolder holder = getHolder();
    	 if ( holder != null )
    	 {
    		 // Before layout getWidth and getHeight are 0, so the surface frame size is used
    		 // instead.
    		 int width = getWidth() > 0 ? getWidth() : holder.getSurfaceFrame().width();
    		 int height = getHeight() > 0 ? getHeight() : holder.getSurfaceFrame().height();
    		 
    		 int realWidth = width;
    		 int realHeight = height;
        	 
    		 xScale = 1;
    		 yScale = 1;
    		 
    		 //render large surfaces at a reduced fixed size and keep the scale for touch input
    		 if ( _ScreenInches < 5.5 )
    		 {
    			 DeviceType = DEVICE_TYPE.Phone;
    			 
    			 // Example: 1920x1080 gives ratio 1.777, width 977, height 550 and both scales
    			 // near 0.509, keeping the aspect ratio.
    			 if ( width > 900 )
        		 {
    				 int ish = 550;
    				 double sframeratio = (double)width/height;
    				 width = (int) ((double)ish*sframeratio);
    				 height = ish;
    				 
    				 xScale = (float) ((double)width / (double)realWidth);
            		 yScale = (float) ((double)height / (double)realHeight);
        		 }
    			 holder.setFixedSize(width, height);
    		 }
    		 
    		 
    		 
    		 // The phone check is separate, but its range is below 5.5, so exactly one category
    		 // runs.
    		 if ( _ScreenInches >= 8.5 )
    		 {
    			 DeviceType = DEVICE_TYPE.LargeTablet;
    			 int theheight = 900;
    			 // The ScaleLessMode setting raises the height cap, rendering more pixels.
    			 if ( scalelessmode ) theheight = 1024;
    			 
    			 if ( height > theheight)
        		 {
    				 double sframeratio = (double)width/(double)height;
    				 width = (int) ((double)theheight*sframeratio);
    				 height = theheight;
    				 
    				 xScale = (float) ((double)width / (double)realWidth);
            		 yScale = (float) ((double)height / (double)realHeight);
        		 }
    			 holder.setFixedSize(width, height);
    		 }
    		 else if ( _ScreenInches >= 5.5 )
    		 {
    			 DeviceType = DEVICE_TYPE.SmallTablet;
    			 int theheight = 768;
    			 if ( scalelessmode ) 
    				 theheight = 896;
    			 
    			 if ( height > theheight)
        		 {
    				 double sframeratio = (double)width/(double)height;
    				 width = (int) ((double)theheight*sframeratio);
    				 height = theheight;
    				 
    				 xScale = (float) ((double)width / (double)realWidth);
            		 yScale = (float) ((double)height / (double)realHeight);
        		 }
    			 holder.setFixedSize(width, height);
    		 }
    		 
    		 
    		 
    	 }
     	 
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) 
    {
    	super.surfaceDestroyed(holder);
    }
}
