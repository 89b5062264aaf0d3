/*
 * Reads the properties column of the current row as JSON text and converts it back into a map with
 * the JsonConverter given at creation, reversing EventCursorMapper.toContentValues.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import android.database.Cursor;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.dmp.tracker.storage2.CursorReader;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.JsonConverter;

final class PropertiesColumnReader
    implements CursorReader<HashMap<String, Object>> {

  private final JsonConverter jsonConverter;

  private PropertiesColumnReader(JsonConverter jsonConverter) {
    this.jsonConverter = jsonConverter;
  }

  /**
   * Unlike the other column readers, this one is not a singleton, since each instance holds its
   * own converter.
   */
  public static CursorReader create(JsonConverter jsonConverter) {
    return new PropertiesColumnReader(jsonConverter);
  }

  @Override
  public HashMap<String, Object> read(Cursor cursor) throws Exception {
    String json = cursor.getString(cursor.getColumnIndex(DatabaseConstants.COLUMN_PROPERTIES));
    return jsonConverter.fromJson(json);
  }
}
