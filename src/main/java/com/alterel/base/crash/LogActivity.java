package com.alterel.base.crash;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

/**
 * Lists the crash logs of the crash dir; tapping one shows its text below the list.
 */
public class LogActivity extends Activity {
    File[] logFiles;
    TextView logView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        MyCrashHandler handler = MyCrashHandler.getInstance();
        logFiles = handler.listFiles(handler.getCrashDir(), "");
        logView = (TextView) findViewById(R.id.log_view);
        ListView list = (ListView) findViewById(R.id.log_list);
        list.setAdapter(new LogListAdapter(this));
        list.setOnItemClickListener(new LogItemClickListener(this));
    }
}
