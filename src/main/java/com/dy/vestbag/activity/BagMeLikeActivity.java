/*
 * Shows a single BagRecommendFragment, built with the argument "4", inside the bag_me_like
 * container.
 */
package com.dy.vestbag.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dy.laiwan.money.R;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.vestbag.fragment.BagRecommendFragment;

public class BagMeLikeActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.bag_me_like_activity;
    }

    @Override
    protected void initView() {
        showFragment(R.id.bag_me_like, BagRecommendFragment.newInstance("4"));
    }

    @Override
    protected void initData() {

    }

    /**
     * Adds the fragment to the container id if it is not yet added, or shows it if it is added but
     * hidden; a null or visible fragment is left alone. The transaction is committed
     * asynchronously, so the fragment is not yet attached when this returns.
     */
    protected void showFragment(int id, Fragment showFragment) {
        if (showFragment == null) return;

        if (showFragment.isVisible()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (showFragment.isAdded()) {
            ft.show(showFragment);
        }

        if (!showFragment.isAdded()) {
            ft.add(id, showFragment);
        }
        ft.commit();
    }
}
