/*
 * Provides the client that sends DMP events.
 */
package no.dravanor.loyaltyapp.app.di;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpClient;

import okhttp3.OkHttpClient;

/**
 * Where the DMP events go: the host of the loyalty API (its address without the trailing "api",
 * since the DMP paths start with api/1.0/), with the club's public token.
 */
public class DmpModule {
    static final String DMP_PUBLIC_TOKEN = "demomall-dmp";

    DmpClient provideDmpClient(OkHttpClient httpClient) {
        // The $ anchor strips only a final api. A base ending in /api becomes one ending in /,
        // while one ending in api/ stays as it is.
        return new DmpClient(AppModule.apiBaseUrl().replaceFirst("api$", ""), httpClient, DMP_PUBLIC_TOKEN);
    }
}
