/*
 * Wires password reset: the IdentityClient, EventBus and ErrorParser are passed to
 * IdentityCoreModule.createPasswordResetInteractor, and the result is checked against null before
 * it is returned. The ErrorParser provider can be any Provider of that type, such as an
 * IdentityDataFactory, which would build the parser from LoginConfig.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetInteractor;
import no.dravanor.loyaltyapp.components.identity.storage.ErrorParser;
import org.greenrobot.eventbus.EventBus;

/**
 * Supplies a PasswordResetInteractor from IdentityCoreModule. Each get() pulls every dependency from
 * its provider again, and this class keeps no instance of its own.
 */
public final class LoginFactory implements Factory<PasswordResetInteractor> {

    private final IdentityCoreModule module;
    private final Provider<IdentityClient> identityClientProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ErrorParser> errorParserProvider;

    public LoginFactory(
            IdentityCoreModule module,
            Provider<IdentityClient> identityClientProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ErrorParser> errorParserProvider) {
        // The module and three providers are checked only by Java asserts, which are skipped
        // unless assertions are enabled at runtime; a null would then surface as
        // NullPointerException in provideLogin.
        assert module != null;
        this.module = module;
        assert identityClientProvider != null;
        this.identityClientProvider = identityClientProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert errorParserProvider != null;
        this.errorParserProvider = errorParserProvider;
    }

    @Override
    public PasswordResetInteractor get() {
        return provideLogin();
    }

    /**
     * Same argument order as the constructor.
     */
    public static Factory<PasswordResetInteractor> create(
            IdentityCoreModule module,
            Provider<IdentityClient> identityClientProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ErrorParser> errorParserProvider) {
        return new LoginFactory(module, identityClientProvider, eventBusProvider, errorParserProvider);
    }

    public PasswordResetInteractor provideLogin() {
        // Provider calls run in argument order, client, bus, parser, and an exception from one
        // stops the rest and the module call.
        return dagger.internal.Preconditions.checkNotNull(
                module.createPasswordResetInteractor(
                        identityClientProvider.get(),
                        eventBusProvider.get(),
                        errorParserProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
