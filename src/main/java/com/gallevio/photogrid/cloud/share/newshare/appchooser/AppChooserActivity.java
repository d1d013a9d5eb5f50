package com.gallevio.photogrid.cloud.share.newshare.appchooser;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * The share chooser: lists the activities that take the share intent handed in (EXTRA_INTENT, a
 * picture sent with ACTION_SEND), by label and icon, and sends it to the one tapped.
 */
public class AppChooserActivity extends AppCompatActivity implements OnItemClickListener {

    private Intent share;
    private List<ResolveInfo> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        share = getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        apps = getPackageManager().queryIntentActivities(share, 0);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        ShareAppAdapter adapter = new ShareAppAdapter(this, apps);
        adapter.setClickListener(this);
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    public void onItemClick(int position) {
        ActivityInfo target = apps.get(position).activityInfo;
        startActivity(new Intent(share).setClassName(target.packageName, target.name));
        finish();
    }
}
