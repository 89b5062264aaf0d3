/*
 * Declares the graph for the categories screen. It injects the activity, exposes the presenter and
 * a Provider of pager adapters, and creates a child CategoryComponent from a given
 * ArticlesListModule.
 */
package no.dravanor.loyaltyapp.components.articles.di;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesPagerAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesListModule;

public interface CategoriesComponent {

    void inject(ArticleCategoriesActivity target);

    CategoryComponent createSubcomponent(ArticlesListModule module);

    CategoriesPresenter getCategoryManager();

    Provider<CategoriesPagerAdapter> getPresenterProvider();
}
