package jp.co.cyberagent.android.gpuimage.gles;

import android.opengl.Matrix;

/**
 * A textured rectangle placed in the projection's space: centred at a position, scaled to a width
 * and height, and turned by an angle (degrees, counter-clockwise).
 */
public class Sprite2d {
    private final Drawable2d drawable;
    private int textureId = -1;
    private float angle;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float posX;
    private float posY;
    private final float[] modelViewMatrix = new float[16];
    private final float[] mvpMatrix = new float[16];

    public Sprite2d(Drawable2d drawable) {
        this.drawable = drawable;
    }

    /**
     * -1 until a texture is set.
     */
    public int getTexture() {
        return textureId;
    }

    public void setTexture(int textureId) {
        this.textureId = textureId;
    }

    public void setPosition(float x, float y) {
        posX = x;
        posY = y;
    }

    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    public void setRotation(float angle) {
        this.angle = angle;
    }

    private float[] getModelViewMatrix() {
        Matrix.setIdentityM(modelViewMatrix, 0);
        Matrix.translateM(modelViewMatrix, 0, posX, posY, 0.0f);
        if (angle != 0.0f) {
            Matrix.rotateM(modelViewMatrix, 0, angle, 0.0f, 0.0f, 1.0f);
        }
        Matrix.scaleM(modelViewMatrix, 0, scaleX, scaleY, 1.0f);
        return modelViewMatrix;
    }

    public void draw(Texture2dProgram program, float[] projectionMatrix) {
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, getModelViewMatrix(), 0);
        program.draw(mvpMatrix, drawable.getVertexArray(), 0, drawable.getVertexCount(),
                drawable.getCoordsPerVertex(), drawable.getVertexStride(), GlUtil.IDENTITY_MATRIX,
                drawable.getTexCoordArray(), textureId, drawable.getTexCoordStride());
    }
}
