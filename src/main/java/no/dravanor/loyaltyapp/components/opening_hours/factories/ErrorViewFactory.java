/*
 * Builds the ActivityContext error resolver by first drawing a Context from the given provider and
 * then passing it to ActivityModule.provideErrorView.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;

public final class ErrorViewFactory implements Factory<ActivityContext> {
  private final ActivityModule module;
  private final Provider<Context> contextProvider;

  public ErrorViewFactory(ActivityModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityContext get() {
    // Each get asks the context provider anew; in the activity component that provider forwards to
    // the core component, and this factory is wrapped in a cache so the resolver is built only
    // once per component.
    return Preconditions.checkNotNull(
        module.provideErrorView(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityContext> create(ActivityModule module, Provider<Context> contextProvider) {
    return new ErrorViewFactory(module, contextProvider);
  }
}
