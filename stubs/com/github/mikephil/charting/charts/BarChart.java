// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// It holds only the members this app calls: it keeps what it is given and draws the first data set's
// entries as plain bars scaled to the largest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint();
    private boolean highlightPerTap = true;
    private OnChartValueSelectedListener listener;
    private BarData data;
    private Highlight[] highlights;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    /**
     * The listener is stored but never called, because this stub handles no taps, unlike the
     * library, which reports tapped bars to it.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Marks the given values as highlighted; null clears the highlight. */
    public void highlightValues(Highlight[] highlights) {
        // Stored but never drawn here, while the library draws highlighted bars in a highlight
        // color.
        this.highlights = highlights;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Drops the data and any highlight. */
    public void clear() {
        data = null;
        highlights = null;
        invalidate();
    }

    /** Draws the bars at once: this stand-in does not animate. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    private BarDataSet firstSet() {
        return data == null || data.getDataSetCount() == 0 ? null : data.getDataSetByIndex(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BarDataSet set = firstSet();
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        float max = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        float width = (float) getWidth() / set.getEntryCount();
        for (int i = 0; i < set.getEntryCount() && max > 0; i++) {
            // Negative values clamp to empty bars, and no axes, labels or value texts are drawn,
            // while the library draws all of these and bars below zero.
            float top = getHeight() * (1 - Math.max(0, set.getEntryForIndex(i).getY()) / max);
            paint.setColor(set.getColor(i));
            canvas.drawRect(i * width + width / 10, top, (i + 1) * width - width / 10, getHeight(), paint);
        }
    }
}
