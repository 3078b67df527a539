/*
 * Stand-in for hjq's TitleBar (com.hjq.bar), which no registry serves: a horizontal LinearLayout with a
 * left view (返回: finishes the activity), the title (the layout's android:title) and a right view.
 * The right view's LayoutParams are LinearLayout.LayoutParams, as MessageActivity expects.
 */
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {

    private final TextView mRightView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        CharSequence title = array.getText(0);
        array.recycle();

        TextView leftView = new TextView(context);
        leftView.setText("返回");
        leftView.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        });
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        mRightView = new TextView(context);

        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getRightView() {
        return mRightView;
    }
}
