package com.gallevio.photogrid.store.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.photogrid.store.StoreCatalog;
import com.gallevio.photogrid.store.ui.adapter.StoreItemAdapter;
import com.gallevio.photogrid.store.ui.adapter.StoreItemListener;

import editor.collage.camera.photo.pic.loipo.R;

import java.util.List;

/**
 * The material store: every item of the served catalogues in one list. A tap on an item opens
 * it (its detail dialog, or a template's download); "My items" lists what is bought and
 * downloaded.
 */
public class StoreActivity extends AppCompatActivity
        implements StoreCatalog.Listener, StoreItemListener<BaseResourcesInfo> {

    private StoreItemAdapter<BaseResourcesInfo> adapter;
    private StoreCatalog catalog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        findViewById(R.id.store_my_items).setOnClickListener(
                v -> startActivity(new Intent(this, MyItemsActivity.class)));
        adapter = new StoreItemAdapter<BaseResourcesInfo>(this);
        adapter.setListener(this);
        RecyclerView list = (RecyclerView) findViewById(R.id.store_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        catalog = new StoreCatalog(this, this);
        catalog.load();
    }

    @Override
    protected void onDestroy() {
        catalog.detach();
        adapter.clearListener();
        super.onDestroy();
    }

    @Override
    public void onCatalogueLoaded(List<BaseResourcesInfo> items) {
        adapter.setItems(items);
    }

    @Override
    public void onButtonClick(BaseResourcesInfo data) {
        StoreDetailDialog.open(this, catalog, data);
    }

    @Override
    public void onDownloadedClick(BaseResourcesInfo data) {
        StoreDetailDialog.open(this, catalog, data);
    }

    @Override
    public void onBannerClick(BaseResourcesInfo data) {
        StoreDetailDialog.open(this, catalog, data);
    }

    @Override
    public void onItemBound(BaseResourcesInfo data) {
    }
}
