/*
 * Gson model for a twinkle task query, with the task status and media location as settable
 * strings; toString serializes it to JSON with a new Gson on each call.
 */
package com.gallevio.cloudlib.sns.api.response;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TwinkleQueryResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("media_loc")
    private String mediaLoc;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMediaLoc() {
        return mediaLoc;
    }

    public void setMediaLoc(String mediaLoc) {
        this.mediaLoc = mediaLoc;
    }

    public String toString() {
        return new Gson().toJson(this);
    }

}
