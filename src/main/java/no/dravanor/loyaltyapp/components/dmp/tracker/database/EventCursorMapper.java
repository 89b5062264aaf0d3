/*
 * Maps events to and from rows of the events table. The constructor registers one column reader
 * per column. readEvent looks each up by column name and feeds the values to the event builder.
 * toContentValues goes the other way, formatting the date as text and the properties as JSON so
 * the registered readers can parse them back.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import android.content.ContentValues;
import android.database.Cursor;

import no.dravanor.loyaltyapp.components.dmp.tracker.storage2.CursorMapper;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.JsonConverter;

public class EventCursorMapper extends CursorMapper<Event> {

  private final JsonConverter jsonConverter;

  public EventCursorMapper(JsonConverter jsonConverter) {
    this.jsonConverter = jsonConverter;
    // Names registered here must match the names passed to readColumn below; an unregistered name
    // makes the lookup return null and reading fails with NullPointerException.
    registerReader(DatabaseConstants.COLUMN_ID, IdColumnReader.get());
    registerReader(DatabaseConstants.COLUMN_CREATED_AT, DateColumnReader.get());
    registerReader(DatabaseConstants.COLUMN_PROPERTIES, PropertiesColumnReader.create(jsonConverter));
    registerReader(DatabaseConstants.COLUMN_TYPE, TypeColumnReader.get());
  }

  public ContentValues toContentValues(Event event) {
    ContentValues contentValues = new ContentValues();
    // With no id, the row is inserted without an explicit id value.
    if (event.getId() != null) {
      contentValues.put(DatabaseConstants.COLUMN_ID, event.getId());
    }
    // Dates are stored as text in DatabaseConstants.DATE_FORMAT. DateColumnReader parses with the same
    // format, so the two must stay in step.
    contentValues.put(DatabaseConstants.COLUMN_CREATED_AT, DatabaseConstants.DATE_FORMAT.format(event.getCreatedAt()));
    contentValues.put(DatabaseConstants.COLUMN_TYPE, event.getType());
    // Properties are stored as JSON text; PropertiesColumnReader converts them back with the same
    // converter.
    contentValues.put(DatabaseConstants.COLUMN_PROPERTIES, jsonConverter.toJson(event.getProperties()));

    return contentValues;
  }

  @Override
  public Event read(Cursor cursor) throws Exception {
    return readEvent(cursor);
  }

  public Event readEvent(Cursor cursor) throws Exception {
    // readColumn's result type is inferred from each setter's parameter, so a reader registered
    // under the wrong column fails here with ClassCastException.
    return Event
        .builder()
        .setCreatedAt(readColumn(DatabaseConstants.COLUMN_CREATED_AT, cursor))
        .setType(readColumn(DatabaseConstants.COLUMN_TYPE, cursor))
        .setProperties(readColumn(DatabaseConstants.COLUMN_PROPERTIES, cursor))
        .setId(readColumn(DatabaseConstants.COLUMN_ID, cursor))
        .build();
  }
}
