/*
 * Gathers the factory methods behind the registration screens: each create method builds one
 * object from the arguments its factory resolves, mostly through a plain constructor call. Two
 * methods branch on LoginConfig.getLoginMode(): createIdentityFlow chooses the form's fields and
 * keys, and createRegistrationManager chooses the presenter class. The types chain: the
 * ProfileFieldBuilder from createDynamicProfile is a parameter of createDynamicProfileLoader,
 * whose dynamic_profile ProfileFormBuilder is in turn a parameter of createRegistrationManager.
 * Nothing is cached, so every call returns a new object, except createMsisdnModel, which returns
 * the parser the config already holds.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;

import java.util.Arrays;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IconResolver;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.ProfileIconMapper;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsPresenterImpl;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsUpdater;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;
import no.dravanor.loyaltyapp.components.identity.pickers.RegistrationFieldFactory;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentManager;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView;
import no.dravanor.loyaltyapp.components.identity.registration.InterestsPresenterContract;
import no.dravanor.loyaltyapp.components.identity.registration.PersonalDetailsPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.ProfilesPresenterImpl;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationCallback;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFormView;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenterImpl;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationSubmitListener;
import no.dravanor.loyaltyapp.components.identity.validation.DateValidator;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;

import org.greenrobot.eventbus.EventBus;

/**
 * Module whose create methods the factories in this package call. It has no fields, so one
 * instance can back every factory.
 */
public class RegistrationModule {

    //Interests
    public InterestsPresenter createSessionController(InterestsRepository presenter, InterestsUpdater interestsUpdater, EventBus eventBus) {
        // The three arguments go to InterestsPresenterImpl in the order received, and none is
        // checked for null here.
        return new InterestsPresenterImpl(presenter, interestsUpdater, eventBus);
    }

    /**
     * Hands back the parser held by the login config. The calling factory rejects null, so the
     * config must supply one.
     */
    public PhoneNumberParser createMsisdnModel(LoginConfig loginConfig) {
        // Nothing is added or wrapped: the result is exactly what getMsisdnParser returns, and a
        // null config throws NullPointerException here.
        return loginConfig.getMsisdnParser();
    }

    public ProfileFieldBuilder createDynamicProfile(DynamicProfileView sessionController, IconResolver state, LoginConfig msisdnParser) {
        // The view, the icon resolver and the login config are passed unchanged, in that order, to
        // a new ProfileFieldBuilder.
        return new ProfileFieldBuilder(sessionController, state, msisdnParser);
    }

    /**
     * Two classes share the name ProfileFormBuilder: the parameter is the imported one from the
     * identity package and the result is the dynamic_profile one, which is why its name is spelled
     * out in full.
     */
    public no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder createDynamicProfileLoader(ProfileFormBuilder config, ProfileFieldBuilder dynamicProfile) {
        return new no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder(config, dynamicProfile);
    }

    public ErrorHandler createErrorHandler() {
        // Takes no arguments and keeps nothing, so each call yields a separate ErrorHandler over
        // the same static message table.
        return new ErrorHandler();
    }

    /**
     * Uses the support FragmentManager, so the activity must be a non-null FragmentActivity
     * able to answer getSupportFragmentManager() at creation time.
     */
    public ProfileFragmentManager createProfileManager(Activity activity) {
        // An Activity that is not a FragmentActivity makes this cast throw ClassCastException
        // before any manager is built.
        return new ProfileFragmentManager(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager());
    }

