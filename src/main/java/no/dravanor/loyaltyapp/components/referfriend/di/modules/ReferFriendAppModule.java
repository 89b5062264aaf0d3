/*
 * Application-wide providers: the component, an HTTP client, the Retrofit API, the manager, the
 * application context and a network checker. The component comes from the Application. The HTTP
 * client and base URL are then read off that component, so the API can only be built once the
 * component is available. Every method except provideComponent and provideContext builds a new
 * object per call.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import android.app.Application;
import android.content.Context;

import com.google.gson.GsonBuilder;

import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponentProvider;
import no.dravanor.loyaltyapp.components.referfriend.api.ReferFriendApi;
import no.dravanor.loyaltyapp.components.referfriend.api.ReferFriendManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-level providers. The constructor requires the Application to implement
 * ReferFriendComponentProvider. Any other Application fails the cast with ClassCastException.
 */
public class ReferFriendAppModule {
    private final ReferFriendComponentProvider app;
    private final Context context;

    public ReferFriendAppModule(Application app) {
        // The cast runs before the context is read, so a wrong Application type fails before
        // getApplicationContext is reached.
        this.app = (ReferFriendComponentProvider) app;
        this.context = app.getApplicationContext();
    }

    public ReferFriendComponent provideComponent() {
        return app.getReferFriendComponent();
    }

    public OkHttpClient provideHttpClient(ReferFriendComponent component) {
        // In OkHttp, newBuilder().build() gives a separate client that shares the connection pool
        // and dispatcher with the component's client. Settings added on this builder would not
        // change the original.
        return component.getHttpClient().newBuilder()
                .build();
    }

    public ReferFriendApi provideReferFriendApi(ReferFriendComponent component, OkHttpClient httpClient) {
        Retrofit retrofit =
                // Pass in our custom http client
                new Retrofit.Builder().client(httpClient)
                        // Pass in our custom base url
                        .baseUrl(component.getBaseUrl())
                        // Add the RxJava adapter
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        // Add the Gson converter
                        .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                        .build();

        // Retrofit turns the ReferFriendApi interface into a proxy whose calls go through the
        // RxJava adapter and Gson. A base URL whose path does not end in a slash makes the baseUrl
        // step throw IllegalArgumentException.
        return retrofit.create(ReferFriendApi.class);
    }

    public ReferFriendManager provideReferFriendManager(NetworkAvailabilityChecker networkingChecker, ReferFriendApi referFriendApi, ReferFriendComponent referFriendComponent) {
        return new ReferFriendManager(networkingChecker, referFriendApi, referFriendComponent);
    }

    public Context provideContext() {
        return context;
    }

    /**
     * Package-private, unlike the other providers here, so only code in this package can call it.
     */
    NetworkAvailabilityChecker provideNetworking() {
        return new NetworkAvailabilityChecker(context);
    }
}
