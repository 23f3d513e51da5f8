package com.calvatro.wisdom.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView used for the tab tiles' labels in layout_sel and layout_att. It adds nothing to
 * TextView: the fragments set its text and size in code.
 */
public class PercentTextView extends TextView {

    public PercentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
