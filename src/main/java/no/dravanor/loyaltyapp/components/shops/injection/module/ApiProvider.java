/*
 * Passes creation of the ShopSource API and of the OkHttp interceptor to an outside
 * ApiProviderDependency, so the host decides both objects.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import no.dravanor.loyaltyapp.components.shops.Config;
import no.dravanor.loyaltyapp.components.shops.api.ShopSource;

import retrofit2.Retrofit;

public class ApiProvider {

    private final ApiProviderDependency holder;

    /**
     * There is no null check, so a null dependency fails only at the first createApi or
     * createInterceptor call.
     */
    public ApiProvider(ApiProviderDependency holder) {
        this.holder = holder;
    }

    public ShopSource createApi(Retrofit retrofit) {
        return holder.createApi(retrofit);
    }

    public okhttp3.Interceptor createInterceptor(Config config) {
        return holder.createInterceptor(config);
    }

    /**
     * The host implements this, and the wrapper above returns each method's result unchanged.
     */
    public interface ApiProviderDependency {

        ShopSource createApi(Retrofit retrofit);

        okhttp3.Interceptor createInterceptor(Config config);

    }

}
