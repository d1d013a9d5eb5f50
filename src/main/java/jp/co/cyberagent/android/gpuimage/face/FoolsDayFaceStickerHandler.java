/*
 * Draws two sticker sets, each loaded from its own JSON config for the selected index: with one
 * detected face only the layout-1 set (mFoolsDayStickerFaceBean) is placed on it, and with several
 * faces one randomly picked face gets the default set (mNormalStickerFaceBean) while every other
 * face gets the layout-1 set. selectFaceBean parses both configs and builds one Sprite2d per item
 * of each set. updateTexture advances item frames and writes drawer info onto the faces. onDraw
 * uploads changed frames and draws each sprite with the drawer entry of the same item index.
 * mNormalFaceIndex is chosen in updateTexture and read in onDraw, so onDraw has to follow
 * updateTexture on the same face list.
 */
package jp.co.cyberagent.android.gpuimage.face;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.SystemClock;

import com.google.gson.Gson;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.gles.GlUtil;
import jp.co.cyberagent.android.gpuimage.gles.Sprite2d;

public class FoolsDayFaceStickerHandler extends FaceStickerBaseHandler {
	public static final String TYPE = "fool";
	private FaceBean mFoolsDayStickerFaceBean, mNormalStickerFaceBean;
	private ArrayList<Sprite2d> mFoolsDayStickerSpriteList;
	private ArrayList<Sprite2d> mNormalStickerSpriteList;
	/**
	 * Face count at the time mNormalFaceIndex was last picked; a new random pick happens only when
	 * the count changes, so the chosen face stays put while the count is steady.
	 */
	private int mCurrentFaceCount;
	/**
	 * Position, in the detected-face list, of the one face that gets the default set when two or
	 * more faces are present.
	 */
	int mNormalFaceIndex;

