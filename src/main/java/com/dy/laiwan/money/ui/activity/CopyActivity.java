package com.dy.laiwan.money.ui.activity;

import com.dy.laiwan.money.common.MyActivity;

/**
 * 赚钱、记录页面的类型参数；这两个页面实际挂在 HomeActivity 里，不会转换成本类
 */
public abstract class CopyActivity extends MyActivity {
}
