/*
 * Orders InterestOption objects alphabetically by display name through one shared stateless
 * instance, which the repository uses to sort its option list.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import java.util.Comparator;

final class DisplayNameComparator implements Comparator {
    private static final DisplayNameComparator INSTANCE = new DisplayNameComparator();

    private DisplayNameComparator() { }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments are cast, so a non-InterestOption throws ClassCastException.
        return ((InterestOption) first).getDisplayName()
                .compareTo(((InterestOption) second).getDisplayName());
    }
}
