/*
 * Sets the errorMapper field of a CouponListFragment from one Dagger provider of ActivityContext.
 * The provider is fixed at construction and is asked for a value on each injectMembers call. A
 * null fragment fails with an explicit NullPointerException before any field is written.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;

public final class CouponListFragmentMembersInjector implements MembersInjector<CouponListFragment> {
    private final Provider<ActivityContext> uiProvider;

    public CouponListFragmentMembersInjector(Provider<ActivityContext> uiProvider) {
        assert uiProvider != null;
        this.uiProvider = uiProvider;
    }

    public static MembersInjector<CouponListFragment> create(Provider<ActivityContext> uiProvider) {
        return new CouponListFragmentMembersInjector(uiProvider);
    }

    @Override
    public void injectMembers(CouponListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.errorMapper = uiProvider.get();
    }
}
