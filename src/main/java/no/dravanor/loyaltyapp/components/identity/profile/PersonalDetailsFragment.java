/*
 * Shows the personal-details profile form and routes the presenter's calls to widgets, toasts and
 * the host activity. onCreate gets the ProfileComponent from the activity and injects
 * collaborators, and onViewCreated binds the widgets. The presenter then drives the screen through
 * PersonalDetailsView. showLoading and showContent switch between progress and fields, and
 * showForm renders a FormDefinition into a FormController that goes back to the presenter through
 * bindForm. That controller is shared state: it is null until showForm runs, and onResume and
 * onPause bind and unbind its pickers. Terms, the interests picker and closing are forwarded to
 * the activity as a ProfileHostView.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;


import java.util.List;

import no.dravanor.loyaltyapp.components.base.BaseFragment;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.LoadingButtons;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.FieldNavigator;
import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.FormRenderer;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerView;
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider;
import no.dravanor.loyaltyapp.components.identity.component.ProfileComponent;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public class PersonalDetailsFragment extends BaseFragment implements View.OnClickListener,
                                                                     PersonalDetailsView {
                          
  TextView headerLabel;
  ViewGroup fieldsContainer;  
  Button submitButton;
  LinearLayout progressContainer;
  LinearLayout buttonContainer;
  ScrollView scrollView;
  /**
   * These four fields are assigned by PersonalDetailsFragmentMembersInjector.injectMembers, which
   * writes them directly, so they must stay visible within this package.
   */
  FieldNavigator fieldNavigator;  
  FormRenderer formRenderer;
  ActivityContext activityContext;
  LoginConfig loginConfig;    
  private ProfileComponent profileComponent;
  /**
   * Null until showForm renders a form; onPause and onResume check for null, while submitForm,
   * setPickerValue, showFieldError and focusField use it as it is.
   */
  private FormController formController;

  @Override 
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cast checks early that the host activity implements ProfileHostView, because later
    // methods cast getActivity() the same way; otherwise attaching fails with a RuntimeException.
    try {
      ProfileHostView host = (ProfileHostView) activity;
    } catch (ClassCastException e) {
      throw new RuntimeException("Activity " + activity + " does not implement ProfileView");
    }
  }

  @Override public void onClick(View view) {
    // Only the submit button registers this listener (see bindViews); clicks with any other id are
    // ignored.
    if (view.getId() == AppResources.Ids.submit) {
      submitForm();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {    
    super.onCreate(savedInstanceState);
    // Injection runs here, before any view exists, so profileComponent is set before
    // profilePresenter() dereferences it.
    injectDependencies();
  }
    
  @Override public View onCreateView(LayoutInflater inflater, 
                                     ViewGroup container, 
                                     Bundle savedInstanceState) {    
    return inflater.inflate(AppResources.Layouts.fragment_profile_personal_details, 
        container, 
        false);    
  }

  @Override public void onPause() {
    super.onPause();    
    if (formController != null) {
      // Picker bindings are released while paused and set up again in onResume against the current
      // fragment manager.
      formController.unbindPickers();
    }
  }

  @Override public void onResume() {
    super.onResume();    
    if (formController != null) {
      // Rebinding is needed on every resume because onPause unbinds; resetAll is called only after
      // the rebind.
      formController.bindPickers(getActivity().getFragmentManager());     
      formController.resetAll();
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // Binding comes before super.onViewCreated so all widget fields are set by the time the base
    // class code runs.
    bindViews(view);
    super.onViewCreated(view, savedInstanceState);
  }

  private void bindViews(View root) {
    headerLabel = (TextView) root.findViewById(AppResources.Ids.profile_header_label);
    fieldsContainer = (ViewGroup) root.findViewById(AppResources.Ids.fields);    
    submitButton = (Button) root.findViewById(AppResources.Ids.submit);
    progressContainer = (LinearLayout) root.findViewById(AppResources.Ids.progress_container);
    buttonContainer = (LinearLayout) root.findViewById(AppResources.Ids.button_container);
    scrollView = (ScrollView) root.findViewById(AppResources.Ids.fields_container);
    submitButton.setOnClickListener(this);
  }

  /**
   * The cast holds because createPresenter returns profilePresenter(), a ProfilePresenterImpl;
   * formController is passed as is, so it is null if no form has been shown yet.
   */
  private void submitForm() { 
    ((ProfilePresenterImpl) getPresenter()).submit(formController);   
  }
        
  @Override public void showProfileUpdated() {    
    ErrorDisplay.show(getActivity(), AppResources.Strings.profile_updated, Toast.LENGTH_LONG);
  } 

  @Override public void showMessage(int message) {    
    ErrorDisplay.show(getActivity(), message, Toast.LENGTH_SHORT);
  }  

  /**
   * The Integer is turned into text with String.valueOf, e.g. 2015 becomes "2015" and null becomes
   * "null"; a field whose view is not an InFormPickerView is left untouched.
   */
  public void setPickerValue(Integer value, String key) {    
    FieldView view = formController.getView(key);           
    if (view.getView() instanceof InFormPickerView) {
      InFormPickerView picker = (InFormPickerView) view.getView();
      picker.setValue(String.valueOf(value));
    }
  }  

  @Override public void showTerms(String html) {
    ProfileHostView host = (ProfileHostView) getActivity();
    host.showTerms(html);
  }

  @Override public void showFieldError(String key, int message) {
    // A key with no matching field is ignored; otherwise the field shakes, shows the resolved
    // string resource as its error and takes focus.
    FieldView fieldView = formController.getView(key);
    if (fieldView != null) {      
      fieldView.playAnimation(AnimationUtils.loadAnimation(getActivity(), 
          AppResources.Animations.shake));
      fieldView.showError(getString(message));
      fieldView.focus();
    }
  }  

  @Override public void showInterestsPicker(String attributeName, 
                                            List<ProfileAttribute> attributes,
                                            List<ProfileAttribute> selected) {
    ProfileHostView host = (ProfileHostView) getActivity();
    host.openInterestsPicker(attributeName, attributes, selected);
  }

  @Override public void showError(Throwable throwable) {    
    ErrorDisplay.show(getActivity(), activityContext.getErrorMessage(throwable), Toast.LENGTH_LONG);
  }

  @Override public void showForm(final FormDefinition form) {    
    // Pickers are bound right after rendering so they work before the next onResume, and the
    // presenter receives the controller only after navigation and header are set up.
    formController = formRenderer.render(fieldsContainer, form);    
    fieldNavigator.setUp(formController, submitButton);
    submitButton.setVisibility(View.VISIBLE);
    formController.bindPickers(getActivity().getFragmentManager());
    // The header shows only for configured text that is non-null and non-empty; for example ""
    // hides it with GONE so it takes no space.
    if (loginConfig.getProfileHeaderLabelText() != null 
        && !loginConfig.getProfileHeaderLabelText().isEmpty()) {
      headerLabel.setVisibility(View.VISIBLE);
      headerLabel.setText(loginConfig.getProfileHeaderLabelText());
    } else {
      headerLabel.setVisibility(View.GONE);
    }
    if (formController != null) {      
      ((ProfilePresenterImpl) getPresenter()).bindForm(formController);
    }
  } 

  @Override public void showSessionExpired() {
    ErrorDisplay.show(getActivity(), AppResources.Strings.session_expired, Toast.LENGTH_LONG);
  }

  @Override public void focusField(String key) {
    FieldView view = formController.getView(key);
    if (view != null) {
      view.playAnimation(AnimationUtils.loadAnimation(getActivity(), 
          AppResources.Animations.shake));
      view.focus();
      // The scroll is posted rather than run now, so the field's top position is read later on the
      // UI thread when the runnable executes.
      scrollView.post(
        ScrollToFieldRunnable.create(this, view));    
    }
  }
    
  @Override public MvpPresenter createPresenter() { 
    return profilePresenter();
  }

  @Override public void showContent() {
    // showContent and showLoading are exact mirrors over the same three containers, so exactly one
    // of progress or form plus buttons is visible.
    progressContainer.setVisibility(View.GONE);
    buttonContainer.setVisibility(View.VISIBLE);
    fieldsContainer.setVisibility(View.VISIBLE);
  }

  @Override public void showLoading() {
    progressContainer.setVisibility(View.VISIBLE);
    buttonContainer.setVisibility(View.GONE);
    fieldsContainer.setVisibility(View.GONE);
  }

  @Override public void showDuplicateMsisdnError() {
    ErrorDisplay.show(getActivity(), AppResources.Strings.identity_duplicated_msisdn_in_community,
        Toast.LENGTH_LONG);
  }

  @Override public void disableSubmitButton() {    
    // Disabling is done by putting the button into its loading state; enableSubmitButton reverses
    // it.
    LoadingButtons.showLoading(submitButton);
  }

  @Override public void enableSubmitButton() {
    LoadingButtons.hideLoading(submitButton);
  }

  @Override public void closeScreen() {
    ProfileHostView host = (ProfileHostView) getActivity();
    host.finishProfile();
  }
      
  public ProfilePresenterImpl profilePresenter() {
    return profileComponent.profileManager(); 
  }  

  protected void injectDependencies() {
    if (profileComponent == null) {     
      // The component comes from the host activity, which must implement ValueProvider; it is
      // cached, so later calls reuse it, but inject runs again on every call.
      profileComponent = 
          (ProfileComponent) ((ValueProvider) getActivity()).get();
    }
    profileComponent.inject(this);
  }  
}
