/*
 * Focus listener that fills an empty EditText with the default country code from its owning
 * factory's presenter each time the field gains focus; existing text, and losing focus, leave the
 * field unchanged.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.view.View;
import android.widget.EditText;

final class EditTextFocusListener implements View.OnFocusChangeListener {

    private final FocusingEditTextFactory owner;
    private final EditText editText;

    private EditTextFocusListener(FocusingEditTextFactory owner, EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    public static View.OnFocusChangeListener create(FocusingEditTextFactory owner, EditText editText) {
        return new EditTextFocusListener(owner, editText);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Prefill an empty field with the default country code when it gains focus
        if (hasFocus) {
            if (editText.getText() == null || editText.getText().toString().isEmpty()) {
                // The code is fetched when focus arrives, not when the listener is created.
                editText.append(owner.presenter.getDefaultCountryCode());
            }
        }
    }


}
