/*
 * Static helper that wraps a bitmap in a GravityBitmapDrawable with its gravity already set.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Makes the login screens' background: the bitmap scaled to fill the view, the part that shows
 * chosen by gravity ("bottom|fill_horizontal|clip_vertical", say).
 */
public final class BitmapBackgroundLoader {
    /**
     * Private, so the class is never instantiated and only the static load is used.
     */
    private BitmapBackgroundLoader() {
    }

    public static GravityBitmapDrawable load(Resources resources, Bitmap bitmap, String gravity) {
        GravityBitmapDrawable drawable = new GravityBitmapDrawable(resources, bitmap);
        drawable.setGravity(gravity);
        return drawable;
    }
}
