/*
 * Stand-in for the DateTimeOptionsPicker library (com.chivorn:datetimeoptionspicker, not served by any registry):
 * the items of one wheel.
 */
package com.chivorn.datetimeoptionspicker.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
