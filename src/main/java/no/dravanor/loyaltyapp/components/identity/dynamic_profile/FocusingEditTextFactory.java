/*
 * Builds the same template row as EditTextViewFactory from a FieldSpec, with the same icon, input
 * type, hashed "field:" id, tag, hint and visibility handling. It also attaches an
 * EditTextFocusListener, which fills an empty field with the presenter's default country code
 * whenever the field gains focus. It returns the EditText, not the row.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.FieldSpec;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.TextHintUtils;

public class FocusingEditTextFactory implements FieldViewFactory {

    private final FieldSpec fieldSpec;

    /**
     * Package-private so that EditTextFocusListener can reach the default country code through its
     * owner.
     */
    final LoginConfig presenter;

    public FocusingEditTextFactory(FieldSpec fieldSpec, LoginConfig presenter) {
        this.fieldSpec = fieldSpec;
        this.presenter = presenter;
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
        // A hint of 0 removes the icon from the layout.
        if (hint != 0) imageView.setImageResource(hint);
        else imageView.setVisibility(View.GONE);
        editText.setInputType(fieldSpec.labelResourceId());
        String tag = "field:" + fieldSpec.tagName();
        editText.setId(tag.hashCode());
        editText.setTag(tag);
        TextHintUtils.setHint(editText, fieldSpec.label());
        // The listener is set before the row joins the parent, so it is in place before the field
        // can take focus.
        editText.setOnFocusChangeListener(EditTextFocusListener.create(this, editText));

        parent.addView(view);

        if (!fieldSpec.visible()) view.setVisibility(View.GONE);
        return editText;
    }

}
