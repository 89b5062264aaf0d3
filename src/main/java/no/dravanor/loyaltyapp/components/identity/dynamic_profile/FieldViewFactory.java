package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.view.View;
import android.view.ViewGroup;

/**
 * Creates the view of a profile form field and adds it to the given parent.
 */
public interface FieldViewFactory {
    /**
     * The returned view is already attached to parent, so adding it again would fail.
     */
    View createView(ViewGroup parent);
}
