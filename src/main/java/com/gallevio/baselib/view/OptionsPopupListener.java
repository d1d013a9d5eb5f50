package com.gallevio.baselib.view;

/**
 * Told which item an OptionsPopup was shown for when one of its options is chosen.
 */
public interface OptionsPopupListener {

    void onOptionSelected(int contextId);
}
