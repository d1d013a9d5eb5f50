/*
 * Carries a loaded template list or an exception back to the callback; TemplateLoadTask fills
 * status with the request type and reset with the request's isLoadMore flag.
 */
package com.gallevio.cloudlib.template.download;

public final class TemplateResult {
    public Object payload;

    public int status;

    public boolean hasMore;
    public boolean isError;
    public boolean fromNetwork;
    public boolean reset;

    public static TemplateResult create(Object payload, int status, boolean hasMore,
                                        boolean fromNetwork, boolean isError, boolean reset) {
        TemplateResult result = new TemplateResult();
        result.payload = payload;
        result.status = status;
        result.hasMore = hasMore;
        result.fromNetwork = fromNetwork;
        result.isError = isError;
        result.reset = reset;
        return result;
    }
}
