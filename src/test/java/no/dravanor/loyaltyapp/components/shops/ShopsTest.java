/*
 * Tests the shop list screen end to end against a stub server started once per class: loading,
 * sorting, letter headers, search, the empty state, row taps and the shop details dialog. The
 * remaining tests check the filter, header building, address formatting and position text on shops
 * parsed straight from JSON. Expected rows depend on whether the config enables letter headers.
 */
package no.dravanor.loyaltyapp.components.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.loyalty.rro.ShopRRO;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** The rows as shown: header letters and shop names. */
    private static List<String> rows(ShopCollectionActivity activity) {
        // Same forced layout as in the opening-hours test, so every row gets a view.
        RecyclerView list = activity.findViewById(R.id.contentView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.header);
            // A row with a header view is a shop row, and its text is the shop name; otherwise it
            // is a letter header, read from alphabet_letter.
            rows.add((text != null ? text : (TextView) row.findViewById(R.id.alphabet_letter)).getText().toString());
        }
        return rows;
    }

    private static List<String> waitForRows(ShopCollectionActivity activity, int count) throws InterruptedException {
        // Waits for an exact item count, not a minimum, because search can shrink the list.
        for (int i = 0; i < 250 && activity.adapter.getItemCount() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return rows(activity);
    }

    @Test
    public void shopListLoadsSortedWithHeadersSearchesAndOffersAShopsOptions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Config config = ((ConfigProvider) app).getShopsConfig();
        ShopCollectionActivity activity = Robolectric.buildActivity(ShopCollectionActivity.class).setup().get();

        boolean headers = config.isLetterHeadersEnabled();
        // Sorting ignores case, so "apoteket" comes before "Artisan".
        List<String> all = headers
                ? java.util.Arrays.asList("A", "apoteket", "Artisan", "B", "Bakeriet", "Bokhandel", "Z", "Zanzibar")
                : java.util.Arrays.asList("apoteket", "Artisan", "Bakeriet", "Bokhandel", "Zanzibar");
        assertEquals(all, waitForRows(activity, all.size()));
        assertTrue(server.received().get(server.received().size() - 1).path.endsWith("/mobile/stores"));

        // "ar" matches Artisan and Zanzibar, each kept under its letter header: 4 rows with
        // headers, 2 without.
        activity.onQueryTextChange("ar");
        assertEquals(headers ? java.util.Arrays.asList("A", "Artisan", "Z", "Zanzibar")
                : java.util.Arrays.asList("Artisan", "Zanzibar"), waitForRows(activity, headers ? 4 : 2));

        activity.onQueryTextChange("");
        assertEquals(all, waitForRows(activity, all.size()));

        // No shop matches, so the list is empty and the empty view shows the collection's empty
        // message.
        activity.onQueryTextChange("xyz");
        waitForRows(activity, 0);
        View empty = activity.findViewById(android.R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.shops_collection_empty),
                ((TextView) empty.findViewById(R.id.empty_message)).getText().toString());

        // a recycled row showing a shop with nothing to open takes no taps; a row shows the shop's position
        RecyclerView list = activity.findViewById(R.id.contentView);
        // "bok" leaves only Bokhandel, at position 1 after its header or 0 without. Its reused row
        // must lose the click listener and hide the position.
        activity.onQueryTextChange("bok");
        waitForRows(activity, headers ? 2 : 1);
        View bokhandel = list.findViewHolderForAdapterPosition(headers ? 1 : 0).itemView;
        assertFalse(bokhandel.hasOnClickListeners());
        assertEquals(View.GONE, bokhandel.findViewById(R.id.position).getVisibility());

        activity.onQueryTextChange("");
        waitForRows(activity, all.size());
        assertEquals("1st floor, 101", ((TextView) list.findViewHolderForAdapterPosition(all.indexOf("Zanzibar"))
                .itemView.findViewById(R.id.position)).getText().toString());
        // Artisan offers exactly one option: calling its number.
        list.findViewHolderForAdapterPosition(all.indexOf("Artisan")).itemView.performClick();
        android.app.Dialog options = null;
        for (int i = 0; i < 250 && options == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            options = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            Thread.sleep(20);
        }
        android.widget.ListAdapter offered = ((android.support.v7.app.AlertDialog) options).getListView().getAdapter();
        assertEquals(1, offered.getCount());
        assertEquals("Call +4722000004", offered.getItem(0).toString());

        // a shop's details offer calling, email and its web page, each opening its app
        Shop shop = no.dravanor.loyaltyapp.components.shops.di.ShopComponents.getAppComponent(app).getShopApi()
                .findShop("s1").toBlocking().first();
        activity.showShopDetails(shop);
        android.support.v7.app.AlertDialog dialog =
                (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        // Item 2 is the web page entry; it must start a VIEW intent with the shop's address.
        dialog.getListView().performItemClick(null, 2, 2);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://zanzibar.example.com", web.getData().toString());
    }

    @Test
    public void aShopWhoseLocationsAreNullShowsItsOrgNumberAsPosition() {
        // In both ShopRRO types, null locations make the position fall back to the org number.
        assertEquals("7", shops("[{\"locations\":null,\"orgNum\":\"7\"}]").get(0).getShopPositionString());
        assertEquals("7", new Gson().fromJson("{\"locations\":null,\"orgNum\":\"7\"}",
                no.dravanor.loyaltyapp.components.shops.api.scrapper_loyalty.rro.ShopRRO.class).getShopPositionString());
    }

    private static List<Shop> shops(String json) {
        List<ShopRRO> shops = new Gson().fromJson(json, new TypeToken<List<ShopRRO>>() { }.getType());
        // Copies the list into a List<Shop>, which needs ShopRRO to implement Shop.
        return new ArrayList<Shop>(shops);
    }

    @Test
    public void filterSortsByNameIgnoringCaseAndNarrowsByQuery() {
        // The shop with an empty name is dropped. A null query only sorts, while " ET " is trimmed
        // and matched case-insensitively, keeping "beta" and "zeta".
        List<Shop> shops = shops("[{\"name\":\"zeta\"},{\"name\":\"Alfa\"},{\"name\":\"beta\"},{\"name\":\"\"}]");
        DefaultShopFilter filter = new DefaultShopFilter();
        List<String> names = new ArrayList<>();
        for (Shop shop : filter.filter(shops, null)) names.add(shop.getName());
        assertEquals(java.util.Arrays.asList("Alfa", "beta", "zeta"), names);
        names.clear();
        for (Shop shop : filter.filter(shops, " ET ")) names.add(shop.getName());
        assertEquals(java.util.Arrays.asList("beta", "zeta"), names);
    }

    @Test
    public void headersStartEachNewUpperCasedLetter() {
        // A header starts at each new upper-cased first letter, so "Apple" and "avis" share "A".
        List<ShopListItem> items = ShopListItem.createItemsWithHeaders(
                shops("[{\"name\":\"Apple\"},{\"name\":\"avis\"},{\"name\":\"Bar\"}]"));
        List<String> rows = new ArrayList<>();
        for (ShopListItem item : items) rows.add(item.isShopItem() ? item.getShop().getName() : item.getLetter());
        assertEquals(java.util.Arrays.asList("A", "Apple", "avis", "B", "Bar"), rows);
        // createItems adds no headers: one item per shop.
        assertEquals(3, ShopListItem.createItems(shops("[{\"name\":\"a\"},{\"name\":\"b\"},{\"name\":\"c\"}]")).size());
    }

    @Test
    public void formatterJoinsAddressAndPlaceLeavingOutBlanks() {
        // Shop one gives "Storgata 1, 0155 Oslo": the address's trailing comma is not doubled. A
        // blank address is left out, a trailing period is dropped, and a shop with no fields gives
        // an empty string.
        List<Shop> shops = shops("[{\"address\":\"Storgata 1,\",\"postcode\":\"0155\",\"city\":\"Oslo\"},"
                + "{\"address\":\" \",\"city\":\"Oslo\"},{\"address\":\"Storgata 1.\"},{\"name\":null}]");
        // ShopsDependencyImpl serves as the ShopTextFormatter.
        ShopTextFormatter formatter = new ShopsDependencyImpl();
        assertEquals("Storgata 1, 0155 Oslo", formatter.getDetails(shops.get(0)));
        assertEquals("Oslo", formatter.getDetails(shops.get(1)));
        assertEquals("Storgata 1", formatter.getDetails(shops.get(2)));
        assertEquals("", formatter.getDetails(shops.get(3)));
        assertEquals("", formatter.getShopName(shops.get(3)));
    }
}
