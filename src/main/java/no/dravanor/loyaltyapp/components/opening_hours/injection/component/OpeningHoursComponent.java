/*
 * Describes the activity-level graph, which hands out the mall presenter and fills an
 * OpeningHoursActivity's injected members.
 */
package no.dravanor.loyaltyapp.components.opening_hours.injection.component;

import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.MallPresenter;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;

public interface OpeningHoursComponent {

    MallPresenter getMallPresenter();

    void inject(OpeningHoursActivity activity);
}
