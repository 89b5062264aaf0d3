/*
 * Supplies WelcomeConfig by fetching a DmpTracker and passing it to
 * WelcomeModule.provideWelcomeComponent, which builds the three welcome pages and their analytics.
 * The module runs its builder again on each call, so nothing is reused between get() calls.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;

public final class WelcomeProviderFactory implements Factory<WelcomeConfig> {
    /**
     * Fixed to true, so the constructor accepts null without AssertionError; a null module or
     * provider fails only when get() uses it.
     */
    private static final boolean assertionsOff;
    private final WelcomeModule module;
    private final Provider<DmpTracker> trackerProvider;

    static {
        assertionsOff = true;
    }

    public WelcomeProviderFactory(WelcomeModule module, Provider<DmpTracker> trackerProvider) {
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

    public static Factory<WelcomeConfig> create(WelcomeModule module, Provider<DmpTracker> trackerProvider) {
        return new WelcomeProviderFactory(module, trackerProvider);
    }

    @Override
    public WelcomeConfig get() {
        return this.provideWelcomeComponent();
    }

    public WelcomeConfig provideWelcomeComponent() {
        // The tracker is fetched first and becomes the one behind the welcome analytics; a null
        // config makes checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(this.module.provideWelcomeComponent(this.trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
