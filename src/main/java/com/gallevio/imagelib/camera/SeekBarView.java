package com.gallevio.imagelib.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
     * Offset between external values and bar position: setSeekBarProgress subtracts it and the
     * listener adds it back. With bias -50, value 0 sits at bar 50.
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
        seekBar.setOnSeekBarChangeListener(new SeekBarView$1(this));
        tipText = (TextView)layout.findViewById(R.id.seekbar_text_tip);
        infoArea = (RelativeLayout)layout.findViewById(R.id.seekbar_info_area);
	}
    
    public void setSeekBarInferface(ProgressListener aListener) {
    	listener = aListener;
    }
    
    /**
     * Max is in bar units, so with bias -50 and max 100 the reported range is -50 to 50.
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
    
    /**
     * Raw bar position, without bias.
     */
    public int getSeekBarProgress() {
    	return seekBar != null ? seekBar.getProgress() : 0;
    }
    
    /**
     * Set before setSeekBarProgress, which converts using the current bias.
     */
    public void setSeekBarBias(int bias) {
    	this.bias = bias;
    }
    
}
