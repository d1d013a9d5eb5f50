/*
 * Describes one template list request; instances come only from create because the constructor is
 * private, though every field stays public and writable.
 */
package com.gallevio.cloudlib.template.download;

public final class TemplateRequest {
    public int type;
    public int limit;
    public int page;
    public int sortOrder;
    public boolean fromCache;
    public boolean needsFetch;
    public boolean isLoadMore;
    public boolean forceRefresh;

    private TemplateRequest() {
    }

    public static TemplateRequest create(int type, int page, int sortOrder, int limit, boolean fromCache,
                                         boolean needsFetch, boolean isLoadMore, boolean forceRefresh) {
        TemplateRequest instance = new TemplateRequest();
        instance.type = type;
        instance.page = page;
        instance.sortOrder = sortOrder;
        instance.limit = limit;
        instance.fromCache = fromCache;
        instance.needsFetch = needsFetch;
        instance.isLoadMore = isLoadMore;
        instance.forceRefresh = forceRefresh;
        return instance;
    }

    /**
     * Compares type, page, sortOrder, limit, fromCache and isLoadMore only; needsFetch and
     * forceRefresh are ignored, so a forced and an unforced request for the same page are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TemplateRequest request = (TemplateRequest) o;

        if (type != request.type) return false;
        if (page != request.page) return false;
        if (sortOrder != request.sortOrder) return false;
        if (limit != request.limit) return false;
        if (fromCache != request.fromCache) return false;
        if (isLoadMore != request.isLoadMore) return false;

        return true;
    }

    /**
     * Hashes the same six fields as equals so equal requests hash alike; e.g. type 1, page 2,
     * sortOrder 3, limit 4, both flags false gives 30569410.
     */
    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + page;
        result = 31 * result + sortOrder;
        result = 31 * result + limit;
        result = 31 * result + (fromCache ? 1 : 0);
        result = 31 * result + (isLoadMore ? 1 : 0);
        return result;
    }
}
