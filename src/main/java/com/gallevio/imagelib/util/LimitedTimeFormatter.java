/*
 * Turns a deadline string into localized countdown text, choosing days, hours, a fixed one-hour
 * message or minutes by how much time is left.
 */
package com.gallevio.imagelib.util;

import android.content.Context;
import android.text.TextUtils;

import com.gallevio.imagelib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LimitedTimeFormatter {
	
	/**
	 * Parses MM/dd/yyyy HH:mm:ss in the default locale and time zone. A string that fails to parse
	 * yields 0, which makes the gap negative and the text empty.
	 */
	private static long parseDeadlineMillis(String sTime){
		long time = 0;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss",
					Locale.getDefault());
			time = sdf.parse(sTime).getTime();
		} catch (ParseException e) {
			
			e.printStackTrace();
		}
		return time;
	}


    public static String getTimeLeftText(final Context context,
                                         final String endTime) {
        // A null or empty endTime gives an empty string, as does a deadline already past.
        if (TextUtils.isEmpty(endTime)) {
            return "";
        } else {
            final long current = System.currentTimeMillis();
            final long deadline = parseDeadlineMillis(endTime);
            final long gap = deadline - current;

            // 259200000 ms = 3 days, 7200000 ms = 2 hours
            if (gap < 0) {
                return "";
            } else if (gap >= 259200000L) {
                return String
                        .format(context.getResources().getString(
                                        R.string.wow_limited_time_days),
                                gap / 86400000L);
            } else if(gap < 259200000L && gap >= 7200000L) {
                return String.format(context.getResources().getString(
                        R.string.wow_limited_time_hours),
                        gap / 3600000L);
            } else if(gap >= 3600000L && gap < 7200000L) {
                return context.getResources().getString(R.string.wow_one_hour_left);
            } else if (gap < 3600000L) {
                return String.format(context.getResources().getString(
                                R.string.wow_limited_time_mins),
                        gap / 60000L);
            } else {
                return "";
            }
        }
    }
}
