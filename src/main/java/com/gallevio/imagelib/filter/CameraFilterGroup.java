package com.gallevio.imagelib.filter;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

/**
 * The camera's filter chain, as FilterManager builds it. Its filters draw in turn through two
 * framebuffers of its own; the last pass draws into the target framebuffer (0, the screen, until
 * the renderer names another). With the dark corner on, a vignette is that last pass. An alpha
 * blend filter in the chain gets the chain's input frame as its second texture, so its mix weighs
 * the filtered frame against the original one.
 */
public class CameraFilterGroup extends GPUImageFilterGroup {
    private static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

    private final GPUImageVignetteFilter darkCornerFilter = new GPUImageVignetteFilter(
            new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
    private final FloatBuffer cubeBuffer = floatBuffer(CUBE);
    private final FloatBuffer textureBuffer = floatBuffer(TextureRotationUtil.TEXTURE_NO_ROTATION);
    private boolean darkCorner;
    private int targetFrameBuffer;
    private int[] frameBuffers;
    private int[] frameBufferTextures;

    public CameraFilterGroup(List<GPUImageFilter> filters) {
        super(filters);
    }

    public void setDarkCorner(boolean darkCorner) {
        this.darkCorner = darkCorner;
    }

    public void setTargetFrameBuffer(int frameBuffer) {
        targetFrameBuffer = frameBuffer;
    }

    @Override
    public void onInit() {
        super.onInit();
        darkCornerFilter.init();
    }

    @Override
    public void onDestroy() {
        deleteFrameBuffers();
        darkCornerFilter.destroy();
        super.onDestroy();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
        for (GPUImageFilter filter : getMergedFilters()) {
            filter.onOutputSizeChanged(width, height);
        }
        darkCornerFilter.onOutputSizeChanged(width, height);

        deleteFrameBuffers();
        frameBuffers = new int[2];
        frameBufferTextures = new int[2];
        GLES20.glGenFramebuffers(2, frameBuffers, 0);
        GLES20.glGenTextures(2, frameBufferTextures, 0);
        for (int i = 0; i < 2; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextures[i]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, frameBufferTextures[i], 0);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * The first pass reads the input with the caller's coordinates (the camera's rotation); later
     * passes read the upright frame of the pass before.
     */
    @Override
    public void onDraw(int textureId, FloatBuffer cube, FloatBuffer texture) {
        runPendingOnDrawTasks();
        if (!isInitialized() || frameBuffers == null) {
            return;
        }
        List<GPUImageFilter> passes = new ArrayList<GPUImageFilter>(getMergedFilters());
        if (darkCorner) {
            passes.add(darkCornerFilter);
        }
        int input = textureId;
        for (int i = 0; i < passes.size(); i++) {
            GPUImageFilter filter = passes.get(i);
            boolean last = i == passes.size() - 1;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, last ? targetFrameBuffer : frameBuffers[i % 2]);
            if (filter instanceof GPUImageAlphaBlendFilter) {
                ((GPUImageAlphaBlendFilter) filter).mFilterSourceTexture2 = textureId;
            }
            filter.onDraw(input, i == 0 ? cube : cubeBuffer, i == 0 ? texture : textureBuffer);
            if (filter instanceof GPUImageAlphaBlendFilter) {
                // The input frame is not the filter's to delete when it is destroyed.
                ((GPUImageAlphaBlendFilter) filter).mFilterSourceTexture2 = OpenGlUtils.NO_TEXTURE;
            }
            if (!last) {
                input = frameBufferTextures[i % 2];
            }
        }
    }

    private void deleteFrameBuffers() {
        if (frameBuffers != null) {
            GLES20.glDeleteTextures(2, frameBufferTextures, 0);
            GLES20.glDeleteFramebuffers(2, frameBuffers, 0);
            frameBuffers = null;
            frameBufferTextures = null;
        }
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
