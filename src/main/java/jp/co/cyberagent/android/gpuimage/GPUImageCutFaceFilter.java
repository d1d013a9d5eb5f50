/*
 * Draws the camera frame only inside an ellipse centred on a normalized eye point and makes every
 * pixel outside it transparent black. It can also fade the inside by the alpha of a mask bitmap
 * that is stretched over the ellipse's bounding box. The constructor picks the front-camera or
 * back-camera fragment shader once. onInit looks up the uniform handles, onInitialized re-uploads
 * the stored centre, radii, navigation bar size, mask and angle, and onOutputSizeChanged supplies
 * the frame width and height. Each setter stores its value in a field and pushes it to its
 * uniform, so those fields are the state that a fresh GL program is reloaded from.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.gallevio.baselib.common.AppContext;

import comroidapp.baselib.util.NavigationBarUtils;

public class GPUImageCutFaceFilter extends GPUImageTwoInputFilter{

    /**
     * Front-camera shader: a pixel is inside when (diffX/radius)^2 + (diffY/radiusRight)^2 < 1,
     * where x is scaled by filterHeight and y by filterWidth, and y is measured against the
     * mirrored centre (filterWidth - centre.y*filterWidth). For example, with H=1920, W=1080,
     * centre (0.5,0.5), radius 300 and radiusRight 200, the coordinate (0.6,0.5) gives diffX=192
     * and diffY=0, so 0.4096 < 1 and the pixel is inside. maskDiffX and maskDiffY are the ellipse
     * box's corner in mask units, and subtracting them moves the mask onto that box.
     */
    public static final String FILTER_FRAGMENT_SHADER = "" +
        "precision highp float;\n" +
        "varying highp vec2 textureCoordinate;\n" +
        " \n" +
        "uniform sampler2D inputImageTexture;\n" +
        " \n" +
        "varying highp vec2 textureCoordinate2;\n" +
        "uniform sampler2D inputImageTexture2;\n" +
        "uniform lowp float onoff;\n"+
        "uniform highp float angle;\n"+
        "uniform highp float aspectRatio;\n" +
        "uniform highp vec2 leftEyeCenterPosition;\n" +
        "uniform highp float radius;\n" +
        "uniform highp float radiusRight;\n" +
        "uniform highp float filterWidth;\n" +
        "uniform highp float filterHeight;\n" +
        "uniform highp float navigationSize;\n" +
        " \n" +
        "void main()\n" +
        "{\n" +
        "    float realVerticalSize = filterHeight - navigationSize;\n" +
        "    float maskDiffX = 0.0 ;\n"+
        "    if (angle==90.0)\n"+
        "    {\n"+
        "        maskDiffX = filterWidth-leftEyeCenterPosition.y*filterWidth-radiusRight ;\n"+
        "    } else {\n"+
        "        maskDiffX = leftEyeCenterPosition.y*filterWidth-radiusRight ;\n"+
        "    }\n"+
        "    maskDiffX = maskDiffX/2.0/radiusRight ;\n"+
        "    float maskDiffY = 0.0 ;\n"+
        "    if (angle==90.0)\n"+
        "    {\n"+
        "        maskDiffY = leftEyeCenterPosition.x*filterHeight-radius -navigationSize;\n"+
        "        maskDiffY = maskDiffY/2.0/radius ;\n"+
        "    } else {\n"+
        "        maskDiffY = filterHeight-leftEyeCenterPosition.x*filterHeight-radius - navigationSize ;\n"+
        "        maskDiffY = maskDiffY/2.0/radius;\n"+
        "    }\n"+
        "    vec2 shift = vec2(-maskDiffX,-maskDiffY);\n"+
        "    highp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
        "\t  highp vec4 mask = texture2D(inputImageTexture2, textureCoordinate2+shift);\n" +
        "    float originalX = textureCoordinate.x * filterHeight  ;\n"+
        "    float originalY = textureCoordinate.y * filterWidth ;\n"+
        "    float diffX = originalX - leftEyeCenterPosition.x*filterHeight;\n"+
        "    float diffY = originalY + leftEyeCenterPosition.y*filterWidth -filterWidth;\n"+
        "    float diffX2 = diffX/radius;\n"+
        "    float diffY2 = diffY/radiusRight;\n" +
        "    float test = textureCoordinate2.x -maskDiffX;\n"+
        "    float test2 = textureCoordinate2.y  -maskDiffY;\n"+
        "    if(diffX2*diffX2+ diffY2*diffY2  < 1.0)\n" +
        "    {\n" +
        "        if (onoff > 1.0)\n"+
        "        {\n"+
        "            highp vec4 color_f = vec4(0.0,0.0,0.0,0.0);\n"+
        "            color_f[0] = color[0];\n"+
        "            color_f[1] = color[1];\n"+
        "            color_f[2] = color[2];\n"+
        "            color_f[3] = 1.0 - mask[3];\n"+
        "            gl_FragColor = color_f;\n"+
        "        } else\n"+
        "            gl_FragColor = color;\n"+
        "    } else {\n"+
        "        if (test <= 1.0 && test >= 0.0 && test2 >= 0.0 && test2 <=1.0)\n"+
        "          gl_FragColor = vec4(0.0,0.0,0.0,0.0);\n"+
        "        else\n"+
        "          gl_FragColor = vec4(0.0,0.0,0.0,0.0);\n"+
        "    }  \n"+
        "}";

    /**
     * Back-camera variant: diffX is measured against the mirrored centre (filterHeight -
     * centre.x*filterHeight) and y is not mirrored, except at angle 270, where it uses the
     * front-camera formulas. maskDiffX uses the mirrored form for both angles. radius and
     * radiusRight must be nonzero before drawing, because both shaders divide by them.
     */
    public static final String FILTER_FRAGMENT_SHADER_BACKCAM = "" +
        "precision highp float;\n" +
        "varying highp vec2 textureCoordinate;\n" +
        " \n" +
        "uniform sampler2D inputImageTexture;\n" +
        " \n" +
        "varying highp vec2 textureCoordinate2;\n" +
        "uniform sampler2D inputImageTexture2;\n" +
        "uniform lowp float onoff;\n"+
        "uniform highp float angle;\n"+
        "uniform highp float aspectRatio;\n" +
        "uniform highp vec2 leftEyeCenterPosition;\n" +
        "uniform highp float radius;\n" +
        "uniform highp float radiusRight;\n" +
        "uniform highp float filterWidth;\n" +
        "uniform highp float filterHeight;\n" +
        "uniform highp float navigationSize;\n" +
        " \n" +
        "void main()\n" +
        "{\n" +
        "    float realVerticalSize = filterHeight - navigationSize;\n" +
        "    float maskDiffX = 0.0 ;\n"+
        "    if (angle==90.0)\n"+
        "    {\n"+
        "        maskDiffX = filterWidth-leftEyeCenterPosition.y*filterWidth-radiusRight ;\n"+
        "    } else {\n"+
        "        maskDiffX = filterWidth-leftEyeCenterPosition.y*filterWidth-radiusRight ;\n"+
        "    }\n"+
        "    maskDiffX = maskDiffX/2.0/radiusRight ;\n"+
        "    float maskDiffY = 0.0 ;\n"+
        "    if (angle==90.0)\n"+
        "    {\n"+
        "        maskDiffY = filterHeight-leftEyeCenterPosition.x*filterHeight-radius - navigationSize;\n"+
        "        maskDiffY = maskDiffY/2.0/radius ;\n"+
        "    } else {\n"+
        "        maskDiffY = filterHeight-leftEyeCenterPosition.x*filterHeight-radius - navigationSize ;\n"+
        "        maskDiffY = maskDiffY/2.0/radius;\n"+
        "    }\n"+
        "    vec2 shift = vec2(-maskDiffX,-maskDiffY);\n"+
        "    highp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
        "\t  highp vec4 mask = texture2D(inputImageTexture2, textureCoordinate2+shift);\n" +
        "    float originalX = textureCoordinate.x * filterHeight  ;\n" +
        "    float originalY = textureCoordinate.y * filterWidth ;\n" +
        "    float diffX = originalX + leftEyeCenterPosition.x*filterHeight-filterHeight;\n" +
        "    float diffY = originalY - leftEyeCenterPosition.y*filterWidth;\n" +
        "    if (angle==270.0)\n"+
        "    {\n"+
        "        diffX = originalX - leftEyeCenterPosition.x*filterHeight;\n"+
        "        diffY = originalY +leftEyeCenterPosition.y*filterWidth- filterWidth ;\n"+
        "    }\n"+
        "    float diffX2 = diffX/radius;\n" +
        "    float diffY2 = diffY/radiusRight;\n" +
        "    float test = textureCoordinate2.x -maskDiffX;\n"+
        "    float test2 = textureCoordinate2.y  -maskDiffY;\n"+
        "    if(diffX2*diffX2+ diffY2*diffY2  < 1.0)\n" +
        "    {\n" +
        "        if (onoff > 1.0)\n"+
        "        {\n"+
        "            highp vec4 color_f = vec4(0.0,0.0,0.0,0.0);\n"+
        "            color_f[0] = color[0];\n"+
        "            color_f[1] = color[1];\n"+
        "            color_f[2] = color[2];\n"+
        "            color_f[3] = 1.0 - mask[3];\n"+
        "            gl_FragColor = color_f;\n"+
        "        } else\n"+
        "            gl_FragColor = color;\n"+
        "    } else {\n"+
        "        if (test <= 1.0 && test >= 0.0 && test2 >= 0.0 && test2 <=1.0)\n"+
        "          gl_FragColor = vec4(0.0,0.0,0.0,0.0);\n"+
        "        else\n"+
        "          gl_FragColor = vec4(0.0,0.0,0.0,0.0);\n"+
        "    }  \n"+
        "}";

    /**
     * Maps the second texture coordinate so that one mask unit spans the ellipse's diameter: y
     * becomes (y*H - nav)/(2*radius) and x becomes x*W/(2*radiusRight). With H=1920, nav=120 and
     * radius=300, y=0.5 becomes (960-120)/600 = 1.4.
     */
    public static final String FILTER_VERTEX_SHADER =
        "attribute vec4 position;\n" +
        "attribute vec4 inputTextureCoordinate;\n" +
        "attribute vec4 inputTextureCoordinate2;\n" +
        " \n" +
        "varying vec2 textureCoordinate;\n" +
        "varying vec2 textureCoordinate2;\n" +
        "uniform highp float radius;\n" +
        "uniform highp float radiusRight;\n" +
        "uniform highp float filterWidth;\n" +
        "uniform highp float filterHeight;\n" +
        "uniform highp float navigationSize;\n" +
        " \n" +
        "void main()\n" +
        "{\n" +
        "    gl_Position =  position ;\n" +
        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
        "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
        "    float realVerticalSize = filterHeight - navigationSize;\n" +
        "    textureCoordinate2.y = textureCoordinate2.y -navigationSize/filterHeight;\n" +
        "    textureCoordinate2.y = textureCoordinate2.y *filterHeight/realVerticalSize;\n" +
        "    textureCoordinate2.y = textureCoordinate2.y *realVerticalSize/2.0/radius;\n" +
        "    textureCoordinate2.x = textureCoordinate2.x *filterWidth/2.0/radiusRight;\n" +
        "}";
    private float mAspectRatio;
    private float mNaviGationBarSize;
    private float mOnOff;
    /**
     * A value of -1 in both override fields selects the normal branch of onOutputSizeChanged.
     */
    private int mOverrideWidth = -1;
    private int mOverrideHeight = -1;
    /**
     * The uniform handles stay 0 until onInit fills them, which is why onInitialized resends the
     * stored values.
     */
    private int mAspectRatioLocation;
    private int mRadiusLocation;
    private int mRadiusLocationRight;
    private int mNaviGationBarSizeLocation;
    private int mWidthLocation;
    private int mHeightLocation;
    private int mOnOffLocation;
    private int mAngleLocation;
    private int mLeftEyeCenterLocation;
    private float mRadius;
    private float mRadiusRight;
    private float mWidth;
    private float mHeight;
    /**
     * Only 90 and 270 are told apart; setAngle uploads any other value as 270.
     */
    private int mAngle;
    private boolean mIsFrontCamera;
    private PointF mLeftEyeCenter;
    private String mMaskFilePath;

    public GPUImageCutFaceFilter(boolean bIsFrontCam)
    {
        // Uses a zero centre and leaves both radii at 0, so the radii must be set before a frame
        // is drawn.
        this(0.0f, 0.0f, new PointF(0.0f, 0.0f),bIsFrontCam);
    }

    public GPUImageCutFaceFilter(final float width, final float height, PointF leftEyeCenter,boolean bIsFrontCam)
    {
        // The vertex source matches FILTER_VERTEX_SHADER. The fragment shader is fixed here, so
        // changing the camera flag later does not swap shaders.
        super(  "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "attribute vec4 inputTextureCoordinate2;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec2 textureCoordinate2;\n" +
                "uniform highp float radius;\n" +
                "uniform highp float radiusRight;\n" +
                "uniform highp float filterWidth;\n" +
                "uniform highp float filterHeight;\n" +
                "uniform highp float navigationSize;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position =  position ;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
                "    float realVerticalSize = filterHeight - navigationSize;\n" +
                "    textureCoordinate2.y = textureCoordinate2.y -navigationSize/filterHeight;\n" +
                "    textureCoordinate2.y = textureCoordinate2.y *filterHeight/realVerticalSize;\n" +
                "    textureCoordinate2.y = textureCoordinate2.y *realVerticalSize/2.0/radius;\n" +
                "    textureCoordinate2.x = textureCoordinate2.x *filterWidth/2.0/radiusRight;\n" +
                "}",
                bIsFrontCam ? FILTER_FRAGMENT_SHADER : FILTER_FRAGMENT_SHADER_BACKCAM);

        mLeftEyeCenter = leftEyeCenter;
        mIsFrontCamera = bIsFrontCam;

    }

    public void setNavigationBarSize()
    {
        // The shader subtracts this height from filterHeight when it places the mask vertically.
        mNaviGationBarSize = NavigationBarUtils.getNavigationBarHeight(AppContext.getInstance().getBaseContext());
        setFloat(mNaviGationBarSizeLocation, mNaviGationBarSize);
    }

    private void setAspectRatio(final float aspectRatio) {
        mAspectRatio = aspectRatio;
        setFloat(mAspectRatioLocation, mAspectRatio);
    }

    public void setRadius(final float Radius) {
        mRadius = Radius;
        setFloat(mRadiusLocation, mRadius);
    }

    public void setRadiusRight(final float RadiusRight) {
        mRadiusRight = RadiusRight;
        setFloat(mRadiusLocationRight, mRadiusRight);
    }

    public float getRadius()
    {
        return mRadius;
    }

    public float getRadiusRight()
    {
        return mRadiusRight;
    }

    public void setWidth(final float Width)
    {
        mWidth = Width;
        setFloat(mWidthLocation,mWidth);
    }

    public void setHeight(final float height)
    {
        mHeight = height;
        setFloat(mHeightLocation,mHeight);
    }

    public void setOnOff(final float OnOffValue)
    {
        mOnOff = OnOffValue;
        setFloat(mOnOffLocation,mOnOff);
    }

    public void setAngle(final int angle)
    {
        mAngle = angle;
        // The shader compares angle to 90.0 exactly, so only 90 and 270 are ever sent. For
        // example, setAngle(0) sends 270.0.
        if (mAngle == 90) {
            setFloat(mAngleLocation,90.0f);

        } else {
            setFloat(mAngleLocation,270.0f);
        }
    }

    public void prepareMask(){
        // A null or empty path, or a file that fails to decode, leaves the mask and onoff
        // untouched, so the inside of the ellipse is drawn without the mask fade.
        if(!TextUtils.isEmpty(mMaskFilePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(mMaskFilePath);
            if(bitmap != null) {
                super.setBitmap(bitmap);
                // 1.1 exceeds the shader's 1.0 threshold, so inside pixels take alpha 1 - mask
                // alpha.
                setOnOff(1.1f);
            }
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        // The uniform names must match the declarations in both shaders. A missing name gives a
        // handle that makes setFloat have no effect.
        mAspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
        mLeftEyeCenterLocation = GLES20.glGetUniformLocation(getProgram(),"leftEyeCenterPosition");
        mRadiusLocation =  GLES20.glGetUniformLocation(getProgram(), "radius");
        mRadiusLocationRight =  GLES20.glGetUniformLocation(getProgram(), "radiusRight");
        mWidthLocation = GLES20.glGetUniformLocation(getProgram(),"filterWidth");
        mHeightLocation = GLES20.glGetUniformLocation(getProgram(),"filterHeight");
        mOnOffLocation = GLES20.glGetUniformLocation(getProgram(),"onoff");
        mNaviGationBarSizeLocation = GLES20.glGetUniformLocation(getProgram(),"navigationSize");
        mAngleLocation = GLES20.glGetUniformLocation(getProgram(),"angle");
    }

    /**
     * The stored center is uploaded as is, since setCenter already mirrored it for the front
     * camera.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        // The upload order matters only for the mask: setMaskFilePath must come before this point,
        // or prepareMask has to be called again later.
        setPoint(mLeftEyeCenterLocation, mLeftEyeCenter);
        setRadius(mRadius);
        setRadiusRight(mRadiusRight);
        setNavigationBarSize();
        prepareMask();
        setAngle(mAngle);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // Normal branch example: a size of 1080x1920 gives an aspect ratio of 0.5625. The base
        // class receives (1920, 1080) swapped, while filterWidth=1080 and filterHeight=1920.
        if (mOverrideWidth == -1 && mOverrideHeight == -1) {
            mAspectRatio = (float) width / height;
            setAspectRatio(mAspectRatio);
            super.onOutputSizeChanged(height, width);
            setWidth(width);
            setHeight(height);
        } else {
            // This branch leaves filterWidth and filterHeight at their previous values.
            mAspectRatio = (float) mOverrideHeight / mOverrideWidth;
            setAspectRatio(mAspectRatio);
            super.onOutputSizeChanged(width, height);
        }
    }

    public void setControlParameter(int angle, boolean is_front_camera) {
        // The flag only affects later setCenter calls. It should be set before setCenter, because
        // the mirroring is decided from mAngle and mIsFrontCamera at the time of that call.
        mAngle = angle;
        setAngle(mAngle);
        mIsFrontCamera = is_front_camera;
    }

    public PointF getRegion()
    {
        // Returns the stored object itself, possibly already mirrored.
        return mLeftEyeCenter;
    }

    // For the front camera the point is mirrored according to the angle
    public void setCenter(final PointF leftEyeCenter)
    {
        // Front camera with angle 270 mirrors y, so (0.3,0.2) becomes (0.3,0.8). With any angle
        // other than 90 or 270, the previous centre is kept.
        if(mIsFrontCamera) {
            if(mAngle == 270)
                mLeftEyeCenter = new PointF(leftEyeCenter.x, 1.0f-leftEyeCenter.y);
            else if(mAngle == 90)
                mLeftEyeCenter = new PointF(1.0f-leftEyeCenter.x, leftEyeCenter.y);
        }
        else
            mLeftEyeCenter = new PointF(leftEyeCenter.x,leftEyeCenter.y);
        // The centre is uploaded even when the front-camera branch left it unchanged.
        setPoint(mLeftEyeCenterLocation,mLeftEyeCenter);
    }

    public void setMaskFilePath(String path) {
        // The path is read only in prepareMask.
        mMaskFilePath = path;
    }

}
