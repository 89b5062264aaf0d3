/*
 * Builds the HTTP stack for the shops API: a Gson limited to fields marked with Expose, an
 * OkHttpClient copied from the configured client with one extra interceptor, and a Retrofit that
 * joins them under the configured base URL. Each method constructs a new object on every call.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.shops.Config;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    public Gson provideGson() {
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    public Retrofit provideRetrofit(Config config,
                                    OkHttpClient okHttpClient,
                                    Gson gson) {
        // Retrofit rejects a base URL whose path does not end in a slash. The RxJava adapter lets
        // API methods return Observables, and the Gson converter maps request and response bodies.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(config.getBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public OkHttpClient provideOkHttpClient(Config config, okhttp3.Interceptor interceptor) {
        // newBuilder leaves the configured client unchanged. The copy shares its connection pool
        // and dispatcher, and the interceptor is appended after any interceptors that client
        // already had.
        return config.getOkHttpClient().newBuilder()
                .addInterceptor(interceptor)
                .build();
    }

    public NetworkAvailabilityChecker provideNetworkClient(Context context) {
        return new NetworkAvailabilityChecker(context);
    }

}
