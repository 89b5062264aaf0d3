/*
 * ProgressBar whose every constructor hands the finished view to DialogUtils.applyTheme, so
 * inflation from XML and creation in code get the same theming.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import no.dravanor.loyaltyapp.components.common.ui.DialogUtils;

/**
 * Progress spinner that applies the app theme when created.
 */
public class BrandedProgressBar extends ProgressBar {

    public BrandedProgressBar(Context context) {
        super(context);

        applyBranding();
    }

    public BrandedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyBranding();
    }

    public BrandedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyBranding();
    }

    /**
     * Only callable on Lollipop and later, where ProgressBar has the four-argument constructor;
     * the other three constructors cover older versions.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BrandedProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        applyBranding();
    }

    /**
     * Runs after the superclass constructor, so the bar's own attributes are already applied.
     */
    private void applyBranding() {
        DialogUtils.applyTheme(this, getContext());
    }
}
