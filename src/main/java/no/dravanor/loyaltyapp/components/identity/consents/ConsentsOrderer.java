package no.dravanor.loyaltyapp.components.identity.consents;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

/**
 * Reorders a schema's consents map to follow the schema's consents order list.
 */
public class ConsentsOrderer {

    /**
     * Order keys that are missing from source are skipped. If the order lists a key twice, its
     * position does not change, because re-putting a key keeps its LinkedHashMap position.
     */
    private void copyInOrder(LinkedHashMap<String, Object> source, List<String> order, LinkedHashMap<String, Object> destination) {
        // Copying consents over in same order as order list
        for (String orderEntry : order) {
            for (Map.Entry<String, Object> consentEntry : source.entrySet()) {
                if (consentEntry.getKey().equals(orderEntry)) {
                    destination.put(consentEntry.getKey(), consentEntry.getValue());
                    break;
                }
            }
        }
    }

    private boolean sizesMatch(LinkedHashMap<String, Object> source, List<String> order) {
        return order.size() == source.size();
    }

    public void sortConsents(MemberSchemaRRO schema) {
        // We have no consents order. No action
        if (schema.getConsentsOrder() == null) {
            return;
        }

        if (schema.getConsentsOrder().isEmpty()) {
            return;
        }

        LinkedHashMap<String, Object> destination = new LinkedHashMap<>();

        if (sizesMatch(schema.getConsents(), schema.getConsentsOrder())
                && schema.getConsentsOrder().containsAll(schema.getConsents().keySet())) {
            copyInOrder(schema.getConsents(), schema.getConsentsOrder(), destination);
        } else {

            // Start by copying over all consents that we have an order for
            copyInOrder(schema.getConsents(), schema.getConsentsOrder(), destination);

            // Then copy over the leftovers
            for (Map.Entry<String, Object> consentEntry : schema.getConsents().entrySet()) {
                // Leftovers keep their relative order from the source and come after the ordered
                // ones. For example, consents {a,b,c} with order [c,a] give {c,a,b}.
                if (destination.get(consentEntry.getKey()) == null) {
                    destination.put(consentEntry.getKey(), consentEntry.getValue());
                }
            }
        }

        // Replace existing map with the sorted one
        schema.setConsents(destination);
    }
}
