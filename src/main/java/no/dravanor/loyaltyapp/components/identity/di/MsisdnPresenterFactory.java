/*
 * Supplies the PhoneNumberParser. Each get call resolves LoginConfig and lets
 * IdentityModule.provideMsisdnPresenter return the config's parser, without building a new one.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;

public final class MsisdnPresenterFactory implements Factory<PhoneNumberParser> {
    private final IdentityModule module;

    private final Provider<LoginConfig> identityComponentProvider;

    public MsisdnPresenterFactory(
            IdentityModule module, Provider<LoginConfig> identityComponentProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert identityComponentProvider != null;
        this.identityComponentProvider = identityComponentProvider;
    }

    @Override
    public PhoneNumberParser get() {
        return provideMsisdnPresenter();
    }

    public static Factory<PhoneNumberParser> create(
            IdentityModule module, Provider<LoginConfig> identityComponentProvider) {
        return new MsisdnPresenterFactory(module, identityComponentProvider);
    }

    public PhoneNumberParser provideMsisdnPresenter() {
        // Whether callers share one parser depends on what the config returns; this class adds no
        // caching.
        PhoneNumberParser result =
                module.provideMsisdnPresenter(identityComponentProvider.get());
        // A config without a parser makes this throw NullPointerException instead of injecting
        // null.
        return Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
