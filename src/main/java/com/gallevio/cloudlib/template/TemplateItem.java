package com.gallevio.cloudlib.template;

/**
 * One grid offset of a saved template layout, read back with Gson by the grid restorer. Its fields
 * come with the editor code that writes them.
 */
public class TemplateItem {
}
