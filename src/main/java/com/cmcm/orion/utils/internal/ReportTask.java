/*
 * Background task that posts one tracking event, with its attachments, to the configured report
 * URL and passes the outcome to a listener. setRequest must be called before execute, because with
 * a null request nothing is sent.
 */
package com.cmcm.orion.utils.internal;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.cmcm.orion.picks.core.data.AdConfig;
import com.cmcm.orion.picks.internal.loader.TrackingRequest;
import com.cmcm.orion.picks.internal.loader.TrackingEventBuilder;
import com.cmcm.orion.picks.impl.AdCallback;
import com.cmcm.orion.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public final class ReportTask extends AsyncTask {

    private List<TrackingRequest> attachments;
    private TrackingEventBuilder request;
    private AdCallback listener;

    protected final Object doInBackground(Object[] params) {
        if (this.request != null) {
            String reqStr = this.request.encode();
            String attachStr = null;
            // Attachments are encoded as a bracketed, comma-separated list; two attachments
            // encoding to a and b give &attach=[a,b].
            if (!(this.attachments == null || this.attachments.size() == 0)) {
                StringBuilder sb = new StringBuilder();
                boolean first = true;
                sb.append("&attach=[");
                for (TrackingRequest attach : this.attachments) {
                    if (first) {
                        first = false;
                    } else {
                        sb.append(",");
                    }
                    sb.append(attach.encode());
                }
                sb.append("]");
                attachStr = sb.toString();
            }
            // The post happens only when both the encoded request and the attachment part are
            // non-empty, so a task with no attachments sends nothing.
            if (!(TextUtils.isEmpty(reqStr) || TextUtils.isEmpty(attachStr))) {
                HttpUtils.post(AdConfig.getReportUrl(), reqStr + attachStr, this.listener);
            }
        }
        return null;
    }

    public final void setRequest(TrackingRequest attach, TrackingEventBuilder req) {
        this.request = req;
        // Replaces any earlier attachments with exactly this one.
        this.attachments = new ArrayList<TrackingRequest>();
        this.attachments.add(attach);
    }

    public final void setListener(AdCallback callback) {
        this.listener = callback;
    }
}
