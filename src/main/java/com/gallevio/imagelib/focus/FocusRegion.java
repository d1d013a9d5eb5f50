package com.gallevio.imagelib.focus;

/**
 * The area a focus mask keeps sharp: type 1 is a circle, its centre and radius in view pixels,
 * with the width of the view they were measured in.
 */
public class FocusRegion {

    private int type;
    private float centerX;
    private float centerY;
    private float radius;
    private int viewWidth;

    public FocusRegion() {
    }

    public void set(float centerX, float centerY, float radius, int viewWidth) {
        this.type = 1;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.viewWidth = viewWidth;
    }

    public int getType() {
        return type;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getRadius() {
        return radius;
    }
}
