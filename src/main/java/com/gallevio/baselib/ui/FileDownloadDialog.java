/*
 * Shows a non-cancellable download progress dialog and starts a FileDownloader as soon as the
 * dialog is built. The arguments from newInstance travel in the fragment's Bundle. The downloader
 * reports through FileDownloadListener to FileDownloadHandler, which updates the progress views,
 * switches to a failed state with an optional retry view, or dismisses the dialog and reports
 * success. The cancel button, dismissal, cancellation and detachment all stop the downloader. The
 * DownloadDialogCallback lives in a field rather than the Bundle, so a dialog recreated by the
 * system has none.
 */
package com.gallevio.baselib.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallevio.baselib.R;
import com.gallevio.baselib.network.FileDownloader;
import com.gallevio.baselib.network.NetworkUtils;

public class FileDownloadDialog extends DialogFragment implements View.OnClickListener
{
    /**
     * The retry control is hidden while downloading; the handler shows it after an error, and only
     * when showRetry is set.
     */
    View refreshView;
    ProgressBar progressBar;
    TextView progressText;
    FileDownloadHandler handler = null;
    /**
     * Null after cancelDownload, which also blocks retry, because onClick only restarts a non-null
     * downloader.
     */
    private FileDownloader downloader;
    /**
     * Set only by newInstance and never saved, so it is null after the fragment is recreated.
     */
    DownloadDialogCallback callback;

    /**
     * Paths and the retry flag go into the arguments so that they survive recreation. url and
     * localPath must be non-null, or onCreateDialog shows nothing.
     */
    public static FileDownloadDialog newInstance(String url, String localPath, String decompressPath, boolean showRetry, DownloadDialogCallback callback) {
        final FileDownloadDialog dialog = new FileDownloadDialog();
        dialog.callback = callback;

        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("savePath", localPath);
        args.putString("decompressPath", decompressPath);
        args.putBoolean("showRetry", showRetry);
        dialog.setArguments(args);
        return dialog;
    }


    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public FileDownloadDialog()
    {

    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching cancels any running download.
        cancelDownload();
    }

    @Override
    public void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedState)
    {
        final Activity activity = getActivity();
        Dialog dialog = null;
        // The handler is created before the checks, bound to the Looper of the thread calling
        // onCreateDialog.
        handler = new FileDownloadHandler(this);

        final Bundle arguments = getArguments();
        if (activity == null || activity.isFinishing() || arguments == null) {
            // With a finishing activity or missing arguments, the fragment shows no dialog,
            // returns null and starts no download.
            setShowsDialog(false);
            return dialog;
        }

        final String url =  arguments.getString("url");
        if (url == null) {
            setShowsDialog(false);
            return dialog;
        }
        final String localPath = arguments.getString("savePath");
        if (localPath == null) {
            setShowsDialog(false);
            return dialog;
        }

        final String decompressPath = arguments.getString("decompressPath");
		final LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.base_download_dialog, null);
        refreshView = view.findViewById(R.id.download_refresh);

        // Without showRetry the retry view never receives a click listener, so it stays inert.
        if (arguments.getBoolean("showRetry"))
            refreshView.setOnClickListener(this);
        else
            refreshView.setVisibility(View.GONE);

        progressBar = (ProgressBar)view.findViewById(R.id.download_progress);
        progressBar.setProgress(0);
        // Progress is a percentage, so the bar runs from 0 to 100.
        progressBar.setMax(100);
        progressText = (TextView) view.findViewById(R.id.download_text_progress);

		final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity).setView(view);

		builder.setTitle(R.string.base_download_text);
		builder.setPositiveButton(R.string.base_download_cancel, new android.content.DialogInterface.OnClickListener() {
							@Override
							public final void onClick(DialogInterface dialog, int which) {
								cancelDownload();
								// Cancelling first nulls the downloader, so the cancelDownload in
								// the later onDismiss finds nothing to stop.
								FileDownloadDialog.this.dismiss();
							}
                    });

        // Back and outside touches cannot close the dialog; only the button or a finished download
        // does.
        builder.setCancelable(false);
        dialog =  builder.create();
        dialog.setCanceledOnTouchOutside(false);

        // The retry view is hidden here even when showRetry is set, and the handler reveals it
        // only after an error.
        refreshView.setVisibility(View.GONE);
        downloader = new FileDownloader(url, localPath, decompressPath, new FileDownloadListener(handler));
        downloader.setConnectTimeout(20000);
        downloader.setReadTimeout(20000);
        Thread t = new Thread(downloader, "DownLoader");
        t.start();

        return dialog;
    }

    @Override
    public void dismiss()
    {
        // Dismissal ignores saved state, so it still works when the handler finishes after the
        // activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v)
    {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing())
            return;

        if (v.getId() == R.id.download_refresh)
        {
            // Without a connected network, retry shows a no-network dialog and the download stays
            // stopped.
            if( !NetworkUtils.hasConnectedNetwork(getActivity()))
            {
                NetworkUtils.showNoNetworkDialog(getActivity());
                return;
            }

            if( downloader != null ){

                // Retry builds a fresh downloader from the previous instance instead of rerunning
                // it. It then restores the downloading views and title before starting the new
                // thread.
                downloader = new FileDownloader(downloader);
                refreshView.setVisibility(View.GONE);
                progressText.setText("");
                progressBar.setProgress(0);
                ((View)progressBar.getParent()).setVisibility(View.VISIBLE);
                setTitleForState(true);
                Thread t = new Thread(downloader, "DownLoader");
                t.start();
            }
        }
    }

	@Override
	public void onDismiss(final DialogInterface dialog) {
		super.onDismiss(dialog);
		// The callback hears of every dismissal, including the one that comes with success, so
		// both onDismissed and onSuccess arrive then.
		if (callback != null)
			callback.onDismissed();
		cancelDownload();
	}

    @Override
    public void onCancel(DialogInterface dialog)
    {
        super.onCancel(dialog);
        cancelDownload();
    }

    /**
     * Cancels a running downloader and nulls it, so repeated calls from the button, dismiss,
     * cancel and detach do nothing further.
     */
    final void cancelDownload() {
        if( downloader != null)
            downloader.cancel();
        downloader = null;
    }

	/**
	 * Does nothing until the dialog exists, because getDialog returns null before then.
	 */
	final void setTitleForState(final boolean downloading) {
		final android.support.v7.app.AlertDialog ad = (android.support.v7.app.AlertDialog) getDialog();
		if (ad == null)
			return;

		if (!downloading)
			ad.setTitle(R.string.base_download_failed);
		else
			ad.setTitle(R.string.base_download_text);
	}
}
