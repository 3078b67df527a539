/*
 * Shows one category of server-side task listings as a paged vertical list with an optional image
 * banner above it. The "type" argument set by newInstance picks a numeric category code, and
 * initData posts a request for that code at the current page. setApadter parses the reply, then
 * either replaces or appends the list, advances page and rebuilds the banner. Pull-to-refresh
 * resets page to 1 before requesting, while load-more reuses page as it stands, so both share this
 * one counter. Tapping a list item opens its detail through DyAdApi, and tapping a banner opens
 * its URL in WebPageActivity.
 */
package com.dy.laiwan.money.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.duoyou.task.openapi.DyAdApi;
import com.dy.base.BaseAdapter;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.action.StatusAction;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.bean.data.BannerItem;
import com.dy.laiwan.money.bean.data.ZhuanQianBean;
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
import com.dy.laiwan.money.ui.adapter.RecommendTabAdapter;
import com.dy.laiwan.money.widget.HintLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐
 */
public class RecommendTabFragment extends MyFragment<HomeActivity> implements StatusAction, OnRefreshLoadMoreListener {

    private RecyclerView recyclerView;
    /**
     * Next page to request; set back to 1 on refresh and advanced by setApadter after each page it
     * accepts.
     */
    private int page = 1;
    /**
     * Read once when the instance is constructed, so a token stored later is not seen by this
     * fragment.
     */
    private String token;
    private RecommendTabAdapter adapter;
    private HintLayout hint;
    SmartRefreshLayout refresh;
    private RadiusImageBanner rib_simple_usage;

