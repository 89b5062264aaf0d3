package no.dravanor.loyaltyapp.components.dmp.tracker.storage2;

import android.database.Cursor;

/**
 * A simple interface which defines a way to read values from a database cursor.
 * @param <T> type of the value read
 */
public interface CursorReader<T> {
  /**
   * Reads from the row the cursor is currently on.
   */
  T read(Cursor cursor) throws Exception;
}
