/*
 * Activity-level contract for the category details screen, shaped like CategoriesComponent: it
 * exposes the details presenter, injects the activity, and opens a fragment-level child from a
 * DetailsModule.
 */
package no.dravanor.loyaltyapp.components.coupons.component;

import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter;
import no.dravanor.loyaltyapp.components.coupons.di.DetailsModule;

public interface CategoryDetailsComponent {

    DetailsFragmentComponent createSubcomponent(DetailsModule module);

    CategoryDetailsPresenter getDetailsPresenter();

    void inject(CategoryDetailsActivity categoryDetailsActivity);
}
