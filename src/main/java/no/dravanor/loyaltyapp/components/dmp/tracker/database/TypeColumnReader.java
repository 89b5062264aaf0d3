/*
 * Singleton reader returning the event type column of the current cursor row as text.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import android.database.Cursor;

import no.dravanor.loyaltyapp.components.dmp.tracker.storage2.CursorReader;

final class TypeColumnReader implements CursorReader<String> {
  private static final TypeColumnReader INSTANCE = new TypeColumnReader();

  private TypeColumnReader() {
  }

  public static CursorReader get() {
    return INSTANCE;
  }

  @Override
  public String read(Cursor cursor) throws Exception {
    // The cursor must sit on a row; EventStore.readEvents only reads after moveToNext succeeds.
    return cursor.getString(cursor.getColumnIndex(DatabaseConstants.COLUMN_TYPE));
  }
}
