/*
 * View contract for a stateful list of category items, with an added empty state.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.state.StatefulView;

interface CategoryDetailsView extends StatefulView<List<CategoryDetailsItem>> {

  void showEmpty();
}
