package com.gallevio.cloudlib.sns.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the IP-country lookup: {"data":{"countryCode":"de"}}.
 */
public class IPCountryLookupResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("countryCode")
        private String countryCode;

        public String getCountryCode() {
            return countryCode;
        }
    }
}
