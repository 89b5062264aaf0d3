/*
 * Builds the coupon list objects for one category. loadCoupons asks the CategoryMapper for that
 * category's observable, and provideCategories wraps it with session, auth, tracking and analytics
 * into a CouponListPresenter. provideIdentity gets an AuthCallback for the activity from the
 * config's navigator factory, and IdentityFactory calls it.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;

/**
 * The same category id goes to the category mapper and to every CouponListPresenter this module
 * builds.
 */
public class CouponsActivityModule {

	/**
	 * Fixed at construction, so a separate module is needed for each category.
	 */
	private final String categoryId;

	public CouponsActivityModule(String categoryId) {
		this.categoryId = categoryId;
	}

	CachedObservable<no.dravanor.loyaltyapp.components.coupons.api.model.Category> loadCoupons(no.dravanor.loyaltyapp.components.coupons.categories.data.CategoryMapper mapper) {
		// The observable comes entirely from the mapper; this module adds no caching of its own.
		return mapper.mapCategories(categoryId);
	}

	no.dravanor.loyaltyapp.components.coupons.categories.CouponListPresenter provideCategories(CachedObservable<no.dravanor.loyaltyapp.components.coupons.api.model.Category> source, no.dravanor.loyaltyapp.components.identity.core.SessionManager manager,
																		  no.dravanor.loyaltyapp.components.identity.core.AuthCallback authManager, no.dravanor.loyaltyapp.components.coupons.tracking.CouponEventsTracker couponTracker, CouponsAnalytics couponsAnalytics) {
		return new no.dravanor.loyaltyapp.components.coupons.categories.CouponListPresenter(source, manager, authManager, couponTracker, categoryId, couponsAnalytics);
	}

	no.dravanor.loyaltyapp.components.identity.core.AuthCallback provideIdentity(no.dravanor.loyaltyapp.components.coupons.CouponsConfig component, Activity activity) {
		return component.getAuthenticationNavigatorFactory().create(activity);
	}
}
