/*
 * Quarter-turn rotations, each holding its count of 90-degree steps.
 */
package com.gallevio.imagelib.camera;

public enum RotationDegree {
    Deg0(0),
    Deg90(1),
    Deg180(2),
    Deg270(3);

    private int value = 0;

    private RotationDegree(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
