/*
 * Supplies the expiry-date CachedObservable for one coupon by calling DetailsModule.provideDate
 * with the date source cache and the String from couponIdProvider. Each get re-reads both
 * providers and calls the module again; CouponDetailsComponentImpl wraps it in DoubleCheck, so the
 * subcomponent keeps one result.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.Date;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.details.cache.CouponDateSourceCache;

public final class ExpiryDateFactory implements Factory<CachedObservable<Date>> {
    private final DetailsModule module;
    private final Provider<CouponDateSourceCache> dateSourceCacheProvider;
    private final Provider<String> couponIdProvider;

    public ExpiryDateFactory(
            DetailsModule module,
            Provider<CouponDateSourceCache> dateSourceCacheProvider,
            Provider<String> couponIdProvider) {
        assert module != null;
        this.module = module;
        assert dateSourceCacheProvider != null;
        this.dateSourceCacheProvider = dateSourceCacheProvider;
        assert couponIdProvider != null;
        this.couponIdProvider = couponIdProvider;
    }

    public static Factory<CachedObservable<Date>> create(
            DetailsModule module,
            Provider<CouponDateSourceCache> dateSourceCacheProvider,
            Provider<String> couponIdProvider) {
        return new ExpiryDateFactory(module, dateSourceCacheProvider, couponIdProvider);
    }

    @Override
    public CachedObservable<Date> get() {
        // The second argument fills provideDate's apiKey parameter, while the coupon id comes from
        // the module itself; a null from the module throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideDate(dateSourceCacheProvider.get(), couponIdProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
