package com.gallevio.cloudlib.sns;

import com.gallevio.baselib.common.ServerSetting;
import com.gallevio.baselib.network.Callback;
import com.gallevio.baselib.sns.data.ProfileInfo;
import com.gallevio.cloudlib.sns.api.interceptor.AuthInterceptor;
import com.gallevio.cloudlib.sns.data.ProfileRequest;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The SNS user API. Its calls are signed like every call to the SNS host (AuthInterceptor) and
 * carry the session token.
 */
public final class UserService {

    private static final String API_HOST = "https://api.app.example";

    private UserService() {
    }

    /**
     * The signed-in user's profile, {@code GET v1/user/profile?uid=}. The callback, which may be
     * null, hears the new profile and then onEnd, or the failure.
     */
    public static ProfileRequest requestProfile(String token, long uid, ResultCallback<ProfileInfo> callback) {
        String host = ServerSetting.resolve(API_HOST);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(host)).build();
        Request request = new Request.Builder()
                .url(host + "/v1/user/profile?uid=" + uid)
                .header("X-SessionToken", token != null ? token : "")
                .build();
        final MainThreadCallback<ProfileInfo> mainThread = new MainThreadCallback<>(callback);
        mainThread.setLogInfo("profile", false);
        return new ProfileRequest(client.newCall(request), new Callback<ProfileInfo>() {
            @Override
            public void onSuccess(ProfileInfo result) {
                mainThread.onSuccess(result);
                mainThread.notifyEnd();
            }

            @Override
            public void onFailure(int code, Exception e) {
                mainThread.onFailure(code, e);
            }
        });
    }
}
