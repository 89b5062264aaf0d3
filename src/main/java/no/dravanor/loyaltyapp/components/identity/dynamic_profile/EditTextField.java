/*
 * Wraps an EditText as a form field. Values are written and read as plain text, and confirming
 * marks the hint as required. Errors go on an enclosing TextInputLayout when one is found, or on
 * the EditText itself otherwise, and cancelling makes the field read-only.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewCompat;
import android.widget.EditText;

import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.TextHintUtils;

public class EditTextField extends FieldView<EditText> {
    public EditTextField(FormField field, EditText view) {
        super(field, view);
    }

    @Override
    public void setValue(String value) {
        view.setText(value);
    }

    @Override
    public String getText() {
        // A blank field reports null rather than an empty string, so callers can treat empty input
        // as no value.
        if (view.getText().toString().equals("")) {
            return null;
        }
        return view.getText().toString();
    }

    @Override
    public void onConfirm() {
        final CharSequence originalHint = TextHintUtils.getHint(view);
        // Each call appends the mark again, so a hint "Phone" becomes "Phone *" and a second call
        // gives "Phone * *".
        TextHintUtils.setHint(view, appendRequiredMark(originalHint));
    }

    @Override
    protected void shake(String error) {
        TextInputLayout parent = TextHintUtils.findInputLayout(view);
        if (parent != null) {
            parent.setError(error);
            // A null error hides the layout's error area, and any non-null text shows it.
            parent.setErrorEnabled(error != null);
            ViewCompat.setBackgroundTintList(view, null);
            if (view.getBackground() != null) {
                view.getBackground().clearColorFilter();
            }
        } else {
            view.setError(error);
        }
    }

    @Override
    public void onCancel() {
        // Input type 0 stops text entry; with focus and clicks also turned off, the view stays
        // visible but cannot be edited.
        view.setInputType(0);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        view.setClickable(false);
    }



    private static CharSequence appendRequiredMark(CharSequence label) {
        if (label == null) return null;
        return String.valueOf(label).concat(" *");
    }

}
