/*
 * Dialog fragment that shows a BirthYearPicker under a title taken from the field key stored in
 * its arguments. newInstance packs the arguments. onCreateDialog inflates the layout, finds and
 * styles the picker, and wires the done button to onClick, which hands the chosen year to the
 * listener given through setResultListener. The listener lives only in a field and is not stored
 * in the arguments.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import no.dravanor.loyaltyapp.components.common.ui.BaseDialogFragment;
import no.dravanor.loyaltyapp.components.common.ui.DialogUtils;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerHandle;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerResultListener;

public class BirthYearPickerDialog extends BaseDialogFragment implements
        DialogInterface.OnClickListener, PickerHandle<Integer> {

  /**
   * Bundle keys for the arguments. The field key stored under the first one is also used as the
   * dialog title.
   */
  private static final String RESULT_LISTENER_TARGET_KEY_BUNDLE_KEY = "no.dravanor.loyaltyapp.children_birth_years.FIELD_NAME";
  private static final String PICKER_FIELD_VALUE = "no.dravanor.loyaltyapp.children_birth_years.FIELD_VALUE";

  private BirthYearPicker picker;
  private PickerResultListener<Integer> resultListener;

  private View createContentView(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(AppResources.Layouts.view_birth_year_picker, null, false);
    return view;
  }

  public static BirthYearPickerDialog newInstance(String fieldKey, Integer value) {
    BirthYearPickerDialog f = new BirthYearPickerDialog();
    Bundle arguments = new Bundle();
    arguments.putString(RESULT_LISTENER_TARGET_KEY_BUNDLE_KEY, fieldKey);
    // the value only sets the initial capacity of the stored list
    arguments.putIntegerArrayList(PICKER_FIELD_VALUE,new ArrayList<Integer>(value.intValue()));

    f.setArguments(arguments);
    return f;
  }

  private void configurePicker() {
    DialogUtils.styleNumberPicker(picker);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  private void findPicker(View container) {
    // The cast requires the view with the birthyear id to be a BirthYearPicker. This must run
    // before configurePicker and before any button click, since both read the picker field.
    picker = (BirthYearPicker) container.findViewById(AppResources.Ids.birthyear);
  }

  private Integer getPickedValue() {
    // The picker's min and max are the years themselves, so getValue returns a year such as 2010,
    // not an index into the labels.
    return picker.getValue();
  }

  private String getFieldName() {
    return getArguments().getString(RESULT_LISTENER_TARGET_KEY_BUNDLE_KEY);
  }

  @Override public void setResultListener(PickerResultListener<Integer> resultListener) {
    this.resultListener = resultListener;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    // Inflating with the builder's context keeps the content view in the dialog's theme.
    View contentView = createContentView(builder.getContext());
    findPicker(contentView);
    configurePicker();

    return prepareDialog(
        builder.setTitle(getFieldName())
        .setView(contentView)
        .setPositiveButton(AppResources.Strings.done, this).create());
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    if (resultListener != null) {
      // Only the positive button is wired to this listener, so every click reports the current
      // year. If no listener has been set, the choice is not passed on.
      resultListener.onResult(getPickedValue(), "");
    }
  }
}
