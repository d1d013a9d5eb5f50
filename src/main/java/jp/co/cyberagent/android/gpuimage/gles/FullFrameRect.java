package jp.co.cyberagent.android.gpuimage.gles;

/**
 * Draws a texture over the whole viewport with a Texture2dProgram.
 */
public class FullFrameRect {
    private final Drawable2d rectDrawable = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);
    private Texture2dProgram program;

    /**
     * The program is released with this rect.
     */
    public FullFrameRect(Texture2dProgram program) {
        this.program = program;
    }

    /**
     * doEglCleanup: the EGL context is still current, so the program is deleted too.
     */
    public void release(boolean doEglCleanup) {
        if (program != null) {
            if (doEglCleanup) {
                program.release();
            }
            program = null;
        }
    }

    public int createTextureObject() {
        return program.createTextureObject();
    }

    /**
     * texMatrix turns the texture coordinates, such as a SurfaceTexture's transform.
     */
    public void drawFrame(int textureId, float[] texMatrix) {
        program.draw(GlUtil.IDENTITY_MATRIX, rectDrawable.getVertexArray(), 0, rectDrawable.getVertexCount(),
                rectDrawable.getCoordsPerVertex(), rectDrawable.getVertexStride(), texMatrix,
                rectDrawable.getTexCoordArray(), textureId, rectDrawable.getTexCoordStride());
    }
}
