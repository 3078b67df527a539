package com.dy.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号输入框（页面只当作普通输入框使用，位数由 InputTextHelper 和布局的 maxLength 限定）
 */
public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
