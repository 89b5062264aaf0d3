package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.TokenEvents;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the profile host screen. It starts the profile load, reacts to token and load
 * results on the main thread, and passes loaded data on as a MemberProfile. Unlike
 * ProfileEditPresenter, its subscriptions are not sticky.
 */
public class ProfileOwnedStateMachine 
    extends WeakViewPresenter<ProfileHostView> 
    implements ProfileStateMachine {  
  
  private final ProfileView profileView;
  private final org.greenrobot.eventbus.EventBus eventBus;
  private final AnalyticsTracker analyticsTracker;
  private final ProfileLoadContract loadContract;
  private final SessionManager sessionManager;
  private final LoginConfig loginConfig;
  private final TokenEvents tokenEvents;
  
  public ProfileOwnedStateMachine(ProfileView profileView, 
      org.greenrobot.eventbus.EventBus eventBus,
      AnalyticsTracker analyticsTracker,
      ProfileLoadContract loadContract, 
      SessionManager sessionManager,
      LoginConfig loginConfig,
      TokenEvents tokenEvents) {
    this.profileView = profileView;
    this.eventBus = eventBus;
    this.analyticsTracker = analyticsTracker;
    this.loadContract = loadContract;
    this.sessionManager = sessionManager;
    this.loginConfig = loginConfig;
    this.tokenEvents = tokenEvents;
  }

  @Override public void attachView(ProfileHostView view) {
    super.attachView(view);   
    this.eventBus.register(this);
    // Every attach counts as one profile view in analytics.
    this.analyticsTracker.trackProfileViewed();
  }

  @Override public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);   
    this.eventBus.unregister(this);
    this.analyticsTracker.clear();
  }

  @Override public void onHidden() {
  }

  /**
   * Nothing happens without a view. The member layout is shown only when a session exists and the
   * end-membership option is enabled. Otherwise the guest layout appears, even with a session when
   * the option is off.
   */
  @Override public void loadProfile() {   
    if (hasView()) {
      getView().showProgress();
      this.loadContract.load();
      if (sessionManager.getSession() != null &&
          loginConfig.getEndMembershipOptionEnabled()) {
        getView().showMember();
      } else {
        getView().showGuest();
      }      
    }
  }

  /**
   * The member's profile is loaded on a fresh start and on a new intent (ProfileActivity), not on
   * every resume; ProfilePresenter reloads on resume once a guest has logged in.
   */
  @Override public void resume() {
  }

  /**
   * Clears the stored session, tells the app, and closes the profile.
   */
  @Override public void logout() {
    sessionManager.refresh();
    loginConfig.getPostLogoutOperation().onUpdate();
    if (hasView()) {
      getView().finishScreen();
    }
  }

  @Override public void requestEndMembership() {
    if (hasView()) {
      getView().confirmEndMembership();
    }
  }

  @Override public void endMembership() {
    retryTokens();
  }

  @Override public void performGuestAction() {
    onLoginRequested();
  }

  @Override public void onRefresh() {
    this.profileView.refresh();
  }

  @Override public void retryTokens() {
    getView().showProgress();
    tokenEvents.load();
  }

  @Override public void onLoginRequested() {
    getView().showLogin();
  }
  
  @Override public void onContentReady() {
    if (hasView()) {
      getView().showContent();
    }    
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(TokenEvents.Success event) {
    profileView.refresh();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(TokenEvents.Failure event) {
    if (hasView()) {
      getView().showError(event.error);
    }
  }

  /**
   * The profile is always refreshed. The screen is finished only when a view is attached.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(TokenEvents.Cancelled event) {
    profileView.refresh();
    if (hasView()) {
      getView().finishScreen();
    }
  }  

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ProfileLoadContract.LoadError event) {
    if (hasView()) {
      getView().showError(event.error);
    }
  }
  
  /**
   * The MemberProfile is handed to postSticky before any view check, so the data moves on even
   * when no view is attached.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ProfileLoadContract.LoadSuccess loadResponse) {
    eventBus.postSticky(new MemberProfile(loadResponse.memberSchema,
        loadResponse.userProfile));    
    if (hasView()) {
      getView().showProfileContent();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ProfileLoadContract.LoadCancelled event) {
    profileView.refresh();
    if (hasView()) {
      getView().finishScreen();
    }
  }  
}
