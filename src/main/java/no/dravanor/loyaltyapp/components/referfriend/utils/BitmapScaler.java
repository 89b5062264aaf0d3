/*
 * Static helper with no instances; each call allocates a new ARGB_8888 bitmap and draws the
 * drawable inside the margin.
 */
package no.dravanor.loyaltyapp.components.referfriend.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Draws a drawable into a bitmap of its intrinsic size with a transparent margin of padding pixels
 * on every side.
 */
public final class BitmapScaler {

    private BitmapScaler() {
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int padding) {
        // A drawable with no intrinsic size reports -1, and createBitmap rejects sides below 1, so
        // each side is at least 1 before padding.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width + 2 * padding, height + 2 * padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Example: a 24x24 drawable with padding 4 gives a 32x32 bitmap with the drawable set to
        // bounds 4..28 on both axes.
        drawable.setBounds(padding, padding, padding + width, padding + height);
        drawable.draw(canvas);
        return bitmap;
    }
}
