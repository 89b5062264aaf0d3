/*
 * Holds the context and client config given to the component and builds what the factories
 * request. From the config it builds a token interceptor, an OkHttp client that adds it, a Gson
 * instance, the Retrofit service built from those, and two private preference files. The methods
 * keep no state beyond the two fields, so the single-instance behaviour comes from the component's
 * memoized providers.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.CustomerTokenInterceptor;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpService;
import no.dravanor.loyaltyapp.components.dmp.tracker.database.DatabaseConstants;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DmpModule {

    private final DmpClient config;
    private final Context context;

    /**
     * Neither argument is checked here. A null shows up later, as a NullPointerException from the
     * factory that reads it.
     */
    public DmpModule(Context context, DmpClient config) {
        this.config = config;
        this.context = context;
    }

    DmpClient getConfig() {
        return config;
    }

    Context provideContext() {
        return context;
    }

    DmpService provideDmpService(DmpClient config, OkHttpClient okHttpClient, Gson gson) {
        // Retrofit rejects a base URL whose path does not end in "/". The RxJava call adapter lets
        // the service interface return RxJava types.
        Retrofit client = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(config.getBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return client.create(DmpService.class);
    }

    OkHttpClient provideOkHttpClient(DmpClient config, CustomerTokenInterceptor apiInterceptor) {
        // newBuilder keeps the config client's settings, connection pool and existing interceptors
        // and appends the token interceptor. The config's own client is left unchanged.
        return config.getHttpClient()
                .newBuilder()
                .addInterceptor(apiInterceptor)
                .build();
    }

    CustomerTokenInterceptor provideApiInterceptor(DmpClient config) {
        return new CustomerTokenInterceptor(config.getToken());
    }

    /**
     * Dates are written and read with the pattern of DatabaseConstants.DATE_FORMAT.
     */
    Gson provideGson() {
        // Only fields marked @Expose are written or read by reflection.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat(DatabaseConstants.DATE_FORMAT.toPattern())
                .registerTypeAdapterFactory(new com.ryanharter.auto.value.gson.AutoValueGsonTypeAdapterFactory())
                .create();
    }

    /**
     * Both preference files are private to the app and use different names, so super properties
     * and identity data stay apart.
     */
    SharedPreferences provideSuperProperties(Context context) {
        return context.getSharedPreferences("no.dravanor.loyaltyapp.components.dmp.tracker.super_properties", Context.MODE_PRIVATE);
    }

    SharedPreferences provideIdentityPreferences(Context context) {
        return context.getSharedPreferences("no.dravanor.loyaltyapp.components.dmp.tracker.identity", Context.MODE_PRIVATE);
    }

}
