/*
 * Singleton reader returning the id column of the current cursor row as a Long.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import android.database.Cursor;

import no.dravanor.loyaltyapp.components.dmp.tracker.storage2.CursorReader;

final class IdColumnReader implements CursorReader<Long> {
  private static final IdColumnReader INSTANCE = new IdColumnReader();

  private IdColumnReader() {
  }

  public static CursorReader get() {
    return INSTANCE;
  }

  @Override
  public Long read(Cursor cursor) throws Exception {
    // The value is boxed from a primitive long, so this reader never returns null.
    return cursor.getLong(cursor.getColumnIndex(DatabaseConstants.COLUMN_ID));
  }
}
