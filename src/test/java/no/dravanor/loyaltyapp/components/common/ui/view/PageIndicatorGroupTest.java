/*
 * Builds a PageIndicatorGroup from an attribute set with three indicators, then calls the pager
 * listener methods on it directly and reads each indicator's alpha back as a rounded percentage.
 * The alpha test checks the selected and unselected levels, the blend during a scroll and a shrink
 * of the count; the color test checks that indicators of that type are created and get a
 * background when selected.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import no.dravanor.loyaltyapp.components.common.ui.R;

/**
 * The pager dots: one indicator per page, the selected page at full level, and the blend while
 * the pager scrolls between two pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PageIndicatorGroupTest {

    /**
     * Every group starts with three indicators; only the indicator type and smooth transitions
     * vary between tests.
     */
    private PageIndicatorGroup group(String type, String smooth) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new PageIndicatorGroup(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.indicatorType, type)
                .addAttribute(R.attr.initialCount, "3")
                .addAttribute(R.attr.smoothTransitions, smooth)
                .build());
    }

    private String alphas(PageIndicatorGroup group) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Alphas are turned into whole percentages, so 0.4 becomes "40".
            s.append(Math.round(group.getChildAt(i).getAlpha() * 100)).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void selectedPageIsFullAndScrollingBlendsNeighbours() {
        PageIndicatorGroup group = group("alpha", "true");
        group.onPageSelected(1);
        // The selected indicator is at 100 and the others rest at 40.
        assertEquals("40 100 40", alphas(group));

        group.onPageScrolled(1, 0.25f, 0);
        // A quarter of the way from page 1 to page 2, 60 points move across: page 1 falls to 100 -
        // 15 = 85 and page 2 rises to 40 + 15 = 55.
        assertEquals("40 85 55", alphas(group));

        // Shrinking to two indicators drops the third child, so selecting page 0 then gives two
        // values.
        group.setCount(2);
        group.onPageSelected(0);
        assertEquals("100 40", alphas(group));
    }

    @Test
    public void colorIndicatorsAreBuiltFromTheirStyle() {
        PageIndicatorGroup group = group("color", "false");
        assertEquals(3, group.getChildCount());
        assertTrue(group.getChildAt(0) instanceof ColorPageIndicator);
        // Colouring needs the background drawable that the PageIndicator style gives.
        group.onPageSelected(2);
        assertTrue(group.getChildAt(2).getBackground() != null);
    }
}
