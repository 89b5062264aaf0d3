/*
 * Declares the presenter operations the shop screen calls: loading, listing, local and remote
 * search, and clearing.
 */
package no.dravanor.loyaltyapp.components.shops;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;

public interface ShopsView extends MvpPresenter<ShopsListView> {

    void loadShops();
    void showAllShops();
    void search(String query);
    void searchRemote(String id);
    void clearSearch();

}
