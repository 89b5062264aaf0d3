/*
 * Supplies the PushDependencies that PushComponentResolver read from the Context. The cached
 * result feeds both the DmpTracker and the UriMapper.
 */
package no.dravanor.loyaltyapp.components.pusher.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.pusher.PushDependencies;

public final class PushDependenciesFactory implements Factory<PushDependencies> {
  private final PushComponentResolver resolver;

  public PushDependenciesFactory(PushComponentResolver resolver) {
    assert resolver != null;
    this.resolver = resolver;
  }

  @Override
  public PushDependencies get() {
    // The resolver reads the dependencies only once, so every get() returns that same object; if
    // it is null, this throws here.
    return Preconditions.checkNotNull(
        resolver.getDependencies(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushDependencies> create(PushComponentResolver resolver) {
    return new PushDependenciesFactory(resolver);
  }
}
