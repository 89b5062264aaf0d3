/*
 * Dagger factory for AnalyticsTracker. Each get takes a DmpTracker from its provider and passes it
 * to AppModule.provideAnalytics, which builds a new LoginAnalyticsImpl around it. A null result
 * throws NullPointerException; the constructor's null checks are asserts that run only with
 * assertions enabled.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

/**
 * Supplies the login analytics.
 */
public final class AnalyticsFactory implements Factory<AnalyticsTracker> {
    private final AppModule module;
    private final Provider<DmpTracker> trackerProvider;

    public AnalyticsFactory(AppModule module, Provider<DmpTracker> trackerProvider) {
        assert module != null;
        this.module = module;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static Factory<AnalyticsTracker> create(AppModule module, Provider<DmpTracker> trackerProvider) {
        return new AnalyticsFactory(module, trackerProvider);
    }

    @Override
    public AnalyticsTracker get() {
        return Preconditions.checkNotNull(this.module.provideAnalytics(this.trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
