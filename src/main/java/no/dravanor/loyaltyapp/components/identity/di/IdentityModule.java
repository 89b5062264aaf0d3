/*
 * Holds the provider methods that build the identity screens' presenters, adapters and helpers.
 * Each Factory class in this package calls one of these methods, passing in values taken from its
 * providers. Most methods construct a new object from their arguments. The others return a
 * collaborator that LoginConfig already holds, such as the phone number parser, the
 * post-authentication intent interceptor or a launcher from its navigator factory. The class has
 * no fields, so each call depends only on its arguments. The login presenter method is the one
 * place that chooses between implementations, based on the configured login mode.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.LoginMode;
import no.dravanor.loyaltyapp.components.identity.RegistrationLauncher;
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.VoidAction;
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.login.KeyboardVisibilityListener;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetInteractor;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetPresenter;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetPresenterImpl;
import no.dravanor.loyaltyapp.components.identity.login.flow.AccountResolver;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkEmailPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkSecondPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStepPresenter;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryAdapter;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.MsisdnTokenPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSubmitContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSubmitPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.SmsCodeRequestPresenter;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkPresenter;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter;

/**
 * Provides the dependencies of the identity screens.
 */
@SuppressWarnings("WeakerAccess")
public class IdentityModule {

    /**
     * Takes the inflater from whatever Context the graph binds, so views it inflates are created
     * with that context.
     */
    public LayoutInflater provideLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /**
     * Delegates launcher creation to the registration navigator factory held by the config,
     * passing the current activity.
     */
    public RegistrationLauncher provideIdentityFlow(Activity activity, LoginConfig identityComponent) {
        return identityComponent.getRegistrationNavigatorFactory()
                .createLauncher(activity);
    }

    /**
     * Returns a new PasswordResetPresenterImpl on every call, wired to the password reset
     * interactor and the event bus.
     */
    public PasswordResetPresenter provideLoginInteractor(PasswordResetInteractor loginApi, EventBus eventBus) {
        return new PasswordResetPresenterImpl(loginApi, eventBus);
    }

    /**
     * Chooses the presenter implementation from LoginConfig.getLoginMode. All seven arguments are
     * accepted for both branches, but the e-mail branch ignores the parser and the account
     * resolver, and the phone number branch ignores the e-mail login events.
     */
    public LoginPresenter provideLoginPresenter(PhoneNumberParser msisdnPresenter,
                                                LoginFlow loginView,
                                                AccountResolver loginNavigation,
                                                LoginEvents emailLoginSource,
                                                EventBus eventBus,
                                                AnalyticsTracker analytics,
                                                LoginConfig identityComponent) {

        LoginMode loginMode = identityComponent.getLoginMode();
        // A null login mode makes this enum switch throw NullPointerException before any presenter
        // is built.
        switch (loginMode) {
            case Email: {
                // Both implementations share the simple name LoginPresenter with the imported
                // return type, so each is written fully qualified. The e-mail one gets the view,
                // the e-mail login events, the bus and analytics.
                return new no.dravanor.loyaltyapp.components.identity.login.email.LoginPresenter(loginView, emailLoginSource, eventBus, analytics);
            }
            default: {
                // Every mode other than e-mail logs in by phone number.
                boolean canRegister = identityComponent.getRegistrationNavigatorFactory() instanceof RegistrationNavigatorFactory;
                return new no.dravanor.loyaltyapp.components.identity.login.flow.LoginPresenter(msisdnPresenter, loginView, loginNavigation, eventBus, analytics, canRegister);
            }
        }
    }

    /**
     * Returns a new listener on every call, so two injection sites never share one.
     */
    public KeyboardVisibilityListener provideLoginScreen() {
        return new KeyboardVisibilityListener();
    }

    /**
     * Analytics come from the config's getAnalytics rather than from an injected AnalyticsTracker
     * as in provideLoginPresenter.
     */
    public MagicLinkEmailPresenter provideMagicLinkPresenter(LoginFlow loginView,
                                                             LoginConfig identityComponent,
                                                             EnqueuedMagicLinkStorage magicLinkView,
                                                             EventBus eventBus) {
        return new MagicLinkEmailPresenter(loginView, identityComponent.getAnalytics(), magicLinkView, eventBus);
    }

