/*
 * Dialog fragment that shows a DropdownConfig's items as a single- or multi-choice list and
 * reports the picked ProfileAttribute to its listener. A boolean selection array, parallel to the
 * config's items, is read from arguments or saved state in onCreate, updated by the click
 * listeners and saved again in onSaveInstanceState; each change goes out through notifySelection
 * with the config's name as originator.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import no.dravanor.loyaltyapp.components.common.ui.BaseDialogFragment;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public class DropdownPickerFragment extends BaseDialogFragment
    implements PickerHandle<ProfileAttribute> {

  private PickerResultListener<ProfileAttribute> listener;

  private DropdownConfig config;
  /**
   * Same length and order as config.getItems(); true marks a selected item.
   */
  private boolean[] selection;

  private static final String FIELD_CONFIG
      = "no.dravanor.loyaltyapp.dropdown_picker.FIELD_CONFIG";
  private static final String FIELD_SELECTION
      = "no.dravanor.loyaltyapp.dropdown_picker.FIELD_SELECTION";

  private DialogInterface.OnMultiChoiceClickListener multiChoiceListener
      = new DialogInterface.OnMultiChoiceClickListener() {
    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
      // In multi-choice mode each toggle is reported at once, not only when Done is pressed.
      selection[which] = isChecked;
      notifySelection();
    }
  };

  private DialogInterface.OnClickListener singleChoiceListener
      = new DialogInterface.OnClickListener() {
    @Override
    public void onClick(DialogInterface dialog, int which) {
      // Clearing first leaves only one entry true; the dialog closes after reporting.
      clearSelection();
      selection[which] = true;
      notifySelection();
      dialog.dismiss();
    }
  };

  private DialogInterface.OnClickListener clearListener = new DialogInterface.OnClickListener() {
    @Override
    public void onClick(DialogInterface dialog, int which) {
      // Shared by the Done button and the neutral clear button; it clears only for the neutral
      // button on a clearable config, but reports the current selection for either.
      if (config.isClearable() && which == DialogInterface.BUTTON_NEUTRAL) {
        clearSelection();
        // The list view keeps its own checked state, so it is unchecked too to match the cleared
        // array.
        uncheckAll(dialog);
      }

      notifySelection();
    }
  };

  private void uncheckAll(DialogInterface dialog) {
    final AlertDialog alert = (AlertDialog) dialog;
    ListView list = alert.getListView();
    for (int i = 0; i < list.getCount(); i++) {
      list.setItemChecked(i, false);
    }
  }

  /**
   * Returns the first true index, or -1, which setSingleChoiceItems takes as no checked row.
   */
  private int findSelectedIndex() {
    for (int i = 0; i < selection.length; i++) {
      if (selection[i]) {
        return i;
      }
    }

    return -1;
  }

  /**
   * Hack to prevent dialog dismissal.
   */
  private void attachClearButton(Dialog dialog) {
    // The neutral button's click handler is replaced once the dialog is shown, because AlertDialog
    // buttons dismiss the dialog by default; this way clearing keeps it open.
    final AlertDialog alertDialog = (AlertDialog) dialog;
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(final DialogInterface dialogInterface) {
        Button b = alertDialog.getButton(Dialog.BUTTON_NEUTRAL);
        b.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            clearListener.onClick(dialogInterface, Dialog.BUTTON_NEUTRAL);
          }
        });
      }
    });
  }

  public static DropdownPickerFragment newInstance(DropdownConfig config, boolean[] initialSelection) {
    final DropdownPickerFragment fragment = new DropdownPickerFragment();
    final Bundle extras = new Bundle();
    extras.putParcelable(FIELD_CONFIG, config);
    extras.putBooleanArray(FIELD_SELECTION, initialSelection);
    fragment.setArguments(extras);
    return fragment;
  }

  private void clearSelection() {
    for (int i = 0; i < selection.length; i++) {
      selection[i] = false;
    }
  }

  private void notifySelection() {
    if (listener != null) {
      listener.onResult(getSelectedItem(), config.getName());
    }
  }

  /**
   * Returns the item at the highest true index, or null when nothing is selected; in multi-choice
   * mode that is one item even if several are checked.
   */
  public ProfileAttribute getSelectedItem() {
    ProfileAttribute retval = null;
    for (int i = 0; i < selection.length; i++) {
      if (selection[i]) {
        retval = config.getItems().get(i);
      }
    }

    return retval;
  }

  @Override
  public void setResultListener(PickerResultListener<ProfileAttribute> listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    config = getArguments().getParcelable(FIELD_CONFIG);
    if (config == null) {
      throw new IllegalStateException("Fragment config is not set!");
    }

    // Saved state wins over arguments so a selection made before recreation survives.
    selection = (savedInstanceState == null ? getArguments()
        : savedInstanceState).getBooleanArray(FIELD_SELECTION);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
        .setTitle(config.getTitle());

    if (config.isSingleChoice()) {
      // Not cancelable, so single-choice mode closes only by picking an item.
      builder.setSingleChoiceItems(config.getItemLabels(), findSelectedIndex(), singleChoiceListener)
          .setCancelable(false);
    } else {
      // add Done button
      builder.setMultiChoiceItems(config.getItemLabels(), selection, multiChoiceListener)
          .setCancelable(true)
          .setPositiveButton(AppResources.Strings.done, clearListener);
    }

    if (config.isClearable()) {
      builder.setNeutralButton(AppResources.Strings.dropdown_picker_clear_selection, clearListener);
    }

    Dialog dialog = prepareDialog(builder.create());
    if (config.isClearable()) {
      attachClearButton(dialog);
    }

    return dialog;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBooleanArray(FIELD_SELECTION, selection);
  }
}
