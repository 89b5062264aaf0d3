/*
 * Places the profile screen's fragments into the content container and finds them again by fixed
 * string tags. Personal details is the base layer and is added without a back-stack entry.
 * Interests, terms and the multi-choice property are each added on top with a named back-stack
 * entry and slide animations, so popBackStack removes the topmost one. Each show method adds its
 * fragment only when no fragment with that tag exists, so repeated calls do not stack duplicates.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.helpers.BaseInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestsFragment;
import no.dravanor.loyaltyapp.components.identity.registration.BaseInterestFragment;

public class ProfileFragmentManager {
   private final FragmentManager fragmentManager;

   public ProfileFragmentManager(FragmentManager fragmentManager) {
      this.fragmentManager = fragmentManager;
   }

   public TermsFragment getTermsFragment() {
      return (TermsFragment)this.fragmentManager.findFragmentByTag("fragments.terms_and_conditions");
   }

   /**
    * The details fragment is committed and then executePendingTransactions runs, so
    * findFragmentByTag finds it straight away, for example when ProfileActivity's picker result
    * looks it up. If the fragment already exists, it is shown instead of being added again.
    */
   public void showPersonalDetails(Fragment fragment) {
      if(this.getPersonalDetailsFragment() == null) {
         this.addPersonalDetails(fragment);
         this.fragmentManager.executePendingTransactions();
      } else {
         this.fragmentManager.beginTransaction().show(this.getPersonalDetailsFragment()).commit();
      }

   }

   /**
    * There is no else branch, so a second call while interests is present does nothing. Terms and
    * multi-choice follow the same pattern below.
    */
   public void showInterests(BaseInterestsFragment baseInterestsFragment) {
      if(this.getInterestsFragment() == null) {
         this.addInterests(baseInterestsFragment);
      }

   }

   public void showTermsIfAbsent(TermsFragment termsAndConditionsFragment) {
      if(this.getTermsFragment() == null) {
         this.addTerms(termsAndConditionsFragment);
      }

   }

   public void showMultiChoiceProperty(BaseInterestFragment baseInterestFragment) {
      if(this.getMultiChoiceFragment() == null) {
         this.addMultiChoiceProperty(baseInterestFragment);
      }

   }

   public BaseInterestFragment getMultiChoiceFragment() {
      return (BaseInterestFragment)this.fragmentManager.findFragmentByTag("fragments.multi_choice_property");
   }

   public void addPersonalDetails(Fragment fragment) {
      this.fragmentManager.beginTransaction().add(AppResources.Ids.contentView, fragment, "fragments.personal_details").commit();
   }

   public void addInterests(BaseInterestsFragment baseInterestsFragment) {
      // setCustomAnimations takes enter, exit, pop-enter and pop-exit animations. The new fragment
      // slides in from the right when added and slides out to the right when popped, while the
      // fragment below does not animate.
      this.fragmentManager.beginTransaction().addToBackStack("fragments.interests").setCustomAnimations(AppResources.Animations.slide_in_right, AppResources.Animations.none, AppResources.Animations.none, AppResources.Animations.slide_out_right).add(AppResources.Ids.contentView, baseInterestsFragment, "fragments.interests").commit();
   }

   public void addTerms(TermsFragment termsAndConditionsFragment) {
      this.fragmentManager.beginTransaction().addToBackStack("fragments.terms_and_conditions").setCustomAnimations(AppResources.Animations.slide_in_right, AppResources.Animations.none, AppResources.Animations.none, AppResources.Animations.slide_out_right).add(AppResources.Ids.contentView, termsAndConditionsFragment, "fragments.terms_and_conditions").commit();
   }

   public void addMultiChoiceProperty(BaseInterestFragment baseInterestFragment) {
      this.fragmentManager.beginTransaction().addToBackStack("fragments.multi_choice_property").setCustomAnimations(AppResources.Animations.slide_in_right, AppResources.Animations.none, AppResources.Animations.none, AppResources.Animations.slide_out_right).add(AppResources.Ids.contentView, baseInterestFragment, "fragments.multi_choice_property").commit();
   }

   public BaseInterestsFragment getInterestsFragment() {
      return (BaseInterestsFragment)this.fragmentManager.findFragmentByTag("fragments.interests");
   }

   public void bringDetailsToFront() {
      // The cast assumes the multi-choice fragment is an InterestsFragment, which is what
      // ProfileActivity adds. If the fragment has no view, there is nothing to raise.
      InterestsFragment interestsFragment = (InterestsFragment)this.getMultiChoiceFragment();
      if(interestsFragment != null && interestsFragment.getView() != null) {
         View view = interestsFragment.getView();
         view.bringToFront();
         // Before API 19, bringToFront does not lay out its parent by itself, so the parent is
         // asked to lay out and redraw.
         if(Build.VERSION.SDK_INT < 19) {
            ViewGroup viewGroup = (ViewGroup)view.getParent();
            viewGroup.requestLayout();
            viewGroup.invalidate();
         }
      }

   }

   public void popBackStack() {
      // The guard makes an empty back stack a no-op. The immediate pop completes before this
      // method returns, so the caller can reset the view state knowing the overlay is gone.
      if(this.fragmentManager.getBackStackEntryCount() > 0) {
         this.fragmentManager.popBackStackImmediate();
      }

   }

   public Fragment getPersonalDetailsFragment() {
      return this.fragmentManager.findFragmentByTag("fragments.personal_details");
   }
}
