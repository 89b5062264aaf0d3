/*
 * Holds a drawer item's icon resource and its text, which is kept as a string that is either
 * literal text or a string-resource id in decimal form.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation;

import android.content.Context;

/**
 * Represents text and icon information to be displayed on navigation item label.
 */
public class NavigationLabel {

    protected String text;

    protected int icon;

    public NavigationLabel(int text, int icon) {
        this(String.valueOf(text), icon);
    }

    public NavigationLabel(String text, int icon) {
        this.text = text;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public String resolveText(Context context) {
        // Text that parses as an integer is looked up as a resource, while text such as "Home"
        // fails parsing and is returned unchanged.
        try {
            return context.getString(Integer.valueOf(text));
        } catch (NumberFormatException ex) {
            return text;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NavigationLabel &&
                text.equals(((NavigationLabel) o).text) && icon == ((NavigationLabel) o).icon;
    }
}
