/*
 * Defers inserting one event until call, then returns the stored copy with its new id from
 * EventStore.insertEvent.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import java.util.concurrent.Callable;

final class InsertCallable implements Callable {
  private final EventStore store;
  private final Event event;

  private InsertCallable(EventStore store, Event event) {
    this.store = store;
    this.event = event;
  }

  public static Callable create(EventStore store, Event event) {
    return new InsertCallable(store, event);
  }

  @Override
  public Object call() throws Exception {
    return store.insertEvent(event);
  }
}
