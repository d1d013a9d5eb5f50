/*
 * Gson model for a facemixer task query result. It holds the status, the media location and the
 * mixer status as strings, and toString prints the object back as JSON with a new Gson on each
 * call.
 */
package com.gallevio.cloudlib.sns.api.response;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoyalQueryResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("media_loc")
    private String mediaLoc;

    /**
     * Read only through getMixStatus and has no setter, so only Gson parsing fills it.
     */
    @Expose
    @SerializedName("face_mixer_status")
    private String face_mixer_status;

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

    public String getMixStatus() {
        return this.face_mixer_status;
    }

}
