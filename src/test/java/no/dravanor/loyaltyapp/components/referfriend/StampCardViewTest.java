package no.dravanor.loyaltyapp.components.referfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import no.dravanor.loyaltyapp.components.referfriend.widgets.StampCardView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StampCardViewTest {

    private static final int FILLED = 0xFF2E7D32;
    private static final int EMPTY_RING = 0xFFBDBDBD;

    /** 7 stamps in a 500 px card: a centred row of 4 over a centred row of 3, 100 px cells, the first 3 filled. */
    @Test
    public void stampsAreLaidOutInCentredRowsOfAtMostFive() {
        View counter = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.support.v7.appcompat.R.style.Theme_AppCompat)).inflate(R.layout.fragment_friends_counter, null);
        StampCardView card = counter.findViewById(R.id.stampCard);
        card.setStamps(7, 3);
        card.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(200, card.getMeasuredHeight());
        card.layout(0, 0, 500, 200);
        Bitmap drawn = Bitmap.createBitmap(500, 200, Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(drawn));

        assertEquals(FILLED, drawn.getPixel(100, 50));
        assertEquals(FILLED, drawn.getPixel(200, 50));
        assertEquals(FILLED, drawn.getPixel(300, 50));
        // the 4th stamp is empty: a ring around a clear centre
        assertEquals(0, drawn.getPixel(400, 50));
        assertEquals(EMPTY_RING, drawn.getPixel(400, 10));
        // no 5th stamp in the first row
        assertEquals(0, drawn.getPixel(480, 10));
        for (int x : new int[]{150, 250, 350}) {
            assertEquals(EMPTY_RING, drawn.getPixel(x, 110));
        }
        assertEquals(0, drawn.getPixel(50, 110));
        assertEquals(0, drawn.getPixel(450, 110));

        // counts that arrive after the layout, with a third row, ask for a new measure
        card.setStamps(11, 3);
        assertTrue(card.isLayoutRequested());
    }
}
