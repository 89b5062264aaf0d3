package no.dravanor.loyaltyapp.components.app_linking.di.module;

import no.dravanor.loyaltyapp.components.app_linking.AppLinking;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

/**
 * Factory for the SessionManager binding, backed by AppLinkingModule.provideIdentityService.
 */
public final class IdentityServiceFactory implements dagger.internal.b_2 {
    private final AppLinkingModule module;
    private final javax.a.a_2<AppLinking> appProvider;

    /**
     * Both arguments are asserted non-null; the checks run only when assertions are enabled.
     */
    public IdentityServiceFactory(AppLinkingModule module, javax.a.a_2<AppLinking> appProvider) {
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    public static dagger.internal.b_2<SessionManager> create(AppLinkingModule module, javax.a.a_2<AppLinking> appProvider) {
        return new IdentityServiceFactory(module, appProvider);
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Calls appProvider.a() on every get; this factory keeps no result.
     */
    public SessionManager get() {
        return dagger.internal.c.a(module.provideIdentityService(appProvider.a()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
