/*
 * Supplies the Retrofit-backed ReferFriendApi to the Dagger graph. On every get() it pulls a
 * ReferFriendComponent and an OkHttpClient from their providers and hands both to
 * ReferFriendAppModule.provideReferFriendApi. No instance is cached here, so each call runs the
 * module again. A null result from the module becomes a NullPointerException with a fixed message.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.referfriend.api.ReferFriendApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ProvideApiFactory implements Factory<ReferFriendApi> {
    private static final boolean assertionsOff;
    private final ReferFriendAppModule module;
    private final Provider<ReferFriendComponent> componentProvider;

    private final Provider<OkHttpClient> httpClientProvider;

    public ProvideApiFactory(
            ReferFriendAppModule module,
            Provider<ReferFriendComponent> componentProvider,
            Provider<OkHttpClient> httpClientProvider) {
        // With assertionsOff set true, none of these checks throw. Null providers are stored and
        // fail only once get() dereferences them.
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
        if (!assertionsOff && httpClientProvider == null) {
            throw new AssertionError();
        }
        this.httpClientProvider = httpClientProvider;
    }

    public ReferFriendApi get() {
        return provideReferFriendApi();
    }

    public ReferFriendApi provideReferFriendApi() {
        // Java evaluates the arguments left to right, so the component provider is called before
        // the HTTP client provider. Each is called once per call.
        return Preconditions.checkNotNull(
                this.module.provideReferFriendApi(this.componentProvider.get(), this.httpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor directly; it adds no checks of its own.
     */
    public static Factory<ReferFriendApi> create(
            ReferFriendAppModule module,
            Provider<ReferFriendComponent> componentProvider,
            Provider<OkHttpClient> httpClientProvider) {
        return new ProvideApiFactory(module, componentProvider, httpClientProvider);
    }

    static {
        // Set once at class load. Because it is true, each guard's && stops before the null
        // comparison is evaluated.
        assertionsOff = true;
    }
}
