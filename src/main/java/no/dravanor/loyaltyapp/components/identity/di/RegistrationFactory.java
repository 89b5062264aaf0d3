/*
 * Connects registration submission to IdentityCoreModule.createRegistrationSubmitListener, feeding
 * it its providers' values in constructor order. The constructor and create only record the module
 * and providers; resolution happens in provideRegistration, which get() calls, and a null listener
 * from the module is turned into an exception.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationSubmitListener;
import no.dravanor.loyaltyapp.components.identity.storage.ErrorParser;
import org.greenrobot.eventbus.EventBus;

/**
 * Supplies a RegistrationSubmitListener that IdentityCoreModule builds from six dependencies. All six
 * are fetched afresh from their providers on each get().
 */
public final class RegistrationFactory implements Factory<RegistrationSubmitListener> {

    private final IdentityCoreModule module;
    private final Provider<IdentityClient> identityClientProvider;
    private final Provider<EventBus> eventBusProvider;
    /**
     * Any Provider<ErrorParser> fits, IdentityDataFactory included, which would run
     * createErrorParser with the LoginConfig on each registration build.
     */
    private final Provider<ErrorParser> errorParserProvider;
    private final Provider<LoginFlow> loginFlowProvider;
    private final Provider<LoginConfig> loginConfigProvider;
    private final Provider<IdentityManager> identityManagerProvider;

    public RegistrationFactory(
            IdentityCoreModule module,
            Provider<IdentityClient> identityClientProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ErrorParser> errorParserProvider,
            Provider<LoginFlow> loginFlowProvider,
            Provider<LoginConfig> loginConfigProvider,
            Provider<IdentityManager> identityManagerProvider) {
        // These asserts only fire with assertions enabled; without them a null provider surfaces
        // as NullPointerException in provideRegistration, after the providers before it have
        // already run.
        assert module != null;
        this.module = module;
        assert identityClientProvider != null;
        this.identityClientProvider = identityClientProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert errorParserProvider != null;
        this.errorParserProvider = errorParserProvider;
        assert loginFlowProvider != null;
        this.loginFlowProvider = loginFlowProvider;
        assert loginConfigProvider != null;
        this.loginConfigProvider = loginConfigProvider;
        assert identityManagerProvider != null;
        this.identityManagerProvider = identityManagerProvider;

    }

    @Override
    public RegistrationSubmitListener get() {
        return provideRegistration();
    }

    /**
     * Takes the module and six providers in the same order as the constructor and simply forwards
     * them.
     */
    public static Factory<RegistrationSubmitListener> create(
            IdentityCoreModule module,
            Provider<IdentityClient> identityClientProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ErrorParser> errorParserProvider,
            Provider<LoginFlow> loginFlowProvider,
            Provider<LoginConfig> loginConfigProvider,
            Provider<IdentityManager> identityManagerProvider) {
        return new RegistrationFactory(module, identityClientProvider, eventBusProvider, errorParserProvider,
                loginFlowProvider, loginConfigProvider, identityManagerProvider);
    }

    /**
     * Provider calls follow argument order from client to identity manager; an exception from any
     * of them aborts the build before the module is called.
     */
    public RegistrationSubmitListener provideRegistration() {
        // checkNotNull returns the listener unchanged, or throws NullPointerException with the
        // message below if the module returned null.
        return dagger.internal.Preconditions.checkNotNull(
                module.createRegistrationSubmitListener(identityClientProvider.get(), eventBusProvider.get(),
                        errorParserProvider.get(), loginFlowProvider.get(), loginConfigProvider.get(),
                        identityManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
