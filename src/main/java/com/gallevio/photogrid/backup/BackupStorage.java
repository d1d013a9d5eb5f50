/*
 * Reads and writes backup JSON as files under one fixed directory on external storage. Type files
 * sit directly in that directory, named "type" followed by the number. saveFile and loadFile use a
 * subdirectory named after the type number. I/O errors are printed and swallowed, so a save gives
 * no failure signal and a load signals failure only by returning null.
 */
package com.gallevio.photogrid.backup;

import android.os.Environment;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public final class BackupStorage
{
	private static final String backupDir;
	
	static {
		// The path is computed once, when the class loads, from the external storage root.
		backupDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/gallevio/.Workspace"+"/backuUp";
	}
	private static String typeFileName(int type)
	{
		return "type"+type;
	}
	
	/**
	 * Only the type 2 file is checked; files of other types do not count as a backup.
	 */
	public static boolean hasBackup()
	{
		File restoreFile = new File(backupDir, typeFileName(2));
		return restoreFile.exists();
	}
	
	public static void deleteBackup()
	{
		File restoreFile = new File(backupDir, typeFileName(2));

		if (restoreFile.exists()) {
			restoreFile.delete();
		}
	}
	
	public static String getJsonString(JsonElement jsonElement)
	{
		return jsonElement != null ? jsonElement.getAsString() : null;
	}
	
	/**
	 * A missing element gives 0, so an absent value and a stored zero cannot be told apart.
	 */
	public static float getJsonFloat(JsonElement jsonElement)
	{
		return jsonElement != null ? jsonElement.getAsFloat() : 0;
	}
	
	/**
	 * A null jsonStr returns before anything is created and leaves any existing file as it was.
	 * The bytes use the platform default charset, the same one the default-charset reader in
	 * loadType uses.
	 */
	public static void saveType(int type, String jsonStr)
	{
		if(jsonStr == null) {
			return;
		}
		File path = new File(backupDir);
		if (!path.exists()) {
			path.mkdirs();
		}

		File typeFile = new File(path, typeFileName(type));
		
		OutputStream out = null;
		try {
			out = new FileOutputStream(typeFile);
			out.write(jsonStr.getBytes());
		}
		catch (IOException ex){
			ex.printStackTrace();
		}
		finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Returns null when the file is missing or when parsing throws.
	 */
	public static com.google.gson.JsonElement loadType(int type, JsonParser adaptor)
	{
		JsonElement gsonLayout = null;
		File typeFile = new File(backupDir, typeFileName(type));
		InputStreamReader reader = null;
		InputStream is = null;
		try {
			is = new FileInputStream(typeFile);
			reader = new InputStreamReader(is);
			gsonLayout = adaptor.parse(reader);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return gsonLayout;
	}
		
	public static void saveFile(int type, String name, String jsonStr)
	{
		if(jsonStr == null) {
			return;
		}
		// File.delete removes only an empty directory, so files with other names from earlier
		// saves stay in place. mkdirs then makes sure the directory exists.
		File path = new File(backupDir,String.valueOf(type));
		path.delete();
		path.mkdirs();
		File uploadFile = new File(path, name);
		OutputStream out = null;
		try {
			out = new FileOutputStream(uploadFile);
			out.write(jsonStr.getBytes());
		}
		catch (IOException ex){
			ex.printStackTrace();
		}
		finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static com.google.gson.JsonElement loadFile(int type, String name, JsonParser adaptor)
	{
		JsonElement gsonLayout = null;
		File typeFile = new File(backupDir + File.separator + String.valueOf(type), name);
		InputStreamReader reader = null;
		InputStream is = null;
		try {
			is = new FileInputStream(typeFile);
			reader = new InputStreamReader(is);
			gsonLayout = adaptor.parse(reader);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return gsonLayout;
	}
}
