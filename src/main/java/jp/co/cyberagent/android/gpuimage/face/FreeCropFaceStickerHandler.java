/*
 * Places one user-cropped bitmap, loaded from iconPath, as a sticker on detected faces. Its
 * placement comes from a JSON item config whose first item can be moved, scaled, rotated and saved
 * back through static methods. selectFaceBean loads the config and the bitmap, derives
 * baseFaceWidth from the crop width, and builds one sprite per item. updateTexture turns each
 * face's key points into a DrawerInfo that also carries a screen-space clip rect. onDraw uploads
 * the crop bitmap and draws it. selectedFB is static and is set by selectFaceBean, so the static
 * editing methods need a prior selectFaceBean call with a nonzero index that parsed.
 */
package jp.co.cyberagent.android.gpuimage.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.io.FileUtils3;

import comroidapp.baselib.util.NavigationBarUtils;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.gles.GlUtil;
import jp.co.cyberagent.android.gpuimage.gles.Sprite2d;

public class FreeCropFaceStickerHandler extends FaceStickerBaseHandler {
	public static final String TYPE = "CameraFreeCrop";
	
	private Bitmap mCropBitmap;
	private int navigationBarHeight;
    /**
     * One sprite per config item, in item order; onDraw pairs sprite i with item i.
     */
    ArrayList<Sprite2d> spriteList;
	
	private static boolean USE_FACESCALE_RATIO; // 手动更新位置后置为false
	private static double RATIO = 0.8; // cropImage贴图在fb中的大小，默认是宽度, which is related to baseFaceWidth
	
    private static FaceBean selectedFB;
    
    @Override
	public void selectFaceBean(int index) {
		super.selectFaceBean(index);
		// Read again on every selection and subtracted in the clip-rect math of
		// updateDrawerInfoForWowClip.
		navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(AppContext.getInstance().getBaseContext());
		try {
			Gson gson = new Gson();
			if (index != 0) {
				USE_FACESCALE_RATIO = true;
				selectedFB = gson.fromJson(getFaceJsonFromSdcardByFreeCrop(index, FaceStickerConfig.CLOUD_DEFAULT_FILE_NAME), FaceBean.class);
				
				if (!TextUtils.isEmpty(iconPath) && selectedFB!=null){
					mCropBitmap = loadFreeCropBitmap(iconPath);
					if (selectedFB.itemList != null) {
						if (mCropBitmap != null) {
							// Example: a 500 px wide crop gives baseFaceWidth 400; a face 800 wide
							// then gives sx = 2 and scaleX = 500 × scaleToFace × 2, i.e. 1000 at
							// scaleToFace 1.
							selectedFB.itemList.get(0).baseFaceWidth = (int) (mCropBitmap.getWidth() * RATIO);
						}
					}
				}
			} else {
				// A null selection makes validateFB false, so updateTexture returns false.
				selectedFB = null;
			}
		} catch (Exception e) {
			// A parse or load failure clears the selection and returns before the sprite list is
			// rebuilt.
			e.printStackTrace();
			selectedFB = null;
			return;
		}
		
		// init sprite; make sure sprite and fb in same order!
		if (validateFB()) {
			spriteList = new ArrayList<>();
			Sprite2d s2d;
			for (int i = 0; i < selectedFB.itemList.size(); i++) {
				s2d = new Sprite2d(rectangleDrawable);
				spriteList.add(s2d);
			}
		}

		firstFrameTime = 0;
	}
	
	/**
	 * 获取 face bean
	 */
	public static FaceBean getSelectedFB() {
		return selectedFB;
	}
	
	/**
	 * 2、更新贴纸的位置
	 */
	public static void updatePosition(float x, float y) {
		// Only item 0 is edited; the offset is later rotated by the face angle before it is added
		// to the anchor.
		if (selectedFB.itemList != null) {
			USE_FACESCALE_RATIO = false;
			FaceBean.Item item = selectedFB.itemList.get(0);
			// The int cast truncates toward zero, e.g. 12.7 becomes 12 and -3.9 becomes -3.
			item.offsetAnchorX = (int) x;
			item.offsetAnchorY = (int) y;
		}
	}
	
