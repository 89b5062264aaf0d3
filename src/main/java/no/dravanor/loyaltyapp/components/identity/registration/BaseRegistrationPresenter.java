/*
 * Abstract presenter for the registration form. start takes the member schema from a cache or
 * requests it, then builds a dynamic form from it and shows the form. Per-field lists of picked
 * attributes are kept in selectionsByField and converted into ProfilePersonalDetails with typed
 * values. Error details are mapped either to a named field or to a general message. While a view
 * is attached the presenter listens on the EventBus for ProfileLoadedEvent, then records the
 * registration in analytics and hands the view to the router.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorDetail;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;
import no.dravanor.loyaltyapp.components.identity.error_handler.FieldError;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationRequestContract;
import no.dravanor.loyaltyapp.components.identity.registration.model.RegistrationSubmitListener;
import no.dravanor.loyaltyapp.components.identity.validation.DateValidator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public abstract class BaseRegistrationPresenter extends WeakViewPresenter<RegistrationFormView> implements PersonalDetailsPresenter {
    /**
     * Used only through subclasses here.
     */
    protected final CommunityTermsView profileStore;
    /**
     * Despite its type, it is the source of the cached member schema that start checks first.
     */
    protected final DateValidator session;
    /**
     * Fetches the member schema when no cached one exists.
     */
    protected final RegistrationRequestContract schemaRepository;
    protected final RegistrationSubmitListener registrationApi;
    /**
     * Holds interests; applySchema resets them before building each form.
     */
    protected final InterestsRepository validator;
    protected final RegistrationCallback router;
    protected final EventBus eventBus;
    protected final AnalyticsTracker analytics;
    protected final ErrorHandler errorHandler;
    protected final ProfileFormBuilder dynamicProfile;
    /**
     * Stays null until applySchema succeeds, so readFields must not run before a form has been
     * built.
     */
    protected FormDefinition<ProfilePersonalDetails> profileDetailsHolder;
    /**
     * Gson's LinkedTreeMap iterates in insertion order, so buildProfileDetails emits fields in the
     * order they were added.
     */
    protected Map<String, List<ProfileAttribute>> selectionsByField;

    public BaseRegistrationPresenter(RegistrationSubmitListener registrationApi, RegistrationRequestContract repository, InterestsRepository validator, RegistrationCallback router, EventBus eventBus, AnalyticsTracker analytics, ErrorHandler errorHandler, ProfileFormBuilder profileFormBuilder, DateValidator session, CommunityTermsView profileStore) {
        this.registrationApi = registrationApi;
        this.schemaRepository = repository;
        this.validator = validator;
        this.router = router;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.errorHandler = errorHandler;
        this.dynamicProfile = profileFormBuilder;
        this.session = session;
        this.profileStore = profileStore;
        selectionsByField = new LinkedTreeMap<>();
    }

    /**
     * Reads every form value through the built form definition, keyed by field.
     */
    protected HashMap<String, Object> readFields(FormController formView) {
        return profileDetailsHolder.readAll(formView);
    }

    /**
     * Each field becomes a list of typed values. For example, [string "music", integer "3"]
     * becomes ["music", 3]. Attributes of other types are dropped, an integer value that is not
     * numeric makes Integer.valueOf throw NumberFormatException, and a field with no picks is set
     * to an empty list.
     */
    protected ProfilePersonalDetails buildProfileDetails() {
        ProfilePersonalDetails d = new ProfilePersonalDetails();
        for (Map.Entry<String, List<ProfileAttribute>> e : selectionsByField.entrySet()) {
            List<Object> entries = new ArrayList<>();

            String id = e.getKey();
            for (ProfileAttribute selection : e.getValue()) {
                if (selection.getType().equals("string"))
                    entries.add(selection.getValue());
                else if (selection.getType().equals("integer"))
                    entries.add(Integer.valueOf(selection.getValue()));
            }

            d.set(id, entries);
        }


        return d;
    }

    /**
     * Does nothing without a view. FIELD_ERROR entries go to their named field, and every other
     * display type becomes a general message.
     */
    protected void showErrors(Set<ErrorDetail> errors) {
        if (hasView()) {
            List<FieldError> fieldErrors = errorHandler.toFieldErrors(errors);
            for (FieldError e : fieldErrors) {
                if (e.displayType == FieldError.DisplayType.FIELD_ERROR) {
                    getView().showFieldError(e.fieldName, e.messageRes);
                } else {
                    getView().showMessageRes(e.messageRes);
                }

            }
        }
    }

    /**
     * Before building, setInterests is called with the current selected interests and a new empty
     * list. Form-building failures from IOException or JSONException are logged and shown as an
     * error if a view is attached.
     */
    protected void applySchema(MemberSchemaRRO schema) {
        try {
            validator.setInterests(validator.getSelectedInterests(), new ArrayList());
            this.profileDetailsHolder = dynamicProfile.buildForm(schema);
            getView().showResult(profileDetailsHolder);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            if (hasView()) getView().showError(e);
        }

    }

    @Override
    public void attachView(RegistrationFormView view) {
        super.attachView(view);
        eventBus.register(this);

    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Analytics state is cleared on every detach, not just when the presenter is discarded.
        analytics.clear();
        eventBus.unregister(this);
    }

    @Override
    public void start() {
        // A cached schema skips the request entirely and is applied synchronously.
        if (session.getCachedSchema() != null) {
            applySchema(session.getCachedSchema());
            return;
        }
        // The request is asynchronous, so both callbacks check hasView first in case the view
        // detached before the response arrived.
        schemaRepository.register(new RegistrationRequestContract.RequestCallback() {
            @Override
            public void onError(Throwable error) {
                if (!hasView()) return;
                getView().showError(error);
                // On failure the loading indicator is hidden after the error is shown.
                getView().hideLoading();
            }

            @Override
            public void onSuccess(MemberSchemaRRO schema) {
                if (!hasView()) return;
                applySchema(schema);
            }
        });
    }

    @Override
    public void bindForm(FormController formView) {

    }



    /**
     * Not sticky, so the event is only received while the view is attached and the presenter is
     * registered. The member id goes to analytics before routing continues.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.ProfileLoadedEvent event) {
        if (hasView()) {
            analytics.trackMemberRegistered(event.memberId);
            router.onResult(getView());
        }
    }


}
