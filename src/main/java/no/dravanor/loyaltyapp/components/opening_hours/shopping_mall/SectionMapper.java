/*
 * Adapts MallDataSource.buildSections to an Rx Func1 so that MallPresenter can pass it to map; it
 * holds only the formatter and adds no logic of its own.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import java.util.List;

import no.dravanor.loyaltyapp.components.opening_hours.api.model.ShoppingMallResponse;

import rx.functions.Func1;

final class SectionMapper implements Func1<ShoppingMallResponse, List<OpeningHoursGroup>> {

  private final MallDataSource formatter;

  private SectionMapper(MallDataSource formatter) {
    this.formatter = formatter;
  }

  public static Func1<ShoppingMallResponse, List<OpeningHoursGroup>> create(
      MallDataSource formatter) {
    return new SectionMapper(formatter);
  }

  @Override
  public List<OpeningHoursGroup> call(ShoppingMallResponse mall) {
    return formatter.buildSections(mall);
  }

}
