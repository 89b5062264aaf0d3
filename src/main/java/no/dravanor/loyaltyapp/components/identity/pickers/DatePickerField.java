package no.dravanor.loyaltyapp.components.identity.pickers;

import java.util.Calendar;
import java.util.Date;

import no.dravanor.loyaltyapp.components.identity.pickers.converter.Converter;
import no.dravanor.loyaltyapp.components.identity.pickers.dialog.WheelDatePickerDialog;

public class DatePickerField extends BasePickerField<Date> implements PickerBinding<Date> {
  private boolean useTimePicker;

  private Calendar minDate;
  private Calendar maxDate;

  public DatePickerField(String fieldName, Converter<Date> converter, boolean useTimePicker) {
    super(fieldName, converter);
    this.useTimePicker = useTimePicker;
  }

  /**
   * Creates and attaches a new picker to the field.
   *
   * @param fieldName The same ID to use with this field to tell picker which
   *                  field the selection originated from if the field
   *                  is reused beetween many pickers.
   * @param value     Initial value to pass to picker. May be {@code null}.
   */
  @Override
  protected PickerHandle<Date> createPicker(String fieldName, Date value) {
    // Both kinds share one tag so findExistingPicker finds either. The time variant receives only
    // maxDate.
    if (useTimePicker) {
      WheelDatePickerDialog fragment = WheelDatePickerDialog.newInstance(fieldName, value, maxDate);
      fragment.show(fragmentManager, "fragment.date_picker");
      return fragment;
    } else {
      DatePickerFragment fragment = DatePickerFragment.newInstance(fieldName, value, minDate, maxDate);
      fragment.show(fragmentManager, "fragment.date_picker");
      return fragment;
    }
  }

  /**
   * These are read when the next picker opens, so an open picker keeps its old range. A null limit
   * is left out of DatePickerFragment's arguments.
   */
  public void setRange(Calendar minDate, Calendar maxDate) {
    this.minDate = minDate;
    this.maxDate = maxDate;
  }

  @Override
  protected PickerHandle<Date> findExistingPicker() {
    // This is an unchecked cast, and it returns null when no fragment has this tag.
    return (PickerHandle<Date>) fragmentManager.findFragmentByTag("fragment.date_picker");
  }
}
