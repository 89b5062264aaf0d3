package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

final class LoadAllCallable implements Callable {
  private final EventStore store;

  private LoadAllCallable(EventStore store) {
    this.store = store;
  }

  public static Callable create(EventStore store) {
    return new LoadAllCallable(store);
  }

  @Override
  public Object call() throws Exception {
    // When called, queries every row and maps each one to an event, then closes the cursor.
    Cursor cursor = store.queryAll();
    try {
      return store.readEvents(cursor);
    } finally {
      cursor.close();
    }
  }
}
