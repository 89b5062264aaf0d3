/*
 * The presenter contract for one category view, with resume and pause hooks to start and stop
 * loading.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;

public interface CategoryPresenter extends MvpPresenter<CategoryView> {
	void onResume();
	void onPause();
}
