/*
 * Draws one textured quad in a scene graph under OpenGL ES 2.0, keeping its own vertex and
 * texture-coordinate data in direct buffers plus a scale, rotation, position and depth transform.
 * getModelMatrix asks the renderer for the local matrix and premultiplies the parent's matrix,
 * recursing up the chain, and draw uses the result for the MVP uniform. Static fields and the
 * renderer's CurrentlyActiveShader cache GL state across all nodes, so redundant attribute and
 * texture binds are skipped. SLNPrev/SLNNext link nodes into RenderScene's per-depth lists, whose
 * heads are "fake" nodes built without any buffers.
 */
package com.calbefen.game.renderer;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.List;

public class RenderNode {
	
	/**
	 * Intrusive doubly linked list links, rewritten by RenderScene when the node is queued or
	 * removed.
	 */
	public RenderNode SLNPrev = null, SLNNext = null;
	
	/**
	 * draw skips the node entirely when Alpha is zero or negative, and otherwise sends it to the
	 * shader.
	 */
	public float Alpha = 1.0f;
	public boolean Visible = true;
	/**
	 * Passed to renderer.getViewMatrix together with the model matrix when the MVP is built.
	 */
	public boolean IsUIComponent = false;
	
	public float Depth = 0.0f;
	
	
	private final short[] indices = { 0, 1, 2, 0, 2, 3 };
	
    // Model Matrix m->s
    private float[] mMMatrix = new float[16];
    /**
     * Android's Matrix.multiplyMM must not write into one of its inputs, so the product lands here
     * and is then copied back into mMMatrix.
     */
    private float[] mTempMatrix = new float[16];
    
    /**
     * Holds the parent's own mMMatrix array by reference, not a copy.
     */
    float[] pMatrix;

	public float[] _MyVertices;
	protected float[] textureCoordinates;
	public GameRenderer.BlendMode BlendMode_2;
	/**
	 * Two slots, read and written through get/setTextureID; draw binds only slot 0.
	 */
	int[] _TextureIds;
	float _ScaleX, _ScaleY;
	PointF _Position;
	float _Rotation;
	ByteBuffer tbyteBuf;
	public List<RenderNode> _Children;
	RenderNode _Parent;
	protected FloatBuffer _VertexBuffer;
	protected FloatBuffer _TextureBuffer;
	
    /**
     * Unit quad from -1 to 1 in x and y, listed top-left, bottom-left, bottom-right, top-right so
     * a four-vertex triangle fan covers it.
     */
    public final static float[] vertices = { 
		-1.0f,  1.0f, 0.0f,
    	-1.0f, -1.0f, 0.0f, 
    	1.0f, -1.0f, 0.0f,
    	1.0f,  1.0f, 0.0f
    };
    
    /**
     * Same quad with the bottom edge raised to y = 0, so only the upper half is covered.
     */
    public final static float[] halfvertices = { 
		-1.0f,  1.0f, 0.0f,
    	-1.0f, 0.0f, 0.0f, 
    	1.0f, 0.0f, 0.0f,
    	1.0f,  1.0f, 0.0f
    };
    
	/**
	 * One (u, v) pair per vertex in the same order as vertices, with v = 0 at the top-left corner.
	 */
	protected final static float[] standardTextureCoordinates = { 
		0.0f, 0.0f,
    	0.0f, 1.0f, 
    	1.0f, 1.0f,
    	1.0f, 0.0f,
    };

	/**
	 * Shared by every node and compared by reference, so two nodes using the same array skip
	 * rebinding the position attribute.
	 */
	public static float[] _LastVertices = null;
	public static float[] _LastTexCoords = null;
	
	static int[] VBOs = new int[1];
	
	static boolean VBOsGenerated = false;
	
	/**
	 * Starts at -1 so the first draw always binds.
	 */
	public static int lastTextureBound = -1;
	
	public RenderNode() {
		this(false, vertices);
	}
	
	public RenderNode(boolean fake) {
		this(fake, vertices);
	}
	
	/**
	 * A fake node leaves every field null and serves only as a list link holder.
	 */
	public RenderNode(boolean fake, float[] vertices) {
		if (!fake) {
			_MyVertices = vertices;
			textureCoordinates = standardTextureCoordinates;
			BlendMode_2 = GameRenderer.BlendMode.ALPHA;
			_TextureIds = new int[2];
			_ScaleX = 1.0f;
			_ScaleY = 1.0f;
			_Position = new PointF(0f, 0f);
			_Rotation = 0.0f;
			_Children = new LinkedList<RenderNode>();
			
	        // Four bytes per float; glVertexAttribPointer reads client arrays from a direct,
	        // native-order buffer, and position(0) makes it read from the first vertex.
	        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
	        vbb.order(ByteOrder.nativeOrder());
	        _VertexBuffer = vbb.asFloatBuffer();
	        _VertexBuffer.put(vertices);
	        _VertexBuffer.position(0);
	        
			// Capacity is fixed here from the standard coordinates (eight floats), so later arrays
			// passed to resetTextureCoordinates cannot be longer.
			tbyteBuf = ByteBuffer.allocateDirect(textureCoordinates.length * 4); 
	        tbyteBuf.order(ByteOrder.nativeOrder());
	        _TextureBuffer = tbyteBuf.asFloatBuffer();
	        _TextureBuffer.put(textureCoordinates);
	        _TextureBuffer.position(0);
		} 
	}
	

