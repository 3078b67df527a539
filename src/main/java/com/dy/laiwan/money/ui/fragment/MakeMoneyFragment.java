/*
 * Builds a vertical tab list beside a non-swiping pager of five RecommendTabFragment pages, and
 * keeps the two in step by position. initView creates the pages, fills the tab adapter through
 * setData and wires tab clicks. A click, or an outside call to setVerTab, marks one tab as
 * selected and moves the pager to the same index, so tab i and page i must stay in the same order
 * and count. The hint layout is handed to StatusAction for its status views.
 */
package com.dy.laiwan.money.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dy.base.BaseAdapter;
import com.dy.base.BaseFragmentAdapter;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.action.StatusAction;
import com.dy.laiwan.money.bean.MakeMoneyBean;
import com.dy.laiwan.money.common.MyFragment;
import com.dy.laiwan.money.helper.CustomLinearLayoutManager;
import com.dy.widget.layout.NoScrollViewPager;
import com.dy.laiwan.money.ui.activity.CopyActivity;
import com.dy.laiwan.money.ui.adapter.RvtabAdapter;
import com.dy.laiwan.money.widget.HintLayout;

import java.util.ArrayList;

public class MakeMoneyFragment extends MyFragment<CopyActivity> implements StatusAction {

    private RvtabAdapter adapter;
    private ArrayList<MakeMoneyBean> data;
    private RecyclerView verTab;
    public NoScrollViewPager vp_ver;
    private HintLayout ver_hint;
    /**
     * Read from SPUtils once, when the fragment object is constructed, so a token saved later is
     * not seen by this instance.
     */
    private String token = SPUtils.getInstance().getString("ACCESS_TOKEN");

    private RecommendTabFragment fragment1;
    private RecommendTabFragment fragment2;
    private RecommendTabFragment fragment3;
    private RecommendTabFragment fragment4;
    private RecommendTabFragment fragment5;
    private BaseFragmentAdapter<MyFragment> mAdapter;

    public static MakeMoneyFragment newInstance() {
        return new MakeMoneyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.make_money_fragment;
    }

    @Override
    protected void initView() {
        ver_hint = findViewById(R.id.ver_hint);
        verTab = findViewById(R.id.verTab);
        vp_ver = findViewById(R.id.vp_ver);
        mAdapter = new BaseFragmentAdapter<>(this);
        // Each page gets the string of its 1-based position, so page index 0 holds "1" and index 4
        // holds "5".
        fragment1 = RecommendTabFragment.newInstance("1");
        mAdapter.addFragment(fragment1);
        fragment2 = RecommendTabFragment.newInstance("2");
        mAdapter.addFragment(fragment2);
        fragment3 = RecommendTabFragment.newInstance("3");
        mAdapter.addFragment(fragment3);
        fragment4 = RecommendTabFragment.newInstance("4");
        mAdapter.addFragment(fragment4);
        fragment5 = RecommendTabFragment.newInstance("5");
        mAdapter.addFragment(fragment5);
        mAdapter.setLazyMode(true);
        vp_ver.setAdapter(mAdapter);
        adapter = new RvtabAdapter(getContext());
        // Must come after the adapter is created, since setData ends by handing its list to it.
        setData();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        verTab.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Log.e("onItemClick", "onItemClick: " + position);
                // Sets only the clicked tab's flag and clears the rest. For example, clicking
                // position 2 leaves item 2 true and items 0, 1, 3 and 4 false, then the pager
                // shows the page built with "3".
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (position == i) {
                        adapter.getData().get(i).setSelect(true);
                    } else {
                        adapter.getData().get(i).setSelect(false);
                    }
                }
                // Refreshes the whole list because two rows change look, the old selected tab and
                // the new one.
                adapter.notifyDataSetChanged();
                MakeMoneyFragment.this.vp_ver.setCurrentItem(position);
            }
        });
        verTab.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void setData() {
        // Five titles in the same order as the five pages. Only the first starts selected,
        // matching the pager's first page.
        data = new ArrayList<>();
        MakeMoneyBean bean = new MakeMoneyBean();
        bean.setTitle("小编推荐");
        bean.setSelect(true);
        data.add(bean);
        MakeMoneyBean bean1 = new MakeMoneyBean();
        bean1.setTitle("最新上线");
        bean1.setSelect(false);
        data.add(bean1);
        MakeMoneyBean bean2 = new MakeMoneyBean();
        bean2.setTitle("超级简单");
        bean2.setSelect(false);
        data.add(bean2);
        MakeMoneyBean bean3 = new MakeMoneyBean();
        bean3.setTitle("益智");
        bean3.setSelect(false);
        data.add(bean3);
        MakeMoneyBean bean4 = new MakeMoneyBean();
        bean4.setTitle("手游");
        bean4.setSelect(false);
        data.add(bean4);
        adapter.setData(data);
    }

    /**
     * Lets other code select tab pos and page pos together, the same way a click does. It only
     * works after initView, which sets adapter and vp_ver. A pos outside the list leaves every tab
     * unselected.
     */
    public void setVerTab(int pos) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (pos == i) {
                adapter.getData().get(i).setSelect(true);
            } else {
                adapter.getData().get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        vp_ver.setCurrentItem(pos);
    }

    @Override
    public HintLayout getHintLayout() {
        // Stays null until initView has run.
        return ver_hint;
    }

}
