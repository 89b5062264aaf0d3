/*
 * Defers deleting the given events until call, then returns the row count from
 * EventStore.deleteEvents. EventStore.observeDeleteEvents wraps it for lazy execution.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import java.util.List;
import java.util.concurrent.Callable;

final class DeleteCallable implements Callable {
  private final EventStore store;
  private final List ids;

  private DeleteCallable(EventStore store, List ids) {
    this.store = store;
    this.ids = ids;
  }

  public static Callable create(EventStore store, List ids) {
    return new DeleteCallable(store, ids);
  }

  @Override
  public Object call() throws Exception {
    return store.deleteEvents(ids);
  }
}
