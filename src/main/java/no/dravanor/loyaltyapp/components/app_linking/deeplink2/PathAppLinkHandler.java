/*
 * Maps a deep-link URI to a Runnable that starts one configured Activity when the URI's first one
 * or two path segments equal the configured path key. map() builds that key with getPathKey(). On
 * a match it creates an Intent for the activity class, copies extras from the URI through
 * DeepLinkParser and wraps the task stack in a DeepLinkStartRunnable. Otherwise it returns null,
 * so a chain can go on to the next handler.
 */
package no.dravanor.loyaltyapp.components.app_linking.deeplink2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.TaskStackBuilder;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;

/**
 * Configuration of one deep link.
 * Maps path to the Activity which should be opened for this path.
 */
public class PathAppLinkHandler implements UriMapper {
    private final String path;
    private final Class<? extends Activity> activityClass;
    private final Context context;

    public PathAppLinkHandler(String path, Class<? extends Activity> activityClass, Context context) {
        this.path = path;
        this.activityClass = activityClass;
        this.context = context;
    }

    /**
     * Only the first two segments count: /offers/42/details gives "offers/42" and /offers gives
     * "offers". A URI with no segments gives null, which never equals the configured path.
     */
    private String getPathKey(Uri data) {
        if (data.getPathSegments().size() == 1) {
            return data.getPathSegments().get(0);
        } else if (data.getPathSegments().size() >= 2) {
            return data.getPathSegments().get(0)  + "/" + data.getPathSegments().get(1);
        }
        return null;
    }

    @Override
    public Runnable map(Uri uri) {
        TaskStackBuilder taskBuilder = TaskStackBuilder.create(context);
        String path = getPathKey(uri);

        if (this.path.equals(path)) {
            Intent intent = new Intent(context, activityClass);
            new DeepLinkParser(uri).applyExtras(intent);
            taskBuilder.addNextIntent(intent);
            return DeepLinkStartRunnable.create(taskBuilder);
        }

        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PathAppLinkHandler that = (PathAppLinkHandler) o;

        if (!path.equals(that.path)) return false;
        if (!activityClass.equals(that.activityClass)) return false;

        return context.equals(that.context);
    }

    @Override
    public int hashCode() {
        int result = path.hashCode();
        result = 31 * result + activityClass.hashCode();
        result = 31 * result + context.hashCode();
        return result;
    }
}
