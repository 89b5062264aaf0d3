/*
 * Builds the app-wide graph of the feature from one ReferFriendAppModule: context, repository
 * component, network availability checker, HTTP client, API and manager. All six providers are
 * DoubleCheck-wrapped, so each object is created at most once per component and then shared. The
 * HTTP client and API depend on the repository, and the manager pulls in the network checker, API
 * and repository. initialize only wires factories; objects are created on first use, reached
 * through getContext, getRepository or getManager.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.component;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.referfriend.api.ReferFriendApi;
import no.dravanor.loyaltyapp.components.referfriend.api.ReferFriendManager;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ProvideApiFactory;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ProvideComponentFactory;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ProvideContextFactory;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ProvideHttpClientFactory;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ProvideManagerFactory;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ProvideNetworkingFactory;
import no.dravanor.loyaltyapp.components.referfriend.di.modules.ReferFriendAppModule;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Always true, so the constructor's builder null check never fires.
     */
    private static final boolean assertionsOff;

    private Provider<Context> contextProvider;

    private Provider<ReferFriendComponent> repositoryProvider;

    /**
     * Used only as an input to the manager factory.
     */
    private Provider<NetworkAvailabilityChecker> networkHelperProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<ReferFriendApi> apiProvider;

    private Provider<ReferFriendManager> managerProvider;

    static {
        assertionsOff = true;
    }

    private DaggerAppComponent(AppComponentBuilder builder) {
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    /**
     * Assignment order follows dependencies: the repository comes before the HTTP client, the
     * client before the API, and all three inputs before the manager, so no factory is handed an
     * unset provider.
     */
    private void initialize(final AppComponentBuilder builder) {
        this.contextProvider =
                DoubleCheck.provider(ProvideContextFactory.create(builder.module));

        this.repositoryProvider =
                DoubleCheck.provider(ProvideComponentFactory.create(builder.module));

        this.networkHelperProvider =
                DoubleCheck.provider(ProvideNetworkingFactory.create(builder.module));

        this.okHttpClientProvider =
                DoubleCheck.provider(ProvideHttpClientFactory.create(builder.module, repositoryProvider));

        // Receives the same memoized repository and client that the rest of the graph uses.
        this.apiProvider =
                DoubleCheck.provider(ProvideApiFactory.create(builder.module, repositoryProvider, okHttpClientProvider));

        this.managerProvider =
                DoubleCheck.provider(ProvideManagerFactory.create(
                        builder.module, networkHelperProvider, apiProvider, repositoryProvider));
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public ReferFriendComponent getRepository() {
        // Also reached by DaggerActivityComponent through its repository adapter, so both
        // components share this single repository.
        return repositoryProvider.get();
    }

    @Override
    public ReferFriendManager getManager() {
        return managerProvider.get();
    }

    public static final class AppComponentBuilder {
        private ReferFriendAppModule module;

        private AppComponentBuilder() {
        }

        /**
         * The module is the only required input; without it build throws IllegalStateException
         * naming the module class.
         */
        public AppComponent build() {
            if (module == null) {
                throw new IllegalStateException(ReferFriendAppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public AppComponentBuilder setModule(
                ReferFriendAppModule module) {
            // Rejects null immediately with NullPointerException.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
