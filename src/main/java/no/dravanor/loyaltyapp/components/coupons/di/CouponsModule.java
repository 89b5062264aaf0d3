/*
 * Builds the coupons feature's objects from the hosting Application. It captures the application's
 * config provider and application Context once at construction, and its methods create or hand out
 * the config, HTTP API, request factory, repository, category and detail sources, network checker,
 * error messages and event tracker. The CouponsConfig from getCouponsComponent feeds the API,
 * request factory, repository, session manager and analytics, and the repository in turn feeds the
 * category mapper, categories source and details cache. The factory classes in this package call
 * these methods. Each call returns a new object, except where a value is read straight from the
 * config or from the stored context.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.GsonBuilder;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.CouponErrorMessages;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfigProvider;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRequestFactory;
import no.dravanor.loyaltyapp.components.coupons.api.ServerLocalDateTime;
import no.dravanor.loyaltyapp.components.coupons.api.adapters.BooleanDeserializer;
import no.dravanor.loyaltyapp.components.coupons.api.adapters.BooleanSerializer;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.data.CategoriesSource;
import no.dravanor.loyaltyapp.components.coupons.categories.data.CategoryMapper;
import no.dravanor.loyaltyapp.components.coupons.details.cache.CouponDateSourceCache;
import no.dravanor.loyaltyapp.components.coupons.tracking.CouponEventsTracker;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.networking2.NetworkAvailabilityChecker;
import no.dravanor.loyaltyapp.components.networking2.adapters.DateTimeAdapter;
import no.dravanor.loyaltyapp.components.networking2.adapters.DateTimeSerializer;
import no.dravanor.loyaltyapp.components.networking2.attributes.SimpleDate;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMapper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CouponsModule {
    private final CouponsConfigProvider configProvider;
    private final Context appContext;

    /**
     * The cast throws ClassCastException when the Application does not implement
     * CouponsConfigProvider, so a wrong host app fails when the module is built rather than at its
     * first config lookup.
     */
    public CouponsModule(Application application) {
        // The application itself supplies the coupons configuration.
        this.configProvider = (CouponsConfigProvider) application;
        // Keeping the application context rather than the Application gives a long-lived Context
        // that is not tied to any activity.
        this.appContext = application.getApplicationContext();
    }

    public Context getAppContext() {
        return this.appContext;
    }

    /**
     * The same context goes to both CouponErrorMessages and its ErrorMapper, and the result is
     * returned as an ActivityContext.
     */
    public ActivityContext createCouponsView(Context context) {
        return new CouponErrorMessages(context, new ErrorMapper(context));
    }

    /**
     * The config comes first here but last in the CouponsRepository constructor, so keep the
     * argument order straight when either signature changes.
     */
    public CouponsRepository createCouponsRepository(CouponsConfig config, CouponsApi couponsApi,
                                              CouponsRequestFactory couponsRequest,
                                              NetworkAvailabilityChecker networkHelper,
                                              CouponEventsTracker store) {
        return new CouponsRepository(couponsApi, couponsRequest, networkHelper, store, config);
    }

    /**
     * The session provider and API key are read from the config once, when this request factory is
     * built.
     */
    public CouponsRequestFactory createCouponsRequest(CouponsConfig componentConfig) {
        return new CouponsRequestFactory(componentConfig.getSessionProvider(), componentConfig.getApiKey());
    }

    public CategoryMapper createCategoryMapper(CouponsRepository repository) {
        return new CategoryMapper(repository);
    }

    public CouponsApi provideCouponsApi(CouponsConfig componentConfig) {
        return new Retrofit.Builder()
                .baseUrl(componentConfig.getApiBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(

                        new GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .registerTypeAdapter(ServerLocalDateTime.class, new DateTimeAdapter(ServerLocalDateTime.formatter(), ServerLocalDateTime.class))
                                .registerTypeAdapter(ServerLocalDateTime.class, new DateTimeSerializer(ServerLocalDateTime.formatter(), ServerLocalDateTime.class))
                                .registerTypeAdapter(SimpleDate.class, new DateTimeAdapter(SimpleDate.createFormatter(), SimpleDate.class))
                                .registerTypeAdapter(SimpleDate.class, new DateTimeSerializer(SimpleDate.createFormatter(), SimpleDate.class))
                                .registerTypeAdapter(Boolean.class, new BooleanDeserializer())
                                .registerTypeAdapter(Boolean.class, new BooleanSerializer())
                                .setDateFormat("yyyy-MM-dd")
                                .create()
                ))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(componentConfig.getOkHttpClient())
                .build()
                .create(CouponsApi.class);
    }

    /**
     * The config is read from the application's provider on every call rather than stored, so this
     * returns whatever that provider holds at call time.
     */
    public CouponsConfig getCouponsComponent() {
        return configProvider.getConfig();
    }

    public CouponDateSourceCache createCouponsDetails(CouponsRepository repository) {
        return new CouponDateSourceCache(repository);
    }

    public NetworkAvailabilityChecker createNetworkHelper(Context context) {
        return new NetworkAvailabilityChecker(context);
    }

    /**
     * Unlike the other creators, this method is package-private, so only code in this package,
     * such as CouponsStoreFactory, can call it.
     */
    CouponEventsTracker createCouponsStore() {
        return new CouponEventsTracker();
    }

    /**
     * Returns the concrete CategoriesSource typed as a CachedObservable of the category list, so
     * callers depend only on that type.
     */
    public CachedObservable<List<Category>> createCategoriesSource(CouponsRepository couponsRepository) {
        return new CategoriesSource(couponsRepository);
    }


    /**
     * This method and provideCouponsAnalytics only pass on objects already held by the config and
     * create nothing; a null from the config is caught by the calling factory's null check.
     */
    public SessionManager provideIdentity(CouponsConfig config) {
        return config.getSessionProvider();
    }

    public CouponsAnalytics provideCouponsAnalytics(CouponsConfig config) {
        return config.getAnalytics();
    }
}
