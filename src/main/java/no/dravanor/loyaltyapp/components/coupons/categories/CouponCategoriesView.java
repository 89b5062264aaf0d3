/*
 * Adds loading and refresh calls to an empty-state view whose data is a list of CategoryMapper
 * items.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.state.EmptyStateView;

interface CouponCategoriesView extends EmptyStateView<List<CategoryMapper>> {
    void showLoading();

    void hideLoading();

    void showRefresh();

    void setRefreshing(boolean refreshing);
}
