/*
 * Hosts the profile screen as an MVP view. Dependencies come from a lazily built Dagger component,
 * and every user action casts the MVP presenter to ProfileStateMachine. A separate injected
 * AuthCallback receives onComplete on the reload, login and registration paths. Screen changes go
 * through ProfileFragmentManager, which stacks the interests, terms and multi-choice fragments
 * over personal details, and each change is also recorded in ProfileViewState so it can be
 * replayed after recreation. Two boolean flags drive the app-bar menu, and every method that sets
 * them calls invalidateOptionsMenu so onPrepareOptionsMenu reapplies them. The block of alternate
 * step names near the end mostly routes to the concrete show methods above it.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.base.state.StateAnimations;
import no.dravanor.loyaltyapp.components.base.mvp.TrackedMvpActivity;
import no.dravanor.loyaltyapp.components.base.mvp.TrackedMvpDelegate;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.DialogUtils;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.common.ui.FocusUtils;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.BirthYearPickerDialog;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.PickerFactory;
import no.dravanor.loyaltyapp.components.identity.helpers.ProfileInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider;
import no.dravanor.loyaltyapp.components.identity.component.DaggerProfileComponent;
import no.dravanor.loyaltyapp.components.identity.component.ProfileComponent;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerHandle;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerResultListener;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * This class is used to display information about the user. After a user has logged in, appropriate
 * menu options, e.g. Log Out, End Membership will show up in the app bar.
 */
