package no.dravanor.loyaltyapp.components.identity;

import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

/**
 * A utility helper for setting and getting the hint of
 * an {@link EditText} that is either inside a {@link TextInputLayout} or not.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class TextHintUtils {
    // TextInputLayout puts its EditText inside an inner frame, so the layout is an ancestor rather
    // than the direct parent. Callers treat null as not being inside one.
    public static TextInputLayout findInputLayout(EditText editText) {
        return ViewAncestors.findAncestorOfType(editText, TextInputLayout.class, 3);
    }

    // Inside a TextInputLayout the layout draws the hint, so the hint is set there.
    public static void setHint(EditText editText, CharSequence hint) {
        final TextInputLayout parentInputLayout = findInputLayout(editText);
        if (parentInputLayout != null) {
            parentInputLayout.setHint(hint);
        } else {
            editText.setHint(hint); // Normal hint handling
        }
    }

    // Reads from the same place setHint writes to.
    public static CharSequence getHint(EditText editText) {
        final TextInputLayout parentInputLayout = findInputLayout(editText);
        if (parentInputLayout != null) {
            return parentInputLayout.getHint();
        } else {
            return editText.getHint(); // Normal hint handling
        }
    }
}
