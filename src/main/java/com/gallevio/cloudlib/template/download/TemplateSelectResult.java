/*
 * Pairs a selection code with the chosen template; the load handler treats code 177 as marking the
 * template downloading before it starts the download.
 */
package com.gallevio.cloudlib.template.download;

import com.gallevio.cloudlib.template.TemplateInfo;

public final class TemplateSelectResult {
    public int code;
    public TemplateInfo template;

    public static TemplateSelectResult create(int code, TemplateInfo template) {
        TemplateSelectResult result = new TemplateSelectResult();
        result.code = code;
        result.template = template;
        return result;
    }

    /**
     * Equal when codes match and the templates are both null or equal by TemplateInfo.equals;
     * hashCode combines the same two parts, using 0 for a null template.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TemplateSelectResult that = (TemplateSelectResult) o;

        if (code != that.code) return false;
        return template != null ? template.equals(that.template) : that.template == null;

    }

    @Override
    public int hashCode() {
        int result = code;
        result = 31 * result + (template != null ? template.hashCode() : 0);
        return result;
    }
}
