/*
 * ImageView whose height follows its width times a ratio; with a ratio of 0 or below it measures
 * as a plain ImageView.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Custom image view implementation with built in dynamic height adjustment.
 */
public class DynamicHeightImageView extends ImageView {

    private double heightRatio;

    public DynamicHeightImageView(Context context) {
        super(context);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public double getHeightRatio() {
        return heightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio > 0.0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The width spec size is used whatever its mode, e.g. width 400 at ratio 0.75 gives
            // height 300, with fractions truncated toward zero.
            int height = (int) (width * heightRatio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setHeightRatio(double ratio) {
        // Layout is requested only on a real change, so setting the same ratio again causes no
        // extra layout pass.
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }
}