    /**
     * Picks fields and keys by login mode. Arrays.asList gives fixed-size lists, so adding or
     * removing entries later throws. A null login mode makes this switch throw
     * NullPointerException.
     */
    public ProfileFormBuilder createIdentityFlow(Activity activity, LoginConfig loginConfig) {
        // In both configured branches setFields runs on the new builder first, and the value
        // returned is whatever setKeys then returns.
        switch (loginConfig.getLoginMode()) {
            // Msisdn gets one password field and the single key "interests".
            case Msisdn: {
                return new ProfileFormBuilder(activity)
                        .setFields(Arrays.asList(
                                RegistrationFieldFactory.passwordField()
                        ))
                        .setKeys(Arrays.asList(
                                "interests"
                        ));
            }
            // Email gets four fields in this order (email, email confirm, password, password
            // confirm) and the keys "interests" and "email".
            case Email: {
                return new ProfileFormBuilder(activity)
                        .setFields(Arrays.asList(
                                RegistrationFieldFactory.registrationEmailField(),
                                RegistrationFieldFactory.registrationEmailConfirmField(),
                                RegistrationFieldFactory.registrationPasswordField(),
                                RegistrationFieldFactory.registrationPasswordConfirmField()
                        ))
                        .setKeys(Arrays.asList(
                                "interests",
                                "email"
                        ));
            }
            // Every other mode gets a bare builder with no setFields or setKeys call.
            default: {
                // Whatever fields and keys ProfileFormBuilder's constructor leaves in place are
                // what this form uses.
                return new ProfileFormBuilder(activity);
            }
        }
    }

    public RegistrationCallback createRegistrationCallback(LoginConfig loginConfig) {
        // Whatever the result, the callback just navigates the form back.
        return new RegistrationCallback() {
            @Override
            public void onResult(RegistrationFormView callback) {
                callback.navigateBack();
            }
        };
    }

    /**
     * Each call returns a new ProfilesPresenterImpl bound to the given bus.
     */
    public InterestsPresenterContract createRegistrationController(EventBus bus) {
        return new ProfilesPresenterImpl(bus);
    }

    /**
     * Email builds RegistrationPresenterImpl, while Msisdn and every other mode build
     * RegistrationPresenter. Both constructors take the same ten arguments. Their order differs
     * from this method's: interestsRepository goes third, ahead of callback.
     */
    public PersonalDetailsPresenter createRegistrationManager(RegistrationSubmitListener submitListener,
                                                              RegistrationRequestContract registrationRequest,
                                                              RegistrationCallback callback,
                                                              EventBus eventBus,
                                                              AnalyticsTracker analyticsTracker,
                                                              ErrorHandler errorHandler,
                                                              no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder presenter,
                                                              InterestsRepository interestsRepository,
                                                              DateValidator birthdayChanger,
                                                              CommunityTermsView termsView,
                                                              LoginConfig loginConfig) {
        // A null login mode throws NullPointerException here, before any presenter is built.
        switch (loginConfig.getLoginMode()) {
            // Msisdn builds the base RegistrationPresenter from the same ten arguments the other
            // branches pass.
            case Msisdn: {
                return new RegistrationPresenter(
                        submitListener,
                        registrationRequest,
                        interestsRepository,
                        callback,
                        eventBus,
                        analyticsTracker,
                        errorHandler,
                        presenter,
                        birthdayChanger,
                        termsView
                );
            }
            case Email: {
                // Only Email gets RegistrationPresenterImpl, so a new mode that needs it must get
                // its own case here.
                return new RegistrationPresenterImpl(
                        submitListener,
                        registrationRequest,
                        interestsRepository,
                        callback,
                        eventBus,
                        analyticsTracker,
                        errorHandler,
                        presenter,
                        birthdayChanger,
                        termsView
                );
            }
            // Any mode not listed above, present or added later, lands here and gets the same
            // RegistrationPresenter as Msisdn, argument for argument.
            default: {
                return new RegistrationPresenter(
                        submitListener,
                        registrationRequest,
                        interestsRepository,
                        callback,
                        eventBus,
                        analyticsTracker,
                        errorHandler,
                        presenter,
                        birthdayChanger,
                        termsView
                );
            }
        }
    }

    /**
     * Package-private, so it can only be called from this package, as IdentityStateFactory does.
     */
    IconResolver createIdentityState() {
        // Each call creates a new ProfileIconMapper, returned as the IconResolver interface.
        return new ProfileIconMapper();
    }
}
