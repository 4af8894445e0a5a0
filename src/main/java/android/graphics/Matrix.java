/*
 * Gives an affine transform an Android-style matrix API: post-operations preconcatenate so the new
 * step applies after the current one, and values move through a row-major 3×3 float array.
 */
package android.graphics;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

public class Matrix extends AffineTransform {

	public Matrix(){
		super();
	}
	
	public Matrix(Matrix matrix) {
		super(matrix);
	}
	
	public Matrix(AffineTransform matrix) {
		super(matrix);
	}
	
	/**
	 * preConcatenate makes the result argument × this, so points go through this transform first
	 * and then through the argument.
	 */
	public void postConcat(Matrix matrix){
		preConcatenate(matrix);
	}

	public void mapPoints(float[] fdst, float[] fsrc) {
		// Maps the points using the inverse mapping
		int len = fsrc.length;
		double[] src = new double[len]; 
		double[] dst = new double[len]; 
		for (int i = 0; i < len; i++) {
			src[i] = fsrc[i];
		}
		
		try {
			// An odd-length array maps only len/2 pairs, so with 5 values the last output stays 0.
			inverseTransform(src,0,dst,0,len/2); 
		} 
		catch (NoninvertibleTransformException e) {
			e.printStackTrace();
		}
		
		for (int i = 0; i < len; i++) {
			fdst[i] = (float)dst[i];
		}
	}

	public void setTranslate(int sx, int sy) {
		setToTranslation(sx, sy);
	}

	public void setScale(int sx, int sy) {
		setToScale(sx, sy);
	}

	public void postTranslate(float sx, float sy) {
		preConcatenate(getTranslateInstance(sx, sy));
	}

	/** Row-major like setValues, the last row 0, 0, 1. */
	public void getValues(float[] matrix) {
		double[] flatmatrix = {getScaleX(), getShearX(), getTranslateX(), getShearY(), getScaleY(), getTranslateY(), 0, 0, 1};
		for ( int i = 0; i < matrix.length; i ++) {
			matrix[i] = (float)flatmatrix[i];
		}
	}

	public void postScale(float sx, float sy, float tx, float ty) {
		// The pivot (tx, ty) stays fixed: with pivot (10,10) and scale 2, the point (11,10)
		// becomes (12,10).
		Matrix scale = new Matrix(getTranslateInstance(tx, ty));
		scale.scale(sx, sy);
		scale.translate(-tx, -ty);
		postConcat(scale);
	}

	public void setValues(float[] matrix) {
		// Only the first six values are read; the fixed last row is ignored.
		setTransform(matrix[0],matrix[3],matrix[1],matrix[4],matrix[2],matrix[5]);
	}
}
