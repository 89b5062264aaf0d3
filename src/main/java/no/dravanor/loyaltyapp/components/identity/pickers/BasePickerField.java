package no.dravanor.loyaltyapp.components.identity.pickers;

import android.app.FragmentManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import no.dravanor.loyaltyapp.components.common.ui.FocusUtils;
import no.dravanor.loyaltyapp.components.identity.pickers.converter.Converter;

/**
 * This is a base class for all pickers. Use it as a template for new
 * form fields based on {@link android.widget.EditText EditText}.
 */
public abstract class BasePickerField<Value> implements View.OnClickListener, View.OnFocusChangeListener,
    PickerResultListener<Value>, View.OnLongClickListener, PickerBinding<Value> {

  private EditText editText;
  protected FragmentManager fragmentManager;
  protected final Converter<Value> converter;
  protected final String fieldName;
  private PickerHandle<Value> pickerFragment;

  public BasePickerField(String fieldName, Converter<Value> converter) {
    this.converter = converter;
    this.fieldName = fieldName;
  }

  /**
   * Creates and shows a picker.
   */
  private void showPicker() {
    // The keyboard is hidden first because this field opens a dialog instead of taking typed
    // input. The current text is parsed so the picker starts on the shown value.
    FocusUtils.hideKeyboard(editText);
    pickerFragment = createPicker(fieldName, readValue(editText));
    pickerFragment.setResultListener(this);
  }

  protected Value readValue(EditText editText) {
    return converter.parse(editText.getText().toString());
  }

  @Override
  public String getName() {
    return fieldName;
  }

  /**
   * A factory method for attached picker.
   *
   * @param fieldName A name to use for the newly created fragment.
   * @param value     A value to present in the picker as the current selected value.
   *                  May be {@code null}.
   * @return A newly created picker fragment. Must be never {@code null}.
   */
  protected abstract PickerHandle<Value> createPicker(String fieldName, Value value);

  /**
   * Attaches the field to a {@link android.widget.EditText EditText} and the underlaying
   * {@link android.app.FragmentManager FragmentManager}.
   *
   * @param editText        Underlaying edit text to present the values to the user.
   * @param fragmentManager Used to show the picker with.
   */
  @Override
  public void attach(EditText editText, FragmentManager fragmentManager) {
    this.editText = editText;
    this.fragmentManager = fragmentManager;

    // A picker may outlive activity recreation. Re-wiring its listener lets its result reach this
    // new field.
    pickerFragment = findExistingPicker();

    // TYPE_NULL keeps the soft keyboard away, so the value changes only through the picker.
    this.editText.setInputType(InputType.TYPE_NULL);

    if (pickerFragment != null) {
      pickerFragment.setResultListener(this);
    }

    this.editText.setOnLongClickListener(this);
    this.editText.setOnFocusChangeListener(this);
    this.editText.setOnClickListener(this);
  }

  protected void writeValue(EditText editText, Value value) {
    editText.setText(converter.format(value));
  }

  /**
   * Called when a picker returns selected item in the event listener.
   *
   * @param value           A picker value written in the underlaying edit text.
   * @param originatorField A name of the field this call originated from.
   */
  @Override
  public void onResult(Value value, String originatorField) {
    // The handle is dropped on every result, even one that comes from another field.
    pickerFragment = null;
    // Results from pickers opened for other fields are ignored.
    if (fieldName.equals(originatorField)) {
      writeValue(editText, value);
      editText.clearComposingText();
    }
  }

  /**
   * Detaches the field.
   */
  @Override
  public void detach() {
    editText = null;
    fragmentManager = null;

    // Unhooking the listener keeps a late result from writing into the edit text, which is now
    // null.
    if (pickerFragment != null) {
      pickerFragment.setResultListener(null);
    }
  }

  /**
   * Finds an existing picker from previous activity session.
   *
   * @return An existing picker fragment, or {@code null} if not found.
   */
  protected abstract PickerHandle<Value> findExistingPicker();

  @Override
  public void onClick(View v) {
    showPicker();
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Gaining focus also opens the picker, not only a click.
    if (hasFocus) {
      showPicker();
    }
  }

  @Override
  public boolean onLongClick(View v) {
    // Returning true consumes the long click.
    showPicker();
    return true;
  }

}
