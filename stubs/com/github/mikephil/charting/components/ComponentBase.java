package com.github.mikephil.charting.components;

/**
 * Stand-in for a part of a chart (description, legend) of the chart library, which is not served
 * here: it keeps whether it is shown.
 */
public class ComponentBase {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
