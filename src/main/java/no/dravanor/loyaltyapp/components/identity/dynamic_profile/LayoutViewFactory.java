/*
 * Supplies a FieldViewFactory for any fixed layout resource, without needing a FieldSpec.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the given layout resource and adds it to the parent.
 */
public class LayoutViewFactory implements FieldViewFactory {

    private final int layoutResId;

    public LayoutViewFactory(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public View createView(ViewGroup parent) {
        // With attachToRoot false, inflate returns the inflated root itself while still using the
        // parent's layout params; the next line does the attaching.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        parent.addView(v);
        return v;
    }
}
