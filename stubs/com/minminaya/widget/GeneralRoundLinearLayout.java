/*
 * Stand-in for GeneralRoundView's GeneralRoundLinearLayout (com.minminaya.widget), which no registry
 * serves: a plain LinearLayout (the real one also clips its corners round; nothing reads that here).
 */
package com.minminaya.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GeneralRoundLinearLayout extends LinearLayout {

    public GeneralRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
