/*
 * Writes a backup on its own thread. Each map entry becomes a file named by its key in the
 * folderId subdirectory, and then the JSON is written to the type file.
 */
package com.gallevio.photogrid.backup.task;

import com.gallevio.photogrid.backup.BackupStorage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class BackupWriteThread extends Thread
{
	private int type;
	private int folderId;
	private String json;
	private HashMap<String, String> entries;
	
	public BackupWriteThread(int folderId, HashMap<String, String> entries, int type, String json) {
		this.folderId = folderId;
		this.entries = entries;
		this.type = type;
		this.json = json;
	}
	
	@Override
	public final void run()
	{
		super.run();
		// With no entries, the type file is not written either.
		if(this.entries == null) {
			return;
		}
		Iterator it = this.entries.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry)it.next();
			BackupStorage.saveFile(folderId, (String) entry.getKey(), (String)entry.getValue());
		}
		BackupStorage.saveType(type, json);
	}
}
