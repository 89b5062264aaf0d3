/*
 * Adapts WebConfigModule.provideWebConfig to a Dagger Factory. The constructor stores the module
 * and three providers; get() pulls a tracker, a NavigationHostFactory and a UriMapper from them,
 * passes all three to the module and rejects a null result.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHostFactory;
import no.dravanor.loyaltyapp.components.config.WebConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

/**
 * Supplies WebConfig from WebConfigModule. The tracker, host factory and URI mapper are fetched
 * again on every get(), so each call returns a new WebConfig.
 */
public final class NavigationProviderFactory implements Factory<WebConfig> {
    /**
     * Assigned true in the static block, so every !assertionsOff test in the constructor is false
     * and no AssertionError can be thrown there; null arguments show up as NullPointerException on
     * the first get().
     */
    private static final boolean assertionsOff;
    private final WebConfigModule module;
    private final Provider<DmpTracker> trackerProvider;
    private final Provider<NavigationHostFactory> navigatorProvider;
    private final Provider<UriMapper> deepLinkProvider;

    static {
        assertionsOff = true;
    }

    /**
     * Each argument is assigned only after its own check, in parameter order.
     */
    public NavigationProviderFactory(WebConfigModule module, Provider<DmpTracker> trackerProvider, Provider<NavigationHostFactory> navigatorProvider, Provider<UriMapper> deepLinkProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && trackerProvider == null) {
                throw new AssertionError();
            } else {
                this.trackerProvider = trackerProvider;
                if (!assertionsOff && navigatorProvider == null) {
                    throw new AssertionError();
                } else {
                    this.navigatorProvider = navigatorProvider;
                    if (!assertionsOff && deepLinkProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.deepLinkProvider = deepLinkProvider;
                    }
                }
            }
        }
    }

    public static Factory<WebConfig> create(WebConfigModule module, Provider<DmpTracker> trackerProvider, Provider<NavigationHostFactory> navigatorProvider, Provider<UriMapper> deepLinkProvider) {
        return new NavigationProviderFactory(module, trackerProvider, navigatorProvider, deepLinkProvider);
    }

    @Override
    public WebConfig get() {
        return this.provideWebConfig();
    }

    public WebConfig provideWebConfig() {
        // Arguments are evaluated left to right, so the tracker is fetched first, then the host
        // factory, then the mapper; an exception from an earlier provider means the later ones and
        // the module are never called.
        return Preconditions.checkNotNull(this.module.provideWebConfig(this.trackerProvider.get(), this.navigatorProvider.get(), this.deepLinkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
