/*
 * Decodes images from files and raw resources into down-sampled bitmaps, reads image bounds, and
 * saves bitmaps to external storage. Each decode first runs BitmapFactory with inJustDecodeBounds
 * to fill outWidth and outHeight, then passes those options to computeSampleSize and decodes again
 * with the resulting inSampleSize. getCandidateSizes picks target lengths from the VM heap limit
 * and hands them to filterSampleSizes, which drops lengths that would not change the sample size
 * for the given file. saveBitmap checks storage state and free space before writing through
 * FileUtils2.
 */
package com.gallevio.imagelib.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import com.gallevio.baselib.file.FileUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class BitmapDecoder {
	

	/**
	 * Returns the inSampleSize for the bounds already in options, and -1 turns either limit off.
	 * minHeight acts as a pixel-count cap: lowerBound is the smallest factor with (w/s)*(h/s) <=
	 * minHeight, and upperBound is the largest factor that keeps the shorter side at least
	 * minWidth. When minWidth is set the larger of the two wins; otherwise lowerBound is used.
	 * Results up to 8 round up to a power of two, and larger ones round up to a multiple of 8.
	 * Example: 4000x3000 with 200 and 40000 gives lowerBound ceil(sqrt(300))=18 and upperBound
	 * min(20,15)=15, so 18, rounded to 24.
	 */
	private static int computeSampleSize(final BitmapFactory.Options options, final int minWidth, final int minHeight) {
		final double w = options.outWidth;
		final double h = options.outHeight;

		final int lowerBound = minHeight == -1 ? 1 : (int) Math.ceil(Math.sqrt(w * h / minHeight));
		final int upperBound = minWidth == -1 ? 128 : (int) Math.min(Math.floor(w / minWidth),
				Math.floor(h / minWidth));

		int optimalSize = lowerBound;

		if (upperBound >= lowerBound) {
			if (minHeight == -1 && minWidth == -1) {
				optimalSize = 1;
			} else if (minWidth != -1) {
				optimalSize = upperBound;
			}
		}

		if (optimalSize <= 8) {
			int roundedSize = 1;

			while (roundedSize < optimalSize) {
				roundedSize <<= 1;
			}

			optimalSize = roundedSize;
		} else {
			optimalSize = (optimalSize + 7) / 8 * 8;
		}

		return optimalSize;
	}

	private static Bitmap decodeSampledFile(final String filePath, final int minWidth, final int minHeight, final boolean mutable) {
		if (filePath == null) { return null; }

		Bitmap b = null;

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;

		try {
			BitmapFactory.decodeFile(filePath, options);
		} catch (NullPointerException ex) {
			ex.printStackTrace();
			return b;
		} catch (SecurityException ex) {
			ex.printStackTrace();
			return b;
		} catch (Exception ex) {
			ex.printStackTrace();
			return b;
		}

		// The bounds pass must finish first, because computeSampleSize reads outWidth and
		// outHeight from this same options object.
		options.inJustDecodeBounds = false;
		options.inSampleSize = computeSampleSize(options, minWidth, minHeight);
		try {
			b = BitmapFactory.decodeFile(filePath, options);

			if (b == null) { return b; }
		} catch (NullPointerException ex) {
			ex.printStackTrace();
			return b;
		} catch (Exception ex) {
			ex.printStackTrace();
			return b;
		}
		// Only paths ending in .jpg or .jpeg, in any letter case, go with the decoded bitmap to
		// ExifRotator.rotate, and its result replaces the bitmap.
		final String s = filePath.toLowerCase();
		if (s.endsWith(".jpg") || s.endsWith(".jpeg")) { b = ExifRotator.rotate(b, filePath); }

		return b;
	}
	
	/**
	 * Uses the same two-pass decode as for files. A raw resource stream is read once by the bounds
	 * pass, so the resource is opened a second time for the pixel pass.
	 */
	public static Bitmap decodeSampledResource(final Resources rsc, final int id,
			final int minWidth, final int minHeight) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		InputStream is = rsc.openRawResource(id);
		BitmapFactory.decodeStream(is, null, options);
		try {
			is.close(); // need reload to decode bitmap data
		} catch (IOException e) {
			e.printStackTrace();
		}
		is = rsc.openRawResource(id);
		// Calculate inSampleSize
		options.inJustDecodeBounds = false;
		options.inSampleSize = computeSampleSize(options,
				minWidth, minHeight);

		Bitmap bitmap = BitmapFactory.decodeStream(is, null,options);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * If the first decode throws anything, the method retries once with twice the sample size.
	 * Returns null when the file cannot be opened or both decodes fail.
	 */
	public static Bitmap decodeFileWithRetry(final String fileName,
			final int minWidth, final int minHeight) {
		Bitmap bitmap = null;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// First decode with inJustDecodeBounds=true to check dimensions
		options.inJustDecodeBounds = true;
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeFile(fileName, options);

		options.inJustDecodeBounds = false;
		options.inSampleSize = computeSampleSize(options,
				minWidth, minHeight);
		FileInputStream is = null;
		try {
			is = new FileInputStream(fileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (is != null){
			try {		
				bitmap = BitmapFactory.decodeStream(is, null, options);
			} catch (Throwable e) {
				// Doubling the factor quarters the pixel count, so 4 becomes 8. Catching Throwable
				// also covers OutOfMemoryError. The retry reads from the path rather than from the
				// stream, and if the retry fails too, bitmap stays null.
				options.inSampleSize *= 2;
				try {		
					bitmap = BitmapFactory.decodeFile(fileName, options);
				} catch (Throwable e1) {
				}
			}
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	public static Bitmap decodeSampled(final Context context, final String fileName, final int minWidth, final int minHeight) {
		return decodeSampledFile(fileName, minWidth, minHeight, false);
	}

	/**
	 * Returns the entries of minLens, in their given order, at which this file's sample size
	 * differs from that of the previous entry. Each length L is tried as minWidth L with a pixel
	 * cap of L*L. The first entry is kept, since sample sizes are at least 1 and prevSampleSize
	 * starts at 0. Example: an 800x600 image with 4096 then 2048 gets sample size 1 for both, so
	 * 2048 is dropped.
	 */
	public static Integer[] filterSampleSizes(final String fileName, final Integer[] minLens) {
		final ArrayList<Integer> alLen = new ArrayList<Integer>();
		
		Integer[] ary;
		// This empty array is what a null path or a bounds decode that throws returns.
		ary = new Integer[alLen.size()];
		alLen.toArray(ary);

		if (fileName == null) { return ary; }

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;

		try {
			BitmapFactory.decodeFile(new File(fileName).getAbsolutePath(), options);
		} catch (NullPointerException ex) { ex.printStackTrace();
		return ary;
		} catch (SecurityException ex) { ex.printStackTrace();
		return ary;
		} catch (Exception ex) { ex.printStackTrace();
		return ary; }

		// keep only the lengths that lead to a new sample size
		int prevSampleSize = 0;
		for (Integer minLen : minLens) {
			final int sampleSize = computeSampleSize(options, minLen, minLen * minLen);
			if (sampleSize != prevSampleSize) { alLen.add(minLen); }
			prevSampleSize = sampleSize;
		}
		ary = new Integer[alLen.size()];
		for (int i = 0; i < ary.length; i++) { ary[i] = alLen.get(i); }

		return ary;
	}

	/**
	 * Returns {width, height} from a bounds-only decode; the -1 defaults remain only when that
	 * decode throws.
	 */
	public static int[] getImageSize(final String pathName) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;

		final int[] size = new int[] { -1, -1 };
		try {
			BitmapFactory.decodeFile(new File(pathName).getAbsolutePath(), options);
			size[0] = options.outWidth;
			size[1] = options.outHeight;
		} catch (NullPointerException ex) { ex.printStackTrace(); } catch (SecurityException ex) { ex.printStackTrace(); } catch (Exception ex) { ex.printStackTrace(); }

		return size;
	}

	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * check the availability of the storage size
	 *
	 * @return false if mounted external storage has less than 10 MB free, otherwise true
	 */
	public static boolean hasEnoughFreeSpace(final int MIN_REQUIRED_DISK_SPACE_IN_MB) {
		boolean isEnough = true;

		try {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				final String path = Environment.getExternalStorageDirectory().getPath();
				final StatFs statFs = new StatFs(path);
				final long nBlockSz = statFs.getBlockSize();
				if (10L > (statFs.getAvailableBlocks() * nBlockSz / 0x100000L)) { isEnough = false; }
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return isEnough;
	}

	/**
	 * Throws IOException with a code message: 703 when storage is not mounted, 702 when under 10
	 * MB is free, 701 when the folder neither exists nor can be created, and 700 when FileUtils2
	 * resolves no final name. Otherwise it writes at quality 100 and returns a file Uri for the
	 * resolved path.
	 */
	public static Uri saveBitmap(final Bitmap bitmap, final String folder, final String fileName, final Bitmap.CompressFormat format) throws IOException {
		if (!isExternalStorageMounted()) { throw new IOException("703"); }
		if (!hasEnoughFreeSpace(10)) { throw new IOException("702"); }

		OutputStream stream = null;
		try {
			String amendPath = folder.trim();
			if(!FileUtils2.exists(amendPath) && !FileUtils2.mkdirs(amendPath)){
				throw new IOException("701");
			}
			// Adds the separator so the folder and fileName join into one path.
			if(!amendPath.endsWith("/")){
				amendPath = amendPath+"/";
			}
			FileUtils2.prepareFile(amendPath + fileName);
			final String amendFileFullName = FileUtils2.resolveFileName(amendPath + fileName);
			if(amendFileFullName == null){
				throw new IOException("700");
			}
			stream = FileUtils2.openOutputStream(amendFileFullName);

			bitmap.compress(format, 100, stream);
			stream.flush();
			stream.close();
			// Clearing the reference keeps the finally block from closing the stream a second
			// time, so that block closes it only when an earlier step threw.
			stream = null; // already closed

			final Uri uri = Uri.fromFile(new File(amendFileFullName));
			return uri;
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
	
	/**
	 * Chooses target lengths from the VM heap ceiling in megabytes: 96 or more gives five lengths
	 * from 4096 down, 64 to 96 gives three from 2048, 32 to 64 gives four from 1660, and below 32
	 * gives four from 640. filterSampleSizes then trims this largest-first list for the given
	 * file.
	 */
	public static Integer[] getCandidateSizes(final Context context, final String fileName)
	{
		final ArrayList<Integer> alSizes = new ArrayList<Integer>();
		final Runtime rt = Runtime.getRuntime();
		float maxMemoryInByte = rt.maxMemory() / 1024.0f / 1024.0f;
		
		if (maxMemoryInByte >= 96) {
			alSizes.add(0, 4096);
			alSizes.add(1, 2048);
			alSizes.add(2, 1024);
			alSizes.add(3, 640);
			alSizes.add(4, 320);
		} else if (maxMemoryInByte < 96 && maxMemoryInByte >= 64) {
			alSizes.add(0, 2048);
			alSizes.add(1, 1024);
			alSizes.add(2, 640);
		} else if (maxMemoryInByte < 64 && maxMemoryInByte >= 32) {
			alSizes.add(0, 1660);
			alSizes.add(1, 960);
			alSizes.add(2, 640);
			alSizes.add(3, 320);
		} else if (maxMemoryInByte < 32) {
			alSizes.add(0, 640);
			alSizes.add(1, 480);
			alSizes.add(2, 320);
			alSizes.add(3, 160);
		}

		final Integer[] ary = new Integer[alSizes.size()];
		alSizes.toArray(ary);

		final Integer[] arr = filterSampleSizes(fileName, ary);
		

		
		new StringBuilder("save min length is ").append(Arrays.toString(arr));
		

		return arr;
	}	
}
