package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import java.util.List;

import no.dravanor.loyaltyapp.components.opening_hours.api.model.ShoppingMallResponse;

/**
 * Adapts MallDataSource.buildSections to the stream mapping interface used in
 * MallPresenter.loadHours.
 */
final class SectionMapper implements rx.b.e<ShoppingMallResponse, List<OpeningHoursGroup>> {

  private final MallDataSource formatter;

  private SectionMapper(MallDataSource formatter) {
    this.formatter = formatter;
  }

  public static rx.b.e<ShoppingMallResponse, List<OpeningHoursGroup>> create(
      MallDataSource formatter) {
    return new SectionMapper(formatter);
  }

  @Override
  public List<OpeningHoursGroup> a(ShoppingMallResponse mall) {
    return formatter.buildSections(mall);
  }

}
