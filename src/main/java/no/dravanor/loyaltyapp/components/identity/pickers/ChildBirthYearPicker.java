/*
 * A NumberPicker whose values run from 2000 to next year, labelled by year except that the last
 * value shows an undefined-year string; configure runs from every constructor so each inflation
 * path gets the same setup.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.AppResources;

public class ChildBirthYearPicker extends NumberPicker {

    public static final int CURRENT_YEAR = Calendar.getInstance().get(Calendar.YEAR);
    public static final int NEXT_YEAR = CURRENT_YEAR + 1;


    public ChildBirthYearPicker(Context context) {
        super(context);

        configure();
    }

    public ChildBirthYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        configure();
    }

    public ChildBirthYearPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        configure();
    }

    /**
     * Builds one label per value: years 2000 through the current year Y, then the undefined label.
     * That is Y-2000+2 labels, the same count as the range 2000..Y+1, so value Y+1 shows the
     * undefined text.
     */
    private String[] buildYearLabels() {
        final List<String> yearLabels = new ArrayList<>();

        for (int i = 2000; i <= CURRENT_YEAR; i++) {
            yearLabels.add(String.valueOf(i));
        }

        yearLabels.add(getContext().getString(AppResources.Strings.child_birth_year_undefined));

        return yearLabels.toArray(new String[yearLabels.size()]);
    }

    protected void configure() {
        // Keeps the minimum at or below the maximum even if the clock year were before 2000.
        int from = NEXT_YEAR < 2000 ? NEXT_YEAR : 2000;
        int to = NEXT_YEAR > CURRENT_YEAR ? NEXT_YEAR : CURRENT_YEAR;

        setMinValue(from);
        setMaxValue(to);

        setWrapSelectorWheel(false);

        setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        setDisplayedValues(buildYearLabels());
    }
}
