package com.gallevio.baselib.view;

/**
 * Set on a StickerView by its host, which hears of the sticker's touches through it.
 */
public interface StickerActionListener {
}
