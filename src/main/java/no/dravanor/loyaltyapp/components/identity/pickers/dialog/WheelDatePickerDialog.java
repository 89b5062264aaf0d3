/*
 * Shows a year, month and day wheel picker inside a dialog fragment and hands the results to a
 * PickerResultListener. newInstance stores the field name, the current value and an optional upper
 * bound in the arguments as yyyy-MM-dd text. The fragment lifecycle then runs onCreateView, which
 * inflates the layout, and later onActivityCreated, which finds the container and calls
 * setUpPicker to turn the stored text back into the range and the first selection. The submit and
 * cancel callbacks are created from this dialog instance.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerHandle;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerResultListener;

/**
 * Typed as a PickerHandle of Date, so callers attach the listener after construction rather than
 * through newInstance.
 */
public class WheelDatePickerDialog extends DialogFragment implements PickerHandle<Date> {

    /**
     * Shared static SimpleDateFormat, which is not thread-safe. Dates are stored in the arguments
     * Bundle as text in this yyyy-MM-dd form.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Assigned through setResultListener and null until then.
     */
    PickerResultListener<Date> listener;
    private WheelPickerView wheelPicker;
    private FrameLayout container;
    /**
     * The inflated root, kept so that onActivityCreated can find the container inside it.
     */
    private View view;

    /**
     * Null gives the current date. Unparseable text is logged and also gives the current date,
     * because the calendar keeps its initial time.
     */
    private Calendar parseCalendar(String value) {
        Calendar calendar = Calendar.getInstance();
        if (value == null) {
            return calendar;
        }
        try {
            // A parsed value lands at midnight in the default time zone, while the null and
            // unparseable cases keep the current time of day.
            calendar.setTime(DATE_FORMAT.parse(value));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Default selection when no value exists: ten years and two months before the maximum.
     * Example: a maximum in month 6 of year Y gives month 4 of year Y-10, same day.
     */
    private Calendar minimumCalendar(Calendar maxCalendar) {
        Calendar calendar = Calendar.getInstance();
        // The time is copied first, so the caller's calendar is left unchanged while the copy is
        // shifted.
        calendar.setTime(maxCalendar.getTime());
        calendar.add(Calendar.YEAR, -10);
        calendar.add(Calendar.MONTH, -2);
        return calendar;
    }

    /**
     * Dates are stored as strings in the arguments, which Android keeps across fragment
     * recreation. A null date or maximum simply leaves its key out.
     */
    public static WheelDatePickerDialog newInstance(String field, Date date, Calendar maximumDate) {
        WheelDatePickerDialog dialog = new WheelDatePickerDialog();
        Bundle arguments = new Bundle();
        // setUpPicker reads these keys back using the same literal strings, so both places must
        // change together.
        arguments.putString("no.dravanor.loyaltyapp.core.getting_started.FIELD_NAME", field);
        if (date != null) {
            arguments.putString("no.dravanor.loyaltyapp.core.getting_started.FIELD_VALUE", DATE_FORMAT.format(date));
        }
        if (maximumDate != null) {
            arguments.putString("no.dravanor.loyaltyapp.core.getting_started.FIELD_MAX_VALUE", DATE_FORMAT.format(maximumDate.getTime()));
        }

        // Set on the fresh instance, before it is added anywhere.
        dialog.setArguments(arguments);
        return dialog;
    }

    private void setUpPicker() {
        // Empty labels put no unit text next to the wheels, and the submit and cancel listeners
        // are bound to this dialog.
        WheelPickerView.Builder builder = new WheelPickerView
                .Builder(getActivity(), DateSelectedListener.create(this), CancelListener.create(this))
                .setLabels("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setItemTextSize(26)
                .setCancelText(getString(AppResources.Strings.identity_date_wheel_picker_cancel))
                .setSubmitText(getString(AppResources.Strings.identity_date_wheel_picker_confirm))
                .setDecorView(container)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setItemsVisible(0);
        String value = getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FIELD_VALUE");
        String maxValue = getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FIELD_MAX_VALUE");
        // The range runs from 1900-01-01 to maxValue. A missing maximum parses to now, so the
        // upper bound becomes today.
        builder.setRange(parseCalendar("1900-01-01"),
                parseCalendar(maxValue));
        // When no stored value exists, the selection starts at the derived default.
        // WheelPickerView replaces it with the range start if it falls outside the range.
        Calendar selected = value != null ? parseCalendar(value) : minimumCalendar(parseCalendar(maxValue));
        builder.setSelectedDate(selected);
        wheelPicker = builder.build();
        // With back-key cancelling turned off, the back key does not dismiss the wheel picker by
        // itself.
        wheelPicker.setKeyBackCancelable(false);
        // The target view is found through the activity's view hierarchy, using the same id that
        // was used for container.
        wheelPicker.show(getActivity().findViewById(AppResources.Ids.wheel_picker_view), false);
    }

    @Override
    public void setResultListener(PickerResultListener<Date> resultListener) {
        // A later call replaces the earlier listener.
        this.listener = resultListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up here rather than in onCreateView. It must be assigned before setUpPicker,
        // which passes it to the builder as the decor view.
        container = (FrameLayout) view.findViewById(AppResources.Ids.wheel_picker_view);
        setUpPicker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from XML are not applied.
        view = inflater.inflate(AppResources.Layouts.fragment_wheel_picker, null);
        return view;
    }
}
