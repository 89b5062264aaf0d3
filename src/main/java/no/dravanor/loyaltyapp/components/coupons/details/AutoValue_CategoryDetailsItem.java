/*
 * Immutable holder of a name and a description, with value-based equality. Both are checked in the
 * constructor, so neither can be null, and equals, hashCode and toString can dereference them
 * without checks.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

/**
 * The value class that AutoValue generates for CategoryDetailsItem, written by hand (the build
 * runs no annotation processor).
 */
final class AutoValue_CategoryDetailsItem extends CategoryDetailsItem {
    private final String name;
    private final String description;

    AutoValue_CategoryDetailsItem(String name, String description) {
        // A null argument fails at construction with a message that names the field.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
    }

    @Override
    String getName() {
        return name;
    }

    @Override
    String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "CategoryDetailsItem{name=" + name + ", description=" + description + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CategoryDetailsItem, not just this class, and compares the two fields
        // through their getters.
        if (o instanceof CategoryDetailsItem) {
            CategoryDetailsItem that = (CategoryDetailsItem) o;
            return name.equals(that.getName()) && description.equals(that.getDescription());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Start at 1, multiply by 1000003, XOR in the name's hash, then multiply again and XOR in
        // the description's hash. Equal fields therefore always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        return h;
    }
}
