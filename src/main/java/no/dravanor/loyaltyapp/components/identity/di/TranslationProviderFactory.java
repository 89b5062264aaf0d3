/*
 * Provides TranslationProvider objects for injection from IdentityCoreModule, with a constructor
 * guard switched by a static flag instead of an assert statement.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.storage.TranslationProvider;

/**
 * Supplies a TranslationProvider from IdentityCoreModule.createValidationRules. Nothing is cached, so
 * every get() asks the module again.
 */
public final class TranslationProviderFactory implements Factory<TranslationProvider> {
  /**
   * The static block sets this to true and nothing changes it, so the constructor's null check
   * never fires and a null module is stored; that module then fails with NullPointerException on
   * the first get().
   */
  private static final boolean assertionsOff;

  private final IdentityCoreModule module;

  static {
    assertionsOff = true;
  }

  public TranslationProviderFactory(IdentityCoreModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public TranslationProvider get() {
    return provideIdentity();
  }

  public static Factory<TranslationProvider> create(IdentityCoreModule module) {
    return new TranslationProviderFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below.
   */
  public TranslationProvider provideIdentity() {
    return Preconditions.checkNotNull(
        module.createValidationRules(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
