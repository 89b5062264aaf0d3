/*
 * Holds one activity, cast to AppCompatActivity at construction, so a plain Activity fails there
 * with ClassCastException; both getters return that same object.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

public class ActivityModule {
    private final AppCompatActivity activity;

    public ActivityModule(Activity activity) {
        this.activity = (AppCompatActivity) activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public AppCompatActivity getAppCompatActivity() {
        return activity;
    }
}
