/*
 * Dagger factory that returns CategoryDetailsModule.getCategoryId each time get is called. Nothing
 * is cached, so every get reads the module again; create and the constructor are equivalent ways
 * to build it.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyFactory implements Factory<String> {
  private final CategoryDetailsModule module;

  public ApiKeyFactory(CategoryDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiKey();
  }

  public static Factory<String> create(CategoryDetailsModule module) {
    return new ApiKeyFactory(module);
  }

  public String provideApiKey() {
    // If the module was built with a null id, every get() throws NullPointerException here.
    return Preconditions.checkNotNull(module.getCategoryId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
