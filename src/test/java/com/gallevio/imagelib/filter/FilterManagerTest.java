package com.gallevio.imagelib.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.gallevio.imagelib.filter.filterinfo.CloudFilterInfo;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;
import com.gallevio.imagelib.resources.filter.FilterResourceResolver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBigEyeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEffectFaceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighPassSkinSmoothingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendColorFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageThinFaceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.face.FaceLiquify;
import jp.co.cyberagent.android.gpuimage.modify.PgGPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The camera's filter chains, as the renderer asks FilterManager for them and draws them. GL is
 * the host's: what the chains hand to GL is checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingGLES20.class)
public class FilterManagerTest {
    private static final int CAMERA_TEXTURE = 7;
    private static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    @Before
    public void resetGl() {
        RecordingGLES20.reset();
    }

    @Test
    public void aBuiltInFilterTonesWithItsRawCurveABeautyOneSmoothsAndAnUnknownOneDrawsTheFrameAsItIs() {
        FilterManager manager = cameraFilterManager();

        CameraFilterGroup pinkThin = manager.createFilter(37, 640, 480, manager.isExtended(), false);
        CameraFilterGroup rosy = manager.createFilter(48, 640, 480, manager.isExtended(), false);
        CameraFilterGroup unknown = manager.createFilter(999, 640, 480, manager.isExtended(), false);

        assertEquals(List.of(GPUImageToneCurveFilter.class, GPUImageAlphaBlendFilter.class), classes(pinkThin));
        draw(pinkThin);
        // pink_thin lifts red at the middle of the curve from 128 to 146 and leaves green.
        byte[] curve = RecordingGLES20.curveImages.get(0);
        assertEquals(146, curve[128 * 4] & 0xFF);
        assertEquals(128, curve[128 * 4 + 1] & 0xFF);
        assertEquals(List.of(GPUImageToneCurveFilter.class, GPUImageHighPassSkinSmoothingFilter.class,
                GPUImageAlphaBlendFilter.class), classes(rosy));
        draw(rosy);
        assertEquals(List.of(GPUImageFilter.class), classes(unknown));
        draw(unknown);
    }

    @Test
    public void aCloudFilterGetsTheChainThatItsPackCallsFor() throws Exception {
        FilterGroupInfo pack = pack("glow_pack", "filter.json", "{\"infos\": ["
                + filter(10005, "{\"screen\": \"screen.png\", \"normal\": \"normal.png\", \"overlay\": \"overlay.png\","
                + " \"acv\": \"curve.acv\", \"saturation\": \"20\"}") + ", "
                + filter(10006, "{\"normal\": \"normal.png\", \"overlay\": \"overlay.png\", \"acv\": \"curve.acv\","
                + " \"hue\": \"30\", \"saturation\": \"-20\"}") + ", "
                + filter(10008, "{\"acv\": \"curve.acv\", \"skin_smooth\": \"0.4\", \"blend_color\": \"FF8080\","
                + " \"blend_color_alpha\": \"0.3\"}") + "]}");
        FilterGroupInfo chained = pack("dusk_pack", "chain.json", "{\"infos\": [{\"id\": 10007, \"type\": 7,"
                + " \"icon\": \"icon.png\", \"name\": {\"default\": \"Dusk\"}, \"chains\": ["
                + "{\"className\": \"GPUImageToneCurveFilter\", \"acv\": \"curve.acv\"},"
                + "{\"className\": \"GPUImageLookupFilter\", \"filePath\": \"screen.png\"}]}]}");
        IFilterInfo[] filters = FilterResourceResolver.loadFilterInfos(pack);
        CloudFilterInfo dusk = (CloudFilterInfo) FilterResourceResolver.loadFilterInfos(chained)[1];
        FilterManager manager = cameraFilterManager();

        CameraFilterGroup screenNormal = manager.createCloudFilter((CloudFilterInfo) filters[1], 640, 480, false, false);

        assertEquals(List.of(GPUImageFilter.class, GPUImageScreenBlendFilter.class, GPUImageFilter.class,
                GPUImageNormalBlendFilter.class, GPUImageOverlayBlendFilter.class, GPUImageToneCurveFilter.class,
                GPUImageSaturationFilter.class, GPUImageAlphaBlendFilter.class), classes(screenNormal));
        Bitmap screen = ((GPUImageTwoInputFilter) screenNormal.getFilters().get(1)).getBitmap();
        assertNotNull(screen);
        draw(screenNormal);
        GPUImageFilter saturation = screenNormal.getFilters().get(6);
        assertEquals(1.2f, RecordingGLES20.floats(saturation.getProgram(), "saturation")[0], 1e-6f);

        CameraFilterGroup normalOverlay = manager.createCloudFilter((CloudFilterInfo) filters[2], 640, 480, false, false);

        // The tone curve is in the chain once.
        assertEquals(List.of(GPUImageSaturationFilter.class, GPUImageHueFilter.class, GPUImageToneCurveFilter.class,
                GPUImageOverlayBlendFilter.class, GPUImageNormalBlendFilter.class, GPUImageAlphaBlendFilter.class),
                classes(normalOverlay));
        assertTrue("the last chain's blend pictures are let go", screen.isRecycled());
        draw(normalOverlay);
        CameraFilterGroup skin = manager.createCloudFilter((CloudFilterInfo) filters[3], 640, 480, false, false);
        assertEquals(List.of(PgGPUImageToneCurveFilter.class, GPUImageHighPassSkinSmoothingFilter.class,
                GPUImageNormalBlendColorFilter.class, GPUImageAlphaBlendFilter.class), classes(skin));
        draw(skin);
        assertEquals(0.3f, RecordingGLES20.floats(skin.getFilters().get(2).getProgram(), "opacity")[0], 1e-6f);
        // The live preview leaves a lookup out; a capture keeps it.
        assertEquals(List.of(GPUImageToneCurveFilter.class, GPUImageAlphaBlendFilter.class),
                classes(manager.createCloudFilter(dusk, 640, 480, false, false)));
        CameraFilterGroup captured = manager.createCloudFilter(dusk, 640, 480, false, true);
        assertEquals(List.of(GPUImageToneCurveFilter.class, GPUImageLookupFilter.class,
                GPUImageAlphaBlendFilter.class), classes(captured));
        draw(captured);
    }

