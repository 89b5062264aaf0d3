/*
 * Turns a FormField into a typed FieldView. A factory creates a view inside parent, and the child
 * tagged with the field id is located. A subclass wraps that child via createField, and then the
 * field's required and label flags are applied to the result.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.view.View;
import android.view.ViewGroup;

import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormField;

public abstract class DynamicViewBinder<V extends View>   {

    private final FieldViewFactory factory;

    public DynamicViewBinder(FieldViewFactory factory) {
        this.factory = factory;
    }

    protected abstract FieldView<V> createField(V view, FormField field);
    public FieldView<V> bind(FormField schemaField, ViewGroup  parent) {
        View view = factory.createView(parent);
        View fieldView;

        try {

            fieldView = view.findViewWithTag(schemaField.getFieldId());

        } catch (ClassCastException e) {

            throw  new IllegalStateException("View with tag: " +
                    schemaField.getFieldId() + " is wrong type.");


        }

        // With LayoutViewInflater the inflated view is already attached to parent when this
        // throws.
        if (fieldView  == null) {
            throw  new IllegalStateException("Inflated view doesn't have child with tag: " +
                    schemaField.getFieldId());
        }


        // The cast is unchecked under erasure, so a child of the wrong class fails only where its
        // concrete type is used.
        V child =(V) fieldView;
        FieldView<V> bind = createField(child, schemaField);


        applyVisibility(bind, schemaField);


        return bind;


    }

    /**
     * Both calls can happen for one field, onConfirm first, when it is required and its label is
     * hidden.
     */
    protected void applyVisibility(FieldView<V> bind, FormField schemaField) {
        if (schemaField.isRequired()) {
            bind.onConfirm();
        }

        if (!schemaField.isShowLabel()) {
            bind.onCancel();
        }
    }


}
