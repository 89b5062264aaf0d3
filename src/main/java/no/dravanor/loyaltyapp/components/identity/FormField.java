/*
 * Describes one form field's behaviour: its key and value handling, an optional validator, picker
 * and icon trigger, the binder that creates its view, and flags for required, label and enabled
 * state. validate is called by FieldView.markTouched; on failure it pushes the resolved error
 * string back into the view. Instances are created by FormFieldBuilder, which sets the flags
 * through the protected and public setters.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicViewBinder;
import no.dravanor.loyaltyapp.components.identity.validation.LayoutOption;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerBinding;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerTrigger;

public class FormField<M> {
    private final PickerBinding picker;
    private final PickerTrigger iconProvider;
    private final DynamicViewBinder viewBinder;
    private final LayoutOption validator;
    private final FieldHandler<M> handler;
    private boolean required;
    private boolean showLabel = true;
    private boolean enabled = true;
    private int errorResId;

    protected FormField(FieldHandler<M> handler, LayoutOption validator, PickerBinding picker, DynamicViewBinder viewBinder, PickerTrigger labelTransformer) {
        this.handler = handler;
        this.validator = validator;
        this.picker = picker;
        this.viewBinder = viewBinder;
        this.iconProvider = labelTransformer;
    }

    private String errorText(Context context) {
        // errorResId must be a valid string resource whenever validation can fail;
        // FormFieldBuilder enforces this when a validator is set.
        return context.getString(errorResId);
    }

    public DynamicViewBinder getDynamicProfile() {
        return viewBinder;
    }

    public void setErrorResId(int errorResId) {
        this.errorResId = errorResId;
    }

    public void validate(FieldView view) {
        // Outcomes: required with validator needs non-empty text that the validator accepts;
        // required alone needs non-empty text; optional with validator accepts empty text or
        // validator-approved text; with neither, every value is valid. For example, an optional
        // email field left blank passes, while "abc" fails if the validator rejects it.
        boolean empty = TextUtils.isEmpty(view.getText());
        boolean valid = true;
        if(required && validator != null) {
            valid = !empty && validator.isValid(view.getText());
        } else if (required) {
            valid = !empty;
        } else if (validator != null) {
            valid = empty || (validator.isValid(view.getText()));
        }

        if (!valid) {
            view.showError(errorText(view.getContext()));
        }
    }

    protected void setRequired(boolean required) {
        this.required = required;
    }

    public PickerBinding getPicker() {
        return picker;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public PickerTrigger getIconProvider() {
        return iconProvider;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getKey() {
        return handler.key();
    }

    public String getFieldId() {
        // For example, key "email" gives "field:email".
        return "field:" + getKey();
    }

    public FieldHandler<M> getHandler() {
        return handler;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Per-field strategy supplying the key and applying loaded profile values or consent data to
     * the field's view.
     */
    public interface FieldHandler<M> {
        void applyValues(FieldView view, HashMap<String, Object> values);
        void applyConsents(UserConsentsRRO rro, FieldView fieldView);
        String key();
    }
}
