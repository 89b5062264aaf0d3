/*
 * Subclasses pass each dialog they create through prepareDialog. For an AlertDialog it installs a
 * show listener that colours the buttons through DialogUtils; other dialogs are returned
 * untouched.
 */
package no.dravanor.loyaltyapp.components.common.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;

/**
 * Dialog fragment whose dialogs get the app's button style once shown.
 */
public class BaseDialogFragment extends DialogFragment {

    protected Dialog prepareDialog(final Dialog dialog) {
        if (dialog instanceof AlertDialog) {
            // Styling waits for onShow because an AlertDialog's buttons do not exist until it is
            // shown; this listener replaces any show listener set earlier.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    DialogUtils.applyStyle((AlertDialog) dialog);
                }
            });
        }
        return dialog;
    }
}
