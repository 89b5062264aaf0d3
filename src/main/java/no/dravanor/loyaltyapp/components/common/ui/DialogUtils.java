/*
 * Static helpers tint the indeterminate drawable of progress bars, the button text of shown alert
 * dialogs and, from API 29, number picker text, all with the colorAccent colour resource. An
 * instance wraps a Context only to build styled titles.
 */
package no.dravanor.loyaltyapp.components.common.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

/**
 * Gives dialogs, pickers and progress spinners the app's accent colour.
 */
public class DialogUtils {

    /**
     * Used only by formatTitle, to resolve the style's text appearance.
     */
    private final Context context;

    public DialogUtils(Context context) {
        this.context = context;
    }

    /**
     * The title in the text appearance of the given style.
     */
    public CharSequence formatTitle(String title, int styleRes) {
        SpannableString text = new SpannableString(title);
        // The span runs from 0 to the text's length, so the whole title takes the style; exclusive
        // ends leave text inserted at either edge unstyled.
        text.setSpan(new TextAppearanceSpan(context, styleRes), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private static int accentColor(Context context) {
        // Resolved again on every call from the context passed in, so the colour follows that
        // context's theme and configuration.
        return ContextCompat.getColor(context, R.color.colorAccent);
    }

    public static void applyTheme(ProgressBar progressBar, Context context) {
        if (progressBar.getIndeterminateDrawable() != null) {
            // SRC_IN replaces the colour of every drawn pixel with the accent but keeps its alpha,
            // so the spinner keeps its shape; a bar without an indeterminate drawable is left
            // alone.
            progressBar.getIndeterminateDrawable().setColorFilter(accentColor(context), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Starts the spinner of a loading view, in the accent colour.
     */
    public static void animateProgress(ProgressBar progressBar, Activity activity) {
        // Switches the bar to its endless animation; applyTheme then tints the drawable that this
        // mode draws.
        progressBar.setIndeterminate(true);
        applyTheme(progressBar, activity);
    }

    /**
     * Colours the buttons of a shown dialog.
     */
    public static void applyStyle(AlertDialog dialog) {
        int accent = accentColor(dialog.getContext());
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            // getButton gives null for a button the dialog lacks; a dialog with only a positive
            // button leaves the negative and neutral buttons null.
            if (button != null) {
                button.setTextColor(accent);
            }
        }
    }

    public static void styleNumberPicker(NumberPicker picker) {
        // NumberPicker.setTextColor exists only from API 29, so older devices keep the picker's
        // default text colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(accentColor(picker.getContext()));
        }
    }
}
