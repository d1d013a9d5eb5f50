package com.gallevio.photogrid.backup.task;

import com.google.gson.Gson;
import com.gallevio.photogrid.release.ImageContainer;

/**
 * Collects the sections of one backup, each under the key (file name) it is given, and writes
 * them with save.
 */
public interface BackupJsonBuilder
{
	BackupJsonBuilder putMode(int mode);

	BackupJsonBuilder putFolder(String key, Gson g, ImageContainer ic);

	BackupJsonBuilder putImages(String key, Gson g, ImageContainer ic);

	BackupJsonBuilder putLayout(String key, Gson g, ImageContainer ic);

	BackupJsonBuilder putBackupImages(String key, Gson g, ImageContainer ic);

	BackupJsonBuilder putImageItems(String key, Gson g, ImageContainer ic);

	BackupJsonBuilder putLayerItems(String key, Gson g, ImageContainer ic);

	BackupJsonBuilder putTextItems(String key, Gson g, ImageContainer ic);

	BackupJsonBuilder putGrid(String key, Gson g, ImageContainer ic);

	BackupJsonBuilder putCameraImages(String key, Gson g, ImageContainer ic);

	BackupJsonBuilder putCameraSettings(String key, Gson g, ImageContainer ic);

	BackupJsonBuilder putTemplate(String key, Gson g, ImageContainer ic);

	BackupJsonBuilder putCollage(String key, Gson g, ImageContainer ic);

	BackupJsonBuilder putFlags(int flags, Gson g, ImageContainer ic);

	void save();
}
