/*
 * Holder for a template cell with a download progress overlay. bind sizes the thumbnail from the
 * template's aspect ratio, loads either a bundled drawable or the remote logo, routes clicks
 * through one listener keyed by position tags, and shows progress or downloaded state from the
 * template's progress value. updateDownloadState maps a download state to the downloaded label's
 * visibility and enabled flag and can be called from outside the holder.
 */
package com.gallevio.cloudlib.template.viewholder;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gallevio.baselib.image.ImageLoadOptions;
import com.gallevio.baselib.view.IconFontTextView;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.TemplateManager;
import com.gallevio.cloudlib.template.TemplateUtils;
import com.gallevio.cloudlib.template.adapter.DownloadState;

import java.util.Map;

public final class ProgressViewHolder extends TemplateViewHolder {
    public View imageGroup;
    public ImageView cameraIcon;
    public ImageView hotIcon;
    public ImageView hotNewIcon;
    public ProgressBar progressBar;

    public ProgressViewHolder(View v) {
        super(v);
    }

    @Override
    protected final void findViews(View v) {
        imageGroup = v.findViewById(R.id.template_image_group);
        thumbnail = (ImageView) v.findViewById(R.id.template_pic);
        downloadedLabel = (TextView) v.findViewById(R.id.template_downloaded);
        optionsButton = (IconFontTextView) v.findViewById(R.id.template_options_btn);
        progressBar = (ProgressBar) v.findViewById(R.id.template_progress_bar);
        cameraIcon = (ImageView) v.findViewById(R.id.template_camera);
        hotIcon = (ImageView) v.findViewById(R.id.template_hot);
        hotNewIcon = (ImageView) v.findViewById(R.id.template_hot_new);
        placeHolder = v.findViewById(R.id.place_holder);
    }

    /**
     * A null touchRegion leaves the parent's touch delegate as it was; skipProgress true leaves
     * the progress overlay and label untouched.
     */
    public final void bind(TemplateInfo info, int displayWidth, Rect touchRegion,
                           boolean skipProgress, View.OnClickListener listener, int position) {
        long id = info.getId();
        // Keeps the template's aspect ratio at the display width: width 540 with an 800x600
        // template gives round(540*600/800) = 405.
        int convertHeight = Math.round(1.0f * displayWidth * info.getHeight() / info.getWidth());

        imageGroup.setOnClickListener(listener);
        optionsButton.setOnClickListener(listener);
        // Both clickable views carry the adapter position so one shared listener can tell which
        // item was tapped.
        imageGroup.setTag(position);
        optionsButton.setTag(position);
        // make btn off-viewParent touchable
        if (touchRegion != null) {
            ((View) optionsButton.getParent())
                    .setTouchDelegate(new TouchDelegate(touchRegion, optionsButton));
        }

        // The thumbnail's own params object is changed in place, and the same object is later
        // given to the progress container so both take this size.
        ViewGroup.LayoutParams ivParams = thumbnail.getLayoutParams();
        ivParams.width = displayWidth;
        ivParams.height = convertHeight;

        // Shown before every load because a recycled holder may still have it hidden from an
        // earlier item; the listeners hide it on success and keep it on failure.
        placeHolder.setVisibility(View.VISIBLE);

        // Known ids load a bundled drawable looked up in the manager's map by id; the id is boxed
        // as a Long key and the value cast to Integer.
        if (TemplateUtils.isKnownTemplateId(id)) {
            if (null != itemView.getContext()) {
                Map drawableRecourseMap = TemplateManager.getInstance().getLocalTemplateResources();
                Glide.with(itemView.getContext())
                        .load((Integer) drawableRecourseMap.get(id))
                        .placeholder(ImageLoadOptions.getDefault())
                        .dontAnimate()
                        .override(displayWidth, convertHeight)
                        .listener(new RequestListener() {
                            @Override
                            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                                if (placeHolder != null) {
                                    placeHolder.setVisibility(View.VISIBLE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target,
                                                           boolean isFromMemoryCache, boolean isFirstResource) {
                                if (placeHolder != null) {
                                    placeHolder.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        })
                        .into(thumbnail);
            }
        } else if (null != itemView.getContext()) {
            Glide.with(itemView.getContext())
                    .load(info.logoUrl)
                    .placeholder(ImageLoadOptions.getDefault())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(displayWidth, convertHeight)
                    .listener(new RequestListener() {
                        @Override
                        public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                            if (placeHolder != null) {
                                placeHolder.setVisibility(View.VISIBLE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            if (placeHolder != null) {
                                placeHolder.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    })
                    .into(thumbnail);
        }

        if (!skipProgress && info != null) {
            RelativeLayout progressContainer = (RelativeLayout) progressBar.getParent();
            progressContainer.setLayoutParams(ivParams);

            // The tag changes only when missing or holding another template's id, so a recycled
            // bar ends up tagged with the current template.
            if (progressBar.getTag() == null || info.getId() != (Long) progressBar.getTag()) {
                progressBar.setTag(info.getId());
            }

            int progress = info.getProgress();
            info.bindProgressBar(progressBar);
            // Progress 0 and 100 both hide the overlay and differ only in label state; any other
            // value, e.g. 40, sets the bar to 40, shows the overlay and marks the label
            // downloading.
            if (progress == 0) {
                progressContainer.setVisibility(View.GONE);
                updateDownloadState(downloadedLabel, DownloadState.NOT_DOWNLOADED);
            } else if (progress == 100) {
                progressContainer.setVisibility(View.GONE);
                updateDownloadState(downloadedLabel, DownloadState.DOWNLOADED);
            } else {
                progressBar.setProgress(progress);
                progressContainer.setVisibility(View.VISIBLE);
                updateDownloadState(downloadedLabel, DownloadState.DOWNLOADING);
            }
        }
        // The camera badge needs both flags; either one false hides it, which also clears a badge
        // left visible by a recycled item.
        if (info.isCameraSupported() && info.isCameraEnabled()) {
            cameraIcon.setVisibility(View.VISIBLE);
        } else {
            cameraIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A null label is ignored, and a state other than the three known ones leaves the label
     * unchanged. DOWNLOADED hides the label without touching its enabled flag; NOT_DOWNLOADED
     * enables it again.
     */
    public static void updateDownloadState(TextView label, int state) {
        if (null != label) {
            if (state == DownloadState.NOT_DOWNLOADED) {
                label.setVisibility(View.VISIBLE);
                label.setEnabled(true);
            } else if (state == DownloadState.DOWNLOADING) {
                label.setVisibility(View.VISIBLE);
                label.setEnabled(false);
            } else if (state == DownloadState.DOWNLOADED) {
                label.setVisibility(View.GONE);
            }

        }
    }
}
