/*
 * Supplies AppLinking by gathering four dependencies (analytics, session manager, URI mapper and
 * intent handler) and passing them to AppLinkingModule.provideAppLinking, which feeds them into
 * AppLinking's builder. Each get() asks every provider again and reruns the builder, so this
 * factory keeps no instance of its own.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.app_linking.AppLinking;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public final class AppLinkerProviderFactory implements Factory<AppLinking> {
    /**
     * Always true, so the nested null checks in the constructor are skipped and a null provider is
     * only noticed when get() calls it.
     */
    private static final boolean assertionsOff;
    private final AppLinkingModule module;
    private final Provider<AnalyticsCore> analyticsProvider;
    private final Provider<SessionManager> identityProvider;
    private final Provider<UriMapper> deepLinkProvider;
    private final Provider<IntentHandler> intentHandlerProvider;

    static {
        assertionsOff = true;
    }

    /**
     * The nesting only orders the checks: each field is assigned after its own check, and with the
     * checks skipped all five are assigned in parameter order.
     */
    public AppLinkerProviderFactory(AppLinkingModule module, Provider<AnalyticsCore> analyticsProvider, Provider<SessionManager> identityProvider, Provider<UriMapper> deepLinkProvider, Provider<IntentHandler> intentHandlerProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && analyticsProvider == null) {
                throw new AssertionError();
            } else {
                this.analyticsProvider = analyticsProvider;
                if (!assertionsOff && identityProvider == null) {
                    throw new AssertionError();
                } else {
                    this.identityProvider = identityProvider;
                    if (!assertionsOff && deepLinkProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.deepLinkProvider = deepLinkProvider;
                        if (!assertionsOff && intentHandlerProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.intentHandlerProvider = intentHandlerProvider;
                        }
                    }
                }
            }
        }
    }

    public static Factory<AppLinking> create(AppLinkingModule module, Provider<AnalyticsCore> analyticsProvider, Provider<SessionManager> identityProvider, Provider<UriMapper> deepLinkProvider, Provider<IntentHandler> intentHandlerProvider) {
        return new AppLinkerProviderFactory(module, analyticsProvider, identityProvider, deepLinkProvider, intentHandlerProvider);
    }

    @Override
    public AppLinking get() {
        return this.provideAppLinking();
    }

    public AppLinking provideAppLinking() {
        // Java evaluates arguments left to right, so the providers are asked in this order:
        // analytics, session manager, URI mapper, intent handler. If one throws, the later ones
        // are not asked and the module is not called. A null result from the builder makes
        // checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(this.module.provideAppLinking(this.analyticsProvider.get(), this.identityProvider.get(), this.deepLinkProvider.get(), this.intentHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
