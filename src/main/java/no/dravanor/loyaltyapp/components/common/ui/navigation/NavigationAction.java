package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.content.Context;

/**
 * A destination shown as one item in the navigation drawer.
 */
public interface NavigationAction {
    NavigationLabel getLabel();

    /**
     * Bit flags. MaskedActionProvider shows the action only when every one of its bits is also set
     * in the mask.
     */
    int getCategory();

    /**
     * Call action-specific callback responsible for launching the target activity.
     *
     * @param context current activity context
     */
    void launch(Context context);

    enum Source {

        /**
         * The value is sent as the "source" intent extra by ActivityNavigationAction.
         */
        MAIN_NAVIGATION("main_navigation");

        private final String value;

        Source(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
