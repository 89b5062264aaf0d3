/*
 * Staged builder for FormField. create returns the builder typed as the source step. Each setter
 * stores one value and returns the same instance typed as the step named by its return type, so
 * the FlowBuilders interfaces determine which calls are available next. Passing from the handler
 * through the location and picker steps to the layout and value steps ends with build, which
 * checks the error resource and copies every collected value into a new FormField.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicViewBinder;
import no.dravanor.loyaltyapp.components.identity.validation.LayoutOption;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerBinding;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerTrigger;

public class FormFieldBuilder<T> implements
        FlowBuilders.ValueStep<T>,
        FlowBuilders.DynamicProfileStep<T>,
        FlowBuilders.PickerStep<T>,
        FlowBuilders.LocationStep<T>,
        FlowBuilders.SourceStep<T>,
        FlowBuilders.LayoutStep<T> {

    private PickerBinding picker;
    private PickerTrigger iconProvider;
    private DynamicViewBinder viewBinder;
    private LayoutOption validator;
    private FormField.FieldHandler<T> handler;
    /**
     * required defaults to false, showLabel and enabled default to true.
     */
    private boolean required = false;
    private boolean showLabel = true;
    private boolean enabled = true;
    private int errorResId;

    private FormFieldBuilder() {
    }

    public static <T> FlowBuilders.SourceStep<T> create() {
        return new FormFieldBuilder<>();
    }

    @Override
    public FlowBuilders.ValueStep<T> withCount(int resId) {
        // withCount stores its argument as the error message resource id that FormField.validate
        // resolves on failure.
        this.errorResId = resId;
        return this;
    }

    @Override
    public FlowBuilders.ValueStep<T> withFieldFactory(DynamicViewBinder viewBinder) {
        this.viewBinder = viewBinder;
        return this;
    }

    @Override
    public FlowBuilders.ValueStep<T> withFlag(boolean labelNeeded) {
        // FormRenderer registers a field's picker binding only when this flag is true.
        this.showLabel = labelNeeded;
        return this;
    }

    @Override
    public FlowBuilders.DynamicProfileStep<T> withOptions(LayoutOption validator) {
        this.validator = validator;
        return this;
    }

    @Override
    public FlowBuilders.PickerStep<T> withLocation(PickerBinding picker) {
        this.picker = picker;
        return this;
    }

    @Override
    public FlowBuilders.LocationStep<T> withHandler(FormField.FieldHandler<T> handler) {
        this.handler = handler;
        return this;
    }

    @Override
    public FlowBuilders.LayoutStep<T> withPicker(PickerTrigger transformer) {
        this.iconProvider = transformer;
        return this;
    }

    @Override
    public FormField<T> build() {
        // A validator without an error resource would make FormField.validate request string id 0,
        // so building stops here instead.
        if (validator != null) {
            if(errorResId == 0) {
                throw new IllegalStateException("Validator is set but error message is missing");
            }
        }

        FormField<T> field = new FormField<>(handler, validator, picker, viewBinder, iconProvider);
        field.setRequired(required);
        field.setShowLabel(showLabel);
        field.setErrorResId(errorResId);
        field.setEnabled(enabled);

        return field;
    }

    @Override
    public FlowBuilders.ValueStep<T> withEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public FlowBuilders.LayoutStep<T> skipPicker() {
        return this;
    }

    @Override
    public FlowBuilders.PickerStep<T> skipLocation() {
        return this;
    }

    @Override
    public FlowBuilders.DynamicProfileStep<T> next() {
        return this;
    }
}
