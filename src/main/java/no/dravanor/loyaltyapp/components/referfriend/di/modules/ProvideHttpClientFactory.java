/*
 * Supplies an OkHttpClient to the graph. Each get() fetches the ReferFriendComponent and lets
 * ReferFriendAppModule derive a client from the component's own client through
 * newBuilder().build(). With OkHttp this yields a distinct instance that shares the original's
 * connection pool and dispatcher. A null from the module throws NullPointerException with the
 * fixed message.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ProvideHttpClientFactory implements Factory<OkHttpClient> {
    private static final boolean assertionsOff;
    private final ReferFriendAppModule module;
    private final Provider<ReferFriendComponent> componentProvider;

    public ProvideHttpClientFactory(ReferFriendAppModule module,Provider<ReferFriendComponent> componentProvider) {
        // These two checks are inert because assertionsOff is set true in the static block. A
        // null provider fails at get().
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    public OkHttpClient get() {
        return provideHttpClient();
    }

    public OkHttpClient provideHttpClient() {
        // Nothing here caches, so two calls give two different OkHttpClient objects.
        return Preconditions.checkNotNull(
                this.module.provideHttpClient(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(
            ReferFriendAppModule module, Provider<ReferFriendComponent> componentProvider) {
        return new ProvideHttpClientFactory(module, componentProvider);
    }

    static {
        assertionsOff = true;
    }
}
