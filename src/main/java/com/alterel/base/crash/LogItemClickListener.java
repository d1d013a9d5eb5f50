/*
 * Handles a tap on a row of the log list. It reads the file at the tapped position in the
 * activity's logFiles into the activity's text view, showing the exception text instead if opening
 * or reading fails. It then makes the view visible.
 */
package com.alterel.base.crash;

import android.view.View;
import android.widget.AdapterView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

final class LogItemClickListener implements AdapterView.OnItemClickListener {
    final LogActivity activity;

    LogItemClickListener(LogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parentview,
            View v, int postion, long id) {
        File f = activity.logFiles[postion];
        FileReader reader = null;
        try {
            reader = new FileReader(f);
            BufferedReader br = new BufferedReader(reader);
            StringBuilder sb = new StringBuilder();
            String tmp;
            // readLine drops line endings, so each line is joined back with "\n"; a last line
            // without a newline still gets one.
            while ((tmp = br.readLine()) != null) {
                sb.append(tmp);
                sb.append("\n");
            }
            activity.logView.setText(sb.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            activity.logView.setText(e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            activity.logView.setText(e.toString());
        } finally {
            // reader stays null when the FileReader constructor threw, so there is nothing to
            // close.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The view is shown even when reading fails, showing the error text instead.
        activity.logView.setVisibility(View.VISIBLE);
    }
}
