package com.gallevio.cloudlib.sns.data;

import android.content.Intent;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.CommonExecutors;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.network.Callback;
import com.gallevio.baselib.sns.data.FollowState;
import com.gallevio.baselib.sns.data.ProfileInfo;
import com.gallevio.cloudlib.sns.RequestException;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One profile fetch (UserService.requestProfile). send runs it in the background; a profile that
 * came back replaces the file "sns_profile", the ProfileManager it was sent for reloads it, and the
 * other processes are told to reload theirs.
 */
public final class ProfileRequest {

    private final Call call;
    private final Callback<ProfileInfo> callback;

    public ProfileRequest(Call call, Callback<ProfileInfo> callback) {
        this.call = call;
        this.callback = callback;
    }

    public void send(final ProfileManager manager) {
        CommonExecutors.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        callback.onFailure(response.code(),
                                new RequestException(response.code(), "profile: HTTP " + response.code()));
                        return;
                    }
                    String json = response.body().string();
                    ProfileInfo profile = new GsonBuilder()
                            .registerTypeAdapter(FollowState.class, new FollowStateSerializer())
                            .create().fromJson(json, ProfileInfo.class);
                    if (profile == null) {
                        throw new JsonParseException("empty profile");
                    }
                    synchronized (manager) {
                        FileUtils3.writeString(json, AppContext.getContext().getFileStreamPath("sns_profile"), "UTF-8");
                        manager.reloadProfile();
                    }
                    AppContext.getContext().sendBroadcast(new Intent("com.gallevio.photogrid.action.SYNC_PROFILE")
                            .setPackage(AppContext.getContext().getPackageName()));
                    callback.onSuccess(profile);
                } catch (IOException | JsonParseException e) {
                    callback.onFailure(-1, e);
                }
            }
        });
    }
}
