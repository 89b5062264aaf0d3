package no.dravanor.loyaltyapp.components.base.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.common.ui.R;

/**
 * The loading / content / error / empty / guest switching of the LCE screens, on a screen built
 * from the shared state views (view_loading, view_error, view_empty, view_guest).
 */
@RunWith(RobolectricTestRunner.class)
public class StateScreensTest {

    public static class Screen extends GuestStateScreen<View, String, GuestStateView<String>, WeakViewPresenter<GuestStateView<String>>>
            implements GuestStateView<String> {
        int guestClicks;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            View content = new View(this);
            content.setId(R.id.contentView);
            root.addView(content);
            LayoutInflater inflater = getLayoutInflater();
            for (int layout : new int[]{R.layout.view_loading, R.layout.view_error, R.layout.view_empty, R.layout.view_guest}) {
                inflater.inflate(layout, root, true);
            }
            setContentView(root);
        }

        @Override public WeakViewPresenter<GuestStateView<String>> createPresenter() { return new WeakViewPresenter<>(); }
        @Override protected String getErrorMessage(Throwable e, boolean pullToRefresh) { return "failed: " + e.getMessage(); }
        @Override protected CharSequence getEmptyMessage() { return "nothing here"; }
        @Override protected CharSequence getGuestMessage() { return "log in first"; }
        @Override protected void onGuestButtonClick() { guestClicks++; }
        @Override public void setData(String data) { }
        @Override public void loadData(boolean pullToRefresh) { }
    }

    private Screen screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showLoading(false);
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Visibility of loading, content, error, empty, guest, as "VGGGG" (V visible, G gone). */
    private String states() {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.loadingView, R.id.contentView, R.id.errorView, android.R.id.empty, R.id.guestView}) {
            s.append(screen.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : 'G');
        }
        return s.toString();
    }

    @Test
    public void loadingHidesEveryOtherState() {
        screen.showContent();
        settle();
        screen.showLoading(false);
        assertEquals("VGGGG", states());
    }

    @Test
    public void contentReplacesLoading() {
        screen.showContent();
        settle();
        assertEquals("GVGGG", states());
    }

    @Test
    public void errorShowsTheMappedMessage() {
        screen.showError(new RuntimeException("offline"), false);
        settle();
        assertEquals("GGVGG", states());
        assertEquals("failed: offline", ((TextView) screen.findViewById(R.id.errorView)).getText().toString());
    }

    @Test
    public void emptyShowsItsMessage() {
        screen.showEmpty();
        settle();
        assertEquals("GGGVG", states());
        assertEquals("nothing here", ((TextView) screen.findViewById(R.id.empty_message)).getText().toString());
    }

    @Test
    public void guestShowsItsMessageAndButton() {
        screen.showGuest();
        settle();
        assertEquals("GGGGV", states());
        assertEquals("log in first", ((TextView) screen.findViewById(R.id.guest_message)).getText().toString());
        screen.findViewById(R.id.guest_button).performClick();
        assertTrue(screen.guestClicks == 1);
    }
}