    @Test
    public void withFaceDetectionTheChainEndsWithTheFiltersOfTheFaceShapeMode() {
        FilterManager manager = cameraFilterManager();
        assertFalse(manager.isExtended());
        manager.setFaceShapeMode(1);
        manager.setBigEyeScale(0.4f);
        manager.setThinFaceScale(0.3f);

        CameraFilterGroup shaped = manager.createFilter(37, 640, 480, manager.isExtended(), false);

        assertEquals(List.of(GPUImageToneCurveFilter.class, GPUImageAlphaBlendFilter.class,
                GPUImageBigEyeFilter.class, GPUImageThinFaceFilter.class), classes(shaped));
        draw(shaped);
        assertEquals(0.4f, RecordingGLES20.floats(shaped.getFilters().get(2).getProgram(), "scaleRatio")[0], 0f);
        assertEquals(0.3f, RecordingGLES20.floats(shaped.getFilters().get(3).getProgram(), "scaleRatio")[0], 0f);
        manager.setFaceShapeMode(2);
        assertEquals(List.of(GPUImageFilter.class, GPUImageEffectFaceFilter.class),
                classes(manager.createFilter(0, 640, 480, manager.isExtended(), false)));
    }

    @Test
    public void aLiquifyListUploadsTheRadiiAndStrengthsOfItsPoints() {
        FilterManager manager = cameraFilterManager();
        manager.setFaceShapeMode(2);
        manager.setRotation(270, false, true);
        CameraFilterGroup chain = manager.createFilter(0, 640, 480, manager.isExtended(), false);
        GPUImageEffectFaceFilter face = (GPUImageEffectFaceFilter) chain.getFilters().get(1);
        draw(chain);
        List<FaceLiquify> liquify = new Gson().fromJson("[{\"point\": 46, \"shaping\": 1, \"radiusRatio\": 1.5,"
                + " \"level\": 50}, {\"point\": 52, \"radiusRatio\": 2, \"level\": 25}]",
                new TypeToken<ArrayList<FaceLiquify>>() { }.getType());
        manager.setFaceLiquifyList(liquify);

        // as the renderer does for one detected face
        face.setFaceCount(1);
        for (int p = 0; p < 4; p++) {
            face.setBaseRadiusForFaceHorizontal(0, p, 0.1f);
        }
        face.setBaseRadiusForFaceVertical(0, 0.2f);
        face.setFaceLiquifyList(manager.getFaceLiquifyList());
        chain.onDraw(CAMERA_TEXTURE, buffer(CUBE), buffer(TextureRotationUtil.TEXTURE_NO_ROTATION));

        int program = face.getProgram();
        // Point 46 is contour slot 1: radius 0.1 x 1.5, strength 0.1 / 25 x 50, pushed the positive way.
        assertEquals(0.15f, RecordingGLES20.floats(program, "radius")[1], 1e-6f);
        assertEquals(0.2f, RecordingGLES20.floats(program, "deltaArray")[1], 1e-6f);
        assertEquals(1, RecordingGLES20.ints(program, "effectFaceHorizontalInPositiveWay")[1]);
        // Point 52 is the jaw: radius 0.2 x 2, strength 0.2 / 25 x 25.
        assertEquals(0.4f, RecordingGLES20.floats(program, "radiusForEffectFaceVertical")[0], 1e-6f);
        assertEquals(0.2f, RecordingGLES20.floats(program, "deltaForEffectFaceVertical")[0], 1e-6f);
    }

