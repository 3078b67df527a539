/*
 * Shows a paged, pull-to-refresh list in a RecyclerView and fetches each page over HTTP from one
 * of three endpoints, chosen by the bag_type argument given to newInstance. initView wires the
 * views and adapter, initData starts a refresh, and from then on the refresh layout drives
 * onRefresh and onLoadMore, which both call getBagHomeData. The page counter ties these together:
 * a refresh resets it to 0 so the response replaces the list, each successful page advances it,
 * and load-more sends the advanced value so the response is appended. Buttons in each row post to
 * LikeFavoritesApi and update that row's counts locally, and a third button opens a menu dialog.
 */
package com.dy.vestbag.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseAdapter;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.common.MyFragment;
import com.dy.laiwan.money.helper.Utils;
import com.dy.laiwan.money.helper.banner.rv.XLinearLayoutManager;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.ui.dialog.MenuDialog;
import com.dy.vestbag.activity.BagDetailsPageActivity;
import com.dy.vestbag.adapter.NineGridRecycleAdapter;
import com.dy.vestbag.http.ArticleApi;
import com.dy.vestbag.http.BrowseRecordApi;
import com.dy.vestbag.http.FavoritesListApi;
import com.dy.vestbag.http.LikeFavoritesApi;
import com.dy.vestbag.http.data.BagRecommendBean;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BagRecommendFragment extends MyFragment implements OnRefreshLoadMoreListener{

    /**
     * Zero-based index of the next page to request. Example: a refresh sends 0, replaces the list
     * and leaves 1; the next load-more sends 1, appends, and leaves 2.
     */
    private int page       = 0;

    private NineGridRecycleAdapter mAdapter;
    public RecyclerView bag_recommend_rv;
    /**
     * Both views are assigned in initView, and initData, the HTTP callbacks and the click handlers
     * all use them, so initView has to run first.
     */
    public SmartRefreshLayout bag_recommend_refresh;


    /**
     * Stores bag_type in the arguments Bundle. getBagHomeData reads it back with no null check, so
     * the fragment must be created here and not with the bare constructor.
     */
    public static BagRecommendFragment newInstance(String bag_type) {
        BagRecommendFragment fragment = new BagRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bag_type", bag_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bag_recommend_fragment;
    }

    @Override
    protected void initView() {
        // Fixed entries for the MenuDialog opened from each row's nine_grid_like_close view; this
        // one list is reused each time that dialog is built.
        List<String> data = new ArrayList<String>();
        data.add("发布 违法违规 内容");
        data.add("发布 政治敏感 内容");
        data.add("发布 色情低俗 内容");
        data.add("发布 侵权抄袭 内容");
        bag_recommend_rv = findViewById(R.id.bag_recommend_rv);
        bag_recommend_refresh = findViewById(R.id.bag_recommend_refresh);

        bag_recommend_rv.setLayoutManager(new XLinearLayoutManager(getContext()));
        bag_recommend_rv.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        mAdapter = new NineGridRecycleAdapter(getContext());
        // Posts type "1" with the tapped row's id, and on success bumps that row's like_count and
        // sets like_has to 1 locally instead of reloading the page.
        mAdapter.setOnChildClickListener(R.id.nine_grid_dianzan, new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View view, int position) {
                // The item is fetched at click time and captured by the callback, so the response
                // updates this same object.
                BagRecommendBean.DataBean item = mAdapter.getItem(position);

                EasyHttp.post(getActivity())
                        .api(new LikeFavoritesApi("1",item.getId() + ""))
                        .request(new OnHttpListener<String>() {
                            @Override
                            public void onSucceed(String result) {
                                Utils.finishSRL(bag_recommend_refresh);
                                Log.e("onSucceed",result);
                                // Only a code of "200" counts as success; any other code shows the
                                // server's message and leaves the row unchanged.
                                if (JSONUtils.getCode(result).equals("200")){
                                    item.setLike_count(item.getLike_count()+1);
                                    item.setLike_has(1);
                                    // Redraws every row so the new count and state appear.
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    ToastUtils.showLong(JSONUtils.getMessage(result));
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                ToastUtils.showLong(e.getMessage());
                            }
                        });

            }
        });
        // Same flow as the nine_grid_dianzan handler, but posts type "2" and updates
        // favorites_count and favorites_has instead.
        mAdapter.setOnChildClickListener(R.id.nine_grid_like, new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View view, int position) {
                BagRecommendBean.DataBean item = mAdapter.getItem(position);

                EasyHttp.post(getActivity())
                        .api(new LikeFavoritesApi("2",item.getId() + ""))
                        .request(new OnHttpListener<String>() {
                            @Override
                            public void onSucceed(String result) {
                                Utils.finishSRL(bag_recommend_refresh);
                                Log.e("onSucceed",result);
                                if (JSONUtils.getCode(result).equals("200")){
                                    item.setFavorites_count(item.getFavorites_count()+1);
                                    item.setFavorites_has(1);
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    ToastUtils.showLong(JSONUtils.getMessage(result));
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                ToastUtils.showLong(e.getMessage());
                            }
                        });


            }
        });
        mAdapter.setOnChildClickListener(R.id.nine_grid_like_close,new BaseAdapter.OnChildClickListener(){
            @Override
            public void onChildClick(RecyclerView recyclerView, View view, int position) {
                // Builds a new non-cancelable MenuDialog on every tap, listing the strings from
                // data. Inside the listener, the onSelected parameter named position shadows the
                // row position of this click.
                new MenuDialog.Builder(getContext())
                        .setCancelable(false)
                        .setList(data)
                        .setListener(new MenuDialog.OnListener<String>() {

                            @Override
                            public void onSelected(BaseDialog dialog, int position, String string) {

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .addOnShowListener(new BaseDialog.OnShowListener() {
                            @Override
                            public void onShow(BaseDialog dialog) {
                                // menu_hend is looked up in the dialog's own views each time it is
                                // shown; if the MenuDialog layout lacks that id, this call throws.
                                LinearLayout menu_hend = dialog.findViewById(R.id.menu_hend);
                                menu_hend.setVisibility(View.VISIBLE);

                            }

                        })
                        .show();
            }
        });
        // A tap elsewhere on a row opens its details page, passing the row id converted to a
        // string.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                BagDetailsPageActivity.start(getContext(),mAdapter.getItem(position).getId()+"");

            }
        });
        bag_recommend_rv.setAdapter(mAdapter);
        // With this fragment registered, the layout's pull and scroll gestures, and autoRefresh in
        // initData, call onRefresh and onLoadMore.
        bag_recommend_refresh.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // Starts a refresh, which through the listener set in initView calls onRefresh, so the
        // first page loads when the fragment starts.
        bag_recommend_refresh.autoRefresh();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Requests the current page from the endpoint chosen by bag_type: "4" uses FavoritesListApi,
     * "5" uses BrowseRecordApi, and any other value goes to ArticleApi. All three callbacks handle
     * the response the same way.
     */
    private void getBagHomeData() {
        String bag_type = getArguments().getString("bag_type");
        if (bag_type.equals("4")){
            EasyHttp.post(getActivity()).api(new FavoritesListApi( page))
                    .request(new OnHttpListener<String>() {
                        @Override
                        public void onSucceed(String result) {
                            // Called before any check, so Utils.finishSRL runs for every response,
                            // including non-200 ones.
                            Utils.finishSRL(bag_recommend_refresh);
                            Log.e("onSucceed",result);
                            if (JSONUtils.getCode(result).equals("200")){
                                // The body is parsed only after the code check. A null data list
                                // ends the callback and leaves both the list and page unchanged.
                                BagRecommendBean bagRecommendBean = JSONUtils.fromJsonObject(result, BagRecommendBean.class);
                                List<BagRecommendBean.DataBean> data = bagRecommendBean.getData();
                                if (data == null) {
                                    return;
                                }
                                // Empty page: on page 0 the list is cleared, load-more is closed
                                // with no more data, and the method returns with page still 0. On
                                // a later page only the no-more-data state is set, and execution
                                // goes on to the append and increment below.
                                if (data.size() == 0){
                                    if (page == 0){
                                        bag_recommend_refresh.finishLoadMoreWithNoMoreData();
                                        mAdapter.clearData();
                                        return;
                                    }
                                    bag_recommend_refresh.finishLoadMoreWithNoMoreData();
                                }
                                // Page 0 replaces the adapter contents and any later page appends.
                                // Because page advances only on this success path, a failed or
                                // non-200 request retries the same page on the next load-more.
                                if (page == 0){
                                    mAdapter.setData(data);
                                }else{
                                    mAdapter.addData(data);
                                }
                                page++;
                            }else{
                                ToastUtils.showLong(JSONUtils.getMessage(result));
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Also called on network failure, so every outcome of the request
                            // reaches Utils.finishSRL.
                            Utils.finishSRL(bag_recommend_refresh);
                            ToastUtils.showLong(e.getMessage());
                        }
                    });
        }else if (bag_type.equals("5")){
            // Browse records use the same paging and response handling as the favorites branch
            // above.
            EasyHttp.post(getActivity()).api(new BrowseRecordApi( page))
                    .request(new OnHttpListener<String>() {
                        @Override
                        public void onSucceed(String result) {
                            Utils.finishSRL(bag_recommend_refresh);
                            Log.e("onSucceed",result);
                            if (JSONUtils.getCode(result).equals("200")){
                                BagRecommendBean bagRecommendBean = JSONUtils.fromJsonObject(result, BagRecommendBean.class);
                                List<BagRecommendBean.DataBean> data = bagRecommendBean.getData();
                                if (data == null) {
                                    return;
                                }
                                if (data.size() == 0){
                                    if (page == 0){
                                        bag_recommend_refresh.finishLoadMoreWithNoMoreData();
                                        mAdapter.clearData();
                                        return;
                                    }
                                    bag_recommend_refresh.finishLoadMoreWithNoMoreData();
                                }
                                if (page == 0){
                                    mAdapter.setData(data);
                                }else{
                                    mAdapter.addData(data);
                                }
                                page++;
                            }else{
                                ToastUtils.showLong(JSONUtils.getMessage(result));
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            Utils.finishSRL(bag_recommend_refresh);
                            ToastUtils.showLong(e.getMessage());
                        }
                    });
        }else{
            // Any other bag_type is passed unchanged to ArticleApi along with page; the callback
            // repeats the handling of the "4" branch.
            EasyHttp.post(getActivity()).api(new ArticleApi(getArguments().getString("bag_type"),page))
                    .request(new OnHttpListener<String>() {
                        @Override
                        public void onSucceed(String result) {
                            Utils.finishSRL(bag_recommend_refresh);
                            Log.e("onSucceed",result);
                            if (JSONUtils.getCode(result).equals("200")){
                                BagRecommendBean bagRecommendBean = JSONUtils.fromJsonObject(result, BagRecommendBean.class);
                                List<BagRecommendBean.DataBean> data = bagRecommendBean.getData();
                                if (data == null) {
                                    return;
                                }
                                if (data.size() == 0){
                                    if (page == 0){
                                        bag_recommend_refresh.finishLoadMoreWithNoMoreData();
                                        mAdapter.clearData();
                                        return;
                                    }
                                    bag_recommend_refresh.finishLoadMoreWithNoMoreData();
                                }
                                if (page == 0){
                                    mAdapter.setData(data);
                                }else{
                                    mAdapter.addData(data);
                                }
                                page++;
                            }else{
                                ToastUtils.showLong(JSONUtils.getMessage(result));
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            Utils.finishSRL(bag_recommend_refresh);
                            ToastUtils.showLong(e.getMessage());
                        }
                    });
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is not changed here: it already holds the index after the last loaded page, so this
        // fetches the next one.
        getBagHomeData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting before the request makes the response take the setData path and restarts
        // paging from 0.
        page = 0;
        getBagHomeData();
    }
}