	public void addChild(RenderNode child) {
		_Children.add(child);
		child._Parent = this;
	}

	public float[] getLastModelMatrix() {
		return mMMatrix;
	}
	
	/**
	 * Recomputes the whole ancestor chain on every call; parent × child order applies the child's
	 * own transform first, then the parent's.
	 */
	public float[] getModelMatrix(GameRenderer renderer) {
		renderer.buildModelMatrix(_ScaleX, _ScaleY, _Rotation, _Position.x, _Position.y, Depth, mMMatrix);
		if (_Parent != null) {
			pMatrix = _Parent.getModelMatrix(renderer); 

	        // Combine with the parent's model matrix; the parent's matrix comes first
	        Matrix.multiplyMM(mTempMatrix, 0, pMatrix, 0, mMMatrix, 0);
	        System.arraycopy(mTempMatrix, 0, mMMatrix, 0, 16);
		}
		return mMMatrix;
	}
	
	public void draw(Shader shader, GameRenderer renderer) {
		if (!Visible || Alpha <= 0.0f)
			return;
		
		// A new program has its own attribute handles, so the vertex pointer is set again whenever
		// the shader changes.
		if (shader != renderer.CurrentlyActiveShader) {
	        // Add program to OpenGL environment
	        GLES20.glUseProgram(shader.get_program());
	        renderer.CurrentlyActiveShader = shader;
			GLES20.glVertexAttribPointer(shader.pPositionHandle, 3, GLES20.GL_FLOAT, false, 12, _VertexBuffer);
			GLES20.glEnableVertexAttribArray(shader.pPositionHandle);
			_LastVertices = _MyVertices;
			_LastTexCoords = null;
		} else if (_LastVertices != _MyVertices) {
			GLES20.glVertexAttribPointer(shader.pPositionHandle, 3, GLES20.GL_FLOAT, false, 12, _VertexBuffer);
			GLES20.glEnableVertexAttribArray(shader.pPositionHandle);
			_LastVertices = _MyVertices;
			_LastTexCoords = null;
		}
		
		// TODO: Optimize for only when blendmode has changed
		renderer.setBlendMode(BlendMode_2);
		
        // Apply a ModelView Projection transformation
        GLES20.glUniformMatrix4fv(shader.pMVPMatrixHandle, 1, false, renderer.getViewMatrix(getModelMatrix(renderer), IsUIComponent),0);
        
			// Set on every draw because resetTextureCoordinates rewrites the buffer contents in
			// place.
			GLES20.glVertexAttribPointer(shader.pTexCoordLocHandle, 2, GLES20.GL_FLOAT,
					false, 8, _TextureBuffer);
			GLES20.glEnableVertexAttribArray(shader.pTexCoordLocHandle);
			_LastTexCoords = textureCoordinates;
		
		// Skips the bind when the previous node drew with the same texture name.
		if (lastTextureBound != _TextureIds[0]) {
			// Set the active texture unit to texture unit 0.
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
	
			// Bind the texture to this unit.
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, _TextureIds[0]);
			lastTextureBound = _TextureIds[0];
		}
		// Point the first sampler at texture unit 0 and the second at texture unit 1.
		GLES20.glUniform1i(shader.pSamplerLocHandle, 0); 
		GLES20.glUniform1i(shader.pSampler2LocHandle, 1);
		GLES20.glUniform1f(shader.pAlphaHandle, Alpha);

		// Four vertices as a fan give the triangles (0,1,2) and (0,2,3).
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
	}
	
	/**
	 * Only indices 0 and 1 exist; any other index throws ArrayIndexOutOfBoundsException.
	 */
	public int getTextureID(int textureIndex) {
		return _TextureIds[textureIndex];
	}
	
	public void setTextureID(int textureIndex, int textureId) {
		_TextureIds[textureIndex] = textureId;
	}
	
	public void setScale(float scale) {
		_ScaleX = scale;
		_ScaleY = scale;
	}

	public void setScaleX(float scale) {
		_ScaleX = scale;
	}

	public void setScaleY(float scale) {
		_ScaleY = scale;
	}
	
	/**
	 * Returns the x scale only.
	 */
	public float getScale() {
		return _ScaleX;
	}
	
	public float getScaleX() {
		return _ScaleX;
	}
	
	public float getScaleY() {
		return _ScaleY;
	}
	
	public void setRotation(float rotation) {
		_Rotation = rotation;
	}
	
	public float getRotation() {
		return _Rotation;
	}

	/**
	 * Copies the coordinates into the node's own point, unlike overwritePosition, which makes the
	 * node share the caller's PointF.
	 */
	public void setPosition(PointF point) {
		_Position.x = point.x;
		_Position.y = point.y;
	}
	

	public PointF getPosition() {
		return _Position;
	}
	
	public void overwritePosition(PointF value) {
		_Position = value;
	}
	

	public void resetTextureCoordinatesToStandard() {
		resetTextureCoordinates(standardTextureCoordinates);
	}

	/**
	 * Overwrites the buffer from the start; a shorter array leaves the older values after it in
	 * place.
	 */
	public void resetTextureCoordinates(float[] newTextureCoords) {
		textureCoordinates = newTextureCoords;
		_TextureBuffer.position(0); // Resave the new texture coordinates
		_TextureBuffer.put(textureCoordinates);
		_TextureBuffer.position(0);
	}
}
