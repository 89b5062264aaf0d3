/*
 * Shows a password-reset dialog with an email field, sends the user's request through the injected
 * presenter, and renders the outcome the presenter reports through the PasswordResetView
 * callbacks. onCreate injects the presenter and errorMessageMapper from the host activity's
 * component. onResume wires the positive button, attaches the view and looks up the email field,
 * and onPause detaches it again. The dialog stays open on validation or lookup errors and closes
 * only in showSuccess.
 */
package no.dravanor.loyaltyapp.components.identity.login.passwordreset;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.BaseDialogFragment;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider;
import no.dravanor.loyaltyapp.components.identity.component.AuthenticationComponent;

public class PasswordResetDialogFragment extends BaseDialogFragment implements View.OnClickListener,
        PasswordResetView {

    private static final String TAG = "a";

    /**
     * Set by the members injector during onCreate, together with errorMessageMapper; both fields
     * are package-private so that injector can assign them.
     */
    PasswordResetPresenter presenter;
    private EditText emailField;
    private AuthenticationComponent component;

    ActivityContext errorMessageMapper;

    public static PasswordResetDialogFragment newInstance() {
        return new PasswordResetDialogFragment();
    }

    private void shakeView(View view) {
        Animation shakeAnimation = AnimationUtils.loadAnimation(getActivity(), AppResources.Animations.shake);
        view.startAnimation(shakeAnimation);
    }

    public void showIn(Activity activity) {
        show(activity.getFragmentManager(), TAG);
    }

    @Override
    public void showError(Throwable throwable) {
        ErrorDisplay.show(getActivity(), errorMessageMapper.getErrorMessage(throwable), Toast.LENGTH_SHORT);
    }

    protected void injectDependencies() {
        if (component == null) {
            // The host activity must implement ValueProvider and return an AuthenticationComponent
            // from get, as the magic link activities do; otherwise these casts throw.
            ValueProvider provider = (ValueProvider) getActivity();
            component = (AuthenticationComponent) provider.get();
        }

        component.inject(this);
    }

    @Override
    public void showInvalidEmail() {
        // Only a shake is shown, with no text, and the dialog stays open for another try.
        shakeView(emailField);

    }

    @Override
    public void showSuccess() {
        ErrorDisplay.show(getActivity(), AppResources.Strings.password_reset_dialog_message, Toast.LENGTH_SHORT);
        // Dismissal has to be explicit because onResume replaces the positive button's listener,
        // so pressing it no longer closes the dialog.
        getDialog().dismiss();
    }

    @Override
    public void showMemberNotFound() {
        ErrorDisplay.show(getActivity(), AppResources.Strings.password_reset_error_member_not_exist, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View view) {
        String email = emailField.getText().toString();
        presenter.requestReset(email);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(AppResources.Layouts.fragment_password_reset, null, false);
        // Both buttons get null listeners here: the negative one just closes the dialog, and the
        // positive one is rebound in onResume.
        builder.setTitle(AppResources.Strings.password_reset_dialog_title)
                .setView(view)
                .setNegativeButton(AppResources.Strings.password_reset_confirmation_dialog_cancel, null)
                .setPositiveButton(AppResources.Strings.password_reset_confirmation_dialog_confirm, null);

        return prepareDialog(builder.create());
    }

    @Override
    public void onPause() {
        super.onPause();
        // detachView also unregisters the presenter from the event bus, so a result that arrives
        // while the dialog is paused is not shown here.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        AlertDialog dialog = (AlertDialog) getDialog();
        // DialogFragment shows the dialog in onStart, so by onResume getButton returns the button.
        // Setting its listener directly replaces the default one, which would dismiss the dialog
        // on every press.
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(this);
        presenter.attachView(this);
        // emailField is assigned only here, so onClick and showInvalidEmail depend on onResume
        // having run first.
        emailField = (EditText) dialog.findViewById(AppResources.Ids.password_reset_email);
    }
}
