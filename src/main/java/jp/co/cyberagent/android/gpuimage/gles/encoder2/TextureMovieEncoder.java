package jp.co.cyberagent.android.gpuimage.gles.encoder2;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import jp.co.cyberagent.android.gpuimage.face.FaceLayer;
import jp.co.cyberagent.android.gpuimage.gles.FullFrameRect;
import jp.co.cyberagent.android.gpuimage.gles.Texture2dProgram;

/**
 * Records the camera's frames to an MP4 file. On its own thread, each frame's texture (shared
 * with the camera's GL context) is drawn with the face layer's watermark into the input surface
 * of an H.264 MediaCodec encoder, and a MediaMuxer writes what it encodes. MediaCodec and EGL are
 * the device's.
 *
 * Status: a new encoder is REQUESTED until the camera renderer starts it with its EGL context
 * (startRecording); RECORDING while frames go in; STOPPED once stopped, or when no encoder could
 * be set up.
 */
public class TextureMovieEncoder {
    private static final String TAG = "TextureMovieEncoder";
    public static final int STATUS_STOPPED = 0;
    public static final int STATUS_RECORDING = 1;
    public static final int STATUS_REQUESTED = 2;
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int FRAME_RATE = 30;
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private volatile int status = STATUS_REQUESTED;
    private volatile int textureId;
    private HandlerThread thread;
    private Handler handler;

    // encoder thread only
    private EncoderConfig config;
    private FaceLayer faceLayer;
    private MediaCodec codec;
    private MediaMuxer muxer;
    private int trackIndex = -1;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    private Surface inputSurface;
    private FullFrameRect frameRect;

    public interface EncoderListener {
        /**
         * 1 when the device has an H.264 encoder, 0 when not.
         */
        void onQueryMediaCodecInfoDone(int result);

        void onMediaCodeConfigureFailed(int result, String mime, int width, int height);
    }

    /**
     * The file to write, the size of the frames' textures and of the video, the EGL context that
     * owns the textures, the camera timestamp (ns) the video starts at, and who hears of the codec.
     */
    public static class EncoderConfig {
        final File outputFile;
        final int previewWidth;
        final int previewHeight;
        final int videoWidth;
        final int videoHeight;
        final EGLContext sharedContext;
        final long firstTimestamp;
        final EncoderListener listener;

        public EncoderConfig(File outputFile, int previewWidth, int previewHeight, int videoWidth, int videoHeight,
                             EGLContext sharedContext, long firstTimestamp, EncoderListener listener) {
            this.outputFile = outputFile;
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.sharedContext = sharedContext;
            this.firstTimestamp = firstTimestamp;
            this.listener = listener;
        }
    }

    public boolean checkRecordingStatus(int expected) {
        return status == expected;
    }

    /**
     * Called on the camera's GL thread: sets the encoder up on its own thread.
     */
    public synchronized void startRecording(final EncoderConfig encoderConfig, final FaceLayer layer) {
        if (status != STATUS_REQUESTED) {
            return;
        }
        status = STATUS_RECORDING;
        thread = new HandlerThread(TAG);
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepare(encoderConfig, layer);
            }
        });
    }

    /**
     * The texture that the next frameAvailable records.
     */
    public void setTextureId(int id) {
        textureId = id;
    }

    /**
     * Records the texture set last, taken at the camera timestamp (ns), its coordinates turned by
     * texMatrix. Frames from before the start are left out.
     */
    public synchronized void frameAvailable(final long timestamp, float[] texMatrix) {
        if (status != STATUS_RECORDING) {
            return;
        }
        final int texture = textureId;
        final float[] matrix = texMatrix.clone();
        handler.post(new Runnable() {
            @Override
            public void run() {
                drawFrame(texture, matrix, timestamp);
            }
        });
    }

    /**
     * Ends the video: the encoder drains into the file, which is then complete.
     */
    public synchronized void stopRecording() {
        if (status != STATUS_RECORDING) {
            status = STATUS_STOPPED;
            return;
        }
        status = STATUS_STOPPED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (codec != null) {
                    drain(true);
                }
                release();
                thread.quitSafely();
            }
        });
    }

    private void prepare(EncoderConfig encoderConfig, FaceLayer layer) {
        config = encoderConfig;
        faceLayer = layer;
        boolean found = false;
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            for (String type : info.isEncoder() ? info.getSupportedTypes() : new String[0]) {
                found |= MIME_TYPE.equalsIgnoreCase(type);
            }
        }
        config.listener.onQueryMediaCodecInfoDone(found ? 1 : 0);
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, config.videoWidth, config.videoHeight);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, config.videoWidth * config.videoHeight * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MIME_TYPE);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = codec.createInputSurface();
            muxer = new MediaMuxer(config.outputFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            prepareEgl();
            codec.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "encoder setup failed", e);
            int result = e instanceof MediaCodec.CodecException ? ((MediaCodec.CodecException) e).getErrorCode() : -1;
            config.listener.onMediaCodeConfigureFailed(result, MIME_TYPE, config.videoWidth, config.videoHeight);
            status = STATUS_STOPPED;
            release();
            thread.quitSafely();
        }
    }

    private void prepareEgl() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw new RuntimeException("eglInitialize failed");
        }
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new RuntimeException("no recordable EGL config");
        }
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], config.sharedContext,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], inputSurface, new int[]{EGL14.EGL_NONE}, 0);
        if (eglContext == null || eglSurface == null
                || !EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("EGL surface for the encoder failed");
        }
        frameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
    }

    private void drawFrame(int texture, float[] texMatrix, long timestamp) {
        if (codec == null || timestamp < config.firstTimestamp) {
            return;
        }
        drain(false);
        GLES20.glViewport(0, 0, config.videoWidth, config.videoHeight);
        frameRect.drawFrame(texture, texMatrix);
        if (faceLayer != null) {
            faceLayer.drawWaterMark();
        }
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, timestamp - config.firstTimestamp);
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);
    }

    /**
     * Writes what the encoder has done to the file; at the end, waits for all of it.
     */
    private void drain(boolean endOfStream) {
        if (endOfStream) {
            codec.signalEndOfInputStream();
        }
        while (true) {
            int index = codec.dequeueOutputBuffer(bufferInfo, 10_000);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                trackIndex = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                boolean codecConfig = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (!codecConfig && bufferInfo.size > 0 && trackIndex >= 0) {
                    data.position(bufferInfo.offset);
                    data.limit(bufferInfo.offset + bufferInfo.size);
                    muxer.writeSampleData(trackIndex, data, bufferInfo);
                }
                codec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void release() {
        if (frameRect != null) {
            frameRect.release(true);
            frameRect = null;
        }
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (eglSurface != null && eglSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglDisplay, eglSurface);
            }
            if (eglContext != null && eglContext != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(eglDisplay, eglContext);
            }
            EGL14.eglReleaseThread();
            eglDisplay = EGL14.EGL_NO_DISPLAY;
        }
        if (codec != null) {
            codec.release();
            codec = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if (muxer != null) {
            if (trackIndex >= 0) {
                muxer.stop();
            }
            muxer.release();
            muxer = null;
        }
    }
}
