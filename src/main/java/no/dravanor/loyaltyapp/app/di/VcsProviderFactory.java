package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker2;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.vcs.VcsApi2;
import okhttp3.OkHttpClient;

/**
 * Supplies VcsApi2 by passing the session manager, HTTP client and tracker to
 * VcsModule.provideVcs. Nothing is cached. Every get() asks each provider again and calls the
 * module again.
 */
public final class VcsProviderFactory implements Factory<VcsApi2> {
    private static final boolean $assertionsOff;
    private final VcsModule module;
    private final Provider<SessionManager> identityProvider;
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<DmpTracker2> trackerProvider;

    static {
        // This flag is always true, so the constructor checks below never throw. A null module or
        // provider is stored and fails only when get() dereferences it.
        $assertionsOff = true;
    }

    public VcsProviderFactory(VcsModule module, Provider<SessionManager> identityProvider, Provider<OkHttpClient> httpClientProvider, Provider<DmpTracker2> trackerProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!$assertionsOff && identityProvider == null) {
                throw new AssertionError();
            } else {
                this.identityProvider = identityProvider;
                if (!$assertionsOff && httpClientProvider == null) {
                    throw new AssertionError();
                } else {
                    this.httpClientProvider = httpClientProvider;
                    if (!$assertionsOff && trackerProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.trackerProvider = trackerProvider;
                    }
                }
            }
        }
    }

    public static Factory<VcsApi2> create(VcsModule module, Provider<SessionManager> identityProvider, Provider<OkHttpClient> httpClientProvider, Provider<DmpTracker2> trackerProvider) {
        return new VcsProviderFactory(module, identityProvider, httpClientProvider, trackerProvider);
    }

    @Override
    public VcsApi2 get() {
        return this.provideVcsApi();
    }

    /**
     * If the module returns null, this throws NullPointerException with the message below.
     */
    public VcsApi2 provideVcsApi() {
        return Preconditions.checkNotNull(this.module.provideVcs(this.identityProvider.get(), this.httpClientProvider.get(), this.trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
