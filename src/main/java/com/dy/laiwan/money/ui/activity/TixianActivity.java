package com.dy.laiwan.money.ui.activity;

import com.dy.laiwan.money.other.SPConfig;

/**
 * 提现：提现在 H5 提现页里完成
 */
public final class TixianActivity extends WebPageActivity {

    @Override
    protected String getUrl() {
        return SPConfig.H5_PAY;
    }
}
