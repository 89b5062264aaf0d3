/*
 * Dialog button listener that only dismisses the dialog it is called for. It holds no state, so
 * one shared instance serves every dialog.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.consent;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    private static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
