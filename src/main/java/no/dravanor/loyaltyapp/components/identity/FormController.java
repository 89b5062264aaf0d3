/*
 * Holds the rendered field views of one form, indexed by key, and drives form-wide actions over
 * them. It attaches picker bindings and triggers to their target views and validates fields in
 * order. It records whether the form is complete and which field failed first, and it clears error
 * state. bindPickers and unbindPickers are meant to be paired around the form's lifetime.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.FragmentManager;
import android.widget.EditText;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.pickers.PickerBinding;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerTrigger;

public class FormController {
    private boolean complete;
    private FieldView focusedField;
    /**
     * LinkedHashMap keeps render order, which getViews exposes and FieldNavigator depends on. A
     * duplicate key replaces the earlier view but keeps the earlier position.
     */
    private Map<String, FieldView> fieldsByKey = new LinkedHashMap<>();
    private List<PickerBinding> navigators;
    private List<PickerTrigger> converters;

    public FormController(List<FieldView> elements, List<PickerBinding> navigators, List<PickerTrigger> converters) {
        for(FieldView view : elements) {
            fieldsByKey.put(view.getKey(), view);
        }

        this.navigators = navigators;
        this.converters = converters;
    }

    public Collection<FieldView> getViews() {
        return fieldsByKey.values();
    }

    public FieldView getView(String key) {
        return fieldsByKey.get(key);
    }

    public void bindPickers(FragmentManager manager) {
        for(PickerBinding navigator : navigators) {
            String target = navigator.getName();
            // Each binding's name must be a field key whose view is an EditText; otherwise getView
            // returns null or the cast fails.
            navigator.attach((EditText) getView(target).getView(), manager);
        }

        for(PickerTrigger converter : converters) {
            converter.bindTo(getView(converter.getName()).getView());

        }
    }

    public String getText(String key) {
        return getView(key).getText();
    }

    /**
     * Stops at the first field that fails validation, so later fields are neither validated nor
     * shown an error, and that field is remembered for focusing.
     */
    public void validateAll() {
        complete = true;
        for(FieldView view : fieldsByKey.values()) {
            view.markTouched();
            if(!view.isTouched()) {
                complete = false;
                focusedField = view;
                break;
            }
        }

    }

    public boolean isComplete() {
        return complete;
    }

    public void resetAll() {
        complete = true;
        focusedField = null;
        for(FieldView view : fieldsByKey.values()) {
            view.clearError();
        }

    }

    /**
     * Only PickerBindings are detached; PickerTriggers bound in bindPickers stay attached to their
     * views.
     */
    public void unbindPickers() {
        for(PickerBinding navigator : navigators) {
            navigator.detach();
        }
    }

    public FieldView getFocusedField() {
        return focusedField;
    }
}
