/*
 * Runs the email-based registration flow. It prefills the form with the email it was given, and on
 * submit it checks completeness and the email and password confirmations before sending
 * credentials and profile details to the registration listener. Results come back as event-bus
 * events handled on the main thread, and each one maps to view callbacks such as hiding loading,
 * marking a field, showing a toast or finishing the activity. Picker selections arrive as
 * AttributesContract.Success, are kept in the inherited selectionsByField map, and prefill the
 * picker when a SelectionEvent reopens it.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder;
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
import no.dravanor.loyaltyapp.components.identity.validation.DateValidator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationPresenterImpl extends BaseRegistrationPresenter {
    /**
     * Set by setLoginArgument and written into the registrationEmail field by bindForm.
     */
    private String email;


    public RegistrationPresenterImpl(RegistrationSubmitListener registrationApi, RegistrationRequestContract api, InterestsRepository profileStore, RegistrationCallback registerCallback, EventBus eventBus, AnalyticsTracker analytics, ErrorHandler errorHandler, ProfileFormBuilder profileDetailsHolder, DateValidator dateValidator, CommunityTermsView termsStore) {
        super(registrationApi, api, profileStore, registerCallback, eventBus, analytics, errorHandler, profileDetailsHolder, dateValidator, termsStore);
    }

    /**
     * Strips the four credential fields from the profile details so they are not sent as profile
     * data. The credentials travel separately in LoginCredentials.
     */
    private void clearRegistrationFields(ProfilePersonalDetails profileDetails) {
        profileDetails.remove("registrationEmail");
        profileDetails.remove("registrationEmailConfirm");
        profileDetails.remove("registrationPassword");
        profileDetails.remove("registrationPasswordConfirm");
    }


    private boolean fieldsMatch(FormController form, String key, String confirmationKey) {
        String value = form.getText(key);
        String confirmation = form.getText(confirmationKey);

        return value != null && confirmation != null && value.equals(confirmation);
    }


    /**
     * The argument is cast to String, so it must be a String or null.
     */
    @Override public void setLoginArgument(Object email) {
        this.email = (String) email;
    }

    @Override public void bindForm(FormController form) {
        form.getView("registrationEmail").setValue(this.email);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: completeness, then email
     * confirmation, then password confirmation. Each failure is tracked as an invalid form, and
     * loading is shown and the request sent only when all checks pass.
     */
    @Override public void submitForm(FormController form) {
        if (!hasView()) {
            return;
        }

        String email = form.getText("registrationEmail");
        String pw = form.getText("registrationPassword");

        ProfilePersonalDetails profileDetails = profileDetailsHolder.read(form);
        ProfilePersonalDetails interests = buildProfileDetails();

        form.resetAll();
        form.validateAll();

        if (!form.isComplete()) {
            analytics.trackInvalidForm();

            // The field the form reports as focused is marked through clearFieldError, which
            // shakes it, focuses it and scrolls to it without error text.
            FieldView invalidField = form.getFocusedField();

            getView().clearFieldError(invalidField.getKey());
            return;
        }

        if (!fieldsMatch(form, "registrationEmail", "registrationEmailConfirm")) {
            analytics.trackInvalidForm();
            getView().showFieldError("registrationEmailConfirm", AppResources.Strings.property_error_email_confirm);
            return;

        }

        if (!fieldsMatch(form, "registrationPassword", "registrationPasswordConfirm")) {
            analytics.trackInvalidForm();
            getView().showFieldError("registrationPasswordConfirm", AppResources.Strings.property_error_password_confirm);
            return;
        }

        getView().showLoading();
        clearRegistrationFields(profileDetails);
        // The form's profile details are merged with the base details from buildProfileDetails,
        // and the values from readFields are passed as the third argument.
        registrationApi.submit(new LoginCredentials(email, pw), profileDetails.merge(interests), readFields(form));
    }


    // EventBus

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
    public void onEvent(final InterestsEvent event) {
        if (hasView()) {
            getView().navigateBack();
        }
    }

    /**
     * Reopens a picker with the options carried by the event and any selection stored earlier
     * under that field name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SelectionEvent event) {
        String name = event.name;
        String updatedProfileString  = event.value;

        // Falls back to an empty list when no Success event has been stored for this name yet.
        List<ProfileAttribute> selected = selectionsByField.containsKey(event.name) ? selectionsByField.get(event.name) : new ArrayList<ProfileAttribute>();
        InterestPickerConverter converter = new InterestPickerConverter(event.options);

        if (hasView()) {
            getView().showPickerOptions(name, event.options, selected);
        }

    }

    /**
     * Terms flow: dismissPicker swaps in the progress view and load fetches the terms. The
     * TermsLoaded or TermsError handler below then restores the form through showProfileLoading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TermsClickListener.TermsEvent termsEvent) {
        if (hasView()) {
            getView().dismissPicker();
            profileStore.load();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityTermsView.TermsError terms) {
        if (hasView()) {
            getView().showProfileLoading();
            getView().showError(terms.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityTermsView.TermsLoaded terms) {
        if (hasView()) {
            analytics.trackTermsViewed();
            getView().showProfileLoading();
            getView().showMessage(terms.termsHtml);
        }
    }

    /**
     * Stored even when no view is attached, so selections saved while detached are kept. A later
     * event for the same name replaces the earlier list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttributesContract.Success event) {
        selectionsByField.put(event.attributeName, event.attributes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationSubmitListener.EmailDuplicateEvent event) {
        if (hasView()) {
            getView().hideProfileLoading();
            getView().hideLoading();
        }
    }

    /**
     * A server error shakes and scrolls to the password field without a message, and the loading
     * button is restored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationSubmitListener.ServerErrorEvent error) {
        if (hasView()) {
            getView().clearFieldError("registrationPassword");
            getView().hideLoading();
        }
    }

    /**
     * Credential fields are removed from the returned details, and the errors are passed to the
     * inherited showErrors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationSubmitListener.ValidationErrorEvent error) {
        if (hasView()) {
            analytics.trackFailure();

            getView().hideLoading();
            clearRegistrationFields(error.details);
            showErrors(error.errors);
        }
    }

    /**
     * Clears loading, shows a long toast, and shakes and scrolls to the msisdn field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationSubmitListener.MsisdnDuplicateEvent event) {
        if (hasView()) {
            getView().hideLoading();
            getView().showFormComplete();
            getView().clearFieldError("msisdn");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationSubmitListener.ErrorEvent error) {
        if (hasView()) {
            getView().showError(error.error);
            getView().hideLoading();
        }
    }

    /**
     * Hands the event's string to showTitle, which returns it to the caller with result code 4 and
     * finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationSubmitListener.PasswordEvent password) {
        if (hasView()) {
            getView().showTitle(password.password);
        }
    }
}
