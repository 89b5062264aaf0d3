/*
 * Passes the date picked in WheelPickerView to the dialog's listener together with a field name
 * read from the dialog's arguments, then dismisses the dialog.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.dialog;

import android.view.View;

import java.util.Date;

final class DateSelectedListener implements WheelPickerView.OnDateSelectedListener {
    private final WheelDatePickerDialog dialog;

    private DateSelectedListener(WheelDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    public static WheelPickerView.OnDateSelectedListener create(WheelDatePickerDialog dialog) {
        return new DateSelectedListener(dialog);
    }

    @Override
    public void onDateSelected(Date selectedDate, View view) {
        // The dialog's arguments must be set before a date is picked; the string stored under this
        // fixed key is passed on as the second argument of onResult.
        dialog.listener.onResult(selectedDate, dialog.getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FIELD_NAME"));
        dialog.dismiss();
    }
}
