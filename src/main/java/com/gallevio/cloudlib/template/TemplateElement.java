package com.gallevio.cloudlib.template;

/**
 * One element of a saved template layout, read back with Gson by the grid restorer. Its fields
 * come with the editor code that writes them.
 */
public class TemplateElement {
}
