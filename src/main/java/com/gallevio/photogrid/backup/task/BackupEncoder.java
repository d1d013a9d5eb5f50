package com.gallevio.photogrid.backup.task;

import com.google.gson.Gson;

/**
 * Turns one backup section into the JSON text of its file. An absent section (null) is written
 * as "null", so it replaces the file of an earlier backup and restores as nothing.
 */
public final class BackupEncoder
{
	public String encode(Gson g, Object section)
	{
		return g.toJson(section);
	}
}
