package com.calbefen.game.renderer;

import android.graphics.PointF;
import android.opengl.GLES20;

// Renders font based on an asset
//
public class FontRenderNode extends RenderNode
{
	public String _Text = "";
	public float _Kerning = -1;
	PointF temppos = new PointF(0, 0);
	public boolean _AutoNewLineOnSpace = false;
	public float _Width = -1;
	public boolean _CenterHeight = false;
	public boolean _CenterWidth = false;
	public int _ExtraLineGap = 0;
	public float _NewLineIndent = 0;
	
	PointF _Pos = new PointF(0,0);
	
	public float getWidthOfLine(int start)
	{
		return this.getWidthOfLine(start, false);
	}

	//Returns the width of the line that begins at linestartat, ending at the next carriage return.
	//If AutoNewLine is on and the line is wider than _Width, the width up to the last space that
	//still fits is returned. No extra line break characters are added.
	public float getWidthOfLine(int linestartat, boolean logging)
	{
		float Kerning;
		// With _Kerning left at -1, the advance per character follows the horizontal scale, e.g.
		// _ScaleX 10 gives 17 units. draw and findEstimatedHeight repeat this rule, so keep all
		// three in step.
		if ( _Kerning == -1 ) Kerning = _ScaleX*1.7f;
		else Kerning = _Kerning;
		
		final int nextNewLine = _Text.indexOf("\n", linestartat);

		// Width is a character count times the fixed advance. With no newline after linestartat,
		// it counts to the end of the text less one character.
		int linelength = nextNewLine == -1 ? _Text.length() - 1 - linestartat : nextNewLine - linestartat;
		float theret = linelength*Kerning;
		
		if ( _AutoNewLineOnSpace )
		{
			//do the math to see if this line is longer than width
			if ( _Width > -1 && theret > _Width )
			{
				//find the last space that still fits on the line
				int laste = linestartat;
				int lastfit = -1;
				while ( true )
				{
					int e = _Text.indexOf(" ", laste);
					if ( e == -1 ) break;
					// Measures up to the character before the space. Spaces are accepted while
					// that width stays below _Width.
					float w = ( (e-1) - linestartat)*Kerning;
					
					if ( w < _Width )
					{
						lastfit = e;
						laste = e+1;
					}
					else break;
				}
				
				if ( lastfit != -1 )
				{
					theret = ( (lastfit-1) - linestartat)*Kerning;
				}
			}
		}
		
		return theret;
	}

	@Override 
	public void draw(Shader shader, GameRenderer renderer) {
        if ( !Visible || Alpha <= 0 ) return;
        
		float Kerning;
		if ( _Kerning == -1 ) Kerning = _ScaleX*1.7f;
		else Kerning = _Kerning;
		
		//prepare OpenGL to draw our bitmap
		_LastVertices = null; //we changed the vertices, so null here
		// Cached shader, vertex, texture-coordinate and texture state is cleared so the next node
		// rebinds after this draw changes it.
		renderer.CurrentlyActiveShader = null;
		_LastTexCoords = null;
		lastTextureBound = -1;
		
		GLES20.glUseProgram(shader.get_program());
        renderer.setBlendMode(BlendMode_2);

        GLES20.glUniformMatrix4fv(shader.pMVPMatrixHandle, 1, false, 
                renderer.getViewMatrix(getModelMatrix(renderer), IsUIComponent), 0);
        
        // Prepare the background coordinate data
        int PositionSize = 3; //3 is for xyz
        GLES20.glVertexAttribPointer(shader.pPositionHandle, PositionSize,
                                     GLES20.GL_FLOAT, false,
                                     PositionSize*4, _VertexBuffer);
        GLES20.glEnableVertexAttribArray(shader.pPositionHandle);
        
        //bind the texture
        GLES20.glActiveTexture( GLES20.GL_TEXTURE0);
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, _TextureIds[0]);
        
