/*
 * Screen contract for the shop list. Besides StatefulView's shop-list state, it shows an empty
 * state, shop details or a number to call, and hides loading.
 */
package no.dravanor.loyaltyapp.components.shops;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.state.StatefulView;
import no.dravanor.loyaltyapp.components.shops.api.Shop;

public interface ShopsListView extends StatefulView<List<Shop>> {

    void showEmptyState();
    void showShopDetails(Shop shop);
    void showCallNumber(String number);
    void hideLoading();

}
