/*
 * Bridges AppCoreModule.provideIntentHandler to a Dagger Factory: get() takes the App from
 * appProvider, passes it to the module and null-checks what comes back.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.IntentHandler;

/**
 * Supplies the IntentHandler from AppCoreModule. Each get() creates a new handler that marks the
 * welcome screen as seen for the provided App.
 */
public final class IntentHandlerProviderFactory implements Factory<IntentHandler> {
    /**
     * Fixed at true, so neither constructor check runs; a null module or appProvider is only
     * detected when get() dereferences it.
     */
    private static final boolean assertionsOff;
    private final AppCoreModule module;
    private final Provider<App> appProvider;

    static {
        assertionsOff = true;
    }

    public IntentHandlerProviderFactory(AppCoreModule module, Provider<App> appProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && appProvider == null) {
                throw new AssertionError();
            } else {
                this.appProvider = appProvider;
            }
        }
    }

    public static Factory<IntentHandler> create(AppCoreModule module, Provider<App> appProvider) {
        return new IntentHandlerProviderFactory(module, appProvider);
    }

    @Override
    public IntentHandler get() {
        return this.provideIntentHandler();
    }

    public IntentHandler provideIntentHandler() {
        // The App is fetched before the module is called, so the handler is built for whichever
        // App the provider returns at that moment; a null handler makes checkNotNull throw
        // NullPointerException.
        return Preconditions.checkNotNull(this.module.provideIntentHandler(this.appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
