/*
 * Runs a polling loop on its own thread that turns the render thread's face landmarks into
 * FaceLayer.DetectedFace objects and posts face events. When the renderer's stopped flag is set,
 * each pass copies landmark and transform data under a lock on the renderer's faceShapePoints. If
 * faces are present, the pass sends a face-count message, checks for an open mouth, maps 75 key
 * points into output coordinates and hands the list to the face layer. With no faces it sends a
 * single no-face message and clears the layer. startDetection starts the loop and stopDetection
 * ends it.
 */
package com.gallevio.imagelib.camera;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Message;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.face.FaceLayer;
import jp.co.cyberagent.android.gpuimage.face.FaceStickerBaseHandler;

class FaceDetectionThread extends Thread {
    final CameraRenderThread renderer;
    /**
     * Room for 4 faces of 150 floats each, read as 75 coordinate pairs; the renderer's face count
     * must not exceed 4.
     */
    private float[][] landmarkBuffer;
    /**
     * Four transform values per face; entries 0–3 build the face rectangle.
     */
    private float[][] transformBuffer;
    /**
     * This flag and noFaceSent stop the count and no-face messages from repeating on every pass.
     */
    private boolean faceCountSent = false;
    private boolean noFaceSent = false;
    private boolean pending = false;
    private boolean initialized = false;
    /**
     * Together with mouthClosedSent, makes each mouth message fire once until setResetMouthState
     * re-arms them.
     */
    private boolean mouthOpenSent = false;
    private boolean mouthClosedSent = false;
    private int lastFaceCount = 0;
    private int lastLayoutKey = 0;
    private boolean skipDetection = false;
    private int frameCounter = 0;
    private int faceStateIndex = 0;
    private boolean resetMouthState;
    /**
     * volatile, so the loop sees the write that stopDetection makes from another thread.
     */
    private volatile boolean stopRequested = false;

    FaceDetectionThread(CameraRenderThread renderThread) {
        renderer = renderThread;
        landmarkBuffer = new float[4][150];
        transformBuffer = new float[4][4];
    }

    final void startDetection(boolean skipDetect) {
        this.skipDetection = skipDetect;
        // Thread.start can run only once per instance, so a stopped detector cannot be started
        // again.
        start();
    }

