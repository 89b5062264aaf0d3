/*
 * Declares a child graph that injects a category fragment and exposes its presenter.
 */
package no.dravanor.loyaltyapp.components.articles.di;

import no.dravanor.loyaltyapp.components.articles.categories.CategoryFragment;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPresenter;

public interface CategoryComponent {
    void inject(CategoryFragment target);

    CategoryPresenter getCategoryStore();
}
