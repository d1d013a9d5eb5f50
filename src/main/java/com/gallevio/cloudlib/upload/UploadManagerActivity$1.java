package com.gallevio.cloudlib.upload;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.gallevio.cloudlib.CloudManager;

import java.util.List;

/**
 * Logo tap: returns to the activity below this one in its task if there is one; otherwise opens
 * the home activity.
 */
final class UploadManagerActivity$1 implements View.OnClickListener {

   private UploadManagerActivity activity;


   UploadManagerActivity$1(UploadManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ActivityManager activityManager = (ActivityManager)this.activity.getSystemService("activity");

      // Only the first 10 running tasks are checked. If the result is null, the tap does nothing.
      List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(10);

      if(runningTasks != null) {
         for (ActivityManager.RunningTaskInfo info : runningTasks) {
            if(info != null) {
               ComponentName baseActivity = info.baseActivity;
               ComponentName topActivity = info.topActivity;
               // another activity lies below this one in its task: just close this one
               if(baseActivity != null && topActivity != null && UploadManagerActivity.class.getName().equals(topActivity.getClassName())
                     && !baseActivity.equals(topActivity)) {
                  this.activity.finish();
                  return;
               }
            }
         }

         // No task had this activity on top of a different base, so home is opened before this one
         // finishes.
         this.activity.startActivity(new Intent(this.activity, CloudManager.getInstance().getHomeActivityClass()));
         this.activity.finish();
      }

   }
}
