// Part of the bojoy collection SDK stand-in: the common body of its collected-info beans.
package com.bojoy.collect.info;

import java.util.LinkedHashMap;
import java.util.Map;

/** A collected record is a set of named text fields, kept in the order they were set. */
public abstract class BaseInfo {

    private final Map<String, String> fields = new LinkedHashMap<>();

    protected void put(String name, String value) {
        fields.put(name, value);
    }

    protected String get(String name) {
        return fields.get(name);
    }

    public Map<String, String> toMap() {
        return new LinkedHashMap<>(fields);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
