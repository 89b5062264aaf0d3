/*
 * Builds a SchemaTranslationsService by calling
 * IdentityCoreModule.createSchemaTranslatorRepository with a network availability checker, a
 * SchemaTranslatorApi and the LoginConfig. get() delegates to provideIdentityApi, which pulls each
 * dependency from its provider at call time and rejects a null result, so the module is called
 * again on every request unless the caller wraps this factory in a scoped or caching provider.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslationsService;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

public final class IdentityApiFactory implements Factory<SchemaTranslationsService> {

    private final IdentityCoreModule module;
    private final Provider<NetworkAvailabilityChecker> networkAvailabilityCheckerProvider;
    /**
     * Supplies the api passed as the second module argument; it is fetched only inside
     * provideIdentityApi, never at construction, so building this factory resolves nothing.
     */
    private final Provider<SchemaTranslatorApi> schemaTranslatorApiProvider;
    private final Provider<LoginConfig> loginConfigProvider;

    public IdentityApiFactory(
            IdentityCoreModule module,
            Provider<NetworkAvailabilityChecker> networkAvailabilityCheckerProvider,
            Provider<SchemaTranslatorApi> schemaTranslatorApiProvider,
            Provider<LoginConfig> loginConfigProvider) {
        assert module != null;
        this.module = module;
        assert networkAvailabilityCheckerProvider != null;
        this.networkAvailabilityCheckerProvider = networkAvailabilityCheckerProvider;
        assert schemaTranslatorApiProvider != null;
        this.schemaTranslatorApiProvider = schemaTranslatorApiProvider;
        assert loginConfigProvider != null;
        this.loginConfigProvider = loginConfigProvider;
    }

    @Override
    public SchemaTranslationsService get() {
        return provideIdentityApi();
    }

    /**
     * Static entry point with the same argument order as the constructor; it adds no checks beyond
     * the constructor's asserts.
     */
    public static Factory<SchemaTranslationsService> create(
            IdentityCoreModule module,
            Provider<NetworkAvailabilityChecker>networkAvailabilityCheckerProvider,
            Provider<SchemaTranslatorApi> schemaTranslatorApiProvider,
            Provider<LoginConfig> loginConfigProvider) {
        return new IdentityApiFactory(
                module,
                networkAvailabilityCheckerProvider,
                schemaTranslatorApiProvider,
                loginConfigProvider);
    }

    public SchemaTranslationsService provideIdentityApi() {
        // Arguments are evaluated left to right, so the checker, then the api, then the config
        // provider is called, each once per call.
        return dagger.internal.Preconditions.checkNotNull(
                module.createSchemaTranslatorRepository(
                        networkAvailabilityCheckerProvider.get(),
                        schemaTranslatorApiProvider.get(),
                        loginConfigProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
