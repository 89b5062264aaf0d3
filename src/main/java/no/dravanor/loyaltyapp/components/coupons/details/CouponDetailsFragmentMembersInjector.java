/*
 * Fills in a CouponDetailsFragment's activityContext field. create wraps a Provider of
 * ActivityContext, and each injectMembers call takes a new value from that provider and assigns it
 * to the given fragment. A null fragment is rejected with NullPointerException.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;

/**
 * Sets the package-visible activityContext field, so that field must stay non-private and in this
 * package.
 */
public final class CouponDetailsFragmentMembersInjector implements MembersInjector<CouponDetailsFragment> {
    private final Provider<ActivityContext> uiHelperProvider;

    public CouponDetailsFragmentMembersInjector(Provider<ActivityContext> uiHelperProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is accepted
        // here and fails later, in injectMembers.
        assert uiHelperProvider != null;
        this.uiHelperProvider = uiHelperProvider;
    }

    public static MembersInjector<CouponDetailsFragment> create(Provider<ActivityContext> uiHelperProvider) {
        return new CouponDetailsFragmentMembersInjector(uiHelperProvider);
    }

    @Override
    public void injectMembers(CouponDetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.activityContext = uiHelperProvider.get();
    }
}
