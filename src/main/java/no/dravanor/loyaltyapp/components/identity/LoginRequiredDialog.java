/*
 * Dialog fragment telling the user that a login is needed, with an Intent to run after
 * authentication kept in its arguments. The positive button starts LoginActivity with that Intent;
 * the negative button removes the fragment. Create it with newInstance so the arguments exist
 * before launchLogin reads them.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import no.dravanor.loyaltyapp.components.common.ui.BaseDialogFragment;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;

public class LoginRequiredDialog extends BaseDialogFragment implements DialogInterface.OnClickListener {

    private static final String TAG = "aa";

    /**
     * Keeping the Intent in the argument Bundle lets it survive fragment recreation, which a plain
     * field would not. The Intent may be null.
     */
    public static LoginRequiredDialog newInstance(Intent intent) {

        LoginRequiredDialog _this = new LoginRequiredDialog();
        Bundle bd = new Bundle();
        bd.putParcelable("post_authentication_intent", intent);
        _this.setArguments(bd);
        return _this;
    }

    private void launchLogin() {
        // Read back under the key used in newInstance; it is null if newInstance received null.
        Intent result = getArguments().getParcelable("post_authentication_intent");
        // The intent is built from the application context but started by the activity.
        Intent intent = LoginActivity.createIntent(getActivity().getApplicationContext(), result);
        getActivity().startActivity(intent);
    }

    private void dismissDialog(DialogInterface dialogInterface) {
        // Removes the fragment through a transaction on the host activity's fragment manager; the
        // dialogInterface argument is not used.
        android.app.FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        ft.remove(this).commit();
    }

    public void showDialog(Activity activity) {
        show(activity.getFragmentManager(), TAG);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the two buttons act; any other value falls through and does nothing.
        switch (which)
        {
            case DialogInterface.BUTTON_POSITIVE:
                launchLogin();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dismissDialog(dialog);
                break;
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder
            .setTitle(R.string.dialog_login_required_title)
            .setMessage(R.string.dialog_login_required_message)
            .setPositiveButton(R.string.dialog_login_required_positive_button, this)
            .setNegativeButton(R.string.dialog_login_required_negative_button, this);

        // The built dialog passes through prepareDialog from BaseDialogFragment before it is
        // returned.
        return prepareDialog(alertDialogBuilder.create());
    }
}
