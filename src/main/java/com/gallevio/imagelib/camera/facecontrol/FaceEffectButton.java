/*
 * Drives the face-effect button. The constructor picks a display state, setState turns that state
 * into icon and visibility changes, and onClick acts on the current state, either forwarding to a
 * FaceEffectListener or offering an update dialog. Without a listener set through setListener,
 * clicks still hide the hint or show the dialog but notify nobody. resetState forces the icon
 * state and then notifies the listener, and notifyPrimary fires the same face callback a click
 * would.
 */
package com.gallevio.imagelib.camera.facecontrol;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.imagelib.R;

public final class FaceEffectButton implements View.OnClickListener
{

    /**
     * Current display state, one of the STATE_ constants. onClick switches on it, so change it
     * only through setState to keep it in step with the views.
     */
    private int state = STATE_HIDE;

    private View container;
    ImageView faceImage;
    TextView hintText;
    Activity activity;
    FaceEffectListener listener;
    /**
     * hasFaceModel and needsUpdate are written only in the legacy-mode branch of the constructor.
     */
    private boolean hasFaceModel = false;
    private boolean needsUpdate = false;
    /**
     * Turned off by the constructor when showTip is set, and by resetState when no hint is
     * showing.
     */
    private boolean autoHide = true;
    private boolean hintShown = false;

    boolean showTip = false;

    public FaceEffectButton(Activity activity, View view, TextView hintText, boolean showTip)
    {
        this.container = view;
        faceImage = (ImageView) view.findViewById(R.id.gallevio_imagelib_camera_face_image);
        this.hintText = hintText;

        this.activity = activity;
        this.showTip = showTip;
        this.container.setOnClickListener(this);

        // isLegacyMode returns false, so this branch is skipped and the constructor ends in
        // STATE_HIDE. Inside the branch, needsUpdate and hasFaceModel are assigned just before
        // they are tested, which fixes the path to STATE_SHOW_ICON.
        CameraConfig.getInstance();
        if (CameraConfig.isLegacyMode())
        {
            CameraConfig.getInstance();
            needsUpdate = false;
            if (needsUpdate)
            {
                setState(STATE_NEEDS_DOWNLOAD);
                return;
            }else
            {
                CameraConfig.getInstance();
                hasFaceModel = true;
                if (hasFaceModel)
                {
                    setState(STATE_SHOW_ICON);
                    if (this.showTip)
                        autoHide = false;
                    return;
                }
            }
        }

        setState(STATE_HIDE);
    }


    public final void setListener(FaceEffectListener l)
    {
        this.listener = l;
    }

    /**
     * Records the state before touching views. STATE_HIDE hides only the image and leaves the
     * container's visibility as it was. The other two states make the container visible, and
     * STATE_NEEDS_DOWNLOAD swaps the image without changing the image's own visibility.
     */
    private void setState(int s)
    {
        this.state = s;
        switch (state)
        {
            case STATE_SHOW_ICON:
                faceImage.setImageResource(R.drawable.ic_live_effects);
                faceImage.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
                break;

            case STATE_NEEDS_DOWNLOAD:
                faceImage.setImageResource(R.drawable.gallevio_imagelib_face_update);
                container.setVisibility(View.VISIBLE);
                break;

            case STATE_HIDE:
                faceImage.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * The values only need to be distinct; they are compared in switch statements and stored
     * nowhere else.
     */
    private static final int STATE_HIDE = 4;
    private static final int STATE_SHOW_ICON = 1;
    private static final int STATE_NEEDS_DOWNLOAD = 3;

    @Override
    public final void onClick(View v)
    {
        // Only a view with the face button id goes through the state switch. Any other view skips
        // it but still reaches onAnyClick below.
        if (v.getId() == R.id.gallevio_imagelib_camera_face_btn)
            switch (state)
            {
                case STATE_SHOW_ICON:
                    if (listener != null)
                        listener.onFaceClick();

                    // Tapping the icon dismisses a visible hint and records it as no longer shown,
                    // which resetState reads.
                    if (hintText != null && hintText.isShown())
                    {
                        hintText.setVisibility(View.INVISIBLE);
                        hintShown = false;
                    }

                    break;

                case STATE_NEEDS_DOWNLOAD:
                    // The dialog needs an Activity context, so with none this state does nothing.
                    // Cancel only dismisses the dialog; Install hands off to
                    // AppConfig.installUpdate.
                    if (activity != null)
                    {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                        alertDialog.setTitle(R.string.gallevio_imagelib_new_version);
                        alertDialog.setMessage(R.string.gallevio_imagelib_new_version_message);
                        alertDialog.setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        });

                        alertDialog.setPositiveButton(R.string.base_install, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                AppConfig.installUpdate();
                            }
                        });

                        alertDialog.show();
                    }
                    break;

                case STATE_HIDE:
                default:
                    break;
            }

        // Runs after the state handling, so on an icon click the listener gets onFaceClick before
        // onAnyClick.
        if (listener != null)
            listener.onAnyClick();
    }

    /**
     * Fires onFaceClick directly, without the id check, state check or hint handling that onClick
     * applies.
     */
    public final void notifyPrimary()
    {
        if (listener != null)
            listener.onFaceClick();
    }

    /**
     * autoHide survives only while a hint is showing. The icon state is then applied, and onReset
     * fires after the views have been updated.
     */
    public final void resetState()
    {
        if (autoHide && !hintShown)
            autoHide = false;

        setState(STATE_SHOW_ICON);

        if (listener != null)
            listener.onReset();
    }

}
