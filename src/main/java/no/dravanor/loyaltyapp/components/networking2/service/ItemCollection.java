/*
 * Wrapper for a Gson response body. Expose lets a Gson that skips unannotated fields still fill
 * items, which stays null when the body has none.
 */
package no.dravanor.loyaltyapp.components.networking2.service;

import java.util.List;

/**
 * A response body holding a list of items.
 */
public class ItemCollection<T> {

    @com.google.gson.annotations.Expose
    private List<T> items;

    public ItemCollection(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }
}
