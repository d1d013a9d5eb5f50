package com.gallevio.cloudlib.template;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gallevio.baselib.common.AppSession;
import com.gallevio.baselib.common.ToastUtils;
import com.gallevio.baselib.image.ImageLoadOptions;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.ui.BaseDetailDialog;
import com.gallevio.baselib.ui.DialogState;
import com.gallevio.baselib.ui.ResultCallback;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.template.ui.TemplateBundleFragment;
import com.gallevio.cloudlib.template.ui.TemplateSelectListener;

import java.util.List;

/**
 * The detail dialog of a bundle ("post group") that is not downloaded: its previews and the
 * button that downloads it. The archive is unzipped into the bundle's folder, the bundle is
 * installed from its bundle.json and joins the downloaded templates. The "use" button then opens
 * the bundle's sub-templates, and the one chosen goes to the listener.
 */
public class PostGroupDetailDialog extends BaseDetailDialog<TemplateInfo>
        implements ResultCallback<TemplateInfo> {

    /**
     * Held in fields only, like the listener: the grid's own template gets the sub-templates. A
     * dialog recreated by the system works on the copy in its arguments.
     */
    private TemplateInfo template;
    private TemplateSelectListener listener;

    public static DialogFragment newInstance(Context context, TemplateInfo info, byte source,
            TemplateSelectListener listener) {
        PostGroupDetailDialog dialog = new PostGroupDetailDialog();
        Bundle args = new Bundle();
        args.putParcelable("resourceInfo", info);
        args.putByte("source", source);
        dialog.setArguments(args);
        dialog.template = info;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (template != null) {
            resource = template;
        }
        // A bundle unlocked by its video opens unlocked.
        if (resource != null && TemplateManager.getInstance().isUnlocked(resource)) {
            resource.lockState = BaseResourcesInfo.RESOURCE_LOCKED_AD_UNLOCKED;
        }
    }

    @Override
    protected byte getActionType() {
        return (byte) BaseResourcesInfo.RESOURCE_KIND_POSTER;
    }

    /**
     * The folder that the archive is unzipped into.
     */
    @Override
    protected String getResourcePath() {
        return TemplateUtils.getTemplateDir(resource);
    }

    @Override
    protected void onViewReady() {
        setDownloadCallback(this);
    }

    @Override
    protected List<TemplateInfo> getResourceList() {
        return TemplateManager.getInstance().getHotTemplates();
    }

    @Override
    protected void bindViews() {
        titleView.setText(resource.packageName);
        final String[] previews = resource.previewUrls != null ? resource.previewUrls : new String[0];
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return previews.length;
            }

            @Override
            public Object getItem(int position) {
                return previews[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView
                        : new ImageView(parent.getContext());
                int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(parent.getContext()).load(previews[position])
                        .placeholder(ImageLoadOptions.getDefault()).into(image);
                return image;
            }
        });
    }

    /**
     * The reward video unlocks the bundle once it is shown, as it does a template.
     */
    @Override
    protected void playVideo() {
        if (showRewardVideo()) {
            TemplateManager.getInstance().markPendingUnlock(resource);
        }
    }

    /**
     * The download is in: path is the unzipped folder, or null when it could not be unzipped.
     */
    @Override
    public void onResult(TemplateInfo info, String path) {
        if (path != null && TemplateUtils.installBundle(info, path)) {
            info.downLoadTime = System.currentTimeMillis();
            TemplateManager.getInstance().addDownloadedTemplate(info);
        } else {
            ToastUtils.show(getContext(), R.string.base_download_failed);
            setState(DialogState.DOWNLOAD);
        }
    }

    /**
     * "Use": the bundle's sub-templates to choose from.
     */
    @Override
    public void onUse(TemplateInfo info) {
        FragmentManager manager = getFragmentManager();
        dismiss();
        AppSession.showDialog(manager, TemplateBundleFragment.newInstance(info, listener),
                "TemplateBundleFragment");
    }
}
