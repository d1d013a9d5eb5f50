/*
 * Holds the outcome of one template action: a payload, an integer action type and a success flag,
 * built through create and read by the load handler.
 */
package com.gallevio.cloudlib.template.download;

public final class TemplateActionResult {
    public Object payload;
    public int actionType;
    public boolean success;

    public static TemplateActionResult create(Object payload, int actionType, boolean success) {
        TemplateActionResult result = new TemplateActionResult();
        result.payload = payload;
        result.actionType = actionType;
        result.success = success;
        return result;
    }
}
