/*
 * Persists one boolean under "articles_view_type" in the default SharedPreferences, which
 * isListView reads and toggleViewType flips.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ArticleViewPreferences {

    public static void toggleViewType(Context context) {
        // The method simply stores the opposite of whatever is stored now.
        final boolean isListViewNow = isListView(context);

        // apply updates the in-memory value at once, so an isListView call right after already
        // sees the flipped value.
        getPreferences(context).edit()
                .putBoolean("articles_view_type", !isListViewNow)
                .apply();
    }

    public static boolean isListView(Context context) {
        // Returns false until a value is stored, so the first toggle writes true.
        return getPreferences(context).getBoolean("articles_view_type", false);
    }

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
