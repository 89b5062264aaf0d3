/*
 * Reads the created-at column of the current cursor row as text and parses it into a Date with the
 * shared DatabaseConstants.DATE_FORMAT. One shared instance serves all callers.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import android.database.Cursor;

import java.util.Date;

import no.dravanor.loyaltyapp.components.dmp.tracker.storage2.CursorReader;

final class DateColumnReader implements CursorReader<Date> {
  private static final DateColumnReader INSTANCE = new DateColumnReader();

  private DateColumnReader() {
  }

  public static CursorReader get() {
    return INSTANCE;
  }

  @Override
  public Date read(Cursor cursor) throws Exception {
    // getColumnIndex returns -1 when the cursor lacks this column, so the query must include it.
    String createdAt = cursor.getString(cursor.getColumnIndex(DatabaseConstants.COLUMN_CREATED_AT));
    // Text that does not match DatabaseConstants.DATE_FORMAT throws ParseException, which reaches the
    // caller of read.
    return DatabaseConstants.DATE_FORMAT.parse(createdAt);
  }
}
