/*
 * Entry activity that builds a launcher component and injects four fields. It then drives a chain
 * of at most two child activities through startActivityForResult before opening home and finishing
 * itself. onActivityResult routes on request code and result: only RESULT_OK moves on, and
 * anything else ends the launcher. The start-up session check runs the same listener used after
 * login, so drawer, coupons and push all match the stored session.
 */
package no.dravanor.loyaltyapp.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.app.di.ActivityHolder;
import no.dravanor.loyaltyapp.app.di.component.LauncherComponentImpl;
import no.dravanor.loyaltyapp.components.identity.IdentityListener;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.welcome.WelcomeActivity;

/**
 * The program's start: tracks it, brings the drawer in line with the stored session, runs the
 * version check when due (going on only on RESULT_OK), shows the welcome pages once, then opens
 * the home page.
 */
public class LauncherActivity extends AppCompatActivity {
    /**
     * The codes only need to differ, so that onActivityResult can tell the version check from the
     * welcome pages.
     */
    static final int REQUEST_WELCOME = 1;
    static final int REQUEST_VERSION_CHECK = 4;

    AppTracker appTracker;
    Refreshable postLogoutOperation;
    SessionManager sessionManager;
    IdentityListener postAuthenticationOperation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherComponentImpl.builder()
                .setAppComponent(((App) getApplication()).getAppComponent())
                .setActivityHolder(new ActivityHolder(this))
                .build()
                .inject(this);

        appTracker.trackAppOpened();
        // For a guest this passes a null session, which sets the guest mask and flushes pending
        // push work.
        postAuthenticationOperation.onStatusChanged(sessionManager.getSession());

        // Example: when a check is due, start waits until VcsActivity returns RESULT_OK; otherwise
        // the welcome step runs at once.
        if (Vcs.shouldCheckForUpdate()) {
            startActivityForResult(new Intent(this, VcsActivity.class), REQUEST_VERSION_CHECK);
        } else {
            start();
        }
    }

    private void start() {
        if (WelcomeActivity.shouldShowWelcome(this)) {
            startActivityForResult(new Intent(this, WelcomeActivity.class), REQUEST_WELCOME);
        } else {
            openHome();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VERSION_CHECK && resultCode == Activity.RESULT_OK) {
            start();
        } else if (requestCode == REQUEST_WELCOME && resultCode == Activity.RESULT_OK) {
            openHome();
        } else {
            // Example: leaving the version check with RESULT_CANCELED ends the launcher instead of
            // moving on; an unknown request code does the same.
            finish();
        }
    }

    /** Home, and over it the consents acceptance when a logged-in member's consents check is due. */
    private void openHome() {
        // Home is started first so the consents screen started next sits above it. Finishing
        // afterwards keeps the launcher out of the back stack.
        startActivity(new Intent(this, HomeWebActivity.class));
        if (IdentityComponentHolder.getIdentityComponent(getApplication()).getConsentsManager().isCheckDue()) {
            startActivity(new Intent(this, ConsentsAcceptanceActivity.class));
        }
        finish();
    }
}
