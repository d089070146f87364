/*
 * Builds a vertical tab bar along the left screen edge for planet menus and turns touches on it
 * into state changes. init adds a tiled wall strip, a back icon with a divider line, and up to six
 * tab icons chosen by the planet state's enabled flags, plus a highlight behind the tab at
 * TabItemSelected. doTouch either pops this state at once for the back icon or stores the touched
 * tab index in _SubviewToLoad. update then pops the states and asks the planet state to load that
 * subview. TabItemSelected must be set before init for the highlight to appear.
 */
package com.calbefen.spacerpg2;

import android.view.MotionEvent;

import com.calbefen.game.GameState;
import com.calbefen.game.TextureStore;
import com.calbefen.game.renderer.GameRenderer;
import com.calbefen.game.renderer.RenderNode;
import com.calbefen.spacerpg2.models.Planet;

/* This class will construct tabs dynamically depending on what tabs are enabled.
 */



public class TabBarBaseGameState extends GameState {
	
	
	protected Planet							_Planet;
	protected OnPlanetGameState		_PlanetState;
	protected GalacticGameState		_ParentState;
	
		
	protected int TabItemSelected = 0;
	
	protected RenderNode[]	_TabIcons;
	protected RenderNode	_BackIcon;
	
	
	
	/**
	 * Tab index waiting to be opened by the next update; -1 means none.
	 */
	private int _SubviewToLoad = -1;
	


    public TabBarBaseGameState(GameRenderer renderer, GalacticGameState parent, Planet planet, OnPlanetGameState planetState) {
            super(renderer);
            _Planet = planet;
            _ParentState = parent;
            _PlanetState = planetState;
    }

    
    
	// -------------------------- STEP INTO AND SHUT DOWN FROM STATE MANAGER  --------------------
       
    public void init() {
    	 RenderNode node = new RenderNode();
    	 node.Depth = 2510;
    	 node.IsUIComponent = true;
    	 node.setScaleX(64);
    	 node.setScaleY(_Renderer.mHeight/2f);
		 node.setTextureID(0, TextureStore.uiSectionWall);
		 
		 node.getPosition().x = 32;
		 node.getPosition().y = _Renderer.mHeight/2f;
		 // Tile the wall texture vertically along the full screen height
		 float[] coords = new float[]{0,0,0,_Renderer.mHeight/128f,1,_Renderer.mHeight/128f,1,0};
		 node.resetTextureCoordinates(coords);
		 
		 
		 Scene.addNode(node, 5);
		 
		 
		 _BackIcon = new RenderNode();
		 _BackIcon.setScale(16);
		 _BackIcon.setTextureID(0, TextureStore.uiPlanetMenu_IconBack);
		 _BackIcon.IsUIComponent = true;
		 _BackIcon.Depth = 2520;
		 _BackIcon.getPosition().x = 48;
		 
		 _BackIcon.getPosition().y = _Renderer.mHeight - 32;
		 _BackIcon.Alpha = 3/4f;
		 
		 Scene.addNode(_BackIcon, 2);
		 

    	 RenderNode l = new RenderNode();
    	 l.setScaleX(30);
    	 l.setScaleY(1/2f);
		 l.setTextureID(0, TextureStore.white);
		 l.getPosition().x = 48;
		 l.getPosition().y = _BackIcon.getPosition().y - 32;
		 l.Depth = 2520;
		 l.IsUIComponent = true;
		 l.Alpha = 3/4f;
		 Scene.addNode(l, 2);
		 
    	 
		 int[] tabIcons  = new int[]{   
				 TextureStore.uiPlanetMenu_IconMissionHQ, 
				 TextureStore.uiPlanetMenu_IconMaintenance, 
				 TextureStore.uiPlanetMenu_IconShipyard, 
				 TextureStore.uiPlanetMenu_IconRefitShip,
				 TextureStore.uiPlanetMenu_IconCommerce,
				 TextureStore.uiPlanetMenu_IconTradeCenter
		 };
		 
		 // Index 0, the mission tab, is always enabled, and each flag lines up with the icon at
		 // the same index in tabIcons.
		 boolean[] tabsEnabled = new boolean[] {true, _PlanetState.isMaintenanceEnabled, _PlanetState.isShipyardEnabled, _PlanetState.isRefitEnabled, _PlanetState.isCommrceEnabled, _PlanetState.isTradingEnabled};
		 
		 // All six nodes are created, but disabled ones stay invisible and are never added to the
		 // scene. This keeps each index equal to the subview number passed to loadPlanetSubview.
		 _TabIcons = new RenderNode[6];
		 
		 float distBetween = 64;
		 if(_Renderer.mHeight > 480) distBetween = 74;
		 
		 // Center the enabled tabs vertically around the middle of the screen
		 float yPos = _Renderer.mHeight/2f + distBetween/2 * ( _PlanetState.numberOfEnabledTabs - 1 );
		 
		 // 400 exceeds 480-64-32 = 384, so it drops by 16 to 384, leaving tabs at 384, 320, 256,
		 // 192, 128 and 64 clear of the back icon.
		 if( yPos > _Renderer.mHeight - 64 - distBetween/2  ) yPos -= distBetween/4; 
		 
		 for(int i = 0; i < 6; i++) {
			 _TabIcons[i] = new RenderNode();
			 _TabIcons[i].Visible = tabsEnabled[i];
			 
			 
			 
			 if(tabsEnabled[i]) { 

				 _TabIcons[i].getPosition().y = yPos;
				 _TabIcons[i].getPosition().x = 48;
				 _TabIcons[i].setScale(20);
				 _TabIcons[i].setTextureID(0, tabIcons[i]);
				 _TabIcons[i].Depth = 2520;
				 _TabIcons[i].IsUIComponent = true;
				 
				 Scene.addNode(_TabIcons[i], 2);
				 
				 yPos -= distBetween;   
				 // The highlight is drawn at depth 2515, under the icon's 2520, and shares its y.
				 if(TabItemSelected == i) {
					 RenderNode node2 = new RenderNode();
					 node2.setScaleX(64);
					 node2.setScaleY(32);
					 node2.setTextureID(0, TextureStore.uiSelectionColour);
					 node2.Depth = 2515;
					 node2.IsUIComponent = true;
					 node2.Alpha = 7/10f;
					 node2.getPosition().x = 30;
					 node2.getPosition().y = _TabIcons[i].getPosition().y; 
					 Scene.addNode(node2, 3);
					 
				 }
			 }
		 }
		 
   }
    
    
    public void update(long time_since_last_update) {
    
    	if(_SubviewToLoad != -1) {
    		
			// A hire-mercenaries screen stacked on top is removed first, so the second pop removes
			// the tab screen itself.
			if(_Renderer._Game.getCurrentState() instanceof HireMercenariesGameState) {
				_Renderer._Game.popCurrentState();
			}
			_Renderer._Game.popCurrentState();
    		_PlanetState.loadPlanetSubview(_SubviewToLoad);
    		_SubviewToLoad = -1;
    	}
    	
    }
    
    
    public void shutdown() { 	            
    
    }
    
