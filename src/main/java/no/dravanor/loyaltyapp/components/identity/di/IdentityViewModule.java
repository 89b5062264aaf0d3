/*
 * Builds two view helpers for the identity screens: a FieldNavigator holding the localized next
 * and done labels, and a new FormRenderer on each call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import no.dravanor.loyaltyapp.components.identity.FieldNavigator;
import no.dravanor.loyaltyapp.components.identity.FormRenderer;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.R;

public class IdentityViewModule {

    /**
     * Both labels are read from string resources, so they follow the locale of the given Context.
     */
    public FieldNavigator createButtonLabels(Context context) {
        String nextLabel = context.getString(R.string.action_next);
        String doneLabel = context.getString(R.string.action_done);
        return new FieldNavigator(nextLabel, doneLabel);
    }

    public FormRenderer createEmptyState(LoginConfig loginConfig) {
        return new FormRenderer();
    }
}
