package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import android.content.ContentValues;
import android.database.Cursor;

import no.dravanor.loyaltyapp.components.dmp.tracker.storage2.CursorMapper;
import no.dravanor.loyaltyapp.components.dmp.tracker.util.JsonConverter;

public class EventCursorMapper extends CursorMapper<Event> {

  private final JsonConverter jsonConverter;

  public EventCursorMapper(JsonConverter jsonConverter) {
    this.jsonConverter = jsonConverter;
    // readEvent reads each of these columns, so every one of them needs a reader registered here.
    registerReader(EventsSchema.ID, IdColumnReader.get());
    registerReader(EventsSchema.CREATED_AT, DateColumnReader.get());
    registerReader(EventsSchema.PROPERTIES, PropertiesColumnReader.create(jsonConverter));
    registerReader(EventsSchema.TYPE, TypeColumnReader.get());
  }

  public ContentValues toContentValues(Event event) {
    ContentValues contentValues = new ContentValues();
    if (event.getId() != null) {
      contentValues.put(EventsSchema.ID, event.getId());
    }
    // Dates are stored as text in EventsSchema.DATE_FORMAT. DateColumnReader parses with the same
    // format, so the two must stay in step.
    contentValues.put(EventsSchema.CREATED_AT, EventsSchema.DATE_FORMAT.format(event.getCreatedAt()));
    contentValues.put(EventsSchema.TYPE, event.getType());
    // Properties are stored as JSON text and read back by PropertiesColumnReader with a
    // JsonConverter.
    contentValues.put(EventsSchema.PROPERTIES, jsonConverter.toJson(event.getProperties()));

    return contentValues;
  }

  @Override
  public Event read(Cursor cursor) throws Exception {
    return readEvent(cursor);
  }

  public Event readEvent(Cursor cursor) throws Exception {
    // build throws IllegalStateException if the type column reads null.
    return Event
        .builder()
        .setCreatedAt(readColumn(EventsSchema.CREATED_AT, cursor))
        .setType(readColumn(EventsSchema.TYPE, cursor))
        .setProperties(readColumn(EventsSchema.PROPERTIES, cursor))
        .setId(readColumn(EventsSchema.ID, cursor))
        .build();
  }
}
