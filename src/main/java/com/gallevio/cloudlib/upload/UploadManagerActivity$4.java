package com.gallevio.cloudlib.upload;

import android.content.DialogInterface;

/**
 * "No" on dialog 1 just closes it, with nothing uploaded.
 */
final class UploadManagerActivity$4 implements DialogInterface.OnClickListener {

   private UploadManagerActivity activity;


   UploadManagerActivity$4(UploadManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {}
}
