/*
 * Keeps one process-wide copy of the signed-in user's profile, loaded from the private file
 * "sns_profile" with Gson. getInstance creates it lazily, and the constructor loads the file right
 * away. In processes that are not the UI process it also registers a SyncReceiver, whose broadcast
 * calls reloadProfile to re-read the file. refreshIfExpired decides whether the cached profile is
 * stale and, when it is, asks UserService for a fresh one.
 */
package com.gallevio.cloudlib.sns.data;

import android.content.Context;
import android.content.IntentFilter;

import com.google.gson.GsonBuilder;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.sns.data.FollowState;
import com.gallevio.baselib.sns.data.ProfileInfo;
import com.gallevio.cloudlib.CloudManager;
import com.gallevio.cloudlib.sns.UserService;

import java.io.File;

public class ProfileManager
{
    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * manager to other threads.
     */
    private static volatile ProfileManager instance;
    private Context context;
    private ProfileInfo profile;

    private ProfileManager(Context ctx)
    {
        // The application context is kept so a short-lived Activity passed in is not held by the
        // singleton.
        context = ctx.getApplicationContext();

        profile = loadProfile();

        // The receiver is registered only outside the UI process, so only those processes reload
        // on a sync broadcast.
        if (!CloudManager.getInstance().isUIProcess())
        {
            IntentFilter f = new IntentFilter("com.gallevio.photogrid.action.SYNC_PROFILE");
            ctx.getApplicationContext().registerReceiver(new SyncReceiver(), f);
        }

    }

    public static ProfileManager getInstance(Context ctx)
    {
        if (instance == null)
        {
            synchronized (ProfileManager.class)
            {
                if (instance == null)
                    instance = new ProfileManager(ctx);
            }
        }
        return instance;
    }

    private ProfileInfo loadProfile()
    {
        ProfileInfo profile;
        // getFileStreamPath resolves the name inside the app's private files directory.
        File profileFile = context.getFileStreamPath("sns_profile");
        boolean exists = profileFile.exists();
        if (exists)
        {
            String s = FileUtils3.readFileToString(profileFile, "UTF-8");
            GsonBuilder gson = new GsonBuilder();
            // Without this adapter, FollowState would not be mapped to the boolean form that
            // FollowStateSerializer reads and writes.
            gson.registerTypeAdapter(FollowState.class, new FollowStateSerializer());
            profile = gson.create().fromJson(s, ProfileInfo.class);
        }
        else
        {
            profile = null;
        }

        return profile;
    }

    /**
     * Returns true when the caller should treat the profile as unusable or refreshing. That covers
     * a missing profile or selfInfo (no request is sent) and an expired profile (a request is
     * sent). It returns false only while the profile is still valid.
     */
    public final synchronized boolean refreshIfExpired()
    {
        if (profile != null && profile.selfInfo != null)
        {
            // The expiry is in epoch seconds: ttl is added to activeTime. For example, activeTime
            // 1000 and ttl 3600 expire at 4600, so at a current time of 4600 s or later a request
            // is sent.
            long ttl = profile.ttl + profile.selfInfo.activeTime;
            if (System.currentTimeMillis() / 1000L >= ttl)
            {
                UserService.requestProfile(profile.token, profile.selfInfo.uid, null).send(this);
                return true;
            }
        }
        else
        {
            return true;
        }
        return false;
    }

    public final synchronized ProfileInfo getProfile()
    {
        return profile;
    }

    /**
     * Runs from SyncReceiver and replaces the cached profile with whatever is now on disk, or with
     * null if the file is gone.
     */
    final synchronized void reloadProfile()
    {
        profile = loadProfile();
    }
}
