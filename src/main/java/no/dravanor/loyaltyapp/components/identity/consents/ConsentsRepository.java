/*
 * Holds references only: the constructor stores its seven arguments unchanged and does no work or
 * null checks.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;

/**
 * What the consents screens work with: the profile load and save, the session, the schema
 * translations, the check store and analytics.
 */
public class ConsentsRepository {
    /**
     * Fields are package-private so same-package classes read them directly; ConsentsActivity, for
     * one, reaches checkStore through its component.
     */
    final EventBus eventBus;
    final ProfileLoadContract loadContract;
    final IdentityManager identityManager;
    final DynamicProfileView translations;
    final ProfileSaveContract saveContract;
    /**
     * ConsentsActivity calls recordCheckTime on this store after each save, before starting the
     * next check.
     */
    final ConsentsCheckStore checkStore;
    final AnalyticsTracker analytics;

    public ConsentsRepository(EventBus eventBus, ProfileLoadContract loadContract, IdentityManager identityManager,
                              DynamicProfileView translations, ProfileSaveContract saveContract,
                              ConsentsCheckStore checkStore, AnalyticsTracker analytics) {
        // Nothing is copied or validated; a null argument is kept and fails only when a caller
        // uses that field.
        this.eventBus = eventBus;
        this.loadContract = loadContract;
        this.identityManager = identityManager;
        this.translations = translations;
        this.saveContract = saveContract;
        this.checkStore = checkStore;
        this.analytics = analytics;
    }
}
