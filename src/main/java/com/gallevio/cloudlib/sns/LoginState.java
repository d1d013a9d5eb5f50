package com.gallevio.cloudlib.sns;

import android.content.Context;
import android.text.TextUtils;

import com.gallevio.baselib.sns.data.ProfileInfo;
import com.gallevio.cloudlib.sns.data.ProfileManager;

/**
 * A user is logged in while a stored profile holds a session token.
 */
public final class LoginState {

    private LoginState() {
    }

    public static boolean isLoggedIn(Context context) {
        ProfileInfo profile = ProfileManager.getInstance(context).getProfile();
        return profile != null && !TextUtils.isEmpty(profile.token);
    }
}
