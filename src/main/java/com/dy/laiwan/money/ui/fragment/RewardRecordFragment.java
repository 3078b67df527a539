/*
 * Loads the user's reward records and a banner from one paged POST request, and shows them as a
 * sectioned list under an image banner. initView finds the views and sets up the list layout and
 * the refresh listener. initListener attaches the adapter that initView created, so it relies on
 * initView having run. On success, initData sorts the records newest first, groups them into
 * PinnedSectionBean items for the adapter, then shows or hides the banner. Pull-to-refresh clears
 * the adapter before it asks again; load-more asks again without clearing.
 */
package com.dy.laiwan.money.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseAdapter;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.action.StatusAction;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.bean.data.BannerItem;
import com.dy.laiwan.money.bean.data.PinnedSectionBean;
import com.dy.laiwan.money.bean.data.RewardBean;
import com.dy.laiwan.money.bean.data.RewardZhuanBean;
import com.dy.laiwan.money.bean.httpApi.YouZhuanYouXiApi;
import com.dy.laiwan.money.common.MyFragment;
import com.dy.laiwan.money.helper.GridItemDecoration;
import com.dy.laiwan.money.helper.Utils;
import com.dy.laiwan.money.helper.banner.RadiusImageBanner;
import com.dy.laiwan.money.helper.banner.base.BaseBanner;
import com.dy.laiwan.money.helper.otherSdk.BaseEvent;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.other.SPConfig;
import com.dy.laiwan.money.ui.activity.HomeActivity;
import com.dy.laiwan.money.ui.activity.WebPageActivity;
import com.dy.laiwan.money.ui.adapter.RewardRecordAdapter;
import com.dy.laiwan.money.widget.HintLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class RewardRecordFragment extends MyFragment<HomeActivity> implements StatusAction, OnRefreshLoadMoreListener{

    private RadiusImageBanner reward_simple_usage;
    private RecyclerView reward_record_rv;
    private SmartRefreshLayout reward_record_refresh;
    private HintLayout reward_record_hint;
    private RewardRecordAdapter adapter;

    private int page=1;
    /**
     * Read once from SPUtils when the fragment object is built, so a token stored later is not
     * seen by this instance.
     */
    private String token=SPUtils.getInstance().getString("ACCESS_TOKEN");
    public static RewardRecordFragment newInstance(){
        return new RewardRecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reward_record_fragment;
    }

    @Override
    protected void initView() {
        reward_simple_usage = findViewById(R.id.reward_simple_usage);
        reward_record_rv = findViewById(R.id.reward_record_rv);
        reward_record_refresh = findViewById(R.id.reward_record_refresh);
        reward_record_hint = findViewById(R.id.reward_record_hint);
        adapter = new RewardRecordAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reward_record_rv.addItemDecoration(new GridItemDecoration(0,0,10));
        reward_record_rv.setLayoutManager(layoutManager);
        reward_record_refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Each call sends the token, the current page and 5.
        EasyHttp.post(getActivity())
                .api(new YouZhuanYouXiApi(token,page,5))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        // The refresh and load indicators are stopped first, so they also stop
                        // when one of the early returns below is taken.
                        Utils.finishSRL(reward_record_refresh);
                        Log.e("RewardZhuanBean",result);
                        if (JSONUtils.isResponseOK(result)){
                            RewardZhuanBean gson = JSONUtils.fromJsonObject(result,RewardZhuanBean.class);
                            // If any part is missing, the banner included, the method returns and
                            // neither the list nor the banner is updated.
                            if (gson==null || gson.getData()==null||gson.getData().getBanner()==null||gson.getData().getList()==null){
                                return;
                            }
                            List<RewardBean> list = gson.getData().getList();
                            // An empty list on page 1 shows the empty hint and returns before the
                            // banner code. On a later page it only marks that there is no more
                            // data, and the banner code below still runs.
                            if (list!=null && list.size() == 0) {
                                if (page == 1) {
                                    showTypeEmpty(R.string.hint_no_data2, new View.OnClickListener() {
                                        @SingleClick
                                        @Override
                                        public void onClick(View v) {
                                            // Tapping the empty hint posts a global event on the
                                            // default EventBus instead of reloading here.
                                            EventBus.getDefault().post(new BaseEvent(SPConfig.GlobalEvent4));
                                        }
                                    });
                                    return;
                                } else {
                                    reward_record_refresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                            if (list!=null && list.size() > 0) {
                                // The list is sorted in place, newest first, before
                                // PinnedSectionBean.getData builds the section items from it.
                                List<PinnedSectionBean> lastDataList = PinnedSectionBean.getData(getLastPriceDescList(list));
                                adapter.setData(lastDataList);
                                // Load-more is switched off after every non-empty result;
                                // onRefresh turns it back on.
                                reward_record_refresh.finishLoadMoreWithNoMoreData();
                            }
                            if (gson.getData().getBanner().size()==0){
                                reward_simple_usage.setVisibility(View.GONE);
                            }else {
                                reward_simple_usage.setVisibility(View.VISIBLE);
                                reward_simple_usage.setSource(gson.getData().getBanner())
                                        .startScroll();
                                // With a single image, scrolling is started and then paused, so
                                // that one image stays on screen.
                                if (gson.getData().getBanner().size()==1){
                                   reward_simple_usage.pauseScroll();
                               }
                                reward_simple_usage.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
                                    @Override
                                    public void onItemClick(final View view, final BannerItem item, final int position) {
                                        // Opens the tapped banner item's URL in WebPageActivity.
                                        WebPageActivity.start(getActivity(),item.getUrl());
                                    }
                                });

                            }
                        }else {
                            // A response that JSONUtils does not accept as OK shows the message
                            // taken from it in a long toast.
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On a network or parse failure the indicators are stopped and the
                        // exception message is shown as a toast.
                        Utils.finishSRL(reward_record_refresh);
                        ToastUtils.showLong(e.getMessage());
                    }


                });
    }

    @Override
    protected void initListener() {

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            }
        });
        // The adapter is set on the RecyclerView here, after initView created it, not in initView.
        reward_record_rv.setAdapter(adapter);

    }

    @Override
    public HintLayout getHintLayout() {
        // Hands the StatusAction interface the hint view inside this fragment's layout.
        return reward_record_hint;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Hides any hint left over, such as the empty state, before the next request.
        reward_record_hint.hide();
        initData();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data flag that an earlier successful load set, so load-more works
        // again after a refresh.
        reward_record_refresh.setNoMoreData(false);
        reward_record_hint.hide();
        // Old items are removed before the request, so the list stays empty until the response
        // comes back.
        adapter.clearData();
        initData();

    }

    //根据时间降序排序
    private List<RewardBean> getLastPriceDescList(List<RewardBean> chatBeanList) {
        // Converts each created value with Double.valueOf and compares o2 to o1 to get descending
        // order. For created values 100 and 200, compare(100, 200) returns 200 compared to 100,
        // which is 1, so the record made at 200 comes first.
        Collections.sort(chatBeanList, new Comparator<RewardBean>() {
            @Override
            public int compare(RewardBean o1, RewardBean o2) {
                Double first = Double.valueOf(o1.getCreated());
                Double last = Double.valueOf(o2.getCreated());

                //降序
                return last.compareTo(first);
            }
        });
        // Returns the same list object it was given, now in sorted order.
        return chatBeanList;
    }

}
