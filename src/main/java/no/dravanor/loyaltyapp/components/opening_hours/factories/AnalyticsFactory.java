/*
 * Dagger factory that builds OpeningHoursAnalytics by passing the Config to
 * AppModule.provideAnalytics and rejecting a null result. get and provideAnalytics run the same
 * path, and create is the static way to build the factory.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.OpeningHoursAnalytics;
import no.dravanor.loyaltyapp.components.opening_hours.Config;

/**
 * Dagger factory for OpeningHoursAnalytics. It reads Config from its provider at every get(), not once
 * at construction.
 */
public final class AnalyticsFactory implements Factory<OpeningHoursAnalytics> {
    /**
     * The static block sets this to true, so the constructor's null checks never throw and null
     * arguments are stored as given.
     */
    private static final boolean assertionsDisabled;
    private final AppModule module;
    private final Provider<Config> config;

    static {
        assertionsDisabled = true;
    }

    public AnalyticsFactory(AppModule module, Provider<Config> config) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && config == null) {
            throw new AssertionError();
        }
        this.config = config;
    }

    @Override
    public OpeningHoursAnalytics get() {
        return provideAnalytics();
    }

    public OpeningHoursAnalytics provideAnalytics() {
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so callers never receive null.
        return Preconditions.checkNotNull(module.provideAnalytics(config.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OpeningHoursAnalytics> create(AppModule module, Provider<Config> config) {
        return new AnalyticsFactory(module, config);
    }
}
