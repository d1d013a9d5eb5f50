package jp.co.cyberagent.android.gpuimage.face;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.resources.TimedResourceCallback;
import com.gallevio.imagelib.ImagelibTests;
import com.gallevio.imagelib.ImagelibTests.Recorder;
import com.gallevio.imagelib.camera.CameraState;
import com.gallevio.imagelib.filter.RecordingGLES20;
import com.gallevio.imagelib.resources.facesticker.FaceStickerFiles;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.facesticker.FaceStickerList;
import com.gallevio.imagelib.resources.facesticker.FaceStickerManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import standin.server.StandInServer;

/**
 * Face stickers as the camera drives the face layer: the sticker picked in CameraState, faces
 * from the detection thread (a new list each frame), drawing on the GL thread. GL is the host's:
 * where items go and what is bound is checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingGLES20.class)
public class FaceLayerTest {
    private static final int FBO = 5;
    private static final Duration FRAME = Duration.ofMillis(FaceStickerBaseHandler.FRAME_INTERVAL_MS + 4);
    private StandInServer server;
    private FaceLayer layer;

    @Before
    public void setUp() throws Exception {
        ImagelibTests.resetManagers();
        RecordingGLES20.reset();
        server = StandInServer.start(0);
        layer = new FaceLayer();
        layer.surfaceChanged(720, 1280, 720, 1280);
    }

    @After
    public void tearDown() {
        CameraState.faceIndexOffset = 0;
        server.stop();
        // The sticker folder's path is fixed for the whole run: later tests start without stickers.
        FileUtils3.delete(new File(FaceStickerFiles.faceStickerDir));
    }

    @Test
    public void aDownloadedPieFaceStickerThrowsItsPieAtOneOfTwoFacesAsEachAnimationEnds() throws Exception {
        download("104");
        assertEquals("pie_face", FaceLayer.getStickerConfig(104).getType());
        CameraState.faceIndexOffset = 104;

        // one face: the tips (8 px frames; item sizes are frame sizes on these faces)
        assertEquals(List.of(8f), widths(frame(face(200, 600)).get(0)));
        // two faces: the first frame picks the loser, then READY plays on the first face
        frame(face(200, 600), face(520, 600));
        List<FaceLayer.DetectedFace> faces = frame(face(200, 600), face(520, 600));
        assertEquals(List.of(10f), widths(faces.get(0)));
        assertEquals(List.of(), widths(faces.get(1)));
        ShadowSystemClock.advanceBy(FRAME);
        frame(face(200, 600), face(520, 600));

        // PIE_LEFT: the pie flies at the loser, from the side where the winner is
        faces = frame(face(200, 600), face(520, 600));
        int loser = widths(faces.get(0)).isEmpty() ? 1 : 0;
        int winner = 1 - loser;
        assertEquals(List.of(12f), widths(faces.get(loser)));
        assertEquals(List.of(), widths(faces.get(winner)));
        FaceLayer.DrawerInfo pie = faces.get(loser).drawerArrayList.get(0);
        assertEquals(loser == 1 ? 520 + 40 : 200 - 40, pie.centerX, 0.01f);
        assertEquals(650, pie.centerY, 0.01f);
        ShadowSystemClock.advanceBy(FRAME);
        frame(face(200, 600), face(520, 600));

        // PIE_LOSER: the pie stays on the loser's face, which plays its loser item; the winner's plays
        faces = frame(face(200, 600), face(520, 600));
        assertEquals(List.of(12f, 14f), widths(faces.get(loser)));
        assertEquals(List.of(16f), widths(faces.get(winner)));
        ShadowSystemClock.advanceBy(FRAME);
        frame(face(200, 600), face(520, 600));

        // LOSER_REPEAT: the loser cries under the pie from then on
        faces = frame(face(200, 600), face(520, 600));
        assertEquals(List.of(12f, 18f), widths(faces.get(loser)));
        assertEquals(List.of(16f), widths(faces.get(winner)));
        ShadowSystemClock.advanceBy(FRAME.multipliedBy(5));
        assertEquals(List.of(12f, 18f), widths(frame(face(200, 600), face(520, 600)).get(loser)));
    }

    @Test
    public void aPlainStickerFollowsEachFaceIntoTheFramebufferAndNothingIsDrawnWithoutFaces() throws Exception {
        download("102");
        CameraState.faceIndexOffset = 102;

        // glasses (32 px at half size) between the eyebrows, the star 200 px below them
        List<FaceLayer.DetectedFace> faces = frame(face(200, 600), faceOfWidth(500, 900, 400));
        assertItem(faces.get(0).drawerArrayList.get(0), 200, 650, 16);
        assertItem(faces.get(0).drawerArrayList.get(1), 200, 450, 9.6f);
        assertItem(faces.get(1).drawerArrayList.get(0), 500, 950, 32);
        assertTrue(RecordingGLES20.boundFrameBuffers.contains(FBO));
        assertFalse(RecordingGLES20.boundTextures.isEmpty());

        faces = frame(face(260, 700), faceOfWidth(400, 800, 400));
        assertItem(faces.get(0).drawerArrayList.get(0), 260, 750, 16);
        assertItem(faces.get(1).drawerArrayList.get(0), 400, 850, 32);
        // on a face twice as wide the star is twice as big and twice as far from the eyebrows
        assertItem(frame(faceOfWidth(200, 600, 400)).get(0).drawerArrayList.get(1), 200, 250, 19.2f);

        // a face turned by 30 degrees turns its items, and their offsets, with it
        faces = frame(turned(face(200, 600), 30));
        FaceLayer.DrawerInfo star = faces.get(0).drawerArrayList.get(1);
        assertEquals(-30, star.angle, 0.01f);
        assertEquals(200 - 200 * Math.sin(Math.toRadians(30)), star.centerX, 0.5f);

        RecordingGLES20.reset();
        layer.updateTexture(null, false);
        layer.onDraw(FBO);
        assertEquals(List.of(), RecordingGLES20.boundFrameBuffers);
        assertEquals(0, RecordingGLES20.boundTextures.size());
    }

    @Test
    public void aMouthOpenStickerBlowsItsBubbleOnlyWhileTheMouthIsOpenStartingAgainEachTime() throws Exception {
        File dir = new File(FaceStickerFiles.getStickerDir("7001"));
        write(new File(dir, FaceStickerConfig.CLOUD_CONFIG_FILE_NAME), "{\"type\":\"mouth_open\"}");
        write(new File(dir, FaceStickerConfig.CLOUD_DEFAULT_FILE_NAME), "[" + item("lips", 1, 0) + "," + item("bubble", 2, 1) + "]");
        png(new File(dir, "lips/0.png"), 20);
        png(new File(dir, "bubble/0.png"), 40);
        png(new File(dir, "bubble/1.png"), 60);
        CameraState.faceIndexOffset = 7001;

        assertEquals(List.of(20f), widths(frame(face(200, 600)).get(0)));
        assertEquals(List.of(20f, 40f), widths(frame(mouthOpen(face(200, 600))).get(0)));
        ShadowSystemClock.advanceBy(FRAME);
        assertEquals(List.of(20f, 60f), widths(frame(mouthOpen(face(200, 600))).get(0)));
        assertEquals(List.of(20f), widths(frame(face(200, 600)).get(0)));
        ShadowSystemClock.advanceBy(FRAME);
        // opened again: the bubble starts over, on each face by its own mouth
        List<FaceLayer.DetectedFace> faces = frame(mouthOpen(face(200, 600)), face(520, 600));
        assertEquals(List.of(20f, 40f), widths(faces.get(0)));
        assertEquals(List.of(20f), widths(faces.get(1)));
    }

    private List<FaceLayer.DetectedFace> frame(FaceLayer.DetectedFace... faces) {
        ArrayList<FaceLayer.DetectedFace> list = new ArrayList<>(Arrays.asList(faces));
        layer.updateTexture(list, false);
        layer.onDraw(FBO);
        return list;
    }

    /** An upright face 200 px wide, its eyebrows' middles 80 px apart, 50 px above (x, y). */
    private FaceLayer.DetectedFace face(float x, float y) {
        return faceOfWidth(x, y, 200);
    }

    private FaceLayer.DetectedFace faceOfWidth(float x, float y, float width) {
        FaceLayer.DetectedFace face = layer.new DetectedFace();
        face.faceRect = new RectF(x - width / 2, y - width / 2, x + width / 2, y + width * 0.7f);
        face.keyPointArray = new PointF[75];
        for (int i = 0; i < 75; i++) {
            face.keyPointArray[i] = new PointF(x, y);
        }
        face.keyPointArray[FaceStickerBaseHandler.convertPoint[35]].set(x - 40, y + 50);
        face.keyPointArray[FaceStickerBaseHandler.convertPoint[40]].set(x + 40, y + 50);
        return face;
    }

    /** The face turned clockwise on the screen by degrees about (x, y + 50). */
    private static FaceLayer.DetectedFace turned(FaceLayer.DetectedFace face, double degrees) {
        double r = Math.toRadians(degrees);
        for (int point : new int[]{35, 40}) {
            PointF p = face.keyPointArray[FaceStickerBaseHandler.convertPoint[point]];
            float dx = point == 35 ? -40 : 40;
            p.offset((float) (dx * Math.cos(r)) - dx, (float) (-dx * Math.sin(r)));
        }
        return face;
    }

    private static FaceLayer.DetectedFace mouthOpen(FaceLayer.DetectedFace face) {
        face.isMouthOpened = true;
        return face;
    }

    private static List<Float> widths(FaceLayer.DetectedFace face) {
        List<Float> widths = new ArrayList<>();
        for (FaceLayer.DrawerInfo info : face.drawerArrayList) {
            widths.add(info.scaleX);
        }
        return widths;
    }

    private static void assertItem(FaceLayer.DrawerInfo info, float x, float y, float width) {
        assertEquals(x, info.centerX, 0.01f);
        assertEquals(y, info.centerY, 0.01f);
        assertEquals(width, info.scaleX, 0.01f);
        assertEquals(0, info.angle, 0.01f);
    }

    private void download(String id) throws Exception {
        Recorder<FaceStickerList> list = new Recorder<>();
        FaceStickerManager.getInstance().fetchFromServer(1, 0, 20, false, FaceStickerList.class, list);
        waitFor(() -> list.result != null || list.error != null);
        assertNotNull("error " + list.error, list.result);
        FaceStickerInfo sticker = null;
        for (FaceStickerInfo info : list.result) {
            sticker = id.equals(info.id) ? info : sticker;
        }
        AtomicReference<String> folder = new AtomicReference<>();
        FaceStickerManager.getInstance().loadArchive(sticker, new TimedResourceCallback<String>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccessTimed(String result, long startTime) {
                folder.set(result);
            }
        });
        waitFor(() -> folder.get() != null);
        assertTrue(FaceStickerFiles.isReady(sticker, true));
    }

    private static String item(String folder, int frames, int motionType) {
        return "{\"folderName\":\"" + folder + "\",\"frameCount\":" + frames + ",\"baseFaceWidth\":200,"
                + "\"scaleToFace\":1.0,\"anchorToKeyPoint\":[35,40],\"motionType\":" + motionType + "}";
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void png(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
