/*
 * Exposes the EventBus that IdentityCoreModule.getEventBus returns and needs no other
 * dependencies. get() calls the module each time and throws a NullPointerException instead of
 * returning null.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import org.greenrobot.eventbus.EventBus;

public final class EventBusFactory implements Factory<EventBus> {
  private final IdentityCoreModule module;

  public EventBusFactory(IdentityCoreModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus();
  }

  public static Factory<EventBus> create(IdentityCoreModule module) {
    return new EventBusFactory(module);
  }

  public EventBus provideEventBus() {
    EventBus provided = module.getEventBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
