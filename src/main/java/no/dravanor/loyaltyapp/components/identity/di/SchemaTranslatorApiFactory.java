/*
 * Supplies a SchemaTranslatorApi from IdentityCoreModule.createSchemaTranslatorApi, given an
 * OkHttpClient, a URL string and a Gson instance, each fetched from its provider per call. The
 * String provider can be StringFactory, which derives the URL from LoginConfig via buildSchemaUrl.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import okhttp3.OkHttpClient;

public final class SchemaTranslatorApiFactory implements Factory<SchemaTranslatorApi> {

    private final IdentityCoreModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Typed only as Provider<String>, so any string provider fits; the value is read on each
     * get(), not at construction.
     */
    private final Provider<String> urlProvider;
    private final Provider<Gson> gsonProvider;

    public SchemaTranslatorApiFactory(
            IdentityCoreModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> urlProvider,
            Provider<Gson> gsonProvider) {
        // Asserts are skipped unless enabled at runtime.
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert urlProvider != null;
        this.urlProvider = urlProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SchemaTranslatorApi get() {
        return provideSchemaTranslatorApi();
    }

    public static Factory<SchemaTranslatorApi> create(
            IdentityCoreModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> urlProvider,
            Provider<Gson> gsonProvider) {
        return new SchemaTranslatorApiFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
    }

    public SchemaTranslatorApi provideSchemaTranslatorApi() {
        // Calls the client, URL and Gson providers in that order, then rejects a null api with
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(
                module.createSchemaTranslatorApi(
                        okHttpClientProvider.get(),
                        urlProvider.get(),
                        gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