	@Override
	public void selectFaceBean(int index) {
		super.selectFaceBean(index);
		try {
			Gson gson = new Gson();
			// Index 0 leaves both beans as they were; the sprite lists below are then rebuilt from
			// the previous beans, if any.
			if (index != 0) {
				// Kept in a local and stored only after the layout-1 parse also succeeds, so a
				// failure in either parse leaves both fields unchanged and returns before the
				// sprite lists are touched.
				FaceBean normalBean = gson.fromJson(getFaceJsonFromSdcard(index,
						FaceStickerConfig.CLOUD_DEFAULT_FILE_NAME),
						FaceBean.class);
				mFoolsDayStickerFaceBean = gson
						.fromJson(getFaceJsonFromSdcard(index,
								FaceStickerConfig.CLOUD_LAYOUT_1_FILE_NAME),
								FaceBean.class);
				mNormalStickerFaceBean = normalBean;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// One sprite per item, in item order, because onDraw pairs sprite i with item i and with
		// drawer entry i.
		if (mNormalStickerFaceBean != null) {
			if (mNormalStickerSpriteList == null) {
				mNormalStickerSpriteList = new ArrayList<Sprite2d>();
			}
			mNormalStickerSpriteList.clear();
			Sprite2d s2d;
			for (int i = 0; i < mNormalStickerFaceBean.itemList.size(); i++) {
				s2d = new Sprite2d(rectangleDrawable);
				mNormalStickerSpriteList.add(s2d);
			}
		}

		if (mFoolsDayStickerFaceBean != null) {
			if (mFoolsDayStickerSpriteList == null) {
				mFoolsDayStickerSpriteList = new ArrayList<Sprite2d>();
			}
			mFoolsDayStickerSpriteList.clear();
			Sprite2d s2d;
			for (int i = 0; i < mFoolsDayStickerFaceBean.itemList.size(); i++) {
				s2d = new Sprite2d(rectangleDrawable);
				mFoolsDayStickerSpriteList.add(s2d);
			}
		}

		// Cleared so updateTexture restarts the animation clock on the next frame that has faces.
		firstFrameTime = 0;
	}

	@Override
	public void reset() {

	}

	/**
	 * Update one frame of texture.
	 *
	 * @param detectedFaceArrayList detected face info list
	 * @param isSelfie              is front camera or not
	 * @return false if the face beans are not ready, true otherwise (also when
	 * no face is detected).
	 */
	@Override
	boolean updateTexture(ArrayList<FaceLayer.DetectedFace> detectedFaceArrayList,
			boolean isSelfie) {
		// With no faces the clock is reset and true is still returned; false only means a bean is
		// missing.
		if (detectedFaceArrayList != null && detectedFaceArrayList.size() > 0) {
			if (!validateFB()) {
				return false;
			}

			if (firstFrameTime <= 0) {
				firstFrameTime = SystemClock.uptimeMillis();
			}

			int faceCount = detectedFaceArrayList.size();

			FaceBean.Item item;
			Bitmap bitmap;

			if (detectedFaceArrayList.size() > 0) {
				// Single-face case: only the layout-1 items are placed, all on face 0.
				if (detectedFaceArrayList.size() == 1 && mFoolsDayStickerFaceBean != null) {
					for (int j = 0; j < mFoolsDayStickerFaceBean.itemList.size(); j++) {
						item = mFoolsDayStickerFaceBean.itemList.get(j);
						updateFrameIndex(item);
						bitmap = getTextureBitmap(item);
						if (bitmap != null) {
							int width = bitmap.getWidth();
							int height = bitmap.getHeight();
							updateDrawerInfo(item,
									detectedFaceArrayList.get(0), width,
									height, isSelfie);
						}
					}
				} else {
					// Working copy, so the removal below leaves the caller's list intact.
					ArrayList<FaceLayer.DetectedFace> tempList = new ArrayList<>();
					tempList.addAll(detectedFaceArrayList);

					if (faceCount != mCurrentFaceCount) {
						mCurrentFaceCount = faceCount;
						// Math.random() is in [0,1), so the result is 0..faceCount-1; e.g. 3 faces
						// and 0.7 give 3 × 0.7 = 2.1, truncated to index 2.
						mNormalFaceIndex = (int) (faceCount * Math.random());
					}

					if (mNormalStickerFaceBean != null) {
						for (int j = 0; j < mNormalStickerFaceBean.itemList
								.size(); j++) {
							item = mNormalStickerFaceBean.itemList.get(j);
							updateFrameIndex(item);
							bitmap = getTextureBitmap(item);
							if (bitmap != null) {
								int width = bitmap.getWidth();
								int height = bitmap.getHeight();
								updateDrawerInfo(item,
										tempList.get(mNormalFaceIndex),
										width, height, isSelfie);
							}
						}
					}

					// remove(int) drops by position, leaving only the faces that get the layout-1
					// set, in their original order.
					tempList.remove(mNormalFaceIndex);

					if (mFoolsDayStickerFaceBean != null) {
						for (int j = 0; j < mFoolsDayStickerFaceBean.itemList
								.size(); j++) {
							item = mFoolsDayStickerFaceBean.itemList.get(j);
							updateFrameIndex(item);
							bitmap = getTextureBitmap(item);
							if (bitmap != null) {
								int width = bitmap.getWidth();
								int height = bitmap.getHeight();

								// Each remaining face gets its own drawer entry for item j from
								// the same bitmap size.
								for (int i = 0; i < tempList.size(); i++) {
									updateDrawerInfo(item, tempList.get(i),
											width, height, isSelfie);
								}
							}
						}
					}
				}
			}

			return true;
		} else {
			firstFrameTime = 0;
			return true;
		}
	}

	/**
	 * Draw drawerArrayList, set and draw texture if necessary.
	 *
	 * @param textureId             framebuffer object id to render to
	 * @param detectedFaceArrayList detected faces with their drawer info
	 */
	@Override
	void onDraw(int textureId, ArrayList<FaceLayer.DetectedFace> detectedFaceArrayList) {
		if (detectedFaceArrayList == null || detectedFaceArrayList.size() <= 0) {
			return;
		}

		GlUtil.checkGlError("draw start");

		// Select the offscreen buffer to render to.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, textureId);

		int faceCount = (detectedFaceArrayList != null) ? detectedFaceArrayList
				.size() : 0;

		FaceBean.Item item;
		Sprite2d s2d;
		Bitmap bitmap = null;

		if (detectedFaceArrayList != null && faceCount > 0) {
			if (faceCount == 1 && mFoolsDayStickerSpriteList != null
					&& mFoolsDayStickerFaceBean != null) {
				for (int i = 0; i < mFoolsDayStickerSpriteList.size(); i++) {
					s2d = mFoolsDayStickerSpriteList.get(i);
					item = mFoolsDayStickerFaceBean.itemList.get(i);

					// set texture and load bitmap to texture
					if (item.currentFrame != item.lastFrame) {
						bitmap = getTextureBitmap(item);
						if (bitmap == null) {
							// With no bitmap this item is neither uploaded nor drawn in this pass,
							// and lastFrame stays behind so the upload is retried next frame.
							continue;
						}
						s2d.setTexture(OpenGlUtils.loadTexture(bitmap,
								s2d.getTexture(), false));
						item.lastFrame = item.currentFrame;
					}

					// The index check skips drawing when the face holds fewer drawer entries than
					// there are sprites.
					if (s2d.getTexture() != -1
							&& i < detectedFaceArrayList.get(0).drawerArrayList
									.size()) {
						drawSprite(s2d,
								detectedFaceArrayList.get(0).drawerArrayList
										.get(i));
					}
				}
			} else {
				// The copy and the removal below repeat what updateTexture did, so the face
				// positions match the ones the drawer info was written for.
				ArrayList<FaceLayer.DetectedFace> tempList = new ArrayList<>();
				tempList.addAll(detectedFaceArrayList);

				for (int j = 0; j < mNormalStickerSpriteList.size(); j++) {
					s2d = mNormalStickerSpriteList.get(j);
					item = mNormalStickerFaceBean.itemList.get(j);
					// set texture and load bitmap to texture
					if (item.currentFrame != item.lastFrame) {
						bitmap = getTextureBitmap(item);
						if (bitmap == null) {
							continue;
						}

						s2d.setTexture(OpenGlUtils.loadTexture(bitmap,
								s2d.getTexture(), false));
						item.lastFrame = item.currentFrame;
					}

					if (s2d.getTexture() != -1
							&& j < tempList.get(mNormalFaceIndex).drawerArrayList
									.size()) {
						drawSprite(s2d,
								tempList.get(mNormalFaceIndex).drawerArrayList
										.get(j));
					}
				}

				// After this, tempList holds exactly the faces that received layout-1 drawer
				// entries.
				tempList.remove(mNormalFaceIndex);

				for (int j = 0; j < mFoolsDayStickerSpriteList.size(); j++) {
					s2d = mFoolsDayStickerSpriteList.get(j);
					item = mFoolsDayStickerFaceBean.itemList.get(j);
					
					if (item.currentFrame != item.lastFrame) {
						bitmap = getTextureBitmap(item);
						if (bitmap == null) {
							continue;
						}
						s2d.setTexture(OpenGlUtils.loadTexture(bitmap,
								s2d.getTexture(), false));
						item.lastFrame = item.currentFrame;
					}

					// The same sprite texture is drawn once per remaining face, each at that
					// face's drawer entry j.
					if (s2d.getTexture() != -1) {
						FaceLayer.DetectedFace detectedFace;
						for (int i = 0; i < tempList.size(); i++) {
							detectedFace = tempList.get(i);
							if (j < detectedFace.drawerArrayList.size()) {
								FaceLayer.DrawerInfo drawerInfo = detectedFace.drawerArrayList
										.get(j);
								drawSprite(s2d, drawerInfo);
							}
						}
					}
				}
			}
		}

		GlUtil.checkGlError("draw done");
	}

	@Override
	boolean validateFB() {
		// Both sets are required; updateTexture returns false until both configs have been parsed.
		return mNormalStickerFaceBean != null
				&& mFoolsDayStickerFaceBean != null;
	}

	@Override
	void clearFaceBean() {
		mNormalStickerFaceBean = null;
		mFoolsDayStickerFaceBean = null;
		// Textures are deleted while the sprites are still in the lists, and only then are the
		// lists emptied.
		deleteTextures(mNormalStickerSpriteList);
		deleteTextures(mFoolsDayStickerSpriteList);
		if (mNormalStickerSpriteList != null) {
			mNormalStickerSpriteList.clear();
		}
		if (mFoolsDayStickerSpriteList != null) {
			mFoolsDayStickerSpriteList.clear();
		}
	}

}