public class ProfileActivity extends TrackedMvpActivity
    implements ValueProvider, PickerFactory, ProfileActivityView {

  /**
   * navigator, fragmentHelper, errorMapper and presenter are package-visible, and
   * ProfileActivityMembersInjector assigns exactly these four fields.
   */
  NavigationHost navigator;
  ProfileFragmentManager fragmentHelper;
  ActivityContext errorMapper;
  /**
   * Built once by injectDependencies and then reused. getController and the ValueProvider get both
   * read it, so injectDependencies must run before either is called.
   */
  private ProfileComponent component;
  View loadingView;
  View contentView;
  TextView errorView;
  View guestView;
  TextView guestMessage;
  Button guestButton;
  /**
   * Auth callback, separate from the MVP presenter that getPresenter returns. reloadProfile,
   * showLogin and showRegistration all end in its onComplete.
   */
  AuthCallback presenter;
  /**
   * Menu visibility flags read by onPrepareOptionsMenu. Logout starts visible and end membership
   * starts hidden until the presenter says otherwise.
   */
  boolean showLogout = true;
  boolean showEndMembership = false;

  /**
   * Must run after the content layout is set, as onCreate does, because each lookup searches the
   * current view hierarchy. The guest button gets its click listener here, once per creation.
   */
  private void bindViews() {
    this.loadingView = this.findViewById(AppResources.Ids.loadingView);
    this.contentView = this.findViewById(AppResources.Ids.contentView);
    this.errorView = (TextView) this.findViewById(AppResources.Ids.errorView);
    this.guestView = this.findViewById(AppResources.Ids.guestView);
    this.guestMessage = (TextView) this.findViewById(AppResources.Ids.guest_message);
    this.guestButton = (Button) this.findViewById(AppResources.Ids.guest_button);
    this.guestButton.setOnClickListener(GuestButtonListener.create(this));
  }

  /**
   * Unwinds one overlay step. It pops the top back-stack fragment if there is one, sets the
   * recorded step back to personal details and the state to content, and restores the profile
   * title, so back navigation and new intents land on the base screen.
   */
  private void returnToStart() {
    this.fragmentHelper.popBackStack();
    this.getViewState().resetToPersonalDetails();
    this.getViewState().showContent();
    this.getSupportActionBar().setTitle(AppResources.Strings.title_profile_activity);
  }

  /**
   * The positive button hands off to EndMembershipDialogListener, which calls endMembership on the
   * presenter. The negative button has no listener, so it only dismisses the dialog.
   */
  private void showEndMembershipDialog() {
    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
    builder.setMessage(AppResources.Strings.end_membership_dialog_text);
    builder.setPositiveButton(AppResources.Strings.end_membership_dialog_confirm,
        EndMembershipDialogListener.create(this));
    builder.setNegativeButton(AppResources.Strings.end_membership_dialog_cancel, null);
    builder.create().show();
  }

  public CharSequence getGuestMessage() {
    return this.getString(AppResources.Strings.message_guest_state);
  }

  @Override
  public void reloadProfile() {
    presenter.onComplete();
  }

  @Override
  public void confirmEndMembership() {
    // Skips the dialog once the activity is finishing.
    if (!this.isFinishing()) {
      this.showEndMembershipDialog();
    }
  }

  public void confirmGuestAction() {
    ((ProfileStateMachine) this.getPresenter()).performGuestAction();
  }

  @Override
  public void showSessionExpired() {
    ErrorDisplay.show(this, AppResources.Strings.session_expired, Toast.LENGTH_LONG);
  }

  /**
   * Creates the ProfileViewState that getViewState later casts back; createViewState routes here
   * too.
   */
  public TrackedMvpDelegate<ProfileActivityView> newViewState() {
    return new ProfileViewState();
  }

  public ProfileViewState getViewState() {
    return (ProfileViewState) super.getViewState();
  }

  /**
   * Reads the presenter from component, so calling it before injectDependencies has built the
   * component throws a NullPointerException.
   */
  public ProfileStateMachine getController() {
    return component.profilePresenter();
  }

  /**
   * Builds the component only on the first call, from the application's identity component and a
   * holder for this activity. Later calls reuse it and only repeat the field injection.
   */
  protected void injectDependencies() {
    if (component == null) {
      component = DaggerProfileComponent.builder()
          .identityComponent(IdentityComponentHolder.getIdentityComponent(getApplication()))
          .activityHolder(new ActivityHolder(this))
          .build();
    }

    component.inject(this);
  }

  public ProfileComponent getComponent() {
    return component;
  }

  @Override
  public PickerHandle<Integer> createPicker(String name, Integer value) {
    // Opens a birth-year picker and returns the dialog itself as the handle. The chosen year is
    // written into the personal details fragment under the child_birth_years key, so that fragment
    // must be present when a result arrives.
    BirthYearPickerDialog dialog = BirthYearPickerDialog.newInstance(name, value);
    dialog.setResultListener(new PickerResultListener<Integer>() {
      @Override
      public void onResult(Integer selectedValue, String selectedName) {
        Log.d("CHILD_PICKER", "VALUE: " + selectedValue + " name: " + selectedName);
        ((PersonalDetailsFragment) ProfileActivity.this.fragmentHelper.getPersonalDetailsFragment())
            .setPickerValue(selectedValue, "child_birth_years");
      }
    });
    // The dialog is shown through the platform fragment manager, not the support one used by
    // fragmentHelper, under the tag test_child.
    dialog.show(this.getFragmentManager(), "test_child");
    return dialog;
  }

  @Override
  public void showTermsAndConditions(String terms) {
    // Clears focus in the content view before the terms fragment is stacked over it.
    // showTermsIfAbsent adds nothing if a terms fragment is already present, so repeated calls
    // create no duplicates.
    FocusUtils.clearFocus(this.contentView);
    this.fragmentHelper.showTermsIfAbsent(TermsFragment.newInstance(terms));
  }

  /**
   * While restoring the view state, the existing fragment is only brought to the front. Otherwise a
   * fragment is added, if none exists yet, with copies of both lists, so later changes to the
   * caller's lists do not reach it.
   */
  @Override
  public void showMultiChoiceProperty(String name, List<ProfileAttribute> attributes,
      List<ProfileAttribute> selectedAttributes) {
    // ProfileViewState.apply calls this method with an empty name and empty lists when it replays
    // the multi-choice step. This branch ignores those arguments and only raises the existing
    // multi-choice fragment.
    if (this.isRestoringViewState()) {
      this.fragmentHelper.bringDetailsToFront();
    } else {
      FocusUtils.clearFocus(this.contentView);
      this.fragmentHelper.showMultiChoiceProperty(InterestsFragment.newInstance(
          new ArrayList<ProfileAttribute>(attributes),
          new ArrayList<ProfileAttribute>(selectedAttributes), name));
      // Recording the step lets onBackPressed treat this screen as an overlay and call
      // returnToStart.
      this.getViewState().showMultiChoiceStep();
    }
  }

  @Override
  public void showErrorState(Throwable error) {
    // The guest view is hidden here because StateAnimations.showError is given only the loading,
    // content and error views. The error is then recorded so apply can show it again after
    // recreation.
    this.guestView.setVisibility(View.GONE);
    this.errorView.setText(this.errorMapper.getErrorMessage(error));
    StateAnimations.showError(this.loadingView, this.contentView, this.errorView);
    this.getViewState().showError(error);
  }

  @Override
  protected void attachBaseContext(Context context) {
    // Wraps the base context with Calligraphy so that library can apply its fonts to views this
    // activity inflates.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(context));
  }

  @Override
  public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
    return this.newViewState();
  }

  @Override
  public Object get() {
    // As a ValueProvider, supplies the profile component to whatever asks this activity for a
    // value.
    return this.getComponent();
  }

  @Override
  public MvpPresenter createPresenter() {
    // The MVP presenter comes from the component, so it is the same object getController returns.
    return this.getController();
  }

  /**
   * A fresh view state needs no setup here, because the first load is started in onPostCreate.
   */
  @Override
  public void onNewViewStateInstance() {
  }

  @Override
  public void onBackPressed() {
    // Back from the interests or multi-choice step returns to personal details inside this
    // activity. Every other case, including the terms step, which the view state does not record,
    // takes the default handling.
    if (this.getViewState().isInterestsStep() || this.getViewState().isMultiChoiceStep()) {
      this.returnToStart();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so that component and the injected fields are in place
    // for anything the base class does during creation; createPresenter, for one, needs component.
    this.injectDependencies();
    super.onCreate(savedInstanceState);
    // The layout is set through navigator, and bindViews has to follow it because its view lookups
    // need that layout in place.
    this.navigator.setContentLayout(AppResources.Layouts.activity_profile);
    this.navigator.setupToolbar(AppResources.Ids.toolbar);
    this.bindViews();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    this.getMenuInflater().inflate(AppResources.Menus.profile, menu);
    return true;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent replaces the stored intent so later getIntent calls see the new one. The screen
    // then drops any overlay step and reloads the profile.
    this.setIntent(intent);
    this.returnToStart();
    ((ProfileStateMachine) this.getPresenter()).loadProfile();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == AppResources.Ids.logout) {
      ((ProfileStateMachine) this.getPresenter()).logout();
      return true;
    } else if (item.getItemId() == AppResources.Ids.end_membership) {
      ((ProfileStateMachine) this.getPresenter()).requestEndMembership();
      return true;
    } else {
      // Items other than logout and end membership go to the navigator first, and reach the
      // default handling only when the navigator declines them.
      return this.navigator.handleOptionsItem(item) || super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Loads only on a fresh start. After recreation the saved Bundle is non-null, and the restored
    // view state is left to rebuild the screen.
    if (savedInstanceState == null) {
      ((ProfileStateMachine) this.getPresenter()).loadProfile();
    }
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Applies the two flags each time the menu is prepared. They change only through the four
    // show/hide option methods, and each of those invalidates the menu to trigger this method.
    menu.findItem(AppResources.Ids.logout).setVisible(this.showLogout);
    menu.findItem(AppResources.Ids.end_membership).setVisible(this.showEndMembership);
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refreshes the navigator, then asks the presenter to re-check its state every time the
    // activity returns to the foreground.
    this.navigator.refresh();
    ((ProfileStateMachine) this.getPresenter()).resume();
  }

  @Override
  public void showLogoutOption() {
    this.showLogout = true;
    this.invalidateOptionsMenu();
  }

  @Override
  public void hideLogoutOption() {
    this.showLogout = false;
    this.invalidateOptionsMenu();
  }

  @Override
  public void showEndMembershipOption() {
    this.showEndMembership = true;
    this.invalidateOptionsMenu();
  }

  @Override
  public void hideEndMembershipOption() {
    this.showEndMembership = false;
    this.invalidateOptionsMenu();
  }

  @Override
  public void showPersonalDetails() {
    // Coming back from the interests step pops that fragment through returnToStart, which already
    // marks the state as content. Otherwise the details fragment is added on first use or shown
    // again, and the content view is animated in. Either way the title is reset.
    if (this.getViewState().isInterestsStep()) {
      this.returnToStart();
    } else {
      this.fragmentHelper.showPersonalDetails(new PersonalDetailsFragment());
      StateAnimations.showContent(this.loadingView, this.contentView, this.errorView);
      this.getViewState().showContent();
    }

    this.getSupportActionBar().setTitle(AppResources.Strings.title_profile_activity);
  }

  @Override
  public void showInterests() {
    // Adds the interests fragment only if none is present, then records the step so back
    // navigation and state restoring know about it.
    FocusUtils.clearFocus(this.contentView);
    this.fragmentHelper.showInterests(new ProfileInterestsFragment());
    this.getViewState().showInterestsStep();
  }

  @Override
  public void showLoading() {
    // The guest view is hidden here for the same reason as in showErrorState. The progress
    // animation starts before the views switch to loading.
    this.guestView.setVisibility(View.GONE);
    DialogUtils.animateProgress((ProgressBar) this.loadingView, this);
    StateAnimations.showLoading(this.loadingView, this.contentView, this.errorView);
    this.getViewState().showLoading();
  }

  @Override
  public void showGuest() {
    // Unlike the other states, guest mode sets visibilities directly, without StateAnimations. It
    // hides all three loading, content and error views, then shows the guest panel with its
    // message, and the recorded guest state lets apply restore it.
    this.errorView.setVisibility(View.GONE);
    this.contentView.setVisibility(View.GONE);
    this.loadingView.setVisibility(View.GONE);
    this.guestView.setVisibility(View.VISIBLE);
    this.guestMessage.setText(this.getGuestMessage());
    this.getViewState().showGuest();
  }

  // ProfileHostView, as the presenter names the same steps

  @Override
  public void showLogin() {
    // Login and registration both end in the auth callback's onComplete, the same call
    // reloadProfile makes; neither starts a separate screen here.
    presenter.onComplete();
  }

  @Override
  public void showRegistration() {
    presenter.onComplete();
  }

  @Override
  public void showContent() {
    showPersonalDetails();
  }

  @Override
  public void showProfileContent() {
    showPersonalDetails();
  }

  @Override
  public void showMemberDetails() {
    showPersonalDetails();
  }

  @Override
  public void showMember() {
    // Hides the guest panel and turns on the end-membership menu item. No loading or content state
    // is touched or recorded.
    this.guestView.setVisibility(View.GONE);
    showEndMembershipOption();
  }

  @Override
  public void showTerms(String termsHtml) {
    showTermsAndConditions(termsHtml);
  }

  @Override
  public void openInterestsPicker(String attributeName, List<ProfileAttribute> attributes,
      List<ProfileAttribute> selected) {
    showMultiChoiceProperty(attributeName, attributes, selected);
  }

  @Override
  public void showError(Throwable error) {
    showErrorState(error);
  }

  @Override
  public void showProgress() {
    showLoading();
  }

  @Override
  public void hideProgress() {
    // Hides only the loading view and records nothing, so the view state keeps whatever state was
    // last set.
    this.loadingView.setVisibility(View.GONE);
  }

  @Override
  public void finishScreen() {
    finish();
  }

  @Override
  public void finishProfile() {
    // Completing the profile moves on to the interests step rather than closing the screen.
    showInterests();
  }
}
