package no.dravanor.loyaltyapp.components.vcs.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.GsonBuilder;

import no.dravanor.loyaltyapp.components.analytics.core.VersionCheckAnalytics;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.vcs.UpdateCheckPolicy;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.VcsHostAppInterface;
import no.dravanor.loyaltyapp.components.vcs.api.VcsApi;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * VCS Application Module
 */
public class VcsAppModule {

    private final VcsHostAppInterface vcsHost;
    private final Context context;

    /**
     * Set up main context for app
     *
     * @param application host application, which must implement {@link VcsHostAppInterface}
     */
    public VcsAppModule(Application application) {
        // Throws ClassCastException if the application does not implement VcsHostAppInterface.
        vcsHost = (VcsHostAppInterface) application;
        // Holds the application context, not the caller's, for the whole life of the module.
        context = application.getApplicationContext();
    }

    /**
     * Provide API for REST communication
     *
     * @param config  VCS API Config object
     * @param httpClient OKHttp3 client
     * @return VCS API implementation
     */
    public VcsApi provideApi(VcsConfig config, OkHttpClient httpClient) {
        // Each call builds a new Retrofit instance. Retrofit rejects a base URL that does not end
        // in a slash.
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(config.getBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .build()
                .create(VcsApi.class);
    }

    /**
     * Provide manager instance to activity component
     *
     * @param networking     Network availability checker
     * @param api            VCS API implementation
     * @param vcsConfig      VCS API Config object
     * @return VCS Manager instance
     */
    public VcsManager provideManager(NetworkAvailabilityChecker networking,
                              VcsApi api,
                              VcsConfig vcsConfig) {
        return new VcsManager(networking, api, vcsConfig);
    }

    /**
     * Provide VCS API Config object from Host App
     *
     * @return Defined VCS API Config object
     */
    public VcsConfig provideConfig() {
        // Returns whatever the host supplies; a null fails in ConfigFactory.get().
        return vcsHost.getVcsConfig();
    }

    /**
     * Provide update check policy
     *
     * @param config  VCS API Config object
     * @param context application context
     * @return Update check policy instance
     */
    public UpdateCheckPolicy provideStorage(VcsConfig config, Context context) {
        // Each call creates a new policy.
        return new UpdateCheckPolicy(config, context);
    }

    /**
     * Provide OKHttp3 client to VCS API
     *
     * @param config VCS API Config object
     * @return OKHttp3 client instance
     */
    public OkHttpClient provideHttpClient(VcsConfig config) {
        return config.getHttpClient().newBuilder().build();
    }

    /**
     * Provide application context
     *
     * @return main app's context
     */
    public Context provideContext() {
        return context;
    }

    public VersionCheckAnalytics provideAnalytics(VcsConfig config) {
        return config.getAnalyticsTracker();
    }


    /**
     * Package-private, so it can be reached only from this package, for example by
     * NetworkingClientFactory.
     */
    NetworkAvailabilityChecker provideNetworking() {
        return new NetworkAvailabilityChecker(this.context);
    }
}
