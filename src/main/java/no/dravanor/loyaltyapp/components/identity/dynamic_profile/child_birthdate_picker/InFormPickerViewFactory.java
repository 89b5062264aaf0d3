/*
 * Inflates an InFormPickerView for one FieldSpec. It tags the view with "field:" plus the spec's
 * tag name, sets the title from the spec label and the item cap from the constructor, then adds
 * the view to the container before returning it.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.FieldSpec;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.FieldViewFactory;

public class InFormPickerViewFactory implements FieldViewFactory{

    private final int maxElements;
    private final FieldSpec spec;

    public InFormPickerViewFactory(FieldSpec spec, int maxElements){
        this.spec = spec;
        this.maxElements = maxElements;
    }

    @Override public View createView(ViewGroup container) {
        Context context = container.getContext();
        LayoutInflater lf = LayoutInflater.from(context);
        // Inflated with attachToRoot false so the view can be configured first. The explicit
        // addView below attaches it, and the returned view is the same instance.
        InFormPickerView view = (InFormPickerView) lf.inflate(AppResources.Layouts.in_form_picker_instance, container, false);

        view.setTag("field:" + spec.tagName());
        view.setPropertyName(spec.label());
        view.setMaxElements(maxElements);

        container.addView(view);
        return view;
    }
}
