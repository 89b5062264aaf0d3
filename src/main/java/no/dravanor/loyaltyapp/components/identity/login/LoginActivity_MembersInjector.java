/*
 * Dagger members injector that fills seven fields of LoginActivity, each from its own provider,
 * when injectMembers is called. The provider field names differ from the injected field names; the
 * mapping is by position: presenterProvider feeds keyboardVisibilityListener, serviceProvider
 * voidAction, settingsProvider registrationLauncher, eventBusProvider loginConfig,
 * imageLoaderProvider activityContext, msisdnFormatterProvider countryAdapter and
 * resourcesProvider intentTransformer.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import javax.inject.Provider;

import dagger.MembersInjector;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.RegistrationLauncher;
import no.dravanor.loyaltyapp.components.identity.VoidAction;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryAdapter;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<KeyboardVisibilityListener> presenterProvider;
    private final Provider<VoidAction> serviceProvider;
    private final Provider<RegistrationLauncher> settingsProvider;
    private final Provider<LoginConfig> eventBusProvider;
    private final Provider<ActivityContext> imageLoaderProvider;
    private final Provider<CountryAdapter> msisdnFormatterProvider;
    private final Provider<IntentTransformer> resourcesProvider;

    /**
     * assertionsDisabled is set to true in the static initializer, so none of these null checks
     * throws; a null provider is stored as is and fails only when injectMembers calls get on it.
     */
    public LoginActivity_MembersInjector(Provider<KeyboardVisibilityListener> presenterProvider, Provider<VoidAction> serviceProvider, Provider<RegistrationLauncher> settingsProvider, Provider<LoginConfig> eventBusProvider, Provider<ActivityContext> imageLoaderProvider, Provider<CountryAdapter> msisdnFormatterProvider, Provider<IntentTransformer> resourcesProvider) {
        if (!assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        } else {
            this.presenterProvider = presenterProvider;
            if (!assertionsDisabled && serviceProvider == null) {
                throw new AssertionError();
            } else {
                this.serviceProvider = serviceProvider;
                if (!assertionsDisabled && settingsProvider == null) {
                    throw new AssertionError();
                } else {
                    this.settingsProvider = settingsProvider;
                    if (!assertionsDisabled && eventBusProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.eventBusProvider = eventBusProvider;
                        if (!assertionsDisabled && imageLoaderProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.imageLoaderProvider = imageLoaderProvider;
                            if (!assertionsDisabled && msisdnFormatterProvider == null) {
                                throw new AssertionError();
                            } else {
                                this.msisdnFormatterProvider = msisdnFormatterProvider;
                                if (!assertionsDisabled && resourcesProvider == null) {
                                    throw new AssertionError();
                                } else {
                                    this.resourcesProvider = resourcesProvider;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Static factory that builds the injector with the same seven providers in the same order.
     */
    public static MembersInjector<LoginActivity> create(Provider<KeyboardVisibilityListener> presenterProvider, Provider<VoidAction> serviceProvider, Provider<RegistrationLauncher> settingsProvider, Provider<LoginConfig> eventBusProvider, Provider<ActivityContext> imageLoaderProvider, Provider<CountryAdapter> msisdnFormatterProvider, Provider<IntentTransformer> resourcesProvider) {
        return new LoginActivity_MembersInjector(presenterProvider, serviceProvider, settingsProvider, eventBusProvider, imageLoaderProvider, msisdnFormatterProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            // A null target fails fast here, before any provider is queried.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.keyboardVisibilityListener = this.presenterProvider.get();
            instance.voidAction = this.serviceProvider.get();
            instance.registrationLauncher = this.settingsProvider.get();
            instance.loginConfig = this.eventBusProvider.get();
            instance.activityContext = this.imageLoaderProvider.get();
            instance.countryAdapter = this.msisdnFormatterProvider.get();
            instance.intentTransformer = this.resourcesProvider.get();
        }
    }

    static {
        assertionsDisabled = true;
    }

    private static final boolean assertionsDisabled;
}
