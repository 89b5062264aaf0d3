/*
 * Inflates the shared profile field template and sets up its EditText from a FieldSpec: icon,
 * input type, id, tag, hint and visibility. It adds the whole row to the parent but returns only
 * the EditText.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.FieldSpec;
import no.dravanor.loyaltyapp.components.identity.TextHintUtils;

public class EditTextViewFactory implements FieldViewFactory {

    private final FieldSpec fieldSpec;

    public EditTextViewFactory(FieldSpec fieldSpec) {
        this.fieldSpec = fieldSpec;
    }

    @Override
    public View createView(ViewGroup parent) {
        return inflateEditText(parent);
    }


    public EditText inflateEditText(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layouts.fragment_profile_field_template, parent, false);
        EditText editText = (EditText) view.findViewById(AppResources.Ids.field);
        ImageView imageView = (ImageView) view.findViewById(AppResources.Ids.icon);
        int hint = fieldSpec.hint();
        // A hint of 0 means no icon, so the icon view is removed from the layout instead of
        // showing an empty image.
        if (hint != 0) imageView.setImageResource(hint);
        else imageView.setVisibility(View.GONE);
        editText.setInputType(fieldSpec.labelResourceId());
        String tag = "field:" + fieldSpec.tagName();
        // The id is the hash of the "field:" tag, so the same tagName always yields the same id,
        // and two specs sharing a tagName give their views the same id.
        editText.setId(tag.hashCode());
        editText.setTag(tag);
        TextHintUtils.setHint(editText, fieldSpec.label());
        parent.addView(view);

        // Hiding applies to the whole row after it is added, so the field stays in the hierarchy
        // and can still be found by tag.
        if (!fieldSpec.visible()) view.setVisibility(View.GONE);
        return editText;
    }
}
