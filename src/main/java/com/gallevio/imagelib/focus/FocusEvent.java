package com.gallevio.imagelib.focus;

/**
 * An event a focus mask is told of from outside; it carries nothing.
 */
public class FocusEvent {
}
