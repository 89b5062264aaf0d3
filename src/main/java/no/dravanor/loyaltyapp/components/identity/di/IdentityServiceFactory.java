/*
 * Lets the graph obtain a DynamicProfileView from IdentityCoreModule.createFormValidator. The
 * module is the only dependency, and get() forwards to provideIdentityService.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;

/**
 * Supplies a DynamicProfileView from IdentityCoreModule.createFormValidator. Nothing is cached, so
 * every get() asks the module again.
 */
public final class IdentityServiceFactory implements Factory<DynamicProfileView> {
  /**
   * The static block sets this to true, so the constructor's null check never throws.
   */
  private static final boolean assertionsOff;

  private final IdentityCoreModule module;

  static {
    assertionsOff = true;
  }

  public IdentityServiceFactory(IdentityCoreModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public DynamicProfileView get() {
    return provideIdentityService();
  }

  public static Factory<DynamicProfileView> create(IdentityCoreModule module) {
    return new IdentityServiceFactory(module);
  }

  /**
   * A null result from createFormValidator is turned into a NullPointerException with the message
   * below.
   */
  public DynamicProfileView provideIdentityService() {
    return Preconditions.checkNotNull(
        module.createFormValidator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
