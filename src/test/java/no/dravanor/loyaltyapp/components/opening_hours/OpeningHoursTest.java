/*
 * Robolectric tests for the mall opening-hours screen. The first two tests run the real activity
 * against a stub server that is started once per class, and the rest check section building and
 * twelve-hour formatting in isolation. The screen tests pump the main looper until the
 * RecyclerView adapter has enough items, then force a layout so row views exist and their texts
 * can be read. Expected texts are chosen from the app's Config (clock format, shop style and
 * scrapper version), so one test covers every configuration.
 */
package no.dravanor.loyaltyapp.components.opening_hours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import no.dravanor.loyaltyapp.components.opening_hours.api.model.ShoppingMallResponse;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.MallDataSource;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursAdapter;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursGroup;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpeningHoursTest {
    /**
     * Shared by all tests in the class; its received() log grows across tests, so assertions read
     * only its last entry.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** The rows on screen, "header|details" for entries and the title for group headers. */
    private static List<String> waitForRows(OpeningHoursActivity activity, int atLeast) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.contentView);
        // Polls at most 250 times with a 20 ms sleep, about 5 s; idling runs the main-thread tasks
        // that apply the loaded data. If the count is never reached, the loop just ends and the
        // row assertions fail.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() < atLeast; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // RecyclerView creates child views only during layout; a 1000 x 10000 px box is tall
        // enough for every row these tests expect, so getChildCount sees them all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.header);
            TextView details = list.getChildAt(i).findViewById(R.id.details);
            // Group header rows have no details view, so they add only their title.
            rows.add(header.getText() + (details == null ? "" : "|" + details.getText()));
        }
        return rows;
    }

    @Test
    public void mallHoursLoadFromTheServerAndShowGroupedRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Config config = ((OpeningHoursApplication) app).getOpeningHoursConfig();
        OpeningHoursActivity activity = Robolectric.buildActivity(OpeningHoursActivity.class).setup().get();

        // Waits for at least five adapter items before reading, so the first four rows and the
        // later "Shops with other hours" title are present.
        List<String> rows = waitForRows(activity, 5);
        // The clock setting changes the text: the 24-hour "10:00-21:00" is shown as "10:00 AM -
        // 9:00 PM" in twelve-hour mode.
        String weekdays = config.useTwelveHourClock() ? "10:00 AM - 9:00 PM" : "10:00-21:00";
        String saturday = config.useTwelveHourClock() ? "10:00 AM - 6:00 PM" : "10:00-18:00";
        assertEquals(Arrays.asList("Opening hours", "Monday - Friday|" + weekdays, "Saturday|" + saturday,
                "Special days"), rows.subList(0, 4));
        // The title of the shops section depends on the shop style: SCHEDULE lists week schedules,
        // the other style lists today's exceptions.
        assertTrue(rows.contains(config.getMallData() == Config.ShopStyle.SCHEDULE
                ? "Shops with other hours" : "Shops with other hours today"));
        // The newest request is the mall load. The new scrapper sends the key in an X-Api-Key
        // header, and the old one sends it as the api_key query parameter.
        StubServer.Request request = server.received().get(server.received().size() - 1);
        if (config.getScrapperVersion() == Config.ScrapperVersion.NEW_SCRAPPER) {
            assertEquals("/mobile/shopping-mall", request.path);
            assertEquals(config.getApiKey(), request.header("X-Api-Key"));
        } else {
            assertEquals("/api/shopping_mall", request.path);
            assertEquals(config.getApiKey(), request.query.get("api_key"));
        }
    }

    @Test
    public void withoutNetworkTheErrorStateShowsAndItsRetryLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Remembers every network and its info so they can be added back for the retry;
        // LinkedHashMap keeps their original order.
        Map<Network, NetworkInfo> networks = new LinkedHashMap<>();
        for (Network network : connectivity.getAllNetworks()) networks.put(network, connectivity.getNetworkInfo(network));
        shadowOf(connectivity).clearAllNetworks();

        OpeningHoursActivity activity = Robolectric.buildActivity(OpeningHoursActivity.class).setup().get();
        TextView error = activity.findViewById(R.id.errorView);
        // Same polling budget as waitForRows, but it waits for the error view to appear.
        for (int i = 0; i < 250 && error.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(error.getText().length() > 0);

        // The networks must be back before the tap, otherwise the retry would fail again; the
        // error view itself is the retry target.
        for (Map.Entry<Network, NetworkInfo> network : networks.entrySet()) {
            shadowOf(connectivity).addNetwork(network.getKey(), network.getValue());
        }
        error.performClick();
        assertEquals("Opening hours", waitForRows(activity, 5).get(0));
    }

    /**
     * Builds a response with the given week as regular hours, no irregular days, one shop
     * ("Kiosk", closed) for today, and two irregular shops: "Kiosk" with shopWeek and "Empty" with
     * no hours at all.
     */
    private static List<OpeningHoursGroup> sections(Config.ShopStyle style, String week, String shopWeek) {
        String json = "{\"regular_opening_hours\":" + week + ",\"irregular_days\":[],"
                + "\"today_irregular_shops\":[{\"name\":\"Kiosk\",\"hours\":\"closed\"}],"
                + "\"irregular_shops\":[{\"name\":\"Kiosk\",\"hours\":" + shopWeek + "},{\"name\":\"Empty\",\"hours\":[]}]}";
        return new MallDataSource(RuntimeEnvironment.getApplication(), style)
                .buildSections(new Gson().fromJson(json, ShoppingMallResponse.class));
    }

    private static String week(String... hours) {
        StringBuilder json = new StringBuilder("[");
        // Each hour string becomes {"name":"d","hours":h}, and the comma is added only once
        // something follows the "[". All names are "d", so only the array order tells Monday from
        // Sunday.
        for (String h : hours) json.append(json.length() > 1 ? "," : "").append("{\"name\":\"d\",\"hours\":\"").append(h).append("\"}");
        return json.append("]").toString();
    }

    private static List<String> rows(OpeningHoursGroup group) {
        List<String> rows = new ArrayList<>();
        // Flattens a group's entries to "header|details" for easy comparison.
        for (OpeningHoursGroup.OpeningHoursEntry entry : group.entries) rows.add(entry.header + "|" + entry.details);
        return rows;
    }

    @Test
    public void weekdaysMergeIntoRunsSaturdayAlwaysShowsAndClosedSundayIsLeftOut() {
        // Equal neighbouring weekdays merge: Monday and Tuesday at 9-20 become "Monday - Tuesday",
        // Wednesday's 9-18 breaks the run, and Thursday and Friday merge again. A closed Saturday
        // is still listed as "Closed", while a closed Sunday is dropped.
        List<OpeningHoursGroup> groups = sections(Config.ShopStyle.TODAY,
                week("9-20", "9-20", "9-18", "9-20", "9-20", "closed", "closed"), "[]");
        assertEquals(Arrays.asList("Monday - Tuesday|9-20", "Wednesday|9-18", "Thursday - Friday|9-20",
                "Saturday|Closed"), rows(groups.get(0)));
        // no special days: that group is left out; TODAY shows today's shops
        assertEquals(2, groups.size());
        assertEquals(Collections.singletonList("Kiosk|Closed"), rows(groups.get(1)));

        // With SCHEDULE, the second group holds each irregular shop's week in one details string
        // joined by newlines. The shop with no hours gets no row, and its closed Sunday is left
        // out as in the mall's week.
        groups = sections(Config.ShopStyle.SCHEDULE, week("9-20", "9-20", "9-20", "9-20", "9-20", "10-16", "12-16"),
                week("8-16", "8-16", "8-16", "8-16", "8-16", "closed", "closed"));
        assertEquals(Arrays.asList("Monday - Friday|9-20", "Saturday|10-16", "Sunday|12-16"), rows(groups.get(0)));
        assertEquals(Collections.singletonList("Kiosk|Monday - Friday 8-16\nSaturday Closed"), rows(groups.get(1)));
    }

    @Test
    public void twelveHourClockShowsNoonAsTwelve() {
        // The US locale makes the twelve-hour output use AM and PM.
        Locale.setDefault(Locale.US);
        OpeningHoursAdapter adapter = new OpeningHoursAdapter();
        // The second argument of updateItems turns twelve-hour conversion on. Item 0 is the group
        // header, so the first entry is item 1.
        adapter.updateItems(Collections.singletonList(new OpeningHoursGroup("Mall", Collections.singletonList(
                new OpeningHoursGroup.OpeningHoursEntry("Sunday", "12:00-18:00")))), true);
        // Noon must read "12:00 PM", not "0:00 PM".
        assertEquals("12:00 PM - 6:00 PM", ((OpeningHoursAdapter.EntryItem) adapter.getItem(1)).details);
    }

    @Test
    public void twelveHourClockConvertsEachRange() {
        Locale.setDefault(Locale.US);
        OpeningHoursAdapter adapter = new OpeningHoursAdapter();
        adapter.updateItems(Collections.singletonList(new OpeningHoursGroup("Mall", Arrays.asList(
                new OpeningHoursGroup.OpeningHoursEntry("Monday", "9:00-17:30"),
                new OpeningHoursGroup.OpeningHoursEntry("Sunday", "closed")))), true);
        assertEquals("9:00 AM - 5:30 PM", ((OpeningHoursAdapter.EntryItem) adapter.getItem(1)).details);
        // A value that is not a time range, such as "closed", passes through unchanged.
        assertEquals("closed", ((OpeningHoursAdapter.EntryItem) adapter.getItem(2)).details);
        // With the flag off, the same range is shown exactly as sent.
        adapter.updateItems(Collections.singletonList(new OpeningHoursGroup("Mall", Collections.singletonList(
                new OpeningHoursGroup.OpeningHoursEntry("Monday", "9:00-17:30")))), false);
        assertEquals("9:00-17:30", ((OpeningHoursAdapter.EntryItem) adapter.getItem(1)).details);
    }
}
