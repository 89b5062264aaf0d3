package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base indicator class, allowing to specify selection level based on float values between 0 and 1.
 * Selection level can be used to easily create effects based on pager scroll action.
 */
public abstract class PageIndicator extends View {

    /**
     * Subclasses should apply an initial selection level in their constructor so the view starts
     * in a defined state.
     */
    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Update current selection level to provided value and apply corresponding styling logic.
     *
     * @param level value between 0.0f (non-selected) and 1.0f (selected)
     */
    public abstract void setSelectionLevel(float level);
}
