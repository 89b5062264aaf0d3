/*
 * Holds the SQLite names and statements for the single events table, plus the timestamp format
 * that is shared with other code. EventDatabaseHelper runs CREATE_TABLE_SQL on first open and
 * DROP_TABLE_SQL followed by CREATE_TABLE_SQL on upgrade.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import java.text.SimpleDateFormat;

public final class DatabaseConstants {

	static final String DATABASE_NAME = "dmp_db.db";
	/**
	 * Raising this number makes the helper drop and rebuild the table the next time the database
	 * opens, which discards stored events.
	 */
	static final int DATABASE_VERSION = 2;

	static final String TABLE_NAME = "events";
	static final String COLUMN_ID = "id";
	static final String COLUMN_PROPERTIES = "properties";
	static final String COLUMN_CREATED_AT = "created_at";
	static final String COLUMN_TYPE = "type";

	/**
	 * With ON CONFLICT REPLACE, an insert that reuses an existing id overwrites that row instead
	 * of failing. AUTOINCREMENT stops ids of deleted rows from being handed out again.
	 */
	private static final String ID_COLUMN_DEFINITION = "INTEGER PRIMARY KEY ASC ON CONFLICT REPLACE AUTOINCREMENT";
	private static final String PROPERTIES_COLUMN_DEFINITION = "TEXT NOT NULL";
	private static final String CREATED_AT_COLUMN_DEFINITION = "TEXT NOT NULL";
	private static final String TYPE_COLUMN_DEFINITION = "TEXT NOT NULL";

	static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME + " ("
			+ COLUMN_ID + " " + ID_COLUMN_DEFINITION + ","
			+ COLUMN_TYPE + " " + TYPE_COLUMN_DEFINITION + ","
			+ COLUMN_PROPERTIES + " " + PROPERTIES_COLUMN_DEFINITION + ","
			+ COLUMN_CREATED_AT + " " + CREATED_AT_COLUMN_DEFINITION
			+ ");";

	static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * The Z pattern writes the zone as a numeric offset without a colon, such as +0100.
	 */
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
}
