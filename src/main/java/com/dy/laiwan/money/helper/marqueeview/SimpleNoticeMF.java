package com.dy.laiwan.money.helper.marqueeview;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

/**
 * 文字跑马灯：一条数据一行，按 HTML 显示（可带 font 颜色）
 */
public class SimpleNoticeMF<E> extends MarqueeFactory<TextView, E> {

    public SimpleNoticeMF(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(E data) {
        TextView textView = new TextView(mContext);
        textView.setSingleLine();
        textView.setText(Html.fromHtml(String.valueOf(data)));
        return textView;
    }
}
