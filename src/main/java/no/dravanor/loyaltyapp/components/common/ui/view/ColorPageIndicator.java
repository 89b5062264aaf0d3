package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import no.dravanor.loyaltyapp.components.common.ui.R;

/**
 * Color-based implementation of PageIndicator, used for displaying selection levels by changing
 * views background color.
 */
public class ColorPageIndicator extends PageIndicator {

    private float[] normalHsv = new float[3];
    private float[] selectedHsv = new float[3];
    private float[] currentHsv = new float[3];

    public ColorPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ColorPageIndicator, defStyleAttr, 0);

        // Defaults are opaque black when unselected and opaque white when selected.
        Color.colorToHSV(a.getColor(R.styleable.ColorPageIndicator_normalColor, 0xff000000), normalHsv);
        Color.colorToHSV(a.getColor(R.styleable.ColorPageIndicator_selectedColor, 0xffffffff), selectedHsv);

        setSelectionLevel(0.0f);

        a.recycle();
    }

    /**
     * Update current selection level to provided value and apply corresponding coloring settings.
     *
     * @param level value between 0.0f (non-selected) and 1.0f (selected)
     */
    @Override
    public void setSelectionLevel(float level) {
        for (int i = 0; i < currentHsv.length; i++) {
            // Hue, saturation and value are each blended linearly. For example, hue 0 to 240 at
            // level 0.5 gives 120.
            currentHsv[i] = normalHsv[i] + (selectedHsv[i] - normalHsv[i]) * level;
        }

        // Requires a background drawable, normally supplied by the style. SRC_ATOP recolors only
        // its drawn pixels, so its shape is kept.
        getBackground().setColorFilter(Color.HSVToColor(currentHsv), PorterDuff.Mode.SRC_ATOP);

        // Forces a redraw so the new filter shows.
        invalidate();
    }
}
