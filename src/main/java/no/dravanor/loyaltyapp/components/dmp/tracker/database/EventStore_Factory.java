/*
 * Dagger factory building a new EventStore on each get call from a database helper and a cursor
 * mapper supplied by its providers.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EventStore_Factory implements Factory<EventStore> {
  private final Provider<EventDatabaseHelper> databaseProvider;

  private final Provider<EventCursorMapper> mapperProvider;

  public EventStore_Factory(Provider<EventDatabaseHelper> databaseProvider,
      Provider<EventCursorMapper> mapperProvider) {
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override public EventStore get() {
    // Both providers are asked again on every call, so whether helpers and mappers are shared
    // depends on how those providers are scoped.
    return new EventStore(databaseProvider.get(), mapperProvider.get());
  }

  public static Factory<EventStore> create(Provider<EventDatabaseHelper> databaseProvider,
      Provider<EventCursorMapper> mapperProvider) {
    return new EventStore_Factory(databaseProvider, mapperProvider);
  }
}
