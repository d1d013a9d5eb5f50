package com.gallevio.photogrid.backup.upload;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.gallevio.photogrid.backup.BackupStorage;
import com.gallevio.photogrid.backup.restore.BackupImagesRestorer;
import com.gallevio.photogrid.backup.restore.FolderRestorer;
import com.gallevio.photogrid.backup.restore.GridRestorer;
import com.gallevio.photogrid.backup.restore.ImagesRestorer;
import com.gallevio.photogrid.backup.restore.ItemsRestorer;
import com.gallevio.photogrid.backup.restore.LayerItemsRestorer;
import com.gallevio.photogrid.backup.restore.LayoutRestorer;
import com.gallevio.photogrid.backup.restore.ModeRestorer;
import com.gallevio.photogrid.backup.task.DefaultBackupJsonBuilder;
import com.gallevio.photogrid.common.AppState;
import com.gallevio.photogrid.release.ImageContainer;

/**
 * Brings a saved editing session back into the ImageContainer: the mode from the type file, then
 * the sections that a backup of that mode holds, each through its restorer; the images before
 * the items paired with them. A section file that is missing or does not parse makes its
 * restorer fail and leaves the others restored. No type file: nothing is restored.
 */
public final class BackupUploader
{
	/**
	 * restoreStep is not read: the saved mode decides the sections, as AppState.mode does for a
	 * backup. Items are added to those the container already holds.
	 */
	public void onStart(Context context, int restoreStep)
	{
		JsonParser parser = new JsonParser();
		if (!ModeRestorer.restoreMode(BackupStorage.loadType(DefaultBackupJsonBuilder.TYPE, parser))) {
			return;
		}
		Gson g = new GsonBuilder().disableHtmlEscaping().create();
		ImageContainer ic = ImageContainer.getInstance();
		FolderRestorer.restoreFolder(load("b", parser), ic);
		ImagesRestorer.restoreImages(load("c", parser), g, ic);
		LayoutRestorer.restoreLayout(load("l", parser), g, ic);
		BackupImagesRestorer.restoreBackupImages(load("a", parser), g, ic);
		switch (AppState.mode) {
			case 0:
			case 5:
			case 4:
				ItemsRestorer.restoreItems(context, load("d", parser), g, ic);
				// The grid section is saved only in grid mode 4 of modes 0 and 5.
				if (AppState.mode != 4 && ic.getGridMode() == 4) {
					GridRestorer.restoreGrid(load("j", parser), g, ic);
				}
				// fall through: these modes save layers and texts too
			case 1:
				LayerItemsRestorer.restoreLayerItems(context, load("g", parser), g, ic);
				LayerItemsRestorer.restoreLayerItems(context, load("h", parser), g, ic);
				break;
			default:
				break;
		}
	}

	private static JsonElement load(String key, JsonParser parser)
	{
		return BackupStorage.loadFile(DefaultBackupJsonBuilder.TYPE, key, parser);
	}
}
