/*
 * Wraps an inflated SeekBar with a floating tip label that shows the value and follows the thumb
 * while dragging. Values are shifted by bias: setSeekBarProgress subtracts it before storing, and
 * the change listener adds it back before showing and reporting, so the label and listener see the
 * same range callers set. getSeekBarProgress returns the raw position without the shift.
 */
package com.gallevio.imagelib.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gallevio.imagelib.R;

public class SeekBarView extends LinearLayout {
	
    private SeekBar seekBar;
    ProgressListener listener;
    TextView tipText;
    /**
     * Example: with bias -50 and max 100, setting 0 puts the bar at 50, and the bar at 100 is
     * shown and reported as 50, so values run from -50 to 50.
     */
    int bias = 0;
    RelativeLayout infoArea;
    private Context context;
    
    public SeekBarView(Context context) {
    	this (context, null);
    }
    
    public SeekBarView(Context context, AttributeSet attrs) {
    	this (context, attrs, 0);
    }

    public SeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
		this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.custom_seekbar, this, true);
        seekBar = (SeekBar) layout.findViewById(R.id.gallevio_imagelib_seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        tipText = (TextView)layout.findViewById(R.id.seekbar_text_tip);
        infoArea = (RelativeLayout)layout.findViewById(R.id.seekbar_info_area);
	}
    
    public void setSeekBarInferface(ProgressListener aListener) {
    	listener = aListener;
    }
    
    /**
     * The max applies to the raw bar; with a bias b, reported values run from b to max + b.
     */
    public void setSeekBarMax(int max) {
    	if(seekBar != null) {
    		seekBar.setMax(max);
    	}
    }
    
    public void setSeekBarProgress(int progress) {
    	if (seekBar != null) {
    		seekBar.setProgress(progress - bias);
    	}
    }
    
    public int getSeekBarProgress() {
    	return seekBar != null ? seekBar.getProgress() : 0;
    }
    
    public void setSeekBarBias(int bias) {
    	this.bias = bias;
    }
    
    static final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	
    	final SeekBarView view;
    	SeekBarChangeListener(SeekBarView paramSeekBarView) {
    		view= paramSeekBarView;
    	}

    	@Override 
        public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
            progress += view.bias;
            if (view.infoArea != null) {
                float pxThumbHalfWidth = view.getResources().getDimension(R.dimen.cloudlib_dp30);
                view.tipText.setText(progress + "");
                // Centres the label over the thumb. Example: bar from 0 to 700, half thumb 60 px,
                // max 100 and progress 50 give (700 - 120) * 50 / 100 = 290, then 0 + 60 + 290 =
                // 350. The integer division throws ArithmeticException if the max is 0.
                int needMove = (seekBar.getRight() - seekBar.getLeft() - (int) pxThumbHalfWidth * 2)
                        * seekBar.getProgress() / seekBar.getMax();
                needMove = seekBar.getLeft() + (int) pxThumbHalfWidth + needMove;
                view.infoArea.setX(needMove - view.infoArea.getWidth() / 2);
            }
            if(view.listener!=null)
                view.listener.onProgressChanged(progress);
        }
        @Override 
        public void onStartTrackingTouch(SeekBar seekBar) { 
            // The label shows only while a drag is in progress.
            if(view.infoArea!=null)
                view.infoArea.setVisibility(View.VISIBLE);
        } 
        @Override 
        public void onStopTrackingTouch(SeekBar seekBar) {
            if(view.infoArea!=null)
                view.infoArea.setVisibility(View.GONE);
            // The listener hears about the release through its onStartTracking method, after the
            // label is hidden.
            if(view.listener!=null)
                view.listener.onStartTracking(seekBar);
        } 
     };

}
