package com.cmcm.orion.picks.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One Extension of a VAST ad: its type attribute and the texts it holds. */
public final class VastExtension implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String type;
    private final List<String> values = new ArrayList<>();

    VastExtension(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public List getValues() {
        return values;
    }

    void addValue(String value) {
        values.add(value);
    }
}
