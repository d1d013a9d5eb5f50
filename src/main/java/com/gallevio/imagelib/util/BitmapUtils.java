/*
 * Bitmap helpers: a storage folder path, recycling that tolerates null, allocation with
 * garbage-collection retries, and thumbnails made by running an ImageEffectProcessor over a scaled
 * copy. Both thumbnail methods recycle their intermediate bitmap after processing and return the
 * processor's output.
 */
package com.gallevio.imagelib.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.imagelib.effect.ImageEffectProcessor;

public final class BitmapUtils {
	/**
	 * Appends /gallevio to the external storage root path; nothing here creates the folder.
	 */
	public static String getGallevioDir(){
		final String SAVE_FOLDER = "/gallevio";
		String path = Environment.getExternalStorageDirectory().getAbsolutePath();
		path = path + SAVE_FOLDER;
		return path;
	}
	
	/**
	 * Recycle the bitmap object safely
	 *
	 * @param bitmap bitmap to recycle, may be null
	 */
	public static void recycleBitmap(final Bitmap bitmap) {
		if (bitmap == null) { return; }
		if (!bitmap.isRecycled()) { bitmap.recycle(); }
	}
	
	/**
	 * Tries createBitmap up to three times and requests garbage collection twice before each
	 * retry. Only NullPointerException and IllegalArgumentException are caught, so an
	 * OutOfMemoryError reaches the caller. A null config means ARGB_8888, and null comes back if
	 * the last attempt fails.
	 */
	public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config) throws OutOfMemoryError {
	    if (config == null) { config = Bitmap.Config.ARGB_8888; }
	    Bitmap bitmap = null;
	    boolean isFail = false;
	    try {
	        bitmap = Bitmap.createBitmap(width, height, config);
	        isFail = false;
	    } catch (NullPointerException e) { 
	    	e.printStackTrace();
	    	isFail = true; 
	    } catch (IllegalArgumentException ex) {
	    	ex.printStackTrace();
	    	isFail = true; 
	    }
	    if (bitmap == null || isFail) {
	        System.gc();
	        System.gc();
	        try {
	            bitmap = Bitmap.createBitmap(width, height, config);
	            isFail = false;
	        } catch (NullPointerException e) { 
	        	e.printStackTrace();
	        	isFail = true; 
	        } catch (IllegalArgumentException ex) {
	        	ex.printStackTrace();
	        	isFail = true; 
	        }
	    }
	    if (bitmap == null || isFail) {
	        System.gc(); System.gc();
	        try {
	            bitmap = Bitmap.createBitmap(width, height, config);
	        } catch (NullPointerException e) { 
	        	e.printStackTrace(); }
	        catch (IllegalArgumentException ex) { ex.printStackTrace(); }
	    }
	    return bitmap;
	}
	
	public static Bitmap loadThumbnail(String path, int effectId){
		// Uses a minimum width of 200 and a 40,000-pixel cap; a 4000x3000 file decodes with sample
		// size 24.
		Bitmap thumbnail = BitmapDecoder.decodeSampled(AppContext.getContext(), path, 200, 40 * 1000);
		if(thumbnail == null)
			return null;
		final ImageEffectProcessor processor = new ImageEffectProcessor();
		processor.setImagePath(path);
		processor.setEffectId(effectId);
		Bitmap smallThumbnail = processor.process(thumbnail);
		// The decoded input is recycled after processing, and only the processor's result is
		// returned.
		if (thumbnail != null && !thumbnail.isRecycled()) {
			thumbnail.recycle();
		}
		return smallThumbnail;
	}
	
	public static Bitmap createThumbnail(Bitmap src, int effectId){
		int width = 200;
		// Keeps the aspect ratio at width 200, so a 4000x3000 source gives height 150.
		int height = (int)(((float)src.getHeight()/(float)src.getWidth())*(float)width);

		Bitmap ret = null;
		try{
			ret = Bitmap.createScaledBitmap(src, width, height, true);
		}catch(OutOfMemoryError ex){
		}catch(NullPointerException ex){
		}
		// An OutOfMemoryError or NullPointerException during scaling leaves ret null, and the
		// method returns null.
		if(ret == null){
			return null;
		}else{
			//special effect
			ImageEffectProcessor processor = new ImageEffectProcessor();
			processor.setImagePath((String)null);
			processor.setEffectId(effectId);
			Bitmap effectedBitmap = processor.process(ret);

			if (ret != null && !ret.isRecycled()) {
				ret.recycle();
			}
			
			return effectedBitmap;
		}
	}
}
