/*
 * Display contract the login presenters drive. It covers loading and progress indicators,
 * switching between e-mail and phone login, field and validation errors, and account states such
 * as guest or unverified. It also covers keyboard control, navigation to registration, terms or
 * the start screen, and notifications as a login starts, stops, succeeds and loads the profile.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryPattern;

/**
 * @see LoginPresenter
 */
public interface LoginView extends MvpView {
    void showLoading();

    void hideLoading();

    void showEmailLogin();

    void showMsisdnLogin();

    void showRegistrationForm();

    void showPasswordField();

    void hidePasswordField();

    void showForgotPassword();

    void navigateToRegistration();

    void showMessage(String message);

    void showError(Throwable throwable);

    /**
     * Receives the full country list together with the entry to show as selected.
     */
    void showCountries(List<CountryPattern> list, CountryPattern currentCountry);

    void showAccount(AccountDetails account);

    void showValidationError(String message);

    void showGuestState();

    void showUnverifiedState();

    void showTermsAndConditions();

    void hideKeyboard();

    void showKeyboard();

    void clearFields();

    // Called by the e-mail and phone login presenters.
    void showProgress();

    void hideProgress();

    void focusEmailInput();

    void enableEmailInput();

    void clearEmailInput();

    void showEmptyEmailError();

    void showInvalidEmailError();

    void showEmptyCredentialsError();

    void showNewMember(String email);

    void showEmailExists(String email);

    void askRememberMe();

    void continueWithRememberMe();

    void openStartScreen();

    void closeScreen();

    void cleanUp();

    void onLoginStarted();

    void onLoginStopped();

    void onLoginSucceeded();

    void onProfileLoaded();

    void showPasswordInput();

    void onPasswordSent();

    void showEmptyPhoneNumberError();

    void showInvalidPhoneNumberError();

    /**
     * Supplies the phone number patterns along with the one to use by default.
     */
    void setPhoneNumberPatterns(List<CountryPattern> patterns, CountryPattern defaultPattern);
}
