/*
 * Maps every URI, whatever its content, to a Runnable that starts the app's launch intent as a
 * one-entry task stack, so a ChainAppLinkHandler can end with a handler that never returns null.
 */
package no.dravanor.loyaltyapp.components.app_linking.deeplink2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.TaskStackBuilder;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;

/**
 * Handler for deep links.
 */
public class LauncherAppLinkHandler implements UriMapper {

    private final Context context;

    public LauncherAppLinkHandler(Context context) {
        this.context = context;
    }

    @Override
    public Runnable map(Uri uri) {
        // The uri is ignored; the intent depends on this package alone.
        Intent parentIntent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());

        TaskStackBuilder taskBuilder = TaskStackBuilder.create(context);
        taskBuilder.addNextIntent(parentIntent);

        return LauncherStartRunnable.create(taskBuilder);
    }

}
