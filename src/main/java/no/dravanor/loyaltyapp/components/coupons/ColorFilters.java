/*
 * Supplies a color filter for coupon images: one shared grayscale filter built once when the class
 * loads, or null when no filter is wanted.
 */
package no.dravanor.loyaltyapp.components.coupons;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class ColorFilters {

    private static final ColorFilter noColorFilter = null;

    private static final ColorFilter grayscaleFilter;

    static {
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 maps every color to a gray.
        colorMatrix.setSaturation(0);
        grayscaleFilter = new ColorMatrixColorFilter(colorMatrix);
    }

    public static ColorFilter getColorFilter(boolean isGrayscale) {
        return isGrayscale ? grayscaleFilter : noColorFilter;
    }
}
