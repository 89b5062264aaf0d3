/*
 * Adapts WheelPickerView's cancel callback so it dismisses the given WheelDatePickerDialog; the
 * private constructor leaves create as the only way to obtain one.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.dialog;

final class CancelListener implements WheelPickerView.OnCancelListener {
    private final WheelDatePickerDialog dialog;

    private CancelListener(WheelDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    public static WheelPickerView.OnCancelListener create(WheelDatePickerDialog dialog) {
        return new CancelListener(dialog);
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
