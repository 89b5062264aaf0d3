/*
 * Collects the settings for one ActivityNavigationAction through chained setters and assembles it
 * in build. Label and icon resources are required, while category defaults to 1, so a
 * MaskedActionProvider mask that includes bit 1 keeps the action. Flags from enableClearTask and
 * setFlags are both ORed into the action, so they combine rather than replace each other.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.navigation.action.ActivityNavigationAction;

public class NavigationActionBuilder {

    private List<Class<? extends Activity>> activities;

    private Integer labelRes;

    private Integer iconRes;

    private Integer flags;

    private NavigationAction.Source source;

    private boolean flagged;

    private boolean clearTask;

    private int category;

    public NavigationActionBuilder() {
        category = 1;
    }

    public NavigationActionBuilder enableClearTask() {
        clearTask = true;
        return this;
    }

    public NavigationActionBuilder setActivities(Class<? extends Activity>... activityClass) {
        // Arrays.asList keeps the given order; the first class becomes the launch target, and the
        // whole list is what ActivityActionFilter matches against.
        this.activities = Arrays.asList(activityClass);
        return this;
    }

    public NavigationActionBuilder setLabelRes(int labelRes) {
        this.labelRes = labelRes;
        return this;
    }

    public NavigationActionBuilder setFlagged() {
        this.flagged = true;
        return this;
    }

    public NavigationActionBuilder setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public ActivityNavigationAction build() {
        if (labelRes == null || iconRes == null) {
            throw new RuntimeException("navigation action cannot be built without label text or label icon!");
        }

        // The int constructor stores the resource id as decimal text, which
        // NavigationLabel.resolveText turns back into a string lookup.
        NavigationLabel label = new NavigationLabel(labelRes, iconRes);

        ActivityNavigationAction action = new ActivityNavigationAction(label, activities, category);

        action.setFlagged(flagged);

        if (source != null) {
            action.setSource(source);
        }

        if (clearTask) {
            action.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }

        if (flags != null) {
            action.addFlags(flags);
        }

        return action;
    }

    /**
     * Sets this NavigationAction category
     * Used for MaskedActionProvider
     *
     * @param category category value
     * @return this
     */
    public NavigationActionBuilder setCategory(int category) {
        this.category = category;
        return this;
    }

    /**
     * Protected, so within this package NavigationActionFactory.createWithFlags sets it; a second
     * call replaces the earlier value instead of combining with it.
     */
    protected NavigationActionBuilder setFlags(int clearFlags) {
        this.flags = clearFlags;
        return this;
    }
}
