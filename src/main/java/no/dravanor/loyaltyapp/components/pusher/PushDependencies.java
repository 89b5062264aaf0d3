/*
 * Abstract value for the two collaborators that push handling needs, a UriMapper and a DmpTracker.
 * It is built only through builder(), whose concrete builder comes from AutoValue_PushConfig.
 */
package no.dravanor.loyaltyapp.components.pusher;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.core.validation.Preconditions;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public abstract class PushDependencies {

  public abstract UriMapper handler();

  public abstract DmpTracker tracker();

  public static PushConfigBuilder builder() {
    return new AutoValue_PushConfig.AutoValuePushConfigBuilder();
  }

  public static abstract class PushConfigBuilder {

    public abstract PushConfigBuilder handler(UriMapper urlHandler);

    public abstract PushConfigBuilder tracker(DmpTracker tracker);

    abstract PushDependencies autoBuild();

    /**
     * Builds through autoBuild, which throws IllegalStateException naming any unset value, then
     * checks both accessors with Preconditions.
     */
    public PushDependencies build() {
      PushDependencies pushDependencies = autoBuild();
      Preconditions.checkNotNull(pushDependencies.handler());
      Preconditions.checkNotNull(pushDependencies.tracker());
      return pushDependencies;
    }
  }
}
