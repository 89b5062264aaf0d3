/*
 * Supplies the collaborators of the profile, interests and registration screens, with each method
 * building a new object from the arguments its caller hands in. Several results feed others:
 * provideIdentityRouter's identity-package ProfileFormBuilder and provideDynamicProfilePresenter's
 * ProfileFieldBuilder go into provideDynamicProfileRouter. That method's dynamic_profile
 * ProfileFormBuilder then goes into provideProfilePresenter, together with the ErrorHandler and
 * the ProfileView. The profile state machine's class is chosen by whether IdentityManager has a
 * session at the time it is requested.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IconResolver;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.ProfileIconMapper;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsUpdater;
import no.dravanor.loyaltyapp.components.identity.helpers.ProfileInterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCallback;
import no.dravanor.loyaltyapp.components.identity.profile.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileEditPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentManager;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileOwnedStateMachine;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenterImpl;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileRefresher;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileStateMachine;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.AttributesContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.TokenEvents;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.InterestsPresenterContract;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import org.greenrobot.eventbus.EventBus;

public class ProfileModule {

  /**
   * The return type is fully qualified because another InterestsPresenter, from the
   * profile.interests package, is imported, and that is the class provideRegistrationPresenter
   * builds.
   */
  public no.dravanor.loyaltyapp.components.identity.helpers.InterestsPresenter provideIdentityPresenter(InterestsRepository interestsRepository,
                                                        InterestsUpdater interestsUpdater,
                                                     EventBus eventBus, ProfileView profileView) {

    return new ProfileInterestsPresenter(interestsRepository, interestsUpdater, eventBus, profileView);
  }


  /**
   * Parameter profileState is the IconResolver, the type this module's provideIdentityEnvironment
   * returns as a ProfileIconMapper.
   */
  public ProfileFieldBuilder provideDynamicProfilePresenter(DynamicProfileView dynamicProfileView,
                                                      IconResolver profileState,
                                                      LoginConfig loginConfig) {
    return new ProfileFieldBuilder(dynamicProfileView, profileState, loginConfig);
  }

  /**
   * Two classes share the name ProfileFormBuilder. The fully qualified parameter is the
   * identity-package one that provideIdentityRouter builds from the Activity, and the result is
   * the imported dynamic_profile one, which wraps it together with the field builder.
   */
  public ProfileFormBuilder provideDynamicProfileRouter(no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder identityRouter,
                                                  ProfileFieldBuilder dynamicProfilePresenter) {
    return new ProfileFormBuilder(identityRouter, dynamicProfilePresenter);
  }

  public ErrorHandler provideErrorHandler() {
    return new ErrorHandler();
  }

  // Listener that ignores loaded profiles.
  public ProfileCallback provideProfileListener(LoginConfig loginConfig) {
    // The anonymous class captures nothing, so each instance is stateless; this is the
    // ProfileCallback that provideProfilePresenter receives when this binding is used.
    return new ProfileCallback() {
      @Override
      public void onProfileLoaded(PersonalDetailsView profileData) {

      }
    };
  }

  /**
   * Uses the support FragmentManager of the (FragmentActivity) host, so fragments handled
   * through it must be support fragments.
   */
  public ProfileFragmentManager provideProfileFragmentHelper(final Activity activity) {
    // The cast throws ClassCastException if the Activity is not a FragmentActivity;
    // AppCompatActivity, the type NavigationModule takes, extends FragmentActivity.
    return new ProfileFragmentManager(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager());
  }

  /**
   * The method is declared to return ProfilePresenterImpl but builds a ProfileEditPresenter, so
   * callers see only the Impl type. The arguments pass through unchanged, with saver first and
   * communityTermsView last in the constructor.
   */
  public ProfilePresenterImpl provideProfilePresenter(
          ProfileSaveContract saver,
          ProfileCallback profileCallback,
          EventBus eventBus,
          AnalyticsTracker analyticsTracker,
          ErrorHandler errorHandler,
          ProfileFormBuilder formBuilder,
          ProfileView profileView, CommunityTermsView communityTermsView) {

    return new ProfileEditPresenter(saver, profileCallback,
            eventBus, analyticsTracker, errorHandler, formBuilder, profileView, communityTermsView);
  }

  public ProfileStateMachine provideProfileStateMachine(
          ProfileView profileValidator,
          EventBus eventBus,
          AnalyticsTracker analyticsTracker,
          IdentityManager identityManager,
          ProfileLoadContract profileLoadContract,
          LoginConfig loginConfig,
          TokenEvents tokenEvents) {

    // With no session a ProfilePresenter is built, otherwise a ProfileOwnedStateMachine. The two
    // constructors take the same seven values in different orders, with profileLoadContract second
    // in the first and fourth in the second, so any edit to either call must follow that call's
    // own constructor.
    if (identityManager.getSession() == null) {
      return new ProfilePresenter(profileValidator, profileLoadContract, eventBus, analyticsTracker, identityManager,
              loginConfig, tokenEvents);

    } else {
      return new ProfileOwnedStateMachine(
              profileValidator,
              eventBus,
              analyticsTracker,
              profileLoadContract,
              identityManager,
              loginConfig,
              tokenEvents
      );
    }
  }

  /**
   * Builds the profile.interests InterestsPresenter from the attributes view and the event bus,
   * exposed through the registration package's contract type.
   */
  public InterestsPresenterContract provideRegistrationPresenter(AttributesContract registrationView, EventBus eventBus) {
    return new InterestsPresenter(registrationView, eventBus);
  }

  /**
   * Builds the identity-package ProfileFormBuilder from the Activity; provideDynamicProfileRouter
   * takes this type and wraps it.
   */
  public no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder provideIdentityRouter(Activity activity) {
    return new no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder(activity);
  }

  /**
   * This method is package-private, unlike most methods here, so only code in the di package can
   * call it directly.
   */
  IconResolver provideIdentityEnvironment() {
    return new ProfileIconMapper();
  }

  /**
   * The post-logout operation is read from LoginConfig at call time and handed to the
   * ProfileRefresher. That ProfileRefresher is returned as the ProfileView type that the
   * presenter, state-machine and interests-presenter methods here take.
   */
  public ProfileView provideProfileCache(LoginConfig loginConfig) {
    return new ProfileRefresher(loginConfig.getPostLogoutOperation());
  }

}
