/*
 * Supplies AnalyticsCore through AppLinkingModule.provideAnalyticsCore, which wraps a DmpTracker
 * in a new LinkAnalyticsImpl. Each get() pulls a tracker from the provider and hands it to the
 * module, so every call builds a fresh wrapper and nothing is cached here.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public final class AnalyticsProviderFactory implements Factory<AnalyticsCore> {
    /**
     * Fixed to true, so each !assertionsOff check below is false and null arguments are stored
     * without complaint; they fail only later, when get() dereferences them.
     */
    private static final boolean assertionsOff;
    private final AppLinkingModule module;
    private final Provider<DmpTracker> trackerProvider;

    static {
        assertionsOff = true;
    }

    public AnalyticsProviderFactory(AppLinkingModule module, Provider<DmpTracker> trackerProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && trackerProvider == null) {
                throw new AssertionError();
            } else {
                this.trackerProvider = trackerProvider;
            }
        }
    }

    public static Factory<AnalyticsCore> create(AppLinkingModule module, Provider<DmpTracker> trackerProvider) {
        return new AnalyticsProviderFactory(module, trackerProvider);
    }

    @Override
    public AnalyticsCore get() {
        return this.provideAnalyticsCore();
    }

    public AnalyticsCore provideAnalyticsCore() {
        return Preconditions.checkNotNull(this.module.provideAnalyticsCore(this.trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
