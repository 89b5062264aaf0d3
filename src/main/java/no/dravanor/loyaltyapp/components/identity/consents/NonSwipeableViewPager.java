/*
 * Disables paging by the user by refusing every touch event, while ViewPager's page changes made
 * from code keep working.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that the finger cannot page: its screens move only when the code sets the page.
 */
public class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting leaves taps and scrolls to the child views inside each page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false consumes nothing, so no drag can start a page change.
        return false;
    }
}
