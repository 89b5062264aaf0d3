/*
 * Reads a form's current contents from a FormController either as a typed value or as a
 * key-to-value map.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.HashMap;

public interface ValueReader<T> {
    T readValue(FormController controller);

    HashMap<String, Object> readValues(FormController controller);

}
