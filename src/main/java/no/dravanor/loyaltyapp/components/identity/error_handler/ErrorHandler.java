/*
 * Maps each ErrorDetail from the members API to a FieldError that carries a string resource and a
 * display type. A static table, filled once when the class loads, links error codes to message
 * strings. toFieldErrors looks each detail up in that table and decides from its property whether
 * the error belongs under a field.
 */
package no.dravanor.loyaltyapp.components.identity.error_handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.AppResources;

/**
 * Turns the API's validation errors into texts: each error code has its own string, others get a
 * generic one. An error that names no property is shown as a message.
 */
public class ErrorHandler {
    /**
     * Nothing in the class writes to the map after the static block, and every ErrorHandler
     * instance shares it.
     */
    private static final Map<String, Integer> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put("additional_elements", AppResources.Strings.property_error_additional_elements);
        MESSAGES.put("disposable_email", AppResources.Strings.property_error_disposable_email);
        MESSAGES.put("duplicated_email", AppResources.Strings.property_error_duplicated_email);
        // duplicated_member shows the same text as duplicated_email.
        MESSAGES.put("duplicated_member", AppResources.Strings.property_error_duplicated_email);
        MESSAGES.put("incorrect_date", AppResources.Strings.property_error_incorrect_date);
        MESSAGES.put("invalid_email", AppResources.Strings.property_error_invalid_email);
        MESSAGES.put("less_item_than_minimum", AppResources.Strings.property_error_less_item_than_minimum);
        MESSAGES.put("maximum_string_length", AppResources.Strings.property_error_maximum_string_length);
        MESSAGES.put("minimum_string_length", AppResources.Strings.property_error_minimum_string_length);
        MESSAGES.put("more_items_than_maximum", AppResources.Strings.property_error_more_items_than_maximum);
        MESSAGES.put("not_contain_required_property", AppResources.Strings.property_error_not_contain_required_property);
        MESSAGES.put("not_contain_undefined_property", AppResources.Strings.property_error_not_contain_undefined_property);
        MESSAGES.put("password", AppResources.Strings.property_error_password);
        MESSAGES.put("value_not_match", AppResources.Strings.property_error_value_not_match);
    }

    public List<FieldError> toFieldErrors(Set<ErrorDetail> errors) {
        List<FieldError> result = new ArrayList<>();
        // One FieldError per detail, in the set's iteration order; an empty set gives an empty
        // list.
        for (ErrorDetail detail : errors) {
            // A code missing from the table, a null code included, finds no entry and falls back
            // to the generic error_invalid_form_field text.
            Integer message = MESSAGES.get(detail.getError());
            int messageRes = message != null ? message : AppResources.Strings.error_invalid_form_field;
            // Example: property "email" with "invalid_email" gives FIELD_ERROR with the
            // invalid-email text, while a null or empty property with an unknown code gives
            // MESSAGE with the generic text.
            boolean onField = detail.getProperty() != null && !detail.getProperty().isEmpty();
            result.add(new FieldError(detail.getProperty(), messageRes,
                    onField ? FieldError.DisplayType.FIELD_ERROR : FieldError.DisplayType.MESSAGE));
        }
        return result;
    }
}
