/*
 * Decides once per installation whether an existing session needs migrating. The decision is
 * recorded as a flag in private shared preferences. The first call returns true only when the
 * SessionManager already holds a session. Both branches set the flag, so every later call returns
 * false. For example, a user upgrading while logged in gets true once, while a fresh install gets
 * false.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.content.SharedPreferences;

import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

public class MigrationChecker {
    private static void markMigrationChecked(Context context) {
        preferences(context)
                .edit()
                .putBoolean("migration_check_performed", true)
                .apply();
    }

    public static boolean shouldMigrate(Context context, SessionManager sessionManager) {
        if (isMigrationChecked(context)) return false;

        if (sessionManager.getSession() == null) {
            markMigrationChecked(context);
            return false;
        } else {
            markMigrationChecked(context);
            return true;
        }
    }

    private static boolean isMigrationChecked(Context context) {
        return preferences(context).getBoolean("migration_check_performed", false);

    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(
                "no.dravanor.loyaltyapp.components.identity.crm",
                Context.MODE_PRIVATE
        );
    }

}
