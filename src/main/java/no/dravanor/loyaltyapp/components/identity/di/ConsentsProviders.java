/*
 * Builds the two consent objects by calling their constructors directly with the values it is
 * handed. It holds no fields, so one instance can serve both ConsentsModelFactory and
 * ConsentsPresenterFactory, and each call returns a new object.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStore;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsRepository;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import org.greenrobot.eventbus.EventBus;

public class ConsentsProviders {
    public ConsentsProviders() {
    }

    /**
     * Passes all seven arguments to the ConsentsRepository constructor in the order received,
     * unchanged and without null checks.
     */
    public ConsentsRepository provideConsentsRepository(EventBus eventBus, ProfileLoadContract contract, IdentityManager manager, DynamicProfileView dynamicProfileView, ProfileSaveContract save, ConsentsCheckStore checkStore, AnalyticsTracker moduleAnalytics) {
        return new ConsentsRepository(eventBus, contract, manager, dynamicProfileView, save, checkStore, moduleAnalytics);
    }

    /**
     * Arguments go to the ConsentsPresenter constructor by position. Here manager holds the
     * ProfileView, dynamicProfileView the IdentityManager, save the ProfileFormBuilder and
     * checkStore the ProfileSaveContract, so follow the types when editing.
     */
    public ConsentsPresenter provideConsentsPresenter(AnalyticsTracker moduleAnalytics, ProfileLoadContract contract, EventBus eventBus, ProfileView manager, IdentityManager dynamicProfileView, ProfileFormBuilder save, ProfileSaveContract checkStore, ErrorHandler errorHandler) {
        return new ConsentsPresenter(moduleAnalytics, contract, eventBus, manager, dynamicProfileView, save, checkStore, errorHandler);
    }
}
