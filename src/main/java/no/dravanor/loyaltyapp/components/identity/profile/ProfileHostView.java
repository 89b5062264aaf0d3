/*
 * Operations on the activity that hosts the profile screens. PersonalDetailsFragment requires its
 * activity to implement this and calls showTerms, openInterestsPicker and finishProfile, while
 * ProfileOwnedStateMachine drives progress, member or guest mode, errors and login through it.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public interface ProfileHostView extends MvpView {   
  public void showLogin();
  public void showContent();
  public void showTerms(String termsHtml);  
  /**
   * ProfileOwnedStateMachine closes through finishScreen, whereas
   * PersonalDetailsFragment.closeScreen uses finishProfile.
   */
  public void finishScreen();
  public void openInterestsPicker(String attributeName,
                                  List<ProfileAttribute> attributes, 
                                  List<ProfileAttribute> selected);
  public void showError(Throwable error);
  public void hideProgress();
  public void showProgress();
  public void showRegistration();
  public void showMember();
  public void showGuest();
  public void showProfileContent();
  public void finishProfile();
  public void showMemberDetails();  
  public void confirmEndMembership();
  public void showLogoutOption();
  public void hideLogoutOption();
  public void showEndMembershipOption();
  public void hideEndMembershipOption();
}
