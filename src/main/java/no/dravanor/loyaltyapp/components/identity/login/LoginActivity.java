/*
 * Runs the login screen as the view half of LoginPresenter. onCreate builds the dependency
 * component, injects the fields and lays out the form for the configured login mode, and user
 * actions reach the presenter through submit(). The presenter answers through the LoginView
 * methods below, which toggle panels, progress and the password step, show errors, or hand off to
 * registration, the magic-link screen or the unverified-number flow. Success paths other than the
 * unverified-number case end in navigateAway, which starts the stored post-login intent, sets the
 * result and finishes. The presenter is started in onStart and stopped in onStop.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.BaseActivity;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;
import no.dravanor.loyaltyapp.components.identity.LoginMode;
import no.dravanor.loyaltyapp.components.identity.RegistrationLauncher;
import no.dravanor.loyaltyapp.components.identity.VoidAction;
import no.dravanor.loyaltyapp.components.identity.component.AuthenticationComponent;
import no.dravanor.loyaltyapp.components.identity.component.DaggerAuthenticationComponent;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider;
import no.dravanor.loyaltyapp.components.identity.login.passwordreset.PasswordResetDialogFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryAdapter;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryPattern;

/**
 * The login screen. LoginConfig.getLoginMode() chooses the form: e-mail and password, or a phone
 * number (with its country) and the one-time code sent to it. After a login the intent handed to
 * createIntent runs, or the app starts again when this screen was the task's root.
 */
