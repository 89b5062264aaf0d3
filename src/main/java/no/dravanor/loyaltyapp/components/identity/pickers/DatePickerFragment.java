/*
 * Date dialog fragment that receives its field name, initial value and optional bounds as
 * yyyy-MM-dd strings in its arguments, rebuilds a DatePickerDialog from them in onCreateDialog,
 * and reports the chosen day to the listener set through setResultListener. The field name is
 * handed back with each result so the receiver can tell which field asked.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import no.dravanor.loyaltyapp.components.common.ui.DialogUtils;

public class DatePickerFragment extends DialogFragment
    implements DatePickerDialog.OnDateSetListener, PickerHandle<Date> {

  /**
   * Null until setResultListener is called; a date chosen while it is null is dropped.
   */
  private PickerResultListener<Date> listener;

  /**
   * Format for values stored in arguments; it holds days only, so the time of day of passed values
   * is not kept.
   */
  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

  private static final String FIELD_NAME = "no.dravanor.loyaltyapp.core.getting_started.FIELD_NAME";
  private static final String FIELD_VALUE = "no.dravanor.loyaltyapp.core.getting_started.FIELD_VALUE";
  private static final String FIELD_MAX_VALUE = "no.dravanor.loyaltyapp.core.getting_started.FIELD_MAX_VALUE";
  private static final String FIELD_MIN_VALUE = "no.dravanor.loyaltyapp.core.getting_started.FIELD_MIN_VALUE";

  private DatePickerDialog createDialog(Calendar value) {
    final int year = value.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, the same convention DatePickerDialog expects, so no shift is
    // needed.
    final int month = value.get(Calendar.MONTH);
    final int day = value.get(Calendar.DAY_OF_MONTH);
    return new DatePickerDialog(getActivity(), this, year, month, day);
  }

  /**
   * Starts from the current moment, so an unparseable string leaves the calendar at now rather
   * than failing.
   */
  private Calendar parseCalendar(String dateValue) {
    Calendar cal = Calendar.getInstance();
    try {
      cal.setTime(DATE_FORMAT.parse(dateValue));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return cal;
  }

  public static DatePickerFragment newInstance(String fieldName, Date value, Calendar minDate, Calendar maxDate) {
    final DatePickerFragment fragment = new DatePickerFragment();
    final Bundle extras = new Bundle();

    extras.putString(FIELD_NAME, fieldName);

    // Absent values and bounds are left out of the bundle; onCreateDialog treats a missing key as
    // no value or no bound.
    if (value != null) {
      extras.putString(FIELD_VALUE, DATE_FORMAT.format(value));
    }

    if (minDate != null) {
      extras.putString(FIELD_MIN_VALUE, DATE_FORMAT.format(minDate.getTime()));
    }

    if (maxDate != null) {
      extras.putString(FIELD_MAX_VALUE, DATE_FORMAT.format(maxDate.getTime()));
    }

    fragment.setArguments(extras);
    return fragment;
  }

  /**
   * Sets the maximum date to display.
   */
  private void setMaxDate(DatePickerDialog dialog, Calendar c) {
    dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
  }

  /**
   * Sets the minimal date to display.
   */
  private void setMinDate(DatePickerDialog dialog, Calendar c) {
    dialog.getDatePicker().setMinDate(c.getTimeInMillis());
  }

  @Override
  public void setResultListener(PickerResultListener<Date> listener) {
    this.listener = listener;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Calendar buffer = Calendar.getInstance();

    // use fieldValue and limits passed as arguments
    final String dateValue = getArguments().getString(FIELD_VALUE);
    // Without a stored value the dialog opens on today.
    final Calendar cal = dateValue != null ? parseCalendar(dateValue) : buffer;
    final DatePickerDialog dialog = createDialog(cal);

    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialogInterface) {
        DialogUtils.applyStyle(dialog);
      }
    });

    final String maxDateValue = getArguments().getString(FIELD_MAX_VALUE);
    if (maxDateValue != null) {
      setMaxDate(dialog, parseCalendar(maxDateValue));
    }

    final String minDateValue = getArguments().getString(FIELD_MIN_VALUE);
    if (minDateValue != null) {
      setMinDate(dialog, parseCalendar(minDateValue));
    }
    return dialog;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    final Calendar buffer = Calendar.getInstance();
    // The month arrives zero-based from the picker and goes straight into Calendar.set; hours,
    // minutes and seconds are zeroed so the result is the start of the chosen day.
    buffer.set(year, month, dayOfMonth, 0, 0, 0);

    if (listener != null) {
      // FIELD_NAME from the arguments is passed back so the listener can ignore results meant for
      // another field.
      listener.onResult(buffer.getTime(), getArguments().getString(FIELD_NAME));
    }
  }

}
