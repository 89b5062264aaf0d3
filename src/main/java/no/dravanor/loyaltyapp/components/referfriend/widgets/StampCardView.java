/*
 * Draws a grid of stamp bitmaps, the first filledCount filled and the rest empty, with at most
 * five per row and each row centered. setStamps stores the counts, works out the rows and how many
 * stamps go in each, then asks for layout and redraw. onMeasure sizes the view to the rows times
 * the empty stamp's aspect ratio at a fifth of the width, and onDraw recomputes cell sizes and
 * rectangles from the measured width before drawing. Both bitmaps come from XML attributes, and
 * measuring needs the empty one.
 */
package no.dravanor.loyaltyapp.components.referfriend.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import no.dravanor.loyaltyapp.components.referfriend.R;
import no.dravanor.loyaltyapp.components.referfriend.utils.BitmapScaler;

public class StampCardView extends View {
    private int stampCount = 0;
    private int filledCount = 0;
    private Bitmap emptyStamp = null;
    private Bitmap filledStamp = null;
    private int rowCount = 0;
    private int[] rowStampCounts;
    /**
     * Two entries, cell width then cell height, in pixels.
     */
    private float[] cellSizes;
    private RectF[] stampRects;
    private int stampPadding = 0;
    private Paint paint;

    public StampCardView(Context context) {
        super(context);
    }

    public StampCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public StampCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, defStyle);
    }

    private int computeRowCount() {
        // Ceiling of stampCount / 5: 12 stamps give 11 / 5 + 1 = 3 rows.
        int rowCount = ((stampCount - 1) / 5) + 1;
        return rowCount;
    }

    private float[] computeCellSize(int rowCount) {
        float[] cellSizes = new float[2];
        int width = getMeasuredWidth();
        if (rowCount > 0) {
            // Integer division, so width 1003 gives 200-wide cells and leaves 3 pixels unused.
            float cellWidth = width / 5;
            // Height follows the empty stamp's aspect ratio: a 100x150 bitmap with 200-wide cells
            // gives 300-high cells.
            float cellHeight = ((float)emptyStamp.getHeight() / (float)emptyStamp.getWidth()) * cellWidth;
            cellSizes[0] = cellWidth;
            cellSizes[1] = cellHeight;
        }
        return cellSizes;
    }

    private RectF[] computeStampRects(int rowCount, int[] rowStampCounts, float[] cellSizes) {
        RectF[] cellRects = new RectF[stampCount];
        int cellNo = 0;
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < rowStampCounts[row]; col++) {
                // Push the cells to be centered for rows with less than 5 stamps
                float xOffset = cellSizes[0] * (5 - rowStampCounts[row]) / 2;
                // A 3-stamp row with 200-wide cells gets xOffset 200, so its stamps span x 200 to
                // 800.
                cellRects[cellNo] = new RectF(cellSizes[0] * col + xOffset, cellSizes[1] * row, cellSizes[0] * (col + 1) + xOffset, cellSizes[1] * (row + 1));
                cellNo++;
            }
        }
        return cellRects;
    }

    // Calculate a good distribution of stamps for the rows. Stamps per row can be between 3 and 5
    private int[] computeRowDistribution(int rowCount) {
        int[] rowStampCounts = new int[rowCount];
        int minDiff = stampCount;
        int bestAvgPerRow = 5;
        if (stampCount <= 5) {
            // Special case
            rowStampCounts[0] = stampCount;
        } else {
            int avgPerRow = 5;
            // Tries 5, 4, then 3 per row, keeps the average with the fewest empty slots and
            // rebuilds the array on each pass, stopping once an average can't hold every stamp.
            // For 7 stamps in 2 rows, 5 leaves 3 empty, 4 leaves 1 and gives [4, 3], and 3 goes
            // negative, so [4, 3] is returned.
            while (avgPerRow >= 3) {
                int emptySlots = avgPerRow * rowCount - stampCount;
                if (emptySlots < 0) {
                    return rowStampCounts;
                } else if (emptySlots < minDiff) {
                    bestAvgPerRow = avgPerRow;
                    minDiff = emptySlots;
                }

                // Create row array
                for (int r = 0; r < rowCount; r++) {
                    // The last minDiff rows get one stamp fewer, so the shorter rows sit at the
                    // bottom.
                    if ((rowCount - r) > minDiff) {
                        rowStampCounts[r] = bestAvgPerRow;
                    } else {
                        rowStampCounts[r] = bestAvgPerRow - 1;
                    }
                }
                avgPerRow--;
            }
        }
        return rowStampCounts;
    }

    public void setStamps(int stampCount, int filledCount) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        this.stampCount = stampCount;
        this.filledCount = filledCount;

        // A count of 0 keeps the previous arrays and skips requestLayout() and invalidate(). onDraw
        // and onMeasure then treat the card as empty.
        if(this.stampCount != 0) {
            rowCount = computeRowCount();
            rowStampCounts = computeRowDistribution(rowCount);
            // The measured width may still be 0 here, which gives zero-size cells; onDraw
            // recomputes them once the view has a width.
            cellSizes = computeCellSize(rowCount);
            stampRects = computeStampRects(rowCount, rowStampCounts, cellSizes);
            // The row count sets the height, so a new layout pass is needed.
            requestLayout();
            invalidate();
        }
    }

    public void readAttributes(AttributeSet attrs, int defStyle) {
        // Attributes missing from the XML leave padding 0 and the bitmap null.
        TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.StampCardView, defStyle, 0);
        try {
            stampPadding = styledAttributes.getDimensionPixelSize(R.styleable.StampCardView_stampPadding, 0);
            if (styledAttributes.getDrawable(R.styleable.StampCardView_stampEmpty) != null) {
                emptyStamp = BitmapScaler.drawableToBitmap(styledAttributes.getDrawable(R.styleable.StampCardView_stampEmpty), stampPadding);
            }
            if (styledAttributes.getDrawable(R.styleable.StampCardView_stampFilled) != null) {
                filledStamp = BitmapScaler.drawableToBitmap(styledAttributes.getDrawable(R.styleable.StampCardView_stampFilled), stampPadding);
            }
        } finally {
            // In finally so the TypedArray is released even if a conversion throws.
            styledAttributes.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stampCount > 0) {
            cellSizes = computeCellSize(rowCount);
            stampRects = computeStampRects(rowCount, rowStampCounts, cellSizes);
            for (int i = 0; i < stampCount; i++) {
                // Indexes below filledCount use the filled bitmap, so 3 of 10 fills the first
                // three; a null source rect scales the whole bitmap into the cell.
                canvas.drawBitmap(i < filledCount ? filledStamp : emptyStamp, null, stampRects[i], paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Read even when stampCount is 0, so the stampEmpty attribute must be set for this view to
        // measure.
        float emptyImageFraction = (float) emptyStamp.getHeight() / (float) emptyStamp.getWidth();
        // Equals rowCount cell heights without integer-dividing the width: width 1000, ratio 1.5
        // and 3 rows give 900. The height spec is not consulted.
        int height = (stampCount > 0) ? (int) (rowCount * emptyImageFraction * width / 5) : 0;
        setMeasuredDimension(width, height);
    }
}
