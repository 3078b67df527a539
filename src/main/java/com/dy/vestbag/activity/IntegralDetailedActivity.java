/*
 * Shows the user's points total and a paged list of points log entries, with an avatar chosen from
 * a stored index. Pull-to-refresh and load-more both go through getBagIntegralData, which posts
 * IntegralLogsApi with the shared page counter. Refresh resets the counter to 0 so the reply
 * replaces the list, while load-more appends to it. The counter advances only after a 200 response
 * with data, so a failed or rejected call asks for the same page next time.
 */
package com.dy.vestbag.activity;

import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.Utils;
import com.dy.laiwan.money.helper.banner.rv.XLinearLayoutManager;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.vestbag.adapter.IntegralDetailedAdapter;
import com.dy.vestbag.http.IntegralLogsApi;
import com.dy.vestbag.http.data.IntegralLogsBean;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class IntegralDetailedActivity extends MyActivity implements OnRefreshLoadMoreListener {

    public RoundedImageView integral_detailed_im;
    public TextView integral_detailed_jf;
    public RecyclerView integral_detailed_rv;
    public SmartRefreshLayout integral_detailed_refresh;

    /**
     * Zero-based index of the next page to request; it counts the pages loaded since the last
     * refresh.
     */
    private int page = 0;

    private IntegralDetailedAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.bag_integral_detailed_activity;
    }

    @Override
    protected void initView() {
        integral_detailed_im = findViewById(R.id.integral_detailed_im);
        integral_detailed_jf = findViewById(R.id.integral_detailed_jf);
        integral_detailed_rv = findViewById(R.id.integral_detailed_rv);
        integral_detailed_refresh = findViewById(R.id.integral_detailed_refresh);
        integral_detailed_refresh.setOnRefreshLoadMoreListener(this);
        integral_detailed_rv.setLayoutManager(new XLinearLayoutManager(getContext()));
        integral_detailed_rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mAdapter = new IntegralDetailedAdapter(getContext());
        integral_detailed_rv.setAdapter(mAdapter);
        // An empty stored BAG_HEADERPIC shows the default avatar. The values "0" to "7" pick
        // bag_edit_im1 to bag_edit_im8, one above the stored digit, so "3" shows bag_edit_im4. Any
        // other value loads nothing and leaves the view as laid out. Each branch uses the same
        // drawable as its placeholder and error image.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("BAG_HEADERPIC"))) {
            GlideApp.with(getContext())
                    .load(R.drawable.zzz_me_mrtx)
                    .placeholder(R.drawable.zzz_me_mrtx)
                    .error(R.drawable.zzz_me_mrtx)
                    .into(integral_detailed_im);
        } else {
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("0")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im1)
                        .placeholder(R.drawable.bag_edit_im1)
                        .error(R.drawable.bag_edit_im1)
                        .into(integral_detailed_im);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("1")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im2)
                        .placeholder(R.drawable.bag_edit_im2)
                        .error(R.drawable.bag_edit_im2)
                        .into(integral_detailed_im);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("2")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im3)
                        .placeholder(R.drawable.bag_edit_im3)
                        .error(R.drawable.bag_edit_im3)
                        .into(integral_detailed_im);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("3")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im4)
                        .placeholder(R.drawable.bag_edit_im4)
                        .error(R.drawable.bag_edit_im4)
                        .into(integral_detailed_im);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("4")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im5)
                        .placeholder(R.drawable.bag_edit_im5)
                        .error(R.drawable.bag_edit_im5)
                        .into(integral_detailed_im);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("5")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im6)
                        .placeholder(R.drawable.bag_edit_im6)
                        .error(R.drawable.bag_edit_im6)
                        .into(integral_detailed_im);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("6")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im7)
                        .placeholder(R.drawable.bag_edit_im7)
                        .error(R.drawable.bag_edit_im7)
                        .into(integral_detailed_im);
            }
            if (SPUtils.getInstance().getString("BAG_HEADERPIC").equals("7")) {
                GlideApp.with(getContext())
                        .load(R.drawable.bag_edit_im8)
                        .placeholder(R.drawable.bag_edit_im8)
                        .error(R.drawable.bag_edit_im8)
                        .into(integral_detailed_im);
            }
        }
    }

    @Override
    protected void initData() {
        // autoRefresh calls onRefresh through the listener set in initView, so the first page
        // loads with page reset to 0.
        integral_detailed_refresh.autoRefresh();
    }

    private void getBagIntegralData() {
        IntegralLogsApi api = new IntegralLogsApi(page);
        EasyHttp.post(this).api(api).request(new OnHttpListener<String>() {
            @Override
            public void onSucceed(String result) {
                // The refresh or load-more indicator is finished before any branch, so it also
                // stops for non-200 codes and missing data.
                Utils.finishSRL(integral_detailed_refresh);
                if (JSONUtils.getCode(result).equals("200")) {
                    IntegralLogsBean bean = JSONUtils.fromJsonObject(result, IntegralLogsBean.class);

                    IntegralLogsBean.DataBean dataBean = bean.getData();
                    // Missing data returns before the total, the list or the page counter change.
                    if (null == dataBean) return;
                    // The total is rendered as HTML so the label and the number can take two font
                    // colors.
                    String jb = " <font color=\"#666666\">我的积分：</font> <font color=\"#FD7029\">" + dataBean.getIntegral() + "</font>";
                    integral_detailed_jf.setText(Html.fromHtml(jb));

                    // An empty first page marks no more data, clears the list and returns with
                    // page still at 0. An empty later page marks no more data and then carries on
                    // below.
                    if (dataBean.getLogs().size() == 0) {
                        if (page == 0) {
                            integral_detailed_refresh.finishLoadMoreWithNoMoreData();
                            mAdapter.clearData();
                            return;
                        } else {
                            integral_detailed_refresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // Trace: a refresh gets 10 entries, setData replaces the list and page becomes
                    // 1; load-more then requests page 1, and addData appends its entries.
                    if (page == 0) {
                        mAdapter.setData(dataBean.getLogs());
                    } else {
                        mAdapter.addData(dataBean.getLogs());
                    }
                    page++;
                } else {
                    ToastUtils.showLong(JSONUtils.getMessage(result));
                }
                // Every success callback that reaches here logs the raw response at error level,
                // non-200 replies included.
                Log.e("onSucceed", result);
            }

            @Override
            public void onFail(Exception e) {
                // A failure leaves page unchanged, so the next load-more asks for the same page
                // again.
                Utils.finishSRL(integral_detailed_refresh);
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more requests whatever page the last success advanced to.
        getBagIntegralData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page before the request makes the reply replace the list through setData.
        page = 0;
        getBagIntegralData();
    }
}
