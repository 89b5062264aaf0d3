/*
 * Lists what the identity feature exposes from one shared component: a set of getters plus one
 * inject method for the terms-and-conditions screen. Getter names often differ from what they
 * return, so go by the return type; for example, getSessionManager returns a LoginConfig and
 * getPreferences returns a DateValidator. In IdentityComponentImpl every getter except
 * getAnalytics is backed by a DoubleCheck provider. Repeated calls to those getters therefore
 * return one instance for the life of the component.
 */
package no.dravanor.loyaltyapp.components.identity.component;

import android.content.Context;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStore;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsUpdater;
import no.dravanor.loyaltyapp.components.identity.login.TermsAndConditionsActivity;
import no.dravanor.loyaltyapp.components.identity.login.flow.AccountResolver;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetInteractor;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.AttributesContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.TokenEvents;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationSubmitListener;
import no.dravanor.loyaltyapp.components.identity.validation.DateValidator;

import org.greenrobot.eventbus.EventBus;

public interface IdentityComponent {

    LoginConfig getSessionManager();

    /**
     * Sets the members of an existing TermsAndConditionsActivity. In IdentityComponentImpl the
     * injector is built only from the analytics tracker provider.
     */
    void injectTermsAndConditionsActivity(TermsAndConditionsActivity termsAndConditionsActivity);

    IdentityManager getIdentityManager();

    /**
     * Not cached in IdentityComponentImpl: each call goes back to the analytics factory instead of
     * returning a stored tracker.
     */
    AnalyticsTracker getAnalytics();

    IdentityClient getIdentityApiClient();

    Context getContext();

    EventBus getEventBus();

    /**
     * Returns the same LoginFlow provider output that registration is built with, so both work on
     * one instance.
     */
    LoginFlow getLoginPresenter();

    AccountResolver getLoginPresenterCallback();

    LoginEvents getLoginTracker();

    TokenEvents getProfilePresenter();

    ProfileLoadContract getProfileUpdater();

    ProfileSaveContract getProfileSaver();

    AttributesContract getProfileLoader();

    /**
     * Returns an InterestsUpdater, not a consents repository; getConsentsStore returns the
     * InterestsRepository that this updater is built from.
     */
    InterestsUpdater getConsentsRepository();

    RegistrationSubmitListener getRegistrationPresenter();

    MagicLinkContract getLoginRepository();

    PasswordResetInteractor getLoginValidator();

    RegistrationRequestContract getRegistrationTracker();

    /**
     * Returns the DynamicProfileView; the same instance is also given to the login flow,
     * registration and profile loader.
     */
    DynamicProfileView getSettingsStore();

    InterestsRepository getConsentsStore();

    CommunityTermsView getProfileCache();

    DateValidator getPreferences();

    /**
     * Returns the ConsentsCheckStore, which is built on a ProfileView that no getter here exposes.
     */
    ConsentsCheckStore getConsentsManager();

    EnqueuedMagicLinkStorage getMagicLinkManager();
}
