/*
 * Builds the HTTP stack: a Gson, an OkHttpClient derived from Config's client with ApiHeaders as
 * an interceptor, and a Retrofit. The Retrofit joins that client, Config's base URL, an RxJava
 * call adapter and a Gson converter.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import no.dravanor.loyaltyapp.components.articles.Config;
import no.dravanor.loyaltyapp.components.articles.api.ApiHeaders;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    public Gson provideGson() {
        // This instance reads and writes only fields marked with Gson's @Expose annotation, so an
        // unmarked model field is left unset by parsing.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public NetworkAvailabilityChecker provideNetworkClient(Context context) {
        return new NetworkAvailabilityChecker(context);
    }

    public OkHttpClient provideOkHttpClient(Config config, ApiHeaders apiHeaders) {
        // Derived from the client held by Config, with apiHeaders passed to addInterceptor().
        // provideRetrofit uses the result.
        return config.getOkHttpClient().newBuilder().addInterceptor(apiHeaders).build();
    }

    public Retrofit provideRetrofit(Config config, OkHttpClient okHttpClient, Gson gson) {
        // Retrofit rejects a base URL whose path does not end in '/', so Config.getApiBaseUrl must
        // supply one that does.
        return new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(config.getApiBaseUrl())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();
    }

}
