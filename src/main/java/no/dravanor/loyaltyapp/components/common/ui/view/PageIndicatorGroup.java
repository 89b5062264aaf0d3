/*
 * Row of PageIndicator children that mirrors a ViewPager's position when registered as its
 * page-change listener. Indicators come from an IndicatorFactory picked by the indicatorType
 * attribute, and setCount grows or trims the row through it, so the factory must exist before the
 * first setCount. onPageSelected sets the matching child fully selected and all others unselected.
 * With smoothTransitions, onPageScrolled also blends the current and next child during a swipe.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import no.dravanor.loyaltyapp.components.common.ui.R;

/**
 * Modified linear layout used to show selection status of various pages.
 * Behavior of this class can be customized to account for intermediate page
 * transitions.
 */
public class PageIndicatorGroup extends LinearLayout implements ViewPager.OnPageChangeListener {

    private IndicatorFactory indicatorFactory;
    private boolean smoothTransitions;

    /**
     * Built this way no attributes are read: alpha indicators, no smooth transitions and no
     * children until setCount is called.
     */
    public PageIndicatorGroup(Context context) {
        super(context);
        indicatorFactory = new AlphaIndicatorFactory(context);
    }

    public PageIndicatorGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PageIndicatorGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The factory is picked before setCount, which needs it to create the initial children.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorGroup,
                defStyleAttr, defStyleRes);

        /* Set factory based on declared indicator type */
        switch (a.getInt(R.styleable.PageIndicatorGroup_indicatorType, 1)) {
            // Type 2 selects color indicators; 1, a missing attribute or any other value selects
            // alpha ones.
            case 2:
                indicatorFactory = new ColorIndicatorFactory(context);
                break;

            case 1:
            default:
                indicatorFactory = new AlphaIndicatorFactory(context);
                break;
        }

        /* Should we add special behavior for transitions between pages? */
        smoothTransitions = a.getBoolean(R.styleable.PageIndicatorGroup_smoothTransitions, false);

        /* Get page count declared in XML and populate the indicator row */
        setCount(a.getInteger(R.styleable.PageIndicatorGroup_initialCount, 0));

        a.recycle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        /* Do not react on this action */
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: position 1 with offset 0.3 sets child 1 to 0.7 and child 2 to 0.3; on the last
        // page the second step is skipped because getChildCount() is below position + 2.
        if (smoothTransitions) {
            ((PageIndicator) getChildAt(position)).setSelectionLevel(1.0f - positionOffset);
            if (getChildCount() >= position + 2) {
                ((PageIndicator) getChildAt(position + 1)).setSelectionLevel(positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Without smooth transitions this is the only update, so indicators jump straight between
        // 0 and 1.
        setCurrentItem(position);
    }

    /**
     * Update page indicators in such way that the current page is displayed as selected.
     *
     * @param position the currently displayed page
     */
    public void setCurrentItem(int position) {
        // A position outside the row leaves every indicator at level 0.
        for (int i = 0; i < getChildCount(); i++) {
            ((PageIndicator) getChildAt(i)).setSelectionLevel(position == i ? 1.0f : 0.0f);
        }
    }

    /**
     * Update page count to display specified number of indicators. This can be
     * called dynamically to reflect data set change.
     *
     * @param pageCount number of pages to be displayed
     */
    public void setCount(int pageCount) {
        // Growing starts from the current count, so existing indicators keep their state, and new
        // ones start at level 0 from their constructors.
        for (int i = getChildCount(); i < pageCount; i++) {
            addView(indicatorFactory.create());
        }
        // Trimming removes from the end; a count of 0 or less empties the row.
        while (getChildCount() > pageCount) {
            removeViewAt(getChildCount() - 1);
        }
    }

    public static class ColorIndicatorFactory extends IndicatorFactory {

        public ColorIndicatorFactory(Context context) {
            super(context);
        }

        @Override
        protected PageIndicator createIndicator() {
            // The style is applied through a ContextThemeWrapper because the indicator gets null
            // attributes and defStyleAttr 0, which leaves the theme as the source of its styled
            // values.
            return new ColorPageIndicator(new ContextThemeWrapper(getContext(), getStyleRes()),
                    null, 0);
        }

        @Override
        protected int getStyleRes() {
            return R.style.PageIndicator_Color;
        }
    }

    public static class AlphaIndicatorFactory extends IndicatorFactory {

        public AlphaIndicatorFactory(Context context) {
            super(context);
        }

        @Override
        protected PageIndicator createIndicator() {
            return new AlphaPageIndicator(new ContextThemeWrapper(getContext(), getStyleRes()),
                    null, 0);
        }

        @Override
        protected int getStyleRes() {
            return R.style.PageIndicator_Alpha;
        }
    }

    /**
     * Creates indicators with LinearLayout params read once from the subclass style: width and
     * height default to 4dp and left and right margins to 2dp when the style leaves them unset.
     */
    public static abstract class IndicatorFactory {

        /**
         * Order matches the indices 0 to 3 read in readDimensions.
         */
        private static final int[] layoutAttrs = new int[]{
                android.R.attr.layout_width, android.R.attr.layout_height,
                android.R.attr.layout_marginLeft, android.R.attr.layout_marginRight
        };

        private final Context context;

        private int width = 0;
        private int height = 0;
        private int marginLeft = 0;
        private int marginRight = 0;

        public IndicatorFactory(Context context) {
            this.context = context;
        }

        private void ensureDimensions() {
            // All-zero fields mean not yet read; if the style itself resolves to all zeros, the
            // read is repeated on each create.
            if (width == 0 && height == 0 && marginLeft == 0 && marginRight == 0) {
                readDimensions();
            }
        }

        private void readDimensions() {
            TypedArray a = context.obtainStyledAttributes(getStyleRes(), layoutAttrs);
            width = a.getLayoutDimension(0, dpToPx(4));
            height = a.getLayoutDimension(1, dpToPx(4));
            marginLeft = a.getLayoutDimension(2, dpToPx(2));
            marginRight = a.getLayoutDimension(3, dpToPx(2));
            a.recycle();
        }

        protected final int dpToPx(int dp) {
            // Rounds density times dp, e.g. density 2.625 and 4dp give 10.5, which rounds to 11
            // pixels.
            return Math.round(context.getResources().getDisplayMetrics().density * dp);
        }

        protected abstract PageIndicator createIndicator();

        protected abstract int getStyleRes();

        public PageIndicator create() {
            ensureDimensions();
            PageIndicator indicator = createIndicator();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            // Only horizontal margins are set, spacing indicators along the row with no vertical
            // margin.
            params.setMargins(marginLeft, 0, marginRight, 0);
            indicator.setLayoutParams(params);
            return indicator;
        }

        protected final Context getContext() {
            return context;
        }
    }
}
