/*
 * Vertical LinearLayout that treats its CheckBox children as a group keyed by their displayed
 * text. getCheckedKeys collects the text of checked boxes, and setCheckedByKeys checks the boxes
 * whose text matches. Every traversal goes through forEachCheckBox, which skips any child that is
 * not a CheckBox, so other views can sit in the group. Layout params are CheckboxLayoutParams,
 * whose width and height default to WRAP_CONTENT when the XML omits them.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CheckboxGroup extends LinearLayout {
    public CheckboxGroup(Context context) {
        super(context);

        setOrientation(VERTICAL);
    }

    public CheckboxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
    }

    /**
     * Children inflated from XML get CheckboxLayoutParams, so they pass checkLayoutParams.
     */
    @Override
    public CheckboxLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new CheckboxLayoutParams(getContext(), attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only CheckboxLayoutParams pass this check; for any other type, ViewGroup generates new
        // params for the child before adding it.
        return p instanceof CheckboxLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used when a child is added without params; both dimensions wrap content.
        return new CheckboxLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return CheckboxGroup.class.getName();
    }

    public List<String> getCheckedKeys() {
        final List<String> checkedKeys = new ArrayList<>();

        forEachCheckBox(new CheckBoxCallback() {
            @Override
            public void accept(CheckBox checkBox) {
                if (checkBox.isChecked()) {
                    // The key is the box's text, so two boxes with the same text each add an entry
                    // when checked. For example, checked boxes "A" and "B" give ["A", "B"] in
                    // child order.
                    checkedKeys.add(checkBox.getText().toString());
                }
            }
        });

        return checkedKeys;
    }

    private void setChildChecked(int index, boolean checked) {
        View child = getChildAt(index);
        // An index out of range gives null from getChildAt, and a non-CheckBox child is ignored;
        // in either case nothing happens.
        if (child != null && child instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) child;
            checkBox.setChecked(checked);
        }
    }

    private void forEachCheckBox(CheckBoxCallback callback) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null && child instanceof CheckBox) {
                callback.accept((CheckBox) child);
            }
        }
    }

    public void setChecked(int index) {
        setChildChecked(index, true);
    }

    /**
     * Only checks the matching boxes and never unchecks, so boxes already checked but absent from
     * the list stay checked. It makes one pass over the children per key.
     */
    public void setCheckedByKeys(List<String> checkedKeys) {
        for (final String key : checkedKeys) {
            forEachCheckBox(new CheckBoxCallback() {
                @Override
                public void accept(CheckBox checkBox) {
                    if (checkBox.getText().toString().equals(key)) {
                        checkBox.setChecked(true);
                    }
                }
            });
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // The enabled state is passed down to each CheckBox child, not only to the container.
        super.setEnabled(enabled);
        forEachCheckBox(new CheckBoxCallback() {
            @Override
            public void accept(CheckBox checkBox) {
                checkBox.setEnabled(enabled);
            }
        });
    }

    private interface CheckBoxCallback {
        void accept(CheckBox checkBox);
    }

    public static class CheckboxLayoutParams extends LayoutParams {
        public CheckboxLayoutParams(int width, int height) {
            super(width, height);
        }

        public CheckboxLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        /**
         * Missing layout_width or layout_height falls back to WRAP_CONTENT; the base version
         * throws when either attribute is absent.
         */
        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {

            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }
}
