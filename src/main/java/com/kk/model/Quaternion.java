package com.kk.model;

/**
 * A rotation quaternion (x, y, z, w), identity after {@link #reset()}.
 */
public final class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1f;

    /** output = this × input (Hamilton product); input and output may be the same object. */
    public void multiplyByQuat(Quaternion input, Quaternion output) {
        float nx = w * input.x + x * input.w + y * input.z - z * input.y;
        float ny = w * input.y - x * input.z + y * input.w + z * input.x;
        float nz = w * input.z + x * input.y - y * input.x + z * input.w;
        float nw = w * input.w - x * input.x - y * input.y - z * input.z;
        output.x = nx;
        output.y = ny;
        output.z = nz;
        output.w = nw;
    }

    public void set(Quaternion q) {
        x = q.x;
        y = q.y;
        z = q.z;
        w = q.w;
    }

    public void reset() {
        x = 0f;
        y = 0f;
        z = 0f;
        w = 1f;
    }

    /** The rotation vector (x, y, z, w) that SensorManager.getRotationMatrixFromVector reads. */
    public float[] getVector() {
        return new float[]{x, y, z, w};
    }
}
