/*
 * Wraps a RadioGroup as a labelled form field whose value is the text of the checked button.
 * setValue checks a button by matching its text, and getText reads the checked one back. Errors go
 * on the base view, on every button and on the label, and cancelling disables every child.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.LabelledFieldView;

public class RadioGroupField extends LabelledFieldView<RadioGroup> {
    public RadioGroupField(FormField field, RadioGroup view) {
        super(field, view);
    }

    @Override
    public void onConfirm() {
        appendRequiredMark(findLabel());
    }

    @Override
    protected void shake(String error) {
        super.shake(error);

        // Each child is cast to RadioButton, so the group must contain only RadioButtons.
        for (int i = 0, count = view.getChildCount(); i < count; ++i) {
            RadioButton radio = (RadioButton) view.getChildAt(i);
            radio.setError(error);
        }
        if (findLabel() == null) return;
        findLabel().setError(error);
    }

    @Override
    public void onCancel() {
        for (int i = 0; i < view.getChildCount(); ++i) {
            view.getChildAt(i).setEnabled(false);
        }
    }

    @Override
    public void setValue(String value) {
        for (int i = 0, count = view.getChildCount(); i < count; ++i) {
            RadioButton radio = (RadioButton) view.getChildAt(i);
            // Matching uses exact button text; a value that matches no button leaves the current
            // selection unchanged.
            if (radio.getText().equals(value)) radio.setChecked(true);
        }
    }

    @Override
    public String getText() {
        int idx = view.getCheckedRadioButtonId();
        // With nothing checked the id is -1, findViewById finds no view, indexOfChild gives -1,
        // getChildAt(-1) returns null, and the method returns null.
        View checkedView = view.findViewById(idx);
        idx = view.indexOfChild(checkedView);
        RadioButton r = (RadioButton) view.getChildAt(idx);
        return r == null ? null : r.getText().toString();
    }
}