public class LoginActivity extends BaseActivity<LoginView, LoginPresenter>
        implements LoginView, ValueProvider<AuthenticationComponent>, KeyboardVisibilityListener.Callback {
    /**
     * Key under which createIntent stores the intent to run after login; navigateAway and
     * showUnverifiedState read it back from this activity's own intent.
     */
    public static final String EXTRA_POST_AUTHENTICATION_INTENT = "no.dravanor.loyaltyapp.post_authentication_intent";
    /** RegistrationActivity's result once the new member is registered and logged in. */
    static final int RESULT_REGISTERED = 3;

    /**
     * These package-private fields are assigned nowhere in this class except through
     * component.inject(this), which onCreate calls before any of them is read.
     */
    KeyboardVisibilityListener keyboardVisibilityListener;
    VoidAction voidAction;
    RegistrationLauncher registrationLauncher;
    LoginConfig loginConfig;
    ActivityContext activityContext;
    CountryAdapter countryAdapter;
    IntentTransformer intentTransformer;

    /**
     * Built once in onCreate and returned by get() and createPresenter, and null before onCreate
     * runs.
     */
    private AuthenticationComponent component;
    private EditText emailInput;
    private EditText msisdnInput;
    private EditText passwordInput;
    private Spinner countrySpinner;
    private View passwordContainer;
    private View submitButton;
    private View progress;

    public static Intent createIntent(Context context, Intent postAuthenticationIntent) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_POST_AUTHENTICATION_INTENT, postAuthenticationIntent);
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a Context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built and injected before super.onCreate, so the injected fields and
        // the component that createPresenter reads are in place whenever the base class runs.
        component = DaggerAuthenticationComponent.builder()
                .identityComponent(IdentityComponentHolder.getIdentityComponent(getApplication()))
                .activityHolder(new ActivityHolder(this))
                .build();
        component.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layouts.activity_login);
        setTitle(AppResources.Strings.title_login_activity);

        emailInput = (EditText) findViewById(AppResources.Ids.email);
        msisdnInput = (EditText) findViewById(AppResources.Ids.msisdn);
        passwordInput = (EditText) findViewById(AppResources.Ids.password);
        countrySpinner = (Spinner) findViewById(AppResources.Ids.country_code_spinner);
        passwordContainer = findViewById(AppResources.Ids.passwordContainer);
        submitButton = findViewById(AppResources.Ids.submit);
        progress = findViewById(AppResources.Ids.progress_circular);

        // Email mode shows the e-mail panel and the forgot-password link and hides the country
        // panel, and every other mode does the reverse.
        boolean emailMode = loginConfig.getLoginMode() == LoginMode.Email;
        findViewById(AppResources.Ids.email_panel).setVisibility(emailMode ? View.VISIBLE : View.GONE);
        findViewById(AppResources.Ids.country_code_panel).setVisibility(emailMode ? View.GONE : View.VISIBLE);
        findViewById(AppResources.Ids.forgot_password).setVisibility(emailMode ? View.VISIBLE : View.GONE);
        findViewById(AppResources.Ids.skip).setVisibility(
                loginConfig.getSkippingAuthenticationEnabled() ? View.VISIBLE : View.GONE);
        findViewById(AppResources.Ids.footer).setVisibility(
                loginConfig.getLoginScreenFooterEnabled() ? View.VISIBLE : View.GONE);
        // The hidden password container marks the first step of submit(), and hideProgress leaves
        // the submit button enabled.
        passwordContainer.setVisibility(View.GONE);
        hideProgress();
        // Only the phone form needs the country list: the adapter is attached first, then filled
        // with the parser's patterns and preselected on its default.
        if (!emailMode) {
            countrySpinner.setAdapter(countryAdapter);
            setPhoneNumberPatterns(loginConfig.getMsisdnParser().getPatterns(), loginConfig.getMsisdnParser().getDefaultPattern());
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        findViewById(AppResources.Ids.forgot_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasswordResetDialogFragment.newInstance().showIn(LoginActivity.this);
            }
        });
        findViewById(AppResources.Ids.terms_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTermsAndConditions();
            }
        });
        findViewById(AppResources.Ids.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateAway(RESULT_CANCELED);
            }
        });
        // The background and the keyboard listener come last, once the content view exists;
        // onDestroy detaches the listener again.
        loadBackground();
        keyboardVisibilityListener.attach(findViewById(AppResources.Ids.contentView), this);
    }

    private void loadBackground() {
        // Stays null if the resource is missing, and the finally block then sets a null
        // background. A BitmapDrawable is rewrapped so the image fills the width, sits at the
        // bottom and is cut off vertically; any other drawable type is used as loaded.
        Drawable drawable = null;
        try {
            drawable = android.support.v4.content.ContextCompat.getDrawable(this, AppResources.Drawables.bg_login);
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                drawable = BitmapBackgroundLoader.load(getResources(), bitmap, "bottom|fill_horizontal|clip_vertical");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } finally {
            findViewById(AppResources.Ids.contentView).setBackground(drawable);
        }
    }

    /**
     * The first press checks the e-mail address or phone number; once the password (or the code
     * sent to the phone) is asked for, the next press logs in with it.
     */
    void submit() {
        // Example in phone mode: the first press with " 91234567 " sends login("91234567",
        // selected calling code). Once showPasswordField has run, the next press sends register
        // with the same trimmed number and the password exactly as typed, untrimmed.
        boolean emailMode = loginConfig.getLoginMode() == LoginMode.Email;
        String identifier = (emailMode ? emailInput : msisdnInput).getText().toString().trim();
        if (passwordContainer.getVisibility() == View.VISIBLE) {
            getPresenter().register(identifier, passwordInput.getText().toString());
        } else if (emailMode) {
            getPresenter().login(identifier, null);
        } else {
            getPresenter().login(identifier, selectedCallingCode());
        }
    }

    private String selectedCallingCode() {
        // The spinner reports INVALID_POSITION when nothing is selected, and the adapter's own
        // selected position is used instead; the padding around the calling code is trimmed off.
        int position = countrySpinner.getSelectedItemPosition();
        if (position == AdapterView.INVALID_POSITION) {
            position = countryAdapter.getSelectedPosition();
        }
        return countryAdapter.getCountry(position).getPaddedCallingCode().trim();
    }

    private void navigateAway(int resultCode) {
        // The stored extra goes through intentTransformer first. Only RESULT_OK with a non-null
        // transformed intent starts it; otherwise voidAction runs when this is the task's root
        // activity. For example, the skip button passes RESULT_CANCELED, so no post-login intent
        // starts even if one was given. On every path the result is set and the screen finishes.
        Intent intent = intentTransformer.transform(
                getIntent().getParcelableExtra(EXTRA_POST_AUTHENTICATION_INTENT));
        if (resultCode == RESULT_OK && intent != null) {
            startActivity(intent);
        } else if (isTaskRoot()) {
            voidAction.run();
        }
        setResult(resultCode);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_REGISTERED counts and the request code is not checked; any other result,
        // RESULT_OK included, leaves the login screen open.
        if (resultCode == RESULT_REGISTERED) {
            navigateAway(RESULT_OK);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter starts after the base onStart and stops before the base onStop, so it is
        // active only between the two.
        getPresenter().onStart();
    }

    @Override
    protected void onStop() {
        getPresenter().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, matching the attach at the end of onCreate.
        keyboardVisibilityListener.reset();
        super.onDestroy();
    }

    @Override
    public LoginPresenter createPresenter() {
        // Reads the component built in onCreate, so it must not be called before that builder has
        // run.
        return component.loginPresenter();
    }

    @Override
    public AuthenticationComponent get() {
        // Hands out the same component to anything that reaches this activity as a ValueProvider.
        return component;
    }

    @Override
    public void onKeyboardShown() {
        // The footer is hidden while the keyboard is up and, once the keyboard hides, restored
        // only if the config enables it.
        findViewById(AppResources.Ids.footer).setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden() {
        findViewById(AppResources.Ids.footer).setVisibility(
                loginConfig.getLoginScreenFooterEnabled() ? View.VISIBLE : View.GONE);
    }

    private void toast(int message) {
        ErrorDisplay.show(this, message, Toast.LENGTH_SHORT);
    }

    // LoginView

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showProgress() {
        // Clicks on the disabled button do nothing until hideProgress, so no second submit()
        // starts while one is pending.
        progress.setVisibility(View.VISIBLE);
        submitButton.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
        submitButton.setEnabled(true);
    }

    @Override
    public void showEmailLogin() {
        // Only shows the panel and does not hide the country panel set up in onCreate.
        findViewById(AppResources.Ids.email_panel).setVisibility(View.VISIBLE);
    }

    @Override
    public void showMsisdnLogin() {
        findViewById(AppResources.Ids.country_code_panel).setVisibility(View.VISIBLE);
    }

    @Override
    public void showRegistrationForm() {
        navigateToRegistration();
    }

    @Override
    public void showPasswordField() {
        // Showing the container moves submit() to its second step, and focus goes to the password
        // field.
        passwordContainer.setVisibility(View.VISIBLE);
        passwordInput.requestFocus();
    }

    @Override
    public void hidePasswordField() {
        // Hiding it sends the next submit() back to checking the identifier.
        passwordContainer.setVisibility(View.GONE);
    }

    @Override
    public void showForgotPassword() {
        findViewById(AppResources.Ids.forgot_password).setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToRegistration() {
        // Passes the trimmed text of the e-mail field to the launcher, whatever the login mode.
        registrationLauncher.startRegistration(emailInput.getText().toString().trim());
    }

    @Override
    public void showMessage(String message) {
        ErrorDisplay.show(this, message, Toast.LENGTH_SHORT);
    }

    /** A refused login reaches the phone form as a SecurityException (LoginFlow.LoginErrorEvent). */
    @Override
    public void showError(Throwable throwable) {
        // A SecurityException always gets the fixed not-authenticated text, and activityContext
        // turns any other error into text.
        if (throwable instanceof SecurityException) {
            toast(AppResources.Strings.error_not_authenticated);
            return;
        }
        showMessage(activityContext.getErrorMessage(throwable));
    }

    @Override
    public void showCountries(List<CountryPattern> list, CountryPattern currentCountry) {
        setPhoneNumberPatterns(list, currentCountry);
    }

    @Override
    public void setPhoneNumberPatterns(List<CountryPattern> patterns, CountryPattern defaultPattern) {
        // Order matters: the adapter gets its data and selection and is told to refresh before the
        // spinner moves to the adapter's selected position.
        countryAdapter.setPatterns(patterns);
        countryAdapter.setSelectedPattern(defaultPattern);
        countryAdapter.notifyDataSetChanged();
        countrySpinner.setSelection(countryAdapter.getSelectedPosition());
    }

    @Override
    public void showAccount(AccountDetails account) {
        registrationLauncher.startRegistration(account);
    }

    @Override
    public void showValidationError(String message) {
        showMessage(message);
    }

    @Override
    public void showGuestState() {
        hidePasswordField();
    }

    /**
     * A member whose number is not verified goes on to verify it (LoginConfig's unverified-number
     * navigator), and from there to where the login would have led.
     */
    @Override
    public void showUnverifiedState() {
        // Bypasses navigateAway: the navigator gets the post-login intent and is completed, and
        // the screen finishes with RESULT_OK without using voidAction or intentTransformer.
        AuthCallback verification = loginConfig.getUnverifiedMsisdnStateNavigatorFactory().create(this);
        verification.handleIntent(getIntent().getParcelableExtra(EXTRA_POST_AUTHENTICATION_INTENT));
        verification.onComplete();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showTermsAndConditions() {
        startActivity(new Intent(this, TermsAndConditionsActivity.class));
    }

    @Override
    public void hideKeyboard() {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view nothing is hidden.
        View focus = getCurrentFocus();
        if (manager != null && focus != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void showKeyboard() {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Like hideKeyboard, this needs a focused view and does nothing without one.
        View focus = getCurrentFocus();
        if (manager != null && focus != null) {
            manager.showSoftInput(focus, 0);
        }
    }

    @Override
    public void clearFields() {
        // Only the text is cleared, and the password container keeps its visibility.
        emailInput.setText("");
        msisdnInput.setText("");
        passwordInput.setText("");
    }

    @Override
    public void focusEmailInput() {
        emailInput.requestFocus();
    }

    @Override
    public void enableEmailInput() {
        // Also shows the password field, so the next submit() takes the second step.
        emailInput.setEnabled(true);
        showPasswordField();
    }

    @Override
    public void clearEmailInput() {
        // Also hides the password field, which puts submit() back on its first step.
        emailInput.setText("");
        hidePasswordField();
    }

    @Override
    public void showEmptyEmailError() {
        toast(AppResources.Strings.error_invalid_email);
    }

    @Override
    public void showInvalidEmailError() {
        // Unlike showEmptyEmailError, this also marks the field itself with the error.
        emailInput.setError(getString(AppResources.Strings.error_invalid_email));
        toast(AppResources.Strings.error_invalid_email);
    }

    @Override
    public void showEmptyCredentialsError() {
        toast(AppResources.Strings.error_invalid_password);
    }

    @Override
    public void showNewMember(String email) {
        registrationLauncher.startRegistration(email);
    }

    @Override
    public void showEmailExists(String email) {
        // A member without a password logs in with a link sent to the address.
        hideProgress();
        // hideProgress re-enables the submit button before the magic-link screen opens, so the
        // button is usable on return.
        startActivity(new Intent(this, MagicLinkActivity.class).putExtra("EMAIL_ADDRESS", email));
    }

    @Override
    public void askRememberMe() {
        toast(AppResources.Strings.error_not_authenticated);
    }

    @Override
    public void continueWithRememberMe() {
        // continueWithRememberMe, openStartScreen and onProfileLoaded all end the screen the same
        // way, through navigateAway with RESULT_OK.
        navigateAway(RESULT_OK);
    }

    @Override
    public void openStartScreen() {
        navigateAway(RESULT_OK);
    }

    @Override
    public void closeScreen() {
        hideKeyboard();
    }

    @Override
    public void cleanUp() {
        clearFields();
    }

    @Override
    public void onLoginStarted() {
        msisdnInput.requestFocus();
    }

    @Override
    public void onLoginStopped() {
        hideKeyboard();
    }

    @Override
    public void onLoginSucceeded() {
        hidePasswordField();
    }

    @Override
    public void onProfileLoaded() {
        navigateAway(RESULT_OK);
    }

    @Override
    public void showPasswordInput() {
        showPasswordField();
    }

    @Override
    public void onPasswordSent() {
        toast(AppResources.Strings.password_sent);
    }

    @Override
    public void showEmptyPhoneNumberError() {
        toast(AppResources.Strings.error_invalid_phone_number);
    }

    @Override
    public void showInvalidPhoneNumberError() {
        // Sets the error on the phone field as well as showing the toast.
        msisdnInput.setError(getString(AppResources.Strings.error_invalid_phone_number));
        toast(AppResources.Strings.error_invalid_phone_number);
    }
}
