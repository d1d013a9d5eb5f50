/*
 * Shows a template's logo with one button whose label and click action follow unlockState. In
 * state 10 or 30, a click on a locked template hides the dialog, plays a rewarded video through
 * RewardAdManager with an UnlockAdListener that re-shows it on close, and marks the template
 * pending unlock. Then, while notified is 0, it posts message 8977 with result 178 to the
 * TemplateLoadHandler and swaps the button for a spinner. The host later calls onUnlockReady or
 * resetToWatchVideo to restore the button; in state 20 a click posts result 177. setTemplateInfo
 * and setUnlockState must run before onCreateView, which reads both.
 */
package com.gallevio.cloudlib.template.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.gallevio.ad.reward.RewardAdManager;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.gridlite.AdMaterialEvent;
import com.gallevio.baselib.gridlite.MaterialEvent;
import com.gallevio.baselib.gridlite.PremiumPlanEvent;
import com.gallevio.baselib.gridlite.ResourceCodeHelper;
import com.gallevio.baselib.image.ImageLoadOptions;
import com.gallevio.baselib.ui.PhotoGridDialogFragment;
import com.gallevio.cloudlib.CloudManager;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.TemplateManager;
import com.gallevio.cloudlib.template.download.TemplateLoadHandler;
import com.gallevio.cloudlib.template.download.TemplateSelectResult;

public class TemplateUnlockDialog extends PhotoGridDialogFragment implements View.OnClickListener {

    /**
     * Starts at 10, which shows the watch-video title and the get-now label; 20 and 30 show the
     * pick-photos label. onClick and onUnlockReady branch on this value.
     */
    private int unlockState = 10;
    private TemplateInfo templateInfo;
    private TemplateLoadHandler listener;
    private MVRewardVideoHandler rewardVideoHandler;
    private View unlockButton;
    private ProgressBar progressBar;
    private TextView buttonText;
    private TextView titleText;
    private View premiumLink;
    /**
     * onClick posts the 178 result only while this is 0; resetNotified sets it back to 0.
     */
    private int notified = 0;

