package com.gallevio.photogrid.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.gallevio.baselib.common.ThreadPools;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.resources.ResourceCache;
import com.gallevio.baselib.resources.ResourceCallback;
import com.gallevio.baselib.resources.ResourceUtils;
import com.gallevio.baselib.ui.ResultCallback;
import com.gallevio.cloudlib.CloudManager;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.TemplateManager;
import com.gallevio.cloudlib.template.TemplateUtils;
import com.gallevio.cloudlib.template.download.TemplateActionResult;
import com.gallevio.cloudlib.template.download.TemplateCallbackAdapter;
import com.gallevio.cloudlib.template.download.TemplateLoadHandler;
import com.gallevio.cloudlib.template.download.TemplateRequest;
import com.gallevio.cloudlib.template.download.TemplateResult;
import com.gallevio.cloudlib.template.download.TemplateSelectResult;
import com.gallevio.imagelib.resources.facesticker.FaceStickerFiles;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.facesticker.FaceStickerList;
import com.gallevio.imagelib.resources.facesticker.FaceStickerManager;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupManager;
import com.gallevio.imagelib.resources.filter.FilterListResult;
import com.gallevio.imagelib.resources.filter.FilterResourceResolver;
import com.gallevio.photogrid.resources.bg.BackgroundRepository;
import com.gallevio.photogrid.resources.bg.BeiJingResourcesInfo;
import com.gallevio.photogrid.resources.sticker.StickerInfo;
import com.gallevio.photogrid.resources.sticker.StickerRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * The store's catalogues, as their servers serve them: sticker, background, filter and face
 * sticker packs, then the templates, with the billing service's prices and purchases, each item
 * marked downloaded when its kind's downloaded list holds it. Items are downloaded through their
 * detail dialog (whose result this takes) or, for templates, the template downloader.
 */
public final class StoreCatalog extends TemplateCallbackAdapter implements ResultCallback<BaseResourcesInfo> {

    /** Told on the main thread each time the items change. */
    public interface Listener {
        void onCatalogueLoaded(List<BaseResourcesInfo> items);
    }

    /** The result's extra of the item whose "Use" was tapped. */
    public static final String EXTRA_ITEM = "store_item";
    private static final int PAGE_SIZE = 50;

    private final Activity activity;
    private final Listener listener;
    private final TemplateLoadHandler templates;
    private final Handler main = new Handler(Looper.getMainLooper());
    private List<BaseResourcesInfo> materials = Collections.emptyList();
    private List<BaseResourcesInfo> items = Collections.emptyList();

    public StoreCatalog(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        templates = new TemplateLoadHandler(this);
        templates.setActivity(activity);
    }

    /** Fetches the packs on a worker, then the templates; a catalogue that fails adds nothing. */
    public void load() {
        ThreadPools.getExecutor().execute(() -> {
            List<BaseResourcesInfo> fetched = fetchMaterials();
            main.post(() -> {
                materials = fetched;
                templates.sendMessage(templates.obtainMessage(8960,
                        TemplateRequest.create(0, 1, 0, PAGE_SIZE, false, true, false, true)));
            });
        });
    }

    /** Stops the template messages to this catalogue. */
    public void detach() {
        templates.detach();
    }

    @Override
    public void onTemplatesLoaded(TemplateResult result) {
        List<BaseResourcesInfo> all = new ArrayList<BaseResourcesInfo>(materials);
        if (result.payload instanceof List) {
            @SuppressWarnings("unchecked")
            List<TemplateInfo> served = (List<TemplateInfo>) result.payload;
            all.addAll(served);
        }
        items = all;
        changed();
    }

    /** A template was downloaded or deleted. */
    @Override
    public void onActionResult(TemplateActionResult action) {
        changed();
    }

    /** A detail dialog's download is in its folder. */
    @Override
    public void onResult(BaseResourcesInfo info, String path) {
        info.archivesPath = path;
        info.archieveState = BaseResourcesInfo.RESOURCE_STATE_OK;
        // The list is read before it changes, so that the saved one keeps the earlier packs.
        downloadedOf(info);
        cacheOf(info).addResource(info);
        changed();
    }

