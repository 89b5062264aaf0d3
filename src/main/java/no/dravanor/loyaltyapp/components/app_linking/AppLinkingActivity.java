/*
 * Receives a deep-link intent, reports the open to analytics, maps the URI to an action and runs
 * it. onCreate injects the four fields first. handleIntent then tracks the link and asks the
 * UriMapper for a Runnable. It either runs that Runnable and the IntentHandler at once, or starts
 * VcsActivity and defers both to onActivityResult. pendingAction is the state shared between those
 * two methods, and onDestroy clears the analytics.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.app_linking.deeplink2.DeepLinkParser;
import no.dravanor.loyaltyapp.components.app_linking.di.AppLinkingComponentHolder;
import no.dravanor.loyaltyapp.components.app_linking.di.module.AppLinkingModule;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.vcs.VcsActivity;

public final class AppLinkingActivity extends AppCompatActivity {

    @Inject UriMapper uriMapper;
    @Inject AnalyticsCore analytics;
    @Inject IntentHandler intentHandler;
    @Inject SessionManager sessionManager;

    /**
     * Action mapped from the incoming URI, kept in a field so onActivityResult can run it after
     * VcsActivity returns; null when the mapper returns no action.
     */
    Runnable pendingAction;

    /**
     * Tracks link open.
     *
     * @param uri
     *            The final uri to track
     */
    private void trackOpen(Uri uri) {

        if (uri == null) return;

        // Session type is 0 when there is no session; getSession() is called twice, once for the
        // null check and once for the value.
        int session = sessionManager.getSession() == null
                ? 0
                : sessionManager.getSession().getType();

        // The parser's primary and secondary values become the UI variant and option, passed
        // unchanged to both tracking calls.
        DeepLinkParser parser = new DeepLinkParser(uri);

        String uiVariant = parser.getPrimaryValue();
        String option = parser.getSecondaryValue();

        // With no else, a scheme containing "http" (http or https) is reported through
        // trackWebOpen and then also through trackAppOpen; other schemes reach only trackAppOpen.
        if (uri.getScheme().contains("http"))
            analytics.trackWebOpen(
                uri.toString(),
                session,
                uiVariant,
                option
            );

        analytics.trackAppOpen(
            uri.toString(),
            session,
            uiVariant,
            option
        );
    }

    /**
     * Processes intent.
     */
    private void handleIntent(Intent intent) {

        Uri uri = intent.getData();

        // Tracking runs before mapping, so the open is recorded even when no action matches.
        trackOpen(uri);

        pendingAction = uriMapper.map(uri);

        // Only check for updates if required
        if (pendingAction != null && Vcs.shouldCheckForUpdate()) {

            // The action waits here: the activity stays open until VcsActivity returns a result to
            // onActivityResult.
            startActivityForResult(
                    new Intent(getApplicationContext(), VcsActivity.class),
                    4
            );

            return;
        }

        // Without an update check, the action runs and the original intent goes to the
        // IntentHandler in the same call; with no action neither happens and the activity just
        // finishes.
        if (pendingAction != null) {
            pendingAction.run();
            intentHandler.handle(intent);
        }

        finish();
    }

    private void injectDependencies() {

        // Builds a subcomponent from the application's component with a module bound to this
        // activity, then fills the @Inject fields.
        AppLinkingComponentHolder
                .getComponent(getApplication())
                .plus(new AppLinkingModule(this))
                .inject(this);

        Vcs.init(getApplication());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only resultCode is checked, not requestCode. RESULT_OK runs the deferred action, hands
        // the activity's original intent to the IntentHandler and falls through to finish().
        // RESULT_CANCELED finishes without running it, and any other code returns and leaves the
        // activity open.
        switch (resultCode) {
            case Activity.RESULT_OK:
                pendingAction.run();
                intentHandler.handle(getIntent());

                // Fall through

            case Activity.RESULT_CANCELED:
                break;

            default:
                return;
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate, so the fields are already set during the
        // superclass's creation work.
        injectDependencies();

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // An intent without data does nothing, and the activity stays open because only
        // handleIntent and onActivityResult call finish().
        if (intent != null && intent.getData() != null) {
            handleIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the injected analytics whichever path ended the activity.
        analytics.clear();
    }
}
