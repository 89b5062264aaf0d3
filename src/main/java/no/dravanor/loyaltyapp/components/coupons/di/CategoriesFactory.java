/*
 * Produces a CouponListPresenter by pulling five dependencies from their providers and passing
 * them to CouponsActivityModule.provideCategories. The providers are stored at construction and
 * read only when get runs, so a provider only has to work by the first get. Every get fetches all
 * five again and calls the module again, with no caching here; wrapping the factory in DoubleCheck
 * gives one shared presenter.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponListPresenter;
import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEventsTracker;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public final class CategoriesFactory implements Factory<CouponListPresenter> {
    private final CouponsActivityModule module;
    private final Provider<CachedObservable<Category>> categoriesProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<AuthCallback> authCallbackProvider;
    private final Provider<CouponEventsTracker> eventsTrackerProvider;
    private final Provider<CouponsAnalytics> analyticsProvider;

    public CategoriesFactory(
            CouponsActivityModule module,
            Provider<CachedObservable<Category>> categoriesProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<AuthCallback> authCallbackProvider,
            Provider<CouponEventsTracker> eventsTrackerProvider,
            Provider<CouponsAnalytics> analyticsProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider is accepted
        // here and fails with NullPointerException at the first get.
        assert module != null;
        this.module = module;
        assert categoriesProvider != null;
        this.categoriesProvider = categoriesProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert authCallbackProvider != null;
        this.authCallbackProvider = authCallbackProvider;
        assert eventsTrackerProvider != null;
        this.eventsTrackerProvider = eventsTrackerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static Factory<CouponListPresenter> create(
            CouponsActivityModule module,
            Provider<CachedObservable<Category>> categoriesProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<AuthCallback> authCallbackProvider,
            Provider<CouponEventsTracker> eventsTrackerProvider,
            Provider<CouponsAnalytics> analyticsProvider) {
        return new CategoriesFactory(
                module,
                categoriesProvider,
                sessionManagerProvider,
                authCallbackProvider,
                eventsTrackerProvider,
                analyticsProvider);
    }

    @Override
    public CouponListPresenter get() {
        // Java evaluates arguments left to right, so the providers are queried in declaration
        // order, and a provider that throws stops the later ones from being asked; a null
        // presenter from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideCategories(
                        categoriesProvider.get(),
                        sessionManagerProvider.get(),
                        authCallbackProvider.get(),
                        eventsTrackerProvider.get(),
                        analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
