/*
 * A 0–100 seek bar that sets the eps of a GPUImageGuideFilter and records each committed value for
 * undo and redo. Dragging only updates the cached progress, the value label and the optional
 * listener. When tracking stops, the final value is pushed onto undoStack, redoStack is cleared,
 * and the value is applied with a render. undo and redo move values between the two stacks and
 * reapply whichever is now current; an empty undoStack stands for 0.
 */
package com.gallevio.imagelib.retouch;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gallevio.imagelib.R;

import java.util.Stack;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGuideFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class UndoSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener, Undoable {
	private final String tag;
	/**
	 * Committed values, newest on top; the top is the value currently applied.
	 */
	private final Stack<Integer> undoStack;
	/**
	 * Values removed by undo, newest on top; a new commit empties it.
	 */
	private final Stack<Integer> redoStack;
	private final TextView valueText;
	private final GPUImageView imageView;
	private final String label;
	private final View selectedView;
	private final View hideView;
	private RetouchSeekBarListener listener;
	private int progress;
	private GPUImageFilter filter;

	public UndoSeekBar(String label, Context context, GPUImageView imageView, TextView valueText, GPUImageGuideFilter filter, View selectedView, View hideView) {
		super(context);
		tag = UndoSeekBar.class.getSimpleName();
		undoStack = new Stack<Integer>();
		redoStack = new Stack<Integer>();
		this.hideView = hideView;
		this.selectedView = selectedView;
		this.label = label;
		this.imageView = imageView;
		this.valueText = valueText;
		this.filter = filter;
		this.setMax(100);
		final Resources res = context.getResources();
		this.setProgressDrawable(res.getDrawable(R.drawable.gallevio_imagelib_border_seek_bar));
		this.setThumb(res.getDrawable(R.drawable.gallevio_imagelib_btn_seekbar));
		this.setOnSeekBarChangeListener(this);
		final int paddingpixel = (int) this.getResources().getDimension(R.dimen.seek_bar_padding);
		this.setPadding(paddingpixel, 0, paddingpixel, 0);
	}

	private void applyValue(final int progress) {
		// Maps progress into 0–0.004: 50 gives 0.002 and 100 gives 0.004.
		final float value = progress * 0.004f / 100.0f;
		((GPUImageGuideFilter)filter).setEps(value);
		this.imageView.requestRender();
	}

	@Override
	public final void undo() {
		// Requires canUndo() to be true, because Stack.pop throws EmptyStackException on an empty
		// stack. e.g. after commits of 20 and then 60, undo restores 20 and a second undo restores
		// 0.
		this.redoStack.push(this.undoStack.pop());
		int progress;
		if (this.undoStack.isEmpty()) {
			progress = 0;
		}
		else {
			progress = this.undoStack.peek();
		}
		this.applyValue(progress);
		// setProgress also fires onProgressChanged, which refreshes the label, the cache and the
		// listener.
		this.setProgress(progress);
	}

	@Override
	public final void redo() {
		// Requires canRedo() to be true; the restored value goes back on undoStack so it can be
		// undone again.
		final int progress = this.redoStack.pop();
		this.undoStack.push(progress);
		this.applyValue(progress);
		this.setProgress(progress);
	}

	@Override
	public final boolean canUndo() {
		return !this.undoStack.isEmpty();
	}

	@Override
	public final boolean canRedo() {
		return !this.redoStack.isEmpty();
	}

	public void setSeekBarListener(RetouchSeekBarListener listener) {
		this.listener = listener;
	}

	public void setBarProgress(int progress) {
		this.progress = progress;
		this.setProgress(this.progress);
	}

	public void setAutoRetouchProgress(int progress) {
		// Unlike applyValue, this requests no render and records nothing in the undo history.
		this.setBarProgress(progress);
		((GPUImageGuideFilter)filter).setEps(progress * 0.004f / 100.0f);
	}

	@Override
	public int getSteps() {
		return 0;
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
		if (this.listener != null) {
			this.listener.onEpsChanged(progress);
		}
		this.valueText.setText(String.valueOf(progress));
		this.progress = progress;
	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
		this.valueText.setText(String.valueOf(this.getProgress()));
		this.valueText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
		if (this.selectedView != null) {
			this.selectedView.setSelected(false);
		}
		if (this.hideView != null) {
			this.hideView.setVisibility(View.GONE);
		}
		// Recording the committed value and then clearing redo history means a fresh change
		// discards any values that were undone.
		this.undoStack.push(seekBar.getProgress());
		this.valueText.setVisibility(View.GONE);
		this.redoStack.clear();
		this.applyValue(this.progress);
	}

	public void setSeekBarProgressChangeListener(RetouchSeekBarListener listener) {

	}
}
