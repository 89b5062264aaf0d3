/*
 * Adapts VcsModule.provideVcs to a Dagger Factory so the graph can obtain VcsConfig. The
 * constructor keeps the module and three providers, and get() delegates to provideVcsApi, which
 * does the lookups and the null check.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import okhttp3.OkHttpClient;

/**
 * Supplies VcsConfig by passing the session manager, HTTP client and tracker to
 * VcsModule.provideVcs. Nothing is cached. Every get() asks each provider again and calls the
 * module again.
 */
public final class VcsProviderFactory implements Factory<VcsConfig> {
    /**
     * Always true after class loading, so the constructor's null checks never fire and accept
     * null; a null provider causes a NullPointerException on the first get().
     */
    private static final boolean assertionsOff;
    private final VcsModule module;
    private final Provider<SessionManager> identityProvider;
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<DmpTracker> trackerProvider;

    static {
        assertionsOff = true;
    }

    /**
     * Each field is assigned only after its own check, in parameter order: module, session
     * manager, HTTP client, tracker.
     */
    public VcsProviderFactory(VcsModule module, Provider<SessionManager> identityProvider, Provider<OkHttpClient> httpClientProvider, Provider<DmpTracker> trackerProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && identityProvider == null) {
                throw new AssertionError();
            } else {
                this.identityProvider = identityProvider;
                if (!assertionsOff && httpClientProvider == null) {
                    throw new AssertionError();
                } else {
                    this.httpClientProvider = httpClientProvider;
                    if (!assertionsOff && trackerProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.trackerProvider = trackerProvider;
                    }
                }
            }
        }
    }

    public static Factory<VcsConfig> create(VcsModule module, Provider<SessionManager> identityProvider, Provider<OkHttpClient> httpClientProvider, Provider<DmpTracker> trackerProvider) {
        return new VcsProviderFactory(module, identityProvider, httpClientProvider, trackerProvider);
    }

    @Override
    public VcsConfig get() {
        return this.provideVcsApi();
    }

    public VcsConfig provideVcsApi() {
        // Left-to-right evaluation fixes the order of the lookups: session manager, then
        // OkHttpClient, then tracker. A throw from one skips the rest and the module; a null
        // VcsConfig from the module makes checkNotNull throw NullPointerException with the message
        // shown.
        return Preconditions.checkNotNull(this.module.provideVcs(this.identityProvider.get(), this.httpClientProvider.get(), this.trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
