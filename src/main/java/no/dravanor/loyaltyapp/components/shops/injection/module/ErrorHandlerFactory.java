/*
 * Supplies an ActivityContext error handler by taking a Context from its provider and passing it
 * to ApplicationModule.provideErrorHandler. That method constructs new objects, so each get yields
 * a fresh ErrorMessageResolver with its own ErrorMapper.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;

public final class ErrorHandlerFactory implements Factory<ActivityContext> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ErrorHandlerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityContext get() {
    return provideErrorHandler();
  }

  public static Factory<ActivityContext> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ErrorHandlerFactory(module, contextProvider);
  }

  /**
   * The context is fetched from the provider on each call, before the module method runs. Since
   * the module constructs its result, the null check cannot trip here.
   */
  public ActivityContext provideErrorHandler() {
    return Preconditions.checkNotNull(
        module.provideErrorHandler(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
