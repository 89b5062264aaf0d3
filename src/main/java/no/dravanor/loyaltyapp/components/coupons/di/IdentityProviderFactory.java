/*
 * Supplies the SessionManager by reading it from a CouponsConfig obtained through its provider.
 * CouponsModule.provideIdentity only returns config.getSessionProvider(), so nothing new is
 * created here. If the config has no session provider, get throws a NullPointerException with the
 * given message, so the failure shows up at injection time.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public final class IdentityProviderFactory implements Factory<SessionManager> {
    private final CouponsModule module;

    private final Provider<CouponsConfig> configProvider;

    public IdentityProviderFactory(CouponsModule module, Provider<CouponsConfig> configProvider) {
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    @Override
    public SessionManager get() {
        return Preconditions.checkNotNull(
                module.provideIdentity(configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionManager> create(CouponsModule module,
                                             Provider<CouponsConfig> configProvider) {
        return new IdentityProviderFactory(module, configProvider);
    }
}
