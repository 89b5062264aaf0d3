/*
 * Supplies the DmpTracker by passing the component's PushDependencies to
 * PushComponentResolver.provideTracker, which returns that object's tracker. In
 * DaggerPushComponent both the dependencies provider and this factory's result are cached.
 */
package no.dravanor.loyaltyapp.components.pusher.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.PushDependencies;

public final class DmpTrackerFactory implements Factory<DmpTracker> {
  private final PushComponentResolver resolver;

  private final Provider<PushDependencies> dependenciesProvider;

  public DmpTrackerFactory(
      PushComponentResolver resolver,
      Provider<PushDependencies> dependenciesProvider) {
    assert resolver != null;
    this.resolver = resolver;
    assert dependenciesProvider != null;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public DmpTracker get() {
    // The dependencies come from the provider rather than from the resolver's own field. In the
    // component both lead back to the same object.
    return Preconditions.checkNotNull(
        resolver.provideTracker(dependenciesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DmpTracker> create(
      PushComponentResolver resolver,
      Provider<PushDependencies> dependenciesProvider) {
    return new DmpTrackerFactory(resolver, dependenciesProvider);
  }
}
