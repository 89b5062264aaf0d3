package no.dravanor.loyaltyapp.components.common.ui.navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Masked implementation of the default ActionProvider
 * <p/>
 * This implementation allows to specify a categories mask so that only the child navigation actions
 * that satisfies the categories mask will be returned
 * <p/>
 * Category value is bitwise.
 */

public class MaskedActionProvider implements DrawerNavigator.ActionSource {

    /**
     * This is a copy, so later changes to the constructor argument's list do not affect it.
     */
    private final ArrayList<NavigationAction> actions;
    private int mask = 0;

    public MaskedActionProvider(ArrayList<NavigationAction> actions) {
        this.actions = new ArrayList<>(actions);
    }

    @Override
    public List<NavigationAction> getActions() {
        // A zero mask disables filtering, and the stored list itself is returned.
        if (mask == 0) return actions;

        List<NavigationAction> ret = new ArrayList<>();
        for (NavigationAction action : actions) {
            // The category must be a subset of the mask. For example, mask 0b0101 keeps category
            // 0b0100 and drops 0b0110. Category 0 always passes.
            if ((mask & action.getCategory()) == action.getCategory()) {
                ret.add(action);
            }
        }

        return ret;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }
}
