/*
 * Hosts a screen whose bottom navigation bar switches a pager of three fragments, and key events
 * go to the shown fragment first. initView must run before initData, because initData attaches the
 * adapter to the pager found in initView. The bottom bar hides while the soft keyboard is open.
 * Leaving takes two back presses, after which the task moves to the background and
 * ActivityStackManager is asked to finish all activities.
 */
package com.dy.vestbag.activity;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.dy.base.BaseFragmentAdapter;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.common.MyFragment;
import com.dy.laiwan.money.helper.ActivityStackManager;
import com.dy.laiwan.money.helper.DoubleClickHelper;
import com.dy.laiwan.money.other.KeyboardWatcher;
import com.dy.vestbag.fragment.BagHomeFragment;
import com.dy.vestbag.fragment.BagMeFragment;
import com.dy.vestbag.fragment.BagQdFragment;
import com.dy.widget.layout.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BagHomeActivity extends MyActivity implements KeyboardWatcher.SoftKeyboardStateListener, BottomNavigationView.OnNavigationItemSelectedListener {

    private NoScrollViewPager mViewPager;
    private BottomNavigationView mBottomNavigationView;
    private BaseFragmentAdapter<MyFragment> mPagerAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.bag_home_activity;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.bag_vp_home_pager);
        mBottomNavigationView = findViewById(R.id.bag_bv_home_navigation);
        // A null tint list keeps the menu icons in their own colors instead of tinting them by
        // selection state.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        // 注册键盘监听
        KeyboardWatcher.with(this).setListener(this);
    }

    @Override
    protected void initData() {
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        mPagerAdapter.addFragment(BagHomeFragment.newInstance());
        mPagerAdapter.addFragment(BagQdFragment.newInstance());
        mPagerAdapter.addFragment(BagMeFragment.newInstance());
        // 使用懒加载
        mPagerAdapter.setLazyMode(true);
        mViewPager.setAdapter(mPagerAdapter);
        // 限制页面数量
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        mBottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        mBottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Page indexes must follow the addFragment order in initData: 0 home, 1 Qd, 2 Me. An
        // unknown item returns false, so it is not shown as selected.
        switch (item.getItemId()) {
            case R.id.bag_menu_home:
                mViewPager.setCurrentItem(0);
                return true;
            case R.id.bag_home_found:
                mViewPager.setCurrentItem(1);
                return true;
            case R.id.bag_home_message:
                mViewPager.setCurrentItem(2);
                return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The shown fragment gets the key first; the activity's default handling runs only if it
        // returns false.
        if (mPagerAdapter.getShowFragment().onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the exit hint; the exit path runs only when DoubleClickHelper
        // reports a repeat press.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            toast(R.string.home_exit_hint);
            return;
        }

        // 移动到后台
        moveTaskToBack(false);
        postDelayed(() -> {
            // 销毁掉所有的界面
            ActivityStackManager.getInstance().finishAllActivities();
        }, 300);
    }

    @Override
    protected void onDestroy() {
        // Detaching the adapter and this listener before super removes the pager's hold on the
        // fragments and the bar's hold on this activity.
        mViewPager.setAdapter(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
        super.onDestroy();
    }
}