        GLES20.glActiveTexture( GLES20.GL_TEXTURE1);
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, _TextureIds[1]);
        
        boolean newlined = false; //did the previous character we parse trigger newline?
        
        // _Position serves as the pen during the loop. The start is kept in _Pos and restored
        // after the loop, so draw leaves the node's position unchanged.
        _Pos.x = _Position.x;
        _Pos.y = _Position.y;
        
        if ( _Width > -1 && _AutoNewLineOnSpace && _CenterHeight)
        {
        	//keep in mind it has an extra new line because it starts on first line
        	int newlines = (int) (_Text.length() *Kerning / _Width);
        	_Position.y = _Position.y + _ScaleY*newlines + _ExtraLineGap;
        }
        
        if ( _CenterWidth )
        {
        	float lw = getWidthOfLine(0, true);
        	_Position.x = _Pos.x - lw/2.0f;
        }
        
    	float linestartx = 0; //in characters
        for ( int i = 0; i < _Text.length(); ++i )
        {
        	char c = _Text.charAt(i);
        	
        	// After any line break, a space that would begin the new line is not drawn but still
        	// counted into linestartx.
        	if ( newlined )
        	{
        		newlined = false;
        		if ( c == ' ' )
        		{
        			++linestartx;
        			continue; //special case, skip space on first character
        		}
        	}
        	
        	if ( c == '\n' ) //handle new lines
        	{
        		// Explicit newlines step down 2*_ScaleY plus _ExtraLineGap. The wrap branches
        		// below step without the gap.
        		_Position.y -= _ScaleY*2.0f + _ExtraLineGap;
        		_Position.x = _Pos.x + _NewLineIndent;
        		
        		float s = getWidthOfLine(i+1);
        		//if we center by width, we have to move over to the left by half the width
        		if ( _CenterWidth )
        		{
        			_Position.x = _Pos.x - s/2.0f + (Kerning)/2.0f;
        		}
        		linestartx = i + 1;
        		
        		newlined = true;
        		continue;
        	}
        	
        	//handle auto new line on space
        	if ( _AutoNewLineOnSpace && IsUIComponent && c == ' ' )
        	{
        		// w is the next space or the text end, so (w - i) advances cover the coming word
        		// with its leading space.
        		int w = _Text.indexOf(' ', i+1);
        		if ( w == -1 ) w = _Text.length();
        		
        		// Wraps when the word would reach within one advance of the renderer's width.
        		if ( _Position.x + (w - i)*(Kerning) >= renderer.mWidth - Kerning )
        		{
        			_Position.y -= _ScaleY*2.0f;
        			_Position.x = _Pos.x + _NewLineIndent;
        			newlined = true;
        			
        			if ( _CenterWidth )
        			{
        				float m = getWidthOfLine(i+1);
        				_Position.x = _Pos.x - m/2.0f;
        			}
        			linestartx = i + 1;
        			
        			continue;
        		}
        		
        		//break before the next word once the line would exceed _Width
        		else if ( _Width != -1 && ( w - 1 - linestartx )*Kerning > _Width )
        		{
        			_Position.y -= _ScaleY*2.0f;
        			_Position.x = _Pos.x + _NewLineIndent;
        			newlined = true;
        			
        			if ( _CenterWidth )
        			{
        				float m = getWidthOfLine(i+1);
        				_Position.x = _Pos.x - m/2.0f;
        			}
        			linestartx = i + 1;
        			
        			continue;
        		}
        	}
        	
        	//Let's render the character
        	
	        int ascii = (int) c;
	        // Glyphs come from a 16x16 grid of 16-pixel cells in a 256-pixel texture, indexed by
	        // character code. For example 'A' (65) is column 1, row 4, so its cell starts at
	        // u=16/256, v=64/256. Codes above 255 give rows with v past 1.0.
	        int column = ascii % 16;
	        int row = ascii / 16;
	        int textureleft = column*16;
	        int texturetop = row*16;
	        float txl = (float)(textureleft)/256.0f;
	        float txt = (float)(texturetop)/256.0f;
	        float txwidth = 16.0f/256.0f;
	        float txheight=txwidth;
	       
	        GLES20.glUniformMatrix4fv(shader.pMVPMatrixHandle, 1, false, 
	                    renderer.getViewMatrix(getModelMatrix(renderer), IsUIComponent), 0);
	        
	        // The pen advances after the matrix upload and before the draw call.
	        _Position.x += Kerning;
	        
            resetTextureCoordinates( new float[] {
                    txl, txt,
                    txl, txt+txheight,
                    txl+txwidth, txt+txheight,
                    txl+txwidth,txt
            });
            
            //draw our texture coordinates
    		GLES20.glVertexAttribPointer(shader.pTexCoordLocHandle, 2, GLES20.GL_FLOAT, false,
                    2*4, _TextureBuffer);
            GLES20.glEnableVertexAttribArray(shader.pTexCoordLocHandle);
	        
	        //bind our asset
	        GLES20.glUniform1i(shader.pSamplerLocHandle, 0);
			GLES20.glUniform1f(shader.pAlphaHandle, Alpha);
	        
	        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
        }
	        
        _Position.x = _Pos.x;
        _Position.y = _Pos.y;
	}
	
	/**
	 * Lays out like draw without GL calls and returns how far the pen moved down. It ignores
	 * _ExtraLineGap, _NewLineIndent, vertical centering and the leading-space skip. Single-line
	 * text gives 0.
	 */
	public int findEstimatedHeight(GameRenderer renderer)
	{
		//lay out the text without drawing it and return the height used
		temppos.x = _Position.x;
		temppos.y = _Position.y;
		

    	float linestartx = 0; //in characters
		float Kerning;
		if ( _Kerning == -1 ) Kerning = _ScaleX*1.7f;
		else Kerning = _Kerning;
		
		for ( int i = 0; i < _Text.length(); ++i )
        {
        	char c = _Text.charAt(i);
        	if ( c == '\n' ) //handle new lines
        	{
        		_Position.y -= _ScaleY*2.0f;
        		_Position.x = temppos.x;
        		
        		float xx = getWidthOfLine(i+1);
        		//if we center by width, we have to move over to the left by half the width
        		if ( _CenterWidth )
        		{
        			_Position.x = temppos.x - xx/2.0f + (Kerning)/2.0f;
        		}
		
        		linestartx = i + 1;
        		continue;
        	}
        	
        	//handle auto new line on space
        	if ( _AutoNewLineOnSpace &&  IsUIComponent && c == ' ' )
        	{
        		int w = _Text.indexOf(' ', i+1);
        		if ( w == -1 ) w = _Text.length();
        		
        		if ( _Position.x + (w - i)*(Kerning) >= renderer.mWidth - Kerning )
        		{
        			_Position.y -= _ScaleY*2.0f;
        			_Position.x = temppos.x;
        			
        			if ( _CenterWidth )
        			{
        				float m = getWidthOfLine(i+1);
        				_Position.x = temppos.x - m/2.0f + (Kerning)/2.0f;
        			}
        			linestartx = i + 1;
        			
        			continue;
        		}
        		else if ( _Width != -1 && ( w - 1 - linestartx )*Kerning > _Width )
        		{
        			_Position.y -= _ScaleY*2.0f;
        			_Position.x = temppos.x;
        			
        			if ( _CenterWidth )
        			{
        				float m = getWidthOfLine(i+1);
        				_Position.x = temppos.x - m/2.0f + (Kerning)/2.0f;
        			}
        			linestartx = i + 1;
        			continue;
        		}
        	}
        	
        	_Position.x += Kerning;
        }
		
		// Positive because each line lowers y, e.g. two line breaks with _ScaleY 20 give 80.
		int r = (int) (temppos.y - _Position.y);
		
		_Position.x = temppos.x;
		_Position.y = temppos.y;
				
		return r;
	}
}
