/*
 * Gson-mapped reply to an in-app product validation request. The base reply fields come from
 * SnsBaseResponse, and the JSON "data" object is bound to the inner Data class, which holds a url
 * and a debugMessage string.
 */
package com.gallevio.baselib.sns.data.response.iab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallevio.baselib.sns.data.response.SnsBaseResponse;

public class IabValidateProductResponse extends SnsBaseResponse{
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Bound from the JSON "data" object; a field whose key is missing from the JSON stays null.
     */
    public class Data {
        @SerializedName("url")
        @Expose
        private String url;

        @SerializedName("debugMessage")
        @Expose
        private String debugMessage;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
