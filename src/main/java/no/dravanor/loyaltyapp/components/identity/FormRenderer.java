/*
 * Builds a form's views from a FormDefinition into a container and returns a FormController over
 * them. Each field's DynamicViewBinder creates and adds its view. The field's picker binding and
 * icon trigger are collected alongside, so the controller can attach them later through
 * bindPickers.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.pickers.PickerBinding;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerTrigger;

public class FormRenderer {

    public FormController render(ViewGroup container, FormDefinition definition) {
        // Clears the container first, so rendering the same container twice does not duplicate
        // fields.
        container.removeAllViews();
        List<FieldView> elements = new ArrayList<>();
        List<PickerBinding> navigators = new ArrayList<>();
        List<PickerTrigger> converters = new ArrayList<>();
        for(Object object : definition.getFields()) {
            FormField field = (FormField) object;
            // Every field needs a non-null view binder; elements keep definition order.
            FieldView view = field.getDynamicProfile().bind(field, container);
            elements.add(view);
            if(field.isShowLabel() && field.getPicker() != null) {
                navigators.add(field.getPicker());
            }
            if(field.getIconProvider() != null) {
                converters.add(field.getIconProvider());
            }

        }
        return new FormController(elements, navigators, converters);

    }
}
