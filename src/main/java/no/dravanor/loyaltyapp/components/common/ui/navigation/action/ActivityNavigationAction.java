/*
 * Opens the first of its activity classes with an intent built from accumulated flags and a source
 * extra. The full class list is used for matching, as in ActivityActionFilter, while only the
 * first element is launched. launch uses startActivityForResult when a request code was set and a
 * plain startActivity otherwise.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationAction;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationLabel;

/**
 * Navigation action implementation using activity classes to distinguish between destinations.
 */
public class ActivityNavigationAction implements NavigationAction {

    private final NavigationLabel label;

    private final List<Class<? extends Activity>> activities;

    private final int category;

    private int flags = 0;

    private Integer requestCode;

    private Source source;

    private boolean flagged = false;

    public ActivityNavigationAction(NavigationLabel label,
                                    List<Class<? extends Activity>> activities, int category) {
        this.label = label;
        this.activities = activities;
        this.category = category;
    }

    @Override
    public NavigationLabel getLabel() {
        return label;
    }

    public void addFlags(int newFlags) {
        // ORing keeps earlier flags, so repeated calls accumulate and no flag can be removed
        // through this method.
        flags = newFlags | flags;
    }

    @Override
    public void launch(Context context) {
        // With a request code the context must be an Activity, since it is cast for
        // startActivityForResult.
        if (requestCode != null) {
            ((Activity) context).startActivityForResult(createIntent(context), requestCode);
        } else {
            context.startActivity(createIntent(context));
        }
    }

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    public int getCategory() {
        return category;
    }

    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, activities.get(0));

        intent.addFlags(flags);
        // The extra is always put; it holds null when no source was set.
        intent.putExtra("source", source != null ? source.getValue() : null);

        return intent;
    }

    public List<Class<? extends Activity>> getActivities() {
        return activities;
    }

    public boolean getFlagged() {
        return this.flagged;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends on the label alone, so two actions with the same text and icon but
        // different destinations compare equal.
        return o instanceof ActivityNavigationAction && label.equals(((ActivityNavigationAction) o).label);
    }
}
