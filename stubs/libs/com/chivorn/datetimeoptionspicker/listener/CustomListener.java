/*
 * Stand-in for the DateTimeOptionsPicker library (com.chivorn:datetimeoptionspicker, not served by any registry):
 * lets the caller bind a custom picker layout once it is inflated.
 */
package com.chivorn.datetimeoptionspicker.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View view);
}
