/*
 * Opens the events database and creates its table on first use. Any version increase drops the
 * table and recreates it empty, losing all stored rows.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventDatabaseHelper extends SQLiteOpenHelper {

	public EventDatabaseHelper(Context context) {
		super(context, DatabaseConstants.DATABASE_NAME, null, DatabaseConstants.DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DatabaseConstants.CREATE_TABLE_SQL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(DatabaseConstants.DROP_TABLE_SQL);
		onCreate(db);
	}
}
