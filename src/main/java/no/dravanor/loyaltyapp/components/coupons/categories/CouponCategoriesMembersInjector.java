/*
 * Fills the three injectable fields of a CouponCategoriesActivity (navigator, couponsConfig,
 * activityContext) from Dagger providers. The providers are fixed at construction. Each
 * injectMembers call asks every provider for a value through get(), so whether instances are
 * shared depends on how each provider is scoped.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;

public final class CouponCategoriesMembersInjector implements MembersInjector<CouponCategoriesActivity> {
    private final Provider<NavigationHost> navigationProvider;
    private final Provider<CouponsConfig> couponsProvider;
    private final Provider<ActivityContext> uiProvider;

    /**
     * Java assertions run only when the JVM enables them. Otherwise a null provider passes here
     * and fails later, inside injectMembers.
     */
    public CouponCategoriesMembersInjector(Provider<NavigationHost> navigationProvider, Provider<CouponsConfig> couponsProvider, Provider<ActivityContext> uiProvider) {
        assert navigationProvider != null;
        this.navigationProvider = navigationProvider;
        assert couponsProvider != null;
        this.couponsProvider = couponsProvider;
        assert uiProvider != null;
        this.uiProvider = uiProvider;
    }

    public static MembersInjector<CouponCategoriesActivity> create(Provider<NavigationHost> navigationProvider, Provider<CouponsConfig> couponsProvider, Provider<ActivityContext> uiProvider) {
        return new CouponCategoriesMembersInjector(navigationProvider, couponsProvider, uiProvider);
    }


    @Override
    public void injectMembers(CouponCategoriesActivity instance) {
        // A null target fails fast with an explicit message instead of a bare NullPointerException
        // on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigator = navigationProvider.get();
        instance.couponsConfig = couponsProvider.get();
        instance.activityContext = uiProvider.get();
    }
}
