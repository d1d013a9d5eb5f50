package com.gallevio.cloudlib.cloudparams;

import android.content.Context;
import android.text.TextUtils;

import com.gallevio.baselib.proxy.CommonLibrary;

/**
 * Values of the cloud configuration in the forms cloudlib reads them.
 */
public final class CloudParams {

    private static CloudParams instance;

    private CloudParams() {
    }

    public static synchronized CloudParams getInstance(Context context) {
        if (instance == null) {
            instance = new CloudParams();
        }
        return instance;
    }

    /**
     * A comma-separated list of integers, e.g. "4,12"; null when the key is unset or holds
     * anything else.
     */
    public int[] getIntArray(String section, String key) {
        String value = CommonLibrary.getInstance().getCloudConfigStringValue(null, section, key, null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] parts = value.split(",");
        int[] numbers = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                numbers[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return numbers;
    }
}
