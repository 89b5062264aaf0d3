/*
 * Draws a bitmap through a transform matrix that is rebuilt only when the drawable's bounds grow
 * taller than any height seen before. When fitCenter is true, the bitmap is scaled to fit wholly
 * inside the bounds and centred. Otherwise it is scaled to cover the bounds, and the overflowing
 * axis is shifted by a 0..1 alignment fraction. setGravity sets those fractions from a gravity
 * string. A change there takes effect only at the next bounds change that increases the height, so
 * call it before the drawable is laid out.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

public class GravityBitmapDrawable extends BitmapDrawable {

    /**
     * When true, the bitmap keeps its aspect ratio, fits entirely inside the bounds and is
     * centred, ignoring alignX and alignY.
     */
    boolean fitCenter = false;
    private Matrix matrix;
    /**
     * Fraction of the leftover vertical space placed above the bitmap: 0 is top, 0.5 is centre, 1
     * is bottom.
     */
    private float alignY;
    private float alignX;
    /**
     * Starts at 0, so the first non-empty bounds always build the matrix. Bounds of equal or
     * smaller height keep the previous matrix.
     */
    private int lastHeight;

    public GravityBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
        this.matrix = new Matrix();
        this.alignY = 0.5f;
        this.alignX = 0.5f;
    }

    /**
     * Tokens split on '|' are applied left to right, so later ones win, and unknown tokens are
     * ignored; "right|bottom" gives alignX 1 and alignY 1.
     */
    public void setGravity(String value) {
        String[] gravity = value.split("\\|");
        for (int i = 0; i < gravity.length; i++) {
            if ("left".equals(gravity[i])) {
                alignX = 0.0f;
            }
            if ("center_horizontal".equals(gravity[i])) {
                alignX = 0.5f;
            }
            if ("center_vertical".equals(gravity[i])) {
                alignY = 0.5f;
            }
            if ("center".equals(gravity[i])) {
                alignX = alignY = 0.5f;
            }
            if ("right".equals(gravity[i])) {
                alignX = 1.0f;
            }
            if ("top".equals(gravity[i])) {
                alignY = 0.0f;
            }
            if ("bottom".equals(gravity[i])) {
                alignY = 1.0f;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(0x00000000);
        canvas.drawBitmap(getBitmap(), matrix, null);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {

        if (bounds.height() > lastHeight) {

            lastHeight = bounds.height();

            Bitmap bitmap = getBitmap();

            RectF source = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());

            if (fitCenter) {
                RectF fDst = new RectF(bounds);
                matrix.setRectToRect(source, fDst, Matrix.ScaleToFit.CENTER);
            } else {

                float scale;
                float dx = 0, dy = 0;

                final float sWidth = source.width();
                final float sHeight = source.height();
                final float dWidth = bounds.width();
                final float dHeight = bounds.height();

                // Compares aspect ratios by cross-multiplying, avoiding a division. For a 200x100
                // bitmap in 100x100 bounds, 20000 > 10000, so scale is 1 and dx = (100 - 200) *
                // 0.5 = -50 at the default centre.
                if (sWidth * dHeight > dWidth * sHeight) {
                    scale = dHeight / sHeight;
                    dx = (dWidth - sWidth * scale) * alignX;
                } else {
                    scale = dWidth / sWidth;
                    dy = (dHeight - sHeight * scale) * alignY;
                }

                matrix.setScale(scale, scale);
                // The translation is applied after scaling, so dx and dy are in destination
                // pixels.
                matrix.postTranslate(dx, dy);
            }
        }

    }
}
