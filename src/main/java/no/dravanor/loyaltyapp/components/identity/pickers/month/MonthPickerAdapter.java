package no.dravanor.loyaltyapp.components.identity.pickers.month;

import com.chivorn.datetimeoptionspicker.adapter.WheelAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Adapter for the month picker, listing the localized month names.
 */
public class MonthPickerAdapter implements WheelAdapter {
  /**
   * The picker always offers exactly twelve entries, one per month.
   */
  @Override
  public int getItemsCount() {
    return 12;
  }

  /**
   * Finds the position of an item by comparing it with each localized month name. Returns -1 when
   * nothing matches. A null item throws.
   */
  @Override
  public int indexOf(Object item) {
    for (int position = 0; position < this.getItemsCount(); position++) {
      if (item.equals(this.getMonthName(position + 1))) {
        return position;
      }
    }

    return -1;
  }

  /**
   * Positions start at 0 but getMonthName counts from 1, so position 0 gives the first month.
   */
  @Override
  public Object getItem(int position) {
    return this.getMonthName(position + 1);
  }

  /** Returns the localized name of the given month, counted from 1. */
  public String getMonthName(int month) {
    DateFormat format = new SimpleDateFormat("MMMM", Locale.getDefault());
    Calendar calendar = new GregorianCalendar();
    // day of month first, so changing the month cannot roll over into the next one
    calendar.set(5, 1);
    calendar.set(2, month - 1);
    return format.format(calendar.getTime());
  }
}
