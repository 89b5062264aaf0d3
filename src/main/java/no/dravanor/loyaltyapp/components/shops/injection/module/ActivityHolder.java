package no.dravanor.loyaltyapp.components.shops.injection.module;

import android.app.Activity;

public class ActivityHolder {

    private final android.support.v7.app.c activity;

    public ActivityHolder(Activity activity) {
        // Throws ClassCastException unless the activity is an instance of
        // android.support.v7.app.c.
        this.activity = (android.support.v7.app.c) activity;
    }

    public android.support.v7.app.c getActivity() {
        return activity;
    }

}
