/*
 * Immutable PushDependencies holding a UriMapper and a DmpTracker, together with the builder that
 * PushDependencies.builder() returns. The builder collects both values through setters, and
 * autoBuild refuses to construct until both are set. Every instance therefore has non-null fields,
 * which equals and hashCode use without null checks.
 */
package no.dravanor.loyaltyapp.components.pusher;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

final class AutoValue_PushConfig extends PushDependencies {

  private final UriMapper handler;

  private final DmpTracker tracker;

  private AutoValue_PushConfig(
      UriMapper handler,
      DmpTracker tracker) {
    this.handler = handler;
    this.tracker = tracker;
  }

  @Override
  public UriMapper handler() {
    return handler;
  }

  @Override
  public DmpTracker tracker() {
    return tracker;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PushDependencies and compares through its accessors, so equality depends on the
    // two values and not on the concrete class.
    if (o instanceof PushDependencies) {
      PushDependencies that = (PushDependencies) o;
      return (this.handler.equals(that.handler()))
          && (this.tracker.equals(that.tracker()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in turn, so the result depends on both
    // values and on their order.
    int h = 1;
    h *= 1000003;
    h ^= this.handler.hashCode();
    h *= 1000003;
    h ^= this.tracker.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Config{"
        + "handler=" + handler + ", "
        + "tracker=" + tracker
        + "}";
  }

  static final class AutoValuePushConfigBuilder extends PushConfigBuilder {
    private UriMapper handler;
    private DmpTracker tracker;
    AutoValuePushConfigBuilder() {
    }
    @Override
    public PushConfigBuilder handler(UriMapper handler) {
      this.handler = handler;
      return this;
    }
    @Override
    public PushConfigBuilder tracker(DmpTracker tracker) {
      this.tracker = tracker;
      return this;
    }
    @Override
    PushDependencies autoBuild() {
      // Collects each missing name, so a builder with neither value set fails with "Missing
      // required properties: handler tracker".
      String missing = "";
      if (this.handler == null) {
        missing += " handler";
      }
      if (this.tracker == null) {
        missing += " tracker";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PushConfig(
          this.handler,
          this.tracker);
    }
  }

}
