/*
 * One static search that walks getParent() upward under a depth limit.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.view.View;
import android.view.ViewParent;

/**
 * Looks up the view tree from a view.
 */
public final class ViewAncestors {
    private ViewAncestors() {
    }

    /**
     * The nearest ancestor of the given type at most maxDepth levels up, or null.
     */
    public static <T> T findAncestorOfType(View view, Class<T> type, int maxDepth) {
        ViewParent parent = view.getParent();
        // Depth 0 is the direct parent, so maxDepth 1 checks only that parent and maxDepth 0 or
        // less returns null at once. The walk also stops at the root, where getParent() gives
        // null.
        for (int depth = 0; parent != null && depth < maxDepth; depth++) {
            if (type.isInstance(parent)) {
                return type.cast(parent);
            }
            parent = parent.getParent();
        }
        return null;
    }
}
