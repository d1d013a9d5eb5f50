/*
 * Builds a backup of the current ImageContainer state on each step and passes start requests to a
 * BackupUploader. onStep chooses the parts to put into the backup from the global AppState.mode,
 * and onStart checks AppState.backupEnabled first. Both helpers are created on first use and
 * reused by later calls.
 */
package com.gallevio.photogrid.backup;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallevio.photogrid.backup.task.BackupEncoder;
import com.gallevio.photogrid.backup.task.BackupJsonBuilder;
import com.gallevio.photogrid.backup.task.DefaultBackupJsonBuilder;
import com.gallevio.photogrid.backup.upload.BackupUploader;
import com.gallevio.photogrid.common.AppState;
import com.gallevio.photogrid.release.ImageContainer;

public final class BackupManager implements BackupListener
{
	private BackupEncoder encoder;
	private BackupUploader uploader;
	
	@Override
	public final void onStep(int step) 
	{
		if(encoder == null) {
			encoder = new BackupEncoder();
		}
	    BackupEncoder enc = encoder;
		// Modes 9 and 10 skip the backup entirely, and no builder is created for them.
		switch (AppState.mode) {
    		case 9:
    		case 10:
    			break;
    		default:
    			ImageContainer ic = ImageContainer.getInstance();
       			final Gson g = new GsonBuilder().disableHtmlEscaping().create();
    			
    			BackupJsonBuilder builder = new DefaultBackupJsonBuilder(enc);
    			//all mode
    			builder.putMode(AppState.mode)
    			.putFolder("b", g, ic)
    			.putImages("c", g, ic)
    			.putLayout("l", g, ic)
    			.putBackupImages("a", g, ic);
    			
    			// Each mode adds its own parts on top of the common ones. Modes 2 and 3 save at
    			// once without the flags part, and any mode not listed here returns without
    			// saving.
    			switch(AppState.mode){
    			
    				case 0:
    				case 5:
    					builder.putImageItems("d", g, ic).putLayerItems("g", g, ic).putTextItems("h", g, ic);
    					// The grid part is added only when the container's grid mode is 4.
    					if(ic.getGridMode() == 4) {
    						builder.putGrid("j", g, ic);
    					}
    				break;
    				case 1:
    					builder.putCameraImages("e", g, ic).putCameraSettings("f", g, ic).putLayerItems("g", g, ic).putTextItems("h", g, ic);
    				break;
    				case 2:
    				case 3:
    					builder.save();
    					return;
    				case 4:
    					builder.putImageItems("d", g, ic).putTemplate("i", g, ic).putLayerItems("g", g, ic).putTextItems("h", g, ic);
    				break;
    				case 6:
    					builder.putCollage("k", g, ic);
    				break;
    				default:
    					return;
    			}
    			builder.putFlags(1, g, ic).save();
			break;
		}
	}

	@Override
	public final void onStart(Context context, int restoreStep)
	{
		// The uploader is created before the flag check, so it exists even when the call returns
		// early.
		if(uploader == null) {
			uploader = new BackupUploader();
		}
		if(AppState.backupEnabled) {
			return;
		}
		uploader.onStart(context, restoreStep);
	}
	
}
