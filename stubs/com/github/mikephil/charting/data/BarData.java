// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// It holds only the members this app calls.
package com.github.mikephil.charting.data;

public class BarData {
    private final BarDataSet[] dataSets;
    private float valueTextSize = 10f;
    private int valueTextColor;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public BarDataSet getDataSetByIndex(int index) {
        // An index out of range throws here, while the library returns null.
        return dataSets[index];
    }

    public int getDataSetCount() {
        return dataSets.length;
    }
}
