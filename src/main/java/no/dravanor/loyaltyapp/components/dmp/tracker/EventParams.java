/*
 * Mutable builder over one HashMap. toMap() returns that same map, so later put calls show up in a
 * map already handed out.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import java.util.HashMap;

/**
 * The properties one event carries, built up by chained put calls.
 */
public class EventParams {

    private final HashMap<String, Object> values = new HashMap<>();

    public EventParams put(String key, Object value) {
        // A repeated key keeps the last value; chaining works because put returns this.
        values.put(key, value);
        return this;
    }

    public HashMap<String, Object> toMap() {
        return values;
    }
}
