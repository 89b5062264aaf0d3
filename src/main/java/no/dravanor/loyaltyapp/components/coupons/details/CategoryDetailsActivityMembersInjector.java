/*
 * Dagger members injector that fills three fields of a CategoryDetailsActivity: an integer, a
 * coupons config and an activity context. The providers are fixed at construction. Each one is
 * asked once per injectMembers call, so a provider that builds new objects gives fresh values on
 * every injection.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.coupons.CouponsConfig;

public final class CategoryDetailsActivityMembersInjector
    implements MembersInjector<CategoryDetailsActivity> {
  private final Provider<Integer> integerProvider;

  private final Provider<CouponsConfig> presenterProvider;

  private final Provider<ActivityContext> helperProvider;

  public CategoryDetailsActivityMembersInjector(
      Provider<Integer> integerProvider,
      Provider<CouponsConfig> presenterProvider,
      Provider<ActivityContext> helperProvider) {
    // These asserts only act when the JVM runs with assertions enabled; without them a null
    // provider is stored and fails with NullPointerException on its first get in injectMembers.
    assert integerProvider != null;
    this.integerProvider = integerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<CategoryDetailsActivity> create(
      Provider<Integer> integerProvider,
      Provider<CouponsConfig> presenterProvider,
      Provider<ActivityContext> helperProvider) {
    return new CategoryDetailsActivityMembersInjector(
        integerProvider, presenterProvider, helperProvider);
  }

  @Override
  public void injectMembers(CategoryDetailsActivity instance) {
    // A null target is rejected before any provider is asked for a value, so no provider work is
    // wasted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.integerValue = integerProvider.get();
    instance.couponsConfig = presenterProvider.get();
    instance.activityContext = helperProvider.get();
  }
}
