package com.calbefen.game;

/* A very basic (very limited) utility class for creating, managing and transforming vectors using 2 x 2 matrices
 * based on column vectors, which means the matrix on the left is multiplied by the vector on the right.
 * 
 *  ('m' is the matrix data, stored in row major order)
 *  
 *  In matrix form:                 In plain (ish) notation:
 *  
 *  | rx |   | m[0] m[1] | | vx |   resultx = m[0] * vx + m[1] * vy
 *  |    | = |           | |    |   resulty = m[2] * vx + m[3] * vy
 *  | ry |   | m[2] m[3] | | vy |
 */
public class Matrix22 {
	/**
	 * Row major, as in the diagram above; a new array is all zeros.
	 */
	float[] m = new float[4];
	
	/** 
	 * Default constructor, creates a matrix filled with zeros
	 */
	public Matrix22() {	}
	
	/**
	 * A simple value constructor which fills the matrix in the order given (i.e. row major)
	 */
	public Matrix22(float v00, float v01, float v10, float v11) {
		m[0] = v00; m[1] = v01;
		m[2] = v10; m[3] = v11;
	}

	/**
	 * A static helper function to create a matrix that will usually rotate an object
	 * anti-clockwise in degrees 
	 * @param degrees the rotation in degrees
	 * @return the rotation matrix
	 */
	public static Matrix22 CreateRotationMatrixDegrees(double degrees) {
		return CreateRotationMatrixRadians(degrees * DEGREES_TO_RADIANS);
	}

	/**
	 * A static helper function to create a matrix that will usually rotate an object
	 * anti-clockwise in radians 
	 * @param radians the rotation in radians
	 * @return the rotation matrix
	 */
	public static Matrix22 CreateRotationMatrixRadians(double radians) {
		final float c = (float)Math.cos(radians);
		final float s = (float)Math.sin(radians);
		
		// Worked example: 90 degrees gives roughly (0, -1, 1, 0), which maps (1, 0) to (0, 1).
		final Matrix22 matrix = new Matrix22(c, -s,
											   s, c);
		
		return matrix;
	}

	/**
	 * A static helper function to create a matrix that will usually rotate an object
	 * clockwise in degrees 
	 * @param degrees the rotation in degrees
	 * @return the rotation matrix
	 */
	public static Matrix22 CreateClockwiseRotationMatrixDegrees(double degrees) {
		return CreateClockwiseRotationMatrixRadians(degrees * DEGREES_TO_RADIANS);
	}

	/**
	 * A static helper function to create a matrix that will usually rotate an object
	 * clockwise in radians 
	 * @param radians the rotation in radians
	 * @return the rotation matrix
	 */
	public static Matrix22 CreateClockwiseRotationMatrixRadians(double radians) {
		final float c = (float)Math.cos(radians);
		final float s = (float)Math.sin(radians);
		
		// Transpose of the anti-clockwise matrix, so it equals that matrix built with the negated
		// angle.
		final Matrix22 matrix = new Matrix22(c, s,
											   -s, c);
		
		return matrix;
	}

	/**
	 * Multiplier close to pi/180, e.g. 180 degrees gives about 3.1416 radians.
	 */
	private static final double DEGREES_TO_RADIANS = 0.017453292522222223;
	
	/**
	 * resultVector must not be rhs: element 0 is overwritten before the second row reads rhs[0].
	 * Both arrays need at least two elements.
	 */
	public void mult(float[] resultVector, float[] rhs) {
		resultVector[0] = (m[0] * rhs[0]) + (m[1] * rhs[1]);
		resultVector[1] = (m[2] * rhs[0]) + (m[3] * rhs[1]);
	}
	
	/**
	 * Multiplies this matrix by the vector made up of rhsx and rhsy and stores the values in the
	 * given result vector.
	 * @param resultVector Array whose first two elements receive the transformed x,y values
	 * @param rhsx
	 * @param rhsy
	 */
	public void mult(float[] resultVector, float rhsx, float rhsy) {
		// The inputs are plain values, so passing elements of resultVector as rhsx and rhsy is
		// fine.
		resultVector[0] = (m[0] * rhsx) + (m[1] * rhsy);
		resultVector[1] = (m[2] * rhsx) + (m[3] * rhsy);
	}
}
