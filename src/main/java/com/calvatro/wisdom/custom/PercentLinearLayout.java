package com.calvatro.wisdom.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout used as a clickable tile in layout_sel and layout_att. It adds nothing to
 * LinearLayout: the fragments only set its click listener.
 */
public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
