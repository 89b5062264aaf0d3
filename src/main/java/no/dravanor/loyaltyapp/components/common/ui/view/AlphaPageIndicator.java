/*
 * Shows a page indicator's selection level as view alpha, blended linearly between the styled
 * normal and selected values.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import no.dravanor.loyaltyapp.components.common.ui.R;

/**
 * Alpha-based implementation of PageIndicator, used for displaying selection levels by controlling
 * views alpha status.
 */
public class AlphaPageIndicator extends PageIndicator {

    private float normalAlpha;
    private float selectedAlpha;

    public AlphaPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AlphaPageIndicator, defStyleAttr, 0);

        normalAlpha = a.getFloat(R.styleable.AlphaPageIndicator_normalAlpha, 0.5f);
        selectedAlpha = a.getFloat(R.styleable.AlphaPageIndicator_selectedAlpha, 1.0f);

        // Starts unselected, so the view sits at normal alpha until PageIndicatorGroup sets a
        // level.
        setSelectionLevel(0.0f);

        a.recycle();
    }

    @Override
    public void setSelectionLevel(float level) {
        // Linear blend: with the defaults 0.5 and 1.0, level 0.4 gives 0.5 + 0.4 * 0.5 = 0.7.
        setAlpha(normalAlpha + level * (selectedAlpha - normalAlpha));
    }
}
