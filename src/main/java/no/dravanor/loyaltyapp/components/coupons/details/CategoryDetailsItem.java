/*
 * Immutable name and description pair whose equals, hashCode and toString are generated by
 * AutoValue.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class CategoryDetailsItem {

  static CategoryDetailsItem create(String name, String description) {
    return new AutoValue_CategoryDetailsItem(name, description);
  }

  abstract String getName();

  abstract String getDescription();
}
