/*
 * Remembers which profile step and which loading, content, error or guest state the activity last
 * showed, so both survive recreation. ProfileActivity updates it on each screen change.
 * saveInstanceState writes both enums as ordinals plus any error, restoreState reads them back,
 * and apply replays the matching show method on the view.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.os.Bundle;

import java.util.ArrayList;

import no.dravanor.loyaltyapp.components.base.mvp.TrackedPresenterView;

public class ProfileViewState implements TrackedPresenterView<ProfileActivityView> {
  private Step step = Step.PERSONAL_DETAILS;
  private LceState state = LceState.SHOW_LOADING;
  private Throwable error;

  public void showContent() {
    this.state = LceState.SHOW_CONTENT;
  }

  @Override
  public void saveInstanceState(Bundle bundle) {
    // Both enums are stored as ordinals, so reordering their constants would change what an
    // already saved bundle means. The error can be stored with putSerializable because every
    // Throwable is Serializable.
    bundle.putInt("step", this.step.ordinal());
    bundle.putInt("state", this.state.ordinal());
    if (this.error != null) {
      bundle.putSerializable("error", this.error);
    }

  }

  public void showError(Throwable error) {
    this.error = error;
    this.state = LceState.SHOW_ERROR;
  }

  @Override
  public void apply(ProfileActivityView view, boolean retained) {
    // SHOW_LOADING replays nothing, and the step matters only in the content state.
    if (this.state == LceState.SHOW_CONTENT) {
      if (this.step == Step.PERSONAL_DETAILS) {
        view.showPersonalDetails();
      } else if (this.step == Step.INTERESTS) {
        view.showInterests();
      } else if (this.step == Step.MULTI_CHOICE_PROPERTY) {
        // No attribute data is stored, so the multi-choice step is replayed with an empty name and
        // empty lists. ProfileActivity's restoring branch ignores them and raises the existing
        // fragment.
        view.showMultiChoiceProperty("", new ArrayList(), new ArrayList());
      }
    } else if (this.state == LceState.SHOW_ERROR) {
      view.showErrorState(this.error);
    } else if (this.state == LceState.SHOW_GUEST) {
      view.showGuest();
    }
  }

  @Override
  public com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState restoreInstanceState(Bundle bundle) {
    return restoreState(bundle);
  }

  public void showLoading() {
    this.state = LceState.SHOW_LOADING;
  }

  public TrackedPresenterView<ProfileActivityView> restoreState(Bundle bundle) {
    // The stored ints index values(). A missing key reads as 0, which gives PERSONAL_DETAILS and
    // SHOW_LOADING, the same as the field defaults.
    this.step = ProfileViewState.Step.values()[bundle.getInt("step")];
    this.state = ProfileViewState.LceState.values()[bundle.getInt("state")];
    // The error is read back only if one was saved; otherwise the field keeps its current value.
    if (bundle.containsKey("error")) {
      this.error = (Throwable) bundle.getSerializable("error");
    }

    return this;
  }

  public void showGuest() {
    this.state = LceState.SHOW_GUEST;
  }

  public void resetToPersonalDetails() {
    this.step = Step.PERSONAL_DETAILS;
  }

  public void showInterestsStep() {
    this.step = Step.INTERESTS;
  }

  public boolean isInterestsStep() {
    return this.step == Step.INTERESTS;
  }

  public void showMultiChoiceStep() {
    this.step = Step.MULTI_CHOICE_PROPERTY;
  }

  public boolean isMultiChoiceStep() {
    return this.step == Step.MULTI_CHOICE_PROPERTY;
  }

  private enum Step {
    PERSONAL_DETAILS,
    INTERESTS,
    MULTI_CHOICE_PROPERTY
  }

  private enum LceState {
    SHOW_LOADING,
    SHOW_ERROR,
    SHOW_CONTENT,
    SHOW_GUEST
  }
}
