/*
 * Builds a MallDataSource by pulling a Context and a Config from their providers and passing both
 * to ActivityModule.provideMallDataSource, which hands the mall data from that Config to the new
 * source.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.opening_hours.Config;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.MallDataSource;

public final class MallDataSourceFactory implements Factory<MallDataSource> {
  private final ActivityModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Config> configProvider;

  /**
   * Each provider is asserted non-null and stored as given; nothing is resolved until get, so the
   * graph can be wired before the core component has built any of its objects.
   */
  public MallDataSourceFactory(
      ActivityModule module,
      Provider<Context> contextProvider,
      Provider<Config> configProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public MallDataSource get() {
    return Preconditions.checkNotNull(
        module.provideMallDataSource(contextProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MallDataSource> create(
      ActivityModule module,
      Provider<Context> contextProvider,
      Provider<Config> configProvider) {
    return new MallDataSourceFactory(module, contextProvider, configProvider);
  }
}
