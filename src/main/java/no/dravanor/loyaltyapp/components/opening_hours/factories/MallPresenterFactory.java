/*
 * Assembles a MallPresenter from three providers: the repository and analytics come from the
 * application-level graph, and the data source comes from the activity module. Nothing is resolved
 * at construction. On each call, get pulls one value from each provider, in the order repository,
 * data source, analytics, and passes them to ActivityModule.provideMallPresenter.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.core.OpeningHoursAnalytics;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.MallDataSource;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.MallPresenter;

public final class MallPresenterFactory implements Factory<MallPresenter> {
  private final ActivityModule module;
  private final Provider<OpeningHoursRepository> apiRepositoryProvider;
  private final Provider<MallDataSource> mallDataSourceProvider;
  private final Provider<OpeningHoursAnalytics> analyticsProvider;

  public MallPresenterFactory(
      ActivityModule module,
      Provider<OpeningHoursRepository> apiRepositoryProvider,
      Provider<MallDataSource> mallDataSourceProvider,
      Provider<OpeningHoursAnalytics> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert apiRepositoryProvider != null;
    this.apiRepositoryProvider = apiRepositoryProvider;
    assert mallDataSourceProvider != null;
    this.mallDataSourceProvider = mallDataSourceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MallPresenter get() {
    // The null check covers only the returned presenter; the three arguments are checked by their
    // own providers as the activity component wires them, so a null from the core component fails
    // there first.
    return Preconditions.checkNotNull(
        module.provideMallPresenter(
			apiRepositoryProvider.get(),
            mallDataSourceProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MallPresenter> create(
      ActivityModule module,
      Provider<OpeningHoursRepository> apiRepositoryProvider,
      Provider<MallDataSource> mallDataSourceProvider,
      Provider<OpeningHoursAnalytics> analyticsProvider) {
    return new MallPresenterFactory(
        module, apiRepositoryProvider, mallDataSourceProvider, analyticsProvider);
  }
}
