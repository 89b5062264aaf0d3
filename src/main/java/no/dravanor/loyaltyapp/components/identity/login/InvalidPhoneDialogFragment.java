/*
 * Shows an invalid phone number alert with a title, a message and one acknowledge button that
 * dismisses it; the dialog is passed through the base class's prepareDialog before being returned.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import no.dravanor.loyaltyapp.components.common.ui.BaseDialogFragment;
import no.dravanor.loyaltyapp.components.identity.AppResources;

public class InvalidPhoneDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Registered as the positive button's listener below, so acknowledging only dismisses.
        dialog.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return prepareDialog(new AlertDialog.Builder(getActivity())
                .setTitle(AppResources.Strings.error_dialog_invalid_msisdn_title)
                .setMessage(AppResources.Strings.error_invalid_phone_number)
                .setPositiveButton(
                        AppResources.Strings.error_dialog_acknowledge_button, this)
                .create());
    }

}
