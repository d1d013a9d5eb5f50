/*
 * Holds hue, saturation, lightness and tint adjustments, plus sharpness and grain, in public
 * fields. The setters take slider positions and subtract the MAX_* midpoint, so a centred slider
 * stores zero and hasAdjustment treats it as no change. copy and clone both produce a
 * field-for-field duplicate.
 */
package com.gallevio.imagelib.util;

/**
 * Adjustment values are stored as offsets from the slider midpoint (MAX_*).
 */

public final class ColorAdjustParams implements Cloneable{
	
	public final static int MAX_HUE = 150;
	public final static int MAX_SATURATION = 100;
	public final static int MAX_LIGHTNESS = 100;
	public final static int MAX_TINT = 180;
	
	public final static int DEFAULT_HUE = 0;
	public final static int DEFAULT_SATURATION = 0;
	public final static int DEFAULT_LIGHTNESS = 0;
	public final static int DEFAULT_TONE = 0;
	
	public int hue = 0;
	public int saturation = 0;
	public int lightness = 0;
	public int tint = 0;
	public int sharpness = 0;
	public int grain = 0;
	
	public ColorAdjustParams(){
	}
	
	public ColorAdjustParams(final int hue, final int saturation, final int lightness, final int tint){
		this.hue = hue;
		this.saturation = saturation;
		this.lightness = lightness;
		this.tint = tint;
	}
	
	/**
	 * return if need to do a adjustment
	 */
	public final boolean hasAdjustment(){
		// Sharpness and grain are not consulted.
		return hue != DEFAULT_HUE || saturation != DEFAULT_SATURATION
            || lightness != DEFAULT_LIGHTNESS || tint != DEFAULT_TONE;
	}
	
	public final ColorAdjustParams copy(){
		ColorAdjustParams cp = null;
		try {
			// Object.clone already copies every field, sharpness and grain included, and it does
			// not throw here because the class implements Cloneable.
			cp = (ColorAdjustParams)super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		cp.hue = this.hue;
		cp.saturation = this.saturation;
		cp.lightness = this.lightness;
		cp.tint = this.tint;
		return cp;
	}
	
	public final void setHue(final int value){
        // Slider position 150 stores 0, the default. getHue adds MAX_HUE back, so a set followed
        // by a get returns the same value.
        hue = value - MAX_HUE;
    }

    public final int getHue() {
        return hue + MAX_HUE;
    }

    public final void setSaturation(final int value){
        saturation = value - MAX_SATURATION;
    }

    public final void setLightness(final int value){
        lightness = value - MAX_LIGHTNESS;
    }

    public final void setTint(final int value){
        tint = value - MAX_TINT;
    }

    public final int getTint() {
        return tint + MAX_TINT;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return this.copy();
    }
}
