/*
 * Declares only getters through which the app hands the refer-a-friend code what it needs from
 * outside: server settings, locale, two SessionManager getters, the refresh hook, analytics, token
 * renewal and the login entry point. An implementation is reached through
 * ReferFriendComponentProvider.
 */
package no.dravanor.loyaltyapp.components.referfriend;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.core.ReferAFriendAnalytics;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;

import okhttp3.OkHttpClient;

/**
 * What the refer-a-friend screens take from the app: server access, the member's session, the
 * re-authentication and login entry points and the analytics. The app builds it (ReferFriendComponentProvider).
 */
public interface ReferFriendComponent {

    /**
     * One of two SessionManager getters; nothing here says whether it and getSettings return the
     * same object.
     */
    SessionManager getSessionProvider();

    String getApiKey();

    Locale getLocale();

    OkHttpClient getHttpClient();

    /**
     * Must end in a slash: the api paths are relative to it.
     */
    String getBaseUrl();

    /**
     * The session the presenter checks and the consent store keys its entries by.
     */
    SessionManager getSettings();

    /**
     * Told when a campaign load completes.
     */
    Refreshable getPresenterSettings();

    ReferAFriendAnalytics getShareLinkSettings();

    /**
     * Renews the member's token when the server answers 460.
     */
    Authenticator getInteractorSettings();

    /**
     * Starts the login when the screen is opened without a session.
     */
    AuthCallbackProvider getIdentityComponent();
}
