/*
 * Shows a vertical list of two record titles beside a paging view with two child pages, and keeps
 * the two in step by index. Row 0 pairs with the first page and row 1 with the second. Tapping a
 * row, or calling setVerTab, marks only that row selected, redraws the list and switches the pager
 * to the same position.
 */
package com.dy.laiwan.money.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.base.BaseAdapter;
import com.dy.base.BaseFragmentAdapter;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.bean.MakeMoneyBean;
import com.dy.laiwan.money.common.MyFragment;
import com.dy.laiwan.money.helper.CustomLinearLayoutManager;
import com.dy.widget.layout.NoScrollViewPager;
import com.dy.laiwan.money.ui.activity.CopyActivity;
import com.dy.laiwan.money.ui.adapter.RecordAdapter;

import java.util.ArrayList;

/**
 *   记录界面
 */
public class RecordFragment extends MyFragment<CopyActivity> {
    private RecyclerView recordTab;
    public NoScrollViewPager vp_record;
    private BaseFragmentAdapter<MyFragment> mAdapter;
    private RecordAdapter recordAdapter;
    private ArrayList<MakeMoneyBean> data;

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_fragment;
    }

    @Override
    protected void initView() {
        recordTab = (RecyclerView) findViewById(R.id.recordTab);
        vp_record=(NoScrollViewPager)findViewById(R.id.vp_record);
        // Pages are added in the same order as the titles in setData, so a list position can be
        // used directly as a page index.
        mAdapter=new BaseFragmentAdapter<>(this);
        mAdapter.addFragment(RecommendTabFragment.newInstance("6"));
        mAdapter.addFragment(RewardRecordFragment.newInstance());
        mAdapter.setLazyMode(true);
        vp_record.setAdapter(mAdapter);
        recordAdapter=new RecordAdapter(getContext());
        // Must run after recordAdapter is created, because setData hands the title list to it.
        setData();
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recordTab.setLayoutManager(linearLayoutManager);
        recordAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Marks only the tapped row as selected. For example, tapping position 1 sets row
                // 0 false and row 1 true; notifyDataSetChanged then redraws both rows.
                for (int i=0;i<recordAdapter.getData().size();i++){
                    if (position==i){
                        recordAdapter.getData().get(i).setSelect(true);
                    }else {
                        recordAdapter.getData().get(i).setSelect(false);
                    }
                }
                recordAdapter.notifyDataSetChanged();
                vp_record.setCurrentItem(position);
            }
        });
        recordTab.setAdapter(recordAdapter);
    }

    @Override
    protected void initData() {

    }
    /**
     * Does the same as a row tap, for callers outside the list. It needs initView to have run
     * first, since recordAdapter is assigned there.
     */
    public void setVerTab(int pos){
        for (int i=0;i<recordAdapter.getData().size();i++){
            if (pos==i){
                recordAdapter.getData().get(i).setSelect(true);
            }else {
                recordAdapter.getData().get(i).setSelect(false);
            }
        }
        recordAdapter.notifyDataSetChanged();
        vp_record.setCurrentItem(pos);

    }
    private void setData(){
        data=new ArrayList<>();
        MakeMoneyBean item=new MakeMoneyBean();
        item.setTitle("参与记录");
        // The first title starts selected to match the pager, which opens on page 0.
        item.setSelect(true);
        data.add(item);
        MakeMoneyBean item1=new MakeMoneyBean();
        item1.setTitle("奖励记录");
        item1.setSelect(false);
        data.add(item1);
        recordAdapter.setData(data);
    }

    @Override
    protected void initListener() {

    }
}