    public void pause() {
    
    }
    
    public void resume() {
    
    }
    
    public void resize(int width, int height) {
    
    }
    
    
    
	// ---------------------------- DO STUFF WHEN WE TOUCH  ------------------------------------

    public boolean doTouch(MotionEvent me, float scaleX, float scaleY) {
    	
    	float fingerCurrentX;
    	float fingerCurrentY;
    	
        switch(me.getAction() & MotionEvent.ACTION_MASK) {
	 	        case (MotionEvent.ACTION_DOWN):

	 	         	fingerCurrentX = me.getX() * scaleX;
	 	        	fingerCurrentY = me.getY() * scaleY;
	 	        	
	 	        	
	 	        	if(fingerCurrentX < 92) {
	 	        		// Touch y is measured from the top, so it is flipped into scene space
	 	        		// first. The back icon sits at mHeight-32, so any touch in the top 64
	 	        		// pixels of the left strip goes back.
	 	        		if(_BackIcon.Visible && _Renderer.mHeight - fingerCurrentY > _BackIcon.getPosition().y - 32) {
	 	        			_Renderer._Game.popCurrentState();
	 	        			return true;
	 	        		}
	 	        		else {
		 	        		for(int i = 0; i < _TabIcons.length; i++) {
		 	        			// Each visible tab takes touches within 32 pixels above or below
		 	        			// its centre. Invisible tabs are skipped even though their nodes
		 	        			// exist.
		 	        			if(_TabIcons[i].Visible && _Renderer.mHeight - fingerCurrentY <  _TabIcons[i].getPosition().y + 32 && _Renderer.mHeight - fingerCurrentY > _TabIcons[i].getPosition().y - 32) {
		 	        				// Subview is switched on the next update
		 	        				_SubviewToLoad = i;
		 	        				return true;
		 	        			}
			 	        	}
		 	        	}
	 	        	}
	 	        	break;
        
        }
        
      
		// Only ACTION_DOWN inside the 92-pixel strip is consumed; everything else reports the
		// touch as unhandled.
		return false;
    
    
    }    
    
}
