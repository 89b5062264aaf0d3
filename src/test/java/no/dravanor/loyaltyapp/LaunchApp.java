/*
 * Drives the whole app as a Robolectric test run. The single launch method walks the launcher's
 * chain of started activities, feeding each screen's result code back to the launcher with
 * receiveResult so it starts the next one. The show helpers build the activity for each started
 * intent, idle the main looper until it settles, and print the visible texts that collect finds by
 * walking the view tree. The StubServer has to be running first, so startServer runs once before
 * launch.
 */
package no.dravanor.loyaltyapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.welcome.WelcomeResources;
import no.dravanor.loyaltyapp.components.vcs.VcsResources;
import no.dravanor.loyaltyapp.stubserver.StubServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): starts the stand-in server, launches the app from its manifest
 * under Robolectric and prints what each screen it reaches shows: the version check, the welcome
 * pages and the home page. Then it opens each component's screen through its deep link, and goes
 * from the guest's profile to the login screen.
 * Not a test (surefire does not pick it up by name).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        System.out.println("stand-in server at " + server.baseUrl());
    }

    @Test
    public void launch() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // On a first start the launcher asks for the version check for a result; the same intent
        // is needed again for receiveResult below.
        Intent check = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // The never-done supplier makes show wait until the check finishes, shows one of its
        // dialogs, or 5 s pass.
        Activity vcs = show(check, () -> false);
        View later = vcs.findViewById(VcsResources.IdResources.vcs_optional_button_cancel);
        // Only the optional update dialog shows this button; with no update or a forced one the
        // tap is skipped and the result code is whatever the check set.
        if (later.isShown()) {
            System.out.println("tap: " + ((TextView) later).getText());
            later.performClick();
        }
        // Handing the check's result back is what makes the launcher go on to the welcome pages.
        shadowOf(launcher).receiveResult(check, shadowOf(vcs).getResultCode(), null);
        Intent welcome = shadowOf(launcher).getNextStartedActivityForResult().intent;
        Activity welcomeScreen = show(welcome);
        // The welcome button finishes the pages with a result; passing it on makes the launcher
        // start the home page, this time as a plain start.
        welcomeScreen.findViewById(WelcomeResources.Id.button).performClick();
        shadowOf(launcher).receiveResult(welcome, shadowOf(welcomeScreen).getResultCode(), null);
        // show(intent) prints right after setup, because its done supplier is true at once.
        show(shadowOf(launcher).getNextStartedActivity());

        // the other screens, each through its deep link (the version check is not due again)
        Activity screen = null;
        // After the loop, screen holds the last link's activity, whose guest button the login walk
        // below taps.
        for (String path : new String[]{"hpa", "shp", "hrs", "cpn", "art", "raf", "prl"}) {
            // Empties the queue so the next call returns the screen this link starts, not one
            // started earlier.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // forget what the screens before started
            }
            System.out.println("\n-- deep link demomall://app/" + path);
            // Setup alone makes AppLinkingActivity handle the link and start its screen.
            Robolectric.buildActivity(AppLinkingActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("demomall://app/" + path))).setup();
            screen = show(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), () -> false);
        }

        // the guest's way to the login, whose form follows the loyalty.login.mode setting (README)
        System.out.println("\n-- tap: Log in, and Log in in the dialog");
        screen.findViewById(AppResources.Ids.guest_button).performClick();
        // Idling runs the posted work, so the dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the start triggered by the positive button be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        show(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Prints at once: a done supplier that is already true skips the wait loop.
     */
    private static Activity show(Intent intent) throws Exception {
        return show(intent, () -> true);
    }

    /** Starts the screen, lets its replies arrive (up to 5 s, or until done), and prints it. */
    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent, BooleanSupplier done) throws Exception {
        // The class comes from the intent's component, so an intent without one fails here with a
        // NullPointerException.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Each round runs pending main-looper work and then sleeps 50 ms, so replies from
        // background threads get posted; the loop stops early once done is true, the screen is
        // finishing, or a version-check dialog is visible.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && !done.getAsBoolean()
                && !activity.isFinishing() && !anyDialogShown(activity); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("\n== " + screen.getSimpleName() + " \"" + activity.getTitle() + "\"");
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        return activity;
    }

    /**
     * False on every screen that lacks the optional update view; where that view exists, true once
     * either the optional or the forced dialog is visible.
     */
    private static boolean anyDialogShown(Activity activity) {
        return activity.findViewById(VcsResources.IdResources.vcs_optional_update_view) != null
                && (activity.findViewById(VcsResources.IdResources.vcs_optional_update_view).isShown()
                || activity.findViewById(VcsResources.IdResources.vcs_forced_update_view).isShown());
    }

    /**
     * Depth-first, so texts come out in layout order; a hidden view and all its children are
     * dropped by the visibility check.
     */
    private static void collect(View view, List<String> texts) throws Exception {
        // Checked before visibility so a closed drawer still lists its items; a checked item gets
        // a star, as in "drawer: [Home*] [Shops]".
        if (view instanceof NavigationView) {
            Menu menu = ((NavigationView) view).getMenu();
            StringBuilder items = new StringBuilder("drawer:");
            for (int i = 0; i < menu.size(); i++) {
                items.append(" [").append(menu.getItem(i).getTitle()).append(menu.getItem(i).isChecked() ? "*]" : "]");
            }
            texts.add(items.toString());
            return;
        }
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The shadow WebView only records the URL, so the page is fetched again over OkHttp; tags
        // become spaces and whitespace collapses, so "<p>Hi</p>\n<b>there</b>" prints as "Hi
        // there".
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            texts.add("web page " + url + ":");
            String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
            texts.add("   " + html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
