package no.dravanor.loyaltyapp.components.identity.pickers.dialog;

/**
 * Cancel only dismisses the dialog. Nothing is reported to the result listener.
 */
final class CancelListener implements WheelPickerView.OnCancelListener {
    private final DatePickerDialog2 dialog;

    private CancelListener(DatePickerDialog2 dialog) {
        this.dialog = dialog;
    }

    public static WheelPickerView.OnCancelListener create(DatePickerDialog2 dialog) {
        return new CancelListener(dialog);
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
