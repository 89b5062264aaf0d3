/*
 * Handles a tap on one shop row. It forwards the tapped view and that shop's id to the adapter's
 * ShopClickListener. The listener is read when the tap happens, so a listener set later still
 * applies, and a null listener ignores taps.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.view.View;

import no.dravanor.loyaltyapp.components.shops.api.Shop;

final class ShopItemClickListener implements View.OnClickListener {

    private final ShopListAdapter adapter;
    private final Shop shop;

    private ShopItemClickListener(ShopListAdapter adapter, Shop shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    public static View.OnClickListener create(ShopListAdapter adapter, Shop shop) {
        return new ShopItemClickListener(adapter, shop);
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onShopClick(v, shop.getId());
        }
    }
}
