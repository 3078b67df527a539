package com.dy.laiwan.money.action;

import android.view.View;

import androidx.annotation.StringRes;

import com.dy.laiwan.money.R;
import com.dy.laiwan.money.widget.HintLayout;

/**
 * 状态布局：加载中、加载完成、空数据
 */
public interface StatusAction {

    /** 获取状态布局 */
    HintLayout getHintLayout();

    /** 显示加载中 */
    default void showLoading() {
        getHintLayout().showLoading();
    }

    /** 显示加载完成 */
    default void showComplete() {
        getHintLayout().hide();
    }

    /** 显示空数据 */
    default void showEmpty(View.OnClickListener listener) {
        showTypeEmpty(R.string.hint_layout_no_data, listener);
    }

    /** 显示空数据，提示文字自定 */
    default void showTypeEmpty(@StringRes int id, View.OnClickListener listener) {
        HintLayout layout = getHintLayout();
        layout.showHint(layout.getContext().getString(id), listener);
    }
}