    /**
     * The string stored under "type" selects the category that initData requests; only "1" through
     * "6" send a request.
     */
    public static RecommendTabFragment newInstance(String position) {
        RecommendTabFragment fragment = new RecommendTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    {
        token = SPUtils.getInstance().getString("ACCESS_TOKEN");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_tab_fragment;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recommend_tab_rv);
        refresh = findViewById(R.id.refresh);
        hint = findViewById(R.id.hint);
        rib_simple_usage = findViewById(R.id.rib_simple_usage);
        // The adapter is attached to the RecyclerView in initListener, not here, so initListener
        // must run after initView.
        adapter = new RecommendTabAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new GridItemDecoration(0, 0, 10));
        recyclerView.setLayoutManager(linearLayoutManager);
        // One listener handles both pull-to-refresh and load-more; both paths end in initData.
        refresh.setOnRefreshLoadMoreListener(this);


    }

    @Override
    protected void initData() {
        // Each case passes a fixed code both to the request and to setApadter, e.g. "1" sends 7
        // and "5" sends 1; any other value sends nothing.
        String type = getArguments().getString("type");
        switch (type) {
            case "1":
                EasyHttp.post(getActivity()).api(new YouZhuanYouXiApi(token, page, 7)).request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        setApadter(result, 7);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Stops the refresh or load-more spinner before the error toast, so the
                        // list can be pulled again.
                        Utils.finishSRL(refresh);
                        ToastUtils.showLong(e.getMessage());
                    }
                });
                break;
            case "2":
                EasyHttp.post(getActivity()).api(new YouZhuanYouXiApi(token, page, 3)).request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        setApadter(result, 3);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Utils.finishSRL(refresh);
                        ToastUtils.showLong(e.getMessage());
                    }
                });

                break;
            case "3":
                EasyHttp.post(getActivity()).api(new YouZhuanYouXiApi(token, page, 6)).request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        setApadter(result, 6);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Utils.finishSRL(refresh);
                        ToastUtils.showLong(e.getMessage());
                    }
                });
                break;
            case "4":
                EasyHttp.post(getActivity()).api(new YouZhuanYouXiApi(token, page, 2)).request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        setApadter(result, 2);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Utils.finishSRL(refresh);
                        ToastUtils.showLong(e.getMessage());
                    }
                });

                break;
            case "5":
                EasyHttp.post(getActivity()).api(new YouZhuanYouXiApi(token, page, 1)).request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        setApadter(result, 1);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Utils.finishSRL(refresh);
                        ToastUtils.showLong(e.getMessage());
                        // Only cases "5" and "6" also write the failure message to the log.
                        Log.e("Json", "" + e.getMessage());
                    }
                });
                break;
            case "6":
                EasyHttp.post(getActivity()).api(new YouZhuanYouXiApi(token, page, 4)).request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        setApadter(result, 4);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Utils.finishSRL(refresh);
                        ToastUtils.showLong(e.getMessage());
                        Log.e("Json", "" + e.getMessage());

                    }
                });
                break;
        }

    }

    /**
     * type is the category code that was requested; it decides the empty-state hint and is stored
     * on the first item of page 1.
     */
    private void setApadter(String result, int type) {
        // Finishing the spinner first means it stops on every outcome, including the early returns
        // below.
        Utils.finishSRL(refresh);
        Log.e("Gson", result);
        if (JSONUtils.isResponseOK(result)) {
            ZhuanQianBean zhuanQianBean = JSONUtils.fromJsonObject(result, ZhuanQianBean.class);
            // A reply missing any level, banner included, is dropped without changing page or the
            // adapter.
            if (zhuanQianBean == null || zhuanQianBean.getData() == null || zhuanQianBean.getData().getList() == null || zhuanQianBean.getData().getBanner() == null)
                return;
            List<ZhuanQianBean.DataBean.ListBean> list = zhuanQianBean.getData().getList();

            if (list != null) {
                if (list.size() == 0) {
                    // An empty first page shows an empty-state hint and returns before page++, so
                    // page stays 1.
                    if (page == 1) {
                        // Code 4 gets its own hint whose button posts a global event through
                        // EventBus instead of retrying.
                        if (type == 4) {
                            showTypeEmpty(R.string.hint_no_data1, new View.OnClickListener() {
                                @SingleClick
                                @Override
                                public void onClick(View v) {
                                    BaseEvent baseEvent = new BaseEvent(SPConfig.GlobalEvent4);
                                    EventBus.getDefault().post(baseEvent);
                                }
                            });
                        } else {
                            showEmpty(new View.OnClickListener() {
                                @SingleClick
                                @Override
                                public void onClick(View v) {
                                    // autoRefresh triggers onRefresh, which resets page and
                                    // requests again.
                                    refresh.autoRefresh();
                                }
                            });
                        }
                        return;
                    }
                    // An empty later page only marks the end of data and then continues through
                    // the code below.
                    refresh.finishLoadMoreWithNoMoreData();
                }
            }

            // Page 1 replaces the adapter's data; the first item's non-empty product name is saved
            // under "recommend" and the item is tagged with the code, e.g. 6 for argument "3".
            if (page == 1) {
                if (!StringUtils.isEmpty(list.get(0).getProduct_name()))
                    SPUtils.getInstance().put("recommend", list.get(0).getProduct_name());
                list.get(0).setType(type);
                adapter.setData(list);
            } else adapter.addData(list);
            // After page 1 loads, page becomes 2, so the next load-more asks for the second page.
            page++;
            // An empty banner list hides the banner view; a single banner is started and then
            // paused so it stays still.
            if (zhuanQianBean.getData().getBanner().size() == 0) {
                rib_simple_usage.setVisibility(View.GONE);
            } else {
                rib_simple_usage.setVisibility(View.VISIBLE);
                rib_simple_usage.setSource(zhuanQianBean.getData().getBanner())
                        .startScroll();
                if (zhuanQianBean.getData().getBanner().size() == 1) {
                    rib_simple_usage.pauseScroll();
                }
                // The click listener is set again on each accepted reply and opens the tapped
                // banner's URL.
                rib_simple_usage.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
                    @Override
                    public void onItemClick(View view, BannerItem banner, int position) {
                        WebPageActivity.start(getActivity(), banner.getUrl());
                    }
                });
            }
        } else {
            // A reply that is not OK shows the server's message and leaves page unchanged.
            ToastUtils.showLong(JSONUtils.getMessage(result));
        }
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Category "3" passes an extra map with isFast set to "1"; the others call the
                // overload without it. Both send the stored UserUid and the item id as a string.
                if (getArguments().getString("type").equals("3")) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("isFast", "1");
                    DyAdApi.getDyAdApi()
                            .jumpAdDetail(getContext(), SPUtils.getInstance().getString("UserUid"), adapter.getItem(position).getId() + "",hashMap);
                } else {
                    DyAdApi.getDyAdApi()
                            .jumpAdDetail(getContext(), SPUtils.getInstance().getString("UserUid"), adapter.getItem(position).getId() + "");
                }
            }
        });
        // Attached here, after the click listener is set.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public HintLayout getHintLayout() {
        // Returns the hint view that both reload paths hide before they request again.
        return hint;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is left as setApadter advanced it, so this fetches the page after the last one
        // accepted.
        hint.hide();
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        hint.hide();
        // Resetting to 1 makes setApadter replace the list instead of appending to it.
        page = 1;
        initData();
    }
}
