/*
 * Handles touches on the camera preview for its fragment. A tap focuses at the touch point and
 * shows the focus ring and zoom bar, a horizontal swipe longer than swipeThreshold switches the
 * filter one way or the other, and a two-finger pinch changes zoom. While the controller has an
 * interaction callback, every handled action returns early without focusing, and an up with a list
 * or the popup open dismisses it. The listener reads and writes many fragment fields and posts the
 * fragment's hide runnables, so the focus, zoom and control overlays disappear after delays.
 */
package com.gallevio.imagelib.camera;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class PreviewTouchListener implements View.OnTouchListener {
	final CameraPreivewFragment fragment;
	/**
	 * Size of the focus ring, used to centre it on the touch point.
	 */
	final int focusWidth;
	final int focusHeight;
	/**
	 * Set to 1 when a second finger goes down; the next ACTION_UP clears it and skips tap and
	 * swipe handling, so lifting after a pinch does not focus or switch filters.
	 */
	private int zooming = 0;// 表示當前手勢是否為雙指按下
    /**
     * X at ACTION_DOWN, compared with the X at ACTION_UP to tell a tap from a swipe.
     */
    private float touchStartX;
    private float initialSpacing = 1.0f;// 兩點之間的距離
	/**
	 * Zoom at the start of the pinch; each move applies the scale to this value, not to the
	 * previous move's zoom.
	 */
	private int startZoom = 0;
	/**
	 * Distance in pixels, since getX reports view pixels.
	 */
	private float swipeThreshold = 100.0f;

    PreviewTouchListener(CameraPreivewFragment fragment, int focusWidth, int focusHeight) {
		this.fragment = fragment;
		this.focusWidth = focusWidth;
		this.focusHeight = focusHeight;
	}

	@Override
    public boolean onTouch(View v, MotionEvent event) {
        float touchNowX;
        
    	float touchX = event.getX();
        float touchY = event.getY();

        RelativeLayout.LayoutParams layoutParams;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Returning false while touches are disabled means the rest of this gesture is not
            // delivered to the listener. Outside record mode, or when mirrored, autofocus is
            // cancelled unless focus is locked, and a touch focus request is flagged.
            case MotionEvent.ACTION_DOWN:
            	if(fragment.touchDisabled)
            		return false;
            	if(fragment.cameraController!=null && fragment.cameraController.getInteractionCallback()!=null){
            		if(fragment.isListViewShown("FACE_LIST_VIEW")==false && fragment.isListViewShown("MUSIC_LIST_VIEW")==false && fragment.popupView.isShown()==false){
                		fragment.cameraController.getInteractionCallback();
                		touchX = event.getX();
                		touchY = event.getY();
                        return true;
                	}
            		else
            			return true;
            	}
				// In record mode without mirroring, the focus state is left as it is.
				if(fragment.recordMode && CameraState.isMirrored == false){
				}else{
					if(fragment.cameraController!=null && fragment.cameraController.isFocusLocked()==false && fragment.cameraController!=null)
						fragment.cameraController.cancelAutoFocus();
					fragment.autoFocusing = false;
					fragment.touchFocusRequested = true;
				}
                this.touchStartX = event.getX();
                break;
				
            // An up without a controller is ignored; after a pinch, or while touches are disabled,
            // zooming is reset and nothing else happens.
            case MotionEvent.ACTION_UP:
            	if(fragment.cameraController==null)
            		return false;
            	touchNowX = event.getX();
            	if(fragment.touchDisabled || this.zooming == 1){
            		this.zooming =0;
            		return false;
            	}
            	if(fragment.cameraController!=null && fragment.cameraController.getInteractionCallback()!=null){
            		if(fragment.isListViewShown("FACE_LIST_VIEW")==false && fragment.isListViewShown("MUSIC_LIST_VIEW")==false && fragment.popupView.isShown()==false){
                		fragment.cameraController.getInteractionCallback();
                		touchX = event.getX();
                		touchY = event.getY();
                        return true;
                	}
            		else
            		{
            			fragment.dismissView.performClick();
            			return true;
            		}
            	}
            	
            	// Example: down at x=200 and up at 250 is a tap (50 < 100); up at 350 is a right
            	// swipe (+150); up at 80 is a left swipe (-120). A distance of exactly ±100
            	// matches no branch, and only the controls hide is posted.
            	if (Math.abs(touchNowX - this.touchStartX) < this.swipeThreshold) {
            		if (fragment.previewView != null)
                    {
	            		// In record mode without mirroring, a tap closes an open panel or menu, or
	            		// else shows the photo-mode icon if the mode can switch.
	            		if(fragment.recordMode && CameraState.isMirrored == false){
	            			if(fragment.isPanelOpen() || fragment.isMenuOpen()){
	                			fragment.dismissView.performClick();
	                        }else{
	                			if(fragment.canSwitchMode())
	                				fragment.showPhotoModeIcon(false);
	                        }
	            		}else{
		            		// A tap within 2000 ms of the last focus returns early, before the
		            		// controls hide is posted.
		            		if(System.currentTimeMillis() - fragment.lastFocusTime <= 2000l){
			        			return true;
			        		}
			            	fragment.dismissView.performClick();
		                    fragment.focusView.setVisibility(View.VISIBLE);
			            	fragment.focusView.startAnimation(fragment.fadeInAnimation);
			    	        fragment.cameraController.onFocusTouch(touchX, touchY);
			    	        layoutParams = (RelativeLayout.LayoutParams) fragment.focusView.getLayoutParams();
			                // Example: ring width 120, preview width 1080 and touch at x=1050 give
			                // leftMargin 990; the right edge at 1110 passes the preview, so
			                // rightMargin becomes -30.
			                layoutParams.leftMargin = (int) (touchX - focusWidth / 2);
			                layoutParams.topMargin = (int) (touchY - focusHeight / 2);
			                if (layoutParams.leftMargin + focusWidth > fragment.previewWidth)
			                    layoutParams.rightMargin = fragment.previewWidth - (layoutParams.leftMargin + focusWidth);
			                if (layoutParams.topMargin + focusHeight > fragment.previewHeight)
			                    layoutParams.bottomMargin = fragment.previewHeight - (layoutParams.topMargin + focusHeight);
		                    fragment.focusView.setLayoutParams(layoutParams);
		                    
		                    // The focus ring hides after 300 ms; the zoom bar appears only when
		                    // zoom is supported and hides after 2000 ms.
		                    fragment.handler.postDelayed(fragment.hideFocusRunnable, 300l);
		                    
			                if(fragment.cameraController.isZoomSupported()){
			    	            fragment.zoomLayout.setVisibility(View.VISIBLE);
			    	            fragment.zoomLayout.startAnimation(fragment.fadeInAnimation);
			    	            fragment.handler.postDelayed(fragment.hideZoomRunnable, 2000l);
			                }
		                    
		    	        	// Recorded only after a focus has actually run, which is what the 2000
		    	        	// ms check above compares against.
		    	        	fragment.lastFocusTime = System.currentTimeMillis();
	            		}
                    }
                
                } else if (touchNowX - touchStartX > swipeThreshold) {// 右滑
                	// A filter switch needs entry mode other than 12, an idle capture helper, no
                	// selected sticker and swipes allowed. The last argument is true for a right
                	// swipe and false for a left one. The fragment's own filter is used when
                	// keepFilterState is set, and CameraState's otherwise.
                	if(fragment.entryMode != 12 && fragment.captureHelper!=null && fragment.captureHelper.isCapturing() == false && CameraState.selectedSticker == null && fragment.swipeDisabled ==false){
	                	if(fragment.keepFilterState)
	                		fragment.filterSwitcher.switchFilter(fragment.selectedFilterGroup, fragment.selectedFilter, true);
            			else
            				fragment.filterSwitcher.switchFilter(CameraState.selectedGroup, CameraState.selectedFilterInfo, true);
                	}
                } else if (touchNowX - touchStartX < -swipeThreshold) {// 左滑
                	if(fragment.entryMode != 12 && fragment.captureHelper!=null && fragment.captureHelper.isCapturing() == false && CameraState.selectedSticker == null && fragment.swipeDisabled ==false){
	                	if(fragment.keepFilterState)
	                		fragment.filterSwitcher.switchFilter(fragment.selectedFilterGroup, fragment.selectedFilter, false);
            			else
            				fragment.filterSwitcher.switchFilter(CameraState.selectedGroup, CameraState.selectedFilterInfo, false);
                	}
                }
                // Posted for every up that gets this far, whether tap or swipe.
                fragment.handler.postDelayed(fragment.hideControlsRunnable, 2000l);
                break;
            // Records the spacing and zoom at the start of the pinch and shows the zoom bar when
            // zoom is supported.
            case MotionEvent.ACTION_POINTER_DOWN:
            	if(fragment.cameraController!=null && fragment.cameraController.getInteractionCallback()!=null)
            		return true;
                if(fragment.cameraController != null){
	                this.initialSpacing = getFingerSpacing(event);
	                this.zooming = 1;
	                this.startZoom = fragment.cameraController.getZoom();
	                if(fragment.cameraController.isZoomSupported()){
	                    fragment.zoomLayout.setVisibility(View.VISIBLE);
	                    fragment.zoomLayout.startAnimation(fragment.fadeInAnimation);
	                }
                }
                break;

            case MotionEvent.ACTION_MOVE:
            	if(fragment.cameraController!=null && fragment.cameraController.getInteractionCallback()!=null){
            		if(fragment.isListViewShown("FACE_LIST_VIEW")==false && fragment.isListViewShown("MUSIC_LIST_VIEW")==false && fragment.popupView.isShown()==false){
                		fragment.cameraController.getInteractionCallback();
                		touchX = event.getX();
                		touchY = event.getY();
                        return true;
                	}
            		else
            			return true;
            	}
                // Zoom changes only during a pinch with at least two pointers, because
                // getFingerSpacing reads pointers 0 and 1.
                if (fragment.cameraController != null && this.zooming == 1 && fragment.cameraController.isZoomSupported() == true && event.getPointerCount() >= 2) {
                    float newDist = getFingerSpacing(event);
                    float scale = newDist / this.initialSpacing;
                    float newZoom;
                    // Worked example: maxZoom 60 gives interval 6. From zoom 10, spreading to 2x
                    // gives 16, and pinching to 0.5x gives 4. Scale 1.0 keeps 10.
                    // setZoom holds the value to the camera's range.
                    float zoomInterval = fragment.cameraController.getMaxZoom()/10.0f;
                    if (scale >= 1) {
                        newZoom = this.startZoom + (zoomInterval * (scale - 1));

                    } else {
                        newZoom = this.startZoom - (zoomInterval * (1 / scale - 1));

                    }
                    fragment.cameraController.setZoom((int) newZoom);
                    // Reads back the zoom the controller actually applied, so the state and the
                    // seek bar both show the clamped value.
                    CameraState.filterIndex = fragment.cameraController.getZoom();
                    fragment.zoomSeekBar.setProgress(fragment.cameraController.getZoom());
                }
                break;

            // Schedules the zoom and control overlays to hide after 2 s and refreshes two icon
            // states; zooming stays 1 until the following ACTION_UP.
            case MotionEvent.ACTION_POINTER_UP:
            	if(fragment.cameraController!=null && fragment.cameraController.getInteractionCallback()!=null)
            		return true;
            	if(fragment.cameraController!=null && fragment.cameraController.isZoomSupported()){
                    fragment.handler.postDelayed(fragment.hideZoomRunnable, 2000l);
                }
            	fragment.updatePojectIconState(true);
            	fragment.updateQuilityIconState(true);
                fragment.handler.postDelayed(fragment.hideControlsRunnable, 2000l);
                break;
            default:
                break;
        }
        return true;
    
	}
	
    /**
     * Straight-line distance between the first two pointers; example: offsets 3 and 4 give 5.
     */
    private static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
