/*
 * Hosts the personal-details registration form. It reads the login mode and identifier from its
 * arguments, asks the presenter to start, and when the presenter delivers a form definition it
 * renders the fields, binds pickers and hands the rendered FormController back to the presenter.
 * The presenter then drives the screen through the RegistrationFormView callbacks, which show
 * toasts, shake and scroll to fields, toggle loading states, or finish the activity with a result.
 * The host activity must implement RegistrationView, and as a ValueProvider it must supply the
 * RegistrationComponent used for injection.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import no.dravanor.loyaltyapp.components.identity.LoginMode;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerView;
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider;
import no.dravanor.loyaltyapp.components.identity.component.RegistrationComponent;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public class PersonalDetailsFragment extends BaseFragment implements View.OnClickListener, RegistrationFormView {

    ScrollView scrollView;

    LinearLayout progressContainer;

    LinearLayout buttonContainer;

    ViewGroup fieldsContainer;

    Button submitButton;

    /**
     * These four fields are package-private so the members injector in this package can assign
     * them, and they stay null until injectDependencies runs in onCreate.
     */
    FieldNavigator buttonAnimator;
    FormRenderer formFactory;
    PhoneNumberParser msisdnValidator;
    ActivityContext errorMapper;


    private RegistrationComponent presenterProvider;
    /**
     * Null until showResult renders the form. onPause and onResume check for null, while the field
     * and picker callbacks assume the form is already set.
     */
    private FormController form;

    /**
     * Only the identifier string from getId() is stored, and getMsisdnArgument parses it back into
     * AccountDetails when it is needed.
     */
    public static PersonalDetailsFragment newInstanceWithMsisdn(AccountDetails msisdn) {
        PersonalDetailsFragment fragment = new PersonalDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("login_mode", LoginMode.Msisdn);
        args.putString("msisdn", msisdn.getId());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The login mode is stored as a Serializable enum next to the identifier, and getLoginArgument
     * switches on it to choose which key to read.
     */
    public static PersonalDetailsFragment newInstanceWithEmail(String email) {
        PersonalDetailsFragment fragment = new PersonalDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("login_mode", LoginMode.Email);
        args.putString("email", email);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Called from onViewCreated. The ids are resolved against the inflated personal-details
     * layout, and submit clicks come back to this fragment's onClick.
     */
    private void bindViews(View view) {
        fieldsContainer = (ViewGroup) view.findViewById(AppResources.Ids.fields);
        submitButton    = (Button) view.findViewById(AppResources.Ids.submit);
        scrollView      = (ScrollView) view.findViewById(AppResources.Ids.fields_container);
        progressContainer = (LinearLayout) view.findViewById(AppResources.Ids.progress_container);
        buttonContainer = (LinearLayout) view.findViewById(AppResources.Ids.button_container);

        submitButton.setOnClickListener(this);
    }


    private void submit() {
        ((PersonalDetailsPresenter) getPresenter()).submitForm(form);
    }


    /**
     * Uses msisdnValidator, so it only works after dependencies are injected in onCreate.
     */
    private AccountDetails getMsisdnArgument() {
        return msisdnValidator.parseNumber(getArguments().getString("msisdn"));
    }

    private String getEmailArgument() {
        return getArguments().getString("email");
    }

    private LoginMode getLoginModeArgument() {
        return (LoginMode) getArguments().getSerializable("login_mode");
    }


    /**
     * Returns AccountDetails in Msisdn mode and the raw email String in Email mode, and null for
     * any other mode. The presenter receives the result as an Object and casts it itself.
     */
    private Object getLoginArgument() {
        switch (getLoginModeArgument()) {
            case Msisdn: return getMsisdnArgument();
            case Email:  return getEmailArgument();
        }

        return null;
    }


    @Override public void showLoading() {
        LoadingButtons.showLoading(submitButton);
    }

    @Override public void showMessageRes(int message) {
        ErrorDisplay.show(getActivity(), message, Toast.LENGTH_SHORT);
    }

    /**
     * Looks up the field by name and stores the id as text only when the field's view is an
     * InFormPickerView; for example, 12 becomes "12". Other view types are left untouched.
     */
    public void setPickerValue(Integer id, String fieldName) {
        FieldView childField = form.getView(fieldName);

        if (childField.getView() instanceof InFormPickerView) {
            ((InFormPickerView) childField.getView()).setValue(String.valueOf(id));
        }
    }

    /**
     * Shakes the field, shows the resolved message and focuses it. It then posts a scroll so the
     * scroll view moves to the field's top edge after this call returns.
     */
    @Override public void showFieldError(String field, int message) {
        FieldView fieldView = form.getView(field);

        fieldView.playAnimation(AnimationUtils.loadAnimation(getActivity(), AppResources.Animations.shake));
        fieldView.showError(getString(message));
        fieldView.focus();

        scrollView.post(ScrollToErrorRunnable.create(this, fieldView));
    }

    @Override public void showPickerOptions(String name, List<ProfileAttribute> options, List<ProfileAttribute> selected) {
        ((RegistrationView) getActivity()).showPickerOptions(name, options, selected);
    }

    @Override public void showError(Throwable error) {
        ErrorDisplay.show(getActivity(), errorMapper.getErrorMessage(error), Toast.LENGTH_SHORT);
    }

    /**
     * Runs when the presenter delivers the form definition. Pickers are bound before the presenter
     * gets the form, and the login argument is set again just before bindForm so the presenter can
     * prefill the email field.
     */
    @Override public void showResult(FormDefinition fieldInfo) {
        form = formFactory.render(fieldsContainer, fieldInfo);

        submitButton.setVisibility(View.VISIBLE);

        form.bindPickers(getActivity().getFragmentManager());
        buttonAnimator.setUp(form, submitButton);

        ((PersonalDetailsPresenter) getPresenter()).setLoginArgument(getLoginArgument());
        ((PersonalDetailsPresenter) getPresenter()).bindForm(form);
    }

    @Override public void hideLoading() {
        LoadingButtons.hideLoading(submitButton);
    }

    /**
     * Does the same shake, focus and scroll as showFieldError but sets no error text. The
     * presenter uses it to point at an incomplete field or a field rejected by the server.
     */
    @Override public void clearFieldError(String name) {
        FieldView fieldView = form.getView(name);

        fieldView.playAnimation(AnimationUtils.loadAnimation(getActivity(), AppResources.Animations.shake));
        fieldView.focus();

        scrollView.post(ScrollToWarningRunnable.create(this, fieldView));
    }

    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();

    }

    @Override public void showMessage(String html) {
        ((RegistrationView) getActivity()).showMessage(html);
    }


    /**
     * Puts the given string under the "email" extra, returns it to the calling activity with
     * result code 4, and finishes the activity.
     */
    @Override public void showTitle(String password) {
        Intent intent = new Intent();

        intent.putExtra("email", password);

        getActivity().setResult(4, intent);
        getActivity().finish();
    }

    @Override public void navigateBack() {
        ((RegistrationView) getActivity()).navigateBack();
    }

    /**
     * Shows a short toast and then finishes the activity. The presenter calls this on a
     * login-success event.
     */
    @Override public void showInterestsError() {
        ErrorDisplay.show(getActivity(), AppResources.Strings.error_invalid_password, Toast.LENGTH_SHORT);
        getActivity().finish();
    }

    /**
     * Swaps the form for the progress container: the progress view becomes visible and the buttons
     * and fields are gone. showProfileLoading reverses exactly these three visibilities.
     */
    @Override public void dismissPicker() {
        progressContainer.setVisibility(View.VISIBLE);
        buttonContainer.setVisibility(View.GONE);
        fieldsContainer.setVisibility(View.GONE);
    }

    @Override public void showProfileLoading() {
        progressContainer.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.VISIBLE);
        fieldsContainer.setVisibility(View.VISIBLE);
    }

    @Override public void hideProfileLoading() {
        ErrorDisplay.show(getActivity(), AppResources.Strings.error_email_in_use, Toast.LENGTH_SHORT);
    }

    @Override public void showFormComplete() {
        ErrorDisplay.show(getActivity(), AppResources.Strings.identity_duplicated_msisdn_in_community, Toast.LENGTH_LONG);
    }

    /**
     * Called through createPresenter, so presenterProvider must already be set by
     * injectDependencies in onCreate.
     */
    public PersonalDetailsPresenter providePresenter() {
        return presenterProvider.registrationPresenter();
    }

    /**
     * The login argument is set before start so the presenter has it from the first step of its
     * flow.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((PersonalDetailsPresenter) getPresenter()).setLoginArgument(getLoginArgument());
        ((PersonalDetailsPresenter) getPresenter()).start();
    }


    /**
     * The cast only checks the contract early. Several callbacks later cast getActivity() to
     * RegistrationView, so a host without it fails here with a clear message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            RegistrationView callbackView = (RegistrationView) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException("Activity " + activity + " does not implement RegistrationView");
        }
    }

    /**
     * The fragment is the click listener only for submitButton, so only the submit id leads to a
     * submission.
     */
    @Override public void onClick(View v) {
        if (v.getId() == AppResources.Ids.submit) {
            submit();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layouts.fragment_registration_personal_details, container, false);
    }

    /**
     * Pickers are unbound while the fragment is paused and bound again in onResume, where resetAll
     * is also called each time the fragment comes back.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (form != null) {
            form.unbindPickers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (form != null) {
            form.bindPickers(getActivity().getFragmentManager());
            form.resetAll();
        }
    }

    /**
     * Views are bound before super.onViewCreated, so they are already set when any work in that
     * call runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * The component is fetched from the activity once and then reused, and inject is called on
     * every run. If the activity is not a ValueProvider whose get() returns a
     * RegistrationComponent, the casts throw ClassCastException.
     */
    protected void injectDependencies() {
        if (presenterProvider == null) {
            presenterProvider = (RegistrationComponent) ((ValueProvider) getActivity()).get();
        }

        presenterProvider.inject(this);
    }
}
