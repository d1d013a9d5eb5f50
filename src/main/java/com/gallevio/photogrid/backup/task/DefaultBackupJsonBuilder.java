package com.gallevio.photogrid.backup.task;

import com.google.gson.Gson;
import com.gallevio.photogrid.backup.restore.GridItemRestorer;
import com.gallevio.photogrid.release.GridItem;
import com.gallevio.photogrid.release.ImageContainer;
import com.gallevio.photogrid.release.ImageGridItem;
import com.gallevio.photogrid.release.ImageLayerItem;
import com.gallevio.photogrid.release.ResourceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes each section in the keys that its restorer reads. The sections go into the folder of
 * backup type 2 and the type file "type2" (mode and flags) is written after them, so
 * BackupStorage.hasBackup is true only once a backup is complete. Camera images, camera
 * settings, template and collage have no restorer and no state in the container: they add no
 * file.
 */
public final class DefaultBackupJsonBuilder implements BackupJsonBuilder
{
	/** The backup type: the name of the type file and of the sections' folder. */
	public static final int TYPE = 2;

	private final BackupEncoder encoder;
	private final HashMap<String, String> entries = new HashMap<String, String>();
	private final Map<String, Object> type = new LinkedHashMap<String, Object>();

	public DefaultBackupJsonBuilder(BackupEncoder encoder)
	{
		this.encoder = encoder;
	}

	@Override
	public BackupJsonBuilder putMode(int mode)
	{
		type.put("mode", mode);
		return this;
	}

	@Override
	public BackupJsonBuilder putFolder(String key, Gson g, ImageContainer ic)
	{
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("b", ic.getFolderPath());
		map.put("a", ic.getImageCount());
		return put(key, g, map);
	}

	@Override
	public BackupJsonBuilder putImages(String key, Gson g, ImageContainer ic)
	{
		return put(key, g, ic.getImages());
	}

	@Override
	public BackupJsonBuilder putLayout(String key, Gson g, ImageContainer ic)
	{
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("n", ic.getPointsStrings());
		map.put("m", ic.getLayoutIndex());
		map.put("l", ic.getInner_space());
		map.put("k", ic.getOuter_space());
		map.put("j", ic.getCorner_radious());
		map.put("i", ic.getScale());
		map.put("h", ic.getProportion());
		map.put("g", ic.isProportionMode());
		map.put("f", ic.getGridMode());
		map.put("e", ic.isFitVideoEdit());
		map.put("d", ic.getCustomRatio());
		putSaved(map, ic);
		return put(key, g, map);
	}

	@Override
	public BackupJsonBuilder putBackupImages(String key, Gson g, ImageContainer ic)
	{
		return put(key, g, ic.getBackUpImages());
	}

	@Override
	public BackupJsonBuilder putImageItems(String key, Gson g, ImageContainer ic)
	{
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (GridItem gridItem : items(ic)) {
			if (!(gridItem instanceof ImageGridItem)) {
				continue;
			}
			ImageGridItem item = (ImageGridItem) gridItem;
			Map<String, Object> map = GridItemRestorer.writeItemFields(new LinkedHashMap<String, Object>(), item);
			map.put("a", item.innerSpace);
			map.put("b", item.outerSpace);
			map.put("c", item.cornerRadius);
			map.put("d", item.itemType);
			map.put("e", item.isEnabled());
			map.put("f", item.rotation);
			map.put("g", item.scale);
			map.put("h", item.decoration.shadowX);
			map.put("i", item.decoration.shadowY);
			map.put("j", item.decoration.shadowBlur);
			map.put("k", item.decoration.shadowSpread);
			map.put("l", item.decoration.shadowAlpha);
			map.put("m", item.decoration.shadowColor);
			list.add(map);
		}
		return put(key, g, list);
	}

	/** The layers that are not texts: colours (type 0), images (type 2) and any other type. */
	@Override
	public BackupJsonBuilder putLayerItems(String key, Gson g, ImageContainer ic)
	{
		return put(key, g, layers(ic, false));
	}

	/** The text layers (type 3). */
	@Override
	public BackupJsonBuilder putTextItems(String key, Gson g, ImageContainer ic)
	{
		return put(key, g, layers(ic, true));
	}

	/** Lists that are null stay out, so the restorer hands null back to their setters. */
	@Override
	public BackupJsonBuilder putGrid(String key, Gson g, ImageContainer ic)
	{
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("j", ic.getGridPoints());
		map.put("i", ic.getMaskImages());
		map.put("h", ic.getGridScaleList());
		map.put("g", ic.getGridRotateList());
		map.put("f", ic.getGridOffsetList());
		map.put("d", ResourceManager.getInstance().getGridResource());
		putSaved(map, ic);
		return put(key, g, map);
	}

	@Override
	public BackupJsonBuilder putCameraImages(String key, Gson g, ImageContainer ic)
	{
		return this;
	}

	@Override
	public BackupJsonBuilder putCameraSettings(String key, Gson g, ImageContainer ic)
	{
		return this;
	}

	@Override
	public BackupJsonBuilder putTemplate(String key, Gson g, ImageContainer ic)
	{
		return this;
	}

	@Override
	public BackupJsonBuilder putCollage(String key, Gson g, ImageContainer ic)
	{
		return this;
	}

	@Override
	public BackupJsonBuilder putFlags(int flags, Gson g, ImageContainer ic)
	{
		type.put("flags", flags);
		return this;
	}

	/** Starts the writer thread: the section files first, then the type file. */
	@Override
	public void save()
	{
		new BackupWriteThread(TYPE, entries, TYPE, encoder.encode(new Gson(), type)).start();
	}

	private BackupJsonBuilder put(String key, Gson g, Object section)
	{
		entries.put(key, encoder.encode(g, section));
		return this;
	}

	private static void putSaved(Map<String, Object> map, ImageContainer ic)
	{
		map.put("c", ic.getOuter_spaceSaved());
		map.put("b", ic.getInner_spaceSaved());
		map.put("a", ic.getCorner_radiousSaved());
	}

	private static List<GridItem> items(ImageContainer ic)
	{
		return ic.getItems() != null ? ic.getItems() : new ArrayList<GridItem>();
	}

	private static List<Map<String, Object>> layers(ImageContainer ic, boolean texts)
	{
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (GridItem gridItem : items(ic)) {
			if (!(gridItem instanceof ImageLayerItem) || (((ImageLayerItem) gridItem).layerType == 3) != texts) {
				continue;
			}
			ImageLayerItem item = (ImageLayerItem) gridItem;
			Map<String, Object> map = GridItemRestorer.writeItemFields(new LinkedHashMap<String, Object>(), item);
			map.put("i", item.layerType);
			map.put("j", item.zOrder);
			switch (item.layerType) {
				case 0:
					map.put("a", item.colorIndex);
					break;
				case 2:
					map.put("b", item.imagePath);
					map.put("c", item.x);
					map.put("d", item.y);
					map.put("e", item.scale);
					break;
				case 3:
					map.put("f", item.text);
					map.put("g", item.fontName);
					map.put("h", item.alpha);
					break;
				default:
					break;
			}
			list.add(map);
		}
		return list;
	}
}
