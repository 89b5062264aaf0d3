/*
 * Hands out the Analytics held by the articles Config. Each get() fetches a Config from its
 * provider and passes it to ArticlesModule.getAnalytics. Nothing is cached here, and checkNotNull
 * turns a null result into a NullPointerException with the fixed message.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.Analytics;
import no.dravanor.loyaltyapp.components.articles.Config;

public final class ProvideAnalyticsFactory implements Factory<Analytics> {
    private final ArticlesModule module;
    private final Provider<Config> configProvider;
    private static final boolean assertionsOff;

    static {
        // Fixed at true, so each !assertionsOff guard in the constructor is false and both
        // arguments are kept as given, null included.
        assertionsOff = true;
    }

    public ProvideAnalyticsFactory(ArticlesModule module, Provider<Config> configProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && configProvider == null) {
                throw new AssertionError();
            } else {
                this.configProvider = configProvider;
            }
        }
    }

    @Override
    public Analytics get() {
        return this.provideAnalytics();
    }

    public static Factory<Analytics> create(ArticlesModule module, Provider<Config> configProvider) {
        return new ProvideAnalyticsFactory(module, configProvider);
    }

    public Analytics provideAnalytics() {
        return Preconditions.checkNotNull(this.module.getAnalytics(this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
