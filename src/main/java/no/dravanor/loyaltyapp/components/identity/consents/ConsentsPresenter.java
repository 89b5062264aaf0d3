/*
 * Drives the consents screen. It loads the member's profile, narrows it to one consent when asked,
 * builds a consents-only form, validates and saves it, and turns the results into view states.
 * Loading and saving are asynchronous: startCheck and onConsentsUpdated only start them, and the
 * outcomes come back as EventBus events handled on the main thread. The load result fills
 * personalDetails, memberSchema, consents and the form definition profileLoader, which
 * toConsentRequest and saveConsents later depend on.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorDetail;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;
import no.dravanor.loyaltyapp.components.identity.error_handler.FieldError;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ConsentsPresenter extends WeakViewPresenter<ConsentsView>  {
    private EventBus eventBus;
    FormDefinition<ProfilePersonalDetails> profileLoader;
    private AnalyticsTracker analytics;
    private ProfileLoadContract profileEditor;
    private IdentityManager sessionManager;
    private ProfileSaveContract navigator;
    private ProfileView profileTracker;
    private ErrorHandler errorHandler;
    private ProfileFormBuilder dynamicProfile;

    private ProfilePersonalDetails personalDetails;
    private UserConsentsRRO consents;
    private MemberSchemaRRO memberSchema;
    /**
     * Set by startCheck and read when the load result arrives. It is never reset in this class, so
     * every later load result is filtered by the last key given.
     */
    private String pendingConsentKey;

    public ConsentsPresenter(
            AnalyticsTracker analytics,
            ProfileLoadContract profileEditor,
            EventBus eventBus,
            ProfileView profileTracker,
            IdentityManager sessionManager,
            ProfileFormBuilder dynamicProfile,
            ProfileSaveContract navigator,
            ErrorHandler errorHandler
            ) {
        this.analytics = analytics;
        this.profileEditor = profileEditor;
        this.eventBus = eventBus;
        this.profileTracker = profileTracker;
        this.sessionManager = sessionManager;
        this.dynamicProfile = dynamicProfile;
        this.navigator = navigator;
        this.errorHandler = errorHandler;
    }

    @Override
    public void attachView(ConsentsView view) {
        super.attachView(view);
        // The presenter subscribes on attach and unsubscribes on detach, so load and save results
        // posted while no view is attached are not delivered to it.
        eventBus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        eventBus.unregister(this);
    }

    public void onRetry() {
        getView().showRetry();
    }

    public void startCheck(String consentKey) {
        if (!hasView()) {
            return;
        }

        // Without a session there is no profile to load, so the guest state is shown and no load
        // starts.
        if (sessionManager.getSession() == null) {
            getView().showGuest();
            return;
        }

        getView().showProgress(false);
        // The key is stored before load is called, so it is in place when LoadSuccess is handled.
        pendingConsentKey = consentKey;
        profileEditor.load();
    }

    /**
     * Returns a new map holding only the entry for key, or null when the user's consents have no
     * such key. Example: consents {a, b, c} with key "b" give {b: value of b}; key "d" gives null.
     */
    private LinkedHashMap<String, Object> findConsent(UserConsentsRRO consents, String key) {
        LinkedHashMap<String, Object> filteredConsent = new LinkedHashMap<>();
        Set<Map.Entry<String, Object>> entries = consents.getConsents().entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            if (entry.getKey().equals(key)) {
                filteredConsent.put(entry.getKey(), entry.getValue());
                return filteredConsent;
            }
        }
        return null;
    }

    private void showFieldErrors(Set<ErrorDetail> errors) {
        if (!hasView()) {
            return;
        }

        // Each error is routed by its display type: field errors are shown next to the consent
        // named by fieldName, and all others as a general message resource.
        for (FieldError error : errorHandler.toFieldErrors(errors)) {
            if (error.displayType == FieldError.DisplayType.FIELD_ERROR) {
                getView().showConsentError(error.fieldName, error.messageRes);
            } else {
                getView().showErrorResource(error.messageRes);
            }
        }
    }

    private void applyMemberSchema(MemberSchemaRRO memberSchema) {
        // The builder is cleared first so the form is built from this schema alone. The only
        // caller checks hasView beforehand, so getView is not rechecked here.
        dynamicProfile.clear();

        try {
            // A null form shows nothing, and a parse failure is only printed; in both cases
            // hideProgress still runs.
            profileLoader = dynamicProfile.buildConsentsOnly(memberSchema);
            if(profileLoader != null) {
                getView().showProfile(profileLoader);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        getView().hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadContract.LoadError event) {
        if (hasView()) {
            getView().showError(event.error, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadContract.LoadSuccess event) {
        if (!hasView()) {
            return;
        }

        personalDetails = event.userProfile.getProfile().getPersonalDetails();

        // Checking if we have stored pending consentKey, from startCheck()
        // If so, only the consent with that key is kept
        if (pendingConsentKey != null) {
            LinkedHashMap<String, Object> filteredConsents = findConsent(event.userProfile.getConsents(), pendingConsentKey);

            // The user's consents have no consent with that key
            if (filteredConsents == null) {
                getView().showNoConsents();
                return;
            }

            // Replace the schema's consents with the found consent
            event.memberSchema.setConsents(filteredConsents);
        }

        memberSchema = event.memberSchema;
        // Kept for saveConsents, which writes the form's values into this object.
        consents = event.userProfile.getConsents();

        applyMemberSchema(memberSchema);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadContract.LoadCancelled event) {
        if (hasView()) {
            getView().showContent();
        }
        // The profile tracker is refreshed whether or not a view is attached.
        profileTracker.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileSaveContract.ValidationErrors event) {
        if (hasView()) {
            getView().hideProgress();
            showFieldErrors(event.errors);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileSaveContract.Failure event) {
        if (hasView()) {
            getView().showError(event.error, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileSaveContract.Success event) {
        if (!hasView()) {
            return;
        }
        // A successful save is reported to analytics and the view switches to its loading state.
        analytics.trackConsentsUpdated();
        getView().showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileSaveContract.Cancelled event) {
        if (hasView()) {
            getView().showContent();
        }
        profileTracker.refresh();
    }

    private HashMap<String, Object> toConsentRequest(FormController form) {
        // Requires profileLoader, which only a successful applyMemberSchema sets.
        return profileLoader.readAll(form);
    }

    public void onConsentsUpdated(FormController controller) {
        // Resetting and validating all fields of the form
        controller.resetAll();
        // Every field is reset and revalidated on each submit, so the completeness check reflects
        // the current values.
        controller.validateAll();
        // If form passes validation (complete)
        if (controller.isComplete()){
            // When the form is complete, the request map read from it is saved, and the outcome
            // comes back as a ProfileSaveContract event.
            getView().showProgress(false);
            // Saves the consents
            navigator.save(null, toConsentRequest(controller));
        } else if (hasView()) {
            // Validation did not pass. We show the form again, to display the error of the focused field
            FieldView field = controller.getFocusedField();
            getView().hideProgress();
            getView().showConsentText(field.getKey());
        }
    }

    public void saveConsents(FormController controller)  {
        // Copies the form's values into the consents from the last successful load, so
        // profileLoader and consents must both be set by then.
        profileLoader.writeConsents(controller, consents);
    }
}