    /**
     * Stores both handlers in fields; the template and the state are set afterwards through
     * setTemplateInfo and setUnlockState.
     */
    public static TemplateUnlockDialog newInstance(TemplateLoadHandler li, MVRewardVideoHandler rewardVideoHandler) {
        TemplateUnlockDialog templateUnlockDialog = new TemplateUnlockDialog();
        templateUnlockDialog.listener = li;
        templateUnlockDialog.rewardVideoHandler = rewardVideoHandler;
        return templateUnlockDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        View v = inflater.inflate(R.layout.cloudlib_template_unlock, null);
        v.findViewById(R.id.unlock_close).setOnClickListener(this);

        ImageView imageView = (ImageView) v.findViewById(R.id.unlock_image);

        if (null != templateInfo) {

            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The logo size is scaled against a density of 1.5: at density 3.0 the factor is 2.0,
            // so a logo size of 60 becomes 120 pixels, while at 1.5 it stays 60.
            float inScale = getResources().getDisplayMetrics().density/1.5f;
            int size = Math.round(inScale * templateInfo.getLogoSize());
            params.width = size;
            params.height = size;

            // Loads with the application context, so the request is not tied to this fragment's
            // lifecycle; SOURCE caches the downloaded original on disk.
            Glide.with(AppContext.getContext()).load(templateInfo.logoUrl)
                    .placeholder(ImageLoadOptions.getDefault())
                    .dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }

        unlockButton = v.findViewById(R.id.unlock_btn);
        unlockButton.setOnClickListener(this);
        progressBar = (ProgressBar) v.findViewById(R.id.unlock_progressbar);
        buttonText = (TextView) v.findViewById(R.id.unlock_btn_text);
        titleText = (TextView) v.findViewById(R.id.unlock_title);
        premiumLink = v.findViewById(R.id.bepremiumlink);
        premiumLink.setVisibility(View.GONE);

        // Only state 10 reports a card-ad event, with argument 1; an unlockState outside 10, 20
        // and 30 keeps the layout's own texts.
        if (unlockState == 10) {
            buttonText.setText(getString(R.string.cloud_get_now));
            titleText.setText(getString(R.string.cloud_watch_video));
            CloudManager.getInstance().reportGridCardsAds("TemplateSelect_template_card", 1, 5);
        } else if (unlockState == 20 || unlockState == 30) {
            buttonText.setText(getString(R.string.cloud_pick_photos));
            titleText.setText(getString(R.string.cloud_got_template));
        }
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rewardVideoHandler = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog_NoFrame);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.unlock_close) {
            dismissAllowingStateLoss();
        } else
            if (v.getId() == com.gallevio.baselib.R.id.bepremiumlink){
                CloudManager.getInstance().showPremiumDialog(getActivity().getSupportFragmentManager(),templateInfo == null ? "" :
                        String.valueOf(templateInfo.getCategoryId()));
                PremiumPlanEvent.send((byte) 11,(byte)1,templateInfo == null ? "" :
                        String.valueOf(templateInfo.getCategoryId()),(byte)2);
            } else if (v.getId() == R.id.unlock_btn && listener != null) {
            // Sent on every unlock-button click before the state switch, so it also fires in state
            // 20.
            MaterialEvent.send(2, 9, templateInfo.id, ResourceCodeHelper.getMaCategory(templateInfo), ResourceCodeHelper.getValueCode(templateInfo));
            switch (unlockState) {

            case 10:
            case 30:
                if (null != templateInfo) {
                    // An already unlocked template skips the ad and goes straight to posting the
                    // result and showing the spinner.
                    if (!TemplateManager.getInstance().isUnlocked(templateInfo)) {
                        if (getDialog() != null) {
                            // Hidden rather than dismissed so the same dialog can come back;
                            // UnlockAdListener.onAdClosed or the no-ad branch below shows it
                            // again.
                            getDialog().hide();
                        }
                        if (RewardAdManager.getInstance().canShowAd("poster", rewardVideoHandler)) {
                            RewardAdManager.getInstance().showAd(getActivity(), rewardVideoHandler,
                                    "poster", new UnlockAdListener(this, (byte) 9,
                                            templateInfo.id));
                            // Marked only when an ad was actually started.
                            TemplateManager.getInstance().markPendingUnlock(templateInfo);
                            CloudManager.getInstance().reportGridCardsAds("TemplateSelect_template_card", 2, 5);
                        } else {
                            // When no ad is available, this sends an ad event and shows the dialog
                            // again, but the code still goes on to post 178 and show the spinner.
                            AdMaterialEvent.send((byte) 2, "", "",
                                    (byte) 9, (byte) 2, templateInfo.id);
                            if (getDialog() != null) {
                                getDialog().show();
                            }
                        }

                        if (titleText != null) {
                            titleText.setText(getString(R.string.cloud_got_template));
                        }
                    }

                    if (notified == 0) {
                        Message.obtain(listener, 8977,
                                TemplateSelectResult.create(178,
                                        templateInfo)).sendToTarget();
                    }
                    // The button stays disabled until onUnlockReady or resetToWatchVideo
                    // re-enables it, so repeated taps cannot start a second ad.
                    unlockButton.setEnabled(false);

                    buttonText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            // State 20 is reached through onUnlockReady; it reports card-ad argument 3 and posts
            // result 177.
            case 20:

                CloudManager.getInstance().reportGridCardsAds("TemplateSelect_template_card", 3, 5);
                sendPendingMessage();
                break;
            }
        }
    }

    /**
     * Message.obtain targets listener, so sendToTarget queues the message on that handler's thread
     * with the TemplateSelectResult as obj.
     */
    private void sendPendingMessage() {
        Message.obtain(listener, 8977,
                TemplateSelectResult.create(177,
                        templateInfo)).sendToTarget();
    }

    /**
     * Lets the next unlock-button click post the 178 result again.
     */
    public final void resetNotified(int index) {
        notified = 0;
    }

    public final void setUnlockState(int state) {
        unlockState = state;
    }

    public final void setTemplateInfo(TemplateInfo info) {
        templateInfo = info;
    }

    /**
     * Does nothing unless the fragment is added. In state 30 it posts 177 at once and leaves the
     * button alone; otherwise it moves to state 20 and turns the spinner back into the pick-photos
     * button.
     */
    public final void onUnlockReady() {
        if (isAdded()) {
            if (unlockState == 30) {
                sendPendingMessage();
            } else {
                unlockState = 20;
                unlockButton.setEnabled(true);
                buttonText.setText(getString(R.string.cloud_pick_photos));
                buttonText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns to state 10 with the get-now label; the title keeps whatever text the earlier click
     * set.
     */
    public final void resetToWatchVideo() {
        if (isAdded()) {
            unlockState = 10;
            unlockButton.setEnabled(true);
            buttonText.setText(getString(R.string.cloud_get_now));
            buttonText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

}
