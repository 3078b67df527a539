/*
 * Shows a paged message list with pull-to-refresh and load-more, and marks messages as read on the
 * server. initData fetches page NewsPage; page 1 replaces the adapter data and later pages append
 * to it. NewsPage advances after each response with non-null data, except an empty first page.
 * onRefresh resets NewsPage to 1, while onLoadMore reuses the current value. The activity is also
 * its own Runnable: from onResume it ticks once a second and calls MsgRead when its counter
 * reaches zero. The title bar's mark-all-read button also calls MsgRead, after clearing each
 * item's status locally.
 */
package com.dy.laiwan.money.ui.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.action.StatusAction;
import com.dy.laiwan.money.bean.data.MessageBean;
import com.dy.laiwan.money.bean.httpApi.MesgApi;
import com.dy.laiwan.money.bean.httpApi.MessageApi;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.Utils;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.ui.adapter.NewAdapter;
import com.dy.laiwan.money.widget.HintLayout;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public final class MessageActivity extends MyActivity
        implements StatusAction, OnRefreshLoadMoreListener, Runnable {

    private TitleBar news_title;
    private HintLayout news_hint;
    private SmartRefreshLayout news_refresh;
    private RecyclerView news_rv;

    private NewAdapter newAdapter;

    /**
     * The next page to request. It starts at 1 and is reset to 1 by onRefresh.
     */
    private int NewsPage = 1;

    /**
     * The token is read once, when the activity is constructed, and is used by both requests.
     */
    private String token = SPUtils.getInstance().getString("ACCESS_TOKEN");
    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initView() {
        news_title = findViewById(R.id.news_title);

        news_hint = findViewById(R.id.news_hint);
        news_refresh = findViewById(R.id.news_refresh);
        news_rv = findViewById(R.id.news_rv);
        newAdapter = new NewAdapter(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        news_rv.setLayoutManager(layoutManager);
        news_rv.setAdapter(newAdapter);
        news_refresh.setOnRefreshLoadMoreListener(this);


        TextView rightView = news_title.getRightView();
        rightView.setBackgroundResource(R.drawable.invitation_code_et);
        // The cast assumes the title bar places the right view in a LinearLayout. Any other parent
        // type would throw ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rightView.getLayoutParams();
        linearParams.setMargins(0, 0, ConvertUtils.dp2px(15), 0);
        rightView.setPadding(ConvertUtils.dp2px(10), ConvertUtils.dp2px(3),
                ConvertUtils.dp2px(10), ConvertUtils.dp2px(3));
        linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        linearParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        rightView.setGravity(Gravity.CENTER);
        rightView.setTextColor(getResources().getColor(R.color.textColorHint));
        rightView.setText("全部已读");
        rightView.setTextSize(12);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each item's status is set to 0 locally before the server call. The local change
                // stays even if MsgRead later fails.
                List<MessageBean.DataBean> list = newAdapter.getData();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setStatus(0);
                    }

                }
                // 通知RecyclerView列表刷新数据了
                newAdapter.notifyDataSetChanged();
                MsgRead();
            }
        });
    }

    @Override
    protected void initData() {
        // Requests page NewsPage. The same call serves the first load, refresh and load-more; only
        // NewsPage differs.
        EasyHttp.post(this)
                .api(new MesgApi(token, NewsPage))
                .request(new OnHttpListener<String>() {

                    @Override
                    public void onSucceed(String result) {
                        if (JSONUtils.isResponseOK(result)) {
                            // The refresh or load-more indicator is finished on every path:
                            // success, error code and failure.
                            Utils.finishSRL(news_refresh);
                            List<MessageBean.DataBean> beanList = null;
                            beanList = JSONUtils.fromJsonObject(result, MessageBean.class).getData();
                            // Null data leaves both the adapter and NewsPage untouched.
                            if (beanList == null) {
                                return;
                            }
                            // An empty first page clears the list and returns without advancing
                            // NewsPage. An empty later page marks no more data, then still reaches
                            // addData with the empty list and the increment below.
                            if (beanList.size() == 0) {
                                if (NewsPage == 1) {
                                    newAdapter.setData(beanList);
                                    return;
                                } else {
                                    news_refresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                            // NewsPage == 1 means this response is the first page, so it replaces
                            // the list. Any other page is appended.
                            if (NewsPage == 1) {
                                newAdapter.setData(beanList);
                            } else {
                                newAdapter.addData(beanList);
                            }
                            NewsPage++;
                        } else {
                            Utils.finishSRL(news_refresh);
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        Utils.finishSRL(news_refresh);
                    }
                });

    }

    @Override
    public HintLayout getHintLayout() {
        return news_hint;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more requests the current NewsPage, which the last successful non-empty response
        // already advanced.
        news_hint.hide();
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        news_hint.hide();
        NewsPage = 1;
        // 刷新页码
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first run happens as soon as the main queue gets to it. Each run queues the next
        // one, 1000 ms later.
        post(this);


    }

    @Override
    public void run() {
        // The counter starts at 6, so the first run leaves 5. The run that reaches 0 comes about
        // five seconds after onResume.
        mCurrentSecond--;
        postDelayed(this, 1000);
        // 倒计时结束后标记消息已读并停止计时
        if (mCurrentSecond <= 0) {
            MsgRead();
            // postDelayed has already queued the next run by this point, so removeCallbacks is
            // what stops the ticking.
            removeCallbacks(this);
        }
        Log.e("postDelayed", mCurrentSecond + "");
    }

    /**
     * The counter is never reset. If onResume fires again after it has reached zero, the first run
     * drops it below zero and calls MsgRead at once.
     */
    private int mCurrentSecond = 6;


    /**
     * Tells the server the messages have been read. A success shows nothing; an error code or
     * failure shows a toast.
     */
    private void MsgRead() {
        EasyHttp.post(this)
                .api(new MessageApi(token))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        if (!JSONUtils.isResponseOK(result)) {
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Removing pending runs before destruction keeps run() from firing, and from calling
        // MsgRead, after the activity is gone.
        removeCallbacks(this);
        super.onDestroy();
    }
}
