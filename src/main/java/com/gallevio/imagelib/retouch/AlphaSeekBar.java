/*
 * A 0–100 seek bar that drives the alpha of a GPUImageGuideFilter shown in a GPUImageView. While
 * the thumb moves, onProgressChanged caches the value, shows it in valueText and passes it to the
 * optional RetouchSeekBarListener. The filter is updated and a render requested only when tracking
 * stops, using the cached progress divided by 100. setAutoRetouchProgress sets the bar and the
 * filter together but does not render. The Undoable methods keep no history.
 */
package com.gallevio.imagelib.retouch;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gallevio.imagelib.R;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGuideFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class AlphaSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener, Undoable {
    private RetouchSeekBarListener listener;
    /**
     * Last value seen by onProgressChanged or setBarProgress; onStopTrackingTouch reads this cache
     * rather than getProgress().
     */
    private int progress;
    /**
     * Typed as the base filter but cast to GPUImageGuideFilter on every use; the constructor only
     * accepts that subtype and nothing reassigns the field, so the casts hold.
     */
    private GPUImageFilter filter;
    private final String tag;
    private final TextView valueText;
    private final GPUImageView imageView;
    private final String label;
    private final View selectedView;
    private final View hideView;


    public AlphaSeekBar(String label, Context context, GPUImageView imageView, TextView valueText,
    		GPUImageGuideFilter filter, View selectedView, View hideView) {
        super(context);
        this.tag = UndoSeekBar.class.getSimpleName();
        this.hideView = hideView;
        this.selectedView = selectedView;
        this.label = label;
        this.imageView = imageView;
        this.valueText = valueText;
        this.filter = filter;
        // A range of 0–100 lets a division by 100 map progress onto 0.0–1.0 for the filter.
        this.setMax(100);
        Resources res = context.getResources();
        this.setProgressDrawable(res.getDrawable(R.drawable.gallevio_imagelib_border_seek_bar));
        this.setThumb(res.getDrawable(R.drawable.gallevio_imagelib_btn_seekbar));
        this.setOnSeekBarChangeListener(this);
        // getDimension returns pixels as a float and the cast truncates them; only left and right
        // padding are set.
        int paddingpixel = (int)this.getResources().getDimension(R.dimen.seek_bar_padding);
        this.setPadding(paddingpixel, 0, paddingpixel, 0);
    }

    @Override
    public final void undo() {

    }

    @Override
    public final void redo() {
    }

    @Override
    public final boolean canUndo() {
        return false;
    }

    @Override
    public final boolean canRedo() {
        return false;
    }

    public final void setSeekBarListener(RetouchSeekBarListener listener) {
        this.listener = listener;
    }

    public final void setBarProgress(int progress) {
        this.progress = progress;
        this.setProgress(progress);
    }

    /**
     * Sets the bar and filter alpha together with no requestRender, so the caller must trigger the
     * redraw; e.g. 40 gives alpha 0.4. setProgress also fires onProgressChanged when the value
     * changes, so the listener is notified too.
     */
    public final void setAutoRetouchProgress(int progress) {
        this.setBarProgress(progress);
        float value = progress / 100.0F;
        ((GPUImageGuideFilter) this.filter).setAlpha(value);
    }

    public final void setSeekBarProgressChangeListener(RetouchSeekBarListener listener) {

    }

    @Override
    public final int getSteps() {
        return 0;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The listener is optional; the label and cached value update either way.
        if (this.listener != null) {
            this.listener.onAlphaChanged(progress);
        }
        this.valueText.setText(String.valueOf(progress));
        this.progress = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Uses the bar's current value so the label is correct before the thumb first moves.
        this.valueText.setText(String.valueOf(this.getProgress()));
        this.valueText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (this.selectedView != null) {
            this.selectedView.setSelected(false);
        }
        if (this.hideView != null) {
            this.hideView.setVisibility(View.GONE);
        }
        this.valueText.setVisibility(View.GONE);
        // Applies the cached value, e.g. 75 becomes alpha 0.75, then asks the view to redraw with
        // it.
        float value = this.progress / 100.0F;
        ((GPUImageGuideFilter) this.filter).setAlpha(value);
        this.imageView.requestRender();
    }
}
