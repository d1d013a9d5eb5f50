package com.gallevio.imagelib.filter;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Test shadow of GLES20 that keeps what the filters hand to GL: uniform uploads by program and
 * uniform name,
 * framebuffer bindings, the texture bound on each texture unit, and 1-pixel-high texture images
 * (tone curves). Robolectric's own shadow still hands out the ids.
 */
@Implements(GLES20.class)
public class RecordingGLES20 extends ShadowGLES20 {
    private static final Map<String, float[]> floatUniforms = new HashMap<>();
    private static final Map<String, int[]> intUniforms = new HashMap<>();
    public static final List<Integer> boundFrameBuffers = new ArrayList<>();
    /** {unit, texture} for each texture bound. */
    public static final List<int[]> boundTextures = new ArrayList<>();
    public static final List<byte[]> curveImages = new ArrayList<>();
    /** "program:name" of each uniform location handed out, location - 1 its index. */
    private static final List<String> uniformNames = new ArrayList<>();
    private static int activeUnit;

    public static void reset() {
        floatUniforms.clear();
        intUniforms.clear();
        boundFrameBuffers.clear();
        boundTextures.clear();
        curveImages.clear();
        uniformNames.clear();
        activeUnit = 0;
    }

    public static float[] floats(int program, String name) {
        return floatUniforms.get(program + ":" + name);
    }

    public static int[] ints(int program, String name) {
        return intUniforms.get(program + ":" + name);
    }

    @Implementation
    protected static int glGetUniformLocation(int program, String name) {
        String key = program + ":" + name;
        if (!uniformNames.contains(key)) {
            uniformNames.add(key);
        }
        return uniformNames.indexOf(key) + 1;
    }

    @Implementation
    protected static void glUniform1fv(int location, int count, FloatBuffer values) {
        float[] copy = new float[count];
        values.duplicate().get(copy);
        floatUniforms.put(name(location), copy);
    }

    @Implementation
    protected static void glUniform1f(int location, float value) {
        floatUniforms.put(name(location), new float[]{value});
    }

    @Implementation
    protected static void glUniform1i(int location, int value) {
        intUniforms.put(name(location), new int[]{value});
    }

    @Implementation
    protected static void glUniform1iv(int location, int count, IntBuffer values) {
        int[] copy = new int[count];
        values.duplicate().get(copy);
        intUniforms.put(name(location), copy);
    }

    @Implementation
    protected static void glBindFramebuffer(int target, int frameBuffer) {
        boundFrameBuffers.add(frameBuffer);
    }

    @Implementation
    protected static void glActiveTexture(int unit) {
        activeUnit = unit - GLES20.GL_TEXTURE0;
    }

    @Implementation
    protected static void glBindTexture(int target, int texture) {
        boundTextures.add(new int[]{activeUnit, texture});
    }

    @Implementation
    protected static void glTexImage2D(int target, int level, int internalFormat, int width, int height,
                                       int border, int format, int type, Buffer pixels) {
        if (height == 1 && pixels instanceof ByteBuffer) {
            byte[] copy = new byte[((ByteBuffer) pixels).remaining()];
            ((ByteBuffer) pixels).duplicate().get(copy);
            curveImages.add(copy);
        }
    }

    private static String name(int location) {
        return location > 0 && location <= uniformNames.size() ? uniformNames.get(location - 1) : "?" + location;
    }
}