	/**
	 * 3、更新贴纸的Scale
	 */
	public static void updateScale(float s) {
		if (selectedFB.itemList != null) {
			selectedFB.itemList.get(0).scaleToFace = s;
		}
		
	}
	
	/**
	 * 4、更新贴纸旋转的Angle
	 */
	public static void updateRotateAngle(float a){
		if (selectedFB.itemList != null) {
			// Java % keeps the sign, so 370 becomes 10 and -370 becomes -10.
			selectedFB.itemList.get(0).rotateAngle = a % 360;
		}
		
	}
	
	/**
	 * 5、save修改之后的json，输出json文件到指定位置
	 */
	public static void saveConfig(int id) {
		FaceBean.Item item = selectedFB.itemList.get(0);
		// Writes a one-element JSON array holding item 0 only, to free_crop_face_sticker/<id>/
		// under the default config file name.
		String json = "[" + new Gson().toJson(item) + "]";
		String path = FileUtils3.getFolderPath("free_crop_face_sticker") + "/"+id+"/" + FaceStickerConfig.CLOUD_DEFAULT_FILE_NAME;
		FileUtils3.writeStringToFile(json, new File(path), "UTF-8");
	}
    
	@Override
	boolean updateTexture(ArrayList<FaceLayer.DetectedFace> detectedFaceList, boolean isSelfie) {
		if (detectedFaceList == null || detectedFaceList.size() <= 0) {
			firstFrameTime = 0;
			return true;
		}
		
		//让fb和texture都ready
		if (!validateFB()) {
			return false;
		}
		
		if (firstFrameTime <= 0) {
			firstFrameTime = SystemClock.uptimeMillis();
		}

		FaceBean.Item item;

		for (int i = 0; i < selectedFB.itemList.size(); i++) {
			item = selectedFB.itemList.get(i);
			updateFrameIndex(item);

			// Every item is sized from the crop bitmap's dimensions rather than from a per-item
			// texture.
			if (mCropBitmap != null){
				int width = mCropBitmap.getWidth();
				int height = mCropBitmap.getHeight();
				
				// Each face gets one DrawerInfo per item, appended in item order.
				for (FaceLayer.DetectedFace f : detectedFaceList) {
					updateDrawerInfoForWowClip(item, f, width, height, isSelfie);
				}
			}
			
		}

		return true;
	}

	@Override
	void onDraw(int textureId, ArrayList<FaceLayer.DetectedFace> detectedFaceList) {
		GlUtil.checkGlError("draw start");
		// Select the offscreen buffer to render to.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, textureId);
		
		int faceSize = detectedFaceList != null ? detectedFaceList.size() : 0; 

		if (faceSize > 0) {
			
			Sprite2d s2d;
			FaceBean.Item item;

			for (int i = 0; i < spriteList.size(); i++) {
				s2d = spriteList.get(i);
				item = selectedFB.itemList.get(i);

				// The only texture source is mCropBitmap, uploaded when the item's frame has
				// moved; once it is recycled and nulled, items with a changed frame are skipped.
				if (item.currentFrame != item.lastFrame) {
					if (mCropBitmap == null) {
						continue;
					}
					
					s2d.setTexture(OpenGlUtils.loadTexture(mCropBitmap, s2d.getTexture(), false));
					item.lastFrame = item.currentFrame;
				}
				
				if (s2d.getTexture() != -1) {
					// singleton 0 draws the sprite on every face, from the last face to the first;
					// any other value draws it on face 0 only, with a bounds check.
					if (item.singleton == 0) { // support multi faces, same image, eg: snow;
						for (int k = detectedFaceList.size() - 1; k >= 0; k--) {
							FaceLayer.DetectedFace detectedFace = detectedFaceList.get(k);
							drawSprite(s2d, detectedFace.drawerArrayList.get(i));
						}
					} else {
						if (i < detectedFaceList.get(0).drawerArrayList.size()) {
							drawSprite(s2d, detectedFaceList.get(0).drawerArrayList.get(i));
						}
					}
				}
			}

		}

		GlUtil.checkGlError("draw done");
	}
	