    @Test
    public void theGroupDrawsThroughItsOwnFramebuffersIntoTheTargetAndBlendsWithTheOriginalFrame() {
        CameraFilterGroup chain = cameraFilterManager().createFilter(37, 640, 480, false, false);
        GPUImageAlphaBlendFilter strength = (GPUImageAlphaBlendFilter) chain.getFilters().get(1);
        chain.setTargetFrameBuffer(42);
        chain.setDarkCorner(true);
        chain.init();
        chain.onOutputSizeChanged(640, 480);
        RecordingGLES20.boundFrameBuffers.clear();

        chain.onDraw(CAMERA_TEXTURE, buffer(CUBE), buffer(TextureRotationUtil.TEXTURE_NO_ROTATION));

        // tone curve, alpha blend, then the dark corner into the target
        List<Integer> passes = new ArrayList<>(RecordingGLES20.boundFrameBuffers);
        assertEquals(3, passes.size());
        assertNotEquals(0, (int) passes.get(0));
        assertNotEquals(passes.get(0), passes.get(1));
        assertEquals(42, (int) passes.get(2));
        assertTrue(RecordingGLES20.boundTextures.stream().anyMatch(b -> b[0] == 3 && b[1] == CAMERA_TEXTURE));
        assertEquals(-1, strength.mFilterSourceTexture2);
        chain.setDarkCorner(false);
        RecordingGLES20.boundFrameBuffers.clear();
        chain.onDraw(CAMERA_TEXTURE, buffer(CUBE), buffer(TextureRotationUtil.TEXTURE_NO_ROTATION));
        assertArrayEquals(new Object[]{passes.get(0), 42}, RecordingGLES20.boundFrameBuffers.toArray());
    }

    /** A camera's manager, as the renderer sets it up. */
    private static FilterManager cameraFilterManager() {
        FilterManager manager = new FilterManager(RuntimeEnvironment.getApplication());
        manager.setCameraMode(true);
        manager.setFaceDetection(true);
        manager.setRealtime(true);
        return manager;
    }

    private static String filter(int id, String extra) {
        return "{\"id\": " + id + ", \"type\": " + (id - 10000) + ", \"icon\": \"icon.png\", \"name\": {\"default\": \"F"
                + id + "\"}, \"extra\": " + extra + "}";
    }

    /** A downloaded pack with its list file, three pictures and a tone curve. */
    private static FilterGroupInfo pack(String name, String listFile, String list) throws Exception {
        FilterGroupInfo group = new FilterGroupInfo();
        group.packageName = name;
        group.versionCode = 1;
        group.archivesPath = FilterResourceResolver.getArchivesPath(name, 1);
        File dir = new File(group.archivesPath);
        dir.mkdirs();
        Files.write(new File(dir, listFile).toPath(), list.getBytes(StandardCharsets.UTF_8));
        int[] colours = {Color.WHITE, Color.GRAY, Color.BLUE};
        String[] pictures = {"screen.png", "normal.png", "overlay.png"};
        for (int i = 0; i < pictures.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (OutputStream out = new FileOutputStream(new File(dir, pictures[i]))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        try (OutputStream out = new FileOutputStream(new File(dir, "curve.acv"))) {
            out.write(RuntimeEnvironment.getApplication().getResources().openRawResource(
                    com.gallevio.imagelib.R$raw.film).readAllBytes());
        }
        return group;
    }

    private static List<Class<?>> classes(CameraFilterGroup group) {
        List<Class<?>> classes = new ArrayList<>();
        for (GPUImageFilter filter : group.getFilters()) {
            classes.add(filter.getClass());
        }
        return classes;
    }

    private static void draw(GPUImageFilter filter) {
        filter.init();
        filter.onOutputSizeChanged(640, 480);
        filter.onDraw(CAMERA_TEXTURE, buffer(CUBE), buffer(TextureRotationUtil.TEXTURE_NO_ROTATION));
    }

    private static FloatBuffer buffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
