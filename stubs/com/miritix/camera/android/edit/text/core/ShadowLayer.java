// Stand-in for the camera app's text-editing core.
package com.miritix.camera.android.edit.text.core;

public class ShadowLayer {
    public float radius, dx, dy;
    public int color;

    public ShadowLayer(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }
}
