/*
 * Drives the article screens through Robolectric against a StubServer that is started once for the
 * class. ArticleCategoriesActivity loads categories into a ViewPager of RecyclerView pages, a
 * member's tap starts WebDetailsActivity or FilePreviewActivity, and the web page's WebViewClient
 * routes each link by its kind. The helpers categories and page build a screen and wait for its
 * adapter, while await and logIn come from ReferFriendTest. Server state lasts across tests, so
 * tests that read server.received() slice it from an index taken before they act. The assertions
 * rely on the stub's fixed data, such as three categories by default with two articles on the
 * first.
 */
package no.dravanor.loyaltyapp.components.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.await;
import static no.dravanor.loyaltyapp.components.referfriend.ReferFriendTest.logIn;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleViewPreferences;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesPagerAdapter;
import no.dravanor.loyaltyapp.app.HomeWebActivity;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpService;
import no.dravanor.loyaltyapp.stubserver.DmpEndpoints;
import no.dravanor.loyaltyapp.stubserver.IdentityEndpoints;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The article screens from the app's own wiring against the stand-in server: categories as tabs of lists,
 * the article web page with its headers and calendar links, the PDF preview.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /**
     * Shared by all tests in the class; its received() log keeps growing for the whole run and is
     * never reset between tests.
     */
    private static StubServer server;

    /**
     * Runs once, before the first test, so the field is set before any screen is built.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /**
     * Runs create, start and resume through setup(), then blocks until the pager has at least one
     * page, so callers can read tabs and adapters at once.
     */
    private static ArticleCategoriesActivity categories(Intent intent) throws Exception {
        final ArticleCategoriesActivity activity = Robolectric.buildActivity(ArticleCategoriesActivity.class, intent).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.contentView);
        // Categories load asynchronously, so the adapter count may still be zero right after
        // setup; this wait keeps callers from racing the load.
        await(() -> pager.getAdapter().getCount() > 0);
        return activity;
    }

    /**
     * Carries no extras; tests add menu_item or filter extras on top of it when they need a
     * different set of categories.
     */
    private static Intent articlesIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), ArticleCategoriesActivity.class);
    }

    /**
     * instantiateItem returns the fragment the adapter holds for that position; its view is null
     * until the fragment has been created, which is why callers poll this for non-null.
     */
    private static RecyclerView page(ViewPager pager, int position) {
        View view = ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
        // Returns null instead of throwing while the view is missing, so the call can sit inside
        // an await condition.
        return view == null ? null : (RecyclerView) view.findViewById(R.id.recycler);
    }

    @Test
    public void categories_load_as_tabs_and_keep_the_list_or_grid_choice() throws Exception {
        // Index into the shared request log, so that only requests made by this test are checked
        // below.
        int before = server.received().size();
        ArticleCategoriesActivity activity = categories(articlesIntent());
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.contentView);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("News", tabs.getTabAt(0).getText().toString());
        // Each categories request made by this screen must ask for menuItem=articles; other paths
        // in the slice are skipped.
        for (StubServer.Request request : server.received().subList(before, server.received().size())) {
            if (request.path.endsWith("/mobile/categories")) {
                assertEquals("articles", request.query.get("menuItem"));
            }
        }

        // The first page's fragment and its two articles arrive asynchronously, so both are
        // awaited before the layout manager is read.
        await(() -> page(pager, 0) != null && page(pager, 0).getAdapter().getItemCount() == 2);
        // The starting choice is read from ArticleViewPreferences rather than fixed, so the checks
        // hold whichever value it starts with; a list is any layout manager that is not a
        // GridLayoutManager.
        boolean list = ArticleViewPreferences.isListView(activity);
        assertEquals(list, !(page(pager, 0).getLayoutManager() instanceof GridLayoutManager));

        // Toggling flips the stored preference; the page is awaited again before reading, since
        // its adapter may have been replaced.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_view_type));
        assertEquals(!list, ArticleViewPreferences.isListView(activity));
        await(() -> page(pager, 0) != null && page(pager, 0).getAdapter().getItemCount() == 2);
        assertEquals(!list, !(page(pager, 0).getLayoutManager() instanceof GridLayoutManager));
        // Grid items use view type 1 and list items type 0: if the screen started as a list
        // (true), it is now a grid, so item 0 must have type 1.
        assertEquals(list ? 1 : 0, page(pager, 0).getAdapter().getItemViewType(0));
    }

    @Test
    public void a_guest_tapping_an_article_is_asked_to_log_in() throws Exception {
        ArticleCategoriesActivity activity = categories(articlesIntent());
        CategoriesPagerAdapter adapter = (CategoriesPagerAdapter) ((ViewPager) activity.findViewById(R.id.contentView)).getAdapter();
        // A null view is enough for onItemClick; with no session, the tap must show guestView,
        // hide the tabs and start no activity.
        activity.onItemClick(null, adapter.categoryAt(0).getArticles().get(0), "news");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.guestView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Anna logs in (password grant at the stand-in) and the app's session store keeps her tokens. */
    private static IdentityManager member() throws Exception {
        logIn();
        // The IdentityManager is reached through the application's articles config, the same
        // session provider the screens use, so a token read here is the one the app sends.
        return (IdentityManager) ((ConfigProvider) RuntimeEnvironment.getApplication()).getArticlesConfig().getSessionProvider();
    }

    @Test
    public void an_expired_session_is_refreshed_and_a_members_tap_opens_the_article_page_or_pdf() throws Exception {
        IdentityManager identity = member();
        // The token is kept before expireAccessTokens makes the stub reject it, so the first
        // attempt can be told apart from the retry.
        String expired = identity.getSession().getToken();
        IdentityEndpoints.expireAccessTokens();

        int before = server.received().size();
        // Kept as a controller so the screen can be torn down later, before the started DmpService
        // intent is read.
        ActivityController<ArticleCategoriesActivity> screen = Robolectric.buildActivity(ArticleCategoriesActivity.class, articlesIntent()).setup();
        ArticleCategoriesActivity activity = screen.get();
        await(() -> ((ViewPager) activity.findViewById(R.id.contentView)).getAdapter().getCount() > 0);
        List<String> sent = new ArrayList<>();
        for (StubServer.Request request : server.received().subList(before, server.received().size())) {
            if (request.path.endsWith("/mobile/categories")) {
                sent.add(request.header("Authorization"));
            }
        }
        // There must be exactly two categories calls: the first with the expired token, which is
        // refused, and a retry carrying the refreshed token now held in the session.
        assertEquals(2, sent.size());
        assertEquals("Bearer " + expired, sent.get(0));
        assertEquals("Bearer " + identity.getSession().getToken(), sent.get(1));
        assertFalse(sent.get(0).equals(sent.get(1)));

        CategoriesPagerAdapter adapter = (CategoriesPagerAdapter) ((ViewPager) activity.findViewById(R.id.contentView)).getAdapter();
        // The first events article is a web page, so the tap starts WebDetailsActivity with its
        // URL; the second news article is a PDF, so the next tap starts FilePreviewActivity with a
        // filename built from its title.
        activity.onItemClick(null, adapter.categoryAt(1).getArticles().get(0), "events");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/articles/pages/concert-night.html", page.getSerializableExtra("url").toString());
        activity.onItemClick(null, adapter.categoryAt(0).getArticles().get(1), "news");
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("Opening hours in July.pdf", pdf.getStringExtra("filename"));
        identity.refresh();

        screen.pause().stop().destroy();
        // Robolectric does not run started services on its own, so the DmpService intent is
        // handled by hand, which posts the recorded tracking events to DmpEndpoints.
        Robolectric.buildIntentService(DmpService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().handleIntent();
        List<String> events = new ArrayList<>();
        for (JsonObject event : DmpEndpoints.events()) {
            JsonObject properties = event.getAsJsonObject("properties");
            // Each event becomes its type, plus article_id/category_id when present; the tap on
            // article e1 in events reads "article:open e1/events".
            events.add(event.get("event_type").getAsString() + (properties.has("article_id")
                    ? " " + properties.get("article_id").getAsString() + "/" + properties.get("category_id").getAsString() : ""));
        }
        // Passing the list as the message prints every recorded event when the expected one is
        // missing.
        assertTrue(events.toString(), events.contains("articles:open"));
        assertTrue(events.toString(), events.contains("article:open e1/events"));
    }

    @Test
    public void a_refused_refresh_says_the_session_expired_and_ends_it() throws Exception {
        IdentityManager identity = member();
        // Keeps the access token but stores a second token the stub will not accept; with the
        // access token also expired, the screen's retry has nothing valid left.
        identity.saveSession(identity.getSession().getToken(), "no-longer-valid");
        IdentityEndpoints.expireAccessTokens();
        ArticleCategoriesActivity activity = Robolectric.buildActivity(ArticleCategoriesActivity.class, articlesIntent()).setup().get();
        // On a refused refresh the screen shows session_expired as a toast and clears the stored
        // session to null.
        await(() -> activity.getString(R.string.session_expired).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(identity.getSession());
    }

    @Test
    public void an_art_deep_link_opens_its_category_and_article_for_a_member() throws Exception {
        IdentityManager identity = member();
        HomeWebActivity home = Robolectric.buildActivity(HomeWebActivity.class).setup().get();
        WebView page = (WebView) home.findViewById(R.id.contentView);
        // Calling the home WebView's client with an art link, as a tap would, makes it start
        // ArticleCategoriesActivity; the start is recorded on the application, not on the home
        // activity.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://demomall.deeplinks.example/art?coll=events&item=e1");
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleCategoriesActivity.class.getName(), link.getComponent().getClassName());

        ArticleCategoriesActivity activity = categories(link);
        // coll=events selects pager position 1, and item=e1 then opens that article by itself,
        // which the await below waits for.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.contentView)).getCurrentItem());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(server.baseUrl() + "/articles/pages/concert-night.html",
                shadowOf(activity).getNextStartedActivity().getSerializableExtra("url").toString());
        identity.refresh();
    }

    @Test
    public void one_category_with_one_article_shows_it_inline_for_a_member_and_no_category_the_empty_state() throws Exception {
        IdentityManager identity = member();
        // menu_item "jobs" yields one category with one article, which a member sees as a single
        // CustomWebViewFragment page titled with the category name instead of a list.
        ArticleCategoriesActivity activity = categories(articlesIntent().putExtra("menu_item", "jobs"));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.contentView);
        assertEquals("Work with us", pager.getAdapter().getPageTitle(0));
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof CustomWebViewFragment);
        identity.refresh();

        // menu_item "none" yields no categories, so the pager never fills; categories() would wait
        // for a page that never comes, so this waits for the empty view instead.
        ArticleCategoriesActivity empty = Robolectric.buildActivity(ArticleCategoriesActivity.class,
                articlesIntent().putExtra("menu_item", "none")).setup().get();
        await(() -> empty.findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(empty.getString(R.string.articles_empty), ((TextView) empty.findViewById(R.id.empty_message)).getText().toString());
    }

    @Test
    public void filtering_leaves_out_empty_categories() throws Exception {
        // With filter_tag "events", only categories holding matching articles are kept: two of the
        // default three, with Events at position 1.
        Intent intent = articlesIntent().putExtra("filter_tag", "events").putExtra("filter_enabled", true);
        ArticleCategoriesActivity activity = categories(intent);
        CategoriesPagerAdapter adapter = (CategoriesPagerAdapter) ((ViewPager) activity.findViewById(R.id.contentView)).getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("Events", adapter.getPageTitle(1));
    }

    @Test
    public void article_page_sends_api_headers_and_handles_its_links() throws Exception {
        URI url = URI.create(server.baseUrl() + "/articles/pages/concert-night.html");
        Intent intent = WebDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), url, "Concert night");
        WebDetailsActivity activity = Robolectric.buildActivity(WebDetailsActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.contentView);
        // Loading the article page records both the URL and the X-Api-Key header it was sent with.
        assertEquals(url.toString(), shadowOf(webView).getLastLoadedUrl());
        assertEquals("demomall-api-key", shadowOf(webView).getLastAdditionalHttpHeaders().get("X-Api-Key"));

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A link to another page on the same server is loaded with the API key again.
        client.shouldOverrideUrlLoading(webView, server.baseUrl() + "/articles/pages/summer-sale.html");
        assertEquals("demomall-api-key", shadowOf(webView).getLastAdditionalHttpHeaders().get("X-Api-Key"));
        // A dynamic proxy stands up a WebResourceRequest: any method called on it answers with the
        // same foreign Uri, so getUrl yields the other host.
        WebResourceRequest elsewhere = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("https://elsewhere.example/page"));
        // Returning true means the client handled the load itself; a foreign host must be loaded
        // with no API headers.
        assertTrue(client.shouldOverrideUrlLoading(webView, elsewhere));
        assertEquals("https://elsewhere.example/page", shadowOf(webView).getLastLoadedUrl());
        Map<String, String> foreign = shadowOf(webView).getLastAdditionalHttpHeaders();
        assertTrue(foreign == null || foreign.isEmpty());
        // A PDF link is wrapped in a viewer URL, with the original link encoded into its url
        // parameter and embedded=true.
        client.shouldOverrideUrlLoading(webView, server.baseUrl() + "/articles/files/july-hours.pdf");
        assertEquals("https://docs.google.com/viewer?url=" + Uri.encode(server.baseUrl() + "/articles/files/july-hours.pdf") + "&embedded=true",
                shadowOf(webView).getLastLoadedUrl());
        Application app = RuntimeEnvironment.getApplication();
        // tel: links leave the page and start a dial intent, recorded on the application.
        client.shouldOverrideUrlLoading(webView, "tel:+4722000001");
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());

        // Calendar files are caught while resources load: a missing .ics fails and shows
        // network_api_error as a toast.
        client.onLoadResource(webView, server.baseUrl() + "/articles/event-calendar/missing.ics");
        await(() -> app.getString(R.string.network_api_error).equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(100);
        // A valid .ics becomes an ACTION_INSERT calendar intent whose title comes from the event,
        // here "Concert night".
        client.onLoadResource(webView, server.baseUrl() + "/articles/event-calendar/concert-night.ics");
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent calendar = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Concert night", calendar.getStringExtra(CalendarContract.Events.TITLE));
    }

    @Test
    public void a_pdf_link_opens_the_viewer_without_api_headers_and_a_phone_link_stays_out_of_the_page() throws Exception {
        URI url = URI.create(server.baseUrl() + "/articles/pages/summer-sale.html");
        Intent intent = WebDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), url, "Summer sale");
        WebView webView = (WebView) Robolectric.buildActivity(WebDetailsActivity.class, intent).setup().get().findViewById(R.id.contentView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A PDF opened from a second article page also goes to the viewer without the API key, so
        // the key never reaches the viewer's host.
        client.shouldOverrideUrlLoading(webView, server.baseUrl() + "/articles/files/july-hours.pdf");
        String viewer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(viewer, viewer.startsWith("https://docs.google.com/viewer?url="));
        Map<String, String> sent = shadowOf(webView).getLastAdditionalHttpHeaders();
        assertTrue(String.valueOf(sent), sent == null || sent.isEmpty());
        client.shouldOverrideUrlLoading(webView, "tel:+4722000001");
        // The tel: link starts a dialer and must not change what the WebView shows, so the last
        // loaded URL is still the viewer URL.
        assertEquals(viewer, shadowOf(webView).getLastLoadedUrl());

        // a link with its own query and fragment reaches the viewer whole
        String dated = server.baseUrl() + "/articles/files/july-hours.pdf?v=2&lang=no#page=3";
        client.shouldOverrideUrlLoading(webView, dated);
        Uri wrapped = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        // getQueryParameter decodes the url parameter, so an exact match proves the whole link was
        // encoded into it; if it were left unencoded, the & and # would split off lang=no and
        // #page=3.
        assertEquals(dated, wrapped.getQueryParameter("url"));
        assertEquals("true", wrapped.getQueryParameter("embedded"));
    }

    @Test
    public void pdf_article_downloads_and_opens_in_a_viewer_or_says_none_is_there() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's MimeTypeMap starts with no mappings, so pdf is registered here so the
        // preview can type the file.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        String url = server.baseUrl() + "/articles/files/july-hours.pdf";
        // The download lands in cache/articles under the display filename; the same path gives the
        // content URI that the viewer intent below is matched on.
        File file = new File(new File(app.getCacheDir(), "articles"), "Opening hours in July.pdf");
        // Built the same way as the app's view intent, so the ResolveInfo added later matches it.
        Intent viewer = new Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(app, app.getPackageName(), file), "application/pdf");
        Intent intent = FilePreviewActivity.createIntent(app, url, file.getName(), "Opening hours in July");

        Robolectric.buildActivity(FilePreviewActivity.class, intent).setup();
        // With no app able to show PDFs, the download still completes and the screen shows
        // file_preview_not_available.
        await(() -> app.getString(R.string.articles__error__file_preview_not_available).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(file.isFile());

        ResolveInfo pdfViewer = new ResolveInfo();
        pdfViewer.activityInfo = new ActivityInfo();
        pdfViewer.activityInfo.packageName = "com.example.pdfviewer";
        pdfViewer.activityInfo.name = "com.example.pdfviewer.ViewerActivity";
        // Registering a viewer for exactly this intent lets the next preview find one.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(viewer, pdfViewer);
        Activity activity = Robolectric.buildActivity(FilePreviewActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        // The data is the FileProvider URI, whose authority is the package name, with the filename
        // encoded so each space becomes %20.
        assertEquals(Uri.parse("content://" + app.getPackageName() + "/articles/" + Uri.encode(file.getName())), started.intent.getData());
        assertEquals("application/pdf", started.intent.getType());
        // Returning RESULT_OK from the viewer makes the preview finish.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }
}
