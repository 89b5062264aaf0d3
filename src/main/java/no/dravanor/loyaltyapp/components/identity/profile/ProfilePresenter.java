/*
 * Extends the profile state machine with a session check. Without a session the screen goes to
 * guest mode with both menu items hidden. With a session the logout item is shown, end membership
 * follows the login config, and loading continues in the parent class. The session manager and the
 * config are kept here as well as passed to the parent.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.TokenEvents;

import org.greenrobot.eventbus.EventBus;

public class ProfilePresenter extends ProfileOwnedStateMachine {
  private final SessionManager identity;
  private final LoginConfig userSettings;

  public ProfilePresenter(ProfileView profileView, ProfileLoadContract profileLoadContract, EventBus eventBus,
      AnalyticsTracker analyticsTracker, SessionManager sessionManager,
      LoginConfig userSettings, TokenEvents tokenEvents) {
    super(profileView, eventBus, analyticsTracker, profileLoadContract, sessionManager, userSettings,
        tokenEvents);
    this.identity = sessionManager;
    this.userSettings = userSettings;
  }

  @Override
  public void resume() {
    // On resume, a live session triggers a full reload, menu updates included. Without a session
    // both menu items are hidden, but guest mode is not entered again here.
    if (this.identity.getSession() != null) {
      this.loadProfile();
    } else {
      this.getView().hideLogoutOption();
      this.getView().hideEndMembershipOption();
    }
  }

  @Override
  public void loadProfile() {
    if (this.identity.getSession() == null) {
      this.getView().hideLogoutOption();
      this.getView().hideEndMembershipOption();
      this.getView().showGuest();
    } else {
      this.getView().showLogoutOption();
      // End membership is offered only when the login config enables it, while logout is shown for
      // every session.
      if (this.userSettings.getEndMembershipOptionEnabled()) {
        this.getView().showEndMembershipOption();
      } else {
        this.getView().hideEndMembershipOption();
      }

      // The parent's loading runs only after the menu items have been set.
      super.loadProfile();
    }
  }
}
