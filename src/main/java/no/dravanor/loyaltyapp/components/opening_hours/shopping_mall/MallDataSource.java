/*
 * Turns a ShoppingMallResponse into the ordered, titled OpeningHoursGroup list that the mall hours
 * screen shows. buildSections builds the regular hours and the exceptional days. Depending on the
 * ShopStyle given at construction, it then adds either today's exceptional shops or each
 * exceptional shop's week, and finally drops empty groups. Weekly lists pass through WeeklyHours
 * and buildWeekSections, and labels and day names come from the Context's string resources.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import no.dravanor.loyaltyapp.components.common.ui.StringUtils;
import no.dravanor.loyaltyapp.components.opening_hours.Config;
import no.dravanor.loyaltyapp.components.opening_hours.R;
import no.dravanor.loyaltyapp.components.opening_hours.api.model.ShopHours;
import no.dravanor.loyaltyapp.components.opening_hours.api.model.ShopSchedule;
import no.dravanor.loyaltyapp.components.opening_hours.api.model.ShoppingMallResponse;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursGroup.OpeningHoursEntry;

public class MallDataSource {

  private final Context context;

  private final DateFormatSymbols dayNames;

  private final Config.ShopStyle style;

  public MallDataSource(Context context, Config.ShopStyle style) {
    this.context = context;
    this.style = style;
    this.dayNames = new DateFormatSymbols(Locale.getDefault());
  }

  /**
   * Maps a Calendar day constant (SUNDAY=1 to SATURDAY=7) to its localized string. Any other value
   * returns an empty string rather than throwing.
   */
  private String dayName(int i) {
    switch (i) {
      case Calendar.MONDAY:
        return context.getString(R.string.day_monday);
      case Calendar.TUESDAY:
        return context.getString(R.string.day_tuesday);
      case Calendar.WEDNESDAY:
        return context.getString(R.string.day_wednesday);
      case Calendar.THURSDAY:
        return context.getString(R.string.day_thursday);
      case Calendar.FRIDAY:
        return context.getString(R.string.day_friday);
      case Calendar.SATURDAY:
        return context.getString(R.string.day_saturday);
      case Calendar.SUNDAY:
        return context.getString(R.string.day_sunday);
    }
    return "";
  }

  /**
   * Closed days show the closed label whatever getHours holds, and open days show the hours string
   * unchanged.
   */
  private String formatDayHours(ShopHours day) {
    if (day.isClosed()) {
      return context.getString(R.string.opening_hours_closed);
    } else {
      return day.getHours();
    }
  }

  /**
   * Builds the rows for one seven-day, Monday-first list; any other size throws inside
   * WeeklyHours. Weekdays collapse either into one weekdays row or into runs of neighbouring days
   * with identical text. For example, Mon–Wed "10-20", Thu "10-21" and Fri "10-20" give "Monday -
   * Wednesday", "Thursday" and "Friday": Friday is not merged with Monday because only neighbours
   * are compared. Saturday is always appended, so the result is never empty.
   */
  private List<OpeningHoursEntry> buildWeekSections(List<ShopHours> hours) {
    ArrayList<OpeningHoursEntry> sections = new ArrayList<>();
    WeeklyHours weeklyHours = new WeeklyHours(hours);
    // The shortcut compares raw getHours strings. When it holds, Monday's formatted text stands
    // for all five days.
    if (weeklyHours.allWeekdaysEqual()) {
      String weekdays = context.getString(R.string.opening_hours_weekdays);
      String hours_ = formatDayHours(weeklyHours.getDay(Calendar.MONDAY));
      sections.add(new OpeningHoursEntry(weekdays, hours_));
    } else {
      // Consecutive weekdays with the same hours are merged into one section.
      String lastHours = null;
      int sectionIndex = 0;
      Map<Integer, Set<Integer>> sectionGroups = new HashMap<>();
      Map<Integer, String> sectionHours = new HashMap<>();
      // MONDAY to FRIDAY are the consecutive ints 2 to 6, visited in week order.
      for (int i = Calendar.MONDAY; i <= Calendar.FRIDAY; i++) {
        String formatted = formatDayHours(weeklyHours.getDay(i));
        // Monday, with lastHours still null, always opens run 0. Each later day joins the current
        // run on equal text or starts the next one.
        if (lastHours != null) {
          if (lastHours.equals(formatted)) {
            sectionGroups.put(sectionIndex, addDayIndex(sectionGroups.get(sectionIndex), i));
            continue;
          } else {
            sectionIndex++;
          }
        }
        sectionGroups.put(sectionIndex, addDayIndex(sectionGroups.get(sectionIndex), i));
        sectionHours.put(sectionIndex, formatted);
        lastHours = formatted;
      }

      // sectionIndex is now the last run index, not the run count.
      sections.addAll(buildGroupedDays(sectionGroups, sectionHours, sectionIndex));

    }

    sections.add(dayRow(Calendar.SATURDAY, weeklyHours));

    // A closed Sunday gets no row, while Saturday always gets one and shows the closed label when
    // closed.
    if (!weeklyHours.isClosed(Calendar.SUNDAY)) {
      sections.add(dayRow(Calendar.SUNDAY, weeklyHours));
    }

    return sections;
  }

  private List<OpeningHoursEntry> buildGroupedDays(Map<Integer, Set<Integer>> sectionGroups,
      Map<Integer, String> sectionHours, int groupCount) {
    List<OpeningHoursEntry> grouped = new ArrayList<>();
    // groupCount is the last index, hence the + 1. Runs are numbered without gaps, so every get
    // finds a set.
    for (int i = 0; i < groupCount + 1; i++) {
      Set<Integer> days = sectionGroups.get(i);
      // Runs hold consecutive weekdays, so min and max are the first and last day. A one-day run
      // gets a single name, and longer runs get a range such as "Monday - Wednesday".
      int start = Collections.min(days);
      int end = Collections.max(days);
      String title;
      if (start == end) {
        title = StringUtils.capitalize(dayName(start));
      } else {
        title = String.format("%s - %s", StringUtils.capitalize(dayName(start)),
            StringUtils.capitalize(dayName(end)));
      }
      String hours = sectionHours.get(i);
      OpeningHoursEntry section = new OpeningHoursEntry(title, hours);
      grouped.add(section);
    }
    return grouped;
  }

  private Set<Integer> addDayIndex(Set<Integer> existing, int day) {
    Set<Integer> indices = existing != null ? existing : new HashSet<Integer>();
    indices.add(day);
    return indices;
  }

  private OpeningHoursEntry dayRow(int day, WeeklyHours weeklyHours) {
    String title = StringUtils.capitalize(dayName(day));
    String hours = formatDayHours(weeklyHours.getDay(day));
    return new OpeningHoursEntry(title, hours);
  }

  /**
   * Flattens rows into "header details" lines and removes the final newline. An empty list would
   * make lastIndexOf return -1 and delete throw, but the only caller passes buildWeekSections
   * output, which always contains the Saturday row.
   */
  private String joinRows(List<OpeningHoursEntry> rows) {
    StringBuilder builder = new StringBuilder();
    for (OpeningHoursEntry row : rows) {
      builder.append(row.header).append(" ").append(row.details).append("\n");
    }
    builder.delete(builder.lastIndexOf("\n"), builder.length());
    return builder.toString();
  }

  private OpeningHoursGroup regularHours(ShoppingMallResponse mall) {
    List<OpeningHoursEntry> entries = buildWeekSections(mall.getOpeningHours());
    String title = context.getString(R.string.opening_hours_regular_hours);
    return new OpeningHoursGroup(title, entries);
  }

  private List<OpeningHoursGroup> filterVisible(List<OpeningHoursGroup> sections) {
    List<OpeningHoursGroup> visibleSections = new ArrayList<>();
    for (OpeningHoursGroup section : sections) {
      if (!section.isEmpty()) visibleSections.add(section);
    }
    return visibleSections;
  }

  private OpeningHoursGroup exceptionalDays(ShoppingMallResponse mall) {
    ArrayList<OpeningHoursEntry> exceptionalDays = new ArrayList<>();
    for (ShopHours day : mall.getExceptionalDays()) {
      String formattedHours = formatDayHours(day);
      exceptionalDays.add(new OpeningHoursEntry(day.getName(), formattedHours));
    }
    String exceptionalDaysSection = context.getString(R.string.opening_hours_exceptional_days);
    return new OpeningHoursGroup(exceptionalDaysSection, exceptionalDays);
  }

  private OpeningHoursGroup todayExceptionalShops(ShoppingMallResponse mall) {
    ArrayList<OpeningHoursEntry> shopRows = new ArrayList<>();
    for (ShopHours daySchedule : mall.getTodayExceptionalShops()) {
      String scheduleHeader = daySchedule.getName();
      String formattedHours = formatDayHours(daySchedule);
      OpeningHoursEntry shopSection = new OpeningHoursEntry(scheduleHeader, formattedHours);
      shopRows.add(shopSection);
    }

    String todayExceptionalOpeningHoursTitle = context.getString(
        R.string.opening_hours_today_exceptional_shops);

    return new OpeningHoursGroup(todayExceptionalOpeningHoursTitle, shopRows);
  }

  /**
   * Each shop with hours becomes one row whose details are its whole week joined into multiple
   * lines. Shops whose hasNoHours is true are skipped before WeeklyHours sees their list.
   */
  private OpeningHoursGroup exceptionalShops(ShoppingMallResponse mall) {
    ArrayList<OpeningHoursEntry> shops = new ArrayList<>();
    for (ShopSchedule shopSchedule : mall.getExceptionalShops()) {
      if (shopSchedule.hasNoHours()) continue;
      List<OpeningHoursEntry> sections = buildWeekSections(shopSchedule.getHours());
      String hours = joinRows(sections);
      shops.add(new OpeningHoursEntry(shopSchedule.getName(), hours));
    }

    String exceptionalShopsTitle = context.getString(R.string.opening_hours_exceptional_shops);
    return new OpeningHoursGroup(exceptionalShopsTitle, shops);
  }

  public List<OpeningHoursGroup> buildSections(ShoppingMallResponse response) {
    List<OpeningHoursGroup> groups = new ArrayList<>();
    groups.add(regularHours(response));
    groups.add(exceptionalDays(response));
    // There is no default branch, so any style other than TODAY or SCHEDULE adds no third group.
    switch (style) {
      case TODAY:
        groups.add(todayExceptionalShops(response));
        break;
      case SCHEDULE:
        groups.add(exceptionalShops(response));
    }
    return filterVisible(groups);
  }

}
