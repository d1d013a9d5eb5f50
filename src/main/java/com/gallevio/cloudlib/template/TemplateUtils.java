/*
 * Parses template catalog JSON into TemplateInfo lists, saves such lists back to disk, and
 * installs downloaded template bundles by extracting their sub-archives under a per-template
 * content directory. Server responses pass through parseTemplateList or parsePackageList into
 * collectTemplates, which calls parseTemplateInfo for each entry and filters by type.
 * installBundle reads a bundle.json manifest and unzips each listed archive via unzipArchive into
 * a getArchiveDir folder. It then rewrites the manifest with those folders and moves it beside
 * them, where loadBundlePackages reads it to build sub-templates. The current-template helpers
 * delegate to the TemplateManager singleton.
 */
package com.gallevio.cloudlib.template;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallevio.baselib.common.CommonExecutors;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.cloudlib.CloudManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateUtils {
	
	/**
	 * Root for extracted bundle content; getArchiveDir builds contentDir + id + "/" + name + "/"
	 * beneath it, and deleteBundle removes the per-id folder.
	 */
	public final static String contentDir = FileUtils3.getRootDir("template") + "//content/";
	/**
	 * Root used by getTemplateDir for per-template download folders.
	 */
	public final static String downloadDir = FileUtils3.getRootDir("template") + "//download/";
	/**
	 * Ids accepted by isKnownTemplateId, matched by exact equality.
	 */
	static final long[] SUPPORTED_VERSIONS = { 2013111302, 2013111303, 2013111306 };

	public static boolean isTemplateActive() {
		return TemplateManager.getInstance().isEnabled();
	}

	/**
	 * True only when a current template exists and it both needs a filter and goes to camera
	 * preview.
	 */
	public static boolean isCurrentTemplateReady() {
		TemplateInfo tmpl = TemplateManager.getInstance().getCurrentTemplate();
		return (tmpl != null && tmpl.isNeedFilter() && tmpl.isToCameraPreview());
	}
	
	public static String getCurrentPackageName() {
		TemplateInfo tmpl = TemplateManager.getInstance().getCurrentTemplate();
		return tmpl != null ? tmpl.packageName : null;
	}

	public static long getCurrentTemplateId() {
		TemplateInfo tmpl = TemplateManager.getInstance().getCurrentTemplate();
		// -1 signals that no template is current.
		return tmpl != null ? tmpl.getId() : -1;
	}

	/**
	 * Re-applies the current template and turns templating on; with no current template nothing
	 * changes, including the enabled flag.
	 */
	public static void enableCurrentTemplate() {
		TemplateInfo tmpl = TemplateManager.getInstance().getCurrentTemplate();
		if (tmpl != null) {
			TemplateManager.getInstance().setCurrentTemplate(tmpl);
			TemplateManager.getInstance().setEnabled(true);
		}
	}

	public static void disableCurrentTemplate() {
		TemplateInfo tmpl = TemplateManager.getInstance().getCurrentTemplate();
		if (tmpl != null) {
			TemplateManager.getInstance().clearCurrentTemplate(tmpl);
			TemplateManager.getInstance().setEnabled(false);
		}
	}

	/**
	 * Linear scan over SUPPORTED_VERSIONS; any id outside the three listed values yields false.
	 */
	public static boolean isKnownTemplateId(long templateId) {
		boolean found = false;
		for (long id : SUPPORTED_VERSIONS) {
			if (id == templateId) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Same as the three-argument form with kmeans off and valueType -1, so no type filtering
	 * happens.
	 */
	public static List<TemplateInfo> parseTemplateList(String response) {
		return parseTemplateList(response, false, -1);
	}
	
	/**
	 * Returns null for an empty response or malformed JSON; a response without a "data" array also
	 * gives null, because collectTemplates returns null for a null array.
	 */
	public static List<TemplateInfo> parseTemplateList(String response, boolean kmeans, int valueType) {
		List<TemplateInfo> templates = null;
		if(!TextUtils.isEmpty(response)) {
			try {
				JSONObject result = new JSONObject(response);
				JSONArray datas= result.optJSONArray("data");
				templates = collectTemplates(datas, kmeans, valueType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return templates;
	}
	
	/**
	 * Reads templates from data.packages rather than a top-level array and passes false for kmeans
	 * whatever the argument. A response lacking the data object throws inside the try and ends as
	 * null.
	 */
	public static List<TemplateInfo> parsePackageList(String response, boolean kmeans, int valueType) {
		List<TemplateInfo> templates = null;
		if(!TextUtils.isEmpty(response)) {
			try {
				JSONObject result = new JSONObject(response);
				JSONObject data= result.optJSONObject("data");
				JSONArray packages = data.optJSONArray("packages");
				templates = collectTemplates(packages, false, valueType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return templates;
	}
	
	/**
	 * Keeps entries that parseTemplateInfo accepts, then filters by the requested valueType
	 * against each template's own type: 0 keeps type 4, 1 keeps types 0 and 1, 2 keeps types 4 and
	 * 1, -1 keeps all, and any other request value keeps none. With kmeans true the type filter is
	 * skipped. The list passes through BaseResourcesInfo.applyFilter before return; a null array
	 * gives null and an empty one gives an empty list.
	 */
	public static List<TemplateInfo> collectTemplates(JSONArray datas, boolean kmeans, int valueType) {
		List<TemplateInfo> templates = null;
		if (datas != null) {
			templates = new ArrayList<TemplateInfo>();
			TemplateInfo tmpl;
			for (int i = 0; i < datas.length(); ++i) {
				tmpl = parseTemplateInfo(datas.optJSONObject(i), kmeans);
				if (tmpl == null) continue;
				if(kmeans) {
					templates.add(tmpl);
					continue;
				}
				if(valueType == 0) {
					if(tmpl.valueType ==4)
						templates.add(tmpl);
				}else if(valueType == 1){
					if(tmpl.valueType ==0 || tmpl.valueType==1)
						templates.add(tmpl);
				}else if(valueType == 2){
					if(tmpl.valueType ==4 || tmpl.valueType == 1)
						templates.add(tmpl);
				}else if(valueType == -1) {
					templates.add(tmpl);
				}
			}
			BaseResourcesInfo.applyFilter(templates);
		}
		return templates;
	}

	/**
	 * Returns null for a null object or for entries rejected by the version and filter checks
	 * below.
	 */
	private static TemplateInfo parseTemplateInfo(final JSONObject data, boolean kmeans) {
		if (data == null) return null;
		TemplateInfo info = null;
		// optDouble yields NaN when the key is missing, so a missing or zero poster_version falls
		// back to "version"; if both are missing the value stays NaN.
		float posterVer = (float)data.optDouble("poster_version");
		if(posterVer == 0 || Float.isNaN(posterVer)) {
		    posterVer = (float)data.optDouble("version");
		}
		boolean needFilterIos = data.optBoolean("needFilter");
		boolean toCameraPreview = data.optBoolean("toCameraPreview",true);
		// Entries are dropped when the version exceeds 5, when kmeans is requested for a filtered
		// camera-preview template, or when a filter is needed but CloudManager reports no filter
		// support. A NaN version passes the first test because NaN > 5 is false.
		if (posterVer > 5
				|| (toCameraPreview && needFilterIos && kmeans)
		        || (needFilterIos && !CloudManager.getInstance().isSupportFilter())) {
			return null;
		}
		info = new TemplateInfo();
		info.setPosterVersion(posterVer);
		info.setNeedFilter(needFilterIos);
		
		info.setId(data.optLong("id"));
		info.id = String.valueOf(info.getId());
		info.setWidth(data.optInt("width"));
		info.setHeight(data.optInt("height"));
		// Each of these fields prefers the first key and falls back to the alternate key when the
		// first is empty, so both response shapes fill the same fields.
		info.logoUrl = TextUtils.isEmpty(data.optString("icon")) ? data.optString("url")
	                : data.optString("icon");
		info.setToCameraPreview(toCameraPreview);
		info.packageName = TextUtils.isEmpty(data.optString("name")) ? data.optString("templateName")
		        : data.optString("name");
		info.archivesUrl = TextUtils.isEmpty(data.optString("path")) ? data.optString("downloadUrl")
		        : data.optString("path");
		
		info.price = data.optString("price");
		// Price "1.99" becomes "USD $ 1.99", while "" or "0" give an empty label.
		info.localPrice = (TextUtils.isEmpty(info.price) || "0".equals(info.price)) ? ""
		        : String.format("USD $ %s", info.price);
		info.product_id =  data.optString("product_id");
		info.valueType = data.optInt("type");
		info.archivesSize = data.optInt("pkg_size");
		info.setNeedLock(data.optBoolean("needLock"));
		// Maps the server type to a lock state: type 0 gives 2, type 1 gives 3, type 4 gives 1,
		// and other types leave lockState at its default.
		switch (info.valueType) {
		case 0: info.lockState = 2; break;
		case 1: info.lockState = 3; break;
		case 4: info.lockState = 1; break;
		}
		
		JSONObject preview = data.optJSONObject("preview");
		if (preview != null) {
			info.previewBaseUrl = preview.optString("base_url");
			int count = preview.optInt("count");
			if (!TextUtils.isEmpty(info.previewBaseUrl) && count > 0) {
				String baseUrl = null;
				try {
					// The base URL arrives percent-encoded; a failure to decode drops the whole
					// entry.
					baseUrl = URLDecoder.decode(info.previewBaseUrl, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					return null;
				}
				info.previewUrls = new String[count];
				String fmt;
				for (int i = 0; i < count; ++i) {
					// Preview names are one-based and zero-padded below ten: with count 12 they
					// run base01.png to base09.png, then base10.png to base12.png.
					fmt = i < 9 ? "%s%02d.png" : "%s%d.png";
					info.previewUrls[i] = String.format(
							Locale.US, fmt, baseUrl, i + 1);
				}
				
				// loadBundlePackages reads a bundle.json already installed on disk, so this yields
				// null until installBundle has run for this id.
				if (count > 0) {
					info.subTemplates = loadBundlePackages(info);
				}
			}
		}
		
		return info;
	}
	
	/**
	 * Serialises the list with the same keys parseTemplateInfo reads, so the file can be fed back
	 * through parseTemplateList. A null list does nothing and an empty one deletes the file.
	 */
	public static void saveTemplateList(List<TemplateInfo> list, String fileName) {
		
		if(list==null) {
			return;
		}
		
		// The maps are built on the calling thread; only the JSON encoding and the file write run
		// on the executor.
		final List<HashMap<?,?>> datas = new ArrayList<HashMap<?,?>>(list.size());
		
		for(TemplateInfo info:list) {
			
			HashMap<String,Object> map = new HashMap<String,Object>();
			map.put("poster_version", info.getPosterVersion());
		    map.put("needFilter", info.isNeedFilter());
		    map.put("toCameraPreview", info.isToCameraPreview());
			map.put("id", info.getId());
			
			map.put("width", info.getWidth());
			map.put("height", info.getHeight());
			map.put("icon", info.logoUrl);
			map.put("name", info.packageName);
			map.put("path", info.archivesUrl);
			
			map.put("price", info.price);
			map.put("product_id", info.product_id);
			map.put("type", info.valueType);
			map.put("pkg_size", info.archivesSize);
			map.put("needLock", info.isNeedLock());
			// Preview data is written only for previewable templates; the count comes from the
			// expanded URL array, so parsing regenerates the same URLs.
			if (TemplatePreviewChecker.isPreviewable(info)) {
				HashMap<String,Object> preview = new HashMap<String,Object>();
				preview.put("base_url", info.previewBaseUrl);
				preview.put("count", info.previewUrls.length);
				map.put("preview", preview);
			}
			datas.add(map);
			
		}
		
		
		CommonExecutors.SINGLE_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				
				// The list file sits directly under the template root, not under contentDir or
				// downloadDir.
				File base = new File(FileUtils3.getRootDir("template"));
				File f = new File(base,fileName);
				if(datas.isEmpty()) {
					f.delete();
				}else {
					HashMap<String,List<?>> map = new HashMap <String,List<?>>();
					map.put("data", datas);
					
					GsonBuilder t=new GsonBuilder();
					// Without this, Gson would escape characters such as '=' and '&' in the stored
					// URLs as unicode sequences.
					t.disableHtmlEscaping();
					String data = t.create().toJson(map);
					if (!base.exists()) {
						base.mkdirs();
					}
					FileUtils3.writeText(data, f, "UTF-8");
				}
				
				
			}
		});
		
	}
	
	/**
	 * Joins lines without separators, so line breaks are lost; returns null for a missing or
	 * zero-length file or on a read error.
	 */
	public static String readFileText(String path) {
		BufferedReader br = null;
		File file = null;
		StringBuilder sb = null;
		String line = null;
		
		file = new File(path);
		sb = new StringBuilder();
		
		if(!file .exists()|| file .length() <= 0){
			return null;
		}
		try {
			br =new BufferedReader(new FileReader(file));
			while ((line = br.readLine()) != null) {
			    sb.append(line);
			}
			return sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (null != br) {
				try {
					br.close();
				} catch (IOException e) {
					// nothing to do
				}
			}
		}
		return null;
	}
	
	/**
	 * Reads the packaged asset templates/info the same way as readFileText, returning null if it
	 * cannot be opened or read.
	 */
	public static String readInfoFromAssets(Context context) {
		BufferedReader br = null;
		StringBuilder sb = null;
		String line = null;
		
		sb = new StringBuilder();
		try {
			br =new BufferedReader(new InputStreamReader( context.getAssets().open("templates/"+"info")));
			while ((line = br.readLine()) != null) {
			    sb.append(line);
			}
			return sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (null != br) {
				try {
					br.close();
				} catch (IOException e) {
					// nothing to do
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns null unless the template is previewable and fileName is non-empty. For id 42 and
	 * fileName "a.zip" the result is contentDir + "42/a.zip/", with both parts passed through
	 * sanitizeName; the trailing separator lets unzipArchive append entry names directly.
	 */
	static String getArchiveDir(TemplateInfo info, String fileName) {
		String archiveDir = null;
		if (info != null && TemplatePreviewChecker.isPreviewable(info)
				&& !TextUtils.isEmpty(fileName)) {
			StringBuilder buf = new StringBuilder(32);
			// template package extract path
			buf.append(contentDir).append(FileUtils3.sanitizeName(String.valueOf(info.getId())));
			buf.append(File.separator);
			buf.append(FileUtils3.sanitizeName(fileName));
			buf.append(File.separator);
			archiveDir = buf.toString();
		}
		return archiveDir;
	}
	
	/**
	 * Id and package name are joined with no separator: id 7 with name "abc" gives downloadDir +
	 * "7abc/".
	 */
	public static String getTemplateDir(TemplateInfo info) {
		if (info == null) return null;
		
		StringBuilder sb = new StringBuilder(64);
		sb.append(downloadDir);
		sb.append(info.getId());
		sb.append(info.packageName);
		sb.append(File.separator);
		return sb.toString();
	}
	
	/**
	 * targetDirectory must end with a separator because entry names are appended to it by plain
	 * concatenation. Returns true only after every entry is written.
	 */
	public static boolean unzipArchive(String zipPath, String targetDirectory) {
		boolean unzipSuccess = false;
		ZipFile zipFile = null;
		int read = 0;
	    byte buffer[] = new byte[1024];
	    
	    try {
	        new File(targetDirectory).mkdirs();
	        zipFile = new ZipFile(zipPath);
	        
	        for (Enumeration<?> entries = zipFile.entries(); entries.hasMoreElements();) {
	            ZipEntry zipEntry = (ZipEntry) entries.nextElement();
	            String zipEntryName = zipEntry.getName();
	            if (zipEntry.isDirectory()) {
	            	new File(targetDirectory+zipEntryName).mkdirs();
	            	continue;
	            }
	            
	            File file = new File(targetDirectory + zipEntryName);
	            // reject entries that would be written outside the target directory
	            if (!file.getCanonicalPath().startsWith(
	            		new File(targetDirectory).getCanonicalPath() + File.separator)) {
	            	throw new IOException("Zip entry outside of target directory: " + zipEntryName);
	            }
	            FileOutputStream output = new FileOutputStream(file);
	            try {
	                InputStream inputStream = zipFile.getInputStream(zipEntry);
	                try {
	                    while ((read = inputStream.read(buffer)) != -1) {
	                        output.write(buffer, 0, read);
	                        output.flush();
	                    }
	                } finally {
	                    inputStream.close();
	                }
	            } finally {
	                output.close();
	            }
	        }
	        unzipSuccess = true;
	    } catch (Exception e) {
	    	// On any failure the source zip is deleted and false is returned; files already
	    	// extracted stay in place.
	    	FileUtils3.deleteFile(new File(zipPath));
	        e.printStackTrace();
	    } finally {
	    	if (zipFile != null) {
	    		try {
	    			zipFile.close();
	    		} catch (IOException e) {
	    			// nothing to do
	    		}
	    	}
	    }
	    
	    return unzipSuccess;
	}
	
	/**
	 * Expects path to be an unpacked directory holding bundle.json plus the archives it lists. A
	 * file path, a missing manifest or an empty package list returns false without touching disk.
	 */
	public static boolean installBundle(TemplateInfo info, String path) {
		if (info == null) return false;
		
		File bundle = new File(path);
		if (bundle.isFile()) return false;
		
		boolean success = false;
		
		File infoFile = new File(path, "bundle.json");
		if (!infoFile.exists()) {
			return false;
		}
		
		ArrayList<Map<?, ?>> packages = parseBundleJson(readFileText(infoFile.getPath()));
		if (packages == null || packages.size() == 0) {
			return false;
		}
		
		success = true;
		Map<?, ?> pkg;
		final int count = packages.size();
	    for (int i = 0; i < count; ++i) {
	    	pkg = packages.get(i);
	    	String fileName = String.valueOf(pkg.get("filename"));
	    	File subBundle = new File(path, fileName);
	    	// A listed archive that is missing or resolves outside the bundle directory aborts the
	    	// install and removes the whole download directory.
	    	if (!subBundle.exists() || !isInsideDir(bundle, subBundle)) {
	    		FileUtils3.deleteFile(new File(path));
	    		return false;
	    	}
	    	
	    	String archivesDir = getArchiveDir(info, fileName);
	    	// Each archive gets its own folder from getArchiveDir, keyed by its file name; a
	    	// failed unzip removes that folder and the download directory.
	    	success = unzipArchive(subBundle.getPath(), archivesDir);
	    	if (!success) {
	    		FileUtils3.deleteFile(new File(archivesDir));
	    		FileUtils3.deleteFile(new File(path));
	    		return false;
	    	}
	    	
	    	// update archive path
	    	((Map<String, Object>)pkg).put("archivesPath", archivesDir);
	    }
	    
	    // The manifest is rewritten with the updated entries before it is moved, so the copy that
	    // ends up in the archive folder carries the archivesPath values.
	    String savePath = infoFile.getPath();
	    File dest = new File(savePath);
	    if (!dest.isDirectory()) {
	    	HashMap<String,List<?>> map = new HashMap<String,List<?>>();
			map.put("packages", packages);
			String data = new Gson().toJson(map);
			if (!dest.exists()) {
				dest.mkdirs();
			}
			FileUtils3.writeText(data, dest, "UTF-8");
	    }
	    
	    String archiveDir = getArchiveDir(info, "bundle.json");
	    dest = new File(archiveDir);
	    if (!dest.exists()) {
	    	dest.mkdirs();
		}
	    // Moves the manifest to contentDir/<id>/bundle.json/bundle.json, the location
	    // loadBundlePackages reads, then deletes the download directory.
	    infoFile.renameTo(new File(dest, "bundle.json"));
	    FileUtils3.deleteFile(new File(path));
	    
	    // Refreshes sub-templates from the moved manifest; success holds the last unzip result,
	    // which is true once the loop completes.
	    info.subTemplates = loadBundlePackages(info);
		return success;
	}
	
	/**
	 * Appending the separator before the prefix test keeps a sibling such as "abc2" from matching
	 * directory "abc"; an unresolvable path counts as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Builds one TemplateInfo per manifest entry; returns null when the template is not
	 * previewable, the manifest is absent or unreadable, or it lists no packages.
	 */
	private static TemplateInfo[] loadBundlePackages(
			TemplateInfo info) {
		if (info == null) return null;
		
		String dir = getArchiveDir(info, "bundle.json");
		if (TextUtils.isEmpty(dir)) return null;
		
		ArrayList<Map<?, ?>> packages = parseBundleJson(readFileText(
				new File(dir, "bundle.json").getPath()));
		if (packages == null) return null;
		
		final int size = packages.size();
		if (size == 0) return null;
		
		TemplateInfo[] tmp = new TemplateInfo[packages.size()];
		TemplateInfo pkg;
		Map<?, ?> data;
		String[] previews = info.previewUrls;
		for (int i = 0; i < size; ++i) {
			data = packages.get(i);
			pkg = new TemplateInfo();
			// These casts hold because parseBundleJson stores id as Long and width and height as
			// Integer.
			pkg.setId((Long)data.get("id"));
			pkg.fileName = (String)data.get("filename");
			pkg.setWidth((Integer)data.get("width"));
			pkg.setHeight((Integer)data.get("height"));
			pkg.packageName = (String)data.get("name");
			pkg.archivesPath = (String)data.get("archivesPath");
			// The i-th preview URL of the parent becomes the logo of the i-th package; packages
			// beyond the preview count get none.
			if (previews != null && i < previews.length) {
				pkg.logoUrl = previews[i];
			}
			tmp[i] = pkg;
		}
		return tmp;
	}
	
	/**
	 * Returns null for empty text, malformed JSON or zero packages. It also discards the whole
	 * list if any entry lacks a filename, so one bad entry makes installBundle return false.
	 */
	private static ArrayList<Map<?, ?>> parseBundleJson(String json) {
		ArrayList<Map<?, ?>> datas = null;
		if (!TextUtils.isEmpty(json)) {
			JSONObject object = null;
			JSONObject pkg = null;
			try {
				object = new JSONObject(json);
				final JSONArray packages = object.optJSONArray("packages");
				final int count = packages.length();
				if (count > 0) {
					datas = new ArrayList<Map<?, ?>>();
					for (int i = 0; i < count; ++i) {
						pkg = packages.optJSONObject(i);
						Map<String, Object> map = new HashMap<String, Object>();
						String filename = pkg.optString("filename");
						if (TextUtils.isEmpty(filename)) {
							return null;
						}
						map.put("id", pkg.optLong("id"));
						map.put("filename", filename);
						map.put("height", pkg.optInt("height"));
						map.put("width", pkg.optInt("width"));
						map.put("name", pkg.optString("name"));
						map.put("archivesPath", pkg.optString("archivesPath"));
						datas.add(map);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return datas;
	}
	
	/**
	 * Deletes the per-id folder under contentDir that holds every extracted sub-package and the
	 * manifest, returning true only if that folder is gone afterwards.
	 */
	public static boolean deleteBundle(TemplateInfo info) {
		if (info != null && TemplatePreviewChecker.isPreviewable(info)) {
			File dir = new File(getArchiveDir(info, "bundle.json"));
			if (dir.exists()) {
				FileUtils3.deleteFile(dir.getParentFile());
				return !dir.getParentFile().exists();
			}
		}
		return false;
	}
}
