package com.alronix.camera.utils;

import android.opengl.Matrix;

/**
 * Matrices for the renderers.
 */
public class MatrixUtils {

    /** A new 4x4 identity matrix. */
    public static float[] getOriginalMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        return matrix;
    }
}
