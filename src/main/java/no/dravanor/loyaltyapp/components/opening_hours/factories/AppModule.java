/*
 * Supplies the application-wide objects of the opening-hours feature, reading most of them from
 * the Config held by the application. The HTTP path runs from Config to an OkHttpClient with an
 * api key interceptor added, then to a Retrofit OpeningHoursService. That service and a
 * NetworkAvailabilityChecker together form the OpeningHoursRepository. Each provide method builds
 * a fresh object per call; the core component caches each result so one instance is shared.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import no.dravanor.loyaltyapp.components.analytics.core.OpeningHoursAnalytics;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.opening_hours.Config;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursApplication;
import no.dravanor.loyaltyapp.components.opening_hours.api.ApiKeyHeaderInterceptor;
import no.dravanor.loyaltyapp.components.opening_hours.api.ApiKeyQueryInterceptor;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursService;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger module defining all application-scoped dependencies.
 */
public class AppModule {

    private final OpeningHoursApplication application;
    private final Context context;

    /**
     * The cast throws ClassCastException unless the application is an OpeningHoursApplication,
     * which provideConfig relies on; the application context is kept rather than any activity
     * context.
     */
    public AppModule(Application application) {
        this.application = (OpeningHoursApplication) application;
        this.context = application.getApplicationContext();
    }

    /**
     * Builds the api key interceptor matching the scrapper version in config:
     * ApiKeyHeaderInterceptor for the new scrapper, ApiKeyQueryInterceptor otherwise.
     */
    private Interceptor createScrapperInterceptor(Config config) {
        Interceptor interceptor;

        // The enum is compared by identity, so any value other than NEW_SCRAPPER, null included,
        // falls to the query-parameter form.
        if (config.getScrapperVersion() == Config.ScrapperVersion.NEW_SCRAPPER) {
            interceptor = new ApiKeyHeaderInterceptor(config.getApiKey());
        } else {
            interceptor = new ApiKeyQueryInterceptor(config.getApiKey());
        }

        return interceptor;
    }

    public Context provideContext() {
        return context;
    }

    public NetworkAvailabilityChecker provideNetworkClient(Context context) {
        return new NetworkAvailabilityChecker(context);
    }

    public OpeningHoursAnalytics provideAnalytics(Config config) {
        return config.getAnalytics();
    }

    public Config provideConfig() {
        return application.getOpeningHoursConfig();
    }

    /**
     * The client from config is left unchanged: newBuilder starts from its settings and
     * interceptors, and the key interceptor is appended after them, so it sees each request as
     * those earlier interceptors pass it on.
     */
    public OkHttpClient provideHttpClient(Config config) {
        return config.getHttpClient()
                .newBuilder()
                .addInterceptor(createScrapperInterceptor(config))
                .build();
    }

    public Gson provideGson() {
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    public OpeningHoursService provideOpeningHoursService(Config config,
                                                          OkHttpClient okHttpClient,
                                                          Gson gson) {
        // Retrofit rejects a base URL whose path does not end in a slash, and the RxJava adapter
        // lets service methods return Observable types.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(config.getBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(OpeningHoursService.class);
    }

    public OpeningHoursRepository provideOpeningHoursApi(NetworkAvailabilityChecker networkClient,
                                                         OpeningHoursService service) {
        return new OpeningHoursRepository(networkClient, service);
    }

}
