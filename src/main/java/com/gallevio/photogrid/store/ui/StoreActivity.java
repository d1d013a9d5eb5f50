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

    /** My items, which hands back the downloaded item used there. */
    static final int REQUEST_MY_ITEMS = 1;

    private StoreItemAdapter<BaseResourcesInfo> adapter;
    private StoreCatalog catalog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        findViewById(R.id.store_my_items).setOnClickListener(
                v -> startActivityForResult(new Intent(this, MyItemsActivity.class), REQUEST_MY_ITEMS));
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

    /** An item used in My items is handed on as one used here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MY_ITEMS && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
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
