// Stand-in for libGDX math Matrix4 (column-major 4x4; d(..) = setToOrtho, c(Matrix4) = set).
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        val[0] = val[5] = val[10] = val[15] = 1f;
    }

    /** set(Matrix4) */
    public Matrix4 c(Matrix4 matrix) {
        System.arraycopy(matrix.val, 0, val, 0, 16);
        return this;
    }

    /** setToOrtho(left, right, bottom, top, near, far) */
    public Matrix4 d(float left, float right, float bottom, float top, float near, float far) {
        java.util.Arrays.fill(val, 0f);
        val[0] = 2f / (right - left);
        val[5] = 2f / (top - bottom);
        val[10] = -2f / (far - near);
        val[12] = -(right + left) / (right - left);
        val[13] = -(top + bottom) / (top - bottom);
        val[14] = -(far + near) / (far - near);
        val[15] = 1f;
        return this;
    }
}
