package com.gallevio.cloudlib.template;

/**
 * One grid offset of a saved template layout: how far the photo of a grid cell is moved, saved
 * and read back with Gson in the backup's grid section.
 */
public class TemplateItem {
    public float offsetX;
    public float offsetY;
}
