/*
 * Dagger factory that builds the Retrofit OpeningHoursService by handing the Config, OkHttpClient
 * and Gson from their providers to AppModule.provideOpeningHoursService.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.opening_hours.Config;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursService;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

public final class OpeningHoursServiceFactory implements Factory<OpeningHoursService> {
    /**
     * Set to true once in the static block, so the four constructor checks never throw. A null
     * provider goes unnoticed until get dereferences it.
     */
    private static final boolean assertionsDisabled;
    private final AppModule module;
    private final Provider<Config> config;
    private final Provider<OkHttpClient> client;
    private final Provider<Gson> gson;

    static {
        assertionsDisabled = true;
    }

    public OpeningHoursServiceFactory(AppModule module, Provider<Config> config, Provider<OkHttpClient> client, Provider<Gson> gson) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && config == null) {
            throw new AssertionError();
        }
        this.config = config;
        if (!assertionsDisabled && client == null) {
            throw new AssertionError();
        }
        this.client = client;
        if (!assertionsDisabled && gson == null) {
            throw new AssertionError();
        }
        this.gson = gson;
    }

    @Override
    public OpeningHoursService get() {
        return provideOpeningHoursService();
    }

    public OpeningHoursService provideOpeningHoursService() {
        // On each call the providers are read in the order config, client, gson. A null service
        // from the module throws NullPointerException with this message rather than being
        // returned.
        return Preconditions.checkNotNull(module.provideOpeningHoursService(this.config.get(), this.client.get(), this.gson.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OpeningHoursService> create(AppModule module, Provider<Config> config, Provider<OkHttpClient> client, Provider<Gson> gson) {
        return new OpeningHoursServiceFactory(module, config, client, gson);
    }
}