    public MagicLinkStepPresenter provideMagicLinkHelper(EventBus eventBus) {
        return new MagicLinkStepPresenter(eventBus);
    }

    /**
     * Like the step presenter, this one takes the event bus. It also receives the magic link
     * contract and the enqueued link storage, in that order.
     */
    public MagicLinkSecondPresenter provideMagicLinkInteractor(EventBus eventBus,
                                                               MagicLinkContract loginTokenSource,
                                                               EnqueuedMagicLinkStorage magicLinkSource) {
        return new MagicLinkSecondPresenter(eventBus, loginTokenSource, magicLinkSource);
    }

    /**
     * Wraps the provided inflater in a new country adapter on every call.
     */
    public CountryAdapter provideMsisdnView(LayoutInflater inflater) {
        return new CountryAdapter(inflater);
    }

    /**
     * Returns whatever parser the config holds; no new parser is made here.
     */
    public PhoneNumberParser provideMsisdnPresenter(LoginConfig identityComponent) {
        return identityComponent.getMsisdnParser();
    }

    /**
     * This presenter and the MSISDN token and profile submit presenters below are built from the
     * same three values: the identity client, the identity manager and the config's refresh token
     * delegate.
     */
    public SmsCodeRequestPresenter provideProfileUpdater(IdentityClient identityApi, IdentityManager manager, LoginConfig component) {
        return new SmsCodeRequestPresenter(identityApi, manager, component.getRefreshTokenDelegate());
    }

    public VerifyMsisdnLinkPresenter provideStateHolder(MsisdnTokenPresenter msisdnPresenter,
                                                        LoginConfig config) {
        // Pairs the MSISDN token presenter with the config's post-logout operation.
        return new VerifyMsisdnLinkPresenter(msisdnPresenter, config.getPostLogoutOperation());
    }

    public VerifyMsisdnPresenter provideVerifyMsisdnState(IdentityClient identityApi,
                                                          IdentityManager manager,
                                                          LoginConfig config,
                                                          SmsCodeRequestPresenter smsCodeRequester,
                                                          ProfileSubmitContract profileSaver) {

        // Combines three values read from the config with the injected SMS code requester and
        // profile saver. Those two are themselves products of this module, so the graph must build
        // them before this presenter. The config values are the refresh token delegate, the
        // post-logout operation and the phone number parser.
        return new VerifyMsisdnPresenter(identityApi,
                manager,
                config.getRefreshTokenDelegate(),
                config.getPostLogoutOperation(),
                config.getMsisdnParser(),
                smsCodeRequester,
                profileSaver);
    }

    /**
     * The parameter is final so the anonymous action can capture it. The action keeps that
     * activity reachable for as long as the action is held.
     */
    public VoidAction provideRestartHandler(final Activity activity) {
        return new VoidAction() {
            @Override
            public void run() {
                // Looks up the launch intent of the activity's own package, which points at the
                // app's entry activity.
                Intent i = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                // CLEAR_TASK takes effect only together with NEW_TASK. Combined, they finish every
                // activity in the existing task and start the launch activity as the root of a new
                // one, restarting the app's UI.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(i);
            }
        };
    }

    public IntentTransformer provideIdentitySession(LoginConfig config) {
        // Hands back the config's post-authentication intent interceptor as the IntentTransformer.
        return config.getPostAuthenticationIntentInterceptor();
    }

    public MsisdnTokenPresenter provideProfileLoader(IdentityClient identityApi, IdentityManager manager, LoginConfig config) {
        return new MsisdnTokenPresenter(identityApi, manager, config.getRefreshTokenDelegate());
    }

    public ProfileSubmitContract provideProfileSaver(IdentityClient identityApi, IdentityManager manager, LoginConfig config) {
        // Returns a ProfileSubmitPresenter behind the ProfileSubmitContract type;
        // provideVerifyMsisdnState receives it as its profile saver.
        return new ProfileSubmitPresenter(identityApi, manager, config.getRefreshTokenDelegate());
    }
}