	@Override
	boolean validateFB() {
		return selectedFB!= null && selectedFB.itemList != null && selectedFB.itemList.size() > 0;
	}
	
	@Override
	void clearFaceBean() {
		// Textures are deleted before the list is emptied; the bitmap is recycled and nulled so
		// later passes skip it.
		deleteTextures(spriteList);
		if (spriteList != null) {
			spriteList.clear();
		}
		if(mCropBitmap != null && !mCropBitmap.isRecycled()) {
			mCropBitmap.recycle();
			mCropBitmap = null;
		}
	}
	
	/**
	 * 更新 DrawInfo
	 */
	private void updateDrawerInfoForWowClip(FaceBean.Item item, FaceLayer.DetectedFace face, int texWidth, int texHeight, boolean isSelfie) {
		FaceLayer.DrawerInfo drawerInfo = new FaceLayer.DrawerInfo();
		
		// Without anchor points an empty DrawerInfo is still appended, which keeps drawer index i
		// matched to item i.
		if (item.anchorToKeyPoint != null && item.anchorToKeyPoint.length > 0) {
			// scale with texture width and height
			float sx = face.faceRect.width() / item.baseFaceWidth;
			drawerInfo.scaleX = texWidth * item.scaleToFace * sx;
			drawerInfo.scaleY = sx * (texHeight * item.scaleToFace);

			PointF[] keys = face.keyPointArray;
			// Face tilt is taken from getAngle of mapped key points 40 and 35, then shifted by -90
			// for selfie or by +90 (mod 360) otherwise.
			double angle = getAngle(keys[convertPoint[40]], keys[convertPoint[35]]);
			if (isSelfie) {
				angle -= 90;
			} else {
				angle = (angle + 90) % 360;
			}

			// anchor point for drawing sprite: average of the anchor key points
			float anchorX = 0, anchorY = 0;

			for (int i = 0; i < item.anchorToKeyPoint.length; i++) {
				int cameraKeyPoint = item.anchorToKeyPoint[i];
				if (isSelfie) {
					// For selfie the key point is mirrored through flippedKeyPoint before it is
					// mapped with convertPoint.
					cameraKeyPoint = flippedKeyPoint[cameraKeyPoint];
				}

				anchorX += keys[convertPoint[cameraKeyPoint]].x;
				anchorY += keys[convertPoint[cameraKeyPoint]].y;
			}
			// The anchor is the mean of the listed points; e.g. x values 100 and 140 give 120.
			anchorX /= item.anchorToKeyPoint.length;
			anchorY /= item.anchorToKeyPoint.length;

			faceMatrix.reset();
			faceMatrix.postTranslate(anchorX, anchorY);
			// setRotate replaces the whole matrix, so mapPoints applies only a rotation by -angle
			// to the offset, and the anchor is added separately below.
			faceMatrix.setRotate((float) -angle);

			float[] offsetPoint = new float[] { item.offsetAnchorX, item.offsetAnchorY };
			faceMatrix.mapPoints(offsetPoint);

			// sprite position
			float px = anchorX + offsetPoint[0];
			float py = anchorY + offsetPoint[1];
			drawerInfo.centerX = px;
			drawerInfo.centerY = py;

			float left = px - drawerInfo.scaleX / 2;// 把scale的 一半用来算 wowRect
			// y is flipped to a top origin and the navigation bar height is subtracted; e.g.
			// height 2000, py 800, bar 100 and scaleY 300 give top 950 and bottom 1250.
			float top = mGLSurfaceHeight - py - navigationBarHeight - drawerInfo.scaleY / 2;
			float right = px + drawerInfo.scaleX / 2;
			float bottom = mGLSurfaceHeight - py - navigationBarHeight + drawerInfo.scaleY / 2;
			drawerInfo.wowClipRect = new RectF(left, top, right, bottom);

			// sprite angle
			drawerInfo.angle = -((float) angle + item.rotateAngle);
		}

		// The drawer list is created on first use, and each call appends one entry.
		if (face.drawerArrayList == null) {
			face.drawerArrayList = new ArrayList<FaceLayer.DrawerInfo>();
		}
		face.drawerArrayList.add(drawerInfo);
	}

	@Override
	public void reset() {
		
	}
	
}
