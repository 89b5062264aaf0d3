/*
 * Model of one named group of header and details rows for the list. The constructor wraps the
 * given list with Collections.unmodifiableList, so callers cannot change entries through the
 * group, though changes to the original list still show through.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import java.util.Collections;
import java.util.List;

public class OpeningHoursGroup {
    public final List<OpeningHoursEntry> entries;
    public final String name;

    public static class OpeningHoursEntry {
        public final String details;
        public final String header;

        public OpeningHoursEntry(String header, String details) {
            this.header = header;
            this.details = details;
        }
    }

    public OpeningHoursGroup(String name, List<OpeningHoursEntry> entries) {
        this.name = name;
        this.entries = Collections.unmodifiableList(entries);
    }

    public boolean isEmpty() {
        return this.entries.isEmpty();
    }
}
