/*
 * Builds the refer-a-friend ReferFriendComponent from six inputs, each fetched from its own
 * provider when get runs: the session manager, the HTTP client, the tracker, an Authenticator, a
 * Refreshable and an AuthCallbackProvider. ReferFriendModule.provideReferFriendComponent captures
 * them in an anonymous implementation, so the objects fetched on one call stay fixed for the life
 * of the component returned.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import okhttp3.OkHttpClient;

/**
 * Supplies the refer-a-friend component's settings.
 */
public final class ReferFriendFactory implements Factory<ReferFriendComponent> {
    private final ReferFriendModule module;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<DmpTracker> trackerProvider;
    /**
     * Feeds the Authenticator parameter, which ReferFriendModule returns from
     * getInteractorSettings.
     */
    private final Provider<Authenticator> refreshTokenDelegateProvider;
    /**
     * Feeds the Refreshable, which the component returns from getPresenterSettings.
     */
    private final Provider<Refreshable> postLogoutOperationProvider;
    /**
     * Feeds the AuthCallbackProvider, which the component returns from getIdentityComponent.
     */
    private final Provider<AuthCallbackProvider> guestStateNavigatorFactoryProvider;

    /**
     * Takes seven inputs, each asserted non-null only when assertions are enabled. Apart from the
     * module, get passes them on in the same order they appear here.
     */
    public ReferFriendFactory(ReferFriendModule module, Provider<SessionManager> sessionManagerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<DmpTracker> trackerProvider, Provider<Authenticator> refreshTokenDelegateProvider, Provider<Refreshable> postLogoutOperationProvider, Provider<AuthCallbackProvider> guestStateNavigatorFactoryProvider) {
        assert module != null;
        this.module = module;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert refreshTokenDelegateProvider != null;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
        assert postLogoutOperationProvider != null;
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        assert guestStateNavigatorFactoryProvider != null;
        this.guestStateNavigatorFactoryProvider = guestStateNavigatorFactoryProvider;
    }

    public static Factory<ReferFriendComponent> create(ReferFriendModule module, Provider<SessionManager> sessionManagerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<DmpTracker> trackerProvider, Provider<Authenticator> refreshTokenDelegateProvider, Provider<Refreshable> postLogoutOperationProvider, Provider<AuthCallbackProvider> guestStateNavigatorFactoryProvider) {
        return new ReferFriendFactory(module, sessionManagerProvider, okHttpClientProvider, trackerProvider, refreshTokenDelegateProvider, postLogoutOperationProvider, guestStateNavigatorFactoryProvider);
    }

    @Override
    public ReferFriendComponent get() {
        // All six providers are called on every get, in field order, and a failure in any of them
        // stops the whole build; a null component throws NullPointerException.
        return Preconditions.checkNotNull(this.module.provideReferFriendComponent(this.sessionManagerProvider.get(), this.okHttpClientProvider.get(), this.trackerProvider.get(), this.refreshTokenDelegateProvider.get(), this.postLogoutOperationProvider.get(), this.guestStateNavigatorFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