    /**
     * "Use" on a downloaded item: the store ends, handing it back (EXTRA_ITEM) for the screen that
     * uses its kind; a background, which no screen draws, only closes its dialog.
     */
    @Override
    public void onUse(BaseResourcesInfo info) {
        if (info instanceof BeiJingResourcesInfo) {
            ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag("store_detail")).dismiss();
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_ITEM, info));
        activity.finish();
    }

    public void downloadTemplate(TemplateInfo template) {
        templates.sendMessage(templates.obtainMessage(8977, TemplateSelectResult.create(178, template)));
    }

    /** Deletes a downloaded item: its files and its entry in its kind's list. */
    public void remove(BaseResourcesInfo info) {
        if (info instanceof TemplateInfo) {
            templates.sendMessage(templates.obtainMessage(8977, TemplateSelectResult.create(176, (TemplateInfo) info)));
            return;
        }
        info.archivesPath = archivePath(info);
        downloadedOf(info);
        cacheOf(info).removeResource(info);
        changed();
    }

    private void changed() {
        for (BaseResourcesInfo info : items) {
            List<? extends BaseResourcesInfo> downloaded = downloadedOf(info);
            if (downloaded != null && downloaded.contains(info)) {
                info.archieveState = BaseResourcesInfo.RESOURCE_STATE_OK;
                info.archivesPath = archivePath(info);
            } else if (info.archieveState == BaseResourcesInfo.RESOURCE_STATE_OK) {
                info.archieveState = BaseResourcesInfo.RESOURCE_STATE_NEED_DOWNLOAD;
            }
        }
        listener.onCatalogueLoaded(items);
    }

    /** Every downloaded item, kind by kind in the catalogue's order. */
    public static List<BaseResourcesInfo> downloaded() {
        List<BaseResourcesInfo> all = new ArrayList<BaseResourcesInfo>();
        for (List<? extends BaseResourcesInfo> list : Arrays.asList(StickerRepository.getInstance().getItemList(),
                BackgroundRepository.getInstance().getItemList(), FilterGroupManager.getInstance().getItemList(),
                FaceStickerManager.getInstance().getDownloadedList(), TemplateManager.getInstance().getHotTemplates())) {
            if (list != null) {
                for (BaseResourcesInfo info : list) {
                    info.archieveState = BaseResourcesInfo.RESOURCE_STATE_OK;
                    all.add(info);
                }
            }
        }
        return all;
    }

    /** The downloaded items of the item's kind; null while there are none. */
    public static List<? extends BaseResourcesInfo> downloadedOf(BaseResourcesInfo info) {
        if (info instanceof StickerInfo) {
            return StickerRepository.getInstance().getItemList();
        } else if (info instanceof BeiJingResourcesInfo) {
            return BackgroundRepository.getInstance().getItemList();
        } else if (info instanceof FilterGroupInfo) {
            return FilterGroupManager.getInstance().getItemList();
        } else if (info instanceof FaceStickerInfo) {
            return FaceStickerManager.getInstance().getDownloadedList();
        } else if (info instanceof TemplateInfo) {
            return TemplateManager.getInstance().getHotTemplates();
        }
        return null;
    }

    /** The folder that the item's archive unzips into. */
    public static String archivePath(BaseResourcesInfo info) {
        if (info instanceof StickerInfo) {
            return StickerRepository.getInstance().archivePath((StickerInfo) info);
        } else if (info instanceof BeiJingResourcesInfo) {
            return BackgroundRepository.getInstance().archivePath((BeiJingResourcesInfo) info);
        } else if (info instanceof FilterGroupInfo) {
            return FilterResourceResolver.getArchivesPath(info.packageName, info.versionCode);
        } else if (info instanceof FaceStickerInfo) {
            return FaceStickerFiles.getStickerDir(info.packageName);
        }
        return TemplateUtils.getTemplateDir((TemplateInfo) info);
    }

    @SuppressWarnings("rawtypes")
    private static ResourceCache cacheOf(BaseResourcesInfo info) {
        if (info instanceof StickerInfo) {
            return StickerRepository.getInstance();
        } else if (info instanceof BeiJingResourcesInfo) {
            return BackgroundRepository.getInstance();
        } else if (info instanceof FilterGroupInfo) {
            return FilterGroupManager.getInstance();
        }
        return FaceStickerManager.getInstance();
    }

    private List<BaseResourcesInfo> fetchMaterials() {
        List<BaseResourcesInfo> all = new ArrayList<BaseResourcesInfo>();
        all.addAll(fetch(callback -> StickerRepository.getInstance().fetchFromServer(1, 0, PAGE_SIZE, true,
                StickerRepository.StickerList.class, callback)));
        all.addAll(fetch(callback -> BackgroundRepository.getInstance().fetchFromServer(1, 0, PAGE_SIZE, true,
                BackgroundRepository.BackgroundList.class, callback)));
        all.addAll(fetch(callback -> FilterGroupManager.getInstance().fetchFromServer(1, 0, PAGE_SIZE, false,
                FilterListResult.class, callback)));
        all.addAll(fetch(callback -> FaceStickerManager.getInstance().fetchFromServer(1, 0, PAGE_SIZE, true,
                FaceStickerList.class, callback)));
        List<String> productIds = ResourceUtils.collectProductIds(all);
        return ResourceUtils.applyLocalPrices(
                CloudManager.getInstance().querySkuDetailSync(activity, productIds, null), all);
    }

    /** Waits for one catalogue; empty when it fails or does not come within 30 seconds. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<? extends BaseResourcesInfo> fetch(Consumer<ResourceCallback> start) {
        CountDownLatch done = new CountDownLatch(1);
        List<Object> result = new ArrayList<Object>();
        start.accept(new ResourceCallback<Object>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object list) {
                result.add(list);
                done.countDown();
            }

            @Override
            public void onError(int statusCode, Exception ex) {
                done.countDown();
            }
        });
        try {
            done.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result.isEmpty() || result.get(0) == null ? Collections.<BaseResourcesInfo>emptyList()
                : (List<? extends BaseResourcesInfo>) result.get(0);
    }
}
