package com.gallevio.photogrid.store.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.photogrid.store.StoreCatalog;
import com.gallevio.photogrid.store.ui.adapter.ManagerAdapter;
import com.gallevio.photogrid.store.ui.holder.ManagerActionListener;

import editor.collage.camera.photo.pic.loipo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * "My items": the store items bought (to download, or to remove once downloaded), then the other
 * downloaded items (to remove).
 */
public class MyItemsActivity extends AppCompatActivity implements StoreCatalog.Listener, ManagerActionListener {

    private ManagerAdapter adapter;
    private StoreCatalog catalog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_items);
        adapter = new ManagerAdapter(this);
        adapter.setListener(this);
        RecyclerView list = (RecyclerView) findViewById(R.id.my_items_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        catalog = new StoreCatalog(this, this);
        catalog.load();
    }

    @Override
    protected void onDestroy() {
        catalog.detach();
        super.onDestroy();
    }

    /** Bought: unlocked by a purchase. */
    @Override
    public void onCatalogueLoaded(List<BaseResourcesInfo> items) {
        List<BaseResourcesInfo> bought = new ArrayList<BaseResourcesInfo>();
        for (BaseResourcesInfo info : items) {
            if (info.lockState == BaseResourcesInfo.RESOURCE_LOCKED_MONEY_UNLOCKED) {
                bought.add(info);
            }
        }
        List<BaseResourcesInfo> downloaded = StoreCatalog.downloaded();
        downloaded.removeAll(bought);
        adapter.setData(bought, downloaded);
    }

    @Override
    public void onPrimaryAction(BaseResourcesInfo info) {
        catalog.remove(info);
    }

    @Override
    public void onDetailAction(BaseResourcesInfo info) {
        StoreDetailDialog.open(this, catalog, info);
    }

    @Override
    public void onTemplateAction(BaseResourcesInfo info) {
        StoreDetailDialog.open(this, catalog, info);
    }
}
