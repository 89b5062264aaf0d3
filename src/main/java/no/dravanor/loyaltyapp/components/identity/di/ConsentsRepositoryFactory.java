/*
 * Supplies a ConsentsOrderer to Dagger by calling IdentityCoreModule.createConsentsStore, which
 * takes no inputs, so this factory holds only the module. Every get() goes through
 * provideConsentsRepository and calls the module again, and a null result becomes a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;

public final class ConsentsRepositoryFactory implements Factory<ConsentsOrderer> {
  private final IdentityCoreModule module;

  public ConsentsRepositoryFactory(IdentityCoreModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConsentsOrderer get() {
    return provideConsentsRepository();
  }

  public static Factory<ConsentsOrderer> create(IdentityCoreModule module) {
    return new ConsentsRepositoryFactory(module);
  }

  public ConsentsOrderer provideConsentsRepository() {
    ConsentsOrderer provided = module.createConsentsStore();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
