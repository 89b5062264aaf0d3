/*
 * Wraps one AppCompatActivity and returns that same object either as a plain Activity or as an
 * AppCompatActivity, so factories needing either type share one instance.
 */
package no.dravanor.loyaltyapp.app.di;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

/**
 * Hands the activity that a launcher or web component is built for to its factories.
 */
public class ActivityHolder {
    private final AppCompatActivity activity;

    public ActivityHolder(AppCompatActivity activity) {
        this.activity = activity;
    }

    Activity getActivity() {
        return activity;
    }

    AppCompatActivity getAppCompatActivity() {
        return activity;
    }
}
