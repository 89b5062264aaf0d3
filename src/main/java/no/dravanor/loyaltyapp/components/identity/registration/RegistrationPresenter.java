/*
 * Presenter for the registration form, built on BaseRegistrationPresenter, whose fields it uses
 * (registrationApi, analytics, selectionsByField, profileStore, profileDetailsHolder).
 * setLoginArgument stores the account details. submitForm then validates the form and, if it is
 * complete, submits credentials plus merged personal details and consents. Results and side flows
 * return as EventBus events handled on the main thread: login outcome, picker selections, terms
 * loading, profile attributes and registration errors. Each handler except the attributes one acts
 * only while a view is attached.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.validation.DateValidator;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.model.LoginCredentials;
import no.dravanor.loyaltyapp.components.identity.pickers.InterestsEvent;
import no.dravanor.loyaltyapp.components.identity.pickers.SelectionEvent;
import no.dravanor.loyaltyapp.components.identity.pickers.TermsClickListener;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestPickerConverter;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.AttributesContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationSubmitListener;
import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationPresenter extends BaseRegistrationPresenter {

    /**
     * Set only by setLoginArgument and read in submitForm to build LoginCredentials, so
     * setLoginArgument must be called before a submit.
     */
    private AccountDetails component;

    public RegistrationPresenter(RegistrationSubmitListener submit,
                                 RegistrationRequestContract registration,
                                 InterestsRepository store,
                                 RegistrationCallback interests,
                                 EventBus eventBus,
                                 AnalyticsTracker analytics,
                                 ErrorHandler logger,
                                 ProfileFormBuilder profileFormBuilder,
                                 DateValidator dateValidator,
                                 CommunityTermsView communityTerms) {
        super(submit, registration, store, interests, eventBus, analytics, logger, profileFormBuilder, dateValidator, communityTerms);
    }

    @Override
    public void setLoginArgument(Object loginArgument) {
        // Throws ClassCastException if the argument is not an AccountDetails.
        this.component = (AccountDetails) loginArgument;
    }

    @Override
    public void submitForm(FormController controller) {
        if (hasView()) {
            // The password is read before it is removed from the form details, so it still reaches
            // LoginCredentials.
            String password = controller.getText("password");

            ProfilePersonalDetails form = profileDetailsHolder.read(controller);
            // The code sent by SMS goes only into the credentials, not among the member's properties.
            form.remove("password");
            // Consents are collected before the controller is reset, and then merged into the form
            // details at submit time.
            ProfilePersonalDetails consents = buildProfileDetails();

            // The reset runs before validateAll, so isComplete reflects only this validation pass.
            controller.resetAll();
            controller.validateAll();

            if (controller.isComplete()) {
                // Loading stays visible until an error event hides it; the LoginErrorEvent,
                // ServerErrorEvent, ValidationErrorEvent and ErrorEvent handlers all call
                // hideLoading.
                getView().showLoading();
                registrationApi.submit(new LoginCredentials(component, password), form.merge(consents), this.readFields(controller));
            } else {
                // When the form is incomplete, only the failure is tracked and the focused field's
                // error is cleared; nothing is sent.
                analytics.trackInvalidForm();

                FieldView focused = controller.getFocusedField();
                getView().clearFieldError(focused.getKey());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.LoginSuccessEvent event) {
        if (hasView()) {
            getView().showInterestsError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.LoginErrorEvent event) {
        if (hasView()) {
            getView().showError(event.error);
            getView().hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsEvent event) {
        if (hasView()) {
            getView().navigateBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectionEvent event) {
        String name = event.name;
        List<ProfileAttribute> options = event.options;
        String value = event.value;
        // Falls back to an empty list when no AttributesContract.Success event has yet recorded
        // selections for this field name.
        List<ProfileAttribute> selection = selectionsByField.containsKey(event.name) ? selectionsByField.get(event.name) : new ArrayList<ProfileAttribute>();
        InterestPickerConverter converter = new InterestPickerConverter(event.options);
        if (hasView()) {
            getView().showPickerOptions(name, options, selection);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TermsClickListener.TermsEvent event) {
        if (hasView()) {
            // The picker is dismissed before profileStore.load starts.
            getView().dismissPicker();
            profileStore.load();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityTermsView.TermsError event) {
        if (hasView()) {
            // On a terms error, showProfileLoading is called before the error is shown.
            getView().showProfileLoading();
            getView().showError(event.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityTermsView.TermsLoaded event) {
        if (hasView()) {
            // The analytics call runs before the terms HTML is passed to showMessage.
            analytics.trackTermsViewed();
            getView().showProfileLoading();
            getView().showMessage(event.termsHtml);
        }
    }

    //region Profile
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttributesContract.Success event) {
        // No hasView check here, so selections are recorded even while detached and are ready for
        // a later SelectionEvent.
        selectionsByField.put(event.attributeName, event.attributes);
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationSubmitListener.ServerErrorEvent event) {
        if (hasView()) {
            // ServerErrorEvent is the one posted for HTTP 466 by
            // BaseRegistrationRequest.postUpgradeRequired; it clears the password field error and
            // hides loading.
            getView().clearFieldError("password");
            getView().hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationSubmitListener.ValidationErrorEvent event) {
        if (hasView()) {
            analytics.trackFailure();
            getView().hideLoading();
            // Loading is hidden before the parsed error set is handed to the inherited showErrors.
            showErrors(event.errors);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationSubmitListener.ErrorEvent event) {
        if (hasView()) {
            getView().showError(event.error);
            getView().hideLoading();
        }
    }
}
