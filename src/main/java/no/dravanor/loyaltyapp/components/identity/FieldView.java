/*
 * Base wrapper pairing a FormField with the Android view that displays it; subclasses provide text
 * access through getText and setValue. The touched flag serves as a validity marker. markTouched
 * sets it and then runs the field's validation, which calls showError and clears the flag when the
 * text is invalid. FormController reads the flag right after markTouched to detect failure.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public abstract class FieldView<V extends View> implements Callback {

    protected final V view;
    private final FormField field;
    private boolean touched;

    public FieldView(FormField field, V view) {
        this.field = field;
        this.view = view;
        // Starts true so a field counts as valid until a validation has failed.
        this.touched = true;
    }

    public void playAnimation(Animation animation) {
        view.startAnimation(animation);
    }

    protected void appendRequiredMark(TextView label) {
        if (label == null) {
            return;
        }
        // Appends to whatever text the label already has, so each call adds another " *".
        label.setText(label.getText() + " *");
    }

    /**
     * Only a non-null error triggers the shake animation; clearError passes null, so it never
     * animates and does not reset touched.
     */
    protected void shake(String error) {
        if (error != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), AppResources.Animations.shake);
            view.startAnimation(animation);
        }

    }

    public void showError(String error) {
        touched = false;
        shake(error);
    }

    public String getKey() {
        return field.getKey();
    }

    public abstract void setValue(String value);

    public void markTouched() {
        touched = true;
        field.validate(this);
    }

    public boolean isEnabled() {
        return field.isEnabled();
    }

    public abstract String getText();

    public boolean isTouched() {
        return touched;
    }

    public V getView() {
        return view;
    }

    public FormField getField() {
        return field;
    }

    public Context getContext() {
        return view.getContext();
    }

    public void clearError() {
        shake(null);
    }

    public void focus() {
        view.requestFocus();
    }
}
