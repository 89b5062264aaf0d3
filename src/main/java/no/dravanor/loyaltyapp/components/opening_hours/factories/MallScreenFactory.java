/*
 * Returns the OpeningHoursAdapter from ActivityModule, which makes a new adapter on each call, and
 * throws NullPointerException on null; the activity component caches this factory, so one adapter
 * is shared per activity component.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursAdapter;

public final class MallScreenFactory implements Factory<OpeningHoursAdapter> {
  private final ActivityModule module;

  public MallScreenFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OpeningHoursAdapter get() {
    return Preconditions.checkNotNull(
        module.provideMallScreen(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpeningHoursAdapter> create(ActivityModule module) {
    return new MallScreenFactory(module);
  }
}
