package com.gallevio.imagelib.camera;

import android.view.View;
import android.widget.SeekBar;

import com.gallevio.imagelib.R;

final class SeekBarView$1 implements SeekBar.OnSeekBarChangeListener {
	
	final SeekBarView view;
	SeekBarView$1(SeekBarView paramSeekBarView) {
		view= paramSeekBarView;
	}

	@Override 
    public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
        // Listeners and the tip text receive the biased value.
        progress += view.bias;
        if (view.infoArea != null) {
            float pxThumbHalfWidth = view.getResources().getDimension(R.dimen.cloudlib_dp30);
            view.tipText.setText(progress + "");
            // Centres the tip over the thumb inside the track minus two thumb halves. Width 600,
            // half 30, progress 50 of 100 gives 270 + left + 30. Integer math multiplies before
            // dividing, and max must be above 0.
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
        if(view.infoArea!=null)
            view.infoArea.setVisibility(View.VISIBLE);
    } 
    @Override 
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(view.infoArea!=null)
            view.infoArea.setVisibility(View.GONE);
        if(view.listener!=null)
            view.listener.onStartTracking(seekBar);
    } 
 };
