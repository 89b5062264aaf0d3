/*
 * Supplies the TokenStore from PushModule.providePushRegistrar, which takes no inputs and builds a
 * new DefaultPushRegistrar on each call.
 */
package no.dravanor.loyaltyapp.components.pusher.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.pusher.TokenStore;

public final class PushRegistrarFactory implements Factory<TokenStore> {
  private final PushModule module;

  public PushRegistrarFactory(PushModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TokenStore get() {
    // This factory does not cache on its own; DaggerPushComponent wraps it in DoubleCheck so the
    // module is called once per component.
    return Preconditions.checkNotNull(
        module.providePushRegistrar(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenStore> create(PushModule module) {
    return new PushRegistrarFactory(module);
  }
}
