/*
 * View contract for the mall screen, whose data is the list of opening-hour groups.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.state.StatefulView;

public interface ShoppingMallHoursView extends StatefulView<List<OpeningHoursGroup>> {

}
