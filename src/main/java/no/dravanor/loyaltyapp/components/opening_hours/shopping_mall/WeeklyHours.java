/*
 * Wraps a seven-entry, Monday-first list of ShopHours so that callers can look days up by Calendar
 * constant and compare the weekday hours.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import java.util.Calendar;
import java.util.List;

import no.dravanor.loyaltyapp.components.opening_hours.api.model.ShopHours;

public class WeeklyHours {

  private final List<ShopHours> days;

  public WeeklyHours(List<ShopHours> days) {
    validateDays(days);
    this.days = days;
  }

  private void validateDays(List<ShopHours> days) {
    // Any size other than seven throws at construction, so getDay stays in range for every
    // Calendar day.
    if (days.size() != 7) throw new RuntimeException("invalid hours for weekly schedule");
  }

  // Maps a Calendar day constant to the index in the Monday-first list.
  private int shiftDayIndex(int i) {
    // For example, MONDAY (2) gives 0, SATURDAY (7) gives 5 and SUNDAY (1) gives 6.
    return (i + 5) % 7;
  }

  public boolean allWeekdaysEqual() {
    String holyHours = getDay(Calendar.MONDAY).getHours();

    for (int i = Calendar.TUESDAY; i <= Calendar.FRIDAY; i++) {
      ShopHours day = getDay(i);
      if (!day.getHours().equals(holyHours)) return false;
    }

    return true;
  }

  public boolean isClosed(int i) {
    ShopHours day = getDay(i);
    return day.isClosed();
  }

  public ShopHours getDay(int i) {
    int index = shiftDayIndex(i);
    return days.get(index);
  }
}
