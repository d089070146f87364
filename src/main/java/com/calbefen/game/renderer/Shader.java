package com.calbefen.game.renderer;

import android.opengl.GLES20;

/**
 * One linked GL program built from a vertex and a fragment source, with the handle of each
 * attribute and uniform that the GLSL in GameRenderer declares. Build it on the GL thread.
 */
public class Shader {
	private int _Program;

	public int pPositionHandle;
	public int pTexCoordLocHandle;
	public int pMVPMatrixHandle;
	public int pSamplerLocHandle;
	public int pSampler2LocHandle;
	public int pAlphaHandle;

	/**
	 * Compiles both sources and links them. Every handle is looked up whatever the flags say,
	 * since both programs in GameRenderer declare the same names.
	 */
	public Shader(String vertexCode, String fragmentCode, boolean textured, int textureCount) {
		_Program = GLES20.glCreateProgram();
		GLES20.glAttachShader(_Program, compile(GLES20.GL_VERTEX_SHADER, vertexCode));
		GLES20.glAttachShader(_Program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentCode));
		GLES20.glLinkProgram(_Program);

		pPositionHandle = GLES20.glGetAttribLocation(_Program, "vPosition");
		pTexCoordLocHandle = GLES20.glGetAttribLocation(_Program, "a_texCoord");
		pMVPMatrixHandle = GLES20.glGetUniformLocation(_Program, "uMVPMatrix");
		pSamplerLocHandle = GLES20.glGetUniformLocation(_Program, "s_texture");
		pSampler2LocHandle = GLES20.glGetUniformLocation(_Program, "s_texture2");
		pAlphaHandle = GLES20.glGetUniformLocation(_Program, "alpha");
	}

	private static int compile(int type, String code) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, code);
		GLES20.glCompileShader(shader);
		return shader;
	}

	public int get_program() {
		return _Program;
	}
}
