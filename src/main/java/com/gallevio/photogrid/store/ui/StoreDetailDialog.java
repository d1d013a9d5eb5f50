package com.gallevio.photogrid.store.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.ui.BaseDetailDialog;
import com.gallevio.baselib.ui.DialogState;
import com.gallevio.baselib.ui.DownloadActionListener;
import com.gallevio.cloudlib.CloudManager;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupManager;
import com.gallevio.photogrid.resources.ResourceHelper;
import com.gallevio.photogrid.store.StoreCatalog;

import java.util.List;

/**
 * The detail dialog of a store item: its name and its download button. Its download unzips into
 * the item's folder and is handed to the catalogue. A pack to buy goes to the billing service,
 * which sells nothing here; a bought pack downloads.
 */
public final class StoreDetailDialog extends BaseDetailDialog<BaseResourcesInfo> {

    /** The source of the store's dialogs in their events. */
    static final byte SOURCE_STORE = 3;

    /** Opens the item: a template downloads at once, any other item shows its detail dialog. */
    public static void open(FragmentActivity activity, StoreCatalog catalog, BaseResourcesInfo info) {
        if (info instanceof TemplateInfo) {
            catalog.downloadTemplate((TemplateInfo) info);
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putParcelable("resourceInfo", info);
        arguments.putByte("source", SOURCE_STORE);
        StoreDetailDialog dialog = new StoreDetailDialog();
        dialog.setArguments(arguments);
        dialog.setDownloadCallback(catalog);
        dialog.setActionListener(dialog.new PurchaseListener());
        dialog.show(activity.getSupportFragmentManager(), "store_detail");
    }

    @Override
    protected byte getActionType() {
        return (byte) resource.resourceKind;
    }

    @Override
    protected String getResourcePath() {
        return StoreCatalog.archivePath(resource);
    }

    @Override
    protected void onViewReady() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<BaseResourcesInfo> getResourceList() {
        return (List<BaseResourcesInfo>) StoreCatalog.downloadedOf(resource);
    }

    @Override
    protected void bindViews() {
        titleView.setText(ResourceHelper.getDisplayName(resource));
    }

    /**
     * The reward video unlocks the pack once it is shown (a filter pack for good, in the unlock
     * file); the pack downloads when the video closes. With no video ready it stays locked.
     */
    @Override
    protected void playVideo() {
        if (!showRewardVideo()) {
            return;
        }
        if (resource instanceof FilterGroupInfo) {
            FilterGroupManager.unlockPackage(resource.packageName);
        } else {
            resource.lockState = BaseResourcesInfo.RESOURCE_LOCKED_AD_UNLOCKED;
        }
    }

    private final class PurchaseListener implements DownloadActionListener {

        /** The premium link. */
        @Override
        public void onStart() {
            CloudManager.getInstance().showPremiumDialog(getFragmentManager(), "store");
        }

        /** The button of a paid pack: buying goes to the billing service, a bought pack downloads. */
        @Override
        public void onStop() {
            if (state == DialogState.PURCHASE) {
                CloudManager.getInstance().showPremiumDialog(getFragmentManager(), "store");
            } else {
                checkStoragePermission();
            }
        }
    }
}
