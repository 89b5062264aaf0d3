/*
 * Builds three WheelView columns for year, month and day and keeps the day list in step with the
 * other two. All three wheels always exist, but only those flagged in types are added to the row,
 * and getTime reads every one of them. The year wheel is indexed from startYear, so setRangeDate
 * or setStartYear must come before setPicker, which builds the year list. Several setters accept
 * settings from a wider picker API and leave the wheels unchanged.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.dialog.wheel;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.chivorn.datetimeoptionspicker.adapter.WheelAdapter;
import com.chivorn.datetimeoptionspicker.lib.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import no.dravanor.loyaltyapp.components.identity.pickers.month.MonthPickerAdapter;

/**
 * The year, month and day wheels of the date picker, laid out side by side in the given row. The
 * month wheel lists the localized month names; the day wheel follows the chosen month, and the
 * range keeps every wheel between the first and the last allowed date.
 */
public class TimeWheels {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    /**
     * These year bounds apply when setRangeDate receives a null date, and both ends are inclusive
     * in the year list.
     */
    private int startYear = 1900;
    private int endYear = 2100;
    private Calendar startDate;
    private Calendar endDate;

    /**
     * types needs at least three entries, read as year, month and day in that order; a shorter
     * array throws.
     */
    public TimeWheels(Context context, LinearLayout row, boolean[] types, int gravity, int textSize) {
        year = addWheel(context, row, types[0], textSize);
        month = addWheel(context, row, types[1], textSize);
        day = addWheel(context, row, types[2], textSize);
        // The month wheel's index is passed straight to Calendar as a zero-based month, in both
        // updateDays and getTime.
        month.setAdapter(new MonthPickerAdapter());
        WheelView.OnItemSelectedListener refresh = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        // The day wheel gets no listener, because changing the day never changes how many days
        // there are.
        year.setOnItemSelectedListener(refresh);
        month.setOnItemSelectedListener(refresh);
    }

    private static WheelView addWheel(Context context, LinearLayout row, boolean shown, int textSize) {
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(textSize);
        // Zero width with a weight of 1 lets the added wheels split the row width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        params.gravity = Gravity.CENTER;
        if (shown) {
            row.addView(wheel, params);
        }
        return wheel;
    }

    /**
     * Inclusive run of consecutive numbers: numbers(1, 31) has 31 items, getItem(0) is 1 and
     * indexOf(31) is 30.
     */
    private static WheelAdapter<Integer> numbers(final int from, final int to) {
        return new WheelAdapter<Integer>() {
            @Override
            public int getItemsCount() {
                return to - from + 1;
            }

            @Override
            public Integer getItem(int index) {
                return from + index;
            }

            @Override
            public int indexOf(Integer item) {
                return item - from;
            }
        };
    }

    public void setLinkage(boolean linkage) {
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /**
     * A null bound keeps the current year limit and turns off clamping on that side in getTime.
     */
    public void setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
        }
    }

    /**
     * The day list depends on both year and month, so it is rebuilt only after those two are
     * positioned. Example: startYear 1900, yearValue 1990, monthValue 1 and dayValue 15 give year
     * index 90, month index 1 (February) and day index 14; hours, minutes and seconds are ignored.
     */
    public void setPicker(int yearValue, int monthValue, int dayValue, int hours, int minutes, int seconds) {
        year.setAdapter(numbers(startYear, endYear));
        year.setCurrentItem(yearValue - startYear);
        month.setCurrentItem(monthValue);
        updateDays();
        day.setCurrentItem(dayValue - 1);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        // The old index is captured before the adapter is replaced; on the first call there is no
        // day adapter yet, so index 0 is used.
        int selected = day.getAdapter() == null ? 0 : day.getCurrentItem();
        day.setAdapter(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Example: going from January 31 (index 30) to February of 2001 gives 28 days, so the
        // index is clamped to 27, which is the 28th.
        day.setCurrentItem(Math.min(selected, day.getAdapter().getItemsCount() - 1));
    }

    /**
     * The chosen date as yyyy-MM-dd, held between the range's first and last day.
     */
    public String getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1);
        if (startDate != null && calendar.before(startDate)) {
            calendar.setTime(startDate.getTime());
        }
        if (endDate != null && calendar.after(endDate)) {
            calendar.setTime(endDate.getTime());
        }
        return DATE_FORMAT.format(calendar.getTime());
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        this.year.setLabel(year);
        this.month.setLabel(month);
        this.day.setLabel(day);
    }

    public void setOffsets(int year, int month, int day, int hours, int minutes, int seconds) {
    }

    /**
     * The year wheel is never made cyclic, so it cannot wrap from endYear back to startYear.
     */
    public void setCyclic(boolean cyclic) {
        month.setCyclic(cyclic);
        day.setCyclic(cyclic);
    }

    public void setDividerColor(int color) {
        year.setDividerColor(color);
        month.setDividerColor(color);
        day.setDividerColor(color);
    }

    public void setDividerType(WheelView.DividerType type) {
    }

    public void setLineSpacing(float lineSpacing) {
        year.setLineSpacingMultiplier(lineSpacing);
        month.setLineSpacingMultiplier(lineSpacing);
        day.setLineSpacingMultiplier(lineSpacing);
    }

    public void setYOffset(int yOffset) {
    }

    public void setXOffset(int xOffset) {
    }

    public void setShowLabel(Boolean showLabel) {
    }
}
