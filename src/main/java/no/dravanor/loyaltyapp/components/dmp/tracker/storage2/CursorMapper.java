package no.dravanor.loyaltyapp.components.dmp.tracker.storage2;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

/**
 * A base for CursorReader implementations which map column values
 * to a given object, using one registered reader per column.
 * @param <T> type of the mapped object
 */
public abstract class CursorMapper<T> implements CursorReader<T> {
  private final Map<String, CursorReader> readers = new HashMap<>();

  protected CursorMapper() {
  }

  protected <CT> CT readColumn(String columnName, Cursor sC) throws Exception {
    // This cast is unchecked, so the caller's expected type must match the reader's, or a
    // ClassCastException follows where the value is used. An unregistered column throws
    // NullPointerException.
    return (CT) readers.get(columnName).read(sC);
  }

  protected void registerReader(String columnName, CursorReader reader) {
    // Registering a second reader for the same column replaces the first.
    readers.put(columnName, reader);
  }
}
