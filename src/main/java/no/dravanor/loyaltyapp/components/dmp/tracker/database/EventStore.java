/*
 * Reads, inserts and deletes events in a SQLite table, using the cursor mapper to convert between
 * rows and events. The public observe methods wrap each operation in a callable, so the work runs
 * when the returned Observable is subscribed.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Stores events in the local SQLite database.
 */
public final class EventStore {
  private final SQLiteDatabase database;
  private final EventCursorMapper mapper;

  public EventStore(EventDatabaseHelper helper, EventCursorMapper mapper) {
    // The database is obtained once here and reused by every operation.
    this.database = helper.getWritableDatabase();
    this.mapper = mapper;
  }

  List<Event> readEvents(Cursor cursor) throws Exception {
    List<Event> events = new ArrayList<>();
    // Reads from the cursor's current position to the end; closing the cursor is left to the
    // caller, as LoadAllCallable does.
    while (cursor.moveToNext()) {
      events.add(mapper.readEvent(cursor));
    }
    return events;
  }

  final Cursor queryAll() {
    return database.query(false, DatabaseConstants.TABLE_NAME, null, null,
        null, null, null, null, null);
  }

  /**
   * Joins ids with ", ". For example, events with ids 3 and 7 give "3, 7", and an event without id
   * contributes the text "null".
   */
  private String idsCsv(List<Event> events) {
    StringBuilder ids = new StringBuilder();
    for (int i = 0; i < events.size(); i++) {
      ids.append(events.get(i).getId());
      if (i < events.size() - 1) {
        ids.append(", ");
      }
    }
    return ids.toString();
  }

  final int deleteEvents(List<Event> events) {
    database.beginTransaction();
    Cursor deleted = database
        .rawQuery("DELETE FROM " + DatabaseConstants.TABLE_NAME
            + " WHERE " + DatabaseConstants.COLUMN_ID + " IN (" + idsCsv(events) + ")", null);
    int rowsAffected = deleted.getCount();
    deleted.close();
    database.setTransactionSuccessful();
    database.endTransaction();
    return rowsAffected;
  }

  /**
   * fromCallable defers the query until subscription, and each subscription queries again.
   */
  public Observable<List<Event>> observeEvents() {
    return Observable.fromCallable(LoadAllCallable.create(this));
  }

  public Observable<Integer> observeDeleteEvents(List<Event> events) {
    return Observable.fromCallable(DeleteCallable.create(this, events));
  }

  public Observable<Event> observeInsertEvent(Event event) {
    return Observable.fromCallable(InsertCallable.create(this, event));
  }

  public Event insertEvent(Event event) {
    database.beginTransaction();
    // SQLiteDatabase.insert returns the new row id, or -1 on failure.
    long id = database.insert(DatabaseConstants.TABLE_NAME, null, mapper.toContentValues(event));
    database.setTransactionSuccessful();
    database.endTransaction();
    // Returns a new event carrying the assigned id; the event passed in is left without one.
    return Event
        .builder()
        .setId(id)
        .setCreatedAt(event.getCreatedAt())
        .setProperties(event.getProperties())
        .setType(event.getType())
        .build();
  }
}
