/*
 * Stand-in for com.l4digital.fastscroll.FastScroller (FastScroll library, not served by any registry): a track
 * beside a RecyclerView with a handle that follows the list and, when dragged, scrolls it to the matching item
 * and shows that item's section text in a bubble. Only the members the app calls.
 */
package com.l4digital.fastscroll;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FastScroller extends FrameLayout {

    /** Supplies the bubble text for an adapter position. */
    public interface SectionIndexer {
        String getSectionText(int position);
    }

    private final View handle;
    private final TextView bubble;
    private RecyclerView recyclerView;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        handle = new View(context);
        handle.setBackgroundColor(Color.DKGRAY);
        addView(handle, new LayoutParams(size / 5, size, Gravity.END));
        bubble = new TextView(context);
        bubble.setBackgroundColor(Color.DKGRAY);
        bubble.setTextColor(Color.WHITE);
        bubble.setGravity(Gravity.CENTER);
        bubble.setVisibility(GONE);
        LayoutParams bubbleParams = new LayoutParams(size, size, Gravity.END);
        bubbleParams.rightMargin = size / 2;
        addView(bubble, bubbleParams);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int range = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent();
                if (range > 0 && !handle.isPressed()) {
                    moveTo((float) view.computeVerticalScrollOffset() / range);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) return super.onTouchEvent(event);
        // Only a touch that starts on the track drags; others reach the list below.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() < getWidth() - 3 * handle.getWidth()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            handle.setPressed(false);
            bubble.setVisibility(GONE);
            return true;
        }
        handle.setPressed(true);
        float proportion = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
        int position = Math.min(adapter.getItemCount() - 1, (int) (proportion * adapter.getItemCount()));
        recyclerView.scrollToPosition(position);
        moveTo(proportion);
        if (adapter instanceof SectionIndexer) {
            bubble.setText(((SectionIndexer) adapter).getSectionText(position));
            bubble.setVisibility(VISIBLE);
        }
        return true;
    }

    private void moveTo(float proportion) {
        float y = proportion * (getHeight() - handle.getHeight());
        handle.setY(y);
        bubble.setY(Math.max(0, y - bubble.getHeight()));
    }
}
