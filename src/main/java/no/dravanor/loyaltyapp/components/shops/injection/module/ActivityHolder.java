/*
 * Wraps one activity, narrowed to AppCompatActivity once at construction, and hands out that same
 * instance for the holder's whole lifetime.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import android.app.Activity;

public class ActivityHolder {

    private final android.support.v7.app.AppCompatActivity activity;

    public ActivityHolder(Activity activity) {
        // Throws ClassCastException unless the activity is an instance of
        // android.support.v7.app.AppCompatActivity.
        this.activity = (android.support.v7.app.AppCompatActivity) activity;
    }

    public android.support.v7.app.AppCompatActivity getActivity() {
        return activity;
    }

}
