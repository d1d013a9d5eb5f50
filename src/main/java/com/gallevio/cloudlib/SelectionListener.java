/*
 * Single callback reporting the address of a chosen list item.
 */
package com.gallevio.cloudlib;

/**
 * 列表项选择监听器
 */
public interface SelectionListener {

    void onSelected(String url);

}
