/*
 * Supplies ShopTextFormatter from RepositoryModule, which takes it from the host's
 * RepositoryDependency on every get.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.shops.ShopTextFormatter;

public final class RepositoryFactory implements Factory<ShopTextFormatter> {
  private final RepositoryModule module;

  public RepositoryFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShopTextFormatter get() {
    return provideRepository();
  }

  public static Factory<ShopTextFormatter> create(RepositoryModule module) {
    return new RepositoryFactory(module);
  }

  /**
   * A null formatter from the dependency fails here with NullPointerException carrying this
   * message.
   */
  public ShopTextFormatter provideRepository() {
    return Preconditions.checkNotNull(
        module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
