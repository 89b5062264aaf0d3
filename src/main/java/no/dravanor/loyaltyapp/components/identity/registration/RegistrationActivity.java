/*
 * Activity that hosts the registration flow and switches between its fragments through the
 * injected ProfileFragmentManager. The two static factories build intents that fix the login mode
 * and carry an email or an account id. onCreate builds and injects the Dagger component before
 * super.onCreate. On first creation only, it then shows the personal-details fragment for that
 * mode. Fragments reach the component through get(). The activity also opens the birth-year
 * picker, multi-choice pickers, terms and the interests step, and decides what back does at each
 * step.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.FocusUtils;
import no.dravanor.loyaltyapp.components.identity.LoginMode;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.BirthYearPickerDialog;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.PickerFactory;
import no.dravanor.loyaltyapp.components.identity.helpers.RegistrationInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider;
import no.dravanor.loyaltyapp.components.identity.component.DaggerRegistrationComponent;
import no.dravanor.loyaltyapp.components.identity.component.RegistrationComponent;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerHandle;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerResultListener;
import no.dravanor.loyaltyapp.components.identity.profile.TermsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentManager;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RegistrationActivity extends AppCompatActivity implements ValueProvider, PickerFactory, RegistrationView {
    /**
     * Email mode: the address travels as the "email" extra, read again in handleLoginMode.
     */
    public static Intent createEmailIntent(Context context, String email) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        intent.putExtra("login_mode", LoginMode.Email);
        intent.putExtra("email", email);
        return intent;
    }
    /**
     * Injected by the members injector; performs all fragment transactions for the flow.
     */
    ProfileFragmentManager profileDetails;
    private RegistrationComponent component;
    /**
     * Msisdn mode: the account's id is stored as the "msisdn" extra and parsed back into account
     * details in handleLoginMode.
     */
    public static Intent createMsisdnIntent(Context context, AccountDetails details) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        intent.putExtra("login_mode", LoginMode.Msisdn);
        intent.putExtra("msisdn", details.getId());
        return intent;
    }
    /**
     * Injected; turns the stored "msisdn" extra back into AccountDetails.
     */
    PhoneNumberParser msisdnLogin;
    private LoginMode loginMode;

    private void showMsisdnDetails(AccountDetails accountDetails) {
        profileDetails.showPersonalDetails(PersonalDetailsFragment.newInstanceWithMsisdn(accountDetails));
    }
    private void showEmailDetails(String email) {
        profileDetails.showPersonalDetails(PersonalDetailsFragment.newInstanceWithEmail(email));
    }

    private void handleLoginMode()

    {
        // The intent must carry "login_mode" as the factories set it; if the extra is missing, the
        // switch on a null enum throws.
        loginMode = (LoginMode) getIntent().getSerializableExtra("login_mode");

        switch (loginMode) {
            case Msisdn:
                String msisdn = getIntent().getStringExtra("msisdn");
                showMsisdnDetails(msisdnLogin.parseNumber(msisdn));
                break;
            case Email:
                String email = getIntent().getStringExtra("email");
                showEmailDetails(email);
                break;
        }
    }
    /**
     * A present interests fragment marks the final step, where back ends the activity.
     */
    private boolean hasInterestsFragment() {
        return profileDetails.getInterestsFragment() != null;
    }




    private boolean hasMultiChoiceFragment() {
        return profileDetails.getMultiChoiceFragment() != null;
    }
    private void popBackStack() {
        profileDetails.popBackStack();
    }




    @Override
    public PickerHandle<Integer> createPicker(String currentValue, Integer defaultValue) {
        // The listener ignores originatingId and always writes the chosen year into the
        // personal-details fragment under "child_birth_years". That fragment must be a
        // PersonalDetailsFragment for the cast to hold.
        BirthYearPickerDialog handle = BirthYearPickerDialog.newInstance(currentValue, defaultValue);
        handle.setResultListener(new PickerResultListener<Integer>() {
            @Override
            public void onResult(Integer selected, String originatingId) {
                Log.d("CHILD_PICKER", "VALUE: " + selected + " name: " + originatingId);
                ((PersonalDetailsFragment) RegistrationActivity.this.profileDetails.getPersonalDetailsFragment()).
                        setPickerValue(selected, "child_birth_years");
            }
        });
        // The dialog is shown right away, and the handle is returned to the caller as well.
        handle.show(getFragmentManager(), "test_child");
        return handle;
    }

    @Override
    public void showMessage(String title) {
        // The keyboard is hidden first so it does not cover the terms screen.
        FocusUtils.hideKeyboard(RegistrationActivity.this.getWindow().getDecorView().getRootView());
        profileDetails.showTermsIfAbsent(TermsFragment.newInstance(title));
    }

    @Override
    public void showPickerOptions(String fieldName, List<ProfileAttribute> entries, List<ProfileAttribute> selected) {
        // The lists are copied into ArrayLists because newInstance carries them as parcelable
        // array lists; the caller's lists are not shared.
        RegistrationFragment fragment = RegistrationFragment.newInstance(new ArrayList<>(entries), new ArrayList<>(selected), fieldName);
        profileDetails.showMultiChoiceProperty(fragment);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the base context with Calligraphy so its font handling applies to this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(context));
    }

    @Override
    public Object get() {
        // Serves the component to fragments such as InterestsFragment, which cast it; it is null
        // until injectDependencies has run.
        return getComponent();
    }

    @Override
    public void navigateToNext() {
        FocusUtils.hideKeyboard(RegistrationActivity.this.getWindow().getDecorView().getRootView());
        // Hides the keyboard before moving on to the interests step.
        profileDetails.showInterests(new RegistrationInterestsFragment());
    }

    @Override
    public void navigateBack() {
        // Sets result code 3 for the caller, then finishes the activity instead of popping the
        // back stack.
        setResult(3);
        finish();
    }




    protected void injectDependencies() {
        // The component is built once, and later calls reuse it.
        if (component == null)
            component = DaggerRegistrationComponent.builder()
                    .identityComponent(IdentityComponentHolder.getIdentityComponent(getApplication()))
                    .activityHolder(new ActivityHolder(this))
                    .build();
        component.inject(this);
    }

    public RegistrationComponent getComponent() {
        return component;
    }

    @Override
    public void onBackPressed() {
        // Back from the interests step ends the activity, back from a multi-choice picker pops
        // only that picker, and any other case falls back to default handling.
        if (hasInterestsFragment()) this.navigateBack();
        else if (hasMultiChoiceFragment()) popBackStack();
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that get() already returns a component when
        // fragments restored during super.onCreate ask for one.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Runs only on first creation, so recreation does not add a second personal-details
        // fragment.
        if (savedInstanceState == null) {
            handleLoginMode();
        }
    }

}
