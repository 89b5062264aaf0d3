/*
 * Runs the personal details form between the event bus and the view. A MemberProfile event
 * supplies the details, consents and member schema; the schema is built into a form and shown, and
 * bindForm then writes the stored values into it. Submitting validates through the FormController
 * and hands the values it reads to the save contract, whose outcome events re-enable the submit
 * button and show errors, success or session expiry. The presenter listens only between attachView
 * and detachView, and its sticky subscriptions replay the last sticky event of each type at
 * registration.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorDetail;
import no.dravanor.loyaltyapp.components.identity.error_handler.ErrorHandler;
import no.dravanor.loyaltyapp.components.identity.error_handler.FieldError;
import no.dravanor.loyaltyapp.components.identity.pickers.InterestsEvent;
import no.dravanor.loyaltyapp.components.identity.pickers.SelectionEvent;
import no.dravanor.loyaltyapp.components.identity.pickers.TermsClickListener;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestPickerConverter;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.AttributesContract;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.CommunityTermsView;
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSaveContract;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Presenter for the personal details form. Loaded profile data, save results, terms and attribute
 * results all arrive as sticky main-thread subscriptions, so the latest event of each type posted
 * earlier can still be delivered.
 */
public class ProfileEditPresenter extends WeakViewPresenter<PersonalDetailsView>  
    implements ProfilePresenterImpl {
  
  private final org.greenrobot.eventbus.EventBus eventBus;
  private final AnalyticsTracker analyticsTracker;
  private final ProfileSaveContract saveContract;
  private final CommunityTermsView communityTermsView;
  private final ProfileView profileView;
  private final ErrorHandler errorHandler;
  private final ProfileFormBuilder formBuilder;
  private final ProfileCallback profileCallback;
  /**
   * Null until a ProfileDetails or MemberProfile event arrives; bindForm and resolveSelection read
   * it.
   */
  private ProfilePersonalDetails personalDetails;
  private MemberSchemaRRO memberSchema;
  /**
   * Set only by MemberProfile, so a ProfileDetails event on its own leaves it unchanged.
   */
  private UserConsentsRRO consents;
  /**
   * Package-private, and null until onMemberSchemaLoaded builds a form without error; bindForm and
   * the read helpers use it.
   */
  FormDefinition<ProfilePersonalDetails> formDefinition;
  /**
   * Attribute lists chosen in the picker, keyed by attribute name. They take precedence over
   * loaded details in resolveSelection, and new ProfileDetails or MemberProfile events do not
   * clear them.
   */
  private ProfilePersonalDetails attributeOverrides = new ProfilePersonalDetails();
  
  /**
   * All collaborators come in through the constructor, and the presenter subscribes to nothing
   * until attachView.
   */
  public ProfileEditPresenter(ProfileSaveContract profileSaveContract, 
      ProfileCallback profileCallback,
      org.greenrobot.eventbus.EventBus eventBus, 
      AnalyticsTracker analyticsTracker,
      ErrorHandler errorHandler,
      ProfileFormBuilder formBuilder,
      ProfileView profileView,
      CommunityTermsView communityTermsView) {
    this.saveContract = profileSaveContract;
    this.profileCallback = profileCallback;
    this.eventBus = eventBus;
    this.analyticsTracker = analyticsTracker;  
    this.errorHandler = errorHandler;
    this.formBuilder = formBuilder;
    this.profileView = profileView;    
    this.communityTermsView = communityTermsView;
  }

  /**
   * Chooses the preselection for an attribute picker. An override is returned exactly as stored.
   * Loaded values are filtered against the current options. With neither it returns null, which
   * the caller turns into an empty list.
   */
  private List<ProfileAttribute> resolveSelection(String name,
                               List<ProfileAttribute> options) {
    InterestPickerConverter converter = 
        new InterestPickerConverter(options);  
    
    // Example: an override holding [A] wins over loaded details holding [A, B], and [A] is
    // returned even if A is no longer among the options.
    if (attributeOverrides.get(name) != null) {
      return 
          (List<ProfileAttribute>) attributeOverrides.get(name);
    } else if (personalDetails.get(name) != null) {
      // Loaded values are matched against the options through the converter built above, which
      // only this branch uses.
      return
          converter.filterSelected((List<Object>) personalDetails.get(name));
    }
    return null;
  }
  
  /**
   * FIELD_ERROR entries go to their field and every other display type becomes a general message.
   * Nothing is shown when no view is attached.
   */
  private void showErrors(Set<ErrorDetail> validationErrors) {
    // Each error maps to one view call, and errors are converted only when a view can show them.
    if (hasView()) {      
      List<FieldError> errors = errorHandler.toFieldErrors(validationErrors);      
      for (FieldError fieldError : errors) {
        if (fieldError.displayType == FieldError.DisplayType.FIELD_ERROR) {
          getView().showFieldError(fieldError.fieldName, fieldError.messageRes);
        } else {
          getView().showMessage(fieldError.messageRes);
        }
      }
    }
  }

  /**
   * Returns the typed details, while readAllFields returns every field value keyed by name; submit
   * sends both.
   */
  private ProfilePersonalDetails readPersonalDetails(FormController form) {
    return formDefinition.read(form);
  } 
  
  private HashMap<String, Object> readAllFields(FormController form) {
    return formDefinition.readAll(form);
  }  

  /**
   * The builder is cleared before every build. On IOException or JSONException the trace is
   * printed and the error is shown if a view is attached. formDefinition then keeps its previous
   * value.
   */
  public void onMemberSchemaLoaded(MemberSchemaRRO memberSchema) {
    // Clearing keeps fields from an earlier schema out of the new form.
    formBuilder.clear();    
    try {
      this.formDefinition = 
          formBuilder.buildForm(memberSchema);
      // This path expects an attached view because it calls getView directly; MemberProfile events
      // meet that, since they are delivered only after register in attachView, which runs once the
      // view is attached.
      profileCallback.onProfileLoaded(getView());
      getView().showForm(formDefinition);
    } catch (IOException | JSONException e) {
      e.printStackTrace();
      if (hasView()) {
        getView().showError(e);
      }      
    }
  } 

  @Override public void attachView(PersonalDetailsView view) {
    // The view is attached before registering, because sticky events replayed inside register
    // reach handlers that need hasView to be true.
    super.attachView(view);
    eventBus.register(this);    
  }  

  /**
   * Called by the fragment right after showForm, so loaded details and consents land in the
   * freshly rendered fields.
   */
  @Override public void bindForm(FormController formController) {
    // Both writes use stored state: personalDetails may still be null before any details event,
    // and consents stays null until a MemberProfile event.
    formDefinition.write(formController, personalDetails);
    formDefinition.writeConsents(formController, consents);
  }

  @Override public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    // Once unregistered, the presenter misses events; at the next attach only the latest event of
    // each type posted with postSticky is replayed.
    eventBus.unregister(this);
    // Closing is tracked on every detach, including when the instance is retained.
    analyticsTracker.clear();
  }

  /**
   * Resetting before validation clears earlier errors. Only a complete form is saved, and the
   * button stays disabled until a save result re-enables it. Otherwise focus moves to the field
   * getFocusedField returns.
   */
  @Override public void submit(FormController formController) {
    formController.resetAll();
    formController.validateAll();   
    if (formController.isComplete()) {
      getView().disableSubmitButton();
      saveContract.save(readPersonalDetails(formController),
          readAllFields(formController));      
    } else {
      if (hasView()) {
        FieldView field = 
            formController.getFocusedField();
        // The button is re-enabled here because an incomplete form never reaches the save
        // contract, whose result would otherwise re-enable it.
        getView().enableSubmitButton();
        getView().focusField(field.getKey());
      }
    }    
  } 

  /**
   * Closes the screen and records profile completion. The event is dropped when no view is
   * attached.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(InterestsEvent event) {
    if (hasView()) {
      getView().closeScreen();
      analyticsTracker.trackProfileFinished();
    }
  }

  /**
   * Opens the attribute picker with the previous selection, or with an empty list when there is
   * none.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(SelectionEvent event) {
    String name = event.name;
    String value = event.value;
    // The options carried by the event serve both as the picker's choices and as the filter for
    // loaded values.
    List<ProfileAttribute> selectedAttributes = 
        resolveSelection(name, event.options);        
    getView().showInterestsPicker(name, event.options, 
        (selectedAttributes != null)
            ? selectedAttributes
                : new ArrayList<ProfileAttribute>());
  }
  
  /**
   * Loading terms switches to the progress state. TermsError or TermsLoaded switches back through
   * showContent.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(TermsClickListener.TermsEvent event) {    
    if (hasView()) {
      // Loading is shown before load is called, so a result that load posts at once still ends
      // with showContent.
      getView().showLoading();
      this.communityTermsView.load();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(CommunityTermsView.TermsError event) {
    if (hasView()) {
      // showContent comes before the error, so the loading state set by the TermsEvent handler is
      // cleared first.
      getView().showContent();
      getView().showError(event.error);
    }    
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(CommunityTermsView.TermsLoaded event) {    
    if (hasView()) {
      // Viewing the terms is tracked only when they reach an attached view.
      analyticsTracker.trackTermsViewed();
      getView().showContent();
      getView().showTerms(event.termsHtml);
    }
  }  

  /**
   * ValidationErrors, Invalid, Failure and Success all re-enable submit, undoing the disable done
   * in submit.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(ProfileSaveContract.ValidationErrors event) {
    if (hasView()) {
      getView().enableSubmitButton();
      showErrors(event.errors);      
    }
  } 
  
  /**
   * Invalid is shown as the duplicated-msisdn error and focus moves to the field keyed "msisdn",
   * so the form's field key must match that string.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(ProfileSaveContract.Invalid event) {
    if (hasView()) {
      getView().enableSubmitButton();
      getView().showDuplicateMsisdnError();
      getView().focusField("msisdn");
    }
  } 
  
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(ProfileSaveContract.Failure event) {
    // A Failure shows its throwable through the same showError that schema and terms errors use.
    if (hasView()) {
      getView().enableSubmitButton();
      getView().showError(event.error);
    }
  }

  /**
   * A ProfileDetails built from the saved details is passed to postSticky whether or not a view is
   * attached. Analytics and the message need a view.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(ProfileSaveContract.Success event) {
    // Because this presenter is registered, it receives this ProfileDetails itself and replaces
    // personalDetails with the saved details; being a sticky post, it is also kept for later
    // subscribers.
    eventBus.postSticky(new ProfileDetails(event.details));    
    if (hasView()) {
      analyticsTracker.trackProfileSaved();
      getView().enableSubmitButton();
      getView().showProfileUpdated();
    }
  }
  

  /**
   * The session-expired message needs a view, but profileView.refresh always runs.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(ProfileSaveContract.Cancelled event) {
    if (hasView()) {
      getView().showSessionExpired();
    }
    profileView.refresh();
  }

  /**
   * Stores the picked attributes as the override for that name, so later picker openings preselect
   * them.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(AttributesContract.Success success) {
    // Overrides are never cleared here, so a name keeps its last picked list for as long as this
    // presenter lives.
    attributeOverrides.set(success.attributeName, success.attributes);
  }
  

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(AttributesContract.Cancelled event) {    
    // Handled the same way as the save contract's Cancelled: a message when a view is attached,
    // then a refresh in every case.
    if (hasView()) {
      getView().showSessionExpired();
    }
    profileView.refresh();
  }
  
  /**
   * Replaces the details that bindForm and resolveSelection read. Fields already on screen are not
   * rewritten here.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(ProfileDetails profileDetails) {
    // Consents and the schema are left as they were.
    this.personalDetails = profileDetails.getPersonalDetails();
  }

  /**
   * A full profile load replaces details, consents and schema, then rebuilds the form from the new
   * schema.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(MemberProfile profile) {
    // The details come from the user's profile and the consents from the user, both read from the
    // same event.
    this.personalDetails = profile.user.getProfile().getPersonalDetails();
    this.consents = profile.user.getConsents();
    this.memberSchema = profile.memberSchema;
    // Rebuilding goes through onMemberSchemaLoaded, which clears the builder and shows the new
    // form; the view then calls bindForm to fill it.
    onMemberSchemaLoaded(memberSchema);
  }
}
