/*
 * Supplies EnqueuedMagicLinkStorage by passing the Android Context from its provider to
 * IdentityCoreModule.createMagicLinkStorage. get() delegates to provideMagicLink, which fetches
 * the Context and calls the module on every request and keeps nothing between calls.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;

public final class MagicLinkFactory implements Factory<EnqueuedMagicLinkStorage> {
  private final IdentityCoreModule module;

  private final Provider<Context> context;

  public MagicLinkFactory(IdentityCoreModule module, Provider<Context> context) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public EnqueuedMagicLinkStorage get() {
    return provideMagicLink();
  }

  public static Factory<EnqueuedMagicLinkStorage> create(
      IdentityCoreModule module, Provider<Context> context) {
    return new MagicLinkFactory(module, context);
  }

  public EnqueuedMagicLinkStorage provideMagicLink() {
    // A failure in context.get() propagates before the module is called, and a null storage is
    // turned into a NullPointerException below.
    EnqueuedMagicLinkStorage provided = module.createMagicLinkStorage(context.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