    final void stopDetection() {
        stopRequested = true;
        try {
            // Waits at most one second for the loop to finish its current pass.
            join(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private static float distance(PointF a, PointF b) {
        return (float) Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y));
    }

    public final void setResetMouthState(boolean reset) {
        resetMouthState = reset;
    }

    @Override
    public void run() {
        while (!stopRequested) {
            // The stopped flag marks fresh renderer data; clearing it under the same lock means
            // each batch is copied only once.
            synchronized (renderer.faceShapePoints) {
                if (renderer.stopped) {
                    for (int i = 0; i < renderer.frameCounter; i++) {
                        System.arraycopy(renderer.faceShapePoints[i], 0, landmarkBuffer[i], 0, renderer.faceShapePoints[i].length);
                        System.arraycopy(renderer.faceTransforms[i], 0, transformBuffer[i], 0, renderer.faceTransforms[i].length);
                    }
                    renderer.stopped = false;
                }
            }
            // Mirroring is sampled once; if the renderer changes it before the check below, this
            // pass takes the no-face branch.
            boolean isMirrored = renderer.mirrored;
            try {
                int currentFaceCount = renderer.frameCounter;
                if (currentFaceCount > 0 && isMirrored == renderer.mirrored && renderer.faceLayer != null) {
                    // Message 4097 carries the face count in arg1 and is sent on first detection
                    // or when the count or CameraState.faceIndexOffset changes. For example, 1
                    // face then 2 sends twice, while 2 then 2 sends once.
                    if (renderer.mainHandler != null && (!faceCountSent || lastFaceCount != currentFaceCount || lastLayoutKey != CameraState.faceIndexOffset)) {
                        renderer.mainHandler.sendMessage(Message.obtain(renderer.mainHandler, 4097, currentFaceCount, 0));
                        faceCountSent = true;
                        noFaceSent = false;
                        lastFaceCount = currentFaceCount;
                        lastLayoutKey = CameraState.faceIndexOffset;
                    }
                    ArrayList<FaceLayer.DetectedFace> detectedFaces = new ArrayList<FaceLayer.DetectedFace>();
                    for (int idx = 0; idx < currentFaceCount; idx++) {
                        PointF[] keyPoints75 = new PointF[75];
                        PointF[] mouthPoints = new PointF[4];
                        // Each point takes the second value of its landmark pair as x and the
                        // first as y; convertPoint maps four mouth landmarks to buffer slots.
                        mouthPoints[0] = new PointF(landmarkBuffer[idx][FaceStickerBaseHandler.convertPoint[99] * 2 + 1], landmarkBuffer[idx][FaceStickerBaseHandler.convertPoint[99] * 2]);
                        mouthPoints[1] = new PointF(landmarkBuffer[idx][FaceStickerBaseHandler.convertPoint[101] * 2 + 1], landmarkBuffer[idx][FaceStickerBaseHandler.convertPoint[101] * 2]);
                        mouthPoints[2] = new PointF(landmarkBuffer[idx][FaceStickerBaseHandler.convertPoint[88] * 2 + 1], landmarkBuffer[idx][FaceStickerBaseHandler.convertPoint[88] * 2]);
                        mouthPoints[3] = new PointF(landmarkBuffer[idx][FaceStickerBaseHandler.convertPoint[92] * 2 + 1], landmarkBuffer[idx][FaceStickerBaseHandler.convertPoint[92] * 2]);
                        // The mouth is open when the distance between points 0 and 1 exceeds 1.28
                        // times both the 0–2 and 1–3 distances. With 30 against 20 and 22, the
                        // limits are 25.6 and 28.16, so it is open; with 30 against 25, the limit
                        // is 32, so it is closed.
                        boolean isMouthOpen = distance(mouthPoints[0], mouthPoints[1]) > 1.28f * distance(mouthPoints[0], mouthPoints[2]) && distance(mouthPoints[0], mouthPoints[1]) > 1.28f * distance(mouthPoints[1], mouthPoints[3]);
                        // For the mouth styles, the first closed mouth sends 4101 with arg1 1, and
                        // a later open mouth sends 4102 once; after that, nothing more is sent
                        // until a reset.
                        if ("mouth_open".equals(CameraState.currentStickerStyle) || "mouth_open_sequence".equals(CameraState.currentStickerStyle)) {
                            if (!isMouthOpen && !mouthOpenSent) {
                                mouthOpenSent = true;
                                Message openMsg = Message.obtain();
                                openMsg.what = 4101;
                                openMsg.arg1 = 1;
                                renderer.mainHandler.sendMessage(openMsg);
                            } else if (isMouthOpen && mouthOpenSent && !mouthClosedSent) {
                                mouthClosedSent = true;
                                renderer.mainHandler.sendEmptyMessage(4102);
                            }
                        }
                        FaceLayer.DetectedFace detectedFace = renderer.faceLayer.new DetectedFace();
                        // The rectangle is flipped against the frame size, so transform entries 2
                        // and 3 form its left and top and entries 0 and 1 its right and bottom;
                        // previewMatrix then maps it into view space.
                        RectF faceRect = new RectF((float) renderer.frameWidth - this.transformBuffer[idx][2], (float) renderer.frameHeight - this.transformBuffer[idx][3], (float) renderer.frameWidth - this.transformBuffer[idx][0], (float) renderer.frameHeight - this.transformBuffer[idx][1]);
                        // For every face, the first face's transform is copied into faceDegrees.
                        System.arraycopy(this.transformBuffer[0], 0, renderer.faceDegrees, 0, this.transformBuffer[0].length);
                        float[] landmarks = this.landmarkBuffer[idx];
                        // Scale factors: a 1280×720 frame with a 1080×1920 output gives 1920/1280
                        // = 1.5 for x and 1080/720 = 1.5 for y.
                        float outputWidth = (float) renderer.outputHeight / (float) renderer.frameWidth;
                        float outputHeight = (float) renderer.outputWidth / (float) renderer.frameHeight;
                        for (int point = 0; point < 75; point++) {
                            keyPoints75[point] = new PointF();
                            // Mirrored frames are remapped by display rotation 270, 90 or 180, and
                            // any other rotation leaves the point at 0,0 before scaling.
                            // Unmirrored frames flip both axes against the frame size.
                            if (isMirrored) {
                                if (renderer.displayRotation == Rotation.ROTATION_270) {
                                    keyPoints75[point].x = (float) renderer.frameHeight - landmarks[(point * 2) + 1];
                                    keyPoints75[point].y = landmarks[point * 2];
                                } else if (renderer.displayRotation == Rotation.ROTATION_90) {
                                    keyPoints75[point].x = landmarks[(point * 2) + 1];
                                    keyPoints75[point].y = (float) renderer.frameWidth - landmarks[point * 2];
                                } else if (renderer.displayRotation == Rotation.ROTATION_180) {
                                    keyPoints75[point].x = (float) renderer.frameHeight - landmarks[point * 2];
                                    keyPoints75[point].y = (float) renderer.frameWidth - landmarks[(point * 2) + 1];
                                }
                            } else {
                                keyPoints75[point].x = (float) renderer.frameHeight - landmarks[(point * 2) + 1];
                                keyPoints75[point].y = (float) renderer.frameWidth - landmarks[point * 2];
                            }
                            keyPoints75[point].x = keyPoints75[point].x * outputWidth;
                            keyPoints75[point].y = keyPoints75[point].y * outputHeight;
                        }
                        renderer.previewMatrix.mapRect(faceRect);
                        detectedFace.faceRect = faceRect;
                        detectedFace.keyPointArray = keyPoints75;
                        detectedFace.isMouthOpened = isMouthOpen;
                        detectedFace.quaternion = renderer.eyeTransforms[idx];
                        detectedFaces.add(detectedFace);
                    }
                    // skipDetection is fixed at start: when false, faces go to the layer with dark
                    // corners on; when true, the layer is cleared and dark corners are turned off.
                    if (!skipDetection) {
                        if (renderer.faceLayer != null) {
                            renderer.faceLayer.updateTexture(detectedFaces, isMirrored);
                            if (renderer.listener != null) {
                                CameraEventListener listener = renderer.listener;
                                int textureId = renderer.textureId;
                                int width = renderer.outputWidth;
                                int height = renderer.outputHeight;
                            }
                            renderer.setDarkCornerEnabled(true, false);
                        }
                    } else {
                        if (renderer.faceLayer != null) {
                            renderer.faceLayer.updateTexture(null, false);
                        }
                        renderer.setDarkCornerEnabled(false, false);
                    }
                } else {
                    if (renderer.mainHandler != null && !noFaceSent) {
                        renderer.mainHandler.sendEmptyMessage(4098);
                        noFaceSent = true;
                        faceCountSent = false;
                        lastFaceCount = 0;
                    }
                    if (renderer.faceLayer != null) {
                        renderer.faceLayer.updateTexture(null, false);
                    }
                    renderer.setDarkCornerEnabled(false, false);
                }
                // A reset request is applied after the pass and re-arms both mouth messages.
                if (resetMouthState) {
                    resetMouthState = false;
                    mouthOpenSent = false;
                    mouthClosedSent = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
