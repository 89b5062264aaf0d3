/*
 * Inflates one layout resource per call, appends the new root to parent and returns that root.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutViewInflater implements  FieldViewFactory {
    private final int layoutId;

    public LayoutViewInflater(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View createView(ViewGroup parent) {
        // With attachToRoot false, parent's layout params still apply, but the inflated root is
        // returned instead of parent.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(layoutId,
                parent, false);

        parent.addView(rootView);
        return rootView;
    }
}
