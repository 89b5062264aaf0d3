/*
 * Stand-in for the DateTimeOptionsPicker library (com.chivorn:datetimeoptionspicker, not served by any registry):
 * the picker's frame, shown inside a decor view and dismissed from it.
 */
package com.chivorn.datetimeoptionspicker.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePickerView {
    protected ViewGroup contentContainer;
    public ViewGroup decorView;
    protected int pickerview_timebtn_nor = 0xFF057DFF;
    protected int pickerview_bg_topbar = 0xFFF5F5F5;
    protected int pickerview_topbar_title = Color.BLACK;
    protected int bgColor_default = Color.WHITE;
    protected View clickView;
    private final Context context;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews(int backgroundId) {
        contentContainer = new FrameLayout(context);
        if (backgroundId != 0) {
            contentContainer.setBackgroundColor(backgroundId);
        }
    }

    protected void init() {
    }

    protected void initEvents() {
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    // The frame fills the decor view it is shown in (the date dialog's), so it has no outside of its own: a tap
    // outside or Back closes the dialog that holds it. These keep nothing.
    public void setDialogOutSideCancelable(boolean cancelable) {
    }

    public void setOutSideCancelable(boolean cancelable) {
    }

    public void setKeyBackCancelable(boolean cancelable) {
    }

    public boolean isShowing() {
        return contentContainer.getParent() != null;
    }

    /**
     * withAnimation is ignored here, unlike the library, which animates the frame in when it is
     * true.
     */
    public void show(View clickView, boolean withAnimation) {
        this.clickView = clickView;
        if (!isShowing() && decorView != null) {
            decorView.addView(contentContainer);
        }
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
        }
    }

    public boolean isDialog() {
        return false;
    }
}
